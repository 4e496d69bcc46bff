/*
 * Shows the points-history rows in a RecyclerView, one row per PointInfo, with its jifentype,
 * createtime and number strings in three TextViews. The adapter keeps a reference to the caller's
 * list and does not copy it. The owner adds rows to that same list and then calls
 * notifyDataSetChanged to show them. Each holder looks up its three views once when it is created,
 * and binding only sets their text.
 */
package com.norlavio.cheersmall.ui.point.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.point.entity.NewPointDetail;

import java.util.List;

public class PointDetailAdapter extends RecyclerView.Adapter<PointDetailAdapter.DeliveryAddressHolder> {


    private final String TAG = PointDetailAdapter.class.getSimpleName();

    /**
     * Stored but never read here; inflation uses the parent's context instead.
     */
    private Context context;


    private List<NewPointDetail.Data.Result.PointInfo> dataLists;

    public PointDetailAdapter(Context context, List<NewPointDetail.Data.Result.PointInfo> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never calls get on a null list.
        if (dataLists != null && dataLists.size() >0) {
            return dataLists.size();
        }
        return 0;
    }


    @Override
    public void onBindViewHolder(DeliveryAddressHolder holder, int position) {
        NewPointDetail.Data.Result.PointInfo point = dataLists.get(position);
        // A null entry is skipped, so a recycled row keeps the text it showed before.
        if (holder != null && point != null) {
            holder.pointDetailNameTv.setText(point.getJifentype());
            holder.pointDetailDateTv.setText(point.getCreatetime());
            holder.pointDetailValueTv.setText(point.getNumber());
        }
    }

    @Override
    public DeliveryAddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params are read.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.point_detail_item_layout, parent, false);
        return new DeliveryAddressHolder(view);
    }


    /**
     * Caches the three row TextViews so binding does not search the view tree again.
     */
    class DeliveryAddressHolder extends RecyclerView.ViewHolder {

        private TextView pointDetailNameTv, pointDetailDateTv, pointDetailValueTv;

        public DeliveryAddressHolder(View itemView) {
            super(itemView);
            pointDetailNameTv = (TextView) itemView.findViewById(R.id.point_detail_name_tv);
            pointDetailDateTv = (TextView) itemView.findViewById(R.id.point_detail_date_tv);
            pointDetailValueTv = (TextView) itemView.findViewById(R.id.point_detail_value_tv);
        }
    }

}
