/*
 * Walks the two buying paths from a product page. Buying alone while logged out starts LoginAct.
 * After logging in, the spec sheet refuses to confirm until both specs are chosen and caps the
 * quantity at the stock. It then passes spec, quantity and price to PrepareOrderAct. Group buying
 * either starts a new group with groupId 0 or joins an existing one, from the page's group flipper
 * or from the full group list, and every case sends type 2.
 */
package com.jalrirex.ecep.android.activity.product.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.groupBuy.GroupBuyAct;
import com.jalrirex.ecep.android.activity.order.prepare.PrepareOrderAct;
import com.jalrirex.ecep.android.activity.user.login.LoginAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ProductBuyJobTest extends JobTestBase {

    /**
     * Returns only after the product name appears somewhere in the window, which shows the detail
     * request has come back.
     */
    private ProductInfoAct open(String productId, String name) {
        Bundle extras = new Bundle();
        extras.putString("productID", productId);
        ProductInfoAct product = start(ProductInfoAct.class, extras);
        waitUntil(() -> findText(product.getWindow().getDecorView(), name) != null);
        return product;
    }

    /** The buy sheet (spec and quantity) that the last tap opened. */
    private static View sheet() {
        // Each call reads the latest dialog anew, so after a tap replaces the sheet, the next
        // sheet() returns the new one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog.getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void buyAloneAsksForEverySpecAndKeepsTheQuantityInStock() throws Exception {
        ProductInfoAct product = open("3", "赣南脐橙");
        click(product.findViewById(R.id.ll_singlePrice));
        // Logged out, the buy button starts LoginAct instead of opening the sheet.
        assertEquals(LoginAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        logIn();
        click(product.findViewById(R.id.ll_singlePrice));
        View sheet = sheet();
        click(sheet.findViewById(R.id.tv_sure));
        assertEquals("e城e品：请选择规格", latestToast());
        // Picking only one of the two spec groups still leaves the sheet unconfirmable, as the
        // repeated toast shows.
        click(findText(sheet, "10斤"));
        click(sheet.findViewById(R.id.tv_sure));
        assertEquals("e城e品：请选择规格", latestToast());
        click(findText(sheet, "大果"));
        assertEquals("¥79.9", text(sheet, R.id.tv_price));
        assertEquals("库存：40件", text(sheet, R.id.tv_inventory));
        ((EditText) sheet.findViewById(R.id.et_number)).setText("99");
        // Typing 99 against a stock of 40 is clamped to 40, and tapping tv_add at the cap leaves
        // it at 40.
        assertEquals("40", text(sheet, R.id.et_number));
        click(sheet.findViewById(R.id.tv_add));
        assertEquals("40", text(sheet, R.id.et_number));
        click(sheet.findViewById(R.id.tv_sure));

        PrepareOrderAct prepare = follow(PrepareOrderAct.class);
        View root = prepare.getWindow().getDecorView();
        assertEquals("10斤,大果", text(root, R.id.tv_productInventory));
        assertEquals("40", text(root, R.id.tv_number));
        assertEquals("¥79.9", text(root, R.id.tv_price));
    }

    @Test
    public void groupBuyStartsOrJoinsAGroup() throws Exception {
        logIn();
        ProductInfoAct product = open("1", "五常稻花香大米");
        click(product.findViewById(R.id.ll_groupPrice));
        click(findText(sheet(), "5kg"));
        assertEquals("¥49.9", text(sheet(), R.id.tv_price));
        click(sheet().findViewById(R.id.tv_sure));
        // Starting a new group sends groupId 0 and the 5kg group price 49.9. The price is compared
        // with a 0.001 tolerance because it travels as a float.
        Bundle started = shadowOf(app).getNextStartedActivity().getExtras();
        assertEquals(2, started.getInt("type"));
        assertEquals(0, started.getInt("groupId"));
        assertEquals(49.9f, started.getFloat("price"), 0.001);

        ViewGroup groups = product.findViewById(R.id.filpperView);
        waitUntil(() -> groups.getChildCount() == 2);
        join(groups.getChildAt(0));
        click(findText(sheet(), "10kg"));
        click(sheet().findViewById(R.id.tv_sure));
        started = follow(PrepareOrderAct.class).getIntent().getExtras();
        assertEquals(2, started.getInt("type"));
        assertEquals(3, started.getInt("groupId"));

        click(product.findViewById(R.id.tv_groupAll));
        GroupBuyAct all = follow(GroupBuyAct.class);
        View list = all.getWindow().getDecorView();
        waitUntil(() -> findText(list, "还差2人") != null);
        assertNotNull(findText(list, "所有拼单"));
        assertNotNull(findText(list, "阿明"));
        // The row is the parent of the TextView holding the leader's name; joining from it must
        // send that group's id, 2.
        View row = (View) findText(list, "阿明").getParent();
        join(row);
        click(findText(sheet(), "5kg"));
        click(sheet().findViewById(R.id.tv_sure));
        started = follow(PrepareOrderAct.class).getIntent().getExtras();
        assertEquals(2, started.getInt("type"));
        assertEquals(2, started.getInt("groupId"));
    }
}
