/*
 * Shows a card for the next related video once playback completes. setState_auto_complete reads
 * the cached VideoDetailResult under Constant.VIDEO_DETAIL and picks a related video, skipping an
 * ad in the first slot. It then fills in the title, duration and cover: vertical videos get a
 * sharp cover over a blurred copy, and other videos get a transformed cover. startNextVideo posts
 * the chosen video on RxBus and hides the layout, so it depends on setState_auto_complete having
 * chosen one.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.detail.entity.RelatedVideos;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetailResult;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetialHorizonClickData;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.view.GlideRoundTransform;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.norlavio.net.util.RxBus;
import com.zhy.autolayout.AutoRelativeLayout;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * <p>描述：播放完成后展示的下一个相关视频
 *
 **/

public class VideoDetailNextRelativeLayout extends AutoRelativeLayout implements View.OnClickListener {

    private Context context;
    private ImageView id_viddo_detail_next_im, id_viddo_vertical_detail_next_im_bg, id_viddo_vertical_detail_next_im;
    private TextView id_video_size_next_tv, id_next_video_ji_tv, id_next_video_title;
    private LinearLayout id_video_next_ll_parent;
    /**
     * Video chosen by setState_auto_complete; null when no related video qualifies.
     */
    RelatedVideos relatedVideos = null;
    int video_current_positoin;

    public VideoDetailNextRelativeLayout(Context context) {
        this(context, null);
    }

    public VideoDetailNextRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoDetailNextRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Returns the card container found in onFinishInflate; it is null before inflation.
     */
    public LinearLayout getStartNextll() {
        return id_video_next_ll_parent;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        id_video_next_ll_parent = (LinearLayout) findViewById(R.id.id_video_next_ll_parent);
        id_viddo_detail_next_im = (ImageView) findViewById(R.id.id_viddo_detail_next_im);
        id_next_video_title = (TextView) findViewById(R.id.id_next_video_title);
        id_next_video_ji_tv = (TextView) findViewById(R.id.id_next_video_ji_tv);
        id_video_size_next_tv = (TextView) findViewById(R.id.id_video_size_next_tv);
        id_viddo_vertical_detail_next_im_bg = (ImageView) findViewById(R.id.id_viddo_vertical_detail_next_im_bg);
        id_viddo_vertical_detail_next_im = (ImageView) findViewById(R.id.id_viddo_vertical_detail_next_im);
    }

    /**
     * The layout is made visible even when nothing qualifies; in that case only the card and the
     * episode text are hidden. Examples: [ad, A, B] picks A, [A, ad] picks A, and [ad] picks
     * nothing, which hides the card.
     */
    public void setState_auto_complete() {
        setVisibility(VISIBLE);
        VideoDetailResult videoDetailResult = (VideoDetailResult) CacheHelper.getInstance().get(Constant.VIDEO_DETAIL);
        if (videoDetailResult != null && videoDetailResult.getData().getRelatedVideoList() != null && videoDetailResult.getData().getRelatedVideoList().size() > 0) {
            if(videoDetailResult.getData().getRelatedVideoList().get(0).getType().equals("ad") ){
                // 首个为广告时取下一个，只有广告时不展示
                relatedVideos = videoDetailResult.getData().getRelatedVideoList().size() > 1 ? videoDetailResult.getData().getRelatedVideoList().get(1) : null;
            }else {
                relatedVideos = videoDetailResult.getData().getRelatedVideoList().get(0);
            }
            if(relatedVideos!=null){
                id_video_next_ll_parent.setVisibility(View.VISIBLE);
                id_next_video_ji_tv.setVisibility(View.VISIBLE);
                // Starts in the vertical arrangement; the else branch below switches to the single
                // horizontal cover.
                id_viddo_vertical_detail_next_im_bg.setVisibility(View.VISIBLE);
                id_viddo_vertical_detail_next_im.setVisibility(View.VISIBLE);
                id_viddo_detail_next_im.setVisibility(View.GONE);
                // Only the value "1" selects the vertical arrangement; any other value, null
                // included, takes the else branch.
                if (TextUtils.equals(relatedVideos.getIsVertical(),"1")) {
                    DrawableTypeRequest<String> request1 = Glide.with(context).load(relatedVideos.getCover());
                    request1.crossFade();
                    request1.into(id_viddo_vertical_detail_next_im);
                    // The same cover is loaded a second time into the background view, blurred
                    // with radius 6 and sampling 12, and falls back to default_stand_bg while
                    // loading or on error.
                    DrawableTypeRequest<String> request2 = Glide.with(context).load(relatedVideos.getCover());
                    request2.dontAnimate();
                    request2.crossFade();
                    request2.placeholder(R.drawable.default_stand_bg);
                    request2.error(R.drawable.default_stand_bg);
                    request2.bitmapTransform(new BlurTransformation(context, 6, 12));
                    request2.into(id_viddo_vertical_detail_next_im_bg);

                }else{
                    id_viddo_vertical_detail_next_im_bg.setVisibility(View.GONE);
                    id_viddo_vertical_detail_next_im.setVisibility(View.GONE);
                    id_viddo_detail_next_im.setVisibility(View.VISIBLE);
                    DrawableTypeRequest<String> request = Glide.with(context).load(relatedVideos.getCover());
                    request.crossFade();
                    request.transform(new GlideRoundTransform(context, 5));
                    request.into(id_viddo_detail_next_im);
                }
                id_next_video_title.setText(relatedVideos.getTitle());
                // A null or empty duration clears the text.
                id_video_size_next_tv.setText(TextUtils.isEmpty(relatedVideos.getDuration()) ? "" : relatedVideos.getDuration());
            }else{
                id_video_next_ll_parent.setVisibility(View.GONE);
                id_next_video_ji_tv.setVisibility(View.GONE);
            }
        }else{
            id_video_next_ll_parent.setVisibility(View.GONE);
            id_next_video_ji_tv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {

    }

    public void startNextVideo() {
        // Sends the chosen video's id, trace info, scene id, Aliyun video type and vertical flag
        // as one event for RxBus subscribers, then hides this card.
        RxBus.getInstance().post(new VideoDetialHorizonClickData(relatedVideos.getId(), relatedVideos.getTranceInfo(),relatedVideos.getSceneId(),relatedVideos.getAliyunVideoType(),relatedVideos.getIsVertical()));
        setVisibility(GONE);
    }
}
