/*
 * Tabbed interactive screen: initdata builds five child fragments, hands them with the titles to a
 * ViewPager adapter, and links a SlidingTabLayout to that pager. When a tab is selected, the tab
 * layout calls back into onTabSelect, which sends an analytics event for that index. Page changes
 * are only logged. The back views close the host activity. The bound fields are filled by the
 * generated binder before initdata uses them, and the tab index, fragment index and title index
 * all refer to the same page.
 */
package com.norlavio.cheersmall.ui.live.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.ui.home.entity.Content;
import com.norlavio.cheersmall.ui.home.fragment.PurchaseNewFragment;
import com.norlavio.cheersmall.ui.live.adapter.InteractiveMainAdapter;
import com.norlavio.cheersmall.ui.product.ProdBannerNormal;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.tablayout.SlidingTabLayout;
import com.norlavio.cheersmall.view.tablayout.listener.OnTabSelectListener;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.List;

public class InteractiveFragment extends BaseFragment implements OnTabSelectListener {
    @BindView(R.id.id_tb_layout)
    SlidingTabLayout id_tb_layout;
    @BindView(R.id.my_order_content_vp)
    ViewPager myOrderContentVp;
    private final String TAG = InteractiveFragment.class.getSimpleName();

    /**
     * Filled in initdata. Position i here is page i in the pager and tab i in the tab layout.
     */
    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();
    @BindView(R.id.banner)
    ProdBannerNormal bannerView;

    /**
     * Five titles, one per fragment added in initdata. The adapter receives both, so the counts
     * are meant to line up.
     */
    private String[] mTitles = {"视频导购", "剁手天才", "砍价天才", "无敌幸运牌", "竞猜大作战"};
    private InteractiveMainAdapter couponMainAdapter;
    @BindView(R.id.one_ad_img)
    ImageView oneAdImg;

    /**
     * Maps a tab index to an event constant and reports it through Utils.reqesutReportAgent with
     * an empty extra. Indexes 0 to 5 each have an event and anything else reports nothing. With
     * five tabs, for example, index 4 sends the COMPLETED click constant.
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
            default:
                break;
        }
    }

    /**
     * Same mapping as reportEventInfo, but it uses the slide event constants.
     */
    private void slideEventInfo(int position) {
        switch (position) {
            case 0:
                Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MINE_ORDER_TABBAR_SLIDE_ALL, "");
                break;
            case 1:
                Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MINE_ORDER_TABBAR_SLIDE_PENDING_PAYMENT, "");
                break;
            case 2:
                Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MINE_ORDER_TABBAR_SLIDE_TO_BE_DELIVERED, "");
                break;
            case 3:
                Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MINE_ORDER_TABBAR_SLIDE_TO_BE_RECEIVED, "");
                break;
            case 4:
                Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MINE_ORDER_TABBAR_SLIDE_COMPLETED, "");
                break;
            case 5:
                Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MINE_ORDER_TABBAR_SLIDE_REFUND_AFTER_SALE, "");
                break;
            default:
                break;
        }
    }

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_interactive_layout;
    }

    @Override
    public void initView() {

    }



    /**
     * Called by id_tb_layout, because initdata registers this fragment as its tab-select listener.
     */
    @Override
    public void onTabSelect(int position) {
        reportEventInfo(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initdata() {

        // PurchaseNewFragment takes a Content carrying id and name, and the integer 1, to
        // configure the first page.
        Content content = new Content();
        content.setId("purchase");
        content.setName("限时购");
        PurchaseNewFragment purchaseNewFragment = PurchaseNewFragment.getInstance(1,content);
        // The order of the adds fixes the page order: purchase at 0, then chop hands, bargaining,
        // lucky card and guess ball at 1 to 4.
        fragments.add(purchaseNewFragment);
        fragments.add(new ChopHandsFragment());
        fragments.add(new BargainingFragment());
        fragments.add(new LuckyCardFragment());
        fragments.add(new GuessBallFragment());

        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        couponMainAdapter = new InteractiveMainAdapter(getChildFragmentManager(), fragments, mTitles);
        myOrderContentVp.setAdapter(couponMainAdapter);
        // ViewPager raises limits below 1 to 1, so neighbouring pages are still created ahead of
        // time.
        myOrderContentVp.setOffscreenPageLimit(0);

        myOrderContentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Guards the lookup so an index past the list end is skipped instead of throwing.
                if (i < fragments.size()) {
                    BaseFragment baseFragment = fragments.get(i);
                    LogUtil2.logInfoWithTag(TAG, "当前选择页面为：" + i + "， " + baseFragment.getClass().getSimpleName());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        id_tb_layout.setWrapContent(true);
        id_tb_layout.setViewPager(myOrderContentVp);
        // Routes tab selections to onTabSelect, which in turn sends the click analytics.
        id_tb_layout.setOnTabSelectListener(this);
        id_tb_layout.setSnapOnTabClick(true);
        id_tb_layout.setIndicatorColor(Color.parseColor("#FB6D5D"));
        id_tb_layout.setTextSelectColor(Color.parseColor("#000000"));
        id_tb_layout.setTextBold(Typeface.BOLD);
        id_tb_layout.setTextUnselectColor(Color.parseColor("#000000"));
        id_tb_layout.setTabSpaceEqual(true);
        // Puts a badge with text on each tab using a red background drawable. Indexes 0 to 4 cover
        // all five tabs.
        id_tb_layout.showIndexImg(0,"最低5折",R.drawable.tab_index_red_bg);
        id_tb_layout.showIndexImg(1,"回放",R.drawable.tab_index_red_bg);
        id_tb_layout.showIndexImg(2,"回放",R.drawable.tab_index_red_bg);
        id_tb_layout.showIndexImg(3,"回放",R.drawable.tab_index_red_bg);
        id_tb_layout.showIndexImg(4,"回放",R.drawable.tab_index_red_bg);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    /**
     * Either back view finishes the host activity. The null check skips this when the fragment has
     * no activity reference.
     */
    @OnClick({R.id.title_back_img, R.id.coupon_back_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_img:
            case R.id.coupon_back_layout:
                if (mActivity != null) {
                    mActivity.finish();
                }
                break;
        }
    }
}
