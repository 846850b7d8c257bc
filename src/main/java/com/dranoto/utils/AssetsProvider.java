/*
 * Content provider that serves app assets as file descriptors and supports no other operation.
 * Queries, inserts and type lookups return null, and updates and deletes report zero rows.
 */
package com.dranoto.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public class AssetsProvider extends ContentProvider {
    @Override
    public final boolean onCreate() {
        return false;
    }

    @Override
    public final AssetFileDescriptor openAssetFile(Uri uri, String mode)
            throws FileNotFoundException {
        AssetManager am = getContext().getAssets();
        // Only the last path segment is used, so a URI ending in /media/clip.mp4 opens clip.mp4
        // from the asset root; the mode argument is ignored.
        String file_name = uri.getLastPathSegment();
        if (file_name == null) throw new FileNotFoundException();
        try {
            // openFd works only for assets stored uncompressed; a missing or compressed asset ends
            // in the catch, and the method returns null.
            return am.openFd(file_name);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return null;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }
}
