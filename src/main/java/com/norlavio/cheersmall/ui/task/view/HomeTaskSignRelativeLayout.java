/*
 * Renders a seven-day sign-in strip in which each day shows a credit amount, a reward box image, a
 * title and a tappable area. initView inflates the layout once and adds the seven views of each
 * kind to parallel lists, where index i is day i+1. setDurationTaskData fills them: it calls
 * restViewData, writes the credit labels from a comma list, then reads five more comma lists and
 * sets each day's images, backgrounds and click handler from its claim-history code. The click
 * handlers open one of four reward dialogs, and each dialog is guarded so that a tap while it is
 * showing does nothing.
 */
package com.norlavio.cheersmall.ui.task.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.home.dialog.GetBoxCouponsDialog;
import com.norlavio.cheersmall.ui.home.dialog.GetBoxCreditAdvanceDialog;
import com.norlavio.cheersmall.ui.home.dialog.GetCouponsDialog;
import com.norlavio.cheersmall.ui.home.dialog.GetCreditDialog;
import com.norlavio.cheersmall.ui.home.entity.WelfareResult;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.aspect.AspectRatioRelativeLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Each call to setDurationTaskData changes only the views its data reaches. Visibility,
 * backgrounds, labels and listeners set by an earlier call stay in place on days that a later call
 * skips, and only the bottom titles are reset every time.
 */
public class HomeTaskSignRelativeLayout extends AutoRelativeLayout {

    /**
     * Constructor context, kept for inflating the layout, Glide image loads, building dialogs and
     * reporting click events.
     */
    private Context context;

    //创建签到任务界面相关
    private TextView id_duration_credit_one_one,//第一天
            id_duration_credit_two_one,//第二天
            id_duration_credit_three_one,//第三天
            id_duration_credit_four_one,//第四天
            id_duration_credit_five_one,//第五天
            id_duration_credit_six_one,//第六天
            id_duration_credit_seven_one;//第七天

    //创建底部积分相关
    private TextView id_duration_credit_one,//第一天
            id_duration_credit_two,//第二天
            id_duration_credit_three,//第三天
            id_duration_credit_four,//第四天
            id_duration_credit_five,//第五天
            id_duration_credit_six,//第六天
            id_duration_credit_seven;//第七天

    //下方标题相关
    private TextView one_box_day,//第一天签到
            two_box_day,//第二天签到
            three_box_day,//第三天签到
            four_box_day,//第四天签到
            five_box_day,//第五天签到
            six_box_day,//第六天签到
            seven_box_day;//第七天签到
    //布局相关
    //自适应布局相关
    private AspectRatioRelativeLayout task_one_box_day_rlid,//布局一
            task_two_box_day_rlid,//布局二
            task_three_box_day_rlid,//布局三
            task_four_box_day_rlid,//布局四
            task_five_box_day_rlid,//布局五
            task_six_box_day_rlid;//布局六
    //非自适应局部
    private RelativeLayout task_seven_box_day_rlid;//布局七

    //任务盒子图片相关,list中包括的是7个盒子对应的imageview
    private List<ImageView> box_list = new ArrayList<>();
    /**
     * Per-day containers: six aspect-ratio layouts plus the plain seventh layout. Element 6 is the
     * same object as task_seven_box_day_rlid, so styling relativeLayout at i == 6 and styling
     * task_seven_box_day_rlid change the same view.
     */
    private List<RelativeLayout> boxrl_list = new ArrayList<>();

    //底部title相关
    private List<TextView> boxtv_list = new ArrayList<>();

    //天数上方的积分
    private List<TextView> boxjftop_list = new ArrayList<>();

    //天数里面的积分
    private List<TextView> boxjfcenter_list = new ArrayList<>();
    //综合相关
    private WelfareResult welfareResult;
    //签到任务图片相关
    private ImageView id_task_one_box_day_im,//第一天盒子
            id_task_two_box_day_im,//第二天盒子
            id_task_three_box_day_im,//第三天盒子
            id_task_four_box_day_im,//第四天盒子
            id_task_five_box_day_im,//第五天盒子
            id_task_six_box_day_im,//第六天盒子
            id_task_seven_box_day_im;//第七天盒子

