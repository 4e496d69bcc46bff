/*
 * Requests the READ_PHONE_STATE permission and uses the result to pick a device id, which is
 * stored under "device_uuid" in both the AppFlagStore preferences and the CacheHelper cache.
 * checkPhonePermissionState is the entry point. Its subscriber hands the grant result to
 * checkAreadyPermission, which chooses the id. On denial it may also show PhonePermissionDialog,
 * which leads to the app's system settings page. getMiiHelperOaid asks MiitHelper for ids and
 * writes what it gets under separate "oaid_device_uuid" keys, so those writes never replace the
 * "device_uuid" value chosen by startHandler.
 */
package com.norlavio.cheersmall.ui.home.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.norlavio.cheersmall.ui.home.dialog.PhonePermissionDialog;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.MiitHelper;
import com.norlavio.cheersmall.utils.ReportUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.LogUtil2;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

public class PermissionsUtils {


    /**
     * When granted, it first compares a stored marker with "clear_login_user_data_version" plus
     * the current version code. If the marker is absent or differs (for example, saved for code 12
     * and now running 13), it rewrites the marker, clears the guide flag and both stored ids, and
     * logs out. It then reuses a stored id if either store has one. Otherwise it takes
     * StatService's test device id, falling back to the saved "android_id" preference. When
     * denied, the id is overwritten only if StatService returns a non-empty value.
     */
    private static void checkAreadyPermission(Activity activity, Boolean isgetAllPermission) {
        if (isgetAllPermission) {
            String clear_login_user_data_version = AppFlagStore.getInstance().getPreferenceString("clear_login_user_data_version", "");
            if (TextUtils.isEmpty(clear_login_user_data_version) || !(TextUtils.equals(clear_login_user_data_version, "clear_login_user_data_version" + Utils.getVersionCode(activity)))) {
                //清除数据
                AppFlagStore.getInstance().setPreferenceString("clear_login_user_data_version", "clear_login_user_data_version" + Utils.getVersionCode(activity));
                // Removing both device_uuid copies here makes the lookup below take the fresh-id
                // branch.
                AppFlagStore.getInstance().setPreferenceString(Constant.NEW_GUIDE, "");
                AppFlagStore.getInstance().removePreference("device_uuid");
                CacheHelper.getInstance().removeCache("device_uuid_obj");
                Utils.logoutApp(activity);
            }

            String device_uuid = AppFlagStore.getInstance().getPreferenceString("device_uuid", "");
            String device_uuid_obj = CacheHelper.getInstance().getCacheString("device_uuid_obj", "");
            // The preference copy takes priority. The cache copy is used only when the preference
            // is empty.
            if (!TextUtils.isEmpty(device_uuid) || !TextUtils.isEmpty(device_uuid_obj)) {
                if (!TextUtils.isEmpty(device_uuid)) {
                    //有操作保存的设备号
                    startHandler(device_uuid);
                } else {
                    if (TextUtils.isEmpty(device_uuid_obj)) {
                        startHandler(device_uuid);
                    } else {
                        //无操作保存的设备号
                        startHandler(device_uuid_obj);
                    }
                }
            } else {
                // The MiitHelper callbacks write only the oaid_device_uuid keys, so they never
                // change the device_uuid chosen just after.
                getMiiHelperOaid(activity, true);
                String  androiedID=StatService.getTestDeviceId(activity);
                if (!TextUtils.isEmpty(androiedID)) {
                    startHandler(androiedID);
                } else {
                    // Stores an empty string if "android_id" was never saved, since that is the
                    // default.
                    startHandler(AppFlagStore.getInstance().getPreferenceString("android_id", ""));
                }
            }

        } else {
            // Passing false disables the callback's fallback to the saved android_id, so only a
            // real oaid gets written on the denied path.
            getMiiHelperOaid(activity, false);
            String  androiedID=StatService.getTestDeviceId(activity);
            if (!TextUtils.isEmpty(androiedID)) {
                startHandler(androiedID);
            }

        }
    }

