/*
 * Connects a product-info fragment to the views in its inflated layout and routes clicks on ten of
 * those views to the fragment's single onClick method. The constructor looks up each view by
 * resource id in the given source view, casts it where a type is needed, and assigns it straight
 * into the fragment's fields. For views that take clicks, it also keeps its own reference so it
 * can detach the listener later. unbind() reverses all of this: it clears every field it filled on
 * the fragment, removes the click listeners, and refuses to run a second time. The fragment must
 * therefore call the constructor before touching any bound field, and call unbind at most once
 * afterwards.
 */
package com.norlavio.cheersmall.ui.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.FlowLayout;

/**
 * Implements Butter Knife's Unbinder, so the fragment can hold this object and release its view
 * references through unbind() when its view hierarchy goes away.
 */
public class ProductInfoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind() call; unbind uses null here as its
     * "already cleared" marker, so this field doubles as the binding's state flag.
     */
    private ProductInfoFragment target;

    /**
     * These ten fields hold the views that carry a click listener, kept so unbind can remove each
     * listener without a second lookup; four of them are stored nowhere else, because the fragment
     * has no field for those views.
     */
    private View skuLayoutView;
    private View storeLayoutView;
    private View vipOpenView;
    private View couponLayoutView;
    private View activitySumView;
    private View couponGetView;
    private View simlaterLayoutView;
    private View guessLoveLayoutView;
    private View couponInfoLayoutView;
    private View lookUpCommentView;

    @UiThread
    public ProductInfoFragment_ViewBinding(final ProductInfoFragment target, View source) {
        this.target = target;

        // Scratch variable reused for each view that needs both a field and a listener, or a
        // listener only; it is overwritten at each such lookup.
        View view;
        // findRequiredViewAsType does the lookup and the cast in one call; the quoted text is used
        // only in the error message and has no effect on which view is found.
        target.mProdInfoPriceTv = Utils.findRequiredViewAsType(source, R.id.prod_info_price_tv, "field 'mProdInfoPriceTv'", TextView.class);
        target.mProdInfoNameTv = Utils.findRequiredViewAsType(source, R.id.prod_info_name_tv, "field 'mProdInfoNameTv'", TextView.class);
        target.mProdInfoSubNameTv = Utils.findRequiredViewAsType(source, R.id.prod_info_sub_name_tv, "field 'mProdInfoSubNameTv'", TextView.class);
        target.mProdInfoDeliveryTv = Utils.findRequiredViewAsType(source, R.id.prod_info_delivery_tv, "field 'mProdInfoDeliveryTv'", TextView.class);
        target.mProdInfoSkuStateTv = Utils.findRequiredViewAsType(source, R.id.prod_info_sku_state_tv, "field 'mProdInfoSkuStateTv'", TextView.class);
        target.mProdInfoSkuTv1 = Utils.findRequiredViewAsType(source, R.id.prod_info_sku_tv1, "field 'mProdInfoSkuTv1'", TextView.class);
        target.mProdInfoSkuTv2 = Utils.findRequiredViewAsType(source, R.id.prod_info_sku_tv2, "field 'mProdInfoSkuTv2'", TextView.class);
        target.mProdInfoSkuTv3 = Utils.findRequiredViewAsType(source, R.id.prod_info_sku_tv3, "field 'mProdInfoSkuTv3'", TextView.class);
        // For a view bound to both a field and a click method, it is looked up once and then cast
        // separately, so the stored field, the kept reference and the listener all refer to the
        // same instance.
        view = Utils.findRequiredView(source, R.id.prod_info_sku_layout, "field 'mProdInfoSkuLayout' and method 'onClick'");
        // castView throws if the view found under this id is not a RelativeLayout, so the layout's
        // element type and the fragment's field type must stay in step.
        target.mProdInfoSkuLayout = Utils.castView(view, R.id.prod_info_sku_layout, "field 'mProdInfoSkuLayout'", RelativeLayout.class);
        skuLayoutView = view;
        // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the main
        // thread has run the re-enable it posts after the previous click; the flag it uses is
        // static, so this holds across every debounced view, not just this one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor forwards to the same target.onClick, so the
                // fragment has to tell the sources apart itself, for example by the view's id.
                target.onClick(p0);
            }
        });
        target.mProdInfoStoreNameTv = Utils.findRequiredViewAsType(source, R.id.prod_info_store_name_tv, "field 'mProdInfoStoreNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.prod_info_store_layout, "field 'mProdInfoStoreLayout' and method 'onClick'");
        target.mProdInfoStoreLayout = Utils.castView(view, R.id.prod_info_store_layout, "field 'mProdInfoStoreLayout'", RelativeLayout.class);
        storeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.prodStoreLogoImg = Utils.findRequiredViewAsType(source, R.id.prod_store_logo_img, "field 'prodStoreLogoImg'", ImageView.class);
        target.prodInfoPriceUnitTv = Utils.findRequiredViewAsType(source, R.id.prod_info_price_unit_tv, "field 'prodInfoPriceUnitTv'", TextView.class);
        // The plain findRequiredView form is used where the fragment field is declared as View, so
        // no cast is done and any view class with this id is accepted.
        target.prodPromiseLine = Utils.findRequiredView(source, R.id.prod_promise_line, "field 'prodPromiseLine'");
        target.slmlaterTabFlag = Utils.findRequiredView(source, R.id.slmlater_tab_flag, "field 'slmlaterTabFlag'");
        target.guessLoveFlag = Utils.findRequiredView(source, R.id.guess_love_flag, "field 'guessLoveFlag'");
        // The lookup here returns a GridView, so the fragment's rmdProdRv field must be typed to
        // accept a GridView.
        target.rmdProdRv = Utils.findRequiredViewAsType(source, R.id.rmd_prod_rv, "field 'rmdProdRv'", GridView.class);
        target.rmdProdSumLayout = Utils.findRequiredViewAsType(source, R.id.rmd_prod_sum_layout, "field 'rmdProdSumLayout'", LinearLayout.class);
        target.guessLoveTabTv = Utils.findRequiredViewAsType(source, R.id.guess_love_tv, "field 'guessLoveTabTv'", TextView.class);
        // Binding follows the resource id alone, so the field name and the id spelling do not have
        // to match; renaming the id in the layout requires changing it here.
        target.simllaterTabTv = Utils.findRequiredViewAsType(source, R.id.silmlater_tab_tv, "field 'simllaterTabTv'", TextView.class);
        target.banner_cur_tv = Utils.findRequiredViewAsType(source, R.id.banner_cur_tv, "field 'banner_cur_tv'", TextView.class);
        target.banner_sum_tv = Utils.findRequiredViewAsType(source, R.id.banner_sum_tv, "field 'banner_sum_tv'", TextView.class);
        target.return_text = Utils.findRequiredViewAsType(source, R.id.return_text, "field 'return_text'", TextView.class);
        target.vip_text = Utils.findRequiredViewAsType(source, R.id.vip_text, "field 'vip_text'", TextView.class);
        // This id is both stored in the vip_open_tv field and given a listener, which makes it one
        // of the views unbind must detach later.
        view = Utils.findRequiredView(source, R.id.vip_open_tv, "field 'vip_open_tv' and method 'onClick'");
        target.vip_open_tv = Utils.castView(view, R.id.vip_open_tv, "field 'vip_open_tv'", TextView.class);
        vipOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.prod_coupon_layout, "field 'prod_coupon_layout' and method 'onClick'");
        target.prod_coupon_layout = Utils.castView(view, R.id.prod_coupon_layout, "field 'prod_coupon_layout'", RelativeLayout.class);
        couponLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.coupon_value_tv = Utils.findRequiredViewAsType(source, R.id.coupon_value_tv, "field 'coupon_value_tv'", TextView.class);
        // The field coupon_value_tv1 is filled from the id coupon_tag_tv1; the description string
        // repeats the field name, so an error message would name the field and not the id.
        target.coupon_value_tv1 = Utils.findRequiredViewAsType(source, R.id.coupon_tag_tv1, "field 'coupon_value_tv1'", TextView.class);
        target.coupon_rule_tv = Utils.findRequiredViewAsType(source, R.id.coupon_rule_tv, "field 'coupon_rule_tv'", TextView.class);
        target.coupon_date_tv = Utils.findRequiredViewAsType(source, R.id.coupon_date_tv, "field 'coupon_date_tv'", TextView.class);
        target.point_to_money_value = Utils.findRequiredViewAsType(source, R.id.point_to_money_value, "field 'point_to_money_value'", TextView.class);
        target.address_info_tv = Utils.findRequiredViewAsType(source, R.id.address_info_tv, "field 'address_info_tv'", TextView.class);
        target.returnSumLayout = Utils.findRequiredViewAsType(source, R.id.return_sum_layout, "field 'returnSumLayout'", LinearLayout.class);
        target.vipSumLayout = Utils.findRequiredViewAsType(source, R.id.vip_sum_layout, "field 'vipSumLayout'", RelativeLayout.class);
        target.point_sum_layout = Utils.findRequiredViewAsType(source, R.id.point_sum_layout, "field 'point_sum_layout'", LinearLayout.class);
        target.point_activity_sum_layout = Utils.findRequiredViewAsType(source, R.id.point_activity_sum_layout, "field 'point_activity_sum_layout'", LinearLayout.class);
        // Another untyped lookup: the fragment's point_line_view field only needs the View type.
        target.point_line_view = Utils.findRequiredView(source, R.id.point_line_view, "field 'point_line_view'");
        view = Utils.findRequiredView(source, R.id.activity_sum_layout, "field 'activity_sum_layout' and method 'onClick'");
        target.activity_sum_layout = Utils.castView(view, R.id.activity_sum_layout, "field 'activity_sum_layout'", LinearLayout.class);
        activitySumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // FlowLayout is the app's own view class from com.norlavio.cheersmall.view; the cast fails
        // if the layout declares a different class under this id.
        target.activity_item_layout = Utils.findRequiredViewAsType(source, R.id.activity_item_layout, "field 'activity_item_layout'", FlowLayout.class);
        target.delivery_fee_layout = Utils.findRequiredViewAsType(source, R.id.delivery_fee_layout, "field 'delivery_fee_layout'", LinearLayout.class);
        target.sec_kill_sum_layout = Utils.findRequiredViewAsType(source, R.id.sec_kill_sum_layout, "field 'sec_kill_sum_layout'", LinearLayout.class);
        target.sec_kill_price_tv = Utils.findRequiredViewAsType(source, R.id.sec_kill_price_tv, "field 'sec_kill_price_tv'", TextView.class);
        target.sec_kill_origin_price_tv = Utils.findRequiredViewAsType(source, R.id.sec_kill_origin_price_tv, "field 'sec_kill_origin_price_tv'", TextView.class);
        target.sec_kill_hint_tv = Utils.findRequiredViewAsType(source, R.id.sec_kill_hint_tv, "field 'sec_kill_hint_tv'", TextView.class);
        target.sec_kill_hour_tv = Utils.findRequiredViewAsType(source, R.id.sec_kill_hour_tv, "field 'sec_kill_hour_tv'", TextView.class);
        target.sec_kill_min_tv = Utils.findRequiredViewAsType(source, R.id.sec_kill_min_tv, "field 'sec_kill_min_tv'", TextView.class);
        target.sec_kill_sec_tv = Utils.findRequiredViewAsType(source, R.id.sec_kill_sec_tv, "field 'sec_kill_sec_tv'", TextView.class);
        target.prod_promise_layout = Utils.findRequiredViewAsType(source, R.id.prod_promise_layout, "field 'prod_promise_layout'", RelativeLayout.class);
        target.prod_promise_sum_layout = Utils.findRequiredViewAsType(source, R.id.prod_promise_sum_layout, "field 'prod_promise_sum_layout'", RelativeLayout.class);
        target.prod_promise_text_layout = Utils.findRequiredViewAsType(source, R.id.prod_promise_text_layout, "field 'prod_promise_text_layout'", LinearLayout.class);
        target.animText1 = Utils.findRequiredViewAsType(source, R.id.anim_text1, "field 'animText1'", TextView.class);
        target.animText2 = Utils.findRequiredViewAsType(source, R.id.anim_text2, "field 'animText2'", TextView.class);
        target.discountRightLayout = Utils.findRequiredViewAsType(source, R.id.discount_right_layout, "field 'discountRightLayout'", FrameLayout.class);
        target.discount_item_name = Utils.findRequiredViewAsType(source, R.id.discount_item_name, "field 'discount_item_name'", TextView.class);
        target.prod_comment_num_tv = Utils.findRequiredViewAsType(source, R.id.prod_comment_num_tv, "field 'prod_comment_num_tv'", TextView.class);
        target.pro_comment_layout = Utils.findRequiredViewAsType(source, R.id.pro_comment_layout, "field 'pro_comment_layout'", RelativeLayout.class);
        target.live_sum_layout = Utils.findRequiredViewAsType(source, R.id.live_sum_layout, "field 'live_sum_layout'", LinearLayout.class);
        target.live_price_tv = Utils.findRequiredViewAsType(source, R.id.live_price_tv, "field 'live_price_tv'", TextView.class);
        target.live_origin_price_tv = Utils.findRequiredViewAsType(source, R.id.live_origin_price_tv, "field 'live_origin_price_tv'", TextView.class);
        target.rl_comment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
        target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);
        target.tv_favourable_comment = Utils.findRequiredViewAsType(source, R.id.tv_favourable_comment, "field 'tv_favourable_comment'", TextView.class);
        // The view with this id must be a support-library RecyclerView (android.support.v7), not a
        // view from another package of the same simple name.
        target.rv_comment_data = Utils.findRequiredViewAsType(source, R.id.rv_comment_data, "field 'rv_comment_data'", RecyclerView.class);
        target.vip_price = Utils.findRequiredViewAsType(source, R.id.vip_price, "field 'vip_price'", RelativeLayout.class);
        target.tv_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tv_vip_price'", TextView.class);
        target.low_price_goods_layout = Utils.findRequiredViewAsType(source, R.id.low_price_goods_layout, "field 'low_price_goods_layout'", RelativeLayout.class);
        target.tv_lp_activity_price = Utils.findRequiredViewAsType(source, R.id.tv_lp_activity_price, "field 'tv_lp_activity_price'", TextView.class);
        target.tv_lp_product_price = Utils.findRequiredViewAsType(source, R.id.tv_lp_product_price, "field 'tv_lp_product_price'", TextView.class);
        target.tv_lp_text = Utils.findRequiredViewAsType(source, R.id.tv_lp_text, "field 'tv_lp_text'", TextView.class);
        target.tv_lp_end_time = Utils.findRequiredViewAsType(source, R.id.tv_lp_end_time, "field 'tv_lp_end_time'", TextView.class);
        target.rl_open_members = Utils.findRequiredViewAsType(source, R.id.rl_open_members, "field 'rl_open_members'", RelativeLayout.class);
        target.tv_open_members = Utils.findRequiredViewAsType(source, R.id.tv_open_members, "field 'tv_open_members'", TextView.class);
        target.ll_pre_sale_tip = Utils.findRequiredViewAsType(source, R.id.ll_pre_sale_tip, "field 'll_pre_sale_tip'", LinearLayout.class);
        target.tv_pre_sale_tip = Utils.findRequiredViewAsType(source, R.id.tv_pre_sale_tip, "field 'tv_pre_sale_tip'", TextView.class);
        target.iv_pre_sale = Utils.findRequiredViewAsType(source, R.id.iv_pre_sale, "field 'iv_pre_sale'", ImageView.class);
        target.rl_pre_price = Utils.findRequiredViewAsType(source, R.id.rl_pre_price, "field 'rl_pre_price'", RelativeLayout.class);
        target.tv_deposit_time = Utils.findRequiredViewAsType(source, R.id.tv_deposit_time, "field 'tv_deposit_time'", TextView.class);
        target.tv_deposit_price = Utils.findRequiredViewAsType(source, R.id.tv_deposit_price, "field 'tv_deposit_price'", TextView.class);
        target.tv_tail_time = Utils.findRequiredViewAsType(source, R.id.tv_tail_time, "field 'tv_tail_time'", TextView.class);
        target.tv_tail_price = Utils.findRequiredViewAsType(source, R.id.tv_tail_price, "field 'tv_tail_price'", TextView.class);
        target.tv_explain_text = Utils.findRequiredViewAsType(source, R.id.tv_explain_text, "field 'tv_explain_text'", TextView.class);
        target.banner_one_img = Utils.findRequiredViewAsType(source, R.id.banner_one_img, "field 'banner_one_img'", ImageView.class);
        // The last view in this constructor that is bound to both a field and onClick; the next
        // four are bound to onClick only.
        view = Utils.findRequiredView(source, R.id.coupon_get_tv, "field 'coupon_get_tv' and method 'onClick'");
        target.coupon_get_tv = Utils.castView(view, R.id.coupon_get_tv, "field 'coupon_get_tv'", TextView.class);
        couponGetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The fragment field named tag receives the view with id coupon_tag_tv, a separate view
        // from the coupon_tag_tv1 bound earlier.
        target.tag = Utils.findRequiredViewAsType(source, R.id.coupon_tag_tv, "field 'tag'", TextView.class);
        target.prod_price_sum_layout = Utils.findRequiredViewAsType(source, R.id.prod_price_sum_layout, "field 'prod_price_sum_layout'", LinearLayout.class);
        target.sec_kill_time_layout = Utils.findRequiredViewAsType(source, R.id.sec_kill_time_layout, "field 'sec_kill_time_layout'", LinearLayout.class);
        // coupon_item_type_tv is cast to ImageView, so the layout element under this id must be an
        // ImageView even though the field name ends in tv.
        target.coupon_item_type_tv = Utils.findRequiredViewAsType(source, R.id.coupon_item_type_tv, "field 'coupon_item_type_tv'", ImageView.class);
        // The description mentions only the method, because the fragment has no field for this
        // view; the reference kept in simlaterLayoutView is the only one this class holds, and
        // unbind needs it.
        view = Utils.findRequiredView(source, R.id.simlater_layout, "method 'onClick'");
        simlaterLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.guess_love_layout, "method 'onClick'");
        guessLoveLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The click target here is coupon_info_sum_layout, which is separate from
        // prod_coupon_layout bound above; both end in the same onClick.
        view = Utils.findRequiredView(source, R.id.coupon_info_sum_layout, "method 'onClick'");
        couponInfoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The final listener-only binding; once it is done, all ten kept view fields are non-null,
        // which unbind relies on when it calls setOnClickListener without null checks.
        view = Utils.findRequiredView(source, R.id.look_up_comment_tv, "method 'onClick'");
        lookUpCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the rest of the method
        // can still reach the fragment after the binding marks itself unbound.
        ProductInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing first means a repeated call fails at the check above, even if this call later
        // throws partway through.
        this.target = null;


        // Every field the constructor filled on the fragment is set back to null, so the fragment
        // no longer holds views from the old hierarchy; any fragment code that reads these fields
        // after unbind sees null.
        target.mProdInfoPriceTv = null;
        target.mProdInfoNameTv = null;
        target.mProdInfoSubNameTv = null;
        target.mProdInfoDeliveryTv = null;
        target.mProdInfoSkuStateTv = null;
        target.mProdInfoSkuTv1 = null;
        target.mProdInfoSkuTv2 = null;
        target.mProdInfoSkuTv3 = null;
        target.mProdInfoSkuLayout = null;
        target.mProdInfoStoreNameTv = null;
        target.mProdInfoStoreLayout = null;
        target.prodStoreLogoImg = null;
        target.prodInfoPriceUnitTv = null;
        target.prodPromiseLine = null;
        target.slmlaterTabFlag = null;
        target.guessLoveFlag = null;
        target.rmdProdRv = null;
        target.rmdProdSumLayout = null;
        target.guessLoveTabTv = null;
        target.simllaterTabTv = null;
        target.banner_cur_tv = null;
        target.banner_sum_tv = null;
        target.return_text = null;
        target.vip_text = null;
        target.vip_open_tv = null;
        target.prod_coupon_layout = null;
        target.coupon_value_tv = null;
        target.coupon_value_tv1 = null;
        target.coupon_rule_tv = null;
        target.coupon_date_tv = null;
        target.point_to_money_value = null;
        target.address_info_tv = null;
        target.returnSumLayout = null;
        target.vipSumLayout = null;
        target.point_sum_layout = null;
        target.point_activity_sum_layout = null;
        target.point_line_view = null;
        target.activity_sum_layout = null;
        target.activity_item_layout = null;
        target.delivery_fee_layout = null;
        target.sec_kill_sum_layout = null;
        target.sec_kill_price_tv = null;
        target.sec_kill_origin_price_tv = null;
        target.sec_kill_hint_tv = null;
        target.sec_kill_hour_tv = null;
        target.sec_kill_min_tv = null;
        target.sec_kill_sec_tv = null;
        target.prod_promise_layout = null;
        target.prod_promise_sum_layout = null;
        target.prod_promise_text_layout = null;
        target.animText1 = null;
        target.animText2 = null;
        target.discountRightLayout = null;
        target.discount_item_name = null;
        target.prod_comment_num_tv = null;
        target.pro_comment_layout = null;
        target.live_sum_layout = null;
        target.live_price_tv = null;
        target.live_origin_price_tv = null;
        target.rl_comment = null;
        target.tv_comment_title = null;
        target.tv_favourable_comment = null;
        target.rv_comment_data = null;
        target.vip_price = null;
        target.tv_vip_price = null;
        target.low_price_goods_layout = null;
        target.tv_lp_activity_price = null;
        target.tv_lp_product_price = null;
        target.tv_lp_text = null;
        target.tv_lp_end_time = null;
        target.rl_open_members = null;
        target.tv_open_members = null;
        target.ll_pre_sale_tip = null;
        target.tv_pre_sale_tip = null;
        target.iv_pre_sale = null;
        target.rl_pre_price = null;
        target.tv_deposit_time = null;
        target.tv_deposit_price = null;
        target.tv_tail_time = null;
        target.tv_tail_price = null;
        target.tv_explain_text = null;
        target.banner_one_img = null;
        target.coupon_get_tv = null;
        target.tag = null;
        target.prod_price_sum_layout = null;
        target.sec_kill_time_layout = null;
        target.coupon_item_type_tv = null;

        // Listeners are detached after the fragment's fields are cleared, so a view that outlives
        // the binding can no longer call target.onClick. The kept reference is then dropped so
        // this binding does not hold the view either.
        skuLayoutView.setOnClickListener(null);
        skuLayoutView = null;
        storeLayoutView.setOnClickListener(null);
        storeLayoutView = null;
        vipOpenView.setOnClickListener(null);
        vipOpenView = null;
        couponLayoutView.setOnClickListener(null);
        couponLayoutView = null;
        activitySumView.setOnClickListener(null);
        activitySumView = null;
        couponGetView.setOnClickListener(null);
        couponGetView = null;
        // This and the three listener-only views below exist only in this class, so detaching them
        // here is the only place their listeners are removed.
        simlaterLayoutView.setOnClickListener(null);
        simlaterLayoutView = null;
        guessLoveLayoutView.setOnClickListener(null);
        guessLoveLayoutView = null;
        couponInfoLayoutView.setOnClickListener(null);
        couponInfoLayoutView = null;
        // The final step; once it finishes, this binding holds neither the fragment nor any view,
        // and only the null target remains to reject another unbind.
        lookUpCommentView.setOnClickListener(null);
        lookUpCommentView = null;
    }
}
