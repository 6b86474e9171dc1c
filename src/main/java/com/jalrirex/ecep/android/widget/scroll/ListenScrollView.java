/*
 * Extends ScrollView so a single listener is told of every scroll position change, together with
 * the view that scrolled.
 */
package com.jalrirex.ecep.android.widget.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的ScrollView
 */
public class ListenScrollView extends ScrollView {

    /**
     * Receives the new and old scroll offsets in pixels, in the order left, top, oldLeft, oldTop.
     */
    public interface OnScrollChangeListener {
        void onScrollChanged(ListenScrollView scrollView, int left, int top, int oldLeft, int oldTop);
    }

    /**
     * Only one listener is held; setting another replaces it, and setting null stops the
     * callbacks.
     */
    private OnScrollChangeListener onScrollChangeListener;

    public ListenScrollView(Context context) {
        super(context);
    }

    public ListenScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first so the ScrollView's own handling is done before the listener sees the
        // new offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
