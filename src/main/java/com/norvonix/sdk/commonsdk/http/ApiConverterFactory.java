/*
 * Wraps one GsonConverterFactory and passes both body directions to it unchanged, so Retrofit gets
 * Gson's JSON handling behind this factory type.
 */
package com.norvonix.sdk.commonsdk.http;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Converter of the API's JSON bodies (requests and answers) to and from the service types, by Gson.
 */
public final class ApiConverterFactory extends Converter.Factory {

    /**
     * One default Gson-backed factory per instance, reused for every type Retrofit asks about.
     */
    private final GsonConverterFactory gson = GsonConverterFactory.create();

    private ApiConverterFactory() {
    }

    public static ApiConverterFactory create() {
        return new ApiConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Gson hands back a converter for any type, so Retrofit never moves on to converter
        // factories added after this one.
        return gson.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
