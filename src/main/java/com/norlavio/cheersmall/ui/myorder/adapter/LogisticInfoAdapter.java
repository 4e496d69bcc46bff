/*
 * Shows tracking steps as a vertical timeline in a RecyclerView, with one row per Track whose text
 * comes from the track's step and time. The first row is styled as the current step: a highlighted
 * small dot, a visible big dot and the highlight color on both texts. Every other row gets the
 * plain dot, a hidden big dot and a grey text color. The list is held by reference, and a null or
 * empty list produces no rows.
 */
package com.norlavio.cheersmall.ui.myorder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.myorder.entity.LogisticsInfo;

import java.util.List;

public class LogisticInfoAdapter extends RecyclerView.Adapter<LogisticInfoAdapter.LogisticViewHolder> {

    private final String TAG = LogisticInfoAdapter.class.getSimpleName();
    private Context context;

    private List<LogisticsInfo.Data.Result.Track> dataLists;

    public LogisticInfoAdapter(Context context, List<LogisticsInfo.Data.Result.Track> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {
        int listSize = 0;
        // A null or empty list reports 0 rows, so onBindViewHolder is never called without data.
        if (dataLists != null && dataLists.size() > 0) {
            listSize = dataLists.size();
        }
        return listSize;
    }

    @Override
    public void onBindViewHolder(LogisticViewHolder holder, int position) {
        LogisticsInfo.Data.Result.Track track = dataLists.get(position);
        // A null track leaves the recycled holder showing whatever it displayed before.
        if (track != null) {
            // Both branches set all four styled properties because holders are recycled. A row
            // first bound at position 0 must be reset when it is later rebound at, say, position
            // 3.
            if (position == 0) {
                holder.smallDotView.setBackgroundResource(R.drawable.logistics_circle_blue_small_dot_bg);
                holder.bigDotView.setVisibility(View.VISIBLE);
                holder.actionTv.setTextColor(Color.parseColor("#E84136"));
                holder.dateTv.setTextColor(Color.parseColor("#E84136"));
            } else {
                holder.smallDotView.setBackgroundResource(R.drawable.logistics_circle_dot_bg);
                holder.bigDotView.setVisibility(View.GONE);
                holder.actionTv.setTextColor(Color.parseColor("#C6C6C6"));
                holder.dateTv.setTextColor(Color.parseColor("#C6C6C6"));
            }
            holder.actionTv.setText(track.getStep());
            holder.dateTv.setText(track.getTime());
        }

    }

    @Override
    public LogisticViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.logistics_item_layout, parent, false);
        return new LogisticViewHolder(view);
    }

    /**
     * Looks up the row's four views once per inflated row, so later binds only set their values.
     */
    class LogisticViewHolder extends RecyclerView.ViewHolder {
        private TextView actionTv;
        private TextView dateTv;
        private View smallDotView;
        private View bigDotView;

        public LogisticViewHolder(View itemView) {
            super(itemView);
            actionTv = (TextView) itemView.findViewById(R.id.logistics_action_tv);
            dateTv = (TextView) itemView.findViewById(R.id.logistics_date_tv);
            smallDotView = itemView.findViewById(R.id.logistics_small_view);
            bigDotView = itemView.findViewById(R.id.logistics_big_view);
        }
    }

}
