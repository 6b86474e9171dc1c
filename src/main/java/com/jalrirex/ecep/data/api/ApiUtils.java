/*
 * Declares the shop backend's HTTP endpoints as a Retrofit service interface, for which Retrofit
 * generates the implementation at runtime. Each method returns an unexecuted Call that the caller
 * either runs synchronously or enqueues. Every response is typed as RootRespond, and its type
 * argument tells the converter which payload class to build. Paths are relative, so they resolve
 * against the base URL of the Retrofit instance that created the service. POST methods other than
 * testLogin take a prebuilt RequestBody, which leaves field names and encoding to the caller,
 * while GET methods take separate query parameters.
 */
package com.jalrirex.ecep.data.api;

import com.jalrirex.ecep.bean.UserIntegralRespond;
import com.jalrirex.ecep.bean.respond.RootRespond;
import com.jalrirex.ecep.bean.respond.ScoreRespond;
import com.jalrirex.ecep.bean.respond.ServiceHistoryRespond;
import com.jalrirex.ecep.bean.respond.address.AddressRespond;
import com.jalrirex.ecep.bean.respond.address.FreightRespond;
import com.jalrirex.ecep.bean.respond.category.CategoryProductRespond;
import com.jalrirex.ecep.bean.respond.category.ProductCategoryTagRespond;
import com.jalrirex.ecep.bean.respond.center.ProductCenterRespond;
import com.jalrirex.ecep.bean.respond.city.CityRespond;
import com.jalrirex.ecep.bean.respond.collect.ProductCollectRespond;
import com.jalrirex.ecep.bean.respond.coupon.CouponRespond;
import com.jalrirex.ecep.bean.respond.gift.NewUserGiftRespond;
import com.jalrirex.ecep.bean.respond.home.HomeObjRespond;
import com.jalrirex.ecep.bean.respond.home.HomeProductObjRespond;
import com.jalrirex.ecep.bean.respond.order.OrderCreateRespond;
import com.jalrirex.ecep.bean.respond.order.OrderDetailRespond;
import com.jalrirex.ecep.bean.respond.order.OrderGroupMemberRespond;
import com.jalrirex.ecep.bean.respond.order.OrderLogisticsInfoRespond;
import com.jalrirex.ecep.bean.respond.order.OrderLogisticsRespond;
import com.jalrirex.ecep.bean.respond.order.OrderPayByAliPayRespond;
import com.jalrirex.ecep.bean.respond.order.OrderPayByWeChatRespond;
import com.jalrirex.ecep.bean.respond.order.OrderRespond;
import com.jalrirex.ecep.bean.respond.order.OrderReturnAgreeRespond;
import com.jalrirex.ecep.bean.respond.order.OrderReturnImageRespond;
import com.jalrirex.ecep.bean.respond.order.OrderReturnListRespond;
import com.jalrirex.ecep.bean.respond.order.RetuenOrderInfoRespond;
import com.jalrirex.ecep.bean.respond.order.ReturnOrderHistoryRespond;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoCommentRespond;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoGroupBuyRespond;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoLikeRespond;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoRespond;
import com.jalrirex.ecep.bean.respond.product.search.SearchProductRespond;
import com.jalrirex.ecep.bean.respond.user.BalanceRespond;
import com.jalrirex.ecep.bean.respond.user.BankCardRespond;
import com.jalrirex.ecep.bean.respond.user.BankInfoRespond;
import com.jalrirex.ecep.bean.respond.user.DistributionProductRespond;
import com.jalrirex.ecep.bean.respond.user.DistributionRespond;
import com.jalrirex.ecep.bean.respond.user.DistributionRuleRespond;
import com.jalrirex.ecep.bean.respond.user.EarningsRespond;
import com.jalrirex.ecep.bean.respond.user.ForgetPwdRespond;
import com.jalrirex.ecep.bean.respond.user.LoginRespond;
import com.jalrirex.ecep.bean.respond.user.MessageRespond;
import com.jalrirex.ecep.bean.respond.user.OrderMsgRespond;
import com.jalrirex.ecep.bean.respond.user.RegisterRespond;
import com.jalrirex.ecep.bean.respond.user.UserInfoRespond;
import com.jalrirex.ecep.bean.respond.user.UserOrderNumRespond;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Instances come from Retrofit's create method rather than a hand-written class. A returned Call
 * can be executed only once, so a retry needs clone() or a fresh call to the method.
 */
public interface ApiUtils {

