/*
 * Shows a list of NoSupportData entries as rows holding a title label and a total label.
 * onCreateViewHolder inflates every row from one layout, ItemViewHolder looks up the two TextViews
 * once per row, and onBindViewHolder copies the entry at the given position into them. The
 * constructor keeps the caller's list reference itself, so edits the caller makes to that list
 * appear once the RecyclerView is notified.
 */
package com.norlavio.cheersmall.ui.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.shop.entity.NoSupportData;

import java.util.List;

public class NoSupportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = NoSupportAdapter.class.getSimpleName();

    private Context context;
    private List<NoSupportData> dataLists;
    private ItemClickListener itemClickListener;

    public NoSupportAdapter(Context context, List<NoSupportData> itemLists) {
        this.context = context;
        this.dataLists = itemLists;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter built with null shows no rows and
        // onBindViewHolder is never asked for a position.
        if (dataLists != null && dataLists.size() > 0) {
            return dataLists.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final NoSupportData data = dataLists.get(position);
        if (data == null || holder == null) {
            return;
        }

        // The cast holds because onCreateViewHolder returns an ItemViewHolder for every viewType.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.nameTv.setText(data.getTitle());
        itemViewHolder.numTv.setText(data.getTotal());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_no_support_item_layout, parent, false);
        return new ItemViewHolder(view);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTv;
        private TextView numTv;

        public ItemViewHolder(View itemView) {
            super(itemView);

            nameTv = itemView.findViewById(R.id.name_tv);
            numTv = itemView.findViewById(R.id.num_tv);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int pos);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
