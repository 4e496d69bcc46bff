/*
 * Shows the task center, with a top points item, a sign-in list and daily tasks filled from two
 * network requests. Both onResume and a network reconnect run loadTaskCenterHome and
 * getUserPointsDeatil, which feed vtct_task, v_signin and v_daily_task. A NetworkChangeUtil
 * listener lives from onAttach to onDetach. Its first callback is ignored, and later ones set
 * isNetworkConnected, which decides whether the next task-center load shows and then clears the
 * loading state. initView makes the status bar translucent, pads the header below it and measures
 * the scroll range once after the first layout.
 */
package com.norlavio.cheersmall.ui.home.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.couponnew.util.StatusbarUtils;
import com.norlavio.cheersmall.ui.couponnew.view.ObservableScrollView;
import com.norlavio.cheersmall.ui.point.entity.NewPointDetail;
import com.norlavio.cheersmall.ui.taskcenter.dialog.PointsRuleDialog;
import com.norlavio.cheersmall.ui.taskcenter.dialog.SigninRuleDialog;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterHome;
import com.norlavio.cheersmall.ui.taskcenter.utils.NetworkChangeUtil;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskCenterUtils;
import com.norlavio.cheersmall.ui.taskcenter.view.ViewTaskCenterDailyItem;
import com.norlavio.cheersmall.ui.taskcenter.view.ViewTaskCenterSigninItem;
import com.norlavio.cheersmall.ui.taskcenter.view.ViewTaskCenterTopItem;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeTaskFragment extends BaseFragment implements ObservableScrollView.OnObservableScrollViewListener {

    /**
     * Counts listener callbacks since registration; while it is zero the callback is skipped.
     * unRegisterNetWorkChange resets it to zero.
     */
    private int onConnectChnagedCount = 0;
    @BindView(R.id.scroll_coupon)
    ObservableScrollView scroll_coupon;
    @BindView(R.id.ll_header_content)
    LinearLayout ll_header_content;
    @BindView(R.id.ll_top_content)
    LinearLayout ll_top_content;
    @BindView(R.id.v_status_bar)
    View v_status_bar;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_sign_question)
    ImageView iv_sign_question;
    @BindView(R.id.iv_task_rule)
    ImageView iv_task_rule;

    @BindView(R.id.vtct_task)
    ViewTaskCenterTopItem vtct_task;
    @BindView(R.id.v_signin)
    ViewTaskCenterSigninItem v_signin;
    @BindView(R.id.v_daily_task)
    ViewTaskCenterDailyItem v_daily_task;

    /**
     * Top content height minus header height, e.g. 600 − 150 = 450 px, computed once in
     * onGlobalLayout.
     */
    private int mHeight;
    private NetworkChangeUtil networkChangeUtil;
    /**
     * 刷新数据前提，网络从断网连接起来才刷新
     */
    private boolean isNetworkConnected = false;

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the host activity. initView hides this button, so it is reachable only
                // after setBtnBackVisibility(true).
                getActivity().finish();
            }
        });
        iv_sign_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SigninRuleDialog signinRuleDialog = new SigninRuleDialog(getActivity());
                signinRuleDialog.show();
            }
        });
        iv_task_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //积分规则
                PointsRuleDialog pointsRuleDialog = new PointsRuleDialog(getActivity());
                pointsRuleDialog.show();
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_task_center_layout_new;
    }

    @Override
    public void initView() {
        StatusbarUtils.enableTranslucentStatusbar(getActivity());

        // Posting defers the scroll until after layout, so fullScroll(FOCUS_UP) works on measured
        // content and the page opens at the top.
        scroll_coupon.post(new Runnable() {
            @Override
            public void run() {
                scroll_coupon.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        v_status_bar.post(new Runnable() {
            @Override
            public void run() {
                int statusBarHeight = StatusbarUtils.getStatusBarHeight(getActivity());
                int layoutHeight = v_status_bar.getMeasuredHeight();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_status_bar.getLayoutParams();
                // Grows the bar by the status bar height after it has been measured, e.g. 24 + 48
                // = 72 px. It runs once per initView call.
                layoutParams.height = statusBarHeight + layoutHeight;
                v_status_bar.setLayoutParams(layoutParams);
            }
        });
        //初始为全透明
        ll_header_content.getBackground().setAlpha(0);
        //全透明以后，内容顶距离顶部还是statusbar的距离
        int statusBarHeight = StatusbarUtils.getStatusBarHeight(getActivity());
        // The header background is fully transparent, so this top padding keeps its content below
        // the status bar.
        ll_header_content.setPadding(0, statusBarHeight, 0, 0);
        ll_top_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener is removed before measuring, so mHeight is computed only on the
                // first layout pass.
                ll_top_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = ll_top_content.getMeasuredHeight() - ll_header_content.getMeasuredHeight();
                // The scroll listener is attached only after mHeight is known; its callback in
                // this class has an empty body.
                scroll_coupon.setOnObservableScrollViewListener(HomeTaskFragment.this);
            }
        });

        //隐藏返回键
        iv_back.setVisibility(View.GONE);

    }

    @Override
    public void initBefore() {

    }

    @Override
    public void initdata() {
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onObservableScrollViewListener(int X, int Y, int oldX, int oldY) {
    }


    /**
     * Requests page 1 with limit 10 of the credit list, but only the total is used. Points are set
     * only when totalpage is non-empty and not 0, so a totalpage of "0" or "" leaves the value
     * already shown.
     */
    private void getUserPointsDeatil() {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("token", Utils.getToken());
        mapParams.put("page", String.valueOf(1));
        mapParams.put("limit", String.valueOf(10));
        ParamsApi.creditList(mapParams).execute(new ResponseCallback<NewPointDetail>() {
            @Override
            public void onRequestFailure(String code, String msg) {
                // On failure the toast tells "no network" apart from "server error" by checking
                // connectivity at that moment.
                if (!NetUtils.isNetworkConnected()) {
                    ToastUtils.showToast(R.string.str_net_error);
                } else {
                    ToastUtils.showToast(R.string.str_server_error);
                }
            }

            @Override
            public void onRequestSuccess(NewPointDetail newPointDetail, String s) {
                // Any successful response hides the loading view, even one with no usable data.
                mStateView.showContent();
                if (newPointDetail != null) {
                    NewPointDetail.Data data = newPointDetail.getData();
                    if (data != null) {
                        if (data.getResult() != null
                                && !TextUtils.isEmpty(data.getResult().getTotalpage())
                                && Integer.valueOf(data.getResult().getTotalpage()) != 0) {
                            vtct_task.setPoints(data.getResult().getTotal());
                        }
                    }

                }
            }
        });
    }


    public void loadCurrentPoints() {
        getUserPointsDeatil();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The network listener lives from attach to detach. The null check keeps it to a single
        // registration per attach.
        registerNetworkChange();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregistering here pairs with registration in onAttach, and the current task info held
        // by TaskCenterUtils is cleared as the fragment leaves.
        unRegisterNetWorkChange();
        TaskCenterUtils.clearCurrentTaskInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so returning to this tab always refreshes tasks and
        // points.
        loadTaskCenterHome();
        loadCurrentPoints();
    }

    private void loadTaskCenterHome() {
        // The loading view appears only for a load triggered by a reconnect; normal resumes
        // refresh silently. The null check covers a call made before the state view exists.
        if (isNetworkConnected && mStateView != null) {
            mStateView.showLoading();
        }
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("token", Utils.getToken());
        RequestBuilder<TaskCenterHome> model = ParamsApi.taskCenterHome(mapParams);
        // When taskCenterHome returns no builder, no request is sent.
        if (model != null) {
            model.execute(new ResponseCallback<TaskCenterHome>() {
                @Override
                public void onRequestFailure(String code, String msg) {
                    if (isNetworkConnected && mStateView != null) {
                        mStateView.showContent();
                        isNetworkConnected = false;
                    }
                }

                @Override
                public void onRequestSuccess(TaskCenterHome taskCenterHome, String s) {
                    // Only code 200 with non-null data and result updates the three views, each of
                    // which gets this fragment passed in.
                    if (taskCenterHome != null && taskCenterHome.getCode() == 200) {
                        if (taskCenterHome.getData() != null && taskCenterHome.getData().getResult() != null) {
                            TaskCenterHome.Result result = taskCenterHome.getData().getResult();

                            TaskCenterHome.CheersTop cheers_top = result.getCheers_top();
                            vtct_task.setBallData(HomeTaskFragment.this, cheers_top);

                            List<TaskCenterHome.Sign> sign = result.getSign();
                            v_signin.setSigninData(HomeTaskFragment.this, sign);

                            TaskCenterHome.CheersDaily cheersDaily = result.getCheers_daily();
                            v_daily_task.setDailyData(HomeTaskFragment.this, cheersDaily);
                        }
                    }
                    // Success and failure both end the reconnect cycle: content is shown and the
                    // flag is cleared. Example: reconnect sets the flag, refreshData shows
                    // loading, the response shows content, and the next resume loads silently.
                    if (isNetworkConnected && mStateView != null) {
                        mStateView.showContent();
                        isNetworkConnected = false;
                    }
                }
            });
        }
    }


    private void registerNetworkChange() {
        // The null check makes repeated calls register only once until unRegisterNetWorkChange
        // clears the util.
        if (networkChangeUtil == null) {
            networkChangeUtil = new NetworkChangeUtil();
            networkChangeUtil.registerNetWorkChange(getActivity(), new NetworkChangeUtil.INetworkChangeListener() {
                @Override
                public void onConnectChnaged(boolean isConnect) {
                    // Example: the first callback after registering, true, is skipped and the
                    // count becomes 1. A later false sets the flag off, and a following true sets
                    // it on and calls refreshData.
                    if (onConnectChnagedCount > 0) {
                        isNetworkConnected = isConnect;
                        if (isConnect) {
                            refreshData();
                        }
                    }
                    onConnectChnagedCount++;
                }
            });
        }
    }


    /**
     * Runs the same two loads as onResume, called here from the reconnect callback.
     */
    public void refreshData() {
        loadTaskCenterHome();
        loadCurrentPoints();
    }

    private void unRegisterNetWorkChange() {
        if (networkChangeUtil != null) {
            networkChangeUtil.unRegisterNetWorkChange(getActivity());
            // Clearing the util lets the next onAttach register again. With the count reset, that
            // registration's first callback is skipped as well.
            networkChangeUtil = null;
            onConnectChnagedCount = 0;
        }
    }


    /**
     * Shows or hides the back button, which initView hides by default.
     */
    public void setBtnBackVisibility(boolean isvisible) {
        iv_back.setVisibility(isvisible ? View.VISIBLE : View.GONE);
    }
}
