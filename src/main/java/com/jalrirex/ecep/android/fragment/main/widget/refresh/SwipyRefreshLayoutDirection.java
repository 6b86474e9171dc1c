/*
 * Enumerates the three refresh pull directions, each tied to an int code, and maps a code back to
 * its constant.
 */
package com.jalrirex.ecep.android.fragment.main.widget.refresh;

public enum SwipyRefreshLayoutDirection {
    TOP(0), BOTTOM(1), BOTH(2);

    private int mValue;

    SwipyRefreshLayoutDirection(int value) {
        mValue = value;
    }

    public static SwipyRefreshLayoutDirection getFromInt(int value) {
        for (SwipyRefreshLayoutDirection direction : SwipyRefreshLayoutDirection.values()) {
            if (direction.mValue == value) {
                return direction;
            }
        }
        // Unmatched codes fall back to BOTH, so 7 yields BOTH.
        return BOTH;
    }
}
