/*
 * Shows a fixed notice in a vertically centred, full-width dialog with a half-dimmed background.
 * The close icon, the tv_look label and a touch outside each simply dismiss it.
 */
package com.jalrirex.ecep.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrirex.ecep.R;

/**
 * 分销等级提醒弹窗
 */
public class DistributionLevelNotifiDialog extends Dialog {

    private ImageView iv_close;

    private TextView tv_look;

    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both ids lead to the same dismiss, so nothing is reported back to the caller.
            switch (v.getId()) {
                case R.id.iv_close:
                    dismiss();
                    break;
                case R.id.tv_look:
                    dismiss();
                    break;
            }
        }
    };

    /**
     * All window setup and view wiring happen here, so the dialog can be shown as soon as it is
     * built, with no further calls.
     */
    public DistributionLevelNotifiDialog(@NonNull Context context) {
        super(context, R.style.NoTitleNoFrameDialog);
        initView();
    }

    private void initView() {
        setContentView(View.inflate(getContext(), R.layout.dialog_distribution_level_notifi, null));

        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.dimAmount = 0.5f;
        lp.alpha = 1.0f;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        iv_close = findViewById(R.id.iv_close);
        tv_look = findViewById(R.id.tv_look);

        iv_close.setOnClickListener(onClick);
        tv_look.setOnClickListener(onClick);
    }
}
