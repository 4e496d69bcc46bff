/*
 * Both stores are lazy singletons that fall back to ContextHolder's context when nothing has
 * initialised them. AppFlagStore writes through one SharedPreferences editor per call and reads
 * every value through getAll, so a value of an unexpected kind gives the default instead of an
 * exception. CacheHelper keeps a map from key to Entry (value plus expiry) in memory and mirrors
 * Serializable values to one file per key. It checks memory before the file on reads and drops
 * expired entries when they are read. The many differently named methods all end in put, get or
 * remove.
 */
package com.norlavio.net.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.norlavio.net.config.ContextHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 应用的数据缓存：AppFlagStore 保存标志和简单值（SharedPreferences），CacheHelper 保存对象
 * （内存中，可序列化的对象同时写入缓存目录，可设过期时间）。
 */
public class DataCache {

    private DataCache() {
    }

    /**
     * 应用启动时初始化 AppFlagStore。
     */
    public static class CacheInitializer {
        /**
         * Only AppFlagStore is set up here; CacheHelper finds its folder through ContextHolder or
         * its own init.
         */
        public static void init(Context context) {
            AppFlagStore.init(context);
        }
    }

    public static class FileHelper {
        /**
         * A null path gives false instead of a NullPointerException from File.
         */
        public static boolean isFileExists(String filePath) {
            return filePath != null && new File(filePath).exists();
        }
    }

    /**
     * Flags and plain values kept in SharedPreferences. Numbers are read back whatever width they
     * were written with; a missing key, or a value of another kind, gives the default. The
     * "Preference" and "String" names are the same store.
     */
    public static class AppFlagStore {
        private static final String PREFS_NAME = "app_flag_store";
        private static AppFlagStore instance;
        private final SharedPreferences prefs;

        private AppFlagStore(Context context) {
            // Using the application context keeps the store from holding on to an Activity.
            prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }

        /**
         * Each call replaces the instance, while the SharedPreferences file stays the same.
         */
        static synchronized void init(Context context) {
            instance = new AppFlagStore(context);
        }

        public static synchronized AppFlagStore getInstance() {
            if (instance == null) {
                // Without an earlier init, this needs ContextHolder's onCreate to have run.
                init(ContextHolder.getContext());
            }
            return instance;
        }

        /**
         * Strings, ints, longs, booleans and floats keep their kind; anything else is kept as its
         * text; null removes the key.
         */
        public void put(String key, Object value) {
            SharedPreferences.Editor editor = prefs.edit();
            if (value == null) {
                editor.remove(key);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else {
                // Other types are stored as text: put(k, 1.5) keeps the string "1.5", and
                // getInt(k, 0) then returns 0.
                editor.putString(key, value.toString());
            }
            // apply updates the in-memory values at once and writes the file in the background.
            editor.apply();
        }

        public void putString(String key, String value) {
            put(key, value);
        }

        public void setPreferenceString(String key, String value) {
            put(key, value);
        }

        public void putInt(String key, int value) {
            put(key, value);
        }

        public void putLong(String key, long value) {
            put(key, value);
        }

        public void putBoolean(String key, boolean value) {
            put(key, value);
        }

        /**
         * A missing key gives "".
         */
        public String get(String key) {
            return getString(key, "");
        }

        public String getString(String key) {
            return getString(key, "");
        }

        public String getValue(String key) {
            return getString(key, "");
        }

        public String getString(String key, String defValue) {
            // Reading through getAll means a stored int 42 comes back as "42" instead of throwing
            // ClassCastException.
            Object value = prefs.getAll().get(key);
            return value == null ? defValue : value.toString();
        }

        public String getPreferenceString(String key, String defValue) {
            return getString(key, defValue);
        }

        public int getInt(String key, int defValue) {
            Object value = prefs.getAll().get(key);
            // Any stored number is converted: after putLong(k, 5L), getInt(k, 0) gives 5. A long
            // outside the int range is cut by intValue.
            return value instanceof Number ? ((Number) value).intValue() : defValue;
        }

        public long getLong(String key, long defValue) {
            Object value = prefs.getAll().get(key);
            return value instanceof Number ? ((Number) value).longValue() : defValue;
        }

        public boolean getBoolean(String key, boolean defValue) {
            Object value = prefs.getAll().get(key);
            // Only a stored Boolean counts; the string "true" gives the default.
            return value instanceof Boolean ? (Boolean) value : defValue;
        }

        public boolean getPreferenceBoolean(String key, boolean defValue) {
            return getBoolean(key, defValue);
        }

        public void remove(String key) {
            prefs.edit().remove(key).apply();
        }

        public void removeString(String key) {
            remove(key);
        }

        public void removePreference(String key) {
            remove(key);
        }
    }

    /**
     * Objects by key. Every value is kept in memory; a Serializable one is also written to the
     * cache folder, so it is still there after a restart. A value put with an expiry is gone once
     * that many milliseconds have passed. The "Object", "Cache" and "Value" names are the same
     * store.
     */
    public static class CacheHelper {
        private static final String DIR_NAME = "data_cache";
        private static CacheHelper instance;
        /**
         * Guarded by the instance's lock, since every method that touches it is synchronized or
         * called from one.
         */
        private final Map<String, Entry> memory = new HashMap<>();
        /**
         * Null while no context was found; file() then returns null and the cache is memory only.
         */
        private File dir;

