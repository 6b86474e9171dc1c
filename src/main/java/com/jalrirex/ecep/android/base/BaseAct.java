/*
 * Activity base that wraps each screen in the shared act_base frame: a top bar with title, left
 * and right button areas, and a content area into which the subclass layout from getResLayoutId is
 * inflated. onCreate binds the frame views, inflates the subclass layout, binds ButterKnife,
 * creates and attaches the presenter, then calls loadViewData, in that order. A static list tracks
 * every live BaseAct in creation order and a static field tracks the one between onStart and
 * onPause, which the static finish and lookup methods use. It also forwards lifecycle events to
 * the presenter and Umeng, and provides wait dialog, toast, fragment and user id helpers.
 */
package com.jalrirex.ecep.android.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.dialog.WaitDialog;
import com.jalrirex.ecep.android.view.IBaseView;
import com.jalrirex.ecep.bean.model.CustomDialogModel;
import com.jalrirex.ecep.data.UserInfo;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.DialogUtil;
import com.jalrirex.ecep.util.SPUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;

/**
 * Activity公共基类
 */

public abstract class BaseAct<V, P extends IBasePresenter> extends AppCompatActivity implements IBaseView {

    /**
     * Set in onStart and cleared in onPause, so it is null while no BaseAct is between those
     * calls.
     */
    private static BaseAct mForegroundActivity = null;
    /**
     * Each instance is added in onCreate and removed in onDestroy, so the list holds live
     * activities in creation order.
     */
    private static final List<BaseAct> mActivitys = new LinkedList<>();

    public Context mContext;
    protected String Tag = getClass().getSimpleName();
    protected Toast toast;
    protected int pageIndex = 1;
    protected int pageSize = 10;
    protected boolean isRefresh = true;
    public P presenter;
    protected int requestCount = 0;
    protected int responseCount = 0;
    /**
     * 上面空间
     */
    public FrameLayout baseTopLayout;
    public TextView baseTopTitleBtView;
    public LinearLayout baseTopLeftBtLayout;
    public LinearLayout baseTopRightBtLayout;
    /**
     * 自定义布局
     */
    public LinearLayout baseContentLayout;
    protected StringBuilder parameter = new StringBuilder();

    /**
     * These values match the cases in initBaseLayoutStyle.
     */
    public final int TopVisible_BottomGone = 0;
    public final int TopVisible_BottomVisible = 1;
    public final int TopGone_BottomVisible = 2;
    public final int TopGone_BottomGone = 3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去标题兰
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        mContext = this;
        // super.setContentView is called because this class's own setContentView overrides always
        // throw; the no-title window feature above must be requested before this.
        super.setContentView(R.layout.act_base);
        // Registered before initSuperView, so the screen is already in the list while its own
        // setup code runs.
        mActivitys.add(this);

