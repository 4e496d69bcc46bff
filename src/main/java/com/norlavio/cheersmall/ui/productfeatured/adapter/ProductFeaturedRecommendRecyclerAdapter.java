/*
 * Binds a list of featured products into a RecyclerView, one row per item, each showing a rounded
 * cover, a title, a buy-button label and a price. The adapter keeps the list object it was
 * constructed with and changes it in place through updateData and appendData, so the caller and
 * the adapter share that one list. Each row's holder reads its product by position from the shared
 * list at bind time. Row taps pass the product's id, type and URL to the listener given to
 * setClick.
 */
package com.norlavio.cheersmall.ui.productfeatured.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.productfeatured.entity.ProductFeaturedProductList;
import com.norlavio.cheersmall.view.GlideRoundTransform;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ProductFeaturedRecommendRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * This is the caller's own object: getItemCount treats null as zero rows, while updateData and
     * appendData need it to be non-null.
     */
    private final List<ProductFeaturedProductList> list;

    private onClick click;

    public interface onClick {
        void onclick(String proId, String proType, String proUrl);
    }

    public ProductFeaturedRecommendRecyclerAdapter(Context context, List<ProductFeaturedProductList> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the contents in place by clearing and then adding, so the argument must be a
     * different object from the held list, because clearing first would empty it as well.
     */
    public void updateData(List<ProductFeaturedProductList> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyItemInserted(list.size());
        notifyDataSetChanged();
    }

    public void appendData(List<ProductFeaturedProductList> list) {
        // The old size becomes the first inserted position: with 10 rows and 5 appended, the
        // inserted range is positions 10 to 14.
        int start = this.list.size();
        this.list.addAll(list);
        notifyItemRangeInserted(start, list.size());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductFeaturedRecommendViewHolder)
            ((ProductFeaturedRecommendViewHolder) holder).update(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_product_featured_recommend, parent, false);
        viewHolder = new ProductFeaturedRecommendViewHolder(inflate);
        inflate.setTag(viewHolder);
        return viewHolder;
    }


    private class ProductFeaturedRecommendViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mCover;
        private final TextView mTitle;
        private final TextView mPrice;
        private final TextView mPriceUnit;
        private final LinearLayout mLayout;
        private final TextView mBtn;

        public ProductFeaturedRecommendViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            mLayout = itemView.findViewById(R.id.item_product_featured_recommend_layout);
            mCover = itemView.findViewById(R.id.item_product_featured_recommend_img);
            mTitle = itemView.findViewById(R.id.item_product_featured_product_title);
            mPrice = itemView.findViewById(R.id.item_product_featured_product_price);
            mPriceUnit = itemView.findViewById(R.id.item_product_featured_product_price_unit);
            mBtn = itemView.findViewById(R.id.item_product_featured_product_buy);
        }

        public void update(int position) {
            ProductFeaturedProductList product = list.get(position);
            // A null entry returns early, so the recycled row keeps whatever it last showed.
            if (product == null) {
                return;
            }

            // The request is configured step by step and starts loading only when into is called.
            // The same drawable serves as both placeholder and error image, and the corners are
            // rounded with a radius of 5.
            DrawableTypeRequest<String> imageRequest = Glide.with(context).load(product.getProCover());
            imageRequest.crossFade();
            imageRequest.error(R.drawable.default_stand_bg);
            imageRequest.placeholder(R.drawable.default_stand_bg);
            imageRequest.transform(new GlideRoundTransform(context, 5));
            imageRequest.into(mCover);


            mTitle.setText(TextUtils.isEmpty(product.getProTitle()) ? "" : product.getProTitle());

            // An empty or null label falls back to the fixed default text.
            mBtn.setText(TextUtils.isEmpty(product.getBuyButtonShow()) ? "立即购买" : product.getBuyButtonShow());

            String price = product.getProPrice();
            if (!TextUtils.isEmpty(price)) {
                mPriceUnit.setVisibility(View.VISIBLE);
                // A leading currency sign is dropped because the separate unit view is shown
                // beside the price, so "¥59" shows as "59". An empty price hides the unit view.
                if (price.startsWith("¥")) {
                    price = price.substring(1);
                }
                mPrice.setText(price);
            } else {
                mPriceUnit.setVisibility(View.GONE);
                mPrice.setText("");
            }

            // A new listener is set on each bind and captures this product, so a recycled row
            // reports the item it currently shows. The click field is read at tap time, so
            // setClick may be called after binding, and null makes taps do nothing.
            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        click.onclick(product.getProId(), product.getProType(), product.getProUrl());
                    }
                }
            });

        }
    }

    public void setClick(onClick click) {
        this.click = click;
    }
}
