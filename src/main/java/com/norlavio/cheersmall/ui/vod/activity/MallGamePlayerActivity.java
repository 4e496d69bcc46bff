/*
 * Plays a replay video and runs a timed quiz over it. The video address and id come from the
 * launching intent, and playback starts in setListener. The first playback callback fetches
 * product and question data. Each reported play second becomes a minute$second key that is looked
 * up in questionMap to show a question dialog, and answers count rightNum against questionSumNum.
 * Wrong, missing or complete answers trigger a coupon request and a result dialog, which leads to
 * buying, the next video, a retry, or closing. Lifecycle callbacks pause, resume and release the
 * shared Jzvd player.
 */
package com.norlavio.cheersmall.ui.vod.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.GameVodJzvdStd;
import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.game.view.LiveShareView;
import com.norlavio.cheersmall.ui.task.utils.FinishTaskUtil;
import com.norlavio.cheersmall.ui.vod.dialog.VodErrorShowDialog;
import com.norlavio.cheersmall.ui.vod.dialog.VodQuestionShowDialog;
import com.norlavio.cheersmall.ui.vod.dialog.VodRightShowDialog;
import com.norlavio.cheersmall.ui.vod.entity.VodCouponInfo;
import com.norlavio.cheersmall.ui.vod.entity.VodProdInfo;
import com.norlavio.cheersmall.ui.vod.view.VodGamePlayerJvdStd;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：回播
 */


public class MallGamePlayerActivity extends BaseActivity {

    @BindView(R.id.id_vod_player)
    VodGamePlayerJvdStd jzvdStd;
    /**
     * Both are filled by initData. setListener hands video_url to the player, and each data or
     * coupon request sends videoId.
     */
    private String videoId = "";
    private String video_url = "";

    //答错时的弹框
    VodErrorShowDialog vodErrorShowDialog;
    //全部答对时的弹框
    VodRightShowDialog vodRightShowDialog;

    private boolean isTask = true;//是否去完成看回播任务
    // 跟第一题相关的变量
    private long firstQuestionTime = -1;//记录第一次出题的时间
    /**
     * Reset and recounted on each data reply with status 1. The quiz counts as fully right when
     * rightNum reaches this value.
     */
    private int questionSumNum = 0;//问题总数
    private int rightNum = 0;//答对的题数
    /**
     * Discount of the latest correctly answered question. It is sent with the coupon request when
     * a later answer is wrong or missing.
     */
    private String lastRightDiscount;
    /**
     * Set only from a coupon reply with status 1. goToBuy does nothing while it is empty.
     */
    private String buyUrl;

    /**
     * Lets onUpdatePlayTime show the product image once, on the first tick after data has arrived.
     * clearData resets it for the next video.
     */
    private boolean hasShownProdImg = false;
    /**
     * Keys are start times in minute$second form, either as the server sends them or with a
     * leading 0 added. Each value is the question shown when playback reaches that second.
     */
    private Map<String, VodProdInfo.VodData.QuestionData> questionMap = new HashMap<>();
    /**
     * Latest data reply. It is null until the first reply arrives, and again just after switching
     * videos, so play-time ticks skip question checks in between.
     */
    VodProdInfo.VodData vodVideoData;

    /**
     * Last play second checked by updateShowQuestionByTime, so repeated reports of the same second
     * show a question only once.
     */
    private long lastTime;
    private String shareCover;
    /**
     * Set from each data reply. The product button does nothing while it is empty.
     */
    private String productUrl;

    protected LiveShareView mLiveShareView;

    @Override
    public void initData() {
        // A data URI takes priority and supplies id and url as query parameters. Without one, both
        // values come from intent extras.
        Uri uri = getIntent().getData();
        if (uri != null) {
            videoId = uri.getQueryParameter("id");
            video_url = uri.getQueryParameter("url");
            LogUtil2.w("videoId==", videoId);
        } else {
            video_url = getIntent().getExtras().getString("vodeplay_video_url");
            LogUtil2.w("videoId==", video_url);
            videoId = getIntent().getExtras().getString("videoid");
        }

        Jzvd.SAVE_PROGRESS = false;
    }

    @Override
    public void initView() {
        // 透明状态栏和导航栏
        isEnableBaseStatusBarColor = false;
        // The bar colour and flag calls below need API 21. Older devices keep their default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.
                    SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);//全屏布局
            window.addFlags(WindowManager.LayoutParams.
                    FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }

