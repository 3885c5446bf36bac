/*
 * Both methods share one Gson instance, which Gson allows across threads, and use its default
 * field-based mapping.
 */
package com.pridatec.mclibrary.utils;

import com.google.gson.Gson;

/**
 * JSON to and from objects with Gson.
 */
public class JsonPraise {
    private static final Gson gson = new Gson();

    public static <T> T jsonToObj(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String objToJson(Object obj) {
        return gson.toJson(obj);
    }
}
