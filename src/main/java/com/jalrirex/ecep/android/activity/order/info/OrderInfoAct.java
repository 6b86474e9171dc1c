/*
 * Shows a single shop order and offers the actions its status allows: paying, cancelling,
 * deleting, asking for a refund, confirming receipt, reviewing, tracking shipment, buying again,
 * and joining or inviting to a group buy. loadViewData reads the order keys from the intent extras
 * and calls loadOrderDetail. That callback stores order_status in orderState, fills the views,
 * fetches the product's price specs, runs countTime and then buttonAction to set the button
 * labels. The response is kept as the tag of each action view, and onClick reads it back with
 * orderState to decide what a tap does, so labels and click branches must stay in step. A Handler
 * tick every second counts down milliseconds held in view tags and can change orderState locally,
 * while payment and sharing go through the WeChat and Alipay SDKs.
 */
package com.jalrirex.ecep.android.activity.order.info;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.appraise.AppraiseAct;
import com.jalrirex.ecep.android.activity.groupBuy.GroupBuyAct;
import com.jalrirex.ecep.android.activity.mine.service.ServiceAct;
import com.jalrirex.ecep.android.activity.order.OrderDeliveryAct;
import com.jalrirex.ecep.android.activity.order.OrderSaleAct;
import com.jalrirex.ecep.android.activity.order.OrderSaleInfoAct;
import com.jalrirex.ecep.android.activity.order.prepare.PrepareOrderAct;
import com.jalrirex.ecep.android.activity.product.info.ProductInfoAct;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.dialog.BuyProductDialog;
import com.jalrirex.ecep.android.dialog.CustomDialog;
import com.jalrirex.ecep.android.dialog.PayTypeDialog;
import com.jalrirex.ecep.android.dialog.ShareTypeDialog;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.model.CustomDialogModel;
import com.jalrirex.ecep.bean.respond.RootRespond;
import com.jalrirex.ecep.bean.respond.order.OrderDetailRespond;
import com.jalrirex.ecep.bean.respond.order.OrderGroupMemberRespond;
import com.jalrirex.ecep.bean.respond.order.OrderPayByAliPayRespond;
import com.jalrirex.ecep.bean.respond.order.OrderPayByWeChatRespond;
import com.jalrirex.ecep.bean.respond.order.UserInfoItemRespond;
import com.jalrirex.ecep.bean.respond.product.info.GroupBuyItemRespond;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoGroupBuyRespond;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoRespond;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.DateUtil;
import com.jalrirex.ecep.util.LogUtil;
import com.jalrirex.ecep.util.NumberUtil;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Screen state lives in the fields below: views bound by ButterKnife, the product data used for
 * group-buy purchases, the order keys from the launching intent, and orderState, which every
 * branching method reads.
 */
