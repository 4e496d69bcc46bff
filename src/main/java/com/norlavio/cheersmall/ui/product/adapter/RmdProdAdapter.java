/*
 * Shows up to six recommended products from a list of TBKProductData in a RecyclerView.
 * getItemCount caps the row count at six, and onBindViewHolder passes each non-null item to
 * ItemViewHolder.updateShow. updateShow loads pict_url through Glide with default_stand_bg as
 * placeholder and error image, then fills in the title and coupon_price. Unlike
 * GridRmdProdAdapter, it reads these fields whatever the item's flag_type.
 */
package com.norlavio.cheersmall.ui.product.adapter;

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
import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;

import java.util.List;

public class RmdProdAdapter extends RecyclerView.Adapter<RmdProdAdapter.ItemViewHolder> {
    private final String TAG = RmdProdAdapter.class.getSimpleName();
    private List<TBKProductData> dataLists;
    private Context context;
    /**
     * Held by setCouponItemClickListener; stays null until that is called.
     */
    private ItemClickListener couponItemClickListener;

    public RmdProdAdapter(Context context, List<TBKProductData> dataLists) {
        this.context = context;
        this.dataLists = dataLists;

    }

    // Shows at most six items
    @Override
    public int getItemCount() {
        // Example: 10 items give 6 rows, 3 items give 3 rows, and a null or empty list gives 0.
        if (dataLists != null && dataLists.size() > 0) {
            if (dataLists.size() <= 6) {
                return dataLists.size();
            } else
                return 6;
        }
        return 0;
    }

    public void setCouponItemClickListener(ItemClickListener couponItemClickListener) {
        this.couponItemClickListener = couponItemClickListener;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // Positions stay below the list size because the count is capped at min(size, 6); a null
        // element leaves the recycled row with its old content.
        final TBKProductData data = dataLists.get(position);
        if (holder != null && data != null) {
            holder.updateShow(data);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and false gives RecyclerView layout params without attaching the
        // row here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.prod_rmd_item_layout, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView name;
        private TextView price;
        private TextView afterCoupon;

        public ItemViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.name);
            price = (TextView) itemView.findViewById(R.id.price);
            afterCoupon = (TextView) itemView.findViewById(R.id.after_coupon);
        }

        public void updateShow(TBKProductData data) {
            // Always loads pict_url; placeholder and error are set before into(), which starts the
            // load.
            DrawableTypeRequest<String> request = Glide.with(context).load(data.getPict_url());
            request.placeholder(R.drawable.default_stand_bg);
            request.error(R.drawable.default_stand_bg);
            request.into(img);

            name.setText(data.getTitle());
            price.setText(data.getCoupon_price());
            // afterCoupon is made visible on every bound row.
            afterCoupon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callback contract carrying the position of a tapped row.
     */
    public interface ItemClickListener {
        void couponItemClick(int position);
    }

}
