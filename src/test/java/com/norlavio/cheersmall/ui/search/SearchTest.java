/*
 * Robolectric tests open MallSearchAutoActivity and MallSearchActivity through open, which sets
 * the target class on the Intent, runs setup and settles StandIn. Search history lives in
 * AppFlagStore as one '&'-joined string, under search_history_key for the mall page and
 * search_history_video for the video page. Tests seed it before opening and read it after a
 * search. texts joins the text of each child of a tag layout, or of one view per row of a laid-out
 * RecyclerView, and next checks the class of the next started activity and returns its Intent for
 * further checks.
 */
package com.norlavio.cheersmall.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.productsearch.activity.ProductSearchActivity;
import com.norlavio.cheersmall.ui.search.activity.MallSearchActivity;
import com.norlavio.cheersmall.ui.search.activity.MallSearchAutoActivity;
import com.norlavio.cheersmall.ui.search.activity.SearchResultActivity;
import com.norlavio.net.util.DataCache.AppFlagStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The search pages against the API stand-in: history, hot words, suggestions as typed, an empty
 * search (the mall's MallSearchAutoActivity and the videos' MallSearchActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        StandIn.settle();
        return activity;
    }

    private static String texts(ViewGroup group, int id) {
        // Only RecyclerViews get a layout pass here, on a 1080x1920 area; tag layouts are read
        // with no extra pass.
        if (group instanceof RecyclerView) {
            group.measure(0, 0);
            group.layout(0, 0, 1080, 1920);
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            // An id of 0 means each child is itself the TextView, as in the tag layouts; otherwise
            // the view with that id inside each row is read.
            View child = id == 0 ? group.getChildAt(i) : group.getChildAt(i).findViewById(id);
            text.append('|').append(((TextView) child).getText());
        }
        return text.toString();
    }

    private static Intent next(Activity activity, Class<?> type) {
        // Each call returns a later start than the one before; when nothing was started the Intent
        // is null and the class check throws a NullPointerException.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String history() {
        return AppFlagStore.getInstance().getString("search_history_key", "");
    }

    @Test
    public void mallSearchShowsHistoryAndHotWordsAndSearchesThem() {
        // Seeding "耳机&保温杯" must yield two history tags in that same order.
        AppFlagStore.getInstance().putString("search_history_key", "耳机&保温杯");
        MallSearchAutoActivity activity = open(MallSearchAutoActivity.class, new Intent());

        ViewGroup historyTags = activity.findViewById(R.id.search_history_item);
        assertEquals("|耳机|保温杯", texts(historyTags, 0));
        ViewGroup hotTags = activity.findViewById(R.id.search_flow_item);
        assertEquals("|保温杯|耳机", texts(hotTags, 0));

        // The first hot-word tap must start a product search with that word, groupId "1" and
        // currentTab 130. It must also put the word in front of history with a trailing '&'
        // ("保温杯&耳机&"), store "1" under the history key with the word appended, and finish the
        // page.
        hotTags.getChildAt(0).performClick();
        Intent search = next(activity, ProductSearchActivity.class);
        assertEquals("保温杯", search.getStringExtra("keyword"));
        assertEquals("1", search.getStringExtra("groupId"));
        assertEquals(130, search.getIntExtra("currentTab", 0));
        assertEquals("保温杯&耳机&", history());
        assertEquals("1", AppFlagStore.getInstance().getString("search_history_key保温杯", ""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchingAPartOfAHistoryEntryKeepsThatEntryWhole() {
        AppFlagStore.getInstance().putString("search_history_key", "保温杯&耳机");
        MallSearchAutoActivity activity = open(MallSearchAutoActivity.class, new Intent());
        ((EditText) activity.findViewById(R.id.search_key_content_et)).setText("杯");
        activity.findViewById(R.id.auto_search_right_tv).performClick();
        StandIn.settle();
        assertEquals("杯&保温杯&耳机", history());
    }

    @Test
    public void typingOnTheTaobaoTabSuggestsWords() {
        MallSearchAutoActivity activity = open(MallSearchAutoActivity.class, new Intent());
        EditText field = activity.findViewById(R.id.search_key_content_et);
        field.setText("耳");
        StandIn.settle();
        // On the default tab typing shows no suggestions. Text is set again after switching to
        // tab_bao_tab_layout, and only then does the suggestion layout appear.
        assertEquals(View.GONE, activity.findViewById(R.id.search_rmd_layout).getVisibility());

        activity.findViewById(R.id.tab_bao_tab_layout).performClick();
        StandIn.settle();
        field.setText("耳");
        StandIn.settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_rmd_layout).getVisibility());
        RecyclerView suggestions = activity.findViewById(R.id.search_rmd_rv);
        assertEquals("|耳机", texts(suggestions, R.id.item_name));

        suggestions.getChildAt(0).performClick();
        Intent search = next(activity, ProductSearchActivity.class);
        assertEquals("耳机", search.getStringExtra("keyword"));
        // A suggestion's search uses currentTab 129, not the 130 of the hot-word tap.
        assertEquals(129, search.getIntExtra("currentTab", 0));
    }

    @Test
    public void anEmptyMallSearchSearchesTheHintOrAsksForAWord() {
        MallSearchAutoActivity activity = open(MallSearchAutoActivity.class, new Intent());
        // With the field empty the button searches the hint the screen showed, and history then
        // holds that word alone with no trailing '&'.
        activity.findViewById(R.id.auto_search_right_tv).performClick();
        StandIn.settle();
        Intent search = next(activity, ProductSearchActivity.class);
        assertEquals("面膜", search.getStringExtra("keyword"));
        assertEquals("面膜", history());

        activity = open(MallSearchAutoActivity.class, new Intent());
        ((EditText) activity.findViewById(R.id.search_key_content_et)).setHint("");
        activity.findViewById(R.id.auto_search_right_tv).performClick();
        StandIn.settle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("请输入搜索关键字",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastMessage)).getText().toString());
    }

    @Test
    public void videoSearchShowsHotWordsSuggestsAsTypedAndSearchesTheGivenWord() {
        MallSearchActivity activity = open(MallSearchActivity.class, new Intent().putExtra("keyWord", "番茄"));
        assertEquals("|保温杯|耳机", texts(activity.findViewById(R.id.search_content_rv), R.id.search_item_title_tv));

        EditText field = activity.findViewById(R.id.search_key_content_et);
        field.setText("耳");
        StandIn.settle();
        // While text is typed the history block is GONE and the tips list shows the suggestions.
        assertEquals(View.GONE, activity.findViewById(R.id.history_ll).getVisibility());
        assertEquals("|耳机", texts(activity.findViewById(R.id.search_content_tips_rv), R.id.search_item_tips_tv));

        // An empty field searched from the keyboard falls back to the keyWord extra, which also
        // becomes the only video history entry.
        field.setText("");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = next(activity, SearchResultActivity.class);
        assertEquals("番茄", results.getStringExtra("searchWord"));
        assertEquals("番茄", AppFlagStore.getInstance().getString("search_history_video", ""));
    }

    @Test
    public void tappingAHotWordOrASuggestionKeepsLongerHistoryWordsWhole() {
        // The seeded entries contain the hot word and the suggestion as parts, yet each tap only
        // adds its word in front: "保温杯" leads first, then "耳机", and "保温杯套" and "无线耳机" stay whole.
        AppFlagStore.getInstance().putString("search_history_video", "保温杯套&无线耳机");
        MallSearchActivity activity = open(MallSearchActivity.class, new Intent().putExtra("keyWord", "番茄"));
        RecyclerView hot = activity.findViewById(R.id.search_content_rv);
        assertEquals("|保温杯|耳机", texts(hot, R.id.search_item_title_tv));
        hot.getChildAt(0).performClick();
        assertEquals("保温杯&保温杯套&无线耳机", AppFlagStore.getInstance().getString("search_history_video", ""));

        ((EditText) activity.findViewById(R.id.search_key_content_et)).setText("耳");
        StandIn.settle();
        RecyclerView tips = activity.findViewById(R.id.search_content_tips_rv);
        assertEquals("|耳机", texts(tips, R.id.search_item_tips_tv));
        tips.getChildAt(0).performClick();
        assertEquals("耳机&保温杯&保温杯套&无线耳机", AppFlagStore.getInstance().getString("search_history_video", ""));
    }

    @Test
    public void aVideoSearchForPartOfAHistoryWordKeepsThatWord() {
        AppFlagStore.getInstance().putString("search_history_video", "耳机&保温杯");
        MallSearchActivity activity = open(MallSearchActivity.class, new Intent());
        EditText field = activity.findViewById(R.id.search_key_content_et);
        field.setText("耳");
        // Searching "耳" from the keyboard saves it in front; reopening must show the tags "耳",
        // "耳机", "保温杯", so the longer "耳机" survives.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        next(activity, SearchResultActivity.class);

        activity = open(MallSearchActivity.class, new Intent());
        assertEquals("|耳|耳机|保温杯", texts(activity.findViewById(R.id.search_history_item_flowlayout), 0));
    }
}
