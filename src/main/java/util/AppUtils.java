/*
 * Static helpers: one builds a plain-text send intent carrying the app's store page and shows a
 * chooser; the other loads a drawable from a context.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.dranoto.App;

/**
 * The app's share intent, and drawables by id.
 */
public final class AppUtils {
    private AppUtils() {}

    /** Offers the app's store link to another app. */
    public static void shareApp() {
        App app = App.instance;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + app.getPackageName());
        // A null title leaves the chooser with the platform's default title.
        Intent chooser = Intent.createChooser(send, null);
        // Required because the chooser is started from the application object rather than from an
        // activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(chooser);
    }

    public static Drawable getDrawable(Context context, int id) {
        // An unknown id makes this throw Resources.NotFoundException.
        return context.getDrawable(id);
    }
}
