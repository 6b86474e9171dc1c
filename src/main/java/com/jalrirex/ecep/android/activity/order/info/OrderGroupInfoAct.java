/*
 * Shows one group-buy order: the product summary, the members already in the group with the slots
 * still open and a countdown, the other open groups for the same product in a flipper, a
 * recommendation grid, and sharing of the group page to WeChat. loadViewData starts four
 * independent requests, and their callbacks fill the views and the shared fields productInfo,
 * priceList, memberCount and timeViews. A one-second endRunnable on endHandler drives every
 * countdown, reading and decrementing the remaining time stored in view tags. The invite button
 * shares or starts a new group depending on memberCount, and a group row's buy button goes through
 * buyAction to the order-preparation screen.
 */
package com.jalrirex.ecep.android.activity.order.info;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.groupBuy.GroupBuyAct;
import com.jalrirex.ecep.android.activity.order.prepare.PrepareOrderAct;
import com.jalrirex.ecep.android.activity.product.info.ProductInfoAct;
import com.jalrirex.ecep.android.activity.user.login.LoginAct;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.android.dialog.BuyProductDialog;
import com.jalrirex.ecep.android.dialog.MarkServiceDialog;
import com.jalrirex.ecep.android.dialog.ShareTypeDialog;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.respond.RootRespond;
import com.jalrirex.ecep.bean.respond.order.OrderGroupMemberRespond;
import com.jalrirex.ecep.bean.respond.order.UserInfoItemRespond;
import com.jalrirex.ecep.bean.respond.product.info.GroupBuyItemRespond;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoGroupBuyRespond;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoLikeItemRespond;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoLikeRespond;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoMarkRespond;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoRespond;
import com.jalrirex.ecep.data.Session;
import com.jalrirex.ecep.data.api.ApiUtils;
import com.jalrirex.ecep.http.HttpRetrofit;
import com.jalrirex.ecep.http.callback.DataCallBack;
import com.jalrirex.ecep.presenter.IBasePresenter;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.DateUtil;
import com.jalrirex.ecep.util.LogUtil;
import com.jalrirex.ecep.util.NumberUtil;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * No presenter is used; each screen section issues its own HttpRetrofit request and fills its
 * views from the callback.
 */
public class OrderGroupInfoAct extends BaseAct {
    @Override
    public int getResLayoutId() {
        return R.layout.act_order_group_info;
    }

    @BindView(R.id.tv_invite)
    TextView tv_invite;

    @BindView(R.id.ll_markLayout)
    RelativeLayout rl_markLayout;
    @BindView(R.id.ll_groupMember)
    LinearLayout ll_groupMember;
    @BindView(R.id.tv_surplusHour)
    TextView tv_surplusHour;
    @BindView(R.id.tv_surplusMin)
    TextView tv_surplusMin;
    @BindView(R.id.tv_surplusSec)
    TextView tv_surplusSec;
    @BindView(R.id.tv_groupNum)
    TextView tv_groupNum;
    @BindView(R.id.iv_productPicture)
    ImageView iv_productPicture;
    @BindView(R.id.tv_productName)
    TextView tv_productName;
    @BindView(R.id.tv_productPrice)
    TextView tv_productPrice;
    @BindView(R.id.tv_productCount)
    TextView tv_productCount;
    @BindView(R.id.rl_orderInvite)
    LinearLayout rl_orderInvite;
    @BindView(R.id.rl_orderProduct)
    RelativeLayout rl_orderProduct;
    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;
    @BindView(R.id.tv_groupAll)
    TextView tv_groupAll;
    @BindView(R.id.ll_groupLayout)
    LinearLayout ll_groupLayout;
    @BindView(R.id.filpperView)
    ViewFlipper filpperView;
    /**
     * One label per open group shown in the flipper, each tag holding that group's remaining
     * countdown; it stays null until the group-buy response arrives, and endRunnable checks for
     * that.
     */
    private TextView[] timeViews;


