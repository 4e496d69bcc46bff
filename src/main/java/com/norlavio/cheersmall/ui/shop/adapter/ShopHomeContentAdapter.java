package com.norlavio.cheersmall.ui.shop.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.shop.entity.SecKillRefreshData;
import com.norlavio.cheersmall.ui.shop.entity.ShopHomeData;
import com.norlavio.cheersmall.ui.shop.entity.ShopHomeInfo;
import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;
import com.norlavio.cheersmall.ui.shop.holder.CheerItemViewHolder;
import com.norlavio.cheersmall.ui.shop.holder.TbkItemViewHolder;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.NativeWebView;
import com.norlavio.cheersmall.view.WebViewJavaScriptFunction;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.LogUtil2;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopHomeContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = ShopHomeContentAdapter.class.getSimpleName();

    private List<ShopHomeData> dataLists;

    private Context context;
    private String mCateId;
    private ShopFunctionItemListener shopFunctionItemListener;
    //倒计时
    SecKillViewHolder.SecKillCountDownTimer secKillCountDownTimer;
    //h5
    private String h5LoadUrl;
    ShopWebviewDataFetchListenr shopWebviewDataFetchListenr;
    //banner
    private List<String> banner;
    private FragmentManager supportFragmentManager;
    int lastHasCode = 0;

    private void requestSecKillRefresh(final RecyclerView.ViewHolder viewHolder){
        Map<String, String> map = new HashMap<>();
        map.put("modular_id",   "seckillgroup");
        map.put("token",     Utils.getToken());
        RequestBuilder<SecKillRefreshData> secKillRefreshData = ParamsApi.getSecKillRefreshData(map);
        if(secKillRefreshData != null){
            secKillRefreshData.execute(new ResponseCallback<SecKillRefreshData>() {
                @Override
                public void onRequestSuccess(SecKillRefreshData data, String message) {
                    if(data != null && data.isSuccess()){
                        ((SecKillViewHolder)viewHolder).updateShow(data.getData().getResult());
                    }
                }

                @Override
                public void onRequestFailure(String code, String message) {
                }
            });
        }
    }

    public interface ShopFunctionItemListener {
        void showFunctionClick(String url);
        void sortTitleClick(int position);
        void webviewLoadUrl(String url);
    }

    public interface ShopWebviewDataFetchListenr {
        WebViewJavaScriptFunction getWebviewJavascriptInterface(NativeWebView webView);
        void webviewLoadUrl(String url);
    }

    public ShopHomeContentAdapter(Context context, List<ShopHomeData> dataList, FragmentManager fragmentManager) {
        this.context = context;
        this.dataLists = dataList;
        this.supportFragmentManager = fragmentManager;
    }

    @SuppressLint("JavascriptInterface")
    private void setWebviewSetting(final NativeWebView cbmWeb2){
        if(shopWebviewDataFetchListenr != null){
            cbmWeb2.addJavascriptInterface(shopWebviewDataFetchListenr.getWebviewJavascriptInterface(cbmWeb2), "native");
        }

        cbmWeb2.setWebViewClient(new WebViewClient() {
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

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil2.logInfoWithTag(TAG, "Webview 加载 shouldOverrideUrlLoading " + url);
                Uri.parse(url);
                if(!TextUtils.isEmpty(h5LoadUrl) && !TextUtils.equals(h5LoadUrl, url)){
                    if(shopWebviewDataFetchListenr != null){
                        shopWebviewDataFetchListenr.webviewLoadUrl(url);
                    }
                    return true;
                }
                if (url.startsWith("http")||url.startsWith("https")) {
                    view.loadUrl(url);
                    return true;
                }
                return true;
            }

        });
    }

    public void detoryView(){
        if(secKillCountDownTimer != null){
            secKillCountDownTimer.cancel();
            secKillCountDownTimer = null;
        }
    }

    public List<ShopHomeData> getDataLists() {
        return dataLists;
    }

    @Override
    public int getItemCount() {
        if(dataLists != null && dataLists.size() > 0) {
            return dataLists.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (dataLists != null && dataLists.size() > 0) {
            return dataLists.get(position).getType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ShopHomeData data = dataLists.get(position);
        int type = getItemViewType(position);
        if(data == null || holder == null){
            return;
        }
        if(type == 1 && holder instanceof BannerViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean bannerData = data.getModularBean();
            if(bannerData == null){
                return;
            }
            BannerViewHolder bannerHolder = (BannerViewHolder) holder;
            bannerHolder.setPointId(data.getPointId());
            bannerHolder.updateShow(bannerData);
        }else if(type == 17 && holder instanceof FuncSlideViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean slideData = data.getModularBean();
            if(slideData == null){
                return;
            }
            FuncSlideViewHolder slideHolder = (FuncSlideViewHolder) holder;
            slideHolder.setPointId(data.getPointId());
            slideHolder.updateShow(slideData);
        }else if(type == 3 && holder instanceof NoticeViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean noticeData = data.getModularBean();
            if(noticeData == null){
                return;
            }
            NoticeViewHolder noticeHolder = (NoticeViewHolder) holder;
            noticeHolder.setPointId(data.getPointId());
            noticeHolder.updateShow(noticeData);
        }else if(type == 4 && holder instanceof SecKillProdViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean secKillProdData = data.getModularBean();
            if(secKillProdData == null){
                return;
            }
            SecKillProdViewHolder secKillProdViewHolder = (SecKillProdViewHolder) holder;
            secKillProdViewHolder.setPointId(data.getPointId());
            secKillProdViewHolder.updateShow(secKillProdData);
        }else if(type == 5 && holder instanceof OneImgViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean shopData = data.getModularBean();
            if(shopData == null){
                return;
            }
            OneImgViewHolder oneImgHolder = (OneImgViewHolder) holder;
            oneImgHolder.setPointId(data.getPointId());
            oneImgHolder.updateShow(shopData);
        }else if(type == 6 && holder instanceof TwoImgViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean shopData = data.getModularBean();
            if(shopData == null){
                return;
            }
            TwoImgViewHolder twoImgHolder = (TwoImgViewHolder) holder;
            twoImgHolder.setPointId(data.getPointId());
            twoImgHolder.updateShow(shopData);
        }else if(type == 7 && holder instanceof ThreeImgViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean threeImgData = data.getModularBean();
            if(threeImgData == null){
                return;
            }

            ThreeImgViewHolder threeImgHolder = (ThreeImgViewHolder) holder;
            threeImgHolder.setPointId(data.getPointId());
            threeImgHolder.updateShow(threeImgData);
        }else if(type == 8 && holder instanceof Three1ImgViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean otherThreeImgData = data.getModularBean();
            if(otherThreeImgData == null){
                return;
            }
            Three1ImgViewHolder otherThreeImgHolder = (Three1ImgViewHolder) holder;
            otherThreeImgHolder.setPointId(data.getPointId());
            otherThreeImgHolder.updateShow(otherThreeImgData);
        }else if(type == 9 && holder instanceof VideoProdViewHolder){
            if(data == null){
                return;
            }
            VideoProdViewHolder otherThreeImgHolder = (VideoProdViewHolder) holder;
            otherThreeImgHolder.setPointId(data.getPointId());
            otherThreeImgHolder.updateShow(data);
        }else if(type == 10 && holder instanceof GridProdImgViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean scrollImgData = data.getModularBean();
            if(scrollImgData == null){
                return;
            }
            GridProdImgViewHolder scrollImgHolder = (GridProdImgViewHolder) holder;
            scrollImgHolder.setPointId(data.getPointId());
            scrollImgHolder.updateShow(scrollImgData);
        }else if(type == 11 && holder instanceof RmdTitleViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean rcmdData = data.getModularBean();
            if(rcmdData == null){
                return;
            }
            RmdTitleViewHolder rcmdDataViewHolder = (RmdTitleViewHolder) holder;
            rcmdDataViewHolder.updateShow(rcmdData);
        }else if(type == 2 && holder instanceof FuncViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean funcData = data.getModularBean();
            if(funcData == null){
                return;
            }
            FuncViewHolder funcHolder = (FuncViewHolder) holder;
            funcHolder.setPointId(data.getPointId());
            funcHolder.updateShow(funcData);
        }else if(type == 12 && holder instanceof CheerItemViewHolder){
            if(data == null){
                return;
            }
            final TBKProductData tbkProductData = data.getTbkProductData();
            if(tbkProductData == null){
                return;
            }
            CheerItemViewHolder cheerItemViewHolder = (CheerItemViewHolder)holder;
            cheerItemViewHolder.updateViewShow(tbkProductData, CheerItemViewHolder.ITEM_GRID_TYPE);
        }else if(type == 24 && holder instanceof CheerItemViewHolder){
            if(data == null){
                return;
            }
            final TBKProductData tbkProductData = data.getTbkProductData();
            if(tbkProductData == null){
                return;
            }
            CheerItemViewHolder tbkProdViewHolder = (CheerItemViewHolder)holder;
            tbkProdViewHolder.updateViewShow(tbkProductData, CheerItemViewHolder.ITEM_LINEAR_TYPE);
        }else if(type == 28 && holder instanceof TbkItemViewHolder){
            TBKProductData tbkProductData = data.getTbkProductData();
            if(tbkProductData == null){
                return;
            }
            TbkItemViewHolder pResultBeanViewHolder = (TbkItemViewHolder)holder;
            pResultBeanViewHolder.updateShow(tbkProductData, TbkItemViewHolder.ITEM_LINEAR_TYPE);
        }else if(type == 27 && holder instanceof TbkItemViewHolder){
            TBKProductData tbkProductData = data.getTbkProductData();
            if(tbkProductData == null){
                return;
            }
            TbkItemViewHolder pResultBeanViewHolder = (TbkItemViewHolder)holder;
            pResultBeanViewHolder.updateShow(tbkProductData, TbkItemViewHolder.ITEM_GRID_TYPE);
        }else if(type == 13 && holder instanceof FuncTwoLineViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean funcTwoLineData = data.getModularBean();
            if(funcTwoLineData == null){
                return;
            }
            FuncTwoLineViewHolder funcTwoLineHolder = (FuncTwoLineViewHolder) holder;
            funcTwoLineHolder.setPointId(data.getPointId());
            funcTwoLineHolder.updateShow(funcTwoLineData);
        }else if(type == 14 && holder instanceof SortTitleViewHolder){
            if(data == null){
                return;
            }
            SortTitleViewHolder sortTitleViewHolder = (SortTitleViewHolder)holder;
            sortTitleViewHolder.updateShow(data);
        }else if(type == 15 && holder instanceof FootViewHolder){
            FootViewHolder footViewHolder = (FootViewHolder)holder;
            footViewHolder.updateShow(data);
        }else if(type == 18 && holder instanceof ProdTwoGroupViewHolder){
            ProdTwoGroupViewHolder tbkTwoGroupViewHolder = (ProdTwoGroupViewHolder)holder;
            tbkTwoGroupViewHolder.updateShow(data);
        }else if(type == 19 && holder instanceof FiveImgViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean shopData = data.getModularBean();
            if(shopData == null){
                return;
            }
            FiveImgViewHolder fiveImgViewHolder = (FiveImgViewHolder)holder;
            fiveImgViewHolder.setPointId(data.getPointId());
            fiveImgViewHolder.updateShow(shopData);
        }else if(type == 20 && holder instanceof HighOneImgViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean shopData = data.getModularBean();
            if(shopData == null){
                return;
            }
            HighOneImgViewHolder highOneImgViewHolder = (HighOneImgViewHolder)holder;
            highOneImgViewHolder.setPointId(data.getPointId());
            highOneImgViewHolder.updateShow(shopData);
        }else if(type == 21 && holder instanceof SquareTwoImgViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean shopData = data.getModularBean();
            if(shopData == null){
                return;
            }
            SquareTwoImgViewHolder squareTwoImgViewHolder = (SquareTwoImgViewHolder)holder;
            squareTwoImgViewHolder.setPointId(data.getPointId());
            squareTwoImgViewHolder.updateShow(shopData);
        }else if(type == 30 && holder instanceof SquareTwoImgViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean shopData = data.getModularBean();
            if(shopData == null){
                return;
            }
            SquareTwoImgViewHolder squareTwoImgViewHolder = (SquareTwoImgViewHolder)holder;
            squareTwoImgViewHolder.setPointId(data.getPointId());
            squareTwoImgViewHolder.updateShow(shopData);
        }else if(type == 31 && holder instanceof SquareTwoImgViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean shopData = data.getModularBean();
            if(shopData == null){
                return;
            }
            SquareTwoImgViewHolder squareTwoImgViewHolder = (SquareTwoImgViewHolder)holder;
            squareTwoImgViewHolder.setPointId(data.getPointId());
            squareTwoImgViewHolder.updateShow(shopData);
        }else if(type == 22 && holder instanceof SquareThreeImgViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean shopData = data.getModularBean();
            if(shopData == null){
                return;
            }
            SquareThreeImgViewHolder squareThreeImgViewHolder = (SquareThreeImgViewHolder)holder;
            squareThreeImgViewHolder.setPointId(data.getPointId());
            squareThreeImgViewHolder.updateShow(shopData);
        }else if(type == 23 && holder instanceof FourImgViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean shopData = data.getModularBean();
            if(shopData == null){
                return;
            }
            FourImgViewHolder fourImgViewHolder = (FourImgViewHolder)holder;
            fourImgViewHolder.setPointId(data.getPointId());
            fourImgViewHolder.updateShow(shopData);
        }else if(type == 25 && holder instanceof OneAdImgViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean shopData = data.getModularBean();
            if(shopData == null){
                return;
            }
            OneAdImgViewHolder oneAdImgViewHolder = (OneAdImgViewHolder)holder;
            oneAdImgViewHolder.setPointId(data.getPointId());
            oneAdImgViewHolder.updateShow(shopData);
        }else if(type == 26 && holder instanceof SecKillViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean secKillData = data.getModularBean();
            if(secKillData == null){
                return;
            }
            SecKillViewHolder secKillViewHolder = (SecKillViewHolder)holder;
            secKillViewHolder.setPointId(data.getPointId());
            secKillViewHolder.updateShow(secKillData);
        }else if(type == 16 && holder instanceof WebViewViewHolder){
            ShopHomeInfo.DataBean.ResultBean.ModularBean form_idData = data.getModularBean();
            WebViewViewHolder webViewViewHolder = (WebViewViewHolder)holder;
            webViewViewHolder.updateShow(form_idData);
        }else if(type == 29 && holder instanceof BannerAdViewHolder){
            final TBKProductData adData = data.getTbkProductData();
            BannerAdViewHolder adViewHolder = (BannerAdViewHolder)holder;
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
}
