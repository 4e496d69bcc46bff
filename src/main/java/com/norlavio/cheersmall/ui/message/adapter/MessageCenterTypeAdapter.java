/*
 * Shows message categories in a RecyclerView, one row per category, with name, title, time, an
 * avatar loaded through Glide and an unread dot. A row click routes on the category's type. "-1"
 * opens the customer service screen, and any other non-null type opens the sub-list screen with
 * the type and name passed as extras. A null type does nothing. setData swaps the list without
 * notifying, so the caller notifies.
 */
package com.norlavio.cheersmall.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.message.activity.MessageCenterSubListActivity;
import com.norlavio.cheersmall.ui.message.entity.MessageCenterType;
import com.norlavio.cheersmall.ui.qiyuchat.CustomerServiceActivity;

import java.util.List;

public class MessageCenterTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * May be null, in which case the adapter shows zero rows; the reference is shared with the
     * owning fragment.
     */
    private List<MessageCenterType.MessageType> list;

    public MessageCenterTypeAdapter(Context context, List<MessageCenterType.MessageType> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_message_center_type_item_layout, parent, false);
        return new TaskItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TaskItemViewHolder) {
            final TaskItemViewHolder vh = (TaskItemViewHolder) holder;
            // A null entry leaves the recycled row's old content and listener in place.
            final MessageCenterType.MessageType messageType = list.get(position);
            if (holder == null || messageType == null) {
                return;
            }
            vh.tv_type.setText(messageType.getName());
            vh.tv_desc.setText(messageType.getTitle());
            // Text is rebound every time because recycled holders keep the previous category's
            // values.
            vh.tv_date.setText(messageType.getTime());
            // 加载头像
            Glide.with(context).load(messageType.getAvatar()).into(vh.iv_thumb);

            // Status "0" shows the dot; other values and null hide it, and the explicit hide
            // resets recycled rows.
            if (messageType.getStatus() != null) {
                if (messageType.getStatus().equals("0")) {
                    vh.v_hint_point.setVisibility(View.VISIBLE);
                } else {
                    vh.v_hint_point.setVisibility(View.INVISIBLE);
                }
            } else {
                vh.v_hint_point.setVisibility(View.INVISIBLE);
            }

            // The listener is replaced on each bind and captures this row's final messageType.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A category without a type is not clickable in effect; nothing starts.
                    if (messageType.getType() != null) {
                        // "-1" is compared as a string, so a type of "-1" goes to customer service
                        // with no extras.
                        if (messageType.getType().equals("-1")) {
                            Intent intent = new Intent(context, CustomerServiceActivity.class);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, MessageCenterSubListActivity.class);
                            // The sub-list screen receives the type and display name under the
                            // keys "type" and "name".
                            intent.putExtra("type", messageType.getType());
                            intent.putExtra("name",messageType.getName());
                            context.startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    /**
     * Replaces the reference only; the caller must call notifyDataSetChanged.
     */
    public void setData(List<MessageCenterType.MessageType> list) {
        this.list = list;
    }

    /**
     * Caches the row's views once per inflation for reuse across binds.
     */
    class TaskItemViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_thumb;
        TextView tv_type;
        TextView tv_desc;
        TextView tv_date;
        View v_hint_point;

        public TaskItemViewHolder(View itemView) {
            super(itemView);
            iv_thumb = (ImageView) itemView.findViewById(R.id.iv_thumb);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            v_hint_point = itemView.findViewById(R.id.v_hint_point);
        }
    }
}
