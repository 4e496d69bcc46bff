/*
 * Drives a progress bar and a floating price label from a fraction between 0 and 1 given by the
 * caller. initView must run first to look up the views. move then shows the layout and, when the
 * fraction rises above the last settled one, moveUp animates the label up the bar's height while
 * counting the bar and the label toward their new values. The label shows the price scaled by one
 * minus the fraction. The fields keep the settled fraction and bar value between animations, and
 * resetProgress clears them so the next move measures the layout again.
 */
package com.norlavio.cheersmall.ui.game.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;

import java.text.DecimalFormat;
import java.util.Random;

/**
 * 根据用户操作移动进度条
 */

public class LiveProgressView {
	private final String TAG = LiveProgressView.class.getSimpleName();

	private Activity activity;
	private View parentLayout;

	private ProgressBar mProgressBar;
	private TextView mProgressText;
	private RelativeLayout mProgressSumLayout;

	// 上一次百分比
	private float lastPrecent = 0f;
	/**
	 * Bar value after the last finished animation, on a scale where a fraction of 1.0 is 1000;
	 * moveUp sets the bar itself 20 above this.
	 */
	int progress = 0;
	/**
	 * False until init has measured the layout; resetProgress clears it so the measurements are
	 * taken again.
	 */
	private boolean isInit = false;

	/*做动画的Image   */
	private float imageY = 0;
	private float sumHeight = 0;
	float percent = 0;

	/**
	 * True while an animation runs; moveUp returns at once while it is set, so a move that arrives
	 * during the animation is dropped, not queued.
	 */
	private boolean isMoveUp = false;
	private final int ANIM_TIME = 60;
	/**
	 * Price the label scales; it is 1 by default and after a failed parse or a reset.
	 */
	float productPrice = 1;

	/**
	 * Change in bar units for the running animation, e.g. a rise from 0.2 to 0.5 gives 300.
	 */
	int diffCnt;
	private float progressTextY;

	public LiveProgressView(Activity activity) {
		this.activity = activity;
		this.parentLayout = activity.getWindow().getDecorView();
	}

	/**
	 * Runs once per reset, on the first moveUp. It reads the bar's height, which is 0 if the bar
	 * has not been laid out yet, and records the label's starting Y so resetProgress can put it
	 * back. initView must already have set mProgressText.
	 */
	@SuppressLint("NewApi")
	private void init() {
		if (!isInit) {
			percent = 0;
			imageY = 0;
			if (mProgressBar != null) {
				sumHeight = mProgressBar.getHeight();
			}
			diffCnt = 0;
			progress = 0;
			lastPrecent = 0f;

			isMoveUp = false;


			progressTextY = mProgressText.getY();
			Log.i(TAG, "外面背景总高度：" + sumHeight);
			Log.i(TAG, "指示器位置Y：" + progressTextY);
			isInit = true;
		}
	}


	/**
	 * The label's translationY animates from its current value to the fraction times the bar
	 * height over ANIM_TIME ms, capped at the full height. Each frame interpolates the fraction
	 * from lastPrecent toward the target. With lastPrecent 0.2, target 0.5, price 10 and a bar
	 * value of 200, the label shows 6.50 and the bar 200+150+20 = 370 at half time. The last frame
	 * sets progress to 500, the bar to 520, the label to 5.00 and lastPrecent to 0.5.
	 */
	@TargetApi(11)
	private void moveUp(final float percent) {

		/**节点上移动画*/
		if (isMoveUp) {
			return;
		}

		/*初始化各种参数*/
		init();

		isMoveUp = true;


		/*超过最大进度*/
		if (percent > 1.0f) {
			this.percent = 1;
		}

		final float percent_1 = percent;


		Log.i(TAG, "向上移动:" + percent);

		/*位移距离*/
		float moveDistance = sumHeight * percent_1;
		float moveTemp = 0f; // 最大位移距离
		if (percent > 1.0f) { // 超出1，只能移动距离在总高度
			moveTemp = sumHeight;
		} else {
			moveTemp = moveDistance;
		}

		/*最大数据差量*/
		diffCnt = (int) ((percent - lastPrecent) * 1000);
		Log.i(TAG, "差量进度：" + diffCnt);

		/*文字移动*/
		imageY = mProgressText.getTranslationY();
		float y = mProgressText.getY();
		Log.i(TAG, "Image现在Y坐标：" + y);
		Log.i(TAG, "TranslationY值：" + imageY);
		Log.i(TAG, "移动距离：" + moveTemp);

		/**属性动画*/
		if (mProgressText != null) {
			final float finalMoveTemp = moveTemp;
			ObjectAnimator animator = ObjectAnimator.ofFloat(mProgressText, "translationY", imageY, finalMoveTemp);
			animator.setDuration(ANIM_TIME);
			animator.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {

				}

				@Override
				public void onAnimationEnd(Animator animation) {
					// Clears the guard so the next move can start a new animation.
					isMoveUp = false;
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}
			});
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@TargetApi(12)
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					float animatePercent = animation.getAnimatedFraction();
					Log.i(TAG, "onAnimationUpdate -- >" + animatePercent);

