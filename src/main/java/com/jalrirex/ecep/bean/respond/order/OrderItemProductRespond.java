package com.jalrirex.ecep.bean.respond.order;

/**
 * 订单列表里一个订单的商品，与订单详情的商品是同一种数据。
 */
public class OrderItemProductRespond extends OrderDetailRespond.OrderDetailGoodsRespond {
}
