/*
 * Binds coupon-center entries from a caller-owned list into RecyclerView rows and reports taps on
 * each row's action button. onCreateViewHolder inflates one row layout, and the holder caches its
 * views plus the tag's original background. onBindViewHolder fills in the text, styles the
 * optional tag, and picks one of three button states from canget and lastratio. The chosen state
 * is stored in the holder's isOver flag. The click listener reads that flag at tap time to decide
 * whether to call the CouponItemClickListener set through setCouponItemClickListener.
 */
package com.norlavio.cheersmall.ui.coupon.adapter;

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
import com.norlavio.cheersmall.ui.coupon.entity.CouponContentResult;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.upgrade.view.AppUpdateSeekBar;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.LogUtil2;

import java.util.List;

public class CouponContentAdapter extends RecyclerView.Adapter<CouponContentAdapter.CouponViewHolder> {

    private final String TAG = CouponContentAdapter.class.getSimpleName();
    /**
     * Must be an Activity: onBindViewHolder casts it for Utils.dip2px whenever a bean has both a
     * tagtitle and a titlecolor, and any other Context throws ClassCastException there.
     */
    private Context context;
    /**
     * Held by reference, not copied, so the caller changes it and then notifies the adapter; a
     * null or empty list gives zero rows.
     */
    private List<CouponContentResult.Result.CouponContentBean> dataLists;
    private CouponItemClickListener couponItemClickListener;

