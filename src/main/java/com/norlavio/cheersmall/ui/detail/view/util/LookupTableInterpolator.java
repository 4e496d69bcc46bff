/*
 * Base for interpolators that map progress through a table of evenly spaced samples, blending
 * linearly between neighbours; subclasses pass the table, which needs at least two entries.
 */
package com.norlavio.cheersmall.ui.detail.view.util;

import android.view.animation.Interpolator;

abstract class LookupTableInterpolator implements Interpolator {
    private final float mStepSize;
    private final float[] mValues;

    public LookupTableInterpolator(final float[] values) {
        mValues = values;
        mStepSize = 1f / (mValues.length - 1);
    }

    @Override
    public float getInterpolation(final float v) {
        if (v >= 1.0f) {
            return 1.0f;
        } else if (v <= 0f) {
            return 0f;
        }

        // Capping at length minus 2 keeps position+1 in range. With five samples (step 0.25) and v
        // = 0.6: position 2, weight 0.4, so the result is values[2] + 0.4 × (values[3] −
        // values[2]).
        final int position = Math.min((int) (v * (mValues.length - 1)),
                mValues.length - 2);

        final float quantized = position * mStepSize;
        final float difference = v - quantized;
        final float weight = difference / mStepSize;

        return mValues[position] + weight * (mValues[position + 1] - mValues[position]);
    }
}
