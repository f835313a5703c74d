/*
 * Holds the build string that WAConstants.TAG appends to its tag.
 */
package com.wa.sdk;

public class WASdkInterfaceVersion {
    public static final String BUILD = "3.4.2";

    private WASdkInterfaceVersion() {}
}
