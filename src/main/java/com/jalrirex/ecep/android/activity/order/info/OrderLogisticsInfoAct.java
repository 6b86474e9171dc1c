/*
 * Shows the shipping status of one order. loadViewData reads the order and product from the intent
 * extras, sets up two lists, and asks the "logisticsOrder" endpoint for the order's waybills.
 * SetData then either shows a chooser of waybills or goes straight to the detail panel.
 * LogisticsData asks "logisticsData" for one waybill's tracking events and fills the product
 * header and the timeline. Num carries the chosen waybill number from SetData or the row click
 * into LogisticsData's callback, and logisticsArr lets the timeline binder find its last row.
 */
package com.jalrirex.ecep.android.activity.order.info;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.respond.order.OrderLogisticsInfoRespond;
import com.jalrirex.ecep.bean.respond.order.OrderLogisticsRespond;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情_物流信息
 */
public class OrderLogisticsInfoAct extends BaseAct {
    /**
     * Num is the waybill currently shown; it is written before each LogisticsData call and read
     * back in that call's callback for the header text.
     */
    private String goodsimg, goodsname, Num, ordernum;
    private int orderid;
    @BindView(R.id.tv_nums) TextView tv_nums;
    @BindView(R.id.tv_productName) TextView tv_productName;
    @BindView(R.id.tv_productNum) TextView tv_productNum;
    @BindView(R.id.iv_productPicture) ImageView iv_productPicture;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.recyclerView2) RecyclerView recyclerView2;
    @BindView(R.id.ly_top_layout) LinearLayout ly_top_layout;
    @BindView(R.id.ly_list) LinearLayout ly_list;
    @BindView(R.id.ly_list2) LinearLayout ly_list2;
    /**
     * orderAdapter backs the waybill chooser (recyclerView), orderAdapter2 the tracking timeline
     * (recyclerView2).
     */
    private CommonAdapter orderAdapter, orderAdapter2;
    /**
     * Starts as an empty list so the timeline binder can read its size before any response
     * arrives; after that it is the list last given to orderAdapter2.
     */
    private List<OrderLogisticsInfoRespond.LogisticsArrBean> logisticsArr;

    @Override
    public int getResLayoutId() {
        return R.layout.activity_order_logistics_info;
    }

    @Override
    public IBasePresenter initPresenter() {
        // No presenter is used; both requests are built directly in this activity.
        return null;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        setTopTitle("物流信息");
        logisticsArr = new ArrayList<>();
        // The extras must carry orderId, orderNum, goodsimg and goodsname: orderId keys the
        // waybill request, orderNum the tracking request, and the goods values fill the header.
        Bundle bundle = getIntent().getExtras();
        orderid = bundle.getInt("orderId");
        ordernum = bundle.getString("orderNum");
        goodsimg = bundle.getString("goodsimg");
        goodsname = bundle.getString("goodsname");
        // Only the chooser gets a click listener, since picking a waybill is what triggers
        // LogisticsData; the timeline rows take no clicks.
        orderAdapter = RecyclerUtil.initListAdapter(mContext, recyclerView, R.layout.adapter_logistics, viewHolderConvert, logisticsOnItemClick, 10, 0);
        orderAdapter2 = RecyclerUtil.initListAdapter(mContext, recyclerView2, R.layout.adapter_logisticsinfo, viewHolderConvert2, null, 0, 0);
        // The request is sent after both adapters exist, because its callback fills them through
        // SetData.
        LogisticsInfo(orderid);
    }


    /**
     * Posts the user and order id to "logisticsOrder"; a null response is dropped, leaving the
     * panels as the layout inflated them.
     */
    private void LogisticsInfo(int orderId) {
        DataCallBack<OrderLogisticsRespond> dataCallBack = new DataCallBack<OrderLogisticsRespond>() {
            @Override
            public void respondModel(OrderLogisticsRespond orderLogisticsRespond) {
                if (orderLogisticsRespond != null) {
                    SetData(orderLogisticsRespond);
                }
            }
        };
        // For orderId 42 the body ends in "&orderId=42", with the numeric id rather than the order
        // number.
        String postStr = "user_id=" + getUserId_2() + "&orderId=" + orderId;
        new HttpRetrofit.Builder<>().setContext(mContext).setApiClass(ApiUtils.class)
                .setApiMethodName("logisticsOrder").setPostStr(postStr).setDataCallBack(dataCallBack).create();
    }


    /**
     * Posts the order number (under the key orderId) and the waybill (as shipCode) to
     * "logisticsData". A non-null response switches to the detail panel, loads the product
     * thumbnail and name, and replaces the timeline rows.
     */
    private void LogisticsData(String ShipId) {
        DataCallBack<OrderLogisticsInfoRespond> dataCallBack = new DataCallBack<OrderLogisticsInfoRespond>() {
            @Override
            public void respondModel(OrderLogisticsInfoRespond orderLogisticsInfoRespond) {
                if (orderLogisticsInfoRespond != null) {
                    ly_list.setVisibility(View.GONE);
                    ly_list2.setVisibility(View.VISIBLE);
                    ly_top_layout.setVisibility(View.GONE);
                    RequestOptions options = new RequestOptions();
                    options.error(R.mipmap.icon_default_details);
                    options.placeholder(R.mipmap.icon_default_details);
                    options.diskCacheStrategy(DiskCacheStrategy.ALL);
                    // The thumbnail URL is goodsimg plus a size suffix, so "p/123.jpg" becomes
                    // "p/123.jpg_200x200.jpg".
                    String smallpath = goodsimg + "_200x200.jpg";
                    Glide.with((Context) mContext).load(smallpath).apply(options).into(iv_productPicture);
                    tv_productName.setText(goodsname);
                    // Both callers set Num before sending the request, so this shows the waybill
                    // that was asked for.
                    tv_productNum.setText("运单编号：" + Num);
                    // A null event list keeps whatever rows the timeline already had.
                    if (orderLogisticsInfoRespond.getLogisticsArr() != null) {
                        // logisticsArr is updated before notifyDataSetChanged because
                        // viewHolderConvert2 compares positions against its size to find the last
                        // row.
                        logisticsArr = orderLogisticsInfoRespond.getLogisticsArr();
                        // The adapter's own list is refilled in place rather than swapped for the
                        // response list.
                        orderAdapter2.getDatas().clear();
                        orderAdapter2.getDatas().addAll(orderLogisticsInfoRespond.getLogisticsArr());
                        orderAdapter2.notifyDataSetChanged();
                    }
                }
            }
        };
        String postStr = "user_id=" + getUserId_2() + "&orderId=" + ordernum + "&shipCode=" + ShipId;
        new HttpRetrofit.Builder<>().setContext(mContext).setApiClass(ApiUtils.class)
                .setApiMethodName("logisticsData").setPostStr(postStr).setDataCallBack(dataCallBack).create();
    }


    /**
     * With more than one waybill, a chooser list is shown and nothing more is requested. Otherwise
     * the detail panel is shown, and with a waybill its tracking is loaded at once. With exactly
     * one waybill, its number goes into Num first, so the header and the request both use it.
     */
    private void SetData(OrderLogisticsRespond orderLogisticsRespond) {
        if (orderLogisticsRespond.getLogisticsArr().size() == 1) {
            Num = orderLogisticsRespond.getLogisticsArr().get(0).getWaybillNo();
        }
        if (orderLogisticsRespond.getLogisticsArr().size() > 1) {
            ly_list.setVisibility(View.VISIBLE);
            ly_top_layout.setVisibility(View.VISIBLE);
            ly_list2.setVisibility(View.GONE);
            // The badge shows the server's count field, not the size of the list below it.
            tv_nums.setText("" + orderLogisticsRespond.getLogisticsCount());
            orderAdapter.getDatas().clear();
            orderAdapter.getDatas().addAll(orderLogisticsRespond.getLogisticsArr());
            orderAdapter.notifyDataSetChanged();
        } else {
            ly_list.setVisibility(View.GONE);
            ly_list2.setVisibility(View.VISIBLE);
            ly_top_layout.setVisibility(View.GONE);
            // With no waybills the detail panel stays empty and no tracking request is sent.
            if (!orderLogisticsRespond.getLogisticsArr().isEmpty()) {
                LogisticsData(Num);
            }
        }
    }

    /**
     * Binds one chooser row: the waybill number, its process info, and the bean as the row tag.
     */
    private IViewHolderConvert<OrderLogisticsRespond.LogisticsArrBean> viewHolderConvert = new IViewHolderConvert<OrderLogisticsRespond.LogisticsArrBean>() {
        @Override
        public void convert(ViewHolder holder, OrderLogisticsRespond.LogisticsArrBean logisticsArrBean, int position) {
            TextView tv_orderNum = holder.getView(R.id.tv_ordernum);
            TextView tv_orderinfo = holder.getView(R.id.tv_orderinfo);
            tv_orderNum.setText("运单编号:" + logisticsArrBean.getWaybillNo());
            // An empty or missing process info clears the text.
            if (logisticsArrBean.getProcessInfo() != null && !logisticsArrBean.getProcessInfo().isEmpty()) {
                tv_orderinfo.setText(logisticsArrBean.getProcessInfo());
            } else {
                tv_orderinfo.setText("");
            }
            // logisticsOnItemClick reads this tag back to know which waybill was tapped.
            holder.itemView.setTag(logisticsArrBean);
        }
    };

    /**
     * Binds one timeline event. Row 0 gets the highlighted icon, orange text and no top connector;
     * the last row gets no bottom connector. With a single event only the first branch runs, so
     * that row keeps its bottom line.
     */
    private IViewHolderConvert<OrderLogisticsInfoRespond.LogisticsArrBean> viewHolderConvert2 = new IViewHolderConvert<OrderLogisticsInfoRespond.LogisticsArrBean>() {
        @Override
        public void convert(ViewHolder holder, OrderLogisticsInfoRespond.LogisticsArrBean logisticsArrBean, int position) {
            ImageView img_top = holder.getView(R.id.img_top);
            TextView tv_pname = holder.getView(R.id.tv_pname);
            TextView tv_ptime = holder.getView(R.id.tv_ptime);
            TextView tv_topline = holder.getView(R.id.tv_topline);
            TextView tv_botttomline = holder.getView(R.id.tv_botttomline);
            // recycled holders may still have a line hidden from an earlier position
            tv_topline.setVisibility(View.VISIBLE);
            tv_botttomline.setVisibility(View.VISIBLE);
            if (position == 0) {
                img_top.setImageResource(R.mipmap.select_ccc);
                tv_topline.setVisibility(View.INVISIBLE);
                tv_pname.setTextColor(Color.parseColor("#ff7129"));
            } else if (position == logisticsArr.size() - 1) {
                img_top.setImageResource(R.mipmap.ccc);
                tv_botttomline.setVisibility(View.INVISIBLE);
                tv_pname.setTextColor(Color.parseColor("#999999"));
            } else {
                img_top.setImageResource(R.mipmap.ccc);
                tv_pname.setTextColor(Color.parseColor("#999999"));
            }
            tv_pname.setText("" + logisticsArrBean.getProcessInfo());
            tv_ptime.setText("" + logisticsArrBean.getUploadTime());
            holder.itemView.setTag(logisticsArrBean);
        }
    };


    /**
     * Tapping a waybill sets Num first, so the header in LogisticsData's callback shows it. The
     * chooser stays on screen until the response arrives and swaps the panels.
     */
    private MultiItemTypeAdapter.OnItemClickListener logisticsOnItemClick = new MultiItemTypeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            OrderLogisticsRespond.LogisticsArrBean model = (OrderLogisticsRespond.LogisticsArrBean) holder.itemView.getTag();
            Num = model.getWaybillNo();
            LogisticsData(model.getWaybillNo());
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            // Returning false leaves long presses unconsumed.
            return false;
        }
    };
}
