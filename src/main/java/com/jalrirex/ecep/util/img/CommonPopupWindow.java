/*
 * A popup built in one step from a Builder. The constructor inflates the layout, applies the size
 * and animation, sets a transparent background, makes the popup focusable and closable by an
 * outside touch, then passes the inflated view to the optional callback. showAtLocation dims the
 * host window to the chosen level, and dismiss restores full opacity. Dimming only happens when
 * the context is an Activity. Other show methods, such as showAsDropDown, are not overridden and
 * leave the window alpha as it is.
 */
package com.jalrirex.ecep.util.img;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用PopupWindow，用Builder创建：布局、宽高、动画、背景变暗程度，以及布局加载后交给IViewInterface设置子View事件
 */
public class CommonPopupWindow extends PopupWindow {

    public interface IViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private Context mContext;
    private float backGroundLevel = 1.0f;

    private CommonPopupWindow(Builder builder) {
        super(builder.context);
        mContext = builder.context;
        // Inflating with a null parent drops the layout root's own layout parameters, so the
        // popup's size comes only from setWidth and setHeight.
        View view = LayoutInflater.from(mContext).inflate(builder.layoutResId, null);
        setContentView(view);
        setWidth(builder.width);
        setHeight(builder.height);
        // Zero means no style was given, so the platform's default animation is kept.
        if (builder.animationStyle != 0) {
            setAnimationStyle(builder.animationStyle);
        }
        backGroundLevel = builder.backGroundLevel;
        // 背景透明，点外部或返回键关闭
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        setOutsideTouchable(true);
        if (builder.listener != null) {
            // The callback runs before create returns, while the popup is not yet showing.
            builder.listener.getChildView(view, builder.layoutResId);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setWindowAlpha(backGroundLevel);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setWindowAlpha(1.0f);
    }

    //改变所在Activity窗口的透明度，使背景变暗或恢复
    private void setWindowAlpha(float alpha) {
        // Any other context, such as an application context, leaves the window alpha unchanged.
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(params);
        }
    }

    public static class Builder {
        private Context context;
        /**
         * Defaults to 0 until setView is called, and 0 is not a layout resource, so setView must
         * be called before create.
         */
        private int layoutResId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int animationStyle;
        /**
         * Copied into the popup by the constructor and used as the window alpha while the popup is
         * showing; 1.0f leaves the window undimmed.
         */
        private float backGroundLevel = 1.0f;
        private IViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /**
         * @param level 背景暗度 0.0f-1.0f，1.0f为不变暗
         */
        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setViewOnClickListener(IViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }
}
