/*
 * Runs the search entry screen: it focuses the input with the keyboard raised, then fills an ad
 * slot, a cloud of server-sent hot words and the locally kept search history, and every search
 * path ends by starting ProductSearchActivity with the keyword and currentTab and finishing.
 * History lives in AppFlagStore as one '&'-joined string under SEARCH_HISTORY_KEY, newest first,
 * plus one key per word (SEARCH_HISTORY_KEY + word) that holds that word's group id.
 * updateSearchHistory writes both, showSearchHistoryItem reads them and trims entries past
 * HISTORY_MAX_NUM, and the delete button wipes them. Suggestions are fetched on text changes only
 * while currentTab is TAO_BAO_TAB_FLAG, and they fill the shared list that autoSearchAdapter
 * draws.
 */
package com.norlavio.cheersmall.ui.search.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.productsearch.activity.ProductSearchActivity;
import com.norlavio.cheersmall.ui.search.adapter.AutoSearchAdapter;
import com.norlavio.cheersmall.ui.search.entity.AutoProdData;
import com.norlavio.cheersmall.ui.search.entity.HomeHotSearchData;
import com.norlavio.cheersmall.ui.shop.ShopBannerView;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdData;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdResult;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.InputMethodUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.FlowLayout;
import com.norlavio.cheersmall.view.aspect.AspectRatioRelativeLayout;
import com.norlavio.cheersmall.view.banner.BannerClickListener;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;
import com.norlavio.net.util.DataCache.AppFlagStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商城搜索自动页 MallSearchAutoActivity
 */
public class MallSearchAutoActivity extends BaseActivity {

    /**
     * 搜索栏
     */
    @BindView(R.id.search_key_content_et)
    EditText mSearchKeyContentEt;
    /**
     * Right-hand action text; clicking it runs a search with the typed text, or with the hint if
     * the box is empty.
     */
    @BindView(R.id.auto_search_right_tv)
    TextView mAutoSearchRightTv;
    /**
     * Clear icon; afterTextChanged shows it only while the box holds text.
     */
    @BindView(R.id.search_clean_img)
    ImageView mSearchCleanImg;

    /**
     * Created in initView over the same list object as the field below, so changes to that list
     * appear after notifyDataSetChanged.
     */
    private AutoSearchAdapter autoSearchAdapter;

    /**
     * Container for the ad slot; querySearchAdData makes it visible only when the server returns
     * slides or a single ad.
     */
    @BindView(R.id.id_mine_banner_asp_rl)
    AspectRatioRelativeLayout id_mine_banner_asp_rl;
    /**
     * Carousel used when two or more slides come back; hidden when a single image is shown.
     */
    @BindView(R.id.home_mine_advert_banner)
    ShopBannerView home_mine_advert_banner;
    /**
     * Single ad image, used for exactly one slide or for the fallback single ad.
     */
    @BindView(R.id.one_ad_img)
    ImageView oneAdImg;

    /**
     * 搜索历史记录的key
     */
    private final String SEARCH_HISTORY_KEY = "search_history_key";
    /**
     * 分隔符
     */
    private final String SPLIT_STY = "&";
    /**
     * 最大保存多少条搜索历史记录
     */
    private final int HISTORY_MAX_NUM = 15;

    /**
     * Suggestion strings backing autoSearchAdapter; it is only cleared and refilled in place,
     * never reassigned, because the adapter keeps this same reference.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Suggestion panel; shown when a suggestion request returns words, hidden on empty text, an
     * empty result or a switch to the CHEER_TAB_FLAG tab.
     */
    @BindView(R.id.search_rmd_layout)
    RelativeLayout search_rmd_layout;
    /**
     * Suggestion list; its layout manager and adapter are set in initView.
     */
    @BindView(R.id.search_rmd_rv)
    RecyclerView searchRmdRv;
    /**
     * 历史
     */
    @BindView(R.id.search_history_sum_layout)
    RelativeLayout searchHistoryLayout;
    /**
     * Holds one chip per stored history word; rebuilt from scratch by showSearchHistoryItem.
     */
    @BindView(R.id.search_history_item)
    FlowLayout mSearchHistoryItem;
    /**
     * Holds one chip per hot word; emptied before each rebuild so repeated loads don't stack
     * chips.
     */
    @BindView(R.id.search_flow_item)
    FlowLayout mSearchFlowItem;
    /**
     * Hot-search heading; made visible only when the hot-word list is non-empty and never hidden
     * here, so it keeps whatever state the layout gives it otherwise.
     */
    @BindView(R.id.search_hot_search_tv)
    TextView search_hot_search_tv;

