/*
 * Shows products with a quantity stepper, reading each row's option label and count from the
 * shared AddListData.INSTANCE store, keyed by product id and current option id. Taps on the plus
 * and minus images go out through AddToListCallback with that same key pair. The adapter never
 * changes the store or the count itself. After a callback, the owner must update the store and
 * rebind the row, or the shown count and the minus check keep their old values.
 */
package com.norlavio.cheersmall.ui.game.adapter;

import android.content.Context;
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
import com.norlavio.cheersmall.ui.game.entity.AddListData;
import com.norlavio.cheersmall.ui.game.entity.LiveBuyResultData;

import java.util.List;

public class LiveBuyAddProdListAdapter extends RecyclerView.Adapter<LiveBuyAddProdListAdapter.ProductViewHolder> {
    private final String TAG = LiveBuyAddProdListAdapter.class.getSimpleName();
    private Context context;
    private List<LiveBuyResultData.ProductBean> dataLists;
    private AddToListCallback addToListCallback;

    public LiveBuyAddProdListAdapter(Context context, List<LiveBuyResultData.ProductBean> data) {
        this.context = context;
        this.dataLists = data;
    }

    @Override
    public int getItemCount() {
        // Null or empty data both give zero rows, so no row is bound for a missing list.
        if (null != dataLists && dataLists.size() > 0) {
            return dataLists.size();
        }
        return 0;
    }


    public void setAddToListCallback(AddToListCallback addToListCallback) {
        this.addToListCallback = addToListCallback;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int pos) {
        final LiveBuyResultData.ProductBean item = dataLists.get(pos);
        if (holder != null && item != null) {
            String url = item.getThumb();
            // No cache check here: every bind with a non-empty URL starts a new load with a
            // cross-fade and the default image as placeholder and error image, while an empty URL
            // shows the default image directly.
            if (!TextUtils.isEmpty(url)){
                DrawableTypeRequest<String> request = Glide.with(context).load(url);
                request.crossFade();
                request.placeholder(R.drawable.default_stand_bg);
                request.error(R.drawable.default_stand_bg);
                request.into(holder.productImg);
            } else {
                holder.productImg.setImageResource(R.drawable.default_stand_bg);
            }

            // The frame background is reset on every bind, so a recycled holder always shows the
            // single frame.
            holder.live_buy_out_frame_iv.setBackgroundResource(R.drawable.live_single_frame);
            holder.prod_num_tv.setText(item.getSort());
            holder.productPriceTv.setText(item.getPrice());
            holder.productName.setText(item.getGoodsTitle());
            holder.productPriceSymbolsTv.setText(item.getPriceSymbols());
            // Null and empty labels both clear the text, so a recycled row never shows the
            // previous product's label.
            String label = AddListData.INSTANCE.getOptionStrById(item.getProductid(), item.getCurrentOptionId());
            if (!TextUtils.isEmpty(label)) {
                holder.prod_label_tv.setText(label);
            } else {
                holder.prod_label_tv.setText("");
            }
            // The count is read once per bind and captured by the minus listener: a row bound with
            // count 0 ignores minus taps until it is rebound with a higher count, while count 2
            // passes the product and option id to delFromList.
            final int num = AddListData.INSTANCE.getNumByProductId(item.getProductid(), item.getCurrentOptionId());
            // The stepper is shown for every row, whatever the count.
            holder.prod_add_num_layout.setVisibility(View.VISIBLE);
            holder.prod_des_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (num > 0 && addToListCallback != null) {
                        addToListCallback.delFromList(item.getProductid(), item.getCurrentOptionId());
                    }
                }
            });
            holder.prod_add_num_tv.setText(String.valueOf(num));
            // Plus has no count check, so any upper limit is up to the callback; with no callback
            // set, both taps do nothing.
            holder.prod_add_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addToListCallback != null) {
                        addToListCallback.addToList(item.getProductid(), item.getCurrentOptionId());
                    }
                }
            });
        }
    }


    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Inflated without attaching to parent, leaving the RecyclerView to add the row.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_buy_add_prod_item_layout, parent, false);
        ProductViewHolder viewHolder = new ProductViewHolder(itemView);
        return viewHolder;
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView productImg;//商品图片
        private TextView productName;//商品名称
        private TextView productPriceTv;//商品价格
        private ImageView live_buy_out_frame_iv;//进出框
        private TextView prod_num_tv;//商品顺序
        private TextView prod_label_tv;//商品属性标签
        private TextView productPriceSymbolsTv;//价格符号
        private LinearLayout prod_add_num_layout;
        private ImageView prod_des_iv;
        private ImageView prod_add_iv;
        private TextView prod_add_num_tv;
        private TextView prod_add_list_tv;


        public ProductViewHolder(View itemView) {
            super(itemView);
            productImg = itemView.findViewById(R.id.product_img);
            live_buy_out_frame_iv = itemView.findViewById(R.id.live_buy_out_frame_iv);
            prod_num_tv = itemView.findViewById(R.id.prod_num_tv);
            productName = itemView.findViewById(R.id.product_name);
            productPriceSymbolsTv = itemView.findViewById(R.id.product_price_symbols_text);
            prod_label_tv = itemView.findViewById(R.id.prod_label_tv);
            productPriceTv = itemView.findViewById(R.id.product_price_text);
            prod_add_num_layout = itemView.findViewById(R.id.prod_add_num_layout);
            prod_des_iv = itemView.findViewById(R.id.prod_des_iv);
            prod_add_iv = itemView.findViewById(R.id.prod_add_iv);
            prod_add_num_tv = itemView.findViewById(R.id.prod_add_num_tv);
            prod_add_list_tv = itemView.findViewById(R.id.prod_add_list_tv);
        }
    }

    /**
     * Both methods take the product id and option id pair that the adapter also uses to read a
     * row's label and count from AddListData.
     */
    public interface AddToListCallback {
        /**
         * 加入清单
         */
        public void addToList(String productId, String optionId);

        /**
         * 从清单删除
         */
        public void delFromList(String productId, String optionId);
    }
}
