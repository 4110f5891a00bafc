/*
 * Binds the analyze screen: a root layout with a title area, a status bar view, an auscultation
 * toolbar, a diagnose button, a pager and a volume box, all passed to AnalyzeBinding. setVariable
 * stores the analyze view model, and executeBindings registers its loading field. Loading changes
 * come back through onFieldChange and mark a dirty bit. Each pass turns the loading flag into
 * visibility: while loading, the auscultation toolbar and status bar view are shown and the title
 * layout is hidden, and the reverse otherwise. There are no included layouts, so pending checks
 * and rebinds cover only this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tellabex.customui.YTDViewPager;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.view.YTDToolbarAnalyze;
import com.tellabex.emdoctor.view.YTDToolbarAuscultationView;
import com.tellabex.emdoctor.view.YTDToolbarRecordView;
import com.tellabex.emdoctor.viewmodel.home.YtdAnalyzeViewModel;

public final class YtdAnalyzeBinding extends AnalyzeBinding {
    public static final SparseIntArray viewIds;
    // Bit 0: loading changed, bit 1: view model set, bit 2: full rebind
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slots 0 to 3 are tagged bound views (root, status bar view, title layout, auscultation
        // toolbar). Ids fill slots 4 to 14, for fifteen in all.
        sparseIntArray.put(R.id.ll_top, 4);
        viewIds.put(R.id.iv_close, 5);
        viewIds.put(R.id.tv_title, 6);
        viewIds.put(R.id.btn_diagnose, 7);
        viewIds.put(R.id.vp_home_container, 8);
        viewIds.put(R.id.ll_db_box, 9);
        viewIds.put(R.id.tv_volume, 10);
        viewIds.put(R.id.iv_db_close, 11);
        viewIds.put(R.id.toolbar_record, 12);
        viewIds.put(R.id.ll_bottom_menu, 13);
        viewIds.put(R.id.tool_bar_analyze, 14);
    }

    public YtdAnalyzeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIds));
    }

    private YtdAnalyzeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match AnalyzeBinding's constructor, and each cast must match the
        // view type in the layout or a ClassCastException is thrown.
        super(bindingComponent, root
                , (TextView) bindings[7]
                , (ImageView) bindings[5]
                , (ImageView) bindings[11]
                , (LinearLayout) bindings[9]
                , (RelativeLayout) bindings[0]
                , (YTDToolbarAnalyze) bindings[14]
                , (YTDToolbarAuscultationView) bindings[3]
                , (YTDToolbarRecordView) bindings[12]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (View) bindings[1]
                , (RelativeLayout) bindings[2]
                , (YTDViewPager) bindings[8]);
        // All bits stay set until invalidateAll narrows the value to 4.
        this.mDirtyFlags = -1L;
        // Clears the marker tags that mapBindings used to find the views bound in this class.
        this.rootLayout.setTag(null);
        this.auscultationToolbar.setTag(null);
        this.statusBarView.setTag(null);
        this.titleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings here, so only this binding's flags decide.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit and lies inside the mask 7 that executeBindings checks.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the slot that executeBindings registers for viewModel.loading.
                return onChangeViewModelLoading((ObservableField<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelLoading(ObservableField<Boolean> viewModelLoading, int fieldId) {
        // Field id 0 is the whole-object change an ObservableField reports on set. Only that
        // change sets bit 0 and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        // Reading and clearing under the lock keeps changes that arrive mid-pass for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        YtdAnalyzeViewModel viewModel = this.viewModel;
        // Any of bits 0 to 2 (loading change, new view model, full rebind) recomputes visibility.
        if ((dirtyFlags & 7) != 0) {
            ObservableField<Boolean> viewModelLoading = viewModel != null ? viewModel.loading : null;
            // Moves the slot-0 listener to the current loading field, or drops it when the view
            // model or the field is null.
            updateRegistration(0, viewModelLoading);
            // A null view model, field or value unboxes to false, so the screen shows its
            // not-loading state.
            boolean viewModelLoadingGet = safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null);
            if ((dirtyFlags & 7) != 0) {
                if (viewModelLoadingGet) {
                    dirtyFlags |= 16 | 64;
                } else {
                    dirtyFlags |= 8 | 32;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For loading true the first value is 0 and the
            // second is 8; for false they swap.
            viewModelLoadingViewVISIBLEViewGONE = viewModelLoadingGet ? 0 : 8;
            viewModelLoadingViewGONEViewVISIBLE = viewModelLoadingGet ? 8 : 0;
        }
        if ((dirtyFlags & 7) != 0) {
            // The toolbar and the status bar view share one value and the title layout gets the
            // opposite, so exactly one of the two groups is visible.
            this.auscultationToolbar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.statusBarView.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.titleLayout.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        if (4 == variableId) {
            // The viewModel field is declared in AnalyzeBinding. Null is allowed and binds as not
            // loading.
            this.viewModel = (YtdAnalyzeViewModel) obj;
            synchronized (this) {
                // Bit 1 records the new view model, so the next pass registers and reads loading
                // again.
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(4);
            // Schedules executeBindings instead of running it now.
            super.requestRebind();
            return true;
        }
        return false;
    }
}
