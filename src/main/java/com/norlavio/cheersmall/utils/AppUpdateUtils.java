/*
 * Checks the server for a newer app version, then downloads and installs it. Each of the three
 * check methods calls the same version API. When an update is needed and its status is 1, they
 * cache the response under "upappdata" and open UpGradeActivity; they differ only in what they
 * show otherwise. downloadApp either resumes a recorded download or starts a new one through
 * requestdownload, and both paths register an AppLogDownloadListener. That listener drives one
 * shared static notification, posts progress events, and installs the APK only when its signatures
 * match the installed app.
 */
package com.norlavio.cheersmall.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.home.entity.UpAppResult;
import com.norlavio.cheersmall.ui.upgrade.UpGradeActivity;
import com.norlavio.cheersmall.ui.upgrade.entity.AppUpdateEvent;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;
import com.norlavio.net.util.RxBus;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.norlavio.net.util.DataCache.FileHelper;
import com.norlavio.net.util.download.lib.bean.DownloadBean;
import com.norlavio.net.util.download.lib.client.HttpClient;
import com.norlavio.net.util.download.lib.client.db.DownloadRecordManager;
import com.norlavio.net.util.download.lib.client.model.DownloadProgress;
import com.norlavio.net.util.download.lib.client.request.FileRequest;
import com.norlavio.net.util.download.lib.server.DownloadCenter;
import com.norlavio.net.util.download.lib.server.task.DownloadCallback;
import com.norlavio.net.util.download.lib.server.task.DownloadJob;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class AppUpdateUtils {

    /**
     * 检查新版本，如果是新版本，则开启更新页面，不是则不操作
     *
     * @param context
     */
    public static void checkAppVersion(final Context context) {

        // Request failures are ignored, and with no update nothing is shown.
        ParamsApi.checkUpgradleAppVersion()
                .execute(new ResponseCallback<UpAppResult>() {
                    @Override
                    public void onRequestSuccess(UpAppResult data, String msg) {
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        // The status check runs only inside needUpdate == 1; any other combination
                        // does nothing.
                        if (data.getData().getNeedUpdate() == 1) {// 有更新

                            if (data.getData().getVersionInfo().getStatus() == 1) {

                                // The response is cached before the activity starts, under the
                                // same key used by the other two check methods.
                                CacheHelper.getInstance().put("upappdata", data);

                                Intent upgrade = new Intent(context, UpGradeActivity.class);
                                // `context` must be an Activity, because of the cast below; any
                                // other Context throws ClassCastException there.
                                context.startActivity(upgrade);

                                ((Activity) context).overridePendingTransition(R.anim.dialog_enter,
                                        R.anim.dialog_exit);
                            }

                        }
                    }

                    @Override
                    public void onRequestFailure(String code, String msg) {

                    }
                });
    }

    /**
     * 检查新版本，如果是新版本，则开启更新页面，不是则提示
     *
     * @param context
     */
    public static void checkAppVersionTwo(final Context context) {

        ParamsApi.checkUpgradleAppVersion()
                .execute(new ResponseCallback<UpAppResult>() {
                    @Override
                    public void onRequestSuccess(UpAppResult data, String msg) {

                        if (data == null || data.getData() == null) {
                            return;
                        }

                        // Because both conditions are joined, the else branch also covers an
                        // available update whose status is not 1, so that case shows the server
                        // message as well.
                        if (data.getData().getNeedUpdate() == 1 && data.getData().getVersionInfo().getStatus() == 1) {// 有更新

                            CacheHelper.getInstance().put("upappdata", data);

                            Intent upgrade = new Intent(context, UpGradeActivity.class);
                            context.startActivity(upgrade);

                            ((Activity) context).overridePendingTransition(R.anim.dialog_enter,
                                    R.anim.dialog_exit);

                        } else {// 提示语

                            // Unlike the isShowMessage variant, the message is shown without
                            // checking it for emptiness.
                            ToastUtils.showToast(data.getData().getShowMessage());

                        }

                    }

                    @Override
                    public void onRequestFailure(String code, String msg) {

                    }
                });
    }

    /**
     * 检查新版本，如果是新版本，则开启更新页面，没有更新时按需提示
     *
     * @param context
     */
    public static void checkAppVersion(final Context context, final boolean isShowMessage) {

        ParamsApi.checkUpgradleAppVersion()
                .execute(new ResponseCallback<UpAppResult>() {
                    @Override
                    public void onRequestSuccess(UpAppResult data, String msg) {

                        if (data == null || data.getData() == null) {
                            return;
                        }

                        // When needUpdate is 1 but status is not 1, this variant does nothing at
                        // all.
                        if (data.getData().getNeedUpdate() == 1) {// 有更新

                            if (data.getData().getVersionInfo().getStatus() == 1) {

                                CacheHelper.getInstance().put("upappdata", data);

                                Intent upgrade = new Intent(context, UpGradeActivity.class);
                                context.startActivity(upgrade);

                                ((Activity) context).overridePendingTransition(R.anim.dialog_enter,
                                        R.anim.dialog_exit);
                            }

                        } else {// 没有更新  提示语

                            // The message is shown only for needUpdate exactly 0, with
                            // isShowMessage true and a non-empty message; other values stay
                            // silent.
                            if (data.getData().getNeedUpdate() == 0 && isShowMessage && !TextUtils.isEmpty(data.getData().getShowMessage())) {
                                ToastUtils.showToast(data.getData().getShowMessage());
                            }


                        }

                    }

                    @Override
                    public void onRequestFailure(String code, String msg) {

                    }
                });
    }


    /**
     * 下载安装包，已有下载记录且文件存在时断点续传，否则重新下载
     *
     * @param downloadurl
     */
    public static void downloadApp(String downloadurl) {


        // The download record is looked up by the URL itself.
        DownloadProgress progress =

                DownloadRecordManager.getInstance().get(downloadurl);

        // With no record, every existing download task is removed (the true argument is passed
        // along) before a fresh download starts.
        if (progress == null) {

            LogUtil2.logWarn("progress----->null");

            DownloadCenter.getInstance().removeAll(true);

            requestdownload(downloadurl);

        } else if (progress != null && !TextUtils.isEmpty(progress.filePath)) {


            // This branch runs only when a record exists and has a non-empty file path; a record
            // with an empty path matches neither branch, so nothing starts.
            if (FileHelper.isFileExists(progress.filePath)) {


                LogUtil2.logWarn("progress----->断点续传");

                // All records are restored, and the first task whose tag equals the URL is
                // resumed; if none matches, no download starts.
                List<DownloadJob> tasks = DownloadCenter.restore(DownloadRecordManager.getInstance().getAll());

                for (DownloadJob task : tasks) {
                    if (TextUtils.equals(task.progress.tag, downloadurl)) {
                        // The task is saved and the listener registered before start, so that
                        // progress callbacks reach the notification from the first update.
                        task.save();
                        task.register(new AppLogDownloadListener());
                        task.start();

                        LogUtil2.logWarn("progress----->断点续传start");

                        break;
                    }
                }


            } else {

                LogUtil2.logWarn("progress----->重新下载");
                // The record points to a file that no longer exists, so all tasks are cleared and
                // the download starts over from the beginning.
                DownloadCenter.getInstance().removeAll(true);


                requestdownload(downloadurl);

            }


        }

    }

    /**
     * 创建下载任务并启动下载
     *
     * @param downloadurl
     */
    private static void requestdownload(String downloadurl) {
        // The notification manager is fetched here, and also by the listener's constructor through
        // setUpNotification.
        mNotificationManager = (NotificationManager) MallApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        String url = downloadurl;

        DownloadBean bean = new DownloadBean();
        bean.url = url;


        FileRequest<File> convert = HttpClient.get(bean.url);

        // The URL is passed as the first argument, which is the same string downloadApp compares
        // with task.progress.tag when it resumes a download.
        DownloadJob task = DownloadCenter.newTask(bean.url, bean.name, bean.folder, bean.fileName, convert);

        task.priority(bean.priority);

        task.extra(bean);


        task.register(new AppLogDownloadListener());
        task.start();
    }


    /**
     * app更新 下载 通知栏
     */
    public static class AppLogDownloadListener extends DownloadCallback {

        /**
         * The last whole percent shown, used to skip callbacks that do not change the visible
         * rate.
         */
        int oldRate = 0;

        public AppLogDownloadListener() {
            super("LogDownloadListener");

            oldRate = 0;

            // Each new listener replaces the shared builder and posts a fresh "starting"
            // notification under the same id.
            setUpNotification();
        }

        @Override
        public void onStart(DownloadProgress progress) {
            System.out.println("onStart: " + progress);
        }

        @Override
        public void onProgress(DownloadProgress progress) {
            // The fraction is scaled to a whole percent, e.g. 0.456 → 45.6 → 46.
            int rate = Math.round(progress.fraction * 100);

            // The notification and the RxBus event are updated only when the percent changes, so
            // at most 101 updates are made per download.
            if (oldRate != rate) {
                if (mBuilder != null) {

                    mBuilder.setContentTitle("正在下载：" + Utils.getAppName(MallApp.getContext())).setContentText(rate + "%")
                            .setProgress(100, rate, false)
                            .setWhen(System.currentTimeMillis());

                    Notification notification = mBuilder.build();

                    // FLAG_ONLY_ALERT_ONCE stops every progress update from alerting the user
                    // again.
                    notification.flags = Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_AUTO_CANCEL;
                    mNotificationManager.notify(NOTIFY_ID, notification);
                }


                RxBus.getInstance().post(new AppUpdateEvent(progress));
                oldRate = rate;
            }
        }

        @Override
        public void onFinish(File file, DownloadProgress progress) {
            System.out.println("onFinish: " + progress);
            // Install is attempted only when the downloaded APK's signatures match the running
            // app's; on a mismatch the file is left alone and only a warning is logged.
            if (isSignedLikeThisApp(MallApp.getContext(), progress.filePath)) {
                installApp(MallApp.getContext(), progress.filePath);
            } else {
                LogUtil2.logWarn("progress----->apk signature mismatch");
            }
            // The progress notification is cancelled whether or not the install was launched.
            mNotificationManager.cancel(NOTIFY_ID);
        }

        @Override
        public void onError(DownloadProgress progress) {
            System.out.println("onError: " + progress);
            mNotificationManager.cancel(NOTIFY_ID);
            progress.exception.printStackTrace();
        }

        @Override
        public void onRemove(DownloadProgress progress) {
            System.out.println("onRemove: " + progress);
        }
    }

    /**
     * Returns true only when the archive can be parsed, has the same package name and has at least
     * one signature. Its signature set must also equal the installed package's set, compared
     * without regard to order. Any exception gives false.
     */
    private static boolean isSignedLikeThisApp(Context context, String apkPath) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed == null || installed.signatures == null) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A single fixed id, so each notify call replaces the one download notification instead of
     * adding another.
     */
    private static final int NOTIFY_ID = 0;// 通知id，需要为int类型，避免通知id冲突

    private static final String CHANNEL_ID = "app_update_id";
    private static final CharSequence CHANNEL_NAME = "app_update_channel";

    /**
     * Static and shared by every listener, so concurrent downloads would update the same
     * notification.
     */
    private static NotificationCompat.Builder mBuilder;
    private static NotificationManager mNotificationManager;

    private static void setUpNotification() {
        if (mNotificationManager == null)
            mNotificationManager = (NotificationManager) MallApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);


        // Android8.0适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(false);
            channel.enableLights(false);
            mNotificationManager.createNotificationChannel(channel);
        }

        mBuilder = new NotificationCompat.Builder(MallApp.getContext(), CHANNEL_ID);
        mBuilder.setContentTitle("开始下载")
                .setContentText("正在连接服务器")
                .setSmallIcon(R.mipmap.app_icon)
                .setLargeIcon(Utils.drawableToBitamp(Utils.getAppIcon(MallApp.getContext())))
                .setOngoing(true)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());

        mNotificationManager.notify(NOTIFY_ID, mBuilder.build());
    }


    /**
     * 打开安装软件
     */
    public static void installApp(Context mContext, String absolutepath) {
        Intent intent = new Intent("android.intent.action.VIEW");
        File file = new File(absolutepath);

        System.out.println("installApp---" + absolutepath);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
            Uri apkURI = FileProvider.getUriForFile(mContext,
                    MallApp.getContext().getPackageName() + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(apkURI, "application/vnd.android.package-archive");
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
        // application context.
        mContext.startActivity(intent);
    }


    //    安装的 Intent
    public static Intent getinstallAppIntent(Context mContext, String absolutepath) {
        Intent intent = new Intent("android.intent.action.VIEW");
        File file = new File(absolutepath);

        System.out.println("installApp---" + absolutepath);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
            Uri apkURI = FileProvider.getUriForFile(mContext,
                    mContext.getApplicationContext().getPackageName() + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkURI, "application/vnd.android.package-archive");
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        return intent;
    }

}
