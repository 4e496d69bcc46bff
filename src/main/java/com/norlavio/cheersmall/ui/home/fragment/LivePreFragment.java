/*
 * Shows one live-stream preview card built from a Products argument and sends each tap to the
 * right action. initdata reads "pre_live_data" into product, loads the cover with Glide, shows or
 * hides the share controls, and styles the button from product.getType(). onClick works from that
 * same product. The share views fetch share info and publish it through DataChangeNotification.
 * The button plays a replay, books a reservation or opens a live screen chosen by getLiveType(),
 * and the cover opens a live screen. Only initdata sets product, so it must run before any click
 * reaches onClick.
 */
package com.norlavio.cheersmall.ui.home.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.entity.Products;
import com.norlavio.cheersmall.ui.detail.entity.PublicBaseResult;
import com.norlavio.cheersmall.ui.game.entity.GameLiveShareInfo;
import com.norlavio.cheersmall.ui.live.dialog.AppointmentDialog;
import com.norlavio.cheersmall.ui.vod.activity.MallVodPlayerActivity;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

/**
 * Card for one live-stream preview. The button's look and word and the cover's clickability follow
 * product.getType(), and the destination on tap follows product.getLiveType().
 */
public class LivePreFragment extends BaseFragment{

    /**
     * Action button. initdata sets its background, text and enabled state from the product type,
     * and a successful reservation restyles it in place.
     */
    @BindView(R.id.item_btn)
    Button item_btn;

    /**
     * Cover image. initdata disables it for every type except 2, so only type 2 cover taps reach
     * onClick.
     */
    @BindView(R.id.item_cover_iv)
    ImageView item_cover_iv;

    /**
     * Share icon, shown or hidden together with its container id_live_share_rl according to
     * getShowShareButton().
     */
    @BindView(R.id.id_im_live_share)
    ImageView id_im_live_share;

    @BindView(R.id.id_live_share_rl)
    RelativeLayout id_live_share_rl;

    /**
     * Set only in initdata from the "pre_live_data" argument. onClick reads it, and a successful
     * reservation changes its type to 1.
     */
    private Products product;

    @Override
    public int setContentView() {
        return R.layout.view_prelive_ad_item;
    }

    public void setData(String data) {

    }

    @Override
    public void initBefore() {

    }

