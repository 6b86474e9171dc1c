/*
 * Bottom sheet offering two share targets. Tapping ll_wechatFriend or ll_cricleFriend closes the
 * sheet and reports the matching code through OnShareTypeListener, which is registered with
 * setOnPayTypeListener; tv_sure only closes it.
 */
package com.jalrirex.ecep.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrirex.ecep.R;

public class ShareTypeDialog extends Dialog {

    private LinearLayout ll_wechatFriend;
    private LinearLayout ll_cricleFriend;
    private TextView tv_sure;

    /**
     * Receiver for share choices; nothing in this class sets it, so callers supply it through
     * setOnPayTypeListener.
     */
    private OnShareTypeListener onShareTypeListener;

    public ShareTypeDialog(@NonNull Context context) {
        super(context, R.style.NoTitleNoFrameBottomDialog);
        initView();
    }

    private void initView() {
        setContentView(View.inflate(getContext(), R.layout.dialog_share_type, null));

        setCanceledOnTouchOutside(true);

        // Anchored to the bottom at full width with the background dimmed to half; the changed
        // attributes apply only once written back.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
        lp.dimAmount = 0.5f;
        lp.alpha = 1f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        ll_wechatFriend = (LinearLayout) findViewById(R.id.ll_wechatFriend);
        ll_cricleFriend = (LinearLayout) findViewById(R.id.ll_cricleFriend);
        tv_sure = (TextView) findViewById(R.id.tv_sure);

        ll_wechatFriend.setOnClickListener(onClick);
        ll_cricleFriend.setOnClickListener(onClick);
        tv_sure.setOnClickListener(onClick);
    }

    public void setOnPayTypeListener(OnShareTypeListener onShareTypeListener) {
        this.onShareTypeListener = onShareTypeListener;
    }

    public interface OnShareTypeListener {
        /**
         * @param shareType 1:微信 2:朋友圈
         */
        void onShareTypeClick(int shareType);
    }

    private View.OnClickListener onClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Each share row dismisses first and then notifies, so the listener must be set
                // before either row is tapped; no choice is remembered between taps.
                case R.id.ll_wechatFriend:
                    dismiss();
                    onShareTypeListener.onShareTypeClick(1);
                    break;
                case R.id.ll_cricleFriend:
                    dismiss();
                    onShareTypeListener.onShareTypeClick(2);
                    break;
                // tv_sure closes the sheet without reporting any share type.
                case R.id.tv_sure:
                    dismiss();
                    break;
            }
        }
    };
}
