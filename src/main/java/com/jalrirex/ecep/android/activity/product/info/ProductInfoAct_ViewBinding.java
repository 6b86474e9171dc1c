/*
 * Connects ProductInfoAct's view fields to the views in its layout and sends clicks from thirteen
 * views to the activity's single onClick(View). The constructor looks up each id under a root
 * view, and Utils throws when a required id is missing or the view has the wrong type; the results
 * are assigned straight into the activity's fields. Views that have a click handler are also kept
 * in private fields here, so unbind can remove their listeners after nulling the activity's
 * fields. Construction must happen after the layout is in place, and unbind may run only once.
 */
package com.jalrirex.ecep.android.activity.product.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.widget.scroll.ListenScrollView;
import com.jalrirex.ecep.android.widget.web.NoScrollWebView;

public class ProductInfoAct_ViewBinding implements Unbinder {
    private ProductInfoAct target;

    /**
     * The same view as target.ll_markLayout, kept here so unbind can still remove its listener
     * after the activity field is nulled; the next five fields play the same role for their views.
     */
    private View ll_markLayoutView;
    private View rl_couponLayoutView;
    private View tv_allCommentView;
    private View ll_singlePriceView;
    private View ll_groupPriceView;
    private View tv_distributionView;
    /**
     * backView, shareView, favoriteLayoutView, collectionLayoutView, groupAllView, homeLayoutView
     * and serviceLayoutView have no matching activity field, so these references are the only way
     * unbind can reach them.
     */
    private View backView;
    private View shareView;
    private View favoriteLayoutView;
    private View collectionLayoutView;
    private View groupAllView;
    private View homeLayoutView;
    private View serviceLayoutView;

