/*
 * Drives a product search result list in a RecyclerView, whose rows are product cards plus
 * optional header, hint, empty-state and footer rows. getItemViewType maps each adapter position
 * to a row kind from the show flags and the size of datas, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder fills it from the fields the setters stored. The footer
 * doubles as a load-more trigger: when it attaches, the refresh listener or PageDataManager is
 * asked for the next page, and isSearched with footviewPosition keeps that from repeating. In the
 * pay-success mode the empty-state row becomes a result screen with an optional web page, two
 * buttons and a timed jump to the order list. The setters never notify the adapter, so callers
 * must set data and flags, then refresh the list themselves.
 */
package com.norlavio.cheersmall.ui.productsearch.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GifRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.ad.entity.AdResultData;
import com.norlavio.cheersmall.ui.ad.pop.MyOrderAdPopManager;
import com.norlavio.cheersmall.ui.product.ProdBannerNormal;
import com.norlavio.cheersmall.ui.product.ProductDetailActivity;
import com.norlavio.cheersmall.ui.productsearch.utils.DensityUtil;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdData;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdResult;
import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.GlideRoundTransform;
import com.norlavio.cheersmall.view.NativeWebView;
import com.norlavio.cheersmall.view.RoundTransform;
import com.norlavio.cheersmall.view.WebViewJavaScriptFunction;
import com.norlavio.cheersmall.view.aspect.AspectRatioRelativeLayout;
import com.norlavio.cheersmall.view.banner.RecyclerViewBannerBase;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PageAdapter extends RecyclerView.Adapter {
    private String TAG = PageAdapter.class.getSimpleName();

    private Context context;
    /**
     * Backing list of product rows. getItemCount reads its size without a null check, so setDatas
     * must be called before the RecyclerView first asks for a count.
     */
    private List<TBKProductData> datas;
    private String cateName;
    /**
     * Compared against "new_guide" to choose the guide layout and its four-second timer on the
     * pay-success screen.
     */
    private String comeSource;
    /**
     * Page loaded in the empty-state web view when non-empty, and also the one address that page
     * may navigate to in place; any other address is passed to the listener instead.
     */
    private String actUrl;
    /**
     * Set through setFromType; only PAY_SUCC_TYPE changes behaviour here, turning the empty-state
     * row into a pay-result screen.
     */
    private int fromType;
    /**
     * Value of fromType that selects the pay-result screen in EmptyViewHolder.
     */
    public static final int PAY_SUCC_TYPE = 0x1003;

    private String hintStr1, hintStr2;

    /**
     * Footer states stored in footType by showFootView. Any other value, including the initial 0,
     * is bound with the loading image showing.
     */
    public final int TYPE_FOOT_LOADDING = 1,
            TYPE_FOOT_LAST = 2,
            TYPE_FOOT_ERROR = 3;
    private final String MESSAGE_FOOT_LOADDING = "努力加载中...",
            MESSAGE_FOOT_LAST = "已经到底了",
            MESSAGE_FOOT_ERROR = "加载出错了，点击重试！";
    /**
     * Starts true, so the footer row is counted and reserved from the first bind unless the caller
     * changes it.
     */
    private boolean isShowFootView = true;
    /**
     * When false, onViewAttachedToWindow returns before any footer check, so no further page is
     * requested.
     */
    private boolean canLoadMore = true;
    /**
     * One of the TYPE_FOOT_ values; read both when binding the footer and when its message is
     * tapped, where only the error state retries.
     */
    private int footType;

    /**
     * Makes the first row after the header an empty-state row. It adds nothing to getItemCount, so
     * that row uses a position which would otherwise hold a product.
     */
    private boolean isEmpty = false;
    /**
     * Adapter position of the footer that last triggered a page request, or -1 before any request.
     */
    private int footviewPosition = -1;
    /**
     * STYLE_ITEM_LIST selects the list card layout; any other value inflates the grid card. Only
     * the two named styles get an image transform, so other values leave the product picture
     * unloaded.
     */
    private int styleType;
    public static final int STYLE_ITEM_LIST = 1001;//列表
    public static final int STYLE_ITEM_GRID = 1002;//宫格
    /**
     * When true, product rows show each product's message field in noNumLayout; otherwise that
     * layout is always hidden.
     */
    private boolean mSearch;
    /**
     * Set when a footer attach sends a page request. While it stays true, a holder re-attaching at
     * the same footer position sends nothing until setSearched(false) is called.
     */
    private boolean isSearched = false;
    /**
     * Last footer holder bound, kept so resetFootView can switch it back to the loading look
     * without a rebind.
     */
    private FootViewHolder footViewHolder;
    /**
     * Once true it adds one hint row ahead of the products; nothing in this class turns it back
     * off.
     */
    private boolean isShowSearchHint = false;

    private NotifyDataRefreshListener notifyDataRefreshListener;//重新刷新数据的监听
    private PayResultClickListener payResultClickListener;//支付结果监听
    /**
     * Adds a header row at position 0 and shifts every other row down by one.
     */
    private boolean isShowHeadView;
    /**
     * Image list of the last multi-slide carousel built by EmptyViewHolder; BannerClickListener
     * reads it to report the clicked image.
     */
    private List<String> banner;

    /**
     * Row kinds returned by getItemViewType. They form a separate number space from the TYPE_FOOT_
     * footer states, so the shared value 1 does not clash.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int EMPTY = 3;
    private static final int SEARCH_NO_DATA_HINT_TYPE = 4;
    private static final int BANNER_VIEW = 5;
    private static final int HEAD_VIEW = 6;


    /**
     * Only stores context and style. The context is later cast to Activity for the grid margins,
     * so grid mode with a non-Activity context would fail at that cast.
     */
    public PageAdapter(Context context, int styleType) {
        this.context = context;
        this.styleType = styleType;
    }

    /**
     * One row per product plus one for each of header, footer and hint that is on. With three
     * products, a footer and a hint, the count is 3 + 1 + 1 = 5.
     */
    @Override
    public int getItemCount() {
        int count = datas.size();
        if (isShowHeadView) {
            count += 1;
        }
        if (isShowFootView) {
            count += 1;
        }
        if( isShowSearchHint ){
            count += 1;
        }
        return count;
    }

    /**
     * Header comes first, then empty or hint, then products, then the footer. With a header, a
     * hint and three products, position 0 is the header, 1 the hint, 2 to 4 the products and 5 =
     * size + 2 the footer. Positions matching no special case become products.
     */
    @Override
    public int getItemViewType(int position) {
        if ( isShowHeadView ){
            if( position == 0 ){
                return HEAD_VIEW;
            }
            // Checked before the hint, so with both flags set the empty row wins position 1 and
            // the hint row is not shown there.
            if (isEmpty && position == 1) {
                return EMPTY;
            }
            if( isShowSearchHint && position == 1 ){
                return SEARCH_NO_DATA_HINT_TYPE;
            }
            // With a hint row the footer sits one place further down: size + 2 against size + 1,
            // since the header takes position 0 in this branch.
            if (isShowFootView) {
                if( isShowSearchHint ){
                    if( position == datas.size() + 2 ){
                        return TYPE_FOOTER;
                    }
                }else if (position == datas.size() + 1) {
                    return TYPE_FOOTER;
                }
            }
        }else{
            // With no header and an empty list, the count is 1 (only the footer slot), but
            // position 0 returns EMPTY first, so the empty row shows in place of the footer.
            if (isEmpty && position == 0) {
                return EMPTY;
            }
            if( isShowSearchHint ){
                if( position == 0 ){
                    return SEARCH_NO_DATA_HINT_TYPE;
                }
            }
            if (isShowFootView) {
                if( isShowSearchHint ){
                    if( position == datas.size() + 1 ){
                        return TYPE_FOOTER;
                    }
                }else if (position == datas.size()) {
                    return TYPE_FOOTER;
                }
            }
        }
        return TYPE_ITEM;
    }

    /**
     * Prepares the empty-state web view. The JavaScript bridge is added only if a data-fetch
     * listener is set before this runs, so setShopWebviewDataFetchListenr must come before the
     * pay-result row is bound.
     */
    @SuppressLint("JavascriptInterface")
    private void setWebviewSetting(NativeWebView webview) {
        // The listener builds the bridge object for this web view, and pages reach it under the
        // name "native".
        if( shopWebviewDataFetchListenr != null ){
            webview.addJavascriptInterface(shopWebviewDataFetchListenr.getWebviewJavascriptInterface(webview), "native");
        }

        webview.setWebViewClient(new WebViewClient() {

            // Logs only whether a cookie exists, never its value. It then lets network images
            // load, which the view setup has already allowed.
            public void onPageFinished(WebView view, String url) {
                String cookie = CookieManager.getInstance().getCookie(url);
                // Cookie 内容不写入日志
                LogUtil2.logWarnWithTag("Cookies", "Cookies = " + (TextUtils.isEmpty(cookie) ? "" : "***"));
                // Both image switches are set again once the page finishes so pictures still
                // appear if something turned them off during loading.
                webview.getSettings().setBlockNetworkImage(false);
                if (!webview.getSettings().getLoadsImagesAutomatically()) {
                    webview.getSettings().setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(view, url);
                LogUtil2.logInfoWithTag(TAG, "Webview 加载完成："+url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil2.logInfoWithTag(TAG, "Webview 加载 onPageStarted "+url);
            }

            // Always returns true, so the web view never handles a navigation by default. Each
            // address is either sent to the listener, loaded again here, or dropped.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil2.logInfoWithTag(TAG, "Webview 加载 shouldOverrideUrlLoading "+url);
                Uri uri = Uri.parse(url);
                // Any address other than actUrl goes to the listener and is not loaded in this
                // view. If no listener is set, the navigation is simply dropped.
                if( !TextUtils.isEmpty( actUrl ) && !TextUtils.equals( actUrl, url )){
                    if( shopWebviewDataFetchListenr != null ){
                        shopWebviewDataFetchListenr.webviewLoadUrl(url);
                    }
                    return true;
                }else{
                    // Reached only when actUrl is empty or equals the target exactly. Addresses
                    // starting with "http" are loaded here; other schemes fall through and are
                    // dropped by the final return.
                    if (url.startsWith("http") || url.startsWith("https")) {
                        view.loadUrl(url);
                        return true;
                    }
                }

                // Non-http schemes end here and are neither loaded nor passed to the listener.
                return true;
            }
        });
    }

    /**
     * Fills the holder by its concrete class. Product rows read datas, footer rows read footType,
     * and the other holders run their own updateShow.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Removes the header and hint rows from the index. With both on, adapter position 2
            // maps to datas[0].
            int dataPosition = position - (isShowHeadView ? 1 : 0) - (isShowSearchHint ? 1 : 0);
            // Positions outside the list are left unbound, with whatever the recycled holder last
            // showed still in place.
            if (datas == null || dataPosition < 0 || datas.size() <= dataPosition) {
                return;
            }
            final TBKProductData productInfo = datas.get(dataPosition);
            if (productInfo == null) {
                return;
            }

            // Grid cells get a 10dp outer gap only while the empty row is present, on the side
            // chosen by position parity.
            if (isEmpty) {
                if (STYLE_ITEM_GRID == styleType) {
                    ViewGroup.LayoutParams lp = itemHolder.item_grid_sum_layout.getLayoutParams();
                    if (lp instanceof GridLayoutManager.LayoutParams) {
                        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) lp;
                        // An odd position such as 1 gets 10dp on its left, while an even position
                        // such as 2 gets 10dp on its right.
                        if (position % 2 == 1) {
                            params.setMargins(Utils.dip2px((Activity) context, 10), 0, 0, 0);
                        } else {
                            params.setMargins(0, 0, Utils.dip2px((Activity) context, 10), 0);
                        }
                        itemHolder.item_grid_sum_layout.setLayoutParams(params);
                    }
                }
            }

            // An empty or missing thumb skips loading, so a recycled view keeps the previous
            // product's picture.
            if (productInfo.getThumb() != null && productInfo.getThumb().length() > 0) {
                BitmapTransformation transformation = null;
                if (styleType == STYLE_ITEM_GRID) {
                    RoundTransform roundTransform = new RoundTransform(context, 6);
                    roundTransform.setExceptCorner(false, false, true, true);
                    transformation = roundTransform;
                } else if (styleType == STYLE_ITEM_LIST) {
                    GlideRoundTransform roundTransform = new GlideRoundTransform(context, 10);
                    transformation = roundTransform;
                }
                // Grid style rounds the corners selected through setExceptCorner with radius 6,
                // and list style rounds with radius 10. For any other style transformation stays
                // null and no image request is made.
                if( null != transformation ){
                    DrawableTypeRequest<String> load = Glide.with(context).load(productInfo.getThumb());
                    load.crossFade();
                    load.placeholder(R.drawable.img_product_default);
                    load.error(R.drawable.img_product_default);
                    load.transform(transformation);
                    load.into(itemHolder.iv_picture);
                }
            }
            // Puts a tag icon in front of the title. The img source is the drawable's resource id
            // written as a number, so the image getter below turns it back into a resource.
            Spanned spanned = Html.fromHtml("<img src='" + R.drawable.level_one_tag + "' style='vertical-align:middle' />" + productInfo.getTitle(), new Html.ImageGetter() {
                @Override
                public Drawable getDrawable(String source) {
                    // Parses the resource id embedded in the src attribute; sizing it to its
                    // intrinsic bounds is required or Html draws it with zero size.
                    int resourcesId = Integer.parseInt(source);
                    Drawable drawable = context.getResources().getDrawable(resourcesId);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                }
            }, null);
            itemHolder.tv_title.setText(spanned);
            itemHolder.tv_money.setText(productInfo.getMarketprice());

            //动态添加的Tag标签
            itemHolder.ll_tags.removeAllViews();

            // The tag container was emptied just above because a recycled holder still holds the
            // previous product's tags. Each tag becomes a new blue 8dp TextView.
            List<String> activitytags_new = productInfo.getTag();
            if (activitytags_new != null && activitytags_new.size() > 0) {
                for (int i = 0; i < activitytags_new.size(); i++) {
                    TextView tag = new TextView(context);
                    LinearLayout.LayoutParams laParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Only tags after the first get a 5dp left gap, so the row starts flush with
                    // the card.
                    if (i > 0) {
                        laParams.setMargins(DensityUtil.dp2px(5.0f), 0, 0, 0);
                    }
                    tag.setLayoutParams(laParams);
                    tag.setTextColor(Color.parseColor("#638FF8"));
                    tag.setBackgroundResource(R.drawable.product_search_list_shape_bg_red);
                    tag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
                    int paddingLR = DensityUtil.dp2px(4.0f);
                    tag.setPadding(paddingLR, 0, paddingLR, 0);
                    tag.setText(activitytags_new.get(i));
                    tag.setGravity(Gravity.CENTER);
                    itemHolder.ll_tags.addView(tag);
                }
            }

            //本期优惠文案
            itemHolder.prod_coupon_tv.setText(productInfo.getCouponname());
            //本期返文案
            if (!TextUtils.isEmpty(productInfo.getCommission())) {
                // The commission row is shown only when that text is non-empty, and hidden
                // otherwise so recycled rows don't keep old values.
                itemHolder.prodReturnLayout.setVisibility(View.VISIBLE);
                itemHolder.prod_back_tv.setText(productInfo.getCommission());
            } else {
                itemHolder.prodReturnLayout.setVisibility(View.GONE);
            }
            // The message row is shown only in search mode and only when the product has a
            // message.
            if( mSearch ){
                // 搜索条件展示message字段
                String message = productInfo.getMessage();
                if( !TextUtils.isEmpty( message ) ){
                    itemHolder.noNumLayout.setVisibility(View.VISIBLE);
                    itemHolder.message.setText(message);
                }else{
                    itemHolder.noNumLayout.setVisibility(View.GONE);
                }
            }else{
                itemHolder.noNumLayout.setVisibility(View.GONE);
            }

            // Rows without a product id do nothing on tap. Otherwise a click event keyed by list
            // or grid style is reported before the detail screen opens.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String productid = productInfo.getProductid();
                    if (!TextUtils.isEmpty(productid)) {
                        if( styleType == STYLE_ITEM_LIST ){
                            Utils.reqesutReportAgent(context, MobclickAgentReportConstent.SEARCHDETAIL_CLICK_SMALLSKU_CELL,productid);
                        }else{
                            Utils.reqesutReportAgent(context, MobclickAgentReportConstent.SEARCHDETAIL_CLICK_BIGSKU_CELL,productid);
                        }
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("productId", productid);
                        context.startActivity(intent);
                        // A second event with "category,productId" is reported only when a
                        // category name was set.
                        if (!TextUtils.isEmpty(cateName)) {
                            Utils.reqesutReportAgent(context, MobclickAgentReportConstent.TERTIARY_CLASSIFICATION_PAGE_COMMODITY_CLICK, cateName + "," + productid);
                        }
                    }
                }
            });
        } else if (holder instanceof FootViewHolder) {
            // Kept for resetFootView. The holder starts in the loading look, and only the last and
            // error states swap the image for text.
            footViewHolder = (FootViewHolder) holder;
            footViewHolder.iv_lodding.setVisibility(View.VISIBLE);
            footViewHolder.tv_message.setVisibility(View.INVISIBLE);
            // Any footType other than LAST or ERROR keeps this loading text, hidden behind the
            // image.
            String text = MESSAGE_FOOT_LOADDING;
            if (footType == TYPE_FOOT_LAST) {
                footViewHolder.iv_lodding.setVisibility(View.INVISIBLE);
                footViewHolder.tv_message.setVisibility(View.VISIBLE);
                text = MESSAGE_FOOT_LAST;
            }else if(footType == TYPE_FOOT_ERROR){
                footViewHolder.iv_lodding.setVisibility(View.INVISIBLE);
                footViewHolder.tv_message.setVisibility(View.VISIBLE);
                text = MESSAGE_FOOT_ERROR;
            }
            footViewHolder.tv_message.setText(text);
        }else if( holder instanceof EmptyViewHolder ){
            EmptyViewHolder hintEmptyViewHolder = (EmptyViewHolder) holder;
            hintEmptyViewHolder.updateShow();
        }else if( holder instanceof SearchHintEmptyViewHolder ){
            SearchHintEmptyViewHolder hintEmptyViewHolder = (SearchHintEmptyViewHolder) holder;
            hintEmptyViewHolder.updateShow();
        } else if( holder instanceof HeaderViewHolder ){
            ((HeaderViewHolder) holder).updateShow();
        }
    }

    /**
     * Creates a holder for the requested row kind. TYPE_FOOTER, and any kind not matched above,
     * gets the footer layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            int layoutRes = R.layout.product_search_list_item_list;
            // Only STYLE_ITEM_LIST gets the list card; every other style inflates the grid card.
            if (styleType != STYLE_ITEM_LIST) {
                layoutRes = R.layout.product_search_list_item_grid;
            }
            View itemView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
            return new ItemViewHolder(itemView);
        } else if( viewType == EMPTY ){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_order_no_data_item_layout, parent, false);
            EmptyViewHolder emptyViewHolder = new EmptyViewHolder(itemView);
            return emptyViewHolder;
        } else if( viewType == SEARCH_NO_DATA_HINT_TYPE ){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_search_no_data_hint_item_layout, parent, false);
            SearchHintEmptyViewHolder hintEmptyViewHolder = new SearchHintEmptyViewHolder(view);
            return hintEmptyViewHolder;
        } else if( viewType == BANNER_VIEW ){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_order_banner_item_layout, parent, false);
            BannerViewHolder bannerViewHolder = new BannerViewHolder(view);
            return bannerViewHolder;
        } else if( viewType == HEAD_VIEW ){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_head_view_layout, parent, false);
            HeaderViewHolder headerViewHolder = new HeaderViewHolder(itemView);
            return headerViewHolder;
        }
        // Footer layout, created for TYPE_FOOTER and for any unmatched view type.
        View itemView = LayoutInflater.from(context).inflate(R.layout.product_search_list_item_foot, parent, false);
        return new FootViewHolder(itemView);
    }

    /**
     * Holds the header row, which is shown from its layout as it stands; updateShow changes
     * nothing.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder{

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void updateShow(){

        }
    }

    /**
     * Shows ad slides from an AdResultData, either as one tappable image or as an auto-playing
     * carousel.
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
         * Does nothing for null results or an empty slide list. One slide fills the single image,
         * and two or more build the carousel.
         */
        private void updateBannerView( AdResultData result ){
            if( result != null ){
                AdResultData.ResultBean dataResult = result.getResult();
                if( dataResult != null ){
                    List<AdResultData.ResultBean.SlideBean> slide = dataResult.getSlide();
                    if( slide != null && slide.size() > 0 ){
                        // A single slide uses the plain image, and a tap opens its link in the
                        // mall web view only if the link is non-empty.
                        if( slide.size() == 1 ){
                            AdResultData.ResultBean.SlideBean adData = slide.get(0);
                            Glide.with(context).load(adData.getThumb()).into(oneAdImg);
                            String link = adData.getLink();
                            oneAdImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!TextUtils.isEmpty(link)) {
                                        Intent intent = new Intent(context, MallWebViewActivity.class);
                                        intent.putExtra("web_title", "");
                                        intent.putExtra("web_url", link);
                                        context.startActivity(intent);
                                    }
                                }
                            });
                            oneAdImg.setVisibility(View.VISIBLE);
                            bannerView.setVisibility(View.GONE);
                        }else{
                            oneAdImg.setVisibility(View.GONE);
                            bannerView.setVisibility(View.VISIBLE);
                            // This local list shadows the adapter's banner field, so carousel
                            // clicks here report images from whatever EmptyViewHolder last stored
                            // there.
                            List<String> banner = new ArrayList<>();
                            List<String> taskLinks = new ArrayList<>();
                            for( AdResultData.ResultBean.SlideBean adData : slide ){
                                String thumb = adData.getThumb();
                                String link = adData.getLink();
                                banner.add(thumb);
                                taskLinks.add(link);
                            }
                            if( bannerView != null ){
                                bannerView.clearData();
                                BannerClickListener bannerClickListener = new BannerClickListener(taskLinks);
                                bannerView.clearData();
                                bannerView.initBannerImageView( banner, bannerClickListener );
                                bannerView.setAutoPlaying(true);
                            }
                        }
                    }
                }
            }
        }

        public void updateShow(){

        }
    }


    /**
     * A footer coming on screen is the load-more signal. The checks below stop repeat requests and
     * respect canLoadMore.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The same footer re-attaching after a request is ignored until setSearched(false) clears
        // the flag. The check runs for any holder at that position.
        if (footviewPosition == holder.getAdapterPosition() && isSearched) {
            LogUtil2.logInfoWithTag(TAG, " ----- isSearched " + isSearched);
            return;
        }

        // With loading turned off, no attached holder sends a request.
        if (!canLoadMore) {
            LogUtil2.logInfoWithTag(TAG, " ----- canLoadMore");
            return ;
        }
        if (holder instanceof FootViewHolder) {
            LogUtil2.logInfoWithTag(TAG, " ----- FootViewHolder");
            // Records the request before sending it, so an attach that happens during the call is
            // ignored. The listener takes priority over the shared PageDataManager.
            isSearched = true;
            footviewPosition = holder.getAdapterPosition();
            if (notifyDataRefreshListener != null ) {
                notifyDataRefreshListener.updateRefresh();
            }else{
                PageDataManager.getInstance(context).searchPageData(false);
            }
        }
    }

    /**
     * Looks up every card view once. findViewById returns null for ids the inflated layout lacks,
     * and onBindViewHolder touches item_grid_sum_layout only in grid style.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout prodReturnLayout;
        RelativeLayout item_grid_sum_layout,noNumLayout;
        ImageView iv_picture,store_logo_iv,cheer_label_icon_iv;
        TextView tv_title, tv_money, prod_sale_tv, prod_coupon_tv, prod_back_tv , store_title_tv,message;
        LinearLayout ll_tags, pointToMoneyLayout;
        TextView pointToMoneyTv;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            pointToMoneyLayout = itemView.findViewById(R.id.prod_point_to_money_layout);
            pointToMoneyTv = itemView.findViewById(R.id.prod_point_to_money_tv);
            iv_picture = itemView.findViewById(R.id.iv_picture);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_money = itemView.findViewById(R.id.tv_money);
            noNumLayout = itemView.findViewById(R.id.product_search_no_num_layout);
            item_grid_sum_layout = itemView.findViewById(R.id.item_grid_sum_layout);
            store_title_tv = itemView.findViewById(R.id.store_title_tv);
            store_logo_iv = itemView.findViewById(R.id.store_logo_iv);
            cheer_label_icon_iv = itemView.findViewById(R.id.cheer_label_icon_iv);
            prod_sale_tv = itemView.findViewById(R.id.prod_sale_tv);
            prod_coupon_tv = itemView.findViewById(R.id.prod_coupon_tv);
            prod_back_tv = itemView.findViewById(R.id.prod_back_tv);
            prodReturnLayout = itemView.findViewById(R.id.prod_return_layout);
            ll_tags = itemView.findViewById(R.id.ll_tags);
            message = itemView.findViewById(R.id.message);
        }
    }

    /**
     * Empty-state row with two modes chosen by fromType: ad banners by default, or the pay-result
     * screen with web view, buttons and guide timer.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        ProdBannerNormal bannerView;
        ImageView oneAdImg;
        AspectRatioRelativeLayout bannerLayout;
        TextView stateTv;
        ImageView emptyImg;

        LinearLayout id_order_success_ll,id_order_success_child_ll;
        private AspectRatioRelativeLayout webview_layout;
        private NativeWebView webview;
        Button id_back_home_page_bu, id_order_list_bu;
        TextView id_new_guide_tv;
        // 新手引导计时器
        private CountDownTimer countDownTimer;


        public EmptyViewHolder(View itemView) {
            super(itemView);
            bannerView = itemView.findViewById(R.id.banner);
            oneAdImg = itemView.findViewById(R.id.one_ad_img);
            bannerLayout = itemView.findViewById(R.id.id_video_task_banner_asp_rl);
            stateTv = itemView.findViewById(R.id.id_page_empty_tv);
            emptyImg = itemView.findViewById(R.id.empty_img);
            id_order_success_ll = itemView.findViewById( R.id.id_order_success_ll );
            id_order_success_child_ll = itemView.findViewById( R.id.id_order_success_child_ll );
            id_back_home_page_bu = itemView.findViewById( R.id.id_back_home_page_bu );
            id_order_list_bu = itemView.findViewById( R.id.id_order_list_bu );
            id_new_guide_tv = itemView.findViewById(R.id.id_new_guide_tv);
            webview_layout = itemView.findViewById(R.id.webview_layout);
            webview = itemView.findViewById(R.id.webview);
            // Ties the guide timer to the window, so scrolling the row off cancels it and bringing
            // it back starts a fresh four-second count.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Restarts only in pay-success mode from the new guide, and only when no timer
                    // is already running, so it does not duplicate the one updatePayState starts.
                    if( countDownTimer == null && fromType == PAY_SUCC_TYPE && TextUtils.equals( comeSource, "new_guide" ) ){
                        CountDownTime();
                    }
                }
                @Override
                public void onViewDetachedFromWindow(View v) {
                    if( countDownTimer != null ){
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                }
            });
        }

        /**
         * Shows the mall ad data. One slide gives a single image, several slides give a carousel,
         * and an empty or missing slide list falls back to the single ad.
         */
        private void updateBannerView( ShopAdResult result ){
            if( result != null ){
                ShopAdResult.Data data = result.getData();
                if( data != null ){
                    ShopAdResult.Result dataResult = data.getResult();
                    if( dataResult != null ){
                        List<ShopAdData> slide = dataResult.getSlide();
                        if( slide != null && slide.size() > 0 ){
                            // Single-slide taps open the link without the analytics report that
                            // the fallback single ad sends.
                            if( slide.size() == 1 ){
                                ShopAdData adData = slide.get(0);
                                Glide.with(context).load(adData.getThumb()).into(oneAdImg);
                                String link = adData.getLink();
                                oneAdImg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!TextUtils.isEmpty(link)) {
                                            Intent intent = new Intent(context, MallWebViewActivity.class);
                                            intent.putExtra("web_title", "");
                                            intent.putExtra("web_url", link);
                                            context.startActivity(intent);
                                        }
                                    }
                                });
                                bannerLayout.setVisibility(View.VISIBLE);
                                oneAdImg.setVisibility(View.VISIBLE);
                                bannerView.setVisibility(View.GONE);
                            }else{
                                bannerLayout.setVisibility(View.VISIBLE);
                                oneAdImg.setVisibility(View.GONE);
                                bannerView.setVisibility(View.VISIBLE);
                                // Stored on the adapter, not locally, so BannerClickListener can
                                // add the tapped slide's image to its report.
                                banner = new ArrayList<>();
                                List<String> taskLinks = new ArrayList<>();
                                for( ShopAdData adData : slide ){
                                    String thumb = adData.getThumb();
                                    String link = adData.getLink();
                                    banner.add(thumb);
                                    taskLinks.add(link);
                                }
                                if( bannerView != null ){
                                    bannerView.clearData();
                                    BannerClickListener bannerClickListener = new BannerClickListener(taskLinks);
                                    bannerView.clearData();
                                    bannerView.initBannerImageView( banner, bannerClickListener );
                                    bannerView.setAutoPlaying(true);
                                }
                            }
                        }else{
                            // Used when the slide list is null or empty; a tap reports the link
                            // and image as JSON, then opens the link.
                            ShopAdData singleData = dataResult.getSingle();
                            Glide.with(context).load(singleData.getThumb()).into(oneAdImg);
                            String link = singleData.getLink();
                            oneAdImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!TextUtils.isEmpty(link)) {
                                        // A failing report is printed and ignored so the page
                                        // still opens.
                                        try{
                                            Map<String, String> params = new HashMap<>();
                                            params.put("url",link);
                                            params.put("img",singleData.getThumb());
                                            Utils.reqesutNewReportAgent( null, MobclickAgentReportConstent.MALL_APP_ADVERTISING_CLICK, JSON.toJSONString(params));
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                        Intent intent = new Intent(context, MallWebViewActivity.class);
                                        intent.putExtra("web_title", "");
                                        intent.putExtra("web_url", link);
                                        context.startActivity(intent);
                                    }
                                }
                            });
                            bannerLayout.setVisibility(View.VISIBLE);
                            oneAdImg.setVisibility(View.VISIBLE);
                            bannerView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }


        //真正显示数据
        public void updateShow(){
            // Pay-success mode hides every empty-state and banner view and shows the success
            // layout instead.
            if( fromType == PAY_SUCC_TYPE ){
                emptyImg.setVisibility( View.GONE );
                stateTv.setVisibility( View.GONE);
                bannerLayout.setVisibility( View.GONE );
                bannerView.setVisibility( View.GONE );
                oneAdImg.setVisibility( View.GONE );
                id_order_success_ll.setVisibility( View.VISIBLE );

                // With no actUrl the web area is hidden and only the buttons or guide text remain.
                if( !TextUtils.isEmpty( actUrl ) ){
                    webview_layout.setVisibility(View.VISIBLE);
                    String userId = Utils.getUserId();
                    String userToken = Utils.getUserToken();
                    String loadUrl = actUrl;
                    // With no token, or a user id equal to "0000", the page loads without identity
                    // parameters.
                    if (TextUtils.isEmpty(userToken) || TextUtils.equals(userId, "0000")) {
                    } else {
                        // The parameters are joined with "&" when the address already has a query
                        // and with "?" when it doesn't, so a query-less address gains "?hy_id=…"
                        // and one with a query gains "&hy_id=…".
                        if (loadUrl.contains("?")) {
                            loadUrl = loadUrl + "&hy_id=" + Utils.getUserId() + "&hy_uuid=" + Utils.getUserToken() + "&sessionId=" + AppFlagStore.getInstance().getString("globalSessionId")
                                    + "&channel=" + Utils.getChannelName(context) + "&isagreement_header=1";
                        } else {
                            loadUrl = loadUrl + "?hy_id=" + Utils.getUserId() + "&hy_uuid=" + Utils.getUserToken() + "&sessionId=" + AppFlagStore.getInstance().getString("globalSessionId")
                                    + "&channel=" + Utils.getChannelName(context) + "&isagreement_header=1";
                        }
                    }

                    // Caching is off and JavaScript and DOM storage are on for every load of this
                    // page. Images are allowed again when the page finishes.
                    webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    webview.getSettings().setJavaScriptEnabled(true);
                    webview.getSettings().setBlockNetworkImage(false);
                    if (!webview.getSettings().getLoadsImagesAutomatically()) {
                        webview.getSettings().setLoadsImagesAutomatically(true);
                    }
                    webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    webview.getSettings().setDomStorageEnabled(true);
                    // Adds the bridge and the navigation rules before loadUrl so the first page
                    // load already uses them.
                    setWebviewSetting(webview);
                    webview.loadUrl(loadUrl);
                    webview.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
                    LogUtil2.logInfoWithTag(TAG, "加载支付成功广告地址："+actUrl);
                }else{
                    webview_layout.setVisibility(View.GONE);
                }
                // Chooses the button layout or the guide layout after the web part is set up.
                updatePayState();
            }else{
                // Default mode reads the ad data cached in the shared pop manager; a null result
                // leaves the banner views as they are.
                MyOrderAdPopManager adPopManager = MyOrderAdPopManager.INSTANCE;
                ShopAdResult dataResult = adPopManager.getDataResult();
                updateBannerView(dataResult);
            }
        }

        private void updatePayState(){
            // 判断来源，改变布局
            if( TextUtils.equals( comeSource, "new_guide" ) ){
                // From the new guide the buttons are hidden and the guide text is shown, and the
                // timer moves on to the order list by itself.
                id_order_success_child_ll.setVisibility(View.GONE);
                id_new_guide_tv.setVisibility(View.VISIBLE);

                // Starts the four-second jump on every bind; CountDownTime cancels any running
                // timer first, so rebinding restarts the count and does not add a second timer.
                CountDownTime();
            }else{
                id_order_success_child_ll.setVisibility(View.VISIBLE);
                id_new_guide_tv.setVisibility(View.GONE);
                // Both buttons only call the pay-result listener, so they do nothing until
                // setPayResultClickListener has been called.
                id_back_home_page_bu.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if( payResultClickListener != null ){
                            payResultClickListener.backHomeClick();
                        }
                    }
                });
                id_order_list_bu.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if( payResultClickListener != null ){
                            payResultClickListener.lookOrderListClick();
                        }
                    }
                });
            }
        }

        /**
         * Replaces any running timer with a new four-second one that fires once at the end; the
         * one-second ticks do nothing.
         */
        private void CountDownTime() {
            if( countDownTimer != null ){
                countDownTimer.cancel();
                countDownTimer = null;
            }
            countDownTimer = new CountDownTimer(4 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }
                @Override
                public void onFinish() {
                    // When time runs out it acts like tapping the order-list button, provided a
                    // listener is set.
                    if( payResultClickListener != null ){
                        payResultClickListener.lookOrderListClick();
                    }
                }
            };
            countDownTimer.start();
        }
    }



    /**
     * Set through the setter below and read only when the pay-result web view is configured or
     * navigates.
     */
    ShopWebviewDataFetchListenr shopWebviewDataFetchListenr;
    public void setShopWebviewDataFetchListenr(ShopWebviewDataFetchListenr shopWebviewDataFetchListenr) {
        this.shopWebviewDataFetchListenr = shopWebviewDataFetchListenr;
    }

    /**
     * webviewLoadUrl receives every address other than actUrl that the page tries to open, and
     * getWebviewJavascriptInterface supplies the object exposed to the page as "native".
     */
    public interface ShopWebviewDataFetchListenr{
        void webviewLoadUrl( String url );
        WebViewJavaScriptFunction getWebviewJavascriptInterface( NativeWebView webView );
    }

    /**
     * Hint row shown before the results, with two lines of text from updateHintText.
     */
    class SearchHintEmptyViewHolder extends RecyclerView.ViewHolder {
        TextView prompttext;
        TextView prompttexttwo;

        public SearchHintEmptyViewHolder( View itemView) {
            super(itemView);
            prompttext = itemView.findViewById(R.id.prompttext);
            prompttexttwo = itemView.findViewById(R.id.prompttexttwo);
        }

        //真正显示数据
        public void updateShow(){
            // Empty strings leave the layout's own text in place, so only non-empty hints replace
            // it.
            if( !TextUtils.isEmpty( hintStr1 ) ){
                prompttext.setText(hintStr1);
            }
            if( !TextUtils.isEmpty( hintStr2 ) ){
                prompttexttwo.setText(hintStr2);
            }
        }
    }

    /**
     * Footer row with the loading animation and a message that can be tapped to retry.
     */
    class FootViewHolder extends RecyclerView.ViewHolder {
        TextView tv_message;
        ImageView iv_lodding;
        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_message = itemView.findViewById(R.id.tv_message);
            iv_lodding = itemView.findViewById(R.id.iv_lodding);
            // Loads the loading animation from resources as a GIF once per holder, with the source
            // data kept in the disk cache.
            GifRequestBuilder<Integer> integerRequestBuilder = Glide.with(context).load(R.drawable.product_search_lodding).asGif();
            integerRequestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            integerRequestBuilder.into(iv_lodding);
            tv_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the error state retries. It switches to the loading look at once, then
                    // asks the listener, or PageDataManager when none is set, for the page again.
                    if (footType == TYPE_FOOT_ERROR) {
                        tv_message.setText(MESSAGE_FOOT_LOADDING);
                        iv_lodding.setVisibility(View.VISIBLE);
                        tv_message.setVisibility(View.INVISIBLE);
                        if (notifyDataRefreshListener != null) {
                            notifyDataRefreshListener.updateRefresh();
                        } else {
                            PageDataManager.getInstance(context).searchPageData(false);
                        }
                    }
                }
            });

        }
    }

    /**
     * Switches the saved footer back to the loading look without rebinding it; its text is left as
     * it was.
     */
    public void resetFootView() {
        if (footViewHolder != null) {
            footViewHolder.iv_lodding.setVisibility(View.VISIBLE);
            footViewHolder.tv_message.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Read when the empty row binds, so the type must be set before that row is bound.
     */
    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    /**
     * Read when the pay-result row binds and on each navigation inside its web view.
     */
    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }

    public void setSearch(boolean mSearch) {
        this.mSearch = mSearch;
    }

    public void setNotifyDataRefreshListener(NotifyDataRefreshListener notifyDataRefreshListener) {
        this.notifyDataRefreshListener = notifyDataRefreshListener;
    }

    /**
     * Changes how positions map to row kinds, so the list must be refreshed after calling it.
     */
    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    /**
     * Stores the caller's list as it is, with no copy, so later changes to that list change the
     * rows once the adapter is refreshed.
     */
    public void setDatas(List<TBKProductData> datas) {
        this.datas = datas;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public void setComeSource(String comeSource) {
        this.comeSource = comeSource;
    }

    /**
     * Checked on each footer attach; setting it false stops further page requests.
     */
    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * Must run after the RecyclerView has a grid layout manager; otherwise nothing is installed.
     * Spans are worked out live from getItemViewType, so later flag changes still apply.
     */
    public void setGridFootviewFullRow(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Installed only while the footer flag is on and the layout is a grid; list layouts need
        // no span lookup.
        if (isShowFootView && layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    // Header, empty and hint rows take a fixed two spans, the footer takes the
                    // full span count, and each product takes one. With a span count of 2, every
                    // special row fills a whole line.
                    if (viewType == HEAD_VIEW) {
                        return 2;
                    }
                    if (viewType == EMPTY) {
                        return 2;
                    }
                    if (viewType == SEARCH_NO_DATA_HINT_TYPE) {
                        return 2;
                    }
                    // 底部加载栏占满一行
                    return TYPE_FOOTER == viewType ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Turns the footer on and sets its state. Nothing is redrawn until the footer is rebound.
     */
    public void showFootView(int footType){
        this.isShowFootView = true;
        this.footType = footType;
    }

    /**
     * Passing false lets the next footer attach at the same position send a new request.
     */
    public void setSearched(boolean searched) {
        isSearched = searched;
    }

    /**
     * Callback used in place of PageDataManager to load the next page, both on footer attach and
     * on the retry tap.
     */
    public interface NotifyDataRefreshListener {
        void updateRefresh();
    }

    /**
     * Turns the hint row on for good and stores its text; the caller must refresh the list for the
     * extra row to appear.
     */
    public void updateHintText( String hintStr1, String hintStr2 ){
        this.isShowSearchHint = true;
        this.hintStr1 = hintStr1;
        this.hintStr2 = hintStr2;
    }

    /**
     * Opens a carousel slide's link by its index and reports the tap with its link and image.
     */
    private class BannerClickListener implements RecyclerViewBannerBase.OnBannerItemClickListener {
        List<String> links = new ArrayList<>();

        public BannerClickListener(List<String> links ){
            this.links = links;
        }

        @Override
        public void onItemClick(int pos) {
            // Indices beyond the link list are ignored; within range, an empty link opens nothing
            // but the tap is still reported.
            if( pos < links.size() ){
                String link = links.get(pos);
                if( !TextUtils.isEmpty( link ) ){
                    Intent intent = new Intent(context, MallWebViewActivity.class);
                    intent.putExtra("web_title", "");
                    intent.putExtra("web_url", link);
                    context.startActivity(intent);
                }
                // The image is added only when the adapter's banner list reaches this index, and a
                // failing report is printed and swallowed.
                try{
                    Map<String, String> params = new HashMap<>();
                    params.put("url",link);
                    if( banner != null && banner.size() > pos ){
                        params.put("img",banner.get(pos));
                    }
                    Utils.reqesutNewReportAgent( null, MobclickAgentReportConstent.MALL_APP_ADVERTISING_CLICK, JSON.toJSONString(params));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Receives the pay-result actions; lookOrderListClick also fires when the new-guide timer
     * ends.
     */
    public interface PayResultClickListener{
        // 返回主页
        void backHomeClick();
        // 查看订单
        void lookOrderListClick();
    }

    /**
     * Must be set before the buttons are tapped or the timer ends, since both only act when a
     * listener is present.
     */
    public void setPayResultClickListener(PayResultClickListener payResultClickListener) {
        this.payResultClickListener = payResultClickListener;
    }

    /**
     * One-way switch that adds the header row; nothing in this class hides it again.
     */
    public void setShowHeadView() {
        this.isShowHeadView = true;
    }
}
