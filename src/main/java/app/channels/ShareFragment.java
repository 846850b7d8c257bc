/*
 * Fragment that inflates the share layout and connects its vrButton to ShareButtonClickListener so
 * that a tap shares the app.
 */
package app.channels;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.BaseFragment;

import com.dranoto.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class ShareFragment extends BaseFragment
{
    @Override
    public final void onResume() {
        this.called = true;
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_share, viewGroup, false);
        ((FancyButton)inflate.findViewById(R.id.vrButton)).setOnClickListener(new ShareButtonClickListener());
        return inflate;
    }
}
