// Stand-in for AndroidX's font provider query wrapper. Its package is not "fonts": a fonts/ folder on the class path would hide the fonts Robolectric's native graphics read from there.
package fontprovider;

import android.database.Cursor;
import android.net.Uri;

public interface FontQueryWrapper {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
