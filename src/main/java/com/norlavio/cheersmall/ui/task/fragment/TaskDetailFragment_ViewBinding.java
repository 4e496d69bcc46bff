/*
 * Wires TaskDetailFragment to its layout. The constructor looks up the two LinearLayout fields and
 * the back image by id, and routes back-image taps through a debouncing listener to
 * target.onClick. unbind clears those references and the listener so the fragment no longer holds
 * the views. A second call throws IllegalStateException because target is already null.
 */
package com.norlavio.cheersmall.ui.task.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class TaskDetailFragment_ViewBinding implements Unbinder {
  private TaskDetailFragment target;
  private View titleBackImgView;

  @UiThread
  public TaskDetailFragment_ViewBinding(final TaskDetailFragment target, View source) {
    this.target = target;
    target.id_empty_ll = Utils.findRequiredViewAsType(source, R.id.id_empty_ll, "field 'id_empty_ll'", LinearLayout.class);
    target.task_list_imgbg_ll = Utils.findRequiredViewAsType(source, R.id.task_list_imgbg_ll, "field 'task_list_imgbg_ll'", LinearLayout.class);

    // findRequiredView fails if the id is absent, so the layout must contain title_back_img.
    titleBackImgView = Utils.findRequiredView(source, R.id.title_back_img, "method 'onClick'");
    titleBackImgView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
            target.onClick(view);
        }
      });
  }

  @CallSuper
  @Override
  public void unbind() {
    TaskDetailFragment target = this.target;
    if (null == target) {
        throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.id_empty_ll = null;
    target.task_list_imgbg_ll = null;

    titleBackImgView.setOnClickListener(null);
    titleBackImgView = null;
  }
}
