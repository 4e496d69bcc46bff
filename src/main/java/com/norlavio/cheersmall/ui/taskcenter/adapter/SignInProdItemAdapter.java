/*
 * Shows a row of sign-in products where the user can pick one, with overlays marking collected
 * items and the current choice. onBindViewHolder loads each product's image and text, then layers
 * the covers. A tap stores the position in selectIndex and rebinds everything, so exactly one row
 * shows the selection overlay. setItemWidth fixes the row width, but only for holders created
 * after it is called.
 */
package com.norlavio.cheersmall.ui.taskcenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.taskcenter.entity.SignInProdData;

import java.util.List;

/**
 * 签到详情 list
 */
public class SignInProdItemAdapter extends RecyclerView.Adapter<SignInProdItemAdapter.ProdItemViewHolder> {
    private Context context;
    private List<SignInProdData> list;
    /**
     * Row width in pixels applied at inflate time; 0 or a negative value keeps the layout's own
     * width.
     */
    private int itemWidth;
    /**
     * Position of the chosen product, or -1 before any tap; it persists across rebinds and drives
     * both the selection overlay and the default hint on position 0.
     */
    private int selectIndex = -1;

    public SignInProdItemAdapter(Context context, List<SignInProdData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Position 0 gets its own view type, so its holder is pooled apart from the others even though
     * onCreateViewHolder inflates the same layout for both types.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        return 0;
    }


    /**
     * Must be called before rows are created; holders that already exist keep their old width.
     */
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }


    @Override
    public void onBindViewHolder(final ProdItemViewHolder holder, final int position) {
        SignInProdData item = list.get(position);
        if (null != item) {
            // The cover is reset to hidden first because holders are recycled; it is shown again
            // only for a collected product or the default hint below.
            holder.cover.setVisibility(View.GONE);
            Glide.with(context).load(item.getProdImg()).into(holder.img);
            holder.des.setText(item.getProdDes());
            if (item.isHasGeted()) {
                holder.prod_cover_icon.setImageResource(R.drawable.sign_in_prod_item_get);
                holder.cover.setVisibility(View.VISIBLE);
            }

            // The click stores this position and calls notifyDataSetChanged so every row is
            // rebound. That is how the previously selected row loses its overlay.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectIndex = position;
                    notifyDataSetChanged();
                }
            });
        }

        // Runs after the collected check, so on position 0 with no selection the click icon
        // replaces the collected icon. For example, if item 0 is collected and selectIndex is -1,
        // the row ends with the click icon and a visible cover.
        if (position == 0 && selectIndex == -1) {
            holder.prod_cover_icon.setImageResource(R.drawable.sign_in_prod_item_click);
            holder.cover.setVisibility(View.VISIBLE);
        }

        // Both branches set visibility explicitly so a recycled row never carries over another
        // position's selection overlay.
        if(position == selectIndex){
            holder.cover_select_layout.setVisibility(View.VISIBLE);
        }else{
            holder.cover_select_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public ProdItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_sign_in_info_prod_item, parent, false);
        // When itemWidth is set (for example, to 200), the inflated root's params get width 200
        // before the holder is built, since the params already exist from inflating with the
        // parent.
        if (itemWidth > 0) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = itemWidth;
            view.setLayoutParams(lp);
        }
        return new ProdItemViewHolder(view);
    }


    /**
     * Keeps the root view for the click listener, plus the image, description, cover icon and the
     * two overlay layouts.
     */
    class ProdItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView des;
        private ImageView prod_cover_icon;
        private RelativeLayout cover;
        private RelativeLayout cover_select_layout;

        private View view;

        public ProdItemViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            img = (ImageView) itemView.findViewById(R.id.img);
            des = (TextView) itemView.findViewById(R.id.des);
            prod_cover_icon = (ImageView) itemView.findViewById(R.id.prod_cover_icon);
            cover = (RelativeLayout) itemView.findViewById(R.id.cover);
            cover_select_layout = (RelativeLayout) itemView.findViewById(R.id.cover_select_layout);
        }
    }
}
