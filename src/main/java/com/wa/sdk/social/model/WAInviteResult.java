package com.wa.sdk.social.model;

import com.wa.sdk.common.model.WAResult;

import java.util.List;

/**
 * Result of a game invite: the request id and its recipients.
 */
public class WAInviteResult extends WAResult {

    private final String requestId;
    private final List<String> recipients;

    public WAInviteResult(int code, String message, String requestId, List<String> recipients) {
        super(code, message);
        this.requestId = requestId;
        this.recipients = recipients;
    }

    public String getRequestId() {
        return requestId;
    }

    public List<String> getRecipients() {
        return recipients;
    }
}
