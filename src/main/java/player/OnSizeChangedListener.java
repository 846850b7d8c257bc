/*
 * Callback that receives a new width and height after a size change.
 */
package player;

public interface OnSizeChangedListener {

    void onSizeChanged(int width, int height);

}
