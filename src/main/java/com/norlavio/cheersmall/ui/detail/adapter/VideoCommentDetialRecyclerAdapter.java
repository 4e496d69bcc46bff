/*
 * Feeds a RecyclerView with one parent comment of a video and the replies to it: a header row for
 * the parent, one row per reply, and a footer row that shows the paging state. refresh installs a
 * new CommentResult and replaces the reply list, addNewData appends later pages, and setLoadState
 * changes only the footer text; each of them redraws everything through notifyDataSetChanged. Row
 * positions map onto the reply list with an offset of one, because the header takes position 0.
 * Taps in the rows send like, unlike and delete requests through ParamsApi and change the cached
 * entities in place when the reply reports "1". Tapping reply opens a CommentDialog and scrolls
 * the list while it is open.
 */
package com.norlavio.cheersmall.ui.detail.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.net.ParamsApi;
import com.norlavio.cheersmall.ui.detail.dialog.CommentCopePop;
import com.norlavio.cheersmall.ui.detail.entity.CommentResult;
import com.norlavio.cheersmall.ui.detail.entity.ContentBaseResult;
import com.norlavio.cheersmall.ui.detail.entity.ContentResult;
import com.norlavio.cheersmall.ui.detail.entity.SendCommentBean;
import com.norlavio.cheersmall.ui.detail.view.NoLineCllikcSpan;
import com.norlavio.cheersmall.ui.notify.dialog.CommentDialog;
import com.norlavio.cheersmall.utils.DataUtils;
import com.norlavio.cheersmall.utils.DisplayUtils;
import com.norlavio.cheersmall.utils.GlideCircleTransform;
import com.norlavio.cheersmall.utils.InputMethodUtils;
import com.norlavio.cheersmall.utils.LoginUtils;
import com.norlavio.cheersmall.utils.PromptUtils;
import com.norlavio.cheersmall.utils.ToastUtils;
import com.norlavio.cheersmall.utils.Utils;
import com.norlavio.net.request.builder.ResponseCallback;
import com.norlavio.net.util.DataCache.AppFlagStore;
import com.norlavio.net.util.LogUtil2;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The three holder classes are inner classes and read data, commentslist, loadState and context
 * straight from this adapter, so any change to those fields shows up only after one of the
 * notifyDataSetChanged calls below.
 */
