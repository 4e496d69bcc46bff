/*
 * Lists the gifts on the sign-in detail screen, with a different row layout depending on how many
 * rewards each gift carries. getItemViewType returns 1 for a gift whose reward list has more than
 * one entry and 0 otherwise. onCreateViewHolder inflates the surprise or coupon layout to match,
 * and onBindViewHolder passes the whole gift to that row's custom view. The list is held by
 * reference and returned as-is from getData.
 */
package com.norlavio.cheersmall.ui.taskcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterSignplanSign;
import com.norlavio.cheersmall.ui.taskcenter.view.ViewSignInCouponItem;
import com.norlavio.cheersmall.ui.taskcenter.view.ViewSignInSurpriseItem;

import java.util.List;

/**
 * 签到详情 list
 */
public class SignInItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * May be null; getItemCount then reports 0 and no binding happens.
     */
    private List<TaskCenterSignplanSign.Gift> list;

    public SignInItemAdapter(Context context, List<TaskCenterSignplanSign.Gift> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Gives callers the same list instance the adapter renders, so edits made through it appear
     * after a notify call.
     */
    public List<TaskCenterSignplanSign.Gift> getData() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * The count of rewards decides the layout: a gift with three rewards gives 1, one with a
     * single reward gives 0. The size check makes an out-of-range position default to 0 rather
     * than throwing.
     */
    @Override
    public int getItemViewType(int position) {
        if (list != null && list.size() > position) {
            if (list.get(position).getReward().size() > 1) { //商品
                return 1;
            } else  //优惠券
                return 0;
        }
        return 0;

    }

    /**
     * Skips positions beyond the list and null gifts; in those cases the row keeps its previous
     * content.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (null != list && list.size() > position) {
            TaskCenterSignplanSign.Gift item = list.get(position);
            if (null == item) return;
            // The holder's class, fixed in onCreateViewHolder by viewType, decides which custom
            // view receives the gift. Both custom views take the same Gift object.
            if (holder instanceof SurpriseViewHolder) { //惊喜
                SurpriseViewHolder viewHolder = (SurpriseViewHolder) holder;
                viewHolder.signInSurpriseItem.setData(item);
            } else if (holder instanceof CouponItemViewHolder) { //优惠券
                CouponItemViewHolder viewHolder = (CouponItemViewHolder) holder;
                viewHolder.couponItem.setData(item);

            }
        }
    }

    /**
     * Anything other than 1, including 0, inflates the coupon layout, so the view types from
     * getItemViewType always have a holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {//商品
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_sign_in_info_item_prod_item, parent, false);
            return new SurpriseViewHolder(view);
        } else {//优惠券
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_sign_in_info_item_coupon_item, parent, false);
            return new CouponItemViewHolder(view);
        }

    }

    class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {


        }
    }

    /**
     * Wraps the ViewSignInSurpriseItem with id prod_item from the type-1 layout.
     */
    class SurpriseViewHolder extends RecyclerView.ViewHolder {
        private ViewSignInSurpriseItem signInSurpriseItem;

        public SurpriseViewHolder(View itemView) {
            super(itemView);
            signInSurpriseItem = (ViewSignInSurpriseItem) itemView.findViewById(R.id.prod_item);
        }
    }

    /**
     * Wraps the ViewSignInCouponItem with id coupon_item from the type-0 layout.
     */
    class CouponItemViewHolder extends RecyclerView.ViewHolder {
        private ViewSignInCouponItem couponItem;

        public CouponItemViewHolder(View itemView) {
            super(itemView);
            couponItem = (ViewSignInCouponItem) itemView.findViewById(R.id.coupon_item);
        }
    }
}
