/*
 * Category screen: a left column of category tags fetched from the server, the product list of the
 * selected tag on the right, a banner strip, plus search and message buttons. loadViewData sets up
 * the product adapter and an animated image, then starts the tag request and the banner request,
 * whose callbacks arrive independently. The tag callback builds the left rows, highlights the
 * first and requests its products; clicking another row moves the highlight through the three temp
 * fields and reloads the products. The banner callback stores the image server URL before building
 * the banner, which uses it as base URL. Each request shows the wait dialog and its callback
 * dismisses it.
 */
package com.jalrirex.ecep.android.fragment.main.category;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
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
import com.jalrirex.ecep.android.activity.message.MessageAct;
import com.jalrirex.ecep.android.activity.product.info.ProductInfoAct;
import com.jalrirex.ecep.android.activity.product.search.ProductSearchAct;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseFragment;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.android.widget.layout.BannerLayout;
import com.jalrirex.ecep.bean.respond.category.CategoryProductItemRespond;
import com.jalrirex.ecep.bean.respond.category.CategoryProductRespond;
import com.jalrirex.ecep.bean.respond.category.ProductCategoryTagItemRespond;
import com.jalrirex.ecep.bean.respond.category.ProductCategoryTagRespond;
import com.jalrirex.ecep.bean.respond.home.HomeObjRespond;
import com.jalrirex.ecep.bean.respond.home.HomeProductItemObjRespond;
import com.jalrirex.ecep.bean.respond.home.HomeProductObjRespond;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.NumberUtil;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类页面
 */
public class CategoryFragment extends BaseFragment {

