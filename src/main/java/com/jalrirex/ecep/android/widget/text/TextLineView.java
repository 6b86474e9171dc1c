/*
 * Builds a vertical tab from a TextView with a thin coloured bar beneath it, both created in code
 * rather than inflated. The constructor fixes the sizes and colours. Callers reach the two
 * children through the getters to set the label text and to show or hide the bar.
 */
package com.jalrirex.ecep.android.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrirex.ecep.util.AndroidUtil;

/**
 * 标签：文字下方一条指示线，指示线可见表示选中（初始为未选中：灰字，线INVISIBLE）
 */
public class TextLineView extends LinearLayout {

    private TextView textView;
    private ImageView imageView;

    public TextLineView(Context context) {
        this(context, null);
    }

    public TextLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // dp5 and dp10 are converted once and reused: 10 dp left and right padding, 5 dp top
        // padding, none at the bottom, and 5 dp between the text and the bar.
        int dp5 = AndroidUtil.dip2px(context, 5);
        int dp10 = AndroidUtil.dip2px(context, 10);
        setPadding(dp10, dp5, dp10, 0);

        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(0xff999999);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        imageView = new ImageView(context);
        imageView.setBackgroundColor(0xff0db55e);
        // INVISIBLE rather than GONE keeps the bar's 2 dp height in the layout, so the tab does
        // not change size when the bar is shown.
        imageView.setVisibility(View.INVISIBLE);
        // MATCH_PARENT stretches the bar across the tab's content width, inside the horizontal
        // padding.
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 2));
        lineParams.topMargin = dp5;
        addView(imageView, lineParams);
    }

    public TextView getTextView() {
        return textView;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
