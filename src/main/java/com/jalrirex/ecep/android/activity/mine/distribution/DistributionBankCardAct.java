/*
 * Lists the user's bank cards and lets them add a card or choose one. loadViewData builds the list
 * adapter and then requests the cards, and the response replaces the adapter's rows. Tapping the
 * add button opens DistributionAddBankCardAct with request code 1, and a successful return reloads
 * the list. Tapping a row puts that card into the result intent under "BankCardRespond" and
 * finishes, handing the card back to the screen that started this one.
 */
package com.jalrirex.ecep.android.activity.mine.distribution;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.respond.user.BankCardRespond;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class DistributionBankCardAct extends BaseAct {

  @BindView(R.id.iv_back)
  ImageView iv_back;
  @BindView(R.id.rv_bankcard)
  RecyclerView rv_bankcard;
  @BindView(R.id.tv_add)
  TextView tv_add;
  private CommonAdapter bankcardAdapter;




  @Override
  public int getResLayoutId() {
    return R.layout.act_distribution_bankcard;
  }

  @Override
  public void loadViewData(@Nullable Bundle savedInstanceState) {

    initBaseLayoutStyle(3);

    //List Adapter
    bankcardAdapter = RecyclerUtil.initListAdapter(mContext,rv_bankcard, R.layout.view_bankcard_info, bankcardHolderConvert, null, 10,0);

    // Runs after the adapter exists because the response callback writes straight into
    // bankcardAdapter.
    loadBankCards();
  }

  @Override
  public IBasePresenter initPresenter() {
    return null;
  }


  @OnClick({R.id.iv_back, R.id.tv_add})
  public void onClick(View view) {
    if (view.getId() == R.id.iv_back) {
      finish();
    } else if (view.getId() == R.id.tv_add) {
      Intent intent = new Intent(mContext, DistributionAddBankCardAct.class);
      // Request code 1 is the one onActivityResult matches to reload the list.
      startActivityForResult(intent, 1);
    }
  }

  /**
   * Binds one BankCardRespond to a row and makes the whole row a selection target.
   */
  private IViewHolderConvert<BankCardRespond> bankcardHolderConvert = new IViewHolderConvert<BankCardRespond>() {

    @Override
    public void convert(ViewHolder holder, final BankCardRespond model, int position) {
      holder.itemView.setVisibility(View.VISIBLE);
      ImageView iv_logo = holder.itemView.findViewById(R.id.iv_logo);
      TextView tv_bankName = holder.itemView.findViewById(R.id.tv_bankName);
      TextView tv_cardNum = holder.itemView.findViewById(R.id.tv_cardNum);
      ImageView iv_arror = holder.itemView.findViewById(R.id.iv_arror);

      RequestOptions options = new RequestOptions();
      options.error(R.mipmap.icon_default_details)
              .placeholder(R.mipmap.icon_default_details)
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .circleCrop();
      // Loads the same default icon for every bank with a circular crop; the card's own data is
      // not used for the logo.
      Glide.with((Context) mContext).load(R.mipmap.icon_default_details).apply(options).into(iv_logo);

      tv_bankName.setText(model.getBank_name());
      // Masks all but the last four characters, e.g. "6222020200001234" shows "****  ****  ****
      // 1234"; the card number needs at least four characters or substring throws.
      tv_cardNum.setText("****  ****  ****  " + model.getBank_card_no().substring(model.getBank_card_no().length() - 4));
      iv_arror.setVisibility(View.GONE);

      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Intent intent = new Intent();
          // The key must match the one DistributionWithdrawAct reads in onActivityResult for
          // request code 2.
          intent.putExtra("BankCardRespond", model);
          setResult(Activity.RESULT_OK, intent);
          finish();
        }
      });

    }
  };

  private void loadBankCards() {
    DataCallBack dataCallBack = new DataCallBack<ArrayList<BankCardRespond>>() {
      @Override
      public void respondModel(ArrayList<BankCardRespond> model) {
        dismissWaitDialog();
        // A null or empty reply leaves the current rows on screen; a non-empty one replaces them
        // wholesale.
        if (model != null && model.size() != 0) {
          bankcardAdapter.getDatas().clear();
          bankcardAdapter.getDatas().addAll(model);
          bankcardAdapter.notifyDataSetChanged();
        }
      }
    };
    showWaitDialog();
    // The shared parameter buffer is emptied first so the post body holds only this request's
    // fields.
    parameter.setLength(0);
    parameter.append("user_id=").append(getUserId_2());
    // The reply arrives in dataCallBack, which closes the wait dialog shown above.
    new HttpRetrofit.Builder()
            .setContext(mContext)
            .setApiClass(ApiUtils.class)
            .setApiMethodName("getBankCards")
            .setPostStr(parameter.toString())
            .setDataCallBack(dataCallBack)
            .create();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful return from the add-card screen reloads; a cancelled one keeps the list as
    // is.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 1) {
        loadBankCards();
      }
    }
  }
}
