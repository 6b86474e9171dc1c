/*
 * Carries one product's detail data as a plain mutable holder, with a getter and setter for each
 * field and no validation, conversion or derived values. Every scalar field is a String, so
 * counts, prices and flag codes arrive as text that a caller must parse, and any field never set
 * reads as null. The three list fields hold nested photo, spec and price entries. Their setters
 * keep the list reference they are given, so later changes to that list show through the getter.
 */
package com.jalrirex.ecep.bean.respond.center;

import java.util.List;

/**
 * There are no constructors, so a fresh instance has every field null until its setters are
 * called.
 */
public class ProductCenterRespond {

    private String id;
    private String ret;
    private String status_info;                     //商品审核状态
    private String evaluate_count;                  //评价数量
    private String status;
    /**
     * Held as text, so a stock check must parse it before comparing it with an order quantity. An
     * unset value is null, not zero, and a parse of null fails rather than yielding 0.
     */
    private String goods_inventory;                 //商品库存量
    private String goods_fee;                       //运费
    /**
     * Whatever text is given is stored as it is; nothing in the class checks that the value is one
     * of the two codes in the note.
     */
    private String inventory_type;                  //库存类型[与inventory_detail库存详情配置,用于验证库存要求结合,0:共同购置,1:单独库存]
    private String goods_middle_evaluate;           //中评（夕阳红专用评论显示）
    private String goods_bad_evaluate;              //差评（夕阳红专用评论显示）
    private String goods_name;                      //商品名称
    /**
     * This field and goods_current_price are kept side by side, and the class never compares them
     * or picks one. A screen that wants to show a markdown must parse both and decide itself.
     */
    private String goods_price;                     //正常价格
    /**
     * Text rather than a number, so sorting by sales needs a numeric parse; comparing the raw
     * strings would put "9" after "10".
     */
    private String goods_salenum;                   //商品销量
    /**
     * The rate is stored as text in whatever form it arrives; the class does not add a percent
     * sign or scale it.
     */
    private String goods_well_evaluate;             //商品评价好评率
    private String goods_current_price;             //商品当前价格
    private String goods_details_mobile;            //商品详细介绍
    private String goods_cod;                       //商品特色
    private String goods_group_message;             //限购信息
    /**
     * Compared as a string, so callers test against "0", "1" or "2" rather than ints. The
     * group-buy price and size fields below sit alongside it, with no link enforced in code.
     */
    private String goods_choice_type;               //商品类型(0:普通，1:填选【网约车确认】，2:团购)
    private String goods_group_price;               //团购价(保花季完结以折扣价)
    private String goods_group_size;                //团购成功的总数量(保花季完结以折扣价)
    /**
     * Only the two literal states in the note are meaningful. Any other text, including null,
     * matches neither, so a check for one state should not assume the other when it fails.
     */
    private String favorite;                        //本商品是否已收藏(unfollowed:未收藏、followed:已收藏)
    private String goods_type;                      //商品种类
    private String goods_specs_info;                //商品详情
    private String trans_information;               //运单号
    private String current_city;                    //当前地区
    private String consult_count;                   //商品咨询
    /**
     * Null until set, which is a different state from an empty list, so code that loops over it
     * needs a null check first.
     */
    private List<String> goods_photos;              //商品图片集合
    /**
     * The setter stores the caller's list itself, not a copy.
     */
    private List<ProductCenterSpecRespond> specGroup;                  //商品规格集合
    /**
     * Like specGroup, this stays null until set and shares its list with whoever supplied it.
     */
    private List<ProductCenterPriceRespond> pricelist;               //商品价格集合

    public String getGoods_inventory() {
        return goods_inventory;
    }

    public void setGoods_inventory(String goods_inventory) {
        this.goods_inventory = goods_inventory;
    }

    public String getGoods_group_size() {
        return goods_group_size;
    }

