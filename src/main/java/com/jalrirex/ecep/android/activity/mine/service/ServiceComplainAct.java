/*
 * Collects a name, mobile number and message for a customer-service complaint, checks them, and
 * posts them to the server. loadViewData limits the phone field to digits and at most 11
 * characters. The commit button's onClick checks the three fields in a fixed order and stops at
 * the first failure with a toast. commitService shows a wait dialog and sends the form as an
 * ampersand-joined post string through HttpRetrofit. Its callback closes the dialog and then
 * either finishes with RESULT_OK or shows the server's message.
 */
package com.jalrirex.ecep.android.activity.mine.service;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.bean.respond.RootRespond;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.PhoneUtil;

/**
 * 客服与投诉
 */
public class ServiceComplainAct extends BaseAct {
  
    
    @BindView(R.id.et_name) EditText et_name;
    @BindView(R.id.et_phone) EditText et_phone;
    @BindView(R.id.et_content) EditText et_content;

    @Override
    public int getResLayoutId() {
        return R.layout.act_service_complain;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        this.setTopTitle("客服与投诉");
        
        // The number input type and the 11-character LengthFilter together keep typed text to at
        // most eleven digits. setFilters replaces any filters the layout already set.
        et_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] filters = {new InputFilter.LengthFilter(11)};
        et_phone.setFilters(filters);

        et_phone.setHint("请输入手机号");
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.tv_commit})
    public void onClick(View view){
        // Only tv_commit is bound to this handler, so the switch has a single case.
        switch (view.getId()){
            case R.id.tv_commit:
                String name = et_name.getText().toString();
                String phone = et_phone.getText().toString();
                String content = et_content.getText().toString();

                // Checks run in this order: name, phone present, phone format, content. A form
                // missing both name and content reports only the missing name.
                if (TextUtils.isEmpty(name)){
                    showToast("请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)){
                    showToast("请填写联系方式");
                    return;
                }
                if (!PhoneUtil.getInstance().isPhone(phone)){
                    showToast("请填写正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(content)){
                    showToast("请填写服务内容");
                    return;
                }

                commitService(name,phone,content);

                break;
        }
    }

    /**
     * 提交客服投诉
     */
    private void commitService(String name,String phone,String content){
        DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond respond) {
                dismissWaitDialog();
                // Only code 10000 counts as success. Any other code shows the returned message and
                // leaves the form filled, so the user can resubmit.
                if (respond.getCode() == 10000){
                    showToast("提交成功");
                    // RESULT_OK tells a caller that started this screen for a result that the
                    // complaint was accepted, before the screen finishes.
                    setResult(Activity.RESULT_OK);
                    ServiceComplainAct.this.finish();
                }else{
                    showToast(respond.getMsg());
                }
            }
        };
        showWaitDialog();
        // Pairs are joined with '&' in the order userId, userName, TelMobile, content, and values
        // are appended as typed. For example, name "Li" gives "...&userName=Li&TelMobile=...".
        StringBuilder postStr = new StringBuilder();
        postStr.append("userId=").append(getUserId_2());
        postStr.append("&userName=").append(name);
        postStr.append("&TelMobile=").append(phone);
        postStr.append("&content=").append(content);
        // The wait dialog shown just before this request is dismissed in respondModel, so
        // showWaitDialog must stay ahead of the request.
        new HttpRetrofit.Builder()
                        .setContext(mContext)
                        .setApiClass(ApiUtils.class)
                        .setApiMethodName("commitService")
                        .setPostStr(postStr.toString())
                        .setIsBackRootModel(true)
                        .setDataCallBack(dataCallBack)
                        .create();
    }
    
}
