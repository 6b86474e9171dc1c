/*
 * Shows a list of coupons in a centred, full-width dialog and reports which coupon the user asks
 * to claim. The constructor builds the window and a RecyclerView whose rows are bound by
 * couponHolderConvert. setCoupons or refreshView then load a list into the adapter. Each row's
 * text comes from its amount type, get type and status. Tapping a row's claim label either shows a
 * toast or passes the coupon id to the OnCouponListener, which must be set before any row is
 * tapped.
 */
package com.jalrirex.ecep.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.respond.coupon.CouponItemRespond;
import com.jalrirex.ecep.data.Session;
import com.jalrirex.ecep.util.NumberUtil;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 优惠券弹窗
 */
public class CouponDialog extends Dialog {

    private ImageView iv_close;

    private RecyclerView rv_coupon;

    private CommonAdapter couponAdapter;

    private List<CouponItemRespond> coupons;

    private OnCouponListener onCouponListener;

    /**
     * Kept for the claim click handler, which casts it to BaseAct to show toasts, so the
     * constructor's context must be a BaseAct.
     */
    private Context context;

    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_close:
                    dismiss();
                    break;
            }
        }
    };

    /**
     * Field initializers run after super() and before the constructor body, so this converter
     * already exists when initView hands it to the adapter. Amount types 0, 1 and 2 each set both
     * the price and the subtitle. An order amount of 0 picks the unrestricted wording. Any other
     * type leaves the recycled row's old text in place.
     */
    private IViewHolderConvert couponHolderConvert = new IViewHolderConvert<CouponItemRespond>() {
        @Override
        public void convert(ViewHolder holder, final CouponItemRespond model, int position) {

            TextView tv_price = holder.getView(R.id.tv_price);
            TextView tv_content = holder.getView(R.id.tv_content);
            final TextView tv_get = holder.getView(R.id.tv_get);

            //设置优惠券面额和副标题
            if (model.getCoupon_amount_type() == 0) {
                tv_price.setText("¥" + model.getCoupon_amount());
                if (model.getCoupon_order_amount() == 0) {
                    tv_content.setText("无限制优惠券");
                } else {
                    tv_content.setText("订单满" + model.getCoupon_order_amount() + "可用");
                }
            } else if (model.getCoupon_amount_type() == 1) {
                tv_price.setText("随机立减最高" + model.getCoupon_big_amount());
                if (model.getCoupon_order_amount() == 0) {
                    tv_content.setText("无限制优惠券-随机立减" + model.getCoupon_Small_amount() + "-" + model.getCoupon_big_amount());
                } else {
                    tv_content.setText("订单满" + model.getCoupon_order_amount() + "随机立减" + model.getCoupon_Small_amount() + "-" + model.getCoupon_big_amount());
                }
            } else if (model.getCoupon_amount_type() == 2) {
                // Formatted once through NumberUtil and reused in both the price and the subtitle.
                String dis = NumberUtil.getInstance().formatPrice(model.getCoupon_discount());
                tv_price.setText(dis + "折优惠");
                if (model.getCoupon_order_amount() == 0) {
                    tv_content.setText("无限制优惠券-" + dis + "折优惠");
                } else {
                    tv_content.setText("订单满" + model.getCoupon_order_amount() + "可享受" + dis + "折优惠");
                }
            }

            //设置领取文字
            if (model.getGet_type() == 0) {
                // Get type 0 reads any_coupon_info_status and get type 1 reads coupon_info_status.
                // Status 0 gives the claim-now label and any other value gives the claimed label.
                if (model.getAny_coupon_info_status() == 0) {
                    tv_get.setText("立即领取");
                } else {
                    tv_get.setText("已经领取");
                }
            } else if (model.getGet_type() == 1) {
                if (model.getCoupon_info_status() == 0) {
                    tv_get.setText("立即领取");
                } else {
                    tv_get.setText("已经领取");
                }
            }

            // Reattached on every bind so the captured final model is the row's current coupon,
            // not the one a recycled holder showed before.
            tv_get.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A status of exactly 1 under the row's get type blocks the claim with a
                    // toast. Every other case, including get types other than 0 or 1, forwards the
                    // id.
                    if (model.getGet_type() == 0 && model.getAny_coupon_info_status() == 1) {
                        ((BaseAct) context).showToast("领取次数已用完");
                    } else if (model.getGet_type() == 1 && model.getCoupon_info_status() == 1) {
                        ((BaseAct) context).showToast("已经领取过该优惠券");
                    } else {
                        onCouponListener.onCouponClick(model.getId());
                    }
                }
            });
        }
    };

    public CouponDialog(@NonNull Context context) {
        super(context, R.style.NoTitleNoFrameDialog);
        this.context = context;
        initView();
    }

    public void setOnCouponListener(OnCouponListener onCouponListener) {
        this.onCouponListener = onCouponListener;
    }

    private void initView() {
        setContentView(View.inflate(getContext(), R.layout.dialog_coupon, null));

        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.dimAmount = 0.5f;
        lp.alpha = 1.0f;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        iv_close = findViewById(R.id.iv_close);
        rv_coupon = findViewById(R.id.rv_coupon);

        ViewGroup.LayoutParams params = rv_coupon.getLayoutParams();
        // Half of the session's stored "height", in integer math, written into the existing params
        // before the dialog is laid out. A stored 1921 gives 960.
        params.height = Session.getSessionInt("height") / 2;

        couponAdapter = RecyclerUtil.initListAdapter(getContext(), rv_coupon, R.layout.dialog_coupon_item, couponHolderConvert, null, 0, 0);

        iv_close.setOnClickListener(onClick);
    }

    /**
     * Replaces the adapter's rows in place and jumps back to the first row. coupons must not be
     * null, because addAll is called on it.
     */
    public void setCoupons(List<CouponItemRespond> coupons) {
        this.coupons = coupons;
        rv_coupon.scrollToPosition(0);
        couponAdapter.getDatas().clear();
        couponAdapter.getDatas().addAll(coupons);
        couponAdapter.notifyDataSetChanged();
    }

    /**
     * 更新视图
     */
    public void refreshView(List<CouponItemRespond> coupons) {
        // Same replacement as setCoupons, but without the scroll, so the current position is kept.
        this.coupons = coupons;
        couponAdapter.getDatas().clear();
        couponAdapter.getDatas().addAll(coupons);
        couponAdapter.notifyDataSetChanged();
    }

    /**
     * 监听接口
     */
    public interface OnCouponListener {
        void onCouponClick(int couponId);
    }
}
