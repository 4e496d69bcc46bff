/*
 * Supplies a RecyclerView with related-product cards from the horizontal item layout, each showing
 * a cover image and a title. The constructor's list is kept by reference and changed in place by
 * addNewData, appendData and updateData before the view is notified. A tap logs a click event and
 * opens the in-app web view on the entry's product URL, titled "商城", rather than a native detail
 * screen.
 */
package com.norlavio.cheersmall.ui.detail.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.ui.detail.entity.RelatedProducts;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.GlideRoundTransform;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ProductListHorizontalRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the caller's list, not a copy. getItemCount shows null as empty, while the add and
     * replace methods require a non-null list.
     */
    private List<RelatedProducts> channeltablist;
    private Context context;

    public ProductListHorizontalRecyclerAdapter(Context context, List<RelatedProducts> tablistdata) {
        this.channeltablist = tablistdata;
        this.context = context;
    }

    /**
     * Appends the items and redraws every row.
     */
    public void addNewData(List<RelatedProducts> tablistdata) {
        channeltablist.addAll(tablistdata);
        this.notifyDataSetChanged();
    }

    public void appendData(List<RelatedProducts> tablistdata) {
        // The old size is the first new index. For example, 6 items plus 4 appended gives start 6,
        // count 4.
        int count = channeltablist.size();
        channeltablist.addAll(tablistdata);
        notifyItemRangeInserted(count, tablistdata.size());

    }

    @Override
    public int getItemCount() {
        return channeltablist == null ? 0 : channeltablist.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The base adapter returns 0 here, so every row uses one holder type.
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
        // attachToRoot is false since RecyclerView adds the row itself; the parent still supplies
        // the layout params.
        view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.product_detail_horizontal_item_view, parent, false);
        VideoHorizontalViewHolder viewHolder = new VideoHorizontalViewHolder(view);
        view.setTag(viewHolder);
        return viewHolder;

    }

    public class VideoHorizontalViewHolder extends RecyclerView.ViewHolder {
        private ImageView id_im_cover;
        private TextView id_product_title;
        private View view;

        public VideoHorizontalViewHolder(View itemView) {
            super(itemView);
            // Applies the AutoLayout library's size adaptation to the row before its child views
            // are looked up.
            AutoUtils.auto(itemView);
            this.view = itemView;
            id_im_cover = (ImageView) itemView.findViewById(R.id.id_im_cover);
            id_product_title = (TextView) itemView.findViewById(R.id.id_product_title);
        }

        public void update(final int position) {
            // A fresh listener is set on each bind so recycled rows open their current entry. The
            // position is resolved against the list at tap time.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.mobclickAgent(MallApp.getContext(), "video_detile_product_click", "视频详情_商品点击", "30");
                    Intent intent = new Intent(context, MallWebViewActivity.class);
                    intent.putExtra("web_title", "商城");
                    intent.putExtra("web_url", channeltablist.get(position).getProductUrl());
                    context.startActivity(intent);
                }
            });
            // Only a placeholder is set, not an error image, and the loaded cover cross-fades in
            // after a GlideRoundTransform with argument 5.
            DrawableTypeRequest<String> imageRequest = Glide.with(context).load(channeltablist.get(position).getCover());
            imageRequest.crossFade();
            imageRequest.placeholder(R.drawable.default_stand_bg);
            imageRequest.transform(new GlideRoundTransform(context, 5));
            imageRequest.into(id_im_cover);
            // A null or empty title is shown as "".
            id_product_title.setText(TextUtils.isEmpty(channeltablist.get(position).getTitle()) ? "" : channeltablist.get(position).getTitle());
        }
    }

    /**
     * @param datas 更新适配器
     */
    public void updateData(List<RelatedProducts> datas) {
        // clear runs before addAll, so passing the adapter's own list here empties it.
        channeltablist.clear();
        channeltablist.addAll(datas);
        this.notifyDataSetChanged();
    }

}
