/*
 * Binds ClickAnimDialog's image field to the click_anim view found in the dialog's window. unbind
 * clears that field once and throws if it is called again.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class ClickAnimDialog_ViewBinding implements Unbinder {

    private ClickAnimDialog target;

    @UiThread
    public ClickAnimDialog_ViewBinding(ClickAnimDialog target) {
        // Uses the window's decor view as the search root, so the dialog's content must be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClickAnimDialog_ViewBinding(final ClickAnimDialog target, View source) {
        this.target = target;
        // Throws, naming the field, if the view is missing or is not an ImageView.
        target.clickAnimImg = Utils.findRequiredViewAsType(source, R.id.click_anim, "field 'clickAnimImg'", ImageView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        ClickAnimDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clickAnimImg = null;

    }
}