public class VideoCommentDetialRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The three view type values returned by getItemViewType and matched in onCreateViewHolder.
     * The footer uses -1 so it cannot clash with the header or reply type.
     */
    private int COMMENT_HEAD_TYPE_INT = 1;
    private int COMMENT_ITEM_TYPE_INT = 2;
    private int COMMENT_ITEM_TYPE_FOOTER = -1;
    /**
     * Used to load images, build dialogs and popups, and check login. It is cast to Activity for
     * the login screen and for hiding the keyboard, so it must be an Activity.
     */
    private Context context;
    /**
     * The list this adapter fills. It is held only so scrollLocation can scroll it while a reply
     * dialog is open.
     */
    private RecyclerView rv_lists;

    private onHeadClick mHeadClick;

    /**
     * The last result passed to refresh. Its parent comment fills the header row and supplies the
     * id that each reply's byCommentId is compared with. It stays null until refresh runs.
     */
    private CommentResult data;
    /**
     * Replies in display order. Index i is drawn at adapter position i + 1.
     */
    private ArrayList<CommentResult.Data.CommentList> commentslist = new ArrayList<CommentResult.Data.CommentList>();
    private onClick click;

    /**
     * Starts at 2, which is LOADING_COMPLETE. It is read only by FooterViewHolder.update.
     */
    private int loadState = 2;

    public final int LOADING = 1; // 正在加载
    public final int LOADING_COMPLETE = 2; // 加载完成
    public final int LOADING_END = 3; // 加载到底

    /**
     * Passed on to every CommentDialog opened from a reply row.
     */
    private String videoId;

    public VideoCommentDetialRecyclerAdapter(Context context, String videoId, RecyclerView rv_lists) {
        this.videoId = videoId;
        this.context = context;
        this.rv_lists = rv_lists;
    }

    private void setClickSpan(TextView content, String userName, int s, int e, String color) {
        SpannableString spanText = new SpannableString(userName);
        spanText.setSpan(new NoLineCllikcSpan() {
            @Override
            public void onClick(View widget) {
            }
        }, s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(spanText);
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Appends a later page after the current replies. It does not touch data, so refresh must have
     * run first: once the list is non-empty, a header row is shown and it reads data's parent
     * comment.
     */
    public void addNewData(List<CommentResult.Data.CommentList> list) {
        this.commentslist.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Three cases. No replies but a parent comment gives 1 row, the header only. No replies and no
     * parent gives 0 rows. Otherwise there are size + 2 rows, the header plus the replies plus the
     * footer, so 3 replies give 5 rows.
     */
    @Override
    public int getItemCount() {
        // 如果没有评论，还有父评论。应该显示父评论。
        if (commentslist != null && commentslist.size() == 0) {
            if (data != null && data.getData().getParentComment() != null) {
                return 1;
            }
        }
        // A list with items also counts the header, so the parent comment is expected whenever
        // replies are present.
        return commentslist.size() == 0 ? 0 : commentslist.size() + 2;

    }


    /**
     * Example with 3 replies and a count of 5: position 0 is the header, positions 1 to 3 are
     * replies, and position 4 is the footer. With no replies and a parent, the single row is the
     * header. That case is checked first, so the "last position is the footer" rule does not turn
     * the lone row into a footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (commentslist != null && commentslist.size() == 0) {
            if (data != null && data.getData().getParentComment() != null && position == 0) {
                return COMMENT_HEAD_TYPE_INT;
            }
        }
        if (position + 1 == getItemCount()) {
            return COMMENT_ITEM_TYPE_FOOTER;
        } else {
            return position == 0 ? COMMENT_HEAD_TYPE_INT : COMMENT_ITEM_TYPE_INT;
        }
    }

    /**
     * For a GridLayoutManager, the footer spans the full row and the header and replies take one
     * cell each. Any other layout manager is left alone.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Logs the span count each time a span size is asked for.
                    LogUtil2.logWarn(gridManager.getSpanCount() + "--------");
                    return (getItemViewType(position) == COMMENT_ITEM_TYPE_FOOTER)
                            ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Sends each holder its adapter position. The holder works out its own index into
     * commentslist.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CommentHeadViewHolder) {
            ((CommentHeadViewHolder) holder).update(position);
        } else if (holder instanceof CommentViewHolder) {
            ((CommentViewHolder) holder).update(position);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).update(position);
        }
    }

    /**
     * Each row is inflated without a parent view and tagged with its holder. getItemViewType
     * returns only the three handled types, so the final null branch is not reached by this
     * adapter's own positions.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == COMMENT_HEAD_TYPE_INT) {
            View view = View.inflate(parent.getContext(), R.layout.item_video_comment_detail_head_view, null);
            CommentHeadViewHolder viewholder = new CommentHeadViewHolder(view);
            view.setTag(viewholder);
            return viewholder;
        } else if (viewType == COMMENT_ITEM_TYPE_INT) {
            View view = View.inflate(parent.getContext(), R.layout.item_video_comment_detail_view, null);
            CommentViewHolder viewholder = new CommentViewHolder(view);
            view.setTag(viewholder);
            return viewholder;
        } else if (viewType == COMMENT_ITEM_TYPE_FOOTER) {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_footer, null);
            FooterViewHolder viewholder = new FooterViewHolder(view);
            view.setTag(viewholder);
            return viewholder;
        }

        return null;
    }

    /**
     * Replaces the parent result and the whole reply list, then redraws.
     * data.getData().getCommentList() must not be null, because ArrayList.addAll throws on null.
     */
    public void refresh(CommentResult data) {
        this.data = data;
        commentslist.clear();
        this.commentslist.addAll(data.getData().getCommentList());
        notifyDataSetChanged();
    }

    /**
     * Scrolls the list vertically by offset pixels with animation. A positive value moves content
     * up and a negative value moves it back down. Exceptions are printed and dropped.
     */
    public void scrollLocation(int offset) {
        try {
            rv_lists.smoothScrollBy(0, offset);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by all reply rows. It holds the row's top when the latest reply dialog opened, so the
     * dismiss handler can scroll back by the distance actually moved.
     */
    private int offsetY;

    public void setClick(onClick click) {
        this.click = click;
    }

    public interface onClick {
        public void onclick(int type, String id, String userId, String nickname);
    }

    public void setonHeadClick(onHeadClick click) {
        this.mHeadClick = click;
    }

    /**
     * Called when the header row itself is tapped, if a listener was set through setonHeadClick.
     */
    public interface onHeadClick {
        public void onHeadClick();
    }

    /**
     * Binds the header row from data's parent comment. The position passed in is not used.
     */
    public class CommentHeadViewHolder extends RecyclerView.ViewHolder {


        private View view;
        private final TextView id_tv_createtime;
        private final LinearLayout id_head_detail_comment_zan_ll;
        private final ImageView id_zan_im;
        private final ImageView id_image_head;
        private final TextView id_tv_comment_author;
        private final TextView id_tv_comment_content;
        private final TextView id_detail_like_num_tv;

        public CommentHeadViewHolder(View viewRoot) {
            super(viewRoot);
            this.view = viewRoot;
            // Rescales the inflated row with AutoUtils before its child views are looked up.
            AutoUtils.autoSize(viewRoot);
            id_image_head = (ImageView) viewRoot.findViewById(R.id.id_image_head);
            id_tv_comment_author = (TextView) viewRoot.findViewById(R.id.id_tv_comment_author);
            id_tv_comment_content = (TextView) viewRoot.findViewById(R.id.id_tv_comment_content);
            id_tv_createtime = (TextView) viewRoot.findViewById(R.id.id_tv_createtime);
            id_zan_im = (ImageView) viewRoot.findViewById(R.id.id_zan_im);
            id_detail_like_num_tv = (TextView) viewRoot.findViewById(R.id.id_detail_like_num_tv);
            id_head_detail_comment_zan_ll = (LinearLayout) viewRoot.findViewById(R.id.id_head_detail_comment_zan_ll);
        }

        public void update(final int position) {
            // Loads the avatar without animation and crops it to a circle. The default head image
            // is shown while it loads and if it fails.
            DrawableTypeRequest<String> glideRequest = Glide.with(context)
                    .load(data.getData().getParentComment().getAvatar());
            glideRequest.dontAnimate();
            glideRequest.placeholder(R.drawable.head_default);
            glideRequest.error(context.getResources().getDrawable(R.drawable.head_default));
            glideRequest.transform(new GlideCircleTransform(context));
            glideRequest.into(id_image_head);
            // An empty nickname falls back to a fixed guest label.
            id_tv_comment_author.setText(TextUtils.isEmpty(data.getData().getParentComment().getNickName()) ? "游客" : data.getData().getParentComment().getNickName());
            id_tv_comment_content.setText(data.getData().getParentComment().getContent());
            // createDate is expected to be a numeric string, because Long.parseLong throws
            // NumberFormatException otherwise.
            id_tv_createtime.setText(DataUtils.formatDateForRule(DataUtils.getdayYYYY(Long.parseLong(data.getData().getParentComment().getCreateDate()))));

            // isLike 0 means the current user has not liked this comment. Any other value shows
            // the pressed icon.
            if (data.getData().getParentComment().getIsLike() == 0) {
                id_zan_im.setBackgroundResource(R.drawable.comment_zan_icon);
            } else {
                id_zan_im.setBackgroundResource(R.drawable.comment_zan_icon_pre);
            }
            id_detail_like_num_tv.setText(Utils.getVideoPlayNumber(String.valueOf(data.getData().getParentComment().getLikeNum())));

            //点赞
            id_head_detail_comment_zan_ll.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isLogined(context)) {
                        PromptUtils.showProgressDialog(context, "");
                        if (data.getData().getParentComment().getIsLike() == 0) {
                            ParamsApi.likeComments(String.valueOf(data.getData().getParentComment().getId()), "0").request(new ResponseCallback<ContentBaseResult>() {
                                @Override
                                public void onRequestFailure(String msg, String statusCode) {
                                    PromptUtils.dismissProgressDialog();
                                }

                                @Override
                                public void onRequestSuccess(ContentBaseResult resultt, String message) {
                                    PromptUtils.dismissProgressDialog();
                                    if (resultt != null && resultt.getData() != null && TextUtils.equals(resultt.getData().getResult(), "1")) {
                                        data.getData().getParentComment().setIsLike(1);
                                        // Example: a likeNum of 7 becomes 8 and isLike becomes 1,
                                        // and the redraw then shows the pressed icon.
                                        data.getData().getParentComment().setLikeNum(data.getData().getParentComment().getLikeNum() + 1);
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                        } else {
                            ParamsApi.likeComments(String.valueOf(data.getData().getParentComment().getId()), "1").request(new ResponseCallback<ContentBaseResult>() {
                                @Override
                                public void onRequestFailure(String msg, String statusCode) {
                                    PromptUtils.dismissProgressDialog();
                                }

                                @Override
                                public void onRequestSuccess(ContentBaseResult resultt, String message) {
                                    PromptUtils.dismissProgressDialog();
                                    if (resultt != null && resultt.getData() != null && TextUtils.equals(resultt.getData().getResult(), "1")) {
                                        data.getData().getParentComment().setIsLike(0);
                                        // The decrement is floored at 0, so a cached count of 0
                                        // stays 0 instead of going to -1.
                                        data.getData().getParentComment().setLikeNum(data.getData().getParentComment().getLikeNum() - 1 >= 0 ? data.getData().getParentComment().getLikeNum() - 1 : 0);
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    } else {
                        // A user who is not logged in is sent to the login screen, and no request
                        // is made.
                        LoginUtils.getInstance().startLoginActivity((Activity) context, new Intent());
                    }
                }
            });

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHeadClick != null) {
                        mHeadClick.onHeadClick();
                    }
                }
            });
        }
    }


    /**
     * Binds one reply row. Adapter position p shows commentslist.get(p - 1).
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {


        private View view;
        private final ImageView id_image_head;
        private final TextView id_tv_comment_author;
        private final TextView id_tv_comment_content;
        private final TextView id_tv_createtime;
        private final LinearLayout id_zan_ll;
        private final ImageView id_item_zan_im;
        private final LinearLayout id_delete_ll;
        private final LinearLayout id_detail_replay_ll;
        private final TextView id_detail_all_replay_tv;
        private final TextView id_item_like_num_tv;

        public CommentViewHolder(View viewRoot) {
            super(viewRoot);
            this.view = viewRoot;
            AutoUtils.autoSize(viewRoot);
            id_detail_all_replay_tv = (TextView) viewRoot.findViewById(R.id.id_detail_all_replay_tv);
            id_image_head = (ImageView) viewRoot.findViewById(R.id.id_image_head);
            id_tv_comment_author = (TextView) viewRoot.findViewById(R.id.id_tv_comment_author);
            id_tv_comment_content = (TextView) viewRoot.findViewById(R.id.id_tv_comment_content);
            id_tv_createtime = (TextView) viewRoot.findViewById(R.id.id_tv_createtime);
            id_item_zan_im = (ImageView) viewRoot.findViewById(R.id.id_item_zan_im);
            id_item_like_num_tv = (TextView) viewRoot.findViewById(R.id.id_item_like_num_tv);
            id_zan_ll = (LinearLayout) viewRoot.findViewById(R.id.id_zan_ll);
            id_delete_ll = (LinearLayout) viewRoot.findViewById(R.id.id_delete_ll);
            id_detail_replay_ll = (LinearLayout) viewRoot.findViewById(R.id.id_detail_replay_ll);
        }

        public void update(final int position) {
            // Removes the header offset. The first reply, at position 1, gets index 0. The index
            // is fixed for this binding, and every notifyDataSetChanged rebinds the row with a new
            // one.
            final int posit1 = position - 1;
            // The "all replies" label is shown only above the first reply.
            if (posit1 == 0) {
                id_detail_all_replay_tv.setVisibility(View.VISIBLE);
            } else {
                id_detail_all_replay_tv.setVisibility(View.GONE);
            }
            DrawableTypeRequest<String> glideRequest = Glide.with(context)
                    .load(commentslist.get(posit1).getAvatar());
            glideRequest.dontAnimate();
            glideRequest.placeholder(R.drawable.head_default);
            glideRequest.error(context.getResources().getDrawable(R.drawable.head_default));
            glideRequest.transform(new GlideCircleTransform(context));
            glideRequest.into(id_image_head);
            id_tv_comment_author.setText(TextUtils.isEmpty(commentslist.get(posit1).getNickName()) ? "游客" : commentslist.get(posit1).getNickName());
            // A reply sent directly to the parent comment shows its text alone. A reply to another
            // reply gets the quoted target appended.
            if (TextUtils.equals(commentslist.get(posit1).getByCommentId(), String.valueOf(data.getData().getParentComment().getId()))) {
                id_tv_comment_content.setText(commentslist.get(posit1).getContent());
            } else {
                StringBuilder sb = new StringBuilder();
                // Builds content + "//@" + name + " :" + quoted text, with an empty string for a
                // missing name or quote. Example: content "hi", name "Ann" and quote "ok" give
                // "hi//@Ann :ok".
                sb.append(commentslist.get(posit1).getContent() + "//@" + (TextUtils.isEmpty(commentslist.get(posit1).getByReplyName()) ? "" : commentslist.get(posit1).getByReplyName()) + " :" + (TextUtils.isEmpty(commentslist.get(posit1).getByCommentContent()) ? "" : commentslist.get(posit1).getByCommentContent()));
                SpannableString spantext = new SpannableString(sb.toString());
                // Grays the text from the end of the content to name length + 3 past it, so the
                // "//@" and the name are covered. In "hi//@Ann :ok" that is characters 2 to 8,
                // "//@Ann". With an empty name the span has zero length and nothing is grayed.
                spantext.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), commentslist.get(posit1).getContent().length(), commentslist.get(posit1).getContent().length() + (TextUtils.isEmpty(commentslist.get(posit1).getByReplyName()) ? 0 : commentslist.get(posit1).getByReplyName().length() + 3), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                id_tv_comment_content.setText(spantext);
            }
            id_tv_createtime.setText(DataUtils.formatDateForRule(DataUtils.getdayYYYY(Long.parseLong(commentslist.get(posit1).getCreateDate()))));

            if (commentslist.get(posit1).getIsLike() == 0) {
                id_item_zan_im.setBackgroundResource(R.drawable.comment_zan_icon);
            } else {
                id_item_zan_im.setBackgroundResource(R.drawable.comment_zan_icon_pre);
            }
            id_item_like_num_tv.setText(Utils.getVideoPlayNumber(String.valueOf(commentslist.get(posit1).getLikeNum())));
            // The delete control shows only to a logged-in user whose id equals the reply's
            // userId.
            if (Utils.isLogined(context) && TextUtils.equals(Utils.getUserId(), commentslist.get(posit1).getUserId())) {
                id_delete_ll.setVisibility(View.VISIBLE);
            } else {
                id_delete_ll.setVisibility(View.GONE);
            }

            //删除数据
            id_delete_ll.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reply is captured when the tap happens and removed by object in the
                    // callback, so the right entry is removed even if the list has changed while
                    // the request was pending.
                    final CommentResult.Data.CommentList target = commentslist.get(posit1);
                    ParamsApi.deleteComments(String.valueOf(target.getId())).request(new ResponseCallback<ContentResult>() {
                        @Override
                        public void onRequestFailure(String msg, String statusCode) {
                            // A failed request only shows a toast. The list is left unchanged.
                            ToastUtils.showToast("服务异常，稍后重试");
                        }

                        @Override
                        public void onRequestSuccess(ContentResult resultt, String message) {
                            // The delete counts as done only when the reply's content equals "1".
                            if (resultt != null && resultt.getData() != null && TextUtils.equals(resultt.getData().getContent(), "1")) {
                                // Removes the reply by object, the same one the request was made
                                // for.
                                commentslist.remove(target);
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            });

            //点赞
            id_zan_ll.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isLogined(context)) {
                        PromptUtils.showProgressDialog(context, "");
                        if (commentslist.get(posit1).getIsLike() == 0) {
                            ParamsApi.likeComments(String.valueOf(commentslist.get(posit1).getId()), "0").request(new ResponseCallback<ContentBaseResult>() {
                                @Override
                                public void onRequestFailure(String msg, String statusCode) {
                                    PromptUtils.dismissProgressDialog();
                                }

                                @Override
                                public void onRequestSuccess(ContentBaseResult resultt, String message) {
                                    PromptUtils.dismissProgressDialog();
                                    if (resultt != null && resultt.getData() != null && TextUtils.equals(resultt.getData().getResult(), "1")) {
                                        commentslist.get(posit1).setIsLike(1);
                                        commentslist.get(posit1).setLikeNum(commentslist.get(posit1).getLikeNum() + 1);
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                        } else {
                            ParamsApi.likeComments(String.valueOf(commentslist.get(posit1).getId()), "1").request(new ResponseCallback<ContentBaseResult>() {
                                @Override
                                public void onRequestFailure(String msg, String statusCode) {
                                    PromptUtils.dismissProgressDialog();
                                }

                                @Override
                                public void onRequestSuccess(ContentBaseResult resultt, String message) {
                                    PromptUtils.dismissProgressDialog();
                                    if (resultt != null && resultt.getData() != null && TextUtils.equals(resultt.getData().getResult(), "1")) {
                                        commentslist.get(posit1).setIsLike(0);
                                        // Floored at 0 in the same way as the header count.
                                        commentslist.get(posit1).setLikeNum(commentslist.get(posit1).getLikeNum() - 1 >= 0 ? commentslist.get(posit1).getLikeNum() - 1 : 0);
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    } else {
                        LoginUtils.getInstance().startLoginActivity((Activity) context, new Intent());
                    }
                }
            });

            //评论回复
            id_detail_replay_ll.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap that comes too soon after the previous one is ignored, so two dialogs
                    // cannot open from one double tap.
                    if (Utils.isFastDoubleClick()) {
                        return;
                    }
                    if (!Utils.isLogined(context)) {
                        LoginUtils.getInstance().startLoginActivity((Activity) context, new Intent());
                    } else if (AppFlagStore.getInstance().getInt("showaddcommentstatus", 1) != 1) {
                        ToastUtils.showToast("根据规定,已暂停评论!");
                    } else {
                        // Scrolls by the row's top so the tapped reply moves to the top of the
                        // list while the dialog is open. The dismiss listener reverses the
                        // distance the row actually moved.
                        offsetY = view.getTop();
                        scrollLocation(offsetY);
                        // Describes the reply for CommentDialog: the target is this reply, type 1
                        // with parentChild true, and the parent comment's id as parentId. The
                        // target user's id is parsed as a long, so a non-numeric userId throws
                        // here.
                        SendCommentBean commentBean = new SendCommentBean();
                        commentBean.setId(commentslist.get(posit1).getId());
                        commentBean.setType(1);
                        commentBean.setParent(false);
                        commentBean.setParentChild(true);
                        commentBean.setReply_nick(commentslist.get(posit1).getNickName());
                        commentBean.setParentId(data.getData().getParentComment().getId());
                        commentBean.setReply_id(Long.parseLong(commentslist.get(posit1).getUserId()));
                        commentBean.setIsv_refer_id(commentslist.get(posit1).getHuanxinId());
                        // The dialog gets the video id and the reply's huanxinId, which is also
                        // stored in the bean.
                        final CommentDialog commentDialog = new CommentDialog(context, commentBean, videoId, commentBean.getIsv_refer_id(), null
                        );
                        commentDialog.show();
                        commentDialog.setCanceledOnTouchOutside(true);
                        //实现监听返回键
                        commentDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                // The back key dismisses the dialog, which runs the dismiss
                                // listener below. Returning false leaves the key event unconsumed.
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    if (commentDialog != null && commentDialog.isShowing()) {
                                        commentDialog.dismiss();
                                    }
                                }
                                return false;
                            }
                        });
                        commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Scrolls back by the distance the row really moved. Example: the
                                // row top was 400 when the dialog opened, but the list could
                                // scroll only 250, so the top is now 150. Then 150 - 400 = -250,
                                // which undoes exactly the 250.
                                scrollLocation(view.getTop() - offsetY);
                                // Hides the soft keyboard left open by the dialog's input.
                                InputMethodUtils.hideSoftInput(((Activity) context).getWindow().getDecorView());
                            }
                        });
                    }
                }
            });
            // A long press opens a copy popup for the text shown in the row, content plus any
            // quote. Its x position is half the screen width and its y position is the row's top
            // on screen.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    PopupWindow commentCopePop = new CommentCopePop(context, id_tv_comment_content.getText().toString());
                    commentCopePop.setOutsideTouchable(true);
                    commentCopePop.update();
                    // The first reply is lifted 50 pixels above its top and every other reply 100.
                    // The first row also carries the "all replies" label.
                    if (posit1 == 0) {
                        commentCopePop.showAtLocation(v, Gravity.NO_GRAVITY, DisplayUtils.getWidthPixels() / 2, location[1] - 50);
                    } else {
                        commentCopePop.showAtLocation(v, Gravity.NO_GRAVITY, DisplayUtils.getWidthPixels() / 2, location[1] - 100);
                    }
                    // Returns false, so the long press is not reported as consumed.
                    return false;
                }
            });
        }
    }


    /**
     * Shows the paging state held in loadState. It is bound only as the last row, which exists
     * only when there is at least one reply.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private final TextView tv_loading;

        public FooterViewHolder(View viewRoot) {
            super(viewRoot);
            this.view = viewRoot;
            tv_loading = (TextView) viewRoot.findViewById(R.id.tv_loading);
        }

        public void update(final int position) {
            // A loadState outside 1 to 3 leaves the previous text in place.
            if (loadState == LOADING) {
                tv_loading.setText("正在加载中...");
            } else if (loadState == LOADING_COMPLETE) {
                tv_loading.setText("加载完成");
            } else if (loadState == LOADING_END) {
                tv_loading.setText("没有更多数据");
            }

        }
    }

    public int getloadState() {
        return loadState;
    }

    /**
     * Stores the new state and redraws every row, not only the footer. Callers pass LOADING,
     * LOADING_COMPLETE or LOADING_END.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }
}
