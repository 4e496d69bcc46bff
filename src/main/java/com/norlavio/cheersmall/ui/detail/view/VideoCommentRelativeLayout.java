/*
 * Renders one video comment row: after inflation it looks up its child views by id, and
 * setCommentData then fills them from a single comment item with a circular avatar, author name,
 * content, formatted time, like state and count, and a preview of at most two replies. The two
 * calls must run in that order, because setCommentData writes to view fields that only
 * onFinishInflate assigns. A row can be filled again with another item, and each fill resets the
 * visibility of the reply preview, so nothing from the previous item stays on screen.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.detail.entity.CommentResult;
import com.norlavio.cheersmall.utils.DataUtils;
import com.norlavio.cheersmall.utils.GlideCircleTransform;
import com.norlavio.cheersmall.utils.Utils;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * @describle 视频评论条目
 */

public class VideoCommentRelativeLayout extends AutoRelativeLayout implements View.OnClickListener {

    private ImageView id_image_head;
    private TextView id_tv_comment_author;
    private TextView id_tv_comment_content, id_tv_reply;
    private LinearLayout id_ll_reply_get;
    private TextView id_tv_reply_get_one, id_tv_reply_get_two, id_tv_reply_get_all;
    private TextView id_tv_createtime, id_tv_zhan_count;
    private ImageView id_im_zhan, id_like_im, id_im_v;
    private LinearLayout id_ll_dianzhan;
    private TextView id_like_num_tv;
    private RecyclerView rv_dialog_lists;
    /**
     * Constructor context, kept for the Glide request and the resource lookup in setCommentData.
     */
    private Context context;
    private BottomSheetDialog bottomSheetDialog;

    public VideoCommentRelativeLayout(Context context) {
        this(context, null);
    }

