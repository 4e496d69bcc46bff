/*
 * Shows a popup from the nps_dialog layout with close and open controls, plus an image whose
 * source comes from data cached under the key nps_data. Clicks route by view id: the close area
 * calls onClickCancel when a listener exists and then always dismisses, while the open button
 * calls onClickTag and dismisses inside that same null check. The image is requested once, in the
 * constructor, so data cached after the dialog is built does not change it.
 */
package com.norlavio.cheersmall.ui.home.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseDialog;
import com.norlavio.cheersmall.ui.home.entity.NpsResult;
import com.norlavio.net.util.DataCache.CacheHelper;

public class NpsDialog extends BaseDialog implements View.OnClickListener {

    private final RelativeLayout id_notify_close_rl;
    private final Button id_open_notify_bu;
    private final ImageView id_nps_progress_im;
    private Context context;

    public static interface onClickListener{
        void onClickTag();
        void onClickCancel();
    }

    private onClickListener listener;
    public NpsDialog(Context context, onClickListener listener) {
        super(context, R.layout.nps_dialog);
        this.context = context;
        getWindow().setWindowAnimations(R.style.AppDialogTheme); //设置窗口弹出动画
        this.listener = listener;
        id_notify_close_rl = (RelativeLayout) findViewById(R.id.id_notify_close_rl);
        id_open_notify_bu = (Button) findViewById(R.id.id_open_notify_bu);

        id_notify_close_rl.setOnClickListener(this);
        id_open_notify_bu.setOnClickListener(this);

        // The cast assumes that whatever is stored under nps_data is an NpsResult; a null entry or
        // null data leaves the image as the layout defines it.
        NpsResult npsResult = (NpsResult) CacheHelper.getInstance().get("nps_data", null);
        id_nps_progress_im = (ImageView) findViewById(R.id.id_nps_progress_im);
        if(npsResult != null && npsResult.getData()!=null){
            String npsUrl = npsResult.getData().getNpsUrl();
            // A null or empty URL also skips the request, so no image load is started.
            if (!TextUtils.isEmpty(npsUrl)) {
                DrawableTypeRequest<String> imageRequest = Glide.with(context).load(npsUrl);
                // The bundled progress icon is shown while the URL loads and again if the load
                // fails, so a failed load still leaves the icon in place.
                imageRequest.error(R.drawable.nps_progress_icon);
                imageRequest.placeholder(R.drawable.nps_progress_icon);
                imageRequest.into(id_nps_progress_im);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_notify_close_rl:
                if (listener != null) {
                    listener.onClickCancel();
                }
                dismiss();
                break;
            case R.id.id_open_notify_bu:
                if (listener != null) {
                    listener.onClickTag();
                    dismiss();
                }
                break;
        }
    }

}
