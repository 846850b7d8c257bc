/*
 * Data holder for one frame ad: its page address.
 */
package com.dranoto.entity;

/**
 * The frame ad that runscript.json describes: the page a web view shows.
 */
public class FrameAd {
    public String url;
}
