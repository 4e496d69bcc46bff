/*
 * Feeds exchange records to a RecyclerView, one row per record, showing its remark and creation
 * time. The fragment calls addNewData to replace the list with the first page and addMoreData to
 * append later pages. Both create the backing list on first use, so the adapter can start from
 * null, and both redraw everything through notifyDataSetChanged.
 */
package com.norlavio.cheersmall.ui.mine.record;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.mine.entity.ExchangeRecordResult;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecordAdapter extends RecyclerView.Adapter<ExchangeRecordAdapter.ExchargeRecordHolder> {

    private final String TAG = ExchangeRecordAdapter.class.getSimpleName();
    private Context context;
    private List<ExchangeRecordResult.Data.Result.ExchangeRecord> dataLists;

    public ExchangeRecordAdapter(Context context, List<ExchangeRecordResult.Data.Result.ExchangeRecord> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    /**
     * Appends after the existing rows; a null argument throws from addAll.
     */
    public void addMoreData(List<ExchangeRecordResult.Data.Result.ExchangeRecord> dataLists) {
        if (this.dataLists == null) {
            this.dataLists = new ArrayList<>();
        }
        this.dataLists.addAll(dataLists);
        notifyDataSetChanged();
    }

    public void addNewData(List<ExchangeRecordResult.Data.Result.ExchangeRecord> dataLists) {
        if (this.dataLists == null) {
            this.dataLists = new ArrayList<>();
        }
        // Clearing before adding stops a reload from duplicating rows. If the constructor was
        // given a list, that same list object is cleared here.
        this.dataLists.clear();
        this.dataLists.addAll(dataLists);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 while the list is still null, before any data has arrived.
        if (dataLists != null && dataLists.size() > 0) {
            return dataLists.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(ExchargeRecordHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public ExchargeRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.exchange_record_item_layout, parent, false);
        return new ExchargeRecordHolder(v);
    }

    class ExchargeRecordHolder extends RecyclerView.ViewHolder {
        private TextView exchargeNameTv;
        private TextView exchargeTimeTv;

        public ExchargeRecordHolder(View itemView) {
            super(itemView);
            exchargeNameTv = (TextView) itemView.findViewById(R.id.exchange_item_name_tv);
            exchargeTimeTv = (TextView) itemView.findViewById(R.id.exchange_item_time_tv);
        }

        /**
         * Reads the record by position from the shared dataLists, so the list must only change
         * together with a notify call. The text color is set again on every bind.
         */
        public void update(int position) {
            exchargeNameTv.setText(dataLists.get(position).getRemark());
            exchargeNameTv.setTextColor(context.getResources().getColor(R.color.color_6a90f1));
            exchargeTimeTv.setText(dataLists.get(position).getCreatetime());
        }
    }
}
