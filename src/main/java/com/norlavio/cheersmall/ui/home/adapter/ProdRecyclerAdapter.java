/*
 * Supplies a looping product-image banner to a RecyclerView. getItemCount reports
 * Integer.MAX_VALUE, and onBindViewHolder maps each position onto the URL list by modulo. Glide
 * then loads the URL into a full-size ImageView, showing img_product_default while loading and
 * when the load fails. Taps pass the mapped index to the optional OnBannerItemClickListener given
 * to the constructor.
 */
package com.norlavio.cheersmall.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.banner.RecyclerViewBannerBase;

import java.util.List;

public class ProdRecyclerAdapter extends RecyclerView.Adapter<ProdRecyclerAdapter.NormalHolder> {

    private List<String> urlList;
    private Context context;

    private RecyclerViewBannerBase.OnBannerItemClickListener onBannerItemClickListener;

    public ProdRecyclerAdapter(Context context, List<String> urlList, RecyclerViewBannerBase.OnBannerItemClickListener onBannerItemClickListener) {
        this.context = context;
        this.urlList = urlList;
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public NormalHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        NormalHolder holder = new NormalHolder(new ImageView(context));

        return holder;
    }

    @Override
    public void onBindViewHolder(NormalHolder holder, final int position) {
        // A null or empty list skips binding entirely, which also keeps the modulo below from
        // dividing by zero.
        if (null != urlList && urlList.isEmpty() == false) {
            // Example: with 4 URLs, position 10 gives 10 % 4 = 2, so the third URL is shown.
            String url = urlList.get(position % urlList.size());
            ImageView bannerItem = (ImageView) holder.itemView;
            // The request object is configured step by step; placeholder and error must be set
            // before into(), because into() starts the load.
            DrawableTypeRequest<String> request = Glide.with(context).load(url);
            request.placeholder(R.drawable.img_product_default);
            request.error(R.drawable.img_product_default);
            request.into(bannerItem);
            bannerItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerItemClickListener != null) {
                        // Reports the mapped index rather than the huge raw position, and reads
                        // the list size at the moment of the tap.
                        onBannerItemClickListener.onItemClick(position % ProdRecyclerAdapter.this.urlList.size());
                    }
                }
            });
        }
    }

    // Effectively endless so the banner can loop
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        ImageView bannerItem;

        NormalHolder(View itemView) {
            super(itemView);
            bannerItem = (ImageView) itemView;
            // Full-parent size with FIT_XY stretches every product image to fill the banner page.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            bannerItem.setLayoutParams(lp);
            bannerItem.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }
}
