/*
 * Lists gift cards with title, face value, expiry and real price, plus a checkbox driven by each
 * card's checked field, where only "1" counts as checked. Checking a box asks the registered
 * ItemClickListener with the card number and true, and its boolean answer decides whether the card
 * is stored as "1" or "0". Unchecking always stores "0" and reports false. After every change the
 * whole list is rebound 100 ms later, so what each box shows is taken back from the card objects
 * rather than from the tap.
 */
package com.norlavio.cheersmall.ui.orderdetail.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.orderdetail.entity.OrderGiftBean;

import java.util.List;

/**
 * Describe: gift card 列表适配器
 */

public class GiftCardUseAdapter extends RecyclerView.Adapter<GiftCardUseAdapter.CouponViewHolder> {

    private List<OrderGiftBean.Card> dataLists;
    private Context context;
    private String selectCouponid;

    private ItemClickListener couponItemClickListener;
    /**
     * The returned boolean matters only for a selection (flag true), where it accepts or refuses
     * the card. For a deselection the result is ignored.
     */
    public interface ItemClickListener{
        public boolean itemClick(String cardno, boolean flag);
    }

    public void setCouponItemClickListener(ItemClickListener couponItemClickListener) {
        this.couponItemClickListener = couponItemClickListener;
    }

    public GiftCardUseAdapter(Context context, List<OrderGiftBean.Card> dataLists){
        this.context=context;
        this.dataLists=dataLists;
    }

    /**
     * Swaps in the new list reference and redraws every row. The couponid is stored in
     * selectCouponid.
     */
    public void updateData(List<OrderGiftBean.Card> dataLists, String couponid){
        this.dataLists=dataLists;
        selectCouponid=couponid;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never indexes into it.
        if(dataLists!=null && dataLists.size()>0){
            return dataLists.size();
        }else{
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        // A null card skips updateShow and leaves the holder's views as they were.
        final OrderGiftBean.Card card = dataLists.get(position);
        if(card!=null && holder!=null){
            holder.updateShow(card);
        }

    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_card_item_layout, parent, false);
        CouponViewHolder viewHolder=new CouponViewHolder(view);

        return viewHolder;
    }


    class CouponViewHolder extends RecyclerView.ViewHolder {

        private TextView type_tv, price_tv, date_tv, money_tv, hint_tv;
        private CheckBox gift_card_select_cb;

        public CouponViewHolder(View itemView) {
            super(itemView);

            type_tv=(TextView) itemView.findViewById(R.id.type_tv);
            price_tv=(TextView) itemView.findViewById(R.id.price_tv);
            date_tv=(TextView) itemView.findViewById(R.id.date_tv);
            money_tv=(TextView) itemView.findViewById(R.id.money_tv);

            hint_tv=(TextView) itemView.findViewById(R.id.hint_tv);
            gift_card_select_cb=(CheckBox) itemView.findViewById(R.id.gift_card_select_cb);
        }

        public void updateShow(final OrderGiftBean.Card card){

            type_tv.setText(card.getTitle());
            price_tv.setText("面值："+card.getPrice());
            date_tv.setText(card.getExpiretime());
            money_tv.setText(card.getRealprice());

            // The old listener is removed before setChecked so binding a recycled row doesn't fire
            // the previous card's listener and report a change that only came from the data.
            gift_card_select_cb.setOnCheckedChangeListener(null);

            // TextUtils.equals handles null, so a card with no checked value shows unchecked, as
            // does any value other than "1".
            if(TextUtils.equals(card.getChecked(), "1")){
                gift_card_select_cb.setChecked(true);
            }else{
                gift_card_select_cb.setChecked(false);
            }

            gift_card_select_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean select) {

                    if(select){
                        if(couponItemClickListener!=null){
                            // If the listener refuses, the card is stored as "0" while the box
                            // still looks checked. The delayed refresh then rebinds it unchecked.
                            // With no listener registered, a selection changes nothing on the
                            // card: a card at "0" that the user checks shows unchecked again after
                            // the refresh.
                            boolean flag=couponItemClickListener.itemClick(card.getCardno(), true);
                            if(flag){
                                card.setChecked("1");
                            }else{
                                card.setChecked("0");
                            }

                        }

                    }else{
                        // Deselection is applied to the card before the listener is told, and it
                        // needs no approval.
                        card.setChecked("0");
                        if(couponItemClickListener!=null){
                            couponItemClickListener.itemClick(card.getCardno(), false);
                        }
                    }
                    // The full redraw is posted rather than called, so it runs after this
                    // checked-change callback has returned. The Handler is bound to the thread
                    // running the callback, which is the UI thread for a tap.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    }, 100);
                }
            });
        }
    }
}