    private String orderNum;
    private MarkServiceDialog markServiceDialog;
    private ProductInfoRespond productInfo;
    /**
     * Created with the activity on the main thread, so endRunnable runs on that looper and can
     * update views directly.
     */
    private Handler endHandler = new Handler();
    /**
     * -1 means the member response has not arrived yet; afterwards it holds the slots still open,
     * and zero or less means the group is full.
     */
    private int memberCount = -1;

    private String productId;
    /**
     * Filled once from the product's pricelist strings and handed to the buy dialog; it is
     * appended to and never cleared.
     */
    private ArrayList<ProductInfoAct.Price> priceList;

    private BuyProductDialog buyProductDialog;

    @Override
    public void loadViewData(@Nullable Bundle savedInstanceState) {
        setTopTitle("拼团详情");

        // The API is registered here so that it is ready before any share from the invite button
        // can call sendReq.
        msgApi = WXAPIFactory.createWXAPI(this, APP_ID, false);
        msgApi.registerApp(APP_ID);

        // The first tick comes after one second; while the header tag is still null each tick only
        // reschedules itself.
        endHandler.postDelayed(endRunnable, 1000);
        Bundle bundle = getIntent().getExtras();
        orderNum = bundle.getString("orderNum");
        productId = bundle.getString("productID");
        String groupId = bundle.getString("groupId");
        priceList = new ArrayList<>();

        // These requests run without waiting on each other, so their callbacks can land in any
        // order; each callback writes only its own views and fields.
        loadProductInfoData(productId);
        getProductGroupBuy(productId);
        loadRecommendData(productId);
        // A missing or "0" group id means the group must first be looked up from the order number
        // before members can be loaded.
        if (TextUtils.isEmpty(groupId) || "0".equals(groupId)) {
            getGroupId(orderNum);
        } else {
            getGroupMember(groupId);
        }
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Dropping the pending tick keeps endRunnable from touching this activity's views after
        // destruction.
        endHandler.removeCallbacks(endRunnable);
        super.onDestroy();
    }

