/*
 * Declares an empty response type with no fields or methods.
 */
package com.jalrirex.ecep.bean.respond;

public class LogisticsRespond {
}
