// Stand-in for Firebase Messaging's intent service (renamed): a finishes the handling of an intent.
package va;

import android.content.Intent;

public interface f_2 {
    void a(Intent intent);
}
