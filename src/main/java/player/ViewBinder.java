/*
 * Binds a PlayerView surface to an Android View.
 */
package player;

import android.view.View;

public interface ViewBinder {
    void bind(PlayerView surface, View view);
}
