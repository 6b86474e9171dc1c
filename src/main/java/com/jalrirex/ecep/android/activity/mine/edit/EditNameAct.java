/*
 * Shows the current nickname, read from the "nickname" extra, in an edit field with the cursor
 * placed at its end, and offers a clear button that empties the field.
 */
package com.jalrirex.ecep.android.activity.mine.edit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.presenter.IBasePresenter;

public class EditNameAct extends BaseAct {

    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;


    @Override
    public int getResLayoutId() {
        return R.layout.act_edit_name;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        setTopTitle("编辑个人信息");

        // The key here is lowercase "nickname". Both the extras and this value must be present,
        // because getExtras() and nickName.length() are used without checks.
        String nickName = getIntent().getExtras().getString("nickname");
        et_nickname.setText(nickName);
        // Placing the selection at the text length puts the cursor after the last character.
        et_nickname.setSelection(nickName.length());
    }

    /**
     * Only iv_clear is wired; it replaces the text with an empty string.
     */
    @OnClick({R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                et_nickname.setText("");
                break;
        }
    }
}
