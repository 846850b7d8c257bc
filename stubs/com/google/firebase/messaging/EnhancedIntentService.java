// Stand-in for Firebase Messaging's EnhancedIntentService: finishTask ends the handling of an intent.
package com.google.firebase.messaging;

import android.content.Intent;

public interface EnhancedIntentService {
    void finishTask(Intent intent);
}
