/*
 * Floating image animation hosted in a FrameLayout. Each startAnim call adds a new ImageView at
 * the bottom center, and a ViewPropertyAnimator moves it up by 80% of the view height with a
 * random sideways drift while fading it out. When the animation ends, the listener removes the
 * image. resetResource and setAnimTime only change fields that the next startAnim call reads, so
 * images already in flight keep their old picture and duration.
 */
package com.norlavio.cheersmall.ui.game.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norlavio.cheersmall.R;

import java.util.Random;

/**
 * 飘浮动画的容器：每次 startAnim 从底部中间放出一张图片，向上飘并左右偏移、渐隐，动画结束后移除。
 * 没有 resetResource 时用九张砍价图片。
 */
public class ChristmasView extends FrameLayout {

    private int[] resources = {R.drawable.mall_crop_price_001, R.drawable.mall_crop_price_002,
            R.drawable.mall_crop_price_003, R.drawable.mall_crop_price_004, R.drawable.mall_crop_price_005,
            R.drawable.mall_crop_price_006, R.drawable.mall_crop_price_007, R.drawable.mall_crop_price_008,
            R.drawable.mall_crop_price_009};
    /**
     * Duration of each float in milliseconds, one second by default.
     */
    private int animTime = 1000;
    private final Random random = new Random();

    public ChristmasView(Context context) {
        super(context);
    }

    public ChristmasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null or empty array is ignored and the current set is kept, which keeps the modulo in
     * startAnim from dividing by zero.
     */
    public void resetResource(int[] resources) {
        if (resources != null && resources.length > 0) {
            this.resources = resources;
        }
    }

    public void setAnimTime(int animTime) {
        this.animTime = animTime;
    }

    /**
     * @param index 图片下标，超出时取余
     */
    public void startAnim(int index) {
        final ImageView imageView = new ImageView(getContext());
        // Math.abs followed by the modulo wraps any index into range. With nine images, index 10
        // and index -10 both pick the second image.
        imageView.setImageResource(resources[Math.abs(index) % resources.length]);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // nextFloat is in [0, 1), so the drift lies in [-width/4, width/4). In a 400 px wide view,
        // nextFloat 0.9 gives 0.4 * 200 = 80 px to the right. Before layout the width and height
        // are 0, so the image only fades in place.
        float drift = (random.nextFloat() - 0.5f) * getWidth() / 2;
        imageView.animate()
                .translationY(-getHeight() * 0.8f)
                .translationX(drift)
                .alpha(0f)
                .setDuration(animTime)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Removing each image when it ends keeps repeated calls from piling up
                        // child views.
                        removeView(imageView);
                    }
                })
                .start();
    }
}
