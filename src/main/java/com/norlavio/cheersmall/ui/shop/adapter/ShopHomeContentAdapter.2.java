package com.norlavio.cheersmall.ui.shop.adapter;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.shop.entity.ShopHomeInfo;
import com.norlavio.cheersmall.ui.shop.holder.CheerItemViewHolder;
import com.norlavio.cheersmall.ui.shop.holder.TbkItemViewHolder;
import com.norlavio.cheersmall.view.NativeWebView;
import com.norlavio.cheersmall.view.WebViewJavaScriptFunction;
import java.util.List;

/**
 * Adapter for the shop home list. onCreateViewHolder maps each integer viewType to one layout and
 * holder, and several holder classes serve more than one layout.
 */
public class ShopHomeContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private Context context;
    private ShopFunctionItemListener shopFunctionItemListener;
    ShopWebviewDataFetchListenr shopWebviewDataFetchListenr;
    private String h5LoadUrl;
    private String mCateId;

    class RmdTitleViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;

        public RmdTitleViewHolder(View view) {
            super(view);
        }

        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean modularBean) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any viewType not matched below leaves this null, and that null is what gets returned.
        // The numbers are not contiguous, so a new type needs its own branch.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_banner_item_layout, parent, false);
            viewHolder = new BannerViewHolder(view);
        } else if (viewType == 17) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_two_slide_func_item_layout, parent, false);
            viewHolder = new FuncSlideViewHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_func_item_layout, parent, false);
            viewHolder = new FuncViewHolder(view);
        } else if (viewType == 13) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_func_two_line_item_layout, parent, false);
            viewHolder = new FuncTwoLineViewHolder(view);
        } else if (viewType == 3) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_notice_item_layout, parent, false);
            viewHolder = new NoticeViewHolder(view);
        } else if (viewType == 4) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_more_prod_item_layout, parent, false);
            viewHolder = new SecKillProdViewHolder(view);
        } else if (viewType == 5) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_one_img_item_layout, parent, false);
            viewHolder = new OneImgViewHolder(view);
        } else if (viewType == 6) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_two_img_item_layout, parent, false);
            viewHolder = new TwoImgViewHolder(view);
        } else if (viewType == 7) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_three_img_item_layout, parent, false);
            viewHolder = new ThreeImgViewHolder(view);
        } else if (viewType == 8) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_three_img_item_layout1, parent, false);
            viewHolder = new Three1ImgViewHolder(view);
        } else if (viewType == 9) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_video_buy_prod_view, parent, false);
            viewHolder = new VideoProdViewHolder(view);
        } else if (viewType == 10) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_grid_img_item_layout, parent, false);
            viewHolder = new GridProdImgViewHolder(view);
        } else if (viewType == 11) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_rmd_title_item_layout, parent, false);
            viewHolder = new RmdTitleViewHolder(view);
        }else if(viewType == 12){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_search_list_item_grid, parent, false);
            // Types 12 and 24 both use CheerItemViewHolder: 12 inflates the grid item layout and
            // 24 the list item layout.
            viewHolder = new CheerItemViewHolder(context,view);
        }else if(viewType == 24){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_search_list_item_list, parent, false);
            viewHolder = new CheerItemViewHolder(context,view);
        }else if(viewType == 28){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_product_search_list_item_list, parent, false);
            // Types 28 and 27 both use TbkItemViewHolder: 28 inflates the list layout and 27 the
            // grid layout.
            viewHolder = new TbkItemViewHolder(context,view);
        }else if(viewType == 27){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_product_search_list_item_grid, parent, false);
            viewHolder = new TbkItemViewHolder(context,view);
        }else if(viewType == 14){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_sort_title_item_layout, parent, false);
            viewHolder = new SortTitleViewHolder(view);
        }else if(viewType == 15){
            // This branch inflates from the adapter's context field, not parent.getContext(), as
            // do types 18, 19, 20 and 16.
            view = LayoutInflater.from(context).inflate(R.layout.product_search_list_item_foot, parent, false);
            viewHolder = new FootViewHolder(view);
        }else if (viewType == 18)
        {
            view = LayoutInflater.from(context).inflate(R.layout.shop_home_four_item_layout, parent, false);
            viewHolder = new ProdTwoGroupViewHolder(view);
        }
        else if (viewType == 19)
        {
            view = LayoutInflater.from(context).inflate(R.layout.shop_home_five_img_item_layout, parent, false);
            viewHolder = new FiveImgViewHolder(view);
        }
        else if(viewType == 20){
            view = LayoutInflater.from(context).inflate(R.layout.shop_home_one_high_img_item_layout, parent, false);
            viewHolder = new HighOneImgViewHolder(view);
        } else if (viewType == 21) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_two_square_img_item_layout, parent, false);
            // Types 21, 30 and 31 all build SquareTwoImgViewHolder from three different layouts,
            // so that holder has to work with each of them.
            viewHolder = new SquareTwoImgViewHolder(view);
        } else if (viewType == 30) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_two_square_long_img_item_layout, parent, false);
            viewHolder = new SquareTwoImgViewHolder(view);
        } else if (viewType == 31) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_two_rect_long_img_item_layout, parent, false);
            viewHolder = new SquareTwoImgViewHolder(view);
        }
        else if(viewType == 22){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_three_square_img_item_layout, parent, false);
            viewHolder = new SquareThreeImgViewHolder(view);
        }
        else if(viewType == 23){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_four_img_item_layout, parent, false);
            viewHolder = new FourImgViewHolder(view);
        }
        else if(viewType == 25){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_one_ad_img_item_layout, parent, false);
            viewHolder = new OneAdImgViewHolder(view);
        }else if(viewType == 29){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_content_banner_item_layout, parent, false);
            // Returns here instead of assigning viewHolder; the caller gets the same result either
            // way.
            return new BannerAdViewHolder(view);
        }
        else if(viewType == 26){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_sec_kill_item_layout, parent, false);
            viewHolder = new SecKillViewHolder(view);
        }
        else if (viewType == 16) {
            view = LayoutInflater.from(context).inflate(R.layout.shop_home_webview_layout, parent, false);
            viewHolder = new WebViewViewHolder(view);
        }
        return viewHolder;
    }

    public interface ShopFunctionItemListener {
        void showFunctionClick(String title);
        void webviewLoadUrl(String url);
        public void sortTitleClick(int pos);
    }

    public void setShopWebviewDataFetchListenr(ShopWebviewDataFetchListenr shopWebviewDataFetchListenr)
    {
        this.shopWebviewDataFetchListenr = shopWebviewDataFetchListenr;
    }

    public interface ShopWebviewDataFetchListenr
    {
        public void webviewLoadUrl(String url);
        /**
         * Supplies the JavaScript bridge object for the given NativeWebView.
         */
        public WebViewJavaScriptFunction getWebviewJavascriptInterface(NativeWebView webView);
    }

    /**
     * 设置分类id
     * @param cateId
     */
    public void setCateId(String cateId)
    {
        mCateId = cateId;
    }

    public void setShopFunctionItemListener(ShopFunctionItemListener shopFunctionItemListener)
    {
        this.shopFunctionItemListener = shopFunctionItemListener;
    }

    /**
     * webview
     */
    class WebViewViewHolder extends RecyclerView.ViewHolder {
        private NativeWebView mX5WebView;
        private String loadUrl;

        public WebViewViewHolder(View view) {
            super(view);
            mX5WebView = view.findViewById(R.id.webview);
        }

        /**
         * Loads the module's page into the recycled WebView. Each early return (null module, empty
         * data, null first entry, empty link) leaves the WebView showing whatever it loaded for
         * its previous row.
         */
        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean modularBean) {
            if (modularBean == null)
                return;
            List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> mAlData = modularBean.getData();
            if (mAlData != null && mAlData.size() > 0) {
                // Only the first data entry is read; any later entries are ignored.
                ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = mAlData.get(0);
                if (dataBeanX == null)
                    return;
                loadUrl = dataBeanX.getWebview().getLinkurl();
                if (TextUtils.isEmpty(loadUrl))
                    return;
                // The settings below are applied before loadUrl so that they take effect for this
                // load.
                mX5WebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                mX5WebView.getSettings().setJavaScriptEnabled(true);
                mX5WebView.getSettings().setBlockNetworkImage(false); //是否阻止网络图像
                // Only switches automatic image loading on when it is currently off.
                if(!mX5WebView.getSettings().getLoadsImagesAutomatically()) {
                    mX5WebView.getSettings().setLoadsImagesAutomatically(true); //设置自动加载图片
                }
                mX5WebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                mX5WebView.getSettings().setDomStorageEnabled(true);
                // Runs after the individual settings above, so anything it sets wins over them.
                setWebviewSetting(mX5WebView);
                // Stored on the adapter, not the holder, so with several WebView rows it holds the
                // URL of whichever row was bound last.
                h5LoadUrl = loadUrl;
                mX5WebView.loadUrl(loadUrl);
                // Set after loadUrl. It changes the view's scroll behaviour, not the page, so its
                // place relative to the load does not matter.
                mX5WebView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            }
        }
    }
}
