/*
 * Runs the card-guessing game screen on top of a live stream. initData reads the joined-game data
 * from CacheHelper, starts the stream, shows the player's points and round number, and asks the
 * server whether a bet already exists for this live. Round phases then arrive as JSON strings in
 * handleSeiResult: "startNext" resets the board, "startAnswer" plays a start animation and opens
 * the card selection dialog with a countdown, and "showResult" fetches the outcome and opens a win
 * or no-win dialog. A pick goes through validateCardBet, which bets through betLuckyCard only when
 * the server reports no earlier bet. Both paths end by drawing up to three chosen cards, and the
 * callbacks share the flags isBetSuccess and isCountDownOver, the round id subId, the
 * "card_lastId" entry in AppFlagStore and one selection dialog instance.
 */
package com.norlavio.cheersmall.ui.game.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.coupon.activity.CouponActivity;
import com.norlavio.cheersmall.ui.game.dialog.LuckyCardPointListDialog;
import com.norlavio.cheersmall.ui.game.dialog.LuckyCardShowDialog;
import com.norlavio.cheersmall.ui.game.dialog.PlayLuckyCardNoResultDialog;
import com.norlavio.cheersmall.ui.game.dialog.PlayLuckyCardResultDialog;
import com.norlavio.cheersmall.ui.game.entity.CardBetResult;
import com.norlavio.cheersmall.ui.game.entity.CardInfo;
import com.norlavio.cheersmall.ui.game.entity.CardResultInfo;
import com.norlavio.cheersmall.ui.game.entity.CardSeiInfo;
import com.norlavio.cheersmall.ui.game.entity.GuessResultInfo;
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
 * 功能描述: 翻牌幸运
 **/
public class PlayLuckyCardActivity extends BaseLiveGameActivity {

    /**
     * Live id taken from the "liveId" intent extra; it stays null when the extra is empty, and
     * that null is still passed to the bet check, the user count, sharing and refreshData.
     */
    private String liveId;

    /**
     * 视频数据
     */
    private PlayLuckyCardInfo.PlayLucyCardData liveData;
    /**
     * 玩翻牌幸运缓存数据
     */
    private PlayLuckyCardInfo playLuckyCardInfo;


    /**
     * Tapping this image reopens the selection dialog; showSelectCardDialog makes it visible,
     * while a confirmed bet and each "startNext" or "showResult" phase hide it again.
     */
    @BindView(R.id.play_lucky_card_start_img)
    ImageView playLuckyCardImg;

    /**
     * Round label, filled as "第N局" from whichGame in initData and on "startNext"; it is made
     * INVISIBLE rather than GONE when the value is zero or less, so the layout keeps its space.
     */
    @BindView(R.id.play_lucky_card_sub_text)
    TextView playLuckyCardSubText;

    /**
     * The six coupon rows below, with their discount and description texts, are only touched
     * together by updatePlayLuckyCardCouponInfo, which clears them and makes them visible.
     */
    @BindView(R.id.card_coupon_layout1)
    LinearLayout cardCouponLayout1;
    @BindView(R.id.card_coupon_layout2)
    LinearLayout cardCouponLayout2;
    @BindView(R.id.card_coupon_layout3)
    LinearLayout cardCouponLayout3;
    @BindView(R.id.card_coupon_layout4)
    LinearLayout cardCouponLayout4;
    @BindView(R.id.card_coupon_layout5)
    LinearLayout cardCouponLayout5;
    @BindView(R.id.card_coupon_layout6)
    LinearLayout cardCouponLayout6;
    @BindView(R.id.play_lucky_coupon_info_sum_layout)
    RelativeLayout playLuckyCouponInfoSumLayout;
    @BindView(R.id.card_coupon_discount_text1)
    TextView cardCouponDiscountText1;
    @BindView(R.id.card_coupon_discount_text2)
    TextView cardCouponDiscountText2;
    @BindView(R.id.card_coupon_discount_text3)
    TextView cardCouponDiscountText3;
    @BindView(R.id.card_coupon_discount_text4)
    TextView cardCouponDiscountText4;
    @BindView(R.id.card_coupon_discount_text5)
    TextView cardCouponDiscountText5;
    @BindView(R.id.card_coupon_discount_text6)
    TextView cardCouponDiscountText6;
    @BindView(R.id.card_coupon_des_text1)
    TextView cardCouponDesText1;
    @BindView(R.id.card_coupon_des_text2)
    TextView cardCouponDesText2;
    @BindView(R.id.card_coupon_des_text3)
    TextView cardCouponDesText3;
    @BindView(R.id.card_coupon_des_text4)
    TextView cardCouponDesText4;
    @BindView(R.id.card_coupon_des_text5)
    TextView cardCouponDesText5;
    @BindView(R.id.card_coupon_des_text6)
    TextView cardCouponDesText6;

    /**
     * Container for the player's chosen cards; the three slots below hold the cards at list
     * positions 0, 1 and 2 of updateCardInfo or updateSelectCardShow, and every round change hides
     * the container and all three slots.
     */
    @BindView(R.id.show_result_card_layout)
    LinearLayout showResultCardLayout;
    @BindView(R.id.select_card_layout2)
    RelativeLayout selectCardLayout2;
    @BindView(R.id.select_card_layout1)
    RelativeLayout selectCardLayout1;
    @BindView(R.id.select_card_layout)
    RelativeLayout selectCardLayout;
    /**
     * Images for the second and third chosen cards; select_card_img holds the first one.
     */
    @BindView(R.id.select_card_img2)
    ImageView selectCardImg2;
    @BindView(R.id.select_card_img1)
    ImageView selectCardImg1;
    @BindView(R.id.select_card_img)
    ImageView selectCardImg;
    @BindView(R.id.card_coupon_hint_tv)
    TextView cardCouponHintTv;
    @BindView(R.id.live_root_sum_view)
    RelativeLayout sumLayout;
    /**
     * Shows the point total through formatSumPoint; tapping it opens the recharge page, the same
     * as the recharge button.
     */
    @BindView(R.id.play_lucky_card_sum_point_text)
    TextView sumPointText;
    @BindView(R.id.recharge_anim_img)
    Button rechargeAnimImg;

    /**
     * 当前选中的卡片数据
     */
    private List<CardInfo> selectCards;

    /**
     * 翻牌幸运开始弹窗
     */
    LuckyCardShowDialog playLuckyCardShowDialog;
    /**
     * 翻牌幸运（未中奖）弹窗
     */
    PlayLuckyCardNoResultDialog playLuckyCardNoResultDialog;
    /**
     * 翻牌幸运（中奖）弹窗
     */
    PlayLuckyCardResultDialog playLuckyCardResultDialog;

