/*
 * Overlay frame that stays hidden until a state is shown. On first use it inflates that state's
 * layout into itself, caches it by layout id and makes it the only visible child. A resource
 * setter must run before the matching show call, because show reads the field at call time and
 * wires the click handler only on first inflation. Listeners are read at click time, so they can
 * be set later. showContent only hides the overlay and keeps the cached layouts.
 */
package com.norlavio.cheersmall.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;

/**
 * 页面状态切换：盖在内容上显示加载中、空数据、网络错误（可重试）或服务器错误的布局，showContent() 露出内容。
 * 各状态的布局由 setXxxResource 指定，第一次显示时才加载。
 * 空数据布局里可有 id_page_empty_tv（提示文字）和 id_page_empty_bu_rl（按钮，内含文字 id_page_empty_bu_tv）。
 */
public class StateView extends FrameLayout {
    private int mLoadingResource, mEmptyResource, mRetryResource, mServerErrorResource;
    private final SparseArray<View> mViews = new SparseArray<>();
    private OnRetryClickListener mRetryClickListener;
    private OnServerErrorClickListener mServerErrorClickListener;

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    public interface OnServerErrorClickListener {
        void onServerErrorClick();
    }

    public StateView(Context context) {
        super(context);
        setVisibility(GONE);
        // 状态布局显示时挡住下面的内容，不让点击穿透
        setClickable(true);
    }

    /** 盖在 activity 的内容上；没有内容区时返回 null */
    public static StateView inject(Activity activity) {
        // android.R.id.content is the activity's content container, so the overlay goes on top of
        // the inflated page.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content == null ? null : inject(content);
    }

    /**
     * 加到 parent 里。竖直/水平 LinearLayout 里放在最前面并占满，显示时把其余子视图挤出可见区；
     * 其他布局里放在最上层，盖住内容。
     */
    public static StateView inject(ViewGroup parent) {
        StateView stateView = new StateView(parent.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // While GONE the overlay takes no room, so the page lays out normally until a state is
        // shown.
        if (parent instanceof LinearLayout) {
            parent.addView(stateView, 0, params);
        } else {
            parent.addView(stateView, params);
        }
        return stateView;
    }

    public void setLoadingResource(@LayoutRes int layout) {
        mLoadingResource = layout;
    }

    public void setEmptyResource(@LayoutRes int layout) {
        mEmptyResource = layout;
    }

    public void setRetryResource(@LayoutRes int layout) {
        mRetryResource = layout;
    }

    public void setServerErrorResource(@LayoutRes int layout) {
        mServerErrorResource = layout;
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        mRetryClickListener = listener;
    }

    public void setOnServerErrorClickListener(OnServerErrorClickListener listener) {
        mServerErrorClickListener = listener;
    }

    public void showContent() {
        setVisibility(GONE);
    }

    public void showLoading() {
        show(mLoadingResource);
    }

    public void showEmpty() {
        show(mEmptyResource);
    }

    /** 网络错误，点击重试 */
    public void showRetry() {
        show(mRetryResource);
    }

    public void showServerError() {
        show(mServerErrorResource);
    }

    private void show(@LayoutRes int layout) {
        View shown = null;
        // Layout 0 means the state was never configured: nothing is inflated and every child is
        // hidden, yet the overlay still becomes visible as a blank cover that blocks touches.
        if (layout != 0) {
            shown = mViews.get(layout);
            if (shown == null) {
                shown = LayoutInflater.from(getContext()).inflate(layout, this, false);
                // If the same layout id is set for both retry and server error, the retry listener
                // is the one attached.
                if (layout == mRetryResource) {
                    shown.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mRetryClickListener != null) {
                                mRetryClickListener.onRetryClick();
                            }
                        }
                    });
                } else if (layout == mServerErrorResource) {
                    shown.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mServerErrorClickListener != null) {
                                mServerErrorClickListener.onServerErrorClick();
                            }
                        }
                    });
                }
                // Cached by layout id, so repeated shows reuse the same view and its click wiring.
                mViews.put(layout, shown);
                addView(shown);
            }
        }
        // Hides every other cached state view so only one state shows at a time.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getChildAt(i) == shown ? VISIBLE : GONE);
        }
        setVisibility(VISIBLE);
    }

    private View getEmptyView() {
        // Returns null until showEmpty has inflated the empty layout at least once, so the
        // empty-text and button helpers do nothing before then.
        return mEmptyResource == 0 ? null : mViews.get(mEmptyResource);
    }

    /** 空数据布局的提示文字（先 showEmpty） */
    public void setEmptyTv(String text) {
        View empty = getEmptyView();
        // Missing views are tolerated: a null at any step means nothing is set.
        TextView tv = empty == null ? null : (TextView) empty.findViewById(R.id.id_page_empty_tv);
        if (tv != null) {
            tv.setText(text);
        }
    }

    /** 空数据布局的按钮（先 showEmpty），没有时为 null */
    public View getEmptyBu() {
        View empty = getEmptyView();
        return empty == null ? null : empty.findViewById(R.id.id_page_empty_bu_rl);
    }

    public void setEmptyBuVisible(int visibility) {
        View button = getEmptyBu();
        if (button != null) {
            button.setVisibility(visibility);
        }
    }

    public void setEmptyBu(String text) {
        View button = getEmptyBu();
        TextView tv = button == null ? null : (TextView) button.findViewById(R.id.id_page_empty_bu_tv);
        if (tv != null) {
            tv.setText(text);
        }
    }
}
