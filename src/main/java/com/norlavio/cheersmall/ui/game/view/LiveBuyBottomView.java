/*
 * Drives the bottom bar of the live-shopping panel from the shared AddListData singleton.
 * updateShow reads the selected item count and summed price from it, then picks the reached tier
 * from the list given to updateDiscount. It refreshes the count text, the next-tier tip, the total
 * and the saving. Discounts are integers in tenths, so a value of 8 scales the price by 0.8. Taps
 * on the list icon or the discount row ask the registered listener to show the selection, and the
 * checkout button opens OrderDetailActivity with the room id stored earlier by updateRoomId.
 */
package com.norlavio.cheersmall.ui.game.view;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.game.entity.AddListData;
import com.norlavio.cheersmall.ui.game.entity.LiveBuyResultData;
import com.norlavio.cheersmall.ui.orderdetail.activity.OrderDetailActivity;
import com.norlavio.cheersmall.utils.ThtBigDecimal;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Wraps views already inflated in the given root; it holds no layout of its own and handles clicks
 * for three of them itself.
 */
public class LiveBuyBottomView implements View.OnClickListener {

    private Context context;

    private ImageView prod_list_icon;
    private LinearLayout discount_layout;
    private TextView discount_info_tv;
    private  TextView discount_info_more_tv;
    private LinearLayout all_sum_layout;
    private LinearLayout sum_layout;
    private TextView sum_tv;
    private TextView save_value_tv;
    private TextView goto_buy_tv;
    /**
     * When true, taps on the list icon and discount row are ignored; set through setAddList.
     */
    private boolean isAddList = false;

    /**
     * Discount tiers, each a piece threshold and a discount in tenths. The list is null until
     * updateDiscount is called, and while it is null both tier lookups return their none value, so
     * only the count and the undiscounted total appear.
     */
    List<LiveBuyResultData.DiscountInfo> discountList;

    private ShowLiveBuyListListener showLiveBuyListListener;

    public LiveBuyBottomView(Context context, View rootView) {
        this.context = context;
        prod_list_icon = (ImageView) rootView.findViewById(R.id.prod_list_icon);
        discount_layout =  (LinearLayout) rootView.findViewById(R.id.discount_layout);
        discount_info_tv =  (TextView) rootView.findViewById(R.id.discount_info_tv);
        discount_info_more_tv =  (TextView) rootView.findViewById(R.id.discount_info_more_tv);
        all_sum_layout =  (LinearLayout) rootView.findViewById(R.id.all_sum_layout);
        sum_layout = (LinearLayout) rootView.findViewById(R.id.sum_layout);
        sum_tv = (TextView) rootView.findViewById(R.id.sum_tv);
        save_value_tv = (TextView) rootView.findViewById(R.id.save_value_tv);
        goto_buy_tv = (TextView) rootView.findViewById(R.id.goto_buy_tv);

        goto_buy_tv.setOnClickListener(this);
        prod_list_icon.setOnClickListener(this);
        discount_layout.setOnClickListener(this);
    }

    // discountList: 优惠列表，用于推算优惠，及标示下一个优惠
    public void updateDiscount(List<LiveBuyResultData.DiscountInfo> discountList) {
        // The list is read again on every later updateShow, so tiers change only through this
        // call.
        this.discountList = discountList;

        updateShow();
    }

    // roomId: 保存给【去结算】用的
    public void updateRoomId(String roomId) {
        // The room id is kept in the AddListData singleton, not in this view, and onClick reads it
        // back when building the checkout intent.
        AddListData.INSTANCE.setRoomid(roomId);
    }

    public void updateShow() {
        // allSize comes from the shared AddListData, so a change to the selection made elsewhere
        // shows here only after updateShow runs again.
        int allSize = AddListData.INSTANCE.getAddToListSize();
        // Empty selection: grey button, empty icon, a zero count, no tip and hidden totals.
        // INVISIBLE keeps the space of the sum layouts in the bar.
        if(allSize == 0) {
            goto_buy_tv.setBackgroundResource(R.drawable.live_buy_dialog_btn_grey_bg);
            prod_list_icon.setImageResource(R.drawable.prod_list_empty_icon);
            goto_buy_tv.setText("去结算");
            Spanned textSpanned = Html.fromHtml("已选" + "<font color='#FE4B05' size='6'>" + "0" + "</font>" + "件");
            discount_info_tv.setText(textSpanned);

            discount_layout.setVisibility(View.VISIBLE);
            discount_info_more_tv.setVisibility(View.GONE);
            all_sum_layout.setVisibility(View.INVISIBLE);
            sum_layout.setVisibility(View.INVISIBLE);
            return;
        }

        prod_list_icon.setImageResource(R.drawable.prod_list_icon);
        goto_buy_tv.setBackgroundResource(R.drawable.live_buy_dialog_btn_bg);

        goto_buy_tv.setText("去结算" + "(" + allSize + ")");
        // Example: with tiers (2 pieces, 9) and (3 pieces, 8), allSize 4 gives discount 8. With
        // allSize 1 it gives -1, and only the count is shown.
        int discount = getDiscountByNum(allSize);
        Spanned textSpanned;
        if(discount > 0) {
            textSpanned = Html.fromHtml("已选" + "<font color='#FE4B05' size='6'>" + allSize + "</font>" + "件，打" + "<font color='#FE4B05' size='6'>" + discount + "</font>" + "折");
        } else {
            textSpanned = Html.fromHtml("已选" + "<font color='#FE4B05' size='6'>" + allSize + "</font>" + "件");
        }
        discount_info_tv.setText(textSpanned);
        discount_layout.setVisibility(View.VISIBLE);

        // After the early return allSize is positive here. The tip is hidden when no tier lies
        // above the current count.
        if(allSize > 0) {
            String str = nextPieceDiscountTip(allSize);
            if (str != null) {
                discount_info_more_tv.setVisibility(View.VISIBLE);
                discount_info_more_tv.setText(str);
            } else {
                discount_info_more_tv.setText("");
                discount_info_more_tv.setVisibility(View.GONE);
            }
        } else {
            discount_info_more_tv.setVisibility(View.GONE);
        }

        BigDecimal priceSum = AddListData.INSTANCE.getSumPriceInList();
        BigDecimal priceSumAfterDiscount;
        //设置总价
        if(discount > 0) {
            // Example: priceSum 100.00 with discount 8 gives 100.00 × 0.8 = 80.00, rounded half-up
            // to two decimals. Without a discount the raw sum is shown at its own scale.
            priceSumAfterDiscount = ThtBigDecimal.mul(priceSum,(double)discount/10).setScale(2, RoundingMode.HALF_UP);
        } else {
            priceSumAfterDiscount = priceSum;
        }
        sum_tv.setText("¥" + priceSumAfterDiscount);

        //设置优惠金额，通过折算
        if(discount > 0 && discount < 10) {
            BigDecimal value = ThtBigDecimal.mul(priceSum, (10 - (double)discount)/10);
            String str = "优惠金额" + "<font color='#FE4B05'> " + "¥" + value.setScale(2, RoundingMode.HALF_UP).toString() + "</font>";
            Spanned tips = Html.fromHtml(str);

            save_value_tv.setVisibility(View.VISIBLE);
            save_value_tv.setText(tips);
        } else {
            save_value_tv.setVisibility(View.GONE);
        }

        all_sum_layout.setVisibility(View.VISIBLE);
        sum_layout.setVisibility(View.VISIBLE);
    }