    public VideoCommentRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCommentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            default:
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        // Runs once the XML children exist, so each lookup below succeeds only if the inflated
        // layout holds that id; a missing id leaves its field null and setCommentData then fails
        // on it.
        super.onFinishInflate();
        id_image_head = (ImageView) findViewById(R.id.id_image_head);//头像
        id_tv_comment_author = (TextView) findViewById(R.id.id_tv_comment_author);//评论作者
        id_tv_comment_content = (TextView) findViewById(R.id.id_tv_comment_content);//评论内容
        id_tv_reply = (TextView) findViewById(R.id.id_tv_reply);
        id_ll_reply_get = (LinearLayout) findViewById(R.id.id_ll_reply_get);
        id_tv_reply_get_one = (TextView) findViewById(R.id.id_tv_reply_get_one);
        id_tv_reply_get_two = (TextView) findViewById(R.id.id_tv_reply_get_two);
        id_tv_reply_get_all = (TextView) findViewById(R.id.id_tv_reply_get_all);
        id_ll_dianzhan = (LinearLayout) findViewById(R.id.id_ll_dianzhan);
        id_im_zhan = (ImageView) findViewById(R.id.id_im_zhan);
        id_tv_zhan_count = (TextView) findViewById(R.id.id_tv_zhan_count);
        id_tv_createtime = (TextView) findViewById(R.id.id_tv_createtime);
        id_like_im = (ImageView) findViewById(R.id.id_like_im);
        id_like_num_tv = (TextView) findViewById(R.id.id_like_num_tv);
        id_im_v = (ImageView) findViewById(R.id.id_im_v);

    }


    /**
     * Binds one comment item and must be called after onFinishInflate; every field it writes comes
     * from the item passed in, with no state carried over between calls.
     */
    public void setCommentData(CommentResult.Data.CommentList item) {
        //头像
        DrawableTypeRequest<String> request=Glide.with(context).load(item.getAvatar());
        // Until the download finishes head_default is shown, and the same drawable is used if
        // loading fails; the bitmap goes through GlideCircleTransform before reaching the avatar
        // view.
        request.crossFade();
        request.placeholder(R.drawable.head_default);
        request.error(context.getResources().getDrawable(R.drawable.head_default));
        request.transform(new GlideCircleTransform(context));
        request.into(id_image_head);
        // A null or empty nickname is replaced by a fixed fallback name rather than leaving the
        // author line blank.
        id_tv_comment_author.setText(TextUtils.isEmpty(item.getNickName()) ? "游客" : item.getNickName());
        id_tv_comment_content.setText(item.getContent());//评论的内容
        // createDate must be a decimal long string: Long.parseLong throws NumberFormatException
        // for null, empty or non-numeric text, which aborts the rest of the binding.
        id_tv_createtime.setText(DataUtils.formatDateForRule(DataUtils.getdayYYYY(Long.parseLong(item.getCreateDate()))));//时间
        // Only 0 counts as not liked; any other value shows the selected icon. The icon is set as
        // the view's background, not its image source.
        if (item.getIsLike() == 0) {
            id_like_im.setBackgroundResource(R.drawable.comment_zan_icon);//设置点赞未选中图片
        } else {
            id_like_im.setBackgroundResource(R.drawable.comment_zan_icon_pre);//设置点赞选中图片
        }
        id_like_num_tv.setText(Utils.getVideoPlayNumber(String.valueOf(item.getLikeNum())));//设置点赞的数据
        // A null or empty reply list hides the whole preview block; otherwise at most the first
        // two replies are rendered.
        if (item.getTwoChildComment() != null && item.getTwoChildComment().size() > 0) {
            id_ll_reply_get.setVisibility(VISIBLE);
            if (item.getTwoChildComment().size() == 1) {
                // Builds "name: content"; a null or empty reply name becomes an empty prefix, so
                // the text starts with ": ".
                SpannableString ss = new SpannableString((TextUtils.isEmpty(item.getTwoChildComment().get(0).getByReplyName()) ? "" : item.getTwoChildComment().get(0).getByReplyName()) + ": " + item.getTwoChildComment().get(0).getContent());
                // Greys the name plus the two-character ": " separator. For name "Ann" and content
                // "hi" the text is "Ann: hi" and the span covers indices 0 to 5, i.e. "Ann: ".
                // With an empty name the end is 0, giving an empty span so not even the separator
                // is greyed.
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, TextUtils.isEmpty(item.getTwoChildComment().get(0).getByReplyName()) ? 0 : item.getTwoChildComment().get(0).getByReplyName().length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                id_tv_reply_get_one.setText(ss);
                id_tv_reply_get_one.setVisibility(VISIBLE);
                // Hides the second line, which may still be visible from an item bound earlier to
                // this same view.
                id_tv_reply_get_two.setVisibility(GONE);
            } else if (item.getTwoChildComment().size() == 2) {
                SpannableString ss1 = new SpannableString((TextUtils.isEmpty(item.getTwoChildComment().get(0).getByReplyName()) ? "" : item.getTwoChildComment().get(0).getByReplyName()) + ": " + item.getTwoChildComment().get(0).getContent());
                ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, TextUtils.isEmpty(item.getTwoChildComment().get(0).getByReplyName()) ? 0 : item.getTwoChildComment().get(0).getByReplyName().length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                id_tv_reply_get_one.setText(ss1);
                SpannableString ss2 = new SpannableString((TextUtils.isEmpty(item.getTwoChildComment().get(1).getByReplyName()) ? "" : item.getTwoChildComment().get(1).getByReplyName()) + ": " + item.getTwoChildComment().get(1).getContent());
                ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, TextUtils.isEmpty(item.getTwoChildComment().get(1).getByReplyName()) ? 0 : item.getTwoChildComment().get(1).getByReplyName().length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                id_tv_reply_get_two.setText(ss2);
                id_tv_reply_get_one.setVisibility(VISIBLE);
                id_tv_reply_get_two.setVisibility(VISIBLE);
            } else if (item.getTwoChildComment().size() > 2) {
                SpannableString ss1 = new SpannableString((TextUtils.isEmpty(item.getTwoChildComment().get(0).getByReplyName()) ? "" : item.getTwoChildComment().get(0).getByReplyName()) + ": " + item.getTwoChildComment().get(0).getContent());
                ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, TextUtils.isEmpty(item.getTwoChildComment().get(0).getByReplyName()) ? 0 : item.getTwoChildComment().get(0).getByReplyName().length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                id_tv_reply_get_one.setText(ss1);
                SpannableString ss2 = new SpannableString((TextUtils.isEmpty(item.getTwoChildComment().get(1).getByReplyName()) ? "" : item.getTwoChildComment().get(1).getByReplyName()) + ": " + item.getTwoChildComment().get(1).getContent());
                ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, TextUtils.isEmpty(item.getTwoChildComment().get(1).getByReplyName()) ? 0 : item.getTwoChildComment().get(1).getByReplyName().length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                id_tv_reply_get_two.setText(ss2);
                id_tv_reply_get_one.setVisibility(VISIBLE);
                id_tv_reply_get_two.setVisibility(VISIBLE);
            }
        } else {
            // Hides the container and both lines so a refilled row does not keep another item's
            // replies.
            id_ll_reply_get.setVisibility(GONE);
            id_tv_reply_get_one.setVisibility(GONE);
            id_tv_reply_get_two.setVisibility(GONE);
        }
        // Set on every call, even with no replies, from childNum rather than the preview list
        // size, so the total can exceed the lines shown: childNum 5 with two previewed replies
        // still reports 5.
        id_tv_reply_get_all.setText(("查看全部" + item.getChildNum() + "条回复"));

    }

}
