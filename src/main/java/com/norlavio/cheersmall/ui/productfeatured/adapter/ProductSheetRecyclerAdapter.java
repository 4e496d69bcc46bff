/*
 * Shows products in a RecyclerView. Each row has a rounded cover, a title, the current price, a
 * struck-through original price and a buy-button label. The adapter owns its ArrayList and copies
 * callers' lists into it, so later changes to a caller's list reach the rows only when updateData
 * or addNewData runs again. Every position reports the same view type, so every row is built as a
 * ProductSheetViewHolder, which binds by position and passes row taps, with id, type and URL, to
 * the listener from setClick. A load state can be stored and read back, and setting it rebinds all
 * rows.
 */
package com.norlavio.cheersmall.ui.productfeatured.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.productfeatured.entity.ProductFeaturedProductList;
import com.norlavio.cheersmall.view.GlideRoundTransform;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductSheetRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final Context context;

    private final ArrayList<ProductFeaturedProductList> list = new ArrayList<>();
    /**
     * A constant initializer makes this a constant variable, so it can serve as a switch case
     * label below. It is also the only value getItemViewType returns.
     */
    private final int COMMENT_ITEM_TYPE_INT = 2;
    private onClick click;

    public interface onClick {
        void onclick(String proId, String proType, String proUrl);
    }

    /**
     * Stored by setLoadState and read by getloadState; neither the item count nor the view type
     * depends on it.
     */
    private int loadState = 2;
    public final int LOADING = 1;

    public ProductSheetRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the argument rather than keeping it, so a list the caller goes on editing does not
     * change the rows.
     */
    public void updateData(List<ProductFeaturedProductList> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void addNewData(List<ProductFeaturedProductList> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return COMMENT_ITEM_TYPE_INT;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductSheetViewHolder) {
            ((ProductSheetViewHolder) holder).update(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View inflate;
        // Because the view type is always 2, only the first branch runs here; the other branches
        // leave viewHolder null.
        switch (viewType) {
            case COMMENT_ITEM_TYPE_INT:
                inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_featured_product, parent, false);
                viewHolder = new ProductSheetViewHolder(inflate);
                inflate.setTag(viewHolder);
                break;
            case LOADING:
                break;
            default:
                break;
        }
        return viewHolder;
    }


    public class ProductSheetViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mCover;
        private final TextView mTitle;
        private final TextView mPrice;
        private final TextView mPriceUnit;
        private final TextView mOriginalPrice;
        private final View view;
        private final TextView mBtn;

        public ProductSheetViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            AutoUtils.auto(itemView);
            mCover = itemView.findViewById(R.id.item_product_featured_product_img);
            mTitle = itemView.findViewById(R.id.item_product_featured_product_title);
            mPrice = itemView.findViewById(R.id.item_product_featured_product_price);
            mPriceUnit = itemView.findViewById(R.id.item_product_featured_product_price_unit);
            mOriginalPrice = itemView.findViewById(R.id.item_product_featured_product_original_price);
            mBtn = itemView.findViewById(R.id.item_product_featured_product_buy);
        }

        public void update(int position) {
            ProductFeaturedProductList product = list.get(position);
            if (product == null) {
                return;
            }
            // A new gray rounded-rectangle drawable is built on each bind and used as both
            // placeholder and error image, so a missing cover still shows a gray tile.
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(5);    //设置圆角
            gd.setColor(Color.parseColor("#e9e9e9"));

            DrawableTypeRequest<String> imageRequest = Glide.with(context).load(product.getProCover());
            imageRequest.crossFade();
            imageRequest.error(gd);
            imageRequest.placeholder(gd);

            // Center-crop runs first so the cover fills the view. The corners are then rounded,
            // with a radius of 5, on the cropped bitmap.
            imageRequest.transform(new CenterCrop(context), new GlideRoundTransform(context, 5));
            imageRequest.into(mCover);

            mTitle.setText(TextUtils.isEmpty(product.getProTitle()) ? "" : product.getProTitle());
            mBtn.setText(TextUtils.isEmpty(product.getBuyButtonShow()) ? "立即购买" : product.getBuyButtonShow());

            String price = product.getProPrice();
            if (!TextUtils.isEmpty(price)) {
                mPriceUnit.setVisibility(View.VISIBLE);
                // Works as in the featured adapter: "¥59" becomes "59" beside the unit view, and
                // an empty price hides the unit view.
                if (price.startsWith("¥")) {
                    price = price.substring(1);
                }
                mPrice.setText(price);
            } else {
                mPriceUnit.setVisibility(View.GONE);
                mPrice.setText("");
            }

            if (!TextUtils.isEmpty(product.getOriginalPrice())) {
                String originalPrice = product.getOriginalPrice();
                // The sign is added when it is missing, so "99" shows as "¥99", because the
                // original price has no unit view of its own.
                if (!originalPrice.startsWith("¥")) {
                    originalPrice = "¥" + originalPrice;
                }
                mOriginalPrice.setVisibility(View.VISIBLE);
                // setFlags replaces the paint's flags, leaving only strike-through and
                // anti-aliasing set on this view.
                mOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                mOriginalPrice.setText(originalPrice);
            } else {
                mOriginalPrice.setVisibility(View.GONE);
            }


            // Set on the whole row at each bind and captures the current product; the click
            // listener is looked up at tap time.
            view.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Rebinds every row, though no row's content depends on the state.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    public int getloadState() {
        return loadState;
    }
}
