/*
 * Gathers exposure report data from the visible rows of a RecyclerView. Each collector walks the
 * positions between the LinearLayoutManager's first and last visible item. It reads the String tag
 * set on certain child views and joins each kind of tag with commas, dropping the final comma. The
 * list methods put one string per tag kind at fixed indexes. Any exception, such as a null view or
 * a tag that is not a String, is caught: the caller then gets whatever was built before it, often
 * an empty list. A layout manager that is not a LinearLayoutManager gives empty strings in each
 * slot.
 */
package com.norlavio.cheersmall.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.norlavio.cheersmall.R;
import com.norlavio.net.util.LogUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的一些行为的上报
 */
public class HomeMobReportUtils {
    /**
     * 收集可见条目的视频id和发布者id，各自以逗号拼接
     */
    public static List<String> getViewExposure(RecyclerView recyclerView) {
        // The result holds the video ids at index 0 and the publisher tags at index 1.
        List<String> list = new ArrayList<>();
        try {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            String videoId = "";
            String tranceId = "";
            if (layoutManager instanceof LinearLayoutManager) {
                int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                LogUtil2.log("------->layoutManager" + firstVisibleItemPosition + "--" + lastVisibleItemPosition);
                // For example, visible positions 3..5 whose video tags are "v1", empty and "v3"
                // give videoId "v1,v3", since empty tags are skipped.
                for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                    View findViewByPosition = layoutManager.findViewByPosition(i);
                    if (findViewByPosition == null) {
                        // Stops at the first position with no attached view, so any later visible
                        // positions are not read.
                        break;
                    }
                    View id_video_rl_video_id = findViewByPosition.findViewById(R.id.id_video_rl);
                    if (id_video_rl_video_id != null) {
                        // A tag that is not a String throws ClassCastException here. The catch
                        // below then returns the list while it is still empty.
                        String video_id = (String) id_video_rl_video_id.getTag();
                        if (!TextUtils.isEmpty(video_id)) {
                            videoId += video_id + ",";
                        }
                    }
                    View id_tranceinfo_id = findViewByPosition.findViewById(R.id.id_publish_name_tv);
                    if (id_tranceinfo_id != null) {
                        String tranceinfo_id = (String) id_tranceinfo_id.getTag();
                        if (!TextUtils.isEmpty(tranceinfo_id)) {
                            tranceId += tranceinfo_id + ",";
                        }
                    }
                }
            }
            // Every non-empty accumulator ends in a comma, so dropping the last character turns
            // "v1,v3," into "v1,v3". An empty accumulator stays "".
            if (videoId.contains(",")) {
                videoId = videoId.substring(0, videoId.length() - 1);
            }
            if (tranceId.contains(",")) {
                tranceId = tranceId.substring(0, tranceId.length() - 1);
            }
            // The slots are added only after the loop, so an exception anywhere above leaves the
            // list with size 0 rather than 2.
            list.add(0, videoId);
            list.add(1, tranceId);
            LogUtil2.log("------->layoutManager--video_id " + videoId);
            LogUtil2.log("------->layoutManager--tranceinfo_id " + tranceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static List<String> getNewTabViewAdExposure(RecyclerView recyclerView) {
        List<String> list = new ArrayList<>();
        return list;
    }

    public static List<String> getHomeTabSmallVideoExposure(RecyclerView recyclerView) {
        List<String> list = new ArrayList<>();
        return list;
    }

    public static List<String> getNewTabViewExposure(RecyclerView recyclerView) {
        List<String> list = new ArrayList<>();
        return list;
    }

    /**
     * 收集可见条目的四类标签id，各自以逗号拼接
     */
    public static List<String> getSearchVideoViewExposure(RecyclerView recyclerView) {
        // The result has four slots in this order: the movie tag, the tranc tag, the scene tag and
        // the fourth tag view's ids.
        List<String> list = new ArrayList<>();
        try {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            String id_movie_tag_id = "";
            String id_tranc_tag_id = "";
            String id_scene_tag_id = "";
            String id_aliyunvideotype_tag_id = "";
            if (layoutManager instanceof LinearLayoutManager) {
                int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                LogUtil2.log("------->layoutManager" + firstVisibleItemPosition + "--" + lastVisibleItemPosition);

                for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                    View findViewByPosition = layoutManager.findViewByPosition(i);
                    // As in getViewExposure, the scan stops at the first position without an
                    // attached view.
                    if (findViewByPosition == null) {
                        break;
                    }
                    // The tag on id_video_tag_tv fills slot 0, even though the accumulator is
                    // named after the movie tag.
                    View id_movie_tag_tv = findViewByPosition.findViewById(R.id.id_video_tag_tv);
                    if (id_movie_tag_tv != null) {
                        String video_id = (String) id_movie_tag_tv.getTag();
                        if (!TextUtils.isEmpty(video_id)) {
                            id_movie_tag_id += video_id + ",";
                        }
                    }
                    View id_tranc_tag_tv = findViewByPosition.findViewById(R.id.id_tranc_tag_tv);
                    if (id_tranc_tag_tv != null) {
                        String id_tranc_tag = (String) id_tranc_tag_tv.getTag();
                        if (!TextUtils.isEmpty(id_tranc_tag)) {
                            id_tranc_tag_id += id_tranc_tag + ",";
                        }
                    }
                    View id_scene_tag_tv = findViewByPosition.findViewById(R.id.id_scene_tag_tv);
                    if (id_scene_tag_tv != null) {
                        String id_scene_tag = (String) id_scene_tag_tv.getTag();
                        if (!TextUtils.isEmpty(id_scene_tag)) {
                            id_scene_tag_id += id_scene_tag + ",";
                        }
                    }
                    View id_aliyunvideotype_tag_tv = findViewByPosition.findViewById(R.id.id_aliyunvideotype_tag_tv);
                    if (id_aliyunvideotype_tag_tv != null) {
                        String id_aliyunvideotype_tag = (String) id_aliyunvideotype_tag_tv.getTag();
                        if (!TextUtils.isEmpty(id_aliyunvideotype_tag)) {
                            id_aliyunvideotype_tag_id += id_aliyunvideotype_tag + ",";
                        }
                    }
                }
            }
            // Each of the four strings loses only its final comma, for example "a,b," becomes
            // "a,b".
            if (id_movie_tag_id.contains(",")) {
                id_movie_tag_id = id_movie_tag_id.substring(0, id_movie_tag_id.length() - 1);
            }
            if (id_tranc_tag_id.contains(",")) {
                id_tranc_tag_id = id_tranc_tag_id.substring(0, id_tranc_tag_id.length() - 1);
            }
            if (id_scene_tag_id.contains(",")) {
                id_scene_tag_id = id_scene_tag_id.substring(0, id_scene_tag_id.length() - 1);
            }
            if (id_aliyunvideotype_tag_id.contains(",")) {
                id_aliyunvideotype_tag_id = id_aliyunvideotype_tag_id.substring(0, id_aliyunvideotype_tag_id.length() - 1);
            }

            // These four slots are filled only on a normal run. After an exception the caller gets
            // an empty list.
            list.add(0, id_movie_tag_id);
            list.add(1, id_tranc_tag_id);
            list.add(2, id_scene_tag_id);
            list.add(3, id_aliyunvideotype_tag_id);
            LogUtil2.log("------->layoutManager--video_id" + id_movie_tag_id);
            LogUtil2.log("------->layoutManager--video_id" + id_tranc_tag_id);
            LogUtil2.log("------->layoutManager--small_video_id" + id_scene_tag_id);
            LogUtil2.log("------->layoutManager--aliyunvideotype_tag_id" + id_aliyunvideotype_tag_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Returns one slot: the comma-joined tags of each visible row's follow_follower_cnt_tv view.
     */
    public static List<String> getSearchAccountViewExposure(RecyclerView recyclerView) {
        List<String> list = new ArrayList<>();
        try {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            String follow_id = "";
            if (layoutManager instanceof LinearLayoutManager) {
                int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                LogUtil2.log("------->layoutManager" + firstVisibleItemPosition + "--" + lastVisibleItemPosition);
                for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                    View findViewByPosition = layoutManager.findViewByPosition(i);
                    if (findViewByPosition == null) {
                        break;
                    }
                    // The ids come from the follower count view's tag, not from a video view.
                    View id_new_video_rl_video_id = findViewByPosition.findViewById(R.id.follow_follower_cnt_tv);
                    if (id_new_video_rl_video_id != null) {
                        String video_id = (String) id_new_video_rl_video_id.getTag();
                        if (!TextUtils.isEmpty(video_id)) {
                            follow_id += video_id + ",";
                        }
                    }
                }
            }
            if (follow_id.contains(",")) {
                follow_id = follow_id.substring(0, follow_id.length() - 1);
            }
            // Index 0 is the only entry. It is "" when no visible row has a tagged follower count
            // view.
            list.add(0, follow_id);
            LogUtil2.log("------->layoutManager--video_id" + follow_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static List<String> getHerbageViewExposure(RecyclerView recyclerView) {
        List<String> list = new ArrayList<>();
        return list;
    }

    /**
     * Unlike the list methods, this returns one comma-joined string of the id_play_count_tv tags
     * in the visible rows.
     */
    public static String getHomeTaskProductViewExposure(RecyclerView recyclerView) {
        String video_id = "";
        try {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                LogUtil2.log("------->layoutManager" + firstVisibleItemPosition + "--" + lastVisibleItemPosition);
                for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                    View findViewByPosition = layoutManager.findViewByPosition(i);
                    if (findViewByPosition == null) {
                        break;
                    }
                    View id_play_count_tv_video_id = findViewByPosition.findViewById(R.id.id_play_count_tv);
                    if (id_play_count_tv_video_id != null) {
                        String video_id_s = (String) id_play_count_tv_video_id.getTag();
                        if (!TextUtils.isEmpty(video_id_s)) {
                            video_id += video_id_s + ",";
                        }
                    }
                }
            }
            // An exception thrown inside the loop skips this trimming, so the string returned can
            // still end in a comma, for example "p1,p2,".
            if (video_id.contains(",")) {
                video_id = video_id.substring(0, video_id.length() - 1);
            }
            LogUtil2.log("------->layoutManager--video_id" + video_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return video_id;
    }

    /**
     * 收集可见条目的播放数和点赞数控件的tag，后两位固定为空
     */
    public static List<String> getShortVideoViewExposure(RecyclerView recyclerView) {
        // Slot 0 holds the play count tags and slot 1 the like count tags. Slots 2 and 3 are
        // always empty strings, so the list has four entries like getSearchVideoViewExposure.
        List<String> list = new ArrayList<>();
        try {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            String play_video_id = "";
            String like_video_id = "";
            if (layoutManager instanceof LinearLayoutManager) {
                int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                LogUtil2.log("------->layoutManager" + firstVisibleItemPosition + "--" + lastVisibleItemPosition);
                for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                    View findViewByPosition = layoutManager.findViewByPosition(i);
                    if (findViewByPosition == null) {
                        break;
                    }
                    // The same view id as in getHomeTaskProductViewExposure is read, so slot 0
                    // matches that method's string.
                    View play_count_tv = findViewByPosition.findViewById(R.id.id_play_count_tv);
                    if (play_count_tv != null) {
                        String play_data = (String) play_count_tv.getTag();
                        if (!TextUtils.isEmpty(play_data)) {
                            play_video_id += play_data + ",";
                        }
                    }
                    View like_count_tv = findViewByPosition.findViewById(R.id.id_like_count_tv);
                    if (like_count_tv != null) {
                        String like_data = (String) like_count_tv.getTag();
                        if (!TextUtils.isEmpty(like_data)) {
                            like_video_id += like_data + ",";
                        }
                    }
                }
            }
            if (play_video_id.contains(",")) {
                play_video_id = play_video_id.substring(0, play_video_id.length() - 1);
            }
            if (like_video_id.contains(",")) {
                like_video_id = like_video_id.substring(0, like_video_id.length() - 1);
            }
            list.add(0, play_video_id);
            list.add(1, like_video_id);
            // These two slots hold constant empty strings and are not read from any view.
            list.add(2, "");
            list.add(3, "");
            LogUtil2.log("------->layoutManager--video_id" + play_video_id);
            LogUtil2.log("------->layoutManager--video_id" + like_video_id);
            LogUtil2.log("------->layoutManager--small_video_id" + "");
            LogUtil2.log("------->layoutManager--small_video_id" + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
