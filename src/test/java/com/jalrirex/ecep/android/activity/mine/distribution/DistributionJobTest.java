/*
 * Exercises the distributor centre and the screens it leads to. The centre shows totals and
 * shareable products, the performance screen shows monthly earnings and a balance log, and further
 * screens handle withdrawals, binding a first card for an account without one, and picking a card
 * from the list. openCentre starts DistributionAct directly, and openWithdraw goes on from it.
 * Screens started for a result get their result delivered to the caller through returnResult.
 */
package com.jalrirex.ecep.android.activity.mine.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.product.info.ProductInfoAct;
import com.jalrirex.ecep.android.fragment.main.mine.MineJobTest;
import com.jalrirex.ecep.bean.respond.user.BankCardRespond;

import org.junit.Test;

public class DistributionJobTest extends JobTestBase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** DistributionAct as Mine opens it, once its totals have come back. */
    private DistributionAct openCentre() {
        DistributionAct centre = start(DistributionAct.class, null);
        waitUntil(() -> centre.findViewById(R.id.tv_withdraw).getTag() != null);
        return centre;
    }

    private DistributionWithdrawAct openWithdraw() {
        click(openCentre().findViewById(R.id.tv_withdraw));
        return follow(DistributionWithdrawAct.class);
    }

    /** Runs a screen that was started for a result and hands its result back to the caller. */
    private static void returnResult(Activity caller, Activity screen) {
        waitUntil(screen::isFinishing);
        // getNextStartedActivityForResult, unlike peek, removes the pending request, so
        // returnResult must run once for each screen started for a result.
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void theCentreShowsTotalsLevelBalancesAndProductsToShare() throws Exception {
        View mine = MineJobTest.openMine(this);
        click(mine.findViewById(R.id.ll_distribution));
        DistributionAct centre = follow(DistributionAct.class);
        // The total is polled until it reads 156.8, and the level, frozen and usable amounts are
        // then read without further waiting.
        waitUntil(() -> "156.8".equals(text(centre, R.id.tv_distributionPrice)));
        assertEquals("一级", text(centre, R.id.tv_distributionLv));
        assertEquals("20", text(centre, R.id.tv_freezePrice));
        assertEquals("88.5", text(centre, R.id.tv_usablePrice));
        RecyclerView products = centre.findViewById(R.id.rv_product);
        waitUntil(() -> products.getAdapter().getItemCount() == 3);
        // The buy button on the 赣南脐橙 row is checked through its intent alone: the target is
        // ProductInfoAct with productID "3".
        click(row(products, "赣南脐橙").findViewById(R.id.tv_buy));
        Intent product = shadowOf(app).getNextStartedActivity();
        assertEquals(ProductInfoAct.class.getName(), product.getComponent().getClassName());
        assertEquals("3", product.getStringExtra("productID"));
    }

    @Test
    public void earningsByMonthThenTheBalanceLog() throws Exception {
        logIn();
        click(openCentre().findViewById(R.id.tv_distributionInfo));
        PerformanceAct performance = follow(PerformanceAct.class);
        View earnings = performance.findViewById(R.id.elv_earning);
        // The earnings list is polled for 135.8, while the overall 156.8 shown in tv_price matches
        // the centre's total.
        waitUntil(() -> findText(earnings, "135.8") != null);
        assertEquals("156.8", text(performance, R.id.tv_price));
        assertNotNull(findText(earnings, "赣南脐橙"));
        // tv_balance switches this same screen to the balance list, so no new activity is
        // followed.
        click(performance.findViewById(R.id.tv_balance));
        RecyclerView balances = performance.findViewById(R.id.rv_balance);
        waitUntil(() -> balances.getAdapter().getItemCount() == 3);
        // Balance rows are found by their combined text, such as "+100" for a credit and "-21.5"
        // for a payment, and the payment row carries a deduction-time label.
        assertNotNull(row(balances, "分销分润解冻到帐+100"));
        assertNotNull(findText(row(balances, "购买商品付款-21.5"), "扣去时间："));
    }

    @Test
    public void aWithdrawalIsCheckedThenSentFromTheBalance() throws Exception {
        logIn();
        DistributionWithdrawAct withdraw = openWithdraw();
        waitUntil(() -> text(withdraw, R.id.tv_cardNum).endsWith("3445"));
        EditText amount = withdraw.findViewById(R.id.et_price);
        View send = withdraw.findViewById(R.id.tv_withdraw);
        // The checks fire in this order: empty, zero, then above the balance. The usable balance
        // is 88.5, so 88.6 is just over it and refused.
        click(send);
        assertEquals("e城e品：请填入取现金额", latestToast());
        amount.setText("0");
        click(send);
        assertEquals("e城e品：提现金额不能为0", latestToast());
        amount.setText("88.6");
        click(send);
        assertEquals("e城e品：提现金额不可大于可用余额", latestToast());
        // Typing "50.5." keeps "50.5", so the field drops a second decimal point as it is entered.
        amount.setText("50.5.");
        assertEquals("50.5", amount.getText().toString());
        // An amount of 50 shows a fee of 0.5.
        amount.setText("50");
        assertEquals("0.5", text(withdraw, R.id.tv_poundage));
        click(send);
        waitUntil(withdraw::isFinishing);
        assertEquals("e城e品：提交成功", latestToast());
        // A new centre shows 38.5, which is 88.5 minus 50, so the 0.5 fee is not taken from the
        // usable balance.
        assertEquals("38.5", text(openCentre(), R.id.tv_usablePrice));
    }

    @Test
    public void aDistributorWithoutACardAddsOne() throws Exception {
        // This second account has no bank card, so it reaches the add-card path.
        logIn("13700137002", "other123");
        DistributionWithdrawAct withdraw = openWithdraw();
        // With no card, ll_addCard is shown, sending asks for a card, and withdraw-all is refused
        // with "不可提现".
        waitUntil(() -> withdraw.findViewById(R.id.ll_addCard).getVisibility() == View.VISIBLE);
        click(withdraw.findViewById(R.id.tv_withdraw));
        assertEquals("e城e品：请选择打款的银行卡", latestToast());
        click(withdraw.findViewById(R.id.tv_withdrawAll));
        assertEquals("e城e品：不可提现", latestToast());

        click(withdraw.findViewById(R.id.ll_addCard));
        DistributionAddBankCardAct add = follow(DistributionAddBankCardAct.class);
        View bind = add.findViewById(R.id.tv_bind);
        click(bind);
        assertEquals("e城e品：请填写持卡人姓名", latestToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("王二");
        click(bind);
        assertEquals("e城e品：请填写银行卡卡号", latestToast());
        ((EditText) add.findViewById(R.id.et_cardNum)).setText("6225880112345678");
        click(bind);
        assertEquals("e城e品：请选择发卡行", latestToast());
        click(add.findViewById(R.id.ll_chooseBank));
        waitUntil(() -> findDialogText("中国工商银行") != null);
        // The bank list lives in a dialog and is reached through the root view of one of its
        // labels.
        RecyclerView banks = findDialogText("中国工商银行").getRootView().findViewById(R.id.rv_bank);
        click(row(banks, "招商银行"));
        assertEquals("招商银行", text(add, R.id.tv_bankName));
        click(bind);
        // The add-card screen was started for a result by withdraw. After the result is delivered,
        // withdraw shows the new card ending in 5678, the last four digits of "6225880112345678".
        returnResult(withdraw, add);
        assertEquals("e城e品：添加成功", latestToast());
        waitUntil(() -> text(withdraw, R.id.tv_cardNum).endsWith("5678"));
        assertEquals("招商银行", text(withdraw, R.id.tv_bankName));
    }

    @Test
    public void theWithdrawalCardIsChosenFromTheList() throws Exception {
        logIn();
        DistributionWithdrawAct withdraw = openWithdraw();
        // The card info row appears once the withdraw screen has loaded the existing card, and
        // tapping it opens the card list.
        waitUntil(() -> withdraw.findViewById(R.id.rl_cardInfo).getVisibility() == View.VISIBLE);
        click(withdraw.findViewById(R.id.rl_cardInfo));
        DistributionBankCardAct cards = follow(DistributionBankCardAct.class);
        RecyclerView list = cards.findViewById(R.id.rv_bankcard);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, "中国工商银行"));
        returnResult(withdraw, cards);
        // The chosen card comes back as a parcelable extra named "BankCardRespond". The result
        // intent can still be read here after returnResult has delivered it to withdraw.
        BankCardRespond chosen = shadowOf(cards).getResultIntent().getParcelableExtra("BankCardRespond");
        assertEquals(1, chosen.getId());
        assertEquals("中国工商银行", text(withdraw, R.id.tv_bankName));
    }
}
