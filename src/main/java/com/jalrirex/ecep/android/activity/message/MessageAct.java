/*
 * Runs a message center with two tabs: promotional messages in rv_message and order notices in
 * rv_order. Both RecyclerViews and the empty view ll_noOrder sit in one layout, and each network
 * callback sets their visibility to choose what is shown. A tab's selected state is held only by
 * the visibility of its underline child, and onClick reads that before it switches tabs and
 * fetches. Each fetch shows a wait dialog and posts a form string through HttpRetrofit. Its
 * callback then dismisses the dialog and refills the matching adapter in place.
 */
package com.jalrirex.ecep.android.activity.message;

import android.content.Intent;
import android.graphics.Color;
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
import com.jalrirex.ecep.android.activity.home.TypeProductAct;
import com.jalrirex.ecep.android.activity.order.info.OrderInfoAct;
import com.jalrirex.ecep.android.activity.user.login.LoginAct;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.respond.user.MessageItemRespond;
import com.jalrirex.ecep.bean.respond.user.MessageRespond;
import com.jalrirex.ecep.bean.respond.user.OrderMsgItemRespond;
import com.jalrirex.ecep.bean.respond.user.OrderMsgRespond;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.DateUtil;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 消息中心
 */
public class MessageAct extends BaseAct {
    @BindView(R.id.rl_tabSales)
    RelativeLayout rl_tabSales;
    @BindView(R.id.rl_tabOrder)
    RelativeLayout rl_tabOrder;
    @BindView(R.id.rv_message)
    RecyclerView rv_message;
    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.ll_noOrder)
    LinearLayout ll_noOrder;

    /**
     * There is one adapter per tab. Both are created in loadViewData and reused for every later
     * fetch.
     */
    private CommonAdapter msgAdapter, orderAdapter;

    /**
     * Binds a message row: time formatted with style 2, title, image and content. Tapping the
     * row's info block opens TypeProductAct for the message's page.
     */
    private IViewHolderConvert msgHolderConvert = new IViewHolderConvert<MessageItemRespond>() {
        @Override
        public void convert(ViewHolder holder, final MessageItemRespond model, int position) {
            TextView tv_time = (TextView) holder.getView(R.id.tv_time);
            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
            ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
            TextView tv_content = (TextView) holder.getView(R.id.tv_content);
            LinearLayout ll_msgInfo = (LinearLayout) holder.getView(R.id.ll_msgInfo);
            tv_time.setText(DateUtil.getInstence().fromatTime(model.getBeginTime(), 2));
            tv_title.setText(model.getTitle());
            // A placeholder shows while the image loads and the error image shows if it fails.
            // DiskCacheStrategy.ALL lets Glide cache both the source and the resized image.
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.icon_default_details);
            options.placeholder(R.mipmap.icon_default_details);
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext)
                    .load(model.getMessageImage())
                    .apply(options)
                    .into(iv_img);
            tv_content.setText(model.getContent());
            // The listener is set again on every bind, replacing the old one, so a reused row
            // always opens the page of the model it now shows.
            ll_msgInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The page value travels under the key "typeId", which must match the key
                    // TypeProductAct reads.
                    bundle.putString("typeId", model.getPage());
                    AndroidUtil.goToAct(mContext, TypeProductAct.class, bundle);
                }
            });
        }
    };

    /**
     * Binds an order notice row with status label, time, reminder text, product image and order
     * number. Tapping anywhere on the row opens OrderInfoAct for that order.
     */
    private IViewHolderConvert orderHolderConvert = new IViewHolderConvert<OrderMsgItemRespond>() {
        @Override
        public void convert(ViewHolder holder, final OrderMsgItemRespond model, int position) {
            TextView tv_state = (TextView) holder.getView(R.id.tv_state);
            TextView tv_time = (TextView) holder.getView(R.id.tv_time);
            TextView tv_content = (TextView) holder.getView(R.id.tv_content);
            ImageView iv_product = (ImageView) holder.getView(R.id.iv_product);
            TextView tv_orderNum = (TextView) holder.getView(R.id.tv_orderNum);
            // Only statuses "0" and "1" set a label. Any other value clears tv_state.
            if ("0".equals(model.getOrder_status())) {
                tv_state.setText("订单未付款");
            } else if ("1".equals(model.getOrder_status())) {
                tv_state.setText("订单付款成功");
            } else {
                tv_state.setText("");
            }
            tv_time.setText(DateUtil.getInstence().fromatTime(model.getAddTime(), -1));
            tv_content.setText(model.getRemind_content());
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.icon_default_details);
            options.placeholder(R.mipmap.icon_default_details);
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            // The image URL is the stored photo path with a size suffix added, so "a/b.jpg"
            // becomes "a/b.jpg_200x200.jpg".
            String smallpath = model.getGoods_main_photo() + "_200x200.jpg";
            Glide.with(mContext)
                    .load(smallpath)
                    .apply(options)
                    .into(iv_product);
            tv_orderNum.setText(model.getOrderNumber());
            // Unlike message rows, the listener is on the whole itemView. It passes the int order
            // id and the order number string to OrderInfoAct.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", model.getOrder_id());
                    bundle.putString("orderNum", model.getOrderNumber());
                    AndroidUtil.goToAct(mContext, OrderInfoAct.class, bundle);
                }
            });
        }
    };

    @Override
    public int getResLayoutId() {
        return R.layout.act_message;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        setTopTitle("消息中心");
        // No adapter-level click listener is given, so taps are handled by the listeners each
        // binder sets on its row.
        msgAdapter = RecyclerUtil.initListAdapter(this, rv_message, R.layout.adapter_message,
                msgHolderConvert, null, 10, Color.TRANSPARENT);
        orderAdapter = RecyclerUtil.initListAdapter(this, rv_order, R.layout.adapter_message_order,
                orderHolderConvert, null, 10, Color.TRANSPARENT);
        // Only the message tab is fetched at start, and order data waits until the order tab is
        // chosen.
        loadMessageData();
    }

    @OnClick({R.id.rl_tabSales, R.id.rl_tabOrder, R.id.tv_goMain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_tabSales:
                // Child 0 of each tab must be its TextView and child 1 its underline, because the
                // casts and the selected check depend on that order. Tapping the tab that is
                // already selected changes nothing and fetches nothing.
                if (rl_tabSales.getChildAt(1).getVisibility() != View.VISIBLE) {
                    TextView tabSales = (TextView) rl_tabSales.getChildAt(0);
                    tabSales.setTextColor(ContextCompat.getColor(mContext, R.color.tab_color));
                    View lineSales = rl_tabSales.getChildAt(1);
                    lineSales.setVisibility(View.VISIBLE);
                    TextView tabOrder = (TextView) rl_tabOrder.getChildAt(0);
                    tabOrder.setTextColor(ContextCompat.getColor(mContext, R.color.black_3));
                    View lineOrder = rl_tabOrder.getChildAt(1);
                    lineOrder.setVisibility(View.INVISIBLE);
                    loadMessageData();
                }
                break;
            case R.id.rl_tabOrder:
                // The login check comes before any tab change. With an empty user id the toast
                // shows and LoginAct opens, and the message tab stays selected.
                if (TextUtils.isEmpty(getUserId_2())) {
                    showToast("请先登录");
                    AndroidUtil.goToAct(mContext, LoginAct.class);
                    return;
                }
                if (rl_tabOrder.getChildAt(1).getVisibility() != View.VISIBLE) {
                    TextView tabOrder = (TextView) rl_tabOrder.getChildAt(0);
                    tabOrder.setTextColor(ContextCompat.getColor(mContext, R.color.tab_color));
                    View lineOrder = rl_tabOrder.getChildAt(1);
                    lineOrder.setVisibility(View.VISIBLE);
                    TextView tabSales = (TextView) rl_tabSales.getChildAt(0);
                    tabSales.setTextColor(ContextCompat.getColor(mContext, R.color.black_3));
                    View lineSales = rl_tabSales.getChildAt(1);
                    lineSales.setVisibility(View.INVISIBLE);
                    getOrderMsg();
                }
                break;
            case R.id.tv_goMain:
                //点击跳转主页
                Intent intent = new Intent("goMainHome");
                sendBroadcast(intent);
                finish();
                break;
        }
    }

    /**
     * Fetches the first page of messages and shows them in rv_message.
     */
    private void loadMessageData() {
        DataCallBack<MessageRespond> dataCallBack = new DataCallBack<MessageRespond>() {
            @Override
            public void respondModel(MessageRespond respond) {
                dismissWaitDialog();
                // A null or empty result returns right after dismissing the dialog and leaves
                // every view as it was. So whatever the order tab last showed stays on screen.
                if (respond == null || respond.getRecords() == null || respond.getRecords().size() == 0) {
                    return;
                }
                ll_noOrder.setVisibility(View.GONE);
                rv_message.setVisibility(View.VISIBLE);
                rv_order.setVisibility(View.GONE);
                // The list from getDatas is cleared and refilled, then notified, so the adapter
                // built in loadViewData is kept.
                msgAdapter.getDatas().clear();
                msgAdapter.getDatas().addAll(respond.getRecords());
                msgAdapter.notifyDataSetChanged();
            }
        };
        // Every path through respondModel dismisses this dialog first.
        showWaitDialog();
        // The form body looks like "user_id=42&messageType=1&currentPage=1". Only the first page
        // is requested.
        StringBuffer sb = new StringBuffer();
        sb.append("user_id=").append(getUserId_2());
        sb.append("&messageType=").append(1);
        sb.append("&currentPage=").append(1);
        // The API method is named by a string, so renaming getMessage in ApiUtils is not caught at
        // compile time.
        new HttpRetrofit.Builder<>().setContext(mContext).setApiClass(ApiUtils.class)
                .setApiMethodName("getMessage").setPostStr(sb.toString()).setDataCallBack(dataCallBack).create();
    }

    /**
     * Fetches order notices for the user, limited to page 1 with 10 rows, e.g.
     * "user_id=42&pageNum=1&pageSize=10". Rows beyond the tenth are never requested.
     */
    private void getOrderMsg() {
        DataCallBack<OrderMsgRespond> dataCallBack = new DataCallBack<OrderMsgRespond>() {
            @Override
            public void respondModel(OrderMsgRespond respond) {
                dismissWaitDialog();
                // Unlike loadMessageData, an empty result hides both lists and shows ll_noOrder.
                if (respond == null || respond.getRows() == null || respond.getRows().size() == 0) {
                    rv_message.setVisibility(View.GONE);
                    rv_order.setVisibility(View.GONE);
                    ll_noOrder.setVisibility(View.VISIBLE);
                    return;
                }
                ll_noOrder.setVisibility(View.GONE);
                rv_message.setVisibility(View.GONE);
                rv_order.setVisibility(View.VISIBLE);
                // The adapter's list is replaced in place, and notifyDataSetChanged redraws all
                // rows.
                orderAdapter.getDatas().clear();
                orderAdapter.getDatas().addAll(respond.getRows());
                orderAdapter.notifyDataSetChanged();
            }
        };
        showWaitDialog();
        StringBuffer sb = new StringBuffer();
        sb.append("user_id=").append(getUserId_2());
        sb.append("&pageNum=").append(1);
        sb.append("&pageSize=").append(10);
        new HttpRetrofit.Builder<>().setContext(mContext).setApiClass(ApiUtils.class)
                .setApiMethodName("getOrderMsg").setPostStr(sb.toString()).setDataCallBack(dataCallBack).create();
    }
}
