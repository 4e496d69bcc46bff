/*
 * Shows video products in a horizontal list, one cell per CommendList. Each cell has a cover image
 * loaded by Glide and a label made of a fixed prefix followed by the item's discount. A tap opens
 * MallGamePlayerActivity with the item's id and video URL when the user is logged in, and
 * otherwise starts the login screen instead.
 */
package com.norlavio.cheersmall.ui.shop.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.home.entity.CommendList;
import com.norlavio.cheersmall.ui.vod.activity.MallGamePlayerActivity;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.Utils;

import java.util.List;

/**
 * 横向展示的视频商品列表
 */

public class ShopHomeVideoProdAdapter extends RecyclerView.Adapter<ShopHomeVideoProdAdapter.SlideProdViewHolder> {

    private final String TAG = ShopHomeVideoProdAdapter.class.getSimpleName();
    private Context context;
    private List<CommendList> dataLists;

    public ShopHomeVideoProdAdapter(Context context, List<CommendList> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {
        if (null != dataLists && dataLists.size() > 0) {
            return dataLists.size();
        }
        return 0;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    @Override
    public SlideProdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_video_prod_item_layout, parent, false);
        return new SlideProdViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(SlideProdViewHolder holder, final int position) {
        final CommendList data = dataLists.get(position);
        if (holder != null && data != null) {
            // The cover request uses one drawable as both placeholder and error image, and unlike
            // the other two adapters it sets no cross-fade.
            DrawableTypeRequest<String> requestImg = Glide.with(context).load(data.getCover());
            requestImg.placeholder(R.drawable.default_stand_bg);
            requestImg.error(R.drawable.default_stand_bg);
            requestImg.into(holder.prodImg);

            holder.labelTv.setText("专享" + data.getDiscount());
            // The login check runs at tap time, not at bind time, so a user who logs in after the
            // cell is bound goes straight to the player on the next tap.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isLogined(context)) {
                        Intent intent = new Intent(context, MallGamePlayerActivity.class);
                        // The extra keys "videoid" and "vodeplay_video_url" are plain strings, so
                        // they must match the names the player activity reads, letter for letter.
                        intent.putExtra("videoid", data.getId());
                        intent.putExtra("vodeplay_video_url", data.getVideoUrl());
                        context.startActivity(intent);
                    } else {
                        // The context given to the constructor must be an Activity here, or this
                        // cast throws ClassCastException; the login screen is started with an
                        // empty Intent.
                        LoginUtils.getInstance().startLoginActivity((Activity) context, new Intent());
                    }
                }
            });
        }
    }


    /**
     * Caches the cover image view and the discount label view of one cell so binding does not
     * search the layout again.
     */
    class SlideProdViewHolder extends RecyclerView.ViewHolder {

        private ImageView prodImg;
        private TextView labelTv;

        public SlideProdViewHolder(View itemView) {
            super(itemView);
            prodImg = (ImageView) itemView.findViewById(R.id.my_order_prod_img);
            labelTv = (TextView) itemView.findViewById(R.id.video_prod_label_tv);
        }
    }

    private String pointId;
}
