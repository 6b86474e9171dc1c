/*
 * Empty class with no fields, constructors or methods declared.
 */
package com.jalrirex.ecep.data.temp;

public class TempData {
}
