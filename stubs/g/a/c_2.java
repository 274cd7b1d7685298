// Stand-in for RxJava 2 CompletableSource (shrunk): what g.a.a_2 (Completable) implements; hands
// on to RxJava 3 through rx3().
package g.a;

public interface c_2 {
    io.reactivex.rxjava3.core.Completable rx3();
}
