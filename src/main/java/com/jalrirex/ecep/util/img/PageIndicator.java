/*
 * Contract for an indicator bound to a HackyViewPager that hears its page changes, can start at or
 * jump to a page, and redraws when data changes.
 */
package com.jalrirex.ecep.util.img;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(HackyViewPager view);
    void setViewPager(HackyViewPager view, int initialPosition);
    void setCurrentItem(int item);
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
    void notifyDataSetChanged();
}
