/*
 * Plays a server-scheduled carousel of videos: requestCarousel fetches the current video, its
 * played offset, the next URL and the questions, and updateCarouselInfo starts playback from that
 * offset. The player's per-second callback drives both the online count and question timing, which
 * looks the current minute and second up in questionMap. A right answer pauses playback, shows the
 * right dialog and requests a coupon whose buy link goToBuy opens; a wrong or missing answer shows
 * the error dialog, which can rewind to before the question. When a video ends, playNext clears
 * per-video state and switches to the next URL.
 */
package com.norlavio.cheersmall.ui.vod.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.GameVodJzvdStd;
import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.game.view.LiveShareView;
import com.norlavio.cheersmall.ui.vod.dialog.CarouseErrorShowDialog;
import com.norlavio.cheersmall.ui.vod.dialog.CarouseQuestionShowDialog;
import com.norlavio.cheersmall.ui.vod.dialog.CarouseRightShowDialog;
import com.norlavio.cheersmall.ui.vod.entity.CarouselInfo;
import com.norlavio.cheersmall.ui.vod.entity.ViewNumBean;
import com.norlavio.cheersmall.ui.vod.entity.VodCouponInfo;
import com.norlavio.cheersmall.ui.vod.view.VodGamePlayerJvdStd;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：轮播剁手直播。服务器按时间表轮播一组视频（getLiveCarousel 给出正在播的视频、它已播到的秒数、
 * 下一段视频和这一段的题目），页面从该位置播放，到题目的时间弹出答题框，答对可得该商品的优惠券。
 */
public class MallCarouselPlayerActivity extends BaseActivity {

    @BindView(R.id.id_vod_player)
    VodGamePlayerJvdStd jzvdStd;
    @BindView(R.id.live_carouse_line_count_tv)
    TextView live_carouse_line_count_tv;//在线人数

    /**
     * Empty means no id was passed, and requestCarousel then asks for the first carousel; a
     * content id in a response replaces this value for later share and coupon requests.
     */
    private String contentId = "";
    private CarouselInfo.CarouselBean carouselData;
    /**
     * Keys are question start times in minute$second form, with a leading $ given a 0; rebuilt on
     * each carousel response and cleared by playNext.
     */
    private Map<String, CarouselInfo.CarouselBean.QuestionListBean> questionMap = new HashMap<>();
    /**
     * Last play second already checked for a question, so repeated callbacks for the same second
     * do not open the dialog twice; -1 forces the next callback to be checked.
     */
    private long lastTime = -1;
    private long questionTime = -1;//最近一次出题的播放秒数
    private String buyUrl;
    /**
     * Taken from the latest question shown, so the product button opens the most recent question's
     * product; empty means the button does nothing.
     */
    private String productUrl;

    //在线人数：初始人数，每 stepNum 秒增加 viewNumAdd
    private int viewCount;
    private int viewNumAdd;
    private int stepNum;

    CarouseErrorShowDialog carouseErrorShowDialog;
    CarouseRightShowDialog carouseRightShowDialog;
    protected LiveShareView mLiveShareView;

    @Override
    public void setView() {
        setContentView(R.layout.activity_carousel_player_layout);
    }

