/*
 * Binds the home screen's avatar, member-center and menu-more views to YtdNavigationViewModel: two
 * ActionCallback fields become click listeners, and an observable loading flag sets their
 * visibility. Bit 0x1 marks a loading-state change reported through onFieldChange, 0x2 a new view
 * model and 0x4 invalidateAll. executeBindings rebuilds the listeners only for 0x2 or 0x4, but
 * recomputes visibility for any of the three. While rebinding, it registers the current loading
 * field as local field 0 so that later changes come back through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.view.GradientLineChart;
import com.tellabex.emdoctor.view.RoundImageView;
import com.tellabex.emdoctor.view.YTDRelativeLayout;
import com.tellabex.emdoctor.viewmodel.YtdNavigationViewModel;

import command.ActionCallback;

public final class HomeBinding extends AbstractHomeBinding {

    /**
     * 25 slots: the root at 0, three views found by binding tag at 1 to 3, and the ids listed here
     * at 4 to 24.
     */
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.ll_navigation_head, 4);
        sViewIds.put(R.id.tv_user_name, 5);
        sViewIds.put(R.id.tv_member_level, 6);
        sViewIds.put(R.id.tv_member_lv, 7);
        sViewIds.put(R.id.rl_analyze_count, 8);
        sViewIds.put(R.id.tv_today_analyze_title, 9);
        sViewIds.put(R.id.ll_analyze_num, 10);
        sViewIds.put(R.id.tv_current_day_num, 11);
        sViewIds.put(R.id.tv_total_num, 12);
        sViewIds.put(R.id.ll_30day_analyze, 13);
        sViewIds.put(R.id.glc_analyze_count, 14);
        sViewIds.put(R.id.tv_analyze_hint, 15);
        sViewIds.put(R.id.btn_start_analyze, 16);
        sViewIds.put(R.id.ll_menu, 17);
        sViewIds.put(R.id.rv_menu, 18);
        sViewIds.put(R.id.hsv_menu_scrollbar, 19);
        sViewIds.put(R.id.rl_home_bottom, 20);
        sViewIds.put(R.id.ll_news_title, 21);
        sViewIds.put(R.id.iv_home_bottom_more, 22);
        sViewIds.put(R.id.srl_home_bottom_menu, 23);
        sViewIds.put(R.id.rv_home_bottom_menu, 24);
    }
    /**
     * Created on first need in executeBindings and then reused. Only the action is replaced, so an
     * attached listener picks up a new callback without being reattached.
     */
    public StartClickListener startClickListener;
    public MoreClickListener moreClickListener;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // 25 matches the highest slot number, 24, plus one. No included layouts are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (LinearLayout) bindings[16]
                , (GradientLineChart) bindings[14]
                , (HorizontalScrollView) bindings[19]
                , (ImageView) bindings[22]
                , (RoundImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[1]
                , (YTDRelativeLayout) bindings[20]
                , (RecyclerView) bindings[24]
                , (RecyclerView) bindings[18]
                , (SmartRefreshLayout) bindings[23]
                , (TextView) bindings[15]
                , (TextView) bindings[11]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[5]
        );
        // Clears the binding tags on the three tagged views once mapBindings has located them.
        this.avatarImage.setTag(null);
        this.memberCenterButton.setTag(null);
        this.llMenuMore.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both the 0x6 and 0x7 masks, so the first pass sets both the
                // listeners and the visibility.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the view model variable
        if (4 == variableId) {
            this.mViewModel = (YtdNavigationViewModel) variable;
            synchronized(this) {
                // Bit 0x2 also falls in both masks, so a new view model refreshes the listeners
                // and re-registers its loading field.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0 is the view model's loading state
        if (localFieldId != 0) {
            return false;
        }
        ObservableField<?> viewModelLoadingState = (ObservableField<?>) object;
        // A field id of 0 stands for a whole-value change such as ObservableField.set. Setting bit
        // 0x1 and returning true makes the framework schedule a rebind of visibility only.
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
        YtdNavigationViewModel viewModel = mViewModel;
        // Bits 0x1, 0x2 and 0x4 all affect the loading-driven visibility, so any of them enters
        // this branch.
        long loadingStateDirtyFlags = dirtyFlags & 0x7L;
        // Starts at 0 (View.VISIBLE). It is applied only under the same 0x7 test that computes it,
        // so this default never reaches a view.
        int viewModelLoadingStateViewVISIBLEViewGONE = 0;
        StartClickListener viewModelTopListStateListener;
        MoreClickListener viewModelListStateListener;
        int viewModelLoadingStateViewGONEViewVISIBLE;

        if (loadingStateDirtyFlags != 0) {
            // The listeners depend only on the view model reference, so a loading-state change
            // alone (0x1) skips rebuilding them.
            if ((dirtyFlags & 0x6L) != 0) {
                ActionCallback viewModelTopListState;
                ActionCallback viewModelListState;
                if (viewModel != null) {
                    // read viewModel.topListState
                    viewModelTopListState = viewModel.topListState;
                    // read viewModel.listState
                    viewModelListState = viewModel.listState;
                } else {
                    viewModelTopListState = null;
                    viewModelListState = null;
                }

                if (viewModelTopListState != null) {
                    viewModelTopListStateListener = startClickListener;
                    if (viewModelTopListStateListener == null) {
                        viewModelTopListStateListener = new StartClickListener();
                        startClickListener = viewModelTopListStateListener;
                    }
                    viewModelTopListStateListener.action = viewModelTopListState;
                } else {
                    viewModelTopListStateListener = null;
                }
                if (viewModelListState != null) {
                    viewModelListStateListener = moreClickListener;
                    if (viewModelListStateListener == null) {
                        viewModelListStateListener = new MoreClickListener();
                        moreClickListener = viewModelListStateListener;
                    }
                    viewModelListStateListener.action = viewModelListState;
                } else {
                    viewModelListStateListener = null;
                }
            } else {
                viewModelListStateListener = null;
                viewModelTopListStateListener = null;
            }

            ObservableField<Boolean> viewModelLoadingState;
            if (viewModel != null) {
                // read viewModel.loadingState
                viewModelLoadingState = viewModel.loadingState;
            } else {
                viewModelLoadingState = null;
            }
            // Moves the local-field-0 observer onto the current loading field, or drops it when
            // the field is null. This keeps onFieldChange tied to the field now shown.
            updateRegistration(0, viewModelLoadingState);

            // safeUnbox turns a null Boolean, from a missing view model or an empty field, into
            // false, so the not-loading visibility applies.
            boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.get() : null);
            // The branch bits 0x8 to 0x40 are set only on the local copy and are not tested again
            // in this method.
            if (loadingStateDirtyFlags != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read safeUnbox(viewModel.loadingState.get()) ? View.GONE : View.VISIBLE
                viewModelLoadingStateViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read safeUnbox(viewModel.loadingState.get()) ? View.VISIBLE : View.GONE
                viewModelLoadingStateViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        } else {
            viewModelListStateListener = null;
            viewModelTopListStateListener = null;
            // The loading-driven values are used only under the 0x7 test below, so these defaults
            // are not applied to any view.
            viewModelLoadingStateViewGONEViewVISIBLE = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The avatar and the member center share the listState listener, while menu-more gets
            // the topListState listener.
            this.avatarImage.setOnClickListener(viewModelListStateListener);
            this.memberCenterButton.setOnClickListener(viewModelListStateListener);
            this.llMenuMore.setOnClickListener(viewModelTopListStateListener);
        }
        // Same mask as loadingStateDirtyFlags, so the visibility values applied here are always
        // the ones just computed.
        if ((dirtyFlags & 0x7L) != 0) {
            this.avatarImage.setVisibility(viewModelLoadingStateViewVISIBLEViewGONE);
            this.memberCenterButton.setVisibility(viewModelLoadingStateViewVISIBLEViewGONE);
            this.llMenuMore.setVisibility(viewModelLoadingStateViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static final class MoreClickListener implements android.view.View.OnClickListener{
        public ActionCallback action;
        @Override
        public final void onClick(android.view.View arg0) {
            // Runs its callback through execute(). The start listener below uses call() instead.
            this.action.execute();
        }
    }
    public static final class StartClickListener implements android.view.View.OnClickListener{
        public ActionCallback action;
        @Override
        public final void onClick(android.view.View arg0) {
            // Needs action to be non-null. executeBindings attaches the listener only after
            // assigning a non-null callback.
            this.action.call();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