					float precentDiff = percent - lastPrecent;
					float selfPercent = 1 - (lastPrecent + precentDiff * animatePercent);
					float showNumber = selfPercent * productPrice;

					DecimalFormat df = new DecimalFormat("0.00");
					String p = df.format(showNumber);
					mProgressText.setText(p);
					int needTempNumber = (int) (diffCnt * animatePercent);

					if (needTempNumber > 0) {
						mProgressBar.setProgress(progress + needTempNumber + 20);
					}

					// Only the final frame commits the new settled values, so lastPrecent and
					// progress keep the previous step for the whole animation.
					if (animatePercent >= 1f) { // 动画执行结束

						progress = (int) (1000 * percent);

						// progress 修正最大以及最小差
						mProgressBar.setProgress(progress + 20);
						lastPrecent = percent;

						String p1 = df.format((1 - percent) * productPrice);
						mProgressText.setText(p1);

						Log.i(TAG, "动画执行完成，最后进度：" + progress);
						Log.i(TAG, "动画执行完成，最后百分比：" + lastPrecent);

					}
				}
			});

			animator.start();
		}

	}

	public void initView() {

		if (parentLayout != null) {
			mProgressBar = (ProgressBar) parentLayout.findViewById(R.id.progress);
			mProgressText = (TextView) parentLayout.findViewById(R.id.progress_text);
			mProgressSumLayout = (RelativeLayout) parentLayout.findViewById(R.id.progress_sum_layout);
		}
	}

	public void move(float percent) {
		// Stores the target capped at 1.0, but the test below uses the raw argument. A call with
		// 1.3 after reaching 1.0 therefore still reaches moveUp, with a change of 0.
		this.percent = Math.min(percent, 1.0f);

		if (mProgressSumLayout.getVisibility() != View.VISIBLE) {
			mProgressSumLayout.setVisibility(View.VISIBLE);
		}


		// Only rises animate; a fraction at or below the last settled one leaves the bar and the
		// label as they are.
		if (percent > lastPrecent) {
			moveUp(this.percent);
		}

	}

	/**
	 * Hides the layout, zeroes the bar and returns the label to the Y recorded by init. Clearing
	 * isInit makes the next moveUp measure again and reset its counters.
	 */
	@TargetApi(11)
	public void resetProgress() {
		if (mProgressSumLayout != null) {
			mProgressSumLayout.setVisibility(View.INVISIBLE);
		}

		if (mProgressBar != null) {
			mProgressBar.setProgress(0);
		}

		if (mProgressText != null && (isInit)) {
			mProgressText.setY(progressTextY);
		}
		isInit = false;
		lastPrecent = 0f;
		productPrice = 1;
	}

	public void setPrice(String price) {
		try {
			if (mProgressText != null) {
				mProgressText.setText(price);
			}

			// The label shows the raw string even when parsing fails; in that case the price falls
			// back to 1.
			productPrice = Float.parseFloat(price);
		} catch (Exception e) {
			e.printStackTrace();
			productPrice = 1;
		}

	}

	/**
	 * Shows progress times the price with two decimals, e.g. 0.25 with price 8 gives 2.00. It does
	 * not move the bar or change lastPrecent.
	 */
	public void setProgressText(float progress) {
		float p = progress * productPrice;
		DecimalFormat df = new DecimalFormat("0.00");
		String p1 = df.format(p);
		mProgressText.setText(p1);
	}


	public void destoryView() {

	}

	/*进度条显示或者隐藏*/
	public void setProgressVisible(boolean isShow) {
		if (isShow) {
			mProgressSumLayout.setVisibility(View.VISIBLE);
		} else {
			mProgressSumLayout.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Moves to a random fraction in [0, 1) through move.
	 */
	public void test() {

		float t = new Random().nextFloat();
		percent = t;

		move(percent);

	}
}
