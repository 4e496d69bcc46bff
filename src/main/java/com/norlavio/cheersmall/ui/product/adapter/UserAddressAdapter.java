/*
 * Adapter that shows one row per CouponBean in the list given to its constructor, inflating an
 * address-item layout and binding a fixed icon with empty text to each row. The list is held by
 * reference, so the owner changes it and then calls a notify method to update the rows; the owner
 * can also store a click listener here.
 */
package com.norlavio.cheersmall.ui.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.coupon.entity.CouponBean;

import java.util.List;

public class UserAddressAdapter extends RecyclerView.Adapter<UserAddressAdapter.ItemViewHolder> {

    private final String TAG = UserAddressAdapter.class.getSimpleName();
    private Context context;
    private List<CouponBean> dataLists;

    public UserAddressAdapter(Context context, List<CouponBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder, which reads dataLists without a null
        // check, is never reached in that case.
        if (dataLists != null && dataLists.size() > 0) {
            return dataLists.size();
        } else {
            return 0;
        }
    }

    private ItemClickListener itemClickListener;

    public void setCouponItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        CouponBean bean = dataLists.get(position);
        if (holder != null && bean != null) {
            holder.img.setImageResource(R.drawable.user_address_icon);
            // Every bound row gets the same icon and an empty label, so a recycled row keeps
            // nothing from its earlier bind.
            holder.text.setText("");

        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_address_item_layout, parent, false);

        return new ItemViewHolder(view);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder{
        ImageView img;
        TextView text;

        public ItemViewHolder(View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.img);
            text = itemView.findViewById(R.id.text);

        }
    }


    public interface ItemClickListener{
        void couponItemClick(int position);

        void couponItemExpand(int position, boolean isExpand);
    }
}
