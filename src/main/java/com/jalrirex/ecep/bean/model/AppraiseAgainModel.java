/*
 * Carries one follow-up review of a goods item in an order. It has setters but no getters, so its
 * private fields can be read back only through reflection.
 */
package com.jalrirex.ecep.bean.model;

import java.util.List;

/**
 * 一个商品的追加评价，由 Gson 写成 evaluateJson 放进请求里，所以字段名就是键名。
 */
public class AppraiseAgainModel {

    private int orderId;
    private int goodsId;
    private String addContent;
    /**
     * The photo list is stored as given; the setter accepts both null and an empty list.
     */
    private List<GoodsReturnImageBean> addEvaPhotos;

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setAddContent(String addContent) {
        this.addContent = addContent;
    }

    public void setAddEvaPhotos(List<GoodsReturnImageBean> addEvaPhotos) {
        this.addEvaPhotos = addEvaPhotos;
    }

    /**
     * 追评图片，与退货图片的格式相同。
     */
    public static class GoodsReturnImageBean extends ReturnImgModel.GoodsReturnImageBean {
    }
}
