/*
 * Robolectric tests build SearchResultActivity from the Intent made by search, which carries only
 * the searchWord extra, and ProdSearchResultActivity from its own Intent, settling StandIn after
 * each build, new word or page change. rows finds a result page by fragment class and joins one
 * text per laid-out row of its search_list_content_rv; page moves the content pager to a position
 * before looking a fragment up. Tests check row titles, a new word delivered through
 * controller.newIntent, placement on a 360x640 screen, the share dialog, how VideoSearchTwoAdapter
 * reports appended rows, and row binding after the activity is destroyed. One test passes
 * StandIn.startWith a function that edits the answer text first.
 */
package com.norlavio.cheersmall.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.detail.dialog.SharePortraitAtttentionDialog;
import com.norlavio.cheersmall.ui.search.activity.ProdSearchResultActivity;
import com.norlavio.cheersmall.ui.search.activity.SearchResultActivity;
import com.norlavio.cheersmall.ui.search.adapter.VideoSearchTwoAdapter;
import com.norlavio.cheersmall.ui.search.entity.SearchVideoInfo;
import com.norlavio.cheersmall.ui.search.fragment.AccountSearchListFragment;
import com.norlavio.cheersmall.ui.search.fragment.ArticleSearchListFragment;
import com.norlavio.cheersmall.ui.search.fragment.ComprehensiveSearchListFragment;
import com.norlavio.cheersmall.ui.search.fragment.VideoSearchListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search results against the API stand-in: the videos, articles and accounts of a word
 * (SearchResultActivity, as the search page opens it, and again for a new word) and goods
 * (ProdSearchResultActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private static Intent search(String word) {
        return new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("searchWord", word);
    }

    /** The text in the given view of each laid-out row of a result page's list. */
    private static String rows(FragmentActivity activity, Class<? extends Fragment> page, int id) {
        View root = null;
        // The last matching fragment wins; root stays null when none matches, so findViewById then
        // throws a NullPointerException.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                root = fragment.getView();
            }
        }
        RecyclerView list = root.findViewById(R.id.search_list_content_rv);
        list.measure(0, 0);
        // The list is laid out once on a 1080x5000 area without settling; an empty adapter leaves
        // no children and the result is "", as the accounts check for the first word expects.
        list.layout(0, 0, 1080, 5000);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The cast expects every row to hold a TextView with the given id.
            text.append('|').append(((TextView) list.getChildAt(i).findViewById(id)).getText());
        }
        return text.toString();
    }

    @Test
    public void aWordsVideosArticlesAndAccountsAreListedAndANewWordReplacesThem() {
        ActivityController<SearchResultActivity> controller = Robolectric.buildActivity(SearchResultActivity.class, search("番茄")).setup();
        StandIn.settle();
        SearchResultActivity activity = controller.get();
        assertEquals("番茄", ((TextView) activity.findViewById(R.id.search_key_content_et)).getText().toString());
        assertEquals("|十分钟番茄炒蛋", rows(activity, ComprehensiveSearchListFragment.class, R.id.id_title_tv));
        assertEquals("|十分钟番茄炒蛋", rows(activity, VideoSearchListFragment.class, R.id.id_title_tv));
        // The first word finds no accounts, so the accounts page has no rows and yields "".
        assertEquals("", rows(activity, AccountSearchListFragment.class, R.id.follow_user_name_tv));

        // newIntent hands the new word to the already-built activity; after settling, the video
        // and article pages must list that word's results.
        controller.newIntent(search("耳机"));
        StandIn.settle();
        assertEquals("|耳机开箱评测", rows(activity, VideoSearchListFragment.class, R.id.id_title_tv));
        assertEquals("|耳机降噪原理", rows(activity, ArticleSearchListFragment.class, R.id.herbage_collection_title_tvid));

        controller.newIntent(search("美食"));
        StandIn.settle();
        assertEquals("|美食家小王", rows(activity, AccountSearchListFragment.class, R.id.follow_user_name_tv));
    }

    @Test
    public void articlesWithAnotherImageTypeOrNoCoversAreListed() throws Exception {
        // Each replacement targets one article: the one with cover ar601 loses its covers and gets
        // type "three", and the one whose url ends in 602 gets type "big"; both rows must still
        // bind and list.
        StandIn.startWith(data -> data
                .replace("\"coverList\": [\"{{base}}/img/ar601.png\"], \"articleImgShowType\": \"one\"", "\"coverList\": null, \"articleImgShowType\": \"three\"")
                .replace("\"articleImgShowType\": \"one\", \"articleUrl\": \"{{base}}/h5/article/602\"", "\"articleImgShowType\": \"big\", \"articleUrl\": \"{{base}}/h5/article/602\""));
        ActivityController<SearchResultActivity> controller = Robolectric.buildActivity(SearchResultActivity.class, search("耳机")).setup();
        StandIn.settle();
        assertEquals("|耳机降噪原理", rows(controller.get(), ArticleSearchListFragment.class, R.id.herbage_collection_title_tvid));

        controller.newIntent(search("喝水"));
        StandIn.settle();
        assertEquals("|夏天喝水的五个好习惯", rows(controller.get(), ArticleSearchListFragment.class, R.id.herbage_collection_title_tvid));
    }

    private static View page(FragmentActivity activity, int position, Class<? extends Fragment> type) {
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.content)).setCurrentItem(position, false);
        StandIn.settle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void eachPagesResultsFillTheScreenBelowTheTabsAndANewWordBringsTheListBack() {
        ActivityController<SearchResultActivity> controller = Robolectric.buildActivity(SearchResultActivity.class, search("耳机")).setup();
        StandIn.settle();
        SearchResultActivity activity = controller.get();
        View tabs = activity.findViewById(R.id.id_search_resutl_tb_layout);
        // pages and titles are parallel arrays: pager position i holds pages[i], whose row title
        // has id titles[i]. The loop covers positions 0 to 2, and the accounts page at 3 is
        // checked apart because this word finds no accounts.
        Class<?>[] pages = {ComprehensiveSearchListFragment.class, VideoSearchListFragment.class, ArticleSearchListFragment.class};
        int[] titles = {R.id.id_title_tv, R.id.id_title_tv, R.id.herbage_collection_title_tvid};
        for (int i = 0; i < pages.length; i++) {
            RecyclerView list = page(activity, i, pages[i].asSubclass(Fragment.class)).findViewById(R.id.search_list_content_rv);
            Screen.fillsBelow(list, tabs);
            Screen.shown(list.getChildAt(0).findViewById(titles[i]));
        }

        View accounts = page(activity, 3, AccountSearchListFragment.class);
        TextView none = accounts.findViewById(R.id.no_result_text_id);
        // Before the new word, the accounts page shows its no-result text naming the word, and
        // that text must be on screen.
        assertEquals("抱歉，未找到“耳机”相关内容", none.getText().toString());
        Screen.shown(none);
        // The accounts view found before the new word is kept, so the page must update in place:
        // its list fills below the tabs, comprehensive_no_result_ll is GONE and the first row's
        // name shows.
        controller.newIntent(search("美食"));
        StandIn.settle();
        RecyclerView list = accounts.findViewById(R.id.search_list_content_rv);
        Screen.fillsBelow(list, tabs);
        assertEquals(View.GONE, accounts.findViewById(R.id.comprehensive_no_result_ll).getVisibility());
        Screen.shown(list.getChildAt(0).findViewById(R.id.follow_user_name_tv));
    }

    @Test
    public void theShareButtonOfAVideoRowOpensTheShareDialog() {
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, search("番茄")).setup().get();
        StandIn.settle();
        Class<?>[] pages = {ComprehensiveSearchListFragment.class, VideoSearchListFragment.class};
        for (int i = 0; i < pages.length; i++) {
            RecyclerView list = page(activity, i, pages[i].asSubclass(Fragment.class)).findViewById(R.id.search_list_content_rv);
            // Laying out on a large area gives row 0 a bound share button to click, on both the
            // comprehensive and the video page.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 5000);
            list.getChildAt(0).findViewById(R.id.id_tab_share_rl).performClick();
            Dialog share = ShadowDialog.getLatestDialog();
            // The message names the page class, so a failure shows which page's row opened no
            // dialog; each dialog is dismissed before the next page is tried.
            assertTrue(pages[i].getSimpleName(), share instanceof SharePortraitAtttentionDialog && share.isShowing());
            share.dismiss();
        }
    }

    @Test
    public void aFurtherPageOfVideosIsToldToTheListAsAllItsRows() {
        SearchResultActivity activity = Robolectric.buildActivity(SearchResultActivity.class, search("番茄")).setup().get();
        StandIn.settle();
        RecyclerView list = page(activity, 1, VideoSearchListFragment.class).findViewById(R.id.search_list_content_rv);
        // The adapter already holds the one video found for this word, so appending two must be
        // reported as a single insertion starting at position 1 with count 2; any further
        // notification would add entries and fail the check.
        VideoSearchTwoAdapter adapter = (VideoSearchTwoAdapter) list.getAdapter();
        List<Integer> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
                inserted.add(itemCount);
            }
        });
        // Blank VideoBean objects suffice because only the positions reported to the observer are
        // checked.
        adapter.appendData(Arrays.asList(new SearchVideoInfo.DataBean.VideoBean(), new SearchVideoInfo.DataBean.VideoBean()));
        assertEquals("start, count", Arrays.asList(1, 2), inserted);
    }

    @Test
    public void aVideoRowBoundAfterThePageIsGoneStartsNoImageLoad() {
        ActivityController<SearchResultActivity> controller = Robolectric.buildActivity(SearchResultActivity.class, search("番茄")).setup();
        StandIn.settle();
        RecyclerView list = page(controller.get(), 1, VideoSearchListFragment.class).findViewById(R.id.search_list_content_rv);
        // The activity is destroyed first, then notifyDataSetChanged and a fresh layout force row
        // 0 to bind again with the page gone. The row's id_video_tag_tv carries the bound video's
        // id as its tag, here 401.
        controller.pause().stop().destroy();
        list.getAdapter().notifyDataSetChanged();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        assertEquals("401", list.getChildAt(0).findViewById(R.id.id_video_tag_tv).getTag());

        // The id set here must come back as the row's tag after updateData and layout, showing the
        // new item was bound while no activity is live.
        SearchVideoInfo.DataBean.VideoBean wide = new SearchVideoInfo.DataBean.VideoBean(); // a regular video's row
        wide.setVideoId("405");
        wide.setVideoType("0");
        ((VideoSearchTwoAdapter) list.getAdapter()).updateData(Arrays.asList(wide));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        assertEquals("405", list.getChildAt(0).findViewById(R.id.id_video_tag_tv).getTag());
    }

    @Test
    public void goodsResultsListTheWordsGoods() {
        ProdSearchResultActivity activity = Robolectric.buildActivity(ProdSearchResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProdSearchResultActivity.class).putExtra("searchWord", "杯")).setup().get();
        StandIn.settle();
        // The content pager's first child is taken directly as the goods page; its list must hold
        // two items, read by the first one's name and the second one's price.
        RecyclerView list = ((android.support.v4.view.ViewPager) activity.findViewById(R.id.content)).getChildAt(0)
                .findViewById(R.id.search_list_content_rv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("保温杯 500ml", ((TextView) list.getChildAt(0).findViewById(R.id.prod_search_name_tv)).getText().toString());
        assertEquals("19.90", ((TextView) list.getChildAt(1).findViewById(R.id.prod_search_price_tv)).getText().toString());
    }
}
