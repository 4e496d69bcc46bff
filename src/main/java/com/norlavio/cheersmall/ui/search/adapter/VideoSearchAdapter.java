/*
 * Binds a list of searched videos to cards that each show a playable video, publisher info and
 * action areas, and reports taps to an analytics call. The adapter sizes the list, inflates a card
 * and hands the row index to the holder's update, which reads the adapter's list directly. Each
 * click listener keeps the index it was bound with and looks the item up in the list only when
 * tapped. So the list must still hold that index until the row is bound again. Sharing goes back
 * to the host through an optional listener.
 */
package com.norlavio.cheersmall.ui.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.detail.entity.AbTestParamBean;
import com.norlavio.cheersmall.ui.detail.view.JzVideoView;
import com.norlavio.cheersmall.ui.search.entity.SearchVideoInfo;
import com.norlavio.cheersmall.utils.GlideCircleTransform;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.aspect.AspectRatioVideoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 视频适配器
 */
public class VideoSearchAdapter extends RecyclerView.Adapter<VideoSearchAdapter.VideoViewHolder> {
    private final String TAG = VideoSearchAdapter.class.getSimpleName();
    private Context context;
    private ShareOnClickListener shareOnClickListener;//点击分享回调

    //视频列表
    private List<SearchVideoInfo.DataBean.VideoBean> channeltablist;

    /**
     * Only the reference is kept, not a copy. Changes the caller makes to this list show up on the
     * next bind or tap.
     */
    public VideoSearchAdapter(Context context, List<SearchVideoInfo.DataBean.VideoBean> channeltablist) {
        this.context = context;
        this.channeltablist = channeltablist;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so update is never called and never reads a null list.
        if (channeltablist != null && channeltablist.size() > 0) {
            return channeltablist.size();
        } else {
            return 0;
        }

    }


    /**
     * This can be set at any time. The share tap checks it only when tapped, and while it is
     * unset, share taps do nothing at all, including the report.
     */
    public void setShareOnClickListener(ShareOnClickListener shareOnClickListener) {
        this.shareOnClickListener = shareOnClickListener;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        // All binding is left to the holder, which works from the adapter's context, list and
        // share listener.
        holder.update(position);


    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the card is not attached here; RecyclerView attaches it when it
        // places the row.
        View inflate = View.inflate(parent.getContext(), R.layout.search_tab_item_video, null);

        VideoViewHolder holder = new VideoViewHolder(inflate);
        return holder;
    }

