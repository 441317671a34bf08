/*
 * Retrofit converter factory that handles the two directions separately. Request bodies use the
 * stock Gson converter built on the same Gson instance. Every response body is read by a
 * GsonResponseConverter that holds that Gson and a TypeAdapter for the declared return type.
 */
package com.qq.e.comm.cfg.scda;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The client's converter: bodies are written as Gson JSON, replies read by GsonResponseConverter
 * (which acts on the server's codes: session end, daily limit, risk).
 */
public final class GsonResponseConverterFactory extends Converter.Factory {
    private final Gson gson;
    private final GsonConverterFactory requests;

    public GsonResponseConverterFactory(Gson gson) {
        this.gson = gson;
        this.requests = GsonConverterFactory.create(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // A converter is built per endpoint type; getAdapter with the full Type keeps the generic
        // arguments, so a BaseResponse<T> payload is parsed as T.
        return new GsonResponseConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return requests.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
