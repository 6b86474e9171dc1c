/*
 * Generic response envelope holding an int status code, a message and a payload of type T, each
 * kept as given by a plain getter and setter.
 */
package com.jalrirex.ecep.bean.respond;

/**
 * 接口返回的最外层：code 为 10000 时成功，msg 是提示，data 是数据。
 * HttpRetrofit 用 getDeclaredMethod 按资源里的名字找 getCode/getMsg/getData，所以三个方法必须声明在这个类里。
 */
public class RootRespond<T> {
    private int code;
    private String msg;
    /**
     * T is fixed by the declared type, for example RootRespond<ScoreRespond> for a page of score
     * records.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
