// Stand-in for androidx.databinding.ObservableInt (data-binding runtime, not served by any registry here).
package androidx.databinding;

/** Holds one int and notifies its callbacks when it changes. */
public class ObservableInt extends BaseObservable {
    private int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
