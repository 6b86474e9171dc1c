/*
 * Base Retrofit Callback: subclasses handle onResponse, and a failure only logs the throwable's
 * message under a fixed tag.
 */
package com.jalrirex.ecep.http.callback;

import com.jalrirex.ecep.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Summary  请求时返回的基类：  ResponseBody  or T
 */

public abstract class HttpCallBack<T> implements Callback<T> {

    //由子类处理请求结果
    @Override
    public abstract void onResponse(Call<T> call, Response<T> response);

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        LogUtil.e("---Http--Back--Failure---", t.getMessage());
    }
}
