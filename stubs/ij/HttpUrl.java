// Stand-in for OkHttp's HttpUrl (renamed package ij): wraps okhttp3.HttpUrl.
package ij;

import java.util.ArrayList;

public final class HttpUrl {
    public final okhttp3.HttpUrl url;
    public final ArrayList<String> pathSegments;

    public HttpUrl(okhttp3.HttpUrl url) {
        this.url = url;
        this.pathSegments = new ArrayList<>(url.pathSegments());
    }

    public HttpUrl resolve(String link) {
        okhttp3.HttpUrl resolved = url.resolve(link);
        return resolved == null ? null : new HttpUrl(resolved);
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
