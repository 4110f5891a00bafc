/*
 * Drives the video-search screen from a YtdSearchVideoViewModel. setVariable with id 4 stores the
 * model and sets bit 0x8. executeBindings then reads the isEditing, isLoading and isEmpty
 * observables, registers for their changes and turns each one into a view visibility. It also
 * attaches click and text listeners that forward to the model's clearEvent and searchTextHandler.
 * An included title-bar binding is kept in step: invalidation, pending checks, the lifecycle owner
 * and execution are all passed on to it.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.search.SearchTextHandler;
import command.ActionCallback;
import com.tellabex.customui.YTDEditText;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.folder.YtdSearchVideoViewModel;

public final class SearchVideoBindingImpl extends SearchVideoBinding {

    public SearchVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root at 0, tagged views 1 to 6, the included title bar at 7 and the views
        // found by id at 8 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsIdMap));
    }

    private SearchVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (YTDEditText) bindings[1],
                (LinearLayout) bindings[3], (RelativeLayout) bindings[2], (RecyclerView) bindings[13],
                (RecyclerView) bindings[12], (View) bindings[8]);
        // Views mapped by id only; their types are still checked.
        ImageView ivSearchOrder = (ImageView) bindings[10];
        RelativeLayout rlSearchTitle = (RelativeLayout) bindings[9];
        TextView tvSearchHistory = (TextView) bindings[11];
        actionSearch.setTag(null);
        actionSearchButton.setTag(null);
        // Slot 7 holds the child binding created for the include, not a view.
        IncludeBaseTitleBarBinding includeBaseTitleBarBinding = (IncludeBaseTitleBarBinding) bindings[7];
        this.includeTitle = includeBaseTitleBarBinding;
        // Makes this binding the title bar's container, so that a rebind request from the title
        // bar is routed through this binding.
        setContainedBinding(includeBaseTitleBarBinding);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.llSearchHistoryTitle = (LinearLayout) bindings[4];
        this.llSearchHistoryTitle.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[5];
        this.savedVideoLayout = relativeLayout;
        relativeLayout.setTag(null);
        this.searchHistoryLayout = (LinearLayout) bindings[6];
        this.searchHistoryLayout.setTag(null);
        this.searchBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final IncludeBaseTitleBarBinding includeTitle;

    public final LinearLayout llSearchHistoryTitle;

    public final RelativeLayout savedVideoLayout;

    public final LinearLayout searchHistoryLayout;

    /**
     * Cached click listener, created on the first pass that finds a clearEvent and afterwards
     * reused with only its target changed.
     */
    public SearchClickListener mNavigatorOnSearch;

    /**
     * Same reuse pattern, for the text listener and its searchTextHandler.
     */
    public SearchTextWatcher mViewModelOnSearchHandler;

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsIdMap;
    // Bits 0x1-0x4: observed fields, 0x8: viewModel variable, 0x10: full rebind.
    public long mDirtyFlags = -1L;
    static {
        // The include sits in the root layout (index 0) and takes slot 7.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"include_base_title_bar"}, new int[]{7}, new int[]{R.layout.include_base_title_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsIdMap = sparseIntArray;
        // Views mapped by id go to slots 8 to 13, after the include.
        sparseIntArray.put(R.id.v_top_bg, 8);
        viewsIdMap.put(R.id.rl_search_title, 9);
        viewsIdMap.put(R.id.iv_search_order, 10);
        viewsIdMap.put(R.id.tv_search_history, 11);
        viewsIdMap.put(R.id.rv_search_history, 12);
        viewsIdMap.put(R.id.rv_saved_video, 13);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        YtdSearchVideoViewModel viewModel = this.viewModel;
        int savedVideoLayoutViewDataBinding = 0;
        int textInputLayoutIntegerMethodint1 = 0;
        int searchBarViewDataBinding = 0;
        SearchVideoBindingImpl.SearchClickListener
                mNavigatorOnSearch = null;
        int searchHistoryLayoutViewDataBinding = 0;
        SearchVideoBindingImpl.SearchTextWatcher
                mViewModelOnSearchHandler = null;
        // Example: isEmpty.set(true) reaches onFieldChange as case 2 and sets 0x4. Of the inner
        // masks only 0x1c then matches, so savedVideoLayout and searchBar are redone while the
        // listeners and the other two layouts stay as they are.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<Boolean> d = viewModel != null ? viewModel.isEmpty : null;
                updateRegistration(2, d);
                boolean viewModelEmptyBooleanunbox =
                        ViewDataBinding.safeUnbox(d != null ? (Boolean) d.get() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= viewModelEmptyBooleanunbox ? 0x40L | 1024L : 0x20L | 512L;
                }
                // isEmpty true shows savedVideoLayout (VISIBLE, 0) and removes searchBar (GONE,
                // 8); false swaps them, so exactly one of the two is visible.
                savedVideoLayoutViewDataBinding = viewModelEmptyBooleanunbox ? 0 : 8;
                searchBarViewDataBinding = viewModelEmptyBooleanunbox ? 8 : 0;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<Boolean> f = viewModel != null ? viewModel.isLoading : null;
                updateRegistration(1, f);
                boolean viewModelEmptyDataChangingBoolean =
                        ViewDataBinding.safeUnbox(f != null ? (Boolean) f.get() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= viewModelEmptyDataChangingBoolean ? 256L : 128L;
                }
                // isLoading true shows searchHistoryLayout; false or null removes it with GONE
                // (8).
                textInputLayoutIntegerMethodint1 =
                        viewModelEmptyDataChangingBoolean ? 0 : 8;
            }
            // The listener targets depend only on the model reference and on no observable, so
            // this block runs only for a new model (0x8) or a full rebind (0x10).
            if ((dirtyFlags & 0x18L) != 0) {
                ActionCallback action = null;
                SearchTextHandler viewModelActionSearch = null;
                if (viewModel != null) {
                    action = viewModel.clearEvent;
                    viewModelActionSearch = viewModel.searchTextHandler;
                }
                // If clearEvent is null the local stays null, and setOnClickListener below then
                // removes the old listener.
                if (action != null) {
                    mNavigatorOnSearch = this
                            .mNavigatorOnSearch;
                    if (mNavigatorOnSearch == null) {
                        mNavigatorOnSearch =
                                new SearchVideoBindingImpl.SearchClickListener();
                        this.mNavigatorOnSearch = mNavigatorOnSearch;
                    }
                    mNavigatorOnSearch.value = action;
                }
                if (viewModelActionSearch != null) {
                    mViewModelOnSearchHandler =
                            this.mViewModelOnSearchHandler;
                    if (mViewModelOnSearchHandler == null) {
                        mViewModelOnSearchHandler = new SearchTextWatcher();
                        this.mViewModelOnSearchHandler = mViewModelOnSearchHandler;
                    }
                    mViewModelOnSearchHandler.handler = viewModelActionSearch;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<Boolean> g = viewModel != null ? viewModel.isEditing : null;
                updateRegistration(0, g);
                boolean viewModelEditingBooleanunbox =
                        ViewDataBinding.safeUnbox(g != null ? (Boolean) g.get() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= viewModelEditingBooleanunbox ? 4096L : 2048L;
                }
                // isEditing controls llSearchHistoryTitle: VISIBLE when true, GONE otherwise.
                searchHistoryLayoutViewDataBinding = viewModelEditingBooleanunbox ? 0 : 8;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Text edits go to the model's handler; no inverse listener is passed, so the field's
            // text is not bound in two directions.
            TextViewBindingAdapter.setTextWatcher(this.actionSearch, null, null, mViewModelOnSearchHandler, null);
            this.actionSearchButton.setOnClickListener(mNavigatorOnSearch);
        }
        if ((dirtyFlags & 0x19L) != 0)
            this.llSearchHistoryTitle.setVisibility(searchHistoryLayoutViewDataBinding);
        if ((dirtyFlags & 0x1cL) != 0) {
            this.savedVideoLayout.setVisibility(savedVideoLayoutViewDataBinding);
            this.searchBar.setVisibility(searchBarViewDataBinding);
        }
        if ((dirtyFlags & 0x1aL) != 0)
            this.searchHistoryLayout.setVisibility(textInputLayoutIntegerMethodint1);
        // The title bar's pending bindings run on every pass, whatever the dirty bits are.
        ViewDataBinding.executeBindingsOn(this.includeTitle);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending here too.
        if (this.includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids 0, 1 and 2 are isEditing, isLoading and isEmpty, as registered in executeBindings; a
     * fieldId other than 0 returns false and changes nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                ObservableField observable = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
            case 1:
                ObservableField observable1 = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                break;
            case 2:
                ObservableField observable2 = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passed on so that the title bar uses the same lifecycle owner as this binding.
        this.includeTitle.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean z;
        // Only id 4 is handled; the model is stored before the flag is set, so that the scheduled
        // pass sees it.
        if (4 == variableId) {
            this.viewModel = (YtdSearchVideoViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(4);
            super.requestRebind();
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x10;
        }
        // The title bar is invalidated together with this binding, so both rebuild on the next
        // pass.
        this.includeTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Forwards a click on actionSearchButton to the stored ActionCallback.
     */
    public static final class SearchClickListener implements View.OnClickListener {
        public ActionCallback value;

        @Override
        public final void onClick(View arg0) {
            this.value.call();
        }
    }

    /**
     * Each edit sets the handler's textField and then its textLiveData to the same string, so both
     * hold the new query.
     */
    public static final class SearchTextWatcher
            implements TextViewBindingAdapter.AfterTextChanged {
        public SearchTextHandler handler;

        @Override
        public final void afterTextChanged(Editable s) {
            SearchTextHandler handler = this.handler;
            ((ObservableField) handler.textField).set(s.toString());
            ((MutableLiveData) handler.textLiveData).setValue(s.toString());
        }
    }

}
