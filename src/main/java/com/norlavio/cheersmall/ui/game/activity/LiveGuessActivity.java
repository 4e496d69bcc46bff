/*
 * Runs the live ball-guessing screen. It plays the stream, shows the user's points, and drives
 * each guessing round from JSON messages passed to handleSeiResult. A "startAnswer" message plays
 * the start animation, then opens the selection dialog with a countdown. The dialog's bet listener
 * first asks the server whether the round already holds a bet (validateGuessBallBet), and only
 * bets through betGuessBallReq when it does not. Accepted or earlier bets are drawn into three
 * small result views whose tags ("1" shown, "0" hidden) showGuessResult reads, and the last
 * started round id is kept in AppFlagStore under "guess_lastId" so a repeated start message is
 * ignored.
 */
package com.norlavio.cheersmall.ui.game.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.coupon.activity.CouponActivity;
import com.norlavio.cheersmall.ui.game.GuessBallBetListener;
import com.norlavio.cheersmall.ui.game.dialog.GuessErrorResultDialog;
import com.norlavio.cheersmall.ui.game.dialog.GuessRightResultDialog;
import com.norlavio.cheersmall.ui.game.dialog.GuessShowDialog;
import com.norlavio.cheersmall.ui.game.dialog.GuessStyleSelectShowDialog;
import com.norlavio.cheersmall.ui.game.dialog.LuckyCardPointListDialog;
import com.norlavio.cheersmall.ui.game.dialog.PlayGuessBallNoResultDialog;
import com.norlavio.cheersmall.ui.game.entity.BallBetResult;
import com.norlavio.cheersmall.ui.game.entity.GuessBallResult;
import com.norlavio.cheersmall.ui.game.entity.GuessResultInfo;
import com.norlavio.cheersmall.ui.game.entity.GuessSeiInfo;
import com.norlavio.cheersmall.ui.game.entity.IntegralRecordInfo;
import com.norlavio.cheersmall.ui.game.entity.PlayLuckyCardInfo;
import com.norlavio.cheersmall.ui.game.view.LiveStartAnimView;
import com.norlavio.cheersmall.ui.mine.entity.AccountUserDataResult;
import com.norlavio.cheersmall.ui.recharge.activity.RechargeActivity;
import com.norlavio.cheersmall.ui.task.utils.FinishTaskUtil;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.pregress.CheersProgressBar;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.norlavio.net.util.LogUtil2;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能介绍:游戏竞猜
 */

public class LiveGuessActivity extends BaseLiveGameActivity {
    /**
     * Entry image. Tapping it reopens the selection dialog for the running round. It becomes
     * visible when that dialog is first shown. It is hidden when a bet is accepted or found, and
     * on "startNext" and "showResult" messages.
     */
    @BindView(R.id.play_lucky_card_start_img)
    ImageView playLuckyCardImg;

    /**
     * Shows the round number as 第N局. It is made invisible when the round number is zero or less.
     */
    @BindView(R.id.play_lucky_card_sub_text)
    TextView playLuckyCardSubText;

    /**
     * Shows the user's points as formatted by formatSumPoint; tapping it opens the recharge page.
     */
    @BindView(R.id.play_lucky_card_sum_point_text)
    TextView sumPointText;
    /**
     * The three result views hold the user's current choices. Each gets the tag "1" when a
     * placement method writes a choice into it, and "0" when showGuessResult(false) resets it.
     * showGuessResult(true) shows only the views tagged "1".
     */
    @BindView(R.id.guess_ball_result_one_text)
    TextView guessBallResultOneText;
    @BindView(R.id.guess_ball_result_tw_text)
    TextView guessBallResultTwText;
    @BindView(R.id.guess_ball_result_three_text)
    TextView guessBallResultThreeText;

    /**
     * Container of the three result views, hidden between rounds by showGuessResult(false).
     */
    @BindView(R.id.guess_ball_result_layout)
    RelativeLayout guessBallResultLayout;

    /**
     * Error view toggled by showNoNetView; tapping it retries the stream only while the network is
     * connected.
     */
    private View id_rl_live_error;
    private CheersProgressBar category_progress;
    /**
     * The one running countdown for the open round. updateCountDown cancels it before creating a
     * new one, and onDestroy cancels it.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * liveId comes from the "liveId" intent extra. It is the id used for the user-count, share,
     * re-join and initial bet-check calls.
     */
    private String liveId, subLiveId = "4434";
    /**
     * Chat room id parsed from the cached game info; it stays 0 when the value is missing or not a
     * number.
     */
    private long roomId;

    @BindView(R.id.live_root_sum_view)
    RelativeLayout sumLayout;

    /**
     * Tapping it opens the recharge page, the same as tapping the points text.
     */
    @BindView(R.id.recharge_anim_img)
    Button rechargeAnimImg;

    /**
     * Game data from the cached or refreshed info. Its integral is updated after a shown result so
     * the selection dialog starts with the current points.
     */
    private PlayLuckyCardInfo.PlayLucyCardData liveData;
    private PlayLuckyCardInfo playLuckyCardInfo;
    /**
     * Last "mm:ss" text produced by the countdown, handed to the selection dialog when it is
     * reopened from the entry image.
     */
    private String leftTimeStr;
    /**
     * Dialog references are kept so a new round message or the countdown can dismiss them. The
     * result, list and selection dialogs get a new instance each time they are shown.
     */
    GuessRightResultDialog playLuckyCardResultDialog;
    GuessErrorResultDialog guessErrorResultDialog;
    GuessShowDialog playLuckyCardShowDialog;
    GuessStyleSelectShowDialog guessBallShowDialog;
    PlayGuessBallNoResultDialog playLuckyCardNoResultDialog;
    LuckyCardPointListDialog luckyCardPointListDialog;
    /**
     * True once the round's countdown has ended, or once the round arrived without start data. A
     * reopened selection dialog receives it through updateOverState.
     */
    private boolean isCountDownOver = false;
    /**
     * Id of the current round, taken from "startNext" and "startAnswer" messages and used when
     * fetching this round's point record.
     */
    private String subId = "";
    /**
     * onDestroy reads it to decide whether the stored "guess_lastId" should be forgotten.
     */
    private boolean isBetSuccess;

    /**
     * Fills the screen from the game info cached under GAME_GUESS_INFO_CACHE: chat room id, entry
     * image, stream, rule hint, points and round label. It then registers chat, user count and
     * share with the intent's liveId, and last starts the asynchronous bet check whose callback
     * may redraw the result views after this method returns.
     */
    @Override
    public void initData() {
        super.initData();
        playLuckyCardInfo = (PlayLuckyCardInfo) CacheHelper.getInstance().get(Constant.GAME_GUESS_INFO_CACHE);
        if (null != playLuckyCardInfo) {
            liveData = playLuckyCardInfo.getData();
            if (null != liveData) {
                // A missing or non-numeric chat room id is swallowed here, leaving roomId at 0 for
                // the chat registration below.
                try {
                    roomId = Long.parseLong(liveData.getChatRoomId());
                } catch (Exception ex) {
                }
                LogUtil2.logInfoWithTag(TAG, "聊天室id:" + roomId);
                initGifAnim(liveData.getLotteryDialogUrl());
            }
        }

        // liveId is replaced only when the extra is non-empty, so with no extra it stays null.
        String sLiveId = getIntent().getStringExtra("liveId");
        if (!TextUtils.isEmpty(sLiveId)) {
            liveId = sLiveId;
            LogUtil2.logInfoWithTag(TAG, "游戏直播id:" + liveId);
        }
        if (null != liveData) {
            String videoUrl = liveData.getPlayUrl();
            // The stream starts from the cached play URL; without liveData no stream is started
            // here.
            mLiveShowView.startPreLive(videoUrl);

            String hintStr = liveData.getRuleText();
            // An empty rule text hides the hint view instead of showing a blank one.
            if (!TextUtils.isEmpty(hintStr))
                mLiveHintView.updateGameHintStr(hintStr);
            else
                mLiveHintView.hideGameHint();

            int integral = liveData.getIntegral();
            formatSumPoint(integral);

            int whichGame = liveData.getWhichGame();
            // Rounds numbered zero or less keep the label's space but show nothing, because
            // INVISIBLE does not collapse the view.
            if (whichGame <= 0) {
                playLuckyCardSubText.setVisibility(View.INVISIBLE);
            } else {
                playLuckyCardSubText.setVisibility(View.VISIBLE);
                playLuckyCardSubText.setText("第" + whichGame + "局");
            }
        }
        // Runs after the block above because initChatData registers chat with the roomId parsed
        // there.
        initChatData();
        initLiveUserCountData();
        if (null != mLiveShareView) {
            mLiveShareView.updateShareInfo(liveId);
        }

        initHasBetUi();
    }

