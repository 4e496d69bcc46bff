/*
 * Image view that forces its height to 0.85 of its measured width. After the normal measurement,
 * it overrides the measured height and writes the same value into its layout params. It then
 * broadcasts the height through DataChangeNotification under KEY_ASPECTRATIO_SIZE, the same key
 * the aspect-ratio card view uses.
 */
package com.norlavio.cheersmall.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;

public class AspectRatioImageView extends ImageView {

    //高宽比例
    private float ratio = 0.85f; // height/ width
    private Context context;
    public AspectRatioImageView(Context context) {
        this(context, null);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context=context;
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context=context;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if(ratio>0){
            // For example, a measured width of 200 gives (int)(0.85*200) = 170. The height from
            // super.onMeasure is discarded.
            int newH = (int) (ratio * getMeasuredWidth());//按比例动态调整高度
            //动态设置宽高
            setMeasuredDimension(getMeasuredWidth(), newH);

            // Writing the height into the layout params keeps subsequent layout passes at the
            // computed ratio.
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = newH;

            //发送全局通知
            DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_ASPECTRATIO_SIZE, newH);

            setLayoutParams(layoutParams);
        }

    }



}