    @Override
    public void initView() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Opens an AppointmentDialog for the given text that closes on back or on an outside touch;
     * after a successful reservation it is called with the product title.
     */
    private void showAppointmentDialog(String path) {
        Dialog dialog = new AppointmentDialog(mActivity, path);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initdata() {
        // Defaults come first (button enabled, cover disabled), so each type branch below only
        // changes what differs from them.
        item_btn.setEnabled(true);
        item_btn.setClickable(true);

        item_cover_iv.setClickable(false);
        item_cover_iv.setEnabled(false);

        // The caller must store a Products under "pre_live_data"; otherwise product is null and
        // the next line fails.
        product = (Products) getArguments().getSerializable("pre_live_data");
        Glide.with(getActivity()).load(product.getCover()).into(item_cover_iv);

        // Both share views appear only when getShowShareButton() is exactly 1; any other value
        // hides both.
        if (product.getShowShareButton() == 1) {
            id_live_share_rl.setVisibility(View.VISIBLE);
            id_im_live_share.setVisibility(View.VISIBLE);
        } else {
            id_live_share_rl.setVisibility(View.GONE);
            id_im_live_share.setVisibility(View.GONE);

        }

        // 0直播预告 1--已预约，2--正在直播，3--回放中，4--播放结束， 5--不展示
        if (product.getType() == 0) {
            // Type 0 keeps the button enabled, so a tap sends a reservation request in onClick.
            item_btn.setBackgroundResource(R.drawable.yuyue);
            item_btn.setText("立即预约");
        } else if (product.getType() == 1) {
            // Types 1 and 4 disable the button, so it delivers no clicks.
            item_btn.setBackgroundResource(R.drawable.yuyue_pre);
            item_btn.setText("已预约");
            item_btn.setEnabled(false);
            item_btn.setClickable(false);
        } else if (product.getType() == 2) {
            // Type 2 also enables the cover, so the button and the cover both open the live
            // screen.
            item_btn.setBackgroundResource(R.drawable.live_now);
            item_btn.setText("进入直播");

            item_cover_iv.setClickable(true);
            item_cover_iv.setEnabled(true);

        } else if (product.getType() == 3) {
            // Type 3 keeps the button enabled; onClick plays getPlayBackUrl() without asking for
            // login.
            item_btn.setBackgroundResource(R.drawable.huifang);
            item_btn.setText("看回放");
        } else if (product.getType() == 4) {
            item_btn.setBackgroundResource(R.drawable.jieshu);
            item_btn.setText("已结束");
            item_btn.setEnabled(false);
            item_btn.setClickable(false);
        } else if (product.getType() == 5) {
            // Type 5 hides the button. Any type outside 0 to 5 keeps the defaults set above: an
            // enabled button with the layout's own look.
            item_btn.setVisibility(View.GONE);
        }
    }

    /**
     * All four bound views share this handler, and the view id picks the branch. Share and cover
     * taps need login, and so does the button, except for the type 3 replay.
     */
    @OnClick({R.id.item_cover_iv, R.id.item_btn, R.id.id_im_live_share, R.id.id_live_share_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_im_live_share:
            case R.id.id_live_share_rl:
                if (Utils.isLogined(mActivity)) {
                    // Both callbacks dismiss this progress dialog, so it closes whether the
                    // request succeeds or fails.
                    PromptUtils.showProgressDialog(getActivity(), "");
                    // Share info is keyed by getLiveId(), while the reservation request below uses
                    // getSubLiveId().
                    ParamsApi.getShareInfo(String.valueOf(product.getLiveId())).a(new ResponseCallback<GameLiveShareInfo>() {
                        @Override
                        public void onRequestFailure(String statusCode, String errorMsg) {
                            PromptUtils.dismissProgressDialog();
                            LogUtil2.logInfoWithTag(TAG, "请求分享数据失败：" + errorMsg);
                            ToastUtils.showToast("分享数据异常");
                        }

                        @Override
                        public void onRequestSuccess(GameLiveShareInfo infoGameLiveInfoBean, String code) {
                            PromptUtils.dismissProgressDialog();
                            // A non-empty getTokenFail() logs the user out and asks for a new
                            // login; in that case the share info is not published.
                            if (infoGameLiveInfoBean != null && !TextUtils.isEmpty(infoGameLiveInfoBean.getTokenFail())) {
                                Utils.logoutApp(getActivity());
                                ToastUtils.showToast("请重新登录!");
                            } else {
                                if (infoGameLiveInfoBean != null) {

                                    // Listeners on KEY_LIVE_PRE_SHARE receive the share info. This
                                    // fragment does not present any share UI itself.
                                    DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_LIVE_PRE_SHARE, infoGameLiveInfoBean);
                                }
                            }
                        }
                    });
                } else {
                    // When the user is not logged in, login opens with an empty Intent and no
                    // request is sent.
                    LoginUtils.getInstance().startLoginActivity(mActivity, new Intent());
                }
                break;
            case R.id.item_btn:
                // The replay check comes before the login check, so type 3 plays without an
                // account.
                if (product.getType() == 3) {
                    //点击回放按钮，播放回放视频
                    if (!TextUtils.isEmpty(product.getPlayBackUrl())) {
                        Utils.reqesutReportAgent(mActivity, "home_live_over_live_playback_click", "");
                        Intent videoIntent = new Intent(mActivity, MallVodPlayerActivity.class);
                        videoIntent.putExtra("vodeplay_video_url", product.getPlayBackUrl());
                        mActivity.startActivity(videoIntent);
                    } else {
                        // A null or empty playback URL shows a toast anchored to the button
                        // instead of starting the player.
                        ToastUtils.showToast(item_btn, "播放地址异常!");
                    }
                } else {
                    if (Utils.isLogined(mActivity)) {
                        // After login, only types 0 and 2 act. Type 1 and unknown types with an
                        // enabled button fall through and do nothing.
                        if (product.getType() == 0) {

                            // Only liveType "0" and "1" report analytics events; the reservation
                            // request below is sent for any liveType.
                            if (TextUtils.equals(product.getLiveType(), "0")) {
                                Utils.mobclickAgent(mActivity, "live_video_duoshou_yuyue", "剁手天才_立即预约", "32");
                                Utils.reqesutReportAgent(mActivity, "home_live_about_to_start_reservation_now_click", "");
                            }
                            else if (TextUtils.equals(product.getLiveType(), "1")) {
                                Utils.mobclickAgent(mActivity, "Live_video_kanshou_yuyue", "砍手天才_立即预约", "32");
                                Utils.reqesutReportAgent(mActivity, "home_live_Bargaining_genius_reservation_now_click", "");
                            }

                            //直播预约
                            ParamsApi.requestReserveGoods("" + product.getSubLiveId()).a(new ResponseCallback<PublicBaseResult>() {
                                // A failure shows the network-error toast only when there is no
                                // connection; failures while connected show nothing.
                                @Override
                                public void onRequestFailure(String statusCode, String errorMsg) {
                                    if (!NetUtils.isNetworkConnected()) {
                                        ToastUtils.showToast(R.string.str_net_error);
                                    }
                                }

                                @Override
                                public void onRequestSuccess(PublicBaseResult infoGoodsInfoBase2, String code) {
                                    // The booking counts only when getData().getResult() == 1. The
                                    // button then takes the booked look and the type becomes 1, so
                                    // a later tap goes through the type 1 path and sends no second
                                    // reservation. Unlike type 1 in initdata, the button is not
                                    // disabled here.
                                    if (null != infoGoodsInfoBase2 && null != infoGoodsInfoBase2.getData()
                                            && infoGoodsInfoBase2.getData().getResult() == 1) {
                                        item_btn.setBackgroundResource(R.drawable.yuyue_pre);
                                        item_btn.setText("已预约");
                                        product.setType(1);
                                        showAppointmentDialog(product.getTitle());
                                    }
                                }
                            });
                        } else if (product.getType() == 2) {

                            // liveType picks the destination. "0" and "1" report events and open
                            // two different live screens, and "2" opens the carousel screen with
                            // the numeric live id. "5", "6" and "7" all open the live-buy screen
                            // with "reaction", and any other value does nothing.
                            if (TextUtils.equals(product.getLiveType(), "0")) {
                                Utils.reqesutReportAgent(mActivity, "home_live_timeline_Pickpocket_genius_Enter_now_click", String.valueOf(product.getLiveId()));
                                Utils.mobclickAgent(mActivity, "live_video_duoshou_enter", "剁手天才_进入直播", "32");
                                Utils.goToLiveActivity(mActivity, String.valueOf(product.getLiveId()), null, false);

                            } else if (TextUtils.equals(product.getLiveType(), "1")) {
                                Utils.reqesutReportAgent(mActivity, "home_live_timeline_Bargaining_genius_Enter_now_click", String.valueOf(product.getLiveId()));
                                Utils.mobclickAgent(mActivity, "Live_video_kanshou_enter", "砍手天才_进入直播", "32");
                                Utils.goToBargainLiveActivity(mActivity, String.valueOf(product.getLiveId()), null, false);

                            } else if (TextUtils.equals(product.getLiveType(), "2")) {
                                Utils.goToCarouselActivity(mActivity, product.getLiveId(), null);
                                Utils.reqesutReportAgent(mActivity, "home_live_newduoshou_entry_Button_click", String.valueOf(product.getLiveId()));
                            } else if (TextUtils.equals(product.getLiveType(), "5")) {
                                Utils.goToLiveBuyActivity(mActivity, String.valueOf(product.getLiveId()), "reaction");
                            } else if (TextUtils.equals(product.getLiveType(), "6")) {
                                Utils.goToLiveBuyActivity(mActivity, String.valueOf(product.getLiveId()), "reaction");
                            } else if (TextUtils.equals(product.getLiveType(), "7")) {
                                Utils.goToLiveBuyActivity(mActivity, String.valueOf(product.getLiveId()), "reaction");
                            }
                        }
                    } else {
                        LoginUtils.getInstance().startLoginActivity(mActivity, new Intent());
                    }
                }
                break;
            // Uses the same liveType routing as the type 2 button branch but does not check the
            // type; the cover is only enabled for type 2.
            case R.id.item_cover_iv:
                if (Utils.isLogined(mActivity)) {
                    if (TextUtils.equals(product.getLiveType(), "0")) {
                        Utils.reqesutReportAgent(mActivity, "home_live_timeline_Pickpocket_genius_Enter_now_click", String.valueOf(product.getLiveId()));
                        Utils.mobclickAgent(mActivity, "live_video_duoshou_enter", "剁手天才_进入直播", "32");
                        Utils.goToLiveActivity(mActivity, String.valueOf(product.getLiveId()), null, false);

                    } else if (TextUtils.equals(product.getLiveType(), "1")) {
                        Utils.reqesutReportAgent(mActivity, "home_live_timeline_Bargaining_genius_Enter_now_click", String.valueOf(product.getLiveId()));
                        Utils.mobclickAgent(mActivity, "Live_video_kanshou_enter", "砍手天才_进入直播", "32");
                        Utils.goToBargainLiveActivity(mActivity, String.valueOf(product.getLiveId()), null, false);

                    } else if (TextUtils.equals(product.getLiveType(), "2")) {
                        Utils.goToCarouselActivity(mActivity, product.getLiveId(), null);
                        Utils.reqesutReportAgent(mActivity, "home_live_newduoshou_entry_Button_click", String.valueOf(product.getLiveId()));
                    }else if (TextUtils.equals(product.getLiveType(), "5")) {
                        Utils.goToLiveBuyActivity(mActivity, String.valueOf(product.getLiveId()), "reaction");
                    }
                    else if (TextUtils.equals(product.getLiveType(), "6")) {
                        Utils.goToLiveBuyActivity(mActivity, String.valueOf(product.getLiveId()), "reaction");
                    }else if (TextUtils.equals(product.getLiveType(), "7")) {
                        Utils.goToLiveBuyActivity(mActivity, String.valueOf(product.getLiveId()), "reaction");
                    }
                } else {
                    LoginUtils.getInstance().startLoginActivity(mActivity, new Intent());
                }
                break;
        }
    }


}
