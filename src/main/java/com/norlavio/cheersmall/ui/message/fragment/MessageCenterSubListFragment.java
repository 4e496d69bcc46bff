/*
 * Shows one category of message-center messages as a paged list with pull-to-refresh and
 * load-more. initdata takes the category type and the title from the host activity's intent and
 * attaches an adapter over the shared dataLists. loadMessageList posts token, type and page to
 * ParamsApi.messageList and appends each page it receives to that list. pageIndex and sumPageCnt
 * are shared by onResume, the refresh listener and the request callbacks: onResume and
 * pull-to-refresh restart at page 1 with an emptied list, and load-more asks for the next page. A
 * connectivity flag, read in onAttach and kept current by a NetworkChangeUtil listener, decides
 * whether a request is sent or the retry state is shown.
 */
package com.norlavio.cheersmall.ui.message.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.couponnew.view.ObservableScrollView;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.cheersmall.ui.message.adapter.MessageCenterListAdapter;
import com.norlavio.cheersmall.ui.message.entity.MessageCenterList;
import com.norlavio.cheersmall.ui.taskcenter.utils.NetworkChangeUtil;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The scroll-listener callback has an empty body; the retry callback reloads the current page.
 */
public class MessageCenterSubListFragment extends BaseFragment implements ObservableScrollView.OnObservableScrollViewListener, StateView.OnRetryClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.smooth_refresh_layout)
    SmoothRefreshLayout mSmoothRefreshLayout;

    @BindView(R.id.rv_message)
    RecyclerView rv_message;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @BindView(R.id.rl_rmpty)
    RelativeLayout rl_rmpty;

    @BindView(R.id.tv_home)
    TextView tv_home;

    @BindView(R.id.tv_title)
    TextView tv_title;


    MessageCenterListAdapter adapter;

    List<MessageCenterList.Message> dataLists = new ArrayList<>();

    /**
     * pageIndex is the 1-based page sent as "page". sumPageCnt is the total page count, read only
     * from a page-1 response; it starts at 1, so load-more stops after page 1 until a first page
     * has arrived.
     */
    private int pageIndex = 1;
    private int sumPageCnt = 1;
    private String type;
    private String name;
    private NetworkChangeUtil networkChangeUtil;

    /**
     * Starts false and is set from NetUtils in onAttach; while it is false, loadMessageList shows
     * the retry view instead of sending a request.
     */
    private boolean isNetworkConnected = false;

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        tv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到首页
                Intent mIntent = new Intent(getActivity(), HomeActivity.class);
                mIntent.putExtra("IntentType", "homeMall");
                getActivity().startActivity(mIntent);
            }
        });

        mSmoothRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                // Clearing the list before reloading keeps page 1 from being appended after stale
                // rows, and the notify keeps the RecyclerView in step with the emptied list.
                pageIndex = 1;
                dataLists.clear();
                adapter.notifyDataSetChanged();
                loadMessageList();
            }

            @Override
            public void onLoadingMore() {
                // The page is incremented before the check. With sumPageCnt 3 and pageIndex 3, it
                // becomes 4, which is greater than 3, so load-more is disabled and no request is
                // sent. pageIndex stays at 4 until a refresh or resume resets it.
                pageIndex++;
                if (pageIndex <= sumPageCnt) {
                    loadMessageList();
                } else {
                    mSmoothRefreshLayout.setDisableLoadMore(true);
                    mStateView.showContent();
                }
            }
        });

        mStateView.setOnRetryClickListener(this);

    }

    @Override
    public void initView() {
        mSmoothRefreshLayout.setEnableKeepRefreshView(true);
        mSmoothRefreshLayout.setScrollTargetView(rv_message);
        mSmoothRefreshLayout.setDisableRefresh(false);
        mSmoothRefreshLayout.setDisableLoadMore(false);
        mSmoothRefreshLayout.setEnableOverScroll(false);
    }

    @Override
    public void initdata() {
        // type and name come from the "type" and "name" extras; setType and setName write the same
        // fields.
        Intent mIntent = getActivity().getIntent();
        type = mIntent.getStringExtra("type");
        name = mIntent.getStringExtra("name");

        tv_title.setText(name);

        // The adapter is built over the same dataLists instance, so adding to or clearing that
        // list and then calling notifyDataSetChanged is what updates the screen.
        adapter = new MessageCenterListAdapter(getActivity(), dataLists);
        rv_message.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv_message.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
    }


    @Override
    public void initBefore() {

    }


    @Override
    public void onAttach(Context context) {
        // Registration happens at attach time, so the connectivity flag is already set when
        // onResume sends the first request.
        super.onAttach(context);
        registerNetworkChange();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        unRegisterNetWorkChange();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_message_center_sub_list_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1. The adapter is checked because it is created only in
        // initdata.
        pageIndex = 1;
        dataLists.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadMessageList();
    }

    private void loadMessageList() {
        // mStateView comes from BaseFragment; without it nothing is loaded.
        if (mStateView == null) {
            return;
        }
        if (!isNetworkConnected) {
            mStateView.showRetry();
            return;
        }

        mStateView.showLoading();
        // Load-more is re-enabled on each request, because an earlier last-page response may have
        // disabled it.
        mSmoothRefreshLayout.setDisableLoadMore(false);

        Map<String, Object> map = new HashMap<>();
        map.put("token", Utils.getToken());
        map.put("type", type);
        map.put("page", pageIndex);

       final RequestBuilder<MessageCenterList> requestBuilder = ParamsApi.messageList(map);
        // When ParamsApi returns no builder, no request is made.
        if (requestBuilder != null) {
            requestBuilder.execute(new ResponseCallback<MessageCenterList>() {
                @Override
                public void onRequestFailure(String code, String msg) {
                    // 是否有网络
                    if(isNetworkConnected) {
                        if (mStateView != null) {
                            mStateView.showContent();
                        }
                    } else if (mStateView != null) {
                        mStateView.showRetry();
                    }
                    // A failed load-more rolls back the page. For example, a failed request for
                    // page 3 sets pageIndex back to 2, so the next load-more asks for page 3
                    // again. Page 1 is never decremented.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    mSmoothRefreshLayout.refreshComplete();
                }

                @Override
                public void onRequestSuccess(final MessageCenterList result, String msg) {
                    // Rows are applied only for code 200 with non-null data and result. In every
                    // other case the list is left as it was, but the state view and the refresh
                    // indicator are still finished below.
                    if (result != null && result.getCode() == 200) {
                        if (result.getData() != null && result.getData().getResult() != null) {
                            if (pageIndex == 1) {// 第一页的时候
                                sumPageCnt = result.getData().getResult().getTotalpage();
                            }

                            dataLists.addAll(result.getData().getResult().getList());
                            adapter.notifyDataSetChanged();

                            // If the total is 1, the first page disables load-more straight away.
                            if (pageIndex >= sumPageCnt) {
                                mSmoothRefreshLayout.setDisableLoadMore(true);
                            }

                            // When the list is still empty after appending, the refresh layout is
                            // hidden and rl_rmpty, with its home button, is shown instead.
                            if (dataLists.size() > 0) {
                                mSmoothRefreshLayout.setVisibility(View.VISIBLE);
                                rl_rmpty.setVisibility(View.GONE);
                            } else {
                                mSmoothRefreshLayout.setVisibility(View.GONE);
                                rl_rmpty.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // 是否有网络
                    if(isNetworkConnected) {
                        if (mStateView != null) {
                            mStateView.showContent();
                        }
                    }
                    // refreshComplete ends whichever indicator is active, pull-to-refresh or
                    // load-more, on both success and failure.
                    mSmoothRefreshLayout.refreshComplete();

                }
            });
        }
    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {

    }

    @Override
    public void onRetryClick() {
        loadMessageList();
    }


    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Reads the current connection state, then creates and registers a listener only when
     * networkChangeUtil is null. The listener keeps isNetworkConnected current.
     */
    private void registerNetworkChange() {
        isNetworkConnected = NetUtils.isNetworkConnected();
        if (networkChangeUtil == null) {
            networkChangeUtil = new NetworkChangeUtil();
            networkChangeUtil.registerNetWorkChange(getActivity(), new NetworkChangeUtil.INetworkChangeListener() {
                @Override
                public void onConnectChnaged(boolean isConnected) {
                    isNetworkConnected = isConnected;
                }
            });
        }
    }

    /**
     * Removes the registration made in onAttach, if there is one.
     */
    private void unRegisterNetWorkChange() {
        if (networkChangeUtil != null) {
            networkChangeUtil.unRegisterNetWorkChange(getActivity());
        }
    }


}
