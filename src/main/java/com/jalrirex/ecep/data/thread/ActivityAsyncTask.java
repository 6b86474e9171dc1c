/*
 * Abstract AsyncTask whose subclasses supply doInBackground; the result goes to an
 * AsyncTaskCallBack on the main thread. The Activity is held weakly so a pending task does not
 * keep it alive.
 */
package com.jalrirex.ecep.data.thread;

import android.app.Activity;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * 封装好的可以直接在子线程中处理主线程的ui任务，适用于Activity
 */
public abstract class ActivityAsyncTask extends AsyncTask {

    private WeakReference<Activity> mActivity;
    private AsyncTaskCallBack mAsyncTaskCallBack;

    /**
     * 参照AsyncTaskCallBack
     *
     * @param activity
     * @param asyncTaskCallBack
     */
    public ActivityAsyncTask(Activity activity, AsyncTaskCallBack asyncTaskCallBack) {
        this.mActivity = new WeakReference<>(activity);
        if (null != asyncTaskCallBack) {
            this.mAsyncTaskCallBack = asyncTaskCallBack;
        }
    }

    @Override
    protected void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        // Drops the result when the Activity has been garbage collected or the callback passed in
        // was null.
        if (null != mActivity.get() && null != mAsyncTaskCallBack) {
            mAsyncTaskCallBack.onPostExecute(obj);
        }
    }
}
