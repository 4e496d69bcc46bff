/*
 * Turns a flat list of MyOrderData rows into a mixed RecyclerView for an order list or a single
 * order's detail screen; each row's getType() value (1 to 7) picks one of several inner holders:
 * store header, single product, horizontal product strip, pay footer, other-actions footer,
 * end-of-list footer and an ad banner. Footers draw up to two action buttons from the order's
 * operation list, and every button click goes through updateShowByType, which opens screens, sends
 * cancel, finish or delete requests, or asks for confirmation first. The host screen configures
 * the mode flags and an optional NotifyOpListener before binding; with the listener set, screens
 * open through it with request code 111 and finished or deleted orders are reported back to it.
 * The comment buttons share three adapter fields with comment(), and the banner rows share the
 * banner field with their click listener.
 */
package com.norlavio.cheersmall.ui.myorder.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.ad.pop.MyOrderAdPopManager;
import com.norlavio.cheersmall.ui.comment.activity.CommentActivity;
import com.norlavio.cheersmall.ui.comment.activity.CommentOrderListActivity;
import com.norlavio.cheersmall.ui.myorder.activity.LogisticsInfoActivity;
import com.norlavio.cheersmall.ui.myorder.activity.NegotiatedHistoryActivity;
import com.norlavio.cheersmall.ui.myorder.activity.OrderDetailActivity;
import com.norlavio.cheersmall.ui.myorder.entity.MyOrderData;
import com.norlavio.cheersmall.ui.myorder.entity.MyOrderResult;
import com.norlavio.cheersmall.ui.orderdetail.activity.OrderPayState2Activity;
import com.norlavio.cheersmall.ui.product.ProdBannerNormal;
import com.norlavio.cheersmall.ui.product.ProductDetailActivity;
import com.norlavio.cheersmall.ui.product.activity.StoreProductActivity;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdData;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdResult;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.banner.RecyclerViewBannerBase;
import com.norlavio.net.response.ApiResponse2;
import com.norlavio.net.request.builder.ResponseCallback;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单列表
 */
