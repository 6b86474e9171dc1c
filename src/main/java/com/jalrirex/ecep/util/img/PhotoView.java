/*
 * Shows an image through three matrices. baseMatrix fits the drawable centred in the view,
 * suppMatrix collects pinch, drag and double-tap changes, and drawMatrix is their product, rebuilt
 * by applyMatrix after each change. applyMatrix also corrects suppMatrix so the image stays
 * centred when smaller than the view and leaves no gap at an edge when larger. A new drawable or a
 * new view size rebuilds both matrices and drops any zoom.
 */
package com.jalrirex.ecep.util.img;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：图片居中完整显示，双指缩放(1-4倍)、放大后拖动、双击放大/还原，单击当作点击
 */
public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 4.0f;

    private Matrix baseMatrix;   //居中完整显示
    private Matrix suppMatrix;   //手势缩放、平移
    private Matrix drawMatrix;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseMatrix = new Matrix();
        suppMatrix = new Matrix();
        drawMatrix = new Matrix();
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // The factor is clamped so the zoom of suppMatrix stays between 1 and MAX_SCALE.
                // For example, at scale 3 a pinch factor of 2 becomes min(2, 4/3) = 4/3, which
                // gives scale 4.
                float factor = Math.max(1.0f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll distances are the old position minus the new one, hence the negation. At
                // fitted size, applyMatrix re-centres the image, so a drag has no lasting effect.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getScale() > 1.0f) {
                    suppMatrix.reset();
                } else {
                    suppMatrix.postScale(2.0f, 2.0f, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
        resetMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event. Returning true claims the gesture, so the view goes on
        // receiving its move and up events.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * 放大后图片还能向该方向拖动时返回true，外层ViewPager就不抢这次滑动
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            return false;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        // One pixel of slack absorbs rounding. At fitted size the image lies inside the view, so
        // both directions return false and the pager takes the swipe.
        return direction > 0 ? rect.right > getWidth() + 1 : rect.left < -1;
    }

    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // MSCALE_X alone is the zoom, because suppMatrix only ever gets uniform scales,
        // translations and resets.
        return values[Matrix.MSCALE_X];
    }

    private void resetMatrix() {
        // 父类构造时会先调用setImageDrawable，此时矩阵还未创建
        if (suppMatrix == null) {
            return;
        }
        Drawable drawable = getDrawable();
        suppMatrix.reset();
        baseMatrix.reset();
        if (drawable != null && getWidth() > 0 && drawable.getIntrinsicWidth() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            // CENTER scales uniformly so the whole image fits, then centres it. For example, a
            // 400x200 image in a 200x300 view scales by 0.5 to 200x100 and sits 100px from the
            // top.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    //限制平移：图片比控件小时居中，大时不露出空白
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float dx = offset(rect.left, rect.right, getWidth());
            float dy = offset(rect.top, rect.bottom, getHeight());
            // The correction is also folded into suppMatrix, so the next gesture starts from the
            // clamped position.
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    private float offset(float start, float end, int size) {
        if (end - start <= size) {
            // Content no longer than the view is centred: a span of 50..250 in a 400px view moves
            // by (400-200)/2-50 = 50. Larger content is moved to close a gap: start 20 gives -20,
            // and end 350 in 400 gives +50.
            return (size - (end - start)) / 2 - start;
        } else if (start > 0) {
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0;
    }
}
