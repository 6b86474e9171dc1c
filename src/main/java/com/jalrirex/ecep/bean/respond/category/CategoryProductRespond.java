package com.jalrirex.ecep.bean.respond.category;

import java.util.List;

/**
 * 代码	String	执行结果代码:（code:100 请求成功)
 goods_Carousel_figure	Json Array
 goods_carousel_figure_id	String	商品头部广告ID
 goods_carousel_figure_photoes	String	轮播图片 例（{"src":"\/store\/noGoods\/groupbuy.png"}）
 goods_list	Json Array	商品列表
 goods_name	String	商品名称
 goods_current_price	
 price	float	商品原价
 groupprice	Float	商品现价
 mobile_hot	Int	商品热文想
 goods_salenum	Int	商品的总销量
 evaluate	String	商品评论数
 goods_main_photo	String	商品主图
 group_count	int	商品ID
 id	String	商品ID
 status	String	物流情况：包邮、可货到付款……(现在时候地址是全国所以暂定包邮)
 buy_count	Int	参与团购人数
 goods_group_message	String	团购特色介绍
 groupType	Int	是否参与了团购活动
 （1：参与团购活动，2：不参与团购活动）
 请求异常提示：无响应数据(数据请求完成)
 */
public class CategoryProductRespond {
    private String code;// 代码	String	执行结果代码:（code:100 请求成功)

    private List<CategoryProductBannerRespond> goods_Carousel_figure;
    private List<CategoryProductItemRespond> goods_list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<CategoryProductItemRespond> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<CategoryProductItemRespond> goods_list) {
        this.goods_list = goods_list;
    }

    public List<CategoryProductBannerRespond> getGoods_Carousel_figure() {
        return goods_Carousel_figure;
    }

    public void setGoods_Carousel_figure(List<CategoryProductBannerRespond> goods_Carousel_figure) {
        this.goods_Carousel_figure = goods_Carousel_figure;
    }
}
