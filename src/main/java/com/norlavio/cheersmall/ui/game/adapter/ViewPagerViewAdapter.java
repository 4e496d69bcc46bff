/*
 * Shows a fixed list of ready-made page views in a ViewPager: a page's view is added to the
 * container when the page is instantiated and removed when it is destroyed, and the view object
 * itself serves as the page key.
 */
package com.norlavio.cheersmall.ui.game.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerViewAdapter extends PagerAdapter {

   List<View> viewPagerContentList;

    public ViewPagerViewAdapter(List<View> viewPagerContentList){
       this.viewPagerContentList = viewPagerContentList;
   }

    @Override
    public int getCount() {
        if(viewPagerContentList!=null&&viewPagerContentList.size()>0){
            return viewPagerContentList.size();
        }

        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view==o;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page view is added directly; destroyItem removes it before the pager asks for that
        // page again.
        container.addView(viewPagerContentList.get(position));
        return viewPagerContentList.get(position);
    }




    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes every notifyDataSetChanged destroy and re-instantiate all
        // pages, so changes to the view list appear on screen.
        return POSITION_NONE;
    }
}
