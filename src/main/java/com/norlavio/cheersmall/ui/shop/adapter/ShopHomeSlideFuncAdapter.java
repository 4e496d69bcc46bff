/*
 * Lays out a horizontally scrolled strip of shop menu entries as columns of two cells each.
 * getItemCount decides how many columns exist, and onBindViewHolder fills the top cell of column i
 * from item i and the bottom cell from item i plus the column count. onCreateViewHolder sizes each
 * column so that num columns fill one screen width. A tap on a cell hands the entry's link to the
 * listener set through setShopFunctionItemListener, then sends a report keyed by the entry's own
 * point id or by the one set through setPointId. Both fields are read when the tap happens, not
 * when the cell is bound.
 */
package com.norlavio.cheersmall.ui.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ShopHomeSlideFuncAdapter extends RecyclerView.Adapter<ShopHomeSlideFuncAdapter.ItemViewHolder> {

    private final String TAG = ShopHomeSlideFuncAdapter.class.getSimpleName();
    private Context context;
    private List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> dataLists;
    /**
     * Also the minimum column count and the divisor for each column's width, so it must be above
     * zero; the constructor's value replaces this default.
     */
    private int num = 5;//每屏显示的列数

    public ShopHomeSlideFuncAdapter(Context context,
                                    List<ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX> dataLists, int num) {
        this.context = context;
        this.dataLists = dataLists;
        this.num = num;
    }

    /**
     * Columns are half the item count rounded up, but never fewer than num while the list has
     * items: with num 5, six items give 5 columns, twelve give 6 and thirteen give 7, and a null
     * or empty list gives 0. The bottom-cell offset in onBindViewHolder depends on this value.
     */
    @Override
    public int getItemCount() {
        if (null != dataLists && dataLists.size() > 0) {
            //判断总共有几列
            if (dataLists.size() / 2 < num) {
                return num;
            } else {
                if (dataLists.size() % 2 == 0) {
                    return dataLists.size() / 2;
                } else {
                    return dataLists.size() / 2 + 1;
                }
            }
        }
        return 0;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    /**
     * Fallback report id, used for a tap only when the tapped entry carries no point id of its
     * own.
     */
    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    /**
     * Each column gets the screen width less 16dp, split evenly by num: on a 1080-pixel screen
     * where 16dp is 48 pixels, num 5 gives (1080 - 48) / 5 = 206 pixels per column after integer
     * division.
     */
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_home_slide_func_sub_item_layout, parent, false);
        //布局参数
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        //重新计算宽度
        lp.width = (DisplayUtils.getWidthPixels() - Utils.dip2px(16)) / num;
        LogUtil2.logInfoWithTag(TAG, "每个item的宽度：" + (DisplayUtils.getWidthPixels()) / num);
        //参数重新赋值
        layout.setLayoutParams(lp);
        return new ItemViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // The top cell reads the list at position, which is past the end for the trailing columns
        // of a list shorter than num.
        final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX data = position < dataLists.size() ? dataLists.get(position) : null;
        if (holder != null && data != null) {
            // Placeholder and error share one drawable, so a cell looks the same while its image
            // loads and when loading fails.
            DrawableTypeRequest<String> requestImg = Glide.with(context).load(data.getMenu().getImgurl());
            requestImg.placeholder(R.drawable.default_stand_bg);
            requestImg.error(R.drawable.default_stand_bg);
            requestImg.crossFade();
            requestImg.into(holder.img);
            holder.tv.setText(data.getMenu().getText());
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link is forwarded only when it is non-empty and a listener is set, while
                    // the report below runs on every tap either way.
                    String linkUrl = data.getMenu().getLinkurl();
                    String text = data.getMenu().getText();
                    //跳转下级页面
                    if (!TextUtils.isEmpty(linkUrl) && shopFunctionItemListener != null) {
                        shopFunctionItemListener.showFunctionClick(linkUrl);
                    }
                    // An entry's own point id wins; an empty one falls back to the adapter-wide
                    // pointId.
                    String pointid = data.getMenu().getPointid();
                    if (!TextUtils.isEmpty(pointid)) {
                        //上报打点
                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "menu", pointid);
                    } else {
                        Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "menu", pointId);
                    }
                }
            });
        } else if (holder != null) {
            // Clearing the cell stops a recycled holder from showing the entry it was last bound
            // to, or acting on taps for it.
            holder.img.setImageDrawable(null);
            holder.tv.setText("");
            holder.layout.setOnClickListener(null);
        }

        // 第二行的数据位于前一半数据之后
        int dataPosition = position + getItemCount();
        // With thirteen items there are 7 columns, so column 0 pairs items 0 and 7, and column 6
        // reaches index 13, past the end, so its bottom cell is cleared. With six items and num 5,
        // only column 0 gets a bottom entry, at index 5.
        if (dataPosition < dataLists.size()) {
            final ShopHomeInfo.DataBean.ResultBean.ModularBean.DataBeanX data1 = dataLists.get(dataPosition);
            if (holder != null && data1 != null) {
                DrawableTypeRequest<String> requestImg1 = Glide.with(context).load(data1.getMenu().getImgurl());
                requestImg1.placeholder(R.drawable.default_stand_bg);
                requestImg1.error(R.drawable.default_stand_bg);
                requestImg1.crossFade();
                requestImg1.into(holder.img1);
                holder.tv1.setText(data1.getMenu().getText());
                holder.layout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String linkUrl = data1.getMenu().getLinkurl();
                        //跳转下级页面
                        if (!TextUtils.isEmpty(linkUrl) && shopFunctionItemListener != null) {
                            shopFunctionItemListener.showFunctionClick(linkUrl);
                        }
                        String pointid = data1.getMenu().getPointid();
                        if (!TextUtils.isEmpty(pointid)) {
                            //上报打点
                            Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "menu", pointid);
                        } else {
                            Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MALL_SHOP_REPORT_PREF + "menu", pointId);
                        }
                    }
                });
            }
        } else if (holder != null) {
            // Same clearing as for the top cell, for columns whose bottom index lies past the end
            // of the list.
            holder.img1.setImageDrawable(null);
            holder.tv1.setText("");
            holder.layout1.setOnClickListener(null);
        }


    }

    /**
     * Holds both cells of one column: layout, img and tv form the top cell, and the views suffixed
     * 1 form the bottom cell.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {


        private LinearLayout layout;
        private ImageView img;
        private TextView tv;
        private LinearLayout layout1;
        private ImageView img1;
        private TextView tv1;

        public ItemViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.layout);
            img = (ImageView) itemView.findViewById(R.id.img);
            tv = (TextView) itemView.findViewById(R.id.tv);
            layout1 = (LinearLayout) itemView.findViewById(R.id.layout1);
            img1 = (ImageView) itemView.findViewById(R.id.img1);
            tv1 = (TextView) itemView.findViewById(R.id.tv1);
        }
    }

    /**
     * Optional; while null, taps only send their report and no link is forwarded.
     */
    private ShopHomeContentAdapter.ShopFunctionItemListener shopFunctionItemListener;

    public void setShopFunctionItemListener(ShopHomeContentAdapter.ShopFunctionItemListener shopFunctionItemListener) {
        this.shopFunctionItemListener = shopFunctionItemListener;
    }

    private String pointId;
    private String cateId;
}