        initSuperView(savedInstanceState);
    }

    private void initSuperView(@Nullable Bundle savedInstanceState) {
        //设置状态栏颜色
        AndroidUtil.initWindowStatusBarColor(this,R.color.color5);

        // Frame views can be found only after act_base is set above.
        baseTopLayout = bingView(R.id.baseTopLayout);
        baseContentLayout = bingView(R.id.baseContentLayout);
        baseTopLeftBtLayout = bingView(R.id.baseTopLeftBtLayout);
        baseTopRightBtLayout = bingView(R.id.baseTopRightBtLayout);
        baseTopTitleBtView = bingView(R.id.baseTopTitleBtView);

        // Top bar starts visible; subclasses can call initBaseLayoutStyle again to hide it.
        initBaseLayoutStyle(TopVisible_BottomGone);
        //初始化view事件
        initBaseViewEnvent();

        //加载子类布局
        View companyServiceView = LayoutInflater.from(this).inflate(getResLayoutId(), null);
        if (companyServiceView != null) {
            // Inflated with no parent, so the size comes from the MATCH_PARENT params given here.
            baseContentLayout.addView(companyServiceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // ButterKnife binds after the subclass layout is in the content area, so its annotated
            // views can be found.
            ButterKnife.bind(this);
            initViewEnvent();
            //获得P层(公用)
            presenter = initPresenter();
            if (presenter != null) {
                presenter.attach(this);
            }
        } else {
            DialogUtil.getIntance().showDialog(this, new CustomDialogModel("请设置layout-xml"));
        }
        //加载数据
        loadViewData(savedInstanceState);
    }

    //初始view事件
    protected void initViewEnvent() {
    }

    public abstract int getResLayoutId();

    public abstract P initPresenter();

    public abstract void loadViewData(@Nullable Bundle savedInstanceState);

    /**
     * Every setContentView overload shows a warning dialog and then throws, so layouts must come
     * from getResLayoutId.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        throwWarnInfo();
    }

    @Override
    public void setContentView(View view) {
        throwWarnInfo();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        throwWarnInfo();
    }

    public void throwWarnInfo() {
        String warnInfo = "setContentView()无效，已被拦截，请不要使用此方法设置layout！请在getResLayoutId()设置相应layout-xml";
        DialogUtil.getIntance().showDialog(this, new CustomDialogModel(warnInfo));
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 绑定控件(优化findViewById)
     *
     * @param viewId id
     */
    public <T extends View> T bingView(int viewId) {
        // The cast is unchecked, so a wrong target type fails with ClassCastException where the
        // result is assigned.
        return (T) findViewById(viewId);
    }


    /**
     * 上面的标题
     * @param text
     */
    public void setTopTitle(String text) {
        // Null or empty text is ignored and the current title stays.
        if (!TextUtils.isEmpty(text)) {
            baseTopTitleBtView.setText(text);
        }
    }
    /**
     * 上面的标题
     * @param redId
     */
    public void setTopTitle(int redId) {
        setTopTitle(mContext.getString(redId));
    }

    @Override
    protected void onStart() {
        // The presenter is started before super.onStart and before this screen becomes the
        // foreground one.
        if (presenter != null) {
            presenter.onStart();
        }
        mForegroundActivity = this;
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //推迟在每个Actovity 类中必须调用的方法。该函数用于保存多少Session 以及Session 的时长、启动时间、使用的累计时间等。
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        // Cleared before super.onPause, so getForegroundActivity returns null from then until the
        // next onStart.
        mForegroundActivity = null;
        super.onPause();
        //推迟在每个Actovity 类中必须调用的方法。该函数用于保存多少Session 以及Session 的时长、启动时间、使用的累计时间等。
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onDestroy() {
        // Teardown order: detach the presenter, drop this screen from the list, run destroyCalls,
        // close the wait dialog, then super.onDestroy.
        if (presenter != null) {
            presenter.dettach();
        }
        if (mActivitys != null && mActivitys.size() > 0) {
            mActivitys.remove(this);
        }
        destroyCalls();
        dismissWaitDialog();
        super.onDestroy();

    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * 页面格式
     *
     * @param type TopVisible_BottomGone = 0;
     *             TopVisible_BottomVisible = 1;
     *             TopGone_BottomVisible = 2;
     *             TopGone_BottomGone = 3;
     */
    public void initBaseLayoutStyle(int type) {
        // Only the top bar is changed: types 0 and 1 show it, 2 and 3 hide it, and other values
        // leave it as is.
        switch (type) {
            case 0:
                baseTopLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                baseTopLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                baseTopLayout.setVisibility(View.GONE);
                break;
            case 3:
                baseTopLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 初始化控件 监听事件
     */
    private void initBaseViewEnvent() {
        // The left top button area finishes the screen.
        baseTopLeftBtLayout.setOnClickListener(topLeftBtOnClick);
    }

    /**
     * 头部左侧布局点击事件
     */
    private View.OnClickListener topLeftBtOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    private WaitDialog waitDialog = null;

    /**
     * 显示加载框
     */
    @Override
    public void showWaitDialog() {
        // A new dialog is built only when none exists or the last one is not showing, so repeated
        // calls do not stack dialogs.
        if (waitDialog == null || !waitDialog.isShowing()) {
            waitDialog = new WaitDialog(mContext);
            waitDialog.show();
        }
    }

    /**
     * 关闭加载框
     */
    @Override
    public void dismissWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    public void changeFragment(int viewId, Fragment fragment, Bundle bundle) {
        // Arguments are set only for a non-null bundle; both paths replace whatever fragment is in
        // viewId and commit.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().replace(viewId, fragment).commit();
        } else {
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(viewId, fragment).commit();
        }
    }

    public boolean getIsRefresh() {
        return isRefresh;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    /**
     * 关闭所有Activity
     */
    public static void finishAllAct() {
        List<BaseAct> copy;
        // Finishing works on a copy taken under the list lock, so the list can change during the
        // loop without breaking it.
        synchronized (mActivitys) {
            copy = new ArrayList<>(mActivitys);
        }
        for (BaseAct activity : copy) {
            activity.finish();
        }
    }

    /**
     * 关闭除except之外的所有Activity
     */
    public static void finishAllAct(BaseAct except) {
        List<BaseAct> copy;
        synchronized (mActivitys) {
            copy = new ArrayList<>(mActivitys);
        }
        for (BaseAct activity : copy) {
            // Compared by reference; except is left running.
            if (activity != except) {
                activity.finish();
            }

        }
    }

    public static boolean hasActivity() {
        return mActivitys.size() > 0;
    }

    /**
     * 获取前台Activity
     */
    public static BaseAct getForegroundActivity() {
        return mForegroundActivity;
    }

    /**
     * 获取当前Activity（堆栈中最后一个压栈的）
     */
    public static BaseAct getCurrentActivity() {
        List<BaseAct> copy;
        synchronized (mActivitys) {
            copy = new ArrayList<>(mActivitys);
        }
        // Returns the most recently created live BaseAct, or null when none exist.
        return copy.size() > 0 ? copy.get(copy.size() - 1) : null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isIntercept = false;
        // Only the ACTION_DOWN back event finishes the screen and is consumed; every other key
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            isIntercept = true;
        } else {
            isIntercept = super.onKeyDown(keyCode, event);
        }
        return isIntercept;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button finishes the screen, and super still runs for every item.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void exitApp() {
        finishAllAct();
        // Kills the process after finish is requested on every tracked screen.
        android.os.Process.killProcess(android.os.Process.myPid());// 删除当前进程
    }


    public void registCall(Call call) {
    }

    public void destroyCalls() {
        for (Call call : mCalls) {
        }
    }

    private static List<Call> mCalls = new LinkedList<>();


    /**
     * 获取Toast
     */
    private void initToast() {
        if (toast != null) {
            // The previous toast is cancelled and a new one built, so each message replaces the
            // last instead of queueing.
            toast.cancel();
        }
        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
    }

    /**
     * 展示信息
     *
     * @param message
     */
    public void showToast(final String message) {
        initToast();
        // Every message gets a fixed prefix.
        toast.setText("e城e品：" + message);
        toast.show();
    }

    public String getUserId_2() {
        // Falls back to the userId entry in the ecep_config preferences when UserInfo holds no id.
        String userId = UserInfo.getInstance().getUserID();
        if (TextUtils.isEmpty(userId)) {
            SPUtil spUtil = SPUtil.getInstance();
            userId = spUtil.setSpName(mContext, "ecep_config").getString("userId");
        }
        return userId;
    }
}
