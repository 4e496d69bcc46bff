/*
 * Wires CommentImageBigActivity's pager, zoomable image, back button, title, nickname, option and
 * comment views to its layout by id. The pager field imageVp is bound to the view_pager id even
 * though the names differ. unbind nulls all eight fields and throws if it is called again.
 */
package com.norlavio.cheersmall.ui.comment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.PhotoView;

public class CommentImageBigActivity_ViewBinding implements Unbinder {
  private CommentImageBigActivity target;

  @UiThread
  public CommentImageBigActivity_ViewBinding(CommentImageBigActivity target) {
    // The decor view covers the whole window, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentImageBigActivity_ViewBinding(CommentImageBigActivity target, View source) {
    this.target = target;

    // The quoted text names the target field, not the id, for the error thrown when the view is
    // missing or of the wrong class.
    target.imageVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'imageVp'", ViewPager.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", PhotoView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_all = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'iv_all'", ImageView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_option = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tv_option'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentImageBigActivity target = this.target;
    // The target is cleared before the fields, so a second unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVp = null;
    target.image = null;
    target.iv_back = null;
    target.tv_title = null;
    target.iv_all = null;
    target.tv_nick = null;
    target.tv_option = null;
    target.tv_comment = null;
  }
}
