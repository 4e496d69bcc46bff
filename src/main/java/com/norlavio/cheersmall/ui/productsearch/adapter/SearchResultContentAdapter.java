/*
 * Fills one RecyclerView with several kinds of rows: product cards, headers, ad banners,
 * empty-state panels, a pay-success panel and a load-more footer. Each row's kind comes from the
 * type stored in its SearchResultData entry. getItemViewType reads that type, onCreateViewHolder
 * inflates a matching layout (list or grid for product rows, depending on styleType), and
 * onBindViewHolder picks how to fill the row by checking the holder's class. When the footer row
 * is attached, onViewAttachedToWindow asks the host for more data through
 * NotifyDataRefreshListener; canLoadMore, isSearched and footviewPosition decide whether it fires.
 * setDatas must be called before the RecyclerView asks for counts or types.
 */
package com.norlavio.cheersmall.ui.productsearch.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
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
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.ad.pop.MyOrderAdPopManager;
import com.norlavio.cheersmall.ui.ad.pop.SearchResultAdPopManager;
import com.norlavio.cheersmall.ui.coupon.activity.CouponActivity;
import com.norlavio.cheersmall.ui.coupon.entity.CouponContentResult;
import com.norlavio.cheersmall.ui.product.ProdBannerNormal;
import com.norlavio.cheersmall.ui.productsearch.entity.SearchResultData;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdData;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdResult;
import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;
import com.norlavio.cheersmall.ui.shop.holder.CheerItemViewHolder;
import com.norlavio.cheersmall.ui.shop.holder.TbkItemViewHolder;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.NativeWebView;
import com.norlavio.cheersmall.view.WebViewJavaScriptFunction;
import com.norlavio.cheersmall.view.aspect.AspectRatioRelativeLayout;
import com.norlavio.cheersmall.view.banner.RecyclerViewBannerBase;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A raw RecyclerView.Adapter with no holder type parameter, so the bind method receives the base
 * ViewHolder and uses instanceof checks to reach each holder's own update method.
 */
public class SearchResultContentAdapter extends RecyclerView.Adapter {

    /**
     * Log tag passed to every LogUtil2 call in the adapter and its holders.
     */
    private String TAG = SearchResultContentAdapter.class.getSimpleName();

    /**
     * Row kinds that are compared against SearchResultData.getType(). getItemViewType returns them
     * unchanged, so each value must differ from the others. A missing row or null entry yields 0,
     * which matches none of them, and onCreateViewHolder throws for it.
     */
    public final static int TYPE_ITEM = 1;
    public final static int CHEER_PROD_ITEM = 2;
    public final static int SEARCH_NO_DATA_HINT_TYPE = 3;
    public final static int BANNER_VIEW = 4;
    public final static int HEAD_VIEW = 5;
    public final static int CHEER_HEAD_VIEW = 9;
    public final static int CHEER_SMALL_HEAD_VIEW = 12;
    public final static int FOOTER_MORE = 7;
    public final static int FOOTER_LAST = 6;
    public final static int FOOTER_ERROR = 8;
    public final static int ORDER_NO_DATA_HINT_TYPE = 10;
    public final static int SEARCH_BANNER_VIEW = 11;
    public final static int PAY_SUCCESS_TYPE = 13;
    /**
     * Not a row kind: it is compared with fromType in OrderEmptyViewHolder.updateShow to switch
     * the order-empty row into its pay-success layout.
     */
    public final static int PAY_SUCC_TYPE = 4099;
    public final static int RMD_TITLE_TYPE = 14;
    public final static int CART_EMPTY = 15;
    public final static int ITEM_EMPTY = 16;

    /**
     * Footer texts. The loading text is the default each time a footer is bound; the last-page and
     * error texts replace it for FOOTER_LAST and FOOTER_ERROR rows.
     */
    private final String MESSAGE_FOOT_LOADDING = "努力加载中...";
    private final String MESSAGE_FOOT_LAST = "已经到底了";
    private final String MESSAGE_FOOT_ERROR = "加载出错了，点击重试！";

    /**
     * Set only by the constructor. It selects the list or grid layouts in onCreateViewHolder and
     * the matching display mode passed to the product holders in onBindViewHolder.
     */
    private int styleType;
    public final static int STYLE_ITEM_LIST = 1001;
    public final static int STYLE_ITEM_GRID = 1002;

    /**
     * The caller's own list reference from setDatas. Entries the caller adds or changes appear
     * once the RecyclerView is notified.
     */
    private List<SearchResultData> datas;
    private Context context;
    /**
     * When false, attaching the footer does not request another page. Changed only through
     * setCanLoadMore.
     */
    private boolean canLoadMore = true;
    /**
     * Adapter position of the footer that last triggered a load; -1 until the first load. Used
     * with isSearched to stop the same footer position from requesting twice.
     */
    private int footviewPosition = -1;  //底部显示更多view位置
    private NotifyDataRefreshListener notifyDataRefreshListener;    //数据更新
    /**
     * Set to true when a footer triggers a load; the host clears it through setSearched once the
     * load is handled.
     */
    private boolean isSearched = false; //是否已经被搜索过
    /**
     * Page shown inside the pay-success WebView. shouldOverrideUrlLoading also compares each
     * navigation against it to decide whether to hand the url to the host.
     */
    private String actUrl;
    private PayResultClickListener payResultClickListener;  //支付结果页找回调
    /**
     * Read when the order-empty row is bound; it switches that row's layout only when it equals
     * PAY_SUCC_TYPE.
     */
    private int fromType;   //跳转该页面类型 支付完成

    /**
     * Replaces the layout's first hint line only when non-empty, so null or "" keeps the text from
     * the layout.
     */
    private String hintStr1;    //没有搜索结果时显示第一行文字
    private String hintStr2;    //没有搜索结果时显示第二行文字

