/*
 * Business-cooperation form with a name, a phone number, an optional email and a message. On
 * commit the fields are checked in order, and the first failure stops with a toast. When every
 * check passes, the form is posted, and a response code of 10000 sets RESULT_OK and finishes. That
 * result also makes the calling ServiceAct finish.
 */
package com.jalrirex.ecep.android.activity.mine.service;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
 * 商务合作页面
 */
public class ServiceBusinessAct extends BaseAct {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_mail)
    EditText et_mail;
    @BindView(R.id.et_content)
    EditText et_content;

    @Override
    public int getResLayoutId() {
        return R.layout.act_service_business;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        setTopTitle("商务合作");
        // The phone field accepts digits only and at most 11 characters, which limits input to the
        // length of a mobile number.
        et_phone.setInputType(EditorInfo.TYPE_CLASS_NUMBER);//输入类型为纯数字
        et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});//最大输入长度为11，中文也算一个字符
        et_phone.setHint("请输入手机号");
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.tv_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                String name = et_name.getText().toString();
                String phone = et_phone.getText().toString();
                String mail = et_mail.getText().toString();
                String content = et_content.getText().toString();
                // The checks run in this order: name present, phone present, phone format, email
                // format (only if filled in), message present.
                if (TextUtils.isEmpty(name)) {
                    showToast("请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("请填写手机号码");
                    return;
                }
                if (!PhoneUtil.getInstance().isPhone(phone)) {
                    showToast("请填写正确的手机号码");
                    return;
                }
                // Email is optional. An empty field passes, and only a non-empty one has to match
                // the email format.
                if (!TextUtils.isEmpty(mail) && !PhoneUtil.getInstance().isEmail(mail)) {
                    showToast("请填写正确的邮箱");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    showToast("请填写留言内容");
                    return;
                }

                commitService(name, phone, content);
                break;
        }
    }

    private void commitService(String name, String phone, String content) {
        DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond respond) {
                dismissWaitDialog();
                // Code 10000 counts as success. Any other code shows the server's msg text and
                // keeps the form open for another try.
                if (respond.getCode() == 10000) {
                    showToast("提交成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(respond.getMsg());
                }
            }
        };
        showWaitDialog();
        StringBuilder params = new StringBuilder();
        params.append("userName=" + name);
        params.append("&TelMobile=" + phone);
        // The email is read from the field again here rather than being passed in. The body then
        // has the form "userName=A&TelMobile=13800000000&email=&content=hi".
        params.append("&email=" + et_mail.getText().toString());
        params.append("&content=" + content);
        // The request asks for the root response model, which matches the RootRespond callback
        // that reads the code and msg.
        new HttpRetrofit.Builder<ApiUtils>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("commitBusiness")
                .setPostStr(params.toString())
                .setIsBackRootModel(true)
                .setDataCallBack(dataCallBack)
                .create();
    }
}