    // 图文教程、自营、淘宝 tab
    @BindView(R.id.tab_bao_tab)
    TextView tabBaoTab;
    /**
     * Underline for the TAO_BAO_TAB_FLAG tab; VISIBLE marks it selected, INVISIBLE keeps its space
     * when it is not.
     */
    @BindView(R.id.tab_bao_tab_view)
    View tabBaoTabView;
    @BindView(R.id.yue_xiang_tab)
    TextView yueXiangTab;
    /**
     * Underline for the CHEER_TAB_FLAG tab, toggled opposite to tabBaoTabView.
     */
    @BindView(R.id.yue_xiang_tab_view)
    View yueXiangTabView;
    @BindView(R.id.search_top_title_layout)
    RelativeLayout mSearchTopTitleLayout;
    /**
     * Tutorial entry; either tab click hides it, so it can only be tapped before the first tab
     * change.
     */
    @BindView(R.id.look_pic_text_layout)
    RelativeLayout lookPicTextLayout;

    /**
     * Starts on CHEER_TAB_FLAG; only the two tab clicks change it.
     */
    private int currentTab = ProductSearchActivity.CHEER_TAB_FLAG;


    @Override
    public void setView() {
        // Inflates the layout whose views back the bound fields above.
        setContentView(R.layout.activity_auto_search);
    }


    @Override
    public void initView() {
         /* 弹出输入法 */
        showInput(mSearchKeyContentEt);
        // The adapter is built over the list field, so suggestion responses only need to refill
        // that list and notify.
        searchRmdRv.setLayoutManager(new LinearLayoutManager(this));
        autoSearchAdapter = new AutoSearchAdapter(this, list);
        searchRmdRv.setAdapter(autoSearchAdapter);
    }

