// Stand-in for the androidx.databinding runtime (databinding-runtime), which no registry here serves.
// The build generates this interface per app; this app's bindings use no instance adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
