/*
 * Shows the coupons available on an order. Each row splits the deduct string into an amount and a
 * one-character unit, tints parts of the row with the coupon's colour string, and shows a check
 * icon read from isClicks. isClicks holds one Boolean per coupon, and a tap on a row clears every
 * other entry and flips that row. The whole list then goes to OnOrderCouponItemClickListener, the
 * tap is reported with the coupon id, and all rows are redrawn. Each row also has a detail section
 * that expands and collapses through the ExpandableViewHoldersUtil keep-one holder. updateData
 * replaces the coupons in place and rebuilds isClicks from a selected coupon id.
 */
package com.norlavio.cheersmall.ui.orderdetail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.orderdetail.entity.OrderDetailCouponResult;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.recycleritemanim.ExpandableViewHoldersUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券适配器
 */

public class OrderDetailConponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<OrderDetailCouponResult.Data.Result> conponList;
    private final String TAG = OrderDetailConponAdapter.class.getSimpleName();

    public OrderDetailConponAdapter(Context context, List<OrderDetailCouponResult.Data.Result> result) {
        this.conponList = result;
        this.context = context;
        isClicks = new ArrayList<>();
        // isClicks starts all false and the same size as the coupon list, so
        // isClicks.get(position) in update has an entry for every row.
        for (int i = 0; i < result.size(); i++) {
            isClicks.add(false);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows conponList, which updateData refills in place.
        return conponList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder comes from onCreateViewHolder, which builds only ShoppingCarConponHolder,
        // so the cast holds.
        ShoppingCarConponHolder parent = (ShoppingCarConponHolder) viewHolder;
        parent.update(position, viewHolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_detail_coupon_unuse_item_layout, parent, false);
        ShoppingCarConponHolder viewHolder = new ShoppingCarConponHolder(view);
        return viewHolder;
    }

    /**
     * As an Expandable, the holder hands the helper the detail layout to show or hide through
     * getExpandView, and turns the arrow icon in doCustomAnim.
     */
    class ShoppingCarConponHolder extends RecyclerView.ViewHolder  implements ExpandableViewHoldersUtil.Expandable {

        private TextView coupon_item_value_tv, id_coupon_type_tv, coupon_item_rule_tv1, coupon_item_type_tv;
        private TextView coupon_item_rule_tv2, id_explain_tv, coupon_item_date_tv;
        private ImageView id_check_type_im;
        private RelativeLayout coupon_item_price_layout;
        private LinearLayout id_coupon_detail_ll;
        private LinearLayout coupon_item_detail_layout, id_order_detail_coupon_ll;
        private ImageView id_coupon_detail_im;

        public ShoppingCarConponHolder(View view) {
            super(view);
            AutoUtils.auto(view);//布局自适应
            coupon_item_detail_layout = (LinearLayout) view.findViewById(R.id.coupon_item_detail_layout);
            id_coupon_detail_ll = (LinearLayout) view.findViewById(R.id.id_coupon_detail_ll);
            id_coupon_detail_im = (ImageView) view.findViewById(R.id.id_coupon_detail_im);

            coupon_item_value_tv = (TextView) view.findViewById(R.id.coupon_item_value_tv);
            id_coupon_type_tv = (TextView) view.findViewById(R.id.id_coupon_type_tv);
            coupon_item_rule_tv1 = (TextView) view.findViewById(R.id.coupon_item_rule_tv1);
            coupon_item_price_layout = (RelativeLayout) view.findViewById(R.id.coupon_item_price_layout);

            coupon_item_rule_tv2 = (TextView) view.findViewById(R.id.coupon_item_rule_tv2);
            id_explain_tv = (TextView) view.findViewById(R.id.id_explain_tv);
            coupon_item_date_tv = (TextView) view.findViewById(R.id.coupon_item_date_tv);
            id_order_detail_coupon_ll = (LinearLayout) view.findViewById(R.id.id_order_detail_coupon_ll);

            id_check_type_im = (ImageView) view.findViewById(R.id.id_check_type_im);
            coupon_item_type_tv = (TextView) view.findViewById(R.id.coupon_item_type_tv);

            // Each new holder stores the helper's keep-one holder in the adapter-level keepOne
            // field, and update uses that field for bind and toggle.
            keepOne = ExpandableViewHoldersUtil.getInstance().getKeepOneHolder();
            // The detail section starts hidden and fully transparent, so a freshly created row is
            // collapsed.
            coupon_item_detail_layout.setVisibility(View.GONE);
            coupon_item_detail_layout.setAlpha(0.0f);
        }

        @Override
        public void doCustomAnim(boolean doExpand) {
            // Expanding turns the arrow from 180 to 0 degrees, and collapsing turns it from 0 back
            // to 180.
            if (doExpand) {
                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(id_coupon_detail_im, 180f, 0f);
            } else {
                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(id_coupon_detail_im, 0f, 180f);
            }
        }

        @Override
        public View getExpandView() {
            return coupon_item_detail_layout;
        }

        public void update(final int position, final RecyclerView.ViewHolder holder) {
            // The holder is bound to its current position each time, so a recycled holder's expand
            // state is tied to the row it now shows before the click listener is set.
            keepOne.bind((ShoppingCarConponHolder) holder, position);
            id_coupon_detail_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    keepOne.toggle((ShoppingCarConponHolder) holder);
                }
            });
            String deductvalue = conponList.get(position).getDeduct();
            // The last character is taken as the unit and the rest as the amount. For example,
            // "20元" shows "20" and "元", while a one-character string gives an empty amount and
            // that character as the unit. An empty or null deduct clears both views.
            if (!TextUtils.isEmpty(deductvalue)) {
                coupon_item_value_tv.setText(deductvalue.substring(0, deductvalue.length() - 1));
                id_coupon_type_tv.setText(deductvalue.substring(deductvalue.length() - 1, deductvalue.length()));
            } else {
                coupon_item_value_tv.setText("");
                id_coupon_type_tv.setText("");
            }

            coupon_item_rule_tv1.setText(TextUtils.isEmpty(conponList.get(position).getCouponname()) ? ""
                    : conponList.get(position).getCouponname());
            // The price layout's background must be a GradientDrawable for this cast.
            // Color.parseColor accepts strings such as "#FF5722" and throws
            // IllegalArgumentException for ones it can't read.
            GradientDrawable gradientDrawable = (GradientDrawable) coupon_item_price_layout.getBackground();
            gradientDrawable.setColor(Color.parseColor(conponList.get(position).getColor()));
            coupon_item_rule_tv2.setText(!TextUtils.isEmpty(conponList.get(position).getCouponname()) ? conponList.get(position).getCouponname() : "");

            coupon_item_type_tv.setBackgroundColor(Color.parseColor(conponList.get(position).getColor()));
            coupon_item_type_tv.setText(conponList.get(position).getType());
            id_explain_tv.setText(conponList.get(position).getDetail());
            coupon_item_date_tv.setText(conponList.get(position).getTimestr());
            // The icon reflects only isClicks, not any field on the coupon, so selection lives
            // entirely in this adapter.
            if (isClicks.get(position)) {
                id_check_type_im.setImageResource(R.drawable.address_checked_icon);
            } else {
                id_check_type_im.setImageResource(R.drawable.address_unchecked_icon);
            }

            id_order_detail_coupon_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        boolean isOther=false;
                        // If the tapped row is unselected, every entry is cleared and it is then
                        // set true. If it is selected, the others are cleared and isOther makes it
                        // false. With [false, true, false], tapping row 0 gives [true, false,
                        // false], and tapping row 0 again gives all false.
                        for (int i = 0; i < isClicks.size(); i++) {
                            if(i!=position||!isClicks.get(position)){
                                isClicks.set(i, false);
                            }else{
                                isOther =true;
                            }

                        }
                        if (isOther){
                            isClicks.set(position, false);
                        }else {
                            isClicks.set(position, true);
                        }
                        // The listener receives the adapter's own isClicks list, whose indexes
                        // match the coupon list.
                        if (mOnCouponitemListener != null) {
                            mOnCouponitemListener.onItemClick(isClicks);//通知回调
                        }

                    // The click is reported with the coupon's id for both selection and
                    // deselection.
                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.ORDER_DETAIL_CLICK_SELECTCOUPON_BUTTON
                            , String.valueOf(conponList.get(position).getCoupondataid()));

                    // Every row is redrawn so rows cleared by the loop also lose their check icon.
                    notifyDataSetChanged();
                }

            });
        }


    }

    private OnOrderCouponItemClickListener mOnCouponitemListener;

    public void setOnOrderCouponItemClickListener(OnOrderCouponItemClickListener listener) {
        mOnCouponitemListener = listener;
    }

    private List<Boolean> isClicks;//存放单选的状态装填，保证单选
    /**
     * The list passed to onItemClick has at most one true entry after a tap, or none when the
     * selected coupon was tapped again.
     */
    public interface OnOrderCouponItemClickListener {//接口
        void onItemClick(List<Boolean> isClicks);
    }

    /**
     * Coupons are replaced inside the existing list object. isClicks is then rebuilt with true
     * wherever the coupon's id equals coupondataid under TextUtils.equals, so a null id matches
     * coupons whose id is null.
     */
    public void updateData(List<OrderDetailCouponResult.Data.Result> result, String coupondataid) {
        conponList.clear();
        conponList.addAll(result);
        isClicks = new ArrayList<>();
        for (int i = 0; i < conponList.size(); i++) {
            if (TextUtils.equals(coupondataid, conponList.get(i).getCoupondataid())) {
                isClicks.add(true);
            } else {
                isClicks.add(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Assigned from each holder's constructor rather than here, so it is set only after the first
     * holder has been created.
     */
    private ExpandableViewHoldersUtil.KeepOneHolder<ShoppingCarConponHolder> keepOne;
}
