/*
 * Offers a screen-wide choice at the bottom of the screen between picking from pictures and using
 * the camera, plus a cancel button. It follows the same flow as the gender dialog: the constructor
 * sets the layout and window, stores the listener and binds three views to one click handler. That
 * handler notifies the listener and then dismisses, while cancel only dismisses.
 */
package com.norlavio.cheersmall.ui.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.norlavio.cheersmall.R;

public class PictureAndCameraDialog extends Dialog implements View.OnClickListener{

    private Button mCancelBtn;
    private OnClickListener listener;
    private Context mParentContext;

    public PictureAndCameraDialog(Context context,OnClickListener l) {
        // No theme is passed here, unlike the gender dialog, so the platform's default dialog
        // theme applies.
        super(context);
        this.mParentContext = context;
        setContentView(R.layout.popup_image_select);
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogPortraitWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        this.listener = l;
        initViews();
    }

    private void initViews() {
        TextView mPictureTv = (TextView) findViewById(R.id.pictures_tv);
        mPictureTv.setOnClickListener(this);
        TextView mCameraTv = (TextView) findViewById(R.id.camera_tv);
        mCameraTv.setOnClickListener(this);
        // The cancel view is cast to Button, so the view with this id in the layout must be a
        // Button or the cast throws.
        mCancelBtn = (Button) findViewById(R.id.cancel_btn);
        mCancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The picture and camera cases call the listener before dismissing; clicks on any id not
        // listed are ignored.
        switch (v.getId()){
            case R.id.pictures_tv:
                listener.OnPicturesClick();
                this.dismiss();
                break;
            case R.id.camera_tv:
                listener.OnCameraClick();
                this.dismiss();
                break;
            case R.id.cancel_btn:
                this.dismiss();
                break;
        }
    }

    /**
     * Receives the picture or camera choice; cancel does not call it.
     */
    public interface OnClickListener{
        void OnPicturesClick();
        void OnCameraClick();
    }
}