        private static class Entry implements Serializable {
            private static final long serialVersionUID = 1L;
            final Object value;
            /** 过期时刻（毫秒），0 表示不过期 */
            final long expireAt;

            Entry(Object value, long expireAt) {
                this.value = value;
                this.expireAt = expireAt;
            }
        }

        public static synchronized void init(Context context) {
            // Going through getInstance keeps the entries already in memory, and only the folder
            // is set.
            getInstance().dir = new File(context.getApplicationContext().getCacheDir(), DIR_NAME);
        }

        public static synchronized CacheHelper getInstance() {
            if (instance == null) {
                instance = new CacheHelper();
                Context context = ContextHolder.getContext();
                if (context != null) {
                    instance.dir = new File(context.getCacheDir(), DIR_NAME);
                }
            }
            return instance;
        }

        public void put(String key, Object value) {
            store(key, value, 0);
        }

        public void putObject(String key, Object value) {
            store(key, value, 0);
        }

        public void putCache(String key, Object value) {
            store(key, value, 0);
        }

        public void putWithExpiry(String key, Object value, long durationMillis) {
            // The expiry is an absolute time: at time t, a duration of 60000 expires at t + 60000,
            // and a duration of 0 is gone on the next get.
            store(key, value, System.currentTimeMillis() + durationMillis);
        }

        public void putCacheExpiring(String key, Object value, long durationMillis) {
            putWithExpiry(key, value, durationMillis);
        }

        public <T> T get(String key) {
            return get(key, null);
        }

        @SuppressWarnings("unchecked")
        public synchronized <T> T get(String key, T defValue) {
            Entry entry = memory.get(key);
            if (entry == null) {
                // The file is read only on a memory miss. What it gives is kept in memory, so
                // later reads skip the disk.
                entry = readFile(key);
                if (entry != null) {
                    memory.put(key, entry);
                }
            }
            if (entry == null || entry.value == null) {
                return defValue;
            }
            // An expireAt of 0 never expires. An expired entry is removed from memory and disk
            // when it is read.
            if (entry.expireAt != 0 && System.currentTimeMillis() >= entry.expireAt) {
                remove(key);
                return defValue;
            }
            // The cast is unchecked: a T that doesn't match the stored value fails with
            // ClassCastException where the caller assigns it.
            return (T) entry.value;
        }

        public <T> T getObject(String key) {
            return get(key, null);
        }

        public <T> T getObject(String key, T defValue) {
            return get(key, defValue);
        }

        public <T> T getCache(String key) {
            return get(key, null);
        }

        public <T> T getValue(String key, T defValue) {
            return get(key, defValue);
        }

        public <T> T getOrDefault(String key, T defValue) {
            return get(key, defValue);
        }

        public <K, V> Map<K, V> getMap(String key, Map<K, V> defValue) {
            return get(key, defValue);
        }

        public String getCacheString(String key, String defValue) {
            Object value = get(key, null);
            return value == null ? defValue : value.toString();
        }

        public synchronized void remove(String key) {
            memory.remove(key);
            // The file is deleted even for a memory-only value; a missing file raises no error.
            File file = file(key);
            if (file != null) {
                file.delete();
            }
        }

        public void removeObject(String key) {
            remove(key);
        }

        public void removeCache(String key) {
            remove(key);
        }

        private synchronized void store(String key, Object value, long expireAt) {
            // Putting null is the same as remove.
            if (value == null) {
                remove(key);
                return;
            }
            Entry entry = new Entry(value, expireAt);
            // Memory is updated first, so the value is readable even if the file write below
            // fails.
            memory.put(key, entry);
            File file = file(key);
            if (file == null) {
                return;
            }
            if (!(value instanceof Serializable)) {
                // 不能序列化的对象只留在内存中，删掉旧的文件
                file.delete();
                return;
            }
            // Creates the folder on the first write.
            dir.mkdirs();
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                // The whole Entry is written, so its expiry survives a restart.
                out.writeObject(entry);
            } catch (Exception e) {
                LogUtil2.logWarn("CacheHelper write " + key + ": " + e);
                // A failed write, such as one hitting a non-serializable field inside the value,
                // deletes the partial file so a later read doesn't load it. The value stays in
                // memory.
                file.delete();
            }
        }

        private Entry readFile(String key) {
            File file = file(key);
            if (file == null || !file.exists()) {
                return null;
            }
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                // An unreadable file, or one holding another class, gives null and so counts as
                // missing.
                return (Entry) in.readObject();
            } catch (Exception e) {
                LogUtil2.logWarn("CacheHelper read " + key + ": " + e);
                return null;
            }
        }

        private File file(String key) {
            // The file name comes from Md5Util.md5 of the key, so any key maps to one fixed name
            // inside the folder.
            return dir == null ? null : new File(dir, Md5Util.md5(key));
        }
    }
}
