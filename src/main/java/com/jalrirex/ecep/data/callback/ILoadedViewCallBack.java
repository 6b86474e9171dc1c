/*
 * Single callback that receives a saved-state Bundle, which may be null.
 */
package com.jalrirex.ecep.data.callback;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 装载了数据后回调接口
 */
public interface ILoadedViewCallBack {
    void loadViewData(@Nullable Bundle savedInstanceState);
}
