/*
 * Shows a list of ad entries either as an auto-playing carousel or as a single static image,
 * switching visibility between the two views passed in. updateShow splits the ads into parallel
 * lists of image URLs, links and report ids, all indexed by ad position. Both click paths open the
 * link through ShopUtil and send an advertising-click report carrying url and img.
 * BannerClickListener reads the shared banner field at click time to fill in that image.
 */
package com.norlavio.cheersmall.ui.couponnew.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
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

public class BannerView {

    private Context context;
    private CouponBannerView mProdBannerNormal;
    private ImageView banner_one_img;
    /**
     * Replaced on each updateShow; the click listener reads the current list, so a click after a
     * later update reports the newer image.
     */
    private List<String> banner;
    private String pointId;


    public BannerView(Context context, CouponBannerView mProdBannerNormal, ImageView banner_one_img) {
        this.context = context;
        this.mProdBannerNormal = mProdBannerNormal;
        this.banner_one_img = banner_one_img;
    }

    public void setPointId(String pointId){
        this.pointId = pointId;
    }

    /**
     * Expects a non-null list. An empty list matches neither branch, so both views keep their
     * previous visibility and content.
     */
    public void updateShow(final List<ShopAdData> adDataList) {
        banner = new ArrayList<>();
        final List<String> links = new ArrayList<>();
        List<String> pointIds = new ArrayList<>();

        ShopAdData adData;
        for (int i = 0; i < adDataList.size(); i++) {
            adData = adDataList.get(i);
            banner.add(adData.getThumb());
            links.add(adData.getLink());
            // The report id is the ad's index as text, so three ads give "0", "1" and "2".
            String id = String.valueOf(i);
            if (!TextUtils.isEmpty(id)) {
                pointIds.add(id);
            } else {
                pointIds.add(pointId);
            }
        }
        // Two or more ads: the carousel is rebuilt with the URLs and made visible and
        // auto-playing, and the single image is hidden.
        if (banner.size() > 1) {
            BannerClickListener clickListener = new BannerClickListener(links);
            clickListener.setPointIds(pointIds);
            mProdBannerNormal.clearData();
            mProdBannerNormal.initBannerImageView(banner, clickListener);
            mProdBannerNormal.setAutoPlaying(true);
            mProdBannerNormal.setVisibility(View.VISIBLE);
            banner_one_img.setVisibility(View.GONE);
        }else if (banner.size() == 1) {
            mProdBannerNormal.setVisibility(View.GONE);
            banner_one_img.setVisibility(View.VISIBLE);

            // Exactly one ad: the click listener below also captures this URL, so its report names
            // the image shown.
            final String imgUrl = banner.get(0);
            // A URL containing .gif loads without cross-fade or the rounded transform; other
            // images fade in, with corners rounded by GlideRoundTransform at 10.
            if (imgUrl.contains(".gif")) {
                DrawableTypeRequest<String> request = Glide.with(context).load(imgUrl);
                request.placeholder(R.drawable.default_stand_round_bg);
                request.error(R.drawable.default_stand_round_bg);
                request.into(banner_one_img);
            }else{
                DrawableTypeRequest<String> request = Glide.with(context).load(imgUrl);
                request.crossFade();
                request.placeholder(R.drawable.default_stand_round_bg);
                request.error(R.drawable.default_stand_round_bg);
                request.transform(new GlideRoundTransform(context, 10));
                request.into(banner_one_img);
            }

            banner_one_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the first link is used, and an empty link skips both the report and the
                    // jump.
                    if (links != null && links.size() > 0){
                        String url = links.get(0);
                        String img = imgUrl;
                        if (!TextUtils.isEmpty(url)) {
                            // The report is wrapped so that an exception while building or sending
                            // it still lets the jump below run.
                            try {
                                Map<String, String> param = new HashMap<>();
                                param.put("url", url);
                                param.put("img", img);
                                Utils.reqesutNewReportAgent(null, MobclickAgentReportConstent.MALL_APP_ADVERTISING_CLICK, JSON.toJSONString(param));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ShopUtil.shopJumpByUrl(context, url);
                        }
                    }
                }
            });
        }
    }


    /**
     * Click handler for the carousel; it holds the links and report-id lists built in updateShow,
     * indexed the same way as the carousel's image list.
     */
    public class BannerClickListener implements RecyclerViewBannerBase.OnBannerItemClickListener {
        List<String> links = new ArrayList<String>();
        List<String> pointIds = new ArrayList<>();

        public BannerClickListener(List<String> links) {
            this.links = links;
        }

        @Override
        public void onItemClick(int position) {
            // A position past the end of the links list is ignored; an empty link still reaches
            // both reports and only skips the jump.
            if (position < links.size()) {
                String url = links.get(position);
                if (!TextUtils.isEmpty(url)) {
                    ShopUtil.shopJumpByUrl(context, url);
                }
                if (position < pointIds.size()) {
                    String typeName = MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "banner";
                    Utils.reqesutReportAgent(context, typeName, pointIds.get(position));
                }
                try {
                    Map<String, String> param = new HashMap<>();
                    param.put("url", url);
                    // The img entry is added only when the shared banner list still covers this
                    // position.
                    if (banner != null && banner.size() > position){
                        param.put("img", banner.get(position));
                    }
                    Utils.reqesutNewReportAgent(null, MobclickAgentReportConstent.MALL_APP_ADVERTISING_CLICK, JSON.toJSONString(param));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        public void setPointIds(List<String> list) {
            pointIds = list;
        }
    }




}
