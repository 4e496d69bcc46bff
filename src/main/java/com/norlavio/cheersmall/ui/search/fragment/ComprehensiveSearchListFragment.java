/*
 * Shows paged results for one search word in a list whose pull-to-refresh is off and whose
 * load-more is on. loadData builds the adapter and asks for page 1, and each load-more raises
 * pageIndex before addMore appends the next page. updateSearchResult resets paging for a new word
 * and raises searchGeneration; each request keeps the value it was sent with, and its callbacks
 * return early once that value has changed. channeltablist keeps the same items passed to the
 * adapter, so shareOnClick can turn a row position into an item. Scroll listeners run video
 * playback, release the playing video when its row detaches, report exposure when scrolling stops,
 * and show or hide a back-to-top button.
 */
package com.norlavio.cheersmall.ui.search.fragment;

import android.app.Activity;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdMgr;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.view.HomeTabRecyclerOnScrollListener;
import com.norlavio.cheersmall.ui.home.entity.HomeShareReslut;
import com.norlavio.cheersmall.ui.home.view.HomeVideoScrollUtils;
import com.norlavio.cheersmall.ui.search.activity.SearchResultActivity;
import com.norlavio.cheersmall.ui.search.adapter.ComprehensiveAdapter;
import com.norlavio.cheersmall.ui.search.entity.SearchComprehensiveInfo;
import com.norlavio.cheersmall.utils.HomeMobReportUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * 综合搜索页面
 */
public class ComprehensiveSearchListFragment extends BaseFragment implements ComprehensiveAdapter.ShareOnClickListener {

    private final String TAG = ComprehensiveSearchListFragment.class.getSimpleName();

    @BindView(R.id.smooth_refresh_layout)
    SmoothRefreshLayout mSmoothRefreshLayout;
    /**
     * Not bound by the view binder: initView looks it up from rootView, so it is null until
     * initView has run.
     */
    RecyclerView mUserAddressListRv;
    @BindView(R.id.search_bottom_img)
    ImageView bottomimg;
    @BindView(R.id.id_top_rl)
    RelativeLayout id_top_rl;
    @BindView(R.id.no_result_text_id)
    TextView no_result_text_id;
    @BindView(R.id.comprehensive_no_result_ll)
    LinearLayout comprehensive_no_result_ll;
    private ComprehensiveAdapter comprehensiveAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Items in display order, which shareOnClick indexes by row position. It is replaced when page
     * 1 succeeds and extended by each successful load-more.
     */
    private List<SearchComprehensiveInfo.DataBean.VideoBean> channeltablist;