    /**
     * Written by OrderEmptyViewHolder.updateBannerView when it builds a carousel; the other
     * holders build their image list in a local variable instead.
     */
    private List<String> banner;

    /**
     * Ad payload for the pay-success row. setData4Ad stores it here, and
     * PaySuccessViewHolder.updateShow reads it back on every bind.
     */
    private ShopAdResult data4Ad;

    /**
     * The most recently created pay-success holder, kept so setData4Ad can redraw its banner
     * without rebinding. When several are created, only the last one is kept.
     */
    private PaySuccessViewHolder paySuccessViewHolder;
    int currentTab;

    /**
     * type is expected to be STYLE_ITEM_LIST or STYLE_ITEM_GRID. context inflates the product
     * rows, drives Glide loads and starts every activity opened from this adapter.
     */
    public SearchResultContentAdapter(Context context, int type) {
        this.context = context;
        this.styleType = type;
    }

    /**
     * Returns the same list object given to setDatas, not a copy.
     */
    public List<SearchResultData> getDatas() {
        return datas;
    }

    /**
     * Needs datas to be set first. An empty list gives 0 through the fall-through return.
     */
    @Override
    public int getItemCount() {
        if (datas.size() > 0) {
            return datas.size();
        }

        return 0;
    }

    /**
     * Returns the entry's own type. A position past the end or a null entry returns 0; for
     * example, with 3 entries, position 3 gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < datas.size()) {
            SearchResultData searchResultData = datas.get(position);

            if (searchResultData != null) {
                return searchResultData.getType();
            }
        }

        return 0;
    }

    /**
     * Picks the binding by holder class rather than by view type. As a result, the three header
     * types share one binding, and the two banner types share another.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Product rows check bounds and null again before reading the entry, and skip binding when
        // tbkProductData is missing.
        if (holder instanceof TbkItemViewHolder) {
            if (datas == null || datas.size() <= position) {
                return;
            }

            SearchResultData item = datas.get(position);

            if (item == null) {
                return;
            }

            TBKProductData tbkProductData = item.getTbkProductData();

            if (tbkProductData != null) {
                // Passes the layout mode matching styleType. If styleType is neither STYLE
                // constant, neither branch runs.
                if (styleType == STYLE_ITEM_LIST) {
                    //列表模式
                    ((TbkItemViewHolder) holder).updateShow(tbkProductData, CheerItemViewHolder.ITEM_LINEAR_TYPE);
                } else if (styleType == STYLE_ITEM_GRID) {
                    //网格模式
                    ((TbkItemViewHolder) holder).updateShow(tbkProductData, CheerItemViewHolder.ITEM_GRID_TYPE);
                }
            }
        } else if (holder instanceof FootViewHolder) {
            // Works out the footer mode from the row's type. The defaults (spinner visible, text
            // hidden) fit FOOTER_MORE; for example, a FOOTER_ERROR row hides the spinner and shows
            // the retry text.
            int type = getItemViewType(position);
            final FootViewHolder footViewHolder = (FootViewHolder) holder;
            footViewHolder.iv_lodding.setVisibility(View.VISIBLE);
            footViewHolder.tv_message.setVisibility(View.INVISIBLE);
            String message = MESSAGE_FOOT_LOADDING;

            if (type == FOOTER_LAST) {
                footViewHolder.iv_lodding.setVisibility(View.INVISIBLE);
                footViewHolder.tv_message.setVisibility(View.VISIBLE);
                message = MESSAGE_FOOT_LAST;

            } else if (type == FOOTER_ERROR) {
                footViewHolder.iv_lodding.setVisibility(View.INVISIBLE);
                footViewHolder.tv_message.setVisibility(View.VISIBLE);
                message = MESSAGE_FOOT_ERROR;
            }

            footViewHolder.tv_message.setText(message);
            // Holds the type at bind time in a final local for the click handler. Because each
            // bind sets a new listener, the handler follows the latest type.
            final int itemViewType = type;

            //点击重试
            footViewHolder.tv_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemViewType == FOOTER_ERROR) {
                        footViewHolder.tv_message.setText(MESSAGE_FOOT_LOADDING);
                        footViewHolder.iv_lodding.setVisibility(View.VISIBLE);
                        footViewHolder.tv_message.setVisibility(View.INVISIBLE);

                        if (notifyDataRefreshListener != null) {
                            notifyDataRefreshListener.updateRefresh();
                        }
                    }
                }
            });

        } else if (holder instanceof SearchHintEmptyViewHolder) {
            ((SearchHintEmptyViewHolder) holder).updateShow();
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).updateShow();
        } else if (holder instanceof CheerItemViewHolder) {
            // Same guards as the TBK branch. CheerItemViewHolder uses updateViewShow rather than
            // updateShow.
            if (datas == null || datas.size() <= position) {
                return;
            }

            SearchResultData item = datas.get(position);

            if (item == null) {
                return;
            }

            TBKProductData tbkProductData = item.getTbkProductData();

            if (tbkProductData != null) {
                if (styleType == STYLE_ITEM_LIST) {
                    //列表模式
                    ((CheerItemViewHolder) holder).updateViewShow(tbkProductData, CheerItemViewHolder.ITEM_LINEAR_TYPE);
                } else if (styleType == STYLE_ITEM_GRID) {
                    //网格模式
                    ((CheerItemViewHolder) holder).updateViewShow(tbkProductData, CheerItemViewHolder.ITEM_GRID_TYPE);
                }
            }
        } else if (holder instanceof OrderEmptyViewHolder) {
            ((OrderEmptyViewHolder) holder).updateShow();
        } else if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).updateShow();
        } else if (holder instanceof PaySuccessViewHolder) {
            // The entry is passed unchecked for null; PaySuccessViewHolder.updateShow reads its
            // point and coupon fields directly.
            if (datas != null && datas.size() > position) {
                SearchResultData item = datas.get(position);
                ((PaySuccessViewHolder) holder).updateShow(item);
            }
        }
    }

    /**
     * Exceptions from inflation or holder constructors come back wrapped in RuntimeException. A
     * type matching no branch, including 0, ends at the IllegalArgumentException after the try,
     * which is not wrapped.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        try {
            if (viewType == TYPE_ITEM) {
                int layoutId;

                // TBK rows use the home_product_search layouts, while cheer rows use
                // product_search; both follow styleType.
                if (styleType == STYLE_ITEM_LIST) {
                    //列表模式
                    layoutId = R.layout.home_product_search_list_item_list;
                } else {
                    //网格模式
                    layoutId = R.layout.home_product_search_list_item_grid;
                }

                // Product holders receive the adapter's context; most other rows inflate with
                // parent.getContext().
                View item = LayoutInflater.from(context).inflate(layoutId, parent, false);
                return new TbkItemViewHolder(context, item);
            } else if (viewType == CHEER_PROD_ITEM) {
                int layoutId;

                if (styleType == STYLE_ITEM_LIST) {
                    //列表模式
                    layoutId = R.layout.product_search_list_item_list;
                } else {
                    //网格模式
                    layoutId = R.layout.product_search_list_item_grid;
                }

                View item = LayoutInflater.from(context).inflate(layoutId, parent, false);

                return new CheerItemViewHolder(context, item);
            } else if (viewType == SEARCH_NO_DATA_HINT_TYPE) {
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_search_no_data_hint_item_layout, parent, false);
                return new SearchHintEmptyViewHolder(item);
            } else if (viewType == BANNER_VIEW) {
                // BANNER_VIEW and SEARCH_BANNER_VIEW differ only in layout. Both bind through
                // BannerViewHolder, which reads SearchResultAdPopManager's data.
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_order_banner_item_layout, parent, false);
                return new BannerViewHolder(item);
            } else if (viewType == SEARCH_BANNER_VIEW) {
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_banner_item_layout, parent, false);
                return new BannerViewHolder(item);
            } else if (viewType == HEAD_VIEW) {
                // All three header types use HeaderViewHolder, whose update does nothing, so what
                // they show comes from their layouts alone.
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_head_view_layout, parent, false);
                return new HeaderViewHolder(item);
            } else if (viewType == CHEER_HEAD_VIEW) {
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_cheer_head_view_layout, parent, false);
                return new HeaderViewHolder(item);
            } else if (viewType == CHEER_SMALL_HEAD_VIEW) {
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_cheer_small_head_view_layout, parent, false);
                return new HeaderViewHolder(item);
            } else if (viewType == FOOTER_MORE || viewType == FOOTER_LAST || viewType == FOOTER_ERROR) {
                //加载更多
                View item = LayoutInflater.from(context).inflate(R.layout.product_search_list_item_foot, parent, false);
                return new FootViewHolder(item);
            } else if (viewType == ORDER_NO_DATA_HINT_TYPE) {
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_order_no_data_item_layout, parent, false);
                return new OrderEmptyViewHolder(item);
            } else if (viewType == PAY_SUCCESS_TYPE) {
                // Kept in a field so a later setData4Ad call can reach this holder directly.
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_success_top_item_layout, parent, false);
                paySuccessViewHolder = new PaySuccessViewHolder(item);
                return paySuccessViewHolder;
            } else if (viewType == RMD_TITLE_TYPE) {
                // The recommendation title, cart-empty and item-empty rows have static layouts
                // with no binding.
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.rmd_title_layout, parent, false);
                return new RmdTitleViewHolder(item);
            } else if (viewType == CART_EMPTY) {
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_empty_layout, parent, false);
                return new CartEmptyViewHolder(item);
            } else if (viewType == ITEM_EMPTY) {
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty_layout, parent, false);
                return new ItemEmptyViewHolder(item);
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

        throw new IllegalArgumentException("Unknown view type: " + viewType);
    }

    /**
     * Triggers automatic paging when a footer row comes on screen. Example: the footer at position
     * 20 fires, setting footviewPosition to 20 and isSearched to true. If it scrolls away and back
     * before new data arrives, position 20 matches and nothing happens. After the next page, the
     * footer sits at, say, 40 and fires again. The host can also reset isSearched with
     * setSearched.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // This guard runs for every attached holder, not just footers, but it only ever skips.
        if (footviewPosition == holder.getAdapterPosition() && isSearched == true) {
            LogUtil2.logInfoWithTag(TAG, " ----- isSearched ");
            return;
        }

        if (!canLoadMore) {
            LogUtil2.logInfoWithTag(TAG, " ----- canLoadMore");
            return;
        }

        // The test is on the holder class, so FOOTER_LAST and FOOTER_ERROR rows also call
        // updateRefresh here unless canLoadMore is false.
        if (holder instanceof FootViewHolder) {
            LogUtil2.logInfoWithTag(TAG, " ----- FootViewHolder");
            isSearched = true;

            //滑到底部，自动加载
            footviewPosition = holder.getAdapterPosition();

            //更新数据
            if (notifyDataRefreshListener != null) {
                notifyDataRefreshListener.updateRefresh();
            }
        }
    }

    /**
     * Footer row with a message text and a spinner image that share the same spot; binding shows
     * one of them at a time.
     */
    class FootViewHolder extends RecyclerView.ViewHolder {

