// Stand-in for the player library's media track (a subtitle track in player.Player).
package media;

public class MediaTrack {
}
