/*
 * Draws an ImageSpan's drawable centred vertically on the text's ascent-to-descent band instead of
 * on the baseline.
 */
package com.norlavio.cheersmall.ui.detail.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 继承ImageSpan，以使ImageSpan的图片垂直居中
 */
public class VerticalAlignImageSpan extends ImageSpan {

    public VerticalAlignImageSpan(Drawable b) {
        super(b);
    }

    public VerticalAlignImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    /**
     * Shift equals the text band's midpoint minus the drawable's midpoint. For example, with
     * baseline 100, ascent -30, descent 10 and bounds 0 to 40, the shift is 90 - 20 = 70.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();//获得span中包含的图片
        Paint.FontMetrics fm = paint.getFontMetrics();
        //获取字体高度
        int transY = (int) ((y + fm.ascent + y + fm.descent) / 2 - (b.getBounds().bottom + b.getBounds().top) / 2);
        // Save and restore so the translation does not affect later drawing on the canvas.
        canvas.save();
        canvas.translate(x, transY);//画布位移，之后便可正常绘制
        b.draw(canvas);
        canvas.restore();
    }
}
