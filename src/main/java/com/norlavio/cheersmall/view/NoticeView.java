/*
 * Shows one notice line at a time and flips up to the next every three seconds. Each flip is a
 * half-second slide: the new line comes in from below while the old one leaves through the top.
 * addNotice rebuilds the single-line TextView children. Each child's click hands its own index and
 * text to whichever listener is set when it is tapped.
 */
package com.norlavio.cheersmall.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/** 上下滚动的公告栏：每条公告一行，定时向上翻到下一条，点击回调当前条 */
public class NoticeView extends ViewFlipper {
    private int mTextColor = Color.parseColor("#333333");
    private OnNoticeClickListener mListener;

    public interface OnNoticeClickListener {
        void onNotieClick(int position, String notice);
    }

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        // Offsets are fractions of the view's own height: the incoming line moves from one height
        // below to rest, and the outgoing one from rest to one height above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /** 换成这些公告 */
    public void addNotice(List<String> notices) {
        // Flipping is stopped while the children are swapped and is not restarted here. An empty
        // list leaves no children.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < notices.size(); i++) {
            // Copied into finals so each click reports its own item, not the loop's last value.
            final int position = i;
            final String notice = notices.get(i);
            TextView textView = new TextView(getContext());
            textView.setText(notice);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(mTextColor);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onNotieClick(position, notice);
                    }
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setTextColorStr(String color) {
        // parseColor throws IllegalArgumentException on an unrecognised string. Lines already
        // shown are recoloured here; lines added later pick up mTextColor in addNotice.
        mTextColor = Color.parseColor(color);
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(mTextColor);
        }
    }

    public void setOnNoticeClickListener(OnNoticeClickListener listener) {
        mListener = listener;
    }
}
