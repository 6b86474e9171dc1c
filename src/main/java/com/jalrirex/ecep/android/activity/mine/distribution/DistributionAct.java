/*
 * Shows the signed-in user's distribution earnings and a list of products they can distribute, and
 * shares a product to WeChat. On load it registers the WeChat API, sets up the product list
 * adapter, then starts two requests. The first returns the earnings summary, which fills the price
 * and level views and is kept for the withdraw button and the share dialog. The second returns the
 * first page of products. The share path runs from the dialog, through a background image
 * download, to shareWeChat, which needs productItem set and msgApi registered first. Both requests
 * reuse the shared parameter builder and clear it before each one.
 */
package com.jalrirex.ecep.android.activity.mine.distribution;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.jalrirex.ecep.android.activity.distribution.DistributionProductAct;
import com.jalrirex.ecep.android.activity.product.info.ProductInfoAct;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.dialog.DistributionProductDialog;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.respond.user.DistributionProductItemRespond;
import com.jalrirex.ecep.bean.respond.user.DistributionProductRespond;
import com.jalrirex.ecep.bean.respond.user.DistributionRespond;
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

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

public class DistributionAct extends BaseAct {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_distributionPrice)
    TextView tv_distributionPrice;
    @BindView(R.id.tv_distributionLv)
    TextView tv_distributionLv;
    @BindView(R.id.tv_distributionInfo)
    TextView tv_distributionInfo;
    @BindView(R.id.tv_freezePrice)
    TextView tv_freezePrice;
    @BindView(R.id.tv_usablePrice)
    TextView tv_usablePrice;
    @BindView(R.id.tv_withdraw)
    TextView tv_withdraw;
    @BindView(R.id.tv_moreDis)
    TextView tv_moreDis;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.rv_product)
    RecyclerView rv_product;

    /**
     * Latest earnings summary, null until the info request returns. showDistributionDialog reads
     * the user's level from it, so the dialog must not be shown before the response arrives.
     */
    private DistributionRespond distributionRespond;

    /**
     * Adapter for rv_product. loadDiatributionProduct replaces its whole data list.
     */
    private CommonAdapter productAdapter;

    @Override
    public int getResLayoutId() {
        return R.layout.act_distribution;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        initBaseLayoutStyle(3);
        // The WeChat API is created and registered here, before any share can be sent, because
        // shareWeChat calls msgApi.sendReq without checking it.
        msgApi = WXAPIFactory.createWXAPI(this, APP_ID, false);
        msgApi.registerApp(APP_ID);
        productAdapter = RecyclerUtil.initListAdapter(mContext, rv_product, R.layout.adapter_farmer, productHolderConvert, null, 1, 0);
        // The two requests start back to back. Each one takes its post string from parameter
        // before the next call clears it, so the second request does not change the first one's
        // post body.
        loadDiatributionData();
        loadDiatributionProduct();
    }


    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.iv_back, R.id.tv_distributionInfo, R.id.tv_withdraw, R.id.tv_moreDis})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
            //业绩
        } else if (v.getId() == R.id.tv_distributionInfo) {
            AndroidUtil.goToAct(this, PerformanceAct.class);
            //提现
        } else if (v.getId() == R.id.tv_withdraw) {
            // The tag is set only when the earnings summary arrives, so a tap before then finds
            // null and does nothing. After that, the whole summary is passed as a Parcelable under
            // the key DistributionRespond.
            DistributionRespond respond = (DistributionRespond) v.getTag();
            if (respond != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("DistributionRespond", respond);
                AndroidUtil.goToAct(this, DistributionWithdrawAct.class, bundle);
            }

            //更多
        } else if (v.getId() == R.id.tv_moreDis) {
            AndroidUtil.goToAct(this, DistributionProductAct.class);
        }
    }


    /**
     * 加载分销信息
     */
    private void loadDiatributionData() {
        DataCallBack<DistributionRespond> dataCallBack = new DataCallBack<DistributionRespond>() {
            @Override
            public void respondModel(DistributionRespond respond) {
                dismissWaitDialog();
                // Kept for showDistributionDialog, which reads the user's level from it.
                distributionRespond = respond;
                if (distributionRespond != null) {
                    // Stored on the withdraw button so onClick can forward it to the withdraw
                    // screen.
                    tv_withdraw.setTag(respond);
                    tv_distributionPrice.setText(NumberUtil.getInstance().formatPrice(respond.getDisTotalGain()));
                    // Levels 1 and 2 get their labels. Any other value hides the label with
                    // INVISIBLE, which keeps its space in the layout.
                    if (respond.getIsDisUser() == 1) {
                        tv_distributionLv.setText("一级");
                        tv_distributionLv.setVisibility(View.VISIBLE);
                    } else if (respond.getIsDisUser() == 2) {
                        tv_distributionLv.setText("二级");
                        tv_distributionLv.setVisibility(View.VISIBLE);
                    } else {
                        tv_distributionLv.setVisibility(View.INVISIBLE);
                    }

                    tv_freezePrice.setText(NumberUtil.getInstance().formatPrice(respond.getFreezeBlance()));
                    tv_usablePrice.setText(NumberUtil.getInstance().formatPrice(respond.getAvailableBalance()));

                    if (respond.getAvailableBalance() > 0) {
                        tv_withdraw.setVisibility(View.VISIBLE);
                    } else {
                        tv_withdraw.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        // The callback above dismisses this wait dialog when the summary arrives.
        showWaitDialog();
        // Every request in this screen shares parameter, so it is emptied first. The post body
        // becomes user_id=<id>.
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


    /**
     * 获取个人分销商品列表
     */
    private void loadDiatributionProduct() {
        DataCallBack<DistributionProductRespond> dataCallBack = new DataCallBack<DistributionProductRespond>() {
            @Override
            public void respondModel(DistributionProductRespond respond) {
                // A null or empty list swaps the list for the no-data text. Otherwise the
                // adapter's data is replaced rather than appended, so repeated loads show no
                // duplicates.
                if (respond.getGoods_list() == null || respond.getGoods_list().size() == 0) {
                    tv_noData.setVisibility(View.VISIBLE);
                    rv_product.setVisibility(View.GONE);
                } else {
                    productAdapter.getDatas().clear();
                    productAdapter.getDatas().addAll(respond.getGoods_list());
                    productAdapter.notifyDataSetChanged();
                }
            }
        };
        parameter.setLength(0);
        // Asks for the first page of 20 items, so the post body is index=0&size=20.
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

    /**
     * Binds one product row: it loads the photo, fills in the name, sold count and price, and
     * wires the button to open that product's detail screen.
     */
    private IViewHolderConvert<DistributionProductItemRespond> productHolderConvert = new IViewHolderConvert<DistributionProductItemRespond>() {
        @Override
        public void convert(ViewHolder holder, final DistributionProductItemRespond model, int position) {
            ImageView iv_product = (ImageView) holder.itemView.findViewById(R.id.iv_product);
            TextView tv_name = (TextView) holder.itemView.findViewById(R.id.tv_name);
            TextView tv_currentPrice = (TextView) holder.itemView.findViewById(R.id.tv_currentPrice);
            TextView tv_saleCount = (TextView) holder.itemView.findViewById(R.id.tv_saleCount);
            TextView tv_buy = (TextView) holder.itemView.findViewById(R.id.tv_buy);

            // The same default icon shows while the image loads and if the load fails.
            // DiskCacheStrategy.ALL caches both the source data and the transformed image.
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.icon_default_details);
            options.placeholder(R.mipmap.icon_default_details);
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getContext()).load(model.getGoods_photos()).apply(options).into(iv_product);

            tv_name.setText(model.getGoods_name());
            // For example, a sale count of 5 becomes 已售5份.
            tv_saleCount.setText("已售" + model.getGoods_salenum() + "份");
            tv_currentPrice.setText(NumberUtil.getInstance().formatPriceU(model.getGoods_price()));
            tv_buy.setText("立即分销");
            tv_buy.setBackgroundResource(R.drawable.bg_btn_orange_solid_big);

            tv_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The product id is passed as a string under productID, so id 42 becomes "42".
                    bundle.putString("productID", String.valueOf(model.getId()));
                    AndroidUtil.goToAct(mContext, ProductInfoAct.class, bundle);
                }
            });
        }
    };


    /************************************************************
     * 分享商品
     * *********************************************************/

    //第三方的引用代码
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Created on first use and reused afterwards, so its price and listener are set again on each
     * show.
     */
    private DistributionProductDialog distributionProductDialog;
    /**
     * Product to share. getImagePath and shareWeChat read its photo, id and name, so it must be
     * set before the dialog is shown.
     */
    private DistributionProductItemRespond productItem;
    private IWXAPI msgApi;

    /**
     * Level 1 users see the first-level fee and level 2 users the second-level fee. For any other
     * level, the price keeps whatever value the reused dialog already held.
     */
    private void showDistributionDialog() {
        if (distributionProductDialog == null) {
            distributionProductDialog = new DistributionProductDialog(mContext);
        }
        if(distributionRespond.getIsDisUser() == 1){
            distributionProductDialog.setDistributionPrice(productItem.getFirstFee());
        }else if(distributionRespond.getIsDisUser() == 2) {
            distributionProductDialog.setDistributionPrice(productItem.getSecondFee());
        }
        distributionProductDialog.setOnDistributionProductListener(new DistributionProductDialog.OnDistributionProductListener() {
            @Override
            public void onDistributionProductClick(int type) {
                //微信好友
                if (type == 1) {
                    // Types 1 and 2 both start the image download and carry the type through to
                    // choose the WeChat scene. Other types do nothing.
                    getImagePath(type);
                    //朋友圈
                } else if (type == 2) {
                    getImagePath(type);
                }
            }
        });
        distributionProductDialog.show();
    }

    /**
     * Glide's get() blocks until the file is on disk, so the download runs on a new thread and the
     * share is posted back with runOnUiThread. If the download throws, the share still goes out
     * with a null path, which makes shareWeChat use the bundled icon.
     */
    private void getImagePath(final int type) {
        new Thread() {
            @Override
            public void run() {
                try {
                    final File imgFile = Glide.with(mContext)
                            .downloadOnly()
                            .load(productItem.getGoods_photos())
                            .submit(SIZE_ORIGINAL, SIZE_ORIGINAL)
                            .get();

                    LogUtil.e("imgFile.getAbsolutePath()===", imgFile.getAbsolutePath());

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            shareWeChat(type, imgFile.getAbsolutePath());
                        }
                    });
                } catch (Exception ex) {
                    shareWeChat(type, null);
                    ex.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Makes the request id unique per call by appending the current time in milliseconds. For
     * example, "webpage" at 12345 ms gives webpage12345, and a null type gives just the digits.
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Builds a web-page share whose link carries the product id and the sharer's user id, as
     * <base_share>p?id=7&firstDisUserId=<user id>, so a visit can be traced back to this user.
     * Type 1 sends to a chat session and any other type posts to the timeline.
     */
    private void shareWeChat(int type, String path) {
        WXWebpageObject webpage = new WXWebpageObject();
        StringBuilder url = new StringBuilder();
        url.append(getResources().getString(R.string.base_share));
        url.append("p?id=").append(productItem.getId());
        url.append("&firstDisUserId=").append(getUserId_2());
        webpage.webpageUrl = url.toString();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "示例商城";
        msg.description = productItem.getGoods_name();

        // With no downloaded file, the app's own icon is used as the thumbnail.
        if (path == null) {
            Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_main_right_icon);
            // 设置缩略图
            msg.setThumbImage(thumb);
        } else {
            Bitmap thumb = BitmapFactory.decodeFile(path);
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = (type == 1) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        msgApi.sendReq(req);
    }

}
