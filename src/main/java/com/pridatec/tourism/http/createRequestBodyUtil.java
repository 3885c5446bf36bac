package com.pridatec.tourism.http;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds the JSON body of a request from its parameter map. Keys with a null value are left out.
 */
public class createRequestBodyUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson gson = new Gson();

    public static RequestBody createRequestBody(Map<String, ?> map) {
        return RequestBody.create(JSON, gson.toJson(map));
    }
}
