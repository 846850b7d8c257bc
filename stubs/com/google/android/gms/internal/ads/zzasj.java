// Stand-in for Volley's CacheDispatcher thread (renamed zzasj): quit tells it to quit.
package com.google.android.gms.internal.ads;

public class zzasj extends Thread {
    public volatile boolean quit;
}
