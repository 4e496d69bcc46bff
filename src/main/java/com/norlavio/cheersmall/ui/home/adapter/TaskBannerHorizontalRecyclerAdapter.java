/*
 * Shows a horizontal strip of banner images, one per URL string in the list given to the
 * constructor. onCreateViewHolder inflates an item holding a single AspectRatioDivImageView.
 * onBindViewHolder passes the position to the holder, which loads that URL with Glide and wires
 * the tap. Taps go out through OnItemClickListener as the row's position, so the owner maps it
 * back to its own data.
 */
package com.norlavio.cheersmall.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.aspect.AspectRatioDivImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 任务横幅adapter
 */
public class TaskBannerHorizontalRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    List<String> list;
    private LayoutInflater mInflater;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        /**
         * Receives the adapter position captured when the row was last bound.
         */
        void onRecommendItemClick(int positon);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 初始化
     */
    public TaskBannerHorizontalRecyclerAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.list = list;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 获得列表总适配数
     */
    @Override
    public int getItemCount() {
        // A null list shows as an empty strip rather than failing.
        return null == list ? 0 : list.size();
    }

    /**
     * 更新列表适配器
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ChoiceLifeHorizontalHolder) holder).update(position, holder);
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChoiceLifeHorizontalHolder(View.inflate(mContext, R.layout.tab_task_banner_item_horizontal_view, null));
    }

    public class ChoiceLifeHorizontalHolder extends RecyclerView.ViewHolder {
        private View view;
        private AspectRatioDivImageView task_banner_imgid;

        public ChoiceLifeHorizontalHolder(View itemView) {
            super(itemView);
            view = itemView;
            // Scales the item's sizes to the screen once, when the holder is made, and recycled
            // rows keep the scaled view.
            AutoUtils.auto(view);
            task_banner_imgid = (AspectRatioDivImageView) itemView.findViewById(R.id.task_banner_imgid);
        }

        public void update(final int position, RecyclerView.ViewHolder holder) {
            //加载商品图片
            DrawableTypeRequest<String> imageRequest = Glide.with(mContext).load(list.get(position));
            // The placeholder drawable shows in the image view until Glide delivers the banner.
            imageRequest.placeholder(R.drawable.default_stand_bg);
            imageRequest.into(task_banner_imgid);
            //item数据初始化
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the tap happens, so setOnItemClickListener must be
                    // called before any banner is tapped. Each bind replaces the click listener,
                    // so the position reported is the one from the latest bind.
                    mListener.onRecommendItemClick(position);
                }
            });
        }
    }
}
