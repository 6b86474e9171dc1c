/*
 * Subclasses must implement respondModel for a usable result. onFailure and onError do nothing by
 * default. requestMark is a tag the caller sets and reads back.
 */
package com.jalrirex.ecep.http.callback;

/**
 * @Summary  请求时返回的实体封装类   <实体类 or String>
 */

public abstract class DataCallBack<T> {

    private String requestMark; // 请求的标示标记

    public abstract void respondModel(T t);  //返回有用信息

    public void onFailure(String msg) {

    } //返回无用信息(异常信息)

    public void onError() {

    } // 无网络等错误

    public String getRequestMark() {
        return requestMark;
    }

    public void setRequestMark(String requestMark) {
        this.requestMark = requestMark;
    }

}
