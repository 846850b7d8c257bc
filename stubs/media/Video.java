// Stand-in for the player library's video item that a text entry belongs to.
package media;

public class Video {
}
