/*
 * Shows a result screen after goods are received, a review is submitted or a payment completes,
 * with a grid of recommended products below it. loadViewData reads order and product values from
 * the intent extras and adjusts the title, texts and button row by the "type" extra. It then
 * builds the grid adapter and requests products keyed by productID. recommendHolderConvert fills
 * each cell, and tapping a cell opens that product's detail page. The two buttons either open the
 * order details or broadcast "onMore" and reopen the product, and both finish this screen.
 */
package com.jalrirex.ecep.android.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.order.info.OrderInfoAct;
import com.jalrirex.ecep.android.activity.product.info.ProductInfoAct;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoLikeItemRespond;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoLikeRespond;
import com.jalrirex.ecep.data.Session;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.NumberUtil;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 收货、评价、支付完成后的结果页
 */
public class OrderDeliveryAct extends BaseAct {
    
    @BindView(R.id.rv_recommend) RecyclerView rv_recommend;
    @BindView(R.id.tv_state) TextView tv_state;
    @BindView(R.id.tv_notify1) TextView tv_notify1;
    @BindView(R.id.tv_notify2) TextView tv_notify2;
    @BindView(R.id.ll_btnLayout) LinearLayout ll_btnLayout;
    @BindView(R.id.tv_details) TextView tv_details;
    @BindView(R.id.tv_oneMore) TextView tv_oneMore;
    /**
     * Assigned in loadViewData before loadLikeData sends its request, so the response callback can
     * fill its data list.
     */
    private CommonAdapter recommendAdapter;

    /**
     * These extras are saved so the button handlers can build their bundles later.
     */
    private int productID;
    private String buyType;
    private String orderNum;
    private int orderId;
    private String groupId;
    
    private IViewHolderConvert recommendHolderConvert = new IViewHolderConvert<ProductInfoLikeItemRespond>() {
        @Override
        public void convert(ViewHolder holder, final ProductInfoLikeItemRespond model, int position) {
            ImageView iv_productPicture = (ImageView) holder.getView(R.id.iv_productPicture);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_productPicture.getLayoutParams();
            // Each image is square, with a side of half the stored "width" session value less
            // 55dp. For example, width 1080 at a density where 55dp is 165px gives (1080-165)/2 =
            // 457.
            params.height = params.width = (Session.getSessionInt("width")-AndroidUtil.dip2px(mContext,55))/2;
            
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.ico_userdefault);
            options.placeholder(R.mipmap.ico_userdefault);
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            // The "_200x200.jpg" suffix is appended to the main photo path. ico_userdefault serves
            // as both the placeholder and the error image.
            String smallpath = model.getGoods_main_photo()+ "_200x200.jpg";
            Glide.with((Context) mContext).load(smallpath).apply(options).into(iv_productPicture);

            TextView tv_productName = (TextView) holder.getView(R.id.tv_productName);
            tv_productName.setText(model.getName());

            TextView tv_productPrice = (TextView) holder.getView(R.id.tv_productPrice);
            tv_productPrice.setText(NumberUtil.getInstance().formatPriceU(model.getPrice()));
            

            TextView tv_crowdordering = (TextView) holder.getView(R.id.tv_crowdordering);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The product id travels as a String, as it also does in the tv_oneMore path.
                    bundle.putString("productID", String.valueOf(model.getId()));
                    AndroidUtil.goToAct(mContext,ProductInfoAct.class,bundle);
                }
            });
        }
    };

    @Override
    public int getResLayoutId() {
        return R.layout.act_order_delivery;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when "type" is absent, and 0 matches no branch below, so the layout's
        // default texts remain.
        int type = bundle.getInt("type");
        productID = bundle.getInt("productID");
        buyType = bundle.getString("buyType");
        orderNum = bundle.getString("orderNum");
        orderId = bundle.getInt("orderId");

        groupId = bundle.getString("groupId");

        //1.收货成功界面,2.提交成功界面 3.支付成功界面
        if (type == 1){
            this.setTopTitle("收货");
        }else if (type == 2){
            this.setTopTitle("提交成功");
            tv_state.setText("感谢您的评价");
            tv_notify1.setText("您的评价对提高我们的服务质量至关重要！");
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_notify1.getLayoutParams();
            // With tv_notify2 and the button row hidden, tv_notify1 gets the dp15 bottom margin.
            layoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.dp15);
            tv_notify2.setVisibility(View.GONE);
            ll_btnLayout.setVisibility(View.GONE);
        }else if (type == 3){
            this.setTopTitle("商品");
            tv_state.setText("支付成功");
            tv_notify1.setVisibility(View.GONE);
            tv_notify2.setText("支付成功欢迎再来！");
        }

        // The adapter must exist before loadLikeData, because the callback writes into
        // recommendAdapter's data list.
        recommendAdapter = RecyclerUtil.initGridAdapter(this,rv_recommend,R.layout.act_order_delivery_item,2,recommendHolderConvert,null,5,0);
        
        loadLikeData();
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.tv_details,R.id.tv_oneMore})
    public void onClick(View view){
        if (view.getId() == R.id.tv_details){
            Bundle bundle = new Bundle();
            bundle.putString("orderNum",orderNum);
            bundle.putString("groupId",groupId);
            bundle.putInt("orderId", orderId);
            AndroidUtil.goToAct(this,OrderInfoAct.class,bundle);
            // Finishing after navigation means pressing back from the order details skips this
            // result page.
            finish();
        }else if (view.getId() == R.id.tv_oneMore){
            // The "onMore" action is broadcast before the product page opens.
            Intent intent = new Intent("onMore");
            sendBroadcast(intent);

            Bundle bundle = new Bundle();
            bundle.putString("productID", String.valueOf(productID));
            bundle.putString("buyType", buyType);
            AndroidUtil.goToAct(this,ProductInfoAct.class,bundle);
            finish();
        }
    }

    /**
     * 猜你喜欢
     */
    private void loadLikeData(){
        DataCallBack<ProductInfoLikeRespond> dataCallBack = new DataCallBack<ProductInfoLikeRespond>() {
            @Override
            public void respondModel(ProductInfoLikeRespond respond) {
                // A null or empty list returns early and leaves the current grid as it is.
                if (respond.getGoods_list() == null || respond.getGoods_list().size() == 0){
                    return;
                }
                // Clearing before addAll replaces the grid's contents instead of appending to
                // them.
                recommendAdapter.getDatas().clear();
                recommendAdapter.getDatas().addAll(respond.getGoods_list());
                recommendAdapter.notifyDataSetChanged();
            }
        };
        // If the "productID" extra was absent, productID is 0 and the body becomes "id=0".
        String postStr = "id=" + productID;
        new HttpRetrofit.Builder()
                        .setContext(mContext)
                        .setApiClass(ApiUtils.class)
                        .setApiMethodName("getProductLike")
                        .setPostStr(postStr)
                        .setDataCallBack(dataCallBack)
                        .create();
    }

}
