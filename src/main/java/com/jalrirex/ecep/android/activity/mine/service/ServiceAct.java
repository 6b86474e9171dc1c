/*
 * Two-tab customer service screen. The service tab shows ll_serviceLayout with the complaint and
 * business entries, and the history tab shows rv_history and loads past messages. Each tab's label
 * and indicator are looked up inside that tab's own layout through the shared ids tv_tag and
 * view_tag. The history, complaint and business actions need a logged-in user (a non-empty
 * getUserId_2), and otherwise they open LoginAct. Complaint and business start child activities
 * with request code 1, and a RESULT_OK from either one closes this screen as well.
 */
package com.jalrirex.ecep.android.activity.mine.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.user.login.LoginAct;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.respond.ServiceHistoryItemRespond;
import com.jalrirex.ecep.bean.respond.ServiceHistoryRespond;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.DateUtil;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 客服服务页面
 */
public class ServiceAct extends BaseAct {

    @BindView(R.id.rl_service)
    RelativeLayout rl_service;
    @BindView(R.id.rl_history)
    RelativeLayout rl_history;

    @BindView(R.id.ll_serviceLayout)
    LinearLayout ll_serviceLayout;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;

    //view
    private TextView tv_service;
    private View v_service;

    /**
     * Label and indicator of the history tab, found inside rl_history.
     */
    private TextView tv_history;
    private View v_history;

    //adapter
    private CommonAdapter historyAdapter;

