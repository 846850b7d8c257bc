/*
 * Callback that receives a layout's width and height after it changes.
 */
package layout;

public interface LayoutListener {
    void onLayoutChanged(int layoutWidth, int layoutHeight);
}
