/*
 * Hosts the message-category list with pull-to-refresh, a "mark all read" tip and a retry state.
 * The list is fetched through ParamsApi.messageType on pull-to-refresh, every resume, retry clicks
 * and after a successful mark-all. Each fetch replaces dataLists and notifies the adapter.
 * isNetworkConnected gates every fetch: it is read once on attach and then kept current by a
 * network listener that is registered in onAttach and removed in onDetach. A flag keeps mark-all
 * from sending overlapping requests.
 */
package com.norlavio.cheersmall.ui.message.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.couponnew.view.ObservableScrollView;
import com.norlavio.cheersmall.ui.message.adapter.MessageCenterTypeAdapter;
import com.norlavio.cheersmall.ui.message.entity.MessageCenterType;
import com.norlavio.cheersmall.ui.taskcenter.utils.NetworkChangeUtil;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.response.ApiResponse2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageCenterFragment extends BaseFragment implements ObservableScrollView.OnObservableScrollViewListener, StateView.OnRetryClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.smooth_refresh_layout)
    SmoothRefreshLayout mSmoothRefreshLayout;
    @BindView(R.id.rv_message)
    RecyclerView rv_message;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    /**
     * Null until the first successful load, so the adapter starts with zero rows.
     */
    List<MessageCenterType.MessageType> dataLists;

    MessageCenterTypeAdapter adapter;

    /**
     * True while a mark-all request is in flight; both callbacks set it back to false.
     */
    boolean isMessageReadAllRequesting = false;

    /**
     * Seeded from NetUtils on attach; afterwards only the listener in registerNetworkChange
     * changes it.
     */
    private boolean isNetworkConnected = false;
    private int onConnectChnagedCount = 0;// 网络改变次数

    @Override
    public int setContentView() {
        return R.layout.fragment_message_center_layout;
    }

    @Override
    public void initBefore() {
    }

    @Override
    protected void initListener() {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        tv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageReadAll();
            }
        });
        // Refresh and load-more both reload the full list; load-more is disabled anyway because
        // the list is not paged.
        mSmoothRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                loadMessageList();
            }

            @Override
            public void onLoadingMore() {
                loadMessageList();
            }
        });
        // mStateView is inherited; its retry button routes to onRetryClick below.
        mStateView.setOnRetryClickListener(this);

    }

    @Override
    public void initView() {
        tv_tip.setVisibility(View.VISIBLE);
        mStateView.setLoadingResource(R.layout.page_loading_no_bg);
        // Pull-to-refresh is enabled and load-more disabled; autoRefresh starts a refresh as the
        // screen opens.
        mSmoothRefreshLayout.setEnableKeepRefreshView(true);
        mSmoothRefreshLayout.setScrollTargetView(rv_message);
        mSmoothRefreshLayout.setDisableRefresh(false);
        mSmoothRefreshLayout.setDisableLoadMore(true);
        mSmoothRefreshLayout.setEnableOverScroll(true);
        mSmoothRefreshLayout.autoRefresh(true);
    }

    @Override
    public void initdata() {

        // dataLists is normally still null here; the adapter's null handling shows an empty list
        // until loadMessageList fills it.
        adapter = new MessageCenterTypeAdapter(getActivity(), dataLists);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_message.setLayoutManager(layoutManager1);
        rv_message.setAdapter(adapter);
    }

    /**
     * Left empty because loading is driven by onResume, refresh and retry instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Registering on attach sets isNetworkConnected before onResume triggers the first load.
        registerNetworkChange();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters so the listener no longer calls into a detached fragment.
        unRegisterNetWorkChange();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the unread dots after returning from a sub-list or
        // chat screen.
        loadMessageList();
    }


    private void loadMessageList() {
        // Without the state view, views are not ready yet, so nothing is loaded.
        if (mStateView == null) {
            return;
        }
        // When offline, the retry state is shown and the refresh spinner stopped; no request is
        // sent.
        if (!isNetworkConnected) {
            mStateView.showRetry();
            mSmoothRefreshLayout.refreshComplete();
            return;
        }
        mStateView.showLoading();
        // Load-more is disabled again on each load, which keeps the list unpaged even if something
        // re-enabled it.
        mSmoothRefreshLayout.setDisableLoadMore(true);
        // 消息列表不要分页
        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("token", Utils.getToken());
        RequestBuilder<MessageCenterType> requestBuilder = ParamsApi.messageType(requestMap);
        if (requestBuilder != null) {
            requestBuilder.execute(new ResponseCallback<MessageCenterType>() {
                @Override
                public void onRequestFailure(String s1, String s2) {
                    // On failure the old list stays and the content view is shown again.
                    if (isNetworkConnected && mStateView != null) {
                        mStateView.showContent();
                    }
                    mSmoothRefreshLayout.refreshComplete();
                }

                @Override
                public void onRequestSuccess(MessageCenterType success, String s) {
                    // Only code 200 with non-null data and result replaces the list; any other
                    // response keeps the old rows. A null getList ends up as an empty list through
                    // the adapter.
                    if (success != null) {
                        if (success.getCode() == 200) {
                            if (success.getData() != null) {
                                if (success.getData().getResult() != null) {
                                    dataLists = success.getData().getResult().getList();
                                    adapter.setData(dataLists);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                    if (isNetworkConnected && mStateView != null) {
                        mStateView.showContent();
                    }
                    // The spinner is stopped on success as well as on failure, so a refresh never
                    // hangs after a reply.
                    mSmoothRefreshLayout.refreshComplete();
                }
            });
        }
    }


    private void messageReadAll() {
        // Taps made while a mark-all is pending are dropped.
        if (isMessageReadAllRequesting) {
            return;
        }
        if (isNetworkConnected && mStateView != null) {
            mStateView.showLoading();
        }
        isMessageReadAllRequesting = true;
        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("token", Utils.getToken());
        // Uses the same read endpoint as a single message, with the literal id "all".
        requestMap.put("id", "all");
        RequestBuilder<ApiResponse2> requestBuilder = ParamsApi.messageRead(requestMap);
        if (requestBuilder != null) {
            requestBuilder.execute(new ResponseCallback<ApiResponse2>() {
                @Override
                public void onRequestFailure(String s1, String s2) {
                    if (isNetworkConnected && mStateView != null) {
                        mStateView.showContent();
                    }
                    isMessageReadAllRequesting = false;
                }

                @Override
                public void onRequestSuccess(ApiResponse2 apiResponse2, String s) {
                    if (apiResponse2 != null) {
                        if (apiResponse2.getCode() == 200) {
                            // On 200 the list is reloaded so every unread dot reflects the
                            // server's new state.
                            loadMessageList();
                        }
                    }
                    if (isNetworkConnected && mStateView != null) {
                        mStateView.showContent();
                    }
                    isMessageReadAllRequesting = false;
                }
            });
        }
    }


    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
    }

    @Override
    public void onRetryClick() {
        // Retry runs the normal load, so if the device is still offline the retry state simply
        // reappears.
        loadMessageList();
    }

    // 网络状态改变监听

    private NetworkChangeUtil networkChangeUtil;

    private void registerNetworkChange() {
        isNetworkConnected = NetUtils.isNetworkConnected();
        // The null check creates and registers the listener at most once per fragment instance.
        if (networkChangeUtil == null) {
            networkChangeUtil = new NetworkChangeUtil();
            networkChangeUtil.registerNetWorkChange(this.getActivity(), new NetworkChangeUtil.INetworkChangeListener() {
                @Override
                public void onConnectChnaged(boolean connect) {
                    // The first callback after registration is ignored (count 0 skips and becomes
                    // 1). Only from the second callback on is the reported state copied into
                    // isNetworkConnected.
                    if (onConnectChnagedCount > 0) {
                        isNetworkConnected = connect;
                    }
                    onConnectChnagedCount++;
                }
            });
        }
    }

    private void unRegisterNetWorkChange() {
        if (networkChangeUtil != null) {
            networkChangeUtil.unRegisterNetWorkChange(this.getActivity());
        }
    }
}
