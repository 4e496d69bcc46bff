/*
 * Renders one task-center card: a title, a summary line and up to five task rows, each with its
 * own action button. After construction, one of the two setDailyData overloads must be called,
 * because initView only looks up views. Both overloads fill the rows through setSigninData and
 * differ only in which fragment they keep and pass to TaskListDialog. A row's button acts on the
 * task's state: it opens the task URL, plays a reward video through onAwardAd, or claims the
 * reward and then refreshes the stored fragments. Every button on the card shares one 500 ms
 * double-click guard kept in lastClickTime.
 */
package com.norlavio.cheersmall.ui.taskcenter.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ad.TencentRewardAD;
import com.norlavio.cheersmall.ui.home.fragment.HomeTaskFragment;
import com.norlavio.cheersmall.ui.home.fragment.SignInCenterFragment;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.taskcenter.dialog.TaskListDialog;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterHome;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskCenterUtils;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskManager;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.NetworkUtil;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ViewTaskCenterDailyItem extends RelativeLayout {

    private RelativeLayout daily_item1, daily_item2, daily_item3, daily_item4, daily_item5;
    private ImageView iv_default;
    private TextView tv_title, tv_task_desc, tv_more;
    /**
     * Set by the matching setDailyData overload; the claim success callback refreshes each of
     * these that is non-null.
     */
    private SignInCenterFragment signInFragment;
    private HomeTaskFragment fragment;

    /**
     * Time in ms of the last accepted click, shared by the more link and every row button, so a
     * tap on one blocks taps on the others within 500 ms.
     */
    private long lastClickTime;
    /**
     * True once a claim request has been sent until its success or failure callback runs; while it
     * is true, further claim taps return early.
     */
    boolean isCenterReceive = false;

    /**
     * Set when the video reports a reward, then read and reset when the ad closes, so the task is
     * credited once per earned reward.
     */
    private boolean onReward = false;

    public ViewTaskCenterDailyItem(Context context) {
        super(context);
        initView(context);
    }

    public ViewTaskCenterDailyItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Only inflates the layout and caches its views; the rows keep their layout state until a
     * setDailyData call fills them.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_task_center_item_task, this);

        tv_title = findViewById(R.id.tv_title);
        tv_task_desc = findViewById(R.id.tv_task_desc);
        tv_more = findViewById(R.id.tv_more);

        iv_default = findViewById(R.id.iv_default);

        daily_item1 = findViewById(R.id.daily_item1);
        daily_item2 = findViewById(R.id.daily_item2);
        daily_item3 = findViewById(R.id.daily_item3);
        daily_item4 = findViewById(R.id.daily_item4);
        daily_item5 = findViewById(R.id.daily_item5);


    }


    /**
     * 签到
     */
    public void setDailyData(SignInCenterFragment signInFragment, TaskCenterHome.CheersDaily daily) {

        this.signInFragment = signInFragment;

        iv_default.setVisibility(GONE);
        tv_title.setText(daily.getCheers_name());
        // The summary is HTML so that the remaining task count and the credit total show in orange
        // (#FC6D09) inside the surrounding text.
        tv_task_desc.setText(Html.fromHtml("还有<font color='#FC6D09'>" + daily.getNumber() + "</font>个任务，可赚<font color='#FC6D09'>" + daily.getCredit() + "</font>积分"));

        tv_more.setOnClickListener(view -> {
            Map<String, String> click_detail = new HashMap<>();
            click_detail.put("task_button_name","more");
            click_detail.put("content","tasks");

            Map<String, Object> params = new HashMap<>();

            params.put("click_detail", click_detail);

            // The click is reported before the double-click check, so every tap is reported even
            // when the dialog does not open.
            Utils.reqesutNewReportAgent(view.getContext(), MobclickAgentReportConstent.TASK_CLICK_DETAIL, JSON.toJSONString(params));

            if (!isFastDoubleClick()) {
                new TaskListDialog(getContext(), this.signInFragment).show();
            }
        });


        // daily.getList() must be non-null. Only the first five entries fill rows, and extra
        // entries are ignored. Rows past the list size are hidden.
        List<TaskCenterHome.CheersDailyList> list = daily.getList();
        // All five rows are hidden first, so a shorter list on a repeated call leaves no row from
        // the previous data visible.
        daily_item1.setVisibility(GONE);
        daily_item2.setVisibility(GONE);
        daily_item3.setVisibility(GONE);
        daily_item4.setVisibility(GONE);
        daily_item5.setVisibility(GONE);

        // Example: a list of 3 fills rows 1 to 3 and leaves rows 4 and 5 hidden.
        if (list.size() >= 1) {
            TaskCenterHome.CheersDailyList dailyList = list.get(0);
            setSigninData(daily_item1, dailyList);
            daily_item1.setVisibility(VISIBLE);
        }
        if (list.size() >= 2) {
            TaskCenterHome.CheersDailyList dailyList = list.get(1);
            setSigninData(daily_item2, dailyList);
            daily_item2.setVisibility(VISIBLE);
        }
        if (list.size() >= 3) {
            TaskCenterHome.CheersDailyList dailyList = list.get(2);
            setSigninData(daily_item3, dailyList);
            daily_item3.setVisibility(VISIBLE);
        }

        if (list.size() >= 4) {
            TaskCenterHome.CheersDailyList dailyList = list.get(3);
            setSigninData(daily_item4, dailyList);
            daily_item4.setVisibility(VISIBLE);
        }
        if (list.size() >= 5) {
            TaskCenterHome.CheersDailyList dailyList = list.get(4);
            setSigninData(daily_item5, dailyList);
            daily_item5.setVisibility(VISIBLE);
        }


    }

    /**
     * 任务
     */
    public void setDailyData(HomeTaskFragment fragment, TaskCenterHome.CheersDaily daily) {
        // Same as the sign-in overload, except that the hosting fragment is kept in fragment and
        // handed to TaskListDialog.
        this.fragment = fragment;
        iv_default.setVisibility(GONE);
        tv_title.setText(daily.getCheers_name());
        tv_task_desc.setText(Html.fromHtml("还有<font color='#FC6D09'>" + daily.getNumber() + "</font>个任务，可赚<font color='#FC6D09'>" + daily.getCredit() + "</font>积分"));

        tv_more.setOnClickListener(view -> {
            Map<String, String> click_detail = new HashMap<>();
            click_detail.put("task_button_name","more");
            click_detail.put("content","tasks");

            Map<String, Object> params = new HashMap<>();

            params.put("click_detail", click_detail);

            Utils.reqesutNewReportAgent(view.getContext(), MobclickAgentReportConstent.TASK_CLICK_DETAIL, JSON.toJSONString(params));

            if (!isFastDoubleClick()) {
                new TaskListDialog(getContext(), fragment).show();
            }
        });


        // Same rule as the sign-in overload: a non-null list is required, and only its first five
        // entries become rows.
        List<TaskCenterHome.CheersDailyList> list = daily.getList();
        daily_item1.setVisibility(GONE);
        daily_item2.setVisibility(GONE);
        daily_item3.setVisibility(GONE);
        daily_item4.setVisibility(GONE);
        daily_item5.setVisibility(GONE);

        if (list.size() >= 1) {
            TaskCenterHome.CheersDailyList dailyList = list.get(0);
            setSigninData(daily_item1, dailyList);
            daily_item1.setVisibility(VISIBLE);
        }
        if (list.size() >= 2) {
            TaskCenterHome.CheersDailyList dailyList = list.get(1);
            setSigninData(daily_item2, dailyList);
            daily_item2.setVisibility(VISIBLE);
        }
        if (list.size() >= 3) {
            TaskCenterHome.CheersDailyList dailyList = list.get(2);
            setSigninData(daily_item3, dailyList);
            daily_item3.setVisibility(VISIBLE);
        }

        if (list.size() >= 4) {
            TaskCenterHome.CheersDailyList dailyList = list.get(3);
            setSigninData(daily_item4, dailyList);
            daily_item4.setVisibility(VISIBLE);
        }
        if (list.size() >= 5) {
            TaskCenterHome.CheersDailyList dailyList = list.get(4);
            setSigninData(daily_item5, dailyList);
            daily_item5.setVisibility(VISIBLE);
        }


    }

    /**
     * Fills one row's child views from a task entry and binds its button; it runs for each visible
     * row on every refresh, so the button's listener is replaced each time.
     */
    private void setSigninData(RelativeLayout daily_items, TaskCenterHome.CheersDailyList daily) {
        ImageView iv_icon = daily_items.findViewById(R.id.iv_icon);
        TextView tv_title = daily_items.findViewById(R.id.tv_title);
        TextView tv_desc = daily_items.findViewById(R.id.tv_desc);
        TextView tv_points = daily_items.findViewById(R.id.tv_points);
        TextView tv_to_do = daily_items.findViewById(R.id.tv_to_do);


        // The icon is loaded only when an image is given; otherwise the ImageView keeps whatever
        // it showed before.
        if (daily.getImg() != null) {
            Glide.with(getContext())
                    .load(daily.getImg())
                    .asBitmap()
                    .into(iv_icon);
        }

        // An empty title leaves the row's previous title text unchanged, while an empty
        // description hides the description view.
        if (!TextUtils.isEmpty(daily.getTitle())) {
            tv_title.setText(daily.getTitle().trim());
        }

        if (!TextUtils.isEmpty(daily.getDesc())) {
            tv_desc.setVisibility(VISIBLE);
            tv_desc.setText(daily.getDesc().trim());
        } else {
            tv_desc.setVisibility(GONE);
        }

        tv_points.setText(daily.getCredit());
        tv_to_do.setText(daily.getBtn_text());
        // State "2" gets grey text and the receive background; every other state gets white text
        // and the view background.
        if (daily.getState().equals("2")) {
            tv_to_do.setTextColor(0xffb3b3b3);
            tv_to_do.setBackgroundResource(R.drawable.shape_task_center_item_task_item_receive_bg);
        } else {
            tv_to_do.setTextColor(Color.parseColor("#ffffff"));
            tv_to_do.setBackgroundResource(R.drawable.shape_task_center_item_task_item_view_bg);
        }


        tv_to_do.setOnClickListener((View v) -> {
            // The guard runs before the network check, so a tap within 500 ms of the last accepted
            // one is dropped even when it would only show the offline toast.
            if (isFastDoubleClick()) {
                Log.d("centerReceive", "centerReceive isFastDoubleClick= true");
                return;
            }
            Log.d("centerReceive", "centerReceive isFastDoubleClick= false");

            if (!NetworkUtil.isNetworkAvailable(getContext())) {
                ToastUtils.showToast("网络未连接，请检查");
                return;
            }


            Map<String, String> click_detail = new HashMap<>();
            click_detail.put("task_button_name","tasklist");
            click_detail.put("content",daily.getTask_no());

            Map<String, Object> params = new HashMap<>();

            params.put("click_detail", click_detail);

            // The tap is reported with the task number only after both the guard and the network
            // check pass.
            Utils.reqesutNewReportAgent(v.getContext(), MobclickAgentReportConstent.TASK_CLICK_DETAIL, JSON.toJSONString(params));


            // State "0" starts the task; a null task URL makes the tap do nothing beyond the
            // report.
            if (daily.getState().equals("0")) {
                if (daily.getTask_url() != null) {

                    String task_url = daily.getTask_url();

                    // App-scheme links start the task timer, except for the two excluded pages.
                    // The literal "TecentEncourageVideo" plays a reward video instead and returns
                    // before any task info is recorded or any jump is made.
                    if (task_url.contains("yxcheersmall://yuexiang") && !task_url.contains("liveinteractivegames") && !task_url.contains("CouponCenter")) {
                        TaskManager.Instance.startTaskTimer();
                    } else if (task_url.equals("TecentEncourageVideo")) {//激励视频
                        String androidAdvertiserId = daily.getAndroidAdvertiserId();
                        onAwardAd(androidAdvertiserId, daily.getTask_no());
                        return;
                    }

                    // Records the task number and keep time before jumping, both for timed in-app
                    // links and for all other URLs.
                    TaskCenterUtils.setCurrentTaskInfo(daily.getTask_no(), daily.getKeeptime());

                    ShopUtil.shopJumpByUrl(getContext(), daily.getTask_url());
                }


            } else if (daily.getState().equals("1")) {

                // State "1" claims the reward; a tap while a claim is pending returns at once.
                if (isCenterReceive) {
                    return;
                }
                TaskCenterUtils.centerReceive(daily.getTask_no(), new TaskCenterUtils.CenterReceiveListener() {
                    @Override
                    public void onSuccess() {
                        // Refreshes each stored fragment, so if both overloads were called on this
                        // view, both reload.
                        if (fragment != null) {
                            fragment.refreshData();
                        }

                        if (signInFragment != null) {
                            signInFragment.refreshData();
                        }
                        isCenterReceive = false;
                    }

                    @Override
                    public void onFailure() {
                        isCenterReceive = false;
                    }
                });
                isCenterReceive = true;
            }
        });

    }


    /**
     * Loads and shows a reward video for adId; taskNo is used only to credit the task after a
     * rewarded close.
     */
    private void onAwardAd(String adId, String taskNo) {

        TencentRewardAD.INSTANCE.loadAd(getContext(), adId, new TencentRewardAD.ResultListener() {
            @Override
            public void onADLoaded() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onReward() {
                onReward = true;
            }

            @Override
            public void onADClose() {

                // Closing without a reward does nothing. After a reward, the flag is reset first,
                // then one call marks the task done and claims it.
                if (onReward) {
                    onReward = false;
                    Log.i("TencentRewardAD", "onADClose: taskNo = " + taskNo);
                    TaskCenterUtils.centerDoCheersAndCenterReceive(taskNo);
                }
            }

            @Override
            public void onError(AdError error) {
                // A load error shows a toast and is logged with the ad id, task number, error code
                // and error message.
                ToastUtils.showToast("视频加载失败，请稍后重试");
                Log.i("TencentRewardAD", String.format(Locale.getDefault(), "onError, appId : %s, adId : %s, taskNo : %s, error code: %d, error msg: %s", "YOUR_TENCENT_APP_ID", adId, taskNo, error.getErrorCode(), error.getErrorMsg()));
            }
        });


    }

    /**
     * Returns true when the previous accepted click was 1 to 499 ms ago, and then leaves
     * lastClickTime unchanged. Example: clicks at 1000, 1300 and 1600 ms give false, true, false,
     * because 1300 is 300 ms after 1000 and 1600 is 600 ms after 1000. A zero or negative gap
     * counts as a new click and updates the stamp.
     */
    public boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();
        if (0 < (currentTime - lastClickTime) && (currentTime - lastClickTime) < 50 * 10) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}