    /**
     * The RequestBody is sent unchanged with its own content type; accountLogin and phoneLogin
     * differ only in path, so which credentials the body holds decides the login kind.
     */
    @POST("wap/login/iskyshop_user_login.htm")
    Call<RootRespond<LoginRespond>> accountLogin(@Body RequestBody body);

    @POST("wap/login/iskyshop_user_login_code.htm")
    Call<RootRespond<LoginRespond>> phoneLogin(@Body RequestBody body);

    /**
     * The host is still the one configured on the creating Retrofit instance. The Java parameter
     * names do not match the query keys: user_id is sent as appid, user_name as secret.
     */
    @GET("sns/oauth2/access_token")
    Call<RootRespond<ArrayList<MessageRespond>>> getAccessToken(@Query("appid") String user_id,
                                                                @Query("secret") String user_name,
                                                                @Query("code") String code,
                                                                @Query("grant_type") String grant_type);

    /**
     * The raw RootRespond carries no type argument, so callers of this and the other raw-typed
     * methods get no typed payload and can read only the envelope.
     */
    @POST("app/push_unbind.htm")
    Call<RootRespond> logout(@Body RequestBody body);

    @POST("wap/user_center/buyer_index.htm")
    Call<RootRespond<UserInfoRespond>> getUserInfo(@Body RequestBody body);//获取用户中心信息

    @POST("wap/user/get_integral_list.htm")
    Call<RootRespond<ScoreRespond>> getScoreHistroy(@Body RequestBody body);//获取用户积分列表

    @POST("wap/coupon/user_use.htm")
    Call<RootRespond<CouponRespond>> getOrderCoupon(@Body RequestBody body);//获取地址下优惠券列表

    @POST("wap/buyer/address.htm")
    Call<RootRespond<AddressRespond>> getAddressList(@Body RequestBody body);//获取地址列表

    /**
     * With Object as the type argument, the payload's runtime shape is whatever the converter
     * produces, and callers must check it before casting.
     */
    @POST("wap/buyer/address_save.htm")
    Call<RootRespond<Object>> saveAddress(@Body RequestBody body);//保存地址

    @POST("wap/buyer/address_default_set.htm")
    Call<RootRespond> defaultAddress(@Body RequestBody body);//设置地址为默认地址

    @POST("wap/buyer/address_delete.htm")
    Call<RootRespond> deleteAddress(@Body RequestBody body);//删除地址

    /**
     * Any paging or status filter has to be placed in the body by the caller, because this method
     * adds no parameters of its own.
     */
    @POST("wap/order/order_list.htm")
    Call<RootRespond<OrderRespond>> getOrderList(@Body RequestBody body);//获取订单列表

    @POST("wap/order/order_detail.htm")
    Call<RootRespond<OrderDetailRespond>> getOrderDetail(@Body RequestBody body);//获取订单详情

    @POST("wap/order/order_cancel.htm")
    Call<RootRespond> cancelOrder(@Body RequestBody body);//取消订单

    @POST("wap/order/order_cofirm.htm")
    Call<RootRespond> confirmOrder(@Body RequestBody body);//确认收货

    /**
     * logisticsData and logisticsOrder hit different paths and return different classes, so a
     * caller needs both to show carrier and trace together.
     */
    @POST("wap/logistics/waybillTrace.htm")
    Call<RootRespond<OrderLogisticsInfoRespond>> logisticsData(@Body RequestBody body);//获取物流详情信息

    @POST("wap/logistics/courierInfo.htm")
    Call<RootRespond<OrderLogisticsRespond>> logisticsOrder(@Body RequestBody body);//获取物流

    @POST("wap/order/reminder.htm")
    Call<RootRespond> UrgeOrder(@Body RequestBody body);//催单

    @POST("wap/order/order_delete.htm")
    Call<RootRespond> deleteOrder(@Body RequestBody body);//删除订单

    /**
     * Both values go in the query string, so price must already be formatted as text. Retrofit
     * leaves a query parameter out of the URL when its argument is null.
     */
    @GET("wap/user/user_integral_pay.htm")
    Call<RootRespond<UserIntegralRespond>> getUserIntegral(@Query("user_id") String user_id,
                                                           @Query("price") String price);//订单使用积分

    /**
     * createOrder and createGroupOrder share OrderCreateRespond, so one handler can process either
     * result; only the path and the body differ.
     */
    @POST("wap/order/new_order.htm")
    Call<RootRespond<OrderCreateRespond>> createOrder(@Body RequestBody body);//创建订单

    @POST("wap/grouporder/new_order.htm")
    Call<RootRespond<OrderCreateRespond>> createGroupOrder(@Body RequestBody body);//创建团购订单

