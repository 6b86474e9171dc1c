/*
 * Shows one product's detail page: gallery, prices, service marks, coupons, open group buys, two
 * comments, an HTML description and recommendations. When the starting intent has extras,
 * loadViewData fires five independent requests, and each callback fills its own section of the
 * scroll view. The title-bar tabs follow the scroll position through the string tags on the tab
 * views and the tempTag field. Buying runs through BuyProductDialog (fed by priceList) into
 * PrepareOrderAct with request code 1, and a RESULT_OK return closes this screen. Sharing
 * downloads the first photo on a worker thread before building the WeChat message, and a
 * one-second Handler loop drives the group-buy countdowns until onDestroy removes it.
 */
package com.jalrirex.ecep.android.activity.product.info;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.groupBuy.GroupBuyAct;
import com.jalrirex.ecep.android.activity.mine.service.ServiceAct;
import com.jalrirex.ecep.android.activity.order.prepare.PrepareOrderAct;
import com.jalrirex.ecep.android.activity.product.appraise.ProductCommentAct;
import com.jalrirex.ecep.android.activity.user.login.LoginAct;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.base.MainAct;
import com.jalrirex.ecep.android.dialog.BuyProductDialog;
import com.jalrirex.ecep.android.dialog.CouponDialog;
import com.jalrirex.ecep.android.dialog.CustomDialog;
import com.jalrirex.ecep.android.dialog.DistributionProductDialog;
import com.jalrirex.ecep.android.dialog.MarkServiceDialog;
import com.jalrirex.ecep.android.dialog.ShareTypeDialog;
import com.jalrirex.ecep.android.dialog.ShowImageDialog;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.android.widget.layout.BannerLayout;
import com.jalrirex.ecep.android.widget.scroll.ListenScrollView;
import com.jalrirex.ecep.android.widget.web.NoScrollWebView;
import com.jalrirex.ecep.bean.model.CustomDialogModel;
import com.jalrirex.ecep.bean.respond.RootRespond;
import com.jalrirex.ecep.bean.respond.coupon.CouponItemRespond;
import com.jalrirex.ecep.bean.respond.coupon.CouponRespond;
import com.jalrirex.ecep.bean.respond.product.info.GroupBuyItemRespond;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoCommentItemRespond;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoCommentRespond;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoGroupBuyRespond;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoLikeItemRespond;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoLikeRespond;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoMarkRespond;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoRespond;
import com.jalrirex.ecep.bean.respond.user.DistributionRespond;
import com.jalrirex.ecep.data.Session;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商品详情
 */
public class ProductInfoAct extends BaseAct {
    /**
     * Not bound by ButterKnife; loadBnaner creates a new instance for each product response and
     * adds it to posterLayout.
     */
    BannerLayout bannerLayout;
    @BindView(R.id.sv_product)
    ListenScrollView sv_product;

