/*
 * Binds ImageBigActivity's views by id and routes clicks on the image and the root layout to
 * onViewClicked through ButterKnife's DebouncingOnClickListener. The clicked views are kept in
 * fields so unbind can detach their listeners and clear the activity's references. unbind may be
 * called only once.
 */
package com.norlavio.cheersmall.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.PhotoView;

public class ImageBigActivity_ViewBinding implements Unbinder {
  private ImageBigActivity target;

  private View viewImage;
  private View viewRootLayout;

  @UiThread
  public ImageBigActivity_ViewBinding(ImageBigActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageBigActivity_ViewBinding(final ImageBigActivity target, View source) {
    this.target = target;

    View view;
    target.imageVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'imageVp'", ViewPager.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count, "field 'countTv'", TextView.class);
    // The image is both a bound field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", PhotoView.class);
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout gets a listener only; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.root_layout, "method 'onViewClicked'");
    viewRootLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageBigActivity target = this.target;
    // A second unbind throws instead of touching already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVp = null;
    target.titleTv = null;
    target.countTv = null;
    target.image = null;

    viewImage.setOnClickListener(null);
    // Dropping the view references lets the views be released together with the activity.
    viewImage = null;
    viewRootLayout.setOnClickListener(null);
    viewRootLayout = null;
  }
}
