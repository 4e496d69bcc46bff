/*
 * Butter Knife binding for CommentCenterCanFragment: it fills rv_list and rl_empty from the
 * inflated view when constructed, and unbind nulls both fields; a second unbind throws because
 * target is cleared the first time.
 */
package com.norlavio.cheersmall.ui.comment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class CommentCenterCanFragment_ViewBinding implements Unbinder {
  private CommentCenterCanFragment target;

  @UiThread
  public CommentCenterCanFragment_ViewBinding(CommentCenterCanFragment target, View source) {
    this.target = target;

    // The lookup throws when the layout lacks this id or holds a view of another type.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentCenterCanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.rl_empty = null;
  }
}
