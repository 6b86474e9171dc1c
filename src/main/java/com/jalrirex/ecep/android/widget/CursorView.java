/*
 * Draws a scrollable strip of clickable titles with a sliding cursor bar for a CursorViewPager
 * supplied from outside, rather than one it creates. Callers set the direction, titles, cell
 * length, optional strip size and text size, and the pager, then call initView. initView builds
 * the strip inside this layout and attaches the page listener. Clicking a title selects that page,
 * and the pager's page-selected callback slides the cursor by position times cellLength and
 * recolors the titles. Every pager access is null-checked, so without a pager the strip still
 * draws but clicks do nothing and the cursor stays put.
 */
package com.jalrirex.ecep.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.JavaUtil;

import java.util.List;

public class CursorView extends LinearLayout {
    private String Tag = getClass().getSimpleName();
    private Context mContext;


    private CursorViewPager viewPager;
    LinearLayout titleLayout;
    ImageView imageView;
    private int direction;
    private List<String> titleList;
    private int cellLength;
    private int titleViewWidth, titleViewHeight;
    /**
     * Title text size passed to TextView.setTextSize, which treats it as scaled pixels. It is read
     * only while initView creates the titles, so it must be changed before that.
     */
    private int textSize=16;

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public CursorView(Context context) {
        super(context);
        mContext = context;
    }

