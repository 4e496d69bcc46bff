/*
 * Backs a horizontal list of video categories built from GameResult items. Each row inflates the
 * same layout, and AutoUtils rescales it when its holder is created. Binding routes the position
 * to the holder's update method. updateData copies new items into the list the adapter already
 * holds and then redraws every row, so the list object first passed to the constructor is the one
 * that changes.
 */
package com.norlavio.cheersmall.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.home.entity.GameResult;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 视频分类横向列表adapter
 */
public class VideoCategoryHorizontalRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private OnItemClickListener mListener;
    List<GameResult> list;
    private LayoutInflater mInflater;

    public interface OnItemClickListener {
        /**
         * Passes the tapped view rather than a position.
         */
        void onRecommendItemClick(View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public VideoCategoryHorizontalRecyclerAdapter(Context context, List<GameResult> list) {
        this.mContext = context;
        this.list = list;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((VideoCategoryHorizontalHolder) holder).update(position, holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoCategoryHorizontalHolder(View.inflate(mContext, R.layout.tab_video_category_item_horizontal_view, null));
    }

    public class VideoCategoryHorizontalHolder extends RecyclerView.ViewHolder {

        public VideoCategoryHorizontalHolder(View itemView) {
            super(itemView);
            // Rescales row sizes to the screen once per holder; recycling reuses the scaled view.
            AutoUtils.auto(itemView);
        }

        public void update(final int position, RecyclerView.ViewHolder holder) {
        }
    }


    public void updateData(List<GameResult> list) {
        // When both references are the same, the copy is skipped, because clearing first would
        // empty the source before addAll reads it. When the adapter was built with a null list,
        // nothing is copied and only the redraw runs.
        if (this.list != null && this.list != list) {
            this.list.clear();
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return 10;
    }
}
