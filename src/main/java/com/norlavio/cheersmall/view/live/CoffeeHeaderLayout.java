/*
 * Loading header and footer for the pull-to-refresh widget. The constructor inflates the layout
 * and anchors the inner frame to the bottom (start mode) or top (end mode). It loads the matching
 * label set and chooses which rows are visible. In end mode, onPull swaps among three static
 * drawables as the pull scale grows and plays the frame animation past a scale of 1. refreshing
 * and releaseToRefresh update text and animation only in end mode, while reset returns to the
 * first frame. setEnd switches between the refresh row and an end-of-content text.
 */
package com.norlavio.cheersmall.view.live;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.pulltorefresh.LoadingLayoutBase;
import com.norlavio.cheersmall.view.pulltorefresh.PullToRefreshBase;

public class CoffeeHeaderLayout extends LoadingLayoutBase {
    static final String TAG = CoffeeHeaderLayout.class.getSimpleName();

    private final AnimationDrawable mFrameAnimation;

    private final TextView mHeaderText;
    private final TextView mSubHeaderText;
    private ImageView mCoffeeIv;

    private PullToRefreshBase.Mode mMode;

    private CharSequence mPullLabel;
    private CharSequence mRefreshingLabel;
    private CharSequence mReleaseLabel;

    private FrameLayout mInnerLayout;
    private LinearLayout mPullToRefreshLl;
    private LinearLayout mHeaderLl;
    private TextView mEndTv;

    public CoffeeHeaderLayout(Context context) {
        this(context, PullToRefreshBase.Mode.PULL_FROM_START);
    }

    public CoffeeHeaderLayout(Context context, PullToRefreshBase.Mode mode) {
        super(context);
        mMode = mode;
        LayoutInflater.from(context).inflate(R.layout.coffee_header_loadinglayout, this);//添加头部布局

        mInnerLayout = (FrameLayout) findViewById(R.id.fl_inner);
        mPullToRefreshLl = (LinearLayout) mInnerLayout.findViewById(R.id.pull_to_refresh_ll);
        mHeaderLl = (LinearLayout) mInnerLayout.findViewById(R.id.pull_to_refresh_head_ll);
        mEndTv = (TextView) mInnerLayout.findViewById(R.id.pull_to_refresh_end_tv);
        mHeaderText = (TextView) mInnerLayout.findViewById(R.id.pull_to_refresh_text);
        mSubHeaderText = (TextView) mInnerLayout.findViewById(R.id.pull_to_refresh_sub_text);
        mCoffeeIv = (ImageView) mInnerLayout.findViewById(R.id.pull_to_refresh_image);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mInnerLayout.getLayoutParams();//获取frame

        // Pinning the inner content to the edge nearest the list keeps it visible while the layout
        // is partly revealed.
        lp.gravity = mode == PullToRefreshBase.Mode.PULL_FROM_END ? Gravity.TOP : Gravity.BOTTOM;

        if (mode == PullToRefreshBase.Mode.PULL_FROM_START) {
            // Load in labels
            mPullLabel = getResources().getText(R.string.pull_to_refresh_pull_label);
            mRefreshingLabel = getResources().getText(R.string.pull_to_refresh_refreshing_label);
            mReleaseLabel = getResources().getText(R.string.pull_to_refresh_release_label);

            //顶部下拉只显示头部布局
            mPullToRefreshLl.setVisibility(GONE);
            mHeaderLl.setVisibility(VISIBLE);
            mEndTv.setVisibility(GONE);
        } else {
            // Load in labels
            mPullLabel = getResources().getText(R.string.pull_to_refresh_from_bottom_pull_label);
            mRefreshingLabel = getResources().getText(R.string.pull_to_refresh_from_bottom_refreshing_label);
            mReleaseLabel = getResources().getText(R.string.pull_to_refresh_from_bottom_release_label);

            //其他方向只显示刷新布局
            mPullToRefreshLl.setVisibility(VISIBLE);
            mHeaderLl.setVisibility(GONE);
            mEndTv.setVisibility(GONE);
        }

        // The drawable is loaded once and reused as the image for both pulling past 1 and
        // refreshing.
        mFrameAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.frame_animation);

