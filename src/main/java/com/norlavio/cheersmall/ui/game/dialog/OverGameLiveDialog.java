/*
 * Shows a non-cancelable dialog with one text view; a click on it calls the optional listener and
 * then closes the dialog. Every constructor sets the cancel rules first and then inflates and
 * binds the layout, so the bound text view exists as soon as the object does.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlavio.cheersmall.R;

public class OverGameLiveDialog extends Dialog {

    @BindView(R.id.live_exit_game_text)
    TextView mLiveExitGameText;

    /**
     * Optional; while it is null, a click only dismisses the dialog.
     */
    private LiveEixtResultListener mLiveEixtResultListener;

    public interface LiveEixtResultListener {
        void exitGameClick();
    }

    public OverGameLiveDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        init();
        initView();
    }

    private void init() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        setContentView(R.layout.dialog_game_live_over_layout);
        // Must follow setContentView, because binding looks up the views in the content just set;
        // it also wires onClick to the text view.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.live_exit_game_text)
    public void onClick() {
        if (mLiveEixtResultListener != null) {
            mLiveEixtResultListener.exitGameClick();
        }
        dismiss();
    }

    public void setLiveEixtResultListener(LiveEixtResultListener mLiveEixtResultListener) {
        this.mLiveEixtResultListener = mLiveEixtResultListener;
    }

    public OverGameLiveDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        init();
        initView();
    }

    protected OverGameLiveDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        init();
        initView();
    }
}
