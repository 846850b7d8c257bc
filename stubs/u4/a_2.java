// Stand-in for the app updater library's update info (renamed u4.a_2): latest version, its code, the release notes and where to get it.
package u4;

import java.net.URL;

public final class a_2 {
    public String a;
    public Integer b;
    public String c;
    public URL d;
}
