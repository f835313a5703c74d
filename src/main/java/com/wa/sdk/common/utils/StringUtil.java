package com.wa.sdk.common.utils;

public final class StringUtil {

    private StringUtil() {}

    /**
     * @return true if the string is null or has no characters
     */
    public static boolean isEmpty(String str) {
        return null == str || str.length() == 0;
    }
}
