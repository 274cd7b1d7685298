// Stand-in for androidx.databinding.ObservableInt: field b is the value; b(value) = set, which
// notifies the callbacks when the value changes; a() = notifyChange, for callers that write b.
package androidx.databinding;

public class ObservableInt extends BaseObservable {
    public int b;

    public ObservableInt(int value) {
        b = value;
    }

    public ObservableInt() {
    }

    public int get() {
        return b;
    }

    public void a() {
        notifyChange();
    }

    public void set(int value) {
        if (value != b) {
            b = value;
            notifyChange();
        }
    }

    public void b(int value) {
        set(value);
    }
}
