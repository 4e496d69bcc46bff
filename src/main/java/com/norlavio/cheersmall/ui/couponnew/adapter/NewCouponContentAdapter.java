/*
 * Renders coupon-center rows in a RecyclerView, one per coupon. Each row shows the coupon name, a
 * deduction amount split into a number plus a currency or discount marker, an optional colored
 * tag, a claim button styled by claim state, and up to three product thumbnails.
 * onCreateViewHolder inflates a row and CouponViewHolder caches its views. onBindViewHolder then
 * resets every view state for the coupon, because holders are reused across positions. Button taps
 * go to the registered CouponItemClickListener, while thumbnail taps open ProductDetailActivity
 * directly and send an analytics event with the coupon and product numbers.
 */
package com.norlavio.cheersmall.ui.couponnew.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.couponnew.entity.NewCouponResult;
import com.norlavio.cheersmall.ui.product.ProductDetailActivity;
import com.norlavio.cheersmall.ui.productsearch.utils.DensityUtil;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.LogUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewCouponContentAdapter extends RecyclerView.Adapter<NewCouponContentAdapter.CouponViewHolder> {
    
    /**
     * Log tag used when the claim button is tapped.
     */
    private final String TAG = NewCouponContentAdapter.class.getSimpleName();
    
    /**
     * Used to start the detail screen, to load images with Glide and to convert dp sizes; the
     * tag-corner code casts it to Activity, so a non-Activity context throws ClassCastException
     * there.
     */
    private Context context;
    
    /**
     * Backing list, held by reference; getItemCount treats null like an empty list.
     */
    private List<NewCouponResult.Coupon> dataLists;

    public NewCouponContentAdapter(Context context, List<NewCouponResult.Coupon> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }
    
    /**
     * Caches the row's child views, looked up once when the row is created.
     */
    class CouponViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_tag;
        private TextView tv_title;
        private TextView tv_price;
        private TextView tv_price_symbol;
        private TextView tv_price_discount;
        private TextView tv_price_desc;
        private TextView tv_btn;

        private TextView tv_product_price1;
        private ImageView tv_product_img1;
        private TextView tv_product_price2;
        private ImageView tv_product_img2;
        private TextView tv_product_price3;
        private ImageView tv_product_img3;
        
        private LinearLayout ll_product1;
        private LinearLayout ll_product2;
        private LinearLayout ll_product3;
        
        private LinearLayout ll_product;
        private LinearLayout rl_coupon;

        private ImageView iv_type;

        /**
         * True only when the last bind took the sold-out branch; every branch sets it, and the
         * button listener reads it at click time, so it reflects the current coupon rather than
         * one bound earlier to this holder.
         */
        private boolean isOver = false;

        public CouponViewHolder(View itemView) {
            super(itemView);
            tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_price_symbol = (TextView) itemView.findViewById(R.id.tv_price_symbol);
            tv_price_discount = (TextView) itemView.findViewById(R.id.tv_price_discount);
            tv_price_desc = (TextView) itemView.findViewById(R.id.tv_price_desc);
            tv_btn = (TextView) itemView.findViewById(R.id.tv_btn);

            tv_product_price1 = (TextView) itemView.findViewById(R.id.tv_product_price1);
            tv_product_img1 = (ImageView) itemView.findViewById(R.id.tv_product_img1);
            tv_product_price2 = (TextView) itemView.findViewById(R.id.tv_product_price2);
            tv_product_img2 = (ImageView) itemView.findViewById(R.id.tv_product_img2);
            tv_product_price3 = (TextView) itemView.findViewById(R.id.tv_product_price3);
            tv_product_img3 = (ImageView) itemView.findViewById(R.id.tv_product_img3);
            
            
            ll_product1 = (LinearLayout) itemView.findViewById(R.id.ll_product1);
            ll_product2 = (LinearLayout) itemView.findViewById(R.id.ll_product2);
            ll_product3 = (LinearLayout) itemView.findViewById(R.id.ll_product3);
            
            ll_product = (LinearLayout) itemView.findViewById(R.id.ll_product);
            
            rl_coupon = (LinearLayout) itemView.findViewById(R.id.rl_coupon);
            

            iv_type = (ImageView) itemView.findViewById(R.id.iv_type);
        }
    }
    
    /**
     * Opens the product detail screen with the id under the extra key productId; the id comes from
     * the tag stored on the slot's price text.
     */
    private void toProductDetail(String productId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }
    
    /**
     * Returns 0 for a null or empty list, otherwise its size.
     */
    @Override
    public int getItemCount() {
        if (dataLists != null && dataLists.size() > 0) {
            return dataLists.size();
        }
        return 0;
    }
    
    /**
     * Receives claim-button taps; while it is null, taps do nothing.
     */
    private CouponItemClickListener couponItemClickListener;

    /**
     * Callback for row actions; couponItemClick receives the adapter position the row was bound
     * at.
     */
    public interface CouponItemClickListener {
        void couponItemClick(int position);

        void couponItemExpand(int position, boolean isExpand);
    }

    public void setCouponItemClickListener(CouponItemClickListener couponItemClickListener) {
        this.couponItemClickListener = couponItemClickListener;
    }

    /**
     * Only replaces the reference; rows redraw after the caller invokes a notify method on the
     * adapter.
     */
    public void setDataLists(List<NewCouponResult.Coupon> dataLists) {
        this.dataLists = dataLists;
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holderCon, int position) {
        
        // A null coupon at this position skips binding, so the holder keeps whatever it showed for
        // its previous coupon.
        NewCouponResult.Coupon coupon = dataLists.get(position);
        final CouponViewHolder holder = holderCon;
        if (holder== null || coupon == null) {
            return;
        }
        holder.tv_title.setText(coupon.getCouponname());

        // Deduction parsing: for '¥20', substring(1) drops the first character and shows 20 beside
        // the currency symbol, which relies on the symbol coming first.
        if (coupon.getDeduct().contains("¥")) {
            String price = coupon.getDeduct().substring(1);
            holder.tv_price.setText(price);
            holder.tv_price_symbol.setVisibility(View.VISIBLE);
            holder.tv_price_discount.setVisibility(View.GONE);
        } else if(coupon.getDeduct().contains("折")) {
            // For '8.5折', indexOf returns 3 and substring(0, 3) shows 8.5 beside the discount
            // marker; any text after the marker is dropped.
            int discountIndex = coupon.getDeduct().indexOf("折");
            String discount = coupon.getDeduct().substring(0, discountIndex);
            holder.tv_price.setText(discount);
            holder.tv_price_symbol.setVisibility(View.GONE);
            holder.tv_price_discount.setVisibility(View.VISIBLE);
        } else {
            // Any other text is shown as-is, with both markers hidden.
            holder.tv_price.setText(coupon.getDeduct());
            holder.tv_price_symbol.setVisibility(View.GONE);
            holder.tv_price_discount.setVisibility(View.GONE);
        }
        
        holder.tv_price_desc.setText(coupon.getEnough());
        
        // Each branch sets visibility, background and margins explicitly, so a recycled holder
        // carries nothing over from its previous coupon.
        if (!TextUtils.isEmpty(coupon.getTagtitle())) {
            holder.tv_tag.setVisibility(View.VISIBLE);
            holder.tv_tag.setText(coupon.getTagtitle());
            
            if (!TextUtils.isEmpty(coupon.getTitlecolor())) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                // Color.parseColor expects forms such as #RRGGBB and throws
                // IllegalArgumentException on text it cannot parse.
                gradientDrawable.setColor(Color.parseColor(coupon.getTitlecolor()));
                // The eight radii are x,y pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the top-left corner is rounded, by 8dp.
                gradientDrawable.setCornerRadii(new float[]{ 
                        Utils.dip2px((Activity)context, 8), 
                        Utils.dip2px((Activity)context, 8), 
                        0, 0, 0,0, 0, 0});
                holder.tv_tag.setBackground(gradientDrawable);
            } else {
                // Clearing the background stops a colored badge from a reused holder staying on a
                // tag that has no color.
                holder.tv_tag.setBackground(null);
            }


                // The title and product strip must sit in a RelativeLayout or these casts throw.
                // With a tag: title top margin 20dp, products 4dp.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.tv_title.getLayoutParams();
                
                params.setMargins(DensityUtil.dp2px(17.5f), DensityUtil.dp2px(20), 0, 0);
                holder.tv_title.setLayoutParams(params);
                
                
                RelativeLayout.LayoutParams paramsProduct = (RelativeLayout.LayoutParams) holder.ll_product.getLayoutParams();
                
                paramsProduct.setMargins(0, DensityUtil.dp2px(4), 0, 0);
                holder.ll_product.setLayoutParams(paramsProduct);
            
        } else {
            holder.tv_tag.setVisibility(View.GONE);

            // Without a tag, the title's top margin drops to 10dp and the product strip's becomes
            // 10dp; setting them here undoes the margins a tagged coupon left on the same holder.
            // The 17.5dp left inset is the same in both branches.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.tv_title.getLayoutParams();
            params.setMargins(DensityUtil.dp2px(17.5f), DensityUtil.dp2px(10), 0, 0);
            holder.tv_title.setLayoutParams(params);
            
            RelativeLayout.LayoutParams paramsProduct = (RelativeLayout.LayoutParams) holder.ll_product.getLayoutParams();

            paramsProduct.setMargins(0, DensityUtil.dp2px(10), 0, 0);
            holder.ll_product.setLayoutParams(paramsProduct);
        }

        coupon.getLast();
        // Only canget and lastratio choose the button state below.
        int canget = coupon.getCanget();
        coupon.getGetstatus();
        int lastratio = coupon.getLastratio();
        // Claimable needs canget 1 and lastratio under 100; any other canget with lastratio under
        // 100 means already claimed; 100 or more means sold out whatever canget is. For example,
        // canget 1 with lastratio 100 falls to the sold-out branch.
        if(canget == 1 && lastratio < 100) {
            
            // The corner stamp is hidden and the button shows the coupon's own claim label.
            holder.iv_type.setVisibility(View.GONE);
            
            holder.isOver = false;
            String gettypestr = coupon.getGettypestr();
            holder.tv_btn.setText(gettypestr);
            holder.tv_btn.setTextColor(0xffffffff);
            holder.tv_btn.setBackgroundResource(R.drawable.coupon_center_use_bg);

            holder.rl_coupon.setBackgroundResource(R.drawable.new_coupon_center_item_get_bg);
        } else if (lastratio < 100){ // 已领取
            
            holder.iv_type.setImageResource(R.drawable.coupon_center_has_get_img);
            holder.iv_type.setVisibility(View.VISIBLE);
            
            // Not sold out, so taps still reach the listener.
            holder.isOver = false;
            holder.tv_btn.setText("去使用"); //已领取-去使用
            holder.tv_btn.setTextColor(Color.parseColor("#E84136"));
            holder.tv_btn.setBackgroundResource(R.drawable.coupon_center_use_bg_drawable);

            holder.rl_coupon.setBackgroundResource(R.drawable.new_coupon_center_item_to_use_bg);
        } else { // 已抢光
            
            holder.iv_type.setVisibility(View.VISIBLE);
            holder.iv_type.setImageResource(R.drawable.coupon_center_over_img);
            
            // Makes the button listener below ignore taps.
            holder.isOver = true;
            holder.tv_btn.setText("已抢光");
            holder.tv_btn.setTextColor(0xffffffff);
            holder.tv_btn.setBackgroundResource(R.drawable.coupon_center_over_bg_drawable);

            holder.rl_coupon.setBackgroundResource(R.drawable.new_coupon_center_item_to_use_bg);
        }

        // Each bind replaces the previous listener; position is the value passed to this bind and
        // is not re-read at click time.
        holder.tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!holder.isOver) {
                    LogUtil2.logInfoWithTag(TAG, "点击优惠使用" + position);
                    if (couponItemClickListener != null) {
                        couponItemClickListener.couponItemClick(position);
                    }
                }

            }
        });

        //产品  
        if (coupon.getProduct() == null) {
            // A null product list hides the whole strip; an empty list keeps the strip visible
            // with all three slots hidden.
            holder.ll_product.setVisibility(View.GONE);
        } else {
            holder.ll_product.setVisibility(View.VISIBLE);
            // Slots 1 to 3 map to list indexes 0 to 2, and each shows only when the list is long
            // enough. With two products, slots 1 and 2 show and slot 3 hides; products after the
            // third are not displayed.
            if (coupon.getProduct().size() >= 1) {
                holder.ll_product1.setVisibility(View.VISIBLE);
                // Elements are cast to Product when read, so the list must hold that type or a
                // ClassCastException follows.
                String picUrl1 = ((NewCouponResult.Coupon.Product) coupon.getProduct().get(0)).getThumb();
                String price1 = "¥" + ((NewCouponResult.Coupon.Product) coupon.getProduct().get(0)).getMarketprice();
                // Glide loads the thumbnail as a bitmap and shows the default product image while
                // loading and on failure.
                BitmapRequestBuilder<String, Bitmap> requestBuilder1 = Glide.with(context).load(picUrl1).asBitmap();
                requestBuilder1.placeholder(R.drawable.img_product_default);
                requestBuilder1.error(R.drawable.img_product_default);
                requestBuilder1.into(holder.tv_product_img1);
                holder.tv_product_price1.setText(price1);
                
                // The product id is kept as the price view's tag, so the image's click listener
                // reads the id belonging to the latest bind.
                holder.tv_product_price1.setTag(((NewCouponResult.Coupon.Product) coupon.getProduct().get(0)).getProductid());
                holder.tv_product_img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null id skips both navigation and the report.
                        if (holder.tv_product_price1.getTag() != null) {
                            String productId = holder.tv_product_price1.getTag().toString();
                            toProductDetail(productId);

                            // 友盟上报
                            Map map = new HashMap<>();
                            map.put("couponId", coupon.getCouponno()); //领券中心优惠券编号
                            map.put("product_id", productId); //商品编号
                            // The analytics event carries the map as a JSON string with the keys
                            // couponId and product_id.
                            Utils.reqesutNewReportAgent(context, MobclickAgentReportConstent.COUPON_COLLECTION_CENTER_CLICK_ON_COUPON_PRODUCTS, JSON.toJSONString(map));
                        }
                    }
                });
            } else {
                // Hidden when there is no first product, so a reused row does not keep an earlier
                // coupon's item.
                holder.ll_product1.setVisibility(View.GONE);
            }
            
            // The second slot repeats the first slot's steps for index 1.
            if (coupon.getProduct().size() >= 2) {
                holder.ll_product2.setVisibility(View.VISIBLE);
                String picUrl2 = ((NewCouponResult.Coupon.Product) coupon.getProduct().get(1)).getThumb();
                String price2 = "￥" + ((NewCouponResult.Coupon.Product) coupon.getProduct().get(1)).getMarketprice();
                BitmapRequestBuilder<String, Bitmap> requestBuilder2 = Glide.with(context).load(picUrl2).asBitmap();
                requestBuilder2.placeholder(R.drawable.img_product_default);
                requestBuilder2.error(R.drawable.img_product_default);
                requestBuilder2.into(holder.tv_product_img2);
                holder.tv_product_price2.setText(price2);
                holder.tv_product_price2.setTag(((NewCouponResult.Coupon.Product) coupon.getProduct().get(1)).getProductid());
                
                holder.tv_product_img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.tv_product_price2.getTag() != null) {
                            String productId = holder.tv_product_price2.getTag().toString();
                            toProductDetail(productId);

                            // 友盟上报
                            Map map = new HashMap<>();
                            map.put("couponId", coupon.getCouponno()); //领券中心优惠券编号
                            map.put("product_id", productId); //商品编号
                            Utils.reqesutNewReportAgent(context, MobclickAgentReportConstent.COUPON_COLLECTION_CENTER_CLICK_ON_COUPON_PRODUCTS, JSON.toJSONString(map));
                        }
                    }
                });
            } else {
                holder.ll_product2.setVisibility(View.GONE);
            }
            
            // The third slot repeats the same steps for index 2.
            if (coupon.getProduct().size() >= 3) {
                holder.ll_product3.setVisibility(View.VISIBLE);
                String picUrl3 = ((NewCouponResult.Coupon.Product) coupon.getProduct().get(2)).getThumb();
                String price3 = "¥" + ((NewCouponResult.Coupon.Product) coupon.getProduct().get(2)).getMarketprice();
                BitmapRequestBuilder<String, Bitmap> requestBuilder3 = Glide.with(context).load(picUrl3).asBitmap();
                requestBuilder3.placeholder(R.drawable.img_product_default);
                requestBuilder3.error(R.drawable.img_product_default);
                requestBuilder3.into(holder.tv_product_img3);
                holder.tv_product_price3.setText(price3);
                holder.tv_product_price3.setTag(((NewCouponResult.Coupon.Product) coupon.getProduct().get(2)).getProductid());
                holder.tv_product_img3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.tv_product_price3.getTag() != null) {
                            String productId = holder.tv_product_price3.getTag().toString();
                            toProductDetail(productId);

                            // 友盟上报
                            Map map = new HashMap<>();
                            map.put("couponId", coupon.getCouponno()); //领券中心优惠券编号
                            map.put("product_id", productId); //商品编号
                            Utils.reqesutNewReportAgent(context, MobclickAgentReportConstent.COUPON_COLLECTION_CENTER_CLICK_ON_COUPON_PRODUCTS, JSON.toJSONString(map));
                        }
                    }
                });
            } else {
                // Hidden when the list has fewer than three products.
                holder.ll_product3.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent so layout params resolve, but with attachToRoot false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.new_coupon_center_content_item_layout, viewGroup, false);
        CouponViewHolder viewHolder = new CouponViewHolder(view);
        return viewHolder;
    }
}
