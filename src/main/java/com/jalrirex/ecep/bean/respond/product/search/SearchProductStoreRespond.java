/*
 * Declares a public type with no fields, methods or constructors of its own.
 */
package com.jalrirex.ecep.bean.respond.product.search;

public class SearchProductStoreRespond {
}
