/*
 * Sends a user id and live id as a JSON POST to a fixed endpoint, reads back a user count reply,
 * and reports the outcome to the listener given at construction. All work happens in
 * runInBackground, which builds the body with Gson, calls HttpUtils.postJson, parses the text into
 * a UserCountResponse and then calls sendSuccessResult or sendFailResult. An empty reply, a reply
 * without data, a reply without a result block and a JSON parse error are all reported as data
 * errors. A non-success result code passes the server's message on to the listener.
 */
package com.norlavio.cheersmall.ui.live.liveanswer.request;

import android.content.Context;
import android.text.TextUtils;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.VcPlayerLog;
import com.norlavio.cheersmall.ui.live.liveanswer.bean.Result;
import com.norlavio.cheersmall.ui.live.liveanswer.bean.UserCountResponse;
import com.google.gson.Gson;

import sdk.base.net.request.BaseRequest;
import sdk.base.net.request.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUserCountRequest extends BaseRequest {
    private static final String TAG = GetUserCountRequest.class.getSimpleName();
    private UserCountParam userCountParam;

    /**
     * Gson serializes these public fields under their own names, so renaming one changes the JSON
     * keys the server receives.
     */
    public static class UserCountParam{
        public String userId;
        public String liveId;
    }
    public GetUserCountRequest(Context context, UserCountParam param, RequestListener listener) {
        super(context, listener);
        this.userCountParam = param;
    }

    @Override
    public void runInBackground() {

        try {
            Gson gson = new Gson();
            String jsonString = gson.toJson(userCountParam);
            String url = "http://203.0.113.10/app/getUserCount";
            VcPlayerLog.d(TAG, "GetUserCountRequest url = " + url + " , data = " + jsonString);
            String dataString = HttpUtils.postJson(url, jsonString); //Post
            VcPlayerLog.d(TAG, "GetUserCountRequest response : " + dataString);
            if (TextUtils.isEmpty(dataString)) {
                sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(mContextWeak.get()), "");
                return;
            }

            JSONObject object = new JSONObject(dataString);
            UserCountResponse response = UserCountResponse.getFromJson(object);
            // Data is checked before the result code, so a reply that says Success but carries no
            // data still fails.
            if (response == null || response.data == null) {
                sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(mContextWeak.get()), "");
                return;
            }
            Result result = response.result;
            if(result != null){
                // The match ignores case, so "SUCCESS" also counts; a null code throws here and is
                // reported by the generic catch below.
                if(result.code.equalsIgnoreCase("Success")){
                    sendSuccessResult(response.data, "");
                }else{
                    // The server's own message becomes the failure description, with the
                    // request-error code.
                    sendFailResult(AliyunErrorCode.ALIVC_ERR_REQUEST_ERROR.getCode() ,response.result.message, "");
                }
            }else{
                sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(mContextWeak.get()), "");
            }


        } catch (JSONException e) {
            // JSONException is caught ahead of Exception so that a malformed body counts as a data
            // error rather than a network one.
            VcPlayerLog.e(TAG, "e : " + e.getMessage());
            sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(mContextWeak.get()), "");
        } catch (Exception e) {
            // Any other failure, including an I/O error from postJson, is reported as no network.
            VcPlayerLog.e(TAG, "e : " + e.getMessage());
            sendFailResult(AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getCode(), AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getDescription(mContextWeak.get()), "");
        }

    }

    /**
     * Left empty, so stopping the request does nothing to a POST already under way.
     */
    @Override
    public void stopInner() {
    }
}
