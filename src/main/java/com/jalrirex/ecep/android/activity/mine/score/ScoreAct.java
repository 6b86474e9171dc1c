/*
 * Shows the user's current points and a paged history of point changes in a RecyclerView wrapped
 * in a pull-to-refresh layout. loadViewData reads the points from the launching intent, builds the
 * adapter, wires the refresh delegate and requests page 0. Pull-to-refresh resets beginCount and
 * endpage to 0 and reloads page 0. Load-more increments beginCount and requests that page. Each
 * response ends whichever animation is running, then either replaces the list (page 0) or appends
 * to it (later pages).
 */
package com.jalrirex.ecep.android.activity.mine.score;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.widget.MallRefreshViewHolder;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.respond.ScoreItemRespond;
import com.jalrirex.ecep.bean.respond.ScoreRespond;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.DateUtil;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

/**
 * 积分页面
 */
public class ScoreAct extends BaseAct implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.lv_scoreHistory)
    RecyclerView lv_scoreHistory;

    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    private CommonAdapter scoreAdapter;
    private ArrayList<ScoreRespond> scores = new ArrayList<>();
    /**
     * Page index sent as currentPage. A value of 0 means a first load or a refresh, and any value
     * above 0 means a load-more.
     */
    private int beginCount = 0;
    /**
     * Stays 0 until a load-more response echoes back the requested page number. After that, later
     * load-mores only stop the footer and append nothing, until a pull-to-refresh resets it.
     */
    private int endpage = 0;

    @Override
    public int getResLayoutId() {
        return R.layout.act_score;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        setTopTitle("我的积分");

        //设置当前积分
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras with an "integral" string. getExtras() returns
        // null when there are none, and this line would then throw.
        tv_score.setText(bundle.getString("integral"));

        // The adapter has to exist before the first load, because the response callback writes
        // straight into its data list.
        scoreAdapter = RecyclerUtil.initListAdapter(this, lv_scoreHistory, R.layout.act_score_item, scoreViewHolderConvert, null, 1, 0);
        initRefreshLayout(mRefreshLayout);
        beginCount = 0;
        loadScoreHistroy(beginCount);
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    /**
     * Fills one history row with the item's content text and its formatted add time, prefixed with
     * an update-time label.
     */
    private IViewHolderConvert scoreViewHolderConvert = new IViewHolderConvert<ScoreItemRespond>() {
        @Override
        public void convert(ViewHolder holder, ScoreItemRespond model, int position) {
            TextView tv_score = (TextView) holder.getView(R.id.tv_score);
            TextView tv_time = (TextView) holder.getView(R.id.tv_time);
            tv_score.setText(model.getContent());

            tv_time.setText("更新时间：" + DateUtil.getInstence().fromatTime(model.getAddTime(), -1));
        }
    };

    /**
     * 加载历史积分
     *
     * @param beginCount 页码
     */
    private void loadScoreHistroy(final int beginCount) {
        DataCallBack<ScoreRespond> dataCallBack = new DataCallBack<ScoreRespond>() {
            @Override
            public void respondModel(ScoreRespond respond) {

                // For an empty or missing result on a load-more, this shows "no more data" and
                // stops the footer. On page 0 it hides the whole refresh layout, so an empty
                // history shows no list at all.
                if (respond.getResult() == null || respond.getResult().size() == 0) {
                    if (beginCount > 0) {
                        showToast("没有更多数据");
                        mRefreshLayout.endLoadingMore();
                    } else {
                        mRefreshLayout.endRefreshing();
                        mRefreshLayout.setVisibility(View.GONE);
                    }
                    return;
                }

                // This stops the animation that matches the kind of request that was made.
                if (beginCount > 0) {
                    mRefreshLayout.endLoadingMore();
                } else {
                    mRefreshLayout.endRefreshing();
                }

                // This shows the layout again in case an earlier empty page 0 hid it.
                mRefreshLayout.setVisibility(View.VISIBLE);
                if (beginCount > 0) {
                    // Example: with endpage 0, a request for page 2 that comes back with
                    // currentPage 2 sets endpage to 2, shows "no more data" and appends nothing.
                    // If it comes back with a different currentPage, its rows are appended.
                    if (endpage == 0) {
                        if (beginCount == respond.getCurrentPage()) {
                            endpage = respond.getCurrentPage();
                            showToast("没有更多数据");
                            mRefreshLayout.endLoadingMore();
                        } else {
                            scoreAdapter.getDatas().addAll(respond.getResult());
                        }
                    } else {
                        mRefreshLayout.endLoadingMore();
                    }
                } else {
                    // Page 0 replaces the list rather than appending, so a refresh does not
                    // duplicate rows.
                    scoreAdapter.getDatas().clear();
                    scoreAdapter.getDatas().addAll(respond.getResult());
                }
                scoreAdapter.notifyDataSetChanged();
            }
        };

        // For example, after one load-more for user 42 this posts "user_id=42&currentPage=1".
        String postStr = "user_id=" + getUserId_2() + "&currentPage=" + beginCount;
        Log.e("333", "-----------" + postStr);
        // The request names the ApiUtils method "getScoreHistroy", and the parsed ScoreRespond is
        // delivered to dataCallBack above.
        new HttpRetrofit.Builder<ApiUtils>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getScoreHistroy")
                .setPostStr(postStr)
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * Registers this activity as the delegate so the pull and load-more gestures reach the two
     * callbacks below. It also enables the load-more footer and installs MallRefreshViewHolder to
     * supply the header and footer views.
     */
    private void initRefreshLayout(BGARefreshLayout refreshLayout) {
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setIsShowLoadingMoreView(true);
        MallRefreshViewHolder refreshViewHolder = new MallRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        beginCount = 0;
        // Clearing endpage lets load-more append again after a refresh.
        endpage = 0;
        loadScoreHistroy(beginCount);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        beginCount += 1;
        loadScoreHistroy(beginCount);
        // Returning true tells BGARefreshLayout that loading has started, and the footer keeps
        // spinning until the callback calls endLoadingMore.
        return true;

    }
}
