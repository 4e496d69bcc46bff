/*
 * Sends the activation report with the app's channel name, read through ContextHolder's context,
 * which must already be set. The response is ignored either way.
 */
package com.norlavio.cheersmall.utils;

import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.splash.entity.StartpageAdResult;
import com.norlavio.net.config.ContextHolder;
import com.norlavio.net.request.builder.ResponseCallback;

/**
 * 上报
 */
public class ReportUtils {

    /** 上报激活(头条渠道)，结果不处理 */
    public static void reportPhpTtadd() {
        ParamsApi.getTtadd(Utils.getChannelName(ContextHolder.getContext())).execute(new ResponseCallback<StartpageAdResult>() {
            @Override
            public void onRequestSuccess(StartpageAdResult result, String msg) {
            }

            @Override
            public void onRequestFailure(String code, String msg) {
            }
        });
    }
}
