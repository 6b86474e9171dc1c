/*
 * Collects and submits a refund request for one order, either as a new request or as an edit of an
 * existing one. loadViewData reads the launch extras, wires the click handlers and two ListView
 * popups, and calls ReturnInfo to fetch the payable amount and the refund type and reason lists;
 * in edit mode ReturnOrderInfo also loads the stored request, fills the form through SetData and
 * then chains ReturnOrderInfoImg for its images. Images from the camera or the picker go into two
 * index-aligned lists: photos feeds the horizontal thumbnail adapter, and pathlist holds what gets
 * uploaded. On commit, onClick validates the form and sets subprice, then SaveReturnInfo or
 * UpdateReturnInfo fills the shared parameter builder, embedding the images as Base64 JSON when
 * typekey is "1". Code 10000 in the reply opens OrderSaleInfoAct and closes this screen.
 */
package com.jalrirex.ecep.android.activity.order;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.model.ReturnImgModel;
import com.jalrirex.ecep.bean.respond.RootRespond;
import com.jalrirex.ecep.bean.respond.order.OrderReturnImageRespond;
import com.jalrirex.ecep.bean.respond.order.OrderReturnListRespond;
import com.jalrirex.ecep.bean.respond.order.RetuenOrderInfoRespond;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.DateUtil;
import com.jalrirex.ecep.util.ImageUtil;
import com.jalrirex.ecep.util.LogUtil;
import com.jalrirex.ecep.util.PhoneUtil;
import com.jalrirex.ecep.util.PoupWindowUtil;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.jalrirex.ecep.util.img.CommonPopupWindow;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import id.zelory.compressor.Compressor;
import id.zelory.compressor.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

