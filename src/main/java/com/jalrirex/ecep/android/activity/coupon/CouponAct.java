/*
 * Shows the user's coupons under three tabs: unused, used and expired. loadViewData labels the
 * tabs, highlights the unused tab, builds the list adapter and loads coupon type 0. Each tab click
 * moves the highlight through updateValue and calls loadCouponData, which posts the user id and
 * coupon type to getUserCoupon. The callback either fills the adapter or shows the empty layout.
 * The couponType field is shared with couponHolderConvert, which uses it to pick red or gray row
 * backgrounds.
 */
package com.jalrirex.ecep.android.activity.coupon;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.respond.coupon.CouponItemRespond;
import com.jalrirex.ecep.bean.respond.coupon.CouponRespond;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.NumberUtil;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * @describe 优惠券Act
 */

public class CouponAct extends BaseAct {

    @BindView(R.id.rl_noUse)
    RelativeLayout rl_noUse;
    @BindView(R.id.rl_used)
    RelativeLayout rl_used;
    @BindView(R.id.rl_fail)
    RelativeLayout rl_fail;

    @BindView(R.id.ll_noCoupon)
    LinearLayout ll_noCoupon;

    @BindView(R.id.rv_coupon)
    RecyclerView rv_coupon;

    /**
     * Each tab's label and underline are looked up inside its own layout in loadViewData, because
     * all three tabs reuse the ids tv_tag and view_tag.
     */
    TextView tv_noUse;
    TextView tv_used;
    TextView tv_fail;

    View v_noUse;
    View v_used;
    View v_fail;

    /**
     * Label and underline of the highlighted tab. updateValue turns them gray before it moves the
     * highlight.
     */
    private TextView tv_temp;
    private View v_temp;
    private CommonAdapter couponAdapter;
    /**
     * Read when rows are bound: 0 gives red backgrounds, and 1 or -1 gives gray.
     */
    private int couponType = 0;//0:未使用  1：已使用  -1：已过期

