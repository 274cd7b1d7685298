// Stand-in for androidx.lifecycle.MutableLiveData (shrunk): a(value) = setValue; the real name
// setValue is public too and goes through a(value), so a subclass overriding a(T) (SingleLiveEvent)
// sees both. The rest is inherited from the real-named LiveData.
package b.q;

import androidx.lifecycle.LiveData;

/**
 * postValue stays protected here, unlike MutableLiveData, where it is public.
 */
public class u<T> extends LiveData<T> {
    public u(T value) {
        super(value);
    }

    public u() {
        super();
    }

    public void a(T value) {
        super.setValue(value);
    }

    @Override
    public void setValue(T value) {
        a(value);
    }
}
