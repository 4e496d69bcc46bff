/*
 * Runs the bargaining game screen of a live stream. On start it reads the cached live info, then
 * sets up the player end time, the rule hint, chat, viewer count and sharing. JSON messages
 * carried in the stream (SEI) are dispatched by their type field: they reset the progress, pick
 * the current product, start a click, shake or voice mini-game, show a coupon, or refetch the live
 * info. Each mini-game count is mapped into cropPriceProgress, which drives the progress view and
 * the open game dialog, and is uploaded when the game ends. After the live starts, a handler polls
 * the play position every five seconds until three minutes have played. The cache entry
 * LIVE_BARGAIN_INFO_CACHE is read by several methods and removed in onDestroy.
 */
package com.norlavio.cheersmall.ui.game.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.game.dialog.ClickGameDialog;
import com.norlavio.cheersmall.ui.game.dialog.DiscountGameStyleSelectDialog;
import com.norlavio.cheersmall.ui.game.dialog.GameCouponShowDialog;
import com.norlavio.cheersmall.ui.game.dialog.GameProductShowDialog;
import com.norlavio.cheersmall.ui.game.dialog.ShakeGameDialog;
import com.norlavio.cheersmall.ui.game.dialog.VoiceGameDialog;
import com.norlavio.cheersmall.ui.game.entity.DiscountSeiInfo;
import com.norlavio.cheersmall.ui.game.view.LiveProgressView;
import com.norlavio.cheersmall.ui.game.view.LiveStartAnimView;
import com.norlavio.cheersmall.ui.live.bean.LiveInfoBean;
import com.norlavio.cheersmall.ui.live.bean.ResurrectCardBean;
import com.norlavio.cheersmall.ui.mine.entity.AccountUserDataResult;
import com.norlavio.cheersmall.ui.task.utils.FinishTaskUtil;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.view.pregress.CheersProgressBar;
import com.norlavio.net.response.ApiResponse;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.List;

import rx.functions.Action1;

/**
 * 直播间讨价还价类型
 */
public class LiveDiscountActivity extends BaseLiveGameActivity {

    /**
     * Progress bar shown over the stream. It is reset and shown on "startNext" and "bargain"
     * messages, moved by the game handlers, and hidden on "closeRocketAnimation".
     */
    private LiveProgressView mLiveProgressView;

    /**
     * Error overlay toggled by showNoNetView. A tap on it retries playback only when the network
     * is connected.
     */
    private View id_rl_live_error;
    private CheersProgressBar category_progress;
    private LiveInfoBean.Data liveData;

    /**
     * Live id read from the "liveId" intent extra. It is used for the viewer count, sharing, the
     * refetch request and the game upload.
     */
    private String liveId;
    /**
     * Chat room id parsed from the cached live info in initData and passed to the chat view in
     * initChatData, so initData must run first.
     */
    private long roomId;
    /**
     * Holds the duration parsed from the bargain text when the style-select dialog opens; the game
     * dialogs parse their own copy.
     */
    private int gameCountDown = 30;

    /**
     * Live info last read from or written to the cache. refreshData replaces it together with
     * liveData when the live has not yet ended.
     */
    private LiveInfoBean mBargainLiveResult;

    /**
     * Product whose subId matches the latest "startNext" or "bargain" message. Its original price
     * seeds the progress view and the game dialogs.
     */
    LiveInfoBean.Data.ProductBean currentProduct = null;

    /**
     * Click game limits. The progress tops out at 1 - lastLocationClick once requiredTimesClick
     * clicks are reached, so the defaults give a cap of 0.8 at 100 clicks. Both values are
     * replaced from the bargain text when the click game opens.
     */
    private float lastLocationClick = 0.2f;
    private int requiredTimesClick = 100;

    /**
     * Shake game limits, used the same way as the click ones: the defaults cap progress at 0.67
     * after 100 shakes.
     */
    private float lastLocationShake = 0.33f;
    private int requiredTimesShake = 100;

    /**
     * Two-stage voice limits. Stage one reaches 1 - lastLocationSound1 at requiredTimesSound1.
     * Stage two adds toward requiredTimesSound2, but the progress never passes 1 -
     * lastLocationSound2.
     */
    private float lastLocationSound1 = 0.6f;
    private float lastLocationSound2 = 0.5f;
    private int requiredTimesSound1 = 100;
    private int requiredTimesSound2 = 200;

    /**
     * Game style code sent to the server: "1" for click, "2" for shake, "3" for voice. It is set
     * in each dialog's end callback just before commitGameData.
     */
    private String gameStyle = "";
    /**
     * Raw duration string from the bargain text. It is kept as a string so that commitGameData
     * sends it exactly as received.
     */
    private String duration = "";
    /**
     * Section id from the latest "bargain" message, sent with the game result.
     */
    private String subId = "";

    /**
     * Counts the permissions granted across every requestPermiss call; the three flags below
     * record the latest answer for each permission.
     */
    private int PermissionsNumber = 0;
    private boolean iswritePermiss = false;
    private boolean isresdPermiss = false;
    private boolean isCarmaPermiss = false;
    /**
     * Message that opened the voice game. It is held until the asynchronous permission result
     * arrives and then used to build the voice dialog.
     */
    private DiscountSeiInfo pendingVoiceSeiInfo;

