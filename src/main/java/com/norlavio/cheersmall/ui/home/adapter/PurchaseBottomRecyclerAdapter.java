/*
 * Feeds a RecyclerView with video rows, each inflated from purchase_bottom_item around a
 * PurchaseVpVideoView. The VideoPlayData list passed to the constructor is kept by reference.
 * addNewData, appendData and updateData grow or replace that list and then ask for a full redraw.
 * The row count and what each row shows come from fixed values, not from the list.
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
import com.norlavio.cheersmall.ui.detail.view.PurchaseVpVideoView;
import com.norlavio.cheersmall.ui.home.entity.ChannelTabResult;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class PurchaseBottomRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference, so the add and update methods below also change the list the caller
     * passed in.
     */
    private List<ChannelTabResult.Data.VideoPlayData> channeltablist;
    private Context context;
    private String title;

    public PurchaseBottomRecyclerAdapter(Context context, List<ChannelTabResult.Data.VideoPlayData> channeltablist) {
        this.channeltablist = channeltablist;
        this.context = context;
        this.title = title;

    }

    /**
     * 更新数据
     *
     * @param datas
     */
    public void addNewData(List<ChannelTabResult.Data.VideoPlayData> datas) {
        // Appends and redraws every row; appendData below does the same thing.
        channeltablist.addAll(datas);
        notifyDataSetChanged();
    }


    public void appendData(List<ChannelTabResult.Data.VideoPlayData> datas) {
        int lastPos = channeltablist.size();
        channeltablist.addAll(datas);
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Always twenty rows, whatever channeltablist holds, so adding or clearing data does not
        // change how many rows appear.
        return 20;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns this holder type, so every bound row reaches
        // update.
        if (holder instanceof PurchaseBottomViewViewHolder) {
            ((PurchaseBottomViewViewHolder) holder).update(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params declared on the XML root are not
        // applied to the row.
        View view = View.inflate(parent.getContext(), R.layout.purchase_bottom_item, null);
        PurchaseBottomViewViewHolder viewHolder = new PurchaseBottomViewViewHolder(view);
        // The tag lets code that has only the row view get back to its holder.
        view.setTag(viewHolder);
        return viewHolder;
    }

    /**
     * 更新刷新的数据
     *
     * @param newList
     */
    public void updateData(List<ChannelTabResult.Data.VideoPlayData> newList) {
        // 清除列表的数据,添加新数据
        channeltablist.clear();
        channeltablist.addAll(newList);
        notifyDataSetChanged();
    }

    public class PurchaseBottomViewViewHolder extends RecyclerView.ViewHolder {
        private final PurchaseVpVideoView purchar_jzvideo;

        public PurchaseBottomViewViewHolder(View view) {
            super(view);
            AutoUtils.auto(view);
            purchar_jzvideo = (PurchaseVpVideoView) view.findViewById(R.id.purchar_bottom_jzvideo);
        }

        /**
         * The position p is not used here, so every row loads the same thumbnail and video
         * address. FIT_XY stretches the thumbnail to fill its view.
         */
        public void update(int p) {

            purchar_jzvideo.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            DrawableTypeRequest<String> imageRequest = Glide.with(context).load("http://image.shop.example/upload/2019/01/17/15-22-390140-235781815.jpg");
            imageRequest.placeholder(R.drawable.default_stand_bg);
            imageRequest.into(purchar_jzvideo.thumbImageView);
            purchar_jzvideo.setUp("http://7xn5pe.media2.z0.glb.qiniucdn.com/lt3BD_KE2Kz0dyMyH7Jk-AV2SFYm", "", 1);

        }
    }
}
