// Stand-in for RxJava 2 ObservableOnSubscribe (shrunk): the body of g.a.h_2.a(j_2) (create),
// run by RxJava 3 Observable.create with a g.a.i_2 over its emitter.
package g.a;

public interface j_2<T> {
    void a(i_2<T> emitter) throws Exception;
}
