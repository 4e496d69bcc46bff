/*
 * Moves the content, header and footer together by giving every child the same translationY, with
 * the header laid out just above the top edge and the footer just below the bottom. A gesture
 * enters through onInterceptTouchEvent and onTouchEvent into handleTouch. Once it passes the touch
 * slop in a direction canPull allows, onDragStart picks header or footer, and each move sets the
 * offset to the finger travel divided by RESISTANCE. On release, onRelease starts refreshing if
 * the offset reaches the refresh view's height, and otherwise animates back to 0. All these steps
 * share mStatus, mOffset, mPullingDown and mPure, and the default creator must be set before a
 * layout is constructed.
 */
package com.norlavio.cheersmall.view.srl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.norlavio.cheersmall.view.srl.extra.IRefreshView;
import com.norlavio.cheersmall.view.srl.indicator.IIndicator;

/**
 * 下拉刷新、上拉加载更多的布局。
 * 内容视图（布局里的子视图）放在中间，刷新头在其上方、加载尾在其下方（由 setDefaultCreator 的创建器给出）。
 * 内容到顶后下拉、到底后上拉，超过刷新视图的高度松手即回调 OnRefreshListener；
 * 调用 refreshComplete() 结束刷新或加载，视图弹回。
 */
public class SmoothRefreshLayout extends FrameLayout {
    /**
     * Status goes INIT, then PREPARE while dragging or auto-refreshing, then REFRESHING or
     * LOADING_MORE, COMPLETE after refreshComplete, and back to INIT when the scroll back ends;
     * short or pure drags go from PREPARE straight back to INIT. New drags start only in INIT.
     */
    public static final byte SR_STATUS_INIT = 1;
    /** 手指拖动中 */
    public static final byte SR_STATUS_PREPARE = 2;
    public static final byte SR_STATUS_REFRESHING = 3;
    public static final byte SR_STATUS_LOADING_MORE = 4;
    public static final byte SR_STATUS_COMPLETE = 5;
    /**
     * Finger travel is divided by this, so 165px of travel moves the content 100px.
     */
    private static final float RESISTANCE = 1.65f;
    /**
     * Length in milliseconds of every offset animation.
     */
    private static final int DURATION = 300;

    /**
     * Static and read only in the constructor, so layouts built before setDefaultCreator get no
     * header or footer.
     */
    private static IRefreshViewCreator sCreator;

    private IRefreshView<IIndicator> mHeaderView;
    private IRefreshView<IIndicator> mFooterView;
    private View mScrollTargetView;
    private OnRefreshListener mRefreshListener;
    private PullDownRefreshMoveListener mMoveListener;
    /**
     * Positions shared with the refresh views, held as absolute pixel values.
     */
    private final Indicator mIndicator = new Indicator();
    private byte mStatus = SR_STATUS_INIT;
    private boolean mDisableRefresh, mDisableLoadMore, mDisableLoadMoreWhenContentNotFull;
    private boolean mEnableKeepRefreshView, mEnableOverScroll = true;
    private final int mTouchSlop;
    /**
     * mDownY is where the finger went down and feeds the slop test; mDragStartY is where the drag
     * was accepted, so the offset starts at 0 instead of jumping by the slop distance.
     */
    private float mDownY, mDragStartY;
    /**
     * mPullingDown also selects header or footer in current(), and it stays set after a drag until
     * the next drag or auto-refresh.
     */
    private boolean mDragging, mPullingDown;
    /** 只是越界拖动（该方向的刷新被禁用）：不显示刷新视图，不触发刷新 */
    private boolean mPure;
    /** 内容的位移：>0 刷新头露出，<0 加载尾露出 */
    private int mOffset;
    private ValueAnimator mAnimator;

    public interface OnRefreshListener {
        void onRefreshing();

        void onLoadingMore();
    }

    public interface PullDownRefreshMoveListener {
        /** 内容的位移，px */
        void moveUpdate(float curY);
    }

