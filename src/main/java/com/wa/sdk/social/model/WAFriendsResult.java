package com.wa.sdk.social.model;

import com.wa.sdk.common.model.WAResult;

import java.util.List;

/**
 * Result of a friends query.
 */
public class WAFriendsResult extends WAResult {

    private final List<String> friends;

    public WAFriendsResult(int code, String message, List<String> friends) {
        super(code, message);
        this.friends = friends;
    }

    public List<String> getFriends() {
        return friends;
    }
}
