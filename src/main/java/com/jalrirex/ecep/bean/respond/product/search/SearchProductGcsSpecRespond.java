/*
 * Declares a public type with no state and no behaviour of its own.
 */
package com.jalrirex.ecep.bean.respond.product.search;

public class SearchProductGcsSpecRespond {
}
