/*
 * Shows task-center products in a RecyclerView and opens the product detail screen when one is
 * tapped. onCreateViewHolder inflates one row layout whose views TaskItemViewHolder caches.
 * onBindViewHolder loads the thumbnail through Glide and rounds its corners, fills the title and
 * two prices, and attaches a click listener that captures the bound product. The list is held by
 * reference and exposed through getData.
 */
package com.norlavio.cheersmall.ui.taskcenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.detail.view.RoundImageView;
import com.norlavio.cheersmall.ui.product.ProductDetailActivity;
import com.norlavio.cheersmall.ui.taskcenter.entity.TaskCenterProductList;

import java.util.List;

/**
 * 任务中心，商品
 */
public class TaskCenterGoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * May be null; getItemCount then reports 0, so bind is never called against a null list.
     */
    private List<TaskCenterProductList.Product> list;

    public TaskCenterGoodAdapter(Context context, List<TaskCenterProductList.Product> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Returns the live list, not a copy, so callers editing it must notify the adapter for rows to
     * update.
     */
    public List<TaskCenterProductList.Product> getData() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class OnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {


        }
    }


    /**
     * One view type for every position, so any product row can be reused for any other.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TaskItemViewHolder) {
            final TaskCenterProductList.Product item = list.get(position);
            // A null product returns early and leaves the recycled row's previous image, text and
            // click listener in place.
            if (null == holder || null == item) return;
            final TaskItemViewHolder viewHolder = (TaskItemViewHolder) holder;
            // With a null thumb no request is made, and iv_img shows the default drawable.
            if(item.getThumb() != null){
                // Loading as a bitmap lets the custom target below receive a Bitmap it can wrap in
                // a rounded drawable.
                final BitmapTypeRequest<String> requestBuilder = Glide.with(context).load(item.getThumb()).asBitmap();
                int errorId = R.drawable.img_product_default;
                int placeHolderId = R.drawable.img_product_default;

                // The default product drawable serves as both placeholder and error image, so a
                // row shows it while loading and when the load fails.
                requestBuilder.placeholder(placeHolderId);
                requestBuilder.error(errorId);

                // 图片加载完成后设置圆角
                BitmapImageViewTarget target = new BitmapImageViewTarget(viewHolder.iv_img) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // super.setResource first puts the plain bitmap on iv_img, which is then
                        // replaced by the rounded copy.
                        super.setResource(resource);
                        final RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The corner radius is in pixels, so the rounding looks smaller on denser
                        // screens.
                        circularBitmapDrawable.setCornerRadius(20);
                        viewHolder.iv_img.setImageDrawable(circularBitmapDrawable);
                    }
                };
                requestBuilder.into(target);
            } else {
                viewHolder.iv_img.setImageResource(R.drawable.img_product_default);
            }

            viewHolder.tv_title.setText(item.getTitle());
            viewHolder.tv_price.setText("¥" + item.getProductprice());
            // The strike-through flag is OR-ed onto the existing paint flags, so binding a
            // recycled row again leaves it set rather than toggling it.
            viewHolder.tv_price.getPaint().setFlags(viewHolder.tv_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The second price line is built from getMarketprice with a fixed "抵扣后:¥" prefix,
            // while the struck-through line above uses getProductprice.
            viewHolder.tv_point_price.setText("抵扣后:¥" + item.getMarketprice());

            // A new listener is set on every bind, replacing the one from the row's previous
            // product. It captures the final item, so a tap always refers to the product bound
            // last.
            viewHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String prodId = item.getProductid();
                    // A null or empty product id makes the tap do nothing; otherwise the id is
                    // passed to ProductDetailActivity under the "productId" extra.
                    if(!TextUtils.isEmpty(prodId)){
                        final Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("productId", prodId);
                        context.startActivity(intent);
                    }

                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_task_center_item_good_item, parent, false);
        return new TaskItemViewHolder(view);
    }


    /**
     * Fields are package-visible and filled once per inflated row; view holds the root used for
     * the click listener.
     */
    class TaskItemViewHolder extends RecyclerView.ViewHolder {

        View view;
        RoundImageView iv_img;
        TextView tv_title;
        TextView tv_price;
        TextView tv_point_price;

        public TaskItemViewHolder(final View itemView) {
            super(itemView);
            view = itemView;

            iv_img = (RoundImageView) itemView.findViewById(R.id.iv_img);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_point_price = (TextView) itemView.findViewById(R.id.tv_point_price);
        }
    }


}
