/*
 * Lets the user change their avatar and nickname. loadViewData fills the 40dp circular avatar and
 * the nickname field from the launching intent's extras, and registers a receiver that reloads the
 * avatar on "loadUserInfoOk". Tapping the avatar row opens the ll_photo panel, which starts either
 * the camera (request 1) or a one-photo picker (request 233). onActivityResult compresses the
 * chosen image to PNG on a worker thread, then uploads it from the UI thread through uploadPhoto.
 * The OK button sends the nickname through updateNickname, which broadcasts the new name and
 * closes the screen on success.
 */
package com.jalrirex.ecep.android.activity.mine.edit;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.dialog.ShowImageDialog;
import com.jalrirex.ecep.bean.respond.RootRespond;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.DateUtil;
import com.jalrirex.ecep.util.ImageUtil;

import id.zelory.compressor.Compressor;
import id.zelory.compressor.FileUtil;

import java.io.File;
import java.io.IOException;

import me.iwf.photopicker.PhotoPicker;

public class EditInfoAct extends BaseAct {

    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;
    @BindView(R.id.tv_camera)
    TextView tv_camera;
    @BindView(R.id.tv_photo)
    TextView tv_photo;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;


    /**
     * Avatar view found inside the ll_head row in loadViewData; NotifiBroadcastReceiver also
     * reloads it.
     */
    private ImageView iv_head;
    /**
     * Full path of the file the camera writes to. makeCamera sets it, onActivityResult reads it
     * for request 1, and the instance-state methods keep it across recreation.
     */
    private String photoPath;
    /**
     * First path returned by the photo picker; it keeps its previous value if a result carries no
     * selection.
     */
    private String SelectPath;
    /**
     * Avatar URL shown in iv_head and in the enlarged dialog; it comes first from the intent and
     * is later replaced by loadUserInfoOk broadcasts.
     */
    private String imageUrl;
    private int imageW = 720;
    /**
     * Initialised from imageW, so both are 720; these fixed values are what uploadPhoto receives
     * as width and height for either image source.
     */
    private int imageH = imageW;
    private NotifiBroadcastReceiver notifiBroadcastReceiver;

    @Override
    public int getResLayoutId() {
        return R.layout.act_edit_info;
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {

        setTopTitle("个人资料编辑");
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras, otherwise bundle is null here; the keys read are
        // "imageUrl" and "nickName".
        imageUrl = bundle.getString("imageUrl");
        String nickname = bundle.getString("nickName");

        // Pads the row horizontally by 15dp and vertically by 7dp.
        int l = getResources().getDimensionPixelOffset(R.dimen.dp15);
        int t = getResources().getDimensionPixelOffset(R.dimen.dp7);
        ll_head.setPadding(l, t, l, t);
        TextView tv_name = ll_head.findViewById(R.id.tv_name);
        tv_name.setText("头像");
        iv_head = ll_head.findViewById(R.id.iv_value);
        iv_head.setVisibility(View.VISIBLE);

        // Makes the avatar a 40dp square before the image is loaded into it.
        ViewGroup.LayoutParams lp_head = iv_head.getLayoutParams();
        lp_head.height = lp_head.width = getResources().getDimensionPixelOffset(R.dimen.dp40);

        // Circular crop, with the default user icon shown while loading and on failure;
        // DiskCacheStrategy.ALL caches both the source and the transformed image on disk.
        RequestOptions options = new RequestOptions();
        options.circleCrop();
        options.error(R.mipmap.ico_userdefault);
        options.placeholder(R.mipmap.ico_userdefault);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this)
                .load(imageUrl)
                .apply(options)
                .into(iv_head);


        et_nickname.setText(nickname);


        // Registered here and unregistered in onDestroy, so the receiver lives only as long as
        // this activity; it reacts only to the loadUserInfoOk action.
        notifiBroadcastReceiver = new NotifiBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("loadUserInfoOk");
        registerReceiver(notifiBroadcastReceiver, intentFilter);

    }

    /**
     * ll_head opens the picker panel. Tapping ll_photo itself or Cancel closes it, and camera and
     * album close it before starting their request. iv_value shows the current imageUrl enlarged.
     */
    @OnClick({R.id.ll_head, R.id.tv_ok, R.id.ll_photo, R.id.tv_camera, R.id.tv_photo, R.id.tv_cancel, R.id.iv_value})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                ll_photo.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_photo:
            case R.id.tv_cancel:
                ll_photo.setVisibility(View.GONE);
                break;
            case R.id.tv_camera:
                ll_photo.setVisibility(View.GONE);
                makeCamera();
                break;

            case R.id.tv_photo:
                ll_photo.setVisibility(View.GONE);
                makePhoto();
                break;

