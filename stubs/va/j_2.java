// Stand-in for Firebase Messaging's request deduplicator (renamed): b holds the running requests by id.
package va;

public final class j_2 {
    public final v.e_2 b = new v.e_2();
}
