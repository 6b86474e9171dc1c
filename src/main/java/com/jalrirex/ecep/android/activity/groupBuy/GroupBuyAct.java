/*
 * Shows the open group orders for one product, using the product id and details passed in the
 * intent extras, and lets the user join one. loadViewData parses the product's price list into
 * Price objects, then loadGroupBuyData posts a request whose callback fills the adapter and copies
 * each group's countdown into times. endRunnable then ticks every second, lowering those
 * countdowns and redrawing the rows until the activity finishes or onDestroy removes it. Tapping a
 * row's button opens a reused BuyProductDialog; on confirm, it passes the chosen price, spec and
 * group id to PrepareOrderAct.
 */
package com.jalrirex.ecep.android.activity.groupBuy;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.order.prepare.PrepareOrderAct;
import com.jalrirex.ecep.android.activity.product.info.ProductInfoAct;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.dialog.BuyProductDialog;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.respond.product.info.GroupBuyItemRespond;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoGroupBuyRespond;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoRespond;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.DateUtil;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Map;

/**
 * 商品拼团列表界面
 */
public class GroupBuyAct extends BaseAct {

    private String productID;
    private ProductInfoRespond productInfo;
    private BuyProductDialog buyProductDialog;
    /**
     * One entry per item of productInfo's price list, built in loadViewData and handed to the buy
     * dialog; it stays empty when no productInfo extra came.
     */
    private ArrayList<ProductInfoAct.Price> priceList = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private CommonAdapter groupAdapter;

    /**
     * Remaining time of each group, indexed like the adapter's rows; the code takes 1000 off on
     * each one-second tick, so it counts milliseconds.
     */
    private long[] times;
    private Handler endHandler = new Handler();

