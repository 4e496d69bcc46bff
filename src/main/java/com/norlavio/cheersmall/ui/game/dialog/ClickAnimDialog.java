/*
 * Shows a tap hint that plays an animated GIF while it is visible. Construction sets the cancel
 * rules, inflates the layout and binds its single image view. show loads the GIF again on each
 * showing, and dismiss clears any animation left on the image.
 */
package com.norlavio.cheersmall.ui.game.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;

public class ClickAnimDialog extends Dialog{

    @BindView(R.id.click_anim)
    ImageView clickAnimImg;

    private Context context;
    private static boolean isAsGif;

    public ClickAnimDialog(@NonNull Context context) {
        super(context, R.style.LiveDialogTheme);
        this.context = context;
        init();
        initView();
    }

    public ClickAnimDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
        initView();
    }

    protected ClickAnimDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
        initView();
    }

    private void init() {
        setCancelable(false);
        // A touch outside the window closes the dialog.
        setCanceledOnTouchOutside(true);
    }

    private void initView() {
        setContentView(R.layout.dialog_game_click_anim_layout);
        ButterKnife.bind(this);
    }

    @SuppressLint("ResourceType")
    @Override
    public void dismiss() {
        super.dismiss();
        // The image field may be unbound, so it is checked before its animation is cleared.
        if (clickAnimImg!=null) {
            clickAnimImg.clearAnimation();
        }
    }

    @Override
    public void show() {
        super.show();
        // Loads through the application context rather than the dialog's context, with disk
        // caching turned off, so the GIF is not written to Glide's disk cache.
        GifTypeRequest<Integer> requestBuilder = Glide.with(MallApp.getContext())
                .load(R.drawable.click_anin).asGif();
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
        requestBuilder.into(clickAnimImg);
    }
}
