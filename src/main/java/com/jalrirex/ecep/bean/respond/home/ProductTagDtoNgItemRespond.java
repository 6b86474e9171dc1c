package com.jalrirex.ecep.bean.respond.home;

/**
 * ngItems 的一项，与 HomeObjRespond 的 ngItems 是同一种数据。
 */
public class ProductTagDtoNgItemRespond extends HomeProductTagObjRespond {
}
