/*
 * Keeps its own list of live chat messages, added one at a time by addNewData or replaced
 * wholesale by refresh. Each message is drawn as the sender name, two spaces and the text. The
 * name and gap are colored from Utils.getRandColorCodeTwo and the text is white. A message with no
 * name gets a generated "会员" name, cached per message instance so rebinding keeps it.
 */
package com.norlavio.cheersmall.ui.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.detail.entity.SendCommentBean;
import com.norlavio.cheersmall.ui.live.bean.LiveChatBean;
import com.norlavio.cheersmall.utils.Utils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class LiveChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The adapter's own list; refresh copies the caller's items in rather than keeping the
     * caller's list.
     */
    private List<LiveChatBean> commentslist = new ArrayList<>();
    /**
     * Keyed by object identity, not equals, so two identical-looking messages get separate names.
     * Refresh does not clear it, so an instance that returns keeps its name.
     */
    private Map<LiveChatBean, String> placeholderNames = new IdentityHashMap<>();
    public onClick click;

    public LiveChatRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the text before the first "----;", so "hi----;x" gives "hi". If the marker is
     * missing, indexOf gives -1 and substring throws StringIndexOutOfBoundsException.
     */
    private String getContent(String content) {
        return content.substring(0, content.indexOf("----;"));
    }

    public void addNewData(LiveChatBean content, RecyclerView recyclerView) {
        commentslist.add(content);
        // Redraws everything, then scrolls to getItemCount() - 1, which is the index of the
        // message just added, so the newest line is in view.
        notifyDataSetChanged();
        recyclerView.scrollToPosition(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return commentslist.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Always the default type, so every row uses the one chat layout.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which only makes ChatViewHolder, so the cast
        // holds.
        ChatViewHolder viewHolder = (ChatViewHolder) holder;
        viewHolder.update(position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_message, parent, false);
        RecyclerView.ViewHolder viewHolder = new ChatViewHolder(view);
        view.setTag(viewHolder);
        return viewHolder;
    }

    public void refresh(List<LiveChatBean> list) {
        commentslist.clear();
        commentslist.addAll(list);
        notifyDataSetChanged();
    }

    public void setClick(onClick click) {
        this.click = click;
    }

    public interface onClick {
        void onclick(SendCommentBean comment, String id, String replyUserName, String url, String topicId, String subject);
    }

    public class ChatViewHolder extends RecyclerView.ViewHolder {
        private final TextView message;

        public ChatViewHolder(View view) {
            super(view);
            AutoUtils.auto(view);
            message = (TextView) view.findViewById(R.id.message);
        }

        public void update(int position) {
            LiveChatBean bean = commentslist.get(position);
            String name = bean.getName();

            // Empty covers both null and "" names.
            if (TextUtils.isEmpty(name)) {
                // Math.random() is in [0,1), so num falls in 100000..999999, always six digits.
                // For example, 0.5 gives 5.5 × 100000 = 550000. The number is drawn once per
                // message and reused on later binds.
                name = placeholderNames.get(bean);
                if (name == null) {
                    int num = (int) ((Math.random() * 9 + 1) * 100000);
                    name = "会员" + num;
                    placeholderNames.put(bean, name);
                }
            }

            // The two spaces are counted into the span boundary below, so name.length() + 2 is
            // where the message text starts.
            SpannableStringBuilder builder =
                    new SpannableStringBuilder(name + "  " + commentslist.get(position).getContent());

            // A color code is fetched on every bind and must be a string Color.parseColor accepts,
            // or it throws IllegalArgumentException. For the name "会员550000" (8 chars), this span
            // covers 0 to 10, the name plus the gap.
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor(Utils.getRandColorCodeTwo()));
            builder.setSpan(redSpan, 0, name.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.WHITE);
            // Everything from the message start to the end is white.
            builder.setSpan(whiteSpan, name.length() + 2, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            message.setText(builder);
        }
    }

}
