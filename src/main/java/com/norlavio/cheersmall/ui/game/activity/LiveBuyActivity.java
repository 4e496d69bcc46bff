/*
 * Runs a live-stream shopping screen on top of BaseLiveGameActivity. On start it reads a live id
 * from the launching intent, fetches the room data to start the video player and register the chat
 * room, and fetches the participant count. Later refreshes come from SEI messages carried in the
 * stream: startProduct and endProduct messages request the room data again, and each response
 * rebuilds the product lists and decides whether the single-product purchase card stays visible.
 * The SEI handler, the request callback and the click handler share currentProductId, currentType,
 * isSingleProdShow and isProdSumLayout. A delayed handler polls the play position to complete a
 * viewing task, and stop and destroy send analytics reports.
 */
package com.norlavio.cheersmall.ui.game.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.game.dialog.LiveBuyOneListDialog;
import com.norlavio.cheersmall.ui.game.dialog.LiveBuyShowDialog;
import com.norlavio.cheersmall.ui.game.entity.AddListData;
import com.norlavio.cheersmall.ui.game.entity.LiveBuyReport;
import com.norlavio.cheersmall.ui.game.entity.LiveBuyResultData;
import com.norlavio.cheersmall.ui.game.entity.LiveBuySeiInfo;
import com.norlavio.cheersmall.ui.game.view.ChristmasView;
import com.norlavio.cheersmall.ui.game.view.LiveFloatAnimView;
import com.norlavio.cheersmall.ui.live.bean.LiveProofBean;
import com.norlavio.cheersmall.ui.mine.entity.AccountUserDataResult;
import com.norlavio.cheersmall.ui.product.ProductDetailActivity;
import com.norlavio.cheersmall.ui.task.utils.FinishTaskUtil;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.GlideCircleTransform;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.pregress.CheersProgressBar;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.norlavio.net.util.LogUtil2;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播购物页面
 */

public class LiveBuyActivity extends BaseLiveGameActivity {


    @BindView(R.id.live_surface_view)
    TextureView mLiveSurfaceView;//视频播放展示区域
    @BindView(R.id.live_head_iv)
    ImageView live_head_iv;//主播头像
    @BindView(R.id.live_name_tv)
    TextView live_name_tv;//主播姓名
    @BindView(R.id.live_in_line_count_tv)
    TextView mLiveInLineCountTv;//直播间在线人数
    @BindView(R.id.live_line_cnt_layout)
    RelativeLayout live_line_cnt_layout;//在线人数和关闭按钮布局

    @BindView(R.id.top_shadow)
    FrameLayout top_shadow;//阴影
    @BindView(R.id.bottom_shadow)
    FrameLayout bottom_shadow;//阴影

    @BindView(R.id.prod_sum_layout)
    RelativeLayout prodSumLayout;//商品购买布局

    @BindView(R.id.live_buy_good_icon)
    ImageView live_buy_good_icon;//点赞

    /**
     * Start value from the participant count response, parsed only when start, end and clicks are
     * all present.
     */
    int min;
    /**
     * End value from the same response; a nonzero value is what lets the count timer message be
     * queued.
     */
    int max;
    private CheersProgressBar category_progress;//加载进度
    private View id_rl_live_error;//没有网络
    /**
     * Polls the play position every five seconds; it holds the activity only through a weak
     * reference, so a pending message does not keep a closed screen reachable.
     */
    private QueryLiveTimeHandler queryLiveTimeHandler = new QueryLiveTimeHandler(this);
    /**
     * Becomes true after the first successful room response has started the player and registered
     * chat; later responses only refresh views and lists, and the retry view skips requesting
     * again.
     */
    private boolean isInit;
    /**
     * True while a product announced by a startProduct SEI message is on sale; each room response
     * passes it to updateCurrentShow to keep or hide the purchase card.
     */
    private boolean isSingleProdShow;
    /**
     * Records that the purchase card should be visible, so that showing the overlay again restores
     * the card only when a product is live.
     */
    private boolean isProdSumLayout;
    LiveBuyShowDialog liveMoreDialog;
    LiveBuyOneListDialog dialoga;
    /**
     * Counts taps on the like icon; the total is reported once, in onDestroy.
     */
    private int likeCnt;
    /**
     * Chat room id parsed from the first room response and passed to chat registration.
     */
    private long roomId;
    private String liveId;
    String playUrl;
    String protocol;
    /**
     * Latest room data, handed to the multi-list dialog each time it opens.
     */
    LiveBuyResultData.Data resultData;
    /**
     * Empty until the first startProduct message; incoming ids are compared against it and
     * optionId, so a repeat of the same product and option is ignored.
     */
    private String currentProductId = "";
    private String optionId = "";
    private LiveBuyResultData.ProductBean currentProdBean;
    /**
     * Two distinct marker values select the list layout; liveType "7" selects the multi-list, "5"
     * or "6" the single list, and any other value keeps the current choice, which starts as the
     * single list.
     */
    private final int LIVE_ONE_LIST_TYPE = 38913;
    private final int LIVE_MORE_LIST_TYPE = 38914;
    private int currentType = LIVE_ONE_LIST_TYPE;


