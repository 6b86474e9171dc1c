/*
 * Receives each Message that a handler wrapper forwards after its reference check.
 */
package com.jalrirex.ecep.data.thread;

import android.os.Message;

/**
 * 封装好的可以直接在子线程中处理主线程的ui任务，适用于Activity、Fragment和Service
 */
public interface HandlerCallBack {
    void handleMessage(Message msg);
}
