/*
 * Builds a prompt dialog with a title, a message and one or two buttons from a CustomDialogModel.
 * The constructor only sets the style. init must follow: it inflates the layout, fills it from the
 * model, sizes the window and returns the dialog so calls can be chained. Empty texts fall back to
 * defaults, and a missing click listener falls back to closing the dialog.
 */
package com.jalrirex.ecep.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.bean.model.CustomDialogModel;
import com.jalrirex.ecep.data.Session;

/**
 * 自定义提示框
 */

public class CustomDialog extends Dialog {

    private CustomDialogModel mCustomDialogModel;
    private TextView titleView, infoView, button0View, button1View;
    private View lineView;

    /**
     * Default action for either button when the model gives no listener for it.
     */
    private View.OnClickListener closeOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public CustomDialog(Context context) {
        super(context, R.style.NoTitleNoFrameDialog);
    }

    public CustomDialog init(CustomDialogModel customDialogModel) {
        mCustomDialogModel = customDialogModel;
        initView();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.dimAmount = 0.5f;
        layoutParams.alpha = 1.0f;
        // Four fifths of the session's stored "width", with the division done first in integer
        // math. 1080 gives 216 * 4 = 864, and 1082 gives the same 864.
        layoutParams.width = Session.getSessionInt("width") / 5 * 4;
        getWindow().setAttributes(layoutParams);
        return this;
    }

    private void initView() {
        View layout = View.inflate(getContext(), R.layout.dialog_custom, null);
        setContentView(layout);

        titleView = layout.findViewById(R.id.titleView);
        infoView = layout.findViewById(R.id.infoView);
        button0View = layout.findViewById(R.id.button0View);
        button1View = layout.findViewById(R.id.button1View);
        lineView = layout.findViewById(R.id.lineView);

        loadViewContent();
    }

    private void loadViewContent() {
        // With a null model the views keep whatever the layout defines.
        if (mCustomDialogModel != null) {
            if (TextUtils.isEmpty(mCustomDialogModel.getTitle())) {
                titleView.setText("温馨提示");
            } else {
                titleView.setText(mCustomDialogModel.getTitle());
            }

            if (TextUtils.isEmpty(mCustomDialogModel.getInfo())) {
                infoView.setText("请开发人员设置提示内容！");
            } else {
                infoView.setText(mCustomDialogModel.getInfo());
            }

            // With a model set, the first button is always shown. The second button appears only
            // when the model gives it a name.
            button0View.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mCustomDialogModel.getButton0Name())) {
                button0View.setText("确定");
            } else {
                button0View.setText(mCustomDialogModel.getButton0Name());
            }
            if (mCustomDialogModel.getButton0OnClick() == null) {
                button0View.setOnClickListener(closeOnClick);
            } else {
                button0View.setOnClickListener(mCustomDialogModel.getButton0OnClick());
            }

            // An empty second button name hides both button1View and lineView.
            if (TextUtils.isEmpty(mCustomDialogModel.getButton1Name())) {
                button1View.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
            } else {
                button1View.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.VISIBLE);
                button1View.setText(mCustomDialogModel.getButton1Name());
                if (mCustomDialogModel.getButton1OnClick() == null) {
                    button1View.setOnClickListener(closeOnClick);
                } else {
                    button1View.setOnClickListener(mCustomDialogModel.getButton1OnClick());
                }
            }
        }
    }
}
