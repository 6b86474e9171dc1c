/*
 * Bottom-anchored dialog where the user picks one option from each specification group of a
 * product and a quantity, then confirms. The constructor builds every view at once:
 * loadStandardData parses each group's data string with getSpecData into id/label pairs and lays
 * them out as tappable chips in rl_standard. Tapping a chip updates the shared standards and
 * textViews maps, both keyed by group index, and calls initStandardPrice. Once every group has a
 * choice, initStandardPrice looks up stock and price in the list given to setPriceValue.
 * Confirming hands a copy of the selection, price, stock, quantity and price type to the
 * OnStandardListener and resets the chips.
 */
package com.jalrirex.ecep.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.activity.product.info.ProductInfoAct;
import com.jalrirex.ecep.android.base.BaseAct;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoRespond;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoSpecRespond;
import com.jalrirex.ecep.data.Session;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.NumberUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *  选购规格
 */
public class BuyProductDialog extends Dialog {

    /**
     * Cast to BaseAct for toasts, so the dialog must be created from a BaseAct.
     */
    private Context context;
    private ProductInfoRespond productInfo;
    /**
     * Only assigned in setPriceValue, and initStandardPrice reads it once all groups are selected,
     * so setPriceValue must be called before the user can complete a selection.
     */
    private ArrayList<ProductInfoAct.Price> priceList;
    /**
     * Called without a null check on confirm, so a listener must be set before the user taps the
     * confirm view.
     */
    private OnStandardListener standardListener;
    //已选中的规格
    private Map<Integer, ProductInfoAct.Standard> standards;
    /**
     * Highlighted chip for each group index; a deselected group keeps its key with a null value.
     */
    private Map<Integer, TextView> textViews;
    //库存
    private int inventory = 0;
    //价格
    private float price = 0;
    //1：原价，其他：团购价
    private int type;

