/*
 * Wires the tab bar, pager, back button, avatar, nickname and rules views of CommentCenterActivity
 * to its layout by id, using the window's decor view when no root is given. unbind clears those
 * six fields and throws if it has already run once.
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
import com.flyco.tablayout.SlidingTabLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class CommentCenterActivity_ViewBinding implements Unbinder {
  private CommentCenterActivity target;

  @UiThread
  public CommentCenterActivity_ViewBinding(CommentCenterActivity target) {
    // The decor view covers the whole window, so the content view must be set before this binding
    // is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentCenterActivity_ViewBinding(CommentCenterActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this throw, naming the field in the message.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.qiv_avatar = Utils.findRequiredViewAsType(source, R.id.qiv_avatar, "field 'qiv_avatar'", QMUIRadiusImageView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentCenterActivity target = this.target;
    // A null target means unbind already ran; the field is nulled before the views are cleared, so
    // only the first call gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.view_pager = null;
    target.iv_back = null;
    target.qiv_avatar = null;
    target.tv_nick = null;
    target.tv_role = null;
  }
}
