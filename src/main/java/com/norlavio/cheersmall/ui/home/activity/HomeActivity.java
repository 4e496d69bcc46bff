/*
 * Runs the app's bottom-tab home screen: a ViewPager of five pages (shop, category, brand hall,
 * cart, mine) paired with a RadioGroup. The field index holds the current page, and each switch
 * method sets it, moves the pager, recolours the status bar and re-checks a radio button. Tab
 * clicks, deep links, DataChangeNotification events and login results all end in those switch
 * methods. Tabs that need an account open login first and switch only on success. Fragment
 * references arrive through the adapter callback and may still be null, and share helpers live in
 * fields so activity results and new intents reach them.
 */
package com.norlavio.cheersmall.ui.home.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.ad.pop.AdPopManager;
import com.norlavio.cheersmall.ui.detail.dialog.SharePortraitAtttentionDialog;
import com.norlavio.cheersmall.ui.home.adapter.MainTabAdapter;
import com.norlavio.cheersmall.ui.home.dialog.ProRuleDialog;
import com.norlavio.cheersmall.ui.home.entity.HomeShareReslut;
import com.norlavio.cheersmall.ui.home.fragment.HomeMineFragment;
import com.norlavio.cheersmall.ui.home.utils.PermissionsUtils;
import com.norlavio.cheersmall.ui.login.activity.SmsCodeLoginActivity;
import com.norlavio.cheersmall.ui.newcomergifts.pop.NewcomerGiftsPopManager;
import com.norlavio.cheersmall.ui.notification.NotificationSwitchUtils;
import com.norlavio.cheersmall.ui.orderdetail.view.PaySuccessAdView;
import com.norlavio.cheersmall.ui.search.fragment.HomeCategoryTabFragment;
import com.norlavio.cheersmall.ui.shop.LoginResultListener;
import com.norlavio.cheersmall.ui.shop.ThridJumpUtil;
import com.norlavio.cheersmall.ui.shop.WebViewJsUtil;
import com.norlavio.cheersmall.ui.shop.fragment.ShopHomeFragment;
import com.norlavio.cheersmall.ui.shoppingcar.fragment.HomeCartTabFragment;
import com.norlavio.cheersmall.ui.task.utils.FinishTaskUtil;
import com.norlavio.cheersmall.utils.ActivityManager;
import com.norlavio.cheersmall.utils.AppUpdateUtils;
import com.norlavio.cheersmall.utils.HtmlTaskUtils;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ReportUtils;
import com.norlavio.cheersmall.utils.SDKUtils;
import com.norlavio.cheersmall.utils.StatusBarUtil;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.utils.notify.ObserverGroup;
import com.norlavio.cheersmall.utils.notify.OnDataChangeObserver;
import com.norlavio.cheersmall.utils.share.SinaWeibo;
import com.norlavio.cheersmall.utils.share.TencentUtils;
import com.norlavio.cheersmall.utils.share.WXUtils;
import com.norlavio.cheersmall.utils.videocache.PreloadManager;
import com.norlavio.cheersmall.view.NativeWebView;
import com.norlavio.cheersmall.view.WebViewJavaScriptFunction;
import com.norlavio.net.response.EmptyResponse;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.norlavio.net.util.LogUtil2;
import com.norlavio.net.util.RxBus;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class HomeActivity extends BaseActivity implements EMMessageListener, OnDataChangeObserver, IWeiboHandler.Response
{
    /**
     * These values serve as login request codes, passed by checkLoginStatus through goToLogin and
     * matched again in onActivityResult to pick the cart, mine or shop page. They must stay
     * distinct from each other, from 1 and from ThridJumpUtil.LOGIN_REQ_CODE, because
     * onActivityResult tells the cases apart only by request code.
     */
    private final int TASK_TO_LOGIN_TYPE = 0x8823; //任务到登陆
    private final int MINE_TO_LOGIN_TYPE = 0x8824; //个人信息到登陆
    private final int HOME_SHOP_TO_LOGIN_TYPE = 0x8827; //商城到登陆

    @BindView(R.id.id_rl_share) RelativeLayout id_rl_share;
    @BindView(R.id.id_iv_share_bg) ImageView id_iv_share_bg;
    @BindView(R.id.id_tv_share_yaoqingma) TextView id_tv_share_yaoqingma;
    @BindView(R.id.id_home_main_rl) RelativeLayout id_home_main_rl;
    /**
     * The buttons map to pager pages as updateTabCheckState does it: recommend 0, small_video 1,
     * h5 2, tast 3, mine 4. The sign button has no index of its own, and its page shares 3 with
     * the cart.
     */
    @BindView(R.id.home_recommend_rBtn) RadioButton home_recommend_rBtn; //商城
    @BindView(R.id.home_small_video_bu) RadioButton home_small_video_bu; //分类
    @BindView(R.id.home_h5_rBtn) RadioButton home_h5_rBtn; //品牌馆
    @BindView(R.id.home_tast_rBtn) RadioButton home_tast_rBtn; //购物车
    @BindView(R.id.home_sign_rBtn) RadioButton home_sign_rBtn; //每日签到
    @BindView(R.id.home_mine_rBtn) RadioButton home_mine_rBtn; //个人信息
    @BindView(R.id.home_radio_group) RadioGroup radioGroup;
    @BindView(R.id.vp_content) ViewPager vp_content;

    /**
     * Set true in initView and never reset anywhere in this class; being static, it outlives this
     * instance.
     */
    public static boolean hasHomeAc = false;

    /**
     * Page name sent with the page-open report in onResume. checkTab updates it, but the sign tab
     * and programmatic switches leave it at the last clicked tab.
     */
    private String tabName = "首页";

    /**
     * Filled in by the adapter callback installed in initFragmentListener. Each stays null until
     * the adapter reports a fragment of that type, so most callers check for null or fall back to
     * notifyDataSetChanged.
     */
    ShopHomeFragment homeShopFragment; // 商城
    HomeCategoryTabFragment homeCategoryTabFragment; // 分类
    HomeCartTabFragment homeCartTabFragment; // 购物车
    HomeMineFragment homeMineFragment;  // 我的

    /**
     * Created in setListener and kept for the life of the activity. switchH5TabMenu reads the H5
     * page fragment from it, and the tab hooks call notifyDataSetChanged on it while their
     * fragment reference is still null.
     */
    private MainTabAdapter mTabAdapter;

    private SharePortraitAtttentionDialog mSharePortraitDialog;
    /**
     * Kept in fields rather than locals so onActivityResult and onNewIntent can hand Weibo and QQ
     * results to the helper made by the latest share click; each new click replaces the previous
     * helper.
     */
    private SinaWeibo shareUtils;
    private TencentUtils instance;

    /**
     * Current page position, 0 to 4. It is read by updateTabCheckState, setStatusBarColor and the
     * AUTH_ALY_LOGIN_BACK_KEY branch, and is saved under position across recreation.
     */
    private int index = 0;

    /**
     * Builds the login intent with FLAG_ACTIVITY_CLEAR_TOP and the caller's come_from tag. It
     * passes type on as the request code that onActivityResult later compares against the three
     * login type constants.
     */
    private void goToLogin(final int type, String comeFrom)
    {
        Intent toLoginIntent = new Intent();
        toLoginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        toLoginIntent.putExtra("come_from", comeFrom);

        LoginUtils.getInstance().startLoginActivity(this, toLoginIntent, type);
    }

    @Override
    public void setView()
    {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void setListener()
    {
        // The adapter is built and its fragment callback installed before the adapter is attached
        // to the pager, so the callback is in place before the pager can ask for any page.
        mTabAdapter = new MainTabAdapter(getSupportFragmentManager());
        initFragmentListener();
        vp_content.setAdapter(mTabAdapter);
        // Setting the offscreen limit to the adapter's page count keeps every created page alive
        // beside the current one, so moving between tabs with setCurrentItem does not tear down
        // the other pages.
        vp_content.setOffscreenPageLimit(mTabAdapter.getCount());

        //退出登录事件
        subscribe = RxBus.getInstance().toObservable(EmptyResponse.class).subscribe(new Action1<EmptyResponse>()
        {
            @Override
            public void call(EmptyResponse b)
            {
                // Runs for every EmptyResponse posted on this bus until onDestroy unsubscribes the
                // Subscription stored in subscribe.
                LogUtil2.logWarn("LogoutResult--->");
                Utils.logoutApp(HomeActivity.this);
            }
        });
        //跳转页面
        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                // The launch intent's deep link is handled 700 ms after setListener, through a
                // Handler on the current thread's looper. onNewIntent, by contrast, calls
                // initUriJump at once.
                initUriJump(getIntent());
            }

        }, 700);
    }

    //内部的fragment
    private void initFragmentListener()
    {
        mTabAdapter.setOnNotifyFragment(new MainTabAdapter.OnMainNotifyFragment()
        {
            @Override
            public void notifyFragment(Fragment fragment)
            {
                // Dispatches on the fragment's runtime type. Fragments of any other type are
                // ignored, and a later report of the same type replaces the stored reference.
                if (fragment instanceof ShopHomeFragment)
                {
                    ///商城
                    homeShopFragment = (ShopHomeFragment) fragment;

                } else if (fragment instanceof HomeCategoryTabFragment)
                {
                    ///分类
                    homeCategoryTabFragment = (HomeCategoryTabFragment) fragment;
                } else if (fragment instanceof HomeCartTabFragment)
                {
                    ///购物车
                    homeCartTabFragment = (HomeCartTabFragment) fragment;
                } else if (fragment instanceof HomeMineFragment)
                {
                    //我的
                    homeMineFragment = (HomeMineFragment) fragment;
                }
            }
        });
    }

    /**
     * 跳转到相应的action
     */
    private void initUriJump(Intent intent)
    {
        // Matches the link path against four exact paths and one substring. For example,
        // /video_indexcate opens the category page, while any path containing /minePage, such as
        // /app/minePage/info, goes through the mine button's click handler with its fast-click and
        // login checks. An unmatched path does nothing. A null path fails the equality tests and
        // then throws in contains, and the catch below swallows that exception.
        try
        {
            if (intent != null && intent.getData() != null)
            {
                // This path and /video_smalllist both lead to the shop page, because
                // switchHomeTabMenu only forwards to switchShopTabMenu. /video_welfarepage goes
                // through checkLoginStatus with the task code: a logged-in user lands on the cart
                // page at once, and others reach it after login through onActivityResult.
                if (TextUtils.equals(intent.getData().getPath(), "/video_indexrecommend"))
                {
                    //首页推荐
                    switchHomeTabMenu();

                } else if (TextUtils.equals(intent.getData().getPath(), "/video_smalllist"))
                {
                    //小视频 兼容
                    switchHomeTabMenu();

                } else if (TextUtils.equals(intent.getData().getPath(), "/video_welfarepage"))
                {
                    //福利页
                    checkLoginStatus(TASK_TO_LOGIN_TYPE, "home_task");
                } else if (TextUtils.equals(intent.getData().getPath(), "/video_indexcate"))
                {
                    //分类
                    switchCateTabMenu();
                } else if (intent.getData().getPath().contains("/minePage"))
                {
                    //我的页面
                    home_mine_rBtn.callOnClick();
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The startup steps below run on every creation; only the SDK setup and ID caching inside the
     * thiredsdkinit test are gated, and the push token request, H5 storage clear and utdid lookup
     * run every time.
     */
    @Override
    public void initData()
    {
        // 检查更新
        initBugly();
        AppUpdateUtils.checkAppVersion(this);
        HtmlTaskUtils.startGetTaskData();
        //php添加
        ReportUtils.reportPhpTtadd();
        //检测新手专享礼包数据
        AdPopManager.INSTANCE.checkNewGiftData(this);

        //获取传过来的参数
        Bundle data = getIntent().getExtras();

        //注册锁屏广播
        registerListener();

        // 已经登录了，再获取用户信息,更新本地信息
        if (Utils.isLogined(this))
        {
            LoginUtils.getInstance().requestUserData();
        }

        SDKUtils.init();

        // 第三方SDK是否已初始化
        boolean hasInited = AppFlagStore.getInstance().getBoolean("thiredsdkinit", false);
        // The permission request starts here, but the isGranted check below reads the grant state
        // as it is at that moment. Device IDs are therefore cached only when READ_PHONE_STATE was
        // already granted.
        requestPhoneStatePermissions();
        // The flag defaults to false, so this block runs on every launch until something stores
        // true under thiredsdkinit; this class only reads that key.
        if (!hasInited)
        {
            SDKUtils.initImAndPush();
            SDKUtils.initALiBaichuang();

            // 保存用户设备id
            if (new RxPermissions(this).isGranted(Manifest.permission.READ_PHONE_STATE))
            {
                // Each ID is written to two stores, AppFlagStore and CacheHelper, under different
                // keys (android_id and android_id_obj, plus the matching _two pair), so readers of
                // either store see the same value.
                String android_id = Utils.getDeviceId();
                String android_id_two = Utils.getDeviceTelePhoneImei();
                AppFlagStore.getInstance().putString("android_id", android_id);
                CacheHelper.getInstance().put("android_id_obj", android_id);
                AppFlagStore.getInstance().putString("android_id_two", android_id_two);
                CacheHelper.getInstance().put("android_id_obj_two", android_id_two);
            }
            // The push registration ID is cached in both stores the same way, whatever the
            // phone-state grant.
            String pushId = JPushInterface.getRegistrationID(MallApp.getInstance());
            AppFlagStore.getInstance().putString("pushId_cache", pushId);
            CacheHelper.getInstance().put("pushId_cache_obj", pushId);
        }

        ParamsApi.requestPushToken(this);
        //清除h5本地缓存
        Utils.clearH5LocalStorage();
        //获取阿里身份信息
        Utils.getAlyUtdid();
    }


    /**
     * Token seen on the previous visit to the brand hall page; it starts null and is compared in
     * switchH5TabMenu to decide whether that page reloads.
     */
    private String currentToken; //之前的token

    /**
     * 1.切换到h5
     * 2.判断token是否发生变化
     * 3.如果变化
     * 4.重新请求数据
     */
    public void switchH5TabMenu()
    {
        //1.切换到h5
        index = 2;
        // index is set before the pager moves, because setStatusBarColor and updateTabCheckState
        // read it to know the page.
        vp_content.setCurrentItem(index, false);

        // 底部Tab被点击了 沉浸式状态栏
        setStatusBarColor(index);
        smallTabMenuSeleted();
        releaseCollectionPoP();
        updateTabCheckState();

        //2.判断token是否发生变化
            /*
            答案:
                1.当前的token = null currentToken=null 不管
                2.当前的token 不等于null ,currentToken =null 重新请求数据
                3.当前的token =null, currentToken !==null 重新请求数据
                4.如果两边都不为null 那么 判断是否相等
                    如果相等 不管
                    如果不等 重新请求数据
            */
        if (mTabAdapter.getH5ShopHomeFragment() != null)
        {
            // Worked cases: on a first visit while logged in, currentToken is null and the token
            // is "a", so the page reloads. On the next visit with "a" again, nothing happens.
            // After logout the token is null, so it reloads. Two logged-out visits leave both
            // null, with no reload. The reload happens only if the adapter already holds the H5
            // fragment, while currentToken is refreshed either way.
            if (currentToken == null && Utils.getToken() != null)
            {
                mTabAdapter.getH5ShopHomeFragment().loadData();

            } else if (currentToken != null && Utils.getToken() == null)
            {
                mTabAdapter.getH5ShopHomeFragment().loadData();
            } else if (currentToken != null && Utils.getToken() != null)
            {
                //两个都不等于null
                if (!currentToken.equals(Utils.getToken()))
                {
                    mTabAdapter.getH5ShopHomeFragment().loadData();
                }
            }
        }

        //3.刷新token
        currentToken = Utils.getToken();
    }

    /**
     * 从首页跳转到分类页
     */
    public void switchHomeSmallVideoPage()
    {
        // Switches to the shop page and then straight to the category page, so the category page
        // is what stays shown. The shop switch's flag update and pop-up release still run on the
        // way.
        switchHomeTabMenu();
        switchCateTabMenu();
    }

    /**
     * 首页切换到推荐页
     */
    public void switchHomeVedioPage()
    {
        switchHomeTabMenu();
    }

    private Subscription subscribe;

    /**
     * Logged-out users get the login screen with target as its request code, and the cart and mine
     * fragments' UI data is cleared. Logged-in users go straight to the page that onActivityResult
     * would pick for the same code. A target outside the three constants switches nothing when
     * logged in.
     */
    public void checkLoginStatus(int target, String comeFrom)
    {
        //未登录
        if (!Utils.isLogined(this))
        {
            goToLogin(target, comeFrom);
            //清空数据
            if (homeMineFragment != null && !homeCartTabFragment.clearUiData())
            {
                mTabAdapter.notifyDataSetChanged();
            }

            if (homeMineFragment != null)
                homeMineFragment.clearUiData();
        } else
        {
            if (target == TASK_TO_LOGIN_TYPE)
            {
                switchCartTabMenu();
            } else if (target == MINE_TO_LOGIN_TYPE)
            {
                switchMineTabMenu();
            } else if (target == HOME_SHOP_TO_LOGIN_TYPE)
            {
                switchShopTabMenu();
            }
        }
    }

    /**
     * Registers this activity for sixteen notification keys under one observer group, handled in
     * onDataChanged. It then turns off the base class's status bar colouring, since
     * setStatusBarColor colours each page itself, and starts on the shop page with the shop button
     * checked.
     */
    @Override
    public void initView()
    {
        hasHomeAc = true;
        mObserverGroup = ObserverGroup.createHomeActivityGroup();
        DataChangeNotification.getInstance().addObserver(IssueKey.KEY_LOGIN_HUANXIN_CHANGYAN, this, mObserverGroup);
        DataChangeNotification.getInstance().addObserver(IssueKey.KEY_TAB_HOME_SHARE, this, mObserverGroup);
        DataChangeNotification.getInstance().addObserver(IssueKey.KEY_MODIFY_ACCOUNT_REFRESH, this, mObserverGroup);
        DataChangeNotification.getInstance().addObserver(IssueKey.USER_TOKEN_FAIL, this, mObserverGroup);
        DataChangeNotification.getInstance().addObserver(IssueKey.VIEW_PAGER_NOTIFY, this, mObserverGroup);
        DataChangeNotification.getInstance().addObserver(IssueKey.APP_UPDATE_KEY, this, mObserverGroup);
        DataChangeNotification.getInstance().addObserver(IssueKey.NEW_GUIDE_PAY_SUCCESS_KEY, this, mObserverGroup);
        DataChangeNotification.getInstance().addObserver(IssueKey.GOTO_TASK_KEY, this, mObserverGroup);
        DataChangeNotification.getInstance().addObserver(IssueKey.AUTH_ALY_LOGIN_BACK_KEY, this, mObserverGroup);
        DataChangeNotification.getInstance().addObserver(IssueKey.GO_TO_SWITCH_VIDEO_KEY, this, mObserverGroup);
        DataChangeNotification.getInstance().addObserver(IssueKey.KEY_NOREASON_KEY, this, mObserverGroup);
        DataChangeNotification.getInstance().addObserver(IssueKey.ALY_AUTH_PAGE_HOME_LOGIN_SUS_KEY, this, mObserverGroup);
        DataChangeNotification.getInstance().addObserver(IssueKey.GO_TO_GAME_KEY, this, mObserverGroup);
        DataChangeNotification.getInstance().addObserver(IssueKey.HOME_TAB_REFRESH_COMPLETE, this, mObserverGroup);
        DataChangeNotification.getInstance().addObserver(IssueKey.HOME_TAB_REFRESH_START_ANIMATION, this, mObserverGroup);
        DataChangeNotification.getInstance().addObserver(IssueKey.HOME_SMALL_TAB_REFRESH_COMPLETE, this, mObserverGroup);

        //特殊处理
        this.isEnableBaseStatusBarColor = false;
        //默认选中
        if (radioGroup != null) radioGroup.check(home_recommend_rBtn.getId());
        // 默认显示首页
        switchHomeTabMenu();
    }

    /**
     * 点击的事件
     */
    @OnClick({R.id.home_tast_rBtn, R.id.home_sign_rBtn, R.id.home_mine_rBtn, R.id.home_recommend_rBtn,
            R.id.home_h5_rBtn, R.id.home_small_video_bu})
    public void checkTab(View view)
    {
        //停止视频播放
        Jzvd.releaseAllVideos();

        // Videos are released before any case, even for a fast double click that switches nothing.
        // When isFastDoubleClick fires, updateTabCheckState runs because the click has already
        // moved the radio check to the tapped button; this puts it back on the button for the page
        // still shown.
        switch (view.getId())
        {
            case R.id.home_recommend_rBtn:
                //商城首页
                if (Utils.isFastDoubleClick())
                {
                    updateTabCheckState();
                    return;
                }
                switchShopTabMenu();
                tabName = "首页";
                //友盟统计
                Map map_rb = new HashMap();
                map_rb.put("pageClass", "商城首页");
                Utils.reqesutNewReportAgent(context, MobclickAgentReportConstent.MALL_OPEN_PAGE, JSON.toJSONString(map_rb));
                break;

            case R.id.home_small_video_bu:
                //判断快速点击和重新刷新
                if (Utils.isFastDoubleClick())
                {
                    updateTabCheckState();
                    return;
                }
                //分类
                switchCateTabMenu();
                tabName = "分类";
                Map map_sv = new HashMap();
                map_sv.put("pageClass", "分类");
                Utils.reqesutNewReportAgent(context, MobclickAgentReportConstent.MALL_OPEN_PAGE, JSON.toJSONString(map_sv));
                break;

            case R.id.home_h5_rBtn:
                //判断快速点击和重新打开h5
                if (Utils.isFastDoubleClick())
                {
                    updateTabCheckState();
                    return;
                }
                //品牌馆
                switchH5TabMenu();
                tabName = "品牌馆";
                Map map_vr = new HashMap();
                map_vr.put("pageClass", "品牌馆");
                Utils.reqesutNewReportAgent(context, MobclickAgentReportConstent.MALL_OPEN_PAGE, JSON.toJSONString(map_vr));
                break;

            case R.id.home_tast_rBtn:
                //购物车
                if (Utils.isFastDoubleClick())
                {
                    updateTabCheckState();
                    return;
                }
                // The listener is installed before login starts and removes itself on its first
                // result, so it fires once. On success the mine hook runs before the cart switch;
                // any other result re-checks the button of the page still shown.
                if (!Utils.isLogined(context))
                {
                    LoginUtils.getInstance().setLoginResultListener(new LoginResultListener()
                    {
                        @Override
                        public void loginResult(int result)
                        {
                            //取消监听
                            LoginUtils.getInstance().setLoginResultListener(null);
                            //成功
                            if (result == SmsCodeLoginActivity.LOGIN_SUCC_RESULT)
                            {
                                mineTabMenuSelected();
                                switchCartTabMenu();
                            } else
                            {
                                updateTabCheckState();
                            }
                        }
                    });
                    // Request code 1 matches no tab branch in onActivityResult, so the tab switch
                    // comes only from the listener. The LOGIN_SUCC_RESULT newcomer checks there still run.
                    LoginUtils.getInstance().startLoginActivity(this, new Intent(), 1);
                } else
                {
                    switchCartTabMenu();
                }

                // The name and report are set even when login was only started, so they describe
                // the tapped tab rather than the page on screen.
                tabName = "购物车";
                Map map_task = new HashMap();
                map_task.put("pageClass", "购物车");
                Utils.reqesutNewReportAgent(context, MobclickAgentReportConstent.MALL_OPEN_PAGE, JSON.toJSONString(map_task));
                break;

            case R.id.home_sign_rBtn:
                //每日签到
                if (Utils.isFastDoubleClick())
                {
                    updateTabCheckState();
                    return;
                }
                //判断是否登陆
                if (!Utils.isLogined(this))
                {
                    // Same one-shot listener pattern as the cart tab, but a successful login leads
                    // to switchSignTabMenu. This case sets no tabName and sends no report.
                    LoginUtils.getInstance().setLoginResultListener(new LoginResultListener()
                    {
                        @Override
                        public void loginResult(int result)
                        {
                            //取消监听
                            LoginUtils.getInstance().setLoginResultListener(null);
                            //成功
                            if (result == SmsCodeLoginActivity.LOGIN_SUCC_RESULT)
                            {
                                switchSignTabMenu();
                            } else
                            {
                                updateTabCheckState();
                            }
                        }
                    });
                    LoginUtils.getInstance().startLoginActivity(this, new Intent(), 1);
                } else
                {
                    switchSignTabMenu();
                }
                break;
            case R.id.home_mine_rBtn:
                if (Utils.isFastDoubleClick())
                {
                    updateTabCheckState();
                    return;
                }

                // The emulator check runs on a new background thread on every mine click that
                // passes the fast-click test, whether or not the user is logged in.
                new Thread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Utils.checkEmulator(HomeActivity.this);
                    }
                }).start();

                //判断是否登陆
                if (!Utils.isLogined(this))
                {
                    LoginUtils.getInstance().setLoginResultListener(new LoginResultListener()
                    {
                        @Override
                        public void loginResult(int result)
                        {
                            //取消监听
                            LoginUtils.getInstance().setLoginResultListener(null);
                            //成功
                            if (result == SmsCodeLoginActivity.LOGIN_SUCC_RESULT)
                            {
                                switchMineTabMenu();
                            } else
                            {
                                updateTabCheckState();
                            }
                        }
                    });
                    LoginUtils.getInstance().startLoginActivity(this, new Intent(), 1);
                } else
                {
                    switchMineTabMenu();
                }
                tabName = "我的";
                Map map_mine = new HashMap();
                map_mine.put("pageClass", "我的");
                Utils.reqesutNewReportAgent(context, MobclickAgentReportConstent.MALL_OPEN_PAGE, JSON.toJSONString(map_mine));
                break;
        }
    }

    /*
    跳转到相应的页面
     */
    private void switchSignTabMenu()
    {
        // Shows page 3, the same page as the cart, and calls the mine fragment's hook. It does not
        // call updateTabCheckState, so the radio group keeps the check the click gave it.
        index = 3;
        vp_content.setCurrentItem(index, false);

        // 底部Tab被点击了 沉浸式状态栏
        setStatusBarColor(index);
        mineTabMenuSelected();
    }

    /**
     * 我的个人信息选中
     */
    public void mineTabMenuSelected()
    {
        // Forwards to the mine fragment when its reference is known. Otherwise it asks the adapter
        // to refresh, and the selection hook is not called on that path.
        if (homeMineFragment != null)
        {
            homeMineFragment.mineTabMenuSelected();
        } else
        {
            mTabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 通知商城页滚动的数值
     *
     * @param y
     */
    public void updateToTopY(int y)
    {
        // Forwards the shop page's scroll offset; the value is dropped while homeShopFragment is
        // still null.
        if (homeShopFragment != null)
            homeShopFragment.updateToTopY(y);
    }

    /**
     * 根据当前页切换底部按钮的选中状态
     */
    private void updateTabCheckState()
    {
        // Maps index 0 to 4 onto the five page buttons. The sign button is never checked here, and
        // an index outside 0 to 4 leaves the group as it is; for example, after switchSignTabMenu
        // sets index 3, a later call checks the cart button.
        if (index == 0)
        {
            //商城
            radioGroup.check(home_recommend_rBtn.getId());
        } else if (index == 1)
        {
            //分类
            radioGroup.check(home_small_video_bu.getId());
        } else if (index == 2)
        {
            //品牌馆
            radioGroup.check(home_h5_rBtn.getId());

        } else if (index == 3)
        {
            //购物车
            radioGroup.check(home_tast_rBtn.getId());
        } else if (index == 4)
        {
            //我的
            radioGroup.check(home_mine_rBtn.getId());
        }
    }

    /**
     * 切换到分类
     */
    public void switchCateTabMenu()
    {
        // Follows the same order as the other switches: index first, then the pager, status bar,
        // fragment hook, pop-up release and radio check.
        index = 1;
        vp_content.setCurrentItem(index, false);

        // 底部Tab被点击了 沉浸式状态栏
        setStatusBarColor(index);
        smallTabMenuSeleted();
        releaseCollectionPoP();
        updateTabCheckState();
    }

    /**
     * 释 放 收藏弹窗
     */
    private void releaseCollectionPoP()
    {
        // Sends KEY_RELEASE_COLLECTION_DELETE_POP to that key's observers. The shop, category,
        // brand hall and cart switches send it; the mine and sign switches do not.
        DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_RELEASE_COLLECTION_DELETE_POP);
    }

    public void smallTabMenuSeleted()
    {
        // Uses the category fragment when known; otherwise it refreshes the adapter instead of
        // calling categoryTabSelected.
        if (homeCategoryTabFragment != null)
        {
            homeCategoryTabFragment.categoryTabSelected();
        } else
        {
            mTabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 状态栏的颜色转换
     *
     * @param index
     */
    private void setStatusBarColor(int index)
    {
        // Page 0 gets the color_f2003f status bar, pages 1 to 3 white, and page 4 a translucent
        // status bar. Any other value changes nothing.
        if (index == 0)
        {
            StatusBarUtil.setStatusBarMode(this, true, R.color.color_f2003f);
        } else if (index == 1)
        {
            StatusBarUtil.setStatusBarMode(this, true, R.color.white_color);
        } else if (index == 2)
        {
            StatusBarUtil.setStatusBarMode(this, true, R.color.white_color);
        } else if (index == 3)
        {
            StatusBarUtil.setStatusBarMode(this, true, R.color.white_color);
        } else if (index == 4)
        {
            StatusBarUtil.setTranslucentStatus(this);
        }
    }

    /**
     * 切换到商城页
     */
    public void switchShopTabMenu()
    {
        index = 0;
        vp_content.setCurrentItem(index, false);

        // 底部Tab被点击了 沉浸式状态栏
        setStatusBarColor(index);

        //如果有登陆
        if (Utils.isLogined(this))
        {
            // The enter_home_mall_first flag is cleared the first time a logged-in user reaches
            // this page. Once false it stays false, and a logged-out visit leaves it untouched.
            if (AppFlagStore.getInstance().getBoolean("enter_home_mall_first", true))
            {
                AppFlagStore.getInstance().putBoolean("enter_home_mall_first", false);
            }
        }
        //释放收藏弹窗
        releaseCollectionPoP();

        //刷新中间的状态
        updateTabCheckState();
    }

    public void webviewLoadUrl(String oriUrl)
    {
        ThridJumpUtil.handleThridJump(this, oriUrl);
    }

    public WebViewJavaScriptFunction getWebviewJavascriptInterface(NativeWebView webView)
    {
        return WebViewJsUtil.getWebviewJavascriptInterface(this, webView);
    }

    /**
     * 切换到购物车
     */
    public void switchCartTabMenu()
    {
        // Sets page 3 and calls the cart fragment's hook. onNewIntent also lands here for
        // callTaskFunction and for callGameFunction with Type 1.
        index = 3;
        vp_content.setCurrentItem(index, false);
        setStatusBarColor(index);
        // 底部Tab获取借点了 沉浸式状态栏
        taskTabMenuSelected();
        // 释放收藏页面弹窗
        releaseCollectionPoP();
        updateTabCheckState();
    }

    /**
     * 任务选中
     */
    public void taskTabMenuSelected()
    {
        // Falls back to notifyDataSetChanged while the cart fragment is unknown, as the other tab
        // hooks do.
        if (homeCartTabFragment != null)
        {
            homeCartTabFragment.cartTabMenuSelected();
        } else
        {
            mTabAdapter.notifyDataSetChanged();
        }
    }

    public void showSecretDialog()
    {
        // The dialog is skipped only when pro_rule_show holds exactly "1"; a missing value or any
        // other text shows it, and nothing in this class writes that key.
        String show = AppFlagStore.getInstance().getString("pro_rule_show");
        if (TextUtils.equals(show, "1"))
        {
            return;
        }
        ProRuleDialog proRuleDialog = new ProRuleDialog(this);
        proRuleDialog.show();
    }

    /**
     * 现在变成了商城的界面了
     */

    public void switchHomeTabMenu()
    {
        // Deep links, initView, switchHomeSmallVideoPage, logoutToHomeMenu and onDataChanged all
        // reach the shop page through this alias.
        switchShopTabMenu();
    }


    public void switchMineTabMenu()
    {
        // Unlike the other switches, this one does side work on every call: firstwp task
        // completion for a logged-in user, the minetabbarclick report and the notification-setting
        // check. Each route here repeats them, whether a click, KEY_MODIFY_ACCOUNT_REFRESH, a
        // login result or a homeMine intent.
        index = 4;
        vp_content.setCurrentItem(index, false);

        // 底部Tab获取借点了 沉浸式状态栏
        setStatusBarColor(index);

        mineTabMenuSelected();
        //完成任务 首次wp
        if (Utils.isLogined(this))
        {
            FinishTaskUtil.finishTaskById("firstwp", this);
        }
        Utils.reqesutReportAgent(this, "minetabbarclick", "");
        updateTabCheckState();

        //通知开关
        NotificationSwitchUtils.INSTANCE.checkNotifySetting(this);
    }

    public void logoutToHomeMenu()
    {
        // Used for USER_TOKEN_FAIL, which sends the user back to the shop page.
        switchHomeTabMenu();
    }

    @Override
    public void onDataChanged(IssueKey key, final Object result)
    {
        // Dispatches on the key with equals and casts result per key. KEY_TAB_HOME_SHARE must
        // carry a HomeShareReslut and APP_UPDATE_KEY a String, or the cast throws
        // ClassCastException. Keys without a branch return without effect.
        if (key.equals(IssueKey.KEY_LOGIN_HUANXIN_CHANGYAN))
        {
            Utils.loginEMAndCyan(this);
        } else if (key.equals(IssueKey.KEY_TAB_HOME_SHARE))
        {
            showShareDilog((HomeShareReslut) result);
        } else if (key.equals(IssueKey.KEY_MODIFY_ACCOUNT_REFRESH))
        {
            switchMineTabMenu();
        } else if (key.equals(IssueKey.USER_TOKEN_FAIL))
        {
            logoutToHomeMenu();
        } else if (key.equals(IssueKey.APP_UPDATE_KEY))
        {
            String url = (String) result;
            AppUpdateUtils.downloadApp(url);
        } else if (key.equals(IssueKey.AUTH_ALY_LOGIN_BACK_KEY))
        {
            // Both tested pages end on the shop page, because switchHomeTabMenu forwards to
            // switchShopTabMenu. On pages 1, 3 and 4 the event changes nothing.
            if (index == 0)
            {
                switchHomeTabMenu();
            } else if (index == 2)
            {
                switchShopTabMenu();
            }
        } else if (key.equals(IssueKey.KEY_NOREASON_KEY))
        {
            if (!Utils.isFastDoubleClick())
            {

            }
        }
    }

    /**
     * 分享弹窗
     */
    private void showShareDilog(final HomeShareReslut homeShareReslut)
    {
        // Without a network the method only shows the error toast and returns, so no dialog or
        // share helper is created.
        if (!NetUtils.isNetworkConnected())
        {
            ToastUtils.showToast(home_recommend_rBtn, getResources().getString(R.string.str_net_error));
            return;
        }
        // One callback per share target. Each uses flag to pick an analytics event, sending one
        // only for 0 and 1, and then shares the same url, title, description and cover.
        mSharePortraitDialog = new SharePortraitAtttentionDialog(this, homeShareReslut, new SharePortraitAtttentionDialog.OnClickListener()
        {
            @Override
            public void OnWeChatClick()
            {
                // The wechatShare call after this passes 0 as its second argument here and 1 in
                // the moments callback; that is the only difference between the two.
                if (homeShareReslut.getFlag() == 0)
                {
                    Utils.mobclickAgent(context, "mine_collection_share_wechat_friend", "个人_微信", "027");

                } else if (homeShareReslut.getFlag() == 1)
                {
                    Utils.mobclickAgent(context, "recomment_share_wechat_friend", "推荐_微信", "027");
                }
                //微信分享
                WXUtils.wechatShare(HomeActivity.this, 0, homeShareReslut.getUrl(), homeShareReslut.getTitle(), homeShareReslut.getDescription(),
                        getResources(), homeShareReslut.getCover());
            }

            @Override
            public void OnFriendCicleClick()
            {
                if (homeShareReslut.getFlag() == 0)
                {
                    Utils.mobclickAgent(context, "mine_collection_share_wechat_zone", "个人_微信朋友圈", "027");

                } else if (homeShareReslut.getFlag() == 1)
                {
                    Utils.mobclickAgent(context, "recomment_share_wechat_zone", "推荐_微信朋友圈", "027");
                }
                //微信朋友圈分享
                WXUtils.wechatShare(HomeActivity.this, 1, homeShareReslut.getUrl(), homeShareReslut.getTitle(), homeShareReslut.getDescription(),
                        getResources(), homeShareReslut.getCover());
            }

            @Override
            public void OnCope()
            {
                //复制分享
                if (Build.VERSION.SDK_INT > 11)
                {
                    // On SDK_INT above 11 the content ClipboardManager receives a plain-text
                    // ClipData with an empty label. Older versions fall back to
                    // android.text.ClipboardManager.setText. In both cases only the URL is copied.
                    ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("", homeShareReslut.getUrl());
                    clip.setPrimaryClip(clipData);
                } else
                {
                    android.text.ClipboardManager clip = (android.text.ClipboardManager)
                            getSystemService(Context.CLIPBOARD_SERVICE);
                    clip.setText(homeShareReslut.getUrl());
                }

                ToastUtils.showToast(home_recommend_rBtn, getResources().getString(R.string.cope_sucess));
            }

            @Override
            public void OnWeiSina()
            {
                // The progress dialog shown before sharing is dismissed in onActivityResult or onResponse.
                PromptUtils.showProgressDialog(HomeActivity.this, "");
                //微博分享
                shareUtils = new SinaWeibo(HomeActivity.this);
                if (homeShareReslut.getFlag() == 0)
                {
                    Utils.mobclickAgent(MallApp.getContext(), "mine_collection_share_weibo", "个人_微博", "027");
                } else if (homeShareReslut.getFlag() == 1)
                {
                    Utils.mobclickAgent(MallApp.getContext(), "recomment_share_weibo", "推荐_微博", "027");
                }
                shareUtils.requestShareWeibo(HomeActivity.this, homeShareReslut.getTitle(), homeShareReslut.getDescription(), homeShareReslut.getUrl(), "", homeShareReslut.getCover(), R.mipmap.app_icon);
            }

            @Override
            public void OnQQFriend()
            {
                //qq好友
                if (homeShareReslut.getFlag() == 0)
                {
                    Utils.mobclickAgent(MallApp.getContext(), "mine_collection_share_qq", "个人_QQ", "027");
                } else if (homeShareReslut.getFlag() == 1)
                {
                    Utils.mobclickAgent(MallApp.getContext(), "recomment_share_qq", "推荐_QQ", "027");
                }
                // This progress dialog is closed by onActivityResult, which dismisses it for any
                // result. The TencentUtils helper goes into instance so the final else branch
                // there can forward the result.
                PromptUtils.showProgressDialog(HomeActivity.this, "");
                instance = new TencentUtils(HomeActivity.this);
                instance.doShareToQQ(homeShareReslut.getTitle(), homeShareReslut.getUrl(), homeShareReslut.getDescription(), homeShareReslut.getCover(), Utils.getAppName(HomeActivity.this));
            }

            @Override
            public void OnQQZone()
            {
                //qq空间
                if (homeShareReslut.getFlag() == 0)
                {
                    Utils.mobclickAgent(MallApp.getContext(), "mine_collection_share_qq_zone", "个人_QQ_ZONE", "027");
                } else if (homeShareReslut.getFlag() == 1)
                {
                    Utils.mobclickAgent(MallApp.getContext(), "recomment_share_qq_zone", "推荐_QQ_ZONE", "027");
                }
                PromptUtils.showProgressDialog(HomeActivity.this, "");
                instance = new TencentUtils(HomeActivity.this);
                instance.doShareToQzone(homeShareReslut.getTitle(), homeShareReslut.getUrl(), homeShareReslut.getDescription(), homeShareReslut.getCover());
            }
        });
        mSharePortraitDialog.setCancelable(true);
        mSharePortraitDialog.setCanceledOnTouchOutside(true);
        mSharePortraitDialog.show();

    }

    /**
     * 全屏广告弹窗
     */
    private void showAdPop()
    {
        // Shows PaySuccessAdView in a full-screen, focusable PopupWindow anchored to the decor
        // view, then hands the window to the view and starts its animation. From API 21 the
        // navigation bar is also set black, and nothing here restores its colour.
        PaySuccessAdView adView = new PaySuccessAdView(this);
        PopupWindow popupWindow = new PopupWindow(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        adView.setParentWindow(popupWindow);
        adView.showAnim();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            getWindow().setNavigationBarColor(Color.BLACK);
        }
    }

    @Override
    public void initLabel()
    {

    }

    public void login(View v)
    {

    }

    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back needs two presses within 2000 ms to exit. mExitTime starts at 0, so the first press
        // always shows the toast and stores its time, say 10000; a press at 11500 (1500 ms later)
        // exits, while one at 12500 (2500 ms later) only shows the toast again. Back is always
        // consumed, so the default handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {

            if ((System.currentTimeMillis() - mExitTime) > 2000)
            {
                // Jzvd.backPress is called only on the toast path, not on the exit path.
                Jzvd.backPress();
                ToastUtils.showToast("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else
            {
                // 退出
                MallApp application = (MallApp) getApplication();
                // Exit clears the app's activity records, finishes this activity, resets
                // AdPopManager.isShowed and sends the EXIT_ACTION broadcast to any receivers
                // registered for it.
                MallApp.clearActivity();
                ActivityManager.instance().finishActivities();
                this.finish();
                AdPopManager.INSTANCE.isShowed = false;
                sendBroadcast(new Intent("com.norlavio.cheersmall.EXIT_ACTION"));
            }
            return true;
            //音量键控制
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
        {
            // With the music stream muted on API 23 or later, volume keys are consumed, so the
            // default volume change does not happen. Otherwise, and on older versions, they go to
            // super.
            if (Build.VERSION.SDK_INT >= 23)
            {
                AudioManager am = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                boolean isMuted = am.isStreamMute(AudioManager.STREAM_MUSIC);
                if (isMuted)
                {
                    return true;
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP)
        {
            if (Build.VERSION.SDK_INT >= 23)
            {
                AudioManager am = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                boolean isMuted = am.isStreamMute(AudioManager.STREAM_MUSIC);
                if (isMuted)
                {
                    return true;
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    private void initBugly()
    {
    }

    /**
     * 注册环信消息和连接监听
     */
    private void initEM()
    {
        // Registers this activity for chat messages and a new MyConnectionListener for connection
        // events. Any exception from the chat client is printed and swallowed.
        try
        {
            EMClient.getInstance().chatManager().addMessageListener(this);
            EMClient.getInstance().addConnectionListener(new MyConnectionListener());
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 监听广播
     */
    ScreenBroadcastReceiver mScreenReceiver = new ScreenBroadcastReceiver();

    /**
     * 注册广播
     */
    private void registerListener()
    {
        // One receiver covers screen on, screen off and user present; only screen off has an
        // effect in onReceive.
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(mScreenReceiver, filter);
    }

    @Override
    protected void onDestroy()
    {
        // Teardown order: videos released, the newcomer-gift manager detached, the screen receiver
        // unregistered, then the RxBus subscription ended. unregisterReceiver expects the
        // registration made in initData, and subscribe must have been set by setListener. The
        // isUnsubscribed check keeps unsubscribe from running twice.
        super.onDestroy();

        Jzvd.releaseAllVideos();
        NewcomerGiftsPopManager.INSTANCE.detachActivity();
        // 注销广播
        unregisterListener();

        // 取消订阅事件，注意防止内存泄露
        if (!subscribe.isUnsubscribed())
        {
            subscribe.unsubscribe();
        }
    }

    /**
     * 解绑
     */
    public void unregisterListener()
    {
        unregisterReceiver(mScreenReceiver);
    }

    //锁屏广播
    private class ScreenBroadcastReceiver extends BroadcastReceiver
    {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent)
        {
            // 获取广播
            action = intent.getAction();
            // Only screen off acts: it logs and hides the app's floating view. Screen on and user
            // present are matched but do nothing, and action keeps the last received action.
            if (Intent.ACTION_SCREEN_ON.equals(action))
            { // 开屏
            } else if (Intent.ACTION_SCREEN_OFF.equals(action))
            { // 锁屏

                LogUtil2.logInfoWithTag(TAG, "手机锁屏，关闭浮窗");
                MallApp.getInstance().hideFloatView();
            } else if (Intent.ACTION_USER_PRESENT.equals(action))
            { // 解锁
            }
        }
    }

    //环信连接监听
    private class MyConnectionListener implements EMConnectionListener
    {
        @Override
        public void onDisconnected(final int error)
        {
            // The check is posted with runOnUiThread, so it runs on the main thread whatever
            // thread delivered the disconnect.
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    // 207、206 以外的断开才检查网络
                    if (error != 207 && error != 206)
                    {
                        com.hyphenate.util.NetUtils.hasNetwork(HomeActivity.this);
                    }
                }
            });
        }

        @Override
        public void onConnected()
        {

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Only the page index is saved, under position, and onRestoreInstanceState reads the same
        // key; tabName is not saved and returns to its initial value after recreation.
        super.onSaveInstanceState(outState);
        // 状态保存
        outState.putInt("position", index);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        // Restores index and reapplies the status bar and radio check for it without calling
        // setCurrentItem, so moving the pager back is left to the pager's own saved state.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null)
        {
            index = savedInstanceState.getInt("position");
            setStatusBarColor(index);
            updateTabCheckState();
        }
    }

    @Override
    protected void onResume()
    {
        // The page-open report goes out on every resume with the last tabName, including returns
        // from login and share screens, so one tab visit can be reported more than once.
        super.onResume();
        //友盟统计
        Map map_resume = new HashMap();
        map_resume.put("pageClass", tabName);
        Utils.reqesutNewReportAgent(context, MobclickAgentReportConstent.MALL_OPEN_PAGE, JSON.toJSONString(map_resume));
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onStop()
    {
        // Pending video preload tasks are dropped whenever the activity stops, not only on
        // destroy.
        super.onStop();
        //清除视频预加载任务
        PreloadManager.getInstance(this).removeAllPreloadTask();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
    }


    //接受新的消息 ==========================

    @Override
    public void onMessageReceived(final List<EMMessage> list)
    {

        // Work is posted to the main thread. It logs only the first message's body, so list must
        // hold at least one message, then reloads all conversations from the chat client.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                LogUtil2.logInfo("onMessageReceived---" + list.get(0).getBody().toString());
                EMClient.getInstance().chatManager().loadAllConversations();
                EMClient.getInstance().chatManager().getAllConversations();
            }
        });
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list)
    {

    }

    @Override
    public void onMessageRead(List<EMMessage> list)
    {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> list)
    {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> list)
    {

    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o)
    {


    }

    public void requestPhoneStatePermissions()
    {
        // The phone-state check runs only while first_request_phone_permission is missing or empty
        // in CacheHelper; this method does not write that key.
        String first_request_phone_permission = (String) CacheHelper.getInstance().get("first_request_phone_permission", "");
        if (TextUtils.isEmpty(first_request_phone_permission))
        {
            PermissionsUtils.checkPhonePermissionState(this, false);
        }
    }

    public void requestLocationPermissions()
    {
        // Requests both location permissions unless first_request_location_permission is still
        // cached. RxPermissions.request emits true only when every requested permission is
        // granted, which starts the location lookup. A denial stores the current time with a 1 *
        // 60 * 60 * 1000 = 3,600,000 ms expiry, so calls in the next hour skip the request. A
        // grant stores nothing, so later calls request again.
        String requestTime = (String) CacheHelper.getInstance().get("first_request_location_permission", null);
        if (TextUtils.isEmpty(requestTime))
        {
            new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Action1<Boolean>()
            {
                @Override
                public void call(Boolean b)
                {
                    if (b)
                    {
                        Utils.getLocation(HomeActivity.this);
                    } else
                    {
                        // 缓存1小时，1小时后才能继续请求权限
                        CacheHelper.getInstance().putWithExpiry("first_request_location_permission", String.valueOf(System.currentTimeMillis()), 1 * 60 * 60 * 1000L);
                    }
                }
            }, new Action1<Throwable>()
            {
                @Override
                public void call(Throwable throwable)
                {
                    LogUtil2.logInfo("Observable Error call");
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // After the shared steps, the ThridJumpUtil.LOGIN_REQ_CODE branch below re-runs
        // LOGIN_JUMP_URL whatever the resultCode is, so a cancelled login also retries the jump.
        super.onActivityResult(requestCode, resultCode, data);


        // Dismissed before any request code is examined, so share progress dialogs close on every
        // result, including cancels.
        PromptUtils.dismissProgressDialog();

        // LOGIN_SUCC_RESULT from any request code runs the newcomer gift checks. The report is delayed
        // 2000 ms on the main thread.
        if (resultCode == SmsCodeLoginActivity.LOGIN_SUCC_RESULT)
        {
            NewcomerGiftsPopManager.INSTANCE.showNewcomerGiftsInfo(this);
            //检测新手专享礼包数据
            AdPopManager.INSTANCE.checkNewGiftData(this);
            //php添加
            new Handler().postDelayed(new Runnable()
            {
                public void run()
                {
                    ReportUtils.reportPhpTtadd();
                }

            }, 2000);
        }

        // These request codes come from goToLogin through checkLoginStatus and map to the same
        // tabs as its logged-in branch. Only LOGIN_SUCC_RESULT switches tabs; other results fall through to the
        // share callbacks.
        if (TASK_TO_LOGIN_TYPE == requestCode && resultCode == SmsCodeLoginActivity.LOGIN_SUCC_RESULT)
        {
            switchCartTabMenu();
        } else if (MINE_TO_LOGIN_TYPE == requestCode && resultCode == SmsCodeLoginActivity.LOGIN_SUCC_RESULT)
        {
            switchMineTabMenu();
        } else if (HOME_SHOP_TO_LOGIN_TYPE == requestCode && resultCode == SmsCodeLoginActivity.LOGIN_SUCC_RESULT)
        {
            switchShopTabMenu();
        } else if (ThridJumpUtil.LOGIN_REQ_CODE == requestCode)
        {
            //从新加载数据
            ThridJumpUtil.handleThridJump(HomeActivity.this, ThridJumpUtil.LOGIN_JUMP_URL);
        } else
        {
            //微博回调
            if (shareUtils != null)
                shareUtils.onActivityResult(requestCode, resultCode, data);
            // Reached for request code 1 from checkTab, for failed logins under the three type
            // codes, and for share requests. Each share helper that exists gets the same
            // requestCode, resultCode and data.
            if (instance != null)
                instance.onActivityResultData(requestCode, resultCode, data);
        }

    }

    @Override
    public void onResponse(BaseResponse baseResp) {
        // The progress dialog is dismissed first. errCode 0, 1 and 2 then show success, cancel and
        // failure toasts, the last with errMsg appended; any other code shows nothing.
        PromptUtils.dismissProgressDialog();
        switch (baseResp.errCode) {
            case 0:
                ToastUtils.showToast(home_recommend_rBtn,"成功");
                break;
            case 1:
                ToastUtils.showToast(home_recommend_rBtn,"取消");
                break;
            case 2:
                ToastUtils.showToast(home_recommend_rBtn,"失败"+baseResp.errMsg);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent)
    {

        super.onNewIntent(intent);

        LogUtil2.logWarn("onNewIntent---->");
        //微博分享回调
        if (shareUtils != null) {
            // A pending Weibo share response is handed to the API first, on every new intent,
            // before the intent's own routing.
            IWeiboShareAPI api = shareUtils.getWeiboShare();
            if (api != null) {
                api.handleWeiboResponse(intent, this);
            }
        }

        //外链跳转
        if (intent.getData() != null)
        {
            initUriJump(intent);
        }
        //内部跳转
        else
        {
            // Without data, only the IntentType extra is read. Null or empty returns at once, and
            // an unknown value matches no branch and does nothing.
            String type = intent.getStringExtra("IntentType"); // 商城Home只解析这个参数：IntentType
            if (type == null || type.length() == 0)
            {
                return;
            } else if ("callTaskFunction".equals(type))
            {
                // 新人礼包跳转
                String parms = intent.getStringExtra("TaskToUrl");
                if (parms != null)
                {
                    // TaskToUrl is stored on NewcomerGiftsPopManager before the cart switch; a
                    // missing extra leaves any earlier stored value in place.
                    NewcomerGiftsPopManager.INSTANCE.newcomerGiftsToTaskUrl = parms;
                }
                switchCartTabMenu();
            } else if ("callGameFunction".equals(type))
            {
                String url = intent.getStringExtra("Type");
                // Only a Type extra equal to "1" switches to the cart; any other value or none
                // does nothing.
                if (url != null && "1".equals(url))
                {
                    switchCartTabMenu();
                }
            } else if (TextUtils.equals("homeMall", type))
            {
                //商城
                switchShopTabMenu();
            } else if (TextUtils.equals("homeMine", type))
            {
                //个人页面
                home_mine_rBtn.callOnClick();
                // The simulated click above runs checkTab's fast-click and login handling. This
                // call then switches regardless, so the mine page is shown even when a login
                // screen was started.
                switchMineTabMenu();
            } else if (TextUtils.equals("shop_home", type))
            {
                // 商城 首页
                switchHomeTabMenu();
            } else if (TextUtils.equals("mall_catepage", type))
            {
                switchShopTabMenu();
                // Unlike other callers, this branch calls into homeShopFragment without a null
                // check, so the adapter must already have reported the shop fragment. The id extra
                // is passed through as is.
                homeShopFragment.switchTabMenuById(intent.getStringExtra("id"));
            } else if (TextUtils.equals("productCategory", type))
            {
                switchCateTabMenu();
            }
        }
    }

}
