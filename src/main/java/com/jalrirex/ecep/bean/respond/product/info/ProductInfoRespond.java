/*
 * Holds the detail data for one product as a Parcelable, so it can pass between Android
 * components. That data covers prices, group-buy figures, stock, evaluation text, photos, spec
 * groups, a nested store record and service marks. writeToParcel flattens every field into a
 * Parcel in a fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same sequence, so the two methods together define one wire format. Nested lists and the
 * store record are handled by their own types' Parcelable code. Outside parceling, the no-argument
 * constructor and the plain getters and setters fill and read the fields directly.
 */
package com.jalrirex.ecep.bean.respond.product.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProductInfoRespond implements Parcelable{
    private String goods_status_name;
    /**
     * A boolean that crosses the Parcel as a single byte, since the write side encodes it as 1 or
     * 0 and the read side decodes it.
     */
    private boolean goods_status;
    private int goods_inventory;
    private int goods_group_size;
    private float goods_price;
    private String status_info;
    private int is_dis_goods;
    private float goods_group_price;
    private int goods_salenum;
    private String goods_well_evaluate;
    /**
     * May be null; a null list survives a round trip because writeStringList records a length of
     * -1 and createStringArrayList turns that back into null.
     */
    private ArrayList<String> goods_photos;
    private float price;
    private int groupcount;
    private String goods_group_message;
    private int id;
    /**
     * Each element is parceled by ProductInfoSpecRespond's own code through its CREATOR, so
     * changes to that class's format affect this one.
     */
    private ArrayList<ProductInfoSpecRespond> specGroup;
    private String ret;
    private String goods_name;
    private float userIntegral;
    /**
     * Nested Parcelable written with its class name so readParcelable can rebuild the right type;
     * it can be null when no store record was set.
     */
    private ProductInfoStoreRespond store_info;
    private String goods_middle_evaluate;
    private int buy_count;
    private int goods_choice_type;
    private String trans_information;
    private int goods_cod;
    private int consult_count;
    private String goods_bad_evaluate;
    private String goods_details_mobile;
    private ArrayList<String> goods_specs_info;
    private ArrayList<String> pricelist;
    private String current_city;
    private int evaluate_count;
    private int goods_type;
    private String inventory_type;
    private String favorite;
    /**
     * Parceled as a typed list through ProductInfoMarkRespond.CREATOR, and null is preserved the
     * same way as for the string lists.
     */
    private ArrayList<ProductInfoMarkRespond> goodsservices;
    private String status;
    private float firstFee;
    private float secondFee;

    /**
     * Rebuilds an instance by reading the fields in exactly the order writeToParcel wrote them,
     * because a Parcel carries no field names. Swapping the goods_inventory and goods_group_size
     * reads would silently exchange those two values. Putting a String read where an int was
     * written would misalign every later read. A new field needs a read here and a write in
     * writeToParcel at the same position.
     */
    protected ProductInfoRespond(Parcel in) {
        goods_status_name = in.readString();
        // Any nonzero byte becomes true; writeToParcel only writes 1 or 0, so true goes out as 1
        // and comes back true, and false goes out as 0 and comes back false.
        goods_status = in.readByte() != 0;
        goods_inventory = in.readInt();
        goods_group_size = in.readInt();
        goods_price = in.readFloat();
        status_info = in.readString();
        is_dis_goods = in.readInt();
        goods_group_price = in.readFloat();
        goods_salenum = in.readInt();
        goods_well_evaluate = in.readString();
        // Returns null when the writer recorded a null list, so goods_photos can be null after
        // unparceling even though it is an ArrayList type.
        goods_photos = in.createStringArrayList();
        price = in.readFloat();
        groupcount = in.readInt();
        goods_group_message = in.readString();
        id = in.readInt();
        // Builds each element with ProductInfoSpecRespond.CREATOR; a null list written by
        // writeTypedList comes back as null here.
        specGroup = in.createTypedArrayList(ProductInfoSpecRespond.CREATOR);
        ret = in.readString();
        goods_name = in.readString();
        userIntegral = in.readFloat();
        // Reads the class name that writeParcelable stored and loads that class through
        // ProductInfoStoreRespond's class loader; a null store_info written earlier comes back as
        // null.
        store_info = in.readParcelable(ProductInfoStoreRespond.class.getClassLoader());
        goods_middle_evaluate = in.readString();
        buy_count = in.readInt();
        goods_choice_type = in.readInt();
        trans_information = in.readString();
        goods_cod = in.readInt();
        consult_count = in.readInt();
        goods_bad_evaluate = in.readString();
        goods_details_mobile = in.readString();
        goods_specs_info = in.createStringArrayList();
        pricelist = in.createStringArrayList();
        current_city = in.readString();
        evaluate_count = in.readInt();
        goods_type = in.readInt();
        inventory_type = in.readString();
        favorite = in.readString();
        // Mirrors the specGroup read, using ProductInfoMarkRespond.CREATOR for each element.
        goodsservices = in.createTypedArrayList(ProductInfoMarkRespond.CREATOR);
        status = in.readString();
        firstFee = in.readFloat();
        secondFee = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goods_status_name);
        // Stores the boolean as byte 1 or 0; the constructor's "!= 0" test is what turns it back
        // into a boolean.
        dest.writeByte((byte) (goods_status ? 1 : 0));
        dest.writeInt(goods_inventory);
        dest.writeInt(goods_group_size);
        dest.writeFloat(goods_price);
        dest.writeString(status_info);
        dest.writeInt(is_dis_goods);
        dest.writeFloat(goods_group_price);
        dest.writeInt(goods_salenum);
        dest.writeString(goods_well_evaluate);
        dest.writeStringList(goods_photos);
        dest.writeFloat(price);
        dest.writeInt(groupcount);
        dest.writeString(goods_group_message);
        dest.writeInt(id);
        dest.writeTypedList(specGroup);
        dest.writeString(ret);
        dest.writeString(goods_name);
        dest.writeFloat(userIntegral);
        // Passes the caller's flags on, so the nested store record is written under the same write
        // context as this object.
        dest.writeParcelable(store_info, flags);
        dest.writeString(goods_middle_evaluate);
        dest.writeInt(buy_count);
        dest.writeInt(goods_choice_type);
        dest.writeString(trans_information);
        dest.writeInt(goods_cod);
        dest.writeInt(consult_count);
        dest.writeString(goods_bad_evaluate);
        dest.writeString(goods_details_mobile);
        dest.writeStringList(goods_specs_info);
        dest.writeStringList(pricelist);
        dest.writeString(current_city);
        dest.writeInt(evaluate_count);
        dest.writeInt(goods_type);
        dest.writeString(inventory_type);
        dest.writeString(favorite);
        dest.writeTypedList(goodsservices);
        dest.writeString(status);
        dest.writeFloat(firstFee);
        dest.writeFloat(secondFee);
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special objects such as file descriptors in this object's own
        // written content.
        return 0;
    }


    /**
     * Leaves every reference field null, every number at 0 and goods_status false until setters
     * run.
     */
    public ProductInfoRespond() {
    }

    /**
     * Android's Parcel machinery looks up this static field to rebuild instances, for example from
     * an Intent extra or a Bundle. createFromParcel delegates to the protected constructor, and
     * newArray supplies typed arrays when an array of these objects is unparceled.
     */
    public static final Creator<ProductInfoRespond> CREATOR = new Creator<ProductInfoRespond>() {
        @Override
        public ProductInfoRespond createFromParcel(Parcel in) {
            return new ProductInfoRespond(in);
        }

        @Override
        public ProductInfoRespond[] newArray(int size) {
            // Returns an array of the requested length with every slot null; the caller fills it.
            return new ProductInfoRespond[size];
        }
    };

    public String getGoods_status_name() {
        return goods_status_name;
    }

    public void setGoods_status_name(String goods_status_name) {
        this.goods_status_name = goods_status_name;
    }

    public boolean isGoods_status() {
        return goods_status;
    }

    public void setGoods_status(boolean goods_status) {
        this.goods_status = goods_status;
    }

    public int getGoods_inventory() {
        return goods_inventory;
    }

    public void setGoods_inventory(int goods_inventory) {
        this.goods_inventory = goods_inventory;
    }

    public int getGoods_group_size() {
        return goods_group_size;
    }

    public void setGoods_group_size(int goods_group_size) {
        this.goods_group_size = goods_group_size;
    }

    public float getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(float goods_price) {
        this.goods_price = goods_price;
    }

    public String getStatus_info() {
        return status_info;
    }

    public void setStatus_info(String status_info) {
        this.status_info = status_info;
    }

    public int getIs_dis_goods() {
        return is_dis_goods;
    }

    public void setIs_dis_goods(int is_dis_goods) {
        this.is_dis_goods = is_dis_goods;
    }

    public float getGoods_group_price() {
        return goods_group_price;
    }

    public void setGoods_group_price(float goods_group_price) {
        this.goods_group_price = goods_group_price;
    }

    public int getGoods_salenum() {
        return goods_salenum;
    }

    public void setGoods_salenum(int goods_salenum) {
        this.goods_salenum = goods_salenum;
    }

    public String getGoods_well_evaluate() {
        return goods_well_evaluate;
    }

    public void setGoods_well_evaluate(String goods_well_evaluate) {
        this.goods_well_evaluate = goods_well_evaluate;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made by the caller change this object
     * and its next parceled form.
     */
    public ArrayList<String> getGoods_photos() {
        return goods_photos;
    }

    /**
     * Keeps the given list reference as is, so later changes the caller makes to that list also
     * show up here.
     */
    public void setGoods_photos(ArrayList<String> goods_photos) {
        this.goods_photos = goods_photos;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getGroupcount() {
        return groupcount;
    }

    public void setGroupcount(int groupcount) {
        this.groupcount = groupcount;
    }

    public String getGoods_group_message() {
        return goods_group_message;
    }

    public void setGoods_group_message(String goods_group_message) {
        this.goods_group_message = goods_group_message;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the live list, which is null if it was never set or was parceled as null.
     */
    public ArrayList<ProductInfoSpecRespond> getSpecGroup() {
        return specGroup;
    }

    public void setSpecGroup(ArrayList<ProductInfoSpecRespond> specGroup) {
        this.specGroup = specGroup;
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

    public float getUserIntegral() {
        return userIntegral;
    }

    public void setUserIntegral(float userIntegral) {
        this.userIntegral = userIntegral;
    }

    /**
     * Can return null when no store record was set or one was parceled as null.
     */
    public ProductInfoStoreRespond getStore_info() {
        return store_info;
    }

    public void setStore_info(ProductInfoStoreRespond store_info) {
        this.store_info = store_info;
    }

    public String getGoods_middle_evaluate() {
        return goods_middle_evaluate;
    }

    public void setGoods_middle_evaluate(String goods_middle_evaluate) {
        this.goods_middle_evaluate = goods_middle_evaluate;
    }

    public int getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(int buy_count) {
        this.buy_count = buy_count;
    }

    public int getGoods_choice_type() {
        return goods_choice_type;
    }

    public void setGoods_choice_type(int goods_choice_type) {
        this.goods_choice_type = goods_choice_type;
    }

    public String getTrans_information() {
        return trans_information;
    }

    public void setTrans_information(String trans_information) {
        this.trans_information = trans_information;
    }

    public int getGoods_cod() {
        return goods_cod;
    }

    public void setGoods_cod(int goods_cod) {
        this.goods_cod = goods_cod;
    }

    public int getConsult_count() {
        return consult_count;
    }

    public void setConsult_count(int consult_count) {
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

    public ArrayList<String> getGoods_specs_info() {
        return goods_specs_info;
    }

    public void setGoods_specs_info(ArrayList<String> goods_specs_info) {
        this.goods_specs_info = goods_specs_info;
    }

    public ArrayList<String> getPricelist() {
        return pricelist;
    }

    public void setPricelist(ArrayList<String> pricelist) {
        this.pricelist = pricelist;
    }

    public String getCurrent_city() {
        return current_city;
    }

    public void setCurrent_city(String current_city) {
        this.current_city = current_city;
    }

    public int getEvaluate_count() {
        return evaluate_count;
    }

    public void setEvaluate_count(int evaluate_count) {
        this.evaluate_count = evaluate_count;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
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

    /**
     * Returns the live list, so callers should allow for null as well as an empty list.
     */
    public ArrayList<ProductInfoMarkRespond> getGoodsservices() {
        return goodsservices;
    }

    public void setGoodsservices(ArrayList<ProductInfoMarkRespond> goodsservices) {
        this.goodsservices = goodsservices;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public float getFirstFee() {
        return firstFee;
    }

    public void setFirstFee(float firstFee) {
        this.firstFee = firstFee;
    }

    public float getSecondFee() {
        return secondFee;
    }

    public void setSecondFee(float secondFee) {
        this.secondFee = secondFee;
    }
}