public class OrderSaleAct extends BaseAct implements CommonPopupWindow.IViewInterface, View.OnClickListener {
    @BindView(R.id.rl_return_type)
    RelativeLayout rl_return_type;
    @BindView(R.id.tv_return_type)
    TextView tv_return_type;
    @BindView(R.id.rl_return_reason)
    RelativeLayout rl_return_reason;
    @BindView(R.id.tv_return_reason)
    TextView tv_return_reason;
    @BindView(R.id.et_return_money)
    EditText et_return_money;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.rl_upload_img)
    RelativeLayout rl_upload_img;
    @BindView(R.id.tv_return_money_info)
    TextView tv_return_money_info;
    @BindView(R.id.tv_upload_img)
    TextView tv_upload_img;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.ly_all)
    LinearLayout ly_all;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Glide options shared by every thumbnail: the same default cover as placeholder and error
     * image, with all disk caching on.
     */
    private RequestOptions options;
    /**
     * Backs recycler_view; its data list is cleared and refilled from photos after every add or
     * delete rather than edited in place.
     */
    private CommonAdapter orderAdapter;
    /**
     * Paths to upload, in the same order as photos: compressed local copies where compression
     * worked, else the original file, and in edit mode the remote URLs built in
     * ReturnOrderInfoImg.
     */
    private List<String> pathlist;
    /**
     * Take/select/cancel popup, built by initDialog and shown or hidden through showPhotoView and
     * dissmissPhotoView.
     */
    private CommonPopupWindow mPopupWindow;
    /**
     * Holds the same list object as adapter, assigned in ReturnInfo, so the clicked row index maps
     * straight to an entry here.
     */
    private List<OrderReturnListRespond.RefundReasonListBean> refundReasonList;
    /**
     * Either the server's list or a single local entry when isonly is 1; adapter2 is given this
     * same list object.
     */
    private List<OrderReturnListRespond.RefundTypeListBean> refundTypeList;
    //参数
    private int orderId;
    /**
     * reasonkey and typekey are the selected codes sent as refundReason and refundType; both start
     * as "0" so a submit without a selection still sends a value.
     */
    private String reasonkey, typekey, productID;
    /**
     * price is the pay price from ReturnInfo and is the upper bound for the entered amount;
     * orderprice replaces the entered amount when it equals price.
     */
    private float price, orderprice;
    /**
     * subprice is what gets sent as revertPrice; shipprice is only shown in tv_return_money_info.
     */
    private float subprice, shipprice;
    private String returnphone = "";
    /**
     * Rebuilt from pathlist on every submit that has typekey "1".
     */
    private List<ReturnImgModel.GoodsReturnImageBean> goodsReturnImage;
    /**
     * lv lists refund reasons and lv2 refund types; both are created here rather than inflated and
     * are shown through PoupWindowUtil.
     */
    private ListView lv, lv2;
    private FeedBack_adapter adapter;
    private FeedBack_adapter2 adapter2;
    /**
     * flag 1 sets up a new request and 2 an edit; oid is the stored request id from SetData and is
     * sent as id only by UpdateReturnInfo.
     */
    private int flag, oid;
    /**
     * Set by SetData and prepended to each stored image path, so the image request must not run
     * before SetData.
     */
    private String goods_img_url_prefix;
    private ArrayList<String> photos;
    /**
     * 1 limits the type list to the single local code "0" entry; 0 lets stored images load in edit
     * mode.
     */
    private int isonly;

    @Override
    public int getResLayoutId() {
        return R.layout.act_order_sale;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        // The launching intent must carry extras; a missing int key yields 0 and a missing
        // productID yields null.
        Bundle b = getIntent().getExtras();
        orderId = b.getInt("orderId");
        productID = b.getString("productID");
        flag = b.getInt("flag");
        isonly = b.getInt("isonly");
        photos = new ArrayList<>();
        pathlist = new ArrayList<>();
        // Binds recycler_view horizontally with adapter_order_upimg rows drawn by
        // viewHolderConvert.
        orderAdapter = RecyclerUtil.initHorListAdapter(mContext, recycler_view, R.layout.adapter_order_upimg, viewHolderConvert, null, 10, 0);
        options = new RequestOptions();
        options.error(R.mipmap.icon_default_cover_555);
        options.placeholder(R.mipmap.icon_default_cover_555);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        rl_return_type.setOnClickListener(this);
        rl_return_reason.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        tv_upload_img.setOnClickListener(this);
        lv = new ListView(this);
        lv2 = new ListView(this);
        adapter = new FeedBack_adapter(this);
        adapter2 = new FeedBack_adapter2(this);
        lv.setAdapter(adapter);
        lv2.setAdapter(adapter2);
        refundTypeList = new ArrayList<>();
        refundReasonList = new ArrayList<>();
        // Code "0" also means no image check at submit, which matches the upload section being
        // hidden by default.
        typekey = "0";
        reasonkey = "0";
        // Any flag other than 1 or 2 leaves the title and button text as they are, but ReturnInfo
        // still runs.
        if (flag == 1) {
            setTopTitle("申请退款");
            tv_commit.setText("提交申请");
        } else if (flag == 2) {
            setTopTitle("修改退款");
            tv_commit.setText("提交修改");
            // The detail request and the ReturnInfo request below are started one after the other
            // without waiting, so their callbacks may come back in either order.
            ReturnOrderInfo(orderId);

        }

        ReturnInfo(orderId);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_return_type) { //退款方式
            // The item listener is set again on each open so that it captures the popup just shown
            // and can dismiss it.
            final PopupWindow popupWindow = PoupWindowUtil.showPoupListNormal(tv_return_type, lv2, 300, null);
            lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Taps before ReturnInfo has filled the list are ignored.
                    if (refundTypeList != null && refundTypeList.size() > 0) {
                        tv_return_type.setText(refundTypeList.get(i).getValue());
                        typekey = refundTypeList.get(i).getCode();
                        // "0" hides the image section and "1" shows it; any other code leaves its
                        // visibility unchanged.
                        if (typekey.equals("0")) {
                            rl_upload_img.setVisibility(View.GONE);
                        } else if (typekey.equals("1")) {
                            rl_upload_img.setVisibility(View.VISIBLE);
                        }

                        popupWindow.dismiss();
                    }
                }

            });
        } else if (view.getId() == R.id.rl_return_reason) { //退款原因
            // Same pattern as the type popup, with a taller list height for the reasons.
            final PopupWindow popupWindow = PoupWindowUtil.showPoupListNormal(tv_return_reason, lv, 600, null);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (refundReasonList != null && refundReasonList.size() > 0) {
                        tv_return_reason.setText(refundReasonList.get(i).getValue());
                        reasonkey = refundReasonList.get(i).getCode();
                        popupWindow.dismiss();
                    }
                }

            });
        } else if (view.getId() == R.id.tv_commit) { //提交
            // Checks run in order and the first failure shows its toast and stops. parseAmount
            // turns non-numeric text into 0, so input like "abc" stops at the 0.01 minimum check
            // before the plain Float.valueOf calls run.
            if (TextUtils.isEmpty(et_return_money.getText().toString())) {
                showToast("请填写退款金额");
            } else if (parseAmount(et_return_money.getText().toString()) < Float.valueOf("0.01")) {
                showToast("退款金额最少为0.01元");
            } else if (Float.valueOf(et_return_money.getText().toString()) > price) {
                showToast("填写金额不可大于退款金额");
            } else if (et_tel.getText().toString().isEmpty()) {
                showToast("请填写手机号");
            } else if (!PhoneUtil.getInstance().isPhone(et_tel.getText().toString())) {
                showToast("请输入正确的手机号码");
            } else if (typekey.equals("1") && pathlist.size() <= 0) {
                showToast("请上传图片");
            } else {
                // With price 50, an entry of 30 sends 30, while an entry of exactly 50 sends
                // orderprice instead; entries above 50 were rejected above.
                if (Float.valueOf(et_return_money.getText().toString()) < price) {//如果输入金额小于返回金额
                    subprice = Float.valueOf(et_return_money.getText().toString());
                } else if (Float.valueOf(et_return_money.getText().toString()) == price) {
                    subprice = orderprice;
                }
                // flag 1 creates a request; every other value goes to the update call, which also
                // sends oid.
                if (flag == 1) {
                    SaveReturnInfo(orderId, et_comment.getText().toString(), et_tel.getText().toString());
                } else {
                    UpdateReturnInfo(orderId, et_comment.getText().toString(), et_tel.getText().toString());

                }

            }
        } else if (view.getId() == R.id.txt_take_photo) { // 拍照
            makeCamera();
        } else if (view.getId() == R.id.txt_select_photo) { //从相册选择
            // The picker offers only the remaining slots: with one photo held, up to two more can
            // be chosen.
            PhotoPicker.builder()
                    .setPhotoCount(3 - photos.size())
                    .setShowCamera(false)
                    .setShowGif(false)
                    .setPreviewEnabled(false)
                    .start(this, PhotoPicker.REQUEST_CODE);
        } else if (view.getId() == R.id.txt_select_cancle) { // 取消选择
            dissmissPhotoView();
        } else if (view.getId() == R.id.tv_upload_img) {
            // initDialog must run first, since showPhotoView does nothing while mPopupWindow is
            // null.
            initDialog();
            showPhotoView();
        }
    }

    /**
     * Gives 0 for text that is not a number, which the caller then treats as below the minimum.
     */
    private float parseAmount(String s) {
        try {
            return Float.valueOf(s);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * Each delete button removes the same index from photos and pathlist so both stay aligned,
     * rebuilds the adapter data, and shows the upload button again once fewer than three remain.
     * position is captured when the row is bound; notifyDataSetChanged rebinds every row, so the
     * index is refreshed after each delete.
     */
    private IViewHolderConvert<String> viewHolderConvert = new IViewHolderConvert<String>() {
        @Override
        public void convert(ViewHolder holder, final String s, final int position) {
            ImageView selected_text_img = holder.getView(R.id.selected_text_img);
            ImageView delete_image_view = holder.getView(R.id.delete_image_view);
            Glide.with(OrderSaleAct.this).load(s).apply(options).into(selected_text_img);
            delete_image_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Any exception from the removals or the refresh is caught and dropped.
                        photos.remove(position);
                        pathlist.remove(position);
                        orderAdapter.getDatas().clear();
                        orderAdapter.getDatas().addAll(photos);
                        orderAdapter.notifyDataSetChanged();
                        if (photos.size() < 3) {
                            tv_upload_img.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {

                    }
                }
            });
            // Tags the row with its image path.
            holder.itemView.setTag(s);
        }
    };


    @Override
    public IBasePresenter initPresenter() {
        // No presenter is used by this screen.
        return null;
    }


    @Override
    public void getChildView(View view, int layoutResId) {
        // Sends the three buttons of the photo popup layout to this activity's onClick, which
        // tells them apart by id.
        view.findViewById(R.id.txt_take_photo).setOnClickListener(this);
        view.findViewById(R.id.txt_select_photo).setOnClickListener(this);
        view.findViewById(R.id.txt_select_cancle).setOnClickListener(this);

    }

    /**
     * Full path of the last camera target; makeCamera sets it and the request code 1 branch of
     * onActivityResult reads it back.
     */
    private String TakephotoPath;

    /* 拍照 */
    public void makeCamera() {
        // Builds the image directory under external storage, creates an empty time-stamped file
        // ending in "_s.png", and asks the camera app to write into it. Any exception is printed
        // and the camera is not launched.
        try {
            TakephotoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/jalrirex/ecep/image/";
            File file = new File(TakephotoPath);
            if (!file.exists()) {
                // The result of mkdirs is not checked; a failure shows up as an exception from
                // createNewFile.
                file.mkdirs();
            }
            TakephotoPath = TakephotoPath + DateUtil.getInstence().getCurrentTime2() + "_s.png";
            File imageFile = new File(TakephotoPath);
            imageFile.createNewFile();
            Uri imageUri;
            // From API level 24 on, a file Uri may not leave the app, so it goes through
            // FileProvider. The authority packageName + ".ytFileProvider" has to match a declared
            // provider, or getUriForFile throws. Earlier levels hand the camera a plain file Uri.
            if (Build.VERSION.SDK_INT >= 24) {
                imageUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".ytFileProvider", imageFile);
            } else {
                imageUri = Uri.fromFile(imageFile);
            }
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            i.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            // Request code 1 is what onActivityResult matches to recognise the camera result.
            startActivityForResult(i, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the picked Uri into a file with the compressor library's FileUtil, then compresses it
     * to PNG in the image directory. Returns null on IOException, and the caller then keeps the
     * original path.
     */
    public File onImageUpLoadFile(Uri selectImageUri) {
        File file = null;
        try {
            File imageFile = FileUtil.from(this, selectImageUri);
            Log.e("===图片原始文件大小=", imageFile.length() / 1024 + "");
            File fileDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/jalrirex/ecep/image/");
            Compressor compressor = new Compressor.Builder(this)
                    .setDestinationDirectoryPath(fileDir.getPath())
                    .setCompressFormat(Bitmap.CompressFormat.PNG)
                    .build();
            file = compressor.compressToFile(imageFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Compresses a camera file to PNG in the photo subdirectory, creating it if missing; any
     * exception gives null, and the caller then drops the preview entry.
     */
    public File onImagetakephoto(File imageFile) {
        File file = null;
        try {
            File fileDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/jalrirex/ecep/image/photo/");
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            Compressor compressor = new Compressor.Builder(this)
                    .setDestinationDirectoryPath(fileDir.getPath())
                    .setCompressFormat(Bitmap.CompressFormat.PNG)
                    .build();
            file = compressor.compressToFile(imageFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    public void showPhotoView() {
        // Shows the popup at the bottom of ly_all only if it exists and is not already open.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(ly_all, Gravity.BOTTOM, 0, 0);
        }
    }

    public void dissmissPhotoView() {
        // Safe to call when no popup exists or it is already closed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The popup is closed on every result, including cancelled ones.
        dissmissPhotoView();
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            if (data != null) {
                // The selected paths are appended to photos first, for the preview. The loop below
                // then appends one compressed copy (or the original, if compressing fails) per
                // selection to pathlist in the same order,
                // which keeps the two lists aligned.
                photos.addAll(data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS));
                // At three or more images the upload entry is hidden.
                if (photos.size() >= 3) {
                    tv_upload_img.setVisibility(View.GONE);
                }
                orderAdapter.getDatas().clear();
                orderAdapter.getDatas().addAll(photos);
                orderAdapter.notifyDataSetChanged();
                // Compression runs synchronously here, one file per selection, before
                // onActivityResult returns.
                for (int i = 0; i < data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS).size(); i++) {
                    File imageFile = new File(data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS).get(i));
                    Uri selectImageUri = Uri.fromFile(imageFile);
                    File compressfile = onImageUpLoadFile(selectImageUri);
                    pathlist.add(compressfile != null ? compressfile.getAbsolutePath() : imageFile.getAbsolutePath());
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 1) {
            // The camera path is shown before compression. If compression fails, the entry is
            // taken back out and the upload button shown again, so photos and pathlist never
            // differ in length because of this branch.
            photos.add(TakephotoPath);
            if (photos.size() >= 3) {
                tv_upload_img.setVisibility(View.GONE);
            }
            orderAdapter.getDatas().clear();
            orderAdapter.getDatas().addAll(photos);
            orderAdapter.notifyDataSetChanged();
            File imageFile = new File(TakephotoPath);
            File compressfile = onImagetakephoto(imageFile);
            if (compressfile == null) {
                photos.remove(photos.size() - 1);
                tv_upload_img.setVisibility(View.VISIBLE);
                orderAdapter.getDatas().clear();
                orderAdapter.getDatas().addAll(photos);
                orderAdapter.notifyDataSetChanged();
                return;
            }
            pathlist.add(compressfile.getAbsolutePath());
        }
    }


    /**
     * Adapter for the refund type popup (lv2); setItems keeps the given list by reference, so
     * later changes to that list show up after notifyDataSetChanged.
     */
    class FeedBack_adapter2 extends BaseAdapter {
        ViewHolder vh;
        List<OrderReturnListRespond.RefundTypeListBean> items = new ArrayList<>();
        LayoutInflater inflater;
        Context context;

        public FeedBack_adapter2(Context context) {
            inflater = LayoutInflater.from(context);
            this.context = context;
        }

        public void setItems(List<OrderReturnListRespond.RefundTypeListBean> items) {
            this.items = items;
        }

        public List<OrderReturnListRespond.RefundTypeListBean> getItems() {
            return items == null ? new ArrayList<OrderReturnListRespond.RefundTypeListBean>() : items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // Reuses the recycled row and its tagged holder when one is passed in, and inflates
            // adapter_feed only for new rows.
            vh = null;
            if (view == null) {
                vh = new ViewHolder();
                view = inflater.inflate(R.layout.adapter_feed, null);
                vh.feed_type = (TextView) view.findViewById(R.id.feed_type);
                view.setTag(vh);
            } else {
                vh = (ViewHolder) view.getTag();
            }
            vh.feed_type.setText(items.get(position).getValue());


            return view;
        }

        class ViewHolder {
            TextView feed_type;
        }
    }

    /**
     * Adapter for the refund reason popup (lv), built like FeedBack_adapter2 but over reason
     * entries.
     */
    class FeedBack_adapter extends BaseAdapter {
        ViewHolder vh;
        List<OrderReturnListRespond.RefundReasonListBean> items = new ArrayList<>();
        LayoutInflater inflater;
        Context context;

        public FeedBack_adapter(Context context) {
            inflater = LayoutInflater.from(context);
            this.context = context;
        }

        public List<OrderReturnListRespond.RefundReasonListBean> getItems() {
            return items == null ? new ArrayList<OrderReturnListRespond.RefundReasonListBean>() : items;
        }

        public void setItems(List<OrderReturnListRespond.RefundReasonListBean> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // Same view recycling as the type adapter: the holder is stored as the row tag.
            vh = null;
            if (view == null) {
                vh = new ViewHolder();
                view = inflater.inflate(R.layout.adapter_feed, null);
                vh.feed_type = (TextView) view.findViewById(R.id.feed_type);
                view.setTag(vh);
            } else {
                vh = (ViewHolder) view.getTag();
            }
            vh.feed_type.setText(items.get(position).getValue());


            return view;
        }

        class ViewHolder {
            TextView feed_type;
        }
    }

    // 退货、退款页面基本信息
    private void ReturnInfo(int orderId) {
        // Fills the amount fields and both popup lists. The amount field is prefilled with the pay
        // price, which is also the maximum allowed at submit.
        DataCallBack<OrderReturnListRespond> dataCallBack = new DataCallBack<OrderReturnListRespond>() {
            @Override
            public void respondModel(OrderReturnListRespond model) {
                if (model != null) {
                    price = model.getPayPrice();
                    orderprice = model.getOrderPrice();
                    shipprice = model.getShip_price();
                    et_return_money.setText(model.getPayPrice() + "");
                    tv_return_money_info.setText("（最多¥" + model.getPayPrice() + ",含邮费¥" + shipprice + "）");
                    // clear only matters for the local branch; the other branch replaces the list
                    // object outright.
                    refundTypeList.clear();
                    // With isonly 1 the type list becomes one local entry with code "0", so the
                    // image section can never be switched on.
                    if (isonly == 1) {
                        OrderReturnListRespond.RefundTypeListBean refundTypeListBean = new OrderReturnListRespond.RefundTypeListBean();
                        refundTypeListBean.setCode("0");
                        refundTypeListBean.setValue("仅退款");
                        refundTypeList.add(refundTypeListBean);
                    } else {
                        refundTypeList = model.getRefundTypeList();
                    }

                    refundReasonList = model.getRefundReasonList();
                    adapter.setItems(model.getRefundReasonList());
                    // Passing refundTypeList rather than the model list keeps the popup and the
                    // click handler on the same entries in both branches.
                    adapter2.setItems(refundTypeList);

                    adapter.notifyDataSetChanged();
                    adapter2.notifyDataSetChanged();
                }
            }
        };

        // Form-encoded body carrying the user id and the order id.
        String postStr = "user_id=" + getUserId_2() + "&orderId=" + orderId;
        new HttpRetrofit.Builder<OrderReturnListRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("returnOrder")
                .setPostStr(postStr)
                .setDataCallBack(dataCallBack)
                .create();

    }

    // 订单退货、退款信息  （修改）
    private void ReturnOrderInfo(int orderId) {
        // Hides the wait dialog and, on a non-null model, fills the form and only then asks for
        // the images, because their URLs need the prefix that SetData stores.
        DataCallBack<RetuenOrderInfoRespond> callBack = new DataCallBack<RetuenOrderInfoRespond>() {
            @Override
            public void respondModel(RetuenOrderInfoRespond model) {
                dismissWaitDialog();
                if (model != null) {
                    SetData(model);
                    ReturnOrderInfoImg(productID);
                }
            }
        };

        String postStr = "user_id=" + getUserId_2() + "&orderId=" + orderId;
        // The wait dialog stays up until this request's callback runs.
        showWaitDialog();
        new HttpRetrofit.Builder<RetuenOrderInfoRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("ReturnOrderDetail")
                .setPostStr(postStr)
                .setDataCallBack(callBack)
                .create();
    }

    // 订单退货、退款信息图片  （修改）
    private void ReturnOrderInfoImg(String productID) {
        // Only with isonly 0 are stored images loaded; each URL goes into both photos and
        // pathlist, so an unchanged edit re-sends them. An empty reply changes nothing.
        DataCallBack<List<OrderReturnImageRespond>> callBack = new DataCallBack<List<OrderReturnImageRespond>>() {
            @Override
            public void respondModel(List<OrderReturnImageRespond> model) {
                if (isonly == 0) {
                    if (model.size() > 0) {
                        for (int i = 0; i < model.size(); i++) {
                            // URL is prefix + filePath + fileName, in that order with no separator
                            // added.
                            String path = goods_img_url_prefix + model.get(i).getFilePath() + model.get(i).getFileName();
                            photos.add(path);
                            pathlist.add(path);

                        }
                        if (photos.size() >= 3) {
                            tv_upload_img.setVisibility(View.GONE);
                        }

                        // The image section is shown because stored images exist, whatever typekey
                        // currently is.
                        rl_upload_img.setVisibility(View.VISIBLE);
                        orderAdapter.getDatas().clear();
                        orderAdapter.getDatas().addAll(photos);
                        orderAdapter.notifyDataSetChanged();
                    }
                }
            }
        };

        // The images are looked up by productID sent as return_goods_id.
        String postStr = "user_id=" + getUserId_2() + "&return_goods_id=" + productID;
        new HttpRetrofit.Builder<List<OrderReturnImageRespond>>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("ReturnOrderDetailImage")
                .setPostStr(postStr)
                .setDataCallBack(callBack)
                .create();

    }

    // 保存申请退货信息
    private void SaveReturnInfo(final int orderId, String conent, String phone) {
        // Reply code 10000 counts as success: orderId, productID and isonly are passed on to
        // OrderSaleInfoAct and this screen finishes; any other code shows the server's message.
        DataCallBack<RootRespond> callBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond model) {
                dismissWaitDialog();
                if (model.getCode() == 10000) {
                    showToast("申请成功");
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderId);
                    bundle.putString("productID", productID);
                    bundle.putInt("isonly", isonly);
                    AndroidUtil.goToAct(mContext, OrderSaleInfoAct.class, bundle);
                    finish();
                } else {
                    showToast(model.getMsg());
                }
            }
        };


        showWaitDialog();
        // The shared parameter builder is emptied first so nothing from an earlier submit is
        // carried over.
        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId_2());
        parameter.append("&orderId=").append(orderId);
        parameter.append("&returnGoodsContent=").append(conent);
        parameter.append("&refundReason=").append(reasonkey);
        parameter.append("&refundType=").append(typekey);
        parameter.append("&return_phone=").append(phone);
        parameter.append("&revertPrice=").append(subprice);
        // Type "0" sends an empty goodsReturnImage, type "1" sends JSON, and any other code sends
        // no goodsReturnImage field at all.
        if (typekey.equals("0")) {
            parameter.append("&goodsReturnImage=").append("");
        } else if (typekey.equals("1")) {
            goodsReturnImage = new ArrayList<>();
            ReturnImgModel model = new ReturnImgModel();
            for (int i = 0; i < pathlist.size(); i++) {
                File file = new File(pathlist.get(i));
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(pathlist.get(i), options); // 只读取图片信息，不解码
                // outMimeType has the form "image/jpeg", and substring(6) drops the six-character
                // "image/" prefix to leave "jpeg". When the file cannot be decoded the type is
                // empty and "png" is used.
                String type = options.outMimeType;
                if (TextUtils.isEmpty(type)) {
                    type = "png";
                } else {
                    type = type.substring(6, type.length());
                }
                ReturnImgModel.GoodsReturnImageBean bean = new ReturnImgModel.GoodsReturnImageBean();
                // Width and height are fixed at 720 for every image, whatever its real size.
                bean.setWidth(720);
                bean.setHeight(720);
                bean.setFileSize(file.length());
                bean.setSuffix(type);
                // The whole file is read and Base64-encoded into the JSON, so the request body
                // grows with every attached image.
                bean.setImage(ImageUtil.getBase64Content(file.getAbsolutePath()));
                goodsReturnImage.add(bean);
            }
            model.setGoodsReturnImage(goodsReturnImage);
            // Gson serializes the wrapper holding the image list into a single JSON string for
            // this field.
            parameter.append("&goodsReturnImage=").append(new Gson().toJson(model));
        }

        LogUtil.e("333", "par-------" + parameter.toString());

        new HttpRetrofit.Builder<RootRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("SaveReturnOrder")
                .setIsBackRootModel(true)
                .setPostStr(parameter.toString())
                .setDataCallBack(callBack)
                .create();
    }

    // 修改保存申请退货信息
    private void UpdateReturnInfo(final int orderId, String conent, String phone) {
        // Same flow as SaveReturnInfo, except that it also sends the stored request id, calls
        // UpdateReturnInfo on the server and shows a different success toast.
        DataCallBack<RootRespond> callBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond model) {
                dismissWaitDialog();
                if (model.getCode() == 10000) {
                    showToast("修改成功");
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderId);
                    bundle.putString("productID", productID);
                    bundle.putInt("isonly", isonly);
                    AndroidUtil.goToAct(mContext, OrderSaleInfoAct.class, bundle);
                    finish();
                } else {
                    showToast(model.getMsg());
                }
            }
        };


        showWaitDialog();
        parameter.setLength(0);
        parameter.append("user_id=").append(getUserId_2());
        // oid is 0 unless SetData ran from the edit-mode detail request.
        parameter.append("&id=").append(oid);
        parameter.append("&orderId=").append(orderId);
        parameter.append("&returnGoodsContent=").append(conent);
        parameter.append("&refundReason=").append(reasonkey);
        parameter.append("&refundType=").append(typekey);
        parameter.append("&return_phone=").append(phone);
        parameter.append("&revertPrice=").append(subprice);
        // Same image encoding as SaveReturnInfo: empty for "0", Base64 JSON for "1".
        if (typekey.equals("0")) {
            parameter.append("&goodsReturnImage=").append("");
        } else if (typekey.equals("1")) {
            goodsReturnImage = new ArrayList<>();
            ReturnImgModel model = new ReturnImgModel();
            for (int i = 0; i < pathlist.size(); i++) {
                File file = new File(pathlist.get(i));
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(pathlist.get(i), options); // 只读取图片信息，不解码
                String type = options.outMimeType;
                if (TextUtils.isEmpty(type)) {
                    type = "png";
                } else {
                    // "image/png" becomes "png" here, just as in SaveReturnInfo.
                    type = type.substring(6, type.length());
                }
                ReturnImgModel.GoodsReturnImageBean bean = new ReturnImgModel.GoodsReturnImageBean();
                bean.setWidth(720);
                bean.setHeight(720);
                bean.setFileSize(file.length());
                bean.setSuffix(type);
                bean.setImage(ImageUtil.getBase64Content(file.getAbsolutePath()));
                goodsReturnImage.add(bean);
            }
            model.setGoodsReturnImage(goodsReturnImage);
            parameter.append("&goodsReturnImage=").append(new Gson().toJson(model));
        }

        LogUtil.e("333", "par-------" + parameter.toString());

        // The request goes to UpdateReturnOrder with the rebuilt parameter string.
        new HttpRetrofit.Builder<RootRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("UpdateReturnOrder")
                .setIsBackRootModel(true)
                .setPostStr(parameter.toString())
                .setDataCallBack(callBack)
                .create();
    }

    private void SetData(RetuenOrderInfoRespond respond) {
        // Restores typekey and oid, and takes reasonkey from the first return_goods_info entry,
        // which must exist. The shown type text is "退款退货" only for type 1 and "仅退款" for any other
        // value.
        typekey = String.valueOf(respond.getRefundType());
        oid = respond.getId();
        reasonkey = respond.getReturn_goods_info().get(0).getRefund_reason();

        if (respond.getRefundType() == 1) {
            tv_return_type.setText("退款退货");
        } else {
            tv_return_type.setText("仅退款");
        }

        // Stored here for ReturnOrderInfoImg, which its caller runs right after this method.
        goods_img_url_prefix = respond.getGoods_img_url_prefix();
        tv_return_reason.setText(respond.getRefund_reason());
        et_comment.setText(respond.getReturn_content());
        // The amount field is not set here; it comes from ReturnInfo.
        et_tel.setText(respond.getReturn_phone());
    }



    public void initDialog() {
        // A new popup is built on each call unless one is showing, so each tap on the upload
        // button gets a fresh instance.
        if (mPopupWindow == null || !mPopupWindow.isShowing()) {
            mPopupWindow = new CommonPopupWindow.Builder(this)
                    //设置PopupWindow布局
                    .setView(R.layout.select_img_popup_layout)
                    //设置背景暗度  0.0f-1.0f
                    .setBackGroundLevel(0.5f)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    //设置动画
                    .setAnimationStyle(R.style.AnimUp)
                    //设置子View点击事件
                    .setViewOnClickListener(this)
                    .create();
        }
    }

}