    public void setGoods_group_size(String goods_group_size) {
        this.goods_group_size = goods_group_size;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getStatus_info() {
        return status_info;
    }

    public void setStatus_info(String status_info) {
        this.status_info = status_info;
    }

    public String getGoods_group_price() {
        return goods_group_price;
    }

    public void setGoods_group_price(String goods_group_price) {
        this.goods_group_price = goods_group_price;
    }

    public String getGoods_salenum() {
        return goods_salenum;
    }

    public void setGoods_salenum(String goods_salenum) {
        this.goods_salenum = goods_salenum;
    }

    public String getGoods_well_evaluate() {
        return goods_well_evaluate;
    }

    public void setGoods_well_evaluate(String goods_well_evaluate) {
        this.goods_well_evaluate = goods_well_evaluate;
    }

    public String getGoods_group_message() {
        return goods_group_message;
    }

    public void setGoods_group_message(String goods_group_message) {
        this.goods_group_message = goods_group_message;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_current_price() {
        return goods_current_price;
    }

    public void setGoods_current_price(String goods_current_price) {
        this.goods_current_price = goods_current_price;
    }

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_middle_evaluate() {
        return goods_middle_evaluate;
    }

    public void setGoods_middle_evaluate(String goods_middle_evaluate) {
        this.goods_middle_evaluate = goods_middle_evaluate;
    }

    public String getGoods_choice_type() {
        return goods_choice_type;
    }

    public void setGoods_choice_type(String goods_choice_type) {
        this.goods_choice_type = goods_choice_type;
    }

    public String getTrans_information() {
        return trans_information;
    }

    public void setTrans_information(String trans_information) {
        this.trans_information = trans_information;
    }

    public String getGoods_cod() {
        return goods_cod;
    }

    public void setGoods_cod(String goods_cod) {
        this.goods_cod = goods_cod;
    }

    public String getConsult_count() {
        return consult_count;
    }

    public void setConsult_count(String consult_count) {
        this.consult_count = consult_count;
    }

    public String getGoods_bad_evaluate() {
        return goods_bad_evaluate;
    }

    public void setGoods_bad_evaluate(String goods_bad_evaluate) {
        this.goods_bad_evaluate = goods_bad_evaluate;
    }

    public String getGoods_details_mobile() {
        return goods_details_mobile;
    }

    public void setGoods_details_mobile(String goods_details_mobile) {
        this.goods_details_mobile = goods_details_mobile;
    }

    public String getGoods_specs_info() {
        return goods_specs_info;
    }

    public void setGoods_specs_info(String goods_specs_info) {
        this.goods_specs_info = goods_specs_info;
    }

    public String getCurrent_city() {
        return current_city;
    }

    public void setCurrent_city(String current_city) {
        this.current_city = current_city;
    }

    public String getEvaluate_count() {
        return evaluate_count;
    }

    public void setEvaluate_count(String evaluate_count) {
        this.evaluate_count = evaluate_count;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getInventory_type() {
        return inventory_type;
    }

    public void setInventory_type(String inventory_type) {
        this.inventory_type = inventory_type;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGoods_fee() {
        return goods_fee;
    }

    public void setGoods_fee(String goods_fee) {
        this.goods_fee = goods_fee;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * object's state too.
     */
    public List<String> getGoods_photos() {
        return goods_photos;
    }

    /**
     * Keeps the reference passed in, so the caller and this object share one list from here on.
     */
    public void setGoods_photos(List<String> goods_photos) {
        this.goods_photos = goods_photos;
    }

    public List<ProductCenterSpecRespond> getSpecGroup() {
        return specGroup;
    }

    /**
     * Keeps the passed list as is; passing null clears it back to the unset state.
     */
    public void setSpecGroup(List<ProductCenterSpecRespond> specGroup) {
        this.specGroup = specGroup;
    }

    public List<ProductCenterPriceRespond> getPricelist() {
        return pricelist;
    }

    /**
     * Stores the reference without copying; later edits to the caller's list are seen by
     * getPricelist.
     */
    public void setPricelist(List<ProductCenterPriceRespond> pricelist) {
        this.pricelist = pricelist;
    }
}
