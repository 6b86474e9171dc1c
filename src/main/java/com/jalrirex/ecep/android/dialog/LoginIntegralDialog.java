/*
 * Shows the points earned at login in a vertically centred, full-width dialog that a touch outside
 * does not close. The tv_btn label dismisses it.
 */
package com.jalrirex.ecep.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalrirex.ecep.R;

/**
 * 登录积分弹窗
 */
public class LoginIntegralDialog extends Dialog {

    private TextView tv_loginInfo;

    private TextView tv_integral;

    private TextView tv_btn;

    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // tv_btn is the only view given this handler.
            switch (v.getId()) {
                case R.id.tv_btn:
                    dismiss();
                    break;
            }
        }
    };

    /**
     * All window setup and view lookups happen here, so setLoginIntegral can follow straight away.
     */
    public LoginIntegralDialog(@NonNull Context context) {
        super(context, R.style.NoTitleNoFrameDialog);
        initView();
    }

    private void initView() {
        setContentView(View.inflate(getContext(), R.layout.dialog_login_integral, null));

        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.dimAmount = 0.5f;
        lp.alpha = 1.0f;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        tv_loginInfo = findViewById(R.id.tv_loginInfo);
        tv_integral = findViewById(R.id.tv_integral);
        tv_btn = findViewById(R.id.tv_btn);

        tv_btn.setOnClickListener(onClick);
    }

    /**
     * Shows the integer as plain decimal text, so 15 becomes "15".
     */
    public void setLoginIntegral(int integral) {
        tv_integral.setText(String.valueOf(integral));
    }
}
