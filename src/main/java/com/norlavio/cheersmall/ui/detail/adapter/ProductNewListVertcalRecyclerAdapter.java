/*
 * Shows a vertical list of related products, each row with a rounded cover image, a title and a
 * price. Tapping a row opens that product's URL in the mall web view activity and reports a click
 * event. Rows come from the list passed to the constructor, which updateData, addNewData and
 * appendData change in place before notifying the RecyclerView. There is one row type and one
 * holder class.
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
import com.norlavio.cheersmall.ui.detail.entity.RelatedProducts;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.GlideRoundTransform;
import com.norlavio.cheersmall.view.NoPaddingTextView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
* 
*商品推荐列表适配器（专为竖屏数据设置）
*
*@描述 商品推荐列表
*/
public class ProductNewListVertcalRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list itself is kept, so the caller sees the update methods' changes; it must be
     * non-null and mutable before those methods are called.
     */
    private List<RelatedProducts> channeltablist;
    private Context context;

    public ProductNewListVertcalRecyclerAdapter( Context context,List<RelatedProducts> list) {
        channeltablist=list;
        this.context = context;
    }

    //加载新数据
    public void updateData(List<RelatedProducts> newdatalists) {
        // Clearing first makes this a full replace rather than an append.
        channeltablist.clear();
        channeltablist.addAll(newdatalists);
        notifyDataSetChanged();
    }

    //加载更多数据
    public void addNewData(List<RelatedProducts> newdatalists) {
        channeltablist.addAll(newdatalists);
        notifyDataSetChanged();
    }

    //在末尾追加数据
    public void appendData(List<RelatedProducts> newdatalists) {
        // The size before adding is the index of the first new row: with 10 rows and 5 new ones,
        // rows 10 to 14 are reported as inserted, so only they are animated, unlike addNewData's
        // full refresh.
        int size = channeltablist.size();
        channeltablist.addAll(newdatalists);
        notifyItemRangeInserted(size, newdatalists.size());
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return channeltablist == null ? 0 : channeltablist.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent so its XML layout params apply, but not attached,
        // because RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_new_vertical_item_view, parent, false);
        VideoHorizontalViewHolder viewHolder = new VideoHorizontalViewHolder(view);
        view.setTag(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoHorizontalViewHolder) {
            VideoHorizontalViewHolder viewHolder = (VideoHorizontalViewHolder) holder;
            viewHolder.update(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The default returns 0 for every position, so all rows share one holder type.
        return super.getItemViewType(position);
    }

    public class VideoHorizontalViewHolder extends RecyclerView.ViewHolder {


        private View view;
        private ImageView id_im_vertical_cover;
        private TextView id_product_vertical_title;
        private NoPaddingTextView id_market_price_tv;

        public VideoHorizontalViewHolder(View itemView) {
            super(itemView);
            // Applies the autolayout library's screen scaling to the row once, when the holder is
            // created.
            AutoUtils.auto(itemView);
            this.view = itemView;
            this.id_im_vertical_cover=(ImageView)itemView.findViewById(R.id.id_im_vertical_cover);
            this.id_product_vertical_title=(TextView)itemView.findViewById(R.id.id_product_vertical_title);
            this.id_market_price_tv=(NoPaddingTextView)itemView.findViewById(R.id.id_market_price_tv);

        }

        public void update(final int position) {
            // The listener is replaced on every bind, so it always uses the position of the latest
            // bind.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转商城
                    Intent intent = new Intent(context, MallWebViewActivity.class );
                    intent.putExtra("web_title","商城");
                    // The URL is read from the list when the click happens, not when the row is
                    // bound.
                    intent.putExtra("web_url",channeltablist.get(position).getProductUrl());
                    context.startActivity(intent);

                    Utils.reqesutReportAgent(context, "videodetail_fullscreen_related_products_list_click", "");
                }
            });

            // The 5 sets the corner radius of the cover image.
            GlideRoundTransform glide = new GlideRoundTransform(context,5);

            //加载商品封面图
            DrawableTypeRequest<String> loader = Glide.with(context).load(channeltablist.get(position).getCover());
            loader.crossFade();
            loader.transform(glide);
            loader.into(id_im_vertical_cover);

            // An empty or null title shows as an empty string; the price line below does the same.
            id_product_vertical_title.setText(TextUtils.isEmpty(channeltablist.get(position).getTitle()) ? "" : channeltablist.get(position).getTitle());
            id_market_price_tv.setText(!TextUtils.isEmpty(channeltablist.get(position).getPrice()) ? channeltablist.get(position).getPrice() : "");
        }
    }

}
