// Stand-in for RxJava 2 exceptions.UndeliverableException (shrunk): g.a.h.a_2 wraps RxJava 3's
// UndeliverableException cause in it before the app's error handler sees it.
package g.a.c;

public class d_2 extends RuntimeException {
    /**
     * The message comes from the cause alone, not from RxJava's fixed explanatory text.
     */
    public d_2(Throwable cause) {
        super(cause);
    }
}
