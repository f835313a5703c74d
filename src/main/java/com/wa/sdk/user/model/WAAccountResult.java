package com.wa.sdk.user.model;

import com.wa.sdk.common.model.WAResult;

import java.util.Map;

/**
 * The bound third-party accounts: platform -> platform user id.
 */
public class WAAccountResult extends WAResult {

    private final Map<String, String> accounts;

    public WAAccountResult(int code, String message, Map<String, String> accounts) {
        super(code, message);
        this.accounts = accounts;
    }

    public Map<String, String> getAccounts() {
        return accounts;
    }
}
