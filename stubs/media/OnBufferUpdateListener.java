// Stand-in for the video library's listener for how much of the stream is buffered.
package media;

public interface OnBufferUpdateListener {
    void onBufferingUpdate(int percent);
}
