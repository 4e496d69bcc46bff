package com.norlavio.net.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import org.json.JSONObject;

public class GsonUtil {

    /**
     * A single shared instance. serializeNulls writes null fields out as explicit nulls instead of
     * leaving them out.
     */
    private static Gson gson = new GsonBuilder().
            serializeNulls(). //序列化时保留值为null的字段
                    create();

    public static Gson getGson() {
        return gson;
    }

    /**
     * Malformed JSON returns null instead of throwing. Other Gson exceptions still propagate.
     */
    public static <T> T fromJson2(String json, Class<T> classOfT) {
        try {
            return GsonUtil.getGson().fromJson(json, classOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only ArrayIndexOutOfBoundsException turns into ""; every other exception propagates.
     */
    public static String toJson2(Object T) {
        try {
            return GsonUtil.getGson().toJson(T);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The key's value as text; "" when the key is absent or null.
     */
    public static String getString(JSONObject object, String key) {
        return object.isNull(key) ? "" : object.optString(key);
    }

    /**
     * The key's value as an int (numeric text is parsed); 0 when absent or not a number.
     */
    public static int getInt(JSONObject object, String key) {
        return object.optInt(key);
    }
}
