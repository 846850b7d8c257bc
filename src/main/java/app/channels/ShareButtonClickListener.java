/*
 * Click listener set on the share fragment's button; it ignores the clicked view.
 */
package app.channels;

import android.view.View;

import util.AppUtils;

/**
 * Stateless; every click calls AppUtils.shareApp.
 */
public final class ShareButtonClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(final View view) {
        AppUtils.shareApp();
    }
}
