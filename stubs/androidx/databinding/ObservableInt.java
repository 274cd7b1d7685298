// Stand-in for androidx.databinding.ObservableInt: field b is the value; a() = get, b(value) = set,
// which notifies the callbacks when the value changes.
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

    public int a() {
        return b;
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
