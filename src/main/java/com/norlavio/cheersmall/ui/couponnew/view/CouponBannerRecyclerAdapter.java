/*
 * Feeds the coupon carousel with one ImageView per item, cycling through a list of image URLs by
 * taking each position modulo the list size. Images load through Glide, and a click passes the
 * listener the wrapped index, so the callback gets an index inside the URL list.
 */
package com.norlavio.cheersmall.ui.couponnew.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.GlideRoundTransform;
import com.norlavio.cheersmall.view.banner.RecyclerViewBannerBase;

import java.util.List;

public class CouponBannerRecyclerAdapter extends RecyclerView.Adapter<CouponBannerRecyclerAdapter.NormalHolder> {
    private Context context;
    private List<String> urlList;
    private RecyclerViewBannerBase.OnBannerItemClickListener onBannerItemClickListener;
    /**
     * Corner radius for non-gif images; it is -1 until set and is raised to at least 8 on the
     * first non-gif bind.
     */
    private int rountValue = -1;


    public CouponBannerRecyclerAdapter(Context context, List<String> urlList, RecyclerViewBannerBase.OnBannerItemClickListener onBannerItemClickListener) {
        this.context = context;
        this.urlList = urlList;
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    public void setRountValue(int rountValue){
        this.rountValue = rountValue;
    }

    @Override
    public NormalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(new ImageView(context));
    }

    @Override
    public void onBindViewHolder(NormalHolder holder, final int position) {
        // With no URLs nothing is bound, so a recycled view keeps showing its earlier image.
        if (urlList == null || urlList.isEmpty()) {
            return;
        }

        // Example: with 3 URLs, position 7 shows 7 % 3 = 1, the second URL.
        String url = urlList.get(position %urlList.size());
        final ImageView itemView = (ImageView) holder.itemView;
        if (url.contains(".gif")){ //是gif图
            DrawableTypeRequest<String> request = Glide.with(context).load(url);
            request.placeholder(R.drawable.default_stand_bg);
            request.error(R.drawable.default_stand_bg);
            request.into(itemView);
        }else{
            // The clamp writes the field itself, so after setRountValue(5) the first non-gif bind
            // leaves rountValue at 8 for all later items.
            if (rountValue < 8){
                rountValue = 8;
            }
            DrawableTypeRequest<String> request = Glide.with(context).load(url);
            request.crossFade();
            request.placeholder(R.drawable.default_stand_bg);
            request.error(R.drawable.default_stand_bg);
            request.transform(new GlideRoundTransform(context, rountValue));
            request.into(itemView);
        }


        // The listener captures this bind's position and reduces it the same way as the URL
        // lookup, so with 3 URLs position 7 reports index 1.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBannerItemClickListener != null) {
                    onBannerItemClickListener.onItemClick(
                            (position) % urlList.size());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        //为了让banner永远滑动不到头，向数量无限的adapter传入一个无限大的数;
        return Integer.MAX_VALUE;
    }

    /**
     * Holder around an ImageView built in code, sized to fill the item with no margins; FIT_XY is
     * set last and is the scale type in effect, so images stretch to fill.
     */
    class NormalHolder extends RecyclerView.ViewHolder {
        ImageView bannerItem;

        NormalHolder(View itemView) {
            super(itemView);
            bannerItem = (ImageView) itemView;
            android.support.v7.widget.RecyclerView.LayoutParams lp = new android.support.v7.widget.RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            bannerItem.setScaleType(ImageView.ScaleType.FIT_CENTER);
            lp.setMargins(0, 0, 0, 0);
            bannerItem.setLayoutParams(lp);
            bannerItem.setScaleType(ImageView.ScaleType.FIT_XY);

        }
    }
}
