/*
 * A process-wide singleton that opens the SMS login page and relays its outcome to the one
 * listener currently registered. notifyLoginSucess and notifyLoginBack hand the matching result
 * code to whichever listener is set at that moment. requestUserData refreshes the user record that
 * Utils reads under user_info_data.
 */
package com.norlavio.cheersmall.utils;

import android.app.Activity;
import android.content.Intent;

import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.login.activity.SmsCodeLoginActivity;
import com.norlavio.cheersmall.ui.mine.entity.AccountUserDataResult;
import com.norlavio.cheersmall.ui.shop.LoginResultListener;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.norlavio.net.util.GsonUtil;

/**
 * 登录入口：打开登录页，并把登录结果(成功 LOGIN_SUCC_RESULT / 返回 LOGIN_BACK_RESULT)转给当前的监听者
 */
public class LoginUtils {
    private static LoginUtils instance;
    /**
     * Only one listener is held; with none set, results are dropped.
     */
    private LoginResultListener loginResultListener;

    public static synchronized LoginUtils getInstance() {
        if (instance == null) {
            instance = new LoginUtils();
        }
        return instance;
    }

    /** 只保留一个监听者，新设置的替换旧的，传 null 清除 */
    public void setLoginResultListener(LoginResultListener listener) {
        loginResultListener = listener;
    }

    public void startLoginActivity(Activity activity, Intent intent) {
        // setClass replaces any component already in the intent, and the intent's extras travel on
        // to the login page.
        intent.setClass(activity, SmsCodeLoginActivity.class);
        activity.startActivity(intent);
    }

    public void startLoginActivity(Activity activity, Intent intent, int requestCode) {
        intent.setClass(activity, SmsCodeLoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public void notifyLoginSucess() {
        notifyResult(SmsCodeLoginActivity.LOGIN_SUCC_RESULT);
    }

    public void notifyLoginBack() {
        notifyResult(SmsCodeLoginActivity.LOGIN_BACK_RESULT);
    }

    private void notifyResult(int code) {
        // 监听者常在回调里清除自己，先取出再回调
        LoginResultListener listener = loginResultListener;
        if (listener != null) {
            listener.loginResult(code);
        }
    }

    /** 已登录时获取用户信息，更新本地缓存的 user_info_data */
    public void requestUserData() {
        ParamsApi.getUserDetail().execute(new ResponseCallback<AccountUserDataResult>() {
            @Override
            public void onRequestSuccess(AccountUserDataResult responseData, String responseString) {
                // The record is stored twice under the same key: as the object in CacheHelper,
                // which Utils reads for the user id and name, and as JSON in AppFlagStore.
                // Utils.logoutApp removes both. A failure or empty data leaves the cache as it
                // was.
                if (responseData != null && responseData.getData() != null) {
                    CacheHelper.getInstance().put("user_info_data", responseData);
                    AppFlagStore.getInstance().put("user_info_data", GsonUtil.toJson2(responseData));
                }
            }

            @Override
            public void onRequestFailure(String errorCode, String errorMessage) {
            }
        });
    }
}