public class OrderInfoAct extends BaseAct {
    @BindView(R.id.ll_orderPrice)
    LinearLayout ll_orderPrice;
    @BindView(R.id.ll_orderBottom)
    LinearLayout ll_orderBottom;
    @BindView(R.id.iv_orderState)
    ImageView iv_orderState;
    @BindView(R.id.tv_orderState)
    TextView tv_orderState;
    @BindView(R.id.tv_stateInfo)
    TextView tv_stateInfo;
    @BindView(R.id.iv_logistics)
    ImageView iv_logistics;
    @BindView(R.id.tv_logisticsInfo)
    TextView tv_logisticsInfo;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rl_orderLogistics)
    RelativeLayout rl_orderLogistics;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rl_orderAddress)
    RelativeLayout rl_orderAddress;
    @BindView(R.id.rl_orderProduct)
    RelativeLayout rl_orderProduct;
    @BindView(R.id.iv_productPicture)
    ImageView iv_productPicture;
    @BindView(R.id.tv_productName)
    TextView tv_productName;
    @BindView(R.id.tv_groupMark)
    TextView tv_groupMark;
    @BindView(R.id.tv_productPrice)
    TextView tv_productPrice;
    @BindView(R.id.tv_productCount)
    TextView tv_productCount;
    @BindView(R.id.tv_invite)
    TextView tv_invite;
    @BindView(R.id.tv_totalPrice)
    TextView tv_totalPrice;
    @BindView(R.id.tv_couponPrice)
    TextView tv_couponPrice;
    @BindView(R.id.tv_payPrice)
    TextView tv_payPrice;
    @BindView(R.id.tv_distributionPrice)
    TextView tv_distributionPrice;
    @BindView(R.id.tv_integralPrice)
    TextView tv_integralPrice;
    @BindView(R.id.tv_logisticsPrice)
    TextView tv_logisticsPrice;
    @BindView(R.id.tv_price)
    TextView tv_price;
    /**
     * Its tag holds the remaining milliseconds of the current order countdown as a boxed long;
     * countTime sets it, and endRunnable shows it, then stores one second less.
     */
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.ll_orderGroup)
    LinearLayout ll_orderGroup;
    @BindView(R.id.rv_groupMember)
    RecyclerView rv_groupMember;
    @BindView(R.id.rl_orderMember)
    LinearLayout rl_orderMember;
    @BindView(R.id.rl_group2)
    RelativeLayout rl_group2;
    @BindView(R.id.iv_gourp1)
    ImageView iv_gourp1;
    @BindView(R.id.iv_gourp2)
    ImageView iv_gourp2;
    @BindView(R.id.tv_group1Name)
    TextView tv_group1Name;
    @BindView(R.id.tv_group2Name)
    TextView tv_group2Name;
    @BindView(R.id.tv_group1Num)
    TextView tv_group1Num;
    @BindView(R.id.tv_group2Num)
    TextView tv_group2Num;
    /**
     * The tags of tv_group1Time and tv_group2Time hold each open group's remaining milliseconds,
     * set in getProductGroupBuy and counted down by endRunnable.
     */
    @BindView(R.id.tv_group1Time)
    TextView tv_group1Time;
    @BindView(R.id.tv_group2Time)
    TextView tv_group2Time;
    /**
     * The tags of tv_group2ing and tv_group1ing hold the listed group's id, which onClick casts to
     * int, so it must be stored as an Integer.
     */
    @BindView(R.id.tv_group2ing)
    TextView tv_group2ing;
    @BindView(R.id.tv_group1ing)
    TextView tv_group1ing;
    @BindView(R.id.tv_gourpAll)
    TextView tv_gourpAll;
    @BindView(R.id.rl_orderStatus)
    RelativeLayout rl_orderStatus;
    @BindView(R.id.rl_orderTime)
    RelativeLayout rl_orderTime;
    @BindView(R.id.tv_orderNum)
    TextView tv_orderNum;
    @BindView(R.id.tv_orderTime)
    TextView tv_orderTime;
    @BindView(R.id.tv_payType)
    TextView tv_payType;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.rl_orderService)
    RelativeLayout rl_orderService;
    @BindView(R.id.iv_arror)
    ImageView iv_arror;
    /**
     * The five action views from here on change label and visibility with the order status in
     * buttonAction and countTime. onClick decides by orderState and the refund fields, not by the
     * shown text, and reads the order from each view's tag.
     */
    @BindView(R.id.tv_cancelOrder)
    TextView tv_cancelOrder;
    @BindView(R.id.tv_oneMore)
    TextView tv_oneMore;
    @BindView(R.id.tv_logistics)
    TextView tv_logistics;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_backPrice)
    TextView tv_backPrice;
    /**
     * Created on the first join-group tap and reused afterwards, so it keeps the productInfo it
     * was first built with.
     */
    private BuyProductDialog buyProductDialog;
    /**
     * Set by the loadProductData callback; it stays null until that request answers, and
     * join-group taps are ignored while it is null.
     */
    private ProductInfoRespond productInfo;
    /**
     * Spec prices parsed in loadProductData and handed to the buy dialog; the list is created once
     * in loadViewData and entries are only ever appended.
     */
    private ArrayList<ProductInfoAct.Price> priceList;
    //是否是拼团订单
    private String groupId;
    /**
     * Order number and id from the intent extras; cancelOrder reuses the number, with groupId, to
     * reload the detail after a successful cancel.
     */
    private String orderNum;
    private int orderId;
    /**
     * Grid adapter for group member avatars, replaced by a fresh one on every getGroupMember call.
     */
    private CommonAdapter memberAdapter;
    /**
     * Built on the thread that constructs the activity, so endRunnable runs on the main thread and
     * may touch views; onDestroy removes its pending posts.
     */
    private Handler endHandler = new Handler();
    //支付对话框
    private PayTypeDialog payTypeDialog;
    //微信分享
    private ShareTypeDialog shareTypeDialog;
    /**
     * WeChat API handle created and registered in loadViewData; toPayByWeChat and shareWeChat send
     * through it, so neither may run before loadViewData.
     */
    private IWXAPI msgApi;
    /**
     * Application id passed to both createWXAPI and registerApp; a pay request instead carries the
     * appId returned by the server.
     */
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Last known order_status. It is -1 before the detail arrives, which matches no branch, so
     * buttonAction, countTime, endRunnable and the click branches do nothing state-specific until
     * then. countTime and endRunnable may change it locally to 0 or 40 when a countdown has run
     * out, without any server call.
     */
    private int orderState=-1;

    @Override
    public int getResLayoutId() {
        return R.layout.act_order_info;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        setTopTitle("订单详情");
        // registerApp must come before any sendReq call made by toPayByWeChat or shareWeChat.
        msgApi = WXAPIFactory.createWXAPI(this, APP_ID, false);
        msgApi.registerApp(APP_ID);
        // Expects orderNum and groupId as strings and orderId as an int; getInt yields 0 when that
        // key is absent.
        Bundle bundle = getIntent().getExtras();
        orderNum = bundle.getString("orderNum");
        orderId = bundle.getInt("orderId");
        groupId = bundle.getString("groupId");
        priceList = new ArrayList<>();
        loadOrderDetail(orderNum,orderId,groupId);
        // The tick starts before the detail has arrived; until countTime and getProductGroupBuy
        // store countdown values, endRunnable finds null tags and only reschedules itself.
        endHandler.postDelayed(endRunnable, 1000);
    }


    /**
     * Posts user_id, orderNum and id to getOrderDetail and fills the screen from the answer. The
     * wait dialog shown here is dismissed only in the loadProductData callback, which this
     * callback starts. Step order in the callback matters: orderState first, then the status
     * texts, then countTime, which may change orderState for an expired countdown, and last
     * buttonAction, which lays out the buttons for the possibly updated state.
     */
    private void loadOrderDetail(final String orderNum, final int orderId, final String groupId){
        DataCallBack dataCallBack = new DataCallBack<OrderDetailRespond>() {
            @Override
            public void respondModel(OrderDetailRespond respond) {
                // Kept in the field because countTime, buttonAction, endRunnable and onClick all
                // read orderState rather than the response.
                orderState = respond.getOrder_status();
                int commentcount=respond.getComment_count();
                //加载商品信息（拼团购买用）
                loadProductData(String.valueOf(respond.getGoods_list().get(0).getGoods_id()));

                // The four arrays are parallel: index i of state selects the icon, title and hint
                // at the same index. For example, status 30 is index 4, giving the daishouhuo
                // icon, 待收货 and the shipped hint. A status missing from the list leaves these
                // views as the layout defines them, and adding a state needs an entry at the same
                // position in all four arrays.
                int state[] = new int[]{0, 10, 16, 20, 30, 40, 50, 65, 90};
                int stateImg[] = new int[]{R.mipmap.ico_order_topay, R.mipmap.ico_order_topay, R.mipmap.ico_order_topay, R.mipmap.ico_order_daifahuo, R.mipmap.ico_order_daishouhuo, R.mipmap.ico_order_complete, R.mipmap.ico_order_topay, R.mipmap.ico_order_topay, R.mipmap.ico_order_tuangou};
                String stateText[] = new String[]{"订单已取消", "待付款", "货到付款", "待发货", "待收货", "交易完成", "已评价", "不可评价", "团购中"};
                String stateInfo[] = new String[]{"订单已取消", "宝贝选好就抓紧时间付款哦~", "货到付款", "卖家正在拼命打包中，请耐心等待~", "卖家已经发货啦，注意查收哦~", "交易完成，待评价", "已评价", "不可评价", "赶快邀请好友来拼单吧！"};
                for (int i = 0; i < state.length; i++) {
                    if (orderState == state[i]) {
                        iv_orderState.setImageResource(stateImg[i]);
                        tv_orderState.setText(stateText[i]);
                        tv_stateInfo.setText(stateInfo[i]);
                        // A cancelled order shows only the title; the hint line is hidden.
                        if (orderState == 0) {//订单已取消
                            tv_stateInfo.setVisibility(View.GONE);
                        }
                        // For a completed order, comment_count 0 keeps the pending-review hint, 1
                        // shows a plain completion text, and any other non-zero count shows the
                        // thank-you text.
                        if(orderState==40  && commentcount!=0){
                            if(commentcount==1){
                                tv_stateInfo.setText("交易完成");
                            }else{
                                tv_stateInfo.setText("感谢与您的相遇，常来看我呦～");
                            }
                        }
                        // Status codes in the array are distinct, so the first match is the only
                        // one.
                        break;
                    }
                }
                // Runs after the status texts because an expired countdown rewrites them, and
                // before buttonAction so the buttons follow the possibly changed state.
                countTime(respond);

                tv_name.setText(respond.getReceiver_Name());

                tv_phone.setText(respond.getReceiver_mobile());
                tv_address.setText(respond.getReceiver_area() + " " + respond.getReceiver_area_info());

                // With no logistics object the tracking row keeps its previous text; with one but
                // no process info it shows a placeholder and hides the time.
                if (respond.getLogistics() != null) {
                    if (respond.getLogistics().getWaybillprocessinfo() != null) {
                        tv_logisticsInfo.setText(respond.getLogistics().getWaybillprocessinfo().getProcessInfo());
                        tv_time.setText(respond.getLogistics().getWaybillprocessinfo().getUploadTime());
                        tv_time.setVisibility(View.VISIBLE);
                    } else {
                        tv_logisticsInfo.setText("暂无物流信息");
                        tv_time.setVisibility(View.GONE);
                    }
                }

                OrderDetailRespond.OrderDetailGoodsRespond goods = respond.getGoods_list().get(0);
                RequestOptions options = new RequestOptions();
                options.error(R.mipmap.icon_default_details);
                options.placeholder(R.mipmap.icon_default_details);
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                // Loads a smaller variant by appending the size suffix to the main photo path; the
                // default detail image shows while loading and on error.
                String smallpath = goods.getGoods_mainphoto_path() + "_200x200.jpg";
                Glide.with(mContext).load(smallpath).apply(options).into(iv_productPicture);

                tv_productName.setText(goods.getGoods_name());
                // The group badge is INVISIBLE rather than GONE, so the row keeps its layout when
                // the order has no group code.
                if (TextUtils.isEmpty(respond.getGroup_code())) {
                    tv_groupMark.setVisibility(View.INVISIBLE);
                } else {
                    tv_groupMark.setVisibility(View.VISIBLE);
                }
                tv_productPrice.setText("单价:"+NumberUtil.getInstance().formatPriceU(goods.getGoods_price()));
                // goods_count is a string. The spec text has <br> removed and full-width colons
                // turned into ASCII ones, so 颜色：红色<br> becomes 颜色:红色.
                tv_productCount.setText("购买数量:"+goods.getGoods_count() + " " + goods.getGoods_gsp_val().replace("<br>", "").replace("：", ":"));
                // The line total is unit price times the parsed count, multiplied in float and
                // rounded half-up to two decimals: 19.9 × 3 gives about 59.699997, kept as 59.70.
                // A non-numeric count makes parseInt throw NumberFormatException.
                float totalPrice = new BigDecimal(goods.getGoods_price() * Integer.parseInt(goods.getGoods_count())).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                tv_totalPrice.setText(NumberUtil.getInstance().formatPriceU(totalPrice));
                // The coupon is displayed from the raw value, before the next line replaces an
                // empty value with 0.
                tv_couponPrice.setText(NumberUtil.getInstance().formatPriceU(respond.getCoupon_price()));
                // Writes 0 back into the response for an empty coupon so Float.valueOf below does
                // not throw; other non-numeric text would still throw.
                respond.setCoupon_price(TextUtils.isEmpty(respond.getCoupon_price())?"0":respond.getCoupon_price());
                // The paid amount is the line total less coupon and points deduction: 59.70 − 10 −
                // 5 gives 44.70. A result of zero or below is shown as ￥0 instead of a negative
                // price.
                float payprice=totalPrice-Float.valueOf(respond.getCoupon_price())-respond.getIntegral_price();
                if(payprice>0){
                    float payprice_ = new BigDecimal(payprice).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    tv_payPrice.setText(NumberUtil.getInstance().formatPriceU(payprice_));
                }
                else{
                    tv_payPrice.setText("￥0");
                }
                tv_distributionPrice.setText(NumberUtil.getInstance().formatPriceU(respond.getDis_price()));
                tv_integralPrice.setText(NumberUtil.getInstance().formatPriceU(respond.getIntegral_price()));
                // Shipping of zero or less is shown as ￥0.
                if(respond.getShip_price()>0)
                tv_logisticsPrice.setText(NumberUtil.getInstance().formatPriceU(respond.getShip_price()));
                else
                    tv_logisticsPrice.setText("￥0");
                // The order total is shown as the server sends it and is not compared with the
                // locally derived pay price.
                tv_price.setText(NumberUtil.getInstance().formatPriceU(respond.getOrder_total_price()));
                tv_orderNum.setText(respond.getOrder_num());
                tv_orderTime.setText(DateUtil.getInstence().fromatTime(respond.getAddTime(), 2));
                tv_payType.setText(respond.getPayType());

                // Each action view carries the whole response as its tag, and onClick reads the
                // order only from these tags. tv_invite gets its tag separately, in buttonAction.
                tv_cancelOrder.setTag(respond);
                tv_oneMore.setTag(respond);
                tv_logistics.setTag(respond);
                tv_comment.setTag(respond);
                tv_backPrice.setTag(respond);
                rl_orderLogistics.setTag(respond);
                rl_orderProduct.setTag(respond);
                //状态改变关于按钮的变化
                buttonAction(respond,orderNum, groupId);
            }
        };
        // parameter is a builder shared by all requests here, so each one clears it with
        // setLength(0) and takes its string before another request is built.
        showWaitDialog();
        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId_2());
        parameter.append("&orderNum=").append(orderNum);
        parameter.append("&id=").append(orderId);
        new HttpRetrofit.Builder().setContext(mContext).setApiClass(ApiUtils.class).setApiMethodName("getOrderDetail")
                .setPostStr(parameter.toString()).setDataCallBack(dataCallBack).create();
    }


    /**
     * Shows the countdown belonging to the current state and stores remaining time minus one
     * second in tv_endTime's tag, so the first endRunnable tick shows one second less. Only states
     * 0, 10, 30 and 90 are handled; any other state leaves tv_endTime as it was.
     */
    private void countTime(OrderDetailRespond respond) {
        if (orderState == 0) {//订单已取消
            tv_endTime.setVisibility(View.GONE);
        } else if (orderState == 10) {//待付款
            tv_endTime.setVisibility(View.VISIBLE);
            long time = respond.getCancelOrderCountdown();
            if (time > 0) {
                tv_endTime.setText("剩" + DateUtil.getInstence().fromatTimeSurplus(time) + "自动取消订单");
                tv_endTime.setTag(time - 1000);
            } else {
                // An unpaid order whose cancel countdown has run out is shown as cancelled
                // locally; buttonAction, which runs next, then applies the cancelled layout for
                // state 0.
                orderState = 0;
                tv_endTime.setVisibility(View.GONE);
                iv_orderState.setImageResource(R.mipmap.ico_order_topay);
                tv_orderState.setText("订单已取消");
                tv_stateInfo.setText("订单已取消");
                tv_cancelOrder.setText("删除订单");
                tv_oneMore.setVisibility(View.VISIBLE);
                tv_comment.setVisibility(View.GONE);
            }
        } else if (orderState == 30) {//待收货
            tv_endTime.setVisibility(View.VISIBLE);
            // The auto-receipt time is in milliseconds as well; dd is one day, 86,400,000 ms, held
            // as a double so the division below is fractional.
            long time = respond.getAutoReceiptCountdown();
            int ss = 1000;
            int mi = ss * 60;
            int hh = mi * 60;
            double dd = hh * 24;
            double day = time / dd;
            if (time > 0) {
                // Remaining time rounds up to whole days: 90,000,000 ms is about 1.04 days and
                // shows 剩2天自动收货.
                if (Math.ceil(day)>=1) {
                    tv_endTime.setText("剩" + (int) Math.ceil(day) + "天" + "自动收货");
                }else {
                    tv_endTime.setText("剩" + DateUtil.getInstence().fromatTimeSurplus(time) + "自动收货");
                }
                // The tag is stored, but endRunnable only refreshes states 10 and 90, so this text
                // stays as first computed.
                tv_endTime.setTag(time - 1000);
            } else {
                // An expired receipt countdown marks the order completed locally as state 40, and
                // buttonAction then applies the completed layout.
                orderState = 40;
                tv_endTime.setVisibility(View.GONE);
                iv_orderState.setImageResource(R.mipmap.ico_order_topay);
                tv_orderState.setText("订单已自动收货");
                tv_stateInfo.setText("订单已自动收货");
                tv_cancelOrder.setText("删除订单");
                tv_oneMore.setVisibility(View.VISIBLE);
                tv_comment.setText("去评价");
                tv_comment.setVisibility(View.VISIBLE);
                tv_logistics.setVisibility(View.VISIBLE);
            }
        } else if (orderState == 90) {//团购中
            tv_endTime.setVisibility(View.VISIBLE);
            // Group-buy refund countdown; when it has run out the text shows zero, but orderState
            // stays 90.
            long time = respond.getRefundCountdown();
            if (time > 0) {
                tv_endTime.setText("剩" + DateUtil.getInstence().fromatTimeSurplus(time) + "未成团自动退款");
                tv_endTime.setTag(time - 1000);
            } else {
                tv_endTime.setText("剩00:00:00未成团自动退款");
            }
        }
    }

    /**
     * Sets visibility and labels of the action views for orderState and the refund fields.
     * isOrderRefund and is_refuse are compared with the string true, and returnOrderStatus codes
     * -1, 5, 6, 7 and 11 pick the refund status label on tv_backPrice. A change to any branch here
     * needs the matching branch in onClick, which decides by the same fields rather than by the
     * label.
     */
    private void buttonAction(OrderDetailRespond respond, String orderNum, String groupId){
        if (orderState == 0) {//订单已取消
            tv_backPrice.setVisibility(View.GONE);
            rl_orderLogistics.setVisibility(View.GONE);
            tv_cancelOrder.setVisibility(View.VISIBLE);
            tv_comment.setVisibility(View.GONE);
            tv_cancelOrder.setText("删除订单");
            tv_oneMore.setVisibility(View.VISIBLE);
            // A cancelled order that had a refund request offers the after-sale detail in the main
            // button's place.
            if(respond.getIsOrderRefund()!=null&&respond.getIsOrderRefund().equals("true")){//已申请退款
                tv_comment.setVisibility(View.VISIBLE);
                tv_comment.setText("售后详情");
            }
            else
                tv_comment.setVisibility(View.GONE);
        } else if (orderState == 10) {//待付款
            // Unpaid: the main button resumes payment, and the cancel button stays available.
            tv_backPrice.setVisibility(View.GONE);
            rl_orderLogistics.setVisibility(View.GONE);
            tv_cancelOrder.setVisibility(View.VISIBLE);
            tv_comment.setVisibility(View.VISIBLE);
            tv_comment.setText("继续付款");
            // For an unpaid order with no group id from the intent, the group id is looked up by
            // order number and its members are then loaded.
            if (TextUtils.isEmpty(groupId) || "0".equals(groupId)) {
                getGroupId(orderNum);
            }
        } else if (orderState == 16) {//货到付款
        } else if (orderState == 20) {//待发货
            tv_backPrice.setVisibility(View.VISIBLE);
            rl_orderLogistics.setVisibility(View.GONE);
            tv_cancelOrder.setVisibility(View.GONE);
            tv_comment.setVisibility(View.VISIBLE);
            // While a refund is under way, the refund label becomes a status display, and
            // setClickable(false) stops taps on it from opening the refund dialog.
            if(respond.getIsOrderRefund()!=null&&respond.getIsOrderRefund().equals("true")){//已申请退款
                tv_backPrice.setClickable(false);
                tv_comment.setText("售后详情");
                if(respond.getReturnOrderStatus()!=null){

                    if(respond.getReturnOrderStatus().equals("-1")){
                    tv_backPrice.setText("申请被拒绝");
                        // After a rejected refund, tv_logistics becomes a new refund entry unless
                        // is_refuse is true; with is_refuse null it keeps its visibility.
                        if(respond.getIs_refuse()!=null){
                            if(respond.getIs_refuse().equals("true")){
                                tv_logistics.setVisibility(View.GONE);
                            }else{
                                tv_logistics.setVisibility(View.VISIBLE);
                                tv_logistics.setText("申请退款");
                            }
                        }
                    }
                    else if(respond.getReturnOrderStatus().equals("5")){
                        tv_backPrice.setText("申请中");
                    }
                    else if(respond.getReturnOrderStatus().equals("6")){
                        tv_backPrice.setText("请填写退货信息");
                    }
                    else if(respond.getReturnOrderStatus().equals("7")){
                        tv_backPrice.setText("等待商家确认收货");
                    }
                    else if(respond.getReturnOrderStatus().equals("11")){
                        tv_backPrice.setText("退款已完成");
                    }
                }

            }
            else{
                tv_comment.setText("催单");
                tv_backPrice.setText("申请退款");
                tv_backPrice.setClickable(true);
            }
        } else if (orderState == 30) {//待收货
            // Awaiting receipt shows tracking, buy-again and the refund label; the branches below
            // only retitle or hide buttons made visible here.
            tv_backPrice.setVisibility(View.VISIBLE);
            rl_orderLogistics.setVisibility(View.VISIBLE);
            tv_oneMore.setVisibility(View.VISIBLE);
            tv_logistics.setVisibility(View.VISIBLE);
            tv_comment.setVisibility(View.VISIBLE);
            if(respond.getIsOrderRefund()!=null&&respond.getIsOrderRefund().equals("true")){//已申请退款
                tv_backPrice.setClickable(false);
                tv_comment.setText("售后详情");
                if(respond.getReturnOrderStatus()!=null){

                    // After a rejected (-1) or finished (11) refund, is_refuse picks the labels.
                    // true gives after-sale detail on tv_cancelOrder and buy-again on tv_oneMore;
                    // any other value gives a new refund request and after-sale detail. onClick's
                    // tv_cancelOrder and tv_oneMore branches test is_refuse the same way.
                    if(respond.getReturnOrderStatus().equals("-1")){
                        tv_backPrice.setText("申请被拒绝");
                        if(respond.getIs_refuse()!=null){
                            if(respond.getIs_refuse().equals("true")){
                                tv_comment.setText("确认收货");
                                tv_cancelOrder.setVisibility(View.VISIBLE);
                                tv_cancelOrder.setText("售后详情");
                                tv_oneMore.setText("再来一单");
                            }else{
                                tv_comment.setText("确认收货");
                                tv_cancelOrder.setVisibility(View.VISIBLE);
                                tv_cancelOrder.setText("申请退款");
                                tv_oneMore.setText("售后详情");
                            }
                        }
                    }
                    else if(respond.getReturnOrderStatus().equals("5")){
                        // While the refund is pending (codes 5, 6 or 7), the cancel slot is
                        // hidden.
                        tv_backPrice.setText("申请中");
                        tv_cancelOrder.setVisibility(View.GONE);
                    }
                    else if(respond.getReturnOrderStatus().equals("6")){
                        tv_backPrice.setText("请填写退货信息");
                        tv_cancelOrder.setVisibility(View.GONE);
                    }
                    else if(respond.getReturnOrderStatus().equals("7")){
                        tv_backPrice.setText("等待商家确认收货");
                        tv_cancelOrder.setVisibility(View.GONE);
                    }
                    else if(respond.getReturnOrderStatus().equals("11")){
                        tv_backPrice.setText("退款已完成");
                        if(respond.getIs_refuse()!=null){
                            if(respond.getIs_refuse().equals("true")){
                                tv_comment.setText("确认收货");
                                tv_cancelOrder.setVisibility(View.VISIBLE);
                                tv_cancelOrder.setText("售后详情");
                                tv_oneMore.setText("再来一单");
                            }else{
                                tv_comment.setText("确认收货");
                                tv_cancelOrder.setVisibility(View.VISIBLE);
                                tv_cancelOrder.setText("申请退款");
                                tv_oneMore.setText("售后详情");
                            }
                        }
                    }
                }

            }
            else{
                // With no refund request, the main button confirms receipt and the status label
                // offers a refund.
                tv_comment.setText("确认收货");
                tv_backPrice.setText("申请退款");
                tv_backPrice.setClickable(true);
            }
        } else if (orderState == 40) {//交易完成
            tv_backPrice.setVisibility(View.GONE);
            rl_orderLogistics.setVisibility(View.GONE);
            tv_oneMore.setVisibility(View.VISIBLE);
            tv_logistics.setVisibility(View.VISIBLE);
            tv_comment.setVisibility(View.VISIBLE);
            tv_cancelOrder.setVisibility(View.VISIBLE);
            tv_cancelOrder.setText("删除订单");
            // comment_count 0 offers a first review, 1 a follow-up review, and any other count
            // hides the button; onClick sends type 2 for 0 and 3 otherwise to the review screen.
            if(respond.getComment_count()==0){//没有评价过
                tv_comment.setVisibility(View.VISIBLE);
                tv_comment.setText("去评价");
            }
            else if(respond.getComment_count()==1){//追评
                tv_comment.setVisibility(View.VISIBLE);
                tv_comment.setText("再次评价");
            }
            else{
                tv_comment.setVisibility(View.GONE);
            }

            // A completed order with a refund request shows the refund status as a label that
            // cannot be tapped.
            if(respond.getIsOrderRefund()!=null&&respond.getIsOrderRefund().equals("true")) {//已申请退款
                tv_backPrice.setVisibility(View.VISIBLE);
                tv_backPrice.setClickable(false);
                if (respond.getReturnOrderStatus() != null) {
                    if (respond.getReturnOrderStatus().equals("-1")) {
                        tv_backPrice.setText("申请被拒绝");
                    } else if (respond.getReturnOrderStatus().equals("5")) {
                        tv_backPrice.setText("申请中");
                    } else if (respond.getReturnOrderStatus().equals("6")) {
                        tv_backPrice.setText("请填写退货信息");
                    } else if (respond.getReturnOrderStatus().equals("7")) {
                        tv_backPrice.setText("等待商家确认收货");
                    } else if (respond.getReturnOrderStatus().equals("11")) {
                        tv_backPrice.setText("退款已完成");
                    }
                }
            }
        } else if (orderState == 50) {//已评价
        } else if (orderState == 65) {//不可评价
        } else if (orderState == 90) {//团购中
            // A group still forming loads its members by group code and the product's open groups
            // by goods code; tv_invite gets the order tag here.
            tv_backPrice.setVisibility(View.GONE);
            rl_orderLogistics.setVisibility(View.GONE);
            tv_invite.setTag(respond);
            getGroupMember(respond.getGroup_code());
            getProductGroupBuy(respond.getGoods_code());
            tv_comment.setVisibility(View.VISIBLE);
            tv_comment.setText("邀请好友");
        }
    }

