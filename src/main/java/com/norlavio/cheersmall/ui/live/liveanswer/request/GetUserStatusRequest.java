/*
 * Asks a fixed endpoint for a user's status in a live session and passes the parsed result to a
 * listener. The constructor stores the id pair, and runInBackground then Gson-encodes it and POSTs
 * it through HttpUtils.postJson. The reply text is turned into a UserStatusResponse, which is
 * checked in this order: empty text, missing data, missing result, then the result code. Each
 * check reports through sendSuccessResult or sendFailResult, and any exception thrown along the
 * way is turned into a failure by the catch blocks.
 */
package com.norlavio.cheersmall.ui.live.liveanswer.request;

import android.content.Context;
import android.text.TextUtils;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.VcPlayerLog;
import com.norlavio.cheersmall.ui.live.liveanswer.bean.Result;
import com.norlavio.cheersmall.ui.live.liveanswer.bean.UserStatusResponse;
import com.google.gson.Gson;

import sdk.base.net.request.BaseRequest;
import sdk.base.net.request.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUserStatusRequest extends BaseRequest {

    private static final String TAG = GetUserStatusRequest.class.getSimpleName();
    private UserStatusParam userStatusParam;

    /**
     * Gson uses these public field names as the JSON keys of the request body.
     */
    public static class UserStatusParam{
        public String userId;
        public String liveId;
    }

    public GetUserStatusRequest(Context context, UserStatusParam param, RequestListener listener) {
        super(context, listener);
        this.userStatusParam = param;
    }

    @Override
    public void runInBackground() {

        try {
            Gson gson = new Gson();
            String jsonString = gson.toJson(userStatusParam);
            String url = "http://203.0.113.10/app/getUserStatus";
            VcPlayerLog.d(TAG, "GetUserStatusRequest url = " + url + " , data = " + jsonString);
            String dataString = HttpUtils.postJson(url, jsonString); //Post
            VcPlayerLog.d(TAG, "GetUserStatusRequest response : " + dataString);
            // TextUtils.isEmpty covers both a null and a zero-length reply.
            if (TextUtils.isEmpty(dataString)) {
                sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(mContextWeak.get()), "");
                return;
            }

            JSONObject object = new JSONObject(dataString);
            UserStatusResponse response = UserStatusResponse.getFromJson(object);
            // A reply with no data block fails even when its result code is Success, because this
            // check runs first.
            if (response == null || response.data == null) {
                sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(mContextWeak.get()), "");
                return;
            }
            Result result = response.result;
            if(result != null){
                // The code is compared without regard to case; a result whose code is null throws
                // here and lands in the generic catch.
                if(result.code.equalsIgnoreCase("Success")){
                    sendSuccessResult(response.data, "");
                }else{
                    // The listener receives the server's message text, paired with the
                    // request-error code.
                    sendFailResult(AliyunErrorCode.ALIVC_ERR_REQUEST_ERROR.getCode() ,response.result.message, "");
                }
            }else{
                sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(mContextWeak.get()), "");
            }


        } catch (JSONException e) {
            // Catching JSONException first keeps parse failures reported as data errors, not
            // network errors.
            VcPlayerLog.e(TAG, "e : " + e.getMessage());
            sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getDescription(mContextWeak.get()), "");
        } catch (Exception e) {
            // Everything else, such as I/O failures inside postJson, is reported as a missing
            // network.
            VcPlayerLog.e(TAG, "e : " + e.getMessage());
            sendFailResult(AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getCode(), AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getDescription(mContextWeak.get()), "");
        }

    }

    /**
     * Has no body, so a stop call cannot interrupt the running POST.
     */
    @Override
    public void stopInner() {
    }
}
