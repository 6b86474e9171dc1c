/*
 * Lets a user rate and review one purchased order item, optionally with photos, and posts the
 * review to the server. loadViewData reads the item from the intent extras and picks the mode from
 * type: even values show a first review with three star ratings, odd values show a follow-up
 * review with the rating rows hidden. Photos come from a bottom popup that either launches the
 * camera or a gallery picker. onActivityResult appends each image's original path to photos for
 * display and a compressed copy's path to pathlist at the same index. On commit the text and, for
 * first reviews, the ratings are checked, then submit or submit2 inlines each pathlist file as a
 * base64 data URI inside a JSON body and opens the order delivery screen on success.
 */
package com.jalrirex.ecep.android.activity.appraise;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hedgehog.ratingbar.RatingBar;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.order.OrderDeliveryAct;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.model.AppraiseAgainModel;
import com.jalrirex.ecep.bean.model.AppraiseDataModel;
import com.jalrirex.ecep.bean.respond.RootRespond;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.DateUtil;
import com.jalrirex.ecep.util.ImageUtil;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.jalrirex.ecep.util.img.CommonPopupWindow;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import id.zelory.compressor.Compressor;
import id.zelory.compressor.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

/**
 * 评价 晒图
 */

public class AppraiseAct extends BaseAct implements View.OnClickListener, CommonPopupWindow.IViewInterface {

    /**
     * Review text; on commit its trimmed text must be at least 6 characters, and it is sent as
     * content for a first review or addContent for a follow-up.
     */
    @BindView(R.id.et_comment)
    EditText et_comment;

    /**
     * Description-match rating; its listener copies each new value into ratingCount1.
     */
    @BindView(R.id.ratingbar_one)
    RatingBar ratingbar_one;
    @BindView(R.id.ratingbar_two)
    RatingBar ratingbar_two;
    @BindView(R.id.ratingbar_three)
    RatingBar ratingbar_three;

