package com.norlavio.cheersmall.ui.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.home.entity.CommendList;
import com.norlavio.cheersmall.ui.home.entity.PurchaseTabResult;
import com.norlavio.cheersmall.ui.live.activity.InteractiveActivity;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.shop.entity.ShopHomeData;
import com.norlavio.cheersmall.ui.shop.entity.ShopHomeInfo;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.NoticeView;
import com.norlavio.cheersmall.view.ProgressView;

import d.c.a.f_2;
import d.c.a.l;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the view holders for the shop home sections. All holders read the adapter's context,
 * mCateId and shopFunctionItemListener, so those must be set before any holder binds or is
 * clicked.
 */
public class ShopHomeContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = ShopHomeContentAdapter.class.getSimpleName();
    private Context context;
    private List<String> banner;
    private String mCateId;
    private ShopFunctionItemListener shopFunctionItemListener;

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

        // 1: composite, 2: sales, 3: price ascending, 4: price descending
        private void selectCondition(int condition) {
            try {
                // Every label is first reset to grey at 15sp with the neutral arrow, so only one
                // option ends up highlighted. An unknown condition, such as 0, leaves all three
                // reset.
                comTv.setTextColor(Color.parseColor("#999999"));
                saleTv.setTextColor(Color.parseColor("#999999"));
                priceLabelTv.setTextColor(Color.parseColor("#999999"));
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so these sizes follow the user's font
                // scale.
                comTv.setTextSize(2, 15.0F);
                saleTv.setTextSize(2, 15.0F);
                priceLabelTv.setTextSize(2, 15.0F);
                priceIv.setImageResource(R.drawable.product_search_arrow_up_down);
                if (condition == 1) {
                    comTv.setTextColor(Color.parseColor("#333333"));
                    comTv.setTextSize(2, 17.0F);
                } else if (condition == 2) {
                    saleTv.setTextColor(Color.parseColor("#333333"));
                    saleTv.setTextSize(2, 17.0F);
                } else if (condition == 3) {
                    priceLabelTv.setTextColor(Color.parseColor("#333333"));
                    priceLabelTv.setTextSize(2, 17.0F);
                    priceIv.setImageResource(R.drawable.product_search_arrow_up_down_onlight);
                } else if (condition == 4) {
                    priceLabelTv.setTextColor(Color.parseColor("#333333"));
                    priceLabelTv.setTextSize(2, 17.0F);
                    priceIv.setImageResource(R.drawable.product_search_arrow_up_down_donwlight);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void updateShow(final ShopHomeData shopHomeData) {
            comTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The data item is updated before the listener is told, so a rebind caused by
                    // the listener already sees the new condition.
                    shopHomeData.setSearchCondition(1);
                    selectCondition(1);
                    if (shopFunctionItemListener != null) {
                        shopFunctionItemListener.sortTitleClick(1);
                    }
                }
            });
            saleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shopHomeData.setSearchCondition(2);
                    selectCondition(2);
                    if (shopFunctionItemListener != null) {
                        shopFunctionItemListener.sortTitleClick(2);
                    }
                }
            });
            priceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // toggles between price ascending and descending
                    int condition = 3;
                    // Tapping price from composite or sales always starts at 3 (ascending). Only a
                    // tap while already at 3 gives 4, and a tap at 4 goes back to 3.
                    if (shopHomeData.getSearchCondition() == 3) {
                        condition = 4;
                    }
                    shopHomeData.setSearchCondition(condition);
                    selectCondition(condition);
                    if (shopFunctionItemListener != null) {
                        shopFunctionItemListener.sortTitleClick(condition);
                    }
                }
            });
            // The condition is kept on shopHomeData rather than in the holder, so a recycled
            // holder shows the right highlight when it is rebound to the same data.
            selectCondition(shopHomeData.getSearchCondition());
        }
    }

    class RmdTitleViewHolder extends RecyclerView.ViewHolder {
        
        private ImageView img;

        public RmdTitleViewHolder(View itemView) {
            super(itemView);
        }

        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean modularBean) {
        }
    }
    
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

        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean modularBean) {
            if (modularBean == null) { return;}
            List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> beanXList = modularBean.getData();
            if (beanXList == null || beanXList.size() <= 0 ) {return;}
            // Only the first entry is shown. Any further entries in the list are ignored.
            final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX data = beanXList.get(0);
            if (data == null) {return;}
            if (data.getOperationactivitie() == null) {return;}
            f_2 request = l.c(context).a(data.getOperationactivitie().getImgurl());
            request.a_8(R.drawable.default_stand_bg);
            request.b_4(R.drawable.default_stand_bg);
            request.a(img);

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link and point id are read when the click happens, not when the holder
                    // binds.
                    String linkurl = data.getOperationactivitie().getLinkurl();
                    if (!TextUtils.isEmpty(linkurl)) {
                        ShopUtil.shopJumpByUrl(context, linkurl);
                    }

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

    class NoticeViewHolder extends RecyclerView.ViewHolder {
        private String pointId;

        NoticeView noticeView;

        ImageView noticeLogoIv;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            noticeView = (NoticeView) itemView.findViewById(R.id.notice_view);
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
                if (!TextUtils.isEmpty(iconurl)) {
                    f_2 request = l.c(context).a(iconurl);
                    request.a_8(R.drawable.cheer_red_text_logo);
                    request.b_4(R.drawable.cheer_red_text_logo);
                    request.a(noticeLogoIv);
                }
            }

            // strings and noticeBeans are filled in the same order, so the position that
            // NoticeView reports indexes the matching bean.
            List<String> strings = new ArrayList<>();
            final List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.NoticeBean> noticeBeans = new ArrayList<>();
            List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> beanXList = modularBean.getData();
            for (ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX bean : beanXList) {
                String title = bean.getNotice().getTitle();
                strings.add(title);
                noticeBeans.add(bean.getNotice());
            }

            // Flipping and the click listener are set up only when there is at least one title.
            if (strings.size() > 0) {
                noticeView.addNotice(strings);
                noticeView.startFlipping();
                noticeView.setOnNoticeClickListener(new NoticeView.OnNoticeClickListener() {
                    @Override
                    public void onNotieClick(int position, String noticeMsg) {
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
            moreProductRv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        }

        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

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
                            // A banner point id replaces the one passed to setPointId. It is the
                            // id used by the click reports and by the child adapter below.
                            pointId = banner.getPointid();
                        }
                    }
                }
            }

            // The title bar and the look-up-more bar both open InteractiveActivity and report the
            // same event.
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

            PurchaseTabResult purchaseTabResult = shopHomeData.getPurchaseTabResult();
            if (purchaseTabResult != null) {
                PurchaseTabResult.Data data = purchaseTabResult.getData();
                if (data != null) {
                    List<CommendList> commendLists = data.getCommendList();
                    // The horizontal list gets a new adapter only when there are recommended
                    // items.
                    if (commendLists != null && commendLists.size() > 0) {
                        ShopHomeVideoProdAdapter shopHomeVideoProdAdapter = new ShopHomeVideoProdAdapter(context,commendLists);
                        shopHomeVideoProdAdapter.setPointId(pointId);
                        moreProductRv.setAdapter(shopHomeVideoProdAdapter);
                    }
                }
            }
        }
    }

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

        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean modularBean) {
            final ShopHomeInfo.DataBean.ResultBean.ModularBean.ParamsBeanX params = modularBean.getParams();
            if (params != null) {
                String iconurl = params.getIconurl();
                if (!TextUtils.isEmpty(iconurl)) {
                    f_2 request = l.c(context).a(iconurl);
                    request.a_8(R.drawable.default_stand_bg);
                    request.b_4(R.drawable.default_stand_bg);
                    request.a(secKillLogoIv);
                }
                // The "more" link is wired only when params exist. Without them the text view
                // keeps whatever listener it had before.
                secKillMoveTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String linkurl = params.getLinkurl();
                        if (!TextUtils.isEmpty(linkurl)) {
                            ShopUtil.shopJumpByUrl(context, linkurl);
                        }
                        // Reported with the holder's pointId even when linkurl is empty and
                        // nothing opens.
                        Utils.reqesutReportAgent(context,MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+ "seckillgroup",pointId);
                    }
                });
            }

            List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> beanXList = modularBean.getData();
            if (beanXList != null && beanXList.size() > 0) {
                ShopHomeSecKillAdapter shopHomeSecKillAdapter = new ShopHomeSecKillAdapter(context,beanXList);
                // setPointId must be called before updateShow, because the id is copied into the
                // child adapter at this point.
                shopHomeSecKillAdapter.setPointId(pointId);
                moreProductRv.setAdapter(shopHomeSecKillAdapter);
            }

        }
    }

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

        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean item) {
            List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> beanXList = item.getData();
            // An empty or null list returns early, so the grid keeps its previous adapter.
            if (beanXList == null || beanXList.size() <= 0) {
                return;
            }
            ShopHomeFuncTwoLineAdapter shopHomeFuncTwoLineAdapter = new ShopHomeFuncTwoLineAdapter(context,beanXList);
            // The category, point id and listener are passed on so the grid items can report and
            // call back the same way as the outer adapter.
            shopHomeFuncTwoLineAdapter.setCateId(mCateId);
            shopHomeFuncTwoLineAdapter.setPointId(pointId);
            shopHomeFuncTwoLineAdapter.setShopFunctionItemListener(shopFunctionItemListener);
            // Five columns per row. A new layout manager is set on every bind.
            recyclerView.setLayoutManager(new GridLayoutManager(context,5));
            recyclerView.setAdapter(shopHomeFuncTwoLineAdapter);
        }
    }

    class FuncSlideViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private String pointId;
        private ProgressView progressView;
        private float sumScrollWidth = 0;
        public FuncSlideViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
            progressView = new ProgressView(itemView);
            sumScrollWidth = 0;
            // Horizontal, so onScrolled delivers dx, which the progress calculation relies on.
            recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        }

        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean item) {
            // Five is the default when the server sends no rownum. The value is also handed to
            // ShopHomeSlideFuncAdapter and drives the progress-bar threshold below.
            int rowNum = 5;
            String rownum = item.getParams().getRownum();
            if (!TextUtils.isEmpty(rownum)) {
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
                    // The server colours are applied only when both are present, so a
                    // half-specified style keeps the ProgressView's own colours.
                    if (!TextUtils.isEmpty(probarbackground) && !TextUtils.isEmpty(probarcolor)) {
                        progressView.updateProgressColor(probarbackground,probarcolor);
                    }
                }
                // The bar is shown only when the items need more than two rows' worth of slots.
                // For example, with rowNum 5, up to 10 items hide it and 11 or more show it.
                if (beanXList.size() <= rowNum * 2){
                    progressView.setProgressVisible(false);
                } else {
                    progressView.setProgressVisible(true);
                }

                // The counter and the bar are reset on every bind, so a recycled holder starts at
                // zero progress instead of keeping the last list's scroll position.
                sumScrollWidth = 0;
                progressView.updateProgressView(0f);
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // The running total of dx is only logged. The progress itself comes from
                        // the offset and range the RecyclerView computes.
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
                        // Fraction of the scrollable distance already covered. For example, with a
                        // range of 1500 px, a width of 1000 px and an offset of 250 px, the result
                        // is 250 / (1500 - 1000) = 0.5. The range minus the width is used because
                        // the last visible screen cannot scroll any further.
                        float currentProgress =  computeHorizontalScrollOffset/(((float)computeHorizontalScrollRange) - width);
                        progressView.updateProgressView(currentProgress);
                    }
                });
            }
        }
    }
}
