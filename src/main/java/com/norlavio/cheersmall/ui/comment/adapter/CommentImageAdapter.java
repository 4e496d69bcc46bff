/*
 * Shows a list of review photo URLs as image cells and opens a full-screen viewer when one is
 * tapped. The viewer receives the tapped URL, the whole list, whether swiping between photos is
 * allowed, and the reviewer name, option title and review text given at construction.
 */
package com.norlavio.cheersmall.ui.comment.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.ui.comment.activity.CommentImageBigActivity;
import com.norlavio.cheersmall.ui.comment.utils.OnSingleClickListener;
import com.norlavio.cheersmall.view.aspect.AspectRatioDivImageView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> imgs;
    private Context context;
    private String nick;
    private String option;
    private String comment;

    public CommentImageAdapter(Context context, List<String> imgs, String nick, String option, String comment) {
        this.context = context;
        this.imgs = imgs;
        this.nick = nick;
        this.option = option;
        this.comment = comment;
    }

    @Override
    public int getItemCount() {
        // A null list yields no cells.
        if (imgs == null) {
            return 0;
        }
        return imgs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Skips a position past the end of the list, which can occur if the list shrank without a
        // notify.
        if (imgs.size() <= position) {
            return;
        }
        if (holder instanceof ImageViewHolder) {
            String s = imgs.get(position);
            Glide.with(context).load(s).asBitmap().into(((ImageViewHolder) holder).iv_img);
            ((ImageViewHolder) holder).iv_img.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // Swiping is allowed only when there is more than one photo: a list of 1 gives
                    // false, and a list of 3 gives true.
                    boolean hasMany = imgs != null && imgs.size() > 1;
                    showImageBig(hasMany, imgs.get(position));
                }
            });
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_image_layout, parent, false);
        return new ImageViewHolder(view);
    }

    /**
     * 查看大图
     *
     * @param isSlide true 可以滑动
     */
    private void showImageBig(boolean isSlide, String imgUrl) {
        Intent intent = new Intent(context, CommentImageBigActivity.class);
        intent.putExtra("isSlide", isSlide);
        intent.putExtra("imgUrl", imgUrl);
        // The list given to the constructor must be an ArrayList for this cast to succeed; the
        // same list reference is sent as the photo set.
        intent.putStringArrayListExtra("imgArray", (ArrayList<String>) imgs);
        intent.putExtra("nick", nick);
        intent.putExtra("option", option);
        intent.putExtra("comment", comment);
        context.startActivity(intent);
    }

    /**
     * Holds both image views from the item layout; only iv_img is loaded and made clickable.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        AspectRatioDivImageView iv_picture;
        QMUIRadiusImageView iv_img;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_picture = itemView.findViewById(R.id.iv_picture);
            iv_img = itemView.findViewById(R.id.iv_img);
        }
    }
}
