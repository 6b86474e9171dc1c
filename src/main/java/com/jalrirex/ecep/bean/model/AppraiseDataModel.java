/*
 * Carries one review of a goods item in an order, with three integer scores, text and photos. Like
 * the follow-up model, it has only setters, so its fields can be read back only through
 * reflection.
 */
package com.jalrirex.ecep.bean.model;

import java.util.List;

/**
 * 一个商品的评价，由 Gson 写成 evaluateJson 放进请求里，所以字段名就是键名。
 */
public class AppraiseDataModel {

    private int orderId;
    private int goodsId;
    /**
     * The three scores are stored exactly as passed; no setter limits their range.
     */
    private int descriptionScore;
    private int shipScore;
    private int serviceScore;
    private String content;
    /**
     * Uses this class's own nested photo type, which adds nothing to the return-image bean it
     * extends.
     */
    private List<GoodsReturnImageBean> evaluatePhotos;

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setDescriptionScore(int descriptionScore) {
        this.descriptionScore = descriptionScore;
    }

    public void setShipScore(int shipScore) {
        this.shipScore = shipScore;
    }

    public void setServiceScore(int serviceScore) {
        this.serviceScore = serviceScore;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEvaluatePhotos(List<GoodsReturnImageBean> evaluatePhotos) {
        this.evaluatePhotos = evaluatePhotos;
    }

    /**
     * 评价图片，与退货图片的格式相同。
     */
    public static class GoodsReturnImageBean extends ReturnImgModel.GoodsReturnImageBean {
    }
}
