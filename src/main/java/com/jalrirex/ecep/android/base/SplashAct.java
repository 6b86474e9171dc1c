/*
 * Base launch screen: onCreate shows a full-screen, title-less welcome layout supplied by the
 * subclass, and initGuideEvent then reads a first-launch flag from private SharedPreferences and
 * posts a delayed message to the Handler. The Handler either opens GuideAct with the subclass's
 * guide layouts, button-to-target list and home class, or opens the subclass's home activity.
 * Subclasses supply every layout and target through the abstract getters, and initGuideEvent needs
 * onCreate to have run first because the Handler navigates with mContext.
 */
package com.jalrirex.ecep.android.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.jalrirex.ecep.bean.model.CustomDialogModel;
import com.jalrirex.ecep.bean.model.PageJumpDataModel;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.DialogUtil;

import java.util.ArrayList;

public abstract class SplashAct extends AppCompatActivity {

    private Context mContext = null;
    private boolean isFirstIn = false;

    private static final int Go_Guide = 1001;
    private static final int Go_Home = 1002;
    private static final long Splash_Delay_Millis = 10;
    public static final String IsFirstIn = "IsFirstIn";
    public static final String FirstReferences = "FirstReferences";

    /**
     * Go_Guide hands the home class to GuideAct through a static field before starting it and then
     * finishes this screen. Go_Home shows a dialog instead of navigating when getHomeActClass
     * returns null.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Go_Guide:
                    GuideAct.mHomeActClass = getHomeActClass();
                    Bundle bundle = new Bundle();
                    bundle.putIntArray("GuideLayouts", getGuideLayouts()); // 引导页
                    bundle.putParcelableArrayList("BtIdAndTargetClassList", getBtIdAndTargetClassList());
                    AndroidUtil.goToAct(mContext, GuideAct.class, bundle, true);
                    finish();
                    break;
                case Go_Home:
                    if (getHomeActClass() == null) {
                        String info = "开发人员请在getHomeClass()中设置跳转目标类";
                        DialogUtil.getIntance().showDialog(mContext, new CustomDialogModel(info));
                    } else {
                        AndroidUtil.goToAct(mContext, getHomeActClass(), null, true);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public abstract boolean isBreak();

    public abstract int getWelcomeLayoutId();

    public abstract void initOtherEvent();

    /**
     * 引导页:设置您的引导页
     */
    public abstract int[] getGuideLayouts();

    /**
     * 引导页可跳转页:设置引导页可跳转页面
     */
    public abstract ArrayList<PageJumpDataModel> getBtIdAndTargetClassList();

    /**
     * 主Activity 类
     */
    public abstract Class getHomeActClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mContext = this;
        setContentView(getWelcomeLayoutId());
    }

    public void initGuideEvent() {
        // A missing key reads as true, so a fresh install goes to the guide; with the 10 ms delay
        // the jump happens almost at once.
        isFirstIn = getSharedPreferences(FirstReferences, MODE_PRIVATE).getBoolean(IsFirstIn, true);
        if (!isFirstIn) {
            mHandler.sendEmptyMessageDelayed(Go_Home, Splash_Delay_Millis);
        } else {
            mHandler.sendEmptyMessageDelayed(Go_Guide, Splash_Delay_Millis);
        }
    }
}