    /**
     * Tab strip. initTitleBar treats every child except the first and last as a tab, and each tab
     * is a RelativeLayout with its label TextView at index 0 and an indicator ImageView at index
     * 1.
     */
    @BindView(R.id.ll_topTagLayout)
    LinearLayout ll_topTagLayout;
    @BindView(R.id.posterLayout)
    FrameLayout posterLayout;
    @BindView(R.id.tv_priceText)
    TextView tv_priceText;
    @BindView(R.id.ll_productInfo)
    LinearLayout ll_productInfo;
    @BindView(R.id.tv_distribution)
    TextView tv_distribution;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_saleCount)
    TextView tv_saleCount;
    @BindView(R.id.tv_originalPrice)
    TextView tv_originalPrice;
    @BindView(R.id.ll_markLayout)
    LinearLayout ll_markLayout;
    @BindView(R.id.rl_markItem)
    RelativeLayout rl_markItem;
    @BindView(R.id.rl_couponLayout)
    RelativeLayout rl_couponLayout;
    @BindView(R.id.rl_couponInfo)
    RelativeLayout rl_couponInfo;
    @BindView(R.id.ll_groupLayout)
    LinearLayout ll_groupLayout;
    /**
     * Holds one inflated row per open group buy, added in loadGroupBuyData and rotated by
     * startFlipping.
     */
    @BindView(R.id.filpperView)
    ViewFlipper filpperView;
    @BindView(R.id.ll_commentLayout)
    LinearLayout ll_commentLayout;
    @BindView(R.id.tv_commentCount)
    TextView tv_commentCount;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    @BindView(R.id.tv_allComment)
    TextView tv_allComment;
    @BindView(R.id.tv_noComment)
    TextView tv_noComment;
    @BindView(R.id.ll_webInfo)
    LinearLayout ll_webInfo;
    @BindView(R.id.webView)
    NoScrollWebView webView;
    @BindView(R.id.ll_recommend)
    LinearLayout ll_recommend;
    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;

    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.tv_collection)
    TextView tv_collection;

    @BindView(R.id.iv_favorite)
    ImageView iv_favorite;
    @BindView(R.id.tv_favorite)
    TextView tv_favorite;

    @BindView(R.id.ll_singlePrice)
    LinearLayout ll_singlePrice;

    @BindView(R.id.tv_singleText)
    TextView tv_singleText;
    @BindView(R.id.tv_singlePrice)
    TextView tv_singlePrice;

    @BindView(R.id.ll_groupPrice)
    LinearLayout ll_groupPrice;
    @BindView(R.id.tv_groupText)
    TextView tv_groupText;
    @BindView(R.id.tv_groupPrice)
    TextView tv_groupPrice;
    @BindView(R.id.tv_toastText)
    TextView tv_toastText;
    @BindView(R.id.rv_commentMark)
    RecyclerView rv_commentMark;

    /**
     * Every dialog below is created lazily on first use and then reused while this screen lives.
     */
    private ShareTypeDialog shareTypeDialog;
    private MarkServiceDialog markServiceDialog;
    private DistributionProductDialog distributionProductDialog;
    private BuyProductDialog buyProductDialog;
    private CouponDialog couponDialog;

    /**
     * Filled by the product callback with one Price per pricelist entry and handed to
     * BuyProductDialog on each buy click.
     */
    private ArrayList<Price> priceList;
    /**
     * Stays null until a coupon response with a non-empty centerlist arrives; it is handed to
     * CouponDialog as is.
     */
    private List<CouponItemRespond> coupons;
    @Override
    public int getResLayoutId() {
        return R.layout.act_product_info;
    }

    /**
     * The tab currently drawn as selected. Tabs hold the tag "true" or "false", and this reference
     * must point at the "true" one so it can be reset when another tab is chosen.
     */
    private RelativeLayout tempTag;
    /**
     * Approximate visible height of the scroll view, used by onScrollChange to tell when the
     * recommendation section has scrolled into view.
     */
    private int scrollHeight;
    private ProductInfoRespond productInfo;
    private String productID;
    /**
     * Kept from the last distribution response and read by distributionAction to pick the fee
     * shown.
     */
    private DistributionRespond distributionRespond;
    private CommonAdapter recommendAdapter;
    private CommonAdapter commentAdapter;

    /**
     * Distribution level copied from distributionRespond. shareWeChat uses 1 or 2 to choose which
     * referrer parameter to add to the shared link.
     */
    private int isDisUser;
    private NotifiBroadcastReceiver notifiBroadcastReceiver;
    /**
     * WeChat API handle created in loadViewData and used by shareWeChat to send the share request.
     */
    private IWXAPI msgApi;
    /**
     * App id passed both to createWXAPI and to registerApp.
     */
    private String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Setup order matters: the WeChat client and broadcast receiver come first, then the static
     * texts and tab tags, and the network loads run only when the intent carries extras.
     */
    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        initBaseLayoutStyle(3);
        // checkSignature is false here; registering the id before any sendReq call lets later
        // share requests go through this handle.
        msgApi = WXAPIFactory.createWXAPI(this,APP_ID,false);
        msgApi.registerApp(APP_ID);

        initTitleBar();


        // Another screen can close this one by broadcasting "onMore". The receiver is unregistered
        // in onDestroy, so the two calls must stay paired.
        notifiBroadcastReceiver = new NotifiBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("onMore");
        registerReceiver(notifiBroadcastReceiver, intentFilter);

        // Html.fromHtml greys only the label prefix of each explanatory note; the rest keeps the
        // view's own color.
        tv_singleText.setText(Html.fromHtml("<font color='#666666'>单独购买价：</font>是您单独购买商品的价格"));
        tv_groupText.setText(Html.fromHtml("<font color='#666666'>一键拼单价：</font>是您拼单购买商品的价格"));
        tv_priceText.setText(Html.fromHtml("<font color='#666666'>划线价：</font>可能是商品的专柜价、吊牌价、零售价、指导价或该商品曾经展示过的销售价等，并非《价格法》、《禁止价格欺诈行为的规定》规定的“原价”，仅供您参考"));
        tv_toastText.setText(Html.fromHtml("<font color='#666666'>特别提示：</font>实际的成交价格可能因您使用优惠券等发生变化，最终以订单结算页的价格为准。若商家单独对价格进行说明的，以商家的表述为准"));

        // Every tab needs a tag before the first scroll event, because updateView calls
        // getTag().toString() on it; tab 1 starts selected to match initTitleBar's colors.
        ll_topTagLayout.getChildAt(1).setTag("true");
        ll_topTagLayout.getChildAt(2).setTag("false");
        ll_topTagLayout.getChildAt(3).setTag("false");
        ll_topTagLayout.getChildAt(4).setTag("false");
        tempTag = (RelativeLayout) ll_topTagLayout.getChildAt(1);

        // Edits the existing LayoutParams object in place, so the 340dp poster height takes effect
        // on the coming layout pass.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) posterLayout.getLayoutParams();
        params.height = AndroidUtil.dip2px(mContext,340);


        sv_product.setOnScrollChangeListener(onScrollChange);
        // Example: stored height 1920, status bar 60, and 100dp = 300px at density 3 give 1920 -
        // 60 - 300 = 1560 px.
        scrollHeight = Session.getSessionInt("height") - getStatusBarHeight() - AndroidUtil.dip2px(this,100);
        // Placeholder count until the comment response replaces it.
        tv_commentCount.setText("(" + 0 + ")");
        priceList = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        // Without extras productID stays null and no section is requested, leaving the page empty.
        if(bundle != null) {
            productID = bundle.getString("productID");
            // The five requests run in parallel and finish in any order; only loadProductData
            // shows the wait dialog.
            loadProductData();
            // false makes the callback show and fill the coupon row rather than refresh the coupon
            // dialog.
            initCouponInfo(false);
            loadGroupBuyData();
            loadCommentData();
            loadLikeData();
        }
        // Posting defers the reset until after layout, so the page opens at the top even once
        // content has measured.
        sv_product.post(new Runnable() {
            @Override
            public void run() {
                sv_product.scrollTo(0,0);
            }
        });
    }

    /**
     * Used when the product has no group buying. It hides the group button and sale count, widens
     * the single-buy button to weight 8, hides its price and turns its label (child 1, a local
     * that shadows the field of the same name) into white buy-now text.
     */
    private void singleBuyAction(){
        tv_saleCount.setVisibility(View.GONE);
        ll_groupPrice.setVisibility(View.GONE);
        ll_singlePrice.setBackgroundColor(ContextCompat.getColor(this,R.color.tab_color));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_singlePrice.getLayoutParams();
        params.weight = 8;
        tv_singlePrice.setVisibility(View.GONE);
        TextView tv_singleText = (TextView) ll_singlePrice.getChildAt(1);
        tv_singleText.setTextColor(ContextCompat.getColor(this,R.color.white));
        tv_singleText.setText("立即购买");
    }

    /**
     * Loops from index 1 to childCount - 2, so only the middle children become tabs. Selected tabs
     * use green 0xff04cd1e and the others grey 0xff333333.
     */
    private void initTitleBar(){
        for (int i = 1; i < ll_topTagLayout.getChildCount() - 1; i++) {
            final int index = i;
            final RelativeLayout item = (RelativeLayout) ll_topTagLayout.getChildAt(i);
            final TextView textView = (TextView) item.getChildAt(0);
            final ImageView imageView = (ImageView) item.getChildAt(1);
            textView.setTextColor(i == 1 ? 0xff04cd1e : 0xff333333);
            imageView.setVisibility(i == 1 ? View.VISIBLE : View.INVISIBLE);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The previous tab is reset before tempTag is reassigned; swapping these steps
                    // would reset the tab just chosen.
                    tempTag.setTag("false");
                    ((TextView) tempTag.getChildAt(0)).setTextColor(0xff333333);
                    tempTag.getChildAt(1).setVisibility(View.INVISIBLE);
                    item.setTag("true");
                    textView.setTextColor(0xff04cd1e);
                    imageView.setVisibility(View.VISIBLE);
                    tempTag = item;
                    // index is captured per listener, so each tab scrolls to its own section's top
                    // edge.
                    if (index == 1) {
                        sv_product.scrollTo(0, ll_productInfo.getTop());
                    } else if (index == 2) {
                        sv_product.scrollTo(0, ll_commentLayout.getTop());
                    } else if (index == 3) {
                        sv_product.scrollTo(0, ll_webInfo.getTop());
                    } else if (index == 4) {
                        sv_product.scrollTo(0, ll_recommend.getTop());
                    }
                }
            });
        }
        // This also runs during loadViewData, before any layout; the posted scrollTo(0,0) there
        // sets the final start position.
        sv_product.scrollTo(0, ll_productInfo.getTop());
    }

    /**
     * Creates a new viewer for each click, opened at imageUrl within the full list.
     */
    private void showImageDialog(List<String> images, String imageUrl){
        ShowImageDialog showImageDialog = new ShowImageDialog(mContext);
        showImageDialog.setImages(images, imageUrl);
        showImageDialog.show();
    }

    /**
     * Maps the scroll offset to a tab by comparing it with section tops in page order. Between the
     * group block and the comments, tab 1 is forced only when the group block is hidden. Tab 4
     * wins once the viewport bottom (top + scrollHeight) passes the recommendation top. Example:
     * recommendation top 3000 and scrollHeight 1560 select tab 4 from top 1441 onward, provided
     * top is already past the description's top.
     */
    private ListenScrollView.OnScrollChangeListener onScrollChange = new ListenScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChanged(ListenScrollView scrollView, int left, int top, int oldLeft, int oldTop) {
            if (top < ll_groupLayout.getTop()) {
                updateView(1);
            } else if (top < ll_commentLayout.getTop()) {
                if (ll_groupLayout.getVisibility() == View.GONE) {
                    updateView(1);
                }
            } else if (top < ll_webInfo.getTop()) {
                updateView(2);
            } else if (scrollHeight + top > ll_recommend.getTop()) {
                updateView(4);
            } else if (top < ll_recommend.getTop()) {
                updateView(3);
            }

        }
    };


    /**
     * Reads the system status_bar_height dimension; returns 0 when the identifier is not found.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Acts only when the target tab is still tagged "false", so repeated scroll events inside one
     * section leave the views alone.
     */
    private void updateView(int index) {
        RelativeLayout tag = (RelativeLayout) ll_topTagLayout.getChildAt(index);
        if ("false".equals(tag.getTag().toString())) {
            // This stores a Boolean false, whose toString() is "false", so the string comparison
            // above still treats this tab as unselected.
            tempTag.setTag(false);
            ((TextView) tempTag.getChildAt(0)).setTextColor(0xff333333);
            tempTag.getChildAt(1).setVisibility(View.INVISIBLE);
            tag.setTag("true");
            tempTag = tag;
            ((TextView) tag.getChildAt(0)).setTextColor(0xff04cd1e);
            tag.getChildAt(1).setVisibility(View.VISIBLE);
        }
    }
    /**
     * No presenter; every request in this screen is issued directly through HttpRetrofit.
     */
    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    /**
     * A single ButterKnife handler for all bottom-bar, title-bar and section buttons, dispatched
     * by view id.
     */
    @OnClick({R.id.ll_service, R.id.ll_home,R.id.ll_collection,R.id.backBtView,R.id.tv_allComment,
            R.id.ll_singlePrice,R.id.ll_groupPrice, R.id.ll_markLayout, R.id.tv_distribution, R.id.shareBtView,
            R.id.rl_couponLayout, R.id.tv_groupAll, R.id.ll_favorite})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ll_service:
                AndroidUtil.goToAct(getContext(), ServiceAct.class);
                break;
            case R.id.ll_markLayout:
                // Service marks come from productInfo, so the dialog opens only after the product
                // response has arrived.
                if(productInfo != null) {
                    if(markServiceDialog == null){
                        markServiceDialog = new MarkServiceDialog(mContext);
                    }
                    markServiceDialog.setMarks(productInfo.getGoodsservices());
                    markServiceDialog.show();
                }
                break;
            case R.id.tv_distribution:
                // An empty id from getUserId_2 counts as logged out; the user is sent to login
                // instead of loading distribution data.
                if(TextUtils.isEmpty(getUserId_2())){
                    showToast("请先登录");
                    AndroidUtil.goToAct(mContext, LoginAct.class);
                }else {
                    loadDistributionData();
                }
                break;
            case R.id.ll_collection:
            // Both favorite buttons share this handler, and collectAction repaints both pairs of
            // views together.
            case R.id.ll_favorite:
                if(TextUtils.isEmpty(getUserId_2())){
                    showToast("请先登录");
                    AndroidUtil.goToAct(mContext, LoginAct.class);
                }else {
                    addOrDelCollect();
                }
                break;
            case R.id.tv_allComment:
                Bundle bundle = new Bundle();
                bundle.putString("productID", productID);
                AndroidUtil.goToAct(mContext, ProductCommentAct.class,bundle);
                break;
            case R.id.rl_couponLayout:
                // The dialog is reused, but its coupon list and listener are set again on every
                // open, so it always shows the latest coupons field.
                if(couponDialog == null){
                    couponDialog = new CouponDialog(mContext);
                }
                couponDialog.setCoupons(coupons);
                couponDialog.setOnCouponListener(new CouponDialog.OnCouponListener() {
                    @Override
                    public void onCouponClick(int couponId) {
                        // Claiming a coupon needs a login; the dialog is dismissed so the login
                        // screen is not covered by it.
                        if(TextUtils.isEmpty(getUserId_2())){
                            showToast("请先登录");
                            AndroidUtil.goToAct(mContext, LoginAct.class);
                            couponDialog.dismiss();
                        }else {
                            // On success getCoupon re-fetches coupons with isDialog true, which
                            // refreshes this open dialog.
                            getCoupon(couponId);
                        }
                    }
                });
                couponDialog.show();

                break;
            case R.id.tv_groupAll:

                // GroupBuyAct receives the loaded product as a Parcelable, so nothing is sent
                // before the product response arrives.
                if(productInfo != null) {
                    Bundle bun = new Bundle();
                    bun.putString("productID", productID);
                    bun.putParcelable("productInfo", productInfo);
                    AndroidUtil.goToAct(mContext, GroupBuyAct.class, bun);
                }
                break;
            case R.id.ll_home://首页
            {
                // Broadcasts "goMainHome" before opening MainAct so listening screens can react.
                Intent intent1 = new Intent("goMainHome");
                sendBroadcast(intent1);
                AndroidUtil.goToAct(mContext, MainAct.class, null, true);
                break;
            }
            case R.id.ll_singlePrice://单独购买
                // Type 1 is single purchase and type 2 is group purchase. groupId 0 means no
                // specific open group is joined; loadGroupBuyData passes a real group id instead.
                buyAction(1, 0);
                break;
            case R.id.ll_groupPrice://拼单购买
                buyAction(2, 0);
                break;
            case R.id.backBtView:
                finish();
                break;
            case R.id.shareBtView:
                if(productInfo != null) {
                    if (shareTypeDialog == null) {
                        shareTypeDialog = new ShareTypeDialog(mContext);
                    }
                    // The listener is replaced on each open. Types 1 and 2 both reach
                    // getImagePath, and shareWeChat later maps type 1 to a chat session and any
                    // other type to Moments.
                    shareTypeDialog.setOnPayTypeListener(new ShareTypeDialog.OnShareTypeListener() {
                        @Override
                        public void onShareTypeClick(int type) {
                            if (type == 1) {//微信
                                getImagePath(type, false);
                            } else if (type == 2) {//朋友圈
                                getImagePath(type, false);
                            }
                        }
                    });
                    shareTypeDialog.show();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Runs only from the distribution callback after distributionRespond is set. Level 1 shows the
     * first-tier fee and level 2 the second-tier fee; any other level leaves the dialog's previous
     * price.
     */
    private void distributionAction(){
        if(distributionProductDialog == null){
            distributionProductDialog = new DistributionProductDialog(mContext);
        }
        if(distributionRespond.getIsDisUser() == 1){
            distributionProductDialog.setDistributionPrice(productInfo.getFirstFee());
        } else if(distributionRespond.getIsDisUser() == 2){
            distributionProductDialog.setDistributionPrice(productInfo.getSecondFee());
        }
        // isDistribution true makes shareWeChat add this user's referrer id to the shared link.
        distributionProductDialog.setOnDistributionProductListener(new DistributionProductDialog.OnDistributionProductListener() {
            @Override
            public void onDistributionProductClick(int type) {
                if(type == 1){
                    getImagePath(type, true);
                }else if(type == 2){
                    getImagePath(type, true);
                }
            }
        });
        distributionProductDialog.show();
    }
    /**
     * A logged-out user is sent to login with no toast. The dialog is built once with the
     * productInfo present at first use, while the price table and buy type are pushed again on
     * each call.
     */
    private void buyAction(final int type, final int groupId){
        if (TextUtils.isEmpty(getUserId_2())) {
            AndroidUtil.goToAct(mContext, LoginAct.class);
        }else {
            if(productInfo != null) {
                if (buyProductDialog == null) {
                    buyProductDialog = new BuyProductDialog(this, productInfo);
                }
                buyProductDialog.setPriceValue(priceList,type);
                buyProductDialog.setOnStandardListener(new BuyProductDialog.OnStandardListener() {
                    @Override
                    public void onSureClick(Map<Integer, Standard> standardMap, float price, int inventory, int number,int type_) {
                        String standardName = "";
                        String standardId = "";
                        for (int i = 0; i < standardMap.size(); i++) {
                            standardName += standardMap.get(i).standardName;
                            standardId += standardMap.get(i).standardId;
                            if(i != standardMap.size() - 1){
                                standardName += ",";
                                standardId += "_";
                            }
                        }
                        Intent intent = new Intent(mContext, PrepareOrderAct.class);
                        Bundle bundle = new Bundle();
                        bundle.putFloat("price",price);
                        bundle.putInt("groupId",groupId);
                        bundle.putInt("inventory",inventory);
                        bundle.putParcelable("productInfo",productInfo);
                        bundle.putString("standard", standardName + "-" + standardId);
                        bundle.putInt("number", number);
                        bundle.putInt("type", type_);
                        bundle.putString("className", ProductInfoAct.class.getName());
                        intent.putExtras(bundle);
                        // Request code 1 is the one onActivityResult checks to close this page
                        // after the order screen returns RESULT_OK.
                        startActivityForResult(intent, 1);
                    }
                });
                buyProductDialog.show();
            }
        }
    }
    /**
     * Fetches the product with productID and the current user id, then fills gallery, title,
     * favorite state, prices, service marks, buy buttons, price table and description; it also
     * shows a blocking dialog when the product is off sale.
     */
    private void loadProductData() {
        DataCallBack<ProductInfoRespond> dataCallBack = new DataCallBack<ProductInfoRespond>() {

            @Override
            public void respondModel(ProductInfoRespond respond) {
                dismissWaitDialog();
                productInfo = respond;
                // Each response adds a new banner to posterLayout.
                loadBnaner(respond.getGoods_photos());

                //分销商品(1)才显示分销按钮
                tv_distribution.setVisibility(respond.getIs_dis_goods() == 1? View.VISIBLE: View.GONE);

                tv_name.setText(respond.getGoods_name());

                // Favorite state arrives as a string, and only the exact value "true" counts as
                // collected here.
                if(!TextUtils.isEmpty(respond.getFavorite()) && "true".equals(respond.getFavorite())){
                    collectAction(true);
                }else {
                    collectAction(false);
                }

                tv_price.setText(NumberUtil.getInstance().formatPriceU(respond.getPrice()));
                tv_originalPrice.setText(NumberUtil.getInstance().formatPriceU(respond.getGoods_price()));
                // setFlags replaces all paint flags with strike-through plus anti-aliasing for the
                // crossed-out reference price.
                tv_originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tv_saleCount.setText(respond.getGroupcount() + "人团•已拼" + respond.getGoods_group_size() + "份");
                loadMarkData_(respond.getGoodsservices());

                tv_singlePrice.setText(NumberUtil.getInstance().formatPriceU(respond.getPrice()));


                // goods_group_message must be numeric, or parseInt throws inside the callback.
                // -100 switches to single-buy-only; any other value shows both buttons at weights
                // 3 and 5.
                if(-100 == Integer.parseInt(respond.getGoods_group_message())){
                    singleBuyAction();
                }else {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_singlePrice.getLayoutParams();
                    params.weight = 3;
                    params = (LinearLayout.LayoutParams) ll_groupPrice.getLayoutParams();
                    params.weight = 5;
                    ll_groupPrice.setVisibility(View.VISIBLE);
                    tv_groupPrice.setText(NumberUtil.getInstance().formatPriceU(respond.getGoods_group_price()));
                }

                // Each entry is flattened by dropping braces and quotes and turning commas into
                // colons, then split on colons into alternating names and values. Example:
                // {"1_3":{"groupprice":9.9,"price":12,"count":5}} becomes [1_3, groupprice, 9.9,
                // price, 12, count, 5], giving key "1_3" and the three values after their names.
                for (String json : respond.getPricelist()) {
                    String gson = json.replace("{", "").replace("}", "").replace("\"", "").replace(",", ":");
                    String item[] = gson.split(":");

                    String groupPrice = "";
                    String price = "";
                    String count = "";
                    // A field name in the last position would read past the array end. A field
                    // that never appears stays "", which Price's parsers reject with
                    // NumberFormatException.
                    for (int i = 0; i < item.length; i++) {
                        if ("groupprice".equals(item[i])) {
                            groupPrice = item[i + 1];
                        }
                        if ("price".equals(item[i])) {
                            price = item[i + 1];
                        }
                        if ("count".equals(item[i])) {
                            count = item[i + 1];
                        }
                    }
                    priceList.add(new Price(item[0], groupPrice, price, count));
                }

                // Hands the description HTML itself, not an address, to loadWebData.
                loadWebData(respond.getGoods_details_mobile());

                // The dialog cannot be cancelled by back or outside taps, so its button, which
                // also finishes the activity, is the only way out.
                if(!respond.isGoods_status()){
                    final CustomDialog dialog = new CustomDialog(mContext);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    CustomDialogModel model = new CustomDialogModel();
                    model.setInfo("商品已下架");
                    model.setButton0OnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    dialog.init(model).show();
                }
            }
        };
        // The wait dialog shown here is dismissed at the top of the callback.
        showWaitDialog();
        new HttpRetrofit.Builder()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getProductInfo")
                .setObjects(new Object[]{productID, getUserId_2()})
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * Wraps each photo URL in a BannerObj, builds and starts the carousel, and opens the
     * full-screen viewer at the tapped picture; a null list throws in the loop.
     */
    private void loadBnaner(final List<String> photoList) {
        List<BannerLayout.BannerObj> bannerObjs = new ArrayList<>();
        for (String imageUrl : photoList) {
            BannerLayout.BannerObj bannerObj = new BannerLayout.BannerObj();
            bannerObj.pictureUrl = imageUrl;
            bannerObjs.add(bannerObj);
        }
        bannerLayout = new BannerLayout(mContext);
        bannerLayout.setBannerObjs(bannerObjs);
        bannerLayout.changViewSize(-1);
        bannerLayout.initMethod();
        bannerLayout.setOnBannerListener(new BannerLayout.OnBannerListener() {
            @Override
            public void onBannerClick(int index, BannerLayout.BannerObj bannerObj, BannerLayout.ItemObj itemObj) {
                showImageDialog(photoList, bannerObj.pictureUrl);
            }
        });
        posterLayout.addView(bannerLayout);
        bannerLayout.bannerStartPlay();
    }

    /**
     * 保障
     */
    private void loadMarkData_(ArrayList<ProductInfoMarkRespond> marks){
        // With no service marks, the mark row stays in its layout state and nothing is added.
        if(marks == null || marks.size() == 0){
            return;
        }
        ll_markLayout.setVisibility(View.VISIBLE);
        int deviceWidth = Session.getSessionInt("width");
        int tvInterval = AndroidUtil.dip2px(mContext,10);
        int textInterval = AndroidUtil.dip2px(mContext,5);
        int padding = AndroidUtil.dip2px(mContext,4);
        // Ten dp are reserved six times over for the row's fixed parts. Each mark needs a 10dp dot
        // plus its text: viewWidth is the text width plus 10dp plus 5dp, and the loop stops at the
        // first mark that would overflow, so later marks are dropped.
        int sumWidth = tvInterval * 6;
        // Ids start at 100, two per mark: the dot gets the even id and the text the odd one. Mark
        // 0 uses 100 and 101; mark 1's dot 102 sits right of text 101 (103 - 2), and text 103 sits
        // right of dot 102.
        int id = 100;
        for (int i = 0; i < marks.size(); i++) {
            ProductInfoMarkRespond mark = marks.get(i);
            View circle = new View(mContext);
            int circleId = id++;
            circle.setId(circleId);
            circle.setBackgroundResource(R.drawable.bg_black6_solid);

            TextView textView = (TextView) View.inflate(mContext, R.layout.view_text_waterfall, null);
            int textId = id++;
            textView.setId(textId);
            textView.setTextSize(14f);
            textView.setText(mark.getTypeName());

            textView.setPadding(0, 0, 0, 0);
            textView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.black_6));

            float textWidth = textView.getPaint().measureText(mark.getTypeName());
            float viewWidth = textWidth +tvInterval +textInterval;


            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(tvInterval,tvInterval);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Example at density 3: 10dp is 30px, so sumWidth starts at 180. An 84px label gives
            // viewWidth 129, and 180 + 30 + 129 = 339 fits a 1080px screen, after which sumWidth
            // becomes 309.
            if((sumWidth +tvInterval +viewWidth) > deviceWidth){
                break;
            }
            if(i > 0){
                params1.addRule(RelativeLayout.RIGHT_OF,textId - 2);
                params1.leftMargin = tvInterval;
                sumWidth += tvInterval;
            }
            params1.topMargin = padding;
            params.addRule(RelativeLayout.RIGHT_OF, textId - 1);

            params.leftMargin = textInterval;
            sumWidth += viewWidth;
            rl_markItem.addView(circle, params1);
            rl_markItem.addView(textView, params);
        }
    }

    /**
     * 加载优惠券信息
     */
    private void initCouponInfo(final boolean isDialog){
        // One request serves two callers: isDialog false fills the coupon row on first load, while
        // true only refreshes an already created coupon dialog after a claim.
        DataCallBack<CouponRespond> dataCallBack = new DataCallBack<CouponRespond>() {
            @Override
            public void respondModel(CouponRespond respond) {
                // An empty or missing list leaves coupons unchanged and the row in its layout
                // state.
                if(respond.getCenterlist() == null || respond.getCenterlist().size() == 0){
                    return;
                }
                coupons = respond.getCenterlist();
                if(isDialog){
                    if(couponDialog != null){
                        couponDialog.refreshView(coupons);
                    }
                }else {
                    rl_couponLayout.setVisibility(View.VISIBLE);
                    addCouponInfo_();
                }

            }
        };
        new HttpRetrofit.Builder()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getProductCoupon")
                .setObjects(new Object[]{getUserId_2(), productID})
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * 设置优惠劵信息
     */
    private void addCouponInfo_(){
        // Clears the row first so a rebuild does not stack duplicates. Only the initial load calls
        // this, so a claim refreshes the dialog but not this row.
        rl_couponInfo.removeAllViews();
        int deviceWidth = Session.getSessionInt("width");
        int tvInterval = AndroidUtil.dip2px(mContext,10);
        int textInterval = AndroidUtil.dip2px(mContext,5);
        // Twelve 10dp gaps plus one 5dp gap are reserved before any coupon text is counted.
        int sumWidth = tvInterval * 12 + textInterval;
        int id = 100;
        for (int i = 0; i < coupons.size(); i++) {
            CouponItemRespond item = coupons.get(i);

            String text = "";
            // The text depends on coupon_amount_type: 0 is a fixed reduction, 1 a random reduction
            // up to coupon_big_amount, and 2 a discount rate. A nonzero coupon_order_amount adds
            // the minimum-spend prefix. Other types get empty text but are still measured and
            // added.
            if(item.getCoupon_amount_type() == 0){
                if(item.getCoupon_order_amount() == 0){
                    text = "立减" + item.getCoupon_amount() + ";";
                }else {
                    // Example: type 0 with order amount 100 and amount 10 gives "满100立减10;".
                    text = "满" + item.getCoupon_order_amount() + "立减" + item.getCoupon_amount() + ";";
                }
            }else if(item.getCoupon_amount_type() == 1){
                if(item.getCoupon_order_amount() == 0){
                    text = "随机立减最高"+item.getCoupon_big_amount() + ";";
                }else {
                    text = "满"+item.getCoupon_order_amount()+"随机立减最高"+item.getCoupon_big_amount() + ";";
                }
            }else if(item.getCoupon_amount_type() == 2){
                if(item.getCoupon_order_amount() == 0){
                    text = NumberUtil.getInstance().formatPrice(item.getCoupon_discount()) + "折优惠;";
                }else {
                    text = "满"+ item.getCoupon_order_amount()+"享"+NumberUtil.getInstance().formatPrice(item.getCoupon_discount()) + "折优惠;";
                }
            }

            TextView textView = (TextView) View.inflate(mContext, R.layout.view_text_waterfall, null);
            int textId = id++;
            textView.setId(textId);
            textView.setTextSize(14f);
            textView.setPadding(0, 0, 0, 0);
            textView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            textView.setText(text);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.goods_price));

            float textWidth = textView.getPaint().measureText(text);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Stops at the first coupon that would overflow the screen width, so coupons after it
            // are not shown.
            if((sumWidth +tvInterval +textWidth) > deviceWidth){
                break;
            }
            if(i > 0){
                // Every coupon after the first sits right of the previous one, whose id is one
                // lower.
                params.addRule(RelativeLayout.RIGHT_OF, textId - 1);
                params.leftMargin = tvInterval;
                sumWidth += tvInterval;
            }
            sumWidth += textWidth;
            rl_couponInfo.addView(textView, params);
        }
    }
    /**
     * 获取优惠劵
     */
    private void getCoupon(int couponId){
        // Posts user_id and coupon_id. Code 10000 means the claim succeeded and coupons are
        // re-fetched for the open dialog; any other code shows the server's message.
        DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond respond) {
                dismissWaitDialog();
                if(respond.getCode() == 10000){
                    showToast("优惠券领取成功");
                    //重新获取优惠卷数据
                    initCouponInfo(true);
                }else {
                    showToast(respond.getMsg());
                }
            }
        };
        showWaitDialog();
        StringBuffer sb = new StringBuffer();
        sb.append("user_id=").append(getUserId_2());
        sb.append("&coupon_id=").append(couponId);

        new HttpRetrofit.Builder()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getCoupon")
                .setPostStr(sb.toString())
                .setIsBackRootModel(true)
                .setDataCallBack(dataCallBack)
                .create();
    }
    /**
     * Drives the one-second countdown; onDestroy removes endRunnable from it.
     */
    private Handler endHandler = new Handler();
    /**
     * One end-time view per open group. Each view's tag holds the remaining milliseconds as a
     * Long, which endRunnable reads and decrements.
     */
    private TextView[] timeViews;
    /**
     * 加载商品拼单数据
     */
    private void loadGroupBuyData(){
        // An empty or missing group list keeps the group block hidden and never starts the
        // countdown.
        DataCallBack<ProductInfoGroupBuyRespond> dataCallBack = new DataCallBack<ProductInfoGroupBuyRespond>() {
            @Override
            public void respondModel(ProductInfoGroupBuyRespond respond) {
                if(respond.getUsergroup() == null || respond.getUsergroup().size() == 0){
                    return;
                }
                ll_groupLayout.setVisibility(View.VISIBLE);
                timeViews = new TextView[respond.getUsergroup().size()];
                for (int i = 0; i < respond.getUsergroup().size(); i++) {
                    final GroupBuyItemRespond item = respond.getUsergroup().get(i);
                    View v = View.inflate(ProductInfoAct.this, R.layout.adapter_group_buy, null);
                    ImageView iv_user_head = (ImageView) v.findViewById(R.id.iv_user_head);
                    // An avatar is loaded only when a non-empty photo path exists; otherwise the
                    // view keeps whatever the layout gives it.
                    if(item.getUser().getPhoto() != null && !TextUtils.isEmpty(item.getUser().getPhoto().getPath())) {
                        RequestOptions options = new RequestOptions();
                        options.error(R.mipmap.ico_userdefault);
                        options.placeholder(R.mipmap.ico_userdefault);
                        options.circleCrop();
                        options.diskCacheStrategy(DiskCacheStrategy.ALL);
                        Glide.with((Context) mContext).load(item.getUser().getPhoto().getPath()).apply(options).into(iv_user_head);
                    }
                    TextView nameView = (TextView) v.findViewById(R.id.tv_user_name);
                    nameView.setText(item.getUser().getNickName());
                    TextView numView = (TextView) v.findViewById(R.id.tv_lack_num);
                    //groupCount -- int 总团人数 groupJoinCount-- int 当前参团人数
                    numView.setText("还差"+(item.getGroupCount() - item.getGroupJoinCount())+"人");
                    timeViews[i] = (TextView) v.findViewById(R.id.tv_end_time);

                    long time = item.getCountdown();
                    timeViews[i].setTag(time);
                    // The initial text is set here so the row is right before the first tick one
                    // second later.
                    timeViews[i].setText(time > 0? "距离结束 " + DateUtil.getInstence().fromatTimeSurplus(time):"已结束");

                    v.findViewById(R.id.btn_buy).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Joining passes this group's id, unlike the bottom group button,
                            // which passes 0.
                            buyAction(2, item.getId());
                        }
                    });
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("productID", productID);
                            bundle.putParcelable("productInfo", productInfo);
                            AndroidUtil.goToAct(mContext, GroupBuyAct.class, bundle);
                        }
                    });
                    filpperView.addView(v);
                }
                // Starts the tick one second after all rows exist, so timeViews is filled before
                // endRunnable reads it.
                endHandler.postDelayed(endRunnable,1000);
                filpperView.startFlipping(); //开启轮播
            }
        };
        // parameter is cleared first because loadDistributionData writes into the same buffer. The
        // request asks for at most 10 groups from offset 0 with an empty group_id.
        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId_2());
        parameter.append("&goods_cood=").append(productID);
        parameter.append("&begin=").append(0);
        parameter.append("&max=").append(10);
        parameter.append("&group_id=");

        new HttpRetrofit.Builder()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getProductGroupBuy")
                .setPostStr(parameter.toString())
                .setDataCallBack(dataCallBack)
                .create();
    }
    /**
     * On each tick, a view with time left shows it and then drops its tag by 1000 ms, and a view
     * at zero or below shows the ended text. Example: a tag of 2500 shows 2500, 1500 and 500, then
     * ends on the fourth tick. It reposts itself until the activity is finishing.
     */
    private Runnable endRunnable = new Runnable(){
        @Override
        public void run() {
            for (int i = 0; timeViews != null && i < timeViews.length; i++) {
                long time = Long.parseLong(timeViews[i].getTag().toString());
                if(time > 0){
                    timeViews[i].setText("距离结束 " + DateUtil.getInstence().fromatTimeSurplus(time));
                    timeViews[i].setTag(time - 1000);
                }else {
                    timeViews[i].setText("已结束");
                }
            }
            if(!isFinishing()){
                endHandler.postDelayed(this,1000);
            }
        }
    };
    /**
     * 评论列表项
     */
    private IViewHolderConvert commentHolderConvert = new IViewHolderConvert<ProductInfoCommentItemRespond>() {

        @Override
        public void convert(ViewHolder holder, ProductInfoCommentItemRespond model, int position) {
            // Binds one comment row: avatar, name, time, text, quantity and spec, and optionally
            // photos, a seller reply and a follow-up review with its own photos.
            ImageView iv_head = holder.getView(R.id.iv_head);
            TextView tv_name = holder.getView(R.id.tv_name);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_content = holder.getView(R.id.tv_content);
            TextView tv_count = holder.getView(R.id.tv_count);

            RecyclerView rv_commentImg = holder.getView(R.id.rv_commentImg);

            TextView tv_backContent = holder.getView(R.id.tv_backContent);

            LinearLayout ll_afterComment = holder.getView(R.id.ll_afterComment);

            TextView tv_after = holder.getView(R.id.tv_after);
            TextView tv_afterContent = holder.getView(R.id.tv_afterContent);

            RecyclerView rv_afterImg = holder.getView(R.id.rv_afterImg);

            RequestOptions options = new RequestOptions();
            options.circleCrop();
            options.error(R.mipmap.ico_userdefault);
            options.placeholder(R.mipmap.ico_userdefault);
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with((Context) mContext).load(model.getUser_photo()).apply(options).into(iv_head);
            // A comment with an empty user name shows an anonymous label.
            tv_name.setText(TextUtils.isEmpty(model.getUser())? "匿名用户":model.getUser());
            tv_time.setText(model.getAddTime());
            tv_content.setText(model.getContent());
            tv_count.setText("数量：" + model.getGoods_num() + "\t\t\t\t规格：" + model.getGoods_spec());

            if(model.getEvaluate_photos() != null && model.getEvaluate_photos().size() > 0){
                commentImage(rv_commentImg,model.getEvaluate_photos());
            }

            if(!TextUtils.isEmpty(model.getReply())){
                tv_backContent.setText("商家回复：" + model.getReply());
                tv_backContent.setVisibility(View.VISIBLE);
            }

            if(!TextUtils.isEmpty(model.getAddeva_info())){
                ll_afterComment.setVisibility(View.VISIBLE);
                // Counts the days between the first review and the follow-up; 0 gives the same-day
                // label.
                int days = DateUtil.getInstence().getAfterDayByTime(model.getAddTime(), model.getAddeva_time());
                tv_after.setText(days == 0? "当天追评：":days + "天后追评：");

                tv_afterContent.setText(model.getAddeva_info());

                if(model.getAddeva_photos() != null && model.getAddeva_photos().size() > 0){
                    commentImage(rv_afterImg, model.getAddeva_photos());
                }
            }
        }
    };
    /**
     * The adapter, with a 1px divider of 0xffe0e0e0, is built before the request so the callback
     * can fill it. Only two comments are fetched (beginCount 0, selectCount 2).
     */
    private void loadCommentData(){
        commentAdapter = RecyclerUtil.initListAdapter(mContext,
                rv_comment,
                R.layout.adapter_appraise,
                commentHolderConvert,
                null,
                1,
                0xffe0e0e0);

        DataCallBack<ProductInfoCommentRespond> dataCallBack = new DataCallBack<ProductInfoCommentRespond>() {
            @Override
            public void respondModel(ProductInfoCommentRespond respond) {
                tv_commentCount.setText("(" + respond.getEva_num() + ")");
                // eva_num is the total count. Zero disables the see-all link; otherwise the list
                // is shown with at most its first two entries.
                if(respond.getEva_num() == 0){
                    tv_allComment.setEnabled(false);
                }else {
                    tv_allComment.setVisibility(View.VISIBLE);
                    tv_noComment.setVisibility(View.GONE);
                    rv_comment.setVisibility(View.VISIBLE);
                    commentAdapter.getDatas().clear();
                    // subList(0, 2) needs eva_list to hold at least two items whenever the total
                    // exceeds 2; with a total of 1 or 2 the whole list is used.
                    commentAdapter.getDatas().addAll((respond.getEva_num() > 2) ? respond.getEva_list().subList(0, 2): respond.getEva_list());
                    commentAdapter.notifyDataSetChanged();
                }
            }
        };
        StringBuffer sb = new StringBuffer();
        sb.append("id=");
        sb.append(productID);
        sb.append("&beginCount=");
        sb.append("0");
        sb.append("&selectCount=");
        sb.append("2");
        new HttpRetrofit.Builder()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getProductEvaluate")
                .setPostStr(sb.toString())
                .setDataCallBack(dataCallBack)
                .create();
    }
    /**
     * The argument is HTML markup, loaded through loadData as page content and not followed as an
     * address. The page title then becomes the screen title through setTopTitle.
     */
    private void loadWebData(String url){
        webView.loadData(url, "text/html; charset=UTF-8", "UTF-8");
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTopTitle(title);
            }
        };
        webView.setWebChromeClient(webChromeClient);
    }
    /**
     * Two-column grid for recommendations; an empty or missing list leaves the grid as it is.
     */
    private void loadLikeData(){
        recommendAdapter = RecyclerUtil.initGridAdapter(this,
                rv_recommend,
                R.layout.act_order_delivery_item,
                2,
                recommendHolderConvert,
                null,
                5,
                0);
        DataCallBack<ProductInfoLikeRespond> dataCallBack = new DataCallBack<ProductInfoLikeRespond>() {
            @Override
            public void respondModel(ProductInfoLikeRespond respond) {
                if(respond.getGoods_list() == null || respond.getGoods_list().size() == 0){
                    return;
                }
                recommendAdapter.getDatas().clear();
                recommendAdapter.getDatas().addAll(respond.getGoods_list());
                recommendAdapter.notifyDataSetChanged();
            }
        };
        String postStr = "id=" + productID;
        new HttpRetrofit.Builder()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getProductLike")
                .setPostStr(postStr)
                .setDataCallBack(dataCallBack)
                .create();
    }
    /**
     * The shared parameter buffer is reset and refilled with user_id. A null response shows a
     * toast; otherwise the level is stored and the distribution dialog opens.
     */
    private void loadDistributionData(){
        DataCallBack<DistributionRespond> dataCallBack = new DataCallBack<DistributionRespond>() {
            @Override
            public void respondModel(DistributionRespond respond) {
                dismissWaitDialog();
                distributionRespond = respond;
                if(distributionRespond == null){
                    showToast("获取分销等级失败");
                }else {
                    isDisUser = distributionRespond.getIsDisUser();
                    distributionAction();
                }
            }
        };
        showWaitDialog();
        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId_2());
        new HttpRetrofit.Builder()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getDistributionInfo")
                .setPostStr(parameter.toString())
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * 收藏方法
     */
    private void addOrDelCollect(){
        // Needs the loaded product, since add or delete is decided from its favorite value.
        if(productInfo == null){
            return;
        }
        DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond rootRespond) {
                dismissWaitDialog();
                if(rootRespond.getCode() == 10000){
                    // Uses the same test as the request below: any non-empty value other than
                    // "false" counts as collected. On success the stored value is flipped, so a
                    // later tap sends the opposite request.
                    if(!TextUtils.isEmpty(productInfo.getFavorite()) && !"false".equals(productInfo.getFavorite())){//取消收藏
                        productInfo.setFavorite("false");
                        showToast("已取消收藏!");
                        collectAction(false);
                    }else {
                        productInfo.setFavorite("true");
                        showToast("收藏成功!");
                        collectAction(true);
                    }
                }else {
                    showToast(rootRespond.getMsg());
                }
            }
        };
        showWaitDialog();
        String s1;
        if(!TextUtils.isEmpty(productInfo.getFavorite()) && !"false".equals(productInfo.getFavorite())){
            s1 = "del";
        }else {
            s1 = "add";
        }
        // Example: favorite "true" sends type=del, and a successful reply sets favorite to "false"
        // with the not-collected look.
        String postStr = "goods_id=" + productID + "&type=" + s1 + "&user_id=" + getUserId_2();
        new HttpRetrofit.Builder()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("collectProduct")
                .setPostStr(postStr)
                .setDataCallBack(dataCallBack)
                .setIsBackRootModel(true)
                .create();

    }

    /**
     * Two favorite icon and label pairs exist on the page, and both are repainted together so they
     * always agree.
     */
    private void collectAction(boolean isCollect){
        iv_favorite.setImageResource(isCollect? R.mipmap.ico_goods_collection_press: R.mipmap.ico_goods_collection);
        tv_favorite.setText(isCollect? "已收藏":"收藏");
        tv_favorite.setTextColor(isCollect? ContextCompat.getColor(mContext,R.color.goods_price):ContextCompat.getColor(mContext, R.color.black_9));

        iv_collection.setImageResource(isCollect? R.mipmap.ico_goods_collection_press: R.mipmap.ico_goods_collection);
        tv_collection.setText(isCollect? "已收藏":"收藏");
        tv_collection.setTextColor(isCollect? ContextCompat.getColor(mContext,R.color.goods_price):ContextCompat.getColor(mContext, R.color.black_9));

    }
    /**
     * Binds one recommended product. The square image side is half of the screen width minus 55dp.
     * Example at 1080px and density 3: (1080 - 165) / 2 = 457.
     */
    private IViewHolderConvert recommendHolderConvert = new IViewHolderConvert<ProductInfoLikeItemRespond>() {
        @Override
        public void convert(ViewHolder holder, final ProductInfoLikeItemRespond model, int position) {
            holder.itemView.setTag(model);
            ImageView iv_productPicture = holder.getView(R.id.iv_productPicture);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_productPicture.getLayoutParams();

            int itemW = (Session.getSessionInt("width") - AndroidUtil.dip2px(mContext, 15 * 3 + 10)) / 2;

            params.width = params.height = itemW;
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.ico_userdefault);
            options.placeholder(R.mipmap.ico_userdefault);
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            // Loads a 200x200 variant by appending a size suffix to the main photo path.
            String smallpath = model.getGoods_main_photo() + "_200x200.jpg";
            Glide.with((Context) mContext).load(smallpath).apply(options).into(iv_productPicture);

            TextView tv_productName = holder.getView(R.id.tv_productName);

            tv_productName.setText(model.getName());

            TextView tv_productPrice = holder.getView(R.id.tv_productPrice);
            tv_productPrice.setText(NumberUtil.getInstance().formatPriceU(model.getPrice()));

            TextView tv_crowdordering = holder.getView(R.id.tv_crowdordering);
            // Both the group-buy label and the whole card open a new detail screen for the
            // recommended product's id.
            tv_crowdordering.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//拼单
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(model.getId()));
                    AndroidUtil.goToAct(mContext, ProductInfoAct.class, bundle);
                }
            });

            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(model.getId()));
                    AndroidUtil.goToAct(mContext, ProductInfoAct.class, bundle);
                }
            });
        }
    };

    /**
     * Builds a new four-column image grid each time it binds. The side length is a quarter of the
     * screen width minus 45dp. Example: (1080 - 135) / 4 = 236 at density 3.
     */
    private void commentImage(RecyclerView rv_commentImg,final List<String> imgs) {
        rv_commentImg.setVisibility(View.VISIBLE);
        CommonAdapter commentImgAdapter = RecyclerUtil.initGridAdapter(mContext,
                rv_commentImg,
                R.layout.adapter_appraise_img,
                4,
                new IViewHolderConvert<String>() {
                    @Override
                    public void convert(ViewHolder holder, final String s, int position) {
                        ImageView iv_img = holder.getView(R.id.iv_img);
                        ViewGroup.LayoutParams params = iv_img.getLayoutParams();

                        int itemW = (Session.getSessionInt("width") - AndroidUtil.dip2px(mContext, 15 * 3)) / 4;

                        params.width = params.height = itemW;
                        RequestOptions options = new RequestOptions();
                        options.error(R.mipmap.icon_default_details);
                        options.placeholder(R.mipmap.icon_default_details);
                        options.diskCacheStrategy(DiskCacheStrategy.ALL);

                        // The requested file name carries the computed size, for example
                        // "_236x236.jpg", so the thumbnail matches the cell.
                        String smallpath = s + "_" + params.width + "x" + params.height + ".jpg";
                        Glide.with((Context) mContext).load(smallpath).apply(options).into(iv_img);

                        iv_img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the viewer over all images of this comment, starting at
                                // the tapped one.
                                showImageDialog(imgs,s);
                            }
                        });
                    }
                },
                null,
                5,
                0);
        commentImgAdapter.getDatas().addAll(imgs);
        commentImgAdapter.notifyDataSetChanged();
    }
    /**
     * Finishes this activity when the "onMore" broadcast registered in loadViewData arrives.
     */
    private class NotifiBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if("onMore".equals(action)){//更多
                finish();
            }
        }
    }
    /**
     * One price-table row keyed by the entry's first token. The constructor parses its three
     * strings, so an empty or non-numeric value throws NumberFormatException into the product
     * callback.
     */
    public static class Price {
        public float groupprice;
        public float price;
        public int count;
        public String key;

        public Price(String key, String groupprice, String price, String count) {
            this.key = key;
            this.groupprice = Float.parseFloat(groupprice);
            this.price = Float.parseFloat(price);
            this.count = Integer.parseInt(count);
        }
    }

    /**
     * One chosen spec value per spec type. BuyProductDialog returns these in an index-keyed map,
     * and buyAction joins their names and ids.
     */
    public static class Standard {
        public String typeId;
        public String typeName;
        public String standardId;
        public String standardName;

        public void clear() {
            this.standardName = "";
            this.standardId = "";
            this.typeName = "";
            this.typeId = "";
        }

        public void setValue(String typeId, String typeName, String standardId, String standardName) {
            this.typeId = typeId;
            this.typeName = typeName;
            this.standardId = standardId;
            this.standardName = standardName;

        }
    }
    /**
     * Builds the product link from the base_share string plus "p?id=" and the product id. For
     * distribution shares it adds firstDisUserId at level 1 or secDisUserId at level 2. The
     * thumbnail is the downloaded photo, or the app icon when path is null.
     */
    private void shareWeChat(int type,String path,boolean isDistribution){
        WXWebpageObject webpage = new WXWebpageObject();
        StringBuilder url = new StringBuilder();
        url.append(getResources().getString(R.string.base_share));
        url.append("p?id=").append(productInfo.getId());
        if(isDistribution){
            if(isDisUser == 1){
                url.append("&firstDisUserId=").append(getUserId_2());
            }else if(isDisUser == 2){
                url.append("&secDisUserId=").append(getUserId_2());
            }
        }
        webpage.webpageUrl = url.toString();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "示例商城";
        msg.description = productInfo.getGoods_name();
        if(path == null){
            Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_main_right_icon);
            msg.setThumbImage(bmp);
        }else {
            Bitmap bmp = BitmapFactory.decodeFile(path);
            msg.setThumbImage(bmp);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // Type 1 goes to a chat session; any other value goes to Moments.
        req.scene = type == 1? SendMessageToWX.Req.WXSceneSession: SendMessageToWX.Req.WXSceneTimeline;
        msgApi.sendReq(req);
    }
    /**
     * The Glide download blocks, so it runs on a new thread. Success hops back to the UI thread to
     * share; any exception, including an empty photo list, shares with the default icon directly
     * from this worker thread.
     */
    private void getImagePath(final int type, final boolean isDistribution) {
        new Thread() {
            @Override
            public void run() {
                try {
                    // 以原始尺寸下载首张商品图作为分享缩略图
                    final File imgFile = Glide
                            .with((Context) mContext)
                            .downloadOnly()
                            .load(productInfo.getGoods_photos().get(0))
                            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();
                    LogUtil.e("imgFile.getAbsolutePath()===", imgFile.getAbsolutePath());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            shareWeChat(type,imgFile.getAbsolutePath(),isDistribution);
                        }
                    });
                } catch (Exception e) {
                    shareWeChat(type,null,isDistribution);
                    e.printStackTrace();
                }
            }
        }.start();
    }



    /**
     * Prefixes the current milliseconds with the type, for example "webpage" plus the time, giving
     * each request its own transaction id.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Unregisters the receiver added in loadViewData and stops the countdown before the base
     * teardown.
     */
    @Override
    protected void onDestroy(){
        unregisterReceiver(notifiBroadcastReceiver);
        notifiBroadcastReceiver = null;
        endHandler.removeCallbacks(endRunnable);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the order screen started by buyAction; a completed order closes this
        // page as well.
        if(resultCode == RESULT_OK && requestCode == 1){//确认订单完成返回关闭当界面
            finish();
        }
    }
}
