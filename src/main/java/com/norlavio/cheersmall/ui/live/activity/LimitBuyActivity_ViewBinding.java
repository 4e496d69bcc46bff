/*
 * Generated ButterKnife binder for LimitBuyActivity. It binds the title TextView and routes clicks
 * on the back image and back layout to onClick. It keeps both clicked views so that unbind can
 * remove their listeners. After that it clears the field, and a second unbind throws.
 */
package com.norlavio.cheersmall.ui.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class LimitBuyActivity_ViewBinding implements Unbinder {
    private LimitBuyActivity target;

    private View view2131299445;
    private View view2131296418;

    @UiThread
    public LimitBuyActivity_ViewBinding(LimitBuyActivity target) {
        // The one-argument form binds against the decor view, covering the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LimitBuyActivity_ViewBinding(final LimitBuyActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the title id is absent or is not a TextView.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_back_img, "method 'onClick'");
        view2131299445 = view;
        // Debouncing ignores a second tap that comes before the first click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_layout, "method 'onClick'");
        view2131296418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LimitBuyActivity target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;

        // Clears the listeners so clicks after unbind no longer call into the released activity.
        view2131299445.setOnClickListener(null);
        view2131299445 = null;
        view2131296418.setOnClickListener(null);
        view2131296418 = null;
    }
}
