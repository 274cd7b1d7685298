// Stand-in for RxJava 2 functions.Function (shrunk); the stand-ins hand it on to RxJava 3 as
// io.reactivex.rxjava3.functions.Function (f::apply).
package g.a.d;

public interface e_2<T, U> {
    U apply(T value) throws Exception;
}
