/*
 * Binds four views of a CommentOrderListActivity to its fields by resource id and releases them
 * again. The constructor looks each id up under the source view through ButterKnife's
 * required-view helper, which throws if a view is missing or has another type and puts the quoted
 * field name in the message. unbind nulls every field and the target.
 */
package com.norlavio.cheersmall.ui.comment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class CommentOrderListActivity_ViewBinding implements Unbinder {
  private CommentOrderListActivity target;

  @UiThread
  public CommentOrderListActivity_ViewBinding(CommentOrderListActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content view
    // must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentOrderListActivity_ViewBinding(CommentOrderListActivity target, View source) {
    this.target = target;

    target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_shops = Utils.findRequiredViewAsType(source, R.id.tv_shops, "field 'tv_shops'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_role = null;
    target.rv_data = null;
    target.iv_back = null;
    target.tv_shops = null;
  }
}
