/*
 * Lists the user's shipping addresses and, when launched with isChooseAddress, also lets the
 * caller pick one. loadAddressData fetches the list into address_list and copies it into the
 * RecyclerView adapter. The row binder wires each row's use, default, delete and edit controls to
 * setDefaultAddress, deleteAddressAction and the editor screen. chooseAddress is shared state: it
 * starts from the launching extras, is re-pointed to the matching fetched item, repaired after
 * deletions, and returned as the addressObj extra when a row's use button or back is pressed.
 * Edits and additions come back through onActivityResult, which refetches the whole list on
 * RESULT_OK.
 */
package com.jalrirex.ecep.android.activity.mine.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.dialog.CustomDialog;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.model.CustomDialogModel;
import com.jalrirex.ecep.bean.respond.RootRespond;
import com.jalrirex.ecep.bean.respond.address.AddressItemRespond;
import com.jalrirex.ecep.bean.respond.address.AddressRespond;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AddressAct extends BaseAct {
    @BindView(R.id.rv_address)
    RecyclerView rv_address;
    /**
     * True when the caller asked to pick an address; it shows the per-row use button and makes
     * back and the top-left button return chooseAddress as a result.
     */
    private boolean isChooseAddress;
    /**
     * Last list fetched from the server; setDefaultAddress and deleteAddress change it in place,
     * then the adapter is refreshed from it.
     */
    private List<AddressItemRespond> address_list;
    /**
     * Currently chosen address, matched to rows by addr_id rather than by object identity; it can
     * be null and is returned as is when the screen closes.
     */
    private AddressItemRespond chooseAddress;

    private CommonAdapter addressAdapter;

    @Override
    public int getResLayoutId() {
        return R.layout.act_address;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        setTopTitle("地址管理");

        // Extras are optional: without them the screen is a plain management list, with
        // isChooseAddress false and no chosen address.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isChooseAddress = bundle.getBoolean("isChooseAddress");
            // The chosen address arrives under the key addressId but holds a whole parcelled
            // AddressItemRespond, not an id.
            chooseAddress = bundle.getParcelable("addressId");
        }
        // The adapter must exist before loadAddressData runs, because that request's callback
        // fills addressAdapter's data.
        addressAdapter = RecyclerUtil.initListAdapter(mContext, rv_address, R.layout.adapter_address,
                addressHolderConvert, null, 10, 0);
        loadAddressData();
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    /**
     * Binds one row; every listener captures that row's model, so clicks act on the item bound at
     * that moment.
     */
    private IViewHolderConvert<AddressItemRespond> addressHolderConvert = new IViewHolderConvert<AddressItemRespond>() {
        @Override
        public void convert(ViewHolder holder, AddressItemRespond model, int position) {
            TextView tv_use = holder.getView(R.id.tv_use);
            TextView tv_name = holder.getView(R.id.tv_name);
            TextView tv_phone = holder.getView(R.id.tv_phone);
            TextView tv_address = holder.getView(R.id.tv_address);
            LinearLayout ll_default = holder.getView(R.id.ll_default);
            View iv_default = holder.getView(R.id.iv_default);
            LinearLayout ll_delete = holder.getView(R.id.ll_delete);
            LinearLayout ll_edit = holder.getView(R.id.ll_edit);

            if (isChooseAddress) {
                tv_use.setVisibility(View.VISIBLE);
                // The highlight compares addr_id, so an object passed in by the caller still marks
                // the fetched row that has the same id.
                if (chooseAddress != null && chooseAddress.getAddr_id() == model.getAddr_id()) {
                    tv_use.setBackgroundResource(R.drawable.bg_btn_green_hollow);
                    tv_use.setTextColor(ContextCompat.getColor(mContext, R.color.tab_color));
                } else {
                    tv_use.setBackgroundResource(R.drawable.bg_btn_gray_hollow);
                    tv_use.setTextColor(ContextCompat.getColor(mContext, R.color.black_9));
                }
                // Picking a row returns it straight to the caller under addressObj with RESULT_OK
                // and closes this screen, without changing chooseAddress.
                tv_use.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("addressObj", model);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

            } else {
                tv_use.setVisibility(View.GONE);
            }

            tv_name.setText(model.getTrueName());
            tv_phone.setText(model.getMobile());
            tv_address.setText(model.getArea() + " " + model.getAreaInfo());
            // The icon shows the default flag, which setDefaultAddress updates locally after a
            // successful call.
            iv_default.setBackgroundResource(model.isDefaultChoose() ? R.mipmap.icon_select : R.mipmap.icon_unselect);
            ll_default.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setDefaultAddress(model.getAddr_id());
                }
            });
            ll_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteAddressAction(model.getAddr_id());
                }
            });
            ll_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, AddressEditAct.class);
                    intent.putExtra("AddressItemRespond", model);
                    // Request code 1 marks an edit; onActivityResult ignores the code and
                    // refetches on any RESULT_OK.
                    startActivityForResult(intent, 1);
                }
            });
        }
    };

    /**
     * Handles the add button, bound by Butter Knife, by opening the editor with no extras under
     * request code 2, so it starts as a new address. If the top-left button id is passed in, it
     * returns chooseAddress in choose mode.
     */
    @OnClick(R.id.tv_add)
    public void onClick(View view) {
        if (view.getId() == R.id.baseTopLeftBtLayout) {
            if (isChooseAddress) {
                Intent intent = new Intent();
                intent.putExtra("addressObj", chooseAddress);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (view.getId() == R.id.tv_add) {
            startActivityForResult(new Intent(mContext, AddressEditAct.class), 2);
        } else if (view.getId() == R.id.baseTopLeftBtLayout) {
            Intent intent = new Intent();
            intent.putExtra("addressObj", chooseAddress);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 获取地址列表
     */
    private void loadAddressData() {
        DataCallBack<AddressRespond> dataCallBack = new DataCallBack<AddressRespond>() {
            @Override
            public void respondModel(AddressRespond respond) {
                // The wait dialog is dismissed before the empty check, so it closes even when
                // nothing is shown.
                dismissWaitDialog();
                address_list = respond.getAddress_list();

                // A null or empty list returns before the adapter is touched, so rows from an
                // earlier load stay on screen.
                if (address_list == null || address_list.size() == 0) {
                    return;
                }

                // Re-points chooseAddress to the fetched object with the same addr_id, so later
                // comparisons and the returned result use fresh data. If nothing matches, the
                // caller's object is kept, and only a null choice falls back to the first row.
                // Example: with ids [3, 5], a chosen 5 becomes the fetched 5, and no chosen
                // address gives 3.
                if (isChooseAddress) {
                    for (AddressItemRespond address : address_list) {
                        if (chooseAddress != null && chooseAddress.getAddr_id() == address.getAddr_id()) {
                            chooseAddress = address;
                            break;
                        }
                    }

                    if (chooseAddress == null && address_list.size() > 0) {
                        chooseAddress = address_list.get(0);
                    }
                }

                // Clearing first replaces the rows rather than appending, so a refetch after an
                // edit shows each address once.
                addressAdapter.getDatas().clear();
                addressAdapter.getDatas().addAll(address_list);
                addressAdapter.notifyDataSetChanged();
            }
        };
        showWaitDialog();
        // parameter is a shared builder, so it is emptied before each request; here the body
        // becomes user_id=<id>.
        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId_2());
        new HttpRetrofit.Builder<>().setContext(mContext).setApiClass(ApiUtils.class).setApiMethodName("getAddressList")
                .setPostStr(parameter.toString()).setDataCallBack(dataCallBack).create();
    }

    /**
     * 设置默认地址
     */
    private void setDefaultAddress(final int addrID) {
        DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond rootRespond) {
                dismissWaitDialog();
                // Only code 10000 counts as success; any other code shows the server's message and
                // leaves the list unchanged.
                if (rootRespond.getCode() == 10000) {
                    showToast("设置成功！");
                    // Mirrors the server locally: only the tapped addr_id becomes default and
                    // every other item is cleared, so tapping 5 in [3, 5] leaves 3 false and 5
                    // true. The adapter was filled with these same item objects, so notifying is
                    // enough without copying the list again.
                    for (int i = 0; i < address_list.size(); i++) {
                        if (addrID == address_list.get(i).getAddr_id()) {
                            address_list.get(i).setDefaultChoose(true);
                        } else {
                            address_list.get(i).setDefaultChoose(false);
                        }
                    }
                    addressAdapter.notifyDataSetChanged();
                } else {
                    showToast(rootRespond.getMsg());
                }
            }
        };
        showWaitDialog();
        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId_2());
        // The body becomes, for example, user_id=<id>&addr_id=5.
        parameter.append("&addr_id=").append(addrID);
        new HttpRetrofit.Builder<>().setContext(mContext).setApiClass(ApiUtils.class).setApiMethodName("defaultAddress")
                .setPostStr(parameter.toString()).setDataCallBack(dataCallBack).setIsBackRootModel(true).create();
    }

    /**
     * 删除地址
     */
    private void deleteAddress(final int addrID) {
        DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond rootRespond) {
                dismissWaitDialog();
                if (rootRespond.getCode() == 10000) {
                    showToast("删除成功！");

                    // Removes only the first entry with this id and stops there.
                    for (int i = 0; i < address_list.size(); i++) {
                        if (addrID == address_list.get(i).getAddr_id()) {
                            address_list.remove(i);
                            break;
                        }
                    }

                    // If the removed address was the chosen one, the choice moves to the default
                    // item, or else to the first remaining one. With an empty list it stays null,
                    // and that null is what back returns.
                    if (isChooseAddress) {
                        if (chooseAddress != null && chooseAddress.getAddr_id() == addrID) {
                            chooseAddress = null;
                            for (AddressItemRespond item : address_list) {
                                if (item.isDefaultChoose()) {
                                    chooseAddress = item;
                                    break;
                                }
                            }
                        }

                        if (chooseAddress == null && address_list.size() > 0) {
                            chooseAddress = address_list.get(0);
                        }
                    }

                    // The removal changed only address_list, so the adapter's data is refilled
                    // from it to drop the row.
                    addressAdapter.getDatas().clear();
                    addressAdapter.getDatas().addAll(address_list);
                    addressAdapter.notifyDataSetChanged();
                } else {
                    showToast(rootRespond.getMsg());
                }
            }
        };
        showWaitDialog();
        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId_2());
        parameter.append("&addr_id=").append(addrID);
        new HttpRetrofit.Builder<>().setContext(mContext).setApiClass(ApiUtils.class)
                .setApiMethodName("deleteAddress").setPostStr(parameter.toString())
                .setDataCallBack(dataCallBack).setIsBackRootModel(true).create();
    }

    /**
     * Asks for confirmation first; only the confirm button (button0) calls deleteAddress, and both
     * buttons close the dialog.
     */
    private void deleteAddressAction(final int addrID) {
        final CustomDialog dialog = new CustomDialog(this);
        CustomDialogModel model = new CustomDialogModel();
        model.setTitle("温馨提示");
        model.setInfo("是否确定删除此地址？");
        model.setButton0Name("确定");
        model.setButton1Name("取消");
        model.setButton0OnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteAddress(addrID);
            }
        });
        model.setButton1OnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);//按返回键dialog会消失，false时不会消失
        dialog.setCanceledOnTouchOutside(true);//点击空白区域dialog会消失，false时不会消失
        dialog.init(model).show();
    }

    /**
     * In choose mode, back sends chooseAddress (possibly null) as addressObj with RESULT_OK before
     * finishing; outside choose mode it adds nothing. The base handling still runs afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (isChooseAddress) {
                Intent intent = new Intent();
                intent.putExtra("addressObj", chooseAddress);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Both editor request codes land here; any successful save triggers a full refetch, while a
     * cancelled editor leaves the list untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            loadAddressData();
        }
    }
}
