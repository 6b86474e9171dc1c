/*
 * An image view that stores a color resource id and a cursor width and height at construction,
 * then draws exactly as the base image view does.
 */
package com.jalrirex.ecep.android.widget.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatImageView;

public class CursorColorView extends AppCompatImageView {
    private Context mContext;
    private int mColorResId;
    private int mCursorWidth;
    private int mCursorHeight;

    public CursorColorView(Context context, int colorResId, int widthDp, int heightDp) {
        super(context);
        mContext = context;
        mColorResId = colorResId;
        // Width and height are kept as passed, in dp; no pixel conversion happens here.
        mCursorWidth = widthDp;
        mCursorHeight = heightDp;
        initView();
    }

    private void initView() {
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }
}
