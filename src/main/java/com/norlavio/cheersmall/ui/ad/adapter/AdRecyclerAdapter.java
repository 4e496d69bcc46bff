/*
 * Adapter for an endlessly scrolling image banner. It reports Integer.MAX_VALUE items and maps
 * each adapter position onto the url list by modulo, so the list repeats as the user scrolls. Each
 * bound item loads its url with Glide and, if the load fails, dismisses the full-screen ad popup
 * held by AdPopManager. Clicks pass the wrapped index, not the raw adapter position, to the banner
 * item click listener.
 */
package com.norlavio.cheersmall.ui.ad.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.ad.pop.AdPopManager;
import com.norlavio.cheersmall.view.banner.RecyclerViewBannerBase;

import java.util.List;

public class AdRecyclerAdapter extends RecyclerView.Adapter<AdRecyclerAdapter.NormalHolder> {

    private List<String> urlList; //数据源
    private Context context;
    private RecyclerViewBannerBase.OnBannerItemClickListener onBannerItemClickListener;

    public AdRecyclerAdapter(Context context, List<String> urlList, RecyclerViewBannerBase.OnBannerItemClickListener onBannerItemClickListener) {
        this.context = context;
        this.urlList = urlList;
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A practically unbounded count lets the banner scroll without end; onBindViewHolder folds
        // every position back into the url list with modulo.
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(NormalHolder holder, final int position) {
        // With a null or empty list the holder is returned as it is, with no new image and no
        // click listener set.
        if(urlList == null || urlList.isEmpty()) return;
        // Wraps the position: with 3 urls, position 7 gives 7 % 3 = 1, the second url.
        String url = urlList.get(position % urlList.size());
        final ImageView bannerItem = holder.bannerItem;

        DrawableTypeRequest<String> builder = Glide.with(context).load(url);
        builder.listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                // A failed image load closes the big ad popup rather than leaving it open without
                // its picture.
                AdPopManager.INSTANCE.dismissPwAd();
                // Returning false lets Glide continue with its default failure handling on the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                return false;
            }
        });
        builder.into(bannerItem);
        bannerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBannerItemClickListener != null) {
                    // The same modulo is applied at click time, so the listener receives an index
                    // into urlList, e.g. 1 for position 7 with 3 urls.
                    onBannerItemClickListener.onItemClick(position % urlList.size());
                }
            }
        });
    }

    @Override
    public NormalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every item uses the same layout; viewType is not read.
            View view = LayoutInflater.from(context).inflate(R.layout.view_ad_item, parent, false);
            return new NormalHolder(view);
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        ImageView bannerItem;
        NormalHolder(View itemView) {
            super(itemView);
            bannerItem = (ImageView) itemView.findViewById(R.id.iv_ad);
        }
    }

}
