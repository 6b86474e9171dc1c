/*
 * OkHttp interceptor that logs each outgoing request before passing it down the chain. When
 * showResponse is set, it also logs the response's code, URL and text body, then returns the
 * response unchanged. Both entries go through LogUtil at error level under the tag given at
 * construction.
 */
package com.jalrirex.ecep.util;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * OkHttp 日志拦截器：通过 LogUtil 打印请求（方法、url、头、请求体），showResponse 时打印响应（码、响应体）
 */
public class LoggerInterceptor implements Interceptor {

    //响应体最多打印的字节数，peekBody 只读这么多，不影响后续读取
    private static final long MAX_LOG_BODY = 1024 * 1024;

    private String tag;
    private boolean showResponse;

    public LoggerInterceptor(String tag, boolean showResponse) {
        this.tag = tag;
        this.showResponse = showResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logRequest(request);
        // proceed runs the rest of the chain. If it throws, the exception propagates after the
        // request has already been logged, and no response line is written.
        Response response = chain.proceed(request);
        if (showResponse) {
            logResponse(response);
        }
        return response;
    }

    private void logRequest(Request request) {
        StringBuilder sb = new StringBuilder();
        sb.append(request.method()).append(' ').append(request.url());
        sb.append("\nheaders: ").append(request.headers());
        RequestBody body = request.body();
        if (body != null) {
            try {
                Buffer buffer = new Buffer();
                // writeTo serialises the body into a local buffer. readUtf8 then decodes it as
                // UTF-8 whatever its media type, so a binary body logs as unreadable text.
                body.writeTo(buffer);
                sb.append("body: ").append(buffer.readUtf8());
            } catch (IOException e) {
                sb.append("body: ").append(e.getMessage());
            }
        }
        LogUtil.e(tag, sb.toString());
    }

    private void logResponse(Response response) {
        StringBuilder sb = new StringBuilder();
        sb.append(response.code()).append(' ').append(response.request().url());
        ResponseBody body = response.body();
        MediaType type = body == null ? null : body.contentType();
        // 只打印文本类响应
        if (body != null && (type == null || "text".equals(type.type()) || type.subtype().contains("json"))) {
            try {
                // peekBody copies at most MAX_LOG_BODY bytes.
                sb.append("\nbody: ").append(response.peekBody(MAX_LOG_BODY).string());
            } catch (IOException e) {
                sb.append("\nbody: ").append(e.getMessage());
            }
        }
        LogUtil.e(tag, sb.toString());
    }
}
