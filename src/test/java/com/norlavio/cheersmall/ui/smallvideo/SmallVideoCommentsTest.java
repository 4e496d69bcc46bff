/*
 * Drives a small video's comment features through Robolectric, with StandIn started before each
 * test and stopped after it. openSheet shows the comment bottom sheet and lays out its list so its
 * rows exist as child views; send types text into any dialog that has the input and send ids,
 * clicks send and settles. Counts read after a post come from reopening the sheet rather than from
 * the old list. setUp runs in a fixed order: the server starts, the host activity is built, then
 * the login token is set; tearDown logs out before the server stops.
 */
package com.norlavio.cheersmall.ui.smallvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.detail.dialog.NoInterestDialog;
import com.norlavio.cheersmall.ui.detail.entity.SendCommentBean;
import com.norlavio.cheersmall.ui.detail.view.SmallCommentBottomSheetUtils;
import com.norlavio.cheersmall.ui.home.entity.NoReasonResult;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.notify.dialog.CommentDialog;
import com.norlavio.cheersmall.ui.smallvideo.dialog.SmallVideoCommentDialog;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.ResponseCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A small video's comments against the stand-in: the comment sheet's list, a new comment, a reply
 * in a comment's thread, the small video comment dialog, and the no-interest sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class SmallVideoCommentsTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        StandIn.start();
        // A plain AppCompatActivity, used only as the host for the sheets and dialogs.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Requests then go out as a logged-in user; tearDown undoes this with logoutApp.
        Utils.setLoginToken("standin-token-9001");
    }

    @After
    public void tearDown() {
        Utils.logoutApp(activity);
        StandIn.stop();
    }

    /**
     * Each call shows a new sheet and returns the list from the latest dialog. A RecyclerView
     * creates no child views until it is measured and laid out, so without the 1000 by 4000 layout
     * getChildAt would return null.
     */
    private RecyclerView openSheet() {
        new SmallCommentBottomSheetUtils(activity).showSheetDialog(activity, "401", "", "十分钟番茄炒蛋", "hx501");
        // Settled before the list is read, so the adapter holds the loaded comments.
        StandIn.settle();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.id_comment_deital_two_rv);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /**
     * Works for both CommentDialog and SmallVideoCommentDialog, since it only relies on the
     * input_edit_msg and id_bu_send ids.
     */
    private static void send(Dialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.input_edit_msg)).setText(text);
        dialog.findViewById(R.id.id_bu_send).performClick();
        StandIn.settle();
    }

    private static void pause() {
        // the sheets drop a second tap within half a second
        try {
            // 600 ms is just over the half second in which the sheets ignore a second tap.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so an interrupted run is not hidden.
            Thread.currentThread().interrupt();
        }
    }

    @Test
    public void theSheetListsCommentsTakesANewOneAndARepliesThread() {
        RecyclerView list = openSheet();
        assertEquals("two comments and the footer", 3, list.getAdapter().getItemCount());

        // Tapping the sheet's bottom bar opens the writing dialog, which becomes the latest
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_ll_parent_bottom).performClick();
        Dialog write = ShadowDialog.getLatestDialog();
        assertTrue(write instanceof CommentDialog);
        send(write, "真香");
        // A sent comment closes its dialog; the reopened sheet then counts 4, the new comment on
        // top of the earlier 3.
        assertFalse(write.isShowing());
        assertEquals(4, openSheet().getAdapter().getItemCount());

        // Without this wait, reopening the sheet could fall within the half-second window and be
        // ignored.
        pause();
        list = openSheet();
        // Tapping the first row opens that comment's thread, another dialog, once the request
        // settles.
        list.getChildAt(0).performClick();
        StandIn.settle();
        Dialog thread = ShadowDialog.getLatestDialog();
        pause();
        thread.findViewById(R.id.id_comment_parent_ll).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        assertTrue(reply instanceof CommentDialog);
        // The reply hint names the parent comment's author.
        assertEquals("回复@路人甲:", ((EditText) reply.findViewById(R.id.input_edit_msg)).getHint().toString());
        send(reply, "同感");
        assertFalse(reply.isShowing());
    }

    @Test
    public void theSmallVideoDialogPostsACommentAndAReply() {
        // A bare view that is never attached, given to the dialog as its anchor.
        View anchor = new View(activity);
        SendCommentBean comment = new SendCommentBean();
        SmallVideoCommentDialog dialog = new SmallVideoCommentDialog(activity, comment, "401", "hx501", anchor);
        dialog.show();
        // Send with empty input: the dialog stays open and nothing is posted.
        dialog.findViewById(R.id.id_bu_send).performClick();
        assertTrue("an empty comment is not sent", dialog.isShowing());
        send(dialog, "好吃");
        assertFalse(dialog.isShowing());

        SendCommentBean reply = new SendCommentBean();
        // The parent flag, parent id and reply nick turn the dialog into a reply. Its hint puts
        // the colon before the @ mark, unlike CommentDialog's hint, and both are asserted as
        // literal text.
        reply.setParent(true);
        reply.setParentId(1201);
        reply.setReply_nick("路人甲");
        SmallVideoCommentDialog replyDialog = new SmallVideoCommentDialog(activity, reply, "401", "hx501", anchor);
        replyDialog.show();
        assertEquals("回复:@路人甲", ((TextView) replyDialog.findViewById(R.id.input_edit_msg)).getHint().toString());
        send(replyDialog, "我也觉得");
        assertFalse(replyDialog.isShowing());
        // the new comment, the two there were, and the footer; the reply sits under its parent
        RecyclerView list = openSheet();
        assertEquals(4, list.getAdapter().getItemCount());
        View parent = list.getChildAt(0);
        // The parent row shows its reply count and a one-reply preview, the replier's name
        // followed by the text sent.
        assertEquals("查看全部1条回复", ((TextView) parent.findViewById(R.id.id_tv_reply_get_all)).getText().toString());
        assertEquals("测试用户: 我也觉得", ((TextView) parent.findViewById(R.id.id_tv_reply_get_one)).getText().toString());
    }

    @Test
    public void theNoInterestSheetReportsTheReasonPicked() {
        // The anonymous callback can only capture effectively final locals, so the result is
        // passed out through an AtomicReference.
        AtomicReference<NoReasonResult> reasons = new AtomicReference<>();
        ParamsApi.getNoReason(401, "content").execute(new ResponseCallback<NoReasonResult>() {
            @Override
            public void onRequestFailure(String code, String msg) {
            }

            @Override
            public void onRequestSuccess(NoReasonResult result, String msg) {
                reasons.set(result);
            }
        });
        StandIn.settle();
        List<String> picked = new ArrayList<>();
        // If the request had failed, onRequestFailure records nothing, reasons.get() is null and
        // this line throws. The dialog is built from the first no-interest entry.
        NoInterestDialog dialog = new NoInterestDialog(activity, reasons.get().getData().getNointerests().get(0), new NoInterestDialog.OnClickListener() {
            @Override
            public void OnBad() {
                picked.add("bad");
            }

            @Override
            public void OnRepeat() {
                picked.add("repeat");
            }

            @Override
            public void OnTag() {
                picked.add("tag");
            }

            @Override
            public void OnAuthor() {
                picked.add("author");
            }
        });
        dialog.show();
        assertEquals("屏蔽作者", ((TextView) dialog.findViewById(R.id.author_no_TvId)).getText().toString());
        // Tapping the author entry calls only OnAuthor, and the dialog then closes.
        dialog.findViewById(R.id.author_no_TvId).performClick();
        assertEquals(List.of("author"), picked);
        assertFalse(dialog.isShowing());
    }
}
