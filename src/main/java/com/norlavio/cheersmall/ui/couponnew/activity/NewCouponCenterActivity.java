/*
 * Runs a coupon center screen. On start it asks for ads and coupon categories at the same time.
 * Each category becomes a ViewPager tab, and picking a tab resets one shared list, which loads
 * that category's coupons page by page into a single RecyclerView. Scrolling fades in the header
 * background and moves the tab strip between its place in the page and a container pinned at the
 * top. Tapping a coupon claims it, exchanges credit for it through dialogs, or opens where it can
 * be used. The task timer starts only after a coupon page has loaded, the ad request has finished
 * and no ad popup is showing.
 */
package com.norlavio.cheersmall.ui.couponnew.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.ad.view.AdView;
import com.norlavio.cheersmall.ui.coupon.activity.CouponProductActivity;
import com.norlavio.cheersmall.ui.coupon.entity.CouponTitleResult;
import com.norlavio.cheersmall.ui.coupon.entity.GetCouponResult;
import com.norlavio.cheersmall.ui.couponnew.adapter.CouponTabAdapter;
import com.norlavio.cheersmall.ui.couponnew.adapter.NewCouponContentAdapter;
import com.norlavio.cheersmall.ui.couponnew.entity.NewCouponResult;
import com.norlavio.cheersmall.ui.couponnew.fragment.NewCouponCategoryContentFragment;
import com.norlavio.cheersmall.ui.couponnew.util.StatusbarUtils;
import com.norlavio.cheersmall.ui.couponnew.view.BannerView;
import com.norlavio.cheersmall.ui.couponnew.view.CouponBannerView;
import com.norlavio.cheersmall.ui.couponnew.view.ObservableScrollView;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdData;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdResult;
import com.norlavio.cheersmall.ui.taskcenter.utils.NetworkChangeUtil;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskCenterUtils;
import com.norlavio.cheersmall.ui.taskcenter.view.ViewTaskDialog;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.cheersmall.view.tablayout.SlidingTabLayout;
import com.norlavio.cheersmall.view.tablayout.listener.OnTabSelectListener;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * The StateView retry callback re-runs the ad and category requests, the observable scroll
 * callback drives the header alpha, and the tab select callbacks do nothing.
 */
