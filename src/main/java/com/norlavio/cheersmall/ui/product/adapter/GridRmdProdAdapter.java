/*
 * Fills a fixed six-cell product grid for an AdapterView from a list of TBKProductData. getCount
 * reports six cells whenever the list is non-empty, and getItem returns null past the list's end.
 * getView reuses convertView through an ItemViewHolder kept in the view's tag and hands each item
 * to updateShow. updateShow picks image, title and price fields by flag_type, loads the image with
 * Glide and opens the product page on tap, or makes the cell invisible for a null item.
 */
package com.norlavio.cheersmall.ui.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.GlideRoundTransform;

import java.util.List;

public class GridRmdProdAdapter extends BaseAdapter {
    private final String TAG = GridRmdProdAdapter.class.getSimpleName();
    private List<TBKProductData> dataLists;
    private Context context;

    public GridRmdProdAdapter(Context context, List<TBKProductData> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    // The grid always shows six cells; cells without data are hidden in updateShow
    @Override
    public int getCount() {
        // Example: 4 items still give 6 cells, with positions 4 and 5 left empty; 9 items give 6
        // cells, so the last three items are not shown.
        if (dataLists != null && dataLists.size() > 0) {
            return 6;
        }
        return 0;
    }

    @Override
    public TBKProductData getItem(int position) {
        // Positions at or past the list size return null instead of throwing, and updateShow turns
        // that null into an empty cell.
        if (position < dataLists.size()) {
            return dataLists.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view is inflated and its holder stored in the tag only on first use; recycled views
        // keep their holder, so the getTag cast holds for every view this adapter creates.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.prod_rmd_item_layout, null);
            convertView.setTag(new ItemViewHolder(convertView));
        }
        ((ItemViewHolder) convertView.getTag()).updateShow(getItem(position));

        return convertView;
    }

    /**
     * Extends RecyclerView.ViewHolder only to hold itemView; inside this BaseAdapter it serves as
     * a plain tag object.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView name;
        private TextView price;
        private TextView afterCoupon;
        private LinearLayout itemLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.name);
            price = (TextView) itemView.findViewById(R.id.price);
            afterCoupon = (TextView) itemView.findViewById(R.id.after_coupon);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.coupon_item_sum_layout);
        }

        public void updateShow(final TBKProductData data) {
            if (data != null) {

                String flag_type = data.getFlag_type();

                String imgUrl = null;
                String tvTitle = "";
                String tvPrice = "";

                // "proprietary" items take thumb and marketprice, and "tbk_goods" items take
                // pict_url and coupon_price; any other flag_type leaves imgUrl null and the title
                // and price empty.
                if (TextUtils.equals(flag_type, "proprietary")) {

                    imgUrl = data.getThumb();
                    tvTitle = data.getTitle();
                    tvPrice = data.getMarketprice();

                } else if (TextUtils.equals(flag_type, "tbk_goods")) {
                    imgUrl = data.getPict_url();
                    tvTitle = data.getTitle();
                    tvPrice = data.getCoupon_price();
                }

                // The rounded transform is built with the argument 5; crossFade, placeholder,
                // error and transform all have to be set before into(), which starts the load.
                GlideRoundTransform roundTransform = new GlideRoundTransform(context, 5);
                DrawableTypeRequest<String> request = Glide.with(context).load(imgUrl);
                request.crossFade();
                request.placeholder(R.drawable.img_product_default);
                request.error(R.drawable.img_product_default);
                request.transform(roundTransform);
                request.into(img);

                name.setText(tvTitle);

                // The price string goes through Utils.changTVsize before it is displayed.
                price.setText(Utils.changTVsize(tvPrice));

                // Visibility is reset on every bind because a recycled cell may have been made
                // INVISIBLE by an earlier null item.
                itemLayout.setVisibility(View.VISIBLE);
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The jump runs only when Utils.isFastDoubleClick returns false; data is
                        // final, so the listener opens the product that was bound when the
                        // listener was set.
                        if (!Utils.isFastDoubleClick()) {
                            Utils.jumpProductPage(context, data);
                        }
                    }
                });
            }else{
                // INVISIBLE rather than GONE keeps the cell's space, so the grid keeps its
                // six-cell shape.
                itemLayout.setVisibility(View.INVISIBLE);
            }
        }
    }
}
