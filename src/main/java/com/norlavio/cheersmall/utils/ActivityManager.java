/*
 * Keeps one app-wide list of activities in creation order, with resumed ones moved to the end, so
 * finishActivities closes them from the most recently resumed down.
 */
package com.norlavio.cheersmall.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面栈：BaseActivity 在各生命周期通知，栈顶为最近回到前台的页面
 */
public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager instance() {
        return INSTANCE;
    }

    public void onCreate(Activity activity) {
        activities.add(activity);
    }

    /** 回到前台的页面移到栈顶 */
    public void onResume(Activity activity) {
        // Only activities already in the list move; an unknown one is not added on resume.
        if (activities.remove(activity)) {
            activities.add(activity);
        }
    }

    /** 暂停不改变栈 */
    public void onPause(Activity activity) {
    }

    public void onDestroy(Activity activity) {
        activities.remove(activity);
    }

    /** 从栈顶起关闭全部页面 */
    public void finishActivities() {
        // Works on a copy so the list can change without disturbing the loop; the list is then
        // cleared, so later onDestroy calls find nothing to remove.
        List<Activity> copy = new ArrayList<>(activities);
        for (int i = copy.size() - 1; i >= 0; i--) {
            if (!copy.get(i).isFinishing()) {
                copy.get(i).finish();
            }
        }
        activities.clear();
    }
}
