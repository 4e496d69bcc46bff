/*
 * Shows live-room products in a RecyclerView whose rows are built in code rather than inflated.
 * refresh copies the given list into the adapter's own list and redraws every row. Each bind fills
 * the texts, loads the cover through Glide with a rounded transform, and sets a click listener.
 * That listener posts a LiveToWebViewBean carrying the product url on RxBus, then calls onDismiss
 * if one is set.
 */
package com.norlavio.cheersmall.view.live;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.live.bean.LiveInfoBean;
import com.norlavio.cheersmall.ui.live.bean.LiveToWebViewBean;
import com.norlavio.cheersmall.view.GlideRoundTransform;
import com.norlavio.net.util.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间的商品列表：封面、标题、原价和折扣。点击商品经 RxBus 发出它的链接（LiveToWebViewBean），并请宿主关闭。
 */
public class LiveProductRecyclerAdapter extends RecyclerView.Adapter<LiveProductRecyclerAdapter.ProductViewHolder> {

    private final Context context;
    /**
     * The adapter owns this list; refresh copies elements into it, so later changes to the
     * caller's list are not seen here.
     */
    private final List<LiveInfoBean.Data.ProductBean> productList = new ArrayList<>();
    /**
     * Optional; when it is null, a tap only posts the event.
     */
    private onClick click;

    public LiveProductRecyclerAdapter(Context context) {
        this.context = context;
    }

    /** 替换全部商品 */
    public void refresh(List<LiveInfoBean.Data.ProductBean> list) {
        // Clearing first makes this a full replacement; an empty list empties the view.
        productList.clear();
        productList.addAll(list);
        notifyDataSetChanged();
    }

    public void setClick(onClick click) {
        this.click = click;
    }

    public interface onClick {
        void onDismiss();
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        holder.update(productList.get(position));
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        private final ImageView cover;
        private final TextView title, price, discount;

        ProductViewHolder(Context context) {
            super(new LinearLayout(context));
            float density = context.getResources().getDisplayMetrics().density;
            // Truncated dp sizes: at density 3, the padding is 30px and the cover is a 240px
            // square.
            int padding = (int) (10 * density), size = (int) (80 * density);
            LinearLayout row = (LinearLayout) itemView;
            // RecyclerView.LayoutParams with match_parent width, so each row spans the list.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(padding, padding, padding, padding);
            row.setGravity(Gravity.CENTER_VERTICAL);
            cover = new ImageView(context);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(cover, new LinearLayout.LayoutParams(size, size));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(padding, 0, 0, 0);
            title = new TextView(context);
            title.setTextColor(Color.parseColor("#333333"));
            title.setMaxLines(2);
            title.setEllipsize(TextUtils.TruncateAt.END);
            discount = new TextView(context);
            discount.setTextColor(Color.parseColor("#ff1e58"));
            price = new TextView(context);
            price.setTextColor(Color.parseColor("#999999"));
            // Adds strike-through to the existing paint flags for the original price.
            price.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            texts.addView(title);
            texts.addView(discount);
            texts.addView(price);
            // Zero width with weight 1 gives the text column all the width left after the cover.
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        void update(final LiveInfoBean.Data.ProductBean product) {
            title.setText(product.getTitle());
            // An empty discount shows nothing; otherwise the 折 suffix is added, so 8.5 shows 8.5折.
            discount.setText(TextUtils.isEmpty(product.getDiscount()) ? "" : product.getDiscount() + "折");
            // Same rule for the price with a ¥ prefix, so 199 shows ¥199.
            price.setText(TextUtils.isEmpty(product.getOriginalPrice()) ? "" : "¥" + product.getOriginalPrice());
            // Glide uses the adapter's context rather than the row's; the placeholder shows until
            // the cover loads.
            DrawableTypeRequest<String> request = Glide.with(context).load(product.getCover());
            request.centerCrop();
            request.placeholder(R.drawable.zwt_banner);
            request.transform(new GlideRoundTransform(context, 10));
            request.into(cover);
            // The listener is replaced on every bind, so a recycled row always posts the product
            // it is showing now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveToWebViewBean event = new LiveToWebViewBean();
                    event.setUrl(product.getUrl());
                    // The adapter does not open the url itself; RxBus subscribers to
                    // LiveToWebViewBean receive it.
                    RxBus.getInstance().post(event);
                    if (click != null) {
                        click.onDismiss();
                    }
                }
            });
        }
    }
}
