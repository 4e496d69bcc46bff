/*
 * Covers the whole screen with a popup from the new_user_popwindwo layout that shows a scaling
 * image and an optional caption. Tapping the user_shouzhi_rlid area calls the listener's
 * OnContent, stops the image animation and dismisses the popup. Any dismissal stores new_user_gif
 * as true in AppFlagStore.
 */
package com.norlavio.cheersmall.ui.home.pop;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.home.activity.HomeActivity;
import com.norlavio.net.util.DataCache.AppFlagStore;

public class NewUserPopwindow extends PopupWindow implements View.OnClickListener {

    private RelativeLayout mgifRlId;
    private TextView gif_textTvId;
    private ImageView gif_ImgId;
    private String content;
    private OnClickListener listener;
    private View view;
    private HomeActivity context;
    private Animation new_gif_one;
    private Animation new_gif_two;

    public NewUserPopwindow(HomeActivity context, String content, OnClickListener listener) {

        view = View.inflate(context, R.layout.new_user_popwindwo, null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(view);
        this.content = content;
        this.listener = listener;
        this.context = context;
        initViews();

        // The flag is written in the dismiss listener rather than the click handler, so it is
        // saved however the popup closes, whether by the tap or by a dismiss from outside.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                AppFlagStore.getInstance().putBoolean("new_user_gif", true);
            }
        });

    }

    private void initViews() {

        mgifRlId = (RelativeLayout) view.findViewById(R.id.user_shouzhi_rlid);
        mgifRlId.setOnClickListener(this);

        //显示的动画
        gif_ImgId = (ImageView) view.findViewById(R.id.gif_imgid);

        new_gif_one = AnimationUtils.loadAnimation(context, R.anim.new_gif_one_anim);
        new_gif_two = AnimationUtils.loadAnimation(context, R.anim.new_gif_two_anim);

        gif_ImgId.setAnimation(new_gif_one);
        gif_ImgId.setAnimation(new_gif_two);
        // The cast requires home_new_user_scale to load as a ScaleAnimation. Any other root
        // animation type throws ClassCastException during construction.
        ScaleAnimation animation = (ScaleAnimation) AnimationUtils.loadAnimation(context, R.anim.home_new_user_scale);

        gif_ImgId.startAnimation(animation);

        gif_textTvId = (TextView) view.findViewById(R.id.gif_textvvid);
        // A null or empty content leaves the caption blank rather than passing null to setText.
        gif_textTvId.setText(TextUtils.isEmpty(content) ? "" : content);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.user_shouzhi_rlid:
                // The listener is called without a null check, so the constructor needs a non-null
                // one. It runs before the popup closes.
                listener.OnContent();
                gif_ImgId.clearAnimation();

                dismiss();
                break;
        }

    }


    public interface OnClickListener {
        void OnContent();
    }

}
