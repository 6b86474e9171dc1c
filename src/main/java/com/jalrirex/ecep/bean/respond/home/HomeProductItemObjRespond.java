/*
 * Plain bean of ten String fields for one home page item, each getter returning the stored value
 * with no parsing.
 */
package com.jalrirex.ecep.bean.respond.home;

/**
 * 首页模板一段里的一项（轮播图、分类图标、商品卡片等）；全部字段都是文本。
 */
public class HomeProductItemObjRespond {
    /**
     * id and goodsId are separate fields and can hold different values.
     */
    private String id;
    private String remark;
    private String pictureUrl;
    /**
     * link is kept as raw text; nothing here checks its format.
     */
    private String link;
    private String mobileHot;
    private String name;
    /**
     * groupCount, salePrice and salesCount are Strings, so any arithmetic or numeric formatting
     * needs a parse that first handles null or non-numeric text.
     */
    private String groupCount;
    private String salePrice;
    private String salesCount;
    private String goodsId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getMobileHot() {
        return mobileHot;
    }

    public void setMobileHot(String mobileHot) {
        this.mobileHot = mobileHot;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(String groupCount) {
        this.groupCount = groupCount;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(String salesCount) {
        this.salesCount = salesCount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