    /**
     * Loads the entry image with Glide. URLs containing .png, .jpg, .jpeg or .bmp load as a still
     * drawable, and any other URL is forced to decode as a GIF. An empty URL plays the bundled
     * live_guess_anim as a GIF. The test is a substring match, so an address such as a.png?b also
     * counts as a still image.
     */
    private void initGifAnim(String gufIconUrl) {
        if (!TextUtils.isEmpty(gufIconUrl)) {
            if (gufIconUrl.contains(".png")
                    || gufIconUrl.contains(".jpg")
                    || gufIconUrl.contains(".jpeg")
                    || gufIconUrl.contains(".bmp")) {
                DrawableTypeRequest<String> apply = Glide.with(this).load(gufIconUrl);
                apply.placeholder(R.drawable.live_guess_anim);
                // Disk caching is off in every branch, so each call fetches the image again
                // instead of reusing a stored copy.
                apply.diskCacheStrategy(DiskCacheStrategy.NONE);
                apply.into(playLuckyCardImg);
            } else {
                GifTypeRequest<String> apply = Glide.with(this).load(gufIconUrl).asGif();
                apply.placeholder(R.drawable.live_guess_anim);
                apply.diskCacheStrategy(DiskCacheStrategy.NONE);
                apply.into(playLuckyCardImg);
            }
        } else {
            GifTypeRequest<Integer> apply = Glide.with(this).load(R.drawable.live_guess_anim).asGif();
            apply.diskCacheStrategy(DiskCacheStrategy.NONE);
            apply.into(playLuckyCardImg);
        }
    }

    /**
     * When there is no user-count view, nothing is initialised.
     */
    private void initLiveUserCountData() {
        if (null != mLiveUserCountView) {
            mLiveUserCountView.initUserCount(liveId);
        }
    }

    /**
     * Builds the chat display name from the cached "user_info_data" and registers the chat room
     * with roomId. Without cached user info, its data or its user, the chat is not registered. A
     * nickname that is empty after filtering, or still equal to the guest label 游客, is replaced
     * with 会员 plus a random number.
     */
    private void initChatData() {
        AccountUserDataResult userInfoData = (AccountUserDataResult) CacheHelper.getInstance().get("user_info_data");
        if (null != userInfoData) {
            AccountUserDataResult.Data data = userInfoData.getData();
            if (null != data) {
                AccountUserDataResult.Data.Result.User user = data.getResult().getUser();
                if (null != user) {
                    String nikeName = "游客";
                    if (!TextUtils.isEmpty(user.getNickname())) {
                        nikeName = Utils.filterCharToNormal(user.getNickname());
                    }

                    if (TextUtils.isEmpty(nikeName)) {
                        // Math.random() * 9 + 1 lies in [1, 10), so multiplying by 100000 and
                        // casting to int gives 100000 to 999999; for example 3.5 gives 会员350000.
                        double value = Math.random() * 9 + 1;
                        nikeName = "会员" + (int) (value * 100000);
                    } else {
                        if (TextUtils.equals(nikeName, "游客")) {
                            double value = Math.random() * 9 + 1;
                            nikeName = "会员" + (int) (value * 100000);
                        }
                    }

                    if (null != mLiveChatView) {
                        mLiveChatView.registerChatData(Utils.getHuanXinId(), "123456", nikeName, roomId);
                    }
                }
            }
        }
    }

    /**
     * Wired to the start button in initView. It shows a result built from fixed data through
     * testResult instead of asking the server.
     */
    private void testStart() {
        testResult();
    }

    /**
     * Feeds a fixed startAnswer message for round 3354 with a 55-second countdown through
     * handleSeiResult, the same path a stream message takes. Because of the guess_lastId check, a
     * second press for the same round is ignored.
     */
    private void testAnswerSei() {
        String cardSeiInfo = "{\"subId\":3354,\"startGuessBall\":{\"basicScore\":100,\"maxDataRate\":10,\"maxDataRateTwo\":10,\"maxDataRateThree\":10,\"gameLiveFailPercent\":110,\"gameLiveFailPercentTwo\":105,\"gameLiveFailPercentThree\":120,\"countDown\":55,\"guessBallConfig\":{\"couponOne\":\"TCMuem\",\"yuanTwo\":\"20\",\"discountOne\":\"7\",\"couponTwo\":\"TCMuem\",\"discountThree\":\"3\",\"discountTwo\":\"6\",\"yuanThree\":\"30\",\"lotteryDialogUrl\":\"http://cdn.example/2020/07/27/18-23-570631996420776\",\"highMoneyTwo\":\"20\",\"highMoneyOne\":\"10\",\"couponThree\":\"TCMuem\",\"yuanOne\":\"10\",\"highMoneyThree\":\"30\",\"createDate\":1595924164513}},\"type\":\"startAnswer\",\"showTime\":15}";
        handleSeiResult(cardSeiInfo);
    }

    /**
     * Uses the text typed into the edit field as the round id. If the server reports no bet yet,
     * it bets on colour "3" with rate "1" and no number or mix choice.
     */
    private void testResultSei() {
        String edit = editText.getText().toString();
        validateGuessBallBet(edit, "", "", "3", "1", "", "", "");
    }

    /**
     * Builds a fixed result with isRight 1 and three guess entries. It then opens the right-result
     * dialog, followed by the no-result dialog for round 1.
     */
    private void testResult() {
        GuessBallResult.GuessBallSumData data = new GuessBallResult.GuessBallSumData();
        data.setIsRepeatvisit(0);
        List<GuessBallResult.GuessBallSumData.GuessBallData> dataList = new ArrayList<>();
        GuessBallResult.GuessBallSumData.GuessBallData guessBallData1 = new GuessBallResult.GuessBallSumData.GuessBallData();
        guessBallData1.setGuessType(1);
        guessBallData1.setGuessBall(2);
        guessBallData1.setGuessColor(3);
        guessBallData1.setGuessResult(0);

        dataList.add(guessBallData1);

        GuessBallResult.GuessBallSumData.GuessBallData guessBallData2 = new GuessBallResult.GuessBallSumData.GuessBallData();
        guessBallData2.setGuessType(2);
        guessBallData2.setGuessBall(2);
        guessBallData2.setGuessColor(3);
        guessBallData2.setGuessResult(0);

        dataList.add(guessBallData2);

        GuessBallResult.GuessBallSumData.GuessBallData guessBallData3 = new GuessBallResult.GuessBallSumData.GuessBallData();
        guessBallData3.setGuessType(3);
        guessBallData3.setGuessBall(2);
        guessBallData3.setGuessColor(3);
        guessBallData3.setGuessResult(0);

        dataList.add(guessBallData3);

        data.setGuessBallList(dataList);

        data.setIsRight(1);
        data.setUserChooseBallNum(1);
        data.setUserChooseBallColor(2);
        data.setRightBallNum(2);
        data.setRightBallColor(3);
        data.setCouponDiscount("3");
        data.setCouponHighMoney("30");
        data.setCouponYuan("20");
        data.setCouponId("abc123");
        showPlayCardResult(data, 1);

        showCardNoResultDialog(1);
    }

