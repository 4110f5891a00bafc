/*
 * Binds the full-analyze screen's views to a YtdFullAnalyzeViewModel. Six image buttons get click
 * listeners that forward to the model's ActionCallback fields, and a LinearLayout is shown or
 * hidden from the model's observable loading field. setVariable, onFieldChange and invalidateAll
 * set bits in dirtyFlags under the binding's lock. executeBindings then takes those bits and
 * reapplies only the affected parts. Listener instances are cached in public fields and reused
 * across rebinds, and only their callback is replaced.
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

import command.ActionCallback;

import com.google.android.material.tabs.TabLayout;
import com.tellabex.customui.YTDViewPager;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.home.full.YtdFullAnalyzeViewModel;

public final class FullAnalyzeBinding extends FullAnalyzeBindingBase {
    /**
     * Gives views that have no binding tag slots 8–13 of the array filled by mapBindings, while
     * the constructor reads tagged views from slots 0–7.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public BackClickListener backListener;
    public ToggleClickListener toggleListener;
    public BottomBarClickListener bottomBarListener;
    public MenuClickListener menuListener;
    public StartClickListener startListener;
    public StopClickListener stopListener;
    // bit 0: controls visibility field, bit 1: view model, bit 2: invalidate all
    public long dirtyFlags = -1L;
    public final LinearLayout controlsLayout;
    public final ImageView backButton;

    /**
     * Each listener reads callback on every click, so executeBindings can repoint it without
     * re-registering the listener on the view.
     */
    public static final class StopClickListener implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View view) {
            this.callback.call();
        }
    }

    public static final class StartClickListener implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View view) {
            // Unlike the sibling listeners, this one invokes execute() rather than call().
            this.callback.execute();
        }
    }

    public static final class MenuClickListener implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View view) {
            this.callback.call();
        }
    }

    public static final class BottomBarClickListener implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View view) {
            this.callback.call();
        }
    }

    public static final class ToggleClickListener implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View view) {
            this.callback.call();
        }
    }

    public static final class BackClickListener implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View view) {
            this.callback.call();
        }
    }

    static {
        viewsWithIds.put(R.id.vp_full_container, 8);
        viewsWithIds.put(R.id.ll_full_bottom_bar, 9);
        viewsWithIds.put(R.id.tablayout_full, 10);
        viewsWithIds.put(R.id.tv_record_time, 11);
        viewsWithIds.put(R.id.iv_recording, 12);
        viewsWithIds.put(R.id.ll_analyze_menu, 13);
    }

    public FullAnalyzeBinding(DataBindingComponent bindingComponent, View view) {
        // Fourteen slots hold tagged views at 0–7 and, through viewsWithIds, untagged views at
        // 8–13.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewsWithIds));
    }

    private FullAnalyzeBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ImageView) objArr[5], (ImageView) objArr[6], (ImageView) objArr[7], (ImageView) objArr[4], (ImageView) objArr[12], (ImageView) objArr[2], (TabLayout) objArr[10], (TextView) objArr[11], (YTDViewPager) objArr[8]);
        // Clears the binding tags left by inflation; the views stay reachable through the fields.
        this.startButton.setTag(null);
        this.toggleButton.setTag(null);
        this.menuButton.setTag(null);
        this.stopButton.setTag(null);
        this.bottomBarButton.setTag(null);
        ((RelativeLayout) objArr[0]).setTag(null);
        this.controlsLayout = (LinearLayout) objArr[1];
        this.controlsLayout.setTag(null);
        this.backButton = (ImageView) objArr[3];
        this.backButton.setTag(null);
        // invalidateAll sets the all-dirty bit and requests a rebind, so the first pass attaches
        // listeners and sets visibility.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only a change with localFieldId 0 and fieldId 0 is handled. Slot 0 is the loading
        // observable registered in executeBindings, and returning true tells the base class to
        // schedule a rebind.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 4 is accepted, and the cast below throws ClassCastException for any
        // non-null value that is not a YtdFullAnalyzeViewModel.
        if (4 != variableId) {
            return false;
        }
        this.viewModel = (YtdFullAnalyzeViewModel) obj;
        synchronized (this) {
            // Bit 1 makes the next executeBindings redo both listeners and visibility, because the
            // model reference changed.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        YtdFullAnalyzeViewModel viewModel = this.viewModel;
        int visibility = 0;
        BackClickListener back = null;
        MenuClickListener menu = null;
        ToggleClickListener toggle = null;
        StartClickListener start = null;
        StopClickListener stop = null;
        BottomBarClickListener bottomBar = null;
        // Mask 7 covers every bit, so a new model (2), a loading change (1) or invalidateAll (4)
        // each re-read loading. For example, a loading toggle sets only bit 0: 1&7 updates
        // visibility, while 1&6 is 0 and the listeners are left alone.
        if ((flags & 7L) != 0L) {
            androidx.databinding.ObservableField controlsVisible = viewModel != null ? viewModel.loading : null;
            // Registering slot 0 moves the observer onto the current model's field, or drops it
            // when the model is null.
            updateRegistration(0, controlsVisible);
            // safeUnbox turns a null model, field or value into false, so the layout is hidden in
            // those cases.
            boolean visible = ViewDataBinding.safeUnbox(controlsVisible != null ? (Boolean) controlsVisible.get() : null);
            if ((flags & 7L) != 0L) {
                flags |= visible ? 16L : 8L;
            }
            if (!visible) {
                visibility = View.GONE;
            }
            // Mask 6 is the model bit or the invalidate-all bit, so a loading change alone never
            // reaches here.
            if ((flags & 6L) != 0L) {
                ActionCallback backAction;
                ActionCallback menuAction;
                ActionCallback toggleAction;
                ActionCallback startAction;
                ActionCallback stopAction;
                ActionCallback bottomBarAction;
                if (viewModel != null) {
                    backAction = viewModel.chartOne;
                    menuAction = viewModel.chartThree;
                    toggleAction = viewModel.chartTwo;
                    startAction = viewModel.chartFour;
                    stopAction = viewModel.chartFive;
                    bottomBarAction = viewModel.chartSix;
                } else {
                    bottomBarAction = null;
                    backAction = null;
                    stopAction = null;
                    menuAction = null;
                    toggleAction = null;
                    startAction = null;
                }
                // A null action leaves the local listener null, so the setOnClickListener below
                // detaches any earlier listener from that button.
                if (backAction != null) {
                    // Reusing the cached listener avoids an allocation on every rebind, and only
                    // its callback is swapped.
                    back = this.backListener;
                    if (back == null) {
                        back = new BackClickListener();
                        this.backListener = back;
                    }
                    back.callback = backAction;
                }
                if (menuAction != null) {
                    menu = this.menuListener;
                    if (menu == null) {
                        menu = new MenuClickListener();
                        this.menuListener = menu;
                    }
                    menu.callback = menuAction;
                }
                if (toggleAction != null) {
                    toggle = this.toggleListener;
                    if (toggle == null) {
                        toggle = new ToggleClickListener();
                        this.toggleListener = toggle;
                    }
                    toggle.callback = toggleAction;
                }
                if (startAction != null) {
                    start = this.startListener;
                    if (start == null) {
                        start = new StartClickListener();
                        this.startListener = start;
                    }
                    start.callback = startAction;
                }
                if (stopAction != null) {
                    stop = this.stopListener;
                    if (stop == null) {
                        stop = new StopClickListener();
                        this.stopListener = stop;
                    }
                    stop.callback = stopAction;
                }
                if (bottomBarAction != null) {
                    bottomBar = this.bottomBarListener;
                    if (bottomBar == null) {
                        bottomBar = new BottomBarClickListener();
                        this.bottomBarListener = bottomBar;
                    }
                    bottomBar.callback = bottomBarAction;
                }
            }
        }
        if ((flags & 6L) != 0L) {
            this.startButton.setOnClickListener(start);
            this.toggleButton.setOnClickListener(toggle);
            this.menuButton.setOnClickListener(menu);
            this.stopButton.setOnClickListener(stop);
            this.bottomBarButton.setOnClickListener(bottomBar);
            this.backButton.setOnClickListener(back);
        }
        if ((flags & 7L) != 0L) {
            // visibility stays 0 (VISIBLE) unless loading is false.
            this.controlsLayout.setVisibility(visibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the -1 start value, counts as pending.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because bit 2 alone passes every mask check
            // in executeBindings.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
