/*
 * Chooses which home-feed video to autoplay as a RecyclerView scrolls. homeVideoScroll acts only
 * on Wifi, or when the "fourg" preference (default true) allows it. It also acts only when exactly
 * one item is fully visible, and it remembers that position in a static field so the same item
 * isn't restarted on every scroll event. startVideo finds the player views inside an item and
 * starts one of them. wifiState hides three wifi-related rows in a view.
 */
package com.norlavio.cheersmall.ui.home.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.jzvd.JZMediaManager;

import com.norlavio.cheersmall.R;
import com.norlavio.cheersmall.utils.NetUtils;
import com.norlavio.net.util.DataCache.AppFlagStore;

import java.util.Random;

public class HomeVideoScrollUtils {
    
    /**
     * Being static, it is shared across all RecyclerViews that use this helper. Starting at
     * NO_POSITION (-1) makes any real position count as new.
     */
    private static int currentPlayingindex = RecyclerView.NO_POSITION;

    public static void homeVideoScroll(Activity context, RecyclerView recyclerView) {
        if ( TextUtils.equals(NetUtils.getNetworkType(),"Wifi") || AppFlagStore.getInstance().getPreferenceBoolean("fourg", true)) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                // First and last completely visible positions match when exactly one item is fully
                // shown (for example, both 4). When none is, both are NO_POSITION, which also
                // resets the stored index to -1.
                int firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                /*完全显示一个item的时候再开始播放*/
                if (firstCompletelyVisibleItemPosition == linearLayoutManager.findLastCompletelyVisibleItemPosition() && (currentPlayingindex != firstCompletelyVisibleItemPosition)) {
                    // Set before the null view check, so a position whose view isn't found is
                    // still treated as played.
                    currentPlayingindex = firstCompletelyVisibleItemPosition;
                    View itemView = layoutManager.findViewByPosition(currentPlayingindex);
                    if (itemView != null) {
                        startVideo(itemView);
                    }
                }
            }
        }
    }

    /**
     * isClick is optional. With no argument or false, the main player starts only if its URL
     * differs from the one JZMediaManager currently holds. With true, it starts regardless. Items
     * without the main player but with both vertical players start one at random. With just one
     * vertical player, that one starts.
     */
    public static void startVideo(View firstView,boolean... isClick) {
        HomeTabJzVideoView videoPlayer = firstView.findViewById(R.id.videoplayer);
        HomeTabJzVideoView vertialVideoPlayerOne = firstView.findViewById(R.id.vertial_videoplayer_one);
        HomeTabJzVideoView vertialVideoPlayerTwo = firstView.findViewById(R.id.vertial_videoplayer_two);

        if (videoPlayer != null) {
            if (isClick!=null&&isClick.length>0) {
                if (!isClick[0]) {
                    if (!TextUtils.equals((String) videoPlayer.getCurrentUrl(), (String) JZMediaManager.getCurrentUrl())) {
                        videoPlayer.startVideo(true);
                    }
                }else{
                    videoPlayer.startVideo(true);
                }
            }else{
                if (!TextUtils.equals((String) videoPlayer.getCurrentUrl(), (String) JZMediaManager.getCurrentUrl())) {
                    videoPlayer.startVideo(true);
                }
            }
        } else if (vertialVideoPlayerOne != null && vertialVideoPlayerTwo != null) {
            Random random = new Random();
            // nextInt(2) gives 0 or 1, and % 3 leaves it unchanged, so each vertical player has an
            // even chance.
            int n = random.nextInt(2) % (2 - 0 + 1) + 0;
            System.out.println("---index"+n);
            if (n == 0 ) {
                vertialVideoPlayerOne.startVideo(true);
            } else  {
                vertialVideoPlayerTwo.startVideo(true);
            }
        }else if (vertialVideoPlayerOne != null) {
            vertialVideoPlayerOne.startVideo(true);
        }else if (vertialVideoPlayerTwo != null) {
            vertialVideoPlayerTwo.startVideo(true);
        }
    }

    /**
     * Each row is hidden only if it exists in the given view, so any item layout can be passed.
     */
    public static void wifiState(View view) {
        LinearLayout id_wifi_two_ll = view.findViewById(R.id.id_wifi_two_ll);
        LinearLayout id_wifi_vertical_one_ll = view.findViewById(R.id.id_wifi_vertical_one_ll);
        LinearLayout id_wifi_vertical_two_ll = view.findViewById(R.id.id_wifi_vertical_two_ll);
        if (id_wifi_two_ll!=null){
            id_wifi_two_ll.setVisibility(View.GONE);
        }
        if (id_wifi_vertical_one_ll!=null){
            id_wifi_vertical_one_ll.setVisibility(View.GONE);
        }
        if (id_wifi_vertical_two_ll!=null){
            id_wifi_vertical_two_ll.setVisibility(View.GONE);
        }

    }

}
