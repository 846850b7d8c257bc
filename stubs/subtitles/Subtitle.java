// Stand-in for ExoPlayer's Subtitle: timed events and their items.
package subtitles;

import java.util.List;

public interface Subtitle {
    int getNextEventTimeIndex(long timeUs);

    long getEventTime(int index);

    int getEventTimeCount();

    List<?> getItems(long timeUs);
}
