/*
 * Shows a list of keyword strings as one text row each, and turns a tap on a non-empty row into a
 * launch of the product search screen for that keyword. The list given to the constructor is
 * stored by reference and not copied, so it and the adapter share the same rows.
 */
package com.norlavio.cheersmall.ui.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.productsearch.activity.ProductSearchActivity;

import java.util.List;

/**
 * 智能搜索Adapter<br/>
 */
public class AutoSearchAdapter extends RecyclerView.Adapter<AutoSearchAdapter.NotifyViewHolder> {
    private final String TAG = AutoSearchAdapter.class.getSimpleName();
    /**
     * A null or empty list makes getItemCount return 0, so no row is ever bound from it.
     */
    private List<String> dataLists;//数据源
    private Context context;

    public AutoSearchAdapter(Context context, List<String> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        if (dataLists != null && dataLists.size() > 0) {
            return dataLists.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(NotifyViewHolder holder, final int position) {
        // RecyclerView only asks for positions from 0 to getItemCount() - 1, so this lookup does
        // not run against a null list.
        final String keyword = dataLists.get(position);
        // Rows with an empty keyword get blank text and no click handler, then return.
        if (holder == null) return;
        if (TextUtils.isEmpty(keyword)) {
            holder.userName.setText("");
            holder.itemView.setOnClickListener(null);
            return;
        }
        // Text is set on every bind because holders are reused, and a recycled holder may still
        // show the previous row's keyword.
        holder.userName.setText(keyword);

        // The listener captures this bind's keyword and replaces any listener left by the holder's
        // earlier row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap opens product search for that exact keyword, with an empty category name
                // and currentTab fixed at TAO_BAO_TAB_FLAG.
                Intent intent = new Intent(context, ProductSearchActivity.class);
                intent.putExtra("keyword", keyword);
                intent.putExtra("cateName", "");
                intent.putExtra("currentTab", ProductSearchActivity.TAO_BAO_TAB_FLAG);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public NotifyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout params are resolved against it.
        View view = inflater.inflate(R.layout.auto_search_item_layout, parent, false);

        return new NotifyViewHolder(view);
    }

    class NotifyViewHolder extends RecyclerView.ViewHolder {

        private TextView userName;

        public NotifyViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder, so binding does no repeated lookups.
            userName = (TextView) itemView.findViewById(R.id.item_name);
        }
    }
}