    /**
     * The two payment methods return different payload classes, and the caller chooses which one
     * to call for the chosen payment channel.
     */
    @POST("wap/pay/appapy.htm")
    Call<RootRespond<OrderPayByAliPayRespond>> toPayByAlipay(@Body RequestBody body);//获取支付宝支付信息

    @POST("wap/order/unifiedOrder.htm")
    Call<RootRespond<OrderPayByWeChatRespond>> getWeChatOrderId(@Body RequestBody body);//获取微信支付单号

    @GET("wap/user_center/order_list_count.htm")
    Call<RootRespond<UserOrderNumRespond>> getOrderNumber(@Query("user_id") String user_id);

    @POST("wap/customer/serList.htm")
    Call<RootRespond<ServiceHistoryRespond>> getServiceHistory(@Body RequestBody body);

    /**
     * Takes no arguments, so every call builds an identical request; each execution still needs
     * its own Call.
     */
    @GET("wap/goods/goodsclass.htm")
    Call<RootRespond<ProductCategoryTagRespond>> getProductCategoryTag();

    /**
     * beginCount and selectCount are strings, so callers convert their numeric window to text,
     * e.g. "0" and "10", before the call.
     */
    @GET("wap/index/goods_list.htm")
    Call<RootRespond<CategoryProductRespond>> getCategoryProductListByTag(
            @Query("parent_id") String parent_id,
            @Query("beginCount") String beginCount,
            @Query("selectCount") String selectCount);

    @POST("wap/goods/goods_evaluate.htm")
    Call<RootRespond<ProductInfoCommentRespond>> getProductEvaluate(@Body RequestBody body);//获取商品评论

    /**
     * getProductLike, signleBuyProduct and groupBuyProduct post to the same path with the same
     * response type; any difference in results comes only from the body each caller builds.
     */
    @POST("wap/goods/like_goods_list.htm")
    Call<RootRespond<ProductInfoLikeRespond>> getProductLike(@Body RequestBody body);//获取猜你喜欢

    @POST("wap/goods/like_goods_list.htm")
    Call<RootRespond<ProductInfoLikeRespond>> signleBuyProduct(@Body RequestBody body);//获取猜你喜欢

    @POST("wap/goods/like_goods_list.htm")
    Call<RootRespond<ProductInfoLikeRespond>> groupBuyProduct(@Body RequestBody body);//获取猜你喜欢

    @POST("wap/group/getgroup_bycood.htm")
    Call<RootRespond<ProductInfoGroupBuyRespond>> getProductGroupBuy(@Body RequestBody body);//获取商品团购

    /**
     * getProductInfo and getCenterProductList request the same path with the same query keys but
     * deserialize the reply into different classes, so each class must fit the same server JSON.
     */
    @GET("wap/goods/goods.htm")
    Call<RootRespond<ProductInfoRespond>> getProductInfo(
            @Query("id") String id,
            @Query("user_id") String user_id);//获取商品详情

    @GET("wap/goods/goods.htm")
    Call<RootRespond<ProductCenterRespond>> getCenterProductList(
            @Query("id") String id,
            @Query("user_id") String user_id);//获取商品详情（中心页）

    /**
     * commitService and commitBusiness differ only in the 0 or 1 path segment; both send the body
     * unchanged and return a raw RootRespond.
     */
    @POST("wap/customer/0/comOper.htm")
    Call<RootRespond> commitService(@Body RequestBody body);//提交客服资源会话

    @POST("wap/customer/1/comOper.htm")
    Call<RootRespond> commitBusiness(@Body RequestBody body);//提交客服业务会话

    /**
     * The payload is a bare ArrayList rather than a wrapper object, so the server's data field
     * must be a JSON array for conversion to succeed.
     */
    @POST("wap/index/searchGoods.htm")
    Call<RootRespond<ArrayList<SearchProductRespond>>> searchProduct(@Body RequestBody body);//搜索

    @POST("wap/goods/goods_favorite_save.htm")
    Call<RootRespond<Object>> collectProduct(@Body RequestBody body);//添加收藏

    @POST("wap/goods/favorite.htm")
    Call<RootRespond<ProductCollectRespond>> getCollectProductList(@Body RequestBody body);//获取收藏列表

    @POST("wap/goods/favorite_delete.htm")
    Call<RootRespond<Object>> clearFavorite(@Body RequestBody body);//清空收藏夹

    /**
     * The payload is a boxed Float, so a missing value arrives as null and unboxing it without a
     * check throws.
     */
    @GET("wap/user/get_user_balance.htm")
    Call<RootRespond<Float>> getUserBalance(
            @Query("user_id") String user_id);//获取用户余额

