/*
 * Binds the child goods of an order detail, each row showing a title, an optional pre-sale icon,
 * the option name, the market price, a quantity, an optional member price and a rounded thumbnail.
 * Every bind reads the GoodInfo at that position straight from goodist. goodist is the list object
 * handed to the constructor, and updateData empties and refills that same object before redrawing.
 * There is one view type and one holder class, so creation and binding always pair up.
 */
package com.norlavio.cheersmall.ui.orderdetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.orderdetail.entity.OrderDetailResult;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.GlideRoundTransform;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 确认订单---商品列表--中间布局--子型商品item
 */

public class OrderDetailCenterProductChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OrderDetailResult.Data.Result.Goods.Good.GoodInfo> goodist;
    private Context context;

    public OrderDetailCenterProductChildAdapter(Context context, List<OrderDetailResult.Data.Result.Goods.Good.GoodInfo> goods) {

        this.goodist = goods;
        this.context=context;
    }

    /**
     * The superclass returns the default type, so every row shares one view type and
     * onCreateViewHolder never looks at viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated with no parent, so its root layout_ attributes have nothing to
        // resolve against, and RecyclerView gives the view default layout params.
        View contentView = View.inflate(parent.getContext(), R.layout.orderdetail_center_product_child_item, null);
        RecyclerView.ViewHolder holder;
        holder = new CenterProductChildViewHolder(contentView);
        // Storing the holder as the view's tag lets code that has only the view reach its holder.
        contentView.setTag(holder);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because every holder comes from onCreateViewHolder, which builds only
        // CenterProductChildViewHolder.
        CenterProductChildViewHolder holder1 = (CenterProductChildViewHolder) viewHolder;
        holder1.update(position);
    }

    @Override
    public int getItemCount() {
        // The count is read from the live list, so items added through updateData appear once
        // notifyDataSetChanged runs.
        return goodist.size();
    }

    public class CenterProductChildViewHolder extends RecyclerView.ViewHolder {
        private TextView product_title_tv;
        private TextView id_option_tv;
        private TextView id_option_tag_tv;
        private TextView id_order_detial_price_tv;
        private TextView id_product_num_tv;
        private ImageView id_good_cover_im,iv_pre_sale;
        private RelativeLayout vip_price;
        private TextView tv_vip_price;
        private TextView id_order_detial_price_tv1;


        public CenterProductChildViewHolder(View itemView) {
            super(itemView);
            // AutoLayout scales the inflated item's dimensions for the current screen.
            AutoUtils.auto(itemView);

            id_order_detial_price_tv = (TextView) itemView.findViewById(R.id.id_order_detial_price_tv);
            product_title_tv = (TextView) itemView.findViewById(R.id.product_title_tv);
            iv_pre_sale = (ImageView) itemView.findViewById(R.id.iv_pre_sale);
            id_option_tv = (TextView) itemView.findViewById(R.id.id_option_tv);

            id_option_tag_tv = (TextView) itemView.findViewById(R.id.id_option_tag_tv);
            id_order_detial_price_tv1 = (TextView) itemView.findViewById(R.id.id_order_detial_price_tv);
            id_product_num_tv = (TextView) itemView.findViewById(R.id.id_product_num_tv);
            id_good_cover_im = (ImageView) itemView.findViewById(R.id.id_good_cover_im);
            vip_price= (RelativeLayout) itemView.findViewById(R.id.vip_price);
            tv_vip_price = (TextView) itemView.findViewById(R.id.tv_vip_price);

        }

        public void update(int position) {
            // A null or empty title is shown as an empty string.
            product_title_tv.setText(TextUtils.isEmpty(goodist.get(position).getTitle()) ? "" : goodist.get(position).getTitle());

            String tags = goodist.get(position).getTags();
            String msg = TextUtils.isEmpty(goodist.get(position).getTitle()) ? "" : goodist.get(position).getTitle();
            // Only a tag exactly equal to 预售 shows the pre-sale icon. That case also prefixes the
            // title with ten spaces, while every other tag hides the icon and keeps the title as
            // set above.
            if(!TextUtils.isEmpty(tags) && tags.equals("预售")){
                iv_pre_sale.setVisibility(View.VISIBLE);
                product_title_tv.setText("          "+msg);
            }else{
                iv_pre_sale.setVisibility(View.GONE);
            }

            // INVISIBLE rather than GONE keeps the option label's space, so rows line up the same
            // with or without an option. The option text is still cleared so a recycled row shows
            // no stale value.
            if (TextUtils.isEmpty(goodist.get(position).getOptionname())) {
                id_option_tag_tv.setVisibility(View.INVISIBLE);
                id_option_tv.setText("");
            } else {
                id_option_tag_tv.setVisibility(View.VISIBLE);
                id_option_tv.setText(goodist.get(position).getOptionname());
            }
            // An empty market price shows an empty string. Any other value is formatted through
            // Utils.changTVsize before it is displayed.
            id_order_detial_price_tv.setText(TextUtils.isEmpty(goodist.get(position).getMarketprice()) ? "" : Utils.changTVsize(goodist.get(position).getMarketprice()));
            id_product_num_tv.setText(goodist.get(position).getTotal());

            //会员价
            if (goodist.get(position).getIsvipgoods()==1&&goodist.get(position).getVipprice()!=null){
                // The member price row shows only when isvipgoods is exactly 1 and vipprice is
                // non-null. An empty vipprice still shows the row, with blank text.
                vip_price.setVisibility(View.VISIBLE);
                tv_vip_price.setText(goodist.get(position).getVipprice());
            }else{
                vip_price.setVisibility(View.GONE);
            }
            // The thumbnail loads through Glide with the value 10 passed to GlideRoundTransform.
            // Placeholder and error use the same default picture, the error one given as a
            // Drawable rather than a resource id.
            DrawableTypeRequest<String> request = Glide.with(context).load(goodist.get(position).getThumb());
            request.crossFade();
            request.placeholder(R.drawable.product_search_list_default_pic);
            request.error(context.getResources().getDrawable(R.drawable.product_search_list_default_pic));
            request.transform(new GlideRoundTransform(context, 10));
            request.into(id_good_cover_im);
        }
    }

    public void setOnCheckClickListener(OnItemCheckClickListener litener) {
        mListener = litener;
    }

    private OnItemCheckClickListener mListener;

    public interface OnItemCheckClickListener {
        void onCheckItemClickMap(HashMap<Integer, Boolean> map);
    }

    /**
     * Clears and refills the constructor's list object in place, then redraws all rows.
     */
    public void updateData(List<OrderDetailResult.Data.Result.Goods.Good.GoodInfo> goods) {
        goodist.clear();
        goodist.addAll(goods);
        notifyDataSetChanged();
    }
}
