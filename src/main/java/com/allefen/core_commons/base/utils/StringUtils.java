/*
 * Null-safe emptiness test: null and "" count as empty, " " does not.
 */
package com.allefen.core_commons.base.utils;

public final class StringUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private StringUtils() {
    }
}
