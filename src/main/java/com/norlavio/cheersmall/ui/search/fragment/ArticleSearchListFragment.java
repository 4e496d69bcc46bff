/*
 * Shows the article results for a search word as a paged list. initdata builds the adapter, shows
 * loading and requests page 1 from ParamsApi.getarticleSearchTwo; load-more requests the next
 * page, and updateSearchResult restarts at page 1 for a new word. A successful reply is dropped if
 * searchGeneration has changed since its request was sent. Rows scrolling out of view release the
 * playing video unless it is fullscreen, and scroll-idle and tab-visible events send exposure
 * reports built from the visible rows.
 */
package com.norlavio.cheersmall.ui.search.fragment;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.view.HomeTabRecyclerOnScrollListener;
import com.norlavio.cheersmall.ui.search.activity.SearchResultActivity;
import com.norlavio.cheersmall.ui.search.adapter.ArticalSearchAdapter;
import com.norlavio.cheersmall.ui.search.entity.ArticleBean;
import com.norlavio.cheersmall.ui.search.entity.ArticleSearchDataBean;
import com.norlavio.cheersmall.utils.HomeMobReportUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：图文
 */
public class ArticleSearchListFragment extends BaseFragment {

    private final String TAG = ArticleSearchListFragment.class.getSimpleName();
    /**
     * 这个是搜索的类容
     */
    private String word;
    private ArticalSearchAdapter notifyAdapter;
    /**
     * Assigned by findViewById in initView, not by annotation, so initAdapter and initListener
     * rely on initView having run.
     */
    RecyclerView mUserAddressListRv;
    /**
     * 1-based page; incremented before each load-more request and reset to 1 by
     * updateSearchResult.
     */
    private int pageIndex = 1;
    /**
     * Raised by updateSearchResult; requestNetData compares it with the value captured when the
     * request was sent.
     */
    private int searchGeneration;
    /**
     * Created in initBefore and given to the adapter; each successful page is appended and a new
     * search clears it.
     */
    private List<ArticleBean> channeltablist;


    @BindView(R.id.smooth_refresh_layout)
    SmoothRefreshLayout mSmoothRefreshLayout;

    @BindView(R.id.search_bottom_img)
    ImageView bottomimg;

    @BindView(R.id.comprehensive_no_result_ll)
    LinearLayout comprehensive_no_result_ll;

    @BindView(R.id.no_result_text_id)
    TextView no_result_text_id;

    /**
     * Depends on mUserAddressListRv from initView and channeltablist from initBefore.
     */
    private void initAdapter() {

        notifyAdapter = new ArticalSearchAdapter(mActivity, channeltablist);
        mUserAddressListRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mUserAddressListRv.setAdapter(notifyAdapter);
    }

