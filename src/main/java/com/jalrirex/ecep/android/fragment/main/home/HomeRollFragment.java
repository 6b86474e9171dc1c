/*
 * Declares an empty class with no fields or methods.
 */
package com.jalrirex.ecep.android.fragment.main.home;

public class HomeRollFragment {
}
