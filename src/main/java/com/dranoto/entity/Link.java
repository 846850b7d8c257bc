/*
 * A stream address plus the referrer to send when opening it.
 */
package com.dranoto.entity;

import java.util.Collections;
import java.util.Map;

/**
 * One stream address of a channel, with the referrer its host expects.
 */
public class Link {
    private String url;
    private String referrer;

    public String getUrl() {
        return url;
    }

    public String getReferrer() {
        return referrer;
    }

    /** The request headers its host expects: the referrer, when there is one. */
    public Map<String, String> headers() {
        // Both maps are immutable, and the header name uses the HTTP spelling "Referer"; with no
        // referrer, no header is sent.
        return referrer == null ? Collections.emptyMap() : Collections.singletonMap("Referer", referrer);
    }

    @Override
    public String toString() {
        return url;
    }
}