    /**
     * Point list dialog; like the other three dialogs it is dismissed whenever a "startNext",
     * "startAnswer" or "showResult" phase arrives.
     */
    LuckyCardPointListDialog luckyCardPointListDialog;


    /**
     * Numeric chat room id parsed in initData; it stays 0 when no cached game data exists, and
     * that value is then handed to the chat registration.
     */
    private long roomId;

    /**
     * 无网络提示
     */
    private View id_rl_live_error;

    private CheersProgressBar category_progress;
    /**
     * At most one countdown runs at a time: updateCountDown cancels the previous timer before
     * creating a new one, and onDestroy cancels the last one so it cannot tick into a destroyed
     * dialog.
     */
    private CountDownTimer mCountDownTimer;


    /**
     * 是否已经竞猜
     */
    private boolean isBetSuccess = false;
    /**
     * 倒计时是否结束
     */
    private boolean isCountDownOver = false;
    /**
     * Round id from the latest "startNext" or "startAnswer" message; it stays "" until the first
     * such message arrives.
     */
    private String subId = "";


    @Override
    public void initView() {
        super.initView();

        // The retry listener on the no-network view is attached here, once, before any stream
        // refresh can be requested from it.
        initNoNetView();

        initProgressView();
    }


    @Override
    public void initData() {
        // The base class runs first; the code below assumes mLiveShowView, mLiveHintView and the
        // other live views it owns already exist.
        super.initData();
        // The cache entry may be missing; then liveData stays null, and the stream start, hint
        // text, points and round label below are all skipped.
        playLuckyCardInfo = (PlayLuckyCardInfo) CacheHelper.getInstance().get(Constant.PLAY_LUCKY_INFO_CACHE);
        if (playLuckyCardInfo != null) {
            liveData = playLuckyCardInfo.getData();

            if (liveData != null) {
                String roomIdStr = liveData.getChatRoomId();
                // Long.parseLong throws NumberFormatException for a null or non-numeric chat room
                // id, and nothing here catches it.
                roomId = Long.parseLong(roomIdStr);
                LogUtil2.logInfoWithTag(TAG, "聊天室id:" + roomId);
            }
        }

        // liveId must be read before the user count and share calls below, since both receive it.
        String liveIdStr = getIntent().getStringExtra("liveId");
        if (!TextUtils.isEmpty(liveIdStr)) {
            this.liveId = liveIdStr;
            LogUtil2.logInfoWithTag(TAG, "游戏直播id:" + liveId);
        }
        if (liveData != null) {
            String playUrl = liveData.getPlayUrl();
            // The same play URL is published to MallApp.videoUrl in onResume and cleared when the
            // close button finishes the screen.
            mLiveShowView.startPreLive(playUrl);

            String ruleText = this.liveData.getRuleText();
            if (!TextUtils.isEmpty(ruleText)) {
                mLiveHintView.updateGameHintStr(ruleText);
            } else {
                mLiveHintView.hideGameHint();
            }

            int integralCount = liveData.getIntegral();
            // Example: an integral of 15678 is shown as "1.56w", while 9999 is shown as "9999".
            formatSumPoint(integralCount);

            int order = this.liveData.getWhichGame();
            if (order <= 0) {
                playLuckyCardSubText.setVisibility(View.INVISIBLE);
            } else {
                playLuckyCardSubText.setVisibility(View.VISIBLE);
                playLuckyCardSubText.setText("第" + order + "局");
            }
        }
        // Chat uses the roomId parsed above and the user count uses liveId, so both calls must
        // come after those fields are set.
        initChatData();
        initLiveUserCountData();

        if (mLiveShareView != null) {
            mLiveShareView.updateShareInfo(liveId);
        }

        initGifAnim();
        // Restores the board when the player re-enters after betting: a status of 1 hides the
        // start image and redraws the already chosen cards.
        validateCardBet1();
    }

    private void initProgressView() {
        category_progress = findViewById(R.id.category_progress);
    }


