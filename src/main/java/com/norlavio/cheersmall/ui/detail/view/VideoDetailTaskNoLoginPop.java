/*
 * Shows a wrap-content, non-focusable popup built from the task-not-logged-in layout; a tap
 * anywhere on it starts the login screen through LoginUtils, with an empty Intent.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.utils.LoginUtils;

public class VideoDetailTaskNoLoginPop extends PopupWindow {


    private final View mLayout;


    public VideoDetailTaskNoLoginPop(final Context context) {

        mLayout = View.inflate(context, R.layout.videodetail_task_no_login_pop, null);

        setContentView(mLayout);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(false);
        setOutsideTouchable(false);

        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cast needs the constructor's context to be an Activity; any other Context
                // throws ClassCastException on tap.
                LoginUtils.getInstance().startLoginActivity((Activity) context, new Intent());

            }
        });


    }


}