public class NewCouponCenterActivity extends BaseActivity implements StateView.OnRetryClickListener,
        ObservableScrollView.OnObservableScrollViewListener, OnTabSelectListener {
    @BindView(R.id.ll_top_content)
    LinearLayout ll_top_content;
    @BindView(R.id.ll_header_content)
    LinearLayout ll_header_content;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.stl_tab)
    SlidingTabLayout stl_tab;
    @BindView(R.id.scroll_coupon)
    ObservableScrollView scroll_coupon;
    @BindView(R.id.ll_stl_tab_container)
    LinearLayout ll_stl_tab_container;
    @BindView(R.id.ll_top_tab_container)
    LinearLayout ll_top_tab_container;
    /**
     * Only the back icon is bound here, and it closes the activity.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
    @BindView(R.id.vp_tab)
    ViewPager vp_tab;
    @BindView(R.id.v_status_bar)
    View v_status_bar;
    @BindView(R.id.smooth_refresh_layout)
    SmoothRefreshLayout mSmoothRefreshLayout;
    @BindView(R.id.banner)
    CouponBannerView banner;
    @BindView(R.id.banner_one_img)
    ImageView banner_one_img;

    /**
     * Kept as a field so the ad view's click listener can dismiss the popup that holds it.
     */
    PopupWindow pwAd;

    /**
     * One-based page number sent as "page". Load-more raises it and a failed request lowers it
     * again.
     */
    private int pageIndex = 1;
    /**
     * Total page count taken from the last successful coupon response; load-more stops once
     * pageIndex passes it.
     */
    private int sumPageCnt = 1;
    private boolean isRequesting = false;
    /**
     * Credit left after an exchange, worked out when the exchange dialog opens and copied into
     * memberCredit only when the exchange succeeds; e.g. 500 held and 200 needed gives 300.
     */
    private float successAfterCredit = 0;
    private List<NewCouponResult.Coupon> coupons = new ArrayList<>();
    private List<CouponTitleResult.CouponCategoryBean> categoryItems = new ArrayList<>();
    /**
     * Id of the selected category, sent as "cateid" with every coupon page request.
     */
    private String cateid;
    private String[] categoryTitles = new String[]{};
    private NewCouponContentAdapter couponItemAdapter;
    /**
     * The member's credit as a string from the latest coupon response. Exchange dialogs are
     * skipped while it is empty.
     */
    private String memberCredit;
    /**
     * Scroll distance over which the header goes from clear to opaque, set once after the first
     * layout.
     */
    private int mHeight;
    private String jumpUrl;
    private NetworkChangeUtil networkChangeUtil;
    /**
     * Counts network callbacks so that the first one is ignored.
     */
    private int onConnectChnagedCount = 0;
    private boolean isAdShow;
    private boolean isShowTaskTimer;
    private Timer timer;
    /**
     * True once a coupon page has loaded; the first check in startTaskTimer.
     */
    private boolean isRequestCouponSuccess;
    /**
     * Raised on each tab change. A coupon response whose captured value no longer matches is
     * dropped, so a late page from the previous category is never appended to the new one.
     */
    private int couponRequestGeneration;
    /**
     * 0 while the ad request is pending, 1 after its success callback (whatever the result held),
     * 2 after its failure callback.
     */
    private int requestAdState;

    @Override
    public void setView() {
        setContentView(R.layout.activity_new_coupon_center_layout);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {
        // The ad and category requests run at the same time; startTaskTimer waits for both of them
        // to settle.
        checkAd();
        requestCouponCategory();
        mStateView.setOnRetryClickListener(this);
    }

    @Override
    public void initLabel() {

    }

    @Override
    public void initView() {
        // Pull-to-refresh is off; the layout is used only for load-more at the bottom.
        mSmoothRefreshLayout.setDisableRefresh(true);
        mSmoothRefreshLayout.setDisableLoadMore(false);
        mSmoothRefreshLayout.setEnableOverScroll(false);
        // The header starts fully clear; onObservableScrollViewListener raises its alpha as the
        // page scrolls.
        ll_header_content.getBackground().setAlpha(0);
        recycler_view.setFocusable(false);
        ViewTreeObserver vto = ll_top_content.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run only once, on the first layout pass.
                ll_top_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Fade distance is the top block height minus the header height, e.g. 600 - 150 =
                // 450 px; the scroll listener is attached only after this so the alpha maths uses
                // the real value.
                mHeight = ll_top_content.getMeasuredHeight() - ll_header_content.getMeasuredHeight();
                scroll_coupon.setOnObservableScrollViewListener(NewCouponCenterActivity.this);
            }
        });
        initListener();
    }

    private void initListener() {
        mSmoothRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {

            }

            @Override
            public void onLoadingMore() {
                // The index is raised before the check, so with 3 pages a load-more at page 3
                // makes it 4, skips the request and turns load-more off.
                pageIndex++;
                if (pageIndex <= sumPageCnt) {
                    requestCoupon();
                } else {
                    mSmoothRefreshLayout.setDisableLoadMore(true);
                    mStateView.showContent();
                }
            }
        });

        // Moves the tab strip into the pinned top container once it scrolls up under the header,
        // and back again once it comes down.
        scroll_coupon.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                try {
                    // y holds the window position of the header's bottom edge. It is measured
                    // again while still 0, e.g. header at 0 with height 150 gives y = 150.
                    if (y <= 0) {
                        int[] location = new int[2];
                        ll_header_content.getLocationInWindow(location);
                        //窗口坐标
                        y = location[1];
                        y += ll_header_content.getMeasuredHeight();
                    }
                    //获取当前CategoryTab相对于窗口的坐标
                    int[] categoryLocation = new int[2];
                    ll_stl_tab_container.getLocationInWindow(categoryLocation);
                    // A tab container top at or above y means the strip would be hidden behind the
                    // header, so it is docked at the top.
                    if (y >= categoryLocation[1]) {
                        // isDockTop and isCancelDock make each move happen once per crossing
                        // instead of on every scroll event.
                        if (!isDockTop) {
                            ((ViewGroup) stl_tab.getParent()).removeView(stl_tab);
                            // A view can have only one parent, so the strip is removed from its
                            // current parent before addView, which would throw otherwise.
                            ll_top_tab_container.setVisibility(View.VISIBLE);
                            ll_top_tab_container.addView(stl_tab);
                            isCancelDock = false;
                            isDockTop = true;
                        }
                    } else {
                        if (!isCancelDock) {
                            ((ViewGroup) stl_tab.getParent()).removeView(stl_tab);
                            ll_top_tab_container.setVisibility(View.GONE);
                            ll_stl_tab_container.addView(stl_tab);
                            isDockTop = false;
                            isCancelDock = true;
                        }
                    }
                } catch (Exception e) {
                    // Any exception from the moves is only printed, and the strip stays where it
                    // was.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void setStatusBarColor() {
        // Makes the status bar see-through so the content draws under it.
        StatusbarUtils.enableTranslucentStatusbar(this);
        scroll_coupon.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after layout, and the page opens scrolled to the top.
                scroll_coupon.fullScroll(View.FOCUS_UP);
            }
        });
        v_status_bar.post(new Runnable() {
            @Override
            public void run() {
                // Grows the placeholder view by the status bar height, e.g. 0 measured plus 72
                // gives 72 px, so the header content sits below the translucent bar.
                int statusbarHeight = StatusbarUtils.getStatusBarHeight(NewCouponCenterActivity.this);
                int statusbarMeasuredHeight = v_status_bar.getMeasuredHeight();
                LinearLayout.LayoutParams statusbarParams = (LinearLayout.LayoutParams) v_status_bar.getLayoutParams();
                statusbarParams.height = statusbarMeasuredHeight + statusbarHeight;
                v_status_bar.setLayoutParams(statusbarParams);
            }
        });
    }

    /**
     * Net work request
     * 领取优惠券
     *
     * @param couponNo          couponNo
     * @param couponBean couponBean
     */
    private void getCouponRequest(String couponNo, final NewCouponResult.Coupon couponBean) {
        // Sends the coupon number and token. On success it marks the coupon as no longer claimable
        // with a "use" label, so the next tap takes the use branch in couponItemClick. A failed
        // call is only logged, and nothing is sent if no request builder is returned.
        Map<String, String> param = new HashMap<>();
        param.put("couponno", couponNo);
        param.put("token", Utils.getToken());
        LogUtil2.logInfoWithTag(TAG, "领取优惠券：" + (couponNo));
        RequestBuilder<GetCouponResult> requestBuilder = ParamsApi.getCouponReceive(param);
        if (requestBuilder != null) {
            requestBuilder.execute(new ResponseCallback<GetCouponResult>() {
                @Override
                public void onRequestFailure(String s, String msg) {
                    LogUtil2.logInfoWithTag(TAG, "请求失败：" + (msg));
                }

                @Override
                public void onRequestSuccess(GetCouponResult result, String s) {
                    LogUtil2.logInfoWithTag(TAG, "领取优惠券结果：" + (s));
                    if (result != null) {
                        if (result.isSuccess()) {

                            couponBean.setCanget(0);
                            couponBean.setGettypestr("去使用");
                            // Status 2 is the credit-exchange kind, so the locally held credit is
                            // lowered to the amount precomputed in handleExPointDialog.
                            if (couponBean.getGetstatus() == 2) {
                                ToastUtils.showToast("兑换成功");
                                memberCredit = String.valueOf(successAfterCredit);
                            } else {
                                ToastUtils.showToast("领取成功");
                            }
                            if (couponItemAdapter != null) {
                                couponItemAdapter.notifyDataSetChanged();
                            }
                        } else {
                                // A refusal from the server shows its message, if it has one.
                                String msg = result.getMsg();
                                if (msg != null && !TextUtils.isEmpty(msg)) {
                                    ToastUtils.showToast(msg);
                                }
                            }
                        }
                    }
            });
        }
    }

    /**
     * 处理兑换用户积分对话框
     *
     * @param couponBean couponBean
     */
    private void handleExPointDialog(final NewCouponResult.Coupon couponBean) {
        // Compares needed credit with memberCredit as floats. Nothing is shown while memberCredit
        // is empty or when either value fails to parse; the exception is caught and printed.
        if (couponBean != null) {
            String needPoint = couponBean.getCredit();
            if (!TextUtils.isEmpty(memberCredit)) {
                try {
                    float needPointFloat = Float.parseFloat(needPoint);
                    float userPoint = Float.parseFloat(memberCredit);
                    if (userPoint >= needPointFloat) {
                        // Enough credit, e.g. 500 against 200, opens the confirm dialog; 100
                        // against 200 opens the not-enough dialog instead.
                        startExPointDialog(needPoint, couponBean);
                        // Set as soon as the dialog opens; it only takes effect if the later claim
                        // succeeds.
                        successAfterCredit = userPoint - needPointFloat;
                    } else {
                        showPointLessDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * 初始化Tab
     */
    private void initCouponTab() {
        // One page per category title, so page positions match categoryTitles and categoryItems;
        // the coupon list itself lives in this activity's recycler_view.
        List<NewCouponCategoryContentFragment> fragments = new ArrayList<>();
        for (int i = 0; i < categoryTitles.length; i++) {
            fragments.add(new NewCouponCategoryContentFragment());
        }
        CouponTabAdapter myViewPagerAdapter = new CouponTabAdapter(getSupportFragmentManager(), fragments, categoryTitles);
        vp_tab.setAdapter(myViewPagerAdapter);
        // Pages are not kept ready off screen beyond what ViewPager itself enforces.
        vp_tab.setOffscreenPageLimit(0);
        vp_tab.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clearing and notifying first takes the old category's coupons off screen before
                // the new page 1 is requested.
                coupons.clear();
                pageIndex = 1;
                // Makes any coupon response still in flight for the old tab get dropped.
                couponRequestGeneration++;
                couponItemAdapter.notifyDataSetChanged();
                // Looks up the category by the page position, which relies on categoryItems being
                // in the same order as the tabs.
                cateid = categoryItems.get(position).getId();
                requestCoupon();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Links the strip to the pager so tab taps change pages, and styles it with a red
        // indicator and selected text.
        stl_tab.setWrapContent(true);
        stl_tab.setViewPager(vp_tab);
        stl_tab.setOnTabSelectListener(this);
        stl_tab.setSnapOnTabClick(true);
        stl_tab.setTabPadding(15);
        stl_tab.setDividerPadding(10);
        stl_tab.setIndicatorColor(Color.parseColor("#FF4838"));
        stl_tab.setTextSelectColor(Color.parseColor("#FF4838"));
        stl_tab.setTextBold(1);
        stl_tab.setTextUnselectColor(Color.parseColor("#627583"));
        stl_tab.setTabSpaceEqual(true);
    }

    /**
     * 展示积分不足的dialog
     */
    private void showPointLessDialog() {
        // Shown when the member has too little credit for an exchange.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("积分不足");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("获取积分", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // jumpUrl comes from the member block of the last coupon response; without one
                // only a toast is shown.
                if (!TextUtils.isEmpty(jumpUrl)) {
                    Intent createIntent = new Intent(NewCouponCenterActivity.this, MallWebViewActivity.class);
                    createIntent.putExtra("web_url", jumpUrl);
                    startActivity(createIntent);
                } else {
                    ToastUtils.showToast("跳转地址为空");
                }
            }
        });
        builder.show();
    }

    /**
     * 开启兑换用户积分对话框
     *
     * @param needPoint  需要的积分数
     * @param couponBean 优惠券实体
     */
    private void startExPointDialog(String needPoint, final NewCouponResult.Coupon couponBean) {
        // Asks the user to confirm spending needPoint credit; only the confirm button sends the
        // claim.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确认要消耗" + needPoint + "积分兑换吗？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getCouponRequest(couponBean.getCouponno(), couponBean);
            }
        });
        builder.show();
    }

    private void registerNetworkChange() {
        // Registers only once per activity instance.
        if (networkChangeUtil == null) {
            networkChangeUtil = new NetworkChangeUtil();
            networkChangeUtil.registerNetWorkChange(this, new NetworkChangeUtil.INetworkChangeListener() {
                @Override
                public void onConnectChnaged(boolean isConnected) {
                    // The first callback is skipped. Later ones pause or resume the task dialog's
                    // timer to follow connectivity.
                    if (onConnectChnagedCount > 0) {
                        ViewTaskDialog dialog = TaskCenterUtils.dialog;
                        if (null != dialog) {
                            if (isConnected) {
                                dialog.continueTimer();
                            } else {
                                dialog.pauseTimer();
                            }
                        }
                        // With no task dialog and no timer started yet, a connectivity change
                        // gives startTaskTimer another try, which still applies its own checks.
                        if (TaskCenterUtils.dialog == null && !isShowTaskTimer) {
                            startTaskTimer();
                        }
                    }
                    onConnectChnagedCount++;
                }
            });
        }
    }

    private void unRegisterNetWorkChange() {
        if (networkChangeUtil != null) {
            networkChangeUtil.unRegisterNetWorkChange(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered right after creation and unregistered in onDestroy.
        registerNetworkChange();
    }

    @Override
    protected void onDestroy() {
        // The task timer is cancelled before teardown so it cannot fire against a destroyed
        // activity.
        TaskCenterUtils.cancelTaskTimer(timer);
        super.onDestroy();
        unRegisterNetWorkChange();
    }

    /**
     * Shared by the dock scroll listener. isCancelDock starts true because the strip starts inside
     * the page.
     */
    int y = 0;
    boolean isDockTop = false;
    boolean isCancelDock = true;

    /**
     * Net work request
     * 请求优惠券
     */
    private void requestCoupon() {
        // The adapter and click handling are set up on the first request only, and the adapter
        // shares the coupons list that tab changes clear.
        if (couponItemAdapter == null) {
            couponItemAdapter = new NewCouponContentAdapter(this, coupons);
            recycler_view.setLayoutManager(new LinearLayoutManager(NewCouponCenterActivity.this, LinearLayoutManager.VERTICAL, false));
            recycler_view.setAdapter(couponItemAdapter);
            couponItemAdapter.setCouponItemClickListener(new NewCouponContentAdapter.CouponItemClickListener() {
                @Override
                public void couponItemClick(int position) {
                    // Claimable coupons (canget 1) go to the exchange dialog when status is 2,
                    // otherwise to a claim that needs a login. Coupons that are already held open
                    // their use URL, or else the coupon product screen.
                    NewCouponResult.Coupon coupon = coupons.get(position);
                    if (coupon != null) {
                        if (1 == (coupon.getCanget())) {
                            if (2 == coupon.getGetstatus()) {
                                handleExPointDialog(coupon);
                            } else {
                                // Logged-out users are sent to login and no claim is made.
                                if (Utils.isLogined(NewCouponCenterActivity.this)) {
                                    Map<String, String> params = new HashMap<>();
                                    params.put("couponId", coupon.getCouponno());
                                    Utils.reqesutNewReportAgent(context, MobclickAgentReportConstent.COUPON_COLLECTION_CENTER_PAGE_CLICK, JSON.toJSONString(params));
                                    getCouponRequest(coupon.getCouponno(), coupon);
                                } else {
                                    LoginUtils.getInstance().startLoginActivity(NewCouponCenterActivity.this, new Intent());

                                }
                            }
                        } else {
                            String touseurl = coupon.getTouseurl();
                            if (!TextUtils.isEmpty(touseurl)) {
                                Intent intent = new Intent(NewCouponCenterActivity.this, MallWebViewActivity.class);
                                intent.putExtra("web_url", touseurl);
                                startActivity(intent);
                            } else {
                                // A status-2 coupon with no use URL and lastratio at 100 or more
                                // does nothing on tap.
                                if (2 == coupon.getGetstatus()) {
                                    if (coupon.getLastratio() >= 100) {
                                        return;
                                    }
                                }
                                Map<String, String> params = new HashMap<>();
                                params.put("couponId", coupon.getCouponno());
                                Utils.reqesutNewReportAgent(context, MobclickAgentReportConstent.COUPON_CENTER_COUPON_TO_USE_CLICK, JSON.toJSONString(params));
                                String couponId = coupon.getCouponno();
                                Utils.reqesutReportAgent(NewCouponCenterActivity.this, MobclickAgentReportConstent.MYCOUNPON_DETAILCLICK_NOWUSE_BUTTON, coupon.getCouponno());

                                Intent intent = new Intent(NewCouponCenterActivity.this, CouponProductActivity.class);
                                intent.putExtra("couponId", couponId);
                                startActivity(intent);
                            }
                        }
                    }
                }

                @Override
                public void couponItemExpand(int position, boolean isExpand) {
                    // Scrolls to an expanded or collapsed item so it stays in view.
                    recycler_view.scrollToPosition(position);
                }
            });
        }
        // Turned back on for every request; the response turns it off again on the last page.
        mSmoothRefreshLayout.setDisableLoadMore(false);

        HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getToken());
        map.put("page", String.valueOf(pageIndex));
        map.put("cateid", cateid);
        // Captures the generation at send time, e.g. sent at 3; if the user switches tab to make
        // it 4, this response is ignored.
        final int requestGeneration = couponRequestGeneration;
        ParamsApi.getNewCouponList(map).execute(new ResponseCallback<NewCouponResult>() {
            @Override
            public void onRequestSuccess(NewCouponResult newCouponResult, String s) {
                if (requestGeneration != couponRequestGeneration) {
                    return;
                }
                // Only a non-empty list counts as data. An empty or failed result ends loading and
                // turns load-more off without touching pageIndex.
                if (newCouponResult != null && newCouponResult.isSuccess() && newCouponResult.getData() != null && newCouponResult.getData().getResult() != null && newCouponResult.getData().getResult().getList() != null && newCouponResult.getData().getResult().getList().size() > 0) {
                    // The total page count sits one result level deeper than the list.
                    sumPageCnt = newCouponResult.getData().getResult().getResult().getTotalpage();
                    NewCouponResult.Member member = newCouponResult.getData().getResult().getMember();
                    if (member != null) {
                        memberCredit = member.getCredit();
                        jumpUrl = member.getJumpurl();
                    }
                    // Pages are appended, so page 2 follows page 1 in the same list.
                    coupons.addAll(newCouponResult.getData().getResult().getList());
                    couponItemAdapter.setDataLists(coupons);
                    couponItemAdapter.notifyDataSetChanged();
                    mSmoothRefreshLayout.refreshComplete();
                    // E.g. page 2 of 2 turns load-more off; page 1 of 3 leaves it on.
                    if (pageIndex >= sumPageCnt) {
                        mSmoothRefreshLayout.setDisableLoadMore(true);
                    } else {
                        mSmoothRefreshLayout.setDisableLoadMore(false);
                    }
                    isRequestCouponSuccess = true;
                    // A loaded page is one of the timer's conditions, so the timer is tried here.
                    startTaskTimer();
                } else {
                    mSmoothRefreshLayout.refreshComplete();
                    mSmoothRefreshLayout.setDisableLoadMore(true);
                }
            }

            @Override
            public void onRequestFailure(String s, String s1) {
                if (requestGeneration != couponRequestGeneration) {
                    return;
                }
                // Rolls back the load-more increment so the next pull asks for the same page
                // again; page 1 never goes below 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                mSmoothRefreshLayout.refreshComplete();
                isRequestCouponSuccess = false;
            }
        });
    }

    /**
     * Net work request
     * 请求优惠券分类
     */
    private void requestCouponCategory() {
        // Shows the loading state until categories arrive; any success callback shows the content,
        // even one with no categories.
        mStateView.showLoading();
        param.clear();
        RequestBuilder<CouponTitleResult> response = ParamsApi.getCouponCategory();
        if (response != null) {
            response.execute(new ResponseCallback<CouponTitleResult>() {
                @Override
                public void onRequestSuccess(CouponTitleResult couponCategoryResult, String s) {
                    mStateView.showContent();
                    if (couponCategoryResult != null && couponCategoryResult.isSuccess()) {
                        CouponTitleResult.Data data = couponCategoryResult.getData();
                        if (data != null) {
                            List<CouponTitleResult.CouponCategoryBean> categoryList = data.getResult();
                            if (categoryItems != null && categoryList != null && categoryList.size() > 0) {
                                // Categories are appended, and one title is taken from each
                                // category name in server order.
                                categoryItems.addAll(categoryList);
                                categoryTitles = new String[categoryList.size()];
                                for (int i = 0; i < categoryList.size(); i++) {
                                    NewCouponCategoryContentFragment couponItemFragment = new NewCouponCategoryContentFragment();
                                    categoryTitles[i] = categoryList.get(i).getName();
                                }
                                if (categoryItems.size() > 0) {
                                    // The first category is used at once, because ViewPager does
                                    // not report the initial page through onPageSelected.
                                    cateid = categoryItems.get(0).getId();
                                }
                                // The tabs must exist before the first coupon request, and the
                                // first page is requested directly.
                                initCouponTab();
                                requestCoupon();
                            }
                        }
                    }
                }

                @Override
                public void onRequestFailure(String s, String resultMessage) {
                    // Both branches show the retry view; the server-error toast appears only while
                    // connected.
                    if (!NetUtils.isNetworkConnected()) {
                        mStateView.showRetry();
                    } else {
                        mStateView.showRetry();
                        ToastUtils.showToast("服务器异常，稍后重试!");
                    }
                }
            });
        }
    }

    @Override
    public void onRetryClick() {
        // Retry repeats the same start-up pair as initData.
        checkAd();
        requestCouponCategory();
    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
        // Linear fade over mHeight, e.g. mHeight 450 and t 225 gives 127; at or beyond mHeight it
        // is fully opaque.
        if (t <= 0) {
            ll_header_content.getBackground().setAlpha(0);
        } else if (t > 0 && t < mHeight) {
            float alpha = 255.0f * ((float) t / mHeight);
            ll_header_content.getBackground().setAlpha((int) (alpha));
        } else {
            ll_header_content.getBackground().setAlpha(255);
        }
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    private void showAdPop(ShopAdData shopAdData) {
        if (shopAdData == null) {
            return;
        }
        // Clicking the ad closes the popup that holds it.
        AdView adView = new AdView(this, AdView.COUPON_CENTER_AD_TYPE, new AdView.OnAdClickListener() {
            @Override
            public void onAdClick() {
                if (pwAd != null) {
                    pwAd.dismiss();
                }
            }
        });

        // A full-screen focusable popup anchored to the decor view, with clipping off so it may
        // extend past the screen edges.
        pwAd = new PopupWindow(adView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pwAd.setFocusable(true); // 获取焦点
        pwAd.setClippingEnabled(false);
        pwAd.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        adView.setParentWindow(pwAd);
        adView.setAdType(AdView.COUPON_CENTER_AD_TYPE);
        adView.hideAd();
        adView.setData(shopAdData);
        // While true, startTaskTimer waits when the ad state is 1; dismissing clears it and tries
        // the timer again.
        isAdShow = true;
        pwAd.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isAdShow = false;
                startTaskTimer();
            }
        });
    }

    public void checkAd() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getToken());
        // Asks for the ads of position "9" with the user's token.
        map.put("advposition", "9");
        ParamsApi.getAdvList(map).execute(new ResponseCallback<ShopAdResult>() {
            @Override
            public void onRequestFailure(String s, String msg) {
                requestAdState = 2;
            }

            @Override
            public void onRequestSuccess(ShopAdResult shopAdResult, String s) {
                if (shopAdResult != null && shopAdResult.isSuccess() && shopAdResult.getData() != null && shopAdResult.getData().getResult() != null) {
                    List<ShopAdData> slide = shopAdResult.getData().getResult().getSlide();
                    ShopAdData alert = shopAdResult.getData().getResult().getAlert();
                    ShopAdData single = shopAdResult.getData().getResult().getSingle();
                    // A slide list takes priority over a single ad. With neither, both banner
                    // views are hidden.
                    if ((slide != null && slide.size() > 0)) {
                        banner.setVisibility(View.VISIBLE);
                        banner_one_img.setVisibility(View.VISIBLE);
                        new BannerView(NewCouponCenterActivity.this, banner, banner_one_img).updateShow(slide);
                    } else {
                        if (single != null) {
                            banner.setVisibility(View.VISIBLE);
                            banner_one_img.setVisibility(View.VISIBLE);
                            List<ShopAdData> advList = new ArrayList<>();
                            advList.add(single);
                            new BannerView(NewCouponCenterActivity.this, banner, banner_one_img).updateShow(advList);
                        } else {
                            banner.setVisibility(View.GONE);
                            banner_one_img.setVisibility(View.GONE);
                        }
                    }
                    // An alert ad is reported as an exposure and shown as a popup before
                    // requestAdState is set, so isAdShow is already true when the state becomes 1.
                    if (alert != null) {
                        Map<String, String> params = new HashMap<>();
                        params.put("ad_style", Integer.toString(alert.getAdvtype()));
                        params.put("img", alert.getThumb());
                        Utils.reqesutNewReportAgent(context, MobclickAgentReportConstent.MALL_APP_ADVERTISING_EXPOSURE, JSON.toJSONString(params));
                        showAdPop(alert);
                    }
                }
                // Set after any success callback, even one with no usable data, so the timer is
                // not held back by an empty ad result.
                requestAdState = 1;
            }
        });
    }

    /**
     * 开启任务计时器
     */
    private void startTaskTimer() {
        // With no loaded coupon page the timer never starts; each later attempt re-runs these
        // checks.
        if (!isRequestCouponSuccess) {
            return;
        }
        // 1: ad request done, 2: ad request failed; wait while the ad popup is shown
        if (requestAdState >= 1 && (requestAdState != 1 || !isAdShow)) {
            // Starts at most once, and only while online; going offline defers it to the next
            // connectivity callback.
            if (!isShowTaskTimer && NetUtils.isNetworkConnected()) {
                timer = TaskCenterUtils.startTaskTimer(this);
                isShowTaskTimer = true;
            }
        }
    }

}
