/*
 * Shows the account results for a search word as a paged list. initdata builds the adapter, shows
 * the loading state and asks ParamsApi.getUserSearch for page 1, and each load-more gesture raises
 * pageIndex and asks for the next page. Replies are appended to mAccountInfos, the list the
 * adapter was built with, and the adapter is then notified; an empty first page swaps the list for
 * a no-result panel. updateSearchResult restarts at page 1 with a new word and raises
 * searchGeneration, so replies still in flight for the old word are dropped. An observer
 * registered in initView reruns the current search when its IssueKey is notified.
 */
package com.norlavio.cheersmall.ui.search.fragment;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.view.HomeTabRecyclerOnScrollListener;
import com.norlavio.cheersmall.ui.search.activity.SearchResultActivity;
import com.norlavio.cheersmall.ui.search.adapter.AccountSearchAdapter;
import com.norlavio.cheersmall.ui.search.entity.AccountDataInfo;
import com.norlavio.cheersmall.utils.HomeMobReportUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.utils.notify.ObserverGroup;
import com.norlavio.cheersmall.utils.notify.OnDataChangeObserver;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.List;

public class AccountSearchListFragment extends BaseFragment implements OnDataChangeObserver {

    private final String TAG = AccountSearchListFragment.class.getSimpleName();
    /**
     * 这个是搜索的类容
     */
    private String word;
    /**
     * Created in initAdapter over mAccountInfos; the success path builds it again only if it is
     * still null.
     */
    private AccountSearchAdapter notifyAdapter;
    /**
     * Not bound by annotation: initView assigns it with findViewById, so initAdapter and
     * initListener need initView to have run first.
     */
    RecyclerView mUserAddressListRv;
    /**
     * 1-based page sent to the server. onLoadingMore increments it before requesting and
     * updateSearchResult resets it; the value 1 also selects the no-result panel and the page
     * exposure report.
     */
    private int pageIndex = 1;
    /**
     * Bumped on every new search, so responses from an earlier search are ignored.
     */
    private int searchGeneration;
    /**
     * Created empty in initBefore, which must come before initAdapter so the adapter is handed
     * this list rather than null; grows by one page per successful reply and is cleared on a new
     * search.
     */
    private List<AccountDataInfo.DataBean.AccountInfo> mAccountInfos;

    @BindView(R.id.smooth_refresh_layout)
    SmoothRefreshLayout mSmoothRefreshLayout;

    @BindView(R.id.search_bottom_img)
    ImageView bottomimg;

    @BindView(R.id.comprehensive_no_result_ll)
    LinearLayout comprehensive_no_result_ll;

    @BindView(R.id.no_result_text_id)
    TextView no_result_text_id;


    /**
     * Needs mUserAddressListRv from initView and mAccountInfos from initBefore; a second call puts
     * a new adapter over the same list.
     */
    private void initAdapter() {

        notifyAdapter = new AccountSearchAdapter(mActivity, mAccountInfos);
        mUserAddressListRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mUserAddressListRv.setAdapter(notifyAdapter);
    }

