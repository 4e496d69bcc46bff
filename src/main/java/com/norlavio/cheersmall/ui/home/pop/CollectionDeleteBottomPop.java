/*
 * Builds a full-width, content-height popup from the collection_delete_pop layout with a
 * select-all area, a delete area and a count label. The host passes in the current selection size
 * through setDeleteNuber, which relabels the delete area and also stores the number. A later
 * delete tap hands that stored number back through the listener, while a select-all tap only
 * notifies it. Both taps do nothing until a listener is registered.
 */
package com.norlavio.cheersmall.ui.home.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;

public class CollectionDeleteBottomPop extends PopupWindow {

    private final View inflate;

    private RelativeLayout id_all_check_collection_rl;
    private RelativeLayout id_delete_collection_pop_rl;
    private TextView id_delete_number_tv;
    private OnCheckAllClickListener mListener;
    /**
     * Holds the last value passed to setDeleteNuber. It stays 0 until that is called, so a delete
     * tap before then reports 0.
     */
    private int count = 0;


    public CollectionDeleteBottomPop(Context context) {
        inflate = View.inflate(context, R.layout.collection_delete_pop, null);
        setContentView(inflate);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        initView();
    }

    private void initView() {
        id_all_check_collection_rl = (RelativeLayout) inflate.findViewById(R.id.id_all_check_collection_rl);
        id_delete_collection_pop_rl = (RelativeLayout) inflate.findViewById(R.id.id_delete_collection_pop_rl);
        id_delete_number_tv = (TextView) inflate.findViewById(R.id.id_delete_number_tv);


        id_all_check_collection_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCheckAllClick();
                }

            }
        });

        id_delete_collection_pop_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCheckDeleteClick(count);
                }

            }
        });
    }


    /**
     * Updates the label and the stored count together. For example, 3 gives the text 删除(3), and a
     * later delete tap passes 3. The views are found in the constructor, so this can be called at
     * any point after construction.
     */
    public void setDeleteNuber(int deleteNum) {
        count = deleteNum;
        id_delete_number_tv.setText("删除(" + deleteNum + ")");
    }

    public void setOnCheckAllClickListener(OnCheckAllClickListener listener) {
        mListener = listener;
    }


    public interface OnCheckAllClickListener {
        void onCheckAllClick();

        void onCheckDeleteClick(int num);
    }


}
