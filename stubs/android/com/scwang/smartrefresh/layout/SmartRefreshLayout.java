/*
 * Stand-in for the scwang SmartRefreshLayout (com.scwang.smartrefresh.layout.SmartRefreshLayout),
 * which no registry serves.
 * Its XML children are a MaterialHeader first, then the content. Dragging down while the content
 * is at its top opens the header; releasing once it is fully out calls the OnRefreshListener, and
 * the header stays until finishRefresh.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private final int mTouchSlop;
    private OnRefreshListener mOnRefreshListener;
    private View mHeaderView;
    private View mContentView;
    private int mHeaderHeight;
    private boolean mPulling;
    private boolean mRefreshing;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only a MaterialHeader placed as the first child becomes the header. Without one, this
        // stub never opens a header on a pull, whereas the published layout falls back to a
        // default header.
        if (getChildAt(0) instanceof MaterialHeader) {
            mHeaderView = getChildAt(0);
            mHeaderView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            mHeaderHeight = mHeaderView.getMeasuredHeight();
            mHeaderView.setVisibility(GONE);
        }
        mContentView = getChildAt(mHeaderView == null ? 0 : 1);
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.height = 0;
        lp.weight = 1;
    }

    @Override
    public View getRefreshHeader() {
        return mHeaderView;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    @Override
    public void finishRefresh() {
        mRefreshing = false;
        mPulling = false;
        // This stub hides the header at once, whereas the published layout animates it away after
        // a short delay.
        mHeaderView.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - mDownY > mTouchSlop && canPullDown()) {
            pullTo(ev.getY() - mDownY);
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPulling || (ev.getY() - mDownY > mTouchSlop && canPullDown())) {
                    pullTo(ev.getY() - mDownY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    if (mHeaderView.getLayoutParams().height >= mHeaderHeight) {
                        mRefreshing = true;
                        mHeaderView.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
                        mHeaderView.requestLayout();
                        if (mOnRefreshListener != null) {
                            mOnRefreshListener.onRefresh(this);
                        }
                    } else {
                        mHeaderView.setVisibility(GONE);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean canPullDown() {
        return mHeaderView != null && !mPulling && !mRefreshing && !mContentView.canScrollVertically(-1);
    }

    /**
     * The header follows the finger, opened by the distance dragged.
     */
    private void pullTo(float dy) {
        mPulling = true;
        mHeaderView.getLayoutParams().height = Math.max(0, (int) dy);
        mHeaderView.setVisibility(VISIBLE);
        mHeaderView.requestLayout();
    }
}
