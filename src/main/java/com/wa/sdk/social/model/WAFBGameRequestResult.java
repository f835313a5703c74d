package com.wa.sdk.social.model;

import com.wa.sdk.common.model.WAResult;

import java.util.List;

/**
 * Result of a Facebook game request query: the request ids.
 */
public class WAFBGameRequestResult extends WAResult {

    private final List<String> requestIds;

    public WAFBGameRequestResult(int code, String message, List<String> requestIds) {
        super(code, message);
        this.requestIds = requestIds;
    }

    public List<String> getRequestIds() {
        return requestIds;
    }
}
