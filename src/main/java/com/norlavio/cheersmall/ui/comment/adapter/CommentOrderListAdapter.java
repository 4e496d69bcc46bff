/*
 * Lists the goods of one order together with the review action each item currently allows. setData
 * stores the order number and the goods, and each row then shows exactly one of three action
 * views, or none, based on the goods' operation type. The first two actions open CommentActivity
 * with the goods and order details. Taps on the picture or the title open the product detail page.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.comment.activity.CommentActivity;
import com.norlavio.cheersmall.ui.comment.entity.CommentOrderListData;
import com.norlavio.cheersmall.ui.comment.utils.OnSingleClickListener;
import com.norlavio.cheersmall.ui.product.ProductDetailActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the list reference passed to setData, not a copy; it starts empty.
     */
    private List<CommentOrderListData.Good> data = new ArrayList<>();
    private Context context;
    /**
     * Order number shared by every row and put into each CommentActivity intent; set by setData.
     */
    private String ordersn;

    public CommentOrderListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions past the end of the list are skipped before any holder work.
        if (position >= data.size()) {
            return;
        }
        final CommentOrderListData.Good good = data.get(position);
        if (holder instanceof CommentOrderViewHolder) {
            // A missing operation or operation type hides all three action views.
            if (good.getOperation() == null || good.getOperation().getType() == null) {
                ((CommentOrderViewHolder) holder).tv_comment.setVisibility(View.GONE);
                ((CommentOrderViewHolder) holder).tv_append.setVisibility(View.GONE);
                ((CommentOrderViewHolder) holder).tv_done.setVisibility(View.GONE);
            } else {
                // Exact, case-sensitive match: "comment" shows tv_comment, "commentAgain" shows
                // tv_append, and any other non-null value shows tv_done; each branch sets all
                // three views because holders are recycled.
                if (good.getOperation().getType().equals("comment")) {
                    ((CommentOrderViewHolder) holder).tv_comment.setVisibility(View.VISIBLE);
                    ((CommentOrderViewHolder) holder).tv_append.setVisibility(View.GONE);
                    ((CommentOrderViewHolder) holder).tv_done.setVisibility(View.GONE);
                } else if (good.getOperation().getType().equals("commentAgain")) {
                    ((CommentOrderViewHolder) holder).tv_comment.setVisibility(View.GONE);
                    ((CommentOrderViewHolder) holder).tv_append.setVisibility(View.VISIBLE);
                    ((CommentOrderViewHolder) holder).tv_done.setVisibility(View.GONE);
                } else {
                    ((CommentOrderViewHolder) holder).tv_comment.setVisibility(View.GONE);
                    ((CommentOrderViewHolder) holder).tv_append.setVisibility(View.GONE);
                    ((CommentOrderViewHolder) holder).tv_done.setVisibility(View.VISIBLE);
                }
            }

            ((CommentOrderViewHolder) holder).tv_product_name.setText(good.getTitle());
            // An empty thumb skips the load and clears the image view.
            if (!TextUtils.isEmpty(good.getThumb())) {
                Glide.with(context).load(good.getThumb()).into(((CommentOrderViewHolder) holder).qiv_product);
            } else {
                ((CommentOrderViewHolder) holder).qiv_product.setImageDrawable(null);
            }

            ((CommentOrderViewHolder) holder).tv_comment.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // Extras are the product id, the thumbnail URL, the goods option id under the
                    // key "operation", and the order number.
                    Intent intent = new Intent(context, CommentActivity.class);
                    intent.putExtra("productId", good.getProductid());
                    intent.putExtra("thumb", good.getThumb());
                    intent.putExtra("operation", good.getOptionid());
                    intent.putExtra("ordersn", ordersn);
                    context.startActivity(intent);
                }
            });

            ((CommentOrderViewHolder) holder).tv_append.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    Intent intent = new Intent(context, CommentActivity.class);
                    intent.putExtra("productId", good.getProductid());
                    intent.putExtra("thumb", good.getThumb());
                    intent.putExtra("operation", good.getOptionid());
                    intent.putExtra("ordersn", ordersn);
                    // This is the only extra that differs from the first action's intent, so it is
                    // what tells the two launches apart.
                    intent.putExtra("pageType", 1);
                    context.startActivity(intent);
                }
            });

            ((CommentOrderViewHolder) holder).qiv_product.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    //进入商品详情
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    // The product detail launch carries only the product id; the title tap below
                    // builds the same intent.
                    intent.putExtra("productId", good.getProductid());
                    context.startActivity(intent);
                }
            });

            ((CommentOrderViewHolder) holder).tv_product_name.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    //进入商品详情
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("productId", good.getProductid());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_order_list_item, parent, false);
        return new CommentOrderViewHolder(view);
    }

    public void setData(String ordersn, @Nullable List<CommentOrderListData.Good> data) {
        // The order number is stored even when data is null; the click listeners read this field
        // at tap time, so the new value applies to rows already shown.
        this.ordersn = ordersn;
        if (data != null) {
            // Non-null data replaces the list and redraws every row; a null list keeps the current
            // rows.
            this.data = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the views of one goods row; tv_comment, tv_append and tv_done are the three action
     * views, and at most one of them is visible at a time.
     */
    public class CommentOrderViewHolder extends RecyclerView.ViewHolder {

        QMUIRadiusImageView qiv_product;
        TextView tv_product_name;
        TextView tv_comment;
        TextView tv_append;
        TextView tv_done;

        public CommentOrderViewHolder(@NonNull View view) {
            super(view);
            qiv_product = view.findViewById(R.id.qiv_product);
            tv_product_name = view.findViewById(R.id.tv_product_name);
            tv_comment = view.findViewById(R.id.tv_comment);
            tv_append = view.findViewById(R.id.tv_append);
            tv_done = view.findViewById(R.id.tv_done);
        }
    }
}
