/*
 * Shows the signed-in user's collected products in a list, or a login prompt when there is no user
 * id. loadViewData picks a panel through showView and, for a user, calls loadCollectData.
 * loadCollectData builds the list adapter and posts a request whose callback fills both the
 * adapter and the collects field. productHolderConvert renders each row, opens the product page on
 * tap and, after a confirm dialog, calls cancelCollect to remove one item. The clear button calls
 * delCollect, which reloads the list unless the server returns one fixed message, and every
 * request first resets the shared parameter buffer.
 */
package com.jalrirex.ecep.android.fragment.main.collect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.product.info.ProductInfoAct;
import com.jalrirex.ecep.android.activity.user.login.LoginAct;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseFragment;
import com.jalrirex.ecep.android.base.MainAct;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.model.CustomDialogModel;
import com.jalrirex.ecep.bean.respond.RootRespond;
import com.jalrirex.ecep.bean.respond.collect.ProductCollectItemRespond;
import com.jalrirex.ecep.bean.respond.collect.ProductCollectRespond;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.DialogUtil;
import com.jalrirex.ecep.util.NumberUtil;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CollectFragment extends BaseFragment<ICollectView, ICollectPresenter> implements ICollectView {
    @BindView(R.id.ll_nodataLayout)
    LinearLayout ll_nodataLayout;
    @BindView(R.id.ll_loginLayout)
    LinearLayout ll_loginLayout;
    @BindView(R.id.ll_collectLayout)
    View ll_collectLayout;
    @BindView(R.id.rv_product)
    RecyclerView rv_product;
    @BindView(R.id.ll_clear)
    LinearLayout ll_clear;

    /**
     * Rebuilt on every loadCollectData call, so cancelCollect always updates the adapter created
     * by the latest load.
     */
    private CommonAdapter productAdapter;
    /**
     * Holds the last list from the server; cancelCollect removes entries from it and copies it
     * back into the adapter, so a load must have set it before any removal.
     */
    private List<ProductCollectItemRespond> collects;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_main_collect;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        // TextUtils.isEmpty treats both a null and an empty id as signed out, which shows the
        // login prompt without requesting any data.
        if (TextUtils.isEmpty(getUserId())) {
            showView(1);
        } else {
            showView(3);
            loadCollectData();
        }
    }

    @Override
    public ICollectPresenter initPresenter() {
        return null;
    }

    /**
     * Dispatches the three bound buttons by id; the home branch casts mActivity to MainAct and
     * selects bottom index 0, so this fragment must be hosted by MainAct.
     */
    @OnClick({R.id.tv_login, R.id.tv_home, R.id.tv_clearProduct})
    public void onClick(View view) {
        if (view.getId() == com.jalrirex.ecep.R.id.tv_login) {
            AndroidUtil.goToAct(mActivity, LoginAct.class);
        } else if (view.getId() == com.jalrirex.ecep.R.id.tv_home) {
            ((MainAct) mActivity).optBottomBtViewsStateByIndex(0);
        } else if (view.getId() == com.jalrirex.ecep.R.id.tv_clearProduct) {
            delCollect();
        }
    }

    /**
     * Binds one collected product to an adapter_product_collect row: image, hot tag, name, sales
     * count and price, plus the remove and open-detail click handlers.
     */
    private IViewHolderConvert<ProductCollectItemRespond> productHolderConvert = new IViewHolderConvert<ProductCollectItemRespond>() {

        @Override
        public void convert(ViewHolder holder, final ProductCollectItemRespond model, int position) {
            ImageView iv_product = holder.getView(R.id.iv_product);
            TextView tv_hot = holder.getView(R.id.tv_hot);
            TextView tv_name = holder.getView(R.id.tv_name);
            TextView tv_currentPrice = holder.getView(R.id.tv_currentPrice);
            TextView tv_saleCount = holder.getView(R.id.tv_saleCount);
            ImageView iv_collect = holder.getView(R.id.iv_collect);
            // Glide shows the default detail image while loading and on failure, and the ALL
            // strategy caches both the source and the resized image on disk.
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.icon_default_details);
            options.placeholder(R.mipmap.icon_default_details);
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getContext())
                    .load(model.getGoods_photo())
                    .apply(options)
                    .into(iv_product);

            // A hot flag of 1 shows the tag, and 0 hides it with INVISIBLE, which keeps its space
            // in the row layout.
            if (model.getGoods_mobile_hot() == 1) {
                tv_hot.setVisibility(View.VISIBLE);
            } else if (model.getGoods_mobile_hot() == 0) {
                tv_hot.setVisibility(View.INVISIBLE);
            }
            tv_name.setText(model.getName());
            tv_saleCount.setText("已售" + model.getGoods_salenum() + "份");
            // A group price of 0 falls back to the regular goods price; e.g. group price 0 and
            // price 25 shows 25 through formatPriceU, while a group price of 20 shows 20.
            if (model.getGoods_group_price() == 0) {
                tv_currentPrice.setText(NumberUtil.getInstance().formatPriceU(model.getGoods_price()));
            } else {
                tv_currentPrice.setText(NumberUtil.getInstance().formatPriceU(model.getGoods_group_price()));
            }
            iv_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first dialog button dismisses the dialog before starting the removal
                    // request; the second button only gets a label here.
                    CustomDialogModel dialogModel = new CustomDialogModel();
                    dialogModel.setInfo("是否将该商品从收藏列表中移除");
                    dialogModel.setButton0OnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtil.getIntance().dismiss();
                            cancelCollect(model.getGoods_id());
                        }
                    });
                    dialogModel.setButton1Name("取消");
                    DialogUtil.getIntance().showDialog(mActivity, dialogModel);
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The id is passed as a string, and buyType follows the same zero-group-price
                    // rule as the shown price, giving alone or group.
                    bundle.putString("productID", String.valueOf(model.getGoods_id()));
                    bundle.putString("buyType", model.getGoods_group_price() == 0 ? "alone" : "group");
                    AndroidUtil.goToAct(mActivity, ProductInfoAct.class, bundle);
                }
            });
        }
    };

    public void loadCollectData() {
        if (rv_product != null) {
            // Skipped entirely while rv_product is unbound; otherwise it creates a fresh adapter
            // on each call, replacing the previous one.
            productAdapter = RecyclerUtil.initListAdapter(mActivity, rv_product, R.layout.adapter_product_collect,
                    productHolderConvert, null, 1, 0);
            DataCallBack<ProductCollectRespond> dataCallBack = new DataCallBack<ProductCollectRespond>() {
                @Override
                public void respondModel(ProductCollectRespond respond) {
                    dismissWaitDialog();
                    // A null or empty list both lead to the no-data view with the clear button
                    // hidden.
                    collects = respond.getCoupon_list();
                    if(collects != null && collects.size() != 0){
                        ll_clear.setVisibility(View.VISIBLE);
                        // Clearing before addAll keeps a reload from appending duplicates of rows
                        // already shown.
                        productAdapter.getDatas().clear();
                        productAdapter.getDatas().addAll(collects);
                        productAdapter.notifyDataSetChanged();
                    } else {
                        showView(2);
                        ll_clear.setVisibility(View.GONE);
                    }
                }
            };
            showWaitDialog();
            // parameter is shared with delCollect and cancelCollect, so it is reset before each
            // post body is built; this request asks for 20 items from offset 0.
            parameter.setLength(0);
            parameter.append("user_id=").append(getUserId());
            parameter.append("&beginCount=").append(0);
            parameter.append("&selectCount=").append(20);
            new HttpRetrofit.Builder<>()
                    .setContext(mActivity)
                    .setApiClass(ApiUtils.class)
                    .setApiMethodName("getCollectProductList")
                    .setPostStr(parameter.toString())
                    .setDataCallBack(dataCallBack)
                    .create();
        }
    }

    /**
     * 1: login prompt, 2: no data, 3: collect list
     */
    public void showView(int which) {
        // Does nothing while the views are still unbound; otherwise a which of 1 to 3 makes
        // exactly that panel visible, and any other value hides all three.
        if (ll_loginLayout != null) {
            ll_loginLayout.setVisibility(which == 1 ? View.VISIBLE : View.GONE);
            ll_nodataLayout.setVisibility(which == 2 ? View.VISIBLE : View.GONE);
            ll_collectLayout.setVisibility(which == 3 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Asks the server to clear the user's collection through clearFavorite, showing a wait dialog
     * until the callback runs.
     */
    private void delCollect() {
        DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond rootRespond) {
                dismissWaitDialog();
                // Only code 10000 reads the data; any other code shows the server message. If the
                // data equals the fixed string, only a toast is shown; any other data is shown and
                // the list is reloaded.
                if (rootRespond.getCode() == 10000) {
                    if("没有无效商品".equals(rootRespond.getData().toString())){
                        showToast(rootRespond.getData().toString());
                    } else {
                        showToast(rootRespond.getData().toString());
                        loadCollectData();
                    }
                } else {
                    showToast(rootRespond.getMsg());
                }
            }
        };
        showWaitDialog();
        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId());
        // setIsBackRootModel(true) hands the callback the RootRespond wrapper, so its code, msg
        // and data can be checked here.
        new HttpRetrofit.Builder<>()
                .setContext(mActivity)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("clearFavorite")
                .setPostStr(parameter.toString())
                .setDataCallBack(dataCallBack)
                .setIsBackRootModel(true)
                .create();
    }

    /**
     * Removes one product from the collection on the server, then updates the local list and
     * adapter without reloading.
     */
    private void cancelCollect(final int productId){
        DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond rootRespond) {
                dismissWaitDialog();
                if (rootRespond.getCode() == 10000) {
                    // Removes only the first entry with a matching goods id, then copies the whole
                    // list back into the adapter; e.g. removing id 7 from [5, 7, 9] leaves [5, 9].
                    for(int i = 0; i < collects.size(); i++){
                        if(collects.get(i).getGoods_id() == productId){
                            collects.remove(i);
                            break;
                        }
                    }
                    productAdapter.getDatas().clear();
                    productAdapter.getDatas().addAll(collects);
                    productAdapter.notifyDataSetChanged();
                    // Removing the last item switches to the no-data view and hides the clear
                    // button.
                    if(collects.size() == 0){
                        ll_clear.setVisibility(View.GONE);
                        showView(2);
                    }
                    showToast("已取消收藏!");
                } else {
                    showToast(rootRespond.getMsg());
                }
            }
        };
        showWaitDialog();
        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId());
        // The collectProduct endpoint is called with type set to del for a removal.
        parameter.append("&goods_id=").append(productId);
        parameter.append("&type=").append("del");
        new HttpRetrofit.Builder<>()
                .setContext(mActivity)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("collectProduct")
                .setPostStr(parameter.toString())
                .setDataCallBack(dataCallBack)
                .setIsBackRootModel(true)
                .create();
    }
}
