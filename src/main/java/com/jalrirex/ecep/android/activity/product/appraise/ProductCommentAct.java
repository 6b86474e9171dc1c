/*
 * Lists the reviews of one product. loadViewData sets the title and builds the list adapter around
 * commentHolderConvert, then reads the product ID from the launching intent and only then requests
 * reviews. loadCommentData posts that ID to the API method getProductEvaluate and, on reply,
 * replaces the adapter's data with the returned review list. commentHolderConvert fills each row
 * and calls commentImage for the review and follow-up photo grids, whose thumbnails open
 * showImageDialog with the full image address when tapped. productID and commentAdapter are the
 * state these steps share.
 */
package com.jalrirex.ecep.android.activity.product.appraise;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.dialog.ImageDialog;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoCommentItemRespond;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoCommentRespond;
import com.jalrirex.ecep.data.Session;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.DateUtil;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

/**************************************
 * 描述：产品评论页面
 ***************************************/
public class ProductCommentAct extends BaseAct {
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;

    /**
     * Read from the "productID" intent extra; stays null when the activity starts without extras,
     * in which case no request is made.
     */
    private String productID;
    /**
     * Created in loadViewData before any request is sent, so the response callback in
     * loadCommentData can reach it.
     */
    private CommonAdapter commentAdapter;
    /**
     * Fills one recycled comment row. Image lists, the reply and the follow-up block are
     * switched to VISIBLE when present and hidden otherwise.
     */
    private IViewHolderConvert<ProductInfoCommentItemRespond> commentHolderConvert=new IViewHolderConvert<ProductInfoCommentItemRespond>() {
        @Override
        public void convert(ViewHolder holder, ProductInfoCommentItemRespond model, int position) {
            ImageView iv_head=(ImageView)holder.getView(R.id.iv_head);
            TextView tv_name=(TextView)holder.getView(R.id.tv_name);
            TextView tv_time=(TextView)holder.getView(R.id.tv_time);
            TextView tv_content=(TextView)holder.getView(R.id.tv_content);
            TextView tv_count=(TextView)holder.getView(R.id.tv_count);
            RecyclerView rv_commentImg=(RecyclerView)holder.getView(R.id.rv_commentImg);
            TextView tv_backContent=(TextView)holder.getView(R.id.tv_backContent);
            LinearLayout ll_afterComment=(LinearLayout)holder.getView(R.id.ll_afterComment);
            TextView tv_after=(TextView)holder.getView(R.id.tv_after);
            TextView tv_afterContent=(TextView)holder.getView(R.id.tv_afterContent);
            RecyclerView rv_afterImg=(RecyclerView)holder.getView(R.id.rv_afterImg);

            // The avatar is cropped to a circle and shows the default user icon both while loading
            // and when loading fails; DiskCacheStrategy.ALL keeps both the downloaded and the
            // resized image on disk.
            RequestOptions options=new RequestOptions();
            options.circleCrop();
            options.error(R.mipmap.ico_userdefault);
            options.placeholder(R.mipmap.ico_userdefault);
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with((Context) mContext).load(model.getUser_photo()).apply(options).into(iv_head);

            // TextUtils.isEmpty covers both null and "", so either one shows the anonymous-user
            // label.
            tv_name.setText(TextUtils.isEmpty(model.getUser())?"匿名用户":model.getUser());
            tv_time.setText(model.getAddTime());
            tv_content.setText(model.getContent());
            // Quantity and spec share one line, separated by four tab characters.
            tv_count.setText("数量："+model.getGoods_num()+"\t\t\t\t规格："+model.getGoods_spec());

            //判断评论图片
            if(model.getEvaluate_photos()!=null&&model.getEvaluate_photos().size()>0){
                commentImage(rv_commentImg,model.getEvaluate_photos());
            }else{
                // Rows are recycled, so the grid has to be hidden explicitly here; otherwise
                // photos bound for an earlier review would stay visible.
                rv_commentImg.setVisibility(View.GONE);
            }

            //判断商家回复评论
            if(!TextUtils.isEmpty(model.getReply())){
                tv_backContent.setText("商家回复："+model.getReply());
                tv_backContent.setVisibility(View.VISIBLE);
            }else{
                tv_backContent.setVisibility(View.GONE);
            }

            //判断是否有追评信息
            if(!TextUtils.isEmpty(model.getAddeva_info())){
                ll_afterComment.setVisibility(View.VISIBLE);

                // Day gap between the review time and the follow-up time; for example 0 gives the
                // same-day label and 3 gives "3天后追评：".
                int days=DateUtil.getInstence().getAfterDayByTime(model.getAddTime(),model.getAddeva_time());
                tv_after.setText(days==0?"当天追评：":days+"天后追评：");
                tv_afterContent.setText(model.getAddeva_info());

                if(model.getAddeva_photos()!=null&&model.getAddeva_photos().size()>0){
                    commentImage(rv_afterImg,model.getAddeva_photos());
                }else{
                    rv_afterImg.setVisibility(View.GONE);
                }
            }else{
                ll_afterComment.setVisibility(View.GONE);
                // Hidden directly as well, so a recycled row that showed follow-up photos cannot
                // leave that grid visible.
                rv_afterImg.setVisibility(View.GONE);
            }

        }
    };

