/*
 * Opens EditInfoAct by tapping the avatar on the Mine tab, then checks changing the avatar by
 * camera and by gallery and changing the nickname. The mine field keeps the Mine view so the
 * nickname test can read the new name there after EditInfoAct closes. An avatar upload counts as
 * shown only when a "loadUserInfoOk" broadcast brings a url that is new and lies under the
 * server's avatar upload path.
 */
package com.jalrirex.ecep.android.activity.mine.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.fragment.main.mine.MineJobTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class EditInfoJobTest extends JobTestBase {

    private View mine;

    private EditInfoAct openEditInfo() throws Exception {
        mine = MineJobTest.openMine(this);
        click(mine.findViewById(R.id.iv_head));
        return follow(EditInfoAct.class);
    }

    /** The image urls the Mine tab handed out after loading the profile, last one last. */
    private List<String> shownAvatars() {
        List<String> urls = new ArrayList<>();
        // Robolectric records every broadcast the app sent, so this list only grows during a test,
        // and comparing sizes before and after reveals a new one.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("loadUserInfoOk".equals(intent.getAction())) {
                urls.add(intent.getStringExtra("imageUrl"));
            }
        }
        return urls;
    }

    private void assertUploadedAndShown(List<String> before) {
        waitUntil(() -> toasted("上传成功"));
        // The upload toast alone does not show the profile was reloaded, so the test also waits
        // for one more broadcast.
        waitUntil(() -> shownAvatars().size() > before.size());
        String shown = shownAvatars().get(shownAvatars().size() - 1);
        // The url is the failure message so a mismatch shows what was broadcast. The before check
        // rules out a repeat of an avatar already shown.
        assertTrue(shown, shown.startsWith(server.baseUrl() + "img/upload/avatar/") && !before.contains(shown));
    }

    @Test
    public void aPhotoFromTheCameraBecomesTheAvatar() throws Exception {
        EditInfoAct edit = openEditInfo();
        List<String> before = shownAvatars();
        click(edit.findViewById(R.id.ll_head));
        click(edit.findViewById(R.id.tv_camera));
        // peek leaves the pending request in place for the next step while its output uri is read.
        Uri output = shadowOf(edit).peekNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is told to write to a uri whose authority is the package name plus
        // ".ytFileProvider".
        assertEquals(app.getPackageName() + ".ytFileProvider", output.getAuthority());
        answerCamera(edit);
        assertUploadedAndShown(before);
    }

    @Test
    public void aPickedPhotoBecomesTheAvatar() throws Exception {
        EditInfoAct edit = openEditInfo();
        List<String> before = shownAvatars();
        click(edit.findViewById(R.id.ll_head));
        click(edit.findViewById(R.id.tv_photo));
        answerPicker(edit);
        assertUploadedAndShown(before);
    }

    @Test
    public void aNewNicknameIsCheckedSavedAndShownOnTheMineTab() throws Exception {
        EditInfoAct edit = openEditInfo();
        EditText name = edit.findViewById(R.id.et_nickname);
        assertEquals("小e", name.getText().toString());
        // An empty nickname is refused with a toast before anything is sent.
        name.setText("");
        click(edit.findViewById(R.id.tv_ok));
        assertEquals("e城e品：请填写昵称", latestToast());
        name.setText("绿叶");
        click(edit.findViewById(R.id.tv_ok));
        waitUntil(edit::isFinishing);
        assertEquals("e城e品：修改成功", latestToast());
        // idle() lets the Mine tab apply the change before tv_name is read.
        idle();
        assertEquals("绿叶", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
    }
}
