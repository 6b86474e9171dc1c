/*
 * Bottom-sheet dialog listing banks: the constructor builds the window and a RecyclerView adapter
 * once, setBanks swaps the list contents, and each bound row loads the bank logo with Glide and
 * reports taps through OnBankListener. Until setBanks is called the list is empty. The row click
 * calls the listener without a null check, so setOnBankListener must run before a row can be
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.respond.user.BankInfoRespond;
import com.jalrirex.ecep.data.Session;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class BankInfoDialog extends Dialog {

    private RecyclerView rv_bank;
    private ArrayList<BankInfoRespond> banks;
    private CommonAdapter bankAdapter;
    private OnBankListener onBankListener;

    /**
     * 标准底部弹窗
     */
    public BankInfoDialog(@NonNull Context context) {
        super(context, R.style.NoTitleNoFrameBottomDialog);
        initView();
    }

    public interface OnBankListener {
        void onBankClick(BankInfoRespond bankInfo);
    }

    public void setOnBankListener(OnBankListener onBankListener) {
        this.onBankListener = onBankListener;
    }

    /**
     * 初始化Dialog窗口
     */
    private void initView() {
        setContentView(View.inflate(getContext(), R.layout.dialog_bankinfo, null));
        setCanceledOnTouchOutside(true);

        // Bottom gravity with full width places the dialog across the lower edge of the screen,
        // and a dimAmount of 0.5 darkens the activity behind it halfway.
        WindowManager.LayoutParams lp = getWindow().getAttributes(); // 获取对话框当前的参数值

        {
            // 根据Gravity.BOTTOM位置设置对话框位于屏幕底部
            lp.gravity = Gravity.BOTTOM;
            // 透明度的值由0.0到1.0变化。0.0是完全透明，1.0则是完全不透明
            lp.dimAmount = 0.5f;
            lp.alpha = 1.0f;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        getWindow().setAttributes(lp);

        rv_bank = (RecyclerView) findViewById(R.id.rv_bank);
        ViewGroup.LayoutParams params = rv_bank.getLayoutParams();
        // The list is capped at half the height stored in Session; for example, it gets 960 when
        // Session holds 1920 under "height".
        params.height = Session.getSessionInt("height") / 2;
        bankAdapter = RecyclerUtil.initListAdapter(getContext(), rv_bank, R.layout.dialog_bankinfo_item, bankHolderConvert, null, 1, 0x66000000);
    }

    /**
     * Resets the scroll position and replaces, rather than appends to, the adapter's list, so
     * repeated calls never accumulate rows.
     */
    public void setBanks(ArrayList<BankInfoRespond> banks) {
        this.banks = banks;
        rv_bank.scrollTo(0, 0);
        bankAdapter.getDatas().clear();
        bankAdapter.getDatas().addAll(banks);
        bankAdapter.notifyDataSetChanged();
    }

    private IViewHolderConvert bankHolderConvert = new IViewHolderConvert<BankInfoRespond>() {
        @Override
        public void convert(ViewHolder holder, final BankInfoRespond model, int position) {
            ImageView iv_logo = (ImageView) holder.getView(R.id.iv_logo);
            TextView tv_name = (TextView) holder.getView(R.id.tv_name);

            // The same default icon covers both loading and failure, and circleCrop renders each
            // logo round.
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.icon_default_details);
            options.placeholder(R.mipmap.icon_default_details);
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            options.circleCrop();
            Glide.with(getContext()).load(model.getImage_url()).apply(options).into(iv_logo);
            tv_name.setText(model.getBank_name());
            // The click listener is reassigned on every bind, so a recycled row always reports the
            // bank it currently shows; the dialog itself is not dismissed here.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBankListener.onBankClick(model);
                }
            });
        }
    };
}
