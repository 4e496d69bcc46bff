/*
 * Binds sale products into rows showing a Glide-loaded thumbnail and a price taken from each
 * entry's seckillgroup. A tap opens MallWebViewActivity with the product's title and link as the
 * web_title and web_url extras, then records an analytics event keyed by the shop prefix plus
 * "seckillgroup". The per-product pointid is reported when present; otherwise the pointId set
 * through setPointId is used, read at tap time.
 */
package com.norlavio.cheersmall.ui.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.shop.entity.ShopHomeInfo;
import com.norlavio.cheersmall.ui.webview.activity.MallWebViewActivity;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;

import java.util.List;

/**
 * 描述 特卖会item
 */

public class ShopHomeSecKillAdapter extends RecyclerView.Adapter<ShopHomeSecKillAdapter.SlideProdViewHolder> {
    private final String TAG = ShopHomeSecKillAdapter.class.getSimpleName();

    private Context context;
    private List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> dataLists;

    private String pointId;

    public ShopHomeSecKillAdapter(Context context, List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0, so nothing is bound.
        if (dataLists != null && dataLists.size() > 0) {
            return dataLists.size();
        }
        return 0;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    @Override
    public void onBindViewHolder(SlideProdViewHolder holder, final int position) {
        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX data = dataLists.get(position);

        // A null entry or holder returns before any view is touched, so a recycled row keeps what
        // it last showed.
        if (holder == null || data == null) {
            return;
        }

        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX.SecKillBean seckillgroup = data.getSeckillgroup();
        // Entries without a seckillgroup are likewise left unbound, since every displayed value
        // and the click target come from it.
        if (seckillgroup == null) {
            return;
        }

        String prodImgUrl = seckillgroup.getThumb();
        // The default background stands in while the thumbnail loads and when it fails to load.
        DrawableTypeRequest<String> imageRequest = Glide.with(context).load(prodImgUrl);
        imageRequest.placeholder(R.drawable.default_stand_bg);
        imageRequest.error(R.drawable.default_stand_bg);
        imageRequest.into(holder.prodImg);

        holder.priceTv.setText(seckillgroup.getPrice());

        // The handler keeps this row's seckillgroup, so a later rebind replaces it with the new
        // product's.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String linkUrl = seckillgroup.getLinkurl();
                // Without a link no screen opens, but the report below is still sent.
                if (!TextUtils.isEmpty(linkUrl)) {
                    Intent intent = new Intent(context, MallWebViewActivity.class);
                    intent.putExtra("web_title", seckillgroup.getTitle());
                    intent.putExtra("web_url", linkUrl);
                    context.startActivity(intent);
                }

                // 上报pointid，为空时使用默认pointId
                String pointid = seckillgroup.getPointid();
                if (!TextUtils.isEmpty(pointid)) {
                    // For example, a product pointid of "p9" is reported as is; an empty one falls
                    // back to the adapter's pointId.
                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "seckillgroup", pointid);
                } else {
                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "seckillgroup", pointId);
                }
            }
        });
    }

    @Override
    public SlideProdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_sec_kill_prod_item_layout, parent, false);
        return new SlideProdViewHolder(view);
    }

    class SlideProdViewHolder extends RecyclerView.ViewHolder {
        private ImageView prodImg;
        private TextView priceTv;
        private TextView priceLabelTv;

        public SlideProdViewHolder(View itemView) {
            super(itemView);

            prodImg = itemView.findViewById(R.id.my_order_prod_img);
            priceTv = itemView.findViewById(R.id.price_tv);
            priceLabelTv = itemView.findViewById(R.id.sec_kill_price_label_tv);
        }
    }
}
