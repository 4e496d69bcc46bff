/*
 * Drives the purchase tab's list in one of two modes, chosen by the channel id. When the id equals
 * "purchase", row 0 is a header that receives the whole PurchaseTabResult and the fragment
 * manager. Every later row shows one entry of dataLists: video, discount, tag, titles, price,
 * product cover and scan badge. Tapping a row opens MallGamePlayerActivity, or the login screen
 * when the user is logged out. For any other id, rows are counted from channeltablist and rendered
 * as blank views. addPurchaseData and addPurchaseMoreData feed the first mode; updateData and
 * appendData feed the second.
 */
package com.norlavio.cheersmall.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.detail.view.PurchaseVpVideoView;
import com.norlavio.cheersmall.ui.home.entity.PurchaseTabResult;
import com.norlavio.cheersmall.ui.home.entity.VideoTwoResult;
import com.norlavio.cheersmall.ui.home.view.PurchaseHeaderRelativeLayout;
import com.norlavio.cheersmall.ui.vod.activity.MallGamePlayerActivity;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.view.GlideRoundTransform;
import com.norlavio.cheersmall.view.aspect.AspectRatioPurchaseBottomRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/***
 * 说明:选购tab里的recyclerview列表适配器
 *
 */
public class PurchaseNewRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes for the purchase mode: 5 marks the header at position 0 and 6 marks every
     * product row.
     */
    public int PURCHASE_HEADER_INT = 5;
    public String PURCHASE_TYPE = "purchase";
    public int PURCHASE_INT = 6;
    /**
     * Static, so setRefresh on any one adapter blocks taps in every instance's rows while the flag
     * is true.
     */
    public static boolean isRefresh;
    private List<VideoTwoResult> channeltablist;
    /**
     * The latest result, kept so the header holder can hand its commend list to the header layout.
     */
    PurchaseTabResult purchaseTabResult;
    private Context context;
    private FragmentManager supportFragmentManager;
    private String mChannelId;
    /**
     * Starts as an empty list, so in purchase mode the adapter shows only the header (count 0 + 1)
     * until data arrives.
     */
    private List<PurchaseTabResult.Data.DataList> dataLists=new ArrayList<>();


    /**
     * With this constructor dataLists keeps its empty default, and channeltablist is the caller's
     * list, held by reference.
     */
    public PurchaseNewRecyclerAdapter(Context context, FragmentManager fragmentManager, String channelId, List<VideoTwoResult> purchaseHeaderResultList) {
        this.channeltablist = purchaseHeaderResultList;
        this.context = context;
        this.mChannelId = channelId;
        supportFragmentManager = fragmentManager;
    }

    //初始化请求回来的数据
    public void addPurchaseData(PurchaseTabResult purchaseTabResult){
        // Clearing first makes this a replace, not an append; the same list object is kept, so
        // other holders of it see the new contents.
        dataLists.clear();
        // The result must carry non-null data and a non-null list; addAll throws
        // NullPointerException on a null collection.
        dataLists.addAll(purchaseTabResult.getData().getList());
        this.purchaseTabResult= purchaseTabResult;
        notifyDataSetChanged();

    }

    /**
     * Appends the next page and swaps in the newer result, so the header is rebuilt from the
     * latest response.
     */
    public void addPurchaseMoreData(PurchaseTabResult purchaseTabResult){
        dataLists.addAll(purchaseTabResult.getData().getList());
        this.purchaseTabResult= purchaseTabResult;
        notifyDataSetChanged();
    }

    public PurchaseNewRecyclerAdapter(Context context, FragmentManager fragmentManager, String channelId, List<PurchaseTabResult.Data.DataList> purchaseHeaderResultList,String hello) {
        // The given list becomes dataLists by reference, and channeltablist stays null, so for a
        // non-purchase channel getItemCount reports zero.
        this.dataLists = purchaseHeaderResultList;
        this.context = context;
        this.mChannelId = channelId;
        supportFragmentManager = fragmentManager;
    }

    /**
     * 更新刷新的数据
     *
     * @param newList
     */
    public void updateData(List<VideoTwoResult> newList) {
        // 清除列表的数据,添加新数据
        channeltablist.clear();
        channeltablist.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     *
     * @param datas
     */
    public void appendData(List<VideoTwoResult> datas) {
        // The old size is taken before adding so the insert notice names only the new rows: with 4
        // rows and 3 added, rows 4 to 6 are announced.
        int lastPos = channeltablist.size();
        channeltablist.addAll(datas);
        notifyItemRangeInserted(lastPos, datas.size());
    }


    @Override
    public int getItemCount() {
        if (TextUtils.equals(mChannelId, "purchase")) {
            // The extra row is the header. For example, 10 entries give 11 rows, with entry 0 at
            // position 1. A null dataLists gives no rows at all, not even the header.
            return dataLists !=null ? dataLists.size()+1 : 0;
        }else {
            return channeltablist != null ? channeltablist.size() : 0;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Only the purchase channel uses codes 5 and 6; other channels fall through to the default
        // type, which onCreateViewHolder turns into a blank row.
        if (TextUtils.equals(mChannelId, "purchase")) {
            if (position == 0) {
                return PURCHASE_HEADER_INT;
            } else {
                return PURCHASE_INT;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Blank holders for other channels match neither class, so nothing is bound to them.
        if (holder instanceof Purchase_Header_ViewHolder) {
            ((Purchase_Header_ViewHolder) holder).update(position);
        } else if (holder instanceof Purchase_ViewHolder) {
            ((Purchase_ViewHolder) holder).update(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == PURCHASE_HEADER_INT) {
            // A null parent means the XML root's layout params are not applied to the inflated
            // view.
            View view = View.inflate(parent.getContext(), R.layout.tab_purchase_header_view, null);
            Purchase_Header_ViewHolder viewHolder = new Purchase_Header_ViewHolder(view);
            view.setTag(viewHolder);
            return viewHolder;
        } else if (viewType == PURCHASE_INT) {
            View view = View.inflate(parent.getContext(), R.layout.purchase_bottom_item, null);
            Purchase_ViewHolder viewHolder = new Purchase_ViewHolder(view);
            view.setTag(viewHolder);
            return viewHolder;
        }
        // Other channels' items have no layout here, so each gets a blank row.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }


    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Under a StaggeredGridLayoutManager, the row at position 0 spans all columns, so the
        // header stretches across the full width while other rows keep one column.
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            if (holder.getLayoutPosition() == 0) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }

    public class Purchase_Header_ViewHolder extends RecyclerView.ViewHolder {
        private PurchaseHeaderRelativeLayout id_pur_rl;

        public Purchase_Header_ViewHolder(View view) {
            super(view);
            AutoUtils.auto(view);
            id_pur_rl = (PurchaseHeaderRelativeLayout) view.findViewById(R.id.id_pur_rl);

        }

        public void update(int p) {
            // The header layout is only set up when the response has a non-empty commend list;
            // otherwise it is left as it was.
            if(purchaseTabResult !=null && purchaseTabResult.getData() != null && purchaseTabResult.getData().getCommendList() != null && purchaseTabResult.getData().getCommendList().size() > 0){
                id_pur_rl.setSupporFragmentManager(supportFragmentManager,purchaseTabResult);
            }

        }
    }

    public class Purchase_ViewHolder extends RecyclerView.ViewHolder {
        public PurchaseVpVideoView purchar_jzvideo;
        private AspectRatioPurchaseBottomRelativeLayout id_purchase_asp_rl;
        private TextView id_product_tag_bt, id_title_tv, id_product_title_tv, id_product_price_tv, id_isscan_tv, video_discount_info_tv;
        private ImageView id_product_cover_im;
        private View view;
        private RelativeLayout id_purchasevpvideoview_rl;

        public Purchase_ViewHolder(View view) {
            super(view);
            this.view = view;
            AutoUtils.auto(view);
            purchar_jzvideo = (PurchaseVpVideoView) view.findViewById(R.id.purchar_bottom_jzvideo);
            id_purchase_asp_rl = (AspectRatioPurchaseBottomRelativeLayout) view.findViewById(R.id.id_purchase_bottom_video_asp_rl);
            id_product_tag_bt = (TextView) view.findViewById(R.id.id_product_tag_bt);
            id_title_tv = (TextView) view.findViewById(R.id.id_title_tv);
            id_product_title_tv = (TextView) view.findViewById(R.id.id_product_title_tv);
            id_product_price_tv = (TextView) view.findViewById(R.id.id_product_price_tv);
            id_product_cover_im = (ImageView) view.findViewById(R.id.id_product_cover_im);
            id_isscan_tv = (TextView) view.findViewById(R.id.id_isscan_tv);
            video_discount_info_tv = (TextView) view.findViewById(R.id.video_discount_info_tv);
            id_purchasevpvideoview_rl = (RelativeLayout) view.findViewById(R.id.id_purchasevpvideoview_rl);
        }

        public void update(int p) {
            // 第0项是头部
            int position = p - 1;

            // Entries are read with get(position), so position must lie within dataLists;
            // getItemCount's +1 keeps that true for positions 1 through size.
            if (dataLists != null) {
                purchar_jzvideo.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                DrawableTypeRequest<String> imageRequest = Glide.with(context).load(dataLists.get(position).getCover());
                imageRequest.placeholder(R.drawable.default_stand_bg);
                imageRequest.into(purchar_jzvideo.thumbImageView);
                purchar_jzvideo.setUp(dataLists.get(position).getVideoUrl(), "", 1);
                // The start button and thumbnail lose their click handlers, so taps on them no
                // longer run the player's own handling.
                purchar_jzvideo.startButton.setOnClickListener(null);
                purchar_jzvideo.thumbImageView.setOnClickListener(null);


                //折扣信息
                String discount = dataLists.get(position).getDiscount();
                // A null or empty discount hides the badge with GONE, so it also takes no space in
                // the layout.
                if (!TextUtils.isEmpty(discount)) {
                    video_discount_info_tv.setVisibility(View.VISIBLE);
                    video_discount_info_tv.setText(discount);
                } else {
                    video_discount_info_tv.setVisibility(View.GONE);
                }

                // Only the first tag is shown. With a null or empty tag list the text view is not
                // touched, so it keeps whatever it showed before.
                if (dataLists.get(position).getTags() != null) {
                    if (dataLists.get(position).getTags().size() > 0) {
                        id_product_tag_bt.setText(dataLists.get(position).getTags().get(0));
                    }
                }

                id_title_tv.setText(TextUtils.isEmpty(dataLists.get(position).getTitle()) ?  ""  : dataLists.get(position).getTitle());
                id_product_title_tv.setText(TextUtils.isEmpty(dataLists.get(position).getProductTitle()) ? "" : dataLists.get(position).getProductTitle());
                // The price gets a yuan sign in front, so "39.9" shows as "¥39.9"; a missing price
                // leaves the field blank.
                id_product_price_tv.setText(TextUtils.isEmpty(dataLists.get(position).getProductPrice()) ?  "" : "¥" + dataLists.get(position).getProductPrice());
                // When there is no product cover an empty string is loaded, and the placeholder
                // and error drawables set below are what the user sees.
                DrawableTypeRequest<String> imageRequest2 = Glide.with(context).load(!TextUtils.isEmpty(dataLists.get(position).getProductCover()) ? dataLists.get(position).getProductCover() : "");

                // crossFade fades the loaded image in over the placeholder.
                imageRequest2.crossFade();// 以中间点为中心对图片进行缩放处理,不留白
                imageRequest2.placeholder(R.drawable.default_stand_bg);
                imageRequest2.error(R.drawable.default_stand_bg);
                imageRequest2.transform(new GlideRoundTransform(context, 5));
                imageRequest2.into(id_product_cover_im);

                //扫码标识为"0"时隐藏
                if (TextUtils.equals(dataLists.get(position).getIsScan(), "0")) {
                    id_isscan_tv.setVisibility(View.GONE);
                } else {
                    // Any value other than "0", including null, shows the scan badge.
                    id_isscan_tv.setVisibility(View.VISIBLE);
                }

                //点击条目进入播放页
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are ignored while the shared static refresh flag is set.
                        if (isRefresh) return;

                        if (Utils.isLogined(context)) {
                            // position is fixed when the row is bound but read at click time, so
                            // the tap opens whatever entry sits at that index in dataLists when it
                            // happens.
                            PurchaseTabResult.Data.DataList bean = dataLists.get(position);
                            if (bean != null) {

                                Intent intent = new Intent(context, MallGamePlayerActivity.class);
                                intent.putExtra("videoid", bean.getId());
                                intent.putExtra("vodeplay_video_url", bean.getVideoUrl());
                                context.startActivity(intent);
                            } else {
                                ToastUtils.showToast(id_purchasevpvideoview_rl, "数据异常!");
                            }

                        } else {
                            // The cast requires the adapter's Context to be an Activity; the login
                            // screen is started with an empty Intent.
                            LoginUtils.getInstance().startLoginActivity((Activity) context, new Intent());
                        }
                    }
                });
                // The same handler is attached to the video wrapper, so tapping the video area
                // also opens the player or the login screen.
                id_purchasevpvideoview_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isRefresh) return;

                        if (Utils.isLogined(context)) {
                            PurchaseTabResult.Data.DataList bean = dataLists.get(position);
                            if (bean != null) {

                                Intent intent = new Intent(context, MallGamePlayerActivity.class);
                                intent.putExtra("videoid", bean.getId());
                                intent.putExtra("vodeplay_video_url", bean.getVideoUrl());
                                context.startActivity(intent);
                            } else {
                                ToastUtils.showToast(id_purchasevpvideoview_rl, "数据异常!");
                            }

                        } else {
                            LoginUtils.getInstance().startLoginActivity((Activity) context, new Intent());
                        }
                    }
                });
            }


        }
    }

    /**
     * Writes the static flag, so the change applies to the click handlers of every adapter
     * instance.
     */
    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }


    public interface OnResurrectionCardClickListener {
        void onClick();
    }

    private OnResurrectionCardClickListener mResurrectionCardListener;

    public void setOnResurrectionCardClickListener(OnResurrectionCardClickListener listener) {
        this.mResurrectionCardListener = listener;
    }

}