    @Override
    public int getResLayoutId() {
        return R.layout.act_coupon;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        setTopTitle("我的优惠券");

        // The chained assignment makes unused the first highlighted tab, which matches the
        // loadCouponData(0) call below.
        tv_noUse = tv_temp = (TextView) rl_noUse.findViewById(R.id.tv_tag);
        v_noUse = v_temp = rl_noUse.findViewById(R.id.view_tag);
        tv_noUse.setText("未使用");
        tv_noUse.setTextColor(Color.parseColor("#00D13D"));
        v_noUse.setVisibility(View.VISIBLE);

        tv_used = (TextView) rl_used.findViewById(R.id.tv_tag);
        v_used = rl_used.findViewById(R.id.view_tag);
        tv_used.setText("已使用");
        tv_used.setTextColor(ContextCompat.getColor(this,R.color.black_9));
        v_used.setVisibility(View.INVISIBLE);

        tv_fail = (TextView) rl_fail.findViewById(R.id.tv_tag);
        v_fail = rl_fail.findViewById(R.id.view_tag);
        tv_fail.setText("已过期");
        tv_fail.setTextColor(ContextCompat.getColor(this,R.color.black_9));
        v_fail.setVisibility(View.INVISIBLE);

        // The adapter must exist before loadCouponData runs, because the response callback writes
        // into its data list.
        couponAdapter = RecyclerUtil.initListAdapter(mContext,rv_coupon,R.layout.adapter_coupon,couponHolderConvert,null,5,0);
        loadCouponData(0);
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.rl_noUse,R.id.rl_used,R.id.rl_fail})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.rl_noUse:
                // Restyling is skipped when the tab is already highlighted. Reloading is not
                // skipped, so clicking the current tab again refreshes its list.
                if(tv_temp != tv_noUse)
                    updateValue(tv_noUse,v_noUse);
                loadCouponData(0);
                break;
            case R.id.rl_used:
                if(tv_temp != tv_used)
                    updateValue(tv_used,v_used);
                loadCouponData(1);
                break;
            case R.id.rl_fail:
                if(tv_temp != tv_fail)
                    updateValue(tv_fail,v_fail);
                loadCouponData(-1);
                break;
            default:
                break;
        }
    }

    /**
     * The old tab must be turned gray before tv_temp and v_temp are overwritten, or the old
     * highlight would be lost.
     */
    private void updateValue(TextView tv,View v){
        tv_temp.setTextColor( ContextCompat.getColor(this,R.color.black_9));
        v_temp.setVisibility(View.INVISIBLE);

        tv.setTextColor(ContextCompat.getColor(this,R.color.tab_color));
        v.setVisibility(View.VISIBLE);

        tv_temp = tv;
        v_temp = v;
    }

    private void loadCouponData(int couponType){
        // Stored before the request, so rows rendered from the response use this tab's colors.
        this.couponType = couponType;
        DataCallBack<CouponRespond> dataCallBack = new DataCallBack<CouponRespond>() {
            @Override
            public void respondModel(CouponRespond respond) {
                dismissWaitDialog();
                // A null or empty list shows ll_noCoupon and hides the list. The adapter keeps its
                // previous rows while hidden.
                if(respond.getCenterlist() == null || respond.getCenterlist().size() == 0){
                    ll_noCoupon.setVisibility(View.VISIBLE);
                    rv_coupon.setVisibility(View.GONE);
                }else{
                    ll_noCoupon.setVisibility(View.GONE);
                    rv_coupon.setVisibility(View.VISIBLE);
                    // Clearing before addAll replaces the rows instead of appending to them.
                    couponAdapter.getDatas().clear();
                    couponAdapter.getDatas().addAll(respond.getCenterlist());
                    couponAdapter.notifyDataSetChanged();
                }
            }
        };
        showWaitDialog();
        // Form-style post body. For example, user id 42 and type -1 give
        // "user_id=42&coupon_type=-1".
        StringBuilder sb = new StringBuilder();
        sb.append("user_id=").append(getUserId_2());
        sb.append("&coupon_type=").append(couponType);
        // The builder names the ApiUtils method getUserCoupon. The parsed CouponRespond is
        // delivered to dataCallBack.
        new HttpRetrofit.Builder<CouponRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getUserCoupon")
                .setPostStr(sb.toString())
                .setDataCallBack(dataCallBack)
                .create();
    }

    private IViewHolderConvert<CouponItemRespond> couponHolderConvert = new IViewHolderConvert<CouponItemRespond>() {
        @Override
        public void convert(ViewHolder holder, final CouponItemRespond model, int position) {
            LinearLayout ll_leftLayout = holder.getView(R.id.ll_leftLayout);
            TextView tv_condition = holder.getView(R.id.tv_condition);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_type = holder.getView(R.id.tv_type);
            final TextView tv_explain = holder.getView(R.id.tv_explain);

            LinearLayout ll_operation = holder.getView(R.id.ll_operation);
            final ImageView iv_operation = holder.getView(R.id.iv_operation);
            final TextView tv_operation = holder.getView(R.id.tv_operation);

            if(couponType == 0){
                ll_leftLayout.setBackgroundResource(R.mipmap.bg_coupon_item_left_red);
                tv_type.setBackgroundResource(R.mipmap.bg_coupon_item_right_red);
            }else {
                ll_leftLayout.setBackgroundResource(R.mipmap.bg_coupon_item_left_gray);
                tv_type.setBackgroundResource(R.mipmap.bg_coupon_item_right_gray);
            }
            // Type 0 is a fixed reduction, and an order amount of 0 means there is no minimum. For
            // example, order amount 100 and amount 10 show "订单满100使用" and "减10". Type 1 is a
            // random reduction up to the amount, and type 2 shows the discount formatted by
            // NumberUtil.
            if(model.getCoupon_amount_type() == 0){
                if(model.getCoupon_order_amount() == 0){
                    tv_condition.setText("无限制优惠券");
                }else {
                    tv_condition.setText("订单满"+model.getCoupon_order_amount()+"使用");
                }
                tv_type.setText("减"+model.getCoupon_amount());
            }else if(model.getCoupon_amount_type() == 1){
                tv_condition.setText("订单满"+model.getCoupon_order_amount()+"随机最高立减"+model.getCoupon_amount());
                tv_type.setText("最高减"+model.getCoupon_amount());
            }else if(model.getCoupon_amount_type() == 2){
                String dis = NumberUtil.getInstance().formatPrice(model.getCoupon_discount());
                tv_condition.setText("订单满"+model.getCoupon_order_amount()+"可享受"+dis+"折优惠");
                tv_type.setText(dis+"折");
            }
            // An empty end time leaves only the prefix text.
            tv_time.setText("使用期限至:"+(TextUtils.isEmpty(model.getCoupon_end_time())?"":model.getCoupon_end_time()));
            if(TextUtils.isEmpty(model.getCoupon_sn())){
                tv_explain.setText("说明：\t暂无说明");
            }else {
                tv_explain.setText("说明：\t"+model.getCoupon_sn());
            }

            // The expanded state is kept on the model, so a row keeps it when it is rebound.
            if(model.isOperation()){
                tv_explain.setVisibility(View.VISIBLE);
                iv_operation.setImageResource(R.mipmap.icon_up_green);
                tv_operation.setText("收起");
            }else {
                tv_explain.setVisibility(View.GONE);
                iv_operation.setImageResource(R.mipmap.icon_down_green);
                tv_operation.setText("展开");
            }

            // The click toggles the views based on the current flag and then inverts the flag, so
            // the views and the model stay in step without rebinding the row.
            ll_operation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(model.isOperation()){
                        tv_explain.setVisibility(View.GONE);
                        iv_operation.setImageResource(R.mipmap.icon_down_green);
                        tv_operation.setText("展开");
                    }else {
                        tv_explain.setVisibility(View.VISIBLE);
                        iv_operation.setImageResource(R.mipmap.icon_up_green);
                        tv_operation.setText("收起");
                    }
                    model.setOperation(!model.isOperation());
                }
            });
        }
    };
}
