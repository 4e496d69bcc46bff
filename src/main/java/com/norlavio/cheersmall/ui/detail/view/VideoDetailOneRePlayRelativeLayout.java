/*
 * Shows a replay panel with up to two related videos taken from the cached video detail result,
 * and after a countdown asks for the first of them to be played. onFinishInflate binds the child
 * views and must run before setData. setData reads the cached result, fills one or two rows
 * (skipping a leading entry of type "ad"), reports exposure and starts the countdown. Tapping a
 * row, or the countdown ending, posts a VideoDetialHorizonClickData on RxBus for the chosen entry
 * and hides the panel; a tap also reports the click first. The chosen entries are kept in fields
 * shared by setData, onClick and the countdown callbacks.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.detail.entity.RelatedVideos;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetailResult;
import com.norlavio.cheersmall.ui.detail.entity.VideoDetialHorizonClickData;
import com.norlavio.cheersmall.ui.detail.view.util.VideoDetailOneCountDownUtils;
import com.norlavio.cheersmall.ui.upgrade.view.AppUpdateSeekBar;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.GlideRoundTransform;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.norlavio.net.util.RxBus;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 视频界面完整推荐
 */

public class VideoDetailOneRePlayRelativeLayout extends AutoRelativeLayout implements View.OnClickListener {

    private LinearLayout id_recommend_video_ll_one;
    private ImageView id_recommend_video_cover_im_one;
    private TextView id_recommend_video_lenght_tv_one;
    private TextView id_recommend_video_title_tv_one;
    private LinearLayout id_recommend_video_ll_two;
    private ImageView id_recommend_video_cover_im_two;
    private TextView id_recommend_video_lenght_tv_two;
    private TextView id_recommend_video_title_tv_two;
    /**
     * Kept for Glide requests and report calls; child views are not bound until onFinishInflate.
     */
    private Context context;
    private AppUpdateSeekBar id_video_progress_bar;
    private RelativeLayout id_distance_rl;
    private ImageView id_recommend_start_im_one;
    private TextView id_count_down_tv;
    private CountDownTimer mCountDownTimer;
    /**
     * Entry shown in the first row and played when the countdown ends; setData assigns it just
     * after starting the countdown, and onFinish reads it only when the timer completes.
     */
    private RelatedVideos relatedVideos_one;
    /**
     * Entry shown in the second row, or null when only one usable entry exists; in that case the
     * second row is GONE, so its click branch is not reached.
     */
    private RelatedVideos relatedVideos_two;
    private ImageView id_next_bg_cover_im;

    public VideoDetailOneRePlayRelativeLayout(Context context) {
        this(context, null);
    }

    public VideoDetailOneRePlayRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here; only the context is stored, since child views are looked up
     * later in onFinishInflate.
     */
    public VideoDetailOneRePlayRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    //倒计时结束后自动播放第一个推荐视频
    private void videoPlayCountDown() {
        // The timer itself lives in VideoDetailOneCountDownUtils; this method only supplies the
        // tick and finish callbacks, which drive the progress bar (range 0 to 5, set in setData)
        // and the countdown text.
        VideoDetailOneCountDownUtils.getVideoDetailOneCountDownUtils().videoPlayCountDown(new VideoDetailOneCountDownUtils.onCountDownListener() {

            @Override
            public void onFinish() {
                // Unlike the posts in onClick, this one passes the extra "countDownFive" argument,
                // which marks the request as coming from the countdown rather than a tap.
                RxBus.getInstance().post(new VideoDetialHorizonClickData(
                        relatedVideos_one.getId(),
                        relatedVideos_one.getTranceInfo(),
                        relatedVideos_one.getSceneId(),relatedVideos_one.getAliyunVideoType(),relatedVideos_one.getIsVertical(),"countDownFive"));

                // Nothing in this class sets the panel back to VISIBLE, setData included, so once
                // hidden here it stays hidden unless its owner shows it again.
                setVisibility(View.GONE);
            }

            @Override
            public void onTick(long l) {
                // Remaining milliseconds are truncated to whole seconds: with l = 3400 the text
                // reads "3秒后即将播放…" and the bar shows 5 - 3 = 2 of 5.
                int seconds = (int) (l / 1000L);
                id_video_progress_bar.setProgress(5 - seconds);
                id_count_down_tv.setVisibility(View.VISIBLE);
                id_count_down_tv.setText(seconds + "秒后即将播放…");
                // The start icon of the first row is hidden while the countdown text is shown.
                id_recommend_start_im_one.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both rows follow the same order: report the click with the "detailShowOne" tag, post the
        // entry on RxBus without the countdown marker, then hide the panel.
        switch (view.getId()) {
            case R.id.id_recommend_video_ll_one:
                Utils.reqesutReportAgent(
                        context,
                        MobclickAgentReportConstent.VIDEODETAIL_NEXT_ZONE_VIDEO_CLICK,
                        relatedVideos_one.getId(),
                        relatedVideos_one.getTranceInfo(),
                        relatedVideos_one.getSceneId(),
                        "detailShowOne",
                        relatedVideos_one.getAliyunVideoType());
                RxBus.getInstance().post(new VideoDetialHorizonClickData(
                        relatedVideos_one.getId(),
                        relatedVideos_one.getTranceInfo(),
                        relatedVideos_one.getSceneId(),relatedVideos_one.getAliyunVideoType(),relatedVideos_one.getIsVertical()));
                setVisibility(View.GONE);
                break;
            case R.id.id_recommend_video_ll_two:
                Utils.reqesutReportAgent(
                        context,
                        MobclickAgentReportConstent.VIDEODETAIL_NEXT_ZONE_VIDEO_CLICK,
                        relatedVideos_two.getId(),
                        relatedVideos_two.getTranceInfo(),
                        relatedVideos_two.getSceneId(),
                        "detailShowOne",
                        relatedVideos_two.getAliyunVideoType());

                // The receiver gets the same five values from row two that row one sends for its
                // own entry: id, trace info, scene id, video type and the vertical flag.
                RxBus.getInstance().post(new VideoDetialHorizonClickData(
                        relatedVideos_two.getId(),
                        relatedVideos_two.getTranceInfo(),
                        relatedVideos_two.getSceneId(),
                        relatedVideos_two.getAliyunVideoType(),
                        relatedVideos_two.getIsVertical()));
                setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Lookups need the inflated layout, so setData and the countdown callbacks depend on this
        // having run first.
        id_recommend_video_ll_one = (LinearLayout) findViewById(R.id.id_recommend_video_ll_one);
        id_recommend_video_cover_im_one = (ImageView) findViewById(R.id.id_recommend_video_cover_im_one);
        id_recommend_video_lenght_tv_one = (TextView) findViewById(R.id.id_recommend_video_lenght_tv_one);
        id_recommend_video_title_tv_one = (TextView) findViewById(R.id.id_recommend_video_title_tv_one);
        id_recommend_video_ll_two = (LinearLayout) findViewById(R.id.id_recommend_video_ll_two);
        id_recommend_video_cover_im_two = (ImageView) findViewById(R.id.id_recommend_video_cover_im_two);
        id_recommend_video_lenght_tv_two = (TextView) findViewById(R.id.id_recommend_video_lenght_tv_two);
        id_recommend_video_title_tv_two = (TextView) findViewById(R.id.id_recommend_video_title_tv_two);
        id_video_progress_bar = (AppUpdateSeekBar) findViewById(R.id.id_video_progress_bar);
        id_distance_rl = (RelativeLayout) findViewById(R.id.id_distance_rl);
        id_recommend_start_im_one = (ImageView) findViewById(R.id.id_recommend_start_im_one);
        id_count_down_tv = (TextView) findViewById(R.id.id_count_down_tv);
        id_next_bg_cover_im = (ImageView) findViewById(R.id.id_next_bg_cover_im);
        // Only the two rows listen; onClick uses their ids to pick the entry.
        id_recommend_video_ll_one.setOnClickListener(this);
        id_recommend_video_ll_two.setOnClickListener(this);
    }

    /**
     * 设置数据
     */
    public void setData() {
        // The result is the one cached under Constant.VIDEO_DETAIL; this view does not fetch it
        // itself.
        VideoDetailResult videoDetailResult = (VideoDetailResult) CacheHelper.getInstance().get(Constant.VIDEO_DETAIL);
        // With no cached result, an empty related list or a list holding only an ad, nothing is
        // shown and the whole panel is hidden.
        if (videoDetailResult != null && videoDetailResult.getData().getRelatedVideoList() != null && videoDetailResult.getData().getRelatedVideoList().size() > 0
                && (videoDetailResult.getData().getRelatedVideoList().size() > 1 || !videoDetailResult.getData().getRelatedVideoList().get(0).getType().equals("ad"))) {
            // A maximum of 5 matches onTick, which sets progress to 5 minus the remaining seconds.
            id_video_progress_bar.setVisibility(View.VISIBLE);
            id_video_progress_bar.setMax(5);
            // Started before the row fields are assigned; this works because onFinish reads
            // relatedVideos_one only when the timer ends.
            videoPlayCountDown();
            // Entries fill the rows from index 0 and 1 when the first entry is not an ad,
            // otherwise from index 1 and 2; for example [ad, A, B] shows A and B, and [ad, A]
            // shows only A.
            if (!videoDetailResult.getData().getRelatedVideoList().get(0).getType().equals("ad")) {
                relatedVideos_one = videoDetailResult.getData().getRelatedVideoList().get(0);
                relatedVideos_two = videoDetailResult.getData().getRelatedVideoList().size() > 1 ? videoDetailResult.getData().getRelatedVideoList().get(1) : null;
                // With a second usable entry both rows and the spacer layout are shown; otherwise
                // only the first row is.
                if (videoDetailResult.getData().getRelatedVideoList().size() > 1) {
                    id_distance_rl.setVisibility(View.VISIBLE);
                    id_recommend_video_ll_one.setVisibility(View.VISIBLE);
                    id_recommend_video_ll_two.setVisibility(View.VISIBLE);
                    // Covers load asynchronously with a cross-fade and corners rounded by
                    // GlideRoundTransform with a value of 5.
                    DrawableTypeRequest<String> requestOne = Glide.with(context).load(videoDetailResult.getData().getRelatedVideoList().get(0).getCover());
                    requestOne.crossFade();
                    requestOne.transform(new GlideRoundTransform(context, 5));
                    requestOne.into(id_recommend_video_cover_im_one);
                    id_recommend_video_lenght_tv_one.setText(videoDetailResult.getData().getRelatedVideoList().get(0).getDuration());
                    id_recommend_video_title_tv_one.setText(videoDetailResult.getData().getRelatedVideoList().get(0).getTitle());

                    DrawableTypeRequest<String> requestTwo = Glide.with(context).load(videoDetailResult.getData().getRelatedVideoList().get(1).getCover());
                    requestTwo.crossFade();
                    requestTwo.transform(new GlideRoundTransform(context, 5));
                    requestTwo.into(id_recommend_video_cover_im_two);
                    id_recommend_video_lenght_tv_two.setText(videoDetailResult.getData().getRelatedVideoList().get(1).getDuration());
                    id_recommend_video_title_tv_two.setText(videoDetailResult.getData().getRelatedVideoList().get(1).getTitle());
                    // Exposure is reported only when two rows are shown, each field joining the
                    // two entries with a comma, so ids 12 and 34 give "12,34"; the single-row
                    // branches report nothing.
                    Utils.reqesutReportAgent(
                            context,
                            MobclickAgentReportConstent.VIDEODETAIL_NEXT_ZONE_NULL_EXPOSURE,
                            relatedVideos_one.getId() + "," + relatedVideos_two.getId(),
                            relatedVideos_one.getTranceInfo() + "," + relatedVideos_two.getTranceInfo(),
                            relatedVideos_one.getSceneId()  + "," + relatedVideos_two.getSceneId(),"detailShowOne",
                            relatedVideos_one.getAliyunVideoType()  + "," + relatedVideos_two.getAliyunVideoType());
                } else {
                    // relatedVideos_two is already null here from the assignment above, matching
                    // the hidden second row.
                    relatedVideos_one = videoDetailResult.getData().getRelatedVideoList().get(0);
                    id_recommend_video_ll_one.setVisibility(View.VISIBLE);
                    id_recommend_video_ll_two.setVisibility(View.GONE);
                    id_distance_rl.setVisibility(View.GONE);

                    DrawableTypeRequest<String> requestOne = Glide.with(context).load(videoDetailResult.getData().getRelatedVideoList().get(0).getCover());
                    requestOne.crossFade();
                    requestOne.transform(new GlideRoundTransform(context, 5));
                    requestOne.into(id_recommend_video_cover_im_one);
                    id_recommend_video_lenght_tv_one.setText(videoDetailResult.getData().getRelatedVideoList().get(0).getDuration());
                    id_recommend_video_title_tv_one.setText(videoDetailResult.getData().getRelatedVideoList().get(0).getTitle());
                }
            } else {
                // The guard above ensures that when index 0 is an ad the list has at least two
                // entries, so index 1 exists here.
                relatedVideos_one = videoDetailResult.getData().getRelatedVideoList().get(1);
                relatedVideos_two = videoDetailResult.getData().getRelatedVideoList().size() > 2 ? videoDetailResult.getData().getRelatedVideoList().get(2) : null;
                if (videoDetailResult.getData().getRelatedVideoList().size() > 2) {
                    id_distance_rl.setVisibility(View.VISIBLE);
                    id_recommend_video_ll_one.setVisibility(View.VISIBLE);
                    id_recommend_video_ll_two.setVisibility(View.VISIBLE);
                    // In the ad case the rows show indices 1 and 2, so the ad entry itself is
                    // neither displayed nor auto-played.
                    DrawableTypeRequest<String> requestOne = Glide.with(context).load(videoDetailResult.getData().getRelatedVideoList().get(1).getCover());
                    requestOne.crossFade();
                    requestOne.transform(new GlideRoundTransform(context, 5));
                    requestOne.into(id_recommend_video_cover_im_one);
                    id_recommend_video_lenght_tv_one.setText(videoDetailResult.getData().getRelatedVideoList().get(1).getDuration());
                    id_recommend_video_title_tv_one.setText(videoDetailResult.getData().getRelatedVideoList().get(1).getTitle());

                    DrawableTypeRequest<String> requestTwo = Glide.with(context).load(videoDetailResult.getData().getRelatedVideoList().get(2).getCover());
                    requestTwo.crossFade();
                    requestTwo.transform(new GlideRoundTransform(context, 5));
                    requestTwo.into(id_recommend_video_cover_im_two);
                    id_recommend_video_lenght_tv_two.setText(videoDetailResult.getData().getRelatedVideoList().get(2).getDuration());
                    id_recommend_video_title_tv_two.setText(videoDetailResult.getData().getRelatedVideoList().get(2).getTitle());
                    Utils.reqesutReportAgent(
                            context,
                            MobclickAgentReportConstent.VIDEODETAIL_NEXT_ZONE_NULL_EXPOSURE,
                            relatedVideos_one.getId() + "," + relatedVideos_two.getId(),
                            relatedVideos_one.getTranceInfo() + "," + relatedVideos_two.getTranceInfo(),
                            relatedVideos_one.getSceneId() + "," + relatedVideos_two.getSceneId(),"detailShowOne",
                            relatedVideos_one.getAliyunVideoType()+ "," + relatedVideos_two.getAliyunVideoType());
                } else {
                    relatedVideos_one = videoDetailResult.getData().getRelatedVideoList().get(1);
                    id_recommend_video_ll_one.setVisibility(View.VISIBLE);
                    id_recommend_video_ll_two.setVisibility(View.GONE);
                    id_distance_rl.setVisibility(View.GONE);

                    DrawableTypeRequest<String> requestOne = Glide.with(context).load(videoDetailResult.getData().getRelatedVideoList().get(1).getCover());
                    requestOne.crossFade();
                    requestOne.transform(new GlideRoundTransform(context, 5));
                    requestOne.into(id_recommend_video_cover_im_one);

                    id_recommend_video_lenght_tv_one.setText(videoDetailResult.getData().getRelatedVideoList().get(1).getDuration());
                    id_recommend_video_title_tv_one.setText(videoDetailResult.getData().getRelatedVideoList().get(1).getTitle());
                }
            }

            // The background shows the cover of the current video, not a related one; any
            // exception while building this request is printed and ignored, leaving the rows
            // already filled.
            try {
                DrawableTypeRequest<String> bgRequest = Glide.with(context).load(videoDetailResult.getData().getCover());
                bgRequest.crossFade();
                bgRequest.transform(new GlideRoundTransform(context, 5));
                bgRequest.into(id_next_bg_cover_im);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            setVisibility(View.GONE);
        }
    }
}
