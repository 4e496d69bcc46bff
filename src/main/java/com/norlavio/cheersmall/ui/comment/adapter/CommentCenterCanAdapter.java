/*
 * Lists order entries with a single footer row after them, and turns taps into launches of the
 * comment, store or product details screen for that entry. Rows come in through setData, which
 * redraws everything. The footer's look is switched by setFooterViewType, which shows a loading
 * GIF, a tappable retry message or nothing. A tap on the retry message reaches the caller through
 * OnRetryListener. Content rows use the comment_list_item_can layout, and the comment screen is
 * started without a pageType extra.
 */
package com.norlavio.cheersmall.ui.comment.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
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
import com.norlavio.cheersmall.ui.comment.activity.CommentActivity;
import com.norlavio.cheersmall.ui.comment.entity.CommentCenterData;
import com.norlavio.cheersmall.ui.comment.utils.OnSingleClickListener;
import com.norlavio.cheersmall.ui.product.ProductDetailActivity;
import com.norlavio.cheersmall.ui.product.activity.StoreProductActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentCenterCanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries shown before the footer; it begins as an empty list and is only ever swapped whole
     * by setData.
     */
    private List<CommentCenterData.OrderInfo> data = new ArrayList<>();
    private Context context;
    /**
     * The two codes separate content rows from the footer in getItemViewType and
     * onCreateViewHolder and must differ.
     */
    private int type_content = 0;
    private int type_foot_view = 1;
    /**
     * Most recently created footer holder, used by setFooterViewType; it is null until the footer
     * has been created once.
     */
    private FooterViewHolder footerViewHolder;
    private OnRetryListener onRetryListener;

    public CommentCenterCanAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        // The footer adds one row, so two orders give a count of 3, and no orders give 1 with just
        // the footer showing.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last index, equal to data.size(), is the footer; with two orders, index 2 is
        // the footer.
        if (position == data.size()) {
            return type_foot_view;
        } else {
            return type_content;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentCanViewHolder) {
            // Prevents reading past the list if a content holder is bound at the footer index.
            if (position >= data.size()) {
                return;
            }
            final CommentCenterData.OrderInfo orderInfo = data.get(position);
            CommentCanViewHolder commentCanViewHolder = (CommentCanViewHolder) holder;
            commentCanViewHolder.tv_shops.setText(orderInfo.getMerchname());
            // Missing goods info clears the picture and title so a reused view shows nothing from
            // its earlier row.
            if (orderInfo.getGoodslist() != null) {
                if (!TextUtils.isEmpty(orderInfo.getGoodslist().getThumb())) {
                    Glide.with(context).load(orderInfo.getGoodslist().getThumb()).into(commentCanViewHolder.qiv_product);
                } else {
                    // Cleared explicitly because a reused image view would otherwise still show
                    // another order's thumbnail.
                    commentCanViewHolder.qiv_product.setImageDrawable(null);
                }
                commentCanViewHolder.tv_product_name.setText(orderInfo.getGoodslist().getTitle());
            } else {
                commentCanViewHolder.qiv_product.setImageDrawable(null);
                commentCanViewHolder.tv_product_name.setText("");
            }
            // Click handlers are rebuilt on each bind so that they capture this position's
            // orderInfo rather than one from an earlier bind of the same holder.
            commentCanViewHolder.tv_comment.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // No goods info means no product id, thumbnail or option id to send, so the
                    // tap is dropped.
                    if (orderInfo.getGoodslist() == null) {
                        return;
                    }
                    Intent intent = new Intent(context, CommentActivity.class);
                    intent.putExtra("productId", orderInfo.getGoodslist().getProductid());
                    intent.putExtra("thumb", orderInfo.getGoodslist().getThumb());
                    intent.putExtra("operation", orderInfo.getGoodslist().getOptionid());
                    intent.putExtra("ordersn", orderInfo.getOrdersn());
                    context.startActivity(intent);
                }
            });
            // Opens the store screen with the merchant name as its title and the merchant number
            // as its id.
            commentCanViewHolder.tv_shops.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    Intent intent = new Intent(context, StoreProductActivity.class);
                    intent.putExtra("title", orderInfo.getMerchname());
                    intent.putExtra("id", orderInfo.getMerchno());
                    context.startActivity(intent);
                }
            });
            // The image and the product name share the same action: opening product details by
            // productId.
            commentCanViewHolder.qiv_product.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (orderInfo.getGoodslist() == null) {
                        return;
                    }
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("productId", orderInfo.getGoodslist().getProductid());
                    context.startActivity(intent);
                }
            });
            commentCanViewHolder.tv_product_name.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (orderInfo.getGoodslist() == null) {
                        return;
                    }
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("productId", orderInfo.getGoodslist().getProductid());
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).tv_error_message.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // Retry taps are dropped while no listener has been set.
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
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_list_item_can, parent, false);
            return new CommentCanViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_list_item_foot, parent, false);
            // Stored so the footer can be changed outside binding through setFooterViewType.
            footerViewHolder = new FooterViewHolder(view);
            return footerViewHolder;
        }
    }

    /**
     * Ignores null and keeps the current rows; a non-null list is stored by reference and the
     * whole adapter is redrawn.
     */
    public void setData(@Nullable List<CommentCenterData.OrderInfo> data) {
        if (data != null) {
            this.data = data;
            notifyDataSetChanged();
        }
    }

    /**
     * The change runs 500 ms later on the footer view's queue. Type 1 shows the loading image and
     * hides the error text, type 2 does the reverse, and any other type hides the footer itself.
     * For example, calling this with 1 shows the spinner half a second later. Nothing happens if
     * the footer has not been created yet.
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

    /**
     * Footer row with the retry text and a loading image that receives the animated drawable when
     * the holder is constructed.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView tv_error_message;
        ImageView iv_loading;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_error_message = itemView.findViewById(R.id.tv_error_message);
            iv_loading = itemView.findViewById(R.id.iv_loading);
            GifTypeRequest<Integer> requestBuilder = Glide.with(context)
                    .load(R.drawable.product_search_lodding)
                    .asGif();
            // Glide keeps only the original GIF data in its disk cache.
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.SOURCE);
            requestBuilder.into(iv_loading);
        }
    }

    /**
     * One order row's views: the store name, the product picture, the product title and the view
     * that starts the comment screen.
     */
    public class CommentCanViewHolder extends RecyclerView.ViewHolder {
        TextView tv_shops;
        QMUIRadiusImageView qiv_product;
        TextView tv_product_name;
        TextView tv_comment;

        public CommentCanViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_shops = itemView.findViewById(R.id.tv_shops);
            qiv_product = itemView.findViewById(R.id.qiv_product);
            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            tv_comment = itemView.findViewById(R.id.tv_comment);
        }
    }

    /**
     * Overwrites any previous listener; null disables the retry action.
     */
    public void setOnRetryListener(OnRetryListener listener) {
        this.onRetryListener = listener;
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
