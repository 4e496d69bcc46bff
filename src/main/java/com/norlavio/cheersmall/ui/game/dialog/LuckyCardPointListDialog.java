/*
 * Shows a list of point records in a dialog with an OK text that dismisses it. initView() inflates
 * the layout, binds the annotated views and sets up a RecyclerView whose adapter reads the
 * products list. setPointData() refills that same list in place, and show() then picks between the
 * list and the empty-state layout from its size. Data should be set before show(), because
 * visibility is only decided there.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.game.adapter.CardPointListAdapter;
import com.norlavio.cheersmall.ui.game.entity.IntegralRecordInfo;

import java.util.ArrayList;
import java.util.List;

public class LuckyCardPointListDialog extends Dialog {

    /**
     * Kept so initView() can build the adapter and layout manager.
     */
    private Context context;

    CardPointListAdapter cardPointListAdapter;

    @BindView(R.id.play_card_ok_text) TextView playCardOkText;

    private RecyclerView productListRv;

    /**
     * Handed to the adapter once in initView() and after that only changed in place by
     * setPointData().
     */
    private List<IntegralRecordInfo.DataBean.ContentBean> products = new ArrayList<>();

    /**
     * The same view as pointNoDataSumLayout, looked up again by the same id after binding.
     */
    private RelativeLayout noDataLayout;

    @BindView(R.id.point_no_data_sum_layout) RelativeLayout pointNoDataSumLayout;

    public LuckyCardPointListDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        this.context = context;

        init();
        initView();
    }

    public LuckyCardPointListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

        init();
        initView();
    }

    protected LuckyCardPointListDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;

        init();
        initView();
    }

    private void init() {
        setCancelable(false);
        // setCanceledOnTouchOutside(true) also makes a non-cancelable dialog cancelable again, so
        // after this both the back key and a touch outside close it.
        setCanceledOnTouchOutside(true);//设置可取消
    }

    private void initView() {
        setContentView(R.layout.dialog_luck_card_point_list_layout);

        // bind() must come after setContentView(), because the annotated fields and the OK click
        // are taken from the layout just inflated.
        ButterKnife.bind(this);

        productListRv = findViewById(R.id.dialog_point_list_rv);

        noDataLayout = findViewById(R.id.point_no_data_sum_layout);

        cardPointListAdapter = new CardPointListAdapter(context, products);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        productListRv.setLayoutManager(linearLayoutManager);
        productListRv.setAdapter(cardPointListAdapter);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick(R.id.play_card_ok_text)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Null or empty input leaves products untouched and only reveals the empty-state layout;
     * show() later derives visibility from products again, so a list filled by an earlier call
     * would be shown.
     */
    public void setPointData(List<IntegralRecordInfo.DataBean.ContentBean> contentBeans) {
        if (contentBeans != null && contentBeans.size() > 0) {
            if (products != null) {
                products.clear();
                products.addAll(contentBeans);
                if (cardPointListAdapter != null) {
                    cardPointListAdapter.notifyDataSetChanged();
                }
            }
        } else {
            pointNoDataSumLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        super.show();
        // Decided on every show: a non-empty list shows the RecyclerView and hides the empty
        // layout, otherwise the reverse.
        if (products != null && products.size() > 0) {
            productListRv.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            productListRv.setVisibility(View.GONE);
        }
    }
}
