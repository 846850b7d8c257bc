// Stand-in for Firebase's library version extractor (the common registrar's extractors in one class): kind picks the platform value.
package com.google.firebase.platforminfo;

public final class VersionExtractor {
    public final int kind;

    public VersionExtractor(int kind) {
        this.kind = kind;
    }
}
