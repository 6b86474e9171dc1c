/*
 * Handler that passes each Message to a HandlerCallBack on the thread of the looper it was created
 * with. The Service is held weakly so queued messages do not keep it alive.
 */
package com.jalrirex.ecep.data.thread;

import android.app.Service;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 封装好的可以直接在子线程中处理主线程的ui任务，适用于Service
 */
public class ServiceHandler extends Handler {

    private WeakReference<Service> mService;
    private HandlerCallBack mHandlerCallBack;

    /**
     * 参照HandlerCallBack
     *
     * @param t
     * @param handlerCallBack
     */
    public ServiceHandler(Service t, HandlerCallBack handlerCallBack) {
        this.mService = new WeakReference<>(t);
        if (null != handlerCallBack) {
            mHandlerCallBack = handlerCallBack;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages that arrive after the Service was collected, or when no callback was given, are
        // dropped.
        if (null != mService.get() && null != mHandlerCallBack) {
            mHandlerCallBack.handleMessage(msg);
        }
    }
}
