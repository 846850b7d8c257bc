// Stand-in for the video library's listener for a prepared stream.
package media;

public interface PreparedListener {
    void onPrepared();
}
