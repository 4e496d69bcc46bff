/*
 * A general-purpose dialog whose parts are filled in by setters: title, scrollable message,
 * progress bar, a container for custom views, and positive and negative buttons. Each setter makes
 * its view visible as it sets content, so a caller builds the dialog by calling only the setters
 * it needs before show(). Both button handlers call their DialogInterface listener, if any, and
 * then always dismiss. A free tag object lets callers attach their own data.
 */
package com.norlavio.cheersmall.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlavio.cheersmall.R;

public class PopupDialog extends Dialog {
    // ===========================================================
    // Fields
    // ===========================================================
    private Context mParentContext = null;
    /**
     * Self-reference used inside the button click handlers, where this would refer to the
     * anonymous listener instead of the dialog.
     */
    private PopupDialog mContext = null;
    private TextView mTitle = null;
    private ProgressBar mProBar = null;
    private TextView mMessage = null;
    private LinearLayout mContainer = null;
    private Button mPositiveButton = null;
    private Button mNegativeButton = null;
    private DialogInterface.OnClickListener mPositiveListener = null;
    private DialogInterface.OnClickListener mNegativeListener = null;
    private LinearLayout mProgressMessage = null;
    private LinearLayout mButtonArea;

    private Object mTag = null;

    // ===========================================================
    // Constructors
    // ===========================================================

    /**
     * default constructor
     */
    public PopupDialog(Context context) {
        super(context, R.style.AppDialogTheme);
        mParentContext = context;
        mContext = this;
        setContentView(R.layout.popup_dialog);

        mTitle = (TextView) findViewById(R.id.title);
        mMessage = (TextView) findViewById(R.id.message);
        // With this movement method a message longer than the view's height scrolls inside the
        // TextView instead of being cut off.
        mMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
        mProBar = (ProgressBar) findViewById(R.id.proBar);
        mContainer = (LinearLayout) findViewById(R.id.container);
        mPositiveButton = (Button) findViewById(R.id.positive_button);
        mNegativeButton = (Button) findViewById(R.id.negative_button);
        mProgressMessage = (LinearLayout) findViewById(R.id.popup_progress_message);
        mButtonArea = (LinearLayout) findViewById(R.id.button_area);
    }


    // ===========================================================
    // Methods
    // ===========================================================
    public Object getTag() {
        return mTag;
    }

    public void setMessageGravity(int g) {
        mMessage.setGravity(g);
    }

    /**
     * Fixes the message height, which together with the scrolling movement method bounds long text
     * to that height.
     */
    public void setMessageHeight(int h) {
        mMessage.setHeight(h);
    }

    public void setMessageLineSpacing(float add, float mult) {
        mMessage.setLineSpacing(add, mult);
    }

    public void setMessageText(String s) {
        mMessage.setVisibility(View.VISIBLE);
        mMessage.setText(s);
    }

    /**
     * The int overload takes a string resource id, not a number to show.
     */
    public void setMessageText(int s) {
        mMessage.setVisibility(View.VISIBLE);
        mMessage.setText(s);
    }

    public void setMessageTextColor(int color) {
        mMessage.setTextColor(color);
    }

    public void setMessageTextSize(int unit, float size) {
        mMessage.setTextSize(unit, size);
    }

    public void setNegativeButton(int res, DialogInterface.OnClickListener l) {
        // Calling this also reveals the shared button area, so a dialog with only a negative
        // button still shows its row.
        mButtonArea.setVisibility(View.VISIBLE);
        mNegativeButton.setVisibility(View.VISIBLE);
        mNegativeButton.setText(res);
        mNegativeListener = l;
        mNegativeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mNegativeListener != null) {
                    // The negative listener receives a null dialog and which = 0, unlike the
                    // positive one, so negative callbacks cannot use the dialog argument.
                    mNegativeListener.onClick(null, 0);
                }
                mContext.dismiss();
            }
        });
    }

    public void setPositiveButton(int res, DialogInterface.OnClickListener l) {
        mButtonArea.setVisibility(View.VISIBLE);
        mPositiveButton.setVisibility(View.VISIBLE);
        mPositiveButton.setText(res);
        mPositiveListener = l;
        mPositiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mPositiveListener != null) {
                    // Passes this dialog and which = 0; dismiss follows whether or not a listener
                    // was given, and setting null just makes the button a close button.
                    mPositiveListener.onClick(mContext, 0);
                }
                mContext.dismiss();
            }
        });
    }

    /**
     * Only toggles the enabled state; the listener and the auto-dismiss stay attached.
     */
    public void setPositiveButtonEnable(boolean isable) {
        mPositiveButton.setEnabled(isable);
    }

    public void setProgressBar(boolean isVis) {
        if (isVis) {
            mProBar.setVisibility(View.VISIBLE);
        } else {
            mProBar.setVisibility(View.GONE);
        }
    }

    public void setProgressMargin(int left, int top, int right, int bottom) {
        // Replaces the progress row's layout params entirely with wrap_content and weight 1, so
        // margins set earlier or in the layout are overwritten.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        params.setMargins(left, top, right, bottom);
        mProgressMessage.setLayoutParams(params);
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    @Override
    public void setTitle(int res) {
        // Resolves the id through the parent context's resources and routes to the String
        // overload, so both paths show the title view.
        String title = mParentContext.getResources().getString(res);
        setTitle(title);
    }

    public void setTitle(String title) {
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(title);
    }

    public void setView(View v) {
        mContainer.setVisibility(View.VISIBLE);
        // Views are appended, so calling setView twice stacks both views in the container rather
        // than replacing the first.
        mContainer.addView(v);
    }

    @Override
    public void show() {
        // Only delegates to Dialog.show; content must be set beforehand or through the setters
        // while showing.
        super.show();
    }
}
