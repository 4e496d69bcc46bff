/*
 * Sets up shared services when the process starts and then follows every activity through its
 * lifecycle. Counts of started and created activities show when the app moves between background
 * and foreground. On return to the foreground it reports the time spent away and may request the
 * start-page ad. The callbacks also drive a floating video window through shared state:
 * floatVideoWindow, the static videoUrl, lastActivity and backActivity. The window appears when
 * the user leaves a live screen and closes on home, on a live screen, or when the app goes to the
 * background.
 */
package com.norlavio.cheersmall.global;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.api.JCoreManager;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.bun.miitmdid.core.JLibrary;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.game.FloatVideoWindow;
import com.norlavio.cheersmall.ui.game.activity.LiveBuyActivity;
import com.norlavio.cheersmall.ui.game.activity.LiveGuessActivity;
import com.norlavio.cheersmall.ui.game.activity.PlayLuckyCardActivity;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.ui.splash.entity.StartpageAdResult;
import com.norlavio.cheersmall.ui.taskcenter.utils.NetworkChangeUtil;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskCenterUtils;
import com.norlavio.cheersmall.utils.DataUtils;
import com.norlavio.cheersmall.utils.DisplayUtils;
import com.norlavio.cheersmall.utils.GlideCacheUtil;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ReportUtils;
import com.norlavio.cheersmall.utils.ThtBigDecimal;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.srl.IRefreshViewCreator;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.cheersmall.view.srl.extra.AbsClassicRefreshView;
import com.norlavio.cheersmall.view.srl.extra.IRefreshView;
import com.norlavio.cheersmall.view.srl.extra.footer.ClassicFooter;
import com.norlavio.cheersmall.view.srl.extra.header.ClassicHeader;
import com.norlavio.cheersmall.view.srl.indicator.IIndicator;
import com.norlavio.net.config.ApiConfig;
import com.norlavio.net.config.ContextHolder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;
import com.norlavio.net.util.NetInitializer;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.norlavio.net.util.DataCache.CacheInitializer;
import com.hyphenate.chat.EMOptions;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MallApp extends ContextHolder {
    private String TAG = MallApp.class.getSimpleName();
    /**
     * activityAount counts activities that are started but not yet stopped, while stackActivityCnt
     * counts activities that are created but not yet destroyed.
     */
    private int activityAount = 0, stackActivityCnt = 0;
    public boolean isForeground = false;//在后台或是前台
    /**
     * True until the first foreground entry, so the return-to-foreground reporting is skipped on
     * the first launch.
     */
    public boolean isColdLaunch = true;
    /**
     * Starts true, so a first callback that reports "connected" causes no toast. Only a change
     * from false to true does.
     */
    private static boolean isNetworkConnected = true;
    public static int mallWebviewActivityCount = 0;
    private static Context mContext;

    /**
     * A static list with no duplicate check; getActivities hands out this same live list rather
     * than a copy.
     */
    private static List<Activity> activityList = new LinkedList<Activity>();

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public static void clearActivity() {
        activityList.clear();
    }

    public static List<Activity> getActivities() {
        return activityList;
    }

    /**
     * Assigned in onCreate after the service setup, so getInstance returns null before then.
     */
    private static MallApp application;

    /**
     * Returns the application instance
     *
     * @return application instance
     */
    public static MallApp getInstance() {
        return application;
    }

    public static Activity currentActivity;
    // 最近创建的页面
    public static String currentActivityName;

    /**
     * Created lazily in showFloatView and then reused; while it is null, every close call in this
     * class does nothing.
     */
    FloatVideoWindow floatVideoWindow;
    /**
     * An empty value means there is nothing to show. It is cleared whenever the window is closed
     * on purpose, but kept when the app merely goes to the background.
     */
    public static String videoUrl;

    Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            stackActivityCnt++;
            currentActivityName = activity.getLocalClassName();
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // 从后台进入
            if (activityAount == 0) {
                isForeground = true;
                // Holds the time stamp written in onActivityStopped when the app last went to the
                // background; 0 means that has not happened yet.
                long isForegroundDuration = AppFlagStore.getInstance().getLong("isForegroundDuration", 0L);
                if(isForegroundDuration != 0){
                    // Elapsed time in milliseconds goes to DataUtils.LongtoSecond, e.g. left at
                    // 1000000 and back at 1045000 gives 45000.
                    String isForegroundIntervalTime = DataUtils.LongtoSecond(ThtBigDecimal.sub(System.currentTimeMillis(), isForegroundDuration).toString());
                    if(!TextUtils.isEmpty(isForegroundIntervalTime) && !TextUtils.isEmpty((String) CacheHelper.getInstance().get("statement_dialog_qq", ""))){
                        Utils.reqesutReportAgent(activity, MobclickAgentReportConstent.QUITMIDWAY_STAYDURATION, isForegroundIntervalTime);
                    }
                }
                // A floating window closed when the app went to background is shown again, except
                // over the screens that close it.
                if (floatVideoWindow != null && !TextUtils.isEmpty(videoUrl) && !(activity instanceof HomeActivity
                        || activity instanceof PlayLuckyCardActivity || activity instanceof LiveGuessActivity || activity instanceof LiveBuyActivity)) {
                    floatVideoWindow.showWindow(videoUrl);
                }
            }
            // Incremented after the checks above, so those checks see the count from before this
            // start.
            activityAount++;
            // foreground in
            if (activityAount == 1) {
                if (!isColdLaunch) {
                    if(!TextUtils.isEmpty((String) CacheHelper.getInstance().get("statement_dialog_qq", ""))){
                        ReportUtils.reportPhpTtadd();
                        getStartpageAd();
                    }
                }
                isColdLaunch = false;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Recorded on every resume; the matching pause has already set lastActivity, which
            // handleFloatWindowShow compares against this activity.
            currentActivity = activity;
            // handleFloatWindowShow needs API 23 because it uses the overlay permission check.
            if (Build.VERSION.SDK_INT >= 23) {
                handleFloatWindowShow(activity);
            }
            // The task-center dialog timer runs only while the activity whose class name was
            // stored with the dialog is resumed; it is paused again in onActivityPaused.
            if (TaskCenterUtils.dialog != null && TaskCenterUtils.dialogActivityName.equals(activity.getLocalClassName())) {
                TaskCenterUtils.dialog.continueTimer();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Set before the next activity resumes, so handleFloatWindowShow knows which screen
            // the user came from.
            lastActivity = activity;
            if (TaskCenterUtils.dialog != null && TaskCenterUtils.dialogActivityName.equals(activity.getLocalClassName())) {
                TaskCenterUtils.dialog.pauseTimer();
            }

            // If another app's activity is now on top, the window is closed and videoUrl is
            // cleared. Because of this, onActivityStarted will not show it again.
            if (isGoToBackground(activity)) {
                LogUtil2.logInfoWithTag(TAG, "onActivityPaused 切换后台，隐藏小直播窗口");
                if (floatVideoWindow != null) {
                    floatVideoWindow.closeWindow();
                    lastActivity = null;
                    videoUrl = "";
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {

            // Reaching zero here means no activity of the app is visible, so the app has gone to
            // the background.
            activityAount--;
            // background out
            if (activityAount == 0) {
                isForeground = false;
                LogUtil2.logWarn("----->app--isForeground");
                // Read back in onActivityStarted to measure how long the app stayed in the
                // background.
                AppFlagStore.getInstance().putLong("isForegroundDuration", System.currentTimeMillis());
                // The floating window is closed while the app is in background, keeping its URL
                // so that it is shown again on return.
                if (floatVideoWindow != null) {
                    floatVideoWindow.closeWindow();
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // A count of zero means every created activity has been destroyed; this is only
            // logged.
            stackActivityCnt--;

            if (stackActivityCnt == 0) {
                LogUtil2.logInfoWithTag("设置icon ", "app 退出");
            }

            // Destroying a live screen ends its video, so the window is closed and its URL
            // cleared.
            if (activity instanceof LiveGuessActivity || activity instanceof PlayLuckyCardActivity || activity instanceof LiveBuyActivity) {
                if (floatVideoWindow != null) {
                    floatVideoWindow.closeWindow();
                    lastActivity = null;
                    videoUrl = "";
                }
            }
        }
    };

    /**
     * Simple class name of the live screen the user left; the window's click listener matches it
     * to decide which screen to reopen.
     */
    private String backActivity = "";
    private Activity lastActivity = null;

    /**
     * Does nothing if the window was never created, and then videoUrl stays as it is.
     */
    public void hideFloatView() {
        if (floatVideoWindow != null) {
            floatVideoWindow.closeWindow();
            videoUrl = "";
            lastActivity = null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void handleFloatWindowShow(Activity activity) {
        if (!TextUtils.isEmpty(videoUrl) && !(activity instanceof HomeActivity)) {
            if (lastActivity != null) {
                if (lastActivity instanceof PlayLuckyCardActivity || lastActivity instanceof LiveGuessActivity || lastActivity instanceof LiveBuyActivity) {
                    if (!(activity instanceof PlayLuckyCardActivity || activity instanceof LiveGuessActivity || activity instanceof LiveBuyActivity)) {
                        backActivity = lastActivity.getClass().getSimpleName();
                        showFloatView(activity);
                    }
                }
                // 回到直播间时关闭小窗口
                if (activity instanceof PlayLuckyCardActivity || activity instanceof LiveGuessActivity || activity instanceof LiveBuyActivity) {
                    LogUtil2.logInfoWithTag(TAG, "返回直播间，隐藏小直播窗口");
                    if (floatVideoWindow != null) {
                        floatVideoWindow.closeWindow();
                        lastActivity = null;
                        videoUrl = "";
                    }
                }
            }
        }

        // Runs even when videoUrl is empty, so home and the live screens always close any window
        // left open.
        if (activity instanceof HomeActivity || activity instanceof PlayLuckyCardActivity
                || activity instanceof LiveGuessActivity || activity instanceof LiveBuyActivity) {
            if (floatVideoWindow != null) {
                floatVideoWindow.closeWindow();
                lastActivity = null;
                videoUrl = "";
            }
        }

    }

    /**
     * Below API 23 nothing happens. Without overlay permission, only a BaseActivity is asked to
     * request it and no window is shown; otherwise the window is created if needed and shown with
     * videoUrl.
     */
    public void showFloatView(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).needRequestFloatPermission();
                }
            } else {

                if (floatVideoWindow == null) {
                    // The window and its click listener keep the activity it was first shown from,
                    // and later clicks start the live screen from that same activity.
                    floatVideoWindow = new FloatVideoWindow(activity);
                    floatVideoWindow.setVideoWindowClickListener(new FloatVideoWindow.VideoWindowClickListener() {
                        @Override
                        public void videoWindowClick() {
                            // Only the three live-screen names reopen a screen; any other
                            // backActivity value just clears the video state.
                            if (TextUtils.equals(backActivity, "LiveGuessActivity")) {
                                Intent intent = new Intent(activity, LiveGuessActivity.class);
                                activity.startActivity(intent);
                            } else if (TextUtils.equals(backActivity, "PlayLuckyCardActivity")) {
                                Intent intent = new Intent(activity, PlayLuckyCardActivity.class);
                                activity.startActivity(intent);
                            } else if (TextUtils.equals(backActivity, "LiveBuyActivity")) {
                                Intent intent = new Intent(activity, LiveBuyActivity.class);
                                activity.startActivity(intent);
                            }
                            videoUrl = "";
                            lastActivity = null;
                        }
                    });
                }
                LogUtil2.logInfoWithTag(TAG, "启动新页面，显示小直播窗口");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    floatVideoWindow.showWindow(videoUrl);
                }
            }
        }

    }


    //获取启动页广告
    private void getStartpageAd() {
        // Both results are only logged; the response is not used here.
        ParamsApi.getStartpageAd().execute(new ResponseCallback<StartpageAdResult>() {
            @Override
            public void onRequestFailure(String code, String msg) {
                LogUtil2.logInfo("onConnectChnaged  ----> getStartpageAd接口已请求，Failure");

            }

            @Override
            public void onRequestSuccess(StartpageAdResult response, String requestId) {
                LogUtil2.logInfo("onConnectChnaged  ----> getStartpageAd接口已请求，Success");
            }
        });
    }

    /**
     * Looks at the top activity of the first entry from getRunningTasks(100). Returns true unless
     * that activity belongs to this package, including when the list is null or empty.
     */
    public boolean isGoToBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        List<ActivityManager.RunningTaskInfo> runningTasks = null;
        if (activityManager != null) {
            runningTasks = activityManager.getRunningTasks(100);
        }
        boolean goToBackground = true;
        if (runningTasks != null && runningTasks.size() > 0) {
            ComponentName topActivity = runningTasks.get(0).topActivity;
            if (topActivity != null && topActivity.getPackageName().equals(context.getPackageName())) {
                goToBackground = false;
            }
        }
        return goToBackground;
    }

    /**
     * 获取应用的Context
     * 使用此Context时需要检查是否为null,为null时，需要重新赋值，再使用
     *
     * @return ApplicationContext
     */
    public static synchronized Context getContext() {
        return mContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so that classes in secondary dex files can be loaded by
        // the time onCreate runs.
        MultiDex.install(this);

        JLibrary.InitEntry(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first because getCurrentProcessName, called at the end of onCreate, reads it through
        // getContext.
        mContext = getApplicationContext();

        // The cache, display and network helpers are set up before the lifecycle callbacks are
        // registered, because those callbacks read CacheHelper and AppFlagStore.
        CacheInitializer.init(this);

        DisplayUtils.init(this);
        CacheHelper.init(this);
        NetInitializer.init(this);

        application = this;

        Utils.generateAppLifecycleId();
        // Every SmoothRefreshLayout without its own views gets classic header and footer views.
        // Each stores its last update time under its own key.
        SmoothRefreshLayout.setDefaultCreator(new IRefreshViewCreator() {
            @Override
            public IRefreshView<IIndicator> createHeader(SmoothRefreshLayout layout) {
                AbsClassicRefreshView header = new ClassicHeader(layout.getContext());
                header.setLastUpdateTimeKey("header_last_update_time");
                return header;
            }

            @Override
            public IRefreshView<IIndicator> createFooter(SmoothRefreshLayout layout) {
                AbsClassicRefreshView footer = new ClassicFooter(layout.getContext());
                footer.setLastUpdateTimeKey("footer_last_update_time");
                return footer;
            }
        });


        Utils.initWebViewDataDirectory(this.getApplicationContext());
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks);

        // The network listener is registered only when this process's name equals the package
        // name. It returns "" on failure, so no listener is registered then.
        if (getPackageName().equals(getCurrentProcessName())) {
            //注册网络状态监听
            registerNetworkChangeListener();
        }
    }


    /**
     * 获取当前进程名
     */
    public static String getCurrentProcessName() {

        // Finds this process's pid in the running-process list and returns its name. It returns ""
        // when no entry matches, the name is null, or any exception is thrown.
        try {
            ActivityManager am = (ActivityManager) getContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo process : list) {
                if (process.pid == android.os.Process.myPid()) {
                    String processName = process.processName;
                    return processName == null ? "" : processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 监听网络状态变化
     */
    private void registerNetworkChangeListener() {
        try {
            NetworkChangeUtil networkChangeUtil = new NetworkChangeUtil();
            networkChangeUtil.registerNetWorkChange(this, new NetworkChangeUtil.
                    INetworkChangeListener() {
                @Override
                public void onConnectChnaged(boolean isConnected) {
                    // Nothing is toasted or tracked while the cached statement_dialog_qq value is
                    // empty. isNetworkConnected is not updated in that case either, so the next
                    // change is compared with an older state.
                    if(!TextUtils.isEmpty((String) CacheHelper.getInstance().get("statement_dialog_qq", ""))){
                        LogUtil2.logInfo("onConnectChnaged  isConnected=  " + isConnected + "   isNetworkConnected= " + isNetworkConnected);
                        // Toasts appear only on a change. Going from offline to online also
                        // requests the start-page ad, and going from online to offline shows the
                        // no-network toast.
                        if (!isNetworkConnected && isConnected) {
                            LogUtil2.logInfo("onConnectChnaged  ----> 网络已连接");
                            String netType = NetUtils.getNetworkType();
                            // The Wi-Fi test is an exact, case-sensitive match on "Wifi"; any
                            // other type containing "G" is treated as cellular.
                            if ("Wifi".equals(netType)) {
                                ToastUtils.showToast("使用WiFi网络");
                            } else if (netType.contains("G")) {
                                ToastUtils.showToast("使用蜂窝网络");
                            } else {
                                ToastUtils.showToast("网络已连接");
                            }
                            getStartpageAd();
                        }

                        if (isNetworkConnected && !isConnected) {
                            ToastUtils.showToast("没有网络连接");
                            LogUtil2.logInfo("onConnectChnaged  ----> 网络已断开");
                        }

                        isNetworkConnected = isConnected;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void initALiBaichuang() {
    }

    public void initBaidu() {
          /*百度手机统计*/
        StatService.autoTrace(this, true, false);
    }

    public void initEM() {
        EMOptions options = new EMOptions();

        options.setAcceptInvitationAlways(false);

        // Returns early when this process's name differs from the package name (ignoring case) or
        // cannot be found.
        int pid = android.os.Process.myPid();
        String processAppName = getAppName(pid);
        if (processAppName == null || !processAppName.equalsIgnoreCase(getPackageName())) {
            return;
        }
    }

    /**
     * Scans the running processes for the given pid and returns its name, or null when none
     * matches.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        this.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    public void initUmentPush() {
        // Logging for both push SDKs follows ApiConfig.debug.
        JPushInterface.setDebugMode(ApiConfig.debug);      // 设置开启日志,发布时请关闭日志
        JCoreInterface.setDebugMode(ApiConfig.debug);

        JPushInterface.init(this);
        Bundle sdkConfig = new Bundle();
        //修改心跳包间隔时间，这里设置为 30s
        sdkConfig.putInt("heartbeat_interval", 30);
        // Heartbeat interval of 30 seconds, passed to the SDK as a config bundle.
        JCoreManager.setSDKConfigs(this, sdkConfig);

    }


    private void addPushMessageListener() {
    }
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // Glide's in-memory image cache is cleared only when all of the app's UI has been hidden.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            GlideCacheUtil.getInstance().clearImageMemoryCache(this);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Under low memory the cache is cleared every time, whatever the app's state.
        GlideCacheUtil.getInstance().clearImageMemoryCache(this);
    }
}
