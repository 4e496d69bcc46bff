/*
 * Shows an order's goods as a row of product thumbnails, one ImageView per Good. Each image is
 * loaded from the good's thumb URL with Glide, and a default product image is shown while loading
 * or on failure. The list is held by reference, and a null or empty list gives no items. The order
 * id and order type can be stored through setters but do not change how items are bound.
 */
package com.norlavio.cheersmall.ui.myorder.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.myorder.entity.MyOrderResult;

import java.util.List;

public class MyOrderMoreProdAdapter extends RecyclerView.Adapter<MyOrderMoreProdAdapter.SlideProdViewHolder> {

    private final String TAG = MyOrderMoreProdAdapter.class.getSimpleName();
    private Context context;

    private List<MyOrderResult.Data.Result.Order.Good> dataLists;

    /**
     * Set only through setOrderId; stays null until then.
     */
    private String mOrderId;
    /**
     * Stays 0 until setOrderType is called.
     */
    private int orderType = 0;

    class SlideProdViewHolder extends RecyclerView.ViewHolder {

        private ImageView prodImg;

        public SlideProdViewHolder(View itemView) {
            super(itemView);
            prodImg = (ImageView) itemView.findViewById(R.id.my_order_prod_img);
        }
    }

    public MyOrderMoreProdAdapter(Context context, List<MyOrderResult.Data.Result.Order.Good> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    public void setOrderId(String orderId) {
        this.mOrderId = orderId;
    }

    @Override
    public int getItemCount() {
        int listSize = 0;
        if (dataLists != null && dataLists.size() > 0) {
            listSize = dataLists.size();
        }
        return listSize;
    }


    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    public void onBindViewHolder(SlideProdViewHolder holder, int position) {
        MyOrderResult.Data.Result.Order.Good prodInfo = dataLists.get(position);
        // A null good leaves the recycled holder showing its previous image.
        if (holder != null && prodInfo != null) {
            // Glide.with(context) ties the request to that context's lifecycle. Loading into a
            // recycled ImageView replaces its earlier request, so a fast scroll does not leave an
            // old thumbnail in a new row.
            DrawableTypeRequest<String> imageRequest = Glide.with(context).load(prodInfo.getThumb());
            // The placeholder and error images are set before into(), because into() starts the
            // load.
            imageRequest.placeholder(R.drawable.img_product_default);
            imageRequest.error(R.drawable.img_product_default);
            imageRequest.into(holder.prodImg);
        }
    }

    @Override
    public SlideProdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_order_more_prod_sub_item_layout, parent, false);
        return new SlideProdViewHolder(view);
    }

}
