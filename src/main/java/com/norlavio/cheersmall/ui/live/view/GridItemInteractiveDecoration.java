/*
 * Gives grid items spacing in a RecyclerView: a bottom gap on every item, and a top gap on every
 * item except layout positions 0 and 1. The outer edges of columns 0 and 1 stay flush.
 */
package com.norlavio.cheersmall.ui.live.view;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridItemInteractiveDecoration extends RecyclerView.ItemDecoration {

    private int itemSpace;
    private int itemNum;

    public GridItemInteractiveDecoration(int itemSpace, int itemNum) {
        this.itemSpace = itemSpace;
        this.itemNum = itemNum;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect,view,parent,state);


        outRect.bottom = itemSpace + 5;
        // Only positions 0 and 1 are treated as the first row, which is right for two columns.
        if(parent.getChildLayoutPosition(view)== 0 || parent.getChildLayoutPosition(view)== 1){
            outRect.top = 0;
        }else{
            outRect.top = itemSpace + 5;
        }

        // With itemNum 2, position 4 gets left 0 and right 25, and position 5 gets left 25 and
        // right 0. With itemNum 3, position 2 gets 25 on both sides. An itemNum of 0 throws
        // ArithmeticException.
        if(parent.getChildLayoutPosition(view)%itemNum==0){
            outRect.left = 0;
        }else{
            outRect.left = 25;
        }

        if(parent.getChildLayoutPosition(view)%itemNum==1){
            outRect.right = 0;
        }else{
            outRect.right = 25;
        }


    }
}
