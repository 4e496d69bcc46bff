/*
 * Shows the weekday header for the calendar. The constructor inflates a layout whose children are
 * the day labels. onWeekStartChange relabels those children for the chosen week start, and
 * onDateSelected marks the child for the selected date. The previously marked child is remembered
 * in mPreSelectedIndex, which starts at 0, so it can be cleared before the new one is set.
 */
package com.norlavio.cheersmall.ui.taskcenter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;

public class CustomWeekBar extends WeekBar {

    private int mPreSelectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
    }

    /**
     * Maps a column position to an index in the seven-entry array. Type 1 uses the position
     * directly. Type 2 shifts forward by one, with position 6 wrapping to index 0. Any other type
     * shifts back by one, with position 0 wrapping to index 6. For example, type 2 at position 0
     * reads index 1.
     */
    private String getWeekString(int position, int type) {
        String[] dataSource = getContext().getResources().getStringArray(R.array.chinese_week_string_array);
        if (type == 1) {
            return dataSource[position]; //周日到周六
        } else if (type == 2) {
            return position == 6 ? dataSource[0] : dataSource[position + 1]; //周一到周日
        } else {
            return position == 0 ? dataSource[6] : dataSource[position - 1]; //周六到周五
        }
    }

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        getChildAt(mPreSelectedIndex).setSelected(false);
        int curSelectedIndex = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(curSelectedIndex).setSelected(true);
        mPreSelectedIndex = curSelectedIndex;
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each child of the inflated layout must be a TextView, or this cast fails.
            TextView textView = (TextView) getChildAt(i);
            textView.setText(getWeekString(i, weekStart));
        }
    }

}
