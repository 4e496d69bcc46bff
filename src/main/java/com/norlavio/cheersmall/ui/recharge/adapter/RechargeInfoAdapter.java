/*
 * Shows a list of recharge packages in a RecyclerView and reports which one the user taps.
 * onCreateViewHolder inflates recharge_item_layout, and the holder looks up its text views once.
 * onBindViewHolder then has the holder fill them from dataLists and attach a click listener. The
 * list given to the constructor is kept, not copied, and addNewData refills that same object. A
 * tap goes to the OnRechargeClick from setRechargeClick, which is read only when the tap happens,
 * so it can be set after binding.
 */
package com.norlavio.cheersmall.ui.recharge.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.recharge.entity.NewRechargeInfo;

import java.util.List;

public class RechargeInfoAdapter extends RecyclerView.Adapter<RechargeInfoAdapter.RechargeRecordHolder> {
    private  final String TAG = RechargeInfoAdapter.class.getSimpleName();
    private Context context;
    private List<NewRechargeInfo.Data.Result.Recharge> dataLists;
    private OnRechargeClick click;

    public RechargeInfoAdapter(Context context, List<NewRechargeInfo.Data.Result.Recharge> dataLists){
        this.context = context;
        this.dataLists = dataLists;
    }

    /**
     * Clears and refills the list held since construction, so the caller's original list object
     * changes too, then redraws every row; the constructor must have been given a non-null list.
     */
    public void addNewData(List<NewRechargeInfo.Data.Result.Recharge> dataLists){
        this.dataLists.clear();
        this.dataLists.addAll(dataLists);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives and
        // still report 0 rows.
        if (dataLists != null && dataLists.size() > 0){
            return dataLists.size();
        }else {
            return 0;
        }
    }

    public void setRechargeClick(OnRechargeClick click){
        this.click = click;
    }

    @Override
    public void onBindViewHolder(RechargeRecordHolder holder, int position) {
        holder.updata(position);
    }

    @Override
    public RechargeRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recharge_item_layout,parent,false);
        return new RechargeRecordHolder(view);
    }

    class RechargeRecordHolder extends RecyclerView.ViewHolder {

        private TextView rechargePointTv;
        private TextView rechargeGiftTv;
        private TextView rechargePriceTv;
        private LinearLayout id_rechar_ll;
        private View view;

        public RechargeRecordHolder(View itemView) {
            super(itemView);
            view = itemView;
            rechargePointTv = (TextView) itemView.findViewById(R.id.recharge_item_point_cnt_tv);
            rechargeGiftTv = (TextView) itemView.findViewById(R.id.recharge_gift_tv);
            rechargePriceTv = (TextView) itemView.findViewById(R.id.recharge_item_price_tv);
            id_rechar_ll = (LinearLayout) itemView.findViewById(R.id.id_rechar_ll);
        }

        //更新UI
        public void updata(final int position){
            // Puts two spaces and an "x" before the count: a vipnum of "30" shows as "  x30".
            // Credit and money are shown exactly as the strings arrive.
            rechargePointTv.setText("" + "  "+ "x" + dataLists.get(position).getVipnum());
            rechargeGiftTv.setText(dataLists.get(position).getCredit());
            rechargePriceTv.setText(dataLists.get(position).getMoney());

            // The listener is replaced on every bind, so a recycled row reports the item at the
            // position it was last bound to. With no OnRechargeClick set, the tap does nothing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null){
                        click.onClick(dataLists.get(position));
                    }
                }
            });
        }
    }

    /**
     * 充值点击监听
     */
    public interface OnRechargeClick {
        /**
         * Receives the tapped package object itself, the same instance held in the adapter's list.
         */
        void onClick(NewRechargeInfo.Data.Result.Recharge data);
    }
}
