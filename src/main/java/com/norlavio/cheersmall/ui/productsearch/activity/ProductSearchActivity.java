/*
 * Shows product search results in three tabs: all (ALL_TAB_FLAG), self-run (CHEER_TAB_FLAG) and
 * tbk (TAO_BAO_TAB_FLAG). Each tab has its own list of SearchResultData rows, framed by a head row
 * and a foot row, and one RecyclerView and one SearchResultContentAdapter are pointed at the list
 * that belongs to currentTab. initData reads the search from intent extras or a deep-link Uri and
 * then runs resetView, init and selectCondition in that order; selectCondition sends the first
 * request for the current tab. All request methods share the isRequesting busy flag and the page
 * and sumPageCnt counters, and each reply takes the foot off, appends rows and puts the foot back
 * so it stays last. When a tab's first page comes back empty, that tab switches to recommendation
 * mode and pages through the guess-like request with its own counters, while a scroll listener
 * folds the sort bar away by direction and reports visible self-run rows when scrolling stops.
 */
package com.norlavio.cheersmall.ui.productsearch.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.ad.pop.SearchResultAdPopManager;
import com.norlavio.cheersmall.ui.productsearch.adapter.SearchResultContentAdapter;
import com.norlavio.cheersmall.ui.productsearch.entity.ProductSearchInfo;
import com.norlavio.cheersmall.ui.productsearch.entity.SearchResultData;
import com.norlavio.cheersmall.ui.productsearch.entity.TbKProductSearchInfo;
import com.norlavio.cheersmall.ui.search.activity.MallSearchAutoActivity;
import com.norlavio.cheersmall.ui.shop.entity.GuessProdData;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdData;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdResult;
import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductSearchActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * The search box works as a button: a click goes to goToAutoSearch rather than editing here.
     * Its text shows the current keyword or category name, and goToAutoSearch reads it back as the
     * word to pass on.
     */
    @BindView(R.id.et_search_text)
    TextView et_search_text;
    @BindView(R.id.iv_search_icon)
    ImageView iv_search_icon;
    /**
     * Filled only by getProductSearchListById, from the title field of the id-search result, so it
     * changes only when a non-empty id-search page arrives.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_search)
    TextView tv_search;

    /**
     * The single list view shared by all three tabs. init and changeListStyle replace both its
     * layout manager and its adapter, while the three data lists outlive those replacements.
     */
    @BindView(R.id.rv_product_list)
    RecyclerView rv_product_list;
    /**
     * The tbk filter tab. Clicking it while another tab is current switches to the tbk tab;
     * clicking it again returns to the all tab (see onClick).
     */
    @BindView(R.id.tab_bao_tab_layout)
    LinearLayout tab_bao_tab_layout;
    @BindView(R.id.tab_bao_tab)
    TextView tabBaoTab;
    @BindView(R.id.tab_bao_tab_view)
    View tabBaoTabView;

    /**
     * The self-run filter tab, toggled the same way as the tbk tab: first click selects
     * CHEER_TAB_FLAG, a second click returns to ALL_TAB_FLAG.
     */
    @BindView(R.id.yue_xiang_tab_layout)
    LinearLayout yue_xiang_tab_layout;
    @BindView(R.id.yue_xiang_tab)
    TextView yueXiangTab;
    @BindView(R.id.yue_xiang_tab_view)
    View yueXiangTabView;

    /**
     * Text on either side of the self-run tab label; selectCheerItem swaps the leading text and
     * all three colors between the selected and unselected look.
     */
    @BindView(R.id.cheer_before_tv)
    TextView cheer_before_tv;
    @BindView(R.id.cheer_after_tv)
    TextView cheer_after_tv;

    @BindView(R.id.tbk_before_tv)
    TextView tbk_before_tv;
    @BindView(R.id.tbk_after_tv)
    TextView tbk_after_tv;

    @BindView(R.id.tab_select_layout)
    LinearLayout tab_select_layout; //整个排序栏
    /**
     * Holds the two filter tabs. updateTabShow shows or hides it from the server's isshow value on
     * the all tab's first page, initSearchById hides it for id search, and restoreShow makes it
     * INVISIBLE before a new intent is handled.
     */
    @BindView(R.id.tab_sum_layout)
    LinearLayout tab_sum_layout;
    /**
     * Price sort control; each tap flips between TYPE_CONDITION_PRICE_ASC and
     * TYPE_CONDITION_PRICE_DESC, and iv_condition_price shows which direction is lit.
     */
    @BindView(R.id.ll_condition_price)
    LinearLayout ll_condition_price;
    @BindView(R.id.iv_condition_price)
    ImageView iv_condition_price;
    @BindView(R.id.tv_condition_default)
    TextView tv_condition_default;
    @BindView(R.id.tv_condition_sales)
    TextView tv_condition_sales;
    @BindView(R.id.tv_condition_price)
    TextView tv_condition_price;

    /**
     * Enabled in setListener and again whenever a tbk request returns, success or failure; no
     * listener for it is set in this class and couponChecked is not read here.
     */
    @BindView(R.id.coupon_toggle_btn)
    ToggleButton coupon_toggle_btn;
    @BindView(R.id.tao_bao_coupon_layout)
    RelativeLayout tao_bao_coupon_layout;
    /**
     * Toggles between the one-column list and the two-column grid through changeListStyle; the
     * icon it shows is chosen before the switch.
     */
    @BindView(R.id.iv_search_style)
    ImageView iv_search_style;
    /**
     * Sort control for the return-money order; each tap flips between TYPE_RETURN_MONEY_ASC and
     * TYPE_RETURN_MONEY_DESC. It is hidden for id search.
     */
    @BindView(R.id.return_money_layout)
    LinearLayout return_money_layout;
    @BindView(R.id.tv_return_money_flag)
    ImageView returnMoneyIv;
    @BindView(R.id.tv_return_money_tv)
    TextView returnMoneyTv;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    /**
     * Only the manager matching isGrid is attached to the list at a given time; changeListStyle
     * reads the first visible position from the old one before building a new one.
     */
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;

    /**
     * False means the one-column list with STYLE_ITEM_LIST, true the two-column grid with
     * STYLE_ITEM_GRID. restoreShow sets it back to false, and init builds the layout from it.
     */
    private boolean isGrid = false;

    /**
     * Sort choices kept in searchCondition. Each request method turns them into its own order and
     * by parameters: the all and tbk requests use total_sales, price and des, the self-run
     * requests use sales, minprice and desc, and the return-money values are mapped only by
     * getTaoBaoProductSearchList, so elsewhere they leave both parameters empty.
     */
    private final int TYPE_CONDITION_DEFAULT = 1;   //综合
    private final int TYPE_CONDITION_SALES = 2; //销量
    private final int TYPE_CONDITION_PRICE_ASC = 3; //升序
    private final int TYPE_CONDITION_PRICE_DESC = 4;    //降序
    private final int TYPE_RETURN_MONEY_ASC  = 5;//回馈升序
    private final int TYPE_RETURN_MONEY_DESC  = 6;//回馈降序

    private int searchCondition = TYPE_CONDITION_DEFAULT;

    private SearchResultContentAdapter searchResultContentAdapter;

    /**
     * Search inputs. condition_cate and condition_groupid are sent only by
     * getProductSearchListById; condition_keywords is sent by every search request as q or
     * keywords and also builds the not-found hint text. clearSearchItem leaves the keyword in
     * place, so switching tabs keeps the same search.
     */
    private String condition_cate = "";
    private String condition_cate_name = "";
    private String condition_groupid = "";
    private String condition_keywords = "";

    /**
     * Set by initSearchById when a category or group id arrives. While true,
     * getCheerProductSearchList hands off to getProductSearchListById, and goToAutoSearch closes
     * this screen after starting the auto-search screen.
     */
    private boolean isSearchById = false;

    private boolean couponChecked = false;


    /**
     * Tab ids passed to the adapter through setCurrentTab and compared against currentTab before
     * every request and in every reply. initData starts on ALL_TAB_FLAG unless an id search forces
     * CHEER_TAB_FLAG.
     */
    public static final int TAO_BAO_TAB_FLAG = 129; //淘宝
    public static final int CHEER_TAB_FLAG = 130;   //自营
    public static final int ALL_TAB_FLAG = 131;   //全部

    /**
     * Head and foot rows of the self-run list, with the tbk and all pairs below. init creates
     * fresh objects each time. Replies remove and re-add these same objects, and the foot's type
     * (FOOTER_MORE, FOOTER_LAST or FOOTER_ERROR) tells the adapter what to draw at the end of the
     * list.
     */
    SearchResultData headProduct;   //列表头部
    SearchResultData footProduct;   //列表底部
    SearchResultData tbkHeadProduct;   //淘宝列表头部
    SearchResultData tbkFootProduct;   //淘宝列表底部
    SearchResultData allHeadProduct;
    SearchResultData allFootProduct;


    /**
     * Sort bar state used by updateToTopY. isOpen records whether the bar is expanded, and toTopY
     * adds up every dy the list reports, so it measures how far the list has scrolled since the
     * last reset.
     */
    private boolean isOpen = true;// 是否打开了
    protected int toTopY = 0; //滑动距离顶部距离

    /**
     * Position and height of the sort bar, measured on the first scroll after a reset. The value
     * -1 means not yet measured; restoreShow puts both back to -1 and isInit back to false.
     */
    private boolean isInit = false;// 是否第一次初始化
    private float ovalOriginY = -1;// 开始y值
    private float ovalHeight = -1;// 高度

    /**
     * One busy flag for every request in the class, search and recommendation alike. A request
     * method returns at once while it is true, sets it just before executing, and the callbacks
     * clear it. The tab-change methods clear it themselves so the new tab can fetch while an old
     * reply is still on its way; that old reply is then dropped by its currentTab check.
     */
    private boolean isRequesting = false;
    private int currentTab = ALL_TAB_FLAG;

    /**
     * Row lists for the self-run, tbk and all tabs. Each holds a head row, product rows and a foot
     * row; after a first-page empty result, a hint row takes the head's place.
     */
    private List<SearchResultData> searchDatas = new ArrayList<>();
    private List<SearchResultData> tbkSearchDatas = new ArrayList<>();
    private List<SearchResultData> allSearchDatas = new ArrayList<>();

    /**
     * page is the next search page to fetch and sumPageCnt is the total from the last first-page
     * reply. Both are shared by the three tabs and reset to 1 by init, which runs on every tab
     * change.
     */
    private int page = 1;
    private int sumPageCnt = 1;

    /**
     * Separate page counters for recommendation mode. The load-more listener increments the
     * current page before asking for the next recommendation page, and showTbkEmpty,
     * showCheerEmpty and showAllEmpty set it back to 1.
     */
    private int tbkRmdPage = 1; //推荐数据当前页
    private int tbkRmdSumPage = 1;  //推荐数据总页数

    private int cheerRmdPage = 1; //推荐数据当前页
    private int cheerRmdSumPage = 1;  //推荐数据总页数
    private boolean isCheerEmpty = false;//自营tab是否展示推荐页面

    private int allRmdPage = 1; //推荐数据当前页
    private int allRmdSumPage = 1;  //推荐数据总页数
    private boolean isAllEmpty = false;//全部tab是否展示推荐页面

    /**
     * Set true only by updateTabShow when the server does not return "false" for isshow;
     * restoreShow sets it back to false.
     */
    private boolean isShowTab = false;//是否展示tab 多个tab标识，根据接口返回isShow来，true显示，false不显示

    /**
     * True while the tbk tab shows recommendations after an empty first page; load-more then
     * fetches recommendation pages instead of search pages.
     */
    private boolean isTbkShowEmpty;


    @Override
    public void initLabel() {

    }

    /**
     * Reads the search from the intent and starts it. Each non-empty category or group id switches
     * to id search on the self-run tab. Deep-link query parameters are read after the extras, so
     * they override them. resetView and init then rebuild the lists, and selectCondition sends the
     * first request. For example, the extras cate "12" and keyword "tea" give an id search with
     * condition_cate "12" and condition_keywords "tea" on CHEER_TAB_FLAG.
     */
    @Override
    public void initData() {
        String cate = getIntent().getStringExtra("cate");
        String cateName = getIntent().getStringExtra("cateName");
        String groupId = getIntent().getStringExtra("groupId");
        String keywords = getIntent().getStringExtra("keyword");
        // Set before the id checks below, because initSearchById changes it to CHEER_TAB_FLAG and
        // init later reads it to pick the list and adapter tab.
        currentTab = ALL_TAB_FLAG;   //默认全部
        if (!TextUtils.isEmpty(cate)) {
            condition_cate = cate;
            initSearchById();
        }
        if (!TextUtils.isEmpty(cateName)) {
            et_search_text.setText(cateName);
        }
        // Takes the hint text from AppFlagStore under searchHint and falls back to the literal
        // given here when nothing is stored.
        et_search_text.setHint(AppFlagStore.getInstance().getString("searchHint", "面膜"));

        if (!TextUtils.isEmpty(groupId)) {
            condition_groupid = groupId;
            initSearchById();
        }

        // A keyword extra that is present but empty still replaces the box text and the keyword.
        // Only a missing extra resets the keyword to empty, and then the box keeps any category
        // name set above.
        if (keywords != null) {
            condition_keywords = keywords;
            et_search_text.setText(keywords);
        } else {
            condition_keywords = "";
        }

        // The deep link uses its own parameter names (cate_id, group_id, keyWords). It is read
        // after the extras, so its values win when both are present.
        Uri data = getIntent().getData();
        if (data != null) {
            String queryParameter = data.getQueryParameter("cate_id");
            if (!TextUtils.isEmpty(queryParameter)) {
                condition_cate = queryParameter;
                initSearchById();
            }
            String queryParameter1 = data.getQueryParameter("group_id");
            if (!TextUtils.isEmpty(queryParameter1)) {
                condition_groupid = queryParameter1;
                initSearchById();
            }
            String queryParameter2 = data.getQueryParameter("keyWords");
            if (queryParameter2 != null) {
                condition_keywords = queryParameter2;
                et_search_text.setText(queryParameter2);
            }
        }

        // A sort bar collapsed during an earlier search (reached again through onNewIntent) is
        // slid back into view here, so the new results do not start with the bar hidden.
        if (!isOpen) {
            isOpen = true;
            startSortTabLayoutAnim(true);
        }

        // The order matters: resetView shows the sort bar, init builds the lists, head and foot
        // rows and adapter for currentTab, and selectCondition then requests page 1, which needs
        // those rows to exist.
        resetView();
        init();
        selectCondition(TYPE_CONDITION_DEFAULT);
    }

    /**
     * Starts the search-result ad check and moves focus from the search box to the default sort
     * label.
     */
    @Override
    public void initView() {
        SearchResultAdPopManager.INSTANCE.checkAd(this);
        et_search_text.clearFocus();
        tv_condition_default.requestFocus();
    }

    /**
     * Puts the screen into id search: self-run tab, with the coupon, return-money, tab and search
     * rows hidden. initData may call it up to four times for one intent; each call sets the same
     * state.
     */
    private void initSearchById() {
        currentTab = CHEER_TAB_FLAG;
        isSearchById = true;
        tao_bao_coupon_layout.setVisibility(View.GONE);
        return_money_layout.setVisibility(View.GONE);
        tab_sum_layout.setVisibility(View.GONE);
        ll_search.setVisibility(View.GONE);
    }

    /**
     * The scroll listener feeds two things: onScrolled drives the sort bar through toTopY and
     * updateToTopY, and the idle state sends the visible range to onScrollIdle for exposure
     * reporting.
     */
    @Override
    public void setListener() {
        coupon_toggle_btn.setEnabled(true);

        rv_product_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state reports, so exposure is counted where the list comes to
                // rest, not for rows passing by. If the layout manager is neither type, the range
                // stays -1 and onScrollIdle ignores it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LogUtil2.logInfoWithTag(TAG, "SCROLL_STATE_IDLE" + toTopY);
                    try {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        int firstVisible = -1;
                        int lastVisible = -1;
                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                            firstVisible = linearManager.findFirstVisibleItemPosition();
                            lastVisible = linearManager.findLastVisibleItemPosition();
                        } else if (layoutManager instanceof GridLayoutManager) {
                            GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
                            firstVisible = gridManager.findFirstVisibleItemPosition();
                            lastVisible = gridManager.findLastVisibleItemPosition();
                        }
                        onScrollIdle(recyclerView, firstVisible, lastVisible);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when the content moves up (the user scrolls toward later rows),
                // so toTopY grows with depth into the list. It is reset to 0 only by restoreShow.
                toTopY = toTopY + dy;
                LogUtil2.logInfoWithTag(TAG, "距离顶部：" + toTopY);
                updateToTopY(dy);
            }
        });
    }

    /**
     * Rebuilds the current tab's view from scratch: page counters reset, all three lists emptied
     * and given fresh head and foot rows, and a new adapter with the load-more listener attached.
     * It sends no request, so every caller follows it with selectCondition.
     */
    private void init() {
        page = 1;
        sumPageCnt = 1;
        searchDatas.clear();
        tbkSearchDatas.clear();
        allSearchDatas.clear();
        if (!isGrid) {
            linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rv_product_list.setLayoutManager(linearLayoutManager);
            rv_product_list.setPadding(0, 0, 0, 0);
            // List mode uses no padding and the list item style; grid mode below uses two columns,
            // 8 px side padding and the grid item style.
            searchResultContentAdapter = new SearchResultContentAdapter(this, SearchResultContentAdapter.STYLE_ITEM_LIST);

        } else {
            gridLayoutManager = new GridLayoutManager(this, 2);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rv_product_list.setLayoutManager(gridLayoutManager);
            rv_product_list.setPadding(8, 0, 8, 0);
            searchResultContentAdapter = new SearchResultContentAdapter(this, SearchResultContentAdapter.STYLE_ITEM_GRID);
            // Lets the foot row span both grid columns rather than sitting in one cell.
            searchResultContentAdapter.setGridFootviewFullRow(rv_product_list);
        }
        searchResultContentAdapter.setCurrentTab(currentTab);
        // In id search the self-run head is CHEER_SMALL_HEAD_VIEW. Otherwise it is CHEER_HEAD_VIEW until updateTabShow()
        // changes it.
        headProduct = new SearchResultData();
        if (isSearchById) {
            headProduct.setType(SearchResultContentAdapter.CHEER_SMALL_HEAD_VIEW);
        } else {
            headProduct.setType(SearchResultContentAdapter.CHEER_HEAD_VIEW);
        }
        searchDatas.add(headProduct);

        // The tbk head starts as CHEER_HEAD_VIEW and the all head as CHEER_SMALL_HEAD_VIEW; a
        // first all-tab page later sets all three heads through updateTabShow.
        tbkHeadProduct = new SearchResultData();
        tbkHeadProduct.setType(SearchResultContentAdapter.CHEER_HEAD_VIEW);
        tbkSearchDatas.add(tbkHeadProduct);

        footProduct = new SearchResultData();
        footProduct.setType(SearchResultContentAdapter.FOOTER_MORE);
        searchDatas.add(footProduct);

        tbkFootProduct = new SearchResultData();
        tbkFootProduct.setType(SearchResultContentAdapter.FOOTER_MORE);
        tbkSearchDatas.add(tbkFootProduct);

        allHeadProduct = new SearchResultData();
        allHeadProduct.setType(SearchResultContentAdapter.CHEER_SMALL_HEAD_VIEW);
        allSearchDatas.add(allHeadProduct);

        allFootProduct = new SearchResultData();
        allFootProduct.setType(SearchResultContentAdapter.FOOTER_MORE);
        allSearchDatas.add(allFootProduct);

        // The adapter is given the list object itself, so later replies that add to or clear that
        // list only need notifyDataSetChanged to show up.
        if (currentTab == TAO_BAO_TAB_FLAG) {
            searchResultContentAdapter.setDatas(tbkSearchDatas);
        } else if (currentTab == CHEER_TAB_FLAG) {
            searchResultContentAdapter.setDatas(searchDatas);
        } else if (currentTab == ALL_TAB_FLAG) {
            searchResultContentAdapter.setDatas(allSearchDatas);
        }
        // Called by the adapter when it wants more rows. Nothing happens while a request is
        // running. A tab in recommendation mode increments its recommendation page first and
        // fetches it; otherwise the normal search is repeated with page, which the last successful
        // reply already moved forward.
        searchResultContentAdapter.setNotifyDataRefreshListener(new SearchResultContentAdapter.NotifyDataRefreshListener() {
            @Override
            public void updateRefresh() {
                if (!isRequesting) {
                    if (currentTab == TAO_BAO_TAB_FLAG) {
                        if (isTbkShowEmpty) {
                            tbkRmdPage++;
                            requestTbkGuessLike();
                        } else {
                            getTaoBaoProductSearchList();
                        }
                    } else if (currentTab == CHEER_TAB_FLAG) {
                        if (isCheerEmpty) {
                            cheerRmdPage++;
                            requestCheerGuessLike();
                        } else {
                            getCheerProductSearchList();
                        }
                    } else if (currentTab == ALL_TAB_FLAG) {
                        if (isAllEmpty) {
                            allRmdPage++;
                            requestAllGuessLike();
                        } else {
                            getGoodsAllSearch();
                        }
                    }
                }
            }
        });
        rv_product_list.setAdapter(searchResultContentAdapter);

        // Draws the two filter tabs to match currentTab: one tab lit for tbk or self-run, neither
        // for all.
        if (currentTab == TAO_BAO_TAB_FLAG) {
            selectTbkItem(true);
            selectCheerItem(false);
        } else if (currentTab == CHEER_TAB_FLAG) {
            selectTbkItem(false);
            selectCheerItem(true);
        } else if (currentTab == ALL_TAB_FLAG) {
            selectTbkItem(false);
            selectCheerItem(false);
        }
    }

    /**
     * Resets the id-search inputs and the sort choice but keeps condition_keywords, so a tab
     * switch repeats the same keyword search.
     */
    private void clearSearchItem() {
        condition_groupid = "";
        condition_cate = "";
        condition_cate_name = "";
        searchCondition = TYPE_CONDITION_DEFAULT;

    }

    /**
     * Makes the sort bar visible again and draws both filter tabs unselected; init redraws them
     * for the current tab right after.
     */
    private void resetView() {
        tab_select_layout.setVisibility(View.VISIBLE);
        selectTbkItem(false);
        selectCheerItem(false);
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_product_search);
    }

    /**
     * Fetches one page of tbk results through the same all-search endpoint the all tab uses, with
     * type set from currentTab. Each reply either fills the tbk list and moves page forward,
     * switches to recommendations on an empty first page, or marks the end of the list. Only a
     * reply that arrives while the tbk tab is still current changes the list.
     */
    private synchronized void getTaoBaoProductSearchList() {
        if (isRequesting) {
            return;
        }

        String sort = "";
        String order_by = "";
        // Example: TYPE_RETURN_MONEY_DESC sends order tk_rate with by des, and
        // TYPE_CONDITION_SALES sends order total_sales with an empty by.
        if (searchCondition == TYPE_CONDITION_DEFAULT) {    //综合
            sort = "";
            order_by = "";
        } else if (searchCondition == TYPE_CONDITION_SALES) {   //销量
            sort = "total_sales";
            order_by = "";
        } else if (searchCondition == TYPE_CONDITION_PRICE_ASC) {   //升序
            sort = "price";
            order_by = "asc";
        } else if (searchCondition == TYPE_CONDITION_PRICE_DESC) {  //降序
            sort = "price";
            order_by = "des";
        } else if (searchCondition == TYPE_RETURN_MONEY_ASC) {  //回馈升序
            sort = "tk_rate";
            order_by = "asc";
        } else if (searchCondition == TYPE_RETURN_MONEY_DESC) { //回馈降序
            sort = "tk_rate";
            order_by = "des";
        }


        // Ten rows per page. q carries the keyword; empty order and by ask for the default
        // ranking.
        Map<String, String> params = new HashMap();
        params.put("token", Utils.getToken());
        params.put("limit", "10");
        params.put("page", String.valueOf(page));
        params.put("q", condition_keywords);
        params.put("order", sort);
        params.put("by", order_by);
        if (currentTab == ALL_TAB_FLAG) {
            params.put("type", "");
        } else if (currentTab == CHEER_TAB_FLAG) {
            params.put("type", "proprietary");
        } else if (currentTab == TAO_BAO_TAB_FLAG) {
            params.put("type", "tbk");
        }

        // The flag is set before the builder is fetched, so a second call made before this reply
        // arrives returns at the guard above.
        isRequesting = true;
        RequestBuilder<TbKProductSearchInfo> requestBuilder = ParamsApi.getGoodsAllSearchData(params);
        if (requestBuilder == null) {
            return;
        }
        requestBuilder.execute(new ResponseCallback<TbKProductSearchInfo>() {
            @Override
            public void onRequestSuccess(TbKProductSearchInfo response, String result) {
                coupon_toggle_btn.setEnabled(true);
                if (response != null && response.isSuccess()) {
                    // The user moved to another tab while this request ran. The flag is cleared
                    // and the rows are dropped, so they never land in a list that is not shown.
                    if (currentTab != TAO_BAO_TAB_FLAG) {
                        isRequesting = false;
                        return;
                    }
                    LogUtil2.logInfoWithTag(TAG, "page：" + page);
                    LogUtil2.logInfoWithTag(TAG, "result --->" + result);
                    // The foot comes off first so new rows go in before it; it is put back at the
                    // end of the success path.
                    if (tbkSearchDatas.contains(tbkFootProduct)) {
                        tbkSearchDatas.remove(tbkFootProduct);
                    }
                    // A first page replaces everything: the list is emptied, load-more is turned
                    // back on and the head row goes first again.
                    if (page == 1) {    //首页，清空数据
                        tbkSearchDatas.clear();
                        searchResultContentAdapter.setCanLoadMore(true);
                        tbkSearchDatas.add(tbkHeadProduct);
                    }
                    // An empty page 1 means no search results, and the tab switches to
                    // recommendations through showTbkEmpty; the flag is cleared first so that
                    // request is not blocked. An empty later page only marks the end of the list.
                    if (response.getData() == null || response.getData().getResult().getData() == null
                            || (response.getData().getResult().getData().size() <= 0)) {
                        if (page == 1) {
                            //首页无数据展示底部猜你喜欢
                            tbkFootProduct.setType(SearchResultContentAdapter.FOOTER_MORE);
                            searchResultContentAdapter.setCanLoadMore(true);
                            isRequesting = false;
                            showTbkEmpty();
                        } else {
                            LogUtil2.logInfoWithTag("getProductSearchList", "服务返回个数：0");
                            tbkFootProduct.setType(SearchResultContentAdapter.FOOTER_LAST);
                            searchResultContentAdapter.setCanLoadMore(false);
                            isRequesting = false;
                        }
                    } else {
                        LogUtil2.logInfoWithTag("getProductSearchList", "服务返回个数：" + response.getData().getResult().getData().size());
                        List<TBKProductData> tbKProductSearchInfoData = response.getData().getResult().getData();
                        // Items whose flag type is neither "tbk_goods" nor "proprietary" are
                        // skipped. "tbk_goods" rows become TYPE_ITEM and "proprietary" rows become
                        // CHEER_PROD_ITEM.
                        for (TBKProductData tbKProductSearchInfoData1 : tbKProductSearchInfoData) {
                            SearchResultData searchResultData = new SearchResultData();
                            String type = tbKProductSearchInfoData1.getFlag_type();
                            searchResultData.setTbkProductData(tbKProductSearchInfoData1);
                            if (TextUtils.equals(type, "tbk_goods")) {
                                searchResultData.setType(SearchResultContentAdapter.TYPE_ITEM);
                                tbkSearchDatas.add(searchResultData);
                            } else if (TextUtils.equals(type, "proprietary")) {
                                searchResultData.setType(SearchResultContentAdapter.CHEER_PROD_ITEM);
                                tbkSearchDatas.add(searchResultData);
                            }
                        }

                        // The total page count is taken from the first page's reply and kept for
                        // the following pages.
                        if (page == 1) {
                            sumPageCnt = Integer.parseInt(response.getData().getResult().getTotalpage());
                            response.getData().getResult().getIsshow();
                        }
                        LogUtil2.logInfoWithTag(TAG, "总页数：" + sumPageCnt);
                        // Worked example with sumPageCnt 3: after page 1, page becomes 2 and the
                        // foot stays FOOTER_MORE. After page 3, page becomes 4, which is more than
                        // 3, so the foot turns FOOTER_LAST and load-more stops.
                        if (page <= sumPageCnt) {   //未达到最后一页
                            tbkFootProduct.setType(SearchResultContentAdapter.FOOTER_MORE);
                            page++;
                            if (page > sumPageCnt) {
                                tbkFootProduct.setType(SearchResultContentAdapter.FOOTER_LAST);
                                searchResultContentAdapter.setCanLoadMore(false);
                            }
                        } else {    //最后一页
                            tbkFootProduct.setType(SearchResultContentAdapter.FOOTER_LAST);
                            searchResultContentAdapter.setCanLoadMore(false);
                        }
                        isRequesting = false;
                    }
                    // The foot goes back as the last row in both the filled and the empty case,
                    // with whatever type the branches above gave it.
                    tbkSearchDatas.add(tbkFootProduct);
                    searchResultContentAdapter.notifyDataSetChanged();
                } else if (response != null && !response.isSuccess()) {
                    ToastUtils.showToast(response.getMsg());
                    isRequesting = false;
                }
            }

            @Override
            public void onRequestFailure(String error, String errorTip) {
                // On failure the foot is set to FOOTER_ERROR and moved back to the end, so the list
                // shows it as the last row.
                coupon_toggle_btn.setEnabled(true);
                isRequesting = false;
                tbkFootProduct.setType(SearchResultContentAdapter.FOOTER_ERROR);
                if (tbkSearchDatas.contains(tbkFootProduct)) {
                    tbkSearchDatas.remove(tbkFootProduct);
                }
                tbkSearchDatas.add(tbkFootProduct);
                searchResultContentAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Self-run search. An id search is handed to getProductSearchListById before the busy check,
     * which that method runs itself. Otherwise this works like the tbk request, but it fills
     * searchDatas, uses the self-run sort names and keeps only replies that arrive while
     * CHEER_TAB_FLAG is current.
     */
    private synchronized void getCheerProductSearchList() {
        if (isSearchById) {
            getProductSearchListById();
            return;
        }
        if (isRequesting) {
            return;
        }

        String sort = "";
        String order_by = "";
        // Example: TYPE_CONDITION_PRICE_DESC sends order minprice with by desc. Return-money
        // choices match none of these branches, so both parameters stay empty.
        if (searchCondition == TYPE_CONDITION_DEFAULT) {    //综合
            sort = "";
            order_by = "";
        } else if (searchCondition == TYPE_CONDITION_SALES) {   //销量
            sort = "sales";
            order_by = "";
        } else if (searchCondition == TYPE_CONDITION_PRICE_ASC) {   //升序
            sort = "minprice";
            order_by = "asc";
        } else if (searchCondition == TYPE_CONDITION_PRICE_DESC) {  //降序
            sort = "minprice";
            order_by = "desc";
        }


        Map<String, String> params = new HashMap();
        params.put("token", Utils.getToken());
        params.put("limit", "10");
        params.put("page", String.valueOf(page));
        params.put("q", condition_keywords);
        params.put("order", sort);
        params.put("by", order_by);
        if (currentTab == ALL_TAB_FLAG) {
            params.put("type", "");
        } else if (currentTab == CHEER_TAB_FLAG) {
            params.put("type", "proprietary");
        } else if (currentTab == TAO_BAO_TAB_FLAG) {
            params.put("type", "tbk");
        }

        isRequesting = true;
        RequestBuilder<TbKProductSearchInfo> requestBuilder = ParamsApi.getGoodsAllSearchData(params);
        if (requestBuilder == null) {
            return;
        }
        requestBuilder.execute(new ResponseCallback<TbKProductSearchInfo>() {
            @Override
            public void onRequestSuccess(TbKProductSearchInfo response, String result) {
                if (response != null && response.isSuccess()) {
                    // A reply for a tab the user has already left is dropped after the flag is
                    // cleared.
                    if (currentTab != CHEER_TAB_FLAG) {
                        isRequesting = false;
                        return;
                    }
                    LogUtil2.logInfoWithTag(TAG, "page：" + page);
                    LogUtil2.logInfoWithTag(TAG, "result --->" + result);
                    if (searchDatas.contains(footProduct)) {
                        searchDatas.remove(footProduct);
                    }
                    if (page == 1) {    //首页，清空数据
                        searchDatas.clear();
                        searchDatas.add(headProduct);
                        searchResultContentAdapter.setCanLoadMore(true);
                    }
                    // Unlike the tbk and all replies, this one also checks getResult for null
                    // before reading the rows.
                    if (response.getData() == null || response.getData().getResult() == null || response.getData().getResult().getData() == null
                            || (response.getData().getResult().getData().size() <= 0)) {
                        if (page == 1) {
                            //首页无数据展示底部猜你喜欢
                            isRequesting = false;
                            showCheerEmpty();
                        } else {
                            LogUtil2.logInfoWithTag("getProductSearchList", "服务返回个数：0");
                            footProduct.setType(SearchResultContentAdapter.FOOTER_LAST);
                            searchResultContentAdapter.setCanLoadMore(false);
                            isRequesting = false;
                        }
                    } else {
                        LogUtil2.logInfoWithTag("getProductSearchList", "服务返回个数：" + response.getData().getResult().getData().size());
                        for (TBKProductData tbKProductSearchInfoData1 : response.getData().getResult().getData()) {
                            SearchResultData searchResultData = new SearchResultData();
                            String type = tbKProductSearchInfoData1.getFlag_type();
                            searchResultData.setTbkProductData(tbKProductSearchInfoData1);
                            if (TextUtils.equals(type, "tbk_goods")) {
                                searchResultData.setType(SearchResultContentAdapter.TYPE_ITEM);
                                searchDatas.add(searchResultData);
                            } else if (TextUtils.equals(type, "proprietary")) {
                                searchResultData.setType(SearchResultContentAdapter.CHEER_PROD_ITEM);
                                searchDatas.add(searchResultData);
                            }
                        }

                        // A total page count that is not a number is caught here, and sumPageCnt
                        // keeps its earlier value.
                        if (page == 1) {
                            try {
                                sumPageCnt = Integer.parseInt(response.getData().getResult().getTotalpage());
                                response.getData().getResult().getIsshow();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        LogUtil2.logInfoWithTag(TAG, "总页数：" + sumPageCnt);
                        // This test is strict. Worked example with sumPageCnt 3: page 1 becomes 2
                        // and page 2 becomes 3, both with FOOTER_MORE. The reply for page 3 goes
                        // to the else branch, which sets FOOTER_LAST and stops load-more without
                        // moving page.
                        if (page < sumPageCnt) {   //未达到最后一页
                            footProduct.setType(SearchResultContentAdapter.FOOTER_MORE);
                            page++;
                            if (page > sumPageCnt) {
                                footProduct.setType(SearchResultContentAdapter.FOOTER_LAST);
                                searchResultContentAdapter.setCanLoadMore(false);
                            }
                        } else {    //最后一页
                            footProduct.setType(SearchResultContentAdapter.FOOTER_LAST);
                            searchResultContentAdapter.setCanLoadMore(false);
                        }
                        isRequesting = false;
                    }
                    searchDatas.add(footProduct);
                    searchResultContentAdapter.notifyDataSetChanged();
                } else if (response != null && !response.isSuccess()) {
                    ToastUtils.showToast(response.getMsg());
                    isRequesting = false;
                }
            }

            // On failure the foot becomes FOOTER_ERROR and is moved back to the end of the
            // self-run list, and the flag is cleared so another load can start.
            @Override
            public void onRequestFailure(String error, String errorTip) {
                isRequesting = false;
                footProduct.setType(SearchResultContentAdapter.FOOTER_ERROR);
                if (searchDatas.contains(footProduct)) {
                    searchDatas.remove(footProduct);
                }
                searchDatas.add(footProduct);
                searchResultContentAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Category or group search for the self-run tab. It calls the goods-list endpoint with cate,
     * groupid, keywords and pageSize instead of q and limit, and it reads rows from getList and
     * the total from a nested result. Its reply handling otherwise follows
     * getCheerProductSearchList, including the drop of replies for another tab.
     */
    private synchronized void getProductSearchListById() {
        if (isRequesting) {
            return;
        }
        String sort = "";
        String order_by = "";
        // Same sort names as the self-run search; return-money choices leave order and by empty.
        if (searchCondition == TYPE_CONDITION_DEFAULT) {    //综合
            sort = "";
            order_by = "";
        } else if (searchCondition == TYPE_CONDITION_SALES) {   //销量
            sort = "sales";
            order_by = "";
        } else if (searchCondition == TYPE_CONDITION_PRICE_ASC) {   //升序
            sort = "minprice";
            order_by = "asc";
        } else if (searchCondition == TYPE_CONDITION_PRICE_DESC) {  //降序
            sort = "minprice";
            order_by = "desc";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Utils.getToken());
        params.put("cate", condition_cate);
        params.put("groupid", condition_groupid);
        params.put("keywords", condition_keywords);
        params.put("order", sort);
        params.put("by", order_by);
        params.put("page", String.valueOf(page));
        params.put("pageSize", "10");

        isRequesting = true;
        RequestBuilder<ProductSearchInfo> requestBuilder = ParamsApi.getGoodsList(params);
        if (requestBuilder == null) {
            return;
        }
        requestBuilder.execute(new ResponseCallback<ProductSearchInfo>() {
            @Override
            public void onRequestSuccess(ProductSearchInfo response, String result) {
                if (response != null && response.isSuccess()) {
                    if (currentTab != CHEER_TAB_FLAG) {
                        isRequesting = false;
                        return;
                    }
                    LogUtil2.logInfoWithTag(TAG, "page：" + page);
                    LogUtil2.logInfoWithTag(TAG, "result --->" + result);
                    if (searchDatas.contains(footProduct)) {
                        searchDatas.remove(footProduct);
                    }
                    if (page == 1) {    //首页，清空数据
                        searchDatas.clear();
                        searchDatas.add(headProduct);
                        searchResultContentAdapter.setCanLoadMore(true);
                    }
                    if (response.getData() == null || response.getData().getResult() == null || response.getData().getResult().getList() == null
                            || (response.getData().getResult().getList().size() <= 0)) {
                        if (page == 1) {
                            //首页无数据展示底部猜你喜欢
                            isRequesting = false;
                            showCheerEmpty();
                        } else {
                            LogUtil2.logInfoWithTag("getProductSearchList", "服务返回个数：0");
                            footProduct.setType(SearchResultContentAdapter.FOOTER_LAST);
                            searchResultContentAdapter.setCanLoadMore(false);
                            isRequesting = false;
                        }
                    } else {
                        LogUtil2.logInfoWithTag("getProductSearchList", "服务返回个数：" + response.getData().getResult().getList().size());
                        // The list title comes from the result of each non-empty page, not just
                        // the first.
                        title.setText(response.getData().getResult().getTitle());
                        // Every row from the id search is built as CHEER_PROD_ITEM, so onScrollIdle reports
                        // all of them.
                        for (TBKProductData tbKProductSearchInfoData1 : response.getData().getResult().getList()) {
                            SearchResultData searchResultData = new SearchResultData();
                            searchResultData.setTbkProductData(tbKProductSearchInfoData1);
                            searchResultData.setType(SearchResultContentAdapter.CHEER_PROD_ITEM);
                            searchDatas.add(searchResultData);
                        }

                        // The total sits one level deeper here (getResult().getResult()); a parse
                        // failure leaves sumPageCnt as it was.
                        if (page == 1) {
                            try {
                                sumPageCnt = Integer.parseInt(response.getData().getResult().getResult().getTotalpage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        LogUtil2.logInfoWithTag(TAG, "总页数：" + sumPageCnt);
                        // Worked example with sumPageCnt 2: page 1 becomes 2 with FOOTER_MORE;
                        // page 2 becomes 3, which is more than 2, so the foot turns FOOTER_LAST
                        // and load-more stops.
                        if (page <= sumPageCnt) {   //未达到最后一页
                            footProduct.setType(SearchResultContentAdapter.FOOTER_MORE);
                            page++;
                            if (page > sumPageCnt) {
                                footProduct.setType(SearchResultContentAdapter.FOOTER_LAST);
                                searchResultContentAdapter.setCanLoadMore(false);
                            }
                        } else {    //最后一页
                            footProduct.setType(SearchResultContentAdapter.FOOTER_LAST);
                            searchResultContentAdapter.setCanLoadMore(false);
                        }
                        isRequesting = false;
                    }
                    searchDatas.add(footProduct);
                    searchResultContentAdapter.notifyDataSetChanged();
                } else if (response != null && !response.isSuccess()) {
                    ToastUtils.showToast(response.getMsg());
                    isRequesting = false;
                }
            }

            @Override
            public void onRequestFailure(String error, String errorTip) {
                isRequesting = false;
                footProduct.setType(SearchResultContentAdapter.FOOTER_ERROR);
                if (searchDatas.contains(footProduct)) {
                    searchDatas.remove(footProduct);
                }
                searchDatas.add(footProduct);
                searchResultContentAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * One handler for every clickable view. Most branches ignore a fast second tap through
     * Utils.isFastDoubleClick and set page to 1 before asking again, so the next reply replaces
     * the list rather than extending it.
     */
    @OnClick({R.id.iv_back, R.id.et_search_text, R.id.iv_search_icon, R.id.iv_search_style, R.id.yue_xiang_tab_layout, R.id.tab_bao_tab_layout, R.id.ll_condition_price, R.id.return_money_layout,
            R.id.tv_condition_default, R.id.tv_condition_sales, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search_icon:
            case R.id.et_search_text:
                goToAutoSearch();
                break;
            case R.id.tv_search:
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Only page is reset. The rows stay on screen until the page 1 reply clears and
                // refills the list.
                page = 1;
                search();
                break;
            case R.id.iv_search_style:
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Utils.reqesutReportAgent(BaseActivity.context, MobclickAgentReportConstent.SEARCHDETAIL_CLICK_LISTSWITCH_BUTTON, "");
                // Reports the switch, then changes layout and adapter while keeping the data lists
                // and the scroll position.
                changeListStyle();
                break;
            case R.id.ll_condition_price:
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                page = 1;
                Utils.reqesutReportAgent(BaseActivity.context, MobclickAgentReportConstent.SEARCHDETAIL_CLICK_JIAGE_LABEL, "");
                // From any other sort, the first tap gives ascending price, the next descending,
                // then ascending again. For example DEFAULT goes to PRICE_ASC, then PRICE_DESC,
                // then PRICE_ASC.
                selectCondition(searchCondition == TYPE_CONDITION_PRICE_ASC ? TYPE_CONDITION_PRICE_DESC : TYPE_CONDITION_PRICE_ASC);
                break;
            case R.id.return_money_layout:
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                page = 1;
                // Same toggle for return money: from any other sort, ascending first, then the two
                // alternate.
                selectCondition(searchCondition == TYPE_RETURN_MONEY_ASC ? TYPE_RETURN_MONEY_DESC : TYPE_RETURN_MONEY_ASC);
                break;
            case R.id.tab_bao_tab_layout:  //点击淘宝tab
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // A tap on a tab that is not current selects it and unlights the other tab; a tap
                // on the current tab falls back to the all tab. For example, tbk selected plus a
                // tbk tap gives ALL_TAB_FLAG with both tabs unlit.
                if (currentTab != TAO_BAO_TAB_FLAG) {   //不是淘宝tab
                    Utils.reqesutReportAgent(this, MobclickAgentReportConstent.SEARCHLIST_TABSWITCH_BUTTON_TAOBAO_CLICK, "淘宝");
                    changeTaoBaoItem();
                    selectTbkItem(true);
                    selectCheerItem(false);
                } else {   //当前是淘宝tab
                    changeAllItem();
                    selectTbkItem(false);
                }
                break;
            case R.id.yue_xiang_tab_layout: //点击自营tab
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                if (currentTab != CHEER_TAB_FLAG) {
                    changeCheerItem();
                    selectCheerItem(true);
                    selectTbkItem(false);
                } else {
                    changeAllItem();
                    selectCheerItem(false);
                }
                break;
            case R.id.tv_condition_default: //综合
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                page = 1;
                Utils.reqesutReportAgent(BaseActivity.context, MobclickAgentReportConstent.SEARCHDETAIL_CLICK_ZONGHE_LABEL, "");
                selectCondition(TYPE_CONDITION_DEFAULT);
                break;
            case R.id.tv_condition_sales:   //销量
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                page = 1;
                Utils.reqesutReportAgent(BaseActivity.context, MobclickAgentReportConstent.SEARCHDETAIL_CLICK_XIAOLIANG_LABEL, "");
                selectCondition(TYPE_CONDITION_SALES);
                break;
        }
    }

    /**
     * Stores the sort choice, unlights all four sort labels and resets both arrows, lights the
     * chosen label, then requests for the current tab. Callers reset page beforehand (init does it
     * on the initData and tab-change paths), so the request fetches page 1. Any exception thrown
     * here is printed and swallowed.
     */
    private void selectCondition(int type) {
        this.searchCondition = type;
        try {
            tv_condition_default.setTextColor(Color.parseColor("#999999"));
            tv_condition_sales.setTextColor(Color.parseColor("#999999"));
            tv_condition_price.setTextColor(Color.parseColor("#999999"));
            returnMoneyTv.setTextColor(Color.parseColor("#999999"));

            tv_condition_default.getPaint().setFakeBoldText(false);
            tv_condition_sales.getPaint().setFakeBoldText(false);
            tv_condition_price.getPaint().setFakeBoldText(false);
            returnMoneyTv.getPaint().setFakeBoldText(false);

            iv_condition_price.setImageResource(R.drawable.product_search_arrow_up_down);
            returnMoneyIv.setImageResource(R.drawable.product_search_arrow_up_down);
            if (type == TYPE_CONDITION_DEFAULT) {
                tv_condition_default.setTextColor(Color.parseColor("#333333"));
                tv_condition_default.getPaint().setFakeBoldText(true);
            } else if (type == TYPE_CONDITION_SALES) {
                tv_condition_sales.setTextColor(Color.parseColor("#333333"));
                tv_condition_sales.getPaint().setFakeBoldText(true);
            } else if (type == TYPE_CONDITION_PRICE_ASC) {
                tv_condition_price.setTextColor(Color.parseColor("#333333"));
                tv_condition_price.getPaint().setFakeBoldText(true);
                iv_condition_price.setImageResource(R.drawable.product_search_arrow_up_down_onlight);
            } else if (type == TYPE_CONDITION_PRICE_DESC) {
                tv_condition_price.setTextColor(Color.parseColor("#333333"));
                iv_condition_price.setImageResource(R.drawable.product_search_arrow_up_down_donwlight);
                tv_condition_price.getPaint().setFakeBoldText(true);
            } else if (type == TYPE_RETURN_MONEY_ASC) {
                returnMoneyTv.setTextColor(Color.parseColor("#333333"));
                returnMoneyIv.setImageResource(R.drawable.product_search_arrow_up_down_onlight);
                returnMoneyTv.getPaint().setFakeBoldText(true);
            } else if (type == TYPE_RETURN_MONEY_DESC) {
                returnMoneyTv.setTextColor(Color.parseColor("#333333"));
                returnMoneyIv.setImageResource(R.drawable.product_search_arrow_up_down_donwlight);
                returnMoneyTv.getPaint().setFakeBoldText(true);
            }

            if (currentTab == TAO_BAO_TAB_FLAG) {
                getTaoBaoProductSearchList();
            } else if (currentTab == CHEER_TAB_FLAG) {
                getCheerProductSearchList();
            } else if (currentTab == ALL_TAB_FLAG) {
                getGoodsAllSearch();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Repeats the current tab's search with the current sort and page; the tv_search click sets
     * page to 1 before calling it.
     */
    private void search() {
        if (currentTab == TAO_BAO_TAB_FLAG) {
            getTaoBaoProductSearchList();
        } else if (currentTab == CHEER_TAB_FLAG) {
            getCheerProductSearchList();
        } else if (currentTab == ALL_TAB_FLAG) {
            getGoodsAllSearch();
        }
    }

    /**
     * The icon's tag decides the action: no tag means search now; a tag means the box is cleared
     * and the icon and tag go back to plain search.
     */
    private void searchOrClearCondition() {
        if (iv_search_icon.getTag() == null) {
            search();
            return;
        }
        et_search_text.setText("");
        iv_search_icon.setImageResource(R.drawable.product_search);
        iv_search_icon.setTag(null);
    }

    /**
     * Opens the auto-search screen with the box text as searchWord. In id search this screen then
     * closes itself.
     */
    private void goToAutoSearch() {
        Intent intent = new Intent(this, MallSearchAutoActivity.class);
        CharSequence stringBuilder = et_search_text.getText();
        if (stringBuilder != null) {
            intent.putExtra("searchWord", stringBuilder.toString());
        }
        startActivity(intent);
        if (isSearchById) {
            finish();
        }
    }

    /**
     * 切换全部tab
     */
    private void changeAllItem() {
        // Order matters: currentTab is set before init so init picks the right list and adapter
        // tab, and the flag is cleared after it so selectCondition's request is not blocked by a
        // reply still pending from the previous tab.
        clearSearchItem();
        currentTab = ALL_TAB_FLAG;
        init();
        isRequesting = false;
        selectCondition(TYPE_CONDITION_DEFAULT);
    }

    /**
     * 选择自营tab
     */
    private void changeCheerItem() {
        // Same steps as changeAllItem for the self-run tab. An id search still goes through
        // getProductSearchListById, because isSearchById stays set.
        clearSearchItem();
        currentTab = CHEER_TAB_FLAG;
        init();
        isRequesting = false;
        selectCondition(TYPE_CONDITION_DEFAULT);
    }

    /**
     * 选择淘宝tab
     */
    private void changeTaoBaoItem() {
        // Same steps as changeAllItem for the tbk tab.
        clearSearchItem();
        currentTab = TAO_BAO_TAB_FLAG;
        init();
        isRequesting = false;
        selectCondition(TYPE_CONDITION_DEFAULT);
    }

    /**
     * Selected draws the filled background with white text and the "filtered" label; unselected
     * draws the normal background with the tab color and the "only show" label.
     */
    private void selectCheerItem(boolean selected) {
        if (selected) {

            yue_xiang_tab_layout.setBackgroundResource(R.drawable.prod_search_tab_cheer_selected_bg);
            cheer_before_tv.setTextColor(Color.parseColor("#ffffff"));
            cheer_before_tv.setText("已筛选");
            yueXiangTab.setTextColor(Color.parseColor("#ffffff"));

            cheer_after_tv.setTextColor(Color.parseColor("#ffffff"));
        } else {
            yue_xiang_tab_layout.setBackgroundResource(R.drawable.prod_search_tab_cheer_normal_bg);
            cheer_before_tv.setTextColor(Color.parseColor("#FF0D00"));
            cheer_before_tv.setText("只看");
            yueXiangTab.setTextColor(Color.parseColor("#FF0D00"));

            cheer_after_tv.setTextColor(Color.parseColor("#FF0D00"));
        }
    }

    /**
     * Same two looks as selectCheerItem, for the tbk tab and its own color.
     */
    private void selectTbkItem(boolean selected) {
        if (selected) {
            tab_bao_tab_layout.setBackgroundResource(R.drawable.prod_search_tab_tbk_selected_bg);
            tbk_before_tv.setTextColor(Color.parseColor("#ffffff"));
            tbk_before_tv.setText("已筛选");
            tabBaoTab.setTextColor(Color.parseColor("#ffffff"));
            tbk_after_tv.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tab_bao_tab_layout.setBackgroundResource(R.drawable.prod_search_tab_tbk_normal_bg);
            tbk_before_tv.setText("只看");
            tbk_before_tv.setTextColor(Color.parseColor("#FF7321"));
            tabBaoTab.setTextColor(Color.parseColor("#FF7321"));
            tbk_after_tv.setTextColor(Color.parseColor("#FF7321"));
        }
    }

    /**
     * The icon is chosen from the mode before the switch, so it shows the mode a further tap would
     * give. For example, in grid mode the grid icon is set and the view becomes a list.
     */
    private void changeListStyle() {
        if (isGrid) {
            iv_search_style.setImageResource(R.drawable.product_search_list_style_grid);
        } else {
            iv_search_style.setImageResource(R.drawable.product_search_list_style_list);
        }
        isGrid = changeListStyle(isGrid);
    }

    /**
     * The parameter shadows the field of the same name and receives its value. It returns the new
     * mode, which the caller stores. The adapter is rebuilt with the same list objects, the
     * not-found hint and the same load-more rules, so rows, paging and recommendation mode carry
     * over, and the list scrolls back to the first row that was visible.
     */
    public boolean changeListStyle(boolean isGrid) {
        LinearLayoutManager oldLayoutManager = null;
        int firstItemPosition;
        if (isGrid) {
            oldLayoutManager = gridLayoutManager;
        } else {
            oldLayoutManager = linearLayoutManager;
        }
        // Read from the manager that was attached before the switch; for example, if row 14 led
        // the list, row 14 is scrolled to after the new adapter is set.
        firstItemPosition = oldLayoutManager.findFirstVisibleItemPosition();
        isGrid = !isGrid;
        if (isGrid) {
            gridLayoutManager = new GridLayoutManager(this, 2);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rv_product_list.setLayoutManager(gridLayoutManager);
            rv_product_list.setPadding(8, 0, 8, 0);
            searchResultContentAdapter = new SearchResultContentAdapter(this, SearchResultContentAdapter.STYLE_ITEM_GRID);
            // The hint is set again because the new adapter does not get the text that an earlier
            // recommendation reply gave the old one.
            String msg = "抱歉，未能找到'" + condition_keywords + "'相关商品";
            searchResultContentAdapter.updateHintText(msg, "");
            searchResultContentAdapter.setGridFootviewFullRow(rv_product_list);


            if (currentTab == TAO_BAO_TAB_FLAG) {
                searchResultContentAdapter.setDatas(tbkSearchDatas);
            } else if (currentTab == CHEER_TAB_FLAG) {
                searchResultContentAdapter.setDatas(searchDatas);
            } else if (currentTab == ALL_TAB_FLAG) {
                searchResultContentAdapter.setDatas(allSearchDatas);
            }

            searchResultContentAdapter.setCurrentTab(currentTab);
            // This listener follows the same rules as the one in init(): it is ignored while a
            // request runs, and a tab showing recommendations loads its next recommendation page.
            searchResultContentAdapter.setNotifyDataRefreshListener(new SearchResultContentAdapter.NotifyDataRefreshListener() {
                @Override
                public void updateRefresh() {
                    if (isRequesting) {
                        return;
                    }
                    if (currentTab == TAO_BAO_TAB_FLAG) {
                        if (isTbkShowEmpty) {
                            tbkRmdPage++;
                            requestTbkGuessLike();
                        } else {
                            getTaoBaoProductSearchList();
                        }
                    } else if (currentTab == CHEER_TAB_FLAG) {
                        if (isCheerEmpty) {
                            cheerRmdPage++;
                            requestCheerGuessLike();
                        } else {
                            getCheerProductSearchList();
                        }
                    } else if (currentTab == ALL_TAB_FLAG) {
                        if (isAllEmpty) {
                            allRmdPage++;
                            requestAllGuessLike();
                        } else {
                            getGoodsAllSearch();
                        }
                    }
                }
            });
        } else {
            // List mode here builds its manager from BaseActivity.context, while init uses the
            // activity itself.
            linearLayoutManager = new LinearLayoutManager(BaseActivity.context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rv_product_list.setLayoutManager(linearLayoutManager);
            rv_product_list.setPadding(0, 0, 0, 0);
            searchResultContentAdapter = new SearchResultContentAdapter(this, SearchResultContentAdapter.STYLE_ITEM_LIST);
            String msg = "抱歉，未能找到'" + condition_keywords + "'相关商品";
            searchResultContentAdapter.updateHintText(msg, "");

            if (currentTab == TAO_BAO_TAB_FLAG) {
                searchResultContentAdapter.setDatas(tbkSearchDatas);
            } else if (currentTab == CHEER_TAB_FLAG) {
                searchResultContentAdapter.setDatas(searchDatas);
            } else if (currentTab == ALL_TAB_FLAG) {
                searchResultContentAdapter.setDatas(allSearchDatas);
            }

            searchResultContentAdapter.setCurrentTab(currentTab);
            searchResultContentAdapter.setNotifyDataRefreshListener(new SearchResultContentAdapter.NotifyDataRefreshListener() {
                @Override
                public void updateRefresh() {
                    if (isRequesting) {
                        return;
                    }
                    if (currentTab == TAO_BAO_TAB_FLAG) {
                        if (isTbkShowEmpty) {
                            tbkRmdPage++;
                            requestTbkGuessLike();
                        } else {
                            getTaoBaoProductSearchList();
                        }
                    } else if (currentTab == CHEER_TAB_FLAG) {
                        if (isCheerEmpty) {
                            cheerRmdPage++;
                            requestCheerGuessLike();
                        } else {
                            getCheerProductSearchList();
                        }
                    } else if (currentTab == ALL_TAB_FLAG) {
                        if (isAllEmpty) {
                            allRmdPage++;
                            requestAllGuessLike();
                        } else {
                            getGoodsAllSearch();
                        }
                    }
                }
            });
        }
        // scrollToPosition runs after the new adapter is set, so the position counts rows in the
        // same list that was shown before.
        rv_product_list.setAdapter(searchResultContentAdapter);
        rv_product_list.scrollToPosition(firstItemPosition);
        return isGrid;
    }

    /**
     * setIntent comes first so initData reads the new extras and Uri; restoreShow then clears the
     * previous search's inputs, modes and sort bar state before initData starts the new search.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        restoreShow();
        initData();
    }

    /**
     * Puts back the starting state for a new intent: empty inputs, default sort, list mode, hidden
     * tab row, scroll distance 0, sort bar unmeasured, and no tab in recommendation mode.
     */
    private void restoreShow() {
        condition_groupid = "";
        condition_cate = "";
        condition_cate_name = "";
        condition_keywords = "";
        searchCondition = TYPE_CONDITION_DEFAULT;
        isGrid = false;
        isShowTab = false;
        tab_sum_layout.setVisibility(View.INVISIBLE);
        toTopY = 0;

        isInit = false;
        ovalOriginY = -1;// 开始y值
        ovalHeight = -1;// 高度
        isCheerEmpty = false;
        isTbkShowEmpty = false;
        isAllEmpty = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Detaches this screen from the ad manager that initView started with checkAd.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SearchResultAdPopManager.INSTANCE.detachActivity();
    }

    /**
     * getGoodsAllSearch，这个是最新的搜索接口，默认是全部，可筛选自营和淘宝
     */
    private synchronized void getGoodsAllSearch() {
        if (isRequesting) {
            return;
        }

        String sort = "";
        String order_by = "";
        if (searchCondition == TYPE_CONDITION_DEFAULT) {    //综合
            sort = "";
            order_by = "";
        } else if (searchCondition == TYPE_CONDITION_SALES) {   //销量
            sort = "total_sales";
            order_by = "";
        } else if (searchCondition == TYPE_CONDITION_PRICE_ASC) {   //升序
            sort = "price";
            order_by = "asc";
        } else if (searchCondition == TYPE_CONDITION_PRICE_DESC) {  //降序
            sort = "price";
            order_by = "des";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", Utils.getToken());
        params.put("limit", "10");
        params.put("page", String.valueOf(page));
        params.put("q", condition_keywords);
        params.put("order", sort);
        params.put("by", order_by);
        // In the usual flow currentTab is ALL_TAB_FLAG here, so type is sent empty to ask for
        // every source.
        if (currentTab == ALL_TAB_FLAG) {
            params.put("type", "");
        } else if (currentTab == CHEER_TAB_FLAG) {
            params.put("type", "proprietary");
        } else if (currentTab == TAO_BAO_TAB_FLAG) {
            params.put("type", "tbk");
        }

        isRequesting = true;
        RequestBuilder<TbKProductSearchInfo> requestBuilder = ParamsApi.getGoodsAllSearchData(params);
        if (requestBuilder == null) {
            return;
        }
        requestBuilder.execute(new ResponseCallback<TbKProductSearchInfo>() {
            @Override
            public void onRequestSuccess(TbKProductSearchInfo response, String result) {
                // A reply that arrives after the user has left the all tab is dropped. The busy
                // flag now belongs to the new tab's request, so it is left as it is.
                if (response != null && response.isSuccess()) {
                    if (currentTab != ALL_TAB_FLAG) {
                        return;
                    }
                    LogUtil2.logInfoWithTag(TAG, "page：" + page);
                    LogUtil2.logInfoWithTag(TAG, "result --->" + result);
                    if (allSearchDatas.contains(allFootProduct)) {
                        allSearchDatas.remove(allFootProduct);
                    }
                    if (page == 1) {    //首页，清空数据
                        allSearchDatas.clear();
                        searchResultContentAdapter.setCanLoadMore(true);
                        allSearchDatas.add(allHeadProduct);
                    }
                    // As in the tbk request, an empty first page switches this tab to
                    // recommendations (the flag is cleared first) and an empty later page marks
                    // the end.
                    if (response.getData() == null || response.getData().getResult().getData() == null
                            || (response.getData().getResult().getData().size() <= 0)) {
                        if (page == 1) {
                            allFootProduct.setType(SearchResultContentAdapter.FOOTER_MORE);
                            searchResultContentAdapter.setCanLoadMore(true);
                            //首页无数据展示底部猜你喜欢
                            isRequesting = false;
                            showAllEmpty();
                        } else {
                            LogUtil2.logInfoWithTag("getProductSearchList", "服务返回个数：0");
                            allFootProduct.setType(SearchResultContentAdapter.FOOTER_LAST);
                            searchResultContentAdapter.setCanLoadMore(false);
                            isRequesting = false;
                        }
                    } else {
                        LogUtil2.logInfoWithTag("getProductSearchList", "服务返回个数：" + response.getData().getResult().getData().size());
                        List<TBKProductData> tbKProductSearchInfoDataList = response.getData().getResult().getData();
                        // Same mapping as the other searches: "tbk_goods" rows become TYPE_ITEM,
                        // "proprietary" rows become CHEER_PROD_ITEM, and any other flag type is
                        // skipped.
                        for (TBKProductData tbKProductSearchInfoData1 : tbKProductSearchInfoDataList) {
                            String type = tbKProductSearchInfoData1.getFlag_type();
                            SearchResultData searchResultData = new SearchResultData();
                            searchResultData.setTbkProductData(tbKProductSearchInfoData1);
                            if (TextUtils.equals(type, "tbk_goods")) {
                                searchResultData.setType(SearchResultContentAdapter.TYPE_ITEM);
                                allSearchDatas.add(searchResultData);
                            } else if (TextUtils.equals(type, "proprietary")) {
                                searchResultData.setType(SearchResultContentAdapter.CHEER_PROD_ITEM);
                                allSearchDatas.add(searchResultData);
                            }
                        }

                        // Only the first page decides whether the filter tabs show; later pages
                        // keep the choice.
                        if (page == 1) {
                            sumPageCnt = Integer.parseInt(response.getData().getResult().getTotalpage());
                            String isShow = response.getData().getResult().getIsshow();
                            updateTabShow(isShow);
                        }
                        LogUtil2.logInfoWithTag(TAG, "总页数：" + sumPageCnt);
                        // Worked example with sumPageCnt 1: after page 1, page becomes 2, which is
                        // more than 1, so the foot turns FOOTER_LAST at once and load-more stops.
                        if (page <= sumPageCnt) {   //未达到最后一页
                            allFootProduct.setType(SearchResultContentAdapter.FOOTER_MORE);
                            page++;
                            if (page > sumPageCnt) {
                                allFootProduct.setType(SearchResultContentAdapter.FOOTER_LAST);
                                searchResultContentAdapter.setCanLoadMore(false);
                            }
                        } else {    //最后一页
                            allFootProduct.setType(SearchResultContentAdapter.FOOTER_LAST);
                            searchResultContentAdapter.setCanLoadMore(false);
                        }
                        isRequesting = false;
                    }
                    allSearchDatas.add(allFootProduct);
                    searchResultContentAdapter.notifyDataSetChanged();
                } else if (response != null && !response.isSuccess()) {
                    ToastUtils.showToast(response.getMsg());
                    isRequesting = false;
                }
            }

            // On failure the foot becomes FOOTER_ERROR and is moved back to the end of the all
            // list, and the flag is cleared.
            @Override
            public void onRequestFailure(String error, String errorTip) {
                isRequesting = false;
                allFootProduct.setType(SearchResultContentAdapter.FOOTER_ERROR);
                if (allSearchDatas.contains(allFootProduct)) {
                    allSearchDatas.remove(allFootProduct);
                }
                allSearchDatas.add(allFootProduct);
                searchResultContentAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Hides the sort bar, marks the all tab as showing recommendations and requests recommendation
     * page 1. The caller has already cleared the busy flag, so the request is not blocked.
     */
    private void showAllEmpty() {
        tab_select_layout.setVisibility(View.GONE);
        allRmdPage = 1;
        isAllEmpty = true;
        requestAllGuessLike();
    }

    /**
     * Called only from the all tab's first non-empty page; isShowTab changes only in the visible
     * branch.
     */
    private void updateTabShow(String isShow) {
        // Head CHEER_SMALL_HEAD_VIEW goes with hidden tabs and CHEER_HEAD_VIEW goes with visible ones. This is the same
        // pairing init() uses for search by id.
        if (TextUtils.equals(isShow, "false")) {
            tab_sum_layout.setVisibility(View.GONE);
            headProduct.setType(SearchResultContentAdapter.CHEER_SMALL_HEAD_VIEW);
            allHeadProduct.setType(SearchResultContentAdapter.CHEER_SMALL_HEAD_VIEW);
            tbkHeadProduct.setType(SearchResultContentAdapter.CHEER_SMALL_HEAD_VIEW);
        } else {
            tab_sum_layout.setVisibility(View.VISIBLE);
            isShowTab = true;
            headProduct.setType(SearchResultContentAdapter.CHEER_HEAD_VIEW);
            allHeadProduct.setType(SearchResultContentAdapter.CHEER_HEAD_VIEW);
            tbkHeadProduct.setType(SearchResultContentAdapter.CHEER_HEAD_VIEW);
        }
    }

    /**
     * Appends a banner row to the tbk list when the ad manager holds a result with either a single
     * ad or at least one slide. The && binds before the ||, so a single ad alone is enough even
     * with no slides.
     */
    private void updateTbkAdShow() {
        ShopAdResult dataResult = SearchResultAdPopManager.INSTANCE.getDataResult();
        if (dataResult != null) {
            ShopAdResult.Data data = dataResult.getData();
            if (data != null) {
                ShopAdResult.Result result = data.getResult();
                if (result != null) {
                    List<ShopAdData> slide = result.getSlide();
                    if (result.getSingle() != null || slide != null && slide.size() > 0) {
                        SearchResultData adData = new SearchResultData();
                        adData.setType(SearchResultContentAdapter.SEARCH_BANNER_VIEW);
                        tbkSearchDatas.add(adData);
                    }
                }
            }
        }
    }

    /**
     * Reports exposure of self-run rows that are visible when scrolling stops. Negative
     * or reversed positions, and positions past the list end, are ignored.
     */
    private void onScrollIdle(RecyclerView recyclerView, int firstVisible, int lastVisible) {
        if (firstVisible < 0 || lastVisible < 0) {
            return;
        }
        if (lastVisible < firstVisible) {
            return;
        }
        try {
            SearchResultContentAdapter adapter = (SearchResultContentAdapter) recyclerView.getAdapter();
            List<SearchResultData> dataList = adapter.getDatas();
            // Both ends of the range must be inside the list. For example, with 12 rows a range of
            // 3 to 11 is reported, but 3 to 12 is skipped entirely.
            if (dataList != null && dataList.size() > firstVisible && dataList.size() > lastVisible) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = firstVisible; i <= lastVisible; i++) {
                    SearchResultData mainExpLikesDatas = dataList.get(i);
                    // Only CHEER_PROD_ITEM rows are reported. Their product ids are joined with commas, for
                    // example "11,12,13".
                    if (mainExpLikesDatas.getType() == SearchResultContentAdapter.CHEER_PROD_ITEM) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(mainExpLikesDatas.getTbkProductData().getProductid());
                    }
                }

                if (stringBuilder.length() > 0) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("active_info", stringBuilder);
                    // With no group id the page class is the page's name alone; with a group id,
                    // "-" and the id are added, for example name plus "-7".
                    if (TextUtils.isEmpty(condition_groupid)) {//条件筛选
                        map.put("pageClass", getClassChineseName(this.getClass().getSimpleName()));
                    } else {
                        map.put("pageClass", getClassChineseName(this.getClass().getSimpleName()) + "-" + condition_groupid);
                    }

                    // Sends the collected ids as JSON under the mall-wide exposure event and logs
                    // the same JSON.
                    Utils.reqesutNewReportAgent(null, MobclickAgentReportConstent.COMMODITY_EXPOSURE_ANYWHERE_IN_THE_MALL, JSON.toJSONString(map));
                    LogUtil2.logInfoWithTag("TestScrollChanged-->", JSON.toJSONString(map));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始动画
     *
     * @param open true为展开排序栏，false为收起
     */
    private void startSortTabLayoutAnim(final boolean open) {
        // Slides the sort bar rather than changing its visibility. Open moves its translationY
        // back to 0, and close moves it up by ovalHeight, its own measured height. Both take 500
        // ms with accelerate-decelerate easing.
        if (open) {
            LogUtil2.logInfoWithTag(TAG, "打开动画");
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tab_select_layout, "translationY", 0f);
            objectAnimator.setDuration(500);
            objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator, boolean isReverse) {
                }

                @Override
                public void onAnimationStart(Animator animator, boolean isReverse) {
                }
            });
            objectAnimator.start();
        } else {
            LogUtil2.logInfoWithTag(TAG, "关闭动画");
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tab_select_layout, "translationY", -ovalHeight);
            objectAnimator.setDuration(500);
            objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator, boolean isReverse) {
                }

                @Override
                public void onAnimationStart(Animator animator, boolean isReverse) {
                }
            });
            objectAnimator.start();
        }
    }

    /**
     * In any recommendation mode the sort bar is hidden outright. Otherwise the bar's height is
     * measured once, and past three bar heights of scrolling the direction decides: moving deeper
     * closes the bar, moving back opens it. For example, with a 40 px bar, nothing changes until
     * toTopY exceeds 120. isOpen keeps a repeated direction from restarting the animation.
     */
    public void updateToTopY(int dy) {// 根据滑动方向展开或收起排序栏
        if (isCheerEmpty || isTbkShowEmpty || isAllEmpty) {
            tab_select_layout.setVisibility(View.GONE);
            return;
        }
        // Measuring is repeated while the height is still 0 or less, for example when a scroll
        // arrives before the bar has been laid out.
        if (!isInit || ovalHeight <= 0) {
            ovalOriginY = tab_select_layout.getY();
            ovalHeight = tab_select_layout.getHeight();
            LogUtil2.logInfoWithTag(TAG, "开始y:" + ovalOriginY);
            LogUtil2.logInfoWithTag(TAG, "高度:" + ovalHeight);
            isInit = true;
        }
        if (toTopY > ovalHeight * 3) {
            if (dy > 0) {// 向上滚动
                if (isOpen) {
                    isOpen = false;
                    startSortTabLayoutAnim(false);
                }
            } else if (dy < 0) {// 向下滚动
                if (!isOpen) {
                    isOpen = true;
                    startSortTabLayoutAnim(true);
                }
            }
        }
    }


    /**
     * Loads one page of recommendations into the tbk list once its search came back empty. The
     * first page replaces the list with a hint row for the keyword. Each page takes the head and
     * foot off, appends rows and puts the foot back last, and the foot turns FOOTER_LAST when
     * tbkRmdPage reaches tbkRmdSumPage.
     */
    private void requestTbkGuessLike() {
        if (isRequesting) {
            return;
        }

        isRequesting = true;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(tbkRmdPage));
        params.put("limit", "10");
        params.put("token", Utils.getToken());
        // The recommendation request sends no keyword; it asks for the search-type guess-like list
        // by page.
        params.put("type", "search");

        RequestBuilder<GuessProdData> requestBuilder = ParamsApi.getGuessLike(params);
        if (requestBuilder == null) {
            return;
        }
        requestBuilder.execute(new ResponseCallback<GuessProdData>() {

            @Override
            public void onRequestSuccess(GuessProdData response, String result) {
                // A missing or failed reply clears the flag and leaves the list alone, so a later
                // load-more asks again.
                if (response == null || !response.isSuccess()) {
                    isRequesting = false;
                    return;
                }
                response.getData();
                if (tbkSearchDatas.contains(tbkFootProduct)) {
                    tbkSearchDatas.remove(tbkFootProduct);
                }
                if (tbkSearchDatas.contains(tbkHeadProduct)) {
                    tbkSearchDatas.remove(tbkHeadProduct);
                }
                // The first recommendation page clears the Taobao list and starts it with a SEARCH_NO_DATA_HINT_TYPE
                // title row and the "not found" hint for the keyword.
                if (tbkRmdPage == 1) {
                    tbkSearchDatas.clear();
                    searchResultContentAdapter.setCanLoadMore(true);
                    SearchResultData title = new SearchResultData();
                    String msg = "抱歉，未能找到'" + condition_keywords + "'相关商品";
                    searchResultContentAdapter.updateHintText(msg, "");
                    title.setType(SearchResultContentAdapter.SEARCH_NO_DATA_HINT_TYPE);
                    tbkSearchDatas.add(title);
                }
                // The total is read while the search counter page is 1. That holds in
                // recommendation mode, because an empty first search page never moves page
                // forward. For example, with a total of 2, page 1 keeps the foot as it was and
                // page 2 turns it FOOTER_LAST.
                if (response.getData() != null && response.getData().getResult().getGuesslike() != null && response.getData().getResult().getGuesslike().getData().size() > 0) {
                    LogUtil2.logInfoWithTag(TAG, "推荐数据返回个数：" + response.getData().getResult().getGuesslike().getData().size());
                    if (page == 1) {
                        tbkRmdSumPage = response.getData().getResult().getTotalpage();
                    }
                    LogUtil2.logInfoWithTag(TAG, "推荐数据页数：" + tbkRmdSumPage);
                    for (TBKProductData rmdData : response.getData().getResult().getGuesslike().getData()) {
                        SearchResultData searchResultData = new SearchResultData();
                        String type = rmdData.getFlag_type();
                        if (TextUtils.equals(type, "tbk_goods")) {
                            searchResultData.setType(SearchResultContentAdapter.TYPE_ITEM);
                            searchResultData.setTbkProductData(rmdData);
                            tbkSearchDatas.add(searchResultData);
                        } else if (TextUtils.equals(type, "proprietary")) {
                            searchResultData.setType(SearchResultContentAdapter.CHEER_PROD_ITEM);
                            searchResultData.setTbkProductData(rmdData);
                            tbkSearchDatas.add(searchResultData);
                        }
                    }
                }
                if (tbkRmdPage >= tbkRmdSumPage) {
                    tbkFootProduct.setType(SearchResultContentAdapter.FOOTER_LAST);
                    searchResultContentAdapter.setCanLoadMore(false);
                }
                tbkSearchDatas.add(tbkFootProduct);
                searchResultContentAdapter.notifyDataSetChanged();
                isRequesting = false;
            }

            // A transport failure only clears the flag; the foot keeps its type and place.
            @Override
            public void onRequestFailure(String error, String errorTip) {
                isRequesting = false;
            }
        });
    }


    /**
     * Same flow as requestTbkGuessLike for the self-run list, using cheerRmdPage and
     * cheerRmdSumPage. Here the flag is cleared at the start of the success callback rather than
     * at its end.
     */
    private void requestCheerGuessLike() {
        if (isRequesting) {
            return;
        }

        isRequesting = true;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(cheerRmdPage));
        params.put("limit", "10");
        params.put("token", Utils.getToken());
        params.put("type", "search");

        RequestBuilder<GuessProdData> requestBuilder = ParamsApi.getGuessLike(params);
        if (requestBuilder == null) {
            return;
        }
        requestBuilder.execute(new ResponseCallback<GuessProdData>() {

            @Override
            public void onRequestSuccess(GuessProdData response, String result) {
                isRequesting = false;
                if (response == null || !response.isSuccess()) {
                    return;
                }
                response.getData();
                if (searchDatas.contains(footProduct)) {
                    searchDatas.remove(footProduct);
                }
                if (searchDatas.contains(headProduct)) {
                    searchDatas.remove(headProduct);
                }
                // The first page drops the self-run head and any earlier rows and starts the list
                // with the not-found hint row.
                if (cheerRmdPage == 1) {
                    searchDatas.clear();
                    searchResultContentAdapter.setCanLoadMore(true);
                    SearchResultData title = new SearchResultData();
                    String msg = "抱歉，未能找到'" + condition_keywords + "'相关商品";
                    searchResultContentAdapter.updateHintText(msg, "");
                    title.setType(SearchResultContentAdapter.SEARCH_NO_DATA_HINT_TYPE);
                    searchDatas.add(title);
                }
                if (response.getData() != null && response.getData().getResult().getGuesslike() != null && response.getData().getResult().getGuesslike().getData().size() > 0) {
                    LogUtil2.logInfoWithTag(TAG, "推荐数据返回个数：" + response.getData().getResult().getGuesslike().getData().size());
                    if (page == 1) {
                        cheerRmdSumPage = response.getData().getResult().getTotalpage();
                    }
                    for (TBKProductData rmdData : response.getData().getResult().getGuesslike().getData()) {
                        SearchResultData searchResultData = new SearchResultData();
                        String type = rmdData.getFlag_type();
                        if (TextUtils.equals(type, "tbk_goods")) {
                            searchResultData.setType(SearchResultContentAdapter.TYPE_ITEM);
                            searchResultData.setTbkProductData(rmdData);
                            searchDatas.add(searchResultData);
                        } else if (TextUtils.equals(type, "proprietary")) {
                            searchResultData.setType(SearchResultContentAdapter.CHEER_PROD_ITEM);
                            searchResultData.setTbkProductData(rmdData);
                            searchDatas.add(searchResultData);
                        }
                    }
                }
                // Example with cheerRmdSumPage 3: pages 1 and 2 leave the foot as it was, and page
                // 3 sets FOOTER_LAST and stops load-more.
                if (cheerRmdPage >= cheerRmdSumPage) {
                    footProduct.setType(SearchResultContentAdapter.FOOTER_LAST);
                    searchResultContentAdapter.setCanLoadMore(false);
                }
                searchDatas.add(footProduct);
                searchResultContentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestFailure(String error, String errorTip) {
                isRequesting = false;
            }
        });
    }

    /**
     * Same flow as requestCheerGuessLike for the all list, using allRmdPage and allRmdSumPage with
     * allHeadProduct and allFootProduct.
     */
    private void requestAllGuessLike() {
        if (isRequesting) {
            return;
        }

        isRequesting = true;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(allRmdPage));
        params.put("limit", "10");
        params.put("token", Utils.getToken());
        params.put("type", "search");

        RequestBuilder<GuessProdData> requestBuilder = ParamsApi.getGuessLike(params);
        if (requestBuilder == null) {
            return;
        }
        requestBuilder.execute(new ResponseCallback<GuessProdData>() {

            @Override
            public void onRequestSuccess(GuessProdData response, String result) {
                isRequesting = false;
                if (response == null || !response.isSuccess()) {
                    return;
                }
                response.getData();
                if (allSearchDatas.contains(allFootProduct)) {
                    allSearchDatas.remove(allFootProduct);
                }
                if (allSearchDatas.contains(allHeadProduct)) {
                    allSearchDatas.remove(allHeadProduct);
                }
                // The first page replaces the all list with the not-found hint row; later pages
                // add after the rows already there.
                if (allRmdPage == 1) {
                    allSearchDatas.clear();
                    searchResultContentAdapter.setCanLoadMore(true);
                    SearchResultData title = new SearchResultData();
                    String msg = "抱歉，未能找到'" + condition_keywords + "'相关商品";
                    searchResultContentAdapter.updateHintText(msg, "");
                    title.setType(SearchResultContentAdapter.SEARCH_NO_DATA_HINT_TYPE);
                    allSearchDatas.add(title);
                }
                if (response.getData() != null && response.getData().getResult().getGuesslike() != null && response.getData().getResult().getGuesslike().getData().size() > 0) {
                    LogUtil2.logInfoWithTag(TAG, "推荐数据返回个数：" + response.getData().getResult().getGuesslike().getData().size());
                    if (page == 1) {
                        allRmdSumPage = response.getData().getResult().getTotalpage();
                    }
                    for (TBKProductData rmdData : response.getData().getResult().getGuesslike().getData()) {
                        SearchResultData searchResultData = new SearchResultData();
                        String type = rmdData.getFlag_type();
                        if (TextUtils.equals(type, "tbk_goods")) {
                            searchResultData.setType(SearchResultContentAdapter.TYPE_ITEM);
                            searchResultData.setTbkProductData(rmdData);
                            allSearchDatas.add(searchResultData);
                        } else if (TextUtils.equals(type, "proprietary")) {
                            searchResultData.setType(SearchResultContentAdapter.CHEER_PROD_ITEM);
                            searchResultData.setTbkProductData(rmdData);
                            allSearchDatas.add(searchResultData);
                        }
                    }
                }
                if (allRmdPage >= allRmdSumPage) {
                    allFootProduct.setType(SearchResultContentAdapter.FOOTER_LAST);
                    searchResultContentAdapter.setCanLoadMore(false);
                }
                allSearchDatas.add(allFootProduct);
                searchResultContentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestFailure(String error, String errorTip) {
                isRequesting = false;
            }
        });
    }

    /**
     * Switches the self-run tab to recommendations: sort bar hidden, first recommendation page,
     * and load-more routed to requestCheerGuessLike from then on.
     */
    private void showCheerEmpty() {
        tab_select_layout.setVisibility(View.GONE);
        cheerRmdPage = 1;
        isCheerEmpty = true;
        requestCheerGuessLike();
    }

    /**
     * Switches the tbk tab to recommendations the same way; updateToTopY keeps the sort bar hidden
     * while isTbkShowEmpty is set.
     */
    private void showTbkEmpty() {
        tab_select_layout.setVisibility(View.GONE);
        tbkRmdPage = 1;
        isTbkShowEmpty = true;
        requestTbkGuessLike();
    }

    public void displayNoDataTipView(boolean displayOrHide) {
    }
}
