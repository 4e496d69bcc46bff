/*
 * Shows a video's comments followed by one footer row whose text reflects the paging load state.
 * refresh replaces the adapter's own list with the comments from a CommentResult, addNewData
 * appends a page, and setLoadState changes the footer. The like button on a comment needs a
 * logged-in user, sends a like or unlike request, and only on a successful result flips that
 * comment's like flag and count locally. A tap on a comment row passes its details to the callback
 * set through setClick.
 */
package com.norlavio.cheersmall.ui.detail.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.entity.CommentResult;
import com.norlavio.cheersmall.ui.detail.entity.ContentBaseResult;
import com.norlavio.cheersmall.ui.detail.view.NoLineCllikcSpan;
import com.norlavio.cheersmall.ui.detail.view.VideoCommentRelativeLayout;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.ResponseCallback;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class SmallNewVideoCommentRecyclerAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view types that getItemViewType returns, with -1 for the footer.
     */
    private int COMMENT_ITEM_TYPE_INT=2;//评论条目类型
    private int COMMENT_ITEM_TYPE_FOOTER=-1;

    private Context context;
    final public int LOADING = 1; // 正在加载
    final public int LOADING_COMPLETE = 2; // 加载完成
    final public int LOADING_END = 3; // 加载到底
    /**
     * Starts at 2, LOADING_COMPLETE, so the footer reads as finished until setLoadState is called.
     */
    private int loadState = 2;// 1- 正在加载 2- 加载完毕 3- 没有更多数据

    /**
     * The adapter owns this list; refresh and addNewData copy entries into it.
     */
    private ArrayList<CommentResult.Data.CommentList> commentslist=new ArrayList<>();
    private CommentResult data;



    public SmallNewVideoCommentRecyclerAdapter(Context context) {
        this.context = context;
    }

    //加载新数据
    public void refresh(CommentResult commentresult) {
        data=commentresult;
        commentslist.clear();
        // The result and its getData() must be non-null here.
        commentslist.addAll(data.getData().getCommentList());
        notifyDataSetChanged();
    }

    //加载更多数据
    public void addNewData(List<CommentResult.Data.CommentList> newdatalists) {
        commentslist.addAll(newdatalists);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty comment list still shows the footer alone.
        return commentslist.size()+1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if(viewType==COMMENT_ITEM_TYPE_INT){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_comment_view,parent,false);
            viewHolder=new CommentViewHolder(view);
            view.setTag(viewHolder);
        }else if(viewType==COMMENT_ITEM_TYPE_FOOTER){
            // Inflated without a parent, so the footer root's layout attributes from the XML are
            // not applied.
            View v = View.inflate(parent.getContext(), R.layout.layout_refresh_footer, null);
            viewHolder = new FooterViewHolder(v);
            v.setTag(viewHolder);
        }
        // Only the two known view types produce a holder.
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof CommentViewHolder){
            CommentViewHolder viewHolder = (CommentViewHolder) holder;
            viewHolder.update(position);
        }else if(holder instanceof FooterViewHolder){
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            viewHolder.update(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer: with 3 comments the count is 4, position 3 is the
        // footer and positions 0 to 2 are comments.
        if(position + 1 == getItemCount()){
            return COMMENT_ITEM_TYPE_FOOTER;
        }else{
            return COMMENT_ITEM_TYPE_INT;
        }
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private VideoCommentRelativeLayout id_comment_parent_rl;
        private final LinearLayout id_zan_ll;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            AutoUtils.auto(itemView);
            id_comment_parent_rl = (VideoCommentRelativeLayout)itemView.findViewById(R.id.id_comment_parent_rl);
            id_zan_ll=(LinearLayout)itemView.findViewById(R.id.id_zan_ll);
        }

        public void update(final int position) {

            id_comment_parent_rl.setCommentData(commentslist.get(position));

            id_zan_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-out users are sent to the login screen instead, which needs the
                    // context to be an Activity.
                    if (!Utils.isLogined(context)){
                        LoginUtils.getInstance().startLoginActivity((Activity) context,new Intent());
                        return;
                    }
                    // The progress dialog is dismissed in both the success and failure callbacks
                    // of either request.
                    PromptUtils.showProgressDialog(context,"");
                    // Sends "0" when the comment is not yet liked and "1" when it is, then applies
                    // the opposite state locally.
                    if (commentslist.get(position).getIsLike()==0){
                        ParamsApi.likeComments(String.valueOf(commentslist.get(position).getId()),"0")
                                .a(new ResponseCallback<ContentBaseResult>() {
                            @Override
                            public void onRequestSuccess(ContentBaseResult data, String msg) {
                                PromptUtils.dismissProgressDialog();
                                // Local state changes only when the server returns data whose
                                // result is "1"; any other reply or a failure leaves the comment
                                // as it was.
                                if (data!=null&&data.getData()!=null&& TextUtils.equals(data.getData().getResult(),"1")){
                                    commentslist.get(position).setIsLike(1);
                                    commentslist.get(position).setLikeNum(commentslist.get(position).getLikeNum() + 1);
                                    notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onRequestFailure(String code, String msg) {
                                PromptUtils.dismissProgressDialog();
                            }
                        });
                    }else{
                        ParamsApi.likeComments(String.valueOf(commentslist.get(position).getId()),"1")
                                .a(new ResponseCallback<ContentBaseResult>() {
                            @Override
                            public void onRequestSuccess(ContentBaseResult data, String msg) {
                                PromptUtils.dismissProgressDialog();
                                if (data!=null&&data.getData()!=null&& TextUtils.equals(data.getData().getResult(),"1")){
                                    commentslist.get(position).setIsLike(0);
                                    // The count is clamped at zero: a count of 0 would give -1,
                                    // which becomes 0.
                                    commentslist.get(position).setLikeNum((commentslist.get(position).getLikeNum() - 1) < 0 ? 0 : (commentslist.get(position).getLikeNum() - 1));
                                    notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onRequestFailure(String code, String msg) {
                                PromptUtils.dismissProgressDialog();
                            }
                        });
                    }
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no callback set, a tap on the row does nothing.
                    if (click!=null){
                        // The numeric video id is converted to a string and passed as the last
                        // argument.
                        click.onclick(commentslist.get(position).getId(),commentslist.get(position).getNickName(),commentslist.get(position).getAvatar(),commentslist.get(position).getContent(),String.valueOf(commentslist.get(position).getVideoId()));
                    }
                }
            });

        }
    }


    public class FooterViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private final TextView tv_loading;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            tv_loading = (TextView)itemView.findViewById(R.id.tv_loading);
        }

        public void update(final int position) {
            // A load state other than the three constants leaves the footer text unchanged.
            if (loadState == LOADING) { // 正在加载
                tv_loading.setText("正在加载中...");
            } else if (loadState == LOADING_COMPLETE) { // 加载完成
                tv_loading.setText("加载完成");
            } else if (loadState == LOADING_END) { // 加载到底
                tv_loading.setText("没有更多数据");
            }
        }
    }

    public int getloadState() {
        return loadState;
    }

    /**
     * Rebinding everything also rebinds the footer, which then reads the new state.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /**
     * Makes the characters from startIndex up to, but not including, endIndex a clickable span
     * with an empty click handler, then replaces the view's text with the spanned content.
     */
    private void setClickSpan(TextView textView, String content, int startIndex, int endIndex, String color) {
        SpannableString spannableString = new SpannableString(content);
        //NoLineClickSpan类替换到产生的文本中
        spannableString.setSpan(new NoLineCllikcSpan() {
            @Override
            public void onClick(View widget) {

            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The link movement method is needed, or the span never receives taps.
        textView.setText(spannableString);
        //使文本中的点击区域可响应点击
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }


    /**
     * Only one callback is kept; a later call replaces the earlier one.
     */
    public void setClick(onClick click) {
        this.click = click;
    }

    private onClick click;
    public interface onClick{
        /**
         * Receives the comment's id, nickname, avatar, content and video id.
         */
        void onclick(int commentid, String nickname, String img, String content, String videocommentid);
    }

}
