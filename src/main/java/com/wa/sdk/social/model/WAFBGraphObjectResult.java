package com.wa.sdk.social.model;

import com.wa.sdk.common.model.WAResult;

import java.util.List;

/**
 * Result of a Facebook graph object query: the object ids.
 */
public class WAFBGraphObjectResult extends WAResult {

    private final List<String> objectIds;

    public WAFBGraphObjectResult(int code, String message, List<String> objectIds) {
        super(code, message);
        this.objectIds = objectIds;
    }

    public List<String> getObjectIds() {
        return objectIds;
    }
}
