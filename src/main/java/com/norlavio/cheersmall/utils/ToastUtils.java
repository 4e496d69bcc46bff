/*
 * Shows toasts with custom layouts, inflated from the context held by ContextHolder. The current
 * toast is kept in the static mToast, so each new toast cancels the one still on screen instead of
 * queueing behind it. The showToast and showLongToast overloads all pass through to makeText or
 * makeLongText, which share this cancel-then-replace sequence. pushMakeText shows a fixed, centred
 * push-task layout.
 */
package com.norlavio.cheersmall.utils;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.norlavio.cheersmall.R;
import com.norlavio.net.config.ContextHolder;

public class ToastUtils {
    /**
     * The toast most recently created by any method here. cancelToast acts on it, and each new
     * toast overwrites it.
     */
    private static Toast mToast;

    public static void cancelToast(){
        if (mToast != null) {
            mToast.cancel();
        }
    }
    public static void onBackPressed(){
        cancelToast();
    }
    public static void pushMakeText() {
        cancelToast();
        mToast = new Toast(ContextHolder.getContext());
        mToast.setGravity(Gravity.CENTER,0,0);
        // A null parent inflates the layout as a standalone view for the toast. Passing false only
        // restates that it is not attached to anything.
        View toastRoot = LayoutInflater.from(ContextHolder.getContext()).inflate(R.layout.push_task_toast_layout, null, false);
        TextView tv_message = (TextView) toastRoot.findViewById(R.id.toastMessage);
        mToast.setView(toastRoot);
        mToast.setDuration(3);
        mToast.show();
    }

    public static void makeLongText(String msg) {
        cancelToast();
        mToast = new Toast(ContextHolder.getContext());
        View toastRoot = LayoutInflater.from(ContextHolder.getContext()).inflate(R.layout.default_toast_layout, null, false);
        TextView tv_message = (TextView) toastRoot.findViewById(R.id.toastMessage);
        tv_message.setText(msg);
        tv_message.setBackgroundResource(R.drawable.default_toast);
        // The message is drawn in white over the default_toast background.
        tv_message.setTextColor(Color.parseColor("#FFFFFF"));
        mToast.setView(toastRoot);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.show();
    }

    public static void makeText(String msg) {
    	// Unlike makeLongText, makeText catches any exception and prints its stack trace, so a
    	// toast that fails to build or show does not reach the caller.
    	try{
    		cancelToast();
    		mToast = new Toast(ContextHolder.getContext());
            View toastRoot = LayoutInflater.from(ContextHolder.getContext()).inflate(R.layout.default_toast_layout, null, false);
            TextView tv_message = (TextView) toastRoot.findViewById(R.id.toastMessage);
            tv_message.setText(msg);
            tv_message.setBackgroundResource(R.drawable.default_toast);
            tv_message.setTextColor(Color.parseColor("#FFFFFF"));
            mToast.setView(toastRoot);
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.show();
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }

    public static void showToast(int msgId) {
        // getString runs before makeText's try block, so an unknown resource id throws
        // Resources.NotFoundException to the caller.
        makeText(ContextHolder.getContext().getResources().getString(msgId));
    }

    public static void showToast(String msg) {
    	makeText(msg);
    }
    public static void showToast(View contentView ,int msgId) {
        makeText(ContextHolder.getContext().getResources().getString(msgId));
    }

    public static void showToast(View contentView ,String msg) {
    	makeText(msg);
    }

    public static void showLongToast(String msg) {
    	makeLongText(msg);
    }
}
