// Stand-in for RxJava 2 io.reactivex.disposables.CompositeDisposable; hands on to RxJava 3
// io.reactivex.rxjava3.disposables.CompositeDisposable.
package io.reactivex.disposables;

public class CompositeDisposable implements Disposable {
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables =
            new io.reactivex.rxjava3.disposables.CompositeDisposable();

    @Override
    public io.reactivex.rxjava3.disposables.Disposable rx3() {
        return disposables;
    }

    public boolean add(Disposable disposable) {
        return disposables.add(disposable.rx3());
    }

    /**
     * Returns void, unlike RxJava 2, where addAll returns whether all were added.
     */
    public void addAll(Disposable... all) {
        for (Disposable disposable : all) {
            add(disposable);
        }
    }

    public void clear() {
        disposables.clear();
    }
}
