/*
 * Shows an ad card with a countdown after a video ends, then hands over to either the replay
 * layout or the next-video layout. setData and setDataTwo read the cached VideoDetailResult. If it
 * carries an ad, they load the ad cover and start the shared countdown, whose finish hides this
 * layout and activates the target; otherwise they hand over at once. Tapping the cover opens the
 * ad's target according to its type and hides the layout. onClick reads videoDetailResult, so one
 * of the two setters must have run first.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.detail.entity.AbTestParamBean;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetailResult;
import com.norlavio.cheersmall.ui.detail.view.util.VideoDetailOneCountDownUtils;
import com.norlavio.cheersmall.ui.live.activity.HomeLiveActivity;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.GlideRoundTransform;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * <p>描述：首个视频广告页面
 *
 **/

public class VideoDetailOneAdvertisingRelativeLayout extends AutoRelativeLayout implements View.OnClickListener {

    private Context context;
    private ImageView id_recommend_video_cover_im_one;
    private TextView id_count_down_tv;
    /**
     * Detail last read by setData or setDataTwo; onClick takes the ad from it.
     */
    public VideoDetailResult videoDetailResult;

    public VideoDetailOneAdvertisingRelativeLayout(Context context) {
        this(context, null);
    }

    public VideoDetailOneAdvertisingRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoDetailOneAdvertisingRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 推荐视频的广告倒计时
     *
     * @param video_detail_one_replay_view_rl
     */
    private void videoPlayCountDown(final VideoDetailOneRePlayRelativeLayout video_detail_one_replay_view_rl) {
        // On finish, the ad hides and the replay layout is shown and filled through its setData.
        // Each tick shows the remaining whole seconds.
        VideoDetailOneCountDownUtils.getVideoDetailOneCountDownUtils().videoPlayCountDown(new VideoDetailOneCountDownUtils.onCountDownListener() {

            @Override
            public void onFinish() {
                VideoDetailOneAdvertisingRelativeLayout.this.setVisibility(View.GONE);
                video_detail_one_replay_view_rl.setVisibility(View.VISIBLE);
                video_detail_one_replay_view_rl.setData();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                VideoDetailOneAdvertisingRelativeLayout.this.id_count_down_tv.setVisibility(View.VISIBLE);
                // Integer division truncates, so 4999 ms left shows as 4.
                VideoDetailOneAdvertisingRelativeLayout.this.id_count_down_tv.setText((int) (millisUntilFinished / 1000) + "秒后自动关闭");
            }
        });
    }

    /**
     * 推荐视频的广告倒计时
     *
     * @param video_detail_video_next_view_rl
     */
    private void videoPlayCountDownTwo(final VideoDetailNextRelativeLayout video_detail_video_next_view_rl) {
        // Same countdown, but on finish it hands over to the next-video card.
        // setState_auto_complete makes that card visible itself, so no visibility call is needed
        // here.
        VideoDetailOneCountDownUtils.getVideoDetailOneCountDownUtils().videoPlayCountDown(new VideoDetailOneCountDownUtils.onCountDownListener() {

            @Override
            public void onFinish() {
                VideoDetailOneAdvertisingRelativeLayout.this.setVisibility(View.GONE);
                video_detail_video_next_view_rl.setState_auto_complete();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                VideoDetailOneAdvertisingRelativeLayout.this.id_count_down_tv.setVisibility(View.VISIBLE);
                VideoDetailOneAdvertisingRelativeLayout.this.id_count_down_tv.setText((int) (millisUntilFinished / 1000) + "秒后自动关闭");
            }
        });
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.adavertising_videoone_imgid) {
            // TextUtils.equals lets a null type match no branch, so the layout just hides. For
            // VIDEO the ad content is used as the video id; for URL it is the page address, passed
            // along with the ad title.
            if (TextUtils.equals(videoDetailResult.getData().getAd().getAdTargetType(),"VIDEO")) {
                AbTestParamBean bean = new AbTestParamBean();
                bean.setVideoId(videoDetailResult.getData().getAd().getContent());
                Utils.toAbTest(context, bean);
            }else if(TextUtils.equals(videoDetailResult.getData().getAd().getAdTargetType(),"URL")){
                Intent intent = new Intent(context, MallWebViewActivity.class);
                intent.putExtra("web_title", videoDetailResult.getData().getAd().getTitle());
                intent.putExtra("web_url", videoDetailResult.getData().getAd().getContent());
                context.startActivity(intent);
            }else if(TextUtils.equals(videoDetailResult.getData().getAd().getAdTargetType(),"GAME")){
            }else if(TextUtils.equals(videoDetailResult.getData().getAd().getAdTargetType(),"LIVE")){
                // LIVE opens the live home screen and does not use the ad content.
                context.startActivity(new Intent(context, HomeLiveActivity.class));
            }
            // Any click on the cover hides the ad, whatever its target type.
            setVisibility(GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        id_recommend_video_cover_im_one = (ImageView) findViewById(R.id.adavertising_videoone_imgid);
        id_count_down_tv = (TextView) findViewById(R.id.id_time_tv);
        // Only the cover image responds to clicks; the countdown text is display only.
        id_recommend_video_cover_im_one.setOnClickListener(this);
    }

    public void setData(final VideoDetailOneRePlayRelativeLayout video_detail_replay_view_rl) {
        // With an ad present, the countdown starts and the cover loads. With no cached result or
        // no ad, the replay layout is shown and filled at once, so the ad card never appears.
        videoDetailResult = (VideoDetailResult) CacheHelper.getInstance().get(Constant.VIDEO_DETAIL);
        if (videoDetailResult != null && videoDetailResult.getData().getAd() != null) {
            videoPlayCountDown(video_detail_replay_view_rl);
            DrawableTypeRequest<String> request = Glide.with(context).load(videoDetailResult.getData().getAd().getCover());
            request.crossFade();
            request.transform(new GlideRoundTransform(context, 5));
            request.into(id_recommend_video_cover_im_one);
        } else {
            VideoDetailOneAdvertisingRelativeLayout.this.setVisibility(View.GONE);
            video_detail_replay_view_rl.setVisibility(View.VISIBLE);
            video_detail_replay_view_rl.setData();
        }
    }
    public void setDataTwo(VideoDetailNextRelativeLayout video_detail_video_next_view_rl) {
        // Same as setData, except the follow-up is the next-video card instead of the replay
        // layout.
        videoDetailResult = (VideoDetailResult) CacheHelper.getInstance().get(Constant.VIDEO_DETAIL);
        if (videoDetailResult != null && videoDetailResult.getData().getAd() != null) {

            videoPlayCountDownTwo(video_detail_video_next_view_rl);
            DrawableTypeRequest<String> request = Glide.with(context).load(videoDetailResult.getData().getAd().getCover());
            request.crossFade();
            request.transform(new GlideRoundTransform(context, 5));
            request.into(id_recommend_video_cover_im_one);

        } else {
            VideoDetailOneAdvertisingRelativeLayout.this.setVisibility(View.GONE);
            video_detail_video_next_view_rl.setState_auto_complete();
        }
    }
}
