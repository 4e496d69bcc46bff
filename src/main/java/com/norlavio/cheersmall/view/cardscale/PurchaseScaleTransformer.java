/*
 * Squashes the side cards of a ViewPager vertically according to their page offset. Pages more
 * than one slot from centre sit at 0.8 height. Pages within one slot scale linearly between 0.8
 * and full height, and the centred page stays at full height. Alpha follows the same formulas, but
 * because MIN_ALPHA is 1.0 every page stays fully opaque.
 */
package com.norlavio.cheersmall.view.cardscale;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

public class PurchaseScaleTransformer implements ViewPager.PageTransformer {
    //左右两边卡片的透明度和缩放比例
    private static final float MIN_ALPHA = 1.0f;
    private static final float MIN_SCALE = 0.8f;

    @Override
    public void transformPage(@NonNull View view, float position) {
        if (position < -1) {
            view.setAlpha(MIN_ALPHA);
            view.setScaleY(MIN_SCALE);
        } else if (position <= 1) {
            if(position < 0){//[-1,0)
                // The scale runs linearly from 0.8 at -1 to 1.0 at 0. For example, a position of
                // -0.5 gives (1-0.8)*-0.5+1 = 0.9.
                view.setScaleY((1-MIN_SCALE)*position+1);//y轴缩放 0.8-1.0
                view.setAlpha((1-MIN_ALPHA)*position + MIN_ALPHA);
            }else if(position==0) {
                // At exactly 0 the page is forced to side-card size only when the adapter's
                // getItemPosition result differs from getCurrentItem. Otherwise it keeps whatever
                // scale it already has. The cast requires the page's parent to be a ViewPager.
                ViewPager viewPager = (ViewPager)view.getParent();
                if(viewPager.getAdapter().getItemPosition(view)!= viewPager.getCurrentItem()){
                    view.setAlpha(MIN_ALPHA);
                    view.setScaleY(MIN_SCALE);
                }
            }else{//(0,1]
                view.setScaleY(1-(1-MIN_SCALE)*position);
                view.setAlpha(MIN_ALPHA-position*(1-MIN_ALPHA));
            }
        } else {
            view.setAlpha(MIN_ALPHA);
            view.setScaleY(MIN_SCALE);
        }
    }
}
