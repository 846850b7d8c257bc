// Stand-in for Firebase's common registrar: safeValue makes a value safe for a library version.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {}

    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
