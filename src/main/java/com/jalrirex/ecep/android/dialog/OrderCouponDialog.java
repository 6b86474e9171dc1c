/*
 * Presents a bottom sheet of coupons for an order, with a leading "no coupon" row and single
 * selection. setCoupons records the current choice and fills the adapter with null followed by the
 * coupons. convert then draws each row's text and check icon from that choice, and a row tap moves
 * the check, stores the new choice and reports it through OnOrderCouponListener. A selection does
 * not dismiss the sheet; tv_close and outside touches do.
 */
package com.jalrirex.ecep.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.respond.coupon.CouponItemRespond;
import com.jalrirex.ecep.util.NumberUtil;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class OrderCouponDialog extends Dialog {

    //region 数据
    private CouponItemRespond coupon;

    private OnOrderCouponListener onOrderCouponListener;
    //endregion

    //region UI
    private RecyclerView rv_coupon;
    private TextView tv_close;
    /**
     * Icon view currently showing the selected image, kept so the next selection can reset it and
     * leave a single checked row.
     */
    private ImageView temp_img;
    //endregion

    //region
    private CommonAdapter couponAdapter;
    //endregion

    public OrderCouponDialog(@NonNull Context context) {
        super(context, R.style.NoTitleNoFrameBottomDialog);
        initView();
    }

    private void initView() {
        setContentView(View.inflate(getContext(), R.layout.dialog_order_coupon, null));

        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.dimAmount = 0.5f;
        lp.alpha = 1f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        rv_coupon = (RecyclerView) findViewById(R.id.rv_coupon);
        tv_close = (TextView) findViewById(R.id.tv_close);

        //初始化listAdapter
        couponAdapter = RecyclerUtil.initListAdapter(getContext(), rv_coupon, R.layout.dialog_order_coupon_item,
                couponHolderConvert, null, LinearLayoutManager.VERTICAL, Color.parseColor("#33000000"));

        tv_close.setOnClickListener(onClick);
    }

    private View.OnClickListener onClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_close://关闭
                    dismiss();
                    break;
            }
        }
    };

    public void setOnOrderCouponListener(OnOrderCouponListener onOrderCouponListener) {
        this.onOrderCouponListener = onOrderCouponListener;
    }

    //region 适配器
    private IViewHolderConvert couponHolderConvert = new IViewHolderConvert<CouponItemRespond>() {
        @Override
        public void convert(ViewHolder holder, final CouponItemRespond model, int position) {

            TextView tv_content = holder.getView(R.id.tv_content);
            final ImageView iv_img = holder.getView(R.id.iv_img);

            // A null model is the placeholder row that setCoupons puts first; it is checked when
            // no coupon is chosen.
            if (model == null) {
                if (coupon == null) {
                    if (temp_img != null) {
                        temp_img.setImageResource(R.mipmap.icon_unselect);
                    }

                    iv_img.setImageResource(R.mipmap.icon_select);
                    temp_img = iv_img;
                } else {
                    iv_img.setImageResource(R.mipmap.icon_unselect);
                }

                tv_content.setText("不使用优惠券");
            } else {
                // Coupons match the choice by id rather than by reference, so a freshly fetched
                // list still marks the same coupon.
                if (coupon != null && coupon.getId() == model.getId()) {
                    if (temp_img != null) {
                        temp_img.setImageResource(R.mipmap.icon_unselect);
                    }

                    iv_img.setImageResource(R.mipmap.icon_select);
                    temp_img = iv_img;
                } else {
                    iv_img.setImageResource(R.mipmap.icon_unselect);
                }

                String temp = null;
                String temp_ = null;

                // Builds a long label that includes the order threshold and a short label without
                // it, by amount type: 0 is a fixed amount, 1 a random range from small to big, 2 a
                // discount formatted by NumberUtil. For type 0 with order amount 100 and amount
                // 10, the row shows "满100减10  立减10元" while the short label is "立减10元"; a threshold
                // of 0 drops the "满" prefix.
                if (model.getCoupon_amount_type() == 0) {

                    if (model.getCoupon_order_amount() == 0) {
                        temp = "立减" + model.getCoupon_amount() + "元";
                    } else {
                        temp = "满" + model.getCoupon_order_amount() + "减" + model.getCoupon_amount() + "  立减" + model.getCoupon_amount() + "元";
                    }

                    temp_ = "立减" + model.getCoupon_amount() + "元";

                } else if (model.getCoupon_amount_type() == 1) {

                    if (model.getCoupon_order_amount() == 0) {
                        temp = "随机立减" + model.getCoupon_Small_amount() + "-" + model.getCoupon_big_amount() + "元";
                    } else {
                        temp = "满" + model.getCoupon_order_amount() + "随机立减" + model.getCoupon_Small_amount() + "-" + model.getCoupon_big_amount() + "元";
                    }

                    temp_ = "随机立减" + model.getCoupon_Small_amount() + "-" + model.getCoupon_big_amount() + "元";

                } else if (model.getCoupon_amount_type() == 2) {
                    String dis = NumberUtil.getInstance().formatPrice(model.getCoupon_discount());

                    if (model.getCoupon_order_amount() == 0) {
                        temp = dis + "折优惠";
                    } else {
                        temp = "满" + model.getCoupon_order_amount() + "享" + dis + "折优惠";
                    }

                    temp_ = dis + "折优惠";
                }

                // The short label is written into the model itself as its coupon name, so the
                // listener receives it; any other amount type leaves both labels null, giving
                // empty row text and a null name.
                model.setCoupon_name(temp_);
                tv_content.setText(temp);
            }

            //点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping moves the check to this row and records the model as the choice
                    // (null for the placeholder) before notifying the listener, which must be set
                    // by then.
                    if (temp_img != null) {
                        temp_img.setImageResource(R.mipmap.icon_unselect);
                    }

                    iv_img.setImageResource(R.mipmap.icon_select);
                    temp_img = iv_img;
                    coupon = model;
                    onOrderCouponListener.onOrderCouponClick(model);
                }
            });
        }
    };
    //endregion

    public void setCoupons(List<CouponItemRespond> coupons, CouponItemRespond coupon) {
        // The choice is stored before the refresh so that convert can mark the matching row while
        // rebinding.
        this.coupon = coupon;

        couponAdapter.getDatas().clear();
        couponAdapter.getDatas().add(null);
        couponAdapter.getDatas().addAll(coupons);
        couponAdapter.notifyDataSetChanged();
    }

    public interface OnOrderCouponListener {
        void onOrderCouponClick(CouponItemRespond coupon);
    }

}
