/*
 * Renders a list of orders whose goods already have a review, followed by one footer row that
 * shows either a loading animation or a tappable retry message. The host passes orders through
 * setData, the reviewer name through setNick and a retry callback through setOnRetryListener. It
 * then drives the footer with setFooterViewType. Each order row shows the merchant, the product
 * and, when present, the review text, review photos, follow-up review and merchant replies. Photo
 * grids are nested RecyclerViews backed by CommentImageAdapter. Taps open the store page or the
 * product detail page, and a tap on the footer's retry message calls the retry callback.
 */
package com.norlavio.cheersmall.ui.comment.adapter;

import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;

import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.comment.entity.CommentCenterData;
import com.norlavio.cheersmall.ui.comment.utils.OnSingleClickListener;
import com.norlavio.cheersmall.ui.comment.view.ExpandTextView;
import com.norlavio.cheersmall.ui.product.ProductDetailActivity;
import com.norlavio.cheersmall.ui.product.activity.StoreProductActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentCenterDoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * View type for an order row; onCreateViewHolder tests for the literal 0, so the two values
     * must stay equal.
     */
    private int type_content = 0;
    /**
     * Holder of the most recently created footer, kept so setFooterViewType can change it outside
     * of binding; it is null until the footer row has been created.
     */
    private FooterViewHolder footerViewHolder;
    /**
     * View type for the single footer row placed after the last order.
     */
    private int type_foot_view = 1;
    /**
     * Holds the list reference passed to setData, not a copy; it starts empty, so the list at
     * first shows only the footer.
     */
    private List<CommentCenterData.OrderInfo> data = new ArrayList<>();
    private OnRetryListener onRetryListener;
    /**
     * Reviewer name passed to every photo grid adapter created during binding; set it before rows
     * bind, or the photo viewer receives null.
     */
    private String nick;

    public CommentCenterDoneAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        // One extra slot for the footer: with 3 orders the count is 4, and position 3 is the
        // footer.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the slot just past the last order is the footer, which matches the extra count from
        // getItemCount.
        if (position == data.size()) {
            return type_foot_view;
        }
        return type_content;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentDoneViewHolder) {
            // Skips a position past the end of the list, which can occur if the list shrank
            // without a notify before this bind.
            if (position >= data.size()) {
                return;
            }
            // Holders are recycled, so every branch below sets each view's visibility and content
            // explicitly; skipping a reset would leave an earlier order's review showing in this
            // row.
            CommentCenterData.OrderInfo orderInfo = data.get(position);
            ((CommentDoneViewHolder) holder).tv_shops.setText(orderInfo.getMerchname());
            // Without a goods entry the product views are cleared and the comment views are hidden.
            if (orderInfo.getGoodslist() != null) {
                // An empty thumb skips the load and clears the image view.
                if (!TextUtils.isEmpty(orderInfo.getGoodslist().getThumb())) {
                    Glide.with(context).load(orderInfo.getGoodslist().getThumb()).into(((CommentDoneViewHolder) holder).qiv_product);
                } else {
                    ((CommentDoneViewHolder) holder).qiv_product.setImageDrawable(null);
                }
                ((CommentDoneViewHolder) holder).tv_product_name.setText(orderInfo.getGoodslist().getTitle());

                if (orderInfo.getGoodslist().getComment() != null) {
                    CommentCenterData.Comment comment = orderInfo.getGoodslist().getComment();

                    ((CommentDoneViewHolder) holder).tv_comment.setVisibility(View.VISIBLE);
                    // An empty review text falls back to a fixed placeholder string, so the review
                    // line is never blank.
                    if (TextUtils.isEmpty(comment.getContent())) {
                        ((CommentDoneViewHolder) holder).tv_comment.setText("您未填写评价内容");
                    } else {
                        ((CommentDoneViewHolder) holder).tv_comment.setText(comment.getContent());
                    }

                    // A null or empty image list hides the grid; otherwise a new three-column
                    // layout manager and adapter replace whatever the recycled row held.
                    if (comment.getImages() == null || comment.getImages().size() == 0) {
                        ((CommentDoneViewHolder) holder).rv_comment.setVisibility(View.GONE);
                    } else {
                        ((CommentDoneViewHolder) holder).rv_comment.setVisibility(View.VISIBLE);
                        GridLayoutManager manager = new GridLayoutManager(context, 3);
                        CommentImageAdapter adapter = new CommentImageAdapter(context, comment.getImages(), nick, orderInfo.getGoodslist().getOptiontitle(), comment.getContent());
                        ((CommentDoneViewHolder) holder).rv_comment.setLayoutManager(manager);
                        ((CommentDoneViewHolder) holder).rv_comment.setAdapter(adapter);
                    }

                    // Three outcomes for the follow-up line: no text and no images hides it,
                    // images alone show just the colored label, and text shows the label followed
                    // by the text.
                    if (TextUtils.isEmpty(comment.getAppend_content())) {
                        if (comment.getAppend_images() == null || comment.getAppend_images().size() == 0) {
                            ((CommentDoneViewHolder) holder).tv_append.setVisibility(View.GONE);
                        } else {
                            ((CommentDoneViewHolder) holder).tv_append.setVisibility(View.VISIBLE);
                            Spanned fromHtml = Html.fromHtml("<font color='#FF513D'>" + "追评 " + "</font>");
                            ((CommentDoneViewHolder) holder).tv_append.setText(fromHtml);
                        }
                    } else {
                        ((CommentDoneViewHolder) holder).tv_append.setVisibility(View.VISIBLE);
                        // The append content is escaped before it is joined into the HTML string,
                        // so it shows as plain text.
                        Spanned fromHtml = Html.fromHtml("<font color='#FF513D'>" + "追评 " + "</font>"+TextUtils.htmlEncode(comment.getAppend_content()));
                        ((CommentDoneViewHolder) holder).tv_append.setText(fromHtml);
                    }

                    // Follow-up photos get their own grid, which receives the same goods option
                    // title and the first review's text as the first grid.
                    if (comment.getAppend_images() == null || comment.getAppend_images().size() == 0) {
                        ((CommentDoneViewHolder) holder).rv_append.setVisibility(View.GONE);
                    } else {
                        ((CommentDoneViewHolder) holder).rv_append.setVisibility(View.VISIBLE);
                        GridLayoutManager manager = new GridLayoutManager(context, 3);
                        CommentImageAdapter adapter = new CommentImageAdapter(context, comment.getAppend_images(), nick, orderInfo.getGoodslist().getOptiontitle(), comment.getContent());
                        ((CommentDoneViewHolder) holder).rv_append.setLayoutManager(manager);
                        ((CommentDoneViewHolder) holder).rv_append.setAdapter(adapter);
                    }

                    // Merchant replies are prefixed with a fixed label and two spaces; an empty
                    // reply hides the view so a recycled row drops an old reply.
                    if (TextUtils.isEmpty(comment.getReply_content())) {
                        ((CommentDoneViewHolder) holder).tv_reply.setVisibility(View.GONE);
                    } else {
                        ((CommentDoneViewHolder) holder).tv_reply.setVisibility(View.VISIBLE);
                        ((CommentDoneViewHolder) holder).tv_reply.setText("商家回复" + "  " + comment.getReply_content());
                    }

                    if (TextUtils.isEmpty(comment.getAppend_reply_content())) {
                        ((CommentDoneViewHolder) holder).tv_append_reply.setVisibility(View.GONE);
                    } else {
                        ((CommentDoneViewHolder) holder).tv_append_reply.setVisibility(View.VISIBLE);
                        ((CommentDoneViewHolder) holder).tv_append_reply.setText("商家回复" + "  " + comment.getAppend_reply_content());
                    }
                } else {
                    hideCommentViews((CommentDoneViewHolder) holder);
                }
            } else {
                ((CommentDoneViewHolder) holder).qiv_product.setImageDrawable(null);
                ((CommentDoneViewHolder) holder).tv_product_name.setText("");
                hideCommentViews((CommentDoneViewHolder) holder);
            }

            ((CommentDoneViewHolder) holder).tv_shops.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    //进入店铺
                    Intent intent = new Intent(context, StoreProductActivity.class);
                    intent.putExtra("title", orderInfo.getMerchname());
                    // The listener captures this bind's orderInfo; rebinding replaces the
                    // listener, so a tap uses the order currently shown.
                    intent.putExtra("id", orderInfo.getMerchno());
                    context.startActivity(intent);
                }
            });

            ((CommentDoneViewHolder) holder).qiv_product.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // Rows without goods still get this listener, so the tap returns early instead
                    // of dereferencing null.
                    if (orderInfo.getGoodslist() == null) {
                        return;
                    }
                    //进入商品详情
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("productId", orderInfo.getGoodslist().getProductid());
                    context.startActivity(intent);
                }
            });

            ((CommentDoneViewHolder) holder).tv_product_name.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (orderInfo.getGoodslist() == null) {
                        return;
                    }
                    //进入商品详情
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("productId", orderInfo.getGoodslist().getProductid());
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).tv_error_message.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // Taps made before a listener is registered are ignored.
                    if (onRetryListener != null) {
                        onRetryListener.onRetry();
                    }
                }
            });
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 0 inflates the footer; that holder is also stored so
        // setFooterViewType can reach it.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_list_item_done, parent, false);
            return new CommentDoneViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_list_item_foot, parent, false);
            footerViewHolder = new FooterViewHolder(view);
            return footerViewHolder;
        }
    }

    public void setData(@Nullable List<CommentCenterData.OrderInfo> data) {
        if (data != null) {
            // A null list leaves the current data and display unchanged; a non-null list replaces
            // it and redraws every row.
            this.data = data;
            notifyDataSetChanged();
        }
    }

    /**
     * 设置底部视图状态：1 加载中，2 加载失败，其他隐藏
     */
    public void setFooterViewType(int footerType) {
        // Calls made before the footer has been created are dropped, not queued.
        if (null != footerViewHolder) {
            // The change is applied 500 ms later on the footer's view; several calls in a row run
            // in call order, so the last one sets the final state.
            footerViewHolder.itemView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 1 shows the loading GIF, 2 shows the retry text, and any other value hides
                    // the footer view; the footer slot itself stays in the adapter's count.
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

    /**
     * Caches the views of one order row; each field is looked up by the layout id of the same
     * name.
     */
    public class CommentDoneViewHolder extends RecyclerView.ViewHolder {

        TextView tv_shops;
        QMUIRadiusImageView qiv_product;
        TextView tv_product_name;
        ExpandTextView tv_comment;
        ExpandTextView tv_append;
        ExpandTextView tv_reply;
        ExpandTextView tv_append_reply;
        RecyclerView rv_comment;
        RecyclerView rv_append;

        public CommentDoneViewHolder(@NonNull View view) {
            super(view);
            tv_shops = view.findViewById(R.id.tv_shops);
            qiv_product = view.findViewById(R.id.qiv_product);
            tv_product_name = view.findViewById(R.id.tv_product_name);
            tv_comment = view.findViewById(R.id.tv_comment);
            tv_append = view.findViewById(R.id.tv_append);
            tv_reply = view.findViewById(R.id.tv_reply);
            tv_append_reply = view.findViewById(R.id.tv_append_reply);
            rv_comment = view.findViewById(R.id.rv_comment);
            rv_append = view.findViewById(R.id.rv_append);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        TextView tv_error_message;
        ImageView iv_loading;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_error_message = itemView.findViewById(R.id.tv_error_message);
            iv_loading = itemView.findViewById(R.id.iv_loading);
            // Starts the animated loading image once per footer holder and caches its source on
            // disk; it uses the adapter's context, reachable because the holder is an inner class.
            GifTypeRequest<Integer> builder = Glide.with(context).load(R.drawable.product_search_lodding).asGif();
            builder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            builder.into(iv_loading);
        }
    }

    public interface OnRetryListener {
        void onRetry();
    }

    /**
     * Replaces any previous listener; passing null makes retry taps do nothing.
     */
    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    /**
     * Hides every review-related view; used when an order has no goods or its goods have no
     * review.
     */
    private void hideCommentViews(CommentDoneViewHolder holder) {
        holder.tv_comment.setVisibility(View.GONE);
        holder.rv_comment.setVisibility(View.GONE);
        holder.tv_append.setVisibility(View.GONE);
        holder.rv_append.setVisibility(View.GONE);
        holder.tv_reply.setVisibility(View.GONE);
        holder.tv_append_reply.setVisibility(View.GONE);
    }
}
