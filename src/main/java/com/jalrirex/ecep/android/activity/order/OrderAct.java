/*
 * Shows the signed-in user's orders as a paged, pull-to-refresh list that a row of tabs filters,
 * and runs every per-order action from that list. A tab choice sets orderStaus. loadOrderData
 * posts that filter and a page counter to the order-list API, and its callback replaces or appends
 * rows in orderAdapter. viewHolderConvert then decides which buttons each row shows from the order
 * status and refund state, and stores the order in each button's tag. viewListener is shared by
 * all row controls; it opens other screens, shows confirm dialogs that lead to cancelOrder,
 * deleteOrder or ConfirmOrder, or starts a WeChat or Alipay payment, with Alipay results coming
 * back through mHandler.
 */
package com.jalrirex.ecep.android.activity.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.appraise.AppraiseAct;
import com.jalrirex.ecep.android.activity.order.info.OrderGroupInfoAct;
import com.jalrirex.ecep.android.activity.order.info.OrderInfoAct;
import com.jalrirex.ecep.android.activity.order.info.OrderLogisticsInfoAct;
import com.jalrirex.ecep.android.activity.product.info.ProductInfoAct;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.dialog.CustomDialog;
import com.jalrirex.ecep.android.dialog.PayTypeDialog;
import com.jalrirex.ecep.android.dialog.ShareTypeDialog;
import com.jalrirex.ecep.android.widget.MallRefreshViewHolder;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.model.CustomDialogModel;
import com.jalrirex.ecep.bean.respond.RootRespond;
import com.jalrirex.ecep.bean.respond.order.OrderItemProductRespond;
import com.jalrirex.ecep.bean.respond.order.OrderItemRespond;
import com.jalrirex.ecep.bean.respond.order.OrderPayByAliPayRespond;
import com.jalrirex.ecep.bean.respond.order.OrderPayByWeChatRespond;
import com.jalrirex.ecep.bean.respond.order.OrderRespond;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.LogUtil;
import com.jalrirex.ecep.util.NumberUtil;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.Map;

/**
 * Acts as the refresh layout's delegate, so a pull-down reloads page 0 and a pull-up asks for the
 * next page. initPresenter returns null, so every network call is built directly with HttpRetrofit
 * inside this class.
 */
