// Stand-in for the androidx.databinding runtime (databinding-runtime), which no registry here serves.
// Only the members this app calls are written.
package androidx.databinding;

/** Something whose properties can be watched; property id 0 means "everything changed". */
public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
