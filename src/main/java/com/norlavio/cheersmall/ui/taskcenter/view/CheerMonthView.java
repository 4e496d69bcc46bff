/*
 * Draws each day cell of the month grid for the calendar library's MonthView. onDrawText writes
 * the day number with a paint chosen from the cell's scheme text and whether the day is today, and
 * adds a small month label above day 1. onDrawScheme places a bitmap icon near the bottom of any
 * cell whose scheme contains "sign". Drawing for the selected state does nothing. The inherited
 * text paints are set up again on every onDrawText call, so each cell sees the settings left by
 * the previous one.
 */
package com.norlavio.cheersmall.ui.taskcenter.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.norlavio.cheersmall.R;
import com.norlavio.net.util.LogUtil2;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class CheerMonthView extends MonthView {

    private final String TAG = CheerMonthView.class.getSimpleName();

    private int mPadding;
    private float mPointRadius;
    private float mCircleRadius;
    /**
     * Fill paint that is passed to drawBitmap for the sign icon.
     */
    private Paint mPointPaint = new Paint();

    Paint paint = new Paint();

    public CheerMonthView(Context context) {
        super(context);
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(0xffff0000);
        mCircleRadius = dipToPx(getContext(), 7);
        mPadding = dipToPx(getContext(), 3);
        mPointRadius = dipToPx(context, 2);
    }

    @Override
    protected void onPreviewHook() {

    }



    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Nothing is drawn for a selected cell; the true result is handed back to the library's
        // draw loop.
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        String scheme  = calendar.getScheme();
        LogUtil2.logInfoWithTag(TAG,  calendar.getDay() + " 1 --> scheme = " + scheme );

        if (scheme.contains("sign")) {
            //日历标记
            int iconMargin = mItemHeight / 16;
            int iconSize = mItemWidth / 4;
            int startX = x + (mItemWidth - iconSize) / 2;
            int startY = y + mItemHeight - iconMargin - iconSize;
            int endX = x + mItemWidth - (mItemWidth - iconSize) / 2;
            int endY = y + mItemHeight - iconMargin;
            BitmapFactory.Options options=new BitmapFactory.Options();
            // The resource is decoded on every scheme draw, and the whole bitmap (null source
            // rect) is scaled into the target Rect.
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(),R.drawable.sign_in_calendar_right_label_icon,options);
            canvas.drawBitmap(bitmap, null,new Rect(startX, startY, endX, endY), mPointPaint);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // cx is the horizontal midpoint of the cell and is used as the x for both drawText calls.
        int cx = x + mItemWidth / 2;
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        //绘制日期数字
        mCurMonthTextPaint.setColor(0xFF333333);
        mOtherMonthTextPaint.setColor(0xFFE1E1E1);
        mOtherMonthTextPaint.setTextSize(dipToPx(getContext(), 14));
        mCurMonthTextPaint.setFakeBoldText(true);
        mCurDayTextPaint.setTextSize(dipToPx(getContext(), 14));
        mCurMonthTextPaint.setTextSize(dipToPx(getContext(), 14));

        // The grey other-month paint is the default. A scheme containing "schedule" switches to
        // the dark bold paint, and today overrides both. For example, today with a "sign" scheme
        // uses mCurDayTextPaint, and another day with "sign,schedule" uses mCurMonthTextPaint.
        Paint tempPaint = mOtherMonthTextPaint;
        if (hasScheme) {
            if(calendar.getScheme().contains("schedule")) {
                tempPaint = mCurMonthTextPaint;
            }
        }else {
            tempPaint = mOtherMonthTextPaint;
        }
        if (calendar.isCurrentDay()) {
            tempPaint = mCurDayTextPaint;
        }
        canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y, tempPaint);

        // For any cell whose day number is 1, the month number plus the 月 suffix is drawn a third
        // of the cell height above the day baseline; in an 80 px cell that is 26 px higher.
        if (calendar.getDay() == 1) {
            mCurMonthTextPaint.setColor(0xFF333333);
            mCurMonthTextPaint.setFakeBoldText(false);
            mCurMonthTextPaint.setTextSize(dipToPx(getContext(), 12));
            canvas.drawText(calendar.getMonth() + "月", cx , mTextBaseLine + y - (mItemHeight) / 3, mCurMonthTextPaint);
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest value by adding 0.5 before truncating. For
     * example, 14dp at density 2.75 gives 38.5 + 0.5 = 39.
     */
    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onClick(View view) {

    }

}
