package app.channels;

import android.view.View;

import app.share.ShareAction;

/**
 * Stateless; every click calls ShareAction.start.
 */
public final class ShareButtonClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(final View view) {
        ShareAction.start();
    }
}
