/*
 * Fills a RecyclerView with placeholder rows, each inflated from the no-data item layout and left
 * without bound content. A null or empty list still reports one row, so the empty-state layout is
 * shown. With data, there is one row per MyOrderData and each row's view type is that item's
 * getType(), but onCreateViewHolder builds a StoreViewHolder for every type and onBindViewHolder
 * sets nothing. A coupon click listener can be stored through its setter.
 */
package com.norlavio.cheersmall.ui.myorder.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.myorder.entity.MyOrderData;

import java.util.List;

public class MyOrderEmptyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = MyOrderEmptyAdapter.class.getSimpleName();
    private Context context;

    private List<MyOrderData> dataLists;
    private CouponItemClickListener couponItemClickListener; //优惠券点击事件监听器


    /**
     * 无数据
     */
    class StoreViewHolder extends RecyclerView.ViewHolder {


        public StoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ProdViewHolder extends RecyclerView.ViewHolder {


        public ProdViewHolder(View itemView) {
            super(itemView);
        }
    }


    class PayViewHolder extends RecyclerView.ViewHolder {

        public PayViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 有多个商品
     */
    class MoveProdViewHolder extends RecyclerView.ViewHolder {

        /**
         * Nested horizontal list inside a multi-product row.
         */
        private RecyclerView moreProductRv;
        private MyOrderMoreProdAdapter mMyOrderMoreProdAdapter;

        /**
         * Each holder creates its own MyOrderMoreProdAdapter from the outer adapter's context with
         * a null list, so the nested list shows zero items until that adapter receives data.
         */
        public MoveProdViewHolder(View itemView) {
            super(itemView);
            mMyOrderMoreProdAdapter = new MyOrderMoreProdAdapter(context, null);

            moreProductRv = (RecyclerView) itemView.findViewById(R.id.more_prod_content_rv);

            // Horizontal and not reversed, so the product thumbnails scroll sideways within the
            // row.
            moreProductRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            moreProductRv.setAdapter(mMyOrderMoreProdAdapter);
        }
    }

    class OtherViewHolder extends RecyclerView.ViewHolder {


        public OtherViewHolder(View itemView) {
            super(itemView);
        }
    }

    public MyOrderEmptyAdapter(Context context, List<MyOrderData> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {
        int listSize = 0;
        if (dataLists != null && dataLists.size() > 0) {
            listSize = dataLists.size();
        } else {
            // Reporting 1 for missing data guarantees a single row for the empty-state layout; a
            // list of 3 items reports 3.
            listSize = 1;
        }
        return listSize;
    }

    @Override
    public int getItemViewType(int position) {

        // Without data, the single placeholder row at position 0 has no item to read, so it falls
        // back to the default view type 0.
        if (dataLists != null && dataLists.size() > 0) {
            MyOrderData dataInfo = dataLists.get(position);
            return dataInfo.getType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every view type inflates this same layout into a StoreViewHolder, whatever viewType is.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_order_no_data_item_layout, parent, false);
        return new StoreViewHolder(view);

    }

    /**
     * Replaces any previously set listener; passing null clears it.
     */
    public void setCouponItemClickListener(CouponItemClickListener couponItemClickListener) {
        this.couponItemClickListener = couponItemClickListener;
    }

    /**
     * 优惠券点击事件监听器
     */
    public interface CouponItemClickListener {

        /**
         * 优惠券具体使用点击事件
         *
         * @param position item的位置
         */
        void couponItemClick(int position);


        /**
         * 优惠券详情点击事件
         *
         * @param position item的位置
         * @param isOpen   是否打开优惠券详情
         */
        void couponItemExpand(int position, boolean isOpen);

    }

}
