// Stand-in for AppCompat's menu presenter callback marker (named by use).
package actionmenu;

public interface MenuCallbackMarker {
}