    /**
     * Drives the floating like animation drawn into christmasView from the goodImgs drawables.
     */
    LiveFloatAnimView liveFloatAnimView;
    ChristmasView christmasView;
    @BindView(R.id.live_head_layout)
    LinearLayout live_head_layout;//主播头像布局
    @BindView(R.id.bottom_sum_layout)
    LinearLayout bottom_sum_layout;//评论、购买布局
    //动画
    int[] goodImgs = new int[]{R.drawable.good_point_1, R.drawable.good_point_2, R.drawable.good_point_3, R.drawable.good_point_4, R.drawable.good_point_5};
    @BindView(R.id.live_comment_recycler_view)
    RecyclerView live_comment_recycler_view;
    @BindView(R.id.product_img)
    ImageView product_img;//单个商品的图片
    @BindView(R.id.product_name)
    TextView product_name;//商品名称
    @BindView(R.id.product_price_text)
    TextView product_price_text;//商品的价格


    /**
     * Product list for single-list rooms; it is refilled in place, so a dialog holding this same
     * instance sees the new contents.
     */
    private List<LiveBuyResultData.ProductBean> oneListData;
    /**
     * Groups of products for multi-list rooms, each group carrying its own goods list.
     */
    private List<LiveBuyResultData.SubLiveList> moreListData = new ArrayList<>();

    /**
     * Order matters: liveId must be read from the intent before the room request, the count view
     * and the share view use it. startTime set here is what reportPage subtracts to get the stay
     * time. With no liveId extra, liveId stays null.
     */
    @Override
    public void initData() {
        super.initData();
        oneListData = new ArrayList<>();
        startTime = System.currentTimeMillis();
        //获取直播id
        String intentLiveId = getIntent().getStringExtra("liveId");
        if (!TextUtils.isEmpty(intentLiveId)) {
            liveId = intentLiveId;
            LogUtil2.logInfoWithTag(TAG, "游戏直播id:" + liveId);
        }

        from = getIntent().getStringExtra("from");
        requestLiveBuyData();
        initLiveUserCountData();
        if (mLiveShareView != null) {
            mLiveShareView.updateShareInfo(liveId);
        }
    }

    @Override
    public void initLabel() {

    }

    /**
     * The values 50 and 1000 are handed to the animation view's setTime and setAnimTime, and
     * goodImgs supplies the images it floats; initProofCount then uses liveId as it stands at this
     * point.
     */
    @Override
    public void initView() {
        super.initView();
        initNoNetView();
        initProgressView();
        christmasView = this.findViewById(R.id.christ);
        liveFloatAnimView = new LiveFloatAnimView(this, christmasView);
        liveFloatAnimView.setTime(50);
        liveFloatAnimView.setAnimTime(1000);
        liveFloatAnimView.resetRes(goodImgs);
        //初始化在线人数
        initProofCount();
    }


    @Override
    public void setView() {
        super.setView();
        setContentView(R.layout.activity_buy_live_layout);
    }


