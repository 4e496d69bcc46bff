/*
 * Binds usable coupons from a caller-owned CouponBean list into blue rows and forwards taps on
 * each row's button. onCreateViewHolder inflates one layout, and the holder looks up its views
 * once. onBindViewHolder copies deduct, enough, coupon name and time text, shows an optional
 * colored tag and an optional expiry hint, then attaches a fresh click listener. Unlike the
 * coupon-center rows there is no exhausted state: every tap logs the position and calls
 * couponItemClick if a listener is set.
 */
package com.norlavio.cheersmall.ui.coupon.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.coupon.entity.CouponBean;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.LogUtil2;

import java.util.List;

public class CouponUnuseAdapter extends RecyclerView.Adapter<CouponUnuseAdapter.CouponViewHolder> {

    private final String TAG = CouponUnuseAdapter.class.getSimpleName();
    /**
     * Must be an Activity whenever a bean has both a tagtitle and a titlecolor, because the bind
     * casts it for Utils.dip2px.
     */
    private Context context;
    /**
     * Held by reference, so the caller changes it and then notifies the adapter; null or empty
     * gives zero rows.
     */
    private List<CouponBean> dataLists;
    private CouponItemClickListener couponItemClickListener;

    public CouponUnuseAdapter(Context context, List<CouponBean> dataList) {
        this.context = context;
        this.dataLists = dataList;
    }

    @Override
    public int getItemCount() {
        if (dataLists != null && dataLists.size() > 0) {
            return dataLists.size();
        }
        return 0;
    }

    public interface CouponItemClickListener {

        void couponItemClick(int position);

        void couponItemExpand(int position, boolean isExpand);

    }

    /**
     * Read when a button is tapped, so it can be set before or after rows are bound; null makes
     * taps only log.
     */
    public void setCouponItemClickListener(CouponItemClickListener couponItemClickListener) {
        this.couponItemClickListener = couponItemClickListener;
    }

    @Override
    public void onBindViewHolder(final CouponViewHolder holder, final int position) {
        // Position must be within dataLists, since the list is indexed before the null check.
        CouponBean bean = dataLists.get(position);
        if (holder == null || bean == null) {
            return;
        }

        holder.couponPriceTv.setText(ShopUtil.getFormatSizeStr(bean.getDeduct()));
        holder.couponTagTv1.setText(bean.getEnough());
        holder.couponRuleTv1.setText(bean.getCouponname());
        holder.couponFinalDateTv.setText(bean.getTimestr());

        // A null or empty tagtitle hides the tag with GONE; a present tagtitle without titlecolor
        // keeps whatever background the view already has.
        if (!TextUtils.isEmpty(bean.getTagtitle())) {
            holder.couponTagTv.setVisibility(View.VISIBLE);
            holder.couponTagTv.setText(bean.getTagtitle());
            if (!TextUtils.isEmpty(bean.getTitlecolor())) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                // titlecolor must be a string Color.parseColor accepts, or the bind throws
                // IllegalArgumentException.
                gradientDrawable.setColor(Color.parseColor(bean.getTitlecolor()));
                // Only the top-left corner is rounded: the first x/y pair is 8 dp and the other
                // three corners are 0.
                gradientDrawable.setCornerRadii(new float[]{Utils.dip2px((Activity) context, 8),
                        Utils.dip2px((Activity) context, 8), 0, 0, 0, 0, 0, 0
                });
                holder.couponTagTv.setBackground(gradientDrawable);
            }
        } else {
            holder.couponTagTv.setVisibility(View.GONE);
        }

        // Both branches set visibility, so a recycled row that showed a hint hides it when the new
        // bean's expirestr is null or empty.
        if(!TextUtils.isEmpty(bean.getExpirestr())){
            holder.coupon_overdue_hint.setVisibility(View.VISIBLE);
            holder.coupon_overdue_hint.setText(bean.getExpirestr());
        }else{
            holder.coupon_overdue_hint.setVisibility(View.GONE);
        }
        // Replaced on every bind; the listener captures this bind's position and passes it to
        // couponItemClick.
        holder.couponGoUseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The log runs before the listener check, so taps are logged even when no listener
                // is set.
                LogUtil2.logInfoWithTag(TAG, "点击优惠使用" + position);
                if (couponItemClickListener != null) {
                    couponItemClickListener.couponItemClick(position);
                }
            }
        });
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The blue layout must hold the seven ids read in CouponViewHolder below, including the
        // expiry hint.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.coupon_unuse_item_layout_blue, parent, false);
        CouponViewHolder viewHolder = new CouponViewHolder(itemView);
        return viewHolder;
    }

    /**
     * Caches the row's seven text views once per inflated layout so binds reuse them.
     */
    class CouponViewHolder extends RecyclerView.ViewHolder {

        private TextView couponPriceTv;
        private TextView couponRuleTv1;
        private TextView couponFinalDateTv;
        private TextView couponGoUseTv;
        private TextView couponTagTv;
        private TextView couponTagTv1;
        private TextView coupon_overdue_hint;

        public CouponViewHolder(View itemLayout) {
            super(itemLayout);
            couponPriceTv = (TextView) itemLayout.findViewById(R.id.coupon_value_tv);
            couponRuleTv1 = (TextView) itemLayout.findViewById(R.id.coupon_rule_tv);
            couponFinalDateTv = (TextView) itemLayout.findViewById(R.id.coupon_item_date_tv);
            couponGoUseTv = (TextView) itemLayout.findViewById(R.id.coupon_item_btn);
            couponTagTv = (TextView) itemLayout.findViewById(R.id.coupon_tag_tv);
            couponTagTv1 = (TextView) itemLayout.findViewById(R.id.coupon_tag_tv1);
            coupon_overdue_hint = (TextView) itemLayout.findViewById(R.id.coupon_overdue_hint);
        }
    }
}
