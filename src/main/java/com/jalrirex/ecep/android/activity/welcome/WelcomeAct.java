/*
 * Welcome and guide screen built on SplashAct: it supplies the welcome layout, five guide page
 * layouts in order, MainAct as the home screen and no button jump list. Each onResume either
 * starts the guide events or, while flag is set, waits three seconds, clears flag and retries
 * onResume if no dialog exists. Pausing or stopping clears flag, and the back key finishes the
 * screen.
 */
package com.jalrirex.ecep.android.activity.welcome;

import android.app.Dialog;
import android.os.Handler;
import android.view.KeyEvent;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.MainAct;
import com.jalrirex.ecep.android.base.SplashAct;
import com.jalrirex.ecep.bean.model.PageJumpDataModel;
import com.jalrirex.ecep.util.LogUtil;

import java.util.ArrayList;

/**
 * 欢迎页面
 */
public class WelcomeAct extends SplashAct {

    @Override
    public int getWelcomeLayoutId() {
        return R.layout.act_welcome;
    }

    @Override
    public void initOtherEvent() {
    }

    @Override
    public int[] getGuideLayouts() {
        int[] guideLayouts = new int[]{
                R.layout.guide_page_0,
                R.layout.guide_page_1,
                R.layout.guide_page_2,
                R.layout.guide_page_3,
                R.layout.guide_page_4
        };
        return guideLayouts;
    }

    @Override
    public Class getHomeActClass() {
        return MainAct.class;
    }

    @Override
    public ArrayList<PageJumpDataModel> getBtIdAndTargetClassList() {
        return null;
    }

    private boolean flag = false;

    /**
     * Reports flag to SplashAct; onPause, onStop and the delayed task in onResume all reset it to
     * false.
     */
    @Override
    public boolean isBreak() {
        return flag;
    }

    private Dialog dialog;

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.e("onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e("onResume" + flag);
        if (!flag) {
            initGuideEvent();
        } else {
            // The posted Runnable calls onResume directly, not through the lifecycle, so after the
            // 3000 ms wait it re-enters this method with flag false and runs initGuideEvent.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    flag = false;
                    if (dialog == null) {
                        onResume();
                    }
                }
            }, 3000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        flag = false;
        LogUtil.e("onPause" + flag);
    }

    @Override
    protected void onStop() {
        super.onStop();
        flag = false;
        LogUtil.e("onStop" + flag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.e("onDestroy" + flag);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isIntercept = false;
        // Unlike BaseAct, any back key event finishes the screen here, without checking for
        // ACTION_DOWN.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            isIntercept = true;
        } else {
            isIntercept = super.onKeyDown(keyCode, event);
        }
        return isIntercept;
    }

}
