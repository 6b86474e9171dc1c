/*
 * Holds one entry of a product search page as a plain bean: all 26 fields are Strings, each read
 * and written through a matching getter and setter with no checks or conversion. Prices, sale
 * counts, stock and times therefore arrive and leave as text, and any numeric use needs parsing by
 * the caller. The class is not Parcelable and has only Java's default constructor, so a new
 * instance starts with every field null.
 */
package com.jalrirex.ecep.bean.respond.product.search;

public class SearchProductPageItemRespond {
    /**
     * vo_id is a String here, while SearchProductRespond keeps an int id, so matching entries
     * across the two types needs a conversion.
     */
    private String vo_id;
    private String vo_title;
    private String vo_content;
    private String vo_type;
    private String vo_cat;
    private String vo_url;
    private String vo_rate;
    /**
     * Kept as text; this class fixes no time format or unit for it.
     */
    private String vo_add_time;
    /**
     * The count fields are text, so Integer.parseInt on them throws NumberFormatException for null
     * or non-numeric values.
     */
    private String vo_goods_salenum;
    private String vo_goods_collect;
    private String vo_well_evaluate;
    /**
     * vo_store_price and vo_cost_price are text, so arithmetic or sorting needs Float.parseFloat,
     * which throws on null or non-numeric input.
     */
    private String vo_store_price;
    private String vo_cost_price;
    private String vo_goods_inventory;
    private String vo_goods_type;
    private String vo_goods_evas;
    private String vo_goods_cod;
    /**
     * A single String, as is vo_photos_url below, unlike the photo list held by
     * SearchProductRespond.
     */
    private String vo_main_photo_url;
    private String vo_photos_url;
    private String vo_goods_area;
    private String vo_goods_brandname;
    private String vo_goods_class;
    private String vo_goods_transfee;
    private String vo_store_username;
    /**
     * Kept as text rather than a boolean, so any test of it must compare string values.
     */
    private String vo_whether_active;
    private String vo_f_sale_type;

    public String getVo_id() {
        return vo_id;
    }

    public void setVo_id(String vo_id) {
        this.vo_id = vo_id;
    }

    public String getVo_title() {
        return vo_title;
    }

    public void setVo_title(String vo_title) {
        this.vo_title = vo_title;
    }

    public String getVo_content() {
        return vo_content;
    }

    public void setVo_content(String vo_content) {
        this.vo_content = vo_content;
    }

    public String getVo_type() {
        return vo_type;
    }

    public void setVo_type(String vo_type) {
        this.vo_type = vo_type;
    }

    public String getVo_cat() {
        return vo_cat;
    }

    public void setVo_cat(String vo_cat) {
        this.vo_cat = vo_cat;
    }

    public String getVo_url() {
        return vo_url;
    }

    public void setVo_url(String vo_url) {
        this.vo_url = vo_url;
    }

    public String getVo_rate() {
        return vo_rate;
    }

    public void setVo_rate(String vo_rate) {
        this.vo_rate = vo_rate;
    }

    public String getVo_add_time() {
        return vo_add_time;
    }

    public void setVo_add_time(String vo_add_time) {
        this.vo_add_time = vo_add_time;
    }

    public String getVo_goods_salenum() {
        return vo_goods_salenum;
    }

    public void setVo_goods_salenum(String vo_goods_salenum) {
        this.vo_goods_salenum = vo_goods_salenum;
    }

    public String getVo_goods_collect() {
        return vo_goods_collect;
    }

    public void setVo_goods_collect(String vo_goods_collect) {
        this.vo_goods_collect = vo_goods_collect;
    }

    public String getVo_well_evaluate() {
        return vo_well_evaluate;
    }

    public void setVo_well_evaluate(String vo_well_evaluate) {
        this.vo_well_evaluate = vo_well_evaluate;
    }

    /**
     * Returns the raw text with no formatting or rounding applied.
     */
    public String getVo_store_price() {
        return vo_store_price;
    }

    /**
     * Accepts any text, including null; nothing checks that it is numeric.
     */
    public void setVo_store_price(String vo_store_price) {
        this.vo_store_price = vo_store_price;
    }

    public String getVo_cost_price() {
        return vo_cost_price;
    }

    public void setVo_cost_price(String vo_cost_price) {
        this.vo_cost_price = vo_cost_price;
    }

    public String getVo_goods_inventory() {
        return vo_goods_inventory;
    }

    public void setVo_goods_inventory(String vo_goods_inventory) {
        this.vo_goods_inventory = vo_goods_inventory;
    }

    public String getVo_goods_type() {
        return vo_goods_type;
    }

    public void setVo_goods_type(String vo_goods_type) {
        this.vo_goods_type = vo_goods_type;
    }

    public String getVo_goods_evas() {
        return vo_goods_evas;
    }

    public void setVo_goods_evas(String vo_goods_evas) {
        this.vo_goods_evas = vo_goods_evas;
    }

    public String getVo_goods_cod() {
        return vo_goods_cod;
    }

    public void setVo_goods_cod(String vo_goods_cod) {
        this.vo_goods_cod = vo_goods_cod;
    }

    public String getVo_main_photo_url() {
        return vo_main_photo_url;
    }

    public void setVo_main_photo_url(String vo_main_photo_url) {
        this.vo_main_photo_url = vo_main_photo_url;
    }

    public String getVo_photos_url() {
        return vo_photos_url;
    }

    public void setVo_photos_url(String vo_photos_url) {
        this.vo_photos_url = vo_photos_url;
    }

    public String getVo_goods_area() {
        return vo_goods_area;
    }

    public void setVo_goods_area(String vo_goods_area) {
        this.vo_goods_area = vo_goods_area;
    }

    public String getVo_goods_brandname() {
        return vo_goods_brandname;
    }

    public void setVo_goods_brandname(String vo_goods_brandname) {
        this.vo_goods_brandname = vo_goods_brandname;
    }

    public String getVo_goods_class() {
        return vo_goods_class;
    }

    public void setVo_goods_class(String vo_goods_class) {
        this.vo_goods_class = vo_goods_class;
    }

    public String getVo_goods_transfee() {
        return vo_goods_transfee;
    }

    public void setVo_goods_transfee(String vo_goods_transfee) {
        this.vo_goods_transfee = vo_goods_transfee;
    }

    public String getVo_store_username() {
        return vo_store_username;
    }

    public void setVo_store_username(String vo_store_username) {
        this.vo_store_username = vo_store_username;
    }

    public String getVo_whether_active() {
        return vo_whether_active;
    }

    public void setVo_whether_active(String vo_whether_active) {
        this.vo_whether_active = vo_whether_active;
    }

    public String getVo_f_sale_type() {
        return vo_f_sale_type;
    }

    public void setVo_f_sale_type(String vo_f_sale_type) {
        this.vo_f_sale_type = vo_f_sale_type;
    }
}
