/*
 * Runs the launch screen. It shows a one-time statement dialog, resolves and stores a device
 * identifier, then requests a start-page ad, and one second later either shows the loaded ad with
 * a countdown or moves on to the home screen. Control passes from requestPermissions to
 * checkAreadyPermission to startHandler, which fires requestAd and posts ENTRY_HOME to mHandler.
 * Handling that message reads isrequestAdSuccess, which only the image loader's ready callback
 * sets, while the data field written by the ad response is read later by showAD and the ad click.
 * Every exit goes through startLocalActivitys or the ad-click routing, which can stack a target
 * screen above home.
 */
package com.norlavio.cheersmall.ui.splash.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ad.TencentRewardAD;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.staticconfig.StaticConfigManager;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.ui.splash.dialog.StatementDialog;
import com.norlavio.cheersmall.ui.splash.entity.StartpageAdResult;
import com.norlavio.cheersmall.ui.splash.view.CircleTextProgressbar;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.Constant;
import com.norlavio.cheersmall.utils.Eyes;
import com.norlavio.cheersmall.utils.MiitHelper;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.ReportUtils;
import com.norlavio.cheersmall.utils.SDKUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.shuzilm.Shuzilm;
import com.norlavio.cheersmall.view.FullScreenVideoView;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * APP启动界面 <br>
 * 参数 toActivity 目标Activity，跳转到指定Activity <br>
 */
public class SplashActivity extends BaseActivity implements MediaPlayer.OnCompletionListener {

  /**
   * The views below are assigned by the generated binder from the layout set in setView, and are
   * null again after unbind.
   */
  @BindView(R.id.splash_ad_rl)
  RelativeLayout splash_ad_rl;

  @BindView(R.id.id_splash_welcome_bg_im)
  ImageView id_splash_welcome_bg_im;

  @BindView(R.id.splash_ad_iv)
  ImageView splash_ad_iv;

  @BindView(R.id.id_circle_tv_time_down)
  CircleTextProgressbar id_circle_tv_time_down;

  @BindView(R.id.splash_video)
  FullScreenVideoView splash_video;

  @BindView(R.id.id_splash_video_rl)
  RelativeLayout id_splash_video_rl;

  @BindView(R.id.id_check_no_display)
  CheckBox id_check_no_display;

  @BindView(R.id.splash_entry_btn)
  Button splash_entry_btn;

  /**
   * Holds the last start-page ad response, stored even when its nested result is null; showAD and
   * the ad click read it without checks, relying on isrequestAdSuccess only turning true after an
   * image from that same nested result has loaded.
   */
  private StartpageAdResult data;
  /**
   * Message code for the delayed step that chooses between showing the ad and leaving the splash.
   */
  private static final int ENTRY_HOME = 4098;
  private InitHandler mHandler;
  /**
   * Set only from Glide's ready callback. It stays false when the request fails, the ad type isn't
   * an image, or the image hasn't loaded by the time ENTRY_HOME is handled, and in each of those
   * cases the splash goes straight on to home.
   */
  private boolean isrequestAdSuccess = false;

  /**
   * Routes ENTRY_HOME, on the looper it is given (the main looper in initView), to
   * playVideoOrAdActivity; any other message code is ignored.
   */
  private class InitHandler extends Handler {
    public InitHandler(Looper paramLooper) {
      super(paramLooper);
    }

    public void handleMessage(Message msgs) {
      switch (msgs.what) {
        case ENTRY_HOME:
          playVideoOrAdActivity();
          break;
        default:
          break;
      }
      super.handleMessage(msgs);
    }
  }

  public List<String> titles = new ArrayList<String>();

