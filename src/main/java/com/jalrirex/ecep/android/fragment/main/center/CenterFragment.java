/*
 * Shows a home screen: a row of navigation tags above one list made of a banner, product rows,
 * image rows and item rows. On view load it sets up the list and a header GIF, then requests the
 * home data, whose response sets the image server prefix, builds the tag views and fills the four
 * lists. Tapping an unselected tag requests that tag's groups, clears the banner and replaces the
 * other lists. The inner adapter derives each row's type and list index from the sizes of the four
 * shared lists, so every change to them is followed by notifyDataSetChanged.
 */
package com.jalrirex.ecep.android.fragment.main.center;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.jalrirex.ecep.android.base.BaseFragment;
import com.jalrirex.ecep.android.widget.layout.BannerLayout;
import com.jalrirex.ecep.android.widget.line.RecyclerViewDivider;
import com.jalrirex.ecep.android.widget.manager.FullyLinearLayoutManager;
import com.jalrirex.ecep.android.widget.text.TextLineView;
import com.jalrirex.ecep.bean.respond.home.HomeObjRespond;
import com.jalrirex.ecep.bean.respond.home.HomeProductItemObjRespond;
import com.jalrirex.ecep.bean.respond.home.HomeProductObjRespond;
import com.jalrirex.ecep.bean.respond.home.HomeProductTagObjRespond;
import com.jalrirex.ecep.data.Session;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment loads its own data through HttpRetrofit callbacks and binds rows itself; the
 * adapter only dispatches to the bind methods below.
 */
public class CenterFragment extends BaseFragment<ICenterView, ICenterPresenter> implements ICenterView {
    @BindView(R.id.img_gif)
    ImageView img_gif;
    @BindView(R.id.topTagLayout)
    LinearLayout topTagLayout;
    @BindView(R.id.rv_item)
    RecyclerView rv_item;

    /**
     * Prefix taken from the home response and prepended to every relative picture URL and set as
     * the banner base URL; null until the first response arrives.
     */
    private String serverUrl;
    /**
     * Tag list from the home response, read by initTopTag; each tag's position matches the index
     * of its view in topTagLayout.
     */
    private List<HomeProductTagObjRespond> farmerProductTagObjs;
    /**
     * The four row lists start empty so getItemCount is 0 before any response. The callbacks
     * replace them with the response's own lists rather than copying into them.
     */
    private List<HomeProductItemObjRespond> bannerItmeObjs = new ArrayList<>();
    private List<HomeProductItemObjRespond> farmerProductObjs = new ArrayList<>();
    private List<HomeProductItemObjRespond> farmerImageObjs = new ArrayList<>();
    private List<HomeProductItemObjRespond> farmerItemObjs = new ArrayList<>();

