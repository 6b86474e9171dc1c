/*
 * Shows a custom progress layout as a centered dialog with no background dim, which a touch
 * outside does not close.
 */
package com.jalrirex.ecep.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.jalrirex.ecep.R;

/**
 * 等待提示弹出
 *
 */
public class WaitDialog extends Dialog {

    public WaitDialog(Context context) {
        super(context, R.style.NoTitleNoFrameDialog);

        setContentView(View.inflate(getContext(), R.layout.custom_progressbar, null));


        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.0f;
        params.alpha = 1.0f;
        getWindow().setAttributes(params);


        // Only outside touches are ignored; the back key can still cancel it, since cancelable is
        // left at its default.
        setCanceledOnTouchOutside(false);

    }
}
