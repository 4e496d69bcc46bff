/*
 * Shows a sign-in plan as marks on a month calendar inside a scrolling page with a translucent
 * status bar. initView sizes the status-bar spacer and header padding for that bar, hides the back
 * button and shows the task role. initdata then requests the plan schedule with the user token,
 * and showCalendar turns a successful response into scheme marks on the calendar view. A
 * connectivity listener is registered on attach and unregistered on detach. It sets the flag that
 * decides whether a loading view is shown and hidden around the request.
 */
package com.norlavio.cheersmall.ui.home.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseFragment;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.couponnew.util.StatusbarUtils;
import com.norlavio.cheersmall.ui.couponnew.view.ObservableScrollView;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterSignplanSchedule;
import com.norlavio.cheersmall.ui.taskcenter.utils.NetworkChangeUtil;
import com.norlavio.cheersmall.ui.taskcenter.utils.TaskCenterUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.haibin.calendarview.CalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignInCalendarFragment extends BaseFragment implements ObservableScrollView.OnObservableScrollViewListener{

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
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_role)
    TextView tv_role;
    //网络监听
    private NetworkChangeUtil networkChangeUtil;
    //是否有网络
    private boolean isNetworkConnected = false;
    //网络状态监听变化的次数，首次回调不处理
    private int onConnectChnagedCount = 0;
    @Override
    public int setContentView() {
        return R.layout.activity_sign_in_calendar_layout;
    }

    @Override
    public void initBefore() {
        
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });
    }

    @Override
    public void initView() {
        StatusbarUtils.enableTranslucentStatusbar(getActivity());
        // Posted so the scroll to the top runs after the scroll view has been laid out and has a
        // content height to scroll within.
        scroll_coupon.post(new Runnable() {
            @Override
            public void run() {
                scroll_coupon.fullScroll(ScrollView.FOCUS_UP);
            }
        });

        // Also posted, because getMeasuredHeight returns 0 before the first measure pass. The
        // spacer grows by the status bar height: a 48 px spacer under a 24 px status bar becomes
        // 72 px.
        v_status_bar.post(new Runnable() {
            @Override
            public void run() {
                //状态栏高度
                int statusBarHeight = StatusbarUtils.getStatusBarHeight(getActivity());

                int barHeight = v_status_bar.getMeasuredHeight();

                // The cast needs the spacer's parent to be a LinearLayout; with another parent
                // type the layout params are a different class and the cast throws
                // ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_status_bar.getLayoutParams();
                layoutParams.height = statusBarHeight + barHeight;
                v_status_bar.setLayoutParams(layoutParams);
            }
        });

        // Starts the header background fully transparent, since alpha runs from 0 to 255.
        ll_header_content.getBackground().setAlpha(0);
        int statusBarHeight = StatusbarUtils.getStatusBarHeight(getActivity());
        // Top padding equal to the status bar height keeps the header content below the
        // translucent bar.
        ll_header_content.setPadding(0, statusBarHeight, 0, 0);

        // Waits for the first global layout of the top content before attaching the scroll
        // listener. Removing this listener first makes the body run only once, although global
        // layout fires on every layout pass.
        ll_top_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ll_top_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scroll_coupon.setOnObservableScrollViewListener(SignInCalendarFragment.this);
            }
        });
        // Hidden by default; setBtnBackVisibility can show it again.
        iv_back.setVisibility(View.GONE);
        // With no role set, the text from the layout stays.
        if (!TextUtils.isEmpty(TaskCenterUtils.taskRole))
            tv_role.setText(TaskCenterUtils.taskRole);
    }

    @Override
    public void initdata() {
        loadSignInPlanSchedule();
    }

    /**
     * Builds one mark for the calendar library, with a 1-based month. Every caller passes the same
     * colour, so marks differ only by their scheme text: schedule, schedule_sign or sign. An empty
     * Scheme is also added to the mark's scheme list.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color,
                                String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        return calendar;
    }

    private void loadSignInPlanSchedule() {
        // The flag starts false and only a connectivity callback after the first one sets it. So
        // on most loads no loading view is shown.
        if (isNetworkConnected){
            if (mStateView != null){
                mStateView.showLoading();
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", Utils.getToken());
        // When the builder is null, nothing is sent and neither callback runs.
        RequestBuilder<TaskCenterSignplanSchedule> mRequest = ParamsApi.taskCenterSignplanSchedule(params);
        if (mRequest != null) {
            mRequest.execute(new ResponseCallback<TaskCenterSignplanSchedule>() {
                @Override
                public void onRequestFailure(String error_code, String err_msg) {
                    // The flag is cleared only when the loading view is hidden, and only if
                    // mStateView exists. A later load shows the loading view again only after
                    // another connectivity change sets the flag.
                    if (isNetworkConnected){
                        if (mStateView != null){
                            mStateView.showContent();
                            isNetworkConnected = false;
                        }
                    }
                }

                @Override
                public void onRequestSuccess(TaskCenterSignplanSchedule response, String request_id) {
                    if (null != response) {
                        // Only a 200 code with non-null data and a non-null result updates the
                        // calendar. Any other response leaves the existing marks alone but still
                        // ends the loading state below.
                        if (response.getCode() == 200 && response.getData() != null && response.getData().getResult() != null) {
                            showCalendar(response.getData().getResult());
                        }
                    }
                    if (isNetworkConnected){
                        if (mStateView != null){
                            mStateView.showContent();
                            isNetworkConnected = false;
                        }
                    }
                }
            });
        }
    }

    private void registerNetworkChange(){
        // The null check means registration happens at most once per fragment instance, because
        // the field is kept after unregistering.
        if (networkChangeUtil == null){
            networkChangeUtil = new NetworkChangeUtil();
            networkChangeUtil.registerNetWorkChange(getActivity(), new NetworkChangeUtil.INetworkChangeListener() {
                @Override
                public void onConnectChnaged(boolean isConnected) {
                    // The count is never reset, so only the very first callback after registration
                    // is ignored.
                    if (onConnectChnagedCount > 0){
                        isNetworkConnected = isConnected;
                    }
                    onConnectChnagedCount++;
                }
            });
        }
    }

    /**
     * Plan days in the displayed month get "schedule". Signed days in that month from the plan's
     * start day to its end day get "schedule_sign", and other signed days get "sign". A bad date
     * string or a null sign-day list throws and is caught. The calendar is then unchanged, because
     * setSchemeDate comes last.
     */
    private void showCalendar(TaskCenterSignplanSchedule.Result result){
        // getCurMonth is 1-based, which is why each java.util.Calendar month below has 1 added
        // before it is compared.
        int curYear = mCalendarView.getCurYear();
        int curMonth = mCalendarView.getCurMonth();
        try {
            // Parsed dates fall at midnight in the default time zone, so plan bounds and sign days
            // compare as whole days.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date startDate = dateFormat.parse(result.getStart_day());
            Date endDate = dateFormat.parse(result.getEnd_day());
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(startDate);
            // monthCalendar holds the plan start fixed, while startCalendar is reused as a cursor,
            // first for plan days and then for sign days.
            Calendar monthCalendar = Calendar.getInstance();
            monthCalendar.setTime(startDate);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(endDate);
            Log.d("showCalendar","startDate= "+result.getStart_day());
            Log.d("showCalendar","endDate= "+result.getEnd_day());
            if (startDate != null && endDate != null){
                // Keyed by each mark's toString. A later put with an equal key replaces the
                // earlier one, so a sign mark added in the second loop replaces the schedule mark
                // for its day when the keys match.
                Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
                // Walks the plan one day at a time, both ends included. Only the month number is
                // compared with curMonth, and each mark takes curYear. Example: a plan from the
                // 28th of the previous month to the 3rd of the shown month marks days 1, 2 and 3
                // only.
                while (startDate.compareTo(endDate) <= 0) {
                    //获取当前月计划范围
                    if (startCalendar.get(Calendar.MONTH) + 1 == curMonth){
                        com.haibin.calendarview.Calendar schemeCalendar = getSchemeCalendar(curYear, curMonth, startCalendar.get(Calendar.DAY_OF_MONTH), 0xff40db25, "schedule");
                        map.put(schemeCalendar.toString(), schemeCalendar);
                    }
                    String date = dateFormat.format(startDate);
                    // Puts the cursor on the current day before adding one; Calendar.add carries
                    // over into the next month and year.
                    startCalendar.setTime(startDate);
                    //加一天
                    startCalendar.add(Calendar.DAY_OF_MONTH, 1);
                    startDate = startCalendar.getTime();
                    Log.d("showCalendar","--> date= "+date);
                }
                List<TaskCenterSignplanSchedule.SignDay> signDays = result.getSign_days();
                for (TaskCenterSignplanSchedule.SignDay item:signDays){
                    startCalendar.setTime(dateFormat.parse(item.getDay()));
                    // Only the month number is checked, so a sign day from an earlier month passes
                    // and gets the else branch, with its own month and curYear.
                    if (startCalendar.get(Calendar.MONTH) + 1 <= curMonth){
                        //当月之后不做处理
                        int calendarDate = startCalendar.get(Calendar.DAY_OF_MONTH);
                        // This is the day of month of the plan start. The whole signed date is
                        // compared with the plan's start and end dates.
                        int signDate = monthCalendar.get(Calendar.DAY_OF_MONTH);
                        // Both plan bounds are inclusive, because before and after are strict
                        // comparisons.
                        if (startCalendar.get(Calendar.MONTH) + 1 == curMonth && !startCalendar.before(monthCalendar) && !startCalendar.after(endCalendar)){
                            //计划范围内已签到
                            com.haibin.calendarview.Calendar schemeCalendar = getSchemeCalendar(curYear, curMonth, startCalendar.get(Calendar.DAY_OF_MONTH), 0xff40db25, "schedule_sign");
                            map.put(schemeCalendar.toString(), schemeCalendar);
                        } else {
                            //计划范围外已签到
                            com.haibin.calendarview.Calendar schemeCalendar = getSchemeCalendar(curYear, startCalendar.get(Calendar.MONTH) + 1, startCalendar.get(Calendar.DAY_OF_MONTH), 0xff40db25, "sign");
                            map.put(schemeCalendar.toString(), schemeCalendar);
                        }
                    }
                }
                // Runs even with an empty map, for example when the plan lies outside the shown
                // month and there are no sign days up to it.
                mCalendarView.setSchemeDate(map);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before the view is created, so connectivity callbacks can arrive before
        // the first request.
        registerNetworkChange();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        unRegisterNetWorkChange();
        // Leaving this screen also clears the current task information held statically in
        // TaskCenterUtils.
        TaskCenterUtils.clearCurrentTaskInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void unRegisterNetWorkChange(){
        // Unregisters only if a registration was made.
        if (networkChangeUtil != null){
            networkChangeUtil.unRegisterNetWorkChange(getActivity());
        }
    }

    /**
     * Scroll callbacks arrive here once the first layout has attached this listener, but they are
     * ignored.
     */
    @Override
    public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {

    }

    public void setBtnBackVisibility(boolean channel){
        // Only valid after the views are bound, since iv_back is null before binding and after
        // unbind.
        iv_back.setVisibility((channel)?View.VISIBLE:View.GONE);
    }
}