    /**
     * Current bargaining progress, a fraction of the price bar. It is reset to 0 on "startNext"
     * and "bargain", raised by the game handlers, and formatted to two decimals for upload.
     */
    private float cropPriceProgress;

    ClickGameDialog clickGameDialog;
    ShakeGameDialog shakeGameDialog;
    VoiceGameDialog voiceGameDialog;
    GameCouponShowDialog gameCouponShowDialog;

    /**
     * Purchase link of the product shown in the latest coupon dialog. The dialog's buy button
     * reads it when tapped.
     */
    private String buyUrl;

    /**
     * Created at field initialisation, so it binds to the Looper of the thread that builds the
     * activity.
     */
    private QueryLiveTimeHandler queryLiveTimeHandler = new QueryLiveTimeHandler(this);

    /**
     * Handles delayed messages by asking the activity to check its play position. The activity is
     * held through a WeakReference so that pending messages do not keep a finished activity alive.
     */
    private static class QueryLiveTimeHandler extends Handler {

        private WeakReference<LiveDiscountActivity> liveAcivityWeakRef;

        public QueryLiveTimeHandler(LiveDiscountActivity activity) {
            super();
            liveAcivityWeakRef = new WeakReference<LiveDiscountActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Returns null once the activity has been collected; polling then stops, because only
            // queryLiveTime schedules the next message.
            LiveDiscountActivity liveDiscountActivity = liveAcivityWeakRef.get();
            if (liveDiscountActivity != null) {
                liveDiscountActivity.queryLiveTime();
            }
        }
    }

    @Override
    public void setView() {
        super.setView();
        setContentView(R.layout.activity_discount_live_layout);
    }

    @Override
    public void initData() {
        super.initData();
        // The live info is expected in the shared cache before this screen opens. If it is absent,
        // liveData stays null and the player, hint and room id setup below is skipped.
        mBargainLiveResult = (LiveInfoBean) CacheHelper.getInstance().get(Constant.LIVE_BARGAIN_INFO_CACHE);
        if (mBargainLiveResult != null) {
            liveData = mBargainLiveResult.getData();
            if (liveData != null) {
                roomId = Long.parseLong(liveData.getChatRoomId());
                LogUtil2.logInfoWithTag(TAG, "聊天室id:" + roomId);
            }
        }

        //获取直播界面liveId
        String live_id = getIntent().getStringExtra("liveId");
        // An empty or missing extra leaves liveId null.
        if (!TextUtils.isEmpty(live_id)) {
            liveId = live_id;
            LogUtil2.logInfoWithTag(TAG, "游戏直播id:" + liveId);
        }

        if (liveData != null) {
            String playUrl = liveData.getPlayUrl();
            if (mLiveShowView != null) {
                // A malformed end date is logged and the player simply gets no end time; preview
                // playback still starts.
                try {
                    long endDate = Long.parseLong(liveData.getEndDate());
                    mLiveShowView.setEndDate(endDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mLiveShowView.startPreLive(playUrl);
            if (mLiveHintView != null) {
                String ruleText = liveData.getRuleText();
                // The game hint is hidden when the rule text is empty, so a stale hint from the
                // layout does not stay on screen.
                if (!TextUtils.isEmpty(ruleText)) {
                    mLiveHintView.updateGameHintStr(ruleText);
                } else {
                    mLiveHintView.hideGameHint();
                }
            }
        }
        // Runs after roomId is set above, because the chat registration uses it.
        initChatData();
        initLiveUserCountData();
        if (mLiveShareView != null) {
            mLiveShareView.updateShareInfo(liveId);
        }
    }

    @Override
    public void initView() {
        super.initView();
        initNoNetView();
        initProgressView();
        initDiscountView();
    }

    private void initProgressView() {
        category_progress = (CheersProgressBar) findViewById(R.id.category_progress);
    }

    private void initNoNetView() {
        id_rl_live_error = findViewById(R.id.id_rl_live_error);
        id_rl_live_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The overlay stays visible while the network is down, so a tap only retries once
                // connectivity is back.
                boolean netWorkConnected = NetUtils.isNetworkConnected();
                if (netWorkConnected) {
                    id_rl_live_error.setVisibility(View.GONE);
                    if (mLiveShowView != null) {
                        mLiveShowView.refreshLive();
                    }
                }
            }
        });
    }

    private void initDiscountView() {
        // The progress view starts hidden and is shown only when a round starts.
        mLiveProgressView = new LiveProgressView(this);
        mLiveProgressView.initView();
        if (mLiveProgressView != null) {
            mLiveProgressView.setProgressVisible(false);
        }
    }