    @OnClick({R.id.tv_invite, R.id.ll_markLayout, R.id.tv_groupAll})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_invite) {
            // Taps are ignored until the member response sets memberCount; when slots remain, the
            // product-info callback must also have stored its tag, because sharing needs the
            // product name and photo.
            if (memberCount != -1 && (memberCount <= 0 || v.getTag() != null)) {
                final ProductInfoRespond respond = (ProductInfoRespond) v.getTag();
                if (memberCount > 0) {
                    if (shareTypeDialog == null) {
                        shareTypeDialog = new ShareTypeDialog(mContext);
                    }
                    shareTypeDialog.setOnPayTypeListener(new ShareTypeDialog.OnShareTypeListener() {
                        @Override
                        public void onShareTypeClick(int type) {
                            // The shared thumbnail comes from the first product photo, so
                            // getGoods_photos must hold at least one entry.
                            getImagePath(respond.getGoods_photos().get(0), respond.getGoods_name(), type);
                        }
                    });
                    shareTypeDialog.show();
                } else {
                    //拼团已满，发起拼团
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", productId);
                    AndroidUtil.goToAct(mContext, ProductInfoAct.class, bundle);
                }
            }
        } else if (v.getId() == R.id.ll_markLayout && productInfo != null) {
            if (markServiceDialog == null) {
                markServiceDialog = new MarkServiceDialog(mContext);
            }
            // Marks are set again on every show because the one dialog instance is reused.
            markServiceDialog.setMarks(productInfo.getGoodsservices());
            markServiceDialog.show();
        } else if (v.getId() == R.id.tv_groupAll) {
            Bundle bundle = new Bundle();
            bundle.putString("productID", productId);
            // productInfo is passed as it stands and is still null if the product response has not
            // arrived.
            bundle.putParcelable("productInfo", productInfo);
            AndroidUtil.goToAct(mContext, GroupBuyAct.class, bundle);
        }
    }

    /**
     * Sends users without an id to login; otherwise opens the spec dialog, and its confirm
     * callback forwards price, stock, count, type and the chosen group id to PrepareOrderAct.
     * Nothing happens until productInfo has loaded.
     */
    private void buyAction(int type, final int groupId) {
        if (TextUtils.isEmpty(getUserId_2())) {
            AndroidUtil.goToAct(mContext, LoginAct.class);
        } else {
            if (productInfo != null) {
                if (buyProductDialog == null) {
                    // The dialog is built once with the productInfo of that moment and then reused
                    // for every later row.
                    buyProductDialog = new BuyProductDialog(mContext, productInfo);
                }
                buyProductDialog.setPriceValue(priceList, type);
                // The listener is replaced on every call, so the captured groupId is always that
                // of the row tapped last.
                buyProductDialog.setOnStandardListener(new BuyProductDialog.OnStandardListener() {
                    @Override
                    public void onSureClick(Map<Integer, ProductInfoAct.Standard> standardMap, float price, int inventory, int number, int type) {
                        String standardName = "";
                        String standardId = "";
                        // Keys are read as 0 to size-1; for {0: Red/3, 1: L/7} this gives name
                        // "Red,L" and id "3_7", sent below as "Red,L-3_7".
                        for (int i = 0; i < standardMap.size(); i++) {
                            standardName += standardMap.get(i).standardName;
                            standardId += standardMap.get(i).standardId;
                            if (i != standardMap.size() - 1) {
                                standardName += ",";
                                standardId += "_";
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putFloat("price", price);
                        bundle.putInt("groupId", groupId);
                        bundle.putInt("inventory", inventory);
                        bundle.putParcelable("productInfo", productInfo);
                        bundle.putString("standard", standardName + "-" + standardId);
                        bundle.putInt("number", number);
                        bundle.putInt("type", type);
                        AndroidUtil.goToAct(mContext, PrepareOrderAct.class, bundle);
                    }
                });
                buyProductDialog.show();
            }
        }
    }

    private void loadProductInfoData(String productID) {
        DataCallBack<ProductInfoRespond> dataCallBack = new DataCallBack<ProductInfoRespond>() {
            @Override
            public void respondModel(final ProductInfoRespond respond) {
                productInfo = respond;
                RequestOptions options = new RequestOptions();
                options.error(R.mipmap.icon_default_details);
                options.placeholder(R.mipmap.icon_default_details);
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                // The thumbnail URL is the first photo URL with "_200x200.jpg" appended.
                String smallpath = respond.getGoods_photos().get(0) + "_200x200.jpg";
                Glide.with((Context) mContext).load(smallpath).apply(options).into(iv_productPicture);

                tv_productName.setText(respond.getGoods_name());
                tv_productPrice.setText("¥" + respond.getGoods_group_price());
                tv_productCount.setText("已拼" + respond.getGoods_group_size() + "份");

                // The whole response rides on the invite button's tag so onClick can build the
                // share from it.
                tv_invite.setTag(respond);
                // Each entry has braces and quotes stripped and commas turned into colons, then is
                // split on colons; for {"k":{"groupprice":"9.9","price":"12","count":"5"}} the
                // tokens are k, groupprice, 9.9, price, 12, count, 5, so items[0] is k and each
                // value is the token after its key.
                for (String s : respond.getPricelist()) {
                    String value = s.replace("{", "").replace("}", "");
                    value = value.replace("\"", "");
                    value = value.replace(",", ":");
                    String[] items = value.split(":");

                    String groupPrice = "";
                    String price = "";
                    String count = "";
                    for (int i = 0; i < items.length; i++) {
                        if ("groupprice".equals(items[i])) {
                            groupPrice = items[i + 1];
                        }
                        if ("price".equals(items[i])) {
                            price = items[i + 1];
                        }
                        if ("count".equals(items[i])) {
                            count = items[i + 1];
                        }
                    }
                    priceList.add(new ProductInfoAct.Price(items[0], groupPrice, price, count));
                }
                // Marks are laid out only after the product response, since they come from it.
                loadMarkData_(respond.getGoodsservices());
            }
        };
        new HttpRetrofit.Builder<ProductInfoRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getProductInfo")
                .setObjects(new Object[]{productID, getUserId_2()})
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * Lays the service marks out in one row of dot-plus-label pairs inside rl_markLayout,
     * positioned with RIGHT_OF rules on generated view ids, and stops adding pairs once the next
     * one would pass the screen width.
     */
    private void loadMarkData_(ArrayList<ProductInfoMarkRespond> marks) {
        if (marks == null || marks.size() == 0) {
            return;
        }

        int deviceWidth = Session.getSessionInt("width");
        int circleSize = AndroidUtil.dip2px(mContext, 10);
        int doCircleMarginHor = AndroidUtil.dip2px(mContext, 5);
        int doCircleMarginVer = AndroidUtil.dip2px(mContext, 4);
        // Six dot widths are reserved up front as row margin before any mark is counted.
        int sumWidth = circleSize * 6;
        // Ids go in pairs, dot then label: 100/101 for the first mark, 102/103 for the second, so
        // the previous label is always id-2 when a dot is placed.
        int id = 100;
        for (int i = 0; i < marks.size(); i++) {
            ProductInfoMarkRespond mark = marks.get(i);

            View circle = new View(mContext);
            circle.setId(id);
            circle.setBackgroundResource(R.drawable.bg_black6_solid);

            id++;
            TextView textView = (TextView) View.inflate(mContext, R.layout.view_text_waterfall, null);
            textView.setId(id);
            textView.setTextSize(14);
            textView.setText(mark.getTypeName());
            textView.setPadding(0, 0, 0, 0);
            textView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.black_6));
            float textPaintWidth = textView.getPaint().measureText(mark.getTypeName());

            // viewWidth already includes one dot width; the check below adds another for the gap
            // before the next dot.
            float viewWidth = circleSize + textPaintWidth + doCircleMarginHor;

            RelativeLayout.LayoutParams circleParam = new RelativeLayout.LayoutParams(circleSize, circleSize);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // With 3x density a dot is 30 px, the margin 15 px and a 120 px label gives 165; the
            // first mark checks 180+30+165=375 against the width, then sumWidth becomes 345. The
            // first pair that fails ends the whole method, so later marks are not shown.
            if ((sumWidth + circleSize + viewWidth) > deviceWidth) {
                return;
            }
            if (i > 0) {
                // Every dot after the first sits right of the previous label, one dot width away.
                circleParam.addRule(RelativeLayout.RIGHT_OF, id - 2);
                circleParam.leftMargin = circleSize;
                sumWidth += circleSize;
            }
            circleParam.topMargin = doCircleMarginVer;
            // The label always sits right of its own dot, which at this point has id-1.
            params.addRule(RelativeLayout.RIGHT_OF, id - 1);
            params.leftMargin = doCircleMarginHor;

            sumWidth += viewWidth;
            id++;

            rl_markLayout.addView(circle, circleParam);
            rl_markLayout.addView(textView, params);
        }
    }

    private void getGroupId(String orderNum) {
        DataCallBack<RootRespond> dataCallBack = new DataCallBack<RootRespond>() {
            @Override
            public void respondModel(RootRespond respond) {
                // The returned data is turned into a string and used directly as the group id for
                // the member request.
                getGroupMember(respond.getData().toString());
            }
        };
        String postStr = "orderid=" + orderNum;
        new HttpRetrofit.Builder<RootRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getGroupId")
                .setPostStr(postStr)
                .setIsBackRootModel(true)
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * Shows a wait dialog, requests the group's members, then adds one avatar row per user and
     * sets memberCount, the status text, the invite label and the header countdown tag that
     * endRunnable ticks.
     */
    private void getGroupMember(String groupId) {
        DataCallBack<OrderGroupMemberRespond> dataCallBack = new DataCallBack<OrderGroupMemberRespond>() {
            @Override
            public void respondModel(OrderGroupMemberRespond respond) {
                dismissWaitDialog();
                // Rows are appended to ll_groupMember; it is not cleared first.
                for (int i = 0; i < respond.getUserlist().size(); i++) {
                    UserInfoItemRespond item = respond.getUserlist().get(i);
                    View view = View.inflate(mContext, R.layout.act_order_info_member_item, null);

                    ImageView iv_userHead = (ImageView) view.findViewById(R.id.iv_userHead);
                    TextView tv_isGroupMain = (TextView) view.findViewById(R.id.tv_isGroupMain);

                    RequestOptions options = new RequestOptions();
                    options.error(R.mipmap.ico_userdefault);
                    options.circleCrop();
                    options.placeholder(R.mipmap.ico_userdefault);
                    options.diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with((Context) mContext).load(item.getPhoto().getPath()).apply(options).into(iv_userHead);

                    // INVISIBLE rather than GONE keeps the label's space in rows whose user is not
                    // marked by isIscolonel().
                    tv_isGroupMain.setVisibility(item.isIscolonel() ? View.VISIBLE : View.INVISIBLE);
                    ll_groupMember.addView(view);
                }
                // With a group size of 5 and 3 joined this gives 2, shown in red as the number
                // still missing.
                memberCount = respond.getGroupCount() - respond.getGroupJoinCount();
                if (memberCount > 0) {
                    tv_groupNum.setText(Html.fromHtml("还差" + "<font color=red>" + memberCount + "</font>" + "人，快来参与吧！"));
                    tv_invite.setText("邀请好友");
                    long time = respond.getCountdown();
                    // The tag is set for any countdown, so the ticks always run. With 0 or less,
                    // the header shows 00:00:00.
                    tv_surplusHour.setTag(time);
                    if (time > 0) {
                        String[] times = DateUtil.getInstence().fromatTimeSurplus(time).split(":");
                        tv_surplusHour.setText(times[0]);
                        tv_surplusMin.setText(times[1]);
                        tv_surplusSec.setText(times[2]);
                    } else {
                        tv_surplusHour.setText("00");
                        tv_surplusMin.setText("00");
                        tv_surplusSec.setText("00");
                    }
                } else {
                    // An Integer 0 tag still lets endRunnable run: the header shows 00:00:00 and
                    // the other groups' countdowns keep ticking.
                    tv_surplusHour.setTag(0);
                    tv_groupNum.setText(Html.fromHtml("拼团已满！"));
                    tv_invite.setText("发起拼团");
                }
            }
        };

        showWaitDialog();
        String postStr = "group_id=" + groupId;
        new HttpRetrofit.Builder<OrderGroupMemberRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getGroupMember")
                .setPostStr(postStr)
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * Loads other open groups for this product; each one becomes a flipper page with avatar, name,
     * missing count and its own countdown, a buy button that joins that group, and a tap that
     * opens the full group list.
     */
    private void getProductGroupBuy(final String productCood) {
        DataCallBack<ProductInfoGroupBuyRespond> dataCallBack = new DataCallBack<ProductInfoGroupBuyRespond>() {
            @Override
            public void respondModel(ProductInfoGroupBuyRespond respond) {
                if (respond.getUsergroup() != null && respond.getUsergroup().size() != 0) {
                    ll_groupLayout.setVisibility(View.VISIBLE);

                    // The array index matches the order the pages are added to the flipper.
                    timeViews = new TextView[respond.getUsergroup().size()];
                    for (int i = 0; i < respond.getUsergroup().size(); i++) {
                        final GroupBuyItemRespond item = respond.getUsergroup().get(i);

                        View v = View.inflate(mContext, R.layout.adapter_group_buy, null);
                        ImageView iv_user_head = v.findViewById(R.id.iv_user_head);
                        if (item.getUser().getPhoto() != null && !TextUtils.isEmpty(item.getUser().getPhoto().getPath())) {
                            RequestOptions options = new RequestOptions();
                            options.error(R.mipmap.ico_userdefault);
                            options.placeholder(R.mipmap.ico_userdefault);
                            options.circleCrop();
                            options.diskCacheStrategy(DiskCacheStrategy.ALL);
                            Glide.with((Context) mContext).load(item.getUser().getPhoto().getPath()).apply(options).into(iv_user_head);
                        }

                        TextView nameView = v.findViewById(R.id.tv_user_name);
                        // Falls back to the user name when the nickname is empty.
                        nameView.setText(TextUtils.isEmpty(item.getUser().getNickName()) ? item.getUser().getUserName() : item.getUser().getNickName());
                        TextView numView = v.findViewById(R.id.tv_lack_num);
                        numView.setText("还差" + (item.getGroupCount() - item.getGroupJoinCount()) + "人");

                        timeViews[i] = v.findViewById(R.id.tv_end_time);
                        long time = item.getCountdown();
                        // The tag holds the remaining time that endRunnable shows and decrements
                        // on every tick.
                        timeViews[i].setTag(time);
                        timeViews[i].setText(time > 0 ? "距离结束 " + DateUtil.getInstence().fromatTimeSurplus(time) : "已结束");

                        v.findViewById(R.id.btn_buy).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Type 2 plus this group's id, so the order joins this existing
                                // group.
                                buyAction(2, item.getId());
                            }
                        });
                        v.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("productID", productCood);
                                bundle.putParcelable("productInfo", productInfo);
                                AndroidUtil.goToAct(mContext, GroupBuyAct.class, bundle);
                            }
                        });

                        filpperView.addView(v);
                    }
                    // Flipping starts only when at least one group was returned; otherwise the
                    // section stays in its layout's default visibility.
                    filpperView.startFlipping();
                }

            }
        };
        // Always asks for the first 20 groups, with an empty group_id.
        String postStr = "user_id=" + getUserId_2() + "&goods_cood=" + productCood + "&begin=0&max=20&group_id=";
        new HttpRetrofit.Builder<ProductInfoGroupBuyRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getProductGroupBuy")
                .setPostStr(postStr)
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * Runs once a second while the activity is not finishing: updates the header countdown from
     * tv_surplusHour's tag and then each group label in timeViews, lowering every positive value
     * by 1000.
     */
    private Runnable endRunnable = new Runnable() {
        @Override
        public void run() {
            // The tag is null until the member response, so no countdown moves before then,
            // including the group labels.
            if (tv_surplusHour.getTag() != null) {
                // Reading through toString handles both the Long tag from a countdown and the
                // Integer 0 tag for a full group.
                long time = Long.parseLong(tv_surplusHour.getTag().toString());
                if (time > 0) {
                    String[] times = DateUtil.getInstence().fromatTimeSurplus(time).split(":");
                    tv_surplusHour.setText(times[0]);
                    tv_surplusMin.setText(times[1]);
                    tv_surplusSec.setText(times[2]);
                    // 1000 is subtracted per tick, matching the 1000 ms delay; a tag of 65000
                    // becomes 64000 on the next run.
                    tv_surplusHour.setTag(time - 1000);
                } else {
                    tv_surplusHour.setText("00");
                    tv_surplusMin.setText("00");
                    tv_surplusSec.setText("00");
                }

                // timeViews is null when no group-buy data has arrived or none was returned, and
                // then the loop is skipped.
                for (int i = 0; timeViews != null && i < timeViews.length; i++) {
                    long timeGroup = Long.parseLong(timeViews[i].getTag().toString());
                    if (timeGroup > 0) {
                        timeViews[i].setText("距离结束 " + DateUtil.getInstence().fromatTimeSurplus(timeGroup));
                        timeViews[i].setTag(timeGroup - 1000);
                    } else {
                        timeViews[i].setText("已结束");
                    }
                }

            }
            // Rescheduling stops once the activity is finishing; onDestroy also removes any
            // pending run.
            if (!isFinishing()) {
                endHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Holds the recommendation grid's data; the callback in loadRecommendData replaces its
     * contents.
     */
    private CommonAdapter recommendAdapter;
    private IViewHolderConvert recommendHolderConvert = new IViewHolderConvert<ProductInfoLikeItemRespond>() {
        @Override
        public void convert(ViewHolder holder, final ProductInfoLikeItemRespond model, int position) {
            ImageView iv_productPicture = (ImageView) holder.getView(R.id.iv_productPicture);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                    iv_productPicture.getLayoutParams();
            // Square images: on a 1080 px screen at 3x density, (1080-165)/2 gives 457 px per
            // side, so two cells fit per row.
            params.height = params.width = (Session.getSessionInt("width") -
                    AndroidUtil.dip2px(mContext, 55)) / 2;
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.icon_default_details);
            options.placeholder(R.mipmap.icon_default_details);
            options.diskCacheStrategy(DiskCacheStrategy.ALL);

            String smallpath = model.getGoods_main_photo() + "_200x200.jpg";
            Glide.with((Context) mContext).load(smallpath).apply(options).into(iv_productPicture);
            ((TextView) holder.getView(R.id.tv_productName)).setText(model.getName());
            ((TextView) holder.getView(R.id.tv_productPrice)).setText(NumberUtil.getInstance().formatPriceU(model.getPrice()));
            TextView tv_crowdordering = (TextView) holder.getView(R.id.tv_crowdordering);
            // Both the button and the whole cell open the product page for that item.
            tv_crowdordering.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(model.getId()));
                    AndroidUtil.goToAct(mContext, ProductInfoAct.class, bundle);
                }
            });
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productID", String.valueOf(model.getId()));
                    AndroidUtil.goToAct(mContext, ProductInfoAct.class, bundle);
                }
            });
        }
    };

    private void loadRecommendData(String productID) {
        // The adapter is set up before the request so the callback always finds it non-null.
        recommendAdapter = RecyclerUtil.initGridAdapter(this,
                rv_recommend,
                R.layout.act_order_delivery_item,
                2,
                recommendHolderConvert,
                null,
                5,
                0);
        DataCallBack<ProductInfoLikeRespond> dataCallBack = new DataCallBack<ProductInfoLikeRespond>() {
            @Override
            public void respondModel(ProductInfoLikeRespond respond) {
                // An empty or missing list leaves the grid as it was.
                if (respond.getGoods_list() != null && respond.getGoods_list().size() != 0) {
                    recommendAdapter.getDatas().clear();
                    recommendAdapter.getDatas().addAll(respond.getGoods_list());
                    recommendAdapter.notifyDataSetChanged();
                }
            }
        };

        String postStr = "id=" + productID;
        new HttpRetrofit.Builder<ProductInfoLikeRespond>()
                .setContext(mContext)
                .setApiClass(ApiUtils.class)
                .setApiMethodName("getProductLike")
                .setPostStr(postStr)
                .setDataCallBack(dataCallBack)
                .create();
    }

    /**
     * Created on the first share and reused; its listener is reset on each invite tap.
     */
    private ShareTypeDialog shareTypeDialog;

    private IWXAPI msgApi;
    private String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Downloads the image on a new thread, because Glide's blocking get() must not run on the main
     * thread, then shares with the cached file path or, on any exception, with no path.
     */
    private void getImagePath(final String imgPath, final String productName, final int type) {
        new Thread() {
            @Override
            public void run() {
                try {
                    // -2147483648 is Glide's SIZE_ORIGINAL, so the image is fetched at full size.
                    final File imgFile = Glide.with((Context) mContext).downloadOnly().load(imgPath).submit(-2147483648, -2147483648).get();
                    LogUtil.e("imgFile.getAbsolutePath()===", imgFile.getAbsolutePath());
                    // The share is posted back to the UI thread once the file is ready.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            shareWeChat(productName, type, imgFile.getAbsolutePath());
                        }
                    });
                } catch (Exception e) {
                    // A null path makes shareWeChat use the bundled app icon as the thumbnail.
                    shareWeChat(productName, type, null);
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * Builds a web-page message whose link is the base share URL plus
     * spell?orderid=<orderNum>&id=<productId>, titled with the app name and described by the
     * product name, and sends it to the chat or timeline scene.
     */
    private void shareWeChat(String productName, int type, String path) {
        WXWebpageObject webpage = new WXWebpageObject();
        StringBuilder url = new StringBuilder();
        url.append(getResources().getString(R.string.base_share));
        url.append("spell?orderid=").append(orderNum);
        url.append("&id=").append(productId);
        webpage.webpageUrl = url.toString();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "示例商城";
        msg.description = productName;
        // Without a downloaded file the app icon resource becomes the thumbnail.
        if (path == null) {
            Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_main_right_icon);
            msg.setThumbImage(thumb);
        } else {
            Bitmap thumb = BitmapFactory.decodeFile(path);
            msg.setThumbImage(thumb);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // Type 1 from the share dialog means a chat session; any other value posts to the
        // timeline.
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        msgApi.sendReq(req);
    }

    /**
     * Yields "webpage" followed by the current millisecond clock value, so successive requests
     * carry different transaction ids.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
