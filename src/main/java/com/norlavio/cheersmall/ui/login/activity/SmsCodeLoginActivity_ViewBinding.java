/*
 * Connects the activity's annotated fields and its click handler to the views in the layout. The
 * constructor looks up each required view by id, assigns four of them to the activity's fields and
 * gives seven of them a debouncing listener that forwards to onClick. It keeps those seven views
 * in its own fields so that unbind can detach their listeners and drop every reference. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.norlavio.cheersmall.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class SmsCodeLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it to detect a second call.
   */
  private SmsCodeLoginActivity target;

  /**
   * Each of the seven view fields keeps one view that received a click listener, so that unbind
   * can remove exactly those listeners.
   */
  private View view2131297523;

  private View view2131297182;

  private View view2131297566;

  private View view2131297651;

  private View view2131297447;

  private View view2131297361;

  private View view2131298994;

  @UiThread
  public SmsCodeLoginActivity_ViewBinding(SmsCodeLoginActivity target) {
    // Searches the whole window content for the views, so the layout must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsCodeLoginActivity_ViewBinding(final SmsCodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an error naming the field or method when the id is absent, instead
    // of leaving the field null.
    target.id_phone_edit = Utils.findRequiredViewAsType(source, R.id.id_phone_edit, "field 'id_phone_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_phone_code_tv, "field 'id_phone_code_tv' and method 'onClick'");
    // This view is both a field and a click source, so it is cast to its field type and also
    // stored for unbind.
    target.id_phone_code_tv = Utils.castView(view, R.id.id_phone_code_tv, "field 'id_phone_code_tv'", TextView.class);
    view2131297523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.id_code_edit = Utils.findRequiredViewAsType(source, R.id.id_code_edit, "field 'id_code_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_check_type_im, "field 'id_check_type_im' and method 'onClick'");
    target.id_check_type_im = Utils.castView(view, R.id.id_check_type_im, "field 'id_check_type_im'", ImageView.class);
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views below are used only for clicks and are not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.id_protoco_tv, "method 'onClick'");
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_secret_tv, "method 'onClick'");
    view2131297651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_login_bt, "method 'onClick'");
    view2131297447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_id_close_rl, "method 'onClick'");
    view2131297361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    view2131298994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsCodeLoginActivity target = this.target;
    // Once target has been cleared, any further call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's fields so it no longer refers to the old views after unbinding.
    target.id_phone_edit = null;
    target.id_phone_code_tv = null;
    target.id_code_edit = null;
    target.id_check_type_im = null;

    // Each stored view loses its listener first, and then the reference to it is dropped.
    view2131297523.setOnClickListener(null);
    view2131297523 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
    view2131297651.setOnClickListener(null);
    view2131297651 = null;
    view2131297447.setOnClickListener(null);
    view2131297447 = null;
    view2131297361.setOnClickListener(null);
    view2131297361 = null;
    view2131298994.setOnClickListener(null);
    view2131298994 = null;
  }
}
