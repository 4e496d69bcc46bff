/*
 * Fills a reused RecyclerView row from one product record, in grid or linear form picked by the
 * show type the caller passes. The constructor finds the child views once, and updateShow fills
 * them from a TBKProductData on every bind. Image rounding, the store line and the title's inline
 * store icon depend on the show type. The price area ends with whichever of discount price, coupon
 * price and low price applies last. A row click opens MallWebViewActivity on the item's detail
 * URL.
 */
package com.norlavio.cheersmall.ui.shop.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.GlideRoundTransform;
import com.norlavio.cheersmall.view.RoundTransform;

import java.text.DecimalFormat;

public class TbkItemViewHolder extends RecyclerView.ViewHolder{
    /**
     * Callers must pass exactly this value, or ITEM_LINEAR_TYPE, as mItemShowType, because
     * updateShow compares by equality and any other value matches neither branch.
     */
    public static int ITEM_GRID_TYPE = 12802;  //列表类型-表格
    public static int ITEM_LINEAR_TYPE = 12801;//列表类型-直条
    private Context context;
    ImageView iv_picture;
    TextView tv_title;
    TextView tv_money;
    TextView tv_money_label;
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

    public TbkItemViewHolder(Context context,@NonNull View itemView) {
        super(itemView);
        this.context = context;
        iv_picture = (ImageView)itemView.findViewById(R.id.iv_picture);
        tv_title = (TextView)itemView.findViewById(R.id.tv_title);
        tv_money = (TextView)itemView.findViewById(R.id.tv_money);
        tv_money_label = (TextView)itemView.findViewById(R.id.tv_money_label);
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
    }

