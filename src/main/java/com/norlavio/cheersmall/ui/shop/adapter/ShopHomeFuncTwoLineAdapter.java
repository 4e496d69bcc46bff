/*
 * Binds the two-line variant of the shop-home function grid: each cell shows a Glide-loaded icon
 * and a text label taken from the entry's menu, using the layout's own sizing rather than a
 * computed width. The owner sets the ShopFunctionItemListener and a fallback pointId after
 * construction, and the tap handler reads them at tap time. A tap forwards a non-empty link to
 * that listener and always files an analytics report, using the menu's own pointid when present.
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
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;

import java.util.List;

public class ShopHomeFuncTwoLineAdapter extends RecyclerView.Adapter<ShopHomeFuncTwoLineAdapter.ItemViewHolder> {
    private final String TAG = ShopHomeFuncTwoLineAdapter.class.getSimpleName();

    private Context context;
    private List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> dataLists;

    private ShopHomeContentAdapter.ShopFunctionItemListener shopFunctionItemListener;
    private String mCateId;
    private String pointId;

    public ShopHomeFuncTwoLineAdapter(Context context, List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {
        // With a null list the count is 0, so no rows are created or bound.
        if (dataLists != null && dataLists.size() > 0) {
            return dataLists.size();
        }
        return 0;
    }

    public void setCateId(String cateId) {
        this.mCateId = cateId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setShopFunctionItemListener(ShopHomeContentAdapter.ShopFunctionItemListener shopFunctionItemListener) {
        this.shopFunctionItemListener = shopFunctionItemListener;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Reading the entry comes first, so an out-of-range position throws before any null check.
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
        // The same default background is the placeholder during loading and the fallback on error;
        // crossFade fades the loaded icon in.
        DrawableTypeRequest<String> imageRequest = Glide.with(context).load(funcIconUrl);
        imageRequest.placeholder(R.drawable.default_stand_bg);
        imageRequest.error(R.drawable.default_stand_bg);
        imageRequest.crossFade();
        imageRequest.into(holder.img);

        holder.tv.setText(data.getMenu().getText());

        // Each bind installs a new listener tied to this entry, replacing whatever a recycled row
        // carried.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String linkUrl = data.getMenu().getLinkurl();
                // Navigation needs both a non-empty link and a listener; otherwise the tap only
                // reports.
                if (!TextUtils.isEmpty(linkUrl)) {
                    if (shopFunctionItemListener != null) {
                        shopFunctionItemListener.showFunctionClick(linkUrl);
                    }
                }

                // 上报pointid，为空时使用默认pointId
                String pointid = data.getMenu().getPointid();
                // For example, a menu pointid of "a1" is reported as is, while an empty one falls
                // back to the pointId passed to setPointId, which is null if that setter was never
                // called.
                if (!TextUtils.isEmpty(pointid)) {
                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "menu", pointid);
                } else {
                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "menu", pointId);
                }
            }
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching, so the parent's layout params
        // apply and the RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_func_sub_two_line_item_layout, parent, false);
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
