/*
 * Lets the user pick between two pay options in a bottom sheet and confirm with tv_sure. Tapping
 * ll_wechatPay or ll_aliPay stores a numeric type and swaps the two check icons; confirming
 * dismisses the sheet and hands the stored type to OnPayTypeListener.
 */
package com.jalrirex.ecep.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrirex.ecep.R;

public class PayTypeDialog extends Dialog {

    private LinearLayout ll_wechatPay;
    private ImageView iv_wechat;

    private LinearLayout ll_aliPay;
    private ImageView iv_aliPay;

    private TextView tv_sure;

    private OnPayTypeListener onPayTypeListener;

    /**
     * Chosen pay type: 1 after ll_wechatPay is tapped, 2 after ll_aliPay. It starts at 2, so
     * confirming without tapping either row reports 2.
     */
    private int type = 2;

    public PayTypeDialog(@NonNull Context context) {
        super(context, R.style.NoTitleNoFrameBottomDialog);
        initView();
    }

    private void initView() {
        setContentView(View.inflate(getContext(), R.layout.dialog_pay_type, null));

        setCanceledOnTouchOutside(true);

        // Bottom-anchored, full-width window with the background dimmed to half; the changed
        // attributes only take effect once written back.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
        lp.dimAmount = 0.5f;
        lp.alpha = 1f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        ll_wechatPay = (LinearLayout) findViewById(R.id.ll_wechatPay);
        iv_wechat = (ImageView) findViewById(R.id.iv_wechat);
        ll_aliPay = (LinearLayout) findViewById(R.id.ll_aliPay);
        iv_aliPay = (ImageView) findViewById(R.id.iv_aliPay);
        tv_sure = (TextView) findViewById(R.id.tv_sure);

        ll_wechatPay.setOnClickListener(onClick);
        ll_aliPay.setOnClickListener(onClick);
        tv_sure.setOnClickListener(onClick);
    }

    public void setOnPayTypeListener(OnPayTypeListener onPayTypeListener) {
        this.onPayTypeListener = onPayTypeListener;
    }

    public interface OnPayTypeListener {
        void onPayTypeClick(int payType);
    }

    private View.OnClickListener onClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_sure: {
                    if (onPayTypeListener == null) {

                    }

                    // The sheet closes before the listener runs, and the listener must be set
                    // because it is called directly.
                    dismiss();
                    onPayTypeListener.onPayTypeClick(type);
                }
                break;
                case R.id.ll_wechatPay: {
                    type = 1;
                    // Each row marks its own icon selected and the other unselected, so after any
                    // tap only one option shows as chosen.
                    iv_wechat.setImageResource(R.mipmap.icon_select);
                    iv_aliPay.setImageResource(R.mipmap.icon_unselect);
                }
                break;
                case R.id.ll_aliPay: {
                    type = 2;
                    iv_aliPay.setImageResource(R.mipmap.icon_select);
                    iv_wechat.setImageResource(R.mipmap.icon_unselect);
                }
                break;
            }
        }
    };
}
