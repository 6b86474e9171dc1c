/*
 * Shows the user's profile screen: avatar, name, points, usable coupons and a count for each order
 * state, and routes taps to the related screens. loadViewData first fills the labels of reused row
 * layouts, then hooks up pull-to-refresh. It then either shows the login prompt or starts two
 * requests whose callbacks write into the views and fields that initValue and the binding set up.
 * Login state is judged only by getUserId being non-empty. loginAction and loginOutAction let
 * outside callers switch the screen between states once the views exist.
 */
package com.jalrirex.ecep.android.fragment.main.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.coupon.CouponAct;
import com.jalrirex.ecep.android.activity.mine.address.AddressAct;
import com.jalrirex.ecep.android.activity.mine.distribution.DistributionAct;
import com.jalrirex.ecep.android.activity.mine.edit.EditInfoAct;
import com.jalrirex.ecep.android.activity.mine.score.ScoreAct;
import com.jalrirex.ecep.android.activity.mine.service.ServiceAct;
import com.jalrirex.ecep.android.activity.order.OrderAct;
import com.jalrirex.ecep.android.activity.other.SettingAct;
import com.jalrirex.ecep.android.activity.user.login.LoginAct;
import com.jalrirex.ecep.android.base.BaseFragment;
import com.jalrirex.ecep.bean.respond.user.UserInfoRespond;
import com.jalrirex.ecep.bean.respond.user.UserOrderNumRespond;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.util.AndroidUtil;

/**
  * 我的 界面
 */
