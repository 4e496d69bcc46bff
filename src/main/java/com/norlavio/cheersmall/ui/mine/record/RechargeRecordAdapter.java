/*
 * Feeds recharge records to a RecyclerView using the exchange record row layout, showing each
 * record's remark and creation time. setNewData replaces the contents and creates the list if it
 * is missing, while addNewData appends to the list that already exists. Both redraw everything
 * through notifyDataSetChanged.
 */
package com.norlavio.cheersmall.ui.mine.record;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.mine.entity.RechargeRecordResult;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordAdapter extends RecyclerView.Adapter<RechargeRecordAdapter.RechargeRecordHolder> {

    private final String TAG = RechargeRecordAdapter.class.getSimpleName();
    private Context context;
    private List<RechargeRecordResult.Data.Result.Record> dataLists;

    public RechargeRecordAdapter(Context context, List<RechargeRecordResult.Data.Result.Record> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    /**
     * Appends without creating the list, so it needs a non-null list from the constructor or from
     * an earlier setNewData call.
     */
    public void addNewData(List<RechargeRecordResult.Data.Result.Record> dataLists) {
        this.dataLists.addAll(dataLists);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (dataLists != null && dataLists.size() > 0) {
            return dataLists.size();
        }
        return 0;
    }

    /**
     * Replaces all rows with the given list; it clears the stored list in place, which is the
     * constructor's list if one was passed.
     */
    public void setNewData(List<RechargeRecordResult.Data.Result.Record> dataLists) {
        if (this.dataLists == null) {
            this.dataLists = new ArrayList<>();
        }
        this.dataLists.clear();
        this.dataLists.addAll(dataLists);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RechargeRecordHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public RechargeRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the exchange record item layout, so the holder looks up the same view ids.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.exchange_record_item_layout, parent, false);
        return new RechargeRecordHolder(v);
    }

    class RechargeRecordHolder extends RecyclerView.ViewHolder {
        private TextView exchargeNameTv;
        private TextView exchargeTimeTv;

        public RechargeRecordHolder(View itemView) {
            super(itemView);
            exchargeNameTv = (TextView) itemView.findViewById(R.id.exchange_item_name_tv);
            exchargeTimeTv = (TextView) itemView.findViewById(R.id.exchange_item_time_tv);
        }

        /**
         * Unlike the exchange adapter, no text color is set here, so the color from the layout
         * applies.
         */
        public void update(int position) {
            exchargeNameTv.setText(dataLists.get(position).getRemark());
            exchargeTimeTv.setText(dataLists.get(position).getCreatetime());
        }
    }
}
