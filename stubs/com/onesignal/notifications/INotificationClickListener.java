// Stand-in for OneSignal's notification click listener (renamed ad.h_2).
package ad;

public interface h_2 {
    void onClick(g_2 result);
}
