/*
 * Draws bitmaps that fly along quadratic Bezier curves, all on one View. startDiverges asks the
 * provider for a bitmap and records an Item with its start at the bottom center, a random control
 * point at mid height, and the end point. It then runs a 1.5 s ValueAnimator whose updates write
 * the progress into that Item and call invalidate. onDraw walks the shared items list and places
 * each bitmap according to its progress, and an Item leaves the list on the update where its
 * progress reaches 1.
 */
package com.norlavio.cheersmall.ui.game.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 发散动画：每次 startDiverges 从底部中间放出 provider 给的图片，沿一条弯曲的路径飞向终点并渐隐。
 */
public class DivergeView extends View {

    /**
     * Maps the caller's object to the bitmap to draw; a missing provider or a null bitmap skips
     * the launch.
     */
    public interface DivergeViewProvider {
        Bitmap getBitmap(Object obj);
    }

    private static final long DURATION = 1500;

    private final List<Item> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private DivergeViewProvider provider;
    /**
     * Optional target for launches; when it is null, each launch aims at the top center. The
     * PointF is stored by reference in every Item, so changing it later moves launches that are
     * still in flight.
     */
    private PointF endPoint;

    public DivergeView(Context context) {
        super(context);
    }

    public DivergeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndPoint(PointF endPoint) {
        this.endPoint = endPoint;
    }

    public void setDivergeViewProvider(DivergeViewProvider provider) {
        this.provider = provider;
    }

    public void startDiverges(Object obj) {
        if (provider == null) {
            return;
        }
        Bitmap bitmap = provider.getBitmap(obj);
        if (bitmap == null) {
            return;
        }
        final Item item = new Item();
        item.bitmap = bitmap;
        // Positions come from the current size, so a launch made before layout has zero width and
        // height and starts at the top-left corner.
        item.start = new PointF(getWidth() / 2f, getHeight());
        item.end = endPoint != null ? endPoint : new PointF(getWidth() / 2f, 0);
        // 控制点左右随机，路径各不相同
        item.control = new PointF(random.nextFloat() * getWidth(), getHeight() / 2f);
        items.add(item);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                item.progress = (float) animation.getAnimatedValue();
                // The final update sets progress to 1 and removes the item there, so the
                // invalidate that follows redraws without the finished bitmap.
                if (item.progress >= 1f) {
                    items.remove(item);
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Item item : items) {
            float t = item.progress;
            float u = 1 - t;
            // 二次贝塞尔曲线上的点
            float x = u * u * item.start.x + 2 * u * t * item.control.x + t * t * item.end.x;
            float y = u * u * item.start.y + 2 * u * t * item.control.y + t * t * item.end.y;
            // Alpha falls linearly from 255 at the start to 0 at the end; at t = 0.4 it is 255 *
            // 0.6 = 153.
            paint.setAlpha((int) (255 * u));
            // Subtracting half the bitmap's size centers it on the curve point.
            canvas.drawBitmap(item.bitmap, x - item.bitmap.getWidth() / 2f, y - item.bitmap.getHeight() / 2f, paint);
        }
    }

    private static class Item {
        Bitmap bitmap;
        PointF start;
        PointF control;
        PointF end;
        /**
         * Animation fraction from 0 to 1, written by the animator and read in onDraw.
         */
        float progress;
    }
}