        TextView tv_message;
        ImageView iv_lodding;

        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tv_message = (TextView) itemView.findViewById(R.id.tv_message);
            this.iv_lodding = (ImageView) itemView.findViewById(R.id.iv_lodding);
            // Loads the animated spinner once per holder, when the holder is created.
            // DiskCacheStrategy.SOURCE caches the source data, so later footers decode it again
            // without reloading the resource.
            GifTypeRequest<Integer> request = Glide.with(context)
                    .load(R.drawable.product_search_lodding).asGif();
            request.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            request.into(iv_lodding);
        }
    }

    /**
     * Holder for all three header types; content comes from the inflated layout alone.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(@NonNull View item) {
            super(item);
        }

        public void updateShow() {

        }
    }

    /**
     * Search-result banner row. It shows either a single clickable image or a carousel, whichever
     * the ad data calls for.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ProdBannerNormal bannerView;
        ImageView oneAdImg;

        public BannerViewHolder(View item) {
            super(item);
            bannerView = (ProdBannerNormal) item.findViewById(R.id.banner);
            oneAdImg = (ImageView) item.findViewById(R.id.one_ad_img);
        }

        /**
         * Walks data, then getData(), then getResult(), stopping at the first null. One slide
         * shows a single image, two or more fill the carousel, and a null or empty slide list
         * falls back to getSingle(). If that is null too, visibility is left as it was. Example: 3
         * slides build 3-entry image and link lists, and tapping item 1 opens link 1.
         */
        private void updateBannerView(ShopAdResult data) {
            if (data != null) {
                ShopAdResult.Data data1 = data.getData();
                if (data1 != null) {
                    ShopAdResult.Result data2 = data1.getResult();

                    if (data2 != null) {
                        List<ShopAdData> slideList = data2.getSlide();
                        if (slideList != null && slideList.size() > 0) {
                            if (slideList.size() == 1) {
                                //单张广告
                                ShopAdData shopAdData = slideList.get(0);
                                Glide.with(context)
                                    .load(shopAdData.getThumb())
                                    .into(oneAdImg);
                                // The link is captured for this bind. An empty link makes the tap
                                // do nothing; otherwise MallWebViewActivity opens it with an empty
                                // title.
                                String link = shopAdData.getLink();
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
                                // The single image and the carousel are toggled in opposite
                                // directions, so at most one shows after this branch.
                                oneAdImg.setVisibility(View.VISIBLE);
                                bannerView.setVisibility(View.GONE);
                            } else {
                                //多张广告
                                oneAdImg.setVisibility(View.GONE);
                                bannerView.setVisibility(View.VISIBLE);

                                // Built side by side so index i in banner and links belongs to the
                                // same slide; BannerClickListener depends on that pairing.
                                List<String> banner = new ArrayList<>();
                                List<String> links = new ArrayList<>();

                                for (ShopAdData shopAdData : slideList) {
                                    String bannerImg = shopAdData.getThumb();
                                    String link = shopAdData.getLink();
                                    banner.add(bannerImg);
                                    links.add(link);
                                }

                                if (bannerView != null) {
                                    // Clears images from an earlier bind before the new list and
                                    // click listener are installed.
                                    bannerView.clearData();
                                    BannerClickListener bannerClickListener = new BannerClickListener(links, banner);
                                    bannerView.clearData();
                                    bannerView.initBannerImageView(banner,
                                            bannerClickListener);
                                    // Starts automatic rotation of the carousel.
                                    bannerView.setAutoPlaying(true);
                                }
                            }
                        } else {
                            //单张广告位
                            ShopAdData shopAdData = data2.getSingle();
                            if (shopAdData != null) {
                                Glide.with(context)
                                    .load(shopAdData.getThumb())
                                    .into(oneAdImg);
                                String link = shopAdData.getLink();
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
                            }
                        }
                    }
                }
            }
        }

        /**
         * Reads the ad result held by SearchResultAdPopManager at bind time. A null result leaves
         * the row as it was.
         */
        public void updateShow() {
            ShopAdResult result = SearchResultAdPopManager.INSTANCE.getDataResult();

            if (result != null) {
                updateBannerView(result);
            }
        }
    }

    /**
     * Pay-success row: home and order buttons, optional point and coupon messages, a coupon card,
     * and an ad area filled from data4Ad.
     */
    class PaySuccessViewHolder extends RecyclerView.ViewHolder {
        TextView go_to_home_tv;
        TextView look_up_order_tv;
        ProdBannerNormal bannerView;
        ImageView oneAdImg;
        LinearLayout pay_success_point_layout;
        TextView pay_success_tv1;
        LinearLayout pay_success_coupon_sum_layout;
        TextView pay_success_tv2;
        TextView pay_success_look_tv2;
        LinearLayout coupon_detail_layout;

        TextView coupon_value_tv;
        TextView coupon_name_tv;
        TextView coupon_rule_tv;
        TextView coupon_due_date_tv;

        public PaySuccessViewHolder(View item) {
            super(item);
            go_to_home_tv = (TextView) item.findViewById(R.id.go_to_home_tv);
            look_up_order_tv = (TextView) item.findViewById(R.id.look_up_order_tv);
            pay_success_point_layout = (LinearLayout) item.findViewById(R.id.pay_success_point_layout);
            pay_success_tv1 = (TextView) item.findViewById(R.id.pay_success_tv1);
            coupon_detail_layout = (LinearLayout) item.findViewById(R.id.coupon_detail_layout);
            pay_success_coupon_sum_layout = (LinearLayout) item.findViewById(R.id.pay_success_coupon_sum_layout);
            pay_success_tv2 = (TextView) item.findViewById(R.id.pay_success_tv2);
            pay_success_look_tv2 = (TextView) item.findViewById(R.id.pay_success_look_tv2);

            coupon_value_tv = (TextView) item.findViewById(R.id.coupon_value_tv);
            coupon_name_tv = (TextView) item.findViewById(R.id.coupon_name_tv);
            coupon_rule_tv = (TextView) item.findViewById(R.id.coupon_rule_tv);
            coupon_due_date_tv = (TextView) item.findViewById(R.id.coupon_due_date_tv);

            bannerView = (ProdBannerNormal) item.findViewById(R.id.banner);
            oneAdImg = (ImageView) item.findViewById(R.id.one_ad_img);
        }

        /**
         * Same slide and single-ad rules as BannerViewHolder.updateBannerView. Runs from
         * updateShow and also directly from setData4Ad when new ad data arrives after binding.
         */
        private void updateBannerView(ShopAdResult data) {
            if (data != null) {
                ShopAdResult.Data data1 = data.getData();
                if (data1 != null) {
                    ShopAdResult.Result data2 = data1.getResult();

                    if (data2 != null) {
                        if (data2 != null) {
                            List<ShopAdData> slideList = data2.getSlide();
                            if (slideList != null && slideList.size() > 0) {
                                if (slideList.size() == 1) {
                                    //单张广告
                                    ShopAdData shopAdData = slideList.get(0);
                                    Glide.with(context)
                                        .load(shopAdData.getThumb())
                                        .into(oneAdImg);
                                    String link = shopAdData.getLink();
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
                                } else {
                                    //多张广告
                                    oneAdImg.setVisibility(View.GONE);
                                    bannerView.setVisibility(View.VISIBLE);

                                    List<String> banner = new ArrayList<>();
                                    List<String> links = new ArrayList<>();

                                    for (ShopAdData shopAdData : slideList) {
                                        String bannerImg = shopAdData.getThumb();
                                        String link = shopAdData.getLink();
                                        banner.add(bannerImg);
                                        links.add(link);
                                    }

                                    if (bannerView != null) {
                                        bannerView.clearData();
                                        BannerClickListener bannerClickListener = new BannerClickListener(links, banner);
                                        bannerView.clearData();
                                        bannerView.initBannerImageView(banner,
                                            bannerClickListener);
                                        bannerView.setAutoPlaying(true);
                                    }
                                }
                            } else {
                                //单张广告位
                                ShopAdData shopAdData = data2.getSingle();
                                if (shopAdData != null) {
                                    Glide.with(context)
                                        .load(shopAdData.getThumb())
                                        .into(oneAdImg);
                                    String link = shopAdData.getLink();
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
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Re-registers both button handlers on every bind; they call payResultClickListener if one
         * is set at the time of the tap.
         */
        public void updateShow(SearchResultData searchData) {

            go_to_home_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (payResultClickListener != null) {
                        payResultClickListener.backHomeClick();
                    }
                }
            });

            look_up_order_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (payResultClickListener != null) {
                        payResultClickListener.lookOrderListClick();
                    }
                }
            });

            // 积分信息
            if (!TextUtils.isEmpty(searchData.getPoint())) {
                pay_success_point_layout.setVisibility(View.VISIBLE);
                // The point value is put inside an HTML font tag and rendered with Html.fromHtml,
                // so, for example, a point of "120" shows in red within the sentence.
                String pointMsg = "恭喜获得<font color='#FF1C1C'>" + searchData.getPoint() + "</font>积分,确认收货后到账哦～";
                pay_success_tv1.setText(Html.fromHtml(pointMsg));
            } else {
                pay_success_point_layout.setVisibility(View.GONE);
            }

            // The coupon section is shown only for a non-empty coupon amount. "View" opens
            // CouponActivity without extras.
            if (!TextUtils.isEmpty(searchData.getCoupon())) {
                pay_success_coupon_sum_layout.setVisibility(View.VISIBLE);
                String pointMsg = "送你<font color='#FF1C1C'>\u00A5" + searchData.getCoupon() + "</font>优惠券，快去使用吧！";
                pay_success_tv2.setText(Html.fromHtml(pointMsg));
                pay_success_look_tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CouponActivity.class);
                        context.startActivity(intent);
                    }
                });
                // The detail card needs a CouponContentBean as well. The deduct value goes through
                // ShopUtil.getFormatSizeStr before display, and the name, rule and date text are
                // set as given.
                CouponContentResult.Result.CouponContentBean couponContentBean = searchData.getCouponContentBean();
                if (couponContentBean != null) {
                    coupon_detail_layout.setVisibility(View.VISIBLE);
                    coupon_value_tv.setText(ShopUtil.getFormatSizeStr(couponContentBean.getDeduct(), 24));
                    coupon_name_tv.setText(couponContentBean.getCouponname());
                    coupon_rule_tv.setText(couponContentBean.getEnough());
                    coupon_due_date_tv.setText(couponContentBean.getTimestr());
                } else {
                    coupon_detail_layout.setVisibility(View.GONE);
                }
            } else {
                pay_success_coupon_sum_layout.setVisibility(View.GONE);
            }

            // If no ad data is set yet, the banner views are left as they are; setData4Ad fills
            // them in when it arrives.
            if (data4Ad != null) {
                updateBannerView(data4Ad);
            }

        }
    }

    class CartEmptyViewHolder extends RecyclerView.ViewHolder {

        public CartEmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class ItemEmptyViewHolder extends RecyclerView.ViewHolder {

        public ItemEmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class RmdTitleViewHolder extends RecyclerView.ViewHolder {

        public RmdTitleViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Empty-state row of the order list. It shows the pay-success actions and an optional web page
     * when fromType is PAY_SUCC_TYPE, and an ad banner otherwise.
     */
    class OrderEmptyViewHolder extends RecyclerView.ViewHolder {

        ProdBannerNormal bannerView;
        ImageView oneAdImg;
        TextView stateTv;
        ImageView emptyImg;
        AspectRatioRelativeLayout bannerLayout;
        LinearLayout id_order_success_ll;
        LinearLayout id_order_success_child_ll;
        private AspectRatioRelativeLayout webview_layout;
        private NativeWebView webview;
        Button id_back_home_page_bu;
        Button id_order_list_bu;
        TextView id_new_guide_tv;

        private CountDownTimer countDownTimer;      //倒计时类

        /**
         * A failure while looking up views is printed and not rethrown, so any field not reached
         * stays null.
         */
        public OrderEmptyViewHolder(View item) {
            super(item);
            try {
                bannerView = (ProdBannerNormal) item.findViewById(R.id.banner);
                oneAdImg = (ImageView) item.findViewById(R.id.one_ad_img);
                bannerLayout = (AspectRatioRelativeLayout) item.findViewById(R.id.id_video_task_banner_asp_rl);
                stateTv = (TextView) item.findViewById(R.id.id_page_empty_tv);
                emptyImg = (ImageView) item.findViewById(R.id.empty_img);
                id_order_success_ll = (LinearLayout) item.findViewById(R.id.id_order_success_ll);
                id_order_success_child_ll = (LinearLayout) item.findViewById(R.id.id_order_success_child_ll);
                id_back_home_page_bu = (Button) item.findViewById(R.id.id_back_home_page_bu);
                id_order_list_bu = (Button) item.findViewById(R.id.id_order_list_bu);
                id_new_guide_tv = (TextView) item.findViewById(R.id.id_new_guide_tv);
                webview_layout = (AspectRatioRelativeLayout) item.findViewById(R.id.webview_layout);
                webview = (NativeWebView) item.findViewById(R.id.webview);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        //倒计时结束，进入订单列表
        private void CountDownTime() {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }

            countDownTimer = new CountDownTimer(4000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (payResultClickListener != null) {
                        payResultClickListener.lookOrderListClick();
                    }
                }
            };

            countDownTimer.start();
        }

        /**
         * Same slide and single-ad choices as the other banner holders, but it also shows the
         * outer bannerLayout and stores the carousel images in the adapter's banner field. A tap
         * on the single ad also reports an analytics event before navigating.
         */
        private void updateBannerView(ShopAdResult data) {
            if (data != null) {
                ShopAdResult.Data data1 = data.getData();
                if (data1 != null) {
                    ShopAdResult.Result data2 = data1.getResult();

                    if (data2 != null) {
                        List<ShopAdData> slideList = data2.getSlide();
                        if (slideList != null && slideList.size() > 0) {
                            if (slideList.size() == 1) {
                                //单张广告
                                ShopAdData shopAdData = slideList.get(0);
                                Glide.with(context)
                                    .load(shopAdData.getThumb())
                                    .into(oneAdImg);
                                String link = shopAdData.getLink();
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
                                // bannerLayout is the outer frame; it has to be visible for either
                                // the single image or the carousel to appear.
                                bannerLayout.setVisibility(View.VISIBLE);
                                oneAdImg.setVisibility(View.VISIBLE);
                                bannerView.setVisibility(View.GONE);
                            } else {
                                //多张广告
                                bannerLayout.setVisibility(View.VISIBLE);
                                oneAdImg.setVisibility(View.GONE);
                                bannerView.setVisibility(View.VISIBLE);

                                banner = new ArrayList<>();
                                List<String> links = new ArrayList<>();

                                for (ShopAdData shopAdData : slideList) {
                                    String bannerImg = shopAdData.getThumb();
                                    String link = shopAdData.getLink();
                                    banner.add(bannerImg);
                                    links.add(link);
                                }

                                if (bannerView != null) {
                                    bannerView.clearData();
                                    BannerClickListener bannerClickListener = new BannerClickListener(links, banner);
                                    bannerView.clearData();
                                    bannerView.initBannerImageView(banner,
                                        bannerClickListener);
                                    bannerView.setAutoPlaying(true);
                                }
                            }
                        } else {
                            //单张广告位
                            ShopAdData shopAdData = data2.getSingle();
                            if (shopAdData != null) {
                                Glide.with(context)
                                    .load(shopAdData.getThumb())
                                    .into(oneAdImg);
                                String link = shopAdData.getLink();
                                oneAdImg.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (!TextUtils.isEmpty(link)) {
                                            try {
                                                // Reports the tap as a JSON map of url and img
                                                // through Utils.reqesutNewReportAgent. Any exception
                                                // is caught and printed, so navigation below still
                                                // happens.
                                                Map<String, String> map = new HashMap();
                                                map.put("url", link);
                                                map.put("img", shopAdData.getThumb());
                                                Utils.reqesutNewReportAgent(null, MobclickAgentReportConstent.MALL_APP_ADVERTISING_CLICK, JSON.toJSONString(map));
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }

                                            Intent intent = new Intent(context, MallWebViewActivity.class);
                                            intent.putExtra("web_title", "");
                                            intent.putExtra("web_url", link);
                                            context.startActivity(intent);
                                        }
                                    }
                                });
                                // Visibility changes here are null-checked, covering views the
                                // constructor may have failed to find.
                                if (bannerLayout != null) {
                                    bannerLayout.setVisibility(View.VISIBLE);
                                }
                                if (oneAdImg != null) {
                                    oneAdImg.setVisibility(View.VISIBLE);
                                }
                                if (bannerView != null) {
                                    bannerView.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }
        }

        /*
         * 显示支付成功操作按钮
         */
        private void updatePayState() {
            id_order_success_child_ll.setVisibility(View.VISIBLE);
            id_new_guide_tv.setVisibility(View.GONE);
            //支付成功
            id_back_home_page_bu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (payResultClickListener != null) {
                        payResultClickListener.backHomeClick();
                    }
                }
            });
            id_order_list_bu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (payResultClickListener != null) {
                        payResultClickListener.lookOrderListClick();
                    }
                }
            });
        }

        /**
         * In the pay-success branch, the empty image, empty text and banner are hidden and the
         * success layout is shown. In the other branch, the MyOrderAdPopManager result goes to
         * updateBannerView, which ignores null.
         */
        public void updateShow() {

            if (fromType == PAY_SUCC_TYPE) {
                emptyImg.setVisibility(View.GONE);
                stateTv.setVisibility(View.GONE);
                bannerLayout.setVisibility(View.GONE);
                bannerView.setVisibility(View.GONE);
                oneAdImg.setVisibility(View.GONE);
                id_order_success_ll.setVisibility(View.VISIBLE);

                // The web area appears only when actUrl is non-empty; otherwise webview_layout is
                // hidden and no page loads.
                if (!TextUtils.isEmpty(actUrl)) {
                    webview_layout.setVisibility(View.VISIBLE);

                    String hyId = Utils.getUserId();
                    String hyToken = Utils.getUserToken();
                    String url = actUrl;
                    // Session parameters are added only when the user token is non-empty and the
                    // user id differs from "0000"; otherwise actUrl is loaded as it is.
                    if (!TextUtils.isEmpty(hyToken) && !TextUtils.equals(hyId, "0000")) {
                        // The separator depends on whether the url already has a query. For
                        // example, "page?a=1" becomes "page?a=1&hy_id=...", while "page" becomes
                        // "page?hy_id=...".
                        if (url.contains("?")) {
                            url = url + "&hy_id=" + Utils.getUserId() + "&hy_uuid=" + Utils.getUserToken() + "&sessionId=" + AppFlagStore.getInstance().getString("globalSessionId") + "&channel=" + Utils.getChannelName(context) + "&isagreement_header=1";
                        } else {
                            url = url + "?hy_id=" + Utils.getUserId() + "&hy_uuid=" + Utils.getUserToken() + "&sessionId=" + AppFlagStore.getInstance().getString("globalSessionId") + "&channel=" + Utils.getChannelName(context) + "&isagreement_header=1";
                        }
                    }

                    // Skips the cache so each bind fetches the page fresh. JavaScript, DOM storage
                    // and automatic image loading are switched on before the page loads.
                    webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    webview.getSettings().setJavaScriptEnabled(true);
                    webview.getSettings().setBlockNetworkImage(false);
                    if (!webview.getSettings().getLoadsImagesAutomatically()) {
                        webview.getSettings().setLoadsImagesAutomatically(true);
                    }
                    webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

                    webview.getSettings().setDomStorageEnabled(true);

                    // Attaches the JavaScript bridge and WebViewClient before loadUrl, so the
                    // first page already has the bridge and its link taps are intercepted.
                    setWebviewSetting(webview);

                    webview.loadUrl(url);
                    webview.setOverScrollMode(WebView.OVER_SCROLL_ALWAYS);
                    // Logs actUrl rather than the url with the appended session parameters.
                    LogUtil2.logInfoWithTag(TAG, "加载支付成功广告地址：" + actUrl);
                } else {
                    webview_layout.setVisibility(View.GONE);
                }

                //我的订单  支付成功页面
                updatePayState();
            } else {
                ShopAdResult result = MyOrderAdPopManager.INSTANCE.getDataResult();
                updateBannerView(result);
            }

        }

    }

    /**
     * No-results row; its two hint lines come from updateHintText.
     */
    class SearchHintEmptyViewHolder extends RecyclerView.ViewHolder {
        TextView prompttext;
        TextView prompttexttwo;
        private LinearLayout cheer_rmd_hint_layout;
        private LinearLayout tao_rmd_hint_layout;

        public SearchHintEmptyViewHolder(View item) {
            super(item);
            prompttext = (TextView) item.findViewById(R.id.prompttext);
            prompttexttwo = (TextView) item.findViewById(R.id.prompttexttwo);
            cheer_rmd_hint_layout = (LinearLayout) item.findViewById(R.id.cheer_rmd_hint_layout);
            tao_rmd_hint_layout = (LinearLayout) item.findViewById(R.id.tao_rmd_hint_layout);
        }

        /**
         * Hint lines are changed only for non-empty strings, so a rebound holder keeps whatever
         * text it showed before.
         */
        public void updateShow() {
            if (!TextUtils.isEmpty(hintStr1)) {
                prompttext.setText(hintStr1);
            }

            if (!TextUtils.isEmpty(hintStr2)) {
                prompttexttwo.setText(hintStr2);
            }
        }
    }

    /**
     * The listener is read when a footer attaches or an error footer is tapped, so a later
     * replacement takes effect on the next trigger.
     */
    public void setNotifyDataRefreshListener(NotifyDataRefreshListener notifyDataRefreshListener) {
        this.notifyDataRefreshListener = notifyDataRefreshListener;
    }

    /**
     * Called by the adapter when more rows are wanted, either from scrolling to the footer or from
     * tapping retry on an error footer.
     */
    public interface NotifyDataRefreshListener {
        void updateRefresh();
    }

    /**
     * Stores the reference only and does not notify the RecyclerView; the caller has to call a
     * notify method afterwards.
     */
    public void setDatas(List<SearchResultData> datas) {
        this.datas = datas;
    }

    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }

    /**
     * The host passes false once no further pages exist, which stops footer attachment from
     * requesting more.
     */
    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * Passing false after a load completes lets the footer at the same position request again.
     */
    public void setSearched(boolean searched) {
        isSearched = searched;
    }

    public void setPayResultClickListener(PayResultClickListener payResultClickListener) {
        this.payResultClickListener = payResultClickListener;
    }

    /**
     * Host callbacks for the pay-success buttons; lookOrderListClick is also called when the
     * countdown in OrderEmptyViewHolder finishes.
     */
    public interface PayResultClickListener {
        void lookOrderListClick();

        void backHomeClick();
    }

    /**
     * Read only when an order-empty row is bound, so it must be set before that row is bound or
     * rebound.
     */
    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    /**
     * Stored for SearchHintEmptyViewHolder; the text changes on screen only after that row is
     * rebound.
     */
    public void updateHintText(String str1, String str2) {
        hintStr1 = str1;
        hintStr2 = str2;
    }

    /*
     * 设置整行显示的view的占位
     */
    public void setGridFootviewFullRow(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override public int getSpanSize(int position) {
                    // Uses the adapter's own type lookup, so a position past the end returns type
                    // 0 and falls through to a span of 1.
                    int viewType = getItemViewType(position);
                    if (viewType == HEAD_VIEW) {
                        return 2;
                    } else if (viewType == PAY_SUCCESS_TYPE || viewType == RMD_TITLE_TYPE
                        || viewType == CART_EMPTY || viewType == ITEM_EMPTY) {
                        return 2;
                    } else if (viewType == CHEER_HEAD_VIEW) {
                        return 2;
                    } else if (viewType == CHEER_SMALL_HEAD_VIEW) {
                        return 2;
                    } else if (viewType == SEARCH_NO_DATA_HINT_TYPE) {
                        return 2;
                    } else if (viewType == ORDER_NO_DATA_HINT_TYPE) {
                        return 2;
                    } else if (viewType == BANNER_VIEW) {
                        return 2;
                    } else if (viewType == SEARCH_BANNER_VIEW) {
                        return 2;
                    } else if (viewType == FOOTER_MORE
                        || viewType == FOOTER_ERROR
                        || viewType == FOOTER_LAST) {
                        return gridManager.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });
        }
    }

    /**
     * Lint's JavascriptInterface warning is suppressed for the bridge added here. The bridge is
     * registered under the name "native", and only when a ShopWebviewDataFetchListenr is set.
     */
    @SuppressLint("JavascriptInterface")
    private void setWebviewSetting(NativeWebView webView) {

        if (shopWebviewDataFetchListenr != null) {
            webView.addJavascriptInterface(shopWebviewDataFetchListenr.getWebviewJavascriptInterface(webView), "native");
        }

        webView.setWebViewClient(new WebViewClient() {
            // Logs whether the page's url has cookies and switches network images on again once
            // loading ends.
            @Override public void onPageFinished(WebView web, String url) {
                LogUtil2.logInfo("Cookies", "Cookies present = " + !TextUtils.isEmpty(CookieManager.getInstance().getCookie(url)));
                webView.getSettings().setBlockNetworkImage(false);
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }

                super.onPageFinished(web, url);
                LogUtil2.logInfoWithTag(TAG, "Webview 加载完成：" + url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil2.logInfoWithTag(TAG, "Webview 加载 onPageStarted " + url);
            }

            // Every branch returns true, so the WebView does not follow a navigation on its own.
            // When actUrl is set, any url other than actUrl goes to the host's webviewLoadUrl and
            // the WebView stays put; for example, a tap to "page2" while actUrl is "page" is
            // handed out. Otherwise, http and https urls are loaded in place.
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil2.logInfoWithTag(TAG, "Webview 加载 shouldOverrideUrlLoading " + url);

                Uri.parse(url);

                if (!TextUtils.isEmpty(actUrl) && !TextUtils.equals(actUrl, url)) {
                    //点击其他地址，给外面回调
                    if (shopWebviewDataFetchListenr != null) {
                        shopWebviewDataFetchListenr.webviewLoadUrl(url);
                    }
                    return true;
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    view.loadUrl(url);
                    return true;
                }

                return true;
            }
        });
    }

    /**
     * Opens the carousel item that was tapped. links and imgs are index-aligned lists built by the
     * updateBannerView methods.
     */
    private class BannerClickListener implements RecyclerViewBannerBase.OnBannerItemClickListener {
        List<String> links = new ArrayList<>();
        List<String> imgs;

        /**
         * With this constructor imgs stays null, so the click report carries only the url.
         */
        public BannerClickListener(List<String> links) {
            this.links = links;
        }

        public BannerClickListener(List<String> links, List<String> imgs) {
            this.links = links;
            this.imgs = imgs;
        }

        /**
         * A position beyond links, or an empty link, is ignored. Otherwise the click is reported
         * with its url (and image when imgs has that index), then MallWebViewActivity opens the
         * link. A reporting failure is printed and does not stop navigation.
         */
        @Override public void onItemClick(int position) {
            if (position < links.size()) {
                String link = links.get(position);

                if (!TextUtils.isEmpty(link)) {
                    try {
                        Map<String, String> map = new HashMap();
                        map.put("url", link);
                        if (imgs!=null && imgs.size() > position) {
                            map.put("img", imgs.get(position));
                        }
                        Utils.reqesutNewReportAgent(null, MobclickAgentReportConstent.MALL_APP_ADVERTISING_CLICK, JSON.toJSONString(map));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    Intent intent = new Intent(context, MallWebViewActivity.class);
                    intent.putExtra("web_title", "");
                    intent.putExtra("web_url", link);
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * Read when the WebView is configured and when a navigation is intercepted. Setting it after
     * the pay-success row is bound does not add the bridge to that WebView until the row binds
     * again.
     */
    ShopWebviewDataFetchListenr shopWebviewDataFetchListenr;

    public void setShopWebviewDataFetchListenr(ShopWebviewDataFetchListenr shopWebviewDataFetchListenr) {
        this.shopWebviewDataFetchListenr = shopWebviewDataFetchListenr;
    }

    /**
     * The host provides the JavaScript bridge object for the WebView and receives every link the
     * pay-success page tries to open.
     */
    public interface ShopWebviewDataFetchListenr {
        WebViewJavaScriptFunction getWebviewJavascriptInterface(NativeWebView webView);

        void webviewLoadUrl(String url);
    }

    /**
     * Always stored for later binds; if a pay-success holder already exists, its banner is redrawn
     * at once. Passing null redraws nothing, because updateBannerView ignores null.
     */
    public void setData4Ad(ShopAdResult data4Ad) {
        this.data4Ad = data4Ad;

        if (paySuccessViewHolder != null) {
            paySuccessViewHolder.updateBannerView(data4Ad);
        }
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
    }
}
