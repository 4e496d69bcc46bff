/*
 * Shows a row of sign-in rewards above a row of day labels, one cell per day, and switches cells
 * to a signed look as days are claimed. Day one uses fixed views from the inflated
 * task_sigin_sum_layout, while days two to signInMaxDayCount are built in code inside two
 * LinearLayouts, so a generated cell's child index is its day number minus two. Callers set labels
 * with setShowDayLists and setShowPonitLists, apply them with refreshSignShowLayout, then call
 * signInSuccess for a day to mark it. Both label lists use index 0 for day one and feed every
 * build and update step.
 */
package com.norlavio.cheersmall.ui.task.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;

import java.util.ArrayList;
import java.util.List;

public class SignInLayout extends RelativeLayout {

    private Context context;

    /**
     * Label placed on the signed first-day view.
     */
    final private String signInPointShowStr = "已领";
    /**
     * Day labels, with index 0 for day one; initData fills them with seven defaults and
     * setShowDayLists replaces them.
     */
    private List<String> taskDayLists = new ArrayList<>();
    /**
     * Reward amounts without the plus sign, indexed the same way; each is shown as SIGN_ADD plus
     * the value, so "5" becomes "+5".
     */
    private List<String> taskPointLists = new ArrayList<>();
    /**
     * Static, so one value serves every SignInLayout; builds raise it to 2 when it is lower. It
     * sets how many cells exist: the default 7 gives the fixed first cell plus six generated ones.
     */
    public static int signInMaxDayCount = 7;

    /**
     * Generated day labels in order, with index 0 for day two, kept so they can be relabeled and
     * recolored without searching the view tree.
     */
    private List<TextView> taskDayTvLists;
    private RelativeLayout taskPointFirstLayout;
    private RelativeLayout taskPointFirstSiginedLayout;

    private TextView taskFirstDayTv;
    private TextView taskPointFirstTv;
    private TextView taskPointFirstSiginedTv;
    private TextView taskPointFirstSiginedHintTv;

    private LinearLayout pointSumLayout;
    private LinearLayout daySumLayout;
    private int noSignInBgResId = R.drawable.task_no_sigin_bg;
    /**
     * Used for unsigned reward text and also as the highlight color of a signed day label.
     */
    private String noSignInTextColorStr = "#6a90f1";
    private String noSignDefaultPointStr = "+0";
    /**
     * These text sizes are applied in sp.
     */
    private int noSignDefaultTextSize = 9;
    private int noSignDayDefaultTextSize = 9;
    private int signInBgResId = R.drawable.task_sigined_bg;
    private String SIGN_ADD = "+";

    public SignInLayout(Context context) {
        super(context);
        initView(context);
    }

    public SignInLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public SignInLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    /**
     * Builds the signed replacement for a reward cell, with the same weighted width and right
     * alignment as initPointLayout's cells, so swapping it in keeps the row's spacing. The value
     * comes from index nowSignInDaynum minus one: day 3 shows "+" plus the third entry, and if the
     * list is too short the value text stays empty.
     */
    private RelativeLayout generateSignInPointLayout(int nowSignInDaynum) {
        RelativeLayout pointRootLayout = new RelativeLayout(context);
        // A width of 0 with weight 1 splits the row evenly among all cells.
        LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        rl.weight = 1;
        pointRootLayout.setLayoutParams(rl);

        RelativeLayout pointLayout = new RelativeLayout(context);
        LayoutParams pl = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        pl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        pointLayout.setLayoutParams(pl);
        pointLayout.setBackgroundResource(signInBgResId);
        pointRootLayout.addView(pointLayout);
        //设置签到按钮布局
        LinearLayout signInLayout = new LinearLayout(context);
        LayoutParams signInlayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        signInlayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        signInLayout.setOrientation(LinearLayout.VERTICAL);
        signInLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        signInLayout.setLayoutParams(signInlayoutParams);
        pointLayout.addView(signInLayout);

        TextView signInTv = new TextView(context);
        LinearLayout.LayoutParams tlp1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        signInTv.setText("已领");
        signInTv.setTextColor(Color.WHITE);
        signInTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, noSignDefaultTextSize);
        signInTv.setLayoutParams(tlp1);
        signInLayout.addView(signInTv);

