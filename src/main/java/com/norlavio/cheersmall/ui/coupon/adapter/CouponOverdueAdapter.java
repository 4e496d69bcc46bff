/*
 * Binds expired coupons from a caller-owned CouponBean list into grey rows that only display data.
 * onCreateViewHolder inflates one layout, and the holder looks up its views once. onBindViewHolder
 * copies deduct, coupon name, time text and enough into those views, shows an optional colored
 * tag, and writes the same fixed label on every row's button.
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

import java.util.List;

public class CouponOverdueAdapter extends RecyclerView.Adapter<CouponOverdueAdapter.CouponViewHolder> {

    private final String TAG = CouponOverdueAdapter.class.getSimpleName();
    /**
     * Must be an Activity whenever a bean has both a tagtitle and a titlecolor, because the bind
     * casts it for Utils.dip2px.
     */
    private Context context;
    /**
     * Held by reference, not copied; a null or empty list gives zero rows.
     */
    private List<CouponBean> dataLists;
    private CouponItemClickListener couponItemClickListener;

    public CouponOverdueAdapter(Context context, List<CouponBean> dataList) {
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
        holder.couponRuleTv1.setText(bean.getCouponname());
        holder.couponFinalDateTv.setText(bean.getTimestr());
        // A null or empty tagtitle hides the tag with GONE so it takes no space.
        if (!TextUtils.isEmpty(bean.getTagtitle())) {
            holder.couponTagTv.setVisibility(View.VISIBLE);
            holder.couponTagTv.setText(bean.getTagtitle());
            if (!TextUtils.isEmpty(bean.getTitlecolor())) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                // titlecolor must be a string Color.parseColor accepts, or the bind throws
                // IllegalArgumentException.
                gradientDrawable.setColor(Color.parseColor(bean.getTitlecolor()));
                // Radii are x/y pairs per corner, starting top-left and going clockwise, so only
                // the top-left corner is rounded, by 8 dp.
                gradientDrawable.setCornerRadii(new float[]{Utils.dip2px((Activity) context, 8),
                        Utils.dip2px((Activity) context, 8), 0, 0, 0, 0, 0, 0
                });
                holder.couponTagTv.setBackground(gradientDrawable);
            }
        } else {
            holder.couponTagTv.setVisibility(View.GONE);
        }
        // Set whether or not the tag is shown, so this view always reflects the current bean.
        holder.couponTagTv1.setText(bean.getEnough());
        // Fixed text independent of the bean, so every expired row reads the same.
        holder.couponGoUseTv.setText("已过期");

    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The grey layout must hold the six ids read in CouponViewHolder below.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.coupon_unuse_item_layout_grey, parent, false);
        CouponViewHolder viewHolder = new CouponViewHolder(itemView);
        return viewHolder;
    }

    /**
     * Caches the row's six text views once per inflated layout so binds reuse them.
     */
    class CouponViewHolder extends RecyclerView.ViewHolder {

        private TextView couponPriceTv;
        private TextView couponRuleTv1;
        private TextView couponFinalDateTv;
        private TextView couponGoUseTv;
        private TextView couponTagTv;
        private TextView couponTagTv1;

        public CouponViewHolder(View itemLayout) {
            super(itemLayout);
            couponPriceTv = (TextView) itemLayout.findViewById(R.id.coupon_value_tv);
            couponRuleTv1 = (TextView) itemLayout.findViewById(R.id.coupon_rule_tv);
            couponFinalDateTv = (TextView) itemLayout.findViewById(R.id.coupon_item_date_tv);
            couponGoUseTv = (TextView) itemLayout.findViewById(R.id.coupon_item_btn);
            couponTagTv = (TextView) itemLayout.findViewById(R.id.coupon_tag_tv);
            couponTagTv1 = (TextView) itemLayout.findViewById(R.id.coupon_tag_tv1);
        }
    }
}
