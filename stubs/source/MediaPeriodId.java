// Stand-in for the player library's media period id.
package source;

import java.util.Objects;

public final class MediaPeriodId {
    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;

    public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    /** Ids are values: equal when their three fields are. */
    @Override
    public boolean equals(Object o) {
        // ExoPlayer's id also compares windowSequenceNumber.
        return o instanceof MediaPeriodId other && Objects.equals(periodUid, other.periodUid)
                && adGroupIndex == other.adGroupIndex && adIndexInAdGroup == other.adIndexInAdGroup;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, adGroupIndex, adIndexInAdGroup);
    }
}