    /**
     * getProductTag and getTypeProducts both return HomeObjRespond, so the same rendering code can
     * consume the home page and a page loaded by htmlPageId.
     */
    @GET("wap/index/home.htm")
    Call<RootRespond<HomeObjRespond>> getProductTag(
            @Query("channel") String channel,
            @Query("templateType") String templateType);//获取首页商品类别

    /**
     * Returns a List at the top level of the payload, one element per item the server sends for
     * the given templateId.
     */
    @GET("wap/index/tabHome.htm")
    Call<RootRespond<List<HomeProductObjRespond>>> getProductListByTag(
            @Query("templateId") String templateId,
            @Query("isIndex") String isIndex);//获取首页分类商品列表

    @GET("wap/index/loadHtmlPage.htm")
    Call<RootRespond<HomeObjRespond>> getTypeProducts(@Query("htmlPageId") String htmlPageId);//闪购商品

    @POST("wap/order/checkAddress.htm")
    Call<RootRespond<Object>> checkAddress(@Body RequestBody body);//校验地址

    @POST("wap/user_center/buyer/userUploadImage.htm")
    Call<RootRespond> uploadPhoto(@Body RequestBody body);//上传头像

    @POST("wap/user_center/buyer/updateUserNikeName.htm")
    Call<RootRespond> updateNickname(@Body RequestBody body);//修改昵称

    @POST("wap/complaint/complaint_save.htm")
    Call<RootRespond> commitFeedback(@Body RequestBody body);//提交声讨

    @GET("wap/user/user_integral.htm")
    Call<RootRespond<Object>> getLoginIntegral(@Query("user_id") String user_id);//获取登录积分

    /**
     * returnOrder, SaveReturnOrder, UpdateReturnOrder, CancelReturnOrder and the DC logistics
     * methods each hit a separate path; which step applies is decided by the caller, not by this
     * interface.
     */
    @POST("wap/order/goods_return_apply.htm")
    Call<RootRespond<OrderReturnListRespond>> returnOrder(@Body RequestBody body);//提交退货

    @POST("wap/order/goods_return_apply_save.htm")
    Call<RootRespond> SaveReturnOrder(@Body RequestBody body);//退货单信息保存

    @POST("wap/order/goods_return_apply_dc_info.htm")
    Call<RootRespond<OrderReturnAgreeRespond>> ReturnOrderLogisticsInfo(@Body RequestBody body);//退货单同意之后的信息

    @POST("wap/order/DC_return_apply_save.htm")
    Call<RootRespond> SaveOrderLogisticsInfo(@Body RequestBody body);//退货物流保存

    /**
     * The image and history lookups return Lists directly in the payload, so an empty result is an
     * empty list rather than a wrapper with no entries.
     */
    @POST("wap/order/goods_return_apply_image_path.htm")
    Call<RootRespond<List<OrderReturnImageRespond>>> ReturnOrderDetailImage(@Body RequestBody body);//退货单图片

    @POST("wap/order/goods_return_apply_consensus_his.htm")
    Call<RootRespond<List<ReturnOrderHistoryRespond>>> ReturnOrderDetailHistory(@Body RequestBody body);//退货单协商历史

    @POST("wap/order/goods_return_apply_detail.htm")
    Call<RootRespond<RetuenOrderInfoRespond>> ReturnOrderDetail(@Body RequestBody body);//退货单查看信息

    @POST("wap/order/goods_return_cancel.htm")
    Call<RootRespond<Object>> CancelReturnOrder(@Body RequestBody body);//退款单信息取消

    @POST("wap/order/goods_return_apply_update.htm")
    Call<RootRespond> UpdateReturnOrder(@Body RequestBody body);//退款单信息修改

    @POST("wap/login/web_register_finish.htm")
    Call<RootRespond<RegisterRespond>> Register(@Body RequestBody body);//注册

    @POST("wap/login/web_forgot_password.htm")
    Call<RootRespond<ForgetPwdRespond>> ForgetPWD(@Body RequestBody body);//忘记密码

    /**
     * Takes no user id, so the reply cannot depend on who is asking unless the server reads it
     * from elsewhere in the request.
     */
    @GET("wap/login/new_person_big_gift.htm")
    Call<RootRespond<NewUserGiftRespond>> userGiftNoRegist();

