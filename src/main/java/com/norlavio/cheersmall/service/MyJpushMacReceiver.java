/*
 * Receives JPush broadcasts and dispatches on the intent's action string, mostly just logging. The
 * notification-opened action does the real work. It reports the open, clears H5 storage and
 * cookies, then reads the JSON in the EXTRA string. Its "flag" value picks an app deep link, the
 * web view, the live screen or the home screen. Any exception on that path falls back to
 * HomeActivity. sendNotification separately creates a channel on Android O and later, builds a
 * notification and posts it under one fixed id, storing the NotificationManager in a field.
 */
package com.norlavio.cheersmall.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.ui.live.activity.HomeLiveActivity;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.LogUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MyJpushMacReceiver extends BroadcastReceiver {
	/**
	 * One log tag shared by the log calls in onReceive, so JPush traffic can be filtered together.
	 */
	private final String TAG = "jiguang";

	// 自定义通知栏
	private  NotificationManager notificationManager;

	/**
	 * Compares the action against literal JPush action strings in turn; any action not matched
	 * falls to the final branch, which only logs it.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// Each branch reads its values from this single bundle.
		Bundle bundle = intent.getExtras();
		Log.i(TAG, "onReceive - " + intent.getAction());

		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
			Log.i(TAG, "[MyReceiver] 接收Registration Id : " + regId);

		} else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
			Log.i(TAG, "JPushInterface.ACTION_CONNECTION_CHANGE");

		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			Log.i(TAG, "receive message ：" + bundle.getString("cn.jpush.android.MESSAGE"));

			String msg_content = bundle.getString("cn.jpush.android.MESSAGE");

		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			Log.i(TAG, "receive notification!");
			Log.i(TAG, "receive notification!    notification id = "+bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
			Log.i(TAG, "receive extra=" + bundle.getString("cn.jpush.android.EXTRA"));

		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			// Reports the open to JPush using the message id carried in the extras, before any
			// screen is started.
			JPushInterface.reportNotificationOpened(context,bundle.getString("cn.jpush.android.MSG_ID"));
			Log.i(TAG, "user open notification   mac_test_receiver");
			Log.i("onreceiver ====>", "click_time = "+System.currentTimeMillis());
			// Both clears run before the extras are parsed, so they happen even when parsing fails
			// and the fallback opens HomeActivity.
			Utils.clearH5LocalStorage();
			Utils.clearH5Cookies();

			intent.getExtras();
			// Expected to be a JSON string such as {"flag":"2","url":"..."}; null or empty goes
			// straight to the home screen.
			String extras = bundle.getString("cn.jpush.android.EXTRA");
			Log.i(TAG, "user open notification   extras = "+extras);
			try{
				LogUtil2.logError("MyJpushMac---->"+extras);
				if (TextUtils.isEmpty(extras)) {
					Intent intent1 = new Intent(context, HomeActivity.class);
					intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// The second setFlags replaces the first, so the effective flags are
					// NEW_TASK|CLEAR_TOP; NEW_TASK is required to start an activity from a
					// receiver's non-activity context.
					intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(intent1);
				}else {
					// The JSONObject constructor throws on malformed text and getString throws on
					// a missing key; both are caught below and lead to HomeActivity.
					JSONObject jSONObject = new JSONObject(extras);
					if (TextUtils.equals(jSONObject.getString("flag"), "1")) {
						// flag "1" opens nothing here
					} else if (TextUtils.equals(jSONObject.getString("flag"), "2")) {

						Map<String, String> map_clickdetails = new HashMap<>();
						map_clickdetails.put("active_info", jSONObject.getString("url"));
						Map<String, Object> map_newsclick = new HashMap<>();
						map_newsclick.put("news_click_detail", map_clickdetails);
						// The click is reported before navigating, with a payload such as
						// {"news_click_detail":{"active_info":"<url>"}}.
						Utils.reqesutNewReportAgent(context, MobclickAgentReportConstent.NEWS_CLICK, JSON.toJSONString(map_newsclick));

						// URLs with the app's own scheme prefix are opened through ACTION_VIEW
						// rather than the web view.
						if(jSONObject.getString("url").startsWith("yxcheersmall")){
							Uri uri = null ;
							if (jSONObject.getString("url").contains("?")){
								uri = Uri.parse(jSONObject.getString("url") + "&push_task=1") ;
							}else {
								uri = Uri.parse(jSONObject.getString("url") + "?push_task=1") ;
							}

							Intent intent1 = new Intent(Intent.ACTION_VIEW, uri) ;
							intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
							// Resolution is checked first, because startActivity with an intent no
							// activity can handle throws; when nothing resolves, this branch
							// starts no screen.
							List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent1, 0) ;
							if (!activities.isEmpty()){
								context.startActivity(intent1) ;
							}
						}else {
							// Any other URL is loaded in MallWebViewActivity with an empty title
							// and the push_task marker.
							Intent intent1 = new Intent(context, MallWebViewActivity.class);
							intent1.putExtra("web_title", "");
							intent1.putExtra("web_url", jSONObject.getString("url"));
							intent1.putExtra("push_task", "1");
							intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
							context.startActivity(intent1);
						}
					}else if(TextUtils.equals(jSONObject.getString("flag"), "3")){
						// Flag "3" opens the live screen, with the "prelive" and push_task extras
						// for it to read.
						Intent intent1 = new Intent(context, HomeLiveActivity.class) ;
						intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK ) ;
						intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

						intent1.putExtra("prelive","prelive");
						intent1.putExtra("push_task", "1");
						context.startActivity(intent1);
					}else {
						//打开自定义的Activity
						Intent intent1 = new Intent(context, HomeActivity.class);
						intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
						intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

						context.startActivity(intent1);
					}
				}
			}catch (Exception e){
				// Catches every exception on the open path, including JSON errors and missing
				// keys, and still brings the user to HomeActivity.
				e.printStackTrace();
				//打开自定义的Activity
				Intent intent1 = new Intent(context, HomeActivity.class);
				intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
				intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent1);
			}

		} else if ("cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION".equals(intent.getAction())) {
			// Notification button clicks are only logged.
			Log.i(TAG, "user click notification button");

		} else {
			Log.i(TAG, "Unhandled intent - " + intent.getAction());
		}
	}

	/**
	 * Looks up the NotificationManager, builds a notification with the platform builder and a
	 * channel on API 26+ or with NotificationCompat below it, and posts it.
	 */
	public void sendNotification(String title, String text, Context context, Class clazz) {
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification mNotification = null;
		//Android兼容问题
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// A fixed channel id means repeated calls reuse one channel instead of creating
			// another.
			String channelID = "my_channel_01";
			String channelNAME = "我是渠道名字";
			NotificationChannel channel = new NotificationChannel(channelID, channelNAME, NotificationManager.IMPORTANCE_DEFAULT);
			Log.i("jiguang",channel.toString());
			channel.enableVibration(true);
			channel.enableLights(true);
			notificationManager.createNotificationChannel(channel);
			//创建Notification
			mNotification = new Notification.Builder(context)
					.setChannelId(channelID)
					.setContentTitle("THIS IS A TEST TITLE")
					.setContentText("TEST CONTENT")
					.setSmallIcon(R.mipmap.ic_launcher)
					.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
							R.drawable.mz_push_notification_small_icon))
					.setDefaults(Notification.DEFAULT_ALL)
					.build();
		}else{
			// Below Android O no channel is needed; setOngoing(true) keeps the notification from
			// being swiped away.
			mNotification = new NotificationCompat.Builder(context)
					.setContentTitle("5 new messages")
					.setContentText("hahaha")
					.setSmallIcon(R.mipmap.ic_launcher)
					.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
						.setOngoing(true)
					.build();
		}
		// The id is always 1, so each call replaces the notification posted by the previous call.
		notificationManager.notify(1, mNotification);
	}

}
