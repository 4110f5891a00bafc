// Stand-in for the androidx.databinding runtime (databinding-runtime), which no registry here serves.
// Only the members this app calls are written.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;

/** Keeps the watchers of an observable and tells them when a property changes. */
public class BaseObservable implements Observable {
    private transient List<OnPropertyChangedCallback> watchers;

    public BaseObservable() {
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (watchers == null) {
                watchers = new ArrayList<>();
            }
            if (!watchers.contains(callback)) {
                watchers.add(callback);
            }
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (watchers != null) {
                watchers.remove(callback);
            }
        }
    }

    /** Every property of this object changed. */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        OnPropertyChangedCallback[] copy;
        synchronized (this) {
            if (watchers == null || watchers.isEmpty()) {
                return;
            }
            // Because of this copy, a callback that another callback removes during the same pass
            // is still called; the library's registry skips it.
            copy = watchers.toArray(new OnPropertyChangedCallback[0]);
        }
        for (OnPropertyChangedCallback callback : copy) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
