/*
 * Shows a list of coupon records as grey "used" rows in a RecyclerView. onCreateViewHolder
 * inflates the same grey layout for every row, the holder looks up its six TextViews once, and
 * onBindViewHolder fills them from the CouponBean at that position. The tag label is shown only
 * when the bean has a tag title; if it also has a title colour, the label gets a solid drawable in
 * that colour. The adapter keeps the list reference and Context it was built with, and the Context
 * must be an Activity whenever a colour is applied.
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

public class CouponUsedAdapter extends RecyclerView.Adapter<CouponUsedAdapter.CouponViewHolder> {

    private final String TAG = CouponUsedAdapter.class.getSimpleName();
    private List<CouponBean> dataLists;
    private Context context;

    public CouponUsedAdapter(Context context, List<CouponBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }



    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows, so onBindViewHolder is never called with an
        // index into a missing list.
        return dataLists!=null&&dataLists.size()>0?dataLists.size():0;
    }

    private CouponItemClickListener couponItemClickListener;

    public void setCouponItemClickListener(CouponItemClickListener couponItemClickListener) {
        this.couponItemClickListener = couponItemClickListener;
    }

    @Override
    public void onBindViewHolder(CouponViewHolder couponViewHolder, final int position) {
        // The position always lies within the range reported by getItemCount. A null bean at that
        // index leaves the recycled row showing its old values.
        final CouponBean couponBean = dataLists.get(position);
        if(couponViewHolder!=null&&couponBean!=null){
            couponViewHolder.couponPriceTv.setText(ShopUtil.getFormatSizeStr(couponBean.getDeduct()));
            couponViewHolder.couponRuleTv1.setText(couponBean.getCouponname());
            couponViewHolder.couponFinalDateTv.setText(couponBean.getTimestr());
            couponViewHolder.couponTagTv1.setText(couponBean.getEnough());
            if(!TextUtils.isEmpty(couponBean.getTagtitle())){
                couponViewHolder.couponTagTv.setVisibility(View.VISIBLE);
                // The grey background is set again on every bind because holders are recycled. A
                // row that earlier got a coloured drawable would otherwise keep it.
                couponViewHolder.couponTagTv.setBackgroundResource(R.drawable.coupon_tag_bg_gray_text_drawable);
                couponViewHolder.couponTagTv.setText(couponBean.getTagtitle());
                if(!TextUtils.isEmpty(couponBean.getTitlecolor())){
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    // The colour string must be in a form Color.parseColor accepts, such as
                    // "#FF5500".
                    gradientDrawable.setColor(Color.parseColor(couponBean.getTitlecolor()));
                    // Corner radii come as four (x, y) pairs in the order top-left, top-right,
                    // bottom-right, bottom-left. Only the first pair is 8dp, so only the top-left
                    // corner is rounded.
                    float radius[]=new float[]{Utils.dip2px((Activity)context,8),Utils.dip2px((Activity)context,8),0,0,0,0,0,0};
                    gradientDrawable.setCornerRadii(radius);
                    couponViewHolder.couponTagTv.setBackground(gradientDrawable);
                }
            }else{
                // GONE removes the tag from layout, so a recycled row with no title does not show
                // the previous row's tag.
                couponViewHolder.couponTagTv.setVisibility(View.GONE);
            }
            // Every row in this adapter is a used coupon, so the action text is fixed and is not
            // taken from the bean.
            couponViewHolder.couponGoUseTv.setText("已使用");
        }
    }
    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_unuse_item_layout_grey, parent, false);
        return new CouponViewHolder(view);
    }

    class CouponViewHolder extends RecyclerView.ViewHolder {
        /**
         * These are found once per holder in the constructor and reused on each bind, so binding
         * does no view lookups.
         */
        private TextView couponPriceTv,couponRuleTv1,couponFinalDateTv,couponGoUseTv,couponTagTv,couponTagTv1;

        public CouponViewHolder(View itemView) {
            super(itemView);
            couponPriceTv= (TextView) itemView.findViewById(R.id.coupon_value_tv);
            couponRuleTv1= (TextView) itemView.findViewById(R.id.coupon_rule_tv);
            couponFinalDateTv= (TextView) itemView.findViewById(R.id.coupon_item_date_tv);
            couponGoUseTv= (TextView) itemView.findViewById(R.id.coupon_item_btn);
            couponTagTv= (TextView) itemView.findViewById(R.id.coupon_tag_tv);
            couponTagTv1= (TextView) itemView.findViewById(R.id.coupon_tag_tv1);
        }
    }
    /**
     * Callback contract for clicks: couponItemClick passes a coupon type, and couponItemExpand
     * passes a row position and whether it is expanded.
     */
    public interface CouponItemClickListener{
        void couponItemClick(int couponType);
        void couponItemExpand(int position,boolean isShow);
    }
}
