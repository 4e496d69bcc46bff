/*
 * Binds a list of EnoughGoods.Good items into RecyclerView rows inflated from
 * live_buy_prod_item_layout, each showing a Glide-loaded thumbnail, option title, sort value,
 * price and an HTML-rendered goods title. onCreateViewHolder inflates a row and ProductViewHolder
 * looks up its views once, then onBindViewHolder fills them for one position. Each row takes one
 * of two styles, chosen by whether getTotal() equals the string "0". That style greys the text,
 * puts a tag image before the title, shows a grey frame and makes the add button ignore taps. Row
 * taps and add-button taps are reported by position to the optional BtnClickListener set through
 * setBtnClickListener.
 */
package com.norlavio.cheersmall.ui.commodity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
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

public class CommodityListAdapter extends RecyclerView.Adapter<CommodityListAdapter.ProductViewHolder> {
    /**
     * Held by reference, not copied, and never resized here, so callers that change the list must
     * notify the adapter themselves.
     */
    private List<EnoughGoods.Good> dataLists;
    private Context context;
    private List<String> banner;
    private boolean hasLive = false;

    public BtnClickListener btnClickListener;

    /**
     * btnClick fires on any tap on the row, and addToList only when the item's total is not "0";
     * both receive the position captured when the row was bound.
     */
    public interface BtnClickListener {
        void btnClick(int index);
        void addToList(int index);
    }

    public CommodityListAdapter(Context context, List<EnoughGoods.Good> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so onBindViewHolder, which reads dataLists without a null
        // check, is never asked for a row when no list was given.
        if (dataLists != null && dataLists.size() > 0) {
            return dataLists.size();
        }

        return 0;
    }

    public void setBtnClickListener(BtnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    public void setHasLive(boolean hasLive) {
        this.hasLive = hasLive;
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, final int position) {
        final EnoughGoods.Good product = dataLists.get(position);
        // A null element in the list is skipped entirely, leaving a recycled row showing whatever
        // its previous binding set.
        if (holder != null && product != null) {
            String thumb = product.getThumb();// 图片地址
            // A null or empty thumb skips Glide and shows the default image directly; with a URL,
            // the same drawable serves as placeholder while loading and as the image on failure,
            // so a recycled row does not keep the previous item's picture.
            if (!TextUtils.isEmpty(thumb)) {
                DrawableTypeRequest<String> req=Glide.with(context).load(thumb);
                req.crossFade();
                req.placeholder(R.drawable.default_stand_bg);
                req.error(R.drawable.default_stand_bg);
                req.into(holder.productImg);
            } else {
                holder.productImg.setImageResource(R.drawable.default_stand_bg);
            }
            // Reset on every bind; the zero-total branch below swaps in the grey frame, and the
            // other branch hides this view.
            holder.live_buy_out_frame_iv.setBackgroundResource(R.drawable.live_single_frame);

            // 标题
            holder.prod_label_tv.setText(product.getOptionTitle());
            holder.prod_num_tv.setText(product.getSort());
            //真实价格
            holder.productPriceTv.setText(product.getPrice());
            holder.productPriceSymbolsTv.setText(product.getPriceSymbols());
            //差价
            holder.price_distance_tv.setText(product.getPriceSymbols()+product.getMarketPrice());

            holder.price_distance_tv.setVisibility(View.GONE);

            // Made visible and relabelled on every bind, so recycled rows always show the button.
            holder.prod_add_list_tv.setVisibility(View.VISIBLE);
            holder.prod_add_list_tv.setText("加入清单");
            holder.prod_add_list_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The total is read from the bound item at tap time, so a tap is dropped while
                    // getTotal() is "0".
                    if(btnClickListener != null && !TextUtils.equals("0",product.getTotal())) {
                        btnClickListener.addToList(position);
                    }
                }
            });