    public CursorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

    }

    public CursorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

    }


    private View.OnClickListener titleOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag holds the Integer position set in initView; parsing its text recovers the
            // page index.
            int index = Integer.valueOf(view.getTag().toString().trim());

            // Without a pager, clicks are ignored rather than throwing.
            if (viewPager != null) {
                viewPager.setCurrentItem(index);
            }
        }
    };

    private ViewPager.OnPageChangeListener onPageChange = new ViewPager.OnPageChangeListener() {

        // Offsets reached by the previous animation, so the next one starts there; only the field
        // matching direction is used.
        private int lastPy = 0, lastPx = 0;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }


        /*
         * 页面完全显示的回调，设置相关选中状态，设置动画
         */
        @Override
        public void onPageSelected(int position) {
            if (direction == LinearLayout.VERTICAL) {
                // Example: cellLength 120 and position 3 give 360, so the bar slides from lastPy
                // to 360 px down the strip.
                int currentPy = position * cellLength;
                //平移动画
                Animation animation = new TranslateAnimation(0, 0, lastPy, currentPy);
                //启动后停放在最后位置
                animation.setFillAfter(true);
                //设置动画时长
                animation.setDuration(300);
                //启动动画
                imageView.startAnimation(animation);
                optCursorViewDefaultStateByIndex(position);

                lastPy = currentPy;

            } else {
                // Same as the vertical case but along x: position 3 with cellLength 120 ends at
                // 360 px to the right.
                int currentPx = position * cellLength;
                //平移动画
                Animation animation = new TranslateAnimation(lastPx, currentPx, 0, 0);
                //启动后停放在最后位置
                animation.setFillAfter(true);
                //设置动画时长
                animation.setDuration(300);
                //启动动画
                imageView.startAnimation(animation);
                optCursorViewDefaultStateByIndex(position);
                lastPx = currentPx;
            }

        }

        /*
         *  页面滚动状态变化时的回调
         */
        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Builds the strip from the current fields and adds it to this layout; the pager itself is not
     * added here. setDirection, setTitleList, setCellLength, setTextSize and setViewPager must all
     * come first.
     */
    public void initView() {
        if (titleViewWidth == 0) {
            titleViewWidth = AndroidUtil.dip2px(mContext, 100);
        }
        if (titleViewHeight == 0) {
            titleViewHeight = AndroidUtil.dip2px(mContext, 50);
        }
        ScrollView scrollView = null;
        HorizontalScrollView horizontalScrollView = null;
        LinearLayout.LayoutParams scrollLayoutParams = null;
        // A vertical strip means its neighbor sits to the side, so this layout goes horizontal;
        // otherwise this layout stacks vertically.
        if (direction == LinearLayout.VERTICAL) {
            this.setOrientation(LinearLayout.HORIZONTAL);
            scrollView = new ScrollView(mContext);
            scrollView.setVerticalScrollBarEnabled(false);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
            scrollLayoutParams = new LinearLayout.LayoutParams(
                    titleViewWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            this.addView(scrollView, scrollLayoutParams);
        } else {
            this.setOrientation(LinearLayout.VERTICAL);
            horizontalScrollView = new HorizontalScrollView(mContext);
            horizontalScrollView.setVerticalScrollBarEnabled(false);
            horizontalScrollView.setHorizontalScrollBarEnabled(false);
            horizontalScrollView.setOverScrollMode(HorizontalScrollView.OVER_SCROLL_NEVER);
            scrollLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    titleViewHeight
            );
            this.addView(horizontalScrollView, scrollLayoutParams);

        }
        // The FrameLayout is the scroll view's single child and overlays the cursor image on the
        // title row.
        FrameLayout frameLayout = new FrameLayout(mContext);

        if (direction == LinearLayout.VERTICAL) {
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                    titleViewWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            scrollView.addView(frameLayout, frameLayoutParams);
        } else {
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    titleViewHeight
            );
            horizontalScrollView.addView(frameLayout, frameLayoutParams);
        }
        titleLayout = new LinearLayout(mContext);
        titleLayout.setOrientation(direction);
        if (direction == LinearLayout.VERTICAL) {
            FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
                    titleViewWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            frameLayout.addView(titleLayout, frameLayoutLayoutParams);
        } else {

            FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    titleViewHeight
            );
            frameLayout.addView(titleLayout, frameLayoutLayoutParams);
        }
        // When JavaUtil.isEmpty reports the list empty, no titles are created, and the recoloring
        // loops then have nothing to visit.
        if (!JavaUtil.isEmpty(titleList)) {
            LinearLayout.LayoutParams textViewLayoutParams;
            if (direction == LinearLayout.VERTICAL) {
                textViewLayoutParams = new LinearLayout.LayoutParams(
                        titleViewWidth,
                        cellLength
                );
            } else {
                textViewLayoutParams = new LinearLayout.LayoutParams(
                        cellLength,
                        titleViewHeight
                );
            }
            // One params object serves every title: cellLength along the strip and the full strip
            // depth across it.
            textViewLayoutParams.gravity = Gravity.CENTER;
            for (int i = 0; i < titleList.size(); i++) {
                String title = titleList.get(i);
                TextView textView = new TextView(mContext);
                textView.setText(title);
                textView.setTextSize(textSize);
                // titleOnClick reads this index back.
                textView.setTag(i);
                textView.setClickable(true);
                textView.setOnClickListener(titleOnClick);
                textView.setGravity(Gravity.CENTER);
                titleLayout.addView(textView, textViewLayoutParams);
            }
        }

        imageView = new ImageView(mContext);
        imageView.setImageDrawable(createGradientDrawable());

        // With MATRIX the bar keeps its intrinsic size and is positioned only by the matrix set in
        // initCursorViewDefaultState.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        FrameLayout.LayoutParams imageLayoutParams;
        if (direction == LinearLayout.VERTICAL) {
            // The image view covers all cells (cellLength times the title count, 0 for a null
            // list) and is 4 dp thick, pinned to the strip edge that faces the right side.
            imageLayoutParams = new FrameLayout.LayoutParams(AndroidUtil.dip2px(mContext, 4), cellLength * (titleList == null ? 0 : titleList.size()));
            imageLayoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
        } else {
            // For a horizontal strip the image runs along the bottom edge; for example, 4 titles
            // of 120 px give 480 px.
            imageLayoutParams = new FrameLayout.LayoutParams(cellLength * (titleList == null ? 0 : titleList.size()), AndroidUtil.dip2px(mContext, 4));
            imageLayoutParams.gravity = Gravity.BOTTOM;
        }
        frameLayout.addView(imageView, imageLayoutParams);
        // The listener is attached only if setViewPager ran before this call; a pager set later
        // never moves the cursor.
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(onPageChange);
        }
        // Needs titleLayout children and imageView, so it runs after both are built.
        initCursorViewDefaultState();
    }


    /**
     * Makes a solid bar three quarters of a cell long and 2 dp thick. cellLength 120 gives 120/4 =
     * 30, times 3 = 90; 122 gives 30 as well, so the result is 90 again.
     */
    private GradientDrawable createGradientDrawable() {
        // 可以直接把描述器设置给View
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#ea5504"));
        int cursorLength = ((cellLength / 4) * 3);
        if (direction == LinearLayout.VERTICAL) {
            drawable.setSize(AndroidUtil.dip2px(mContext, 2), cursorLength);
        } else {
            drawable.setSize(cursorLength, AndroidUtil.dip2px(mContext, 2));
        }
        return drawable;
    }

    /**
     * Gives the selected title one color and every other title another. Every child is cast to
     * TextView, which matches what initView adds.
     */
    private void optCursorViewDefaultStateByIndex(int index) {
        for (int i = 0; i < titleLayout.getChildCount(); i++) {
            TextView textView = (TextView) titleLayout.getChildAt(i);
            if (i == index) {
                textView.setTextColor(0xfffd9153);
            } else {
                textView.setTextColor(0xff666666);
            }
        }
    }

    /**
     * Selects title and page 0, then offsets the bar to the middle of the first cell. With
     * cellLength 120 and a 90 px bar, the shift is (120 - 90) / 2 = 15.
     */
    private void initCursorViewDefaultState() {
        optCursorViewDefaultStateByIndex(0);
        if (viewPager != null) {
            viewPager.setCurrentItem(0);
        }
        final Matrix m = new Matrix();
        if (direction == LinearLayout.VERTICAL) {
            int imageLength = imageView.getDrawable().getIntrinsicHeight();
            int y = (cellLength - imageLength) / 2;
            m.postTranslate(0, y);
        } else {
            int imageLength = imageView.getDrawable().getIntrinsicWidth();
            int x = (cellLength - imageLength) / 2;
            m.postTranslate(x, 0);
        }
        imageView.setImageMatrix(m);
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }

    public void setCellLength(int cellLength) {
        this.cellLength = cellLength;
    }

    public void setTitleViewWidth(int titleViewWidth) {
        this.titleViewWidth = titleViewWidth;
    }

    public void setTitleViewHeight(int titleViewHeight) {
        this.titleViewHeight = titleViewHeight;
    }

    /**
     * Must precede initView for the page listener to be attached. No code in this class adds the
     * pager to this layout.
     */
    public void setViewPager(CursorViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
