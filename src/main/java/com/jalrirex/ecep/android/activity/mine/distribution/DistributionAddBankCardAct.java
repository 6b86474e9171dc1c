/*
 * Lets the user bind a bank card for withdrawals. The user enters the holder name and card number
 * and picks an issuing bank from a list fetched from the server. The bank list is requested on the
 * first tap of the chooser and cached along with its dialog, and the chosen bank is kept in
 * bankInfo. Binding checks the three inputs in order and, on success, returns RESULT_OK to the
 * caller and closes.
 */
package com.jalrirex.ecep.android.activity.mine.distribution;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.dialog.BankInfoDialog;
import com.jalrirex.ecep.bean.respond.user.BankCardRespond;
import com.jalrirex.ecep.bean.respond.user.BankInfoRespond;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;

import java.util.ArrayList;

public class DistributionAddBankCardAct extends BaseAct {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_cardNum)
    EditText et_cardNum;
    @BindView(R.id.ll_chooseBank)
    LinearLayout ll_chooseBank;
    @BindView(R.id.tv_bankName)
    TextView tv_bankName;
    @BindView(R.id.tv_bankAgreement)
    TextView tv_bankAgreement;
    @BindView(R.id.tv_bind)
    TextView tv_bind;

    /**
     * Created when the bank list first arrives and reused for later taps.
     */
    private BankInfoDialog bankInfoDialog;
    /**
     * Null until a non-empty bank list arrives. It decides whether a tap fetches the list or just
     * reopens the dialog.
     */
    private ArrayList<BankInfoRespond> bankInfos;
    /**
     * Bank picked in the dialog. It is null until the user chooses one, and binding is blocked
     * while it is null.
     */
    private BankInfoRespond bankInfo;

    @Override
    public int getResLayoutId() {
        return R.layout.act_distribution_add_bankcard;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        initBaseLayoutStyle(3);
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.iv_back, R.id.ll_chooseBank, R.id.tv_bind})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.ll_chooseBank) {
            // An empty or failed fetch leaves bankInfos null, so the next tap fetches again
            // instead of showing a dialog that was never created.
            if (bankInfos == null) {
                getWithdrawBank();
            } else {
                bankInfoDialog.show();
            }
        } else if (v.getId() == R.id.tv_bind) {
            // Inputs are trimmed, so entries made only of whitespace count as empty.
            String name = et_name.getText().toString().trim();
            String cardNum = et_cardNum.getText().toString().trim();

            // Checks run in the order name, card number, bank, and only the first missing item is
            // reported.
            if (TextUtils.isEmpty(name)){
                showToast("请填写持卡人姓名");
            }else if(TextUtils.isEmpty(cardNum)){
                showToast("请填写银行卡卡号");
            }else if (bankInfo==null){
                showToast("请选择发卡行");
            }else{
                bindBankCard(name,cardNum);
            }
        }
    }

    /**
     * 获取银行列表
     */
    private void getWithdrawBank() {
        DataCallBack<ArrayList<BankInfoRespond>> dataCallBack = new DataCallBack<ArrayList<BankInfoRespond>>() {
            @Override
            public void respondModel(ArrayList<BankInfoRespond> respond) {
                dismissWaitDialog();
                // An empty or null list only closes the wait dialog and leaves bankInfos null.
                if (respond == null || respond.size() == 0) {

                } else {
                    // A new list is made so the cache holds its own list, while the dialog is
                    // given the response list directly.
                    bankInfos = new ArrayList<>();
                    bankInfos.addAll(respond);
                    if (bankInfoDialog == null) {
                        bankInfoDialog = new BankInfoDialog(mContext);
                    }
                    bankInfoDialog.setBanks(respond);
                    // Picking a bank stores it, closes the dialog, shows the bank's name and
                    // switches that text to the black_3 colour.
                    bankInfoDialog.setOnBankListener(new BankInfoDialog.OnBankListener() {
                        @Override
                        public void onBankClick(BankInfoRespond model) {
                            bankInfo = model;
                            bankInfoDialog.dismiss();
                            tv_bankName.setText(model.getBank_name());
                            tv_bankName.setTextColor(ContextCompat.getColor(mContext,R.color.black_3));
                        }
                    });
                    bankInfoDialog.show();
                }
            }
        };
        showWaitDialog();
        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId_2());
        new HttpRetrofit.Builder<ArrayList<BankInfoRespond>>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getWithdrawBankList")
                .setPostStr(parameter.toString())
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * 绑定银行卡
     *
     * @param name 姓名
     * @param cardNum 卡号
     */
    private void bindBankCard(String name,String cardNum) {
        DataCallBack<BankCardRespond> dataCallBack = new DataCallBack<BankCardRespond>() {
            @Override
            public void respondModel(BankCardRespond respond) {
                dismissWaitDialog();
                // A response with a positive id counts as success. A null response or an id of 0
                // or less is reported as failure.
                if (respond == null || respond.getId() <= 0) {
                    showToast("添加失败");
                } else {
                    showToast("添加成功");
                    // RESULT_OK tells the opening screen that a card was added.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        };
        showWaitDialog();
        parameter.setLength(0);
        // The post body has the form user_id=<id>&userName=<name>&bankName=<bank>&bankNo=<number>,
        // with the values appended as typed.
        parameter.append("user_id=").append(getUserId_2());

        parameter.append("&userName=").append(name);
        parameter.append("&bankName=").append(bankInfo.getBank_name());
        parameter.append("&bankNo=").append(cardNum);

        new HttpRetrofit.Builder<BankCardRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("bindBankcard")
                .setPostStr(parameter.toString())
                .setDataCallBack(dataCallBack)
                .create();
    }

}
