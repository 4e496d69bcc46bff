/*
 * Shows a list of strings as single-choice rows, each with a text and a flag image that marks the
 * chosen row. The chosen index lives in currendSelect. Tapping a row first tells the registered
 * ItemClickListener, then stores the index and calls notifyDataSetChanged so every visible row
 * redraws its flag. The adapter keeps the list it was given by reference, so a caller that changes
 * the list must notify the adapter itself.
 */
package com.norlavio.cheersmall.ui.myorder.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlavio.cheersmall.R;

import java.util.List;

public class RefundCauseSelectAdapter extends RecyclerView.Adapter<RefundCauseSelectAdapter.RefundViewHolder> {
    private final String TAG = RefundCauseSelectAdapter.class.getSimpleName();

    private List<String> dataLists;
    private Context context;

    /**
     * -1 means nothing is chosen, so every row starts with the unchosen icon. Nothing in this
     * class resets it.
     */
    private int currendSelect = -1;

    public RefundCauseSelectAdapter(Context context, List<String> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {
        if (null == dataLists || dataLists.size() <= 0) {
            return 0;
        }
        return dataLists.size();
    }

    @Override
    public void onBindViewHolder(RefundViewHolder holder, int position) {

        String info = dataLists.get(position);
        if (holder != null && null != info) {
            holder.name.setText(info);
        }

        // Both branches set the icon because holders are reused; a recycled row would otherwise
        // keep the flag of the row it showed before.
        if (position == currendSelect) {
            holder.flag.setImageResource(R.drawable.refund_cause_ok_icon);
        } else {
            holder.flag.setImageResource(R.drawable.refund_cause_no_icon);
        }
        // The listener captures position from this bind. For example, tapping the third row
        // reports 2 and sets currendSelect to 2.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (couponItemClickListener != null) {
                    couponItemClickListener.couponItemClick(position);
                }
                currendSelect = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RefundViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.refund_cause_item_layout, viewGroup, false);
        return new RefundViewHolder(view);
    }


    class RefundViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.flag)
        ImageView flag;
        @BindView(R.id.name)
        TextView name;

        public RefundViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        public void couponItemClick(int position);
    }

    private ItemClickListener couponItemClickListener;

    public void setCouponItemClickListener(ItemClickListener couponItemClickListener) {
        this.couponItemClickListener = couponItemClickListener;
    }
}
