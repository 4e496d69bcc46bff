/*
 * Shows a list of point records, one row per record with its round label, a sign and an amount,
 * and handles no clicks. Each bind reads the record's round number, move type and move amount
 * directly.
 */
package com.norlavio.cheersmall.ui.game.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.game.entity.IntegralRecordInfo;

import java.util.List;

public class CardPointListAdapter extends RecyclerView.Adapter<CardPointListAdapter.ProductViewHolder> {
    private final String TAG = CardPointListAdapter.class.getSimpleName();
    private Context context;
    private List<IntegralRecordInfo.DataBean.ContentBean> dataLists;

    public CardPointListAdapter(Context context, List<IntegralRecordInfo.DataBean.ContentBean> data) {
        this.context = context;
        this.dataLists = data;
    }

    @Override
    public int getItemCount() {
        // Null or empty data both give zero rows, so no row is bound for a missing list.
        if (null != dataLists && dataLists.size() > 0) {
            return dataLists.size();
        }
        return 0;
    }


    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        final IntegralRecordInfo.DataBean.ContentBean item = dataLists.get(position);
        if (holder != null && item != null) {
            int whichGame = item.getWhichGame();
            // The label is built inline around the round number, e.g. round 3 gives 第3局.
            holder.subText.setText("第"+whichGame+"局");
            // Move type 0 shows a minus sign and any other value shows plus; the amount is shown
            // separately as given, so a record with type 0 and amount 50 reads as - next to 50.
            if(item.getMoveType()==0){
                holder.pointFlag.setText("-");
            }else {
                holder.pointFlag.setText("+");
            }
            holder.pointValue.setText(String.valueOf(item.getMoveNum()));
        }
    }


    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Inflated without attaching to parent, leaving the RecyclerView to add the row.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_point_item_layout, parent, false);
        ProductViewHolder viewHolder = new ProductViewHolder(itemView);
        return viewHolder;
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        private TextView subText;
        private TextView pointFlag;
        private TextView pointValue;

        public ProductViewHolder(View itemView) {
            super(itemView);
            subText = itemView.findViewById(R.id.card_point_item_sub_text);
            pointFlag = itemView.findViewById(R.id.card_item_flag_text);
            pointValue = itemView.findViewById(R.id.card_item_point_num_text);

        }
    }

}