            // Writes an empty title back into the item itself, so htmlEncode below never receives
            // null.
            if (TextUtils.isEmpty(product.getGoodsTitle())) {
                product.setGoodsTitle("");
            }
            // The img src is the drawable's resource id written as a decimal string; the
            // ImageGetter below parses it back with Integer.parseInt to load that drawable.
            String htmlFont = "<img src='" + R.drawable.live_prod_tag_status3 + "' style='vertical-align:middle' />  ";
            String htmlStr;
            // Both branches set all four text colours and the frame visibility, because a recycled
            // holder otherwise keeps the colours of whichever state it was last bound with.
            if(TextUtils.equals("0", product.getTotal())) {

                // The title is HTML-encoded, so characters such as < or & display as text rather
                // than being parsed as markup; only the tag prefix is real HTML.
                htmlStr = htmlFont + TextUtils.htmlEncode(product.getGoodsTitle());
                // 改成文字颜色
                holder.productName.setTextColor(Color.parseColor("#B3B3B3"));
                holder.prod_label_tv.setTextColor(Color.parseColor("#B3B3B3"));
                holder.productPriceTv.setTextColor(Color.parseColor("#B3B3B3"));
                holder.productPriceSymbolsTv.setTextColor(Color.parseColor("#B3B3B3"));

                holder.prod_add_list_tv.setBackgroundResource(R.drawable.live_buy_list_add_grey_bg);

                holder.live_buy_out_frame_iv.setBackgroundResource(R.drawable.live_buy_out_frame_grey_layout);
                holder.live_buy_out_frame_iv.setVisibility(View.VISIBLE);

            } else {
                holder.productName.setTextColor(Color.parseColor("#ff333333"));
                holder.prod_label_tv.setTextColor(Color.parseColor("#ffff9055"));
                holder.productPriceTv.setTextColor(Color.parseColor("#FE4B05"));
                holder.productPriceSymbolsTv.setTextColor(Color.parseColor("#FE4B05"));
                holder.prod_add_list_tv.setBackgroundResource(R.drawable.live_buy_list_add_bg);
                holder.live_buy_out_frame_iv.setVisibility(View.GONE);
                htmlStr = TextUtils.htmlEncode(product.getGoodsTitle());

            }

            // Html.fromHtml calls this for each img tag; bounds are set to the drawable's
            // intrinsic size because a drawable with unset bounds is drawn at zero size.
            Html.ImageGetter getter = new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String id) {
                    //根据id从资源文件中获得图片对象
                    int ids = Integer.parseInt(id);
                    Drawable d = context.getResources() .getDrawable(ids);
                    d.setBounds(0,0,d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    return d;
                }
            };
            Spanned span = Html.fromHtml(htmlStr, getter, null);
            holder.productName.setText(span);
            // The whole row reports its bound position to btnClick whatever the total is.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(btnClickListener != null) {
                        btnClickListener.btnClick(position);
                    }
                }
            });
        }
    }


    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.live_buy_prod_item_layout, parent, false);
        return new ProductViewHolder(view);
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        private ImageView productImg;

        private ImageView live_buy_out_frame_iv;
        private TextView prod_num_tv;
        private TextView productName;

        private TextView prod_label_tv;// 特殊标记-optionTitle

        private TextView productPriceTv;
        private TextView productPriceSymbolsTv;

        private LinearLayout prod_add_num_layout;

        private ImageView prod_des_iv;
        private ImageView prod_add_iv;
        private TextView prod_add_num_tv;
        private TextView prod_add_list_tv;

        private TextView price_distance_tv;

        public ProductViewHolder(View itemView) {
            super(itemView);
            productImg = (ImageView) itemView.findViewById(R.id.product_img);

            live_buy_out_frame_iv = (ImageView) itemView.findViewById(R.id.live_buy_out_frame_iv);

            prod_num_tv              = (TextView) itemView.findViewById(R.id.prod_num_tv);
            productName                 = (TextView) itemView.findViewById(R.id.product_name);
            prod_label_tv = (TextView) itemView.findViewById(R.id.prod_label_tv);
            productPriceTv              = (TextView) itemView.findViewById(R.id.product_price_text);
            productPriceSymbolsTv      = (TextView) itemView.findViewById(R.id.product_price_symbols_text);
            prod_add_num_layout = (LinearLayout) itemView.findViewById(R.id.prod_add_num_layout);
            prod_des_iv = (ImageView) itemView.findViewById(R.id.prod_des_iv);
            prod_add_iv = (ImageView) itemView.findViewById(R.id.prod_add_iv);
            prod_add_num_tv = (TextView) itemView.findViewById(R.id.prod_add_num_tv);
            prod_add_list_tv = (TextView) itemView.findViewById(R.id.prod_add_list_tv);

            price_distance_tv = (TextView) itemView.findViewById(R.id.price_distance_tv);
        }
    }


}
