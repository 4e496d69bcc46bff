/*
 * Wires the view fields of CommentActivity to the views in its inflated layout and clears them
 * again. The one-argument constructor uses the window's decor view as the search root and hands
 * off to the two-argument one, which looks up each view by id and casts it to the field's type.
 * unbind drops every reference and can succeed only once per binding.
 */
package com.norlavio.cheersmall.ui.comment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and kept until unbind; null here means the bindings were already
   * cleared, so a second unbind throws.
   */
  private CommentActivity target;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // The decor view is the root of the whole window, so the layout must already be set with
    // setContentView before this runs, otherwise the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source or the view is not of the given
    // class; the quoted field name is used in that error message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);
    target.rl_normal = Utils.findRequiredViewAsType(source, R.id.rl_normal, "field 'rl_normal'", RelativeLayout.class);
    target.rl_append = Utils.findRequiredViewAsType(source, R.id.rl_append, "field 'rl_append'", RelativeLayout.class);
    // The main avatar and the appended-review avatar are distinct views and are bound separately.
    target.qiv_avatar = Utils.findRequiredViewAsType(source, R.id.qiv_avatar, "field 'qiv_avatar'", QMUIRadiusImageView.class);
    target.qiv_avatar_append = Utils.findRequiredViewAsType(source, R.id.qiv_avatar_append, "field 'qiv_avatar_append'", QMUIRadiusImageView.class);
    target.rb_score = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'rb_score'", RatingBar.class);
    target.tv_score_desc = Utils.findRequiredViewAsType(source, R.id.tv_score_desc, "field 'tv_score_desc'", TextView.class);
    target.tv_score_append = Utils.findRequiredViewAsType(source, R.id.tv_score_append, "field 'tv_score_append'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_font_count = Utils.findRequiredViewAsType(source, R.id.tv_font_count, "field 'tv_font_count'", TextView.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.rl_picture_add = Utils.findRequiredViewAsType(source, R.id.rl_picture_add, "field 'rl_picture_add'", RelativeLayout.class);
    target.rl_add = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rl_add'", RelativeLayout.class);
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and the field is nulled before the views are cleared, so a
    // repeated call fails at the check instead of clearing again.
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null lets the activity stop holding its views once the binding is
    // released.
    target.iv_back = null;
    target.tv_title = null;
    target.tv_post = null;
    target.rl_normal = null;
    target.rl_append = null;
    target.qiv_avatar = null;
    target.qiv_avatar_append = null;
    target.rb_score = null;
    target.tv_score_desc = null;
    target.tv_score_append = null;
    target.et_content = null;
    target.tv_font_count = null;
    target.rv_img = null;
    target.rl_picture_add = null;
    target.rl_add = null;
    target.pb_loading = null;
  }
}
