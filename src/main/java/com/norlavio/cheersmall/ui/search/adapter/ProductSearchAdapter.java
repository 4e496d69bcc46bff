/*
 * Lists product search results, each row showing a title, a price and a cover image. Tapping
 * either the row or its buy button opens the product's URL in MallWebViewActivity under the title
 * 商品详情. The two taps open the same page but each reports its own event name. The list given to the
 * constructor is stored by reference and not copied.
 */
package com.norlavio.cheersmall.ui.search.adapter;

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
import com.norlavio.cheersmall.ui.search.entity.GoodsDataInfo;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.Utils;

import java.util.List;

/**
 * 搜索商品Adapter<br/>
 */
public class ProductSearchAdapter extends RecyclerView.Adapter<ProductSearchAdapter.ProductViewHolder> {
    private final String TAG = ProductSearchAdapter.class.getSimpleName();
    /**
     * A null or empty list makes getItemCount return 0.
     */
    private List<GoodsDataInfo.DataBean.ProductBean> dataLists;//数据源
    private Context context;

    public ProductSearchAdapter(Context context, List<GoodsDataInfo.DataBean.ProductBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {
        if (dataLists != null && dataLists.size() > 0) {
            return dataLists.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        final GoodsDataInfo.DataBean.ProductBean pointDetail = dataLists.get(position);
        // A null holder or a null product leaves the row untouched, including the listeners and
        // image from its previous bind.
        if (holder == null || pointDetail == null) return;

        holder.productNameTv.setText(pointDetail.getTitle());
        holder.productPriceTv.setText(pointDetail.getPrice());

        //加载封面图
        String cover = pointDetail.getCover();
        // With a cover, Glide fades it in and shows default_stand_bg while loading and when
        // loading fails.
        if (!TextUtils.isEmpty(cover)) {
            DrawableTypeRequest<String> imageRequest = Glide
                    .with(context)
                    .load(cover);
            imageRequest.crossFade();
            imageRequest.placeholder(R.drawable.default_stand_bg);
            imageRequest.error(R.drawable.default_stand_bg);
            imageRequest.into(holder.productCoverImg);
        } else {
            // Without a cover, Glide.clear cancels any load still pending on this recycled
            // ImageView before the default image is set. Otherwise a late load from the row's
            // previous product could overwrite the default image.
            Glide.clear(holder.productCoverImg);
            holder.productCoverImg.setImageResource(R.drawable.default_stand_bg);
        }

        //点击直接购买
        holder.productBuyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MallWebViewActivity.class);
                intent.putExtra("web_title", "商品详情");
                intent.putExtra("web_url", pointDetail.getUrl());
                context.startActivity(intent);
                // The report is sent after startActivity with an empty value, using the buy-button
                // event name.
                Utils.reqesutReportAgent(context, "search_tabbar_commodity_buy_button_click", "");
            }
        });

        // The whole row opens the same page as the buy button; only the event name reported
        // differs. The button's own listener handles taps on it, so a tap there sends only the buy
        // event.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MallWebViewActivity.class);
                intent.putExtra("web_title", "商品详情");
                intent.putExtra("web_url", pointDetail.getUrl());
                context.startActivity(intent);
                Utils.reqesutReportAgent(context, "search_tabbar_product_picture_click", "");
            }
        });
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.product_search_item_layout, parent, false);

        return new ProductViewHolder(view);
    }


    class ProductViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same view object as the inherited itemView; this field hides the inherited one.
         */
        private View itemView;
        private ImageView productCoverImg;
        private TextView productNameTv;
        private TextView productPriceTv;
        private TextView productBuyTv;//直接购买

        public ProductViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Each view is looked up once per holder and reused on every bind.
            productCoverImg = (ImageView) itemView.findViewById(R.id.product_cover_img);
            productPriceTv = (TextView) itemView.findViewById(R.id.product_price_text);
            productNameTv = (TextView) itemView.findViewById(R.id.product_name_tv);
            productBuyTv = (TextView) itemView.findViewById(R.id.product_buy_tv);

        }
    }
}
