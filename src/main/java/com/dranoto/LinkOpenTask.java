/*
 * Opens a channel link on MainActivity's video view, logging whether this is a first open or a
 * retry.
 */
package com.dranoto;

import android.net.Uri;
import android.util.Log;

import com.dranoto.entity.Link;

/**
 * Kind 15 opens a channel's link on MainActivity's video view, with the headers its host expects.
 */
public final class LinkOpenTask implements Runnable {
    public final int kind;
    public final Object activity;
    public final Link link;
    public final boolean retry;

    public LinkOpenTask(int kind, Object activity, Link link, boolean retry) {
        this.kind = kind;
        this.activity = activity;
        this.link = link;
        this.retry = retry;
    }

    @Override
    public void run() {
        // Every kind takes the default branch, so kind doesn't change what runs.
        switch (kind) {
            default -> {
                // activity must be a MainActivity, or the cast below throws ClassCastException.
                // The link's headers carry its referrer when it has one.
                Log.w("PLAY", (retry ? "retrying " : "opening ") + link.getUrl());
                ((MainActivity) activity).videoView.setVideoURI(Uri.parse(link.getUrl()), link.headers());
            }
        }
    }
}
