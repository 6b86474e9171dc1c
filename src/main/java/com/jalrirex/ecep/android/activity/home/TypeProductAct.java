/*
 * Shows one category's products in a single vertical list. The screen reads a "typeId" extra and
 * requests that category through the Retrofit builder. The response callback picks sections out by
 * their numeric type into four activity-field lists and stores the image base URL. A private
 * RecyclerView adapter reads those same lists to lay out an optional banner row, then product,
 * image and item rows, so the lists must all be set before notifyDataSetChanged runs. The helpers
 * productView, imageView and itemView fill each row and route taps to the product detail screen,
 * and banner links can reopen this screen for another category.
 */
package com.jalrirex.ecep.android.activity.home;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.message.MessageAct;
import com.jalrirex.ecep.android.activity.product.info.ProductInfoAct;
import com.jalrirex.ecep.android.activity.product.search.ProductSearchAct;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.widget.layout.BannerLayout;
import com.jalrirex.ecep.android.widget.line.RecyclerViewDivider;
import com.jalrirex.ecep.android.widget.manager.FullyLinearLayoutManager;
import com.jalrirex.ecep.bean.respond.home.HomeObjRespond;
import com.jalrirex.ecep.bean.respond.home.HomeProductItemObjRespond;
import com.jalrirex.ecep.bean.respond.home.HomeProductObjRespond;
import com.jalrirex.ecep.bean.respond.home.HomeProductTagObjRespond;
import com.jalrirex.ecep.data.Session;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class TypeProductAct extends BaseAct {
    /**
     * The four annotated views are filled in by TypeProductAct_ViewBinding, so they are only
     * usable after binding.
     */
    @BindView(R.id.topTagLayout)
    LinearLayout topTagLayout;
    /**
     * 商品单列
     */
    @BindView(R.id.rv_product)
    RecyclerView rv_product;


    /**
     * 加载
     */
    @BindView(R.id.img_gif)
    ImageView img_gif;

    /**
     * noNetwork
     */
    @BindView(R.id.ll_noNetwork)
    LinearLayout ll_noNetwork;

    /**
     * reloading
     */
    @BindView(R.id.tv_reloading)
    TextView tv_reloading;

    /**
     * 头部标签页
     */
    private List<HomeProductTagObjRespond> homeProductTagObjs;

    /**
     * Image Url
     */
    private String baseUrl;


    /**
     * Banner项列表
     */
    private List<HomeProductItemObjRespond> bannerItmeObjs = new ArrayList<>();
    /**
     * 分类项列表
     */
    private List<HomeProductItemObjRespond> typeItemObjs = new ArrayList<>();
    /**
     * 分类图片项列表
     */
    private List<HomeProductItemObjRespond> typeImageObjs = new ArrayList<>();
    /**
     * 分类单列项列表
     */
    private List<HomeProductItemObjRespond> typeProductObjs = new ArrayList<>();
    /**
     * 商品列表
     */
    private ProductAdapter productAdapter;

    /**
     * The list, loading gif and no-network panel all come from this layout.
     */
    @Override
    public int getResLayoutId() {
        return R.layout.act_type_product;
    }

    @Override
    public IBasePresenter initPresenter() {
        // This screen has no presenter; all loading is done directly through the request built in
        // getTypeProducts.
        return null;
    }

    @Override
    public void loadViewData(@Nullable Bundle bundle) {
        initBaseLayoutStyle(3);
        // The adapter is attached before any data arrives, so getItemCount returns 0 until
        // respondModel fills the lists.
        productAdapter = new ProductAdapter();
        rv_product.setAdapter(productAdapter);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_product.setLayoutManager(manager);
        RecyclerViewDivider divider = new RecyclerViewDivider();
        // Each row is followed by a 10-unit gap, which is invisible because the divider color is
        // transparent.
        divider.setDividerHeight(this, 10);
        divider.setColor(Color.TRANSPARENT);
        rv_product.addItemDecoration(divider);

        // With nested scrolling off, this RecyclerView does not pass nested scroll events to a
        // scrolling parent.
        rv_product.setNestedScrollingEnabled(false);

        //加载图片gif
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.ic_main_right_icon);
        options.placeholder(R.mipmap.ic_main_right_icon);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        // The animated loading image uses the same icon as placeholder and error fallback, so a
        // failed load still shows something.
        Glide.with(this).load(R.mipmap.echeng_gif).apply(options).into(img_gif);
        Bundle getBundle = getIntent().getExtras();
        // Without extras no request is made and the list stays empty.
        if (getBundle != null) {
            String typeId = getBundle.getString("typeId");
            getTypeProducts(typeId);
        }

    }

    @OnClick({R.id.ll_search,R.id.fl_message,R.id.tv_reloading})
    public void onClick(View view) {
        // The bound views share this handler, so the view id picks the target screen.
        if (view.getId()==R.id.ll_search){
            AndroidUtil.goToAct(this,ProductSearchAct.class);
        } else if (view.getId()==R.id.fl_message){
            AndroidUtil.goToAct(this,MessageAct.class);
        } else if (view.getId()==R.id.tv_reloading){
            // Reload repeats the request with the typeId that the screen was opened with.
            getTypeProducts(getIntent().getExtras().getString("typeId"));
        }
    }
    /**
     * 获取分类商品
     * @param typeId 分类ID
     */
    private void getTypeProducts(String typeId){
        // Both callbacks run the UI updates on the activity's views, so they rely on the views
        // bound in TypeProductAct_ViewBinding.
        DataCallBack<HomeObjRespond> dataCallBack = new DataCallBack<HomeObjRespond>() {
            @Override
            public void onFailure(String result) {
                super.onFailure(result);
                // Failure text is lower-cased before the prefix checks, so "Timeout..." and
                // "timeout..." both show the no-network panel. Any other failure hides it.
                if (result.toLowerCase().startsWith("failed to connect to")
                        ||result.toLowerCase().startsWith("timeout")){
                    ll_noNetwork.setVisibility(View.VISIBLE);
                }else {
                    ll_noNetwork.setVisibility(View.GONE);
                }
            }

            @Override
            public void respondModel(HomeObjRespond homeObjRespond) {
                // The wait dialog is dismissed before the empty check, so it also closes when no
                // data comes back.
                dismissWaitDialog();
                // An empty or missing section list returns early, leaving the previous lists and
                // no-network panel as they were.
                if (homeObjRespond.getData()==null||homeObjRespond.getData().size()==0){
                    return;
                }
                ll_noNetwork.setVisibility(View.GONE);
                homeProductTagObjs = homeObjRespond.getNgItems();
                baseUrl = homeObjRespond.getImageWebServer();
                // Each of the four loops keeps the first section of its type that has non-empty
                // data and ignores later ones. If no such section exists, that list keeps its
                // earlier contents.
                for (HomeProductObjRespond homeProductObj : homeObjRespond.getData()) {
                    if (homeProductObj.getType()==0){
                        if (homeProductObj.getData()!=null&&homeProductObj.getData().size()>0){
                            bannerItmeObjs = homeProductObj.getData();
                            break;
                        }
                    }
                }
                // Type 12 fills the product rows, which come before the image and item rows.
                for (HomeProductObjRespond homeProductObj : homeObjRespond.getData()) {
                    if (homeProductObj.getType()==12){
                        if (homeProductObj.getData()!=null&&homeProductObj.getData().size()>0){
                            typeProductObjs = homeProductObj.getData();
                            break;
                        }
                    }
                }
                for (HomeProductObjRespond homeProductObj : homeObjRespond.getData()) {
                    if (homeProductObj.getType()==7){
                        if (homeProductObj.getData()!=null&&homeProductObj.getData().size()>0){
                            typeImageObjs = homeProductObj.getData();
                            break;
                        }
                    }
                }
                for (HomeProductObjRespond homeProductObj : homeObjRespond.getData()) {
                    // Sections of type 4 or type 1 both feed the item list, whichever non-empty
                    // one comes first.
                    if (homeProductObj.getType()==4||homeProductObj.getType()==1){
                        if (homeProductObj.getData()!=null&&homeProductObj.getData().size()>0){
                            typeItemObjs = homeProductObj.getData();
                            break;
                        }
                    }
                }
                // A single full refresh after all lists are replaced; the adapter recomputes its
                // counts and offsets from them.
                productAdapter.notifyDataSetChanged();
            }

        };
        // The wait dialog covers the request, and respondModel dismisses it.
        showWaitDialog();
        // The ApiUtils method is selected by its string name, and typeId is passed as its only
        // argument, with dataCallBack receiving the result.
        new HttpRetrofit.Builder<>().setContext(mContext).setApiClass(ApiUtils.class).setApiMethodName("getTypeProducts")
                .setObjects(new Object[]{typeId}).setDataCallBack(dataCallBack).create();
    }

    /**
     * Position 0 is the banner when bannerItmeObjs is non-empty, then product rows, image rows and
     * item rows. View type 1 is the banner, 4 a product, 2 an image and 3 an item.
     */
    private class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The view type chosen by getItemViewType picks the holder, and each holder stores that
         * type as its view's tag for onBindViewHolder. The banner is built in code; the other rows
         * are inflated from layouts.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            RecyclerView.ViewHolder holder = null;
            View view;
            if (i==1){
                BannerLayout bannerLayout = new BannerLayout(mContext);
                holder = new BannerHolder(bannerLayout,i);
            } else if (i==2){
                view = View.inflate(mContext, R.layout.adapter_farmer_image,null);
                holder = new ImageHolder(view,i);

            }else if (i==3){
                view = View.inflate(mContext, R.layout.adapter_farmer,null);
                holder = new ItemHolder(view,i);
            }else if (i==4){
                view = View.inflate(mContext, R.layout.adapter_home_product,null);
                holder = new ProductHolder(view,i);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            // The type is read back from the tag set by the holder constructor rather than
            // recomputed from the position.
            int type = (int) viewHolder.itemView.getTag();
            // Rows after the banner count from 0.
            if (type!=1&&bannerItmeObjs!=null&&bannerItmeObjs.size()>0){
                i--;
            }
            if (type==1){
                loadBnaner((BannerLayout) viewHolder.itemView);
            }else if (type==4){
                productView(viewHolder,typeProductObjs.get(i));
            }else  if (type==2){
                // Image rows come after the product rows, so their index subtracts the product
                // count. Example: banner, 3 products, 2 images; position 5 becomes i=4, and 4-3=1
                // picks the second image.
                int typeProductSize = 0;
                if (typeProductObjs!=null&&typeProductObjs.size()>0){
                    typeProductSize = typeProductObjs.size();
                }
                imageView(viewHolder,typeImageObjs.get(i-typeProductSize));
            }else if (type==3){
                // Item rows come after products and images. Example: banner, 3 products, 2 images;
                // position 7 becomes i=6, and 6-5=1 picks the second item.
                int typeProductSize = 0;
                if (typeProductObjs!=null&&typeProductObjs.size()>0){
                    typeProductSize = typeProductObjs.size();
                }
                int typeImageSize = 0;
                if (typeImageObjs!=null&&typeImageObjs.size()>0){
                    typeImageSize = typeImageObjs.size();
                }
                typeProductSize += typeImageSize;
                itemView(viewHolder,typeItemObjs.get(i-typeProductSize));
            }
        }





        /**
         * The offsets here must match onBindViewHolder and getItemCount. Example: no banner, 2
         * products, no images; position 2 is not below 2, and the image list is empty, so it
         * returns 3 (item).
         */
        @Override
        public int getItemViewType(int position) {
            if (bannerItmeObjs!=null&&bannerItmeObjs.size()>0&&position==0){
                return 1;
            }else {
                int typeProductSize = 0;
                if (typeProductObjs!=null&&typeProductObjs.size()>0){
                    typeProductSize = typeProductObjs.size();
                }
                if (bannerItmeObjs!=null&&bannerItmeObjs.size()>0){
                    position--;
                }
                // Positions below the product count, after the banner shift, are product rows.
                if (position<typeProductSize){
                    return 4;
                }
                // After the products, positions inside the image count are image rows; everything
                // past them falls through to item rows.
                if (typeImageObjs!=null&&typeImageObjs.size()>0&&
                        position-typeProductSize<typeImageObjs.size()){
                    return 2;
                }else {
                    return 3;
                }
            }
        }

        @Override
        public int getItemCount() {
            // The banner adds one row however many banner entries there are.
            int size = 0;
            if (bannerItmeObjs!=null&&bannerItmeObjs.size()>0){
                size++;
            }
            if (typeProductObjs!=null&&typeProductObjs.size()>0){
                size+=typeProductObjs.size();
            }
            if (typeImageObjs!=null&&typeImageObjs.size()>0){
                size+=typeImageObjs.size();
            }
            if (typeItemObjs!=null&&typeItemObjs.size()>0){
                size+=typeItemObjs.size();
            }

            return size;
        }

        /**
         * All four holder classes only store their view type as the item view's tag, which
         * onBindViewHolder relies on to choose the bind helper.
         */
        private class BannerHolder extends RecyclerView.ViewHolder {
            public BannerHolder(BannerLayout itemView,int type) {
                super(itemView);
                itemView.setTag(type);
            }
        }

        private class ProductHolder extends RecyclerView.ViewHolder {
            public ProductHolder(View itemView,int type) {
                super(itemView);
                itemView.setTag(type);
            }
        }

        private class ImageHolder extends RecyclerView.ViewHolder {
            public ImageHolder(View itemView,int type) {
                super(itemView);
                itemView.setTag(type);
            }
        }


        private class ItemHolder extends RecyclerView.ViewHolder {
            public ItemHolder(View itemView,int type) {
                super(itemView);
                itemView.setTag(type);
            }
        }

        /**
         * 加载Banner
         * @param bannerLayout
         */
        private void loadBnaner(BannerLayout bannerLayout){
            // The banner is refilled on every bind: new banner and item lists are built from the
            // current fields, then the listener is set and playback starts.
            bannerLayout.setBaseUrl(baseUrl);
            List<BannerLayout.BannerObj> bannerObjs = new ArrayList<>();
            for (int i = 0; i < bannerItmeObjs.size(); i++) {
                BannerLayout.BannerObj bannerObj = new BannerLayout.BannerObj();
                bannerObj.link = bannerItmeObjs.get(i).getLink();
                bannerObj.pictureUrl = bannerItmeObjs.get(i).getPictureUrl();
                bannerObjs.add(bannerObj);
            }
            bannerLayout.setBannerObjs(bannerObjs);
            List<BannerLayout.ItemObj> itemObjs = new ArrayList<>();
            // The item list also feeds the banner's own item entries, with each entry's remark
            // used as its name.
            for (int i = 0; i < typeItemObjs.size(); i++) {
                BannerLayout.ItemObj itemObj = new BannerLayout.ItemObj();
                itemObj.id = typeItemObjs.get(i).getId();
                itemObj.name = typeItemObjs.get(i).getRemark();
                itemObj.imageUrl = typeItemObjs.get(i).getPictureUrl();
                itemObj.link = typeItemObjs.get(i).getLink();
                itemObjs.add(itemObj);
            }
            bannerLayout.setItemObjs(itemObjs);
            bannerLayout.changViewSize(200);
            bannerLayout.initMethod();
            bannerLayout.setOnBannerListener(new BannerLayout.OnBannerListener() {
                @Override
                public void onBannerClick(int type, BannerLayout.BannerObj bannerObj, BannerLayout.ItemObj itemObj) {
                    if (type==1){
                        // A link containing "topic" opens this screen again with a new typeId. The
                        // typeId is the text starting two characters after the last "c". For
                        // example, in "topic=5" the last "c" is the one in "topic", and +2 skips
                        // "c" and "=", giving "5".
                        if (bannerObj.link.contains("topic")){
                            String typeId = bannerObj.link.substring(bannerObj.link.lastIndexOf("c")+2);
                            Bundle bundle = new Bundle();
                            bundle.putString("typeId",typeId);
                            AndroidUtil.goToAct(mContext,TypeProductAct.class,bundle);
                        }else {
                            Bundle bundle = new Bundle();
                            // Any other link is treated as a product link: the text after the last
                            // "=" is the product id, so "detail?id=42" gives "42".
                            bundle.putString("productID",bannerObj.link.substring(bannerObj.link.lastIndexOf("=")+1));
                            AndroidUtil.goToAct(mContext,ProductInfoAct.class,bundle);
                        }
                    }else if (type==2){
                        // An item with an empty link shows a toast instead of navigating.
                        if (itemObj.link.isEmpty()){
                            showToast("没有商品");
                        }else {
                            if (itemObj.link.contains("topic")){
                                String typeId = itemObj.link.substring(itemObj.link.lastIndexOf("c")+2);
                                Bundle bundle = new Bundle();
                                bundle.putString("typeId",typeId);
                                AndroidUtil.goToAct(mContext,TypeProductAct.class,bundle);
                            }else {
                                Bundle bundle = new Bundle();
                                bundle.putString("productID",itemObj.link.substring(itemObj.link.lastIndexOf("=")+1));
                                AndroidUtil.goToAct(mContext,ProductInfoAct.class,bundle);
                            }
                        }
                    }
                }
            });
            bannerLayout.bannerStartPlay();
        }

    }

    /**
     * Fills a product row: image, hot label, name, sales count and formatted price. Tapping
     * anywhere on the row opens the product detail screen with the goods id.
     */
    private void productView(RecyclerView.ViewHolder viewHolder, final HomeProductItemObjRespond productItemObj){
        ImageView imageView = (ImageView) viewHolder.itemView.findViewById(R.id.iv_product);
        TextView tv_hot = (TextView) viewHolder.itemView.findViewById(R.id.tv_hot);
        TextView tv_name = (TextView) viewHolder.itemView.findViewById(R.id.tv_name);
        TextView tv_saleCount = (TextView) viewHolder.itemView.findViewById(R.id.tv_saleCount);
        TextView tv_currentPrice = (TextView) viewHolder.itemView.findViewById(R.id.tv_currentPrice);

        // Rows inflated with a null parent have no layout params, so full width and content height
        // are set here.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        viewHolder.itemView.setLayoutParams(layoutParams);
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.icon_default_details);
        options.placeholder(R.mipmap.icon_default_details);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(TypeProductAct.this).load(baseUrl+ productItemObj.getPictureUrl()).apply(options).into(imageView);
        // Only "1" and "0" change the hot label; any other value leaves its visibility as it was
        // on the recycled row.
        if ("1".equals(productItemObj.getMobileHot())){
            tv_hot.setVisibility(View.VISIBLE);
        }else if ("0".equals(productItemObj.getMobileHot())){
            tv_hot.setVisibility(View.INVISIBLE);
        }
        tv_name.setText(productItemObj.getName());
        // The sales count is wrapped in the label text before and after the number.
        tv_saleCount.setText("已售"+productItemObj.getSalesCount()+"份");
        // The price goes through NumberUtil's formatPriceU before display.
        tv_currentPrice.setText(NumberUtil.getInstance().formatPriceU(productItemObj.getSalePrice()));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("productID",productItemObj.getGoodsId());
                AndroidUtil.goToAct(mContext,ProductInfoAct.class,bundle);
            }
        });

    }

    /**
     * Loads a full-width picture whose row height is computed from the image's own aspect ratio
     * once it has loaded.
     */
    private void imageView(RecyclerView.ViewHolder viewHolder, final HomeProductItemObjRespond model){
        final ImageView iv_img = (ImageView) viewHolder.itemView.findViewById(R.id.iv_img);
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.icon_default_details);
        options.placeholder(R.mipmap.icon_default_details);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        // A custom target is used so the height can be set from the loaded drawable's real size
        // before it is shown.
        Glide.with(getContext()).load(baseUrl+model.getPictureUrl()).apply(options).into(new DrawableImageViewTarget(iv_img) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                int w = Session.getSessionInt("width");
                int imgW = resource.getIntrinsicWidth();
                int imgH = resource.getIntrinsicHeight();

                ViewGroup.LayoutParams params =iv_img.getLayoutParams();
                // Height keeps the image's aspect ratio at the stored session width, multiplying
                // before dividing in integers. Example: width 1080 and a 540x300 image give
                // 300*1080/540 = 600.
                params.height = imgH*w/imgW;

                // The height is set before super is called, so the drawable is placed into the
                // already-resized view.
                super.onResourceReady(resource, transition);
            }
        });
    }

    /**
     * Fills an item row like productView, but only the buy button opens the product detail screen,
     * not the whole row.
     */
    private void itemView(RecyclerView.ViewHolder viewHolder, final HomeProductItemObjRespond itemObjRespond){
        ImageView iv_product = (ImageView) viewHolder.itemView.findViewById(R.id.iv_product);
        TextView tv_name = (TextView) viewHolder.itemView.findViewById(R.id.tv_name);
        TextView tv_currentPrice = (TextView) viewHolder.itemView.findViewById(R.id.tv_currentPrice);
        TextView tv_saleCount = (TextView) viewHolder.itemView.findViewById(R.id.tv_saleCount);
        TextView tv_buy = (TextView) viewHolder.itemView.findViewById(R.id.tv_buy);
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.icon_default_details);
        options.placeholder(R.mipmap.icon_default_details);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        // Picture paths from the response are relative and are joined to baseUrl, as in the other
        // row helpers.
        Glide.with(getContext()).load(baseUrl+itemObjRespond.getPictureUrl()).apply(options).into(iv_product);
        tv_name.setText(itemObjRespond.getName());
        tv_saleCount.setText("已售"+itemObjRespond.getSalesCount()+"份");
        tv_currentPrice.setText(NumberUtil.getInstance().formatPriceU(itemObjRespond.getSalePrice()));
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("productID",itemObjRespond.getGoodsId());
                AndroidUtil.goToAct(mContext,ProductInfoAct.class,bundle);
            }
        });

    }

}
