/*
 * Binds the views of a SaleAfterActivity layout to the activity's fields and sends clicks on eight
 * views to the activity's single onClick(View) method. The constructor looks up each required id
 * under the source view and casts it to the field's type. For each clickable view it keeps the
 * view in a field of this class and installs a debouncing click listener. unbind may run only
 * once: it nulls the activity's bound fields, detaches every stored listener and drops the stored
 * views, so nothing here keeps the activity or its views reachable.
 */
package com.norlavio.cheersmall.ui.myorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class SaleAfterActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; a null value marks the bindings as cleared, which is how a second unbind
     * is detected.
     */
    private SaleAfterActivity target;

    /**
     * These view fields exist only so unbind can remove the click listeners; views bound purely as
     * activity fields are not kept here.
     */
    private View view2131299029;

    private View view2131299033;

    private View view2131298517;

    private View view2131299445;

    private View view2131296689;

    private View view2131299037;

    private View view2131298932;

    private View view2131299031;

    /**
     * Uses the window's decor view as the search root, so every bound id must already be in the
     * activity's content, for example after setContentView.
     */
    @UiThread
    public SaleAfterActivity_ViewBinding(SaleAfterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup fails with an exception that includes the quoted description if its id
     * is missing under source, so removing one of these ids from the layout breaks binding at
     * runtime.
     */
    @UiThread
    public SaleAfterActivity_ViewBinding(final SaleAfterActivity target, View source) {
        this.target = target;

        // Reused as a temporary for every view that needs both a field assignment and a click
        // listener.
        View view;
        target.mSaleAfterStyleTv = Utils.findRequiredViewAsType(source, R.id.sale_after_style_tv, "field 'mSaleAfterStyleTv'", TextView.class);
        target.mRefundCauseTv = Utils.findRequiredViewAsType(source, R.id.refund_cause_tv, "field 'mRefundCauseTv'", TextView.class);
        target.mRefundBakTv = Utils.findRequiredViewAsType(source, R.id.refund_bak_tv, "field 'mRefundBakTv'", EditText.class);
        target.mRefundValueTv = Utils.findRequiredViewAsType(source, R.id.refund_value_tv, "field 'mRefundValueTv'", TextView.class);
        // Fetched untyped first because this view serves two roles: it is cast into the activity
        // field and also stored here for unbind.
        view = Utils.findRequiredView(source, R.id.sale_after_add_iv, "field 'mSaleAfterAddIv' and method 'onClick'");
        target.mSaleAfterAddIv = Utils.castView(view, R.id.sale_after_add_iv, "field 'mSaleAfterAddIv'", ImageView.class);
        view2131299029 = view;
        // The debouncing listener suppresses repeated clicks in quick succession, so a rapid
        // double tap does not run onClick twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same onClick, so the activity must tell the views apart
                // by the id of v.
                target.onClick(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sale_after_style_layout, "field 'saleAfterStyleLayout' and method 'onClick'");
        target.saleAfterStyleLayout = Utils.castView(view, R.id.sale_after_style_layout, "field 'saleAfterStyleLayout'", LinearLayout.class);
        view2131299033 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound as a plain View with no cast, so any view type at that id is accepted.
        target.saleAfterBottomLine = Utils.findRequiredView(source, R.id.sale_after_bottom_line, "field 'saleAfterBottomLine'");
        target.saleAfterHintTv = Utils.findRequiredViewAsType(source, R.id.sale_after_hint_tv, "field 'saleAfterHintTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order_refund_btn_tv, "field 'orderRefundBtnTv' and method 'onClick'");
        target.orderRefundBtnTv = Utils.castView(view, R.id.order_refund_btn_tv, "field 'orderRefundBtnTv'", TextView.class);
        view2131298517 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.uploadImgRv = Utils.findRequiredViewAsType(source, R.id.upload_img_rv, "field 'uploadImgRv'", RecyclerView.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);
        // From here on, ids are bound only for clicks; the activity gets no field for them, and
        // only this class keeps a reference so unbind can reach them.
        view = Utils.findRequiredView(source, R.id.title_back_img, "method 'onClick'");
        view2131299445 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon_back_layout, "method 'onClick'");
        view2131296689 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sale_style_right_arrow_layout, "method 'onClick'");
        view2131299037 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.refund_right_arrow_layout, "method 'onClick'");
        view2131298932 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sale_after_cause_layout, "method 'onClick'");
        view2131299031 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this implementation.
     */
    @Override
    @CallSuper
    public void unbind() {
        SaleAfterActivity target = this.target;
        // A second call throws instead of returning quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other steps, so the binding counts as used as soon as unbind starts.
        this.target = null;

        target.mSaleAfterStyleTv = null;
        target.mRefundCauseTv = null;
        target.mRefundBakTv = null;
        target.mRefundValueTv = null;
        target.mSaleAfterAddIv = null;
        target.titleTv = null;
        target.saleAfterStyleLayout = null;
        target.saleAfterBottomLine = null;
        target.saleAfterHintTv = null;
        target.orderRefundBtnTv = null;
        target.uploadImgRv = null;
        target.tv_tips = null;
        target.ll_img = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // anonymous listeners that capture the activity.
        view2131299029.setOnClickListener(null);
        view2131299029 = null;
        view2131299033.setOnClickListener(null);
        view2131299033 = null;
        view2131298517.setOnClickListener(null);
        view2131298517 = null;
        view2131299445.setOnClickListener(null);
        view2131299445 = null;
        view2131296689.setOnClickListener(null);
        view2131296689 = null;
        view2131299037.setOnClickListener(null);
        view2131299037 = null;
        view2131298932.setOnClickListener(null);
        view2131298932 = null;
        view2131299031.setOnClickListener(null);
        view2131299031 = null;
    }
}
