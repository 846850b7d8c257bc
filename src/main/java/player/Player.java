/*
 * Playback contract: queries for preparation, position, duration, buffering, bitrate, volume,
 * state and liveness, plus transport controls, audio-focus, repeat, mute, buffer and scaling
 * settings, subtitle tracks, the rendering surface and config controller, and registration of
 * state, size and playback-event listeners.
 */
package player;

import app.config.ConfigState;
import media.MediaTrack;

public interface Player {

    boolean isPrepared();

    boolean isEnded();

    long getDuration();

    long getPosition();

    long getBufferedPosition();

    long getBitrate();

    int getVolume();

    int getState();

    boolean isLive();

    boolean isPlaying();

    boolean isLoading();

    void pause();

    void play();

    void prepare();

    void release();

    void seekTo(long position);

    void skipBy(long offset);

    void setAudioFocus(boolean hasFocus, int type);

    void setRepeat(boolean enabled);

    void setMuted(boolean enabled);

    void setBufferDuration(long duration);

    void setAutoPlay(boolean enabled);

    void setScalingEnabled(boolean enabled);

    boolean addSubtitle(MediaTrack subtitle);

    void removeSubtitle(MediaTrack subtitle);

    PlayerView getSurface();

    ConfigState getController();

    void setFullscreen(boolean enabled);

    void addStateListener(OnStateChangedListener onStateChangedListener);

    void addSizeListener(OnSizeChangedListener onSizeChangedListener);

    /**
     * Registration takes a PlayerEventListener, not the PlaybackListener interface declared in
     * this package.
     */
    void addPlaybackListener(PlayerEventListener playerEventListener);

}
