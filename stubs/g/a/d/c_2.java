// Stand-in for RxJava 2 functions.Consumer (shrunk); the stand-ins hand it on to RxJava 3 as
// io.reactivex.rxjava3.functions.Consumer (c::a).
package g.a.d;

public interface c_2<T> {
    void a(T value) throws Exception;
}
