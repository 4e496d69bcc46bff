/*
 * Binds the views of a GuessShowDialog with ButterKnife. The constructor finds each required view
 * by id under a root view, casts it to the field's type, and stores it in the target's
 * package-visible fields. Six views send their clicks to target.onViewClicked through debouncing
 * listeners. Those six views are also kept here so unbind can detach their listeners. unbind
 * clears every reference it set and may run only once per binding.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;

/**
 * Holds the bound dialog until unbind. A null target means the binding has already been released,
 * and unbind uses that to reject a second call.
 */
public class GuessShowDialog_ViewBinding implements Unbinder {
    private GuessShowDialog target;

    /**
     * References to the six clickable views, kept only so unbind can remove their listeners; the
     * layout views among them have no field on the target.
     */
    private View viewLuckyCardDec;
    private View viewLuckyCardAdd;
    private View viewLuckyGuessLayout;
    private View viewGuessNumLayout;
    private View viewGuessColorLayout;
    private View viewGuessAndLayout;

    @UiThread
    public GuessShowDialog_ViewBinding(GuessShowDialog target) {
        // Uses the dialog window's decor view as the lookup root, so the dialog's content view
        // must be set before binding; otherwise each required lookup fails for a missing id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuessShowDialog_ViewBinding(final GuessShowDialog target, View source) {
        this.target = target;

        View view;
        // The description string only names the field and method in the exception ButterKnife
        // raises when the id is not in the layout.
        view = Utils.findRequiredView(source, R.id.dialog_lucky_card_dec, "field 'dialogLuckyCardDec' and method 'onViewClicked'");
        target.dialogLuckyCardDec = Utils.castView(view, R.id.dialog_lucky_card_dec, "field 'dialogLuckyCardDec'", ImageView.class);
        viewLuckyCardDec = view;
        // DebouncingOnClickListener drops a second click that arrives before the first one's
        // handling has been released on the main thread, so a double tap triggers onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.dialogLuckyRateText = Utils.findRequiredViewAsType(source, R.id.dialog_lucky_rate_text, "field 'dialogLuckyRateText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dialog_lucky_card_add, "field 'dialogLuckyCardAdd' and method 'onViewClicked'");
        target.dialogLuckyCardAdd = Utils.castView(view, R.id.dialog_lucky_card_add, "field 'dialogLuckyCardAdd'", ImageView.class);
        viewLuckyCardAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.dialogGuessRightPointText = Utils.findRequiredViewAsType(source, R.id.dialog_guess_right_point_text, "field 'dialogGuessRightPointText'", TextView.class);
        target.dialogLuckyGuessValueText = Utils.findRequiredViewAsType(source, R.id.dialog_lucky_guess_value_text, "field 'dialogLuckyGuessValueText'", TextView.class);
        target.dialogOverLayout = Utils.findRequiredViewAsType(source, R.id.dialog_lucky_card_over_layout, "field 'dialogOverLayout'", RelativeLayout.class);
        target.dialogGuessNumText = Utils.findRequiredViewAsType(source, R.id.dialog_guess_num_text, "field 'dialogGuessNumText'", TextView.class);
        // The line views are bound as plain View with no cast, since only generic View behaviour
        // is expected of them.
        target.dialogGuessNumLine = Utils.findRequiredView(source, R.id.dialog_guess_num_line, "field 'dialogGuessNumLine'");
        target.dialogGuessColorText = Utils.findRequiredViewAsType(source, R.id.dialog_guess_color_text, "field 'dialogGuessColorText'", TextView.class);
        target.dialogGuessColorLine = Utils.findRequiredView(source, R.id.dialog_guess_color_line, "field 'dialogGuessColorLine'");
        target.dialogGuessAndText = Utils.findRequiredViewAsType(source, R.id.dialog_guess_and_text, "field 'dialogGuessAndText'", TextView.class);
        target.dialogGuessAndLine = Utils.findRequiredView(source, R.id.dialog_guess_and_line, "field 'dialogGuessAndLine'");
        target.dialogCountTimeText = Utils.findRequiredViewAsType(source, R.id.dialog_count_time_text, "field 'dialogCountTimeText'", TextView.class);
        // These four layouts are bound for their click handler only; no target field receives
        // them.
        view = Utils.findRequiredView(source, R.id.dialog_lucky_guess_layout, "method 'onViewClicked'");
        viewLuckyGuessLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_guess_num_layout, "method 'onViewClicked'");
        viewGuessNumLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_guess_color_layout, "method 'onViewClicked'");
        viewGuessColorLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_guess_and_layout, "method 'onViewClicked'");
        viewGuessAndLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessShowDialog target = this.target;
        // A second unbind fails fast here instead of dereferencing the already-nulled view fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so a later call reaches the guard
        // above.
        this.target = null;

        target.dialogLuckyCardDec = null;
        target.dialogLuckyRateText = null;
        target.dialogLuckyCardAdd = null;
        target.dialogGuessRightPointText = null;
        target.dialogLuckyGuessValueText = null;
        target.dialogOverLayout = null;
        target.dialogGuessNumText = null;
        target.dialogGuessNumLine = null;
        target.dialogGuessColorText = null;
        target.dialogGuessColorLine = null;
        target.dialogGuessAndText = null;
        target.dialogGuessAndLine = null;
        target.dialogCountTimeText = null;

        // Removing each listener drops the anonymous listener's reference to the target, so a view
        // that outlives the dialog does not keep the dialog reachable.
        viewLuckyCardDec.setOnClickListener(null);
        viewLuckyCardDec = null;
        viewLuckyCardAdd.setOnClickListener(null);
        viewLuckyCardAdd = null;
        viewLuckyGuessLayout.setOnClickListener(null);
        viewLuckyGuessLayout = null;
        viewGuessNumLayout.setOnClickListener(null);
        viewGuessNumLayout = null;
        viewGuessColorLayout.setOnClickListener(null);
        viewGuessColorLayout = null;
        viewGuessAndLayout.setOnClickListener(null);
        viewGuessAndLayout = null;
    }
}