    private void requestNetData() {
        // Example: a page request sent at generation 2, followed by a new search that raises the
        // field to 3, has its success reply discarded because 2 != 3.
        final int generation = searchGeneration;
        ParamsApi.getarticleSearchTwo(word, String.valueOf(pageIndex)).execute(new ResponseCallback<ArticleSearchDataBean>() {
            @Override
            public void onRequestFailure(String errorCode, String errorMsg) {
                // Retry or server-error view depending on connectivity; either click repeats
                // requestNetData with the current word and pageIndex.
                if (mStateView != null) {
                    if (!NetUtils.isNetworkConnected()) {
                        mStateView.showRetry();
                        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
                            @Override
                            public void onRetryClick() {
                                requestNetData();
                            }
                        });
                    } else {
                        mStateView.showServerError();
                        mStateView.setOnServerErrorClickListener(new StateView.OnServerErrorClickListener() {
                            @Override
                            public void onServerErrorClick() {
                                requestNetData();
                            }
                        });
                        ToastUtils.showToast(mUserAddressListRv, "服务器异常，稍后重试!");
                    }
                }
                // Stops the load-more indicator after a failure as well.
                mSmoothRefreshLayout.refreshComplete();
            }

            @Override
            public void onRequestSuccess(ArticleSearchDataBean searchs, String response) {
                if (generation != searchGeneration) {
                    return;
                }
                Log.w("图文==", response);
                mStateView.showContent();

                // Only a non-empty list counts as a hit; null data or an empty list goes to the
                // else branch.
                if (searchs != null && searchs.getData() != null
                        && searchs.getData().getList() != null && !searchs.getData().getList().isEmpty()) {
                    mSmoothRefreshLayout.setVisibility(View.VISIBLE);
                    comprehensive_no_result_ll.setVisibility(View.GONE);

                    if (channeltablist != null) {
                        // Appended, so later pages follow earlier ones.
                        channeltablist.addAll(searchs.getData().getList());

                        // The bottom image shows only for totals of 1 to 4: 3 shows it, while 0 or
                        // 5 hides it.
                        if (searchs.getData().getTotalCount() < 5 && searchs.getData().getTotalCount() > 0) {
                            bottomimg.setVisibility(View.VISIBLE);
                        } else {
                            bottomimg.setVisibility(View.GONE);
                        }

                        if (notifyAdapter == null) {
                            initAdapter();
                        }
                        notifyAdapter.SetWord(word);
                        if (notifyAdapter != null) {
                            notifyAdapter.notifyDataSetChanged();
                        }
                    }

                    if (mActivity != null && mActivity instanceof SearchResultActivity) {
                        ((SearchResultActivity) mActivity).updateSearchNumText(3, searchs.getData().getTotalCount());
                    }

                } else {

                    // Only page 1 switches to the no-result panel with the word in its text; an
                    // empty later page changes nothing but the refreshComplete below.
                    if (pageIndex == 1) {
                        mSmoothRefreshLayout.setVisibility(View.GONE);
                        comprehensive_no_result_ll.setVisibility(View.VISIBLE);
                        no_result_text_id.setText("抱歉，未找到“" + word + "”相关内容");
                    }
                }
                mSmoothRefreshLayout.refreshComplete();
            }
        });

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_search_layout;
    }

    @Override
    public void initBefore() {
        // Must come before initAdapter so the adapter gets the list the replies fill. The word
        // comes from the intent's "searchWord" extra and stays null without an activity or intent.
        channeltablist = new ArrayList<>();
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
                pageIndex++;
                requestNetData();
            }
        });

        mUserAddressListRv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // When a detached row's player holds the URL JZMediaManager is playing, all videos
                // are released, unless the current player is fullscreen, in which case playback
                // continues.
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                if (jzvd != null && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                    if (currentJzvd != null && currentJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        mUserAddressListRv.addOnScrollListener(new HomeTabRecyclerOnScrollListener() {
            @Override
            public void ononScrollSateidle(RecyclerView recyclerView) {
                // Sends the list exposure with "word-first" plus the second and third strings; for
                // an empty list all three arguments stay empty strings and the report is still
                // sent.
                List<String> list3 = HomeMobReportUtils.getHerbageViewExposure(recyclerView);
                System.out.println("" + list3.toString());

                String param = "";
                String vedioid = "", sensongid = "";
                if (list3 != null && list3.size() > 0) {
                    param = word + "-" + list3.get(0);
                    vedioid = list3.get(1);
                    sensongid = list3.get(2);
                }
                Utils.reqesutReportAgent(getActivity(), MobclickAgentReportConstent.SEARCHLIST_ARTICLE_LIST_EXPOSURE, param, vedioid, sensongid);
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
        mStateView.setEmptyResource(R.layout.search_empty);

        mUserAddressListRv = rootView.findViewById(R.id.search_list_content_rv);

        //设置下拉刷新上拉加载状态
        mSmoothRefreshLayout.setDisableRefresh(true);
        // Pull-to-refresh is off and load-more is on, matching the listener set in initListener.
        mSmoothRefreshLayout.setDisableLoadMore(false);
    }

    @Override
    public void initdata() {
        // 请求网络
        initAdapter();
        mStateView.showLoading();
        requestNetData();
    }

    @Override
    public void loadData() {

    }

    // 图文视图选中的时候调用
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            // pageIndex is checked when the tab becomes visible, not when the Runnable runs; the
            // rows are read 500 ms later, and this page report uses the first string without the
            // word.
            if (pageIndex == 1) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<String> list3 = HomeMobReportUtils.getHerbageViewExposure(mUserAddressListRv);
                        System.out.println("" + list3.toString());
                        String param = "";
                        String vedioid = "", sensongid = "";
                        if (list3 != null && list3.size() > 0) {
                            param = list3.get(0);
                            vedioid = list3.get(1);
                            sensongid = list3.get(2);
                        }
                        Utils.reqesutReportAgent(getActivity(), MobclickAgentReportConstent.SEARCHLIST_ARTICLE_PAGE_EXPOSURE, param, vedioid, sensongid);
                    }
                }, 500);

            }
        }
    }

    /**
     * 刷新结果
     */
    public void updateSearchResult(String keyword) {
        // Null or empty keywords are ignored. Raising searchGeneration before the request makes
        // pending success replies for the old word stale, and clearing plus notifying empties the
        // list at once. Load-more is not re-enabled here, since this class only ever sets it to
        // enabled.
        if (!TextUtils.isEmpty(keyword)) {
            word = keyword;
            pageIndex = 1;
            searchGeneration++;
            if (channeltablist != null) {
                channeltablist.clear();
                if (notifyAdapter != null) {
                    notifyAdapter.notifyDataSetChanged();
                }
            }
            requestNetData();
        }
    }


}
