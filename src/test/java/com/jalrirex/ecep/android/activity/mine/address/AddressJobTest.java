/*
 * Covers AddressAct in three roles. From Mine it manages the list: set a default, delete, then
 * reload. For checkout it picks an address that goes back as an activity result. Through
 * AddressEditAct it adds a new address, whose save button reports one missing field at a time.
 * defaultIcon tells which row is the default by the drawable resource behind its marker.
 */
package com.jalrirex.ecep.android.activity.mine.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.fragment.main.mine.MineJobTest;
import com.jalrirex.ecep.bean.respond.address.AddressItemRespond;

import org.junit.Test;

public class AddressJobTest extends JobTestBase {

    /**
     * Robolectric's shadow drawable remembers the resource id it was created from, so comparing it
     * with R.mipmap.icon_select shows whether a row is marked default.
     */
    private static int defaultIcon(View row) {
        return shadowOf(row.findViewById(R.id.iv_default).getBackground()).getCreatedFromResId();
    }

    @Test
    public void addressesAreListedMadeDefaultAndDeleted() throws Exception {
        View mine = MineJobTest.openMine(this);
        click(mine.findViewById(R.id.ll_address));
        AddressAct addresses = follow(AddressAct.class);
        RecyclerView list = addresses.findViewById(R.id.rv_address);
        waitUntil(() -> row(list, "李四") != null);
        assertNotNull(findText(row(list, "张三"), "广东省 广州市 天河区 天河路 100 号"));
        // Before any change, 张三 is the default address.
        assertEquals(R.mipmap.icon_select, defaultIcon(row(list, "张三")));

        // Making 李四 the default and deleting 张三 are confirmed here only by toasts, and the delete
        // first passes through a confirmation dialog with the given question.
        click(row(list, "李四").findViewById(R.id.ll_default));
        waitUntil(() -> toasted("设置成功！"));
        click(row(list, "张三").findViewById(R.id.ll_delete));
        confirm("是否确定删除此地址？");
        waitUntil(() -> toasted("删除成功！"));

        // A new AddressAct fetches the list again, so seeing 张三 gone and 李四 marked default shows
        // both changes were stored.
        RecyclerView reloaded = start(AddressAct.class, null).findViewById(R.id.rv_address);
        waitUntil(() -> row(reloaded, "李四") != null);
        assertNull(row(reloaded, "张三"));
        assertEquals(R.mipmap.icon_select, defaultIcon(row(reloaded, "李四")));
    }

    @Test
    public void checkoutChoosesAnAddress() throws Exception {
        logIn();
        // Only addr_id is set on the address passed in. The full data of the chosen row is read
        // back from the result instead.
        AddressItemRespond current = new AddressItemRespond();
        current.setAddr_id(1);
        Bundle extras = new Bundle();
        extras.putParcelable("addressId", current);
        extras.putBoolean("isChooseAddress", true);
        AddressAct addresses = start(AddressAct.class, extras);
        RecyclerView list = addresses.findViewById(R.id.rv_address);
        waitUntil(() -> row(list, "李四") != null);
        click(row(list, "李四").findViewById(R.id.tv_use));
        // Choosing returns RESULT_OK with an addressObj extra carrying the whole row, here id 2
        // with its mobile number.
        assertEquals(Activity.RESULT_OK, shadowOf(addresses).getResultCode());
        AddressItemRespond chosen = shadowOf(addresses).getResultIntent().getParcelableExtra("addressObj");
        assertEquals(2, chosen.getAddr_id());
        assertEquals("13900139000", chosen.getMobile());
    }

    @Test
    public void aNewAddressIsCheckedThenSavedAndListed() throws Exception {
        logIn();
        AddressAct addresses = start(AddressAct.class, null);
        click(addresses.findViewById(R.id.tv_add));
        // The started intent is kept so the edit screen's result can later be delivered back
        // against it.
        Intent add = shadowOf(addresses).getNextStartedActivityForResult().intent;
        AddressEditAct edit = follow(AddressEditAct.class);
        View save = edit.findViewById(R.id.tv_add);
        click(save);
        assertEquals("e城e品：请填写收货人", latestToast());
        ((EditText) edit.findViewById(R.id.et_name)).setText("王五");
        click(save);
        assertEquals("e城e品：请填写联系电话", latestToast());
        ((EditText) edit.findViewById(R.id.et_phone)).setText("1380013800");
        // "1380013800" has ten digits, one short of a mobile number, so it gets the wrong-number
        // toast rather than the missing-phone one.
        click(save);
        assertEquals("e城e品：请填写正确的手机号", latestToast());
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13700137000");
        click(save);
        assertEquals("e城e品：请选择省市区", latestToast());

        click(edit.findViewById(R.id.ll_city));
        // The city dialog shows one level at a time, and each name is awaited because the next
        // level appears only after the previous choice.
        for (String place : new String[]{"浙江省", "杭州市", "余杭区"}) {
            waitUntil(() -> findDialogText(place) != null);
            click(findDialogText(place));
        }
        // The dialog's commit button is reached through the root view of one of its labels.
        click(findDialogText("余杭区").getRootView().findViewById(R.id.tv_commit));
        // The chosen levels are joined with commas in tv_city, while the list row later shows them
        // separated by spaces, followed by the street.
        assertEquals("浙江省,杭州市,余杭区", ((android.widget.TextView) edit.findViewById(R.id.tv_city)).getText().toString());
        click(save);
        assertEquals("e城e品：请填写详情地址", latestToast());
        ((EditText) edit.findViewById(R.id.et_address)).setText("良渚路 8 号");
        click(save);
        waitUntil(edit::isFinishing);
        assertEquals("e城e品：新增地址成功！", latestToast());

        // receiveResult hands the edit screen's result code back to AddressAct against the saved
        // intent. Only after that is the list polled for the new row.
        shadowOf(addresses).receiveResult(add, shadowOf(edit).getResultCode(), null);
        RecyclerView list = addresses.findViewById(R.id.rv_address);
        waitUntil(() -> row(list, "王五") != null);
        assertNotNull(findText(row(list, "王五"), "浙江省 杭州市 余杭区 良渚路 8 号"));
    }
}
