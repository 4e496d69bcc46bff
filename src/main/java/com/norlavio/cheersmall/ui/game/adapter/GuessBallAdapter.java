/*
 * Drives an expandable list of bets in a ball-guessing game. Each GuessBallBean in the list is one
 * group row, showing its name, rate and bet/win points, with exactly one child panel below it.
 * Depending on the bean's type, that panel picks a number (1–6), a color (1 blue, 2 orange, 3
 * purple), or both. Pick and rate clicks write straight into the shared bean (num, color, rate,
 * betPoint, getPoint) and call the UpdatePointListener to check points, refresh bet points or
 * report a cancelled pick. Once setIsBetSuccess(true) is called, every handler returns at once.
 * Until setUpdatePointListener is called, new picks and rate changes do nothing.
 */
package com.norlavio.cheersmall.ui.game.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.game.entity.GuessBallBean;
import com.norlavio.cheersmall.utils.ToastUtils;

import java.util.List;

/**
 * Groups are read from taskInfos by index, and getChild returns the same bean as getGroup, because
 * each group has a single child panel bound to its group's bean.
 */
public class GuessBallAdapter extends BaseExpandableListAdapter {

    private Context context;

    /**
     * Stored as passed, so the click handlers change the caller's own bean objects in place and
     * the caller sees every pick and rate change without a callback.
     */
    private List<GuessBallBean> taskInfos;

    /**
     * Stays null until setUpdatePointListener is called; every handler checks for null before
     * calling it.
     */
    private UpdatePointListener updatePointListener;

    /**
     * The child pickers' and the rate buttons' click handlers read this flag. Setting it through setIsBetSuccess
     * does not redraw anything by itself.
     */
    private boolean isBetSuccess = false;//是否已下注成功，下注成功不能改

