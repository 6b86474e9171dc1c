/*
 * Builds the shop home screen: one request fetches the home payload, and its typed sections fill
 * four lists that a single RecyclerView adapter reads when binding rows. Section type 0 feeds the
 * banner pictures, type 1 the category entries shown inside the banner row, type 12 the product
 * cards and type 4 the item rows. The adapter lays rows out as an optional banner row, then the
 * product cards, then the item rows, computing positions from the current list sizes. Tapping a
 * top tag refetches only the banner and product lists. A draggable floating label opens the
 * distribution page only when it is tapped rather than dragged.
 */
package com.jalrirex.ecep.android.fragment.main.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.jalrirex.ecep.android.activity.distribution.DistributionProductAct;
import com.jalrirex.ecep.android.activity.home.TypeProductAct;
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
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is both the view interface and the owner of its presenter, which initPresenter
 * supplies; all screen state lives in the fields below and is shared by the callbacks and the
 * adapter.
 */
public class HomeFragment extends BaseFragment<IHomeView, IHomePresenter> implements IHomeView {
    @BindView(R.id.rv_item)
    RecyclerView rv_item;
    private ProductAdapter productAdapter;

    /**
     * The first non-empty type 0 section; a non-empty list adds the banner row at position 0 and
     * shifts every other row down by one. Starts empty so getItemCount is 0 before data arrives.
     */
    private List<HomeProductItemObjRespond> bannerItmeObjs = new ArrayList<>();
    /**
     * The first non-empty type 1 section, rendered only as entries inside the banner row and never
     * as rows of its own.
     */
    private List<HomeProductItemObjRespond> typeItmeObjs = new ArrayList<>();
    /**
     * Stays null until the first successful home response assigns it, and initTopTag reads it
     * right after that.
     */
    private List<HomeProductTagObjRespond> homeProductTagObjs;
    /**
     * The first non-empty type 4 section, shown after all product cards; tag switches leave it
     * untouched.
     */
    private List<HomeProductItemObjRespond> homeItemObjs = new ArrayList<>();
    /**
     * The first non-empty type 12 section, shown as product cards right after the optional banner
     * row.
     */
    private List<HomeProductItemObjRespond> homeProductObjs = new ArrayList<>();
    /**
     * Prefix joined to each relative picture path; null until the home response arrives.
     */
    private String serverUrl;

    @BindView(R.id.topTagLayout)
    LinearLayout topTagLayout;

