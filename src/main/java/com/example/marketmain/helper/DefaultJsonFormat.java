package com.example.marketmain.helper;

import com.google.gson.Gson;
import com.selrobex.sdk.level2.json.JsonFormat;

import java.lang.reflect.Type;

/**
 * The JSON format the app hands to the quote SDK (MarketConfig.setJsonFormat): Gson. JSON numbers
 * inside untyped lists and maps come back as Double, which is how the code table is read.
 */
public class DefaultJsonFormat implements JsonFormat {

    private final Gson gson = new Gson();

    @Override
    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    @Override
    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    @Override
    public String toJsonString(Object src) {
        return gson.toJson(src);
    }
}