    @Override
    public void setListener() {
        // Three inputs start a search with the current text: the keyboard's search action, and the
        // Search or Enter key on release.
        mSearchKeyContentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {  // 软键盘动作的监听
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {// 输入完成
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//禁止软键盘收起
                    String searchKey = mSearchKeyContentEt.getText().toString();
                    searchResultPage(searchKey);
                    return true;
                } else if (event != null) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH && event.getAction() == KeyEvent.ACTION_UP) {//禁止软键盘收起
                        String searchKey = mSearchKeyContentEt.getText().toString();
                        searchResultPage(searchKey);
                        return true;
                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                        String searchKey = mSearchKeyContentEt.getText().toString();
                        searchResultPage(searchKey);
                        return true;
                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        return true;
                    }

                }
                // Any other action falls through to the editor's default handling.
                return false;
            }
        });
        mSearchKeyContentEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 联想词只在淘宝 tab 下查询（联想词点进去是淘宝搜索）
                if (currentTab == ProductSearchActivity.TAO_BAO_TAB_FLAG) {
                    // Each change sends one request with the whole current text; when the text
                    // becomes empty, requestAutoSearch clears and hides the suggestions instead.
                    requestAutoSearch();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s; both hold the same text here. INVISIBLE rather
                // than GONE keeps the icon's space, so the input doesn't shift as text comes and
                // goes.
                if (!TextUtils.isEmpty(mSearchKeyContentEt.getText().toString())) {
                    mSearchCleanImg.setVisibility(View.VISIBLE);
                } else {
                    mSearchCleanImg.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // A launch URI may carry a keyWords query parameter; when it is non-empty it becomes the
        // hint and is saved under "searchHint", so later launches without that parameter keep
        // showing it.
        Uri uri = getIntent().getData();
        if (uri != null) {
            String toString = uri.toString();
            LogUtil2.logInfoWithTag(TAG, "url: " + uri);
            String scheme = uri.getScheme();
            LogUtil2.logInfoWithTag(TAG, "scheme: " + scheme);
            String host = uri.getHost();
            LogUtil2.logInfoWithTag(TAG, "host: " + host);
            int port = uri.getPort();
            LogUtil2.logInfoWithTag(TAG, "host: " + port);
            String path = uri.getPath();
            LogUtil2.logInfoWithTag(TAG, "path: " + path);
            List<String> pathSegments = uri.getPathSegments();
            String query = uri.getQuery();
            LogUtil2.logInfoWithTag(TAG, "query: " + query);
            String goodsId = uri.getQueryParameter("keyWords");
            LogUtil2.logInfoWithTag(TAG, "goodsId: " + goodsId);
            if (!TextUtils.isEmpty(goodsId)) {
                mSearchKeyContentEt.setHint(goodsId);
                mSearchKeyContentEt.requestFocus();
                AppFlagStore.getInstance().putString("searchHint", goodsId);
            }
        }
        // Always runs after the deep-link branch, so the hint is the stored "searchHint" value,
        // the one just saved if any, or the default word when nothing was ever stored. The
        // empty-box search falls back to this hint.
        mSearchKeyContentEt.setHint(AppFlagStore.getInstance().getString("searchHint", "面膜"));


        /* 设置搜索栏内容 */
        Intent intent = getIntent();
        if (intent != null) {
            // A "searchWord" extra pre-fills the box with the cursor at its end; setting the text
            // also fires the text watcher, which fetches suggestions when the TAO_BAO_TAB_FLAG tab
            // is active.
            String searchWord = intent.getStringExtra("searchWord");
            if (!TextUtils.isEmpty(searchWord)) {
                mSearchKeyContentEt.setText(searchWord);
                mSearchKeyContentEt.setSelection(searchWord.length());
                mSearchCleanImg.setVisibility(View.VISIBLE);
                // 弹出输入法
                mSearchKeyContentEt.requestFocus();
            }
        }

        // The two requests run independently and fill their views in their own callbacks; the
        // history below is read from local storage straight away.
        querySearchAdData();


        queryHomeHotSearchData();

        showSearchHistoryItem();
    }

    /**
     * 查询当前的热门搜索数据
     */
    private void queryHomeHotSearchData() {
        // The hot-word request sends no parameters; if ParamsApi returns no builder, the hot area
        // stays as the layout leaves it.
        HashMap<String, String> requestParams = new HashMap<>();
        RequestBuilder<HomeHotSearchData> goodsHot = ParamsApi.getGoodsHot(requestParams);
        if (goodsHot != null) {
            goodsHot.execute(new ResponseCallback<HomeHotSearchData>() {
                @Override
                public void onRequestSuccess(HomeHotSearchData response, String message) {
                    if (response != null) {
                        HomeHotSearchData.Data data = response.getData();
                        if (data != null) {
                            HomeHotSearchData.ResultBean resultBean = data.getResult();
                            if (resultBean != null) {
                                List<HomeHotSearchData.ResultBean.ListBean> list = resultBean.getList();
                                // Each level of the response is null-checked, and nothing changes
                                // unless the list has at least one entry.
                                if (list != null && list.size() > 0) {
                                    search_hot_search_tv.setVisibility(View.VISIBLE);
                                    // One LayoutParams object is shared by every chip; setMargins
                                    // and setPadding take pixel values, setTextSize takes sp.
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    layoutParams.setMargins(15, 15, 15, 15);
                                    if (mSearchFlowItem != null) {
                                        mSearchFlowItem.removeAllViews();
                                    }
                                    for (int i = 0; i < list.size(); i++) {
                                        HomeHotSearchData.ResultBean.ListBean listBean = list.get(i);
                                        if (listBean != null) {
                                            String hotstatus = listBean.getHotstatus();
                                            TextView textView = new TextView(MallSearchAutoActivity.this);
                                            textView.setPadding(38, 15, 38, 15);
                                            textView.setTextSize(11);
                                            textView.setText(listBean.getName());
                                            textView.setSingleLine();
                                            textView.setTextColor(Color.parseColor("#3c3c3c"));
                                            textView.setBackgroundResource(R.drawable.search_auto_textview_bg);
                                            // A hotstatus of exactly "1" swaps the plain
                                            // background and dark text for the highlighted
                                            // background and red text; any other value, null
                                            // included, keeps the plain look.
                                            if (TextUtils.equals(hotstatus, "1")) {
                                                textView.setBackgroundResource(R.drawable.search_auto_hot_textview_bg);
                                                textView.setTextColor(Color.parseColor("#FF5F5F"));
                                            }
                                            textView.setLayoutParams(layoutParams);

                                            textView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // A chip with a link opens it in MallWebViewActivity
                                                    // with an empty title and closes this screen; a chip
                                                    // without one runs the two-argument search, so its
                                                    // group id is saved with the word in history.
                                                    String linkurl = listBean.getLinkurl();
                                                    if (!TextUtils.isEmpty(linkurl)) {
                                                        Intent intent = new Intent(MallSearchAutoActivity.this, MallWebViewActivity.class);
                                                        intent.putExtra("web_url", linkurl);
                                                        intent.putExtra("web_title", "");
                                                        startActivity(intent);
                                                        finish();
                                                    } else {
                                                        String searchWord = listBean.getName();
                                                        searchResultPage(searchWord, listBean.getGroupid());
                                                    }
                                                }
                                            });

                                            mSearchFlowItem.addView(textView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onRequestFailure(String code, String message) {
                    // A failed request is only logged; the hot area keeps its previous chips.
                    LogUtil2.logInfoWithTag(TAG, "服务器报错：" + message);
                }
            });
        }
    }

    private void querySearchAdData() {
        // 加载当前的数据
        HashMap<String, String> requestParams = new HashMap<>();
        // The ad request sends the user token and the ad position; the result decides between the
        // single image and the carousel.
        requestParams.put("token", Utils.getToken());
        requestParams.put("advposition", "3");
        RequestBuilder<ShopAdResult> advList = ParamsApi.getAdvList(requestParams);
        advList.execute(new ResponseCallback<ShopAdResult>() {
            @Override
            public void onRequestSuccess(ShopAdResult response, String message) {
                if (response != null && response.isSuccess() && response.getData() != null) {
                    ShopAdResult.Result data = response.getData().getResult();
                    if (data != null) {
                        List<ShopAdData> list = data.getSlide();
                        if (list != null && list.size() > 0) {
                            // Exactly one slide: it is shown as the static image, and a tap opens
                            // its link only when the link is non-empty.
                            if (list.size() == 1) {
                                ShopAdData tempData = list.get(0);
                                Glide.with(MallSearchAutoActivity.this).load(tempData.getThumb()).into(oneAdImg);
                                String link = tempData.getLink();
                                oneAdImg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!TextUtils.isEmpty(link)) {
                                            Intent intent = new Intent(MallSearchAutoActivity.this, MallWebViewActivity.class);
                                            intent.putExtra("web_title", "");
                                            intent.putExtra("web_url", link);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                id_mine_banner_asp_rl.setVisibility(View.VISIBLE);
                                oneAdImg.setVisibility(View.VISIBLE);
                                home_mine_advert_banner.setVisibility(View.GONE);
                            } else {
                                oneAdImg.setVisibility(View.GONE);
                                home_mine_advert_banner.setVisibility(View.VISIBLE);
                                id_mine_banner_asp_rl.setVisibility(View.VISIBLE);
                                List<String> imageUrls = new ArrayList<>();
                                List<String> imageLinks = new ArrayList<>();
                                for (ShopAdData itemData : list) {
                                    String thumb = itemData.getThumb();
                                    String link = itemData.getLink();
                                    imageUrls.add(thumb);
                                    imageLinks.add(link);
                                }
                                if (null != home_mine_advert_banner) {
                                    home_mine_advert_banner.clearData();
                                    BannerClickListener bannerClickListener = new BannerClickListener(MallSearchAutoActivity.this,
                                            imageLinks, imageUrls);
                                    home_mine_advert_banner.clearData();
                                    home_mine_advert_banner.initBannerImageView(imageUrls, bannerClickListener);
                                    home_mine_advert_banner.setAutoPlaying(true);
                                }
                            }
                        } else {
                            // With no slides the response's single ad is used instead; if that is
                            // also null, the ad views keep their layout state.
                            ShopAdData singleData = data.getSingle();
                            if (singleData != null) {
                                Glide.with(MallSearchAutoActivity.this).load(singleData.getThumb()).into(oneAdImg);
                                String link = singleData.getLink();
                                oneAdImg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!TextUtils.isEmpty(link)) {
                                            try {
                                                // The tap is reported as a JSON map of link and
                                                // image before navigating.
                                                HashMap<String, String> imgClickReportMap = new HashMap<>();
                                                imgClickReportMap.put("url", link);
                                                imgClickReportMap.put("img", singleData.getThumb());
                                                Utils.reqesutNewReportAgent(null, MobclickAgentReportConstent.MALL_APP_ADVERTISING_CLICK, JSON.toJSONString(imgClickReportMap));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            Intent intent = new Intent(MallSearchAutoActivity.this, MallWebViewActivity.class);
                                            intent.putExtra("web_title", "");
                                            intent.putExtra("web_url", link);
                                            startActivity(intent);
                                        }
                                    }
                                });
                                oneAdImg.setVisibility(View.VISIBLE);
                                home_mine_advert_banner.setVisibility(View.GONE);
                                id_mine_banner_asp_rl.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onRequestFailure(String code, String message) {

            }
        });
    }


    private void requestAutoSearch() {
        // Sends the whole current text, not just the last change; empty text skips the request and
        // goes to the clearing branch.
        String keywords = mSearchKeyContentEt.getText().toString();
        if (!TextUtils.isEmpty(keywords)) {
            Map<String, String> mapParams = new HashMap<>();
            mapParams.put("keywords", keywords);
            RequestBuilder<AutoProdData> requestBuilder = ParamsApi.getGoodsAutoWords(mapParams);
            if (requestBuilder != null) {
                requestBuilder.execute(new ResponseCallback<AutoProdData>() {
                    @Override
                    public void onRequestSuccess(AutoProdData response, String message) {
                        // A response that is null or not successful leaves the panel and the list
                        // as they were.
                        if (response != null && response.isSuccess()) {
                            AutoProdData.DataBean data = response.getData();
                            if (data != null) {
                                List<List<String>> result = data.getResult();
                                if (result != null && result.size() > 0) {
                                    search_rmd_layout.setVisibility(View.VISIBLE);
                                    list.clear();
                                    for (int i = 0; i < result.size(); i++) {
                                        List<String> strings = result.get(i);
                                        if (strings != null) {
                                            // Only the first string of each inner list is shown; a
                                            // null inner list is skipped. Example:
                                            // [["a","x"],null,["b"]] yields the list a, b.
                                            String s = strings.get(0);
                                            list.add(s);
                                        }
                                    }
                                    // The whole adapter is refreshed after the list is rebuilt.
                                    autoSearchAdapter.notifyDataSetChanged();
                                } else {
                                    search_rmd_layout.setVisibility(View.GONE);
                                }
                            } else {
                                search_rmd_layout.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onRequestFailure(String code, String message) {

                    }
                });
            }
        } else {
            // Empty text clears the list and hides the panel; the adapter is not notified here,
            // since the panel is already out of view.
            list.clear();
            search_rmd_layout.setVisibility(View.GONE);
        }
    }

    private void showSearchHistoryItem() {
        // An empty stored string means no history, which hides the whole history section.
        String searchHistory = AppFlagStore.getInstance().getString(SEARCH_HISTORY_KEY, "");
        if (!TextUtils.isEmpty(searchHistory)) {
            searchHistoryLayout.setVisibility(View.VISIBLE);
            // The '&' check separates several entries from a single one, which updateSearchHistory
            // stores with no separator.
            if (searchHistory.contains(SPLIT_STY)) {
                // String.split drops trailing empty strings, so a history ending in '&' (left by
                // removeHistoryEntry) adds no extra entry; any empty entries that remain are
                // skipped when chips are built.
                String[] nameArrays = searchHistory.split(SPLIT_STY);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(15, 15, 15, 15);
                if (mSearchHistoryItem != null) {
                    mSearchHistoryItem.removeAllViews();
                }
                for (int i = 0; i < nameArrays.length; i++) {
                    String searchWord = nameArrays[i];
                    // The first HISTORY_MAX_NUM (15) positions become chips; each later one is
                    // deleted from storage. Example: 17 entries show the first 15, and the entries
                    // at positions 15 and 16 are removed, so the next load finds at most 15.
                    if (i < HISTORY_MAX_NUM) {
                        LogUtil2.logInfoWithTag(TAG, "当前字体串：" + searchWord);
                        if (!TextUtils.isEmpty(searchWord)) {
                            TextView textView = new TextView(this);
                            textView.setPadding(38, 15, 38, 15);
                            textView.setText(searchWord);
                            textView.setSingleLine();
                            textView.setTextSize(11);
                            textView.setTextColor(Color.parseColor("#3c3c3c"));
                            textView.setBackgroundResource(R.drawable.search_auto_textview_bg);
                            textView.setLayoutParams(layoutParams);

                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The group id is looked up when the chip is tapped, not when
                                    // it is built; a non-empty id uses the two-argument search,
                                    // otherwise the plain search.
                                    String groupid = AppFlagStore.getInstance().getString(SEARCH_HISTORY_KEY + searchWord, "");
                                    if (!TextUtils.isEmpty(groupid)) {
                                        searchResultPage(searchWord, groupid);
                                    } else {
                                        searchResultPage(searchWord);
                                    }
                                }
                            });
                            mSearchHistoryItem.addView(textView);
                        }
                    } else {
                        // 大于最大的数字
                        searchHistory = removeHistoryEntry(searchHistory, searchWord);
                        LogUtil2.logInfoWithTag(TAG, "大于最大数，删除：" + searchWord);
                        // The word's group-id key is emptied and the shortened history is saved
                        // after each removal, so storage stays correct even if the loop stops
                        // partway.
                        AppFlagStore.getInstance().putString(SEARCH_HISTORY_KEY + searchWord, "");
                        AppFlagStore.getInstance().putString(SEARCH_HISTORY_KEY, searchHistory);

                    }
                }
            } else {
                // A single entry gets its own smaller margins and padding and keeps the default
                // text size.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(10, 15, 10, 15);
                if (mSearchHistoryItem != null) {
                    mSearchHistoryItem.removeAllViews();
                }
                TextView textView = new TextView(this);
                textView.setPadding(28, 10, 28, 10);
                textView.setText(searchHistory);
                textView.setSingleLine();
                textView.setTextColor(Color.parseColor("#3c3c3c"));
                textView.setBackgroundResource(R.drawable.search_auto_textview_bg);
                textView.setLayoutParams(layoutParams);

                // The history string is copied into a final local so the click listener can
                // capture it.
                final String searchName = searchHistory;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String groupId = AppFlagStore.getInstance().getString(SEARCH_HISTORY_KEY + searchName, "");
                        if (!TextUtils.isEmpty(groupId)) {
                            searchResultPage(searchName, groupId);
                        } else {
                            searchResultPage(searchName);
                        }
                    }
                });
                mSearchHistoryItem.addView(textView);
            }

        } else {
            searchHistoryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 监听点击事件
     *
     * @param v
     */
    @OnClick({R.id.search_back_img, R.id.search_key_content_et, R.id.search_history_delete_layout, R.id.auto_search_right_tv,
            R.id.search_clean_img, R.id.search_back_layout, R.id.tab_bao_tab_layout, R.id.yue_xiang_tab_layout, R.id.look_pic_text_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            // Searches with the typed text; empty text falls back to the hint inside
            // searchResultPage, or shows a toast when there is no hint.
            case R.id.auto_search_right_tv:
                Editable text = mSearchKeyContentEt.getText();
                if (text != null) {
                    String searchKey = text.toString();
                    Utils.reqesutReportAgent(BaseActivity.context, MobclickAgentReportConstent.SEARCHPAGE_CLICK_SEARCH_LABEL, searchKey);
                    searchResultPage(searchKey);
                }
                break;
            case R.id.look_pic_text_layout:
                jumpPicTextPage();
                break;
            case R.id.search_clean_img:
                Utils.reqesutReportAgent(BaseActivity.context, MobclickAgentReportConstent.SEARCHPAGE_CLICK_CANCEL_BUTTON, "");
                // Setting empty text fires the text watcher, which hides the clear icon and, in
                // the TAO_BAO_TAB_FLAG tab, clears and hides the suggestions.
                mSearchKeyContentEt.setText("");
                break;
            case R.id.search_key_content_et:
                Utils.reqesutReportAgent(BaseActivity.context, MobclickAgentReportConstent.SEARCHPAGECLICK_MYADDRESS_SEARCH_TEXTFILED, "");
                break;
            case R.id.search_history_delete_layout:
                // The chips and the section go first, then storage: each word's group-id key is
                // emptied when there are several entries, and the history string itself is always
                // emptied.
                mSearchHistoryItem.removeAllViews();

                searchHistoryLayout.setVisibility(View.GONE);
                String searchHistory = AppFlagStore.getInstance().getString(SEARCH_HISTORY_KEY, "");
                if (!TextUtils.isEmpty(searchHistory)) {
                    if (searchHistory.contains(SPLIT_STY)) {
                        String[] nameArrays = searchHistory.split(SPLIT_STY);
                        for (int i = 0; i < nameArrays.length; i++) {
                            String searchWord = nameArrays[i];
                            AppFlagStore.getInstance().putString(SEARCH_HISTORY_KEY + searchWord, "");
                        }
                    }
                }
                AppFlagStore.getInstance().putString(SEARCH_HISTORY_KEY, "");
                break;
            case R.id.search_back_layout:  // 返回事件
            case R.id.search_back_img:
                // The keyboard is hidden through three different handles before the screen closes
                // without searching.
                InputMethodUtils.hideSoftInput(getWindow().getDecorView());
                InputMethodUtils.hideSoftInput(this);
                InputMethodUtils.hideSoftInput(getCurrentFocus());
                finish();
                break;
            case R.id.tab_bao_tab_layout:  // 淘宝tab
                // Marks the TAO_BAO_TAB_FLAG tab selected and hides the tutorial entry;
                // suggestions begin with the next text change, since the current text is not
                // queried here.
                tabBaoTab.setTextColor(Color.parseColor("#7293f4"));
                tabBaoTabView.setVisibility(View.VISIBLE);
                yueXiangTab.setTextColor(Color.parseColor("#666666"));
                yueXiangTabView.setVisibility(View.INVISIBLE);
                lookPicTextLayout.setVisibility(View.GONE);
                // currentTab is forwarded to the results page, which decides the search source
                // there. TAO_BAO_TAB_FLAG keeps existing suggestions.
                currentTab = ProductSearchActivity.TAO_BAO_TAB_FLAG;
                break;
            case R.id.yue_xiang_tab_layout:  // 自营Tab
                // Marks the CHEER_TAB_FLAG tab selected; the text watcher stops requesting
                // suggestions from now on.
                tabBaoTab.setTextColor(Color.parseColor("#666666"));
                tabBaoTabView.setVisibility(View.INVISIBLE);
                yueXiangTab.setTextColor(Color.parseColor("#7293f4"));
                yueXiangTabView.setVisibility(View.VISIBLE);
                lookPicTextLayout.setVisibility(View.GONE);
                currentTab = ProductSearchActivity.CHEER_TAB_FLAG;
                // Switching to CHEER_TAB_FLAG clears the suggestion data and hides its panel.
                if (list != null) {
                    list.clear();
                }
                search_rmd_layout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 搜索结果页
     */
    private void searchResultPage(String searchWord) {
        // This path always saves an empty group id, which overwrites any id stored for the same
        // word.
        String groupId = "";
        String tempSearchWord = "";
        if (!TextUtils.isEmpty(searchWord)) {
            tempSearchWord = searchWord.trim();
        }
        String tbCateId = "";
        // Text that is empty after trimming falls back to the hint, and the hint is then also sent
        // as cateName. Example: an empty box with hint "abc" sends keyword "abc" and cateName
        // "abc"; typed text "  abc " sends "abc" and an empty cateName.
        if (null != mSearchKeyContentEt && TextUtils.isEmpty(tempSearchWord)) {
            CharSequence hint = mSearchKeyContentEt.getHint();
            if (TextUtils.isEmpty(hint)) {
                ToastUtils.showToast(mSearchKeyContentEt, "请输入搜索关键字");
                return;
            } else {
                tempSearchWord = hint.toString();
                tbCateId = hint.toString();
            }
        }
        // 更新历史记录
        if (!TextUtils.isEmpty(tempSearchWord)) {
            // The history is updated before leaving, so the word appears first the next time this
            // screen opens.
            updateSearchHistory(tempSearchWord, groupId);
        }

        // 隐藏输入法
        InputMethodUtils.hideSoftInput(getWindow().getDecorView());
        InputMethodUtils.hideSoftInput(this);
        InputMethodUtils.hideSoftInput(getCurrentFocus());

        String type = "示例商城自营";
        // The report label defaults to the self-operated type; only TAO_BAO_TAB_FLAG switches it.
        if (currentTab == ProductSearchActivity.TAO_BAO_TAB_FLAG) {
            type = "淘宝";
        }
        // The report carries the tab label and the keyword that will be searched.
        Utils.reqesutReportAgent(MallSearchAutoActivity.this, MobclickAgentReportConstent.SHOPSEARCH_SEARCHBLANK_ZONE_SEARCHBUTTON_CLICK, type, tempSearchWord);


        Intent productSearchIntent = new Intent(this, ProductSearchActivity.class);
        productSearchIntent.putExtra("keyword", tempSearchWord);
        productSearchIntent.putExtra("cateName", tbCateId);
        // The tab flag goes with the search, together with the trimmed keyword and cateName;
        // finish() then removes this screen from the back stack.
        productSearchIntent.putExtra("currentTab", currentTab);
        startActivity(productSearchIntent);
        finish();
    }

    /**
     * 搜索结果页
     */
    private void searchResultPage(String searchWord, String groupId) {
        // The word is reported as received, before trimming or the hint fallback.
        Utils.reqesutReportAgent(BaseActivity.context, MobclickAgentReportConstent.MALL_SEARCH_LIST_SEARCHWORD_CLICK, searchWord);
        String tempSearchKey = "";
        if (!TextUtils.isEmpty(searchWord)) {
            tempSearchKey = searchWord.trim();
        }
        // Same empty-text rule as the one-argument overload: fall back to the hint, or show a
        // toast and stop when there is none.
        if (null != mSearchKeyContentEt && TextUtils.isEmpty(tempSearchKey)) {
            CharSequence hint = mSearchKeyContentEt.getHint();
            if (TextUtils.isEmpty(hint)) {
                ToastUtils.showToast(mSearchKeyContentEt, "请输入搜索关键字");
                return;
            } else {
                tempSearchKey = hint.toString();
            }
        }

        // 更新历史记录
        if (!TextUtils.isEmpty(tempSearchKey)) {
            // Saves the trimmed or hint word in history with this group id, so a later tap on that
            // history chip takes the group-id search path.
            updateSearchHistory(tempSearchKey, groupId);
        }
        InputMethodUtils.hideSoftInput(getWindow().getDecorView());
        InputMethodUtils.hideSoftInput(this);
        InputMethodUtils.hideSoftInput(getCurrentFocus());
        Intent productSearchIntent = new Intent(this, ProductSearchActivity.class);
        // The intent carries searchWord as received and the group id, while history stores
        // tempSearchKey; no cateName is sent on this path.
        productSearchIntent.putExtra("keyword", searchWord);
        productSearchIntent.putExtra("groupId", groupId);
        productSearchIntent.putExtra("currentTab", currentTab);
        startActivity(productSearchIntent);
        finish();
    }

    /**
     * 跳转到图文教程页面
     */
    private void jumpPicTextPage(){
        // Opens the tutorial page without finishing, so going back from it returns to this screen.
        Intent intent = new Intent(this, MallWebViewActivity.class);
        intent.putExtra("title", "图文教程");
        intent.putExtra("web_url", "https://h5.mall.example/v2/outsourcing/savemoney");
        startActivity(intent);
    }

    /**
     * 更新历史搜索记录
     */
    private void updateSearchHistory(String searchWord, String groupId) {
        if (!TextUtils.isEmpty(searchWord)) {
            // The word goes to the front of the history. A word already present as a whole entry
            // is first removed, so each word appears at most once after the update.
            String searchHistory = AppFlagStore.getInstance().getString(SEARCH_HISTORY_KEY, "");
            if (!TextUtils.isEmpty(searchHistory)) {
                // 更新记录
                if (searchHistory.contains(searchWord)) {
                    // Only a whole entry equal to the word is removed, together with its
                    // separator.
                    searchHistory = removeHistoryEntry(searchHistory, searchWord);
                }
                // The newest word is prepended, so index 0 is always the latest search and the
                // oldest entries are the ones past HISTORY_MAX_NUM.
                searchHistory = searchWord + SPLIT_STY + searchHistory;
                AppFlagStore.getInstance().putString(SEARCH_HISTORY_KEY, searchHistory);
            } else {
                // The first word is stored bare, which is why showSearchHistoryItem also handles a
                // history without a separator.
                AppFlagStore.getInstance().putString(SEARCH_HISTORY_KEY, searchWord);
            }
            // The word's group id is written even when empty, which clears any id saved for it
            // earlier.
            AppFlagStore.getInstance().putString(SEARCH_HISTORY_KEY + searchWord, groupId);
        }
    }

    /**
     * 删除历史记录中与 word 完全相同的最后一条
     */
    private String removeHistoryEntry(String history, String word) {
        // Padding the history with '&' on both ends lets the first and the last entry match the
        // same "&word&" pattern. The match index in padded also equals the entry's start index in
        // history, because the leading '&' shifts both by one.
        String padded = SPLIT_STY + history + SPLIT_STY;
        // lastIndexOf picks the last exact match. Example: "a&b&c" with word "b" becomes
        // "&a&b&c&", and "&b&" is found at index 2, where "b" also starts in history.
        int index = padded.lastIndexOf(SPLIT_STY + word + SPLIT_STY);
        if (index < 0) {
            return history;
        }
        // The entry leaves with the separator after it; the last entry has none, so the '&'
        // before it stays, as the stored history has always been written.
        int end = index + word.length();
        // Continuing the example, end = 2 + 1 = 3, which is less than the length 5, so it moves to
        // 4 and the result is "a&" + "c" = "a&c". For word "c", index 4 gives end 5, equal to the
        // length, so the result is "a&b&"; for word "a", it is "b&c".
        if (end < history.length()) {
            end++;
        }
        return history.substring(0, index) + history.substring(end);
    }

    /**
     * 隐藏输入法
     */
    private void hintKbTwo() {
        // The keyboard is hidden only when the input manager is active and a focused view with a
        // window token exists; otherwise nothing happens.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onDestroy() {
        // The keyboard is hidden before super.onDestroy(), while the focused view and its window
        // token may still be reachable.
        hintKbTwo();
        super.onDestroy();
    }

    @Override
    public void initLabel() {


    }

    /**
     * 弹出输入法
     * @param mEditext 输入
     */
    public void showInput(EditText mEditext){
        // The field takes focus first so the keyboard opens for it; SHOW_IMPLICIT asks the system
        // to show the keyboard without forcing it.
        mEditext.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mEditext, InputMethodManager.SHOW_IMPLICIT);
    }

}
