/*
 * Fills the grid of a category menu's sub-items, one cell per MenuItemData, showing its image and
 * name. The adapter takes no action on taps itself. It passes the tapped position to the
 * CategoryItemClickListener set through setCategoryItemClickListener, and the receiver resolves
 * that position against the list.
 */
package com.norlavio.cheersmall.ui.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.shop.entity.MenuItemData;

import java.util.List;

/**
 * 分类菜单下每个子项的内容展示
 */

public class ShopMenuItemContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = ShopMenuItemContentAdapter.class.getSimpleName();
    private Context context;
    private List<MenuItemData> dataLists;

    public ShopMenuItemContentAdapter(Context context, List<MenuItemData> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {
        if (null != dataLists && dataLists.size() > 0) {
            return dataLists.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_menu_item_content_layout, parent, false);
        return new CategoryViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MenuItemData data = dataLists.get(position);
        if (data != null && holder != null) {
            // The cast holds because onCreateViewHolder only ever creates CategoryViewHolder,
            // whatever the view type.
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            // The position is the one captured at bind time; if the list changes without a notify
            // call that rebinds cells, a tap can report an index that no longer matches the entry
            // shown.
            categoryViewHolder.categoryItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != categoryItemClickListener) {
                        categoryItemClickListener.onItemClick(position);
                    }
                }
            });
            // Cross-fades the image in, with one drawable serving as both placeholder and error
            // image.
            DrawableTypeRequest<String> requestImg = Glide.with(context).load(data.getImg());
            requestImg.crossFade();
            requestImg.placeholder(R.drawable.default_stand_bg);
            requestImg.error(R.drawable.default_stand_bg);
            requestImg.into(categoryViewHolder.categoryProdImg);
            categoryViewHolder.categoryProdNameTv.setText(data.getName());
        }

    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout categoryItemLayout;
        private TextView categoryProdNameTv;
        private ImageView categoryProdImg;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            categoryItemLayout = (RelativeLayout) itemView.findViewById(R.id.category_content_sum_layout);
            categoryProdNameTv = (TextView) itemView.findViewById(R.id.category_prod_name_tv);
            categoryProdImg = (ImageView) itemView.findViewById(R.id.category_prod_img);
        }
    }

    /**
     * Optional; while null, taps on cells do nothing.
     */
    private CategoryItemClickListener categoryItemClickListener;

    public void setCategoryItemClickListener(CategoryItemClickListener categoryItemClickListener) {
        this.categoryItemClickListener = categoryItemClickListener;
    }

    /**
     * Receives the adapter position of the tapped cell, which indexes the list passed to the
     * constructor.
     */
    public interface CategoryItemClickListener {
        void onItemClick(int position);
    }

}
