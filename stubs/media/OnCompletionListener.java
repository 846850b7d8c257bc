// Stand-in for the video library's listener for the end of playback.
package media;

public interface OnCompletionListener {
    void onCompletion();
}
