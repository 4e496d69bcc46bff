/*
 * Bottom-anchored dialog that lets the user pick a birth date on three WheelView columns and
 * passes the choice to an OnBirthListener as text. setDate must be called first to give the wheels
 * their adapters. It fills years from FIRST_YEAR up to the given year, then the months, then the
 * days of that month. A change listener on the year and month wheels rebuilds the day wheel so its
 * length follows the selected month. The confirm button reads the three current indexes back as
 * year, month and day strings before the dialog closes.
 */
package com.norlavio.cheersmall.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.mine.adapters.AbstractWheelTextAdapter;
import com.norlavio.cheersmall.ui.mine.view.OnWheelChangedListener;
import com.norlavio.cheersmall.ui.mine.view.WheelView;

import java.util.Calendar;

/**
 * @ClassName ChangeBirthDialog
 * @Description 修改生日：年、月、日三个滚轮，年份从 1900 到 setDate 给的年份
 */
public class ChangeBirthDialog extends Dialog implements View.OnClickListener {

    private static final int FIRST_YEAR = 1900;
    private static final int maxsize = 24;
    private static final int minsize = 14;

    private WheelView wvYear;
    private WheelView wvMonth;
    private WheelView wvDay;
    private OnBirthListener onBirthListener;

    private int lastYear;

    public ChangeBirthDialog(Context context) {
        super(context, R.style.AppDialogTheme);
        setContentView(R.layout.dialog_myinfo_changebirth);
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogPortraitWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Stretches the window to the full display width, and bottom gravity puts the dialog along
        // the bottom edge.
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        wvYear = (WheelView) findViewById(R.id.wv_birth_year);
        wvMonth = (WheelView) findViewById(R.id.wv_birth_month);
        wvDay = (WheelView) findViewById(R.id.wv_birth_day);
        wvYear.setVisibleItems(5);
        wvMonth.setVisibleItems(5);
        wvDay.setVisibleItems(5);
        findViewById(R.id.btn_myinfo_sure).setOnClickListener(this);
        findViewById(R.id.btn_myinfo_cancel).setOnClickListener(this);
        // Runs synchronously from WheelView.setCurrentItem whenever the year or month index
        // changes, so the day count follows month length and leap years while the current day is
        // kept, clamped by setDays.
        OnWheelChangedListener monthChanged = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                setDays(wvDay.getCurrentItem() + 1);
            }
        };
        wvYear.addChangingListener(monthChanged);
        wvMonth.addChangingListener(monthChanged);
    }

    /**
     * 选中给定的年月日（月、日从 1 起）
     */
    public void setDate(int year, int month, int day) {
        lastYear = year;
        // The year wheel holds year - FIRST_YEAR + 1 entries: for 1995 that is 96 items from 1900
        // to 1995, with 1995 at index 95.
        wvYear.setViewAdapter(new CalendarTextAdapter(getContext(), year - FIRST_YEAR + 1, FIRST_YEAR, "年", year - FIRST_YEAR));
        wvYear.setCurrentItem(year - FIRST_YEAR);
        wvMonth.setViewAdapter(new CalendarTextAdapter(getContext(), 12, 1, "月", month - 1));
        wvMonth.setCurrentItem(month - 1);
        // Must come after both other wheels are set, because setDays reads their current indexes
        // to find the month length.
        setDays(day);
    }

    private void setDays(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The month wheel index is 0-based like Calendar months, so it goes straight in; clear()
        // first drops the current time so only these fields count.
        calendar.set(FIRST_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Keeps the day valid for the month: day 31 with February 2001 selected gives days 28 and
        // selects item 27, which shows 28.
        day = Math.min(day, days);
        wvDay.setViewAdapter(new CalendarTextAdapter(getContext(), days, 1, "日", day - 1));
        wvDay.setCurrentItem(day - 1);
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss the dialog, but only the confirm button with a listener set reports
        // the choice, turning indexes back into values with unit suffixes, such as year index 90
        // giving 1990.
        if (v.getId() == R.id.btn_myinfo_sure && onBirthListener != null) {
            onBirthListener.onClick((FIRST_YEAR + wvYear.getCurrentItem()) + "年",
                    (wvMonth.getCurrentItem() + 1) + "月", (wvDay.getCurrentItem() + 1) + "日");
        }
        dismiss();
    }

    public void setBirthdayListener(OnBirthListener onBirthListener) {
        this.onBirthListener = onBirthListener;
    }

    public interface OnBirthListener {
        void onClick(String year, String month, String day);
    }

    /**
     * 从 first 起连续 count 个数字，带单位
     */
    private class CalendarTextAdapter extends AbstractWheelTextAdapter {
        private int count;
        private int first;
        private String unit;

        CalendarTextAdapter(Context context, int count, int first, String unit, int currentItem) {
            super(context, R.layout.item_birth_year, 0, currentItem, maxsize, minsize);
            setItemTextResource(R.id.tempValue);
            this.count = count;
            this.first = first;
            this.unit = unit;
        }

        @Override
        public int getItemsCount() {
            return count;
        }

        @Override
        protected String getItemText(int index) {
            return (first + index) + unit;
        }
    }
}
