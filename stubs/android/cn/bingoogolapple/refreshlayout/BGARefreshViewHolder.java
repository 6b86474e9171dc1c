/*
 * Stand-in for the header holder of the bingoogolapple refresh layout
 * (cn.bingoogolapple.refreshlayout.BGARefreshViewHolder), which no registry serves.
 * A subclass supplies the pull-down header view and shows the pull states that BGARefreshLayout
 * reports to it; the flag given at construction turns loading more at the list's end on or off.
 */
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.View;

public abstract class BGARefreshViewHolder {

    protected Context mContext;
    protected View mRefreshHeaderView;
    /**
     * Background resources of the header; -1 means unset.
     */
    protected int mRefreshViewBackgroundColorRes = -1;
    protected int mRefreshViewBackgroundDrawableRes = -1;
    boolean mIsLoadingMoreEnabled;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public abstract View getRefreshHeaderView();

    /**
     * The header's full height, which a pull must reach to refresh on release.
     */
    public int getRefreshHeaderViewHeight() {
        View header = getRefreshHeaderView();
        header.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return header.getMeasuredHeight();
    }

    /**
     * scale is the pulled distance as a share of the header height (at most 1).
     */
    public abstract void handleScale(float scale, int moveYDistance);

    public abstract void changeToIdle();

    public abstract void changeToPullDown();

    public abstract void changeToReleaseRefresh();

    public abstract void changeToRefreshing();

    public abstract void onEndRefreshing();
}
