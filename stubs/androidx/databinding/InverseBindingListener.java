// Stand-in for the androidx.databinding runtime (databinding-runtime), which no registry here serves.
// Only the members this app calls are written.
package androidx.databinding;

/** Called by a view when the user changed a value that a two-way binding writes back. */
public interface InverseBindingListener {
    void onChange();
}
