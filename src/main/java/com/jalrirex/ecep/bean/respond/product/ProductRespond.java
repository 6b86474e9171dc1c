/*
 * Declares an empty product response type with no fields or methods.
 */
package com.jalrirex.ecep.bean.respond.product;

public class ProductRespond {}
