/*
 * Shows a list of packages for the user and opens LogisticsInfoAct when a row is tapped. BaseAct
 * is given the layout id and a null presenter, and loadViewData sets the title and builds the list
 * adapter. The row binder and click listener are stored in fields and passed into
 * RecyclerUtil.initListAdapter.
 */
package com.jalrirex.ecep.android.activity.logistics;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.respond.PackageRespond;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LogisticsAct extends BaseAct {
    @BindView(R.id.tv_packageCount)
    TextView tv_packageCount;
    @BindView(R.id.rv_package)
    RecyclerView rv_package;

    private CommonAdapter packageAdapter;
    private List<PackageRespond> packageList = new ArrayList<>();
    private IViewHolderConvert packageViewHolderConvert = new IViewHolderConvert<PackageRespond>() {
        @Override
        public void convert(ViewHolder holder, PackageRespond model, final int position) {

        }
    };
    private MultiItemTypeAdapter.OnItemClickListener packageOnItemClick = new MultiItemTypeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            // The position is ignored and no extras are passed, so every row opens the same
            // LogisticsInfoAct screen.
            AndroidUtil.goToAct(getContext(),LogisticsInfoAct.class);
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            // Returning false reports the long press as not handled.
            return false;
        }
    };


    @Override
    public int getResLayoutId() {
        return R.layout.act_logistics;
    }

    @Override
    public IBasePresenter initPresenter() {
        // No presenter is created, and this screen makes no network calls of its own.
        return null;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        setTopTitle("物流信息");
        // The adapter is built over rv_package with this screen's row layout, binder and click
        // listener, and is kept in packageAdapter.
        packageAdapter = RecyclerUtil.initListAdapter(mContext,rv_package,R.layout.act_logistics_item,
                packageViewHolderConvert, packageOnItemClick, 1, -6710887);

    }
}
