package com.wa.sdk.social.model;

/**
 * Content to share: a link.
 */
public class WAShareContent {

    private final String contentUrl;

    public WAShareContent(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }
}
