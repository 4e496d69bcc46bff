/*
 * Shows past live broadcasts as cards with a cover, title and fan, view and like counts. Clicking
 * a card opens the video player for that item's video URL. onBindViewHolder calls
 * ReViewViewHolder.update for each position. That method reads channeltablist and video_type,
 * which setType changes, when a card is clicked, not when it is bound. The list can grow by an
 * item-range insert (appendData) or by a full redraw (addNewData, updateData).
 */
package com.norlavio.cheersmall.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.home.entity.ChannelTabResult;
import com.norlavio.cheersmall.ui.vod.activity.MallVodPlayerActivity;
import com.norlavio.cheersmall.utils.Utils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 直播回顾
 */

public class TabLiveReviewRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as passed in, so the append and update methods change the caller's list.
     */
    private List<ChannelTabResult.Data.VideoPlayData> channeltablist;
    private Context context;
    /**
     * Defaults to "0". It picks which replay report event a click sends and is passed to the
     * player as the "type" extra.
     */
    private String video_type="0";
    private String title;

    /**
     * Keeps the list and context as given.
     */
    public TabLiveReviewRecyclerAdapter(Context context, List<ChannelTabResult.Data.VideoPlayData> channeltablist) {
        this.channeltablist = channeltablist;
        this.context = context;
        this.title = title;
    }


    //刷新数据
    public void appendData(List<ChannelTabResult.Data.VideoPlayData> data) {
        // The insert starts at the old size; for example, 10 existing items plus 5 new ones notify
        // positions 10 to 14. This animates only the new rows.
        int startPos = channeltablist.size();
        channeltablist.addAll(data);
        //这里不要使用notifyDataSetChanged()
        notifyItemRangeInserted(startPos, data.size());
    }
    //刷新数据
    public void addNewData(List<ChannelTabResult.Data.VideoPlayData> data) {
        // Appends like appendData but redraws every row.
        channeltablist.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Copies the new items into the same list object after clearing it, so passing that same list
     * object would clear it first and leave it empty.
     */
    public void updateData(List<ChannelTabResult.Data.VideoPlayData> list) {
        channeltablist.clear();
        channeltablist.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Takes effect on the next click of any card, because click handlers read video_type at click
     * time.
     */
    public void setType(String type){
        this.video_type=type;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each card's root view carries its holder as its tag.
        View view = View.inflate(parent.getContext(), R.layout.tab_item_live_review, null);
        ReViewViewHolder holder = new ReViewViewHolder(view);
        view.setTag(holder);

        return holder;
    }

    @Override
    public int getItemCount() {
        return channeltablist == null ? 0 : channeltablist.size();
    }




    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //注意这里强制转化为ViewHolder
        if (holder instanceof ReViewViewHolder) {
            ReViewViewHolder viewHolder = (ReViewViewHolder) holder;
            viewHolder.update(position);
        }
    }

    public class ReViewViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private ImageView id_im_video_cover;
        private Button id_video_review_type;
        private TextView id_video_live_current_tv;
        private TextView id_tv_title;
        private TextView id_fans_num_tv; //粉丝数量
        private TextView id_look_num_tv; //观看数量
        private TextView id_collection_num_tv; //收藏数量

        public ReViewViewHolder(View itemView) {
            super(itemView);

            AutoUtils.auto(itemView);
            view = itemView;

            id_im_video_cover = (ImageView) itemView.findViewById(R.id.id_im_video_cover);
            id_video_review_type = (Button) itemView.findViewById(R.id.id_video_review_type);
            id_video_live_current_tv = (TextView) itemView.findViewById(R.id.id_video_live_current_tv);
            id_tv_title = (TextView) itemView.findViewById(R.id.id_tv_title);
            id_fans_num_tv = (TextView) itemView.findViewById(R.id.id_fans_num_tv);
            id_look_num_tv = (TextView) itemView.findViewById(R.id.id_look_num_tv);
            id_collection_num_tv = (TextView) itemView.findViewById(R.id.id_collection_num_tv);
        }

        public void update(final int position) {
            // Shows default_stand_bg until the cover URL has loaded into the image.
            DrawableTypeRequest<String> request = Glide.with(context).load(channeltablist.get(position).getCover());//封面图片
            request.placeholder(R.drawable.default_stand_bg);
            request.into(id_im_video_cover);
            // Every card shows the replay button and hides the current-live label.
            id_video_review_type.setVisibility(View.VISIBLE);
            id_video_live_current_tv.setVisibility(View.GONE);
            id_tv_title.setText(channeltablist.get(position).getTitle());

            id_fans_num_tv.setText(channeltablist.get(position).getFanCount() + "粉丝"); //粉丝数量
            id_look_num_tv.setText("" + channeltablist.get(position).getViewCount());//观看数量
            id_collection_num_tv.setText("" + channeltablist.get(position).getLikeCount());//收藏数量


            // The listener captures the bound position and reads the list and video_type when
            // clicked.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type "0" and "1" send different replay report events, and other types send
                    // neither. An exception while reporting is printed, and the player still
                    // opens.
                    try {
                        if (TextUtils.equals(video_type,"0")){
                            Utils.reqesutReportAgent(context, "Pickpocket_genius_Replay_click", channeltablist.get(position).getLiveId()+"");
                        }else if (TextUtils.equals(video_type,"1")){
                            Utils.reqesutReportAgent(context, "Bargaining_genius_Replay_click", channeltablist.get(position).getLiveId()+"");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This report is sent on every click, whatever the type.
                    Utils.reqesutReportAgent(context, "home_live_past_review_Replay_Button_click", "");//点播回放点击
                    // The player gets the current video_type and this item's video URL as extras.
                    Intent intent = new Intent(context, MallVodPlayerActivity.class);//点播视频播放页面
                    intent.putExtra("type", video_type);//直播类型
                    intent.putExtra("vodeplay_video_url", channeltablist.get(position).getVideoUrl());//视频地址
                    context.startActivity(intent);
                }
            });

        }
    }
}
