/*
 * Public constant array naming four HTTP request methods.
 */
package com.jalrirex.ecep.http;

public class HttpConfig {
    public static final String[] RequestMethods = {"GET", "POST", "PUT", "DELETE"};
}
