// Stand-in for androidx.databinding.ObservableField (data-binding runtime, not served by any registry here).
package androidx.databinding;

/** Holds one object and notifies its callbacks when a different object is set. */
public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
