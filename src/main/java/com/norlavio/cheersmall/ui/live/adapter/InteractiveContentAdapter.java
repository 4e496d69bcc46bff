/*
 * Shows a list of InteractiveData items in a RecyclerView and picks each row's layout from the
 * item's type. Type 20 gets a static "no more" footer, and every other type gets a replay card
 * that ReViewViewHolder fills from the item's VideoPlayData. Tapping a card reports analytics
 * events through Utils and opens MallVodPlayerActivity with the video URL and a player type
 * derived from the item type. The list is kept by reference, not copied. The isRefresh flag, set
 * from outside through setRefresh, switches card clicks off while it is true.
 */
package com.norlavio.cheersmall.ui.live.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.home.entity.ChannelTabResult;
import com.norlavio.cheersmall.ui.live.bean.InteractiveData;
import com.norlavio.cheersmall.ui.vod.activity.MallVodPlayerActivity;
import com.norlavio.cheersmall.utils.Utils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class InteractiveContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; getItemCount and getItemViewType both treat null as an empty list.
     */
    private List<InteractiveData> datas;
    private Context context;
    /**
     * While true, card clicks return at once, with no reports and no player launch.
     */
    private boolean isRefresh = false;

    public InteractiveContentAdapter(Context context, List<InteractiveData> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        if (datas != null) {
            return datas.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Falls back to 0 when the list is null, the position is past the end, or the item is
        // null; 0 is not 20, so such rows get the replay layout.
        int viewType = 0;
        if (datas != null && position < datas.size()) {
            InteractiveData data = datas.get(position);
            if (data != null) {
                viewType = data.getType();
            }
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are plain ViewHolders, so they skip binding; their layout has no data to
        // fill.
        if (holder instanceof ReViewViewHolder) {
            ReViewViewHolder viewHolder = (ReViewViewHolder) holder;
            viewHolder.update(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 20) {// "no more" footer
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to
            // wrap the footer view.
            viewHolder = new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.myorder_no_more_item_layout, parent, false)) {
            };
        } else {
            // Inflated with no parent, so unlike the footer the root's layout_ attributes are not
            // applied and RecyclerView supplies default layout params.
            viewHolder = new ReViewViewHolder(View.inflate(parent.getContext(), R.layout.tab_item_live_review, null));
            View view = viewHolder.itemView;
            // Stores the holder on its item view so it can be recovered from the view alone.
            view.setTag(viewHolder);
        }
        return viewHolder;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public class ReViewViewHolder extends RecyclerView.ViewHolder {
        private ImageView id_im_video_cover;
        private TextView id_tv_title;
        private TextView id_fans_num_tv;
        private TextView id_look_num_tv;
        private TextView id_collection_num_tv;
        private TextView id_video_live_current_tv;
        private Button id_video_review_type;
        private View view;

        public ReViewViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            view = itemView;
            id_im_video_cover = (ImageView) view.findViewById(R.id.id_im_video_cover);
            id_video_review_type = (Button) view.findViewById(R.id.id_video_review_type);
            id_video_live_current_tv = (TextView) view.findViewById(R.id.id_video_live_current_tv);
            id_tv_title = (TextView) view.findViewById(R.id.id_tv_title);
            id_fans_num_tv = (TextView) view.findViewById(R.id.id_fans_num_tv);
            id_look_num_tv = (TextView) view.findViewById(R.id.id_look_num_tv);
            id_collection_num_tv = (TextView) view.findViewById(R.id.id_collection_num_tv);
        }

        /**
         * Reads the item at this position; a null item leaves whatever a recycled holder last
         * showed. The cover, title and counts are read from VideoPlayData without a null check.
         */
        public void update(int position) {
            InteractiveData interactiveData = datas.get(position);
            if (interactiveData != null) {
                ChannelTabResult.Data.VideoPlayData videoPlayData = interactiveData.getVideoPlayData();
                // Glide shows default_stand_bg until the cover URL loads into the image view.
                DrawableTypeRequest<String> request = Glide.with(context).load(videoPlayData.getCover());
                request.placeholder(R.drawable.default_stand_bg);
                request.into(id_im_video_cover);
                // Set on every bind because recycled holders carry state from their last item.
                id_video_review_type.setVisibility(View.VISIBLE);
                id_video_live_current_tv.setVisibility(View.GONE);
                id_tv_title.setText(videoPlayData.getTitle());
                // Numbers are joined to text, so a fan count of 1200 shows as "1200粉丝", and the
                // view and like counts show as bare digits.
                id_fans_num_tv.setText(videoPlayData.getFanCount() + "粉丝");
                id_look_num_tv.setText(videoPlayData.getViewCount() + "");
                id_collection_num_tv.setText(videoPlayData.getLikeCount() + "");
                // A new listener replaces the old one on each bind, so a tap always acts on the
                // item bound last.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isRefresh) return;
                        // Type 16 maps to player type 0 with its own report, and 17 maps to 1 with
                        // its own report. Any other type keeps 0 and sends no type-specific
                        // report. The general replay event below is sent for every tap that gets
                        // past isRefresh.
                        int type = 0;
                        if (interactiveData.getType() == 16) {
                            type = 0;
                            Utils.reqesutReportAgent(context, "Pickpocket_genius_Replay_click", videoPlayData.getLiveId() + "");
                        } else if (interactiveData.getType() == 17) {
                            type = 1;
                            Utils.reqesutReportAgent(context, "Bargaining_genius_Replay_click", videoPlayData.getLiveId() + "");
                        }
                        Utils.reqesutReportAgent(context, "home_live_past_review_Replay_Button_click", "");
                        Intent intent = new Intent(context, MallVodPlayerActivity.class);
                        // The player reads the type and the video URL under these two extra keys.
                        intent.putExtra("type", type);
                        intent.putExtra("vodeplay_video_url", videoPlayData.getVideoUrl());
                        context.startActivity(intent);
                    }
                });
            }
        }
    }
}
