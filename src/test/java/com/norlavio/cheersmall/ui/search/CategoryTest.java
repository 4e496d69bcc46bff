/*
 * Robolectric tests open the category screens through open, which sets the target class on a given
 * Intent, runs setup and then StandIn.settle. rows lays a list out on a fixed 1080x5000 area and
 * joins the text of one view per row, so each check compares a single string. The tree test walks
 * the top list, the sublist and the Intent the tree starts for a third-level category. The goods
 * tests feed that same Intent shape through openGoods and tap sort headers, and a parent category
 * opened with formType 1 is checked through its pager's tab titles.
 */
package com.norlavio.cheersmall.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.search.activity.CateSearchResultActivity;
import com.norlavio.cheersmall.ui.search.activity.ProdCategoryActivity;
import com.norlavio.cheersmall.ui.search.fragment.HomeCategoryTabFragment;
import com.norlavio.net.config.ApiConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/**
 * Categories against the API stand-in: the category tree (ProdCategoryActivity) and a third-level
 * category's goods (CateSearchResultActivity, as the tree opens it), sorted, and the tabs that
 * screen builds for a second-level category opened by link.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Before
    public void setUp() {
        StandIn.start();
        HomeCategoryTabFragment.shopAdResult = null; // the home tab's ad, kept between screens
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass overwrites any component on the passed Intent, so callers build only the
        // extras.
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        StandIn.settle();
        return activity;
    }

    /** Each laid-out row's text in the given view ("-" for a row without it). */
    private static String rows(RecyclerView list, int id) {
        // The list is measured and laid out, settled, then laid out again, so rows whose data
        // arrives while settling are in place before they are read; the 5000-pixel height leaves
        // room to lay out every row of these short lists.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        StandIn.settle();
        list.layout(0, 0, 1080, 5000);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            // A row lacking the view, or whose view is not a TextView, adds "-", and an empty text
            // adds nothing after the bar. So "|-|杯壶||" is four rows: one without a name view, one
            // named row, then two rows with empty names.
            text.append('|').append(view instanceof TextView ? ((TextView) view).getText() : "-");
        }
        return text.toString();
    }

    @Test
    public void theTreeShowsEachTopCategorysSubcategoriesAndOpensTheGoodsOfOne() {
        ProdCategoryActivity activity = open(ProdCategoryActivity.class, new Intent());
        RecyclerView top = activity.findViewById(R.id.recycler_view);
        assertEquals("|家居|数码", rows(top, R.id.category_item_name_tv));
        // The sublist is looked up inside category_content because the same recycler_view id also
        // finds the top list.
        RecyclerView sub = activity.findViewById(R.id.category_content).findViewById(R.id.recycler_view);
        assertEquals("|-|杯壶||", rows(sub, R.id.category_prod_name_tv));

        // After the second top category is chosen the sublist keeps the same four-row shape with
        // that category's child.
        Taps.tap(top.getChildAt(1).findViewById(R.id.category_sum_layout));
        assertEquals("|-|耳机||", rows(sub, R.id.category_prod_name_tv));
        sub.getChildAt(1).findViewById(R.id.category_content_sum_layout).performClick();

        // getNextStartedActivity returns the start made by the tap just above. The title extra
        // differs from the tapped row's name, while currId and both one-element lists carry that
        // row alone.
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(CateSearchResultActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("影音", goods.getStringExtra("title"));
        assertEquals("21", goods.getStringExtra("currId"));
        assertEquals("[耳机]", goods.getStringArrayListExtra("cateStrs").toString());
        assertEquals("[21]", goods.getStringArrayListExtra("cateIds").toString());
    }

    @Test
    public void aFailedAnswerShowsTheServerError() {
        // Pointing the host at loopback port 1 makes the category load fail, and the test expects
        // the server-error toast.
        ApiConfig.apiHost = "http://127.0.0.1:1";
        open(ProdCategoryActivity.class, new Intent());

        assertEquals("服务器异常，稍后重试!",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastMessage)).getText().toString());
    }

    private static CateSearchResultActivity openGoods() {
        ArrayList<String> names = new ArrayList<>();
        names.add("杯壶");
        ArrayList<String> ids = new ArrayList<>();
        ids.add("11");
        // The extras match those the tree sends: a title, the current id and name, and matching
        // one-element name and id lists.
        return open(CateSearchResultActivity.class, new Intent()
                .putExtra("title", "杯具").putExtra("currId", "11").putExtra("currTitle", "杯壶")
                .putStringArrayListExtra("cateStrs", names).putStringArrayListExtra("cateIds", ids));
    }

    @Test
    public void aCategorysGoodsAreListedAndSorted() {
        CateSearchResultActivity activity = openGoods();
        assertEquals("杯具", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView goods = page.findViewById(R.id.content_rv);
        // Three rows: two goods with a tv_title and a third row without one, shown as "-".
        assertEquals("|保温杯 500ml|玻璃水杯|-", rows(goods, R.id.tv_title));

        // The price header reverses the two goods and the sales header restores the first order,
        // so each header re-sorts the same two items.
        Taps.tap(page.findViewById(R.id.ll_condition_price));
        assertEquals("|玻璃水杯|保温杯 500ml|-", rows(goods, R.id.tv_title));
        Taps.tap(page.findViewById(R.id.tv_condition_sales));
        assertEquals("|保温杯 500ml|玻璃水杯|-", rows(goods, R.id.tv_title));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aCategorysGoodsFillTheScreenBelowItsSortBar() {
        CateSearchResultActivity activity = openGoods();

        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView goods = page.findViewById(R.id.content_rv);
        // fillsBelow requires the list to start at or below the default-sort header and to cover
        // over half the 640dp window; the first row's title must also show and the no-data tip
        // must not.
        Screen.fillsBelow(goods, page.findViewById(R.id.tv_condition_default));
        Screen.shown(goods.getChildAt(0).findViewById(R.id.tv_title));
        assertFalse(page.findViewById(R.id.tv_tip_no_data).isShown());
    }

    @Test
    public void aParentCategoryOpenedByLinkHasATabPerChildThenItsOwnTab() {
        // Only currId and formType are passed, yet the title matches the one openGoods passes
        // explicitly, so the screen fills it in itself.
        CateSearchResultActivity activity = open(CateSearchResultActivity.class, new Intent()
                .putExtra("currId", "10").putExtra("formType", 1));
        assertEquals("杯具", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        PagerAdapter tabs = ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getCount(); i++) {
            titles.append('|').append(tabs.getPageTitle(i));
        }
        // One tab per child, followed by a tab for the parent itself: two titles here.
        assertEquals("|杯壶|杯具", titles.toString());
        // The selection is read only after the main looper is advanced 200 ms; by then the pager
        // must be on item 1, the last tab.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
