/*
 * Channel data read from JSON: a name plus its links, with link helpers that treat a missing list
 * as empty.
 */
package com.dranoto.entity;

import java.util.ArrayList;

/**
 * A TV channel as the channel API lists it: a name and its stream links.
 */
public class Channel {
    /**
     * Has no setter; it is filled when Gson builds the object, as loadSavedChannels does.
     */
    private String name;
    public ArrayList<Link> links;

    public String getName() {
        return name;
    }

    /**
     * The first link, or null when the channel has none.
     */
    public Link getLink() {
        return getLinkCount() == 0 ? null : links.get(0);
    }

    public int getLinkCount() {
        // Null links count as 0, which lets getLink return null instead of throwing.
        return links == null ? 0 : links.size();
    }

    public void setLinks(ArrayList<Link> links) {
        this.links = links;
    }

    @Override
    public String toString() {
        // The links part prints each link's URL, since Link.toString returns it.
        return name + " " + links;
    }
}