    /**
     *
     * @param num:当前加购数量
     * @return 达到的折扣
     */
    public int getDiscountByNum(int num) {
        // mPiecePrev tracks the largest threshold matched so far, so the result is the tier with
        // the largest piece not above num, whatever the list order. Among equal thresholds the
        // first wins, and a tier with piece 0 or less is never chosen. With no list or no
        // qualifying tier the result stays -1.
        int discount = -1;
        if(discountList != null) {
            int mPiecePrev = 0;
            for (LiveBuyResultData.DiscountInfo model : discountList) {
                int piece = model.getPiece();

                if (num >= piece && mPiecePrev < piece) {
                    mPiecePrev = piece;
                    discount = model.getDiscount();
                }
            }
        }
        return discount;
    }

    /**
     * Takes the first tier in list order whose threshold exceeds num, so it names the nearest next
     * tier when the list is sorted by piece ascending. Example: num 2 and tier (3 pieces, 8) give
     * a gap of 1 and the tip 再买1件，打8折. A null result means no tier is above num.
     */
    private String nextPieceDiscountTip(int num) {
        if(discountList != null) {
            for (LiveBuyResultData.DiscountInfo model : discountList) {
                int piece = model.getPiece();
                int discount = model.getDiscount();
                if(num < piece) {
                    int gap = piece - num;
                    String str = "再买"+ gap + "件，打"+discount+"折";

                    return str;
                }
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.prod_list_icon:
            case R.id.discount_layout:
                // While isAddList is true, or when nothing is selected, the tap does nothing.
                // Otherwise the listener, if one is set, decides how the list is shown.
                if (!isAddList) {
                    List<LiveBuyResultData.ProductBean> list = AddListData.INSTANCE.getAddListProd();
                    if (list != null && list.size() > 0) {
                        if (showLiveBuyListListener != null) {
                            showLiveBuyListListener.showLiveBuyList();
                        }
                    }
                }
                break;
            case R.id.goto_buy_tv:
                // Checkout needs a context and at least one item. The extras pass a fixed type and
                // activity code, plus the live id and room id held in AddListData.
                if(context != null && AddListData.INSTANCE.getAddToListSize() > 0) {
                    Intent mIntent = new Intent(context, OrderDetailActivity.class);
                    mIntent.putExtra("type", "multiple");
                    mIntent.putExtra("activity", "6");
                    mIntent.putExtra("liveId", AddListData.INSTANCE.getLiveId());
                    mIntent.putExtra("roomid", AddListData.INSTANCE.getRoomid()); //房间id
                    context.startActivity(mIntent);
                }
                break;
        }
    }

    public void setAddList(boolean addList) {
        isAddList = addList;
    }

    public void setShowLiveBuyListListener(ShowLiveBuyListListener showLiveBuyListListener) {
        this.showLiveBuyListListener = showLiveBuyListListener;
    }

    public interface ShowLiveBuyListListener {
        void showLiveBuyList();
    }

    /**
     * Sets the icon as a background rather than an image and hides the discount and sum rows. It
     * then fills the texts with fixed values that come neither from AddListData nor from the
     * tiers.
     */
    public void bak() {
        prod_list_icon.setBackgroundResource(R.drawable.prod_list_icon);
        discount_layout.setVisibility(View.GONE);
        all_sum_layout.setVisibility(View.GONE);
        sum_layout.setVisibility(View.GONE);

        String str = "已选" + "<font color='#FE4B05' size='6'>" + 6 + "</font>" + "件，打" + "<font color='#FE4B05' size='6'>" + 3 + "</font>" + "折";
        Spanned textSpanned = Html.fromHtml(str);
        discount_info_tv.setText(textSpanned);
        discount_info_more_tv.setText("再买一件，打4折");
        sum_tv.setText("");
        save_value_tv.setText("");
        goto_buy_tv.setText("去结算(6)");
        goto_buy_tv.setBackgroundResource(R.drawable.live_buy_dialog_btn_grey_bg);
    }
}
