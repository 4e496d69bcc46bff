/*
 * Base activity that fixes the start-up order for every screen. onCreate runs the subclass hooks
 * in a set order (content view, view binding, registration, state view, initView, initLabel,
 * initData, setListener, status bar) inside one try block, and stores any exception's stack trace
 * in AppFlagStore instead of letting it escape. onResume and onPause keep the paired work: audio
 * focus for matching pages, the page-open report, ActivityManager callbacks and a clipboard
 * product request. onActivityResult handles request codes 1026 (overlay permission) and 1028
 * (phone permission).
 */
package com.norlavio.cheersmall.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.ui.home.utils.PermissionsUtils;
import com.norlavio.cheersmall.utils.ActivityManager;
import com.norlavio.cheersmall.utils.HelpHandUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.StatusBarUtil;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.ObserverGroup;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.norlavio.net.util.LogUtil2;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * @说明 activity基类
 */
public abstract class BaseActivity extends AutoLayoutActivity {

    //当前类名
    protected final String TAG = getClass().getSimpleName();

    //该页面是否已经回到前台
    protected boolean isResumed = false;
    //是否默认设置状态栏颜色白底黑字
    protected boolean isEnableBaseStatusBarColor = true;
    //页面label,规范埋点的pageID
    protected String mLabel;

    //当前活动的全局上下文
    public static Context context;

    //多种页面状态切换的view
    protected StateView mStateView;

    /**
     * Unregistered from DataChangeNotification and cleared in onDestroy; null means there is
     * nothing to remove.
     */
    protected ObserverGroup mObserverGroup;//观察者组

    /**
     * Maps an activity's simple class name to the Chinese page label used as pageClass in the
     * page-open report. The first matching branch wins. For example, "CouponActivity" gives
     * "我的优惠券", while "FooActivity" matches nothing and comes back unchanged.
     */
    public static String getClassChineseName(String className) {
        String classNameChinese = className;
        if ("MessageCenterActivity".equals(className)) {
            classNameChinese = "消息中心列表页-账户通知";
        } else if ("MessageCenterSubListActivity".equals(className)) {
            classNameChinese = "消息中心列表页-账户通知";
        } else if ("MallDeliveryAddressActivity".equals(className)) {
            classNameChinese = "地址管理";
        } else if ("ProductFeaturedActivity".equals(className)) {
            classNameChinese = "内容社区";
        } else if ("AddAddressActivity".equals(className)) {
            classNameChinese = "编辑地址";
        } else if ("CouponActivity".equals(className)) {
            classNameChinese = "我的优惠券";
        } else if ("CouponProductActivity".equals(className)) {
            classNameChinese = "可使用商品";
        } else if ("NewCouponCenterActivity".equals(className)) {
            classNameChinese = "领券中心";
        } else if ("CateSearchResultActivity".equals(className)) {
            classNameChinese = "分类落地页";
        } else if ("ProductSearchActivity".equals(className)) {
            classNameChinese = "搜索结果页";
        } else if ("MallSearchAutoActivity".equals(className)) {
            classNameChinese = "商城搜索页";
        } else if ("ProductDetailActivity".equals(className)) {
            classNameChinese = "商品详情";
        } else if ("StoreProductActivity".equals(className)) {
            classNameChinese = "店铺详情";
        } else if ("MallWebViewActivity".equals(className)) {
            classNameChinese = "H5容器";
        } else if ("ShoppingCarActivity".equals(className)) {
            classNameChinese = "购物车";
        } else if ("MallTaobaoOrderSearchActivity".equals(className)) {
            classNameChinese = "淘宝订单查询页";
        } else if ("MallTaobaoOrderActivity".equals(className)) {
            classNameChinese = "淘宝订单列表页";
        } else if ("OrderDetailActivity".equals(className)) {
            classNameChinese = "订单详情";
        } else if ("MyOrderActivity".equals(className)) {
            classNameChinese = "我的订单";
        } else if ("SaleAfterActivity".equals(className)) {
            classNameChinese = "申请退款、换货";
        } else if ("NegotiatedHistoryActivity".equals(className)) {
            classNameChinese = "协商历史";
        } else if ("HomeLiveActivity".equals(className)) {
            classNameChinese = "互动";
        } else if ("InteractiveActivity".equals(className)) {
            classNameChinese = "互动娱乐";
        } else if ("MallSettingActivity".equals(className)) {
            classNameChinese = "设置";
        } else if ("MallAccountActivity".equals(className)) {
            classNameChinese = "个人资料";
        } else if ("AccountManagementActivity".equals(className)) {
            classNameChinese = "编辑个人资料";
        } else if ("ReviseUserInfoActivity".equals(className)) {
            classNameChinese = "修改用户基本资料";
        } else if ("AboutActivity".equals(className)) {
            classNameChinese = "关于";
        } else if ("MallPointDetailActivity".equals(className)) {
            classNameChinese = "积分详情";
        } else if ("MallPointDetailActivity".equals(className)) {
            classNameChinese = "积分详情";
        } else if ("SplashActivity".equals(className)) {
            classNameChinese = "启动页";
        } else if ("MallVodPlayerActivity".equals(className)) {
            classNameChinese = "直播回放";
        } else if ("MallLiveActivity".equals(className)) {
            classNameChinese = "购物直播";
        }  else if ("LimitBuyActivity".equals(className)) {
            classNameChinese = "限时购";
        }  else if ("SmsCodeLoginActivity".equals(className)) {
            classNameChinese = "登录";
        }  else if ("RechargeActivity".equals(className)) {
            classNameChinese = "订单支付";
        } else if ("CustomerServiceActivity".equals(className)) {
            classNameChinese = "联系客服";
        } else if ("OrderPayStateActivity".equals(className)) {
            classNameChinese = "订单支付";
        } else if ("LogisticsInfoActivity".equals(className)) {
            classNameChinese = "物流详情";
        } else if ("LiveGameActivity".equals(className)) {
            classNameChinese = "直播游戏";
        }  else if ("PlayLuckyCardActivity".equals(className)) {
            classNameChinese = "幸运牌直播";
        }  else if ("TaskCenterActivity".equals(className)) {
            classNameChinese = "任务中心";
        } else if ("MallSearchActivity".equals(className)) {
            classNameChinese = "搜索页";
        } else if ("InvitCodeActivity".equals(className)) {
            classNameChinese = "邀请码输入页";
        } else if ("ProdCategoryActivity".equals(className)) {
            classNameChinese = "分类三级落地页";
        }  else if ("ProdSearchResultActivity".equals(className)) {
            classNameChinese = "商品搜索结果页";
        } else if ("ShopHomeActivity".equals(className)) {
            classNameChinese = "Scheme跳转至商城首页";
        }
        // Unknown names, and null, fall through as they are.
        return classNameChinese;
    }