    /**
     * Re-joins the game for liveId when a "refresh" message arrives, then updates the cached info
     * and the displayed points. When the response carries a non-empty tokenFail, the user is
     * logged out, the shared video URL is cleared and the screen closes before anything is cached.
     * Failures are ignored and the previous data stays in place.
     */
    private void refreshData() {
        ParamsApi.joinGuessBall(liveId).execute(new ResponseCallback<PlayLuckyCardInfo>() {
            @Override
            public void onRequestSuccess(PlayLuckyCardInfo response, String traceId) {
                if (null != response && !TextUtils.isEmpty(response.getTokenFail())) {
                    Utils.logoutApp(LiveGuessActivity.this);
                    MallApp.videoUrl = "";
                    finish();
                    return;
                }

                // The response replaces the cached entry, so a later initData reads the refreshed
                // info.
                CacheHelper.getInstance().put(Constant.GAME_GUESS_INFO_CACHE, response);
                playLuckyCardInfo = response;
                liveData = playLuckyCardInfo.getData();
                if (null != liveData) {
                    int integral = liveData.getIntegral();
                    formatSumPoint(integral);
                }
            }

            @Override
            public void onRequestFailure(String resultCode, String traceId) {
            }
        });
    }

    /**
     * Shows points as a plain integer up to 9999. From 10000 on, it shows units of ten thousand
     * with two decimals and a "w" suffix.
     */
    private void formatSumPoint(int integral) {
        if (integral > 9999) {
            DecimalFormat df = new DecimalFormat("0.00");
            // Subtracting half a hundredth makes the format cut off instead of rounding up. 19999
            // gives 1.9999 - 0.005 = 1.9949, shown as 1.99w instead of 2.00w. 15678 gives 1.5628,
            // shown as 1.56w.
            float value = integral / 10000f - 0.005f;// 减去0.005，避免格式化时进位
            String formatValue = df.format(value);
            if (null != sumPointText)
                sumPointText.setText(formatValue + "w");
        } else {
            if (null != sumPointText)
                sumPointText.setText(String.valueOf(integral));
        }
    }

    /**
     * Calls super first, then inflates the guess layout that the ids looked up in initView and the
     * bound fields refer to.
     */
    @Override
    public void setView() {
        super.setView();
        setContentView(R.layout.activity_guess_live_layout);
    }

