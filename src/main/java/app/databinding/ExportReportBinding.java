/*
 * Binds an export-report screen to a YtdExportReportViewModel. The screen hides titleText while
 * the model's exportInProgress flag is true and routes two clicks to the model's shareEvent and
 * exportEvent callbacks. Three bits in mDirtyFlags say what changed: bit 0 is set by onFieldChange
 * when the observed flag changes, bit 1 by setVariable, and bit 2 by invalidateAll.
 * executeBindings takes and clears the bits and then recomputes only what they cover, so
 * visibility depends on all three bits and the listeners on bits 1 and 2. The flag is observed
 * through updateRegistration slot 0, which links executeBindings to onFieldChange.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.diagnose.YtdExportReportViewModel;
import command.ActionCallback;

public final class ExportReportBinding extends SpectrogramWaterfallBinding  {

    /**
     * Maps five view ids to slots 3 to 7 of the array that mapBindings fills, while slots 0 to 2
     * hold the root LinearLayout and the two tagged views read by index in the private
     * constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_top_bg, 3);
        sViewsWithIds.put(R.id.tv_title_diagnose, 4);
        sViewsWithIds.put(R.id.sv_diagnose_dual, 5);
        sViewsWithIds.put(R.id.ll_wdv_diagnose_dual, 6);
        sViewsWithIds.put(R.id.wdv_diagnose_dual, 7);
    }
    // listeners, reused across rebinds
    public SecondClickListener mViewModelExportEventKotlinJvmFunctionsFunction0;
    public FirstClickListener mViewModelShareEventKotlinJvmFunctionsFunction0;

    public ExportReportBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 is the slot count, one per index 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ExportReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[1], (android.widget.RelativeLayout) bindings[6]
            , (com.tellabex.audioanalyzer.SpectrogramView) bindings[5], (android.widget.RelativeLayout) bindings[3], (com.tellabex.audioanalyzer.WaterfallDiagramView) bindings[7]
            );
        this.titleText.setTag(null);
        this.tvTitleExposure.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 2, which lies inside both the 0x7 and 0x6 masks, so the first
        // pass sets visibility and attaches both listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is handled: the model is stored, bit 1 is set, observers of property
        // 4 are told, and a rebind is scheduled, while any other id returns false.
        if (4 == variableId) {
            this.mViewModel = (YtdExportReportViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registration made, and it is the exportInProgress field passed to
        // updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExportingFlag((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExportingFlag(ObservableField<Boolean> ViewModelExportingFlag, int fieldId) {
        // ObservableField reports its own value changes with field id 0, and returning true after
        // setting bit 0 tells the base class to schedule a rebind, while other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change during the pass sets
            // new bits and brings another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionCallback viewModelExportEventKotlinJvmFunctionsFunction0 = null;
        int titleTextVisibility = 0;
        YtdExportReportViewModel viewModel = mViewModel;
        ObservableField<Boolean> viewModelExportingFlag1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelExportingFlagGet = false;
        ActionCallback viewModelShareEventKotlinJvmFunctionsFunction0 = null;
        SecondClickListener exportClickListener = null;
        FirstClickListener shareClickListener = null;

        // Any of the three bits leads into this block, because visibility depends on both the
        // model and its flag.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelExportingFlag1 = viewModel.exportInProgress;
                }
                // This registration switches observation to the current model's field, or drops it
                // when there is no model, so that later flag changes arrive at onFieldChange as
                // local id 0.
                updateRegistration(0, viewModelExportingFlag1);

                // safeUnbox turns a null, whether from no model, no field or an unset value, into
                // false, so the title stays visible by default.
                androidxDatabindingViewDataBindingSafeUnboxViewModelExportingFlagGet = ViewDataBinding.safeUnbox(viewModelExportingFlag1 != null ? viewModelExportingFlag1.get() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelExportingFlagGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // For example, when the flag becomes true, onFieldChange sets bit 0, this pass
                // makes titleText GONE, and a later change to false makes it VISIBLE again.
                titleTextVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelExportingFlagGet) ? (View.GONE) : (View.VISIBLE));

            // The callbacks are read only when the model was replaced or a full rebind was asked
            // for, so a flag change alone (dirty value 0x1) updates visibility and leaves the
            // click listeners as they were.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelShareEventKotlinJvmFunctionsFunction0 = viewModel.shareEvent;
                    viewModelExportEventKotlinJvmFunctionsFunction0 = viewModel.exportEvent;
                }
                // When a callback is null its local listener stays null, and the matching
                // setOnClickListener below removes the click handling while the cached object
                // stays unused.
                if (viewModelShareEventKotlinJvmFunctionsFunction0 != null) {
                    if (mViewModelShareEventKotlinJvmFunctionsFunction0 == null) {
                        mViewModelShareEventKotlinJvmFunctionsFunction0 = new FirstClickListener();
                    }
                    mViewModelShareEventKotlinJvmFunctionsFunction0.value = viewModelShareEventKotlinJvmFunctionsFunction0;
                    shareClickListener = mViewModelShareEventKotlinJvmFunctionsFunction0;
                }
                if (viewModelExportEventKotlinJvmFunctionsFunction0 != null) {
                    if (mViewModelExportEventKotlinJvmFunctionsFunction0 == null) {
                        mViewModelExportEventKotlinJvmFunctionsFunction0 = new SecondClickListener();
                    }
                    mViewModelExportEventKotlinJvmFunctionsFunction0.value = viewModelExportEventKotlinJvmFunctionsFunction0;
                    exportClickListener = mViewModelExportEventKotlinJvmFunctionsFunction0;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A tap on titleText runs shareEvent and a tap on tvTitleExposure runs exportEvent.
            this.titleText.setOnClickListener(shareClickListener);
            this.tvTitleExposure.setOnClickListener(exportClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
        }
    }

    /**
     * execute is called on value without a check, and executeBindings attaches this listener only
     * after setting value to a non-null callback.
     */
    public static final class SecondClickListener implements android.view.View.OnClickListener{
        public ActionCallback value;
        @Override
        public final void onClick(android.view.View arg) {
            this.value.execute();
        }
    }
    public static final class FirstClickListener implements android.view.View.OnClickListener{
        public ActionCallback value;
        @Override
        public final void onClick(android.view.View arg) {
            this.value.execute();
        }
    }
    // bit 0: exportingFlag changed, bit 1: viewModel changed, bit 2: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
