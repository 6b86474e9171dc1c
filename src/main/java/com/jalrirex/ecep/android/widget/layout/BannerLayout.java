/*
 * Banner widget: it inflates a layout holding a ViewPager of images, a row of dot indicators and a
 * grid of items. Callers set the base URL, the banner list, the optional item list and the
 * listener, then call initMethod, which rebuilds the image views, the dots and the grid. Every
 * picture and icon loads through Glide from baseUrl followed by the object's relative url.
 * bannerStartPlay schedules a timer task that asks the handler to move the pager on every 3 s,
 * wrapping to the first page. Page changes recolor the dots, and clicks reach OnBannerListener
 * with type 1 for banners and 2 for grid items.
 */
package com.jalrirex.ecep.android.widget.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.adapter.BannerAdapter;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BannerLayout extends FrameLayout {
    private Handler handler;
    private BannerTimerTask bannerTimerTask;
    private Timer bannerTimer;
    private OnBannerListener onBannerListener;
    private BannerAdapter bannerAdapter;
    private CommonAdapter itemAdapter;

    /**
     * The same list object is handed to BannerAdapter in initView and is only cleared and refilled
     * in place, never replaced, so the adapter keeps seeing the current pages.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private List<BannerObj> bannerObjs;
    private List<ItemObj> itemObjs;
    private ViewPager vp_image;
    private LinearLayout ll_point;
    private RecyclerView rv_itemLayout;
    private String baseUrl = "";

    /**
     * Index 0 is the background for unselected dots and index 1 for the selected dot.
     */
    private int[] dots = new int[]{R.drawable.banner_dot_normal, R.drawable.banner_dot_focused};

    public interface OnBannerListener {
        /**
         * Type 1 passes the clicked BannerObj and a null ItemObj; type 2 passes a null BannerObj
         * and the clicked ItemObj.
         */
        void onBannerClick(int type, BannerObj bannerObj, ItemObj itemObj);
    }

    public static class BannerObj {
        public String pictureUrl;
        public String link;
    }

    public static class ItemObj {
        public String id;
        public String name;
        public String imageUrl;
        public String link;
    }

    public BannerLayout(Context context) {
        super(context);
        initView();
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setBaseUrl(String url) {
        this.baseUrl = url;
    }

    public void setBannerObjs(List<BannerObj> bannerObjs) {
        this.bannerObjs = bannerObjs;
    }

    public void setItemObjs(List<ItemObj> itemObjs) {
        this.itemObjs = itemObjs;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.onBannerListener = listener;
    }

    @SuppressLint("HandlerLeak")
    private void initView() {
        // Inflating into this layout makes the view lookups below find the children.
        View.inflate(getContext(), R.layout.view_banner, this);
        vp_image = (ViewPager) findViewById(R.id.vp_image);
        ll_point = (LinearLayout) findViewById(R.id.ll_point);
        rv_itemLayout = (RecyclerView) findViewById(R.id.rv_itemLayout);

        bannerAdapter = new BannerAdapter(getContext(), imageViews);
        vp_image.setAdapter(bannerAdapter);
        vp_image.addOnPageChangeListener(onPageChange);

        // 处理handler信息
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                vp_image.setCurrentItem(msg.what);
            }
        };
        // Created here, and again by bannerStartPlay after bannerStopPlay has cancelled it.
        bannerTimer = new Timer();

        // 初始化Item布局
        itemAdapter = RecyclerUtil.initGridAdapter(getContext(), rv_itemLayout, R.layout.view_banner_griditem, 4, itemHolderConvert, null, 0, 0);
    }

    /**
     * The height is in dp, with -1 and -2 meaning MATCH_PARENT and WRAP_CONTENT; 180, for example,
     * becomes dip2px(180). The cast requires the pager's parent in view_banner to be a
     * RelativeLayout.
     */
    public void changViewSize(int height) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vp_image.getLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        if (height == -1) {
            params.height = LayoutParams.MATCH_PARENT;
        } else if (height == -2) {
            params.height = LayoutParams.WRAP_CONTENT;
        } else {
            params.height = AndroidUtil.dip2px(getContext(), height);
        }
        vp_image.setLayoutParams(params);
    }

    /**
     * setBannerObjs must be called first, because initImageView and initPointView read its size
     * without a null check; itemObjs may stay null.
     */
    public void initMethod() {
        initImageView();
        initPointView();
        initGridItemLayout();
    }

    private void initImageView() {
        // 初始化ImageView
        imageViews.clear();
        for (int i = 0; i < bannerObjs.size(); i++) {
            // Copied into a final local so each click handler reports the banner at its own
            // position.
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.icon_default_details);
            options.placeholder(R.mipmap.icon_default_details);
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            // Each picture is fetched from baseUrl plus pictureUrl and cached on disk, and the
            // default details icon is shown while loading and on error.
            Glide.with(getContext()).load(baseUrl + bannerObjs.get(i).pictureUrl).apply(options).into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBannerListener.onBannerClick(1, bannerObjs.get(index), null);
                }
            });
            imageViews.add(imageView);
        }
        // Tells the pager to rebuild its pages from the refilled list.
        bannerAdapter.notifyDataSetChanged();

    }

    private void initPointView() {
        // With zero or one banner the dots are hidden, and the timer task will not advance either,
        // since it needs more than one image.
        if (bannerObjs.size() <= 1) {
            ll_point.setVisibility(GONE);
        } else {
            ll_point.setVisibility(VISIBLE);
            ll_point.removeAllViews();
            // One LayoutParams is shared by every dot, each with a 5 dp margin on all sides.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            int magin = AndroidUtil.dip2px(getContext(), 5);
            layoutParams.setMargins(magin, magin, magin, magin);
            for (int i = 0; i < bannerObjs.size(); i++) {
                ImageView imageView = new ImageView(getContext());
                ll_point.addView(imageView, layoutParams);
            }
            // Highlights the first dot so the indicator starts in a defined state.
            optDotViewsStateByIndex(0);
        }
    }

    public void initGridItemLayout() {
        if (itemObjs != null) {
            // The adapter's data is replaced in place; if itemObjs is null, the grid keeps
            // whatever it showed before.
            itemAdapter.getDatas().clear();
            itemAdapter.getDatas().addAll(itemObjs);
            itemAdapter.notifyDataSetChanged();
        }
    }

    // ViewPager页面切换事件
    private ViewPager.OnPageChangeListener onPageChange = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int postion) {
            // 根据当前的Index变换dot的颜色样式
            optDotViewsStateByIndex(postion);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int postion) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    // 根据当前的索引变换dot的颜色样式
    private void optDotViewsStateByIndex(int selected) {
        // An index with no matching dot, or an empty dot row, leaves every dot in the normal
        // style.
        for (int i = 0; i < ll_point.getChildCount(); i++) {
            ImageView imageView = (ImageView) ll_point.getChildAt(i);
            if (selected == i) {// 选中
                imageView.setBackgroundResource(dots[1]);
            } else {
                imageView.setBackgroundResource(dots[0]);
            }
        }
    }

    /**
     * A cancelled TimerTask cannot be scheduled again, so any old task is cancelled and a new one
     * is created; this keeps repeated starts from stacking tasks. The first advance comes after 1
     * s, then one every 3 s.
     */
    public void bannerStartPlay() {
        if (bannerTimer == null) {
            bannerTimer = new Timer();
        }
        if (bannerTimerTask != null) {
            bannerTimerTask.cancel();
        }
        bannerTimerTask = new BannerTimerTask();
        bannerTimer.schedule(bannerTimerTask, 1000, 3000);
    }

    /**
     * The task and the Timer are cancelled. bannerStartPlay creates a new Timer to schedule again.
     */
    public void bannerStopPlay() {
        if (bannerTimerTask != null) {
            bannerTimerTask.cancel();
        }
        if (bannerTimer != null) {
            bannerTimer.cancel();
            // A cancelled Timer rejects further schedule calls, so the field is cleared to make
            // bannerStartPlay build a new one.
            bannerTimer = null;
        }
    }


    /**
     * Binds one ItemObj into a grid cell for the adapter set up in initView.
     */
    private IViewHolderConvert itemHolderConvert = new IViewHolderConvert<ItemObj>() {

        @Override
        public void convert(ViewHolder holder, final ItemObj model, int position) {
            int dp5 = AndroidUtil.dip2px(getContext(), 5);
            int dp10 = AndroidUtil.dip2px(getContext(), 10);
            int dp15 = AndroidUtil.dip2px(getContext(), 15);
            // Positions 0 to 3 get 10 dp top and 5 dp bottom padding; position 4 and later get 5
            // dp top and 10 dp bottom. Both sides get 15 dp horizontally.
            if (position < 4) {
                holder.itemView.setPadding(dp15, dp10, dp15, dp5);
            } else {
                holder.itemView.setPadding(dp15, dp5, dp15, dp10);
            }

            ImageView iv_item = holder.getView(R.id.iv_item);
            TextView tv_item = holder.getView(R.id.tv_item);

            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.ico_userdefault);
            options.placeholder(R.mipmap.ico_userdefault);
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getContext()).load(baseUrl + model.imageUrl).apply(options).into(iv_item);

            // A null or empty name hides the label instead of showing blank text.
            if (TextUtils.isEmpty(model.name)) {
                tv_item.setVisibility(GONE);
            } else {
                tv_item.setVisibility(VISIBLE);
                tv_item.setText(model.name);
            }

            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBannerListener.onBannerClick(2, null, model);
                }
            });
        }
    };

    /**
     * Computes the next page on the Timer thread. With 3 images, for example, index 0 leads to 1,
     * and index 2 wraps to 0. With fewer than two images no message is sent.
     */
    private class BannerTimerTask extends TimerTask {
        public void run() {
            Message msg = new Message();
            if (imageViews.size() > 1) {
                int currentIndex = vp_image.getCurrentItem();
                if (currentIndex == imageViews.size() - 1) {
                    msg.what = 0;
                } else {
                    msg.what = currentIndex + 1;
                }
                handler.sendMessage(msg);
            }
        }
    }

}
