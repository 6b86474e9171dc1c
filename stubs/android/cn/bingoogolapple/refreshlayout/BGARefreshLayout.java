/*
 * Stand-in for the bingoogolapple refresh layout (cn.bingoogolapple.refreshlayout.BGARefreshLayout),
 * which no registry serves.
 * It takes exactly one XML child, the list it refreshes, and adds the holder's header above it
 * itself. Dragging down while the list is at its top shows the header; releasing once the header is
 * fully out starts refreshing and calls the delegate until endRefreshing. Scrolling or dragging up
 * at the list's end calls the delegate's load-more; returning true keeps a "loading" footer until
 * endLoadingMore.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BGARefreshLayout extends LinearLayout {

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /**
         * Returns true while more is being loaded; endLoadingMore ends it.
         */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int RELEASE_REFRESH = 2;
    private static final int REFRESHING = 3;

    private final int mTouchSlop;
    private BGARefreshLayoutDelegate mDelegate;
    private BGARefreshViewHolder mRefreshViewHolder;
    private View mContentView;
    private View mHeaderView;
    private TextView mFooterView;
    private int mHeaderHeight;
    private int mState = IDLE;
    private boolean mIsShowLoadingMoreView;
    private boolean mIsLoadingMore;
    private float mDownY;

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() != 1) {
            throw new IllegalStateException("BGARefreshLayout takes exactly one child, the list it refreshes");
        }
        mContentView = getChildAt(0);
        LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
        lp.height = 0;
        lp.weight = 1;
        if (mContentView instanceof RecyclerView) {
            ((RecyclerView) mContentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        beginLoadingMore();
                    }
                }
            });
        }
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setIsShowLoadingMoreView(boolean isShowLoadingMoreView) {
        mIsShowLoadingMoreView = isShowLoadingMoreView;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        mRefreshViewHolder = refreshViewHolder;
        mHeaderView = refreshViewHolder.getRefreshHeaderView();
        mHeaderHeight = refreshViewHolder.getRefreshHeaderViewHeight();
        mHeaderView.setVisibility(GONE);
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void endRefreshing() {
        if (mState == REFRESHING) {
            mRefreshViewHolder.onEndRefreshing();
            // This stub hides the header at once, whereas the published layout animates the header
            // back out of sight.
            resetHeader();
        }
    }

    public void endLoadingMore() {
        mIsLoadingMore = false;
        if (mFooterView != null) {
            mFooterView.setVisibility(GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            if (dy > mTouchSlop && canPullDown()) {
                pullTo(dy);
                return true;
            }
            if (dy < -mTouchSlop && !mContentView.canScrollVertically(1)) {
                beginLoadingMore();
            }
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
                float dy = ev.getY() - mDownY;
                if (mState == PULL_DOWN || mState == RELEASE_REFRESH || (dy > mTouchSlop && canPullDown())) {
                    pullTo(dy);
                } else if (dy < -mTouchSlop && !mContentView.canScrollVertically(1)) {
                    beginLoadingMore();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == RELEASE_REFRESH) {
                    beginRefreshing();
                } else if (mState == PULL_DOWN) {
                    resetHeader();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean canPullDown() {
        return mRefreshViewHolder != null && mState == IDLE && !mIsLoadingMore
                && !mContentView.canScrollVertically(-1);
    }

    /**
     * The header follows the finger, opened by the distance dragged.
     */
    private void pullTo(float dy) {
        int distance = Math.max(0, (int) dy);
        mHeaderView.getLayoutParams().height = distance;
        mHeaderView.setVisibility(VISIBLE);
        mHeaderView.requestLayout();
        mRefreshViewHolder.handleScale(mHeaderHeight > 0 ? Math.min(1f, (float) distance / mHeaderHeight) : 1f, distance);
        int state = distance >= mHeaderHeight ? RELEASE_REFRESH : PULL_DOWN;
        if (state != mState) {
            mState = state;
            if (state == RELEASE_REFRESH) {
                mRefreshViewHolder.changeToReleaseRefresh();
            } else {
                mRefreshViewHolder.changeToPullDown();
            }
        }
    }

    private void beginRefreshing() {
        mState = REFRESHING;
        mHeaderView.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        mHeaderView.requestLayout();
        mRefreshViewHolder.changeToRefreshing();
        if (mDelegate != null) {
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    private void resetHeader() {
        mState = IDLE;
        mHeaderView.setVisibility(GONE);
        mRefreshViewHolder.changeToIdle();
    }

    private void beginLoadingMore() {
        if (mDelegate == null || mRefreshViewHolder == null || !mRefreshViewHolder.mIsLoadingMoreEnabled
                || mState != IDLE || mIsLoadingMore) {
            return;
        }
        mIsLoadingMore = mDelegate.onBGARefreshLayoutBeginLoadingMore(this);
        if (mIsLoadingMore && mIsShowLoadingMoreView) {
            if (mFooterView == null) {
                mFooterView = new TextView(getContext());
                mFooterView.setText("加载中...");
                mFooterView.setGravity(Gravity.CENTER);
                int padding = (int) (10 * getResources().getDisplayMetrics().density);
                mFooterView.setPadding(0, padding, 0, padding);
                addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            mFooterView.setVisibility(VISIBLE);
        }
    }
}
