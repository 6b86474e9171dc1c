/*
 * Runs the order confirmation screen for buying one product. It reads price, stock, quantity, spec
 * and purchase type from the launching Intent, then loads the user's address, coupons, points
 * offer and balance over the network, and recomputes the amounts shown whenever quantity, coupon,
 * points, balance or freight change. An address must pass checkAddress, whose verdict is kept as a
 * Boolean tag on the pay button, before freight is fetched or an order can be created. createOrder
 * posts the order once and keeps orderNum, so later taps only reopen the pay-type dialog, which
 * starts WeChat or Alipay payment. Alipay results arrive through mHandler and order broadcasts
 * through the receiver; both lead to payOk or payCancel, which open an order screen.
 */
package com.jalrirex.ecep.android.activity.order.prepare;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.mine.address.AddressAct;
import com.jalrirex.ecep.android.activity.order.OrderDeliveryAct;
import com.jalrirex.ecep.android.activity.order.info.OrderGroupInfoAct;
import com.jalrirex.ecep.android.activity.order.info.OrderInfoAct;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.dialog.AddAddressDialog;
import com.jalrirex.ecep.android.dialog.OrderCouponDialog;
import com.jalrirex.ecep.android.dialog.PayTypeDialog;
import com.jalrirex.ecep.android.dialog.ProductNumberDialog;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.UserIntegralRespond;
import com.jalrirex.ecep.bean.model.CustomDialogModel;
import com.jalrirex.ecep.bean.respond.RootRespond;
import com.jalrirex.ecep.bean.respond.address.AddressItemRespond;
import com.jalrirex.ecep.bean.respond.address.AddressRespond;
import com.jalrirex.ecep.bean.respond.address.FreightRespond;
import com.jalrirex.ecep.bean.respond.city.CityItemRespond;
import com.jalrirex.ecep.bean.respond.city.CityRespond;
import com.jalrirex.ecep.bean.respond.coupon.CouponItemRespond;
import com.jalrirex.ecep.bean.respond.coupon.CouponRespond;
import com.jalrirex.ecep.bean.respond.order.OrderCreateRespond;
import com.jalrirex.ecep.bean.respond.order.OrderPayByAliPayRespond;
import com.jalrirex.ecep.bean.respond.order.OrderPayByWeChatRespond;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoRespond;
import com.jalrirex.ecep.data.Session;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.DialogUtil;
import com.jalrirex.ecep.util.NumberUtil;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * describe:订单预览
 */
public class PrepareOrderAct extends BaseAct {

