/*
 * Shows a title and a wrapping row of tappable option chips, one per spec item, for choosing a
 * product variant. setData rebuilds the chips from a list, tagging each TextView with its item and
 * keeping them in texts. A tap on an in-stock chip becomes selectSpectsItem, restyles every chip
 * through changeLight and reports the item to the listener. updateNoStockItem marks chips whose
 * item id is in a given list as out of stock; it only acts on chips that already exist, so it has
 * to be called after setData.
 */
package com.norlavio.cheersmall.ui.productsearch.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.productsearch.entity.ProductSpectInfo;
import com.norlavio.net.util.LogUtil2;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

import java.util.ArrayList;
import java.util.List;

public class FloatLayout extends LinearLayout {

    /**
     * Tag used when logging ignored taps on out-of-stock chips.
     */
    private String TAG = FloatLayout.class.getSimpleName();
    private Context context;
    private TextView tv_title;
    private QMUIFloatLayout fl_info;
    private List<ProductSpectInfo.DataBean.Spects.SpectsItem> data;
    private ProductSpectInfo.DataBean.Spects.SpectsItem selectSpectsItem;
    /**
     * Chip TextViews in the same order as data, each tagged with its SpectsItem; setData clears
     * and refills it, and changeLight and updateNoStockItem walk it.
     */
    private List<TextView> texts = new ArrayList<>();
    /**
     * Item ids currently shown as out of stock; updateNoStockItem replaces the whole list, and the
     * tap handler and changeLight read it.
     */
    private List<String> noStockIdLists = new ArrayList<>();
    private OnSelectedItemListener listener;


    public FloatLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public FloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Restyles in three passes per chip, where a later style overwrites an earlier one: grey
     * first, then the no-stock style if the id is in noStockIdLists, then the red selected style
     * if it matches selectSpectsItem; a chip that is both selected and out of stock therefore
     * shows as selected.
     */
    private void changeLight() {
        if (texts.size() == 0) {
            return;
        }
        try {
            for (int i = 0; i < texts.size(); i++) {
                TextView textView = texts.get(i);
                textView.setBackgroundResource(R.drawable.product_search_list_shape_bg_grey);
                textView.setTextColor(Color.parseColor("#989898"));
                // A chip with no tagged item keeps the grey style and is skipped.
                if (textView.getTag() == null) {
                    continue;
                }
                ProductSpectInfo.DataBean.Spects.SpectsItem item = (ProductSpectInfo.DataBean.Spects.SpectsItem) textView.getTag();
                String itemid = item.getItemid();
                if (noStockIdLists != null && noStockIdLists.size() > 0 && noStockIdLists.contains(itemid)) {
                    textView.setBackgroundResource(R.drawable.prod_sku_no_stock_shape_bg);
                    textView.setTextColor(Color.parseColor("#989898"));
                }
                // For example, with chips for ids "a", "b", "c" and "b" selected, only "b" ends up
                // with the blue background and red text.
                if (itemid.equals(selectSpectsItem.getItemid())) {
                    textView.setBackgroundResource(R.drawable.product_search_list_shape_bg_blue);
                    textView.setTextColor(Color.parseColor("#FD5C50"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initView() {
        // Inflating with this as the root attaches the layout inside this LinearLayout, so the
        // title and the float container are found within it.
        View view = LayoutInflater.from(context).inflate(R.layout.product_add_cart_view_select_grid, this);
        tv_title = view.findViewById(R.id.tv_title);
        fl_info = view.findViewById(R.id.fl_info);
    }

    private void loadData() {
        if (data == null || data.size() == 0) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            // Inflated with no parent; the chip is attached to fl_info further down.
            View view = LayoutInflater.from(context).inflate(R.layout.product_add_cart_item_select_grid, null);
            if (view == null) {
                return;
            }
            TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
            tv_text.setTag(data.get(i));
            // A recommended item (isrecommand == 1) gets a fixed symbol and a space before its
            // title.
            if (data.get(i).getIsrecommand() == 1) {
                tv_text.setText("\uD83D\uDD25" + " " + data.get(i).getTitle());
            } else {
                tv_text.setText(data.get(i).getTitle());
            }
            tv_text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on an out-of-stock option is ignored and leaves selectSpectsItem as it
                    // was; the restyle and the listener call are skipped.
                    ProductSpectInfo.DataBean.Spects.SpectsItem tapped = (ProductSpectInfo.DataBean.Spects.SpectsItem) v.getTag();
                    String itemid = tapped.getItemid();
                    if (noStockIdLists != null && noStockIdLists.size() > 0 && noStockIdLists.contains(itemid)) {
                        LogUtil2.logInfoWithTag(TAG, "没有库存的" + itemid + "点击");
                        return;
                    }
                    selectSpectsItem = tapped;
                    changeLight();
                    if (listener != null) {
                        listener.onSelectedItem(selectSpectsItem);
                    }
                }
            });
            // The chip is added to the layout and to texts in the same step, which keeps the two
            // in matching order.
            fl_info.addView(view);
            texts.add(tv_text);
        }
    }

    /**
     * An empty or null title keeps the previous one. Old chips are removed before the new ones
     * load, but the current selection and the no-stock ids are kept across calls.
     */
    public void setData(String title, List<ProductSpectInfo.DataBean.Spects.SpectsItem> data) {
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        this.data = data;
        texts.clear();
        fl_info.removeAllViews();
        loadData();
    }

    /**
     * 设置选中的回调
     */
    public void setOnSelectedItemListener(OnSelectedItemListener listener) {
        this.listener = listener;
    }

    /**
     * 更新没有库存 条目
     */
    public void updateNoStockItem(List<String> list) {
        // Clearing first means a null or empty list removes every no-stock mark.
        noStockIdLists.clear();
        for (int i = 0; i < texts.size(); i++) {
            TextView textView = texts.get(i);
            ProductSpectInfo.DataBean.Spects.SpectsItem item = (ProductSpectInfo.DataBean.Spects.SpectsItem) textView.getTag();
            if (item == null) {
                continue;
            }
            String itemid = item.getItemid();
            // Chips other than the selected one are reset to grey, so marks from an earlier call
            // go away; the selected chip keeps its style unless the new list contains its id, in
            // which case the no-stock style below covers it.
            if (selectSpectsItem == null || !TextUtils.equals(itemid, selectSpectsItem.getItemid())) {
                textView.setBackgroundResource(R.drawable.product_search_list_shape_bg_grey);
                textView.setTextColor(Color.parseColor("#989898"));
            }
            if (list != null && list.size() > 0 && list.contains(itemid)) {
                noStockIdLists.add(itemid);
                textView.setBackgroundResource(R.drawable.prod_sku_no_stock_shape_bg);
                textView.setTextColor(Color.parseColor("#989898"));
            }
        }
    }

    /**
     * Called with the item from each accepted tap, after the chips have been restyled.
     */
    interface OnSelectedItemListener {
        void onSelectedItem(ProductSpectInfo.DataBean.Spects.SpectsItem selectSpectsItem);
    }
}
