/*
 * Hosts the live-tab list fragment and reacts to three data-change events. A write event opens a
 * share dialog. A share event puts the invite code and cover image into the share views and then
 * opens the dialog. An upload event asks for storage permissions, lets the user pick a video,
 * fetches an upload token and sends the file to Qiniu. Sharing draws id_iv_share_bg into a bitmap
 * and writes it to a fixed JPEG on external storage in an AsyncTask, then passes that path to the
 * WeChat, Weibo or QQ helper. The upload path shares isCompleteUpload and up_load_type across the
 * token callback and the Qiniu handlers.
 */
package com.norlavio.cheersmall.ui.live.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.entity.PublicBaseResult;
import com.norlavio.cheersmall.ui.game.entity.GameLiveShareInfo;
import com.norlavio.cheersmall.ui.home.entity.Content;
import com.norlavio.cheersmall.ui.home.fragment.LiveNewFragment;
import com.norlavio.cheersmall.ui.live.dialog.LiveShareDialog;
import com.norlavio.cheersmall.utils.FileSizeUtil;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ThtBigDecimal;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.UriUtils;
import com.norlavio.cheersmall.utils.live.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.utils.notify.ObserverGroup;
import com.norlavio.cheersmall.utils.notify.OnDataChangeObserver;
import com.norlavio.cheersmall.utils.share.SinaWeibo;
import com.norlavio.cheersmall.utils.share.TencentUtils;
import com.norlavio.cheersmall.utils.share.WXUtils;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class HomeLiveActivity extends BaseActivity implements OnDataChangeObserver,IWeiboHandler.Response {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.id_tv_share_yaoqingma)
    TextView id_tv_share_yaoqingma;
    @BindView(R.id.id_iv_share_bg)
    ImageView id_iv_share_bg;
    @BindView(R.id.id_rl_share)
    RelativeLayout id_rl_share;
    /**
     * Time in milliseconds of the last accepted showReviveDialog call, compared against
     * MIN_CLICK_DELAY_TIME to drop repeat calls.
     */
    private long mReviveLastClickTime = 0; //上一次点击的时间   预防点击多次
    public static final int MIN_CLICK_DELAY_TIME = 1000; //点击间隔时间
    /**
     * Share data from the latest KEY_LIVE_PRE_SHARE event. It stays null until that event arrives,
     * and then showShareDialog passes a null invite code to the dialog.
     */
    GameLiveShareInfo liveInfoShareBean = null;
    /**
     * The first upload progress callback sets this to false, and any completion, successful or not,
     * sets it back to true. While it is false, KEY_UPLOAD_BUY_SHOW events are ignored, so no second
     * upload starts.
     */
    boolean isCompleteUpload = true;
    /**
     * The label passed in as the value of a KEY_UPLOAD_BUY_SHOW event. The upload callbacks write
     * the progress figure and status text into it, so it has to be set before uploadVideo runs.
     */
    private TextView up_load_type;
    /**
     * Kept as a field so that onNewIntent can pass the returning Weibo intent back to onResponse.
     */
    private SinaWeibo shareUtils;
    /**
     * The QQ share helper from the most recent QQ friend or QQ zone share, replaced on each of
     * those shares.
     */
    private TencentUtils instance;
    /**
     * 文件选择请求码
     */
    private final int GALLERY_REQUEST_CODE = 34854;
    /**
     * Reset to 0 before each upload permission request. requestEach emits once per permission, so
     * the count reaching 2 means both answers are in.
     */
    private int PermissionsNumber = 0;//记录读写权限申请的回调次数
    private boolean isGetWritePermiss = false;//是否获得写权限
    private boolean isGetReadPermiss = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        mTitle.setText("互动");
        Content content = new Content();
        content.setId("live");
        content.setName("互动");
        // Embeds a LiveNewFragment built with type 2 and a Content whose id is "live". Because
        // replace() is used, a repeat call swaps in a fresh fragment instead of stacking a second
        // one.
        LiveNewFragment instance = LiveNewFragment.getInstance(2, content);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, instance, instance.getClass().getSimpleName()).commit();
    }

    @Override
    public void initView() {
        // All three keys are registered under the same mObserverGroup and arrive at onDataChanged.
        mObserverGroup = ObserverGroup.createLivePreActivityGroup();
        DataChangeNotification.getInstance()
                .addObserver(IssueKey.KEY_UPLOAD_BUY_SHOW, this, mObserverGroup);
        DataChangeNotification.getInstance()
                .addObserver(IssueKey.KEY_RESURRECTION_WRITE, this, mObserverGroup);
        DataChangeNotification.getInstance().addObserver(IssueKey.KEY_LIVE_PRE_SHARE, this, mObserverGroup);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any progress dialog, such as the one startShare shows for Weibo and QQ, is dismissed on
        // every result, including cancels and unknown request codes.
        PromptUtils.dismissProgressDialog();
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GALLERY_REQUEST_CODE:
                    //文件解析的方法
                    final String path = UriUtils.getPath(this, data.getData());
                    LogUtil2.logWarn("path---->" + path);
                    if (TextUtils.isEmpty(path)) {
                        ToastUtils.showToast("获取路径权限失败,请选择其他视频");
                        return;
                    }
                    // The size is truncated to whole megabytes before the check. For example, a
                    // 50.9 MB file becomes 50 and passes, while a 51.0 MB file is rejected.
                    int fileOrFilesSize = (int) FileSizeUtil.getFileOrFilesSize(path, FileSizeUtil.SIZETYPE_MB);
                    LogUtil2.logWarn("path---->fileOrFilesSize" + fileOrFilesSize);
                    if (fileOrFilesSize > 50) {
                        ToastUtils.showToast("上传视频不能超过50M!");
                        return;
                    }
                    // A fresh upload token is requested for every picked video. path is final so
                    // the callback can hand it on to uploadVideo.
                    ParamsApi.requestQiniuToken().request(new ResponseCallback<PublicBaseResult>() {
                        @Override
                        public void onRequestFailure(String code, String msg) {
                            // A failure shows a message only when the device is offline. Any other
                            // failure gives no feedback.
                            if (!NetUtils.isNetworkConnected()) {
                                ToastUtils.showToast("网络异常,请检查网络!");
                            }
                        }

                        @Override
                        public void onRequestSuccess(PublicBaseResult result, String msg) {
                            // The upload starts only when the result, its data and a non-empty
                            // token are all present.
                            if (result != null && result.getData() != null && !TextUtils.isEmpty(result.getData().getToken())) {
                                uploadVideo(path, result.getData().getToken());
                            } else {
                                ToastUtils.showToast("数据异常!");
                            }
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void setListener() {}

    @Override
    public void initLabel() {}

    @Override
    public void setView() {
        setContentView(R.layout.activity_fragment_title_conent_layout);
    }

    @OnClick({R.id.title_back_img, R.id.back_layout})
    public void onClick(View view) {
        // Both the back image and the back layout close the activity.
        switch (view.getId()) {
            case R.id.back_layout:
            case R.id.title_back_img:
                finish();
                break;
        }
    }

    /**
     * 显示预告界面
     */
    private void showReviveDialog(String typesource) {
        // Debounce example: if the last call was accepted at 10,000 ms, a call at 10,800 ms is
        // dropped (800 ≤ 1000). A call at 11,200 ms goes through and becomes the new reference
        // time.
        final long nowTime = System.currentTimeMillis();
        if ((nowTime - mReviveLastClickTime) > MIN_CLICK_DELAY_TIME) {
            mReviveLastClickTime = nowTime;
        } else {
            return;
        }
        // 显示复活Dialog
        HashMap<String, Object> map = new HashMap<>();
        map.put("write_advance", "预告填写邀请码");
        // Opens the dialog as type 0 and forwards typesource to LiveShareDialog.
        showShareDialog(0, typesource);
    }


    /**
     * Builds the share dialog with the current invite code and maps each platform button to the
     * share type that startShare switches on. The friend-circle button maps to 0, WeChat to 1,
     * Weibo to 2, QQ friend to 3 and QQ zone to 4. Every button first goes through the
     * storage-permission check.
     */
    private void showShareDialog(int type, String... typesource) {
        final LiveShareDialog dialog = new LiveShareDialog(this, type,
                liveInfoShareBean == null || liveInfoShareBean.getData() == null ? null : liveInfoShareBean.getData().getCode(), mTitle, new LiveShareDialog.OnClickListener() {
            @Override
            public void OnWeChatClick() {
                HashMap<String, Object> otherMap = new HashMap<>();
                otherMap.put("advance_wechat_share", "预告--微信用户");
                requestPermissions(1);
            }

            @Override
            public void OnWeiSina() {
                HashMap<String, Object> otherMap = new HashMap<>();
                otherMap.put("advance_sina_share", "预告--微博");
                requestPermissions(2);
            }

            @Override
            public void OnCope() {

            }

            @Override
            public void OnFriendCicleClick() {
                HashMap<String, Object> otherMap = new HashMap<>();
                otherMap.put("advance_wechat_friend_share", "预告--微信朋友圈");
                requestPermissions(0);
            }

            @Override
            public void OnQQFriend() {
                HashMap<String, Object> otherMap = new HashMap<>();
                otherMap.put("advance_qq_share", "预告--QQ好友");
                requestPermissions(3);
            }

            @Override
            public void OnQQZone() {
                HashMap<String, Object> otherMap = new HashMap<>();
                otherMap.put("advance_qqzone_share", "预告--QQ空间");
                requestPermissions(4);
            }
        }, typesource);
        dialog.setShareHintText("邀请好友一起来抢一折好物");
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void onDataChanged(IssueKey key, Object value) {
        // The upload branch is also gated by isCompleteUpload. The other two keys are handled on
        // every event.
        if (key.equals(IssueKey.KEY_RESURRECTION_WRITE)) {
            showReviveDialog("home_tab_live");
        } else if (key.equals(IssueKey.KEY_LIVE_PRE_SHARE)) {
            System.out.println("LimitBuyActivity--->KEY_LIVE_PRE_SHARE");
            // value is cast without a check, so the sender must post a GameLiveShareInfo, or null,
            // under this key. A null value or null data only clears the field and shows nothing.
            liveInfoShareBean = (GameLiveShareInfo) value;
            if (null != liveInfoShareBean && null != liveInfoShareBean.getData()) {
                // The code and cover go into the share views before the dialog opens, because the
                // shared bitmap is later drawn from id_iv_share_bg.
                id_tv_share_yaoqingma.setText(liveInfoShareBean.getData().getCode());
                // Uses a bundled default image when no cover URL is given.
                if (TextUtils.isEmpty(liveInfoShareBean.getData().getShareCoverNew())) {
                    Glide.with(context).load(R.drawable.fenxiangyemian_moren).into(id_iv_share_bg);
                } else {
                    Glide.with(context).load(liveInfoShareBean.getData().getShareCoverNew()).into(id_iv_share_bg);
                }
                try {
                    // Opens the dialog as type 1 with no typesource. An exception from building or
                    // showing it is only logged.
                    showShareDialog(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (key.equals(IssueKey.KEY_UPLOAD_BUY_SHOW) && isCompleteUpload) {
            // value must be the TextView to update. PermissionsNumber is reset so the counter in
            // requestPermissions() starts from zero for this request.
            up_load_type = (TextView) value;
            PermissionsNumber = 0;
            requestPermissions();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An API exists to receive the returning intent only after a Weibo share has been started.
        // Its outcome arrives in onResponse.
        if (shareUtils != null) {
            IWeiboShareAPI mWeiboShareAPI = shareUtils.getWeiboShare();
            if (mWeiboShareAPI != null) {
                mWeiboShareAPI.handleWeiboResponse(intent, this);
            }
        }
    }

    @Override
    public void onResponse(BaseResponse baseResp) {
        PromptUtils.dismissProgressDialog();
        // Codes 0, 1 and 2 show success, cancel, and failure with the SDK message. Any other code
        // only dismisses the progress dialog.
        switch (baseResp.errCode) {
            case 0:
                ToastUtils.showToast("成功");
                break;
            case 1:
                ToastUtils.showToast("取消");
                break;
            case 2:
                ToastUtils.showToast("失败" + baseResp.errMsg);
                break;
        }
    }

    private void startShare(int shareType) {
        // Reads the same file that MyAsyncTask has just written. WXUtils gets 1 as its last
        // argument for type 0 and 0 for type 1.
        String filePath = Environment.getExternalStorageDirectory() + "/app_liveshare.jpg";
        if (shareType == 0) {
            WXUtils.shareImageAndText(context, filePath, 1);
        } else if (shareType == 1) {
            WXUtils.shareImageAndText(context, filePath, 0);
        } else if (shareType == 2) {
            PromptUtils.showProgressDialog(this, "");
            // A new SinaWeibo is created for each share and kept in shareUtils for onNewIntent.
            shareUtils = new SinaWeibo(this);
            shareUtils.requestShareWeibo(this, "", "", filePath, "", filePath, R.mipmap.app_icon);
        } else if (shareType == 3) {
            PromptUtils.showProgressDialog(this, "加载中");
            instance = new TencentUtils(this);
            instance.doShareToQQImage(filePath);
        } else if (shareType == 4) {
            PromptUtils.showProgressDialog(this, "加载中");
            instance = new TencentUtils(this);
            instance.doShareToQzoneImage(filePath);
        }
    }

    /**
     * Writes bitmap1 to the fixed share file off the main thread. It then calls startShare(type)
     * on the UI thread, so the file exists before any platform helper reads it.
     */
    public class MyAsyncTask extends AsyncTask<String, String, String> {
        Bitmap bitmap1;
        int type;

        public MyAsyncTask(Bitmap bitmap1, int type) {
            this.bitmap1 = bitmap1;
            this.type = type;
        }

        /**
         * 首先会执行的方法
         */
        @Override
        protected void onPreExecute() {
            System.out.println("开始执行异步线程~");
        }

        /**
         * 在onPreExecute方法执行后执行
         */
        @Override
        protected String doInBackground(String... params) {
            String filePath = Environment.getExternalStorageDirectory().getPath() + "/app_liveshare.jpg";
            File f = new File(filePath);
            try {
                // Removes any older share image and creates an empty file. An IOException here is
                // only logged, and saveBitmap still runs.
                if (f.exists()) {
                    f.delete();
                }
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            LogUtil2.logInfoWithTag(TAG, "保存分享图片地址：" + filePath);
            Utils.saveBitmap(bitmap1, f.getPath());
            // The returned string is not used; onPostExecute only needs to know the write has
            // finished.
            return "";
        }

        /**
         * 在doInBackground执行完成后，onPostExecute 方法将被UI 线程调用
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // Exceptions thrown by the share helpers are caught and logged instead of reaching
                // the activity.
                startShare(type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void startMyAsyncTask(int type) {
        ImageView view = id_iv_share_bg;
        // The bitmap is drawn on the calling thread at the view's current width and height. Only
        // the file write moves into the task.
        Bitmap bitmap = Utils.loadBitmapFromView(view, id_iv_share_bg.getWidth(), id_iv_share_bg.getHeight());
        MyAsyncTask myAsyncTask = new MyAsyncTask(bitmap, type);
        myAsyncTask.execute();
    }

    /**
     * Share path. Below API 23 the task starts at once. Otherwise WRITE_EXTERNAL_STORAGE is
     * requested only when it is not already granted, and a denial shows a message without sharing.
     */
    public void requestPermissions(int type) {
        final RxPermissions rxPermissions = new RxPermissions(this);
        if (Build.VERSION.SDK_INT < 23) {
            startMyAsyncTask(type);
        } else if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startMyAsyncTask(type);
        } else {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                startMyAsyncTask(type);
                            } else {
                                ToastUtils.showToast("您已经拒绝该权限，打开此权限进行分享");
                            }
                        }
                    });
        }
    }

    /**
     * Upload path. requestEach emits one Permission per name, and both flags are checked only on
     * the second emission. For example, if write is granted and read is denied, the count reaches
     * 2 with isGetReadPermiss false, so the message is shown and no picker opens.
     */
    public void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        PermissionsNumber++;
                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            isGetWritePermiss = permission.granted;
                        } else if (permission.name.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            isGetReadPermiss = permission.granted;
                        }
                        if (PermissionsNumber == 2 && isGetWritePermiss && isGetReadPermiss) {
                            // Picks a video from external media. The result returns to
                            // onActivityResult under GALLERY_REQUEST_CODE.
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.setDataAndType(
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                    "video/*");
                            startActivityForResult(intent, GALLERY_REQUEST_CODE);
                        } else if (PermissionsNumber == 2) {
                            ToastUtils.showToast("请开启读取相册权限！");
                        }
                    }
                });
    }

    /**
     * Uploads to Qiniu zone0 over HTTPS. Files above 1 MB (putThreshhold) go up in 512 KB chunks.
     * The object key is "buy_show_" plus the current milliseconds plus ".mp4", so two uploads
     * started in the same millisecond would get the same key.
     */
    private void uploadVideo(String fileUrl, String token) {
        UploadManager uploadManager;
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时每片的大小
                .putThreshhold(1024 * 1024)
                .connectTimeout(10)           // 连接超时，单位为秒
                .useHttps(true)               // 使用https上传
                .responseTimeout(60)          // 服务器响应超时，单位为秒
                .zone(FixedZone.zone0)        // 设置区域
                .build();
        uploadManager = new UploadManager(config);
        uploadManager.put(fileUrl, "buy_show_" + System.currentTimeMillis() + ".mp4", token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // On success the "key" from the response JSON is appended to the media
                        // base URL and sent to buyerShow. The label shows a success text and
                        // returns to the upload text after 2 s.
                        if (info.isOK()) {
                            isCompleteUpload = true;
                            up_load_type.setText("上传成功!");
                            try {
                                String key1 = res.getString("key");
                                LogUtil2.logWarn("qiniu-Upload Success---http://media.cdn.example/" + key1);
                                ParamsApi.buyerShow("http://media.cdn.example/" + key1, null);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The Handler is created on the thread running complete and uses that
                            // thread's looper for the delayed reset.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    up_load_type.setText("上传");
                                }
                            }, 2000);
                        } else {
                            LogUtil2.logWarn("qiniu-Upload Fail");
                            // A failure only re-enables uploads and resets the label, with no
                            // retry.
                            isCompleteUpload = true;
                            up_load_type.setText("上传");
                        }
                        LogUtil2.logWarn("qiniu-" + key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, new UploadOptions(null, null, false,
                        new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {
                                // Each progress call marks an upload as running and shows percent
                                // scaled to 0–100. For example, 0.375 is passed to
                                // ThtBigDecimal.format as 37.5. The UploadOptions around this
                                // handler set no extra parameters, no MIME type, no CRC check and
                                // no cancellation signal.
                                LogUtil2.logWarn("qiniu-" + key + ": " + percent);
                                isCompleteUpload = false;
                                up_load_type.setText(ThtBigDecimal.format(percent * 100) + "");
                            }
                        }, null));
    }

    /**
     * 选择邀请码和复制邀请码
     * 注册保存
     */
    private void livePreShare() {

    }
}
