/*
 * Converts request parameter objects to org.json values by recursion: arrays and Lists become
 * JSONArray, Maps become JSONObject, objects of boot-loaded classes such as String or Integer pass
 * through unchanged, and any other object becomes a JSONObject of its fields. collectFields
 * supplies those fields by walking the class and its superclasses and handing each non-null,
 * non-transient value to a ParamConsumer, through which toJson converts it in turn.
 */
package com.norlavio.net.callback;

import android.os.Parcelable;
import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RequestParamsHelper {
    /**
     * A class whose loader is null or equal to String's loader counts as a platform type and is
     * never broken into fields.
     */
    private static final ClassLoader bootLoader = String.class.getClassLoader();

    /**
     * accept cannot throw checked exceptions, so a consumer must wrap any it meets, as toJson
     * does.
     */
    interface ParamConsumer {
        void accept(String key, Object value);
    }

    static Object toJson(Object value) throws JSONException {
        if (value == null) {
            return null;
        }

        Class<?> clazz = value.getClass();
        // 1.如果是数组
        if (clazz.isArray()) {
            JSONArray arr = new JSONArray();
            int size = Array.getLength(value);
            for (int i = 0; i < size; i++) {
                Object arrItem = Array.get(value, i);
                arr.put(toJson(arrItem));
            }
            return arr;
        }
        //2.如果是List
        if (value instanceof List) {
            JSONArray arr = new JSONArray();
            List<?> list = (List<?>)value;
            for (Object item : list) {
                arr.put(toJson(item));
            }
            return arr;
        }
        //3.如果是Map
        if (value instanceof Map) {
            JSONObject json = new JSONObject();
            Map<?, ?> map = (Map<?, ?>)value;
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Object key = entry.getKey();
                Object val = entry.getValue();
                // Entries with a null key or null value are dropped; keys become their
                // String.valueOf text, so keys 1 and "1" collide and whichever comes later in
                // iteration wins.
                if(key != null && val != null) {
                    json.put(String.valueOf(key), toJson(val));
                }
            }
            return json;
        }
        //4.如果是普通Object
        ClassLoader loader = clazz.getClassLoader();
        if (loader == null || loader == bootLoader) {
            // 其它类型参数
            return value;
        }

        final JSONObject json = new JSONObject();
        // A JSONException from put cannot leave accept, so it is rethrown as
        // IllegalArgumentException; nested app objects recurse back into toJson.
        collectFields(value, clazz, new ParamConsumer() {
            @Override
            public void accept(String key, Object value) {
                try {
                    Object valItem = toJson(value);
                    json.put(key, valItem);
                } catch (JSONException e) {
                    throw new IllegalArgumentException("parse RequestParams to json failed", e);
                }
            }
        });
        return json;
    }

    static void collectFields(Object params, Class<?> clazz, ParamConsumer consumer) {
        if (params == null || clazz == null || clazz == Object.class) {
            return;
        }

        ClassLoader loader = clazz.getClassLoader();
        if (loader == null || loader == bootLoader) {
            return;
        }

        Field[] fields = clazz.getDeclaredFields();
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                int modifiers = field.getModifiers();
                if (Modifier.isTransient(modifiers)) {
                    continue;
                }
                // Fields typed Parcelable.Creator, such as a Parcelable's CREATOR, are skipped
                // along with transient ones.
                if (field.getType() == Parcelable.Creator.class) {
                    continue;
                }

                field.setAccessible(true);
                try {
                    String k = field.getName();
                    Object v = field.get(params);
                    if (v == null) {
                        continue;
                    }
                    consumer.accept(k, v);
                } catch (IllegalAccessException e) {
                    e.getMessage();
                    Log.e("RequestParamsHelper", e.getMessage());
                }
            }
        }

        // Subclass fields are reported before superclass ones, so in toJson a superclass field
        // with the same name is put later and replaces the subclass value.
        collectFields(params, clazz.getSuperclass(), consumer);
    }
}