    @BindView(R.id.rl_main_view)
    RelativeLayout rl_main_view;
    @BindView(R.id.tv_distribution)
    TextView tv_distribution;
    @BindView(R.id.img_gif)
    ImageView img_gif;

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_main_home;
    }

    @BindView(R.id.ll_noNetwork)
    LinearLayout ll_noNetwork;
    @BindView(R.id.tv_reloading)
    TextView tv_reloading;

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        // The adapter is attached while the lists are still empty, so the list draws nothing until
        // respondModel fills them and calls notifyDataSetChanged.
        productAdapter = new ProductAdapter();
        rv_item.setAdapter(productAdapter);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        rv_item.setLayoutManager(layoutManager);
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider();
        // A transparent divider adds only vertical spacing between rows.
        recyclerViewDivider.setDividerHeight(mActivity, 10);
        recyclerViewDivider.setColor(Color.TRANSPARENT);
        rv_item.addItemDecoration(recyclerViewDivider);
        // With nested scrolling off, the list does not take part in nested scrolling with an
        // enclosing scroller.
        rv_item.setNestedScrollingEnabled(false);
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.ic_main_right_icon);
        options.placeholder(R.mipmap.ic_main_right_icon);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        // The animated image behind the floating label, with the same placeholder and error image
        // and disk caching of all versions.
        Glide.with(getActivity()).load(R.mipmap.echeng_gif).apply(options).into(img_gif);

        content = getActivity().getWindow().findViewById(android.R.id.content);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Display size is the first drag bound; the height is replaced by the content height on
        // the first pre-draw below.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        hasMeasured = false;
        ViewTreeObserver vto = content.getViewTreeObserver();
        // Content is measured only once layout has run, so its height is read on the first
        // pre-draw pass. The flag makes the read one-shot even though the listener stays
        // registered, and returning true lets each frame draw.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!hasMeasured) {
                    // The bottom drag bound becomes the content height minus 180 pixels, so the
                    // label cannot be dragged into that bottom strip.
                    screenHeight = content.getMeasuredHeight() - 180;
                    hasMeasured = true;
                }
                return true;
            }
        });
        tv_distribution.setOnTouchListener(new View.OnTouchListener() {
            // The previous raw pointer position, updated on every move so each move shifts the
            // view by only the new delta.
            int lastX, lastY;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = (int) event.getRawX();// 获取触摸事件触摸位置的原始X坐标
                        lastY = (int) event.getRawY();
                        // The press position is kept separately so ACTION_UP can measure the total
                        // travel of the whole gesture.
                        downX = lastX;
                        downY = lastY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Raw screen coordinates are used because the view moves under the finger.
                        // For example, a last X of 300 and a current X of 320 give dx 20, which
                        // moves a left edge of 100 to 120.
                        int dx = (int) event.getRawX() - lastX;
                        int dy = (int) event.getRawY() - lastY;

                        int left = v.getLeft() + dx;
                        int top = v.getTop() + dy;
                        int right = v.getRight() + dx;
                        int bottom = v.getBottom() + dy;

                        // Each clamp pins one edge and recomputes the opposite edge from the view
                        // size, so the label keeps its size. For example, left -15 becomes 0 and
                        // right becomes the width.
                        if (left < 0) {
                            left = 0;
                            right = left + v.getWidth();
                        }
                        if (right > screenWidth) {
                            right = screenWidth;
                            left = right - v.getWidth();
                        }
                        if (top < 0) {
                            top = 0;
                            bottom = top + v.getHeight();
                        }
                        if (bottom > screenHeight) {
                            bottom = screenHeight;
                            top = bottom - v.getHeight();
                        }

                        // Moves the view by assigning its bounds directly; its layout params are
                        // not changed.
                        v.layout(left, top, right, bottom);
                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Total travel over 5 pixels on either axis counts as a drag. For example,
                        // a press at (100,200) and a release at (104,203) is a tap, while a
                        // release at (110,200) is a drag.
                        if (Math.abs((int) (event.getRawX() - downX)) > 5 || Math.abs((int) (event.getRawY() - downY)) > 5) {
                            clickormove = false;
                        } else {
                            clickormove = true;
                        }
                        break;
                }
                // The event is not consumed, so the view's own touch handling still fires the
                // click listener after ACTION_UP, which is why clickormove is already set when
                // onClick runs.
                return false;
            }
        });
        tv_distribution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates only when the finished gesture stayed within the tap threshold.
                if (clickormove)
                    AndroidUtil.goToAct(HomeFragment.this.mActivity, DistributionProductAct.class);
            }
        });
        loadHomeData();
    }

    private View content;
    private int screenHeight;
    private int screenWidth;
    private int downX;
    private int downY;
    /**
     * Starts true, so a click that arrives without any prior touch sequence still navigates.
     */
    private boolean clickormove = true;
    private boolean hasMeasured;

    @Override
    public IHomePresenter initPresenter() {
        return new HomePresenter();
    }

    /**
     * One handler for three bound views; the reload button reruns the same home request used on
     * first load.
     */
    @OnClick({R.id.fl_message, R.id.ll_search, R.id.tv_reloading})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.fl_message://消息
                AndroidUtil.goToAct(mActivity, MessageAct.class);
                break;
            case R.id.ll_search://搜索
                AndroidUtil.goToAct(mActivity, ProductSearchAct.class);
                break;
            case R.id.tv_reloading:
                loadHomeData();
                break;
        }
    }

    /**
     * Fetches the home payload and, on success, refreshes the tags and all four lists before one
     * adapter refresh.
     */
    private void loadHomeData() {
        DataCallBack<HomeObjRespond> dataCallBack = new DataCallBack<HomeObjRespond>() {

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // Only connection and timeout failures, matched case-insensitively on the message
                // prefix, show the no-network panel with its reload button; any other failure
                // hides it.
                if (msg.toLowerCase().startsWith("failed to connect to") || msg.toLowerCase().startsWith("timeout")) {
                    ll_noNetwork.setVisibility(View.VISIBLE);
                } else {
                    ll_noNetwork.setVisibility(View.GONE);
                }
            }

            @Override
            public void respondModel(HomeObjRespond respond) {
                dismissWaitDialog();
                // A successful response always hides the no-network panel, including after a retry
                // from it.
                ll_noNetwork.setVisibility(View.GONE);
                serverUrl = respond.getImageWebServer();
                homeProductTagObjs = respond.getNgItems();
                // The tags are built before the lists are chosen; tag views are appended to
                // topTagLayout.
                initTopTag();
                // Each loop keeps the first section of its type that has data and stops there. If
                // none matches, the field keeps its previous list. For example, with a type 0
                // section holding 0 items followed by one holding 3 items, the banner gets the 3
                // items.
                for (HomeProductObjRespond homeProductObj : respond.getData()) {
                    if (homeProductObj.getType() == 0 && homeProductObj.getData() != null && homeProductObj.getData().size() > 0) {
                        bannerItmeObjs = homeProductObj.getData();
                        break;
                    }
                }
                for (HomeProductObjRespond homeProductObj : respond.getData()) {
                    if (homeProductObj.getType() == 1 && homeProductObj.getData() != null && homeProductObj.getData().size() > 0) {
                        typeItmeObjs = homeProductObj.getData();
                        break;
                    }
                }
                for (HomeProductObjRespond homeProductObj : respond.getData()) {
                    if (homeProductObj.getType() == 12 && homeProductObj.getData() != null && homeProductObj.getData().size() > 0) {
                        homeProductObjs = homeProductObj.getData();
                        break;
                    }
                }
                for (HomeProductObjRespond homeProductObj : respond.getData()) {
                    if (homeProductObj.getType() == 4 && homeProductObj.getData() != null && homeProductObj.getData().size() > 0) {
                        homeItemObjs = homeProductObj.getData();

                        break;
                    }
                }
                // A single refresh after every list is assigned keeps getItemCount,
                // getItemViewType and binding consistent with one another.
                productAdapter.notifyDataSetChanged();
            }
        };
        // The wait dialog is shown before the request; respondModel dismisses it.
        showWaitDialog();
        // The builder names the ApiUtils method to call and its arguments, and the result goes to
        // the callback above.
        new HttpRetrofit.Builder<HomeObjRespond>()
                .setContext(mActivity)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getProductTag")
                .setObjects("H5", "1")
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * Maps positions to three row kinds: type 1 is the banner row, type 2 a product card and type
     * 3 an item row. Every method recomputes the offsets from the current list sizes.
     */
    private class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Only types 1 to 3 are ever produced by getItemViewType, so a holder is always
            // created.
            RecyclerView.ViewHolder holder = null;
            if (viewType == 1) {
                BannerLayout bannerLayout = new BannerLayout(mActivity);
                holder = new BannerHolder(bannerLayout, viewType);
            } else if (viewType == 2) {
                View view = View.inflate(mActivity, R.layout.adapter_home_product, null);
                holder = new ProductHolder(view, viewType);
            } else if (viewType == 3) {
                View itemView = View.inflate(mActivity, R.layout.adapter_farmer, null);
                holder = new ItemHolder(itemView, viewType);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
            // The row kind is read from the tag each holder constructor stores on its item view.
            int viewType = (int) viewHolder.itemView.getTag();
            if (viewType == 1) {
                loadBnaner((BannerLayout) viewHolder.itemView);
            } else if (viewType == 2) {
                // The offset skips the banner row. For example, with a banner and 4 products,
                // position 3 binds product index 2.
                int startIndex = 0;
                if (bannerItmeObjs != null && bannerItmeObjs.size() > 0) {
                    startIndex = 1;
                }
                productView(viewHolder, homeProductObjs.get(position - startIndex));
            } else if (viewType == 3) {
                // The offset skips the banner row and all product cards. For example, with a
                // banner and 4 products the offset is 5, so position 6 binds item index 1.
                int startIndex = 0;
                if (bannerItmeObjs != null && bannerItmeObjs.size() > 0) {
                    startIndex = 1;
                }
                if (homeProductObjs != null && homeProductObjs.size() > 0) {
                    startIndex = startIndex + homeProductObjs.size();
                }

                itemView(viewHolder, homeItemObjs.get(position - startIndex));
            }
        }

        @Override
        public int getItemViewType(int position) {
            // For example, with a banner, 2 products and 3 items, position 0 is type 1, positions
            // 1 and 2 are type 2, and positions 3 to 5 are type 3.
            int startIndex = 0;
            if (bannerItmeObjs != null && bannerItmeObjs.size() > 0) {
                startIndex = 1;
            }
            if (bannerItmeObjs != null && bannerItmeObjs.size() > 0 && position == 0) {
                return 1;
            } else if (homeProductObjs != null && homeProductObjs.size() > 0 && position - startIndex < homeProductObjs.size()) {
                return 2;
            } else {
                return 3;
            }
        }

        @Override
        public int getItemCount() {
            // Sums the same three parts, in the same order, that getItemViewType and
            // onBindViewHolder assume.
            int count = 0;
            if (bannerItmeObjs != null && bannerItmeObjs.size() > 0) {
                count += 1;
            }
            if (homeProductObjs != null && homeProductObjs.size() > 0) {
                count += homeProductObjs.size();
            }
            if (homeItemObjs != null && homeItemObjs.size() > 0) {
                count += homeItemObjs.size();
            }
            return count;
        }

        private class ItemHolder extends RecyclerView.ViewHolder {
            public ItemHolder(View itemView, int viewType) {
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

        private class BannerHolder extends RecyclerView.ViewHolder {
            public BannerHolder(BannerLayout itemView, int viewType) {
                super(itemView);
                itemView.setTag(viewType);
            }
        }
    }

    /**
     * Binds one product card and makes the whole card open the product detail page.
     */
    private void productView(RecyclerView.ViewHolder holder, final HomeProductItemObjRespond productItemObj) {
        ImageView iv_product = (ImageView) holder.itemView.findViewById(R.id.iv_product);
        TextView tv_hot = (TextView) holder.itemView.findViewById(R.id.tv_hot);
        TextView tv_name = (TextView) holder.itemView.findViewById(R.id.tv_name);
        TextView tv_groupCount = (TextView) holder.itemView.findViewById(R.id.tv_groupCount);
        TextView tv_saleCount = (TextView) holder.itemView.findViewById(R.id.tv_saleCount);

        TextView tv_currentPrice = (TextView) holder.itemView.findViewById(R.id.tv_currentPrice);
        // The card is inflated without a parent and so has no layout params; this gives it full
        // width and content height.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.itemView.setLayoutParams(params);

        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.icon_default_details);
        options.placeholder(R.mipmap.icon_default_details);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(HomeFragment.this).load(serverUrl + productItemObj.getPictureUrl()).apply(options).into(iv_product);


        ViewGroup.LayoutParams param = iv_product.getLayoutParams();
        // The picture height is set to 140 dp, converted to pixels, on the existing params object.
        param.height = AndroidUtil.dip2px(getContext(), 140);
        // A value of "1" shows the hot badge and "0" hides it while keeping its space. Any other
        // value leaves the visibility from a previous bind of this recycled holder.
        if ("1".equals(productItemObj.getMobileHot())) {
            tv_hot.setVisibility(View.VISIBLE);
        } else if ("0".equals(productItemObj.getMobileHot())) {
            tv_hot.setVisibility(View.INVISIBLE);
        }

        tv_name.setText(productItemObj.getName());
        tv_groupCount.setText(productItemObj.getGroupCount() + "人拼团");
        tv_currentPrice.setText(NumberUtil.getInstance().formatPriceU(productItemObj.getSalePrice()));
        tv_saleCount.setText("已售" + productItemObj.getSalesCount() + "份");
        // The goods id is passed under the "productID" key that the detail page is started with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("productID", productItemObj.getGoodsId());
                AndroidUtil.goToAct(HomeFragment.this.mActivity, ProductInfoAct.class, bundle);
            }
        });

    }

    /**
     * Binds one item row. Only the buy button is clickable here, and it opens the same detail page
     * as a product card.
     */
    private void itemView(RecyclerView.ViewHolder holder, final HomeProductItemObjRespond itemObjRespond) {
        ImageView iv_product = (ImageView) holder.itemView.findViewById(R.id.iv_product);
        TextView tv_name = (TextView) holder.itemView.findViewById(R.id.tv_name);
        TextView tv_currentPrice = (TextView) holder.itemView.findViewById(R.id.tv_currentPrice);
        TextView tv_saleCount = (TextView) holder.itemView.findViewById(R.id.tv_saleCount);
        TextView tv_buy = (TextView) holder.itemView.findViewById(R.id.tv_buy);

        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.icon_default_details);
        options.placeholder(R.mipmap.icon_default_details);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        // Pictures use a path relative to the server URL, as in productView.
        Glide.with(getContext()).load(serverUrl + itemObjRespond.getPictureUrl()).apply(options).into(iv_product);

        tv_name.setText(itemObjRespond.getName());
        tv_saleCount.setText("已售" + itemObjRespond.getSalesCount() + "份");
        tv_currentPrice.setText(NumberUtil.getInstance().formatPriceU(itemObjRespond.getSalePrice()));
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("productID", itemObjRespond.getGoodsId());
                AndroidUtil.goToAct(HomeFragment.this.mActivity, ProductInfoAct.class, bundle);
            }
        });
    }

    /**
     * Adds one tag view per tag in list order, so the child index inside topTagLayout equals the
     * tag index that switchTopTag receives.
     */
    private void initTopTag() {
        for (int i = 0; i < homeProductTagObjs.size(); i++) {
            final int index = i;
            final HomeProductTagObjRespond productTagRespond = homeProductTagObjs.get(i);
            final TextLineView textLineView = new TextLineView(mActivity);
            TextView textView = textLineView.getTextView();
            textView.setText(productTagRespond.getNavigationName());
            textLineView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tab reloads only when the switch reports a change, so tapping the tag
                    // that is already selected sends no request.
                    if (switchTopTag(index)) {
                        loadTabData(productTagRespond.getNavigationId());
                    }
                }
            });
            topTagLayout.addView(textLineView);
        }
    }

    /**
     * Fetches the tab's sections by navigation id and replaces only the banner and product lists.
     * The category entries and item rows from the home load remain.
     */
    private void loadTabData(String tabIndex) {

        DataCallBack<List<HomeProductObjRespond>> dataCallBack = new DataCallBack<List<HomeProductObjRespond>>() {
            @Override
            public void respondModel(List<HomeProductObjRespond> respond) {
                dismissWaitDialog();
                // Both lists are emptied first, so a section missing from the response shows
                // nothing instead of the previous tab's data. A null or empty response leaves only
                // the item rows.
                bannerItmeObjs.clear();
                homeProductObjs.clear();
                if (respond != null && respond.size() != 0) {
                    for (HomeProductObjRespond homeProductObj : respond) {
                        if (homeProductObj.getType() == 0 && homeProductObj.getData() != null && homeProductObj.getData().size() > 0) {
                            bannerItmeObjs = homeProductObj.getData();
                            break;
                        }
                    }
                    for (HomeProductObjRespond homeProductObj : respond) {
                        if (homeProductObj.getType() == 12 && homeProductObj.getData() != null && homeProductObj.getData().size() > 0) {
                            homeProductObjs = homeProductObj.getData();
                            break;
                        }
                    }
                    productAdapter.notifyDataSetChanged();
                } else {
                    productAdapter.notifyDataSetChanged();
                }
            }
        };
        showWaitDialog();
        new HttpRetrofit.Builder<List<HomeProductObjRespond>>()
                .setContext(mActivity)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getProductListByTag")
                .setObjects(tabIndex,"false")
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * 修改标题标签，如果修改成功则返回ture
     * @param index
     */
    private boolean switchTopTag(int index) {
        // Highlights the tapped tag and greys the rest, using the indicator image's visibility as
        // the record of the selected tag.
        boolean result = false;
        for (int i = 0; i < topTagLayout.getChildCount(); i++) {
            TextLineView textLineView = (TextLineView) topTagLayout.getChildAt(i);
            TextView textView = textLineView.getTextView();
            ImageView imageView = textLineView.getImageView();
            // Returns false as soon as the tapped tag already shows its indicator. For example,
            // with tag 1 selected, tapping tag 1 recolors tag 0 grey, stops at tag 1 and triggers
            // no reload.
            if (i == index && imageView.getVisibility() == View.VISIBLE) return result;
            // The selected tag gets green text and a visible indicator; the others get grey text
            // and a hidden indicator that keeps its space.
            textView.setTextColor(i == index ? 0xff0db55e : 0xff999999);
            imageView.setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
        result = true;
        return result;
    }

    /**
     * Rebuilds the banner row's content each time row 0 is bound, turning the type 0 list into
     * banner slides and the type 1 list into category entries.
     */
    private void loadBnaner(BannerLayout bannerLayout) {
        // The base URL is set first; the slides and entries carry only relative picture paths.
        bannerLayout.setBaseUrl(serverUrl);
        List<BannerLayout.BannerObj> bannerObjs = new ArrayList<>();
        for (int i = 0; i < bannerItmeObjs.size(); i++) {
            BannerLayout.BannerObj bannerObj = new BannerLayout.BannerObj();
            bannerObj.link = bannerItmeObjs.get(i).getLink();
            bannerObj.pictureUrl = bannerItmeObjs.get(i).getPictureUrl();
            bannerObjs.add(bannerObj);
        }
        bannerLayout.setBannerObjs(bannerObjs);

        List<BannerLayout.ItemObj> itemObjs = new ArrayList<>();
        for (int i = 0; i < typeItmeObjs.size(); i++) {
            BannerLayout.ItemObj itemObj = new BannerLayout.ItemObj();
            itemObj.id = typeItmeObjs.get(i).getId();
            // The entry's caption comes from the remark field, not the name.
            itemObj.name = typeItmeObjs.get(i).getRemark();
            itemObj.imageUrl = typeItmeObjs.get(i).getPictureUrl();
            itemObj.link = typeItmeObjs.get(i).getLink();
            itemObjs.add(itemObj);
        }
        bannerLayout.setItemObjs(itemObjs);
        bannerLayout.changViewSize(200);
        // Initialized after the slides, entries and size are set, before the click listener is
        // attached and playback starts.
        bannerLayout.initMethod();
        bannerLayout.setOnBannerListener(new BannerLayout.OnBannerListener() {
            @Override
            public void onBannerClick(int type, BannerLayout.BannerObj bannerObj, BannerLayout.ItemObj itemObj) {
                // Type 1 is a banner slide tap and type 2 a category entry tap; both parse the
                // link the same way.
                if (type == 1) {
                    if (bannerObj.link.contains("topic")) {
                        // A topic link yields the text that starts two characters after the last
                        // 'c'. For example, "...topic=77" gives "77" when no later 'c' appears.
                        String id = bannerObj.link.substring(bannerObj.link.lastIndexOf("c") + 2);
                        Bundle bundle = new Bundle();
                        bundle.putString("typeId", id);
                        AndroidUtil.goToAct(HomeFragment.this.mActivity, TypeProductAct.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        // Any other link yields the text after the last '='. For example,
                        // "detail?id=345" gives "345"; a link without '=' passes through whole,
                        // since lastIndexOf returns -1.
                        bundle.putString("productID", bannerObj.link.substring(bannerObj.link.lastIndexOf("=") + 1));
                        AndroidUtil.goToAct(HomeFragment.this.mActivity, ProductInfoAct.class, bundle);
                    }
                } else if (type == 2) {
                    // An empty category link shows a toast instead of opening a page; slide links
                    // are used without this check.
                    if (itemObj.link.isEmpty()) {
                        showToast("没有商品");
                    } else {
                        if (itemObj.link.contains("topic")) {
                            String id = itemObj.link.substring(itemObj.link.lastIndexOf("c") + 2);
                            Bundle bundle = new Bundle();
                            bundle.putString("typeId", id);
                            AndroidUtil.goToAct(HomeFragment.this.mActivity, TypeProductAct.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("productID", itemObj.link.substring(itemObj.link.lastIndexOf("=") + 1));
                            AndroidUtil.goToAct(HomeFragment.this.mActivity, ProductInfoAct.class, bundle);
                        }
                    }

                }
            }
        });
        // Starts automatic playback once the slides, entries and listener are in place.
        bannerLayout.bannerStartPlay();
    }
}
