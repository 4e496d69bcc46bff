/*
 * Handles a banner tap by opening the link at the tapped index through ShopUtil, then sending a
 * click report whose JSON holds that link and, when there is one, the image at the same index.
 */
package com.norlavio.cheersmall.view.banner;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告轮播的点击：打开该张图的链接并上报点击。links 与 images 一一对应。
 */
public class BannerClickListener implements RecyclerViewBannerBase.OnBannerItemClickListener {
    private final Activity activity;
    private final List<String> links;
    private final List<String> images;

    public BannerClickListener(Activity activity, List<String> links, List<String> images) {
        this.activity = activity;
        this.links = links;
        this.images = images;
    }

    @Override
    public void onItemClick(int position) {
        // A position past the end of links does nothing at all, not even a report.
        if (links == null || position >= links.size()) {
            return;
        }
        String url = links.get(position);
        // An empty link skips navigation but is still reported.
        if (!TextUtils.isEmpty(url)) {
            ShopUtil.shopJumpByUrl(activity, url);
        }
        Map<String, String> param = new HashMap<>();
        param.put("url", url);
        // images may be null or shorter than links; the img key is then left out.
        if (images != null && position < images.size()) {
            param.put("img", images.get(position));
        }
        Utils.reqesutNewReportAgent(null, MobclickAgentReportConstent.MALL_APP_ADVERTISING_CLICK, JSON.toJSONString(param));
    }
}
