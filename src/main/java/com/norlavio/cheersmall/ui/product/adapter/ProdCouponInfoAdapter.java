/*
 * Binds a list of CouponBean into coupon cards for a RecyclerView. onCreateViewHolder inflates the
 * card, and CouponViewHolder caches its child views plus the tag label's original background.
 * onBindViewHolder fills the text fields, styles the optional tag label from tagtitle and
 * titlecolor, then picks the action button's look and click action by getstatus. One action opens
 * CouponProductActivity with the coupon number. The other forwards the position to a
 * CouponItemClickListener set through setCouponItemClickListener, which may be unset.
 */
package com.norlavio.cheersmall.ui.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.norlavio.cheersmall.ui.coupon.activity.CouponProductActivity;
import com.norlavio.cheersmall.ui.coupon.entity.CouponBean;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.LogUtil2;

import java.util.List;

public class ProdCouponInfoAdapter extends RecyclerView.Adapter<ProdCouponInfoAdapter.CouponViewHolder> {

    private final String TAG = ProdCouponInfoAdapter.class.getSimpleName();
    private List<CouponBean> dataLists;
    private Context context;
    /**
     * Stays null until setCouponItemClickListener is called; the click handler checks for null
     * before using it.
     */
    private CouponItemClickListener couponItemClickListener;

    public ProdCouponInfoAdapter(Context context, List<CouponBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;

    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows, so onBindViewHolder is never reached with a null
        // list.
        if (dataLists != null && dataLists.size() > 0) {
            return dataLists.size();
        }
        return 0;
    }

    public void setCouponItemClickListener(CouponItemClickListener couponItemClickListener) {
        this.couponItemClickListener = couponItemClickListener;
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, final int position) {
        // A null element skips all binding, so that card keeps whatever its recycled views held
        // before.
        final CouponBean coupon = dataLists.get(position);
        if (holder != null && coupon != null) {
            String couponPrice = coupon.getDeduct();
            // The deduct value is formatted by ShopUtil.getFormatSizeStr before display.
            holder.couponPriceTv.setText(ShopUtil.getFormatSizeStr(couponPrice));
            holder.couponTagTv1.setText(coupon.getEnough());
            holder.couponRuleTv1.setText(coupon.getCouponname());
            holder.couponFinalDateTv.setText(coupon.getTimestr());
            holder.couponGoUseTv.setText(coupon.getGettypestr());
            //满减标签
            if (!TextUtils.isEmpty(coupon.getTagtitle())) {
                holder.couponTagTv.setVisibility(View.VISIBLE);
                holder.couponTagTv.setText(coupon.getTagtitle());
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so titlecolor has to be a colour string such as #RRGGBB.
                if (!TextUtils.isEmpty(coupon.getTitlecolor())) {
                    GradientDrawable myGrad = new GradientDrawable();
                    int tagColor = Color.parseColor(coupon.getTitlecolor());
                    myGrad.setColor(tagColor);
                    // GradientDrawable takes the radii as four x,y pairs in the order top-left,
                    // top-right, bottom-right, bottom-left; only the first pair is 8dp, so only
                    // the top-left corner is rounded.
                    myGrad.setCornerRadii(new float[]{Utils.dip2px((Activity) context, 8), Utils.dip2px((Activity) context, 8), 0, 0, 0, 0, 0, 0});
                    holder.couponTagTv.setBackground(myGrad);
                } else {
                    // A recycled holder may carry a custom background from an earlier coupon;
                    // restoring the background captured in the constructor gives coupons without
                    // titlecolor the layout's own look.
                    holder.couponTagTv.setBackground(holder.couponTagDefaultBg);
                }

            } else {
                // GONE removes the label's space when there is no tag title; both branches set
                // visibility, so recycling leaves no stale label.
                holder.couponTagTv.setVisibility(View.GONE);
            }
            holder.couponGoUseTv.setVisibility(View.VISIBLE);
            // Any getstatus other than the string "3", null included, takes this branch: it shows
            // the type image, sets a fixed text colour and outlined background, and opens the
            // coupon's product list on tap.
            if (!TextUtils.equals(coupon.getGetstatus(), "3")) {
                holder.couponTypeTv.setVisibility(View.VISIBLE);
                holder.couponTypeTv.setImageResource(R.drawable.coupon_center_has_get_img);
                holder.couponGoUseTv.setTextColor(Color.parseColor("#EC4043"));
                holder.couponGoUseTv.setBackgroundResource(R.drawable.shopping_car_coupon_use_bg_drawable);
                holder.couponGoUseTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil2.logInfoWithTag(TAG, "点击优惠使用" + position);
                        //跳转优惠券适用商品页
                        String couponId = coupon.getCouponno();
                        // Without a coupon number the tap only logs.
                        if (!TextUtils.isEmpty(couponId)) {
                            Intent intent = new Intent(context, CouponProductActivity.class);
                            intent.putExtra("couponId", couponId);
                            context.startActivity(intent);
                        }
                    }
                });
            } else {
                // For getstatus "3" the type image is hidden, the text turns white on the corner
                // background, and the tap is left to the host listener.
                holder.couponTypeTv.setVisibility(View.GONE);
                holder.couponGoUseTv.setTextColor(Color.WHITE);
                holder.couponGoUseTv.setBackgroundResource(R.drawable.coupon_go_use_corner_bg);
                holder.couponGoUseTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil2.logInfoWithTag(TAG, "点击优惠使用" + position);
                        if (couponItemClickListener != null) {
                            // The listener receives the position captured at bind time.
                            couponItemClickListener.couponItemClick(position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and false gives RecyclerView layout params while leaving the
        // attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.prod_detail_coupon_item_layout, parent, false);
        CouponViewHolder holder = new CouponViewHolder(view);
        return holder;
    }

    class CouponViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout couponSumDetailLayout;//item 总体布局
        private RelativeLayout couponItemLayout;//item栏 布局
        private RelativeLayout couponItemPriceLayout;//优惠券价格布局
        private View couponLineView;//分割线
        private TextView couponTagTv;//满减标签
        private Drawable couponTagDefaultBg;
        private TextView couponTagTv1;//满减规则标签
        private TextView couponPriceTv;//优惠券价格
        private TextView couponRuleTv1;//优惠券满减规则
        private TextView couponRuleTv2;//适用商品
        private TextView couponFinalDateTv;//终止时间
        private TextView couponDetailTv;//优惠券规则明细
        private TextView couponGoUseTv;//去使用
        private ImageView couponTypeTv;//优惠券类型
        private LinearLayout couponDetailLayout;//明细布局

        public CouponViewHolder(View itemView) {
            super(itemView);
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
            // Saved before any binding changes it, so onBindViewHolder can restore the layout's
            // original tag background.
            couponTagDefaultBg = couponTagTv.getBackground();
            couponTagTv1 = (TextView) itemView.findViewById(R.id.coupon_tag_tv1);

        }
    }

    /**
     * Callbacks to the host: couponItemClick receives the position of a tapped card whose
     * getstatus is "3", and couponItemExpand carries a position and an expanded flag.
     */
    public interface CouponItemClickListener {
        void couponItemClick(int position);

        //优惠券规则明细展开
        void couponItemExpand(int position, boolean couponItemExpand);
    }

}
