/*
 * Stores which adapter positions are expanded in one set on a process-wide singleton, and shows or
 * hides each row's expand view to match. KeepOneHolder keeps no fields: bind and toggle read the
 * set and the one-at-a-time flag through getInstance(), so every list using this class shares
 * them. bind restores a row's state without animation. toggle flips it with a fade and, in
 * one-at-a-time mode, first collapses the rows expanded before.
 */
package com.norlavio.cheersmall.view.recycleritemanim;

import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * 列表项的展开/收起：Expandable 的 getExpandView() 是可展开的部分。
 * KeepOneHolder 记住展开的位置；setNeedExplanedOnlyOne(true) 时展开一项会收起之前展开的那项。
 */
public class ExpandableViewHoldersUtil {
    private static final int DURATION = 300;
    private static ExpandableViewHoldersUtil sInstance;

    private boolean mNeedExplanedOnlyOne;
    /**
     * Keyed by adapter position; init() does not clear it, so resetExpanedList() is needed when a
     * different list starts.
     */
    private final Set<Integer> mExpanedList = new HashSet<>();
    private KeepOneHolder<?> mKeepOneHolder = new KeepOneHolder<>();

    public interface Expandable {
        View getExpandView();

        /** 展开/收起时的附加动画（如旋转箭头） */
        default void doCustomAnim(boolean isExpanded) {
        }
    }

    public static synchronized ExpandableViewHoldersUtil getInstance() {
        if (sInstance == null) {
            sInstance = new ExpandableViewHoldersUtil();
        }
        return sInstance;
    }

    /** 换一个新的 KeepOneHolder（新的列表） */
    public ExpandableViewHoldersUtil init() {
        mKeepOneHolder = new KeepOneHolder<>();
        return this;
    }

    public void setNeedExplanedOnlyOne(boolean onlyOne) {
        mNeedExplanedOnlyOne = onlyOne;
    }

    public void resetExpanedList() {
        mExpanedList.clear();
    }

    @SuppressWarnings("unchecked")
    public <VH extends RecyclerView.ViewHolder & Expandable> KeepOneHolder<VH> getKeepOneHolder() {
        // The cast only changes the type parameter; because KeepOneHolder keeps no fields, one
        // stored instance serves whatever holder type the caller asks for.
        return (KeepOneHolder<VH>) mKeepOneHolder;
    }

    public void rotateExpandIcon(View icon, float from, float to) {
        ObjectAnimator.ofFloat(icon, "rotation", from, to).setDuration(DURATION).start();
    }

    /** 箭头转向：展开朝上（180°），收起朝下（0°） */
    public static void startAnimation(View icon, boolean expand) {
        ObjectAnimator.ofFloat(icon, "rotation", expand ? 0 : 180, expand ? 180 : 0).setDuration(DURATION).start();
    }

    private static void show(Expandable holder, boolean expand, boolean animate) {
        final View view = holder.getExpandView();
        // Cancelling first drops a pending fade-out whose end action would otherwise hide the view
        // after it had been expanded again.
        view.animate().cancel();
        if (expand) {
            // The view is made visible before the fade-in; a collapsed view sits at alpha 0, so
            // the fade starts from there.
            view.setVisibility(View.VISIBLE);
            if (animate) {
                view.animate().alpha(1f).setDuration(DURATION).start();
            } else {
                view.setAlpha(1f);
            }
        } else if (animate) {
            // GONE is set only when the fade finishes, so the row gives up its space after it has
            // faded out.
            view.animate().alpha(0f).setDuration(DURATION).withEndAction(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.GONE);
                }
            }).start();
        } else {
            view.setAlpha(0f);
            view.setVisibility(View.GONE);
        }
        // Runs for binds as well as toggles, with the same expanded flag.
        holder.doCustomAnim(expand);
    }

    public static class KeepOneHolder<VH extends RecyclerView.ViewHolder & Expandable> {

        /** 绑定时按记住的状态显示，不做动画 */
        public void bind(VH holder, int position) {
            show(holder, getInstance().mExpanedList.contains(position), false);
        }

        /** 点击：展开或收起这一项 */
        public void toggle(VH holder) {
            Set<Integer> expaned = getInstance().mExpanedList;
            int position = holder.getAdapterPosition();
            // remove returns true only if the position was expanded, so this one call both tests
            // and collapses.
            if (expaned.remove(position)) {
                show(holder, false, true);
                return;
            }
            if (getInstance().mNeedExplanedOnlyOne) {
                // Other expanded rows are looked up by position among attached holders. Rows
                // scrolled off have no holder and are only dropped from the set, so bind shows
                // them collapsed later.
                RecyclerView list = (RecyclerView) holder.itemView.getParent();
                for (Integer old : expaned) {
                    RecyclerView.ViewHolder oldHolder = list == null ? null : list.findViewHolderForAdapterPosition(old);
                    if (oldHolder instanceof Expandable) {
                        show((Expandable) oldHolder, false, true);
                    }
                }
                // Cleared after the loop, so the set is not changed while it is being iterated.
                expaned.clear();
            }
            expaned.add(position);
            show(holder, true, true);
        }
    }

    /** 同 KeepOneHolder */
    public static class KeepOneH<VH extends RecyclerView.ViewHolder & Expandable> extends KeepOneHolder<VH> {
    }
}
