/*
 * Bottom dialog that walks the user through three area levels: province, city and district.
 * loadCityData fetches one level from the getCityList API with the parent id, and its callback
 * replaces the list contents and reveals the matching header tab. Tapping a list row stores the id
 * for the current index and loads the next level; tapping an earlier header tab clears that level
 * and those below and reloads it. The commit view checks that all three ids are set, then hands
 * the district id and a comma-joined address to the caller's listener as tags on the clicked view.
 */
package com.jalrirex.ecep.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.respond.city.CityItemRespond;
import com.jalrirex.ecep.bean.respond.city.CityRespond;
import com.jalrirex.ecep.data.Session;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 地址选择
 */
public class CityPickDialog extends Dialog {

    /**
     * Cast to BaseAct for toasts and the wait dialog, so the dialog must be created from a
     * BaseAct.
     */
    private Context conetxt;
    //当前层级：1省，2市，3区
    private int index = 1;
    private TextView tv_cancel, tv_commit, tv_province, tv_town, tv_district;
    private RecyclerView rv_place;
    private List<CityItemRespond> provinces, towns, districts;
    /**
     * An id of 0 means that level is not chosen yet; commit checks all three.
     */
    private int provinceId, townId, districtId;
    /**
     * Caller's listener, invoked only after a complete selection is committed.
     */
    private View.OnClickListener mOnClick;