    public CouponContentAdapter(Context context, List<CouponContentResult.Result.CouponContentBean> dataList) {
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

    /**
     * Callback for the action button; couponItemClick receives the adapter position captured when
     * the row was last bound.
     */
    public interface CouponItemClickListener {

        void couponItemClick(int position);

        void couponItemExpand(int position, boolean isExpand);

    }

    /**
     * May be set or replaced at any time, because the click handler reads this field only when
     * tapped; null makes taps do nothing.
     */
    public void setCouponItemClickListener(CouponItemClickListener couponItemClickListener) {
        this.couponItemClickListener = couponItemClickListener;
    }

    @Override
    public void onBindViewHolder(final CouponViewHolder holder, final int position) {
        // The list is indexed before any null check, so position must be within dataLists; only a
        // null element is skipped.
        final CouponContentResult.Result.CouponContentBean bean = dataLists.get(position);
        if (holder == null || bean == null) {
            return;
        }
        holder.couponPriceTv.setText(ShopUtil.getFormatSizeStr(bean.getDeduct()));
        holder.couponRuleTv2.setText(bean.getCouponname());
        holder.couponFinalDateTv.setText(bean.getTimestr());
        holder.couponTagTv1.setText(bean.getEnough());

        // A null or empty tagtitle hides the tag with GONE so it takes no space; otherwise the tag
        // gets a generated background only when titlecolor is present.
        if (!TextUtils.isEmpty(bean.getTagtitle())) {
            holder.couponTagTv.setVisibility(View.VISIBLE);
            holder.couponTagTv.setText(bean.getTagtitle());
            if (!TextUtils.isEmpty(bean.getTitlecolor())) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                // titlecolor must be a string Color.parseColor accepts, such as "#E84136", or it
                // throws IllegalArgumentException. With no color, the layout's background is used.
                gradientDrawable.setColor(Color.parseColor(bean.getTitlecolor()));
                // The eight radii are x/y pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the top-left corner is rounded, by 8 dp in both directions.
                gradientDrawable.setCornerRadii(new float[]{Utils.dip2px((Activity) context, 8),
                        Utils.dip2px((Activity) context, 8), 0, 0, 0, 0, 0, 0
                });
                holder.couponTagTv.setBackground(gradientDrawable);
            } else {
                // Restores the drawable saved when the holder was created, so a recycled row that
                // last showed a colored tag does not keep that color.
                holder.couponTagTv.setBackground(holder.couponTagDefaultBg);
            }
        } else {
            holder.couponTagTv.setVisibility(View.GONE);
        }

        bean.getLast();
        int canGet = bean.getCanget();
        int getstatus = bean.getGetstatus();
        if (getstatus != 2) {
            holder.creditTv.setVisibility(View.GONE);
        }
        int lastratio = bean.getLastratio();

        //能领取
        if (canGet == 1 && lastratio < 100) {
            holder.couponTypeTv.setVisibility(View.GONE);
            holder.isOver = false;
            // The claimable button's label comes from the bean rather than a fixed string.
            String gettypestr = bean.getGettypestr();
            holder.couponGoUseTv.setText(gettypestr);
            holder.couponGoUseTv.setTextColor(Color.WHITE);
            holder.couponGoUseTv.setBackgroundResource(R.drawable.coupon_center_use_bg);
            //不能领取
        } else if (lastratio < 100) {
            holder.couponTypeTv.setImageResource(R.drawable.coupon_center_has_get_img);
            holder.couponTypeTv.setVisibility(View.VISIBLE);
            holder.isOver = false;
            holder.couponGoUseTv.setText("去使用");
            holder.couponGoUseTv.setTextColor(Color.parseColor("#E84136"));
            holder.couponGoUseTv.setBackgroundResource(R.drawable.coupon_center_use_bg_drawable);
        } else {
            holder.couponTypeTv.setVisibility(View.VISIBLE);
            holder.couponTypeTv.setImageResource(R.drawable.coupon_center_over_img);
            // Marks this holder so the listener below ignores taps on the exhausted row.
            holder.isOver = true;
            holder.couponGoUseTv.setText("已抢完");
            holder.couponGoUseTv.setTextColor(Color.WHITE);
            holder.couponGoUseTv.setBackgroundResource(R.drawable.coupon_center_over_bg_drawable);
        }

        // A new listener is attached on every bind. It captures this bind's position and reads
        // holder.isOver only when tapped, so it follows whichever state was set just above.
        holder.couponGoUseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!holder.isOver) {
                    LogUtil2.logInfoWithTag(TAG, "点击优惠使用" + position);
                    if (couponItemClickListener != null) {
                        couponItemClickListener.couponItemClick(position);
                    }
                }
            }
        });
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists, so every row uses this layout; attachToRoot is false because
        // the RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.coupon_center_content_item_layout, parent, false);
        CouponViewHolder viewHolder = new CouponViewHolder(itemView);
        return viewHolder;
    }

    /**
     * Looks up each child once per inflated row, so binds reuse these references instead of
     * searching the view tree again.
     */
    class CouponViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout couponSumDetailLayout;
        private RelativeLayout couponItemLayout;
        private RelativeLayout couponItemPriceLayout;
        private TextView couponPriceTv;
        private TextView couponRuleTv1;
        private TextView couponRuleTv2;
        private TextView couponFinalDateTv;
        private TextView couponDetailTv;
        private TextView couponGoUseTv;
        private ImageView couponTypeTv;
        private LinearLayout coupon_progress_layout;
        private AppUpdateSeekBar mUpdateSeekBar;
        private TextView updateProgressTv;
        private TextView pointExTv;
        private TextView creditTv;
        private TextView couponTagTv;
        private Drawable couponTagDefaultBg;
        private TextView couponTagTv1;
        /**
         * Per-holder flag written by every bind branch and read by the button's click listener.
         */
        private boolean isOver = false;

        public CouponViewHolder(View itemLayout) {
            super(itemLayout);
            couponSumDetailLayout = (RelativeLayout) itemLayout.findViewById(R.id.coupon_detail_layout);
            couponItemLayout = (RelativeLayout) itemLayout.findViewById(R.id.coupon_item_sum_layout);
            couponItemPriceLayout = (RelativeLayout) itemLayout.findViewById(R.id.coupon_item_price_layout);
            couponPriceTv = (TextView) itemLayout.findViewById(R.id.coupon_item_value_tv);
            couponRuleTv1 = (TextView) itemLayout.findViewById(R.id.coupon_item_rule_tv1);
            couponRuleTv2 = (TextView) itemLayout.findViewById(R.id.coupon_item_rule_tv2);
            couponFinalDateTv = (TextView) itemLayout.findViewById(R.id.coupon_item_date_tv);
            couponDetailTv = (TextView) itemLayout.findViewById(R.id.coupon_item_detail_tv);
            couponGoUseTv = (TextView) itemLayout.findViewById(R.id.coupon_item_go_use_tv);
            couponTypeTv = (ImageView) itemLayout.findViewById(R.id.coupon_item_type_tv);
            coupon_progress_layout = (LinearLayout) itemLayout.findViewById(R.id.coupon_progress_layout);
            mUpdateSeekBar = (AppUpdateSeekBar) itemLayout.findViewById(R.id.id_coupon_progress_bar);
            updateProgressTv = (TextView) itemLayout.findViewById(R.id.id_coupon_progress_tv);
            pointExTv = (TextView) itemLayout.findViewById(R.id.point_exchange_label_tv);
            creditTv = (TextView) itemLayout.findViewById(R.id.credit_hint_tv);
            couponTagTv = (TextView) itemLayout.findViewById(R.id.coupon_tag_tv);
            // Captured before any bind changes it, so this is the layout's own tag background,
            // reused when a tag has no titlecolor.
            couponTagDefaultBg = couponTagTv.getBackground();
            couponTagTv1 = (TextView) itemLayout.findViewById(R.id.coupon_tag_tv1);
        }
    }
}