    /**
     * Registers chat with the cached user's display name. Chat is joined only when a cached user
     * exists. A name that filters to empty or equals the "游客" default is replaced by a random "会员"
     * name.
     */
    private void initChatData() {
        AccountUserDataResult userInfo = (AccountUserDataResult) CacheHelper.getInstance().get("user_info_data");
        String nickName = "游客";
        String userId = "123456";
        if (userInfo != null && userInfo.getData() != null) {
            AccountUserDataResult.Data.Result.User user = userInfo.getData().getResult().getUser();
            if (user != null) {
                if (!TextUtils.isEmpty(user.getNickname())) {
                    nickName = Utils.filterCharToNormal(user.getNickname());
                }
                if (TextUtils.isEmpty(nickName)) {
                    // Math.random()*9 lies in [0, 9), so (1 + r) * 100000 lies in [100000,
                    // 1000000) and the cast gives a six-digit number; r = 0.5 gives 会员150000.
                    double random = Math.random() * 9;
                    double v = (1 + random) * 100000;
                    int i = (int) v;
                    nickName = "会员" + i;
                } else if (TextUtils.equals(nickName, "游客")) {
                    double random = Math.random() * 9;
                    double v = (1 + random) * 100000;
                    int i = (int) v;
                    nickName = "会员" + i;
                }
                if (mLiveChatView != null) {
                    mLiveChatView.registerChatData(Utils.getHuanXinId(), userId, nickName, roomId);
                }
            }
        }
    }

    private void initLiveUserCountData() {
        if (mLiveUserCountView != null) {
            mLiveUserCountView.initUserCount(liveId);
        }
    }

    @Override
    public void initLabel() {

    }

    /**
     * ButterKnife binds these view ids to this handler; any other id falls through to default and
     * does nothing.
     */
    @OnClick({R.id.live_share_img, R.id.live_comment_menu_img, R.id.live_close_img, R.id.live_play_intro_img, R.id.live_product_list_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.live_share_img:
                if (mLiveShareView != null) {
                    mLiveShareView.showShareDialog(1);
                }
                break;
            case R.id.live_comment_menu_img:
                if (mLiveChatView != null) {
                    mLiveChatView.showCommentDialog();
                }
                break;
            case R.id.live_close_img:
                finish();
                break;
            case R.id.live_play_intro_img:
                if (mLivePlayNoticeView != null) {
                    mLivePlayNoticeView.showPlayNotice(Constant.GAME_CROP_PRICE_URL);
                }
                break;
            case R.id.live_product_list_img:
                showProductListDialog();
                break;
            default:
                break;
        }
    }

    private void showProductListDialog() {
        // Reads the cache again rather than the field, so it always lists the products of the
        // latest stored live info; an empty list shows no dialog.
        LiveInfoBean liveData = (LiveInfoBean) CacheHelper.getInstance().get(Constant.LIVE_BARGAIN_INFO_CACHE);
        if (liveData != null) {
            List<LiveInfoBean.Data.ProductBean> productList = liveData.getData().getProductList();
            if (productList != null && productList.size() > 0) {
                GameProductShowDialog gameProductShowDialog = new GameProductShowDialog(this);
                gameProductShowDialog.setProducts(productList);
                gameProductShowDialog.show();
            }
        }
    }

