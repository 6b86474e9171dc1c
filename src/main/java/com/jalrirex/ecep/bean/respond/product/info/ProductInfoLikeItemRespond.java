/*
 * Plain bean for one recommended product, holding an int id, a name, a main photo string and a
 * float price.
 */
package com.jalrirex.ecep.bean.respond.product.info;

/**
 * 猜你喜欢的一个商品。
 */
public class ProductInfoLikeItemRespond {
    private int id;
    private String name;
    /**
     * The snake_case name gives accessors that map to the JSON key goods_main_photo as written.
     */
    private String goods_main_photo;
    /**
     * The price is a float, so cent amounts are not exact. Format it for display instead of doing
     * exact arithmetic.
     */
    private float price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoods_main_photo() {
        return goods_main_photo;
    }

    public void setGoods_main_photo(String goods_main_photo) {
        this.goods_main_photo = goods_main_photo;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