    /**
     * Request body, rebuilt on every load.
     */
    private StringBuilder parameter = new StringBuilder();

    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_cancel) {
                dismiss();
            } else if (v.getId() == R.id.tv_commit) {
                if (provinceId == 0) {
                    ((BaseAct) conetxt).showToast("请选择省");
                    return;
                }
                if (townId == 0) {
                    ((BaseAct) conetxt).showToast("请选择市");
                    return;
                }
                if (districtId == 0) {
                    ((BaseAct) conetxt).showToast("请选择区");
                    return;
                }
                dismiss();
                // The caller reads the district id and address from these two tags on the commit
                // view; the address is the three tab texts joined, e.g.
                // "ProvinceA,CityB,DistrictC".
                v.setTag(R.id.decode_failed, districtId);
                String address = tv_province.getText().toString() + "," + tv_town.getText().toString() + "," + tv_district.getText().toString();
                v.setTag(R.id.decode_succeeded, address);
                mOnClick.onClick(v);
            } else if (v.getId() == R.id.tv_province) {
                // The city tab becomes visible only after cities load; before that the province
                // list is already showing, so there is nothing to go back to.
                if (tv_town.getVisibility() != View.VISIBLE) {
                    return;
                }
                provinceId = 0;
                townId = 0;
                districtId = 0;
                index = 1;
                tv_province.setText("选择省");
                tv_province.setTextColor(ContextCompat.getColor(getContext(), R.color.black_6));
                tv_town.setText("选择市");
                tv_town.setTextColor(ContextCompat.getColor(getContext(), R.color.black_6));
                tv_town.setVisibility(View.GONE);
                tv_district.setText("选择区");
                tv_district.setTextColor(ContextCompat.getColor(getContext(), R.color.black_6));
                tv_district.setVisibility(View.GONE);
                loadCityData(1);
            } else if (v.getId() == R.id.tv_town) {
                // The same guard for the district level: only reacts once districts have been
                // shown.
                if (tv_district.getVisibility() != View.VISIBLE) {
                    return;
                }
                townId = 0;
                districtId = 0;
                index = 2;
                tv_town.setText("选择市");
                tv_town.setTextColor(ContextCompat.getColor(getContext(), R.color.black_6));
                tv_district.setText("选择区");
                tv_district.setTextColor(ContextCompat.getColor(getContext(), R.color.black_6));
                tv_district.setVisibility(View.GONE);
                loadCityData(2);
            } else if (v.getId() == R.id.tv_district) {

            } else if (v.getId() == R.id.tv_city) {
                // The row's CityItemRespond was stored as the tag in convert.
                CityItemRespond cityItem = (CityItemRespond) v.getTag();
                // index is the level last loaded into the list; it advances only when a load
                // returns items, so a row tap applies to that level.
                if (index == 1) {
                    provinceId = cityItem.getId();
                    tv_province.setText(cityItem.getName());
                    tv_province.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_color));
                    loadCityData(2);
                } else if (index == 2) {
                    townId = cityItem.getId();
                    tv_town.setText(cityItem.getName());
                    tv_town.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_color));
                    loadCityData(3);
                } else if (index == 3) {
                    // District is the last level, so nothing more is loaded.
                    districtId = cityItem.getId();
                    tv_district.setText(cityItem.getName());
                    tv_district.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_color));
                }
            }
        }
    };
    private CommonAdapter placeAdapter;
    private IViewHolderConvert<CityItemRespond> placeViewHolderConvert = new IViewHolderConvert<CityItemRespond>() {
        @Override
        public void convert(ViewHolder holder, CityItemRespond model, int position) {
            TextView tv_city = holder.getView(R.id.tv_city);
            tv_city.setText(model.getName());
            // The tag carries the model so the shared onClick can read it back.
            tv_city.setTag(model);
            tv_city.setOnClickListener(onClick);
        }
    };

    /**
     * Builds and shows the dialog right away and starts loading provinces.
     */
    public CityPickDialog(@NonNull Context context, View.OnClickListener onClickListener) {
        super(context, R.style.NoTitleNoFrameBottomDialog);
        this.conetxt = context;
        this.mOnClick = onClickListener;
        initView();
    }

    private void initView() {
        setContentView(View.inflate(getContext(), R.layout.dialog_city_pick, null));
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM|Gravity.LEFT;
        lp.dimAmount = 0.5f;
        lp.alpha = 1.0f;
        // The window width comes from the screen width cached in Session.
        lp.width = Session.getSessionInt("width");
        getWindow().setAttributes(lp);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_commit = findViewById(R.id.tv_commit);
        tv_province = findViewById(R.id.tv_province);
        tv_town = findViewById(R.id.tv_town);
        tv_district = findViewById(R.id.tv_district);
        rv_place = findViewById(R.id.rv_place);
        tv_cancel.setOnClickListener(onClick);
        tv_commit.setOnClickListener(onClick);
        tv_province.setOnClickListener(onClick);
        tv_town.setOnClickListener(onClick);
        tv_district.setOnClickListener(onClick);
        ViewGroup.LayoutParams params = rv_place.getLayoutParams();
        // The list takes half the cached screen height.
        params.height = (Session.getSessionInt("height") / 2);
        placeAdapter = (CommonAdapter) RecyclerUtil.initListAdapter(getContext(),
                rv_place, R.layout.adapter_city, placeViewHolderConvert, null, 1, 0x33000000);
        loadCityData(1);
        // show() is called during construction, so callers need not call it.
        show();
    }

    /**
     * temp is the level to load: 1 provinces, 2 cities of provinceId, 3 districts of townId.
     */
    private void loadCityData(int temp) {
        DataCallBack<CityRespond> dataCallBack = new DataCallBack<CityRespond>() {
            @Override
            public void respondModel(CityRespond respond) {
                ((BaseAct) conetxt).dismissWaitDialog();
                // A null or empty result keeps the current list and index, so the user stays on
                // the previous level.
                if (respond.getArea_list() == null || respond.getArea_list().size() == 0) {
                    return;
                }
                // index changes only here, once data exists, keeping it in step with what the list
                // shows.
                index = temp;
                placeAdapter.getDatas().clear();
                if (temp == 1) {
                    provinces = respond.getArea_list();
                    placeAdapter.getDatas().addAll(provinces);
                } else if (temp == 2) {
                    tv_town.setVisibility(View.VISIBLE);
                    towns = respond.getArea_list();
                    placeAdapter.getDatas().addAll(towns);
                } else if (temp == 3) {
                    tv_district.setVisibility(View.VISIBLE);
                    districts = respond.getArea_list();
                    placeAdapter.getDatas().addAll(districts);
                }
                placeAdapter.notifyDataSetChanged();
            }
        };
        ((BaseAct) conetxt).showWaitDialog();
        // Cleared first because the builder is a field shared across loads.
        parameter.setLength(0);
        if (temp == 1) {
            // Provinces are requested with an empty id.
            parameter.append("id=").append("");
        } else if (temp == 2) {
            parameter.append("id=").append(provinceId);
        } else if (temp == 3) {
            parameter.append("id=").append(townId);
        }
        // Posts the id string to getCityList; the response is handled by respondModel above.
        new HttpRetrofit.Builder<CityRespond>().setContext(conetxt).setApiClass(ApiUtils.class)
                .setApiMethodName("getCityList").setPostStr(parameter.toString())
                .setDataCallBack(dataCallBack).create();
    }

}
