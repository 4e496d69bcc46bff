/*
 * Shows the user's task list with their point totals. The list reloads on pull-to-refresh, on a
 * retry or server-error tap in the state view, when the adapter asks, and when a login-success
 * notification arrives. Every reload goes through initNetData, which requests page 1 and ends the
 * refresh animation. On success it stores the daily video limit and the per-view points, fills the
 * header by login state and passes everything to TaskDetailListAdapter. initListener uses the
 * adapter that initView creates, so initView has to run first.
 */
package com.norlavio.cheersmall.ui.task.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.task.adapter.TaskDetailListAdapter;
import com.norlavio.cheersmall.ui.task.entity.TaskDetailListResult;
import com.norlavio.cheersmall.utils.Eyes;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.utils.notify.ObserverGroup;
import com.norlavio.cheersmall.utils.notify.OnDataChangeObserver;
import com.norlavio.cheersmall.view.StateView;
import com.norlavio.cheersmall.view.recycleritemanim.ExpandableViewHoldersUtil;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;

public class TaskDetailFragment extends BaseFragment implements OnDataChangeObserver {
    private final String TAG = TaskDetailFragment.class.getSimpleName();

    RecyclerView mUserAddressListRv;

    private TaskDetailListAdapter mDeliveryAddressAdapter;
    private SmoothRefreshLayout mRefreshLayout;
    private TextView my_jf_tvid, today_jf_numtv, task_list_login_tvid;
    @BindView(R.id.id_empty_ll)
    LinearLayout id_empty_ll;

    private int pageIndex = 1;
    /**
     * Both stay 0 until the first successful response and are then passed to the adapter through
     * setData.
     */
    public int videoTotal;          //单日视频上限次数
    public int lookVideoIntegral;   //观看视频一次可获得的积分
    @BindView(R.id.task_list_imgbg_ll)
    LinearLayout task_list_imgbg_ll;

    @Override
    public void initBefore() {

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_task_detail_list;
    }

    @Override
    public void initView() {
        //注册监听
        DataChangeNotification.getInstance().addObserver(IssueKey.JIFEN_LOGIN_SUS_KEY, this, ObserverGroup.getTaskDetailActivityGroup());
        Eyes.setStatusBarLightModeTwo(getActivity(), getResources().getColor(R.color.white_color));

        mUserAddressListRv = (RecyclerView) rootView.findViewById(R.id.user_address_list_rv);
        mRefreshLayout = (SmoothRefreshLayout) rootView.findViewById(R.id.id_smoothrefresh);
        my_jf_tvid = (TextView) rootView.findViewById(R.id.my_jf_tvid);
        today_jf_numtv = (TextView) rootView.findViewById(R.id.today_jf_numtv);
        task_list_login_tvid = (TextView) rootView.findViewById(R.id.task_list_login_tvid);
        // The expand helper is a shared instance from getInstance, so its expanded list is cleared
        // here so no state carries over from an earlier screen. Several rows may stay expanded at
        // once.
        ExpandableViewHoldersUtil.getInstance().init().setNeedExplanedOnlyOne(false);
        ExpandableViewHoldersUtil.getInstance().resetExpanedList();
        mDeliveryAddressAdapter = new TaskDetailListAdapter(mActivity, new ArrayList<>());
        mUserAddressListRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mUserAddressListRv.setAdapter(mDeliveryAddressAdapter);
        mRefreshLayout.setEnableKeepRefreshView(true);               //刷新时保持View显示
        mRefreshLayout.setDisableLoadMore(true);//(true)禁止加载更多;(false)启用加载更多
        mRefreshLayout.setDisableLoadMoreWhenContentNotFull(true);//当内容不满一页时，禁止加载更多
        // Starts a refresh on first display. The listener set below is what runs initNetData for
        // each refresh.
        mRefreshLayout.autoRefresh(true);//首次自动刷新
        mRefreshLayout.setScrollTargetView(mUserAddressListRv);
        mRefreshLayout.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                initNetData();
            }

