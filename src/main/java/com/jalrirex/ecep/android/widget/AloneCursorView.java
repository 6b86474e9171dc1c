/*
 * Builds a scrollable strip of tappable text titles with an orange cursor bar that slides to
 * whichever title is tapped. Callers set direction, cellLength and titleList through the setters
 * and then call initView, which constructs the whole view tree in code from those values. For
 * VERTICAL the titles stack inside a ScrollView with the cursor on the left edge; otherwise they
 * run inside a HorizontalScrollView with the cursor along the bottom. A tap animates the cursor
 * from its last recorded offset to the tapped slot and then forwards the event to an optional
 * TitleOnClickListener.
 */
package com.jalrirex.ecep.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

public class AloneCursorView extends LinearLayout {

    private String Tag = getClass().getSimpleName();

    private Context mContext;

    /**
     * Pixel length of one title slot along the strip, divider included; slot positions, the cursor
     * length and the animation offsets all derive from it.
     */
    private int cellLength;
    /**
     * LinearLayout.VERTICAL stacks the titles; any other value, including the default 0
     * (HORIZONTAL), lays them out in a row.
     */
    private int direction;
    ImageView imageView;
    LinearLayout titleLayout;
    /**
     * Zero means unset; initView then substitutes 70dp for the width and 50dp for the height.
     */
    private int titleViewWidth;
    private int titleViewHeight;
    private List<String> titleList;

    /**
     * Offset where the cursor's previous animation ended, tracked per axis, so the next animation
     * starts from there.
     */
    private int lastPx =0,lastPy = 0;

    TitleOnClickListener titleOnClickListener;

    /**
     * Parses the title index from the tag set in initView and slides the cursor to index times
     * cellLength, e.g. index 2 with cellLength 120 moves it to 240 px.
     */
    private OnClickListener titleOnClick = new OnClickListener() {
        @Override
        public void onClick(View v) {

            int position =Integer.valueOf(v.getTag().toString().trim());
            if (direction ==LinearLayout.VERTICAL){
                int py = position*cellLength;
                Animation animation = new TranslateAnimation(0,0,lastPy,py);
                // Fill-after keeps the cursor drawn at the end position instead of snapping back
                // when the 300 ms animation finishes.
                animation.setFillAfter(true);
                animation.setDuration(300);
                imageView.startAnimation(animation);
                optCursorViewDefaultStateByIndex(position);
                // Recorded so the next tap animates from this slot rather than from zero.
                lastPy = py;
            }else {
                int px = position*cellLength;
                Animation animation = new TranslateAnimation(lastPx,px,0,0);
                animation.setFillAfter(true);
                animation.setDuration(300);
                imageView.startAnimation(animation);
                optCursorViewDefaultStateByIndex(position);
                lastPx = px;
            }
            // The external listener is optional and runs after the cursor has started moving.
            if(titleOnClickListener != null){
                titleOnClickListener.onClick(v);
            }
        }
    };

    public AloneCursorView(Context context) {
        super(context);
        mContext = context;
    }

