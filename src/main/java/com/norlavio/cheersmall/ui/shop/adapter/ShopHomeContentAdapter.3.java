package com.norlavio.cheersmall.ui.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.product.ProdBannerNormal;
import com.norlavio.cheersmall.ui.product.ProductDetailActivity;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdData;
import com.norlavio.cheersmall.ui.shop.entity.ShopHomeInfo;
import com.norlavio.cheersmall.ui.shop.entity.TBKProductData;
import com.norlavio.cheersmall.utils.DisplayUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.banner.RecyclerViewBannerBase;

import d.c.a.f_2;
import d.c.a.l;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for the shop home list. The inner view holders are non-static so they can use the
 * adapter's context for navigation, reporting and image requests.
 */
public class ShopHomeContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    //banner图片集合
    private List<String> banner;

    /**
     * Holder for the product window: one large image on the left plus up to five product slots.
     * Data entry n (0 to 4) fills slot n+1, which uses img(n+2), title(n+2) and price(n+2).
     * Entries past the fifth are ignored.
     */
    class GridProdImgViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout item1,item2,item3,item4,item5;

        private ImageView img1,img2,img3,img4,img5,img6;
        private TextView price2,title2,price3,price3Origin,title3,price4,title4,price4Origin,price5,title5,price5Origin,price6,title6,price6Origin;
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

        /**
         * Click handlers read this field only when a click happens, so the last value set is used,
         * even if it is set after updateShow. It stays null until it is first set.
         */
        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        /**
         * A null bean, null params or a short data list only skips the matching slots. Those views
         * are not cleared, so a recycled holder keeps the text, images and listeners from its
         * earlier binding.
         */
        public void updateShow(final ShopHomeInfo.DataBean.ResultBean.ModularBean modularBean) {
            if(modularBean!=null){
                final ShopHomeInfo.DataBean.ResultBean.ModularBean.ParamsBeanX params = modularBean.getParams();
                if(params!=null){
                    //第一个位置的大图显示
                    String imgurl = params.getImgurl();
                    f_2 imageRequest = l.c(context).a(imgurl);
                    imageRequest.a_8(R.drawable.default_stand_bg);
                    imageRequest.b_4(R.drawable.default_stand_bg);
                    imageRequest.a(img1);
                    // This click is always reported under the holder's pointId. It only navigates
                    // when linkurl is non-empty.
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
                if(list!=null&&list.size()>0){
                    // The first slot has no market-price view, so unlike slots two to five it
                    // shows no struck-through original price.
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = list.get(0);
                    if(dataBeanX!=null){
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.GoodsWindow goodswindow = dataBeanX.getGoodswindow();
                        if(goodswindow!=null){
                            f_2 imageRequest2 = l.c(context).a(goodswindow.getThumb());
                            imageRequest2.a_8(R.drawable.default_stand_bg);
                            imageRequest2.b_4(R.drawable.default_stand_bg);
                            imageRequest2.a(img2);
                            //商品标题
                            title2.setText(goodswindow.getTitle());
                            //商品价格
                            String productprice2 = goodswindow.getProductprice();
                            price2.setText(productprice2);
                            // The listener captures goodswindow, so the id is read when the click
                            // happens, not when the view is bound.
                            item1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String goodsid = goodswindow.getGoodsid();
                                    // The details screen opens and the details-entry event is
                                    // reported only for a non-empty goods id. The window-click
                                    // report below is sent in every case.
                                    if(!TextUtils.isEmpty(goodsid)){
                                        Intent intent =  new Intent(context,ProductDetailActivity.class);
                                        intent.putExtra("productId",goodsid);
                                        context.startActivity(intent);

                                        //如果商品id不为空上报点击进商品详情事件
                                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_ENTER_PRODUCT_DETAILS_PAGE_CLICK,goodsid);
                                    }

                                    //上报点击
                                    String pointid = goodswindow.getPointid();
                                    // The item's own pointid takes precedence. An empty one falls
                                    // back to the holder-level pointId, which may itself be null.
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
                if(list!=null&&list.size()>1){
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = list.get(1);
                    if(dataBeanX!=null){
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.GoodsWindow goodswindow = dataBeanX.getGoodswindow();
                        if(goodswindow!=null){
                            f_2 imageRequest3 = l.c(context).a(goodswindow.getThumb());
                            imageRequest3.a_8(R.drawable.default_stand_bg);
                            imageRequest3.b_4(R.drawable.default_stand_bg);
                            imageRequest3.a(img3);

                            //商品标题
                            title3.setText(goodswindow.getTitle());
                            //商品价格
                            String productprice = goodswindow.getProductprice();
                            price3.setText(productprice);
                            //原价
                            price3Origin.setText("¥"+goodswindow.getMarketprice());
                            //中间加删除线
                            price3Origin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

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

                if(list!=null&&list.size()>2){
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = list.get(2);
                    if(dataBeanX!=null){
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.GoodsWindow goodswindow = dataBeanX.getGoodswindow();
                        if(goodswindow!=null){
                            f_2 imageRequest3 = l.c(context).a(goodswindow.getThumb());
                            imageRequest3.a_8(R.drawable.default_stand_bg);
                            imageRequest3.b_4(R.drawable.default_stand_bg);
                            imageRequest3.a(img4);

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

                if(list!=null&&list.size()>3){
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = list.get(3);
                    if(dataBeanX!=null){
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.GoodsWindow goodswindow = dataBeanX.getGoodswindow();
                        if(goodswindow!=null){
                            f_2 imageRequest3 = l.c(context).a(goodswindow.getThumb());
                            imageRequest3.a_8(R.drawable.default_stand_bg);
                            imageRequest3.b_4(R.drawable.default_stand_bg);
                            imageRequest3.a(img5);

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
                if(list!=null&&list.size()>4){
                    final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataBeanX = list.get(4);
                    if(dataBeanX!=null){
                        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.GoodsWindow goodswindow = dataBeanX.getGoodswindow();
                        if(goodswindow!=null){
                            f_2 imageRequest3 = l.c(context).a(goodswindow.getThumb());
                            imageRequest3.a_8(R.drawable.default_stand_bg);
                            imageRequest3.b_4(R.drawable.default_stand_bg);
                            imageRequest3.a(img6);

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
     * Holder for the ad area. It shows either one static image (oneAdImg) or a rotating banner
     * (bannerView), and sizes the rl container by module type.
     */
    class BannerAdViewHolder extends RecyclerView.ViewHolder {
        ProdBannerNormal bannerView;
        ImageView oneAdImg;
        RelativeLayout rl;
        RelativeLayout banner_layout;
        /**
         * Cached container height in pixels. 0 means not yet measured. Once a positive value is
         * stored it is never re-measured, even when the holder is rebound.
         */
        int h = 0;

        public BannerAdViewHolder(final View itemView) {
            super(itemView);
            // measure(0, 0) passes UNSPECIFIED specs of size 0, so the view is measured at its
            // natural content size before any layout pass.
            itemView.measure(0, 0);
            bannerView = itemView.findViewById(R.id.banner);
            oneAdImg =  itemView.findViewById(R.id.one_ad_img);
            rl = itemView.findViewById(R.id.rl);
            banner_layout = itemView.findViewById(R.id.banner_layout);

        }

        /**
         * Chooses a display mode. Exactly one slide gives the static image. Two or more slides
         * give the banner. A null or empty slide list falls back to `single`. If `single` is also
         * null, both views keep their earlier visibility.
         */
        private void updateBannerView(TBKProductData productData) {
            if(productData!=null){
                List<ShopAdData> slide = productData.getSlide();
                if(slide!=null&&slide.size()>0){
                    if(slide.size()==1){
                        ShopAdData shopAdData = slide.get(0);
                        String thumb = shopAdData.getThumb();
                        l.c(context).a(thumb).a(oneAdImg);
                        final String link = shopAdData.getLink();
                        // Clicks on a single slide navigate without reporting, unlike the `single`
                        // ad below.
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
                        bannerView.setVisibility(View.VISIBLE);
                        List<String> list = new ArrayList<>();
                        List<String> linklist = new ArrayList<>();
                        // Thumbs and links are added as pairs, including null links, so the same
                        // index in each list refers to one slide. BannerClickListener depends on
                        // that alignment.
                        for(ShopAdData data:slide){
                            String thumb = data.getThumb();
                            String link = data.getLink();
                            list.add(thumb);
                            linklist.add(link);
                        }
                        if (bannerView != null) {
                            bannerView.clearData();
                            BannerClickListener     bannerClickListener = new BannerClickListener(linklist);
                            bannerView.clearData();
                            bannerView.initBannerImageView(list, bannerClickListener);
                            bannerView.setAutoPlaying(true);
                        }
                    }

                }else{
                    // Used only when there are no slides.
                    final ShopAdData single = productData.getSingle();
                    if(single!=null){
                        String thumb = single.getThumb();
                        l.c(context).a(thumb).a(oneAdImg);
                        final String link = single.getLink();
                        oneAdImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(link)) {
                                    // The ad-click report is wrapped so that a failure while
                                    // building or sending it still lets the navigation below run.
                                    try{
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
                // This runs for every non-null productData, including the case where neither image
                // view was updated.
                bannerView.reSetIndicatorAlignCenter();
            }
        }

        /**
         * Height is adjusted only for a non-null modularName. The banner content is still updated
         * when it is null. The runnables run after updateBannerView returns, so content is set
         * first and the height about 200 ms later.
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
                                    int width = itemView.getMeasuredWidth();
                                    // Height is width / 3.13, truncated. For example, 1080 px wide
                                    // gives 345.05, which becomes 345 px.
                                    double param = ((double) width) / 3.13;
                                    int cardHeight = (int) param;
                                    // A width of 0 means layout has not happened yet, and that
                                    // produces height 0, so 120 dp is used as the fallback.
                                    if(cardHeight<=0){
                                        //默认高度120dp
                                        cardHeight = DisplayUtils.dp2px(120);
                                    }
                                    RelativeLayout.LayoutParams linearParams1 = (RelativeLayout.LayoutParams)rl.getLayoutParams(); //取控件rl当前的布局参数
                                    linearParams1.height =cardHeight;// 控件的高强制设成计算的高
                                    // The 8 dp side margins apply only to the "column" module.
                                    linearParams1.setMargins(DisplayUtils.dp2px(8),0,DisplayUtils.dp2px(8),0);
                                    rl.setLayoutParams(linearParams1);
                                }
                            },200);

                        }else{
                            //需要延迟拿到测量高度，才知道设置多少高度
                            itemView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (h == 0) {
                                        h = rl.getMeasuredHeight();
                                    }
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
                    e1.printStackTrace();
                }


                //更新广告条
                updateBannerView(productData);
            }
        }
    }

}