        // Created here, then fed share info by updateProdInfo, activity results and new intents,
        // and destroyed in onDestroy.
        mLiveShareView = new LiveShareView(this);
        mLiveShareView.initView();

    }

    @Override
    public void initLabel() {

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
                LogUtil2.logInfoWithTag(TAG, "点击分享按钮");
                if (mLiveShareView != null) {
                    mLiveShareView.showShareDialog(1);
                }
            }

            @Override
            public void onProdClick() {
                LogUtil2.logInfoWithTag(TAG, "点击商品按钮");
                if (!TextUtils.isEmpty(productUrl)) {
                    Intent intent = new Intent(context, MallWebViewActivity.class);
                    intent.putExtra("web_title", "商城");
                    intent.putExtra("web_url", productUrl);
                    startActivity(intent);
                }
            }
        });

        // Playback callbacks drive the quiz. The first start fetches data, and each play-time tick
        // shows the product image and checks for a question.
        jzvdStd.setOnPlayingListener(new GameVodJzvdStd.OnPlayingListener() {
            @Override
            public void onStartPlaying() {
                LogUtil2.logInfoWithTag(TAG, "第一次播放，请求数据");
                getDeadLineBuyInfo();
            }

            @Override
            public void onUpdatePlayTime(long playTime) {
                LogUtil2.logInfoWithTag(TAG, "播放秒数：" + playTime);
                // Nothing happens here before a data reply has set vodVideoData.
                if (vodVideoData != null) {
                    if (!hasShownProdImg) {
                        showProdImg();
                        hasShownProdImg = true;
                    }
                    // 状态为1时，才可以检测是否出现问题和优惠券
                    if (vodVideoData.getStatus() == 1) {
                        updateShowQuestionByTime(playTime);
                    }
                }
                // 观看回播10秒后完成任务
                if (Utils.isLogined(context) && playTime == 10 && isTask) {
                    isTask = false;
                    FinishTaskUtil.finishTaskById("watchshopvideo", MallGamePlayerActivity.this, false);
                }
            }

            @Override
            public void onAutoCompletion() {
            }
        });
        // Any other playing video is released before this one is set up. video_url must already be
        // filled by initData.
        Jzvd.releaseAllVideos();
        jzvdStd.setUp(video_url, "", 2);
        jzvdStd.startVideo();
        // If the shared media manager reports a position past 0 right after starting, playback is
        // moved back to the beginning.
        if (JZMediaManager.getCurrentPosition() > 0) {
            JZMediaManager.seekTo(0);
        }

        // start_play shows the product image and requests the product and question data again.
        findViewById(R.id.start_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProdImg();
                getDeadLineBuyInfo();
            }
        });
        EditText editText = (EditText) findViewById(R.id.time);
        findViewById(R.id.show_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * 更新商品图片
     *
     * @param url
     */
    public void updateProdImg(String url) {
        // Does nothing when the player has no product image view. An empty url hides the image
        // instead of loading it.
        ImageView prodImg = jzvdStd.getProdImg();
        if (prodImg != null) {
            if (!TextUtils.isEmpty(url)) {
                Glide.with(this).load(url).into(prodImg);
            } else {
                prodImg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 隐藏商品图片
     */
    private void hideProdImg() {
        ImageView prodImg = jzvdStd.getProdImg();
        if (prodImg != null) {
            prodImg.setVisibility(View.GONE);
        }
    }

    /**
     * 显示商品图片
     */
    private void showProdImg() {
        ImageView prodImg = jzvdStd.getProdImg();
        if (prodImg != null) {
            prodImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_vod_game_layout);
        // Without a login, the login screen is opened and this activity is finished.
        if (!Utils.isLogined(this)) {
            LoginUtils.getInstance().startLoginActivity(MallGamePlayerActivity.this, new Intent());
            finish();
        }
    }

    /**
     * Takes a View so it can serve as a click handler. It sends the same data request as the first
     * playback.
     */
    public void test(View view) {
        getDeadLineBuyInfo();
    }

    /**
     * Called on first playback, from the start_play button and from test(). Each success runs
     * updateProdInfo again, which recounts questionSumNum from the reply.
     */
    public void getDeadLineBuyInfo() {
        LogUtil2.logInfoWithTag(TAG, "请求的videoId = " + videoId);
        // The reply comes back through ResponseCallback. A failure is only logged, and earlier
        // data stays in place.
        ParamsApi.getDeadLineBuyInfo(videoId).execute(new ResponseCallback<VodProdInfo>() {
            @Override
            public void onRequestSuccess(VodProdInfo result, String msg) {
                LogUtil2.logInfoWithTag(TAG, "收到商品列表信息：" + msg);
                updateProdInfo(result);
            }

            @Override
            public void onRequestFailure(String responseCode, String msg) {
                LogUtil2.logInfoWithTag(TAG, "收到商品列表信息失败 --> " + msg);
            }
        });
    }

    /**
     * Sends the chosen discount with videoId. A reply with status 1 and a non-empty discount fills
     * the error dialog when rightNum < questionSumNum, or the right dialog otherwise. Example:
     * with 3 questions, 2 right and then a wrong answer, 2 < 3, so the error dialog shows the
     * coupon for 2 correct answers.
     */
    public void modifyDeanLineBuyAnswer(String rightOption) {
        ParamsApi.modifyDeanLineBuyAnswer(rightOption, videoId).execute(new ResponseCallback<VodCouponInfo>() {
            @Override
            public void onRequestSuccess(VodCouponInfo result, String msg) {
                LogUtil2.logInfoWithTag(TAG, "收到优惠券信息：" + msg);
                if (result != null) {
                    VodCouponInfo.VodCoupon resultData = result.getData();
                    if (resultData != null) {
                        int allowCoupon = resultData.getStatus();
                        // 是否赠送优惠券
                        if (allowCoupon == 1) {
                            // buyUrl is kept whenever status is 1, even when no discount is shown.
                            buyUrl = resultData.getBuyUrl();
                            String proName = resultData.getProTitle();
                            String discount = resultData.getDiscount();
                            if (!TextUtils.isEmpty(discount)) {
                                if (rightNum < questionSumNum) {
                                    //显示答题失败弹框
                                    if (vodErrorShowDialog != null) {
                                        vodErrorShowDialog.setCouponInfo(rightNum, proName, discount);
                                    }
                                } else {
                                    if (vodRightShowDialog != null) {
                                        vodRightShowDialog.setCouponInfo(proName, discount);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onRequestFailure(String responseCode, String msg) {
                LogUtil2.logInfoWithTag(TAG, "收到优惠券信息失败 --> " + msg);
            }
        });
    }

    /**
     * Takes a data reply and updates the product image, product url, question map and share info.
     * Questions are read only when the status is 1.
     */
    private void updateProdInfo(VodProdInfo prodInfo) {
        if (prodInfo != null) {
            vodVideoData = prodInfo.getData();
            if (vodVideoData != null) {
                int videoStatus = vodVideoData.getStatus();
                String prodImgUrl = vodVideoData.getCover();
                if (!TextUtils.isEmpty(prodImgUrl)) {
                    updateProdImg(prodImgUrl);
                }
                productUrl = vodVideoData.getProductUrl();
                // 状态为1时，才可以检测是否出现问题
                if (videoStatus == 1) {
                    List<VodProdInfo.VodData.QuestionData> questionList = vodVideoData.getQuestionList();
                    // questionSumNum counts list entries rather than distinct keys. questionMap is
                    // not cleared here, so keys from an earlier reply stay until clearData runs.
                    questionSumNum = 0;
                    for (int i = 0; i < questionList.size(); i++) {
                        VodProdInfo.VodData.QuestionData questionData = questionList.get(i);
                        String startTimeStr = questionData.getStartTime();
                        if (!TextUtils.isEmpty(startTimeStr)) {
                            // A start time without minutes, such as "$30", becomes "0$30", which
                            // matches play second 30. An empty or null start time is stored
                            // unchanged and never matches a built key.
                            if (startTimeStr.startsWith("$")) {
                                startTimeStr = "0" + startTimeStr;
                            }
                        }
                        questionMap.put(startTimeStr, questionData);
                        questionSumNum += 1;
                    }
                }
                shareCover = vodVideoData.getShareCover();
                if (mLiveShareView != null) {
                    mLiveShareView.updateShareInfo(videoId, shareCover);
                }
            }
            LogUtil2.logWarnWithTag(TAG, "请求问题总数：" + questionSumNum);
        }
    }

    /**
     * 根据播放时间检查是否需要弹出问题框
     *
     * @param playTime
     */
    private void updateShowQuestionByTime(long playTime) {
        // The second is split into minutes and seconds and tried in two forms, plain first. For 65
        // seconds the keys are "1$5" and then "1$05".
        if (playTime != lastTime) {
            long playMinute = playTime / 60;
            long playSecond = playTime % 60;
            String timeStr = (playMinute + "$" + playSecond);
            String timeStrStartWith0 = (playMinute + "$0" + playSecond);//兼容秒数补零的格式，如‘0$05’
            LogUtil2.logInfoWithTag(TAG, "播放时间：" + timeStr);
            if (questionMap != null) {
                if (questionMap.containsKey(timeStr)) {
                    // Records the second of the first question shown, which updateVideoProgress
                    // later rewinds to.
                    if (-1 == firstQuestionTime) {
                        firstQuestionTime = playTime;
                    }
                    VodProdInfo.VodData.QuestionData questionData = questionMap.get(timeStr);
                    if (questionData != null) {
                        showVodQuestionDialog(questionData);
                    }
                } else if (questionMap.containsKey(timeStrStartWith0)) {
                    if (-1 == firstQuestionTime) {
                        firstQuestionTime = playTime;
                    }
                    VodProdInfo.VodData.QuestionData questionData = questionMap.get(timeStrStartWith0);
                    if (questionData != null) {
                        showVodQuestionDialog(questionData);
                    }
                }
            }
            lastTime = playTime;
        }
    }

    private void showVodQuestionDialog(final VodProdInfo.VodData.QuestionData questionData) {
        if (questionData != null) {
            // A new dialog is built for each question, and its display time is the question's
            // duration.
            VodQuestionShowDialog vodQuestionShowDialog = new VodQuestionShowDialog(this);

            vodQuestionShowDialog.setShowTime(questionData.getDuration());
            final String discount = questionData.getDiscount();

            vodQuestionShowDialog.setLiveQuestionText(questionData.getQuestion());

            List<String> list = new ArrayList<>();
            List<VodProdInfo.VodData.QuestionData.AnswerData> answerDatas = questionData.getAnswerList();
            // Options are added in list order. Each option whose isAnswer is "1" is passed as a
            // 1-based index, so a correct third option gives 3. With no answers, no dialog is
            // shown and the product image stays visible.
            if (answerDatas != null && answerDatas.size() > 0) {
                for (int i = 0; i < answerDatas.size(); i++) {
                    VodProdInfo.VodData.QuestionData.AnswerData answerData = answerDatas.get(i);
                    if (answerData != null) {
                        list.add(answerData.getOptionContent());
                        String isRighAnswer = answerData.getIsAnswer();
                        if (TextUtils.equals("1", isRighAnswer)) {
                            vodQuestionShowDialog.setAnswerIndex(i + 1);
                            vodQuestionShowDialog.addAnswerIndex(i + 1);
                        }
                    }
                }
                vodQuestionShowDialog.setLiveQuestionOptions(list);
                vodQuestionShowDialog.setLiveAnswerClickListener(new VodQuestionShowDialog.LiveAnswerClickListener() {
                    @Override
                    public void liveAnswerError() {

                        // With nothing correct yet, playback is paused and the error dialog shows
                        // empty coupon info, with no request sent. After at least one correct
                        // answer, the coupon is requested with the last correct discount, and the
                        // reply fills the error dialog.
                        if (0 == rightNum) {
                            VodGamePlayerJvdStd jzvdStd = MallGamePlayerActivity.this.jzvdStd;
                            Jzvd.goOnPlayOnPause();
                            showVodErrorDialog();
                            // Must follow showVodErrorDialog, which assigns the vodErrorShowDialog
                            // field this call uses.
                            vodErrorShowDialog.setCouponInfo(rightNum, "", "");
                        } else {
                            modifyDeanLineBuyAnswer(lastRightDiscount);
                            VodGamePlayerJvdStd jzvdStd = MallGamePlayerActivity.this.jzvdStd;
                            Jzvd.goOnPlayOnPause();
                            showVodErrorDialog();
                        }
                    }

                    @Override
                    public void liveAnswerRight() {
                        rightNum += 1;
                        LogUtil2.logInfoWithTag(TAG, "本题答对");
                        lastRightDiscount = discount;

                        // Only when every counted question is right, e.g. 3 of 3, is the coupon
                        // requested with this question's discount and the right dialog shown.
                        // Before that, playback simply continues.
                        if (rightNum == questionSumNum) {
                            modifyDeanLineBuyAnswer(discount);
                            VodGamePlayerJvdStd jzvdStd = MallGamePlayerActivity.this.jzvdStd;
                            Jzvd.goOnPlayOnPause();
                            showVodRightDialog();
                        }
                    }

                    @Override
                    public void liveNoAnswerClick() {
                        // No answer is handled exactly like a wrong one.
                        if (0 == rightNum) {
                            VodGamePlayerJvdStd jzvdStd = MallGamePlayerActivity.this.jzvdStd;
                            Jzvd.goOnPlayOnPause();
                            showVodErrorDialog();
                            vodErrorShowDialog.setCouponInfo(rightNum, "", "");
                        } else {
                            modifyDeanLineBuyAnswer(lastRightDiscount);
                            VodGamePlayerJvdStd jzvdStd = MallGamePlayerActivity.this.jzvdStd;
                            Jzvd.goOnPlayOnPause();
                            showVodErrorDialog();
                        }
                    }
                });
                vodQuestionShowDialog.show();
                // 显示问题框时，隐藏商品图片
                hideProdImg();
            }
        }
    }

    /**
     * 答错或未作答时弹框
     */
    private void showVodErrorDialog() {
        // A new dialog is made each time and stored in the field, so a later coupon reply updates
        // this one.
        vodErrorShowDialog = new VodErrorShowDialog(this);
        vodErrorShowDialog.setOnVodClickListener(new VodErrorShowDialog.OnVodClickListener() {
            @Override
            public void vodUserCoupon() {
                goToBuy();
            }

            @Override
            public void vodLookOther() {
                goToNextVideo();
            }

            @Override
            public void vodTryAgain() {
                // Retry resets the score and seeks to 5 seconds before the first question, in
                // milliseconds. A first question at 65 gives 60000, and with none yet (-1) it
                // gives 0. The changing play seconds then show the questions again.
                rightNum = 0;
                updateVideoProgress();
            }

            @Override
            public void vodClose() {
                finish();
            }
        });
        vodErrorShowDialog.show();
    }

    /**
     * 更新回播进度
     */
    public void updateVideoProgress() {
        //返回拖动到出题前时间
        JZMediaManager.seekTo(Math.max(0L, firstQuestionTime - 5) * 1000);
        //直接播放
        Jzvd.goOnPlayOnResume();
    }

    /**
     * 全部答对后弹框
     */
    private void showVodRightDialog() {
        // Stored in the field so the coupon reply from modifyDeanLineBuyAnswer can fill it.
        vodRightShowDialog = new VodRightShowDialog(this);
        vodRightShowDialog.setOnVodClickListener(new VodRightShowDialog.OnVodClickListener() {
            @Override
            public void vodUserCoupon() {
                goToBuy();
            }

            @Override
            public void vodLookOther() {
                goToNextVideo();
            }

            @Override
            public void vodClose() {
                finish();
            }
        });
        vodRightShowDialog.show();
    }


    /**
     * 跳去购买
     */
    private void goToBuy() {
        // Does nothing until a coupon reply has set buyUrl. Otherwise it opens that url in the web
        // view and closes the player.
        if (!TextUtils.isEmpty(buyUrl)) {
            Intent intent = new Intent(this, MallWebViewActivity.class);
            intent.putExtra("web_title", "商城");
            intent.putExtra("web_url", buyUrl);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 播放下一个视频
     */
    private void goToNextVideo() {
        // Needs the next content url from the data reply. Without one, nothing changes.
        if (vodVideoData != null) {
            String nextVideoUrl = vodVideoData.getNextContentUrl();
            if (!TextUtils.isEmpty(nextVideoUrl)) {
                // clearData empties videoId, so the next id must be set after it. vodVideoData is
                // nulled after the new video starts, so ticks skip question checks until
                // getDeadLineBuyInfo brings the new reply.
                clearData();
                videoId = String.valueOf(vodVideoData.getNextContentId());
                Jzvd.releaseAllVideos();
                jzvdStd.setUp(nextVideoUrl, "", 2);
                jzvdStd.startVideo();
                vodVideoData = null;
                getDeadLineBuyInfo();
            }
        }
    }

    /**
     * 清除临时数据
     */
    private void clearData() {
        // Resets the quiz state for a new video. productUrl and the share info stay until the next
        // reply replaces them.
        hideProdImg();
        firstQuestionTime = -1;
        buyUrl = "";
        videoId = "";
        rightNum = 0;
        lastRightDiscount = "";
        questionSumNum = 0;
        hasShownProdImg = false;
        questionMap.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player follows the activity: Jzvd is told to pause here and to resume in onResume.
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
        // Saved progress is cleared and all videos released before the share view is destroyed.
        Jzvd.clearSavedProgress(MallGamePlayerActivity.this, null);
        Jzvd.releaseAllVideos();
        /**
         * 页面销毁时释放分享视图
         */
        if (mLiveShareView != null) {
            mLiveShareView.destoryView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results and new intents are forwarded to the share view whenever it exists.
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