    public void updateShow(final TBKProductData productInfo,int mItemShowType){
        // A null productInfo returns at once and leaves the previous item's data in the views.
        if (productInfo == null) {
            return;
        }
        //white_image主图
        String white_image = productInfo.getWhite_image();
        if (TextUtils.isEmpty(white_image)) {
            white_image = productInfo.getPict_url();
        }
        final int roundingRadius = 6;
        BitmapTransformation transformation = null;
        // Grid rows use RoundTransform with the corner flags below, and linear rows use
        // GlideRoundTransform, both with radius 6. Any other show type makes no load and leaves
        // iv_picture unchanged.
        if (mItemShowType == ITEM_GRID_TYPE) {
            RoundTransform transform = new RoundTransform(context, roundingRadius);
            transform.setExceptCorner(false,false,true,true);
            transformation = transform;
        } else if (mItemShowType == ITEM_LINEAR_TYPE) {
            transformation = new GlideRoundTransform(context, roundingRadius);
        }
        // The default product drawable is both the loading placeholder and the image shown on
        // failure.
        if (transformation != null) {
            //圆角
            DrawableTypeRequest<String> request = Glide.with(context).load(white_image);
            request.crossFade();
            request.placeholder(R.drawable.img_product_default);
            request.error(R.drawable.img_product_default);
            request.transform(transformation);
            request.into(iv_picture);
        }

        // The store name and store icon are filled only for linear rows, and an empty shop title
        // leaves the previous text in place. A user_type of "1" picks t_cat_logo, and any other
        // value, including null, picks tao_bao_icon.
        if (mItemShowType == ITEM_LINEAR_TYPE) {
            //店铺名称
            String shop_title = productInfo.getShop_title();
            if (!TextUtils.isEmpty(shop_title)) {
                store_title_tv.setText(shop_title);
            }
            //店铺名称
            String seller_nick = productInfo.getShop_title();
            if (!TextUtils.isEmpty(seller_nick)) {
                store_title_tv.setText(seller_nick);
            }
            //店铺icon
            String user_type = productInfo.getUser_type();
            if (TextUtils.equals("1", user_type)) {
                store_logo_iv.setImageResource(R.drawable.t_cat_logo);
            } else {
                store_logo_iv.setImageResource(R.drawable.tao_bao_icon);
            }
        }

        if (mItemShowType == ITEM_LINEAR_TYPE) {
            tv_title.setText(productInfo.getTitle());
        } else if (mItemShowType == ITEM_GRID_TYPE) {
            String user_type = productInfo.getUser_type();
            String html;
            if (TextUtils.equals("1", user_type)) {
                html = "<img src='" + R.drawable.t_cat_logo + "' style='vertical-align:middle' />  ";
            } else {
                html = "<img src='" + R.drawable.tao_bao_icon + "' style='vertical-align:middle' />  ";
            }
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
        }
        //月销（前缀）
        final String volume = productInfo.getVolume();
        if (!TextUtils.isEmpty(volume)) {
            long val = Long.parseLong(volume);
            if (val > 9999) {
                DecimalFormat decimalFormat = new DecimalFormat("0.0");
                String format = decimalFormat.format((float) val / 10000.0f - 0.005f);// 格式化小数
                if (prod_sale_tv != null) {
                    prod_sale_tv.setText("已售" + format + "w");
                }
            } else {
                prod_sale_tv.setText("已售" + volume);
            }
        } else if (prod_sale_tv != null) {
            prod_sale_tv.setText("");
        }
        //价格  zk_final_price折价
        tv_money.setText("");
        tv_money_label.setText("");
        String zk_final_price = productInfo.getZk_final_price();
        if (!TextUtils.isEmpty(zk_final_price) && !TextUtils.equals("0", zk_final_price)) {
            tv_money.setText(Utils.changTVsize(zk_final_price));
            tv_money_label.setText("折扣价");
        }
        //券后价 coupon_price
        String coupon_price = productInfo.getCoupon_price();
        if (!TextUtils.isEmpty(coupon_price) && !TextUtils.equals("0", coupon_price)) {
            tv_money.setText(Utils.changTVsize(coupon_price));
            tv_money_label.setText("劵后价");
        }
        //优惠券金额 coupon_amount
        String coupon_amount = productInfo.getCoupon_amount();
        // The coupon badge appends 元券 to the amount, so "5" shows 5元券; an empty amount or "0"
        // hides the badge.
        if (!TextUtils.isEmpty(coupon_amount) && !TextUtils.equals("0", coupon_amount)) {
            prod_coupon_tv.setVisibility(View.VISIBLE);
            prod_coupon_tv.setText(productInfo.getCoupon_amount() + "元券");
        } else {
            prod_coupon_tv.setVisibility(View.GONE);
        }
        //佣金金额  commission
        String productCommission = productInfo.getCommission();
        if (!TextUtils.isEmpty(productCommission)) {
            prod_back_tv.setVisibility(View.VISIBLE);
            prod_back_tv.setText("返现" + "¥" + productInfo.getCommission());
        } else {
            // Grid rows keep the commission view's space with INVISIBLE, while linear rows
            // collapse it with GONE.
            if (mItemShowType == ITEM_GRID_TYPE) {
                prod_back_tv.setVisibility(View.INVISIBLE);
            } else {
                prod_back_tv.setVisibility(View.GONE);
            }
        }
        // This step runs last, so a positive low-price flag with a non-empty low price overrides
        // both prices above and clears the label.
        int isLowPriceGoods = productInfo.getIsLowPriceGoods();
        String lowPrice = productInfo.getLowPrice();
        if (isLowPriceGoods > 0 && !TextUtils.isEmpty(lowPrice)) {
            tv_money.setText(lowPrice);
            tv_money_label.setText("");
        }
        // The listener is replaced on every bind, so the captured productInfo matches the shown
        // item. It opens the web view only when Utils.isFastDoubleClick() returns false and
        // details_url is non-empty, passing the URL and a fixed title.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Utils.isFastDoubleClick()) {
                    String details_url = productInfo.getDetails_url();
                    if (!TextUtils.isEmpty(details_url)) {
                        Intent intent = new Intent(context, MallWebViewActivity.class);
                        intent.putExtra("web_url", details_url);
                        intent.putExtra("web_title", "商品详情");
                        context.startActivity(intent);
                    }
                }
            }
        });
    }
}
