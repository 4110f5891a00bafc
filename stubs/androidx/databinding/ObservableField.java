// Stand-in for the androidx.databinding runtime (databinding-runtime), which no registry here serves.
// Only the members this app calls are written.
package androidx.databinding;

import java.io.Serializable;

/** A single value that tells its watchers (property id 0) when a different value is set. */
public class ObservableField<T> extends BaseObservable implements Serializable {
    private T value;

    /**
     * This stub lacks the library's constructor that takes Observable dependencies.
     */
    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
