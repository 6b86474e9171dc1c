/*
 * Centered dialog for editing a product quantity, bounded by an inventory count. setNumber sets
 * the limit and the starting text, and a text watcher rewrites entries as they are typed. tv_sure
 * hands the final text to OnProductNumberListener as a string, while tv_cancel only closes.
 */
package com.jalrirex.ecep.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.util.SoftInputUtil;

public class ProductNumberDialog extends Dialog {

    /**
     * Upper limit for the typed quantity, set by setNumber; it stays 0 until then.
     */
    private int inventory;

    private EditText et_number;

    private OnProductNumberListener onProductNumberListener;

    private TextView tv_cancel;
    private TextView tv_sure;

    public ProductNumberDialog(@NonNull Context context) {
        super(context, R.style.NoTitleNoFrameDialog);
        initView();
    }

    public void setOnProductNumberListener(OnProductNumberListener onProductNumberListener) {
        this.onProductNumberListener = onProductNumberListener;
    }

    private void initView() {
        setContentView(View.inflate(getContext(), R.layout.dialog_product_number, null));

        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.5f;
        lp.alpha = 1f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        et_number = (EditText) findViewById(R.id.et_number);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_sure = (TextView) findViewById(R.id.tv_sure);

        /**
         * 监听文本变化
         */
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();

                // An emptied field is refilled with "1" instead of being left blank.
                if (TextUtils.isEmpty(str) || str.equals("")) {
                    et_number.setText("1");
                    et_number.setSelection(1);
                } else {
                    int num = Integer.parseInt(str);

                    // A leading zero is stripped and the text set again, which re-runs this
                    // watcher on the shorter text; "05" becomes "5" with the cursor at index 1.
                    if (str.startsWith("0")) {
                        String temp = str.substring(1);
                        et_number.setText(temp);
                        et_number.setSelection(str.length() - 1);
                    } else {
                        if (num == 1) {
                            et_number.setSelection(1);
                        } else {
                            // Values above the limit are replaced by it, so "12" with inventory 5
                            // becomes "5". A value of 1 is accepted before this check, and values
                            // within the limit only move the cursor to the end.
                            if (num > inventory) {
                                et_number.setText(String.valueOf(inventory));
                                et_number.setSelection(String.valueOf(inventory).toString().length());
                            } else {
                                et_number.setSelection(String.valueOf(num).length());
                            }
                        }
                    }
                }
            }
        });

        tv_cancel.setOnClickListener(onClick);
        tv_sure.setOnClickListener(onClick);
    }

    private View.OnClickListener onClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The keyboard is hidden and the dialog closed for either button; only tv_sure
            // reports, passing the raw text, and its listener must already be set.
            SoftInputUtil.getInstance().hideSoftInput(getContext(), et_number);
            dismiss();

            if (v.getId() == R.id.tv_cancel) {

            } else if (v.getId() == R.id.tv_sure) {
                onProductNumberListener.onProductNumberClick(et_number.getText().toString());
            }
        }
    };

    public void setNumber(int number, int inventory) {
        // Inventory is set before the text because setText fires the watcher, which caps the value
        // against it.
        this.inventory = inventory;
        et_number.setText(String.valueOf(number));
    }

    public interface OnProductNumberListener {
        void onProductNumberClick(String number);
    }
}