    /**
     * getProductCoupon sends user_id and goods_id in the query, while getUserCoupon and getCoupon
     * carry their data in a body.
     */
    @GET("wap/couponother/get_coupon_bygoods.htm")
    Call<RootRespond<CouponRespond>> getProductCoupon(@Query("user_id") String user_id,
                                                      @Query("goods_id") String goods_id);

    @POST("wap/coupon/user_coupon.htm")
    Call<RootRespond<CouponRespond>> getUserCoupon(@Body RequestBody body);

    @POST("wap/coupon/get_coupon.htm")
    Call<RootRespond> getCoupon(@Body RequestBody body);

    @POST("wap/dis/isDisUser.htm")
    Call<RootRespond<DistributionRespond>> getDistributionInfo(@Body RequestBody body);

    /**
     * The distribution log lookups are GETs keyed only by user_id in the query string, so the id
     * is visible in the request URL.
     */
    @GET("wap/dis/myDistributeLog.htm")
    Call<RootRespond<EarningsRespond>> getEarningsList(@Query("user_id") String user_id);

    @GET("wap/dis/disRecImages.htm")
    Call<RootRespond<DistributionRuleRespond>> getDistributionRule();

    @GET("wap/dis/myAvailableLog.htm")
    Call<RootRespond<ArrayList<BalanceRespond>>> getBalanceList(@Query("user_id") String user_id);

    /**
     * The bank methods return typed lists or a single BankCardRespond, so a bound card can be
     * added straight into the list from getBankCards.
     */
    @POST("wap/dis/userBindedBankCard.htm")
    Call<RootRespond<ArrayList<BankCardRespond>>> getBankCards(@Body RequestBody body);

    @POST("wap/dis/queryBankList.htm")
    Call<RootRespond<ArrayList<BankInfoRespond>>> getWithdrawBankList(@Body RequestBody body);

    @POST("wap/dis/bindBank.htm")
    Call<RootRespond<BankCardRespond>> bindBankcard(@Body RequestBody body);

    @POST("wap/dis/goodsList.htm")
    Call<RootRespond<DistributionProductRespond>> getDistributionProduct(@Body RequestBody body);

    /**
     * Object as the payload type means the withdraw result needs runtime inspection, like
     * getGroupId and getHotSearchKey below.
     */
    @POST("wap/dis/withdraw.htm")
    Call<RootRespond<Object>> withdrawAction(@Body RequestBody body);

    @POST("wap/area/load.htm")
    Call<RootRespond<CityRespond>> getCityList(@Body RequestBody body);

    @POST("wap/group/getgroupcode.htm")
    Call<RootRespond<Object>> getGroupId(@Body RequestBody body);

    @POST("wap/group/bygroup_getuser.htm")
    Call<RootRespond<OrderGroupMemberRespond>> getGroupMember(@Body RequestBody body);

    /**
     * The only path here ending in .json; it is a parameterless GET whose payload is left untyped
     * as Object.
     */
    @GET("wap/hot_search.json")
    Call<RootRespond<Object>> getHotSearchKey();

    @POST("wap/msg/get_order_list.htm")
    Call<RootRespond<OrderMsgRespond>> getOrderMsg(@Body RequestBody body);

    @POST("wap/index/msgCenter.htm")
    Call<RootRespond<MessageRespond>> getMessage(@Body RequestBody body);

    /**
     * The code is requested by body, so the phone number field and any scene flag come from the
     * caller's RequestBody.
     */
    @POST("wap/login/send_register_code_new.htm")
    Call<RootRespond> sendRegisterCode(@Body RequestBody body);

    /**
     * AppraiseAgainOrder and AppraiseOrder post to different evaluate paths, so calling the wrong
     * one sends a follow-up evaluation as a first one or the reverse.
     */
    @POST("wap/evaluate/add.htm")
    Call<RootRespond> AppraiseAgainOrder(@Body RequestBody body);

    @POST("wap/evaluate/submit.htm")
    Call<RootRespond> AppraiseOrder(@Body RequestBody body);

    /**
     * goodsCode and areaId are both query strings, and a null argument is left out of the URL by
     * Retrofit.
     */
    @GET("wap/order/getFreight.htm")
    Call<RootRespond<FreightRespond>> getFreight(@Query("goodsCode") String goodsCode,
                                                 @Query("areaId") String areaId);

    /**
     * Same path and form body as accountLogin, but built from userName and password given as
     * arguments instead of a prebuilt body.
     */
    @FormUrlEncoded
    @POST("wap/login/iskyshop_user_login.htm")
    Call<RootRespond> testLogin(@Field(value = "userName", encoded = true) String userName,
                                @Field(value = "password", encoded = true) String password);

}