public class MineFragment extends BaseFragment<IMineView, IMinePresenter> implements IMineView {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;


    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_level)
    TextView tv_level;
    /**
     * Has no binding annotation. initValue assigns it from the coupon row's value view, so it is
     * null until initValue runs.
     */
    TextView tv_couponNum;
    @BindView(R.id.tv_integral)
    TextView tv_integral;


    @BindView(R.id.tv_login)
    TextView tv_login;

    @BindView(R.id.ll_nameLayout)
    LinearLayout ll_nameLayout;
    @BindView(R.id.ll_distribution)
    LinearLayout ll_distribution;
    @BindView(R.id.ll_service)
    LinearLayout ll_service;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;
    @BindView(R.id.ll_level)
    LinearLayout ll_level;

    @BindView(R.id.ll_paying)
    LinearLayout ll_paying;
    @BindView(R.id.ll_grouping)
    LinearLayout ll_grouping;
    @BindView(R.id.ll_delivering)
    LinearLayout ll_delivering;
    @BindView(R.id.ll_receiving)
    LinearLayout ll_receiving;
    @BindView(R.id.ll_commenting)
    LinearLayout ll_commenting;

    /**
     * Badge views that initValue finds inside each order-state row. getOrderNumber shows a badge
     * only for a non-zero count.
     */
    private TextView tv_payNum;
    private TextView tv_groupNum;
    private TextView tv_deliverNum;
    private TextView tv_receiveNum;
    private TextView tv_commentNum;

    /**
     * Holds the avatar URL from the latest user-info response. The URL is passed to the edit
     * screen and carried in the broadcast.
     */
    private String photoUrl;


    @Override
    public int getResLayoutId() {
        return R.layout.fragment_main_mine;
    }

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        // Must run before loginAction, because the request callbacks write into tv_couponNum and
        // the badge fields that initValue assigns.
        initValue();

        ((MaterialHeader) refreshLayout.getRefreshHeader()).setShowBezierWave(false);
        // finishRefresh runs at once, so the indicator closes before the two requests answer.
        // Their callbacks update the views later.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                loadUserInfo();
                getOrderNumber();
            }
        });
        // A null or empty user id counts as logged out and shows the login prompt. No request is
        // made in that case.
        if (TextUtils.isEmpty(getUserId())){
            showView(1);
        }else{
            loginAction();
        }
    }

    @Override
    public IMinePresenter initPresenter() {
        return null;
    }

    @OnClick({2131559003, 2131559162, 2131558922, 2131559196, 2131559197, 2131559198, 2131559199, 2131559200,
            2131559201, 2131559192, 2131558994, 2131558639, 2131559193, 2131559191})
    public void onClick(View view) {
        // While there is no user id, every listed view opens the login screen. Once logged in, ids
        // without a case below do nothing.
        if (TextUtils.isEmpty(getUserId())){
            AndroidUtil.goToAct(mActivity, LoginAct.class);
        }else{
            switch (view.getId()){
                case R.id.ll_service:
                    AndroidUtil.goToAct(getContext(), ServiceAct.class);
                    break;
                case R.id.ll_address:
                    AndroidUtil.goToAct(getContext(), AddressAct.class);
                    break;
                case R.id.iv_head:
                    // The tag is set only by loadUserInfo or updateNiceName, so a tap before the
                    // first response is ignored. An empty-string tag still opens the editor, with
                    // an empty nickName.
                    if (tv_name.getTag()!=null){
                        Bundle bundle = new Bundle();
                        bundle.putString("imageUrl",photoUrl);
                        bundle.putString("nickName",tv_name.getTag().toString());
                        AndroidUtil.goToAct(getContext(), EditInfoAct.class,bundle);
                    }
                    break;
                case R.id.tv_integral://积分
                    // After a response the tag holds the points string, defaulted to "0", so from
                    // then on this always opens the points screen.
                    if (view.getTag()!=null && !TextUtils.isEmpty(view.getTag().toString())){
                        Bundle bundle = new Bundle();
                        bundle.putString("integral",view.getTag().toString());
                        AndroidUtil.goToAct(getContext(), ScoreAct.class,bundle);
                    }
                    break;

                case R.id.ll_distribution:
                    AndroidUtil.goToAct(getContext(), DistributionAct.class);
                    break;
                case R.id.ll_coupon:  //优惠券
                    AndroidUtil.goToAct(getContext(), CouponAct.class);
                    break;
                case R.id.ll_setting:
                    AndroidUtil.goToAct(getContext(), SettingAct.class);
                    break;

                // Tab 0 is all orders, and tabs 1 to 5 follow the row order from paying to
                // commenting.
                case R.id.tv_allOrder:
                    gotoOrderAct(0);
                    break;
                case R.id.ll_paying:
                    gotoOrderAct(1);
                    break;
                case R.id.ll_grouping:
                    gotoOrderAct(2);
                    break;
                case R.id.ll_delivering:
                    gotoOrderAct(3);
                    break;
                case R.id.ll_receiving:
                    gotoOrderAct(4);
                    break;
                case R.id.ll_commenting:
                    gotoOrderAct(5);
                    break;
            }
        }
    }

    /**
     * Each row reuses the same child ids (tv_name, tv_value, tv_state, iv_state, tv_num), so every
     * lookup is scoped to its row container. Searching the whole root for tv_name could return the
     * header's name view instead.
     */
    private void initValue(){
        TextView tv_distribution = ll_distribution.findViewById(R.id.tv_name);//分销
        tv_distribution.setText("我的分销");

        TextView tv_coupon  = ll_coupon.findViewById(R.id.tv_name);//优惠券
        tv_couponNum = ll_coupon.findViewById(R.id.tv_value);//优惠券 可使用张数
        tv_coupon.setText("我的优惠券");
        // The coupon count starts visible, even before any count has been loaded.
        tv_couponNum.setVisibility(View.VISIBLE);

        TextView tv_address  = ll_address.findViewById(R.id.tv_name);//地址管理
        tv_address.setText("地址管理");

        TextView tv_service = ll_service.findViewById(R.id.tv_name);
        tv_service.setText("客服服务");

        TextView tv_setting= ll_setting.findViewById(R.id.tv_name);
        tv_setting.setText("设置");


        TextView tv_paying = ll_paying.findViewById(R.id.tv_state);//待付款
        ImageView iv_paying = ll_paying.findViewById(R.id.iv_state);
        tv_payNum = ll_paying.findViewById(R.id.tv_num);
        tv_paying.setText("待付款");
        iv_paying.setImageResource(R.mipmap.icon_pay);

        TextView tv_grouping = ll_grouping.findViewById(R.id.tv_state);//团购中
        ImageView iv_grouping = ll_grouping.findViewById(R.id.iv_state);
        tv_groupNum = ll_grouping.findViewById(R.id.tv_num);
        tv_grouping.setText("团购中");
        iv_grouping.setImageResource(R.mipmap.icon_group);

        TextView tv_delivering = ll_delivering.findViewById(R.id.tv_state);//待发货
        ImageView iv_delivering = ll_delivering.findViewById(R.id.iv_state);
        tv_deliverNum = ll_delivering.findViewById(R.id.tv_num);
        tv_delivering.setText("待发货");
        iv_delivering.setImageResource(R.mipmap.icon_delivery);

        TextView tv_receiving = ll_receiving.findViewById(R.id.tv_state);//待收货
        ImageView iv_receiving = ll_receiving.findViewById(R.id.iv_state);
        tv_receiveNum = ll_receiving.findViewById(R.id.tv_num);
        tv_receiving.setText("待收货");
        iv_receiving.setImageResource(R.mipmap.icon_receive);

        TextView tv_commenting = ll_commenting.findViewById(R.id.tv_state);//待评价
        ImageView iv_commenting = ll_commenting.findViewById(R.id.iv_state);
        tv_commentNum = ll_commenting.findViewById(R.id.tv_num);
        tv_commenting.setText("待评价");
        iv_commenting.setImageResource(R.mipmap.icon_common);
    }

    public void showView(int isLogin){ /** isLogin 1:未登录    2:已登录*/
        // 1 shows the login prompt and hides the name and points. Any other value, such as 2, does
        // the reverse.
        tv_login.setVisibility(isLogin==1 ? View.VISIBLE :View.GONE);
        ll_nameLayout.setVisibility(isLogin==1 ? View.GONE :View.VISIBLE);
        tv_integral.setVisibility(isLogin==1 ? View.GONE :View.VISIBLE);
    }

    /**
     * The chosen tab reaches the order screen as the "tabIndex" int extra.
     */
    private void gotoOrderAct(int index){
        Bundle bundle = new Bundle();
        bundle.putInt("tabIndex",index);
        AndroidUtil.goToAct(getContext(), OrderAct.class,bundle);
    }


    public void loginAction(){
        // A null tv_login means the views are not bound yet, so a call before then is ignored
        // rather than crashing.
        if (tv_login!=null){
            showView(2);
            loadUserInfo();
            getOrderNumber();
        }
    }

    public void loginOutAction(){
        if (tv_login!=null){
            showView(1);
            // Restores the default avatar in place of the loaded photo.
            iv_head.setImageResource(R.mipmap.ico_userdefault1);    //头像

            tv_integral.setVisibility(View.GONE);   //积分

            tv_payNum.setVisibility(View.GONE);
            tv_groupNum.setVisibility(View.GONE);
            tv_deliverNum.setVisibility(View.GONE);
            tv_receiveNum.setVisibility(View.GONE);
            tv_commentNum.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the space the count text occupies in the coupon
            // row.
            tv_couponNum.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets the tag as well as the text, so a later avatar tap passes the new name to the edit
     * screen.
     */
    public void updateNiceName(String nickName){
        tv_name.setText(nickName);
        tv_name.setTag(nickName);
    }


    /********************************************** 用户数据请求 ***********************************************/

    public void loadUserInfo(){
        // Without a user id no request is sent and no wait dialog is shown.
        if (!TextUtils.isEmpty(getUserId())){
            DataCallBack<UserInfoRespond> dataCallBack = new DataCallBack<UserInfoRespond>() {
                @Override
                public void respondModel(UserInfoRespond respond) {
                    dismissWaitDialog();
                    // Stored so a later avatar tap can hand the same URL to the edit screen.
                    photoUrl = respond.getPhoto_url();
                    RequestOptions options = new RequestOptions();
                    options.circleCrop();
                    options.error(R.mipmap.ico_userdefault);
                    options.placeholder(R.mipmap.ico_userdefault);
                    options.diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(mActivity).load(photoUrl).apply(options).into(iv_head);  //头像
                    // For example, with an empty nickname and the user name "abc", "abc" is shown
                    // but the tag becomes "". The edit screen then receives an empty nickname, not
                    // the user name.
                    tv_name.setText(TextUtils.isEmpty(respond.getNickName())? respond.getUserName() : respond.getNickName());
                    tv_name.setTag(TextUtils.isEmpty(respond.getNickName())? "" : respond.getNickName());
                    // Missing points are stored back as "0", so the label reads the label text
                    // followed by 0 and the tag is never empty.
                    respond.setIntegral(TextUtils.isEmpty(respond.getIntegral())? "0" : respond.getIntegral());
                    tv_integral.setText("积分:"+respond.getIntegral());  //积分
                    tv_integral.setTag(respond.getIntegral());  //传递
                    respond.setCoupon(TextUtils.isEmpty(respond.getCoupon())? "0" : respond.getCoupon());
                    tv_couponNum.setText("（可使用"+respond.getCoupon()+"张）");
                    tv_couponNum.setVisibility(View.VISIBLE);

                    // Other components can listen for the "loadUserInfoOk" action to learn that
                    // the profile arrived, together with its avatar URL.
                    Intent intent=new Intent("loadUserInfoOk");
                    intent.putExtra("imageUrl",photoUrl);
                    mActivity.sendBroadcast(intent);
                }
            };
            // The dialog opened here is closed in respondModel above.
            showWaitDialog();
            // The shared parameter buffer is emptied first so text from an earlier request is not
            // sent, leaving "user_id=" plus the id.
            parameter.setLength(0);
            parameter.append("user_id=").append(getUserId());
            new HttpRetrofit.Builder<UserInfoRespond>()
                    .setContext(mActivity)
                    .setApiClass(ApiUtils.class)
                    .setApiMethodName("getUserInfo")
                    .setPostStr(parameter.toString())
                    .setDataCallBack(dataCallBack)
                    .create();
        }
    }

    public void getOrderNumber(){
        if (!TextUtils.isEmpty(getUserId())){
            DataCallBack<UserOrderNumRespond> dataCallBack = new DataCallBack<UserOrderNumRespond>() {
                @Override
                public void respondModel(UserOrderNumRespond respond) {
                    // Status codes map to badges as follows: 10 to paying, 90 to grouping, 20 to
                    // delivering, 30 to receiving and 40 to commenting. A count of 0 hides the
                    // badge, and 3 shows "3".
                    if (respond.getStatus_10()==0){
                        tv_payNum.setVisibility(View.GONE);
                    }else{
                        tv_payNum.setVisibility(View.VISIBLE);
                        tv_payNum.setText(String.valueOf(respond.getStatus_10()));
                    }
                    if (respond.getStatus_90()==0){
                        tv_groupNum.setVisibility(View.GONE);
                    }else{
                        tv_groupNum.setVisibility(View.VISIBLE);
                        tv_groupNum.setText(String.valueOf(respond.getStatus_90()));
                    }

                    if (respond.getStatus_20()==0){
                        tv_deliverNum.setVisibility(View.GONE);
                    }else{
                        tv_deliverNum.setVisibility(View.VISIBLE);
                        tv_deliverNum.setText(String.valueOf(respond.getStatus_20()));
                    }

                    if (respond.getStatus_30()==0){
                        tv_receiveNum.setVisibility(View.GONE);
                    }else{
                        tv_receiveNum.setVisibility(View.VISIBLE);
                        tv_receiveNum.setText(String.valueOf(respond.getStatus_30()));
                    }

                    if (respond.getStatus_40()==0){
                        tv_commentNum.setVisibility(View.GONE);
                    }else{
                        tv_commentNum.setVisibility(View.VISIBLE);
                        tv_commentNum.setText(String.valueOf(respond.getStatus_40()));
                    }
                }
            };
            // Unlike loadUserInfo, this call passes the user id as a method argument rather than
            // as a post string, and shows no wait dialog.
            new HttpRetrofit.Builder<UserOrderNumRespond>()
                    .setContext(mActivity)
                    .setApiClass(ApiUtils.class)
                    .setApiMethodName("getOrderNumber")
                    .setObjects(new Object[]{getUserId()})
                    .setDataCallBack(dataCallBack)
                    .create();
        }
    }


}
