/*
 * Redraws the source into a same-size bitmap with rounded corners, then paints the chosen corners
 * back square. The radius is converted to pixels once, at construction: 5 dp at density 2 gives 10
 * px. getId folds the radius and the corner flags into the key, so differently shaped results stay
 * apart.
 */
package com.norlavio.cheersmall.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆角变换：圆角半径以 dp 计；setExceptCorner 指定保持直角的角。
 */
public class RoundTransform extends BitmapTransformation {
    private final float mRadius;
    private boolean mExceptLeftTop, mExceptRightTop, mExceptLeftBottom, mExceptRightBottom;

    public RoundTransform(Context context, int dp) {
        super(context);
        mRadius = context.getResources().getDisplayMetrics().density * dp;
    }

    /** 为 true 的角不做圆角 */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        mExceptLeftTop = leftTop;
        mExceptRightTop = rightTop;
        mExceptLeftBottom = leftBottom;
        mExceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int w = source.getWidth(), h = source.getHeight();
        // Reuses a pooled bitmap of the source size when one is free; the output always keeps the
        // source size.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The bitmap shader paints source pixels wherever a shape is drawn, so this round rect is
        // the image itself.
        canvas.drawRoundRect(new RectF(0, 0, w, h), mRadius, mRadius, paint);
        // 保持直角的角：把圆角补成方角
        if (mExceptLeftTop) {
            // A radius-sized square drawn with the same shader puts back the corner's original
            // pixels.
            canvas.drawRect(0, 0, mRadius, mRadius, paint);
        }
        if (mExceptRightTop) {
            canvas.drawRect(w - mRadius, 0, w, mRadius, paint);
        }
        if (mExceptLeftBottom) {
            canvas.drawRect(0, h - mRadius, mRadius, h, paint);
        }
        if (mExceptRightBottom) {
            canvas.drawRect(w - mRadius, h - mRadius, w, h, paint);
        }
        return result;
    }

    @Override
    public String getId() {
        return getClass().getName() + mRadius + mExceptLeftTop + mExceptRightTop + mExceptLeftBottom + mExceptRightBottom;
    }
}
