// Stand-in for the observer of androidx.lifecycle.Transformations.map (shrunk): sets the mediator
// to the function applied to each value it receives.
package b.q;

import b.c.a.c.a_2;

public class C<X, Y> implements v<X> {
    private final s<Y> mediator;
    private final a_2<X, Y> function;

    public C(s<Y> mediator, a_2<X, Y> function) {
        this.mediator = mediator;
        this.function = function;
    }

    @Override
    public void a(X value) {
        mediator.a(function.apply(value));
    }
}
