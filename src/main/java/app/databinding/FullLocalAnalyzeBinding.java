/*
 * Wires the close, next and previous icons of the full local-analysis screen to ActionCallback
 * fields read from the view model. setVariable stores the view model and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings takes a snapshot of the flags and clears them under
 * the lock. If either bit was set, it reads the three callbacks and wraps each non-null one in a
 * cached click listener; an icon whose callback is null gets a null listener. The listener objects
 * are kept in public fields and reused from pass to pass, and only their action is replaced.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.tellabex.customui.YTDViewPager;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.folder.full.YtdFullLocalAnalyzeViewModel;

import command.ActionCallback;

public final class FullLocalAnalyzeBinding extends AbstractFullLocalAnalyzeBinding {

    /**
     * Ids 4 to 9 map to their slots. Slots 1 to 3 are filled from binding tags on the three bound
     * icons, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title_bar, 4);
        sViewsWithIds.put(R.id.iv_local_analyzing, 5);
        sViewsWithIds.put(R.id.tv_title_local, 6);
        sViewsWithIds.put(R.id.vp_full_container, 7);
        sViewsWithIds.put(R.id.ll_full_bottom_bar, 8);
        sViewsWithIds.put(R.id.tablayout_full, 9);
    }
    // listeners
    public PrevClickListener prevListener;
    /**
     * Each listener is created the first time its callback is non-null, then reused with a new
     * action on later passes.
     */
    public NextClickListener nextListener;
    public CloseClickListener closeListener;

    public FullLocalAnalyzeBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root, the three tagged icons and the six ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FullLocalAnalyzeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (TabLayout) bindings[9]
                , (TextView) bindings[6]
                , (YTDViewPager) bindings[7]
        );
        // Clears the binding tags that mapBindings used to find these views. The root's tag is set
        // separately by setRootTag.
        this.ivClose.setTag(null);
        this.ivNext.setTag(null);
        this.ivPrev.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass read the view model even if setVariable is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        // For example, setVariable(4, vm) stores vm, ORs in 0x1, requests a rebind and returns
        // true. setVariable(7, x) returns false and changes nothing.
        boolean variableSet = true;
        // 4 is the id of the view model variable
        if (4 == variableId) {
            this.mViewModel = (YtdFullLocalAnalyzeViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Notifies observers of this binding that variable 4 changed, then schedules
            // executeBindings through requestRebind.
            notifyPropertyChanged(4);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing the flags under the lock means a bit set by setVariable after
            // this point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YtdFullLocalAnalyzeViewModel viewModel = mViewModel;
        // 0x3 covers the view-model bit and the invalidate bit. Either one means all three
        // listeners must be recomputed.
        long viewModelDirtyFlags = dirtyFlags & 0x3L;
        // Starts as null because only the non-null cancel branch assigns it. Without a flag set,
        // the close icon's listener is left untouched anyway.
        CloseClickListener viewModelCancelEventListener = null;
        PrevClickListener viewModelAnalyzeEventListener;
        NextClickListener viewModelResultEventListener;

        if (viewModelDirtyFlags != 0) {
                ActionCallback viewModelAnalyzeEvent;
                ActionCallback viewModelResultEvent;
                ActionCallback viewModelCancelEvent;
                // With no view model, all three callbacks count as null, which clears the
                // listeners on all three icons.
                if (viewModel != null) {
                    // read viewModel.analyzeEvent
                    viewModelAnalyzeEvent = viewModel.analyzeEvent;
                    // read viewModel.resultEvent
                    viewModelResultEvent = viewModel.resultEvent;
                    // read viewModel.cancelEvent
                    viewModelCancelEvent = viewModel.cancelEvent;
                } else {
                    viewModelAnalyzeEvent = null;
                    viewModelResultEvent = null;
                    viewModelCancelEvent = null;
                }

                if (viewModelAnalyzeEvent != null) {
                    // Reusing the cached listener keeps one object per icon. Assigning the action
                    // means a listener already attached now runs the new callback.
                    viewModelAnalyzeEventListener = prevListener;
                    if (viewModelAnalyzeEventListener == null) {
                        viewModelAnalyzeEventListener = new PrevClickListener();
                        prevListener = viewModelAnalyzeEventListener;
                    }
                    viewModelAnalyzeEventListener.action = viewModelAnalyzeEvent;
                } else {
                    viewModelAnalyzeEventListener = null;
                }
                if (viewModelResultEvent != null) {
                    viewModelResultEventListener = nextListener;
                    if (viewModelResultEventListener == null) {
                        viewModelResultEventListener = new NextClickListener();
                        nextListener = viewModelResultEventListener;
                    }
                    viewModelResultEventListener.action = viewModelResultEvent;
                } else {
                    viewModelResultEventListener = null;
                }
                if (viewModelCancelEvent != null) {
                    viewModelCancelEventListener = closeListener;
                    if (viewModelCancelEventListener == null) {
                        viewModelCancelEventListener = new CloseClickListener();
                        closeListener = viewModelCancelEventListener;
                    }
                    viewModelCancelEventListener.action = viewModelCancelEvent;
                }
        } else {
            viewModelResultEventListener = null;
            viewModelAnalyzeEventListener = null;
        }
        // Same condition as above, so the listeners computed in that branch are the only ones
        // applied. When no bit was set, the views keep their current listeners.
        if (viewModelDirtyFlags != 0) {
            this.ivClose.setOnClickListener(viewModelCancelEventListener);
            this.ivNext.setOnClickListener(viewModelResultEventListener);
            this.ivPrev.setOnClickListener(viewModelAnalyzeEventListener);
        }
    }
    // Listener Stub Implementations
    public static final class PrevClickListener implements android.view.View.OnClickListener{
        /**
         * onClick relies on action being set. executeBindings attaches this listener only after
         * giving it a non-null callback.
         */
        public ActionCallback action;
        @Override
        public final void onClick(android.view.View arg0) {
            this.action.execute();
        }
    }
    public static final class NextClickListener implements android.view.View.OnClickListener{
        public ActionCallback action;
        @Override
        public final void onClick(android.view.View arg0) {
            this.action.execute();
        }
    }
    public static final class CloseClickListener implements android.view.View.OnClickListener{
        public ActionCallback action;
        @Override
        public final void onClick(android.view.View arg0) {
            // The close icon invokes its callback through call(), while the previous and next
            // icons use execute().
            this.action.call();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
