/*
 * Shows the after-sale (refund or return) details of one order and lets the user cancel the
 * request, edit it, or submit return shipping details. loadViewData reads orderId and isonly from
 * the intent, prepares the carrier popup list and the horizontal image list, then requests
 * ReturnOrderDetail. Its callback passes the response to SetData, which picks the visible panels
 * and texts from the status string and stores productID and the image URL prefix; only after that
 * does ReturnOrderInfoImg fetch the images by productID. Status "6" also loads the return address
 * and carrier list through LogisticsInfo. A successful logistics save reloads the details, and a
 * successful cancel finishes the activity.
 */
package com.jalrirex.ecep.android.activity.order;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.mine.service.ServiceAct;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.dialog.CustomDialog;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.model.CustomDialogModel;
import com.jalrirex.ecep.bean.respond.RootRespond;
import com.jalrirex.ecep.bean.respond.order.OrderReturnAgreeRespond;
import com.jalrirex.ecep.bean.respond.order.OrderReturnImageRespond;
import com.jalrirex.ecep.bean.respond.order.RetuenOrderInfoRespond;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.PoupWindowUtil;
import com.jalrirex.ecep.util.RecyclerUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 售後資訊
 */

public class OrderSaleInfoAct extends BaseAct {

    //商品图片处理
    private RequestOptions options;
    private int orderId;
    /**
     * Decides which tip texts status "5" shows and is passed on to the edit screen; any value
     * other than 0 or 1 leaves the tip texts unchanged.
     */
    private int isonly;//0退款退货  1 仅退款
    /**
     * Status string from the last details response, compared in SetData against "5", "6", "-1",
     * "11" and "7".
     */
    private String Goods_return_status;
    private ListView lv;
    private OrderSaleInfo_adapter adapter;
    /**
     * Carrier list from the last logistics response. The carrier popup's item click indexes it by
     * row position, which works because setLogtis hands the same list to the popup adapter.
     */
    private List<OrderReturnAgreeRespond.DcInfoBean> dc_info;
    /**
     * Code of the chosen carrier, sent with the logistics save. It is set to the first carrier
     * when the list loads and changed on each pick, always together with the label in
     * tv_logtis_choose.
     */
    private String dc_code;
    /**
     * Id of the return record as a string, set in SetData. It is sent as return_goods_id for the
     * image request and passed to the edit screen.
     */
    private String productID;
    /**
     * Filled from the details response in SetData.
     */
    private String return_phone;

    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    @BindView(R.id.tv_order_reason)
    TextView tv_order_reason;
    @BindView(R.id.tv_order_info)
    TextView tv_order_info;
    @BindView(R.id.tv_order_tel)
    TextView tv_order_tel;
    @BindView(R.id.tv_return_status)
    TextView tv_return_status;   //協商歷史狀態

    @BindView(R.id.ly_botom_button)
    LinearLayout ly_botom_button; //底部按鈕 申請售後下修改申請重新申請關閉
    @BindView(R.id.ly_botom_sub)
    LinearLayout ly_botom_sub; //底部提交物流資訊

    @BindView(R.id.ly_return_info)
    LinearLayout ly_return_info;    //售後依據狀態 申請結果+售後資訊
    @BindView(R.id.ly_return_logistics)
    LinearLayout ly_return_logistics;  //售後依據狀態 申請結果+物流資訊+物流公司

    @BindView(R.id.tv_logtis_choose)
    TextView tv_logtis_choose; //物流公司
    @BindView(R.id.et_logtis_num)
    EditText et_logtis_num; //物流單號
    @BindView(R.id.et_logtis_phone)
    EditText et_logtis_phone; //聯絡電話
    @BindView(R.id.tv_logist_name)
    TextView tv_logist_name;  //收件人
    @BindView(R.id.tv_logist_phone)
    TextView tv_logist_phone;  //電話
    @BindView(R.id.tv_logist_address)
    TextView tv_logist_address;  //地址
    @BindView(R.id.tv_return_price)
    TextView tv_return_price;  //退款金額
    @BindView(R.id.rl_return_price)
    RelativeLayout rl_return_price;  //退款金額 layout

