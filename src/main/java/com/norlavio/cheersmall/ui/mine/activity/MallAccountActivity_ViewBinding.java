/*
 * Looks up the account-editing screen's views under a root view, stores them in
 * MallAccountActivity's fields, and sends clicks on twelve of them to the activity's single
 * onClick method. The constructor does all lookups and listener wiring in one pass; unbind undoes
 * both and may run only once. Each clicked view is also kept in a private field here, so unbind
 * can remove its listener even for account_change_tv, which has no field in the activity. Butter
 * Knife's lookup helpers throw when an id is missing from the layout or a view has the wrong type,
 * so a layout mismatch fails at bind time rather than on first use.
 */
package com.norlavio.cheersmall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.CheersActionBar;

public class MallAccountActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, and that null is the only
     * record that bindings were already cleared.
     */
    private MallAccountActivity target;

    /**
     * These twelve references are the views that got click listeners, kept only so unbind can
     * detach each listener again.
     */
    private View accountIvView;
    private View accountBirthdayTvView;
    private View idAddressLlView;
    private View accountSaveBtnView;
    private View titleBackImgView;
    private View accountSexTvView;
    private View idBirthdayRlView;
    private View accountSxeRlidView;
    private View accountAddressRlView;
    private View accountNicknameRlidView;
    private View accountSignatureRlidView;
    private View accountChangeTvView;

    @UiThread
    public MallAccountActivity_ViewBinding(MallAccountActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's window is
        // found; the content view must already be set, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallAccountActivity_ViewBinding(final MallAccountActivity target, View source) {
        this.target = target;

        // Reused for each clicked view: found once, cast into the activity field, stored here,
        // then given a listener, so the field and the listener always refer to the same object.
        View view;
        // The description text is used only in the exception message when the id is not found
        // under the root.
        view = Utils.findRequiredView(source, R.id.account_iv, "field 'account_iv' and method 'onClick'");
        // castView throws if the element behind account_iv is not an ImageView, naming the field
        // from the description.
        target.account_iv = Utils.castView(view, R.id.account_iv, "field 'account_iv'", ImageView.class);
        accountIvView = view;
        // The debouncing listener ignores a repeat tap that comes before the previous click has
        // finished dispatching, so a quick double tap gives one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener passes the clicked view itself, so the activity's onClick must
                // tell sources apart by view id.
                target.onClick(v);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which finds and casts in one
        // step and keeps no extra reference here.
        target.account_name_et = Utils.findRequiredViewAsType(source, R.id.account_name_et, "field 'account_name_et'", EditText.class);
        target.account_sex_group = Utils.findRequiredViewAsType(source, R.id.account_sex_group, "field 'account_sex_group'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.account_birthday_tv, "field 'account_birthday_tv' and method 'onClick'");
        target.account_birthday_tv = Utils.castView(view, R.id.account_birthday_tv, "field 'account_birthday_tv'", TextView.class);
        accountBirthdayTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.input_edit_description = Utils.findRequiredViewAsType(source, R.id.input_edit_description, "field 'input_edit_description'", EditText.class);
        target.account_action_bar = Utils.findRequiredViewAsType(source, R.id.account_action_bar, "field 'account_action_bar'", CheersActionBar.class);
        view = Utils.findRequiredView(source, R.id.id_address_ll, "field 'id_address_ll' and method 'onClick'");
        target.id_address_ll = Utils.castView(view, R.id.id_address_ll, "field 'id_address_ll'", LinearLayout.class);
        idAddressLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.account_province_tv = Utils.findRequiredViewAsType(source, R.id.account_province_tv, "field 'account_province_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.account_save_btn, "field 'account_save_btn' and method 'onClick'");
        target.account_save_btn = Utils.castView(view, R.id.account_save_btn, "field 'account_save_btn'", Button.class);
        accountSaveBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_back_img, "field 'title_back_img' and method 'onClick'");
        target.title_back_img = Utils.castView(view, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
        titleBackImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.account_name_tv = Utils.findRequiredViewAsType(source, R.id.account_name_tv, "field 'account_name_tv'", TextView.class);
        target.account_signature_tv = Utils.findRequiredViewAsType(source, R.id.account_signature_tv, "field 'account_signature_tv'", TextView.class);
        target.sandian = Utils.findRequiredViewAsType(source, R.id.sandian, "field 'sandian'", TextView.class);
        view = Utils.findRequiredView(source, R.id.account_sex_tv, "field 'account_sex_tv' and method 'onClick'");
        target.account_sex_tv = Utils.castView(view, R.id.account_sex_tv, "field 'account_sex_tv'", TextView.class);
        accountSexTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_birthday_rl, "field 'id_birthday_rl' and method 'onClick'");
        target.id_birthday_rl = Utils.castView(view, R.id.id_birthday_rl, "field 'id_birthday_rl'", RelativeLayout.class);
        idBirthdayRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_sxe_rlid, "field 'account_sxe_rlid' and method 'onClick'");
        target.account_sxe_rlid = Utils.castView(view, R.id.account_sxe_rlid, "field 'account_sxe_rlid'", RelativeLayout.class);
        accountSxeRlidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_address_rl, "field 'account_address_rl' and method 'onClick'");
        target.account_address_rl = Utils.castView(view, R.id.account_address_rl, "field 'account_address_rl'", RelativeLayout.class);
        accountAddressRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_nickname_rlid, "field 'account_nickname_rlid' and method 'onClick'");
        target.account_nickname_rlid = Utils.castView(view, R.id.account_nickname_rlid, "field 'account_nickname_rlid'", RelativeLayout.class);
        accountNicknameRlidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_signature_rlid, "field 'account_signature_rlid' and method 'onClick'");
        target.account_signature_rlid = Utils.castView(view, R.id.account_signature_rlid, "field 'account_signature_rlid'", RelativeLayout.class);
        accountSignatureRlidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The only clicked view not stored in an activity field; accountChangeTvView is the sole
        // reference unbind can use to remove its listener.
        view = Utils.findRequiredView(source, R.id.account_change_tv, "method 'onClick'");
        accountChangeTvView = view;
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
        // Copied to a local because the field is set to null on the next line, before the
        // activity's fields are cleared.
        MallAccountActivity target = this.target;
        // A second unbind call throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity's view fields are null, so activity code that runs
        // after unbind must not use them.
        target.account_iv = null;
        target.account_name_et = null;
        target.account_sex_group = null;
        target.account_birthday_tv = null;
        target.input_edit_description = null;
        target.account_action_bar = null;
        target.id_address_ll = null;
        target.account_province_tv = null;
        target.account_save_btn = null;
        target.title_back_img = null;
        target.account_name_tv = null;
        target.account_signature_tv = null;
        target.sandian = null;
        target.account_sex_tv = null;
        target.id_birthday_rl = null;
        target.account_sxe_rlid = null;
        target.account_address_rl = null;
        target.account_nickname_rlid = null;
        target.account_signature_rlid = null;

        // Each anonymous listener captures the activity; removing it breaks the reference from the
        // view back to the activity, and the stored view is then dropped.
        accountIvView.setOnClickListener(null);
        accountIvView = null;
        accountBirthdayTvView.setOnClickListener(null);
        accountBirthdayTvView = null;
        idAddressLlView.setOnClickListener(null);
        idAddressLlView = null;
        accountSaveBtnView.setOnClickListener(null);
        accountSaveBtnView = null;
        titleBackImgView.setOnClickListener(null);
        titleBackImgView = null;
        accountSexTvView.setOnClickListener(null);
        accountSexTvView = null;
        idBirthdayRlView.setOnClickListener(null);
        idBirthdayRlView = null;
        accountSxeRlidView.setOnClickListener(null);
        accountSxeRlidView = null;
        accountAddressRlView.setOnClickListener(null);
        accountAddressRlView = null;
        accountNicknameRlidView.setOnClickListener(null);
        accountNicknameRlidView = null;
        accountSignatureRlidView.setOnClickListener(null);
        accountSignatureRlidView = null;
        accountChangeTvView.setOnClickListener(null);
        accountChangeTvView = null;
    }
}
