/*
 * Turns a flat list of ShopHomeData rows into the shop home screen. getItemViewType reads each
 * row's stored type, onCreateViewHolder inflates the layout for that type, and onBindViewHolder
 * hands the row's module, product or ad data to that holder's updateShow. Holders load images with
 * Glide, open links through ShopUtil.shopJumpByUrl or start activities, and report taps through
 * Utils with a point id that falls back to the row's own. Several adapter fields carry state
 * across holders: h5LoadUrl steers web view navigation, banner feeds ad-click reports, and
 * secKillCountDownTimer with lastHasCode keeps a single seckill countdown alive across rebinds.
 * Set the listeners and category id before the list binds, and call detoryView when the screen
 * goes away so the countdown stops.
 */
package com.norlavio.cheersmall.ui.shop.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.home.entity.CommendList;
import com.norlavio.cheersmall.ui.home.entity.PurchaseTabResult;
import com.norlavio.cheersmall.ui.home.view.PurchaseHeaderRelativeLayout;
import com.norlavio.cheersmall.ui.live.activity.InteractiveActivity;
import com.norlavio.cheersmall.ui.product.ProdBannerNormal;
import com.norlavio.cheersmall.ui.product.ProductDetailActivity;
import com.norlavio.cheersmall.ui.shop.ShopBannerView;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.shop.entity.SecKillRefreshData;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdData;
import com.norlavio.cheersmall.ui.shop.entity.ShopHomeData;
import com.norlavio.cheersmall.ui.shop.entity.ShopHomeInfo;
import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;
import com.norlavio.cheersmall.ui.shop.holder.CheerItemViewHolder;
import com.norlavio.cheersmall.ui.shop.holder.TbkItemViewHolder;
import com.norlavio.cheersmall.utils.DisplayUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.GlideRoundTransform;
import com.norlavio.cheersmall.view.NativeWebView;
import com.norlavio.cheersmall.view.NoticeView;
import com.norlavio.cheersmall.view.ProgressView;
import com.norlavio.cheersmall.view.WebViewJavaScriptFunction;
import com.norlavio.cheersmall.view.banner.RecyclerViewBannerBase;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;
import com.zhy.autolayout.utils.AutoUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for the shop home list. onCreateViewHolder maps each integer viewType to one layout and
 * holder, and several holder classes serve more than one layout.
 *
 * Adapter for the shop home list. The inner view holders are non-static so they can use the
 * adapter's context for navigation, reporting and image requests.
 *
 * Shared by all holders below: context is used for every image request, jump and report, and
 * supportFragmentManager is passed only to the purchase header.
 *
 * Hosts the view holders for the shop home sections. All holders read the adapter's context,
 * mCateId and shopFunctionItemListener, so those must be set before any holder binds or is
 * clicked.
 *
 * Adapter for the shop home content list. Each holder below binds one ModularBean and shows a
 * fixed number of its entries, matched to image slots by list position.
 *
 * Binds shop home modules into three row types: a four-image grid, a single ad image and a seckill
 * row with a countdown and up to three products.
 */
