/*
 * Shows a full-width, content-height popup from the collection_delete_pop_top layout whose only
 * wired control is a cancel text. When a listener is set, a cancel tap first reports the
 * collection_editcancel_click event through Utils.reqesutReportAgent and then calls OnCancel.
 */
package com.norlavio.cheersmall.ui.home.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.utils.Utils;

public class CollectionDeleteBottomPopTop extends PopupWindow {

    private final View view;
    private OnCancalClickListener mCancal;
    private TextView id_collectoin_top_cancel_tv;

    private Context context;

    public CollectionDeleteBottomPopTop(final Context context) {
        view = View.inflate(context, R.layout.collection_delete_pop_top, null);
        setContentView(view);

        this.context = context;

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        id_collectoin_top_cancel_tv = (TextView) view.findViewById(R.id.id_collectoin_top_cancel_tv);

        id_collectoin_top_cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report sits inside the null check, so with no listener registered the tap
                // neither logs the event nor notifies anyone.
                if (mCancal != null) {
                    Utils.reqesutReportAgent(context, "collection_editcancel_click", "");
                    mCancal.OnCancel();
                }

            }
        });

    }


    public void setOnCancalClickListener(OnCancalClickListener listener) {
        mCancal = listener;
    }


    public interface OnCancalClickListener {
        void OnCancel();
    }

}
