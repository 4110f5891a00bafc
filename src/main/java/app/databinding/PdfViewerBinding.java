/*
 * Binds a PDF viewer layout that includes a base title bar layout, and it binds no data of its
 * own. The included title bar's binding is kept in illTitleContainer and registered as a contained
 * binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass
 * through to that child after handling this binding's own single flag bit.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PdfViewerBinding extends PdfViewBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots in total: the include_base_title_bar layout is placed in slot 1
        // under the root at slot 0, and v_top_bg and pdf_file_zoom take slots 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_base_title_bar"},
            new int[] {1},
            new int[] {com.tellabex.emdoctor.R.layout.include_base_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tellabex.emdoctor.R.id.v_top_bg, 2);
        sViewsWithIds.put(com.tellabex.emdoctor.R.id.pdf_file_zoom, 3);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final IncludeBaseTitleBarBinding illTitleContainer;

    public PdfViewerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PdfViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.tellabex.customui.YTDPdfView) bindings[3], (android.view.View) bindings[2]
            );
        this.illTitleContainer = (IncludeBaseTitleBarBinding) bindings[1];
        // Registering the child lets the base class relate its rebinds to this one, and the calls
        // below forward invalidation, pending checks, lifecycle and execution to it.
        setContainedBinding(this.illTitleContainer);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the child as well means a full rebind here also refreshes the title bar.
        illTitleContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the title bar counts as pending for this binding, even when its own
        // flags are clear.
        if (illTitleContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // No variable is stored here, and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar receives the same lifecycle owner, so any LiveData bindings it has follow
        // this screen's lifecycle.
        illTitleContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The title bar's pending bindings run in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(illTitleContainer);
    }
}
