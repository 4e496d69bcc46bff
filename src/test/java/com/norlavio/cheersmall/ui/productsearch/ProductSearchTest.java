/*
 * Robolectric tests for product search, opened by open() on a keyword while StandIn serves. rows()
 * lays out the result list and writes each row as its title, or as its view type when it has none,
 * so a whole page of results compares as one string. The tests tap the sort and source tabs
 * through Taps, check the list for a search with no results, and drive PageUIManager and
 * PageDataManager directly for a merchant's goods. They also check at 360 by 640 that the goods
 * show whole below the sort bar.
 */
package com.norlavio.cheersmall.ui.productsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.productsearch.activity.ProductSearchActivity;
import com.norlavio.cheersmall.ui.productsearch.adapter.PageDataManager;
import com.norlavio.cheersmall.ui.productsearch.adapter.PageUIManager;
import com.norlavio.cheersmall.ui.search.Screen;
import com.norlavio.cheersmall.ui.search.Taps;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Product search (ProductSearchActivity, as the mall search opens it) against the API stand-in:
 * the shop's and Taobao's goods, sorting, paging, and recommendations for a search with no result.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductSearchTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private static ProductSearchActivity open(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductSearchActivity.class)
                .putExtra("keyword", keyword).putExtra("cateName", "").putExtra("currentTab", 130);
        ProductSearchActivity activity = Robolectric.buildActivity(ProductSearchActivity.class, intent).setup().get();
        StandIn.settle();
        return activity;
    }

    /** Each row's title, or its view type when it has none; laying the list out shows its footer. */
    private static String rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_product_list);
        // A 20000-pixel height lets every row attach. The first layout can bring the foot into
        // view and start another load, so the list is settled and laid out again to attach what
        // that load brings.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        StandIn.settle();
        list.layout(0, 0, 1080, 20000);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            // Rows without a tv_title are written as "type" plus the adapter's view type at that
            // position. In the tests below, the first and last rows come out this way, for example
            // type9 and type6.
            text.append('|').append(title != null ? title.getText() : "type" + list.getAdapter().getItemViewType(i));
        }
        return text.toString();
    }

    private static void click(Activity activity, int id) {
        Taps.tap(activity.findViewById(id));
    }

    @Test
    public void searchListsSortsAndPagesTheGoodsOfEachSource() {
        ProductSearchActivity activity = open("杯");
        assertEquals("|type9|保温杯 500ml|玻璃水杯|type6", rows(activity));

        click(activity, R.id.ll_condition_price);
        // The first tap on the price sort reverses the two goods, and the second tap puts them
        // back.
        assertEquals("|type9|玻璃水杯|保温杯 500ml|type6", rows(activity));
        click(activity, R.id.ll_condition_price);
        assertEquals("|type9|保温杯 500ml|玻璃水杯|type6", rows(activity));

        // The default sort is restored before switching to the Taobao tab.
        click(activity, R.id.tv_condition_default);
        click(activity, R.id.tab_bao_tab_layout);
        String taobao = rows(activity);
        // Splitting on | leaves an empty first piece, hence the minus one. The 14 rows are the
        // head, twelve goods (1号 to 12号) and the foot.
        assertEquals(14, taobao.split("\\|").length - 1);
        // The first Taobao good follows the head directly, and the twelfth is followed only by the
        // foot.
        assertEquals("|type9|淘宝保温杯 1号", taobao.substring(0, taobao.indexOf("|淘宝保温杯 2号")));
        assertEquals("|淘宝保温杯 12号|type6", taobao.substring(taobao.indexOf("|淘宝保温杯 12号")));
    }

    @Test
    public void aSearchWithNoResultShowsRecommendations() {
        ProductSearchActivity activity = open("xyz");

        // With no hits the head row is type3, four recommended goods follow, and the foot closes
        // the list.
        assertEquals("|type3|保温杯 500ml|无线耳机|玻璃水杯|充电宝 10000mAh|type6", rows(activity));
        RecyclerView list = activity.findViewById(R.id.rv_product_list);
        assertEquals("抱歉，未能找到'xyz'相关商品",
                ((TextView) list.getChildAt(0).findViewById(R.id.prompttext)).getText().toString());
        // The sort and source bar is hidden for a search with no results.
        assertEquals(View.GONE, activity.findViewById(R.id.tab_select_layout).getVisibility());
    }

    @Test
    public void aMerchantSearchListsThatShopsGoods() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare RecyclerView with the search list's id serves as the whole content, so rows()
        // finds it by that id.
        RecyclerView list = new RecyclerView(activity);
        list.setId(R.id.rv_product_list);
        activity.setContentView(list);
        PageUIManager.getInstance().initPagesList(activity, list);

        PageDataManager.getInstance(activity).setMerchPagesCondition("m2", "", "").setSearchType(2).searchPageData(true);
        StandIn.settle();
        // the shop's own goods only, each title after its tag image
        assertEquals("|type6|\uFFFC无线耳机|\uFFFC充电宝 10000mAh|type2", rows(activity));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theGoodsFillTheScreenBelowTheSortBar() {
        ProductSearchActivity activity = open("杯");

        RecyclerView list = activity.findViewById(R.id.rv_product_list);
        Screen.fillsBelow(list, activity.findViewById(R.id.tab_select_layout));
        // Child 0 is the list's head row, so the first good is child 1.
        TextView first = list.getChildAt(1).findViewById(R.id.tv_title);
        assertEquals("保温杯 500ml", first.getText().toString());
        firstGoodsShowWhole(list);

        click(activity, R.id.tab_bao_tab_layout);
        // After switching to the Taobao tab, the list is looked up again by id and its first two
        // goods must also show whole.
        firstGoodsShowWhole(activity.findViewById(R.id.rv_product_list));
    }

    /** The picture, title and price of the first two goods (below the list's head) show whole. */
    private static void firstGoodsShowWhole(RecyclerView list) {
        // Rows 1 and 2 skip the head at row 0. A null child means that row was never laid out,
        // which here means it lies off the screen.
        for (int row = 1; row <= 2; row++) {
            View goods = list.getChildAt(row);
            assertNotNull("goods " + row + " lie off the screen", goods);
            for (int id : new int[] {R.id.iv_picture, R.id.tv_title, R.id.tv_money}) {
                Screen.whole(goods.findViewById(id));
            }
        }
    }
}
