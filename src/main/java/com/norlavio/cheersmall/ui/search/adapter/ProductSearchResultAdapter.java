/*
 * Shows product search results in a RecyclerView, one row per product, in either a list or a grid
 * layout chosen by the current show type. Every row reports the same view type, so
 * onCreateViewHolder inflates the layout for that type, and the holder fills its fields through
 * the view binding class. onBindViewHolder writes the name, price and cover picture from the
 * shared product list. When that list is empty, the adapter still reports placeholder rows and
 * leaves them unbound.
 */
package com.norlavio.cheersmall.ui.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.search.activity.ProdSearchResultActivity;
import com.norlavio.cheersmall.ui.search.entity.GoodsDataInfo;

import java.util.List;

/**
 * Search result list that shows every row in one product layout: a list row or a grid
 * cell.
 */
public class ProductSearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = ProductSearchResultAdapter.class.getSimpleName();
    /**
     * The constructor stores this reference as given, so onBindViewHolder reads whatever the list
     * holds at bind time.
     */
    private List<GoodsDataInfo.DataBean.ProductBean> dataLists;
    private Context context;
    /**
     * Starts as the list layout.
     */
    private int showType = ProdSearchResultActivity.SHOW_LINEAR_TYPE;

    public ProductSearchResultAdapter(Context context, List<GoodsDataInfo.DataBean.ProductBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }


    @Override
    public int getItemCount() {
        // With a null or empty list the count is 10, not 0, so ten placeholder rows still appear.
        // With 3 products the count is 3.
        return dataLists != null && dataLists.size() > 0 ? dataLists.size() : 10;
    }

    @Override
    public int getItemViewType(int position) {
        // This is the layout key for every position. RecyclerView keeps a separate recycled pool
        // per view type, so list holders and grid holders are never reused for each other.
        return showType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 没有数据时的占位行保持布局原样
        if (dataLists == null || position >= dataLists.size()) {
            return;
        }
        GoodsDataInfo.DataBean.ProductBean product = dataLists.get(position);
        // The cast holds because onCreateViewHolder creates only ProductViewHolder instances.
        ProductViewHolder productHolder = (ProductViewHolder) holder;
        productHolder.mProdSearchNameTv.setText(product.getTitle());
        productHolder.mProdSearchPriceTv.setText(product.getPrice());
        // A recycled holder may still show, or still be loading, the previous product's picture.
        // When there is no cover, the pending Glide request is cleared and the drawable removed so
        // that the old picture does not stay.
        if (!TextUtils.isEmpty(product.getCover())) {
            Glide.with(context).load(product.getCover()).into(productHolder.mProdSearchPicImg);
        } else {
            Glide.clear(productHolder.mProdSearchPicImg);
            productHolder.mProdSearchPicImg.setImageDrawable(null);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProductViewHolder holder = null;
        // Only the two show types are handled, each with its own layout. Both are
        // bound through the same view IDs.
        if (viewType == ProdSearchResultActivity.SHOW_LINEAR_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.prod_search_linear_item_layout, parent, false);
            holder = new ProductViewHolder(view);
        } else if (viewType == ProdSearchResultActivity.SHOW_GRID_TYPE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.prod_search_grid_item_layout, parent, false);
            holder = new ProductViewHolder(view);
        }
        return holder;
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.prod_search_pic_img)
        ImageView mProdSearchPicImg;
        @BindView(R.id.prod_search_name_tv)
        TextView mProdSearchNameTv;
        @BindView(R.id.prod_search_sub_name_tv)
        TextView mProdSearchSubNameTv;
        @BindView(R.id.prod_search_price_tv)
        TextView mProdSearchPriceTv;
        @BindView(R.id.prod_search_origin_price_tv)
        TextView mProdSearchOriginPriceTv;
        @BindView(R.id.prod_search_label1_tv)
        TextView mProdSearchLabel1Tv;
        @BindView(R.id.prod_search_label2_tv)
        TextView mProdSearchLabel2Tv;
        @BindView(R.id.prod_search_label3_tv)
        TextView mProdSearchLabel3Tv;
        @BindView(R.id.prod_search_store_tv)
        TextView mProdSearchStoreTv;
        @BindView(R.id.prod_search_shop_cart_img)
        ImageView mProdSearchShopCartImg;

        ProductViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field below through the matching view binding class. A missing
            // view ID throws at this point.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This does not notify the adapter. Rows change layout only when RecyclerView asks
     * getItemViewType again, for example on a rebind after a notify call.
     */
    public void setShowType(int showType) {
        this.showType = showType;
    }

}
