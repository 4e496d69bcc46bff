/*
 * Shows a list of selectable coupons, one card per Result, and reports the chosen coupon's id to a
 * CouponItemClickListener. updateData replaces the list and a selected coupon id together and
 * redraws all cards; getItemCount treats a null or empty list as zero rows. Each bind resets every
 * view whose state depends on the coupon, because recycled cards keep whatever the last coupon
 * left on them. The tag background kept by the holder lets a card go back to its layout default.
 */
package com.norlavio.cheersmall.ui.orderdetail.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.norlavio.cheersmall.ui.orderdetail.entity.OrderDetailCouponResult.Data.Result;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.utils.Utils;

import java.util.List;

public class OrderDetailUseConponAdapter extends RecyclerView.Adapter<OrderDetailUseConponAdapter.CouponViewHolder> {
    private Context context;
    private List<Result> dataLists;
    private String selectCouponid;
    /**
     * May be null; clicks are ignored until a listener is set.
     */
    private CouponItemClickListener couponItemClickListener;
    public OrderDetailUseConponAdapter(Context context, List<Result> dataList) {
        this.context = context;
        this.dataLists = dataList;

    }

    @Override
    public int getItemCount() {
        // A null list, as updateData may pass, yields zero rows, so binding never reads from it.
        if (dataLists!=null&&dataLists.size()>0) {
            return dataLists.size();
        }
        return 0;
    }

    public void setCouponItemClickListener(CouponItemClickListener couponItemClickListener) {
        this.couponItemClickListener = couponItemClickListener;
    }

    /**
     * Keeps the given list by reference and redraws all rows.
     */
    public void updateData(List<OrderDetailCouponResult.Data.Result> dataList,String couponId){
        this.dataLists = dataList;
        this.selectCouponid = couponId;
        notifyDataSetChanged();
    }
    class CouponViewHolder extends RecyclerView.ViewHolder {
        private  RelativeLayout couponSumDetailLayout,
                couponItemLayout,couponItemPriceLayout;
        private TextView coupon_overdue_hint,couponTagTv,couponPriceTv,couponRuleTv1,
                couponRuleTv2,couponFinalDateTv,couponDetailTv, couponTagTv1,couponGoUseTv;
        private View couponLineView;
        private LinearLayout couponDetailLayout;
        private ImageView couponTypeTv;
        /**
         * Captured before any bind can replace it, so a recycled card whose new coupon has a tag
         * but no color can restore the layout's own background.
         */
        private Drawable couponTagDefaultBg;

        public CouponViewHolder(View itemView) {
            super(itemView);
            coupon_overdue_hint = (TextView) itemView.findViewById(R.id.coupon_overdue_hint);
            couponSumDetailLayout = (RelativeLayout) itemView.findViewById(R.id.coupon_detail_layout);
            couponItemLayout = (RelativeLayout) itemView.findViewById(R.id.coupon_item_sum_layout);
            couponItemPriceLayout = (RelativeLayout) itemView.findViewById(R.id.coupon_item_price_layout);
            couponLineView = itemView.findViewById(R.id.coupon_line_view);
            couponPriceTv = (TextView) itemView.findViewById(R.id.coupon_value_tv);
            couponRuleTv1 = (TextView) itemView.findViewById(R.id.coupon_rule_tv);
            couponRuleTv2 = (TextView) itemView.findViewById(R.id.coupon_item_rule_tv2);
            couponFinalDateTv = (TextView) itemView.findViewById(R.id.coupon_item_date_tv);
            couponDetailTv = (TextView) itemView.findViewById(R.id.coupon_item_detail_tv);
            couponGoUseTv = (TextView) itemView.findViewById(R.id.coupon_item_go_use_tv);
            couponTypeTv = (ImageView) itemView.findViewById(R.id.coupon_item_type_tv);
            couponDetailLayout = (LinearLayout) itemView.findViewById(R.id.coupon_item_detail_layout);
            couponTagTv = (TextView) itemView.findViewById(R.id.coupon_tag_tv);
            couponTagDefaultBg = couponTagTv.getBackground();
            couponTagTv1= (TextView) itemView.findViewById(R.id.coupon_tag_tv1);
            // The action label is fixed to 选择 once per holder, since binding never changes it.
            couponGoUseTv.setText("选择");
        }
    }

    @Override
    public void onBindViewHolder(final CouponViewHolder holder, int position) {
        final Result coupon = dataLists.get(position);
        if (holder!=null&&coupon!=null){
            // For this list the type icon is always hidden and the action button always shown.
            holder.couponTypeTv.setVisibility(View.GONE);
            holder.couponGoUseTv.setVisibility(View.VISIBLE);
            // The button and the whole card report the same coupon id, so a tap anywhere on the
            // card selects it; coupon is final, so each listener keeps the coupon from the bind
            // that created it.
            holder.couponGoUseTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (couponItemClickListener != null) {
                        couponItemClickListener.couponItemClick(coupon.getCoupondataid());
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (couponItemClickListener != null) {
                        couponItemClickListener.couponItemClick(coupon.getCoupondataid());
                    }
                }
            });

            // Both branches set visibility, so a recycled card that showed an expiry hint hides it
            // again when the new coupon has none.
            if(!TextUtils.isEmpty(coupon.getExpirestr())){
                holder.coupon_overdue_hint.setVisibility(View.VISIBLE);
                holder.coupon_overdue_hint.setText(coupon.getExpirestr());
            }else {
                holder.coupon_overdue_hint.setVisibility(View.GONE);
            }
            holder.couponTagTv1.setText(coupon.getEnough());
            holder.couponPriceTv.setText(ShopUtil.getFormatSizeStr(coupon.getDeduct()));
            holder.couponRuleTv1.setText(coupon.getCouponname());
            holder.couponFinalDateTv.setText(coupon.getTimestr());

            if (!TextUtils.isEmpty(coupon.getTagtitle())) {
                holder.couponTagTv.setVisibility(View.VISIBLE);
                holder.couponTagTv.setText(coupon.getTagtitle());
                // The background is replaced when a color is given; without one, the layout's
                // original background is restored. Color.parseColor throws
                // IllegalArgumentException on a string it cannot parse.
                if (!TextUtils.isEmpty(coupon.getTitlecolor())) {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColor(Color.parseColor(coupon.getTitlecolor()));
                    // GradientDrawable reads the eight radii as x and y pairs for top-left,
                    // top-right, bottom-right and bottom-left, and only the first pair is set, so
                    // just the top-left corner is rounded; the cast requires the adapter's context
                    // to be an Activity.
                    drawable.setCornerRadii(new float[]{Utils.dip2px((Activity) context,8), Utils.dip2px((Activity) context, 8), 0, 0, 0, 0, 0, 0});
                    holder.couponTagTv.setBackground(drawable);
                } else {
                    holder.couponTagTv.setBackground(holder.couponTagDefaultBg);
                }
            } else {
                // Without a tag title the tag is hidden and its background is left as it was.
                holder.couponTagTv.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Inflating against the parent without attaching it applies the layout's own layout_
        // attributes; the second parameter, though named position, receives the view type and is
        // not needed because there is one row layout.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.prod_detail_coupon_item_layout, viewGroup, false);
        return new CouponViewHolder(view);
    }

    public interface CouponItemClickListener {
        void couponItemClick(String couponid);
    }

}
