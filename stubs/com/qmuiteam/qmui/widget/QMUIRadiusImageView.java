// Stand-in for QMUI's QMUIRadiusImageView (not served by any registry): an image view. The library
// rounds its corners from layout attributes; this project's layouts set none, so it draws square.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class QMUIRadiusImageView extends AppCompatImageView {
    public QMUIRadiusImageView(Context context) {
        super(context);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
