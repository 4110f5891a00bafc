/*
 * Null-safe emptiness checks for lists, and conversion of a parsed JSON list through YTDJsonUtils.
 */
package com.tellabex.tools;

import java.lang.reflect.Type;
import java.util.List;

public class YTDListUtils {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNoEmpty(List<?> list) {
        return !isEmpty(list);
    }

    /** Converts a parsed JSON list (of maps) to the list type given, e.g. a TypeToken's type. */
    public static <T> T listToObjects(List<?> list, Type type) {
        // A null list, or one that does not fit the type, gives null.
        return YTDJsonUtils.objectToType(list, type);
    }
}
