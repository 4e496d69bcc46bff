/*
 * Turns off includeFontPadding at construction so the text box hugs the glyphs.
 */
package com.norlavio.cheersmall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** 去掉字体上下留白的 TextView */
public class NoPaddingTextView extends TextView {

    public NoPaddingTextView(Context context) {
        // Chaining to the two-argument constructor gives code-created views the same setting.
        this(context, null);
    }

    public NoPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }
}