            @Override
            public void onLoadingMore() {

            }
        });
        // Shows the logged-out header at once so the points area is not blank while the first
        // request runs; initNetData sets it again once data arrives.
        if (!Utils.isLogined(getActivity())) {
            //未登录
            my_jf_tvid.setText("****");
            today_jf_numtv.setText("登录可查看今日积分");
            task_list_login_tvid.setVisibility(View.VISIBLE);
        }
        task_list_login_tvid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the login screen with an empty Intent. The list reloads when a
                // JIFEN_LOGIN_SUS_KEY notification reaches onDataChanged.
                LoginUtils.getInstance().startLoginActivity(getActivity(), new Intent());
            }
        });
    }


    @Override
    protected void initListener() {

        //服务器数据错误时点击事件
        mStateView.setOnServerErrorClickListener(new StateView.OnServerErrorClickListener() {
            @Override
            public void onServerErrorClick() {
                initNetData();
            }
        });
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initNetData();
            }
        });

        mDeliveryAddressAdapter.setTaskAdapterListener(new TaskDetailListAdapter.TaskAdapterListener() {
            @Override
            public void onRefreshData() {
                initNetData();
            }
        });
    }

    private void initNetData() {
        pageIndex = 1;
        ParamsApi.getNewTaskList(pageIndex).execute(new ResponseCallback<TaskDetailListResult>() {
            @Override
            public void onRequestFailure(String errorCode, String errorMsg) {
                // On failure, as on success, the refresh animation is ended first so the spinner
                // does not stay up. Connectivity then picks the state: no network shows retry,
                // otherwise a server error.
                mRefreshLayout.refreshComplete();
                if (!NetUtils.isNetworkConnected()) {
                    mStateView.showRetry();
                } else {
                    mStateView.showServerError();
                }

            }

            @Override
            public void onRequestSuccess(TaskDetailListResult result, String response) {
                LogUtil2.logWarn("数据是===="+response.toString());
                // Content is shown before the null check, so a reply with no task list leaves the
                // previous rows in place.
                mStateView.showContent();
                mRefreshLayout.refreshComplete();
                if (null != result && null != result.getData().getTaskList()) {
                        // The login prompt is hidden here and shown again below only when the user
                        // is not logged in, so it ends up visible only for a logged-out user.
                        task_list_login_tvid.setVisibility(View.GONE);

                    videoTotal = result.getData().getVideoTotal();
                    lookVideoIntegral = result.getData().getLookVideoIntegral();
                    if (!Utils.isLogined(getActivity())) {
                        //未登录
                        my_jf_tvid.setText("****");
                        today_jf_numtv.setText("登录可查看今日积分");
                        task_list_login_tvid.setVisibility(View.VISIBLE);
                    } else {
                        //登录
                        my_jf_tvid.setText("" + result.getData().getUserTotalIntegral());
                        today_jf_numtv.setText("今日已获得" + result.getData().getTodayGetIntegral() + "积分");
                    }
                    // The limits are handed over before the list so the adapter already has them
                    // when updateData rebuilds the rows.
                    mDeliveryAddressAdapter.setData(videoTotal, lookVideoIntegral);
                    mDeliveryAddressAdapter.updateData(result.getData().getTaskList());
                }
            }
        });
    }

    @Override
    public void initdata() {

    }

    @OnClick({R.id.title_back_img})
    public void onClick(View v) {
        // Only the back image is bound to this handler. It closes the whole host activity rather
        // than popping the fragment.
        if (v.getId() == R.id.title_back_img) {
            mActivity.finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDataChanged(IssueKey key, Object obj) {
        if (key.equals(IssueKey.JIFEN_LOGIN_SUS_KEY)) {
            initNetData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so returning from the login screen switches the background
        // without a reload.
        if (Utils.isLogined(getActivity())) {
            //登录了
            task_list_imgbg_ll.setBackgroundResource(R.drawable.task_list_bg);
        } else {
            //未登录
            task_list_imgbg_ll.setBackgroundResource(R.drawable.task_list_bg_no_login);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected void loadData() {
    }

}
