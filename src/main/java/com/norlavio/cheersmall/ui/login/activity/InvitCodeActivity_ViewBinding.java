/*
 * Binds the invite-code screen's views to fields of InvitCodeActivity and sends clicks on the
 * close and login views to the activity's onClick. The constructor looks up every view under the
 * source root, and unbind later nulls those fields and removes the listeners.
 */
package com.norlavio.cheersmall.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class InvitCodeActivity_ViewBinding implements Unbinder {
  private InvitCodeActivity target;

  /**
   * Both clickable views are kept here so that unbind can remove their listeners.
   */
  private View idCloseRl;

  private View idLoginBt;

  @UiThread
  public InvitCodeActivity_ViewBinding(InvitCodeActivity target) {
    // Looks up views under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitCodeActivity_ViewBinding(final InvitCodeActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing from the layout or is not the
    // expected type.
    target.id_invitation_edit = Utils.findRequiredViewAsType(source, R.id.id_invitation_edit, "field 'id_invitation_edit'", EditText.class);
    target.id_invitecode_error_tv = Utils.findRequiredViewAsType(source, R.id.id_invitecode_error_tv, "field 'id_invitecode_error_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_id_close_rl, "method 'onClick'");
    idCloseRl = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_login_bt, "method 'onClick'");
    idLoginBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitCodeActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_invitation_edit = null;
    target.id_invitecode_error_tv = null;

    idCloseRl.setOnClickListener(null);
    idCloseRl = null;
    idLoginBt.setOnClickListener(null);
    idLoginBt = null;
  }
}
