// Stand-in for AppCompat's menu presenter callback marker (renamed AdWebChromeClient).
package actionmenu;

public interface AdWebChromeClient {
}
