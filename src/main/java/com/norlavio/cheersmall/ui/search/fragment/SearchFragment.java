/*
 * Runs a search screen made of a text field, a two-column grid of hot search words loaded from the
 * server, a saved-history panel and a live suggestion list. Typing swaps the history panel for
 * suggestions. Submitting a word from the keyboard, a history chip or the hint fallback goes
 * through searchResultPage, which records the word with updateSearchHistory and then starts
 * SearchResultActivity. History lives in AppFlagStore as one '&'-joined string under
 * SEARCH_HISTORY_VIDEO, plus one value per word stored under that key followed by the word.
 * showSearchHistoryItem renders that history as chips and cuts it back to HISTORY_MAX_NUM. The
 * lists behind both adapters are created once in initBefore and are only changed in place, and
 * exposure of visible grid items is reported after each successful load and from the scroll
 * listener.
 */
package com.norlavio.cheersmall.ui.search.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.view.HomeTabRecyclerOnScrollListener;
import com.norlavio.cheersmall.ui.search.activity.SearchResultActivity;
import com.norlavio.cheersmall.ui.search.adapter.SearchContentAdapter;
import com.norlavio.cheersmall.ui.search.adapter.SearchContentTipsAdapter;
import com.norlavio.cheersmall.ui.search.entity.HotSearchResult;
import com.norlavio.cheersmall.ui.search.entity.SearchTipInfo;
import com.norlavio.cheersmall.ui.search.view.NewGridItemPurchaseDecoration;
import com.norlavio.cheersmall.utils.InputMethodUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.FlowLayout;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;
import com.norlavio.net.util.DataCache.AppFlagStore;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment {

    @BindView(R.id.search_key_content_et)
    EditText mSearchKeyContentEt;
    @BindView(R.id.search_done_text)
    TextView mSearchDoneText;
    private ImageView mDeleteimg;

    private RecyclerView searchContentRv;
    /**
     * Hot-search items shown in the grid; searchContentAdapter holds this same list, so new data
     * is appended here and then announced with notifyDataSetChanged.
     */
    private List<HotSearchResult.Data> searchDataList;
    private SearchContentAdapter searchContentAdapter;
    /**
     * Kept as a field so the exposure reports can turn adapter positions back into laid-out views
     * through findViewByPosition.
     */
    private StaggeredGridLayoutManager gridLayoutManager;
    /**
     * Suggestion list, shown in place of history_ll while the field holds text and hidden again
     * when it is emptied.
     */
    private RecyclerView mSearchContentTipRv;

    /**
     * Shared with searchContentTipsAdapter; cleared and refilled only when a suggestion reply
     * still matches the field's text.
     */
    private List<SearchTipInfo.DataBean.SuggestionBean> searchDataTipList;

    private SearchContentTipsAdapter searchContentTipsAdapter;
    @BindView(R.id.search_history_item_flowlayout)
    FlowLayout mSearchHistoryItem;

    /**
     * Used both as the key of the joined history string and as the prefix of each per-word key,
     * e.g. SEARCH_HISTORY_VIDEO + "shoes".
     */
    private final String SEARCH_HISTORY_VIDEO = "search_history_video";
    @BindView(R.id.search_history_delete_imgid)
    ImageView search_history_delete_imgid;

    @BindView(R.id.history_ll)
    LinearLayout history_ll;

    @BindView(R.id.search_close_imgid)
    ImageView search_close_imgid;

    @BindView(R.id.serach_history_total_rlid)
    RelativeLayout serach_history_total_rlid;


    /**
     * Separator of the stored history. String.split drops trailing empty pieces, so "a&b&" reads
     * back as two words, and a keyword that itself contains '&' reads back as several entries.
     */
    private final String SPLIT_STY = "&";
    /**
     * Limit on history chips; showSearchHistoryItem also rewrites the stored list down to this
     * many words.
     */
    private final int HISTORY_MAX_NUM = 8;

    public SearchFragment() {
    }

    @Override
    public void initBefore() {
        // Lists are built before their adapters and never reassigned, because each adapter keeps a
        // reference to its list.
        searchDataList = new ArrayList<>();
        searchContentAdapter = new SearchContentAdapter(mActivity, searchDataList);

        searchDataTipList = new ArrayList<>();
        searchContentTipsAdapter = new SearchContentTipsAdapter(mActivity, searchDataTipList);

    }

    @Override
    public void initdata() {

    }

    /**
     * Uses searchContentRv, which is only assigned in initView, so initView must already have run.
     */
    @Override
    protected void initListener() {
        mSearchKeyContentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search button submits whatever the field holds, even empty text;
                // searchResultPage then falls back to the hint.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索功能
                    String searchKey = mSearchKeyContentEt.getText().toString();
                    searchResultPage(searchKey);
                    return true;
                }
                //点击键盘上的 回车
                if (null != event) {
                    // Only the key release starts a search, so one press of the search or enter
                    // key opens the result page once, not once per down and up event.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH && event.getAction() == KeyEvent.ACTION_UP) {
                        String searchKey = mSearchKeyContentEt.getText().toString();
                        searchResultPage(searchKey);
                        return true;
                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                        //enter 回车操作
                        String searchKey = mSearchKeyContentEt.getText().toString();
                        searchResultPage(searchKey);
                        return true;
                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        //换行
                        return true;
                    }
                    // Any other key returns false and is left to the field's normal handling.
                    return false;
                }
                return false;
            }
        });


        mSearchKeyContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-empty change sends a suggestion request; stale replies are dropped in
                // querySearchTipsListinfo by comparing against the current text.
                if (!TextUtils.isEmpty(s.toString())) {
                    history_ll.setVisibility(View.GONE);
                    mSearchContentTipRv.setVisibility(View.VISIBLE);
                    querySearchTipsListinfo(s.toString());
                } else {
                    // Empty text, including after the close icon or the cancel button clears it,
                    // brings the history panel back.
                    history_ll.setVisibility(View.VISIBLE);
                    mSearchContentTipRv.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                TextUtils.isEmpty(mSearchKeyContentEt.getText().toString());
            }
        });

        mSearchKeyContentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        //取消搜索，关闭当前页面
        mSearchDoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the cancel click before clearing the field and closing the page.
                Utils.mobclickAgent(mActivity, "search_hot", "热搜_取消搜索", "35");
                if (mSearchKeyContentEt != null) {
                    mSearchKeyContentEt.setText("");
                    mSearchKeyContentEt.clearAnimation();
                    mSearchKeyContentEt.clearFocus();
                }
                mSearchDoneText.setVisibility(View.GONE);
                // The keyboard is hidden through three hideSoftInput calls, passing the decor
                // view, the activity and the focused view in turn, before the activity finishes.
                InputMethodUtils.hideSoftInput(mActivity.getWindow().getDecorView());
                InputMethodUtils.hideSoftInput(mActivity);
                InputMethodUtils.hideSoftInput(mActivity.getCurrentFocus());

                Utils.reqesutReportAgent(getActivity(),"search_cancel_Button_click","");
                getActivity().finish();
            }
        });

        search_close_imgid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text runs onTextChanged with an empty value, which hides the
                // suggestions and shows history again.
                mSearchKeyContentEt.setText("");
            }
        });
        //删除历史记录
        search_history_delete_imgid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties and hides the history panel at once, then wipes the stored data.
                mSearchHistoryItem.removeAllViews();
                mSearchHistoryItem.setVisibility(View.GONE);
                serach_history_total_rlid.setVisibility(View.GONE);

                String historyWords = AppFlagStore.getInstance().getString(SEARCH_HISTORY_VIDEO, "");
                // Per-word keys are blanked only when the stored list contains '&'; each split
                // piece names one key.
                if(!TextUtils.isEmpty(historyWords)){
                    if(historyWords.contains(SPLIT_STY)){
                        String strs[] = historyWords.split(SPLIT_STY);
                        for(int i=0;i<strs.length;i++){
                            String oneSearchWord = strs[i];
                            AppFlagStore.getInstance().putString(SEARCH_HISTORY_VIDEO+oneSearchWord, "");
                        }
                    }
                }
                // The list key is blanked in every case, so the next showSearchHistoryItem hides
                // the panel.
                AppFlagStore.getInstance().putString(SEARCH_HISTORY_VIDEO, "");
            }
        });


        // Only ononScrollSateidle does work here; the up and down slide callbacks are left empty.
        searchContentRv.addOnScrollListener(new HomeTabRecyclerOnScrollListener() {
            @Override
            public void onViewUpslide(RecyclerView recyclerView) {

            }

            @Override
            public void onViewDownslide(RecyclerView recyclerView) {

            }

            @Override
            public void ononScrollSateidle(RecyclerView recyclerView) {

               int[] outRange = Utils.getOutRange(gridLayoutManager);
               int  firstPosition =outRange[1];
               int lastPosition = outRange[0];

                String goodsIds = "";
                if(outRange.length>0){
                    // Walks positions from outRange[0] to outRange[1] inclusive; positions with no
                    // laid-out view or no title view are skipped.
                    for(int i=outRange[0];i<=outRange[1];i++){
                        View childAt = gridLayoutManager.findViewByPosition(i);
                        if(childAt!=null){
                            TextView searchItemTitleTv = childAt.findViewById(R.id.search_item_title_tv);
                            if(searchItemTitleTv!=null){
                                // Each title view carries its word as a String tag; tags "x" and
                                // "y" build "x,y,".
                                goodsIds = goodsIds +((String) searchItemTitleTv.getTag())+",";
                            }
                        }
                    }
                }
                if(!TextUtils.isEmpty(goodsIds)){
                    if(goodsIds.contains(",")){
                        // Drops the trailing comma, so "x,y," is reported as "x,y"; nothing is
                        // reported when no tag was collected.
                        goodsIds = goodsIds.substring(0,goodsIds.length()-1);
                    }
                    Utils.reqesutReportAgent(getActivity(),MobclickAgentReportConstent.SEARCHPAGE_HOTSEARCH_ZONE_SEARCHWORD_EXPOSURE,goodsIds);
                }


            }

        });
    }

    @Override
    public void initView() {
        searchContentRv = rootView.findViewById(R.id.search_content_rv);
        // Two spans, vertical orientation, giving the two-column grid of hot words.
        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        searchContentRv.setLayoutManager(gridLayoutManager); //设置为一个2列的纵向网格布局
        searchContentRv.addItemDecoration(new NewGridItemPurchaseDecoration(0,2));
        searchContentRv.setAdapter(searchContentAdapter); //设置适配器
        mSearchContentTipRv = rootView.findViewById(R.id.search_content_tips_rv);
        mSearchContentTipRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));

        mSearchContentTipRv.setAdapter(searchContentTipsAdapter);

        // A non-empty "keyWord" extra becomes the field's hint, which searchResultPage uses as the
        // search term when the field is empty, and it also makes the cancel text visible.
        if (mActivity != null) {
            Intent intent = mActivity.getIntent();
            String keyword = intent.getStringExtra("keyWord");
            if (!TextUtils.isEmpty(keyword)) {
                mSearchKeyContentEt.setHint(keyword);
                mSearchDoneText.setVisibility(View.VISIBLE);
            }
        }
        // Focuses the field and asks for the keyboard as soon as the view is built.
        showInput(mSearchKeyContentEt);

        // Renders saved history from AppFlagStore into chips.
        showSearchHistoryItem();

    }


    @Override
    protected void loadData() {
        // Each call issues one hot-word request whose results are appended to the grid, not
        // swapped in.
        querySearchListInfo();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_search_new;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        // Hides the keyboard before super.onDestroyView, while the focused view still has a window
        // token.
        hintKbTwo();
        super.onDestroyView();
    }

    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService (Context.INPUT_METHOD_SERVICE);
        // With no focused view or window token there is no window to hide the keyboard from, so
        // nothing is done.
        if (imm.isActive() && mActivity.getCurrentFocus() != null&&mActivity.getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }

    public void showInput(final EditText et) {
        // The field takes focus first so showSoftInput targets it; SHOW_IMPLICIT makes this a
        // request the system may decline.
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    private void querySearchListInfo() {


        ParamsApi.getSearchWord().execute(new ResponseCallback<HotSearchResult>() {
            @Override
            public void onRequestFailure(String state, String errorMsg) {
                LogUtil2.logInfoWithTag(TAG, "搜索关键字出错 " + errorMsg);
            }

            @Override
            public void onRequestSuccess(HotSearchResult hotSearchResult, String requestId) {
                LogUtil2.logInfoWithTag(TAG, "收到搜索关键字：" + requestId);
                // A null, missing or empty data list leaves the grid unchanged and reports
                // nothing.
                if (hotSearchResult != null && hotSearchResult.getData() != null && hotSearchResult.getData().size() > 0) {
                    searchDataList.addAll(hotSearchResult.getData());
                    if (searchContentAdapter != null) {
                        searchContentAdapter.notifyDataSetChanged();
                    }

                    // Waits 500 ms after notifyDataSetChanged so the grid can lay out the new
                    // items; findViewByPosition returns null for positions not yet laid out.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int[] range = Utils.getOutRange(gridLayoutManager);
                            int lastVisible=range[1];
                            int firstVisible=range[0];

                            String goodsIds="";
                            if(range.length>0){
                                // Same exposure walk as the scroll listener: title tags between
                                // range[0] and range[1] joined with commas, trailing comma
                                // removed.
                                for(int position=range[0];position<=range[1];position++){
                                    View assistantView = gridLayoutManager.findViewByPosition(position);
                                    if(assistantView!=null){
                                        TextView searchItemTitleTv = assistantView.findViewById(R.id.search_item_title_tv);
                                        if(searchItemTitleTv!=null){
                                            goodsIds = goodsIds +((String) searchItemTitleTv.getTag())+",";
                                        }
                                    }
                                }

                            }



                            if(!TextUtils.isEmpty(goodsIds)){
                                if(goodsIds.contains(",")){
                                    goodsIds = goodsIds.substring(0,goodsIds.length()-1);
                                }
                                Utils.reqesutReportAgent(getActivity(),MobclickAgentReportConstent.SEARCHPAGE_HOTSEARCH_ZONE_SEARCHWORD_EXPOSURE,goodsIds);
                            }
                        }
                    },500);



                }
            }
        });


    }

    private void querySearchTipsListinfo(String tip) {
        // The tip text is captured so the reply can be matched against what the field holds when
        // it arrives.
        ParamsApi.getSearchSuggestions(tip).execute(new ResponseCallback<SearchTipInfo>() {
            @Override
            public void onRequestFailure(String state, String msg) {
                LogUtil2.logInfo("请求搜索列表失败：" + msg);
            }

            @Override
            public void onRequestSuccess(SearchTipInfo tips, String requestId) {
                LogUtil2.logInfo("收到提示数据：" + requestId);
                if (tips != null) {
                    SearchTipInfo.DataBean dataList = tips.getData();
                    if (dataList != null) {
                        List<SearchTipInfo.DataBean.SuggestionBean> suggestionBeanList = dataList.getSuggestions();
                        // A reply is used only if it has suggestions and the field still equals
                        // the query: typing "ab" then "abc" drops a late reply for "ab". An empty
                        // reply keeps the previous suggestions on screen.
                        if (suggestionBeanList != null && suggestionBeanList.size() > 0
                                && mSearchKeyContentEt != null && tip.equals(mSearchKeyContentEt.getText().toString())) {
                            // Clears before adding so the list holds only the latest accepted
                            // reply.
                            if (searchDataTipList.size() > 0) {
                                searchDataTipList.clear();
                            }
                            searchDataTipList.addAll(suggestionBeanList);
                            // Passes the query that produced these suggestions to the adapter
                            // along with the new items.
                            searchContentTipsAdapter.setWord(tip);
                            if (searchContentTipsAdapter != null) {
                                searchContentTipsAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }


            }
        });
    }

    /**
     * Keyboard and history-chip path: reports the raw key, untrimmed, before any check.
     */
    private void searchResultPage(final String searchKey) {

        Utils.reqesutReportAgent(getActivity(),"home_search_list_searchbutton_click",searchKey);
        String searchKeycontent = searchKey;
        if (mSearchKeyContentEt != null) {
            // Empty input falls back to the hint, which is set only from the "keyWord" extra.
            if (TextUtils.isEmpty(searchKeycontent)) {
                CharSequence hint_searchKey = mSearchKeyContentEt.getHint();
                if (TextUtils.isEmpty(hint_searchKey)) {
                    // With neither text nor hint, a toast is shown and nothing is recorded or
                    // opened.
                    ToastUtils.showToast(mSearchKeyContentEt, "请输入搜索关键字");
                    return;
                }
                searchKeycontent = hint_searchKey.toString();
            }
        }
        if (!TextUtils.isEmpty(searchKeycontent)) {
            // Records the word with an empty result, so its per-word value is overwritten with "".
            updateSearchHistory(searchKeycontent, "");
        }

        if (mActivity != null) {
            InputMethodUtils.hideSoftInput(mActivity.getWindow().getDecorView());
            InputMethodUtils.hideSoftInput(mActivity);
            InputMethodUtils.hideSoftInput(mActivity.getCurrentFocus());

            Intent intent = new Intent(mActivity, SearchResultActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing
            // SearchResultActivity and delivers the intent to it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("searchWord", searchKeycontent);

            startActivity(intent);

        }

    }

    /**
     * Used by history chips that have a stored per-word value; compared with the one-argument form
     * it trims the key, sends no report, sets no intent flags and writes the given result back
     * into history.
     */
    private void searchResultPage(final String searchKey, String searchResult) {
        String searchKeycontent = "";
        if (!TextUtils.isEmpty(searchKey)) {
            // "  shoes " becomes "shoes"; text of only spaces becomes "" and so falls back to the
            // hint.
            searchKeycontent = searchKey.trim();
        }
        if (mSearchKeyContentEt != null) {
            if (TextUtils.isEmpty(searchKeycontent)) {
                CharSequence hint_searchKey = mSearchKeyContentEt.getHint();
                if (TextUtils.isEmpty(hint_searchKey)) {
                    ToastUtils.showToast(mSearchKeyContentEt, "请输入搜索关键字");
                    return;
                }
                searchKeycontent = hint_searchKey.toString();
            }
        }

        if (!TextUtils.isEmpty(searchKeycontent)) {
            // Writes the chip's stored value back under its per-word key while the word moves to
            // the front of the list.
            updateSearchHistory(searchKeycontent, searchResult);
        }
        InputMethodUtils.hideSoftInput(mActivity.getWindow().getDecorView());
        InputMethodUtils.hideSoftInput(mActivity);
        InputMethodUtils.hideSoftInput(mActivity.getCurrentFocus());

        Intent intent = new Intent(mActivity, SearchResultActivity.class);
        intent.putExtra("searchWord", searchKeycontent);

        startActivity(intent);

    }

    @OnClick(R.id.search_close_img)
    public void onClick() {
        if (mActivity != null) {
            InputMethodUtils.hideSoftInput(mActivity.getWindow().getDecorView());
            InputMethodUtils.hideSoftInput(mActivity);
            InputMethodUtils.hideSoftInput(mActivity.getCurrentFocus());
            mActivity.finish();
        }
    }

    private void showSearchHistoryItem() {
        String historyWords = AppFlagStore.getInstance().getString(SEARCH_HISTORY_VIDEO, "");
        if (!TextUtils.isEmpty(historyWords)) {
            serach_history_total_rlid.setVisibility(View.VISIBLE);

            // A '&' means the list holds more than one entry, or one entry moved to the front; a
            // first word is stored bare, without '&', and takes the else branch.
            if (historyWords.contains(SPLIT_STY)) {
                String strs[] = historyWords.split(SPLIT_STY);
                // One layout-params object is shared by every chip; the margins and paddings are
                // in pixels.
                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(15,15,15,15);

                if(mSearchHistoryItem!=null) {
                    // Old chips are removed first, so repeated calls do not add duplicates.
                    mSearchHistoryItem.removeAllViews();
                }
                for(int i=0;i<strs.length;i++){
                    String oneSearchWord = strs[i];
                    // Only the first HISTORY_MAX_NUM words become chips; later ones are trimmed
                    // from storage in the else branch.
                    if(i<HISTORY_MAX_NUM) {
                        LogUtil2.logInfoWithTag(TAG,"当前字体串："+oneSearchWord);
                        // Empty pieces produce no chip.
                        if (!TextUtils.isEmpty(oneSearchWord)) {
                            TextView tv = new TextView(getActivity());
                            tv.setPadding(28, 10, 28, 10);
                            tv.setText(oneSearchWord);
                            tv.setTextSize(12f);
                            tv.setSingleLine();
                            tv.setTextColor(Color.parseColor("#7A7A7A"));
                            tv.setBackgroundResource(R.drawable.bg_search_history_item);
                            tv.setLayoutParams(params);
                            tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A chip with a non-empty per-word value uses the two-argument
                                    // searchResultPage; otherwise the one-argument form.
                                    String historyWords = AppFlagStore.getInstance().getString(SEARCH_HISTORY_VIDEO + oneSearchWord, "");
                                    if (!TextUtils.isEmpty(historyWords)) {
                                        searchResultPage(oneSearchWord, historyWords);
                                    } else {
                                        searchResultPage(oneSearchWord);
                                    }
                                }
                            });

                            mSearchHistoryItem.addView(tv);
                        }
                    }else{
                        //删除多余的历史记录，因为最多只保留HISTORY_MAX_NUM 个历史记录
                        StringBuilder keptWords = new StringBuilder();
                        // With ten words, at i = 8 and again at i = 9 this builds the first eight
                        // joined by '&' with a trailing '&', so the stored list ends with eight
                        // entries.
                        for (int k = 0; k < HISTORY_MAX_NUM; k++) {
                            keptWords.append(strs[k]).append(SPLIT_STY);
                        }
                        historyWords = keptWords.toString();
                        LogUtil2.logInfoWithTag(TAG,"大于最大数，删除："+oneSearchWord);

                        // Blanks the per-word key of the word being dropped, then stores the
                        // shortened list.
                        AppFlagStore.getInstance().putString(SEARCH_HISTORY_VIDEO + oneSearchWord, "");
                        AppFlagStore.getInstance().putString(SEARCH_HISTORY_VIDEO, historyWords);
                    }

                }

            } else {
                // Single-entry case: the whole stored string becomes one chip.
                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(15,15,15,15);

                if(mSearchHistoryItem!=null){
                    mSearchHistoryItem.removeAllViews();
                }
                // A final copy of the word for the click listener, which reads that word's
                // per-word value.
                final String oneSearchWord = historyWords;
                TextView tv = new TextView(getActivity());
                tv.setPadding(28, 10, 28, 10);
                tv.setText(historyWords);
                tv.setSingleLine();
                tv.setTextColor(Color.parseColor("#7A7A7A"));
                tv.setBackgroundResource(R.drawable.bg_search_history_item);
                tv.setLayoutParams(params);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String historyWords = AppFlagStore.getInstance().getString(SEARCH_HISTORY_VIDEO + oneSearchWord, "");
                        if (!TextUtils.isEmpty(historyWords)) {
                            searchResultPage(oneSearchWord, historyWords);
                        } else {
                            searchResultPage(oneSearchWord);
                        }
                    }
                });

                mSearchHistoryItem.addView(tv);
            }
        } else {
            // An empty stored list hides the whole history area.
            serach_history_total_rlid.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the keyword to the front of the '&'-joined history list stored under
     * SEARCH_HISTORY_VIDEO, then stores result under SEARCH_HISTORY_VIDEO plus the keyword. An
     * earlier copy is removed by comparing whole entries. For example, with "b&a" and keyword "a",
     * the text becomes "b&", and the stored list becomes "a&b&". An empty keyword changes nothing.
     */
    private void updateSearchHistory(String keyword, String result) {
        if (!TextUtils.isEmpty(keyword)) {
            String historyWords = AppFlagStore.getInstance().getString(SEARCH_HISTORY_VIDEO, "");
            if (!TextUtils.isEmpty(historyWords)) {
                // contains is a substring test that only decides whether to rebuild; removal uses
                // exact equals. With "ab&c" and keyword "a", the rebuild keeps both entries and
                // the result is "a&ab&c&".
                if(historyWords.contains(keyword)){
                    StringBuilder restWords = new StringBuilder();
                    for (String word : historyWords.split(SPLIT_STY)) {
                        if (!word.equals(keyword)) {
                            restWords.append(word).append(SPLIT_STY);
                        }
                    }
                    historyWords = restWords.toString();
                }
                // Without a rebuild no trailing separator is added: stored "b" and keyword "a"
                // give "a&b".
                historyWords = keyword + SPLIT_STY + historyWords;
                AppFlagStore.getInstance().putString(SEARCH_HISTORY_VIDEO, historyWords);
            } else {
                // The first word is stored bare, so showSearchHistoryItem shows it through its
                // single-entry branch.
                AppFlagStore.getInstance().putString(SEARCH_HISTORY_VIDEO, keyword);
            }
            // The per-word value is written on every call, so a search from the one-argument path
            // resets it to "".
            AppFlagStore.getInstance().putString(SEARCH_HISTORY_VIDEO + keyword, result);
        }
    }


}
