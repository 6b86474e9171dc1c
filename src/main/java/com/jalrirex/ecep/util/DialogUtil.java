/*
 * Builds and shows alert dialogs for the app through one shared instance, which getIntance
 * returns. The public showDialog path keeps one CustomDialog in infoDialog. It reuses that dialog
 * while calls come from the same Context object and builds a new one when the Context changes.
 * setDialogKeyLinster and dismiss act on whichever dialog that path built last. The private
 * helpers build standard AlertDialogs: a network-settings prompt, an info dialog whose optional
 * buttons forward to an IDialogCallback, and an exit confirmation that ends the process. The
 * network and exit helpers cast their Context to Activity before showing, so they need an
 * Activity.
 */
package com.jalrirex.ecep.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.State;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.dialog.CustomDialog;
import com.jalrirex.ecep.android.widget.callback.IDialogCallback;
import com.jalrirex.ecep.bean.model.CustomDialogModel;

/**
 * Dialog 对话框
 */
public class DialogUtil {

    /**
     * The Context that the current infoDialog was built for; showDialog compares it by reference
     * to decide whether the dialog can be reused.
     */
    private Context mContext;
    /**
     * The single CustomDialog shared across showDialog calls; it stays null until the first call.
     */
    private CustomDialog infoDialog;
    /**
     * The Context that last received the prompt from showNetworkAlert. A second call with the same
     * Context shows nothing, so one screen gets the prompt at most once until another Context
     * replaces it.
     */
    public Context lastContext;

    private DialogUtil() {
    }

    /**
     * Holder class: the JVM initialises dialogUtil on the first getIntance call, which gives one
     * shared instance without explicit locking.
     */
    private static final class DialogUtilFactory {
        private static final DialogUtil dialogUtil = new DialogUtil();
    }

    public static DialogUtil getIntance() {
        return DialogUtilFactory.dialogUtil;
    }

