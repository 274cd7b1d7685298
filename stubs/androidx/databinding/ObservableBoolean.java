// Stand-in for androidx.databinding.ObservableBoolean: field b is the value; set / a(value)
// (shrunk) notify the callbacks when the value changes.
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {
    public boolean b;

    public ObservableBoolean(boolean value) {
        b = value;
    }

    public ObservableBoolean() {
    }

    public boolean get() {
        return b;
    }

    public void set(boolean value) {
        if (value != b) {
            b = value;
            notifyChange();
        }
    }

    public void a(boolean value) {
        set(value);
    }
}
