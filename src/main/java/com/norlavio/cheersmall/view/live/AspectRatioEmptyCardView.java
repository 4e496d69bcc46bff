/*
 * Card view that forces its height to 0.85 of its measured width. On each measure pass it
 * overrides the measured height, writes the same height into its layout params, and broadcasts the
 * new height through DataChangeNotification under KEY_ASPECTRATIO_SIZE so other observers can
 * match it.
 */
package com.norlavio.cheersmall.view.live;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;

public class AspectRatioEmptyCardView extends CardView {

    //高宽比例
    private float ratio = 0.85f; // height/ width

    public AspectRatioEmptyCardView(Context context) {
        this(context, null);
    }

    public AspectRatioEmptyCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioEmptyCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if(ratio>0){
            // The height is derived from the width the parent allowed. For example, a width of 400
            // gives (int)(0.85*400) = 340.
            int newH = (int) (ratio * getMeasuredWidth());//按比例动态调整高度
            //动态设置宽高
            setMeasuredDimension(getMeasuredWidth(), newH);

            // Storing the height in the layout params keeps later layout passes at the same ratio.
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = newH;

            //发送全局通知
            DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_ASPECTRATIO_SIZE, newH);

            setLayoutParams(layoutParams);
        }

    }



}