    @BindView(R.id.rl_nego_history)
    RelativeLayout rl_nego_history;  //協商歷史頁面

    @BindView(R.id.tv_logtis_sub)
    TextView tv_logtis_sub;
    @BindView(R.id.tv_update)
    TextView tv_update;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.popup_view)
    TextView popup_view;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_tips_one)
    TextView tv_tips_one;
    @BindView(R.id.tv_tips_two)
    TextView tv_tips_two;
    @BindView(R.id.tv_tips_three)
    TextView tv_tips_three;

    @BindView(R.id.rl_layout_cone)
    RelativeLayout rl_layout_cone;


    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;


    /**
     * Set in SetData before the image request is made, so it is available when image rows bind.
     */
    private String goods_img_url_prefix;


    private CommonAdapter orderAdapter;

    /**
     * Binds one return image per row. It builds the URL by plain concatenation with no separator
     * added: prefix "P/", path "a/" and name "b.jpg" give "P/a/b.jpg". The item is stored on the
     * row view's tag.
     */
    private IViewHolderConvert<OrderReturnImageRespond> viewHolderConvert = new IViewHolderConvert<OrderReturnImageRespond>() {
        @Override
        public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, OrderReturnImageRespond respond, int position) {

            ImageView selected_text_img = holder.getView(R.id.selected_text_img);


            String path = goods_img_url_prefix + respond.getFilePath() + respond.getFileName();

            // options is assigned in loadViewData right after the adapter is created. Rows only
            // bind after images arrive, so the placeholder, error image and full disk caching are
            // already set here.
            Glide.with(OrderSaleInfoAct.this).
                    load(path).
                    apply(options).
                    into(selected_text_img);

            holder.itemView.setTag(respond);

        }
    };


    @Override
    public int getResLayoutId() {
        return R.layout.act_order_sale_info;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        setTopTitle("退款详情");
        // Bundle.getInt returns 0 for a missing key, so an absent isonly is read as 0, the
        // refund-and-return case.
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getInt("orderId");
        isonly = bundle.getInt("isonly");

        // The carrier list view is built in code rather than taken from the layout, and is shown
        // inside a popup anchored to tv_logtis_choose.
        lv = new ListView(this);
        dc_info = new ArrayList<>();
        adapter = new OrderSaleInfo_adapter(this);
        lv.setAdapter(adapter);


        // The adapter starts empty; ReturnOrderInfoImg fills its data list once the images
        // respond.
        orderAdapter = RecyclerUtil.initHorListAdapter(mContext, recycler_view, R.layout.adapter_order_infoimg, viewHolderConvert, null, 10, 0);
        options = new RequestOptions();
        options.error(R.mipmap.icon_default_cover_555);
        options.placeholder(R.mipmap.icon_default_cover_555);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        ReturnOrderInfo(orderId);  //售後訂單申請詳情

    }


    /**
     * Posts user_id and orderId to ReturnOrderDetail behind a wait dialog, which the callback
     * dismisses. It runs once on start and again after each successful logistics save.
     */
    private void ReturnOrderInfo(int orderId) {
        DataCallBack<RetuenOrderInfoRespond> dataCallBack = new DataCallBack<RetuenOrderInfoRespond>() {
            @Override
            public void respondModel(RetuenOrderInfoRespond retuenOrderInfoRespond) {
                dismissWaitDialog();
                if (retuenOrderInfoRespond != null) {

                    SetData(retuenOrderInfoRespond);
                    // Must follow SetData, because SetData is what assigns productID and the image
                    // URL prefix that this request and the row binding use.
                    ReturnOrderInfoImg(productID);
                }
            }
        };

        // Form-style body; values are appended as they are, without encoding.
        String postStr = "user_id=" + getUserId_2() + "&orderId=" + orderId;

        showWaitDialog();

        new HttpRetrofit.Builder<>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("ReturnOrderDetail")
                .setPostStr(postStr)
                .setDataCallBack(dataCallBack)
                .create();
    }


    /**
     * 撤銷售後單
     */
    private void CancelReturnOrder(int orderId) {
        // setIsBackRootModel(true) asks for the raw root response so the code can be checked.
        // 10000 means success: a toast is shown and the screen closes. Any other code shows the
        // server message and the screen stays open.
        DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond rootRespond) {
                if (rootRespond.getCode() == 10000) {
                    showToast("撤销成功");
                    finish();
                } else {
                    showToast(rootRespond.getMsg());
                }
            }
        };

        String postStr = "user_id=" + getUserId_2() + "&orderId=" + orderId;
        new HttpRetrofit.Builder<>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("CancelReturnOrder")
                .setIsBackRootModel(true)
                .setPostStr(postStr)
                .setDataCallBack(dataCallBack)
                .create();
    }


    /**
     * 售後訂單申請詳情圖片
     */
    private void ReturnOrderInfoImg(String productID) {
        // A null list leaves the images as they were. An empty list hides the recycler. A
        // non-empty list replaces the adapter data, clearing it first so that reloading after a
        // logistics save does not add duplicates.
        DataCallBack<List<OrderReturnImageRespond>> dataCallBack = new DataCallBack<List<OrderReturnImageRespond>>() {
            @Override
            public void respondModel(List<OrderReturnImageRespond> orderReturnImageResponds) {

                if (orderReturnImageResponds != null) {
                    if (orderReturnImageResponds.size() > 0) { // 圖片列表有資料才顯示
                        recycler_view.setVisibility(View.VISIBLE);
                        orderAdapter.getDatas().clear();
                        orderAdapter.getDatas().addAll(orderReturnImageResponds);
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        recycler_view.setVisibility(View.GONE);
                    }
                }

            }
        };

        String postStr = "user_id=" + getUserId_2() + "&return_goods_id=" + productID;
        new HttpRetrofit.Builder<>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("ReturnOrderDetailImage")
                .setPostStr(postStr)
                .setDataCallBack(dataCallBack)
                .create();
    }


    /**
     * 售後訂單物流資訊
     */
    private void LogisticsInfo(int orderId) {
        // Called only from the status "6" branch of SetData. A non-null response fills the return
        // address and carrier list through setLogtis.
        DataCallBack<OrderReturnAgreeRespond> dataCallBack = new DataCallBack<OrderReturnAgreeRespond>() {
            @Override
            public void respondModel(OrderReturnAgreeRespond orderReturnAgreeRespond) {
                if (orderReturnAgreeRespond != null) {
                    setLogtis(orderReturnAgreeRespond);
                }
            }
        };
        String postStr = "user_id=" + getUserId_2() + "&orderId=" + orderId;
        new HttpRetrofit.Builder<>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("ReturnOrderLogisticsInfo")
                .setPostStr(postStr)
                .setDataCallBack(dataCallBack)
                .create();
    }


    /**
     * 保存售後訂單物流資訊
     */
    private void SaveLogisticsInfo(int orderId) {
        // 10000 means the save worked, and the details are fetched again so the screen moves to
        // whatever status the server now reports. Any other code shows the server message and
        // keeps the entered values.
        DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond rootRespond) {

                if (rootRespond.getCode() == 10000) {
                    showToast("提交成功");
                    ReturnOrderInfo(orderId);
                } else {
                    showToast(rootRespond.getMsg());
                }

            }
        };
        // The builder is cleared first so that fields from an earlier request are not sent again.
        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId_2());
        parameter.append("&orderId=").append(orderId);
        parameter.append("&dc_code=").append(dc_code);
        // The carrier name comes from the label text and the code from dc_code; both are set at
        // the same points, so they name the same carrier.
        parameter.append("&dc_name=").append(tv_logtis_choose.getText().toString());
        parameter.append("&dc_order_no=").append(et_logtis_num.getText().toString());
        parameter.append("&return_phone=").append(et_logtis_phone.getText().toString());
        new HttpRetrofit.Builder<>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("SaveOrderLogisticsInfo")
                .setIsBackRootModel(true)
                .setPostStr(parameter.toString())
                .setDataCallBack(dataCallBack)
                .create();
    }


    /**
     * Applies the details response to the screen in two steps: status-specific panels and texts
     * first, then the fields shared by every status. Status strings that match no branch leave
     * visibilities as they already are.
     */
    private void SetData(RetuenOrderInfoRespond respond) {


        Goods_return_status = respond.getGoods_return_status();

        // Waiting for the merchant: shows the edit and customer-service buttons and the
        // application summary, and hides the logistics form.
        if (Goods_return_status.equals("5")) {

            tv_update.setVisibility(View.VISIBLE);
            tv_service.setVisibility(View.VISIBLE);
            rl_return_price.setVisibility(View.GONE);
            ly_return_info.setVisibility(View.VISIBLE);
            ly_return_logistics.setVisibility(View.GONE);
            ly_botom_button.setVisibility(View.VISIBLE);
            ly_botom_sub.setVisibility(View.GONE);
            tv_return_status.setText("等待商家确认...");

            // is_revocation is compared as the string "true". When it is "true", the withdraw
            // button is hidden and made unclickable.
            if (respond.getIs_revocation().equals("true")) {

                tv_back.setVisibility(View.INVISIBLE);
                tv_back.setClickable(false);
            } else {
                tv_back.setVisibility(View.VISIBLE);
                tv_back.setClickable(true);
            }

            // With isonly 0 (refund and return) the tips describe the return and shipping steps.
            // With isonly 1 (refund only) they describe the review before the refund.
            if (isonly == 0) {//退款退货

                tv_tips_one.setText("若商家同意退货：请您在7天内按照给出的地址退货，并填写退货物流单号，");
                tv_tips_two.setText("若商家拒绝：您将有7天时间修改申请或联系客服");
                tv_tips_three.setText("若商家未处理：超过7天系统自动为您退款");

            } else if (isonly == 1) { //仅退款
                tv_tips_one.setText("客服人员将在7个工作日内确认您的退款申请，");
                tv_tips_two.setText("通过后，将退款至您的支付账号");
                tv_tips_three.setText("若超过7天未处理，系统将自动为您退款");
            }

        } else if (Goods_return_status.equals("6")) {
            // Merchant agreed: the logistics request starts right away, and setLogtis fills the
            // address and carriers when it answers. Meanwhile the form and submit bar are shown,
            // and the summary and action bar are hidden.
            LogisticsInfo(orderId);
            rl_return_price.setVisibility(View.VISIBLE);
            ly_return_info.setVisibility(View.GONE);
            ly_return_logistics.setVisibility(View.VISIBLE);
            ly_botom_button.setVisibility(View.GONE);
            ly_botom_sub.setVisibility(View.VISIBLE);
            if (respond.getReturn_goods_info() != null && respond.getReturn_goods_info().size() > 0) {
                // The refund price is taken from the first return_goods_info entry only.
                tv_return_price.setText("¥" + respond.getReturn_goods_info().get(0).getReturn_goods_price());
            }
            tv_return_status.setText("商家已同意您的申请，\n请退货并填写物流信息");
            tv_tips_one.setVisibility(View.GONE);
            tv_tips_two.setVisibility(View.GONE);
            tv_tips_three.setText("若超过7天未处理，系统将自动取消退款申请");

        } else if (Goods_return_status.equals("-1") || respond.getIs_revocation().equals("true")) {//拒绝狀態

            rl_return_price.setVisibility(View.GONE);
            ly_return_info.setVisibility(View.VISIBLE);
            ly_return_logistics.setVisibility(View.GONE);
            ly_botom_button.setVisibility(View.VISIBLE);
            ly_botom_sub.setVisibility(View.GONE);


            // Status "-1" hides and disables both withdraw and edit. The else path is reached only
            // when the status is not "-1", so is_revocation must be "true" there; withdraw is
            // hidden and edit is enabled.
            if (Goods_return_status.equals("-1")) {
                tv_back.setVisibility(View.INVISIBLE);
                tv_update.setVisibility(View.INVISIBLE);
                tv_back.setClickable(false);
                tv_update.setClickable(false);
            } else {
                if (respond.getIs_revocation().equals("true")) {
                    tv_back.setVisibility(View.INVISIBLE);
                    tv_update.setVisibility(View.VISIBLE);
                    tv_back.setClickable(false);
                    tv_update.setClickable(true);
                }
            }
            tv_return_status.setText("商家拒绝您的申请");
            tv_tips_one.setVisibility(View.GONE);
            tv_tips_two.setVisibility(View.GONE);
            tv_tips_three.setText("您可以重新申请退款或者联系客服，商家拒绝申请后，退款申请仅可申请一次哦");

        } else if (Goods_return_status.equals("11")) {
            rl_return_price.setVisibility(View.GONE);
            ly_return_info.setVisibility(View.VISIBLE);
            ly_return_logistics.setVisibility(View.GONE);
            ly_botom_button.setVisibility(View.GONE);
            ly_botom_sub.setVisibility(View.GONE);
            tv_return_status.setText("退款成功");
            tv_tips_one.setVisibility(View.GONE);
            tv_tips_two.setVisibility(View.GONE);
            tv_tips_three.setText("系统会在1-2天内将退款原路退还，若超时未收到退款，请联系官方客服核实。");
        } else if (Goods_return_status.equals("7")) {

            rl_return_price.setVisibility(View.GONE);
            ly_return_info.setVisibility(View.VISIBLE);
            ly_return_logistics.setVisibility(View.GONE);
            ly_botom_button.setVisibility(View.GONE);
            ly_botom_sub.setVisibility(View.GONE);
            tv_return_status.setText("待商家确认收货");
            tv_tips_one.setVisibility(View.GONE);
            tv_tips_two.setVisibility(View.GONE);
            tv_tips_three.setText("若商家超7未处理，系统将自动确认收货");

        }


        // Set after the status branches for every status, so the image request that follows
        // SetData always has the current id.
        productID = String.valueOf(respond.getId());
        goods_img_url_prefix = respond.getGoods_img_url_prefix();

        // The summary texts are written only when return_goods_info has an entry; otherwise they
        // keep their earlier text. The type label reads refund_type from the response rather than
        // isonly: 0 shows refund only, and any other value shows refund and return.
        if (respond.getReturn_goods_info() != null && respond.getReturn_goods_info().size() > 0) {
            tv_order_num.setText("订单编号：" + respond.getReturn_goods_info().get(0).getReturn_order_num());
            tv_order_time.setText("申请时间：" + respond.getReturn_goods_info().get(0).getReturn_apply_time());
            tv_order_money.setText("退款金额：" + respond.getReturn_price());
            tv_order_type.setText(respond.getReturn_goods_info().get(0).getRefund_type() == 0 ? "退款类型：仅退款" : "退款类型：退款退货");
            tv_order_reason.setText("退款原因：" + respond.getRefund_reason());
            if (!TextUtils.isEmpty(respond.getReturn_content())) {
                tv_order_info.setText("退款说明：" + respond.getReturn_content());
            } else {
                tv_order_info.setText("退款说明：无");
            }
            // Concatenating with "" turns the value into a string; a null phone becomes the text
            // "null".
            return_phone = respond.getReturn_phone() + "";
            tv_order_tel.setText("联系方式：" + respond.getReturn_phone());
        }
    }

    /**
     * Fills the receiver name, phone and address. dc_info is replaced even when the server list is
     * null or empty. The popup adapter and default selection change only when there is at least
     * one carrier, and the first carrier becomes the default.
     */
    private void setLogtis(OrderReturnAgreeRespond respond) {

        tv_logist_name.setText(respond.getReceiv_name());
        tv_logist_phone.setText(respond.getReceiv_phone());
        tv_logist_address.setText(respond.getSelf_address());

        dc_info = respond.getDc_info();
        if (respond.getDc_info() != null && respond.getDc_info().size() > 0) {
            // The adapter gets the same list object as dc_info, so a row position in the popup is
            // also an index into dc_info.
            adapter.setItems(respond.getDc_info());
            adapter.notifyDataSetChanged();
            tv_logtis_choose.setText(respond.getDc_info().get(0).getDc_name());
            dc_code = respond.getDc_info().get(0).getDc_code();
        }
    }

    /**
     * This screen uses no presenter; all requests are made directly from the activity.
     */
    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    /**
     * Handles every tappable control: customer service, negotiation history, carrier choice, edit,
     * withdraw and logistics submit.
     */
    @OnClick({R.id.tv_back, R.id.rl_nego_history, R.id.tv_logtis_choose, R.id.tv_update, R.id.tv_logtis_sub,R.id.tv_service})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_service:
                AndroidUtil.goToAct(getContext(), ServiceAct.class);
                break;
            case R.id.rl_nego_history:
                Bundle bundle = new Bundle();
                bundle.putInt("orderId", orderId);
                AndroidUtil.goToAct(mContext, OrderSaleHistoryAct.class, bundle);
                break;

            case R.id.tv_logtis_choose:
                // Reuses the single list view built in loadViewData. Each tap opens a new popup
                // around it.
                final PopupWindow popupWindow = PoupWindowUtil.showPoupListNormal(tv_logtis_choose, lv, 600, null);

                // Set on every open, which replaces the earlier listener so the click closes the
                // popup that is currently showing.
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // When no carriers have loaded, a tap changes nothing and the popup stays
                        // open.
                        if (dc_info != null && dc_info.size() > 0) {
                            tv_logtis_choose.setText(dc_info.get(i).getDc_name());
                            dc_code = dc_info.get(i).getDc_code();
                            popupWindow.dismiss();
                        }
                    }
                });
                break;

            // Opens the edit screen with orderId, isonly, productID and a flag of 2.
            case R.id.tv_update:
                Bundle b = new Bundle();
                b.putInt("orderId", orderId);
                b.putInt("flag", 2);
                b.putInt("isonly", isonly);
                b.putString("productID", productID);
                AndroidUtil.goToAct(mContext, OrderSaleAct.class, b);
                break;

            // Asks for confirmation first; only the button0 handler sends the cancel request,
            // after closing the dialog.
            case R.id.tv_back:
                final CustomDialog dialog = new CustomDialog(mContext);
                CustomDialogModel model = new CustomDialogModel();
                model.setInfo("是否撤销退款");
                model.setButton1Name("取消");
                model.setButton0OnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        CancelReturnOrder(orderId);
                    }
                });

                dialog.init(model).show();
                break;
            // Checks the tracking number first, then the phone. The save runs only when both have
            // text; isEmpty looks only at length, so spaces count as text.
            case R.id.tv_logtis_sub:
                if (et_logtis_num.getText().toString().isEmpty()) {
                    showToast("请填写物流单号");
                } else if (et_logtis_phone.getText().toString().isEmpty()) {
                    showToast("请填写手机号码");
                } else {
                    SaveLogisticsInfo(orderId);
                }
                break;

            default:
                break;
        }

    }


    /**
     * Popup list adapter for carriers that shows each carrier's dc_name in an adapter_feed row.
     */
    class OrderSaleInfo_adapter extends BaseAdapter {
        List<OrderReturnAgreeRespond.DcInfoBean> items;
        LayoutInflater inflater;
        Context context;
        /**
         * Holds the holder of the row most recently bound by getView.
         */
        ViewHolder vh;

        public OrderSaleInfo_adapter(Context context) {
            items = new ArrayList<>();
            inflater = LayoutInflater.from(context);
            this.context = context;
        }

        public List<OrderReturnAgreeRespond.DcInfoBean> getItems() {
            // Returns a fresh empty list when items is null, instead of null.
            return items == null ? new ArrayList<OrderReturnAgreeRespond.DcInfoBean>() : items;
        }

        public void setItems(List<OrderReturnAgreeRespond.DcInfoBean> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup arg2) {
            vh = null;
            // Inflates a row only when there is no recycled view to reuse. The holder stored in
            // the tag saves looking up the text view again on reuse.
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = inflater.inflate(R.layout.adapter_feed, null);
                vh.feed_type = (TextView) convertView.findViewById(R.id.feed_type);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            // Sets the text on every call, recycled or new, so a reused row never shows the
            // previous carrier.
            vh.feed_type.setText(items.get(position).getDc_name());

            return convertView;
        }

        class ViewHolder {
            TextView feed_type;
        }
    }


}
