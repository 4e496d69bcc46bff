/*
 * Pages through a list of image URLs for full-screen viewing in a ViewPager. instantiateItem
 * inflates a page, loads its URL into a PhotoView as a bitmap through Glide and adds the page to
 * the container. It returns the page itself as the key, which isViewFromObject matches by identity
 * and destroyItem removes. A tap on the image or on the page finishes the host Activity.
 */
package com.norlavio.cheersmall.ui.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.view.PhotoView;

import java.util.List;

public class ImageBigAdapter extends PagerAdapter {

    private Context context;
    private List<String> imgs;


    public ImageBigAdapter(Context context, List<String> imgs) {
        this.context = context;
        this.imgs = imgs;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view returned by instantiateItem, so the cast to View holds.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imgs.size();
    }


    @Override
    public View instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.item_big_image_layout, null);
        PhotoView img = (PhotoView) view.findViewById(R.id.img);
        img.enable();
        Glide.with(context).load(imgs.get(position)).asBitmap().into(img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes only when the context is an Activity; with any other context the tap
                // does nothing.
                if(null != context && context instanceof Activity){
                    ((Activity)context).finish();
                }
            }
        });
        // A second listener on the page root lets taps outside the image area close the screen
        // too.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != context && context instanceof Activity){
                    ((Activity)context).finish();
                }
            }
        });
        container.addView(view);
        return view;

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
