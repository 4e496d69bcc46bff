/*
 * Renders category entries as rows and styles exactly one of them, the one at selectedPosition, as
 * selected. A tap changes no state here: it only forwards the row's position to the registered
 * CategoryItemClickListener. The highlight moves only when setSelectedPosition is called and the
 * rows are bound again.
 */
package com.norlavio.cheersmall.ui.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.search.entity.CategoryBean;

import java.util.List;

/**
 * 商品分类tab Adapter<br/>
 */
public class CategoryItemAdapter extends RecyclerView.Adapter<CategoryItemAdapter.CategoryViewHolder> {
    private final String TAG = CategoryItemAdapter.class.getSimpleName();
    private List<CategoryBean> dataLists;//数据源
    private Context context;
    /**
     * Index of the highlighted row, starting with the first. It is not checked against the list
     * size, so a value outside the range leaves every row unhighlighted.
     */
    private int selectedPosition = 0;

    /**
     * Null until set, and taps made while it is null are ignored.
     */
    private CategoryItemClickListener categoryItemClickListener;

    public CategoryItemAdapter(Context context, List<CategoryBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {
        if (dataLists != null && dataLists.size() > 0) {
            return dataLists.size();
        }
        return 0;
    }

    public void setCategoryItemClickListener(CategoryItemClickListener categoryItemClickListener) {
        this.categoryItemClickListener = categoryItemClickListener;
    }

    public interface CategoryItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Only stores the index. Rows already on screen keep their old styling until they are rebound,
     * for example through notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        final CategoryBean data = dataLists.get(position);
        // Null entries are returned before any styling or listener is applied.
        if (null == data) {
            return;
        }

        // The name is read before the holder check, but it is only used further down.
        final String text = data.getName();
        if (holder == null) return;

        // Both branches set all three properties because holders are recycled. For example, a
        // holder last bound as the selected row 0 and rebound at position 3 must return to the
        // grey background, the hidden line and the dark text.
        if (position == selectedPosition) {
            holder.categoryItemLayout.setBackgroundColor(Color.WHITE);
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.categoryItemNameTv.setTextColor(Color.parseColor("#FD5D50"));
        } else {
            holder.categoryItemLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
            holder.viewLine.setVisibility(View.GONE);
            holder.categoryItemNameTv.setTextColor(Color.parseColor("#333333"));
        }

        // The index reported is the position at bind time. It is not re-read when the tap happens.
        holder.categoryItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (categoryItemClickListener != null) {
                    categoryItemClickListener.onItemClick(position);
                }
            }
        });

        holder.categoryItemNameTv.setText(text);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.category_item_layout, parent, false);

        return new CategoryViewHolder(view);
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout categoryItemLayout;
        private TextView categoryItemNameTv;
        /**
         * The selection marker, visible only on the selected row.
         */
        private ImageView viewLine;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            categoryItemLayout = (RelativeLayout) itemView.findViewById(R.id.category_sum_layout);
            // Views are found once per holder and reused on every bind.
            categoryItemNameTv = (TextView) itemView.findViewById(R.id.category_item_name_tv);
            viewLine = (ImageView) itemView.findViewById(R.id.category_line_view);
        }
    }
}
