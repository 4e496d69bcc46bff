/*
 * Hosts a CouponMainFragment in the R.id.content frame, but first sends users who are not logged
 * in to the login screen. In that case it stores the launching intent's data URI in
 * Utils.loginToJumpUrl and finishes. initView logs whether the app may post notifications. A hint
 * dialog can open the system notification settings page, chosen by API level. updateButtonInfo
 * passes button selections on to the fragment once initData has created it.
 */
package com.norlavio.cheersmall.ui.coupon.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.ui.coupon.dialog.NotificationHintShowDialog;
import com.norlavio.cheersmall.ui.coupon.entity.CouponResultBean;
import com.norlavio.cheersmall.ui.coupon.fragment.CouponMainFragment;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.LogUtil2;

import java.util.List;

public class CouponActivity extends BaseActivity {

    @BindView(R.id.content)
    FrameLayout mContent;
    /**
     * Assigned only in initData; while it is still null, updateButtonInfo does nothing.
     */
    private CouponMainFragment mCouponFragment;


    @Override
    public void initLabel() {

    }

    @Override
    public void initView() {
        isNotificationEnabled(this);
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_fragment_conent_layout);
        // The login screen gets an empty intent, while this screen's own intent data is kept in
        // the static Utils.loginToJumpUrl before finishing.
        if (!Utils.isLogined(this)) {
            LoginUtils.getInstance().startLoginActivity(this, new Intent());
            Utils.loginToJumpUrl = getIntent().getData();
            finish();
        }
    }



    /**
     * isOpened starts false and the exception is only printed, so a failing check reports and
     * returns false; the result is logged under TAG.
     */
    private boolean isNotificationEnabled(Context context) {
        boolean isOpened = false;
        try {
            isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil2.logInfoWithTag(TAG, "通知是否开启：" + isOpened);
        return isOpened;
    }

    private void gotoSet() {
        Intent intent = new Intent();
        // Three cases by SDK level. On 26 and up, the app notification page is opened with the
        // android.provider.extra.APP_PACKAGE extra. On 21 to 25 the same action is used with
        // app_package and app_uid extras, so API 23 takes this middle branch. Below 21 it falls
        // back to the app details page, using a package: URI built from the package name.
        if (Build.VERSION.SDK_INT>=26) {
            // android 8.0引导
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        }else if (Build.VERSION.SDK_INT>=21) {
            // android 5.0-7.1
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        }else {
            //其他
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        // NEW_TASK makes the settings screen start in its own task rather than on this activity's
        // stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Closing the dialog does nothing extra; only the right-hand button leads on to gotoSet.
     */
    private void showNotificationDialog() {
        NotificationHintShowDialog mNotificationDialog = new NotificationHintShowDialog(this);
        mNotificationDialog.setOnClickListener(new NotificationHintShowDialog.OnClickListener() {
            @Override
            public void closeDialog() {

            }

            @Override
            public void rightToOpen() {
                gotoSet();
            }
        });
        mNotificationDialog.show();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {
        mCouponFragment = new CouponMainFragment();
        // replace swaps out whatever the frame holds instead of stacking fragments, and the simple
        // class name becomes the fragment's tag.
        getSupportFragmentManager().beginTransaction().replace(R.id.content
                , mCouponFragment, mCouponFragment.getClass().getSimpleName()).commit();

    }


    /**
     * Forwards the selected buttons unchanged to the hosted fragment.
     */
    public void updateButtonInfo(List<CouponResultBean.Result.BtnBean> selected) {
        if (mCouponFragment != null) {
            mCouponFragment.updateButtonInfo(selected);
        }
    }
}
