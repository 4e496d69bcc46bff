/*
 * A refresh header for SmoothRefreshLayout that shows a text label and a progress bar and updates
 * them as the layout reports each refresh stage. The prepare callback shows a pull prompt and
 * hides the progress bar. Moving across the refresh offset while touched swaps the prompt. Begin
 * shows the refreshing text with the progress bar, and complete sets a result label.
 */
package com.norlavio.cheersmall.view.srl.extra.header;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.pregress.CheersProgressBar;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.cheersmall.view.srl.extra.IRefreshView;
import com.norlavio.cheersmall.view.srl.indicator.IIndicator;
import com.norlavio.cheersmall.view.srl.utils.PixelUtl;

public class HeaderView<T extends IIndicator> extends RelativeLayout implements IRefreshView<T> {

    /**
     * Kept in dp and converted to pixels on every getCustomHeight call, so a subclass can change
     * it before the layout asks for the height.
     */
    protected int mDefaultHeightInDP = 64;

    private TextView id_tv_refresh;

    private CheersProgressBar category_progress;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated layout to the header, so the lookups
        // below find its children; the progress bar stays hidden until a refresh begins.
        View view = View.inflate(context, R.layout.view_refresh, this);
        id_tv_refresh = (TextView)view.findViewById(R.id.id_tv_refresh);
        category_progress = (CheersProgressBar)view.findViewById(R.id.category_progress);
        category_progress.hide();
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int getStyle() {
        return 0;
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public int getCustomHeight() {
        return PixelUtl.dp2px(getContext(), mDefaultHeightInDP);
    }

    @Override
    public void onFingerUp(SmoothRefreshLayout parent, T indicator) {

    }

    @Override
    public void onRefreshPrepare(SmoothRefreshLayout frame) {
        // The prompt depends on whether pull-to-refresh is enabled, and hiding the progress bar
        // makes each new pull start with only the label.
        if (frame.isEnabledPullToRefresh()) {
            id_tv_refresh.setText(R.string.sr_pull_down_to_refresh);
        } else {
            id_tv_refresh.setText(R.string.sr_pull_down);
        }
        category_progress.hide();
    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout frame, T indicator) {
        id_tv_refresh.setText(R.string.sr_refreshing);
        category_progress.show();
    }

    @Override
    public void onPureScrollPositionChanged(SmoothRefreshLayout parent, byte status, T ptrIndicator) {

    }

    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout frame, byte status, T indicator) {
        final int mOffsetToRefresh = indicator.getOffsetToRefresh();
        final int currentPos = indicator.getCurrentPos();
        final int lastPos = indicator.getLastPos();
        // Fires only on the move that crosses the offset going down, e.g. offset 100, last 105,
        // current 95; the label changes only when status equals 2 and the indicator reports a
        // touch.
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (indicator.hasTouched() && status == 2) {
                id_tv_refresh.setVisibility(VISIBLE);
                category_progress.hide();
                if (frame.isEnabledPullToRefresh()) {
                    id_tv_refresh.setText(R.string.sr_pull_down_to_refresh);
                } else {
                    id_tv_refresh.setText(R.string.sr_pull_down);
                }
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (indicator.hasTouched() && status == 2) {
                id_tv_refresh.setVisibility(VISIBLE);
                category_progress.hide();
                // With pull-to-refresh enabled, the label set earlier is left as it is.
                if (!frame.isEnabledPullToRefresh()) {
                    id_tv_refresh.setText(R.string.sr_release_to_refresh);
                }
            }
        }
    }

    @Override
    public void onRefreshComplete(SmoothRefreshLayout frame, boolean isSuccessful) {
        // The label follows frame.isRefreshSuccessful() rather than the isSuccessful argument.
        if (frame.isRefreshSuccessful()) {
            id_tv_refresh.setText(R.string.sr_refresh_complete);
        } else {
            id_tv_refresh.setText(R.string.sr_refresh_failed);
        }
    }

    @Override
    public void onReset(SmoothRefreshLayout frame) {

    }

}
