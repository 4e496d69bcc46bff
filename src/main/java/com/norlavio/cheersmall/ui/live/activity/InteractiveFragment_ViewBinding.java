/*
 * Generated ButterKnife binder for InteractiveFragment. It assigns the tab layout, pager, banner
 * and ad image fields from the given root view. It also wires both back views to onViewClicked. It
 * keeps references to the clicked views so that unbind can detach their listeners and null every
 * field.
 */
package com.norlavio.cheersmall.ui.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.product.ProdBannerNormal;
import com.norlavio.cheersmall.view.tablayout.SlidingTabLayout;

public class InteractiveFragment_ViewBinding implements Unbinder {
    private InteractiveFragment target;

    /**
     * Held only so unbind can remove the click listeners it set.
     */
    private View view2131299445;
    private View view2131296689;

    @UiThread
    public InteractiveFragment_ViewBinding(final InteractiveFragment target, View source) {
        this.target = target;

        View view;
        // ButterKnife throws here if the id is missing or the view has a different type, and the
        // quoted text names the field in that error.
        target.id_tb_layout = Utils.findRequiredViewAsType(source, R.id.id_tb_layout, "field 'id_tb_layout'", SlidingTabLayout.class);
        target.myOrderContentVp = Utils.findRequiredViewAsType(source, R.id.my_order_content_vp, "field 'myOrderContentVp'", ViewPager.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", ProdBannerNormal.class);
        target.oneAdImg = Utils.findRequiredViewAsType(source, R.id.one_ad_img, "field 'oneAdImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.title_back_img, "method 'onViewClicked'");
        view2131299445 = view;
        // The debouncing listener drops a click that comes in before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon_back_layout, "method 'onViewClicked'");
        view2131296689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InteractiveFragment target = this.target;
        // Unbinding twice throws, since target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.id_tb_layout = null;
        target.myOrderContentVp = null;
        target.bannerView = null;
        target.oneAdImg = null;

        // Detaching the listeners stops later clicks from reaching a fragment whose views have
        // been released.
        view2131299445.setOnClickListener(null);
        view2131299445 = null;
        view2131296689.setOnClickListener(null);
        view2131296689 = null;
    }
}
