/*
 * Builds the shop home screen from one home-index request: the "topmenu" entry becomes one child
 * page per menu item in a ViewPager with a sliding tab strip, while "globalconfig" and "search"
 * entries set up the cart icon, guide image, member image and rotating search hints. Child pages
 * call back through the UpdateContentMoveListener and UpdateGlobalConfig interfaces, and those
 * callbacks shrink and lift the search bar, fade the guide image and title background, and slide
 * the top background image. Page titles, category ids, report point ids and child pages are
 * appended together in one loop, one entry per menu item. The message icon's red point is
 * refreshed on page change, on global config updates and on each resume after the first, and each
 * time the fragment becomes visible a ua lookup either opens a link once or runs the ad popup
 * check.
 */
package com.norlavio.cheersmall.ui.shop.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.PopupWindowCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.ad.pop.ShopHomeAdPopManager;
import com.norlavio.cheersmall.ui.home.entity.CommendList;
import com.norlavio.cheersmall.ui.home.entity.PurchaseTabResult;
import com.norlavio.cheersmall.ui.login.activity.SmsCodeLoginActivity;
import com.norlavio.cheersmall.ui.message.activity.MessageCenterActivity;
import com.norlavio.cheersmall.ui.message.entity.MessageCenterRedPoint;
import com.norlavio.cheersmall.ui.productsearch.utils.DensityUtil;
import com.norlavio.cheersmall.ui.search.activity.MallSearchAutoActivity;
import com.norlavio.cheersmall.ui.shop.IShopHomeFragmentScrollListener;
import com.norlavio.cheersmall.ui.shop.LoginResultListener;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.shop.entity.MenuItemData;
import com.norlavio.cheersmall.ui.shop.entity.ShopHomeInfo;
import com.norlavio.cheersmall.ui.shop.view.TabItemWindow;
import com.norlavio.cheersmall.ui.shoppingcar.activity.ShoppingCarActivity;
import com.norlavio.cheersmall.ui.splash.entity.YXOutAdvResultData;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.Eyes;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.ObserverGroup;
import com.norlavio.cheersmall.view.NoticeView;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.tablayout.SlidingTabLayout;
import com.norlavio.cheersmall.view.tablayout.listener.OnTabSelectListener;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Children receive this instance through setUpdateGlobalConfig and setUpdateContentMoveListener
 * when updateShopHomeShow creates them, so header changes driven by a child's scrolling all land
 * here.
 */
public class ShopHomeFragment extends BaseFragment implements  BaseShopHomeFragment.UpdateGlobalConfig, BaseShopHomeFragment.UpdateContentMoveListener {

    private final String TAG=ShopHomeFragment.class.getSimpleName();

    /**
     * Message center entry; messageCheck swaps its drawable between the plain image and the
     * red-point image.
     */
    @BindView(R.id.iv_message_center)
    ImageView iv_message_center;


    /**
     * Outermost background, recoloured from the global style background when the server sends one.
     */
    @BindView(R.id.shop_home_parent_sum_layout)
    RelativeLayout shop_home_parent_sum_layout;

    /**
     * Tab strip bound to contentVp; its labels come from MyPagerAdapter.getPageTitle, which may
     * return an image URL or plain text.
     */
    @BindView(R.id.id_tb_layout)
    SlidingTabLayout tbLayout;

    @BindView(R.id.search_key_content_et)
    TextView searchKeyEt;


    @BindView(R.id.oval)
    View ovalView;
    /**
     * Top background image that updateToTopY slides upward as the selected page scrolls.
     */
    @BindView(R.id.top_bg_img)
    ImageView top_bg_img;

    /**
     * Search bar whose width and top margin updateContentMove rewrites through searchLayoutParams.
     */
    @BindView(R.id.search_sum_layout)
    LinearLayout   searchSumLayout;



    @BindView(R.id.content_vp)
    ViewPager contentVp;


    /**
     * Cart icon: its image and link come from global type "1", it shows only on the first page
     * when that page has no category id, and its alpha drops to 0.5 while a tab page scrolls.
     */
    @BindView(R.id.buy_shop_cart_iv)
    ImageView shopCartIv;

    /**
     * Guide image from global type "4"; updateContentMove fades it and hides it once the header is
     * fully collapsed.
     */
    @BindView(R.id.shop_top_guide_img)
    ImageView  shopTopGuideImg;

    /**
     * Search button beside the hints; it fades together with the guide image.
     */
    @BindView(R.id.search_prod_return_tv)
    TextView search_prod_return_tv;

    /**
     * Recoloured by changeTopColor together with topSlideTitleLayout.
     */
    @BindView(R.id.top_search_sum_layout)
    RelativeLayout  topSearchSumLayout;


    @BindView(R.id.top_slide_title_layout)
    RelativeLayout topSlideTitleLayout;

    /**
     * Shown in place of the tab strip while the menu popup is open, and hidden again when the
     * popup is dismissed.
     */
    @BindView(R.id.shop_tab_select_hint_layout)
    RelativeLayout shopTabSelectLayout;


    /**
     * Arrow icon that showTabMenuWindow flips up while the popup is open and onWindowDismiss flips
     * back.
     */
    @BindView(R.id.home_menu_index_iv)
    ImageView homeMenuIndexIv;//  顶部下拉框



    /**
     * Member image from global type "5"; its click may require login first.
     */
    @BindView(R.id.update_vip_tv)
    ImageView  updateVipTv;

    /**
     * Rotating search hints; updateSearchConfig fills them and starts flipping when there is more
     * than one.
     */
    @BindView(R.id.search_notice_view)
    NoticeView searchNoticeView;

    @BindView(R.id.shop_home_sum_layout)
    RelativeLayout shopHomeSumLayout;

    /**
     * Title bar whose background updateAlpa blends from transparent to solid as the header
     * collapses.
     */
    @BindView(R.id.top_sum_title_layout)
    LinearLayout top_sum_title_layout;

    /**
     * The selected child page, assigned in onPageSelected; until a page has been selected it is
     * null and updateCurrentRefreshState does nothing.
     */
    BaseShopHomeFragment  baseShopHomeFragment;

    private MyPagerAdapter mAdapter;
    /**
     * Child pages backing the pager, in tab order; MyPagerAdapter reads its size and items
     * directly.
     */
    private ArrayList<BaseShopHomeFragment> mFagments = new ArrayList<>();

    /**
     * Guards the one-time capture of top_bg_img's position and height in updateToTopY.
     */
    private boolean isInit = false;

