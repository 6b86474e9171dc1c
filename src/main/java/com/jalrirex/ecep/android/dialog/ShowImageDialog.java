/*
 * Full-screen dialog that pages through image URLs in a ViewPager, loads each page with Glide and
 * shows a row of dot indicators under it. Callers fill it through one of the two setImages
 * overloads. Each overload refills the shared images list and then calls imageAction, which
 * rebuilds the dots, refreshes the adapter and jumps to the start index. The temp field remembers
 * the focused dot so onPageSelected can revert it when the page changes. The close text and a
 * touch outside both dismiss the dialog.
 */
package com.jalrirex.ecep.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.util.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片弹出显示
 *
 */
public class ShowImageDialog extends Dialog {

    private TextView tv_close;
    private ViewPager vp_image;
    private LinearLayout ll_point;
    /**
     * Backing list read live by the adapter; it is cleared and refilled on every setImages call
     * rather than replaced, so the adapter always sees this one instance.
     */
    private List<String> images;
    private ImageAdapter imageAdapter;
    /**
     * Dot currently drawn as focused; null until dots are built, and used to switch it back to the
     * normal drawable on the next page change.
     */
    private ImageView temp;

    public ShowImageDialog(@NonNull Context context) {
        super(context, R.style.NoTitleNoFrameDialog);
        initView();
    }

    private void initView() {
        setContentView(View.inflate(getContext(), R.layout.dialog_showimage, null));
        setCanceledOnTouchOutside(true);

        // Window attributes are changed after setContentView; width and height MATCH_PARENT make
        // the dialog fill the screen, and dimAmount 0.5 half-dims what lies behind it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.dimAmount = 0.5f;
        lp.alpha = 1f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        tv_close = (TextView) findViewById(R.id.tv_close);
        vp_image = (ViewPager) findViewById(R.id.vp_image);
        ll_point = (LinearLayout) findViewById(R.id.ll_point);

        // The list exists before the adapter is attached, so getCount returns 0 and the pager is
        // empty until setImages runs.
        images = new ArrayList<>();
        imageAdapter = new ImageAdapter();
        vp_image.setAdapter(imageAdapter);

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        vp_image.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (temp != null) {
                    temp.setImageResource(R.drawable.banner_dot_normal);
                }
                // Relies on ll_point holding one dot per page, as imageAction builds it when there
                // is more than one image.
                ImageView imageView = (ImageView) ll_point.getChildAt(position);
                imageView.setImageResource(R.drawable.banner_dot_focused);
                temp = imageView;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * If images is null, url is shown alone as a single page. Otherwise the list is shown starting
     * at the first entry equal to url. When no entry matches, the shown list is only cleared and
     * the pager is refreshed.
     */
    public void setImages(List<String> images, String url) {
        this.images.clear();

        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                // The first matching entry wins: for the list [a, b, a] and url a the pager opens
                // at index 0.
                if (images.get(i).equals(url)) {

                    // The index overload clears and copies the whole list itself, then rebuilds
                    // dots and moves the pager.
                    setImages(images, i);
                    return;
                }
            }

            // With no match the dot row and current item are left as they were; only the pager
            // contents are refreshed.
            imageAdapter.notifyDataSetChanged();
            return;
        }

        // A null list shows url as a single page; imageAction(0) then hides the dot row.
        this.images.add(url);
        imageAction(0);
    }

    /**
     * Copies every entry of images, so the caller's list must be non-null; index is not
     * range-checked before it picks the focused dot.
     */
    public void setImages(List<String> images, int index) {
        this.images.clear();
        this.images.addAll(images);
        imageAction(index);
    }

    private void imageAction(int index) {
        // With zero or one image no indicator is needed, so the row is hidden instead of rebuilt.
        if (images.size() <= 1) {
            ll_point.setVisibility(View.GONE);
        } else {
            ll_point.setVisibility(View.VISIBLE);
            // Old dots are removed so the child count matches the new list and
            // getChildAt(position) lines up with pages.
            ll_point.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // One margin of 5 dp, converted to pixels, shared by every dot on all four sides.
            int dp5 = AndroidUtil.dip2px(getContext(), 5.0f);
            layoutParams.setMargins(dp5, dp5, dp5, dp5);
            for (int i = 0; i < images.size(); i++) {
                ImageView imageView = new ImageView(getContext());
                if (i == index) {
                    imageView.setImageResource(R.drawable.banner_dot_focused);
                    temp = imageView;
                } else {
                    imageView.setImageResource(R.drawable.banner_dot_normal);
                }
                ll_point.addView(imageView, layoutParams);
            }
        }

        // The adapter must be notified before setCurrentItem, otherwise ViewPager sees a page
        // count that changed without notification and throws IllegalStateException.
        imageAdapter.notifyDataSetChanged();
        vp_image.setCurrentItem(index);
    }

    /**
     * 轮播适配器
     */
    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Each page is freshly inflated and loaded by Glide, with the same default icon as
         * placeholder and error image and all disk caching on; the page view itself is added and
         * returned as the page key.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = View.inflate(getContext(), R.layout.dialog_image, null);
            ImageView iv_img = (ImageView) view.findViewById(R.id.iv_img);

            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.icon_default_details);
            options.placeholder(R.mipmap.icon_default_details);
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getContext()).
                    load(images.get(position)).
                    apply(options).
                    into(iv_img);

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view returned by instantiateItem, which is also the object
            // isViewFromObject compares against.
            View v = ((View) object);
            container.removeView(v);
        }
    }
}
