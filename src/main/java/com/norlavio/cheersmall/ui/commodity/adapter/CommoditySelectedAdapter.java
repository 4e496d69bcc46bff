/*
 * Binds a list of EnoughGoods.Good items into rows inflated from live_buy_add_prod_item_layout,
 * each with a thumbnail, title, current price, option label and a quantity stepper. For every row,
 * onBindViewHolder finds the option title and the count by scanning dataLists for the first entry
 * whose product id and current option id match the bound item. The minus and plus buttons pass
 * those two ids, not the position, to the AddToListCallback set through setAddToListCallback. The
 * adapter never changes the list or the counts itself, so the number shown only changes after the
 * caller updates the data and the row is bound again.
 */
package com.norlavio.cheersmall.ui.commodity.adapter;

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
import com.norlavio.cheersmall.ui.commodity.entity.EnoughGoods;

import java.util.List;

public class CommoditySelectedAdapter extends RecyclerView.Adapter<CommoditySelectedAdapter.ProductViewHolder> {
    private List<EnoughGoods.Good> dataLists;
    private Context context;
    /**
     * While null, both stepper buttons do nothing.
     */
    private AddToListCallback addToListCallback;

    /**
     * Entries are identified by the pair of product id and option id rather than by row position.
     */
    public interface AddToListCallback {
        void addToList(String productId, String optionId);
        void delFromList(String productId, String optionId);
    }

    public CommoditySelectedAdapter(Context context, List<EnoughGoods.Good> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, which keeps onBindViewHolder and the lookup helpers, all of
        // which iterate dataLists without a null check, from running on it.
        if (dataLists != null && dataLists.size() > 0) {
            return dataLists.size();
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, final int position) {
        final EnoughGoods.Good product = dataLists.get(position);

        if (holder != null && product != null) {
            String thumb = product.getThumb();// 图片地址
            // With no thumbnail URL the default image is shown directly; otherwise the default
            // doubles as placeholder and error image.
            if (!TextUtils.isEmpty(thumb)) {
                DrawableTypeRequest<String> req=Glide.with(context).load(thumb);
                req.crossFade();
                req.placeholder(R.drawable.default_stand_bg);
                req.error(R.drawable.default_stand_bg);
                req.into(holder.productImg);
            } else {
                holder.productImg.setImageResource(R.drawable.default_stand_bg);
            }
            holder.live_buy_out_frame_iv.setBackgroundResource(R.drawable.live_single_frame);

            holder.prod_num_tv.setText(product.getSort());
            //真实价格
            holder.productPriceTv.setText(product.getCurrentPrice());
            holder.productName.setText(product.getGoodsTitle());
            holder.productPriceSymbolsTv.setText(product.getPriceSymbols());
            // The bound item is itself in dataLists, so this returns its own option title unless
            // an earlier entry shares the same id pair, in which case that entry's title is used.
            String optionStr = getOptionStrById(product.getProductid(), product.getCurrentOptionId());
            if (!TextUtils.isEmpty(optionStr)) {
                holder.prod_label_tv.setText(optionStr);
            } else {
                holder.prod_label_tv.setText("");
            }

            // Final so the click listeners below use the count from this bind, not a value read at
            // tap time.
            final int num = getNumByProductId(product.getProductid(), product.getCurrentOptionId());
            holder.prod_add_num_layout.setVisibility(View.VISIBLE);

            holder.prod_des_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a count of 0 the minus tap is dropped, so the caller is never asked to
                    // remove an entry that shows zero.
                    if(num > 0 && addToListCallback != null) {
                        addToListCallback.delFromList(product.getProductid(), product.getCurrentOptionId());
                    }
                }
            });
            holder.prod_add_num_tv.setText(String.valueOf(num));
            holder.prod_add_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No upper limit is checked here, so any cap has to come from the callback's
                    // handling.
                    if(addToListCallback != null) {
                        addToListCallback.addToList(product.getProductid(), product.getCurrentOptionId());
                    }
                }
            });

        }
    }

    /**
     * Returns getNum() of the first entry matching both ids, or 0 when none match; the early exit
     * fires only when both ids are empty. Example: for ids "p1" and "o2" with entries (p1, o1, num
     * 3) and (p1, o2, num 5), it returns 5. The scan is linear, so each bind makes a pass over the
     * whole list.
     */
    private int getNumByProductId(String productId, String optionId) {
        if (TextUtils.isEmpty(productId) && TextUtils.isEmpty(optionId)) {
            return 0;
        }
        for (EnoughGoods.Good good : dataLists) {
            if (TextUtils.equals(good.getProductid(), productId) && TextUtils.equals(good.getCurrentOptionId(), optionId)) {
                return good.getNum();
            }
        }
        return 0;
    }

    /**
     * Uses the same matching rule as getNumByProductId and returns getOptionTitle() of the first
     * match, or "" when nothing matches or both ids are empty.
     */
    private String getOptionStrById(String productId, String optionId) {
        if (TextUtils.isEmpty(productId) && TextUtils.isEmpty(optionId)) {
            return "";
        }
        for (EnoughGoods.Good good : dataLists) {
            if (TextUtils.equals(good.getProductid(), productId) && TextUtils.equals(good.getCurrentOptionId(), optionId)) {
                return good.getOptionTitle();
            }
        }
        return "";

    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.live_buy_add_prod_item_layout, parent, false);
        return new ProductViewHolder(view);
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        private ImageView productImg;

        private ImageView live_buy_out_frame_iv;
        private TextView prod_num_tv;
        private TextView productName;

        private TextView productPriceSymbolsTv;

        private TextView prod_label_tv;// 特殊标记-optionTitle
        private TextView productPriceTv;

        private LinearLayout prod_add_num_layout;

        private ImageView prod_des_iv;
        private ImageView prod_add_iv;
        private TextView prod_add_num_tv;
        private TextView prod_add_list_tv;

        public ProductViewHolder(View itemView) {
            super(itemView);
            productImg = (ImageView) itemView.findViewById(R.id.product_img);

            live_buy_out_frame_iv = (ImageView) itemView.findViewById(R.id.live_buy_out_frame_iv);

            prod_num_tv              = (TextView) itemView.findViewById(R.id.prod_num_tv);
            productName                 = (TextView) itemView.findViewById(R.id.product_name);
            productPriceSymbolsTv      = (TextView) itemView.findViewById(R.id.product_price_symbols_text);

            prod_label_tv = (TextView) itemView.findViewById(R.id.prod_label_tv);
            productPriceTv              = (TextView) itemView.findViewById(R.id.product_price_text);

            prod_add_num_layout = (LinearLayout) itemView.findViewById(R.id.prod_add_num_layout);
            prod_des_iv = (ImageView) itemView.findViewById(R.id.prod_des_iv);
            prod_add_iv = (ImageView) itemView.findViewById(R.id.prod_add_iv);
            prod_add_num_tv = (TextView) itemView.findViewById(R.id.prod_add_num_tv);
            prod_add_list_tv = (TextView) itemView.findViewById(R.id.prod_add_list_tv);

        }
    }

    /**
     * Listeners read this field at tap time, so rows bound earlier also use a callback set later.
     */
    public void setAddToListCallback(AddToListCallback addToListCallback) {
        this.addToListCallback = addToListCallback;
    }
}
