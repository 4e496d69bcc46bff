/*
 * Abstract base for a pull-to-refresh header or footer that shows a spinner, a status title and an
 * optional "last updated" line. The refresh layout drives it through the IRefreshView callbacks.
 * onRefreshPrepare resets the title and loads the stored timestamp. onRefreshPositionChanged swaps
 * between the pull and release titles as a drag crosses the trigger distance. onRefreshBegin shows
 * the spinner, onRefreshComplete records the current time, and onReset returns to the pull state.
 * Subclasses only pass the four title string ids, choose getType and may change the default
 * height.
 */
package com.norlavio.cheersmall.view.srl.extra;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.pregress.CheersProgressBar;
import com.norlavio.cheersmall.view.srl.SmoothRefreshLayout;
import com.norlavio.cheersmall.view.srl.indicator.IIndicator;
import com.norlavio.cheersmall.view.srl.utils.PixelUtl;

/**
 * 经典样式的刷新视图：转圈进度条、提示文字和上次更新时间。
 * 子类给出各阶段的提示文字；上次更新时间按 setLastUpdateTimeKey 的键存在 SharedPreferences 里。
 */
public abstract class AbsClassicRefreshView<T extends IIndicator> extends RelativeLayout implements IRefreshView<T> {
    /**
     * One preferences file is shared by every instance; each instance reads and writes only the
     * entry named by its own key.
     */
    private static final String SP_NAME = "sr_classic_last_update";

    /**
     * Subclasses may overwrite this after calling super. getCustomHeight reads it on every call,
     * so the new value takes effect.
     */
    protected int mDefaultHeightInDP = 64;
    protected final TextView mTitleTextView;
    protected final TextView mLastUpdateTextView;
    protected final CheersProgressBar mProgressBar;
    /**
     * When this is null or empty, the timestamp is neither read nor written, so the last-update
     * line stays hidden.
     */
    private String mLastUpdateTimeKey;
    @StringRes
    private final int mPullTextId, mReleaseTextId, mRefreshingTextId, mCompleteTextId;

    /**
     * Builds a row holding a 20dp spinner and a text column with an 8dp left gap, centered in this
     * view. The spinner starts hidden and the last-update line starts gone.
     */
    public AbsClassicRefreshView(Context context, @StringRes int pullTextId, @StringRes int releaseTextId,
                                 @StringRes int refreshingTextId, @StringRes int completeTextId) {
        super(context);
        mPullTextId = pullTextId;
        mReleaseTextId = releaseTextId;
        mRefreshingTextId = refreshingTextId;
        mCompleteTextId = completeTextId;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        mProgressBar = new CheersProgressBar(context);
        int size = PixelUtl.dp2px(context, 20);
        row.addView(mProgressBar, new LinearLayout.LayoutParams(size, size));
        mProgressBar.hide();
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        texts.setPadding(PixelUtl.dp2px(context, 8), 0, 0, 0);
        mTitleTextView = new TextView(context);
        mTitleTextView.setText(pullTextId);
        mLastUpdateTextView = new TextView(context);
        mLastUpdateTextView.setTextSize(12);
        // Only onRefreshPrepare makes this visible, and only when a stored timestamp exists.
        mLastUpdateTextView.setVisibility(GONE);
        texts.addView(mTitleTextView);
        texts.addView(mLastUpdateTextView);
        row.addView(texts);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(row, params);
    }

    /**
     * Takes effect at the next onRefreshPrepare or onRefreshComplete. Views given the same key
     * share one timestamp.
     */
    public void setLastUpdateTimeKey(String key) {
        mLastUpdateTimeKey = key;
    }

    private SharedPreferences getPreferences() {
        return getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public int getStyle() {
        return 0;
    }

    @NonNull
    @Override
    public android.view.View getView() {
        return this;
    }

    @Override
    public int getCustomHeight() {
        // For example, 64dp at density 2.0 gives 128px, which per the interface is also the
        // distance that triggers a refresh.
        return PixelUtl.dp2px(getContext(), mDefaultHeightInDP);
    }

    @Override
    public void onFingerUp(SmoothRefreshLayout layout, T indicator) {
    }

    @Override
    public void onRefreshPrepare(SmoothRefreshLayout layout) {
        mProgressBar.hide();
        mTitleTextView.setText(mPullTextId);
        // A value of 0 means "no record", whether the key is unset or nothing has been stored
        // under it yet.
        long last = TextUtils.isEmpty(mLastUpdateTimeKey) ? 0 : getPreferences().getLong(mLastUpdateTimeKey, 0);
        if (last > 0) {
            mLastUpdateTextView.setText(getContext().getString(R.string.sr_last_update,
                    DateFormat.format("MM-dd HH:mm", last)));
            mLastUpdateTextView.setVisibility(VISIBLE);
        } else {
            mLastUpdateTextView.setVisibility(GONE);
        }
    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout layout, T indicator) {
        mProgressBar.show();
        mTitleTextView.setText(mRefreshingTextId);
    }

    @Override
    public void onPureScrollPositionChanged(SmoothRefreshLayout layout, byte status, T indicator) {
    }

    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout layout, byte status, T indicator) {
        // Reacts only in the prepare status while a finger is down, so the title changes during a
        // drag and not during release animations.
        if (status != SmoothRefreshLayout.SR_STATUS_PREPARE || !indicator.hasTouched()) {
            return;
        }
        int offset = indicator.getOffsetToRefresh();
        // Compares the previous and current positions to detect a crossing. With an offset of 128,
        // a move from 120 to 130 shows the release text, and a move from 130 to 125 shows the pull
        // text again. Moves that stay on one side leave the title as it is.
        if (indicator.getCurrentPos() >= offset && indicator.getLastPos() < offset) {
            mTitleTextView.setText(mReleaseTextId);
        } else if (indicator.getCurrentPos() < offset && indicator.getLastPos() >= offset) {
            mTitleTextView.setText(mPullTextId);
        }
    }

    @Override
    public void onRefreshComplete(SmoothRefreshLayout layout, boolean isSuccessful) {
        mProgressBar.hide();
        mTitleTextView.setText(mCompleteTextId);
        // The time is stored even when isSuccessful is false. apply() writes to disk
        // asynchronously.
        if (!TextUtils.isEmpty(mLastUpdateTimeKey)) {
            getPreferences().edit().putLong(mLastUpdateTimeKey, System.currentTimeMillis()).apply();
        }
    }

    @Override
    public void onReset(SmoothRefreshLayout layout) {
        mProgressBar.hide();
        mTitleTextView.setText(mPullTextId);
    }
}
