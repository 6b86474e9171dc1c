/*
 * Shows a coupon gift amount in one of two layouts and tells the caller when the user leaves it.
 * The constructor builds the window, setCouponPrice fills the amount, and setGiftViewType picks
 * which controls are visible. A touch outside does not close the dialog. The close icon, the draw
 * label and the back key each dismiss it and then call the OnGiftListener, which must be set
 * before any of them is used.
 */
package com.jalrirex.ecep.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.util.NumberUtil;

/**
 * 赠送弹窗
 */
public class GiftDialog extends Dialog {

    private ImageView iv_close;

    private TextView tv_price;

    private TextView tv_coupon, tv_draw;

    private OnGiftListener onGiftListener;

    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_close:
                    dismiss();
                    onGiftListener.onGiftClick();
                    break;
                case R.id.tv_draw:
                    dismiss();
                    onGiftListener.onGiftClick();
                    break;
            }
        }
    };

    /**
     * 监听接口
     */
    public interface OnGiftListener {
        void onGiftClick();
    }

    public GiftDialog(@NonNull Context context) {
        super(context, R.style.NoTitleNoFrameDialog);
        initView();
    }

    public void setOnGiftListener(OnGiftListener onGiftListener) {
        this.onGiftListener = onGiftListener;
    }

    private void initView() {
        setContentView(View.inflate(getContext(), R.layout.dialog_gift, null));

        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.dimAmount = 0.5f;
        lp.alpha = 1.0f;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        tv_price = findViewById(R.id.tv_price);
        tv_coupon = findViewById(R.id.tv_coupon);
        tv_draw = findViewById(R.id.tv_draw);
        iv_close = findViewById(R.id.iv_close);

        tv_draw.setOnClickListener(onClick);
        iv_close.setOnClickListener(onClick);
    }

    public void setCouponPrice(float price) {
        // Shows the amount as formatted by NumberUtil.formatPrice, with no currency text added
        // here.
        tv_price.setText(NumberUtil.getInstance().formatPrice(price));
    }

    /**
     * 切换视图显示
     *
     * @param type 视图类型，1 或 2
     */
    public void setGiftViewType(int type) {
        // Type 1 shows only tv_draw and hides the close icon, so the draw label is the on-screen
        // way out. Type 2 swaps in tv_coupon and the close icon. Other values leave visibility
        // unchanged.
        if (type == 1) {
            tv_coupon.setVisibility(View.GONE);
            iv_close.setVisibility(View.GONE);
            tv_draw.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            tv_draw.setVisibility(View.GONE);
            tv_coupon.setVisibility(View.VISIBLE);
            iv_close.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // A back press dismisses and notifies the listener the same way the close icon does, then
        // still passes the event to Dialog's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            dismiss();
            onGiftListener.onGiftClick();
        }
        return super.onKeyDown(keyCode, event);
    }
}
