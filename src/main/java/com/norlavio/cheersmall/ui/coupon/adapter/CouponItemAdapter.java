/*
 * Shows category titles as a single-selection strip. Each row displays a name and an underline
 * that is visible only on selectedPosition, and a tap reports the row's position through
 * CategoryItemClickListener. setOrder picks which of two row layouts onCreateViewHolder inflates,
 * and setSelectedPosition moves the underline. Neither setter refreshes rows itself, so a change
 * shows only on rows created or bound afterwards unless the caller notifies the adapter.
 */
package com.norlavio.cheersmall.ui.coupon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.coupon.entity.CouponTitleResult;

import java.util.List;

public class CouponItemAdapter extends RecyclerView.Adapter<CouponItemAdapter.CategoryViewHolder> {

    private final String TAG = CouponItemAdapter.class.getSimpleName();
    private Context context;
    /**
     * Held by reference; a null or empty list gives zero rows.
     */
    private List<CouponTitleResult.CouponCategoryBean> dataLists;
    private CategoryItemClickListener categoryItemClickListener;
    /**
     * Read only in onCreateViewHolder, so it must be set before rows are created; existing holders
     * keep the layout they were inflated with.
     */
    private boolean isOrder = false;
    /**
     * Defaults to the first row; a value outside 0 to getItemCount() - 1 leaves every underline
     * hidden.
     */
    private int selectedPosition = 0;

    public CouponItemAdapter(Context context, List<CouponTitleResult.CouponCategoryBean> dataList) {
        this.context = context;
        this.dataLists = dataList;
    }

    @Override
    public int getItemCount() {
        if (dataLists != null && dataLists.size() > 0) {
            return dataLists.size();
        }
        return 0;
    }

    public interface CategoryItemClickListener {
        void onItemClick(int position);
    }

    public void setCategoryItemClickListener(CategoryItemClickListener categoryItemClickListener) {
        this.categoryItemClickListener = categoryItemClickListener;
    }

    public void setOrder(boolean isOrder) {
        this.isOrder = isOrder;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, final int position) {
        CouponTitleResult.CouponCategoryBean bean = dataLists.get(position);
        if (bean == null) {
            return;
        }
        String name = bean.getName();
        // A bean with an empty name is still bound, so its holder shows no text, underline or
        // listener from an earlier bind.
        if (holder == null) {
            return;
        }
        // INVISIBLE rather than GONE keeps the underline's space, so rows do not change size when
        // the selection moves.
        if (position == selectedPosition) {
            holder.categoryItemLineView.setVisibility(View.VISIBLE);
        } else {
            holder.categoryItemLineView.setVisibility(View.INVISIBLE);
        }

        // The listener is replaced on every bind and captures this bind's position;
        // categoryItemClickListener is read at tap time, so a listener set later still receives
        // taps.
        holder.categoryItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (categoryItemClickListener != null) {
                    categoryItemClickListener.onItemClick(position);
                }
            }
        });
        holder.categoryItemNameTv.setText(name);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts are read with the same three ids in CategoryViewHolder, so each must
        // contain them; the default layout is inflated first and replaced when isOrder is true.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_category_item_layout, parent, false);
        if (isOrder) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_title_item_layout, parent, false);
        }
        CategoryViewHolder viewHolder = new CategoryViewHolder(itemView);
        return viewHolder;
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout categoryItemLayout;
        private TextView categoryItemNameTv;
        private View categoryItemLineView;

        public CategoryViewHolder(View itemLayout) {
            super(itemLayout);
            categoryItemLayout = (RelativeLayout) itemLayout.findViewById(R.id.category_sum_layout);
            categoryItemNameTv = (TextView) itemLayout.findViewById(R.id.category_item_name_tv);
            categoryItemLineView = itemLayout.findViewById(R.id.category_line_view);
        }
    }
}