    /**
     * Page number sent to the server. It is raised before addMore, lowered again when addMore
     * fails, and reset to 1 by updateSearchResult.
     */
    private int pageIndex = 1;//默认第一页
    private String word;
    /**
     * Raised once per new search word. Requests keep the value they were sent with and ignore
     * their reply if it has changed: a request sent at 0 whose reply comes back after a new search
     * made it 1 is dropped.
     */
    private int searchGeneration;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // Reports exposure only while the first page is shown, reading the visible rows 500 ms
        // after the fragment becomes visible instead of at once.
        if (isVisibleToUser && pageIndex == 1){

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    List<String> paramList=HomeMobReportUtils.getSearchVideoViewExposure(mUserAddressListRv);
                    if (paramList!=null && paramList.size()>0){

                        // Entry 0 of the list is reported as "word-entry", entry 1 as the video id
                        // and entry 2 as the channel id.
                        String content = word+"-"+paramList.get(0);
                        String videoid = paramList.get(1);
                        String channel_id = paramList.get(2);

                        Utils.reqesutReportAgent(getActivity(), MobclickAgentReportConstent.SEARCHLIST_COMPLEX_LIST_VIDEO_EXPOSURE,content,videoid,channel_id);
                    }
                }
            },500);
        }
    }

    @Override
    public void initBefore() {

        // Created before any request is made, so the later null checks on this list pass once this
        // has run.
        this.channeltablist = new ArrayList<>();

        if (mActivity!=null && mActivity.getIntent()!=null){

            // The word comes from the launching intent's "searchWord" extra; it stays null when
            // there is no activity or intent, until updateSearchResult sets one.
            word=mActivity.getIntent().getStringExtra("searchWord");
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_search_comprehensive_layout;
    }

    @Override
    protected void initListener() {

        mSmoothRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {

            }

            @Override
            public void onLoadingMore() {

                // The page is raised first so addMore asks for the next page; addMore lowers it
                // again if the request fails.
                pageIndex ++;

                addMore();
            }
        });

        mUserAddressListRv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                // Acts only when the detached row's player holds the URL that is playing now, so
                // rows with other videos scrolling away do not stop playback.
                if (jzvd != null && jzvd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    Jzvd currentJzvd = JzvdMgr.getCurrentJzvd();
                    // 2 为全屏状态，全屏时不释放
                    if (currentJzvd != null && currentJzvd.currentScreen != 2) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        /**滑动时处理视频播放，停止时上报视频曝光*/
        mUserAddressListRv.addOnScrollListener(new HomeTabRecyclerOnScrollListener() {
            @Override
            public void onViewUpslide(RecyclerView recyclerView) {


            }

            @Override
            public void onViewDownslide(RecyclerView recyclerView) {

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Playback handling is passed to HomeVideoScrollUtils on every scroll event.
                HomeVideoScrollUtils.homeVideoScroll(getActivity(),recyclerView);
            }

            @Override
            public void ononScrollSateidle(RecyclerView recyclerView) {

                // Reports the same exposure as setUserVisibleHint, each time scrolling comes to
                // rest.
                List<String> paramList=HomeMobReportUtils.getSearchVideoViewExposure(recyclerView);
                if (paramList!=null && paramList.size()>0){

                    String content = word+"-"+paramList.get(0);
                    String videoid = paramList.get(1);
                    String channel_id = paramList.get(2);

                    Utils.reqesutReportAgent(getActivity(), MobclickAgentReportConstent.SEARCHLIST_COMPLEX_LIST_VIDEO_EXPOSURE,content,videoid,channel_id);
                }
            }
        });

    }

    @Override
    public void initView() {

        mStateView.setEmptyResource(R.layout.search_empty);//自定义布局

        // Looked up by hand because this field has no binding annotation.
        mUserAddressListRv = rootView.findViewById(R.id.search_list_content_rv);
        // Pull-to-refresh is off, which matches the empty onRefreshing. Load-more is on; addMore
        // turns it off after an empty later page, and updateSearchResult turns it back on.
        mSmoothRefreshLayout.setDisableRefresh(true);
        mSmoothRefreshLayout.setDisableLoadMore(false);
        mUserAddressListRv.setHasFixedSize(true);

        mSmoothRefreshLayout.setEnableKeepRefreshView(true);
        mSmoothRefreshLayout.setScrollTargetView(mUserAddressListRv);
        mSmoothRefreshLayout.setEnableOverScroll(false);

        id_top_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hides the button at once; the next scroll event sets its visibility again from
                // the first visible row.
                mUserAddressListRv.smoothScrollToPosition(0);
                id_top_rl.setVisibility(View.GONE);
            }
        });

        // This sets the single legacy listener. The listeners added with addOnScrollListener still
        // run beside it.
        mUserAddressListRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int fistPosition = linearManager.findFirstVisibleItemPosition();
                    // The back-to-top button shows once the first visible row index reaches 8: at
                    // 8 it shows, at 7 it hides.
                    if (fistPosition >= 8){

                        id_top_rl.setVisibility(View.VISIBLE);
                    } else {

                        id_top_rl.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {//newState表示的是目前的状态
                super.onScrollStateChanged(recyclerView, newState);

            }
        });
    }

    @Override
    public void initdata() {

    }

    @Override
    public void loadData() {
        // The adapter is built before the loading state and the request, so the success callback
        // can hand it rows.
        initAdapter();
        mStateView.showLoading();
        requestNetData();
    }

    /**
     * 请求网络搜索数据
     */
    private void requestNetData(){

        // Keeps the generation of this request, so replies from a superseded search are ignored.
        final int generation = searchGeneration;
        ParamsApi.getComprehensiveSearch(word,String.valueOf(pageIndex)).execute(new ResponseCallback<SearchComprehensiveInfo>(){

            @Override
            public void onRequestFailure(String status, String message) {

                if (generation != searchGeneration) return;
                if (mStateView != null) {
                    // When offline it shows the retry view; otherwise it shows the server-error
                    // view and a toast. Both handlers call requestNetData again with the current
                    // word and pageIndex, and that retry keeps a fresh generation.
                    if (!NetUtils.isNetworkConnected()) {
                        //网络不可用
                        mStateView.showRetry();
                        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
                            @Override
                            public void onRetryClick() {
                                requestNetData();
                            }
                        });
                    } else {
                        //服务器异常
                        mStateView.showServerError();
                        mStateView.setOnServerErrorClickListener(new StateView.OnServerErrorClickListener() {
                            @Override
                            public void onServerErrorClick() {
                                requestNetData();
                            }
                        });
                        ToastUtils.showToast(mUserAddressListRv,"服务器异常，稍后重试!");
                    }
                }
            }

            @Override
            public void onRequestSuccess(SearchComprehensiveInfo data, String response) {

                LogUtil2.logWarn("综合的数据=="+response);
                if (generation != searchGeneration) return;
                // Content is shown and refreshing is finished before the empty check, so an empty
                // reply also leaves the loading state.
                mStateView.showContent();
                mSmoothRefreshLayout.refreshComplete();
                // On a null or empty list the results are hidden and the no-result panel names the
                // word. The adapter is not given new rows on this path.
                if (null == data ||null == data.getData()
                        ||null == data.getData().getList()
                        ||data.getData().getList().isEmpty()) {

                    mSmoothRefreshLayout.setVisibility(View.GONE);
                    comprehensive_no_result_ll.setVisibility(View.VISIBLE);
                    no_result_text_id.setText("抱歉，未找到“"+word+"”相关内容");
                    mSmoothRefreshLayout.refreshComplete();
                    return;
                }
                mSmoothRefreshLayout.setVisibility(View.VISIBLE);
                comprehensive_no_result_ll.setVisibility(View.GONE);

                if (comprehensiveAdapter == null) {

                    initAdapter();
                }
                // Replaces the adapter's rows, then refills channeltablist in the same order so
                // share positions match.
                comprehensiveAdapter.updateData(data.getData().getList());
                if (null != channeltablist) {
                    channeltablist.clear();
                    channeltablist.addAll(data.getData().getList());
                }
                // The bottom image shows only for a page of 1 or 2 items. A page of 3 or more
                // hides it, and an empty page never gets this far.
                if (data.getData().getList().size()>0 && data.getData().getList().size()<3){

                    bottomimg.setVisibility(View.VISIBLE);
                }else {

                    bottomimg.setVisibility(View.GONE);
                }
                comprehensiveAdapter.SetWord(word);
                if( comprehensiveAdapter!=null){

                    comprehensiveAdapter.notifyDataSetChanged();
                }

                // Passes the server's total count to the hosting SearchResultActivity; other hosts
                // get nothing.
                if (mActivity!=null && mActivity instanceof SearchResultActivity){
                    ((SearchResultActivity)mActivity).updateSearchNumText(1,data.getData().getTotalCount());
                }
                mSmoothRefreshLayout.refreshComplete();
            }
        });

    }

    /**
     * 加载更多
     */
    private void addMore() {

        // Keeps the generation of this request, so load-more replies from an older word are
        // dropped.
        final int generation = searchGeneration;
        ParamsApi.getComprehensiveSearch(word,String.valueOf(pageIndex)).execute(new ResponseCallback<SearchComprehensiveInfo>() {
            @Override
            public void onRequestFailure(String status, String message) {

                if (generation != searchGeneration) return;
                // Undoes the increment so the next load-more asks for the same page again: if page
                // 3 fails, pageIndex goes back to 2 and the next try sends 3.
                pageIndex --;
                if (!NetUtils.isNetworkConnected()){

                    ToastUtils.showToast(mUserAddressListRv,"网络不可用");
                }else {

                    ToastUtils.showToast(mUserAddressListRv,"服务器异常，稍后重试!");
                }
                mSmoothRefreshLayout.refreshComplete();
            }

            @Override
            public void onRequestSuccess(SearchComprehensiveInfo bean, String resp) {

                LogUtil2.logWarn("综合的数据更多=="+resp);
                if (generation != searchGeneration) return;
                mStateView.showContent();
                if (null != bean
                        && null != bean.getData()
                        && null != bean.getData().getList()
                        && !bean.getData().getList().isEmpty()) {

                    // Appends to the adapter and extends channeltablist in step, so row positions
                    // and list indexes stay aligned.
                    comprehensiveAdapter.appendData(bean.getData().getList());
                    if (null != channeltablist) {
                        channeltablist.addAll(bean.getData().getList());
                    }
                    // Uses only this page's size, not the running total.
                    if (bean.getData().getList().size()>0 && bean.getData().getList().size()<3){

                        bottomimg.setVisibility(View.VISIBLE);
                    }else {

                        bottomimg.setVisibility(View.GONE);
                    }
                    if (comprehensiveAdapter != null) {
                        comprehensiveAdapter.notifyDataSetChanged();
                    }

                    if (mActivity!=null && mActivity instanceof SearchResultActivity){

                        ((SearchResultActivity)mActivity).updateSearchNumText(1,bean.getData().getTotalCount());
                    }
                }else {
                    // An empty reply on page 1 shows the empty view; on any later page it turns
                    // load-more off, and pageIndex stays raised.
                    if (pageIndex == 1) {
                        mStateView.showEmpty();
                    } else {
                        mSmoothRefreshLayout.setDisableLoadMore(true);
                    }
                }
                mSmoothRefreshLayout.refreshComplete();
            }
        });

    }

    private void initAdapter() {

        // Each call builds a new layout manager and an empty adapter, so calling it again drops
        // the rows shown before.
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);

        comprehensiveAdapter = new ComprehensiveAdapter(mActivity, new ArrayList<SearchComprehensiveInfo.DataBean.VideoBean>(),layoutManager);
        // Share taps on rows come back to shareOnClick.
        comprehensiveAdapter.setShareOnClickListener(this);
        mUserAddressListRv.setAdapter(comprehensiveAdapter);
        mUserAddressListRv.setLayoutManager(layoutManager);
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        mUserAddressListRv.setItemAnimator(null);

    }

    @Override
    public void shareOnClick(int postion) {

        // Positions past the end of channeltablist are ignored.
        if (null != channeltablist
                &&  postion< channeltablist.size()) {

            SearchComprehensiveInfo.DataBean.VideoBean periodbean =  channeltablist.get(postion);
            if (null != periodbean){

                String title = periodbean.getTitle();
                // Description, URL, cover and user id stay empty strings when the item has no
                // share content or no publisher.
                String description = "";
                String url = "";
                String cover = "";
                String userid = "";
                String shareId="";

                SearchComprehensiveInfo.DataBean.VideoBean.ShareContentBean mShareContentBean = periodbean.getShareContent();
                if (null != mShareContentBean) {
                    description = mShareContentBean.getDescription();
                    url = mShareContentBean.getUrl();
                    cover = mShareContentBean.getCover();
                }

                SearchComprehensiveInfo.DataBean.VideoBean.PublishUserBean mPublishUserBean = periodbean.getPublishUser();

                if (null != mPublishUserBean) {
                    userid = mPublishUserBean.getId();
                }

                shareId= periodbean.getVideoId();

                HomeShareReslut report = new HomeShareReslut(2, title, description,
                        url, cover, userid,shareId,
                        null,null,null);
                // The share dialog is shown only when the host is a SearchResultActivity.
                if (mActivity!=null && mActivity instanceof SearchResultActivity){

                    ((SearchResultActivity)mActivity).showShareDilog(report);
                }
            }
        }
    }

    /**
     * Null or empty words are ignored. For a new word it resets to page 1 and raises
     * searchGeneration so pending replies for the old word are dropped. It also turns load-more
     * back on and clears the share list before asking for page 1.
     */
    public void updateSearchResult(String searchWord){

        if (!TextUtils.isEmpty(searchWord)){

            word =searchWord;//记录当前的搜索的值
            pageIndex = 1;
            searchGeneration++;
            mSmoothRefreshLayout.setDisableLoadMore(false);
            if (null != channeltablist){

                channeltablist.clear();
                if ( comprehensiveAdapter!=null){

                    comprehensiveAdapter.notifyDataSetChanged();
                }
            }
            requestNetData();//请求后台数据
        }
    }
}
