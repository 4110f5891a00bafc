/*
 * Wraps one shared Gson instance. It parses JSON text into models or generic types, converts
 * already parsed values such as maps and lists into models by a round trip through a JSON tree,
 * and writes objects back to JSON text.
 */
package com.tellabex.tools;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.ToNumberPolicy;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * JSON conversions with Gson (the models carry Gson's @SerializedName). A value that does not fit
 * the asked type gives null.
 */
public class YTDJsonUtils {

    /** Whole numbers read into Object fields stay Long instead of becoming Double. */
    static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .create();

    public static <T> T strToModel(String json, Class<T> cls) {
        return strToType(json, cls);
    }

    public static <T> T strToType(String json, Type type) {
        try {
            // Null or empty text gives null; malformed JSON or a type mismatch throws a
            // JsonParseException subtype, which also becomes null.
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> T objectToModel(Map<?, ?> map, Class<T> cls) {
        return objectToType(map, cls);
    }

    /** obj is a parsed JSON value (map, list, number...) or a JSON string. */
    public static <T> T objectToType(Object obj, Type type) {
        if (obj == null) {
            return null;
        }
        if (obj instanceof String) {
            // A string is taken as JSON text to parse, not as a value to convert.
            return strToType((String) obj, type);
        }
        try {
            // toJsonTree then fromJson re-reads the value under the target type: for example, a
            // map holding "count" as Long 3 fills an int count field.
            return GSON.fromJson(GSON.toJsonTree(obj), type);
        } catch (JsonParseException | IllegalArgumentException e) {
            return null;
        }
    }

    public static String objectToJsonStr(Object obj) {
        // A null object gives the text "null".
        return GSON.toJson(obj);
    }
}
