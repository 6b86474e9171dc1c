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
        if (message != null && message.startsWith("phone://")){
            PhoneAPIUtil.invokePhoneMethod(message, t);
        }
        else {
            view.loadUrl(message);
        }
        // Confirming and returning true marks the call as handled, so no dialog appears.
        result.confirm();
        return true;
    }
}
