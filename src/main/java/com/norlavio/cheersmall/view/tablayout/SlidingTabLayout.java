/*
 * Horizontally scrollable tab strip bound to a ViewPager. setViewPager registers the page
 * listener, and notifyDataSetChanged builds one FrameLayout per page, with the title at child 0
 * and a hidden badge at child 1. Page-scroll callbacks update mCurrentTab and
 * mCurrentPositionOffset, which scrollToCurrentTab and onDraw both read to center the strip and
 * slide the underline. Style setters store a value and reapply it through updateTabStyles.
 * setViewPager must come before notifyDataSetChanged, setCurrentTab or any tab click, because
 * those dereference mViewPager.
 */
package com.norlavio.cheersmall.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.view.tablayout.listener.OnTabSelectListener;

/**
 * 跟随 ViewPager 的标签栏：标题取自 ViewPager 适配器的 getPageTitle，点击标签翻页，
 * 翻页时指示线和选中样式跟着走；标签多时可横向滚动。
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * Holds the tab frames in page order, so a child index equals a page position.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private OnTabSelectListener mListener;
    /**
     * During a swipe, this is the left-hand page, and mCurrentPositionOffset is the fraction (0 to
     * 1) moved toward the next page.
     */
    private int mCurrentTab;
    private float mCurrentPositionOffset;
    private int mTextSelectColor = 0xFF333333, mTextUnselectColor = 0xFF999999;
    /**
     * Both sizes are in sp.
     */
    private float mTextsize = 14, mTextSelectSize = 14;
    private boolean mOpenScaleSelectedTv, mTabSpaceEqual, mWrapContent, mSnapOnTabClick;
    /** 0 不加粗，1 选中时加粗，2 都加粗 */
    private int mTextBold;
    /**
     * In dp; converted on every updateTabStyles call.
     */
    private float mTabPadding = 20;
    /** 分隔线的上下间距；分隔线宽度为 0，不绘制 */
    private float mDividerPadding;
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // onPageScrolled fires continuously while swiping, so the strip scroll and the
            // underline follow the finger. Text styles change only on onPageSelected.
            mCurrentTab = position;
            mCurrentPositionOffset = positionOffset;
            scrollToCurrentTab();
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            mCurrentTab = position;
            updateTabStyles();
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the tab container to the full width when the tabs fit, which the weight-based
        // widths in onMeasure rely on.
        setFillViewport(true);
        // View groups skip onDraw by default, so without this call the underline would never be
        // drawn.
        setWillNotDraw(false);
        setClipChildren(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(0xFFFF4C3D);
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 关联 ViewPager（须已设置适配器），按它的页标题建立标签 */
    public void setViewPager(ViewPager vp) {
        // Detaches from the previous pager so that two pagers never drive the same strip.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = vp;
        mViewPager.addOnPageChangeListener(mPageListener);
        notifyDataSetChanged();
    }

    /** 适配器的页数或标题变了之后重建标签 */
    public void notifyDataSetChanged() {
        // A rebuild also discards any badges shown earlier.
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        // A missing adapter gives an empty strip; onDraw and scrollToCurrentTab then return early
        // because there is no child.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            CharSequence pageTitle = adapter.getPageTitle(i);
            title.setText(pageTitle == null ? "" : pageTitle);
            title.setGravity(Gravity.CENTER);
            title.setSingleLine();
            tab.addView(title, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
            TextView badge = new TextView(getContext());
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            badge.setTextColor(Color.WHITE);
            badge.setVisibility(GONE);
            tab.addView(badge, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager.getCurrentItem() != position) {
                        // Smooth-scrolls unless snapping is on. onTabSelect fires right after the
                        // request, before the page settles. Clicking the current tab calls
                        // onTabReselect instead.
                        mViewPager.setCurrentItem(position, !mSnapOnTabClick);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Syncs to the pager's actual page, which need not be 0.
        mCurrentTab = mViewPager.getCurrentItem();
        updateTabStyles();
    }

    private TextView getTitleView(int position) {
        // Depends on the frame layout built in notifyDataSetChanged, where child 0 is the title.
        return (TextView) ((FrameLayout) mTabsContainer.getChildAt(position)).getChildAt(0);
    }

    private void updateTabStyles() {
        int padding = dp2px(mTabPadding);
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            boolean selected = i == mCurrentTab;
            mTabsContainer.getChildAt(i).setPadding(padding, 0, padding, 0);
            TextView title = getTitleView(i);
            title.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
            // The selected size applies only when scaling is switched on.
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected && mOpenScaleSelectedTv ? mTextSelectSize : mTextsize);
            // A value of 1 bolds only the selected tab, 2 bolds every tab, and any other value
            // bolds none.
            boolean bold = mTextBold == 2 || (mTextBold == 1 && selected);
            title.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        // Size, weight and padding changes alter tab widths, so a new layout pass is needed.
        requestLayout();
        invalidate();
    }

    /** 标签等宽铺满；setWrapContent(true) 时若放不下则按文字宽度排开、可滚动 */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with a width of 360px and tabs measuring 100, 120 and 110 (330 in total), the
        // tabs are shared equally. At 400 in total, they keep their natural widths and the strip
        // scrolls. Without wrap mode, mTabSpaceEqual alone decides.
        boolean equal = mTabSpaceEqual;
        if (equal && mWrapContent) {
            int total = 0;
            for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
                View tab = mTabsContainer.getChildAt(i);
                tab.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                total += tab.getMeasuredWidth();
            }
            equal = total <= MeasureSpec.getSize(widthMeasureSpec);
        }
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTabsContainer.getChildAt(i).getLayoutParams();
            // Width 0 with weight 1 splits the container evenly.
            lp.width = equal ? 0 : LayoutParams.WRAP_CONTENT;
            lp.weight = equal ? 1 : 0;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void scrollToCurrentTab() {
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        // Moves toward the next tab by the swipe fraction and centers the result. For example, a
        // tab at left 200, width 100, offset 0.5 and a view width of 360 gives scrollTo(120).
        // HorizontalScrollView clamps the value to the scrollable range.
        int offset = (int) (mCurrentPositionOffset * tab.getWidth());
        scrollTo(tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This is null when there are no tabs.
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        // 指示线在标题文字下方，翻页中向下一个标签插值
        TextView title = getTitleView(mCurrentTab);
        // The underline spans the title text rather than the whole tab, including its padding.
        float left = tab.getLeft() + title.getLeft(), right = tab.getLeft() + title.getRight();
        View next = mTabsContainer.getChildAt(mCurrentTab + 1);
        if (next != null && mCurrentPositionOffset > 0) {
            TextView nextTitle = getTitleView(mCurrentTab + 1);
            // Linear interpolation: a left of 40, a next title left of 160 and an offset of 0.25
            // give 40 + 0.25 × 120 = 70.
            left += mCurrentPositionOffset * (next.getLeft() + nextTitle.getLeft() - left);
            right += mCurrentPositionOffset * (next.getLeft() + nextTitle.getRight() - right);
        }
        // The underline is 2dp tall and sits on the bottom edge.
        int height = dp2px(2);
        canvas.drawRect(left, getHeight() - height, right, getHeight(), mIndicatorPaint);
    }

    public void setCurrentTab(int position, boolean smoothScroll) {
        // Goes through the pager, so highlighting and scrolling follow from the page listener.
        mViewPager.setCurrentItem(position, smoothScroll);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /** true：点击标签直接切页，不做翻页动画 */
    public void setSnapOnTabClick(boolean snapOnTabClick) {
        mSnapOnTabClick = snapOnTabClick;
    }

    public void setIndicatorColor(int color) {
        mIndicatorPaint.setColor(color);
        invalidate();
    }

    public void setTextSelectColor(int color) {
        mTextSelectColor = color;
        updateTabStyles();
    }

    public void setTextUnselectColor(int color) {
        mTextUnselectColor = color;
        updateTabStyles();
    }

    /** 未选中（或不放大时）的文字大小，sp */
    public void setTextsize(float sp) {
        mTextsize = sp;
        updateTabStyles();
    }

    /** 选中标签放大后的文字大小，sp（见 setisOpenScaleSelectedTv） */
    public void setTextSelectSize(float sp) {
        mTextSelectSize = sp;
        updateTabStyles();
    }

    public void setisOpenScaleSelectedTv(boolean open) {
        mOpenScaleSelectedTv = open;
        updateTabStyles();
    }

    public void setTextBold(int textBold) {
        mTextBold = textBold;
        updateTabStyles();
    }

    /** 标签左右内边距，dp */
    public void setTabPadding(float dp) {
        mTabPadding = dp;
        updateTabStyles();
    }

    public void setDividerPadding(float dp) {
        mDividerPadding = dp;
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        mTabSpaceEqual = tabSpaceEqual;
        // Forces onMeasure to recompute the tab widths.
        requestLayout();
    }

    public void setWrapContent(boolean wrapContent) {
        mWrapContent = wrapContent;
        // Forces onMeasure to recompute the tab widths.
        requestLayout();
    }

    /** 在标签右上角显示角标（文字 + 背景图） */
    public void showIndexImg(int position, String text, int backgroundRes) {
        View tab = mTabsContainer.getChildAt(position);
        if (tab == null) {
            return;
        }
        // Child 1 is the badge created in notifyDataSetChanged. An out-of-range position is
        // ignored above.
        TextView badge = (TextView) ((FrameLayout) tab).getChildAt(1);
        badge.setText(text);
        badge.setBackgroundResource(backgroundRes);
        badge.setVisibility(VISIBLE);
    }
}
