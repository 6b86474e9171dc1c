package com.jalrirex.ecep.android.widget.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalrirex.ecep.util.PhoneAPIUtil;

/**
 * 将Hybrid的消息使用
 */
public class JsJavaWebViewClient<T> extends WebViewClient {
    private T t;

    public JsJavaWebViewClient(T t){
        this.t = t;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("phone://")){
            PhoneAPIUtil.invokePhoneMethod(url, t);
        }
        else {
            view.loadUrl(url);
        }
        // Returning true keeps the WebView from loading the URL itself.
        return true;
    }
}
