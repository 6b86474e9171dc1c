/*
 * Reserves space after each RecyclerView item in getItemOffsets and paints that space in onDraw
 * with one shared Paint. Both methods choose edges the same way: grid mode uses the right and
 * bottom edges, and otherwise the list orientation picks bottom for vertical or right for
 * horizontal. The setters change size, colour and grid mode, which are read again at each layout
 * and draw pass.
 */
package com.jalrirex.ecep.android.widget.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalrirex.ecep.util.AndroidUtil;

/**
 * RecyclerView 切割线：列表在每个item下方（横向时右侧）留出并画一条线，网格在右侧和下方都画
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    private int mDividerHeight = 1;   //px
    private int mOrientation = -1;    //-1时按LayoutManager的方向
    /**
     * When true, both right and bottom dividers are used whatever the orientation.
     */
    private boolean isGride = false;

    public RecyclerViewDivider() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xffe5e5e5);
    }

    /**
     * 默认切割线：1px 浅灰
     *
     * @param orientation LinearLayoutManager.VERTICAL / HORIZONTAL
     */
    public RecyclerViewDivider(Context context, int orientation) {
        this();
        mOrientation = orientation;
    }

    /**
     * @param dividerHeight 切割线高度（横向列表为宽度），单位dp
     */
    public void setDividerHeight(Context context, int dividerHeight) {
        // A zero or negative dp value gives 0 px, which zeroes the offsets and makes onDraw return
        // early. A positive value is converted to px by AndroidUtil.dip2px.
        mDividerHeight = dividerHeight > 0 ? AndroidUtil.dip2px(context, dividerHeight) : 0;
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setGride(boolean isGride) {
        this.isGride = isGride;
    }

    /**
     * An explicit orientation from the two-argument constructor wins. Otherwise a
     * LinearLayoutManager, including GridLayoutManager since it extends it, reports its own
     * orientation, and any other manager, or none, counts as vertical.
     */
    private boolean isVertical(RecyclerView parent) {
        if (mOrientation != -1) {
            return mOrientation == LinearLayoutManager.VERTICAL;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return !(manager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.VERTICAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isGride) {
            // Offsets go only on the right and bottom edges, so the first row and the first column
            // get no line above or to the left.
            outRect.set(0, 0, mDividerHeight, mDividerHeight);
        } else if (isVertical(parent)) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Nothing is drawn for a zero height, which matches the zero offsets getItemOffsets gives
        // in that case.
        if (mDividerHeight <= 0) {
            return;
        }
        boolean drawBottom = isGride || isVertical(parent);
        boolean drawRight = isGride || !isVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Bounds include the child's margins, so the line sits just outside the margin box, in
            // the space getItemOffsets reserved.
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            if (drawBottom) {
                // In grid mode the bottom strip runs mDividerHeight past the right edge to fill
                // the corner where the two lines meet. For example, a child spanning x 0 to 100
                // with bottom 50 and a 2 px divider gets a bottom strip from (0, 50) to (102, 52)
                // and a right strip from x 100 to 102.
                c.drawRect(left, bottom, right + (drawRight ? mDividerHeight : 0), bottom + mDividerHeight, mPaint);
            }
            if (drawRight) {
                c.drawRect(right, top, right + mDividerHeight, bottom, mPaint);
            }
        }
    }
}
