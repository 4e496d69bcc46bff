/*
 * All records live in one LinkedHashMap from tag to DownloadProgress, stored under a single
 * CacheHelper key. Each change reads that map, edits it and puts the whole map back, which also
 * rewrites the cache file. The methods are synchronized so that one change's read and write don't
 * interleave with another's.
 */
package com.norlavio.net.util.download.lib.client.db;

import com.norlavio.net.util.DataCache.CacheHelper;
import com.norlavio.net.util.download.lib.client.model.DownloadProgress;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The download records by tag, kept in the data cache so that a download can go on after a
 * restart.
 */
public class DownloadRecordManager {
    private static final String KEY = "download_records";
    private static final DownloadRecordManager INSTANCE = new DownloadRecordManager();

    public static DownloadRecordManager getInstance() {
        return INSTANCE;
    }

    private LinkedHashMap<String, DownloadProgress> records() {
        LinkedHashMap<String, DownloadProgress> records = CacheHelper.getInstance().get(KEY);
        // With nothing stored yet, an empty map is returned, and the first replace stores it.
        return records == null ? new LinkedHashMap<String, DownloadProgress>() : records;
    }

    public synchronized DownloadProgress get(String tag) {
        return records().get(tag);
    }

    public synchronized List<DownloadProgress> getAll() {
        return new ArrayList<>(records().values());
    }

    public synchronized void replace(DownloadProgress progress) {
        LinkedHashMap<String, DownloadProgress> records = records();
        // A tag already present keeps its place, so getAll lists records in the order they were
        // first added.
        records.put(progress.tag, progress);
        CacheHelper.getInstance().put(KEY, records);
    }

    public synchronized void delete(String tag) {
        LinkedHashMap<String, DownloadProgress> records = records();
        records.remove(tag);
        CacheHelper.getInstance().put(KEY, records);
    }
}
