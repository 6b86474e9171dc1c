/*
 * Retrofit converter factory that parses each response body into the method's declared type with
 * fastjson. Only response conversion is overridden, so request bodies are left to other registered
 * factories.
 */
package com.jalrirex.ecep.http.json;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit 的 fastjson 解析：把响应体解析为接口方法返回的 Call<T> 的 T（可带泛型，如 RootRespond<List<X>>）
 */
public class FastJsonConverterFactory extends Converter.Factory {

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    /**
     * Private, so instances come only from create().
     */
    private FastJsonConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    // string() reads the whole body into memory before parsing, so very large
                    // bodies are held in full.
                    return JSON.parseObject(value.string(), type);
                } finally {
                    // The finally block closes the body even when parsing throws, which releases
                    // the underlying response.
                    value.close();
                }
            }
        };
    }
}
