/*
 * Fetches a static configuration from the server and copies the wx_appid and shareid values it
 * returns into the shared Content fields. getStaticConfig sets a busy flag, sends an empty
 * parameter map, and clears the flag in both the success and the failure callback. On success
 * setWxId writes only non-empty values, so a missing or blank field leaves the earlier Content
 * value in place.
 */
package com.norlavio.cheersmall.staticconfig;

import android.text.TextUtils;

import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.staticconfig.entity.StaticConfigData;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.share.Content;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.HashMap;

public enum StaticConfigManager {
    INSTANCE;

    /**
     * Blocks overlapping requests. It is reset only inside the two callbacks, so a later call
     * waits until the current request has reported back.
     */
    private boolean isRequesting = false;

    /**
     * Each value is copied only when non-empty, so a blank field in the response keeps whatever
     * Content already held.
     */
    private void setWxId(StaticConfigData.Result menuConfigDataResult) {
        if (menuConfigDataResult == null || menuConfigDataResult.getSystem() == null) {
            return;
        }

        if (!TextUtils.isEmpty(menuConfigDataResult.getSystem().getWx_appid())) {
            Content.APP_ID = menuConfigDataResult.getSystem().getWx_appid();
        }

        if (!TextUtils.isEmpty(menuConfigDataResult.getSystem().getShareid())) {
            Content.SMALL_APP_ID = menuConfigDataResult.getSystem().getShareid();
        }
    }

    public void getStaticConfig() {
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        HashMap<String, Object> resultMap = new HashMap<>();
        ParamsApi.static_config(resultMap).request(new ResponseCallback<StaticConfigData>() {
            @Override
            public void onRequestSuccess(StaticConfigData menuConfigDatas, String toastMsg) {
                // Cleared before the response is checked, so a malformed or unsuccessful response
                // still allows the next call to send a request.
                isRequesting = false;
                // A null response, an isSuccess of false, or any missing level down to the result
                // leaves Content unchanged.
                if (menuConfigDatas == null || !menuConfigDatas.isSuccess() || menuConfigDatas.getData() == null ||
                        menuConfigDatas.getData().getResult() == null) {
                    return;
                }

                setWxId(menuConfigDatas.getData().getResult());
            }

            @Override
            public void onRequestFailure(String errorType, String errorMessage) {
                // Failures are shown to the user as a toast with the returned message; Content is
                // not touched.
                isRequesting = false;
                ToastUtils.showToast(errorMessage);
            }
        });
    }
}
