/*
 * Handler that passes each Message to a HandlerCallBack on the thread of the looper it was created
 * with. The Context is held weakly so queued messages do not keep it alive.
 */
package com.jalrirex.ecep.data.thread;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 封装好的可以直接在子线程中处理主线程的ui任务，适用于Context
 */
public class ContextHandler extends Handler {

    private WeakReference<Context> mContext;
    private HandlerCallBack mHandlerCallBack;

    /**
     * 参照HandlerCallBack
     *
     * @param context
     * @param handlerCallBack
     */
    public ContextHandler(Context context, HandlerCallBack handlerCallBack) {
        this.mContext = new WeakReference<>(context);
        if (null != handlerCallBack) {
            mHandlerCallBack = handlerCallBack;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages that arrive after the Context was collected, or when no callback was given, are
        // dropped.
        if (null != mContext.get() && null != mHandlerCallBack) {
            mHandlerCallBack.handleMessage(msg);
        }
    }
}