    @BindView(R.id.leftLayout)
    LinearLayout leftLayout;
    @BindView(R.id.posterLayout)
    FrameLayout posterLayout;
    @BindView(R.id.rv_product)
    RecyclerView rv_product;
    @BindView(R.id.img_gif)
    ImageView img_gif;
    /**
     * tempLine, tempTag and tempTagLayout hold the parts of the highlighted tag row; the first row
     * sets them inside the build loop before any row is added, so a click handler never finds them
     * null.
     */
    private View tempLine;
    private TextView tempTag;
    private RelativeLayout tempTagLayout;
    private CommonAdapter productAdapter;//商品列表适配器
    private BannerLayout bannerLayout;
    /**
     * Image server base URL from the banner response, handed to BannerLayout.setBaseUrl.
     */
    private String serverUrl;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_main_category;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        // productHolderConvert is a field initializer, so it is already set when this runs; it
        // binds each product row.
        productAdapter = RecyclerUtil.initListAdapter(mActivity, rv_product, R.layout.adapter_category_product, productHolderConvert, null, 1, 0x33999999);
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.ic_main_right_icon);
        options.placeholder(R.mipmap.ic_main_right_icon);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        // Glide loads the GIF resource into img_gif, showing the right-icon image as placeholder
        // and on error.
        Glide.with(getActivity()).load(R.mipmap.echeng_gif).apply(options).into(img_gif);
        loadLeftTagView();
        loadBannerData();
    }

    @Override
    public ICategoryPresenter initPresenter() {
        return null;
    }

    /**
     * Both click ids are routed here by the binding class; the clicked view's id picks the
     * activity to open.
     */
    @OnClick({R.id.ll_search, R.id.fl_message})
    public void searchProductBtAction(View v) {
        switch (v.getId()) {
            case R.id.fl_message://跳转到消息界面
                AndroidUtil.goToAct(mActivity, MessageAct.class);
                break;
            case R.id.ll_search://商品搜索
                AndroidUtil.goToAct(mActivity, ProductSearchAct.class);
                break;
        }
    }

    /**
     * 加载左侧导航
     */
    private void loadLeftTagView() {
        if (leftLayout != null) {
            // Old rows are removed so a reload does not leave duplicates in the column.
            leftLayout.removeAllViews();
        }
        DataCallBack<ProductCategoryTagRespond> dataCallBack = new DataCallBack<ProductCategoryTagRespond>() {
            @Override
            public void respondModel(ProductCategoryTagRespond respond) {
                dismissWaitDialog();
                List<ProductCategoryTagItemRespond> productTagList = respond.getGoodsclass_list();
                // An empty or null tag list leaves the column empty and issues no product request.
                if (productTagList == null || productTagList.size() == 0) {
                    return;
                }

                for (int i = 0; i < productTagList.size(); i++) {
                    final ProductCategoryTagItemRespond item = productTagList.get(i);
                    final RelativeLayout layout = (RelativeLayout) View.inflate(mActivity, R.layout.fragment_main_category_left_item, null);
                    // The row layout must keep the name TextView as child 0 and the indicator line
                    // as child 1, as these casts rely on.
                    final TextView tv_name = (TextView) layout.getChildAt(0);
                    final View line = layout.getChildAt(1);
                    tv_name.setText(item.getClassName().trim());
                    // Only the first row starts highlighted: line shown, black_3 text, white
                    // background.
                    if (i == 0) {
                        line.setVisibility(View.VISIBLE);
                        tv_name.setTextColor(ContextCompat.getColor(mActivity, R.color.black_3));
                        layout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
                        tempLine = line;
                        tempTag = tv_name;
                        tempTagLayout = layout;
                    }
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clicking the row that is already selected does nothing, so no
                            // duplicate product request is sent.
                            if (tempTagLayout != layout) {
                                tempLine.setVisibility(View.GONE);
                                tempTag.setTextColor(ContextCompat.getColor(mActivity, R.color.black_6));
                                // The previous row reverts to black_6 text and a fixed #F3F2F0
                                // background before the clicked row takes the highlight.
                                tempTagLayout.setBackgroundColor(Color.parseColor("#F3F2F0"));
                                line.setVisibility(View.VISIBLE);
                                tv_name.setTextColor(ContextCompat.getColor(mActivity, R.color.black_3));
                                layout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
                                tempLine = line;
                                tempTag = tv_name;
                                tempTagLayout = layout;
                                loadTagProduct(item.getId());
                            }
                        }
                    });
                    leftLayout.addView(layout);
                }

                // Loads the first tag's products to match the highlight given to the first row.
                loadTagProduct(productTagList.get(0).getId());
            }
        };

        showWaitDialog();
        // The API method is passed as a string, so the compiler does not check it against
        // ApiUtils; renaming that method needs this text changed too.
        new HttpRetrofit.Builder<ProductCategoryTagRespond>().setContext(mActivity).setApiClass(ApiUtils.class).setApiMethodName("getProductCategoryTag").setDataCallBack(dataCallBack).create();
    }

    /**
     * 加载banner数据
     */
    private void loadBannerData() {
        DataCallBack<HomeObjRespond> dataCallBack = new DataCallBack<HomeObjRespond>() {

            @Override
            public void respondModel(HomeObjRespond respond) {
                dismissWaitDialog();

                // Stored before loadBnaner runs, since the banner uses it as base URL.
                serverUrl = respond.getImageWebServer();

                for (HomeProductObjRespond homeProductObj : respond.getData()) {
                    // Only the first type 0 entry with a non-empty item list becomes the banner;
                    // the break stops any later one from adding a second banner.
                    if (homeProductObj.getType() == 0) { // banner

                        if (homeProductObj.getData() != null && homeProductObj.getData().size() > 0) {
                            loadBnaner(homeProductObj.getData());
                            break;
                        }
                    }
                }
            }
        };

        showWaitDialog();
        new HttpRetrofit.Builder<HomeObjRespond>().setContext(mActivity).setApiClass(ApiUtils.class).setApiMethodName("getProductTag").setObjects("H5", "4").setDataCallBack(dataCallBack).create();
    }

    /**
     * 加载左侧标签对应的商品数据
     *
     * @param tagId 标签ID
     */
    private void loadTagProduct(String tagId) {
        DataCallBack<CategoryProductRespond> dataCallBack = new DataCallBack<CategoryProductRespond>() {
            @Override
            public void respondModel(CategoryProductRespond respond) {
                dismissWaitDialog();
                // The adapter's list is replaced, not appended, so switching tags shows only the
                // new tag's goods.
                productAdapter.getDatas().clear();
                productAdapter.getDatas().addAll(respond.getGoods_list());
                productAdapter.notifyDataSetChanged();
            }
        };
        showWaitDialog();
        new HttpRetrofit.Builder<CategoryProductRespond>().setContext(mActivity).setApiClass(ApiUtils.class).setApiMethodName("getCategoryProductListByTag").setObjects(tagId, "0", "20").setDataCallBack(dataCallBack).create();
    }

    /**
     * 商品列表项数据绑定
     */
    private IViewHolderConvert<CategoryProductItemRespond> productHolderConvert = new IViewHolderConvert<CategoryProductItemRespond>() {
        @Override
        public void convert(ViewHolder holder, final CategoryProductItemRespond model, int position) {
            ImageView iv_product = (ImageView) holder.getView(R.id.iv_product);
            TextView tv_hot = (TextView) holder.getView(R.id.tv_hot);
            TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            TextView tv_price = (TextView) holder.getView(R.id.tv_price);
            LinearLayout ll_aloneBuy = (LinearLayout) holder.getView(R.id.ll_aloneBuy);
            LinearLayout ll_groupBuy = (LinearLayout) holder.getView(R.id.ll_groupBuy);
            RequestOptions options = new RequestOptions();
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            options.error(R.mipmap.icon_default_details);
            options.placeholder(R.mipmap.icon_default_details);
            Glide.with(mActivity).
                    load(model.getGoods_main_photo()).
                    apply(options).
                    into(iv_product);
            // The hot label shows only when getMobile_hot() is exactly 1.
            tv_hot.setVisibility(model.getMobile_hot() == 1 ? View.VISIBLE : View.GONE);
            tv_name.setText(model.getGoods_name());
            // A group price of 0 selects the single-buy block with getPrice(); any other value
            // selects the group block with getGroupprice(). For example groupprice 0 and price 99
            // show the single-buy block priced from 99.
            if (model.getGroupprice() == 0f) {
                ll_aloneBuy.setVisibility(View.VISIBLE);
                ll_groupBuy.setVisibility(View.GONE);
                tv_price.setText(NumberUtil.getInstance().formatPriceU(model.getPrice()));
            } else {
                ll_groupBuy.setVisibility(View.VISIBLE);
                ll_aloneBuy.setVisibility(View.GONE);
                tv_price.setText(NumberUtil.getInstance().formatPriceU(model.getGroupprice()));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(model.getId()));
                    // buyType is chosen by the same zero test so the detail page matches the block
                    // shown in the row.
                    bundle.putString("buyType", model.getGroupprice() == 0f ? "alone" : "group");
                    AndroidUtil.goToAct(mActivity, ProductInfoAct.class, bundle);
                }
            });

        }
    };

    /**
     * 加载轮播图数据
     */
    private void loadBnaner(List<HomeProductItemObjRespond> bannerItmeObjs) {
        // Copies link and pictureUrl of each item into the banner's own BannerObj type.
        List<BannerLayout.BannerObj> bannerObjs = new ArrayList<>();
        for (int i = 0; i < bannerItmeObjs.size(); i++) {
            BannerLayout.BannerObj bannerObj = new BannerLayout.BannerObj();
            bannerObj.link = bannerItmeObjs.get(i).getLink();
            bannerObj.pictureUrl = bannerItmeObjs.get(i).getPictureUrl();
            bannerObjs.add(bannerObj);
        }
        // A new BannerLayout is built and configured on every call, then added to posterLayout and
        // started.
        bannerLayout = new BannerLayout(mActivity);
        bannerLayout.setBaseUrl(serverUrl);
        bannerLayout.setBannerObjs(bannerObjs);
        bannerLayout.changViewSize(110);
        bannerLayout.initMethod();
        bannerLayout.setOnBannerListener(new BannerLayout.OnBannerListener() {
            @Override
            public void onBannerClick(int type, BannerLayout.BannerObj bannerObj, BannerLayout.ItemObj itemObj) {
                if (!TextUtils.isEmpty(bannerObj.link)) {
                    Bundle bundle = new Bundle();
                    // The product id is the text after the first '=': goods?id=57 gives 57; a link
                    // with no '=' makes indexOf return -1, so substring(0) passes the whole link.
                    bundle.putString("productID", bannerObj.link.substring(bannerObj.link.indexOf("=") + 1));
                    AndroidUtil.goToAct(mActivity, ProductInfoAct.class, bundle);
                }
            }
        });

        posterLayout.addView(bannerLayout);
        bannerLayout.bannerStartPlay();
    }

}
