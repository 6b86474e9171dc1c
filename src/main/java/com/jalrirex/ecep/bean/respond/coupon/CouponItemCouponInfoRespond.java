/*
 * Declares no fields or methods; instances carry no data beyond their type.
 */
package com.jalrirex.ecep.bean.respond.coupon;

public class CouponItemCouponInfoRespond {
}