    /**
     * Returns the application context that the end of onCreate stores. It is null until some
     * BaseActivity reaches that point.
     */
    public static Context getContext() {
        return context;
    }

    /**
     * Must set the content view, because ButterKnife.bind runs right after it and needs the views
     * to exist.
     */
    public abstract void setView();

    public abstract void initView();

    public abstract void initLabel();

    public abstract void initData();

    public abstract void setListener();

    protected HashMap<String, Object> param = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every step below shares this block, so a failure in one hook skips all later hooks, but
        // the activity stays open.
        try {

            setView();
            ButterKnife.bind(this);
            // Registered with ActivityManager and MallApp before the init hooks run, so the screen
            // is tracked even if a later step throws.
            ActivityManager.instance().onCreate(this);
            MallApp.addActivity(this);

            // Runs before initView so that subclasses can already use mStateView.
            initSate();
            initView();
            initLabel();
            initData();
            setListener();

            /** 设置状态栏底色等效果 */
            setStatusBarColor();

            // Assigned last, so if any earlier step throws, the static context keeps whatever
            // value it had before.
            context = getApplicationContext();

        } catch (Exception e) {
            // Saved as the exception text, a marker string and the full stack trace under the key
            // "apperrorMsg", so the error outlives this screen.
            AppFlagStore.getInstance().put("apperrorMsg", e + "apperrorMsgTag" + Log.getStackTraceString(e));
            LogUtil2.logError(Log.getStackTraceString(e));
        } catch (Throwable e) {
            AppFlagStore.getInstance().put("apperrorMsg", e + "apperrorMsgTag" + Log.getStackTraceString(e));
            LogUtil2.logError(Log.getStackTraceString(e));
        }
    }

    private void initSate() {
        /*** 页面状态切换设置 */
        mStateView = StateView.inject(this);
        // StateView.inject can give null, and the four state layouts are set only when it does
        // not.
        if (mStateView != null) {
            mStateView.setLoadingResource(R.layout.page_loading);
            mStateView.setRetryResource(R.layout.page_net_error);
            mStateView.setEmptyResource(R.layout.page_empty);
            mStateView.setServerErrorResource(R.layout.page_server_error);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered on destroy, together with the observer group, to mirror the registration
        // made in onCreate.
        ActivityManager.instance().onDestroy(this);
        removeObserverGroup();

        //结束音频焦点，如果是在视频界面
        abandonAudioFocus();
    }

    /** 释放音频焦点 */
    public void abandonAudioFocus() {
        // Case-sensitive match on the local class name, which includes any subpackage path, so
        // "live" or "play" can match either a package segment or a class name.
        String name = getLocalClassName();
        if (name.contains("live") || name.contains("play") || name.contains("ProductFeaturedActivity")) {
            AudioManager am = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            // Releases the same Jzvd listener that getAudioMusic requests with, so the request and
            // the release stay paired.
            am.abandonAudioFocus(Jzvd.onAudioFocusChangeListener);
        }
    }

    @Override
    protected void onPause() {
        isResumed = false;
        super.onPause();
        umengPause();
        ActivityManager.instance().onPause(this);
    }

    /**
     * Returns false for login, Taobao order search and splash pages. For any other page it returns
     * true only once a HomeActivity exists. For example, "SmsCodeLoginActivity" contains
     * "LoginActivity", so it gives false.
     */
    protected boolean canClipRequest(){
        if (getClass().getSimpleName().contains("LoginActivity")) {
            return false;
        }  else if (getClass().getSimpleName().contains("LoginPhoneSmsCodeActivity")) {
            return false;
        }   else if (getClass().getSimpleName().contains("TaobaoOrderSearchActivity")) {
            return false;
        } else if (getClass().getSimpleName().contains("SplashActivity")) {
            return false;
        }else if (HomeActivity.hasHomeAc) {
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        getAudioMusic();
        umengResume();
        ActivityManager.instance().onResume(this);

        /** 淘口令解析请求 */
        if (getClass().getSimpleName().contains("HomeActivity")) {
            HelpHandUtils.getClipboardData(this);
        }  else if (canClipRequest()) {
            // Posted on the decor view so the request runs on the UI thread 500 ms after resume.
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    HelpHandUtils.requestTbkProduct(BaseActivity.this);
                }
            },500);
          }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 获取音频焦点
     */
    public void getAudioMusic() {
        String name = getLocalClassName();
        if (name.contains("live") || name.contains("play") || name.contains("ProductFeaturedActivity")) {
            AudioManager am = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            // Uses the same name rule as abandonAudioFocus, so every page that requests transient
            // music focus here also releases it in onDestroy.
            am.requestAudioFocus(Jzvd.onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    /**
     * 设置状态栏字体颜色
     */
    public void setStatusBarColor() {
        // Called at the end of onCreate, so a subclass that wants its own status bar must clear
        // the flag before then.
        if (isEnableBaseStatusBarColor) {
            StatusBarUtil.setStatusBarMode(this, true, R.color.white_color);
        }
    }

    /** ActionBar返回键关闭页面 */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The ActionBar up button closes the page, and any other item goes to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void setActionBar(String title) {

        // The framework ActionBar, which is null when the theme has none. In that case nothing is
        // set.
        ActionBar ab = getActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(false);
            ab.setTitle(title);
        }
    }

    /** 删除观察者 */
    protected void removeObserverGroup() {
        // The null check and the reset make repeated calls harmless.
        if (mObserverGroup != null) {
            DataChangeNotification.getInstance().removeObserver(mObserverGroup);
            mObserverGroup = null;
        }
    }

    /**
     * 透明状态栏
     *
     * @param on
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Turning it on ORs the translucent-status bit into the window flags, and turning it off
        // ANDs with its complement. Both keep every other flag.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /** 加载埋点 */
    public void umengResume() {

        // Exact match, so only HomeActivity itself skips the report; "ShopHomeActivity" is still
        // reported.
        String className = getClass().getSimpleName();
        if ("HomeActivity".equals(className)) {
            return;
        } else {
            Map<String, String> model = new HashMap<>();
            model.put("pageClass", getClassChineseName(className));
            // The splash page is reported only when the cached "statement_dialog_qq" value is
            // non-empty. The empty-string default therefore suppresses the report.
            if (getClass().getSimpleName().contains("SplashActivity")) {
                /** 闪屏页仅在statement_dialog_qq有值时上报 */
                String sharedPreferences = (String) CacheHelper.getInstance().get("statement_dialog_qq", "");
                if (!TextUtils.isEmpty(sharedPreferences)) {
                    Utils.reqesutNewReportAgent(context, MobclickAgentReportConstent.MALL_OPEN_PAGE, JSON.toJSONString(model));
                }

            } else {
                // Non-splash pages also run the error-message check after reporting.
                Utils.reqesutNewReportAgent(context, MobclickAgentReportConstent.MALL_OPEN_PAGE, JSON.toJSONString(model));
                /** 检查错误信息 */
                Utils.checkAppErrorMsg(this);
            }
        }
    }

    /**
     * 可供子类覆写
     */
    public void umengPause() {
    }

    /**
     * 权限
     */
    public void needRequestFloatPermission() {
        // Waits one second, then opens the system overlay-permission screen for this package with
        // request code 1026, which onActivityResult handles.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 1026);
            }
        }, 1000);

    }

    /**
     * Handles only codes 1026 and 1028; every other request code is ignored here.
     */
    @SuppressLint({"NewApi", "MissingSuperCall"})
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1026) {
            // The float view is shown only if the user actually granted the overlay permission on
            // the settings screen.
            if (!Settings.canDrawOverlays(this)) {
                LogUtil2.logInfoWithTag(TAG, "授权失败");
            } else {
                LogUtil2.logInfoWithTag(TAG, "授权成功");
                MallApp.getInstance().showFloatView(this);
            }
        } else if(requestCode == 1028) {
            // Request code 1028 re-checks the phone permission state once the user returns.
            PermissionsUtils.checkPhonePermissionState(this, true);
        }
    }
}
