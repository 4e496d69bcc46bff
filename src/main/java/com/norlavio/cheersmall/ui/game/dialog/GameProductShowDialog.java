/*
 * Shows a vertical list of products in a dialog that slides in at the bottom of the screen. Each
 * constructor sets the cancel rules, inflates the layout and connects the RecyclerView to an
 * adapter built on this class's own products list. setProducts later changes that same list in
 * place and notifies the adapter, so new data appears without rebuilding anything.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.game.adapter.ProductListAdapter;
import com.norlavio.cheersmall.ui.live.bean.LiveInfoBean;

import java.util.ArrayList;
import java.util.List;

public class GameProductShowDialog extends Dialog{
    private Context context;
    private RecyclerView productListRv;
    private ProductListAdapter productListAdapter;
    /**
     * The adapter holds this exact list instance, so updates must mutate it; assigning a new list
     * would leave the adapter showing the old one.
     */
    private List<LiveInfoBean.Data.ProductBean> products = new ArrayList<>();

    public GameProductShowDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        this.context = context;
        init();
        initView();
    }

    public GameProductShowDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
        initView();
    }

    protected GameProductShowDialog(@NonNull Context context, boolean cancelable,
            @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
        initView();
    }

    private void init() {
        setCancelable(false);
        setCanceledOnTouchOutside(true);
    }

    private void initView() {
        setContentView(R.layout.dialog_game_product_list_layout);
        productListRv = findViewById(R.id.dialog_product_list_rv);
        productListAdapter = new ProductListAdapter(context,products);
        // Vertical, non-reversed layout: items run top to bottom in list order.
        productListRv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        productListRv.setAdapter(productListAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Placement and animation are applied in onStart, once a window exists; the null check
        // skips them if there is none.
        Window w = getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setWindowAnimations(R.style.GameCouponAnim);
        }
    }

    /**
     * 设置商品列表数据
     * @param products 商品列表
     */
    public void setProducts(List<LiveInfoBean.Data.ProductBean> products){
        // Null or empty input is ignored and the current items stay on screen. For example,
        // setProducts(emptyList) after three products still shows those three.
        if (this.products != null && products != null && products.size() > 0){
            // Clearing first and then adding replaces the contents rather than appending, so
            // calling this twice with the same two items shows two rows, not four.
            this.products.clear();
            this.products.addAll(products);
            productListAdapter.notifyDataSetChanged();
        }
    }

}
