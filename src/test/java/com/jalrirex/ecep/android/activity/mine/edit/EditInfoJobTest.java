package com.jalrirex.ecep.android.activity.mine.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrirex.ecep.JobTestBase;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.fragment.main.mine.MineJobTest;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;

public class EditInfoJobTest extends JobTestBase {

    private View mine;

    private EditInfoAct openEditInfo() throws Exception {
        mine = MineJobTest.openMine(this);
        click(mine.findViewById(R.id.iv_head));
        return follow(EditInfoAct.class);
    }

    private static void writePng(OutputStream out) throws Exception {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 4, 0xFF0000);
        ImageIO.write(image, "png", out);
        out.close();
    }

    /** The image urls the Mine tab handed out after loading the profile, last one last. */
    private List<String> shownAvatars() {
        List<String> urls = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("loadUserInfoOk".equals(intent.getAction())) {
                urls.add(intent.getStringExtra("imageUrl"));
            }
        }
        return urls;
    }

    private void assertUploadedAndShown(List<String> before) {
        waitUntil(() -> "e城e品：上传成功".equals(latestToast()));
        waitUntil(() -> shownAvatars().size() > before.size());
        String shown = shownAvatars().get(shownAvatars().size() - 1);
        assertTrue(shown, shown.startsWith(server.baseUrl() + "img/upload/avatar/") && !before.contains(shown));
    }

    @Test
    public void aPhotoFromTheCameraBecomesTheAvatar() throws Exception {
        EditInfoAct edit = openEditInfo();
        List<String> before = shownAvatars();
        click(edit.findViewById(R.id.ll_head));
        click(edit.findViewById(R.id.tv_camera));
        Intent camera = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The camera writes its shot into the file the FileProvider uri names.
        writePng(new FileOutputStream(new File(Environment.getExternalStorageDirectory(),
                "jalrirex/ecep/image/" + output.getLastPathSegment())));
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
        assertUploadedAndShown(before);
    }

    @Test
    public void aPickedPhotoBecomesTheAvatar() throws Exception {
        EditInfoAct edit = openEditInfo();
        List<String> before = shownAvatars();
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/flower.png");
        photo.getParentFile().mkdirs();
        writePng(new FileOutputStream(photo));
        click(edit.findViewById(R.id.ll_head));
        click(edit.findViewById(R.id.tv_photo));
        Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, picked));
        assertUploadedAndShown(before);
    }

    @Test
    public void aNewNicknameIsCheckedSavedAndShownOnTheMineTab() throws Exception {
        EditInfoAct edit = openEditInfo();
        EditText name = edit.findViewById(R.id.et_nickname);
        assertEquals("小e", name.getText().toString());
        name.setText("");
        click(edit.findViewById(R.id.tv_ok));
        assertEquals("e城e品：请填写昵称", latestToast());
        name.setText("绿叶");
        click(edit.findViewById(R.id.tv_ok));
        waitUntil(edit::isFinishing);
        assertEquals("e城e品：修改成功", latestToast());
        idle();
        assertEquals("绿叶", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
    }
}
