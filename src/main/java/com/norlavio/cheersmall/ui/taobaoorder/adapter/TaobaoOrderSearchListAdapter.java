/*
 * Shows order records from the bind result in a RecyclerView, one row layout per record and no
 * footer. Each row shows the order time and order number, then branches on the order's status.
 * Status "1" shows the payment in gray, the estimated cashback and the status text, and the synced
 * label. Status "0" shows the record's message in red in place of the payment, hides the cashback
 * views and shows the expired label. The store icon and the Glide thumbnail follow the same rules
 * as the plain order list adapter.
 */
package com.norlavio.cheersmall.ui.taobaoorder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.taobaoorder.entity.TaobaoOrderBindResult;

import java.util.List;

public class TaobaoOrderSearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Stored as given. getItemCount reads its size directly, so the list must be non-null whenever
     * the RecyclerView asks for the count.
     */
    private List<TaobaoOrderBindResult.Data.Result.Order> dataLists;

    public TaobaoOrderSearchListAdapter(Context context, List<TaobaoOrderBindResult.Data.Result.Order> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {
        // One row per order, with no extra footer row.
        return dataLists.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Stops before the type check if the holder is null.
        if (holder == null) {
            return;
        }
        if (holder instanceof TaobaoOrderViewHolder) {
            TaobaoOrderBindResult.Data.Result.Order order = dataLists.get(position);
            if (holder != null && order != null) {
                TaobaoOrderViewHolder viewHolder = (TaobaoOrderViewHolder) holder;
                viewHolder.taobao_order_time.setText("下单时间：" + order.getDate());
                viewHolder.taobao_order_sn.setText("订单号：" + order.getOrderSn());

                // Only "1" and "0" change the pay, cashback and status views. Any other status,
                // including null, leaves these views as they were last set.
                if ("1".equals(order.getStatus())) {
                    viewHolder.taobao_order_pay.setText("付款：￥" + order.getPrice());
                    // The color has to be reset here because the "0" branch turns this same view
                    // red. Without the reset, a reused holder that last showed an expired order
                    // would keep red payment text.
                    viewHolder.taobao_order_pay.setTextColor(Color.parseColor("#666666"));
                    viewHolder.taobao_order_cashback.setText("预估返现：￥" + order.getEstimateCashBack());
                    viewHolder.taobao_order_cashback_status.setText(order.getStatusStr());
                    // These views are made visible again because the "0" branch hides them on
                    // holders that may be reused for synced orders.
                    viewHolder.taobao_order_cashback.setVisibility(View.VISIBLE);
                    viewHolder.taobao_order_cashback_status.setVisibility(View.VISIBLE);
                    viewHolder.taobao_order_status.setText("已同步");
                } else if ("0".equals(order.getStatus())) {
                    // The message takes the payment line's place. INVISIBLE, unlike GONE, keeps
                    // the hidden views' space in the layout.
                    viewHolder.taobao_order_pay.setText(order.getMessage());
                    viewHolder.taobao_order_pay.setTextColor(Color.parseColor("#FF5656"));
                    viewHolder.taobao_order_cashback.setVisibility(View.INVISIBLE);
                    viewHolder.taobao_order_cashback_status.setVisibility(View.INVISIBLE);
                    viewHolder.taobao_order_status.setText("已失效");
                }

                // Same icon rule as the list adapter: "0" and "1" pick one of the two drawables
                // and store labels, and anything else, including null, hides the icon.
                if ("0".equals(order.getIconType())) {
                    //淘宝图标
                    viewHolder.taobao_order_icon.setVisibility(View.VISIBLE);
                    viewHolder.taobao_order_icon.setImageResource(R.drawable.taobao_order_item_icon);
                    viewHolder.taobao_order_text.setText("淘宝");
                } else if ("1".equals(order.getIconType())) {
                    //天猫图标
                    viewHolder.taobao_order_icon.setVisibility(View.VISIBLE);
                    viewHolder.taobao_order_icon.setImageResource(R.drawable.taobao_order_item_tianmao_icon);
                    viewHolder.taobao_order_text.setText("天猫");
                } else {
                    viewHolder.taobao_order_icon.setVisibility(View.GONE);
                }
                // A null or empty URL sets the default drawable directly. Otherwise Glide loads
                // the URL, showing the same drawable while loading and if the load fails.
                if (order.getThumb() != null && order.getThumb().length() > 0) {
                    DrawableTypeRequest<String> request = Glide.with(context).load(order.getThumb());
                    request.placeholder(R.drawable.default_stand_bg);
                    request.error(R.drawable.default_stand_bg);
                    request.into(viewHolder.taobao_order_image);
                } else {
                    viewHolder.taobao_order_image.setImageResource(R.drawable.default_stand_bg);
                }
            }
        }
    }

    /**
     * The view type is ignored; every row inflates the same layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //显示子项
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.taobao_order_item_invalid_layout, parent, false);
        return new TaobaoOrderViewHolder(view);
    }

    /**
     * Compared with the list adapter's holder, this one also caches the view that shows the synced
     * or expired label.
     */
    class TaobaoOrderViewHolder extends RecyclerView.ViewHolder {

        private ImageView taobao_order_icon;
        private TextView taobao_order_time;
        private TextView taobao_order_text;
        private ImageView taobao_order_image;
        private TextView taobao_order_sn;
        private TextView taobao_order_pay;
        private TextView taobao_order_cashback;
        private TextView taobao_order_cashback_status;
        private TextView taobao_order_status;

        public TaobaoOrderViewHolder(View itemView) {
            super(itemView);
            taobao_order_icon = itemView.findViewById(R.id.taobao_order_icon);
            taobao_order_text = itemView.findViewById(R.id.taobao_order_text);
            taobao_order_time = itemView.findViewById(R.id.taobao_order_time);
            taobao_order_image = itemView.findViewById(R.id.taobao_order_image);
            taobao_order_sn = itemView.findViewById(R.id.taobao_order_sn);
            taobao_order_pay = itemView.findViewById(R.id.taobao_order_pay);
            taobao_order_cashback = itemView.findViewById(R.id.taobao_order_cashback);
            taobao_order_cashback_status = itemView.findViewById(R.id.taobao_order_cashback_status);
            taobao_order_status = itemView.findViewById(R.id.taobao_order_status);
        }
    }
}
