/*
 * Caps the list's measured height at a size read from the layout's `MaxHeightRecyclerView`
 * styleable. When that size is zero or less, the parent's height spec passes through unchanged.
 * This includes the one-argument constructor, which never reads attributes.
 */
package com.norlavio.cheersmall.ui.shop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.norlavio.cheersmall.R;

public class MaxHeightRecyclerView extends RecyclerView {
    private int maxHeight ;

    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    /**
     * Reads the first styleable entry. If the attribute is absent, the current `maxHeight`, still
     * 0, is kept. Negative values such as `match_parent` or `wrap_content` later fail the `> 0`
     * test in `onMeasure`.
     */
    private void initialize(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        maxHeight = attributes.getLayoutDimension(0, maxHeight);
        // Returns the `TypedArray` to the framework's pool, so it must not be used after this
        // line.
        attributes.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // `AT_MOST` ignores the parent's spec and lets content stay smaller than the cap. For
        // example, with `maxHeight` 600, content of 400 measures 400, while content of 900 is held
        // to 600 and scrolls.
        super.onMeasure(widthSpec, maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightSpec
        );
    }
}
