/*
 * Form for creating or editing one shipping address, which returns RESULT_OK to AddressAct after a
 * successful save. loadViewData prefills the fields from an AddressItemRespond extra and records
 * its ids. The city dialog callback sets cityID and the area text, and the default toggle keeps
 * its state in iv_default's tag. saveAddress validates the fields in order and posts them to
 * saveAddress, where an addrID of -1 means a new address.
 */
package com.jalrirex.ecep.android.activity.mine.address;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.dialog.CityPickDialog;
import com.jalrirex.ecep.bean.respond.RootRespond;
import com.jalrirex.ecep.bean.respond.address.AddressItemRespond;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.PhoneUtil;

public class AddressEditAct extends BaseAct {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.iv_default)
    View iv_default;

    /**
     * -1 means no existing address: the request then sends an empty addr_id and success reports an
     * addition.
     */
    private int addrID = -1;
    /**
     * -1 means no area has been picked yet, which saveAddress rejects; an edited address starts
     * with its stored area id.
     */
    private int cityID = -1;

    @Override
    public int getResLayoutId() {
        return R.layout.act_address_edit;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Any extras bundle selects edit mode and its title, even if the address extra is missing;
        // the add button in AddressAct starts this screen with no extras.
        if (bundle != null) {
            setTopTitle("编辑收货地址");
            AddressItemRespond model = bundle.getParcelable("AddressItemRespond");
            // The tag must hold a Boolean before any tap on ll_default, since onClick casts it;
            // both branches set it.
            iv_default.setTag(false);
            if (model != null) {
                addrID = model.getAddr_id();
                cityID = model.getAreaId();
                et_name.setText(model.getTrueName());
                et_phone.setText(model.getMobile());
                tv_city.setText(model.getArea());
                tv_city.setTextColor(ContextCompat.getColor(this, R.color.black_3));
                et_address.setText(model.getAreaInfo());
                iv_default.setBackgroundResource(model.isDefaultChoose() ? R.mipmap.icon_select : R.mipmap.icon_unselect);
                iv_default.setTag(model.isDefaultChoose());
            }
        } else {
            setTopTitle("新增收货地址");
            iv_default.setTag(false);
        }
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.ll_city, R.id.ll_default, R.id.tv_add})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_city) {
            new CityPickDialog(mContext, cityOnClick);
        } else if (view.getId() == R.id.ll_default) {
            // Flips the stored flag and shows the icon for the new state, so a tag of false
            // becomes true with the selected icon.
            boolean isDefault = (boolean) iv_default.getTag();
            iv_default.setBackgroundResource(isDefault ? R.mipmap.icon_unselect : R.mipmap.icon_select);
            iv_default.setTag(!isDefault);
        } else if (view.getId() == R.id.tv_add) {
            saveAddress();
        }
    }

    private View.OnClickListener cityOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The picker hands back its result as view tags: the area text under decode_succeeded
            // and the Integer area id under decode_failed.
            String area = (String) view.getTag(R.id.decode_succeeded);
            cityID = (Integer) view.getTag(R.id.decode_failed);

            tv_city.setText(area);
            tv_city.setTextColor(ContextCompat.getColor(mContext, R.color.black_3));
        }
    };

    /**
     * 保存地址
     */
    private void saveAddress() {
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String address = et_address.getText().toString().trim();

        // Checks run in this order and only the first failure is toasted; nothing is sent until
        // all of them pass.
        if (TextUtils.isEmpty(name)) {
            showToast("请填写收货人");
        } else if (TextUtils.isEmpty(phone)) {
            showToast("请填写联系电话");
        } else if (!PhoneUtil.getInstance().isPhone(phone)) {
            showToast("请填写正确的手机号");
        } else if (cityID == -1) {
            showToast("请选择省市区");
        } else if (TextUtils.isEmpty(address)) {
            showToast("请填写详情地址");
        } else {
            DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {
                @Override
                public void respondModel(RootRespond rootRespond) {
                    dismissWaitDialog();
                    if (rootRespond.getCode() == 10000) {
                        // addrID only chooses the message; both cases return RESULT_OK with no
                        // data, and AddressAct then refetches its list.
                        if (addrID == -1) {
                            showToast("新增地址成功！");
                        } else {
                            showToast("修改地址成功！");
                        }

                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showToast(rootRespond.getMsg());
                    }
                }
            };
            showWaitDialog();
            parameter.setLength(0);
            parameter.append("user_id=").append(getUserId_2());
            parameter.append("&trueName=").append(name);
            parameter.append("&mobile=").append(phone);
            // The same number fills both the mobile and telephone fields.
            parameter.append("&telephone=").append(phone);
            parameter.append("&area_id=").append(cityID);
            parameter.append("&area_info=").append(address);
            // An empty addr_id is sent for a new address, otherwise the existing id.
            parameter.append("&addr_id=").append(addrID == -1 ? "" : addrID);
            parameter.append("&default_val=").append(!(boolean) iv_default.getTag());
            new HttpRetrofit.Builder<>().setContext(mContext).setApiClass(ApiUtils.class)
                    .setApiMethodName("saveAddress").setPostStr(parameter.toString()).
                    setDataCallBack(dataCallBack).setIsBackRootModel(true).create();
        }

    }

}
