/*
 * Shows a user's distribution earnings: a total amount, the earnings records grouped by month in
 * an expandable list, and a list of balance changes. loadViewData sets up both adapters and
 * requests the earnings at once. Its callback stores the month list in the shared earnings field,
 * which EarningAdapter reads directly for counts and rows. Balance data is requested only when the
 * balance tab is tapped while balances is still null. After that, the two tabs just swap text
 * colours and toggle which of the expandable list, the recycler or the no-data text is visible.
 */
package com.jalrirex.ecep.android.activity.mine.distribution;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.respond.user.BalanceRespond;
import com.jalrirex.ecep.bean.respond.user.EarningsItemContentRespond;
import com.jalrirex.ecep.bean.respond.user.EarningsItemRespond;
import com.jalrirex.ecep.bean.respond.user.EarningsRespond;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.DateUtil;
import com.jalrirex.ecep.util.NumberUtil;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

// 业绩
public class PerformanceAct extends BaseAct {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_earnings)
    TextView tv_earnings;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    /**
     * The balance list is visible only while the balance tab is selected and balances is
     * non-empty.
     */
    @BindView(R.id.rv_balance)
    RecyclerView rv_balance;
    /**
     * The earnings list is visible only while the earnings tab is selected and earnings is
     * non-empty.
     */
    @BindView(R.id.elv_earning)
    ExpandableListView elv_earning;
    // 收益详情集合
    private ArrayList<EarningsItemRespond> earnings = new ArrayList<>();
    // 收益适配器
    private EarningAdapter mEarningAdapter;
    // 余额
    private ArrayList<BalanceRespond> balances;
    // 余额适配器
    private CommonAdapter balanceAdapter;

    // 余额转换器
    private IViewHolderConvert<BalanceRespond> balanceHolderConvert = new IViewHolderConvert<BalanceRespond>() {
        // Builds one balance row. fee_type 1, 2 or 3 picks the label, and is_add == 1 picks "+"
        // and the arrival-time prefix, while any other is_add picks "-" and the deducted-time
        // prefix. For example, fee_type 2 with is_add 1 shows the unfreeze label, then "+", then
        // formatPrice of the fee. For any other fee_type the content text is not set in this call.
        @Override
        public void convert(ViewHolder holder, BalanceRespond model, int position) {
            TextView tv_content = holder.itemView.findViewById(R.id.tv_content);
            TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
            if (model.getFee_type() == 1) {
                tv_content.setText("购买商品付款" + (model.getIs_add() == 1 ? "+" : "-") + NumberUtil.getInstance().formatPrice(model.getFee()));
            } else if (model.getFee_type() == 2) {
                tv_content.setText("分销分润解冻到帐" + (model.getIs_add() == 1 ? "+" : "-") + NumberUtil.getInstance().formatPrice(model.getFee()));
            } else if (model.getFee_type() == 3) {
                tv_content.setText("余额支付退款" + (model.getIs_add() == 1 ? "+" : "-") +NumberUtil.getInstance().formatPrice( model.getFee()));
            }
            tv_time.setText((model.getIs_add() == 1 ? "到帐时间：" : "扣去时间：") + DateUtil.getInstence().fromatTime(model.getUpdate_time(), -1));
        }
    };


    @Override
    public int getResLayoutId() {
        return R.layout.act_performance;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        initBaseLayoutStyle(3);

        // 余额适配器
        balanceAdapter = RecyclerUtil.initListAdapter(mContext, rv_balance, R.layout.act_performance_balance,
                balanceHolderConvert, null, 1, 0x33000000);
        // 收益列表适配器
        mEarningAdapter = new EarningAdapter();
        elv_earning.setAdapter(mEarningAdapter);
        // 加载收益数据
        loadEarningsData();
    }

    @Override
    public IBasePresenter initPresenter() {
        // Returns no presenter; this screen issues its requests directly through HttpRetrofit.
        return null;
    }

    @OnClick({R.id.iv_back, R.id.tv_earnings, R.id.tv_balance})
    public void onClick(View v) {
        // The three bound click targets share this handler and are told apart by view id.
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_earnings) {
            tv_earnings.setTextColor(ContextCompat.getColor(this, R.color.goods_price));
            tv_balance.setTextColor(ContextCompat.getColor(this, R.color.black_3));
            rv_balance.setVisibility(View.GONE);
            // The earnings tab needs no request: the data loaded in loadViewData decides between
            // showing the list and the no-data text.
            if (earnings.size() > 0) {
                elv_earning.setVisibility(View.VISIBLE);
                tv_noData.setVisibility(View.GONE);
            } else {
                elv_earning.setVisibility(View.GONE);
                tv_noData.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.tv_balance) {
            // 点击加载余额列表
            elv_earning.setVisibility(View.GONE);
            // A null balances means no balance response has set it yet. In that case the request
            // is made and its callback sets the tab colours and visibility. If the response itself
            // is null, balances stays null, so the next tap requests again.
            if(balances != null){
                tv_earnings.setTextColor(ContextCompat.getColor(this, R.color.black_3));
                tv_balance.setTextColor(ContextCompat.getColor(this, R.color.goods_price));
                if(balances.size() > 0){
                    rv_balance.setVisibility(View.VISIBLE);
                    tv_noData.setVisibility(View.GONE);
                }else{
                    rv_balance.setVisibility(View.GONE);
                    tv_noData.setVisibility(View.VISIBLE);
                }
            }else{
                loadBalanceDate();
            }
        }
    }

    // 加载收益数据
    private void loadEarningsData(){
        // 获取到收益详情集合
        DataCallBack<EarningsRespond> dataCallBack = new DataCallBack<EarningsRespond>() {
            @Override
            public void respondModel(EarningsRespond respond) {
                // Closes the wait dialog opened just before this request was sent.
                dismissWaitDialog();
                tv_price.setText(NumberUtil.getInstance().formatPrice(respond.getTotalGain()));
                // Replaces the field's list reference; EarningAdapter reads the field on every
                // call, so it sees the new list.
                earnings = respond.getMonth_record();
                if(earnings == null || earnings.size() == 0){
                    if (earnings == null) {
                        // Swapping a null response for an empty list keeps getGroupCount and the
                        // earnings-tab size check from dereferencing null.
                        earnings = new ArrayList<>();
                    }
                    tv_noData.setVisibility(View.VISIBLE);
                    elv_earning.setVisibility(View.GONE);
                    rv_balance.setVisibility(View.GONE);
                }else{
                    // expandGroup(0) is safe here because this branch runs only when at least one
                    // month is present; it opens the first month group.
                    mEarningAdapter.notifyDataSetChanged();
                    elv_earning.expandGroup(0);
                }
            }
        };
        // Shows the wait dialog before the request; respondModel closes it.
        showWaitDialog();
        // Asks ApiUtils' getEarningsList with the user id as the only argument and delivers the
        // parsed EarningsRespond to dataCallBack.
        new HttpRetrofit.Builder<EarningsRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getEarningsList")
                .setObjects(new Object[]{getUserId_2()})
                .setDataCallBack(dataCallBack)
                .create();
    }

    // 加载余额列表
    private void loadBalanceDate(){
        // 查询余额
        DataCallBack<ArrayList<BalanceRespond>> dataCallBack = new DataCallBack<ArrayList<BalanceRespond>>() {
            @Override
            public void respondModel(ArrayList<BalanceRespond> respond) {
                dismissWaitDialog();
                // Stored even when null, which keeps the "not loaded yet" state that onClick
                // checks.
                balances = respond;
                // Both branches select the balance tab's colours because this callback runs only
                // after a balance-tab tap.
                if(balances == null || balances.size() == 0){
                    tv_earnings.setTextColor(ContextCompat.getColor(mContext, R.color.black_3));
                    tv_balance.setTextColor(ContextCompat.getColor(mContext, R.color.goods_price));
                    tv_noData.setVisibility(View.VISIBLE);
                    elv_earning.setVisibility(View.GONE);
                    rv_balance.setVisibility(View.GONE);
                }else{
                    tv_earnings.setTextColor(ContextCompat.getColor(mContext, R.color.black_3));
                    tv_balance.setTextColor(ContextCompat.getColor(mContext, R.color.goods_price));
                    rv_balance.setVisibility(View.VISIBLE);
                    tv_noData.setVisibility(View.GONE);
                    // 加载数据
                    balanceAdapter.getDatas().clear();
                    balanceAdapter.getDatas().addAll(balances);
                    balanceAdapter.notifyDataSetChanged();
                }
            }
        };
        // 查询余额数据
        showWaitDialog();
        new HttpRetrofit.Builder<ArrayList<BalanceRespond>>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getBalanceList")
                .setObjects(new Object[]{getUserId_2()})
                .setDataCallBack(dataCallBack)
                .create();
    }

    // 收益明细适配器
    private class EarningAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            // One group per month record, read live from the shared earnings field.
            return earnings.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Expects every month entry to carry a non-null record list; the child count is that
            // list's size.
            return earnings.get(groupPosition).getRecordList().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return earnings.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return earnings.get(groupPosition).getRecordList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, matching hasStableIds returning false.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupHolder gh;
            // Reuses a recycled row when possible. The holder stored in the view tag avoids
            // repeating findViewById for each bind.
            if(convertView == null){
                convertView = View.inflate(mContext, R.layout.act_performance_group, null);
                gh = new GroupHolder();
                gh.tv_groupName = convertView.findViewById(R.id.tv_groupName);
                gh.tv_groupPrice = convertView.findViewById(R.id.tv_groupPrice);
                gh.iv_arror = convertView.findViewById(R.id.iv_arror);
                convertView.setTag(gh);
            }else{
                gh = (GroupHolder)convertView.getTag();
            }
            // Expects getYearMonthStr to hold at least two "-"-separated parts. A value such as
            // "Y-M" becomes "Y年M月".
            String[] date = earnings.get(groupPosition).getYearMonthStr().split("-");
            gh.tv_groupName.setText(date[0] + "年" + date[1] + "月");
            gh.tv_groupPrice.setText(NumberUtil.getInstance().formatPrice(earnings.get(groupPosition).getMonthTotalGain()));
            // Animates the arrow to 180 degrees when the group is open and back to 0 when it is
            // closed, so a reused row always ends in the right state.
            if(isExpanded){
                gh.iv_arror.animate().rotation(180);
            }else{
                gh.iv_arror.animate().rotation(0);
            }
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildHolder ch;
            if(convertView == null){
                convertView = View.inflate(mContext, R.layout.act_performance_child, null);
                ch = new ChildHolder();
                ch.tv_price = convertView.findViewById(R.id.tv_price);
                ch.tv_name = convertView.findViewById(R.id.tv_name);
                ch.tv_time = convertView.findViewById(R.id.tv_time);
                convertView.setTag(ch);
            }else{
                ch = (ChildHolder)convertView.getTag();
            }
            // Looks up the same record that getChild returns and fills the price, goods name and
            // formatted update time.
            EarningsItemContentRespond item = earnings.get(groupPosition).getRecordList().get(childPosition);
            ch.tv_price.setText(NumberUtil.getInstance().formatPrice(item.getFee()));
            ch.tv_name.setText(item.getGoods_name());
            ch.tv_time.setText(DateUtil.getInstence().fromatTime(item.getUpdate_time(), -1));
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Returning false makes child rows not selectable, so the list does not treat them as
            // clickable items.
            return false;
        }

        /**
         * Holds the group row's views so a recycled row can be rebound without further lookups.
         */
        private class GroupHolder {
            private TextView tv_groupName;
            private TextView tv_groupPrice;
            private ImageView iv_arror;
        }

        private class ChildHolder {
            private TextView tv_price;
            private TextView tv_name;
            private TextView tv_time;
        }
    }
}
