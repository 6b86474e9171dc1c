/*
 * Holds one product hit from search as a plain bean with direct getters and setters and no
 * validation. Each hit carries a score, sales count, creation time, hit id, store price, name,
 * photo list and numeric id.
 */
package com.jalrirex.ecep.bean.respond.product.search;

import java.util.ArrayList;

public class SearchProductRespond{
    private int score;
    private int salesCount;
    /**
     * A long; nothing in this class fixes its unit or epoch.
     */
    private long createTime;
    private String hitId;
    private float storePrice;
    private String name;
    private ArrayList<String> photo;
    private int id;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getHitId() {
        return hitId;
    }

    public void setHitId(String hitId) {
        this.hitId = hitId;
    }

    public float getStorePrice() {
        return storePrice;
    }

    public void setStorePrice(float storePrice) {
        this.storePrice = storePrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this object; it is null until
     * set.
     */
    public ArrayList<String> getPhoto() {
        return photo;
    }

    public void setPhoto(ArrayList<String> photo) {
        this.photo = photo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