        // Starts on the first static frame with the animation stopped.
        reset();
    }

    @Override
    public final int getContentSize() {
        // Reports the inner frame's current height, which is 0 before layout.
        return mInnerLayout.getHeight();
    }

    @Override
    public final void onPull(float scale) {
        // In start mode pulling changes nothing in this view.
        if (mMode == PullToRefreshBase.Mode.PULL_FROM_END) {
            // Past a scale of 1 the animation is set and started on every onPull call. At 1 or
            // below it is stopped and one static frame is chosen. For example, a scale of 0.6
            // falls in (0.5, 0.75] and shows dropdown_anim__0008.
            if (scale > 1) {
                mCoffeeIv.setImageDrawable(mFrameAnimation);
                if (null != mFrameAnimation) {
                    mFrameAnimation.start();
                }
            }
            if (scale <= 1) {
                if (null != mFrameAnimation) {
                    mFrameAnimation.stop();
                }
            }
            if (0.75f < scale && scale <= 1) {
                mCoffeeIv.setImageResource(R.drawable.dropdown_anim__00014);
            }
            if (0.5f < scale && scale <= 0.75f) {
                mCoffeeIv.setImageResource(R.drawable.dropdown_anim__0008);
            }
            if (scale <= 0.5f) {
                mCoffeeIv.setImageResource(R.drawable.dropdown_anim__0001);
            }
        }
    }

    @Override
    public final void pullToRefresh() {
        // Unlike the other state callbacks, this one updates the text in both modes.
        mHeaderText.setText(mPullLabel);
    }

    @Override
    public final void refreshing() {
        // Refreshing only changes the text and image in end mode, so in start mode the header
        // stays as it was.
        if (mMode == PullToRefreshBase.Mode.PULL_FROM_END) {
            mHeaderText.setText(mRefreshingLabel);

            mCoffeeIv.setImageDrawable(mFrameAnimation);
            if (null != mFrameAnimation) {
                mFrameAnimation.start();
            }
        }
    }

    @Override
    public final void releaseToRefresh() {
        // In start mode the release state leaves the text unchanged.
        if (mMode == PullToRefreshBase.Mode.PULL_FROM_END) {
            mHeaderText.setText(mReleaseLabel);
        }
    }

    @Override
    public final void reset() {
        // The static first frame replaces the animation drawable before the animation is stopped.
        mCoffeeIv.setImageResource(R.drawable.dropdown_anim__0001);
        if (null != mFrameAnimation) {
            mFrameAnimation.stop();
        }
    }

    /**
     * True shows only the end-of-content text. False always shows the refresh row and hides the
     * header row, whatever the mode.
     */
    public void setEnd(boolean end){
        if(end){
            mPullToRefreshLl.setVisibility(GONE);
            mHeaderLl.setVisibility(GONE);
            mEndTv.setVisibility(VISIBLE);
        }else{
            mPullToRefreshLl.setVisibility(VISIBLE);
            mHeaderLl.setVisibility(GONE);
            mEndTv.setVisibility(GONE);
        }
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        // The last-updated text overwrites the same TextView used for the pull, refreshing and
        // release labels.
        mHeaderText.setText(label);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        // The new label is stored and shown on the next pullToRefresh, refreshing or
        // releaseToRefresh call, not immediately.
        mPullLabel = pullLabel;
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        mRefreshingLabel = refreshingLabel;
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        mReleaseLabel = releaseLabel;
    }

    @Override
    public void setTextTypeface(Typeface tf) {
        // Only the main header text takes the typeface; the sub-header and end text keep theirs.
        mHeaderText.setTypeface(tf);
    }


}
