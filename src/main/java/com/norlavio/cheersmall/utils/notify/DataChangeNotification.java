/*
 * Keeps a single process-wide list of key, observer and group entries, guarded by the instance
 * lock. Observers register under a key and a group. A notify for a key calls every observer
 * registered for it, and removing a group drops all of that group's entries together. Keys,
 * observers and groups are all compared by identity, not equals.
 */
package com.norlavio.cheersmall.utils.notify;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据变化通知：观察者按 IssueKey 注册在一个观察者组下，notifyDataChanged 通知该 key 的全部观察者，
 * removeObserver 按组一起删除（页面销毁时调用）。
 */
public class DataChangeNotification {
    private static DataChangeNotification instance;

    private static class Entry {
        final IssueKey key;
        final OnDataChangeObserver observer;
        final ObserverGroup group;

        Entry(IssueKey key, OnDataChangeObserver observer, ObserverGroup group) {
            this.key = key;
            this.observer = observer;
            this.group = group;
        }
    }

    private final List<Entry> entries = new ArrayList<>();

    public static synchronized DataChangeNotification getInstance() {
        if (instance == null) {
            instance = new DataChangeNotification();
        }
        return instance;
    }

    /** 同一组内同一观察者对同一 key 只注册一次 */
    public synchronized void addObserver(IssueKey key, OnDataChangeObserver observer, ObserverGroup group) {
        for (Entry e : entries) {
            // Registration is a linear scan, so the same observer can still be added under another
            // key or another group.
            if (e.key == key && e.observer == observer && e.group == group) {
                return;
            }
        }
        entries.add(new Entry(key, observer, group));
    }

    /** 删除该组注册的全部观察者，并从组注册表中移除该组 */
    public synchronized void removeObserver(ObserverGroup group) {
        // Walking backwards keeps the remaining indices valid while entries are removed.
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (entries.get(i).group == group) {
                entries.remove(i);
            }
        }
        if (group != null) {
            ObserverGroup.removeGroup(group);
        }
    }

    public void notifyDataChanged(IssueKey key) {
        notifyDataChanged(key, null);
    }

    public void notifyDataChanged(IssueKey key, Object value) {
        // 回调里可能增删观察者，先复制一份
        List<OnDataChangeObserver> observers = new ArrayList<>();
        // Only the snapshot is taken under the lock. Callbacks run outside it, so they can add or
        // remove observers without a concurrent-modification error and without blocking other
        // threads.
        synchronized (this) {
            for (Entry e : entries) {
                if (e.key == key) {
                    observers.add(e.observer);
                }
            }
        }
        for (OnDataChangeObserver observer : observers) {
            observer.onDataChanged(key, value);
        }
    }
}
