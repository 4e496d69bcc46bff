/*
 * Shows each string of a list as one text row inflated from string_content_item_layout. Each
 * StringViewHolder looks up its TextView once when it is created. The list is stored by reference,
 * and there is no click handling.
 */
package com.norlavio.cheersmall.ui.myorder.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlavio.cheersmall.R;

import java.util.List;

public class StringContentAdapter extends RecyclerView.Adapter<StringContentAdapter.StringViewHolder> {
    private final String TAG = StringContentAdapter.class.getSimpleName();

    private List<String> dataLists;
    private Context context;

    public StringContentAdapter(Context context, List<String> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (null == dataLists || dataLists.size() <= 0) {
            return 0;
        }
        return dataLists.size();
    }

    @Override
    public void onBindViewHolder(StringViewHolder holder, int position) {

        String info = dataLists.get(position);
        // A null entry returns before setText, so a reused holder keeps the text of the row it
        // showed last.
        if (null == info) {
            return;
        }
        holder.actionTv.setText(info);
    }

    @Override
    public StringViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.string_content_item_layout, viewGroup, false);
        return new StringViewHolder(view);
    }


    class StringViewHolder extends RecyclerView.ViewHolder {
        private TextView actionTv;

        public StringViewHolder(View itemView) {
            super(itemView);
            actionTv = itemView.findViewById(R.id.string_name_tv);
        }
    }
}
