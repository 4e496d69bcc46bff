/*
 * Shows a paged product list in a RecyclerView: one row for each product in the data list, plus a
 * trailing footer row that shows a loading animation, an end-of-list message or a tap-to-retry
 * error message. StoreProductPageDataManager supplies the list through setDatas and sets the
 * footer state through showFootView after each page request. When the footer is attached to the
 * window, the adapter asks for the next page, either through a registered
 * NotifyDataRefreshListener or directly through the data manager singleton. Row clicks open the
 * cart dialog (or login), the merchant's store page, or the product detail page.
 */
package com.norlavio.cheersmall.ui.product.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.product.ProductDetailActivity;
import com.norlavio.cheersmall.ui.product.activity.StoreProductActivity;
import com.norlavio.cheersmall.ui.productsearch.utils.DensityUtil;
import com.norlavio.cheersmall.ui.productsearch.view.AddToCart;
import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.Utils;

import java.util.List;

public class StoreProductPageAdapter extends RecyclerView.Adapter {

    /**
     * Only STYLE_ITEM_LIST selects the list layout in onCreateViewHolder; any other value gets the
     * grid layout.
     */
    public static final int STYLE_ITEM_LIST = 1001;
    public static final int STYLE_ITEM_GRID = 1002;

    private Context context;
    private FootViewHolder footViewHolder;
    private int styleType; //列表风格
    private List<TBKProductData> datas;
    /**
     * View types for getItemViewType; the footer type is used only at index datas.size().
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    /**
     * These values equal the data manager's TYPE_PAGE_MORE, TYPE_PAGE_LAST and TYPE_PAGE_ERROR (1,
     * 2, 3), so the page type it passes to showFootView is used directly as the footer state.
     */
    public final int TYPE_FOOT_LOADDING = 1;
    public final int TYPE_FOOT_LAST = 2;
    public final int TYPE_FOOT_ERROR = 3;
    private final String MESSAGE_FOOT_LOADDING = "努力加载中...";
    private final String MESSAGE_FOOT_LAST = "已经到底了";
    private final String MESSAGE_FOOT_ERROR = "加载出错了，点击重试！";
    private boolean isShowFootView = true;//是否添加FootView
    /**
     * Any value other than TYPE_FOOT_LAST or TYPE_FOOT_ERROR is drawn as the loading state in
     * onBindViewHolder.
     */
    private int footType;//1加载中，2加载最后一条，3加载出错
    private int footviewPosition = -1; //记录当前footview显示位置，防止滑动的时候重复显示foot的网络请求
    /**
     * Once this is true, only a change in the footer's adapter position lets a new attach trigger
     * another load.
     */
    private boolean isSearched = false;//是否处于请求数据中

    public StoreProductPageAdapter(Context context, int styleType) {
        this.context = context;
        this.styleType = styleType;
    }