    /**
     * Sets up the no-network and progress views, and wires the start, ansewer and result buttons
     * to the fixed-data helpers. editText must be looked up here before testResultSei reads it.
     */
    @Override
    public void initView() {
        super.initView();
        initNoNetView();
        initProgressView();

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                testStart();
            }
        });
        findViewById(R.id.ansewer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                testAnswerSei();
            }
        });
        findViewById(R.id.result).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                testResultSei();
            }
        });
        editText = findViewById(R.id.edit);
    }

    private void initProgressView() {
        category_progress = (CheersProgressBar) findViewById(R.id.category_progress);
    }

    /**
     * Handles the bound views. The points text and the recharge button both lead to
     * goToRechargePage.
     */
    @OnClick({R.id.live_play_intro_img, R.id.live_comment_menu_img, R.id.live_play_store_img, R.id.live_share_img,
            R.id.play_lucky_card_start_img, R.id.live_close_img, R.id.play_lucky_card_sum_point_text, R.id.recharge_anim_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_play_intro_img:
                if (null != mLivePlayNoticeView)
                    mLivePlayNoticeView.showPlayNotice(Constant.GUESS_BALL_NOTICE_URL);
                break;
            case R.id.live_play_store_img:
                Intent storeIntent = new Intent(this, CouponActivity.class);
                startActivity(storeIntent);
                break;
            case R.id.live_comment_menu_img:
                if (null != mLiveChatView)
                    mLiveChatView.showCommentDialog();
                break;
            case R.id.live_share_img:
                if (null != mLiveShareView)
                    mLiveShareView.showShareDialog(1);
                break;
            // Reopens the selection dialog only if one exists for this round and is closed,
            // passing it the saved over-state and last countdown text. If there is no dialog, or
            // it is already showing, the entry image is hidden instead.
            case R.id.play_lucky_card_start_img:
                if (null != guessBallShowDialog && !guessBallShowDialog.isShowing()) {
                    guessBallShowDialog.updateOverState(isCountDownOver);
                    guessBallShowDialog.updateLeftTime(leftTimeStr);
                    guessBallShowDialog.show();
                } else {
                    playLuckyCardImg.setVisibility(View.GONE);
                }
                break;
            // MallApp.videoUrl is cleared before finishing, as on the logout path in refreshData;
            // onResume sets it from liveData.
            case R.id.live_close_img:
                MallApp.videoUrl = "";
                finish();
                break;
            case R.id.play_lucky_card_sum_point_text:
            case R.id.recharge_anim_img:
                goToRechargePage();
                break;
            default:
                break;
        }
    }

    //去充值
    private void goToRechargePage() {
        // Starts the recharge screen without finishing this one, so returning resumes the live and
        // onResume sets MallApp.videoUrl again.
        Intent intent = new Intent(this, RechargeActivity.class);
        intent.putExtra("recharge_type", 0);
        startActivity(intent);
    }

    /**
     * The retry tap does nothing while the network is down, so the error view stays up until
     * connectivity returns and the user taps again.
     */
    private void initNoNetView() {
        id_rl_live_error = findViewById(R.id.id_rl_live_error);
        id_rl_live_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NetUtils.isNetworkConnected()) {
                    id_rl_live_error.setVisibility(View.GONE);
                    if (null != mLiveShowView)
                        mLiveShowView.refreshLive();
                }
            }
        });
    }

    /**
     * updateText is the cursor used by every placement method. Each choice is written into the
     * view it points at, then the cursor moves to the next view to fill.
     */
    private TextView updateText;
    private EditText editText;

    /**
     * Runs the placement logic with fixed values where only the mix choice ("1" in colour "2") is
     * set. selectCount is then 1, equal to couponType, so the choice lands in the second result
     * view with the orange background and white text "1". showGuessResult(true) then shows the
     * views tagged "1".
     */
    private void test() {
        updateText = guessBallResultOneText;
        int selectCount = 0;
        int couponType = 1;
        String guessBall = "";
        String guessColor = "";
        String guessColorTest = "2";
        String mixBall = "1";
        if (!TextUtils.isEmpty(guessBall))
            selectCount++;
        if (!TextUtils.isEmpty(guessColor))
            selectCount++;
        if (!TextUtils.isEmpty(mixBall) && !TextUtils.isEmpty(guessColorTest))
            selectCount++;

        if (selectCount == couponType) {
            updateText = guessBallResultTwText;
        }
        if (!TextUtils.isEmpty(guessBall)) {
            updateText.setText(guessBall);
            updateText.setTextColor(Color.parseColor("#7f878f"));
            updateText.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
            updateText.setTag("1");
            updateText = guessBallResultTwText;
        }
        if (!TextUtils.isEmpty(guessColor)) {
            if (TextUtils.equals(guessColor, "1")) {
                updateText.setBackgroundResource(R.drawable.dialog_guess_blue_circle_small_bg);
            } else if (TextUtils.equals(guessColor, "2")) {
                updateText.setBackgroundResource(R.drawable.dialog_guess_orangle_small_bg);
            } else if (TextUtils.equals(guessColor, "3")) {
                updateText.setBackgroundResource(R.drawable.dialog_guess_purple_circle_small_bg);
            }
            updateText.setText("");
            updateText.setTag("1");

            if (!TextUtils.isEmpty(guessBall)) {
                updateText = guessBallResultThreeText;
            } else {
                updateText = guessBallResultTwText;
            }
        }
        if (!TextUtils.isEmpty(mixBall) && !TextUtils.isEmpty(guessColorTest)) {
            if (TextUtils.equals(guessColorTest, "1")) {
                updateText.setBackgroundResource(R.drawable.dialog_guess_blue_circle_small_bg);
            } else if (TextUtils.equals(guessColorTest, "2")) {
                updateText.setBackgroundResource(R.drawable.dialog_guess_orangle_bg);
            } else if (TextUtils.equals(guessColorTest, "3")) {
                updateText.setBackgroundResource(R.drawable.dialog_guess_purple_circle_small_bg);
            }
            updateText.setTextColor(Color.WHITE);
            updateText.setText("1");
            updateText.setTag("1");
        }

        showGuessResult(true);
    }

    /**
     * Fetches the result for the given round and shows it only when isRepeatvisit is 0. After
     * that, a non-negative nowTotalIntegral replaces both the displayed points and liveData's
     * integral. Any other isRepeatvisit value shows nothing and leaves points unchanged. Failures
     * are only logged.
     */
    private void showCardResult(String subId, int whichGame) {
        ParamsApi.showGuessBallResultNew(subId).execute(new ResponseCallback<GuessBallResult>() {
            @Override
            public void onRequestSuccess(GuessBallResult response, String traceId) {
                LogUtil2.logInfoWithTag(TAG, "显示竞猜结果：" + traceId);
                if (null != response) {
                    GuessBallResult.GuessBallSumData data = response.getData();
                    if (null != data) {
                        int isRepeatvisit = data.getIsRepeatvisit();
                        if (isRepeatvisit == 0) {
                            showPlayCardResult(data, whichGame);

                            int nowTotalIntegral = data.getNowTotalIntegral();
                            if (nowTotalIntegral >= 0) {
                                formatSumPoint(nowTotalIntegral);
                                if (null != liveData)
                                    liveData.setIntegral(nowTotalIntegral);
                            }
                        }
                    }
                }
            }

            @Override
            public void onRequestFailure(String resultCode, String traceId) {
                LogUtil2.logInfoWithTag(TAG, "显示竞猜结果失败" + traceId);
            }
        });
    }

    /**
     * Chooses the dialog by isRight: 1 opens the right-result dialog and 0 the wrong-result
     * dialog. Any other value opens the no-result dialog only when the user chose neither a number
     * nor a colour (both zero or less); otherwise nothing is shown. Each dialog is stored so
     * handleSeiResult can dismiss it on the next message.
     */
    private void showPlayCardResult(GuessBallResult.GuessBallSumData data, int whichGame) {
        int isRight = data.getIsRight();
        if (isRight == 1) {
            playLuckyCardResultDialog = new GuessRightResultDialog(this);
            playLuckyCardResultDialog.setResultData(data);
            playLuckyCardResultDialog.show();
        } else if (isRight == 0) {
            guessErrorResultDialog = new GuessErrorResultDialog(this);
            guessErrorResultDialog.setResultData(data);
            guessErrorResultDialog.show();
        } else {
            int userChooseBallNum = data.getUserChooseBallNum();
            int userChooseBallColor = data.getUserChooseBallColor();
            if (userChooseBallNum <= 0 && userChooseBallColor <= 0)
                showCardNoResultDialog(whichGame);
        }
    }

    private void showCardNoResultDialog(int whichGame) {
        playLuckyCardNoResultDialog = new PlayGuessBallNoResultDialog(this);
        playLuckyCardNoResultDialog.setResultData(whichGame);
        playLuckyCardNoResultDialog.show();
    }

    /**
     * Stores the list dialog so a round message can dismiss it; the list is passed on as received.
     */
    private void showCardPointListDialog(List<IntegralRecordInfo.DataBean.ContentBean> pointList) {
        luckyCardPointListDialog = new LuckyCardPointListDialog(this);
        luckyCardPointListDialog.setPointData(pointList);
        luckyCardPointListDialog.show();
    }

    // 获取本局积分记录
    private void getIntegralRecord() {
        // Requests the points record of the round in subId, so it follows the latest startNext or
        // startAnswer message. A response with data opens the list dialog even when the list is
        // empty.
        ParamsApi.getGuessBallIntegralRecord(subId).execute(new ResponseCallback<IntegralRecordInfo>() {
            @Override
            public void onRequestSuccess(IntegralRecordInfo response, String traceId) {
                LogUtil2.logInfoWithTag(TAG, "获取本局积分：" + traceId);
                if (null != response) {
                    IntegralRecordInfo.DataBean data = response.getData();
                    if (null != data) {
                        List<IntegralRecordInfo.DataBean.ContentBean> pointList = data.getContent();
                        showCardPointListDialog(pointList);
                    }
                }
            }

            @Override
            public void onRequestFailure(String resultCode, String traceId) {
                LogUtil2.logInfoWithTag(TAG, "获取本局积分失败：" + traceId);
            }
        });
    }


    /**
     * Changes both the view's visibility and the bar's own show/hide state, so the two stay in
     * step.
     */
    @Override
    public void showProgressVisible(boolean isShowing) {
        if (isShowing) {
            category_progress.setVisibility(View.VISIBLE);
            category_progress.show();
        } else {
            category_progress.setVisibility(View.GONE);
            category_progress.hide();
        }
    }

    @Override
    public void showNoNetView(boolean isShowing) {
        if (isShowing)
            id_rl_live_error.setVisibility(View.VISIBLE);
        else
            id_rl_live_error.setVisibility(View.GONE);
    }

    @Override
    public void initLabel() {

    }

    /**
     * The end of the live has no effect on this screen; dialogs and the countdown stay as they
     * are.
     */
    @Override
    public void showLiveEnd() {

    }

    /**
     * When the stream starts, a logged-in user's "mainanswer" task is reported as finished; guests
     * report nothing.
     */
    @Override
    public void showStartLive() {
        if (Utils.isLogined(this)) {
            FinishTaskUtil.finishTaskById("mainanswer", this);
        }
    }

    /**
     * Parses each message as GuessSeiInfo with Gson and dispatches on its type: startNext,
     * startAnswer, showResult, pause or refresh. Empty text, malformed JSON and unknown types are
     * ignored. The startNext, showResult and non-repeated startAnswer branches first dismiss every
     * open dialog, so only one round's UI is on screen.
     */
    @Override
    public void handleSeiResult(String playLuckySeiInfo) {
        if (TextUtils.isEmpty(playLuckySeiInfo))
            return;

        LogUtil2.logInfoWithTag(TAG, "收到SEI数据：" + playLuckySeiInfo);
        GuessSeiInfo cardSeiInfo = null;
        // Gson failures are caught and printed, leaving cardSeiInfo null so the method returns
        // below.
        try {
            Gson gson = new Gson();
            cardSeiInfo = gson.fromJson(playLuckySeiInfo, GuessSeiInfo.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (null == cardSeiInfo)
            return;

        // 切换下一个竞猜
        if (TextUtils.equals(cardSeiInfo.getType(), "startNext")) {
            // Clearing isBetSuccess means onDestroy will reset guess_lastId unless the new round
            // gets an accepted bet.
            subId = cardSeiInfo.getSubId();
            isBetSuccess = false;
            if (null != playLuckyCardShowDialog && playLuckyCardShowDialog.isShowing())
                playLuckyCardShowDialog.dismiss();

            if (null != guessBallShowDialog && guessBallShowDialog.isShowing())
                guessBallShowDialog.dismiss();

            if (null != playLuckyCardResultDialog && playLuckyCardResultDialog.isShowing())
                playLuckyCardResultDialog.dismiss();

            if (null != guessErrorResultDialog && guessErrorResultDialog.isShowing())
                guessErrorResultDialog.dismiss();

            if (null != playLuckyCardNoResultDialog && playLuckyCardNoResultDialog.isShowing())
                playLuckyCardNoResultDialog.dismiss();

            if (null != luckyCardPointListDialog && luckyCardPointListDialog.isShowing())
                luckyCardPointListDialog.dismiss();

            if (null != mLiveUserCountView)
                mLiveUserCountView.updateLiveCount(liveId);

            // Hides the result views and re-tags all three "0" so the previous round's choices do
            // not show in the new one.
            showGuessResult(false);
            playLuckyCardImg.setVisibility(View.GONE);
            int whichGame = cardSeiInfo.getWhichGame();
            if (whichGame <= 0) {
                playLuckyCardSubText.setVisibility(View.INVISIBLE);
            } else {
                playLuckyCardSubText.setVisibility(View.VISIBLE);
                playLuckyCardSubText.setText("第" + whichGame + "局");
            }
        } else if (TextUtils.equals(cardSeiInfo.getType(), "startAnswer")) { // 开始竞猜
            subId = cardSeiInfo.getSubId();
            // guess_lastId is stored outside this screen. A startAnswer repeated by the stream, or
            // met again after reopening once a bet was accepted, is dropped here before any dialog
            // is touched.
            if (TextUtils.equals(AppFlagStore.getInstance().getString("guess_lastId", ""), subId))
                return;
            // The id is recorded before the animation runs, so the same round is not started twice
            // even if its dialog never opens.
            AppFlagStore.getInstance().putString("guess_lastId", subId);

            if (null != playLuckyCardShowDialog && playLuckyCardShowDialog.isShowing())
                playLuckyCardShowDialog.dismiss();

            if (null != guessBallShowDialog && guessBallShowDialog.isShowing())
                guessBallShowDialog.dismiss();

            if (null != playLuckyCardResultDialog && playLuckyCardResultDialog.isShowing())
                playLuckyCardResultDialog.dismiss();

            if (null != guessErrorResultDialog && guessErrorResultDialog.isShowing())
                guessErrorResultDialog.dismiss();

            if (null != playLuckyCardNoResultDialog && playLuckyCardNoResultDialog.isShowing())
                playLuckyCardNoResultDialog.dismiss();

            if (null != luckyCardPointListDialog && luckyCardPointListDialog.isShowing())
                luckyCardPointListDialog.dismiss();

            // The selection dialog opens only from the animation's showGameView callback; without
            // a start-animation view this round shows no dialog.
            if (null != mLiveStartAnimView) {
                // cardSeiInfo is assigned twice, so it is not effectively final; the anonymous
                // listener needs this final copy.
                final GuessSeiInfo cardInfo = cardSeiInfo;
                mLiveStartAnimView.startAnswerAnim(new LiveStartAnimView.GameStartListener() {
                    @Override
                    public void showGameView() {
                        showGuessBallDialog(cardInfo);
                    }
                });
            }

            if (null != mLiveUserCountView)
                mLiveUserCountView.updateLiveCount(liveId);
        } else if (TextUtils.equals(cardSeiInfo.getType(), "showResult")) {  // 显示竞猜结果
            if (null != playLuckyCardShowDialog && playLuckyCardShowDialog.isShowing())
                playLuckyCardShowDialog.dismiss();

            if (null != guessBallShowDialog && guessBallShowDialog.isShowing())
                guessBallShowDialog.dismiss();

            if (null != playLuckyCardResultDialog && playLuckyCardResultDialog.isShowing())
                playLuckyCardResultDialog.dismiss();

            if (null != guessErrorResultDialog && guessErrorResultDialog.isShowing())
                guessErrorResultDialog.dismiss();

            if (null != playLuckyCardNoResultDialog && playLuckyCardNoResultDialog.isShowing())
                playLuckyCardNoResultDialog.dismiss();

            if (null != luckyCardPointListDialog && luckyCardPointListDialog.isShowing())
                luckyCardPointListDialog.dismiss();

            // Hides and resets the result views before the outcome is fetched, so the result
            // dialog replaces the shown choices.
            showGuessResult(false);
            playLuckyCardImg.setVisibility(View.GONE);

            // Uses the message's own subId and round number, not the stored subId field.
            showCardResult(cardSeiInfo.getSubId(), cardSeiInfo.getWhichGame());
        } else if (TextUtils.equals(cardSeiInfo.getType(), "pause")) {  // 中断竞猜
            if (null != mLiveUserCountView)
                mLiveUserCountView.updateLiveCount(liveId);
        } else if (TextUtils.equals(cardSeiInfo.getType(), "refresh")) {  // 刷新数据
            refreshData();
        }
    }

    /**
     * The check on entry uses liveId, not a round id; see validateBallBet1.
     */
    private void initHasBetUi() {
        validateBallBet1();
    }

    /**
     * Creates a new selection dialog for the round, seeds it with the round info and current
     * points, shows it with the entry image, and starts the countdown from
     * startGuessBall.countDown seconds. When the round info has no startGuessBall, the round
     * counts as over at once and the dialog is closed again with 00:00.
     */
    private void showGuessBallDialog(GuessSeiInfo cardShowInfo) {
        // 竞猜
        guessBallShowDialog = new GuessStyleSelectShowDialog(this);
        guessBallShowDialog.setCardShowInfo(cardShowInfo);
        if (null != liveData)
            guessBallShowDialog.setSumPoint(liveData.getIntegral());

        // A bet chosen in the dialog goes through validateGuessBallBet. The dialog is closed right
        // after the request is sent, before the server answers, so a rejected bet is reported only
        // by toast.
        guessBallShowDialog.setGuessBallBetListener(new GuessBallBetListener() {
            @Override
            public void onGuessBetResult(String subLiveId, String ballByNum, String ballByNumRate, String ballByColor, String ballByColorRate, String ballByMixNum, String ballByMixColor, String ballMixRate) {
                validateGuessBallBet(subLiveId, ballByNum, ballByNumRate, ballByColor, ballByColorRate, ballByMixNum, ballByMixColor, ballMixRate);
                if (null != guessBallShowDialog && guessBallShowDialog.isShowing())
                    guessBallShowDialog.dismiss();
            }
        });

        guessBallShowDialog.show();
        playLuckyCardImg.setVisibility(View.VISIBLE);

        // The over flag is reset for each new round before the countdown decides whether it is
        // already over.
        isCountDownOver = false;
        GuessSeiInfo.StartGuessBall startAnswer = cardShowInfo.getStartGuessBall();
        if (null != startAnswer) {
            long countDown = startAnswer.getCountDown();
            updateCountDown(countDown);
        } else {
            isCountDownOver = true;
            if (null != guessBallShowDialog) {
                guessBallShowDialog.updateLeftTime("00:00");
                if (guessBallShowDialog.isShowing())
                    guessBallShowDialog.dismiss();
            }
        }
    }

    /**
     * Replaces any running timer with one of countDown seconds that ticks once a second, pushing
     * "mm:ss" text to both dialogs and into leftTimeStr. On finish, it marks the round over,
     * writes 00:00 to both dialogs and dismisses whichever is showing. A countDown of zero or less
     * skips the timer and ends the round at once the same way.
     */
    private void updateCountDown(long countDown) {
        if (null != mCountDownTimer)
            mCountDownTimer.cancel();

        if (countDown <= 0) {
            isCountDownOver = true;
            if (null != playLuckyCardShowDialog) {
                playLuckyCardShowDialog.updateLeftTime("00:00");
                if (playLuckyCardShowDialog.isShowing())
                    playLuckyCardShowDialog.dismiss();
            }

            if (null != guessBallShowDialog) {
                guessBallShowDialog.updateLeftTime("00:00");
                if (guessBallShowDialog.isShowing())
                    guessBallShowDialog.dismiss();
            }
            return;
        }

        // Seconds become milliseconds; a countDown of 55 gives a 55000 ms timer with 1000 ms
        // ticks.
        long ctLong = countDown * 1000;
        mCountDownTimer = new CountDownTimer(ctLong, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds are floored: 54990 ms left gives 54, shown as "00:54". 75 seconds give
                // minute 1 and second 15, shown as "01:15". Minutes are padded only below 10, so
                // 100 minutes would show as "100:00".
                long restSecond = millisUntilFinished / 1000;
                long minute = restSecond / 60;
                String minuteStr = "";
                if (minute < 10) {
                    minuteStr += "0";
                }
                minuteStr += minute + ":";

                long second = restSecond % 60;
                String secondStr = minuteStr;
                if (second < 10) {
                    secondStr += "0";
                }
                secondStr += second;
                LogUtil2.logInfoWithTag(TAG, "倒计时：" + secondStr);
                leftTimeStr = secondStr;
                if (null != playLuckyCardShowDialog)
                    playLuckyCardShowDialog.updateLeftTime(secondStr);

                if (null != guessBallShowDialog)
                    guessBallShowDialog.updateLeftTime(secondStr);
            }

            @Override
            public void onFinish() {
                // Once this flag is set, a reopened selection dialog is told the round is over
                // through updateOverState.
                isCountDownOver = true;
                if (null != playLuckyCardShowDialog) {
                    playLuckyCardShowDialog.updateLeftTime("00:00");
                    if (playLuckyCardShowDialog.isShowing())
                        playLuckyCardShowDialog.dismiss();
                }

                if (null != guessBallShowDialog) {
                    guessBallShowDialog.updateLeftTime("00:00");
                    if (guessBallShowDialog.isShowing())
                        guessBallShowDialog.dismiss();
                }
            }
        };

        mCountDownTimer.start();
    }

    /**
     * With true, shows the container and each result view whose tag is "1", hiding the rest; every
     * view must already carry a tag when this runs. With false, hides everything and resets all
     * three tags to "0", so the next placement starts clean.
     */
    private void showGuessResult(boolean isShow) {
        if (isShow) {
            guessBallResultLayout.setVisibility(View.VISIBLE);
            if (TextUtils.equals(guessBallResultOneText.getTag().toString(), "1")) {
                guessBallResultOneText.setVisibility(View.VISIBLE);
            } else {
                guessBallResultOneText.setVisibility(View.GONE);
            }

            if (TextUtils.equals(guessBallResultTwText.getTag().toString(), "1")) {
                guessBallResultTwText.setVisibility(View.VISIBLE);
            } else {
                guessBallResultTwText.setVisibility(View.GONE);
            }

            if (TextUtils.equals(guessBallResultThreeText.getTag().toString(), "1")) {
                guessBallResultThreeText.setVisibility(View.VISIBLE);
            } else {
                guessBallResultThreeText.setVisibility(View.GONE);
            }
        } else {
            guessBallResultLayout.setVisibility(View.GONE);
            guessBallResultOneText.setVisibility(View.GONE);
            guessBallResultOneText.setTag("0");
            guessBallResultTwText.setVisibility(View.GONE);
            guessBallResultTwText.setTag("0");
            guessBallResultThreeText.setVisibility(View.GONE);
            guessBallResultThreeText.setTag("0");
        }
    }


    /**
     * Draws the choices into the result views, then sends a six-argument bet for the round. The
     * bet counts as accepted when data.content is 1: isBetSuccess is set, the entry image hidden,
     * the result views shown and the show dialog marked as bet. The views are filled before the
     * request, but this method makes them visible only on acceptance.
     */
    private void betGuessBall(String subLiveId, String ballByColor, String ballByNum, String ballByMixColor, String ballByMixNum, String ballMixRate) {
        LogUtil2.logInfoWithTag(TAG, "进行竞猜");
        updateText = guessBallResultOneText;
        int selectCount = 0;
        if (!TextUtils.isEmpty(ballByNum))
            selectCount++;
        if (!TextUtils.isEmpty(ballByColor))
            selectCount++;
        if (!TextUtils.isEmpty(ballByMixNum) && !TextUtils.isEmpty(ballByMixColor))
            selectCount++;

        // A single choice goes into the second view; with two or three, filling starts at the
        // first. The order here is number, colour, mix. All three give number in one, colour in
        // two and mix in three. Number and mix give number in one and mix in two. Colour and mix
        // give colour in one and mix in two.
        if (selectCount == 1) {
            updateText = guessBallResultTwText;
        }
        if (!TextUtils.isEmpty(ballByNum)) {
            updateText.setText(ballByNum);
            updateText.setTextColor(Color.parseColor("#7f878f"));
            updateText.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
            updateText.setTag("1");
            updateText = guessBallResultTwText;
        }
        if (!TextUtils.isEmpty(ballByColor)) {
            if (TextUtils.equals(ballByColor, "1")) {
                updateText.setBackgroundResource(R.drawable.dialog_guess_blue_circle_small_bg);
            } else if (TextUtils.equals(ballByColor, "2")) {
                updateText.setBackgroundResource(R.drawable.dialog_guess_orangle_small_bg);
            } else if (TextUtils.equals(ballByColor, "3")) {
                updateText.setBackgroundResource(R.drawable.dialog_guess_purple_circle_small_bg);
            }
            updateText.setText("");
            updateText.setTag("1");

            if (!TextUtils.isEmpty(ballByNum)) {
                updateText = guessBallResultThreeText;
            } else {
                updateText = guessBallResultTwText;
            }
        }
        if (!TextUtils.isEmpty(ballByMixNum) && !TextUtils.isEmpty(ballByMixColor)) {
            if (TextUtils.equals(ballByMixColor, "1")) {
                updateText.setBackgroundResource(R.drawable.dialog_guess_blue_circle_small_bg);
            } else if (TextUtils.equals(ballByMixColor, "2")) {
                updateText.setBackgroundResource(R.drawable.dialog_guess_orangle_bg);
            } else if (TextUtils.equals(ballByMixColor, "3")) {
                updateText.setBackgroundResource(R.drawable.dialog_guess_purple_circle_small_bg);
            }
            updateText.setTextColor(Color.WHITE);
            updateText.setText(ballByMixNum);
            updateText.setTag("1");
        }


        // A failed request toasts 下注失败; a response without data is ignored.
        ParamsApi.betGuessBall(subLiveId, ballByNum, ballByColor, ballByMixNum, ballByMixColor, ballMixRate).execute(new ResponseCallback<GuessResultInfo>() {
            @Override
            public void onRequestSuccess(GuessResultInfo response, String traceId) {
                if (null != response) {
                    GuessResultInfo.DataBean data = response.getData();
                    if (null == data)
                        return;
                    int content = data.getContent();
                    if (1 == content) {
                        LogUtil2.logInfoWithTag(TAG, "进行竞猜：" + traceId);
                        isBetSuccess = true;

                        playLuckyCardImg.setVisibility(View.GONE);
                        showGuessResult(true);

                        if (null != playLuckyCardShowDialog)
                            playLuckyCardShowDialog.setIsBetCard(true);
                    }
                }
            }

            @Override
            public void onRequestFailure(String resultCode, String traceId) {
                LogUtil2.logInfoWithTag(TAG, "进行竞猜失败：" + traceId);
                ToastUtils.showToast("下注失败");
            }
        });
    }

    /**
     * 进行竞猜
     *
     * @param subLiveId            竞猜题目ID
     * @param ballByNum            竞猜-号码球
     * @param ballByNumRate        竞猜-号码球倍率
     * @param ballByColor          竞猜-号码球颜色
     * @param ballByColorRate      竞猜-号码球颜色倍率
     * @param ballByMixNum         竞猜-组合号码球
     * @param ballByMixNumColor    竞猜-组合号码球颜色
     * @param ballByMixColorRate   竞猜-组合球倍率
     */
    private void betGuessBallReq(String subLiveId, String ballByNum, String ballByNumRate, String ballByColor, String ballByColorRate, String ballByMixNum, String ballByMixNumColor, String ballByMixColorRate) {
        // Places choices like the six-argument bet method but puts colour before number, then
        // sends the eight-argument bet with each choice's rate. Only an accepted status redraws
        // the visible state; a rejected bet leaves the drawn views hidden.
        LogUtil2.logInfoWithTag(TAG, "进行竞猜");
        updateText = guessBallResultOneText;
        int selectCount = 0;
        if (!TextUtils.isEmpty(ballByNum))
            selectCount++;
        if (!TextUtils.isEmpty(ballByColor))
            selectCount++;
        if (!TextUtils.isEmpty(ballByMixNum) && !TextUtils.isEmpty(ballByMixNumColor))
            selectCount++;

        // Traces: colour, number and mix give colour in one, number in two and mix in three.
        // Number alone goes to two. Number and mix give number in one and mix in two. Colour and
        // mix give colour in one and mix in two.
        if (selectCount == 1) {
            updateText = guessBallResultTwText;
        }
        if (!TextUtils.isEmpty(ballByColor)) {
            if (TextUtils.equals(ballByColor, "1")) {
                updateText.setBackgroundResource(R.drawable.dialog_guess_blue_circle_small_bg);
            } else if (TextUtils.equals(ballByColor, "2")) {
                updateText.setBackgroundResource(R.drawable.dialog_guess_orangle_small_bg);
            } else if (TextUtils.equals(ballByColor, "3")) {
                updateText.setBackgroundResource(R.drawable.dialog_guess_purple_circle_small_bg);
            }
            // A colour choice is shown by its background alone, so its text is cleared.
            updateText.setText("");
            updateText.setTag("1");
            updateText = guessBallResultTwText;
        }
        if (!TextUtils.isEmpty(ballByNum)) {
            updateText.setText(ballByNum);
            updateText.setTextColor(Color.parseColor("#7f878f"));
            updateText.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
            updateText.setTag("1");

            if (!TextUtils.isEmpty(ballByColor)) {
                updateText = guessBallResultThreeText;
            } else {
                updateText = guessBallResultTwText;
            }
        }
        if (!TextUtils.isEmpty(ballByMixNum) && !TextUtils.isEmpty(ballByMixNumColor)) {
            if (TextUtils.equals(ballByMixNumColor, "1")) {
                updateText.setBackgroundResource(R.drawable.dialog_guess_blue_circle_small_bg);
            } else if (TextUtils.equals(ballByMixNumColor, "2")) {
                updateText.setBackgroundResource(R.drawable.dialog_guess_orangle_bg);
            } else if (TextUtils.equals(ballByMixNumColor, "3")) {
                updateText.setBackgroundResource(R.drawable.dialog_guess_purple_circle_small_bg);
            }
            updateText.setTextColor(Color.WHITE);
            updateText.setText(ballByMixNum);
            updateText.setTag("1");
        }


        ParamsApi.betGuessBall(subLiveId, ballByNum, ballByNumRate, ballByColor, ballByColorRate, ballByMixNum, ballByMixNumColor, ballByMixColorRate).execute(new ResponseCallback<GuessResultInfo>() {
            @Override
            public void onRequestSuccess(GuessResultInfo response, String traceId) {
                if (null != response) {
                    GuessResultInfo.DataBean data = response.getData();
                    if (null == data)
                        return;
                    // status 1 means the bet was accepted. 2 toasts a system error and 0 toasts
                    // that points are too low. Any other status does nothing.
                    int status = data.getStatus();
                    if (1 == status) {
                        LogUtil2.logInfoWithTag(TAG, "进行竞猜：" + traceId);
                        // It is set only on a successful bet and cleared only when a "startNext"
                        // message arrives.
                        isBetSuccess = true;

                        playLuckyCardImg.setVisibility(View.GONE);
                        showGuessResult(true);

                        // Marking the selection dialog as bet lets it reflect the placed bet if it
                        // is reopened from the entry image.
                        if (null != guessBallShowDialog)
                            guessBallShowDialog.setIsBetCard(true);
                    } else {
                        if (2 == status) {
                            //系统异常
                            ToastUtils.showToast("系统异常");
                        } else if (status == 0) {
                            // 积分不足
                            ToastUtils.showToast("积分不足，下注失败");
                        }
                    }
                }
            }

            @Override
            public void onRequestFailure(String resultCode, String traceId) {
                LogUtil2.logInfoWithTag(TAG, "进行竞猜失败：" + traceId);
                ToastUtils.showToast("下注失败");
            }
        });
    }


    /**
     * Redraws a bet already stored on the server. Each entry's guessType selects the colour (1),
     * the number (2) or the mix number and colour (3), and zero means no choice. A repeated type
     * keeps the last entry, and unknown types are skipped. Placement follows betGuessBallReq,
     * colour before number, so restored views match those drawn when betting there. Null data or
     * an empty list leaves the views untouched.
     */
    private void updateSelectShow(BallBetResult.DataBean ballBetData) {
        if (null == ballBetData)
            return;

        List<BallBetResult.DataBean.GuessBallListBean> guessBallList = ballBetData.getGuessBallList();
        if (null == guessBallList || guessBallList.size() <= 0)
            return;


        int ballByNum = 0;
        int ballByColor = 0;
        int ballGroupNum = 0;
        int ballGroupColor = 0;

        for (BallBetResult.DataBean.GuessBallListBean guessBallListBean : guessBallList) {
            int guessType = guessBallListBean.getGuessType();
            switch (guessType) {
                case 1:
                    ballByColor = guessBallListBean.getGuessColor();
                    break;
                case 2:
                    ballByNum = guessBallListBean.getGuessBall();
                    break;
                case 3:
                    ballGroupNum = guessBallListBean.getGuessBall();
                    ballGroupColor = guessBallListBean.getGuessColor();
                    break;
            }
        }

        updateText = guessBallResultOneText;
        int selectCount = 0;
        if (ballByNum != 0)
            selectCount++;
        if (ballByColor != 0)
            selectCount++;
        // A mix counts only when both its number and its colour are non-zero.
        if (ballGroupNum != 0 && ballGroupColor != 0)
            selectCount++;

        if (selectCount == 1) {
            updateText = guessBallResultTwText;
        }
        if (ballByColor != 0) {
            if (ballByColor == 1) {
                updateText.setBackgroundResource(R.drawable.dialog_guess_blue_circle_small_bg);
            } else if (ballByColor == 2) {
                updateText.setBackgroundResource(R.drawable.dialog_guess_orangle_small_bg);
            } else if (ballByColor == 3) {
                updateText.setBackgroundResource(R.drawable.dialog_guess_purple_circle_small_bg);
            }
            updateText.setText("");
            updateText.setTag("1");
            updateText = guessBallResultTwText;
        }

        if (ballByNum != 0) {
            updateText.setText(String.valueOf(ballByNum));
            // Number choices use grey text on the plain number background; mix choices below use
            // white text on a coloured background.
            updateText.setTextColor(Color.parseColor("#7f878f"));
            updateText.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
            updateText.setTag("1");

            if (ballByColor != 0) {
                updateText = guessBallResultThreeText;
            } else {
                updateText = guessBallResultTwText;
            }
        }

        if (ballGroupNum != 0 && ballGroupColor != 0) {
            if (ballGroupColor == 1) {
                updateText.setBackgroundResource(R.drawable.dialog_guess_blue_circle_small_bg);
            } else if (ballGroupColor == 2) {
                // For colour 2, the mix uses the orangle_bg drawable, while a plain colour choice
                // uses orangle_small_bg.
                updateText.setBackgroundResource(R.drawable.dialog_guess_orangle_bg);
            } else if (ballGroupColor == 3) {
                updateText.setBackgroundResource(R.drawable.dialog_guess_purple_circle_small_bg);
            }
            updateText.setTextColor(Color.WHITE);
            updateText.setText(String.valueOf(ballGroupNum));
            updateText.setTag("1");
        }
    }

    /**
     * Asks the server whether this round already holds a bet before betting. Status 0 passes the
     * same eight arguments to betGuessBallReq. Any other status treats the round as already bet:
     * it hides the entry image, marks the selection dialog and draws the stored choices instead of
     * the new ones. Failures are only logged, so no bet is sent.
     */
    private void validateGuessBallBet(String subLiveId, String ballByNum, String ballByNumRate, String ballByColor, String ballByColorRate, String ballByMixNum, String ballByMixColor, String ballMixRate) {
        LogUtil2.logInfoWithTag(TAG, "查询是否已经竞猜，subLiveId = " + subLiveId);
        LogUtil2.logInfoWithTag(TAG, "查询竞猜 -- 数字 ---  num = " + ballByNum + ",numRate = " + ballByNumRate);
        LogUtil2.logInfoWithTag(TAG, "查询竞猜 -- 颜色 ---  color = " + ballByColor + ",colorRate = " + ballByColorRate);
        LogUtil2.logInfoWithTag(TAG, "查询竞猜 -- 组合 ---  num = " + ballByMixNum + ",color = " + ballByMixColor + ",groupRate = " + ballMixRate);
        ParamsApi.validateBallBet(subLiveId).execute(new ResponseCallback<BallBetResult>() {
            @Override
            public void onRequestSuccess(BallBetResult response, String traceId) {
                LogUtil2.logInfoWithTag(TAG, "查询竞猜结果：" + traceId);
                if (null != response) {
                    BallBetResult.DataBean ballBetData = response.getData();
                    if (null == ballBetData)
                        return;
                    int status = ballBetData.getStatus();
                    // Only status 0 leads to a bet, so an unexpected status never sends a second
                    // bet for the round.
                    if (status == 0) {
                        betGuessBallReq(subLiveId, ballByNum, ballByNumRate, ballByColor, ballByColorRate, ballByMixNum, ballByMixColor, ballMixRate);
                    } else {
                        LogUtil2.logInfoWithTag(TAG, "已经下注过了");

                        playLuckyCardImg.setVisibility(View.GONE);

                        if (null != guessBallShowDialog)
                            guessBallShowDialog.setIsBetCard(true);

                        updateSelectShow(ballBetData);

                        showGuessResult(true);
                    }
                }
            }

            @Override
            public void onRequestFailure(String resultCode, String traceId) {
                LogUtil2.logInfoWithTag(TAG, "查询竞猜结果失败：" + traceId);
            }
        });
    }


    /**
     * Checks on entry, by liveId, whether the user already bet. Only status 1 hides the entry
     * image, marks the show dialog and restores the stored choices; any other status leaves the
     * screen as initData set it.
     */
    private void validateBallBet1() {
        LogUtil2.logInfoWithTag(TAG, "查询是否已经竞猜 = " + liveId);
        ParamsApi.validateBallBet1(liveId).execute(new ResponseCallback<BallBetResult>() {
            @Override
            public void onRequestSuccess(BallBetResult response, String traceId) {
                LogUtil2.logInfoWithTag(TAG, "查询竞猜结果：" + traceId);
                if (null != response) {
                    BallBetResult.DataBean ballBetData = response.getData();
                    if (null == ballBetData)
                        return;
                    int status = ballBetData.getStatus();
                    if (1 == status) {
                        LogUtil2.logInfoWithTag(TAG, "已经下注过了");

                        playLuckyCardImg.setVisibility(View.GONE);

                        if (null != playLuckyCardShowDialog)
                            playLuckyCardShowDialog.setIsBetCard(true);

                        updateSelectShow(ballBetData);

                        showGuessResult(true);
                    }
                }
            }

            @Override
            public void onRequestFailure(String resultCode, String traceId) {
                LogUtil2.logInfoWithTag(TAG, "查询竞猜结果失败：" + traceId);
            }
        });
    }


    /**
     * Checks a round by id. Status 1 restores an existing bet and refreshes the viewer count.
     * Status 0 closes every dialog and runs the start animation, which opens the selection dialog
     * with cardShowInfo. Other statuses and failures change nothing. cardShowInfo is captured by
     * the nested listener, so it must stay effectively final.
     */
    private void validateBallBet(String subLiveId, GuessSeiInfo cardShowInfo) {
        LogUtil2.logInfoWithTag(TAG, "查询是否已经竞猜，subLiveId = " + subLiveId);
        ParamsApi.validateBallBet(subLiveId).execute(new ResponseCallback<BallBetResult>() {
            @Override
            public void onRequestSuccess(BallBetResult response, String traceId) {
                LogUtil2.logInfoWithTag(TAG, "查询竞猜结果：" + traceId);
                if (null != response) {
                    BallBetResult.DataBean ballBetData = response.getData();
                    if (null == ballBetData)
                        return;
                    int status = ballBetData.getStatus();
                    if (1 == status) {
                        LogUtil2.logInfoWithTag(TAG, "已经下注过了");

                        playLuckyCardImg.setVisibility(View.GONE);

                        if (null != playLuckyCardShowDialog)
                            playLuckyCardShowDialog.setIsBetCard(true);

                        updateSelectShow(ballBetData);

                        showGuessResult(true);

                        if (null != mLiveUserCountView)
                            mLiveUserCountView.updateLiveCount(liveId);
                    } else {
                        if (status == 0) {
                            if (null != playLuckyCardShowDialog && playLuckyCardShowDialog.isShowing())
                                playLuckyCardShowDialog.dismiss();

                            if (null != guessBallShowDialog && guessBallShowDialog.isShowing())
                                guessBallShowDialog.dismiss();

                            if (null != playLuckyCardResultDialog && playLuckyCardResultDialog.isShowing())
                                playLuckyCardResultDialog.dismiss();

                            if (null != guessErrorResultDialog && guessErrorResultDialog.isShowing())
                                guessErrorResultDialog.dismiss();

                            if (null != playLuckyCardNoResultDialog && playLuckyCardNoResultDialog.isShowing())
                                playLuckyCardNoResultDialog.dismiss();

                            if (null != luckyCardPointListDialog && luckyCardPointListDialog.isShowing())
                                luckyCardPointListDialog.dismiss();


                            // As in handleSeiResult, the selection dialog opens only from the
                            // animation callback, so without a start-animation view no dialog
                            // appears.
                            if (null != mLiveStartAnimView)
                                mLiveStartAnimView.startAnswerAnim(new LiveStartAnimView.GameStartListener() {
                                    @Override
                                    public void showGameView() {
                                        showGuessBallDialog(cardShowInfo);
                                    }
                                });

                            if (null != mLiveUserCountView)
                                mLiveUserCountView.updateLiveCount(liveId);

                        }
                    }
                }
            }

            @Override
            public void onRequestFailure(String resultCode, String traceId) {
                LogUtil2.logInfoWithTag(TAG, "查询竞猜结果失败：" + traceId);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Cancels the countdown so it stops updating and dismissing dialogs, and removes the
     * PLAY_LUCKY_INFO_CACHE entry. When no bet was accepted since the last startNext, it clears
     * guess_lastId, so reopening the live for that unbet round lets its startAnswer run again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mCountDownTimer)
            mCountDownTimer.cancel();
        CacheHelper.getInstance().remove(Constant.PLAY_LUCKY_INFO_CACHE);
        if (!isBetSuccess) {
            AppFlagStore.getInstance().putString("guess_lastId", "");
        }
    }

    /**
     * Sets MallApp.videoUrl from liveData on every resume; closing the screen and the logout path
     * clear it before finishing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null != liveData)
            MallApp.videoUrl = liveData.getPlayUrl();

    }
}