  @Override
  public void initData() {
    // When this activity isn't the root of its task on API 21 or later, it finishes immediately
    // and skips all the setup below.
    if (Build.VERSION.SDK_INT >= 21 && !isTaskRoot()) {
      finish();
      return;
    }
    // Starts the statement and device-id chain that ends in startHandler.
    requestPermissions();

    // Styles the countdown ring with a transparent outline, a translucent dark inner fill and a
    // 6-unit progress line.
    id_circle_tv_time_down.setProgressType(CircleTextProgressbar.ProgressType.COUNT);
    id_circle_tv_time_down.setOutLineColor(0x00000000);
    id_circle_tv_time_down.setInCircleColor(Color.parseColor("#22000000"));
    id_circle_tv_time_down.setProgressColor(Color.parseColor("#f77a80"));
    id_circle_tv_time_down.setProgressLineWidth(6);

    // Both flags are reset on every launch so values from a previous run don't carry over.
    AppFlagStore.getInstance().putBoolean("not_startvideo_4g", false);
    AppFlagStore.getInstance().putBoolean("nowifiwinning", false);
  }

  @Override
  public void initView() {
    // The base-class colour flag is turned off so the splash can draw under a translucent status
    // bar instead.
    isEnableBaseStatusBarColor = false;
    Eyes.translucentStatusBar(this, true);

    // Bound to the main looper so ENTRY_HOME runs on the UI thread; startHandler falls back to a
    // direct call while this is still null.
    mHandler = new InitHandler(getMainLooper());
    // 静态资源库
    StaticConfigManager.INSTANCE.getStaticConfig();
  }

  /**
   * Reached from ENTRY_HOME and from the null-handler path in startHandler; both end in
   * startAdOrActivity.
   */
  private void playVideoOrAdActivity() {
    startAdOrActivity();
  }

  /**
   * Fetches the start-page ad. The response both gates third-party SDK startup and supplies the
   * image loaded into splash_ad_iv.
   */
  private void requestAd() {
    ParamsApi.getStartpageAd().execute((new ResponseCallback<StartpageAdResult>() {

      @Override
      public void onRequestSuccess(final StartpageAdResult results, String msg) {
        data = results;
        if (null != results && null != results.getData() && null != results.getData().getResult()) {
          // The audit flag is cached under thiredsdkinit. Only when it is false are the IM/push
          // and the other SDKs started, and the push registration id is then cached in both
          // stores.
          boolean app_auditstatus = results.getData().getResult().isApp_auditstatus();
          AppFlagStore.getInstance().putBoolean("thiredsdkinit", app_auditstatus);
          if (!app_auditstatus) {
            SDKUtils.initImAndPush();

            SDKUtils.initALiBaichuang();
            String cachePushId = JPushInterface.getRegistrationID(MallApp.getInstance());
            AppFlagStore.getInstance().putString("pushId_cache", cachePushId);
            CacheHelper.getInstance().putObject("pushId_cache_obj", cachePushId);
          }
        }

        // Only a response whose nested data type equals "img" leads to an image load; any other
        // type leaves the flag false.
        if (null != results && null != results.getData() && null != results.getData().getResult()
            && null != results.getData().getResult().getData()
            && TextUtils.equals(results.getData().getResult().getData().getType(), "img")) {
          try {
            // A URL ending in "gif" or "GIF" takes this branch, while a mixed-case ending such as
            // "Gif" takes the other one.
            if (results.getData().getResult().getData().getImg().endsWith("gif")
                || results.getData().getResult().getData().getImg().endsWith("GIF")) {
              DrawableRequestBuilder<String> requestBuilder =
                  Glide.with(SplashActivity.this).load(results.getData().getResult().getData().getImg());
              requestBuilder.listener(new RequestListener<String, GlideDrawable>() {

                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                    boolean isFirstResource) {
                  // Returning false lets Glide run its default failure handling, and the flag
                  // stays false.
                  return false;
                }

                @Override
                public boolean
                    onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                        boolean isFirstResource, boolean isFromMemoryCache) {
                  // Marks the ad as ready to show; returning false still lets Glide put the
                  // drawable on the target.
                  isrequestAdSuccess = true;
                  return false;
                }
              });
              // The second argument is the GIF loop count, so an animated image plays once.
              requestBuilder.into(new GlideDrawableImageViewTarget(splash_ad_iv, 1));
            } else {
              DrawableRequestBuilder<String> requestBuilder =
                  Glide.with(SplashActivity.this).load(results.getData().getResult().getData().getImg());
              requestBuilder.listener(new RequestListener<String, GlideDrawable>() {

                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                    boolean isFirstResource) {
                  return false;
                }

                @Override
                public boolean
                    onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                        boolean isFirstResource, boolean isFromMemoryCache) {
                  isrequestAdSuccess = true;
                  return false;
                }
              });
              requestBuilder.into(new GlideDrawableImageViewTarget(splash_ad_iv, 1));
            }

          } catch (Exception e) {
            // A null image URL (endsWith on null) or a loader error lands here, and the ad is not
            // shown.
            e.printStackTrace();
          }
        }
      }