    /**
     * Code-side constructor; it passes null attributes and chains down to the three-argument
     * constructor, so initView runs once whichever constructor is used.
     */
    public HomeTaskSignRelativeLayout(Context context) {
        this(context, null);
    }

    /**
     * Inflation-from-XML constructor; it uses default style 0 and chains to the three-argument
     * constructor.
     */
    public HomeTaskSignRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTaskSignRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Must run after the context field is assigned, because initView inflates through
        // LayoutInflater.from(context).
        initView();
    }

    /**
     * Looks up the seven views of each kind and appends them in day order. Every loop in
     * setDurationTaskData relies on that order: each of the five lists must hold exactly seven
     * entries, with day one at index 0. It is called only from the constructor, and a second call
     * would append seven more entries to each list.
     */
    private void initView() {
        // With this view as the root, inflate attaches the layout's children to this view and
        // returns it, so the lookups below search this view's own tree.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.home_task_sigin_layout_three, this);
        //天数上方积分
        id_duration_credit_one_one = (TextView) layoutView.findViewById(R.id.id_duration_credit_one_one);
        id_duration_credit_two_one = (TextView) layoutView.findViewById(R.id.id_duration_credit_two_one);
        id_duration_credit_three_one = (TextView) layoutView.findViewById(R.id.id_duration_credit_three_one);
        id_duration_credit_four_one = (TextView) layoutView.findViewById(R.id.id_duration_credit_four_one);
        id_duration_credit_five_one = (TextView) layoutView.findViewById(R.id.id_duration_credit_five_one);
        id_duration_credit_six_one = (TextView) layoutView.findViewById(R.id.id_duration_credit_six_one);
        id_duration_credit_seven_one = (TextView) layoutView.findViewById(R.id.id_duration_credit_senven_one);
        //放入列表中
        boxjftop_list.add(id_duration_credit_one_one);
        boxjftop_list.add(id_duration_credit_two_one);
        boxjftop_list.add(id_duration_credit_three_one);
        boxjftop_list.add(id_duration_credit_four_one);
        boxjftop_list.add(id_duration_credit_five_one);
        boxjftop_list.add(id_duration_credit_six_one);
        boxjftop_list.add(id_duration_credit_seven_one);

        //天数里面
        id_duration_credit_one = (TextView) layoutView.findViewById(R.id.id_duration_credit_one);
        id_duration_credit_two = (TextView) layoutView.findViewById(R.id.id_duration_credit_two);
        id_duration_credit_three = (TextView) layoutView.findViewById(R.id.id_duration_credit_three);
        id_duration_credit_four = (TextView) layoutView.findViewById(R.id.id_duration_credit_four);
        id_duration_credit_five = (TextView) layoutView.findViewById(R.id.id_duration_credit_five);
        id_duration_credit_six = (TextView) layoutView.findViewById(R.id.id_duration_credit_six);
        id_duration_credit_seven = (TextView) layoutView.findViewById(R.id.id_duration_credit_seven);
        boxjfcenter_list.add(id_duration_credit_one);
        boxjfcenter_list.add(id_duration_credit_two);
        boxjfcenter_list.add(id_duration_credit_three);
        boxjfcenter_list.add(id_duration_credit_four);
        boxjfcenter_list.add(id_duration_credit_five);
        boxjfcenter_list.add(id_duration_credit_six);
        boxjfcenter_list.add(id_duration_credit_seven);

        //自适应布局对象
        task_one_box_day_rlid = (AspectRatioRelativeLayout) layoutView.findViewById(R.id.task_one_box_day_rlid);
        task_two_box_day_rlid = (AspectRatioRelativeLayout) layoutView.findViewById(R.id.task_two_box_day_rlid);
        task_three_box_day_rlid = (AspectRatioRelativeLayout) layoutView.findViewById(R.id.task_three_box_day_rlid);
        task_four_box_day_rlid = (AspectRatioRelativeLayout) layoutView.findViewById(R.id.task_four_box_day_rlid);
        task_five_box_day_rlid = (AspectRatioRelativeLayout) layoutView.findViewById(R.id.task_five_box_day_rlid);
        task_six_box_day_rlid = (AspectRatioRelativeLayout) layoutView.findViewById(R.id.task_six_box_day_rlid);
        //非自适应布局
        task_seven_box_day_rlid = (RelativeLayout) layoutView.findViewById(R.id.task_seven_box_day_rlid);
        boxrl_list.add(task_one_box_day_rlid);
        boxrl_list.add(task_two_box_day_rlid);
        boxrl_list.add(task_three_box_day_rlid);
        boxrl_list.add(task_four_box_day_rlid);
        boxrl_list.add(task_five_box_day_rlid);
        boxrl_list.add(task_six_box_day_rlid);
        boxrl_list.add(task_seven_box_day_rlid);


        //图片相关
        id_task_one_box_day_im = (ImageView) layoutView.findViewById(R.id.id_task_one_box_day_im);
        id_task_two_box_day_im = (ImageView) layoutView.findViewById(R.id.id_task_two_box_day_im);
        id_task_three_box_day_im = (ImageView) layoutView.findViewById(R.id.id_task_three_box_day_im);
        id_task_four_box_day_im = (ImageView) layoutView.findViewById(R.id.id_task_four_box_day_im);
        id_task_five_box_day_im = (ImageView) layoutView.findViewById(R.id.id_task_five_box_day_im);
        id_task_six_box_day_im = (ImageView) layoutView.findViewById(R.id.id_task_six_box_day_im);
        id_task_seven_box_day_im = (ImageView) layoutView.findViewById(R.id.id_task_seven_box_day_im);
        box_list.add(id_task_one_box_day_im);
        box_list.add(id_task_two_box_day_im);
        box_list.add(id_task_three_box_day_im);
        box_list.add(id_task_four_box_day_im);
        box_list.add(id_task_five_box_day_im);
        box_list.add(id_task_six_box_day_im);
        box_list.add(id_task_seven_box_day_im);

        //下方title相关
        one_box_day = (TextView) layoutView.findViewById(R.id.one_box_day);
        two_box_day = (TextView) layoutView.findViewById(R.id.two_box_day);
        three_box_day = (TextView) layoutView.findViewById(R.id.three_box_day);
        four_box_day = (TextView) layoutView.findViewById(R.id.four_box_day);
        five_box_day = (TextView) layoutView.findViewById(R.id.five_box_day);
        six_box_day = (TextView) layoutView.findViewById(R.id.six_box_day);
        seven_box_day = (TextView) layoutView.findViewById(R.id.seven_box_day);
        boxtv_list.add(one_box_day);
        boxtv_list.add(two_box_day);
        boxtv_list.add(three_box_day);
        boxtv_list.add(four_box_day);
        boxtv_list.add(five_box_day);
        boxtv_list.add(six_box_day);
        boxtv_list.add(seven_box_day);
    }

    /**
     * Puts the seven bottom titles back to their day names. setDurationTaskData calls it first
     * because its signed-days loop overwrites titles with "已签"; without the reset, a later bind
     * with fewer signed days would keep stale labels. Only the titles are reset, not images,
     * visibility, backgrounds or listeners.
     */
    public void restViewData() {
        //重置下方天数标题
        one_box_day.setText("第一天");
        two_box_day.setText("第二天");
        three_box_day.setText("第三天");
        four_box_day.setText("第四天");
        five_box_day.setText("第五天");
        six_box_day.setText("第六天");
        seven_box_day.setText("第七天");
    }

    //快速弹出点击提示
    private GetBoxCreditAdvanceDialog getCreditAdvanceDialog;
    //快速点击提示
    private GetBoxCouponsDialog getBoxCouponsDialog;
    //每日自己点击补领
    private GetCouponsDialog getCouponsDialog;
    //历史补领积分
    private GetCreditDialog getCreditDialog;

    /**
     * Opens the coupon box dialog for days with history code 0 and for the no-history layout when
     * the box type is "2". It returns early while the previous instance is still showing, so quick
     * repeated taps do not stack dialogs. The callbacks do nothing, and creditCount is passed both
     * as the credit count and as the content count.
     */
    private void GetCoupons( String dayContent,String creditCount) {
        if (getBoxCouponsDialog != null && getBoxCouponsDialog.isShowing()) return;
        getBoxCouponsDialog = new GetBoxCouponsDialog(context, new GetBoxCouponsDialog.onClickListener() {
            @Override
            public void onClickTag() {//我知道了
            }

            @Override
            public void onClickCancel() {

            }

            @Override
            public void onClickContent() {

            }
        });
        getBoxCouponsDialog.setTitleContent(dayContent);
        getBoxCouponsDialog.setCreditCount(creditCount);
        getBoxCouponsDialog.setConentCount(creditCount);
        getBoxCouponsDialog.show();
    }

    /**
     * 快速领取 积分
     */
    private void GetCreditAdvance(String dayContent,String creditCount) {
        // Uses the same guard as GetCoupons: a tap while the previous credit dialog is showing is
        // ignored. Otherwise a new dialog replaces the field and receives the day text as its
        // title and the content entry as its credit count.
        if (getCreditAdvanceDialog != null && getCreditAdvanceDialog.isShowing()) return;
        getCreditAdvanceDialog = new GetBoxCreditAdvanceDialog(context, new GetBoxCreditAdvanceDialog.onClickListener() {
            @Override
            public void onClickTag() {//我知道了

            }

            @Override
            public void onClickCancel() {

            }


        });
        getCreditAdvanceDialog.setTitleContent(dayContent);
        getCreditAdvanceDialog.setCreditCount(creditCount);
        getCreditAdvanceDialog.show();
    }


    /**
     * 补领Dialog 积分
     */

    private void getCurrentDayCredit(String creditCount, final String dayContent) {
        // Opens the catch-up credit dialog for a day with history code 1. Along with the two
        // strings, it passes the welfareResult stored by the last setDurationTaskData call,
        // possibly null. Callers pass the boxCotent entry first and the signBoxDay entry second.
        if (getCreditDialog != null && getCreditDialog.isShowing()) return;
        getCreditDialog = new GetCreditDialog(context, welfareResult, creditCount, dayContent, new GetCreditDialog.onClickListener() {
            @Override
            public void onClickTag() {//我知道了
            }

            @Override
            public void onClickCancel() {

            }
        });
        // Back presses and touches outside do not dismiss this dialog, so it closes only through
        // its own controls.
        getCreditDialog.setCancelable(false);
        getCreditDialog.setCanceledOnTouchOutside(false);
        getCreditDialog.show();
    }

    /**
     * 补领Dialog 优惠券
     */
    private void getCurrentDayCoupos(final String creditCount, String dayContent) {
        // Coupon counterpart of getCurrentDayCredit, for history code 1 with box type "2". It
        // takes the same two strings but no welfareResult, and uses the same showing guard and
        // non-cancelable setup.
        if (getCouponsDialog != null && getCouponsDialog.isShowing()) return;
        getCouponsDialog = new GetCouponsDialog(context, creditCount, dayContent, new GetCouponsDialog.onClickListener() {
            @Override
            public void onClickTag() {

            }

            @Override
            public void onClickCancel() {

            }
        });
        getCouponsDialog.setCancelable(false);
        getCouponsDialog.setCanceledOnTouchOutside(false);
        getCouponsDialog.show();
    }


    /**
     * 准备签到布局
     */
    public void setDurationTaskData(WelfareResult welfareResult, WelfareResult.Data.DurationTask durationTask) {
        // Stored for getCurrentDayCredit, which runs later from a click handler.
        this.welfareResult = welfareResult;
        // Titles are reset before any data check, so they return to day names even when
        // durationTask is null or malformed.
        restViewData();
        //设置数据
        if (durationTask != null) {
            //1.首先设置底部积分
            String durationIntegrals = durationTask.getDurationIntegrals();
            // Example: "5,5,10,10,15,15,30" splits into seven parts, giving top labels "5积分"
            // through "+30积分" and center labels "+5" through "+15". "5,10" has two parts and a
            // single value has no comma, so in both cases every credit label keeps its previous
            // text.
            if (!TextUtils.isEmpty(durationIntegrals)) {
                if (durationIntegrals.contains(",")) {
                    String[] split = durationIntegrals.split(",");
                    // Splitting a non-null string never returns null, so the length test is the
                    // real guard; it requires exactly seven parts.
                    if (split != null && split.length == 7) {
                        //上方标题相关
                        id_duration_credit_one_one.setText(split[0] + "积分");
                        id_duration_credit_two_one.setText(split[1] + "积分");
                        id_duration_credit_three_one.setText(split[2] + "积分");
                        id_duration_credit_four_one.setText(split[3] + "积分");
                        id_duration_credit_five_one.setText(split[4] + "积分");
                        id_duration_credit_six_one.setText(split[5] + "积分");
                        // Only the seventh top label gets a leading "+", and the seventh center
                        // label is not written here at all.
                        id_duration_credit_seven_one.setText("+" + split[6] + "积分");
                        //底部积分相关
                        id_duration_credit_one.setText("+" + split[0]);
                        id_duration_credit_two.setText("+" + split[1]);
                        id_duration_credit_three.setText("+" + split[2]);
                        id_duration_credit_four.setText("+" + split[3]);
                        id_duration_credit_five.setText("+" + split[4]);
                        id_duration_credit_six.setText("+" + split[5]);
                    }
                }
            }
            //2.设置签到之前需要的数据
            String boxGetHistory = durationTask.getBoxGetHistory();
            // Five parallel comma lists with one entry per day: reward text, claim-history code
            // (0, 1 or 2), box amount, day text and box type ("0" for no box, "1" for credit, "2"
            // for coupon).
            String boxCotent = durationTask.getBoxCotent();
            String signBoxDay = durationTask.getSignBoxDay();
            String boxType = durationTask.getBoxType();
            String signBoxReward = durationTask.getSignBoxReward();
            // Reward, history and content must each contain a comma and signBoxDay and boxType must
            // be non-empty. If any of these is missing, the boxes keep their previous state and click
            // listeners.
            if (!TextUtils.isEmpty(signBoxReward) && signBoxReward.contains(",")) {
                if (!TextUtils.isEmpty(boxGetHistory) && boxGetHistory.contains(",")) {
                    if (!TextUtils.isEmpty(boxCotent) && boxCotent.contains(",")) {
                        if (!TextUtils.isEmpty(signBoxDay) && !TextUtils.isEmpty(boxType)) {
                            // String.split drops trailing empty strings, so "0,0,," gives two
                            // entries, and the all-empty history ",,,,,," would give none; that is
                            // why the check below compares the raw string. The loops index every
                            // array by the reward array's positions. Each list therefore needs at
                            // least as many entries as signBoxReward, and signBoxReward may have
                            // at most seven to match the view lists.
                            String[] boxGethistorySplit = boxGetHistory.split(",");
                            String[] signBoxRewardSplit = signBoxReward.split(",");
                            String[] boxCotentSplit = boxCotent.split(",");
                            String[] signBoxDaySplit = signBoxDay.split(",");
                            String[] boxTypeSplit = boxType.split(",");

                        /*
                        如果是这种数据：",,,,,,"就代表没有签到
                         */
                            if (!TextUtils.equals(durationTask.getBoxGetHistory(), ",,,,,,")) {
                                //已有签到记录的情况
                                for (int i = 0; i < signBoxRewardSplit.length; i++) {
                                    // Reads the four views for day i+1 from the parallel lists;
                                    // this loop does not touch the bottom title.
                                    ImageView box = box_list.get(i);
                                    RelativeLayout relativeLayout = boxrl_list.get(i);
                                    TextView credit_top = boxjftop_list.get(i);
                                    TextView credit_center = boxjfcenter_list.get(i);
                                    // Box type "0" days are skipped entirely here and keep
                                    // whatever image, background and listener they had. The
                                    // signed-days loop below styles them only if they fall within
                                    // the signed count.
                                    if (TextUtils.equals(boxTypeSplit[i], "0")) {//表示啥都没有，直接过
                                        continue;
                                    } else {//设置天数开启的样式
                                        //1.判断当天的领取状态
                                        if (TextUtils.equals(boxGethistorySplit[i], "0")) {//未签到未领取
                                            // History code 0, not yet signed: day 7 has no box
                                            // image and instead swaps its whole background. Days
                                            // 1-6 show the box image and the top credit label and
                                            // hide the center label.
                                            if (i == 6) {//第七天的布局是不一样的
                                                box.setVisibility(GONE);//图片隐藏
                                                credit_top.setVisibility(VISIBLE);//上方的积分展示出来
                                                credit_center.setVisibility(GONE);
                                                task_seven_box_day_rlid.setBackgroundResource(R.drawable.seven_day_qiandao);
                                            } else {//1-6
                                                box.setVisibility(VISIBLE);//图片展示
                                                credit_top.setVisibility(VISIBLE);//上方的积分展示出来
                                                credit_center.setVisibility(GONE);//中间的积分隐藏
                                            }
                                            // Visibility, the image and the click target are set
                                            // in separate i == 6 checks. Day 7 listens on its
                                            // whole layout, while days 1-6 listen only on the box
                                            // image.
                                            relativeLayout.setVisibility(VISIBLE);//显示出来
                                            if (i == 6) {//第七天
                                                box.setVisibility(GONE);
                                            } else {//表示不是第七天
                                                relativeLayout.setBackgroundResource(R.drawable.new_two_home_task_pont_circle_icon);
                                                // Loads the not-yet-reached box image; the SOURCE
                                                // strategy stores the original resource data on disk
                                                // rather than the transformed result.
                                                DrawableTypeRequest<Integer> request = Glide.with(context).load(R.drawable.new_no_arrive_box);
                                                request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                                                request.into(box);
                                            }
                                            // Copies the day's entries into finals for the click
                                            // listener: the signBoxDay entry becomes the dialog
                                            // title, the boxCotent entry its amount, and the box
                                            // type picks which dialog opens.
                                            final String dayContent = signBoxRewardSplit[i];
                                            final String listContent = boxCotentSplit[i];
                                            final String listDay = signBoxDaySplit[i];
                                            final String box_type_key = boxTypeSplit[i];

                                            if (i == 6) {//第七天的点击事件是不一样的,其他六天是图片点击事件
                                                task_seven_box_day_rlid.setOnClickListener(new OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Type "1" opens the credit dialog and "2" the
                                                        // coupon dialog. Any other value opens nothing, but
                                                        // the click is still reported.
                                                        if (box_type_key.equals("1")) {//积分
                                                            GetCreditAdvance(listDay,listContent);
                                                        } else if (box_type_key.equals("2")) {//优惠券
                                                            GetCoupons(listDay,listContent);
                                                        }
                                                        // Reports the TASK_TREASURE_CLICK event through
                                                        // Utils.reqesutReportAgent with an empty extra
                                                        // value, after either dialog call.
                                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.TASK_TREASURE_CLICK, "");
                                                    }
                                                });
                                            } else {
                                                box.setOnClickListener(new OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (box_type_key.equals("1")) {//积分
                                                            GetCreditAdvance(listDay,listContent);
                                                        } else if (box_type_key.equals("2")) {//优惠券
                                                            GetCoupons(listDay,listContent);
                                                        }
                                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.TASK_TREASURE_CLICK, "");

                                                    }
                                                });
                                            }
                                        } else if (TextUtils.equals(boxGethistorySplit[i], "1")) {//已签到未领取
                                            // History code 1, signed but unclaimed: days 1-6 show
                                            // the image and top label, while day 7 only hides its
                                            // image and leaves its labels as they were. Day 7 gets
                                            // the "now" background, and days 1-6 get the
                                            // arrived-but-unclaimed image.
                                            if (i == 6) {//第7天的情况，里面的积分圆圈需要隐藏
                                                box.setVisibility(GONE);//图片隐藏
                                            } else {
                                                box.setVisibility(VISIBLE);//图片展示
                                                credit_center.setVisibility(GONE);
                                                credit_top.setVisibility(VISIBLE);//上方的积分展示出来

                                            }
                                            if (i == 6) {//第七天的背景是不一样的
                                                relativeLayout.setVisibility(VISIBLE);//显示出来
                                                box.setVisibility(GONE);
                                                task_seven_box_day_rlid.setBackgroundResource(R.drawable.seven_day_qiandao_now);
                                            } else {//其他六天是一样的
                                                relativeLayout.setVisibility(VISIBLE);//显示出来
                                                relativeLayout.setBackgroundResource(R.drawable.new_two_home_task_pont_circle_icon);
                                                // The same SOURCE-cached Glide load as for code 0,
                                                // but with the arrived-but-unclaimed box image.
                                                DrawableTypeRequest<Integer> request = Glide.with(context).load(R.drawable.new_arrive_no_get_box);
                                                request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                                                request.into(box);
                                            }
                                            final String dayContent = signBoxRewardSplit[i];
                                            final String box_type_item = boxTypeSplit[i];
                                            final String box_Cotent_count = boxCotentSplit[i];
                                            final String sign_box_item = signBoxDaySplit[i];
                                            // Unlike code 0, these handlers open the
                                            // non-cancelable catch-up dialogs and send no click
                                            // report.
                                            if (i == 6) {//第7天的点击事件是不一样的
                                                task_seven_box_day_rlid.setOnClickListener(new OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (box_type_item.equals("1")) {//积分
                                                            getCurrentDayCredit(box_Cotent_count, sign_box_item);
                                                        } else if (box_type_item.equals("2")) {//优惠券
                                                            getCurrentDayCoupos(box_Cotent_count, sign_box_item);
                                                        }
                                                    }
                                                });
                                            } else {//其他六天是一样的
                                                box.setOnClickListener(new OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (box_type_item.equals("1")) {//积分
                                                            getCurrentDayCredit(box_Cotent_count, sign_box_item);
                                                        } else if (box_type_item.equals("2")) {//优惠券
                                                            getCurrentDayCoupos(box_Cotent_count, sign_box_item);
                                                        }
                                                    }
                                                });
                                            }
                                        } else if (TextUtils.equals(boxGethistorySplit[i], "2")) {//已签到已领取
                                            // History code 2, already claimed: the day shows the
                                            // claimed look, and any tap only passes "已领取过" to
                                            // ToastUtils.showToast. A history code other than 0, 1
                                            // or 2 leaves the day unchanged.
                                            if (i == 6) {//第七天的情况，里面的积分圆圈需要隐藏，上面的积分需要展示
                                                box.setVisibility(GONE);
                                                credit_top.setVisibility(VISIBLE);
                                                credit_center.setVisibility(GONE);
                                            } else {
                                                box.setVisibility(VISIBLE);
                                                credit_center.setVisibility(GONE);
                                                credit_top.setVisibility(VISIBLE);
                                            }
                                            relativeLayout.setVisibility(VISIBLE);//显示出来
                                            if (i == 6) {//第七天
                                                box.setVisibility(GONE);
                                            } else {//其他的六天
                                                // Days 1-6 get the claimed circle background; day
                                                // 7's background is set a few steps later, next to
                                                // its listener.
                                                relativeLayout.setBackgroundResource(R.drawable.new_on_arrive_box_bg);
                                            }
                                            if (i == 6) {//第七天
                                                task_seven_box_day_rlid.setOnClickListener(new OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        ToastUtils.showToast("已领取过");
                                                    }
                                                });
                                                task_seven_box_day_rlid.setBackgroundResource(R.drawable.seven_day_yijing_diandao);
                                            } else {//其他的六天
                                                box.setOnClickListener(new OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        ToastUtils.showToast("已领取过");
                                                    }
                                                });

                                                DrawableTypeRequest<Integer> request = Glide.with(context).load(R.drawable.new_arrive_get_box);
                                                request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                                                // If the claimed-box image fails to load,
                                                // default_stand_bg is shown in its place.
                                                request.error(R.drawable.default_stand_bg);
                                                request.into(box);
                                            }
                                        }
                                    }
                                }
                                //3.已签到的天数
                                int durationTimes = durationTask.getDurationTimes();
                                // Runs after the per-day loop, so its changes win. durationTimes
                                // counts signed days starting from day 1 and must be between 0 and
                                // 7, because it indexes the seven-entry lists directly.
                                if (durationTimes != 0) {
                                    // Example: history "2,2,1,0,0,0,0", types "1,0,2,0,1,0,2" and
                                    // durationTimes 3. Day 1 shows the claimed box. Day 2 is
                                    // skipped above and here gets the sign icon with no image. Day
                                    // 3 opens the coupon catch-up dialog, and day 4 stays
                                    // untouched. Day 5 opens the quick credit dialog. Day 7 gets
                                    // seven_day_qiandao and the quick coupon dialog, and days 1-3
                                    // read "已签".
                                    for (int i = 0; i < durationTimes; i++) {
                                        ImageView box = box_list.get(i);
                                        RelativeLayout relativeLayout = boxrl_list.get(i);
                                        // Despite its name, credit_top here is the bottom title
                                        // from boxtv_list, while signBox is the top credit label.
                                        TextView credit_top = boxtv_list.get(i);
                                        TextView credit_center = boxjfcenter_list.get(i);
                                        TextView signBox = boxjftop_list.get(i);
                                        credit_top.setText("已签");
                                        credit_center.setVisibility(GONE);
                                        signBox.setVisibility(VISIBLE);
                                        // Checked inside the loop, but it depends only on
                                        // durationTimes. With six days signed, it replaces
                                        // whatever day-7 background the first loop chose with the
                                        // "tomorrow" one.
                                        if (durationTimes == 6) {//已签到6天时更换第七天的背景
                                            task_seven_box_day_rlid.setBackgroundResource(R.drawable.seven_day_tommor);
                                        }
                                        // Type "0" days have no box, so a signed one shows only
                                        // the sign icon as its container background.
                                        if (TextUtils.equals(boxTypeSplit[i], "0")) {
                                            box.setVisibility(GONE);
                                            relativeLayout.setVisibility(VISIBLE);
                                            relativeLayout.setBackgroundResource(R.drawable.new_home_task_sign_icon);
                                        }
                                    }
                                }
                            } else {
                                //还没有开始签到的情况
                                for (int i = 0; i < signBoxRewardSplit.length; i++) {
                                    // No-history case: every day gets the not-yet-reached look.
                                    // Boxes of types other than "0" get the same quick-dialog
                                    // click handlers and click report as history code 0.
                                    ImageView box = box_list.get(i);
                                    TextView credit_top = boxjftop_list.get(i);
                                    TextView credit_center = boxjfcenter_list.get(i);
                                    RelativeLayout relativeLayout = boxrl_list.get(i);
                                    // Type "0" days hide the box and the top label and show the
                                    // center credit instead; INVISIBLE, unlike GONE, keeps the top
                                    // label's space in the layout.
                                    if (TextUtils.equals(boxTypeSplit[i], "0")) {
                                        box.setVisibility(GONE);
                                        credit_top.setVisibility(INVISIBLE);
                                        credit_center.setVisibility(VISIBLE);
                                        relativeLayout.setBackgroundResource(R.drawable.new_two_home_task_pont_circle_icon);
                                    } else {
                                        if (i == 6) {//第七天的情况
                                            box.setVisibility(GONE);
                                            credit_top.setVisibility(VISIBLE);
                                            credit_center.setVisibility(GONE);
                                        } else {
                                            box.setVisibility(VISIBLE);//图片展示
                                            credit_top.setVisibility(VISIBLE);
                                            credit_center.setVisibility(GONE);
                                            DrawableTypeRequest<Integer> request = Glide.with(context).load(R.drawable.new_no_arrive_box);
                                            request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
                                            request.into(box);
                                            relativeLayout.setBackgroundResource(R.drawable.new_two_home_task_pont_circle_icon);
                                        }
                                        final String box_type_item = boxTypeSplit[i];
                                        final String box_Cotent_count = boxCotentSplit[i];
                                        final String sign_box_item = signBoxDaySplit[i];
                                        // Day 7 gets the not-yet-signed background here. If its
                                        // type is "0", the branch above instead gave it the circle
                                        // background through relativeLayout, which is the same
                                        // view.
                                        if (i == 6) {//第七天的布局要特殊处理
                                            task_seven_box_day_rlid.setBackgroundResource(R.drawable.seven_day_qiandao);
                                            task_seven_box_day_rlid.setOnClickListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (box_type_item.equals("1")) {//积分
                                                        GetCreditAdvance(sign_box_item,box_Cotent_count);
                                                    } else if (box_type_item.equals("2")) {//优惠券
                                                        GetCoupons( sign_box_item,box_Cotent_count);
                                                    }
                                                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.TASK_TREASURE_CLICK, "");
                                                }
                                            });
                                        } else {
                                            // Days 1-6 listen on the box image only; this code
                                            // sets no listener on the surrounding container.
                                            box.setOnClickListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (box_type_item.equals("1")) {//积分
                                                        GetCreditAdvance(sign_box_item,box_Cotent_count);
                                                    } else if (box_type_item.equals("2")) {//优惠券
                                                        GetCoupons( sign_box_item,box_Cotent_count);
                                                    }
                                                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.TASK_TREASURE_CLICK, "");
                                                }
                                            });
                                        }

                                    }
                                }
                            }

                        }
                    }

                }

            }
        }

    }

}
