/*
 * Callback that reports whether a state is now enabled or disabled.
 */
package player;

public interface OnStateChangedListener {

    void onStateChanged(boolean enabled);

}
