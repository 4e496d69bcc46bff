/*
 * Activity that receives a push message as JSON, from its intent data URI or else its
 * "JMessageExtra" extra. It shows the message fields in a text view and reports the open to JPush
 * with the msg_id and rom_type values. It then routes on the "flag" field of the nested n_extras
 * JSON, much as the broadcast receiver does. Deep link and live targets are started above
 * HomeActivity through startActivities, so Back returns home. The activity finishes itself once
 * routing or the parse-error fallback is done, and on empty input it returns early without
 * finishing.
 */
package com.norlavio.cheersmall.service;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.ui.live.activity.HomeLiveActivity;
import com.norlavio.cheersmall.ui.splash.activity.SplashActivity;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.LogUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushThirdActivity extends AppCompatActivity {

    /**
     * Keys read from the top-level message JSON.
     */
    private static final String KEY_MSGID = "msg_id";
    /**
     * Holds the numeric channel code; it is read as a byte and named by getPushSDKName.
     */
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";

    public TextView mTextview;
    public String TAG = "jiguang";

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Runs the whole flow in one pass: find the message, parse it, display it, report it, route,
     * then finish.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_push_third);
        mTextview = (TextView) findViewById(R.id.tv_hello);

        Log.i(TAG,"跳转到了 PushThirdActivity   用户点击打开了通知"+getIntent().getExtras());

        String msg = null;
        // The data URI takes priority; the "JMessageExtra" extra is read only when the URI is
        // absent or empty.
        if (getIntent().getData() != null) {
            msg = getIntent().getData().toString();
        }

        if (TextUtils.isEmpty(msg) == true) {
            if (getIntent().getExtras() != null) {
                msg = getIntent().getExtras().getString("JMessageExtra");
            }
        }

        Log.w(TAG, "msg content is " + String.valueOf(msg));

        // With no message the method returns before finish(), so the activity stays open showing
        // its layout.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // Defaults used if parsing fails early; 0 is the code that getPushSDKName names "jpush".
        byte rom = 0;
        String msgId = "";
        try {
            JSONObject jsonObj = new JSONObject(msg);
            // optString returns "" and optInt returns 0 for missing keys, so only the constructor
            // can throw in these reads.
            msgId = jsonObj.optString(KEY_MSGID);
            // The int is narrowed to a byte; small codes such as 8 keep their value.
            rom = (byte) jsonObj.optInt(KEY_WHICH_PUSH_SDK);

            String title = jsonObj.optString(KEY_TITLE);
            String content = jsonObj.optString(KEY_CONTENT);
            String extras = jsonObj.optString(KEY_EXTRAS);

            String content1 = String.valueOf("msgId:" + msgId);
            String content2 = String.valueOf("title:" + title);
            String content3 = String.valueOf("content:" + content);
            String content4 = String.valueOf("extras:" + extras);
            String content5 = String.valueOf("platform:" + getPushSDKName(rom));

            // Shows five labelled lines, e.g.
            // "msgId:…\ntitle:…\ncontent:…\nextras:…\nplatform:jpush".
            mTextview.setText(content1 + "\n" + content2 + "\n" + content3 + "\n" + content4 + "\n" + content5);

            // The rom code is passed along with the message id, so the open is reported against
            // the channel that delivered it.
            JPushInterface.reportNotificationOpened(this, msgId, rom);
            LogUtil2.logError("PushThirdActivity---->"+extras);
            // optString gave "" when n_extras was missing, so such messages go to the home screen.
            if (TextUtils.isEmpty(extras)) {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }else {
                // n_extras is itself a JSON string; a missing "flag" or other key read with
                // getString throws JSONException, which is caught below.
                JSONObject jSONObject = new JSONObject(extras);
                if (TextUtils.equals(jSONObject.getString("flag"), "1")) {
                    // Flag "1" sends the video target through SplashActivity inside a launch
                    // bundle; for example isvertical "1" sets video_vertical true, and any other
                    // value sets it false.
                    Intent intent = new Intent(this, SplashActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle launchBundle =  new Bundle();
                    launchBundle.putString("toActivity", "VideoDetailActivity");
                    launchBundle.putString("videoid",jSONObject.getString("videoId"));
                    launchBundle.putString("push_task","1");
                    launchBundle.putBoolean("video_vertical",TextUtils.equals(jSONObject.getString("isvertical"),"1"));
                    intent.putExtra(Constant.LAUNCHBUNDLE, launchBundle);
                    startActivity(intent);
                } else if (TextUtils.equals(jSONObject.getString("flag"), "2")) {


                    Map<String, String> map_clickdetails = new HashMap<>();
                    map_clickdetails.put("active_info", jSONObject.getString("url"));
                    Map<String, Object> map_newsclick = new HashMap<>();
                    map_newsclick.put("news_click_detail", map_clickdetails);
                    // The click is reported before navigating, with the same payload shape as in
                    // the broadcast receiver.
                    Utils.reqesutNewReportAgent(this, MobclickAgentReportConstent.NEWS_CLICK, JSON.toJSONString(map_newsclick));

                    if(jSONObject.getString("url").startsWith("yxcheersmall")){
                        Uri uri = null ;
                        if (jSONObject.getString("url").contains("?")){
                            // Same separator rule as in the broadcast receiver: "&push_task=1"
                            // when the URL already has a query, otherwise "?push_task=1".
                            uri = Uri.parse(jSONObject.getString("url") + "&push_task=1") ;
                        }else {
                            uri = Uri.parse(jSONObject.getString("url") + "?push_task=1") ;
                        }

                        Intent intent = new Intent(Intent.ACTION_VIEW, uri) ;
                        // When the deep link resolves, HomeActivity and the link are started
                        // together; otherwise only HomeActivity opens.
                        List<ResolveInfo> activities = getPackageManager().queryIntentActivities(intent, 0) ;
                        if (!activities.isEmpty()){
                            Intent intent1 = new Intent(this, HomeActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // In startActivities the last intent ends up on top, so the deep link
                            // shows first and HomeActivity sits beneath it for Back.
                            startActivities(new Intent[]{intent1, intent});
                        }else {
                            Intent intent1 = new Intent(this, HomeActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent1);
                        }
                    }else {
                        // Plain web URLs open in MallWebViewActivity alone, with no HomeActivity
                        // started beneath it.
                        Intent intent = new Intent(getApplicationContext(), MallWebViewActivity.class);
                        intent.putExtra("web_title", "");
                        intent.putExtra("web_url", jSONObject.getString("url"));
                        intent.putExtra("push_task", "1");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }else if(TextUtils.equals(jSONObject.getString("flag"), "3")){
                    Intent intent1 = new Intent(this, HomeActivity.class) ;
                    Intent intent = new Intent(this, HomeLiveActivity.class) ;
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK ) ;
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    intent.putExtra("prelive","prelive");
                    intent.putExtra("push_task", "1");
                    // HomeLiveActivity is shown on top of HomeActivity, so leaving the live screen
                    // returns home.
                    startActivities(new Intent[]{intent1, intent});
                }else {
                    //打开自定义的Activity
                    Intent intent1 = new Intent(this, HomeActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    startActivity(intent1);
                }
            }


        } catch (JSONException e) {

            // Only JSONException is handled here; malformed message or extras, or a missing key
            // read with getString, lead to HomeActivity.
            Log.w(TAG, "parse notification error");
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        // Reached after routing and after the parse-error fallback, so this screen does not stay
        // in the back stack.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a timestamp each time the activity resumes.
        Log.i("PushThirdActivity====>", "click_time = "+System.currentTimeMillis());
    }

    /**
     * Maps the rom code to a short channel name: 1 to 5 and 8 have their own names, and any other
     * value, including the default 0, stays "jpush".
     */
    private String getPushSDKName(byte rom){
        String result = "jpush";
        switch (rom){
            case 1:
                result = "xiaomi";
                break;
            case 2:
                result = "huawei";
                break;
            case 3:
                result = "meizu";
                break;
            case 4:
                result = "oppo";
                break;
            case 5:
                result = "vivo";
                break;
            case 8:
                result = "fcm";
                break;
        }

        return  result;
    }
}
