/*
 * Shows a distribution reward amount and rule text, and lets the user pick one of two share
 * targets. The constructor builds the window and wires the close icon and both share rows.
 * setDistributionPrice and setDistributionRule fill the texts afterwards. Choosing a share row
 * closes the dialog and passes a share type to the OnDistributionProductListener, which must be
 * set before either row is tapped.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.util.NumberUtil;

/**
 * 分销商品弹窗
 */
public class DistributionProductDialog extends Dialog {

    private ImageView iv_close;

    private TextView tv_price;

    private LinearLayout ll_wechatFriend, ll_cricleFriend;

    private TextView tv_rule;

    private OnDistributionProductListener onDistributionProductListener;

    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The close icon only dismisses. ll_wechatFriend reports share type 1 and
            // ll_cricleFriend reports 2, each after dismiss, so the dialog is already closing when
            // the listener runs.
            switch (v.getId()) {
                case R.id.iv_close:
                    dismiss();
                    break;
                case R.id.ll_wechatFriend:
                    dismiss();
                    onDistributionProductListener.onDistributionProductClick(1);
                    break;
                case R.id.ll_cricleFriend:
                    dismiss();
                    onDistributionProductListener.onDistributionProductClick(2);
                    break;
            }
        }
    };

    public DistributionProductDialog(@NonNull Context context) {
        super(context, R.style.NoTitleNoFrameDialog);
        initView();
    }

    public void setOnDistributionProductListener(OnDistributionProductListener onDistributionProductListener) {
        this.onDistributionProductListener = onDistributionProductListener;
    }

    /**
     * Can be called any time after construction, because initView has already looked up tv_rule.
     */
    public void setDistributionRule(String distributionRule) {
        tv_rule.setText(distributionRule);
    }

    public void setDistributionPrice(float distributionPrice) {
        // The amount goes through NumberUtil.formatPrice before being placed inside the fixed
        // reward sentence.
        tv_price.setText("分销成功最高可获取" + NumberUtil.getInstance().formatPrice(distributionPrice) + "元奖励");
    }

    private void initView() {
        setContentView(View.inflate(getContext(), R.layout.dialog_distribution, null));

        // A touch outside dismisses the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.dimAmount = 0.5f;
        lp.alpha = 1.0f;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        iv_close = findViewById(R.id.iv_close);
        tv_price = findViewById(R.id.tv_price);
        ll_wechatFriend = findViewById(R.id.ll_wechatFriend);
        ll_cricleFriend = findViewById(R.id.ll_cricleFriend);
        tv_rule = findViewById(R.id.tv_rule);

        ll_wechatFriend.setOnClickListener(onClick);
        ll_cricleFriend.setOnClickListener(onClick);
        iv_close.setOnClickListener(onClick);
    }

    /**
     * 监听接口
     */
    public interface OnDistributionProductListener {
        void onDistributionProductClick(int shareType);
    }
}
