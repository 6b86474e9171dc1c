/*
 * Drives an add-address form that lives inside a caller-supplied layout rather than in its own
 * window: the constructor finds the name, phone, city, address, add and close views and routes the
 * three clickable ones to one shared listener. Picking a city is left to the caller, who is told
 * with status 1 and then reports the choice back through setCityInfo. Pressing add validates the
 * fields in order and, only if all pass, sends a filled AddressObj with status 2; close sends
 * status 3.
 */
package com.jalrirex.ecep.android.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.util.PhoneUtil;

public class AddAddressDialog {

    public interface OnAddAddressListener {
        /**
         * 点击回调
         * @param pageStatus    页面状态:1为选择区域界面，2为点击了添加，3为点击了close
         * @param addressObj    点击添加时的地址信息
         */
        void onAddAddressClick(int pageStatus, AddressObj addressObj);
    }

    public static class AddressObj{
        public String name;
        public String phone;
        public int cityId;
        public String cityText;
        public String address;
    }

    private Context context;
    private EditText et_name, et_phone, et_address;
    private TextView tv_city, tv_add;
    private ImageView iv_close;
    private LinearLayout ll_city;
    private OnAddAddressListener onAddAddressListener;
    /**
     * -1 means no city has been chosen yet; the add check rejects the form until setCityInfo
     * stores another id.
     */
    private int cityID = -1;
    private String cityText;

    public AddAddressDialog(@NonNull Context context, LinearLayout ll_content) {
        this.context = context;

        et_name = (EditText) ll_content.findViewById(R.id.et_name);
        et_phone = (EditText) ll_content.findViewById(R.id.et_phone);
        ll_city = (LinearLayout) ll_content.findViewById(R.id.ll_city);
        tv_city = (TextView) ll_content.findViewById(R.id.tv_city);
        et_address = (EditText) ll_content.findViewById(R.id.et_address);
        tv_add = (TextView) ll_content.findViewById(R.id.tv_add);
        iv_close = (ImageView) ll_content.findViewById(R.id.iv_close);

        ll_city.setOnClickListener(onClick);
        tv_add.setOnClickListener(onClick);
        iv_close.setOnClickListener(onClick);
    }

    /**
     * Stores the id that the add button checks and the text that is copied into AddressObj, and
     * recolours the label to black_3 so the chosen city shows as normal text.
     */
    public void setCityInfo(int cityID, String cityText){
        this.cityID = cityID;
        this.cityText = cityText;
        tv_city.setText(cityText);
        tv_city.setTextColor(ContextCompat.getColor(context, R.color.black_3));
    }

    public void setOnAddAddressListener(OnAddAddressListener onAddAddressListener) {
        this.onAddAddressListener = onAddAddressListener;
    }

    /**
     * Every branch calls onAddAddressListener without a null check, so a listener must be set
     * before the user can tap. The context must also be a BaseAct, because the toasts cast it.
     */
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_city:
                    onAddAddressListener.onAddAddressClick(1, null);
                    break;
                case R.id.tv_add:
                    String name = et_name.getText().toString();
                    String phone = et_phone.getText().toString();
                    String address = et_address.getText().toString();
                    // Checks stop at the first failure and show a single toast. For example, a
                    // filled name with an empty phone reports only the missing phone, and a phone
                    // that PhoneUtil rejects blocks the form even when the city and address are
                    // filled.
                    if (TextUtils.isEmpty(name)){
                        ((BaseAct)(context)).showToast("请填写收货人");
                    }else if (TextUtils.isEmpty(phone)){
                        ((BaseAct)(context)).showToast("请填写联系电话");
                    }else if (!PhoneUtil.getInstance().isPhone(phone)){
                        ((BaseAct)(context)).showToast("请填写正确的手机号");
                    }else if (cityID == -1){
                        ((BaseAct)(context)).showToast("请选择省市区");
                    }else if (TextUtils.isEmpty(address)){
                        ((BaseAct)(context)).showToast("请填写详情地址");
                    }else {
                        AddressObj addressObj = new AddressObj();
                        addressObj.name = name;
                        addressObj.phone = phone;
                        addressObj.cityId = cityID;
                        addressObj.cityText = cityText;
                        addressObj.address = address;
                        onAddAddressListener.onAddAddressClick(2, addressObj);
                    }
                    break;
                case R.id.iv_close:
                    onAddAddressListener.onAddAddressClick(3, null);
                    break;
            }
        }
    };
}
