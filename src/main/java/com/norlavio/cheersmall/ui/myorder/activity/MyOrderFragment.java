/*
 * Shows the user's orders as six tabbed pages: a ViewPager backed by MyOrderMainAdapter over six
 * BaseOrderFragment pages, with SlidingTabLayout2 attached to the pager. initdata builds the pages
 * and picks the start page from the launch intent's "check_index" extra. A page change refreshes
 * the newly shown page and logs a swipe event; tab clicks log a separate click event. A pause arms
 * isNeedRefresh so the next resume reloads the current page. onDestroy resets the static refresh
 * state shared by BaseOrderFragment and detaches the ad popup manager that initBefore started.
 * checkAd can fill the banner and show a full-screen ad popup.
 */
package com.norlavio.cheersmall.ui.myorder.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.ad.pop.MyOrderAdPopManager;
import com.norlavio.cheersmall.ui.ad.view.AdView;
import com.norlavio.cheersmall.ui.myorder.adapter.MyOrderMainAdapter;
import com.norlavio.cheersmall.ui.myorder.fragment.AllOrderFragment;
import com.norlavio.cheersmall.ui.myorder.fragment.BaseOrderFragment;
import com.norlavio.cheersmall.ui.myorder.fragment.OrderFinishFragment;
import com.norlavio.cheersmall.ui.myorder.fragment.RefundFinishFragment;
import com.norlavio.cheersmall.ui.myorder.fragment.WaitDeliveryFragment;
import com.norlavio.cheersmall.ui.myorder.fragment.WaitGetFragment;
import com.norlavio.cheersmall.ui.myorder.fragment.WaitPayFragment;
import com.norlavio.cheersmall.ui.myorder.view.OrderBannerView;
import com.norlavio.cheersmall.ui.shop.ShopBannerView;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdData;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdResult;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.tablayout.SlidingTabLayout2;
import com.norlavio.cheersmall.view.tablayout.listener.OnTabSelectListener;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderFragment extends BaseFragment implements OnTabSelectListener {
    /**
     * Tag for the refresh log line in onResume.
     */
    private final String TAG = MyOrderFragment.class.getSimpleName();
    @BindView(R.id.banner)
    ShopBannerView bannerView;
    @BindView(R.id.one_ad_img)
    ImageView oneAdImg;
    @BindView(R.id.id_tb_layout)
    SlidingTabLayout2 id_tb_layout;
    @BindView(R.id.my_order_content_vp)
    ViewPager myOrderContentVp;

    /**
     * The adapter pairs fragments.get(i) with mTitles[i], so both must stay the same length and in
     * the same order.
     */
    private MyOrderMainAdapter couponMainAdapter;
    /**
     * Page order is fixed by initdata; index i here is also the index that check_index,
     * reportEventInfo and slideEventInfo map to.
     */
    private List<BaseOrderFragment> fragments = new ArrayList<>();
    /**
     * One title per page, in the same order as the fragments added in initdata.
     */
    private String[] mTitles = new String[]{"全部", "待付款", "待发货", "待收货", "已完成", "退款/售后"};

    /**
     * Read from the host activity's intent extras. "one" through "five" open pages 1 through 5;
     * any other value, including the empty default, opens page 0.
     */
    private String check_index = "";//从那些地方进的
    /**
     * Set in onPause and consumed in onResume, so a reload happens only when returning after a
     * pause, not on the first resume.
     */
    private boolean isNeedRefresh = false;
    /**
     * Index of the page the pager last reported as selected; it starts at 0 and is updated in
     * onPageSelected.
     */
    int selectPostion=0;


    @Override
    protected void initListener() {

    }

    @Override
    public void initView() {


    }

    @Override
    public int setContentView() {
        return R.layout.activity_my_order_layout;
    }


    /**
     * 更新数据刷新
     */
    private void refreshOrderData() {
        // Calls the static BaseOrderFragment hook, then reloads only the page at selectPostion;
        // the other pages are not refreshed here.
        BaseOrderFragment.updateNeedRefresh();
        // fragments is filled in initdata, so this relies on initdata having run before any resume
        // that follows a pause.
        BaseOrderFragment   fragment = fragments.get(selectPostion);
        if(fragment!=null){
            fragment.refreshOrderData();
        }
    }

    @Override
    public void initBefore() {
        // Starts the ad popup check for the host activity; onDestroy calls detachActivity on the
        // same singleton.
        MyOrderAdPopManager.INSTANCE.checkAd(mActivity);
    }

    @Override
    public void initdata() {

        // These six adds give page indices 0 to 5, matching mTitles and the switch statements
        // below.
        fragments.add(new AllOrderFragment());
        fragments.add(new WaitPayFragment());
        fragments.add(new WaitDeliveryFragment());
        fragments.add(new WaitGetFragment());
        fragments.add(new OrderFinishFragment());
        fragments.add(new RefundFinishFragment());
        // The child fragment manager makes the pages nested fragments of this one, not of the
        // activity.
        couponMainAdapter = new MyOrderMainAdapter(getChildFragmentManager(), fragments, mTitles);
        myOrderContentVp.setAdapter(couponMainAdapter);
        myOrderContentVp.setOffscreenPageLimit(0);
        // Page selection, whether it comes from a swipe or from code, reloads the page that became
        // visible and reports a slide event for it.
        myOrderContentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored before reloading, so a later onResume refresh targets the same page.
                selectPostion = position;
                BaseOrderFragment   fragment = fragments.get(position);
                if(fragment!=null){
                    fragment.refreshOrderData();
                }
                slideEventInfo(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Tab styling: the indicator is red and the selected and unselected text use the same dark
        // gray.
        id_tb_layout.setWrapContent(true);
        //默认
        id_tb_layout.setisOpenScaleSelectedTv(true);
        //tabLayout关联上viewpager
        id_tb_layout.setViewPager(myOrderContentVp);
        //tab_layout点击的改变监听
        id_tb_layout.setOnTabSelectListener(this);
        // 开启滚动Tab点击事件
        id_tb_layout.setSnapOnTabClick(true);
        // 设置指示器的颜色
        id_tb_layout.setIndicatorColor(Color.parseColor("#FD4D4D"));
        // 设置tab标题的高亮度
        id_tb_layout.setTextSelectColor(Color.parseColor("#333333"));
        //文本字体的粗细
        id_tb_layout.setTextBold(1);
        //设置非选中字体的颜色
        id_tb_layout.setTextUnselectColor(Color.parseColor("#333333"));

        id_tb_layout.setTabSpaceEqual(true);


        // If the activity was started without extras, check_index keeps its empty default and page
        // 0 is shown.
        if (getActivity().getIntent().getExtras() != null) {
            check_index = getActivity().getIntent().getExtras().getString("check_index", "");
        }
        // TextUtils.equals also accepts null. For example, "three" selects index 3, the fourth
        // entry of mTitles.
        if (TextUtils.equals(check_index, "one")) {
            myOrderContentVp.setCurrentItem(1);
        } else if (TextUtils.equals(check_index, "two")) {
            myOrderContentVp.setCurrentItem(2);
        } else if (TextUtils.equals(check_index, "three")) {
            myOrderContentVp.setCurrentItem(3);
        } else if (TextUtils.equals(check_index, "four")) {
            myOrderContentVp.setCurrentItem(4);
        } else if (TextUtils.equals(check_index, "five")) {
            myOrderContentVp.setCurrentItem(5);
        } else {//进入默认页
            // ViewPager calls onPageSelected only when the item actually changes, so starting on
            // page 0 triggers neither the page refresh nor the slide report, while starting on
            // pages 1 to 5 triggers both.
            myOrderContentVp.setCurrentItem(0);
        }

    }

    @Override
    protected void loadData() {

    }

    /**
     * Tab clicks only report analytics here; the tab layout is attached to the pager, and the page
     * switch goes through onPageSelected.
     */
    @Override
    public void onTabSelect(int position) {
        reportEventInfo(position);

    }

    /**
     * Maps a tab index to its click event constant; an index outside 0 to 5 reports nothing.
     */
    private void reportEventInfo(int position) {
        switch (position) {
            case 0:
                Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MINE_ORDER_TABBAR_ALL_CLICK, "");
                break;
            case 1:
                Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MINE_ORDER_TABBAR_PENDING_PAYMENT_CLICK, "");
                break;
            case 2:
                Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MINE_ORDER_TABBAR_TO_BE_DELIVERED_CLICK, "");
                break;
            case 3:
                Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MINE_ORDER_TABBAR_TO_BE_RECEIVED_CLICK, "");
                break;
            case 4:
                Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MINE_ORDER_TABBAR_COMPLETED_CLICK, "");
                break;
            case 5:
                Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MINE_ORDER_TABBAR_REFUND_AFTER_SALE_CLICK, "");
                break;
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * refreshIndexList and isNeedRequest are static on BaseOrderFragment and shared by every page,
     * so they are reset here so that the next instance of this screen starts with clean refresh
     * state.
     */
    @Override
    public void onDestroy() {
        //重置订单刷新状态
        BaseOrderFragment.refreshIndexList.clear();
        BaseOrderFragment.isNeedRequest = false;
        MyOrderAdPopManager.INSTANCE.detachActivity();
        super.onDestroy();
    }

    /**
     * Both back controls close the host activity; the null check covers a click arriving after the
     * fragment has lost its activity.
     */
    @OnClick({R.id.title_back_img, R.id.coupon_back_layout})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.coupon_back_layout || id == R.id.title_back_img) {
            if (mActivity != null) {
                mActivity.finish();
            }
        }
    }

    /**
     * Same index mapping as reportEventInfo, but with the slide event constants; it is called only
     * from onPageSelected.
     */
    private void slideEventInfo(int position) {
        switch (position) {
            case 0:
                Utils.reqesutReportAgent(mActivity,
                        MobclickAgentReportConstent.MINE_ORDER_TABBAR_SLIDE_ALL, "");
                break;
            case 1:
                Utils.reqesutReportAgent(mActivity,
                        MobclickAgentReportConstent.MINE_ORDER_TABBAR_SLIDE_PENDING_PAYMENT, "");
                break;
            case 2:
                Utils.reqesutReportAgent(mActivity,
                        MobclickAgentReportConstent.MINE_ORDER_TABBAR_SLIDE_TO_BE_DELIVERED, "");
                break;
            case 3:
                Utils.reqesutReportAgent(mActivity,
                        MobclickAgentReportConstent.MINE_ORDER_TABBAR_SLIDE_TO_BE_RECEIVED, "");
                break;
            case 4:
                Utils.reqesutReportAgent(mActivity,
                        MobclickAgentReportConstent.MINE_ORDER_TABBAR_SLIDE_COMPLETED, "");
                break;
            case 5:
                Utils.reqesutReportAgent(mActivity,
                        MobclickAgentReportConstent.MINE_ORDER_TABBAR_SLIDE_REFUND_AFTER_SALE, "");
                break;
        }
    }

    /**
     * Requests the ad list for position "9" with the user's token. On success, a non-empty slide
     * list shows the banner and the single image through OrderBannerView; an empty or missing list
     * hides both. An alert ad is reported as an exposure and then shown as a popup. Failures are
     * ignored and leave the views unchanged.
     */
    public void checkAd() {
        Map<String, String> params = new HashMap<>();
        params.put("token", Utils.getToken());
        params.put("advposition", "9");
        ParamsApi.getAdvList(params).request(new ResponseCallback<ShopAdResult>() {
            @Override
            public void onRequestSuccess(ShopAdResult result, String call) {
                if (result != null && result.isSuccess()) {
                    if (result.getData() != null && result.getData().getResult() != null) {
                        List<ShopAdData> bannerList = result.getData().getResult().getSlide();
                        ShopAdData alertAd = result.getData().getResult().getAlert();
                        if (bannerList != null && bannerList.size() > 0) {
                            bannerView.setVisibility(View.VISIBLE);
                            oneAdImg.setVisibility(View.VISIBLE);
                            new OrderBannerView(mActivity, (bannerView), oneAdImg).updateShow(bannerList);
                        } else {
                            bannerView.setVisibility(View.GONE);
                            oneAdImg.setVisibility(View.GONE);
                        }
                        if (alertAd != null) {
                            // This map is separate from the request params; it holds only ad_style
                            // and img, and is sent as a JSON string with the exposure report.
                            Map<String, String> params = new HashMap<>();
                            params.put("ad_style", Integer.toString(alertAd.getAdvtype()));
                            params.put("img", alertAd.getThumb());
                            Utils.reqesutNewReportAgent(null, MobclickAgentReportConstent.MALL_APP_ADVERTISING_EXPOSURE, JSON.toJSONString(params));
                            showAdPop(alertAd);

                        }
                    }

                }
            }

            @Override
            public void onRequestFailure(String message, String call) {

            }
        });
    }

    /**
     * Builds an AdView in a full-screen PopupWindow anchored to the activity's decor view. The
     * view gets the window reference after the popup is shown and receives its data last.
     */
    private void showAdPop(ShopAdData adData) {
        if (adData == null) {
            return;
        }
        AdView adView = new AdView(mActivity, AdView.MY_ORDER_AD_TYPE);
        PopupWindow popupWindow = new PopupWindow(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup takes key input, so the back key goes to the popup instead of the
        // activity.
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
        adView.setParentWindow(popupWindow);
        adView.setAdType(AdView.MY_ORDER_AD_TYPE);
        adView.hideAd();
        adView.setData(adData);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        // The refresh runs after super.onResume, only when onPause set the flag, and clears the
        // flag first so that each pause causes one reload.
        super.onResume();
        if(isNeedRefresh){
            isNeedRefresh = false;
            LogUtil2.logInfoWithTag(TAG, "显示进行数据更新");
            refreshOrderData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause, including opening another activity from an order page, schedules a reload of
        // the current page on the next resume.
        isNeedRefresh = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }


}
