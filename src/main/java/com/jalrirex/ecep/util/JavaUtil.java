/*
 * Null-safe emptiness checks: a null array or collection counts as empty, the same as one with no
 * elements.
 */
package com.jalrirex.ecep.util;

import java.util.Collection;

public class JavaUtil {

    private JavaUtil() {
    }

    public static boolean isEmpty(Object[] objects) {
        return objects == null || objects.length == 0;
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
