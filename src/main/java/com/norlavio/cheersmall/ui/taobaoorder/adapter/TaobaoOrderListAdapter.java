/*
 * Shows a list of order records in a RecyclerView and adds one footer row after the last order.
 * getItemCount reports one row more than the list holds, and getItemViewType gives that extra last
 * position type 2 and every other position type 1. onCreateViewHolder inflates the order layout
 * for type 1 and the footer layout for any other type. onBindViewHolder fills only order rows:
 * text labels, a store icon picked by the icon type, and a thumbnail loaded with Glide that falls
 * back to a default drawable. setData swaps the list reference, and the caller must then notify
 * the adapter so the RecyclerView shows the new list.
 */
package com.norlavio.cheersmall.ui.taobaoorder.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.taobaoorder.entity.TaobaoOrderResult;

import java.util.List;

public class TaobaoOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Stored as given, not copied, so changes the caller makes to this list show up at the next
     * bind or count.
     */
    private List<TaobaoOrderResult.Data.Result.Order> dataLists;

    public TaobaoOrderListAdapter(Context context, List<TaobaoOrderResult.Data.Result.Order> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no footer either. Otherwise the count is size plus one:
        // 3 orders give 4 rows, with the footer at index 3.
        if (dataLists != null) {
            return dataLists.size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to the list size is the appended footer. With 3 orders, position 3
        // gives type 2 and positions 0 to 2 give type 1.
        if (position == dataLists.size()) {
            return 2;
        }
        return 1;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders get no binding; only order rows have a list element at their position.
        if (holder instanceof TaobaoOrderViewHolder) {
            TaobaoOrderResult.Data.Result.Order order = dataLists.get(position);
            if (holder != null && order != null) {
                TaobaoOrderViewHolder viewHolder = (TaobaoOrderViewHolder) holder;
                // Each getter value is joined as is after its label, so a null field shows as the
                // text "null" after the label.
                viewHolder.taobao_order_time.setText("下单时间：" + order.getDate());
                viewHolder.taobao_order_sn.setText("订单号：" + order.getOrderSn());
                viewHolder.taobao_order_pay.setText("付款：￥" + order.getPrice());
                viewHolder.taobao_order_cashback.setText("预估返现：￥" + order.getEstimateCashBack());
                // The status text is shown raw, with no label.
                viewHolder.taobao_order_cashback_status.setText(order.getStatusStr());
                // Comparing against the literal means a null icon type is not an error and falls
                // through to the branch that hides the icon.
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
                // A null or empty thumbnail URL skips Glide and sets the default drawable
                // directly.
                if (order.getThumb() != null && order.getThumb().length() > 0) {
                    // The placeholder shows while the image loads and the error drawable shows if
                    // the load fails; both are the same default image. into() is called last
                    // because it starts the request.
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 1 gets the order layout; type 2 and any other value get the footer layout.
        // attachToRoot is false because the RecyclerView attaches the row itself.
        if (viewType == 1) {
            //显示子项
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.taobao_order_item_layout, parent, false);
            return new TaobaoOrderViewHolder(view);
        } else {
            //显示底部项
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.taobao_order_item_footer_layout, parent, false);
            return new TaobaoOrderFooterViewHolder(view);
        }
    }

    /**
     * Looks up the row's views once when the row is inflated, so binding a reused row does not
     * search the view tree again.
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

        public TaobaoOrderViewHolder(View itemView) {
            super(itemView);
            taobao_order_icon = itemView.findViewById(R.id.taobao_order_icon);
            taobao_order_time = itemView.findViewById(R.id.taobao_order_time);
            taobao_order_text = itemView.findViewById(R.id.taobao_order_text);
            taobao_order_image = itemView.findViewById(R.id.taobao_order_image);
            taobao_order_sn = itemView.findViewById(R.id.taobao_order_sn);
            taobao_order_pay = itemView.findViewById(R.id.taobao_order_pay);
            taobao_order_cashback = itemView.findViewById(R.id.taobao_order_cashback);
            taobao_order_cashback_status = itemView.findViewById(R.id.taobao_order_cashback_status);
        }
    }


    /**
     * Keeps no view references; the footer layout is shown as inflated.
     */
    class TaobaoOrderFooterViewHolder extends RecyclerView.ViewHolder {

        public TaobaoOrderFooterViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Only replaces the reference and does not notify the adapter, so the RecyclerView keeps its
     * old rows until the caller triggers a refresh.
     */
    public void setData(List<TaobaoOrderResult.Data.Result.Order> dataLists) {
        this.dataLists = dataLists;
    }
}
