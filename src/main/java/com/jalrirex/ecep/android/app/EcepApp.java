/*
 * Application class that adds nothing to BaseApp.
 */
package com.jalrirex.ecep.android.app;

public class EcepApp extends BaseApp {
}
