/*
 * Wraps the device-ID SDK behind two static calls: init starts the SDK with the API key and fires
 * a query, and getDid returns the ID cached so far, starting another query if the cache is empty.
 * The ID arrives through a Listener callback that writes the shared static did field. The isQuery
 * flag stops queries from overlapping. The flag is cleared only when that callback runs or when
 * starting the query throws.
 */
package com.norlavio.cheersmall.utils.shuzilm;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.utils.Utils;

/**
 *     1. 调用Shuzilm.init(Context context)初始化SDK;
 *     2. 调用Shuzilm.getDid(Context context)直接获取，同时必然也是通
 *         cn.shuzilm.core.Listener异步获取得到。
 */

public class Shuzilm {
    private static final String apiKey = "YOUR_SHUZILM_API_KEY";
    private static final String store = "DUTest";//商店名
    private static String did = "";//数字联盟SDK
    private static boolean isQuery = false ;
    public static void init(Context mContext) {
        try {
            Main.init(mContext,apiKey);//初始化 SDK(最好放在Application中初始化)
            queryId(mContext);          //2.获取did
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取did
     *
     * @param mContext
     * @return
     */
    public static String getDid(Context mContext) {
        // Only starting a query happens here; did is filled later by the listener, so this call
        // may still return an empty string.
        if(TextUtils.isEmpty(did)){
            queryId(mContext);
        }
        // The listener may hand back null, so it is turned into "" and callers never receive null.
        if(did == null){
            did ="";
        }
        Log.d("Shuzilm", "数字联盟 getDid ="+did);
        return did;
    }

    private static void queryId(Context context) {
        try {

            // While a query is pending, later calls return at once; if the listener never fires,
            // no new query can start.
            if(isQuery){
                return;
            }
            isQuery = true;
            // The channel name comes from the application context, and "channel" is used when none
            // is found.
            String marketId = Utils.getChannelName(MallApp.getContext());
            if (marketId == null) {
                marketId = "channel";
            }
            Main.getQueryID(context, marketId, "message", 1, new Listener() {
                @Override
                public void handler(String id) {
                    did = id;
                    Log.d("Shuzilm", "获取数字联盟设备唯一id : did=" + did);
                    isQuery=false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the flag after a failure lets a later getDid try the query again.
            isQuery=false;
        }

    }
}
