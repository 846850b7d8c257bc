// Stand-in for the player library's media period id (renamed HideControlsRunnable).
package source;

public final class HideControlsRunnable {
    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;

    public HideControlsRunnable(Object periodUid, int adGroupIndex, int adIndexInAdGroup) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }
}