    @Override
    public int getResLayoutId() {
        return R.layout.act_group_buy;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        setTopTitle("所有拼单");

        groupAdapter = RecyclerUtil.initListAdapter(mContext, recyclerView, R.layout.adapter_group_buy
                , viewHolderConvert, null, 1, 0);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            productID = bundle.getString("productID");
            // productID must be read before this call because it goes into the request body.
            loadGroupBuyData();

            productInfo = bundle.getParcelable("productInfo");

            //处理规格数据
            if (productInfo != null) {
                for (String priceItem : productInfo.getPricelist()) {
                    // Flattens each JSON-like item by dropping braces and quotes and turning
                    // commas into colons, so keys and values alternate in one array; e.g.
                    // {"price":"12","count":"5"} gives [price, 12, count, 5].
                    String[] spuData = priceItem.replace("{", "").
                            replace("}", "").
                            replace("\"", "").
                            replace(",", ":").split(":");
                    String groupPrice = "";
                    String price = "";
                    String count = "";
                    // Each value is the token after its key; a key that is absent leaves its field
                    // as an empty string.
                    for (int i = 0; i < spuData.length; i++) {
                        if ("groupprice".equals(spuData[i])) {
                            groupPrice = spuData[i + 1];
                        }
                        if ("price".equals(spuData[i])) {
                            price = spuData[i + 1];
                        }
                        if ("count".equals(spuData[i])) {
                            count = spuData[i + 1];
                        }
                    }
                    // spuData[0] is simply the first token of the flattened item, which in the
                    // example above would be the key price.
                    priceList.add(new ProductInfoAct.Price(spuData[0],
                            groupPrice, price, count));
                }
            }
        }
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Drops the pending one-second tick so it does not run after the activity is destroyed.
        endHandler.removeCallbacks(endRunnable);
        super.onDestroy();
    }

    /**
     * 获取商品拼单信息
     */
    private void loadGroupBuyData() {
        DataCallBack<ProductInfoGroupBuyRespond> dataCallBack = new DataCallBack<ProductInfoGroupBuyRespond>() {
            @Override
            public void respondModel(ProductInfoGroupBuyRespond respond) {
                dismissWaitDialog();
                // Countdowns are copied in the same order as the rows added below, so
                // times[position] in convert matches its row.
                times = new long[respond.getUsergroup().size()];
                for (int i = 0; i < times.length; i++) {
                    times[i] = respond.getUsergroup().get(i).getCountdown();
                }
                groupAdapter.getDatas().clear();
                groupAdapter.getDatas().addAll(respond.getUsergroup());
                groupAdapter.notifyDataSetChanged();
                // The countdown ticks start only once both the rows and times are in place.
                endHandler.postDelayed(endRunnable, 1000);
            }
        };
        showWaitDialog();
        // Clears the shared parameter buffer so text from an earlier request is not sent again;
        // group_id is sent with an empty value.
        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId_2());
        parameter.append("&goods_cood=").append(productID);
        parameter.append("&begin=").append(0);
        parameter.append("&max=").append(20);
        parameter.append("&group_id=");
        new HttpRetrofit.Builder<ProductInfoGroupBuyRespond>().setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getProductGroupBuy")
                .setPostStr(parameter.toString())
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * Binds one group row: avatar, display name, number of members still missing, remaining time
     * and the join button.
     */
    private IViewHolderConvert<GroupBuyItemRespond> viewHolderConvert = new IViewHolderConvert<GroupBuyItemRespond>() {
        @Override
        public void convert(ViewHolder holder, final GroupBuyItemRespond model, final int position) {
            ImageView iv_user_head = holder.getView(R.id.iv_user_head);
            // A photo with a non-empty path is loaded circle-cropped and disk-cached, with the
            // default icon shown while it loads; otherwise the default icon is loaded directly.
            if (model.getUser().getPhoto() != null && !TextUtils.isEmpty(model.getUser().getPhoto().getPath())) {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.mipmap.ico_userdefault);
                requestOptions.placeholder(R.mipmap.ico_userdefault);

                requestOptions.circleCrop();
                requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with((Context) mContext)
                        .load(model.getUser().getPhoto().getPath())
                        .apply(requestOptions)
                        .into(iv_user_head);
            } else {
                Glide.with((Context) mContext)
                        .load(R.mipmap.ico_userdefault)
                        .into(iv_user_head);
            }

            TextView nameView = holder.getView(R.id.tv_user_name);
            // Falls back to the user name when the nickname is empty.
            nameView.setText(TextUtils.isEmpty(model.getUser().getNickName()) ? model.getUser().getUserName()
                    : model.getUser().getNickName());

            TextView numView = holder.getView(R.id.tv_lack_num);
            // Members still needed; e.g. a group of 5 with 3 joined shows 还差2人.
            numView.setText("还差" + (model.getGroupCount() - model.getGroupJoinCount()) + "人");

            //拼单剩余时间
            TextView timeView = holder.getView(R.id.tv_end_time);
            // A countdown at zero or below shows 已结束 instead of the formatted remaining time.
            timeView.setText(times[position] > 0 ? "距离结束 " + DateUtil.getInstence().fromatTimeSurplus(times[position]) : "已结束");

            //加入拼团
            holder.getView(R.id.btn_buy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is set on every bind and captures this row's model, so a reused
                    // holder joins the group it currently shows.
                    buyAction(model.getId());
                }
            });
        }
    };

    private Runnable endRunnable = new Runnable() {
        @Override
        public void run() {
            // Only positive countdowns are lowered, so a finished group stops at or just below
            // zero; e.g. 2500 becomes 1500, 500, then -500 and stays there.
            for (int i = 0; i < times.length; i++) {
                if (times[i] > 0) {
                    times[i] = times[i] - 1000;
                }
            }

            // The tick reschedules itself only while the activity is not finishing, and redraws
            // every row so each time text changes.
            if (!isFinishing()) {
                if (null != groupAdapter) {
                    groupAdapter.notifyDataSetChanged();
                }
                endHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * 拼团点击购买
     *
     * @param groupId
     */
    private void buyAction(final int groupId) {
        // Without the product details from the extras the dialog cannot be built, so the tap is
        // ignored.
        if (productInfo == null) {
            return;
        }
        // The dialog is built once and reused; its price values and listener are set again on each
        // tap so the latest group id is used.
        if (null == buyProductDialog) {
            buyProductDialog = new BuyProductDialog(mContext, productInfo);
        }
        buyProductDialog.setPriceValue(priceList, 2);
        buyProductDialog.setOnStandardListener(new BuyProductDialog.OnStandardListener() {
            @Override
            public void onSureClick(Map<Integer, ProductInfoAct.Standard> standardData,
                                    float price, int inventory, int number, int type) {
                String standard = "";
                String standardId = "";
                // Map keys are read as 0 to size-1, so entries must be keyed by consecutive
                // indexes from 0. Names are joined with commas and ids with underscores; e.g.
                // names Red, L with ids 3, 7 give Red,L-3_7.
                for (int i = 0; i < standardData.size(); i++) {
                    standard += standardData.get(i).standardName;
                    standardId += standardData.get(i).standardId;
                    if (i != standardData.size() - 1) {
                        standard += ",";
                        standardId += "_";
                    }
                }
                // Everything PrepareOrderAct receives to build the order, including the id of the
                // group being joined.
                Bundle bundle = new Bundle();
                bundle.putFloat("price", price);
                bundle.putInt("groupId", groupId);
                bundle.putInt("inventory", inventory);
                bundle.putParcelable("productInfo", productInfo);
                bundle.putString("standard", standard + "-" + standardId);
                bundle.putInt("number", number);
                bundle.putInt("type", type);
                AndroidUtil.goToAct(mContext, PrepareOrderAct.class, bundle);
            }
        });
        buyProductDialog.show();
    }
}