    public AloneCursorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public AloneCursorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Reads direction, cellLength, the title sizes and titleList as they stand, so the setters
     * must be called first.
     */
    public void initView(){
        setBackgroundColor(0xFFFFFFFF);
        if (titleViewWidth == 0){
            titleViewWidth = AndroidUtil.dip2px(mContext,70);
        }
        if (titleViewHeight == 0){
            titleViewHeight = AndroidUtil.dip2px(mContext,50);
        }
        ScrollView scrollView=null;
        HorizontalScrollView horizontalScrollView=null;
        // The scroll view has a fixed size across the strip and wraps its content along it, so
        // long title lists scroll.
        if (direction ==LinearLayout.VERTICAL){
            setOrientation(HORIZONTAL);
            scrollView = new ScrollView(mContext);
            scrollView.setVerticalScrollBarEnabled(false);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
            LayoutParams scrollLayoutParams = new LayoutParams(titleViewWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
            addView(scrollView,scrollLayoutParams);
        }else {
            setOrientation(VERTICAL);
            horizontalScrollView = new HorizontalScrollView(mContext);
            horizontalScrollView.setVerticalScrollBarEnabled(false);
            horizontalScrollView.setHorizontalScrollBarEnabled(false);
            horizontalScrollView.setOverScrollMode(OVER_SCROLL_NEVER);
            LayoutParams scrollLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,titleViewHeight);
            addView(horizontalScrollView,scrollLayoutParams);
        }

        // The FrameLayout overlays the title row and the cursor image, so the bar scrolls together
        // with the titles.
        FrameLayout contentFrameLayout = new FrameLayout(mContext);
        if (direction ==LinearLayout.VERTICAL){
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(titleViewWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
            scrollView.addView(contentFrameLayout,frameLayoutParams);
        }else {
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,titleViewHeight);
            horizontalScrollView.addView(contentFrameLayout,frameLayoutParams);
        }

        titleLayout = new LinearLayout(mContext);
        // direction goes straight to setOrientation, so it must be a LinearLayout orientation
        // constant.
        titleLayout.setOrientation(direction);
        if (direction ==LinearLayout.VERTICAL){
            FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(titleViewWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
            contentFrameLayout.addView(titleLayout,frameLayoutLayoutParams);
        }else {
            FrameLayout.LayoutParams rameLayoutLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,titleViewHeight);
            contentFrameLayout.addView(titleLayout,rameLayoutLayoutParams);
        }
        // With an empty list no titles are added, but the cursor image is still created below.
        if (!JavaUtil.isEmpty(titleList)){
            LinearLayout.LayoutParams titleLayoutLayoutParams =null;
            LinearLayout.LayoutParams lineLayoutLayoutParams =null;
            if (direction ==LinearLayout.VERTICAL){
                // Each title gets cellLength-1 and a 1 px divider follows, so every slot is
                // exactly cellLength and index*cellLength lands on its start; vertical titles are
                // also indented 15dp.
                titleLayoutLayoutParams = new LinearLayout.LayoutParams(titleViewWidth,cellLength-1);
                titleLayoutLayoutParams.leftMargin=AndroidUtil.dip2px(mContext,15);
                lineLayoutLayoutParams = new LinearLayout.LayoutParams(titleViewWidth,1);
            }else {
                titleLayoutLayoutParams = new LinearLayout.LayoutParams(cellLength-1,titleViewHeight);
                lineLayoutLayoutParams = new LinearLayout.LayoutParams(1,titleViewHeight);
            }
            titleLayoutLayoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

            for (int i=0;i<titleList.size();i++){
                String title = titleList.get(i);
                // Titles longer than three characters are cut to their first three characters
                // followed by two dots, so a five-character title shows three characters plus
                // "..".
                if (title.length() > 3) {
                    title = title.substring(0, 3) + "..";
                }
                TextView titleTextView = new TextView(mContext);
                titleTextView.setText(title);
                titleTextView.setTextSize(14);
                // The click handler parses this index tag to compute the cursor offset.
                titleTextView.setTag(i);
                titleTextView.setClickable(true);
                titleTextView.setOnClickListener(titleOnClick);
                titleTextView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                titleTextView.setMaxLines(1);
                titleTextView.setSingleLine(true);
                titleTextView.setTextColor(0xfffd9153);
                titleLayout.addView(titleTextView,titleLayoutLayoutParams);
                View lineView = new View(mContext);
                lineView.setBackgroundColor(0xffe6e6e6);
                titleLayout.addView(lineView,lineLayoutLayoutParams);
            }
        }

        // MATRIX scale type keeps the drawable at its intrinsic size and lets the image matrix
        // position it inside the larger view.
        imageView = new ImageView(mContext);
        imageView.setImageDrawable(createGradientDrawable());
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        FrameLayout.LayoutParams params;
        if (direction ==LinearLayout.VERTICAL){
            // The image view spans cellLength times the title count, e.g. 4 titles at 120 px give
            // 480 px, so the bar can sit under any slot; vertical pins it top-left, horizontal
            // along the bottom.
            params = new FrameLayout.LayoutParams(AndroidUtil.dip2px(mContext,4),cellLength*titleList.size());
            params.gravity = Gravity.TOP|Gravity.LEFT;
        }else {
            params = new FrameLayout.LayoutParams(cellLength*titleList.size(), AndroidUtil.dip2px(mContext,4));
            params.gravity = Gravity.BOTTOM;
        }
        contentFrameLayout.addView(imageView,params);

        // Centres the cursor in the first slot before any tap.
        initCursorViewDefaultState();
    }

    /**
     * Solid bar 4dp thick and three quarters of a slot long; the division runs first, so
     * cellLength 120 gives 120/4*3 = 90 and 110 gives 27*3 = 81.
     */
    private GradientDrawable createGradientDrawable() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor("#ea5504"));
        int cursorLength = cellLength / 4 * 3;
        if (direction ==LinearLayout.VERTICAL){
            gradientDrawable.setSize(AndroidUtil.dip2px(mContext,4), cursorLength);
        }else {
            gradientDrawable.setSize(cursorLength,AndroidUtil.dip2px(mContext,4));
        }
        return gradientDrawable;
    }

    private void optCursorViewDefaultStateByIndex(int curPos) {
    }

    /**
     * Shifts the drawable by half the leftover space so it is centred in slot 0, e.g. cellLength
     * 120 with a 90 px bar gives (120-90)/2 = 15 px; later animations move the whole view in
     * multiples of cellLength, which preserves that centring.
     */
    private void initCursorViewDefaultState(){
        optCursorViewDefaultStateByIndex(0);
        Matrix matrix = new Matrix();
        if (direction ==LinearLayout.VERTICAL){
            int imageLength = imageView.getDrawable().getIntrinsicHeight();
            int heightSpace = (cellLength-imageLength)/2;
            matrix.postTranslate(0,heightSpace);
        }else {
            int imageLength = imageView.getDrawable().getIntrinsicWidth();
            int widthSpace = (cellLength-imageLength)/2;
            matrix.postTranslate(widthSpace,0);
        }
        imageView.setImageMatrix(matrix);
    }

    /**
     * Optional; the listener receives the tapped TextView, whose tag holds its index.
     */
    public void setTitleOnClickListener(TitleOnClickListener titleOnClickListener) {
        this.titleOnClickListener = titleOnClickListener;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }

    /**
     * In pixels; it must be set before initView because the slot sizes, the cursor length and the
     * animation distances derive from it.
     */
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
     * Null until initView runs; its children alternate between title TextView and divider View, so
     * title i is child 2*i.
     */
    public LinearLayout getTitleLayout() {
        return titleLayout;
    }

    /**
     * Callback for title taps, invoked after the cursor animation starts.
     */
    public interface TitleOnClickListener {
        void onClick(View view);
    }
}