    @Override
    public int getResLayoutId() {
        return R.layout.act_product_appraise;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        setTopTitle("所有评价");
        // The adapter must exist before loadCommentData runs, because the response callback writes
        // into its data list.
        commentAdapter=RecyclerUtil.initListAdapter(this,rv_comment,R.layout.adapter_appraise,commentHolderConvert,null, 1, 0x33000000);

        Bundle bundle=getIntent().getExtras();
        // Without extras no product ID is known, so nothing is requested and the list stays empty.
        if(bundle!=null){
            productID=bundle.getString("productID");
            loadCommentData();
        }
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }


    /**
     * <P>数据请求</P>
     */
    private void loadCommentData(){
        DataCallBack<ProductInfoCommentRespond> dataCallBack=new DataCallBack<ProductInfoCommentRespond>() {
            @Override
            public void respondModel(ProductInfoCommentRespond respond) {
                // The list is replaced rather than appended to, so loading again does not
                // duplicate reviews.
                commentAdapter.getDatas().clear();
                commentAdapter.getDatas().addAll(respond.getEva_list());
                commentAdapter.notifyDataSetChanged();
            }
        };
        // Form-style body; for product 123 it reads "id=123&beginCount=0&selectCount=", with
        // selectCount sent empty.
        StringBuffer sb = new StringBuffer();
        sb.append("id=").append(productID)
                .append("&beginCount=").append("0")
                .append("&selectCount=").append("");
        // Configures a request against the ApiUtils method named by the string getProductEvaluate,
        // with this body and callback; create() is called last, after every setter.
        new HttpRetrofit.Builder<ApiUtils>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getProductEvaluate")
                .setPostStr(sb.toString())
                .setDataCallBack(dataCallBack)
                .create();
    }


    /**
     * <p>多图处理</p>
     * @param rv_img：图的RecycleView
     * @param imgs：图片集合
     */
    private void commentImage(RecyclerView rv_img, ArrayList<String> imgs){
        // Made visible first because this row may have hidden the grid on an earlier bind.
        rv_img.setVisibility(View.VISIBLE);
        // Four-column grid. A new adapter is built on each call, so the grid holds exactly the
        // images in imgs.
        CommonAdapter imgAdapter=RecyclerUtil.initGridAdapter(mContext, rv_img, R.layout.adapter_appraise_img, 4, new IViewHolderConvert<String>() {
            @Override
            public void convert(ViewHolder holder, final String s, int position) {
                ImageView iv_img=(ImageView)holder.getView(R.id.iv_img);
                ViewGroup.LayoutParams params=iv_img.getLayoutParams();
                // Each thumbnail is square: the session screen width minus 45dp, split over four
                // columns. For example, width 1080 with 45dp at 135px gives (1080-135)/4 = 236 px
                // after integer division.
                int size=(Session.getSessionInt("width")-AndroidUtil.dip2px(mContext,45))/4;
                params.height=size;
                params.width=size;

                RequestOptions options=new RequestOptions();
                options.error(R.mipmap.icon_default_details);
                options.placeholder(R.mipmap.icon_default_details);
                options.diskCacheStrategy(DiskCacheStrategy.ALL);

                // The grid loads a resized variant by appending "_200x200.jpg" to the address,
                // while a tap passes the unmodified address s to the dialog.
                String smallpath=s+"_200x200.jpg";
                Glide.with((Context) mContext).load(smallpath).apply(options).into(iv_img);

                iv_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showImageDialog(s);
                    }
                });
            }
        }, null, 5, 0);

        // Callers check that the list is not empty before calling, so this always adds at least
        // one image.
        imgAdapter.getDatas().addAll(imgs);
        imgAdapter.notifyDataSetChanged();
    }


    /**
     * <p>显示图片弹框</p>
     * @param imageUrl：图片地址
     */
    private void showImageDialog(String imageUrl){
        // A new dialog is created for each tap and is attached to this activity.
        ImageDialog imageDialog=new ImageDialog(this);
        imageDialog.setImageUrl(imageUrl);
        imageDialog.show();
    }
}
