/*
 * Collects free-text feedback and posts it to the server. loadViewData sizes the input box from a
 * height value kept in Session; a tv_commit click checks that the text is non-empty, then
 * commitFeedback shows a wait dialog, builds a form-style body with the user id, the content and a
 * fixed buyer type, and sends it through HttpRetrofit to the commitFeedback API method. On a
 * response code of 10000 the activity returns RESULT_OK and closes; any other code toasts the
 * server's message and keeps the screen open.
 */
package com.jalrirex.ecep.android.activity.other;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.bean.respond.RootRespond;
import com.jalrirex.ecep.data.Session;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;

public class FeedbackAct extends BaseAct {

    @BindView(R.id.et_feedback)
    EditText et_feedback;

    @Override
    public int getResLayoutId() {
        return R.layout.act_feedback;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        setTopTitle("建议与反馈");

        ViewGroup.LayoutParams layoutParams = et_feedback.getLayoutParams();
        // Two fifths of the stored height, multiplied before dividing so integer division
        // truncates only once: 1920 gives 3840 / 5 = 768, and 1001 gives 2002 / 5 = 400.
        layoutParams.height = Session.getSessionInt("height") * 2 / 5;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.tv_commit})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_commit) {
            String et_feedback_value = et_feedback.getText().toString();
            // TextUtils.isEmpty only rejects zero-length text, so input made only of spaces passes
            // and is sent.
            if (TextUtils.isEmpty(et_feedback_value)) {
                showToast("请填写反馈内容");
            }else {
                commitFeedback(et_feedback_value);
            }
        }
    }

    private void commitFeedback(String feedbackInfo){
        DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {

            @Override
            public void respondModel(RootRespond respond) {
                // The wait dialog opened before the request is closed first, whichever code comes
                // back.
                dismissWaitDialog();
                if (respond.getCode() == 10000) {
                    showToast("提交成功");
                    // RESULT_OK tells the calling screen that the submission succeeded before this
                    // activity finishes.
                    setResult(RESULT_OK);
                    finish();
                }else {
                    showToast(respond.getMsg());
                }
            }
        };
        showWaitDialog();

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("user_id=").append(getUserId_2());
        stringBuilder.append("&user_content=").append(feedbackInfo);
        stringBuilder.append("&type=buyer");

        new HttpRetrofit.Builder<RootRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("commitFeedback")
                .setPostStr(stringBuilder.toString())
                .setIsBackRootModel(true)
                .setDataCallBack(dataCallBack)
                .create();
    }
}
