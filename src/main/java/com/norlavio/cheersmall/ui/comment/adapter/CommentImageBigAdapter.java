/*
 * Pages through a list of image URLs for a PagerAdapter host such as ViewPager, with one
 * zoom-enabled photo view per page loaded by Glide.
 */
package com.norlavio.cheersmall.ui.comment.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.PhotoView;

import java.util.List;

public class CommentImageBigAdapter extends PagerAdapter {


    private List<String> imgs;
    private Context context;

    public CommentImageBigAdapter(Context context, List<String> imgs) {
        this.context = context;
        this.imgs = imgs;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imgs.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // Each page inflates a new view, adds it to the container and returns that view itself as
        // the page key.
        View view = View.inflate(context, R.layout.item_big_image_layout, null);
        final PhotoView photo = view.findViewById(R.id.img);
        photo.enable();
        Glide.with(context).load(imgs.get(position)).asBitmap().into(photo);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Because the page key is the view itself, an identity comparison is enough; destroyItem
        // relies on the same fact when it casts the key back to a View.
        return (view == o);
    }

}
