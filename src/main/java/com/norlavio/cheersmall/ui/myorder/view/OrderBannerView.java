/*
 * Shows order-page ads either as a scrolling banner or as one image. The owner passes in the
 * carousel view and the single image view, then calls updateShow with the ad list. updateShow
 * fills the image, link and id lists in the same order, so one position refers to the same ad in
 * all three. Taps open the ad's link through ShopUtil and send click reports; the carousel
 * listener reads the banner field at tap time to find the image.
 */
package com.norlavio.cheersmall.ui.myorder.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.shop.ShopBannerView;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.ui.shop.entity.ShopAdData;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.GlideRoundTransform;
import com.norlavio.cheersmall.view.banner.RecyclerViewBannerBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*******************************************************
 ** @Desc :   商城自定义banner
 **
 ********************************************************/
public class OrderBannerView {

    private Context context;

    private ShopBannerView mProdBannerNormal;
    private ImageView banner_one_img;

    public OrderBannerView(Context context, ShopBannerView info_banner, ImageView banner_one_img) {
        this.context = context;
        this.mProdBannerNormal = info_banner;
        this.banner_one_img = banner_one_img;
    }

    /**
     * Image addresses from the last list passed to updateShow; each call replaces it.
     */
    private List<String> banner;

    /**
     * 更新页番显示
     * @param list
     */
    public void updateShow(List<ShopAdData> list){
        // list must not be null. An empty list leaves all three lists empty, so neither branch
        // below runs and both views keep their previous visibility.
        banner = new ArrayList<>();
        final List<String> link = new ArrayList<>();
        final List<String> pids = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            final ShopAdData adData = list.get(i);
            banner.add(adData.getThumb());
            link.add(adData.getLink());
            // Each ad's report id is its position as text; for three ads the ids are "0", "1" and
            // "2".
            String tmpId = String.valueOf(i);
            if (!TextUtils.isEmpty(tmpId)){
                pids.add(tmpId);
            }else{
                pids.add(pointId);
            }
        }

        // Two or more ads use the auto-playing carousel and hide the single image; clearData runs
        // first so images from an earlier call are dropped.
        if (banner.size() > 1){
            BannerClickListener clickListener = new BannerClickListener(link);
            clickListener.setPointIds(pids);

            mProdBannerNormal.clearData();
            mProdBannerNormal.initBannerImageView(banner, clickListener);
            mProdBannerNormal.setAutoPlaying(true);
            mProdBannerNormal.setVisibility(View.VISIBLE);
            banner_one_img.setVisibility(View.GONE);

        }else if (banner.size() == 1){
            // Exactly one ad: the carousel is hidden and the image is shown in the single view
            // instead.
            mProdBannerNormal.setVisibility(View.GONE);
            banner_one_img.setVisibility(View.VISIBLE);
            final String image = banner.get(0);

            // Addresses containing ".gif" load without cross-fade and without the rounded
            // transform; other images fade in with rounded corners. Both paths use the same
            // placeholder and error image.
            if (image.contains(".gif")) {
                DrawableTypeRequest<String> builder = Glide.with(context).load(image);
                builder.placeholder(R.drawable.default_stand_round_bg);
                builder.error(R.drawable.default_stand_round_bg);
                builder.into(banner_one_img);
            } else {
                DrawableTypeRequest<String> builder = Glide.with(context).load(image);
                builder.crossFade();
                builder.placeholder(R.drawable.default_stand_round_bg);
                builder.error(R.drawable.default_stand_round_bg);
                builder.transform(new GlideRoundTransform(context, 10));
                builder.into(banner_one_img);
            }

            banner_one_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the first link counts; an empty link makes the tap do nothing, with no
                    // report and no jump.
                    if (link != null && link.size() > 0){
                        String url = link.get(0);
                        if (!TextUtils.isEmpty(url)){

                            // The report is wrapped in try, so a failure there is printed and the
                            // jump below still happens.
                            try{
                                Map<String,String> map = new HashMap<>();
                                map.put("url",url);
                                map.put("img",image);
                                //banner-点击
                                Utils.reqesutNewReportAgent(null,MobclickAgentReportConstent.MALL_APP_ADVERTISING_CLICK,JSON.toJSONString(map));
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            ShopUtil.shopJumpByUrl(context, url);
                        }
                    }
                }
            });
        }
    }

    private String pointId;

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    /**
     * Carousel tap handler; link is the list given to the constructor, and pids comes from
     * setPointIds.
     */
    private class BannerClickListener implements RecyclerViewBannerBase.OnBannerItemClickListener{

        List<String> link = new ArrayList<>();
        List<String> pids = new ArrayList<>();
        public BannerClickListener(List<String> link) {
            this.link = link;
        }

        @Override
        public void onItemClick(int position) {
            // Positions at or beyond the number of links are ignored.
            if(position<link.size()){
                String url = link.get(position);
                // An empty link skips the jump, but the reports below still run.
                if(!TextUtils.isEmpty(url)){
                    ShopUtil.shopJumpByUrl(context, url);
                }

                //报告platform数据统计
                if(position<pids.size()){
                    // Sends the id for the tapped position under the shop report prefix plus
                    // "banner"; with the ids above, tapping the second ad sends "1".
                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF+"banner", pids.get(position));
                }

                try{
                    Map<String,String> map = new HashMap<>();
                    map.put("url",url);
                    // banner is the outer field, so this is the image from the latest updateShow
                    // call; it is left out when that list has no entry at this position.
                    if (banner != null && banner.size() > position){
                        map.put("img",banner.get(position));
                    }
                    //banner-点击
                    Utils.reqesutNewReportAgent(null,MobclickAgentReportConstent.MALL_APP_ADVERTISING_CLICK,JSON.toJSONString(map));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        public void setPointIds(List<String> pids) {
            this.pids = pids;
        }
    }
}
