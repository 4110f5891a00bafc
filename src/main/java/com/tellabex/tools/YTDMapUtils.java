/*
 * Null-safe map helpers: an emptiness check, reading an int from a loosely typed value, and model
 * conversion both ways through YTDJsonUtils and Gson.
 */
package com.tellabex.tools;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class YTDMapUtils {

    public static boolean isNoEmpty(Map<?, ?> map) {
        return map != null && !map.isEmpty();
    }

    /** The value under key as an int; a missing or non-numeric value gives 0. */
    public static int valueOf(Map<?, ?> map, String key) {
        if (map == null) {
            return 0;
        }
        Object value = map.get(key);
        if (value instanceof Number) {
            // Numbers are truncated: 3.9 gives 3.
            return ((Number) value).intValue();
        }
        // Other values are read as text: "12.7" gives 12, and "abc" or true gives 0.
        return value == null ? 0 : (int) YTDParseUtil.parseDouble(String.valueOf(value));
    }

    /** The object's fields as a map, as its JSON would read. */
    public static Map<String, Object> objectToMap(Object obj) {
        // Nested numbers come back as Long or Double under GSON's number policy; null input gives
        // null.
        return YTDJsonUtils.objectToType(obj, new TypeToken<Map<String, Object>>() {}.getType());
    }

    public static <T> T mapToObject(Map<?, ?> map, Type type) {
        return YTDJsonUtils.objectToType(map, type);
    }
}
