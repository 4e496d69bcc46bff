/*
 * Builds a mixed list of category content from CategoryItemData rows, and each row's getType()
 * picks its layout. Type 1 is a title, 2 is a clickable sub-category with a thumbnail, -1 is a
 * hidden placeholder that reuses the sub-category layout, and 3 is an ad block. The ad block
 * ignores its row and draws from HomeCategoryTabFragment's static shopAdResult, showing either one
 * image or an auto-playing carousel. Sub-category taps go out by position through
 * CategoryItemClickListener, while ad taps open MallWebViewActivity directly, and some of them
 * also send a click report. The banner field is shared: the ad holder fills it, and
 * BannerClickListener reads image addresses from it.
 */
package com.norlavio.cheersmall.ui.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.product.ProdBannerNormal;
import com.norlavio.cheersmall.ui.search.entity.CategoryItemData;
import com.norlavio.cheersmall.ui.search.fragment.HomeCategoryTabFragment;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdData;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdResult;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.banner.RecyclerViewBannerBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品分类子类目 Adapter<br/>
 */
public class CategoryItemContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = CategoryItemContentAdapter.class.getSimpleName();
    private List<CategoryItemData> dataLists;//数据源
    /**
     * Image addresses of the current carousel, built anew on each carousel bind. It stays null
     * until a carousel with two or more slides has been bound.
     */
    private List<String> banner; // banner图片地址
    private Context context;
    private int selectedPosition = 0;

    /**
     * Null until set, and sub-category taps are dropped while it is null.
     */
    private CategoryItemClickListener categoryItemClickListener;

    public CategoryItemContentAdapter(Context context, List<CategoryItemData> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (dataLists != null && dataLists.size() > 0) {
            return dataLists.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the row's own type value, so onCreateViewHolder and onBindViewHolder must handle
        // the same set of values. The -1 fallback coincides with the placeholder type.
        if (dataLists != null) return dataLists.get(position).getType();
        return -1;
    }

    public void setCategoryItemClickListener(CategoryItemClickListener categoryItemClickListener) {
        this.categoryItemClickListener = categoryItemClickListener;
    }

    public interface CategoryItemClickListener {
        void onItemClick(int position);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CategoryItemData data = dataLists.get(position);
        if (null == data) {
            return;
        }

        if (holder == null) return;

        // The type is read from the same row that onCreateViewHolder used, so each cast below
        // matches the holder class created for that value.
        int itemViewType = getItemViewType(position);
        if (itemViewType == 1) {
            ((TitleViewHolder) holder).titleView.setText(data.getName());
        } else if (itemViewType == 2) {
            CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
            viewHolder.categoryItemLayout.setVisibility(View.VISIBLE);
            // The bind-time position is handed out unchanged, and the listener decides what it
            // refers to.
            viewHolder.categoryItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (categoryItemClickListener != null) {
                        categoryItemClickListener.onItemClick(position);
                    }
                }
            });

            // The thumbnail fades in and shows the default product image while loading and on
            // failure. The into call below starts the request on this holder's ImageView.
            DrawableTypeRequest<String> imageRequest = Glide
                    .with(context)
                    .load(data.getThumb());
            imageRequest.crossFade();
            imageRequest.placeholder(R.drawable.img_product_default);
            imageRequest.error(R.drawable.img_product_default);
            imageRequest.into(viewHolder.categoryProdImg);

            viewHolder.categoryProdNameTv.setText(data.getName());

        } else if (itemViewType == -1) {
            CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
            // INVISIBLE rather than GONE keeps the cell's space, so the placeholder holds its slot
            // while showing nothing.
            viewHolder.categoryItemLayout.setVisibility(View.INVISIBLE);
        } else if (itemViewType == 3) {
            BannerViewHolder viewHolder = (BannerViewHolder) holder;
            // The ad row binds from shared fragment state, not from its data, so every type 3 row
            // shows the same ads.
            viewHolder.updateShow();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Types 2 and -1 share one layout. Any other value leaves holder null, so data types must
        // stay within these four values.
        if (viewType == 2 || viewType == -1) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.category_item_content_layout, parent, false);
            holder = new CategoryViewHolder(view);
        } else if (viewType == 1) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.category_item_title_layout, parent, false);
            holder = new TitleViewHolder(view);
        } else if (viewType == 3) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.my_cate_banner_item_layout, parent, false);
            holder = new BannerViewHolder(view);
        }


        return holder;
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout categoryItemLayout;
        private TextView categoryProdNameTv;
        private ImageView categoryProdImg;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            categoryItemLayout = (RelativeLayout) itemView.findViewById(R.id.category_content_sum_layout);
            categoryProdNameTv = (TextView) itemView.findViewById(R.id.category_prod_name_tv);
            categoryProdImg = (ImageView) itemView.findViewById(R.id.category_prod_img);
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.category_title);
        }
    }

    /** 广告位**/
    class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Carousel view, shown when there are two or more slides; oneAdImg is shown in every other
         * drawn case.
         */
        ProdBannerNormal bannerView;
        ImageView oneAdImg;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerView = (ProdBannerNormal) itemView.findViewById(R.id.banner);
            // 单广告位
            oneAdImg = (ImageView) itemView.findViewById(R.id.one_ad_img);
        }

        /**
         * Walks result, then data, then result down to the slide list, and returns quietly at the
         * first null, leaving both views as they were. One slide fills the single image, two or
         * more build a carousel, and a null or empty slide list falls back to getSingle().
         */
        private void updateBannerView(ShopAdResult result) {
            if (result == null) return;
            ShopAdResult.Data data = result.getData();
            if (data == null) return;
            ShopAdResult.Result result1 = data.getResult();
            if (result1 == null) return;
            final List<ShopAdData> slide = result1.getSlide();
            // For example, 3 slides take the carousel branch, while 0 slides or a null list go to
            // the getSingle fallback at the end.
            if (slide != null && slide.size() > 0) {
                if (slide.size() == 1) {
                    final ShopAdData shopAdData = slide.get(0);
                    Glide
                            .with(CategoryItemContentAdapter.this.context)
                            .load(shopAdData.getThumb())
                            .into(oneAdImg);
                    // 跳转链接
                    final String link = shopAdData.getLink();
                    // An empty or null link makes the tap do nothing. This branch sends no click
                    // report before opening the page.
                    oneAdImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(link)) {
                                // 打开连接
                                Intent intent = new Intent(CategoryItemContentAdapter.this.context, MallWebViewActivity.class);
                                intent.putExtra("web_title", "");
                                intent.putExtra("web_url", link);
                                context.startActivity(intent);
                            }

                        }
                    });
                    // Only one of the two ad views is left visible.
                    this.oneAdImg.setVisibility(View.VISIBLE);
                    this.bannerView.setVisibility(View.GONE);
                } else {
                    this.oneAdImg.setVisibility(View.GONE);
                    this.bannerView.setVisibility(View.VISIBLE);

                    // banner and links are filled in the same order, so carousel item i maps to
                    // banner.get(i) and links.get(i). A null thumb or link is still added, which
                    // keeps the two lists aligned.
                    banner = new ArrayList<>();
                    List<String> links = new ArrayList<>();
                    for (ShopAdData shopAdData : slide) {
                        String img = shopAdData.getThumb();
                        String url = shopAdData.getLink();
                        banner.add(img);
                        links.add(url);
                    }
                    if (this.bannerView != null) {
                        this.bannerView.clearData();
                        // 设置banner点击监听的回调
                        BannerClickListener bannerClickListener = new BannerClickListener(links);
                        this.bannerView.clearData();
                        // The images and the click listener are set together, and the listener
                        // keeps the links list built above.
                        this.bannerView.initBannerImageView(banner, bannerClickListener);
                        // Auto-play starts only after the new images are in place.
                        this.bannerView.setAutoPlaying(true);
                    }
                }

            } else {
                // With no slides, the single ad is used; if that is also null, the views are left
                // unchanged.
                final ShopAdData shopAdData = result1.getSingle();
                if (shopAdData != null) {
                    Glide
                            .with(CategoryItemContentAdapter.this.context)
                            .load(shopAdData.getThumb())
                            .into(this.oneAdImg);
                    // 跳转链接
                    final String link = shopAdData.getLink();
                    oneAdImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(link)) {
                                // The report sits in its own try block, so a failure while
                                // building or sending it still lets the page open below.
                                try {
                                    // 发送点击埋点
                                    Map<String, String> map = new HashMap<>();
                                    map.put("url", link);
                                    map.put("img", shopAdData.getThumb());
                                    Utils.reqesutNewReportAgent(null, MobclickAgentReportConstent.MALL_APP_ADVERTISING_CLICK, JSON.toJSONString(map));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // 打开连接
                                Intent intent = new Intent(CategoryItemContentAdapter.this.context, MallWebViewActivity.class);
                                intent.putExtra("web_title", "");
                                intent.putExtra("web_url", link);
                                context.startActivity(intent);
                            }

                        }
                    });
                    this.oneAdImg.setVisibility(View.VISIBLE);
                    this.bannerView.setVisibility(View.GONE);
                }
            }
        }


        /**
         * Reads the fragment's static result at bind time; while that is null the holder keeps
         * whatever it showed before.
         */
        public void updateShow() {
            if (HomeCategoryTabFragment.shopAdResult != null) {
                this.updateBannerView(HomeCategoryTabFragment.shopAdResult);
            }
        }

    }

    /**
     * 点击事件
     */
    private class BannerClickListener implements RecyclerViewBannerBase.OnBannerItemClickListener {
        /**
         * Replaced by the constructor with the list built in updateBannerView, and index-aligned
         * with banner.
         */
        List<String> links = new ArrayList<>();

        public BannerClickListener(List<String> links) {
            this.links = links;
        }

        @Override
        public void onItemClick(int position) {
            // 没有对应链接的位置不响应点击
            if (position < links.size()) {
                // Reading by index is safe here because of the size check above.
                String info = links.get(position);

                // Only opening the page depends on the link. The report below is still sent when
                // the link is empty, with url set to that empty or null value.
                if (!TextUtils.isEmpty(info)) {
                    // 打开连接
                    Intent intent = new Intent(CategoryItemContentAdapter.this.context, MallWebViewActivity.class);
                    intent.putExtra("web_title", "");
                    intent.putExtra("web_url", info);
                    context.startActivity(intent);
                }

                // 发送点击埋点
                Map<String, String> map = new HashMap<>();
                map.put("url", info);
                // banner is shared and may since have been replaced by a shorter list from a later
                // bind; in that case img is left out of the report.
                if (banner != null && banner.size() > position) {
                    map.put("img", banner.get(position));
                }
                Utils.reqesutNewReportAgent(null, MobclickAgentReportConstent.MALL_APP_ADVERTISING_CLICK, JSON.toJSONString(map));
            }
        }
    }
}