    private void requestSearchAccount() {
        // Generation at send time, compared with the live field in each callback. Example: a
        // request for "a" sent at generation 0, then updateSearchResult("b") raises the field to
        // 1, so the late reply for "a" sees 0 != 1 and returns without touching the list or views.
        final int generation = searchGeneration;
        ParamsApi.getUserSearch(word, String.valueOf(pageIndex)).execute(new ResponseCallback<AccountDataInfo>() {
            @Override
            public void onRequestFailure(String errorCode, String errorMsg) {
                LogUtil2.logInfoWithTag(TAG, "请求搜索用户结果失败" + errorMsg);
                if (generation != searchGeneration) return;
                if (mStateView != null) {
                    // Without a connection the retry view is shown, otherwise the server-error
                    // view plus a toast; either click repeats the request with the current word
                    // and pageIndex.
                    if (!NetUtils.isNetworkConnected()) {
                        mStateView.showRetry();
                        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
                            @Override
                            public void onRetryClick() {
                                requestSearchAccount();
                            }
                        });
                    } else {
                        mStateView.showServerError();
                        mStateView.setOnServerErrorClickListener(new StateView.OnServerErrorClickListener() {
                            @Override
                            public void onServerErrorClick() {
                                requestSearchAccount();
                            }
                        });
                        ToastUtils.showToast(mUserAddressListRv, "服务器异常，稍后重试!");
                    }
                }
            }

            @Override
            public void onRequestSuccess(AccountDataInfo searchs, String response) {
                LogUtil2.logInfoWithTag(TAG, "请求搜索用户结果：" + response);
                if (generation != searchGeneration) return;
                mStateView.showContent();

                if (searchs != null && searchs.getData() != null
                        && searchs.getData().getList() != null && !searchs.getData().getList().isEmpty()) {
                    mSmoothRefreshLayout.setVisibility(View.VISIBLE);
                    comprehensive_no_result_ll.setVisibility(View.GONE);

                    // Appends rather than replaces, so page 2 follows page 1; only
                    // updateSearchResult clears the list.
                    mAccountInfos.addAll(searchs.getData().getList());

                    // The bottom image shows only for a total of 1 to 7: a total of 5 shows it,
                    // while 0 or 8 hides it.
                    if (searchs.getData().getTotalCount() < 8 && searchs.getData().getTotalCount() > 0) {
                        bottomimg.setVisibility(View.VISIBLE);
                    } else {
                        bottomimg.setVisibility(View.GONE);
                    }

                    if (notifyAdapter == null) {
                        initAdapter();
                    }
                    notifyAdapter.SetWord(word);
                    notifyAdapter.notifyDataSetChanged();

                    // Passes the server's total count to the host when it is a
                    // SearchResultActivity.
                    if (mActivity != null && mActivity instanceof SearchResultActivity) {
                        ((SearchResultActivity) mActivity).updateSearchNumText(4, searchs.getData().getTotalCount());
                    }

                } else {
                    // A missing or empty list on page 1 means no accounts match, so the refresh
                    // layout is hidden and the no-result text names the word; on a later page it
                    // marks the end, so load-more is switched off until updateSearchResult turns
                    // it back on.
                    if (pageIndex == 1) {
                        mSmoothRefreshLayout.setVisibility(View.GONE);
                        comprehensive_no_result_ll.setVisibility(View.VISIBLE);
                        no_result_text_id.setText("抱歉，未找到“" + word + "”相关内容");
                    } else {
                        mSmoothRefreshLayout.setDisableLoadMore(true);
                    }
                }
                // Runs on both branches of a current reply so the load-more indicator stops; stale
                // replies have already returned above.
                mSmoothRefreshLayout.refreshComplete();
            }
        });

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_search_account_layout;
    }

    @Override
    public void initBefore() {
        // The starting word comes from the host intent's "searchWord" extra and stays null without
        // an activity or intent.
        mAccountInfos = new ArrayList<>();
        if (mActivity != null) {
            if (mActivity.getIntent() != null) {
                word = mActivity.getIntent().getStringExtra("searchWord");
            }
        }
    }

    @Override
    protected void initListener() {
        mSmoothRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {

            }

            @Override
            public void onLoadingMore() {
                // Advance the page before requesting; pull-to-refresh is disabled in initView, so
                // onRefreshing stays empty.
                pageIndex++;
                requestSearchAccount();
            }
        });

        mUserAddressListRv.addOnScrollListener(new HomeTabRecyclerOnScrollListener() {
            @Override
            public void ononScrollSateidle(RecyclerView recyclerView) {
                // On each ononScrollSateidle callback the first returned string is reported as
                // "word-first", e.g. word "tea" and first "42" give "tea-42"; nothing is sent for
                // a null or empty list.
                List<String> list3 = HomeMobReportUtils.getSearchAccountViewExposure(recyclerView);
                if (list3 != null && list3.size() > 0) {
                    String param = word + "-" + list3.get(0);
                    Utils.reqesutReportAgent(getActivity(), MobclickAgentReportConstent.SEARCHLIST_AUTHOR_LIST_EXPOSURE, param);
                }
            }

            @Override
            public void onViewUpslide(RecyclerView recyclerView) {

            }

            @Override
            public void onViewDownslide(RecyclerView recyclerView) {

            }
        });
    }

    @Override
    public void initView() {
        // Registers this fragment under the author-follow search key in the search result
        // activity's observer group; onDataChanged receives the notifications.
        DataChangeNotification.getInstance().addObserver(IssueKey.CHEERS_TRIP_AUTHOR_ATTENT_SEARCH_ACCOUNT_KEY, this, ObserverGroup.getSearchResultActivityGroup());

        mStateView.setEmptyResource(R.layout.search_empty);

        mUserAddressListRv = rootView.findViewById(R.id.search_list_content_rv);

        //设置下拉刷新上拉加载状态
        mSmoothRefreshLayout.setDisableRefresh(true);
        mSmoothRefreshLayout.setDisableLoadMore(false);
    }

    @Override
    public void initdata() {
        // 请求网络
        initAdapter();
        mStateView.showLoading();
        requestSearchAccount();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDataChanged(IssueKey issueKey, Object value) {
        // Other keys are ignored. A notification is dropped whenever Utils.isFastDoubleClick() is
        // true; otherwise the search reruns from page 1 through updateSearchResult, which does
        // nothing if word is null or empty.
        if (issueKey.equals(IssueKey.CHEERS_TRIP_AUTHOR_ATTENT_SEARCH_ACCOUNT_KEY)) {
            if (Utils.isFastDoubleClick()) return;
            updateSearchResult(word);
        }
    }

    // 用户视图选中的时候调用
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            // Rows are read 500 ms later, and pageIndex is checked only when the Runnable runs, so
            // if load-more has advanced the page by then nothing is reported; this report sends
            // the first string without the word.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (pageIndex == 1) {
                        List<String> list3 = HomeMobReportUtils.getSearchAccountViewExposure(mUserAddressListRv);
                        if (list3 != null && list3.size() > 0) {
                            String param = list3.get(0);
                            Utils.reqesutReportAgent(getActivity(), MobclickAgentReportConstent.SEARCHLIST_AUTHOR_PAGE_EXPOSURE, param);
                        }
                    }
                }
            }, 500);
        }
    }

    /**
     * 刷新结果
     */
    public void updateSearchResult(String keyword) {
        // A null or empty keyword leaves the current results as they are. Raising searchGeneration
        // before the request makes any pending reply for the old word fail its check, and clearing
        // the list with a notify empties the screen before new rows arrive.
        if (!TextUtils.isEmpty(keyword)) {
            word = keyword;
            pageIndex = 1;
            searchGeneration++;
            // Load-more is turned back on because the previous search may have switched it off at
            // its last page.
            if (mSmoothRefreshLayout != null) {
                mSmoothRefreshLayout.setDisableLoadMore(false);
            }
            if (mAccountInfos != null) {
                mAccountInfos.clear();
                if (notifyAdapter != null) {
                    notifyAdapter.notifyDataSetChanged();
                }
            }
            requestSearchAccount();
        }
    }

}
