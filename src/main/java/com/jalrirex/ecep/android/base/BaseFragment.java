/*
 * Fragment base that loads its content lazily: onCreateView inflates the layout and binds
 * ButterKnife, but the presenter and loadViewData run only once the view exists, the fragment is
 * visible, and this view has not loaded yet. Visibility comes from the user visible hint and the
 * hidden state, and a change in either can trigger the load. Dialogs go through the host BaseAct,
 * and page timing is sent to Umeng in onResume and onPause.
 */
package com.jalrirex.ecep.android.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.jalrirex.ecep.android.view.IBaseView;
import com.jalrirex.ecep.data.UserInfo;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.SPUtil;

public abstract class BaseFragment<V, P extends IBasePresenter> extends Fragment implements IBaseView {

    public Context mContext;
    public BaseAct mActivity;
    protected String Tag = getClass().getSimpleName();
    protected View mRootView;
    protected Toast toast;
    protected int pageIndex = 1;
    protected int pageSize = 10;
    protected boolean isRefresh = true;
    public P presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseAct, or this cast throws ClassCastException.
        mActivity = (BaseAct) getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // Each new view resets isFirstLoad, so a fragment whose view is rebuilt loads again.
        isFirstLoad = true;
        mRootView = inflater.inflate(getResLayoutId(), container, false);
        ButterKnife.bind(this, mRootView);
        isPrepared = true;
        isVisible = getUserVisibleHint() && !isHidden();
        lazyLoad();
        return mRootView;
    }

    /**
     * A new view takes isVisible from the visible hint and the hidden state; after that,
     * setUserVisibleHint and onHiddenChanged set it, and loading waits for it.
     */
    private boolean isVisible;
    /**
     * True from onCreateView until onDestroyView.
     */
    private boolean isPrepared;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        isVisible = true;
        lazyLoad();
    }

    protected void onInvisible() {
        isVisible = false;
    }

    /**
     * Cleared by lazyLoad on its first run for the current view.
     */
    private boolean isFirstLoad = true;

    protected void lazyLoad() {
        // All three gates must pass, e.g. a page built off screen with hint false skips the load,
        // and a later setUserVisibleHint(true) loads it once.
        if (!isPrepared || !isVisible || !isFirstLoad) {
            return;
        } else {
            isFirstLoad = false;
        }

        //懒加载初始化子类的所有公共方法
        //初始化获取presenter
        if (presenter != null) {
            // A presenter from an earlier view is detached before a new one replaces it.
            presenter.dettach();
        }
        presenter = initPresenter();
        //presenter 依附
        if (presenter != null) {
            presenter.attach(this);
        }
        //初始化与网络加载方法
        loadViewData(getArguments());
        //进行命令开始
        if (presenter != null) {
            // The presenter starts only after loadViewData has run with the fragment arguments,
            // which may be null.
            presenter.onStart();
        }
    }


    public void onRefreshData() {
    }

    public abstract int getResLayoutId();

    public abstract P initPresenter();

    public abstract void loadViewData(@Nullable Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;

    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the package name, so every fragment reports under the same page.
        MobclickAgent.onPageStart(getActivity().getPackageName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getActivity().getPackageName());
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.dettach();
        }
        super.onDestroy();

    }

    @Override
    public Context getContext() {
        // Returns the host stored in onAttach rather than Fragment's own context, so it is null
        // before onAttach.
        return mActivity;
    }

    @Override
    public void showWaitDialog() {
        // Dialogs are shown and closed through the host activity.
        mActivity.showWaitDialog();
    }

    @Override
    public void dismissWaitDialog() {
        mActivity.dismissWaitDialog();
    }


    public boolean getIsRefresh() {
        return isRefresh;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    /**
     * 获取Toast
     */
    private void initToast() {
        if (toast != null) {
            toast.cancel();
        }
        // Cancelling the old toast first makes each message replace the previous one.
        toast = Toast.makeText(mActivity, "", Toast.LENGTH_SHORT);
    }

    /**
     * 展示信息
     *
     * @param message
     */
    public void showToast(final String message) {
        initToast();
        toast.setText("e城e品："+message);
        toast.show();
    }

    public String getUserId() {
        String userId = UserInfo.getInstance().getUserID();
        if (TextUtils.isEmpty(userId)){
            SPUtil spUtil =  SPUtil.getInstance();
            // Falls back to the ecep_config preferences when UserInfo has no id, using the host as
            // context.
            userId = spUtil.setSpName(mActivity,"ecep_config").getString("userId");
        }
        return userId;
    }

    protected StringBuilder parameter = new StringBuilder();

}
