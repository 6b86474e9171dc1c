/*
 * Base class for network helpers bound to a presenter. The constructor loads the saved token, then
 * builds an OkHttp client whose interceptor stamps every request with content-type, device,
 * version and token headers. It wraps that client in a Retrofit instance using the shared Gson.
 * retrofit is protected so subclasses can create service interfaces from it, and HttpCallBack
 * gives their callbacks a shared failure path.
 */
package com.jalrirex.ecep.biz;

import android.content.Context;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.data.Constant.SPKey;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.AppUtil;
import com.jalrirex.ecep.util.JsonUtil;
import com.jalrirex.ecep.util.LogUtil;
import com.jalrirex.ecep.util.SPUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseBiz<P extends IBasePresenter> {
    public static final int successCode = 200000;
    protected String Tag = getClass().getSimpleName();
    protected P mPresenter;
    protected Context mContext;
    protected Retrofit retrofit;
    /**
     * Public, and read by the interceptor on each request rather than captured when the client is
     * built, so assigning a new value changes the header of later calls.
     */
    public String token = "";

    public BaseBiz(Context context, P presenter) {
        mContext = context;
        mPresenter = presenter;
        token = SPUtil.getInstance().setSpName(context, SPKey.ecepConfig).getString("token");

        String baseUrl = mContext.getString(R.string.base_t);
        // 头
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        Interceptor httpInterceptor = new Interceptor() {

            @Override
            public Response intercept(Chain chain) throws IOException {
                // Looked up on every request rather than once in the constructor.
                String softVersion = AppUtil.getAppVersionName(mContext);
                Request request = chain.request()
                        .newBuilder()
                        .addHeader("Content-Type", "application/json; charset=UTF-8")
                        .addHeader("X-DEVICE", "ANDROID")
                        .addHeader("X-VERSION", softVersion)
                        .addHeader("X-AUTH-TOKEN", token)
                        .build();
                return chain.proceed(request);
            }
        };

        httpClientBuilder.addInterceptor(httpInterceptor);
        OkHttpClient httpClient = httpClientBuilder.build();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                // 解析方法
                .addConverterFactory(GsonConverterFactory.create(JsonUtil.getGson()))
                .client(httpClient)
                .build();
    }

    /**
     * An inner class, not static, so each callback can reach this BaseBiz's Tag and mContext;
     * onResponse is left to subclasses.
     */
    public abstract class HttpCallBack<T> implements Callback<T> {
        @Override
        public void onFailure(Call<T> call, Throwable t) {
            LogUtil.e(Tag, "Failure:" + t.getMessage());
            // The cast requires the Context passed to the constructor to be a BaseAct; any other
            // non-null Context throws ClassCastException here.
            if (mContext != null)
                ((BaseAct) mContext).dismissWaitDialog();
        }
    }

}
