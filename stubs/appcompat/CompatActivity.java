// Stand-in for AppCompat's AppCompatActivity: an activity whose decor action bar can be hidden by the app.
package appcompat;

import android.app.ActionBar;
import android.app.Activity;

public class CompatActivity extends Activity {
    private DecorActionBar decorActionBar;

    public DecorActionBar decorActionBar() {
        if (decorActionBar == null) decorActionBar = new DecorActionBar(getActionBar());
        return decorActionBar;
    }

    /** The window's action bar; hiddenByApp says whether the app hid it. */
    public static final class DecorActionBar {
        public final ActionBar bar;
        public boolean hiddenByApp;

        DecorActionBar(ActionBar bar) {
            this.bar = bar;
        }

        /** Shows or hides the bar as hiddenByApp says. */
        public void updateVisibility(boolean fromSystem) {
            if (bar == null) return;
            if (hiddenByApp) bar.hide();
            else bar.show();
        }
    }
}
