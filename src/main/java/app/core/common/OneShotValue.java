/*
 * Wraps a value that is handed to an observer at most once; later consume calls do nothing.
 */
package app.core.common;

import b.i.g.a_2;

public class OneShotValue <T> {
    public boolean consumed;
    public final T value;

    public OneShotValue(T value) {
        this.value = value;
    }

    public void consume(a_2<T> observer) {
        if (!consumed) {
            observer.accept(value);
            consumed = true;
        }
    }
}
