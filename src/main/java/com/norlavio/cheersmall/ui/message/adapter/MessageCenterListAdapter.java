/*
 * Shows a list of single messages in a RecyclerView, one inflated row per message, with title,
 * content, time and an unread dot. Tapping a row does three things in order: it sends an analytics
 * report built from the message's fields, opens the message's extras as a shop link when there is
 * one, and asks the server to mark that message read by its id. The list is held by reference and
 * swapped through setData, which does not notify the RecyclerView, so callers must notify after
 * replacing it.
 */
package com.norlavio.cheersmall.ui.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.base.BaseActivity;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.message.entity.MessageCenterList;
import com.norlavio.cheersmall.ui.shop.ShopUtil;
import com.norlavio.cheersmall.utils.MobclickAgentReportConstent;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.RequestBuilder;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.response.ApiResponse2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageCenterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * May be null; getItemCount then reports zero rows, so the adapter can be built before any
     * data has loaded.
     */
    private List<MessageCenterList.Message> list;

    public MessageCenterListAdapter(Context context, List<MessageCenterList.Message> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_message_center_list_item_layout, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder vh = (ItemViewHolder) holder;
            // Binding fills all three text fields on every call because a recycled holder still
            // shows the previous message's text.
            final MessageCenterList.Message message = list.get(position);
            if (holder == null || message == null) {
                return;
            }
            vh.tv_type.setText(message.getTitle());
            vh.tv_desc.setText(message.getContent());
            vh.tv_date.setText(message.getTime());

            // Status "0" shows the unread dot; any other value, including null, hides it.
            // INVISIBLE keeps the dot's space so rows do not shift, and the explicit hide clears a
            // dot left over from a recycled row.
            if (message.getStatus() != null) {
                if (message.getStatus().equals("0")) {
                    vh.v_hint_point.setVisibility(View.VISIBLE);
                } else {
                    vh.v_hint_point.setVisibility(View.INVISIBLE);
                }
            } else {
                vh.v_hint_point.setVisibility(View.INVISIBLE);
            }

            // A new listener is set on every bind and replaces the recycled view's old one; it
            // captures the final message, so a click always acts on the message bound at that
            // moment.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The report is JSON nested in JSON: the inner map of message fields is
                    // serialized to a string and stored under "active_info", and the outer map is
                    // serialized again, e.g.
                    // {"active_info":"{\"appnews_title\":\"Sale\",...}","pageClass":"..."}.
                    Map<String,String> hashMap = new HashMap<>();
                    Map<String,String> hashMap1 = new HashMap<>();
                    hashMap1.put("appnews_type",message.getId());
                    hashMap1.put("appnews_content",message.getContent());
                    hashMap1.put("appnews_url",message.getExtras());
                    hashMap1.put("appnews_title",message.getTitle());
                    hashMap.put("active_info",JSON.toJSONString(hashMap1));
                    hashMap.put("pageClass", BaseActivity.getClassChineseName("MessageCenterActivity"));
                    Utils.reqesutNewReportAgent(null,MobclickAgentReportConstent.COMMODITY_EXPOSURE_ANYWHERE_IN_THE_MALL,JSON.toJSONString(hashMap));
                    // A null or empty extras value skips navigation, but the read request below is
                    // still sent.
                    if(!TextUtils.isEmpty(message.getExtras())) {
                        ShopUtil.shopJumpByUrl(context,message.getExtras());
                    }
                    // Only the server is told; the local status is not changed, so the dot stays
                    // until the list is reloaded.
                    messageRead(message.getId());

                }
            });
        }
    }

    // 消息已读
    private void messageRead(String id) {
        // A null or empty id sends nothing.
        if(TextUtils.isEmpty(id)){
            return ;
        }
        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("token", Utils.getToken());
        requestMap.put("id", id);
        RequestBuilder<ApiResponse2> requestBuilder = ParamsApi.messageRead(requestMap);
        // A null builder means no request is made and no error is shown.
        if (requestBuilder != null) {
            // Neither callback touches the UI or the list, so a failed read is silent and a
            // successful one shows up only on the next reload.
            requestBuilder.execute(new ResponseCallback<ApiResponse2>() {
                @Override
                public void onRequestFailure(String s1, String s2) {
                }

                @Override
                public void onRequestSuccess(ApiResponse2 apiResponse2, String s) {
                    int nCode = -1;
                    if (apiResponse2 != null) {
                        nCode = apiResponse2.getCode();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only one row type exists, so every holder is an ItemViewHolder.
        return 1;
    }

    /**
     * Replaces the reference only; call notifyDataSetChanged afterwards or the RecyclerView keeps
     * drawing the old rows.
     */
    public void setData(List<MessageCenterList.Message> list) {
        this.list = list;
    }

    /**
     * Looks up the row's child views once, when the row is inflated, so later binds reuse them
     * instead of searching the view tree again.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_thumb;
        TextView tv_type;
        TextView tv_desc;
        TextView tv_date;
        View v_hint_point;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iv_thumb = (ImageView) itemView.findViewById(R.id.iv_thumb);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            v_hint_point = itemView.findViewById(R.id.v_hint_point);
        }
    }
}
