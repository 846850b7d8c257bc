// Stand-in for the player library's decoder counters.
package decoder;

public final class DecoderStats {
}
