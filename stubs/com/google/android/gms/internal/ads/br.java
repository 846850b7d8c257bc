// Stand-in for Guava's ImmutableList (renamed br).
package com.google.android.gms.internal.ads;

import java.util.AbstractList;

public class br extends AbstractList<Object> implements gq {
    private final Object[] items;

    br(Object[] items) {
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
