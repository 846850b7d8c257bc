/*
 * Declares the callbacks an observer of a ConfigState receives: lifecycle transitions, progress in
 * three arities, position and buffer updates, errors, integer playback-state changes and a boolean
 * flag change. Every callback passes the ConfigState it concerns as its first argument.
 */
package app.config;

import errors.PlayerError;

public interface ConfigListener {
    public void onStarted(ConfigState state);
    public void onCompleted(ConfigState state);
    public void onResumed(ConfigState state);
    public void onPaused(ConfigState state);
    public void onStopped(ConfigState state);

    public void onProgressInt(ConfigState state, int progress);
    public void onProgressRange(ConfigState state, int range, int total);
    public void onProgressTriple(ConfigState state, int range, int total, int progress);

    public void onPositionChanged(ConfigState state, long newPosition);
    public void onBufferChanged(ConfigState state, long newPosition, long bufferPercent);

    public void onErrorChanged(ConfigState state, PlayerError error);
    public void onStateChanged(ConfigState state, int playbackState);

    public void onFlagChanged(ConfigState state, boolean flag);
}