    /**
     * Finds its views once, in the constructor. Each call to update then overwrites the content
     * and listeners left by the row this holder showed before.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        AspectRatioVideoRelativeLayout id_aspectratio_rl;

        JzVideoView videoplayer;
        private ImageView id_publish_im;//图像
        private TextView id_publish_name_tv;//名称
        private TextView id_fans_number_tv;//粉丝
        private Button id_follow_bt;//关注
        LinearLayout id_video_rl;
        private ImageView id_im_collection;//喜欢
        private TextView id_collection_tv;//喜欢评论
        private RelativeLayout id_tab_share_rl;//点击分享
        private final RelativeLayout id_comment_rl;//评论按钮
        private RelativeLayout id_video_cover_rl;
        private final TextView id_video_tag_tv;
        private final TextView id_tranc_tag_tv;
        private final TextView id_scene_tag_tv;


        public VideoViewHolder(View inflate) {
            super(inflate);
            // The scaling runs once for each inflated card, before any lookups or binding.
            AutoUtils.auto(inflate);//自动适配布局尺寸
            id_aspectratio_rl = (AspectRatioVideoRelativeLayout) inflate.findViewById(R.id.id_aspectratio_rl);//视频完整布局
            videoplayer = (JzVideoView) inflate.findViewById(R.id.videoplayer);//视频区域

            id_video_rl = (LinearLayout) inflate.findViewById(R.id.id_video_rl);//视频触发播放布局

            id_publish_im = (ImageView) inflate.findViewById(R.id.id_publish_im);
            id_publish_name_tv = (TextView) inflate.findViewById(R.id.id_publish_name_tv);
            id_fans_number_tv = (TextView) inflate.findViewById(R.id.id_fans_number_tv);
            id_follow_bt = (Button) inflate.findViewById(R.id.id_follow_bt);
            id_im_collection = (ImageView) inflate.findViewById(R.id.id_im_collection);//喜欢
            id_collection_tv = (TextView) inflate.findViewById(R.id.id_collection_tv);//喜欢评论
            id_tab_share_rl = (RelativeLayout) inflate.findViewById(R.id.id_tab_share_rl);
            id_comment_rl = (RelativeLayout) inflate.findViewById(R.id.id_comment_rl);
            id_video_cover_rl = (RelativeLayout) inflate.findViewById(R.id.id_video_cover_rl);//详情跳转布局
            id_video_tag_tv = (TextView) inflate.findViewById(R.id.id_video_tag_tv);
            id_tranc_tag_tv = (TextView) inflate.findViewById(R.id.id_tranc_tag_tv);
            id_scene_tag_tv = (TextView) inflate.findViewById(R.id.id_scene_tag_tv);

        }

        /**
         * Called for every bind. Every listener is replaced, so earlier items leave none behind,
         * and the publisher views are reset when no publisher is present.
         */
        public void update(int position) {
            //把埋点参数保存到tag中
            id_video_tag_tv.setTag(TextUtils.isEmpty(channeltablist.get(position).getVideoId()) ? "" : channeltablist.get(position).getVideoId());
            // TextUtils.isEmpty treats null as empty, so a missing value is stored as "" and any
            // code reading these tags gets a string.
            id_tranc_tag_tv.setTag(TextUtils.isEmpty(channeltablist.get(position).getTranceInfo()) ? "" : channeltablist.get(position).getTranceInfo());
            id_scene_tag_tv.setTag(TextUtils.isEmpty(channeltablist.get(position).getSceneId()) ? "" : channeltablist.get(position).getSceneId());

            // FIT_XY stretches the cover to fill the whole thumbnail, whatever its aspect ratio.
            videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // The placeholder shows until the cover loads. Starting a new load into the same view
            // replaces one left over from an earlier row.
            DrawableTypeRequest<String> imageRequest = Glide.with(context).load(channeltablist.get(position).getCover());
            imageRequest.placeholder(R.drawable.default_stand_bg);
            imageRequest.into(videoplayer.thumbImageView);
            videoplayer.setUp(channeltablist.get(position).getVideoUrl(), channeltablist.get(position).getTitle(), 1);
            //开始播放按钮监听
            videoplayer.setOnViewStartButtonClickListener(new JzVideoView.OnViewStartButtonClickListener() {
                @Override
                public void onClick() {
                    Utils.reqesutReportAgent(context, "search_detail_videowindow_play_click", channeltablist.get(position).getVideoId());
                }
            });
            // A tap on the thumbnail sends the same event name as the start button, so both count
            // as the same play click.
            videoplayer.setOnViewThumbClickListener(new JzVideoView.OnViewThumbClickListener() {
                @Override
                public void onClick() {
                    Utils.reqesutReportAgent(context, "search_detail_videowindow_play_click", channeltablist.get(position).getVideoId());
                }
            });
            // The report value joins the video id and the playback position with a dash, so id
            // "v1" at position 15000 sends "v1-15000". How often this fires depends on
            // JzVideoView.
            videoplayer.setOnPlayPositoinListener(new JzVideoView.OnPlayPositoinListener() {
                @Override
                public void onPosition(long currentPosition, long duration) {
                    Utils.reqesutReportAgent(context, "search_detail_videowindow_play_shichang_click", channeltablist.get(position).getVideoId() + "-" + currentPosition);
                }
            });
            // The avatar, name, fan count and avatar click are filled in only when a publisher is
            // present.
            if (channeltablist.get(position).getPublishUser() != null) {
                DrawableTypeRequest<String> headRequest = Glide.with(context).load(channeltablist.get(position).getPublishUser().getThumbHeadImg());
                headRequest.crossFade();
                headRequest.placeholder(R.drawable.head_default_two);
                headRequest.error(R.drawable.head_default_two);
                headRequest.transform(new GlideCircleTransform(context));
                headRequest.into(id_publish_im);


                // The count is joined directly to the label, so a count of 120 shows "120粉丝".
                id_fans_number_tv.setText(channeltablist.get(position).getPublishUser().getFanCount() + "粉丝");
                // A null or empty name shows as an empty string, so the text from a recycled row
                // is cleared.
                id_publish_name_tv.setText(!TextUtils.isEmpty(channeltablist.get(position).getPublishUser().getName()) ? channeltablist.get(position).getPublishUser().getName() : "");
                id_publish_im.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This sends the avatar event and nothing else; it does not open any
                        // screen.
                        Utils.reqesutReportAgent(context, "search_detail_videowindow_Author_click", channeltablist.get(position).getVideoId());
                    }
                });
            } else {
                // The name, fan count, avatar and avatar click are reset on this branch, clearing
                // any publisher data left by the item this holder showed before.
                id_publish_name_tv.setText("");
                id_fans_number_tv.setText("");
                Glide.clear(id_publish_im);
                id_publish_im.setImageResource(R.drawable.head_default_two);
                id_publish_im.setOnClickListener(null);
            }

            //评论
            id_comment_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The comment area only reports the tap; it does not open any screen.
                    Utils.reqesutReportAgent(context, "search_detail_videowindow_comment_click", channeltablist.get(position).getVideoId());
                }
            });

            // Sends the detail-click event first, then opens the detail screen with the item's id,
            // trace info and scene id, all read from the list at tap time.
            id_video_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.reqesutReportAgent(context, "search_tabbarvideo_videodetail_click", channeltablist.get(position).getVideoId());

                    //进入AB实验详情 需要传入3个参数
                    AbTestParamBean abTestParamBean = new AbTestParamBean();
                    abTestParamBean.setVideoId(channeltablist.get(position).getVideoId());
                    abTestParamBean.setTransinfo(channeltablist.get(position).getTranceInfo());
                    abTestParamBean.setSceneid(channeltablist.get(position).getSceneId());
                    Utils.toAbTest(context, abTestParamBean);
                }
            });

            // Opens the same detail screen with the same three values as the video area, but sends
            // no report.
            id_video_cover_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进入AB实验详情 需要传入3个参数
                    AbTestParamBean abTestParamBean = new AbTestParamBean();
                    abTestParamBean.setVideoId(channeltablist.get(position).getVideoId());
                    abTestParamBean.setTransinfo(channeltablist.get(position).getTranceInfo());
                    abTestParamBean.setSceneid(channeltablist.get(position).getSceneId());
                    Utils.toAbTest(context, abTestParamBean);
                }
            });

            // Both the report and the callback depend on a listener being set, so an unset
            // listener also drops the event.
            id_tab_share_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shareOnClickListener != null) {
                        Utils.reqesutReportAgent(context, "search_detail_videowindow_more_icon_click", channeltablist.get(position).getVideoId());
                        // Passes the index captured at bind time. The host has to use it against
                        // the same list it gave the constructor.
                        shareOnClickListener.shareOnClick(position);
                    }


                }
            });

        }


    }


    /**
     * Implemented by the host to handle a share tap. It gets only the row index, not the item
     * itself.
     */
    public interface ShareOnClickListener {
        void shareOnClick(int position);
    }
}
