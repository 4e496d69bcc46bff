/*
 * Robolectric tests for product screens that other pages open: ImageBigActivity,
 * StoreProductActivity, ProductFeaturedActivity, and the CommodityListActivity reached through
 * CommodityUtil. setUp starts StandIn and keeps its image URL prefix. tearDown clears the static
 * CommodityListFragment.selectedDatas before stopping StandIn, so goods picked in one test do not
 * stay picked in the next. open() points an intent at a screen and builds it, and first() lays a
 * list out by hand to get its first row. Layout checks run on a 360 by 640 dp screen through
 * Screen.
 */
package com.norlavio.cheersmall.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.JzvdMgr;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.commodity.activity.CommodityListActivity;
import com.norlavio.cheersmall.ui.commodity.fragment.CommodityListFragment;
import com.norlavio.cheersmall.ui.commodity.util.CommodityUtil;
import com.norlavio.cheersmall.ui.product.activity.StoreProductActivity;
import com.norlavio.cheersmall.ui.productfeatured.activity.ProductFeaturedActivity;
import com.norlavio.cheersmall.ui.search.Screen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The product screens other pages open: big images, a store's products, the featured videos with
 * their products, and a full-reduction activity's goods with its discount, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class)
public class ProductScreensTest {

    /**
     * Prefix for image URLs on StandIn's base URL, ending in /img/, so tests can name images
     * a.png, b.png and so on.
     */
    private String img;

    @Before
    public void setUp() {
        img = StandIn.start().baseUrl() + "/img/";
    }

    @After
    public void tearDown() {
        CommodityListFragment.selectedDatas.clear();
        StandIn.stop();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass fills in the component, so callers can pass a bare intent with extras or one
        // that another page started.
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        StandIn.settle();
        return activity;
    }

