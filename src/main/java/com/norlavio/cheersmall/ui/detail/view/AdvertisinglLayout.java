/*
 * Shows a timed advert widget that slides in from the left, opens a target when tapped, and slides
 * back out after a set duration. Open first moves the view off-screen quickly, then after 150 ms
 * makes it visible and animates it back to its resting position. It also fills the title and
 * rounded cover image and schedules an automatic Close plus the close callback. The isOpening flag
 * drops overlapping Open calls until the slide-in animation ends. mHandler holds the auto-close
 * timer, so a new Open or detaching from the window cancels it. The child views come from the
 * inflated layout, so Open must run after onFinishInflate.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.detail.entity.AbTestParamBean;
import com.norlavio.cheersmall.ui.detail.entity.PopupProduct;
import com.norlavio.cheersmall.ui.live.activity.HomeLiveActivity;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.cheersmall.view.GlideRoundTransform;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 视频详情 广告挂件布局
 */

public class AdvertisinglLayout extends AutoLinearLayout {
    private ImageView id_im_cover;
    //标题
    private TextView id_advertising_title_tv;

    //关闭 回调
    private OnAdvertisingCloseListener mOnAdvertisingCloseListener;

    /**
     * Only the auto-close timer is posted here; the 150 ms show step in Open uses a separate
     * Handler, so removeCallbacksAndMessages on this one leaves that step queued.
     */
    private Handler mHandler = new Handler();
    private Context context;

    public AdvertisinglLayout(Context context) {
        this(context, null);

    }

    public AdvertisinglLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdvertisinglLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Only slides the view out over 600 ms; it neither hides the view nor calls the close
     * listener, which only the auto-close timer in Open does.
     */
    public void Close() {
        RightToLeft(600);

    }

    //是否正在开启
    private boolean isOpening = false;

    public void Open(final PopupProduct mData, final String userId, final String gid) {
        // A call made while an earlier Open is still sliding in is dropped with its data;
        // isOpening is cleared only when LeftToRight's animation ends or in onFinishInflate.
        if (!isOpening) {
            isOpening = true;
            // Cancels the auto-close left by an earlier Open so that old timer cannot close this
            // new ad early.
            mHandler.removeCallbacksAndMessages(null);
            // Jumps the view off-screen to the left within 100 ms, so the slide-in below starts
            // from that position.
            RightToLeft(100);

            // The 150 ms wait outlasts the 100 ms slide-out before showing and sliding in.
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    setClickable(true);
                    setEnabled(true);
                    setVisibility(VISIBLE);
                    LeftToRight(600);
                    // The click listener is replaced on each Open and captures that call's mData;
                    // a target type other than the four matched strings does nothing when tapped.
                    setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.equals(mData.getAdTargetType(), "VIDEO")) {
                                AbTestParamBean paramBean = new AbTestParamBean();
                                paramBean.setVideoId(mData.getContent());
                                Utils.toAbTest(context, paramBean);
                            } else if (TextUtils.equals(mData.getAdTargetType(), "URL")) {
                                Intent intent = new Intent(context, MallWebViewActivity.class);
                                intent.putExtra("web_title", mData.getTitle());
                                intent.putExtra("web_url", mData.getShopUrl());
                                context.startActivity(intent);
                            } else if (TextUtils.equals(mData.getAdTargetType(), "GAME")) {
                                // GAME starts no activity here; it posts GO_TO_GAME_KEY through
                                // DataChangeNotification for whichever observer handles it.
                                DataChangeNotification.getInstance().notifyDataChanged(IssueKey.GO_TO_GAME_KEY);
                            } else if (TextUtils.equals(mData.getAdTargetType(), "LIVE")) {
                                Intent intent = new Intent(context, HomeLiveActivity.class);
                                context.startActivity(intent);
                            }
                        }
                    });
                }
            }, 150);

            // These views are looked up in onFinishInflate, so they are null if Open runs before
            // inflation finishes.
            id_advertising_title_tv.setText(mData.getTitle());
            DrawableTypeRequest<String> request = Glide.with(context).load(mData.getImg());
            request.crossFade();
            request.placeholder(R.drawable.default_stand_bg);
            request.transform(new GlideRoundTransform(context, 5));
            request.into(id_im_cover);

            // The delay is getDuration() seconds in milliseconds; multiplying by 1000L makes the
            // product a long, so a duration of 8 gives 8000 ms and a large value does not wrap as
            // an int would.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Close();
                    if (mOnAdvertisingCloseListener != null)
                        mOnAdvertisingCloseListener.onClose();
                }
            }, mData.getDuration() * 1000L);
        }


    }


    /**
     * Animates translationX back to 0, the resting position, over loop milliseconds; clearing
     * isOpening when the animation ends lets the next Open run.
     */
    public synchronized void LeftToRight(final int loop) {
        ObjectAnimator rtlAnimator = ObjectAnimator.ofFloat(this, "translationX", 0);
        rtlAnimator.setDuration(loop);
        rtlAnimator.addListener(new android.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                isOpening = false;
            }

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
            }
        });
        rtlAnimator.start();
    }


    /**
     * 关闭动画
     */
    public synchronized void RightToLeft(final int loop) {
        // The target is read from getWidth() when the animator is built, so a view not yet laid
        // out has width 0 and moves only 50 pixels left.
        ObjectAnimator rtlAnimator = ObjectAnimator.ofFloat(this, "translationX", -(getWidth() + 50));
        rtlAnimator.setDuration(loop);
        rtlAnimator.addListener(new android.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {

            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {

            }

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {

            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {

            }
        });
        rtlAnimator.start();
    }

    /**
     * Clears isOpening so a freshly inflated view accepts its first Open.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        id_advertising_title_tv = (TextView) findViewById(R.id.adavertising_title);
        id_im_cover = (ImageView) findViewById(R.id.id_im_cover);
        isOpening = false;

    }

    /**
     * Drops the pending auto-close so neither Close nor the listener fires after the view leaves
     * the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * The host implements this to react when the auto-close timer fires; a direct call to Close
     * does not notify it.
     */
    public interface OnAdvertisingCloseListener {
        void onClose();
    }

    /**
     * Passing null turns the notification off, since the timer checks for null before calling it.
     */
    public void setOnAdvertisingCloseListener(OnAdvertisingCloseListener onAdvertisingCloseListener) {
        mOnAdvertisingCloseListener = onAdvertisingCloseListener;
    }
}