    /**
     * 初始化无网络页面
     */
    private void initNoNetView() {
        // A tap retries only when the network is connected. Room data is requested again only if
        // no response has succeeded yet, while the player is always refreshed.
        id_rl_live_error = this.findViewById(R.id.id_rl_live_error);
        id_rl_live_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetUtils.isNetworkConnected()) {
                    id_rl_live_error.setVisibility(View.GONE);
                    if (!isInit) {
                        requestLiveBuyData();
                    }
                    if (mLiveShowView != null) {
                        mLiveShowView.refreshLive();
                    }
                }
            }
        });
    }


    /**
     * 初始化加载进度
     */
    private void initProgressView() {
        category_progress = findViewById(R.id.category_progress);
    }


    /**
     * 初始化直播间在线人数
     */
    private void initLiveUserCountData() {
        // The count view receives the live id that initData has just read.
        if (mLiveUserCountView != null) {
            mLiveUserCountView.initLiveBuyUserCount(liveId);
        }
    }


    /**
     * 查看直播参与人数
     */
    private void initProofCount() {
        // A response carrying tokenFail logs the user out and closes the screen. When start, end
        // and clicks are all present, any queued count message is removed first so that only one
        // is pending. The three strings are then parsed, clicks is shown, and the timer is
        // requeued only if end is nonzero. For example start "100", end "500", clicks "230" shows
        // "230人" and queues a message. With only clicks present, the count is shown and the timer
        // is left alone. Integer.parseInt throws on non-numeric text.
        ParamsApi.getLiveProofCount(liveId).execute(new ResponseCallback<LiveProofBean>() {
            @Override
            public void onRequestFailure(String code, String message) {
                LogUtil2.logInfoWithTag(TAG, "初始化在线人数失败：" + message);
            }

            @Override
            public void onRequestSuccess(LiveProofBean liveProofBean, String message) {
                LogUtil2.logInfoWithTag(TAG, "初始化在线人数：" + message);
                if (liveProofBean != null && !TextUtils.isEmpty(liveProofBean.getTokenFail())) {
                    Utils.logoutApp(LiveBuyActivity.this);
                    finish();
                } else {

                    if (!TextUtils.isEmpty(liveProofBean.getData().getStart()) && !TextUtils.isEmpty(liveProofBean.getData().getEnd()) && !TextUtils.isEmpty(liveProofBean.getData().getClicks())) {
                        userdecountTimer.removeMessages(WHAT_RESULT_USERDECOUNT);
                        max = Integer.parseInt(liveProofBean.getData().getEnd());
                        min = Integer.parseInt(liveProofBean.getData().getStart());
                        userCount = Integer.parseInt(liveProofBean.getData().getClicks());
                        LogUtil2.logInfoWithTag(TAG, "在线人数：" + userCount);
                        mLiveInLineCountTv.setText(userCount + "人");
                        if (max != 0) {
                            userdecountTimer.sendEmptyMessage(WHAT_RESULT_USERDECOUNT);
                        }

                    } else if (!TextUtils.isEmpty(liveProofBean.getData().getClicks())) {
                        userCount = Integer.parseInt(liveProofBean.getData().getClicks());
                        mLiveInLineCountTv.setText(userCount + "人");
                        LogUtil2.logInfoWithTag(TAG, "在线人数：" + userCount);
                    }
                }
            }
        });
    }

    /**
     * Message code shared by removeMessages and sendEmptyMessage on userdecountTimer.
     */
    private int WHAT_RESULT_USERDECOUNT = 39186;
    private UserDecountTimer userdecountTimer = new UserDecountTimer(this);

    /**
     * Handler for the count messages, keeping only a weak reference to the activity; its
     * handleMessage passes straight to the base Handler.
     */
    private static class UserDecountTimer extends Handler {
        private WeakReference<LiveBuyActivity> liveAnswerViewWeakReference;

        public UserDecountTimer(LiveBuyActivity liveAnswerView) {
            this.liveAnswerViewWeakReference = new WeakReference<>(liveAnswerView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    }

    /**
     * Only the hide case is handled; passing true leaves the progress bar as it is.
     */
    @Override
    public void showProgressVisible(boolean visible) {
        if (!visible) {
            category_progress.setVisibility(View.GONE);
            category_progress.hide();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Publishes this stream's url to the app-wide MallApp.videoUrl on every resume; it is null
        // until the first room response sets playUrl.
        MallApp.videoUrl = playUrl;
    }

    /**
     * Latest participant count parsed from the count response.
     */
    int userCount = 0;
    /**
     * Entry source from the intent extra, sent as "from" in the page report.
     */
    String from = "";
    long startTime = 0;

    @Override
    protected void onStop() {
        super.onStop();
        // Reports on every stop, and staytime is always measured from startTime in initData, so a
        // later report covers the whole time since the screen opened, not only since the last
        // resume.
        reportPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The like total is sent once here. removeCallbacksAndMessages(null) drops pending polls
        // so queryLiveTime cannot run after destroy, and the shared AddListData singleton is
        // cleared for the next room.
        reportClick("like", String.valueOf(likeCnt));
        if (queryLiveTimeHandler != null) {
            queryLiveTimeHandler.removeCallbacksAndMessages(null);
        }
        if (liveFloatAnimView != null) {
            liveFloatAnimView.destoryView();
        }

        //清空智能关联购买的数据
        AddListData.INSTANCE.clear();
    }

    /**
     * 游戏直播页面的点击事件
     *
     * @param view
     */
    @OnClick({
            R.id.live_surface_view, R.id.top_shadow, R.id.bottom_shadow,
            R.id.prod_sum_layout, R.id.live_share_img, R.id.live_play_intro_img, R.id.live_close_img, R.id.live_close_layout,
            R.id.live_head_layout, R.id.live_single_close_iv, R.id.live_buy_good_icon,
            R.id.live_comment_menu_img,
            R.id.live_product_list_img})
    public void onClick(View view) {
        // Taps on the video or the shadows toggle the overlay, the product card opens product
        // detail, and the remaining ids open dialogs, the web page or close the screen.
        switch (view.getId()) {
            case R.id.live_buy_good_icon:
                if (liveFloatAnimView != null) {
                    liveFloatAnimView.startAnim();
                    likeCnt++;
                }
                break;
            case R.id.bottom_shadow:
            case R.id.live_surface_view:
            case R.id.top_shadow:
                //显示或者隐藏页面布局
                if (bottom_sum_layout.getVisibility() == View.VISIBLE) {
                    //隐藏头部
                    if (top_shadow != null) {
                        top_shadow.setVisibility(View.GONE);
                    }
                    live_head_layout.setVisibility(View.GONE);
                    live_line_cnt_layout.setVisibility(View.GONE);
                    live_comment_recycler_view.setVisibility(View.GONE);
                    bottom_sum_layout.setVisibility(View.GONE);
                    if (bottom_shadow != null) {
                        bottom_shadow.setVisibility(View.GONE);
                    }
                    prodSumLayout.setVisibility(View.GONE);
                } else {
                    //显示头部
                    if (top_shadow != null) {
                        top_shadow.setVisibility(View.VISIBLE);
                    }
                    live_head_layout.setVisibility(View.VISIBLE);
                    live_line_cnt_layout.setVisibility(View.VISIBLE);
                    live_comment_recycler_view.setVisibility(View.VISIBLE);
                    bottom_sum_layout.setVisibility(View.VISIBLE);

                    if (bottom_shadow != null) {
                        bottom_shadow.setVisibility(View.VISIBLE);
                    }
                    // The product card comes back only if a product is still live, which
                    // isProdSumLayout records.
                    if (isProdSumLayout) {
                        prodSumLayout.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case R.id.prod_sum_layout:
                // Opens product detail with the product, live and room ids; the option id list is
                // copied into a String array. currentProdBean is set whenever
                // updateCurrentProdShow has filled the card.
                Intent intent = new Intent(this, ProductDetailActivity.class);
                intent.putExtra("productId", currentProductId);
                intent.putExtra("liveId", liveId);
                intent.putExtra("roomid", AddListData.INSTANCE.getRoomid());
                if (currentProdBean.getOptionId() != null) {
                    intent.putExtra("optionid",
                            currentProdBean.getOptionId().toArray(new String[currentProdBean.getOptionId().size()]));
                }
                startActivity(intent);
                reportClick("popgoods", currentProductId);
                break;
            case R.id.live_play_intro_img:
                if (mLivePlayNoticeView != null) {
                    mLivePlayNoticeView.showPlayNotice(Constant.GAME_CROP_PRICE_URL);
                }
                break;
            case R.id.live_share_img:
                if (mLiveShareView != null) {
                    mLiveShareView.showShareDialog(1);
                }
                break;
            case R.id.live_product_list_img:
                showProductListDialog();
                break;
            case R.id.live_close_img:
            case R.id.live_close_layout:
                // Clears the app-wide video url before closing, so the url of this stream is not
                // left behind.
                MallApp.videoUrl = "";
                finish();
                break;
            case R.id.live_head_layout:
                if (!TextUtils.isEmpty(protocol)) {
                    Intent intent2 = new Intent(this, MallWebViewActivity.class);
                    intent2.putExtra("web_title", "");
                    intent2.putExtra("web_url", protocol);
                    startActivity(intent2);
                }
                break;
            //浮层
            case R.id.live_single_close_iv:
                // Clearing both flags means later room responses keep the card hidden until a
                // startProduct message names a different product or option.
                if (prodSumLayout != null) {
                    prodSumLayout.clearAnimation();
                    prodSumLayout.setVisibility(View.GONE);
                    isSingleProdShow = false;
                    isProdSumLayout = false;
                }
                break;
            //添加清单
            case R.id.prod_add_list_tv:
                // Opens the same product detail as the card, but only once a product id has
                // arrived.
                if (!TextUtils.isEmpty(currentProductId)) {
                    Intent intent1 = new Intent(this, ProductDetailActivity.class);
                    intent1.putExtra("productId", currentProductId);
                    intent1.putExtra("liveId", liveId);
                    intent1.putExtra("roomid", AddListData.INSTANCE.getRoomid());
                    if (currentProdBean.getOptionId() != null) {
                        intent1.putExtra("optionid", currentProdBean.getOptionId().toArray(new String[currentProdBean.getOptionId().size()]));
                    }
                    startActivity(intent1);
                }
                break;
            case R.id.live_comment_menu_img:
                if (mLiveChatView != null) {
                    mLiveChatView.showCommentDialog();
                    reportClick("comment", "");//评论
                }
                break;
            default:
                break;
        }
    }


    /**
     * Builds
     * {"live_detail":{"live_id":...},"click_detail":{"live_button_name":type,"content":content1}},
     * serialises it with fastjson and sends it under LIVE_CLICK_DETAIL.
     */
    private void reportClick(String type, String content1) {
        Map<String, Object> map = new HashMap<>();

        Map<String, String> map1 = new HashMap<>();
        map1.put("live_id", liveId);

        Map<String, String> map2 = new HashMap<>();
        map2.put("live_button_name", type);
        map2.put("content", content1);
        map.put("live_detail", map1);
        map.put("click_detail", map2);

        Utils.reqesutNewReportAgent(this, MobclickAgentReportConstent.LIVE_CLICK_DETAIL, JSON.toJSONString(map));

    }

    public void test(View view) {
        startProdSumLayoutAnim();
    }


    /**
     * staytime is elapsed whole seconds as text; 95,400 ms since startTime is sent as "95".
     */
    private void reportPage() {
        LiveBuyReport liveLiveMoreReport = new LiveBuyReport();
        Map<String, String> map = new HashMap<>();
        map.put("live_id", liveId);
        liveLiveMoreReport.setLive_detail(map);

        Map<String, String> map1 = new HashMap<>();
        map1.put("from", from);
        map1.put("staytime", (System.currentTimeMillis() - startTime) / 1000 + "");
        liveLiveMoreReport.setPlay_detail(map1);
        Utils.reqesutNewReportAgent(this, MobclickAgentReportConstent.LIVE_PLAY_DETAIL, JSON.toJSONString(liveLiveMoreReport));

    }


    /**
     * 获取直播购物数据
     */
    private void requestLiveBuyData() {

        // The request carries appName and liveId; the live id is also stored in the AddListData
        // singleton.
        Map<String, Object> map = new HashMap<>();
        if (TextUtils.equals("com.norlavio.cheersmall", "com.norlavio.cheersmall")) {
            map.put("appName", "shopping");
        } else if (TextUtils.equals("com.norlavio.cheersmall", "com.norlavio.cheersmall")) {
            map.put("appName", "video");
        }
        map.put("liveId", liveId);
        AddListData.INSTANCE.setLiveId(liveId);
        ParamsApi.getLiveBuyDataInfo(map).execute(new ResponseCallback<LiveBuyResultData>() {
            @Override
            public void onRequestSuccess(LiveBuyResultData resultData, String message) {
                LogUtil2.logInfoWithTag(TAG, "刷新数据：" + message);
                // A tokenFail value logs out, clears the global url and closes before any data is
                // read.
                if (resultData != null && !TextUtils.isEmpty(resultData.getTokenFail())) {
                    Utils.logoutApp(LiveBuyActivity.this);
                    MallApp.videoUrl = "";
                    finish();
                    return;
                }
                if (resultData != null) {
                    LiveBuyResultData.Data data = resultData.getData();
                    if (data != null) {
                        LiveBuyActivity.this.resultData = data;
                        // The room id is kept in AddListData and read back whenever product detail
                        // is opened.
                        AddListData.INSTANCE.setRoomid(LiveBuyActivity.this.resultData.getRoomid());

                        String liveType = data.getLiveType();

                        // liveType picks the list layout; with no data the previous choice stays.
                        if (TextUtils.equals(liveType, "7")) {
                            currentType = LIVE_MORE_LIST_TYPE;
                        } else if (TextUtils.equals(liveType, "6") || TextUtils.equals("5", liveType)) {
                            currentType = LIVE_ONE_LIST_TYPE;
                        }

                        String imgUrl = data.getImgUrl();
                        String liveTypeName = data.getLiveTypeName();
                        protocol = data.getProtocol();
                        // Runs once per screen: the chat room id is parsed with Long.parseLong,
                        // the player is started with playUrl, and chat is registered.
                        // mLiveShowView is used here without a null check.
                        if (!isInit) {
                            roomId = Long.parseLong(data.getChatRoomId());
                            LogUtil2.logInfoWithTag(TAG, "聊天室id:" + roomId);

                            playUrl = data.getPlayUrl();
                            MallApp.videoUrl = playUrl;
                            mLiveShowView.startPreLive(playUrl);
                            //注册聊天室
                            initChatData();
                            isInit = true;
                        }

                        // The avatar is loaded with both memory and disk cache turned off, so
                        // every refresh downloads it again; it is cropped to a circle, with a
                        // default image while loading and on error.
                        DrawableTypeRequest<String> imageRequest = Glide.with(LiveBuyActivity.this)
                                .load(imgUrl);
                        imageRequest.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                        imageRequest.placeholder(R.drawable.default_stand_bg);
                        imageRequest.error(getResources().getDrawable(R.drawable.default_stand_bg));
                        imageRequest.transform(new GlideCircleTransform(LiveBuyActivity.this));
                        imageRequest.into(live_head_iv);

                        live_name_tv.setText(liveTypeName);

                        //单类单列
                        List<LiveBuyResultData.ProductBean> listInfo = data.getProductList();
                        if (listInfo != null && listInfo.size() > 0) {
                            //每次遍历清理
                            oneListData.clear();
                            oneListData.addAll(listInfo);
                            if (dialoga != null && dialoga.isResumed() && dialoga.isVisible()) {
                                dialoga.setUpdateListData(oneListData);
                            }
                            //判断是否是当前的直播在直播
                            updateCurrentShow(isSingleProdShow);
                        }
                        List<LiveBuyResultData.SubLiveList> listSubInfo = data.getSubLiveList();
                        // A response that has both lists runs updateCurrentShow twice, once after
                        // each list.
                        if (listSubInfo != null && listSubInfo.size() > 0) {
                            if (moreListData != null) {
                                //每次遍历清理
                                moreListData.clear();
                                moreListData.addAll(listSubInfo);
                            }
                            if (liveMoreDialog != null && liveMoreDialog.isResumed() && liveMoreDialog.isVisible()) {
                                liveMoreDialog.setUpdatData(moreListData);
                            }
                            //判断是否是当前的直播在直播
                            updateCurrentShow(isSingleProdShow);
                        }
                    }
                }
            }

            @Override
            public void onRequestFailure(String code, String message) {
                // The error view appears only before the first success; a later failed refresh
                // keeps the current screen.
                if (!isInit) {
                    showNoNetView(true);
                }
            }
        });
    }

    /**
     * 初始化直播购物聊天室数据
     */
    private void initChatData() {
        // Chat is registered only when cached user info with a user is found. An empty or
        // filtered-empty nickname, or the guest name, is replaced by "会员" and a six-digit number:
        // 9 * random + 1 lies in [1, 10), times 100000 gives [100000, 1000000), and the cast
        // yields 100000 to 999999. A random value of 0.5 gives 550000.
        AccountUserDataResult accountUserDataResult = (AccountUserDataResult) CacheHelper.getInstance().get("user_info_data");
        if (accountUserDataResult != null && accountUserDataResult.getData() != null) {
            AccountUserDataResult.Data.Result.User user = accountUserDataResult.getData().getResult().getUser();
            if (user != null) {
                String nickName = "";
                if (!TextUtils.isEmpty(user.getNickname())) {
                    String userName = user.getNickname();
                    userName = Utils.filterCharToNormal(userName);
                    nickName = userName;
                } else {
                    nickName = "游客";
                }
                if (TextUtils.isEmpty(nickName)) {
                    nickName = "会员" + (int) ((9 * Math.random() + 1) * 100000);
                } else if (TextUtils.equals(nickName, "游客")) {
                    nickName = "会员" + (int) ((9 * Math.random() + 1) * 100000);
                }
                if (mLiveChatView != null) {
                    mLiveChatView.registerChatData(Utils.getHuanXinId(), "CHAT_PASSWORD", nickName, roomId);
                }
            }
        }
    }


    /**
     * 显示多类多列的购买弹窗
     */
    public void showMoreListDialog() {
        // One dialog instance is reused; each opening passes the current groups and room data
        // again, and nothing opens while the group list is empty.
        if (moreListData != null && moreListData.size() > 0) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (liveMoreDialog == null) {
                liveMoreDialog = new LiveBuyShowDialog();
            }
            liveMoreDialog.setUpdatData(moreListData);
            liveMoreDialog.updateResultData(resultData);
            liveMoreDialog.show(fragmentManager, "liveBuyShowDialog");
        }
    }

    /**
     * 显示商品列表弹窗
     */
    public void showOneListDialog() {
        // One dialog instance is reused and gets the current list on each opening; nothing opens
        // while the list is empty.
        if (oneListData != null && oneListData.size() > 0) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (dialoga == null) {
                dialoga = new LiveBuyOneListDialog();
            }
            dialoga.setUpdateListData(oneListData);
            dialoga.show(fragmentManager, "liveBuyOneListDialog");
        }
    }

    /**
     * Left empty, so reaching the live end changes nothing on this screen.
     */
    @Override
    public void showLiveEnd() {
    }


    /**
     * Toggles the error view that initNoNetView made tappable for retries.
     */
    @Override
    public void showNoNetView(boolean isShow) {
        if (isShow) {
            id_rl_live_error.setVisibility(View.VISIBLE);
        } else {
            id_rl_live_error.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the "mainanswer" task only for logged-in users, then starts the five-second
     * play-position polling.
     */
    @Override
    public void showStartLive() {
        if (Utils.isLogined(this)) {
            FinishTaskUtil.finishTaskById("mainanswer", this);
        }
        startQueryLiveTime();
    }

    /**
     * 查询直播时长
     */
    private void queryLiveTime() {
        // The position in milliseconds becomes whole minutes; from three minutes on, the
        // "kanjialive" task is marked and polling stops, otherwise the next poll is queued. For
        // example 185000 ms gives 185 s, then 3 min, which completes the task. If mLiveShowView is
        // null, polling stops without completing it.
        if (mLiveShowView != null) {
            //直播播放位置、 ms
            int currentPosition = mLiveShowView.getPlayPosition();
            //直播播放位置 s
            int currentTime = currentPosition / 1000;
            //直播播放位置 min
            final int min = currentTime / 60;
            LogUtil2.logInfoWithTag(TAG, "现在在播放位置：" + min + ":" + currentTime);
            if (min >= 3) {
                FinishTaskUtil.finishTaskById("kanjialive", this);
            } else {
                startQueryLiveTime();
            }
        }
    }

    private void startQueryLiveTime() {
        if (queryLiveTimeHandler != null) {
            // Each call queues one message with what 1, which arrives after 5000 ms.
            queryLiveTimeHandler.sendEmptyMessageDelayed(1, 5 * 1000);
        }
    }

    /**
     * Each message it receives runs one queryLiveTime on the activity, if the activity is still
     * reachable.
     */
    private static class QueryLiveTimeHandler extends Handler {
        private WeakReference<LiveBuyActivity> liveAcivityWeakRef;

        public QueryLiveTimeHandler(LiveBuyActivity liveActivity) {
            this.liveAcivityWeakRef = new WeakReference<>(liveActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LiveBuyActivity liveActivity = liveAcivityWeakRef.get();
            if (liveActivity != null) {
                liveActivity.queryLiveTime();
            }
        }
    }

    @Override
    public void handleSeiResult(String result) {
        if (!TextUtils.isEmpty(result)) {
            LogUtil2.logInfoWithTag(TAG, "收到SEI数据：" + result);
            LiveBuySeiInfo liveBuySeiInfo = null;
            try {
                Gson gson = new Gson();
                liveBuySeiInfo = gson.fromJson(result, LiveBuySeiInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (liveBuySeiInfo == null) {
                return;
            }

            // Acts only when the product or option differs from the current one, so repeated SEI
            // frames for the same product do nothing.
            if (TextUtils.equals(liveBuySeiInfo.getType(), "startProduct")) {
                //有开始的商品
                if (!TextUtils.equals(currentProductId, liveBuySeiInfo.getProductid()) || !TextUtils.equals(optionId, liveBuySeiInfo.getOptionId())) {
                    //刷新用户的在线人数
                    initProofCount();

                    // The ids are stored before the request because its callback looks up
                    // currentProductId in the new lists.
                    currentProductId = liveBuySeiInfo.getProductid();
                    optionId = liveBuySeiInfo.getOptionId();
                    isSingleProdShow = true;

                    requestLiveBuyData();
                    if (mLiveUserCountView != null) {
                        mLiveUserCountView.updateLiveBuyCount(liveId);
                    }
                }


            } else if (TextUtils.equals(liveBuySeiInfo.getType(), "endProduct")) {
                // Clearing the flag makes the next room response hide the card through
                // updateCurrentShow.
                isSingleProdShow = false;
                requestLiveBuyData();
                if (mLiveUserCountView != null) {
                    mLiveUserCountView.updateLiveBuyCount(liveId);
                }
            } else if (TextUtils.equals(liveBuySeiInfo.getType(), "pause")) {
                // A pause only refreshes the buyer count; the card and lists stay as they are.
                if (mLiveUserCountView != null) {
                    mLiveUserCountView.updateLiveBuyCount(liveId);
                }
            }

        }
    }

    /**
     * 显示商品购买布局
     */
    private void startProdSumLayoutAnim() {
        // Shows the card at once, with no animation, and records it in isProdSumLayout so the
        // overlay toggle can restore it.
        isProdSumLayout = true;
        prodSumLayout.setVisibility(View.VISIBLE);
    }



    /**
     * 主播下架商品后隐藏弹窗布局
     */
    private void updateCurrentShow(boolean isSingleProdShow) {
        // The parameter shadows the field. When it is true with a product id set, the card is
        // refilled from the list that matches currentType; if the product is not found, the card
        // stays as it was. When false, the card is hidden and both flags are reset.
        if (isSingleProdShow) {
            if (!TextUtils.isEmpty(currentProductId)) {
                //更新购买布局中的数据
                if (currentType == LIVE_ONE_LIST_TYPE) {
                    updateOneListProdInfo();
                } else {
                    updateMoreListProdInfo();
                }
            }
        } else {
            //更新时，单商品购买布局不显示
            prodSumLayout.setVisibility(View.GONE);
            isProdSumLayout = false;
            this.isSingleProdShow = false;
        }
    }

    /**
     * Every entry is scanned, so with duplicate ids the last match is the one left in the card and
     * in currentProdBean.
     */
    private void updateOneListProdInfo() {
        if (oneListData != null) {
            for (LiveBuyResultData.ProductBean product : oneListData) {
                String productid = product.getProductid();
                if (TextUtils.equals(productid, currentProductId)) {
                    currentProdBean = product;
                    updateCurrentProdShow(product);
                }
            }
        }
    }

    /**
     * break leaves only the inner loop, so a match in a later group updates the card again. Each
     * group must have a non-null goods list.
     */
    private void updateMoreListProdInfo() {
        if (moreListData != null && moreListData.size() > 0) {
            for (LiveBuyResultData.SubLiveList subLiveList : moreListData) {
                List<LiveBuyResultData.ProductBean> goodsVOList = subLiveList.getGoodsVOList();
                for (LiveBuyResultData.ProductBean product : goodsVOList) {
                    String productid = product.getProductid();
                    if (TextUtils.equals(currentProductId, productid)) {
                        currentProdBean = product;
                        updateCurrentProdShow(product);
                        break;
                    }
                }
            }
        }
    }

    /**
     * The title puts a tag image before the product name: the drawable's resource id is written as
     * the img src, and the ImageGetter parses it back with Integer.parseInt and loads it at its
     * intrinsic size. The price and thumbnail are filled as well, then the card is shown.
     */
    private void updateCurrentProdShow(LiveBuyResultData.ProductBean product) {
        if (product != null) {
            isSingleProdShow = true;
            product_price_text.setText(product.getPrice());
            Glide.with(LiveBuyActivity.this).load(product.getThumb()).into(product_img);
            String singleTitle = "<img src='" + R.drawable.live_prod_tag_single + "' style='vertical-align:middle' />  " + product.getGoodsTitle();
            CharSequence charSequence = Html.fromHtml(singleTitle, new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    int id = Integer.parseInt(source);
                    Drawable d = context.getResources().getDrawable(id);
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    return d;
                }
            }, null);
            product_name.setText(charSequence);
            startProdSumLayoutAnim();
        }
    }


    /**
     * The product list icon opens whichever dialog matches the layout chosen from the latest
     * liveType.
     */
    private void showProductListDialog() {
        if (currentType == LIVE_ONE_LIST_TYPE) {
            showOneListDialog();
        } else {
            showMoreListDialog();
        }

    }

}
