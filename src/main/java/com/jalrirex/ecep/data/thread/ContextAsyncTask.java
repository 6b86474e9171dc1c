/*
 * Abstract AsyncTask whose subclasses supply doInBackground; the result goes to an
 * AsyncTaskCallBack on the main thread. The Context is held weakly so a pending task does not keep
 * it alive.
 */
package com.jalrirex.ecep.data.thread;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * 封装好的可以直接在子线程中处理主线程的ui任务，适用于Context
 */
public abstract class ContextAsyncTask extends AsyncTask {

    private WeakReference<Context> mContext;
    private AsyncTaskCallBack mAsyncTaskCallBack;

    /**
     * 参照AsyncTaskCallBack
     *
     * @param context
     * @param asyncTaskCallBack
     */
    public ContextAsyncTask(Context context, AsyncTaskCallBack asyncTaskCallBack) {
        this.mContext = new WeakReference<>(context);
        if (null != asyncTaskCallBack) {
            this.mAsyncTaskCallBack = asyncTaskCallBack;
        }
    }

    @Override
    protected void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        // Drops the result when the Context has been garbage collected or the callback passed in
        // was null.
        if (null != mContext.get() && null != mAsyncTaskCallBack) {
            mAsyncTaskCallBack.onPostExecute(obj);
        }
    }
}
