/*
 * Holds one review entry with its photos, follow-up text, reply and reviewer details, as plain
 * mutable data with no logic. The two photo lists are stored and returned as ArrayList references,
 * so they can be null and are not copied. addTime is a string while addeva_time is a long, so the
 * two times need conversion before they can be compared.
 */
package com.jalrirex.ecep.bean.respond.product.info;

import java.util.ArrayList;

public class ProductInfoCommentItemRespond {

    private String addTime;
    private String addeva_info;
    /**
     * Declared as ArrayList and not List, so the setter accepts only an ArrayList. Any other List
     * must be copied into one first.
     */
    private ArrayList<String> addeva_photos;
    private long addeva_time;
    /**
     * An int with no fixed set of values enforced here. If never set, it reads as 0.
     */
    private int additional;
    private String content;
    private ArrayList<String> evaluate_photos;
    private int goods_num;
    private String goods_spec;
    private String reply;
    /**
     * Only a string, not a user object. The photo is kept separately in user_photo.
     */
    private String user;
    private String user_photo;

    public ArrayList<String> getAddeva_photos() {
        // Returns the stored list itself, or null. Adding to it changes this entry.
        return addeva_photos;
    }

    public void setAddeva_photos(ArrayList<String> addeva_photos) {
        this.addeva_photos = addeva_photos;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public ArrayList<String> getEvaluate_photos() {
        // Same reference behavior as getAddeva_photos: it may be null, and it is not a copy.
        return evaluate_photos;
    }

    public void setEvaluate_photos(ArrayList<String> evaluate_photos) {
        this.evaluate_photos = evaluate_photos;
    }

    public String getAddeva_info() {
        return addeva_info;
    }

    public void setAddeva_info(String addeva_info) {
        this.addeva_info = addeva_info;
    }

    public int getAdditional() {
        return additional;
    }

    public void setAdditional(int additional) {
        this.additional = additional;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public long getAddeva_time() {
        return addeva_time;
    }

    public void setAddeva_time(long addeva_time) {
        this.addeva_time = addeva_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
