/*
 * Shows one product image per entry of a string list, handing each non-empty string to Glide as
 * the image source and falling back to a default product picture. RecyclerView asks for the count,
 * creates holders from the item layout and binds each position, and binding either starts a Glide
 * request or sets the default image directly.
 */
package com.norlavio.cheersmall.ui.orderdetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;

import java.util.List;

/**
 * 普通礼品卡商品列表
 */

public class GiftCardProdAdapter extends RecyclerView.Adapter<GiftCardProdAdapter.ProductViewHolder> {

    private Context context;
    private final String TAG=GiftCardProdAdapter.class.getSimpleName();
    private List<String> dataLists;

    public GiftCardProdAdapter(Context context, List<String> dataLists){
        this.context=context;
        this.dataLists=dataLists;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so RecyclerView never calls onBindViewHolder and the
        // list lookup there is never reached.
        if(dataLists!=null && dataLists.size()>0){
            return dataLists.size();
        }else{
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {

        String str=dataLists.get(position);
        // Null or empty entries skip the request and show the default product image.
        if(holder!=null && str!=null && !TextUtils.isEmpty(str)){

            // The Glide request is tied to the adapter's context. Placeholder and error use the
            // same default image, so a failed load looks the same as one still in progress.
            DrawableTypeRequest<String> request = Glide.with(context).load(str);
            request.crossFade();
            request.placeholder(R.drawable.img_product_default);
            request.error(R.drawable.img_product_default);
            request.into(holder.productImg);
        }else if(holder!=null){
            // Recycled holders keep their last image, so this reset stops a row with no source
            // from showing a picture bound for an earlier position.
            holder.productImg.setImageResource(R.drawable.img_product_default);
        }

    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent with attachToRoot false lets the item's layout params come
        // from the parent while RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_card_prod_item_layout, parent, false);
        ProductViewHolder viewHolder = new ProductViewHolder(view);
        return viewHolder;
    }


    class ProductViewHolder extends RecyclerView.ViewHolder {

        private ImageView productImg;

        public ProductViewHolder(View itemView) {
            super(itemView);
            productImg=(ImageView) itemView.findViewById(R.id.prod_item_icon);
        }
    }

}
