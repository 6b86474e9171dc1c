/*
 * Extends ViewPager so it can page vertically. When vertical, a page transformer restacks the
 * pages top to bottom, and touch coordinates are remapped so that a vertical drag drives
 * ViewPager's horizontal drag handling. The vertical flag comes either from a direction constant
 * passed in code or from a boolean XML attribute.
 */
package com.jalrirex.ecep.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrirex.ecep.R;

public class CursorViewPager extends ViewPager {

    private boolean isVertical = false;
    private int mDirection;

    public CursorViewPager(Context context, int direction) {
        super(context);
        mDirection = direction;
        isVertical = direction == LinearLayout.VERTICAL;
        init();
    }

    public CursorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initIsVertical(attrs);
        init();
    }

    /**
     * Reads the first attribute of the CursorViewPager styleable as the vertical flag, defaulting
     * to false. The TypedArray is recycled once read.
     */
    private void initIsVertical(AttributeSet attrs){
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CursorViewPager, 0, 0);
        isVertical = a.getBoolean(0, false);
        a.recycle();
    }

    /**
     * The true argument draws pages in reverse order; the transformer is installed only in
     * vertical mode.
     */
    private void init() {
        if(isVertical||mDirection==LinearLayout.VERTICAL) {
            setPageTransformer(true, new VerticalPageTransformer());
            setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    private class VerticalPageTransformer implements PageTransformer {

        @Override
        public void transformPage(View view, float position) {

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 1) { // [-1,1]
                view.setAlpha(1);

                // Cancels the horizontal shift ViewPager applies while paging, then moves the page
                // vertically by the same fraction of its height. At position 0.5 a page is moved
                // back by half its width and down by half its height.
                view.setTranslationX(view.getWidth() * -position);

                float yPosition = position * view.getHeight();
                view.setTranslationY(yPosition);

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

    /**
     * Maps each axis onto the other in proportion to the view size and changes the event in place,
     * so applying it twice restores the original. With width 1080 and height 1920, (0, 960)
     * becomes (540, 0), and a second swap gives (0, 960).
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();

        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;

        ev.setLocation(newX, newY);

        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;

        // Touch swapping follows the XML flag or a vertical direction passed to the constructor.
        if (isVertical) {
            intercepted = super.onInterceptTouchEvent(swapXY(ev));
            swapXY(ev); // return touch coordinates to original reference frame for any child views
        } else {
            intercepted = super.onInterceptTouchEvent(ev);
        }
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return  isVertical ? super.onTouchEvent(swapXY(ev)) : super.onTouchEvent(ev);
    }

}
