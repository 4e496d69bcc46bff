/*
 * Binds a list of redeemable coupons to a RecyclerView using a single row layout.
 * onCreateViewHolder inflates the layout and CouponViewHolder looks up its text views once;
 * onBindViewHolder then fills them for each position and picks which of four button views to show.
 * The list is held by reference, set from the constructor or setData, and getItemCount reads its
 * current size.
 */
package com.norlavio.cheersmall.ui.taskcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.taskcenter.entity.RedeemCenterCoupon;

import java.util.List;

/**
 * 兑换中心 优惠券
 */
public class RedeemCenterCouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list; it may be null, in which case getItemCount reports 0 and no row is bound.
     */
    private List<RedeemCenterCoupon> dataLists;

    public RedeemCenterCouponListAdapter(Context context, List<RedeemCenterCoupon> dataLists) {
        this.dataLists = dataLists;
    }

    /**
     * Every position reports the same view type, so any recycled coupon row can be reused for any
     * other position.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return dataLists != null ? dataLists.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is declared as the base RecyclerView.ViewHolder, so it is checked before the
        // cast; onCreateViewHolder only ever creates CouponViewHolder.
        if (holder instanceof CouponViewHolder) {
            RedeemCenterCoupon item = dataLists.get(position);
            // A null entry returns early, so the recycled row keeps whatever it was last bound to.
            if (null == holder || null == item) return;
            CouponViewHolder viewHolder = (CouponViewHolder) holder;
            //优惠券金额
            viewHolder.tv_redeem_money.setText(item.getPrivce());
            //描述
            viewHolder.tv_desc.setText(item.getDesc());
            //提示
            viewHolder.tv_tip.setText(item.getTip());
            //所需积分
            viewHolder.tv_points.setText(item.getPoint());
            //相关按钮
            String buttonType = item.getButtonType();
            // All four button views are hidden first because rows are recycled. Without this, a
            // row last bound to a type "2" coupon would keep its redeem button visible beside the
            // new coupon's button.
            viewHolder.tv_soon_to_rob.setVisibility(View.GONE);
            viewHolder.tv_soon_use_rob.setVisibility(View.GONE);
            viewHolder.tv_soon_end_rob.setVisibility(View.GONE);
            viewHolder.tv_soon_redeem_rob.setVisibility(View.GONE);
            // buttonType shows at most one button: "1" shows tv_soon_use_rob, "2" shows
            // tv_soon_redeem_rob, "3" shows tv_soon_to_rob and "4" shows tv_soon_end_rob. Any
            // other string leaves all four hidden.
            if (buttonType.equals("1")) {//1兑换已结束
                viewHolder.tv_soon_use_rob.setVisibility(View.VISIBLE);
            } else if (buttonType.equals("2")) {//2立即兑换
                viewHolder.tv_soon_redeem_rob.setVisibility(View.VISIBLE);
            } else if (buttonType.equals("3")) {//3即将开抢，敬请关注
                viewHolder.tv_soon_to_rob.setVisibility(View.VISIBLE);
            } else if (buttonType.equals("4")) {
                viewHolder.tv_soon_end_rob.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The parent is passed with attachToRoot false so the root's layout params resolve against the
     * RecyclerView, while RecyclerView attaches the row itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_task_center_redeem_center_coupon, parent, false);
        return new CouponViewHolder(view);
    }

    /**
     * Only swaps the reference; the list redraws once a notify method is called on this adapter.
     */
    public void setData(List<RedeemCenterCoupon> dataLists) {
        this.dataLists = dataLists;
    }

    /**
     * Caches the row's views so that binding does not call findViewById for each field on every
     * scroll.
     */
    class CouponViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_redeem_money;//优惠券金额
        private TextView tv_desc; //描述
        private TextView tv_tip; //提示
        private TextView tv_points; //所需积分


        private TextView tv_soon_to_rob;//即将抢
        private TextView tv_soon_use_rob;//兑换已结束
        private TextView tv_soon_end_rob;
        private TextView tv_soon_redeem_rob;

        public CouponViewHolder(View itemView) {
            super(itemView);
            tv_redeem_money = (TextView) itemView.findViewById(R.id.tv_redeem_money);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            tv_tip = (TextView) itemView.findViewById(R.id.tv_tip);
            tv_points = (TextView) itemView.findViewById(R.id.tv_points);

            tv_soon_to_rob = (TextView) itemView.findViewById(R.id.tv_soon_to_rob);
            tv_soon_use_rob = (TextView) itemView.findViewById(R.id.tv_soon_use_rob);
            tv_soon_end_rob = (TextView) itemView.findViewById(R.id.tv_soon_end_rob);
            tv_soon_redeem_rob = (TextView) itemView.findViewById(R.id.tv_soon_redeem_rob);
        }
    }
}
