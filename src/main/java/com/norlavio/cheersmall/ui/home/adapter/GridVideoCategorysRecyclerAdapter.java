/*
 * Shows a grid of video categories, binding each Content item to a cover image, a name and a
 * marker line. The marker line is visible only on the item whose id matches the selected category
 * id. The list passed to the constructor is stored and changed in place by addNewData, appendData
 * and updateData, so the caller's list changes with it. updateData is the only call that sets the
 * selected id. A tap reports an analytics event and then broadcasts the tapped item's id through
 * DataChangeNotification under KEY_VIDEO_CATEGORY, leaving the selection change to whoever listens
 * there.
 */
package com.norlavio.cheersmall.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.home.entity.Content;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.cheersmall.utils.notify.DataChangeNotification;
import com.norlavio.cheersmall.utils.notify.IssueKey;
import com.norlavio.net.util.LogUtil2;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Recycler Grid
 */
public class GridVideoCategorysRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Content> channeltablist;
    private Context context;
    private HashMap<Integer, Boolean> Maps = new HashMap<>();
    private OnItemCheckClickListener mListener;
    /**
     * Selected category id; it stays 0 until updateData sets it, so before that only an item whose
     * id prints as "0" gets the marker line.
     */
    private int videoCategoryId;


    public GridVideoCategorysRecyclerAdapter(Context context, List<Content> channeltablist) {
        this.channeltablist = channeltablist;
        this.context = context;
    }

    /**
     * Unlike appendData, this redraws every row after adding.
     */
    public void addNewData(List<Content> channeltablist) {
        this.channeltablist.addAll(channeltablist);
        notifyDataSetChanged();
    }

    /**
     * Notifies only the inserted range, starting at the old size: 6 existing items plus 4 new ones
     * gives an insert of 4 at position 6, so existing rows are not rebound.
     */
    public void appendData(List<Content> addchanneltablist) {
        int oldSize = this.channeltablist.size();
        this.channeltablist.addAll(addchanneltablist);
        notifyItemRangeInserted(oldSize, addchanneltablist.size());
    }

    @Override
    public int getItemCount() {
        return channeltablist.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns nothing but VideoCategoryViewHolder.
        VideoCategoryViewHolder videoCategoryViewHolder = (VideoCategoryViewHolder) holder;
        videoCategoryViewHolder.update(position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null parent does not apply the layout root's layout params against
        // the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.video_category_grid_item, null);
        VideoCategoryViewHolder viewHolder = new VideoCategoryViewHolder(view);
        view.setTag(viewHolder);
        return viewHolder;
    }

    public class VideoCategoryViewHolder extends RecyclerView.ViewHolder {
        private ImageView id_grid_video_category_im;
        private TextView id_grid_video_category_tv;
        private View id_checked_view_line;
        private View view;

        public VideoCategoryViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            view = itemView;
            id_grid_video_category_im = itemView.findViewById(R.id.id_grid_video_category_im);
            id_grid_video_category_tv = itemView.findViewById(R.id.id_grid_video_category_tv);
            id_checked_view_line = itemView.findViewById(R.id.id_checked_view_line);
        }

        public void update(final int position) {
            // Both ids are compared by their String.valueOf text, so a selected id of 12 matches
            // an item id of 12 whatever boxed or primitive type getId returns.
            if (TextUtils.equals(String.valueOf(videoCategoryId), String.valueOf(channeltablist.get(position).getId()))) {
                id_checked_view_line.setVisibility(View.VISIBLE);
            } else {
                id_checked_view_line.setVisibility(View.GONE);
            }

            Glide.with(context).load(channeltablist.get(position).getCover()).into(id_grid_video_category_im);
            // A null or empty name is shown as an empty string.
            id_grid_video_category_tv.setText(TextUtils.isEmpty(channeltablist.get(position).getName()) ? "" : channeltablist.get(position).getName());
            // Each bind sets a new listener, which replaces the one left from a recycled row and
            // captures this bind's position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil2.logWarn("OnClickListener-----");

                    // Six fixed names each send their own report event with an empty value. Any
                    // other name falls through to a generic event that carries the position as
                    // text; for example, position 7 sends "7".
                    if (TextUtils.equals(channeltablist.get(position).getName(), "海报")) {
                        Utils.reqesutReportAgent(context, "main_videoCategory_List_poster_click", "");
                    } else if (TextUtils.equals(channeltablist.get(position).getName(), "化妆")) {
                        Utils.reqesutReportAgent(context, "main_videoCategory_List_make_up_click", "");
                    } else if (TextUtils.equals(channeltablist.get(position).getName(), "服装")) {
                        Utils.reqesutReportAgent(context, "main_videoCategory_List_clothing_click", "");
                    } else if (TextUtils.equals(channeltablist.get(position).getName(), "明星")) {
                        Utils.reqesutReportAgent(context, "main_videoCategory_List_celebrity_click", "");
                    } else if (TextUtils.equals(channeltablist.get(position).getName(), "美食")) {
                        Utils.reqesutReportAgent(context, "main_videoCategory_List_food_click", "");
                    } else if (TextUtils.equals(channeltablist.get(position).getName(), "生活")) {
                        Utils.reqesutReportAgent(context, "main_videoCategory_List_life_click", "");
                    } else {
                        Utils.reqesutReportAgent(context, "main_videoCategory_List_other", position + "");
                    }

                    // Broadcasting the id is the only thing a tap does about selection. The marker
                    // line moves only when updateData is later called with a new id.
                    DataChangeNotification.getInstance().notifyDataChanged(IssueKey.KEY_VIDEO_CATEGORY, channeltablist.get(position).getId());

                }
            });
        }

    }

    /**
     * Callback type that takes a map argument; an instance is stored through
     * setOnCheckClickListener.
     */
    public interface OnItemCheckClickListener {
        void onCheckItemClickMap(HashMap<Integer, Boolean> Maps);
    }

    public void setOnCheckClickListener(OnItemCheckClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Sets the selected id from let before clearing and refilling the list, so the full redraw
     * draws the marker against the new items.
     */
    public void updateData(List<Content> data,int let) {
        this.videoCategoryId = let;
        channeltablist.clear();
        channeltablist.addAll(data);
        notifyDataSetChanged();
    }
}
