package com.wa.sdk.social.model;

import com.wa.sdk.common.model.WAResult;

/**
 * Result of a share: the id of the shared post.
 */
public class WAShareResult extends WAResult {

    private final String postId;

    public WAShareResult(int code, String message, String postId) {
        super(code, message);
        this.postId = postId;
    }

    public String getPostId() {
        return postId;
    }
}
