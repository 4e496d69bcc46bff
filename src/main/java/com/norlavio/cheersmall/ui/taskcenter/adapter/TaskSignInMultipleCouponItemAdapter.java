/*
 * Shows a read-only grid of coupons. The overlay reflects each coupon's selected flag as given in
 * the data; rows have no click handling, so the selection cannot change here.
 */
package com.norlavio.cheersmall.ui.taskcenter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterSignplanSign;

import java.util.List;

/**
 * description：签到优惠券适配器
 */
public class TaskSignInMultipleCouponItemAdapter extends RecyclerView.Adapter<TaskSignInMultipleCouponItemAdapter.ProdItemViewHolder> {

    private Context context;
    private List<TaskCenterSignplanSign.Coupon> coupons;

    public TaskSignInMultipleCouponItemAdapter(Context context, List<TaskCenterSignplanSign.Coupon> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    @Override
    public int getItemCount() {
        if (coupons != null) {
            return coupons.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final ProdItemViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final TaskCenterSignplanSign.Coupon coupon = coupons.get(position);
        if (coupon != null) {
            // Uses the default banner both when there is no thumbnail URL and when the load fails,
            // so a recycled row never keeps a stale image.
            if (!TextUtils.isEmpty(coupon.getRespthumb())) {
                DrawableTypeRequest<String> imageRequest = Glide.with(context).load(coupon.getRespthumb());
                imageRequest.dontAnimate();
                imageRequest.error(R.drawable.prod_detail_banner_default);
                imageRequest.into(holder.iv_good);
            } else {
                holder.iv_good.setImageResource(R.drawable.prod_detail_banner_default);
            }
            holder.tv_desc.setText(coupon.getCouponname()); // 设置描述标题
            // Purely data-driven: changing the flags in the list and notifying the adapter is the
            // only way to move the overlay.
            if (coupon.isSelected()) {
                holder.cover_select_layout.setVisibility(View.VISIBLE);
            } else {
                holder.cover_select_layout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ProdItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_task_sign_in_good_item, parent, false);
        return new ProdItemViewHolder(view);
    }

    class ProdItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_good;
        private TextView tv_desc;
        private RelativeLayout cover_select_layout;

        public ProdItemViewHolder(View itemView) {
            super(itemView);
            iv_good = (ImageView) itemView.findViewById(R.id.iv_good);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            cover_select_layout = (RelativeLayout) itemView.findViewById(R.id.cover_select_layout);
        }
    }
}