    /**
     * Both stay -1 until the first updateToTopY call reads them from the image.
     */
    private float ovalOriginY = -1;
    private float ovalHeight = -1;
    /**
     * Index of the selected page, written in onPageSelected and saved in onSaveInstanceState.
     */
    private int position=0;//当前位置

    private Map<String,String> recordTopBg=new HashMap<>();


    private String globalColor="";
    /**
     * Point id sent with the cart click report; the group id is stored first, then each global
     * item that carries its own point id overwrites it, so the last such item wins.
     */
    private String globalPointId="";
    /**
     * When non-empty, a cart click opens this link in the web view instead of the native cart
     * screen.
     */
    private String cartLinkUrl="";//购物车跳转地址

    private String loginToLoadUrl="";  // 登录后跳转地址


    /**
     * Entries for the menu popup; the "推荐" item is left out, so this list can be one shorter than
     * the pages.
     */
    private List<MenuItemData> menuItemDatas = new ArrayList<>();
    /**
     * Report point id per page, in the same order as mFagments, read by onPageSelected behind a
     * bounds check.
     */
    private List<String> menuPointIds = new ArrayList<>();
    /**
     * Set when a "推荐" item is seen; showTabMenuWindow then adds one to popup indices because that
     * item has a page but no popup row.
     */
    private boolean isRcm=false;

    /**
     * True from the start of the fade-out until resumeColorAlpha runs, so a burst of scroll events
     * starts the fade only once.
     */
    private boolean isAniming=false;

    /**
     * Report point id per search hint, index-aligned with the hints handed to searchNoticeView.
     */
    private List<String> searchPointIds = new ArrayList<>();

    /**
     * Copy of the hints, read by the displayed child index when the search button is tapped.
     */
    private List<String> searchHintKeys = new ArrayList<>();



    /**
     * Layout params of searchSumLayout, cached in initView and mutated in place before each
     * setLayoutParams.
     */
    ViewGroup.MarginLayoutParams  searchLayoutParams;

    /**
     * Purchase list result, kept only when both of its lists are non-empty; each child receives
     * whatever value this holds at the moment it is created, which may still be null.
     */
    PurchaseTabResult purchaseTabResult;



    private ObjectAnimator alphaLowAnimtor;// alpha 渐变为 0.5
    private ObjectAnimator alphaHighAnimtor;// alpha 渐变回正常







    protected ObserverGroup mObserverGroup;




    /**
     * Running total of the dy values passed to pullDownMove.
     */
    private float pullDownSum=0;
    /**
     * With 90, a running total of 45 gives a computed alpha of (90 - 45) / 90 = 0.5.
     */
    private float  PULL_DWON_DIS=90;//下拉透明度计算距离

    /**
     * Both in pixels, set in initView: screen width minus 20dp for the maximum and minus 140dp for
     * the minimum.
     */
    private float LL_SEARCH_MAX_WIDTH;//搜索框最大宽度
    private float LL_SEARCH_MIN_WIDTH;//搜索框最小宽度

    /**
     * Also pixels from initView: 50dp and 8dp, the range the search bar's top margin moves
     * through.
     */
    private float LL_SEARCH_MAX_TOP_MARGIN;//搜索框最大上边距
    private float LL_SEARCH_MIN_TOP_MARGIN;//搜索框最小上边距




    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment after a
     * configuration change or process restore.
     */
    public  ShopHomeFragment(){


    }






    /**
     * Page titles, one per child page; created in initdata, so getPageTitle relies on initdata
     * having run.
     */
    ArrayList<String> tabTitles;

    /**
     * Category id per page, in page order; switchTabMenuById looks ids up here.
     */
    ArrayList<String> tabIds;




    /**
     * Builds a 250 ms animator on the cart icon's alpha from sta to end; both callers cache the
     * result and reuse it.
     */
    private ObjectAnimator getAlphaAnimtor(float sta, float end){
        ObjectAnimator animator = ObjectAnimator.ofFloat(shopCartIv,
                "alpha", sta, end);
        animator.setDuration(250);
        return animator;
    }








    @Override
    public int setContentView() {
        return R.layout.activity_shop_home_layout;
    }