    public GuessBallAdapter(Context context, List<GuessBallBean> taskInfos) {
        this.context = context;
        this.taskInfos = taskInfos;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Each call inflates a fresh layout for the bean's type and builds a new holder, replacing
        // the passed convertView. The panel is therefore redrawn entirely from the bean's num and
        // color each time. A type matching none of the three branches returns convertView as
        // passed.
        GuessBallBean item = getGroup(groupPosition);
        int type = item.getType();
        if (type == GuessBallBean.GUESS_NUM_TYPE) {//选数字
            convertView = LayoutInflater.from(context).inflate(R.layout.guess_num_item_layout, parent, false);
            NumChildHolder numHolder = new NumChildHolder();
            numHolder.guessNumOneText = convertView.findViewById(R.id.guess_num_one_text);
            numHolder.guessNumTwoText = convertView.findViewById(R.id.guess_num_two_text);
            numHolder.guessNumThreeText = convertView.findViewById(R.id.guess_num_three_text);
            numHolder.guessNumFourText = convertView.findViewById(R.id.guess_num_four_text);
            numHolder.guessNumFiveText = convertView.findViewById(R.id.guess_num_five_text);
            numHolder.guessNumSixText = convertView.findViewById(R.id.guess_num_six_text);

            // initClick must run first because the shared click listeners read the holder's item
            // field; setSelectByNum then only adds the selected style on top of the freshly
            // inflated defaults.
            numHolder.initClick(item);
            // A num of 0, or anything outside 1–6, leaves all six buttons in their inflated
            // unselected state.
            numHolder.setSelectByNum(item.getNum());

        } else if (type == GuessBallBean.GUESS_COLOR_TYPE) {//选颜色
            convertView = LayoutInflater.from(context).inflate(R.layout.guess_color_item_layout, parent, false);
            ColorChildHolder colorHolder = new ColorChildHolder();
            colorHolder.guessColorBlueText = convertView.findViewById(R.id.guess_color_blue_text);
            colorHolder.guessColorOrangleText = convertView.findViewById(R.id.guess_color_orangle_text);
            colorHolder.guessColorPurpleText = convertView.findViewById(R.id.guess_color_purple_text);
            colorHolder.guessColorBlueRightImg = convertView.findViewById(R.id.guess_color_blue_right_img);
            colorHolder.guessColorOrangleRightImg = convertView.findViewById(R.id.guess_color_orangle_right_img);
            colorHolder.guessColorPurpleRightImg = convertView.findViewById(R.id.guess_color_purple_right_img);

            colorHolder.initClick(item);
            // Although the method is named for numbers, it receives the color value here and shows
            // the tick image for 1 blue, 2 orange or 3 purple.
            colorHolder.setSelectByNum(item.getColor());

        } else if (type == GuessBallBean.GUESS_AND_TYPE) {//且
            convertView = LayoutInflater.from(context).inflate(R.layout.guess_ball_and_item_layout, parent, false);
            AndChildHolder andHolder = new AndChildHolder();

            andHolder.guessNumOneText = convertView.findViewById(R.id.guess_num_one_text);
            andHolder.guessNumTwoText = convertView.findViewById(R.id.guess_num_two_text);
            andHolder.guessNumThreeText = convertView.findViewById(R.id.guess_num_three_text);
            andHolder.guessNumFourText = convertView.findViewById(R.id.guess_num_four_text);
            andHolder.guessNumFiveText = convertView.findViewById(R.id.guess_num_five_text);
            andHolder.guessNumSixText = convertView.findViewById(R.id.guess_num_six_text);
            andHolder.guessColorBlueText = convertView.findViewById(R.id.guess_color_blue_text);
            andHolder.guessColorOrangleText = convertView.findViewById(R.id.guess_color_orangle_text);
            andHolder.guessColorPurpleText = convertView.findViewById(R.id.guess_color_purple_text);
            andHolder.guessColorBlueRightImg = convertView.findViewById(R.id.guess_color_blue_right_img);
            andHolder.guessColorOrangleRightImg = convertView.findViewById(R.id.guess_color_orangle_right_img);
            andHolder.guessColorPurpleRightImg = convertView.findViewById(R.id.guess_color_purple_right_img);

            andHolder.initClick(item);
            // The number buttons are drawn first, tinted by the chosen color; the swatches are
            // drawn next. For example, num 4 and color 2 give button four the orange selected
            // background, and the orange swatch shows "4" with its tick hidden.
            andHolder.setSelectByNum(item.getNum(), item.getColor());
            andHolder.setSelectByColor(item.getColor(), item.getNum());

        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group always has exactly one child, the picker panel for its bean.
        return 1;
    }

    @Override
    public GuessBallBean getGroup(int groupPosition) {
        return taskInfos.get(groupPosition);
    }

    @Override
    public GuessBallBean getChild(int groupPosition, int childPosition) {
        return taskInfos.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return taskInfos.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; hasStableIds below reports them as stable.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only child position 0 exists, so every child id is 0.
        return childPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GuessBallBean item = getGroup(groupPosition);
        GroupHolder groupHolder;
        // Group rows are recycled through the tag holder. Because a reused view may last have
        // shown another group or state, each property below is set in both branches instead of
        // relying on the inflated defaults.
        if (convertView == null) {
            groupHolder = new GroupHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.guess_ball_group_item_layout, parent, false);
            groupHolder.guessBallItemNameTv = convertView.findViewById(R.id.guess_ball_group_item_name);
            groupHolder.betPointTv = convertView.findViewById(R.id.guess_bet_point_tv);//下注积分
            groupHolder.getPointTv = convertView.findViewById(R.id.guess_get_point_tv);//中奖积分
            groupHolder.pointDes = convertView.findViewById(R.id.guess_des_rate_iv);//减少倍率
            groupHolder.pointAdd = convertView.findViewById(R.id.guess_add_rate_iv);//增加倍率
            groupHolder.guessRateTv = convertView.findViewById(R.id.guess_rate_value_tv);//倍率值
            groupHolder.guessBallSumLayout = convertView.findViewById(R.id.guess_ball_sum_bg);
            groupHolder.guessExpandImg = convertView.findViewById(R.id.guess_ball_expand_img);

            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // A null bean leaves the view as last drawn, with no click handlers rebound.
        if (item != null) {
            final int type = item.getType();
            int num = item.getNum();
            int color = item.getColor();
            if (type == GuessBallBean.GUESS_NUM_TYPE) {//选数字
                groupHolder.guessBallItemNameTv.setText("选数字");
                // The bet/win texts become visible only once a number is picked. INVISIBLE keeps
                // their layout space, so the row does not shift when a pick is made or cleared.
                if (num > 0) {
                    groupHolder.guessRateTv.setText(String.valueOf(item.getRate()));
                    groupHolder.betPointTv.setVisibility(View.VISIBLE);
                    groupHolder.getPointTv.setVisibility(View.VISIBLE);
                    // The opening bracket here is closed by getPointTv's text, so the two views
                    // read as one pair; betPoint 20 and getPoint 100 give "(押20" and "中100)".
                    groupHolder.betPointTv.setText("(押" + String.valueOf(item.getBetPoint()));
                    groupHolder.getPointTv.setText("中" + String.valueOf(item.getGetPoint()) + ")");
                } else {
                    groupHolder.betPointTv.setVisibility(View.INVISIBLE);
                    groupHolder.getPointTv.setVisibility(View.INVISIBLE);
                    groupHolder.guessRateTv.setText(String.valueOf(item.getRate()));
                    groupHolder.betPointTv.setText("(押" + String.valueOf(item.getBetPoint()));
                    groupHolder.getPointTv.setText("中" + String.valueOf(item.getGetPoint()) + ")");
                }
            } else if (type == GuessBallBean.GUESS_COLOR_TYPE) {//选颜色
                groupHolder.guessBallItemNameTv.setText("选颜色");
                // A color value of 0 means no color is picked yet, so the points stay hidden.
                if (color > 0) {
                    groupHolder.guessRateTv.setText(String.valueOf(item.getRate()));
                    groupHolder.betPointTv.setVisibility(View.VISIBLE);
                    groupHolder.getPointTv.setVisibility(View.VISIBLE);
                    groupHolder.betPointTv.setText("(押" + String.valueOf(item.getBetPoint()));
                    groupHolder.getPointTv.setText("中" + String.valueOf(item.getGetPoint()) + ")");
                } else {
                    groupHolder.betPointTv.setVisibility(View.INVISIBLE);
                    groupHolder.getPointTv.setVisibility(View.INVISIBLE);
                    groupHolder.guessRateTv.setText(String.valueOf(item.getRate()));
                    groupHolder.betPointTv.setText("(押" + String.valueOf(item.getBetPoint()));
                    groupHolder.getPointTv.setText("中" + String.valueOf(item.getGetPoint()) + ")");
                }
            } else if (type == GuessBallBean.GUESS_AND_TYPE) {//数字&颜色
                groupHolder.guessBallItemNameTv.setText("数字&颜色");
                // The combined type shows points only when both a number and a color are picked.
                if (color > 0 && num > 0) {
                    groupHolder.guessRateTv.setText(String.valueOf(item.getRate()));
                    groupHolder.betPointTv.setVisibility(View.VISIBLE);
                    groupHolder.getPointTv.setVisibility(View.VISIBLE);
                    groupHolder.betPointTv.setText("(押" + String.valueOf(item.getBetPoint()));
                    groupHolder.getPointTv.setText("中" + String.valueOf(item.getGetPoint()) + ")");
                } else {
                    groupHolder.betPointTv.setVisibility(View.INVISIBLE);
                    groupHolder.getPointTv.setVisibility(View.INVISIBLE);
                    groupHolder.guessRateTv.setText(String.valueOf(item.getRate()));
                    groupHolder.betPointTv.setText("(押" + String.valueOf(item.getBetPoint()));
                    groupHolder.getPointTv.setText("中" + String.valueOf(item.getGetPoint()) + ")");
                }
            }
            //判断是否展开或收缩
            if (isExpanded) {//展开
                groupHolder.guessBallSumLayout.setBackgroundColor(Color.parseColor("#494f64"));
                groupHolder.guessBallItemNameTv.setTextColor(Color.WHITE);
                groupHolder.betPointTv.setTextColor(Color.WHITE);
                groupHolder.getPointTv.setTextColor(Color.WHITE);
                groupHolder.guessRateTv.setTextColor(Color.WHITE);
                groupHolder.pointAdd.setImageResource(R.drawable.guess_ball_rate_expand_add);
                groupHolder.pointDes.setImageResource(R.drawable.guess_ball_rate_expand_des);
                groupHolder.guessExpandImg.setImageResource(R.drawable.guess_expand_arrow);

            } else {//收缩
                groupHolder.guessBallSumLayout.setBackgroundColor(Color.parseColor("#F1F2F5"));
                groupHolder.guessBallItemNameTv.setTextColor(Color.BLACK);
                groupHolder.betPointTv.setTextColor(Color.parseColor("#92979e"));
                groupHolder.getPointTv.setTextColor(Color.parseColor("#92979e"));
                groupHolder.guessRateTv.setTextColor(Color.parseColor("#333333"));
                groupHolder.pointAdd.setImageResource(R.drawable.guess_ball_rate_add);
                groupHolder.pointDes.setImageResource(R.drawable.guess_ball_rate_des);
                groupHolder.guessExpandImg.setImageResource(R.drawable.guess_no_expand_arrow);
            }
            // A final copy is needed so the anonymous listeners can capture the holder. The
            // listeners are replaced on every bind, so a recycled view always acts on the bean of
            // the group it currently shows.
            final GroupHolder holder = groupHolder;
            // Rate increase. It returns early once the bet has succeeded, and with a toast when
            // the bean has no pick yet for its type. Only then does it try to raise the rate.
            groupHolder.pointAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isBetSuccess) {
                        return;
                    }
                    // The required pick depends on the type: a number, a color, or both for the
                    // combined type. Values below 1 count as no pick.
                    if (type == GuessBallBean.GUESS_NUM_TYPE) {
                        if (item.getNum() < 1) {
                            ToastUtils.showToast(holder.guessBallSumLayout, "请先选择任意一个数字");
                            return;
                        }
                    } else if (type == GuessBallBean.GUESS_COLOR_TYPE) {
                        if (item.getColor() < 1) {
                            ToastUtils.showToast(holder.guessBallSumLayout, "请先选择任意一个颜色");
                            return;
                        }
                    } else if (type == GuessBallBean.GUESS_AND_TYPE) {
                        int num = item.getNum();
                        int color = item.getColor();
                        if (num < 1 || color < 1) {
                            ToastUtils.showToast(holder.guessBallSumLayout, "请先选择任意一个组合");
                            return;
                        }
                    }
                    if (updatePointListener != null) {
                        // The rate is raised before hasEnoughPoint is called and lowered again if
                        // the listener answers false, so the bean holds the higher rate during the
                        // call. For example, rate 2 becomes 3 during the call; false restores 2
                        // and leaves the label at 2, while true keeps 3 and shows 3.
                        item.setRate(item.getRate() + 1);
                        if (!updatePointListener.hasEnoughPoint(type)) {
                            item.setRate(item.getRate() - 1);
                        } else {
                            holder.guessRateTv.setText(String.valueOf(item.getRate()));
                        }
                    }
                }
            });
            // Rate decrease. It uses the same early returns and pick checks as the increase
            // button, then lowers the rate by one, never going below 1.
            groupHolder.pointDes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isBetSuccess) {
                        return;
                    }
                    if (type == GuessBallBean.GUESS_NUM_TYPE) {
                        if (item.getNum() < 1) {
                            ToastUtils.showToast(holder.guessBallSumLayout, "请先选择任意一个数字");
                            return;
                        }
                    } else if (type == GuessBallBean.GUESS_COLOR_TYPE) {
                        if (item.getColor() < 1) {
                            ToastUtils.showToast(holder.guessBallSumLayout, "请先选择任意一个颜色");
                            return;
                        }
                    } else if (type == GuessBallBean.GUESS_AND_TYPE) {
                        int num = item.getNum();
                        int color = item.getColor();
                        if (num < 1 || color < 1) {
                            ToastUtils.showToast(holder.guessBallSumLayout, "请先选择任意一个组合");
                            return;
                        }
                    }
                    // Rate 1 is the floor, and cancelling a pick resets the rate to it. For
                    // example, rate 3 drops to 2, the label shows 2 and updateBetPoint(type) is
                    // called; at rate 1 only the toast appears.
                    if (item.getRate() > 1) {
                        if (updatePointListener != null) {
                            item.setRate(item.getRate() - 1);
                            holder.guessRateTv.setText(String.valueOf(item.getRate()));
                            // Called after the bean's rate has already been lowered and the label
                            // updated.
                            updatePointListener.updateBetPoint(type);
                        }
                    } else {
                        ToastUtils.showToast(holder.guessBallSumLayout, "当前已是最小倍率");
                    }
                }
            });
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * The handlers read the flag when they are clicked, so a change here applies to the next
     * click, even on views that are already on screen.
     */
    public void setIsBetSuccess(boolean isBetSuccess) {
        this.isBetSuccess = isBetSuccess;
    }

    public void setUpdatePointListener(UpdatePointListener updatePointListener) {
        this.updatePointListener = updatePointListener;
    }

    /**
     * Every method receives the bean's type, not its list position. hasEnoughPoint is asked before
     * any new pick or rate increase, and a false answer blocks it. updateBetPoint follows a rate
     * decrease, and cancelSelectItem follows a pick being cleared and the bean reset.
     */
    public interface UpdatePointListener {

        /**
         * 更新下注积分
         */
        boolean updateBetPoint(int type);

        /**
         * 是否有足够积分支付
         */
        boolean hasEnoughPoint(int type);

        /**
         * 取消选择item
         */
        void cancelSelectItem(int type);
    }

    /**
     * Kept as the group view's tag so a recycled row can reach its views without looking them up
     * again.
     */
    private static class GroupHolder {
        private TextView guessBallItemNameTv;
        private TextView betPointTv;
        private TextView getPointTv;
        private ImageView pointAdd;//增加倍率
        private ImageView pointDes;//减少倍率
        private TextView guessRateTv;
        private RelativeLayout guessBallSumLayout;
        private ImageView guessExpandImg;//展开收缩
    }

    /**
     * A non-static inner class, so its handlers can read the adapter's isBetSuccess flag and
     * listener. It serves the number-only type and holds the bean given to initClick.
     */
    private class NumChildHolder {
        private GuessBallBean item;

        TextView guessNumOneText;
        TextView guessNumTwoText;
        TextView guessNumThreeText;
        TextView guessNumFourText;
        TextView guessNumFiveText;
        TextView guessNumSixText;

        /**
         * One listener serves all six buttons and tells them apart by view id. It reads item, so
         * this method must run before any click can arrive.
         */
        public void initClick(GuessBallBean item) {
            this.item = item;
            guessNumOneText.setOnClickListener(numOnClickListener);
            guessNumTwoText.setOnClickListener(numOnClickListener);
            guessNumThreeText.setOnClickListener(numOnClickListener);
            guessNumFourText.setOnClickListener(numOnClickListener);
            guessNumFiveText.setOnClickListener(numOnClickListener);
            guessNumSixText.setOnClickListener(numOnClickListener);
        }

        /**
         * Only adds the selected background and white text to one button; it never clears the
         * others, so it relies on a freshly inflated layout.
         */
        public void setSelectByNum(int num) {
            switch (num) {
                case 1:
                    guessNumOneText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                    guessNumOneText.setTextColor(Color.WHITE);
                    break;
                case 2:
                    guessNumTwoText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                    guessNumTwoText.setTextColor(Color.WHITE);
                    break;
                case 3:
                    guessNumThreeText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                    guessNumThreeText.setTextColor(Color.WHITE);
                    break;
                case 4:
                    guessNumFourText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                    guessNumFourText.setTextColor(Color.WHITE);
                    break;
                case 5:
                    guessNumFiveText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                    guessNumFiveText.setTextColor(Color.WHITE);
                    break;
                case 6:
                    guessNumSixText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                    guessNumSixText.setTextColor(Color.WHITE);
                    break;
            }
        }

        /**
         * Puts all six buttons back to the normal background and grey text before a new selection
         * is drawn.
         */
        private void hideAllSelectedImg() {
            guessNumOneText.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
            guessNumOneText.setTextColor(Color.parseColor("#7f878f"));

            guessNumTwoText.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
            guessNumTwoText.setTextColor(Color.parseColor("#7f878f"));

            guessNumThreeText.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
            guessNumThreeText.setTextColor(Color.parseColor("#7f878f"));
            guessNumFourText.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
            guessNumFourText.setTextColor(Color.parseColor("#7f878f"));
            guessNumFiveText.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
            guessNumFiveText.setTextColor(Color.parseColor("#7f878f"));
            guessNumSixText.setBackgroundResource(R.drawable.dialog_guess_num_normal_bg);
            guessNumSixText.setTextColor(Color.parseColor("#7f878f"));
        }

        /**
         * Three cases per button. With nothing picked, the listener must exist and approve
         * hasEnoughPoint before the number is set. Tapping the already-picked button cancels the
         * pick. Tapping a different button switches directly without asking again. For example,
         * with num 2, tapping five sets num 5 and highlights only button five, keeping the rate
         * and points.
         */
        private View.OnClickListener numOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBetSuccess) {
                    return;
                }
                int num = item.getNum();
                switch (v.getId()) {
                    case R.id.guess_num_one_text:
                        // A missing listener or a false answer changes nothing and shows no
                        // message.
                        if (num < 1) {//未选中
                            if (updatePointListener != null && updatePointListener.hasEnoughPoint(item.getType())) {
                                item.setNum(1);
                                hideAllSelectedImg();
                                guessNumOneText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                                guessNumOneText.setTextColor(Color.WHITE);
                            }
                        } else {//选中
                            // Cleared before the branch, so a cancel leaves no button highlighted
                            // and a switch leaves only the new one.
                            hideAllSelectedImg();
                            if (num == 1) {//再次选中相同项
                                cancelSelectedItem(item);
                            } else {//其他项
                                item.setNum(1);
                                guessNumOneText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                                guessNumOneText.setTextColor(Color.WHITE);
                            }
                        }
                        break;
                    case R.id.guess_num_two_text:
                        if (num < 1) {//没有选中
                            if (updatePointListener != null && updatePointListener.hasEnoughPoint(item.getType())) {
                                item.setNum(2);
                                hideAllSelectedImg();
                                guessNumTwoText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                                guessNumTwoText.setTextColor(Color.WHITE);
                            }
                        } else {
                            hideAllSelectedImg();
                            if (num == 2) {//再次点击相同的项目
                                cancelSelectedItem(item);
                            } else {//其他项
                                item.setNum(2);
                                guessNumTwoText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                                guessNumTwoText.setTextColor(Color.WHITE);
                            }
                        }
                        break;
                    case R.id.guess_num_three_text:
                        if (num < 1) {//没有选中
                            if (updatePointListener != null && updatePointListener.hasEnoughPoint(item.getType())) {
                                item.setNum(3);
                                hideAllSelectedImg();
                                guessNumThreeText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                                guessNumThreeText.setTextColor(Color.WHITE);
                            }
                        } else {
                            hideAllSelectedImg();
                            if (num == 3) {//再次点击相同的项目
                                cancelSelectedItem(item);
                            } else {//其他项
                                guessNumThreeText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                                guessNumThreeText.setTextColor(Color.WHITE);
                                item.setNum(3);
                            }
                        }
                        break;
                    case R.id.guess_num_four_text:
                        if (num < 1) {//没有选中
                            if (updatePointListener != null && updatePointListener.hasEnoughPoint(item.getType())) {
                                item.setNum(4);
                                hideAllSelectedImg();
                                guessNumFourText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                                guessNumFourText.setTextColor(Color.WHITE);
                            }
                        } else {
                            hideAllSelectedImg();
                            if (num == 4) {//再次点击相同的项目
                                cancelSelectedItem(item);
                            } else {//其他项
                                item.setNum(4);
                                guessNumFourText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                                guessNumFourText.setTextColor(Color.WHITE);
                            }
                        }
                        break;
                    case R.id.guess_num_five_text:
                        if (num < 1) {//没有选中
                            if (updatePointListener != null && updatePointListener.hasEnoughPoint(item.getType())) {
                                item.setNum(5);
                                hideAllSelectedImg();
                                guessNumFiveText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                                guessNumFiveText.setTextColor(Color.WHITE);
                            }
                        } else {
                            hideAllSelectedImg();
                            if (num == 5) {//再次点击
                                cancelSelectedItem(item);
                            } else {//选中其他项
                                item.setNum(5);
                                guessNumFiveText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                                guessNumFiveText.setTextColor(Color.WHITE);
                            }
                        }
                        break;
                    case R.id.guess_num_six_text:
                        if (num < 1) {
                            if (updatePointListener != null && updatePointListener.hasEnoughPoint(item.getType())) {
                                item.setNum(6);
                                hideAllSelectedImg();
                                guessNumSixText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                                guessNumSixText.setTextColor(Color.WHITE);
                            }
                        } else {
                            hideAllSelectedImg();
                            if (num == 6) {
                                cancelSelectedItem(item);
                            } else {
                                item.setNum(6);
                                guessNumSixText.setBackgroundResource(R.drawable.dialog_guess_num_selected_bg);
                                guessNumSixText.setTextColor(Color.WHITE);
                            }
                        }
                        break;
                }
            }
        };

        /**
         * The number goes to 0, both point values to 0 and the rate back to the floor of 1. The
         * listener is called last, so it sees the bean already reset.
         */
        private void cancelSelectedItem(GuessBallBean item) {
            item.setNum(0);
            item.setBetPoint(0);
            item.setGetPoint(0);
            item.setRate(1);
            if (updatePointListener != null) {
                updatePointListener.cancelSelectItem(item.getType());
            }
        }
    }

    /**
     * Same three-case logic as the number holder, but a selection is shown by a tick image over
     * the color rather than by a changed background.
     */
    private class ColorChildHolder {
        ImageView guessColorBlueText;
        ImageView guessColorOrangleText;
        ImageView guessColorPurpleText;
        ImageView guessColorBlueRightImg;
        ImageView guessColorOrangleRightImg;
        ImageView guessColorPurpleRightImg;
        private GuessBallBean item;

        public void initClick(GuessBallBean item) {
            this.item = item;
            guessColorBlueText.setOnClickListener(colorOnClickListener);
            guessColorOrangleText.setOnClickListener(colorOnClickListener);
            guessColorPurpleText.setOnClickListener(colorOnClickListener);
        }

        /**
         * Shows one tick only and leaves the other ticks as inflated; values outside 1–3 change
         * nothing.
         */
        public void setSelectByNum(int color) {
            switch (color) {
                case 1:
                    guessColorBlueRightImg.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    guessColorOrangleRightImg.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    guessColorPurpleRightImg.setVisibility(View.VISIBLE);
                    break;
            }
        }

        private void hideAllSelectedImg() {
            guessColorBlueRightImg.setVisibility(View.INVISIBLE);
            guessColorOrangleRightImg.setVisibility(View.INVISIBLE);
            guessColorPurpleRightImg.setVisibility(View.INVISIBLE);
        }

        /**
         * With no color picked, a tap needs the listener's approval. Tapping the picked color
         * again cancels it, and tapping a different color switches directly. For example, with
         * color 1, tapping purple sets color 3 and shows only the purple tick.
         */
        private View.OnClickListener colorOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBetSuccess) {
                    return;
                }
                int color = item.getColor();
                switch (v.getId()) {
                    case R.id.guess_color_blue_text:
                        if (color < 1) {//没有选中
                            if (updatePointListener != null && updatePointListener.hasEnoughPoint(item.getType())) {
                                item.setColor(1);
                                hideAllSelectedImg();
                                guessColorBlueRightImg.setVisibility(View.VISIBLE);
                            }
                        } else {
                            hideAllSelectedImg();
                            if (color == 1) {//再次点击
                                cancelSelectedItem(item);
                            } else {//选中其他项
                                item.setColor(1);
                                guessColorBlueRightImg.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case R.id.guess_color_orangle_text:
                        if (color < 1) {//没有选中
                            if (updatePointListener != null && updatePointListener.hasEnoughPoint(item.getType())) {
                                item.setColor(2);
                                hideAllSelectedImg();
                                guessColorOrangleRightImg.setVisibility(View.VISIBLE);
                            }
                        } else {
                            hideAllSelectedImg();
                            if (color == 2) {
                                cancelSelectedItem(item);
                            } else {
                                item.setColor(2);
                                guessColorOrangleRightImg.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    case R.id.guess_color_purple_text:
                        if (color < 1) {//未选中
                            if (updatePointListener != null && updatePointListener.hasEnoughPoint(item.getType())) {
                                item.setColor(3);
                                hideAllSelectedImg();
                                guessColorPurpleRightImg.setVisibility(View.VISIBLE);
                            }
                        } else {
                            hideAllSelectedImg();
                            if (color == 3) {//再次点击
                                cancelSelectedItem(item);
                            } else {//选中其他项
                                item.setColor(3);
                                guessColorPurpleRightImg.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }
            }
        };

        /**
         * Mirrors the number holder's reset but clears color; the rate returns to 1 and the
         * listener is told after the bean is reset.
         */
        private void cancelSelectedItem(GuessBallBean item) {
            item.setColor(0);
            item.setBetPoint(0);
            item.setGetPoint(0);
            item.setRate(1);
            if (updatePointListener != null) {
                updatePointListener.cancelSelectItem(item.getType());
            }
        }
    }

    /**
     * Serves the combined type. The number buttons take the tint of the chosen color, and the
     * chosen color's swatch shows the picked number as text, or a tick when no number is picked.
     * The number and the color can each be picked or cancelled on their own.
     */
    private class AndChildHolder {
        private GuessBallBean item;
        TextView guessNumOneText;
        TextView guessNumTwoText;
        TextView guessNumThreeText;
        TextView guessNumFourText;
        TextView guessNumFiveText;
        TextView guessNumSixText;

        TextView guessColorBlueText;
        TextView guessColorOrangleText;
        TextView guessColorPurpleText;
        ImageView guessColorBlueRightImg;
        ImageView guessColorOrangleRightImg;
        ImageView guessColorPurpleRightImg;

        /**
         * The unselected background depends on the current color: 1, 2 and 3 give tinted variants,
         * and any other value, including 0, gives the initial background.
         */
        private void hideAllNumSelectedImg(int color) {
            guessNumOneText.setBackgroundResource(getNumNoSelectResId(color));
            guessNumOneText.setTextColor(Color.parseColor("#7f878f"));

            guessNumTwoText.setBackgroundResource(getNumNoSelectResId(color));
            guessNumTwoText.setTextColor(Color.parseColor("#7f878f"));

            guessNumThreeText.setBackgroundResource(getNumNoSelectResId(color));
            guessNumThreeText.setTextColor(Color.parseColor("#7f878f"));
            guessNumFourText.setBackgroundResource(getNumNoSelectResId(color));
            guessNumFourText.setTextColor(Color.parseColor("#7f878f"));
            guessNumFiveText.setBackgroundResource(getNumNoSelectResId(color));
            guessNumFiveText.setTextColor(Color.parseColor("#7f878f"));
            guessNumSixText.setBackgroundResource(getNumNoSelectResId(color));
            guessNumSixText.setTextColor(Color.parseColor("#7f878f"));
        }

        /**
         * Clears both the ticks and the number text on all three swatches, so the caller must
         * redraw whichever swatch is still chosen.
         */
        private void hideAllSelectedImg() {
            guessColorBlueRightImg.setVisibility(View.INVISIBLE);
            guessColorOrangleRightImg.setVisibility(View.INVISIBLE);
            guessColorPurpleRightImg.setVisibility(View.INVISIBLE);

            guessColorBlueText.setText("");
            guessColorOrangleText.setText("");
            guessColorPurpleText.setText("");
        }

        /**
         * Maps a color to the selected-number background. For example, 2 gives the orange variant
         * and 0 gives the initial selected background used before any color is picked.
         */
        private int getNumSelectResId(int color) {
            int resId;
            switch (color) {
                case 1:
                    resId = R.drawable.dialog_guess_and_selected_bg;
                    break;
                case 2:
                    resId = R.drawable.dialog_guess_and_selected_orangle_bg;
                    break;
                case 3:
                    resId = R.drawable.dialog_guess_and_selected_purple_bg;
                    break;
                default:
                    resId = R.drawable.dialog_guess_android_init_selected_bg;
                    break;
            }
            return resId;
        }

        /**
         * The unselected counterpart of getNumSelectResId, using the same color cases and default.
         */
        private int getNumNoSelectResId(int color) {
            int resId;
            switch (color) {
                case 1:
                    resId = R.drawable.dialog_guess_android_normal_bg;
                    break;
                case 2:
                    resId = R.drawable.dialog_guess_android_normal_orangle_bg;
                    break;
                case 3:
                    resId = R.drawable.dialog_guess_android_normal_purple_bg;
                    break;
                default:
                    resId = R.drawable.dialog_guess_android_init_bg;
                    break;
            }
            return resId;
        }

        /**
         * Unlike the number-only holder, every new number, whether the first or a switch, asks
         * hasEnoughPoint. The number is written to the bean before the call and reset to 0 on
         * refusal. Because all buttons were cleared first, a refusal leaves no number picked even
         * if one was picked before.
         */
        private View.OnClickListener numOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBetSuccess) {
                    return;
                }
                int color = item.getColor();
                int type = item.getType();
                int num = item.getNum();
                switch (v.getId()) {
                    case R.id.guess_num_one_text:
                        // Cleared with the current color's unselected tint, so only the tapped
                        // button can end up highlighted.
                        hideAllNumSelectedImg(color);
                        if (num == 1) {
                            cancelNumSelectedItem(item);
                        } else {
                            // The bean already holds the new number while hasEnoughPoint is
                            // called.
                            item.setNum(1);
                            if (updatePointListener != null && updatePointListener.hasEnoughPoint(type)) {
                                guessNumOneText.setBackgroundResource(getNumSelectResId(color));
                                guessNumOneText.setTextColor(Color.WHITE);
                                // Writes the new number onto the chosen color's swatch; with no
                                // color picked yet, the swatches are left as they are.
                                updateColorText(color, 1);
                            } else {
                                item.setNum(0);
                            }
                        }
                        break;
                    case R.id.guess_num_two_text:
                        hideAllNumSelectedImg(color);
                        if (num == 2) {
                            cancelNumSelectedItem(item);
                        } else {
                            item.setNum(2);
                            if (updatePointListener != null && updatePointListener.hasEnoughPoint(type)) {
                                guessNumTwoText.setBackgroundResource(getNumSelectResId(color));
                                guessNumTwoText.setTextColor(Color.WHITE);
                                item.setNum(2);
                                updateColorText(color, 2);
                            } else {
                                item.setNum(0);
                            }
                        }
                        break;
                    case R.id.guess_num_three_text:
                        hideAllNumSelectedImg(color);
                        if (num == 3) {
                            cancelNumSelectedItem(item);
                        } else {
                            item.setNum(3);
                            if (updatePointListener != null && updatePointListener.hasEnoughPoint(type)) {
                                guessNumThreeText.setBackgroundResource(getNumSelectResId(color));
                                guessNumThreeText.setTextColor(Color.WHITE);
                                item.setNum(3);
                                updateColorText(color, 3);
                            } else {
                                item.setNum(0);
                            }
                        }
                        break;
                    case R.id.guess_num_four_text:
                        hideAllNumSelectedImg(color);
                        if (num == 4) {
                            cancelNumSelectedItem(item);
                        } else {
                            item.setNum(4);
                            if (updatePointListener != null && updatePointListener.hasEnoughPoint(type)) {
                                guessNumFourText.setBackgroundResource(getNumSelectResId(color));
                                guessNumFourText.setTextColor(Color.WHITE);
                                item.setNum(4);
                                updateColorText(color, 4);
                            } else {
                                item.setNum(0);
                            }
                        }
                        break;
                    case R.id.guess_num_five_text:
                        hideAllNumSelectedImg(color);
                        if (num == 5) {
                            cancelNumSelectedItem(item);
                        } else {
                            item.setNum(5);
                            if (updatePointListener != null && updatePointListener.hasEnoughPoint(type)) {
                                guessNumFiveText.setBackgroundResource(getNumSelectResId(color));
                                guessNumFiveText.setTextColor(Color.WHITE);
                                item.setNum(5);
                                updateColorText(color, 5);
                            } else {
                                item.setNum(0);
                            }
                        }
                        break;
                    case R.id.guess_num_six_text:
                        hideAllNumSelectedImg(color);
                        if (num == 6) {
                            cancelNumSelectedItem(item);
                        } else {
                            item.setNum(6);
                            if (updatePointListener != null && updatePointListener.hasEnoughPoint(type)) {
                                guessNumSixText.setBackgroundResource(getNumSelectResId(color));
                                guessNumSixText.setTextColor(Color.WHITE);
                                item.setNum(6);
                                updateColorText(color, 6);
                            } else {
                                item.setNum(0);
                            }
                        }
                        break;
                }
            }
        };

        /**
         * For example, color 3 and num 5 clear all swatches and then show "5" on purple. Color 0
         * matches no case and leaves the swatches untouched, because the clearing happens inside
         * each case.
         */
        private void updateColorText(int color, int num) {
            switch (color) {
                case 1:
                    hideAllSelectedImg();
                    guessColorBlueText.setText(String.valueOf(num));
                    break;
                case 2:
                    hideAllSelectedImg();
                    guessColorOrangleText.setText(String.valueOf(num));
                    break;
                case 3:
                    hideAllSelectedImg();
                    guessColorPurpleText.setText(String.valueOf(num));
                    break;
            }
        }

        /**
         * After clearing the swatches, setSelectByColor with a number of 0 puts the tick back on
         * the chosen color. For example, color 1 with num 4 becomes a blue tick and no "4". The
         * points and rate are then reset and the listener is told.
         */
        private void cancelNumSelectedItem(GuessBallBean item) {
            item.setNum(0);
            hideAllSelectedImg();
            setSelectByColor(item.getColor(), 0);
            item.setBetPoint(0);
            item.setGetPoint(0);
            item.setRate(1);
            if (updatePointListener != null) {
                updatePointListener.cancelSelectItem(item.getType());
            }
        }

        /**
         * The swatches are cleared first. Tapping the chosen color again cancels it. Otherwise the
         * color is set before hasEnoughPoint and reset to 0 on refusal. On success, the swatch
         * shows the picked number or a tick, and setSelectByNum re-tints the number buttons. For
         * example, with num 3, tapping orange shows "3" on orange and gives button three the
         * orange selected background.
         */
        private View.OnClickListener colorOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBetSuccess) {
                    return;
                }
                int num = item.getNum();
                int color = item.getColor();
                int type = item.getType();
                switch (v.getId()) {
                    case R.id.guess_color_blue_text:
                        hideAllSelectedImg();
                        if (color == 1) {
                            cancelColorSelectedItem(item);
                        } else {
                            item.setColor(1);
                            if (updatePointListener != null && updatePointListener.hasEnoughPoint(type)) {
                                if (num > 0) {
                                    guessColorBlueText.setText(String.valueOf(num));
                                } else {
                                    guessColorBlueRightImg.setVisibility(View.VISIBLE);
                                }
                                setSelectByNum(num, 1);
                            } else {
                                item.setColor(0);
                            }
                        }
                        break;
                    case R.id.guess_color_orangle_text:
                        hideAllSelectedImg();
                        if (color == 2) {
                            cancelColorSelectedItem(item);
                        } else {
                            item.setColor(2);
                            if (updatePointListener != null && updatePointListener.hasEnoughPoint(type)) {
                                item.setColor(2);
                                if (num > 0) {
                                    guessColorOrangleText.setText(String.valueOf(num));
                                } else {
                                    guessColorOrangleRightImg.setVisibility(View.VISIBLE);
                                }
                                setSelectByNum(num, 2);
                            } else {
                                item.setColor(0);
                            }
                        }
                        break;
                    case R.id.guess_color_purple_text:
                        hideAllSelectedImg();
                        if (color == 3) {
                            cancelColorSelectedItem(item);
                        } else {
                            item.setColor(3);
                            if (updatePointListener != null && updatePointListener.hasEnoughPoint(type)) {
                                item.setColor(3);
                                if (num > 0) {
                                    guessColorPurpleText.setText(String.valueOf(num));
                                } else {
                                    guessColorPurpleRightImg.setVisibility(View.VISIBLE);
                                }
                                setSelectByNum(num, 3);
                            } else {
                                item.setColor(0);
                            }
                        }
                        break;
                }
            }
        };

        /**
         * The caller has already cleared the swatches. This resets color, points and rate and then
         * tells the listener, as cancelNumSelectedItem does for numbers.
         */
        private void cancelColorSelectedItem(GuessBallBean item) {
            item.setColor(0);
            item.setBetPoint(0);
            item.setGetPoint(0);
            item.setRate(1);
            if (updatePointListener != null) {
                updatePointListener.cancelSelectItem(item.getType());
            }
        }

        /**
         * Binds the bean that both listeners read, so it must run before any click. The six number
         * buttons share one listener and the three swatches share the other.
         */
        public void initClick(GuessBallBean item) {
            this.item = item;
            guessNumOneText.setOnClickListener(numOnClickListener);
            guessNumTwoText.setOnClickListener(numOnClickListener);
            guessNumThreeText.setOnClickListener(numOnClickListener);
            guessNumFourText.setOnClickListener(numOnClickListener);
            guessNumFiveText.setOnClickListener(numOnClickListener);
            guessNumSixText.setOnClickListener(numOnClickListener);

            guessColorBlueText.setOnClickListener(colorOnClickListener);
            guessColorOrangleText.setOnClickListener(colorOnClickListener);
            guessColorPurpleText.setOnClickListener(colorOnClickListener);
        }

        /**
         * With a number picked, the swatch hides its tick and shows the number; otherwise it shows
         * the tick. A color outside 1–3 changes nothing.
         */
        public void setSelectByColor(int color, int num) {
            switch (color) {
                case 1:
                    if (num > 0) {
                        guessColorBlueRightImg.setVisibility(View.INVISIBLE);
                        guessColorBlueText.setText(String.valueOf(num));
                    } else {
                        guessColorBlueRightImg.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    if (num > 0) {
                        guessColorOrangleRightImg.setVisibility(View.INVISIBLE);
                        guessColorOrangleText.setText(String.valueOf(num));
                    } else {
                        guessColorOrangleRightImg.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    if (num > 0) {
                        guessColorPurpleRightImg.setVisibility(View.INVISIBLE);
                        guessColorPurpleText.setText(String.valueOf(num));
                    } else {
                        guessColorPurpleRightImg.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }

        /**
         * Every case first clears all buttons with the color's unselected tint. A number outside
         * 1–6 only clears. For example, num 6 with color 0 gives five buttons the initial
         * background and button six the initial selected one.
         */
        public void setSelectByNum(int num, int color) {
            switch (num) {
                case 1:
                    hideAllNumSelectedImg(color);
                    guessNumOneText.setBackgroundResource(getNumSelectResId(color));
                    guessNumOneText.setTextColor(Color.WHITE);
                    break;
                case 2:
                    hideAllNumSelectedImg(color);
                    guessNumTwoText.setBackgroundResource(getNumSelectResId(color));
                    guessNumTwoText.setTextColor(Color.WHITE);
                    break;
                case 3:
                    hideAllNumSelectedImg(color);
                    guessNumThreeText.setBackgroundResource(getNumSelectResId(color));
                    guessNumThreeText.setTextColor(Color.WHITE);
                    break;
                case 4:
                    hideAllNumSelectedImg(color);
                    guessNumFourText.setBackgroundResource(getNumSelectResId(color));
                    guessNumFourText.setTextColor(Color.WHITE);
                    break;
                case 5:
                    hideAllNumSelectedImg(color);
                    guessNumFiveText.setBackgroundResource(getNumSelectResId(color));
                    guessNumFiveText.setTextColor(Color.WHITE);
                    break;
                case 6:
                    hideAllNumSelectedImg(color);
                    guessNumSixText.setBackgroundResource(getNumSelectResId(color));
                    guessNumSixText.setTextColor(Color.WHITE);
                    break;
                default:
                    hideAllNumSelectedImg(color);
                    break;
            }
        }

    }

}
