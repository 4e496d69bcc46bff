/*
 * Binds the nine views GoodsCommentListActivity uses (five filter tabs, two sort labels, the list
 * and the back icon) to its fields by resource id, and clears them on unbind. Each lookup goes
 * through ButterKnife's required-view helper. It throws when the id is absent under the source
 * view or the view has a different type, and names the quoted field in the message.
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

public class GoodsCommentListActivity_ViewBinding implements Unbinder {
  private GoodsCommentListActivity target;

  @UiThread
  public GoodsCommentListActivity_ViewBinding(GoodsCommentListActivity target) {
    // Uses the window's decor view as the root, so activity_goods_comment_list must already be set
    // or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCommentListActivity_ViewBinding(GoodsCommentListActivity target, View source) {
    this.target = target;

    target.tv_type_all = Utils.findRequiredViewAsType(source, R.id.tv_type_all, "field 'tv_type_all'", TextView.class);
    target.tv_type_image = Utils.findRequiredViewAsType(source, R.id.tv_type_image, "field 'tv_type_image'", TextView.class);
    target.tv_type_append = Utils.findRequiredViewAsType(source, R.id.tv_type_append, "field 'tv_type_append'", TextView.class);
    target.tv_type_good = Utils.findRequiredViewAsType(source, R.id.tv_type_good, "field 'tv_type_good'", TextView.class);
    target.tv_type_poor = Utils.findRequiredViewAsType(source, R.id.tv_type_poor, "field 'tv_type_poor'", TextView.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", RecyclerView.class);
    target.tv_normal_sort = Utils.findRequiredViewAsType(source, R.id.tv_normal_sort, "field 'tv_normal_sort'", TextView.class);
    target.tv_new_sort = Utils.findRequiredViewAsType(source, R.id.tv_new_sort, "field 'tv_new_sort'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentListActivity target = this.target;
    // The null check makes a second unbind throw. target is cleared before the fields, so the
    // binding stops holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type_all = null;
    target.tv_type_image = null;
    target.tv_type_append = null;
    target.tv_type_good = null;
    target.tv_type_poor = null;
    target.rv_data = null;
    target.tv_normal_sort = null;
    target.tv_new_sort = null;
    target.iv_back = null;
  }
}
