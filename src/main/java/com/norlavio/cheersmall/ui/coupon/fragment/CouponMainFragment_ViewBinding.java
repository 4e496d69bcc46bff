/*
 * Connects CouponMainFragment to its layout. The constructor looks up each required view in source
 * and stores it in the fragment's fields, then gives eight tappable views debouncing listeners
 * that all forward to the fragment's onClick. Each tappable view is also kept in its own field so
 * that unbind can detach its listener later. unbind clears the fragment's view fields to null,
 * after which the fragment's null checks on footerBtnLayout and oneAdImg skip their work; a second
 * call throws IllegalStateException.
 */
package com.norlavio.cheersmall.ui.coupon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.couponnew.view.CouponBannerView;
import com.norlavio.cheersmall.view.aspect.AspectRatioRelativeLayout;

public class CouponMainFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value means the bindings are already
     * cleared.
     */
    private CouponMainFragment target;

    /**
     * Each of these fields holds one tappable view, kept only so unbind can detach its listener
     * and drop the reference.
     */
    private View view2131296689;
    private View view2131296739;
    private View view2131296742;
    private View view2131296729;
    private View view2131296737;
    private View view2131296740;
    private View view2131296727;
    private View view2131296690;

    @UiThread
    public CouponMainFragment_ViewBinding(final CouponMainFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field when the id is absent from source,
        // so a layout missing any of these views stops binding here.
        target.couponUnuseLine = Utils.findRequiredView(source, R.id.coupon_unuse_line, "field 'couponUnuseLine'");
        target.couponUsedLine = Utils.findRequiredView(source, R.id.coupon_used_line, "field 'couponUsedLine'");
        target.couponOverdueLine = Utils.findRequiredView(source, R.id.coupon_overdue_line, "field 'couponOverdueLine'");
        // The AsType variant also casts the view and fails if it is not of the given class.
        target.couponInfoContentVp = Utils.findRequiredViewAsType(source, R.id.coupon_info_content_vp, "field 'couponInfoContentVp'", ViewPager.class);
        target.footerBtnLayout = Utils.findRequiredViewAsType(source, R.id.footer_btn_layout, "field 'footerBtnLayout'", LinearLayout.class);
        target.id_mine_banner_asp_rl = Utils.findRequiredViewAsType(source, R.id.id_mine_banner_asp_rl, "field 'id_mine_banner_asp_rl'", AspectRatioRelativeLayout.class);
        target.home_mine_advert_banner = Utils.findRequiredViewAsType(source, R.id.home_mine_advert_banner, "field 'home_mine_advert_banner'", CouponBannerView.class);
        target.oneAdImg = Utils.findRequiredViewAsType(source, R.id.one_ad_img, "field 'oneAdImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.coupon_back_layout, "method 'onClick'");
        view2131296689 = view;
        // DebouncingOnClickListener ignores a tap that follows too closely after one it has just
        // accepted, so a rapid double tap, for example, does not open the coupon center twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Every tappable view goes to the same target.onClick, which branches on the view id.
        view = Utils.findRequiredView(source, R.id.coupon_unuse_tv, "method 'onClick'");
        view2131296739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon_used_tv, "method 'onClick'");
        view2131296742 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon_overdue_tv, "method 'onClick'");
        view2131296729 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon_unuse_layout, "method 'onClick'");
        view2131296737 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon_used_layout, "method 'onClick'");
        view2131296740 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon_overdue_layout, "method 'onClick'");
        view2131296727 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon_center_layout, "method 'onClick'");
        view2131296690 = view;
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
        CouponMainFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields releases the views from the fragment, which otherwise would keep
        // them after its view is gone.
        target.couponUnuseLine = null;
        target.couponUsedLine = null;
        target.couponOverdueLine = null;
        target.couponInfoContentVp = null;
        target.footerBtnLayout = null;
        target.id_mine_banner_asp_rl = null;
        target.home_mine_advert_banner = null;
        target.oneAdImg = null;

        // Removing each listener stops the view from keeping a reference to target through its
        // forwarding callback.
        view2131296689.setOnClickListener(null);
        view2131296689 = null;
        view2131296739.setOnClickListener(null);
        view2131296739 = null;
        view2131296742.setOnClickListener(null);
        view2131296742 = null;
        view2131296729.setOnClickListener(null);
        view2131296729 = null;
        view2131296737.setOnClickListener(null);
        view2131296737 = null;
        view2131296740.setOnClickListener(null);
        view2131296740 = null;
        view2131296727.setOnClickListener(null);
        view2131296727 = null;
        view2131296690.setOnClickListener(null);
        view2131296690 = null;
    }
}
