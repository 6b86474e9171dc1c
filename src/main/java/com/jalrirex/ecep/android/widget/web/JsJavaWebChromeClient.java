package com.jalrirex.ecep.android.widget.web;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalrirex.ecep.util.PhoneAPIUtil;

public class JsJavaWebChromeClient<T> extends WebChromeClient {
    private T t;

    public JsJavaWebChromeClient(T t){
        this.t = t;
    }
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if (url.startsWith("phone://")){
            PhoneAPIUtil.invokePhoneMethod(url, t);
        }
        else {
            view.loadUrl(url);
        }
        return true;
    }
}
