/*
 * Application base that records itself as the process-wide instance, sets up Umeng analytics in
 * the normal scenario with debug mode on and unencrypted logs, and stores the screen size in
 * Session at startup.
 */
package com.jalrirex.ecep.android.app;

import android.support.multidex.MultiDexApplication;

import com.umeng.analytics.MobclickAgent;
import com.jalrirex.ecep.data.Session;

public abstract class BaseApp extends MultiDexApplication  {

    /**
     * Null until onCreate runs; getInstance returns whatever was assigned last.
     */
    private static BaseApp instance;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        initUM();
        readDeviceInfo();


    }

    private void initUM() {
        //友盟
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);//设置集成场景（普通的集成场景（提供崩溃，错误统计以及自定义事件的功能））
        MobclickAgent.setDebugMode(true);                         //开启调试模式
        MobclickAgent.enableEncrypt(false);            //关闭日志加密
    }

    /**
     * Pixel width and height are saved under the keys width and height.
     */
    private void readDeviceInfo() {
        //手机屏幕宽度,高度像素
        Session.putSessionInt("width", getResources().getDisplayMetrics().widthPixels);
        Session.putSessionInt("height", getResources().getDisplayMetrics().heightPixels);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
