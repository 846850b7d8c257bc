// Stand-in for Play Core's review exception (renamed): a its status, a.a the error code.
package q9;

public class a_2 extends Exception {
    public final Status a;

    public a_2(int code) {
        super("Review Error(" + code + ")");
        a = new Status(code);
    }

    public static final class Status {
        public final int a;

        Status(int a) {
            this.a = a;
        }
    }
}
