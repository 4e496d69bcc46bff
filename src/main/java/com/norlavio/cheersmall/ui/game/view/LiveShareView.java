/*
 * Renders the share background view into an image file and hands it to WeChat, Weibo, QQ or Qzone.
 * updateShareInfo fetches the share data, keeps the invitation code and loads the cover into the
 * background ImageView. showShareDialog offers the targets, and each choice runs through four
 * steps in order. requestPermissions checks external storage, startMyAsyncTask snapshots the
 * background view, MyAsyncTask writes the snapshot to a shared file, and startShare passes that
 * file to the chosen SDK helper. The hosting activity must forward onActivityResult and
 * onNewIntent so the helpers held in shareUtils and instance get their results, and must call
 * destoryView to release the QQ helper.
 */
package com.norlavio.cheersmall.ui.game.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.dialog.PopupDialog;
import com.norlavio.cheersmall.ui.game.entity.GameLiveShareInfo;
import com.norlavio.cheersmall.ui.live.bean.LiveInfoShareBean;
import com.norlavio.cheersmall.ui.live.dialog.LiveShareDialog;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.live.Utils;
import com.norlavio.cheersmall.utils.share.SinaWeibo;
import com.norlavio.cheersmall.utils.share.TencentUtils;
import com.norlavio.cheersmall.utils.share.WXUtils;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.constant.WBConstants;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;

import rx.functions.Action1;

/**
 * 游戏结果分享界面
 */

public class LiveShareView implements IWeiboHandler.Response {
	private final String TAG = LiveShareView.class.getSimpleName();
	private Activity activity;
	private View parentLayout;


	//———————————————————分享部分布局—————————————————///
	private ImageView id_iv_share_bg;
	private RelativeLayout ll_linear;
	private ImageView id_im_share_head;
	private TextView id_tv_share_yaoqingma;
	private TextView downloadAppHintText;

	/**
	 * Weibo helper from the most recent Weibo share, kept so onActivityResult and onNewIntent can
	 * forward to it.
	 */
	private SinaWeibo shareUtils;

	/**
	 * Replaced on each QQ or Qzone share and released by destoryView.
	 */
	private TencentUtils instance; // qq  qzone
	/**
	 * Id from the last updateShareInfo; startMyAsyncTask fetches again with it when the background
	 * is not measured yet.
	 */
	private String liveId = null;

	/**
	 * Share data from the last successful request; showShareDialog does nothing while it is null.
	 */
	private GameLiveShareInfo.GameShareBean mGameShareBean;
	/**
	 * Created on the first denial and reused afterwards.
	 */
	PopupDialog dialog;

	public LiveShareView(Activity activity) {
		this.activity = activity;
		this.parentLayout = activity.getWindow().getDecorView();
	}

