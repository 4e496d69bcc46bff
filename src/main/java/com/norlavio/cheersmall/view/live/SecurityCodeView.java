/*
 * Lays out six bordered boxes in a row and stacks a transparent, cursorless EditText of the same
 * width on top of them. Taps and typing go to the EditText, while the boxes show one character
 * each. Every text change rewrites all the boxes from the current string and compares its length
 * with the previous length to choose the listener call. The length filter keeps the text at six
 * characters or fewer, so the box array is never overrun.
 */
package com.norlavio.cheersmall.view.live;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 邀请码输入框：一排方格显示已输入的字符，输入由覆盖在上面的透明 EditText 接收。
 * 输满 CODE_LENGTH 位回调 inputComplete，删除字符回调 deleteContent。
 */
public class SecurityCodeView extends RelativeLayout {
    private static final int CODE_LENGTH = 6;

    private final EditText mEditText;
    /**
     * One box per character position; box i shows character i or nothing.
     */
    private final TextView[] mBoxes = new TextView[CODE_LENGTH];
    private InputCompleteListener mListener;
    /**
     * Length after the previous change. It is kept even without a listener, so the first callback
     * after one is set compares against the real length.
     */
    private int mLastLength;

    public interface InputCompleteListener {
        void inputComplete();

        /** isComplete：删除前是否已输满 */
        void deleteContent(boolean isComplete);
    }

    public SecurityCodeView(Context context) {
        this(context, null);
    }

    public SecurityCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(18);
            box.setTextColor(Color.parseColor("#333333"));
            GradientDrawable border = new GradientDrawable();
            // Border width is one dp truncated to whole pixels, for example 2px at density 2.75.
            border.setStroke((int) density, Color.parseColor("#cccccc"));
            box.setBackground(border);
            // Zero width with equal weights splits the row evenly among the boxes.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (40 * density), 1);
            lp.setMargins((int) (3 * density), 0, (int) (3 * density), 0);
            row.addView(box, lp);
            mBoxes[i] = box;
        }
        // The box row goes in first, so the EditText added later sits above it and receives
        // touches.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEditText = new EditText(context);
        mEditText.setBackground(null);
        // Transparent text, no background and no cursor keep the EditText invisible while it still
        // takes input.
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onCodeChanged(s.toString());
            }
        });
        // Matching the parent lets a tap anywhere over the boxes reach the field.
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void onCodeChanged(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            // All boxes are rewritten, so a deletion in the middle shifts the later characters
            // left.
            mBoxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        int last = mLastLength;
        mLastLength = code.length();
        if (mListener == null) {
            return;
        }
        // Any shrink reports a deletion, passing true only if the text had been full: 6 to 5 gives
        // deleteContent(true), and 4 to 3 gives false.
        if (code.length() < last) {
            mListener.deleteContent(last == CODE_LENGTH);
        } else if (code.length() == CODE_LENGTH && last < CODE_LENGTH) {
            mListener.inputComplete();
        }
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        mListener = listener;
    }

    public EditText getEdit() {
        return mEditText;
    }

    /**
     * Returns the raw text, which can be shorter than six.
     */
    public String getEditContent() {
        return mEditText.getText().toString();
    }
}