    @Override
    public int getItemCount() {
        // datas must be set through setDatas before the RecyclerView asks for the count. With 10
        // products and the footer shown, the count is 11 and the footer sits at index 10.
        if (isShowFootView) {
            return datas.size() + 1;
        } else {
            return datas.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the index just past the last product is the footer. For example, with 10 products,
        // positions 0 to 9 are items and position 10 is the footer.
        if (isShowFootView) {
            if (position == datas.size() && isShowFootView) {
                return TYPE_FOOTER;
            }
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        if (viewHolder instanceof ItemViewHolder) {
            final ItemViewHolder itemViewholder = (ItemViewHolder) viewHolder;
            // Item holders are only bound for positions below datas.size(), so this lookup stays
            // in range.
            final TBKProductData tbkProductData = datas.get(position);
            Glide.with(context).load(tbkProductData.getThumb()).into(itemViewholder.iv_picture);
            // The whole product is stored on the row, so the row click listener can read it back
            // at click time without indexing the list.
            itemViewholder.itemView.setTag(tbkProductData);
            itemViewholder.tv_title.setText(tbkProductData.getTitle());
            itemViewholder.tv_desc.setText(tbkProductData.getSubtitle());
            itemViewholder.tv_money.setText(tbkProductData.getMarketprice());
            // Only the product price gets the currency prefix; the market price text is shown as
            // delivered, and the product price is drawn struck through below.
            itemViewholder.tv_money_default.setText("¥" + tbkProductData.getProductprice());
            itemViewholder.tv_money_default.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            itemViewholder.tv_merch.setText(tbkProductData.getMerchname());
            itemViewholder.tv_merch.setTag(tbkProductData);
            // The cart icon carries only the product id, which its click listener passes as a
            // string to AddToCart.
            itemViewholder.iv_shoppingcart.setTag(tbkProductData.getProductid());
            // A recycled holder may still hold tag views from an earlier product, so they are
            // cleared before this product's tags are added.
            itemViewholder.ll_tags.removeAllViews();
            if (tbkProductData.getTag() != null && tbkProductData.getTag().size() > 0) {
                List<String> tags = tbkProductData.getTag();
                if (tags != null) {
                    for (int i = 0; i < tags.size(); i++) {
                        TextView textView = new TextView(context);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The first tag has no left margin; each later tag is spaced 5dp from the
                        // one before it.
                        if (i > 0) {
                            layoutParams.setMargins(DensityUtil.dp2px(5), 0, 0, 0);
                        }
                        textView.setLayoutParams(layoutParams);
                        textView.setTextColor(Color.parseColor("#FD4D4D"));
                        textView.setBackgroundResource(R.drawable.product_search_list_shape_bg_red);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
                        textView.setPadding(DensityUtil.dp2px(4), 0, DensityUtil.dp2px(4), 0);
                        textView.setText(tags.get(i));
                        textView.setGravity(Gravity.CENTER);
                        itemViewholder.ll_tags.addView(textView);
                    }
                }
            }

            itemViewholder.iv_shoppingcart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-in users get the add-to-cart dialog for this product id; other users
                    // are sent to login with CLEAR_TOP. Both paths cast context to Activity, so
                    // the adapter must be built with an Activity context.
                    if (Utils.isLogined(context)) {
                        if (v.getTag() != null) {
                            new AddToCart().show((Activity) context, v.getTag().toString());
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        LoginUtils.getInstance().startLoginActivity((Activity) context, intent);
                    }
                }
            });

            itemViewholder.tv_merch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() != null) {
                        Intent intent = new Intent(context, StoreProductActivity.class);
                        // The product is read again from datas at the bound position when clicked,
                        // and its merchant name is passed to StoreProductActivity as the "title"
                        // extra.
                        TBKProductData productData = datas.get(position);
                        if (productData != null) {
                            intent.putExtra("title", productData.getMerchname());
                            context.startActivity(intent);
                        }

                    }
                }
            });
            itemViewholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the product stored on the row during bind and passes its id as the
                    // "productId" extra.
                    TBKProductData productData = (TBKProductData) v.getTag();
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("productId", productData.getProductid());
                    context.startActivity(intent);
                }
            });

        } else if (viewHolder instanceof FootViewHolder) {
            // The last bound footer holder is kept so resetFootView can change its visibility
            // later without a rebind.
            footViewHolder = (FootViewHolder) viewHolder;
            // Loading is the default (animation shown, text hidden); the last-page and error
            // states swap the two and set their own message.
            footViewHolder.iv_lodding.setVisibility(View.VISIBLE);
            footViewHolder.tv_message.setVisibility(View.INVISIBLE);
            String message = MESSAGE_FOOT_LOADDING;
            if (footType == TYPE_FOOT_LAST) {
                footViewHolder.iv_lodding.setVisibility(View.INVISIBLE);
                footViewHolder.tv_message.setVisibility(View.VISIBLE);
                message = MESSAGE_FOOT_LAST;
            } else if (footType == TYPE_FOOT_ERROR) {
                footViewHolder.iv_lodding.setVisibility(View.INVISIBLE);
                footViewHolder.tv_message.setVisibility(View.VISIBLE);
                message = MESSAGE_FOOT_ERROR;
            }
            footViewHolder.tv_message.setText(message);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // This stops a repeat load when the footer scrolls off and back at the same position. For
        // example, it re-attaches at 10 and returns here; after the next page adds 10 products,
        // the footer attaches at 20 and loads again.
        if (footviewPosition == holder.getAdapterPosition() && isSearched) {
            return;
        }
        if (holder instanceof FootViewHolder) {
            isSearched = true;
            footviewPosition = holder.getAdapterPosition();
            // A registered listener takes precedence; without one, the shared data manager fetches
            // the next page itself.
            if (notifyDataRefreshListener != null) {
                notifyDataRefreshListener.updateRefresh();
            } else {
                StoreProductPageDataManager.getInstance(context).searchPageData();

            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        if (type == TYPE_ITEM) {
            // The list or grid item layout is chosen by the styleType fixed in the constructor;
            // the footer always uses its own layout.
            int layoutId = (styleType == STYLE_ITEM_LIST) ? R.layout.product_search_list_item_list : R.layout.product_search_list_item_grid;
            View itemView = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
            return new ItemViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.product_search_list_item_foot, viewGroup, false);
            return new FootViewHolder(itemView);
        }

    }

    /**
     * Only resets the visibility of the last bound footer, not its message text; does nothing if
     * no footer has been bound yet.
     */
    public void resetFootView() {
        if (footViewHolder != null) {
            footViewHolder.iv_lodding.setVisibility(View.VISIBLE);
            footViewHolder.tv_message.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The reference is kept as given; the data manager passes its own allData list, so products it
     * appends later appear once it notifies the adapter.
     */
    public void setDatas(List<TBKProductData> datas) {
        this.datas = datas;
    }

    /**
     * 设置footview满列显示
     *
     * @param recyclerView
     */
    public void setGridFootviewFullRow(RecyclerView recyclerView) {
        // Takes effect only if a GridLayoutManager is already set on the RecyclerView, so call
        // this after setLayoutManager. With 2 spans, the footer returns 2 and takes a full row,
        // while each product takes 1 span.
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (isShowFootView && layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    return (TYPE_FOOTER == viewType) ? manager.getSpanCount() : 1;
                }
            });
        }

    }

    public void setNotifyDataRefreshListener(NotifyDataRefreshListener notifyDataRefreshListener) {
        this.notifyDataRefreshListener = notifyDataRefreshListener;
    }

    /**
     * When this is null, both the footer attach and the retry tap fall back to
     * StoreProductPageDataManager.getInstance(context).searchPageData().
     */
    private NotifyDataRefreshListener notifyDataRefreshListener;

    /**
     * 是否显示FootView
     *
     * @param type 1加载中，2加载最后一条，3加载出错
     */
    public void showFootView(int type) {
        // The flag is only ever set to true here, so the footer row is always counted. This method
        // does not notify the RecyclerView; the caller must refresh it.
        isShowFootView = true;
        footType = type;
    }

    /**
     * The views used in onBindViewHolder must exist in both the list and the grid item layouts,
     * because the same holder serves both.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_picture, iv_shoppingcart;
        TextView tv_title, tv_desc, tv_money, tv_money_default, tv_merch, pointToMoneyTv;
        LinearLayout ll_tags;
        LinearLayout pointToMoneyLayout;
        RelativeLayout noNumLayout;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            pointToMoneyLayout = itemView.findViewById(R.id.prod_point_to_money_layout);
            pointToMoneyTv = itemView.findViewById(R.id.prod_point_to_money_tv);
            iv_picture = itemView.findViewById(R.id.iv_picture);
            iv_shoppingcart = itemView.findViewById(R.id.iv_shoppingcart);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_money_default = itemView.findViewById(R.id.tv_money_default);
            tv_merch = itemView.findViewById(R.id.tv_merch);
            ll_tags = itemView.findViewById(R.id.ll_tags);
            noNumLayout = itemView.findViewById(R.id.product_search_no_num_layout);
        }
    }

    /**
     * The loading GIF is loaded once, when the holder is created, with its source cached on disk,
     * so rebinding only toggles visibility.
     */
    class FootViewHolder extends RecyclerView.ViewHolder {
        TextView tv_message;
        ImageView iv_lodding;

        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_message = itemView.findViewById(R.id.tv_message);
            iv_lodding = itemView.findViewById(R.id.iv_lodding);
            GifTypeRequest<Integer> requestBuilder = Glide.with(context).load(R.drawable.product_search_lodding).asGif();
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            requestBuilder.into(iv_lodding);
            // A tap retries only in the error state. It switches to the loading look right away,
            // then asks the listener or the data manager for the page again.
            tv_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footType == TYPE_FOOT_ERROR) {
                        tv_message.setText(MESSAGE_FOOT_LOADDING);
                        iv_lodding.setVisibility(View.VISIBLE);
                        tv_message.setVisibility(View.INVISIBLE);
                        if (notifyDataRefreshListener != null) {
                            notifyDataRefreshListener.updateRefresh();
                        } else {
                            StoreProductPageDataManager.getInstance(context).searchPageData();
                        }
                    }
                }
            });

        }
    }


    /**
     * 刷新foot
     */
    public interface NotifyDataRefreshListener {

        /**
         * Called when the footer needs the next page or a retry; the implementer is responsible
         * for loading data and updating the adapter.
         */
        void updateRefresh();
    }


}
