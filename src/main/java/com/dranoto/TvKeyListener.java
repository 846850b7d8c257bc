/*
 * Handles keys in the TV channel list, closing the panel on RIGHT or BACK while it is open.
 */
package com.dranoto;

import android.view.KeyEvent;
import android.view.View;

/**
 * Keys inside the TV's channel list: RIGHT or BACK closes the open panel; the others move through
 * the rows as usual.
 */
public final class TvKeyListener implements View.OnKeyListener {
    public final TvMainActivity activity;

    public TvKeyListener(TvMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Key-up events, and any key while the panel is hidden, return false so normal handling
        // goes on.
        if (event.getAction() != KeyEvent.ACTION_DOWN || !activity.panelVisible) return false;
        if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT && keyCode != KeyEvent.KEYCODE_BACK) return false;
        activity.hideChannelPanel();
        // Returning true consumes the key, so BACK closes the panel instead of reaching the
        // activity.
        return true;
    }
}