//获取商品信息列表
    private void loadProductData(String productId) {
        // Fills productInfo and priceList for the join-group dialog and closes the wait dialog
        // opened by loadOrderDetail. Each pricelist entry is flattened: braces and quotes removed,
        // commas turned into colons, then split on colons, so keys and values alternate. For
        // example, {"12":{"price":"10","groupprice":"8","count":"3"}} becomes 12, price, 10,
        // groupprice, 8, count, 3 and yields Price("12","8","10","3"). A missing key leaves its
        // field empty.
        DataCallBack dataCallBack = new DataCallBack<ProductInfoRespond>() {
            @Override
            public void respondModel(ProductInfoRespond respond) {
                dismissWaitDialog();
                productInfo = respond;
                //规格价格
                for (String str : respond.getPricelist()) {
                    String[] items = str.replace("{", "").replace("}", "").replace("\"", "").replace(",", ":").split(":");
                    String groupPrice = "", price = "", count = "";
                    // Each key takes the token after it, so a key that ends the array would make
                    // items[i + 1] throw ArrayIndexOutOfBoundsException.
                    for (int i = 0; i < items.length; i++) {
                        if ("groupprice".equals(items[i]))
                            groupPrice = items[i + 1];
                        if ("price".equals(items[i]))
                            price = items[i + 1];
                        if ("count".equals(items[i]))
                            count = items[i + 1];
                    }
                    // The first token becomes the spec key of the entry.
                    priceList.add(new ProductInfoAct.Price(items[0], groupPrice, price, count));
                }
            }
        };
        // Sent as positional arguments rather than a post body, so the shared parameter builder is
        // not touched.
        new HttpRetrofit.Builder().setContext(mContext).setApiClass(ApiUtils.class).setApiMethodName("getProductInfo")
                .setObjects(new Object[]{productId, getUserId_2()}).setDataCallBack(dataCallBack).create();
    }

    /**
     * Looks up an order's group id by posting the order number as orderid. On code 10000, the
     * string form of the data is used to load the members; any other code is ignored.
     */
    private void getGroupId(final String orderNum) {
        DataCallBack dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond respond) {
                if (respond.getCode() == 10000) {
                    getGroupMember(respond.getData().toString());
                }
            }
        };
        parameter.setLength(0);
        parameter.append("orderid=").append(orderNum);
        new HttpRetrofit.Builder().setContext(mContext).setApiClass(ApiUtils.class).setApiMethodName("getGroupId")
                .setPostStr(parameter.toString()).setIsBackRootModel(true).setDataCallBack(dataCallBack).create();
    }