    /**
     * Horizontal thumbnail adapter; its data list is rebuilt from photos after every add or
     * delete.
     */
    private CommonAdapter orderAdapter;
    @BindView(R.id.ly_all)
    ScrollView ly_all;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_upload_img)
    TextView tv_upload_img;
    @BindView(R.id.iv_productPicture)
    ImageView iv_productPicture;
    @BindView(R.id.tv_productName)
    TextView tv_productName;
    @BindView(R.id.tv_productPrice)
    TextView tv_productPrice;
    @BindView(R.id.tv_productCount)
    TextView tv_productCount;
    /**
     * These three rating rows are hidden in follow-up mode, where ratings are neither checked nor
     * sent.
     */
    @BindView(R.id.ll_describe)
    LinearLayout ll_describe;
    @BindView(R.id.ll_logistics)
    LinearLayout ll_logistics;
    @BindView(R.id.ll_service)
    LinearLayout ll_service;

    /**
     * Original paths of chosen images, shown as thumbnails; the upload button hides once it holds
     * 3, and the picker asks only for the remaining count.
     */
    private ArrayList<String> photos;
    private CommonPopupWindow mPopupWindow;
    /**
     * Target file of the current camera capture, set in makeCamera and read back when request code
     * 1 returns.
     */
    private String TakephotoPath;
    /**
     * Mode from the intent: even means first review, odd means follow-up review.
     */
    private int type;
    private int orderId;
    private int GoodsId;
    private String productID;
    /**
     * Thumbnail load options, recreated on every bind in viewHolderConvert.
     */
    private RequestOptions  options;
    private String goodsname ;
    private float goodsprice;
    private String goodsNum ;
    private String goodspicture ;
    //评分
    private float ratingCount1=0;
    /**
     * Each rating starts at 0, so a bar the user never touched fails the greater-than-zero check
     * on a first review.
     */
    private float ratingCount2=0;
    private float ratingCount3=0;
    /**
     * Paths actually uploaded, index-aligned with photos: entry i is the compressed copy of photos
     * entry i, or the original if compression returned null.
     */
    private List<String> pathlist;
    /**
     * Rebuilt on every submit or submit2 call, so nothing from an earlier attempt is sent again.
     */
    private List<AppraiseDataModel.GoodsReturnImageBean> evaluatePhotos ;
    private List<AppraiseDataModel> appraiseModel ;
    private List<AppraiseAgainModel.GoodsReturnImageBean> evaluatePhotos2 ;
    private List<AppraiseAgainModel> appraiseModel2 ;

    @Override
    public int getResLayoutId() {
        return R.layout.act_appraise;
    }
    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        // All values come from the launching intent; a missing int key reads as 0 and a missing
        // string as null.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        orderId = bundle.getInt("orderId");
        GoodsId = bundle.getInt("goodsId");
        goodsname = bundle.getString("goodsname");
        goodsprice = bundle.getFloat("goodsprice");
        goodsNum = bundle.getString("goodsNum");
        goodspicture = bundle.getString("goodspicture");

        // Options for the product image only; thumbnails use the separate options field.
        RequestOptions option = new RequestOptions();
        option.error(R.mipmap.icon_default_details);
        option.placeholder(R.mipmap.icon_default_details);
        option.diskCacheStrategy(DiskCacheStrategy.ALL);
        //商品图片
        String smallpath = goodspicture + "_200x200.jpg";
        // Loads a 200x200 variant by appending a suffix to the picture path, e.g. "p/12" becomes
        // "p/12_200x200.jpg"; the default icon shows while loading and on error.
        Glide.with((Context) mContext).load(smallpath).apply(option).into(iv_productPicture);
        //商品名称
        tv_productName.setText(goodsname);
        //商品价格
        tv_productPrice.setText("单价：¥"+goodsprice);
        //购买数量
        tv_productCount.setText("购买数量："+ goodsNum);

        // The adapter starts empty; onActivityResult and the delete handler fill it from photos.
        orderAdapter = RecyclerUtil.initHorListAdapter(mContext, recycler_view, R.layout.adapter_order_upimg, viewHolderConvert, null, 10, 0);
        // For example type 2 shows the title 评价 with all ratings, while type 3 shows 再次评论 with a
        // longer hint and the rating rows gone.
        if (type % 2 == 0) {
            setTopTitle("评价");
        } else {
            setTopTitle("再次评论");
            et_comment.setHint("用了一段时间，有更多心得分享一下吧~(200字以内)");
            ll_describe.setVisibility(View.GONE);
            ll_logistics.setVisibility(View.GONE);
            ll_service.setVisibility(View.GONE);
        }

        // Both lists must exist before the upload button is clickable, since onActivityResult and
        // the delete handler add to and remove from them.
        photos = new ArrayList<>();
        pathlist = new ArrayList<>();
        tv_upload_img.setOnClickListener(this);
        tv_commit.setOnClickListener(this);

        // The bar reports its value only through this listener; the field keeps the last value for
        // submit.
        ratingbar_one.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                ratingCount1 = RatingCount;
            }
        });
        ratingbar_two.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                ratingCount2 = RatingCount;
            }
        });
        ratingbar_three.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                ratingCount3 = RatingCount;
            }
        });

    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {

            // Builds the popup if needed, then shows it at the bottom; its buttons route back into
            // this method through getChildView.
            case R.id.tv_upload_img://上传图片
                initDialog();
                showPhotoView();
                break;
            case R.id.tv_commit://提交
                // The first check covers an empty field and the second rejects short text after
                // trimming, e.g. "  abcde " trims to 5 characters and is refused.
                if (et_comment.getText().toString().isEmpty()||et_comment.getText().toString().trim().length()<6){
                    showToast("请填写评价信息，不少于6个字");
                    return;
                }

                // Only first reviews need the three ratings; they are checked in order and the
                // first missing one stops the commit with its own message.
                if (type % 2 == 0) {
                    if (ratingCount1<=0){
                        showToast("请选择描述相符度");
                        return;
                    }
                    if (ratingCount2<=0){
                        showToast("请选择物流服务");
                        return;
                    }
                    if (ratingCount3<=0){
                        showToast("请选择服务态度");
                        return;
                    }
                    submit();

                } else {
                    submit2();
                }
                break;
            // This case and the two below are reached from the popup buttons wired in
            // getChildView.
            case R.id.txt_take_photo://拍照
                makeCamera();
                break;
            case R.id.txt_select_photo://选择图片
                // Asks the picker only for the remaining slots, e.g. with 1 photo already chosen
                // it allows 2; results return with request code 233.
                PhotoPicker.builder().setPhotoCount(3 - photos.size()).setShowCamera(false).setShowGif(false).setPreviewEnabled(false).start(this, 233);
                break;
            case R.id.txt_select_cancle:
                dissmissPhotoView();
                break;
        }
    }

    public void initDialog() {
        // A new popup is built unless the current one is visible, so a tap while it shows keeps
        // the existing one.
        if (mPopupWindow == null || !mPopupWindow.isShowing()) {
            mPopupWindow = new CommonPopupWindow.Builder(this)
                    .setView(R.layout.select_img_popup_layout)
                    .setBackGroundLevel(0.5f)
                    .setWidthAndHeight(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.AnimUp)
                    .setViewOnClickListener(this)
                    .create();
        }
    }

    /***
     * 提交图片和评价给后台
     */
    private void submit() {

        // Code 10000 opens the order delivery screen with type 2 and this goods id; any other code
        // shows the server's message.
        DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond rootRespond) {

                if (rootRespond.getCode() == 10000) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putInt("productID", GoodsId);
                    AndroidUtil.goToAct(getContext(), OrderDeliveryAct.class, bundle, true);

                } else {
                    showToast(rootRespond.getMsg());
                }
            }
        };
        showWaitDialog();
        // parameter is a shared builder, so it is cleared first to keep text from an earlier
        // request out of this body.
        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId_2());

        // The server receives a JSON array holding a single review object.
        appraiseModel = new ArrayList<>();
        AppraiseDataModel model = new AppraiseDataModel();
        model.setOrderId(orderId);
        model.setGoodsId(GoodsId);
        // Ratings are truncated to int, e.g. 3.5 stars is sent as 3.
        model.setDescriptionScore((int) ratingCount1);
        model.setShipScore((int) ratingCount2);
        model.setServiceScore((int) ratingCount3);
        model.setContent(et_comment.getText().toString().trim());
        evaluatePhotos = new ArrayList<>();
         // Each upload file is measured, typed and inlined into the request body.
         for(int i=0;i< pathlist.size();i++){
             File file = new File(pathlist.get(i));
             BitmapFactory.Options options = new BitmapFactory.Options();
             // A bounds-only decode reads the image header for its MIME type without allocating
             // pixels.
             options.inJustDecodeBounds= true;
             BitmapFactory.decodeFile(pathlist.get(i),options);
             String type = options.outMimeType;
             // If the file can't be decoded the MIME type is empty and the suffix falls back to
             // png; otherwise the 6-character "image/" prefix is dropped, so "image/jpeg" gives
             // "jpeg".
             if(TextUtils.isEmpty(type)){
                 type = "png";
             }else{
                 type = type.substring(6,type.length());
             }
             AppraiseDataModel.GoodsReturnImageBean bean = new AppraiseDataModel.GoodsReturnImageBean();
             // Width and height are sent as fixed 720 values, not read from the file.
             bean.setWidth(720);
             bean.setHeight(720);
             bean.setFileSize(file.length());
             bean.setSuffix(type);
             // A png file, for example, becomes "data:image/png;base64," followed by the file's
             // base64 content.
             bean.setImage("data:image/"+type+";base64,"+ImageUtil.getBase64Content(file.getAbsolutePath()));
             evaluatePhotos.add(bean);
         }
        model.setEvaluatePhotos(evaluatePhotos);
        appraiseModel.add(model);

        // The Gson output follows the user id in the same key=value form body.
        parameter.append("&evaluateJson=").append(new Gson().toJson(appraiseModel));
        Log.e("333","parameter----------"+parameter.toString());
        // Sends the body to the API method named AppraiseOrder; the reply reaches dataCallBack
        // above.
        new HttpRetrofit.Builder<RootRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("AppraiseOrder")
                .setIsBackRootModel(true)
                .setPostStr(parameter.toString())
                .setDataCallBack(dataCallBack)
                .create();
    }

    /***
     * 提交图片和评价给后台 再次评价
     */
    private void submit2() {
        // Same response handling as submit: code 10000 opens the order delivery screen, anything
        // else shows the message.
        DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond rootRespond) {

                if (rootRespond.getCode() == 10000) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putInt("productID", GoodsId);
                    AndroidUtil.goToAct(getContext(), OrderDeliveryAct.class, bundle, true);

                } else {
                    showToast(rootRespond.getMsg());
                }
            }
        };
        showWaitDialog();
        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId_2());
        // A follow-up review sends only the ids, the added text and photos, with no ratings.
        appraiseModel2 = new ArrayList<>();
        AppraiseAgainModel model = new AppraiseAgainModel();
        model.setOrderId(orderId);
        model.setGoodsId(GoodsId);
        model.setAddContent(et_comment.getText().toString().trim());
        evaluatePhotos2 = new ArrayList<>();
        for(int i=0;i< pathlist.size();i++){
            File file = new File(pathlist.get(i));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds= true;
            BitmapFactory.decodeFile(pathlist.get(i),options);
            String type = options.outMimeType;
            if(TextUtils.isEmpty(type)){
                type = "png";
            }else{
                // Same suffix rule as submit: "image/png" becomes "png", an undecodable file falls
                // back to png.
                type = type.substring(6,type.length());
            }
            AppraiseAgainModel.GoodsReturnImageBean bean = new AppraiseAgainModel.GoodsReturnImageBean();
            bean.setWidth(720);
            bean.setHeight(720);
            bean.setFileSize(file.length());
            bean.setSuffix(type);
            bean.setImage("data:image/"+type+";base64,"+ImageUtil.getBase64Content(file.getAbsolutePath()));
            evaluatePhotos2.add(bean);
        }
        // Follow-up photos go under addEvaPhotos rather than evaluatePhotos.
        model.setAddEvaPhotos(evaluatePhotos2);
        appraiseModel2.add(model);
        parameter.append("&evaluateJson=").append(new Gson().toJson(appraiseModel2));
        Log.e("333","parameter----------"+parameter.toString());
        // Same request shape as submit, but to the AppraiseAgainOrder method.
        new HttpRetrofit.Builder<RootRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("AppraiseAgainOrder")
                .setIsBackRootModel(true)
                .setPostStr(parameter.toString())
                .setDataCallBack(dataCallBack)
                .create();
    }


    /**
     * Binds one thumbnail: loads path s into the image view and wires its delete button.
     */
    private IViewHolderConvert<String> viewHolderConvert = new IViewHolderConvert<String>() {
        @Override
        public void convert(ViewHolder holder, String s, final int position) {
            ImageView selected_text_img = holder.getView(R.id.selected_text_img);
            ImageView delete_image_view = holder.getView(R.id.delete_image_view);
            options = new RequestOptions();
            options.error(R.mipmap.icon_default_cover_555);
            options.placeholder(R.mipmap.icon_default_cover_555);
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(AppraiseAct.this).load(s).apply(options).into(selected_text_img);

            delete_image_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // The same index is removed from both lists so they stay aligned, then the
                        // adapter data is rebuilt from photos.
                        photos.remove(position);
                        pathlist.remove(position);
                        orderAdapter.getDatas().clear();
                        orderAdapter.getDatas().addAll(photos);
                        orderAdapter.notifyDataSetChanged();
                        // 如果有小于3张图片，则可以上传
                        if (photos.size() < 3) {
                            // Re-shows the upload button once the count drops below 3 again.
                            tv_upload_img.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                    }
                }
            });
            holder.itemView.setTag(s);
        }
    };

    private MultiItemTypeAdapter.OnItemClickListener onItemClick = new MultiItemTypeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            ViewGroup v = (ViewGroup) view;
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
        }
    };

    //显示操作选择图片的dialog
    public void showPhotoView() {
        // Shows only when the popup exists and isn't already visible, so a second tap doesn't show
        // it twice.
        if (mPopupWindow != null&&!mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(ly_all, Gravity.BOTTOM, 0, 0);
        }
    }

    //隐藏操作选择图片的dialog
    public void dissmissPhotoView() {
        // Dismisses only a visible popup, so calling it after a result or a cancel is harmless.
        if (mPopupWindow != null&&mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
    /**
     * 调用系统相机功能拍照
     */
    public void makeCamera() {
        try {
            // Captures go into a fixed folder on external storage, created if it doesn't exist
            // yet.
            TakephotoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/jalrirex/ecep/image/";
            // 创建一个文件夹
            File file = new File(TakephotoPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // 要保存的图片文件
            TakephotoPath = TakephotoPath + DateUtil.getInstence().getCurrentTime2() + "_s.png";
            // The name is the current time from DateUtil plus "_s.png"; the empty file is created
            // before the camera writes into it.
            File mCurrentPhotoFile = new File(TakephotoPath);
            mCurrentPhotoFile.createNewFile();
            Uri uri ;
            // From Android N a file URI passed to another app throws, so a FileProvider content
            // URI with authority package name plus ".ytFileProvider" is used; that authority must
            // match a provider declared in the manifest.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                uri =FileProvider.getUriForFile(mContext,mContext.getPackageName()+".ytFileProvider",mCurrentPhotoFile);
            }else{
                // 把文件地址转换成Uri格式
                uri = Uri.fromFile(mCurrentPhotoFile);
            }
            //拍照意图。
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // 将拍照结果保存至photo_file的Uri中，不保留在相册中
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra("android.intent.extra.videoQuality", 1);
            // Request code 1 routes the result to the camera branch of onActivityResult.
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            // Any failure is only logged and the camera is not started.
            e.printStackTrace();
        }
    }
    /**
     * Turns the picked image's URI into a File, writes a PNG-compressed copy into the app image
     * folder and returns it; on IOException it returns null and the caller keeps the original
     * path.
     */
    public File onImageUpLoadFile(Uri URI) {
        Uri uri = URI;
        File actualimagefile;
        try {
            actualimagefile = FileUtil.from(this, uri);
            // Logs the original size in KB, e.g. 2048000 bytes logs as 2000.
            Log.e("===图片原始文件大小=",actualimagefile.length()/1024+"");
            File fileDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ "/jalrirex/ecep/image/");
            Compressor compressor = new Compressor.Builder(this)
                    .setDestinationDirectoryPath(fileDir.getPath())
                    .setCompressFormat(Bitmap.CompressFormat.PNG)
                    .build();
            actualimagefile = compressor.compressToFile(actualimagefile);
            return actualimagefile;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same PNG compression for a camera shot, into the photo subfolder created if missing; any
     * exception returns null.
     */
    public File onImagetakephoto(File file) {
        File actualimagefile;
        try {
            File fileDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ "/jalrirex/ecep/image/photo/");
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            Compressor compressor = new Compressor.Builder(this)
                    .setDestinationDirectoryPath(fileDir.getPath())
                    .setCompressFormat(Bitmap.CompressFormat.PNG)
                    .build();
            actualimagefile = compressor.compressToFile(file);
            return actualimagefile;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser popup is closed first for every result, including cancels.
        dissmissPhotoView();
        // Request code 233 is the gallery picker; a null intent adds nothing.
        if (resultCode == RESULT_OK && requestCode == 233) {//选择图片后回调
            if (data != null) {
                // Original paths are appended for display, and the upload button hides once 3 or
                // more are held.
                photos.addAll(data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS));
                // 如果有三张图片，则不可以上传
                if (photos.size() >= 3) {
                    tv_upload_img.setVisibility(View.GONE);
                }
                // The adapter list is replaced from photos rather than appended to, so it always
                // mirrors photos.
                orderAdapter.getDatas().clear();
                orderAdapter.getDatas().addAll(photos);
                orderAdapter.notifyDataSetChanged();
                File compressfile;
                // compressfile is null when compression throws; the original file is then kept so
                // the two lists stay aligned.
                for(int i=0;i<data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS).size();i++){
                    // Picked paths are compressed in their returned order, so pathlist grows in
                    // the same order photos did.
                    File imageFile = new File(data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS).get(i));
                    Uri uri = Uri.fromFile(imageFile);
                    compressfile = onImageUpLoadFile(uri);
                    pathlist.add(compressfile != null ? compressfile.getAbsolutePath() : imageFile.getAbsolutePath());
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 1 && TakephotoPath != null) {//拍照后回调

            // The raw capture path is shown, while its compressed copy goes to pathlist below.
            photos.add(TakephotoPath);
            // 如果有三张图片，则不可以上传
            if (photos.size() >= 3) {
                tv_upload_img.setVisibility(View.GONE);
            }
            orderAdapter.getDatas().clear();
            orderAdapter.getDatas().addAll(photos);
            orderAdapter.notifyDataSetChanged();
            File compressfile;
            File imageFile = new File(TakephotoPath);
            // A null result from compression means the original capture file is uploaded instead.
            compressfile = onImagetakephoto(imageFile);
            pathlist.add(compressfile != null ? compressfile.getAbsolutePath() : imageFile.getAbsolutePath());

        }
    }
    @Override
    public void getChildView(View view, int layoutResId) {
        view.findViewById(R.id.txt_take_photo).setOnClickListener(this);
        view.findViewById(R.id.txt_select_photo).setOnClickListener(this);
        view.findViewById(R.id.txt_select_cancle).setOnClickListener(this);
    }
}
