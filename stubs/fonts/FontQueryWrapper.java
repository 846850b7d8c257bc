// Stand-in for AndroidX's font provider query wrapper.
package fonts;

import android.database.Cursor;
import android.net.Uri;

public interface FontQueryWrapper {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
