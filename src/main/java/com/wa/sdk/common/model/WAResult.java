package com.wa.sdk.common.model;

/**
 * Result of a call: a code and a message.
 */
public class WAResult {

    private final int code;
    private final String message;

    public WAResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
