/*
 * Binds comment entries to RecyclerView rows and can show an optional header view as row 0. Once a
 * header is set, every list index sits one row lower, so getItemViewType, getItemCount, appendData
 * and the holder's update all account for that offset. The adapter keeps the list passed to its
 * constructor and changes it in place with addAll and clear. A row click reports the comment's
 * nickname, its user id parsed to an int, and its getHuanxinId value through OnItemClickListener.
 */
package com.norlavio.cheersmall.ui.detail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.detail.entity.CommentResult;
import com.norlavio.cheersmall.utils.DataUtils;
import com.norlavio.cheersmall.utils.GlideCircleTransform;
import com.norlavio.cheersmall.utils.Utils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 视频课程详情->视频课程评论区页面的列表适配器
 */

public class CommentPopWindowRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list the caller handed in, not a copy, so appends and clears here are also seen by the
     * caller. getItemCount treats null as empty.
     */
    private List<CommentResult.Data.CommentList> commentlist;
    private Context context;
    /**
     * A null value means there is no header row and list indexes equal adapter positions.
     */
    private View mHeaderView = null;
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private int ITEM_TYPE_HEADER = 1;
    private int ITEM_TYPE_NORMAL = 2;
    private OnItemClickListener mListener;

    public CommentPopWindowRecyclerAdapter(Context context, List<CommentResult.Data.CommentList> commentlist) {
        this.commentlist = commentlist;
        this.context = context;
    }

    /**
     * Makes the given view row 0 and reports an insertion there, so RecyclerView shifts every
     * comment row down by one.
     */
    public void addHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) {
            return ITEM_TYPE_NORMAL;
        }
        if (position == 0) {
            //第一个item应该加载Header
            return ITEM_TYPE_HEADER;
        }
        return ITEM_TYPE_NORMAL;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // The header holder wraps the same view instance that was passed to addHeaderView; no
        // layout is inflated for it.
        if (viewType == ITEM_TYPE_HEADER) {
            view = mHeaderView;
            holder = new HeaderViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_video_pop_item_view, parent, false);
            holder = new VideoCommentViewHolder(view);
        }
        view.setTag(holder);
        return holder;
    }

    /**
     * Appends and then redraws every row. appendData appends the same way but reports only the
     * inserted range.
     */
    public void addNewData(List<CommentResult.Data.CommentList> newCommentList) {
        commentlist.addAll(newCommentList);
        notifyDataSetChanged();
    }

    public void appendData(List<CommentResult.Data.CommentList> newLessonList){
        // The size is read before addAll, so it is the list index of the first appended item; a
        // header puts that item one row further down.
        int size = commentlist.size();
        commentlist.addAll(newLessonList);
        notifyItemRangeInserted(mHeaderView == null ? size : size + 1, newLessonList.size());
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // The count is the list size plus one for the header. For example, 5 comments with a
        // header give 6 rows; a null list gives 1 row with a header and 0 without.
        if (mHeaderView != null) {
            if (commentlist != null) {
                return commentlist != null ? commentlist.size() + 1 : 1;
            } else {
                return 1;
            }
        } else {
            if (commentlist != null) {
                return commentlist == null ? 0 : commentlist.size();
            } else {
                return 0;
            }
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders have nothing to bind, so only comment rows are updated.
        if (holder instanceof VideoCommentViewHolder) {
            ((VideoCommentViewHolder) holder).update(position);
        }
    }


    public class VideoCommentViewHolder extends RecyclerView.ViewHolder {
        private ImageView id_pop_image_head;
        private TextView id_pop_tv_comment_author;
        private TextView id_pop_tv_comment_content;
        private TextView id_pop_tv_reply;
        private TextView id_pop_tv_createtime;
        private View view;


        public VideoCommentViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            view = itemView;
            id_pop_image_head = (ImageView) itemView.findViewById(R.id.id_pop_image_head);
            id_pop_tv_comment_author = (TextView) itemView.findViewById(R.id.id_pop_tv_comment_author);
            id_pop_tv_comment_content = (TextView) itemView.findViewById(R.id.id_pop_tv_comment_content);
            id_pop_tv_createtime = (TextView) itemView.findViewById(R.id.id_pop_tv_createtime);
            id_pop_tv_reply = (TextView) itemView.findViewById(R.id.id_pop_tv_reply);
        }

        public void update(int position) {
            // With a header, adapter row 0 is the header, so the list index is the position minus
            // one. For example, position 3 shows commentlist.get(2).
            final int poirsion = mHeaderView == null ? position : position - 1;
            // mListener is read at click time, so a listener set after the row was bound still
            // receives the click.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // getUserId is parsed with Integer.parseInt, so a non-numeric id throws
                        // NumberFormatException when the row is clicked.
                        mListener.onClick(commentlist.get(poirsion).getNickName(), Integer.parseInt(commentlist.get(poirsion).getUserId()), commentlist.get(poirsion).getHuanxinId());
                    }
                }
            });
            // A reply is rendered as HTML: the nickname, a grey "回复", then the name being replied
            // to. When the nickname is empty, only "游客" is shown.
            if (!TextUtils.isEmpty(commentlist.get(poirsion).getByReplyName())) {
                id_pop_tv_comment_author.setText(Html.fromHtml(!TextUtils.isEmpty(commentlist.get(poirsion).getNickName()) ? commentlist.get(poirsion).getNickName() + "<font color='#a0a0a0'>  " + "回复" + "  </font>" + (TextUtils.isEmpty(commentlist.get(poirsion).getByReplyName()) ? "" : commentlist.get(poirsion).getByReplyName()) : "游客"));
            } else {
                id_pop_tv_comment_author.setText(!TextUtils.isEmpty(commentlist.get(poirsion).getNickName()) ? commentlist.get(poirsion).getNickName() : "游客");
            }
            id_pop_tv_comment_content.setText(Utils.deleteEmoji(commentlist.get(poirsion).getContent()));
            // A childNum of 0 shows the plain label; otherwise the count is prefixed, so 3 gives
            // "3条回复".
            if (commentlist.get(poirsion).getChildNum() == 0) {
                id_pop_tv_reply.setText("回复");
            } else {
                id_pop_tv_reply.setText(commentlist.get(poirsion).getChildNum() + "条回复");
            }
            // createDate must be a numeric string; Long.parseLong throws on anything else before
            // the DataUtils formatting runs.
            id_pop_tv_createtime.setText(DataUtils.formatDateForRule(DataUtils.getdayYYYY(Long.parseLong(commentlist.get(poirsion).getCreateDate()))));
            // Loads the avatar with Glide using a cross-fade, a placeholder and an error drawable,
            // cropped to a circle by GlideCircleTransform.
            DrawableTypeRequest<String> imageRequest = Glide.with(context).load(commentlist.get(poirsion).getAvatar());
            imageRequest.crossFade();
            imageRequest.placeholder(R.drawable.default_stand_bg);
            imageRequest.error(context.getResources().getDrawable(R.drawable.default_stand_bg));
            imageRequest.transform(new GlideCircleTransform(context));
            imageRequest.into(id_pop_image_head);
        }
    }

    /**
     * Clears and refills the same list object, so the caller's reference reflects the new
     * contents, then redraws every row.
     */
    public void updateData(List<CommentResult.Data.CommentList> newCommentList) {
        commentlist.clear();
        commentlist.addAll(newCommentList);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the comment's nickname, its numeric user id and its getHuanxinId value, in that
     * order.
     */
    public interface OnItemClickListener {
        void onClick(String author, int id, String author_id);
    }

}
