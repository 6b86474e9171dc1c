/*
 * Shows a screen of distribution products: an ad banner, the distribution rule text and a list of
 * products with their first- and second-level commission amounts. loadViewData sets up the WeChat
 * API, the banner click handler and the list adapter, then sends four independent requests whose
 * callbacks fill the banner, the rule text and the list, and, for distributor users, show a
 * one-time level notice. Requests that post a string first reset the inherited parameter buffer.
 * Sharing runs from the share dialog through a background image download into shareWeChat, which
 * reads productItem, so productItem must be set before any share.
 */
package com.jalrirex.ecep.android.activity.distribution;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.message.MessageAct;
import com.jalrirex.ecep.android.activity.product.info.ProductInfoAct;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.dialog.DistributionLevelNotifiDialog;
import com.jalrirex.ecep.android.dialog.DistributionProductDialog;
import com.jalrirex.ecep.android.dialog.DistributionRuleDialog;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.android.widget.layout.BannerLayout;
import com.jalrirex.ecep.bean.respond.home.HomeObjRespond;
import com.jalrirex.ecep.bean.respond.home.HomeProductItemObjRespond;
import com.jalrirex.ecep.bean.respond.home.HomeProductObjRespond;
import com.jalrirex.ecep.bean.respond.user.DistributionProductItemRespond;
import com.jalrirex.ecep.bean.respond.user.DistributionProductRespond;
import com.jalrirex.ecep.bean.respond.user.DistributionRespond;
import com.jalrirex.ecep.bean.respond.user.DistributionRuleRespond;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.LogUtil;
import com.jalrirex.ecep.util.NumberUtil;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.jalrirex.ecep.util.SPUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DistributionProductAct extends BaseAct{
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Created in loadViewData and used by shareWeChat to send the share request; it stays null
     * until loadViewData runs.
     */
    private IWXAPI msgApi;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.fl_message)
    FrameLayout fl_message;
    @BindView(R.id.iv_dian)
    ImageView iv_dian;
    @BindView(R.id.bl_banner)
    BannerLayout bl_banner;
    @BindView(R.id.ll_rule)
    LinearLayout ll_rule;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.rv_product)
    RecyclerView rv_product;
    private CommonAdapter prodcutAdapter;
    /**
     * Product whose ID, name, photo and first-level fee feed the share dialog, the share link, its
     * title and its thumbnail.
     */
    private DistributionProductItemRespond productItem;

    /**
     * Created on the first showDistributionDialog call and reused after that, so later calls only
     * refresh its price and listener.
     */
    private DistributionProductDialog distributionProductDialog;

    @Override
    public int getResLayoutId() {
        return R.layout.act_distribution_product;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        initBaseLayoutStyle(3);
        // The API object must exist before any share, since shareWeChat calls sendReq on it.
        msgApi = WXAPIFactory.createWXAPI(this, APP_ID, false);
        msgApi.registerApp(APP_ID);

        bl_banner.changViewSize(150);
        bl_banner.setOnBannerListener(new BannerLayout.OnBannerListener() {
            @Override
            public void onBannerClick(int type, BannerLayout.BannerObj bannerObj, BannerLayout.ItemObj itemObj) {
                // Only type 1 banners open a product. The ID is the text after the last '=', so a
                // link ending in 'id=42' gives '42'. A link with no '=' gives lastIndexOf -1, and
                // substring(0) passes the whole link.
                if(type == 1){//商品
                    Bundle bundle = new Bundle();
                    bundle.putString("productID",bannerObj.link.substring(bannerObj.link.lastIndexOf("=") + 1));
                    AndroidUtil.goToAct(mContext,ProductInfoAct.class,bundle);
                }
            }
        });

        // The adapter must exist before the product-list callback, which writes straight into its
        // data list; productHolderConvert binds each row.
        prodcutAdapter = RecyclerUtil.initListAdapter(mContext,rv_product, R.layout.act_distribution_product_item, productHolderConvert, null, 0, 0);
        // The calls run in sequence, and each builds its post string and hands it over before the
        // next one resets the shared parameter buffer, so the bodies do not mix. The callbacks may
        // return in any order because each writes to different views.
        loadDistributionData();
        loadHomeData();
        loadDistributionRuleData();
        loadDistributionProductData();
    }

    /**
     * Binds one product row: the photo through Glide with a default image while loading and on
     * failure, the name, the sold count, both commissions highlighted in orange, the price, and a
     * button that opens the product page.
     */
    private IViewHolderConvert<DistributionProductItemRespond> productHolderConvert = new IViewHolderConvert<DistributionProductItemRespond>() {
        @Override
        public void convert(ViewHolder holder, final DistributionProductItemRespond model, int position) {
            ImageView iv_product = holder.itemView.findViewById(R.id.iv_product);
            TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
            TextView tv_twoDis = holder.itemView.findViewById(R.id.tv_twoDis);
            TextView tv_oneDis = holder.itemView.findViewById(R.id.tv_oneDis);
            TextView tv_saleCount = holder.itemView.findViewById(R.id.tv_saleCount);
            TextView tv_disBtn = holder.itemView.findViewById(R.id.tv_disBtn);
            TextView tv_price = holder.itemView.findViewById(R.id.tv_price);

            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.icon_default_details);
            options.placeholder(R.mipmap.icon_default_details);
            // Caches both the source and the decoded image on disk, so rows scrolled back into
            // view reuse the stored file.
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getContext())
                    .load(model.getGoods_photos())
                    .apply(options)
                    .into(iv_product);

            tv_name.setText(model.getGoods_name());
            tv_saleCount.setText("已售" + model.getGoods_salenum() + "份");
            // The fromHtml overload that takes flags exists only from API 24; older devices use
            // the one-argument form, which LEGACY mode matches.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//兼容7.0
                tv_oneDis.setText(Html.fromHtml("一级分销最高提成<font color=#FF7129>" +
                        NumberUtil.getInstance().formatPrice(model.getFirstFee()) + "</font>元", Html.FROM_HTML_MODE_LEGACY));

                tv_twoDis.setText(Html.fromHtml("二级分销最高提成<font color=#FF7129>" +
                        NumberUtil.getInstance().formatPrice(model.getSecondFee()) + "</font>元", Html.FROM_HTML_MODE_LEGACY));
            } else {
                tv_oneDis.setText(Html.fromHtml("一级分销最高提成<font color=#FF7129>" +
                        NumberUtil.getInstance().formatPrice(model.getFirstFee()) + "</font>元"));

                tv_twoDis.setText(Html.fromHtml("二级分销最高提成<font color=#FF7129>" +
                        NumberUtil.getInstance().formatPrice(model.getSecondFee()) + "</font>元"));
            }
            tv_price.setText(NumberUtil.getInstance().formatPriceU(model.getGoods_price()));

            tv_disBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Passes the product's own numeric ID as a string, while the banner path
                    // parses the ID out of a link.
                    bundle.putString("productID",String.valueOf(model.getId()));
                    AndroidUtil.goToAct(mContext, ProductInfoAct.class,bundle);
                }
            });
        }
    };

    @Override
    public IBasePresenter initPresenter() {
        // No presenter; each load method calls the HTTP builder directly.
        return null;
    }

    /**
     * The rule dialog shows whatever tv_rule holds right now instead of fetching again, so it lags
     * until the rule request has returned.
     */
    @OnClick({R.id.iv_back, R.id.fl_message, R.id.ll_rule})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {//返回
            finish();
        } else if (v.getId() == R.id.fl_message) {//消息
            AndroidUtil.goToAct(mContext, MessageAct.class);
        } else if (v.getId() == R.id.ll_rule) {
            DistributionRuleDialog distributionRuleDialog = new DistributionRuleDialog(mContext);
            distributionRuleDialog.setDistributionRule(tv_rule.getText().toString());
            distributionRuleDialog.show();
        }
    }

    /**
     * 分销员 升级 弹框信息
     */
    private void loadDistributionData() {
        // Skipped when there is no user ID, because the request body is keyed on user_id.
        if(!TextUtils.isEmpty(getUserId_2())){
            DataCallBack<DistributionRespond> dataCallBack = new DataCallBack<DistributionRespond>() {
                @Override
                public void respondModel(DistributionRespond respond) {
                    // Only distributor users (flag 1) qualify. The flag in ecep_config is written
                    // before the dialog shows, so any later load finds it true and the notice
                    // appears once for as long as the stored flag lasts.
                    if (respond.getIsDisUser() == 1) {
                        boolean isDistributionLevel = SPUtil.getInstance().setSpName(mContext, "ecep_config")
                                .getBoolean("isDistributionLevel");
                        if (!TextUtils.isEmpty(getUserId_2()) && !isDistributionLevel) {
                            SPUtil.getInstance().setSpName(mContext, "ecep_config")
                                    .setBoolean("isDistributionLevel", true);
                            DistributionLevelNotifiDialog distributionLevelNotifiDialog = new DistributionLevelNotifiDialog(mContext);
                            // The notice cannot be dismissed by touching outside it.
                            distributionLevelNotifiDialog.setCanceledOnTouchOutside(false);
                            distributionLevelNotifiDialog.show();
                        }
                    }
                }
            };
            // Clears the shared buffer so no text from an earlier request leaks in; the body
            // becomes 'user_id=' followed by the ID.
            parameter.setLength(0);
            parameter.append("user_id=").append(getUserId_2());
            new HttpRetrofit.Builder<DistributionRespond>()
                    .setContext(mContext)
                    .setApiClass(ApiUtils.class)
                    .setApiMethodName("getDistributionInfo")
                    .setPostStr(parameter.toString())
                    .setDataCallBack(dataCallBack)
                    .create();
        }
    }

    /**
     * 配置 广告接口
     */
    private void loadHomeData() {
        DataCallBack<HomeObjRespond> dataCallBack = new DataCallBack<HomeObjRespond>() {
            @Override
            public void respondModel(HomeObjRespond respond) {
                // When the response has no sections at all, the banner is hidden.
                if (respond.getData() == null || respond.getData().size() == 0) {
                    bl_banner.setVisibility(View.GONE);
                    return;
                }

                // Only the first type 7 section is used, and the break at the end of the loop
                // stops after it whether it filled or hid the banner. If no section has type 7,
                // the banner's visibility stays as it was.
                for (HomeProductObjRespond homeProductObj : respond.getData()) {
                    if(homeProductObj.getType() != 7){
                        continue;
                    }
                    if (homeProductObj.getData() != null && homeProductObj.getData().size() > 0) {
                        List<HomeProductItemObjRespond> bannerItmeObjs = homeProductObj.getData();
                        List<BannerLayout.BannerObj> bannerObjs = new ArrayList<>();
                        for (int i = 0; i < bannerItmeObjs.size(); i++) {//加广告链接
                            BannerLayout.BannerObj bannerObj = new BannerLayout.BannerObj();
                            bannerObj.link = bannerItmeObjs.get(i).getLink();
                            // Picture paths come back relative and are prefixed with the image
                            // server address from the same response.
                            bannerObj.pictureUrl = respond.getImageWebServer() + bannerItmeObjs.get(i).getPictureUrl();
                            bannerObjs.add(bannerObj);
                        }
                        bl_banner.setVisibility(View.VISIBLE);
                        bl_banner.setBannerObjs(bannerObjs);
                        bl_banner.initMethod();
                        bl_banner.bannerStartPlay();
                    }else{
                        bl_banner.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        };
        new HttpRetrofit.Builder<HomeObjRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getProductTag")
                .setObjects(new Object[]{"APP", "5"})
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * 分销规则数据
     */
    private void loadDistributionRuleData() {
        DataCallBack<DistributionRuleRespond> dataCallBack = new DataCallBack<DistributionRuleRespond>() {
            @Override
            public void respondModel(DistributionRuleRespond respond) {
                tv_rule.setText(respond.getDis_rule());
            }
        };
        new HttpRetrofit.Builder<DistributionRuleRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getDistributionRule")
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * 分销商品 列表数据
     */
    private void loadDistributionProductData() {
        DataCallBack<DistributionProductRespond> dataCallBack = new DataCallBack<DistributionProductRespond>() {
            @Override
            public void respondModel(DistributionProductRespond respond) {
                // The wait dialog is dismissed before the content check, so an empty reply still
                // clears it. A missing or empty list leaves the rows already shown.
                dismissWaitDialog();
                if (respond.getGoods_list() == null || respond.getGoods_list().size() == 0) {
                    return;
                }
                // Replaces the rows instead of appending, since only the first page is ever
                // requested.
                prodcutAdapter.getDatas().clear();
                prodcutAdapter.getDatas().addAll(respond.getGoods_list());
                prodcutAdapter.notifyDataSetChanged();
            }
        };
        showWaitDialog();
        parameter.setLength(0);
        // Asks for the first page of 20 items, giving the body 'index=0&size=20'.
        parameter.append("index=").append(0);
        parameter.append("&size=").append(20);
        new HttpRetrofit.Builder<DistributionProductRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getDistributionProduct")
                .setPostStr(parameter.toString())
                .setDataCallBack(dataCallBack)
                .create();
    }

    //显示 分享弹框
    private void showDistributionDialog() {
        if (distributionProductDialog == null) {
            distributionProductDialog = new DistributionProductDialog(mContext);
        }
        // The dialog shows the product's first-level commission.
        distributionProductDialog.setDistributionPrice(productItem.getFirstFee());
        distributionProductDialog.setOnDistributionProductListener(new DistributionProductDialog.OnDistributionProductListener() {
            @Override
            public void onDistributionProductClick(int type) {
                // Both choices take the same path; shareWeChat uses type to pick chat or timeline.
                if (type == 1) {//微信好友
                    getImagePath(type);
                } else if (type == 2) {//朋友圈
                    getImagePath(type);
                }
            }
        });
        distributionProductDialog.show();
    }

    private void getImagePath(final int type) {
        // Glide's submit().get() blocks until the file is downloaded, so the download runs on a
        // new thread and the share is posted back to the UI thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    final File imgFile = Glide.with((Context) mContext)
                            .downloadOnly()
                            .load(productItem.getGoods_photos())
                            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                    LogUtil.e("imgFile.getAbsolutePath()===", imgFile.getAbsolutePath());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            shareWeChat(type, imgFile.getAbsolutePath());
                        }
                    });
                } catch (Exception e) {
                    // On any failure the share still goes out, with path null, so shareWeChat uses
                    // the app icon as the thumbnail.
                    shareWeChat(type, null);
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private String buildTransaction(final String type) {
        // The tag is the type followed by the current time in milliseconds, so 'webpage' at 12345
        // ms gives 'webpage12345'; a null type gives the time alone.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void shareWeChat(int type, String path) {
        //初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        StringBuilder url = new StringBuilder();
        // The link is the base share string resource followed by 'p?id=' with the product ID and
        // '&firstDisUserId=' with the sharing user's ID.
        url.append(getResources().getString(R.string.base_share));
        url.append("p?id=").append(productItem.getId());
        url.append("&firstDisUserId=").append(getUserId_2());
        webpage.webpageUrl = url.toString();
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "示例商城";
        msg.description = productItem.getGoods_name();
        // Without a downloaded file, the app icon resource is the thumbnail.
        if (path == null) {
            Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_main_right_icon);
            msg.setThumbImage(thumb);
        } else {
            Bitmap thumb = BitmapFactory.decodeFile(path);
            msg.setThumbImage(thumb);
        }
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // Type 1 sends to a chat session; any other type posts to the timeline.
        req.scene = (type == 1) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口，发送数据到微信
        msgApi.sendReq(req);
    }
}
