/*
 * Binds the permissions screen, whose only data-bound part is an included title bar binding. It
 * observes no fields and keeps no view model, so its work is to pass lifecycle, invalidation and
 * execution on to that child. The root layout at binding index 0 holds the title bar at index 1,
 * and the content text view is found by id at index 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.profile.TellaBexPermissionsViewModel;

public final class PermissionsBinding extends BaseTitleBarBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags = -1L;
    public final IncludeBaseTitleBarBinding titleBar;

    static {
        includedLayouts.setIncludes(0, new String[]{"include_base_title_bar"}, new int[]{1}, new int[]{R.layout.include_base_title_bar});
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.permissions_tv_content, 2);
    }

    public PermissionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIndexes));
    }

    private PermissionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2]);
        this.titleBar = (IncludeBaseTitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.titleBar.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // With no bindings of its own, clearing dirtyFlags and running the title bar's pending
        // bindings is the whole pass.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this binding has bits left or the title bar has work of its own.
        return this.titleBar.hasPendingBindings();
    }

    @Override
    public final boolean onFieldChange(int id, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only cause this binding ever sets; the title bar is invalidated with it
            // so a full refresh reaches both.
            this.dirtyFlags = 2L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 4 is accepted after a cast, so a value of another type throws ClassCastException even
        // though it is not kept.
        if (4 == variableId) {
            // The layout binds nothing from the view model
            TellaBexPermissionsViewModel viewModel = (TellaBexPermissionsViewModel) variable;
            return true;
        }
        return false;
    }
}
