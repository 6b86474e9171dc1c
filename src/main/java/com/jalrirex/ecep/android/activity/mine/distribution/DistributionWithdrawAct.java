/*
 * Withdrawal form that shows the balance from the DistributionRespond in the launching intent. It
 * loads the user's bank cards and preselects the first one. The card can be changed by adding one
 * (request 1, list reloaded) or picking one from DistributionBankCardAct (request 2, card
 * returned). The amount field is normalized as the user types, and the fee label is set to amount
 * times WithdrawFeeRate. The withdraw tap validates the card and the amount, posts the request,
 * and on success sets RESULT_OK and finishes.
 */
package com.jalrirex.ecep.android.activity.mine.distribution;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.bean.respond.RootRespond;
import com.jalrirex.ecep.bean.respond.user.BankCardRespond;
import com.jalrirex.ecep.bean.respond.user.DistributionRespond;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.NumberUtil;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;

public class DistributionWithdrawAct extends BaseAct {

  @BindView(R.id.iv_back)
  ImageView iv_back;
  @BindView(R.id.tv_usablePrice)
  TextView tv_usablePrice;
  @BindView(R.id.rl_cardInfo)
  RelativeLayout rl_cardInfo;
  @BindView(R.id.iv_logo)
  ImageView iv_logo;
  @BindView(R.id.tv_bankName)
  TextView tv_bankName;
  @BindView(R.id.tv_cardType)
  TextView tv_cardType;
  @BindView(R.id.tv_cardNum)
  TextView tv_cardNum;
  @BindView(R.id.ll_addCard)
  LinearLayout ll_addCard;
  @BindView(R.id.tv_withdrawAll)
  TextView tv_withdrawAll;
  @BindView(R.id.et_price)
  EditText et_price;
  @BindView(R.id.tv_poundage)
  TextView tv_poundage;
  @BindView(R.id.tv_withdraw)
  TextView tv_withdraw;

  /**
   * Required from the intent; the balance, fee rate and all-amount button read it without a null
   * check.
   */
  private DistributionRespond distribution;
  /**
   * Stays null until the card list returns a card or one is picked, and withdrawing is refused
   * while it is null.
   */
  private BankCardRespond bankCard;

  NumberFormat nf;




  @Override
  public int getResLayoutId() {
    return R.layout.act_distribution_withdraw;
  }

