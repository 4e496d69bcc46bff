/*
 * Binds a list of cart coupon entries into RecyclerView rows that all use one layout. Each row
 * shows a value and unit split from the discount string, a threshold, a name, a type, a title and
 * a validity range, and tints three views with the entry's color string. Expansion of each row's
 * detail section goes through a KeepOneHolder taken from the ExpandableViewHoldersUtil singleton.
 * Every bind registers the holder with its position, and tapping the detail strip toggles it,
 * while doCustomAnim turns the arrow icon. Tapping the use button passes the entry's id to the
 * registered GetCouponItemClickListener, if there is one.
 */
package com.norlavio.cheersmall.ui.shoppingcar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.norlavio.cheersmall.ui.shoppingcar.entity.CarCouponResult;
import com.norlavio.cheersmall.view.recycleritemanim.ExpandableViewHoldersUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ShoppingCarConponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = ShoppingCarConponAdapter.class.getSimpleName();
    private Context context;
    /**
     * Held by reference, not copied: updateData clears and refills this same object, so the caller
     * that passed it in sees those changes.
     */
    private List<CarCouponResult.Result.ResultData.DataList> conponList;
    private GetCouponItemClickListener mgetCouponitemListener;
    /**
     * Assigned in each holder's constructor from the util singleton; update binds holders to it
     * and the detail-strip click toggles through it.
     */
    private ExpandableViewHoldersUtil.KeepOneHolder<ShoppingCarConponHolder> keepOne;

    /**
     * Receives the id of the entry whose use button was tapped.
     */
    public interface GetCouponItemClickListener {
        void onItemClick(String id);
    }

    public ShoppingCarConponAdapter(Context context, List<CarCouponResult.Result.ResultData.DataList> conponList) {
        this.context = context;
        this.conponList = conponList;
    }

    @Override
    public int getItemCount() {
        // There is no null check, so a null list passed to the constructor throws here.
        return conponList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // The cast cannot fail, because onCreateViewHolder only ever creates
        // ShoppingCarConponHolder.
        final ShoppingCarConponAdapter.ShoppingCarConponHolder shppCarConponHolder = (ShoppingCarConponHolder) viewHolder;
        shppCarConponHolder.update(position, viewHolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every viewType inflates the same layout; attachToRoot is false because RecyclerView
        // attaches the row itself.
        final ShoppingCarConponHolder holder = new ShoppingCarConponHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.shopp_car_coupon_unuse_item_layout, parent,
                        false));
        return holder;
    }

    public void setGetCouponItemClickListener(GetCouponItemClickListener mgetCouponitemListener) {
        this.mgetCouponitemListener = mgetCouponitemListener;
    }

    class ShoppingCarConponHolder extends RecyclerView.ViewHolder implements ExpandableViewHoldersUtil.Expandable {

        private LinearLayout coupon_item_detail_layout;

        private TextView coupon_item_value_tv;

        private TextView coupon_item_rule_tv1;

        private RelativeLayout coupon_item_price_layout;

        private TextView id_coupon_type_tv;

        private TextView coupon_item_rule_tv2;

        private TextView coupon_item_type_tv;

        private TextView coupon_item_go_use_tv;

        private TextView id_explain_tv;

        private TextView coupon_item_date_tv;

        private ImageView id_coupon_detail_im;

        private LinearLayout id_coupon_detail_ll;

        public ShoppingCarConponHolder(View itemView) {
            super(itemView);
            // Runs AutoUtils scaling over the inflated row before its child views are looked up.
            AutoUtils.auto(itemView);
            coupon_item_detail_layout = (LinearLayout) itemView.findViewById(R.id.coupon_item_detail_layout);
            id_coupon_detail_ll = (LinearLayout) itemView.findViewById(R.id.id_coupon_detail_ll);

            id_coupon_detail_im = (ImageView) itemView.findViewById(R.id.id_coupon_detail_im);

            coupon_item_value_tv = (TextView) itemView.findViewById(R.id.coupon_item_value_tv);
            id_coupon_type_tv = (TextView) itemView.findViewById(R.id.id_coupon_type_tv);
            coupon_item_rule_tv1 = (TextView) itemView.findViewById(R.id.coupon_item_rule_tv1);
            coupon_item_price_layout = (RelativeLayout) itemView.findViewById(R.id.coupon_item_price_layout);

            coupon_item_rule_tv2 = (TextView) itemView.findViewById(R.id.coupon_item_rule_tv2);
            coupon_item_go_use_tv = (TextView) itemView.findViewById(R.id.coupon_item_go_use_tv);
            coupon_item_type_tv = (TextView) itemView.findViewById(R.id.coupon_item_type_tv);
            id_explain_tv = (TextView) itemView.findViewById(R.id.id_explain_tv);
            coupon_item_date_tv = (TextView) itemView.findViewById(R.id.coupon_item_date_tv);
            keepOne = ExpandableViewHoldersUtil.getInstance().getKeepOneHolder();
            // A new holder starts with its detail section hidden and fully transparent, so the row
            // appears collapsed until the keep-one helper expands it.
            coupon_item_detail_layout.setVisibility(View.GONE);
            coupon_item_detail_layout.setAlpha(0);
        }

        @Override
        public void doCustomAnim(boolean expaned) {
            if (expaned) {
                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(id_coupon_detail_im, 180, 0);
            } else {
                ExpandableViewHoldersUtil.getInstance().rotateExpandIcon(id_coupon_detail_im, 0, 180);
            }
        }

        @Override
        public View getExpandView() {
            return coupon_item_detail_layout;
        }

        /**
         * Runs on every bind, so a recycled holder is first tied to its new position in keepOne,
         * and then both click listeners are replaced so that they capture the new position.
         */
        public void update(final int position, final RecyclerView.ViewHolder viewHolder) {
            keepOne.bind(this, position);
            id_coupon_detail_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    keepOne.toggle(ShoppingCarConponAdapter.ShoppingCarConponHolder.this);
                }
            });

            String discountStr = conponList.get(position).getDiscount();
            if (!TextUtils.isEmpty(discountStr)) {
                // The last character goes to the type label and the rest to the value, so "12X"
                // shows "12" and "X". A one-character string leaves the value empty. A null or
                // empty string clears both labels.
                coupon_item_value_tv.setText(discountStr.substring(0, discountStr.length() - 1));
                id_coupon_type_tv.setText(discountStr.substring(discountStr.length() - 1, discountStr.length()));
            } else {
                coupon_item_value_tv.setText("");
                id_coupon_type_tv.setText("");
            }
            // A null or empty threshold string becomes "", as the coupon name does below.
            coupon_item_rule_tv1.setText(TextUtils.isEmpty(conponList.get(position).getEnoughstr()) ? "" : conponList.get(position).getEnoughstr());

            // The layout backgrounds must be GradientDrawable shapes or these casts throw. The
            // same color string tints the price block, the use button and the type label, and
            // Color.parseColor throws on a string it cannot parse.
            GradientDrawable backColor = (GradientDrawable) coupon_item_price_layout.getBackground();
            backColor.setColor(Color.parseColor(conponList.get(position).getColor()));
            GradientDrawable backColor2 = (GradientDrawable) coupon_item_go_use_tv.getBackground();
            backColor2.setColor(Color.parseColor(conponList.get(position).getColor()));
            coupon_item_type_tv.setBackgroundColor(Color.parseColor(conponList.get(position).getColor()));

            coupon_item_rule_tv2.setText(TextUtils.isEmpty(conponList.get(position).getCouponname()) ? "" : conponList.get(position).getCouponname());

            // Type and title are set as they come, without the empty-string default.
            coupon_item_type_tv.setText(conponList.get(position).getType());

            id_explain_tv.setText(conponList.get(position).getTitle());

            // For timestart "S" and timeend "E" the label reads as the prefix followed by "S-E".
            coupon_item_date_tv.setText("有效期" + conponList.get(position).getTimestart() + "-" + conponList.get(position).getTimeend());

            // The click reads the entry at the position captured at bind time; with no listener
            // set, the tap does nothing.
            coupon_item_go_use_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mgetCouponitemListener != null) {
                        mgetCouponitemListener.onItemClick(conponList.get(position).getId());
                    }
                }
            });
        }
    }

    /**
     * The argument must be a different list object, because clearing first would empty it as well
     * and leave nothing to copy; all rows are redrawn afterwards.
     */
    public void updateData(List<CarCouponResult.Result.ResultData.DataList> list) {
        conponList.clear();
        conponList.addAll(list);
        notifyDataSetChanged();
    }
}
