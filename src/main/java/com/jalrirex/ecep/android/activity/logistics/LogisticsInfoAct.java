/*
 * Shows the detail screen for one shipment, with a timeline list of logistics entries in
 * rv_logisticsInfo. The row binder styles the first row as the current step and every later row as
 * an earlier step. There is no presenter. loadViewData sets the title and builds the adapter with
 * the binder and a click listener that does nothing.
 */
package com.jalrirex.ecep.android.activity.logistics;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.respond.LogisticsRespond;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LogisticsInfoAct extends BaseAct {
    @BindView(R.id.iv_productPicture)
    ImageView iv_productPicture;
    @BindView(R.id.tv_productName)
    TextView tv_productName;
    @BindView(R.id.tv_waybill)
    TextView tv_waybill;
    @BindView(R.id.rv_logisticsInfo)
    RecyclerView rv_logisticsInfo;

    private CommonAdapter logisticsAdapter;
    private List<LogisticsRespond> logisticsList = new ArrayList<>();
    /**
     * Each row is styled only by its position: row 0 hides the connector above it, shows
     * icon_select and orange text, and every other row shows the connector, ic_dian and black_9
     * text.
     */
    private IViewHolderConvert logisticsViewHolderConvert = new IViewHolderConvert<LogisticsRespond>() {
        @Override
        public void convert(ViewHolder holder, LogisticsRespond model, final int position) {
            View v_topLine = holder.getView(R.id.v_topLine);
            ImageView iv_state = (ImageView) holder.getView(R.id.iv_state);
            TextView tv_info = (TextView) holder.getView(R.id.tv_info);
            // Both branches set all three views because RecyclerView reuses row views. Without the
            // else branch, a view first bound as row 0 and reused at position 3 would keep its
            // hidden line and orange text.
            if (position == 0) {
                v_topLine.setVisibility(View.INVISIBLE);
                iv_state.setImageResource(R.mipmap.icon_select);
                tv_info.setTextColor(Color.parseColor("#FF6400"));
            } else {
                iv_state.setImageResource(R.mipmap.ic_dian);
                v_topLine.setVisibility(View.VISIBLE);
                tv_info.setTextColor(ContextCompat.getColor(getContext(), R.color.black_9));
            }
        }
    };
    private MultiItemTypeAdapter.OnItemClickListener logisticsOnItemClick = new MultiItemTypeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            // Returning false reports the long press as not handled.
            return false;
        }
    };


    @Override
    public int getResLayoutId() {
        return R.layout.act_logistics_info;
    }

    @Override
    public IBasePresenter initPresenter() {
        // No presenter is created, and this screen makes no network calls of its own.
        return null;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        setTopTitle("物流信息");
        // The adapter is built the same way as in LogisticsAct, but with this screen's row layout
        // and binder.
        logisticsAdapter = RecyclerUtil.initListAdapter(mContext, rv_logisticsInfo, R.layout.act_logistics_info_item
                , logisticsViewHolderConvert, logisticsOnItemClick, 1, -6710887);

    }
}
