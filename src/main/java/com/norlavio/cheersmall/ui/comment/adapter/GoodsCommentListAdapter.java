/*
 * Renders a list of product comments with an optional trailing footer row that shows either a
 * loading animation or a tappable retry message. Each comment row shows the avatar, nickname and
 * VIP badge, a 1–5 star score, the chosen option and time, and the text. Image grids, the
 * follow-up comment and merchant replies appear only when their data is present. Flag setters
 * (footer, text mode, follow-ups and replies) only change fields read during binding, so they take
 * effect on the next bind or setData. The adapter keeps the most recently created footer holder so
 * setFooterViewType can switch its state later.
 */
package com.norlavio.cheersmall.ui.comment.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.comment.entity.GoodsCommentData;
import com.norlavio.cheersmall.ui.comment.utils.OnSingleClickListener;
import com.norlavio.cheersmall.ui.comment.view.ExpandTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 商品评论列表适配器
 */
public class GoodsCommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context context;
  private List<GoodsCommentData.Comment> data = new ArrayList<>();
  private int type_content = 0;
  private int type_foot_view = 1;
  /**
   * When true, one extra row is appended after the comments to hold the loading or retry footer.
   */
  private boolean hasFooter = true;
  private boolean hasShade = false;
  private boolean hasAppendAndReplay = true;
  /**
   * Chooses which text view shows the comment: the ExpandTextView when true, the plain
   * tv_comment_product when false.
   */
  private boolean isCommentTextExpand = true;
  private OnRetryListener onRetryListener;

  /**
   * The footer holder from the latest onCreateViewHolder call. It stays null until a footer row
   * has been created, and setFooterViewType does nothing before then.
   */
  private FooterViewHolder footerViewHolder;

  public GoodsCommentListAdapter(Context context) {
    this.context = context;
  }

  @Override
  public int getItemCount() {
    if (data == null) {
      return 0;
    }
    // For example, 10 comments with the footer on give 11 rows, where index 10 is the footer. An
    // empty list with the footer on still gives the single footer row.
    if (hasFooter) {
      return data.size() + 1;
    } else {
      return data.size();
    }
  }

  @Override
  public int getItemViewType(int position) {
    if (hasFooter) {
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
      // Guards against binding a comment row to an index with no comment behind it.
      if (position >= data.size()) {
        return;
      }
      GoodsCommentData.Comment comment = data.get(position);
      GoodsCommentViewHolder goodsHolder = (GoodsCommentViewHolder) holder;
      //评论内容
      goodsHolder.tv_nick.setText(comment.getNickname());
      // Clamps the score into 1–5 for the rating bar. A level of 0 or below shows 1, 7 shows 5,
      // and 3 stays 3.
      int level = 1;
      if (comment.getLevel() > 0) {
        level = comment.getLevel();
      }
      if (comment.getLevel() > 5) {
        level = 5;
      }
      goodsHolder.rb_score.setRating(level);
      // The avatar is cleared when no URL is given, so a recycled row does not keep the previous
      // user's picture.
      if (!TextUtils.isEmpty(comment.getHeadimgurl())) {
        Glide.with(context).load(comment.getHeadimgurl()).into(goodsHolder.qiv_avatar);
      } else {
        goodsHolder.qiv_avatar.setImageDrawable(null);
      }
      if (!TextUtils.isEmpty(comment.getOptionname())) {
        goodsHolder.tv_operation.setText("｜" + comment.getOptionname());
      } else {
        goodsHolder.tv_operation.setText("");
      }
      // INVISIBLE rather than GONE keeps the badge's space, so the layout stays the same whether
      // or not the user is VIP.
      goodsHolder.iv_vip.setVisibility(comment.getIs_vip() == 1 ? View.VISIBLE : View.INVISIBLE);
      goodsHolder.tv_time.setText(comment.getTime_text());
      // Exactly one of the two text views is visible for each bind. An empty comment shows a fixed
      // placeholder message instead of blank text.
      if (this.isCommentTextExpand) {
        goodsHolder.tv_comment.setVisibility(View.VISIBLE);
        goodsHolder.tv_comment_product.setVisibility(View.GONE);
        if (TextUtils.isEmpty(comment.getContent())) {
          goodsHolder.tv_comment.setText("您未填写评价内容");
        } else {
          goodsHolder.tv_comment.setText(comment.getContent());
        }
      } else {
        goodsHolder.tv_comment.setVisibility(View.GONE);
        goodsHolder.tv_comment_product.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(comment.getContent())) {
          goodsHolder.tv_comment_product.setText("您未填写评价内容");
        } else {
          goodsHolder.tv_comment_product.setText(comment.getContent());
        }
      }
      //内容图片
      if (comment.getImages() != null && comment.getImages().size() != 0) {
        goodsHolder.rv_comment.setVisibility(View.VISIBLE);
        // Each bind builds a new three-column grid and a new CommentImageAdapter. The adapter also
        // receives the nickname, option and text, which it can show alongside the pictures.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        CommentImageAdapter commentImageAdapter = new CommentImageAdapter(context, comment.getImages(),
                  comment.getNickname(), comment.getOptionname(), comment.getContent());
        goodsHolder.rv_comment.setLayoutManager(layoutManager);
        goodsHolder.rv_comment.setAdapter(commentImageAdapter);
      } else {
        goodsHolder.rv_comment.setVisibility(View.GONE);
      }
      if (hasAppendAndReplay) {
        //追评内容
        if (TextUtils.isEmpty(comment.getAppend_content())) {
          if (comment.getAppend_images() != null && comment.getAppend_images().size() != 0) {
            goodsHolder.tv_append.setVisibility(View.VISIBLE);
            Spanned text = Html.fromHtml("<font color='#FF513D'>追评 </font>");
            goodsHolder.tv_append.setText(text);
          } else {
            goodsHolder.tv_append.setVisibility(View.GONE);
          }
        } else {
          goodsHolder.tv_append.setVisibility(View.VISIBLE);
          // The user's follow-up text is HTML-escaped before being joined to the coloured label,
          // so characters such as '<' in it show literally instead of being read as markup by
          // Html.fromHtml.
          Spanned text = Html.fromHtml("<font color='#FF513D'>追评 </font>" + TextUtils.htmlEncode(comment.getAppend_content()));
          goodsHolder.tv_append.setText(text);
        }
        //追评图片
        if (comment.getAppend_images() != null && comment.getAppend_images().size() != 0) {
          goodsHolder.rv_append.setVisibility(View.VISIBLE);
          GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
          CommentImageAdapter commentImageAdapter = new CommentImageAdapter(context, comment.getAppend_images(),
                  comment.getNickname(), comment.getOptionname(), comment.getContent());
          goodsHolder.rv_append.setLayoutManager(layoutManager);
          goodsHolder.rv_append.setAdapter(commentImageAdapter);
        } else {
          goodsHolder.rv_append.setVisibility(View.GONE);
        }
        //回复内容
        if (TextUtils.isEmpty(comment.getReply_content())) {
          goodsHolder.rl_reply.setVisibility(View.GONE);
          goodsHolder.tv_reply.setVisibility(View.GONE);
        } else {
          goodsHolder.rl_reply.setVisibility(View.VISIBLE);
          goodsHolder.tv_reply.setVisibility(View.VISIBLE);
          goodsHolder.tv_reply.setText("商家回复" + "  " + comment.getReply_content());
        }
        //追评回复内容
        if (TextUtils.isEmpty(comment.getAppend_reply_content())) {
          goodsHolder.rl_append_reply.setVisibility(View.GONE);
          goodsHolder.tv_append_reply.setVisibility(View.GONE);
        } else {
          goodsHolder.rl_append_reply.setVisibility(View.VISIBLE);
          goodsHolder.tv_append_reply.setVisibility(View.VISIBLE);
          goodsHolder.tv_append_reply.setText("商家回复" + "  " + comment.getAppend_reply_content());
        }
      } else {
        // When follow-ups and replies are switched off, the follow-up label and both reply blocks
        // are hidden, whatever data the comment holds.
        goodsHolder.tv_append.setVisibility(View.GONE);
        goodsHolder.rl_reply.setVisibility(View.GONE);
        goodsHolder.tv_reply.setVisibility(View.GONE);
        goodsHolder.rl_append_reply.setVisibility(View.GONE);
        goodsHolder.tv_append_reply.setVisibility(View.GONE);
      }
    } else if (holder instanceof FooterViewHolder) {
      ((FooterViewHolder) holder).tv_error_message.setOnClickListener(new OnSingleClickListener() {
        @Override
        public void onSingleClick(View view) {
          if (onRetryListener != null) {
            onRetryListener.onRetry();
          }
        }
      });
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType == type_content) {
      View view = LayoutInflater.from(parent.getContext()).
              inflate(R.layout.comment_info_item, parent, false);
      return new GoodsCommentViewHolder(view);
    } else {
      View view = LayoutInflater.from(parent.getContext()).
              inflate(R.layout.comment_list_item_foot, parent, false);
      // The holder is remembered here, so setFooterViewType acts on the footer created most
      // recently.
      footerViewHolder = new FooterViewHolder(view);
      return footerViewHolder;
    }
  }

  public class GoodsCommentViewHolder extends RecyclerView.ViewHolder {
    QMUIRadiusImageView qiv_avatar;
    TextView tv_nick;
    ImageView iv_vip;
    RatingBar rb_score;
    TextView tv_operation;
    TextView tv_time;
    ExpandTextView tv_comment;
    TextView tv_comment_product;
    ExpandTextView tv_append;
    ExpandTextView tv_reply, tv_append_reply;
    RelativeLayout rl_append_reply;
    RelativeLayout rl_reply;
    RecyclerView rv_comment, rv_append;

    public GoodsCommentViewHolder(@NonNull View itemView) {
      super(itemView);
      qiv_avatar = itemView.findViewById(R.id.qiv_avatar);
      tv_nick = itemView.findViewById(R.id.tv_nick);
      iv_vip = itemView.findViewById(R.id.iv_vip);
      rb_score = itemView.findViewById(R.id.rb_score);
      tv_operation = itemView.findViewById(R.id.tv_operation);
      tv_time = itemView.findViewById(R.id.tv_time);
      tv_comment = itemView.findViewById(R.id.tv_comment);
      tv_comment_product = itemView.findViewById(R.id.tv_comment_product);
      tv_append = itemView.findViewById(R.id.tv_append);
      tv_reply = itemView.findViewById(R.id.tv_reply);
      tv_append_reply = itemView.findViewById(R.id.tv_append_reply);
      rl_append_reply = itemView.findViewById(R.id.rl_append_reply);
      rl_reply = itemView.findViewById(R.id.rl_reply);
      rv_comment = itemView.findViewById(R.id.rv_comment);
      rv_append = itemView.findViewById(R.id.rv_append);
    }
  }

  public class FooterViewHolder extends RecyclerView.ViewHolder {
    TextView tv_error_message;
    ImageView iv_loading;

    public FooterViewHolder(@NonNull View itemView) {
      super(itemView);
      tv_error_message = itemView.findViewById(R.id.tv_error_message);
      iv_loading = itemView.findViewById(R.id.iv_loading);
      // Loads the bundled loading drawable as an animated GIF. SOURCE disk caching keeps the
      // original GIF data on disk instead of transformed results.
      GifTypeRequest<Integer> load = Glide.with(context).load(R.drawable.product_search_lodding).asGif();
      load.diskCacheStrategy(DiskCacheStrategy.SOURCE);
      load.into(iv_loading);
    }
  }

  /**
   * A null list is ignored and the current one is kept. Otherwise the caller's list is stored and
   * every row is redrawn.
   */
  public void setData(@Nullable List<GoodsCommentData.Comment> data) {
    if (data != null) {
      this.data = data;
      notifyDataSetChanged();
    }
  }

  /**
   * This does not notify the RecyclerView, so the row count changes only on the next setData or
   * refresh.
   */
  public void setHasFooter(boolean hasFooter) {
    this.hasFooter = hasFooter;
  }

  /**
   * footerType 1 shows the loading animation, 2 shows the retry message, and any other value hides
   * the whole footer. The change is posted to the footer's view and applied after 500 ms.
   */
  public void setFooterViewType(final int footerType) {
    if (footerViewHolder != null) {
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
            footerViewHolder.itemView.setVisibility(View.GONE);
          }
        }
      }, 500);
    }

  }

  public void setHasShade(boolean hasShade) {
    this.hasShade = hasShade;
  }

  /**
   * Read only during binding, so rows already on screen keep their old text view until they are
   * rebound.
   */
  public void setCommentTextExpand(boolean commentTextExpand) {
    this.isCommentTextExpand = commentTextExpand;
  }

  /**
   * Controls whether the follow-up text, follow-up images and merchant replies are rendered at
   * all. The change applies from the next bind.
   */
  public void setHasAppendAndReplay(boolean hasAppendAndReplay) {
    this.hasAppendAndReplay = hasAppendAndReplay;
  }

  public void setOnRetryListener(OnRetryListener onRetryListener) {
    this.onRetryListener = onRetryListener;
  }

  public interface OnRetryListener {
    void onRetry();
  }
}
