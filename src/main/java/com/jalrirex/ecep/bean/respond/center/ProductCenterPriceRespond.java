package com.jalrirex.ecep.bean.respond.center;

/**
 * ProductCenterRespond 的价格项；没有代码读取它的内容。
 */
public class ProductCenterPriceRespond {
}
