/*
 * Holds one carousel entry for a product: an id and its photo data, both kept as plain strings and
 * left null when they are never set.
 */
package com.jalrirex.ecep.bean.respond.category;

/**
 * 商品详情中的广告图片
 */
public class CategoryProductBannerRespond {
    private String goods_carousel_figure_id;
    /**
     * Stored unparsed; any structure inside the string is left to the caller.
     */
    private String goods_carousel_figure_photoes;

    public String getGoods_carousel_figure_id() {
        return goods_carousel_figure_id;
    }

    public void setGoods_carousel_figure_id(String goods_carousel_figure_id) {
        this.goods_carousel_figure_id = goods_carousel_figure_id;
    }

    public String getGoods_carousel_figure_photoes() {
        return goods_carousel_figure_photoes;
    }

    public void setGoods_carousel_figure_photoes(String goods_carousel_figure_photoes) {
        this.goods_carousel_figure_photoes = goods_carousel_figure_photoes;
    }
}