    public SmoothRefreshLayout(Context context) {
        this(context, null);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (sCreator != null) {
            mHeaderView = sCreator.createHeader(this);
            mFooterView = sCreator.createFooter(this);
            // These are added before any children from the layout, so the content is not at index
            // 0; getTargetView skips refresh views to find it.
            addRefreshView(mHeaderView);
            addRefreshView(mFooterView);
        }
    }

    public static void setDefaultCreator(IRefreshViewCreator creator) {
        sCreator = creator;
    }

    private void addRefreshView(IRefreshView<IIndicator> view) {
        if (view != null) {
            // The height comes from getCustomHeight, the same value used as the refresh threshold.
            addView(view.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, view.getCustomHeight()));
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setPullDownRefreshMoveListener(PullDownRefreshMoveListener listener) {
        mMoveListener = listener;
    }

    public void setDisableRefresh(boolean disable) {
        mDisableRefresh = disable;
    }

    public void setDisableLoadMore(boolean disable) {
        mDisableLoadMore = disable;
    }

    /** 内容不满一屏（上下都不能滚动）时不能加载更多 */
    public void setDisableLoadMoreWhenContentNotFull(boolean disable) {
        mDisableLoadMoreWhenContentNotFull = disable;
    }

    /** 刷新、加载期间是否让刷新视图停在露出的位置；否则立即弹回 */
    public void setEnableKeepRefreshView(boolean enable) {
        mEnableKeepRefreshView = enable;
    }

    /** 某方向的刷新被禁用时，是否仍可弹性拖动内容 */
    public void setEnableOverScroll(boolean enable) {
        mEnableOverScroll = enable;
    }

    /** 判断能否继续滚动的视图，默认是第一个内容视图 */
    public void setScrollTargetView(View view) {
        mScrollTargetView = view;
    }

    /** 松手才刷新，拖过距离时不刷新 */
    public boolean isEnabledPullToRefresh() {
        return false;
    }

    /** refreshComplete() 只报告成功 */
    public boolean isRefreshSuccessful() {
        return true;
    }

    /**
     * 代码触发刷新：显示刷新头并进入刷新状态。
     *
     * @param atOnce true 立即回调 onRefreshing；false 等刷新头滚动到位后再回调
     */
    public void autoRefresh(final boolean atOnce) {
        // Does nothing during a drag, refresh or scroll back, or when refresh is disabled or there
        // is no header.
        if (mStatus != SR_STATUS_INIT || mDisableRefresh || mHeaderView == null) {
            return;
        }
        mPullingDown = true;
        mPure = false;
        mStatus = SR_STATUS_PREPARE;
        mHeaderView.getView().setVisibility(VISIBLE);
        // Makes the header the active side and notifies it, as onDragStart does for a non-pure
        // downward drag.
        mHeaderView.onRefreshPrepare(this);
        // posted: callers set their listener just after autoRefresh(true)
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh(atOnce);
            }
        });
    }

    /** 结束刷新或加载更多 */
    public void refreshComplete() {
        // A call while idle or already completing does nothing, so duplicate calls are ignored.
        if (mStatus != SR_STATUS_REFRESHING && mStatus != SR_STATUS_LOADING_MORE) {
            return;
        }
        mStatus = SR_STATUS_COMPLETE;
        current().onRefreshComplete(this, true);
        // Status stays COMPLETE until the scroll back reaches 0, and touches are ignored
        // meanwhile.
        scrollBack();
    }

    private IRefreshView<IIndicator> current() {
        // Can be null when the creator gave no view for that side.
        return mPullingDown ? mHeaderView : mFooterView;
    }

    private boolean isRefreshView(View child) {
        return (mHeaderView != null && child == mHeaderView.getView())
                || (mFooterView != null && child == mFooterView.getView());
    }

    private View getTargetView() {
        if (mScrollTargetView != null) {
            return mScrollTargetView;
        }
        // Falls back to the first child that is neither header nor footer; returns null if the
        // layout holds only refresh views.
        for (int i = 0; i < getChildCount(); i++) {
            if (!isRefreshView(getChildAt(i))) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean isLoadMoreEnabled() {
        if (mDisableLoadMore || mFooterView == null) {
            return false;
        }
        View target = getTargetView();
        // With the content-not-full rule on, the target must be scrollable in some direction; a
        // short list that fits the screen fails both checks, so loading more is off.
        return !mDisableLoadMoreWhenContentNotFull
                || (target != null && (target.canScrollVertically(-1) || target.canScrollVertically(1)));
    }

    /** 内容已滚到这一头，且这一方向可刷新或可越界拖动 */
    private boolean canPull(boolean down) {
        View target = getTargetView();
        // While the content can still scroll that way, the gesture belongs to it; direction -1
        // asks whether it can scroll toward the top. A null target does not block the pull.
        if (target != null && target.canScrollVertically(down ? -1 : 1)) {
            return false;
        }
        // With over-scroll on (the default), any direction is allowed, and a pull becomes a pure
        // drag when that side's refresh is off.
        return mEnableOverScroll || (down ? !mDisableRefresh && mHeaderView != null : isLoadMoreEnabled());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The FrameLayout pass places every child at the top. The header is then moved to sit just
        // above the top edge and the footer just below the bottom, so they come into view only
        // through translationY.
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left, height = bottom - top;
        if (mHeaderView != null) {
            View v = mHeaderView.getView();
            v.layout(0, -v.getMeasuredHeight(), width, 0);
        }
        if (mFooterView != null) {
            View v = mFooterView.getView();
            v.layout(0, height, width, height + v.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only from INIT. Returning mDragging lets children keep the gesture until a
        // drag starts; after that, the rest of the gesture comes to onTouchEvent.
        if (!isEnabled() || mStatus != SR_STATUS_INIT) {
            return false;
        }
        handleTouch(ev);
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A running drag is still handled here even though its status is PREPARE; otherwise,
        // touches are accepted only in INIT.
        if (!isEnabled() || (!mDragging && mStatus != SR_STATUS_INIT)) {
            return super.onTouchEvent(ev);
        }
        handleTouch(ev);
        // Returning true keeps the later events of the gesture coming here, even when no child
        // consumed the down event.
        return true;
    }

    private void handleTouch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                mIndicator.mTouched = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mDragging) {
                    // Example: with a 24px slop, a finger 30px down while the content is at its
                    // top starts a downward drag.
                    if (Math.abs(dy) > mTouchSlop && canPull(dy > 0)) {
                        mDragging = true;
                        mDragStartY = ev.getY();
                        onDragStart(dy > 0);
                    }
                } else {
                    // Example: 330px past the drag start gives an offset of 330 / 1.65 = 200.
                    int offset = (int) ((ev.getY() - mDragStartY) / RESISTANCE);
                    // 不越过起点：下拉时不变成上拉
                    moveTo(mPullingDown ? Math.max(0, offset) : Math.min(0, offset));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // mTouched is cleared on every up or cancel, even when no drag started.
                mIndicator.mTouched = false;
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                break;
            default:
                break;
        }
    }

    private void onDragStart(boolean down) {
        // Stops any running offset animation so it cannot overwrite the positions the drag sets.
        cancelAnimator();
        mPullingDown = down;
        // A side is pure when its refresh is unavailable; the drag then only stretches the
        // content.
        mPure = down ? mDisableRefresh || mHeaderView == null : !isLoadMoreEnabled();
        mStatus = SR_STATUS_PREPARE;
        IRefreshView<IIndicator> view = current();
        if (view != null) {
            // INVISIBLE hides the view during a pure drag but keeps it laid out.
            view.getView().setVisibility(mPure ? INVISIBLE : VISIBLE);
            if (!mPure) {
                view.onRefreshPrepare(this);
            }
        }
    }

    private void onRelease() {
        IRefreshView<IIndicator> view = current();
        if (!mPure && view != null) {
            view.onFingerUp(this, mIndicator);
            // Example: a 150px-high header released at offset 160 starts refreshing, while at 120
            // it scrolls back. The footer compares the absolute value of its negative offset.
            if (Math.abs(mOffset) >= view.getCustomHeight()) {
                startRefresh(true);
                return;
            }
        }
        // Pure drags, short pulls and a missing view all animate back to 0 and return to INIT.
        scrollBack();
    }

    /**
     * current() must be non-null here; autoRefresh and onRelease both check that before calling.
     */
    private void startRefresh(boolean atOnce) {
        final boolean header = mPullingDown;
        IRefreshView<IIndicator> view = current();
        mStatus = header ? SR_STATUS_REFRESHING : SR_STATUS_LOADING_MORE;
        view.onRefreshBegin(this, mIndicator);
        Runnable notify = new Runnable() {
            @Override
            public void run() {
                if (mRefreshListener != null) {
                    if (header) {
                        mRefreshListener.onRefreshing();
                    } else {
                        mRefreshListener.onLoadingMore();
                    }
                }
            }
        };
        // The target offset is the view's height (negative for the footer) when keeping is enabled
        // or when the call waits for the scroll (atOnce false); otherwise it is 0. For example, a
        // 150px header with keeping off and atOnce true animates to 0 while refreshing.
        int keep = header ? view.getCustomHeight() : -view.getCustomHeight();
        animateTo(mEnableKeepRefreshView || !atOnce ? keep : 0, atOnce ? null : notify);
        // With atOnce, the listener runs right after the animation starts; otherwise it runs as
        // the animation's end action.
        if (atOnce) {
            notify.run();
        }
    }

    private void scrollBack() {
        // Status returns to INIT and the view resets only once the offset reaches 0; if it is
        // already 0, this happens at once.
        animateTo(0, new Runnable() {
            @Override
            public void run() {
                mStatus = SR_STATUS_INIT;
                IRefreshView<IIndicator> view = current();
                if (view != null) {
                    view.onReset(SmoothRefreshLayout.this);
                }
            }
        });
    }

    private void moveTo(int offset) {
        // Absolute values let the refresh views read header and footer pulls the same way.
        mIndicator.mLastPos = Math.abs(mOffset);
        mOffset = offset;
        mIndicator.mCurrentPos = Math.abs(offset);
        // Translating every child, header and footer included, moves them as one block.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
        IRefreshView<IIndicator> view = current();
        if (view != null) {
            if (mPure) {
                view.onPureScrollPositionChanged(this, mStatus, mIndicator);
            } else {
                view.onRefreshPositionChanged(this, mStatus, mIndicator);
            }
        }
        // The move listener sees only downward pulls and their animations back, so the signed
        // offset it gets is 0 or more.
        if (mPullingDown && mMoveListener != null) {
            mMoveListener.moveUpdate(offset);
        }
    }

    private void animateTo(int to, final Runnable end) {
        cancelAnimator();
        // When start and end are equal, the end action runs synchronously instead of starting an
        // animation.
        if (mOffset == to) {
            if (end != null) {
                end.run();
            }
            return;
        }
        mAnimator = ValueAnimator.ofInt(mOffset, to);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame goes through moveTo, so animated and dragged offsets notify the same
                // listeners.
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        if (end != null) {
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end.run();
                }
            });
        }
        mAnimator.start();
    }

    private void cancelAnimator() {
        if (mAnimator != null) {
            // 先去掉监听，被取消的动画不执行结束动作
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null && mAnimator.isStarted()) {
            // 直接跳到终点，状态不会停在半路
            mAnimator.end();
        }
    }

    private class Indicator implements IIndicator {
        int mCurrentPos, mLastPos;
        boolean mTouched;

        /**
         * The refresh threshold is the active side's height, or 0 when that side has no view.
         */
        @Override
        public int getOffsetToRefresh() {
            IRefreshView<IIndicator> view = current();
            return view == null ? 0 : view.getCustomHeight();
        }

        @Override
        public int getCurrentPos() {
            return mCurrentPos;
        }

        @Override
        public int getLastPos() {
            return mLastPos;
        }

        @Override
        public boolean hasTouched() {
            return mTouched;
        }
    }
}
