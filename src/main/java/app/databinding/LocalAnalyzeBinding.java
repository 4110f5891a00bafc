/*
 * Binds the local analysis screen to a YtdLocalAnalyzedViewModel. setVariable stores the view
 * model and schedules a rebind. executeBindings reads the view model's isLoading field to switch
 * two groups of views between visible and gone, and wraps its analyzeEvent and cancelEvent
 * callbacks in reusable click listeners. isLoading is registered as observed field 0, so each
 * change to it reaches onFieldChange, sets bit 0 and triggers another pass that updates only the
 * visibilities. The methods share their state through mDirtyFlags, which is always written under
 * the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import com.tellabex.customui.YTDViewPager;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.view.YTDToolbarAnalyze;
import com.tellabex.emdoctor.view.YTDToolbarAuscultationView;
import com.tellabex.emdoctor.viewmodel.folder.YtdLocalAnalyzedViewModel;

import command.ActionCallback;

public final class LocalAnalyzeBinding extends LocalAnalyzeBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 6 to 14. Slots 1 to 5 hold views found through their binding
        // tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.ll_top, 6);
        sViewsWithIds.put(R.id.iv_local_analyzing, 7);
        sViewsWithIds.put(R.id.tv_title_local, 8);
        sViewsWithIds.put(R.id.vp_local_container, 9);
        sViewsWithIds.put(R.id.ll_db_box, 10);
        sViewsWithIds.put(R.id.tv_volume, 11);
        sViewsWithIds.put(R.id.iv_db_close, 12);
        sViewsWithIds.put(R.id.ll_bottom_menu, 13);
        sViewsWithIds.put(R.id.tool_bar_analyze, 14);
    }
    /**
     * Both listeners are created on first need in executeBindings and then reused; each later pass
     * only replaces their command field.
     */
    public DbCloseClickListener dbCloseListener;
    public AnalyzeClickListener analyzeListener;

    public LocalAnalyzeBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots match the highest index, 14, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private LocalAnalyzeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[12]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[10]
            , (YTDToolbarAnalyze) bindings[14]
            , (YTDToolbarAuscultationView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (View) bindings[1]
            , (RelativeLayout) bindings[2]
            , (YTDViewPager) bindings[9]
            );
        // mapBindings found these views by their binding tags; the tags are cleared now that the
        // references are stored.
        this.analyzeButton.setTag(null);
        this.dbCloseButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.auscultationToolbar.setTag(null);
        this.dbBox.setTag(null);
        this.analyzingIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone means a full rebind, and it overwrites any pending bits.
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
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            this.viewModel = (YtdLocalAnalyzedViewModel) variable;
            synchronized(this) {
                // Bit 1 makes the next pass redo both the visibilities and the click listeners
                // (mask 0x6), because a new view model brings new callbacks.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else {
            // Any other id returns false and leaves the flags untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is registered, by updateRegistration in executeBindings, so any other local
        // id is not handled here.
        if (localFieldId != 0) {
            return false;
        }
        ObservableField viewModelIsLoading = (ObservableField) object;
        // fieldId 0 is the whole-object change that ObservableField.set reports; returning true
        // asks the binding to schedule a rebind.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YtdLocalAnalyzedViewModel viewModel = this.viewModel;
        AnalyzeClickListener analyzeClick = null;
        DbCloseClickListener dbCloseClick = null;
        int idleVisibility = 0;
        int loadingVisibility = 0;
        // Example: when only isLoading changed, dirtyFlags is 0x1, so this block runs but the 0x6
        // block below is skipped and the click listeners stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                ActionCallback viewModelAnalyzeEvent = null;
                ActionCallback viewModelCancelEvent = null;

                // With a null view model both callbacks stay null, and the buttons end up with no
                // click listener.
                if (viewModel != null) {
                    // read viewModel.analyzeEvent
                    viewModelAnalyzeEvent = viewModel.analyzeEvent;
                    // read viewModel.cancelEvent
                    viewModelCancelEvent = viewModel.cancelEvent;
                }

                if (viewModelAnalyzeEvent != null)
                {
                    // Reuse keeps one listener per binding; a later pass with a non-null event
                    // only swaps in the new command.
                    if (analyzeListener == null)
                    {
                        analyzeListener = new AnalyzeClickListener();
                    }
                    analyzeListener.command = viewModelAnalyzeEvent;
                    analyzeClick = analyzeListener;
                }
                if (viewModelCancelEvent != null)
                {
                    if (dbCloseListener == null)
                    {
                        dbCloseListener = new DbCloseClickListener();
                    }
                    dbCloseListener.command = viewModelCancelEvent;
                    dbCloseClick = dbCloseListener;
                }
            }

            ObservableField viewModelIsLoading = null;
            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.isLoading;
            }
            // Registers isLoading as observed field 0 so that its changes call onFieldChange.
            // Passing null, when there is no view model, drops any earlier registration.
            updateRegistration(0, viewModelIsLoading);

            // A null field or a null value unboxes to false, which shows the idle views.
            boolean loading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.get() : null);
            // marks which branch of the visibility expressions was taken
            if (loading) {
                dirtyFlags |= 0x10L | 0x40L;
            } else {
                dirtyFlags |= 0x8L | 0x20L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE. While loading, the auscultation toolbar and
            // the dB box show and the analyze button, close button and analyzing icon are gone;
            // otherwise it is the reverse.
            loadingVisibility = loading ? 0 : 8;
            idleVisibility = loading ? 8 : 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.analyzeButton.setVisibility(idleVisibility);
            this.dbCloseButton.setVisibility(idleVisibility);
            this.auscultationToolbar.setVisibility(loadingVisibility);
            this.dbBox.setVisibility(loadingVisibility);
            this.analyzingIcon.setVisibility(idleVisibility);
        }
        // Listeners are reapplied only when the view model changed or on a full rebind; a null
        // listener removes any click handling from that button.
        if ((dirtyFlags & 0x6L) != 0) {
            this.analyzeButton.setOnClickListener(analyzeClick);
            this.dbCloseButton.setOnClickListener(dbCloseClick);
        }
    }
    /**
     * onClick calls call() on the stored command; executeBindings installs the listener only after
     * setting that command to a non-null callback.
     */
    public static final class AnalyzeClickListener implements android.view.View.OnClickListener{
        public ActionCallback command;
        @Override
        public final void onClick(android.view.View view) {
            this.command.call();
        }
    }
    public static final class DbCloseClickListener implements android.view.View.OnClickListener{
        public ActionCallback command;
        @Override
        public final void onClick(android.view.View view) {
            this.command.call();
        }
    }
    // dirty flag: bit 0 isLoading changed, bit 1 view model changed, bit 2 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