	/**
	 * 要开启读写权限 跳转到设置权限的页面
	 */
	private void showOpenAppDialog() {
		// A later denial reuses this dialog and only shows it again if it is hidden. The confirm
		// button opens the general system settings screen.
		if (dialog == null) {
			dialog = new PopupDialog(activity);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			dialog.setTitle(R.string.dialog_title);
			dialog.setMessageText("是否打开权限设置页面");
			dialog.setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			dialog.setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(Settings.ACTION_SETTINGS); // 系统设置
					activity.startActivity(intent);
				}
			});
			dialog.show();
		} else if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	/**
	 * 开启thread
	 *
	 * @param type
	 */
	private void startMyAsyncTask(int type) {
		// The snapshot needs a measured view. When the width or height is 0, this tap shares
		// nothing. If a live id is known, the share info is fetched again so the cover can load
		// for a later attempt.
		if (id_iv_share_bg.getWidth() > 0 && id_iv_share_bg.getHeight() > 0) {
			Bitmap bitmap1 = Utils.loadBitmapFromView(id_iv_share_bg, id_iv_share_bg.getWidth(), id_iv_share_bg.getHeight());
			MyAsyncTask task = new MyAsyncTask(bitmap1, type);
			task.execute();
		} else {

			if (!TextUtils.isEmpty(liveId)) {
				updateShareInfo(liveId);
			}
		}
	}

	/**
	 * 开启分享的类型：微信 微信朋友圈、微博、qq、qq空间
	 */
	private void startShare(int type) {

		// Must match the path MyAsyncTask writes. Types 0 to 4 come from the dialog buttons, and
		// any other value does nothing. The last WXUtils argument is 1 for the timeline and 0 for
		// a friend.
		String pathFile = Environment.getExternalStorageDirectory() + "/lekan_liveshare.jpg";
		if (type == 0) { // 微信朋友圈
			WXUtils.shareImageAndText(activity, pathFile, 1);
		} else if (type == 1) { // 微信好友
			WXUtils.shareImageAndText(activity, pathFile, 0);
		} else if (type == 2) { // 微博
			// The progress dialogs shown for Weibo and QQ are dismissed in onActivityResult; Weibo's also in onResponse.
			PromptUtils.showProgressDialog(activity, "");
			shareUtils = new SinaWeibo(activity);
			shareUtils.requestShareWeibo(this,"", "", pathFile, "", pathFile, R.mipmap.app_icon);
		} else if (type == 3) { // qq
			PromptUtils.showProgressDialog(activity, "加载中");
			instance = new TencentUtils(activity);
			instance.doShareToQQImage(pathFile);
		} else if (type == 4) { // qq空间
			PromptUtils.showProgressDialog(activity, "加载中");
			instance = new TencentUtils(activity);
			instance.doShareToQzoneImage(pathFile);
		}
	}


	/**
	 * 销毁
	 */
	public void destoryView() {

		// Only the QQ helper is released; the Weibo helper and the dialog stay.
		if (instance != null) {
			instance.releaseResource();
			instance = null;
		}
	}

	/**
	 * 初始化界面
	 */
	public void initView() {
		// Must run before any share; the lookups need the window's views to contain these ids.
		if (parentLayout != null) {
			id_iv_share_bg = (ImageView) parentLayout.findViewById(R.id.id_iv_share_bg);
			ll_linear = (RelativeLayout) parentLayout.findViewById(R.id.id_rl_share);
			id_im_share_head = (ImageView) parentLayout.findViewById(R.id.id_im_share_head);
			id_tv_share_yaoqingma = (TextView) parentLayout.findViewById(R.id.id_tv_share_yaoqingma);
			downloadAppHintText = (TextView) parentLayout.findViewById(R.id.download_app_hint_text);
			downloadAppHintText.setText("下载乐看视频 丰富新手礼包等你来拿");

		}
	}

	/**
	 * 回调：数据回
	 *
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Dismisses any progress dialog first, whichever request the result belongs to, then
		// forwards to each helper that exists.
		PromptUtils.dismissProgressDialog();

		if (shareUtils != null) {
			shareUtils.onActivityResult(requestCode, resultCode, data);
		}

		if (instance != null) {
			instance.onActivityResultData(requestCode, resultCode, data);
		}
	}

	public void onNewIntent(Intent intent) {
		// A Weibo share result arrives as a new intent; handleWeiboResponse reads it and reports
		// back to onResponse here.
		if (shareUtils != null) {
			IWeiboShareAPI mWeiboShareAPI = shareUtils.getWeiboShare();
			if (mWeiboShareAPI != null) {
				mWeiboShareAPI.handleWeiboResponse(intent, this);
			}
		}
	}

	/**
	 * 这个是分享到微博的分享回调
	 *
	 * @param baseResponse
	 */
	@Override
	public void onResponse(BaseResponse baseResponse) {
		// Error codes other than success, cancel and failure close the progress dialog without a
		// toast.
		PromptUtils.dismissProgressDialog();
		switch (baseResponse.errCode) {
			case WBConstants.ErrorCode.ERR_OK:
				ToastUtils.showToast(parentLayout, "成功");
				break;
			case WBConstants.ErrorCode.ERR_CANCEL:
				ToastUtils.showToast(parentLayout, "取消");
				break;
			case WBConstants.ErrorCode.ERR_FAIL:
				ToastUtils.showToast(parentLayout, "失败" + baseResponse.errMsg);
				break;
		}
	}  public class MyAsyncTask extends AsyncTask<String, String, String> {

		/**
		 * Share target index, passed on to startShare.
		 */
		int type;
		Bitmap bitmap1;
		/**
		 * Takes a snapshot made on the main thread, so only the file writing runs in the
		 * background.
		 */
		public MyAsyncTask(Bitmap bitmap, int type) {
			this.bitmap1 = bitmap;
			this.type = type;
		}

		protected void onPreExecute() {
			System.out.println("开始执行异步线程~");
		}

		/**
		 * Deletes any earlier image and creates an empty file before saveBitmap writes the
		 * snapshot. An IOException here is only printed, and the write is still attempted. The
		 * returned empty string is not used.
		 */
		protected String doInBackground(String... arg0) {

			String path = Environment.getExternalStorageDirectory().getPath() + "/lekan_liveshare.jpg";
			LogUtil2.logInfoWithTag(TAG, "保存分享图片地址：" + path);

			File file = new File(path);
			try {
				if (file.exists()) {
					file.delete();
				}
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			Utils.saveBitmap(bitmap1, file.getPath());
			return "";
		}

		/**
		 * Runs on the main thread after the file is written; exceptions from a share helper are
		 * printed instead of propagated.
		 */
		protected void onPostExecute(String result) { // 相当于Handler 处理UI的方式，在这里面可以对UI进行操作

			super.onPostExecute(result);

			try {
				startShare(type);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 请求读写权限
	 */
	public void requestPermissions(final int type) {
		// Below API 23 storage access is granted at install, so the task starts at once. From 23
		// on, a permission already granted also skips the request. A denial shows a toast and the
		// settings dialog without starting the task.
		final RxPermissions permissionHelper;
		permissionHelper = new RxPermissions(activity);
		if (Build.VERSION.SDK_INT < 23) {
			startMyAsyncTask(type);
			return;
		}

		String permission = "android.permission.WRITE_EXTERNAL_STORAGE";

		if (permissionHelper.isGranted(permission)) {
			startMyAsyncTask(type);
			return;
		}

		permissionHelper.request(permission).subscribe(new Action1<Boolean>() {
			@Override
			public void call(Boolean aBoolean) {
				if (aBoolean) {
					startMyAsyncTask(type);
				} else {
					ToastUtils.showToast(parentLayout, "您已经拒绝该权限，打开此权限进行分享");
					showOpenAppDialog();
				}
			}
		});
	}

	/**
	 * 进行分享
	 *
	 * @param type 分享的类型
	 */
	public void showShareDialog(int type) {
		// Without share data from updateShareInfo nothing happens. The invitation code is copied
		// into a LiveInfoShareBean only to pass it to the dialog. Each button maps to a type for
		// startShare: moments 0, WeChat friend 1, Weibo 2, QQ 3, Qzone 4; the copy button does
		// nothing.
		if (mGameShareBean != null) {
			LiveInfoShareBean liveInfoShareBean = new LiveInfoShareBean();
			LiveInfoShareBean.Data data = liveInfoShareBean.new Data();
			data.setCode(mGameShareBean.getCode());
			liveInfoShareBean.setData(data);

			LiveShareDialog mShareDialog = new LiveShareDialog(activity, type, liveInfoShareBean.getData().getCode(), parentLayout, new LiveShareDialog.OnClickListener() {
				@Override
				public void OnFriendCicleClick() {
					requestPermissions(0);
				}

				@Override
				public void OnWeChatClick() {
					requestPermissions(1);
				}

				@Override
				public void OnCope() {
				}

				@Override
				public void OnWeiSina() {
					requestPermissions(2);
				}

				@Override
				public void OnQQFriend() {
					requestPermissions(3);
				}

				@Override
				public void OnQQZone() {
					requestPermissions(4);
				}
			});
			mShareDialog.setShareHintText("分享给好友更多好礼等你来拿");
			mShareDialog.setShareGetHintText("填写好友邀请码双方都可以获得奖励");
			mShareDialog.setCancelable(true);
			mShareDialog.setCanceledOnTouchOutside(true);
			mShareDialog.show();
		}
	}    /********************************* 请求 ***************************************/


	/**
	 * 更新分享信息
	 *
	 * @param liveId   //id
	 * @param channels
	 */
	public void updateShareInfo(String liveId, String... channels) {
		// Stores the id before the request so startMyAsyncTask can retry with it. A failure or an
		// empty cover URL loads the default drawable. A null response keeps the previous bean,
		// while a response without data clears it.
		this.liveId = liveId;
		ParamsApi.getShareInfo(liveId).a(new ResponseCallback<GameLiveShareInfo>() {
			@Override
			public void onRequestFailure(String s, String s1) {
				LogUtil2.logInfoWithTag(TAG, "请求分享数据失败：" + s1);
				Glide.with(activity).load(R.drawable.fenxiangyemian_moren).into(id_iv_share_bg);
			}

			@Override
			public void onRequestSuccess(GameLiveShareInfo gameLiveShareInfo, String s) {
				if (gameLiveShareInfo != null) {
					mGameShareBean = gameLiveShareInfo.getData();
					if (mGameShareBean != null) {
						if (TextUtils.isEmpty(mGameShareBean.getShareCoverNew())) {
							Glide.with(activity).load(R.drawable.fenxiangyemian_moren).into(id_iv_share_bg);
						} else {
							Glide.with(activity).load(mGameShareBean.getShareCoverNew()).into(id_iv_share_bg);
						}
					}
				}
				LogUtil2.logInfoWithTag(TAG, "请求分享数据成功" + s);
			}
		});
	}

}
