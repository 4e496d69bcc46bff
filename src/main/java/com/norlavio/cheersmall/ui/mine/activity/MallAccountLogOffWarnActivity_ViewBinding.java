/*
 * Binds the cancellation warning screen: the checkbox, logoff button and notice text go into
 * MallAccountLogOffWarnActivity's fields, and clicks on four views go to its onClick. id_logoff_bt
 * is the only view that is both a field and a click source; title_back_img, back_layout and
 * logoff_agreement_tv only get listeners. unbind clears the three fields and detaches all four
 * listeners, and may run only once.
 */
package com.norlavio.cheersmall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

public class MallAccountLogOffWarnActivity_ViewBinding implements Unbinder {
    private MallAccountLogOffWarnActivity target;

    /**
     * Views holding click listeners, kept so unbind can remove each one.
     */
    private View idLogoffBtView;
    private View titleBackImgView;
    private View backLayoutView;
    private View logoffAgreementTvView;

    @UiThread
    public MallAccountLogOffWarnActivity_ViewBinding(MallAccountLogOffWarnActivity target) {
        // The decor view root requires the content view to be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallAccountLogOffWarnActivity_ViewBinding(final MallAccountLogOffWarnActivity target, View source) {
        this.target = target;

        View view;
        target.id_agree_logoff_check_cb = Utils.findRequiredViewAsType(source, R.id.id_agree_logoff_check_cb, "field 'id_agree_logoff_check_cb'", CheckBox.class);
        // One lookup serves both the id_logoff_bt field and its click listener, so both refer to
        // the same Button.
        view = Utils.findRequiredView(source, R.id.id_logoff_bt, "field 'id_logoff_bt' and method 'onClick'");
        target.id_logoff_bt = Utils.castView(view, R.id.id_logoff_bt, "field 'id_logoff_bt'", Button.class);
        idLogoffBtView = view;
        // Debouncing turns rapid repeat taps into a single onClick call, limiting duplicate logoff
        // requests from one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.id_logoff_tv = Utils.findRequiredViewAsType(source, R.id.id_logoff_tv, "field 'id_logoff_tv'", TextView.class);
        // Both title_back_img and back_layout are bound; the activity handles either by finishing.
        view = Utils.findRequiredView(source, R.id.title_back_img, "method 'onClick'");
        titleBackImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_layout, "method 'onClick'");
        backLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.logoff_agreement_tv, "method 'onClick'");
        logoffAgreementTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MallAccountLogOffWarnActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's three fields are null, so activity code running after unbind
        // must not use them.
        target.id_agree_logoff_check_cb = null;
        target.id_logoff_bt = null;
        target.id_logoff_tv = null;

        // Removing listeners drops each anonymous listener's reference to the activity before the
        // views are released.
        idLogoffBtView.setOnClickListener(null);
        idLogoffBtView = null;
        titleBackImgView.setOnClickListener(null);
        titleBackImgView = null;
        backLayoutView.setOnClickListener(null);
        backLayoutView = null;
        logoffAgreementTvView.setOnClickListener(null);
        logoffAgreementTvView = null;
    }
}
