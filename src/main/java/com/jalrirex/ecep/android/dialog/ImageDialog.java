/*
 * Shows one image, loaded by URL with Glide, in a dialog that fills the whole window. setImageUrl
 * is called after construction, and each call starts a new load into the same view.
 */
package com.jalrirex.ecep.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.util.img.PhotoView;

/**
 * 图片放大弹窗
 */
public class ImageDialog extends Dialog {

    private PhotoView iv_img;

    public ImageDialog(@NonNull Context context) {
        super(context, R.style.NoTitleNoFrameDialog);
        initView();
    }

    private void initView() {
        setContentView(View.inflate(getContext(), R.layout.dialog_image, null));

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0.5f;
        lp.alpha = 1.0f;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Both dimensions match the parent, so the image view can use the full window.
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        iv_img = findViewById(R.id.iv_img);
    }

    public void setImageUrl(String imageUrl) {
        RequestOptions options = new RequestOptions();
        // The same drawable shows while loading and if the load fails. DiskCacheStrategy.ALL keeps
        // both the source data and the decoded image on disk.
        options.error(R.mipmap.icon_default_details);
        options.placeholder(R.mipmap.icon_default_details);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getContext()).load(imageUrl).apply(options).into(iv_img);
    }
}