    /** The list's first row, laid out whatever room the screen's layout gives the list. */
    private static View first(RecyclerView list) {
        // Measuring and laying the list out in a 1000 by 2000 box makes it create rows even when
        // the activity's layout has given it no room.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(0);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void bigImagesSlideFromTheTappedOne() {
        // Opening on b.png, the second of three images, puts the pager on index 1 and the counter
        // at 2/3. Moving to index 2 shows 3/3.
        ImageBigActivity big = open(ImageBigActivity.class, new Intent().putExtra("isSlide", true).putExtra("title", "")
                .putExtra("imgUrl", img + "b.png")
                .putStringArrayListExtra("imgArray", new ArrayList<>(Arrays.asList(img + "a.png", img + "b.png", img + "c.png"))));
        ViewPager pager = big.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", text(big.getWindow().getDecorView(), R.id.count));
        pager.setCurrentItem(2);
        assertEquals("3/3", text(big.getWindow().getDecorView(), R.id.count));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void storeListsItsProducts() {
        StoreProductActivity store = open(StoreProductActivity.class, new Intent().putExtra("title", "杯壶专营店").putExtra("id", "m1"));
        assertEquals("杯壶专营店", text(store.getWindow().getDecorView(), R.id.tv_merchname));
        RecyclerView list = store.findViewById(R.id.rv_product_list);
        // under the title, the store and the sort bar, the list takes the rest of the screen
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // The list's bottom edge meets the 640 bottom of the screen, and a height over 400 shows
        // it takes the room left under the bars.
        assertEquals(640, at[1] + list.getHeight());
        assertTrue(list.getHeight() > 400);
        // its two goods and the list's foot, each good's picture, title and price on the screen
        assertEquals(3, list.getAdapter().getItemCount());
        for (int row = 0; row < 2; row++) {
            for (int id : new int[] {R.id.iv_picture, R.id.tv_title, R.id.tv_money}) {
                Screen.whole(list.getChildAt(row).findViewById(id));
            }
        }
        assertEquals("保温杯 500ml", text(first(list), R.id.tv_title));
    }

    @Test
    public void aSecondStoreNamesItsOwnShop() {
        // Store m2 with its own title, so the header shows that title and not the first store's.
        StoreProductActivity store = open(StoreProductActivity.class, new Intent().putExtra("title", "数码旗舰店").putExtra("id", "m2"));
        assertEquals("数码旗舰店", text(store.getWindow().getDecorView(), R.id.tv_merchname));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void featuredVideosShowTheirProducts() {
        ProductFeaturedActivity featured = open(ProductFeaturedActivity.class, new Intent().putExtra("from", "home"));
        RecyclerView list = featured.findViewById(R.id.activity_product_featured_recyclerview);
        // Four videos are in the list. The first one's count view reads 4 and its title is the one
        // below.
        assertEquals(4, list.getAdapter().getItemCount());
        View video = list.getChildAt(0);
        assertEquals("4", text(video, R.id.item_product_featured_count));
        assertEquals("十分钟番茄炒蛋", text(video, R.id.item_product_featured_title));
        // the video fills the page under the back button, its first product shows below it
        Screen.fillsBelow(video.findViewById(R.id.item_product_featured_videoplayer), featured.findViewById(R.id.activity_product_featured_back));
        // The video's recommendations are a nested RecyclerView, and its first child is the first
        // product.
        View product = ((RecyclerView) video.findViewById(R.id.item_product_featured_recommend)).getChildAt(0);
        assertEquals("保温杯 500ml", text(product, R.id.item_product_featured_product_title));
        assertEquals("99.00", text(product, R.id.item_product_featured_product_price));
        Screen.whole(product.findViewById(R.id.item_product_featured_recommend_layout));

        // 查看 opens the sheet of its products, each with its picture, title and price
        video.findViewById(R.id.item_product_featured_same_bg).performClick();
        StandIn.settle();
        // The sheet is the newest dialog, read after settling so its rows are filled.
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_product_featured_bottomsheet_recyclerview);
        View row = sheet.getChildAt(0);
        assertEquals("保温杯 500ml", text(row, R.id.item_product_featured_product_title));
        // The picture must be shown more than 40 pixels tall, not merely exist.
        assertTrue(Screen.shown(row.findViewById(R.id.item_product_featured_product_img)).height() > 40);
        Screen.whole(row.findViewById(R.id.item_product_featured_product_price));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theNextFeaturedVideoComingIntoViewLeavesTheShownOnePlaying() {
        ProductFeaturedActivity featured = open(ProductFeaturedActivity.class, new Intent().putExtra("from", "home"));
        RecyclerView list = featured.findViewById(R.id.activity_product_featured_recyclerview);
        View shown = list.getChildAt(0).findViewById(R.id.item_product_featured_videoplayer);
        // JzvdMgr.getCurrentJzvd gives the player currently in use, which is the first video's
        // player once the page opens.
        assertSame(shown, JzvdMgr.getCurrentJzvd());
        // a drag brings the top of the next video in
        list.scrollBy(0, 100);
        // After a 100-pixel scroll two rows are attached, the second only partly in view, and the
        // current player is still the first one.
        assertEquals(2, list.getChildCount());
        assertSame(shown, JzvdMgr.getCurrentJzvd());
    }

    @Test
    public void commodityListAddsGoodsAndShowsTheDiscount() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Searching with "7" from a plain activity starts CommodityListActivity. That intent is
        // caught here and then opened by open().
        CommodityUtil.searchEnoughDiscount(page, "7");
        StandIn.settle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(CommodityListActivity.class.getName(), next.getComponent().getClassName());

        CommodityListActivity list = open(CommodityListActivity.class, next);
        assertEquals("任选2件商品打9折", text(list.getWindow().getDecorView(), R.id.discount_tag_tv));
        RecyclerView goods = list.findViewById(R.id.rv_list);
        // Tapping the first row's add button twice picks that good twice.
        first(goods).findViewById(R.id.prod_add_list_tv).performClick();
        first(goods).findViewById(R.id.prod_add_list_tv).performClick();
        View screen = list.getWindow().getDecorView();
        // two at 59.00, nine tenths of 118.00
        assertEquals("已选2件，打9折", text(screen, R.id.discount_info_tv));
        assertEquals("¥106.20", text(screen, R.id.sum_tv));
        // The checkout button shows the number of picked goods in parentheses.
        assertEquals("去结算(2)", text(screen, R.id.goto_buy_tv));
    }
}
