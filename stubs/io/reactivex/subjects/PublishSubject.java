// Stand-in for RxJava 2 io.reactivex.subjects.PublishSubject: create(), onNext; hands on to the
// RxJava 3 PublishSubject it wraps.
package io.reactivex.subjects;

import io.reactivex.Observable;

/**
 * Lacks RxJava 2's onError and onComplete.
 */
public class PublishSubject<T> extends Observable<T> {
    private final io.reactivex.rxjava3.subjects.PublishSubject<T> subject;

    public PublishSubject(io.reactivex.rxjava3.subjects.PublishSubject<T> subject) {
        super(subject);
        this.subject = subject;
    }

    public static <T> PublishSubject<T> create() {
        return new PublishSubject<>(io.reactivex.rxjava3.subjects.PublishSubject.create());
    }

    public void onNext(T value) {
        subject.onNext(value);
    }
}
