/*
 * A RecyclerView adapter that shows a video's comments, or one empty-state row while the comment
 * list is empty. refresh replaces the list and stores the video id, addNewData appends a page, and
 * setEmptyData clears it; each of these calls notifyDataSetChanged so every row rebinds. A comment
 * row hands its item to a custom layout, toggles a like through ParamsApi.likeComments, opens a
 * CommentDialog to reply, and passes the comment's fields to the onClick listener when the row is
 * tapped. The empty row forwards its button tap to the onNoDataClick listener.
 */
package com.norlavio.cheersmall.ui.detail.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.entity.CommentResult;
import com.norlavio.cheersmall.ui.detail.entity.ContentBaseResult;
import com.norlavio.cheersmall.ui.detail.entity.SendCommentBean;
import com.norlavio.cheersmall.ui.detail.view.NoLineCllikcSpan;
import com.norlavio.cheersmall.ui.detail.view.VideoCommentRelativeLayout;
import com.norlavio.cheersmall.ui.notify.dialog.CommentDialog;
import com.norlavio.cheersmall.utils.InputMethodUtils;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentRecyclerAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; they are
     * public and not final, so changing one at runtime changes which holder is built.
     */
    public int NO_DATA_INT = -1;
    public int DATA_INT = 1;
    private onClick click;//点击监听
    private Context context;//环境变量
    /**
     * Starts empty rather than null, so before any data arrives getItemCount returns 1 and the
     * empty-state row is shown.
     */
    private ArrayList<CommentResult.Data.CommentList> commentslist = new ArrayList<CommentResult.Data.CommentList>();
    /**
     * Holds the last result passed to refresh; the rows read from commentslist, not from this
     * object.
     */
    private CommentResult data;
    private String video_id;
    private onNoDataClick onNoClick;
    /**
     * Set to the tapped row's top edge when the reply dialog is opened.
     */
    private int offsetY;

    /**
     * 点击监听
     */
    public interface onClick {
        //点击回调
        public void onclick(int comment_id, String nickName, String touxiang, String content, String type);
    }

    /**
     * 没数据点击监听
     */
    public interface onNoDataClick{
        public void onclick();
    }

    /**
     * 设置点击监听方式
     */
    public void setClick(onClick click) {
        this.click = click;
    }

    /**
     * 设置无数据点击监听方式
     */
    public void setNoDataClick(onNoDataClick onNoClick) {
        this.onNoClick = onNoClick;
    }

    /**
     * 构造函数
     */
    public VideoCommentRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置字体样式
     *
     * @param textView
     * @param itemText
     * @param start
     * @param end
     * @param nickName
     */
    private void setClickSpan(TextView textView, String itemText, int start, int end, String nickName) {
        SpannableString spannableString1 = new SpannableString(itemText);
        //使用自己定义的span，便于更改颜色
        spannableString1.setSpan(new NoLineCllikcSpan() {
            @Override
            public void onClick(View widget) {

            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString1);
        textView.setMovementMethod(LinkMovementMethod.getInstance());//注意设置
    }

    /**
     * data1 must not be null, because addAll is called on it directly; the new items go after the
     * existing ones, so this is the paging path while refresh is the reload path.
     */
    public void addNewData(List<CommentResult.Data.CommentList> data1) {
        if (commentslist == null) {
            commentslist = new ArrayList<CommentResult.Data.CommentList>();
        }
        commentslist.addAll(data1);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        if(commentslist==null){
            return 1;
        }else{
            if(commentslist.size()==0){
                return 1;
            }else{
                return commentslist.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(commentslist==null){
            return NO_DATA_INT;
        }else{
            if(commentslist.size()==0){
                return NO_DATA_INT;
            }else{
                return DATA_INT;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CommentViewHolder) {
            ((CommentViewHolder) holder).update(position);
        }else if (holder instanceof NoDataViewHolder) {
            ((NoDataViewHolder) holder).update(position);
        }

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == DATA_INT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_comment_view, parent, false);
            CommentViewHolder viewHolder = new CommentViewHolder(view);
            view.setTag(viewHolder);
            return viewHolder;
        } else if (viewType == NO_DATA_INT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.page_comment_empty, parent, false);
            NoDataViewHolder viewHolder =
                    new NoDataViewHolder(view);
            view.setTag(viewHolder);
            return viewHolder;
        } else {
            return null;
        }
    }

    /**
     * Clears before adding, so earlier pages loaded by addNewData are dropped;
     * data1.getData().getCommentList() must be non-null. The video id kept here is the one later
     * given to the reply dialog.
     */
    public void refresh(CommentResult data1, String video_id) {
        CommentResult data = data1;
        this.data = data;
        this.video_id = video_id;
        if (commentslist == null) {
            commentslist = new ArrayList<CommentResult.Data.CommentList>();
        }
        commentslist.clear();
        commentslist.addAll(data.getData().getCommentList());
        notifyDataSetChanged();
    }

    /**
     * 设置数据为空
     */
    public void setEmptyData() {
        if (commentslist != null) {
            commentslist.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * One comment row, holding the layout that draws the comment and the like and reply areas it
     * wires up.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        private View view;

        private VideoCommentRelativeLayout id_comment_parent_rl;
        private final LinearLayout id_zan_ll;
        private final LinearLayout id_replay_parent_ll;

        public CommentViewHolder(View view) {
            super(view);
            this.view = view;
            AutoUtils.auto(view);
            this.id_comment_parent_rl = (VideoCommentRelativeLayout) view.findViewById(R.id.id_comment_parent_rl);
            id_zan_ll = (LinearLayout) view.findViewById(R.id.id_zan_ll);
            id_replay_parent_ll = (LinearLayout) view.findViewById(R.id.id_replay_parent_ll);
        }

        /**
         * The listeners capture the position from the time of binding; since every data change
         * calls notifyDataSetChanged, rows rebind and get listeners with fresh positions.
         */
        public void update(final int position) {
            // 更新布局
            id_comment_parent_rl.setCommentData((CommentResult.Data.CommentList) commentslist.get(position));
            id_zan_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-out users are sent to login and no request is made; the context is
                    // cast to Activity, so the adapter must be built with an Activity.
                    if (!Utils.isLogined(context)) {
                        LoginUtils.getInstance()
                                .startLoginActivity((Activity) context, new Intent());
                        return;
                    }
                    // The progress dialog is dismissed in both the failure and success callbacks,
                    // so every request closes it.
                    PromptUtils.showProgressDialog(context, "");
                    // The item is captured so the callback changes the same object even if the
                    // list has been replaced by the time the response arrives.
                    final CommentResult.Data.CommentList item = commentslist.get(position);
                    // An isLike of 0 sends "0" to like; any other value sends "1" to remove the
                    // like.
                    if(commentslist.get(position).getIsLike() == 0) {
                        ParamsApi.likeComments(String.valueOf(commentslist.get(position).getId()), "0")
                                .enqueue(new ResponseCallback<ContentBaseResult>() {
                                    @Override
                                    public void onRequestFailure(String code, String message) {
                                        PromptUtils.dismissProgressDialog();
                                    }

                                    @Override
                                    public void onRequestSuccess(ContentBaseResult result, String message) {
                                        PromptUtils.dismissProgressDialog();
                                        if (result != null) {
                                            if (result.getData() != null) {
                                                // The local state changes only when the server's
                                                // result is "1"; any other answer leaves the count
                                                // and flag unchanged.
                                                if (TextUtils.equals(result.getData().getResult(), "1")) {
                                                    item.setIsLike(1);
                                                    item.setLikeNum(item.getLikeNum() + 1);
                                                    notifyDataSetChanged();
                                                }
                                            }
                                        }
                                    }
                                });
                    } else {
                        ParamsApi.likeComments(String.valueOf(commentslist.get(position).getId()), "1")
                                .enqueue(new ResponseCallback<ContentBaseResult>() {
                                    @Override
                                    public void onRequestFailure(String code, String message) {
                                        PromptUtils.dismissProgressDialog();
                                    }

                                    @Override
                                    public void onRequestSuccess(ContentBaseResult result, String message) {
                                        PromptUtils.dismissProgressDialog();
                                        if (result != null) {
                                            if (result.getData() != null) {
                                                if (TextUtils.equals(result.getData().getResult(), "1")) {
                                                    item.setIsLike(0);
                                                    // The count never goes below zero: 5 becomes 4,
                                                    // while 0 stays 0.
                                                    item.setLikeNum(item.getLikeNum() - 1 >= 0 ? item.getLikeNum() - 1 : 0);
                                                    notifyDataSetChanged();
                                                }
                                            }
                                        }
                                    }
                                });
                    }
                }
            });
            id_replay_parent_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeated taps are dropped so only one dialog opens.
                    if (Utils.isFastDoubleClick()) {
                        return;
                    } else {
                        if (!Utils.isLogined(context)) {
                            LoginUtils.getInstance()
                                    .startLoginActivity((Activity) context, new Intent());
                        } else {
                            // The flag defaults to 1 when absent; any other stored value blocks
                            // replies with a toast.
                            if (AppFlagStore.getInstance().getInt("showaddcommentstatus", 1) != 1) {
                                ToastUtils.showToast("根据规定,已暂停评论!");
                                return;
                            }
                            // view is the row's root, so getTop gives the row's position inside
                            // the RecyclerView.
                            offsetY = view.getTop();
                            SendCommentBean sendCommentBean = new SendCommentBean();
                            // The comment's id is used as both the target id and the parent id,
                            // making the reply a direct child of this comment.
                            sendCommentBean.setId(commentslist.get(position).getId());
                            sendCommentBean.setType(1);//是否为父评论的子评论
                            sendCommentBean.setParent(false);//是否为父评论
                            sendCommentBean.setParentChild(true);//是否为直属评论
                            sendCommentBean.setReply_nick(commentslist.get(position).getNickName());//直属评论的昵称
                            sendCommentBean.setParentId(commentslist.get(position).getId());//父亲节点的id
                            // userId is parsed with Long.parseLong, so a non-numeric value throws
                            // NumberFormatException before the dialog opens.
                            sendCommentBean.setReply_id(Long.parseLong(commentslist.get(position).getUserId()));//直属评论的用户id
                            sendCommentBean.setIsv_refer_id(commentslist.get(position).getHuanxinId());
                            CommentDialog commentDialog = new CommentDialog(context, sendCommentBean, video_id, sendCommentBean.getIsv_refer_id(), null);
                            commentDialog.show();
                            commentDialog.setCanceledOnTouchOutside(true);
                            // Back dismisses the dialog itself; returning false lets the key's
                            // normal handling go on.
                            commentDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                @Override
                                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                                        if (commentDialog != null && commentDialog.isShowing()) {
                                            commentDialog.dismiss();
                                        }
                                    }
                                    return false;
                                }
                            });
                            // 弹窗关闭时隐藏软键盘
                            commentDialog.setOnDismissListener(new Dialog.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // Hides the keyboard from the Activity's decor view so it does
                                    // not stay open after the dialog closes.
                                    InputMethodUtils.hideSoftInput(((Activity) context).getWindow().getDecorView());
                                }
                            });
                        }

                    }
                }
            });

            // A tap on the row's remaining area passes the comment's fields to the listener;
            // nothing happens when no listener is set.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        // The video id is joined with "" to turn it into the String type argument.
                        click.onclick(commentslist.get(position).getId(), commentslist.get(position).getNickName(), commentslist.get(position).getAvatar(), commentslist.get(position).getContent(), commentslist.get(position).getVideoId()+"");
                    }
                }
            });
        }
    }

    /**
     * The single row shown while the comment list is empty.
     */
    public class NoDataViewHolder  extends RecyclerView.ViewHolder{
        private View view;
        private RelativeLayout id_page_empty_bu_rl;

        public NoDataViewHolder(View view) {
            super(view);
            this.view = view;
            AutoUtils.auto(view);
        }


        /**
         * The button view is looked up on each bind, then its tap is passed to onNoClick if one is
         * set.
         */
        public void update(int position) {
            // 更新布局
            id_page_empty_bu_rl = (RelativeLayout) view.findViewById(R.id.id_page_empty_bu_rl);
            id_page_empty_bu_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onNoClick!=null){
                        onNoClick.onclick();
                    }
                }
            });
        }
    }
}
