/*
 * Shows delivery addresses in a RecyclerView, one row each, with name, phone, a joined address
 * line, a default tag, and either a tick icon or a distance area. A parallel list of booleans
 * records which rows are ticked. setData rebuilds that list from a chosen address id or from the
 * default flag. Tapping a row ticks only that row and tells the registered listener. Whether rows
 * can be selected depends on the come_source extra of the launching activity's intent. Each row's
 * edit area opens AddAddressActivity to modify that address.
 */
package com.norlavio.cheersmall.ui.address.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.address.activity.AddAddressActivity;
import com.norlavio.cheersmall.ui.address.entity.AddressListResult;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class DeliveryAddressAdapter extends RecyclerView.Adapter<DeliveryAddressAdapter.DeliveryAddressHolder> {

    private final String TAG = DeliveryAddressAdapter.class.getSimpleName();
    private Context context;
    private List<AddressListResult.Data.Result.Address> addressList;
    /**
     * Read once in the constructor. Any non-empty value puts every row into distance mode, with no
     * tick icon and no row click.
     */
    private String come_source;
    /**
     * Optional; row taps still update the ticks when this is null.
     */
    private DeliveryItemClickListener mitemListener;

    /**
     * Holds one flag per entry of addressList, matched by index. update reads it at the bound
     * position, so both lists must stay the same length.
     */
    private List<Boolean> isClicks;

    /**
     * The context must be an Activity because its intent is read, and the list must be non-null
     * because its size is read here. Every row starts unticked.
     */
    public DeliveryAddressAdapter(Context context, List<AddressListResult.Data.Result.Address> addressList) {
        this.context = context;
        this.addressList = addressList;
        come_source = ((Activity) context).getIntent().getStringExtra("come_source");
        isClicks = new ArrayList<Boolean>();
        for (int i = 0; i < addressList.size(); i++) {
            isClicks.add(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (addressList != null && addressList.size() > 0) {
            return addressList.size();
        } else {
            return 0;
        }
    }

    /**
     * Replaces the list, recomputes the ticks, and redraws all rows. With a non-empty id, rows
     * whose address id equals it are ticked: id "42" over ids "7","42" gives false,true. With an
     * empty id, rows whose default flag reads "1" are ticked. More than one row can match.
     */
    public void setData(List<AddressListResult.Data.Result.Address> addressList, String id) {
        this.addressList = addressList;
        isClicks = new ArrayList<Boolean>();
        for (int i = 0; i < addressList.size(); i++) {
            if (!TextUtils.isEmpty(id)) {
                if (TextUtils.equals(String.valueOf(id), addressList.get(i).getAddressid())) {
                    isClicks.add(true);
                } else {
                    isClicks.add(false);
                }
            } else {
                // String.valueOf turns the default flag into text, whatever its type, before
                // comparing it with "1".
                if (TextUtils.equals(String.valueOf(addressList.get(i).getIsdefault()), "1")) {
                    isClicks.add(true);
                } else {
                    isClicks.add(false);
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Receives the address of a row the user taps while rows are selectable.
     */
    public interface DeliveryItemClickListener {
        void onItemClick(AddressListResult.Data.Result.Address address);
    }

    public void setOnItemClickListener(DeliveryItemClickListener mitemListener) {
        this.mitemListener = mitemListener;
    }

    @Override
    public void onBindViewHolder(DeliveryAddressHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public DeliveryAddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_item_layout, parent, false);
        DeliveryAddressHolder holder = new DeliveryAddressHolder(view);
        return holder;
    }

    /**
     * Holds one row's views, found once at inflation after AutoUtils.auto has been applied to the
     * row.
     */
    class DeliveryAddressHolder extends RecyclerView.ViewHolder {
        private TextView deliveryNameTv;
        private TextView deliveryTelNumTv;
        private TextView deliveryAddressTv;
        private LinearLayout id_modify_address_ll;
        private ImageView id_check_type_im;
        private final TextView id_default_tv;
        private RelativeLayout id_distance_rl;


        public DeliveryAddressHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            deliveryNameTv = (TextView) itemView.findViewById(R.id.delivery_consignee_tv);
            deliveryTelNumTv = (TextView) itemView.findViewById(R.id.delivery_tel_num_tv);
            deliveryAddressTv = (TextView) itemView.findViewById(R.id.delivery_address_tv);
            id_check_type_im = (ImageView) itemView.findViewById(R.id.id_check_type_im);
            id_modify_address_ll = (LinearLayout) itemView.findViewById(R.id.id_modify_address_ll);
            id_default_tv = (TextView) itemView.findViewById(R.id.id_default_tv);
            id_distance_rl = (RelativeLayout) itemView.findViewById(R.id.id_distance_rl);
        }

        /**
         * Fills the row for this position; a missing text field is shown as an empty string.
         */
        public void update(final int position) {
            deliveryNameTv.setText(TextUtils.isEmpty(addressList.get(position).getRealname()) ? "" : addressList.get(position).getRealname());
            deliveryTelNumTv.setText(TextUtils.isEmpty(addressList.get(position).getMobile()) ? "" : addressList.get(position).getMobile());
            // The parts are joined with no separator. For example, province "X", empty city, area
            // "Y", street "Z" and address "9" give "XYZ9".
            StringBuilder builder = new StringBuilder();
            builder.append(TextUtils.isEmpty(addressList.get(position).getProvince()) ? "" : addressList.get(position).getProvince());
            builder.append(TextUtils.isEmpty(addressList.get(position).getCity()) ? "" : addressList.get(position).getCity());
            builder.append(TextUtils.isEmpty(addressList.get(position).getArea()) ? "" : addressList.get(position).getArea());
            builder.append(TextUtils.isEmpty(addressList.get(position).getStreet()) ? "" : addressList.get(position).getStreet());
            builder.append(TextUtils.isEmpty(addressList.get(position).getAddress()) ? "" : addressList.get(position).getAddress());
            deliveryAddressTv.setText(builder.toString());
            if (TextUtils.equals(String.valueOf(addressList.get(position).getIsdefault()), "1")) {
                id_default_tv.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the tag's space in the layout.
                id_default_tv.setVisibility(View.INVISIBLE);
            }
            if (isClicks.get(position)) {
                id_check_type_im.setImageResource(R.drawable.address_checked_icon);
            } else {
                id_check_type_im.setImageResource(R.drawable.address_unchecked_icon);
            }

            // In distance mode no click listener is set. Because come_source never changes, a
            // recycled holder never brings one over from selectable mode.
            if (!TextUtils.isEmpty(come_source)) {
                id_distance_rl.setVisibility(View.VISIBLE);
                id_check_type_im.setVisibility(View.GONE);
            } else {
                id_distance_rl.setVisibility(View.GONE);
                id_check_type_im.setVisibility(View.VISIBLE);
                // Single selection: clears every flag, ticks this position, tells the listener,
                // then rebinds all rows so the icons update. position is the value captured at
                // bind time, and the full refresh rebinds each holder, which renews it.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < isClicks.size(); i++) {
                            isClicks.set(i, false);
                        }
                        isClicks.set(position, true);
                        if (mitemListener != null) {
                            mitemListener.onItemClick(addressList.get(position));
                        }
                        notifyDataSetChanged();
                    }
                });
            }


            // Set on every bind so the captured position stays current. Reports the edit tap, then
            // opens AddAddressActivity with this address's fields as extras and type "modify".
            id_modify_address_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.reqesutReportAgent(context, MobclickAgentReportConstent.MYADDRESS_CLICK_EDIT_BUTTON, "");
                    Intent intent = new Intent(context, AddAddressActivity.class);
                    intent.putExtra("name", addressList.get(position).getRealname());
                    intent.putExtra("mobile", addressList.get(position).getMobile());
                    intent.putExtra("province", addressList.get(position).getProvince());
                    intent.putExtra("city", addressList.get(position).getCity());
                    intent.putExtra("area", addressList.get(position).getArea());
                    intent.putExtra("street", addressList.get(position).getStreet());
                    intent.putExtra("address", addressList.get(position).getAddress());
                    intent.putExtra("isdefault", addressList.get(position).getIsdefault());
                    intent.putExtra("id", addressList.get(position).getAddressid());
                    intent.putExtra("pids", addressList.get(position).getPids());
                    intent.putExtra("type", "modify");
                    context.startActivity(intent);
                }
            });
        }
    }
}
