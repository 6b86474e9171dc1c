/*
 * Two callbacks, confirm and cancel, each receiving the dialog that raised it.
 */
package com.jalrirex.ecep.android.widget.callback;

import android.content.DialogInterface;

public interface IDialogCallback {
    void onConfirm(DialogInterface dialog);

    void onCancel(DialogInterface dialog);
}
