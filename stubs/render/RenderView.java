// Stand-in for the player library's render view type, which player.PlayerView extends.
package render;

public interface RenderView {
}