    /**
     * Hooks both state-view buttons to repeat the home request, and gates the message center
     * behind login.
     */
    @Override
    protected void initListener() {

        /** 设置加载监听**/

        mStateView.setOnServerErrorClickListener(new StateView.OnServerErrorClickListener() {
            @Override
            public void onServerErrorClick() {
                requestShopHomeData();
            }
        });

        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                requestShopHomeData();
            }
        });

        iv_message_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When logged out, a one-shot listener is registered before the login screen
                // starts, so the message center opens only after a successful login.
                if(Utils.isLogined(mActivity)){
                    Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
                    startActivity(intent);
                }else {
                    LoginUtils.getInstance().setLoginResultListener(new LoginResultListener() {
                        @Override
                        public void loginResult(int resultCode) {
                            // The listener is removed before acting so it fires for this login
                            // only. Only LOGIN_SUCC_RESULT opens the message center.
                            LoginUtils.getInstance().setLoginResultListener(null);
                            if (resultCode == SmsCodeLoginActivity.LOGIN_SUCC_RESULT) {
                                Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                    LoginUtils.getInstance().startLoginActivity(mActivity, new Intent());
                }
            }
        });


    }

    /**
     * Computes the search bar's size limits once from the screen width. On a 1080px-wide screen at
     * density 3, the width runs from 1080 - 60 = 1020px down to 1080 - 420 = 660px and the top
     * margin from 150px down to 24px.
     */
    @Override
    public void initView() {
        searchLayoutParams = (ViewGroup.MarginLayoutParams) searchSumLayout.getLayoutParams();
        LL_SEARCH_MAX_WIDTH = DensityUtil.getScreenWidth() - DensityUtil.dp2px(20);
        LL_SEARCH_MIN_WIDTH = DensityUtil.getScreenWidth() - DensityUtil.dp2px(140);
        LL_SEARCH_MIN_TOP_MARGIN = DensityUtil.dp2px(8);
        LL_SEARCH_MAX_TOP_MARGIN = DensityUtil.dp2px(50);
        LogUtil2.logInfoWithTag(TAG, "搜索框最大宽度：" + LL_SEARCH_MAX_WIDTH);
        LogUtil2.logInfoWithTag(TAG, "搜索框最小宽度：" + LL_SEARCH_MIN_WIDTH);
        LogUtil2.logInfoWithTag(TAG, "搜索框最大 Margin Top：" + LL_SEARCH_MAX_TOP_MARGIN);
        LogUtil2.logInfoWithTag(TAG, "搜索框最小 Margin Top：" + LL_SEARCH_MIN_TOP_MARGIN);
    }

    /**
     * Starts the purchase request first, so its result may be stored before child pages are built,
     * then sets up hints, search clicks, pager and tab strip, and requests the home data last so
     * the adapter and listeners exist before the response fills the pages.
     */
    @Override
    public void initdata() {


        // 请求限时抢购数据
        initPurchase();

        searchNoticeView.setTextColorStr("#989898");
        final List<String>   searchKeys=new ArrayList<>();

        // The hint view starts with no entries; updateSearchConfig supplies the real ones.
        searchNoticeView.addNotice(searchKeys);

        searchNoticeView.setOnNoticeClickListener(new NoticeView.OnNoticeClickListener() {
            @Override
            public void onNotieClick(int position, String msg) {

                //搜索框上报
                if (position<searchPointIds.size()){
                    // Point ids can be fewer than hints, so reporting is skipped for an index with
                    // no id, for example index 2 when only two ids were loaded.
                    Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"search", searchPointIds.get(position));
                }

                Utils.reqesutReportAgent(mActivity,MobclickAgentReportConstent.MALL_HOME_ZONE_SEARCHBLANK_CLICK,"搜索");
                Intent intent = new Intent(mActivity, MallSearchAutoActivity.class);
                // The tapped hint is stored under "searchHint" before search starts; initdata
                // reads the same key back for the search field's text.
                AppFlagStore.getInstance().putString("searchHint", msg);
                startActivity(intent);

                Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MALL_HOME_SEARCH_CLICK,"");

            }
        });
        search_prod_return_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.reqesutReportAgent(mActivity,MobclickAgentReportConstent.MALL_HOME_ZONE_SEARCHBLANK_CLICK,"搜索");
                Intent intent = new Intent(mActivity, MallSearchAutoActivity.class);
                // Index of the hint currently shown by the flipping view.
                int selectPosition = searchNoticeView.getDisplayedChild();
                // The displayed child index is used only when it is within searchHintKeys, so an
                // out-of-range child opens search without a hint.
                if (selectPosition<searchHintKeys.size()){
                    AppFlagStore.getInstance().putString("searchHint", searchHintKeys.get(selectPosition));
                }
                startActivity(intent);
                Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MALL_HOME_SEARCH_CLICK,"");
            }
        });


        // Last stored hint, or "面膜" when none has been stored yet.
        String searchHint= AppFlagStore.getInstance().getString("searchHint","面膜");
        searchKeyEt.setText(searchHint);


        tabTitles=new ArrayList<>();
        tabIds=new ArrayList<>();



        // Uses the child fragment manager, since the pages live inside this fragment.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        contentVp.setAdapter(mAdapter);
        tbLayout.setViewPager(contentVp);

        tbLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Selected tab text is scaled to size 18 against 16 for the other tabs.
        tbLayout.setisOpenScaleSelectedTv(true);
        tbLayout.setTextSelectSize(18);
        tbLayout.setTextsize(16);
        tbLayout.setSnapOnTabClick(true);
        contentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // messageCheck runs before the bounds check, so the red point refreshes even for an
            // index with no page. The header is then restored to the new page's own scroll offset:
            // a page scrolled by 100 leads to updateToTopY(100) and updateContentMove(65).
            @Override
            public void onPageSelected( int position) {
                messageCheck();

                if(position>=mFagments.size()){
                    return ;
                }

                ShopHomeFragment.this.position=position;
                baseShopHomeFragment=mFagments.get(position);
                baseShopHomeFragment.getColorStr();

                String cateId=baseShopHomeFragment.getCateid();
                // The cart shows only on page 0 and only when that page has no category id; every
                // other page hides it.
                if (ShopHomeFragment.this.position==0&&TextUtils.isEmpty(cateId)){
                    shopCartIv.setVisibility(View.VISIBLE);
                }else {
                    shopCartIv.setVisibility(View.GONE);
                }
                int toTopY =baseShopHomeFragment.getToTopY();
                LogUtil2.logInfoWithTag( TAG,"切换到 "+ShopHomeFragment.this.position+"下，topY="+toTopY);
                updateToTopY(toTopY);
                // The 0.65 factor turns the page's scroll offset into the header move amount; 200
                // becomes 130.
                updateContentMove(0.65f*toTopY);

                // The menu report is sent only when a point id exists for this index.
                if (position<menuPointIds.size()){
                    //上报顶部菜单
                    Utils.reqesutReportAgent(mActivity,MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"topmenu", menuPointIds.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
        requestShopHomeData();

    }

    /**
     * Asks the server for a ua value for the current token. When one comes back and the stored
     * jump flag is unset, it sets the flag, reports, opens the ua through ShopUtil and marks the
     * ad check finished; every other outcome, including failure, runs the ad popup check instead.
     */
    private void checkToutiaoUser() {
        Map<String,Object> params=new HashMap<>();
        params.put("token",Utils.getToken());
        ParamsApi.advOutadvua(params).execute(new ResponseCallback<YXOutAdvResultData>() {
            @Override
            public void onRequestSuccess(YXOutAdvResultData t, String message) {
                if((t!=null)&&(t.getData()!=null)&&(t.getData().getResult()!=null)&&!TextUtils.isEmpty(t.getData().getResult().getUa())){
                    YXOutAdvResultData.Data.Result result=t.getData().getResult();
                    // The flag is set before the jump, so the ua page opens at most once while the
                    // flag stays stored; later visits fall through to checkAd.
                    if(!AppFlagStore.getInstance().getBoolean("isJumpToutiao",false)) {
                        AppFlagStore.getInstance().putBoolean("isJumpToutiao",true);
                        // 跳转到 ua 对应的页面
                        Map active_info = new HashMap();
                        active_info.put("active_info", result.getUa());
                        Map   paramsMobclick = new HashMap();
                        paramsMobclick.put("The_mall_automatically_opens_the_page", active_info);
                        Utils.reqesutNewReportAgent(mActivity, MobclickAgentReportConstent.THE_MALL_AUTOMATICALLY_OPENS_THE_PAGE, JSON.toJSONString(paramsMobclick));
                        ShopUtil.shopJumpByUrl(mActivity, result.getUa());
                        // This path sets ShopHomeAdPopManager.isCheckAd2Finish rather than calling
                        // checkAd.
                        ShopHomeAdPopManager.isCheckAd2Finish = true;
                    }else{
                        ShopHomeAdPopManager.INSTANCE.checkAd(mActivity);
                    }

                }else{
                    ShopHomeAdPopManager.INSTANCE.checkAd(mActivity);
                }



            }

            @Override
            public void onRequestFailure(String errorCode, String msg) {
                ShopHomeAdPopManager.INSTANCE.checkAd(mActivity);
            }
        });
    }

    /**检查新人大礼包与广告**/
    private void checkNewcomerGiftsAndAd() {
        ShopHomeAdPopManager.INSTANCE.checkAd(mActivity);

    }


    /**
     * Requests page 1 of the purchase list and keeps the whole result only when both commendList
     * and list are non-empty; an empty or failed response leaves purchaseTabResult as it was.
     */
    private void    initPurchase(){

        ParamsApi.getDeadLineBuyList(1).execute(new ResponseCallback<PurchaseTabResult>() {
            @Override
            public void onRequestSuccess(PurchaseTabResult t, String message) {
                if (t!=null&&t.getData()!=null){
                    PurchaseTabResult.Data data=t.getData();
                    if (data!=null){
                        List<CommendList> commendList=data.getCommendList();
                        final List<PurchaseTabResult.Data.DataList>  dataList= data.getList();
                        if (commendList!=null&&commendList.size()>0){
                            if (dataList!=null&&dataList.size()>0){
                                ShopHomeFragment.this.purchaseTabResult=t;
                            }
                        }
                    }
                }
            }

            @Override
            public void onRequestFailure(String errorCode, String msg) {

            }
        });
    }

    @Override
    public void initBefore() {

    }

    @Override
    protected void loadData() {



    }


    /**购物车图标透明度降低**/
    private void    lowColorAlpha(){
        try {
            Log.i("TTScrollStateChanged","---> Alpha渐变透明");
            // Returns at once while a fade-out has already started; the flag stays set until
            // resumeColorAlpha clears it.
            if(isAniming)return;
            isAniming=true;
            // Created on first use and reused, fading from full to half alpha.
            if(alphaLowAnimtor==null){
                alphaLowAnimtor = getAlphaAnimtor(1,0.5f);
            }
            alphaLowAnimtor.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**购物车图标透明度恢复**/
    private void    resumeColorAlpha(){
        try {
            Log.i("TTScrollStateChanged","---> Alpha恢复正常 **");
            // Clears the flag first so the next scroll can fade the icon out again; the animator
            // always starts from 0.5, whatever the current alpha is.
            isAniming=false;
            if(alphaHighAnimtor==null){
                alphaHighAnimtor = getAlphaAnimtor(0.5f,1);
            }
            alphaHighAnimtor.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Cart: a configured link opens in the web view; otherwise logged-in users get the native cart
     * and others go to login with request code 883, which onActivityResult handles. The cart
     * report is sent on every tap with globalPointId.
     */
    @OnClick({R.id.buy_shop_cart_iv, R.id.home_shop_menu_layout,R.id.search_key_content_et, R.id.search_notice_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy_shop_cart_iv: //购物车

                if(!TextUtils.isEmpty(cartLinkUrl)) {
                    Intent intent = new Intent(mActivity, MallWebViewActivity.class);
                    intent.putExtra("web_title","");
                    intent.putExtra("web_url", cartLinkUrl);
                    startActivity(intent);
                }else {
                    if (Utils.isLogined(mActivity)) {
                        startActivity(new Intent(mActivity, ShoppingCarActivity.class));
                    } else {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        LoginUtils.getInstance().startLoginActivity(mActivity, intent, 883);
                    }
                }
                //上报购物车
                Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"globalconfig", globalPointId);
                break;


            case R.id.home_shop_menu_layout:
                showTabMenuWindow();
                break;
            // These two entries open search without storing a hint, unlike the notice click
            // listener.
            case R.id.search_key_content_et: //搜索框
            case R.id.search_notice_view: //搜索框

                Utils.reqesutReportAgent(mActivity,MobclickAgentReportConstent.MALL_HOME_ZONE_SEARCHBLANK_CLICK,"搜索");
                startActivity(new Intent(mActivity, MallSearchAutoActivity.class));
                Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MALL_HOME_SEARCH_CLICK,"");
                break;

            default:
                break;
        }
    }

    /**
     * Runs the ua lookup each time the base class reports the fragment as visible, not only the
     * first time.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            checkToutiaoUser();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Counts onResume calls; the first resume does not check, onPageSelected and
     * updateGlobalConfig check once data loads, and later resumes, such as returning from another
     * screen, refresh the red point here.
     */
    int count=0;
    @Override
    public void onResume() {
        super.onResume();
        if(count>0){
            messageCheck();
        }
        count++;




        }


    /**
     * Logged out: the plain icon is set and no request is made. Logged in: code 200 with status
     * "0" shows the red point, any other reply shows the plain icon, and a failure only makes the
     * icon visible, leaving its drawable unchanged.
     */
    private void    messageCheck(){
        if(!Utils.isLogined(getActivity())){
            iv_message_center.setImageResource(R.drawable.img_message_center);
            return;
        }
        Map<String,Object> params=new HashMap<>();
        params.put("token",Utils.getToken());
        RequestBuilder<MessageCenterRedPoint> requestBuilder=ParamsApi.messageCheck(params);
        // A null builder means no request is sent and the icon is left untouched.
        if(requestBuilder!=null){

            requestBuilder.execute(new ResponseCallback<MessageCenterRedPoint>() {
                @Override
                public void onRequestSuccess(MessageCenterRedPoint t, String message) {
                    iv_message_center.setVisibility(View.VISIBLE);
                    if(t!=null&&t.getCode()==200&&t.getData()!=null&&t.getData().getResult()!=null){
                        String status=t.getData().getResult().getStatus();
                        if(status!=null&&status.equals("0")){
                            iv_message_center.setImageResource(R.drawable.img_message_center_with_red_point);
                        }else{
                            iv_message_center.setImageResource(R.drawable.img_message_center);
                        }
                    }else{
                        iv_message_center.setImageResource(R.drawable.img_message_center);
                    }
                }

                @Override
                public void onRequestFailure(String errorCode, String msg) {
                    iv_message_center.setVisibility(View.VISIBLE);
                }
            });


        }



    }




    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**请求显示数据**/
    private void requestShopHomeData(){
        // Requests the home index with an empty cateid. On success content is shown first; a
        // missing data bean then switches to the empty state, while a null or unsuccessful reply
        // leaves the content state with nothing changed. On failure, no network shows retry and
        // otherwise a server-error state plus a toast.
        mStateView.showLoading();

        Map<String,String> params=new HashMap<>();
        params.put("token", Utils.getToken());

        params.put("cateid","");

        ParamsApi.getHomeIndex(params).execute(new ResponseCallback<ShopHomeInfo>() {
            @Override
            public void onRequestSuccess(ShopHomeInfo t, String message) {

                mStateView.showContent();
                if(t!=null&&t.isSuccess()){
                    ShopHomeInfo.DataBean dataBean= t.getData();
                    if(dataBean!=null){
                        ShopHomeInfo.DataBean.ResultBean resultBean = dataBean.getResult();
                        if(resultBean!=null){
                            resultBean.getModular();

                            List<ShopHomeInfo.DataBean.ResultBean.GlobalBean> globalBeans=
                                    resultBean.getGlobal();


                            // Global entries are applied only when the list is non-empty.
                            if (globalBeans!=null&&globalBeans.size()>0){
                                ShopHomeFragment.this.updateShopHomeShow(globalBeans);
                            }
                        }
                    }else {
                        mStateView.showEmpty();
                    }
                }

            }

            @Override
            public void onRequestFailure(String errorCode, String msg) {
                if(!NetUtils.isNetworkConnected()){
                    mStateView.showRetry();
                }else {
                    mStateView.showServerError();
                    ToastUtils.showToast("服务器异常，稍后重试!");
                }


            }
        });





    }



    /**内容滑动，调整搜索框位置与宽度
     * @param percent**/
    @Override
    public void updateContentMove(float percent) {

            // The argument is a pixel offset, not a fraction. With the density-3 limits from
            // initView and percent 65: margin 150 - 65 = 85, width 1020 - 325 = 695 (above the 660
            // floor), percent2 = 1 - 65 / 126 ≈ 0.48, so the guide fades to 0.48 and updateAlpa
            // gets 0.52. At percent 130 the margin clamps to 24, the width to 660, and the guide
            // hides.
            LogUtil2.logInfoWithTag(TAG," updateContentMove dy"+percent);
            float searchMinTopMargin =LL_SEARCH_MAX_TOP_MARGIN-percent;//
            float searchWidth =LL_SEARCH_MAX_WIDTH-percent*5;

            searchMinTopMargin = (searchMinTopMargin< LL_SEARCH_MIN_TOP_MARGIN)?LL_SEARCH_MIN_TOP_MARGIN:searchMinTopMargin;
            //  搜索框最小宽度限制
            searchWidth=(searchWidth<LL_SEARCH_MIN_WIDTH)?LL_SEARCH_MIN_WIDTH:searchWidth;

            // Pull-to-refresh stays enabled only while the margin is at its maximum, which means
            // percent is 0 or less.
            if(searchMinTopMargin>=LL_SEARCH_MAX_TOP_MARGIN){
                LogUtil2.logInfoWithTag(TAG,"启用下拉刷新");
                updateCurrentRefreshState(true);
            }else {
                updateCurrentRefreshState(false);
                LogUtil2.logInfoWithTag(TAG,"禁用下拉刷新");
            }
            if(searchWidth< LL_SEARCH_MIN_WIDTH){
                searchWidth=LL_SEARCH_MIN_WIDTH;
            }

            // percent2 falls from 1 to 0 as percent grows across the margin range, and goes
            // negative past it.
            float percent2=1-percent/(LL_SEARCH_MAX_TOP_MARGIN-LL_SEARCH_MIN_TOP_MARGIN);
            LogUtil2.logInfoWithTag(TAG,"上端图片透明度："+percent2);
            // Once hidden, search_prod_return_tv keeps the last alpha set in the branch below.
            if(percent2<=0){
                //隐藏顶部运营图
                shopTopGuideImg.setVisibility(View.INVISIBLE);
            }else{
                shopTopGuideImg.setVisibility(View.VISIBLE);
                shopTopGuideImg.setAlpha( percent2);
                search_prod_return_tv.setAlpha( percent2);
            }
            updateAlpa(1-percent2);
            // The casts truncate, so a margin of 85.7 becomes 85.
            searchLayoutParams.topMargin=(int)searchMinTopMargin;
            searchLayoutParams.width=(int)searchWidth;
            LogUtil2.logInfoWithTag(TAG,"设置搜索宽度："+searchLayoutParams.width);
            searchSumLayout.setLayoutParams(searchLayoutParams);

        }

    /**
     * Forwards to the selected child; does nothing before any page has been selected.
     */
    public void updateCurrentRefreshState(boolean enable) {
        BaseShopHomeFragment baseShopHomeFragment = this.baseShopHomeFragment;
        if (baseShopHomeFragment != null) {
            baseShopHomeFragment.updatePullDownRefresh(enable);
        }
    }

    /**
     * Maps value onto the alpha byte of #FEE4DD, scaled by 250 rather than 255. For 0.52: 250 ×
     * 0.52 = 130, hex "82", colour "#82FEE4DD". A value of 0.03 gives 7, padded to "07". At 1 or
     * above the colour is fully opaque, at 0 or below transparent.
     */
    public void    updateAlpa(float value){
        if(value>=1) {
            top_sum_title_layout.setBackgroundColor(Color.parseColor("#FEE4DD"));
        }else if(value<=0){
            top_sum_title_layout.setBackgroundColor(Color.TRANSPARENT);
        }else{
            float alpha=250f*value;
            String alphaStr=Integer.toHexString((int)alpha);
            LogUtil2.logInfoWithTag(TAG,"颜色字符串："+alphaStr);
            if(!TextUtils.isEmpty(alphaStr)){
                if(alphaStr.length()==1){
                    alphaStr="0"+alphaStr;
                }
                top_sum_title_layout.setBackgroundColor(Color.parseColor("#"+alphaStr+"FEE4DD"));
            }
        }
    }

    /**滑动回调，移动顶部背景图
     * @param dy**/
    public void updateToTopY(int dy) {
        // Origin and height are read only once, so the first call must come after the image is
        // laid out; a height of 0 read too early hides the image for any dy of 0 or more.
        if(!isInit){
            ovalOriginY = top_bg_img.getY();
            ovalHeight = top_bg_img.getHeight();
            LogUtil2.logInfoWithTag( TAG,"开始y:"+ovalOriginY);
            LogUtil2.logInfoWithTag( TAG,"高度:"+ovalHeight);
            isInit=true;



        }

        // Example: height 300 and dy 100 move the image to origin - 100; dy of 300 or more hides
        // it.
        if (dy<ovalHeight) {
            top_bg_img.setVisibility(View.VISIBLE);
            top_bg_img.setY(ovalOriginY -dy);
        }else{
            top_bg_img.setVisibility(View.INVISIBLE);
        }

    }


    /**下拉回调
     * @param dy**/
    @Override
    public void pullDownMove(float dy) {
        // Keeps a running total of dy; the computed alpha is only logged and nothing on screen
        // changes.
        pullDownSum=pullDownSum+dy;

        if (dy>0){
            //下拉
            LogUtil2.logInfoWithTag(TAG,"正在下拉"+pullDownSum);
        }else{
            LogUtil2.logInfoWithTag(TAG,"正在恢复"+pullDownSum);
        }
        float alphaPercent=(PULL_DWON_DIS-pullDownSum)/PULL_DWON_DIS;
        LogUtil2.logInfoWithTag(TAG,"现在的透明度："+alphaPercent);
    }


    /**
     * Pages come straight from mFagments and titles from tabTitles, so notifyDataSetChanged is
     * needed after either changes.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFagments.size();
        }

        /**
         * Empty override: the base FragmentPagerAdapter would detach the page here, so pages stay
         * attached when they leave the offscreen range.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }

        @Override
        public Fragment getItem(int i) {
            // Returns null past the end of mFagments.
            if(i<mFagments.size()){
                return mFagments.get(i);
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns an empty title past the end of tabTitles.
            if(position<tabTitles.size()){
                return tabTitles.get(position);
            }
            return "";
        }
    }




    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if(savedInstanceState!=null){
            savedInstanceState.getInt("position");
        }
    }



    /**
     * Children forward a global bean to the same handler the home response uses.
     */
    @Override
    public void updateGlobalStyle(ShopHomeInfo.DataBean.ResultBean.GlobalBean  storeBeans) {
        updateGlobalConfig(storeBeans);
    }


    /**
     * Request code 883 comes from the cart tap while logged out; the cart opens if the user is
     * logged in by now, whatever resultCode is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode==883){
            if (Utils.isLogined(mActivity)){//判断是否已登录
                startActivity(new Intent(mActivity, ShoppingCarActivity.class));
            }
        }
    }



    @Override
    public void updateTopLayout() {
    }

    /**
     * Sets the status bar and both top bars to colorStr; Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    public void changeTopColor(String colorStr) {

        Eyes.setStatusBarLightModeTwo(mActivity, Color.parseColor(colorStr));
        topSearchSumLayout.setBackgroundColor(Color.parseColor(colorStr));
        topSlideTitleLayout.setBackgroundColor(Color.parseColor(colorStr));

    }


    /**
     * 更新首页信息
     * @param globalBeans
     */
    private void updateShopHomeShow(List<ShopHomeInfo.DataBean.ResultBean.GlobalBean> globalBeans) {


        // Dispatches each global entry by id: "topmenu" builds the pages, "globalconfig" and
        // "search" go to their handlers, and "applogo" and unknown ids are ignored.
        for (ShopHomeInfo.DataBean.ResultBean.GlobalBean globalBean:globalBeans){
            if (globalBean!=null){
                String id=globalBean.getId();
                if (TextUtils.equals(id,"topmenu")){

                    String topPointId = globalBean.getPointid();

                    // Point ids are cleared even when the new menu list is empty; titles, ids and
                    // popup items are cleared only when a non-empty list replaces them.
                    menuPointIds.clear();

                    List<ShopHomeInfo.DataBean.ResultBean.GlobalBean.TopMenuDataBean> topMenuDataBeans= globalBean.getData();
                    if (topMenuDataBeans!=null&&topMenuDataBeans.size()>0){
                        tabTitles.clear();
                        tabIds.clear();
                        menuItemDatas.clear();


                        for (ShopHomeInfo.DataBean.ResultBean.GlobalBean.TopMenuDataBean topMenuDataBean:topMenuDataBeans){

                            if (topMenuDataBean!=null){
                                ShopHomeInfo.DataBean.ResultBean.GlobalBean.TopMenuDataBean.TopmenuBean topMenuBean
                                        =topMenuDataBean.getTopmenu();

                                if (topMenuBean!=null){
                                    // A "推荐" item still gets a page, title and point id; it is
                                    // only kept out of the popup list.
                                    if (!TextUtils.equals(topMenuBean.getText(),"推荐")){
                                        MenuItemData menuItemData=new MenuItemData();
                                        menuItemData.setName(topMenuBean.getText());
                                        menuItemData.setImg(topMenuBean.getImgurl());
                                        menuItemDatas.add(menuItemData);
                                    }else{
                                        isRcm=true;
                                    }

                                    // A missing item point id falls back to the group's point id,
                                    // keeping one id per page.
                                    String pointId=topMenuBean.getPointid();
                                    if (!TextUtils.isEmpty(pointId)){
                                        menuPointIds.add(pointId);
                                    }else {
                                        menuPointIds.add(topPointId);
                                    }

                                    // The title is the image URL when one exists, otherwise the
                                    // text.
                                    if (!TextUtils.isEmpty(topMenuBean.getImgurl())){
                                        tabTitles.add(topMenuBean.getImgurl());
                                    }else{
                                        tabTitles.add(topMenuBean.getText());
                                    }

                                    tabIds.add(topMenuBean.getCateid());

                                    LogUtil2.logInfoWithTag(TAG,"顶部菜单："+topMenuBean.getText());

                                    BaseShopHomeFragment fragment=new BaseShopHomeFragment();
                                    String linkUrl= topMenuBean.getLinkurl();
                                    // Links starting with "http", which includes "https", become
                                    // web pages; anything else becomes a native tab page whose
                                    // scroll state drives the cart icon fade.
                                    if (!TextUtils.isEmpty(linkUrl)&&linkUrl.startsWith("http")){
                                        fragment= new H5ShopHomeFragment();

                                        LogUtil2.logInfoWithTag(TAG,"拼接后 link url = "+linkUrl);
                                        ((H5ShopHomeFragment)fragment).setLinkUrl(linkUrl);

                                    }else {
                                        fragment= new TabShopHomeFragment();
                                        ((TabShopHomeFragment)fragment).setFragmentScrollListener(new IShopHomeFragmentScrollListener() {
                                            @Override
                                            public void onScrollStateChanged(int newState) {
                                                // State 0 restores the cart to full alpha; any other
                                                // state fades it to half.
                                                if(newState==0){
                                                    resumeColorAlpha();
                                                }else{
                                                    lowColorAlpha();
                                                }

                                            }

                                        });
                                    }
                                    // Every child starts with the same colour string and receives
                                    // this fragment for both callbacks.
                                    fragment.setColorStr("#638FF8");
                                    fragment.setCateid(topMenuBean.getCateid());
                                    fragment.setPurchaseTabResult(purchaseTabResult);


                                    fragment.setUpdateGlobalConfig(this);
                                    fragment.setUpdateContentMoveListener(this);
                                    mFagments.add(fragment);
                                }
                            }
                        }

                        // Both the adapter and the tab strip are told, so the strip rebuilds its
                        // tabs from the new titles.
                        if (mAdapter!=null){
                            mAdapter.notifyDataSetChanged();
                        }
                        if(tbLayout!=null){
                            tbLayout.notifyDataSetChanged();
                        }

                        // A switch requested before the tabs existed is applied now and then
                        // cleared.
                        if(!TextUtils.isEmpty(switchId)){
                            switchTabMenuById(switchId);
                            switchId="";
                        }
                    }
                }else if (TextUtils.equals(id,"globalconfig")){
                    //全局控制配置
                    updateGlobalConfig(globalBean);

                }else if (TextUtils.equals(id,"applogo")){
                }else if (TextUtils.equals(id,"search")){
                    updateSearchConfig(globalBean);

                }
            }
        }
    }




    /**
     * 更新顶部商标背景配置
     * @param globalBean
     */
    private void updateGlobalConfig(ShopHomeInfo.DataBean.ResultBean.GlobalBean globalBean) {
        // Refreshes the red point, then applies a global entry. Point ids override in order: with
        // group id G, a type "1" item with id A and then a type "4" item with id B, globalPointId
        // ends as B, so cart taps report B. Types "2" and "3" are read but ignored.
        messageCheck();
        if (globalBean!=null){
            List<ShopHomeInfo.DataBean.ResultBean.GlobalBean.TopMenuDataBean> topMenuDataBeans= globalBean.getData();
            globalPointId=globalBean.getPointid();//记录全局动态埋点


            globalColor=globalBean.getStyle()!=null?globalBean.getStyle().getBackground():"";
            if (!TextUtils.isEmpty(globalColor)){
                // Color.parseColor throws IllegalArgumentException for a background string it
                // cannot parse.
                shop_home_parent_sum_layout.setBackgroundColor(Color.parseColor(globalColor));
            }


            /**
             * 全局配置项
             */
            if (topMenuDataBeans!=null&&topMenuDataBeans.size()>0){
                for (ShopHomeInfo.DataBean.ResultBean.GlobalBean.TopMenuDataBean top:topMenuDataBeans){
                    ShopHomeInfo.DataBean.ResultBean.GlobalBean.TopMenuDataBean.GlobalConfig global= top.getGlobalconfig();
                    if (global!=null){

                        /*
                        1 购物车，4 运营图，5 更新会员，2、3 不处理
                         */
                        String type=global.getType();
                        // Cart settings apply only when an image URL exists; the icon is then
                        // forced visible, and a null or empty link sends cart taps to the native
                        // cart.
                        if (TextUtils.equals(type,"1")){
                            String imgUrl= global.getImgurl();
                            if(!TextUtils.isEmpty(imgUrl)){
                                if(!TextUtils.isEmpty(global.getPointid())) {
                                    globalPointId=global.getPointid();//记录全局动态埋点
                                }
                                Glide.with(mActivity).load(imgUrl).into(shopCartIv);
                                cartLinkUrl=global.getLinkurl();//保存购物车地址
                                shopCartIv.setVisibility(View.VISIBLE);
                            }
                        }else if(TextUtils.equals(type,"2")){


                        }else if(TextUtils.equals(type,"3")){

                        }else if(TextUtils.equals(type,"4")){
                            String imgUrl= global.getImgurl();
                            final String linkUrl=global.getLinkurl();
                            if(!TextUtils.isEmpty(imgUrl)){
                                if(!TextUtils.isEmpty(global.getPointid())) {
                                    globalPointId=global.getPointid();//记录全局动态埋点
                                }
                                Glide.with(mActivity).load(imgUrl).into(shopTopGuideImg);

                            }
                            // The click listener is set only for a non-empty link; otherwise any
                            // listener from an earlier config stays.
                            if(!TextUtils.isEmpty(linkUrl)){
                                shopTopGuideImg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mActivity, MallWebViewActivity.class);
                                        intent.putExtra("web_title","");
                                        intent.putExtra("web_url", linkUrl);
                                        startActivity(intent);
                                    }
                                });
                            }

                        }else if(TextUtils.equals(type,"5")){

                            String imgUrl= global.getImgurl();
                            final String linkUrl=global.getLinkurl();
                            if(!TextUtils.isEmpty(imgUrl)){
                                if(!TextUtils.isEmpty(global.getPointid())) {
                                    globalPointId=global.getPointid();//记录全局动态埋点
                                }
                                Glide.with(mActivity).load(imgUrl).into(updateVipTv);

                            }
                            if(!TextUtils.isEmpty(linkUrl)){
                                updateVipTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Links containing "outsourcing/member" need login. Logged
                                        // out, a one-shot listener opens the link after a
                                        // successful login and loginToLoadUrl records it; logged
                                        // in, the link opens and is reported. Other links open and
                                        // report without a login check.
                                        if(linkUrl.contains("outsourcing/member")){
                                            if(!Utils.isLogined(mActivity)){
                                                LoginUtils.getInstance().setLoginResultListener(new LoginResultListener() {
                                                    @Override
                                                    public void loginResult(int resultCode) {
                                                        LoginUtils.getInstance().setLoginResultListener(null);
                                                        if (resultCode == SmsCodeLoginActivity.LOGIN_SUCC_RESULT) {
                                                            Intent intent3 = new Intent(mActivity, MallWebViewActivity.class);
                                                            intent3.putExtra("web_title","");
                                                            intent3.putExtra("web_url", linkUrl);
                                                            startActivity(intent3);
                                                        }
                                                    }
                                                });
                                                LoginUtils.getInstance().startLoginActivity(mActivity, new Intent());
                                                loginToLoadUrl=linkUrl;
                                            }else{
                                                Intent intent = new Intent(mActivity, MallWebViewActivity.class);
                                                intent.putExtra("web_title","");
                                                intent.putExtra("web_url", linkUrl);
                                                startActivity(intent);
                                                String obejectId="";
                                                if(global.getPointid()!=null){
                                                    obejectId=global.getPointid();
                                                }
                                                Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"globalconfig",obejectId);
                                            }
                                        }else {
                                            Intent intent = new Intent(mActivity, MallWebViewActivity.class);
                                            intent.putExtra("web_title", "");
                                            intent.putExtra("web_url", linkUrl);
                                            startActivity(intent);
                                            String obejectId = "";
                                            if (global.getPointid() != null) {
                                                obejectId = global.getPointid();
                                            }
                                            Utils.reqesutReportAgent(mActivity, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "globalconfig", obejectId);
                                        }
                                    }
                                });
                            }


                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds search hints: each data item with a non-empty placeholder adds one hint and one
     * point id, falling back to the group id. For three items whose middle placeholder is empty,
     * two hints and two ids result. Point ids are cleared even when the data list is null, in
     * which case the old hints stay.
     */
    private void updateSearchConfig(ShopHomeInfo.DataBean.ResultBean.GlobalBean globalBean) {
        if (globalBean!=null){

            String searchPointId=globalBean.getPointid();
            searchPointIds.clear();


            ShopHomeInfo.DataBean.ResultBean.GlobalBean.StyleBean styleBean =globalBean.getStyle();
            if (styleBean!=null){
                String styleColor=styleBean.getColor();
                if (!TextUtils.isEmpty(styleColor)){
                    // Hint text colour comes from the style colour when one is set.
                    searchNoticeView.setTextColorStr(styleColor);
                }
            }

            List<ShopHomeInfo.DataBean.ResultBean.GlobalBean.TopMenuDataBean> topMenuDataBeans= globalBean.getData();
            if (topMenuDataBeans!=null){
                List<String> searchNotices=new ArrayList<>();
                for (ShopHomeInfo.DataBean.ResultBean.GlobalBean.TopMenuDataBean data:topMenuDataBeans){
                    ShopHomeInfo.DataBean.ResultBean.GlobalBean.TopMenuDataBean.SearchBean
                            searchBean=data.getSearch();
                    if (searchBean!=null){
                        String placeholder=searchBean.getPlaceholder();

                        String pointId=searchBean.getPointid();
                        if (!TextUtils.isEmpty(placeholder)){
                            searchNotices.add(placeholder);

                            // Each added notice adds one point id, falling back to the
                            // group's id, so point ids line up with notice indices.
                            if (!TextUtils.isEmpty(pointId)){
                                searchPointIds.add(pointId);
                            }else {
                                searchPointIds.add(searchPointId);
                            }
                        }
                    }
                }
                searchNoticeView.addNotice(searchNotices);
                // searchHintKeys is replaced with the same list the view received, keeping indices
                // aligned.
                searchHintKeys.clear();
                searchHintKeys.addAll(searchNotices);
                //开启轮播
                if (searchNotices.size()>1){
                    // A single hint stays fixed; only two or more rotate.
                    searchNoticeView.startFlipping();
                }
            }
        }
    }

    @Override
    public void updateMenuStyle(ShopHomeInfo.DataBean.ResultBean.GlobalBean.StyleBean globalBean) {

    }


    /**
     * 显示顶部菜单选择窗口
     */
    private void showTabMenuWindow() {
        // Opens only when there are popup items. A tapped row moves pager and strip together; with
        // a "推荐" page present, row 0 maps to page 1. While open, the window is dimmed to 0.5 and
        // the strip is swapped for shopTabSelectLayout; dismissing undoes all three.
        if (menuItemDatas!=null&&menuItemDatas.size()>0){

            TabItemWindow window = new TabItemWindow(mActivity);
            window.setMenuItemDatas(menuItemDatas);
            window.setTabItemWindowListener(new TabItemWindow.TabItemWindowListener() {
                @Override
                public void onTabWindowClick(int pos) {
                    if (isRcm){
                        contentVp.setCurrentItem(pos+1,true);
                        tbLayout.setCurrentTab(pos+1,true);
                    }else {
                        contentVp.setCurrentItem(pos, true);
                        tbLayout.setCurrentTab(pos, true);
                    }
                }

                @Override
                public void onWindowDismiss() {
                    homeMenuIndexIv.setImageResource(R.drawable.home_shop_more_icon);
                    shopTabSelectLayout.setVisibility(View.GONE);
                    tbLayout.setVisibility(View.VISIBLE);
                    setBackgroundAlpha(1.0f);
                }
            });

            // Anchored below the top title bar, aligned to its start edge.
            PopupWindowCompat.showAsDropDown(window,topSlideTitleLayout,0,0, Gravity.START);

            setBackgroundAlpha(0.5f);

            homeMenuIndexIv.setImageResource(R.drawable.shop_home_menu_up);
            shopTabSelectLayout.setVisibility(View.VISIBLE);
            tbLayout.setVisibility(View.GONE);
        }

    }


    /**
     * 设置模型界面
     * @param alph 0.0-1.0
     */
    public void setBackgroundAlpha(float alph){
        // Changes the alpha of the whole activity window, not just this fragment's views; 1.0 is
        // opaque.
        WindowManager.LayoutParams windowManager=mActivity.getWindow().getAttributes();
        windowManager.alpha=alph;
        mActivity.getWindow().setAttributes(windowManager);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the selected page index is saved.
        outState.putInt("position",position);
    }






    /**
     * Category id waiting for the tabs to load; updateShopHomeShow applies and clears it.
     */
    private String switchId="";


    /**
     * 根据指定的切换对应当前的切换
     * @param switchId
     */
    public void switchTabMenuById(String switchId){
        // With tabs loaded, jumps to the page whose category id matches; otherwise the id is
        // stored and applied after the next menu load. Calling with id "12" before the response
        // stores it, and the later topmenu load switches to the page whose cateid is "12".
        if(!TextUtils.isEmpty(switchId)&&tabIds!=null&&tabIds.size()>0){
            int posIndex=tabIds.indexOf(switchId);
            if(posIndex<tabTitles.size()&&contentVp!=null){
                contentVp.setCurrentItem(posIndex, true);
            }
        }else{
            this.switchId=switchId;
        }
    }




}
