/*
 * Feeds a RecyclerView with one row per GoodInfo, each showing the title, the error text and a
 * thumbnail loaded through Glide. onBindViewHolder hands the position to the holder's update,
 * which reads the item from the adapter's list, so that one list drives both the row count and the
 * bound content. updateData refills that same list object in place and redraws every row.
 */
package com.norlavio.cheersmall.ui.orderdetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.orderdetail.entity.OrderDetailResult.Data.Result.Goods.Good.GoodInfo;
import com.norlavio.cheersmall.view.GlideRoundTransform;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;
import java.util.List;

public class OrderDetailInvalidProductChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private OnItemCheckClickListener mListener;
    private List<GoodInfo> goodist;

    public OrderDetailInvalidProductChildAdapter(Context context,List<GoodInfo> goodist) {
        this.goodist = goodist;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null from construction on; its current size is the row count.
        return goodist.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Returns the default type for every position, so all rows share one layout and
        // onCreateViewHolder can ignore viewType.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CenterProductChildViewHolder) holder).update(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = View.inflate(parent.getContext(), R.layout.orderdetail_invalid_product_child_item, null);
        CenterProductChildViewHolder holder = new CenterProductChildViewHolder(convertView);
        convertView.setTag(holder);
        return holder;
    }

    public class CenterProductChildViewHolder extends RecyclerView.ViewHolder {
        private ImageView id_good_cover_im;
        private TextView product_title_tv,errorTv;

        public CenterProductChildViewHolder(View view) {
            super(view);
            // AutoUtils.auto runs once here, when the row is created, not on every bind.
            AutoUtils.auto(view);
            errorTv = (TextView) view.findViewById(R.id.error_info_tv);
            product_title_tv = (TextView) view.findViewById(R.id.product_title_tv);
            id_good_cover_im = (ImageView) view.findViewById(R.id.id_good_cover_im);
        }

        public void update(final int position) {
            GoodInfo goodInfo = goodist.get(position);
            // A null entry binds nothing, so the row keeps whatever it showed before.
            if (goodInfo!=null){
                product_title_tv.setText(TextUtils.isEmpty(goodInfo.getTitle()) ? "" : goodInfo.getTitle());
                errorTv.setText(goodInfo.getError());
                // The Glide request is configured step by step and only starts loading at into();
                // the same default picture serves as the placeholder while loading and as the
                // fallback when loading fails.
                DrawableTypeRequest<String> request = Glide.with(context).load(goodInfo.getThumb());
                request.crossFade();
                request.placeholder(R.drawable.product_search_list_default_pic);
                request.error(context.getResources().getDrawable(R.drawable.product_search_list_default_pic));
                request.transform(new GlideRoundTransform(context,10));
                request.into(id_good_cover_im);
            }
        }
    }

    public void setOnCheckClickListener(OnItemCheckClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemCheckClickListener {
        void onCheckItemClickMap(HashMap<Integer, Boolean> checkMap);
    }

    /**
     * Clears and refills the list passed to the constructor rather than replacing it, so the
     * caller's list changes too; dataList must not be null.
     */
    public void updateData(List<GoodInfo> dataList){
        goodist.clear();
        goodist.addAll(dataList);
        notifyDataSetChanged();
    }
}
