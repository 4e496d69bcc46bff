/*
 * Binds product rows for a live page: each product shows its cover, title and original price, and
 * either a discount block or a no-discount label. The buy button opens MallWebViewActivity on the
 * product's URL, passing a fixed page title and the URL as intent extras.
 */
package com.norlavio.cheersmall.ui.game.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.live.bean.LiveInfoBean;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {

    private final String TAG = ProductListAdapter.class.getSimpleName();
    private Context context;
    private List<LiveInfoBean.Data.ProductBean> dataLists;

    public ProductListAdapter(Context context, List<LiveInfoBean.Data.ProductBean> dataLists){
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {
        if(dataLists!=null&&dataLists.size()>0){
            return dataLists.size();
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        // Declared final because the buy button's click listener captures it to read the URL when
        // clicked.
        final LiveInfoBean.Data.ProductBean product = dataLists.get(position);
        if(holder==null||product==null){
            return;
        }

        String cover=product.getCover();
        // Glide uses default_stand_bg both while loading and on failure. An empty cover sets that
        // same image directly, so a recycled row does not keep the previous product's picture.
        if(!TextUtils.isEmpty(cover)){
           DrawableTypeRequest<String> request= Glide.with(context).load(cover);
            request.crossFade();
            request.placeholder(R.drawable.default_stand_bg);
            request.error(R.drawable.default_stand_bg);
            request.into(holder.productImg);
        }else{
            holder.productImg.setImageResource(R.drawable.default_stand_bg);
        }

        holder.productName.setText(product.getTitle());
        holder.productPriceTv.setText(product.getOriginalPrice());
        String discount=product.getDiscount();
        // A non-empty discount shows the discount layout with its text and hides the no-discount
        // label, and an empty or null one does the reverse. Both views are set on every bind so
        // recycled rows stay consistent.
        if(!TextUtils.isEmpty(discount)){
            holder.productDiscountLayout.setVisibility(View.VISIBLE);
            holder.productNoDiscountTv.setVisibility(View.GONE);
            holder.productDiscountTv.setText(discount);
        }else{
            holder.productDiscountLayout.setVisibility(View.GONE);
            holder.productNoDiscountTv.setVisibility(View.VISIBLE);
        }

        holder.productBuyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String url = product.getUrl();
                // With no URL the click does nothing.
                if(TextUtils.isEmpty(url)){return;}

                // The activity is started from the adapter's stored context with no new-task flag
                // added, so that context needs to be an Activity.
                Intent intent = new Intent(context, MallWebViewActivity.class);
                // The extras "web_title" and "web_url" carry the page title and the address for
                // the web page.
                intent.putExtra("web_title", "商品详情");
                intent.putExtra("web_url", url);
                context.startActivity(intent);

            }
        });

    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.product_item_layout,parent,false);
      return new ProductViewHolder(view);
    }

    class ProductViewHolder extends RecyclerView.ViewHolder{

        private ImageView productImg;
        private TextView productName;
        private TextView productPriceTv;
        private TextView productNoDiscountTv;
        private LinearLayout productDiscountLayout;
        private TextView productDiscountTv;
        private TextView productBuyTv;

        public ProductViewHolder(View itemView) {
            super(itemView);
            productImg = (ImageView)itemView.findViewById(R.id.product_img);
            productName = (TextView)itemView.findViewById(R.id.product_name);
            productPriceTv = (TextView)itemView.findViewById(R.id.product_price_text);
            productNoDiscountTv = (TextView)itemView.findViewById(R.id.product_no_discount_text);
            productDiscountLayout = (LinearLayout)itemView.findViewById(R.id.product_discount_info_layout);
            productDiscountTv = (TextView)itemView.findViewById(R.id.product_discount_text);
            productBuyTv = (TextView)itemView.findViewById(R.id.prodcut_bug_text);
        }
    }



}
