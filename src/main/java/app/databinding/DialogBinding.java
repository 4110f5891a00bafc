/*
 * Binds a dialog layout to an ExportReportDialog by attaching three click listeners: one dismisses
 * the dialog, and the other two call exportReport with false or true. setViewModel stores the
 * dialog and sets bit 0 of mDirtyFlags, while invalidateAll sets bit 1. executeBindings takes and
 * clears those flags, reuses the three listener objects by pointing their value at the current
 * dialog, and attaches them to iconView, containerLayout and mboundView3. mDirtyFlags is shared
 * state guarded by synchronizing on this.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.ExportReportDialog;
import com.tellabex.emdoctor.R;

public final class DialogBinding extends ViewModelBinding  {

    /**
     * Maps the v_div view id to slot 4 of the array that mapBindings fills, while slots 0 to 3
     * hold the root, icon, container and mboundView3 views that the private constructor reads by
     * index.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_div, 4);
    }
    public final android.widget.LinearLayout mboundView3;
    // listeners, reused across rebinds
    public DismissClickListener dismissListener;
    public HideClickListener hideListener;
    public ShowClickListener showListener;

    public DialogBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the slot count, one per index 0 to 4, including v_div, which is mapped but not
        // kept in a field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[2]);
        this.iconView.setTag(null);
        this.containerLayout.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marking a full rebind here makes the first executeBindings pass the 0x3 test even if
        // setViewModel is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones starting value with bit 1
                // alone, which still falls inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones value a new instance
            // starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled, and returning false for any other id tells the caller
        // this binding ignored it.
        if (1 == variableId) {
            setViewModel((ExportReportDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(ExportReportDialog ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0 alone passes the 0x3 test in executeBindings, so the next pass points all
            // three listeners at the new dialog.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExportReportDialog viewModel = this.viewModel;
        DismissClickListener viewModelDismissJavaLangObjectJavaLangObjectAndroidViewViewOnClickListener = null;
        HideClickListener viewModelHideJavaLangObjectJavaLangObjectAndroidViewViewOnClickListener = null;
        ShowClickListener viewModelShowJavaLangObjectJavaLangObjectAndroidViewViewOnClickListener = null;

        // With a null view model the three locals stay null, and the setOnClickListener calls
        // below remove the click handling instead of leaving listeners aimed at an earlier dialog.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
                // Each listener object is created once and then only retargeted through its value
                // field on later passes.
                if (dismissListener == null) {
                    dismissListener = new DismissClickListener();
                }
                dismissListener.value = viewModel;
                viewModelDismissJavaLangObjectJavaLangObjectAndroidViewViewOnClickListener = dismissListener;

                if (hideListener == null) {
                    hideListener = new HideClickListener();
                }
                hideListener.value = viewModel;
                viewModelHideJavaLangObjectJavaLangObjectAndroidViewViewOnClickListener = hideListener;

                if (showListener == null) {
                    showListener = new ShowClickListener();
                }
                showListener.value = viewModel;
                viewModelShowJavaLangObjectJavaLangObjectAndroidViewViewOnClickListener = showListener;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A tap on iconView dismisses the dialog, a tap on containerLayout calls
            // exportReport(false), and a tap on mboundView3 calls exportReport(true).
            this.iconView.setOnClickListener(viewModelDismissJavaLangObjectJavaLangObjectAndroidViewViewOnClickListener);
            this.containerLayout.setOnClickListener(viewModelHideJavaLangObjectJavaLangObjectAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelShowJavaLangObjectJavaLangObjectAndroidViewViewOnClickListener);
        }
    }

    /**
     * onClick dereferences value without a check and relies on executeBindings, which attaches a
     * listener only after setting value to a non-null dialog.
     */
    public static final class ShowClickListener implements android.view.View.OnClickListener{
        public ExportReportDialog value;
        @Override
        public final void onClick(android.view.View arg) {
            this.value.exportReport(true);
        }
    }
    public static final class HideClickListener implements android.view.View.OnClickListener{
        public ExportReportDialog value;
        @Override
        public final void onClick(android.view.View arg) {
            this.value.exportReport(false);
        }
    }
    public static final class DismissClickListener implements android.view.View.OnClickListener{
        public ExportReportDialog value;
        @Override
        public final void onClick(android.view.View arg) {
            ExportReportDialog dialog = this.value;
            ExportReportDialog.ExportReportListener listener = dialog.listener;
            // The dialog is dismissed only while it is showing, so a tap after it has closed does
            // nothing.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
    // bit 0: viewModel changed, bit 1: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
