/*
 * Shows the negotiation history of one order as a list. loadViewData reads the order id from the
 * launching intent and builds the list adapter, with viewHolderConvert as its row binder. It then
 * posts a request whose callback replaces the adapter's rows with the response. Each row shows a
 * buyer or seller label, a formatted creation time and the message text.
 */
package com.jalrirex.ecep.android.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.respond.order.ReturnOrderHistoryRespond;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderSaleHistoryAct extends BaseAct {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Created by loadViewData and refilled by the request callback; it is null until loadViewData
     * runs.
     */
    private CommonAdapter orderAdapter;

    @Override
    public int getResLayoutId() {
        return R.layout.act_order_sale_history;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {

        setTopTitle("协商历史");
        // Bundle.getInt returns 0 when the "orderId" extra is absent, so a missing id turns into a
        // request for order 0 rather than an error.
        int orderId = getIntent().getExtras().getInt("orderId");
        // The adapter is created before the request is sent, so the callback never finds it null.
        // viewHolderConvert is already set here because field initializers run at construction.
        orderAdapter = RecyclerUtil.initListAdapter(mContext, recyclerView, R.layout.adapter_order_history, viewHolderConvert, null, 10, 0);
        ReturnOrderHistoty(orderId);
    }

    /**
     * 请求协商历史并刷新列表
     * @param orderId
     */
    private void ReturnOrderHistoty(int orderId) {

        DataCallBack<List<ReturnOrderHistoryRespond>> dataCallBack =
                new DataCallBack<List<ReturnOrderHistoryRespond>>() {
                    @Override
                    public void respondModel(List<ReturnOrderHistoryRespond> returnOrderHistoryResponds) {
                        // A null response leaves the current rows untouched. Otherwise, clearing
                        // before adding makes each response replace the list instead of appending
                        // duplicates.
                        if (returnOrderHistoryResponds != null){
                            orderAdapter.getDatas().clear();
                            orderAdapter.getDatas().addAll(returnOrderHistoryResponds);
                            orderAdapter.notifyDataSetChanged();
                        }

                    }

                };
        // Form-style body; for example, user id 42 and order 7 give "user_id=42&order_id=7".
        String postStr = "user_id=" + getUserId_2() + "&order_id=" + orderId;

        // The API method is named by a string, so a mismatch with ApiUtils is not caught at
        // compile time.
        new HttpRetrofit.Builder<>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("ReturnOrderDetailHistory")
                .setPostStr(postStr)
                .setDataCallBack(dataCallBack)
                .create();
    }


    private IViewHolderConvert<ReturnOrderHistoryRespond> viewHolderConvert = new IViewHolderConvert<ReturnOrderHistoryRespond>() {
        @Override
        public void convert(ViewHolder holder, ReturnOrderHistoryRespond returnOrderHistoryRespond, int position) {

            TextView tv_username = holder.getView(R.id.tv_username);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_contents = holder.getView(R.id.tv_contents);

            //  1=买家, 其他=卖家
            if (returnOrderHistoryRespond.getCode().equals("1")) {
                tv_username.setText("买家");
            } else {
                tv_username.setText("卖家");
            }
            // createTime goes to Date(long) as milliseconds since the epoch and is printed in the
            // device's default time zone; for example, 0 prints as 1970-01-01 00:00:00 in UTC.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(returnOrderHistoryRespond.getCreateTime());

            tv_time.setText(simpleDateFormat.format(date) + "");
            tv_contents.setText(returnOrderHistoryRespond.getMessage());
            // Stores the row's item on its view so it can be read back from the row.
            holder.itemView.setTag(returnOrderHistoryRespond);
        }
    };


    @Override
    public IBasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }

    /**
     * The id list is empty and the binding class attaches no click listeners for this activity, so
     * nothing shown calls this method.
     */
    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
