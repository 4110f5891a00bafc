/*
 * Binds the search page to a YtdSearchModelViewModel set under variable id 4, plus an included
 * title bar. Three ObservableField values on the view model drive visibility: showEmpty,
 * showHistory and loading. A keyword callback and a filter handler become a click listener and a
 * text watcher. onFieldChange and setVariable OR bits into mDirtyFlags; executeBindings then
 * snapshots and clears those bits, rereads only the parts whose mask is hit, and applies them. The
 * bits are 0x1 showEmpty, 0x2 showHistory, 0x4 loading, 0x8 view model and 0x10 full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.motormodel.YtdSearchModelViewModel;

public final class SearchPageBinding extends SearchBaseBinding  {


    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots. The root (slot 0) holds include_base_title_bar, and its binding goes to
        // slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
            0,
            new String[] {"include_base_title_bar"},
            new int[] {7},
            new int[] {R.layout.include_base_title_bar});
        // Slots 8 to 13 are found by id. Slots 1 to 6 have no entry here and are located through
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_top_bg, 8);
        sViewsWithIds.put(R.id.rl_search_title, 9);
        sViewsWithIds.put(R.id.iv_search_order, 10);
        sViewsWithIds.put(R.id.tv_search_history, 11);
        sViewsWithIds.put(R.id.rv_search_history, 12);
        sViewsWithIds.put(R.id.rv_saved_video, 13);
    }

    /**
     * Created lazily in executeBindings and then reused; on each pass its handler is swapped to
     * the current callback.
     */
    public SearchClickListener mSearchClickListener;
    /**
     * Same lazy reuse as mSearchClickListener, but for the filter handler.
     */
    public SearchTextWatcher mSearchTextWatcher;
    public final IncludeBaseTitleBarBinding includeBaseTitle;
    public final android.widget.LinearLayout llSearchHistory;
    public final android.widget.RelativeLayout llSearchNoData;
    public final android.widget.LinearLayout llSearchSavedVideo;

    public SearchPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SearchPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base fields take slots out of id order: historyList receives slot 13 (rv_saved_video)
        // and savedVideoList slot 12 (rv_search_history). emptyHintContainer is slot 2 and
        // historyContainer slot 3.
        super(bindingComponent, root
            , (com.tellabex.customui.YTDEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.view.View) bindings[8]
            );
        // Each tagged view's lookup tag is cleared once the view has been assigned.
        this.searchInput.setTag(null);
        this.historyContainer.setTag(null);
        this.includeBaseTitle = (IncludeBaseTitleBarBinding) bindings[7];
        setContainedBinding(this.includeBaseTitle);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.llSearchHistory = (android.widget.LinearLayout) bindings[4];
        this.llSearchHistory.setTag(null);
        this.llSearchNoData = (android.widget.RelativeLayout) bindings[5];
        this.llSearchNoData.setTag(null);
        this.llSearchSavedVideo = (android.widget.LinearLayout) bindings[6];
        this.llSearchSavedVideo.setTag(null);
        this.emptyHintContainer.setTag(null);
        setRootTag(root);
        // This replaces the all-ones field initializer with 0x10 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask executeBindings checks, so a full invalidation
                // rereads and reapplies everything.
                mDirtyFlags = 0x10L;
        }
        // The title bar is invalidated too, because it keeps its own dirty flags.
        includeBaseTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, since executeBindings runs it.
        if (includeBaseTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 is the view model. It is stored, and bit 0x8 marks every block that depends on the
        // view model as dirty. Observers of property 4 are then notified and a rebind is
        // scheduled. Other ids return false.
        if (4 == variableId) {
            this.mViewModel = (YtdSearchModelViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration: 0 is showEmpty, 1 showHistory
        // and 2 loading. Only fieldId 0 sets the matching bit. Returning true asks the library to
        // rebind; returning false means the change is ignored.
        switch (localFieldId) {
            case 0 : {
                androidx.databinding.ObservableField viewModelShowEmpty = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                androidx.databinding.ObservableField viewModelShowHistory = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2 : {
                androidx.databinding.ObservableField viewModelLoading = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock. A change that lands while the views are
        // being updated therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YtdSearchModelViewModel viewModel = mViewModel;
        int viewModelShowEmptyViewVISIBLEViewGONE;
        int viewModelShowHistoryViewVISIBLEViewGONE;
        SearchClickListener viewModelSearchKeywordMViewClickListener;
        SearchTextWatcher viewModelFilterOptionsMViewTextWatcher;
        int viewModelLoadingViewVISIBLEViewGONE;
        int viewModelLoadingViewGONEViewVISIBLE;

        // 0x1f covers all five input bits. With none set, every computed value stays null or 0 and
        // nothing is applied.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is showEmpty, view model or full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {
                    androidx.databinding.ObservableField viewModelShowEmpty = null;
                    if (viewModel != null) {
                        // read viewModel.showEmpty
                        viewModelShowEmpty = viewModel.showEmpty;
                    }
                    // Registers slot 0 on the current field, or drops it when the field is null. A
                    // later set() on that field then reaches onFieldChange with localFieldId 0.
                    updateRegistration(0, viewModelShowEmpty);

                    // safeUnbox turns a missing view model, field or value into false, and any of
                    // those hides llSearchHistory.
                    boolean viewModelShowEmptyGet = ViewDataBinding.safeUnbox(viewModelShowEmpty != null ? (java.lang.Boolean) viewModelShowEmpty.get() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelShowEmptyGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                viewModelShowEmptyViewVISIBLEViewGONE = viewModelShowEmptyGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            else {
                viewModelShowEmptyViewVISIBLEViewGONE = 0;
            }
            // 0x1a is showHistory, view model or full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {
                    androidx.databinding.ObservableField viewModelShowHistory = null;
                    if (viewModel != null) {
                        // read viewModel.showHistory
                        viewModelShowHistory = viewModel.showHistory;
                    }
                    // Slot 1 now tracks whichever showHistory field the current view model holds.
                    updateRegistration(1, viewModelShowHistory);

                    boolean viewModelShowHistoryGet = ViewDataBinding.safeUnbox(viewModelShowHistory != null ? (java.lang.Boolean) viewModelShowHistory.get() : null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelShowHistoryGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                viewModelShowHistoryViewVISIBLEViewGONE = viewModelShowHistoryGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            else {
                viewModelShowHistoryViewVISIBLEViewGONE = 0;
            }
            // At 0x18 the handlers are reread only when the view model itself changes or
            // everything is invalidated, because they are plain fields rather than observables.
            if ((dirtyFlags & 0x18L) != 0) {
                    command.ActionCallback viewModelSearchKeyword = null;
                    app.search.SearchTextHandler viewModelFilterOptions = null;
                    if (viewModel != null) {
                        // read viewModel.searchKeyword
                        viewModelSearchKeyword = viewModel.searchKeyword;
                        // read viewModel.filterOptions
                        viewModelFilterOptions = viewModel.filterOptions;
                    }

                    // listeners are created once and then reused with the current handler
                    if (viewModelSearchKeyword != null) {
                        if (mSearchClickListener == null) {
                            mSearchClickListener = new SearchClickListener();
                        }
                        viewModelSearchKeywordMViewClickListener = mSearchClickListener;
                        viewModelSearchKeywordMViewClickListener.handler = viewModelSearchKeyword;
                    }
                    else {
                        // A null callback gives a null listener, which removes any click listener
                        // when it is applied below.
                        viewModelSearchKeywordMViewClickListener = null;
                    }
                    if (viewModelFilterOptions != null) {
                        if (mSearchTextWatcher == null) {
                            mSearchTextWatcher = new SearchTextWatcher();
                        }
                        viewModelFilterOptionsMViewTextWatcher = mSearchTextWatcher;
                        viewModelFilterOptionsMViewTextWatcher.handler = viewModelFilterOptions;
                    }
                    else {
                        // Likewise, a null filter handler leaves the input with no watcher from
                        // this binding.
                        viewModelFilterOptionsMViewTextWatcher = null;
                    }
            }
            else {
                viewModelFilterOptionsMViewTextWatcher = null;
                viewModelSearchKeywordMViewClickListener = null;
            }
            // 0x1c is loading, view model or full invalidation. Loading yields both a visibility
            // value and its inverse.
            if ((dirtyFlags & 0x1cL) != 0) {
                    androidx.databinding.ObservableField viewModelLoading = null;
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    updateRegistration(2, viewModelLoading);

                    boolean viewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoading != null ? (java.lang.Boolean) viewModelLoading.get() : null);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200L;
                    }
                }

                // Example: loading true gives VISIBLE here and GONE for the inverse; false or null
                // gives the opposite pair.
                viewModelLoadingViewVISIBLEViewGONE = viewModelLoadingGet ? android.view.View.VISIBLE : android.view.View.GONE;
                viewModelLoadingViewGONEViewVISIBLE = viewModelLoadingGet ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            else {
                viewModelLoadingViewGONEViewVISIBLE = 0;
                viewModelLoadingViewVISIBLEViewGONE = 0;
            }
        }
        else {
            viewModelFilterOptionsMViewTextWatcher = null;
            viewModelSearchKeywordMViewClickListener = null;
            viewModelShowEmptyViewVISIBLEViewGONE = 0;
            viewModelShowHistoryViewVISIBLEViewGONE = 0;
            viewModelLoadingViewGONEViewVISIBLE = 0;
            viewModelLoadingViewVISIBLEViewGONE = 0;
        }
        // Each apply step uses the same mask as its compute step, so the zero defaults from
        // skipped branches are never written to a view. For example, flags of 0x4 alone compute
        // and apply only the loading pair.
        if ((dirtyFlags & 0x18L) != 0) {
            // setTextWatcher swaps out the watcher it installed on the previous call, so repeated
            // binds do not stack watchers on the input.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, viewModelFilterOptionsMViewTextWatcher, null);
            this.historyContainer.setOnClickListener(viewModelSearchKeywordMViewClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // llSearchHistory follows showEmpty.
            this.llSearchHistory.setVisibility(viewModelShowEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // While loading, llSearchNoData shows and emptyHintContainer hides; otherwise the
            // reverse holds.
            this.llSearchNoData.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.emptyHintContainer.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // llSearchSavedVideo follows showHistory.
            this.llSearchSavedVideo.setVisibility(viewModelShowHistoryViewVISIBLEViewGONE);
        }
        // Runs the title bar's own pending bindings after this layout's.
        executeBindingsOn(includeBaseTitle);
    }

    /**
     * Bridges the edit field's afterTextChanged to the current filter handler. The text is pushed
     * first to its textField and then to its textLiveData.
     */
    public static final class SearchTextWatcher implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        public app.search.SearchTextHandler handler;

        @Override
        public final void afterTextChanged(android.text.Editable arg0) {
            // executeBindings attaches this watcher only after setting a non-null handler. The two
            // cast fields must be an ObservableField and a MutableLiveData, or the call throws
            // ClassCastException.
            app.search.SearchTextHandler value = this.handler;
            ((androidx.databinding.ObservableField) value.textField).set(arg0.toString());
            ((androidx.lifecycle.MutableLiveData) value.textLiveData).setValue(arg0.toString());
        }
    }
    /**
     * Runs the current keyword callback's execute() on each click. executeBindings sets handler
     * before attaching the listener.
     */
    public static final class SearchClickListener implements android.view.View.OnClickListener{
        public command.ActionCallback handler;

        @Override
        public final void onClick(android.view.View arg0) {
            this.handler.execute();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed to the included title bar as well, so its LiveData
        // bindings observe the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeBaseTitle.setLifecycleOwner(lifecycleOwner);
    }
}