    @Override
    public int getResLayoutId() {
        return R.layout.act_service;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        setTopTitle("客服服务");
        // Both tabs reuse the ids tv_tag and view_tag, so the lookup starts from each
        // RelativeLayout to keep the two tabs' views apart.
        tv_service = (TextView) rl_service.findViewById(R.id.tv_tag);
        v_service = (View) rl_service.findViewById(R.id.view_tag);
        tv_service.setText("客户服务");
        tv_service.setTextColor(ContextCompat.getColor(mContext, R.color.tab_color));
        // The service tab starts selected. The history indicator is set to INVISIBLE rather than
        // GONE, so the tab keeps its space.
        v_service.setVisibility(View.VISIBLE);

        tv_history = (TextView) rl_history.findViewById(R.id.tv_tag);
        v_history = (View) rl_history.findViewById(R.id.view_tag);
        tv_history.setText("历史记录");
        tv_history.setTextColor(ContextCompat.getColor(mContext, R.color.black_9));
        v_history.setVisibility(View.INVISIBLE);

        // The adapter starts empty and is filled only by loadServiceHistoryData.
        historyAdapter = RecyclerUtil.initListAdapter(mContext, rv_history, R.layout.adapter_service_item, historyHolderConvert, null, 5, 0);
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.rl_service, R.id.rl_history, R.id.ll_complain, R.id.ll_business})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_service:
                tv_service.setTextColor(ContextCompat.getColor(mContext, R.color.tab_color));
                v_service.setVisibility(View.VISIBLE);

                tv_history.setTextColor(ContextCompat.getColor(mContext, R.color.black_9));
                v_history.setVisibility(View.INVISIBLE);

                // The content areas swap with VISIBLE/GONE, so only one of them takes up space.
                ll_serviceLayout.setVisibility(View.VISIBLE);
                rv_history.setVisibility(View.GONE);
                break;
            case R.id.rl_history:
                tv_service.setTextColor(ContextCompat.getColor(mContext, R.color.black_9));
                v_service.setVisibility(View.INVISIBLE);

                tv_history.setTextColor(ContextCompat.getColor(mContext, R.color.tab_color));
                v_history.setVisibility(View.VISIBLE);

                ll_serviceLayout.setVisibility(View.GONE);
                rv_history.setVisibility(View.VISIBLE);
                // The tab switches before the login check, so a user who is not logged in is left
                // on an empty history list when they return from login.
                if (TextUtils.isEmpty(getUserId_2())) {
                    //跳转到登录
                    AndroidUtil.goToAct(this, LoginAct.class);
                    return;
                }
                // History is fetched again every time this tab is clicked.
                loadServiceHistoryData();
                break;
            case R.id.ll_complain:
                //投诉建议
                if (TextUtils.isEmpty(getUserId_2())) {
                    //跳转到登录
                    AndroidUtil.goToAct(this, LoginAct.class);
                    return;
                }
                Intent intent1 = new Intent(this, ServiceComplainAct.class);
                // Request code 1 is the value that onActivityResult checks for.
                startActivityForResult(intent1, 1);
                break;
            case R.id.ll_business:
                //商务合作
                if (TextUtils.isEmpty(getUserId_2())) {
                    //跳转到登录
                    AndroidUtil.goToAct(this, LoginAct.class);
                    return;
                }
                Intent intent2 = new Intent(this, ServiceBusinessAct.class);
                startActivityForResult(intent2, 1);
                break;
        }
    }

    /**
     * 加载历史留言数据
     */
    private void loadServiceHistoryData() {
        DataCallBack<ServiceHistoryRespond> dataCallBack = new DataCallBack<ServiceHistoryRespond>() {
            @Override
            public void respondModel(ServiceHistoryRespond respond) {
                // The wait dialog is dismissed before the empty check, so it also closes when no
                // rows come back.
                dismissWaitDialog();
                // Missing or empty rows leave the list that is already shown unchanged.
                if (respond.getRows() == null || respond.getRows().size() == 0) {
                    return;
                }
                historyAdapter.getDatas().clear();
                historyAdapter.getDatas().addAll(respond.getRows());
                historyAdapter.notifyDataSetChanged();
            }
        };
        showWaitDialog();
        // This always asks for the first page of 10 rows: "pageNum=1&pageSize=10".
        StringBuilder params = new StringBuilder();
        params.append("pageNum=" + 1);
        params.append("&pageSize=" + 10);
        new HttpRetrofit.Builder<ApiUtils>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getServiceHistory")
                .setPostStr(params.toString())
                .setDataCallBack(dataCallBack)
                .create();
    }

    private IViewHolderConvert<ServiceHistoryItemRespond> historyHolderConvert = new IViewHolderConvert<ServiceHistoryItemRespond>() {
        @Override
        public void convert(ViewHolder holder, ServiceHistoryItemRespond model, int position) {
            ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
            TextView tv_time = (TextView) holder.getView(R.id.tv_time);
            TextView tv_type = (TextView) holder.getView(R.id.tv_type);
            TextView tv_content = (TextView) holder.getView(R.id.tv_content);
            TextView tv_backContent = (TextView) holder.getView(R.id.tv_backContent);

            // Rows use a circular avatar, with the default user icon as both the placeholder and
            // the error image, and full disk caching.
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.ico_userdefault1);
            options.placeholder(R.mipmap.ico_userdefault1);
            options.circleCrop();
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with((Context) mContext)
                    .load("")
                    .apply(options)
                    .into(iv_head);
            tv_time.setText(DateUtil.getInstence().fromatTime(model.getCreateTime(), -1));
            // Type "0" maps to customer service, and any other value, including null, maps to
            // business cooperation. Calling equals on the "0" literal avoids a null dereference.
            tv_type.setText("服务类型：" + ("0".equals(model.getType()) ? "客服服务" : "商务合作"));
            tv_content.setText(model.getContent());

            // The reply line appears only when the reply is non-empty. Setting GONE otherwise also
            // hides a reply left over in a recycled row.
            if (!TextUtils.isEmpty(model.getBackContent())) {
                tv_backContent.setText("商家回复：" + model.getBackContent());
                tv_backContent.setVisibility(View.VISIBLE);
            } else {
                tv_backContent.setVisibility(View.GONE);
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 (complaint or business) is handled. RESULT_OK after a successful
        // submission closes this screen, and a cancel leaves it open.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }
}
