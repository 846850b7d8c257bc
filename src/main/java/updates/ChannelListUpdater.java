package updates;

import common.HandlerListener;
import common.PlayerEvent;

/**
 * One runnable class with kinds: 19 sends a player event to a listener on its handler's thread.
 */
public final class ChannelListUpdater implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object argument;

    public ChannelListUpdater(Object owner, int kind, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            default -> ((PlayerEvent) argument).sendTo(((HandlerListener) owner).listener);
        }
    }
}