    /**
     * Views bound by ButterKnife from the layout this screen inflates. The pricing code writes the
     * item amount after coupon or points to tv_payPrice and the final amount due, including
     * freight and balance, to both tv_toPrice and tv_myPrice.
     */
    @BindView(R.id.rl_addressLayout)
    RelativeLayout rl_addressLayout;
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.ll_cityLayout)
    LinearLayout ll_cityLayout;
    @BindView(R.id.rv_place)
    RecyclerView rv_place;
    @BindView(R.id.ll_addAddressLayout)
    LinearLayout ll_addAddressLayout;
    @BindView(R.id.ll_noAddress)
    LinearLayout ll_noAddress;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.iv_product)
    ImageView iv_product;
    @BindView(R.id.tv_productName)
    TextView tv_productName;
    @BindView(R.id.tv_productInventory)
    TextView tv_productInventory;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_totalPrice)
    TextView tv_totalPrice;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.tv_couponPrice)
    TextView tv_couponPrice;
    @BindView(R.id.tv_transitPrice)
    TextView tv_transitPrice;
    @BindView(R.id.ll_integral)
    LinearLayout ll_integral;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.ll_balance)
    LinearLayout ll_balance;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.iv_integral)
    ImageView iv_integral;
    @BindView(R.id.iv_balance)
    ImageView iv_balance;
    @BindView(R.id.et_productInput)
    EditText et_productInput;
    @BindView(R.id.tv_payPrice)
    TextView tv_payPrice;
    @BindView(R.id.tv_toPay)
    TextView tv_toPay;
    /**
     * The three tabs of the inline address picker. tv_town and tv_district become visible only
     * when their level's list has loaded, and their visibility is what the tab click handlers test
     * to decide whether a reset is allowed.
     */
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.tv_town)
    TextView tv_town;
    @BindView(R.id.tv_district)
    TextView tv_district;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_subtract)
    TextView tv_subtract;
    @BindView(R.id.tv_toPrice)
    TextView tv_toPrice;
    @BindView(R.id.tv_myPrice)
    TextView tv_myPrice;

    /**
     * Dialogs are created on first use and then reused, so their listeners are set again on each
     * opening.
     */
    private AddAddressDialog addAddressDialog;
    private OrderCouponDialog orderCouponDialog;
    private ProductNumberDialog productNumberDialog;
    private PayTypeDialog payTypeDialog;

    /**
     * Product passed in the Intent; its id and name go into the coupon, address-check, freight,
     * order and Alipay requests.
     */
    private ProductInfoRespond productInfo;
    /**
     * Delivery address. It is null until a list loads or AddressAct returns one, and while it is
     * null the pay button only shows a toast and freight is not fetched.
     */
    private AddressItemRespond addressInfo;
    /**
     * Coupons the server offers for the current subtotal; null before the first response arrives.
     */
    private List<CouponItemRespond> coupons;
    /**
     * Selected coupon, null when none. It excludes points: the coupon row refuses to open while
     * isIntegral is true, and the points toggle refuses while this is set.
     */
    private CouponItemRespond couponInfo;
    /**
     * Server's points offer for the subtotal sent in getUserIntegral; getSubpay is shown as the
     * deduction and getPay replaces the subtotal when points are on.
     */
    private UserIntegralRespond integralInfo;

    /**
     * Lists for the three picker levels, refilled on each load of that level.
     */
    private List<CityItemRespond> provinces;
    private List<CityItemRespond> towns;
    private List<CityItemRespond> districts;
    /**
     * Ids picked at each level; 0 means not picked yet, which tv_commit checks level by level.
     */
    private int provinceId;
    private int townId;
    private int districtId;
    private int addressId;

    /**
     * One adapter serves all three picker levels; its data is cleared and refilled on each
     * successful load.
     */
    private CommonAdapter placeAdapter;
    //要购买商品的数量
    private int number;
    //商的单价
    private float price;
    //商品库存
    private int inventory;
    //订单编号
    private String orderNum;
    //拼团时产生拼团id
    private int groupId;
    //默认为1表示非拼团购买，为2表示是拼团购买
    private int buyType = 1;
    //商品运费
    private float freightPrice;
    //商品规格id
    private String standardId = "";
    //商品总价（单价*数量）
    private float totalPrice;

    /**
     * Listens for "orderPayOk" and "orderPayCancel"; registered in loadViewData and unregistered
     * in onDestroy.
     */
    private NotifiBroadcastReceiver notifiBroadcastReceiver;

    //返回订单表中的id
    private int orderId;
    //当前选择的地址级别：1省 2市 3区
    private int index = 1;

    //积分：true为已经使用 false为不使用
    private boolean isIntegral = false;
    //余额：true为已经使用 false为不使用
    private boolean isBalance = false;
    /**
     * Balance from getUserBalance; stays 0 until a successful response, so turning balance on
     * before then deducts nothing.
     */
    private float userBalance;

    /**
     * While true, dismissing the pay-type dialog finishes this screen. It is cleared when a pay
     * method is chosen and in payOk and payCancel, so a dismissal caused by a payment flow does
     * not close the screen.
     */
    private boolean iscanel = true;

    /**
     * App id used both to create the WeChat API object and to register the app with it.
     */
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI msgApi;

    @Override
    public int getResLayoutId() {
        return R.layout.act_prepare_order;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        initBaseLayoutStyle(3);
        // The WeChat API is created and registered here, before any order exists, because
        // toPayByWeChat sends its request through msgApi.
        msgApi = WXAPIFactory.createWXAPI(this, APP_ID, false);
        msgApi.registerApp(APP_ID);

        // False marks the address as not yet checked. Every handler casts this tag to boolean, so
        // it must be set before any click or freight check; unboxing a null tag would throw.
        tv_toPay.setTag(false);
        ViewGroup.LayoutParams params = rv_place.getLayoutParams();
        // The picker list height is set to half the value stored under "height" in Session.
        params.height = Session.getSessionInt("height") / 2;


        placeAdapter = RecyclerUtil.initListAdapter(getContext(), rv_place, R.layout.adapter_city, placeViewHolderConvert, null, 1, 0x33000000);

        notifiBroadcastReceiver = new NotifiBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("orderPayOk");
        intentFilter.addAction("orderPayCancel");
        // The receiver is registered before any order can be created, because createOrder may send
        // "orderPayOk" to this same screen.
        registerReceiver(notifiBroadcastReceiver, intentFilter);

        // Extras must exist and hold every key read below. A missing Bundle or a missing
        // "standard" string throws here.
        Bundle bundle = getIntent().getExtras();
        price = bundle.getFloat("price");
        inventory = bundle.getInt("inventory");
        groupId = bundle.getInt("groupId");
        productInfo = bundle.getParcelable("productInfo");
        // "standard" is split on "-" into a display name and a spec id, e.g. "Red-12" gives name
        // "Red" and id "12". A string with no "-" leaves no second element and throws.
        String[] standard = bundle.getString("standard").split("-");
        String standardName = standard[0];
        standardId = standard[1];
        number = bundle.getInt("number");
        buyType = bundle.getInt("type");
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.icon_default_details)
                .placeholder(R.mipmap.icon_default_details)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Shows the first product photo; an empty photo list throws here.
        Glide.with(this).load(productInfo.getGoods_photos().get(0)).apply(options).into(iv_product);
        tv_productName.setText(productInfo.getGoods_name());
        tv_productInventory.setText(standardName);

        tv_price.setText("¥" + price);
        tv_number.setText(String.valueOf(number));
        // Subtotal is the float product rounded half-up to two places. For example, 19.9 × 3 gives
        // about 59.699997, which is stored as 59.7.
        totalPrice = new BigDecimal(price * number).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        tv_totalPrice.setText(NumberUtil.getInstance().formatPriceU(totalPrice));

        // First display uses no coupon, points or balance and a freight of 0, because none of that
        // has loaded yet.
        countPrice(3);
        // These four requests run independently; each callback updates only its own part, and
        // those that change amounts call countPrice again.
        getAddressInfo();
        getOrderCoupon();
        getUserIntegral();
        getUserBalance();
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    /**
     * Single click handler for the bound ids; each branch matches one view id.
     */
    @OnClick({R.id.iv_back, R.id.rl_addressLayout, R.id.ll_cityLayout, R.id.tv_add, R.id.tv_subtract, R.id.tv_number, R.id.ll_coupon, R.id.iv_integral, R.id.iv_balance, R.id.tv_toPay, R.id.tv_cancel, R.id.tv_commit, R.id.tv_province, R.id.tv_town})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.rl_addressLayout) { //地址选择
            // With no address, the inline add-address form opens. Its listener uses type 1 to open
            // the picker at the province level, type 2 to save the entered address, and type 3 to
            // hide the form.
            if (addressInfo == null) {
                if (addAddressDialog == null)
                    addAddressDialog = new AddAddressDialog(mContext, ll_addAddressLayout);
                addAddressDialog.setOnAddAddressListener(new AddAddressDialog.OnAddAddressListener() {
                    @Override
                    public void onAddAddressClick(int type, AddAddressDialog.AddressObj addressObj) {
                        if (type == 1)
                            loadCityData(1);
                        else if (type == 2)
                            saveAddress(addressObj);
                        else if (type == 3)
                            ll_addAddressLayout.setVisibility(View.GONE);
                    }
                });
                ll_addAddressLayout.setVisibility(View.VISIBLE);
            } else {
                // With an address, AddressAct opens in choosing mode. Request code 1 is matched in
                // onActivityResult, which reads the "addressObj" extra.
                Intent intent = new Intent(this, AddressAct.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("addressId", addressInfo);
                bundle.putBoolean("isChooseAddress", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        } else if (v.getId() == R.id.ll_cityLayout) {

        } else if (v.getId() == R.id.tv_add) {  //加
            // Raising the quantity stops at inventory.
            if (number < inventory) {
                // The coupon and points were valid for the old subtotal, so both are dropped
                // before the amounts are recomputed.
                couponInfo = null;
                isIntegral = false;
                number += 1;
                // Freight is fetched again only for an address that has passed checkAddress, since
                // freight can depend on the quantity.
                if (addressInfo != null && (boolean) tv_toPay.getTag()) getFreight();
                tv_number.setText(String.valueOf(number));
                totalPrice = new BigDecimal(price * number).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                tv_totalPrice.setText(NumberUtil.getInstance().formatPriceU(totalPrice));
                countPrice(3);
                // A new points offer and a new coupon list are requested for the new subtotal. The
                // points callback recomputes the amounts again.
                getUserIntegral();
                getOrderCoupon();
            }
        } else if (v.getId() == R.id.tv_subtract) { //减
            // Lowering the quantity stops at 1 and resets the coupon, points and freight in the
            // same way as raising it.
            if (number > 1) {
                couponInfo = null;
                isIntegral = false;
                number -= 1;
                if (addressInfo != null && (boolean) tv_toPay.getTag()) getFreight();
                tv_number.setText(String.valueOf(number));
                totalPrice = new BigDecimal(price * number).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                tv_totalPrice.setText(NumberUtil.getInstance().formatPriceU(totalPrice));
                countPrice(3);
                getUserIntegral();
                getOrderCoupon();
            }
        } else if (v.getId() == R.id.tv_number) {   //选择
            if (productNumberDialog == null)
                productNumberDialog = new ProductNumberDialog(mContext);
            // The dialog is given the current quantity and the stock limit. The chosen value comes
            // back as a string, and parseInt below requires it to be digits.
            productNumberDialog.setNumber(number, inventory);
            productNumberDialog.setOnProductNumberListener(new ProductNumberDialog.OnProductNumberListener() {
                @Override
                public void onProductNumberClick(String num) {
                    couponInfo = null;
                    isIntegral = false;
                    // The same reset sequence as the +/- buttons, applied to the chosen quantity.
                    number = Integer.parseInt(num);
                    if (addressInfo != null && (boolean) tv_toPay.getTag()) getFreight();
                    tv_number.setText(num);
                    totalPrice = new BigDecimal(price * number).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    tv_totalPrice.setText(NumberUtil.getInstance().formatPriceU(totalPrice));
                    countPrice(3);
                    getUserIntegral();
                    getOrderCoupon();
                }
            });
            productNumberDialog.show();
        } else if (v.getId() == R.id.ll_coupon) {
            //点击选择优惠券选择
            if (isIntegral) {
                showToast("优惠券和积分不能同时使用");
            } else {
                if (orderCouponDialog == null)
                    orderCouponDialog = new OrderCouponDialog(mContext);
                orderCouponDialog.setCoupons(coupons, couponInfo);
                orderCouponDialog.setOnOrderCouponListener(new OrderCouponDialog.OnOrderCouponListener() {
                    @Override
                    public void onOrderCouponClick(CouponItemRespond couponItem) {
                        couponInfo = couponItem;
                        countPrice(1);
                    }
                });
                orderCouponDialog.show();
            }
        } else if (v.getId() == R.id.iv_integral) { //点击积分优惠选择
            // Points can be toggled only while no coupon is selected; countPrice(2) then takes the
            // points path.
            if (couponInfo != null) {
                showToast("优惠券和积分不能同时使用");
            } else {
                isIntegral = isIntegral ? false : true;
                iv_integral.setImageResource(isIntegral ? R.mipmap.icon_open : R.mipmap.icon_close);
                countPrice(2);
            }
        } else if (v.getId() == R.id.iv_balance) { //点击余额优惠选择
            // Balance works alongside a coupon or points, so countPrice(3) recomputes whichever
            // discount is active.
            isBalance = isBalance ? false : true;
            iv_balance.setImageResource(isBalance ? R.mipmap.icon_open : R.mipmap.icon_close);
            countPrice(3);
        } else if (v.getId() == R.id.tv_toPay) {    //去支付
            // Paying needs an address that checkAddress accepted. A false tag means the address
            // failed the check or has not been checked yet.
            if (addressInfo == null) {
                showToast("请选择收货地址");
            } else if (!(boolean) v.getTag()) {
                CustomDialogModel model = new CustomDialogModel();
                model.setInfo("当前地址不在配送区域内,请重新选择收货地址");
                DialogUtil.getIntance().showDialog(mContext, model);
            } else
                createOrder();
        } else if (v.getId() == R.id.tv_cancel) {
            ll_cityLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_commit) {
            // All three levels must be picked, checked from province down.
            if (provinceId == 0) {
                showToast("请选择省");
            } else if (townId == 0) {
                showToast("请选择市");
            } else if (districtId == 0) {
                showToast("请选择区");
            } else {
                ll_cityLayout.setVisibility(View.GONE);
                // The form receives the district id and a label joined as
                // "province,city,district". The picker is only reached through the add-address
                // listener, which creates addAddressDialog first.
                String tag = tv_province.getText().toString() + "," + tv_town.getText().toString() + "," + tv_district.getText().toString();
                addAddressDialog.setCityInfo(districtId, tag);
            }
        } else if (v.getId() == R.id.tv_province) {
            // Tapping the province tab, once the city level is showing, clears all three picks and
            // reloads provinces.
            if (tv_town.getVisibility() == View.VISIBLE) {
                provinceId = 0;
                townId = 0;
                districtId = 0;
                index = 1;
                tv_province.setText("选择省");
                tv_province.setTextColor(ContextCompat.getColor(getContext(), R.color.black_6));
                tv_town.setText("选择市");
                tv_town.setTextColor(ContextCompat.getColor(getContext(), R.color.black_6));
                tv_town.setVisibility(View.GONE);
                tv_district.setText("选择区");
                tv_district.setTextColor(ContextCompat.getColor(getContext(), R.color.black_6));
                tv_district.setVisibility(View.GONE);
                loadCityData(1);
            }
        } else if (v.getId() == R.id.tv_town) {
            // Tapping the city tab, once the district level is showing, clears the city and
            // district picks and reloads the cities of the kept province.
            if (tv_district.getVisibility() == View.VISIBLE) {
                townId = 0;
                districtId = 0;
                index = 2;
                tv_town.setText("选择市");
                tv_town.setTextColor(ContextCompat.getColor(getContext(), R.color.black_6));
                tv_district.setText("选择区");
                tv_district.setTextColor(ContextCompat.getColor(getContext(), R.color.black_6));
                tv_district.setVisibility(View.GONE);
                loadCityData(2);
            }
        } else if (v.getId() == R.id.tv_district) {
        }

    }

    /**
     * Binds each place row. The row model goes into the view tag, so the shared listener below can
     * tell which place was tapped.
     */
    private IViewHolderConvert<CityItemRespond> placeViewHolderConvert = new IViewHolderConvert<CityItemRespond>() {
        @Override
        public void convert(ViewHolder holder, CityItemRespond model, int position) {
            TextView tv_city = holder.getView(R.id.tv_city);
            tv_city.setText(model.getName());
            tv_city.setTag(model);
            tv_city.setOnClickListener(onClick);
        }
    };

    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // index holds the level currently listed. A province pick loads its cities and a city
            // pick loads its districts; index only advances when that load returns a non-empty
            // list, so until then a further tap overwrites the same level.
            if (v.getId() == R.id.tv_city) {
                CityItemRespond cityItem = (CityItemRespond) v.getTag();
                if (index == 1) {
                    provinceId = cityItem.getId();
                    tv_province.setText(cityItem.getName());
                    tv_province.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_color));
                    loadCityData(2);
                } else if (index == 2) {
                    townId = cityItem.getId();
                    tv_town.setText(cityItem.getName());
                    tv_town.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_color));
                    loadCityData(3);
                } else if (index == 3) {
                    districtId = cityItem.getId();
                    tv_district.setText(cityItem.getName());
                    tv_district.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_color));
                }
            }
        }
    };

    /**
     * describe:计算金额
     * @param type 1:优惠券金额 2:积分金额 3:重新计算
     */
    private void countPrice(int type) {
        // Picks the path. Type 1 goes to the coupon path unless points are on, type 2 goes to the
        // points path unless a coupon is set, and otherwise whichever discount is active wins.
        // With neither active, the plain subtotal is shown, e.g. type 3 with couponInfo set goes
        // to countCoupon.
        if (type == 1 && !isIntegral) {
            countCoupon();
        } else if (type == 2 && couponInfo == null) {
            countIntegral();
        } else if (couponInfo != null) {
            countCoupon();
        } else if (isIntegral) {
            countIntegral();
        } else {
            if (couponInfo == null)
                tv_couponPrice.setVisibility(View.INVISIBLE);
            if (!isIntegral)
                iv_integral.setImageResource(isIntegral ? R.mipmap.icon_open : R.mipmap.icon_close);
            // The points row appears only when the subtotal exceeds 0.01.
            ll_integral.setVisibility(totalPrice > 0.01 ? View.VISIBLE : View.GONE);
            tv_payPrice.setText(NumberUtil.getInstance().formatPriceU(totalPrice));
            // With balance on, the amount due is what the balance leaves unpaid, with a floor of
            // 0. For example, subtotal 50 and freight 8 with balance 20 gives 38.00, and with
            // balance 100 gives 0.00.
            if (isBalance) {
                float balancePrice = 0;
                if (userBalance < totalPrice + freightPrice) {
                    balancePrice = totalPrice + freightPrice - userBalance;
                }
                float price = new BigDecimal(balancePrice).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                tv_toPrice.setText(NumberUtil.getInstance().formatPriceU(price));
                tv_myPrice.setText(NumberUtil.getInstance().formatPriceU(price));
            } else {
                float price = new BigDecimal(totalPrice + freightPrice).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                tv_toPrice.setText(NumberUtil.getInstance().formatPriceU(price));
                tv_myPrice.setText(NumberUtil.getInstance().formatPriceU(price));
            }
        }
    }

    private void countCoupon() {
        // With no coupon, the label is hidden. If points are on, this method changes no amounts.
        if (couponInfo == null) {
            tv_couponPrice.setVisibility(View.INVISIBLE);
            if (!isIntegral) {
                tv_payPrice.setText(NumberUtil.getInstance().formatPriceU(totalPrice));
                if (isBalance) {
                    float balancePrice = 0;
                    if (userBalance < totalPrice + freightPrice) {
                        balancePrice = totalPrice + freightPrice - userBalance;
                    }
                    float price = new BigDecimal(balancePrice).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    tv_toPrice.setText(NumberUtil.getInstance().formatPriceU(price));
                    tv_myPrice.setText(NumberUtil.getInstance().formatPriceU(price));
                } else {
                    float price = new BigDecimal(totalPrice + freightPrice).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    tv_toPrice.setText(NumberUtil.getInstance().formatPriceU(price));
                    tv_myPrice.setText(NumberUtil.getInstance().formatPriceU(price));
                }
            }
        } else {
            tv_couponPrice.setVisibility(View.VISIBLE);
            tv_couponPrice.setText(couponInfo.getCoupon_name());
            float mPrice = 0;
            // Types 0 and 1 subtract a fixed amount. Type 2 applies a discount given in tenths: a
            // subtotal of 80 with discount 8.5 gives 68.0. Any other type leaves mPrice at 0.
            if (couponInfo.getCoupon_amount_type() == 0) {
                mPrice = totalPrice - couponInfo.getCoupon_amount();
            } else if (couponInfo.getCoupon_amount_type() == 1) {   //满减
                mPrice = totalPrice - couponInfo.getCoupon_amount();
            } else if (couponInfo.getCoupon_amount_type() == 2) {   //打折
                mPrice = (totalPrice * couponInfo.getCoupon_discount()) / 10;
            }

            // The item amount has a floor of 0.01. For example, a coupon of 100 on a subtotal of
            // 80 gives -20, which becomes 0.01.
            if (mPrice < 0.01) {
                mPrice = 0.01f;
            }

            float price = new BigDecimal(mPrice).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            tv_payPrice.setText(NumberUtil.getInstance().formatPriceU(price));
            if (isBalance) {
                float balancePrice = 0;
                // Freight and balance are applied to the discounted amount. For example, 70 after
                // the coupon plus freight 6 with balance off gives 76.00.
                if (userBalance < price + freightPrice) {
                    balancePrice = price + freightPrice - userBalance;
                }
                price = new BigDecimal(balancePrice).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                tv_toPrice.setText(NumberUtil.getInstance().formatPriceU(price));
                tv_myPrice.setText(NumberUtil.getInstance().formatPriceU(price));
            } else {
                price = new BigDecimal(price + freightPrice).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                tv_toPrice.setText(NumberUtil.getInstance().formatPriceU(price));
                tv_myPrice.setText(NumberUtil.getInstance().formatPriceU(price));
            }
        }
    }

    private void countIntegral() {
        // Nothing is shown until the points offer has arrived.
        if (integralInfo != null) {
            // A subtotal of 0.01 or less forces points off and hides the row, so the later branch
            // uses the plain subtotal.
            if (totalPrice > 0.01) {
                ll_integral.setVisibility(View.VISIBLE);
                tv_integral.setText("（可抵扣" + NumberUtil.getInstance().formatPriceU(integralInfo.getSubpay()) + "）");
            } else {
                isIntegral = false;
                iv_integral.setImageResource(isIntegral ? R.mipmap.icon_open : R.mipmap.icon_close);
                ll_integral.setVisibility(View.GONE);
            }

            // With points on, the server's getPay amount replaces the subtotal. For example, pay
            // 45 plus freight 5 with balance 30 gives 20.00 due.
            if (isIntegral) {
                tv_payPrice.setText(NumberUtil.getInstance().formatPriceU(integralInfo.getPay()));
                if (isBalance) {
                    float balancePrice = 0;
                    if (userBalance < integralInfo.getPay() + freightPrice) {
                        balancePrice = integralInfo.getPay() + freightPrice - userBalance;
                    }
                    float price = new BigDecimal(balancePrice).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    tv_toPrice.setText(NumberUtil.getInstance().formatPriceU(price));
                    tv_myPrice.setText(NumberUtil.getInstance().formatPriceU(price));
                } else {
                    float price = new BigDecimal(integralInfo.getPay() + freightPrice).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    tv_toPrice.setText(NumberUtil.getInstance().formatPriceU(price));
                    tv_myPrice.setText(NumberUtil.getInstance().formatPriceU(price));
                }
            } else {
                tv_payPrice.setText(NumberUtil.getInstance().formatPriceU(totalPrice));
                if (isBalance) {
                    float balancePrice = 0;
                    if (userBalance < totalPrice + freightPrice) {
                        balancePrice = totalPrice + freightPrice - userBalance;
                    }
                    float price = new BigDecimal(balancePrice).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    tv_toPrice.setText(NumberUtil.getInstance().formatPriceU(price));
                    tv_myPrice.setText(NumberUtil.getInstance().formatPriceU(price));
                } else {
                    float price = new BigDecimal(totalPrice + freightPrice).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    tv_toPrice.setText(NumberUtil.getInstance().formatPriceU(price));
                    tv_myPrice.setText(NumberUtil.getInstance().formatPriceU(price));
                }

            }

        }
    }

    /**
     * describe:获取用户余额
     */
    private void getUserBalance() {
        // Only code 10000 is read. The cast requires getData to hold a Float. The balance row is
        // made visible only for a positive balance.
        DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond respond) {
                if (respond.getCode() == 10000) {
                    userBalance = (float) respond.getData();
                    if (userBalance > 0) {
                        ll_balance.setVisibility(View.VISIBLE);
                        tv_balance.setText("（" + NumberUtil.getInstance().formatPriceU(userBalance) + "）");
                    }
                }
            }
        };
        // The full response is returned so the code can be checked before reading data.
        new HttpRetrofit.Builder<RootRespond>()
                .setContext(mContext, false)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getUserBalance")
                .setObjects(getUserId_2())
                .setIsBackRootModel(true)
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * describe:获取积分
     */
    private void getUserIntegral() {
        // The offer is stored and the points path recomputed. Because quantity changes turn points
        // off, the new offer only updates the "can deduct" text until points are switched on
        // again.
        DataCallBack<UserIntegralRespond> dataCallBack = new DataCallBack<UserIntegralRespond>() {
            @Override
            public void respondModel(UserIntegralRespond respond) {
                integralInfo = respond;
                countPrice(2);
            }
        };
        // Sends the user id and the current subtotal as a string, so the offer matches the
        // quantity at the time of the request.
        new HttpRetrofit.Builder<UserIntegralRespond>()
                .setContext(mContext, false)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getUserIntegral")
                .setObjects(getUserId_2(), String.valueOf(totalPrice))
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * describe:获取当前订单可用优惠券
     */
    private void getOrderCoupon() {
        // The coupon row is hidden when the list is null or empty. No amounts are recomputed here.
        DataCallBack<CouponRespond> dataCallBack = new DataCallBack<CouponRespond>() {
            @Override
            public void respondModel(CouponRespond respond) {
                coupons = respond.getCenterlist();
                if (coupons == null || coupons.size() == 0)
                    ll_coupon.setVisibility(View.GONE);
                else
                    ll_coupon.setVisibility(View.VISIBLE);
            }
        };
        // parameter is a shared builder; each request clears it before appending its fields, so no
        // earlier request's fields are sent again.
        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId_2());
        parameter.append("&goods_id=").append(productInfo.getId());
        parameter.append("&all_price=").append(totalPrice);

        new HttpRetrofit.Builder<CouponRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getOrderCoupon")
                .setPostStr(parameter.toString())
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * describe:获取默认收货地址
     */
    private void getAddressInfo() {
        // Cleared first, so until the list arrives the screen behaves as if no address exists,
        // including opening the add form on tap.
        addressInfo = null;
        DataCallBack<AddressRespond> dataCallBack = new DataCallBack<AddressRespond>() {
            @Override
            public void respondModel(AddressRespond respond) {
                dismissWaitDialog();
                // An empty list shows the no-address view and leaves addressInfo null, so paying
                // is refused.
                if (respond.getAddress_list() == null || respond.getAddress_list().size() == 0) {
                    ll_noAddress.setVisibility(View.VISIBLE);
                    rl_address.setVisibility(View.GONE);
                } else {
                    for (AddressItemRespond item : respond.getAddress_list()) {
                        // The entry flagged as default is preferred; otherwise the first entry is
                        // used.
                        if (item.isDefaultChoose()) {
                            addressInfo = item;
                            break;
                        }
                    }
                    // The chosen address is then checked for delivery, and freight follows if it
                    // passes.
                    if (addressInfo == null)
                        addressInfo = respond.getAddress_list().get(0);
                    tv_name.setText(addressInfo.getTrueName());
                    tv_phone.setText(addressInfo.getTelephone());
                    tv_address.setText(addressInfo.getArea() + " " + addressInfo.getAreaInfo());
                    ll_noAddress.setVisibility(View.GONE);
                    rl_address.setVisibility(View.VISIBLE);
                    checkAddress();
                }
            }
        };
        showWaitDialog();
        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId_2());

        new HttpRetrofit.Builder<AddressRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getAddressList")
                .setPostStr(parameter.toString())
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * describe:检查地址是否满足配送要求
     */
    private void checkAddress() {
        // For code 10000, null data means the address can be served; non-null data is a message
        // that is shown, and the pay button is blocked. Any other code only shows a toast and
        // leaves the tag as it was.
        DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond respond) {
                dismissWaitDialog();
                if (respond.getCode() == 10000) {
                    if (respond.getData() != null) {
                        tv_toPay.setTag(false);
                        DialogUtil.getIntance().showDialog(mContext, new CustomDialogModel(respond.getData().toString()));
                    } else {
                        tv_toPay.setTag(true);
                        getFreight();
                    }
                } else
                    showToast(respond.getMsg());
            }
        };
        showWaitDialog();
        parameter.setLength(0);
        // The check is made per product and per area id of the chosen address.
        parameter.append("goodsCode=").append(productInfo.getId());
        parameter.append("&areaId=").append(addressInfo.getAreaId());

        new HttpRetrofit.Builder<RootRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("checkAddress")
                .setPostStr(parameter.toString())
                .setDataCallBack(dataCallBack)
                .setIsBackRootModel(true)
                .create();
    }

    /**
     * describe:获取运费
     */
    private void getFreight() {
        // Freight type 1 is a flat fee and type 2 is per item, e.g. 3.5 × 4 = 14.00.
        DataCallBack<FreightRespond> dataCallBack = new DataCallBack<FreightRespond>() {
            @Override
            public void respondModel(FreightRespond respond) {
                dismissWaitDialog();
                // A null response sets freight to 0 but leaves the freight text unchanged. An
                // unknown type keeps the previous freightPrice.
                if (respond == null) {
                    freightPrice = 0;
                } else {
                    if (respond.getFreightType() == 1) {
                        freightPrice = new BigDecimal(respond.getPrice()).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    } else if (respond.getFreightType() == 2) {
                        freightPrice = new BigDecimal(respond.getPrice() * number).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    }
                    tv_transitPrice.setText(NumberUtil.getInstance().formatPriceU(freightPrice));
                }
                // Recomputes with type 3, so the coupon or points path already active stays in
                // effect.
                countPrice(3);
            }
        };
        showWaitDialog();

        new HttpRetrofit.Builder<FreightRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getFreight")
                .setObjects(String.valueOf(productInfo.getId()), String.valueOf(addressInfo.getAreaId()))
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * describe:获取城市地址
     *
     * @param temp 第几级地址
     */
    private void loadCityData(int temp) {
        // Handles one level (1 province, 2 city, 3 district). temp is captured by the callback, so
        // the level is fixed at request time.
        DataCallBack<CityRespond> dataCallBack = new DataCallBack<CityRespond>() {
            @Override
            public void respondModel(CityRespond respond) {
                dismissWaitDialog();
                // An empty or null list changes nothing: the picker, index and tabs stay as they
                // were.
                if (respond.getArea_list() != null && respond.getArea_list().size() != 0) {
                    ll_cityLayout.setVisibility(View.VISIBLE);
                    // index advances only here, after data for that level exists, so row taps
                    // always match the list being shown.
                    index = temp;
                    placeAdapter.getDatas().clear();

                    // Each level replaces the adapter contents and reveals its own tab.
                    if (temp == 1) {
                        provinces = respond.getArea_list();
                        placeAdapter.getDatas().addAll(provinces);
                    } else if (temp == 2) {
                        tv_town.setVisibility(View.VISIBLE);
                        towns = respond.getArea_list();
                        placeAdapter.getDatas().addAll(towns);
                    } else if (temp == 3) {
                        tv_district.setVisibility(View.VISIBLE);
                        districts = respond.getArea_list();
                        placeAdapter.getDatas().addAll(districts);
                    }
                    placeAdapter.notifyDataSetChanged();
                }

            }
        };
        showWaitDialog();
        parameter.setLength(0);
        // Level 1 sends an empty id; levels 2 and 3 send the parent id picked one level up.
        if (temp == 1) {
            parameter.append("id=").append("");
        } else if (temp == 2) {
            parameter.append("id=").append(provinceId);
        } else if (temp == 3) {
            parameter.append("id=").append(townId);
        }

        new HttpRetrofit.Builder<CityRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getCityList")
                .setPostStr(parameter.toString())
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * describe:添加收货地址
     *
     * @param addressObj 地址信息
     */
    private void saveAddress(AddAddressDialog.AddressObj addressObj) {
        // On success the form closes and the address list reloads, which selects an address and
        // reruns checkAddress.
        DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond rootRespond) {
                dismissWaitDialog();
                if (rootRespond.getCode() == 10000) {
                    showToast("保存地址成功！");
                    ll_addAddressLayout.setVisibility(View.GONE);
                    getAddressInfo();
                } else {
                    showToast(rootRespond.getMsg());
                }
            }
        };
        showWaitDialog();
        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId_2());
        // The same phone number is sent as both mobile and telephone. An empty addr_id and
        // default_val false are sent with it.
        parameter.append("&trueName=").append(addressObj.name);
        parameter.append("&mobile=").append(addressObj.phone);
        parameter.append("&telephone=").append(addressObj.phone);
        parameter.append("&area_id=").append(addressObj.cityId);
        parameter.append("&area_info=").append(addressObj.address);
        parameter.append("&addr_id=").append("");
        parameter.append("&default_val=").append(false);

        new HttpRetrofit.Builder<RootRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("saveAddress")
                .setPostStr(parameter.toString())
                .setDataCallBack(dataCallBack)
                .setIsBackRootModel(true)
                .create();
    }

    /**
     * describe:生成订单
     */
    private void createOrder() {
        // Once an order number exists, the order is not created again; tapping pay only reopens
        // the pay-type dialog.
        if (!TextUtils.isEmpty(orderNum)) {
            showPayDialog();
        } else {
            DataCallBack<OrderCreateRespond> dataCallBack = new DataCallBack<OrderCreateRespond>() {
                @Override
                public void respondModel(OrderCreateRespond respond) {
                    dismissWaitDialog();
                    if (respond == null) {
                        showToast("生成订单失败");
                    } else {
                        // The quantity controls are disabled because the created order fixes the
                        // count.
                        tv_add.setEnabled(false);
                        tv_number.setEnabled(false);
                        tv_subtract.setEnabled(false);
                        orderId = respond.getId();
                        orderNum = respond.getOrderid();
                        // When isPayType is false, no payment dialog is shown.
                        if (respond.isPayType())
                            showPayDialog();
                        else {
                            // This screen's own receiver takes the broadcast and calls payOk.
                            sendBroadcast(new Intent("orderPayOk"));
                        }
                    }
                }
            };
            showWaitDialog();
            parameter.setLength(0);
            parameter.append("user_id=").append(getUserId_2());
            parameter.append("&addrId=").append(addressInfo.getAddr_id());
            parameter.append("&goodsId=").append(productInfo.getId());
            parameter.append("&count=").append(number);
            parameter.append("&freight=").append(freightPrice);
            parameter.append("&message=").append(et_productInput.getText().toString()); //留言
            // An empty couponId is sent when no coupon is selected. Points are sent as 1 or 0,
            // balance as true or false.
            parameter.append("&couponId=").append(couponInfo == null ? "" : couponInfo.getId());
            parameter.append("&cellphoneType=").append("Android");
            parameter.append("&orderCat=").append(0);
            parameter.append("&gsp=").append(standardId);
            parameter.append("&userIntegral=").append(isIntegral ? 1 : 0);
            parameter.append("&useDisUserId=").append(isBalance);
            // groupId is sent only for group purchases, and as an empty value when it is 0.
            if (buyType == 2) {
                parameter.append("&groupId=").append(groupId == 0 ? "" : groupId);
            }

            // The endpoint is chosen by buyType: 1 uses createOrder, any other value uses
            // createGroupOrder.
            new HttpRetrofit.Builder<OrderCreateRespond>()
                    .setContext(mContext)
                    .setApiClass(ApiUtils.class)
                    .setApiMethodName(buyType == 1 ? "createOrder" : "createGroupOrder")
                    .setPostStr(parameter.toString())
                    .setDataCallBack(dataCallBack)
                    .create();
        }
    }

    /**
     * describe:支付方式选择
     */
    private void showPayDialog() {
        // Type 1 pays by WeChat and type 2 by Alipay. iscanel is cleared first, so the dialog's
        // dismissal during payment does not finish the screen.
        if (payTypeDialog == null)
            payTypeDialog = new PayTypeDialog(mContext);
        // Touches outside are ignored, so the dialog closes only through its own controls.
        payTypeDialog.setCanceledOnTouchOutside(false);
        payTypeDialog.setOnPayTypeListener(new PayTypeDialog.OnPayTypeListener() {
            @Override
            public void onPayTypeClick(int type) {
                if (type == 1) {
                    iscanel = false;
                    // iscanel is already cleared at this point, so even when WeChat is missing, a
                    // later dismissal no longer finishes the screen.
                    if (AndroidUtil.isWeixinAvilible(PrepareOrderAct.this)) {
                        createWeChatOrder();
                    } else {
                        showToast("手机未安装微信");
                    }
                } else if (type == 2) {
                    iscanel = false;
                    toPayByAlipay();
                }
            }
        });
        // Closing the dialog without choosing a method finishes the screen.
        payTypeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (iscanel)
                    finish();
            }
        });
        payTypeDialog.show();
    }

    /**
     * Copies the server-signed fields one to one into the WeChat request and hands it to msgApi;
     * the payment result does not come back through this method.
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


    //支付宝支付回调
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // The Handler is built during construction of the activity on the main thread and bound to
        // that looper, so Alipay results posted from the pay thread update the UI there.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = result.get("resultStatus");
                    // "9000" leads to the success toast and payOk.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 成功跳转成功界面
                        showToast("支付成功");
                        payOk();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // "6001" leads to payCancel. Any other status only shows the memo text and
                        // leaves the screen and dialog as they are.
                        payCancel();
                    } else {
                        showToast(result.get("memo"));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Asks the server for WeChat pay parameters for the created order. The response is passed
     * straight to toPayByWeChat.
     */
    private void createWeChatOrder() {
        DataCallBack<OrderPayByWeChatRespond> dataCallBack = new DataCallBack<OrderPayByWeChatRespond>() {
            @Override
            public void respondModel(OrderPayByWeChatRespond respond) {
                toPayByWeChat(respond);
            }
        };

        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId_2());
        // orderNum must already be set by createOrder, since this is only reached from the pay
        // dialog.
        parameter.append("&orderId=").append(orderNum);
        parameter.append("&tradeType=").append("APP");

        new HttpRetrofit.Builder<OrderPayByWeChatRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getWeChatOrderId")
                .setPostStr(parameter.toString())
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * Requests a signed order string from the server, then runs PayTask.payV2 on a new thread
     * because that call blocks until the Alipay flow ends.
     */
    private void toPayByAlipay() {
        DataCallBack<OrderPayByAliPayRespond> dataCallBack = new DataCallBack<OrderPayByAliPayRespond>() {
            @Override
            public void respondModel(final OrderPayByAliPayRespond respond) {
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(PrepareOrderAct.this);
                        Map<String, String> result = alipay.payV2(respond.getOrderInfo(), true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        // The result map goes back as what=1, the only case the handler acts on.
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        };
        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId_2());
        parameter.append("&paymentId=").append(4); //支付宝id
        parameter.append("&type=").append("goods");
        parameter.append("&orderId=").append(orderNum);
        parameter.append("&subject=").append(productInfo.getGoods_name());
        parameter.append("&body=");

        new HttpRetrofit.Builder<OrderPayByAliPayRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("toPayByAlipay")
                .setPostStr(parameter.toString())
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * Unregisters the receiver registered in loadViewData.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(notifiBroadcastReceiver);
        notifiBroadcastReceiver = null;
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // Back closes the open picker first, then the add-address form, and only then asks whether
        // to abandon the order.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (ll_cityLayout.getVisibility() == View.VISIBLE)
                ll_cityLayout.setVisibility(View.GONE);
            else if (ll_addAddressLayout.getVisibility() == View.VISIBLE)
                ll_addAddressLayout.setVisibility(View.GONE);
            else {
                // The second button dismisses the dialog and finishes the screen; the first button
                // has no handler set here.
                CustomDialogModel model = new CustomDialogModel();
                model.setInfo("是否放弃当前订单支付？");
                model.setButton0Name("继续下单");
                model.setButton1Name("放弃支付");
                model.setButton1OnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.getIntance().dismiss();
                        finish();
                    }
                });
                DialogUtil.getIntance().showDialog(mContext, model);
            }
        } else {
            // Other keys and actions go to the default handling.
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Handles the address chosen in AddressAct, started with request code 1. With RESULT_OK, data
     * must be non-null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // A null address shows the no-address view; otherwise the address is displayed and
                // checked again, which refetches freight if it passes.
                addressInfo = data.getParcelableExtra("addressObj");
                if (addressInfo == null) {
                    ll_noAddress.setVisibility(View.VISIBLE);
                    rl_address.setVisibility(View.GONE);
                } else {
                    ll_noAddress.setVisibility(View.GONE);
                    rl_address.setVisibility(View.VISIBLE);
                    tv_name.setText(addressInfo.getTrueName());
                    tv_phone.setText(addressInfo.getTelephone());
                    tv_address.setText(addressInfo.getArea() + " " + addressInfo.getAreaInfo());
                    checkAddress();
                }
            }
        }
    }

    /**
     * iscanel is cleared so closing dialogs no longer finishes the screen. The quantity is
     * returned to the caller under "data".
     */
    private void payOk() {
        iscanel = false;
        Intent intent = new Intent();
        intent.putExtra("data", number);
        setResult(RESULT_OK, intent);
        // Normal purchases, and group purchases joining an existing group (groupId not 0), open
        // OrderDeliveryAct with type 3.
        if (buyType == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("productID", productInfo.getId());
            bundle.putInt("buyType", buyType);
            bundle.putString("orderNum", orderNum);
            bundle.putInt("orderId", orderId);
            bundle.putString("groupId", String.valueOf(groupId));
            bundle.putInt("type", 3);
            AndroidUtil.goToAct(getContext(), OrderDeliveryAct.class, bundle, true);
        } else if (buyType == 2) {
            // A group purchase with groupId 0 opens OrderGroupInfoAct, and here productID is
            // passed as a string.
            if (groupId == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("productID", String.valueOf(productInfo.getId()));
                bundle.putString("groupId", String.valueOf(groupId));
                bundle.putInt("orderId", orderId);
                bundle.putString("orderNum", orderNum);
                AndroidUtil.goToAct(getContext(), OrderGroupInfoAct.class, bundle, true);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("productID", productInfo.getId());
                bundle.putInt("buyType", buyType);
                bundle.putString("orderNum", orderNum);
                bundle.putInt("orderId", orderId);
                bundle.putString("groupId", String.valueOf(groupId));
                bundle.putInt("type", 3);
                AndroidUtil.goToAct(getContext(), OrderDeliveryAct.class, bundle, true);
            }
        }
    }

    /**
     * On cancel, the created order is opened in OrderInfoAct by number and id.
     */
    private void payCancel() {
        iscanel = false;
        Bundle bundle = new Bundle();
        bundle.putString("orderNum", orderNum);
        bundle.putInt("orderId", orderId);
        bundle.putString("groupId", String.valueOf(groupId));
        AndroidUtil.goToAct(mContext, OrderInfoAct.class, bundle, true);
    }

    /**
     * Maps the two registered actions to payOk and payCancel; other actions are ignored.
     */
    private class NotifiBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("orderPayOk".equals(action))
                payOk();
            else if ("orderPayCancel".equals(action)) {
                payCancel();
            }
        }
    }


}
