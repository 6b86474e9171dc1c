/*
 * Receives a task's untyped result from onPostExecute in the AsyncTask wrappers.
 */
package com.jalrirex.ecep.data.thread;

/**
 * 封装好的可以直接在子线程中处理主线程的ui任务，适用于Activity、Fragment和Service，配合对应的Async使用
 */
public interface AsyncTaskCallBack {
    void onPostExecute(Object obj);
}