    /**
     * Entry point for each SEI string from the stream. Any coupon dialog still showing is
     * dismissed first, whatever the message type. A string that fails to parse makes Gson throw;
     * the error is logged and nothing else changes.
     */
    @Override
    public void handleSeiResult(String seiResultString) {
        if (!TextUtils.isEmpty(seiResultString)) {
            if (gameCouponShowDialog != null && gameCouponShowDialog.isShowing()) {
                gameCouponShowDialog.dismiss();
            }
            LogUtil2.logInfoWithTag(TAG, "收到SEI数据：" + seiResultString);
            DiscountSeiInfo discountSeiResult = null;
            try {
                discountSeiResult = new Gson().fromJson(seiResultString, DiscountSeiInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (discountSeiResult == null) {
                return;
            }
            // "startNext" starts a new round: progress cleared to 0 and shown, viewer count
            // refreshed, and the product for its subId selected, with no game started.
            if (TextUtils.equals(discountSeiResult.getType(), "startNext")) {
                if (mLiveProgressView != null) {
                    mLiveProgressView.resetProgress();
                }
                cropPriceProgress = 0f;
                if (mLiveProgressView != null) {
                    mLiveProgressView.setProgressVisible(true);
                }
                if (mLiveUserCountView != null) {
                    mLiveUserCountView.updateLiveCount(liveId);
                }
                updateCurrentProduct(String.valueOf(discountSeiResult.getSubId()));
            } else if (TextUtils.equals(discountSeiResult.getType(), "bargain")) {
                handleBargainInfo(discountSeiResult);
                if (mLiveProgressView != null) {
                    mLiveProgressView.resetProgress();
                }
                cropPriceProgress = 0f;
                if (mLiveProgressView != null) {
                    mLiveProgressView.setProgressVisible(true);
                }
                updateCurrentProduct(String.valueOf(discountSeiResult.getSubId()));
                if (mLiveStartAnimView != null) {
                    // Copied to a final local so the anonymous listener can capture it.
                    final DiscountSeiInfo cardInfo = discountSeiResult;
                    mLiveStartAnimView.startAnswerAnim(new LiveStartAnimView.GameStartListener() {
                        @Override
                        public void showGameView() {
                            showGameStyleSelectShow(cardInfo);
                        }
                    });
                }
                if (mLiveUserCountView != null) {
                    mLiveUserCountView.updateLiveCount(liveId);
                }
            } else if (TextUtils.equals(discountSeiResult.getType(), "coupon")) {
                updateCouponInfo(discountSeiResult);
                if (mLiveUserCountView != null) {
                    mLiveUserCountView.updateLiveCount(liveId);
                }
            } else if (TextUtils.equals(discountSeiResult.getType(), "pause")) {
                //更新在线观众
                if (mLiveUserCountView != null) {
                    mLiveUserCountView.updateLiveCount(liveId);
                }
            } else if (TextUtils.equals(discountSeiResult.getType(), "refresh")) {
                refreshData(discountSeiResult);
            } else if (TextUtils.equals(discountSeiResult.getType(), "closeRocketAnimation")) {
                if (mLiveProgressView != null) {
                    mLiveProgressView.setProgressVisible(false);
                    mLiveProgressView.resetProgress();
                }
            }
        }
    }

    /**
     * Refetches the live info. It stores the new data only when the live is not discarded ("0"),
     * its dates and play URL are present, and the server time is before the end date. If the end
     * has passed, it posts KEY_REFRESH_LIVE_DATA instead.
     */
    private void refreshData(final DiscountSeiInfo discountSeiResult) {
        ParamsApi.getBargainLiveInfo(liveId).execute(new ResponseCallback<LiveInfoBean>() {
            @Override
            public void onRequestSuccess(LiveInfoBean result, String response) {
                LogUtil2.logInfoWithTag(TAG, "刷新数据：" + response);
                if (result != null) {
                    // A non-empty token failure logs the user out and closes the screen before any
                    // data is used.
                    if (!TextUtils.isEmpty(result.getTokenFail())) {
                        Utils.logoutApp(LiveDiscountActivity.this);
                        finish();
                        return;
                    }
                }
                if (result != null) {
                    if (result.getData() != null) {
                        String discard = result.getData().getDiscard();
                        if (TextUtils.equals(discard, "0")) {
                            //获取结束时间
                            String endDate = result.getData().getEndDate();
                            String playUrl = result.getData().getPlayUrl();
                            if (result.getData().getStartDate() != null && endDate != null) {
                                if (playUrl != null) {
                                    //如果当前系统时间大于等于直播结束时间，通知刷新直播数据
                                    if (!TextUtils.isEmpty(result.getData().getCurrentSystemTime())
                                            && (Long.parseLong(result.getData().getCurrentSystemTime()) >= Long.parseLong(endDate))) {
                                        // Listeners registered under KEY_REFRESH_LIVE_DATA handle
                                        // the ended live; this screen keeps its old data.
                                        DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_REFRESH_LIVE_DATA);
                                    } else {
                                        // Writing the cache keeps updateCurrentProduct,
                                        // updateCouponInfo and showProductListDialog in step with
                                        // the new data.
                                        CacheHelper.getInstance().put(Constant.LIVE_BARGAIN_INFO_CACHE, result);
                                        mBargainLiveResult = result;
                                        liveData = result.getData();
                                        if (mLiveShowView != null) {
                                            try {
                                                long endTime = Long.parseLong(liveData.getEndDate());
                                                mLiveShowView.setEndDate(endTime);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A failed refetch keeps the current data unchanged.
            @Override
            public void onRequestFailure(String errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Only the section id is kept; commitGameData reads it later.
     */
    private void handleBargainInfo(DiscountSeiInfo optionSeiResult) {
        subId = optionSeiResult.getSubId();
    }

    /**
     * Matches products by comparing subIds as strings. If several share a subId, the last one in
     * the list wins; if none match, currentProduct keeps its old value.
     */
    private void updateCurrentProduct(String subId) {
        LiveInfoBean liveInfo = (LiveInfoBean) CacheHelper.getInstance().get(Constant.LIVE_BARGAIN_INFO_CACHE);
        if (liveInfo != null) {
            List<LiveInfoBean.Data.ProductBean> productList = liveInfo.getData().getProductList();
            if (productList != null && productList.size() > 0) {
                for (LiveInfoBean.Data.ProductBean product : productList) {
                    if (TextUtils.equals(subId, String.valueOf(product.getSubId()))) {
                        currentProduct = product;
                        if (mLiveProgressView != null) {
                            mLiveProgressView.setPrice(currentProduct.getOriginalPrice());
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests the coupon result for the message's section and live. The matching product is
     * looked up in the cache in both callbacks, so a failed request still shows the dialog, only
     * without a discount.
     */
    private void updateCouponInfo(final DiscountSeiInfo discountSeiResult) {
        ParamsApi.getDiscountInfo(discountSeiResult.getSubId(), String.valueOf(discountSeiResult.getLiveId()))
                .execute(new ResponseCallback<ResurrectCardBean>() {
            @Override
            public void onRequestSuccess(ResurrectCardBean result, String response) {
                LogUtil2.logInfoWithTag(TAG, "请求优惠券结果：" + response);
                // A token failure logs out and closes the screen before any dialog is built.
                if (result != null && !TextUtils.isEmpty(result.getTokenFail())) {
                    Utils.logoutApp(LiveDiscountActivity.this);
                    finish();
                    return;
                }
                // Same string-compared subId search as updateCurrentProduct, with the last match
                // winning. With no match, no dialog is shown.
                LiveInfoBean.Data.ProductBean couponProduct = null;
                LiveInfoBean liveInfo = (LiveInfoBean) CacheHelper.getInstance().get(Constant.LIVE_BARGAIN_INFO_CACHE);
                if (liveInfo != null) {
                    List<LiveInfoBean.Data.ProductBean> productList = liveInfo.getData().getProductList();
                    if (productList != null && productList.size() > 0) {
                        for (LiveInfoBean.Data.ProductBean product : productList) {
                            if (TextUtils.equals(discountSeiResult.getSubId(), String.valueOf(product.getSubId()))) {
                                couponProduct = product;
                            }
                        }
                    }
                }
                if (couponProduct != null) {
                    showCouponInfoDialog(couponProduct, result);
                }
            }

            // On failure a null card is passed, so showCouponInfoDialog falls back to an empty
            // discount.
            @Override
            public void onRequestFailure(String errorCode, String errorMsg) {
                LogUtil2.logInfoWithTag(TAG, "请求优惠券结果失败" + errorMsg);
                LiveInfoBean.Data.ProductBean couponProduct = null;
                LiveInfoBean liveInfo = (LiveInfoBean) CacheHelper.getInstance().get(Constant.LIVE_BARGAIN_INFO_CACHE);
                if (liveInfo != null) {
                    List<LiveInfoBean.Data.ProductBean> productList = liveInfo.getData().getProductList();
                    if (productList != null && productList.size() > 0) {
                        for (LiveInfoBean.Data.ProductBean product : productList) {
                            if (TextUtils.equals(discountSeiResult.getSubId(), String.valueOf(product.getSubId()))) {
                                couponProduct = product;
                            }
                        }
                    }
                }
                if (couponProduct != null) {
                    showCouponInfoDialog(couponProduct, null);
                }
            }
        });
    }

    /**
     * Builds the coupon dialog from the product and the optional server result. The discount is
     * taken from a result shaped "prefix_discount$rest".
     */
    private void showCouponInfoDialog(LiveInfoBean.Data.ProductBean product, ResurrectCardBean cardBean) {
        String discount = "";
        String result;
        if (cardBean != null && cardBean.getData() != null) {
            result = cardBean.getData().getResult();
        } else {
            result = "";
        }
        // Stored in a field because the buy callback below runs later and reads it then.
        buyUrl = product.getUrl();
        if (!TextUtils.isEmpty(result)) {
            //结果格式：前缀_折扣$其他
            int indexOf = result.indexOf("_");
            result.substring(0, indexOf);
            // For "a_8.5$x": indexOf("_") is 1, the tail "8.5$x" splits on the escaped "$" into
            // ["8.5", "x"], so the discount is "8.5". A tail with no "$" gives one part, and the
            // discount stays empty.
            String[] parts = result.substring(indexOf + 1, result.length()).split("\\$");
            if (parts.length > 1) {
                discount = parts[0];
                // Writes the parsed discount back onto the cached product object as well.
                product.setDiscount(discount);
            }
        }
        // Kept in a field so that the next SEI message can dismiss it.
        gameCouponShowDialog = new GameCouponShowDialog(this);
        gameCouponShowDialog.setCouponDiscount(discount);
        gameCouponShowDialog.setBuyUrl(product.getUrl());
        gameCouponShowDialog.setProdcutName(product.getTitle());
        gameCouponShowDialog.setProductImg(product.getCover());
        gameCouponShowDialog.setGameCouponClickListener(new GameCouponShowDialog.GameCouponClickListener() {
            @Override
            public void buyClick() {
                // With an empty link, tapping buy does nothing.
                if (!TextUtils.isEmpty(buyUrl)) {
                    Intent intent = new Intent(LiveDiscountActivity.this, MallWebViewActivity.class);
                    intent.putExtra("web_title", "商城");
                    intent.putExtra("web_url", buyUrl);
                    startActivity(intent);
                }
            }

            @Override
            public void cancelClick() {

            }
        });
        gameCouponShowDialog.show();
    }

    /**
     * Opens the style picker with the message's show time as its countdown. A missing bargain text
     * or a non-numeric duration throws inside the try, so the picker is never shown for that
     * round.
     */
    private void showGameStyleSelectShow(final DiscountSeiInfo discountSeiResult) {
        DiscountGameStyleSelectDialog discountGameStyleSelectDialog = new DiscountGameStyleSelectDialog(this);
        discountGameStyleSelectDialog.setCountDownSec(discountSeiResult.getShowTime());
        try {
            DiscountSeiInfo.TextBean bargainText = discountSeiResult.getBargainText();
            gameCountDown = Integer.parseInt(bargainText.getDuration());
            discountGameStyleSelectDialog.setDiscountGameStyleSelectListener(new DiscountGameStyleSelectDialog.DiscountGameStyleSelectListener() {
                @Override
                public void gameStyleSelect(int id) {
                    // The picker reports a fixed id per style: 34561 opens the click game and
                    // 34562 the shake game. 34563 needs the microphone, so it stores the message
                    // and asks for permissions first.
                    if (id == 34561) {
                        //点击
                        showClickGameDialog(discountSeiResult);
                    } else if (id == 34562) {
                        //摇摇
                        showShakeGameDialog(discountSeiResult);
                    } else if (id == 34563) {
                        //声音
                        pendingVoiceSeiInfo = discountSeiResult;
                        requestPermiss();
                    }
                }
            });
            discountGameStyleSelectDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for storage read/write and audio recording. RxPermissions emits one Permission per
     * name, and each result sets its flag and, if granted, bumps the counter.
     */
    private void requestPermiss() {
        new RxPermissions(this)
                .requestEach("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.RECORD_AUDIO")
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.name.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            if (permission.granted) {
                                iswritePermiss = true;
                                PermissionsNumber++;
                            } else {
                                iswritePermiss = false;
                            }
                        } else if (permission.name.equals("android.permission.READ_EXTERNAL_STORAGE")) {
                            if (permission.granted) {
                                isresdPermiss = true;
                                PermissionsNumber++;
                            } else {
                                isresdPermiss = false;
                            }
                        } else if (permission.name.equals("android.permission.RECORD_AUDIO")) {
                            if (permission.granted) {
                                isCarmaPermiss = true;
                                PermissionsNumber++;
                            } else {
                                isCarmaPermiss = false;
                            }
                        }
                        // Opens the voice game as soon as audio recording is granted, whatever the
                        // storage answers were. If it is denied, no game opens.
                        if (permission.name.equals("android.permission.RECORD_AUDIO") && isCarmaPermiss) {
                            showVoiceGameDialog(pendingVoiceSeiInfo);
                        }
                    }
                }, new Action1<Throwable>() {
                    // Permission request errors are only logged; no game dialog opens.
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil2.log("Observable Error call");
                    }
                });
    }

    /**
     * Opens the click game for the round. It copies the duration and click limits from the bargain
     * text, and each click reports its running count to handleClickData. A missing bargain text or
     * a bad number means no dialog, and the limits parsed before the error stay changed.
     */
    private void showClickGameDialog(DiscountSeiInfo discountSeiResult) {
        clickGameDialog = new ClickGameDialog(this);
        DiscountSeiInfo.TextBean bargainText = discountSeiResult.getBargainText();
        if (bargainText != null) {
            try {
                duration = bargainText.getDuration();
                // This local int shadows the duration field: the field keeps the raw string for
                // the upload, and the int sets the dialog countdown.
                int duration = Integer.parseInt(bargainText.getDuration());
                lastLocationClick = Float.parseFloat(bargainText.getLastLocationClick());
                requiredTimesClick = Integer.parseInt(bargainText.getRequiredTimesClick());
                clickGameDialog.setCountDownSec(duration);
                clickGameDialog.setGameClickListener(new ClickGameDialog.GameClickListener() {
                    @Override
                    public void onClick(int currentClickCount) {
                        handleClickData(currentClickCount);
                    }

                    @Override
                    public void gameClickEnd() {
                        // The style is set before the upload so commitGameData sends the right
                        // code.
                        gameStyle = "1";
                        commitGameData();
                    }
                });
                // Without a matched product, the dialog gets no starting price.
                if (currentProduct != null) {
                    clickGameDialog.setPrice(currentProduct.getOriginalPrice());
                }
                clickGameDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps a click count linearly onto the progress, up to the cap 1 - lastLocationClick.
     */
    private void handleClickData(int currentClickCount) {
        // The early exit needs both a count past the target and a progress already at the cap. A
        // count exactly equal to the target still runs the cap branch once.
        if (currentClickCount > requiredTimesClick && cropPriceProgress >= (1 - lastLocationClick)) {
            LogUtil2.logInfoWithTag(TAG, "点击 --- 数值已经到达极限，不再变动：" + cropPriceProgress);
            return;
        }
        if (currentClickCount < requiredTimesClick) {
            // The float factor is multiplied first, so there is no integer division. With the
            // defaults (0.2, 100), 50 clicks give 0.8 * 50 / 100 = 0.4.
            float f = (1 - lastLocationClick) * currentClickCount / requiredTimesClick;
            LogUtil2.logInfoWithTag(TAG, "点击后的百分比：" + f);
            if (mLiveProgressView != null) {
                mLiveProgressView.move(f);
            }
            cropPriceProgress = f;
        } else {
            // At or past the target the bar snaps to the cap, 0.8 with the defaults, and shows the
            // cap as its text.
            if (mLiveProgressView != null) {
                mLiveProgressView.move(1 - lastLocationClick);
                mLiveProgressView.setProgressText(1 - lastLocationClick);
                cropPriceProgress = 1 - lastLocationClick;
            }
        }
        LogUtil2.logInfoWithTag(TAG, "点击 --- 变动后数值：" + cropPriceProgress);
        updateCurrentPrice();
    }

    /**
     * Same setup as the click game but with the shake limits, and shake counts go to
     * handleShakeData. A bad bargain text means no dialog.
     */
    private void showShakeGameDialog(DiscountSeiInfo discountSeiResult) {
        shakeGameDialog = new ShakeGameDialog(this);
        DiscountSeiInfo.TextBean bargainText = discountSeiResult.getBargainText();
        if (bargainText != null) {
            try {
                duration = bargainText.getDuration();
                int duration = Integer.parseInt(bargainText.getDuration());
                lastLocationShake = Float.parseFloat(bargainText.getLastLocationShake());
                requiredTimesShake = Integer.parseInt(bargainText.getRequiredTimesShake());
                shakeGameDialog.setCountDownSec(duration);
                // Each shake reports its running count; the end callback uploads the result with
                // style "2".
                shakeGameDialog.setGameShakeListenr(new ShakeGameDialog.GameShakeListenr() {
                    @Override
                    public void onGameShake(int shakeCount) {
                        handleShakeData(shakeCount);
                    }

                    @Override
                    public void gameShakeEnd() {
                        gameStyle = "2";
                        commitGameData();
                    }
                });
                if (currentProduct != null) {
                    shakeGameDialog.setPrice(currentProduct.getOriginalPrice());
                }
                shakeGameDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shake version of the linear mapping. With the defaults (0.33, 100), 50 shakes give 0.67 * 50
     * / 100 = 0.335, and 100 or more give the cap 0.67.
     */
    private void handleShakeData(int shakeCount) {
        if (shakeCount > requiredTimesShake && cropPriceProgress >= (1 - lastLocationShake)) {
            LogUtil2.logInfoWithTag(TAG, "摇动 --- 数值已经到达极限，不再变动：" + cropPriceProgress);
            return;
        }
        if (shakeCount < requiredTimesShake) {
            float f = (1 - lastLocationShake) * shakeCount / requiredTimesShake;
            if (mLiveProgressView != null) {
                mLiveProgressView.move(f);
            }
            cropPriceProgress = f;
        } else {
            if (mLiveProgressView != null) {
                mLiveProgressView.move(1 - lastLocationShake);
                mLiveProgressView.setProgressText(1 - lastLocationShake);
            }
            cropPriceProgress = 1 - lastLocationShake;
        }
        LogUtil2.logInfoWithTag(TAG, "摇动 --- 变动后数值：" + cropPriceProgress);
        updateCurrentPrice();
    }

    /**
     * Sets up the voice game from the four voice limits in the bargain text; voice counts go to
     * handleVoiceData. The end callback uploads the result with style "3".
     */
    private void showVoiceGameDialog(DiscountSeiInfo discountSeiResult) {
        voiceGameDialog = new VoiceGameDialog(this);
        DiscountSeiInfo.TextBean bargainText = discountSeiResult.getBargainText();
        if (bargainText != null) {
            try {
                duration = bargainText.getDuration();
                int duration = Integer.parseInt(bargainText.getDuration());
                // All four values must parse; an error leaves the ones parsed before it changed
                // and shows no dialog.
                lastLocationSound1 = Float.parseFloat(bargainText.getLastLocationSound1());
                lastLocationSound2 = Float.parseFloat(bargainText.getLastLocationSound2());
                requiredTimesSound1 = Integer.parseInt(bargainText.getRequiredTimesSound1());
                requiredTimesSound2 = Integer.parseInt(bargainText.getRequiredTimesSound2());
                voiceGameDialog.setCountDownSec(duration);
                voiceGameDialog.setGameShakeListenr(new VoiceGameDialog.GameVoiceListenr() {
                    @Override
                    public void onGameVoice(int voiceCount) {
                        handleVoiceData(voiceCount);
                    }

                    @Override
                    public void gameVoiceEnd() {
                        gameStyle = "3";
                        commitGameData();
                    }
                });
                if (currentProduct != null) {
                    voiceGameDialog.setPrice(currentProduct.getOriginalPrice());
                }
                voiceGameDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Two-stage mapping of the voice count. Unlike click and shake, it stops as soon as the
     * progress reaches the final cap 1 - lastLocationSound2, whatever the count.
     */
    private void handleVoiceData(int voiceCount) {
        if (cropPriceProgress >= (1 - lastLocationSound2)) {
            LogUtil2.logInfoWithTag(TAG, "声音 --- 数值已经到达极限，不再变动:" + cropPriceProgress);
            return;
        }
        // Stage one is linear up to 1 - lastLocationSound1. With the defaults (0.6, 100), 50
        // sounds give 0.4 * 50 / 100 = 0.2.
        if (voiceCount < requiredTimesSound1) {
            float f = (1 - lastLocationSound1) * voiceCount / requiredTimesSound1;
            if (mLiveProgressView != null) {
                mLiveProgressView.move(f);
            }
            LogUtil2.logInfoWithTag(TAG, "声音：第一阶段" + f);
            cropPriceProgress = f;
        } else if (voiceCount == requiredTimesSound1) {
            if (mLiveProgressView != null) {
                mLiveProgressView.move(1 - lastLocationSound1);
                mLiveProgressView.setProgressText(1 - lastLocationSound1);
            }
            cropPriceProgress = 1 - lastLocationSound1;
        } else if (voiceCount > requiredTimesSound1 && voiceCount < requiredTimesSound2) {
            // Stage two adds a linear share of 1 - lastLocationSound2 on top of the stage-one cap.
            // With the defaults, 101 sounds add 0.5 * 1 / 100 = 0.005, giving 0.405.
            float neddAddNum = (1 - lastLocationSound2) * (voiceCount - requiredTimesSound1) / (requiredTimesSound2 - requiredTimesSound1);
            float addNum = 1 - lastLocationSound1 + neddAddNum;
            // The sum is capped at 1 - lastLocationSound2. With the defaults, 150 sounds give 0.4
            // + 0.25 = 0.65, which is clamped to 0.5.
            if (addNum >= 1 - lastLocationSound2) {
                mLiveProgressView.move(1 - lastLocationSound2);
                mLiveProgressView.setProgressText(1 - lastLocationSound2);
                cropPriceProgress = 1 - lastLocationSound2;
            } else {
                if (mLiveProgressView != null) {
                    mLiveProgressView.move(addNum);
                }
                cropPriceProgress = addNum;
            }
            LogUtil2.logInfoWithTag(TAG, "第二阶段需要在第一阶段增加数值：" + neddAddNum);
            LogUtil2.logInfoWithTag(TAG, "声音：第二阶段" + addNum);
        } else if (voiceCount >= requiredTimesSound2) {
            if (mLiveProgressView != null) {
                mLiveProgressView.move(1 - lastLocationSound2);
                mLiveProgressView.setProgressText(1 - lastLocationSound2);
            }
            cropPriceProgress = 1 - lastLocationSound2;
        }
        LogUtil2.logInfoWithTag(TAG, "声音 --- 变动后数值：" + cropPriceProgress);
        updateCurrentPrice();
    }

    /**
     * Pushes the current progress to whichever game dialog is showing, so it can show the reduced
     * price.
     */
    private void updateCurrentPrice() {
        if (clickGameDialog != null && clickGameDialog.isShowing()) {
            clickGameDialog.updateCurrentPrice(cropPriceProgress);
        }
        if (shakeGameDialog != null && shakeGameDialog.isShowing()) {
            shakeGameDialog.updateCurrentPrice(cropPriceProgress);
        }
        if (voiceGameDialog != null && voiceGameDialog.isShowing()) {
            voiceGameDialog.updateCurrentPrice(cropPriceProgress);
        }
    }

    /**
     * Uploads the result of the finished game. It sends the style, the raw duration string, the
     * live and section ids, and the progress as text.
     */
    private void commitGameData() {
        // The "0.00" pattern always gives two decimals; 0.8 becomes "0.80" and 0.4 becomes "0.40".
        String progress = new DecimalFormat("0.00").format(cropPriceProgress);
        LogUtil2.logInfoWithTag(TAG, "上传后台进度：" + progress);
        LogUtil2.logInfoWithTag(TAG, "游戏方式：" + gameStyle);
        LogUtil2.logInfoWithTag(TAG, "直播id：" + liveId + ",小节id:" + subId);
        LogUtil2.logInfoWithTag(TAG, "持续时间：" + duration);
        // Both callbacks only log, so a failed upload is not retried.
        ParamsApi.modifyLiveBargainAnswer(gameStyle, duration, liveId, subId, progress).execute(new ResponseCallback<ApiResponse>() {
            @Override
            public void onRequestSuccess(ApiResponse result, String response) {
                LogUtil2.logInfoWithTag(TAG, "提交游戏进度到后台：" + response);
            }

            @Override
            public void onRequestFailure(String errorCode, String errorMsg) {
                LogUtil2.logInfoWithTag(TAG, "提交游戏进度失败：" + errorMsg);
            }
        });
    }

    /**
     * Schedules one check five seconds ahead; each check schedules the next itself.
     */
    private void startQueryLiveTime() {
        if (queryLiveTimeHandler != null) {
            queryLiveTimeHandler.sendEmptyMessageDelayed(1, 5000L);
        }
    }

    //观看满三分钟完成任务，否则继续轮询播放位置
    private void queryLiveTime() {
        // Play position is in milliseconds; 185000 ms gives 185 seconds and 3 minutes, which
        // finishes the "kanjialive" task and stops the polling.
        if (mLiveShowView != null) {
            int seconds = mLiveShowView.getPlayPosition() / 1000;
            int minutes = seconds / 60;
            LogUtil2.logInfoWithTag(TAG, "现在在播放位置：" + minutes + ":" + seconds);
            // Under three minutes, another check is queued, so polling goes on until the threshold
            // is met or the activity is destroyed.
            if (minutes >= 3) {
                FinishTaskUtil.finishTaskById("kanjialive", this);
            } else {
                startQueryLiveTime();
            }
        }
    }

    /**
     * Shows or hides the network error overlay prepared in initNoNetView, which initView must have
     * run first.
     */
    @Override
    public void showNoNetView(boolean show) {
        if (show) {
            id_rl_live_error.setVisibility(View.VISIBLE);
        } else {
            id_rl_live_error.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the loading indicator; visibility and the bar's own show/hide are switched
     * together.
     */
    @Override
    public void showProgressVisible(boolean visible) {
        if (visible) {
            category_progress.setVisibility(View.VISIBLE);
            category_progress.show();
        } else {
            category_progress.setVisibility(View.GONE);
            category_progress.hide();
        }
    }

    /**
     * Called when the live starts. Logged-in users get the "mainanswer" task finished, and
     * watch-time polling starts for every user.
     */
    @Override
    public void showStartLive() {
        if (Utils.isLogined(this)) {
            FinishTaskUtil.finishTaskById("mainanswer", this);
        }
        startQueryLiveTime();
    }

    @Override
    public void showLiveEnd() {

    }

    /**
     * Clears the cached live info so a later screen cannot read this live's data.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued polling messages so no check runs after destruction.
        queryLiveTimeHandler.removeCallbacksAndMessages(null);
        CacheHelper.getInstance().remove(Constant.LIVE_BARGAIN_INFO_CACHE);
    }
}
