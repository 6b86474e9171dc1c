/*
 * Runs the product search screen. The user types a keyword or taps a hot or history tag, and
 * matching products appear in a two-column grid with pull-to-refresh, load-more and several sort
 * controls. Click handlers and tag listeners set keyword, orderBy and isSort, then call
 * searchAction, which restyles the sort controls, resets the page to 1 and calls searchProduct.
 * searchProduct posts a form string and fills the adapter in its callback. The refresh delegate
 * methods reuse the same fields to reload page 1 or fetch the next page, so those fields must
 * reflect the last search.
 */
package com.jalrirex.ecep.android.activity.product.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.product.info.ProductInfoAct;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.widget.MallRefreshViewHolder;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.respond.RootRespond;
import com.jalrirex.ecep.bean.respond.product.search.SearchProductRespond;
import com.jalrirex.ecep.data.Session;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.NumberUtil;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.jalrirex.ecep.util.SPUtil;
import com.jalrirex.ecep.util.SoftInputUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package com.jalrirex.ecep.android.activity.product.search
 */

public class ProductSearchAct extends BaseAct implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.tv_clearHistory)
    TextView tv_clearHistory;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.rl_hotSearch)
    RelativeLayout rl_hotSearch;
    @BindView(R.id.rl_historySearch)
    RelativeLayout rl_historySearch;
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.rv_product)
    RecyclerView rv_product;
    @BindView(R.id.ll_markLayout)
    LinearLayout ll_markLayout;
    @BindView(R.id.ll_listLayout)
    LinearLayout ll_listLayout;
    @BindView(R.id.tv_synthesize)
    TextView tv_synthesize;
    @BindView(R.id.iv_synthesize)
    ImageView iv_synthesize;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.networkBadLayout)
    ViewGroup networkBadLayout;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;
    @BindView(R.id.iv_saleCount)
    ImageView iv_saleCount;
    @BindView(R.id.iv_price)
    ImageView iv_price;
    @BindView(R.id.ll_synthesize)
    LinearLayout ll_synthesize;
    @BindView(R.id.ll_saleCount)
    LinearLayout ll_saleCount;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.ll_synthesizeLayout)
    LinearLayout ll_synthesizeLayout;

    /**
     * Grid adapter built in loadViewData. Its data list is cleared on page-1 responses and
     * appended to on later pages, so it can hold more rows than searchProducts.
     */
    private CommonAdapter productAdapter;
    /**
     * Holds the first page or the most recent non-empty later page. The sort buttons below do nothing while it is null
     * or empty.
     */
    private ArrayList<SearchProductRespond> searchProducts;
    /**
     * Keyword sent with every request. It changes only on a search-button press or a tag tap, so
     * refresh and load-more repeat the last submitted keyword even if the text field was edited
     * afterwards.
     */
    private String keyword = "";
    /**
     * Sort field sent as orderBy. Empty means the default ordering, and several arrow icons use
     * that emptiness to pick their image.
     */
    private String orderBy = "";
    /**
     * Page number for the next request, starting at 1. Load-more increments it, and a failed later
     * page rolls it back.
     */
    private int beginCount = 1;
    /**
     * Direction reused by pull-to-refresh and load-more, so extra pages keep the order of the
     * first page.
     */
    private String isSort = "asc";

    @Override
    public int getResLayoutId() {
        return R.layout.act_product_search;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        initBaseLayoutStyle(3);
        // The text watcher casts this tag to boolean, so it must be set before any text change
        // arrives. A null tag would fail the unboxing cast.
        iv_clear.setTag(false);
        initRefreshLayout(mRefreshLayout);
        beginCount = 1;
        loadHotViewData();
        loadHistoryViewData();
        // Two-column grid whose rows are bound by productHolderConvert.
        productAdapter = RecyclerUtil.initGridAdapter(mContext, rv_product,
                R.layout.adapter_search_product, 2, productHolderConvert, null,
                5, 0);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes the clear icon only when the text moves between empty and non-empty,
                // using the tag to remember the current state instead of setting visibility on
                // every keystroke.
                int length = s.toString().length();
                boolean isShow = (boolean) iv_clear.getTag();
                if (length > 0 && !isShow) {
                    iv_clear.setTag(true);
                    iv_clear.setVisibility(View.VISIBLE);
                } else if (length == 0 && isShow) {
                    iv_clear.setTag(false);
                    iv_clear.setVisibility(View.INVISIBLE);
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's send action or a hardware Enter key. When the
                // event is null, the action came from the IME.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A hardware Enter produces both a down and an up event. Searching only on
                    // ACTION_DOWN runs one search per press, while returning true consumes both
                    // events.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        onClick(tv_search);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    /**
     * Also called directly from the editor action listener with tv_search, so keyboard submission
     * follows the same path as the search button.
     */
    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.tv_search, R.id.tv_clearHistory, R.id.ll_synthesize,
            R.id.ll_saleCount, R.id.ll_price, R.id.tv_synthesize, R.id.tv_score, R.id.tv_time,
            R.id.ll_synthesizeLayout, R.id.et_search})
    public void onClick(View view) {
        int up = R.mipmap.icon_up_green;
        int down = R.mipmap.ic_down_pic;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Returns to the hot/history tag view and rebuilds history, so searches saved since
            // the screen opened appear. The sort arrows go back to their idle images.
            case R.id.iv_clear:
                et_search.setText("");
                loadHistoryViewData();
                ll_markLayout.setVisibility(View.VISIBLE);
                ll_listLayout.setVisibility(View.GONE);
                iv_saleCount.setImageResource(down);
                iv_price.setImageResource(down);
                iv_synthesize.setImageResource(TextUtils.isEmpty(orderBy) ? up : down);
                ll_synthesizeLayout.setVisibility(View.GONE);
                break;
            // Each dropdown choice passes an explicit orderType, so searchAction searches in that
            // direction rather than toggling a tag. isSort is set first so later pages keep the
            // same direction.
            case R.id.tv_synthesize:
                isSort = "asc";
                ll_synthesizeLayout.setVisibility(View.GONE);
                searchAction("", tv_synthesize, "asc", 0);
                break;
            case R.id.tv_score:
                isSort = "desc";
                ll_synthesizeLayout.setVisibility(View.GONE);
                searchAction("score", tv_score, "desc", 1);
                break;
            case R.id.tv_time:
                isSort = "desc";
                ll_synthesizeLayout.setVisibility(View.GONE);
                searchAction("createTime", tv_time, "desc", 2);
                break;
            case R.id.tv_search:
                // The arrow is chosen from the previous orderBy before it is cleared, but
                // searchAction then sets it to the green up arrow anyway because index 0 is below
                // 3.
                iv_synthesize.setImageResource(TextUtils.isEmpty(orderBy) ? up : down);
                ll_synthesizeLayout.setVisibility(View.GONE);
                // The trimmed text may be empty, and the search still runs with an empty keyword.
                // The same text is then passed to AndroidUtil.writeListString under
                // "ProductSearchList".
                String key = et_search.getText().toString().trim();
                keyword = key;
                orderBy = "";
                searchAction("", null, "asc", 0);
                AndroidUtil.writeListString(mContext, "ProductSearchList", key);
                break;
            case R.id.ll_synthesizeLayout:
                iv_synthesize.setImageResource(TextUtils.isEmpty(orderBy) ? up : down);
                ll_synthesizeLayout.setVisibility(View.GONE);
                break;
            case R.id.et_search:
                iv_synthesize.setImageResource(TextUtils.isEmpty(orderBy) ? up : down);
                ll_synthesizeLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_clearHistory:
                // Writes an empty string into the "ecep_searchHistory" preferences under the same
                // key that loadHistoryViewData reads, then redraws the history area.
                SPUtil.getInstance().setSpName(mContext, "ecep_searchHistory").setString("ProductSearchList", "");
                loadHistoryViewData();
                break;
            case R.id.ll_synthesize:
                // The sort controls are ignored until a search has returned at least one product.
                if (searchProducts == null || searchProducts.size() == 0) {
                    return;
                }
                // The arrow is read from the dropdown's visibility before it is flipped on the
                // next statement. Opening shows the green down arrow only while the default
                // ordering is active.
                if (ll_synthesizeLayout.getVisibility() == View.GONE) {
                    iv_synthesize.setImageResource(TextUtils.isEmpty(orderBy) ? R.mipmap.icon_down_green : down);
                } else {
                    iv_synthesize.setImageResource(TextUtils.isEmpty(orderBy) ? up : down);
                }
                ll_synthesizeLayout.setVisibility(ll_synthesizeLayout.getVisibility()
                        == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case R.id.ll_saleCount:
                if (searchProducts == null || searchProducts.size() == 0) {
                    return;
                }
                // A null orderType makes searchAction toggle the direction stored in this layout's
                // tag. A first tap (tag null) stores "asc" and requests ascending, and a second
                // tap stores "desc".
                searchAction("salesCount", ll_saleCount, null, 3);
                break;
            case R.id.ll_price:
                if (searchProducts == null || searchProducts.size() == 0) {
                    return;
                }
                searchAction("storePrice", ll_price, null, 4);
                break;
        }
    }

    /**
     * index 0 to 2 are the three dropdown choices, 3 is sales count and 4 is price. index picks
     * which label turns tab_color and which arrow is highlighted. view is null when the call comes
     * from the search button or a tag. orderType is null only for the sales-count and price
     * toggles.
     */
    private void searchAction(String orderBy, View view, String orderType, int index) {
        this.orderBy = orderBy;
        tv_synthesize.setTextColor(ContextCompat.getColor(mContext, index
                == 0 ? R.color.tab_color : R.color.black_3));
        tv_score.setTextColor(ContextCompat.getColor(mContext, index
                == 1 ? R.color.tab_color : R.color.black_3));
        tv_time.setTextColor(ContextCompat.getColor(mContext, index
                == 2 ? R.color.tab_color : R.color.black_3));
        int down = R.mipmap.ic_down_pic;
        // Any dropdown choice highlights the dropdown arrow and resets both toggle arrows to the
        // plain down image.
        if (index < 3) {
            iv_synthesize.setImageResource(R.mipmap.icon_up_green);
            if (ll_price.getTag() == null || "desc".equals(ll_price.getTag().toString())) {
                iv_price.setImageResource(down);
            } else {
                iv_price.setImageResource(down);
            }
            if (ll_saleCount.getTag() == null || "desc".equals(ll_saleCount.getTag().toString())) {
                iv_saleCount.setImageResource(down);
            } else {
                iv_saleCount.setImageResource(down);
            }
        } else {
            iv_synthesize.setImageResource(R.mipmap.ic_down_pic);
        }
        if (index == 3) {
            // The icon shows the direction this tap is about to request. A tag of "asc" will flip
            // to "desc" below, so it shows the green down arrow. A null or "desc" tag will flip to
            // "asc", so it shows the green up arrow.
            if (view.getTag() != null && !"desc".equals(view.getTag().toString())) {
                iv_saleCount.setImageResource(R.mipmap.icon_down_green);
            } else {
                iv_saleCount.setImageResource(R.mipmap.icon_up_green);
            }
            if (ll_price.getTag() == null || "desc".equals(ll_price.getTag().toString())) {
                iv_price.setImageResource(down);
            } else {
                iv_price.setImageResource(down);
            }
        }
        // Mirrors the sales-count case for the price toggle, and resets the sales-count arrow.
        if (index == 4) {
            if (view.getTag() != null && !"desc".equals(view.getTag().toString())) {
                iv_price.setImageResource(R.mipmap.icon_down_green);
            } else {
                iv_price.setImageResource(R.mipmap.icon_up_green);
            }
            if (ll_saleCount.getTag() == null || "desc".equals(ll_saleCount.getTag().toString())) {
                iv_saleCount.setImageResource(down);
            } else {
                iv_saleCount.setImageResource(down);
            }
        }
        // Any change of sort or keyword restarts from page 1, and the callback then replaces the
        // adapter data instead of appending.
        beginCount = 1;
        // The search button and tag taps always reset paging direction to ascending, whatever sort
        // was used before.
        if (view == null) {
            isSort = "asc";
            searchProduct(orderType == null ? "" : orderType, beginCount);
        } else if (orderType != null) {
            searchProduct(orderType, beginCount);
        } else {
            // toggle the sort direction stored in the view's tag
            if (view.getTag() != null && !"desc".equals(view.getTag().toString())) {
                view.setTag("desc");
                isSort = "desc";
                searchProduct("desc", beginCount);
            } else {
                view.setTag("asc");
                isSort = "asc";
                searchProduct("asc", beginCount);
            }
        }
    }

    /**
     * Fetches the hot keywords as one comma-separated string and lays each keyword out as a
     * clickable tag, wrapping into rows that fit the screen width.
     */
    private void loadHotViewData() {
        DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond respond) {
                if (respond.getData() == null || TextUtils.isEmpty(respond.getData().toString())) {
                    return;
                }
                String[] hots = respond.getData().toString().split(",");
                int width = Session.getSessionInt("width");
                int margin = AndroidUtil.dip2px(mContext, 10);
                int padding = AndroidUtil.dip2px(mContext, 2);
                // Starts the row width with three margins already counted as reserved edge space,
                // so a row wraps slightly before the raw screen width.
                int allWidth = (margin * 3);
                // Tag views get ids 100, 101, 102 in order, so align - 1 is always the id of the
                // previous tag for RIGHT_OF, and parent marks the last tag of the row above.
                int align = 100;
                int parent = 100;
                boolean top = false;
                for (int i = 0; i < hots.length; i++) {
                    final int finali = i;
                    TextView textView = (TextView) View.inflate(mContext, R.layout.view_text_waterfall, null);
                    textView.setId(align);
                    textView.setText(hots[i]);
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.black_3));
                    textView.setPadding(margin, padding, margin, padding);
                    textView.setBackgroundResource(R.drawable.bg_white_solid_black_stroke);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Fills the field with the tag text, moves the cursor to its end, runs
                            // a default-order search and records the keyword in history.
                            et_search.setText(hots[finali]);
                            et_search.setSelection(hots[finali].length());
                            keyword = hots[finali];
                            orderBy = "";
                            searchAction("", null, "asc", 0);
                            AndroidUtil.writeListString(mContext, "ProductSearchList", hots[finali]);
                        }
                    });
                    float textWidth = textView.getPaint().measureText(hots[i]);
                    float viewWidth = textWidth + margin * 2;
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // start a new row when the tag no longer fits the screen width
                    if (allWidth + margin + viewWidth > width) {
                        top = true;
                        parent = align - 1;
                        allWidth = (margin * 3);
                    } else if (i > 0) {
                        params.addRule(RelativeLayout.RIGHT_OF, align - 1);
                        params.leftMargin = margin;
                        allWidth += margin;
                    }
                    allWidth += viewWidth;
                    // Once top is set, it stays true, so every later tag, including those placed
                    // RIGHT_OF a neighbour, is also placed BELOW the last tag of the row above.
                    if (top) {
                        params.addRule(RelativeLayout.BELOW, parent);
                        params.topMargin = margin;
                    }
                    align++;
                    rl_hotSearch.addView(textView, params);
                }
            }
        };
        // Uses the search base URL string instead of the default one. The callback is typed
        // RootRespond and reads the keyword string from getData().
        new HttpRetrofit.Builder<RootRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getHotSearchKey")
                .setDataCallBack(dataCallBack)
                .setIsBackRootModel(true)
                .setBaseUrl(mContext.getString(R.string.base_search))
                .create();
    }

    private void loadHistoryViewData() {
        // Existing tags are removed first because this runs again after clearing the field or the
        // history. Without it, duplicate tags would stack up.
        rl_historySearch.removeAllViews();
        final List<String> list = AndroidUtil.readListString(mContext, "ProductSearchList");
        // With no saved history the area is left empty.
        if (list == null || list.size() == 0) {
            return;
        }
        int width = Session.getSessionInt("width");
        int margin = AndroidUtil.dip2px(mContext, 10);
        int padding = AndroidUtil.dip2px(mContext, 2);
        int allWidth = (margin * 3);
        int align = 100;
        int parent = 100;
        boolean top = false;
        // Uses the same row-wrapping and id scheme as the hot tags, so the worked numbers in
        // loadHotViewData apply here too.
        for (int i = 0; i < list.size(); i++) {
            final int finali = i;
            TextView textView = (TextView) View.inflate(mContext, R.layout.view_text_waterfall, null);
            textView.setId(align);
            textView.setText(list.get(i));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.black_3));
            textView.setPadding(margin, padding, margin, padding);
            textView.setBackgroundResource(R.drawable.bg_white_solid_black_stroke);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    et_search.setText(list.get(finali));
                    et_search.setSelection(list.get(finali).length());
                    keyword = list.get(finali);
                    orderBy = "";
                    searchAction("", null, "asc", 0);
                    AndroidUtil.writeListString(mContext, "ProductSearchList", list.get(finali));
                }
            });
            float textWidth = textView.getPaint().measureText(list.get(i));
            float viewWidth = textWidth + margin * 2;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // start a new row when the tag no longer fits the screen width
            if (allWidth + margin + viewWidth > width) {
                top = true;
                parent = align - 1;
                allWidth = (margin * 3);
            } else if (i > 0) {
                params.addRule(RelativeLayout.RIGHT_OF, align - 1);
                params.leftMargin = margin;
                allWidth += margin;
            }
            allWidth += viewWidth;
            if (top) {
                params.addRule(RelativeLayout.BELOW, parent);
                params.topMargin = margin;
            }
            align++;
            rl_historySearch.addView(textView, params);
        }
    }

    /**
     * Hides the keyboard and posts one page of results. The beginCount parameter shadows the field
     * and is captured by the callback, so each response is handled by the page it requested even
     * if the field has moved on.
     */
    private void searchProduct(String orderType, final int beginCount) {
        SoftInputUtil.getInstance().hideSoftInput(mContext, et_search);
        DataCallBack<ArrayList<SearchProductRespond>> dataCallBack =
                new DataCallBack<ArrayList<SearchProductRespond>>() {
                    @Override
                    public void respondModel(ArrayList<SearchProductRespond> respond) {
                        // Replaced on every response except an empty later page, which keeps the
                        // results already shown.
                        if (beginCount <= 1 || (respond != null && respond.size() > 0)) {
                            searchProducts = respond;
                        }
                        // Any response switches from the tag view to the results view.
                        ll_markLayout.setVisibility(View.GONE);
                        ll_listLayout.setVisibility(View.VISIBLE);
                        // An empty page 1 hides the list and shows the no-data layout. An empty
                        // later page only shows a toast and stops the load-more spinner, leaving
                        // the list as it was.
                        if (respond == null || respond.size() == 0) {
                            if (beginCount > 1) {
                                showToast("没有更多数据");
                                mRefreshLayout.endLoadingMore();
                            } else {
                                mRefreshLayout.endRefreshing();
                                mRefreshLayout.setVisibility(View.GONE);
                                ll_noData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (beginCount > 1) {
                                mRefreshLayout.endLoadingMore();
                            } else {
                                mRefreshLayout.endRefreshing();
                            }
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            ll_noData.setVisibility(View.GONE);
                        }
                        // Page 1 replaces the grid contents, and later pages append to them. A
                        // null response adds nothing but still refreshes the list.
                        if (beginCount <= 1) {
                            productAdapter.getDatas().clear();
                        }
                        if (respond != null) {
                            productAdapter.getDatas().addAll(respond);
                        }
                        productAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        super.onFailure(errorMessage);
                        // A failed later page decrements the counter only if no newer request has
                        // changed it. For example, if page 3 fails while the field is still 3, the
                        // field becomes 2, and the next load-more asks for page 3 again.
                        if (beginCount > 1) {
                            if (ProductSearchAct.this.beginCount == beginCount) {
                                ProductSearchAct.this.beginCount = beginCount - 1;
                            }
                            mRefreshLayout.endLoadingMore();
                        } else {
                            mRefreshLayout.endRefreshing();
                        }
                        ll_markLayout.setVisibility(View.GONE);
                        ll_listLayout.setVisibility(View.VISIBLE);
                    }
                };
        // The inherited builder is cleared first so parameters from an earlier request are not
        // carried over. Example body: currentPage=1&orderBy=salesCount&orderType=asc&keyword=tea.
        parameter.setLength(0);
        parameter.append("currentPage=").append(beginCount);
        parameter.append("&orderBy=").append(orderBy);
        parameter.append("&orderType=").append(orderType);
        parameter.append("&keyword=").append(keyword);
        new HttpRetrofit.Builder<ArrayList<SearchProductRespond>>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("searchProduct")
                .setPostStr(parameter.toString())
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * Back first closes an open ordering dropdown and consumes the key. Only when the dropdown is
     * hidden does the default back handling run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (ll_synthesizeLayout.getVisibility() == View.VISIBLE) {
                ll_synthesizeLayout.setVisibility(View.GONE);
                return true;
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Registers this activity as the delegate, so pull and load-more gestures reach the two
     * callbacks below.
     */
    private void initRefreshLayout(BGARefreshLayout refreshLayout) {
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setIsShowLoadingMoreView(true);
        MallRefreshViewHolder refreshViewHolder = new MallRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * Pull-to-refresh reloads page 1 with the current orderBy and isSort.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        beginCount = 1;
        searchProduct(isSort, beginCount);
    }

    /**
     * The page number is incremented before the request, and a failure rolls it back. Returning
     * true tells the layout that loading has started, so it waits for endLoadingMore.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        beginCount += 1;
        searchProduct(isSort, beginCount);
        return true;
    }

    private IViewHolderConvert<SearchProductRespond> productHolderConvert = new IViewHolderConvert<SearchProductRespond>() {
        @Override
        public void convert(ViewHolder holder, final SearchProductRespond model, int position) {
            ImageView iv_product = holder.getView(R.id.iv_product);
            TextView tv_name = holder.getView(R.id.tv_name);
            TextView tv_price = holder.getView(R.id.tv_price);
            TextView tv_saleCount = holder.getView(R.id.tv_saleCount);
            // Square image side is half of the screen width minus 65dp. For example, 1080px at 3x
            // density gives (1080 - 195) / 2 = 442.
            int width = (Session.getSessionInt("width") - AndroidUtil.dip2px(mContext, 65)) / 2;
            ViewGroup.LayoutParams layoutParams = iv_product.getLayoutParams();
            layoutParams.height = width;
            layoutParams.width = width;
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.icon_default_details);
            options.placeholder(R.mipmap.icon_default_details);
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            // Loads a thumbnail by appending a size suffix to the first photo URL, and expects at
            // least one photo per product.
            String smallpath = model.getPhoto().get(0) + "_200x200.jpg";
            Glide.with((Context) mContext).load(smallpath).apply(options).into(iv_product);
            tv_name.setText(model.getName());
            tv_price.setText(NumberUtil.getInstance().formatPriceU(model.getStorePrice()));
            tv_saleCount.setText("已售" + model.getSalesCount() + "份");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // Opens the product detail screen, passing the id as a string under
                    // "productID".
                    bundle.putString("productID", String.valueOf(model.getId()));
                    AndroidUtil.goToAct(mContext, ProductInfoAct.class, bundle);
                }
            });
        }
    };
}
