/*
 * Shows a sign-in and task center screen. On each resume it sends four independent requests (sign
 * plan components, daily sign-in, task center home, and the first page of the points list) and
 * pushes each reply into its bound custom views. When the sign-in reply reports a fresh sign-in,
 * it also opens a reward dialog. A connectivity listener registered in onAttach re-runs the task
 * center and points requests when the network returns, and an EventBus subscription re-runs the
 * task center request on demand. The isNetworkConnected flag is shared by the three task-center
 * loaders: only a reconnect sets it, and whichever reply finishes first clears it. Sign-in day and
 * reward rules live in static fields of TaskCenterUtils, which are cleared on detach.
 */
package com.norlavio.cheersmall.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.eventbus.EventRefreshTaskCenterUI;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.coupon.activity.CouponActivity;
import com.norlavio.cheersmall.ui.couponnew.util.StatusbarUtils;
import com.norlavio.cheersmall.ui.couponnew.view.ObservableScrollView;
import com.norlavio.cheersmall.ui.point.entity.NewPointDetail;
import com.norlavio.cheersmall.ui.taskcenter.dialog.TaskSignInCreditFirstDayDialog;
import com.norlavio.cheersmall.ui.taskcenter.dialog.TaskSignInCreditSuccessDialog;
import com.norlavio.cheersmall.ui.taskcenter.dialog.TaskSignInMultipleCouponSuccessDialog;
import com.norlavio.cheersmall.ui.taskcenter.dialog.TaskSignInSingleCouponSuccessDialog;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterHome;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterSignplanComponents;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterSignplanSign;
import com.norlavio.cheersmall.ui.taskcenter.utils.NetworkChangeUtil;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskCenterUtils;
import com.norlavio.cheersmall.ui.taskcenter.view.ViewSignInCenterList;
import com.norlavio.cheersmall.ui.taskcenter.view.ViewSignInCenterTopItem;
import com.norlavio.cheersmall.ui.taskcenter.view.ViewTaskCenterDailyItem;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the scroll listener interface so it can be registered on scroll_coupon once the
 * header offset is measured; the callback body is empty.
 */
public class SignInCenterFragment extends BaseFragment implements ObservableScrollView.OnObservableScrollViewListener {

    @BindView(R.id.vtct_task)
    ViewSignInCenterTopItem vtct_task;
    @BindView(R.id.v_daily_task)
    ViewTaskCenterDailyItem v_daily_task;

    @BindView(R.id.v_signin_info)
    ViewSignInCenterList viewSignInCenterList;
    @BindView(R.id.scroll_coupon)
    ObservableScrollView scroll_coupon;

