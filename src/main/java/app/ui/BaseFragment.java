/*
 * Gives every page a fixed start-up order through attach. It takes the context from the container,
 * lets the subclass build its view, adds that view, then runs onViewCreated and onResume.
 * Subclasses supply onCreateView and may override the two hooks.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A page of the main pager: it makes its view in a container, is told once the view exists, and
 * marks called when it resumes.
 */
public abstract class BaseFragment {
    public Context context;
    public View rootView;
    public boolean called;

    public Context getContext() {
        return context;
    }

    public abstract View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public void onViewCreated(View view) {
    }

    public void onResume() {
        // An override that skips super leaves called false.
        called = true;
    }

    /** Makes the view in container, then runs onViewCreated and onResume. */
    public final View attach(ViewGroup container) {
        // Set first so getContext already works inside onCreateView.
        context = container.getContext();
        rootView = onCreateView(LayoutInflater.from(context), container);
        // Added before onViewCreated, so the hook sees a view that is already in the hierarchy.
        container.addView(rootView);
        onViewCreated(rootView);
        onResume();
        return rootView;
    }
}
