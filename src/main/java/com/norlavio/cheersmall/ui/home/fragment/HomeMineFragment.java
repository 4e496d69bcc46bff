package com.norlavio.cheersmall.ui.home.fragment;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.address.activity.MallDeliveryAddressActivity;
import com.norlavio.cheersmall.ui.comment.activity.CommentCenterActivity;
import com.norlavio.cheersmall.ui.coupon.activity.CouponActivity;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.ui.home.adapter.SignDayAdapter;
import com.norlavio.cheersmall.ui.mine.activity.MallAccountActivity;
import com.norlavio.cheersmall.ui.mine.entity.AccountUserDataResult;
import com.norlavio.cheersmall.ui.myorder.activity.MyOrderActivity;
import com.norlavio.cheersmall.ui.myorder.dialog.OrderCountResult;
import com.norlavio.cheersmall.ui.point.activity.MallPointDetailActivity;
import com.norlavio.cheersmall.ui.qiyuchat.CustomerServiceActivity;
import com.norlavio.cheersmall.ui.setting.activity.MallSettingActivity;
import com.norlavio.cheersmall.ui.shop.ShopBannerView;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdData;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdResult;
import com.norlavio.cheersmall.ui.taobaoorder.activity.MallTaobaoOrderActivity;
import com.norlavio.cheersmall.ui.task.utils.FinishTaskUtil;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.GlideCircleTransform;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.view.aspect.AspectRatioRelativeLayout;
import com.norlavio.cheersmall.view.banner.BannerClickListener;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;
import com.norlavio.net.util.GsonUtil;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.DataCache.CacheHelper;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeMineFragment extends BaseFragment {
    @BindView(R.id.mine_user_head_img)
    ImageView mine_user_head_img;
    @BindView(R.id.mine_user_name_tv)
    TextView mine_user_name_tv;
    @BindView(R.id.usrinfo_topname_tvid)
    TextView usrinfo_topname_tvid;
    @BindView(R.id.userinfo_qianming_tvid)
    TextView userinfo_qianming_tvid;
    @BindView(R.id.id_money_count_tv)
    TextView id_money_count_tv;
    @BindView(R.id.id_point_count_tv)
    TextView id_point_count_tv;
    @BindView(R.id.mine_app_version)
    TextView mine_app_version;
    @BindView(R.id.wait_pay_num_tv)
    TextView wait_pay_num_tv;
    @BindView(R.id.wait_pay_send_tv)
    TextView wait_pay_send_tv;
    @BindView(R.id.wait_get_tv)
    TextView wait_get_tv;
    @BindView(R.id.wait_all_tv)
    TextView wait_all_tv;
    @BindView(R.id.wait_sale_after_tv)
    TextView wait_sale_after_tv;
    @BindView(R.id.mine_coupon_num_tv)
    TextView mine_coupon_num_tv;
    @BindView(R.id.userinfo_applayout)
    AppBarLayout appTabLayout;
    @BindView(R.id.sign_list_rv)
    RecyclerView sign_list_rv;

    @BindView(R.id.id_vip_ll)
    ImageView id_vip_ll;
    @BindView(R.id.id_credit_gold_money_ll)
    LinearLayout id_credit_gold_money_ll;

    @BindView(R.id.id_vip_level_im)
    ImageView id_vip_level_im;

    @BindView(R.id.home_mine_advert_banner)
    ShopBannerView home_mine_advert_banner;
    @BindView(R.id.id_mine_banner_asp_rl)
    AspectRatioRelativeLayout id_mine_banner_asp_rl;
    @BindView(R.id.one_ad_iv)
    ImageView one_ad_iv;

    @BindView(R.id.home_mine_advert_banner1)
    ShopBannerView home_mine_advert_banner1;
    @BindView(R.id.id_mine_banner_asp_rl1)
    AspectRatioRelativeLayout id_mine_banner_asp_rl1;
    @BindView(R.id.one_ad_img)
    ImageView one_ad_img;
    @BindView(R.id.online_num_tv)
    TextView online_num_tv;


    SignDayAdapter signDayAdapter;
    /**
     * -1 means no action is waiting for login. goToLogin stores one of the GO_TO_* codes here, and
     * every path that acts on it sets it back to -1, so a pending action runs at most once.
     */
    private int loginType = -1;

    private final int MINE_TO_SETTING_REQ_CODE = 0x3321;
    private final int MINE_TO_ACCOUNT_REQ_CODE = 0x3322;

    /**
     * These codes must stay distinct from each other and from -1, which marks "nothing pending".
     */
    private final int GO_TO_LOGIN = 0x0021;
    private final int GO_TO_NOTIFY = 0x0022;
    private final int GO_TO_FEEDBACK = 0x0023;

    private int offSet = 0;

    /**
     * Turns raw AppBarLayout offsets into three states and reports only transitions. The method is
     * final so subclasses see state changes, never raw offsets.
     */
    public abstract static class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

        /**
         * Starts as IDLE, so a first offset of 0 reports EXPANDED, but a first in-between offset
         * reports nothing.
         */
        private State mCurrentState = State.IDLE;

        /**
         * Offset 0 means fully expanded, and an absolute offset at or past the total scroll range
         * means fully collapsed; anything in between counts as IDLE. With a range of 300, offset
         * -300 reports COLLAPSED and -150 reports IDLE. onStateChanged fires only when the state
         * changes, so repeated offsets in the same band produce no calls.
         */
        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            if (i == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        }

        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

        public enum State {
            EXPANDED,
            COLLAPSED,
            IDLE
        }
    }

    /**
     * Any positive count is shown as a badge. Zero or a negative count hides the badge with GONE,
     * so it takes no space.
     */
    private UnreadCountChangeListener listener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            if (count > 0) {
                online_num_tv.setVisibility(View.VISIBLE);
                online_num_tv.setText(String.valueOf(count));
            } else {
                online_num_tv.setVisibility(View.GONE);
            }
        }

    };

    /**
     * true registers listener and false unregisters it. Both calls must pass the same listener
     * instance.
     */
    private void addUnreadCountChangeListener(boolean add) {
        Unicorn.addUnreadCountChangeListener(listener, add);
    }

    /**
     * Clears loginType because the pending feedback action is now done.
     */
    private void goToFeedBack() {
        Intent intent = new Intent(getActivity(), MallWebViewActivity.class);
        intent.putExtra("web_url", Utils.getFeedBackUrl());
        intent.putExtra("web_title", "意见反馈");
        startActivity(intent);
        loginType = -1;
    }

    /**
     * The login screen gets an empty Intent. The pending action is kept only in loginType and
     * resumes in refreshMineShow after the user detail request succeeds.
     */
    private void goToLogin(int loginType) {
        LoginUtils.getInstance().startLoginActivity(getActivity(), new Intent());
        this.loginType = loginType;
    }

    /**
     * Clears loginType because the pending customer-service action is now done.
     */
    private void goToNotify() {
        startActivity(new Intent(mActivity, CustomerServiceActivity.class));
        loginType = -1;
    }

    /**
     * Ad position "7" fills the upper slot (one_ad_img and banner1), and requestBottomAd uses "8"
     * for the lower slot. One slide shows a static image. Several slides show an auto-playing
     * banner. No slides fall back to getSingle. If there is nothing at all, or the request fails,
     * the slot keeps whatever it showed before.
     */
    private void queryTopAdData() {
        final Map<String, String> params = new HashMap<>();
        params.put("token", Utils.getToken());
        params.put("advposition", "7");
        ParamsApi.getAdvList(params).execute(new ResponseCallback<ShopAdResult>() {
            @Override
            public void onRequestSuccess(ShopAdResult response, String responseString) {
                if (null != response && response.isSuccess()) {
                    if (null != response.getData()) {
                        ShopAdResult.Result sideAdResult = response.getData().getResult();
                        if (null != sideAdResult) {
                            final List<ShopAdData> list = sideAdResult.getSlide();
                            if (null != list && list.size() > 0) {
                                if (list.size() == 1) {
                                    final ShopAdData data = list.get(0);
                                    Glide.with(mActivity)
                                            .load(data.getThumb())
                                            .into(one_ad_img);
                                    final String link = data.getLink();
                                    one_ad_img.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // An empty or null link makes the tap do nothing.
                                            if (!TextUtils.isEmpty(link)) {
                                                Intent intent = new Intent(mActivity, MallWebViewActivity.class);
                                                intent.putExtra("web_title", "");
                                                intent.putExtra("web_url", link);
                                                startActivity(intent);
                                            }
                                        }
                                    });


                                    id_mine_banner_asp_rl1.setVisibility(View.VISIBLE);
                                    one_ad_img.setVisibility(View.VISIBLE);
                                    home_mine_advert_banner1.setVisibility(View.GONE);

                                } else {
                                    one_ad_img.setVisibility(View.GONE);
                                    home_mine_advert_banner1.setVisibility(View.VISIBLE);
                                    id_mine_banner_asp_rl1.setVisibility(View.VISIBLE);
                                    // thumb and link are filled in the same order, so index i in
                                    // both lists belongs to the same ad. BannerClickListener
                                    // receives both lists.
                                    List<String> thumb = new ArrayList<String>();
                                    List<String> link = new ArrayList<String>();
                                    for (ShopAdData mData : list) {
                                        String strThumb = mData.getThumb();
                                        String strLink = mData.getLink();
                                        thumb.add(strThumb);
                                        link.add(strLink);
                                    }
                                    final BannerClickListener mBannerViewListener1;

                                    if (null != home_mine_advert_banner1) {
                                        home_mine_advert_banner1.clearData();
                                        mBannerViewListener1 = new BannerClickListener(mActivity, link, thumb);
                                        home_mine_advert_banner1.clearData();
                                        home_mine_advert_banner1.initBannerImageView(thumb, mBannerViewListener1);
                                        home_mine_advert_banner1.setAutoPlaying(true);
                                    }
                                }
                            } else {
                                final ShopAdData single = sideAdResult.getSingle();
                                if (null != single) {
                                    Glide.with(mActivity)
                                            .load(single.getThumb())
                                            .into(one_ad_img);
                                    final String link = single.getLink();
                                    one_ad_img.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!TextUtils.isEmpty(link)) {
                                                // Reporting is wrapped so that a failure to build or
                                                // send the report never stops the page from opening.
                                                // The single-slide click above opens the page
                                                // without this report.
                                                try {
                                                    Map<String, String> params = new HashMap<>();
                                                    params.put("url", link);
                                                    params.put("img", single.getThumb());
                                                    Utils.reqesutNewReportAgent(null, MobclickAgentReportConstent.MALL_APP_ADVERTISING_CLICK, JSON.toJSONString(params));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                Intent intent = new Intent(mActivity, MallWebViewActivity.class);
                                                intent.putExtra("web_title", "");
                                                intent.putExtra("web_url", link);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                    one_ad_img.setVisibility(View.VISIBLE);
                                    home_mine_advert_banner1.setVisibility(View.GONE);
                                    id_mine_banner_asp_rl1.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            }


            @Override
            public void onRequestFailure(String responseStr, String errorMsg) {

            }
        });
    }


    /**
     * Full refresh used when the tab is selected. It covers user detail, both ad slots and order
     * counts, and resumes a pending login action. Nothing is requested while logged out.
     */
    private void refreshMineShow() {
        if (Utils.isLogined(mActivity)) {
            ParamsApi.getUserDetail().execute(new ResponseCallback<AccountUserDataResult>() {
                @Override
                public void onRequestSuccess(AccountUserDataResult response, String responseString) {
                    // Code 204 skips caching and sends the user to the mall home page by deep
                    // link. Any other response is cached and shown.
                    if (null != response && response.getCode() == 204) {
                        ShopUtil.shopJumpByUrl(getActivity(), "yxcheersmall://yuexiang/mallHomePage");
                    } else {
                        // The same key "user_info_data" is read back in updateLoginSuccessShow and
                        // in the wallet and member clicks. The object cache must be written before
                        // updateLoginSuccessShow runs, because that method reads only from the
                        // cache.
                        CacheHelper.getInstance().put("user_info_data", response);
                        // A JSON copy of the same response is also kept in AppFlagStore under the
                        // same key.
                        AppFlagStore.getInstance().putString("user_info_data", GsonUtil.toJson2(response));

                        updateLoginSuccessShow();
                        // Runs only when a login-gated tap was recorded. updateShowAndJump resets
                        // loginType on every branch.
                        if (loginType != -1) {
                            updateShowAndJump();
                        }
                    }
                }

                @Override
                public void onRequestFailure(String responseStr, String errorMsg) {

                }
            });
            // The ad and order-count requests start together with the user detail request and do
            // not wait for it. Each one updates only its own views.
            queryTopAdData();
            requestBottomAd();
            requestOrderNum();
        } else {
            // A logged-out refresh drops any pending action.
            loginType = -1;
        }


    }

    /**
     * Same layout rules as queryTopAdData, applied to the lower slot (one_ad_iv and
     * home_mine_advert_banner). Unlike the upper slot, a failure here is logged.
     */
    private void requestBottomAd() {
        final Map<String, String> params1 = new HashMap<>();
        params1.put("token", Utils.getToken());
        params1.put("advposition", "8");
        ParamsApi.getAdvList(params1).execute(new ResponseCallback<ShopAdResult>() {
            @Override
            public void onRequestSuccess(ShopAdResult response, String responseString) {

                if (null != response && response.isSuccess()) {
                    if (null != response.getData()) {
                        ShopAdResult.Result sideAdResult = response.getData().getResult();
                        if (null != sideAdResult) {
                            if (sideAdResult.getSlide() != null && sideAdResult.getSlide().size() > 0) {
                                final List<ShopAdData> list = sideAdResult.getSlide();
                                if (list.size() == 1) {
                                    final ShopAdData data = list.get(0);
                                    Glide.with(mActivity)
                                            .load(data.getThumb())
                                            .into(one_ad_iv);
                                    final String link = data.getLink();
                                    one_ad_iv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!TextUtils.isEmpty(link)) {
                                                Intent intent = new Intent(mActivity, MallWebViewActivity.class);
                                                intent.putExtra("web_title", "");
                                                intent.putExtra("web_url", link);
                                                startActivity(intent);
                                            }
                                        }
                                    });

                                    id_mine_banner_asp_rl.setVisibility(View.VISIBLE);
                                    one_ad_iv.setVisibility(View.VISIBLE);
                                    home_mine_advert_banner.setVisibility(View.GONE);
                                } else {
                                    one_ad_iv.setVisibility(View.GONE);
                                    home_mine_advert_banner.setVisibility(View.VISIBLE);
                                    id_mine_banner_asp_rl.setVisibility(View.VISIBLE);
                                    List<String> thumb = new ArrayList<String>();
                                    List<String> link = new ArrayList<String>();
                                    for (ShopAdData mData : list) {
                                        String strThumb = mData.getThumb();
                                        String strLink = mData.getLink();
                                        thumb.add(strThumb);
                                        link.add(strLink);
                                    }
                                    final BannerClickListener mBannerViewListener1;
                                    if (null != home_mine_advert_banner) {
                                        home_mine_advert_banner.clearData();
                                        mBannerViewListener1 = new BannerClickListener(mActivity, link, thumb);
                                        home_mine_advert_banner.clearData();
                                        home_mine_advert_banner.initBannerImageView(thumb, mBannerViewListener1);
                                        home_mine_advert_banner.setAutoPlaying(true);
                                    }
                                }
                            } else {
                                final ShopAdData single = sideAdResult.getSingle();
                                if (null != single) {
                                    Glide.with(mActivity)
                                            .load(single.getThumb())
                                            .into(one_ad_iv);
                                    final String link = single.getLink();
                                    one_ad_iv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!TextUtils.isEmpty(link)) {
                                                {
                                                    // The click report is isolated in its own try so the
                                                    // web page still opens if reporting throws.
                                                    try {
                                                        Map<String, String> params = new HashMap<>();
                                                        params.put("url", link);
                                                        params.put("img", single.getThumb());
                                                        Utils.reqesutNewReportAgent(null, MobclickAgentReportConstent.MALL_APP_ADVERTISING_CLICK, JSON.toJSONString(params));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                Intent intent = new Intent(mActivity, MallWebViewActivity.class);
                                                intent.putExtra("web_title", "");
                                                intent.putExtra("web_url", link);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                    one_ad_iv.setVisibility(View.VISIBLE);
                                    home_mine_advert_banner.setVisibility(View.GONE);
                                    id_mine_banner_asp_rl.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onRequestFailure(final String responseStr, final String errorMsg) {
                Log.d("mine_ad", "errorMsg=" + errorMsg + "response=" + responseStr);
            }
        });
    }

    private void requestOrderNum() {
        final Map<String, String> params = new HashMap<>();
        params.put("token", Utils.getToken());

        ParamsApi.orderCount(params).execute(new ResponseCallback<OrderCountResult>() {
            @Override
            public void onRequestSuccess(OrderCountResult response, String responseString) {

                // Only code 200 with a non-null result is applied. Any other response, or a
                // failure, leaves the current badges as they are.
                if (null != response && response.getCode() == 200 && null != response.getData() &&
                        null != response.getData().getResult()) {
                    if (null != response.getData().getResult().getSelf()) {
                        String unPay = response.getData().getResult().getSelf().getUnPay();
                        String undeliver = response.getData().getResult().getSelf().getUndeliver();
                        String unreceive = response.getData().getResult().getSelf().getUnreceive();
                        String uncomment = response.getData().getResult().getSelf().getUncomment();
                        // A badge is shown only for a non-empty count other than "0". Otherwise it
                        // becomes INVISIBLE, which keeps its space so the row does not shift.
                        if (!TextUtils.isEmpty(unPay) && Integer.valueOf(unPay) != 0) {
                            wait_pay_num_tv.setVisibility(View.VISIBLE);
                            wait_pay_num_tv.setText(com.norlavio.cheersmall.utils.live.Utils.getOrderCount(Integer.valueOf(unPay)));
                        } else {
                            wait_pay_num_tv.setVisibility(View.INVISIBLE);
                        }
                        if (!TextUtils.isEmpty(undeliver) && Integer.valueOf(undeliver) != 0) {
                            wait_pay_send_tv.setVisibility(View.VISIBLE);
                            wait_pay_send_tv.setText(com.norlavio.cheersmall.utils.live.Utils.getOrderCount(Integer.valueOf(undeliver)));
                        } else {
                            wait_pay_send_tv.setVisibility(View.INVISIBLE);
                        }
                        if (!TextUtils.isEmpty(unreceive) && Integer.valueOf(unreceive) != 0) {
                            wait_get_tv.setVisibility(View.VISIBLE);
                            wait_get_tv.setText(com.norlavio.cheersmall.utils.live.Utils.getOrderCount(Integer.valueOf(unreceive)));
                        } else {
                            wait_get_tv.setVisibility(View.INVISIBLE);
                        }
                        // The uncomment count is shown on wait_all_tv, which sits on the "to
                        // review" entry.
                        if (!TextUtils.isEmpty(uncomment) && Integer.valueOf(uncomment) != 0) {
                            wait_all_tv.setVisibility(View.VISIBLE);
                            wait_all_tv.setText(com.norlavio.cheersmall.utils.live.Utils.getOrderCount(Integer.valueOf(uncomment)));

                        } else {
                            wait_all_tv.setVisibility(View.INVISIBLE);
                        }
                    }
                    // The cash-back count comes from the tbk part of the result and is shown on
                    // the after-sale badge.
                    if (null != response.getData().getResult().getTbk()) {
                        String unCashBack = response.getData().getResult().getTbk().getUnCashBack();

                        if (!TextUtils.isEmpty(unCashBack) && Integer.valueOf(unCashBack) != 0) {
                            wait_sale_after_tv.setVisibility(View.VISIBLE);

                            wait_sale_after_tv.setText(com.norlavio.cheersmall.utils.live.Utils.getOrderCount(Integer.valueOf(unCashBack)));
                        } else {
                            wait_sale_after_tv.setVisibility(View.INVISIBLE);
                        }
                    }


                }


            }

            @Override
            public void onRequestFailure(String responseStr, String errorMsg) {

            }
        });
    }

    /**
     * Lighter refresh used after returning from settings. It updates user detail and order counts
     * only. It fetches no ads and does not resume pending actions.
     */
    private void updateLoginInfoShow() {
        if (Utils.isLogined(mActivity)) {
            ParamsApi.getUserDetail().execute(new ResponseCallback<AccountUserDataResult>() {
                @Override
                public void onRequestSuccess(AccountUserDataResult response, String responseString) {
                    if (null != response && response.getCode() == 204) {
                        ShopUtil.shopJumpByUrl(getActivity(), "yxcheersmall://yuexiang/mallHomePage");
                    } else {
                        CacheHelper.getInstance().put("user_info_data", response);
                        AppFlagStore.getInstance().putString("user_info_data", GsonUtil.toJson2(response));
                        updateLoginSuccessShow();
                    }
                }

                @Override
                public void onRequestFailure(String responseStr, String errorMsg) {

                }

            });
            requestOrderNum();
        }

    }

    /**
     * Reads only from the cache written by the user detail callbacks. If the cache, data, result
     * or user is missing, the header stays unchanged.
     */
    private void updateLoginSuccessShow() {
        AccountUserDataResult result = (AccountUserDataResult) CacheHelper.getInstance().get("user_info_data");
        if (null != result) {
            if (null != result.getData()) {
                if (null != result.getData().getResult()) {
                    AccountUserDataResult.Data.Result.User user = result.getData().getResult().getUser();
                    AccountUserDataResult.Data.Result.Balance balance = result.getData().getResult().getBalance();
                    if (null != user) {
                        // Only an svip value of exactly "0" gets the non-SVIP icon. Any other
                        // value, including null, gets the SVIP icon.
                        if (TextUtils.equals(user.getSvip(), "0")) {
                            id_vip_ll.setBackgroundResource(R.drawable.no_svip_icon);
                        } else {
                            id_vip_ll.setBackgroundResource(R.drawable.svip_icon);
                        }
                        if (null != balance) {
                            id_money_count_tv.setText(balance.getCommission());
                            id_point_count_tv.setText(balance.getCredit());
                            // 我的优惠券下面显示优惠券数量
                            mine_coupon_num_tv.setText(balance.getCouponnum());
                        }
                        mine_user_name_tv.setText((user.getNickname()));
                        usrinfo_topname_tvid.setText(user.getNickname());
                        // An empty or null signature is replaced by the default text.
                        userinfo_qianming_tvid.setText(TextUtils.isEmpty(user.getSign()) ? "这家伙生活很好，简介还没来得及写" : user.getSign());
                        DrawableTypeRequest<String> imageRequest = Glide.with(mActivity).load(user.getAvatar());
                        imageRequest.crossFade();
                        imageRequest.placeholder(R.drawable.head_default);
                        imageRequest.error(R.drawable.head_default);
                        imageRequest.transform(new GlideCircleTransform(mActivity));
                        imageRequest.into(mine_user_head_img);
                        // The level badge is updated last, after all the text fields.
                        updateUserLevel(user.getLevel());

                    }
                }
            }
        }
    }

    /**
     * GO_TO_LOGIN only needed the login itself, so it just clears the flag. Notify and feedback
     * refresh the header from the cache first and then open their screens.
     */
    private void updateShowAndJump() {
        Log.i(TAG, "登录成功，点击需要登录权限的行为：" + loginType + " 进行页面跳转");
        switch (loginType) {
            case GO_TO_LOGIN:
                loginType = -1;
                break;

            case GO_TO_NOTIFY:
                updateLoginSuccessShow();
                goToNotify();
                loginType = -1;
                break;
            case GO_TO_FEEDBACK:
                updateLoginSuccessShow();
                goToFeedBack();
                loginType = -1;
                break;

            default:
                loginType = -1;
                break;

        }
    }

    /**
     * Clears only the avatar, the two name fields, the commission and the credit. The signature,
     * coupon count and order badges keep their values. Exceptions are caught so the method can be
     * called before views are bound.
     */
    public void clearUiData() {
        try {
            mine_user_head_img.setImageResource(R.drawable.default_stand_bg);
            mine_user_name_tv.setText("");
            usrinfo_topname_tvid.setText("");
            id_money_count_tv.setText("");
            id_point_count_tv.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_mine_content_new;
    }

    @Override
    public void initView() {
        // The sign-in list starts empty and scrolls horizontally.
        signDayAdapter = new SignDayAdapter(mActivity, new ArrayList<>());
        sign_list_rv.setAdapter(signDayAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        sign_list_rv.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initdata() {
        // The offSet check drops repeated callbacks with the same offset. Because offSet starts at
        // 0, an initial callback of 0 is skipped and the top name keeps its layout visibility.
        appTabLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (offSet != i) {
                    LogUtil2.logInfoWithTag(TAG, "offset = " + i);
                    // Offsets grow more negative as the bar collapses. The top name appears only
                    // once the bar has moved more than 200 px up: -201 shows it, -200 hides it.
                    if (i < -200) {
                        usrinfo_topname_tvid.setVisibility(View.VISIBLE);
                    } else {
                        usrinfo_topname_tvid.setVisibility(View.INVISIBLE);
                    }
                    offSet = i;
                }
            }
        });
        mine_app_version.setText("示例商城 ColorOS版本 v" + Utils.getVersionName(getActivity()));
        // Registers the unread-count listener. onDestroy removes it with the same call and false;
        // without that, the listener would keep running against this fragment's views after
        // destruction.
        addUnreadCountChangeListener(true);

    }

    /**
     * Every tap while logged out goes back to the home tab and returns at once. This requires the
     * host to be a HomeActivity.
     */
    @OnClick({R.id.wait_pay_layout, R.id.wait_send_layout, R.id.wait_get_layout, R.id.wait_all_layout, R.id.wait_sale_after_layout, R.id.tv_all_order,
            R.id.mine_user_head_img, R.id.mine_user_info_top_layout, R.id.id_money_rl, R.id.id_setting_rl, R.id.mine_feed_layout, R.id.mine_tbk_layout, R.id.id_my_total_point_rl,
            R.id.mine_address_layout, R.id.id_coupon_layout, R.id.mine_qualifications_layout, R.id.id_vip_ll, R.id.mine_online_layout, R.id.id_credit_gold_money_ll, R.id.id_message_rl})
    public void onClick(View view) {
        if (!Utils.isLogined(mActivity)) {
            ((HomeActivity) getActivity()).switchHomeTabMenu();
            return;
        }
        // One debounce check covers every target below.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // 全部订单
            case R.id.tv_all_order:
                Intent intentAll = new Intent(mActivity, MyOrderActivity.class);
                startActivity(intentAll);

                break;
            // 待付款
            case R.id.wait_pay_layout:
                Intent intent = new Intent(mActivity, MyOrderActivity.class);
                // The check_index strings pick the starting list in MyOrderActivity. "to review"
                // opens CommentCenterActivity instead, which is why "four" does not appear here.
                intent.putExtra("check_index", "one");
                startActivity(intent);
                break;
            // 待发货
            case R.id.wait_send_layout:
                Intent intent1 = new Intent(mActivity, MyOrderActivity.class);
                intent1.putExtra("check_index", "two");
                startActivity(intent1);
                break;
            // 待收货
            case R.id.wait_get_layout:
                Intent intent2 = new Intent(mActivity, MyOrderActivity.class);
                intent2.putExtra("check_index", "three");
                startActivity(intent2);
                break;
            // 待评价
            case R.id.wait_all_layout:
                Intent intent3 = new Intent(mActivity, CommentCenterActivity.class);
                startActivity(intent3);
                break;
            // 售后
            case R.id.wait_sale_after_layout:
                Intent intent4 = new Intent(mActivity, MyOrderActivity.class);
                intent4.putExtra("check_index", "five");
                startActivity(intent4);
                break;
            // 头像点击
            case R.id.mine_user_head_img:
                if (Utils.isLogined(mActivity)) {
                    Intent intent5 = new Intent(mActivity, MallAccountActivity.class);
                    startActivityForResult(intent5, MINE_TO_ACCOUNT_REQ_CODE);
                } else {
                    goToLogin(GO_TO_LOGIN);
                }
                Utils.reqesutReportAgent(getActivity(), "UserCenterPage_PersonalZone_Avatar_click", "");
                break;
            // 头部用户信息点击、跳转到用户信息界面进行编辑
            case R.id.mine_user_info_top_layout:
                if (Utils.isLogined(mActivity)) {
                    Intent intent5 = new Intent(mActivity, MallAccountActivity.class);
                    startActivityForResult(intent5, MINE_TO_ACCOUNT_REQ_CODE);
                } else {
                    goToLogin(GO_TO_LOGIN);
                }
                Utils.reqesutReportAgent(getActivity(), "avatar_click", "");
                break;
            case R.id.id_setting_rl:
                Intent intent6 = new Intent(mActivity, MallSettingActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing settings screen in the task and
                // clears anything above it, instead of stacking a second one.
                intent6.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent6, MINE_TO_SETTING_REQ_CODE);
                Utils.reqesutReportAgent(getActivity(), "set_click", "");
                Utils.reqesutReportAgent(getActivity(), "UserCenterPage_PersonalZone_Settings_click", "");
                break;
            case R.id.id_money_rl:
                // The wallet link comes from the cached user detail. With no cache or no jumpurl
                // the tap does nothing. The toast appears only when jumpurl exists but its wallet
                // link is empty.
                AccountUserDataResult result = (AccountUserDataResult) CacheHelper.getInstance().get("user_info_data");
                if (null != result) {
                    if (null != result.getData()) {
                        if (null != result.getData().getResult()) {
                            if (null != result.getData().getResult().getJumpurl()) {
                                if (!TextUtils.isEmpty(result.getData().getResult().getJumpurl().getWallet())) {
                                    Intent intent8 = new Intent(mActivity, MallWebViewActivity.class);
                                    intent8.putExtra("web_title", "我的返现");
                                    intent8.putExtra("web_url", result.getData().getResult().getJumpurl().getWallet());
                                    intent8.putExtra("web_actionbar_white", true);
                                    startActivity(intent8);
                                } else {
                                    ToastUtils.showToast("数据异常，稍后重试");
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.id_vip_ll:
                // Same lookup as the wallet, but for the member link.
                AccountUserDataResult result1 = (AccountUserDataResult) CacheHelper.getInstance().get("user_info_data");
                if (null != result1) {
                    if (null != result1.getData()) {
                        if (null != result1.getData().getResult()) {
                            if (null != result1.getData().getResult().getJumpurl()) {
                                if (!TextUtils.isEmpty(result1.getData().getResult().getJumpurl().getMember())) {
                                    Intent intent7 = new Intent(mActivity, MallWebViewActivity.class);
                                    intent7.putExtra("web_title", "会员");
                                    intent7.putExtra("web_url", result1.getData().getResult().getJumpurl().getMember());
                                    intent7.putExtra("web_actionbar_white", true);
                                    startActivity(intent7);
                                } else {
                                    ToastUtils.showToast("数据异常，稍后重试");
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.id_my_total_point_rl:
                Intent intent7 = new Intent(mActivity, MallPointDetailActivity.class);
                // Passes the point total as currently displayed. After clearUiData, or before the
                // first user detail arrives, this is an empty string.
                intent7.putExtra("sumPoints", id_point_count_tv.getText().toString().trim());
                startActivity(intent7);

                break;
            case R.id.mine_feed_layout:
                if (Utils.isLogined(mActivity)) {
                    goToFeedBack();
                } else {
                    goToLogin(GO_TO_FEEDBACK);
                }
                Utils.reqesutReportAgent(getActivity(), "feedback_click", "");
                Utils.reqesutReportAgent(getActivity(), "UserCenterPage_ToolsZone_Suggestion_click", "");
                break;
            case R.id.mine_tbk_layout:
                Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.ORDERPAGE_TAOBAO_ORDER_CLICK, "查看全部");
                Intent intentQiyu = new Intent(mActivity, MallTaobaoOrderActivity.class);
                intentQiyu.putExtra("taobao_order_type", "all");
                startActivity(intentQiyu);
                break;
            case R.id.mine_address_layout:
                Intent addressIntent = new Intent(mActivity, MallDeliveryAddressActivity.class);
                addressIntent.putExtra("come_source", "mine");
                startActivity(addressIntent);
                Utils.reqesutReportAgent(getActivity(), "UserCenterPage_GoodsZone_Address_click", "");
                break;
            case R.id.id_coupon_layout:
                // Coupons open only when still logged in at this point.
                if (Utils.isLogined(mActivity)) {
                    Intent couponIntent = new Intent(mActivity, CouponActivity.class);
                    startActivity(couponIntent);
                }
                break;
            // 我的资质
            case R.id.mine_qualifications_layout: {
                Intent qualificationIntent = new Intent(getActivity(), MallWebViewActivity.class);
                qualificationIntent.putExtra("web_url", "https://static.h5.shop.example/view/licenselist.html");
                getActivity().startActivity(qualificationIntent);
            }
            break;
            //奇遇客服消息数量点击
            case R.id.mine_online_layout:
                if (Utils.isLogined(mActivity)) {
                    goToNotify();
                } else {
                    goToLogin(GO_TO_LOGIN);
                }
                Utils.reqesutReportAgent(getActivity(), "UserCenterPage_PersonalZone_Message_click", "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen signals a login or logout with result code 33569 for this request.
        // The header is reloaded, and the host is asked to return to its home menu.
        if (requestCode == MINE_TO_SETTING_REQ_CODE && resultCode == 33569) {
            // 登录、退出成功  需要更新界面
            updateLoginInfoShow();
            switchBottomMenu();
        } else if (requestCode == MINE_TO_ACCOUNT_REQ_CODE && resultCode == MallAccountActivity.SAVE_INFO_SUCCESS) {
            // 跳转到用户信息界面回退
            if (Utils.isLogined(mActivity)) {
                // Uses the id "profile" with FinishTaskUtil.
                FinishTaskUtil.finishTaskById("profile", mActivity);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same listener added in initdata.
        addUnreadCountChangeListener(false);
    }

    /**
     * Does nothing unless the host is a HomeActivity.
     */
    public void switchBottomMenu() {
        if (null != mActivity) {
            if (mActivity instanceof HomeActivity) {
                HomeActivity activity = (HomeActivity) mActivity;
                activity.logoutToHomeMenu();
            }
        }
    }

    /**
     * When the fragment has no activity yet, a VIEW_PAGER_NOTIFY change is posted instead of
     * refreshing. When it has one, the full refresh runs.
     */
    public void mineTabMenuSelected() {
        if (null != mActivity) {
            refreshMineShow();
        } else {
            DataChangeNotification.getInstance().notifyDataChanged(IssueKey.VIEW_PAGER_NOTIFY);
        }
    }

    /**
     * Visibility is reset to VISIBLE first so that an earlier level 0 does not keep the badge
     * hidden. Level 0 hides it, 1 to 5 get their own icons, and 6 or higher share the S icon. A
     * negative level leaves the badge visible with its previous image.
     */
    public void updateUserLevel(int level) {
        id_vip_level_im.setVisibility(View.VISIBLE);
        if (null != id_vip_level_im) {
            switch (level) {
                case 0:
                    id_vip_level_im.setVisibility(View.GONE);
                    break;
                case 1:
                    id_vip_level_im.setImageResource(R.drawable.vip_level_one);
                    break;
                case 2:
                    id_vip_level_im.setImageResource(R.drawable.vip_level_two);
                    break;
                case 3:
                    id_vip_level_im.setImageResource(R.drawable.vip_level_three);
                    break;
                case 4:
                    id_vip_level_im.setImageResource(R.drawable.vip_level_four);
                    break;
                case 5:
                    id_vip_level_im.setImageResource(R.drawable.vip_level_five);
                    break;
                case 6:
                    id_vip_level_im.setImageResource(R.drawable.vip_level_s);
                    break;
                default:
                    if (level >= 6) {
                        id_vip_level_im.setImageResource(R.drawable.vip_level_s);
                    }
                    break;
            }
        }
    }


}