  @Override
  public void loadViewData(@Nullable Bundle savedInstanceState) {

    initBaseLayoutStyle(3);

    nf = NumberFormat.getNumberInstance();
    nf.setMaximumFractionDigits(2);

    // Starting this screen without a "DistributionRespond" extra makes the next line throw.
    distribution = getIntent().getParcelableExtra("DistributionRespond");
    tv_usablePrice.setText(NumberUtil.getInstance().formatPrice(distribution.getAvailableBalance()));

    et_price.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // Normalizes the amount (no leading zeros, at most two decimals) and updates the fee
      @Override
      public void afterTextChanged(Editable s) {
        String price = s.toString();
        int point_pre = price.indexOf(".");
        // A run of zeros such as "000" collapses to "0"; an empty string skips this branch because
        // its length is 0.
        if (price.length() > 1 && TextUtils.isEmpty(price.replace("0", ""))) {
          et_price.setText("0");
          et_price.setSelection(1);
        } else if (point_pre == -1 && price.length() > 1 && price.startsWith("0")) {

          // A leading zero without a point is dropped, e.g. "05" becomes "5" with the cursor at
          // the end.
          et_price.setText(price.substring(1));
          et_price.setSelection(price.length() - 1);

        } else if (point_pre != -1) {
          // Three means the point plus two digits, so the kept text ends at index point_pre + 3.
          int decimalPlace_pre= 3;
          if (point_pre == 0) {
            // A point typed first, e.g. ".", becomes "0."; setText re-enters this watcher with the
            // new text.
            et_price.setText("0.");
            et_price.setSelection(2);
            // the fee is already updated by the callback triggered through setText
            return;
          } else if (point_pre+ decimalPlace_pre < price.length()) {
            // Extra decimals are cut, e.g. "12.345" (point at 2, 2 + 3 = 5 < 6) becomes "12.34",
            // cursor at 5.
            et_price.setText(price.substring(0, point_pre+ decimalPlace_pre));
            et_price.setSelection(point_pre+ decimalPlace_pre);
          } else if (point_pre + 1 != price.length() && price.endsWith(".")) {
            // A second point typed at the end is removed, e.g. "1.2." becomes "1.2"; the
            // truncation branch was skipped because 1 + 3 is not below length 4.
            et_price.setText(price.substring(0, price.length() -1));
            et_price.setSelection(price.length() - 1);
            // the fee is already updated by the callback triggered through setText
            return;
          }
        }
        if (!TextUtils.isEmpty(price)){
          // Fee is rate × amount rounded half up to two places, e.g. rate 0.01 and "12.34" give
          // 0.1234, shown as "0.12".
          BigDecimal withdrawPrice=new BigDecimal(price);
          BigDecimal percent=new BigDecimal(distribution.getWithdrawFeeRate());
          double poudage = (new BigDecimal(percent.multiply(withdrawPrice).doubleValue())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
           tv_poundage.setText(poudage+"");
        }else {
          // An empty field shows a zero fee.
          tv_poundage.setText("0.00");
        }
      }
    });
    // Started after the watcher is attached; the reply decides whether the card panel or the add
    // prompt is visible.
    loadBankCards();
  }

  @Override
  public IBasePresenter initPresenter() {
    return null;
  }


  @OnClick({R.id.iv_back, R.id.ll_addCard, R.id.rl_cardInfo, R.id.tv_withdrawAll, R.id.tv_withdraw})
  public void onClick(View view) {
    if (view.getId() == R.id.iv_back) {
      finish();
    }else if (view.getId() == R.id.ll_addCard) {
      Intent intent = new Intent(mContext, DistributionAddBankCardAct.class);
      // After a card is added, request 1 reloads the list, and the first card in it becomes
      // selected.
      startActivityForResult(intent, 1);
    }else if (view.getId() == R.id.rl_cardInfo) {
      Intent intent = new Intent(mContext, DistributionBankCardAct.class);
      // Request 2 returns the tapped card, which replaces the current selection.
      startActivityForResult(intent, 2);
    }else if (view.getId() == R.id.tv_withdrawAll) {
       // Fills the field with the whole balance rounded half up to two places, e.g. 88.5 shows
       // "88.5"; setText runs the watcher, which then updates the fee.
       if (distribution.getAvailableBalance() > 0){
         BigDecimal givemePrice=new BigDecimal(distribution.getAvailableBalance());
         BigDecimal percent=new BigDecimal(distribution.getWithdrawFeeRate());
         Double poudage = givemePrice.subtract(givemePrice.multiply(percent)).doubleValue();
         BigDecimal aa=new BigDecimal(poudage.doubleValue());
         double price= (givemePrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
         if (price>0.00)
           et_price.setText(price+"");
         else showToast("不可提现");
       }else{
         showToast("不可提现");
       }
    }else if (view.getId() == R.id.tv_withdraw) {
      // Checks run in order: card chosen, amount present, amount above zero, amount not above the
      // balance.
      String price=et_price.getText().toString().trim();
      String poprice=tv_poundage.getText().toString().trim();
      if (bankCard == null) {
        showToast("请选择打款的银行卡");
      } else  if (TextUtils.isEmpty(price)) {
        showToast("请填入取现金额");
      } else {
        if (!TextUtils.isEmpty(price)){
          BigDecimal withdrawPrice=new BigDecimal(price);
          BigDecimal canwithdraw=new BigDecimal(distribution.getAvailableBalance());
          // Text such as "0" or "0.00" is rejected here before any request is sent.
          if (withdrawPrice.doubleValue() <= 0.0){
            showToast("提现金额不能为0");
            return;
          }else if (withdrawPrice.doubleValue() > canwithdraw.doubleValue()) {
            showToast("提现金额不可大于可用余额");
            return;
          }
        }
        // Only the amount goes to withdrawAction; the fee label is checked for being non-empty but
        // is not sent.
        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(poprice)) {
          BigDecimal withdrawPrice = new BigDecimal(price);
           BigDecimal priceForPoundage = new BigDecimal(poprice);
           if (withdrawPrice.doubleValue() > 0)
             withdrawAction(withdrawPrice.doubleValue());
          else showToast("不可提现");
        } else {
          showToast("不可提现");
        }
      }
    }
  }
  /**
   * Needs bankCard to be non-null, and its number needs at least four characters for the masked
   * tail.
   */
  private void updateBankcard(){
    RequestOptions options = new RequestOptions();
    options.error(R.mipmap.icon_default_details)
            .placeholder(R.mipmap.icon_default_details)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .circleCrop();
    Glide.with((Context) mContext).load(R.mipmap.icon_default_details).apply(options).into(iv_logo);

    tv_bankName.setText(bankCard.getBank_name());
    tv_cardNum.setText("****  ****  ****  " + bankCard.getBank_card_no().substring(bankCard.getBank_card_no().length() - 4));
  }
  /**
   * A non-empty list hides the add prompt, shows the card panel and selects the first card; an
   * empty reply shows the prompt but leaves bankCard unchanged.
   */
  private void loadBankCards() {
    DataCallBack dataCallBack = new DataCallBack<ArrayList<BankCardRespond>>() {
      @Override
      public void respondModel(ArrayList<BankCardRespond> model) {
        dismissWaitDialog();
        if (model != null && model.size() != 0) {
          ll_addCard.setVisibility(View.GONE);
          rl_cardInfo.setVisibility(View.VISIBLE);
          bankCard = model.get(0);
          updateBankcard();
        } else {
          ll_addCard.setVisibility(View.VISIBLE);
          rl_cardInfo.setVisibility(View.GONE);
        }
      }
    };
    showWaitDialog();
    parameter.setLength(0);
    parameter.append("user_id=").append(getUserId_2());
    new HttpRetrofit.Builder()
            .setContext(mContext)
            .setApiClass(ApiUtils.class)
            .setApiMethodName("getBankCards")
            .setPostStr(parameter.toString())
            .setDataCallBack(dataCallBack)
            .create();
  }
  /**
   * Posts user_id, userBankId and money; the reply comes back as a RootRespond in which code 10000
   * counts as success, and any other code shows the server's message.
   */
  private void withdrawAction(final double price) {
    DataCallBack dataCallBack = new DataCallBack<RootRespond>() {
      @Override
      public void respondModel(RootRespond model) {
        dismissWaitDialog();
        if (model.getCode() == 10000) {
          showToast("提交成功");
          setResult(Activity.RESULT_OK);
          finish();
        } else {
          showToast(model.getMsg());
        }
      }
    };
    showWaitDialog();
    parameter.setLength(0);
    parameter.append("user_id=").append(getUserId_2());
    parameter.append("&userBankId=").append(bankCard.getId());
    // The amount is appended as a double's string form, e.g. 12.34 gives "money=12.34".
    parameter.append("&money=").append(price);
    new HttpRetrofit.Builder()
            .setContext(mContext)
            .setApiClass(ApiUtils.class)
            .setApiMethodName("withdrawAction")
            .setPostStr(parameter.toString())
            .setIsBackRootModel(true)
            .setDataCallBack(dataCallBack)
            .create();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 1) {
        loadBankCards();
      }else if (requestCode == 2){
        // The picker always sets a result intent with the card, so data carries it when the result
        // is RESULT_OK.
        bankCard = data.getParcelableExtra("BankCardRespond");
        updateBankcard();
      }
    }
  }
}
