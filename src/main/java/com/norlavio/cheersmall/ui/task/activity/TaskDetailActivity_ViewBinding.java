/*
 * Butter Knife binding for TaskDetailActivity. The constructor finds the required R.id.content
 * FrameLayout in the source view and stores it in mContent. unbind then clears that field and
 * drops the held activity.
 */
package com.norlavio.cheersmall.ui.task.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class TaskDetailActivity_ViewBinding implements Unbinder {
    private TaskDetailActivity target;
    @UiThread
    public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
        // The one-argument form searches the window's decor view, so the content view must already
        // be set when binding runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskDetailActivity_ViewBinding(TaskDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view has R.id.content, and the message names the
        // mContent field.
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskDetailActivity target = this.target;
        // The first call nulls the target, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContent = null;
    }
}
