/*
 * Supplies a RecyclerView with related-product cards built from the horizontal "new" item layout,
 * each showing a cover image, a title and a price. The adapter keeps the caller's list by
 * reference, so addNewData, appendData and updateData change that same list and then notify the
 * view. updateData also sets the two report values that clicks send along. On bind, the holder
 * fills the card from the list entry at its position, and a tap opens the product detail screen
 * for that entry's id and sends two analytics reports.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.global.MallApp;
import com.norlavio.cheersmall.ui.detail.entity.RelatedProducts;
import com.norlavio.cheersmall.ui.product.ProductDetailActivity;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.GlideRoundTransform;

import java.util.List;

public class ProductListHorizontalNewRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the list passed to the constructor, not a copy, so changes made here are seen by the
     * caller. getItemCount treats null as empty, but the adding and replacing methods need a
     * non-null list.
     */
    private List<RelatedProducts> channeltablist;
    private Context context;
    /**
     * These are report values sent with each click, and they stay empty until updateData sets
     * them. The listener reads them at tap time, so cards bound earlier still send the latest
     * values.
     */
    private String transinfo = "";
    private String sceneid = "";

    public ProductListHorizontalNewRecyclerAdapter(Context context, List<RelatedProducts> tablistdata) {
        this.channeltablist = tablistdata;
        this.context = context;
    }

    /**
     * Appends the items but redraws every row, unlike appendData, which notifies only the new
     * range.
     */
    public void addNewData(List<RelatedProducts> tablistdata) {
        channeltablist.addAll(tablistdata);
        this.notifyDataSetChanged();
    }

    public void appendData(List<RelatedProducts> tablistdata) {
        // The size is read before addAll so that it equals the first inserted index. With 4 items
        // and 3 new ones, the range is start 4, count 3; reading it afterwards would give 7.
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
        // Delegates to the base adapter, which returns 0 for every position, so all cards share
        // one holder type.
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
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still gives the inflated root the parent's layout params.
        view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.product_detail_horizontal_new_item_view, parent, false);
        VideoHorizontalViewHolder viewHolder = new VideoHorizontalViewHolder(view);
        view.setTag(viewHolder);
        return viewHolder;

    }

    public class VideoHorizontalViewHolder extends RecyclerView.ViewHolder {
        private ImageView id_im_cover;
        private View view;
        private RelativeLayout id_padding_one_rl;
        private TextView id_product_title_tv, id_market_price_tv;

        public VideoHorizontalViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            id_im_cover = (ImageView) itemView.findViewById(R.id.id_im_cover);
            id_padding_one_rl = (RelativeLayout) itemView.findViewById(R.id.id_padding_one_rl);
            id_product_title_tv = (TextView) itemView.findViewById(R.id.id_product_title_tv);
            id_market_price_tv = (TextView) itemView.findViewById(R.id.id_market_price_tv);
        }

        public void update(final int position) {
            id_product_title_tv.setTag(channeltablist.get(position).getId());
            // Only the card at position 0 shows the leading padding block. The else branch is
            // needed because holders are recycled: without it, a view that last showed position 0
            // would keep the block visible.
            if (position == 0) {
                id_padding_one_rl.setVisibility(View.VISIBLE);
            } else {
                id_padding_one_rl.setVisibility(View.GONE);
            }
            // A new listener is set on every bind, so a recycled view opens its current product;
            // the captured position is looked up in the list only when tapped.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click event is logged first, then the detail screen is started with the
                    // entry's id as "productId". A second report follows with the product URL,
                    // transinfo, sceneid and the "detailShowOne" tag.
                    Utils.mobclickAgent(MallApp.getContext(), "video_detile_product_click", "视频详情_商品点击", "30");
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("productId", channeltablist.get(position).getId());
                    context.startActivity(intent);
                    // 当用户点击商品时触发上报
                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.VIDEODETAIL_ABOUTGOOD_ZONE_NULL_CLICK, channeltablist.get(position).getProductUrl(), transinfo, sceneid, "detailShowOne");
                }
            });
            // Loads the cover URL with a cross-fade, using the default stand background both while
            // loading and on error. A GlideRoundTransform with argument 5 is applied before the
            // image is set into the cover view.
            DrawableTypeRequest<String> imageRequest = Glide.with(context).load(channeltablist.get(position).getCover());
            imageRequest.crossFade();
            imageRequest.error(R.drawable.default_stand_bg);
            imageRequest.placeholder(R.drawable.default_stand_bg);
            imageRequest.transform(new GlideRoundTransform(context, 5));
            imageRequest.into(id_im_cover);
            // TextUtils.isEmpty is true for both null and "", so a null title or price is shown as
            // an empty string.
            id_product_title_tv.setText(TextUtils.isEmpty(channeltablist.get(position).getTitle()) ? "" : channeltablist.get(position).getTitle());
            id_market_price_tv.setText(TextUtils.isEmpty(channeltablist.get(position).getPrice()) ? "" : channeltablist.get(position).getPrice());
        }
    }

    /**
     * Replaces the report values and the contents together. Because clear runs before addAll,
     * passing the very list this adapter holds leaves it empty.
     */
    public void updateData(List<RelatedProducts> datas, String travelcommendinfo, String sceneidcommend) {
        transinfo = travelcommendinfo;
        sceneid = sceneidcommend;
        channeltablist.clear();
        channeltablist.addAll(datas);
        this.notifyDataSetChanged();
    }

}
