/*
 * Subclasses JPush's JPushMessageReceiver and overrides its callbacks, each of which calls the
 * base implementation. Several callbacks add logging around that call. onMessage also shows the
 * custom message text in a short toast. None of the methods keep any state between calls.
 */
package com.norlavio.cheersmall.service;

import android.app.Notification;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class MyJpushMessageReceiver extends JPushMessageReceiver {
	/**
	 * Only delegates to Object.clone through the superclass.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	//JIGUANG下面全部重写

	@Override
	public Notification getNotification(Context context, NotificationMessage notificationMessage) {
		// Returns the base class's notification unchanged, so display stays as the library builds
		// it.
		return super.getNotification(context, notificationMessage);
	}
	/**
	 * @Description: 设置tag 或者 alias 回调,可根据errorCode判断设置结果
	 */
	@Override
	public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
		// Logs the error code before the base handler runs and the whole message after it, so both
		// states appear in the log.
		Log.i("jpush","onAliasOperatorResult 1  errorcode = "+jPushMessage.getErrorCode());
		super.onAliasOperatorResult(context, jPushMessage);
		Log.i("jpush","onAliasOperatorResult 2     jpushmessage" +jPushMessage.toString());
	}

	@Override
	public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
		Log.i("jpush","onCheckTagOperatorResult");
		super.onCheckTagOperatorResult(context, jPushMessage);
	}

	@Override
	public void onCommandResult(Context context, CmdMessage cmdMessage) {
		super.onCommandResult(context, cmdMessage);
		Log.i("jiguang","cmdMessage = "+cmdMessage.toString());
	}

	@Override
	public void onConnected(Context context, boolean b) {
		super.onConnected(context, b);
	}

	@Override
	public void onMessage(Context context, CustomMessage customMessage) {
		// After the base handler, the raw message text is shown in a toast; Java string
		// concatenation renders a null message as "null".
		super.onMessage(context, customMessage);
		Log.i("jiguang","onMessage    customMessage"+customMessage.toString());
		Toast.makeText(context,
				"message =  "+customMessage.message,
				Toast.LENGTH_SHORT)
		.show();
	}

	@Override
	public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
		super.onMobileNumberOperatorResult(context, jPushMessage);
	}

	@Override
	public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
		//收到消息推送

		super.onNotifyMessageArrived(context, notificationMessage);
	}

	@Override
	public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
		//点击通知栏
		super.onNotifyMessageOpened(context, notificationMessage);
		// Logged after the base handler has processed the open.
		Log.i("jiguang","onNotifyMessageOpened");
	}

	@Override
	public void onRegister(Context context, String s) {
		super.onRegister(context, s);
	}

	@Override
	public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
		// The result is logged before the base handler runs.
		Log.i("jpush","onTagOperatorResult    jpushmessage" +jPushMessage.toString());
		super.onTagOperatorResult(context, jPushMessage);
	}


}
