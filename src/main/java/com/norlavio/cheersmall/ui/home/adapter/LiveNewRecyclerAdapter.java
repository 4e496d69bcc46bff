/*
 * Feeds a RecyclerView for one home channel. When the channel id is "live", it shows a single row
 * built from tab_live_item_coupon_upload_view. For any other channel, it shows one blank
 * placeholder view per VideoTwoResult. The live row reads liveData, set by addLiveNewData, to fill
 * the review strip, the advert pager and the resurrection-card and coupon counts. The holder also
 * stores its review strip in an adapter field so that appendLiveTabData can push later tab data
 * into it. Each of the row's three buttons reports an analytics event, then acts if the user is
 * logged in or otherwise starts login.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.coupon.activity.CouponActivity;
import com.norlavio.cheersmall.ui.home.entity.ChannelTabResult;
import com.norlavio.cheersmall.ui.home.entity.VideoTwoResult;
import com.norlavio.cheersmall.ui.home.view.TabLiveAdvertPagerView;
import com.norlavio.cheersmall.ui.home.view.TabLiveReviewLinearLayout;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Recycler Grid
 */
public class LiveNewRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<VideoTwoResult> channeltablist;
    private Context context;
    /**
     * Assigned in LiveRCU_ViewHolder's constructor, so it is null until the live row's holder has
     * been created.
     */
    TabLiveReviewLinearLayout id_tab_live_review_ll;
    ChannelTabResult liveData;
    private String mChannelId;
    /**
     * View type of the live row; onCreateViewHolder keys on this value to choose the real layout.
     */
    public int LIVE_REVIVE_COUPON_UPLOAD = 7;
    private OnResurrectionCardClickListener mResurrectionCardListener;
    private FragmentManager supportFragmentManager;

    public LiveNewRecyclerAdapter(Context context, FragmentManager supportFragmentManager, String channelId, List<VideoTwoResult> channeltablist) {
        this.channeltablist = channeltablist;
        this.context = context;
        this.mChannelId = channelId;
        this.supportFragmentManager = supportFragmentManager;
    }

    /**
     * Stores the tab data and redraws, which rebinds the live row so that update reads the new
     * values.
     */
    public void addLiveNewData(ChannelTabResult liveData) {
        this.liveData = liveData;
        notifyDataSetChanged();
    }

    public void addNewData(List<VideoTwoResult> channeltablist) {
        this.channeltablist.addAll(channeltablist);
        notifyDataSetChanged();
    }

    public void appendData(List<VideoTwoResult> addchanneltablist) {
        int oldSize = this.channeltablist.size();
        this.channeltablist.addAll(addchanneltablist);
        notifyItemRangeInserted(oldSize, addchanneltablist.size());
    }

    /**
     * Updates the review strip directly, without a rebind; it expects the live row's holder to
     * exist already.
     */
    public void appendLiveTabData(ChannelTabResult liveTabData) {
        id_tab_live_review_ll.notifyData(liveTabData);
    }

    @Override
    public int getItemCount() {
        // The live channel always has exactly one row, whatever the list holds. Other channels get
        // one row per item, and a null list counts as zero.
        if (TextUtils.equals(mChannelId, "live")) {
            return 1;
        } else {
            return null == channeltablist ? 0 : channeltablist.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (TextUtils.equals(mChannelId, "live")) {
            return LIVE_REVIVE_COUPON_UPLOAD;
        } else {
            // The default implementation returns 0, which never equals LIVE_REVIVE_COUPON_UPLOAD
            // (7), so these rows go to the blank branch in onCreateViewHolder.
            return super.getItemViewType(position);
        }

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the live row is bound; placeholder holders have nothing to fill.
        if (holder instanceof LiveRCU_ViewHolder) {
            LiveRCU_ViewHolder liveViewHolder = (LiveRCU_ViewHolder) holder;
            liveViewHolder.update(position);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LIVE_REVIVE_COUPON_UPLOAD) {
            // Inflated against the parent without attaching, so the root's layout params are
            // generated for the RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tab_live_item_coupon_upload_view, parent, false);
            LiveRCU_ViewHolder viewHolder = new LiveRCU_ViewHolder(view);
            view.setTag(viewHolder);
            return viewHolder;
        } else {
            // Other channels' items have no layout here, so each gets a blank row.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Only the view at layout position 0 spans all columns, and only under a
        // StaggeredGridLayoutManager; for the live channel that is its single row.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams && holder.getLayoutPosition() == 0) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
    }

    public class LiveRCU_ViewHolder extends RecyclerView.ViewHolder {
        private TabLiveAdvertPagerView id_tab_live_pager;
        private TextView id_live_advance_tv;
        private TextView id_live_coupon_tv;
        private RelativeLayout id_coupon_rl;
        private RelativeLayout id_resurrection_card_rl;
        private RelativeLayout id_upload_buyers_show_rl;
        private TextView id_upload_state;

        public LiveRCU_ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            id_tab_live_pager = itemView.findViewById(R.id.id_tab_live_pager);
            // Writes the adapter-level field instead of a holder field, so the adapter keeps the
            // review strip of the most recently created live row.
            id_tab_live_review_ll = itemView.findViewById(R.id.id_tab_live_review_ll);
            id_live_advance_tv = itemView.findViewById(R.id.id_live_advance_tv);
            id_live_coupon_tv = itemView.findViewById(R.id.id_live_coupon_tv);
            id_upload_buyers_show_rl = itemView.findViewById(R.id.id_upload_buyers_show_rl);
            id_upload_state = itemView.findViewById(R.id.id_upload_state);
            id_coupon_rl = itemView.findViewById(R.id.id_coupon_rl);
            id_resurrection_card_rl = itemView.findViewById(R.id.id_resurrection_card_rl);

        }

        public void update(final int position) {
            // liveData is passed on as it is, including null when addLiveNewData has not been
            // called yet.
            id_tab_live_review_ll.setData(liveData);
            id_tab_live_pager.setData(liveData);
            id_tab_live_pager.setSupporFragmentManager(supportFragmentManager);

            // Counts are filled only when the user is logged in and both liveData and its data are
            // present. Logged in without data leaves the TextViews as they were, while logged out
            // forces both to "0".
            if (Utils.isLogined(context)) {
                if (null != liveData) {
                    if (null != liveData.getData()) {
                        // Appending "" turns the count into text, so 3 becomes "3". Passing the
                        // int straight to setText would make it look up a string resource id.
                        id_live_advance_tv.setText(liveData.getData().getResurrectCardCount() + "");
                        id_live_coupon_tv.setText(liveData.getData().getCouponCount() + "");
                    }
                }
            } else {
                id_live_advance_tv.setText("0");
                id_live_coupon_tv.setText("0");
            }


            id_upload_buyers_show_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.reqesutReportAgent(context, "home_live_buyer_show_upload_Button_click", "");
                    if (Utils.isLogined(context)) {
                        // Hands the id_upload_state view to whoever handles KEY_UPLOAD_BUY_SHOW
                        // along with the event.
                        DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_UPLOAD_BUY_SHOW, id_upload_state);
                    } else {
                        // The cast requires context to be an Activity, otherwise it throws
                        // ClassCastException; login starts with an empty Intent.
                        LoginUtils.getInstance().startLoginActivity((Activity) context, new Intent());
                    }
                }
            });

            id_resurrection_card_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.reqesutReportAgent(context, "home_live_revicalcard_Button_click", "");
                    if (Utils.isLogined(context)) {
                        DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_RESURRECTION_WRITE);
                    } else {
                        LoginUtils.getInstance().startLoginActivity((Activity) context, new Intent());
                    }

                }
            });

            id_coupon_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.reqesutReportAgent(context, "home_live_coupon_Button_click", "");
                    AppFlagStore.getInstance().getValue("mall_coupon_list_url");

                    if (Utils.isLogined(context)) {
                        // The coupon screen opens from the adapter's context, and only when the
                        // user is logged in.
                        Intent intentCoupon = new Intent(context, CouponActivity.class);
                        context.startActivity(intentCoupon);
                    } else {
                        LoginUtils.getInstance().startLoginActivity((Activity) context, new Intent());
                    }
                }
            });
        }
    }

    public interface OnResurrectionCardClickListener {
        public void onClick();
    }

    public void setOnResurrectionCardClickListener(OnResurrectionCardClickListener listener) {
        this.mResurrectionCardListener = listener;
    }

    /**
     * Replaces the list in place. For the live channel the row count stays 1, so only the rebind
     * of that row follows.
     */
    public void updateData(List<VideoTwoResult> data) {
        channeltablist.clear();
        channeltablist.addAll(data);
        notifyDataSetChanged();
    }
}
