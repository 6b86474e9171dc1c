/*
 * Declares a public type that has no members beyond those Object provides.
 */
package com.jalrirex.ecep.bean.respond.product.search;

public class SearchProductGcsItemRespond {
}
