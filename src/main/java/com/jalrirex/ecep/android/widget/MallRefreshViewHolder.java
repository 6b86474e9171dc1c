/*
 * Supplies the pull-to-refresh header for the BGARefreshViewHolder base class: an inflated view
 * with a status line and a last-refresh time line. The base class calls the state methods as the
 * user pulls, releases, waits and finishes. These methods switch the status text among pull,
 * release and loading labels and show lastDate, which is updated when a refresh ends.
 */
package com.jalrirex.ecep.android.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.jalrirex.ecep.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MallRefreshViewHolder extends BGARefreshViewHolder {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * One formatter for every instance: year-month-day and 24-hour time in the device's default
     * locale.
     */
    public static final SimpleDateFormat DEFAULT_SDF = new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault());
    private TextView statusView;
    private TextView timeView;

    private int mPullDownImageResId = -1;
    private int mChangeToReleaseRefreshAnimResId = -1;
    private int mRefreshingAnimResId = -1;
    private String mPullDownRefreshText = "下拉刷新";
    private String mReleaseRefreshText = "释放更新";
    private String mRefreshingText = "加载中...";
    /**
     * -1 means the header height has not been recorded yet.
     */
    private int headHeight = -1;

    public MallRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    public void setRefreshingAnimResId(@DrawableRes int refreshingAnimResId) {
        mRefreshingAnimResId = refreshingAnimResId;
    }

    /**
     * 获取下拉刷新头部视图
     */
    @Override
    public View getRefreshHeaderView() {
        // Inflated once and cached, so later calls return the same view. The status and time
        // TextViews are bound only here, so the state methods depend on this having run first.
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, R.layout.layout_mall_refresh_holder, null);
            mRefreshHeaderView.setBackgroundColor(0x00000000);
            statusView = (TextView) mRefreshHeaderView.findViewById(R.id.tv_refresh_header_status);
            timeView = (TextView) mRefreshHeaderView.findViewById(R.id.tv_refresh_header_time);
            // -1 means no resource was set. When both are set, the drawable resource is applied
            // second and replaces the color.
            if (mRefreshViewBackgroundColorRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundColorRes);
            }
            if (mRefreshViewBackgroundDrawableRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundDrawableRes);
            }
        }

        return mRefreshHeaderView;
    }

    /**
     * 下拉时记录头部高度
     */
    @Override
    public void handleScale(float scale, int moveYDistance) {
        // Recorded on the first call only; a header of 100 px stores 120, and the cast truncates
        // any fraction.
        if(headHeight<0){
            headHeight = getRefreshHeaderViewHeight();
            headHeight = (int) (headHeight*1.2);
        }

    }

    /**
     * 切换到空闲状态
     */
    @Override
    public void changeToIdle() {
    }

    /**
     * 切换到下拉刷新状态
     */
    @Override
    public void changeToPullDown() {
        if (lastDate != null) {
            timeView.setText(date2String(lastDate));
        }
        statusView.setText(mPullDownRefreshText);
    }

    /**
     * 切换到松开刷新状态
     */
    @Override
    public void changeToReleaseRefresh() {
        if (lastDate != null) {
            timeView.setText(date2String(lastDate));
        }
        statusView.setText(mReleaseRefreshText);

    }

    /**
     * 切换到正在刷新状态
     */
    @Override
    public void changeToRefreshing() {
        statusView.setText(mRefreshingText);
    }

    /**
     * 结束刷新状态，记录本次刷新时间
     */
    @Override
    public void onEndRefreshing() {
        // The label is reset here so the next pull starts from the pull-down text.
        statusView.setText(mPullDownRefreshText);
        lastDate = new Date();
    }

    /**
     * Starts at construction time, so before any refresh completes the header shows when this
     * holder was created.
     */
    Date lastDate = new Date();

    /**
     * Static helper used by the instance overload with the shared DEFAULT_SDF.
     */
    public static String date2String(Date time, SimpleDateFormat format) {
        return format.format(time);
    }

    public String date2String(Date time) {
        return date2String(time, DEFAULT_SDF);
    }
}
