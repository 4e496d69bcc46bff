/*
 * Adapter that shows a list of product comments in a RecyclerView, optionally followed by one
 * footer row for loading and error states. setData stores the list and refreshes. getItemCount and
 * getItemViewType add the footer slot after the last comment when hasFooter is set.
 * onCreateViewHolder inflates either a comment row or the footer, and onBindViewHolder fills the
 * comment row: rating, avatar, text, and up to four image strips through setImages, whose
 * thumbnails open CommentImageBigActivity through showImageBig. The flags hasShade,
 * hasAppendAndReplay, isCommentTextExpand and hasFooter are read at bind time, so they should be
 * set before the list is bound. The footer is driven separately through setFooterViewType on the
 * last footer holder created.
 */
package com.norlavio.cheersmall.ui.comment.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.comment.activity.CommentImageBigActivity;
import com.norlavio.cheersmall.ui.comment.entity.GoodsCommentData;
import com.norlavio.cheersmall.ui.comment.utils.OnSingleClickListener;
import com.norlavio.cheersmall.ui.comment.view.ExpandTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价展示
 * toComments 显示全部评价
 * hasShade true 图片数量大于三时在第三张图上显示数量+查看全部
 * hasAppendAndReplay true 追评和回复
 */
public class GoodsInfoCommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list, so counting works before setData is called; setData later replaces
     * it with the caller's own list reference.
     */
    private List<GoodsCommentData.Comment> data = new ArrayList<>();
    /**
     * View type of a comment row; onCreateViewHolder checks against the literal 0, so this value
     * must stay 0.
     */
    private int type_content = 0;
    /**
     * View type returned for the footer position; any type other than 0 inflates the footer
     * layout.
     */
    private int type_foot_view = 1;
    private Context context;
    /**
     * Holds the most recently created footer holder, which is the only one setFooterViewType can
     * update; it stays null until a footer row has been created.
     */
    private FooterViewHolder footerViewHolder;
    private OnRetryListener onRetryListener;
    private OnToCommentListener toCommentListener;
    /**
     * When true, one extra item is counted after the comments and rendered as the footer.
     */
    private boolean hasFooter = true;
    /**
     * When true and an image strip has more than three images, a count overlay with a "view all"
     * prompt is shown on the third thumbnail.
     */
    private boolean hasShade = false;
    /**
     * When false, every append, reply and append-reply view in a row is hidden during binding.
     */
    private boolean hasAppendAndReplay = true;
    /**
     * Chooses which of the two comment text views is shown: the ExpandTextView when true, the
     * plain TextView when false.
     */
    private boolean isCommentTextExpand = true;

    /**
     * Invoked when the footer's error message is tapped; a null listener is ignored.
     */
    public interface OnRetryListener {
        void onRetry();
    }

    /**
     * Invoked when the image count overlay is tapped; a null listener is ignored.
     */
    public interface OnToCommentListener {
        void toComments();
    }

    /**
     * The context is used for Glide loads and for starting the image viewer activity.
     */
    public GoodsInfoCommentListAdapter(Context context) {
        this.context = context;
    }

    /**
     * 为图片添加数据
     */
    private void setImages(final List<String> images, QMUIRadiusImageView qiv_pic1,
                           QMUIRadiusImageView qiv_pic2,
                           QMUIRadiusImageView qiv_pic3, TextView tv_pic3_shade, final String nick, final String option, final String comment) {
        // Every thumbnail and the overlay are hidden first because rows are recycled; only the
        // slots the current list fills are shown again below.
        qiv_pic1.setVisibility(View.GONE);
        qiv_pic2.setVisibility(View.GONE);
        qiv_pic3.setVisibility(View.GONE);
        tv_pic3_shade.setVisibility(View.GONE);
        // Slide mode is passed to the viewer only when there are at least two images, e.g. one
        // image gives false and three give true.
        final boolean isSlide = images != null && images.size() > 1 ? true : false;
        // A slot is filled only if the list reaches that index and the URL is non-empty; an empty
        // URL leaves that thumbnail hidden while the later slots are still checked.
        if (images.size() > 0 && !TextUtils.isEmpty(images.get(0))) {
            Glide.with(context)
                    .load(images.get(0))
                    .into(qiv_pic1);
            qiv_pic1.setVisibility(View.VISIBLE);
            qiv_pic1.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Each tap passes the tapped URL together with the whole list, plus the
                    // comment's nickname, option name and content, for the viewer to display.
                    showImageBig(isSlide, images.get(0), (ArrayList) images, nick, option, comment);
                }
            });
        }
        if (images.size() > 1 && !TextUtils.isEmpty(images.get(1))) {
            Glide.with(context)
                    .load(images.get(1))
                    .into(qiv_pic2);
            qiv_pic2.setVisibility(View.VISIBLE);
            qiv_pic2.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    showImageBig(isSlide, images.get(1), (ArrayList) images, nick, option, comment);
                }
            });
        }
        if (images.size() > 2 && !TextUtils.isEmpty(images.get(2))) {
            Glide.with(context)
                    .load(images.get(2))
                    .into(qiv_pic3);
            qiv_pic3.setVisibility(View.VISIBLE);
            // The third thumbnail opens the viewer only when there are exactly three images; with
            // more, the overlay placed on it handles the tap instead.
            if (images.size() == 3) {
                qiv_pic3.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        showImageBig(isSlide, images.get(2), (ArrayList) images, nick, option, comment);
                    }
                });
            } else {
                // Clears any listener left from an earlier bind of this recycled view, so a
                // four-image strip never opens the viewer from the third slot.
                qiv_pic3.setOnClickListener(null);
            }
        }
        // With hasShade false, a strip of more than three images shows only the first three, with
        // no overlay.
        if (images.size() > 3 && hasShade) {
            tv_pic3_shade.setVisibility(View.VISIBLE);
            // Shows the total count, e.g. five images give "5图" above "查看全部".
            tv_pic3_shade.setText(images.size() + "图\n查看全部");
            tv_pic3_shade.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (toCommentListener != null) {
                        toCommentListener.toComments();
                    }
                }
            });
        }
    }

    /**
     * Packs the viewer inputs into intent extras; the keys isSlide, imgUrl, imgArray, nick, option
     * and comment must match what CommentImageBigActivity reads.
     */
    private void showImageBig(boolean isSlide, String imgUrl, ArrayList<String> list, String nick, String option, String comment) {
        Intent intent = new Intent(context, CommentImageBigActivity.class);
        intent.putExtra("isSlide", isSlide);
        intent.putExtra("imgUrl", imgUrl);
        intent.putStringArrayListExtra("imgArray", list);
        intent.putExtra("nick", nick);
        intent.putExtra("option", option);
        intent.putExtra("comment", comment);
        // Starts the viewer directly from the adapter's context.
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, which also removes the footer.
        if (data == null) {
            return 0;
        }
        if (hasFooter) {
            // The footer takes the slot after the last comment, e.g. five comments give six items.
            return data.size() + 1;
        } else {
            return data.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (hasFooter) {
            // With a footer, the position equal to the list size is the footer; with five comments
            // that is position 5.
            if (position == data.size()) {
                return type_foot_view;
            }
            return type_content;
        } else {
            return type_content;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsCommentViewHolder) {
            // Skips any position past the data, so a comment-type holder at the footer index is
            // never read out of range.
            if (position >= data.size()) {
                return;
            }
            final GoodsCommentData.Comment comment = data.get(position);
            GoodsCommentViewHolder gcvh = (GoodsCommentViewHolder) holder;
            gcvh.tv_nick.setText(comment.getNickname());
            // Clamps the rating into 1 to 5: level 0 or a negative shows 1, level 7 shows 5, and
            // level 3 stays 3.
            int level = comment.getLevel() > 0 ? comment.getLevel() : 1;
            level = comment.getLevel() > 5 ? 5 : level;
            gcvh.rb_score.setRating(level);
            if (!TextUtils.isEmpty(comment.getHeadimgurl())) {
                Glide.with(context)
                        .load(comment.getHeadimgurl())
                        .into(gcvh.qiv_avatar);
            } else {
                // Clears the avatar so a recycled row doesn't keep the previous commenter's
                // picture when this comment has none.
                gcvh.qiv_avatar.setImageDrawable(null);
            }
            if (!TextUtils.isEmpty(comment.getOptionname())) {
                // The option name is shown after a full-width bar separator, or replaced with
                // empty text when there is none.
                gcvh.tv_operation.setText("｜" + comment.getOptionname());
            } else {
                gcvh.tv_operation.setText("");
            }
            //1 会员
            gcvh.iv_vip.setVisibility(comment.getIs_vip() == 1 ? View.VISIBLE : View.INVISIBLE);
            gcvh.tv_time.setText(comment.getTime_text());

            // Only one of the two text views is visible at a time; an empty comment shows a
            // placeholder text in whichever view is active.
            if (isCommentTextExpand){
                gcvh.tv_comment.setVisibility(View.VISIBLE);
                gcvh.tv_comment_product.setVisibility(View.GONE);
                if (TextUtils.isEmpty(comment.getContent())){
                    gcvh.tv_comment.setText("您未填写评价内容");
                }else {
                    gcvh.tv_comment.setText(comment.getContent());
                }
            }else {
                gcvh.tv_comment.setVisibility(View.GONE);
                gcvh.tv_comment_product.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(comment.getContent())){
                    gcvh.tv_comment_product.setText("您未填写评价内容");
                }else {
                    gcvh.tv_comment_product.setText(comment.getContent());
                }
            }

            // The main image strip is hidden when there are no images, so setImages is only
            // reached with at least one entry.
            if (comment.getImages() == null || comment.getImages().size() == 0) {
                gcvh.sv_comment.setVisibility(View.GONE);
            } else {
                gcvh.sv_comment.setVisibility(View.VISIBLE);
                setImages(comment.getImages(), gcvh.qiv_comment_pic1, gcvh.qiv_comment_pic2, gcvh.qiv_comment_pic3, gcvh.tv_comment_pic3_shade, comment.getNickname(), comment.getOptionname(), comment.getContent());
            }

            // Each follow-up section below sets both its visible and hidden states, since recycled
            // rows may carry visibility from a previous comment.
            if (hasAppendAndReplay) {
                //是否显示追评
                if (TextUtils.isEmpty(comment.getAppend_content())) {
                    // With no append text, the append label is shown only if there are append
                    // images, so the images still have a heading.
                    if (comment.getAppend_images() == null || comment.getAppend_images().size() == 0) {
                        gcvh.tv_append.setVisibility(View.GONE);
                    } else {
                        gcvh.tv_append.setVisibility(View.VISIBLE);
                        // The label is colored through HTML font markup; Html.fromHtml turns it
                        // into styled text.
                        Spanned zjSpanned = Html.fromHtml("<font color='#FF513D'>" + "追评" + "</font>");
                        gcvh.tv_append.setText(zjSpanned);
                    }
                } else {
                    gcvh.tv_append.setVisibility(View.VISIBLE);
                    // The append text is HTML-encoded before it is joined to the label markup, so
                    // characters such as < in user text appear literally instead of being parsed
                    // as tags.
                    Spanned zjSpanned = Html.fromHtml("<font color='#FF513D'>" + "追评" + "</font>" + TextUtils.htmlEncode(comment.getAppend_content()));
                    gcvh.tv_append.setText(zjSpanned);
                }
                //追评图片
                if (comment.getAppend_images() == null || comment.getAppend_images().size() == 0) {
                    gcvh.sv_append.setVisibility(View.GONE);
                } else {
                    gcvh.sv_append.setVisibility(View.VISIBLE);
                    setImages(comment.getAppend_images(), gcvh.qiv_append_pic1, gcvh.qiv_append_pic2, gcvh.qiv_append_pic3, gcvh.tv_append_pic3_shade, comment.getNickname(), comment.getOptionname(), comment.getContent());
                }
                //是否显示回复
                if (TextUtils.isEmpty(comment.getReply_content())) {
                    // The reply container and its text are hidden or shown together whenever there
                    // is no reply text.
                    gcvh.rl_reply.setVisibility(View.GONE);
                    gcvh.tv_reply.setVisibility(View.GONE);
                } else {
                    gcvh.rl_reply.setVisibility(View.VISIBLE);
                    gcvh.tv_reply.setVisibility(View.VISIBLE);
                    // Reply text is prefixed with a seller-reply label; unlike the append text, it
                    // is set as plain text, not HTML.
                    gcvh.tv_reply.setText("商家回复： " + comment.getReply_content());
                }
                //回复图片
                if (comment.getReply_images() == null || comment.getReply_images().size() == 0) {
                    gcvh.sv_reply.setVisibility(View.GONE);
                } else {
                    gcvh.sv_reply.setVisibility(View.VISIBLE);
                    setImages(comment.getReply_images(), gcvh.qiv_reply_pic1, gcvh.qiv_reply_pic2, gcvh.qiv_reply_pic3, gcvh.tv_reply_pic3_shade, comment.getNickname(), comment.getOptionname(), comment.getContent());
                }
                //是否显示追评回复
                if (TextUtils.isEmpty(comment.getAppend_reply_content())) {
                    // Same pattern for the seller's reply to the appended comment, again keyed on
                    // the text being non-empty.
                    gcvh.rl_append_reply.setVisibility(View.GONE);
                    gcvh.tv_append_reply.setVisibility(View.GONE);
                } else {
                    gcvh.rl_append_reply.setVisibility(View.VISIBLE);
                    gcvh.tv_append_reply.setVisibility(View.VISIBLE);
                    gcvh.tv_append_reply.setText("商家回复： " + comment.getAppend_reply_content());
                }
                //追评回复图片
                if (comment.getAppend_reply_images() == null || comment.getAppend_reply_images().size() == 0) {
                    gcvh.sv_append_reply.setVisibility(View.GONE);
                } else {
                    gcvh.sv_append_reply.setVisibility(View.VISIBLE);
                    setImages(comment.getAppend_reply_images(), gcvh.qiv_append_reply_pic1, gcvh.qiv_append_reply_pic2, gcvh.qiv_append_reply_pic3, gcvh.tv_append_reply_pic3_shade, comment.getNickname(), comment.getOptionname(), comment.getContent());
                }
            } else {
                // With follow-ups disabled, all eight follow-up views are hidden explicitly so
                // recycled rows show none of them.
                gcvh.tv_append.setVisibility(View.GONE);
                gcvh.sv_append.setVisibility(View.GONE);
                gcvh.rl_reply.setVisibility(View.GONE);
                gcvh.tv_reply.setVisibility(View.GONE);
                gcvh.sv_reply.setVisibility(View.GONE);
                gcvh.rl_append_reply.setVisibility(View.GONE);
                gcvh.tv_append_reply.setVisibility(View.GONE);
                gcvh.sv_append_reply.setVisibility(View.GONE);
            }
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder fvh = (FooterViewHolder) holder;
            // A new retry click handler is attached on every bind and calls onRetryListener only
            // when one is set.
            fvh.tv_error_message.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (onRetryListener != null) {
                        onRetryListener.onRetry();
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View view;
        // Type 0 means a comment row; any other type inflates the footer.
        if (type == 0) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.goods_info_comment_info_item, viewGroup, false);
            return new GoodsCommentViewHolder(view);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.comment_list_item_foot, viewGroup, false);
            // Stores the new footer holder so later setFooterViewType calls reach the footer that
            // is currently on screen.
            footerViewHolder = new FooterViewHolder(view);
            return footerViewHolder;
        }
    }

    /**
     * Takes effect on the next bind; no refresh is triggered here.
     */
    public void setCommentTextExpand(boolean b){
        this.isCommentTextExpand = b;
    }

    public void setData(@Nullable List<GoodsCommentData.Comment> data) {
        // A null argument is ignored and the current list is kept; otherwise the list is stored as
        // given and every row is rebound.
        if (data != null) {
            this.data = data;
            notifyDataSetChanged();
        }
    }

    public void setFooterViewType(final int footerType) {
        //1加载中 2显示错误信息 其他隐藏
        if (footerViewHolder != null) {
            // The state change is applied 500 ms later on the footer's view; a later call queues
            // its own change, and the one posted last runs last.
            footerViewHolder.itemView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (footerType == 1) {
                        footerViewHolder.itemView.setVisibility(View.VISIBLE);
                        footerViewHolder.tv_error_message.setVisibility(View.GONE);
                        footerViewHolder.iv_loading.setVisibility(View.VISIBLE);
                    } else if (footerType == 2) {
                        footerViewHolder.itemView.setVisibility(View.VISIBLE);
                        footerViewHolder.tv_error_message.setVisibility(View.VISIBLE);
                        footerViewHolder.iv_loading.setVisibility(View.GONE);
                    } else {
                        // Any code other than 1 or 2 hides the whole footer view, not just its
                        // children.
                        footerViewHolder.itemView.setVisibility(View.GONE);
                    }
                }
            }, 500);
        }
    }

    public void setHasAppendAndReplay(boolean hasAppendAndReplay) {
        // Read during binding; existing rows change only when they are rebound.
        this.hasAppendAndReplay = hasAppendAndReplay;
    }

    public void setHasFooter(boolean hasFooter) {
        // Changes getItemCount and getItemViewType without notifying, so the caller must refresh
        // the list for the footer to appear or disappear.
        this.hasFooter = hasFooter;
    }

    public void setHasShade(boolean hasShade) {
        // Applied by setImages on the next bind.
        this.hasShade = hasShade;
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }

    public void setToCommentListener(OnToCommentListener toCommentListener) {
        this.toCommentListener = toCommentListener;
    }

    /**
     * Footer row holding the error message and the loading image; which of them is visible is set
     * by setFooterViewType.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView tv_error_message;
        ImageView iv_loading;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_error_message = itemView.findViewById(R.id.tv_error_message);
            iv_loading = itemView.findViewById(R.id.iv_loading);
            // Loads the loading drawable as an animated GIF into the loading view; SOURCE disk
            // caching keeps the original data, so the animation is not decoded again on each new
            // footer.
            GifTypeRequest<Integer> builder = Glide
                    .with(context)
                    .load(R.drawable.product_search_lodding)
                    .asGif();
            builder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            builder.into(iv_loading);
        }
    }

    /**
     * Comment row holding every view onBindViewHolder writes to: header, text, and four groups of
     * container, text, three thumbnails and an overlay.
     */
    public class GoodsCommentViewHolder extends RecyclerView.ViewHolder {
        QMUIRadiusImageView qiv_avatar;
        TextView tv_nick;
        ImageView iv_vip;
        RatingBar rb_score;
        TextView tv_operation;
        TextView tv_time;
        ExpandTextView tv_comment;
        TextView tv_comment_product;
        HorizontalScrollView sv_comment;
        QMUIRadiusImageView qiv_comment_pic1;
        QMUIRadiusImageView qiv_comment_pic2;
        QMUIRadiusImageView qiv_comment_pic3;
        ExpandTextView tv_append;
        HorizontalScrollView sv_append;
        QMUIRadiusImageView qiv_append_pic1;
        QMUIRadiusImageView qiv_append_pic2;
        QMUIRadiusImageView qiv_append_pic3;
        ExpandTextView tv_reply;
        HorizontalScrollView sv_reply;
        QMUIRadiusImageView qiv_reply_pic1;
        QMUIRadiusImageView qiv_reply_pic2;
        QMUIRadiusImageView qiv_reply_pic3;
        ExpandTextView tv_append_reply;
        HorizontalScrollView sv_append_reply;
        QMUIRadiusImageView qiv_append_reply_pic1;
        QMUIRadiusImageView qiv_append_reply_pic2;
        QMUIRadiusImageView qiv_append_reply_pic3;
        RelativeLayout rl_append_reply;
        RelativeLayout rl_reply;
        TextView tv_comment_pic3_shade;
        TextView tv_reply_pic3_shade;
        TextView tv_append_pic3_shade;
        TextView tv_append_reply_pic3_shade;

        /**
         * Looks up each view by id once at creation; the ids must exist in
         * goods_info_comment_info_item, or binding will reach null fields.
         */
        public GoodsCommentViewHolder(@NonNull View itemView) {
            super(itemView);
            qiv_avatar = itemView.findViewById(R.id.qiv_avatar);
            tv_nick = itemView.findViewById(R.id.tv_nick);
            iv_vip = itemView.findViewById(R.id.iv_vip);
            rb_score = itemView.findViewById(R.id.rb_score);
            tv_operation = itemView.findViewById(R.id.tv_operation);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_comment = (ExpandTextView) itemView.findViewById(R.id.tv_comment);
            tv_comment_product = itemView.findViewById(R.id.tv_comment_product);
            sv_comment = itemView.findViewById(R.id.sv_comment);
            qiv_comment_pic1 = itemView.findViewById(R.id.qiv_comment_pic1);
            qiv_comment_pic2 = itemView.findViewById(R.id.qiv_comment_pic2);
            qiv_comment_pic3 = itemView.findViewById(R.id.qiv_comment_pic3);
            tv_append = itemView.findViewById(R.id.tv_append);
            sv_append = itemView.findViewById(R.id.sv_append);
            qiv_append_pic1 = itemView.findViewById(R.id.qiv_append_pic1);
            qiv_append_pic2 = itemView.findViewById(R.id.qiv_append_pic2);
            qiv_append_pic3 = itemView.findViewById(R.id.qiv_append_pic3);
            tv_reply = (ExpandTextView) itemView.findViewById(R.id.tv_reply);
            sv_reply = itemView.findViewById(R.id.sv_reply);
            qiv_reply_pic1 = itemView.findViewById(R.id.qiv_reply_pic1);
            qiv_reply_pic2 = itemView.findViewById(R.id.qiv_reply_pic2);
            qiv_reply_pic3 = itemView.findViewById(R.id.qiv_reply_pic3);
            tv_append_reply = itemView.findViewById(R.id.tv_append_reply);
            sv_append_reply = itemView.findViewById(R.id.sv_append_reply);
            qiv_append_reply_pic1 = itemView.findViewById(R.id.qiv_append_reply_pic1);
            qiv_append_reply_pic2 = itemView.findViewById(R.id.qiv_append_reply_pic2);
            qiv_append_reply_pic3 = itemView.findViewById(R.id.qiv_append_reply_pic3);
            rl_append_reply = itemView.findViewById(R.id.rl_append_reply);
            rl_reply = itemView.findViewById(R.id.rl_reply);
            tv_comment_pic3_shade = itemView.findViewById(R.id.tv_comment_pic3_shade);
            tv_reply_pic3_shade = itemView.findViewById(R.id.tv_reply_pic3_shade);
            tv_append_pic3_shade = itemView.findViewById(R.id.tv_append_pic3_shade);
            tv_append_reply_pic3_shade = itemView.findViewById(R.id.tv_append_reply_pic3_shade);
        }
    }

}
