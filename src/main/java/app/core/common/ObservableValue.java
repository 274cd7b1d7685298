/*
 * Keeps the latest value and hands each new one to a subject through its a method; acceptCurrent
 * also gives the current value to an observer.
 */
package app.core.common;

import b.i.g.a_2;

public class ObservableValue <T> {
    public final g.a.j.e_2<T> subject;
    public T value;

    public ObservableValue(g.a.j.e_2<T> subject) {
        this.subject = subject;
    }

    public void setValue(T value) {
        this.value = value;
        subject.a(value);
    }

    /**
     * The subject receives the current value again after the observer does.
     */
    public void acceptCurrent(a_2<T> observer) {
        observer.accept(value);
        subject.a(value);
    }
}