    @BindView(R.id.ll_header_content)
    LinearLayout ll_header_content;
    @BindView(R.id.ll_top_content)
    LinearLayout ll_top_content;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_task_rule)
    ImageView iv_task_rule;
    @BindView(R.id.rl_iv_task_coupon)
    RelativeLayout rl_iv_task_coupon;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.v_status_bar)
    View v_status_bar;
    /**
     * Vertical distance by which the top content is taller than the header, measured once by the
     * layout listener in initView.
     */
    private int mHeight;
    /**
     * True only between a reconnect notification and the first task-center reply, success or
     * failure, that follows it; while true, each of the three task-center loaders shows the
     * loading state before sending its request.
     */
    private boolean isNetworkConnected = false;
    private NetworkChangeUtil networkChangeUtil;
    /**
     * Counts connectivity notifications so that the first one after registration can be ignored.
     */
    private int onConnectChnagedCount = 0;


    /** 接口名 获取用户积分明细 */
    private void getUserPointsDeatil() {
        // Requests the first page of the points list, ten entries, with the user token; only the
        // total from the reply is used, to set the points shown in the top item.
        final HashMap<String, String> map = new HashMap<>();
        map.put("token", Utils.getToken());
        map.put("page", String.valueOf(1));
        map.put("limit", String.valueOf(10));
        ParamsApi.creditList(map).execute(new ResponseCallback<NewPointDetail>() {
            @Override
            public void onRequestSuccess(NewPointDetail newPointDetail, String msg) {
                // Shows content on every successful reply, regardless of isNetworkConnected.
                mStateView.showContent();
                if (newPointDetail != null) {
                    final NewPointDetail.Data result = newPointDetail.getData();
                    if (result != null && result.getResult() != null) {
                        // The total page count arrives as a string, and the points are updated
                        // only when it is non-empty and parses to a non-zero number. For example,
                        // "3" sets the total, while "0" or "" leaves the previous value shown.
                        if (!TextUtils.isEmpty(result.getResult().getTotalpage()) && Integer.valueOf(result.getResult().getTotalpage()) != 0) {    // 总页数非0
                            vtct_task.setPoints(result.getResult().getTotal());
                        }
                    }
                }
            }

            @Override
            public void onRequestFailure(String errorCode, String errorMsg) {
                // Connectivity is checked at failure time to choose between the network-error
                // toast and the server-error toast.
                if (!NetUtils.isNetworkConnected()) {
                    ToastUtils.showToast(R.string.str_net_error);
                } else {
                    ToastUtils.showToast(R.string.str_server_error);
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * 加载素材
     */
    private void loadMaterials(TaskCenterSignplanComponents.Materials materials) {
        if (materials == null) {
            return;
        }
        // Each part is optional: the core image path goes to the top item, and the background
        // loads only when both the image and its path are present. The views are checked because
        // unbind sets them to null.
        if (vtct_task != null && materials.getCoreimg() != null) {
            vtct_task.setRabbitIcon(materials.getCoreimg().getPath());
        }
        if (iv_bg != null && materials.getBgimg() != null &&
                materials.getBgimg().getPath() != null) {
            // Glide loads the background asynchronously, tied to the host activity's lifecycle.
            Glide.with(getActivity()).load(materials.getBgimg().getPath()).into(iv_bg);  //bgimg
        }
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        rl_iv_task_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the coupon screen; on returning, onResume reloads all four data sets.
                Intent couponIntent = new Intent(getActivity(), CouponActivity.class);
                startActivity(couponIntent);
            }
        });
    }

    @Override
    public void initBefore() {

    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; EventBus throws if the same subscriber
        // registers twice, so initView must run only once per instance.
        EventBus.getDefault().register(this);

        StatusbarUtils.enableTranslucentStatusbar(getActivity());
        // Posted so the scroll to the top runs after the first layout pass.
        scroll_coupon.post(new Runnable() {
            @Override
            public void run() {
                scroll_coupon.fullScroll(View.FOCUS_UP);
            }
        });

        v_status_bar.post(new Runnable() {
            @Override
            public void run() {
                // Grows the placeholder view by the status bar height once it is measured. For
                // example, a measured 40 px plus a 72 px status bar gives 112 px. The cast assumes
                // the parent is a LinearLayout.
                int statusHeight = StatusbarUtils.getStatusBarHeight(getActivity());
                int vHeight = v_status_bar.getMeasuredHeight();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v_status_bar.getLayoutParams();
                params.height = vHeight + statusHeight;
                v_status_bar.setLayoutParams(params);
            }
        });

        // The header background starts fully transparent, alpha 0 on a 0–255 scale.
        ll_header_content.getBackground().setAlpha(0);
        int statusBarHeight = StatusbarUtils.getStatusBarHeight(getActivity());
        // Top padding equal to the status bar height keeps the header content below the
        // translucent status bar enabled above.
        ll_header_content.setPadding(0, statusBarHeight, 0, 0);

        ll_top_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the measurement runs only on the first layout.
                ll_top_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // For example, top content 600 px tall and a header 150 px tall give mHeight 450.
                // The scroll listener is attached only after this value exists.
                mHeight = ll_top_content.getMeasuredHeight() - ll_header_content.getMeasuredHeight();
                scroll_coupon.setOnObservableScrollViewListener(SignInCenterFragment.this);
            }
        });
        // Hidden by default; a host can show it through setBtnBackVisibility.
        iv_back.setVisibility(View.GONE);
    }

    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {

    }

    @Override
    public int setContentView() {
        return R.layout.activity_sign_in_center_layout;
    }

    @Override
    public void initdata() {

    }

    public void setBtnBackVisibility(boolean visibility) {
        iv_back.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Network listening begins at attach and ends in onDetach.
        registerNetworkChange();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops connectivity callbacks before the static sign-in info is reset below, so that info
        // does not carry into a later visit.
        unRegisterNetWorkChange();
        //退出页面之后所有的信息都在里面销毁掉
        TaskCenterUtils.clearCurrentTaskInfo();
    }

    private void unRegisterNetWorkChange() {
        // Null when registerNetworkChange never created a listener.
        if (networkChangeUtil != null) {
            networkChangeUtil.unRegisterNetWorkChange(getActivity());
        }
    }

    /**
     * Delivered on the main thread; it refreshes only the task center home section, not sign-in
     * data or points.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventRefreshTaskCenterUI event) {
        loadTaskCenterHome();
    }

    @Override
    public void onResume() {
        // Runs on every resume, including the first, so all four sections reload each time the
        // page returns to the foreground; the list view also rechecks its notification state.
        super.onResume();
        loadSignInCenterHome();
        loadSignInData();
        loadTaskCenterHome();
        loadCurrentPoints();
        viewSignInCenterList.checkNotifications();
    }

    private void registerNetworkChange() {
        // Only the first call creates and registers a listener; the instance is kept afterwards.
        if (networkChangeUtil == null) {
            networkChangeUtil = new NetworkChangeUtil();
            networkChangeUtil.registerNetWorkChange(getActivity(), new NetworkChangeUtil.INetworkChangeListener() {
                @Override
                public void onConnectChnaged(boolean isConnect) {
                    //监听网络变化，刷新数据
                    if (onConnectChnagedCount > 0) {
                        // The first notification after registration only advances the counter.
                        // From the second on, the flag follows connectivity, and a reconnect calls
                        // refreshData, whose task-center request then shows the loading state.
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
     * Reloads only the task center home and the points, not the sign-in data or the components.
     */
    public void refreshData() {
        loadTaskCenterHome();
        loadCurrentPoints();
    }

    /**
     * 刷新积分
     */
    public void loadCurrentPoints() {
        getUserPointsDeatil();
    }

    private void loadSignInCenterHome() {
        // The loading state appears only right after a reconnect; ordinary resumes load without
        // it.
        if (isNetworkConnected && mStateView != null) {
            mStateView.showLoading();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", Utils.getToken());
        RequestBuilder<TaskCenterSignplanComponents> request = ParamsApi.taskCenterSignplanComponents(params);
        // When no builder is returned, nothing is sent and this loader does not clear a loading
        // state it just showed.
        if (request != null) {
            request.execute(new ResponseCallback<TaskCenterSignplanComponents>() {
                @Override
                public void onRequestFailure(String errorCode, String errorMsg) {
                    // Whichever task-center loader finishes first shows content and clears the
                    // flag, so later replies skip showContent.
                    if (isNetworkConnected && mStateView != null) {
                        mStateView.showContent();
                        isNetworkConnected = false;
                    }
                }

                @Override
                public void onRequestSuccess(TaskCenterSignplanComponents taskCenterSignplanComponents, String desc) {
                    // A reply that arrives after the user left the page finds no activity to show it in.
                    if (getActivity() == null) {
                        return;
                    }
                    // Only code 200 with non-null data and result updates the views; any other
                    // reply still reaches the loading-state reset below.
                    if (taskCenterSignplanComponents != null && taskCenterSignplanComponents.getCode() == 200) {
                        if (taskCenterSignplanComponents.getData() != null &&
                                taskCenterSignplanComponents.getData().getResult() != null) {
                            TaskCenterSignplanComponents.Result taskCenterSignplanComponentsResult = taskCenterSignplanComponents.getData().getResult();
                            loadMaterials(taskCenterSignplanComponentsResult.getMaterials());
                            // The ad list from the same result fills the top item's ads.
                            vtct_task.setAds(taskCenterSignplanComponentsResult.getAd_list());
                        }
                    }
                    if (isNetworkConnected && mStateView != null) {
                        mStateView.showContent();
                        isNetworkConnected = false;
                    }
                }
            });
        }
    }

    private void loadTaskCenterHome() {
        if (isNetworkConnected && mStateView != null) {
            mStateView.showLoading();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", Utils.getToken());
        RequestBuilder<TaskCenterHome> request = ParamsApi.taskCenterHome(params);
        if (request != null) {
            request.execute(new ResponseCallback<TaskCenterHome>() {
                @Override
                public void onRequestFailure(String errorCode, String errorMsg) {
                    if (isNetworkConnected && mStateView != null) {
                        mStateView.showContent();
                        isNetworkConnected = false;
                    }
                }

                @Override
                public void onRequestSuccess(TaskCenterHome taskCenterHome, String desc) {
                    // A reply that arrives after the user left the page finds no activity to show it in.
                    if (getActivity() == null) {
                        return;
                    }
                    if (taskCenterHome != null && taskCenterHome.getCode() == 200) {
                        if (taskCenterHome.getData() != null &&
                                taskCenterHome.getData().getResult() != null) {
                            TaskCenterHome.Result taskCenterHomeResult = taskCenterHome.getData().getResult();
                            TaskCenterHome.CheersTop cheersTop = taskCenterHomeResult.getCheers_top();
                            // The top section and the daily section each receive this fragment
                            // along with their own part of the result.
                            vtct_task.setBallData(SignInCenterFragment.this, cheersTop);

                            taskCenterHomeResult.getSign();
                            TaskCenterHome.CheersDaily cheersDaily = taskCenterHomeResult.getCheers_daily();
                            v_daily_task.setDailyData(SignInCenterFragment.this, cheersDaily);
                        }
                    }
                    if (isNetworkConnected && mStateView != null) {
                        mStateView.showContent();
                        isNetworkConnected = false;
                    }
                }
            });
        }

    }

    private void loadSignInData() {
        if (isNetworkConnected && mStateView != null) {
            mStateView.showLoading();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", Utils.getToken());
        RequestBuilder<TaskCenterSignplanSign> request = ParamsApi.taskCenterSignplanSign(params);
        if (request != null) {
            request.execute(new ResponseCallback<TaskCenterSignplanSign>() {
                @Override
                public void onRequestFailure(String errorCode, String errorMsg) {
                    if (isNetworkConnected && mStateView != null) {
                        mStateView.showContent();
                        isNetworkConnected = false;
                    }
                }

                @Override
                public void onRequestSuccess(TaskCenterSignplanSign taskCenterSignplanSign, String desc) {
                    // A reply that arrives after the user left the page finds no activity to show it in.
                    if (getActivity() == null) {
                        return;
                    }
                    if (taskCenterSignplanSign != null && taskCenterSignplanSign.getCode() == 200) {
                        if (taskCenterSignplanSign.getData() != null &&
                                taskCenterSignplanSign.getData().getResult() != null) {
                            TaskCenterSignplanSign.Result taskSignResult = taskCenterSignplanSign.getData().getResult();
                            // Stored statically so other task-center code can read the sign-in
                            // day; onDetach clears it.
                            TaskCenterUtils.signDay = taskSignResult.getSign_day();
                            vtct_task.setSignInDay(TaskCenterUtils.signDay);
                            // The server's tip, when present, is shown as a toast.
                            if (!TextUtils.isEmpty(taskSignResult.getTip())) {
                                ToastUtils.showToast(taskSignResult.getTip());
                            }
                            //初始化签到奖励规则
                            if (taskSignResult.getGift_list() != null) {
                                // The reward rules are replaced only when a gift list is present;
                                // otherwise the previous static value stays.
                                TaskCenterUtils.taskRole = taskSignResult.getGift_list().getReward_explain();
                            }

                            // The list is shown only for a non-empty gift list and hidden
                            // otherwise, including when the gift list is missing.
                            if (taskSignResult.getGift_list() != null &&
                                    (taskSignResult.getGift_list().getGift() != null &&
                                            taskSignResult.getGift_list().getGift().size() != 0)) {
                                viewSignInCenterList.setVisibility(View.VISIBLE);
                                viewSignInCenterList.setTaskSignInfo(taskSignResult.getGift_list());
                            }else{
                                viewSignInCenterList.setVisibility(View.GONE);
                            }

                            // Dialogs appear only when sign_status is 1. Reward_type 1 leads to
                            // credit dialogs, and any other value leads to coupon dialogs.
                            if (taskSignResult.getSign_status() == 1) {
                                if (taskSignResult.getReward_type() == 1) {
                                    // The first-day dialog needs sign_day 1 and a non-empty
                                    // final_reward list; any other credit sign-in shows the plain
                                    // success dialog.
                                    if (taskSignResult.getSign_day() == 1 &&
                                            taskSignResult.getFinal_reward() != null && taskSignResult.getFinal_reward().size() > 0) {
                                        new TaskSignInCreditFirstDayDialog(SignInCenterFragment.this.getActivity(), taskSignResult, new TaskSignInCreditFirstDayDialog.OnSelectedCouponListener() {
                                            @Override
                                            public void onSelectedCoupon(TaskCenterSignplanSign.Coupon coupon) {
                                                if (coupon != null && coupon.getRespthumb() != null) {
                                                    if (taskSignResult.getGift_list() != null && taskSignResult.getGift_list().getGift() != null && taskSignResult.getGift_list().getGift().size() > 0) {
                                                        //遍历全部元素
                                                        for (int i = 0; i < taskSignResult.getGift_list().getGift().size(); i++) {
                                                            // Each gift marked as a surprise takes the chosen
                                                            // coupon's thumbnail and the list is redrawn, so two
                                                            // surprise gifts reset the list twice.
                                                            TaskCenterSignplanSign.Gift giftInfo = taskSignResult.getGift_list().getGift().get(i);
                                                            if (giftInfo.getIs_surprise() == 1) {
                                                                giftInfo.setSelected_surprise_image(coupon.getRespthumb());
                                                                viewSignInCenterList.resetList();
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }).show();
                                    } else {
                                        new TaskSignInCreditSuccessDialog(SignInCenterFragment.this.getActivity(), taskSignResult).show();
                                    }

                                } else {
                                    if (taskSignResult.getCoupon() != null) {
                                        // One coupon opens the single dialog with the sign-in day,
                                        // two or more open the multiple dialog, and an empty list
                                        // shows nothing.
                                        if (taskSignResult.getCoupon().size() == 1) {
                                            TaskSignInSingleCouponSuccessDialog singleCouponSuccessDialog = new TaskSignInSingleCouponSuccessDialog(SignInCenterFragment.this.getActivity());
                                            singleCouponSuccessDialog.setData(true, taskSignResult.getSign_day(), taskSignResult.getCoupon().get(0));
                                            singleCouponSuccessDialog.show();
                                        } else if (taskSignResult.getCoupon().size() > 1) {
                                            new TaskSignInMultipleCouponSuccessDialog(SignInCenterFragment.this.getActivity(), taskSignResult.getCoupon(), null).show();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (isNetworkConnected && mStateView != null) {
                        mStateView.showContent();
                        isNetworkConnected = false;
                    }
                }
            });
        }
    }

}