        TextView signInPointTv = new TextView(context);
        LinearLayout.LayoutParams tlp2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // This negative margin, in pixels, pulls the value up toward the label above it.
        tlp2.topMargin = -4;
        if (taskPointLists != null && nowSignInDaynum - 1 < taskPointLists.size()) {
            signInPointTv.setText(SIGN_ADD + taskPointLists.get(nowSignInDaynum - 1));
        }
        signInPointTv.setTextColor(Color.WHITE);
        signInPointTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, noSignDefaultTextSize);
        signInPointTv.setLayoutParams(tlp2);
        signInLayout.addView(signInPointTv);
        return pointRootLayout;
    }


    /**
     * Sets defaults for seven days with zero rewards; initView calls it before reading the lists,
     * so the first render never finds them empty.
     */
    private void initData() {
        taskDayTvLists = new ArrayList<>();
        taskDayLists.add("1天");
        taskDayLists.add("2天");
        taskDayLists.add("3天");
        taskDayLists.add("4天");
        taskDayLists.add("5天");
        taskDayLists.add("6天");
        taskDayLists.add("7天");

        taskPointLists.add("0");
        taskPointLists.add("0");
        taskPointLists.add("0");
        taskPointLists.add("0");
        taskPointLists.add("0");
        taskPointLists.add("0");
        taskPointLists.add("0");
    }

    /**
     * Creates one label cell per day from day two onward. Loop index i is the day minus one, so
     * taskDayLists.get(i) is that day's label and the TextView lands at index i minus one in
     * taskDayTvLists. Labels missing from a short list are left blank.
     */
    private void initDayLayout() {
        if (signInMaxDayCount < 2) {
            signInMaxDayCount = 2;
        }
        for (int i = 1; i < signInMaxDayCount; i++) {
            RelativeLayout dayRootLayout = new RelativeLayout(context);
            LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            rl.weight = 1;
            dayRootLayout.setLayoutParams(rl);

            final RelativeLayout signedLayout = new RelativeLayout(context);
            LayoutParams sl = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            sl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            signedLayout.setLayoutParams(sl);
            dayRootLayout.addView(signedLayout);

            FrameLayout signBgLayout = new FrameLayout(context);
            LayoutParams sl1 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            signBgLayout.setLayoutParams(sl1);
            signBgLayout.setBackgroundResource(noSignInBgResId);
            // INVISIBLE hides the background but keeps its space in the layout.
            signBgLayout.setVisibility(View.INVISIBLE);
            signedLayout.addView(signBgLayout);

            TextView taskDayTv = new TextView(context);
            LayoutParams tlp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            tlp.addRule(RelativeLayout.CENTER_IN_PARENT);
            taskDayTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, noSignDayDefaultTextSize);
            taskDayTv.setTextColor(Color.parseColor("#5f7584"));
            taskDayTv.setLayoutParams(tlp);
            if (taskDayLists != null && taskDayLists.size() > i) {
                taskDayTv.setText(taskDayLists.get(i));
            }
            signedLayout.addView(taskDayTv);
            taskDayTvLists.add(taskDayTv);
            daySumLayout.addView(dayRootLayout);
        }

    }

    /**
     * Creates one unsigned reward cell per day from day two onward, in the same order as the day
     * cells so the two rows line up. If the list is shorter than the day count, the remaining
     * cells show "+0".
     */
    private void initPointLayout() {
        if (signInMaxDayCount < 2) {
            signInMaxDayCount = 2;
        }
        for (int i = 1; i < signInMaxDayCount; i++) {

            RelativeLayout pointRootLayout = new RelativeLayout(context);
            LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            rl.weight = 1;
            pointRootLayout.setLayoutParams(rl);

            final RelativeLayout pointLayout = new RelativeLayout(context);
            LayoutParams pl = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            pl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            pointLayout.setLayoutParams(pl);
            pointLayout.setBackgroundResource(noSignInBgResId);
            pointRootLayout.addView(pointLayout);

            TextView taskPointTv = new TextView(context);
            LayoutParams tlp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            tlp.addRule(RelativeLayout.CENTER_IN_PARENT);
            taskPointTv.setLayoutParams(tlp);
            if (taskPointLists != null && taskPointLists.size() > i) {
                taskPointTv.setText(SIGN_ADD + taskPointLists.get(i));
            } else {
                taskPointTv.setText(noSignDefaultPointStr);
            }
            taskPointTv.setTextColor(Color.parseColor(noSignInTextColorStr));
            taskPointTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, noSignDefaultTextSize);
            pointLayout.addView(taskPointTv);
            pointSumLayout.addView(pointRootLayout);
        }

    }

    /**
     * Order matters here: the defaults must exist before the fixed views are labeled, and both
     * containers must be found before the loops add cells to them.
     */
    private void initView(Context context) {
        this.context = context;
        initData();
        // Inflating with this view as root attaches the layout to it, so findViewById on the
        // result finds its children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.task_sigin_sum_layout, this);
        taskPointFirstLayout = (RelativeLayout) rootView.findViewById(R.id.task_point_first_layout);
        taskPointFirstTv = (TextView) rootView.findViewById(R.id.task_point_first_tv);
        if (taskPointLists != null && taskPointLists.size() > 0) {
            taskPointFirstTv.setText(SIGN_ADD + taskPointLists.get(0));
        }

        taskPointFirstSiginedLayout = (RelativeLayout) rootView.findViewById(R.id.task_point_first_sigined_layout);
        taskPointFirstSiginedTv = (TextView) rootView.findViewById(R.id.task_point_sigined_first_tv);
        taskPointFirstSiginedHintTv = (TextView) rootView.findViewById(R.id.task_first_hint_tv);
        taskPointFirstSiginedHintTv.setText(signInPointShowStr);
        if (taskPointLists != null && taskPointLists.size() > 0) {
            taskPointFirstSiginedTv.setText(SIGN_ADD + taskPointLists.get(0));
        }


        taskFirstDayTv = (TextView) rootView.findViewById(R.id.task_day_tv);
        if (taskDayLists != null && taskDayLists.size() > 0) {
            taskFirstDayTv.setText(taskDayLists.get(0));
        }
        pointSumLayout = (LinearLayout) rootView.findViewById(R.id.task_sigin_point_sum_layout);
        daySumLayout = (LinearLayout) rootView.findViewById(R.id.task_sigin_day_sum_layout);
        initPointLayout();
        initDayLayout();
    }

    /**
     * Shows the signed first-day view and hides the unsigned one; INVISIBLE keeps its space, so
     * the row does not shift.
     */
    private void signInFirstDay() {
        if (taskPointFirstSiginedLayout != null)
            taskPointFirstSiginedLayout.setVisibility(View.VISIBLE);
        if (taskPointFirstLayout != null)
            taskPointFirstLayout.setVisibility(View.INVISIBLE);
        if (taskFirstDayTv != null)
            taskFirstDayTv.setTextColor(Color.parseColor(noSignInTextColorStr));

    }

    /**
     * 更新签到天数的显示。
     */
    private void updateDayShow() {
        // Day label views are created once and never rebuilt, so new labels are applied by
        // shifting one place: view i gets list entry i plus one. For example, with six views and a
        // five-entry list, views 0 to 3 take entries 1 to 4, view 4 only has its color reset, and
        // view 5 is left as it was.
        if (taskDayTvLists != null && taskDayTvLists.size() > 0 && taskDayLists != null && taskDayLists.size() > 0) {
            for (int i = 0; i < taskDayTvLists.size(); i++) {
                if (i < taskDayLists.size()) {
                    TextView day = taskDayTvLists.get(i);
                    if (day != null) {
                        day.setTextColor(Color.parseColor("#5f7584"));
                        if (i + 1 < taskDayLists.size())
                            day.setText(taskDayLists.get(i + 1));
                    }
                }
            }
        }
    }


    /**
     * Rebuilds only the reward row from the current lists, relabels and recolors the day row, and
     * finally shows day one as signed. Any other signed cells go back to the unsigned look and
     * must be marked again with signInSuccess.
     */
    public void refreshSignShowLayout() {
        if (pointSumLayout != null) {
            pointSumLayout.removeAllViews();
        }
        initPointLayout();
        updateDayShow();
        updateFirstShow();
        signInFirstDay();
    }

    /**
     * Copies the entries into the existing list and ignores a null argument; nothing changes on
     * screen until refreshSignShowLayout or updateFirstShow runs.
     */
    public void setShowDayLists(List<String> lists) {
        if (taskDayLists != null && lists != null) {
            taskDayLists.clear();
            taskDayLists.addAll(lists);
        }
    }



    /**
     * Follows the same copy rule as setShowDayLists, for reward values.
     */
    public void setShowPonitLists(List<String> lists) {
        if (taskPointLists != null && lists != null) {
            taskPointLists.clear();
            taskPointLists.addAll(lists);
        }
    }

    /**
     * Marks one day as signed and ignores days outside 1 to signInMaxDayCount. Day one switches
     * the fixed views; any later day replaces the reward cell at index day minus two. For example,
     * day 4 removes child 2, inserts a signed cell showing entry 3, and recolors day label 2. This
     * call leaves earlier days untouched.
     */
    public void signInSuccess(int nowSignInDaynum) {
        if (nowSignInDaynum >= 1 && nowSignInDaynum <= signInMaxDayCount) {
            if (nowSignInDaynum == 1) {
                signInFirstDay();
            } else if (pointSumLayout != null && nowSignInDaynum - 2 < pointSumLayout.getChildCount()) {
                RelativeLayout pointRootLayout = generateSignInPointLayout(nowSignInDaynum);
                if (pointRootLayout != null) {
                    pointSumLayout.removeViewAt(nowSignInDaynum - 2);
                    pointSumLayout.addView(pointRootLayout, nowSignInDaynum - 2);
                    if (taskDayTvLists != null && nowSignInDaynum - 2 < taskDayTvLists.size()) {
                        TextView textView = taskDayTvLists.get(nowSignInDaynum - 2);
                        if (textView != null) {
                            textView.setTextColor(Color.parseColor(noSignInTextColorStr));
                        }
                    }
                }
            }
        }
    }


    /**
     * Relabels the fixed day-one views from index 0 of each list, covering both the unsigned and
     * the signed reward text.
     */
    public void updateFirstShow() {
        if (taskDayLists != null && taskDayLists.size() > 0) {
            taskFirstDayTv.setText(taskDayLists.get(0));
        }
        if (taskPointLists != null && taskPointLists.size() > 0) {
            taskPointFirstTv.setText(SIGN_ADD + taskPointLists.get(0));
            taskPointFirstSiginedTv.setText(SIGN_ADD + taskPointLists.get(0));
        }
    }
}
