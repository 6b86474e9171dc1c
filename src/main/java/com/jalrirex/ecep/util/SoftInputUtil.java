package com.jalrirex.ecep.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftInputUtil {
    private SoftInputUtil() {
    }

    public static SoftInputUtil getInstance() {
        return SoftInputUtilFactory.softInputUtil;
    }

    private static class SoftInputUtilFactory {
        private static SoftInputUtil softInputUtil = new SoftInputUtil();
    }

    /**
     * 显示或切换软键盘
     *
     * @param context 上下文
     * @param et      输入框
     */
    public void toggleSoftInput(Context context, EditText et) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput acts on whichever window has focus, not on et. It shows the keyboard if
        // hidden and hides it if shown.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏软键盘
     *
     * @param context 上下文
     * @param et      输入框
     */
    public void hideSoftInput(Context context, EditText et) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // et must be attached to a window for its token to be valid. HIDE_NOT_ALWAYS does not
        // close a keyboard that was opened with SHOW_FORCED.
        imm.hideSoftInputFromWindow(et.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 打开输入法
     *
     * @param context 上下文
     * @param et      输入框
     */
    public void showSoftInput(Context context, EditText et) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // An explicit (non-forced) show, so hideSoftInput above can dismiss it.
        inputManager.showSoftInput(et, 0);
    }
}
