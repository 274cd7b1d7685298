/*
 * Live data in which each set value reaches at most one delivery. Setting a value marks it
 * pending, and each registered observer is wrapped in SingleEventObserver, which consumes that
 * flag. Registration binds the wrapper to the owner's lifecycle and skips owners already
 * destroyed.
 */
package app.core.common;

import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.lifecycle.LiveData;

import b.q.j_2;
import b.q.n;
import b.q.o;
import b.q.u;
import b.q.v;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent <T> extends u<T> {
    private static final String TAG = "SingleLiveEvent";

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void a(@NonNull n owner, @NonNull v<? super T> observer) {

        // Only a warning: registration still goes ahead, and with several wrappers the first to
        // run takes the pending flag.
        if (b()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        // The wrapper only passes on a value while it is still pending
        SingleEventObserver wrapper = new SingleEventObserver(this, observer);
        LiveData.a("observe");
        // An owner in the DESTROYED state gets no registration at all.
        if (((o) owner.a()).b_4 != j_2.b_2.DESTROYED) {
            LiveData.LifecycleBoundObserver boundObserver = new LiveData.LifecycleBoundObserver(owner, wrapper);
            LiveData.b_2 existing = c.b(wrapper, boundObserver);
            if (existing != null && !existing.a(owner)) {
                throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
            }
            if (existing == null) {
                owner.a().a(boundObserver);
            }
        }
    }

    @MainThread
    @UiThread
    @Override
    public void a(@Nullable T t) {
        // pending must be set before the value is dispatched, or the wrapper would drop it.
        pending.set(true);
        LiveData.a("setValue");
        g++;
        e = t;
        b((LiveData.b_2) null);
    }
}
