/*
 * Binds redeemable products to RecyclerView rows built from one layout. onCreateViewHolder
 * inflates the row, ProductViewHolder caches its views, and onBindViewHolder writes the title,
 * market price, price and required points for each position. The list is held by reference from
 * the constructor or setData.
 */
package com.norlavio.cheersmall.ui.taskcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.taskcenter.entity.RedeemCenterProduct;

import java.util.List;

/**
 * 兑换中心 商品
 */
public class RedeemCenterProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; getItemCount then reports 0, so onBindViewHolder is never reached with a null
     * list.
     */
    private List<RedeemCenterProduct> dataLists;

    public RedeemCenterProductListAdapter(Context context, List<RedeemCenterProduct> dataLists) {
        this.dataLists = dataLists;
    }

    /**
     * A single view type for every position means any product row can be recycled for any other.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getItemCount() {
        return dataLists != null ? dataLists.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only makes ProductViewHolder, so this check is what allows the cast
        // below.
        if (holder instanceof ProductViewHolder) {
            RedeemCenterProduct item = dataLists.get(position);
            // A null product returns early and leaves the recycled row showing its previous
            // content.
            if (null == holder || null == item) return;
            ProductViewHolder viewHolder = (ProductViewHolder) holder;
            viewHolder.tv_title.setText(item.getTitle());
            //市场价格
            viewHolder.tv_market_price.setText(item.getMarketPrice());
            //商品价格
            viewHolder.tv_price.setText(item.getPrivce());
            //所需积分
            viewHolder.tv_points.setText(item.getPoints());
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; the parent is still needed
     * to resolve the root's layout params.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_task_center_redeem_center_product, parent, false);
        return new ProductViewHolder(view);
    }

    /**
     * Replaces the reference without redrawing; a notify call on the adapter is needed before rows
     * reflect the new list.
     */
    public void setData(List<RedeemCenterProduct> dataLists) {
        this.dataLists = dataLists;
    }

    /**
     * Caches the row's views so they are looked up once per inflated row rather than on each bind.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_product; //商品图片
        private TextView tv_title;//标题
        private TextView tv_market_price; //市场价格
        private TextView tv_price; //商品价格
        private TextView tv_points; //所需积分
        private TextView tv_redeem; //立即兑换


        public ProductViewHolder(View itemView) {
            super(itemView);
            iv_product = (ImageView) itemView.findViewById(R.id.iv_product);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_market_price = (TextView) itemView.findViewById(R.id.tv_market_price);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_points = (TextView) itemView.findViewById(R.id.tv_points);
            tv_redeem = (TextView) itemView.findViewById(R.id.tv_redeem);
        }
    }
}
