/*
 * Fills a reused RecyclerView row from one product record, in either a grid or a linear form
 * chosen by the show type the caller passes. The constructor looks up the child views once and
 * keeps them in fields. updateViewShow then fills them from a TBKProductData on each bind, and
 * most branches set both the shown and the hidden state so that the previous item's state is
 * undone. The show type controls image corner rounding, the tag chips, and how a missing
 * commission is hidden. A row click opens ProductDetailActivity for the bound product id.
 */
package com.norlavio.cheersmall.ui.shop.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.product.ProductDetailActivity;
import com.norlavio.cheersmall.ui.productsearch.utils.DensityUtil;
import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.GlideRoundTransform;
import com.norlavio.cheersmall.view.RoundTransform;

import java.util.List;

public class CheerItemViewHolder extends RecyclerView.ViewHolder{
    /**
     * Callers must pass exactly this value, or ITEM_LINEAR_TYPE, as mItemShowType, because the
     * holder compares by equality and any other number matches neither layout branch.
     */
    public static int ITEM_GRID_TYPE = 12802;  //列表类型-表格
    public static int ITEM_LINEAR_TYPE = 12801;//列表类型-直条
    private Context context;
    LinearLayout pointToMoneyLayout;
    TextView pointToMoneyTv;
    ImageView iv_picture;
    TextView tv_title;
    TextView tv_money;
    TextView label;
    RelativeLayout noNumLayout;
    RelativeLayout item_grid_sum_layout;
    TextView store_title_tv;
    ImageView store_logo_iv;
    ImageView cheer_label_icon_iv;
    TextView prod_sale_tv;
    TextView prod_coupon_tv;
    TextView prod_back_tv;
    LinearLayout prodReturnLayout;
    LinearLayout ll_tags;
    TextView message;
    RelativeLayout vip_price;
    TextView tv_vip_price;
    /**
     * The context is kept for Glide, for resource lookups, for building tag views and for starting
     * the detail activity.
     */
    public CheerItemViewHolder(Context context,@NonNull View itemView) {
        super(itemView);
        this.context = context;
        pointToMoneyLayout = (LinearLayout)itemView.findViewById(R.id.prod_point_to_money_layout);
        pointToMoneyTv = (TextView)itemView.findViewById(R.id.prod_point_to_money_tv);
        iv_picture = (ImageView)itemView.findViewById(R.id.iv_picture);
        tv_title = (TextView)itemView.findViewById(R.id.tv_title);
        tv_money = (TextView)itemView.findViewById(R.id.tv_money);
        label = (TextView)itemView.findViewById(R.id.label);
        noNumLayout = (RelativeLayout)itemView.findViewById(R.id.product_search_no_num_layout);
        item_grid_sum_layout = (RelativeLayout)itemView.findViewById(R.id.item_grid_sum_layout);
        store_title_tv = (TextView)itemView.findViewById(R.id.store_title_tv);
        store_logo_iv = (ImageView)itemView.findViewById(R.id.store_logo_iv);
        cheer_label_icon_iv = (ImageView)itemView.findViewById(R.id.cheer_label_icon_iv);
        prod_sale_tv = (TextView)itemView.findViewById(R.id.prod_sale_tv);
        prod_coupon_tv = (TextView)itemView.findViewById(R.id.prod_coupon_tv);
        prod_back_tv = (TextView)itemView.findViewById(R.id.prod_back_tv);
        prodReturnLayout = (LinearLayout) itemView.findViewById(R.id.prod_return_layout);
        ll_tags = (LinearLayout) itemView.findViewById(R.id.ll_tags);
        message = (TextView)itemView.findViewById(R.id.message);
        vip_price = (RelativeLayout) itemView.findViewById(R.id.vip_price);
        tv_vip_price = (TextView) itemView.findViewById(R.id.tv_vip_price);
    }
    /**
     * A null productInfo returns at once and leaves the row showing the previous item's data.
     */
    public void updateViewShow(final TBKProductData productInfo, int mItemShowType){
        if (productInfo == null) {
            return;
        }

///////Vip价格比
        if(productInfo.getIsvipgoods()==1 && productInfo.getVipprice()!=null){
            vip_price.setVisibility(View.VISIBLE);
            tv_vip_price.setText(productInfo.getVipprice());
        }else {
            vip_price.setVisibility(View.GONE);
        }

        String thumb = productInfo.getThumb();
        // When thumb is null or empty, no request is made and the image view is not reset.
        if (thumb != null && thumb.length() > 0) {
            final int roundingRadius = 6;
            BitmapTransformation transformation = null;
            // Grid rows use RoundTransform with the corner flags below, and linear rows use
            // GlideRoundTransform, both with radius 6. For any other show type the transformation
            // stays null, no load is made, and iv_picture keeps its former image.
            if (mItemShowType == ITEM_GRID_TYPE) {
                RoundTransform transform = new RoundTransform(context, roundingRadius);
                transform.setExceptCorner(false,false,true,true);
                transformation = transform;
            } else if (mItemShowType == ITEM_LINEAR_TYPE) {
                transformation = new GlideRoundTransform(context, roundingRadius);
            }
            if (transformation != null) {
                //圆角
                DrawableTypeRequest<String> request = Glide.with(context).load(thumb);
                request.crossFade();
                request.placeholder(R.drawable.img_product_default);
                request.error(R.drawable.img_product_default);
                request.transform(transformation);
                request.into(iv_picture);
            }
        }
        // Level "1" titles get a leading tag icon. The img src carries the drawable's integer
        // resource id as text, which the ImageGetter parses back with Integer.parseInt to load it.
        // The bounds are set to the drawable's intrinsic size so the span draws it at its natural
        // size.
        if (TextUtils.equals(productInfo.getLevel(),"1")) {
            String html = "<img src='" + R.drawable.level_one_tag + "' style='vertical-align:middle' />  ";
            Spanned span = Html.fromHtml(html + productInfo.getTitle(), new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String s) {
                    int id= Integer.parseInt(s);
                    Drawable d=context.getResources().getDrawable(id);
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    return d;
                }
            },null);
            tv_title.setText(span);
        }else{
            tv_title.setText(productInfo.getTitle());
        }

        String marketprice = productInfo.getMarketprice();
        // A price containing a dot, such as "12.90", goes through Utils.changTVsize, while a whole
        // price such as "13" is set as it is. An empty price clears text left over from a recycled
        // row.
        if (!TextUtils.isEmpty(marketprice)) {
            if (marketprice.contains(".")) {
                tv_money.setText(Utils.changTVsize(marketprice));
            } else {
                tv_money.setText(marketprice);
            }
        }else{
            tv_money.setText("");
        }

        // A positive low-price flag with a non-empty low price replaces the price set above, so
        // this step must stay after the market price step.
        int isLowPriceGoods = productInfo.getIsLowPriceGoods();
        String lowPrice = productInfo.getLowPrice();
        if (isLowPriceGoods > 0 && !TextUtils.isEmpty(lowPrice)) {
            tv_money.setText(lowPrice);
        }

        String g_issendfree = productInfo.getIssendfree();
        // Both branches hide label, so issendfree does not change what is shown.
        if (TextUtils.equals(g_issendfree, "1")) {
            label.setVisibility(View.GONE);
        } else {
            label.setVisibility(View.GONE);
        }

        // Tags are built only for linear rows. removeAllViews runs first because the holder is
        // reused, and chips from the previous item would otherwise pile up. Chips after the first
        // get a 5dp left margin, so three tags get margins of 0, 5dp and 5dp.
        if (mItemShowType == ITEM_LINEAR_TYPE) {
            ll_tags.removeAllViews();
            List<String> tag = productInfo.getTag();
            if (tag != null && tag.size() > 0) {
                for (int i = 0; i < tag.size(); i++) {
                    TextView textView = new TextView(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (i > 0) {
                        layoutParams.setMargins(DensityUtil.dp2px(5), 0, 0, 0);
                    }
                    textView.setLayoutParams(layoutParams);
                    textView.setTextColor(Color.parseColor("#FF0D00"));
                    textView.setBackgroundResource(R.drawable.product_search_list_shape_bg_red);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
                    textView.setPadding(DensityUtil.dp2px(4), DensityUtil.dp2px(2), DensityUtil.dp2px(4), DensityUtil.dp2px(2));
                    textView.setText(tag.get(i));
                    textView.setSingleLine(true);
                    textView.setGravity(Gravity.CENTER);
                    ll_tags.addView(textView);
                }
            }
        }

        String couponname = productInfo.getCouponname();
        if (!TextUtils.isEmpty(couponname)) {
            prod_coupon_tv.setText(couponname);
            prod_coupon_tv.setVisibility(View.VISIBLE);
        } else {
            prod_coupon_tv.setVisibility(View.GONE);
        }

        // With no commission, grid rows use INVISIBLE so the view keeps its space in the cell,
        // while linear rows use GONE and collapse it.
        String productCommission = productInfo.getCommission();
        if (!TextUtils.isEmpty(productCommission)) {
            prod_back_tv.setVisibility(View.VISIBLE);
            prod_back_tv.setText("返现" + productInfo.getCommission());
        } else {
            if (mItemShowType == ITEM_GRID_TYPE) {
                prod_back_tv.setVisibility(View.INVISIBLE);
            } else {
                prod_back_tv.setVisibility(View.GONE);
            }
        }

        // A non-empty message shows the overlay layout with that text; otherwise the layout is
        // hidden.
        String msg = productInfo.getMessage();
        if (!TextUtils.isEmpty(msg)) {
            noNumLayout.setVisibility(View.VISIBLE);
            message.setText(msg);
        } else {
            noNumLayout.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and captures this productInfo, so a recycled row
        // opens the item it now shows. The click does nothing when Utils.isFastDoubleClick()
        // returns true or when the product id is empty.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Utils.isFastDoubleClick()) {
                    String productid = productInfo.getProductid();
                    if (!TextUtils.isEmpty(productid)) {
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("productId", productid);
                        context.startActivity(intent);
                    }
                }
            }
        });
    }
}