public class OrderAct extends BaseAct implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.hsv_tab)
    HorizontalScrollView hsv_tab;
    /**
     * Holds one LinearLayout per tab, in the same order as tabs. Each has a TextView at child 0
     * and an underline view at child 1; initTab and the scroll in loadViewData depend on that
     * layout.
     */
    @BindView(R.id.ll_tabLayout)
    LinearLayout ll_tabLayout;

    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shown in place of mRefreshLayout when the first page comes back empty, and hidden again as
     * soon as a page with orders arrives.
     */
    @BindView(R.id.nodataLayout)
    ViewGroup nodataLayout;

    /**
     * Created on the first "继续付款" tap and reused after that; its listener is replaced on each tap
     * so the payment goes to the order that was tapped.
     */
    private PayTypeDialog payTypeDialog;
    private ShareTypeDialog shareTypeDialog;

    /**
     * Created and registered in loadViewData; both WeChat payment requests and share messages are
     * sent through it.
     */
    private IWXAPI msgApi;

    private CommonAdapter orderAdapter;

    /**
     * The text and underline of the tab that is currently highlighted, kept so the next initTab
     * call can reset them. They stay null until the first initTab call.
     */
    private TextView tempTabText;
    private View tempTabLine;
    /**
     * Index of the selected tab, used both for ll_tabLayout children and for the status mapping in
     * initTab.
     */
    private int tabIndex = 0;
    /**
     * Only the length of this array is read, as the loop bound in initTab, so ll_tabLayout must
     * have at least this many children.
     */
    private String[] tabs = {"全部", "待付款", "团购中", "待发货", "待收货", "待评价"};
    /**
     * Status filter sent with each list request. The empty string means the all tab, and
     * cancelOrder also reads it to decide whether to update a row or remove it.
     */
    private String orderStaus = "";
    /**
     * Page counter sent as beginCount. A value of 0 replaces the list and any higher value appends
     * to it; it advances by one for each load-more.
     */
    private int beginCount = 0;

    /**
     * Image path prefix taken from the latest order-list response with "/" added. It stays empty
     * until the first response, and row binding, logistics, review and share image paths all build
     * on it.
     */
    private String baseUrl = "";
    private String productUrl = "";

    private int[] state = {0, 10, 16, 20, 30, 40, 50, 65};
    private String[] stateText = {"订单已取消", "待付款", "货到付款", "待发货", "待收货", "交易完成", "已评价", "不可评价"};

    @Override
    public int getResLayoutId() {
        return R.layout.act_order;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        setTopTitle("我的订单");
        // Bundle.getInt returns 0 when the key is missing, so without extras the all tab is
        // selected. A supplied index must be lower than the number of tab children, or the item
        // lookup below returns null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tabIndex = bundle.getInt("tabIndex");
        }

        // msgApi is created before any row exists, because the payment and share methods call it
        // with no null check.
        msgApi = WXAPIFactory.createWXAPI(this, APP_ID, false);
        // 将该app注册到微信
        msgApi.registerApp(APP_ID);

        // 标签栏横向滚动到选中的标签
        final LinearLayout item = (LinearLayout) ll_tabLayout.getChildAt(tabIndex);
        // getLeft is only valid after layout, so the scroll waits for the first global layout pass
        // instead of running now.
        ViewTreeObserver observer = item.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            @SuppressWarnings("deprecation")
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists from API 16, where removing the listener
                // makes the scroll run once. On older versions the listener stays attached and the
                // scroll repeats on each layout pass.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    item.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                // Lines up the selected tab's left edge with the start of the strip. For tabIndex
                // 0 the left edge is 0, so the strip stays unscrolled.
                hsv_tab.scrollTo(item.getLeft(), 0);
            }
        });

        // Must run before the first load, because it sets orderStaus and the request reads it.
        initTab(tabIndex);
        initRefreshLayout(mRefreshLayout);

        // Wires viewHolderConvert in as the row binder. loadOrderData later fills or extends the
        // adapter's data list in place through getDatas.
        orderAdapter = RecyclerUtil.initListAdapter(mContext, recyclerView, R.layout.adapter_order,
                viewHolderConvert, null, 10, 0);
        beginCount = 0;
        // The first load asks for page 0, so the callback replaces the adapter's rows rather than
        // appending to them.
        loadOrderData(beginCount);
    }

    @OnClick(R.id.btn_right)
    public void gotoHomeBtAction(View view) {

        // Sends a broadcast with the action "goMainHome" and then closes this screen.
        Intent intent = new Intent("goMainHome");
        sendBroadcast(intent);
        finish();

    }

    /**
     * Highlights tab tabIndex in green and maps its index to orderStaus. Every call also
     * reattaches click listeners to every tab, so the method works both for first setup and for
     * reselection.
     */
    private void initTab(int tabIndex) {
        // tempTabLine is always set together with tempTabText, so a single null check covers both
        // before the old highlight is cleared.
        if (tempTabText != null) {
            tempTabText.setTextColor(ContextCompat.getColor(this, R.color.black_3));
            tempTabLine.setVisibility(View.INVISIBLE);
        }

        for (int i = 0; i < tabs.length; i++) {
            // Effectively final copy of i, so each anonymous listener captures its own tab index
            // rather than the loop variable.
            int I = i;
            LinearLayout item = (LinearLayout) ll_tabLayout.getChildAt(i);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tab tap moves the highlight and the filter first, then resets paging and
                    // loads page 0 under the new filter.
                    initTab(I);
                    beginCount = 0;
                    loadOrderData(beginCount);
                }
            });
            if (tabIndex == i) {
                TextView tab = (TextView) item.getChildAt(0);
                View line = (View) item.getChildAt(1);

                tab.setTextColor(Color.parseColor("#00D13D"));
                line.setVisibility(View.VISIBLE);

                tempTabText = tab;
                tempTabLine = line;

                // Example: tapping the third tab (i == 2) sets orderStaus to "90", which the row
                // binder shows as 拼团中. The first tab sends an empty filter.
                if (i == 0) {
                    // 全部
                    orderStaus = "";
                } else if (i == 1) {
                    // 待付款
                    orderStaus = "10";
                } else if (i == 2) {
                    // 团购中
                    orderStaus = "90";
                } else if (i == 3) {
                    // 待发货
                    orderStaus = "20";
                } else if (i == 4) {
                    // 待收货
                    orderStaus = "30";
                } else if (i == 5) {
                    // 待评价
                    orderStaus = "40";
                } else if (i == 6) {
                    orderStaus = "50";
                }
            }
        }
    }

    /**
     * Sends refresh and load-more gestures to this activity's delegate methods and turns on the
     * pull-up loading view, using the app's MallRefreshViewHolder for the indicators.
     */
    private void initRefreshLayout(BGARefreshLayout refreshLayout) {
        mRefreshLayout.setDelegate(this);
        // 设置是否显示上拉加载更多视图
        mRefreshLayout.setIsShowLoadingMoreView(true);
        MallRefreshViewHolder refreshViewHolder = new MallRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * Requests one page of orders under the current orderStaus and applies it to the list. The
     * parameter shadows the field, so the callback uses the page number the request was sent with,
     * even if the field has changed by the time the response arrives.
     */
    private void loadOrderData(final int beginCount) {
        DataCallBack<OrderRespond> dataCallBack = new DataCallBack<OrderRespond>() {
            @Override
            public void respondModel(OrderRespond respond) {
                // Closes the wait dialog that was opened just before the request was sent.
                dismissWaitDialog();

                if (respond.getOrder_list() == null || respond.getOrder_list().size() == 0) {
                    // An empty page after the first only stops the loading-more indicator; rows
                    // already loaded stay on screen.
                    if (beginCount > 0) {
                        showToast("没有更多数据");
                        mRefreshLayout.endLoadingMore();
                        return;
                    }
                    // An empty first page stops the refresh indicator, hides the list and shows
                    // the no-data view.
                    mRefreshLayout.endRefreshing();
                    mRefreshLayout.setVisibility(View.GONE);
                    nodataLayout.setVisibility(View.VISIBLE);
                    return;
                }

                // Ends whichever indicator started this load: loading more for pages above 0,
                // refreshing for page 0.
                if (beginCount > 0) {
                    mRefreshLayout.endLoadingMore();
                } else {
                    mRefreshLayout.endRefreshing();
                }
                // The list is shown again here because an earlier empty result under another
                // filter may have hidden it.
                mRefreshLayout.setVisibility(View.VISIBLE);
                nodataLayout.setVisibility(View.GONE);

                // 获取商品基地址
                baseUrl = respond.getGoods_mainphoto_path() + "/";

                // Page 0 replaces the rows and later pages append. baseUrl is updated just above,
                // so the rebinding that notifyDataSetChanged triggers builds image URLs from the
                // new prefix.
                if (beginCount > 0) {
                    orderAdapter.getDatas().addAll(respond.getOrder_list());
                } else {
                    orderAdapter.getDatas().clear();
                    orderAdapter.getDatas().addAll(respond.getOrder_list());
                }
                orderAdapter.notifyDataSetChanged();
            }
        };

        // Form-encoded body. For example, the 待付款 tab on its second page sends
        // user_id=<id>&orderStaus=10&beginCount=1&commentStatus=0, and the all tab sends an empty
        // orderStaus value.
        StringBuilder sb = new StringBuilder();
        sb.append("user_id=").append(getUserId_2());
        sb.append("&orderStaus=").append(orderStaus);
        sb.append("&beginCount=").append(beginCount);
        sb.append("&commentStatus=").append(0);

        // The wait dialog stays up until respondModel dismisses it.
        showWaitDialog();
        new HttpRetrofit.Builder<OrderRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getOrderList")
                .setPostStr(sb.toString())
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * Cancels an order on the server. On code 10000 it changes the matching row locally, with no
     * reload.
     */
    private void cancelOrder(final int orderId) {
        DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond respond) {
                if (respond.getCode() == 10000) {
                    showToast("订单取消成功");
                    for (int i = 0; i < orderAdapter.getDatas().size(); i++) {
                        OrderItemRespond item = (OrderItemRespond) orderAdapter.getDatas().get(i);
                        if (item.getOrder_id() == orderId) {
                            // On the all tab the order stays in the list and changes to status 0,
                            // so it rebinds as cancelled with a delete button. Under any status
                            // filter it no longer matches, so its row is removed.
                            if (TextUtils.isEmpty(orderStaus)) {
                                // 全部, 更新状态
                                item.setOrder_status(0);
                            } else {
                                //移除
                                orderAdapter.getDatas().remove(i);
                            }
                            orderAdapter.notifyDataSetChanged();
                            // Order ids are compared by value. The break stops at the first match,
                            // which also keeps the loop from going on with indexes that shifted
                            // after remove.
                            break;
                        }
                    }
                } else {
                    showToast("订单取消失败");
                }
            }
        };
        // Only the user id and the numeric order id are sent; the server result alone decides the
        // toast and the local change.
        String postStr = "user_id=" + getUserId_2() + "&orderId=" + orderId;
        new HttpRetrofit.Builder<RootRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("cancelOrder")
                .setIsBackRootModel(true)
                .setPostStr(postStr)
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * Asks the server to urge shipment. The caller passes the order number string, and it is sent
     * under the orderId key.
     */
    private void UrgeOrder(final String orderId) {
        DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond respond) {
                // A success code shows a fixed toast; any other code shows the message text
                // returned by the server.
                if (respond.getCode() == 10000) {
                    showToast("催单成功");
                } else {
                    showToast(respond.getMsg());
                }
            }
        };
        String postStr = "user_id=" + getUserId_2() + "&orderId=" + orderId;
        new HttpRetrofit.Builder<RootRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("UrgeOrder")
                .setIsBackRootModel(true)
                .setPostStr(postStr)
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * Confirms receipt on the server. On success it opens OrderDeliveryAct with the order and
     * product ids and the caller's type and buyType; both callers in viewListener pass type 1 and
     * an empty buyType. The list rows are left unchanged.
     */
    private void ConfirmOrder(final int orderId, final String orderNum, final int productID,
                              final int type, final String buyType) {
        DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond respond) {
                if (respond.getCode() == 10000) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", type);
                    bundle.putString("buyType", buyType);
                    bundle.putInt("orderId", orderId);
                    bundle.putString("orderNum", orderNum);
                    bundle.putInt("productID", productID);

                    AndroidUtil.goToAct(mContext, OrderDeliveryAct.class, bundle);
                } else {
                    showToast("收货失败");
                }
            }
        };
        String postStr = "user_id=" + getUserId_2() + "&orderId=" + orderId;
        new HttpRetrofit.Builder<RootRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("confirmOrder")
                .setIsBackRootModel(true)
                .setPostStr(postStr)
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * Deletes an order on the server. Unlike cancelOrder, a success removes the matching row
     * whatever the current tab is.
     */
    private void deleteOrder(final int orderId) {
        DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {

            @Override
            public void respondModel(RootRespond respond) {
                if (respond.getCode() == 10000) {
                    showToast("订单删除成功");
                    for (int i = 0; i < orderAdapter.getDatas().size(); i++) {
                        OrderItemRespond item = (OrderItemRespond) orderAdapter.getDatas().get(i);
                        // Matches by order id and stops after the first hit, so only one row is
                        // ever removed per call.
                        if (item.getOrder_id() == orderId) {
                            //移除
                            orderAdapter.getDatas().remove(i);
                            orderAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } else {
                    showToast("订单删除失败");
                }
            }
        };
        String postStr = "user_id=" + getUserId_2() + "&orderId=" + orderId;
        new HttpRetrofit.Builder<RootRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("deleteOrder")
                .setIsBackRootModel(true)
                .setPostStr(postStr)
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * Copies the server-signed prepay fields one to one into a PayReq and passes it to the WeChat
     * app through msgApi. Nothing in this method receives the payment outcome.
     */
    private void toPayByWeChat(OrderPayByWeChatRespond weChatOrder) {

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
     * Asks the server to create a WeChat prepay order for the order number, sent under the orderId
     * key with tradeType APP, and starts payment with the response.
     */
    private void createWeChatOrder(String orderNum) {
        DataCallBack<OrderPayByWeChatRespond> dataCallBack = new DataCallBack<OrderPayByWeChatRespond>() {
            @Override
            public void respondModel(OrderPayByWeChatRespond respond) {
                toPayByWeChat(respond);
            }
        };
        String postStr = "user_id=" + getUserId_2() +
                "&orderId=" + orderNum +
                "&tradeType=APP";
        new HttpRetrofit.Builder<OrderPayByWeChatRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getWeChatOrderId")
                .setPostStr(postStr)
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * Gets signed Alipay order info for the order's number, runs the payment on a new thread and
     * posts the result map to mHandler.
     */
    private void toPayByAlipay(final OrderItemRespond orderItem) {
        DataCallBack<OrderPayByAliPayRespond> dataCallBack = new DataCallBack<OrderPayByAliPayRespond>() {
            @Override
            public void respondModel(final OrderPayByAliPayRespond respond) {

                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(OrderAct.this);
                        // payV2 blocks until the user finishes or leaves the payment flow, which
                        // is why it runs off the main thread. The true argument asks the SDK to
                        // show its loading UI.
                        Map<String, String> result = alipay.payV2(respond.getOrderInfo(), true);

                        // Views cannot be updated from this worker thread, so the result map
                        // travels to the main thread inside a Message.
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        };
        // Uses the first product's name as the subject, so getGoods() must not be empty. paymentId
        // and type are fixed values, and body is sent empty.
        String postStr = "user_id=" + getUserId_2() +
                "&paymentId=4" +
                "&type=goods" +
                "&orderId=" + orderItem.getOrder_num() +
                "&subject=" + ((OrderItemProductRespond) orderItem.getGoods().get(0)).getGoods_name() +
                "&body=";
        new HttpRetrofit.Builder<OrderPayByAliPayRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("toPayByAlipay")
                .setPostStr(postStr)
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * Shares a web page link for the order: the base_share string resource plus "p?id=" plus the
     * order id. For example, order 42 gives <base_share>p?id=42, titled with the shop name and
     * described with the first product's name.
     */
    private void shareWeChat(OrderItemRespond item, int type, String path) {
        WXWebpageObject webpage = new WXWebpageObject();

        StringBuilder url = new StringBuilder();
        url.append(getResources().getString(R.string.base_share));
        url.append("p?id=").append(item.getOrder_id());
        webpage.webpageUrl = url.toString();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "示例商城";
        msg.description = ((OrderItemProductRespond) item.getGoods().get(0)).getGoods_name();

        // A null path uses the app icon bundled with the app as the thumbnail; otherwise the
        // downloaded image file is decoded.
        if(path == null){
            Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_main_right_icon);
            msg.setThumbImage(thumb);
        }else{
            Bitmap thumb = BitmapFactory.decodeFile(path);
            msg.setThumbImage(thumb);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // type 1 sends to a chat session, and any other value posts to the timeline.
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        msgApi.sendReq(req);
    }

    /**
     * Downloads the first product's main photo with Glide on a new thread, because get() blocks,
     * then shares with the local file path. Any failure shares without the downloaded image.
     */
    private void getImagePath(final OrderItemRespond item, final int type){
        new Thread() {
            @Override
            public void run() {
                try {
                    // Passing Integer.MIN_VALUE for both sizes is Glide's SIZE_ORIGINAL, so the
                    // file comes at its stored size. Unlike the list thumbnails, no _200x200
                    // suffix is added.
                    final File imgFile = Glide.with(mContext).downloadOnly().load(baseUrl +
                            ((OrderItemProductRespond) item.getGoods().get(0)).getGoods_mainphoto_path())
                            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                    LogUtil.e("imgFile.getAbsolutePath()===", imgFile.getAbsolutePath());
                    // Moves the share back to the main thread once the file is on disk.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            shareWeChat(item, type, imgFile.getAbsolutePath());
                        }
                    });
                } catch (Exception e) {
                    // Any download error, including an interrupted wait, falls back to sharing
                    // with the bundled icon.
                    shareWeChat(item, type, null);
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Builds a transaction tag from the type followed by the current millisecond clock, such as
     * "webpage" plus the time. A null type gives just the time.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Binds one order row. Rows are recycled, so every button is first hidden with its listener
     * and tag set, and tv_comment gets the green style back. The status branches then switch on
     * only the controls that status needs.
     */
    private IViewHolderConvert<OrderItemRespond> viewHolderConvert = new IViewHolderConvert<OrderItemRespond>() {
        @Override
        public void convert(ViewHolder holder, OrderItemRespond model, int position) {
            TextView tv_orderNum = holder.getView(R.id.tv_orderNum);
            TextView tv_copy = holder.getView(R.id.tv_copy);
            TextView tv_orderState = holder.getView(R.id.tv_orderState);

            ImageView iv_productPicture = holder.getView(R.id.iv_productPicture);
            LinearLayout ll_groupMak = holder.getView(R.id.ll_groupMak);
            TextView tv_productName = holder.getView(R.id.tv_productName);
            TextView tv_productPrice = holder.getView(R.id.tv_productPrice);
            TextView tv_productCount = holder.getView(R.id.tv_productCount);

            TextView tv_cost = holder.getView(R.id.tv_cost);
            TextView tv_cancelOrder = holder.getView(R.id.tv_cancelOrder);
            TextView tv_oneMore = holder.getView(R.id.tv_oneMore);
            TextView tv_logistics = holder.getView(R.id.tv_logistics);
            TextView tv_comment = holder.getView(R.id.tv_comment);
            TextView tv_return_orderstatus = holder.getView(R.id.tv_return_orderstatus);
            TextView tv_Logtisprice = holder.getView(R.id.tv_Logtisprice);//运费

            // A row shows only the order's first product, so every order must carry at least one
            // product.
            OrderItemProductRespond product = (OrderItemProductRespond) model.getGoods().get(0);

            tv_orderNum.setText("订单编号:" + model.getOrder_num());

            // The order number is stored in tv_copy's tag so the shared listener knows what to
            // copy.
            tv_copy.setTag(model.getOrder_num());
            tv_copy.setOnClickListener(viewListener);

            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.icon_default_details);
            options.placeholder(R.mipmap.icon_default_details);
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            // Thumbnail URL: baseUrl plus the photo path plus "_200x200.jpg". For example,
            // "<base>/" and "a/b.jpg" give "<base>/a/b.jpg_200x200.jpg". The default image shows
            // while loading and on error.
            String smallpath = baseUrl + product.getGoods_mainphoto_path() + "_200x200.jpg";
            Glide.with(mContext).load(smallpath).apply(options).into(iv_productPicture);

            // The group mark appears only for orders that carry a group code.
            ll_groupMak.setVisibility(TextUtils.isEmpty(model.getGroup_code()) ? View.GONE : View.VISIBLE);

            tv_productName.setText(product.getGoods_name());
            // Unit price, order total and shipping all go through NumberUtil.formatPriceU, so they
            // share one currency format.
            tv_productPrice.setText("单价:" + NumberUtil.getInstance().formatPriceU(product.getGoods_price()));
            tv_productCount.setText("购买数量:" + product.getGoods_count());
            tv_cost.setText(NumberUtil.getInstance().formatPriceU(model.getOrder_total_price()));
            tv_Logtisprice.setText("(运费:" + NumberUtil.getInstance().formatPriceU(model.getShip_price()) + ")");
            // Reset for recycling: each button starts hidden, and the status branches below turn
            // on the ones needed.
            tv_cancelOrder.setVisibility(View.GONE);
            tv_cancelOrder.setOnClickListener(viewListener);
            tv_cancelOrder.setTag(model);

            tv_oneMore.setVisibility(View.GONE);
            tv_oneMore.setOnClickListener(viewListener);
            tv_oneMore.setTag(model);

            tv_logistics.setVisibility(View.GONE);
            tv_logistics.setOnClickListener(viewListener);
            tv_logistics.setTag(model);

            tv_comment.setVisibility(View.GONE);
            tv_comment.setOnClickListener(viewListener);
            tv_comment.setTag(model);
            tv_comment.setBackgroundResource(R.drawable.bg_btn_green_solid);
            tv_comment.setTextColor(Color.parseColor("#ffffff"));

            // Cancelled orders offer delete and repurchase. The right button appears only when a
            // refund exists, and then it opens after-sales details.
            if (model.getOrder_status() == 0) {
                tv_orderState.setText("订单已取消");
                tv_cancelOrder.setVisibility(View.VISIBLE);
                tv_cancelOrder.setText("删除订单");
                tv_oneMore.setVisibility(View.VISIBLE);
                tv_return_orderstatus.setVisibility(View.GONE);

                // getIsOrderRefund is a string: only the exact value "true" counts, and null
                // counts as no refund.
                if (model.getIsOrderRefund() != null && model.getIsOrderRefund().equals("true")) {
                    tv_comment.setVisibility(View.VISIBLE);
                    tv_comment.setText("售后详情");
                } else {
                    tv_comment.setVisibility(View.GONE);
                }
            } else if (model.getOrder_status() == 10) {
                // Awaiting payment offers cancel and continue payment; viewListener turns the
                // latter into the payment-type dialog.
                tv_orderState.setText("待付款");
                tv_cancelOrder.setVisibility(View.VISIBLE);
                tv_cancelOrder.setText("取消订单");
                tv_comment.setVisibility(View.VISIBLE);
                tv_comment.setText("继续付款");
                tv_return_orderstatus.setVisibility(View.GONE);

            } else if (model.getOrder_status() == 16) {
                // Cash-on-delivery orders show only the status text, with every button left hidden
                // by the reset above.
                tv_orderState.setText("货到付款");
                tv_return_orderstatus.setVisibility(View.GONE);

            } else if (model.getOrder_status() == 20) {
                // Awaiting shipment: tv_comment is either after-sales details in gray outline or a
                // green urge-shipment button, depending on whether a refund exists.
                tv_orderState.setText("待发货");
                tv_cancelOrder.setVisibility(View.GONE);
                tv_comment.setVisibility(View.VISIBLE);

                if (model.getIsOrderRefund() != null && model.getIsOrderRefund().equals("true")) {
                    tv_comment.setText("售后详情");
                    tv_comment.setBackgroundResource(R.drawable.bg_btn_gray_hollow);
                    tv_comment.setTextColor(Color.parseColor("#999999"));
                    tv_return_orderstatus.setVisibility(View.VISIBLE);
                    // Return status codes are compared as strings; each listed code gets its own
                    // 退款状态 text.
                    if (model.getReturnOrderStatus() != null) {
                        if (model.getReturnOrderStatus().equals("-1")) {
                            tv_return_orderstatus.setText("退款状态：申请被拒绝");
                        } else if (model.getReturnOrderStatus().equals("5")) {
                            tv_return_orderstatus.setText("退款状态：申请中");
                        } else if (model.getReturnOrderStatus().equals("6")) {
                            tv_return_orderstatus.setText("退款状态：请填写退货信息");
                        } else if (model.getReturnOrderStatus().equals("7")) {
                            tv_return_orderstatus.setText("退款状态：等待商家确认收货");
                        } else if (model.getReturnOrderStatus().equals("11")) {
                            tv_return_orderstatus.setText("退款状态：退款已完成");
                        }
                    }
                } else {
                    tv_comment.setText("催单");
                    tv_comment.setBackgroundResource(R.drawable.bg_btn_green_solid);
                    tv_comment.setTextColor(Color.parseColor("#ffffff"));
                    tv_return_orderstatus.setVisibility(View.GONE);
                }
            } else if (model.getOrder_status() == 30) {
                // Awaiting receipt: repurchase and logistics always show. The refund state decides
                // both tv_comment and whether tv_cancelOrder becomes an after-sales button.
                tv_orderState.setText("待收货");
                tv_oneMore.setVisibility(View.VISIBLE);
                tv_logistics.setVisibility(View.VISIBLE);
                tv_comment.setVisibility(View.VISIBLE);

                if (model.getIsOrderRefund() != null && model.getIsOrderRefund().equals("true")) {
                    tv_comment.setText("售后详情");
                    tv_comment.setBackgroundResource(R.drawable.bg_btn_gray_hollow);
                    tv_comment.setTextColor(Color.parseColor("#999999"));
                    tv_return_orderstatus.setVisibility(View.VISIBLE);
                    // Refund codes -1 and 11 let the user confirm receipt, with after-sales
                    // details moved to the left button. Codes 5, 6 and 7 offer only after-sales
                    // details.
                    if (model.getReturnOrderStatus() != null) {
                        if (model.getReturnOrderStatus().equals("-1")) {
                            tv_return_orderstatus.setText("退款状态：申请被拒绝");
                            tv_comment.setText("确认收货");
                            tv_comment.setBackgroundResource(R.drawable.bg_btn_green_solid);
                            tv_comment.setTextColor(Color.parseColor("#ffffff"));
                            tv_cancelOrder.setVisibility(View.VISIBLE);
                            tv_cancelOrder.setText("售后详情");
                        } else if (model.getReturnOrderStatus().equals("5")) {
                            tv_return_orderstatus.setText("退款状态：申请中");
                            tv_comment.setText("售后详情");
                            tv_comment.setBackgroundResource(R.drawable.bg_btn_gray_hollow);
                            tv_comment.setTextColor(Color.parseColor("#999999"));
                            tv_cancelOrder.setVisibility(View.GONE);
                        } else if (model.getReturnOrderStatus().equals("6")) {
                            tv_return_orderstatus.setText("退款状态：请填写退货信息");
                            tv_comment.setText("售后详情");
                            tv_comment.setBackgroundResource(R.drawable.bg_btn_gray_hollow);
                            tv_comment.setTextColor(Color.parseColor("#999999"));
                            tv_cancelOrder.setVisibility(View.GONE);
                        } else if (model.getReturnOrderStatus().equals("7")) {
                            tv_return_orderstatus.setText("退款状态：等待商家确认收货");
                            tv_comment.setText("售后详情");
                            tv_comment.setBackgroundResource(R.drawable.bg_btn_gray_hollow);
                            tv_comment.setTextColor(Color.parseColor("#999999"));
                            tv_cancelOrder.setVisibility(View.GONE);
                        } else if (model.getReturnOrderStatus().equals("11")) {
                            tv_return_orderstatus.setText("退款状态：退款已完成");
                            tv_comment.setText("确认收货");
                            tv_comment.setBackgroundResource(R.drawable.bg_btn_green_solid);
                            tv_comment.setTextColor(Color.parseColor("#ffffff"));
                            tv_cancelOrder.setVisibility(View.VISIBLE);
                            tv_cancelOrder.setText("售后详情");
                        }
                    }
                } else {
                    // With no refund, the only action is a green confirm-receipt button.
                    tv_comment.setText("确认收货");
                    tv_comment.setBackgroundResource(R.drawable.bg_btn_green_solid);
                    tv_comment.setTextColor(Color.parseColor("#ffffff"));
                    tv_return_orderstatus.setVisibility(View.GONE);
                }
            } else if (model.getOrder_status() == 40) {
                // Completed orders always offer repurchase, logistics and delete. comment_count
                // picks the rest: 0 gives 去评价 with 已完成，待评价, 1 gives 再次评价, and 2 or more hides the
                // button.
                tv_oneMore.setVisibility(View.VISIBLE);
                tv_logistics.setVisibility(View.VISIBLE);
                tv_cancelOrder.setVisibility(View.VISIBLE);
                tv_cancelOrder.setText("删除订单");
                if (model.getComment_count() == 0) {
                    tv_comment.setVisibility(View.VISIBLE);
                    tv_comment.setText("去评价");
                    tv_orderState.setText("已完成，待评价");
                } else if (model.getComment_count() == 1) {
                    tv_comment.setVisibility(View.VISIBLE);
                    tv_comment.setText("再次评价");
                    tv_orderState.setText("已完成");
                } else {
                    tv_orderState.setText("已完成");
                    tv_comment.setVisibility(View.GONE);
                }

                // The refund line is shown only for the exact string "true", using the same
                // code-to-text mapping as the other statuses.
                if (model.getIsOrderRefund() != null && model.getIsOrderRefund().equals("true")) {
                    tv_return_orderstatus.setVisibility(View.VISIBLE);
                    if (model.getReturnOrderStatus() != null) {
                        if (model.getReturnOrderStatus().equals("-1")) {
                            tv_return_orderstatus.setText("退款状态：申请被拒绝");
                        } else if (model.getReturnOrderStatus().equals("5")) {
                            tv_return_orderstatus.setText("退款状态：申请中");
                        } else if (model.getReturnOrderStatus().equals("6")) {
                            tv_return_orderstatus.setText("退款状态：请填写退货信息");
                        } else if (model.getReturnOrderStatus().equals("7")) {
                            tv_return_orderstatus.setText("退款状态：等待商家确认收货");
                        } else if (model.getReturnOrderStatus().equals("11")) {
                            tv_return_orderstatus.setText("退款状态：退款已完成");
                        }
                    }
                } else {
                    tv_return_orderstatus.setVisibility(View.GONE);
                }
            } else if (model.getOrder_status() == 50) {
                // Reviewed orders show only the status text; buttons stay hidden.
                tv_orderState.setText("已评价");
                tv_return_orderstatus.setVisibility(View.GONE);

            } else if (model.getOrder_status() == 65) {
                // This status likewise shows only its text, with every action button hidden.
                tv_orderState.setText("不可评价");
                tv_return_orderstatus.setVisibility(View.GONE);

            } else if (model.getOrder_status() == 90) {
                // Group-buy orders show a share button. Its click in viewListener opens the group
                // details screen.
                tv_orderState.setText("拼团中");
                tv_comment.setVisibility(View.VISIBLE);
                tv_comment.setText("去分享");
                tv_return_orderstatus.setVisibility(View.GONE);


            }

            // The whole row carries the order in its tag, so the default branch of viewListener
            // can open the order details.
            holder.itemView.setTag(model);
            holder.itemView.setOnClickListener(viewListener);
        }
    };

    /**
     * One listener for all row controls, choosing the action by view id. Each control's tag holds
     * its OrderItemRespond, except tv_copy, whose tag is the order number string.
     */
    private View.OnClickListener viewListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_oneMore: {
                    OrderItemRespond orderItem = (OrderItemRespond) v.getTag();
                    Bundle bundle = new Bundle();
                    // Repurchase opens the product page for the order's first product, with the id
                    // passed as a string.
                    bundle.putString("productID", String.valueOf(((OrderItemProductRespond) orderItem.getGoods().get(0)).getGoods_id()));
                    AndroidUtil.goToAct(mContext, ProductInfoAct.class, bundle);
                    break;
                }
                case R.id.tv_copy: {
                    // 复制
                    String orderNum = (String) v.getTag();
                    // From API 11 the content ClipboardManager with a plain-text ClipData is used;
                    // older versions fall back to the text ClipboardManager.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        @SuppressWarnings("deprecation")
                        ClipData clip = ClipData.newPlainText("orderNum", orderNum);
                        cm.setPrimaryClip(clip);
                    } else {
                        @SuppressWarnings("deprecation")
                        android.text.ClipboardManager cm = (android.text.ClipboardManager) getSystemService(
                                Context.CLIPBOARD_SERVICE);
                        cm.setText(orderNum);
                    }
                    showToast("订单编号复制成功");
                    break;
                }
                case R.id.tv_cancelOrder: {
                    // The left button follows the binder's labels: delete for statuses 0 and 40,
                    // cancel for 10, after-sales details for 30. Status 20 does nothing.
                    final OrderItemRespond order = (OrderItemRespond) v.getTag();
                    final CustomDialog dialog = new CustomDialog(mContext);
                    CustomDialogModel model = new CustomDialogModel();
                    if (order.getOrder_status() == 0) {
                        // 已取消
                        model.setInfo("是否删除订单");
                        model.setButton1Name("取消");
                        // Button 0 confirms. The dialog closes before the delete request starts,
                        // so a second tap cannot fire it again.
                        model.setButton0OnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                deleteOrder(order.getOrder_id());
                            }
                        });
                        dialog.init(model).show();
                    } else if (order.getOrder_status() == 10) {
                        // 待付款
                        model.setInfo("是否取消订单");
                        model.setButton1Name("取消");
                        model.setButton0OnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                cancelOrder(order.getOrder_id());
                            }
                        });
                        dialog.init(model).show();
                    } else if (order.getOrder_status() == 20) {
                        // 待发货

                    } else if (order.getOrder_status() == 30) {
                        // 待收货
                        Bundle bundle = new Bundle();
                        // Opens the after-sales screen with isonly 0, the value also used from the
                        // awaiting-receipt refund branch of tv_comment.
                        bundle.putInt("orderId", order.getOrder_id());

                        bundle.putString("productID", String.valueOf(((OrderItemProductRespond) order.getGoods().get(0)).getGoods_id()));
                        bundle.putInt("isonly", 0);
                        AndroidUtil.goToAct(mContext, OrderSaleInfoAct.class, bundle);

                    } else if (order.getOrder_status() == 40) {
                        // 待评价
                        model.setInfo("是否删除订单");
                        model.setButton1Name("取消");
                        model.setButton0OnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                deleteOrder(order.getOrder_id());
                            }
                        });
                        dialog.init(model).show();
                    }
                    break;
                }
                case R.id.tv_logistics: {
                    // 订单物流信息
                    OrderItemRespond orderItem = (OrderItemRespond) v.getTag();
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderItem.getOrder_id());
                    bundle.putString("orderNum", orderItem.getOrder_num());
                    // The logistics screen gets the full image path, baseUrl plus the first
                    // product's photo path, with no thumbnail suffix.
                    bundle.putString("goodsimg", baseUrl +
                            ((OrderItemProductRespond) orderItem.getGoods().get(0)).getGoods_mainphoto_path());
                    bundle.putString("goodsname",
                            ((OrderItemProductRespond) orderItem.getGoods().get(0)).getGoods_name());
                    AndroidUtil.goToAct(mContext, OrderLogisticsInfoAct.class, bundle);
                    break;
                }
                case R.id.tv_comment: {
                    final OrderItemRespond orderItem = (OrderItemRespond) v.getTag();
                    // tv_comment does something different for each status. Here, a cancelled order
                    // acts only when a refund exists, and then opens after-sales with isonly 1.
                    if (orderItem.getOrder_status() == 0) {
                        //已取消
                        if (orderItem.getIsOrderRefund() != null && orderItem.getIsOrderRefund().equals("true")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("orderId", orderItem.getOrder_id());
                            bundle.putString("productID", String.valueOf(((OrderItemProductRespond) orderItem.getGoods().get(0)).getGoods_id()));
                            bundle.putInt("isonly", 1);
                            AndroidUtil.goToAct(mContext, OrderSaleInfoAct.class, bundle);
                        }
                    } else if (orderItem.getOrder_status() == 10) {
                        //待付款 继续付款
                        if (null == payTypeDialog) {
                            payTypeDialog = new PayTypeDialog(mContext);
                        }
                        // The listener is replaced on every tap so the choice applies to this
                        // order. 1 starts WeChat payment, 2 starts Alipay, and any other value
                        // does nothing.
                        payTypeDialog.setOnPayTypeListener(new PayTypeDialog.OnPayTypeListener() {
                            @Override
                            public void onPayTypeClick(int type) {
                                // 支付类型 1-微信 2-支付宝
                                if (type == 1) {
                                    createWeChatOrder(orderItem.getOrder_num());
                                } else if (type == 2) {
                                    toPayByAlipay(orderItem);
                                }
                            }
                        });
                        payTypeDialog.show();
                    } else if (orderItem.getOrder_status() == 16) {

                    } else if (orderItem.getOrder_status() == 20) {
                        //待发货 售后或者提醒发货
                        if (orderItem.getIsOrderRefund() != null && orderItem.getIsOrderRefund().equals("true")) {
                            //售后详情
                            Bundle bundle = new Bundle();
                            // After-sales for an order awaiting shipment uses isonly 1; without a
                            // refund, the tap urges shipment by order number.
                            bundle.putInt("orderId", orderItem.getOrder_id());
                            bundle.putString("productID",
                                    String.valueOf(((OrderItemProductRespond) orderItem.getGoods().get(0)).getGoods_id()));
                            bundle.putInt("isonly", 1);
                            AndroidUtil.goToAct(mContext, OrderSaleInfoAct.class, bundle);

                        } else {
                            //提醒发货
                            UrgeOrder(orderItem.getOrder_num());
                        }

                    } else if (orderItem.getOrder_status() == 30) {
                        //待收货, 退款。。。
                        if (orderItem.getIsOrderRefund() != null && orderItem.getIsOrderRefund().equals("true")) {
                            // A null return status does nothing. Codes -1 and 11 confirm receipt
                            // after a dialog, and any other code opens after-sales with isonly 0.
                            if (orderItem.getReturnOrderStatus() != null) {
                                if (orderItem.getReturnOrderStatus().equals("-1") || orderItem.getReturnOrderStatus().equals("11")) {
                                    //申请被拒绝，已完成, 去确认收货
                                    final CustomDialog customdialog = new CustomDialog(mContext);
                                    CustomDialogModel cmodel = new CustomDialogModel();
                                    cmodel.setInfo("确认收货吗？");
                                    cmodel.setButton1Name("取消");
                                    cmodel.setButton0OnClick(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            customdialog.dismiss();
                                            ConfirmOrder(orderItem.getOrder_id(), orderItem.getOrder_num(),
                                                    ((OrderItemProductRespond) orderItem.getGoods().get(0)).getGoods_id(), 1, "");
                                        }
                                    });
                                    customdialog.init(cmodel).show();
                                } else {
                                    //去售后
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("orderId", orderItem.getOrder_id());
                                    bundle.putString("productID", String.valueOf(((OrderItemProductRespond) orderItem.getGoods().get(0)).getGoods_id()));
                                    bundle.putInt("isonly", 0);
                                    AndroidUtil.goToAct(mContext, OrderSaleInfoAct.class, bundle);
                                }
                            }
                        } else {
                            //未退款
                            final CustomDialog customdialog = new CustomDialog(mContext);
                            CustomDialogModel cmodel = new CustomDialogModel();
                            cmodel.setInfo("确认收货吗？");
                            cmodel.setButton1Name("取消");
                            cmodel.setButton0OnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    customdialog.dismiss();
                                    ConfirmOrder(orderItem.getOrder_id(), orderItem.getOrder_num(),
                                            ((OrderItemProductRespond) orderItem.getGoods().get(0)).getGoods_id(), 1, "");
                                }
                            });
                            customdialog.init(cmodel).show();
                        }
                    } else if (orderItem.getOrder_status() == 40) {
                        //待评价
                        Bundle bundle = new Bundle();
                        // First review passes type 2 and a follow-up review passes type 3,
                        // matching the 去评价 and 再次评价 labels set by the binder.
                        if (orderItem.getComment_count() == 0) {
                            bundle.putInt("type", 2);
                        } else {
                            bundle.putInt("type", 3);
                        }
                        bundle.putInt("orderId", orderItem.getOrder_id());
                        bundle.putInt("goodsId", ((OrderItemProductRespond) orderItem.getGoods().get(0)).getGoods_id());
                        bundle.putString("goodspicture", baseUrl +
                                ((OrderItemProductRespond) orderItem.getGoods().get(0)).getGoods_mainphoto_path());
                        bundle.putString("goodsname",
                                ((OrderItemProductRespond) orderItem.getGoods().get(0)).getGoods_name());
                        // The price goes as a float and the count as a string, in whatever types
                        // the product getters return.
                        bundle.putFloat("goodsprice", ((OrderItemProductRespond) orderItem.getGoods().get(0)).getGoods_price());
                        bundle.putString("goodsNum", ((OrderItemProductRespond) orderItem.getGoods().get(0)).getGoods_count());
                        AndroidUtil.goToAct(mContext, AppraiseAct.class, bundle);
                    } else if (orderItem.getOrder_status() == 90) {
                        //拼团中, 查看拼团详情
                        Bundle bundle = new Bundle();
                        // The group details screen gets the group code together with the order
                        // number and id.
                        bundle.putString("productID", String.valueOf(((OrderItemProductRespond) orderItem.getGoods().get(0)).getGoods_id()));
                        bundle.putString("groupId", orderItem.getGroup_code());
                        bundle.putInt("orderId", orderItem.getOrder_id());
                        bundle.putString("orderNum", orderItem.getOrder_num());
                        AndroidUtil.goToAct(getContext(), OrderGroupInfoAct.class, bundle);
                    }
                    break;
                }
                default: {
                    // 查看订单详情
                    OrderItemRespond orderItem = (OrderItemRespond) v.getTag();
                    Intent intent = new Intent(OrderAct.this, OrderInfoAct.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNum", orderItem.getOrder_num());
                    bundle.putInt("orderId", orderItem.getOrder_id());
                    bundle.putString("groupId", orderItem.getGroup_code());
                    intent.putExtras(bundle);
                    // Opened for a result with request code 3. onActivityResult tests only the
                    // result code.
                    startActivityForResult(intent, 3);
                    break;
                }
            }
        }
    };

    /**
     * The what value set on Alipay result messages; handleMessage does not check it.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built during construction on the main thread with the default constructor, so it is tied to
     * the main looper and handleMessage can update views. Every message is treated as an Alipay
     * result map.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            Map<String, String> result = (Map<String, String>) msg.obj;
            String resultStatus = result.get("resultStatus");
            // Only resultStatus "9000" counts as success; it reloads page 0 so the paid order
            // shows its new status. Any other status shows the SDK's memo text.
            if ("9000".equals(resultStatus)) {
                beginCount = 0;
                loadOrderData(beginCount);
                showToast("支付成功");
            } else {
                showToast(result.get("memo"));
            }
        }
    };
    /**
     * Used to create and register msgApi. It is declared after the methods that use it, but
     * instance fields are set at construction, before loadViewData runs.
     */
    private String APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tests resultCode, not requestCode. A screen that finishes with code 3 sends the list
        // back to the all tab and reloads page 0.
        if (resultCode == 3) {
            tabIndex = 0;
            initTab(tabIndex);
            beginCount = 0;
            loadOrderData(beginCount);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down always restarts from page 0, so the callback replaces the rows.
        beginCount = 0;
        loadOrderData(beginCount);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Moves the page counter forward before loading, so the callback appends. Returning true
        // tells the layout that loading has started, and endLoadingMore in the callback closes it.
        beginCount++;
        loadOrderData(beginCount);
        return true;
    }
}
