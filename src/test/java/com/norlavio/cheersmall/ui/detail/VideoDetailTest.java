/*
 * Exercises the video detail views outside their page. A plain AppCompatActivity hosts a vertical
 * LinearLayout, built in code, that holds the author bar above a RecyclerView fed by
 * VideoDetailRecyclerAdapter. Detail data comes from a getVideoDetail post through HttpRequests
 * and is read after StandIn.settle(). Views with their own layouts are given children with the
 * right ids, and then onFinishInflate is called through reflection, so they find those children
 * the same way inflation would. Layout is forced at a fixed 1080×8000, and again after settling,
 * so the rows bound to data that arrived are created.
 */
package com.norlavio.cheersmall.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.detail.adapter.CommentPopWindowRecyclerAdapter;
import com.norlavio.cheersmall.ui.detail.adapter.VideoDetailRecyclerAdapter;
import com.norlavio.cheersmall.ui.detail.adapter.VideoListHorizontalRecyclerAdapter;
import com.norlavio.cheersmall.ui.detail.entity.CommentResult;
import com.norlavio.cheersmall.ui.detail.entity.PopupProduct;
import com.norlavio.cheersmall.ui.detail.entity.PublishUser;
import com.norlavio.cheersmall.ui.detail.entity.RelatedVideos;
import com.norlavio.cheersmall.ui.detail.entity.SendCommentBean;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetail;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetailResult;
import com.norlavio.cheersmall.ui.detail.view.AdvertisinglLayout;
import com.norlavio.cheersmall.ui.detail.view.ProductThreeHorizontalLayout;
import com.norlavio.cheersmall.ui.detail.view.ProductTwoHorizontalLayout;
import com.norlavio.cheersmall.ui.detail.view.PublishDataTwoHorizontalLayout;
import com.norlavio.cheersmall.ui.detail.view.VideoDetailAutorRelativeLayout;
import com.norlavio.cheersmall.ui.detail.view.VideoDetailOneAutorRelativeLayout;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.utils.notify.ObserverGroup;
import com.norlavio.net.callback.HttpRequests;
import com.norlavio.net.callback.ResponseCallback;
import com.norlavio.net.config.ApiConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The video detail page's body (its page is not in this version of the program) showing video 401
 * of the stand-in: the video, its related videos and products, its comments with a comment's
 * thread, and the share row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class VideoDetailTest {
    /**
     * Built fresh in setUp. Its context backs every view and request in the test.
     */
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        StandIn.start();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Utils.setLoginToken("standin-token-9001");
    }

    @After
    public void tearDown() {
        // Logging out clears the token that setUp installed before StandIn stops.
        Utils.logoutApp(activity);
        StandIn.stop();
    }

    /**
     * onFailure leaves the reference empty, so this returns null if the request fails or has not
     * answered when settle returns.
     */
    private VideoDetailResult detail(String videoId) {
        AtomicReference<VideoDetailResult> result = new AtomicReference<>();
        Map<String, Object> params = new HashMap<>();
        params.put("videoId", videoId);
        HttpRequests.post(activity, "getVideoDetail", params, VideoDetailResult.class, new ResponseCallback<VideoDetailResult>() {
            @Override
            public void onSuccess(String tag, VideoDetailResult response) {
                result.set(response);
            }

            @Override
            public void onFailure(String tag, VideoDetailResult response) {
            }
        });
        StandIn.settle();
        return result.get();
    }

    /**
     * Exact specs make the view 1080 wide and 8000 tall. A RecyclerView only creates rows for the
     * space it is given.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
    }

    private static int rows(View row, int listId) {
        return ((RecyclerView) row.findViewById(listId)).getAdapter().getItemCount();
    }

    /**
     * Returns the same view, so an id can be set inside an argument list.
     */
    private static View withId(View view, int id) {
        view.setId(id);
        return view;
    }

    /** Gives the view the children that its layout holds, then lets it look them up as inflating does. */
    private static <T extends ViewGroup> T inflated(T view, View... children) throws Exception {
        for (View child : children) {
            view.addView(child);
        }
        // onFinishInflate is protected and declared on View. invoke still runs the subclass
        // override, which is where the view looks up its children.
        Method finish = View.class.getDeclaredMethod("onFinishInflate");
        finish.setAccessible(true);
        finish.invoke(view);
        return view;
    }

    /**
     * body, adapter and page are set by showBody. Tests that use them call showBody first.
     */
    private RecyclerView body;
    private VideoDetailRecyclerAdapter adapter;
    private LinearLayout page;

    /** Lays out the body as the page would: the author bar above the list of the detail's rows. */
    private void showBody() {
        page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        VideoDetailAutorRelativeLayout author = new VideoDetailAutorRelativeLayout(activity);
        page.addView(author, new LinearLayout.LayoutParams(1080, 100));
        body = new RecyclerView(activity);
        body.setLayoutManager(new LinearLayoutManager(activity));
        // The 100-high author bar plus the 7900-high list fill the 8000 used by layout.
        page.addView(body, new LinearLayout.LayoutParams(1080, 7900));
        activity.setContentView(page);
        // The detail for video 401 is fetched before the adapter is built. The adapter is also
        // given the author bar.
        adapter = new VideoDetailRecyclerAdapter(activity, detail("401"), author);
        adapter.setVideoId("401", "t401", "s1");
    }

    @Test
    public void showsTheVideoItsRelatedVideosProductsCommentsAndShares() {
        showBody();
        List<Integer> shared = new ArrayList<>();
        adapter.setWeiXinShareListener(new VideoDetailRecyclerAdapter.OnWeiXinShareListener() {
            @Override
            public void OnWeiChat(int position) {
                shared.add(0);
            }

            @Override
            public void OnWeiChatFriends(int position) {
                shared.add(1);
            }
        });
        body.setAdapter(adapter);
        // The first pass creates the rows, settle runs the requests they send, and the second pass
        // lays out what those requests filled in.
        layout(page);
        StandIn.settle();
        layout(page);

        // The rows must appear in order: title at 0, share at 1, related videos at 2, products at
        // 3 and comments at 4.
        assertEquals("title, share, related videos, products, comments", 5, body.getChildCount());
        assertEquals("十分钟番茄炒蛋", ((TextView) body.getChildAt(0).findViewById(R.id.id_expand_des_tv)).getText().toString());
        assertTrue(rows(body.getChildAt(2), R.id.recyclerView_with_horizontal_recyclerView) > 0);
        // The products row holds exactly 4 items.
        assertEquals(4, rows(body.getChildAt(3), R.id.recyclerView_with_horizontal_recyclerView));
        RecyclerView comments = body.getChildAt(4).findViewById(R.id.id_comment_recyclerview);
        assertEquals(2, comments.getAdapter().getItemCount());

        body.getChildAt(1).findViewById(R.id.id_share_weixin_ll).performClick();
        body.getChildAt(1).findViewById(R.id.id_share_weixin_pengyouquan_ll).performClick();
        // Each listener call records 0 or 1, so the list shows both calls in tap order.
        assertEquals(List.of(0, 1), shared);

        // a comment opens its thread; answering it asks the page for a reply to that comment
        AtomicReference<SendCommentBean> reply = new AtomicReference<>();
        // The group tags this observer, so it can be removed at the end. The notification instance
        // from getInstance outlives the test.
        ObserverGroup group = ObserverGroup.createVideoDetiailActivityGroup();
        DataChangeNotification.getInstance().addObserver(IssueKey.KEY_SEND_REPLY_COMMENT, (key, value) -> reply.set((SendCommentBean) value), group);
        // Lays out the comment list so its child 0 exists to be tapped.
        layout(comments);
        comments.getChildAt(0).performClick();
        StandIn.settle();
        PopupWindow thread = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertNotNull(thread);
        assertEquals("路人甲", ((TextView) thread.getContentView().findViewById(R.id.id_pop_top_tv_comment_author)).getText().toString());
        thread.getContentView().findViewById(R.id.id_ll_parent_bottom).performClick();
        // The reply targets comment 1201 as a parent comment.
        assertEquals(1201, reply.get().getParentId());
        assertTrue(reply.get().isParent());
        DataChangeNotification.getInstance().removeObserver(group);
    }

    @Test
    public void theCommentsStopLoadingWhenTheirRequestFails() {
        showBody();
        // Stopped after showBody has already fetched the detail, so only the requests the rows
        // send later fail. The comments' loading view must still end up GONE.
        StandIn.stop();
        body.setAdapter(adapter);
        layout(page);
        StandIn.settle();
        layout(page);

        View comments = body.getChildAt(4);
        assertEquals(View.GONE, comments.findViewById(R.id.id_rl_loading).getVisibility());
    }

    @Test
    public void theTitleRowOpensAndClosesTheDescription() {
        showBody();
        body.setAdapter(adapter);
        layout(page);
        View title = body.getChildAt(0);
        View description = title.findViewById(R.id.expandable_layout);
        assertEquals(View.GONE, description.getVisibility());

        title.findViewById(R.id.id_rl_title_parent).performClick();
        // One second of main-looper time passes before the layout, so the description's open state
        // is checked after it settles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout(page);
        assertEquals(View.VISIBLE, description.getVisibility());
        assertTrue(description.getHeight() > 0);

        title.findViewById(R.id.id_rl_title_parent).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout(page);
        assertEquals(View.GONE, description.getVisibility());
    }

    @Test
    public void aCommentListWithoutAHeaderShowsItsFirstComment() {
        // Inner classes need enclosing instances, so each level is created from the one above it.
        CommentResult.Data.CommentList first = new CommentResult().new Data().new CommentList();
        first.setNickName("路人甲");
        first.setCreateDate("1704081600000");
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // No header is added, so position 0 is the comment itself.
        list.setAdapter(new CommentPopWindowRecyclerAdapter(activity, new ArrayList<>(List.of(first))));
        activity.setContentView(list);
        layout(list);
        assertEquals("路人甲", ((TextView) list.getChildAt(0).findViewById(R.id.id_pop_tv_comment_author)).getText().toString());
    }

    /** Records each insertion an adapter announces as [first row, row count]. */
    private static List<List<Integer>> insertions(RecyclerView.Adapter<?> adapter) {
        List<List<Integer>> announced = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                announced.add(List.of(positionStart, itemCount));
            }
        });
        return announced;
    }

    @Test
    public void aPageAppendedToTheRelatedVideosOrToACommentThreadAnnouncesEachOfItsRows() {
        VideoListHorizontalRecyclerAdapter videos = new VideoListHorizontalRecyclerAdapter(activity, new ArrayList<>(List.of(new RelatedVideos())));
        List<List<Integer>> videoRows = insertions(videos);
        // One existing video and three appended must be announced as one insertion at position 1
        // of 3 rows.
        videos.appendData(List.of(new RelatedVideos(), new RelatedVideos(), new RelatedVideos()));
        assertEquals(List.of(List.of(1, 3)), videoRows);

        CommentResult.Data data = new CommentResult().new Data();
        CommentPopWindowRecyclerAdapter thread = new CommentPopWindowRecyclerAdapter(activity, new ArrayList<>(List.of(data.new CommentList())));
        // The header and one comment take positions 0 and 1, so the two appended comments must be
        // announced from 2.
        thread.addHeaderView(new View(activity));
        List<List<Integer>> commentRows = insertions(thread);
        thread.appendData(List.of(data.new CommentList(), data.new CommentList()));
        assertEquals("the header and one comment come first", List.of(List.of(2, 2)), commentRows);
    }

    @Test
    public void anAdOpenedInItsWidgetShowsItsTitleAndCover() throws Exception {
        AdvertisinglLayout ad = new AdvertisinglLayout(activity);
        TextView title = new TextView(activity);
        title.setId(R.id.adavertising_title);
        ImageView cover = new ImageView(activity);
        cover.setId(R.id.id_im_cover);
        ad.addView(title);
        // The cover gets a 200×100 size, so it has room for the image loaded into it.
        ad.addView(cover, new LinearLayout.LayoutParams(200, 100));
        activity.setContentView(ad);
        Method inflated = View.class.getDeclaredMethod("onFinishInflate"); // as the inflater ends
        inflated.setAccessible(true);
        inflated.invoke(ad);
        PopupProduct product = new PopupProduct();
        product.setTitle("不粘锅限时特惠");
        product.setImg(ApiConfig.apiHost + "/img/ad.png");
        // Open must set the title at once. The cover's drawable arrives later from the apiHost
        // URL, so the test waits for it.
        ad.Open(product, "9001", "1");
        assertEquals("不粘锅限时特惠", title.getText().toString());
        StandIn.waitFor(() -> cover.getDrawable() != null);
    }

    @Test
    public void theProductCardsTakeTheRelatedProducts() throws Exception {
        VideoDetailResult detail = detail("401");
        // These have no assertions: the test passes as long as setData takes the related products
        // without throwing.
        inflated(new ProductTwoHorizontalLayout(activity)).setData(detail);
        inflated(new ProductThreeHorizontalLayout(activity)).setData(detail);
    }

    @Test
    public void thePublishRowShowsThePublisherTitleDateAndDescription() throws Exception {
        TextView name = new TextView(activity);
        TextView title = new TextView(activity);
        TextView date = new TextView(activity);
        TextView description = new TextView(activity);
        PublishDataTwoHorizontalLayout row = inflated(new PublishDataTwoHorizontalLayout(activity),
                withId(name, R.id.id_publish_name_tv), withId(title, R.id.id_title_tv),
                withId(date, R.id.id_publish_data_category_tv), withId(description, R.id.id_description_tv));
        VideoDetail video = new VideoDetail();
        PublishUser user = new PublishUser();
        user.setName("美食家小王");
        video.setPublishUser(user);
        video.setTitle("十分钟番茄炒蛋");
        video.setDescription("每天一道家常菜");
        // The publish date is given in milliseconds. The row must show a date text ending in 发布.
        video.setPublishDate(1700000000000L);

        row.setData(video);
        assertEquals("美食家小王", name.getText().toString());
        assertEquals("十分钟番茄炒蛋", title.getText().toString());
        assertTrue(date.getText().toString().endsWith("发布"));
        assertEquals("每天一道家常菜", description.getText().toString());
    }

    @Test
    public void tapsOnTheAuthorBeforeTheDetailLoadsDoNothing() throws Exception {
        VideoDetailAutorRelativeLayout author = inflated(new VideoDetailAutorRelativeLayout(activity),
                withId(new ImageView(activity), R.id.id_author_im), withId(new TextView(activity), R.id.id_author_tv),
                withId(new TextView(activity), R.id.id_look_number_tv), withId(new Button(activity), R.id.id_bu_guanz));
        // Both taps come before any data is set. The follow button must keep its empty text.
        author.findViewById(R.id.id_bu_guanz).performClick();
        author.findViewById(R.id.id_author_im).performClick();
        StandIn.settle();
        assertEquals("", ((Button) author.findViewById(R.id.id_bu_guanz)).getText().toString());
    }

    @Test
    public void aSecondTapOnFollowUnfollows() throws Exception {
        VideoDetailOneAutorRelativeLayout author = inflated(new VideoDetailOneAutorRelativeLayout(activity),
                withId(new ImageView(activity), R.id.id_author_im), withId(new TextView(activity), R.id.id_author_tv),
                withId(new Button(activity), R.id.id_bu_guanz));
        // The detail is set first. Each tap on follow then toggles it, and a fresh detail fetch
        // must report attentionPublish as 1 after the first tap and 0 after the second.
        author.setData(detail("401"), "401");
        Button follow = author.findViewById(R.id.id_bu_guanz);
        assertEquals("关注", follow.getText().toString());

        follow.performClick();
        StandIn.settle();
        assertEquals("已关注", follow.getText().toString());
        assertEquals(1, detail("401").getData().getAttentionPublish());

        follow.performClick();
        StandIn.settle();
        assertEquals("关注", follow.getText().toString());
        assertEquals(0, detail("401").getData().getAttentionPublish());
    }
}
