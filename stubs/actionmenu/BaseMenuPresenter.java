// Stand-in for AppCompat's BaseMenuPresenter: the menu it presents and its callback.
package actionmenu;

import menu.MenuBuilder;
import menu.MenuCallback;

public class BaseMenuPresenter {
    public MenuBuilder menu;
    public MenuCallback callback;
}
