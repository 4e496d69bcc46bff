/*
 * Fills a row of shop-home function shortcuts, each an icon fetched with Glide above a text label,
 * sized so five cells span the screen width less a 16dp margin. The owner passes the entries to
 * the constructor and sets the listener and fallback pointId through setters. The click handler
 * reads those fields when the tap happens, so setting them after rows are bound still takes
 * effect. A tap passes the entry's link to the shared ShopFunctionItemListener and sends an
 * analytics report either way.
 */
package com.norlavio.cheersmall.ui.shop.adapter;

import android.content.Context;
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
import com.norlavio.cheersmall.utils.DisplayUtils;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.util.LogUtil2;

import java.util.List;

public class ShopHomeFuncAdapter extends RecyclerView.Adapter<ShopHomeFuncAdapter.ItemViewHolder> {
    private final String TAG = ShopHomeFuncAdapter.class.getSimpleName();

    private Context context;
    private List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> dataLists;

    private ShopHomeContentAdapter.ShopFunctionItemListener shopFunctionItemListener;
    private String cateId;
    private String pointId;

    public ShopHomeFuncAdapter(Context context, List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {
        if (dataLists != null && dataLists.size() > 0) {
            return dataLists.size();
        }
        return 0;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setShopFunctionItemListener(ShopHomeContentAdapter.ShopFunctionItemListener shopFunctionItemListener) {
        this.shopFunctionItemListener = shopFunctionItemListener;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The entry is fetched before the holder check, so the position must lie within dataLists.
        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX data = dataLists.get(position);
        if (holder == null) {
            return;
        }
        // A null entry clears the icon, label and click handler left from a recycled row, then returns.
        if (data == null) {
            holder.img.setImageDrawable(null);
            holder.tv.setText("");
            holder.itemView.setOnClickListener(null);
            return;
        }

        // 功能图标url
        String funcIconUrl = data.getMenu().getImgurl();
        // Glide shows the default background while loading and again if the URL fails, and loading
        // into a recycled ImageView replaces the request it was given earlier.
        DrawableTypeRequest<String> imageRequest = Glide.with(context).load(funcIconUrl);
        imageRequest.placeholder(R.drawable.default_stand_bg);
        imageRequest.error(R.drawable.default_stand_bg);
        imageRequest.crossFade();
        imageRequest.into(holder.img);

        holder.tv.setText(data.getMenu().getText());

        // The anonymous listener captures this position's final data, so each rebind swaps in a
        // handler for the new entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String linkUrl = data.getMenu().getLinkurl();
                // A null or empty link skips the listener, but the report below still runs.
                if (!TextUtils.isEmpty(linkUrl)) {
                    if (shopFunctionItemListener != null) {
                        shopFunctionItemListener.showFunctionClick(linkUrl);
                    }
                }

                // 上报pointid，为空时使用默认pointId
                String pointid = data.getMenu().getPointid();
                if (!TextUtils.isEmpty(pointid)) {
                    // The event key is the shared shop prefix followed by "menu"; only the
                    // reported id changes between the two branches.
                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "menu", pointid);
                } else {
                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "menu", pointId);
                }
            }
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_func_sub_item_layout, parent, false);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // 设置每个item的宽度
        int itemWidth = (DisplayUtils.getWidthPixels() - Utils.dip2px(16)) / 5;
        // Inflating with the parent and attachToRoot false gives the view layout params from the
        // parent, which are edited here and set back below.
        layoutParams.width = itemWidth;

        LogUtil2.logInfoWithTag(TAG, "每个item的宽度：" + (DisplayUtils.getWidthPixels() / 5));
        view.setLayoutParams(layoutParams);
        return new ItemViewHolder(view);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView tv;

        public ItemViewHolder(View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.img);
            tv = itemView.findViewById(R.id.tv);
        }
    }

}