public class ShopHomeContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Log tag for the web view client callbacks and for the scroll-progress logging in the two
     * horizontal function rows.
     */
    private final String TAG = ShopHomeContentAdapter.class.getSimpleName();

    /**
     * Rows shown by the list. The constructor stores the caller's list reference rather than a
     * copy, so a change made through getDataLists shows up once the adapter is notified.
     * getItemCount and getItemViewType read this list directly on every call.
     */
    private List<ShopHomeData> dataLists;

    /**
     * Used for every Glide request, activity start, jump and click report in the holders, and for
     * building the nested adapters. Some row types are inflated with this context and others with
     * the parent's context.
     */
    private Context context;

    /**
     * Category id handed to the adapters that FuncViewHolder, FuncSlideViewHolder and
     * FuncTwoLineViewHolder build. It is read when those rows bind, not when an item is tapped, so
     * a row bound before setCateId keeps the old id until it is rebound.
     */
    private String mCateId;

    /**
     * Host callback for function-row taps and sort changes. SortTitleViewHolder calls
     * sortTitleClick directly, and the function holders pass this reference into the nested
     * adapters they create at bind time.
     */
    private ShopFunctionItemListener shopFunctionItemListener;

    /**
     * The one seckill countdown held by the adapter. SecKillViewHolder.updateShow either
     * re-attaches it to a new holder or replaces it, and any replacement cancels the old timer
     * first, so at most one timer held here is running. detoryView cancels it and clears the
     * field.
     */
    SecKillViewHolder.SecKillCountDownTimer secKillCountDownTimer;

    //h5
    private String h5LoadUrl;

    /**
     * Supplies the JavaScript bridge object for the web view row and receives URLs that lead away
     * from h5LoadUrl. It is read inside setWebviewSetting, so it must be set before the web view
     * row binds, or the bridge is not added for that bind.
     */
    ShopWebviewDataFetchListenr shopWebviewDataFetchListenr;

    //banner
    private List<String> banner;

    private FragmentManager supportFragmentManager;

    /**
     * hashCode of the seckill module that started the current countdown. When SecKillViewHolder
     * binds a module with the same hashCode, the running timer is moved to the new holder instead
     * of being restarted, so scrolling the row away and back does not reset the clock.
     */
    int lastHasCode = 0;

    /**
     * Asks the server for fresh seckill data after a countdown reaches zero. The request carries
     * the fixed modular id "seckillgroup" and the current user token. On a successful reply the
     * returned module is bound straight into the given holder, which starts a new countdown when
     * that module's hashCode differs from lastHasCode.
     */
    private void requestSecKillRefresh(final RecyclerView.ViewHolder viewHolder){
        Map<String, String> map = new HashMap<>();
        map.put("modular_id",   "seckillgroup");
        map.put("token",     Utils.getToken());
        RequestBuilder<SecKillRefreshData> secKillRefreshData = ParamsApi.getSecKillRefreshData(map);
        // ParamsApi may hand back no builder; then no request is sent at all and the row keeps the
        // last values its countdown displayed.
        if(secKillRefreshData != null){
            secKillRefreshData.execute(new ResponseCallback<SecKillRefreshData>() {
                @Override
                public void onRequestSuccess(SecKillRefreshData data, String message) {
                    // Only a non-null reply that reports success updates the row. The cast relies
                    // on the caller, SecKillCountDownTimer.onFinish, passing the SecKillViewHolder
                    // the timer was attached to.
                    if(data != null && data.isSuccess()){
                        ((SecKillViewHolder)viewHolder).updateShow(data.getData().getResult());
                    }
                }

                // A failed request changes nothing, so the row keeps showing the finished
                // countdown until it is bound again.
                @Override
                public void onRequestFailure(String code, String message) {
                }
            });
        }
    }

    /**
     * Implemented by the host screen. The function adapters receive it for item taps, and the sort
     * bar calls sortTitleClick when the user picks a sort option.
     */
    public interface ShopFunctionItemListener {
        void showFunctionClick(String url);
        /**
         * Called with one of the ShopHomeData.TYPE_CONDITION_* values rather than a list position,
         * after the sort bar has already stored the condition in its row and updated its own
         * highlight.
         */
        void sortTitleClick(int position);
        void webviewLoadUrl(String url);
    }

    /**
     * Bridge between the embedded web view row and the host: it builds the object exposed to page
     * scripts and takes over navigations that leave the page the row first loaded.
     */
    public interface ShopWebviewDataFetchListenr {
        WebViewJavaScriptFunction getWebviewJavascriptInterface(NativeWebView webView);
        void webviewLoadUrl(String url);
    }

    /**
     * Keeps references to all three arguments. The context must stay usable for as long as holders
     * can bind or be tapped, since every holder reads it then.
     */
    public ShopHomeContentAdapter(Context context, List<ShopHomeData> dataList, FragmentManager fragmentManager) {
        this.context = context;
        this.dataLists = dataList;
        this.supportFragmentManager = fragmentManager;
    }

    /**
     * Connects one NativeWebView to the host. When a fetch listener is set, the host's JavaScript
     * object is exposed under the name "native". The installed client keeps the row on its own
     * page and sends navigations to other URLs back to the host.
     */
    @SuppressLint("JavascriptInterface")
    private void setWebviewSetting(final NativeWebView cbmWeb2){
        // Without a listener no bridge is added, so page scripts cannot reach the native object
        // for this load.
        if(shopWebviewDataFetchListenr != null){
            cbmWeb2.addJavascriptInterface(shopWebviewDataFetchListenr.getWebviewJavascriptInterface(cbmWeb2), "native");
        }

        cbmWeb2.setWebViewClient(new WebViewClient() {
            // Once a page finishes, network images and automatic image loading are switched on and
            // the cookies stored for the loaded URL are logged at warning level.
            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtil2.logWarnWithTag("Cookies", "Cookies = " + CookieManager.getInstance().getCookie(url));
                cbmWeb2.getSettings().setBlockNetworkImage(false);
                if(!cbmWeb2.getSettings().getLoadsImagesAutomatically()){
                    cbmWeb2.getSettings().setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(view, url);
                LogUtil2.logInfoWithTag(TAG, "Webview 加载完成：" + url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil2.logInfoWithTag(TAG, "Webview 加载 onPageStarted " + url);
            }

            // Decides where a navigation inside the row goes. Example: h5LoadUrl holds the row's
            // page; a link to any other URL is passed to webviewLoadUrl and true is returned, so
            // the row never leaves its page. The listener is checked before use, so without one
            // the link is simply dropped.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil2.logInfoWithTag(TAG, "Webview 加载 shouldOverrideUrlLoading " + url);
                Uri.parse(url);
                // h5LoadUrl is adapter-wide and holds the URL of the web view row bound last;
                // while it is empty this branch is skipped and the row handles links itself.
                if(!TextUtils.isEmpty(h5LoadUrl) && !TextUtils.equals(h5LoadUrl, url)){
                    if(shopWebviewDataFetchListenr != null){
                        shopWebviewDataFetchListenr.webviewLoadUrl(url);
                    }
                    return true;
                }
                // With no host redirect, web links load in the same view and the click is reported
                // as handled.
                if (url.startsWith("http")||url.startsWith("https")) {
                    view.loadUrl(url);
                    return true;
                }
                // Any other scheme is consumed without loading, so the web view does not try to
                // open it itself.
                return true;
            }

        });
    }

    /**
     * Cancels the seckill countdown so its ticks stop writing into views and its onFinish no
     * longer sends a refresh request. The host calls this when its screen is torn down.
     */
    public void detoryView(){
        if(secKillCountDownTimer != null){
            secKillCountDownTimer.cancel();
            secKillCountDownTimer = null;
        }
    }

    /**
     * Returns the same list object the adapter reads, so callers can add or remove rows and then
     * notify the adapter.
     */
    public List<ShopHomeData> getDataLists() {
        return dataLists;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        if(dataLists != null && dataLists.size() > 0) {
            return dataLists.size();
        }
        return 0;
    }

    /**
     * Each row's view type is the type stored in its ShopHomeData, so every type the data can
     * carry needs a branch in onCreateViewHolder and a matching branch here in binding.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataLists != null && dataLists.size() > 0) {
            return dataLists.get(position).getType();
        }
        // Only reached when the list is null or empty, where RecyclerView asks for no positions;
        // the base class answers 0.
        return super.getItemViewType(position);
    }

    /**
     * Dispatches on both the row type and the holder class, so a row whose holder does not match
     * its type binds nothing. Most branches set the row's point id before calling updateShow,
     * because updateShow hands it to nested adapters and uses it as the report fallback.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Reads the row before the null check below; a null entry in the list is allowed and just
        // leaves the holder as it was.
        final ShopHomeData data = dataLists.get(position);
        int type = getItemViewType(position);
        if(data == null || holder == null){
            return;
        }
        // The banner's point id is set first because updateShow copies it into the per-slide
        // point-id list whenever a slide has none of its own.
        if(type == ShopHomeData.BANNER_TYEP && holder instanceof BannerViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean bannerData = data.getModularBean();
            if(bannerData == null){
                return;
            }
            BannerViewHolder bannerHolder = (BannerViewHolder) holder;
            bannerHolder.setPointId(data.getPointId());
            bannerHolder.updateShow(bannerData);
        }else if(type == ShopHomeData.FUNC_TWO_LINE_SLIDE_TYEP && holder instanceof FuncSlideViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean slideData = data.getModularBean();
            if(slideData == null){
                return;
            }
            FuncSlideViewHolder slideHolder = (FuncSlideViewHolder) holder;
            slideHolder.setPointId(data.getPointId());
            slideHolder.updateShow(slideData);
        }else if(type == ShopHomeData.NOTICE_TYEP && holder instanceof NoticeViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean noticeData = data.getModularBean();
            if(noticeData == null){
                return;
            }
            NoticeViewHolder noticeHolder = (NoticeViewHolder) holder;
            noticeHolder.setPointId(data.getPointId());
            noticeHolder.updateShow(noticeData);
        }else if(type == ShopHomeData.SEC_KILL_TYEP && holder instanceof SecKillProdViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean secKillProdData = data.getModularBean();
            if(secKillProdData == null){
                return;
            }
            SecKillProdViewHolder secKillProdViewHolder = (SecKillProdViewHolder) holder;
            secKillProdViewHolder.setPointId(data.getPointId());
            // The older seckill row passes the point id on to its nested product adapter inside
            // updateShow, so this order matters.
            secKillProdViewHolder.updateShow(secKillProdData);
        }else if(type == ShopHomeData.ONE_IMG_TYPE && holder instanceof OneImgViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean shopData = data.getModularBean();
            if(shopData == null){
                return;
            }
            OneImgViewHolder oneImgHolder = (OneImgViewHolder) holder;
            oneImgHolder.setPointId(data.getPointId());
            oneImgHolder.updateShow(shopData);
        }else if(type == ShopHomeData.TWO_IMG_TYPE && holder instanceof TwoImgViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean shopData = data.getModularBean();
            if(shopData == null){
                return;
            }
            TwoImgViewHolder twoImgHolder = (TwoImgViewHolder) holder;
            twoImgHolder.setPointId(data.getPointId());
            twoImgHolder.updateShow(shopData);
        }else if(type == ShopHomeData.THREE_IMG_TYPE && holder instanceof ThreeImgViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean threeImgData = data.getModularBean();
            if(threeImgData == null){
                return;
            }

            ThreeImgViewHolder threeImgHolder = (ThreeImgViewHolder) holder;
            threeImgHolder.setPointId(data.getPointId());
            threeImgHolder.updateShow(threeImgData);
        }else if(type == ShopHomeData.THREE1_IMG_TYPE && holder instanceof Three1ImgViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean otherThreeImgData = data.getModularBean();
            if(otherThreeImgData == null){
                return;
            }
            Three1ImgViewHolder otherThreeImgHolder = (Three1ImgViewHolder) holder;
            otherThreeImgHolder.setPointId(data.getPointId());
            otherThreeImgHolder.updateShow(otherThreeImgData);
        }else if(type == ShopHomeData.VIDEO_BUY_TYPE && holder instanceof VideoProdViewHolder){
            if(data == null){
                return;
            }
            VideoProdViewHolder otherThreeImgHolder = (VideoProdViewHolder) holder;
            otherThreeImgHolder.setPointId(data.getPointId());
            // The video row receives the whole ShopHomeData, because it needs both the module and
            // the purchase data.
            otherThreeImgHolder.updateShow(data);
        }else if(type == ShopHomeData.GRID_PROD_TYPE && holder instanceof GridProdImgViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean scrollImgData = data.getModularBean();
            if(scrollImgData == null){
                return;
            }
            GridProdImgViewHolder scrollImgHolder = (GridProdImgViewHolder) holder;
            scrollImgHolder.setPointId(data.getPointId());
            scrollImgHolder.updateShow(scrollImgData);
        }else if(type == ShopHomeData.RMD_TITLE_TYPE && holder instanceof RmdTitleViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean rcmdData = data.getModularBean();
            if(rcmdData == null){
                return;
            }
            RmdTitleViewHolder rcmdDataViewHolder = (RmdTitleViewHolder) holder;
            // The title row takes no point id; its updateShow leaves the inflated layout as it is.
            rcmdDataViewHolder.updateShow(rcmdData);
        }else if(type == ShopHomeData.FUNC_TYEP && holder instanceof FuncViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean funcData = data.getModularBean();
            if(funcData == null){
                return;
            }
            FuncViewHolder funcHolder = (FuncViewHolder) holder;
            funcHolder.setPointId(data.getPointId());
            funcHolder.updateShow(funcData);
        }else if(type == ShopHomeData.RMD_PROD_TYPE && holder instanceof CheerItemViewHolder){
            if(data == null){
                return;
            }
            final TBKProductData tbkProductData = data.getTbkProductData();
            if(tbkProductData == null){
                return;
            }
            CheerItemViewHolder cheerItemViewHolder = (CheerItemViewHolder)holder;
            // The same CheerItemViewHolder class serves the grid and the linear recommended rows;
            // the mode constant tells it which of the two layouts it was inflated from.
            cheerItemViewHolder.updateViewShow(tbkProductData, CheerItemViewHolder.ITEM_GRID_TYPE);
        }else if(type == ShopHomeData.RMD_PROD_LINEAR_TYPE && holder instanceof CheerItemViewHolder){
            if(data == null){
                return;
            }
            final TBKProductData tbkProductData = data.getTbkProductData();
            if(tbkProductData == null){
                return;
            }
            CheerItemViewHolder tbkProdViewHolder = (CheerItemViewHolder)holder;
            tbkProdViewHolder.updateViewShow(tbkProductData, CheerItemViewHolder.ITEM_LINEAR_TYPE);
        }else if(type == ShopHomeData.TBK_PROD_LINE && holder instanceof TbkItemViewHolder){
            TBKProductData tbkProductData = data.getTbkProductData();
            if(tbkProductData == null){
                return;
            }
            TbkItemViewHolder pResultBeanViewHolder = (TbkItemViewHolder)holder;
            // TbkItemViewHolder likewise takes a mode constant matching the linear or grid layout
            // chosen in onCreateViewHolder for this type.
            pResultBeanViewHolder.updateShow(tbkProductData, TbkItemViewHolder.ITEM_LINEAR_TYPE);
        }else if(type == ShopHomeData.TBK_PROD_GRID && holder instanceof TbkItemViewHolder){
            TBKProductData tbkProductData = data.getTbkProductData();
            if(tbkProductData == null){
                return;
            }
            TbkItemViewHolder pResultBeanViewHolder = (TbkItemViewHolder)holder;
            pResultBeanViewHolder.updateShow(tbkProductData, TbkItemViewHolder.ITEM_GRID_TYPE);
        }else if(type == ShopHomeData.FUNC_TWO_LINE_TYEP && holder instanceof FuncTwoLineViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean funcTwoLineData = data.getModularBean();
            if(funcTwoLineData == null){
                return;
            }
            FuncTwoLineViewHolder funcTwoLineHolder = (FuncTwoLineViewHolder) holder;
            funcTwoLineHolder.setPointId(data.getPointId());
            funcTwoLineHolder.updateShow(funcTwoLineData);
        }else if(type == ShopHomeData.SORT_TITLE_TYEP && holder instanceof SortTitleViewHolder){
            if(data == null){
                return;
            }
            SortTitleViewHolder sortTitleViewHolder = (SortTitleViewHolder)holder;
            // The sort bar binds the whole row, because it writes the chosen sort condition back
            // into that row.
            sortTitleViewHolder.updateShow(data);
        }else if(type == ShopHomeData.PROD_NO_MORE && holder instanceof FootViewHolder){
            FootViewHolder footViewHolder = (FootViewHolder)holder;
            // The footer only reads the row's loading flag, so no module is needed.
            footViewHolder.updateShow(data);
        }else if(type == ShopHomeData.PROD_TWO_GROUP_TYPE && holder instanceof ProdTwoGroupViewHolder){
            ProdTwoGroupViewHolder tbkTwoGroupViewHolder = (ProdTwoGroupViewHolder)holder;
            // This holder reads the module from the row itself and returns when it is null.
            tbkTwoGroupViewHolder.updateShow(data);
        }else if(type == ShopHomeData.FIVE_IMG_TYPE && holder instanceof FiveImgViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean shopData = data.getModularBean();
            if(shopData == null){
                return;
            }
            FiveImgViewHolder fiveImgViewHolder = (FiveImgViewHolder)holder;
            fiveImgViewHolder.setPointId(data.getPointId());
            fiveImgViewHolder.updateShow(shopData);
        }else if(type == ShopHomeData.HIGH_ONE_IMG_TYPE && holder instanceof HighOneImgViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean shopData = data.getModularBean();
            if(shopData == null){
                return;
            }
            HighOneImgViewHolder highOneImgViewHolder = (HighOneImgViewHolder)holder;
            highOneImgViewHolder.setPointId(data.getPointId());
            highOneImgViewHolder.updateShow(shopData);
        }else if(type == ShopHomeData.SQUARE_TWO_IMG_TYPE && holder instanceof SquareTwoImgViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean shopData = data.getModularBean();
            if(shopData == null){
                return;
            }
            SquareTwoImgViewHolder squareTwoImgViewHolder = (SquareTwoImgViewHolder)holder;
            squareTwoImgViewHolder.setPointId(data.getPointId());
            squareTwoImgViewHolder.updateShow(shopData);
        }else if(type == ShopHomeData.SQUARE_LONG_TWO_IMG_TYPE && holder instanceof SquareTwoImgViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean shopData = data.getModularBean();
            if(shopData == null){
                return;
            }
            SquareTwoImgViewHolder squareTwoImgViewHolder = (SquareTwoImgViewHolder)holder;
            squareTwoImgViewHolder.setPointId(data.getPointId());
            // The long square layout reuses SquareTwoImgViewHolder, so it binds exactly like the
            // square two-image row.
            squareTwoImgViewHolder.updateShow(shopData);
        }else if(type == ShopHomeData.RECTANGLE_LONG_TWO_IMG_TYPE && holder instanceof SquareTwoImgViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean shopData = data.getModularBean();
            if(shopData == null){
                return;
            }
            SquareTwoImgViewHolder squareTwoImgViewHolder = (SquareTwoImgViewHolder)holder;
            squareTwoImgViewHolder.setPointId(data.getPointId());
            // The long rectangle layout also reuses SquareTwoImgViewHolder; only the inflated
            // shape differs.
            squareTwoImgViewHolder.updateShow(shopData);
        }else if(type == ShopHomeData.SQUARE_THREE_IMG_TYPE && holder instanceof SquareThreeImgViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean shopData = data.getModularBean();
            if(shopData == null){
                return;
            }
            SquareThreeImgViewHolder squareThreeImgViewHolder = (SquareThreeImgViewHolder)holder;
            squareThreeImgViewHolder.setPointId(data.getPointId());
            squareThreeImgViewHolder.updateShow(shopData);
        }else if(type == ShopHomeData.FOUR_IMG_TYPE && holder instanceof FourImgViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean shopData = data.getModularBean();
            if(shopData == null){
                return;
            }
            FourImgViewHolder fourImgViewHolder = (FourImgViewHolder)holder;
            fourImgViewHolder.setPointId(data.getPointId());
            fourImgViewHolder.updateShow(shopData);
        }else if(type == ShopHomeData.PROD_AD_TYPE && holder instanceof OneAdImgViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean shopData = data.getModularBean();
            if(shopData == null){
                return;
            }
            OneAdImgViewHolder oneAdImgViewHolder = (OneAdImgViewHolder)holder;
            oneAdImgViewHolder.setPointId(data.getPointId());
            oneAdImgViewHolder.updateShow(shopData);
        }else if(type == ShopHomeData.SEC_KILL_NEW_TYPE && holder instanceof SecKillViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean secKillData = data.getModularBean();
            if(secKillData == null){
                return;
            }
            SecKillViewHolder secKillViewHolder = (SecKillViewHolder)holder;
            // The point id is set first so each product slot can fall back to it when reporting a
            // tap.
            secKillViewHolder.setPointId(data.getPointId());
            secKillViewHolder.updateShow(secKillData);
        }else if(type == ShopHomeData.WEB_VIEW_TYPE && holder instanceof WebViewViewHolder){
            // The module is passed even when null; WebViewViewHolder.updateShow returns early in
            // that case and the page already loaded stays.
            ShopHomeInfo.DataBean.ResultBean.ModularBean form_idData = data.getModularBean();
            WebViewViewHolder webViewViewHolder = (WebViewViewHolder)holder;
            webViewViewHolder.updateShow(form_idData);
        }else if(type == ShopHomeData.BANNER_AD_TYPE && holder instanceof BannerAdViewHolder){
            final TBKProductData adData = data.getTbkProductData();
            BannerAdViewHolder adViewHolder = (BannerAdViewHolder)holder;
            // The row's direction value is passed as the module name; BannerAdViewHolder compares
            // it with "column" to choose how the card height is set.
            adViewHolder.updateShow(adData, data.getDirection());
        }
    }

    class RmdTitleViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;

        public RmdTitleViewHolder(View itemView) {
            super(itemView);
        }

        public void updateShow(final ShopHomeInfo.DataBean.ResultBean.ModularBean rcmdTitle){
        }
    }

    /**
     * Builds the holder for a view type by inflating its layout into parent without attaching it.
     * Several holders serve more than one type with different layouts, such as
     * CheerItemViewHolder, TbkItemViewHolder and SquareTwoImgViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null for a view type with no branch below, and that null is what gets returned.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        if (viewType == ShopHomeData.BANNER_TYEP) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_banner_item_layout, parent, false);
            viewHolder = new BannerViewHolder(view);
        } else if (viewType == ShopHomeData.FUNC_TWO_LINE_SLIDE_TYEP) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_two_slide_func_item_layout, parent, false);
            viewHolder = new FuncSlideViewHolder(view);
        } else if (viewType == ShopHomeData.FUNC_TYEP) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_func_item_layout, parent, false);
            viewHolder = new FuncViewHolder(view);
        } else if (viewType == ShopHomeData.FUNC_TWO_LINE_TYEP) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_func_two_line_item_layout, parent, false);
            viewHolder = new FuncTwoLineViewHolder(view);
        } else if (viewType == ShopHomeData.NOTICE_TYEP) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_notice_item_layout, parent, false);
            viewHolder = new NoticeViewHolder(view);
        } else if (viewType == ShopHomeData.SEC_KILL_TYEP) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_more_prod_item_layout, parent, false);
            viewHolder = new SecKillProdViewHolder(view);
        } else if (viewType == ShopHomeData.ONE_IMG_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_one_img_item_layout, parent, false);
            viewHolder = new OneImgViewHolder(view);
        } else if (viewType == ShopHomeData.TWO_IMG_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_two_img_item_layout, parent, false);
            viewHolder = new TwoImgViewHolder(view);
        } else if (viewType == ShopHomeData.THREE_IMG_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_three_img_item_layout, parent, false);
            viewHolder = new ThreeImgViewHolder(view);
        } else if (viewType == ShopHomeData.THREE1_IMG_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_three_img_item_layout1, parent, false);
            viewHolder = new Three1ImgViewHolder(view);
        } else if (viewType == ShopHomeData.VIDEO_BUY_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_video_buy_prod_view, parent, false);
            viewHolder = new VideoProdViewHolder(view);
        } else if (viewType == ShopHomeData.GRID_PROD_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_grid_img_item_layout, parent, false);
            viewHolder = new GridProdImgViewHolder(view);
        } else if (viewType == ShopHomeData.RMD_TITLE_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_rmd_title_item_layout, parent, false);
            viewHolder = new RmdTitleViewHolder(view);
        }else if(viewType == ShopHomeData.RMD_PROD_TYPE){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_search_list_item_grid, parent, false);
            // CheerItemViewHolder and TbkItemViewHolder are separate classes outside this adapter,
            // so they receive the context explicitly instead of reading the adapter's field.
            viewHolder = new CheerItemViewHolder(context,view);
        }else if(viewType == ShopHomeData.RMD_PROD_LINEAR_TYPE){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_search_list_item_list, parent, false);
            viewHolder = new CheerItemViewHolder(context,view);
        }else if(viewType == ShopHomeData.TBK_PROD_LINE){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_product_search_list_item_list, parent, false);
            viewHolder = new TbkItemViewHolder(context,view);
        }else if(viewType == ShopHomeData.TBK_PROD_GRID){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_product_search_list_item_grid, parent, false);
            viewHolder = new TbkItemViewHolder(context,view);
        }else if(viewType == ShopHomeData.SORT_TITLE_TYEP){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_sort_title_item_layout, parent, false);
            viewHolder = new SortTitleViewHolder(view);
        }else if(viewType == ShopHomeData.PROD_NO_MORE){
            view = LayoutInflater.from(context).inflate(R.layout.product_search_list_item_foot, parent, false);
            viewHolder = new FootViewHolder(view);
        }else if (viewType == ShopHomeData.PROD_TWO_GROUP_TYPE)
        {
            view = LayoutInflater.from(context).inflate(R.layout.shop_home_four_item_layout, parent, false);
            viewHolder = new ProdTwoGroupViewHolder(view);
        }
        else if (viewType == ShopHomeData.FIVE_IMG_TYPE)
        {
            view = LayoutInflater.from(context).inflate(R.layout.shop_home_five_img_item_layout, parent, false);
            viewHolder = new FiveImgViewHolder(view);
        }
        else if(viewType == ShopHomeData.HIGH_ONE_IMG_TYPE){
            view = LayoutInflater.from(context).inflate(R.layout.shop_home_one_high_img_item_layout, parent, false);
            viewHolder = new HighOneImgViewHolder(view);
        } else if (viewType == ShopHomeData.SQUARE_TWO_IMG_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_two_square_img_item_layout, parent, false);
            viewHolder = new SquareTwoImgViewHolder(view);
        } else if (viewType == ShopHomeData.SQUARE_LONG_TWO_IMG_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_two_square_long_img_item_layout, parent, false);
            viewHolder = new SquareTwoImgViewHolder(view);
        } else if (viewType == ShopHomeData.RECTANGLE_LONG_TWO_IMG_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_two_rect_long_img_item_layout, parent, false);
            viewHolder = new SquareTwoImgViewHolder(view);
        }
        else if(viewType == ShopHomeData.SQUARE_THREE_IMG_TYPE){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_three_square_img_item_layout, parent, false);
            viewHolder = new SquareThreeImgViewHolder(view);
        }
        else if(viewType == ShopHomeData.FOUR_IMG_TYPE){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_four_img_item_layout, parent, false);
            viewHolder = new FourImgViewHolder(view);
        }
        else if(viewType == ShopHomeData.PROD_AD_TYPE){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_one_ad_img_item_layout, parent, false);
            viewHolder = new OneAdImgViewHolder(view);
        }else if(viewType == ShopHomeData.BANNER_AD_TYPE){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_content_banner_item_layout, parent, false);
            // Returns at once instead of reaching the shared return at the end; the result is the
            // same kind of holder either way.
            return new BannerAdViewHolder(view);
        }
        else if(viewType == ShopHomeData.SEC_KILL_NEW_TYPE){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_sec_kill_item_layout, parent, false);
            viewHolder = new SecKillViewHolder(view);
        }
        else if (viewType == ShopHomeData.WEB_VIEW_TYPE) {
            view = LayoutInflater.from(context).inflate(R.layout.shop_home_webview_layout, parent, false);
            viewHolder = new WebViewViewHolder(view);
        }
        // The holder is returned unattached; RecyclerView attaches it and then calls
        // onBindViewHolder with the row's position.
        return viewHolder;
    }

    public void setShopWebviewDataFetchListenr(ShopWebviewDataFetchListenr shopWebviewDataFetchListenr)
    {
        this.shopWebviewDataFetchListenr = shopWebviewDataFetchListenr;
    }

    /**
     * 设置分类id
     * @param cateId
     */
    public void setCateId(String cateId)
    {
        // Stored only. Holders read it on their next bind, so function rows already on screen keep
        // the old id until they are bound again.
        mCateId = cateId;
    }

    public void setShopFunctionItemListener(ShopFunctionItemListener shopFunctionItemListener)
    {
        // Holders pass this listener into nested adapters when they bind, so rows bound before
        // this call keep the previous listener until rebound.
        this.shopFunctionItemListener = shopFunctionItemListener;
    }

    /**
     * webview
     */
    class WebViewViewHolder extends RecyclerView.ViewHolder {
        private NativeWebView mX5WebView;
        /**
         * Link of the first module entry from the last successful bind.
         */
        private String loadUrl;

        public WebViewViewHolder(View view) {
            super(view);
            mX5WebView = view.findViewById(R.id.webview);
        }

        /**
         * Loads the page described by the first module entry. A null module, a null or empty entry
         * list, a null first entry or an empty link returns early, and the view keeps any page it
         * loaded before.
         */
        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean modularBean) {
            if (modularBean == null)
                return;
            List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> mAlData = modularBean.getData();
            if (mAlData != null && mAlData.size() > 0) {
                ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = mAlData.get(0);
                if (dataBeanX == null)
                    return;
                loadUrl = dataBeanX.getWebview().getLinkurl();
                if (TextUtils.isEmpty(loadUrl))
                    return;
                // Caching is off while JavaScript and DOM storage are on, so each bind fetches the
                // page again and page scripts can keep data in local storage.
                mX5WebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                mX5WebView.getSettings().setJavaScriptEnabled(true);
                mX5WebView.getSettings().setBlockNetworkImage(false); //是否阻止网络图像
                if(!mX5WebView.getSettings().getLoadsImagesAutomatically()) {
                    mX5WebView.getSettings().setLoadsImagesAutomatically(true); //设置自动加载图片
                }
                // SINGLE_COLUMN layout makes the web view fit the page content to the row's width.
                mX5WebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                mX5WebView.getSettings().setDomStorageEnabled(true);
                // The client and bridge are installed and h5LoadUrl updated before loadUrl, so the
                // very first navigation already sees this row's URL as its own page.
                setWebviewSetting(mX5WebView);
                h5LoadUrl = loadUrl;
                mX5WebView.loadUrl(loadUrl);
                mX5WebView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            }
        }
    }

    /**
     * Shows a goods window: one large image from the module params and up to five product cells
     * from module entries 0 to 4. Entry 0 fills img2 inside item1 with title and price only;
     * entries 1 to 4 fill img3 to img6 inside item2 to item5 and also show a struck-through market
     * price.
     */
    class GridProdImgViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout item1,item2,item3,item4,item5;

        private ImageView img1,img2,img3,img4,img5,img6;
        private TextView price2,title2,price3,price3Origin,title3,price4,title4,price4Origin,price5,title5,price5Origin,price6,title6,price6Origin;
        /**
         * Row point id, used for every tap on the large image and as the fallback when a product
         * has no point id of its own.
         */
        private String pointId;

        public GridProdImgViewHolder(View itemView) {
            super(itemView);
            item1 = itemView.findViewById(R.id.item1);
            item2 = itemView.findViewById(R.id.item2);
            item3 = itemView.findViewById(R.id.item3);
            item4 = itemView.findViewById(R.id.item4);
            item5 = itemView.findViewById(R.id.item5);

            img1 = itemView.findViewById(R.id.img1);
            img2 = itemView.findViewById(R.id.img2);
            price2 = itemView.findViewById(R.id.price2);
            title2 = itemView.findViewById(R.id.title2);

            img3 = itemView.findViewById(R.id.img3);
            price3 = itemView.findViewById(R.id.price3);
            title3 = itemView.findViewById(R.id.title3);
            price3Origin = itemView.findViewById(R.id.price3_origin);

            img4 = itemView.findViewById(R.id.img4);
            price4 = itemView.findViewById(R.id.price4);
            title4 = itemView.findViewById(R.id.title4);
            price4Origin = itemView.findViewById(R.id.price4_origin);

            img5 = itemView.findViewById(R.id.img5);
            price5 = itemView.findViewById(R.id.price5);
            title5 = itemView.findViewById(R.id.title5);
            price5Origin = itemView.findViewById(R.id.price5_origin);

            img6 = itemView.findViewById(R.id.img6);
            price6 = itemView.findViewById(R.id.price6);
            title6 = itemView.findViewById(R.id.title6);
            price6Origin = itemView.findViewById(R.id.price6_origin);
        }

        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        public void updateShow(final ShopHomeInfo.DataBean.ResultBean.ModularBean modularBean) {
            if(modularBean!=null){
                final ShopHomeInfo.DataBean.ResultBean.ModularBean.ParamsBeanX params = modularBean.getParams();
                // With null params the large image is neither loaded nor given a click listener.
                if(params!=null){
                    //第一个位置的大图显示
                    String imgurl = params.getImgurl();
                    DrawableTypeRequest<String> imageRequest = Glide.with(context).load(imgurl);
                    imageRequest.placeholder(R.drawable.default_stand_bg);
                    imageRequest.error(R.drawable.default_stand_bg);
                    imageRequest.into(img1);
                    // The tap reads the link from the params captured at bind, jumps only for a
                    // non-empty link, and sends the goods window report in both cases.
                    img1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String linkurl = params.getLinkurl();
                            if(!TextUtils.isEmpty(linkurl)){
                                ShopUtil.shopJumpByUrl(context, linkurl);
                            }
                            //上报点击
                            Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"goodswindow",pointId);
                        }
                    });

                }

                //九宫格商品信息
                List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> list = modularBean.getData();
                // Each cell is filled only when its entry exists, is non-null and carries a goods
                // window; a missing cell keeps whatever the view showed before.
                if(list!=null&&list.size()>0){
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = list.get(0);
                    if(dataBeanX!=null){
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.GoodsWindow goodswindow = dataBeanX.getGoodswindow();
                        if(goodswindow!=null){
                            DrawableTypeRequest<String> imageRequest2 = Glide.with(context).load(goodswindow.getThumb());
                            imageRequest2.placeholder(R.drawable.default_stand_bg);
                            imageRequest2.error(R.drawable.default_stand_bg);
                            imageRequest2.into(img2);
                            //商品标题
                            title2.setText(goodswindow.getTitle());
                            //商品价格
                            String productprice2 = goodswindow.getProductprice();
                            price2.setText(productprice2);
                            // A tap opens ProductDetailActivity with the goods id in the
                            // "productId" extra and sends a detail-page report, but only for a
                            // non-empty id; the goods window report below is sent in every case.
                            item1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String goodsid = goodswindow.getGoodsid();
                                    if(!TextUtils.isEmpty(goodsid)){
                                        Intent intent =  new Intent(context,ProductDetailActivity.class);
                                        intent.putExtra("productId",goodsid);
                                        context.startActivity(intent);

                                        //如果商品id不为空上报点击进商品详情事件
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_ENTER_PRODUCT_DETAILS_PAGE_CLICK,goodsid);
                                    }

                                    //上报点击
                                    String pointid = goodswindow.getPointid();
                                    // Reports with the product's own point id and falls back to
                                    // the row's pointId when that is empty.
                                    if(!TextUtils.isEmpty(pointid)){
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"goodswindow",pointid);
                                    }else{
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"goodswindow",pointId);
                                    }

                                }
                            });
                        }
                    }
                }
                // Entry 1 also shows the market price with a "¥" prefix, drawn struck through by
                // the paint flag set below.
                if(list!=null&&list.size()>1){
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = list.get(1);
                    if(dataBeanX!=null){
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.GoodsWindow goodswindow = dataBeanX.getGoodswindow();
                        if(goodswindow!=null){
                            DrawableTypeRequest<String> imageRequest3 = Glide.with(context).load(goodswindow.getThumb());
                            imageRequest3.placeholder(R.drawable.default_stand_bg);
                            imageRequest3.error(R.drawable.default_stand_bg);
                            imageRequest3.into(img3);

                            //商品标题
                            title3.setText(goodswindow.getTitle());
                            //商品价格
                            String productprice = goodswindow.getProductprice();
                            price3.setText(productprice);
                            //原价
                            price3Origin.setText("¥"+goodswindow.getMarketprice());
                            //中间加删除线
                            price3Origin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                            // Tapping item2 follows the same rules as item1: detail page for a
                            // non-empty goods id, then the goods window report.
                            item2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String goodsid = goodswindow.getGoodsid();
                                    if(!TextUtils.isEmpty(goodsid)){
                                        Intent intent =  new Intent(context,ProductDetailActivity.class);
                                        intent.putExtra("productId",goodsid);
                                        context.startActivity(intent);
                                        //如果商品id不为空上报点击进商品详情事件
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_ENTER_PRODUCT_DETAILS_PAGE_CLICK,goodsid);
                                    }

                                    //上报点击
                                    String pointid = goodswindow.getPointid();
                                    if(!TextUtils.isEmpty(pointid)){
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"goodswindow",pointid);
                                    }else{
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"goodswindow",pointId);
                                    }

                                }
                            });
                        }
                    }
                }

                // Entry 2 fills img4 and item3 in the same way as entry 1.
                if(list!=null&&list.size()>2){
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = list.get(2);
                    if(dataBeanX!=null){
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.GoodsWindow goodswindow = dataBeanX.getGoodswindow();
                        if(goodswindow!=null){
                            DrawableTypeRequest<String> imageRequest3 = Glide.with(context).load(goodswindow.getThumb());
                            imageRequest3.placeholder(R.drawable.default_stand_bg);
                            imageRequest3.error(R.drawable.default_stand_bg);
                            imageRequest3.into(img4);

                            //商品标题
                            title4.setText(goodswindow.getTitle());
                            //商品价格
                            String productprice = goodswindow.getProductprice();
                            price4.setText(productprice);
                            //原价
                            price4Origin.setText("¥"+goodswindow.getMarketprice());
                            //中间加删除线
                            price4Origin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                            item3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String goodsid = goodswindow.getGoodsid();
                                    if(!TextUtils.isEmpty(goodsid)){
                                        Intent intent =  new Intent(context,ProductDetailActivity.class);
                                        intent.putExtra("productId",goodsid);
                                        context.startActivity(intent);
                                        //如果商品id不为空上报点击进商品详情事件
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_ENTER_PRODUCT_DETAILS_PAGE_CLICK,goodsid);
                                    }

                                    //上报点击
                                    String pointid = goodswindow.getPointid();
                                    if(!TextUtils.isEmpty(pointid)){
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"goodswindow",pointid);
                                    }else{
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"goodswindow",pointId);
                                    }

                                }
                            });
                        }
                    }
                }

                // Entry 3 fills img5 and item4 in the same way.
                if(list!=null&&list.size()>3){
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = list.get(3);
                    if(dataBeanX!=null){
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.GoodsWindow goodswindow = dataBeanX.getGoodswindow();
                        if(goodswindow!=null){
                            DrawableTypeRequest<String> imageRequest3 = Glide.with(context).load(goodswindow.getThumb());
                            imageRequest3.placeholder(R.drawable.default_stand_bg);
                            imageRequest3.error(R.drawable.default_stand_bg);
                            imageRequest3.into(img5);

                            //商品标题
                            title5.setText(goodswindow.getTitle());
                            //商品价格
                            String productprice = goodswindow.getProductprice();
                            price5.setText(productprice);
                            //原价
                            price5Origin.setText("¥"+goodswindow.getMarketprice());
                            //中间加删除线
                            price5Origin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                            item4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String goodsid = goodswindow.getGoodsid();
                                    if(!TextUtils.isEmpty(goodsid)){
                                        Intent intent =  new Intent(context,ProductDetailActivity.class);
                                        intent.putExtra("productId",goodsid);
                                        context.startActivity(intent);
                                        //如果商品id不为空上报点击进商品详情事件
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_ENTER_PRODUCT_DETAILS_PAGE_CLICK,goodsid);
                                    }

                                    //上报点击
                                    String pointid = goodswindow.getPointid();
                                    if(!TextUtils.isEmpty(pointid)){
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"goodswindow",pointid);
                                    }else{
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"goodswindow",pointId);
                                    }

                                }
                            });
                        }
                    }
                }
                // Entry 4 fills img6 and item5; entries after the fifth are ignored.
                if(list!=null&&list.size()>4){
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = list.get(4);
                    if(dataBeanX!=null){
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.GoodsWindow goodswindow = dataBeanX.getGoodswindow();
                        if(goodswindow!=null){
                            DrawableTypeRequest<String> imageRequest3 = Glide.with(context).load(goodswindow.getThumb());
                            imageRequest3.placeholder(R.drawable.default_stand_bg);
                            imageRequest3.error(R.drawable.default_stand_bg);
                            imageRequest3.into(img6);

                            //商品标题
                            title6.setText(goodswindow.getTitle());
                            //商品价格
                            String productprice = goodswindow.getProductprice();
                            price6.setText(productprice);
                            //原价
                            price6Origin.setText("¥"+goodswindow.getMarketprice());
                            //中间加删除线
                            price6Origin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                            item5.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String goodsid = goodswindow.getGoodsid();
                                    if(!TextUtils.isEmpty(goodsid)){
                                        Intent intent =  new Intent(context,ProductDetailActivity.class);
                                        intent.putExtra("productId",goodsid);
                                        context.startActivity(intent);
                                        //如果商品id不为空上报点击进商品详情事件
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_ENTER_PRODUCT_DETAILS_PAGE_CLICK,goodsid);
                                    }

                                    //上报点击
                                    String pointid = goodswindow.getPointid();
                                    if(!TextUtils.isEmpty(pointid)){
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"goodswindow",pointid);
                                    }else{
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"goodswindow",pointId);
                                    }

                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows an ad card that is either one image or an auto-playing carousel, and sizes the card
     * container rl from the module name passed to updateShow.
     */
    class BannerAdViewHolder extends RecyclerView.ViewHolder {
        ProdBannerNormal bannerView;
        ImageView oneAdImg;
        RelativeLayout rl;
        RelativeLayout banner_layout;
        /**
         * Measured height of rl kept from the first delayed pass that sees a positive value; later
         * binds of this holder reuse it, so the card height stays fixed.
         */
        int h = 0;

        public BannerAdViewHolder(final View itemView) {
            super(itemView);
            // measure(0, 0) passes MeasureSpec.UNSPECIFIED with size 0 for both axes, which gives
            // the view a measured size before it is attached.
            itemView.measure(0, 0);
            bannerView = itemView.findViewById(R.id.banner);
            oneAdImg =  itemView.findViewById(R.id.one_ad_img);
            rl = itemView.findViewById(R.id.rl);
            banner_layout = itemView.findViewById(R.id.banner_layout);

        }

        /**
         * Picks the display from the ad data. One slide shows the static image; two or more start
         * the carousel; a null or empty slide list falls back to the single ad. With neither
         * slides nor a single ad, visibility is left as it was.
         */
        private void updateBannerView(TBKProductData productData) {
            if(productData!=null){
                List<ShopAdData> slide = productData.getSlide();
                if(slide!=null&&slide.size()>0){
                    // With exactly one slide the carousel is hidden, and a tap opens the slide's
                    // link without sending an ad report.
                    if(slide.size()==1){
                        ShopAdData shopAdData = slide.get(0);
                        String thumb = shopAdData.getThumb();
                        Glide.with(context).load(thumb).into(oneAdImg);
                        final String link = shopAdData.getLink();
                        oneAdImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(link)) {
                                    ShopUtil.shopJumpByUrl(context, link);
                                }
                            }
                        });
                        oneAdImg.setVisibility(View.VISIBLE);
                        bannerView.setVisibility(View.GONE);

                    }else{
                        //多张图则走轮播
                        oneAdImg.setVisibility(View.GONE);
                        // Thumbs and links are copied into parallel lists in slide order, so
                        // carousel position n maps to slide n for both the image and the jump.
                        bannerView.setVisibility(View.VISIBLE);
                        List<String> list = new ArrayList<>();
                        List<String> linklist = new ArrayList<>();
                        for(ShopAdData data:slide){
                            String thumb = data.getThumb();
                            String link = data.getLink();
                            list.add(thumb);
                            linklist.add(link);
                        }
                        if (bannerView != null) {
                            bannerView.clearData();
                            BannerClickListener     bannerClickListener = new BannerClickListener(linklist);
                            // Giving the listener these images makes its ad-click report use this
                            // card's pictures instead of the adapter-wide banner list.
                            bannerClickListener.setImgs(list);
                            bannerView.clearData();
                            bannerView.initBannerImageView(list, bannerClickListener);
                            bannerView.setAutoPlaying(true);
                        }
                    }

                }else{
                    // The single ad is used only when the slide list is null or empty. Its tap
                    // first reports a JSON object holding the link under "url" and the image under
                    // "img", then jumps.
                    final ShopAdData single = productData.getSingle();
                    if(single!=null){
                        String thumb = single.getThumb();
                        Glide.with(context).load(thumb).into(oneAdImg);
                        final String link = single.getLink();
                        oneAdImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(link)) {
                                    try{
                                        // A failure while building or sending the report is
                                        // printed and does not stop the jump that follows.
                                        Map<String,String> maps = new HashMap<String,String>();
                                        maps.put("url",link);
                                        maps.put("img",single.getThumb());
                                        Utils.reqesutNewReportAgent(null,MobclickAgentReportConstent.MALL_APP_ADVERTISING_CLICK, JSON.toJSONString(maps));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    ShopUtil.shopJumpByUrl(context, link);
                                }
                            }
                        });
                        oneAdImg.setVisibility(View.VISIBLE);
                        bannerView.setVisibility(View.GONE);
                    }
                }
                // Runs for any non-null ad data, whichever branch ran above, so the indicator is
                // re-centred after each update.
                bannerView.reSetIndicatorAlignCenter();
            }
        }

        /**
         * Adjusts the card height first and then fills it. A "column" name sets rl to width / 3.13
         * with 8 dp side margins; any other non-null name pins rl to its first positive measured
         * height; a null name leaves the height untouched.
         */
        public void updateShow(TBKProductData productData, String modularName) {
            if (productData != null) {
                try {
                    if(modularName!=null){
                        /**这里判断模块名称column，如果是加载3.13比例的高度
                         * 其他则是默认的高度
                         */
                        if(modularName.equals("column")){
                            //需要延迟才能拿到宽度
                            itemView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Example: a measured width of 1080 px gives 1080 / 3.13 =
                                    // 345.05, cast to 345 px. A width of 0, from an item not yet
                                    // laid out, gives 0 and falls back to 120 dp.
                                    int width = itemView.getMeasuredWidth();
                                    double param = ((double) width) / 3.13;
                                    int cardHeight = (int) param;
                                    if(cardHeight<=0){
                                        //默认高度120dp
                                        cardHeight = DisplayUtils.dp2px(120);
                                    }
                                    RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams)rl.getLayoutParams(); //取控件rl当前的布局参数
                                    linearParams1.height =cardHeight;// 控件的高强制设成计算的高
                                    linearParams1.setMargins(DisplayUtils.dp2px(8),0,DisplayUtils.dp2px(8),0);
                                    rl.setLayoutParams(linearParams1);
                                }
                            },200);

                        }else{
                            //需要延迟拿到测量高度，才知道设置多少高度
                            itemView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // h is read only while it is still 0, so the first positive
                                    // measurement wins and later binds keep that value.
                                    if (h == 0) {
                                        h = rl.getMeasuredHeight();
                                    }
                                    // If rl has still not been measured, its layout params are
                                    // left alone and a later bind tries again.
                                    if (h > 0) {
                                        RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams)rl.getLayoutParams(); //取控件rl当前的布局参数
                                        linearParams1.height =h;// 控件的高强制设成记录的高
                                        rl.setLayoutParams(linearParams1);
                                    }
                                }
                            },200);

                        }
                    }

                }catch (Exception e1){
                    // An exception while scheduling the height change is printed; the ad content
                    // below is still filled.
                    e1.printStackTrace();
                }


                //更新广告条
                updateBannerView(productData);
            }
        }
    }

	/**
	 * 商品购买
	 */
	class VideoBuyImgViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Header that receives the fragment manager and the purchase data, but only when that data
		 * has at least one recommended item.
		 */
		private PurchaseHeaderRelativeLayout id_pur_rl;
		private ImageView videoIv;
		private RelativeLayout sumLayout;
		/**
		 * Starts as the row's point id; updateShow replaces it with the video group's own point id
		 * when that is non-empty, and both tap reports use it.
		 */
		private String pointId;

		public VideoBuyImgViewHolder(View itemView) {
			super(itemView);
			AutoUtils.auto(itemView);
			id_pur_rl = (PurchaseHeaderRelativeLayout) itemView.findViewById(R.id.id_pur_rl);
			videoIv = (ImageView) itemView.findViewById(R.id.shop_home_video_iv);
			sumLayout = (RelativeLayout) itemView.findViewById(R.id.shop_home_video_layout);
		}
		public void setPointId(String pointId) {
			this.pointId = pointId;
		}
		/**
		 * Fills the video header from the first module entry's video group and makes both the
		 * video image and the surrounding layout open InteractiveActivity.
		 */
		public void updateShow(ShopHomeData shopHomeData) {

			if (shopHomeData != null) {

				PurchaseTabResult purchaseTabResult = shopHomeData.getPurchaseTabResult();

				// Each level is checked in turn, so a missing purchase result, a missing data
				// object or an empty recommended list skips the header setup.
				if (purchaseTabResult != null && purchaseTabResult.getData() != null && purchaseTabResult.getData().getCommendList() != null && purchaseTabResult.getData().getCommendList().size() > 0) {
					id_pur_rl.setSupporFragmentManager(supportFragmentManager, purchaseTabResult);
				}

				ShopHomeInfo.DataBean.ResultBean.ModularBean modularBean = shopHomeData.getModularBean();
				if (modularBean != null) {

					List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> data = modularBean.getData();

					if (data != null && data.size() > 0) {

						ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = data.get(0);

						if (dataBeanX != null) {
							ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.VideoGroup videogroup = dataBeanX.getVideogroup();

							if (videogroup != null) {
								String imgurl = videogroup.getImgurl();

								String  pointid = videogroup.getPointid();
								if (!TextUtils.isEmpty(pointid)) {
									this.pointId = pointid;
								}


								// An empty image URL leaves videoIv showing its previous picture.
								if (!TextUtils.isEmpty(imgurl)) {

									Glide.with(context).load(imgurl).into(videoIv);
								}

							}
						}

					}

				}
				// Both listeners are set for any non-null row, even when no video group was found;
				// in that case they report with the row's point id.
				sumLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, InteractiveActivity.class);

						context.startActivity(intent);
						Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"videogroup",  pointId);
					}
				});
				videoIv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, InteractiveActivity.class);

						context.startActivity(intent);
						Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"videogroup",  pointId);
					}
				});
			}
		}
	}

	/**
	 * 上部分三张图
	 */
	class Three1ImgViewHolder extends RecyclerView.ViewHolder {

		/**
		 * img, img1 and img2 map to layout ids img1, img2 and img3, and are filled from module
		 * entries 0, 1 and 2.
		 */
		private ImageView img;
		private ImageView img1;
		private ImageView img2;


		/**
		 * Row point id, used in reports when an entry's own point id is empty.
		 */
		private String pointId;

		public Three1ImgViewHolder(View itemView) {
			super(itemView);
			img = (ImageView) itemView.findViewById(R.id.img1);
			img1 = (ImageView) itemView.findViewById(R.id.img2);
			img2 = (ImageView) itemView.findViewById(R.id.img3);
		}
		public void setPointId(String pointId) {
			this.pointId = pointId;
		}
		/**
		 * Binds up to three operation images from the first three module entries. Each slot is
		 * skipped when its entry or its operation data is missing, and the later slots are only
		 * checked when the list has at least one entry.
		 */
		public void updateShow( ShopHomeInfo.DataBean.ResultBean.ModularBean modularBean) {
			if (modularBean != null) {
				List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> data = modularBean.getData();

				if (data != null && data.size() > 0) {
					ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX imgs = data.get(0);

					if (imgs != null && imgs.getOperationactivitie() != null) {
						DrawableTypeRequest<String> load = Glide.with(context).load(imgs.getOperationactivitie().getImgurl());
						load.placeholder(R.drawable.default_stand_bg);
						load.error(R.drawable.default_stand_bg);
						load.into(img);
						img.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								String linkurl = imgs.getOperationactivitie().getLinkurl();
								if (!TextUtils.isEmpty(linkurl)) {
									ShopUtil.shopJumpByUrl(context, linkurl);
								}

								// The entry's point id is read at tap time from the captured
								// entry, so the report uses it when present and the row's id
								// otherwise.
								String pointid = imgs.getOperationactivitie().getPointid();
								if (!TextUtils.isEmpty(pointid)) {
									Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointid);
								}else{
									Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointId);
								}

							}
						});
                    }
					// Example: with two entries, img and img1 get images and listeners while img2
					// keeps its previous state.
					if (data != null && data.size() > 1) {
						ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX imgs1 = data.get(1);

						if (imgs1 != null && imgs1.getOperationactivitie() != null) {
							DrawableTypeRequest<String> load = Glide.with(context).load(imgs1.getOperationactivitie().getImgurl());
							load.placeholder(R.drawable.default_stand_bg);
							load.error(R.drawable.default_stand_bg);
							load.into(img1);
							img1.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									String linkurl = imgs1.getOperationactivitie().getLinkurl();
									if (!TextUtils.isEmpty(linkurl)) {
										ShopUtil.shopJumpByUrl(context, linkurl);
									}

									String pointid = imgs1.getOperationactivitie().getPointid();
									if (!TextUtils.isEmpty(pointid)) {
										Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointid);
									}else{
										Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointId);
									}

								}
							});
						}

					}
					if (data != null && data.size() > 2) {
						ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX imgs1 = data.get(2);

						if (imgs1 != null && imgs1.getOperationactivitie() != null) {
							DrawableTypeRequest<String> load = Glide.with(context).load(imgs1.getOperationactivitie().getImgurl());
							load.placeholder(R.drawable.default_stand_bg);
							load.error(R.drawable.default_stand_bg);
							load.into(img2);
							img2.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									String linkurl = imgs1.getOperationactivitie().getLinkurl();
									if (!TextUtils.isEmpty(linkurl)) {
										ShopUtil.shopJumpByUrl(context, linkurl);
									}

									String pointid = imgs1.getOperationactivitie().getPointid();
									if (!TextUtils.isEmpty(pointid)) {
										Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointid);
									}else{
										Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointId);
									}

								}
							});
						}
					}
                }
            }
		}
	}

	/**
	 * 上部分三张图
	 */
	class ThreeImgViewHolder extends RecyclerView.ViewHolder {

		/**
		 * Same binding rules as Three1ImgViewHolder but inflated from the other three-image
		 * layout; img, img1 and img2 are the layout ids img1 to img3.
		 */
		private ImageView img;
		private ImageView img1;
		private ImageView img2;
		private String pointId;
		public ThreeImgViewHolder(View itemView) {
			super(itemView);
			img = (ImageView) itemView.findViewById(R.id.img1);
			img1 = (ImageView) itemView.findViewById(R.id.img2);
			img2 = (ImageView) itemView.findViewById(R.id.img3);
		}
		public void setPointId(String pointId) {
			this.pointId = pointId;
		}
		/**
		 * Entries 0 to 2 fill the three slots in order; a missing entry or operation object leaves
		 * its slot unchanged.
		 */
		public void updateShow( ShopHomeInfo.DataBean.ResultBean.ModularBean modularBean) {
			if (modularBean != null) {
				List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> data = modularBean.getData();

				if (data != null && data.size() > 0) {
					ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX imgs = data.get(0);

					if (imgs != null && imgs.getOperationactivitie() != null) {
						DrawableTypeRequest<String> load = Glide.with(context).load(imgs.getOperationactivitie().getImgurl());
						load.placeholder(R.drawable.default_stand_bg);
						load.error(R.drawable.default_stand_bg);
						load.into(img);
						img.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								String linkurl = imgs.getOperationactivitie().getLinkurl();
								if (!TextUtils.isEmpty(linkurl)) {
									ShopUtil.shopJumpByUrl(context, linkurl);
								}

								String pointid = imgs.getOperationactivitie().getPointid();
								if (!TextUtils.isEmpty(pointid)) {
									Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointid);
								}else{
									Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointId);
								}

							}
						});
					}
					if (data != null && data.size() > 1) {
						ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX imgs1 = data.get(1);

						if (imgs1 != null && imgs1.getOperationactivitie() != null) {
							DrawableTypeRequest<String> load = Glide.with(context).load(imgs1.getOperationactivitie().getImgurl());
							load.placeholder(R.drawable.default_stand_bg);
							load.error(R.drawable.default_stand_bg);
							load.into(img1);
							img1.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									String linkurl = imgs1.getOperationactivitie().getLinkurl();
									if (!TextUtils.isEmpty(linkurl)) {
										ShopUtil.shopJumpByUrl(context, linkurl);
									}
									String pointid = imgs1.getOperationactivitie().getPointid();
									if (!TextUtils.isEmpty(pointid)) {
										Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointid);
									}else{
										Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointId);
									}

								}
							});
						}

					}
					// A list of four or more entries still fills only these three slots.
					if (data != null && data.size() > 2) {
						ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX imgs1 = data.get(2);

						if (imgs1 != null && imgs1.getOperationactivitie() != null) {
							DrawableTypeRequest<String> load = Glide.with(context).load(imgs1.getOperationactivitie().getImgurl());
							load.placeholder(R.drawable.default_stand_bg);
							load.error(R.drawable.default_stand_bg);
							load.into(img2);
							img2.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									String linkurl = imgs1.getOperationactivitie().getLinkurl();
									if (!TextUtils.isEmpty(linkurl)) {
										ShopUtil.shopJumpByUrl(context, linkurl);
									}

									String pointid = imgs1.getOperationactivitie().getPointid();
									if (!TextUtils.isEmpty(pointid)) {
										Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointid);
									}else{
										Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointId);
									}

								}
							});
						}
					}
				}
			}
		}
	}

	//两张图
	class TwoImgViewHolder extends RecyclerView.ViewHolder {

		/**
		 * Two operation images filled from module entries 0 and 1.
		 */
		private ImageView img;
		private ImageView img1;
		private String pointId;

		public TwoImgViewHolder(View itemView) {
			super(itemView);
			AutoUtils.auto(itemView);
			img = (ImageView) itemView.findViewById(R.id.img1);
			img1 = (ImageView) itemView.findViewById(R.id.img2);
		}
		public void setPointId(String pointId) {
			this.pointId = pointId;
		}
		/**
		 * A missing entry or missing operation data leaves that slot's image and listener as they
		 * were.
		 */
		public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean modularBean) {
			if (modularBean != null) {
				List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> data = modularBean.getData();

				if (data != null && data.size() > 0) {
					ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX imgs = data.get(0);

					if (imgs != null && imgs.getOperationactivitie() != null) {
						DrawableTypeRequest<String> load = Glide.with(context).load(imgs.getOperationactivitie().getImgurl());
						load.placeholder(R.drawable.default_stand_bg);
						load.error(R.drawable.default_stand_bg);
						load.into(img);
						img.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								String linkurl = imgs.getOperationactivitie().getLinkurl();
								if (!TextUtils.isEmpty(linkurl)) {
									ShopUtil.shopJumpByUrl(context, linkurl);
								}

								String pointid = imgs.getOperationactivitie().getPointid();
								if (!TextUtils.isEmpty(pointid)) {
									Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointid);
								}else{
									Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointId);
								}

							}
						});
					}
					// The second slot is checked only inside the non-empty check above, so an
					// empty list leaves both slots unchanged.
					if (data != null && data.size() > 1) {
						ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX imgs1 = data.get(1);

						if (imgs1 != null && imgs1.getOperationactivitie() != null) {
							DrawableTypeRequest<String> load = Glide.with(context).load(imgs1.getOperationactivitie().getImgurl());
							load.placeholder(R.drawable.default_stand_bg);
							load.error(R.drawable.default_stand_bg);
							load.into(img1);
							img1.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									String linkurl = imgs1.getOperationactivitie().getLinkurl();
									if (!TextUtils.isEmpty(linkurl)) {
										ShopUtil.shopJumpByUrl(context, linkurl);
									}

									String pointid = imgs1.getOperationactivitie().getPointid();
									if (!TextUtils.isEmpty(pointid)) {
										Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointid);
									}else{
										Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"operationactivitie",  pointId);
									}

								}
							});
						}

					}

				}
			}
		}
	}

	/**
	 * 底部刷新
	 */
	class FootViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Shows either the animated loading image or the end-of-list message, with the other one
		 * hidden.
		 */
		TextView tv_message;
		ImageView iv_lodding;

		public FootViewHolder(View view) {
			super(view);
			tv_message = (TextView) view.findViewById(R.id.tv_message);
			iv_lodding = (ImageView) view.findViewById(R.id.iv_lodding);
			// The loading GIF is requested once per holder, in the constructor, with SOURCE disk
			// caching so the original file is cached; updateShow only switches visibility.
			GifTypeRequest<Integer> load = Glide.with(context).load(R.drawable.product_search_lodding).asGif();
			load.diskCacheStrategy(DiskCacheStrategy.SOURCE);
			load.into(iv_lodding);
		}

		public void updateShow(ShopHomeData homeData) {
			if (homeData != null) {
				// INVISIBLE rather than GONE keeps the footer's height the same in both states.
				if (homeData.isLoading())// 显示正在加载
				{
					iv_lodding.setVisibility(View.VISIBLE);
					tv_message.setVisibility(View.INVISIBLE);
				} else {
					tv_message.setText("已经到底了");
					iv_lodding.setVisibility(View.INVISIBLE);
					tv_message.setVisibility(View.VISIBLE);

				}
			}
		}

	}

    /**
     * Sort bar with default, sales and price options. The chosen condition is stored in the bound
     * row, so it survives rebinding, and each tap is also passed to sortTitleClick.
     */
    class SortTitleViewHolder extends RecyclerView.ViewHolder {

        private TextView newTv;
        private TextView comTv;
        private TextView saleTv;
        private LinearLayout priceLayout;
        private ImageView priceIv;
        private TextView priceLabelTv;

        public SortTitleViewHolder(View itemView) {
            super(itemView);
            newTv = (TextView) itemView.findViewById(R.id.today_new_tv);
            comTv = (TextView) itemView.findViewById(R.id.com);
            saleTv = (TextView) itemView.findViewById(R.id.sale);
            priceLayout = (LinearLayout) itemView.findViewById(R.id.price_layout);
            priceIv = (ImageView) itemView.findViewById(R.id.price_iv);
            priceLabelTv = (TextView) itemView.findViewById(R.id.price_label_tv);
        }

        /**
         * Resets all three options to grey 15 sp with the neutral price arrow, then highlights the
         * chosen one in dark grey at 17 sp; for price, the arrow image shows the direction. An
         * unknown condition leaves all three grey.
         */
        private void selectCondition(int condition) {
            try {
                comTv.setTextColor(Color.parseColor("#999999"));
                saleTv.setTextColor(Color.parseColor("#999999"));
                priceLabelTv.setTextColor(Color.parseColor("#999999"));
                // In sp, so these sizes follow the user's font scale.
                comTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
                saleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
                priceLabelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
                priceIv.setImageResource(R.drawable.product_search_arrow_up_down);
                if (condition == ShopHomeData.TYPE_CONDITION_DEFAULT) {
                    comTv.setTextColor(Color.parseColor("#333333"));
                    comTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
                } else if (condition == ShopHomeData.TYPE_CONDITION_SALES) {
                    saleTv.setTextColor(Color.parseColor("#333333"));
                    saleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
                } else if (condition == ShopHomeData.TYPE_CONDITION_PRICE_ASC) {
                    priceLabelTv.setTextColor(Color.parseColor("#333333"));
                    priceLabelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
                    priceIv.setImageResource(R.drawable.product_search_arrow_up_down_onlight);
                } else if (condition == ShopHomeData.TYPE_CONDITION_PRICE_DESC) {
                    priceLabelTv.setTextColor(Color.parseColor("#333333"));
                    priceLabelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
                    priceIv.setImageResource(R.drawable.product_search_arrow_up_down_donwlight);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Listeners capture the bound row, so a tap writes the new condition into that row before
         * the host is told.
         */
        public void updateShow(final ShopHomeData shopHomeData) {
            comTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shopHomeData.setSearchCondition(ShopHomeData.TYPE_CONDITION_DEFAULT);
                    selectCondition(ShopHomeData.TYPE_CONDITION_DEFAULT);
                    if (shopFunctionItemListener != null) {
                        shopFunctionItemListener.sortTitleClick(ShopHomeData.TYPE_CONDITION_DEFAULT);
                    }
                }
            });
            saleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shopHomeData.setSearchCondition(ShopHomeData.TYPE_CONDITION_SALES);
                    selectCondition(ShopHomeData.TYPE_CONDITION_SALES);
                    if (shopFunctionItemListener != null) {
                        shopFunctionItemListener.sortTitleClick(ShopHomeData.TYPE_CONDITION_SALES);
                    }
                }
            });
            priceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // toggles between price ascending and descending
                    int condition = ShopHomeData.TYPE_CONDITION_PRICE_ASC;
                    // Example: a first price tap sets ascending; a second tap sees ascending and
                    // switches to descending; a third tap sees descending, which is not ascending,
                    // and goes back to ascending.
                    if (shopHomeData.getSearchCondition() == ShopHomeData.TYPE_CONDITION_PRICE_ASC) {
                        condition = ShopHomeData.TYPE_CONDITION_PRICE_DESC;
                    }
                    shopHomeData.setSearchCondition(condition);
                    selectCondition(condition);
                    if (shopFunctionItemListener != null) {
                        shopFunctionItemListener.sortTitleClick(condition);
                    }
                }
            });
            // Applies the stored condition so a rebound bar shows the same highlight it had.
            selectCondition(shopHomeData.getSearchCondition());
        }
    }

    /**
     * A single operation image from the first module entry that opens its link and reports on tap.
     */
    class OneImgViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private String pointId;

        public OneImgViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
        }

        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        /**
         * Returns early, leaving the old image and listener, when the module, its list, the first
         * entry or its operation data is missing.
         */
        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean modularBean) {
            if (modularBean == null) { return;}
            List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> beanXList = modularBean.getData();
            if (beanXList == null || beanXList.size() <= 0 ) {return;}
            final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX data = beanXList.get(0);
            if (data == null) {return;}
            if (data.getOperationactivitie() == null) {return;}
            DrawableTypeRequest<String> request = Glide.with(context).load(data.getOperationactivitie().getImgurl());
            request.placeholder(R.drawable.default_stand_bg);
            request.error(R.drawable.default_stand_bg);
            request.into(img);

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String linkurl = data.getOperationactivitie().getLinkurl();
                    if (!TextUtils.isEmpty(linkurl)) {
                        ShopUtil.shopJumpByUrl(context, linkurl);
                    }

                    // The entry's own point id wins and the row's point id is the fallback.
                    String pointid = data.getOperationactivitie().getPointid();
                    if (!TextUtils.isEmpty(pointid)) {
                        Utils.reqesutReportAgent(context,MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+ "operationactivitie",pointid);
                    } else {
                        Utils.reqesutReportAgent(context,MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie",pointId);
                    }
                }
            });
        }
    }

    /**
     * Scrolling notice bar: each module entry's notice title becomes one flipping line, and
     * tapping a line opens that notice's link and reports it.
     */
    class NoticeViewHolder extends RecyclerView.ViewHolder {
        private String pointId;

        NoticeView noticeView;

        ImageView noticeLogoIv;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            noticeView = (NoticeView) itemView.findViewById(R.id.notice_view);
            // The text color is set once when the holder is created, not on each bind.
            noticeView.setTextColorStr("#333333");
            noticeLogoIv = (ImageView) itemView.findViewById(R.id.notice_logo_iv);
        }

        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean modularBean) {
            if (modularBean == null) { return;}
            ShopHomeInfo.DataBean.ResultBean.ModularBean.ParamsBeanX params = modularBean.getParams();
            if (params != null) {
                String iconurl = params.getIconurl();
                // The logo loads only for a non-empty icon URL, with the same fixed logo as
                // placeholder and error image.
                if (!TextUtils.isEmpty(iconurl)) {
                    DrawableTypeRequest<String> request = Glide.with(context).load(iconurl);
                    request.placeholder(R.drawable.cheer_red_text_logo);
                    request.error(R.drawable.cheer_red_text_logo);
                    request.into(noticeLogoIv);
                }
            }

            // Titles and notice beans are added in the same loop, so a line's position in the
            // flipper indexes the matching bean.
            List<String> strings = new ArrayList<>();
            final List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.NoticeBean> noticeBeans = new ArrayList<>();
            List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> beanXList = modularBean.getData();
            for (ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX bean : beanXList) {
                String title = bean.getNotice().getTitle();
                strings.add(title);
                noticeBeans.add(bean.getNotice());
            }

            // With no notices the flipper is neither filled nor started and keeps any earlier
            // content.
            if (strings.size() > 0) {
                noticeView.addNotice(strings);
                noticeView.startFlipping();
                noticeView.setOnNoticeClickListener(new NoticeView.OnNoticeClickListener() {
                    @Override
                    public void onNotieClick(int position, String noticeMsg) {
                        // Example: tapping the third line gives position 2, which reads
                        // noticeBeans.get(2) for its link and point id.
                        ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.NoticeBean noticeBean = noticeBeans.get(position);
                        String linkurl = noticeBean.getLinkurl();
                        if (!TextUtils.isEmpty(linkurl)) {
                            ShopUtil.shopJumpByUrl(context, linkurl);
                        }
                        String pointid = noticeBean.getPointid();
                        if (!TextUtils.isEmpty(pointid)) {
                            Utils.reqesutReportAgent(context,MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+ "notice",pointid);
                        } else {
                            Utils.reqesutReportAgent(context,MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "notice",pointId);
                        }
                    }
                });
            }

        }
    }

    /**
     * Video shopping row: a title bar and a look-more bar that both open InteractiveActivity, and
     * a horizontal list of recommended products from the row's purchase data.
     */
    class VideoProdViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout videoTitleLayout;
        
        private TextView videoHintInfo;
        
        private RecyclerView moreProductRv;

        private LinearLayout videoLookUpLayout;

        private TextView videoLookUpMoreTv;

        private String pointId;

        public VideoProdViewHolder(View itemView) {
            super(itemView);
            videoHintInfo = (TextView) itemView.findViewById(R.id.video_hint_info);
            videoLookUpMoreTv = (TextView) itemView.findViewById(R.id.video_look_up_more_tv);
            videoTitleLayout = (LinearLayout) itemView.findViewById(R.id.video_title_layout);
            videoLookUpLayout = (LinearLayout) itemView.findViewById(R.id.video_look_up_layout);
            moreProductRv = (RecyclerView) itemView.findViewById(R.id.video_prod_content_rv);
            // The nested list scrolls horizontally; its layout manager is set once per holder.
            moreProductRv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        }

        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        /**
         * Replaces pointId with the first entry's banner point id whenever a banner exists, even
         * when that id is null; the two tap reports and the product adapter then use that value.
         */
        public void updateShow(ShopHomeData shopHomeData) {
            if (shopHomeData == null) { return;}
            ShopHomeInfo.DataBean.ResultBean.ModularBean modularBean = shopHomeData.getModularBean();
            if (modularBean != null) {
                List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> beanXList = modularBean.getData();
                if (beanXList != null && beanXList.size() > 0) {
                    ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = beanXList.get(0);
                    if (dataBeanX != null) {
                        ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.BannerBean banner = dataBeanX.getBanner();
                        if (banner != null) {
                            banner.getImgurl();
                            pointId = banner.getPointid();
                        }
                    }
                }
            }

            videoTitleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,InteractiveActivity.class);
                    context.startActivity(intent);
                    Utils.reqesutReportAgent(context,MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+ "videogroup",pointId);
                }
            });

            videoLookUpLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,InteractiveActivity.class);
                    context.startActivity(intent);
                    Utils.reqesutReportAgent(context,MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+ "videogroup",pointId);
                }
            });

            // A new product adapter is built on each bind, but only when the purchase data has at
            // least one recommended item; otherwise the previous adapter stays.
            PurchaseTabResult purchaseTabResult = shopHomeData.getPurchaseTabResult();
            if (purchaseTabResult != null) {
                PurchaseTabResult.Data data = purchaseTabResult.getData();
                if (data != null) {
                    List<CommendList> commendLists = data.getCommendList();
                    if (commendLists != null && commendLists.size() > 0) {
                        ShopHomeVideoProdAdapter shopHomeVideoProdAdapter = new ShopHomeVideoProdAdapter(context,commendLists);
                        // The point id goes to the product adapter after it has been resolved
                        // above, so product taps report the same id as the title bar.
                        shopHomeVideoProdAdapter.setPointId(pointId);
                        moreProductRv.setAdapter(shopHomeVideoProdAdapter);
                    }
                }
            }
        }
    }

    /**
     * Older seckill row: the module icon, a more button that opens the module link, and a
     * horizontal list of the module's entries.
     */
    class SecKillProdViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView moreProductRv;

        private ImageView secKillLogoIv;

        private TextView secKillTitleTv;

        private TextView secKillMoveTv;

        private String pointId;

        public SecKillProdViewHolder(View itemView) {
            super(itemView);
            secKillLogoIv = (ImageView) itemView.findViewById(R.id.shop_home_iv);
            secKillTitleTv = (TextView) itemView.findViewById(R.id.shop_home_sec_kill_tv);
            secKillMoveTv = (TextView) itemView.findViewById(R.id.shop_home_more_tv);
            moreProductRv = (RecyclerView) itemView.findViewById(R.id.more_prod_content_rv);
            moreProductRv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        }

        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        /**
         * Reads the module without checking it for null; onBindViewHolder returns before calling
         * this when the module is null.
         */
        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean modularBean) {
            final ShopHomeInfo.DataBean.ResultBean.ModularBean.ParamsBeanX params = modularBean.getParams();
            if (params != null) {
                String iconurl = params.getIconurl();
                if (!TextUtils.isEmpty(iconurl)) {
                    DrawableTypeRequest<String> request = Glide.with(context).load(iconurl);
                    request.placeholder(R.drawable.default_stand_bg);
                    request.error(R.drawable.default_stand_bg);
                    request.into(secKillLogoIv);
                }
                // The more button reports with the row's point id after the jump, even when the
                // link is empty.
                secKillMoveTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String linkurl = params.getLinkurl();
                        if (!TextUtils.isEmpty(linkurl)) {
                            ShopUtil.shopJumpByUrl(context, linkurl);
                        }
                        Utils.reqesutReportAgent(context,MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+ "seckillgroup",pointId);
                    }
                });
            }

            List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> beanXList = modularBean.getData();
            if (beanXList != null && beanXList.size() > 0) {
                ShopHomeSecKillAdapter shopHomeSecKillAdapter = new ShopHomeSecKillAdapter(context,beanXList);
                // pointId was set by onBindViewHolder just before this call, so the nested adapter
                // gets the current row's id.
                shopHomeSecKillAdapter.setPointId(pointId);
                moreProductRv.setAdapter(shopHomeSecKillAdapter);
            }

        }
    }

    /**
     * Function grid that lays the module entries out five to a row.
     */
    class FuncTwoLineViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private String pointId;
        public FuncTwoLineViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
        }

        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        /**
         * Builds a fresh adapter on each bind with the current category id, point id and listener;
         * a null or empty entry list keeps the previous adapter.
         */
        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean item) {
            List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> beanXList = item.getData();
            if (beanXList == null || beanXList.size() <= 0) {
                return;
            }
            ShopHomeFuncTwoLineAdapter shopHomeFuncTwoLineAdapter = new ShopHomeFuncTwoLineAdapter(context,beanXList);
            shopHomeFuncTwoLineAdapter.setCateId(mCateId);
            shopHomeFuncTwoLineAdapter.setPointId(pointId);
            shopHomeFuncTwoLineAdapter.setShopFunctionItemListener(shopFunctionItemListener);
            // Span count 5: ten entries fill two rows and twelve entries spill two into a third.
            recyclerView.setLayoutManager(new GridLayoutManager(context,5));
            recyclerView.setAdapter(shopHomeFuncTwoLineAdapter);
        }
    }

    /**
     * Horizontally scrolling function row with a progress indicator that follows the scroll
     * position.
     */
    class FuncSlideViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private String pointId;
        private ProgressView progressView;
        /**
         * Running sum of dx since the last bind; it is reset on each bind and only written to the
         * log.
         */
        private float sumScrollWidth = 0;
        public FuncSlideViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
            progressView = new ProgressView(itemView);
            sumScrollWidth = 0;
            recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        }

        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        /**
         * Uses rowNum, 5 by default or the module's rownum parameter, both for the adapter's
         * layout and to decide whether the progress bar shows.
         */
        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean item) {
            int rowNum = 5;
            String rownum = item.getParams().getRownum();
            if (!TextUtils.isEmpty(rownum)) {
                // A non-numeric rownum makes Integer.parseInt throw NumberFormatException, which
                // nothing here catches.
                rowNum = Integer.parseInt(rownum);
            }
            List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> beanXList = item.getData();
            if (beanXList != null && beanXList.size() > 0) {
                final ShopHomeSlideFuncAdapter shopHomeSlideFuncAdapter = new ShopHomeSlideFuncAdapter(context,beanXList,rowNum);
                shopHomeSlideFuncAdapter.setShopFunctionItemListener(shopFunctionItemListener);
                shopHomeSlideFuncAdapter.setCateId(mCateId);
                shopHomeSlideFuncAdapter.setPointId(pointId);
                recyclerView.setAdapter(shopHomeSlideFuncAdapter);
                ShopHomeInfo.DataBean.ResultBean.ModularBean.StyleBeanX style = item.getStyle();
                if (style != null) {
                    String probarbackground = style.getProbarbackground();
                    String probarcolor = style.getProbarcolor();
                    // The progress colors change only when both the background and bar colors are
                    // given.
                    if (!TextUtils.isEmpty(probarbackground) && !TextUtils.isEmpty(probarcolor)) {
                        progressView.updateProgressColor(probarbackground,probarcolor);
                    }
                }
                // Example: with rowNum 5 the bar stays hidden for up to 10 entries and shows for
                // 11 or more.
                if (beanXList.size() <= rowNum * 2){
                    progressView.setProgressVisible(false);
                } else {
                    progressView.setProgressVisible(true);
                }

                // Progress restarts at 0 and older scroll listeners are removed, so a recycled
                // holder does not keep the listener from its previous bind.
                sumScrollWidth = 0;
                progressView.updateProgressView(0f);
                recyclerView.clearOnScrollListeners();
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        sumScrollWidth += dx;
                        Log.i(TAG,"滚动宽度 = " + sumScrollWidth);
                        int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();// 滚动距离
                        int computeHorizontalScrollRange = recyclerView.computeHorizontalScrollRange();// 总宽度
                        Log.i(TAG,"滚动 ScrollOffset -->" + computeHorizontalScrollOffset);
                        Log.i(TAG,"滚动 ScrollRange -->" + computeHorizontalScrollRange);
                        int width = recyclerView.getWidth();
                        Log.i(TAG,"RecyclerView 宽度：" + width);
                        int measuredWidth = recyclerView.getMeasuredWidth();
                        Log.i(TAG,"RecyclerView Measured 宽度：" + measuredWidth);
                        // Progress is the scroll offset over the scrollable distance. Example:
                        // range 1500 px, width 1000 px and offset 250 px give 250 / 500 = 0.5.
                        float currentProgress =  computeHorizontalScrollOffset/(((float)computeHorizontalScrollRange) - width);
                        progressView.updateProgressView(currentProgress);
                    }
                });
            }
        }
    }

    /**
     * Top banner: a carousel for two or more images, a single rounded image for one, and no change
     * for none.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder{

        ShopBannerView mProdBannerNormal;
        private ImageView banner_one_img;
        private String pointId;

        public BannerViewHolder(View view) {
            super(view);
            mProdBannerNormal =view.findViewById(R.id.banner);
            banner_one_img = view.findViewById(R.id.banner_one_img);
        }

        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        /**
         * Rebuilds the adapter-wide banner list, so ad-click reports from listeners with no images
         * of their own use this banner's pictures.
         */
        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean data){
            List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> dataSet = data.getData();

            banner = new ArrayList<>();
            //banner的跳转链接
            List<String> bannerLink = new ArrayList<>();
            List<String> pointIds = new ArrayList<>();
            for (ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataX : dataSet) {
                ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.BannerBean bannerData = dataX.getBanner();
                banner.add(bannerData.getImgurl());
                bannerLink.add(bannerData.getLinkurl());

                // Each slide reports with its own point id or the row's point id; the list is kept
                // in slide order so the carousel position indexes it.
                String pointid = bannerData.getPointid();
                if(!TextUtils.isEmpty(pointid)){
                    pointIds.add(pointid);
                }else{
                    pointIds.add(pointId);
                }
            }

            // The carousel listener receives the links and point ids, and for its image report it
            // falls back to the banner field just filled.
            if(banner.size() > 1){
                BannerClickListener bannerClickListener = new BannerClickListener(bannerLink);
                bannerClickListener.setPointIds(pointIds);
                mProdBannerNormal.clearData();
                mProdBannerNormal.initBannerImageView(banner,bannerClickListener);
                mProdBannerNormal.setAutoPlaying(true);

                mProdBannerNormal.setVisibility(View.VISIBLE);
                banner_one_img.setVisibility(View.GONE);
            }else if(banner.size() ==1){
                // In the one-image case the carousel is hidden and only the single image view
                // shows.
                mProdBannerNormal.setVisibility(View.GONE);
                banner_one_img.setVisibility(View.VISIBLE);
                String imgUrl = banner.get(0);
                // The ".gif" check matches anywhere in the URL. GIFs load without dontAnimate
                // and without the rounded-corner transform, and all other images get a 10 radius
                // GlideRoundTransform.
                if(imgUrl.contains(".gif")){
                    DrawableTypeRequest<String> imageRequest = Glide.with(context).load(imgUrl);
                    imageRequest.placeholder(R.drawable.default_stand_round_bg);
                    imageRequest.error(R.drawable.default_stand_round_bg);
                    imageRequest.into(banner_one_img);
                }else{
                    DrawableTypeRequest<String> imageRequest = Glide.with(context).load(imgUrl);
                    imageRequest.dontAnimate();
                    imageRequest.placeholder(R.drawable.default_stand_round_bg);
                    imageRequest.error(R.drawable.default_stand_round_bg);
                    imageRequest.transform(new GlideRoundTransform(context, 10));
                    imageRequest.into(banner_one_img);
                }
                // A tap on the single image opens the first link but sends no click report.
                banner_one_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(bannerLink != null && bannerLink.size() > 0 ){
                            String bannerUrl = bannerLink.get(0);
                            if(!TextUtils.isEmpty(bannerUrl)){
                                ShopUtil.shopJumpByUrl(context,bannerUrl);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Horizontal function row with a progress indicator; like FuncSlideViewHolder but with a fixed
     * threshold of five items.
     */
    class FuncViewHolder extends RecyclerView.ViewHolder{
        private RecyclerView recyclerView;
        private ProgressView progressView;
        private String pointId;
        private float sumScrollWidth = 0;

        public FuncViewHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.recycler_view);
            progressView = new ProgressView(view);
            sumScrollWidth = 0;

            LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
            recyclerView.setLayoutManager(layoutManager);
        }

        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        /**
         * Builds a new function adapter on each bind with the listener, category id and point id;
         * nothing changes when the entry list is null or empty.
         */
        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean data){
            List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> dataSet = data.getData();
            if(dataSet != null && dataSet.size() > 0){
                ShopHomeFuncAdapter funcAdapter = new ShopHomeFuncAdapter(context,dataSet);
                funcAdapter.setShopFunctionItemListener(shopFunctionItemListener);
                funcAdapter.setCateId(mCateId);
                funcAdapter.setPointId(pointId);
                recyclerView.setAdapter(funcAdapter);
                ShopHomeInfo.DataBean.ResultBean.ModularBean.StyleBeanX styleBean = data.getStyle();
                if(styleBean != null){
                    String background = styleBean.getBackground();
                    String barbg = styleBean.getBackground();
                    if(!TextUtils.isEmpty(background) && !TextUtils.isEmpty(barbg)){
                        progressView.updateProgressColor(background,barbg);
                    }
                }
                // Example: five entries fit without the bar, and six or more show it.
                if(dataSet.size() <= 5){
                    progressView.setProgressVisible(false);
                }else{
                    progressView.setProgressVisible(true);
                }
                sumScrollWidth = 0;
                progressView.updateProgressView(0);
                // Clearing older listeners before adding one keeps a single progress listener per
                // holder.
                recyclerView.clearOnScrollListeners();
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }


                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        sumScrollWidth+= dx;
                        Log.i(TAG,"滚动宽度 = "+ sumScrollWidth);
                        int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                        int computeHorizontalScrollRange = recyclerView.computeHorizontalScrollRange();

                        Log.i(TAG,"滚动 ScrollOffset -->"+computeHorizontalScrollOffset);
                        Log.i(TAG,"滚动 ScrollRange -->"+computeHorizontalScrollRange);
                        int width = recyclerView.getWidth();
                        Log.i(TAG,"RecyclerView 宽度："+width);
                        int measuredWidth = recyclerView.getMeasuredWidth();
                        Log.i(TAG,"RecyclerView Measured 宽度："+measuredWidth);

                        // Same offset over scrollable distance as the slide row: offset 300 px
                        // with range 1600 px and width 1000 px gives 0.5.
                        float offset =  (float)computeHorizontalScrollOffset / ((float) computeHorizontalScrollRange - width);
                        progressView.updateProgressView(offset);
                    }
                });
            }
        }
    }

    /**
     * Two promotion groups, left and right, each with a title, a boxed subtitle and two products
     * with labels; colors, texts and links come from the module style and params.
     */
    class ProdTwoGroupViewHolder extends RecyclerView.ViewHolder{
        private ImageView proImg1,proImg2,proImg11,proImg21;
        private TextView proPrice1,proPrice2,proPrice11,proPrice21,  proLabel1,proLabel2,proLabel11,proLabel21;
        private TextView proTitle1, proTitle2,proSubTitle1,proSubTitle2;
        private  RelativeLayout layout1,layout2;

        /**
         * The left group uses main_title_tv2 and sub_title_tv2 and shows its products in
         * prod_img2_1 and prod_img1_2; the right group uses main_title_tv1, sub_title_tv1,
         * prod_img1_1 and prod_img2_2.
         */
        public ProdTwoGroupViewHolder(@NonNull View itemView) {
            super(itemView);
            proTitle1 = itemView.findViewById(R.id.main_title_tv2);
            proSubTitle1 = itemView.findViewById(R.id.sub_title_tv2);
            proImg1 = itemView.findViewById(R.id.prod_img2_1);
            proImg2 = itemView.findViewById(R.id.prod_img1_2);
            proPrice1 = itemView.findViewById(R.id.prod_price2_1);
            proPrice2 = itemView.findViewById(R.id.prod_price1_2);
            proLabel1 = itemView.findViewById(R.id.prod_label1_tv);
            proLabel2 = itemView.findViewById(R.id.prod_label2_tv);

            proTitle2 = itemView.findViewById(R.id.main_title_tv1);
            proSubTitle2 = itemView.findViewById(R.id.sub_title_tv1);
            proImg11 = itemView.findViewById(R.id.prod_img1_1);
            proImg21 = itemView.findViewById(R.id.prod_img2_2);
            proPrice11 = itemView.findViewById(R.id.prod_price1_1);
            proPrice21 = itemView.findViewById(R.id.prod_price2_2);
            proLabel11 = itemView.findViewById(R.id.prod_label21_tv);
            proLabel21 = itemView.findViewById(R.id.prod_label22_tv);

            layout1 = itemView.findViewById(R.id.layout1);
            layout2 = itemView.findViewById(R.id.layout2);
        }

        /**
         * Applies the style, then the titles and group links, then the products. A null module
         * returns before anything changes.
         */
        public void updateShow(ShopHomeData homeData){
            ShopHomeInfo.DataBean.ResultBean.ModularBean modularBean = homeData.getModularBean();
            if(modularBean == null)return;

            ShopHomeInfo.DataBean.ResultBean.ModularBean.StyleBeanX styleBean = modularBean.getStyle();
            if(styleBean != null){
                String left_maintitle_color = styleBean.getLeft_maintitle_color();
                String left_subtitle_color = styleBean.getLeft_subtitle_color();
                String right_maintitle_color = styleBean.getRight_maintitle_color();
                String right_subtitle_color = styleBean.getRight_subtitle_color();
                String leftpricolor = styleBean.getLeftpricolor();
                String rightpricolor = styleBean.getRightpricolor();

                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // and nothing in this method catches it.
                if(!TextUtils.isEmpty(left_maintitle_color)){
                    proTitle1.setTextColor(Color.parseColor(left_maintitle_color));
                }
                if(!TextUtils.isEmpty(left_subtitle_color)){
                    proSubTitle1.setTextColor(Color.parseColor(left_subtitle_color));

                    // The subtitle gets a white box outlined in the subtitle color, with an 8 px
                    // corner radius and a 2 px stroke, both in raw pixels.
                    int strokeColor = Color.parseColor(left_subtitle_color);
                    int fillColor = Color.parseColor("#ffffff");

                    GradientDrawable gd = new GradientDrawable();
                    gd.setColor(fillColor);
                    gd.setCornerRadius(8);
                    gd.setStroke(2, strokeColor);
                    // setBackground exists from API 16; older devices take the deprecated
                    // setBackgroundDrawable path.
                    if(Build.VERSION.SDK_INT < 16){
                        proSubTitle1.setBackgroundDrawable(gd);
                    }else{
                        proSubTitle1.setBackground(gd);
                    }
                }

                if(!TextUtils.isEmpty(right_maintitle_color)){
                    proTitle2.setTextColor(Color.parseColor(right_maintitle_color));
                }
                if(!TextUtils.isEmpty(right_subtitle_color)){
                    proSubTitle2.setTextColor(Color.parseColor(right_subtitle_color));

                    int strokeColor = Color.parseColor(right_subtitle_color);
                    int fillColor = Color.parseColor("#ffffff");

                    GradientDrawable gd = new GradientDrawable();
                    gd.setColor(fillColor);
                    gd.setCornerRadius(8);
                    gd.setStroke(2, strokeColor);
                    if(Build.VERSION.SDK_INT < 16){
                        proSubTitle2.setBackgroundDrawable(gd);
                    }else{
                        proSubTitle2.setBackground(gd);
                    }
                }

                // leftpricolor colors the left list's labels and rightpricolor colors the right
                // list's labels.
                if(!TextUtils.isEmpty(leftpricolor)){
                    proLabel1.setTextColor(Color.parseColor(leftpricolor));
                    proLabel2.setTextColor(Color.parseColor(leftpricolor));
                }
                if(!TextUtils.isEmpty(rightpricolor)){
                    proLabel11.setTextColor(Color.parseColor(rightpricolor));
                    proLabel21.setTextColor(Color.parseColor(rightpricolor));
                }

            }

            // An empty title or subtitle hides its view with GONE, so the group's layout closes
            // the gap.
            ShopHomeInfo.DataBean.ResultBean.ModularBean.ParamsBeanX paramsBean = modularBean.getParams();
            if(paramsBean != null){
                String maintitleleft = paramsBean.getMaintitleleft();
                if(!TextUtils.isEmpty(maintitleleft)){
                    proTitle1.setText(maintitleleft);
                    proTitle1.setVisibility(View.VISIBLE);
                }else{
                    proTitle1.setVisibility(View.GONE);
                }

                String subtitleleft = paramsBean.getSubtitleleft();
                if(!TextUtils.isEmpty(subtitleleft)){
                    proSubTitle1.setText(subtitleleft);
                    proSubTitle1.setVisibility(View.VISIBLE);
                }else{
                    proSubTitle1.setVisibility(View.GONE);
                }

                String maintitleright = paramsBean.getMaintitleright();
                if(!TextUtils.isEmpty(maintitleright)){
                    proTitle2.setText(maintitleright);
                    proTitle2.setVisibility(View.VISIBLE);
                }else{
                    proTitle2.setVisibility(View.GONE);
                }

                String subtitleright = paramsBean.getSubtitleright();
                if(!TextUtils.isEmpty(subtitleright)){
                    proSubTitle2.setText(subtitleright);
                    proSubTitle2.setVisibility(View.VISIBLE);
                }else{
                    proSubTitle2.setVisibility(View.GONE);
                }

                String lefturl = paramsBean.getLefturl();
                String righturl = paramsBean.getRighturl();
                // A tap on a whole group opens lefturl or righturl; no listener is set for an
                // empty URL.
                if(!TextUtils.isEmpty(lefturl)){
                    layout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShopUtil.shopJumpByUrl(context, lefturl);
                        }
                    });
                }
                if(!TextUtils.isEmpty(righturl)){
                    layout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShopUtil.shopJumpByUrl(context, righturl);
                        }
                    });
                }
            }

            // Products come from the first entry's sales promotion: left items 0 and 1 and right
            // items 0 and 1; further items are ignored.
            List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> dataSet = modularBean.getData();
            if(dataSet != null && dataSet.size() > 0){
                ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = dataSet.get(0);
                if(dataBeanX != null){
                    ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.SalesPromotion salespromotion = dataBeanX.getSalespromotion();
                    if(salespromotion != null){
                        List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.SaleProdBean> left = salespromotion.getLeft();
                        List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.SaleProdBean> right = salespromotion.getRight();

                        if(left != null && left.size() > 0){
                            ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.SaleProdBean saleProdBean = left.get(0);
                            if(saleProdBean != null){
                                String thumb = saleProdBean.getThumb();
                                // An empty thumb skips the image request, but the label text is
                                // still set.
                                if(!TextUtils.isEmpty(thumb)){
                                    DrawableTypeRequest<String> imageRequest = Glide.with(context).load(thumb);
                                    imageRequest.placeholder(R.drawable.default_stand_bg);
                                    imageRequest.error(R.drawable.default_stand_bg);
                                    imageRequest.into(proImg1);
                                }
                                proLabel1.setText(saleProdBean.getText());
                                String linkurl = saleProdBean.getLinkurl();
                                // Product taps only jump; unlike the operation images, no report
                                // is sent.
                                if(!TextUtils.isEmpty(linkurl)){
                                    proImg1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ShopUtil.shopJumpByUrl(context,linkurl);
                                        }
                                    });
                                }

                            }
                        }

                        // The second left product goes into proImg2 with label proLabel2.
                        if(left != null && left.size() > 1){
                            ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.SaleProdBean saleProdBean = left.get(1);
                            if(saleProdBean != null){
                                String thumb = saleProdBean.getThumb();
                                if(!TextUtils.isEmpty(thumb)){
                                    DrawableTypeRequest<String> imageRequest = Glide.with(context).load(thumb);
                                    imageRequest.placeholder(R.drawable.default_stand_bg);
                                    imageRequest.error(R.drawable.default_stand_bg);
                                    imageRequest.into(proImg2);
                                }
                                proLabel2.setText(saleProdBean.getText());
                                String linkurl = saleProdBean.getLinkurl();
                                if(!TextUtils.isEmpty(linkurl)){
                                    proImg2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ShopUtil.shopJumpByUrl(context,linkurl);
                                        }
                                    });
                                }
                            }
                        }

                        // The first right product goes into proImg11 with label proLabel11.
                        if(right != null && right.size() > 0){
                            ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.SaleProdBean saleProdBean = right.get(0);
                            if(saleProdBean != null){
                                String thumb = saleProdBean.getThumb();
                                if(!TextUtils.isEmpty(thumb)){
                                    DrawableTypeRequest<String> imageRequest = Glide.with(context).load(thumb);
                                    imageRequest.placeholder(R.drawable.default_stand_bg);
                                    imageRequest.error(R.drawable.default_stand_bg);
                                    imageRequest.into(proImg11);
                                }
                                proLabel11.setText(saleProdBean.getText());
                                String linkurl = saleProdBean.getLinkurl();
                                if(!TextUtils.isEmpty(linkurl)){
                                    proImg11.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ShopUtil.shopJumpByUrl(context,linkurl);
                                        }
                                    });
                                }
                            }
                        }

                        if(right != null && right.size() > 1){
                            ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.SaleProdBean saleProdBean = right.get(1);
                            if(saleProdBean != null){
                                String thumb = saleProdBean.getThumb();
                                if(!TextUtils.isEmpty(thumb)){
                                    DrawableTypeRequest<String> imageRequest = Glide.with(context).load(thumb);
                                    imageRequest.placeholder(R.drawable.default_stand_bg);
                                    imageRequest.error(R.drawable.default_stand_bg);
                                    imageRequest.into(proImg21);
                                }
                                proLabel21.setText(saleProdBean.getText());
                                String linkurl = saleProdBean.getLinkurl();
                                if(!TextUtils.isEmpty(linkurl)){
                                    proImg21.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ShopUtil.shopJumpByUrl(context,linkurl);
                                        }
                                    });
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Tap handler shared by the top banner and ad carousels: opens the link at the tapped
     * position, reports the point id when one exists for that position, and sends an ad-click
     * report with the URL and image.
     */
    private class BannerClickListener implements RecyclerViewBannerBase.OnBannerItemClickListener{

        /**
         * Replaced by the constructor argument; carousel position n reads entry n.
         */
        List<String> links = new ArrayList<>();

        /**
         * Stays empty unless setPointIds is called, so a carousel built without point ids sends no
         * point-id report.
         */
        List<String> pointIds = new ArrayList<>();

        /**
         * Images for the ad report; while null the adapter's banner field is used, which holds the
         * pictures of the top banner bound last.
         */
        List<String> imgs;

        public BannerClickListener(List<String> links){
            this.links = links;
        }

        @Override
        public void onItemClick(int position) {
            // Positions at or beyond the link count do nothing at all, not even a report.
            if(position < links.size()){
                String bannerUrl = links.get(position);
                if(!TextUtils.isEmpty(bannerUrl)){
                    ShopUtil.shopJumpByUrl(context,bannerUrl);
                }

                // Example: with three links and two point ids, tapping position 2 jumps and sends
                // the ad report but skips the point-id report.
                if(position < pointIds.size()){
                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"banner",pointIds.get(position));

                }
                //埋点数据上报
                try {
                    // The report JSON carries "url" in every case and carries "img" only when the
                    // image list covers the tapped position.
                    Map map = new HashMap<>();
                    map.put("url",bannerUrl);
                    //图片路径
                    List<String> imgList = imgs != null ? imgs : banner;
                    if(imgList != null && imgList.size() > position){
                        map.put("img",imgList.get(position));
                    }
                    String jsonString = JSON.toJSONString(map);

                    // A failure while building or sending is printed, so the jump above stays
                    // unaffected.
                    Utils.reqesutNewReportAgent(null, MobclickAgentReportConstent.MALL_APP_ADVERTISING_CLICK, jsonString);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        public void setPointIds(List<String> pointIds) {
            this.pointIds = pointIds;
        }

        private void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }
    }

    /**
     * Five operation images filled from module entries 0 to 4 in order.
     */
    private class FiveImgViewHolder extends RecyclerView.ViewHolder {
        private String pointId;
        private ImageView img;
        private ImageView img1;
        private ImageView img2;
        private ImageView img3;
        private ImageView img4;

        public FiveImgViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img1);
            img1 = (ImageView) itemView.findViewById(R.id.img2);
            img2 = (ImageView) itemView.findViewById(R.id.img3);
            img3 = (ImageView) itemView.findViewById(R.id.img4);
            img4 = (ImageView) itemView.findViewById(R.id.img5);
        }

        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        /**
         * Each slot is bound only when its entry and operation data exist; a missing entry does
         * not stop later slots from binding from their own entries.
         */
        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean data) {
            if (data != null) {
                List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> datas = data.getData();
                if (datas != null && datas.size() > 0) {
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX1 = datas.get(0);
                    if (dataBeanX1 != null && dataBeanX1.getOperationactivitie() != null) {
                        DrawableTypeRequest<String> request=Glide.with(context).load(dataBeanX1.getOperationactivitie().getImgurl());
                        request.placeholder(R.drawable.default_stand_bg);
                        request.error(R.drawable.default_stand_bg);
                        request.into(img);

                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String jumUrl = dataBeanX1.getOperationactivitie().getLinkurl();
                                if (!TextUtils.isEmpty(jumUrl)) {
                                    ShopUtil.shopJumpByUrl(context, jumUrl);
                                }
                                // The local pointId shadows the field, so the fallback names
                                // FiveImgViewHolder.this.pointId to reach the row's id.
                                String pointId = dataBeanX1.getOperationactivitie().getPointid();
                                if (!TextUtils.isEmpty(pointId)) {
                                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                } else {
                                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", FiveImgViewHolder.this.pointId);
                                }
                            }
                        });
                    }

                    if (datas != null && datas.size() > 1) {
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX2 = datas.get(1);
                        if (dataBeanX2 != null && dataBeanX2.getOperationactivitie() != null) {
                            DrawableTypeRequest<String> request=Glide.with(context).load(dataBeanX2.getOperationactivitie().getImgurl());
                            request.placeholder(R.drawable.default_stand_bg);
                            request.error(R.drawable.default_stand_bg);
                            request.into(img1);

                            img1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String jumUrl = dataBeanX2.getOperationactivitie().getLinkurl();
                                    if (!TextUtils.isEmpty(jumUrl)) {
                                        ShopUtil.shopJumpByUrl(context, jumUrl);
                                    }
                                    String pointId = dataBeanX2.getOperationactivitie().getPointid();
                                    if (!TextUtils.isEmpty(pointId)) {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                    } else {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", FiveImgViewHolder.this.pointId);
                                    }
                                }
                            });
                        }
                    }

                    if (datas != null && datas.size() > 2) {
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX3 = datas.get(2);
                        if (dataBeanX3 != null && dataBeanX3.getOperationactivitie() != null) {
                            DrawableTypeRequest<String> request=Glide.with(context).load(dataBeanX3.getOperationactivitie().getImgurl());
                            request.placeholder(R.drawable.default_stand_bg);
                            request.error(R.drawable.default_stand_bg);
                            request.into(img2);

                            img2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String jumUrl = dataBeanX3.getOperationactivitie().getLinkurl();
                                    if (!TextUtils.isEmpty(jumUrl)) {
                                        ShopUtil.shopJumpByUrl(context, jumUrl);
                                    }
                                    String pointId = dataBeanX3.getOperationactivitie().getPointid();
                                    if (!TextUtils.isEmpty(pointId)) {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                    } else {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", FiveImgViewHolder.this.pointId);
                                    }
                                }
                            });
                        }
                    }

                    if (datas != null && datas.size() > 3) {
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX4 = datas.get(3);
                        if (dataBeanX4 != null && dataBeanX4.getOperationactivitie() != null) {
                            DrawableTypeRequest<String> request=Glide.with(context).load(dataBeanX4.getOperationactivitie().getImgurl());
                            request.placeholder(R.drawable.default_stand_bg);
                            request.error(R.drawable.default_stand_bg);
                            request.into(img3);

                            img3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String jumUrl = dataBeanX4.getOperationactivitie().getLinkurl();
                                    if (!TextUtils.isEmpty(jumUrl)) {
                                        ShopUtil.shopJumpByUrl(context, jumUrl);
                                    }
                                    String pointId = dataBeanX4.getOperationactivitie().getPointid();
                                    if (!TextUtils.isEmpty(pointId)) {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                    } else {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", FiveImgViewHolder.this.pointId);
                                    }
                                }
                            });
                        }
                    }

                    if (datas != null && datas.size() > 4) {
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX5 = datas.get(4);
                        if (dataBeanX5 != null && dataBeanX5.getOperationactivitie() != null) {
                            DrawableTypeRequest<String> request=Glide.with(context).load(dataBeanX5.getOperationactivitie().getImgurl());
                            request.placeholder(R.drawable.default_stand_bg);
                            request.error(R.drawable.default_stand_bg);
                            request.into(img4);

                            img4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String jumUrl = dataBeanX5.getOperationactivitie().getLinkurl();
                                    if (!TextUtils.isEmpty(jumUrl)) {
                                        ShopUtil.shopJumpByUrl(context, jumUrl);
                                    }
                                    String pointId = dataBeanX5.getOperationactivitie().getPointid();
                                    if (!TextUtils.isEmpty(pointId)) {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                    } else {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", FiveImgViewHolder.this.pointId);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * One tall operation image from the first module entry, with the same tap and report rules as
     * the other image rows.
     */
    class HighOneImgViewHolder extends RecyclerView.ViewHolder {

        private String pointId;
        private ImageView img;

        public HighOneImgViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
        }

        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        /**
         * A missing entry or operation object leaves the image and its listener as they were.
         */
        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean data) {
            if (data != null) {
                List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> datas = data.getData();
                if (datas != null && datas.size() > 0) {
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX1 = datas.get(0);
                    if (dataBeanX1 != null && dataBeanX1.getOperationactivitie() != null) {
                        DrawableTypeRequest<String> request=Glide.with(context).load(dataBeanX1.getOperationactivitie().getImgurl());
                        request.placeholder(R.drawable.default_stand_bg);
                        request.error(R.drawable.default_stand_bg);
                        request.into(img);

                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String jumUrl = dataBeanX1.getOperationactivitie().getLinkurl();
                                if (!TextUtils.isEmpty(jumUrl)) {
                                    ShopUtil.shopJumpByUrl(context, jumUrl);
                                }
                                // The local pointId shadows the field, so the fallback refers to
                                // HighOneImgViewHolder.this.pointId.
                                String pointId = dataBeanX1.getOperationactivitie().getPointid();
                                if (!TextUtils.isEmpty(pointId)) {
                                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                } else {
                                     Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", HighOneImgViewHolder.this.pointId);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Two operation images shared by three row types whose layouts differ only in shape: square,
     * long square and long rectangle.
     */
    class SquareTwoImgViewHolder extends RecyclerView.ViewHolder {

        private String pointId;
        private ImageView img;
        private ImageView img1;

        public SquareTwoImgViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            img = (ImageView) itemView.findViewById(R.id.img1);
            img1 = (ImageView) itemView.findViewById(R.id.img2);
        }

        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        /**
         * Entries 0 and 1 fill img and img1; the second slot is only checked inside the non-empty
         * check.
         */
        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean data) {
            if (data != null) {
                List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> datas = data.getData();
                if (datas != null && datas.size() > 0) {
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = datas.get(0);
                    if (dataBeanX != null && dataBeanX.getOperationactivitie() != null) {
                        DrawableTypeRequest<String> request=Glide.with(context).load(dataBeanX.getOperationactivitie().getImgurl());
                        request.placeholder(R.drawable.default_stand_bg);
                        request.error(R.drawable.default_stand_bg);
                        request.into(img);

                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String jumUrl = dataBeanX.getOperationactivitie().getLinkurl();
                                if (!TextUtils.isEmpty(jumUrl)) {
                                    ShopUtil.shopJumpByUrl(context, jumUrl);
                                }
                                // The local pointId shadows the field, so the fallback refers to
                                // SquareTwoImgViewHolder.this.pointId.
                                String pointId = dataBeanX.getOperationactivitie().getPointid();
                                if (!TextUtils.isEmpty(pointId)) {
                                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                } else {
                                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", SquareTwoImgViewHolder.this.pointId);
                                }
                            }
                        });
                    }

                    if (datas != null && datas.size() > 1) {
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX2 = datas.get(1);
                        if (dataBeanX2 != null && dataBeanX2.getOperationactivitie() != null) {
                            DrawableTypeRequest<String> request=Glide.with(context).load(dataBeanX2.getOperationactivitie().getImgurl());
                            request.placeholder(R.drawable.default_stand_bg);
                            request.error(R.drawable.default_stand_bg);
                            request.into(img1);
                            img1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String jumUrl = dataBeanX2.getOperationactivitie().getLinkurl();
                                    if (!TextUtils.isEmpty(jumUrl)) {
                                        ShopUtil.shopJumpByUrl(context, jumUrl);
                                    }
                                    String pointId = dataBeanX2.getOperationactivitie().getPointid();
                                    if (!TextUtils.isEmpty(pointId)) {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                    } else {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", SquareTwoImgViewHolder.this.pointId);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Three square operation images filled from module entries 0 to 2.
     */
    class SquareThreeImgViewHolder extends RecyclerView.ViewHolder {
        private String pointId;
        private ImageView img;
        private ImageView img1;
        private ImageView img2;

        public SquareThreeImgViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img1);
            img1 = (ImageView) itemView.findViewById(R.id.img2);
            img2 = (ImageView) itemView.findViewById(R.id.img3);
        }

        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        /**
         * Same per-slot rules as the other image rows: bind when the entry and its operation data
         * exist, otherwise leave the slot unchanged.
         */
        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean data) {
            if (data != null) {
                List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> datas = data.getData();
                if (datas != null && datas.size() > 0) {
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = datas.get(0);
                    if (dataBeanX != null && dataBeanX.getOperationactivitie() != null) {
                        DrawableTypeRequest<String> request=Glide.with(context).load(dataBeanX.getOperationactivitie().getImgurl());
                        request.placeholder(R.drawable.default_stand_bg);
                        request.error(R.drawable.default_stand_bg);
                        request.into(img);
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String jumUrl = dataBeanX.getOperationactivitie().getLinkurl();
                                if (!TextUtils.isEmpty(jumUrl)) {
                                    ShopUtil.shopJumpByUrl(context, jumUrl);
                                }
                                String pointId = dataBeanX.getOperationactivitie().getPointid();
                                if (!TextUtils.isEmpty(pointId)) {
                                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                } else {
                                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", SquareThreeImgViewHolder.this.pointId);
                                }
                            }
                        });
                    }

                    if (datas != null && datas.size() > 1) {
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX2 = datas.get(1);
                        if (dataBeanX2 != null && dataBeanX2.getOperationactivitie() != null) {
                            DrawableTypeRequest<String> request=Glide.with(context).load(dataBeanX2.getOperationactivitie().getImgurl());
                            request.placeholder(R.drawable.default_stand_bg);
                            request.error(R.drawable.default_stand_bg);
                            request.into(img1);
                            img1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String jumUrl = dataBeanX2.getOperationactivitie().getLinkurl();
                                    if (!TextUtils.isEmpty(jumUrl)) {
                                        ShopUtil.shopJumpByUrl(context, jumUrl);
                                    }
                                    String pointId = dataBeanX2.getOperationactivitie().getPointid();
                                    if (!TextUtils.isEmpty(pointId)) {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                    } else {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", SquareThreeImgViewHolder.this.pointId);
                                    }
                                }
                            });
                        }
                    }

                    if (datas != null && datas.size() > 2) {
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX3 = datas.get(2);
                        if (dataBeanX3 != null && dataBeanX3.getOperationactivitie() != null) {
                            DrawableTypeRequest<String> request=Glide.with(context).load(dataBeanX3.getOperationactivitie().getImgurl());
                            request.placeholder(R.drawable.default_stand_bg);
                            request.error(R.drawable.default_stand_bg);
                            request.into(img2);
                            img2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String jumUrl = dataBeanX3.getOperationactivitie().getLinkurl();
                                    if (!TextUtils.isEmpty(jumUrl)) {
                                        ShopUtil.shopJumpByUrl(context, jumUrl);
                                    }
                                    String pointId = dataBeanX3.getOperationactivitie().getPointid();
                                    if (!TextUtils.isEmpty(pointId)) {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                    } else {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", SquareThreeImgViewHolder.this.pointId);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Four operation images filled from module entries 0 to 3.
     */
    class FourImgViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private ImageView img1;
        private ImageView img2;
        private ImageView img3;
        private String pointId;

        public FourImgViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img1);
            img1 = (ImageView) view.findViewById(R.id.img2);
            img2 = (ImageView) view.findViewById(R.id.img3);
            img3 = (ImageView) view.findViewById(R.id.img4);
        }

        public void setPointId(String pointId){
            this.pointId = pointId;
        }

        /**
         * All four slot checks sit inside the non-empty check, so an empty list leaves every slot
         * unchanged.
         */
        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean item) {
            if (null != item) {
                final List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> data = item.getData();
                if (null != data && data.size() > 0) {
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = data.get(0);
                    if (null != dataBeanX && null != dataBeanX.getOperationactivitie()) {
                        DrawableTypeRequest<String> request = Glide.with(context).load(dataBeanX.getOperationactivitie().getImgurl());
                        request.placeholder(R.drawable.default_stand_bg);
                        request.error(R.drawable.default_stand_bg);
                        request.into(img);
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String linkurl = dataBeanX.getOperationactivitie().getLinkurl();
                                if (!TextUtils.isEmpty(linkurl)) {
                                    ShopUtil.shopJumpByUrl(context, linkurl);
                                }
                                String pointid = dataBeanX.getOperationactivitie().getPointid();
                                if (!TextUtils.isEmpty(pointid)) {
                                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointid);
                                } else {
                                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                }
                            }
                        });
                    }

                    if (null != data && data.size() > 1) {
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX1 = data.get(1);
                        if (null != dataBeanX1 && null != dataBeanX1.getOperationactivitie()) {
                            DrawableTypeRequest<String> request = Glide.with(context).load(dataBeanX1.getOperationactivitie().getImgurl());
                            request.placeholder(R.drawable.default_stand_bg);
                            request.error(R.drawable.default_stand_bg);
                            request.into(img1);
                            img1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String linkurl = dataBeanX1.getOperationactivitie().getLinkurl();
                                    if (!TextUtils.isEmpty(linkurl)) {
                                        ShopUtil.shopJumpByUrl(context, linkurl);
                                    }
                                    String pointid = dataBeanX1.getOperationactivitie().getPointid();
                                    if (!TextUtils.isEmpty(pointid)) {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointid);
                                    } else {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                    }
                                }
                            });
                        }
                    }

                    if (null != data && data.size() > 2) {
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX1 = data.get(2);
                        if (null != dataBeanX1 && null != dataBeanX1.getOperationactivitie()) {
                            DrawableTypeRequest<String> request = Glide.with(context).load(dataBeanX1.getOperationactivitie().getImgurl());
                            request.placeholder(R.drawable.default_stand_bg);
                            request.error(R.drawable.default_stand_bg);
                            request.into(img2);
                            img2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String linkurl = dataBeanX1.getOperationactivitie().getLinkurl();
                                    if (!TextUtils.isEmpty(linkurl)) {
                                        ShopUtil.shopJumpByUrl(context, linkurl);
                                    }
                                    String pointid = dataBeanX1.getOperationactivitie().getPointid();
                                    if (!TextUtils.isEmpty(pointid)) {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointid);
                                    } else {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                    }
                                }
                            });
                        }
                    }

                    if (null != data && data.size() > 3) {
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX1 = data.get(3);
                        if (null != dataBeanX1 && null != dataBeanX1.getOperationactivitie()) {
                            DrawableTypeRequest<String> request = Glide.with(context).load(dataBeanX1.getOperationactivitie().getImgurl());
                            request.placeholder(R.drawable.default_stand_bg);
                            request.error(R.drawable.default_stand_bg);
                            request.into(img3);
                            img3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String linkurl = dataBeanX1.getOperationactivitie().getLinkurl();
                                    if (!TextUtils.isEmpty(linkurl)) {
                                        ShopUtil.shopJumpByUrl(context, linkurl);
                                    }
                                    String pointid = dataBeanX1.getOperationactivitie().getPointid();
                                    if (!TextUtils.isEmpty(pointid)) {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointid);
                                    } else {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                    }
                                }
                            });
                        }
                    }

                }
            }
        }
    }

    /**
     * A single ad image from the first module entry, with the operation tap and report rules.
     */
    class OneAdImgViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private String pointId;

        public OneAdImgViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img);
        }

        public void setPointId(String pointId){
            this.pointId = pointId;
        }

        /**
         * A missing entry or operation object leaves the image and listener from any earlier bind.
         */
        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean item) {
            if (null != item) {
                List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> data = item.getData();
                if (null != data && data.size() > 0) {
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = data.get(0);
                    if (null != dataBeanX && null != dataBeanX.getOperationactivitie()) {
                        DrawableTypeRequest<String> request = Glide.with(context).load(dataBeanX.getOperationactivitie().getImgurl());
                        request.placeholder(R.drawable.default_stand_bg);
                        request.error(R.drawable.default_stand_bg);
                        request.into(img);
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String linkurl = dataBeanX.getOperationactivitie().getLinkurl();
                                if (!TextUtils.isEmpty(linkurl)) {
                                    ShopUtil.shopJumpByUrl(context, linkurl);
                                }
                                String pointid = dataBeanX.getOperationactivitie().getPointid();
                                if (!TextUtils.isEmpty(pointid)) {
                                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointid);
                                } else {
                                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Newer seckill row: a session label, an hours-minutes-seconds countdown, a look-all link and
     * up to three products with prices.
     */
    class SecKillViewHolder extends RecyclerView.ViewHolder {
        private TextView sec_num_tv;
        private TextView sec_hour_tv;
        private TextView sec_min_tv;
        private TextView sec_sec_tv;
        private TextView look_all_tv;
        private ImageView img1;
        private TextView price1;
        private ImageView img2;
        private TextView price2;
        private ImageView img3;
        private TextView price3;
        private String pointId;
        /**
         * Product slots; the divider views sit between slots one and two and between slots two and
         * three, and each hides together with the slot after it.
         */
        private LinearLayout secItemLayout1;
        private LinearLayout secItemLayout2;
        private LinearLayout secItemLayout3;
        private View secItemView1;
        private View secItemView2;

        public SecKillViewHolder(View view) {
            super(view);
            secItemLayout1 = (LinearLayout) view.findViewById(R.id.sec_item_layout1);
            secItemLayout2 = (LinearLayout) view.findViewById(R.id.sec_item_layout2);
            secItemLayout3 = (LinearLayout) view.findViewById(R.id.sec_item_layout3);
            secItemView1 = view.findViewById(R.id.sec_item_view1);
            secItemView2 = view.findViewById(R.id.sec_item_view2);
            sec_num_tv = (TextView) view.findViewById(R.id.sec_num_tv);
            sec_hour_tv = (TextView) view.findViewById(R.id.sec_hour_tv);
            sec_min_tv = (TextView) view.findViewById(R.id.sec_min_tv);
            sec_sec_tv = (TextView) view.findViewById(R.id.sec_sec_tv);
            look_all_tv = (TextView) view.findViewById(R.id.look_all_tv);
            img1 = (ImageView) view.findViewById(R.id.prod_img1);
            price1 = (TextView) view.findViewById(R.id.prod_price1);
            img2 = (ImageView) view.findViewById(R.id.prod_img2);
            price2 = (TextView) view.findViewById(R.id.prod_price2);
            img3 = (ImageView) view.findViewById(R.id.prod_img3);
            price3 = (TextView) view.findViewById(R.id.prod_price3);

        }

        public void setPointId(String pointId){
            this.pointId = pointId;
        }


        /**
         * Sets the look-all link, the session label and the countdown from the params, then fills
         * the three product slots from the module entries.
         */
        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean item) {
            ShopHomeInfo.DataBean.ResultBean.ModularBean.ParamsBeanX params = item.getParams();
            if (null != params) {
                // The look-all tap reports the row's point id under the seckillgroup key even when
                // the link is empty.
                look_all_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String linkurl = params.getLinkurl();
                        if (!TextUtils.isEmpty(linkurl)) {
                            ShopUtil.shopJumpByUrl(context, linkurl);
                        }
                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "seckillgroup", pointId);
                    }
                });
                ShopHomeInfo.DataBean.ResultBean.ModularBean.NodeId nodeid = params.getNodeid();
                if (null != nodeid) {
                    String nodeId = nodeid.getNodeId();
                    // The label is the node id between a leading slash and a fixed suffix; a null
                    // node object leaves the label as it was.
                    sec_num_tv.setText("/" + nodeId + "点场");
                }

                String endTime = params.getEndTime();
                String now = params.getNow();
                // endTime and now are whole seconds; a null or non-numeric value makes
                // Long.parseLong throw NumberFormatException, which the empty catch swallows, so
                // no countdown starts.
                try {
                    long times = Long.parseLong(endTime);
                    long timesNow = Long.parseLong(now);
                    // An end time at or before now starts nothing and leaves any running timer as
                    // it is.
                    if (times > timesNow) {
                        // The countdown is only restarted when different data is bound
                        if (lastHasCode == item.hashCode()) {
                            // Same module as the running countdown: the timer is only pointed at
                            // this holder, so its next tick updates the views now on screen.
                            secKillCountDownTimer.setView(this);
                        } else {
                            lastHasCode = item.hashCode();
                            // A different module cancels the old countdown before creating its
                            // own, so two timers never write to the row.
                            if (null != secKillCountDownTimer) {
                                secKillCountDownTimer.cancel();
                                secKillCountDownTimer = null;
                            }

                            // Example: endTime 1700 and now 1000 give 700 s, so the timer runs for
                            // 700000 ms and ticks every 1000 ms.
                            secKillCountDownTimer = new SecKillCountDownTimer((times - timesNow) * 1000, 1000);
                            secKillCountDownTimer.setView(this);
                            secKillCountDownTimer.start();
                        }

                    }
                } catch (Exception e) {

                }
            }

            List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> data = item.getData();
            if (null != data && data.size() > 0) {
                // Each slot is made visible when its entry exists and INVISIBLE otherwise, so the
                // row keeps its width with fewer products.
                secItemLayout1.setVisibility(View.VISIBLE);
                final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = data.get(0);
                if (null != dataBeanX) {
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.SecKillBean seckillgroup = dataBeanX.getSeckillgroup();
                    if (null != seckillgroup) {
                        String thumb = seckillgroup.getThumb();
                        // An empty thumb skips the image, the price and the tap listener for that
                        // slot, although the slot stays visible.
                        if (!TextUtils.isEmpty(thumb)) {
                            DrawableTypeRequest<String> request = Glide.with(context).load(thumb);
                            request.placeholder(R.drawable.default_stand_bg);
                            // The error image differs from the placeholder, so a failed load looks
                            // different from one still in progress.
                            request.error(R.drawable.img_product_default);
                            request.into(img1);
                            price1.setText(seckillgroup.getMarketprice());
                            img1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String productid = seckillgroup.getProductid();
                                    if (!TextUtils.isEmpty(productid)) {
                                        // Seckill products open through
                                        // ShopUtil.jumpCheerProdDetail rather than
                                        // ProductDetailActivity and report under the
                                        // operationactivitie key.
                                        ShopUtil.jumpCheerProdDetail(context, productid);
                                    }
                                    String pointid = seckillgroup.getPointid();
                                    if (!TextUtils.isEmpty(pointid)) {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointid);
                                    } else {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                    }
                                }
                            });
                        }

                    }
                }
            } else {
                secItemLayout1.setVisibility(View.INVISIBLE);
            }
            if (data != null && data.size() > 1) {
                secItemLayout2.setVisibility(View.VISIBLE);
                // The first divider shows only together with the second slot.
                secItemView1.setVisibility(View.VISIBLE);
                final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = data.get(1);
                if (null != dataBeanX) {
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.SecKillBean seckillgroup = dataBeanX.getSeckillgroup();
                    if (null != seckillgroup) {
                        String thumb = seckillgroup.getThumb();
                        if (!TextUtils.isEmpty(thumb)) {
                            DrawableTypeRequest<String> request = Glide.with(context).load(thumb);
                            request.placeholder(R.drawable.default_stand_bg);
                            request.error(R.drawable.img_product_default);
                            request.into(img2);
                            price2.setText(seckillgroup.getMarketprice());
                            img2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String productid = seckillgroup.getProductid();
                                    if (!TextUtils.isEmpty(productid)) {
                                        ShopUtil.jumpCheerProdDetail(context, productid);
                                    }
                                    String pointid = seckillgroup.getPointid();
                                    if (!TextUtils.isEmpty(pointid)) {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointid);
                                    } else {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                    }
                                }
                            });

                        }

                    }
                }
            } else {
                secItemLayout2.setVisibility(View.INVISIBLE);
                secItemView1.setVisibility(View.INVISIBLE);
            }
            if (data != null && data.size() > 2) {
                secItemLayout3.setVisibility(View.VISIBLE);
                // The second divider shows only together with the third slot; entries past the
                // third are ignored.
                secItemView2.setVisibility(View.VISIBLE);
                final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = data.get(2);
                if (null != dataBeanX) {
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.SecKillBean seckillgroup = dataBeanX.getSeckillgroup();
                    if (null != seckillgroup) {
                        String thumb = seckillgroup.getThumb();
                        if (!TextUtils.isEmpty(thumb)) {
                            DrawableTypeRequest<String> request = Glide.with(context).load(thumb);
                            request.placeholder(R.drawable.default_stand_bg);
                            request.error(R.drawable.img_product_default);
                            request.into(img3);
                            price3.setText(seckillgroup.getMarketprice());
                            img3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String productid = seckillgroup.getProductid();
                                    if (!TextUtils.isEmpty(productid)) {
                                        ShopUtil.jumpCheerProdDetail(context, productid);
                                    }
                                    String pointid = seckillgroup.getPointid();
                                    if (!TextUtils.isEmpty(pointid)) {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointid);
                                    } else {
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "operationactivitie", pointId);
                                    }
                                }
                            });

                        }

                    }
                }

            } else {
                secItemLayout3.setVisibility(View.INVISIBLE);
                secItemView2.setVisibility(View.INVISIBLE);
            }

        }

        /**
         * CountDownTimer that writes the remaining time into whichever SecKillViewHolder it was
         * last attached to, and asks for fresh seckill data when it reaches zero.
         */
        private class SecKillCountDownTimer extends CountDownTimer {

            /**
             * Set through setView before start and again each time the same module is bound, so
             * ticks follow the holder on screen.
             */
            SecKillViewHolder viewHolder;

            public SecKillCountDownTimer(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            public void onFinish() {
                // The refresh binds the returned module into this holder, which starts the next
                // countdown when that module's hashCode differs.
                requestSecKillRefresh(viewHolder);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining milliseconds into hours, minutes and seconds. Example:
                // 3725000 ms gives 3725 s and 62 min, so hour 1, minute 2 and second 5, shown as
                // 01, 02 and 05.
                long sec = (millisUntilFinished / 1000);
                long min = (sec / 60);
                long hour = min / 60;
                long timeMin = min % 60;
                long timeSec = sec % 60;
                // Values under 10 get a leading zero; hours are not wrapped at 24, so 30 hours
                // shows as 30.
                if (hour < 10) {
                    viewHolder.sec_hour_tv.setText("0" + hour);
                } else {
                    viewHolder.sec_hour_tv.setText(String.valueOf(hour));
                }
                if (timeMin < 10) {
                    viewHolder.sec_min_tv.setText("0" + timeMin);
                } else {
                    viewHolder.sec_min_tv.setText(String.valueOf(timeMin));
                }
                if (timeSec < 10) {
                    viewHolder.sec_sec_tv.setText("0" + timeSec);
                } else {
                    viewHolder.sec_sec_tv.setText(String.valueOf(timeSec));
                }
            }

            /**
             * Re-pointing the timer does not restart it; the remaining time carries over to the
             * new holder.
             */
            public void setView(SecKillViewHolder viewHolder) {
                this.viewHolder = viewHolder;
            }

        }


    }
}