    @Override
    public void initView() {
        // 透明状态栏
        isEnableBaseStatusBarColor = false;
        // Lets the layout draw under a transparent status bar; these calls need API 21, so older
        // devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        mLiveShareView = new LiveShareView(this);
        mLiveShareView.initView();
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void initData() {
        String liveId = getIntent().getStringExtra("liveId");
        if (!TextUtils.isEmpty(liveId)) {
            contentId = liveId;
        }
        // A static library flag, so playback starts where seekToInAdvance says rather than at
        // remembered progress; it also stays off for other players afterwards.
        Jzvd.SAVE_PROGRESS = false;
    }

    @Override
    public void setListener() {
        jzvdStd.setClick(new GameVodJzvdStd.onBackClick() {
            @Override
            public void onclick() {
                finish();
            }
        });
        jzvdStd.setOnShareClickListener(new GameVodJzvdStd.OnShareClickListener() {
            @Override
            public void onShareClick() {
                if (mLiveShareView != null) {
                    mLiveShareView.showShareDialog(1);
                }
            }

            @Override
            public void onProdClick() {
                if (!TextUtils.isEmpty(productUrl)) {
                    Intent intent = new Intent(MallCarouselPlayerActivity.this, MallWebViewActivity.class);
                    intent.putExtra("web_title", "商城");
                    intent.putExtra("web_url", productUrl);
                    startActivity(intent);
                }
            }
        });
        jzvdStd.setOnPlayingListener(new GameVodJzvdStd.OnPlayingListener() {
            @Override
            public void onStartPlaying() {
            }

            @Override
            public void onUpdatePlayTime(long playTime) {
                updateViewCount(playTime);
                updateShowQuestionByTime(playTime);
            }

            @Override
            public void onAutoCompletion() {
                playNext();
            }
        });
        // Both requests start after the listeners are attached; they run in parallel, so
        // requestViewNum uses contentId as it is now, before any carousel response can replace it.
        requestCarousel(true);
        requestViewNum();
    }

    /**
     * 请求轮播数据；play 为 true 时从服务器给出的位置开始播放当前视频
     */
    private void requestCarousel(final boolean play) {
        ResponseCallback<CarouselInfo> callback = new ResponseCallback<CarouselInfo>() {
            @Override
            public void onRequestSuccess(CarouselInfo result, String msg) {
                LogUtil2.logInfoWithTag(TAG, "收到轮播信息：" + msg);
                // A null result or missing data leaves the current state untouched; failures are
                // only logged and nothing retries.
                if (result != null && result.getData() != null) {
                    updateCarouselInfo(result.getData(), play);
                }
            }

            @Override
            public void onRequestFailure(String responseCode, String msg) {
                LogUtil2.logInfoWithTag(TAG, "收到轮播信息失败 --> " + msg);
            }
        };
        if (TextUtils.isEmpty(contentId)) {
            ParamsApi.getLiveCarouselFirst().execute(callback);
        } else {
            ParamsApi.getLiveCarousel(contentId).execute(callback);
        }
    }

    private void updateCarouselInfo(CarouselInfo.CarouselBean data, boolean play) {
        carouselData = data;
        if (!TextUtils.isEmpty(data.getContentId())) {
            contentId = data.getContentId();
        }
        // Questions from the previous response are dropped first, so only the latest video's
        // questions can fire.
        questionMap.clear();
        List<CarouselInfo.CarouselBean.QuestionListBean> questionList = data.getQuestionList();
        if (questionList != null) {
            for (CarouselInfo.CarouselBean.QuestionListBean question : questionList) {
                // 与回放相同的时间格式“分$秒”，“$30”按第0分钟算
                String startTime = question.getStartTime();
                // Example: "$30" becomes "0$30", matching the key updateShowQuestionByTime builds
                // for playTime 30 (0 minutes, 30 seconds). Two questions with the same start time
                // collapse to the last one.
                if (!TextUtils.isEmpty(startTime) && startTime.startsWith("$")) {
                    startTime = "0" + startTime;
                }
                questionMap.put(startTime, question);
            }
        }
        ImageView prodImg = jzvdStd.getProdImg();
        if (prodImg != null && !TextUtils.isEmpty(data.getCover())) {
            Glide.with(this).load(data.getCover()).into(prodImg);
            prodImg.setVisibility(View.VISIBLE);
        }
        if (mLiveShareView != null) {
            mLiveShareView.updateShareInfo(contentId, data.getShareCover());
        }
        // When play is false, as after playNext has already started the next URL, only questions,
        // cover and share info are refreshed, so the running video is not restarted.
        if (play && !TextUtils.isEmpty(data.getUrl())) {
            Jzvd.releaseAllVideos();
            jzvdStd.setUp(data.getUrl(), "", 2);
            // 从直播已经播到的位置开始
            jzvdStd.seekToInAdvance = data.getPlayTime() * 1000;
            jzvdStd.startVideo();
        }
    }

    private void requestViewNum() {
        ParamsApi.getViewNum(contentId).execute(new ResponseCallback<ViewNumBean>() {
            @Override
            public void onRequestSuccess(ViewNumBean result, String msg) {
                // On failure or empty data stepNum stays 0, which keeps updateViewCount from ever
                // changing the count.
                if (result != null && result.getData() != null) {
                    viewCount = result.getData().getResult();
                    viewNumAdd = result.getData().getViewNumAdd();
                    stepNum = result.getData().getStepNum();
                    live_carouse_line_count_tv.setText(viewCount + "人在线");
                }
            }

            @Override
            public void onRequestFailure(String responseCode, String msg) {
            }
        });
    }

    /**
     * Adds viewNumAdd whenever playTime lands on a multiple of stepNum: with stepNum 10 and
     * viewNumAdd 3 the count rises by 3 at seconds 10, 20 and 30. The stepNum > 0 check also keeps
     * the modulo from dividing by zero.
     */
    private void updateViewCount(long playTime) {
        if (stepNum > 0 && playTime > 0 && playTime % stepNum == 0) {
            viewCount += viewNumAdd;
            live_carouse_line_count_tv.setText(viewCount + "人在线");
        }
    }

    private void updateShowQuestionByTime(long playTime) {
        if (playTime == lastTime) {
            return;
        }
        lastTime = playTime;
        // Splits seconds into a minute$second key: 125 gives 2 and 5, tried first as "2$5" and
        // then as "2$05", so seconds written with or without a leading zero both match.
        long playMinute = playTime / 60;
        long playSecond = playTime % 60;
        CarouselInfo.CarouselBean.QuestionListBean question = questionMap.get(playMinute + "$" + playSecond);
        if (question == null) {
            question = questionMap.get(playMinute + "$0" + playSecond);
        }
        if (question != null) {
            questionTime = playTime;
            showQuestionDialog(question);
        }
    }

    private void showQuestionDialog(final CarouselInfo.CarouselBean.QuestionListBean question) {
        List<CarouselInfo.CarouselBean.QuestionListBean.AnswerListBean> answers = question.getAnswerList();
        // A question without answers is skipped entirely, and productUrl then keeps its earlier
        // value.
        if (answers == null || answers.isEmpty()) {
            return;
        }
        CarouseQuestionShowDialog dialog = new CarouseQuestionShowDialog(this);
        dialog.setShowTime(question.getDuration());
        dialog.setLiveQuestionText(question.getQuestion());
        dialog.setSubId(carouselData == null ? "" : carouselData.getSubConId());
        List<String> options = new ArrayList<>();
        for (int i = 0; i < answers.size(); i++) {
            options.add(answers.get(i).getOptionContent());
            // Options are numbered from 1 for the dialog, so a correct answer at list index 0 is
            // passed as 1. Each correct option is added, so several can count as right, while
            // setAnswerIndex is called for each and ends on the last one.
            if (TextUtils.equals("1", answers.get(i).getIsAnswer())) {
                dialog.setAnswerIndex(i + 1);
                dialog.addAnswerIndex(i + 1);
            }
        }
        dialog.setLiveQuestionOptions(options);
        productUrl = question.getProUrl();
        dialog.setLiveAnswerClickListener(new CarouseQuestionShowDialog.LiveAnswerClickListener() {
            @Override
            public void liveAnswerRight() {
                // Every outcome pauses playback first; the dialogs' close or retry actions resume
                // it.
                Jzvd.goOnPlayOnPause();
                showRightDialog();
                // The coupon request is sent after the right dialog exists, so its response can
                // fill that dialog in.
                modifyCarouselBuyAnswer(question);
            }

            @Override
            public void liveAnswerError() {
                Jzvd.goOnPlayOnPause();
                showErrorDialog();
            }

            @Override
            public void liveNoAnswerClick() {
                Jzvd.goOnPlayOnPause();
                showErrorDialog();
            }
        });
        dialog.show();
    }

    /**
     * 答对后领取该商品的优惠券，结果填进答对弹框
     */
    private void modifyCarouselBuyAnswer(CarouselInfo.CarouselBean.QuestionListBean question) {
        ParamsApi.modifyCarouselBuyAnswer(question.getDiscount(), contentId, question.getProId()).execute(new ResponseCallback<VodCouponInfo>() {
            @Override
            public void onRequestSuccess(VodCouponInfo result, String msg) {
                LogUtil2.logInfoWithTag(TAG, "收到优惠券信息：" + msg);
                VodCouponInfo.VodCoupon coupon = result == null ? null : result.getData();
                // Only status 1 counts as a granted coupon; any other status leaves buyUrl
                // unchanged.
                if (coupon != null && coupon.getStatus() == 1) {
                    buyUrl = coupon.getBuyUrl();
                    if (carouseRightShowDialog != null) {
                        carouseRightShowDialog.setCouponInfo(coupon.getProTitle(), coupon.getDiscount());
                    }
                }
            }

            @Override
            public void onRequestFailure(String responseCode, String msg) {
                LogUtil2.logInfoWithTag(TAG, "收到优惠券信息失败 --> " + msg);
            }
        });
    }

    private void showRightDialog() {
        // A new dialog is built each time and replaces the field, so a late coupon response fills
        // the most recent right dialog.
        carouseRightShowDialog = new CarouseRightShowDialog(this);
        carouseRightShowDialog.setOnVodClickListener(new CarouseRightShowDialog.OnVodClickListener() {
            @Override
            public void vodUserCoupon() {
                goToBuy();
            }

            @Override
            public void vodLookOther() {
                playNext();
            }

            @Override
            public void vodClose() {
                Jzvd.goOnPlayOnResume();
            }
        });
        carouseRightShowDialog.show();
    }

    private void showErrorDialog() {
        carouseErrorShowDialog = new CarouseErrorShowDialog(this);
        carouseErrorShowDialog.setCouponInfo("");
        carouseErrorShowDialog.setOnVodClickListener(new CarouseErrorShowDialog.OnVodClickListener() {
            @Override
            public void vodLookOther() {
                playNext();
            }

            @Override
            public void vodUserCoupon() {
                goToBuy();
            }

            @Override
            public void vodClose() {
                Jzvd.goOnPlayOnResume();
            }

            @Override
            public void vodTryAgain() {
                // 回到出题前 5 秒重新作答
                JZMediaManager.seekTo(Math.max(0, questionTime - 5) * 1000);
                // Resetting lastTime lets the question's second match again as the rewound play
                // time counts back up to questionTime.
                lastTime = -1;
                Jzvd.goOnPlayOnResume();
            }
        });
        carouseErrorShowDialog.show();
    }

    private void goToBuy() {
        if (!TextUtils.isEmpty(buyUrl)) {
            Intent intent = new Intent(this, MallWebViewActivity.class);
            intent.putExtra("web_title", "商城");
            intent.putExtra("web_url", buyUrl);
            startActivity(intent);
        }
    }

    /**
     * 播放下一段视频，再取这一段的题目
     */
    private void playNext() {
        if (carouselData == null) {
            return;
        }
        String nextUrl = carouselData.getNextUrl();
        // Per-video state is cleared before switching: old questions, the same-second guard, the
        // last question time and the buy link.
        questionMap.clear();
        lastTime = -1;
        questionTime = -1;
        buyUrl = "";
        // With a next URL, it plays at once from its start and the carousel is refetched only for
        // its questions and cover (play false); without one, the refetch loads and plays whatever
        // the server reports, from its reported offset.
        if (!TextUtils.isEmpty(nextUrl)) {
            Jzvd.releaseAllVideos();
            jzvdStd.setUp(nextUrl, "", 2);
            jzvdStd.startVideo();
            requestCarousel(false);
        } else {
            requestCarousel(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
        if (mLiveShareView != null) {
            mLiveShareView.destoryView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mLiveShareView != null) {
            mLiveShareView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mLiveShareView != null) {
            mLiveShareView.onNewIntent(intent);
        }
    }
}