      @Override
      public void onRequestFailure(String message, String code) {}
    }));

  }

  /**
   * Registered with id 1 in showAD. When that id reports progress 100, the splash moves on through
   * the launch-bundle routing and closes.
   */
  private CircleTextProgressbar.OnCountdownProgressListener progressListener =
      new CircleTextProgressbar.OnCountdownProgressListener() {
        @Override
        public void onProgress(int what, int progress) {
          if (what == 1 && progress == 100) {
            startLocalActivitys();
            finish();
          }
        }
      };

  // 展示默认广告
  private void showAD() {
    // Reports the impression URL through the third-party stats request before switching the
    // layout.
    reportAdShow(data.getData().getResult().getData().getShowUrl());
    // Drops any queued ENTRY_HOME so the decision isn't run again while the ad is on screen.
    mHandler.removeMessages(ENTRY_HOME);
    id_splash_video_rl.setVisibility(View.GONE);
    id_splash_welcome_bg_im.setVisibility(View.INVISIBLE);
    splash_ad_rl.setVisibility(View.VISIBLE);
    id_circle_tv_time_down.setVisibility(View.VISIBLE);
    // The countdown length comes from the ad's duration field.
    id_circle_tv_time_down.setTimeMillis(data.getData().getResult().getData().getDuration());
    id_circle_tv_time_down.setCountdownProgressListener(1, progressListener);
    id_circle_tv_time_down.reStart();
  }

  private void reportAdShow(String url) {
    // Builds the third-party stats parameters from the URL and fires the request; no result is
    // read.
    String paramThird = Utils.getParamThird(this, url);
    ParamsApi.requestThirdTongji(paramThird);
  }

  /**
   * Handles the countdown ring (skip), the ad area and the entry button. Any exception is printed,
   * and the splash then stays open.
   */
  @OnClick({R.id.ad_jump_bt_rl, R.id.id_circle_tv_time_down, R.id.splash_entry_btn})
  public void onClick(View v) {
    try {
      switch (v.getId()) {
        // Skip reports the skip event, stops the countdown and leaves through the launch-bundle
        // routing.
        case R.id.id_circle_tv_time_down: {
          Utils.reqesutReportAgent(context,
              MobclickAgentReportConstent.SHOPPING_MALL_OPEN_SCREEN_SKIP_BUTTON, "");
          id_circle_tv_time_down.stop();
          startLocalActivitys();
          finish();
          break;
        }
        case R.id.ad_jump_bt_rl: {
          id_circle_tv_time_down.stop();
          ParamsApi.requestTongjiWelcomeAdCount(this, "clickNoticeUrl");
          // secIntent is the home screen, and intent is the ad target; intent stays null when no
          // branch builds one.
          Intent secIntent = new Intent(this, HomeActivity.class);
          Intent intent = null;
          boolean isHome = false;
          // For url targets, an empty app link opens the web view with the ad's content URL. A
          // non-empty link becomes a VIEW intent only when the specific package is installed;
          // otherwise the web view is used again.
          if (TextUtils.equals(data.getData().getResult().getData().getTargetType(), "url")) {
            if (TextUtils.isEmpty(data.getData().getResult().getData().getJumpToAppUrl())) {
              intent = new Intent(this, MallWebViewActivity.class);
              intent.putExtra("web_title", "商城");
              intent.putExtra("web_url", data.getData().getResult().getData().getContent());
            } else {
              if (Utils.checkPackage(this, "com.jingdong.app.mall")) {
                try {
                  intent = new Intent();
                  intent.setAction("android.intent.action.VIEW");
                  // NEW_TASK lets the external app start in its own task.
                  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  intent.setData(Uri.parse(data.getData().getResult().getData().getJumpToAppUrl()));
                } catch (Exception e) {
                  e.printStackTrace();
                  intent = new Intent(this, MallWebViewActivity.class);
                  intent.putExtra("web_title", "商城");
                  intent.putExtra("web_url", data.getData().getResult().getData().getContent());
                }
              } else {
                intent = new Intent(this, MallWebViewActivity.class);
                intent.putExtra("web_title", "商城");
                intent.putExtra("web_url", data.getData().getResult().getData().getContent());
              }
            }
          } else if (TextUtils.equals(data.getData().getResult().getData().getTargetType(), "video")) {
            // A video target clears the abTest flag and builds no intent, so the fallback below
            // opens home only.
            AppFlagStore.getInstance().remove("abTest");
          } else if (TextUtils.equals(data.getData().getResult().getData().getTargetType(), "game")) {
            // Game and live targets open the home screen itself with a prelive extra; isHome keeps
            // home from being stacked twice.
            intent = new Intent(this, HomeActivity.class);
            intent.putExtra("prelive", "game");
            isHome = true;
          } else if (TextUtils.equals(data.getData().getResult().getData().getTargetType(), "live")) {
            intent = new Intent(this, HomeActivity.class);
            intent.putExtra("prelive", "prelive");
            isHome = true;
          }
          // Example: a url target with an empty app link starts [home, web view], so back from the
          // web view lands on home. A game target starts only its home intent with the extra, and
          // a video or unknown target starts plain home.
          if (null != intent && !isHome) {
            startActivities(new Intent[] {secIntent, intent});
          } else {
            // without a target, fall back to the home screen
            startActivity(null != intent ? intent : secIntent);
          }
          finish();
          break;
        }
        case R.id.splash_entry_btn: {
          // Runs the same decision as the ENTRY_HOME message.
          startAdOrActivity();
          break;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void startAdOrActivity() {
    // With a loaded ad the countdown takes over; otherwise the splash leaves right away.
    if (isrequestAdSuccess) {
      showAD();
    } else {
      startLocalActivitys();
      finish();
    }
  }

  @Override
  public void initLabel() {}

  @Override
  public void setListener() {
    // The splash video plays muted as soon as it is prepared.
    splash_video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

      @Override
      public void onPrepared(MediaPlayer mp) {
        mp.setVolume(0, 0);
        mp.start();
      }
    });
    // onCompletion restarts the player, so the video loops.
    splash_video.setOnCompletionListener(this);

    id_check_no_display.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores "true" when checked and an empty string when cleared, so an empty value means
        // unchecked.
        if (isChecked) {
          CacheHelper.getInstance().putObject("splash_video_display", isChecked + "");
        } else {
          CacheHelper.getInstance().putObject("splash_video_display", "");
        }
      }
    });
  }

  @Override
  public void onCompletion(MediaPlayer mediaPlayer) {
    if (null != mediaPlayer) {
      mediaPlayer.start();
    }
  }

  /**
   * Always starts home first, then routes on the launch bundle's toActivity. WebViewActivity
   * stacks [home, web view] with title, url and push_task copied. VideoDetailActivity clears
   * abTest and opens home only. HomeActivity sets isHome, which sends it to the else branch, so
   * only the plain firstIntent starts. A missing bundle, a missing toActivity (defaults to "") or
   * any other value also opens home only.
   */
  private void startLocalActivitys() {
    Bundle bundle = getIntent().getBundleExtra(Constant.LAUNCHBUNDLE);
    Intent firstIntent = new Intent(this, HomeActivity.class);
    if (bundle != null) {
      String toActivity = bundle.getString("toActivity", "");
      boolean isHome = false;
      Intent secIntent = null;
      if (TextUtils.equals(toActivity, "WebViewActivity")) {
        secIntent = new Intent(this, MallWebViewActivity.class);
        secIntent.putExtra("web_title", bundle.getString("web_title"));
        secIntent.putExtra("web_url", bundle.getString("web_url"));
        secIntent.putExtra("push_task", bundle.getString("push_task"));
      } else if (TextUtils.equals(toActivity, "VideoDetailActivity")) {
        AppFlagStore.getInstance().remove("abTest");
      } else if (TextUtils.equals(toActivity, "HomeActivity")) {
        isHome = true;
        secIntent = new Intent(this, HomeActivity.class);
        secIntent.putExtra("prelive", "prelive");
        secIntent.putExtra("push_task", bundle.getString("push_task"));
      }
      if (null != secIntent && !isHome) {
        startActivities(new Intent[] {firstIntent, secIntent});
      } else {
        startActivity(firstIntent);
      }
    } else {
      startActivity(firstIntent);
    }
  }

  /**
   * Stops the video. The countdown is touched only once an ad image has loaded, matching the check
   * in onResume.
   */
  @Override
  protected void onPause() {
    super.onPause();
    if (null != splash_video) {
      splash_video.stopPlayback();
    }
    if (isrequestAdSuccess && null != id_circle_tv_time_down) {
      id_circle_tv_time_down.stop();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (isrequestAdSuccess && null != id_circle_tv_time_down) {
      id_circle_tv_time_down.reStart();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Removes a pending ENTRY_HOME so it can't fire after destruction; nulling the handler sends
    // any later startHandler call down the direct route.
    mHandler.removeMessages(ENTRY_HOME);
    mHandler = null;
  }

  @Override
  public void setView() {
    setContentView(R.layout.activity_splash);
  }

  private void toHome() {
    Intent mainIntent = new Intent(this, HomeActivity.class);
    startActivity(mainIntent);
  }

  /**
   * On first run (no statement key cached) it shows a non-cancelable statement dialog: cancel
   * finishes the activity, and accept stores the key and continues. On later runs the same
   * continuation is posted to the decor view so it runs after the current UI pass.
   */
  public void requestPermissions() {
    new RxPermissions(this);
    String isDisplay = (String) CacheHelper.getInstance().getObject("statement_dialog_qq", "");
    if (TextUtils.isEmpty(isDisplay)) {
      Dialog dialog = new StatementDialog(this, new StatementDialog.onClickListener() {

        @Override
        public void onClickCancel() {
          finish();
        }

        @Override
        public void onClickTag() {
          // Any non-empty value satisfies the check above on the next launch.
          CacheHelper.getInstance().putObject("statement_dialog_qq",
              "statement_dialog_qq");
          // Requests the OAID here without the android_id fallback.
          getMiiHelperOaid(false);
          initOhterData();
          checkAreadyPermission(false);
        }
      });
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      dialog.show();
    } else {
      getWindow().getDecorView().post(new Runnable() {
        @Override
        public void run() {
          initOhterData();
          checkAreadyPermission(false);
        }
      });
    }
  }

  /**
   * Shows the statement dialog only for the qq and qqad channels. Cancel finishes the activity,
   * and the accept callback is empty.
   */
  private void showStatement(boolean showStatement) {
    if (TextUtils.equals(Utils.getChannelName(this), "qq")
        || TextUtils.equals(Utils.getChannelName(this), "qqad")) {
      Dialog dialog = new StatementDialog(this, new StatementDialog.onClickListener() {

        @Override
        public void onClickCancel() {
          finish();
        }

        @Override
        public void onClickTag() {}
      });
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      dialog.show();
    }
  }

  /**
   * With false, it needs only a non-empty test device id from the statistics SDK; an empty one
   * finishes the activity, ending the launch without reaching home. With true, it first resets
   * user data when the app version has changed, then picks a stored device uuid.
   */
  private void checkAreadyPermission(boolean isgetAllPermission) {
    if (isgetAllPermission) {
      String lastversion_key =
          AppFlagStore.getInstance().getString("clear_login_user_data_version", "");
      // Example: with version code 12 the stored key becomes "clear_login_user_data_version12". A
      // stored value ending in 11, or no value at all, triggers the reset and logout below.
      if (TextUtils.isEmpty(lastversion_key)
          || (!TextUtils.equals(lastversion_key, "clear_login_user_data_version"
              + Utils.getVersionCode(SplashActivity.this)))) {
        // 缓存版本
        AppFlagStore.getInstance().putString("clear_login_user_data_version",
            "clear_login_user_data_version" + Utils.getVersionCode(SplashActivity.this));
        AppFlagStore.getInstance().putString(Constant.NEW_GUIDE, "");
        AppFlagStore.getInstance().removeString("device_uuid");
        CacheHelper.getInstance().removeObject("device_uuid_obj");
        Utils.logoutApp(SplashActivity.this);
      }
      String deviceUuid_key = AppFlagStore.getInstance().getString("device_uuid", "");
      String deviceUuid_Obj = (String) CacheHelper.getInstance().getObject("device_uuid_obj", "");
      // When neither store holds a uuid, it requests the OAID with the android_id fallback and
      // uses the test device id, or else android_id. Otherwise the flag-store value takes priority
      // over the cached object.
      if (TextUtils.isEmpty(deviceUuid_key) && TextUtils.isEmpty(deviceUuid_Obj)) {
        getMiiHelperOaid(true);
        String deviceId = StatService.getTestDeviceId(this);
        if (!TextUtils.isEmpty(deviceId)) {
          startHandler(deviceId);
        } else {
          deviceId = AppFlagStore.getInstance().getString("android_id", "");
          startHandler(deviceId);
        }
      } else if (!TextUtils.isEmpty(deviceUuid_key)) {
        startHandler(deviceUuid_key);
      } else if (!TextUtils.isEmpty(deviceUuid_Obj)) {
        startHandler(deviceUuid_Obj);
      } else {
        startHandler(deviceUuid_key);
      }
    } else {
      getMiiHelperOaid(false);
      String deviceId = StatService.getTestDeviceId(this);
      if (!TextUtils.isEmpty(deviceId)) {
        startHandler(deviceId);
      } else {
        finish();
      }
    }
  }

  /**
   * Requests device ids through MiitHelper. A non-empty OAID is saved to both stores and reported.
   * When OnSupplier is called and the fallback flag is set, a stored android_id is saved as the
   * OAID instead.
   */
  private void getMiiHelperOaid(final boolean isgetAllPermission) {
    MiitHelper miitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {

      @Override
      public void OnIdsAvalid(@NonNull String ids) {
        if (!TextUtils.isEmpty(ids)) {
          AppFlagStore.getInstance().putString("oaid_device_uuid", ids);
          CacheHelper.getInstance().putObject("oaid_device_uuid_obj", ids);
          ReportUtils.reportPhpTtadd();
        }
      }

      @Override
      public void OnSupplier() {
        if (isgetAllPermission) {
          String deviceId = AppFlagStore.getInstance().getString("android_id", "");
          if (!TextUtils.isEmpty(deviceId)) {
            AppFlagStore.getInstance().putString("oaid_device_uuid", deviceId);
            CacheHelper.getInstance().putObject("oaid_device_uuid_obj", deviceId);
            ReportUtils.reportPhpTtadd();
          }
        }

      }

    });
    miitHelper.getDeviceIds(SplashActivity.this);
  }

  /**
   * Initialises Shuzilm and runs the version check, the Nps check and the reward ad setup, all
   * only after the statement step.
   */
  private void initOhterData() {
    Shuzilm.init(MallApp.getContext());
    ParamsApi.checkVersion();
    ParamsApi.checkNps();
    TencentRewardAD.INSTANCE.init();
  }

  /**
   * Saves the uuid to both stores, fires the ad request, then gives the image 1000 ms to load
   * before ENTRY_HOME decides. With no handler the decision is made immediately, before the image
   * can load.
   */
  private void startHandler(String uuid) {
    AppFlagStore.getInstance().putString("device_uuid", uuid);
    CacheHelper.getInstance().putObject("device_uuid_obj", uuid);
    requestAd();

    Utils.getIntoVideoDetailType();
    if (null != mHandler) {
      mHandler.sendEmptyMessageDelayed(ENTRY_HOME, 1000L);
    } else {
      playVideoOrAdActivity();
    }
  }
}
