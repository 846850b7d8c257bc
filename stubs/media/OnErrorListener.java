// Stand-in for the video library's error listener; true when the error is handled.
package media;

public interface OnErrorListener {
    boolean onError(Exception e);
}
