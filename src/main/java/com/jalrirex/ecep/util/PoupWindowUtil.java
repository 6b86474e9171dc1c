/*
 * Creates, shows and returns focusable PopupWindows that all use the nopadding_bg background from
 * the application's resources. Two variants drop down below the anchor view. The third positions
 * the window from the bottom-right of the screen, based on the anchor's vertical position. Each
 * method sets the dismiss listener after showing and returns the window, so the caller can close
 * it later.
 */
package com.jalrirex.ecep.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.app.EcepApp;

public class PoupWindowUtil {

    public static PopupWindow showPoupDrop(View v, View contentView, int width, int height, PopupWindow.OnDismissListener onDismissListener) {

        // The constructor's first argument is the content view, so v is the content only until
        // setContentView replaces it with contentView. Passing true makes the popup focusable.
        PopupWindow pw = new PopupWindow(v, width, height, true);
        pw.setAnimationStyle(android.R.style.Animation_InputMethod);
        pw.setContentView(contentView);
        pw.setBackgroundDrawable(EcepApp.getInstance().getResources().getDrawable(R.drawable.nopadding_bg));

        pw.showAsDropDown(v);
        pw.setOnDismissListener(onDismissListener);
        return pw;
    }

    public static PopupWindow showPoupListNormal(View v, View contentView, int width, PopupWindow.OnDismissListener onDismissListener) {

        // The height wraps the content, and no animation style is set here, unlike the other two
        // variants.
        PopupWindow pw = new PopupWindow(v, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setContentView(contentView);
        pw.setBackgroundDrawable(EcepApp.getInstance().getResources().getDrawable(R.drawable.nopadding_bg));

        pw.showAsDropDown(v);
        pw.setOnDismissListener(onDismissListener);
        return pw;
    }

    public static PopupWindow showPoupUp(View v, View contentView, int width, int height, PopupWindow.OnDismissListener onDismissListener, Context context) {

        PopupWindow pw = new PopupWindow(v, width, height, true);
        pw.setAnimationStyle(android.R.style.Animation_InputMethod);
        pw.setContentView(contentView);
        pw.setBackgroundDrawable(EcepApp.getInstance().getResources().getDrawable(R.drawable.nopadding_bg));

        // With Gravity RIGHT|BOTTOM, the x and y offsets count from the right and bottom edges.
        // The popup sits 10 dp from the right, and its bottom edge is raised by the value from
        // getSCREEN_HEIGHT_PX minus the anchor's top y. For example, 1920 minus an anchor top of
        // 1500 gives an offset of 420, which puts the bottom edge near the anchor's top.
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        pw.showAtLocation(v, Gravity.RIGHT | Gravity.BOTTOM, (int) UtilDimen.dp2px(10), UtilDimen.getSCREEN_HEIGHT_PX(context) - location[1]);
        pw.setOnDismissListener(onDismissListener);

        return pw;
    }
}