    private void showNetworkAlert(final Context context) {
        // The condition reduces to three checks: context is non-null, it differs from lastContext,
        // and its Activity is not finishing. A finishing Activity never gets the dialog, and
        // passing the same Context twice in a row shows nothing the second time.
        if ((lastContext == null || context == null || lastContext != context) && context != null && !((Activity) context).isFinishing()) {
            lastContext = context;
            new AlertDialog.Builder(context).setTitle("提示")
                    .setMessage("网络不可用，是否设置联网？")
                    .setPositiveButton("联网", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            context.startActivity(new Intent(
                                    Settings.ACTION_WIRELESS_SETTINGS));
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // do nothing
                }
            }).show();
        }
    }

    @SuppressLint("MissingPermission")
    private void checkNetworkInfo(final Context mContext) {
        // Shows the same prompt as showNetworkAlert, but it decides from the live connection state
        // instead of lastContext and does not record the Context.
        ConnectivityManager conMan = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // mobile 3G Data Network
        State mobile = null;
        if (conMan.getNetworkInfo(0) != null)
            mobile = conMan.getNetworkInfo(0).getState();
        // wifi
        State wifi = null;
        if (conMan.getNetworkInfo(1) != null)
            wifi = conMan.getNetworkInfo(1).getState();
        // CONNECTING counts as available, so the prompt appears only when neither mobile nor Wi-Fi
        // is connected or connecting. A null NetworkInfo, meaning no such network type, counts as
        // unavailable.
        if (mobile != null
                && (mobile == State.CONNECTED || mobile == State.CONNECTING)) {
            // 手机网络
        } else if (wifi != null
                && (wifi == State.CONNECTED || wifi == State.CONNECTING)) {
            // 无线网络
        } else {
            // 网络不可用
            if (mContext != null && !((Activity) mContext).isFinishing()) {
                new AlertDialog.Builder(mContext).setTitle("提示")
                        .setMessage("网络不可用，是否设置联网？")
                        .setPositiveButton("联网", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mContext.startActivity(new Intent(
                                        Settings.ACTION_WIRELESS_SETTINGS));
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                }).show();
            }
        }
    }


    @SuppressLint("WrongViewCast")
    private Dialog infoDialog(final Context mContext, String title, String info, String confirm, String cancel, final IDialogCallback callback) {
        // Inflates dialog_info and fills its title and body views. The dialog is created but not
        // shown, so the caller has to call show() on the result.
        LinearLayout layout = (LinearLayout) View.inflate(mContext, R.layout.dialog_info, null);
        TextView titleView = (TextView) layout.findViewById(R.id.titleView);
        TextView infoView = (TextView) layout.findViewById(R.id.infoView);
        titleView.setText(title);
        infoView.setText(info);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext).setView(layout);
        // Clears any custom title view, so the only title is the one inside the inflated layout.
        alertDialog.setCustomTitle(null);
        // A null label leaves that button out. A null callback keeps the button, and a click then
        // does nothing beyond the dialog's standard dismissal.
        if (confirm != null)
            alertDialog.setPositiveButton(confirm,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void
                        onClick(DialogInterface dialog, int which) {
                            if (callback != null) callback.onConfirm(dialog);
                        }
                    }
            );
        if (cancel != null)
            alertDialog.setNegativeButton(cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void
                        onClick(DialogInterface dialog, int which) {
                            if (callback != null) callback.onCancel(dialog);

                        }
                    }
            );
        Dialog helloDialog = alertDialog.create();
        return helloDialog;
    }

    private void exitDialog(final Context mContext) {

        // The exit dialog is shown only on an Activity that is not finishing.
        if (mContext != null && !((Activity) mContext).isFinishing()) {
            new AlertDialog.Builder(mContext).setTitle("是否退出")
                    .setMessage("你确定要退出客户端吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityManager manager = (ActivityManager) mContext
                                    .getSystemService(Context.ACTIVITY_SERVICE);
                            // Confirming restarts the package through ActivityManager and then
                            // kills the current process by its pid. Any exception from either step
                            // is swallowed, and in that case the process keeps running.
                            try {
                                manager.restartPackage(mContext.getPackageName());
                                int id = android.os.Process.myPid();
                                /* 干掉当前的程序 */
                                android.os.Process.killProcess(id);
                            } catch (Exception ex) {

                            }
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // do nothing
                }
            }).show();
        }
    }


    public void showDialog(Context context, CustomDialogModel customDialogModel) {

        // Default form: touching outside the dialog or pressing back closes it.
        showDialog(context, customDialogModel, true, true);
    }


    /**
     * Shows a CustomDialog filled from customDialogModel and replaces any dialog already on
     * screen. The dialog object is reused only when context is the same object as in the previous
     * call. For example, two calls from Activity A reuse one CustomDialog; a later call from
     * Activity B builds a new one and stores B in mContext.
     */
    public void showDialog(Context context, CustomDialogModel customDialogModel, boolean isCancelTouchOutSide, boolean isCancel) {
        // A visible dialog is closed before it is reconfigured, so the new content does not appear
        // on top of the old window.
        if (infoDialog != null && infoDialog.isShowing()) {
            infoDialog.dismiss();
        }
        if (infoDialog == null || mContext != context)
            infoDialog = new CustomDialog(context);
        mContext = context;

        infoDialog.setCanceledOnTouchOutside(isCancelTouchOutSide);
        infoDialog.setCancelable(isCancel);
        // The model is applied on every call, even when the dialog object is reused, so stale
        // content from an earlier call is overwritten.
        infoDialog.init(customDialogModel);

        infoDialog.show();
    }

    /**
     * Reaches only the dialog built by showDialog. Before the first showDialog call it does
     * nothing, and a new dialog built for another Context does not carry this listener over.
     */
    public void setDialogKeyLinster(DialogInterface.OnKeyListener onKeyListener) {
        if (infoDialog != null) {
            infoDialog.setOnKeyListener(onKeyListener);
        }
    }

    public void dismiss() {
        // Does nothing before the first showDialog call; otherwise it closes the shared dialog.
        if (infoDialog != null) infoDialog.dismiss();
    }


}
