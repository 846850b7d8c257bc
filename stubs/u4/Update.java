// Stand-in for the app updater library's update info (in the renamed package u4): latest version, its code, the release notes and where to get it.
package u4;

import java.net.URL;

public final class Update {
    public String latestVersion;
    public Integer latestVersionCode;
    public String releaseNotes;
    public URL urlToDownload;
}
