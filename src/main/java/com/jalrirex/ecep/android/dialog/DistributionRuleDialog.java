/*
 * Shows rule text in a full-width dialog. setDistributionRule sets the text, and the close icon or
 * a touch outside dismisses the dialog.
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
 * 分销规则
 */
public class DistributionRuleDialog extends Dialog {

    private ImageView iv_close;

    private TextView tv_rule;

    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The close icon is the only view wired to this handler.
            switch (v.getId()) {
                case R.id.iv_close:
                    dismiss();
                    break;
            }
        }
    };

    public DistributionRuleDialog(@NonNull Context context) {
        super(context, R.style.NoTitleNoFrameDialog);
        initView();
    }

    /**
     * Writes straight into tv_rule, which the constructor has already found, so it can be called
     * before or after show.
     */
    public void setDistributionRule(String distributionRule) {
        tv_rule.setText(distributionRule);
    }

    private void initView() {
        setContentView(View.inflate(getContext(), R.layout.dialog_distribution_rule, null));

        setCanceledOnTouchOutside(true);
        // Vertically centred and stretched to the full width, with the background behind dimmed by
        // half.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.dimAmount = 0.5f;
        lp.alpha = 1.0f;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        iv_close = findViewById(R.id.iv_close);
        tv_rule = findViewById(R.id.tv_rule);

        iv_close.setOnClickListener(onClick);
    }
}
