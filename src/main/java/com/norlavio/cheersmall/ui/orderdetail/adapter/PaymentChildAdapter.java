/*
 * Lists the payment lines of an order, one row per Discountprice, each showing the name and an
 * amount formed by joining the symbol and the price. update first resets every optional view and
 * both colors, then applies its rules in turn: a symbol containing a minus colors the amount, a
 * line named 定金 adds a divider and colors both texts, and a line named 尾款 shows its tip and tip
 * time. updateData refills the list given to the constructor in place.
 */
package com.norlavio.cheersmall.ui.orderdetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.orderdetail.entity.OrderDetailResult.Data.Result.Discountprice;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;
import java.util.List;

public class PaymentChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private OnItemCheckClickListener mListener;
    private List<Discountprice> paylist;

    public PaymentChildAdapter(Context context,List<Discountprice> paylist) {
        this.paylist = paylist;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // paylist must be non-null from construction; updateData keeps it non-null by clearing
        // instead of assigning.
        return paylist.size();
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CenterProductChildViewHolder) holder).update(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = View.inflate(parent.getContext(), R.layout.payment_detail_child_item, null);
        CenterProductChildViewHolder holder = new CenterProductChildViewHolder(convertView);
        convertView.setTag(holder);
        return holder;
    }

    public class CenterProductChildViewHolder extends RecyclerView.ViewHolder {

        private TextView id_pay_type_number_tv, id_pay_name_tv,tv_tip,tv_desc;
        private View v_line;
        public CenterProductChildViewHolder(View view) {
            super(view);
            AutoUtils.auto(view);
            id_pay_name_tv = (TextView) view.findViewById(R.id.id_pay_name_tv);
            id_pay_type_number_tv = (TextView) view.findViewById(R.id.id_pay_type_number_tv);
            tv_desc = (TextView) view.findViewById(R.id.tv_desc);
            tv_tip = (TextView) view.findViewById(R.id.tv_tip);
            v_line = (View) view.findViewById(R.id.v_line);
        }

        public void update(final int position) {

            // Hide the optional views and restore the default colors first, so a recycled row that
            // last held a 定金 or 尾款 line shows none of that styling.
            v_line.setVisibility(View.GONE);
            tv_desc.setVisibility(View.GONE);
            tv_tip.setVisibility(View.GONE);

            id_pay_name_tv.setTextColor(context.getResources().getColor(R.color.color_77797a));
            id_pay_type_number_tv.setTextColor(context.getResources().getColor(R.color.color_08170f));


            String paynameteame = paylist.get(position).getName();
            id_pay_name_tv.setText(paynameteame);
            // The amount is plain string concatenation; for example, symbol - and price 12.5 give
            // -12.5.
            id_pay_type_number_tv.setText(paylist.get(position).getSymbol()+paylist.get(position).getPrice());

            // Any symbol containing a minus, such as -, turns the amount color_f93d33; the checks
            // below run after this and can override the colors.
            if (paylist.get(position).getSymbol().contains("-")){
                id_pay_type_number_tv.setTextColor(context.getResources().getColor(R.color.color_f93d33));

            }

            // getName must not be null here. For 定金 the divider appears, and both name and amount
            // use color_f93d33 whatever the symbol.
            if (paynameteame.equals("定金")) {
                v_line.setVisibility(View.VISIBLE);
                id_pay_name_tv.setTextColor(context.getResources().getColor(R.color.color_f93d33));
                id_pay_type_number_tv.setTextColor(context.getResources().getColor(R.color.color_f93d33));
            }

            // For 尾款 only the name color changes, so the amount keeps the color chosen by the
            // symbol check; the tip time goes in tv_desc and the tip in tv_tip.
            if (paynameteame.equals("尾款")){
                tv_desc.setVisibility(View.VISIBLE);
                tv_tip.setVisibility(View.VISIBLE);
                id_pay_name_tv.setTextColor(context.getResources().getColor(R.color.color_333333));
                tv_desc.setTextColor(context.getResources().getColor(R.color.color_333333));
                tv_desc.setText(paylist.get(position).getTipstime());
                tv_tip.setText(paylist.get(position).getTips());
            }

        }
    }
    public void setOnCheckClickListener(OnItemCheckClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemCheckClickListener {
        void onCheckItemClickMap(HashMap<Integer, Boolean> checkMap);
    }

    /**
     * A null list clears all rows; otherwise the constructor's list is emptied and refilled from
     * dataList, so the caller's list changes too.
     */
    public void updateData(List<Discountprice> dataList){
        if (dataList!=null){
            paylist.clear();
            paylist.addAll(dataList);
            notifyDataSetChanged();
        }else {
            paylist.clear();
            notifyDataSetChanged();
        }
    }

}
