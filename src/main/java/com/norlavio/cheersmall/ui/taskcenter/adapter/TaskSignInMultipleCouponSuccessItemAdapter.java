/*
 * Shows a grid of coupons where the user picks one, and reports each pick to an optional listener.
 * A tap sets the selected flag on the tapped index, clears it on all the others, redraws all rows,
 * stores the chosen coupon, and then calls the listener with the position. Because the listener
 * runs last, it can call getSelectedCoupon and already get the new choice.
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
public class TaskSignInMultipleCouponSuccessItemAdapter extends RecyclerView.Adapter<TaskSignInMultipleCouponSuccessItemAdapter.ProdItemViewHolder> {

    private Context context;
    private List<TaskCenterSignplanSign.Coupon> coupons;

    /**
     * Null until a coupon with its flag set is bound or a row is tapped. If several coupons start
     * flagged, the last one bound is kept.
     */
    private TaskCenterSignplanSign.Coupon selectedCoupon;// 当前选中的优惠券
    /**
     * Optional; when it is null, taps still update the selection.
     */
    private OnItemSelectedListener listener;

    public TaskSignInMultipleCouponSuccessItemAdapter(Context context, List<TaskCenterSignplanSign.Coupon> coupons) {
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

    public TaskCenterSignplanSign.Coupon getSelectedCoupon() {
        return selectedCoupon;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ProdItemViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final TaskCenterSignplanSign.Coupon coupon = coupons.get(position);
        if (coupon != null) {
            if (!TextUtils.isEmpty(coupon.getRespthumb())) {
                // An empty thumbnail clears the image instead of loading, so a recycled row does
                // not keep an old picture.
                DrawableTypeRequest<String> imageRequest = Glide.with(context).load(coupon.getRespthumb());
                imageRequest.dontAnimate();
                imageRequest.into(holder.iv_good);
            } else {
                holder.iv_good.setImageDrawable(null);
            }
            holder.tv_desc.setText(coupon.getCouponname()); // 设置描述标题
            // Preselected coupons in the data are shown with the overlay and recorded as the
            // current choice during binding.
            if (coupon.isSelected()) {// 显示选中效果
                holder.cover_select_layout.setVisibility(View.VISIBLE);
                selectedCoupon = coupon;
            } else {
                holder.cover_select_layout.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Relies on the position captured at bind time still matching the list. After
                    // the loop only the tapped coupon is flagged.
                    for (int i = 0; i < coupons.size(); i++) {
                        if (i == position) {
                            coupons.get(i).setSelected(true);
                        } else {
                            coupons.get(i).setSelected(false);
                        }
                    }
                    notifyDataSetChanged(); // 通知重新刷新
                    selectedCoupon = coupon;

                    // Called after the flags, the refresh request and selectedCoupon are all
                    // updated, so the callback sees a consistent selection.
                    if (listener != null){
                        listener.OnItemSelected(position);
                    }
                }
            });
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

    /**
     * Receives the adapter position of the coupon that was just tapped.
     */
    public interface OnItemSelectedListener{
        void OnItemSelected(int position);
    }
}