public class MyOrderContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = MyOrderContentAdapter.class.getSimpleName();

    /**
     * Used for Glide loads, intents, dialogs and the OrderDetailActivity check; the row views
     * themselves are inflated from the parent's context.
     */
    private Context context;
    /**
     * Held by reference, not copied: getItemCount and getItemViewType read it live, so the caller
     * can change it and then call the usual notify methods.
     */
    private List<MyOrderData> dataLists;
    private String mCustomerUrl;
    /**
     * When true, taps on product rows and on the other-actions footer open the negotiation history
     * instead of the order detail.
     */
    private boolean isRefund = false;
    // 这是否是订单详情  详情和列表的鉴别标志 默认是false 订单列表
    private boolean isOrderDetail = false;
    // 订单状态 全部(-1) 待支付(0) 待收货(2)
    private int orderStatus;
    /**
     * Optional host callback; when it is null, screens open with context.startActivity, no result
     * is returned, and finished or deleted orders are not reported back.
     */
    private NotifyOpListener notifyOpListener;

    public void setOrderDetail(boolean orderDetail) {
        isOrderDetail = orderDetail;
    }

    /**
     * Read when a row is clicked (for the analytics value and the pay, confirm and express report
     * choices) and when a product strip is bound, so setting it before binding keeps both in step.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setNotifyOpListener(NotifyOpListener notifyOpListener) {
        this.notifyOpListener = notifyOpListener;
    }


    public void setCustomerUrl(String string) {
        this.mCustomerUrl = string;
    }

    /**
     * The list may be null or empty; getItemCount then returns 0 and nothing is bound.
     */
    public MyOrderContentAdapter(Context context, List<MyOrderData> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    public void setRefund(boolean refund) {
        isRefund = refund;
    }

    /**
     * Maps each view type to its layout and holder: 1 store, 2 single product, 3 pay footer, 4
     * other-actions footer, 5 product strip, 6 a plain holder for the end-of-list row that is
     * never bound, 7 ad banner.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_order_store_item_layout, parent, false);
            viewHolder = new StoreViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_order_prod_item_layout, parent, false);
            viewHolder = new GoodsViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_order_pay_item_layout, parent, false);
            viewHolder = new PayViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_order_normal_item_layout, parent, false);
            viewHolder = new OtherViewHolder(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_order_more_prod_item_layout, parent, false);
            viewHolder = new MoreProdViewHolder(view);
        } else if (viewType == 6) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myorder_no_more_item_layout, parent, false);
            viewHolder = new RecyclerView.ViewHolder(view) {
            };
        } else if (viewType == 7) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_order_banner_item_layout, parent, false);
            viewHolder = new BannerViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception raised while binding is printed and swallowed, so one malformed row does
        // not crash the list.
        try {
            // Guards against the list having shrunk below the position being bound.
            if (dataLists == null || dataLists.size() <= position)
                return;
            MyOrderData myOrderData = dataLists.get(position);
            // The type comes from the same row, so it always agrees with the holder created in
            // onCreateViewHolder unless the list changed without a notify; the instanceof checks
            // below cover that case.
            int type = getItemViewType(position);
            if (holder == null || myOrderData == null)
                return;
            String orderId = myOrderData.getOrderId();
            if (type == 1) {
                if (holder instanceof StoreViewHolder) {
                    // A store row with no merchant data is skipped and keeps whatever the recycled
                    // holder last showed.
                    MyOrderResult.Data.Result.Order.Merchent shopBean = myOrderData.getShopBean();
                    if (shopBean == null)
                        return;
                    String statusStr = shopBean.getStatusStr() != null ? shopBean.getStatusStr() : "";
                    StoreViewHolder storeViewHolder = (StoreViewHolder) holder;
                    storeViewHolder.updateShow(statusStr, shopBean, orderId);
                }
            } else if (type == 2) {
                if (holder instanceof GoodsViewHolder) {
                    List<MyOrderResult.Data.Result.Order.Good> goodsList = myOrderData.getGoods();
                    // A type-2 row shows only the first product of its goods list; rows with
                    // several products are meant for type 5.
                    if (goodsList == null || goodsList.size() <= 0)
                        return;
                    MyOrderResult.Data.Result.Order.Good good = goodsList.get(0);
                    myOrderData.getOrder();
                    if (good == null)
                        return;
                    GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
                    goodsViewHolder.updateShow(good, orderId);
                }
            } else if (type == 5) {
                if (holder instanceof MoreProdViewHolder) {
                    List<MyOrderResult.Data.Result.Order.Good> goodsList = myOrderData.getGoods();
                    // The full goods list is handed to the horizontal strip, which builds its own
                    // child adapter.
                    if (goodsList == null || goodsList.size() <= 0)
                        return;
                    MoreProdViewHolder moreProdViewHolder = (MoreProdViewHolder) holder;
                    moreProdViewHolder.updateShow(goodsList, orderId);
                }
            } else if (type == 3) {
                if (holder instanceof PayViewHolder) {
                    // The goods list is passed along even though it may be null; the button
                    // handlers check it before reading the first product.
                    MyOrderResult.Data.Result.Order.OrderDetail orderDetail = myOrderData.getOrder();
                    if (orderDetail == null)
                        return;
                    PayViewHolder payViewHolder = (PayViewHolder) holder;
                    payViewHolder.updateShow(orderDetail, myOrderData.getGoods());
                }
            } else if (type == 4) {
                if (holder instanceof OtherViewHolder) {
                    MyOrderResult.Data.Result.Order.OrderDetail orderDetail = myOrderData.getOrder();
                    if (orderDetail == null)
                        return;
                    OtherViewHolder otherViewHolder = (OtherViewHolder) holder;
                    otherViewHolder.updateShow(orderDetail, myOrderData.getGoods());
                }
            } else if (type == 7) {
                // Banner content is not stored in the row; the holder reads it from
                // MyOrderAdPopManager each time it binds.
                if (holder instanceof BannerViewHolder) {
                    BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
                    bannerViewHolder.updateShow();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        int size = 0;
        if (dataLists != null && dataLists.size() > 0) {
            size = dataLists.size();
        }
        return size;
    }


    @Override
    public int getItemViewType(int position) {
        // Positions outside the list fall back to super, which returns 0, a type
        // onCreateViewHolder does not handle.
        if (dataLists != null && dataLists.size() > 0 && dataLists.size() > position) {
            MyOrderData myOrderData = dataLists.get(position);
            return myOrderData.getType();
        }
        return super.getItemViewType(position);
    }


    /**
     * 商家信息
     */
    class StoreViewHolder extends RecyclerView.ViewHolder {

        /**
         * nameTv1 is looked up but not written in this holder.
         */
        private TextView nameTv, nameTv1, statusTv, catToStoreTv;

        public StoreViewHolder(View itemView) {
            super(itemView);
            nameTv1 = (TextView) itemView.findViewById(R.id.my_order_store_tv1);
            nameTv = (TextView) itemView.findViewById(R.id.my_order_store_tv);
            statusTv = (TextView) itemView.findViewById(R.id.my_order_status_tv);
            catToStoreTv = (TextView) itemView.findViewById(R.id.cat_to_store);
        }

        /**
         * Fills the store header and wires the store-name tap; in detail mode it also shows and
         * wires the contact view.
         */
        public void updateShow(String status, MyOrderResult.Data.Result.Order.Merchent shopBean, String orderId) {
            nameTv.setText(shopBean.getMerchname());
            statusTv.setText(status);
            // Only the status-4 tab gets the fixed status color; other tabs keep the layout's
            // color.
            if (orderStatus == 4) {
                statusTv.setTextColor(Color.parseColor("#fd4d4d"));
            }
            nameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String merchno = shopBean.getMerchno();
                    // A missing merchant number or the value "0" means there is no store page to
                    // open, so the tap does nothing.
                    if (TextUtils.isEmpty(merchno) || TextUtils.equals(merchno, "0")) {
                        return;
                    }
                    Intent intent = new Intent(context, StoreProductActivity.class);
                    intent.putExtra("title", shopBean.getMerchname());
                    intent.putExtra("id", merchno);
                    // Whether a listener is set decides both how the store page opens and which of
                    // the two analytics events is reported.
                    if (notifyOpListener != null) {
                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MINE_ORDER_TABBAR_ALL_BUSINESS_HOMEPAGE_CLICK, "");
                        notifyOpListener.startActivity(intent, 111);
                    } else {
                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.ORDERDETAILS_BUSINESS_HOMEPAGE_CLICK, "");
                        context.startActivity(intent);
                    }
                }
            });
            // The contact view is shown only in detail mode, and its tap acts only when the
            // context really is an OrderDetailActivity.
            if (isOrderDetail) {
                catToStoreTv.setVisibility(View.VISIBLE);
                catToStoreTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (context instanceof OrderDetailActivity) {
                            ((OrderDetailActivity) context).cancatToSeller();
                        }
                    }
                });
            }
        }
    }

    /**
     * 商品列表
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {
        private QMUIRadiusImageView prodImg;
        private TextView prodNameTv, prodPriceTv, prodNumTv, prodPropTv, prodSecKillTv, tv_tip;
        private ImageView iv_pre_sale;
        private TextView prodCommission;
        private LinearLayout llCommission;

        /**
         * The QMUIRadiusImageView cast is needed because Glide loads directly into this rounded
         * image view.
         */
        public GoodsViewHolder(View itemView) {
            super(itemView);
            prodImg = (QMUIRadiusImageView) itemView.findViewById(R.id.my_order_prod_img);
            prodNameTv = (TextView) itemView.findViewById(R.id.my_order_prd_name_tv);
            prodPriceTv = (TextView) itemView.findViewById(R.id.my_order_prod_price_tv);
            prodPropTv = (TextView) itemView.findViewById(R.id.my_order_prod_prop_tv);
            prodNumTv = (TextView) itemView.findViewById(R.id.my_order_prod_num_tv);
            prodSecKillTv = (TextView) itemView.findViewById(R.id.my_order_sec_kill_tv);
            iv_pre_sale = (ImageView) itemView.findViewById(R.id.iv_pre_sale);
            llCommission = (LinearLayout) itemView.findViewById(R.id.ll_commission);
            prodCommission = (TextView) itemView.findViewById(R.id.tv_commission);
            tv_tip = (TextView) itemView.findViewById(R.id.tv_tip);
        }


        /**
         * Shows one product's image, title, price, option, quantity, tag and tip, and sets a tap
         * whose target depends on isRefund and isOrderDetail.
         */
        public void updateShow(MyOrderResult.Data.Result.Order.Good good, String orderId) {
            // The default product image is used both while loading and on a failed load, so a
            // missing thumb still shows a picture.
            DrawableTypeRequest<String> imgLoder = Glide.with(context).load(good.getThumb());
            imgLoder.placeholder(R.drawable.img_product_default);
            imgLoder.error(R.drawable.img_product_default);
            imgLoder.into(prodImg);
            prodNameTv.setText(good.getTitle());
            prodPriceTv.setText(good.getPrice());
            prodPropTv.setText(good.getOptiontitle());
            prodNumTv.setText(String.valueOf(good.getTotal()));
            String goodsid = good.getProductid();
            String tags = good.getTags();
            // Three tag cases: "秒杀" shows the text tag, "预售" hides the text tag and shows the
            // pre-sale image, and any other tag text is shown in the text tag; no tag hides both
            // views, which also clears state left by a recycled holder.
            if (!TextUtils.isEmpty(tags)) {
                if (tags.equals("秒杀")) {
                    prodSecKillTv.setText("秒杀");
                    prodSecKillTv.setVisibility(View.VISIBLE);
                    iv_pre_sale.setVisibility(View.GONE);
                    // 预售
                } else if (tags.equals("预售")) {
                    iv_pre_sale.setVisibility(View.VISIBLE);
                    prodSecKillTv.setVisibility(View.GONE);
                } else {
                    prodSecKillTv.setText(tags);
                    prodSecKillTv.setVisibility(View.VISIBLE);
                    iv_pre_sale.setVisibility(View.GONE);
                }
                // Whenever any tag is present the title is set again with ten leading spaces,
                // replacing the plain title set above.
                prodNameTv.setText("          " + good.getTitle());
            } else {
                prodSecKillTv.setVisibility(View.GONE);
                iv_pre_sale.setVisibility(View.GONE);
            }

            // The tip is hidden when empty so a recycled holder does not keep the last order's
            // tip.
            if(!TextUtils.isEmpty(good.getTips())){
                tv_tip.setVisibility(View.VISIBLE);
                tv_tip.setText(good.getTips());
            } else{
                tv_tip.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Three tap targets in priority order: the refund list opens the negotiation
                    // history, the order list opens the order detail (needs an order id), and the
                    // detail screen opens the product page (needs a product id).
                    if (isRefund) {
                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MINE_ORDER_TABBAR_REFUND_AFTER_SALE_NEGOTIATION_HISTORY_CLICK, "");
                        Intent intent = new Intent(context, NegotiatedHistoryActivity.class);
                        intent.putExtra("orderId", orderId);
                        if (notifyOpListener != null) {
                            notifyOpListener.startActivity(intent, 111);
                        } else {
                            context.startActivity(intent);
                        }
                        // 列表点击
                    } else if (!isOrderDetail) {
                        if (TextUtils.isEmpty(orderId))
                            return;
                        // The current tab value is sent as text, for example -1 becomes "-1".
                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MINE_ORDER_TABBAR_ORDERDETAILS_CLICK, orderStatus + "");
                        Intent intent = new Intent(context, OrderDetailActivity.class);
                        intent.putExtra("orderId", orderId);
                        if (notifyOpListener != null) {
                            notifyOpListener.startActivity(intent, 111);
                        } else {
                            context.startActivity(intent);
                        }
                        // 订单详情点击推荐商品
                    } else {
                        if (TextUtils.isEmpty(goodsid)) {
                            return;
                        }
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("productId", goodsid);
                        // In the product-page branch the two report events again depend only on
                        // whether a listener is set.
                        if (notifyOpListener != null) {
                            notifyOpListener.startActivity(intent, 111);
                            Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MINE_ORDER_TABBAR_ALL_RECOMMEND_COMMODITY_CLICK, orderStatus + "");
                        } else {
                            Utils.reqesutReportAgent(context, MobclickAgentReportConstent.ORDERDETAILS_COMMODITY_CLICK, orderStatus + "");
                            context.startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    /**
     * 操作信息  显示在列表底部的去退款 查看物流
     */
    class OtherViewHolder extends RecyclerView.ViewHolder {

        private TextView prodNum/*商品总数*/, orderPrice/*总价*/, functionTv1, functionTv2, orderDeliveryTv/*运费*/,
                orderRefundStateTv/*退款信息*/;
        private LinearLayout functionLayout;
        LinearLayout my_order_info_layout;

        LinearLayout ll_pre_tips;
        TextView tv_deposit;
        TextView tv_tail_price;

        /**
         * Several of these views are looked up without a cast, which relies on the generic
         * findViewById of newer support libraries.
         */
        public OtherViewHolder(View itemView) {
            super(itemView);
            prodNum = (TextView) itemView.findViewById(R.id.my_order_sum_info_tv);
            orderPrice = (TextView) itemView.findViewById(R.id.my_order_sum_price_tv);
            functionTv1 = (TextView) itemView.findViewById(R.id.my_order_cancel_tv);
            functionTv2 = (TextView) itemView.findViewById(R.id.my_order_pay_tv);
            functionLayout = (LinearLayout) itemView.findViewById(R.id.my_order_function_layout);
            orderDeliveryTv = (TextView) itemView.findViewById(R.id.my_order_delivery_fee_tv);
            orderRefundStateTv = itemView.findViewById(R.id.my_order_refund_status_tv);
            my_order_info_layout = itemView.findViewById(R.id.my_order_info_layout);

            ll_pre_tips = itemView.findViewById(R.id.ll_pre_tips);
            tv_deposit = itemView.findViewById(R.id.tv_deposit);
            tv_tail_price = itemView.findViewById(R.id.tv_tail_price);
        }

        /**
         * Draws the footer for orders that are not waiting for payment: refund status, either the
         * split price block for activity "11" or the usual total and shipping fee, then up to two
         * action buttons.
         */
        public void updateShow(MyOrderResult.Data.Result.Order.OrderDetail orderDetail,
                               List<MyOrderResult.Data.Result.Order.Good> goods) {
            // The order serial number, not the row's orderId, is what this footer sends to the
            // negotiation or detail screen.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isRefund) {
                        Intent intent = new Intent(context, NegotiatedHistoryActivity.class);
                        intent.putExtra("orderId", orderDetail.getOrdersn());
                        if (notifyOpListener != null) {
                            notifyOpListener.startActivity(intent, 111);
                        } else {
                            context.startActivity(intent);
                        }
                    } else {
                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MINE_ORDER_TABBAR_ORDERDETAILS_CLICK, orderStatus + "");
                        Intent intent = new Intent(context, OrderDetailActivity.class);
                        intent.putExtra("orderId", orderDetail.getOrdersn());
                        if (notifyOpListener != null) {
                            notifyOpListener.startActivity(intent, 111);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            });
            String refundstatus = orderDetail.getRefundstatus();
            // The refund status line appears only when the server sends a non-empty value.
            if (!TextUtils.isEmpty(refundstatus)) {
                orderRefundStateTv.setText(refundstatus);
                orderRefundStateTv.setVisibility(View.VISIBLE);
            } else {
                orderRefundStateTv.setVisibility(View.GONE);
            }

            String activity = orderDetail.getActivity();
            // For activity "11" the split price block replaces the normal total block; the two
            // layouts are toggled together so only one shows.
            if(!TextUtils.isEmpty(activity) && activity.equals("11")){
                ll_pre_tips.setVisibility(View.VISIBLE);
                my_order_info_layout.setVisibility(View.GONE);
                String deposit = orderDetail.getDeposit();
                SpannableString tv_deposit_spannableString = new SpannableString(deposit);
                // Enlarges only the number before the decimal point. For "定金￥12.50", "￥" is at 2
                // so start is 3 and "." is at 5, so the span covers "12"; without both characters
                // the text is shown plain.
                if(deposit.contains("￥") && deposit.contains(".")){
                    int start = deposit.indexOf("￥") + 1;
                    int last = deposit.indexOf(".");
                    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.7f);
                    tv_deposit_spannableString.setSpan(sizeSpan,start,last, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                tv_deposit.setText(tv_deposit_spannableString);


                String tailprice = orderDetail.getTailprice();
                SpannableString string = new SpannableString(tailprice);
                // Colors from the currency sign to the end and enlarges the whole-number digits.
                // For "尾款￥30.00", first is 2, last is 5, the color covers "￥30.00" and the size
                // span covers "30".
                if(tailprice.contains("￥") && tailprice.contains(".")){
                    int first = tailprice.indexOf("￥");
                    int last = tailprice.indexOf(".");
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF392B"));
                    string.setSpan(foregroundColorSpan, first, tailprice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.7f);
                    string.setSpan(sizeSpan,first+1,last, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                tv_tail_price.setText(string);
            } else{
                ll_pre_tips.setVisibility(View.GONE);
                my_order_info_layout.setVisibility(View.VISIBLE);
                // Builds the count line from goodstotal, for example 3 gives "共3件商品，合计：".
                prodNum.setText("共" + orderDetail.getGoodstotal() + "件商品，合计：");
                orderPrice.setText(orderDetail.getPrice());
                // 处理运费
                String dispatchprice = orderDetail.getDispatchprice();
                // Only a non-empty value other than the literal "0" shows the fee, for example "5"
                // shows "（含运费¥5元）"; "0.00" is not equal to "0" and would still be shown.
                if (!TextUtils.isEmpty(dispatchprice) && !TextUtils.equals(dispatchprice, "0")) {
                    orderDeliveryTv.setText("（含运费¥" + dispatchprice + "元）");
                    orderDeliveryTv.setVisibility(View.VISIBLE);
                } else {
                    orderDeliveryTv.setVisibility(View.GONE);
                }
            }

            // All button views are hidden first so a recycled holder does not keep buttons from an
            // earlier order when this one has none.
            functionLayout.setVisibility(View.GONE);
            functionTv1.setVisibility(View.GONE);
            functionTv2.setVisibility(View.GONE);
            String orderid = orderDetail.getOrdersn();
            List<MyOrderResult.Data.Result.Order.OrderDetail.Operation> operations = orderDetail.getOperation();
            if (operations == null || operations.size() <= 0) {
                return;
            }
            // At most two operations are shown; any after the second are ignored.
            MyOrderResult.Data.Result.Order.OrderDetail.Operation operation1 = operations.get(0);
            functionLayout.setVisibility(View.VISIBLE);
            String btnName1 = operation1.getName();
            String btnType1 = operation1.getType();
            functionTv1.setText(btnName1);
            // The type picks both the text color and the background, so cancel and delete buttons
            // look different from the rest.
            int textColor1 = Color.parseColor(getTextColorIdByType(btnType1)); // 修改颜色
            functionTv1.setTextColor(textColor1);
            functionTv1.setBackgroundResource(getBackgroudResourceIdByType(btnType1));
            functionTv1.setVisibility(View.VISIBLE);
            functionTv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first product's id, thumb and option are copied into the adapter fields
                    // before dispatch because comment() reads them from there; an order with no
                    // goods leaves the fields from the last click in place.
                    String prod_a_id = "";
                    if (goods != null && goods.size() > 0) {
                        prod_a_id = goods.get(0).getProductid();
                        commentProductId = goods.get(0).getProductid();
                        commentProductThumb = goods.get(0).getThumb();
                        commentProductOperation = goods.get(0).getOptionid();
                    }
                    updateShowByType(btnType1, orderid, prod_a_id, orderDetail.getPaidprice());
                }
            });

            // The second button is filled only when a second operation exists; otherwise it stays
            // hidden from the reset above.
            if (operations.size() > 1) {
                MyOrderResult.Data.Result.Order.OrderDetail.Operation operation2 = operations.get(1);
                String btnName2 = operation2.getName();
                String btnType2 = operation2.getType();
                // 更改颜色
                int textColor2 = Color.parseColor(getTextColorIdByType(btnType2));
                functionTv2.setTextColor(textColor2);
                functionTv2.setBackgroundResource(getBackgroudResourceIdByType(btnType2));
                functionTv2.setText(btnName2);
                functionTv2.setVisibility(View.VISIBLE);
                functionTv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String prod_a_id = "";
                        if (goods != null && goods.size() > 0) {
                            prod_a_id = goods.get(0).getProductid();
                            commentProductId = goods.get(0).getProductid();
                            commentProductThumb = goods.get(0).getThumb();
                            commentProductOperation = goods.get(0).getOptionid();
                        }
                        updateShowByType(btnType2, orderid, prod_a_id, orderDetail.getPaidprice());
                    }
                });
            }
        }
    }


    /**
     * 查看更多商品的商品列表的承载容器
     */
    class MoreProdViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView moreProductRv;
        /**
         * Kept so the previous touch listener can be removed when the holder is reused for another
         * order.
         */
        private RecyclerView.OnItemTouchListener itemTouchListener;

        public MoreProdViewHolder(View itemView) {
            super(itemView);
            moreProductRv = itemView.findViewById(R.id.more_prod_content_rv);
            // The layout manager is set once when the holder is made; each bind only swaps the
            // adapter.
            moreProductRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }

        /**
         * Shows the order's products side by side and makes any touch on the strip open the whole
         * order.
         */
        public void updateShow(List<MyOrderResult.Data.Result.Order.Good> goodsList, String orderId) {
            // A fresh child adapter is made on every bind and receives the order id and the
            // current tab value.
            if (goodsList != null && goodsList.size() > 0 && orderId != null) {
                MyOrderMoreProdAdapter moreProdAdapter = new MyOrderMoreProdAdapter(context, goodsList);
                moreProdAdapter.setOrderId(orderId);
                // 子项会拿到订单id他拿不到全部的订单状态 传过去
                moreProdAdapter.setOrderType(orderStatus);
                moreProductRv.setAdapter(moreProdAdapter);
            }
            // Removing the old listener first stops listeners from piling up on a reused holder,
            // which would otherwise open the detail screen once per stacked listener.
            if (itemTouchListener != null) {
                moreProductRv.removeOnItemTouchListener(itemTouchListener);
                itemTouchListener = null;
            }
            // Without an order id the strip keeps no touch listener, so taps fall through to the
            // child items.
            if (TextUtils.isEmpty(orderId)) {
                return;
            }
            itemTouchListener = new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    return true;
                }

                @Override
                public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                    // Only the finger-up event opens the detail, so one gesture opens it once; a
                    // drag that ends on the strip also counts.
                    if (e.getAction() == MotionEvent.ACTION_UP) {
                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MINE_ORDER_TABBAR_ORDERDETAILS_CLICK, orderStatus + "");
                        Intent intent = new Intent(context, OrderDetailActivity.class);
                        intent.putExtra("orderId", orderId);
                        if (notifyOpListener != null) {
                            notifyOpListener.startActivity(intent, 111);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            };
            moreProductRv.addOnItemTouchListener(itemTouchListener);
        }
    }


    /**
     * 订单支付信息  显示在列表底部的立即支付 和 取消订单
     */
    class PayViewHolder extends RecyclerView.ViewHolder {

        private TextView prodNum/*商品总数*/, orderPrice/*总价*/, functionTv1, functionTv2, orderDeliveryTv/*运费*/;
        private LinearLayout functionLayout;
        LinearLayout my_order_info_sum_layout;
        LinearLayout ll_pre_tips;
        TextView tv_deposit;
        TextView tv_tail_price;

        public PayViewHolder(View itemView) {
            super(itemView);
            prodNum = (TextView) itemView.findViewById(R.id.my_order_sum_info_tv);
            orderPrice = (TextView) itemView.findViewById(R.id.my_order_sum_price_tv);
            functionTv1 = (TextView) itemView.findViewById(R.id.my_order_cancel_tv);
            functionTv2 = (TextView) itemView.findViewById(R.id.my_order_pay_tv);
            functionLayout = (LinearLayout) itemView.findViewById(R.id.my_order_function_layout);
            orderDeliveryTv = (TextView) itemView.findViewById(R.id.my_order_delivery_fee_tv);
            my_order_info_sum_layout = itemView.findViewById(R.id.my_order_info_sum_layout);

            ll_pre_tips = itemView.findViewById(R.id.ll_pre_tips);
            tv_deposit = itemView.findViewById(R.id.tv_deposit);
            tv_tail_price = itemView.findViewById(R.id.tv_tail_price);
        }

        /**
         * Same layout logic as the other-actions footer, but without refund status and with a tap
         * that always opens the order detail, even when isRefund is set.
         */
        public void updateShow(MyOrderResult.Data.Result.Order.OrderDetail orderDetail,
                               List<MyOrderResult.Data.Result.Order.Good> goods) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MINE_ORDER_TABBAR_ORDERDETAILS_CLICK, orderStatus + "");
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("orderId", orderDetail.getOrdersn());
                    if (notifyOpListener != null) {
                        notifyOpListener.startActivity(intent, 111);
                    } else {
                        context.startActivity(intent);
                    }
                }
            });

            String activity = orderDetail.getActivity();
            // Activity "11" switches to the split price block, with the same span arithmetic as
            // the other-actions footer.
            if(!TextUtils.isEmpty(activity) && activity.equals("11")){
                ll_pre_tips.setVisibility(View.VISIBLE);
                my_order_info_sum_layout.setVisibility(View.GONE);
                String deposit = orderDetail.getDeposit();
                SpannableString tv_deposit_spannableString = new SpannableString(deposit);
                if(deposit.contains("￥") && deposit.contains(".")){
                    int start = deposit.indexOf("￥") + 1;
                    int last = deposit.indexOf(".");
                    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.7f);
                    tv_deposit_spannableString.setSpan(sizeSpan,start,last, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                tv_deposit.setText(tv_deposit_spannableString);


                String tailprice = orderDetail.getTailprice();
                SpannableString string = new SpannableString(tailprice);
                if(tailprice.contains("￥") && tailprice.contains(".")){
                    int first = tailprice.indexOf("￥");
                    int last = tailprice.indexOf(".");
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF392B"));
                    string.setSpan(foregroundColorSpan, first, tailprice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.7f);
                    string.setSpan(sizeSpan,first+1,last, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
                tv_tail_price.setText(string);
            } else{
                ll_pre_tips.setVisibility(View.GONE);
                my_order_info_sum_layout.setVisibility(View.VISIBLE);
                prodNum.setText("共" + orderDetail.getGoodstotal() + "件商品，合计：");
                orderPrice.setText(orderDetail.getPrice());
                // 处理运费
                String dispatchprice = orderDetail.getDispatchprice();
                if (!TextUtils.isEmpty(dispatchprice) && !TextUtils.equals(dispatchprice, "0")) {
                    orderDeliveryTv.setText("（含运费¥" + dispatchprice + "元）");
                    orderDeliveryTv.setVisibility(View.VISIBLE);
                } else {
                    orderDeliveryTv.setVisibility(View.GONE);
                }
            }


            String orderid = orderDetail.getOrdersn();
            // Buttons are reset before the empty check so a reused holder never shows old buttons.
            functionLayout.setVisibility(View.GONE);
            functionTv1.setVisibility(View.GONE);
            functionTv2.setVisibility(View.GONE);
            List<MyOrderResult.Data.Result.Order.OrderDetail.Operation> operations = orderDetail.getOperation();
            if (operations == null || operations.size() <= 0) {
                return;
            }
            MyOrderResult.Data.Result.Order.OrderDetail.Operation operation1 = operations.get(0);
            functionLayout.setVisibility(View.VISIBLE);
            String btnName1 = operation1.getName();
            String btnType1 = operation1.getType();
            functionTv1.setText(btnName1);
            int textColor1 = Color.parseColor(getTextColorIdByType(btnType1));
            functionTv1.setTextColor(textColor1);
            functionTv1.setBackgroundResource(getBackgroudResourceIdByType(btnType1));
            functionTv1.setVisibility(View.VISIBLE);
            // Copies the first product into the comment fields before dispatch, as in the
            // other-actions footer.
            functionTv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String prod_a_id = "";
                    if (goods != null && goods.size() > 0) {
                        prod_a_id = goods.get(0).getProductid();
                        commentProductId = goods.get(0).getProductid();
                        commentProductThumb = goods.get(0).getThumb();
                        commentProductOperation = goods.get(0).getOptionid();
                    }
                    updateShowByType(btnType1, orderid, prod_a_id, orderDetail.getPaidprice());
                }
            });

            // A second operation fills the second button; otherwise it stays hidden.
            if (operations.size() > 1) {
                MyOrderResult.Data.Result.Order.OrderDetail.Operation operation2 = operations.get(1);
                String btnName2 = operation2.getName();
                String btnType2 = operation2.getType();
                int textColor2 = Color.parseColor(getTextColorIdByType(btnType2));
                functionTv2.setTextColor(textColor2);
                functionTv2.setBackgroundResource(getBackgroudResourceIdByType(btnType2));
                functionTv2.setText(btnName2);
                functionTv2.setVisibility(View.VISIBLE);
                functionTv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String prod_a_id = "";
                        if (goods != null && goods.size() > 0) {
                            prod_a_id = goods.get(0).getProductid();
                            commentProductId = goods.get(0).getProductid();
                            commentProductThumb = goods.get(0).getThumb();
                            commentProductOperation = goods.get(0).getOptionid();
                        }
                        updateShowByType(btnType2, orderid, prod_a_id, orderDetail.getPaidprice());
                    }
                });
            }
        }
    }


    /**
     * 由于button显示多样性, 将其加以汇总到一个方法里促成
     * operation:[{"name":"查看物流","type":"express"},{"name":"确认收货","type":"confirm"}]
     *
     * @param type
     * @param str
     * @param prod_a_id
     */
    public void updateShowByType(String type, String str, String prod_a_id, String money) {
        // The type string from the operation list picks the action; str is the order serial
        // number, and an unknown type does nothing. For "cancel" the request is sent with an empty
        // reason, the server message is shown as a toast, and the list is not told to refresh.
        if (TextUtils.equals(type, "cancel")) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", Utils.getToken());
            map.put("ordersn", str);
            map.put("reason", "");
            ParamsApi.orderCancle(map).enqueue(new ResponseCallback<ApiResponse2>() {
                @Override
                public void onRequestSuccess(ApiResponse2 response, String requestBody) {
                    if (response != null) {
                        String msg = response.getMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast(msg);
                        }
                    }
                }

                @Override
                public void onRequestFailure(String errorCode, String requestErrorBody) {
                    ToastUtils.showToast("后台服务器异常");
                }
            });
        } else if (TextUtils.equals(type, "pay")) {
            // The payment screen receives the paid-price text unchanged as money.
            Intent intent = new Intent(context, OrderPayState2Activity.class);
            intent.putExtra("orderid", str);
            intent.putExtra("money", money);
            // Pay clicks are reported only when a listener is set and the tab is -1 or 0; other
            // tabs report nothing.
            if (notifyOpListener != null) {
                notifyOpListener.startActivity(intent, 111);
                // 全部
                if (-1 == orderStatus) {
                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MINE_ORDER_TABBAR_ALL_TO_PAY_CLICK, "");
                    // 待支付
                } else if (0 == orderStatus) {
                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MINE_ORDER_TABBAR_PENDING_PAYMENT_TO_PAY_CLICK, "");
                }
            } else {
                context.startActivity(intent);
            }
        } else if (TextUtils.equals(type, "deleted")) {
            // Delete asks for confirmation first; the request is sent only from the dialog's
            // positive button.
            deleteOrder(str);
        } else if (TextUtils.equals(type, "confirm")) {
            // The report depends on the tab (-1 or 2) and is sent before the dialog opens, so a
            // click the user cancels is still counted.
            if (-1 == orderStatus) {
                Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MINE_ORDER_TABBAR_ALL_CONFIRM_RECEIPT_CLICK, "");
            } else if (2 == orderStatus) {
                Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MINE_ORDER_TABBAR_TO_BE_RECEIVED_CONFIRM_RECEIPT_CLICK, "");
            }
            confirmOderToFinish(str);
        } else if (TextUtils.equals(type, "express")) {
            // Logistics opens with the order serial number; as with pay, the report is sent only
            // when a listener is set.
            Intent intent = new Intent(context, LogisticsInfoActivity.class);
            intent.putExtra("orderId", str);
            if (notifyOpListener != null) {
                notifyOpListener.startActivity(intent, 111);
                if (-1 == orderStatus) {
                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MINE_ORDER_TABBAR_ALL_LOGISTICS_CLICK, "");
                } else if (2 == orderStatus) {
                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MINE_ORDER_TABBAR_TO_BE_RECEIVED_LOGISTICS_CLICK, "");
                }
            } else {
                context.startActivity(intent);
            }
        } else if (TextUtils.equals(type, "comment")) {
            // Both comment types use comment(); pageType 0 and 1 pick first and follow-up
            // comments.
            comment(str, 0); // 初次评论
        } else if (TextUtils.equals(type, "commentList")) {
            commentList(str);
        } else if (TextUtils.equals(type, "commentAgain")) {
            comment(str, 1); // 再次评论
        } else if (TextUtils.equals(type, "buyAgain")) {
            // prod_a_id is the first product's id, or empty when the order has no goods, in which
            // case buyAgain does nothing.
            buyAgain(prod_a_id);
        }
    }

    /**
     * These three fields are written by the button handlers just before dispatch and read only by
     * comment(), so they hold the first product of the order whose button was last clicked.
     */
    String commentProductId;

    String commentProductThumb;

    String commentProductOperation;

    /**
     * 列表 立即评论
     *
     * @param orderSn
     * @param pageType 0表示初次评论 1表示追加评论
     */
    private void comment(String orderSn, int pageType) {
        // Stops if no order serial or no product was captured by the button handler.
        if (TextUtils.isEmpty(orderSn) || TextUtils.isEmpty(commentProductId)) {
            return;
        }
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("productId", commentProductId);
        intent.putExtra("thumb", commentProductThumb);
        intent.putExtra("operation", commentProductOperation);

        intent.putExtra("ordersn", orderSn);
        intent.putExtra("pageType", pageType);
        context.startActivity(intent);
    }

    /**
     * 查看评论
     *
     * @param orderSn
     */
    private void commentList(String orderSn) {
        // Opens the order's comment list with no extra checks; an empty serial is passed as is.
        Intent intent = new Intent(context, CommentOrderListActivity.class);
        intent.putExtra("ordersn", orderSn);
        context.startActivity(intent);
    }

    private void buyAgain(String goodsId) {
        // An empty product id, for example from an order with no goods, means there is nothing to
        // open.
        if (TextUtils.isEmpty(goodsId))
            return;
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("productId", goodsId);
        context.startActivity(intent);
    }

    /**
     * 根据订单状态设置按钮文字颜色
     *
     * @param btnTyp 按钮类型
     * @return
     */
    public String getTextColorIdByType(String btnTyp) {
        // Despite its name this returns a color string for Color.parseColor: the second color for
        // "cancel" and "deleted", "#FFFFFF" for every other type, including null.
        String typeStr = "#FFFFFF";
        if (TextUtils.equals(btnTyp, "cancel") || TextUtils.equals(btnTyp, "deleted")) {
            typeStr = "#ff999999";
        }
        return typeStr;
    }

    /**
     * 根据订单状态设置按钮背景样式
     *
     * @param btnTyp 按钮类型
     * @return
     */
    public int getBackgroudResourceIdByType(String btnTyp) {
        // Returns a drawable id, not a color: "cancel" and "deleted" get the second background,
        // every other type the normal button background.
        int redId = R.drawable.normal_btn_bg;
        if (TextUtils.equals(btnTyp, "cancel") || TextUtils.equals(btnTyp, "deleted")) {
            redId = R.drawable.my_order_normal_item_gray_circle_bg;
        }
        return redId;
    }

    /**
     * 确认完成订单
     *
     * @param orderId
     */
    private void confirmOderToFinish(final String orderId) {
        // Confirming receipt takes two steps: the dialog first, then the finish request from its
        // positive button.
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("确认收货吗？");
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Utils.reqesutReportAgent(context, MobclickAgentReportConstent.CONFIRM_RECEIPT_ALERT_CANCEL_CLICK, "");
                dialogInterface.dismiss();
            }
        });
        dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The map carries the login token and the order serial number the server uses to
                // find the order.
                Utils.reqesutReportAgent(context, MobclickAgentReportConstent.CONFIRM_RECEIPT_ALERT_CONFIRM_CLICK, "");
                HashMap<String, String> map = new HashMap<>();
                map.put("token", Utils.getToken());
                map.put("ordersn", orderId);
                ParamsApi.orderFinish(map).enqueue(new ResponseCallback<ApiResponse2>() {
                    @Override
                    public void onRequestSuccess(ApiResponse2 response, String requestBody) {
                        // Only code 200 counts as success; the host is then told to update the
                        // order, and no toast is shown. Other codes are ignored silently.
                        if (response != null && 200 == response.getCode()) {
                            if (notifyOpListener != null) {
                                notifyOpListener.confirmOrderToFinish(orderId);
                            }
                        }
                    }

                    @Override
                    public void onRequestFailure(String errorCode, String requestErrorBody) {
                        // Network or server failures show the same fixed toast, whatever the error
                        // code.
                        ToastUtils.showToast("后台服务器异常");
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * 删除订单
     *
     * @param orderId
     */
    private void deleteOrder(final String orderId) {
        // Delete is permanent on the server, so the dialog warns before the request is sent.
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("确认删除此订单吗？");
        dialog.setMessage("删除后不可恢复，请谨慎操作");
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        dialog.setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // This map uses Object values, unlike the cancel and finish maps, because
                // deleteMyOrderData takes that type.
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("ordersn", orderId);
                map.put("token", Utils.getToken());
                ParamsApi.deleteMyOrderData(map).enqueue(new ResponseCallback<ApiResponse2>() {
                    @Override
                    public void onRequestSuccess(ApiResponse2 response, String requestBody) {
                        // The server message is shown for any response, success or not, and only
                        // code 200 tells the host to remove the order.
                        if (response != null) {
                            int code = response.getCode();
                            String message = response.getMsg();
                            if (!TextUtils.isEmpty(message)) {
                                ToastUtils.showToast(message);
                            }

                            if (code == 200) {
                                if (notifyOpListener != null) {
                                    notifyOpListener.deleteOrderSuccess(orderId);
                                }
                            }
                        }
                    }

                    @Override
                    public void onRequestFailure(String errorCode, String requestErrorBody) {
                        // On failure the raw error body is shown as the toast text.
                        ToastUtils.showToast(requestErrorBody);
                    }
                });
            }
        });
        dialog.show();
    }


    /**
     * Implemented by the host screen to refresh after a finish or a delete and to open screens
     * with a request code so it can react to their results.
     */
    public interface NotifyOpListener {
        void confirmOrderToFinish(String orderId);

        void deleteOrderSuccess(String orderId);

        /**
         * Called with request code 111 for every screen this adapter opens through the listener.
         */
        void startActivity(Intent intent, int requestCode);
    }

    /**
     * Shows either one ad image or a sliding carousel, depending on how many slides the cached ad
     * result holds.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        ProdBannerNormal bannerView;
        ImageView oneAdImg;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerView = itemView.findViewById(R.id.banner);
            oneAdImg = itemView.findViewById(R.id.one_ad_img);
        }

        /**
         * Reads whatever ad result the manager holds at bind time; if nothing has loaded yet, the
         * views stay as the layout or the last bind left them.
         */
        public void updateShow() {
            updateBannerView(MyOrderAdPopManager.INSTANCE.getDataResult());
        }

        /**
         * Each level of the result is checked for null in turn, and any gap leaves the views
         * unchanged.
         */
        private void updateBannerView(ShopAdResult adResult) {
            if (adResult == null)
                return;
            ShopAdResult.Data data = adResult.getData();
            if (data == null)
                return;
            ShopAdResult.Result result = data.getResult();
            if (result == null)
                return;
            final List<ShopAdData> slide = result.getSlide();
            // An empty or missing slide list switches to the single ad from the result.
            if (slide == null || slide.size() <= 0) {
                final ShopAdData single = result.getSingle();
                // 单图
                Glide.with(context).load(single.getThumb()).into(oneAdImg);
                final String link = single.getLink();
                oneAdImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(link)) {
                            try {
                                Map<String, String> map = new HashMap<>();
                                map.put("url", link);
                                map.put("img", single.getThumb());
                                // The click report is wrapped in its own try so a failure to build
                                // or send it still lets the web page open.
                                Utils.reqesutNewReportAgent(null, MobclickAgentReportConstent.MALL_APP_ADVERTISING_CLICK, JSON.toJSONString(map));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Intent intent = new Intent(context, MallWebViewActivity.class);
                            intent.putExtra("web_title", "");
                            intent.putExtra("web_url", link);
                            context.startActivity(intent);
                        }
                    }
                });
                oneAdImg.setVisibility(View.VISIBLE);
                bannerView.setVisibility(View.GONE);
                return;
            }
            // Exactly one slide is shown as a still image rather than a one-page carousel; this
            // path sends no click report.
            if (slide.size() == 1) {
                final ShopAdData shopAdData = slide.get(0);
                Glide.with(context).load(shopAdData.getThumb()).into(oneAdImg);
                final String link = shopAdData.getLink();
                oneAdImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(link))
                            return;
                        Intent intent = new Intent(context, MallWebViewActivity.class);
                        intent.putExtra("web_title", "");
                        intent.putExtra("web_url", link);
                        context.startActivity(intent);
                    }
                });
                oneAdImg.setVisibility(View.VISIBLE);
                bannerView.setVisibility(View.GONE);
            } else {
                // Two or more slides fill the carousel, with thumbs and links collected in the
                // same order so a position picks the matching link.
                oneAdImg.setVisibility(View.GONE);
                bannerView.setVisibility(View.VISIBLE);
                // The adapter-wide banner list is replaced on each bind, and BannerClickListener
                // reads it for the report's image, so the latest bound banner supplies the thumbs.
                banner = new ArrayList<>();
                List<String> links = new ArrayList<>();
                for (ShopAdData shopAdData : slide) {
                    String thumb = shopAdData.getThumb();
                    String link = shopAdData.getLink();
                    banner.add(thumb);
                    links.add(link);
                }
                // Old carousel data is cleared before new images and the click handler are set,
                // then auto-play starts.
                if (bannerView != null) {
                    bannerView.clearData();
                    BannerClickListener mClickResponder = new BannerClickListener(links);
                    bannerView.clearData();
                    bannerView.initBannerImageView(banner, mClickResponder);
                    bannerView.setAutoPlaying(true);
                }
            }
        }
    }

    /**
     * Thumb URLs from the last bound carousel, indexed like the links held by BannerClickListener.
     */
    private List<String> banner;

    /**
     * banner点击事件
     */
    private class BannerClickListener implements RecyclerViewBannerBase.OnBannerItemClickListener {
        /**
         * Each listener gets the link list built for its own bind.
         */
        List<String> links = new ArrayList<>();

        public BannerClickListener(List<String> links) {
            this.links = links;
        }

        @Override
        public void onItemClick(int positon) {
            // Positions outside the link list and empty links are ignored; otherwise the click is
            // reported with the link and, when present, the thumb at the same index, then the page
            // opens in the web view.
            if (positon < links.size()) {
                String link = links.get(positon);
                if (!TextUtils.isEmpty(link)) {
                    try {
                        Map<String, String> map = new HashMap<>();
                        map.put("url", link);
                        if (banner != null && banner.size() > positon) {
                            map.put("img", banner.get(positon));
                        }
                        Utils.reqesutNewReportAgent(null, MobclickAgentReportConstent.MALL_APP_ADVERTISING_CLICK, JSON.toJSONString(map));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(context, MallWebViewActivity.class);
                    intent.putExtra("web_title", "");
                    intent.putExtra("web_url", link);
                    context.startActivity(intent);
                }
            }
        }
    }
}
