// Stand-in for the player library's audio renderer listener.
package audio;

import playback.PlayerCounters;

public interface AudioRendererListener {
    void onCountersChanged(PlayerCounters counters);
}
