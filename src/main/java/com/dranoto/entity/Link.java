package com.dranoto.entity;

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

    @Override
    public String toString() {
        return url;
    }
}