//获取团购成员的头像
    private void getGroupMember(String groupId) {
        // Builds a new three-column grid adapter on each call, then posts group_id to
        // getGroupMember. A null or empty member list returns early and leaves the member row as
        // it was; otherwise the list replaces the adapter's data and the row is shown.
        memberAdapter = RecyclerUtil.initGridAdapter(mContext, rv_groupMember, R.layout.act_order_info_member_item, 3, memberHolderConvert, null, 0, 0);
        DataCallBack dataCallBack = new DataCallBack<OrderGroupMemberRespond>() {
            @Override
            public void respondModel(OrderGroupMemberRespond respond) {
                if (respond.getUserlist() == null || respond.getUserlist().size() == 0)
                    return;
                memberAdapter.getDatas().clear();
                memberAdapter.getDatas().addAll(respond.getUserlist());
                memberAdapter.notifyDataSetChanged();
                rl_orderMember.setVisibility(View.VISIBLE);
            }
        };
        parameter.setLength(0);
        parameter.append("group_id=").append(groupId);
        new HttpRetrofit.Builder().setContext(mContext).setApiClass(ApiUtils.class).setApiMethodName("getGroupMember")
                .setPostStr(parameter.toString()).setDataCallBack(dataCallBack).create();
    }

    private void getProductGroupBuy(final String productId) {
        // The goods code is kept as the tag so the see-all tap opens GroupBuyAct for the same
        // product.
        tv_gourpAll.setTag(productId);
        DataCallBack dataCallBack = new DataCallBack<ProductInfoGroupBuyRespond>() {
            @Override
            public void respondModel(ProductInfoGroupBuyRespond respond) {
                // Shows at most two open groups, since the request asks for begin 0 and max 2. A
                // null or empty list returns early and the group panel keeps its visibility.
                List<GroupBuyItemRespond> groupItem = respond.getUsergroup();
                if (groupItem == null || groupItem.size() == 0)
                    return;
                ll_orderGroup.setVisibility(View.VISIBLE);
                GroupBuyItemRespond item1 = groupItem.get(0);
                RequestOptions options = new RequestOptions();
                options.error(R.mipmap.ico_userdefault1);
                options.circleCrop();
                options.placeholder(R.mipmap.ico_userdefault1);
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                if (TextUtils.isEmpty(item1.getUser().getNickName()))
                    tv_group1Name.setText(item1.getUser().getUserName());
                else
                    tv_group1Name.setText(item1.getUser().getNickName());

                // Places still needed are the target size minus the joined count, e.g. 5 − 3 gives
                // 还差2人.
                tv_group1Num.setText("还差" + (item1.getGroupCount() - item1.getGroupJoinCount()) + "人");
                long time1 = item1.getCountdown();
                // Remaining milliseconds go into the tag for endRunnable; zero or less shows 已结束
                // straight away.
                tv_group1Time.setTag(time1);
                tv_group1Time.setText(time1 > 0 ? "距离结束 " + DateUtil.getInstence().fromatTimeSurplus(time1) : "已结束");
                // The group id stored here is read back by the join tap and cast to int.
                tv_group1ing.setTag(item1.getId());
                // Any exception while reading the user's photo path or starting the load is
                // swallowed, so a missing photo only leaves the avatar unloaded.
                try {
                    Glide.with(mContext).load(item1.getUser().getPhoto().getPath()).apply(options).into(iv_gourp1);
                } catch (Exception e) {
                }

                // The second row is shown only when a second group exists; endRunnable checks this
                // row's visibility before ticking its timer.
                if (groupItem.size() > 1) {
                    GroupBuyItemRespond item2 = groupItem.get(1);

                    if (TextUtils.isEmpty(item2.getUser().getNickName()))
                        tv_group2Name.setText(item2.getUser().getUserName());
                    else
                        tv_group2Name.setText(item2.getUser().getNickName());

                    tv_group2Num.setText("还差" + (item2.getGroupCount() - item2.getGroupJoinCount()) + "人");
                    long time2 = item2.getCountdown();
                    tv_group2Time.setTag(time2);
                    tv_group2Time.setText(time2 > 0 ? "距离结束 " + DateUtil.getInstence().fromatTimeSurplus(time2) : "已结束");
                    tv_group2ing.setTag(item2.getId());
                    rl_group2.setVisibility(View.VISIBLE);
                    try {
                        Glide.with(mContext).load(item2.getUser().getPhoto().getPath()).apply(options).into(iv_gourp2);
                    } catch (Exception e) {
                    }
                } else
                    rl_group2.setVisibility(View.GONE);
            }
        };
        // The body uses the key goods_cood as written and sends an empty group_id.
        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId_2());
        parameter.append("&goods_cood=").append(productId);
        parameter.append("&begin=").append(0);
        parameter.append("&max=").append(2);
        parameter.append("&group_id=");
        new HttpRetrofit.Builder().setContext(mContext).setApiClass(ApiUtils.class).setApiMethodName("getProductGroupBuy")
                .setPostStr(parameter.toString()).setDataCallBack(dataCallBack).create();
    }

    /**
     * No presenter is used; every request is made directly through HttpRetrofit.
     */
    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Removing pending ticks keeps endRunnable from touching views after the activity is gone;
        // endRunnable also stops rescheduling once isFinishing is true.
        endHandler.removeCallbacks(endRunnable);
        super.onDestroy();
    }

    /**
     * Dispatches by view id. Every branch that casts v.getTag() to OrderDetailRespond relies on a
     * tag set in the loadOrderDetail callback, or in buttonAction for tv_invite. Most branches
     * also test orderState, mirroring the labels set by buttonAction and countTime.
     */
    @OnClick({R.id.tv_invite, R.id.tv_gourpAll, R.id.tv_group1ing, R.id.tv_group2ing, R.id.tv_service, R.id.tv_cancelOrder, R.id.tv_oneMore, R.id.tv_logistics, R.id.tv_comment, R.id.tv_backPrice, R.id.rl_orderLogistics, R.id.rl_orderProduct})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_invite) {//邀请好友
            OrderDetailRespond order = (OrderDetailRespond) v.getTag();
            Bundle bundle = new Bundle();
            bundle.putString("productID", order.getGoods_code());
            bundle.putString("groupId", order.getGroup_code());
            bundle.putInt("orderId", order.getOrder_id());
            bundle.putString("orderNum", order.getOrder_num());
            AndroidUtil.goToAct(mContext, OrderGroupInfoAct.class, bundle);
        } else if (v.getId() == R.id.tv_gourpAll) {
            Bundle bundle = new Bundle();
            bundle.putString("productID", v.getTag().toString());
            bundle.putParcelable("productInfo",productInfo);
            AndroidUtil.goToAct(mContext, GroupBuyAct.class, bundle);
        } else if (v.getId() == R.id.tv_group1ing || v.getId() == R.id.tv_group2ing) {
            // Joining a listed group needs the product data, so the tap is ignored while
            // productInfo is null.
            if (productInfo != null) {
                if (buyProductDialog == null)
                    buyProductDialog = new BuyProductDialog(mContext, productInfo);
                // The price list and listener are set again on every tap, so the dialog reports to
                // a listener that captured the view just tapped.
                buyProductDialog.setPriceValue(priceList, 2);
                buyProductDialog.setOnStandardListener(new BuyProductDialog.OnStandardListener() {
                    @Override
                    public void onSureClick(Map<Integer, ProductInfoAct.Standard> standardMap, float price, int inventory, int number, int type) {
                        String standardName = "", standardId = "";
                        // Assumes the map is keyed 0 to size − 1. Names are joined with commas and
                        // ids with underscores, so entries 红色/3 and XL/7 give the standard string
                        // 红色,XL-3_7.
                        for (int i = 0; i < standardMap.size(); i++) {
                            standardName += standardMap.get(i).standardName;
                            standardId += standardMap.get(i).standardId;
                            if (i != standardMap.size() - 1) {
                                standardName += ",";
                                standardId += "_";
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putFloat("price", price);
                        // The group id comes from the tapped row's tag, an Integer stored in
                        // getProductGroupBuy.
                        bundle.putInt("groupId", (int) v.getTag());
                        bundle.putInt("inventory", inventory);
                        bundle.putParcelable("productInfo", productInfo);
                        bundle.putString("standard", standardName + "-" + standardId);
                        bundle.putInt("number", number);
                        bundle.putInt("type", type);
                        AndroidUtil.goToAct(mContext, PrepareOrderAct.class, bundle);
                    }
                });
                buyProductDialog.show();
            }
        }
        //客服
        else if (v.getId() == R.id.tv_service) {
            AndroidUtil.goToAct(getContext(), ServiceAct.class);
        }//退款
        else if (v.getId() == R.id.tv_backPrice) {
            // Refund request from the status label. After confirmation the refund form opens with
            // flag 1, plus isonly 1 for an order awaiting shipment, 0 for one awaiting receipt,
            // and no isonly key in any other state.
            final OrderDetailRespond order = (OrderDetailRespond) v.getTag();
            final CustomDialog dialog = new CustomDialog(mContext);
            CustomDialogModel model = new CustomDialogModel();
            model.setInfo("确定要申请退款吗？");
            model.setButton1Name("取消");
            model.setButton0OnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", order.getOrder_id());
                    bundle.putInt("flag", 1);
                    if (orderState == 20) {
                        bundle.putInt("isonly", 1);
                    } else if (orderState == 30) {
                        bundle.putInt("isonly", 0);
                    }
                    AndroidUtil.goToAct(mContext, OrderSaleAct.class, bundle);
                }
            });
            dialog.init(model).show();
        } else if (v.getId() == R.id.tv_cancelOrder) {//取消、删除订单或退款
            // The action depends on orderState: 0 and 40 delete, 10 cancels, and 30 either opens
            // after-sale detail or asks for a refund. The dialog model is filled per branch and
            // shown at the end, unless a branch returns first.
            final OrderDetailRespond order = (OrderDetailRespond) v.getTag();
            final CustomDialog dialog = new CustomDialog(mContext);
            CustomDialogModel model = new CustomDialogModel();
            if (orderState == 0) {
                model.setInfo("是否删除订单");
                model.setButton1Name("取消");
                model.setButton0OnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        deleteOrder(order.getOrder_id());
                    }
                });
            } else if (orderState == 10) {
                model.setInfo("是否取消订单");
                model.setButton1Name("取消");
                model.setButton0OnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        cancelOrder(order.getOrder_id());
                    }
                });
            }else if(orderState == 20) {

            }
            else if(orderState == 30) {//待收货
                // For an order awaiting receipt, is_refuse true matches the after-sale label and
                // opens that page without a dialog, false matches the refund label, and null
                // returns without showing anything.
                if(order.getIs_refuse()!=null){
                    if(order.getIs_refuse().equals("true")) {//售后详情
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderId", order.getOrder_id());
                        bundle.putString("productID", String.valueOf(order.getGoods_list().get(0).getGoods_id()));
                        bundle.putInt("isonly", 0);
                        AndroidUtil.goToAct(mContext, OrderSaleInfoAct.class, bundle);
                        return;
                    }else{//申请退款
                        model.setInfo("确定要申请退款吗？");
                        model.setButton1Name("取消");
                        model.setButton0OnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Bundle bundle = new Bundle();
                                bundle.putInt("orderId", order.getOrder_id());
                                bundle.putInt("flag", 1);
                                bundle.putInt("isonly", 0);
                                AndroidUtil.goToAct(mContext, OrderSaleAct.class, bundle);
                            }
                        });
                    }
                } else {
                    return;
                }
            }else if(orderState == 40) {//交易完成
                model.setInfo("是否删除订单");
                model.setButton1Name("取消");
                model.setButton0OnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        deleteOrder(order.getOrder_id());
                    }
                });
            }
            dialog.init(model).show();

        } else if (v.getId() == R.id.tv_oneMore) {//再来一单
            // Buy-again opens the product page, except for an order awaiting receipt whose refund
            // was rejected or finished. There is_refuse decides, as in buttonAction: true opens
            // the product, anything else opens after-sale detail.
            final OrderDetailRespond order = (OrderDetailRespond) v.getTag();
            if(orderState==30) {//待收货
                if ("-1".equals(order.getReturnOrderStatus())||"11".equals(order.getReturnOrderStatus())) {//退款被拒绝或已完成
                    if(order.getIs_refuse().equals("true")) {//再来一份
                        Bundle bundle = new Bundle();
                        bundle.putString("productID", String.valueOf(order.getGoods_list().get(0).getGoods_id()));
                        AndroidUtil.goToAct(mContext, ProductInfoAct.class, bundle);
                    }else{//售后详情
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderId", order.getOrder_id());
                        bundle.putString("productID", String.valueOf(order.getGoods_list().get(0).getGoods_id()));
                        bundle.putInt("isonly", 0);
                        AndroidUtil.goToAct(mContext, OrderSaleInfoAct.class, bundle);
                    }
                } else {//再来一份
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(order.getGoods_list().get(0).getGoods_id()));
                    AndroidUtil.goToAct(mContext, ProductInfoAct.class, bundle);
                }
            }else{//再来一份
                Bundle bundle = new Bundle();
                bundle.putString("productID", String.valueOf(order.getGoods_list().get(0).getGoods_id()));
                AndroidUtil.goToAct(mContext, ProductInfoAct.class, bundle);
            }
        } else if (v.getId() == R.id.tv_logistics) {//请求退款或查看物流
            OrderDetailRespond order;
            order = (OrderDetailRespond) v.getTag();
            // When the order awaits shipment, this view carries the refund label set after a
            // rejected refund, so it opens the refund confirmation with isonly 1. In any other
            // state it opens tracking for the first goods item.
            if (orderState == 20) {//待发货----请求退款
                final CustomDialog dialog = new CustomDialog(mContext);
                CustomDialogModel model = new CustomDialogModel();
                model.setInfo("确定要申请退款吗？");
                model.setButton1Name("取消");
                final OrderDetailRespond finalOrder = order;
                model.setButton0OnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putInt("orderId", finalOrder.getOrder_id());
                        bundle.putInt("flag", 1);
                        bundle.putInt("isonly", 1);
                        AndroidUtil.goToAct(mContext, OrderSaleAct.class, bundle);
                    }
                });
                dialog.init(model).show();
            } else {//物流信息
                Bundle bundle = new Bundle();
                bundle.putInt("orderId", order.getOrder_id());
                bundle.putString("orderNum", order.getOrder_num());
                bundle.putString("goodsimg", order.getGoods_list().get(0).getGoods_mainphoto_path());
                bundle.putString("goodsname", order.getGoods_list().get(0).getGoods_name());
                AndroidUtil.goToAct(mContext, OrderLogisticsInfoAct.class, bundle);
            }
        }
        // 评论 or 付款 or 查看售后 or 确认收货
        else if (v.getId() == R.id.tv_comment) {
            // The main button's meaning follows orderState: after-sale detail, pay, urge, confirm
            // receipt, review or invite.
            final OrderDetailRespond order = (OrderDetailRespond) v.getTag();
            if (orderState == 0) {//订单已取消
                if(order.getIsOrderRefund()!=null&&order.getIsOrderRefund().equals("true")){//已申请退款
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", order.getOrder_id());
                    bundle.putString("productID", String.valueOf(order.getGoods_list().get(0).getGoods_id()));
                    bundle.putInt("isonly", 1);
                    AndroidUtil.goToAct(mContext, OrderSaleInfoAct.class, bundle);
                }
            } else if (orderState == 10) {//待付款
                // The pay dialog is created once, and its listener is replaced on every tap so it
                // pays for the current order; type 1 pays by WeChat and 2 by Alipay.
                if (payTypeDialog == null) {
                    payTypeDialog = new PayTypeDialog(mContext);
                }
                payTypeDialog.setOnPayTypeListener(new PayTypeDialog.OnPayTypeListener() {
                    @Override
                    public void onPayTypeClick(int type) {
                        if (type == 1) {
                            createWeChatOrder(order.getOrder_num());
                        } else if (type == 2) {
                            toPayByAlipay(order);
                        }
                    }
                });
                payTypeDialog.show();

            } else if (orderState == 20) {//待发货
                // Awaiting shipment: after a refund request, the button opens after-sale detail
                // with isonly 1; otherwise it urges the seller.
                if(order.getIsOrderRefund()!=null&&order.getIsOrderRefund().equals("true")){//已申请退款
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", order.getOrder_id());
                    bundle.putString("productID", String.valueOf(order.getGoods_list().get(0).getGoods_id()));
                    bundle.putInt("isonly", 1);
                    AndroidUtil.goToAct(mContext, OrderSaleInfoAct.class, bundle);
                }else{//未申请退款
                    UrgeOrder(order.getOrder_num());
                }

            } else if (orderState == 30) {//待收货
                if(order.getIsOrderRefund()!=null&&order.getIsOrderRefund().equals("true")){//已申请退款
                    if(order.getReturnOrderStatus()!=null){

                        // A refund still in progress opens after-sale detail; a rejected (-1) or
                        // finished (11) refund lets the buyer confirm receipt. With a null refund
                        // status, nothing happens.
                        if(!order.getReturnOrderStatus().equals("-1")&&!order.getReturnOrderStatus().equals("11")){//已申请退款
                            Bundle bundle = new Bundle();
                            bundle.putInt("orderId", order.getOrder_id());
                            bundle.putString("productID", String.valueOf(order.getGoods_list().get(0).getGoods_id()));
                            bundle.putInt("isonly", 0);
                            AndroidUtil.goToAct(mContext, OrderSaleInfoAct.class, bundle);
                        }else{
                            final CustomDialog customdialog = new CustomDialog(mContext);
                            CustomDialogModel cmodel = new CustomDialogModel();
                            cmodel.setInfo("确认收货吗？");
                            cmodel.setButton1Name("取消");
                            cmodel.setButton0OnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customdialog.dismiss();
                                    // Confirms with type 1 and an empty buy type; these values are
                                    // only forwarded to the delivery screen.
                                    ConfirmOrder(order.getOrder_id(), order.getOrder_num(), order.getGoods_code(), 1, "");
                                }
                            });
                            customdialog.init(cmodel).show();
                        }

                    }


                }else{
                    // Without a refund request, the button confirms receipt after a confirmation
                    // dialog.
                    final CustomDialog customdialog = new CustomDialog(mContext);
                    CustomDialogModel cmodel = new CustomDialogModel();
                    cmodel.setInfo("确认收货吗？");
                    cmodel.setButton1Name("取消");
                    cmodel.setButton0OnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customdialog.dismiss();
                            ConfirmOrder(order.getOrder_id(), order.getOrder_num(), order.getGoods_code(), 1, "");
                        }
                    });
                    customdialog.init(cmodel).show();
                }
            } else if (orderState == 40) {//交易完成
                Bundle bundle = new Bundle();
                // Review type 2 is a first review and 3 a follow-up; the first goods item supplies
                // the remaining extras.
                if (order.getComment_count() == 0) {
                    bundle.putInt("type", 2);
                } else {
                    bundle.putInt("type", 3);
                }
                bundle.putInt("orderId", order.getOrder_id());
                bundle.putInt("goodsId", order.getGoods_list().get(0).getGoods_id());
                bundle.putString("goodspicture", order.getGoods_list().get(0).getGoods_mainphoto_path());
                bundle.putString("goodsname", order.getGoods_list().get(0).getGoods_name());
                bundle.putFloat("goodsprice",order.getGoods_list().get(0).getGoods_price());
                bundle.putString("goodsNum",order.getGoods_list().get(0).getGoods_count());
                AndroidUtil.goToAct(mContext, AppraiseAct.class, bundle);
                //评价购物
            } else if (orderState == 90) {//拼团
                //邀请好友
                Bundle bundle = new Bundle();
                // Same extras as the tv_invite branch, opening the group invite screen.
                bundle.putString("productID", order.getGoods_code());
                bundle.putString("groupId", order.getGroup_code());
                bundle.putInt("orderId", order.getOrder_id());
                bundle.putString("orderNum", order.getOrder_num());
                AndroidUtil.goToAct(getContext(), OrderGroupInfoAct.class, bundle);
            }

        } else if (v.getId() == R.id.rl_orderProduct) {//跳转商品详情
            OrderDetailRespond order = (OrderDetailRespond) v.getTag();
            Bundle bundle = new Bundle();
            bundle.putString("productID", String.valueOf(order.getGoods_list().get(0).getGoods_id()));
            AndroidUtil.goToAct(this, ProductInfoAct.class, bundle);
        } else if (v.getId() == R.id.rl_orderLogistics) {//物流信息
            OrderDetailRespond order = (OrderDetailRespond) v.getTag();
            Bundle bundle = new Bundle();
            bundle.putInt("orderId", order.getOrder_id());
            bundle.putString("orderNum", order.getOrder_num());
            bundle.putString("goodsimg", order.getGoods_list().get(0).getGoods_mainphoto_path());
            bundle.putString("goodsname", order.getGoods_list().get(0).getGoods_name());
            AndroidUtil.goToAct(mContext, OrderLogisticsInfoAct.class, bundle);
        }
    }

    /**
     * Deletes the order. On code 10000 it returns result code 3 to the launching screen and
     * closes; otherwise it shows a failure toast and stays.
     */
    private void deleteOrder(int orderId) {
        DataCallBack dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond respond) {
                if (respond.getCode() == 10000) {
                    showToast("订单删除成功");
                    setResult(3);
                    finish();
                } else {
                    showToast("订单删除失败");
                }
            }
        };
        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId_2());
        parameter.append("&orderId=").append(orderId);
        new HttpRetrofit.Builder().setContext(mContext).setApiClass(ApiUtils.class).setApiMethodName("deleteOrder")
                .setIsBackRootModel(true).setPostStr(parameter.toString()).setDataCallBack(dataCallBack).create();
    }

    /**
     * Cancels the order. On code 10000 it reloads the detail, which reruns the whole fill sequence
     * including loadProductData, so the new status drives the views and buttons. The reload uses
     * the activity's orderNum and groupId fields with the orderId argument.
     */
    private void cancelOrder(final int orderId) {
        DataCallBack dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond respond) {
                if (respond.getCode() == 10000) {
                    showToast("订单取消成功");
                    loadOrderDetail(orderNum, orderId, groupId);
                } else {
                    showToast("订单取消失败");
                }
            }
        };
        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId_2());
        parameter.append("&orderId=").append(orderId);
        new HttpRetrofit.Builder().setContext(mContext).setApiClass(ApiUtils.class).setApiMethodName("cancelOrder")
                .setIsBackRootModel(true).setPostStr(parameter.toString()).setDataCallBack(dataCallBack).create();
    }

    /**
     * Callers pass the order number here, posted under the key orderId. Only code 10000 shows a
     * toast; other codes are silent.
     */
    private void UrgeOrder(final String orderId) {
        DataCallBack dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond respond) {
                if (respond.getCode() == 10000) {
                    showToast("催单成功");
                }
            }
        };
        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId_2());
        parameter.append("&orderId=").append(orderId);
        new HttpRetrofit.Builder().setContext(mContext).setApiClass(ApiUtils.class).setApiMethodName("UrgeOrder")
                .setIsBackRootModel(true).setPostStr(parameter.toString()).setDataCallBack(dataCallBack).create();
    }

    /**
     * Only user_id and orderId are posted; orderNum, productID, type and buyType are only
     * forwarded to OrderDeliveryAct on success. productID is parsed with Integer.valueOf, so a
     * non-numeric goods code throws NumberFormatException there. The body is built as a local
     * string, not in the shared parameter builder.
     */
    private void ConfirmOrder(final int orderId, final String orderNum, final String productID, final int type, final String buyType) {
        DataCallBack dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond respond) {
                if (respond.getCode() == 10000) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", type);
                    bundle.putString("buyType", buyType);
                    bundle.putInt("orderId", orderId);
                    bundle.putString("orderNum", orderNum);
                    bundle.putInt("productID", Integer.valueOf(productID));
                    AndroidUtil.goToAct(mContext, OrderDeliveryAct.class, bundle);
                } else {
                    showToast("收货失败");
                }
            }
        };
        String postStr = "user_id=" + getUserId_2() + "&orderId=" + orderId;
        new HttpRetrofit.Builder().setContext(mContext).setApiClass(ApiUtils.class).setApiMethodName("confirmOrder")
                .setIsBackRootModel(true).setPostStr(postStr).setDataCallBack(dataCallBack).create();
    }

    /**
     * Asks the server for WeChat prepay data for the order number with tradeType APP, then hands
     * the answer to toPayByWeChat.
     */
    private void createWeChatOrder(String orderNum) {
        DataCallBack dataCallBack = new DataCallBack<OrderPayByWeChatRespond>() {
            @Override
            public void respondModel(OrderPayByWeChatRespond respond) {
                toPayByWeChat(respond);
            }
        };
        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId_2());
        parameter.append("&orderId=").append(orderNum);
        parameter.append("&tradeType=APP");
        new HttpRetrofit.Builder().setContext(mContext).setApiClass(ApiUtils.class).setApiMethodName("getWeChatOrderId")
                .setPostStr(parameter.toString()).setDataCallBack(dataCallBack).create();
    }


    /**
     * Copies the server-signed fields into a PayReq unchanged and sends it through msgApi; this
     * method does not receive the payment result.
     */
    private void toPayByWeChat(final OrderPayByWeChatRespond weChatOrder) {
        PayReq request = new PayReq();
        request.appId = weChatOrder.getAppId();
        request.partnerId = weChatOrder.getPartnerId();
        request.prepayId = weChatOrder.getPrepayId();
        request.packageValue = weChatOrder.getPackageStr();
        request.nonceStr = weChatOrder.getNonceStr();
        request.timeStamp = weChatOrder.getTimeStamp();
        request.sign = weChatOrder.getPaySign();
        msgApi.sendReq(request);
    }


    /**
     * Created on the thread that builds the activity, so the Alipay result posted from the pay
     * thread is handled on the main thread. resultStatus 9000 counts as success and closes the
     * screen; any other status shows the memo text from the result and stays.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Map<String, String> result = (Map<String, String>) msg.obj;
            if ("9000".equals(result.get("resultStatus"))) {
                showToast("支付成功");
                finish();
            } else {
                showToast(result.get("memo"));
            }
        }
    };

    /**
     * Fetches a signed order string from the server, then runs PayTask.payV2 on a new thread
     * because that call blocks while payment is in progress; the result map goes to mHandler. The
     * body carries paymentId 4, type goods, the order number, the first goods name as subject and
     * an empty body field.
     */
    private void toPayByAlipay(OrderDetailRespond item) {
        DataCallBack dataCallBack = new DataCallBack<OrderPayByAliPayRespond>() {
            @Override
            public void respondModel(final OrderPayByAliPayRespond respond) {
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(OrderInfoAct.this);
                        // The second argument asks the SDK to show its own loading view during the
                        // call.
                        Map<String, String> result = alipay.payV2(respond.getOrderInfo(), true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        };
        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId_2());
        parameter.append("&paymentId=4");
        parameter.append("&type=goods");
        parameter.append("&orderId=").append(item.getOrder_num());
        parameter.append("&subject=").append(item.getGoods_list().get(0).getGoods_name());
        parameter.append("&body=");
        new HttpRetrofit.Builder().setContext(mContext).setApiClass(ApiUtils.class).setApiMethodName("toPayByAlipay")
                .setPostStr(parameter.toString()).setDataCallBack(dataCallBack).create();
    }


    /**
     * Binds one member cell. The avatar is cropped to a circle, with a default image while loading
     * and on error, and the leader badge is INVISIBLE rather than GONE for other members so cells
     * stay aligned.
     */
    private IViewHolderConvert<UserInfoItemRespond> memberHolderConvert = new IViewHolderConvert<UserInfoItemRespond>() {
        @Override
        public void convert(ViewHolder holder, UserInfoItemRespond model, int position) {
            ImageView iv_userHead = holder.getView(R.id.iv_userHead);
            TextView tv_isGroupMain = holder.getView(R.id.tv_isGroupMain);
            RequestOptions options = new RequestOptions();
            options.circleCrop();
            options.error(R.mipmap.ico_userdefault1);
            options.placeholder(R.mipmap.ico_userdefault1);
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load(model.getPhoto().getPath()).apply(options).into(iv_userHead);
            tv_isGroupMain.setVisibility(model.isIscolonel() ? View.VISIBLE : View.INVISIBLE);
        }
    };

    /**
     * Runs once a second. Each countdown shows the remaining time stored in its tag and then
     * stores one second less, so the tag always holds the value for the next tick. Group timers
     * tick only while their panel or row is visible; the order timer follows orderState, and
     * expiry of the unpaid countdown cancels the order locally as countTime does.
     */
    private Runnable endRunnable = new Runnable() {
        @Override
        public void run() {
            if (ll_orderGroup.getVisibility() == View.VISIBLE) {
                if (tv_group1Time.getTag() != null) {
                    // Group tags are parsed from their string form; the order tag further down is
                    // cast directly, which works because countTime stores a boxed long.
                    long time1 = Long.parseLong(tv_group1Time.getTag().toString());
                    if (time1 > 0) {
                        tv_group1Time.setText("距离结束 " + DateUtil.getInstence().fromatTimeSurplus(time1));
                        tv_group1Time.setTag(time1 - 1000);
                    } else {
                        tv_group1Time.setText("已结束");
                    }
                }
                if (rl_group2.getVisibility() == View.VISIBLE) {
                    if (tv_group2Time.getTag() != null) {
                        long time2 = Long.parseLong(tv_group2Time.getTag().toString());
                        if (time2 > 0) {
                            tv_group2Time.setText("距离结束 " + DateUtil.getInstence().fromatTimeSurplus(time2));
                            tv_group2Time.setTag(time2 - 1000);
                        } else {
                            tv_group2Time.setText("已结束");
                        }
                    }
                }
            }
            // Only states 10 and 90 are refreshed; a tag left in state 30, or after a local switch
            // to 0 or 40, is ignored.
            if (tv_endTime.getTag() != null) {
                long time = (long) tv_endTime.getTag();
                if (orderState == 10) {//待付款
                    if (time > 0) {
                        tv_endTime.setText("剩" + DateUtil.getInstence().fromatTimeSurplus(time) + "自动取消订单");
                        tv_endTime.setTag(time - 1000);
                    } else {
                        // Mirrors countTime's expiry handling for an unpaid order but does not
                        // call buttonAction, so only the views changed here reflect the
                        // cancellation.
                        orderState = 0;
                        tv_endTime.setVisibility(View.GONE);
                        iv_orderState.setImageResource(R.mipmap.ico_order_topay);
                        tv_orderState.setText("订单已取消");
                        tv_stateInfo.setText("订单已取消");
                        tv_cancelOrder.setText("删除订单");
                        tv_oneMore.setVisibility(View.VISIBLE);
                        tv_comment.setVisibility(View.GONE);
                    }
                } else if (orderState == 90) {//拼团
                    if (time > 0) {
                        tv_endTime.setText("剩" + DateUtil.getInstence().fromatTimeSurplus(time) + "未成团自动退款");
                        tv_endTime.setTag(time - 1000);
                    } else {
                        tv_endTime.setText("剩00:00:00未成团自动退款");
                    }
                }
            }
            // Reschedules itself only while the activity is not finishing.
            if (!isFinishing())
                endHandler.postDelayed(this, 1000);
        }
    };


    /**
     * Downloads the image for the first goods item on a worker thread through Glide's blocking
     * submit().get(), then calls shareWeChat on the main thread with the cached file path. On any
     * exception, shareWeChat is called from the worker thread with a null path, which selects the
     * bundled thumbnail.
     */
    private void getImagePath(final OrderDetailRespond item, final int type) {
        new Thread() {
            @Override
            public void run() {
                try {
                    final File imgFile = Glide.with(mContext).downloadOnly().load((Object) item.getGoods_list().get(0)).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    LogUtil.e("imgFile.getAbsolutePath()===", imgFile.getAbsolutePath());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            shareWeChat(item, type, imgFile.getAbsolutePath());
                        }
                    });
                } catch (Exception e) {
                    shareWeChat(item, type, null);
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Shares a web page link for the order: the URL is the base_share string, then p?id= and the
     * order id, and the description is the first goods name. A null path uses the bundled icon as
     * thumbnail; otherwise the downloaded file is decoded.
     */
    private void shareWeChat(OrderDetailRespond item, int type, String path) {
        WXWebpageObject webpage = new WXWebpageObject();
        StringBuilder url = new StringBuilder();
        url.append(getResources().getString(R.string.base_share));
        url.append("p?id=").append(item.getOrder_id());
        webpage.webpageUrl = url.toString();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "示例商城";
        msg.description = item.getGoods_list().get(0).getGoods_name();
        if (path == null) {
            Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_main_right_icon);
            msg.setThumbImage(thumb);
        } else {
            Bitmap thumb = BitmapFactory.decodeFile(path);
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // type 1 sends to a chat session; any other value posts to the timeline.
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        msgApi.sendReq(req);
    }

    /**
     * Prefixes the current time in milliseconds with the type, so webpage becomes webpage followed
     * by the millisecond count; a null type gives the bare count.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


}
