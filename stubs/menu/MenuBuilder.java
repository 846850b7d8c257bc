// Stand-in for AppCompat's MenuBuilder: a menu that tells its callbacks when it closes.
package menu;

import java.util.ArrayList;

public class MenuBuilder {
    public final ArrayList<MenuCallback> callbacks = new ArrayList<>();
    private boolean closing;

    public MenuBuilder getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        if (closing) return;
        closing = true;
        for (MenuCallback callback : callbacks) callback.onCloseMenu(this, allMenusAreClosing);
        closing = false;
    }
}
