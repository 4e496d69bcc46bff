/*
 * Inflates related-product rows from the horizontal "two" item layout and locates each row's cover
 * image view. The constructor's list is held by reference, and addNewData, appendData and
 * updateData change it in place before notifying the view.
 */
package com.norlavio.cheersmall.ui.detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.detail.entity.RelatedProducts;

import java.util.List;

public class ProductListHorizontalTwoRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the list passed in, not a copy, so the caller sees every change made by the methods
     * below; those methods need it non-null.
     */
    private List<RelatedProducts> channeltablist;
    private Context context;

    public ProductListHorizontalTwoRecyclerAdapter(Context context, List<RelatedProducts> tablistdata) {
        this.channeltablist = tablistdata;
        this.context = context;
    }

    /**
     * Appends the items and requests a full redraw.
     */
    public void addNewData(List<RelatedProducts> tablistdata) {
        channeltablist.addAll(tablistdata);
        this.notifyDataSetChanged();
    }

    public void appendData(List<RelatedProducts> tablistdata) {
        // Reading the size before addAll yields the first inserted index. For example, 3 items
        // plus 2 new ones gives start 3, count 2.
        int count = channeltablist.size();
        channeltablist.addAll(tablistdata);
        notifyItemRangeInserted(count, tablistdata.size());

    }


    @Override
    public int getItemCount() {
        return 10;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the base value 0, giving a single view type.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof VideoHorizontalViewHolder)
            ((VideoHorizontalViewHolder) viewHolder).update(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The row is inflated against the parent without being attached, since RecyclerView adds
        // it itself.
        view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.product_detail_horizontal_two_item_view, parent, false);
        VideoHorizontalViewHolder viewHolder = new VideoHorizontalViewHolder(view);
        // The holder is stored as the row's tag as well as returned.
        view.setTag(viewHolder);
        return viewHolder;

    }

    public class VideoHorizontalViewHolder extends RecyclerView.ViewHolder {
        private ImageView id_im_cover;
        private View view;

        public VideoHorizontalViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            id_im_cover = (ImageView) itemView.findViewById(R.id.id_im_cover);
        }

        public void update(final int position) {
        }
    }

    /**
     * Clears and refills the held list, then redraws everything. Passing the adapter's own list
     * empties it, because clear runs first.
     */
    public void updateData(List<RelatedProducts> datas) {
        channeltablist.clear();
        channeltablist.addAll(datas);
        this.notifyDataSetChanged();
    }
}