    /**
     * With isFirst true and the permission not yet granted, it returns without prompting.
     * Otherwise it requests READ_PHONE_STATE and handles the result once in the subscriber.
     */
    public static void checkPhonePermissionState(Activity activity, boolean isFirst) {
        /*请求电话权限*/
        RxPermissions rxPermissions = new RxPermissions(activity);
        if (isFirst==true) {
            if (!rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE)) {
                return;
            }
        }

        rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                    checkAreadyPermission(activity, granted);

                    if (!granted) {
                        // Records the denial time with a one-hour expiry (3600 * 1000 ms).
                        CacheHelper.getInstance().putCacheExpiring("first_request_phone_permission", String.valueOf(System.currentTimeMillis()), 3600 * 1000);

                        // On API 23 and up, a false rationale result after a denial, with the
                        // permission still denied, means the system will not prompt again. The
                        // dialog therefore offers the settings screen instead.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                            // Should we show an explanation?
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity,
                                    Manifest.permission.READ_PHONE_STATE)) {
                                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                                        == PackageManager.PERMISSION_DENIED) {
                                    PhonePermissionDialog phonePermissionDialog = new PhonePermissionDialog(activity, new PhonePermissionDialog.onClickListener() {
                                        @Override
                                        public void onClickCancel() {

                                        }

                                        @Override
                                        public void onClickTag() {
                                            getAppDetailSettingIntent(activity);
                                        }
                                    });
                                    // Back presses and taps outside the dialog won't dismiss it.
                                    phonePermissionDialog.setCancelable(false);
                                    phonePermissionDialog.setCanceledOnTouchOutside(false);
                                    phonePermissionDialog.show();
                                }

                            }
                        }
                    }


                }, throwable -> {
                    // Request errors are only logged, and no device id is chosen in that case.
                    LogUtil2.logInfo("Observable Error call");
                });

    }

    /**
     * Opens this app's details page in system settings. The context is cast to Activity, so
     * callers must pass one. The result comes back to that Activity with request code 1028.
     */
    private static void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.parse("package:" + context.getPackageName()));
        ((Activity) context).startActivityForResult(localIntent, 1028);
    }
    /**
     * Only non-empty values are written. OnIdsAvalid stores the oaid. When ispermission is true,
     * OnSupplier copies the saved android_id into the same oaid keys instead. Each write is
     * followed by ReportUtils.reportPhpTtadd.
     */
    private static void getMiiHelperOaid(Activity activity, boolean ispermission) {
        MiitHelper appIdsUpdater = new MiitHelper(new MiitHelper.AppIdsUpdater() {
            @Override
            public void OnIdsAvalid(@NonNull String oaid) {
                if (!TextUtils.isEmpty(oaid)) {
                    AppFlagStore.getInstance().setPreferenceString("oaid_device_uuid", oaid);
                    
                    CacheHelper.getInstance().putCache("oaid_device_uuid_obj", oaid);
                    ReportUtils.reportPhpTtadd();
                }
            }

            @Override
            public void OnSupplier() {
                if (ispermission) {
                    String androidId = AppFlagStore.getInstance().getPreferenceString("android_id", "");
                    if (!TextUtils.isEmpty(androidId)) {
                        AppFlagStore.getInstance().setPreferenceString("oaid_device_uuid", androidId);
                        CacheHelper.getInstance().putCache("oaid_device_uuid_obj", androidId);
                        ReportUtils.reportPhpTtadd();
                    }

                }
            }
        });
        appIdsUpdater.getDeviceIds(activity);
    }
    /**
     * Writes the same id to both stores, and checkAreadyPermission reads them back on later calls.
     */
    private static void startHandler(String uuid) {
        AppFlagStore.getInstance().setPreferenceString("device_uuid", uuid);

        CacheHelper.getInstance().putCache("device_uuid_obj", uuid);
    }

}