    private void initNoNetView() {
        id_rl_live_error = findViewById(R.id.id_rl_live_error);
        id_rl_live_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When still offline the tap does nothing and the error view stays; only a
                // connected network hides it and reloads the stream.
                if (NetUtils.isNetworkConnected()) {
                    id_rl_live_error.setVisibility(View.GONE);
                    //刷新直播
                    if (mLiveShowView != null) {
                        mLiveShowView.refreshLive();
                    }
                }
            }
        });
    }


    private void goToRechargePage() {
        Intent intent = new Intent(this, RechargeActivity.class);
        // Opens RechargeActivity with "recharge_type" set to 0; used by both the point text and
        // the recharge button.
        intent.putExtra("recharge_type", 0);
        startActivity(intent);
    }

    @Override
    public void setView() {
        super.setView();
        setContentView(R.layout.activity_play_lucky_card_live_layout);
    }


    /**
     * 初始化聊天数据
     */
    private void initChatData() {
        // Default display name, used when no cached user data exists; in that case registration is
        // skipped entirely below.
        String showName = "游客";

        AccountUserDataResult accountUserData = (AccountUserDataResult) CacheHelper.getInstance().get("user_info_data");

        if (accountUserData != null && accountUserData.getData() != null) {
            // Only accountUserData and getData() are null-checked; getResult() is dereferenced
            // directly.
            AccountUserDataResult.Data.Result.User mUser = accountUserData.getData().getResult().getUser();
            if (mUser != null) {
                if (!TextUtils.isEmpty(mUser.getNickname())) {
                    showName = Utils.filterCharToNormal(mUser.getNickname());
                }
                // 无昵称时使用随机六位数的会员名
                if (TextUtils.isEmpty(showName)) {
                    // Math.random() lies in [0, 1), so the factor runs from 1 up to but not
                    // including 10 and the number from 100000 to 999999, always six digits; for
                    // example 0.5 gives 5.5 * 100000 = 550000, shown as "会员550000".
                    showName = "会员" + (int) ((Math.random() * 9.0 + 1.0) * 100000.0);
                } else if (TextUtils.equals(showName, "游客")) {
                    showName = "会员" + (int) ((Math.random() * 9.0 + 1.0) * 100000.0);
                }
                if (mLiveChatView != null) {
                    // Chat joins only when a user object exists, so a visitor without cached user
                    // data gets no chat registration.
                    mLiveChatView.registerChatData(Utils.getHuanXinId(), "123456", showName, roomId);
                }
            }
        }


    }

    /**
     * 初始化直播用户数
     */
    private void initLiveUserCountData() {
        if (mLiveUserCountView != null) {
            mLiveUserCountView.initUserCount(liveId);
        }
    }

    @Override
    public void initLabel() {

    }


    /**
     * Totals above 9999 are shown in units of ten thousand with two decimals and a "w" suffix; the
     * 0.005 subtraction makes the "0.00" format cut down instead of round up, so 19999 gives
     * 1.9999 - 0.005 = 1.9949, shown as "1.99w" and not "2.00w".
     */
    private void formatSumPoint(int sumPoint) {
        if (sumPoint > 9999) {
            DecimalFormat df = new DecimalFormat("0.00");
            String wPoint = df.format((float) sumPoint / 10000 - 0.005f);
            if (sumPointText != null) {
                sumPointText.setText(wPoint + "w");
            }
        } else {
            if (sumPointText != null) {
                sumPointText.setText(String.valueOf(sumPoint));
            }
        }
    }

    /**
     * Chooses how to load the start image: a URL containing ".png", ".jpg", ".jpeg" or ".bmp"
     * anywhere in it loads as a static picture, any other URL is forced to load as a GIF, and an
     * empty URL or missing liveData falls back to the bundled animation.
     */
    private void initGifAnim() {
        String lotteryDialogUrl = null;
        if (liveData != null) {
            lotteryDialogUrl = liveData.getLotteryDialogUrl();
        }
        if (!TextUtils.isEmpty(lotteryDialogUrl)) {
            if (lotteryDialogUrl.contains(".png") || lotteryDialogUrl.contains(".jpg") || lotteryDialogUrl.contains(".jpeg") || lotteryDialogUrl.contains(".bmp")) {
                DrawableTypeRequest<String> request = Glide.with(this).load(lotteryDialogUrl);
                request.placeholder(R.drawable.lucky_card_anim);

                // With DiskCacheStrategy.NONE the image is fetched again on every screen start
                // instead of being read from Glide's disk cache.
                request.diskCacheStrategy(DiskCacheStrategy.NONE);

                request.into(playLuckyCardImg);
            } else {
                GifTypeRequest<String> mImageRequest = Glide.with(this).load(lotteryDialogUrl).asGif();
                mImageRequest.placeholder(R.drawable.lucky_card_anim);
                mImageRequest.diskCacheStrategy(DiskCacheStrategy.NONE);

                mImageRequest.into(playLuckyCardImg);
            }
        } else {
            GifTypeRequest<Integer> mImageRequest = Glide.with(this).load(R.drawable.lucky_card_anim).asGif();
            mImageRequest.diskCacheStrategy(DiskCacheStrategy.NONE);

            mImageRequest.into(playLuckyCardImg);
        }
    }

    @OnClick({R.id.live_close_img, R.id.play_lucky_card_start_img
            , R.id.live_play_store_img, R.id.play_lucky_card_sum_point_text, R.id.live_comment_menu_img, R.id.live_play_intro_img, R.id.recharge_anim_img, R.id.live_share_img, R.id.play_lucky_card_sub_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_close_img:
                // Clearing the shared video URL before finishing matches onResume, which sets it
                // while this screen is in front.
                MallApp.videoUrl = "";
                finish();
                break;
            case R.id.play_lucky_card_start_img:

                // Reopens the selection dialog only if one was created for the current round and
                // it is not already open; with no dialog, or one already showing, the start image
                // is simply hidden.
                if (playLuckyCardShowDialog != null && !playLuckyCardShowDialog.isShowing()) {
                    // The dialog learns whether the countdown has ended before it is shown, since
                    // it is reopened after the timer may already have finished.
                    playLuckyCardShowDialog.updateOverState(isCountDownOver);
                    playLuckyCardShowDialog.show();
                } else {
                    playLuckyCardImg.setVisibility(View.GONE);
                }
                break;
            case R.id.live_comment_menu_img:
                if (mLiveChatView != null) {
                    mLiveChatView.showCommentDialog();
                }
                break;
            case R.id.live_play_intro_img:
                if (mLivePlayNoticeView != null) {
                    mLivePlayNoticeView.showPlayNotice(Constant.PLAY_CARD_NOTICE_URL);
                }
                break;
            case R.id.live_play_store_img:
                startActivity(new Intent(PlayLuckyCardActivity.this, CouponActivity.class));
                break;
            case R.id.play_lucky_card_sum_point_text:
            // Both the point text and the recharge button fall through to the same recharge page.
            case R.id.recharge_anim_img:
                goToRechargePage();
                break;
            case R.id.live_share_img:
                if (mLiveShareView != null) {
                    mLiveShareView.showShareDialog(1);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Republishes the stream URL to MallApp each time the screen comes to the front; the close
        // button clears it again.
        if (liveData != null) {
            MallApp.videoUrl = liveData.getPlayUrl();
        }
    }


    /**
     * Resets all six coupon rows to empty texts, makes them and their container visible, and fills
     * in no coupon data itself.
     */
    public void updatePlayLuckyCardCouponInfo() {
        cardCouponDiscountText1.setText("");
        cardCouponDesText1.setText("");
        cardCouponLayout1.setVisibility(View.VISIBLE);

        cardCouponDiscountText2.setText("");
        cardCouponDesText2.setText("");
        cardCouponLayout2.setVisibility(View.VISIBLE);

        cardCouponDiscountText3.setText("");
        cardCouponDesText3.setText("");
        cardCouponLayout3.setVisibility(View.VISIBLE);

        cardCouponDiscountText4.setText("");
        cardCouponDesText4.setText("");
        cardCouponLayout4.setVisibility(View.VISIBLE);

        cardCouponDiscountText5.setText("");
        cardCouponDesText5.setText("");
        cardCouponLayout5.setVisibility(View.VISIBLE);

        cardCouponDiscountText6.setText("");
        cardCouponDesText6.setText("");
        cardCouponLayout6.setVisibility(View.VISIBLE);

        playLuckyCouponInfoSumLayout.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no further tick updates the dialog after the screen is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Dropping the cached join data means the next entry into this screen has to be preceded
        // by a fresh cache put.
        CacheHelper.getInstance().remove(Constant.PLAY_LUCKY_INFO_CACHE);
        // The stored round id is kept only after a confirmed bet; otherwise it is cleared, so
        // re-entering the same round still opens the selection dialog on the next "startAnswer".
        if (!isBetSuccess) {
            AppFlagStore.getInstance().putString("card_lastId", "");
        }
    }

    @Override
    public void handleSeiResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            LogUtil2.logInfoWithTag(TAG, "收到SEI数据：" + result);

            CardSeiInfo mCardSeiInfo = null;
            // Parse errors are only printed, and the method then returns because mCardSeiInfo
            // stays null.
            try {
                Gson gson = new Gson();
                mCardSeiInfo = gson.fromJson(result, CardSeiInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null == mCardSeiInfo) {
                return;
            }

            String type = mCardSeiInfo.getType();
            // A new round begins: the round id is stored and the bet flag cleared, so onDestroy
            // will again wipe card_lastId until a bet succeeds in this round.
            if (TextUtils.equals(type, "startNext")) {
                subId = mCardSeiInfo.getSubId();
                isBetSuccess = false;
                // All four dialogs are closed so no window from the previous round stays on
                // screen.
                if (playLuckyCardShowDialog != null && playLuckyCardShowDialog.isShowing()) {
                    playLuckyCardShowDialog.dismiss();
                }
                if (playLuckyCardResultDialog != null && playLuckyCardResultDialog.isShowing()) {
                    playLuckyCardResultDialog.dismiss();
                }
                if (playLuckyCardNoResultDialog != null && playLuckyCardNoResultDialog.isShowing()) {
                    playLuckyCardNoResultDialog.dismiss();
                }
                if (luckyCardPointListDialog != null && luckyCardPointListDialog.isShowing()) {
                    luckyCardPointListDialog.dismiss();
                }
                if (mLiveUserCountView != null) {
                    mLiveUserCountView.updateLiveCount(liveId);
                }
                // Hides the previous round's chosen cards and the start image; the image comes
                // back only when showSelectCardDialog runs.
                showResultCardLayout.setVisibility(View.GONE);
                selectCardLayout.setVisibility(View.GONE);
                selectCardLayout1.setVisibility(View.GONE);
                selectCardLayout2.setVisibility(View.GONE);

                playLuckyCardImg.setVisibility(View.GONE);
                int whichGame = mCardSeiInfo.getWhichGame();
                if (whichGame <= 0) {
                    playLuckyCardSubText.setVisibility(View.INVISIBLE);
                } else {
                    playLuckyCardSubText.setVisibility(View.VISIBLE);
                    playLuckyCardSubText.setText("第" + whichGame + "局");
                }
            } else if (TextUtils.equals(type, "startAnswer")) {
                // Duplicate guard: the same round can be announced more than once, so a subId
                // equal to the stored card_lastId returns at once. For example a second
                // "startAnswer" for a round already stored is dropped, while a new subId is stored
                // and the dialog flow continues.
                subId = mCardSeiInfo.getSubId();
                String last = AppFlagStore.getInstance().getString("card_lastId", "");
                if (TextUtils.equals(last, subId)) {
                    return;
                } else {
                    AppFlagStore.getInstance().putString("card_lastId", subId);
                }
                if (playLuckyCardShowDialog != null && playLuckyCardShowDialog.isShowing()) {
                    playLuckyCardShowDialog.dismiss();
                }
                if (playLuckyCardResultDialog != null && playLuckyCardResultDialog.isShowing()) {
                    playLuckyCardResultDialog.dismiss();
                }
                if (playLuckyCardNoResultDialog != null && playLuckyCardNoResultDialog.isShowing()) {
                    playLuckyCardNoResultDialog.dismiss();
                }
                if (luckyCardPointListDialog != null && luckyCardPointListDialog.isShowing()) {
                    luckyCardPointListDialog.dismiss();
                }
                // The selection dialog opens from the animation's callback, not directly, so
                // nothing is shown if mLiveStartAnimView is null.
                if (mLiveStartAnimView != null) {
                    // Copied into a final local because the anonymous listener can only capture
                    // effectively final values.
                    final CardSeiInfo seiInfo = mCardSeiInfo;
                    mLiveStartAnimView.startAnswerAnim(new LiveStartAnimView.GameStartListener() {
                        @Override
                        public void showGameView() {
                            showSelectCardDialog(seiInfo);
                        }
                    });
                }
                if (mLiveUserCountView != null) {
                    mLiveUserCountView.updateLiveCount(liveId);
                }
            } else if (TextUtils.equals(type, "showResult")) {
                // Before the result request goes out, every dialog is closed and the card slots
                // and start image are hidden, so only the result dialog remains.
                if (playLuckyCardShowDialog != null && playLuckyCardShowDialog.isShowing()) {
                    playLuckyCardShowDialog.dismiss();
                }
                if (playLuckyCardResultDialog != null && playLuckyCardResultDialog.isShowing()) {
                    playLuckyCardResultDialog.dismiss();
                }
                if (playLuckyCardNoResultDialog != null && playLuckyCardNoResultDialog.isShowing()) {
                    playLuckyCardNoResultDialog.dismiss();
                }
                if (luckyCardPointListDialog != null && luckyCardPointListDialog.isShowing()) {
                    luckyCardPointListDialog.dismiss();
                }
                playLuckyCardImg.setVisibility(View.GONE);

                showResultCardLayout.setVisibility(View.GONE);
                selectCardLayout.setVisibility(View.GONE);
                selectCardLayout1.setVisibility(View.GONE);
                selectCardLayout2.setVisibility(View.GONE);

                // Uses the subId and round number carried in this message, not the subId field, so
                // a result is fetched for exactly the round it announces.
                showCardResult(mCardSeiInfo.getSubId(), mCardSeiInfo.getWhichGame());
            } else if (TextUtils.equals(type, "pause")) {
                // A pause only refreshes the viewer count; dialogs and cards stay as they are.
                if (mLiveUserCountView != null) {
                    mLiveUserCountView.updateLiveCount(liveId);
                }
            } else if (TextUtils.equals(type, "refresh")) {
                // Reloads the join data to update the point total.
                refreshData();
            }
        }
    }

    @Override
    public void showLiveEnd() {

    }

    @Override
    public void showStartLive() {
        // The "mainanswer" task is completed only for a logged-in user; guests start the stream
        // without it.
        if (Utils.isLogined(this)) {
            FinishTaskUtil.finishTaskById("mainanswer", this);
        }
    }


    /**
     * 重新获取翻牌幸运数据并刷新积分
     */
    private void refreshData() {
        // Calls the join endpoint again; on success the new data replaces both the cached copy and
        // the in-memory fields so later dialogs read the same integral, and failures are ignored.
        ParamsApi.joinLuckyCard(liveId).enqueue(new ResponseCallback<PlayLuckyCardInfo>() {
            @Override
            public void onRequestSuccess(PlayLuckyCardInfo data, String msg) {
                // A non-empty tokenFail value means the session is no longer valid: the app logs
                // out, clears the shared video URL and closes the screen.
                if (data != null && !TextUtils.isEmpty(data.getTokenFail())) {
                    Utils.logoutApp(PlayLuckyCardActivity.this);
                    MallApp.videoUrl = "";

                    finish();
                } else {
                    //缓存页面数据
                    CacheHelper.getInstance().put(Constant.PLAY_LUCKY_INFO_CACHE, data);
                    playLuckyCardInfo = data;
                    // liveData is replaced by the refreshed object, so the next selection dialog's
                    // point total comes from this response.
                    liveData = data.getData();
                    if (liveData != null) {
                        int sumPoint = liveData.getIntegral();
                        formatSumPoint(sumPoint);
                    }
                }
            }

            @Override
            public void onRequestFailure(String code, String msg) {

            }
        });
    }

    /**
     * 查询是否已经竞猜
     */
    private void validateCardBet1() {
        // Checks by liveId, not by round id, whether the player already bet; only status 1 changes
        // anything, and any other status or a failure leaves the board as it is.
        LogUtil2.logInfoWithTag(TAG, "查询是否已经竞猜，liveId = " + liveId);
        ParamsApi.validateCardBet1(liveId).enqueue(new ResponseCallback<CardBetResult>() {
            @Override
            public void onRequestSuccess(CardBetResult dataBean, String msg) {
                LogUtil2.logInfoWithTag(TAG, "查询竞猜结果：" + msg);
                if (dataBean != null) {
                    CardBetResult.DataBean data = dataBean.getData();
                    if (data != null) {
                        // Already bet: the start image is hidden, the open dialog is told picking
                        // is done, and the returned cards are drawn into the result slots.
                        if (1 == data.getStatus()) {
                            LogUtil2.logInfoWithTag(TAG, "已经下注过了");
                            playLuckyCardImg.setVisibility(View.GONE);

                            if (playLuckyCardShowDialog != null) {
                                playLuckyCardShowDialog.setIsBetCard(true);
                            }

                            List<CardInfo> cardInfos = data.getCardList();
                            if (cardInfos != null && cardInfos.size() > 0) {
                                updateCardInfo(cardInfos);
                            }

                            if (mLiveUserCountView != null) {
                                mLiveUserCountView.updateLiveCount(liveId);
                            }
                        }
                    }
                }
            }

            @Override
            public void onRequestFailure(String code, String msg) {
                LogUtil2.logInfoWithTag(TAG, "查询竞猜结果失败：" + msg);
            }
        });
    }

    /**
     * 查询是否已经竞猜，未竞猜时进行下注
     */
    private void validateCardBet(String subLiveId, String cardIds, String dataRate) {
        LogUtil2.logInfoWithTag(TAG, "查询是否已经竞猜，subLiveId = " + subLiveId);
        // Status 0 means no bet yet for this round and the bet is placed; any other status is
        // treated as an existing bet and only redraws the server's card list, so a double tap
        // cannot place two bets once the first is recorded.
        ParamsApi.validateCardBet(subLiveId).enqueue(new ResponseCallback<CardBetResult>() {
            @Override
            public void onRequestSuccess(CardBetResult dataBean, String msg) {
                LogUtil2.logInfoWithTag(TAG, "查询竞猜结果：" + msg);
                if (dataBean != null) {
                    CardBetResult.DataBean data = dataBean.getData();
                    if (data != null) {
                        if (data.getStatus() == 0) {
                            betLuckyCard(subLiveId, cardIds, dataRate);
                        } else {
                            LogUtil2.logInfoWithTag(TAG, "已经下注过了");
                            playLuckyCardImg.setVisibility(View.GONE);

                            if (playLuckyCardShowDialog != null) {
                                playLuckyCardShowDialog.setIsBetCard(true);
                            }

                            List<CardInfo> cardInfos = data.getCardList();
                            if (cardInfos != null && cardInfos.size() > 0) {
                                updateCardInfo(cardInfos);
                            }
                        }
                    }
                }
            }

            @Override
            public void onRequestFailure(String code, String msg) {
                LogUtil2.logInfoWithTag(TAG, "查询竞猜结果失败：" + msg);
            }
        });
    }

    /**
     * 查询是否已经竞猜
     */
    private void validateCardBet(String questionId, CardSeiInfo seiInfo) {
        LogUtil2.logInfoWithTag(TAG, "查询是否已经竞猜，subLiveId = " + questionId);
        ParamsApi.validateCardBet(questionId).enqueue(new ResponseCallback<CardBetResult>() {
            @Override
            public void onRequestSuccess(CardBetResult dataBean, String msg) {
                LogUtil2.logInfoWithTag(TAG, "查询竞猜结果：" + msg);
                if (dataBean != null) {
                    CardBetResult.DataBean data = dataBean.getData();
                    if (data != null) {
                        if (1 == data.getStatus()) {
                            LogUtil2.logInfoWithTag(TAG, "已经下注过了");
                            playLuckyCardImg.setVisibility(View.GONE);

                            if (playLuckyCardShowDialog != null) {
                                playLuckyCardShowDialog.setIsBetCard(true);
                            }


                            List<CardInfo> cardInfos = data.getCardList();
                            if (cardInfos != null && cardInfos.size() > 0) {
                                updateCardInfo(cardInfos);
                            }

                            if (mLiveUserCountView != null) {
                                mLiveUserCountView.updateLiveCount(liveId);
                            }
                        } else if (data.getStatus() == 0) {
                            //显示选卡弹框
                            if (playLuckyCardShowDialog != null) {
                                if (playLuckyCardShowDialog.isShowing()) {
                                    playLuckyCardShowDialog.dismiss();
                                }
                            }
                            if (playLuckyCardResultDialog != null && playLuckyCardResultDialog.isShowing()) {
                                playLuckyCardResultDialog.dismiss();
                            }
                            if (playLuckyCardNoResultDialog != null && playLuckyCardNoResultDialog.isShowing()) {
                                playLuckyCardNoResultDialog.dismiss();
                            }
                            if (luckyCardPointListDialog != null && luckyCardPointListDialog.isShowing()) {
                                luckyCardPointListDialog.dismiss();
                            }
                            if (mLiveStartAnimView != null) {
                                mLiveStartAnimView.startAnswerAnim(new LiveStartAnimView.GameStartListener() {
                                    @Override
                                    public void showGameView() {
                                        showSelectCardDialog(seiInfo);
                                    }
                                });
                            }

                            if (mLiveUserCountView != null) {
                                mLiveUserCountView.updateLiveCount(liveId);
                            }
                        }
                    }
                }
            }

            @Override
            public void onRequestFailure(String code, String msg) {
                LogUtil2.logInfoWithTag(TAG, "查询竞猜结果失败：" + msg);
            }
        });
    }


    /**
     * Builds a fresh selection dialog for this round, replacing any earlier instance, so the
     * start-image click and later countdown updates all act on this one.
     */
    private void showSelectCardDialog(CardSeiInfo seiInfo) {
        if (playLuckyCardShowDialog != null) {
            if (playLuckyCardShowDialog.isShowing()) {
                playLuckyCardShowDialog.dismiss();
            }
        }

        playLuckyCardShowDialog = new LuckyCardShowDialog(this);
        // The dialog gets the whole message, including the card list and round data, plus the
        // player's current integral when liveData is loaded.
        playLuckyCardShowDialog.setCardShowInfo(seiInfo);
        if (liveData != null) {
            int sumPoint = liveData.getIntegral();
            playLuckyCardShowDialog.setSumPoint(sumPoint);
        }
        playLuckyCardShowDialog.setPlayLuckyCardListener(new LuckyCardShowDialog.PlayLuckyCardListener() {
            @Override
            public void onPlayClick(String subLiveId, String cardIdS, String dataRate, List<CardInfo> selectedCardList) {
                // A pick with empty card ids or an empty rate is ignored; otherwise the chosen
                // cards are remembered before the request so the success handler can draw them.
                if (!TextUtils.isEmpty(cardIdS) && !TextUtils.isEmpty(dataRate)) {
                    selectCards = selectedCardList;
                    validateCardBet(subLiveId, cardIdS, dataRate);
                }
            }
        });
        playLuckyCardShowDialog.show();
        // Makes the start image visible so a player who closes the dialog can reopen it until the
        // countdown ends or a bet succeeds.
        playLuckyCardImg.setVisibility(View.VISIBLE);

        // The flag is reset before deciding the countdown, so a new round never inherits the
        // previous round's finished state.
        isCountDownOver = false;
        CardSeiInfo.StartLuckyCard startLuckyCard = seiInfo.getStartLuckyCard();
        if (startLuckyCard != null) {
            // Without start data there is no time to pick, so the round is marked over at once and
            // the just-opened dialog is closed with "00:00".
            long countDown = startLuckyCard.getCountDown();
            updateCountDown(countDown);
        } else {
            isCountDownOver = true;
            if (playLuckyCardShowDialog != null) {
                playLuckyCardShowDialog.updateLeftTime("00:00");
                if (playLuckyCardShowDialog.isShowing()) {
                    playLuckyCardShowDialog.dismiss();
                }
            }
        }
    }

    /**
     * 测试选卡弹窗
     */
    private void showCardDialog() {
        LuckyCardShowDialog dialog = new LuckyCardShowDialog(this);
        CardSeiInfo seiInfo = new CardSeiInfo();
        seiInfo.setShowTime(1000);
        seiInfo.setSubId("12345");
        seiInfo.setWhichGame(2);
        seiInfo.setType("startAnswer");
        CardSeiInfo.StartLuckyCard startLuckyCard = new CardSeiInfo.StartLuckyCard();
        CardSeiInfo.StartLuckyCard.SubLive subLive = new CardSeiInfo.StartLuckyCard.SubLive();
        subLive.setSubLiveId(12345);
        subLive.setSingleCardPer("10%");

        List<CardInfo> cardList = new ArrayList<>();

        CardInfo bean1 = new CardInfo();
        bean1.setCardId(1);
        bean1.setCardImg("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1596868255014&di=2503e5a8935471d82fa349929df60e5b&imgtype=0&src=http%3A%2F%2Fa2.att.hudong.com%2F36%2F48%2F19300001357258133412489354717.jpg");
        bean1.setCardNum(1);
        cardList.add(bean1);

        CardInfo bean2 = new CardInfo();
        bean2.setCardId(2);
        bean2.setCardImg("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1596868255014&di=2503e5a8935471d82fa349929df60e5b&imgtype=0&src=http%3A%2F%2Fa2.att.hudong.com%2F36%2F48%2F19300001357258133412489354717.jpg");
        bean2.setCardNum(2);
        cardList.add(bean2);

        CardInfo bean3 = new CardInfo();
        bean3.setCardId(3);
        bean3.setCardImg("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1596868255014&di=2503e5a8935471d82fa349929df60e5b&imgtype=0&src=http%3A%2F%2Fa2.att.hudong.com%2F36%2F48%2F19300001357258133412489354717.jpg");
        bean3.setCardNum(3);
        cardList.add(bean3);

        CardInfo bean4 = new CardInfo();
        bean4.setCardId(4);
        bean4.setCardImg("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1596868255014&di=2503e5a8935471d82fa349929df60e5b&imgtype=0&src=http%3A%2F%2Fa2.att.hudong.com%2F36%2F48%2F19300001357258133412489354717.jpg");
        bean4.setCardNum(4);
        cardList.add(bean4);

        CardInfo bean5 = new CardInfo();
        bean5.setCardId(5);
        bean5.setCardImg("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1596868255014&di=2503e5a8935471d82fa349929df60e5b&imgtype=0&src=http%3A%2F%2Fa2.att.hudong.com%2F36%2F48%2F19300001357258133412489354717.jpg");
        bean5.setCardNum(5);
        cardList.add(bean5);

        CardInfo bean6 = new CardInfo();
        bean6.setCardId(6);
        bean6.setCardImg("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1596868255014&di=2503e5a8935471d82fa349929df60e5b&imgtype=0&src=http%3A%2F%2Fa2.att.hudong.com%2F36%2F48%2F19300001357258133412489354717.jpg");
        bean6.setCardNum(6);
        cardList.add(bean6);

        CardInfo bean7 = new CardInfo();
        bean7.setCardId(7);
        bean7.setCardImg("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1596868255014&di=2503e5a8935471d82fa349929df60e5b&imgtype=0&src=http%3A%2F%2Fa2.att.hudong.com%2F36%2F48%2F19300001357258133412489354717.jpg");
        bean7.setCardNum(7);
        cardList.add(bean7);

        CardInfo bean8 = new CardInfo();
        bean8.setCardId(8);
        bean8.setCardImg("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1596868255014&di=2503e5a8935471d82fa349929df60e5b&imgtype=0&src=http%3A%2F%2Fa2.att.hudong.com%2F36%2F48%2F19300001357258133412489354717.jpg");
        bean8.setCardNum(8);
        cardList.add(bean8);

        CardInfo bean9 = new CardInfo();
        bean9.setCardId(9);
        bean9.setCardImg("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1596868255014&di=2503e5a8935471d82fa349929df60e5b&imgtype=0&src=http%3A%2F%2Fa2.att.hudong.com%2F36%2F48%2F19300001357258133412489354717.jpg");
        bean9.setCardNum(9);
        cardList.add(bean9);

        CardInfo bean10 = new CardInfo();
        bean10.setCardId(10);
        bean10.setCardImg("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1596868255014&di=2503e5a8935471d82fa349929df60e5b&imgtype=0&src=http%3A%2F%2Fa2.att.hudong.com%2F36%2F48%2F19300001357258133412489354717.jpg");
        bean10.setCardNum(10);
        cardList.add(bean10);

        subLive.setCardList(cardList);
        startLuckyCard.setSubLive(subLive);
        startLuckyCard.setBasicScore(300);
        startLuckyCard.setCountDown(3000L);
        seiInfo.setStartLuckyCard(startLuckyCard);
        dialog.setCardShowInfo(seiInfo);
        dialog.setSumPoint(10000);
        dialog.setPlayLuckyCardListener(new LuckyCardShowDialog.PlayLuckyCardListener() {
            @Override
            public void onPlayClick(String subLiveId, String cardIdS, String dataRate, List<CardInfo> selectedCardList) {
                LogUtil2.logInfoWithTag(TAG, "subLiveId = " + subLiveId + ",cards = " + cardIdS + ",rate = " + dataRate);
            }
        });
        dialog.show();
    }


    /**
     * Starts the pick countdown in seconds; zero or a negative value ends picking at once with the
     * same "00:00" and dismiss steps as a finished timer.
     */
    private void updateCountDown(long countDown) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (countDown <= 0) {
            isCountDownOver = true;
            if (playLuckyCardShowDialog != null) {
                playLuckyCardShowDialog.updateLeftTime("00:00");
                if (playLuckyCardShowDialog.isShowing()) {
                    playLuckyCardShowDialog.dismiss();
                }
            }
        } else {
            // The value is given in seconds and converted to milliseconds, with one tick per
            // second.
            mCountDownTimer = new CountDownTimer(countDown * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Formats the remaining time as mm:ss with zero padding; for example 75500 ms
                    // gives 75 s, then minutes 1 as "01:" and seconds 15, so "01:15".
                    long seconds = millisUntilFinished / 1000;
                    String leftTime = "";

                    long minutes = seconds / 60;
                    if (minutes < 10) {
                        leftTime = leftTime + "0";
                    }
                    leftTime = leftTime + minutes + ":";
                    seconds = seconds % 60;
                    if (seconds < 10) {
                        leftTime = leftTime + "0";
                    }
                    leftTime = leftTime + seconds;

                    LogUtil2.logInfoWithTag(TAG, "倒计时：" + leftTime);
                    if (playLuckyCardShowDialog != null) {
                        playLuckyCardShowDialog.updateLeftTime(leftTime);
                    }
                }

                @Override
                public void onFinish() {
                    // The flag set here lets the start-image click tell a reopened dialog that
                    // picking has ended.
                    isCountDownOver = true;
                    if (playLuckyCardShowDialog != null) {
                        playLuckyCardShowDialog.updateLeftTime("00:00");
                        if (playLuckyCardShowDialog.isShowing()) {
                            playLuckyCardShowDialog.dismiss();
                        }
                    }
                }
            };
            mCountDownTimer.start();
        }
    }

    /**
     * 显示选卡结果
     *
     * @param subId
     */
    private void showCardResult(String subId, int order) {
        ParamsApi.showCardResult(subId).enqueue(new ResponseCallback<CardResultInfo>() {
            @Override
            public void onRequestSuccess(CardResultInfo data, String msg) {
                LogUtil2.logInfoWithTag(TAG, "显示竞猜结果：" + msg);
                if (data != null) {
                    CardResultInfo.DataBean dataBean = data.getData();
                    if (dataBean != null) {
                        CardResultInfo.DataBean.ContentBean contentBean = dataBean.getContent();
                        if (contentBean != null) {
                            int isRepeatVisit = contentBean.getIsRepeatvisit();
                            if (isRepeatVisit == 0) {
                                //显示中奖结果
                                List<CardInfo> list = contentBean.getCardList();
                                // A non-empty card list opens the win dialog with the whole data
                                // bean; an empty or missing list opens the no-win dialog for the
                                // round number.
                                if (list != null && list.size() > 0) {
                                    showPlayCardResult(dataBean);
                                } else {
                                    showCardNoResultDialog(order);
                                }

                                int sumPoint = contentBean.getNowTotalIntegral();
                                // Negative totals are skipped; otherwise the text and liveData are
                                // both updated, so the next selection dialog receives the new
                                // integral.
                                if (sumPoint >= 0) {
                                    formatSumPoint(sumPoint);
                                    if (liveData != null) {
                                        liveData.setIntegral(sumPoint);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onRequestFailure(String code, String msg) {
                LogUtil2.logInfoWithTag(TAG, "显示竞猜结果失败" + msg);
            }
        });
    }

    /**
     * 展示翻牌幸运未中奖弹窗
     */
    private void showCardNoResultDialog(int order) {
        playLuckyCardNoResultDialog = new PlayLuckyCardNoResultDialog(this);
        playLuckyCardNoResultDialog.setResultData(order);
        playLuckyCardNoResultDialog.show();
    }

    /**
     * 展示本局积分列表弹窗
     */
    private void showCardPointListDialog(List<IntegralRecordInfo.DataBean.ContentBean> list) {
        // A new point list dialog is built on each call and stored for later dismissal.
        luckyCardPointListDialog = new LuckyCardPointListDialog(this);
        luckyCardPointListDialog.setPointData(list);
        luckyCardPointListDialog.show();
    }

    private void getIntegralRecord() {
        ParamsApi.getIntegralRecord(subId).enqueue(new ResponseCallback<IntegralRecordInfo>() {
            @Override
            public void onRequestSuccess(IntegralRecordInfo data, String msg) {
                LogUtil2.logInfoWithTag(TAG, "获取本局积分：" + msg);
                if (data != null) {
                    IntegralRecordInfo.DataBean dataBean = data.getData();
                    if (dataBean != null) {
                        List<IntegralRecordInfo.DataBean.ContentBean> list = dataBean.getContent();
                        showCardPointListDialog(list);
                    }
                }
            }

            @Override
            public void onRequestFailure(String code, String msg) {
                LogUtil2.logInfoWithTag(TAG, "获取本局积分失败：" + msg);
            }
        });
    }

    /**
     * 展示翻牌幸运中奖结果列表
     */
    private void showPlayCardResult(CardResultInfo.DataBean contentBean) {
        // A new win dialog is built on each result and stored in the field the phase handlers
        // dismiss.
        playLuckyCardResultDialog = new PlayLuckyCardResultDialog(this);
        playLuckyCardResultDialog.setResultData(contentBean);
        playLuckyCardResultDialog.show();
    }

    /**
     * 测试中奖结果
     */
    private void testResult() {
        CardResultInfo.DataBean data = new CardResultInfo.DataBean();
        CardResultInfo.DataBean.ContentBean contentBean = new CardResultInfo.DataBean.ContentBean();
        data.setContent(contentBean);
        contentBean.setIsRepeatvisit(0);

        List<CardInfo> cardList = new ArrayList<>();
        contentBean.setCardList(cardList);

        CardInfo bean1 = new CardInfo();
        bean1.setIsAnswer(0);
        bean1.setCardId(111);
        bean1.setCardNum(1);
        cardList.add(bean1);

        CardInfo bean2 = new CardInfo();
        bean2.setIsAnswer(1);
        bean2.setCardId(112);
        bean2.setCardNum(2);
        cardList.add(bean2);

        CardInfo bean3 = new CardInfo();
        bean3.setIsAnswer(1);
        bean3.setCardId(113);
        bean3.setCardNum(3);
        cardList.add(bean3);

        CardResultInfo.DataBean.ContentBean contentBean1 = data.getContent();

        if (contentBean1 != null) {
            int isRepeatVisit = contentBean1.getIsRepeatvisit();
            if (isRepeatVisit == 0) {
                List<CardInfo> list = contentBean1.getCardList();
                if (list != null && list.size() > 0) {
                    showPlayCardResult(data);
                } else {
                    showCardNoResultDialog(2);
                }

                int sumPoint = contentBean1.getNowTotalIntegral();
                if (sumPointText != null && sumPoint >= 0) {
                    sumPointText.setText(String.valueOf(sumPoint));
                }
            }
        }

    }


    /**
     * 更新竞猜卡信息
     *
     * @param cards
     */
    private void updateCardInfo(List<CardInfo> cards) {
        if (cards != null && cards.size() > 0) {

            showResultCardLayout.setVisibility(View.VISIBLE);

            CardInfo card1 = cards.get(0);
            if (card1 != null) {
                String imgUrl = card1.getCardImg();
                if (!TextUtils.isEmpty(imgUrl)) {
                    // BaseActivity.context is passed to Glide instead of this activity, with
                    // default_stand_bg used both while loading and on error.
                    DrawableTypeRequest<String> request = Glide.with(BaseActivity.context).load(imgUrl);
                    //不让gif图动起来
                    request.crossFade();
                    request.placeholder(R.drawable.default_stand_bg);
                    request.error(R.drawable.default_stand_bg);
                    request.into(selectCardImg);
                }

                selectCardLayout.setVisibility(View.VISIBLE);
            }
            if (cards.size() > 1) {
                CardInfo card2 = cards.get(1);
                if (card2 != null) {
                    String imgUrl = card2.getCardImg();
                    if (!TextUtils.isEmpty(imgUrl)) {
                        DrawableTypeRequest<String> request = Glide.with(BaseActivity.context).load(imgUrl);
                        //不让gif图动起来
                        request.crossFade();
                        request.placeholder(R.drawable.default_stand_bg);
                        request.error(R.drawable.default_stand_bg);
                        request.into(selectCardImg1);
                    }
                }

                selectCardLayout1.setVisibility(View.VISIBLE);
            }
            if (cards.size() > 2) {
                CardInfo card3 = cards.get(2);
                if (card3 != null) {
                    String imgUrl = card3.getCardImg();
                    if (!TextUtils.isEmpty(imgUrl)) {
                        DrawableTypeRequest<String> request = Glide.with(BaseActivity.context).load(imgUrl);
                        //不让gif图动起来
                        request.crossFade();
                        request.placeholder(R.drawable.default_stand_bg);
                        request.error(R.drawable.default_stand_bg);
                        request.into(selectCardImg2);
                    }
                    selectCardLayout2.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * 下注翻牌幸运
     *
     * @param cards
     */
    private void betLuckyCard(String questionId, String cards, String dataRate) {
        // Sends the pick for the round along with the card id string and the rate; only a content
        // value of 1 counts as success, and any other value is dropped without a toast.
        LogUtil2.logInfoWithTag(TAG, "进行竞猜，subLiveId = " + questionId + "--> cardIds = " + cards + "-->当前倍率：" + dataRate);
        ParamsApi.betLuckyCard(questionId, cards, dataRate).enqueue(new ResponseCallback<GuessResultInfo>() {
            @Override
            public void onRequestSuccess(GuessResultInfo data, String msg) {
                LogUtil2.logInfoWithTag(TAG, "进行竞猜：" + msg);
                if (data != null) {
                    GuessResultInfo.DataBean dataBean = data.getData();
                    if (dataBean != null) {
                        int content = dataBean.getContent();
                        if (1 == content) {
                            ToastUtils.showToast("下注成功");
                            // Marks the bet so onDestroy keeps the stored round id and re-entry
                            // does not reopen the dialog for this round.
                            isBetSuccess = true;
                            playLuckyCardImg.setVisibility(View.GONE);
                            if (selectCards != null && selectCards.size() > 0) {
                                // The cards remembered in onPlayClick are drawn into the slots,
                                // since this reply carries no card list.
                                updateSelectCardShow();
                            }

                            if (playLuckyCardShowDialog != null) {
                                // Tells the still-open dialog that the bet went through so it no
                                // longer accepts a pick.
                                playLuckyCardShowDialog.setIsBetCard(true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onRequestFailure(String code, String msg) {
                LogUtil2.logInfoWithTag(TAG, "进行竞猜失败：" + msg);
                // Only a failed request shows the failure toast; a reply whose content is not 1
                // ends silently.
                ToastUtils.showToast("下注失败");
            }
        });
    }

    /**
     * 展示选中卡片
     */
    private void updateSelectCardShow() {
        // Same drawing steps as updateCardInfo, but from selectCards; in this version the second
        // and third slots are shown only when their card entry is not null.
        if (selectCards != null && selectCards.size() > 0) {

            showResultCardLayout.setVisibility(View.VISIBLE);

            CardInfo card1 = selectCards.get(0);
            if (card1 != null) {
                String imgUrl = card1.getCardImg();
                if (!TextUtils.isEmpty(imgUrl)) {
                    DrawableTypeRequest<String> request = Glide.with(BaseActivity.context).load(imgUrl);
                    //不让gif图动起来
                    request.crossFade();
                    request.placeholder(R.drawable.default_stand_bg);
                    request.error(R.drawable.default_stand_bg);
                    request.into(selectCardImg);
                }

                selectCardLayout.setVisibility(View.VISIBLE);
            }
            if (selectCards.size() > 1) {
                CardInfo card2 = selectCards.get(1);
                if (card2 != null) {
                    String imgUrl = card2.getCardImg();
                    if (!TextUtils.isEmpty(imgUrl)) {
                        DrawableTypeRequest<String> request = Glide.with(BaseActivity.context).load(imgUrl);
                        //不让gif图动起来
                        request.crossFade();
                        request.placeholder(R.drawable.default_stand_bg);
                        request.error(R.drawable.default_stand_bg);
                        request.into(selectCardImg1);
                    }

                    selectCardLayout1.setVisibility(View.VISIBLE);
                }
            }
            if (selectCards.size() > 2) {
                CardInfo card3 = selectCards.get(2);
                if (card3 != null) {
                    String imgUrl = card3.getCardImg();
                    if (!TextUtils.isEmpty(imgUrl)) {
                        DrawableTypeRequest<String> request = Glide.with(BaseActivity.context).load(imgUrl);
                        //不让gif图动起来
                        request.crossFade();
                        request.placeholder(R.drawable.default_stand_bg);
                        request.error(R.drawable.default_stand_bg);
                        request.into(selectCardImg2);
                    }
                    selectCardLayout2.setVisibility(View.VISIBLE);
                }
            }

        }
    }

}
