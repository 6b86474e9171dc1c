/*
 * Pages a ViewPager through pre-inflated guide views. Each time a page is instantiated, every
 * PageJumpDataModel whose button id exists in that page gets a click listener that calls
 * AndroidUtil.goToAct with the model's target class.
 */
package com.jalrirex.ecep.android.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jalrirex.ecep.bean.model.PageJumpDataModel;
import com.jalrirex.ecep.util.AndroidUtil;

import java.util.List;

/**
 * 引导页适配器：每页一个已加载的引导布局；页面中有 PageJumpDataModel 的按钮id时，点击跳转到其目标页面并关闭引导页
 */
public class GuideAdapter extends PagerAdapter {

    private List<View> views;
    private Context mContext;
    private List<PageJumpDataModel> pageJumpDataModels;

    public GuideAdapter(List<View> views, Context context, List<PageJumpDataModel> pageJumpDataModels) {
        this.views = views;
        this.mContext = context;
        this.pageJumpDataModels = pageJumpDataModels;
    }

    @Override
    public int getCount() {
        // A null view list yields zero pages.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A null model list leaves every page without jump buttons.
        if (pageJumpDataModels != null) {
            for (final PageJumpDataModel model : pageJumpDataModels) {
                // Only models whose id is found in this page are wired. If two models share an id,
                // the later one's listener replaces the earlier one's.
                View btView = view.findViewById(model.getBtId());
                if (btView != null) {
                    // Setting the listener again on each instantiation replaces the old one, so
                    // listeners do not pile up.
                    btView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AndroidUtil.goToAct(mContext, model.getTargetClass(), null, true);
                        }
                    });
                }
            }
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page key is the view, so it is removed as is.
        container.removeView((View) object);
    }
}
