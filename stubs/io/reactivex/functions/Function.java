// Stand-in for RxJava 2 io.reactivex.functions.Function; the stand-ins hand it on to RxJava 3 as
// io.reactivex.rxjava3.functions.Function (f::apply).
package io.reactivex.functions;

public interface Function<T, R> {
    R apply(T value) throws Exception;
}
