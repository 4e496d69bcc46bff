// Stand-in for haibin CalendarView's MonthView (not served by any registry): draws one month as a
// grid of day cells, whole weeks from the week start, through the subclass's onDrawSelected,
// onDrawScheme and onDrawText hooks. A tap selects the day under it (onClick, which a subclass may
// override) and tells the week bar.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the items seven to a row and has the subclass hooks draw each cell. On a tap it turns
 * the last touch point into a cell index and reports the selection. Cell height and text colours
 * are fixed here, whereas haibin's MonthView takes them from CalendarView's layout attributes.
 */
public abstract class MonthView extends View implements View.OnClickListener {
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected Paint mCurMonthTextPaint = textPaint(0xFF111111);
    protected Paint mOtherMonthTextPaint = textPaint(0xFFBBBBBB);
    protected Paint mCurDayTextPaint = textPaint(0xFFE53935);

    CalendarView calendarView;
    final List<Calendar> items = new ArrayList<>();
    Calendar selected;
    private float touchX, touchY;

    public MonthView(Context context) {
        super(context);
        mItemHeight = (int) (56 * getResources().getDisplayMetrics().density);
        setOnClickListener(this);
    }

    private Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(14 * Resources.getSystem().getDisplayMetrics().density);
        return paint;
    }

    /** Called before each drawing pass. */
    protected void onPreviewHook() {
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = Math.max(1, items.size() / 7);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.bottom + metrics.top) / 2;
        onPreviewHook();
        for (int i = 0; i < items.size(); i++) {
            Calendar calendar = items.get(i);
            int x = (i % 7) * mItemWidth, y = (i / 7) * mItemHeight;
            boolean hasScheme = calendar.scheme != null && calendar.scheme.length() > 0;
            boolean isSelected = calendar == selected;
            boolean drawScheme = hasScheme;
            if (isSelected) {
                drawScheme = onDrawSelected(canvas, calendar, x, y, hasScheme) && hasScheme;
            }
            if (drawScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View view) {
        if (mItemWidth == 0) return;
        int index = (int) (touchY / mItemHeight) * 7 + Math.min(6, (int) (touchX / mItemWidth));
        if (index < 0 || index >= items.size()) return;
        selected = items.get(index);
        if (calendarView != null) calendarView.onDaySelected(selected, true);
        invalidate();
    }
}
