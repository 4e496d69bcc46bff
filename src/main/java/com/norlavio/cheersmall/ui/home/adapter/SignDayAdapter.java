/*
 * Shows sign-in day cells from shop_mine_sign_item_layout. There is one cell per string in
 * urlList, or five cells when the list is null or empty. Binding logs the position and sets each
 * cell's state image to icon_close, the same for every position.
 */
package com.norlavio.cheersmall.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.net.util.LogUtil2;

import java.util.List;

/***
 * 说明:签到列表 RecyclerView适配器
 *
 */
public class SignDayAdapter extends RecyclerView.Adapter<SignDayAdapter.NormalHolder> {
    private String TAG = SignDayAdapter.class.getSimpleName();
    private Context context;
    private List<String> urlList;

    public SignDayAdapter(Context context, List<String> urlList) {
        this.context = context;
        this.urlList = urlList;
    }

    @Override
    public int getItemCount() {
        // For example, 7 strings give 7 cells, while a null or empty list still gives 5.
        if (urlList != null && urlList.size() > 0) {
            return urlList.size();
        } else {
            return 5;
        }
    }

    @Override
    public void onBindViewHolder(NormalHolder holder, int position) {
        LogUtil2.logInfoWithTag(TAG, "当前位置：" + position);
        if (holder != null) {
            holder.updateShow();
        }

    }

    @Override
    public NormalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching applies the item root's layout params and
        // leaves attaching to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_mine_sign_item_layout, parent, false);
        return new NormalHolder(view);
    }


    /**
     * 子项的ViewHolder
     */
    class NormalHolder extends RecyclerView.ViewHolder {
        private TextView sign_text_tv;
        private ImageView sign_state_iv;
        private TextView sign_state_tv;

        NormalHolder(View itemView) {
            super(itemView);
            sign_text_tv = (TextView) itemView.findViewById(R.id.sign_text_tv);
            sign_state_iv = (ImageView) itemView.findViewById(R.id.sign_state_iv);
            sign_state_tv = (TextView) itemView.findViewById(R.id.sign_state_tv);

        }


        public void updateShow() {
            // The position is not passed in, so every cell shows the same image.
            sign_state_iv.setImageResource(R.drawable.icon_close);

        }

    }



}
