/*
 * Shows a themed dialog whose title, message, progress bar, custom content and two buttons are
 * looked up once in the constructor and then set up by the caller's setters. Each text, view or
 * button setter also makes its part visible, so callers reveal only the parts they fill. Both
 * buttons run their stored listener and then dismiss the dialog. A caller can attach any object
 * with setTag and read it back with getTag.
 */
package com.norlavio.cheersmall.ui.detail.dialog;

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
  /**
   * Held so that setTitle(int) can resolve a string resource through the context the dialog was
   * built with.
   */
  private Context mParentContext = null;
  /**
   * Self reference used inside the anonymous click listeners, where a plain `this` would mean the
   * listener rather than the dialog.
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
  private LinearLayout mButtonArea = null;
  private LinearLayout mProgressMessage = null;
  private Object mTag = null;

  public PopupDialog(Context context) {
    super(context, R.style.AppDialogTheme);
    mParentContext = context;
    mContext = this;
    // The layout must be inflated before the findViewById lookups below, since they search this
    // content view.
    setContentView(R.layout.popup_dialog);
    // title
    mTitle = (TextView) findViewById(R.id.title);
    // message
    mMessage = (TextView) findViewById(R.id.message);
    // Lets the message scroll inside its own TextView when the text is taller than the view, for
    // example after setMessageHeight has capped it.
    mMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
    // progress bar
    mProBar = (ProgressBar) findViewById(R.id.proBar);
    // custom area
    mContainer = (LinearLayout) findViewById(R.id.container);
    // button area
    mPositiveButton = (Button) findViewById(R.id.positive_button);
    mNegativeButton = (Button) findViewById(R.id.negative_button);
    // progress message
    mProgressMessage = (LinearLayout) findViewById(R.id.popup_progress_message);

    mButtonArea = (LinearLayout) findViewById(R.id.button_area);
  }

  public Object getTag() {
    return mTag;
  }

  /**
   * Set the gravity of message, e.g. Gravity.RIGHT | Gravity.TOP for corner, or
   * Gravity.CENTER | Gravity.TOP for center.
   *
   * @param gravity Gravity.RIGHT | Gravity.TOP, Gravity.CENTER | Gravity.TOP,
   *                etc.
   */
  public void setMessageGravity(int gravity) {
    mMessage.setGravity(gravity);
  }

  /**
   * Set message height.
   *
   * @param height pixels
   */
  public void setMessageHeight(int height) {
    mMessage.setHeight(height);
  }

  public void setMessageLineSpacing(float suppAdd, float mult) {
    mMessage.setLineSpacing(suppAdd, mult);
  }

  /**
   * Set message content.
   *
   * @param text
   */
  public void setMessageText(String text) {
    // Shows the message view before setting text, so calling this is enough to reveal the message
    // part.
    mMessage.setVisibility(View.VISIBLE);
    mMessage.setText(text);
  }

  public void setMessageTextColor(int color) {
    mMessage.setTextColor(color);
  }

  public void setMessageTextSize(int unit, float size) {
    mMessage.setTextSize(unit, size);
  }

  public void setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
    // Reveals the whole button area as well as this button, so setting either button alone makes
    // buttons appear.
    mButtonArea.setVisibility(View.VISIBLE);
    mNegativeButton.setVisibility(View.VISIBLE);
    mNegativeButton.setText(textId);

    // Stored in a field read at click time, so a later call to this method replaces the listener
    // the button uses.
    mNegativeListener = listener;

    mNegativeButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        if (mNegativeListener != null) {
          // The negative listener gets null as its dialog argument and 0 as the button index; the
          // dialog is dismissed after it, and also when no listener was given.
          mNegativeListener.onClick(null, 0);
        }
        mContext.dismiss();
      }
    });
  }

  /**
   * Set positive button
   */
  public void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
    mButtonArea.setVisibility(View.VISIBLE);
    mPositiveButton.setVisibility(View.VISIBLE);
    mPositiveButton.setText(textId);

    mPositiveListener = listener;

    mPositiveButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        if (mPositiveListener != null) {
          // Unlike the negative button, this passes the dialog itself to the listener, then
          // dismisses it whether or not a listener exists.
          mPositiveListener.onClick(mContext, 0);
        }
        mContext.dismiss();
      }
    });
  }

  public void setPositiveButtonEnable(boolean isEnable) {
    mPositiveButton.setEnabled(isEnable);
  }

  public void setProgressBar(boolean isShow) {
    if (isShow) {
      mProBar.setVisibility(View.VISIBLE);
    } else {
      // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
      mProBar.setVisibility(View.GONE);
    }
  }

  public void setProgressMargin(int left, int top, int right, int bottom) {
    // Replaces the progress row's layout params outright with wrap_content in both directions and
    // weight 1, then applies the four margins in pixels.
    LinearLayout.LayoutParams progressMessageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
      LinearLayout.LayoutParams.WRAP_CONTENT, 1);
    progressMessageParams.setMargins(left, top, right, bottom);
    mProgressMessage.setLayoutParams(progressMessageParams);
  }

  public void setTag(Object tag) {
    mTag = tag;
  }

  /**
   * Set title text
   *
   * @param text
   */
  public void setTitle(String text) {
    mTitle.setVisibility(View.VISIBLE);
    mTitle.setText(text);
  }

  public void setView(View view) {
    mContainer.setVisibility(View.VISIBLE);
    // addView appends, so each call adds another child under the ones already in the container.
    mContainer.addView(view);
  }

  public void show() {
    super.show();
  }

  /**
   * Set message content.
   *
   * @param resId
   */

  public void setMessageText(int resId) {
    mMessage.setVisibility(View.VISIBLE);
    mMessage.setText(resId);
  }

  public void setTitle(int id) {
    // Resolves the resource to text and delegates, so the title view is also made visible.
    String cont = mParentContext.getResources().getString(id);
    setTitle(cont);
  }
}
