// Stand-in for Guava's ImmutableList, as Google Mobile Ads bundles it (renamed br).
package com.google.android.gms.internal.ads;

import java.util.AbstractList;

public class ImmutableList extends AbstractList<Object> {
    private final Object[] items;

    ImmutableList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