    @UiThread
    public ProductInfoAct_ViewBinding(ProductInfoAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductInfoAct_ViewBinding(final ProductInfoAct target, View source) {
        this.target = target;

        // Plain fields are looked up and cast in one step; a missing id or a view of another class
        // stops construction with an exception that names the field.
        target.ll_topTagLayout = Utils.findRequiredViewAsType(source, R.id.ll_topTagLayout, "field 'll_topTagLayout'", LinearLayout.class);
        // The cast is to the app's ListenScrollView, so the layout must declare that class, or a
        // subclass of it, at sv_product.
        target.sv_product = Utils.findRequiredViewAsType(source, R.id.sv_product, "field 'sv_product'", ListenScrollView.class);
        target.ll_productInfo = Utils.findRequiredViewAsType(source, R.id.ll_productInfo, "field 'll_productInfo'", LinearLayout.class);
        target.posterLayout= Utils.findRequiredViewAsType(source, R.id.posterLayout, "field 'posterLayout'", FrameLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.iv_favorite = Utils.findRequiredViewAsType(source, R.id.iv_favorite, "field 'iv_favorite'", ImageView.class);
        target.tv_favorite = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'tv_favorite'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_originalPrice = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice, "field 'tv_originalPrice'", TextView.class);
        target.tv_saleCount = Utils.findRequiredViewAsType(source, R.id.tv_saleCount, "field 'tv_saleCount'", TextView.class);

        // Views that are both a field and a click source are found once and cast separately, and
        // the same instance is kept for unbind.
        View view=Utils.findRequiredView(source, R.id.ll_markLayout, "field 'll_markLayout' and method 'onClick'");
        target.ll_markLayout = Utils.castView(view, R.id.ll_markLayout, "field 'll_markLayout'", LinearLayout.class);
        ll_markLayoutView = view;
        // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, then passes the
        // clicked view to target.onClick, which every click source below also uses.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.rl_markItem = Utils.findRequiredViewAsType(source, R.id.rl_markItem, "field 'rl_markItem'", RelativeLayout.class);


        view=Utils.findRequiredView(source, R.id.rl_couponLayout, "field 'rl_couponLayout' and method 'onClick'");
        target.rl_couponLayout = Utils.castView(view,R.id.rl_couponLayout,"field 'rl_couponLayout'",RelativeLayout.class);
        rl_couponLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.rl_couponInfo = Utils.findRequiredViewAsType(source, R.id.rl_couponInfo, "field 'rl_couponInfo'", RelativeLayout.class);
        target.ll_groupLayout = Utils.findRequiredViewAsType(source, R.id.ll_groupLayout, "field 'll_groupLayout'", LinearLayout.class);
        // The id and the field are both spelled filpperView; renaming only one side breaks this
        // lookup.
        target.filpperView = Utils.findRequiredViewAsType(source, R.id.filpperView, "field 'filpperView'", ViewFlipper.class);
        target.ll_commentLayout = Utils.findRequiredViewAsType(source, R.id.ll_commentLayout, "field 'll_commentLayout'", LinearLayout.class);
        target.tv_commentCount = Utils.findRequiredViewAsType(source, R.id.tv_commentCount, "field 'tv_commentCount'", TextView.class);

        // The all-comments text is bound both as a field and as a click source.
        view=Utils.findRequiredView(source,R.id.tv_allComment,"field 'tv_allComment' and method 'onClick'");
        target.tv_allComment = Utils.castView(view, R.id.tv_allComment, "field 'tv_allComment'", TextView.class);
        tv_allCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.rv_commentMark = Utils.findRequiredViewAsType(source, R.id.rv_commentMark, "field 'rv_commentMark'", RecyclerView.class);
        target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
        target.tv_noComment = Utils.findRequiredViewAsType(source, R.id.tv_noComment, "field 'tv_noComment'", TextView.class);
        target.ll_webInfo = Utils.findRequiredViewAsType(source, R.id.ll_webInfo, "field 'll_webInfo'", LinearLayout.class);
        // The cast to NoScrollWebView means the layout must declare that class, or a subclass, at
        // webView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NoScrollWebView.class);
        target.ll_recommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
        target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
        target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
        target.tv_collection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tv_collection'", TextView.class);

        // The single-price and group-price areas are both fields and click sources; their
        // tv_singlePrice and tv_groupPrice texts are bound as plain fields next to them.
        view=Utils.findRequiredView(source, R.id.ll_singlePrice, "field 'll_singlePrice' and method 'onClick'");
        target.ll_singlePrice = Utils.castView(view, R.id.ll_singlePrice, "field 'll_singlePrice'", LinearLayout.class);
        ll_singlePriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tv_singlePrice = Utils.findRequiredViewAsType(source, R.id.tv_singlePrice, "field 'tv_singlePrice'", TextView.class);

        view=Utils.findRequiredView(source, R.id.ll_groupPrice, "field 'll_groupPrice' and method 'onClick'");
        target.ll_groupPrice = Utils.castView(view, R.id.ll_groupPrice, "field 'll_groupPrice'", LinearLayout.class);
        ll_groupPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tv_groupPrice = Utils.findRequiredViewAsType(source, R.id.tv_groupPrice, "field 'tv_groupPrice'", TextView.class);
        target.tv_singleText = Utils.findRequiredViewAsType(source, R.id.tv_singleText, "field 'tv_singleText'", TextView.class);
        target.tv_groupText = Utils.findRequiredViewAsType(source, R.id.tv_groupText, "field 'tv_groupText'", TextView.class);
        target.tv_priceText = Utils.findRequiredViewAsType(source, R.id.tv_priceText, "field 'tv_priceText'", TextView.class);
        target.tv_toastText = Utils.findRequiredViewAsType(source, R.id.tv_toastText, "field 'tv_toastText'", TextView.class);

        // tv_distribution is the last view that is both a field and a click source.
        view=Utils.findRequiredView(source, R.id.tv_distribution, "field 'tv_distribution' and method 'onClick'");
        target.tv_distribution = Utils.castView(view, R.id.tv_distribution, "field 'tv_distribution'", TextView.class);
        tv_distributionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The back, share, favorite, collection, group-all, home and service views are click
        // sources only: they are found by id without a cast and are never stored on the activity.
        view=Utils.findRequiredView(source, R.id.backBtView, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view=Utils.findRequiredView(source, R.id.shareBtView, "method 'onClick'");
        shareView =view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The click is taken on ll_favorite, while iv_favorite and tv_favorite were bound above
        // only as plain fields.
        view=Utils.findRequiredView(source, R.id.ll_favorite, "method 'onClick'");
        favoriteLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // As with favorite, ll_collection takes the click, and iv_collection and tv_collection are
        // bound above as plain fields.
        view=Utils.findRequiredView(source, R.id.ll_collection, "method 'onClick'");
        collectionLayoutView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // tv_groupAll takes a click but, unlike tv_allComment, gets no activity field.
        view=Utils.findRequiredView(source, R.id.tv_groupAll, "method 'onClick'");
        groupAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view=Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
        homeLayoutView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view=Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
        serviceLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets this.target be nulled first, so a second call hits the guard while
        // this call finishes clearing.
        ProductInfoAct target = this.target;
        // The guard makes a repeated unbind fail with an exception instead of working on views
        // that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every activity field set in the constructor is nulled here, so the activity holds no
        // views after unbind.
        target.ll_topTagLayout = null;
        target.sv_product = null;
        target.ll_productInfo = null;
        target.posterLayout= null;
        target.tv_name = null;
        target.iv_favorite = null;
        target.tv_favorite = null;
        target.tv_price = null;
        target.tv_originalPrice = null;
        target.tv_saleCount = null;
        target.ll_markLayout = null;
        target.rl_markItem = null;
        target.rl_couponLayout = null;
        target.rl_couponInfo = null;
        target.ll_groupLayout = null;
        target.filpperView = null;
        target.ll_commentLayout = null;
        target.tv_commentCount = null;
        target.tv_allComment = null;
        target.rv_commentMark = null;
        target.rv_comment = null;
        target.tv_noComment = null;
        target.ll_webInfo = null;
        target.webView = null;
        target.ll_recommend = null;
        target.rv_recommend = null;
        target.iv_collection = null;
        target.tv_collection = null;
        target.ll_singlePrice = null;
        target.tv_singlePrice = null;
        target.ll_groupPrice = null;
        target.tv_groupPrice = null;
        target.tv_singleText = null;
        target.tv_groupText = null;
        target.tv_priceText = null;
        target.tv_toastText = null;
        target.tv_distribution = null;

        // Listeners are removed through the kept references because each anonymous listener
        // captures target, which would otherwise stay reachable from the views; each reference is
        // then dropped.
        ll_markLayoutView.setOnClickListener(null);
        ll_markLayoutView = null;
        rl_couponLayoutView.setOnClickListener(null);
        rl_couponLayoutView = null;
        tv_allCommentView.setOnClickListener(null);
        tv_allCommentView = null;
        ll_singlePriceView.setOnClickListener(null);
        ll_singlePriceView = null;
        ll_groupPriceView.setOnClickListener(null);
        ll_groupPriceView = null;
        tv_distributionView.setOnClickListener(null);
        tv_distributionView = null;
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        favoriteLayoutView.setOnClickListener(null);
        favoriteLayoutView = null;
        collectionLayoutView.setOnClickListener(null);
        collectionLayoutView = null;
        groupAllView.setOnClickListener(null);
        groupAllView = null;

        // Home and service are cleared the same way, leaving all thirteen kept views with no
        // listener and no reference held here.
        homeLayoutView.setOnClickListener(null);
        homeLayoutView = null;
        serviceLayoutView.setOnClickListener(null);
        serviceLayoutView = null;

    }
}
