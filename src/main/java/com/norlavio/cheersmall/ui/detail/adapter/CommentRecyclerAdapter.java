/*
 * Shows comment entries in a RecyclerView, with one row layout per comment and no header. The
 * adapter keeps its own ArrayList: refresh replaces its contents from a CommentResult, and
 * addNewData appends. Each row's update fills the avatar, content, reply label, author and time.
 * It also sets a click handler that passes the comment's id, nickname, avatar and content to the
 * onClick callback. The holder looks up more views than update fills, such as reply previews, a
 * like count and a badge.
 */
package com.norlavio.cheersmall.ui.detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.detail.entity.CommentResult;
import com.norlavio.cheersmall.ui.detail.view.NoLineCllikcSpan;
import com.norlavio.cheersmall.utils.DataUtils;
import com.norlavio.cheersmall.utils.GlideCircleTransform;
import com.norlavio.cheersmall.utils.Utils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页评论列表的recyclerview适配器
 */

public class CommentRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The adapter's own list, so changing the lists passed to refresh or addNewData afterwards
     * does not affect the rows.
     */
    private ArrayList<CommentResult.Data.CommentList> commentslist = new ArrayList<>();
    private onClick click;
    private CommentResult data;


    public CommentRecyclerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_pop, parent, false);
        RecyclerView.ViewHolder holder = new CommentViewHolder(v);
        v.setTag(holder);
        return holder;
    }

    /**
     * Sets tv's text to str with the characters from begin up to but not including end covered by
     * a NoLineCllikcSpan. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the
     * span. The span's click handler does nothing.
     */
    private void setClickSpan(TextView tv, String str, final int begin, final int end, final String current_cid) {
        SpannableString spStr = new SpannableString(str);
        spStr.setSpan(new NoLineCllikcSpan() {
            @Override
            public void onClick(View widget) {
            }
        }, begin, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spStr);
        //NOTE:文本可点击
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type for every position, so every row shares the single holder type.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CommentViewHolder) holder).update(position);
    }

    @Override
    public int getItemCount() {
        return commentslist.size();
    }

    /**
     * The comment list inside data must be non-null, because ArrayList.addAll(null) throws
     * NullPointerException after the old rows have already been cleared.
     */
    public void refresh(CommentResult data) {
        this.data = data;
        commentslist.clear();
        commentslist.addAll(data.getData().getCommentList());
        notifyDataSetChanged();
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        private final ImageView id_image_head;
        private final TextView id_tv_comment_author;
        private final TextView id_tv_comment_content;
        private final TextView id_tv_reply;
        private final LinearLayout id_ll_reply_get;
        private final TextView id_tv_reply_get_one;
        private final TextView id_tv_reply_get_two;
        private final TextView id_tv_reply_get_three;
        private final TextView id_tv_reply_get_all;
        private final LinearLayout id_ll_dianzhan;
        private final ImageView id_im_zhan;
        private final TextView id_tv_zhan_count;
        private final TextView id_tv_createtime;
        private final ImageView id_im_v;
        private View view;

        public CommentViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            view = itemView;
            id_image_head = (ImageView) itemView.findViewById(R.id.id_image_head);
            id_tv_comment_author = (TextView) itemView.findViewById(R.id.id_tv_comment_author);
            id_tv_comment_content = (TextView) itemView.findViewById(R.id.id_tv_comment_content);
            id_tv_reply = (TextView) itemView.findViewById(R.id.id_tv_reply);
            id_ll_reply_get = (LinearLayout) itemView.findViewById(R.id.id_ll_reply_get);
            id_tv_reply_get_one = (TextView) itemView.findViewById(R.id.id_tv_reply_get_one);
            id_tv_reply_get_two = (TextView) itemView.findViewById(R.id.id_tv_reply_get_two);
            id_tv_reply_get_three = (TextView) itemView.findViewById(R.id.id_tv_reply_get_three);
            id_tv_reply_get_all = (TextView) itemView.findViewById(R.id.id_tv_reply_get_all);
            id_ll_dianzhan = (LinearLayout) itemView.findViewById(R.id.id_ll_dianzhan);
            id_im_zhan = (ImageView) itemView.findViewById(R.id.id_im_zhan);
            id_tv_zhan_count = (TextView) itemView.findViewById(R.id.id_tv_zhan_count);
            id_tv_createtime = (TextView) itemView.findViewById(R.id.id_tv_createtime);
            id_im_v = (ImageView) itemView.findViewById(R.id.id_im_v);

        }

        public void update(final int position) {
            // Loads the avatar with Glide using a cross-fade, a placeholder and an error drawable,
            // cropped to a circle.
            DrawableTypeRequest<String> imageRequest = Glide.with(context).load(commentslist.get(position).getAvatar());
            imageRequest.crossFade();
            imageRequest.placeholder(R.drawable.default_stand_bg);
            imageRequest.error(context.getResources().getDrawable(R.drawable.default_stand_bg));
            imageRequest.transform(new GlideCircleTransform(context));
            imageRequest.into(id_image_head);
            id_tv_comment_content.setText(Utils.deleteEmoji(commentslist.get(position).getContent()));
            // A childNum of 0 shows the plain label; otherwise the count is prefixed, so 2 gives
            // "2条回复".
            if (commentslist.get(position).getChildNum() == 0) {
                id_tv_reply.setText("回复");
            } else {
                id_tv_reply.setText(commentslist.get(position).getChildNum() + "条回复");
            }
            // A null or empty nickname is shown as "游客".
            id_tv_comment_author.setText(TextUtils.isEmpty(commentslist.get(position).getNickName()) ? "游客" : commentslist.get(position).getNickName());

            DrawableTypeRequest<String> imageRequest2 = Glide.with(context).load(commentslist.get(position).getAvatar());
            imageRequest2.crossFade();
            imageRequest2.placeholder(R.drawable.default_stand_bg);
            imageRequest2.error(context.getResources().getDrawable(R.drawable.default_stand_bg));
            imageRequest2.transform(new GlideCircleTransform(context));
            imageRequest2.into(id_image_head);
            // createDate must be a numeric string; Long.parseLong throws on anything else.
            id_tv_createtime.setText(DataUtils.formatDateForRule(DataUtils.getdayYYYY(Long.parseLong(commentslist.get(position).getCreateDate()))));


            // The listener reads the item at the position captured when the row was bound, and
            // does nothing until setClick has supplied a callback.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        // The arguments are passed in the order id, nickname, avatar, content; the
                        // third one is the avatar value, matching the parameter named userId.
                        click.onclick(commentslist.get(position).getId(), commentslist.get(position).getNickName(), commentslist.get(position).getAvatar(), commentslist.get(position).getContent());
                    }
                }
            });
        }
    }

    /**
     * Appends to the adapter's own list and redraws every row.
     */
    public void addNewData(List<CommentResult.Data.CommentList> commentlist) {
        commentslist.addAll(commentlist);
        notifyDataSetChanged();
    }

    public void setClick(onClick click) {
        this.click = click;
    }

    /**
     * Callback for row clicks, set through setClick.
     */
    public interface onClick {

        void onclick(int id, String author, String userId, String content);
    }
}