    //点击事件
    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_close:
                    dismiss();
                    break;
                case R.id.tv_subtract:
                    // Quantity can't go below 1; the text watcher refills an empty field with "1",
                    // so parsing here sees a number.
                    int number = Integer.parseInt(et_number.getText().toString());
                    if (number <= 1) {
                        return;
                    }
                    et_number.setText(String.valueOf(number - 1));
                    break;
                case R.id.tv_add:
                    // The upper bound is the current stock, which changes with the selected
                    // combination.
                    number = Integer.parseInt(et_number.getText().toString());
                    if (number >= inventory) {
                        return;
                    }
                    et_number.setText(String.valueOf(number + 1));
                    break;
                case R.id.tv_sure:
                    // Every spec group needs a choice; a size below the group count means at least
                    // one group is still open.
                    if (standards.size() == 0 || standards.size() < productInfo.getSpecGroup().size()) {
                        ((BaseAct) context).showToast("请选择规格");
                        return;
                    }
                    dismiss();
                    //最后选中规格缓存
                    Map<Integer, ProductInfoAct.Standard> standardList = new HashMap<>();
                    // Copies into a new map before standards is cleared below, so the listener
                    // keeps its data after the reset; keys 0..size-1 are all present because the
                    // check above needs one entry per group index.
                    for (int m = 0; m < standards.size(); m++) {
                        standardList.put(m, standards.get(m));
                    }
                    //取消选中状态
                    standards.clear();
                    // Returns every chip recorded in textViews to the unselected tag and gray
                    // background, so the dialog reopens without a selection.
                    for (int k = 0; k < textViews.size(); k++) {
                        textViews.get(k).setTag("false");
                        textViews.get(k).setBackgroundResource(R.drawable.bg_gray_solid);
                    }
                    // Price and stock are the values last set by initStandardPrice for the matched
                    // combination.
                    standardListener.onSureClick(standardList, price, inventory,
                            Integer.parseInt(et_number.getText().toString()), type);
                    break;
                default:
                    break;
            }
        }
    };
    private ImageView iv_close, iv_product;
    private TextView tv_price, tv_inventory, tv_choose, tv_subtract, tv_add, tv_sure;
    private EditText et_number;
    private RelativeLayout rl_standard;

    /**
     * Builds the whole layout immediately, so productInfo must already carry its spec groups and
     * at least one photo, since the first photo is fetched with no size check.
     */
    public BuyProductDialog(@NonNull Context context, ProductInfoRespond productInfo) {
        super(context, R.style.NoTitleNoFrameBottomDialog);
        this.context = context;
        this.productInfo = productInfo;
        initView();
    }

    private void initView() {
        standards = new HashMap<>();
        textViews = new HashMap<>();
        inventory = productInfo.getGoods_inventory();
        // The layout must be set before the findViewById calls; the window is then made a
        // full-width sheet anchored at the bottom.
        setContentView(View.inflate(getContext(), R.layout.dialog_buy_product, null));
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM|Gravity.LEFT;
        lp.dimAmount = 0.5f;
        lp.alpha = 1.0f;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        iv_close = findViewById(R.id.iv_close);
        iv_product = findViewById(R.id.iv_product);
        tv_price = findViewById(R.id.tv_price);
        tv_inventory = findViewById(R.id.tv_inventory);
        tv_choose = findViewById(R.id.tv_choose);
        rl_standard = findViewById(R.id.rl_standard);
        tv_subtract = findViewById(R.id.tv_subtract);
        tv_add = findViewById(R.id.tv_add);
        et_number = findViewById(R.id.et_number);
        tv_sure = findViewById(R.id.tv_sure);
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.icon_default_details);
        options.placeholder(R.mipmap.icon_default_details);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        // Glide shows the first product photo, with the same image as placeholder and error
        // fallback, and caches it on disk.
        Glide.with(getContext()).load(productInfo.getGoods_photos().get(0)).apply(options).into(iv_product);
        tv_inventory.setText("库存：" + inventory + "件");
        tv_choose.setText("已选：" + et_number.getText() + "件");
        //输入框
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each setText inside this method fires afterTextChanged again, so every branch must
            // settle: typing "007" becomes "07", then "7", which ends in the last branch; "0"
            // becomes "" and then "1".
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Empty input is reset to 1 so other code can always parse the field.
                if (TextUtils.isEmpty(str) || str.equals("")) {
                    et_number.setText("1");
                    et_number.setSelection(1);
                    tv_choose.setText("已选：1件");
                } else {
                    // Parsed before the leading-zero check; the value is used only in the inner
                    // branches.
                    int num = Integer.parseInt(str);
                    if (str.startsWith("0")) {
                        String temp = str.substring(1);
                        et_number.setText(temp);
                        et_number.setSelection(et_number.getText().length());
                        tv_choose.setText("已选：" + et_number.getText() + "件");
                    } else {
                        if (num == 1) {
                            et_number.setSelection(1);
                            tv_choose.setText("已选：1件");
                        } else if (num > inventory) {
                            et_number.setText(String.valueOf(inventory));
                            et_number.setSelection(String.valueOf(inventory).toString().length());
                            tv_choose.setText("已选：" + inventory + "件");
                        } else {
                            et_number.setSelection(String.valueOf(num).length());
                            tv_choose.setText("已选：" + num + "件");
                        }
                    }
                }
            }
        });
        //监听
        iv_close.setOnClickListener(onClick);
        tv_subtract.setOnClickListener(onClick);
        tv_add.setOnClickListener(onClick);
        tv_sure.setOnClickListener(onClick);
        //加载数据
        loadStandardData();
    }

    /**
     * 初始化数据
     */
    private void loadStandardData() {
        // Screen width cached in Session; chips wrap to a new row when the running row width would
        // pass it.
        int deviceWidth = Session.getSessionInt("width");
        //dp转px
        int margin = AndroidUtil.dip2px(getContext(), 10);
        //初始宽度
        int init = AndroidUtil.dip2px(getContext(), 30);
        //当前行所需宽度
        int sumWidth = init;
        // Each chip gets a sequential view id starting at 100 so RelativeLayout rules can point to
        // the previous chip (id - 1) or to a row anchor (belowId).
        int id = 100;
        // Once a row break happens isBelow stays true, so every later chip is placed under
        // belowId.
        boolean isBelow = false;
        int belowId = 100;
        //加载数据
        for (int m = 0; m < productInfo.getSpecGroup().size(); m++) {
            //将m传入到内部类中
            int specIndex = m;
            ProductInfoSpecRespond spec = productInfo.getSpecGroup().get(m);
            // The "-:" prefix adds a leading pair whose label is the group name, so item 0 of each
            // group is that name and serves as a row label.
            String[] items = getSpecData("-:" + spec.getName(), spec.getData());
            for (int n = 0; n < items.length / 2; n++) {
                int itemIndex = n;
                // items holds id/label pairs: even indexes are ids, odd indexes labels; the
                // group-name label gets a trailing colon.
                String text = items[n * 2 + 1] + (n == 0 ? ":" : "");
                TextView textView = (TextView) View.inflate(getContext(), R.layout.view_text_waterfall, null);
                textView.setTag("false");
                textView.setId(id);
                textView.setText(text);
                textView.setTextColor(n == 0 ? ContextCompat.getColor(getContext(), R.color.black_3) : ContextCompat.getColor(getContext(), R.color.white));
                textView.setBackgroundResource(n == 0 ? R.drawable.bg_white_solid : R.drawable.bg_gray_solid);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The group-name label ignores taps.
                        if (itemIndex == 0) {
                            return;
                        }
                        //已选中则取消选中
                        String status = textView.getTag().toString();
                        if ("true".equals(status)) {
                            standards.remove(specIndex);
                            textViews.put(specIndex, null);
                            textView.setTag("false");
                            textView.setBackgroundResource(R.drawable.bg_gray_solid);
                        } else {
                            //选中
                            ProductInfoAct.Standard standard = standards.get(specIndex);
                            if (standard == null) {
                                standard = new ProductInfoAct.Standard();
                            }
                            //记录此次点击的数据
                            standard.setValue(spec.getId(), spec.getName(), items[itemIndex * 2], items[itemIndex * 2 + 1]);
                            standards.put(specIndex, standard);
                            //取消同一组别中已选中的textView
                            TextView temp = textViews.get(specIndex);
                            if (temp != null) {
                                temp.setTag("false");
                                temp.setBackgroundResource(R.drawable.bg_gray_solid);
                            }
                            textViews.put(specIndex, textView);
                            textView.setTag("true");
                            textView.setBackgroundResource(R.drawable.bg_btn_green_solid);
                        }
                        //匹配规格组成价格
                        initStandardPrice();
                    }
                });
                TextPaint paint = textView.getPaint();
                float textPaintWidth = paint.measureText(text);
                int viewWidth = (int) textPaintWidth + margin;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                //换行显示
                if (sumWidth + margin + viewWidth > deviceWidth) {
                    isBelow = true;
                    sumWidth = init;
                    belowId = id - 1;
                } else if (n > 0) {
                    params.addRule(RelativeLayout.RIGHT_OF, id - 1);
                    params.leftMargin = margin;
                    sumWidth += margin;
                }
                sumWidth += viewWidth;
                if (isBelow) {
                    params.addRule(RelativeLayout.BELOW, belowId);
                    params.topMargin = margin;
                }
                //换行
                if (n == items.length / 2 - 1) {
                    isBelow = true;
                    sumWidth = init;
                    belowId = id;
                }
                id++;
                rl_standard.addView(textView, params);
            }
        }
    }

    /**
     * 解析规格数据
     */
    private String[] getSpecData(String temp, String data) {
        // Strips braces and quotes, turns commas into colons and splits on colons; for name Color
        // and data {"12":"Red","13":"Blue"} this gives [-, Color, 12, Red, 13, Blue].
        return (temp + "," + data.replace("{", "").replace("}", "")).replace("\"", "").replace(",", ":").split(":");
    }

    /**
     * 初始化适当的价格
     */
    private void initStandardPrice() {
        // With a partial selection, stock reverts to the product total and the price to the one
        // chosen by type (1 regular, otherwise group price).
        if (standards.size() != productInfo.getSpecGroup().size()) {
            inventory = productInfo.getGoods_inventory();
            tv_inventory.setText("库存：" + inventory + "件");
            price = type == 1 ? productInfo.getPrice() : productInfo.getGoods_group_price();
            tv_price.setText(NumberUtil.getInstance().formatPriceU(price));
            return;
        }
        //动态匹配价格key
        String key = "";
        // Builds a key from the standardId of groups 0..n-1 in order, each followed by "_", e.g.
        // "12_20_" for two groups.
        for (int i = 0; i < standards.size(); i++) {
            key += (standards.get(i).standardId + "_");
        }
        for (int i = 0; i < priceList.size(); i++) {
            ProductInfoAct.Price item = priceList.get(i);
            // The first price entry whose key starts with this prefix wins; with no match, stock
            // and price keep their previous values.
            if (item.key.startsWith(key)) {
                inventory = item.count;
                tv_inventory.setText("库存：" + inventory + "件");
                price = type == 1 ? item.price : item.groupprice;
                tv_price.setText(NumberUtil.getInstance().formatPriceU(price));
                //从新设置数量
                et_number.setText(et_number.getText());
                break;
            }
        }
    }

    /**
     * type picks the price field (1 regular, other values group price) used here and by
     * initStandardPrice.
     */
    public void setPriceValue(ArrayList<ProductInfoAct.Price> priceList, int type) {
        this.priceList = priceList;
        this.type = type;
        price = type == 1 ? productInfo.getPrice() : productInfo.getGoods_group_price();
        tv_price.setText(NumberUtil.getInstance().formatPriceU(price));
    }

    public void setOnStandardListener(OnStandardListener onStandardListener) {
        standardListener = onStandardListener;
    }

    //监听点击
    public interface OnStandardListener {
        /**
         * Receives the confirmed selection keyed by group index, plus the chosen price, stock,
         * quantity and price type.
         */
        void onSureClick(Map<Integer, ProductInfoAct.Standard> standards, float price, int inventory, int num, int type);
    }

}
