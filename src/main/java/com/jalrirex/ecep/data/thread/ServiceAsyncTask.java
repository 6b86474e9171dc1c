/*
 * Abstract AsyncTask whose subclasses supply doInBackground; the result goes to an
 * AsyncTaskCallBack on the main thread. The Service is held weakly so a pending task does not keep
 * it alive.
 */
package com.jalrirex.ecep.data.thread;

import android.app.Service;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * 封装好的可以直接在子线程中处理主线程的ui任务，适用于Service
 */
public abstract class ServiceAsyncTask extends AsyncTask {

    private WeakReference<Service> mService;
    private AsyncTaskCallBack mAsyncTaskCallBack;

    /**
     * 参照AsyncTaskCallBack
     *
     * @param service
     * @param asyncTaskCallBack
     */
    public ServiceAsyncTask(Service service, AsyncTaskCallBack asyncTaskCallBack) {
        this.mService = new WeakReference<>(service);
        if (null != asyncTaskCallBack) {
            this.mAsyncTaskCallBack = asyncTaskCallBack;
        }
    }

    @Override
    protected void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        // Drops the result when the Service has been garbage collected or the callback passed in
        // was null.
        if (null != mService.get() && null != mAsyncTaskCallBack) {
            mAsyncTaskCallBack.onPostExecute(obj);
        }
    }
}
