/*
 * Walks through the comment screens under Robolectric. Each test builds an activity from an
 * Intent, clicks views, and follows the Intent that a click started into the next activity. The
 * click and open helpers both call StandIn.settle() before they return, so each assertion sees the
 * screen after that step. Within one test, each step depends on the state the earlier steps left:
 * a posted comment moves a product from one comment-center tab to another, and it changes which
 * buttons an order's rows show. setUp installs a login token before anything opens, and tearDown
 * stops StandIn.
 */
package com.norlavio.cheersmall.ui.comment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.testsupport.StandIn;
import com.norlavio.cheersmall.ui.myorder.Views;
import com.norlavio.cheersmall.ui.product.ProductDetailActivity;
import com.norlavio.cheersmall.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

/**
 * Comments: writing one on an order's second product from the comment center with stars, text and
 * a picture from the gallery, then finding it under that product while the other still waits; a
 * follow-up comment (追评) on a commented product; and a product's comments with their pictures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MallApp.class, qualifiers = "h2000dp")
public class CommentActivitiesTest {
    /**
     * Gives each test its own directory for the picture file written in the gallery step. JUnit
     * deletes the directory once the test ends.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        StandIn.start();
        // Set before any activity is built, so every screen a test opens starts with this token in
        // place.
        Utils.setLoginToken("standin-token-9001");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * performClick runs the view's click listener at once. StandIn.settle() then runs before the
     * caller's next assertion, so the assertion sees what the click caused.
     */
    private static void click(View view) {
        view.performClick();
        StandIn.settle();
    }

    /**
     * Robolectric removes each Intent from its queue as it returns it. A second call therefore
     * gives the next activity started, or null if no other one was started.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Pass the Intent that the previous screen started, so the extras set by that screen reach
     * this activity exactly as sent.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        StandIn.settle();
        return activity;
    }

    /**
     * Positions 0, 1 and 2 are the comment center's pages. The tests read a page's rows through
     * the view held by the fragment that getItem returns.
     */
    private static View tab(CommentCenterActivity center, int position) {
        ViewPager pager = center.findViewById(R.id.view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** The list row (the recycler view's child) that holds this shown text. */
    private static View row(View root, String text) {
        View row = Views.first(root, text);
        // Climbs from the matched text up to the view whose parent is the RecyclerView, which is
        // the row itself. The text must sit inside some RecyclerView, or the climb runs past the
        // root of the view tree.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void writesACommentOnAnOrdersSecondProductWithStarsAndAPicture() throws Exception {
        // A plain Intent with no extras. Tab 0 of this center lists the products still waiting for
        // a comment.
        CommentCenterActivity center = open(CommentCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentCenterActivity.class));
        View toReview = tab(center, 0);
        // The result is unused. The line only checks that the cup's row is shown on tab 0 before
        // the glass is commented.
        Views.first(toReview, "保温杯 500ml");
        View glass = row(toReview, "玻璃水杯");
        assertEquals("评价", ((TextView) glass.findViewById(R.id.tv_comment)).getText().toString());
        click(glass.findViewById(R.id.tv_comment));
        CommentActivity comment = open(CommentActivity.class, nextStarted());
        RatingBar stars = comment.findViewById(R.id.rb_score);
        assertEquals(5, stars.getNumStars());
        // The bar's right edge must be within the content width, so none of the five stars are cut
        // off.
        assertTrue("all five stars fit", stars.getRight() <= comment.findViewById(android.R.id.content).getWidth());

        ((RatingBar) comment.findViewById(R.id.rb_score)).setRating(4);
        assertEquals("好", ((TextView) comment.findViewById(R.id.tv_score_desc)).getText().toString());
        ((EditText) comment.findViewById(R.id.et_content)).setText("水杯很好用");
        // Storage and camera permissions are granted before the add tap. That way the dialog's
        // picture choice can go on to start the gallery Intent that is checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(comment.findViewById(R.id.rl_add));
        // Taps the pictures entry in the newest dialog. This starts an activity for result, whose
        // action must be ACTION_PICK.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pictures_tv));
        ShadowActivity shadow = shadowOf(comment);
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Writes a real 60×40 PNG, so the returned Uri points to a file that can be decoded into
        // the preview.
        File picture = folder.newFile("cup.png");
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", picture);
        // Hands RESULT_OK back to the comment form with the file Uri as the data, the same way a
        // finished pick would return.
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        StandIn.settle();
        assertEquals(View.VISIBLE, comment.findViewById(R.id.rv_img).getVisibility());
        ImageView shown = comment.findViewById(R.id.iv_picture);
        // The cell layout is checked only once the ImageView has a drawable.
        StandIn.waitFor(() -> shown.getDrawable() != null);
        View cell = (View) shown.getParent();
        // The picture's width must equal the cell's width minus its side padding. For example, a
        // 300-wide cell with 10 padding on each side needs a 280-wide picture, and the next
        // assertion then needs it to be 280 high.
        assertEquals("the picture fills its cell's width", cell.getWidth() - cell.getPaddingLeft() - cell.getPaddingRight(), shown.getWidth());
        assertEquals("and is square", shown.getWidth(), shown.getHeight());
        // The close icon's bottom being below the picture's top means the icon overlaps the
        // picture's upper edge.
        assertTrue("its close icon sits over its corner", comment.findViewById(R.id.iv_close).getBottom() > shown.getTop());

        // Posting must start CommentSuccessActivity and finish the form. Both are checked before
        // the success screen is opened.
        click(comment.findViewById(R.id.tv_post));
        Intent success = nextStarted();
        assertEquals(CommentSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertTrue(comment.isFinishing());

        CommentSuccessActivity done = open(CommentSuccessActivity.class, success);
        assertEquals("评价成功", ((TextView) done.findViewById(R.id.tv_message)).getText().toString());
        // rl_empty stays hidden because the order still has 保温杯 500ml to comment, and rv_data
        // lists it.
        assertEquals("the order's cup is left to comment", View.GONE, done.findViewById(R.id.rl_empty).getVisibility());
        Views.first(done.findViewById(R.id.rv_data), "保温杯 500ml");
        // tv_check reopens the comment center through an Intent. Tab 2 there lists commented
        // products.
        click(done.findViewById(R.id.tv_check));
        CommentCenterActivity commented = open(CommentCenterActivity.class, nextStarted());
        View listed = row(tab(commented, 2), "玻璃水杯");
        Views.first(listed, "水杯很好用");
        assertEquals("the picture is listed with it", View.VISIBLE, listed.findViewById(R.id.rv_comment).getVisibility());
        // Only the glass was commented, so tab 2 has no row for the cup, while tab 0 still lists
        // the cup.
        assertTrue(Views.withText(tab(commented, 2), "保温杯 500ml").isEmpty());
        Views.first(tab(commented, 0), "保温杯 500ml");
    }

    @Test
    public void listsAProductsCommentsAndShowsAPictureBig() {
        // The count extras set the filter labels: image_nums 1 is shown as 图片1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsCommentListActivity.class);
        intent.putExtra("productId", "101");
        intent.putExtra("image_nums", 1);
        intent.putExtra("good_nums", 2);
        GoodsCommentListActivity list = open(GoodsCommentListActivity.class, intent);
        assertEquals("图片1", ((TextView) list.findViewById(R.id.tv_type_image)).getText().toString());
        View rows = list.findViewById(R.id.rv_data);
        Views.first(rows, "保温效果很好");
        Views.first(rows, "颜色好看");
        // The merchant reply is matched with two spaces after 商家回复, exactly as shown.
        Views.first(rows, "商家回复  谢谢支持");

        // findViewById returns the first match, so this taps the first comment's first picture.
        // The big view then shows that comment's text, 保温效果很好.
        click(rows.findViewById(R.id.rv_comment).findViewById(R.id.iv_img));
        CommentImageBigActivity big = open(CommentImageBigActivity.class, nextStarted());
        assertEquals("保温效果很好", ((TextView) big.findViewById(R.id.tv_comment)).getText().toString());
        assertTrue("the picture fills the screen's width", big.findViewById(R.id.image).getWidth() == big.findViewById(android.R.id.content).getWidth());
    }

    @Test
    public void aFilterPickedWhileAnotherStillLoadsShowsItsOwnComments() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsCommentListActivity.class);
        intent.putExtra("productId", "101");
        GoodsCommentListActivity list = open(GoodsCommentListActivity.class, intent);
        // A plain performClick skips settle, so the picture filter's load is still pending when
        // the good filter is picked. 颜色好看 has no picture, so seeing it proves that the good
        // filter's result is the one shown.
        list.findViewById(R.id.tv_type_image).performClick();
        click(list.findViewById(R.id.tv_type_good));
        View rows = list.findViewById(R.id.rv_data);
        Views.first(rows, "保温效果很好");
        Views.first(rows, "颜色好看");
    }

    @Test
    public void anOrdersGoodsOpenTheirComment() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentOrderListActivity.class);
        // Order SN5003's goods are listed. Tapping 评价 must pass the order number and productId 101
        // on to CommentActivity.
        intent.putExtra("ordersn", "SN5003");
        CommentOrderListActivity goods = open(CommentOrderListActivity.class, intent);
        View root = goods.findViewById(android.R.id.content);
        Views.first(root, "保温杯 500ml");
        assertEquals("评价", ((TextView) root.findViewById(R.id.tv_comment)).getText().toString());

        click(root.findViewById(R.id.tv_comment));
        Intent comment = nextStarted();
        assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("SN5003", comment.getStringExtra("ordersn"));
        assertEquals("101", comment.getStringExtra("productId"));

        CommentActivity form = open(CommentActivity.class, comment);
        // Posting with neither text nor a picture shows a toast and keeps the form open.
        click(form.findViewById(R.id.tv_post));
        assertEquals("a comment needs text or a picture", "您还未填写评价", Views.toastText());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aCommentedProductTakesOneFollowUpCommentUnderItsOwnComment() {
        // The same Intent is reused for several forms. open builds a new activity from it each
        // time.
        Intent cup = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("ordersn", "SN5003").putExtra("productId", "101");
        CommentActivity first = open(CommentActivity.class, cup);
        ((RatingBar) first.findViewById(R.id.rb_score)).setRating(3);
        ((EditText) first.findViewById(R.id.et_content)).setText("保温很好");
        click(first.findViewById(R.id.tv_post));
        assertTrue(first.isFinishing());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentOrderListActivity.class).putExtra("ordersn", "SN5003");
        View goods = open(CommentOrderListActivity.class, intent).findViewById(R.id.rv_data);
        // Once the cup has a comment, its row shows tv_append instead of tv_comment. The
        // uncommented glass still shows tv_comment.
        assertEquals(View.VISIBLE, row(goods, "保温杯 500ml").findViewById(R.id.tv_append).getVisibility());
        assertEquals(View.GONE, row(goods, "保温杯 500ml").findViewById(R.id.tv_comment).getVisibility());
        assertEquals(View.VISIBLE, row(goods, "玻璃水杯").findViewById(R.id.tv_comment).getVisibility());

        // A second plain comment on the same product of the same order is refused with 该商品已评价, and
        // the form stays open.
        CommentActivity second = open(CommentActivity.class, cup);
        ((EditText) second.findViewById(R.id.et_content)).setText("再评一次");
        click(second.findViewById(R.id.tv_post));
        assertEquals("该商品已评价", Views.toastText());
        assertFalse(second.isFinishing());

        CommentCenterActivity center = open(CommentCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentCenterActivity.class));
        // Tab 1 lists products that can take a follow-up. The glass has no comment in this test,
        // so it is absent there.
        assertTrue(Views.withText(tab(center, 1), "玻璃水杯").isEmpty());
        click(row(tab(center, 1), "保温杯 500ml").findViewById(R.id.tv_comment));
        CommentActivity append = open(CommentActivity.class, nextStarted());
        assertEquals("发表追评", ((TextView) append.findViewById(R.id.tv_title)).getText().toString());
        // The follow-up form shows the stars of the first comment, which was given 3.
        assertEquals("this order's comment's stars", "3", ((TextView) append.findViewById(R.id.tv_score_append)).getText().toString());
        click(append.findViewById(R.id.tv_post));
        assertEquals("您还未填写评价", Views.toastText());
        ((EditText) append.findViewById(R.id.et_content)).setText("用了一个月还是很保温");
        // Advances the main looper's clock by one second between the empty post and the real one,
        // so the two taps on tv_post are a second apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(append.findViewById(R.id.tv_post));
        assertTrue(append.isFinishing());

        goods = open(CommentOrderListActivity.class, intent).findViewById(R.id.rv_data);
        // After the follow-up, the cup's row shows tv_done. The next lines check that it also
        // leaves tab 1 and appears on tab 2 with the follow-up text.
        assertEquals(View.VISIBLE, row(goods, "保温杯 500ml").findViewById(R.id.tv_done).getVisibility());
        CommentCenterActivity after = open(CommentCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommentCenterActivity.class));
        assertTrue(Views.withText(tab(after, 1), "保温杯 500ml").isEmpty());
        // On the commented tab, the follow-up shows as 追评 followed by a space and its text.
        Views.first(row(tab(after, 2), "保温杯 500ml"), "追评 用了一个月还是很保温");

        ProductDetailActivity page = open(ProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("productId", "101"));
        // tv_favourable_comment opens GoodsCommentListActivity with the product's comment counts
        // as extras.
        click(page.findViewById(R.id.tv_favourable_comment));
        GoodsCommentListActivity comments = open(GoodsCommentListActivity.class, nextStarted());
        // The follow-up filter keeps only comments that have a follow-up. The cup's new comment is
        // shown with its follow-up, and 保温效果很好 is filtered out.
        click(comments.findViewById(R.id.tv_type_append));
        View rows = comments.findViewById(R.id.rv_data);
        Views.first(row(rows, "保温很好"), "追评 用了一个月还是很保温");
        assertTrue(Views.withText(rows, "保温效果很好").isEmpty());

        // With pageType 1, the post is checked as a follow-up. The cup already has one, so the
        // post is refused with 该商品已追评.
        CommentActivity again = open(CommentActivity.class, new Intent(cup).putExtra("pageType", 1));
        ((EditText) again.findViewById(R.id.et_content)).setText("再追一次");
        click(again.findViewById(R.id.tv_post));
        assertEquals("该商品已追评", Views.toastText());
        assertFalse(again.isFinishing());
    }

    @Test
    public void aProductsCommentCountsAndPictureFilterMatchItsComments() {
        Intent product = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("productId", "101");
        ProductDetailActivity page = open(ProductDetailActivity.class, product);
        click(page.findViewById(R.id.tv_favourable_comment));
        Intent intent = nextStarted();
        // -1 is the default for a missing extra, so each check tells an absent count apart from a
        // real 0.
        assertEquals(1, intent.getIntExtra("image_nums", -1));
        assertEquals(2, intent.getIntExtra("good_nums", -1));
        assertEquals(0, intent.getIntExtra("poor_nums", -1));

        GoodsCommentListActivity list = open(GoodsCommentListActivity.class, intent);
        // The picture filter leaves 保温效果很好, which has one picture, and drops 颜色好看.
        click(list.findViewById(R.id.tv_type_image));
        View rows = list.findViewById(R.id.rv_data);
        Views.first(rows, "保温效果很好");
        assertTrue("a comment without pictures is filtered out", Views.withText(rows, "颜色好看").isEmpty());
    }
}
