/*
 * Abstract base for a system permissions screen that holds a YtdSystemPermissionsViewModel and
 * declares zero observable slots to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellabex.emdoctor.viewmodel.profile.YtdSystemPermissionsViewModel;

public abstract class SystemPermissionsBinding extends ViewDataBinding {
    public YtdSystemPermissionsViewModel viewModel;

    public SystemPermissionsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
