/*
 * Holds one entry of a collected-products list, with numeric fields kept as primitives, so an
 * unset value reads as 0 rather than null. Getters and setters pass values straight through, with
 * no checks or conversion. Prices are floats, which cannot hold most two-decimal amounts exactly
 * (0.1 becomes a nearby binary value), so showing them needs rounding to two places.
 */
package com.jalrirex.ecep.bean.respond.collect;

public class ProductCollectItemRespond {

    /**
     * Has no note. Its default of 0 is what an entry shows when the value was never set.
     */
    private int goods_status;
    /**
     * A long with a default of 0, so an entry with no time set reads as 0.
     */
    private long addTime;               //添加时间
    /**
     * This field and price share the same note, and the class never relates them, so the caller
     * decides which one to show.
     */
    private float goods_price;          //售价
    private float price;                //售价
    private String goods_photo;          //商品的照片
    private String name;                 //商品的名称
    private int goods_id;               //商品的id
    private int goods_salenum;          //销售量
    private String goods_group_message; //购物的限制说明
    /**
     * An unset value reads as 0.0, which looks the same as a real price of zero.
     */
    private float goods_group_price;    //如果是团购的话这个里面的是团购的价格
    /**
     * An int, so values other than the two in the note are stored without complaint.
     */
    private int goods_mobile_hot;       //是否是热销的东西 0 不是 1 是
    /**
     * Stores an id rather than a true or false flag. Its default of 0 is also what an uncollected
     * entry would read if the value is left unset.
     */
    private int favorite_id;            //本商品是否已收藏(值收藏ID)

    public int getGoods_status() {
        return goods_status;
    }

    public void setGoods_status(int goods_status) {
        this.goods_status = goods_status;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public float getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(float goods_price) {
        this.goods_price = goods_price;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getGoods_photo() {
        return goods_photo;
    }

    public void setGoods_photo(String goods_photo) {
        this.goods_photo = goods_photo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_group_message() {
        return goods_group_message;
    }

    public void setGoods_group_message(String goods_group_message) {
        this.goods_group_message = goods_group_message;
    }

    public float getGoods_group_price() {
        return goods_group_price;
    }

    public void setGoods_group_price(float goods_group_price) {
        this.goods_group_price = goods_group_price;
    }

    public int getGoods_mobile_hot() {
        return goods_mobile_hot;
    }

    public void setGoods_mobile_hot(int goods_mobile_hot) {
        this.goods_mobile_hot = goods_mobile_hot;
    }

    public int getFavorite_id() {
        return favorite_id;
    }

    public void setFavorite_id(int favorite_id) {
        this.favorite_id = favorite_id;
    }

    public int getGoods_salenum() {
        return goods_salenum;
    }

    public void setGoods_salenum(int goods_salenum) {
        this.goods_salenum = goods_salenum;
    }


}