    private ProductAdapter productAdapter;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_main_center;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        // The adapter is attached before any data exists; it shows nothing until a callback calls
        // notifyDataSetChanged.
        productAdapter = new ProductAdapter();
        rv_item.setAdapter(productAdapter);

        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_item.setLayoutManager(layoutManager);

        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider();
        // A zero-height, fully transparent divider, so rows sit directly against each other.
        recyclerViewDivider.setDividerHeight(mActivity,0);
        recyclerViewDivider.setColor(0x00000000);
        rv_item.addItemDecoration(recyclerViewDivider);
        // Turns off nested scrolling for the list, so it does not dispatch nested scroll events to
        // a parent.
        rv_item.setNestedScrollingEnabled(false);

        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.ic_main_right_icon);
        options.placeholder(R.mipmap.ic_main_right_icon);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        // The header GIF comes from a bundled resource; the icon is shown while it loads or if it
        // fails.
        Glide.with(getActivity()).load(R.mipmap.echeng_gif).apply(options).into(img_gif);

        loadFarmerData();
    }

    @Override
    public ICenterPresenter initPresenter() {
        // No presenter is created; this fragment requests and binds its data directly.
        return null;
    }

    /**
     * The search bar opens the product search screen and the message button opens the message
     * screen.
     */
    @OnClick({R.id.fl_message,R.id.ll_search})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.ll_search:
                AndroidUtil.goToAct(mActivity, ProductSearchAct.class);
                break;
            case R.id.fl_message:
                AndroidUtil.goToAct(mActivity, MessageAct.class);
                break;
        }
    }

    private void loadFarmerData(){
        // Clears tag views from any earlier load so initTopTag does not append a second set.
        if(topTagLayout!=null){
            topTagLayout.removeAllViews();
        }

        DataCallBack<HomeObjRespond> dataCallBack = new DataCallBack<HomeObjRespond>() {
            @Override
            public void respondModel(HomeObjRespond respond) {
                // Closes the wait dialog shown just before the request is sent.
                dismissWaitDialog();
                serverUrl = respond.getImageWebServer();

                farmerProductTagObjs = respond.getNgItems();
                // Tag views are built before the lists are filled; their clicks read the lists
                // only after later responses.
                initTopTag();
                // 轮播
                for(HomeProductObjRespond homeProductObj : respond.getData()){
                    if(homeProductObj.getType()==0){
                        if(homeProductObj.getData()!=null&&homeProductObj.getData().size()>0){
                            bannerItmeObjs = homeProductObj.getData();
                            break;
                        }
                    }
                }
                // 商品
                for(HomeProductObjRespond homeProductObj : respond.getData()){
                    if(homeProductObj.getType()==12){
                        if(homeProductObj.getData()!=null&&homeProductObj.getData().size()>0){
                            farmerProductObjs = homeProductObj.getData();
                            break;
                        }
                    }
                }
                // 图片
                for(HomeProductObjRespond homeProductObj : respond.getData()){
                    if(homeProductObj.getType()==7){
                        if(homeProductObj.getData()!=null&&homeProductObj.getData().size()>0){
                            farmerImageObjs = homeProductObj.getData();
                            break;
                        }
                    }
                }
                for(HomeProductObjRespond homeProductObj : respond.getData()){
                    if(homeProductObj.getType()==4){
                        if(homeProductObj.getData()!=null&&homeProductObj.getData().size()>0){
                            farmerItemObjs = homeProductObj.getData();
                            break;
                        }
                    }
                }
                // One refresh after all four lists are set, since the adapter recomputes every row
                // from their sizes.
                productAdapter.notifyDataSetChanged();
            }
        };
        showWaitDialog();
        // Requests the home data through the ApiUtils method named "getProductTag" with the two
        // arguments; the parsed HomeObjRespond arrives in respondModel above.
        new HttpRetrofit.Builder<ApiUtils>()
                .setContext(mActivity)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getProductTag")
                .setObjects(new Object[]{"H5","3"})
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * Loads the groups for one tag id. Unlike loadFarmerData it shows no wait dialog and does not
     * touch the banner's source: the banner list is emptied, so the banner row disappears from the
     * list.
     */
    private void loadTabData(String tabIndex){
        DataCallBack<List<HomeProductObjRespond>> dataCallBack = new DataCallBack<List<HomeProductObjRespond>>() {
            @Override
            public void respondModel(List<HomeProductObjRespond> respond) {
                bannerItmeObjs.clear();
                // The tag list is emptied, but the tag views already in topTagLayout stay and keep
                // their click handlers, which captured their own tag objects.
                farmerProductTagObjs.clear();

                // On an empty or null response only the banner row is removed; the product, image
                // and item lists keep their earlier contents.
                if(respond==null||respond.size()==0){
                    productAdapter.notifyDataSetChanged();
                    return;
                }
                // These flags keep the first non-empty group of each type in a single pass, the
                // same rule the break statements apply in loadFarmerData. A type missing from the
                // response leaves that list unchanged.
                boolean productSet = false;
                boolean imageSet = false;
                boolean itemSet = false;
                for(HomeProductObjRespond homeProductObj : respond){
                    if(homeProductObj.getType()==12){
                        if(!productSet&&homeProductObj.getData()!=null&&homeProductObj.getData().size()>0){
                            farmerProductObjs = homeProductObj.getData();
                            productSet = true;
                        }
                    }else if(homeProductObj.getType()==7){
                        if(!imageSet&&homeProductObj.getData()!=null&&homeProductObj.getData().size()>0){
                            farmerImageObjs = homeProductObj.getData();
                            imageSet = true;
                        }
                    }else if(homeProductObj.getType()==4){
                        if(!itemSet&&homeProductObj.getData()!=null&&homeProductObj.getData().size()>0){
                            farmerItemObjs = homeProductObj.getData();
                            itemSet = true;
                        }
                    }
                }

                productAdapter.notifyDataSetChanged();
            }
        };
        new HttpRetrofit.Builder<ApiUtils>()
                .setContext(mActivity)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getProductListByTag")
                .setObjects(new Object[]{tabIndex,"false"})
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * Adds one TextLineView per tag in list order, so a view's child index equals its tag's index.
     * index and the tag are captured as finals for the click handler.
     */
    private void initTopTag(){
        for(int i=0;i<farmerProductTagObjs.size();i++){
            final int index = i;
            final HomeProductTagObjRespond productTagRespond = farmerProductTagObjs.get(i);

            TextLineView textLineView = new TextLineView(mActivity);
            TextView textView = textLineView.getTextView();
            textView.setText(productTagRespond.getNavigationName());
            textLineView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reloads only when the tap changed the selection; tapping the selected tag
                    // does nothing.
                    if(switchTopTag(index)){
                        loadTabData(productTagRespond.getNavigationId());
                    }
                }
            });

            topTagLayout.addView(textLineView);
        }
    }

    // Returns false when the tapped tag is already selected
    private boolean switchTopTag(int index){
        boolean result = false;
        // The selection is read from the indicator image's visibility, not a stored field. Example
        // with three tags, tag 1 selected: tapping 1 greys tag 0, finds tag 1's image visible and
        // returns false; tapping 2 greys tags 0 and 1, highlights tag 2, shows its image and
        // returns true.
        for(int i=0;i<topTagLayout.getChildCount();i++){
            TextLineView textLineView = (TextLineView) topTagLayout.getChildAt(i);
            TextView textView = textLineView.getTextView();
            ImageView imageView = textLineView.getImageView();
            if(i==index&&imageView.getVisibility()==View.VISIBLE){
                return result;
            }
            textView.setTextColor(i==index?0xff04CD1E:0xff999999);
            imageView.setVisibility(i==index?View.VISIBLE:View.INVISIBLE);
        }
        result = true;
        return result;
    }

    /**
     * Rebuilds the banner from bannerItmeObjs each time the banner row is bound, then sets the
     * click listener and starts playback.
     */
    private void loadBnaner(BannerLayout bannerLayout){
        bannerLayout.setBaseUrl(serverUrl);
        List<BannerLayout.BannerObj> bannerObjs = new ArrayList<>();
        for(int i=0;i<bannerItmeObjs.size();i++){
            BannerLayout.BannerObj bannerObj = new BannerLayout.BannerObj();
            bannerObj.link = bannerItmeObjs.get(i).getLink();
            bannerObj.pictureUrl = bannerItmeObjs.get(i).getPictureUrl();
            bannerObjs.add(bannerObj);
        }
        bannerLayout.setBannerObjs(bannerObjs);
        bannerLayout.changViewSize(150);
        bannerLayout.initMethod();

        bannerLayout.setOnBannerListener(new BannerLayout.OnBannerListener() {
            @Override
            public void onBannerClick(int code, BannerLayout.BannerObj bannerObj, BannerLayout.ItemObj itemObj) {
                switch (code) {
                    case 1:
                        Bundle bundle = new Bundle();
                        // Only click code 1 is handled. The product id is the text after the last
                        // '=' in the link, so "...?id=42" gives "42"; a link without '=' gives
                        // lastIndexOf -1 and the whole link is used.
                        bundle.putString("productID", bannerObj.link.substring(bannerObj.link.lastIndexOf("=")+1));
                        AndroidUtil.goToAct(mActivity, ProductInfoAct.class, bundle);
                        break;
                }
            }
        });
        bannerLayout.bannerStartPlay();
    }
    
    /**
     * Binds a product row: picture, hot label, name, sales count and price; tapping anywhere on
     * the row opens the product's details by goodsId.
     */
    private void productView(RecyclerView.ViewHolder viewHolder, final HomeProductItemObjRespond model){
        ImageView iv_product = viewHolder.itemView.findViewById(R.id.iv_product);
        TextView tv_hot = viewHolder.itemView.findViewById(R.id.tv_hot);
        TextView tv_name = viewHolder.itemView.findViewById(R.id.tv_name);
        TextView tv_saleCount = viewHolder.itemView.findViewById(R.id.tv_saleCount);
        TextView tv_currentPrice = viewHolder.itemView.findViewById(R.id.tv_currentPrice);

        // The row was inflated with a null parent, so it carries no layout params; these make it
        // fill the list's width.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        viewHolder.itemView.setLayoutParams(params);

        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.icon_default_details);
        options.placeholder(R.mipmap.icon_default_details);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        // Picture URLs are relative, so serverUrl must be set before binding.
        Glide.with(this).load(serverUrl+model.getPictureUrl()).apply(options).into(iv_product);

        // "1" shows the label and "0" hides it while keeping its space; any other value leaves the
        // visibility a recycled view already had.
        if("1".equals(model.getMobileHot())){
            tv_hot.setVisibility(View.VISIBLE);
        }else if("0".equals(model.getMobileHot())){
            tv_hot.setVisibility(View.INVISIBLE);
        }
        tv_name.setText(model.getName());
        tv_saleCount.setText("已售"+model.getSalesCount()+"份");
        tv_currentPrice.setText(NumberUtil.getInstance().formatPriceU(model.getSalePrice()));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("productID", model.getGoodsId());
                AndroidUtil.goToAct(mActivity, ProductInfoAct.class, bundle);
            }
        });
    }

    /**
     * Binds an image row whose height is fitted to the picture once it loads; a tap opens product
     * details only when the item has a link.
     */
    private void imageView(RecyclerView.ViewHolder viewHolder, final HomeProductItemObjRespond model){
        final ImageView iv_img = viewHolder.itemView.findViewById(R.id.iv_img);

        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.icon_default_details);
        options.placeholder(R.mipmap.icon_default_details);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getContext()).load(serverUrl+model.getPictureUrl())
                .apply(options).into(new DrawableImageViewTarget(iv_img) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Target width is read from Session under "width", not from the view's measured
                // size.
                int width = (int) Session.getSessionInt("width");

                int imgW = resource.getIntrinsicWidth();
                int imgH = resource.getIntrinsicHeight();

                // Scale the height to keep the image's aspect ratio at screen width
                ViewGroup.LayoutParams params = iv_img.getLayoutParams();
                // Keeps the picture's aspect ratio at that width: width 1080 with a 750x500 image
                // gives 1080*500/750 = 720. The product is computed in int before dividing.
                params.height = (int) (width*imgH/imgW);

                // The height is set before super hands the drawable to the view, so the image is
                // shown at the new size.
                super.onResourceReady(resource, transition);
            }
        });

        iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(model.getLink())){
                    Bundle bundle = new Bundle();
                    // Same id rule as the banner: the text after the last '=' in the link.
                    bundle.putString("productID", model.getLink().substring(model.getLink().lastIndexOf("=")+1));
                    AndroidUtil.goToAct(mActivity, ProductInfoAct.class, bundle);
                }
            }
        });
    }

    /**
     * Binds an item row; unlike productView only the buy button opens product details, not the
     * whole row.
     */
    private void itemView(RecyclerView.ViewHolder viewHolder, final HomeProductItemObjRespond model){
        ImageView iv_product = viewHolder.itemView.findViewById(R.id.iv_product);
        TextView tv_name = viewHolder.itemView.findViewById(R.id.tv_name);
        TextView tv_currentPrice = viewHolder.itemView.findViewById(R.id.tv_currentPrice);
        TextView tv_saleCount = viewHolder.itemView.findViewById(R.id.tv_saleCount);
        TextView tv_buy = viewHolder.itemView.findViewById(R.id.tv_buy);

        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.icon_default_details);
        options.placeholder(R.mipmap.icon_default_details);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getContext()).load(serverUrl+model.getPictureUrl()).apply(options).into(iv_product);
        tv_name.setText(model.getName());
        tv_saleCount.setText("已售"+model.getSalesCount()+"份");
        tv_currentPrice.setText(NumberUtil.getInstance().formatPriceU(model.getSalePrice()));

        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("productID", model.getGoodsId());
                AndroidUtil.goToAct(mActivity, ProductInfoAct.class, bundle);
            }
        });
    }

    /**
     * Rows are laid out as one flat sequence: a single banner row if the banner list is non-empty,
     * then every product, then every image, then every item. Each method recomputes the section
     * offsets from the current list sizes.
     */
    private class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            // Types 1 to 4 each get their own view; the holder constructors store the type in the
            // view's tag for onBindViewHolder.
            if(viewType==1){
                BannerLayout bannerLayout = new BannerLayout(mActivity);
                viewHolder = new BannerHolder(bannerLayout,viewType);
            }else if(viewType==2){
                // Inflated with no parent, so productView sets layout params on bind.
                View view = View.inflate(mActivity,R.layout.adapter_home_product,null);
                viewHolder = new ProductHolder(view,viewType);
            }else if(viewType==3){
                View view = View.inflate(mActivity,R.layout.adapter_farmer_image,null);
                viewHolder = new ImageHolder(view,viewType);
            }else if(viewType==4){
                View view = View.inflate(mActivity,R.layout.adapter_farmer,null);
                viewHolder = new ItemHolder(view,viewType);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            // The type is read from the tag the holder set at creation, so it matches the view
            // actually built for this holder.
            int viewType = (int)viewHolder.itemView.getTag();
            
            if(viewType==1){
                loadBnaner((BannerLayout) viewHolder.itemView);
            }else if(viewType==2){
                // Subtracts the rows before this section: one for the banner when present, plus
                // the products and images for later sections. Example with a banner, 3 products
                // and 2 images: position 5 is an image row at index 5 - (1 + 3) = 1.
                int index = 0;
                if(bannerItmeObjs!=null&&bannerItmeObjs.size()>0){
                    index+=1;
                }
                productView(viewHolder,farmerProductObjs.get(position-index));
            }else if(viewType==3){
                int index = 0;
                if(bannerItmeObjs!=null&&bannerItmeObjs.size()>0){
                    index+=1;
                }
                if(farmerProductObjs!=null&&farmerProductObjs.size()>0){
                    index+=farmerProductObjs.size();
                }
                imageView(viewHolder,farmerImageObjs.get(position-index));
            }else if(viewType==4){
                int index = 0;
                if(bannerItmeObjs!=null&&bannerItmeObjs.size()>0){
                    index+=1;
                }
                if(farmerProductObjs!=null&&farmerProductObjs.size()>0){
                    index+=farmerProductObjs.size();
                }
                if(farmerImageObjs!=null&&farmerImageObjs.size()>0){
                    index+=farmerImageObjs.size();
                }
                itemView(viewHolder,farmerItemObjs.get(position-index));
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Walks the sections in order, moving index past each non-empty one. With a banner, 3
            // products, 2 images and 4 items: position 0 is type 1, positions 1-3 type 2, 4-5 type
            // 3 and 6-9 type 4. A position past all sections gets 0.
            int type = 0;
            if(bannerItmeObjs!=null&&bannerItmeObjs.size()>0){
                if(position==0){
                    type = 1;
                    return type;
                }
            }
            int index = 0;
            if(bannerItmeObjs!=null&&bannerItmeObjs.size()>0){
                index+=1;
            }
            if(farmerProductObjs!=null&&farmerProductObjs.size()>0&&position-index<farmerProductObjs.size()){
                type = 2;
                return type;
            }else{
                if(farmerProductObjs!=null&&farmerProductObjs.size()>0){
                    index+=farmerProductObjs.size();
                }
            }
            if(farmerImageObjs!=null&&farmerImageObjs.size()>0&&position-index<farmerImageObjs.size()){
                type = 3;
                return type;
            }else{
                if(farmerImageObjs!=null&&farmerImageObjs.size()>0){
                    index+=farmerImageObjs.size();
                }
            }
            if(farmerItemObjs!=null&&farmerItemObjs.size()>0&&position-index<farmerItemObjs.size()){
                type = 4;
                return type;
            }
            return type;
        }

        @Override
        public int getItemCount() {
            // Sum of the section sizes, counting the banner as one row however many banner items
            // there are; same example gives 1 + 3 + 2 + 4 = 10.
            int count = 0;
            if(bannerItmeObjs!=null&&bannerItmeObjs.size()>0){
                count+=1;
            }
            if(farmerProductObjs!=null&&farmerProductObjs.size()>0){
                count+=farmerProductObjs.size();
            }
            if(farmerImageObjs!=null&&farmerImageObjs.size()>0){
                count+=farmerImageObjs.size();
            }
            if(farmerItemObjs!=null&&farmerItemObjs.size()>0){
                count+=farmerItemObjs.size();
            }
            return count;
        }

        /**
         * Each holder only records its view type in the item view's tag.
         */
        private class BannerHolder extends RecyclerView.ViewHolder {
            public BannerHolder(BannerLayout itemView, int viewType) {
                super(itemView);
                itemView.setTag(viewType);
            }
        }

        private class ProductHolder extends RecyclerView.ViewHolder {
            public ProductHolder(View itemView, int viewType) {
                super(itemView);
                itemView.setTag(viewType);
            }
        }

        private class ImageHolder extends RecyclerView.ViewHolder{
            public ImageHolder(View itemView, int viewType) {
                super(itemView);
                itemView.setTag(viewType);
            }
        }

        private class ItemHolder extends RecyclerView.ViewHolder{
            public ItemHolder(View itemView, int viewType) {
                super(itemView);
                itemView.setTag(viewType);
            }
        }
    }
}
