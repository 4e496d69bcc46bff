/*
 * Renders a negotiation history as a timeline list. Each row shows a NegotiatedItemData's title
 * and date, an optional column of sub-title lines and an optional strip of 50dp images, with the
 * first row styled as the latest entry. The sub-title TextViews and the ImageViews are created in
 * code on every bind and added to the row's two container layouts. Both containers are emptied
 * first, so a recycled row never keeps children from another item. Images load through Glide, and
 * dp sizes are converted to pixels with Utils.dip2px.
 */
package com.norlavio.cheersmall.ui.myorder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.myorder.entity.NegotiatedItemData;
import com.norlavio.cheersmall.utils.live.Utils;

import java.util.List;

public class NegotiatedInfoAdapter extends RecyclerView.Adapter<NegotiatedInfoAdapter.LogisticViewHolder> {

    private final String TAG = NegotiatedInfoAdapter.class.getSimpleName();
    private Context context;

    private List<NegotiatedItemData> dataLists;

    public NegotiatedInfoAdapter(Context context, List<NegotiatedItemData> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {
        int listSize = 0;
        if (dataLists != null && dataLists.size() > 0) {
            listSize = dataLists.size();
        }
        return listSize;
    }

    @Override
    public void onBindViewHolder(LogisticViewHolder holder, int position) {
        NegotiatedItemData itemData = dataLists.get(position);
        // A null item leaves every view in the recycled holder as it was.
        if (itemData != null) {
            // The first row gets the highlighted dot and a visible big dot. The else branch resets
            // both, because a row once bound at position 0 can be recycled lower down.
            if (position == 0) {
                holder.smallDotView.setBackgroundResource(R.drawable.logistics_circle_blue_small_dot_bg);

                holder.actionTv.setTextColor(Color.parseColor("#E84136"));
                holder.bigDotView.setVisibility(View.VISIBLE);
            } else {
                holder.smallDotView.setBackgroundResource(R.drawable.logistics_circle_dot_bg);
                holder.bigDotView.setVisibility(View.GONE);
                // Only the title's color changes between branches; dateTv keeps the color from the
                // layout.
                holder.actionTv.setTextColor(Color.parseColor("#333333"));
            }
            holder.actionTv.setText(itemData.getTitle());
            holder.dateTv.setText(itemData.getDate());
            List<String> subTitles = itemData.getSubTitles();
            if (subTitles != null && subTitles.size() > 0) {
                // clear views left over from a previous bind of this holder
                holder.subContentLayout.removeAllViews();
                // Adds one full-width 11sp TextView per sub-title, in list order.
                for (int i = 0; i < subTitles.size(); i++) {
                    TextView subTv = new TextView(context);
                    subTv.setText(subTitles.get(i));
                    subTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    subTv.setTextColor(Color.parseColor("#262626"));
                    subTv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    holder.subContentLayout.addView(subTv);
                }
            } else {
                // Cleared even with no sub-titles, so a recycled holder does not show lines from
                // its previous item.
                holder.subContentLayout.removeAllViews();
            }

            List<String> imgUrls = itemData.getImages();
            if (imgUrls != null && imgUrls.size() > 0) {
                // Same clearing for images; without it, each rebind would append to the strip.
                holder.imgContentLayout.removeAllViews();
                for (int i = 0; i < imgUrls.size(); i++) {
                    ImageView tempIV = new ImageView(context);

                    // Each image is 50dp square with a 2dp right margin, converted to pixels for
                    // the current screen.
                    LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(Utils.dip2px(context, 50), Utils.dip2px(context, 50));
                    imgParams.setMargins(0, 0, Utils.dip2px(context, 2), 0);
                    tempIV.setLayoutParams(imgParams);

                    // The load runs asynchronously. The view is added right away and filled when
                    // its image arrives.
                    Glide.with(context).load(imgUrls.get(i)).into(tempIV);

                    holder.imgContentLayout.addView(tempIV);
                }
            } else {
                holder.imgContentLayout.removeAllViews();
            }
        }

    }

    @Override
    public LogisticViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.negotiated_item_layout, parent, false);
        return new LogisticViewHolder(view);
    }

    /**
     * Holds the six views looked up once per inflated row; the two container layouts are refilled
     * on every bind.
     */
    class LogisticViewHolder extends RecyclerView.ViewHolder {
        private TextView actionTv;
        private TextView dateTv;
        private LinearLayout subContentLayout;
        private LinearLayout imgContentLayout;
        private View smallDotView;
        private View bigDotView;

        public LogisticViewHolder(View itemView) {
            super(itemView);
            actionTv = (TextView) itemView.findViewById(R.id.logistics_action_tv);
            dateTv = (TextView) itemView.findViewById(R.id.logistics_date_tv);
            smallDotView = itemView.findViewById(R.id.logistics_small_view);
            bigDotView = itemView.findViewById(R.id.logistics_big_view);
            subContentLayout = (LinearLayout) itemView.findViewById(R.id.negotiated_sub_content_layout);
            imgContentLayout = (LinearLayout) itemView.findViewById(R.id.negotiated_img_content_layout);

        }
    }

}
