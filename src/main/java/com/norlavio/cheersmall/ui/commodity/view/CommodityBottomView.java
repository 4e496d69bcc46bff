/*
 * Drives the checkout bar below the commodity list from a list of selected goods. setSelectedDatas
 * stores the list and calls updateShow, which sums the quantities, asks CommodityUtil for the tier
 * text and discount, and prices the selection through getSumPrice. updateShow needs a non-null
 * list, so setSelectedDatas must come before any direct call. Clicks either start
 * OrderDetailActivity and notify OnGotoOrderListener, or ask ShowLiveBuyListListener to show the
 * selected-goods list.
 */
package com.norlavio.cheersmall.ui.commodity.view;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.commodity.entity.EnoughGoods;
import com.norlavio.cheersmall.ui.commodity.fragment.CommodityListFragment;
import com.norlavio.cheersmall.ui.commodity.util.CommodityUtil;
import com.norlavio.cheersmall.ui.orderdetail.activity.OrderDetailActivity;
import com.norlavio.cheersmall.utils.ThtBigDecimal;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class CommodityBottomView implements View.OnClickListener {
    private Context context;

    private ImageView prod_list_icon;
    private LinearLayout discount_layout;
    private TextView discount_info_tv;
    private TextView discount_info_more_tv;
    private LinearLayout all_sum_layout;
    private LinearLayout sum_layout;
    private TextView sum_tv;

    private TextView save_value_tv;
    private TextView goto_buy_tv;

    private ShowLiveBuyListListener showLiveBuyListListener;

    /**
     * Kept by reference, so calling updateShow again reflects changes the caller has made to the
     * same list.
     */
    private List<EnoughGoods.Good> selectedDatas;

    private OnGotoOrderListener gotoOrderListener;

    public void setGotoOrderListener(OnGotoOrderListener gotoOrderListener) {
        this.gotoOrderListener = gotoOrderListener;
    }

    public void setShowLiveBuyListListener(ShowLiveBuyListListener showLiveBuyListListener) {
        this.showLiveBuyListListener = showLiveBuyListListener;
    }

    public interface ShowLiveBuyListListener {
        void showLiveBuyList();
    }

    public interface OnGotoOrderListener {
        void onGotoOrder();
    }

    public void setSelectedDatas(List<EnoughGoods.Good> selectedDatas) {
        this.selectedDatas = selectedDatas;
        updateShow();
    }

    /**
     * The total quantity, not the number of distinct goods, picks the discount tier and appears in
     * the button label.
     */
    public void updateShow() {
        int selectedNum = 0;
        for (EnoughGoods.Good good : selectedDatas) {
            selectedNum += good.getNum();
        }
        // With nothing selected, the button turns grey and the totals are hidden with INVISIBLE
        // rather than GONE, so the bar keeps its layout.
        if (selectedNum == 0) {
            goto_buy_tv.setBackgroundResource(R.drawable.live_buy_dialog_btn_grey_bg);
            prod_list_icon.setImageResource(R.drawable.prod_list_empty_icon);
            goto_buy_tv.setText("去结算");
            Spanned discountInfo = Html.fromHtml(CommodityUtil.getEnoughDiscountText(0));
            discount_info_tv.setText(discountInfo);
            discount_layout.setVisibility(View.VISIBLE);
            discount_info_more_tv.setVisibility(View.GONE);
            all_sum_layout.setVisibility(View.INVISIBLE);
            sum_layout.setVisibility(View.INVISIBLE);
        } else {
            prod_list_icon.setImageResource(R.drawable.prod_list_icon);
            goto_buy_tv.setBackgroundResource(R.drawable.live_buy_dialog_btn_bg);
            String gotoBuyInfo = "去结算(" + selectedNum + ")";
            goto_buy_tv.setText(gotoBuyInfo);
            Spanned discountInfo = Html.fromHtml(CommodityUtil.getEnoughDiscountText(selectedNum));
            discount_info_tv.setText(discountInfo);
            discount_layout.setVisibility(View.VISIBLE);
            if (selectedNum > 0) {
                String discountMoreInfo = CommodityUtil.getEnoughDiscountSubText(selectedNum);
                if (!TextUtils.isEmpty(discountMoreInfo)) {
                    discount_info_more_tv.setVisibility(View.VISIBLE);
                    discount_info_more_tv.setText(discountMoreInfo);
                } else {
                    discount_info_more_tv.setText("");
                    discount_info_more_tv.setVisibility(View.GONE);
                }
            } else {
                discount_info_more_tv.setVisibility(View.GONE);
            }
            // The tier number is read as tenths of the price. For a 100.00 total and discount 8,
            // the shown price is 100 × 0.8 = 80.00 and the saving is 100 × 0.2 = 20.00, both
            // rounded half-up to two places.
            int currentDiscount = CommodityUtil.getDiscountByPiece(selectedNum);
            BigDecimal prevSumPrice = getSumPrice();
            BigDecimal sumPrice = prevSumPrice;
            if (currentDiscount > 0) {
                sumPrice = ThtBigDecimal.mul(sumPrice, (currentDiscount / 10.0)).setScale(2, RoundingMode.HALF_UP);
            }
            sum_tv.setText("¥" + sumPrice);
            // A tier of 10 or more charges the full price, so the saving line is hidden.
            if (currentDiscount > 0 && currentDiscount < 10) {
                Spanned save_value = Html.fromHtml("优惠金额<font color='#FE4B05'> ¥" + ThtBigDecimal.mul(prevSumPrice, ((10 - currentDiscount) / 10.0)).setScale(2, RoundingMode.HALF_UP).toString() + "</font>");
                save_value_tv.setVisibility(View.VISIBLE);
                save_value_tv.setText(save_value);
            } else {
                save_value_tv.setVisibility(View.GONE);
            }
            all_sum_layout.setVisibility(View.VISIBLE);
            sum_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up every bar widget in the given root view and registers this object as the click
     * handler for the button, the list icon and the discount area.
     */
    public CommodityBottomView(Context context, View commodityBottomView) {
        this.context = context;

        prod_list_icon = commodityBottomView.findViewById(R.id.prod_list_icon);
        discount_layout = commodityBottomView.findViewById(R.id.discount_layout);
        discount_info_tv = commodityBottomView.findViewById(R.id.discount_info_tv);
        discount_info_more_tv = commodityBottomView.findViewById(R.id.discount_info_more_tv);
        all_sum_layout = commodityBottomView.findViewById(R.id.all_sum_layout);
        sum_layout = commodityBottomView.findViewById(R.id.sum_layout);
        sum_tv = commodityBottomView.findViewById(R.id.sum_tv);
        save_value_tv = commodityBottomView.findViewById(R.id.save_value_tv);
        goto_buy_tv = commodityBottomView.findViewById(R.id.goto_buy_tv);

        goto_buy_tv.setOnClickListener(this);
        prod_list_icon.setOnClickListener(this);
        discount_layout.setOnClickListener(this);
    }

    /**
     * Adds price times quantity for each good, parsing the price string as a double, and returns
     * the total at two decimals; with no selection it returns 0.00. A non-numeric price makes
     * parseDouble throw.
     */
    public BigDecimal getSumPrice() {
        BigDecimal sumPrice = new BigDecimal(0.0);
        if (selectedDatas != null && selectedDatas.size() > 0) {
            for (EnoughGoods.Good good : selectedDatas) {
                int num = good.getNum();
                String price = good.getCurrentPrice();
                sumPrice = ThtBigDecimal.add(sumPrice.doubleValue(), Double.parseDouble(price) * num);
            }
        }
        return sumPrice.setScale(2, RoundingMode.HALF_UP);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The order path checks the fragment's static selection rather than this view's list,
            // and it passes the activity id recorded by CommodityUtil.searchEnoughDiscount. The
            // listener runs only after the order screen has been started.
            case R.id.goto_buy_tv:
                // 去下单
                if (context != null && CommodityListFragment.selectedDatas.size() > 0) {
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("type", "multiple_act");
                    intent.putExtra("activity", "6");
                    intent.putExtra("actId", CommodityUtil.actId);
                    context.startActivity(intent);
                    if (gotoOrderListener != null) {
                        gotoOrderListener.onGotoOrder();
                    }
                }
                break;
            // The icon and the discount area share one action, which opens the list only if goods
            // are selected and a listener is set.
            case R.id.prod_list_icon:
            case R.id.discount_layout:
                // 点击显示商品列表
                if (selectedDatas != null && selectedDatas.size() > 0) {
                    if (showLiveBuyListListener != null) {
                        showLiveBuyListListener.showLiveBuyList();
                    }
                }
                break;
            default:
                break;
        }
    }
}