            case R.id.iv_value:
                ShowImageDialog showImageDialog = new ShowImageDialog(this);
                showImageDialog.setImages(null, imageUrl);
                showImageDialog.show();
                break;

            // An empty nickname stops here with a toast and sends no request; whitespace-only text
            // is not empty, so it is sent.
            case R.id.tv_ok:
                String nickname = et_nickname.getText().toString();
                if (TextUtils.isEmpty(nickname)) {
                    showToast("请填写昵称");
                    return;
                }

                updateNickname(nickname);
                break;
        }
    }

    /**
     * Sends the image as Base64 text in a form-style POST body, together with its suffix, its byte
     * size and the given width and height. Its callers have already shown the wait dialog, which
     * the callback dismisses.
     */
    public void uploadPhoto(File imageFile, final String suffix, final int width, final int height) {

        DataCallBack dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond respond) {
                dismissWaitDialog();
                // Only code 10000 counts as success; any other code shows the server's message.
                if (respond.getCode() == 10000) {
                    showToast("上传成功");
                    //通知头像已更新
                    Intent intent = new Intent("uploadImageOk");
                    // The intent carries no extras, so listeners get only the action. This
                    // activity's receiver does not handle it, so iv_head changes only when a
                    // loadUserInfoOk broadcast arrives.
                    sendBroadcast(intent);

                } else {
                    showToast(respond.getMsg());
                }
            }
        };

        // parameter is shared by every request this screen builds, so it is cleared before
        // appending.
        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId_2());
        parameter.append("&image=").append(ImageUtil.getBase64Content(imageFile.getAbsolutePath()));
        parameter.append("&suffix=").append(suffix);
        // fileSize is the compressed file's length in bytes.
        parameter.append("&fileSize=").append(imageFile.length());
        parameter.append("&width=").append(width);
        parameter.append("&height=").append(height);
        new HttpRetrofit.Builder()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("uploadPhoto")
                .setPostStr(parameter.toString())
                .setIsBackRootModel(true)
                .setDataCallBack(dataCallBack)
                .create();
    }


    /**
     * Posts the new nickname with a 30-second timeout. On success it broadcasts updateNickNameOk
     * carrying the name under "nickName" and finishes the activity. On failure the screen stays
     * open and shows the server message.
     */
    public void updateNickname(final String nickname) {

        DataCallBack dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond respond) {
                dismissWaitDialog();
                if (respond.getCode() == 10000) {
                    showToast("修改成功");
                    //通知昵称已修改
                    Intent intent = new Intent("updateNickNameOk");
                    intent.putExtra("nickName", nickname);
                    sendBroadcast(intent);

                    finish();
                } else {
                    showToast(respond.getMsg());
                }
            }
        };

        showWaitDialog();

        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId_2());
        parameter.append("&nick_name=").append(nickname);
        new HttpRetrofit.Builder()
                .setContext(mContext)
                .setTimeout(30)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("updateNickname")
                .setPostStr(parameter.toString())
                .setIsBackRootModel(true)
                .setDataCallBack(dataCallBack)
                .create();
    }


    /**
     * Creates an empty, time-stamped PNG under the app's external image directory, then asks a
     * camera app to write its capture there via EXTRA_OUTPUT, with request code 1. Any exception,
     * including a failed file creation, is only printed, and in that case no camera opens.
     */
    public void makeCamera() {
        try {
            photoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/jalrirex/ecep/image/";
            File fileDir = new File(photoPath);
            if (!fileDir.exists()) {
                fileDir.mkdirs();// 递归创建自定义目录
            }
            photoPath = photoPath + DateUtil.getInstence().getCurrentTime2() + "_s.png";
            File file = new File(photoPath);
            file.createNewFile();

            //自定义相机输出文件路径
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= 24) {
                imageUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".ytFileProvider", file);
            } else {
                imageUri = Uri.fromFile(file);
            }
            ContentResolver contentResolver = this.getContentResolver();
            MediaStore.Images.Media.getBitmap(contentResolver, imageUri);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(intent, 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the picker for exactly one still image, with no GIFs, no camera tile and no preview;
     * the result returns with request code 233.
     */
    public void makePhoto() {
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(false)
                .setShowGif(false)
                .setPreviewEnabled(false)
                .start(this, 233);
    }

    /**
     * Turns the URI in an intent into a file path. It returns "" when there is no URI and keeps
     * uri.getPath() when that path contains a dot. Otherwise it looks up the MediaStore DATA
     * column of the first row; a null path is returned as null.
     */
    private String queryPicture(Context context, Intent originalIntent) {
        Uri uri = originalIntent.getData();
        if (null == uri) {
            return "";
        }

        try {
            ContentResolver contentResolver = this.getContentResolver();
            MediaStore.Images.Media.getBitmap(contentResolver, uri);
        } catch (Exception e) {
        }

        String ret = uri.getPath();
        if (null != ret) {
            if (ret.indexOf(".") == -1) {
                String[] queryFields = new String[]{MediaStore.Images.Media.DATA};
                Cursor c = this.getContentResolver().query(uri, queryFields, null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(queryFields[0]);
                ret = c.getString(columnIndex);
                c.close();
            }
        }
        return ret;
    }

    /**
     * Cancelled or failed results return early. Both branches show the wait dialog, compress on a
     * new thread, then return to the UI thread. A null compressed file just closes the dialog;
     * otherwise uploadPhoto sends it as png at 720x720.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // Camera result: the photo is read from photoPath rather than from data, because
        // EXTRA_OUTPUT was set.
        if (requestCode == 1) {
            File imageFile = new File(photoPath);
            showWaitDialog();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File compressfile = onImagetakephoto(imageFile);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (compressfile == null) {
                                dismissWaitDialog();
                                return;
                            }
                            uploadPhoto(compressfile, "png", imageW, imageH);
                        }
                    });

                }
            }).start();


        } else if (requestCode == 233) {
            try {
                // Takes the first selected path only when the list exists and is non-empty; the
                // list is fetched again for each check.
                if (data != null && data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS) != null && data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS).size() > 0) {
                    SelectPath = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS).get(0);
                }
                final File imageFile = new File(SelectPath);
                showWaitDialog();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The picked path becomes a file URI for onImageUpLoadFile.
                        Uri uri = Uri.fromFile(imageFile);
                        File compressfile = onImageUpLoadFile(uri);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (compressfile == null) {
                                    dismissWaitDialog();
                                    return;
                                }
                                uploadPhoto(compressfile, "png", imageW, imageH);
                            }
                        });

                    }
                }).start();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * While the picker panel is visible, Back only hides it and consumes the event; otherwise
     * normal Back handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (ll_photo.getVisibility() == View.VISIBLE) {
                ll_photo.setVisibility(View.GONE);
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Refreshes imageUrl and iv_head from the broadcast's "imageUrl" extra, using the same
     * circular options as loadViewData; other actions are ignored.
     */
    private class NotifiBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if ("loadUserInfoOk".equals(action)) {
                imageUrl = intent.getStringExtra("imageUrl");
                RequestOptions options = new RequestOptions();
                options.circleCrop();
                options.error(R.mipmap.ico_userdefault);
                options.placeholder(R.mipmap.ico_userdefault);
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(mContext)
                        .load(imageUrl)
                        .apply(options)
                        .into(iv_head);
            }
        }
    }

    /**
     * photoPath is saved because the activity can be recreated while the camera app is in front.
     * onRestoreInstanceState puts it back so the request-1 result still finds the file.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoPath = savedInstanceState.getString("photoPath");
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in loadViewData.
        unregisterReceiver(notifiBroadcastReceiver);
        notifiBroadcastReceiver = null;
        super.onDestroy();
    }

    /**
     * Compresses the camera photo to PNG in the photo subdirectory, creating the directory if
     * needed, and returns null if compression throws. It runs on the worker thread started in
     * onActivityResult.
     */
    public File onImagetakephoto(File file) {
        File newFile = null;
        try {
            File fileDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/jalrirex/ecep/image/photo/");
            if (!fileDir.exists()) {
                fileDir.mkdirs();// 递归创建自定义目录
            }
            Compressor compressor = new Compressor.Builder(this)
                    .setDestinationDirectoryPath(fileDir.getPath())
                    .setCompressFormat(Bitmap.CompressFormat.PNG)
                    .build();
            newFile = compressor.compressToFile(file);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return newFile;
    }

    /**
     * Resolves the picked URI to a File with FileUtil.from and logs its size in KiB: for example,
     * 2,500,000 bytes logs 2441. It then compresses the file to PNG in the photo subdirectory.
     * Only IOException is caught, and that case returns null.
     */
    public File onImageUpLoadFile(Uri imageUri) {
        File newFile = null;
        try {
            File actualImage = FileUtil.from(this, imageUri);
            Log.e("===图片原始文件大小=", actualImage.length() / 1024 + "");
            File fileDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/jalrirex/ecep/image/photo/");
            Compressor compressor = new Compressor.Builder(this)
                    .setDestinationDirectoryPath(fileDir.getPath())
                    .setCompressFormat(Bitmap.CompressFormat.PNG)
                    .build();
            newFile = compressor.compressToFile(actualImage);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return newFile;
    }


}
