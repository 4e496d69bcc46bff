package com.norlavio.cheersmall.ui.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.shop.ShopBannerView;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.shop.entity.ShopHomeData;
import com.norlavio.cheersmall.ui.shop.entity.ShopHomeInfo;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.GlideRoundTransform;
import com.norlavio.cheersmall.view.ProgressView;
import com.norlavio.cheersmall.view.banner.RecyclerViewBannerBase;

import image.loader.core.ImageRequest;
import image.loader.core.ImageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopHomeContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final String TAG = ShopHomeContentAdapter.class.getSimpleName();

    private Context context;
    private List<String> banner ;
    private String mCateId ;



    /**
     * Shows a module's banners either as a carousel or as a single clickable image, depending on
     * how many entries the data holds.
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

        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean data){
            List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> dataSet = data.getData();

            // This assigns the adapter field, not a local. BannerClickListener reads that field at
            // click time to report the image URL for the clicked position.
            banner = new ArrayList<>();
            //banner的跳转链接
            List<String> bannerLink = new ArrayList<>();
            List<String> pointIds = new ArrayList<>();
            for (ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX dataX : dataSet) {
                ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.BannerBean bannerData = dataX.getBanner();
                banner.add(bannerData.getImgurl());
                bannerLink.add(bannerData.getLinkurl());

                String pointid = bannerData.getPointid();
                if(!TextUtils.isEmpty(pointid)){
                    pointIds.add(pointid);
                }else{
                    // Falls back to the holder's own pointId when the banner has none, so pointIds
                    // always has one entry per banner and stays index-aligned with banner and
                    // bannerLink for BannerClickListener.
                    pointIds.add(pointId);
                }
            }

            // More than one image uses the auto-playing carousel, and exactly one uses the static
            // image view. With an empty list neither branch runs, so both views keep their
            // previous visibility and content.
            if(banner.size() > 1){
                BannerClickListener bannerClickListener = new BannerClickListener(bannerLink);
                bannerClickListener.setPointIds(pointIds);
                mProdBannerNormal.clearData();
                mProdBannerNormal.initBannerImageView(banner,bannerClickListener);
                mProdBannerNormal.setAutoPlaying(true);

                mProdBannerNormal.setVisibility(View.VISIBLE);
                banner_one_img.setVisibility(View.GONE);
            }else if(banner.size() ==1){
                mProdBannerNormal.setVisibility(View.GONE);
                banner_one_img.setVisibility(View.VISIBLE);
                String imgUrl = banner.get(0);
                // The ".gif" check matches anywhere in the URL. GIFs load without disableAnimation
                // and without the rounded-corner transform, and all other images get a 10 radius
                // GlideRoundTransform.
                if(imgUrl.contains(".gif")){
                    ImageRequest imageRequest = ImageManager.with(context).load(imgUrl);
                    imageRequest.placeholder(R.drawable.default_stand_round_bg);
                    imageRequest.error(R.drawable.default_stand_round_bg);
                    imageRequest.into(banner_one_img);
                }else{
                    ImageRequest imageRequest = ImageManager.with(context).load(imgUrl);
                    imageRequest.disableAnimation();
                    imageRequest.placeholder(R.drawable.default_stand_round_bg);
                    imageRequest.error(R.drawable.default_stand_round_bg);
                    imageRequest.transform(new GlideRoundTransform(context, 10));
                    imageRequest.into(banner_one_img);
                }
                banner_one_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In this branch bannerLink holds exactly one entry, the link for
                        // banner.get(0).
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
     * Horizontal strip of function entries, with a ProgressView that tracks how far the strip is
     * scrolled.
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
         * A null or empty data list leaves the previous adapter and progress state untouched.
         */
        public void updateShow(ShopHomeInfo.DataBean.ResultBean.ModularBean data){
            List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> dataSet = data.getData();
            if(dataSet != null && dataSet.size() > 0){
                // A new adapter is created on every bind, carrying the current listener, category
                // id and point id.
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
                // Five or fewer entries hide the progress bar, and six or more show it.
                if(dataSet.size() <= 5){
                    progressView.setProgressVisible(false);
                }else{
                    progressView.setProgressVisible(true);
                }
                // Resets the accumulated scroll and the bar to the start before the new list
                // scrolls, so a rebound holder does not begin from the old position.
                sumScrollWidth = 0;
                progressView.updateProgressView(0);
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }


                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        // sumScrollWidth only feeds the log below; the bar position comes from
                        // computeHorizontalScrollOffset instead.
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

                        // Maps the scroll position to 0..1 as offset divided by (total range minus
                        // visible width), so 0 is the left edge and 1 is the far right end. For
                        // example, an offset of 250 with a range of 1500 and a width of 1000 gives
                        // 250 / 500 = 0.5.
                        float offset =  (float)computeHorizontalScrollOffset / ((float) computeHorizontalScrollRange - width);
                        progressView.updateProgressView(offset);
                    }
                });
            }
        }
    }


    private ShopFunctionItemListener shopFunctionItemListener;


    /**
     * Two side-by-side promotion groups. Field suffixes do not follow the view id suffixes. The
     * left params and the left list fill proTitle1/proSubTitle1 (main_title_tv2/sub_title_tv2) and
     * proImg1/proImg2. The right ones fill proTitle2/proSubTitle2 (main_title_tv1/sub_title_tv1)
     * and proImg11/proImg21.
     */
    class ProdTwoGroupViewHolder extends RecyclerView.ViewHolder{
        private ImageView proImg1,proImg2,proImg11,proImg21;
        private TextView proPrice1,proPrice2,proPrice11,proPrice21,  proLabel1,proLabel2,proLabel11,proLabel21;
        private TextView proTitle1, proTitle2,proSubTitle1,proSubTitle2;
        private  RelativeLayout layout1,layout2;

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

                // Every style color here goes through Color.parseColor, which throws
                // IllegalArgumentException for any non-empty string that is not a valid color,
                // such as "#RRGGBB". Empty values leave the current color.
                if(!TextUtils.isEmpty(left_maintitle_color)){
                    proTitle1.setTextColor(Color.parseColor(left_maintitle_color));
                }
                if(!TextUtils.isEmpty(left_subtitle_color)){
                    proSubTitle1.setTextColor(Color.parseColor(left_subtitle_color));

                    // The subtitle gets a white rounded badge whose 2 px border uses the same
                    // color as its text.
                    int strokeColor = Color.parseColor(left_subtitle_color);
                    int fillColor = Color.parseColor("#ffffff");

                    GradientDrawable gd = new GradientDrawable();
                    gd.setColor(fillColor);
                    gd.setCornerRadius(8);
                    gd.setStroke(2, strokeColor);
                    // setBackground exists only from API 16, so older devices use the deprecated
                    // setBackgroundDrawable.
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

                // leftpricolor colors proLabel1 and rightpricolor colors proLabel2. Both labels
                // show items from the left list below.
                if(!TextUtils.isEmpty(leftpricolor)){
                    proLabel1.setTextColor(Color.parseColor(leftpricolor));
                }
                if(!TextUtils.isEmpty(rightpricolor)){
                    proLabel2.setTextColor(Color.parseColor(rightpricolor));
                }

            }

            ShopHomeInfo.DataBean.ResultBean.ModularBean.ParamsBeanX paramsBean = modularBean.getParams();
            if(paramsBean != null){
                // An empty title or subtitle hides its view instead of leaving old text visible.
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
                // A click listener is attached only when a URL is present.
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

            List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> dataSet = modularBean.getData();
            if(dataSet != null && dataSet.size() > 0){
                // Only the first data entry's salespromotion is used. Each side shows at most its
                // first two products, and any further entries are ignored.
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
                                // An empty thumb skips the image load, while the label and link
                                // below are still applied.
                                if(!TextUtils.isEmpty(thumb)){
                                    ImageRequest imageRequest = ImageManager.with(context).load(thumb);
                                    imageRequest.placeholder(R.drawable.default_stand_bg);
                                    imageRequest.error(R.drawable.default_stand_bg);
                                    imageRequest.into(proImg1);
                                }
                                proLabel1.setText(saleProdBean.getText());
                                String linkurl = saleProdBean.getLinkurl();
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

                        if(left != null && left.size() > 1){
                            ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.SaleProdBean saleProdBean = left.get(1);
                            if(saleProdBean != null){
                                String thumb = saleProdBean.getThumb();
                                if(!TextUtils.isEmpty(thumb)){
                                    ImageRequest imageRequest = ImageManager.with(context).load(thumb);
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

                        if(right != null && right.size() > 0){
                            ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.SaleProdBean saleProdBean = right.get(0);
                            if(saleProdBean != null){
                                String thumb = saleProdBean.getThumb();
                                if(!TextUtils.isEmpty(thumb)){
                                    ImageRequest imageRequest = ImageManager.with(context).load(thumb);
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
                                    ImageRequest imageRequest = ImageManager.with(context).load(thumb);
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
     * Maps a carousel position to its link and point id. Both lists are indexed the same way as
     * the banner image list.
     */
    private class BannerClickListener implements RecyclerViewBannerBase.OnBannerItemClickListener{

        List<String> links = new ArrayList<>();

        List<String> pointIds = new ArrayList<>();

        public BannerClickListener(List<String> links){
            this.links = links;
        }

        @Override
        public void onItemClick(int position) {
            // Positions past the end of links are ignored entirely: no jump and no report.
            if(position < links.size()){
                String bannerUrl = links.get(position);
                if(!TextUtils.isEmpty(bannerUrl)){
                    // Navigation runs before any reporting, so a failure while reporting does not
                    // stop the jump.
                    ShopUtil.shopJumpByUrl(context,bannerUrl);
                }

                // The point report is sent only when pointIds has an entry at this position. The
                // list built in BannerViewHolder has one entry per banner.
                if(position < pointIds.size()){
                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"banner",pointIds.get(position));

                }
                //埋点数据上报
                try {
                    Map map = new HashMap<>();
                    map.put("url",bannerUrl);
                    //图片路径
                    if(banner != null && banner.size() > position){
                        map.put("img",banner.get(position));
                    }
                    String jsonString = JSON.toJSONString(map);

                    Utils.reqesutNewReportAgent(null, MobclickAgentReportConstent.MALL_APP_ADVERTISING_CLICK, jsonString);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        /**
         * Replaces the list rather than copying it. The indexes must line up with links.
         */
        public void setPointIds(List<String> pointIds) {
            this.pointIds = pointIds;
        }
    }


}
