/*
 * Pages a ViewPager through a list of ImageViews that the caller owns. Each position returns the
 * same ImageView instance on every instantiation, and getItemPosition makes every page count as
 * changed.
 */
package com.jalrirex.ecep.android.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 轮播图适配器，每页一个ImageView；列表在外部更新后调用notifyDataSetChanged刷新
 */
public class BannerAdapter extends PagerAdapter {

    private Context mContext;
    private List<ImageView> imageViews;

    public BannerAdapter(Context context, List<ImageView> imageViews) {
        this.mContext = context;
        this.imageViews = imageViews;
    }

    @Override
    public int getCount() {
        // A null list is reported as zero pages instead of throwing.
        return imageViews == null ? 0 : imageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // position must be in the list's range; a list shrunk without notifyDataSetChanged makes
        // get throw.
        ImageView imageView = imageViews.get(position);
        // 同一个ImageView重新加入前先从旧的父布局移除
        if (imageView.getParent() instanceof ViewGroup) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
        // Android throws if a view that already has a parent is added, which is why the detach
        // step above comes first.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page key is the view itself, so the object can be removed directly.
        container.removeView((View) object);
    }

    /**
     * 列表整体替换后，旧页面全部重建
     */
    @Override
    public int getItemPosition(Object object) {
        // Because every page counts as changed, notifyDataSetChanged makes the pager destroy and
        // re-instantiate every page it holds, reusing the same ImageViews.
        return POSITION_NONE;
    }
}
