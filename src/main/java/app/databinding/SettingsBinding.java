/*
 * Wires the settings screen's nine rows and action button to commands on a YtdSettingViewModel,
 * and drives the button's visibility from the view model's pushEnabled field. In dirtyFlags, bit 1
 * marks a pushEnabled change, bit 2 a new view model from setVariable and bit 4 a full
 * invalidateAll. executeBindings takes these bits, rewrites the button visibility when any is set
 * and rebinds the click listeners only for bits 2 and 4. Each row and the button has its own
 * listener class holding one ActionCallback, cached here for reuse. The included title bar is run,
 * invalidated and given the lifecycle owner along with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import command.ActionCallback;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.profile.YtdSettingViewModel;

public final class SettingsBinding extends SettingsBindingBase {

    /**
     * Twenty-one binding slots: index 0 is the root, 1 to 9 the setting rows, 10 the action
     * button, 11 the included title bar and 12 to 20 views looked up by id.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(21);
    public static final SparseIntArray viewIndexes;
    /**
     * Each listener is created on the first bind that supplies its command and reused afterwards;
     * only its callback is replaced.
     */
    public ClickListenerRow1 clickListenerRow1;
    public ClickListenerRow2 clickListenerRow2;
    public ClickListenerRow3 clickListenerRow3;
    public ClickListenerRow4 clickListenerRow4;
    public ClickListenerRow5 clickListenerRow5;
    public ClickListenerRow6 clickListenerRow6;
    public ClickListenerRow7 clickListenerRow7;
    public ClickListenerRow8 clickListenerRow8;
    public ClickListenerRow9 clickListenerRow9;
    public ButtonClickListener buttonClickListener;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 4 before any pass runs.
     */
    public long dirtyFlags = -1L;
    public final IncludeBaseTitleBarBinding titleBar;
    public final RelativeLayout settingRow1;
    public final RelativeLayout settingRow2;
    public final RelativeLayout settingRow3;
    public final RelativeLayout settingRow4;
    public final RelativeLayout settingRow5;
    public final RelativeLayout settingRow6;
    public final RelativeLayout settingRow7;
    public final RelativeLayout settingRow8;
    public final RelativeLayout settingRow9;

    static {
        includedLayouts.setIncludes(0, new String[]{"include_base_title_bar"}, new int[]{11}, new int[]{R.layout.include_base_title_bar});
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.iv_setting_user_icon, 12);
        viewIndexes.put(R.id.iv_setting_account_icon, 13);
        viewIndexes.put(R.id.iv_setting_params_icon, 14);
        viewIndexes.put(R.id.iv_setting_user_agreement_icon, 15);
        viewIndexes.put(R.id.iv_setting_privacy_policy_icon, 16);
        viewIndexes.put(R.id.iv_setting_app_permissions_icon, 17);
        viewIndexes.put(R.id.iv_setting_system_permissions_icon, 18);
        viewIndexes.put(R.id.iv_about_us_right_icon, 19);
        // tv_set_about_us at index 20 becomes titleText in the base class constructor.
        viewIndexes.put(R.id.tv_set_about_us, 20);
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 21-slot array from the root's tagged views, the include and the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewIndexes));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[10], (TextView) bindings[20]);
        this.actionButton.setTag(null);
        this.titleBar = (IncludeBaseTitleBarBinding) bindings[11];
        setContainedBinding(this.titleBar);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.settingRow1 = (RelativeLayout) bindings[1];
        this.settingRow1.setTag(null);
        this.settingRow2 = (RelativeLayout) bindings[2];
        this.settingRow2.setTag(null);
        this.settingRow3 = (RelativeLayout) bindings[3];
        this.settingRow3.setTag(null);
        this.settingRow4 = (RelativeLayout) bindings[4];
        this.settingRow4.setTag(null);
        this.settingRow5 = (RelativeLayout) bindings[5];
        this.settingRow5.setTag(null);
        this.settingRow6 = (RelativeLayout) bindings[6];
        this.settingRow6.setTag(null);
        this.settingRow7 = (RelativeLayout) bindings[7];
        this.settingRow7.setTag(null);
        this.settingRow8 = (RelativeLayout) bindings[8];
        this.settingRow8.setTag(null);
        this.settingRow9 = (RelativeLayout) bindings[9];
        this.settingRow9.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every field is assigned, because the pass it schedules
        // touches all of them.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        YtdSettingViewModel viewModel = this.viewModel;
        long visibilityDirty = dirty & 7L;
        ClickListenerRow8 row8Listener;
        ClickListenerRow9 row9Listener;
        ClickListenerRow4 row4Listener;
        ClickListenerRow2 row2Listener;
        ClickListenerRow3 row3Listener;
        ClickListenerRow7 row7Listener;
        ClickListenerRow6 row6Listener;
        ClickListenerRow5 row5Listener;
        ButtonClickListener buttonListener;
        int buttonVisibility;
        ClickListenerRow1 row1Listener;
        // Worked case: after pushEnabled.set(false), onFieldChange sets bit 1 and dirty is 1. The
        // listener branch is skipped because 1 & 6 is 0, and only the visibility setter runs, with
        // 4.
        if (visibilityDirty != 0L) {
            // The commands are plain fields read here, not observables, so replacing one on the
            // view model has no effect until setVariable or invalidateAll sets bit 2 or 4.
            if ((dirty & 6L) != 0L) {
                ActionCallback onRow1Click;
                ActionCallback onRow8Click;
                ActionCallback onButtonClick;
                ActionCallback onRow9Click;
                ActionCallback onRow5Click;
                ActionCallback onRow4Click;
                ActionCallback onRow2Click;
                ActionCallback onRow6Click;
                ActionCallback onRow3Click;
                ActionCallback onRow7Click;
                // Without a view model every command is null, so each row and the button get a
                // null listener and stop reacting to clicks.
                if (viewModel != null) {
                    onRow1Click = viewModel.clearCacheCommand;
                    onRow8Click = viewModel.helpCommand;
                    onButtonClick = viewModel.exitCommand;
                    onRow9Click = viewModel.logoutCommand;
                    onRow5Click = viewModel.privacyCommand;
                    onRow4Click = viewModel.agreementCommand;
                    onRow2Click = viewModel.aboutUsCommand;
                    onRow6Click = viewModel.accountCommand;
                    onRow3Click = viewModel.permissionCommand;
                    onRow7Click = viewModel.updateCommand;
                } else {
                    onRow2Click = null;
                    onRow6Click = null;
                    onRow3Click = null;
                    onRow7Click = null;
                    onRow5Click = null;
                    onRow4Click = null;
                    onRow9Click = null;
                    onRow1Click = null;
                    onRow8Click = null;
                    onButtonClick = null;
                }
                // A listener is attached only with a non-null command, so its onClick always has a
                // callback to invoke.
                if (onRow1Click != null) {
                    row1Listener = this.clickListenerRow1;
                    if (row1Listener == null) {
                        row1Listener = new ClickListenerRow1();
                        this.clickListenerRow1 = row1Listener;
                    }
                    row1Listener.callback = onRow1Click;
                } else {
                    row1Listener = null;
                }
                if (onRow8Click != null) {
                    row8Listener = this.clickListenerRow8;
                    if (row8Listener == null) {
                        row8Listener = new ClickListenerRow8();
                        this.clickListenerRow8 = row8Listener;
                    }
                    row8Listener.callback = onRow8Click;
                } else {
                    row8Listener = null;
                }
                if (onButtonClick != null) {
                    buttonListener = this.buttonClickListener;
                    if (buttonListener == null) {
                        buttonListener = new ButtonClickListener();
                        this.buttonClickListener = buttonListener;
                    }
                    buttonListener.callback = onButtonClick;
                } else {
                    buttonListener = null;
                }
                if (onRow9Click != null) {
                    row9Listener = this.clickListenerRow9;
                    if (row9Listener == null) {
                        row9Listener = new ClickListenerRow9();
                        this.clickListenerRow9 = row9Listener;
                    }
                    row9Listener.callback = onRow9Click;
                } else {
                    row9Listener = null;
                }
                if (onRow5Click != null) {
                    row5Listener = this.clickListenerRow5;
                    if (row5Listener == null) {
                        row5Listener = new ClickListenerRow5();
                        this.clickListenerRow5 = row5Listener;
                    }
                    row5Listener.callback = onRow5Click;
                } else {
                    row5Listener = null;
                }
                if (onRow4Click != null) {
                    row4Listener = this.clickListenerRow4;
                    if (row4Listener == null) {
                        row4Listener = new ClickListenerRow4();
                        this.clickListenerRow4 = row4Listener;
                    }
                    row4Listener.callback = onRow4Click;
                } else {
                    row4Listener = null;
                }
                if (onRow2Click != null) {
                    row2Listener = this.clickListenerRow2;
                    if (row2Listener == null) {
                        row2Listener = new ClickListenerRow2();
                        this.clickListenerRow2 = row2Listener;
                    }
                    row2Listener.callback = onRow2Click;
                } else {
                    row2Listener = null;
                }
                if (onRow6Click != null) {
                    row6Listener = this.clickListenerRow6;
                    if (row6Listener == null) {
                        row6Listener = new ClickListenerRow6();
                        this.clickListenerRow6 = row6Listener;
                    }
                    row6Listener.callback = onRow6Click;
                } else {
                    row6Listener = null;
                }
                if (onRow3Click != null) {
                    row3Listener = this.clickListenerRow3;
                    if (row3Listener == null) {
                        row3Listener = new ClickListenerRow3();
                        this.clickListenerRow3 = row3Listener;
                    }
                    row3Listener.callback = onRow3Click;
                } else {
                    row3Listener = null;
                }
                if (onRow7Click != null) {
                    row7Listener = this.clickListenerRow7;
                    if (row7Listener == null) {
                        row7Listener = new ClickListenerRow7();
                        this.clickListenerRow7 = row7Listener;
                    }
                    row7Listener.callback = onRow7Click;
                } else {
                    row7Listener = null;
                }
            } else {
                row6Listener = null;
                row3Listener = null;
                row7Listener = null;
                row4Listener = null;
                row2Listener = null;
                row1Listener = null;
                row5Listener = null;
                row8Listener = null;
                buttonListener = null;
                row9Listener = null;
            }
            ObservableField buttonVisibleField;
            if (viewModel != null) {
                buttonVisibleField = viewModel.pushEnabled;
            } else {
                buttonVisibleField = null;
            }
            // Registers pushEnabled in slot 0 on every pass that reaches here, so later set()
            // calls come back through onFieldChange(0, ...); a null view model clears the slot.
            updateRegistration(0, buttonVisibleField);
            // safeUnbox maps a missing field or a null value to false.
            boolean buttonVisible = ViewDataBinding.safeUnbox(buttonVisibleField != null ? (Boolean) buttonVisibleField.get() : null);
            if (visibilityDirty != 0L) {
                dirty |= buttonVisible ? 16L : 8L;
            }
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the button keeps its space when
            // pushEnabled is false or missing.
            buttonVisibility = buttonVisible ? 0 : 4;
        } else {
            buttonVisibility = 0;
            row1Listener = null;
            row5Listener = null;
            row3Listener = null;
            row6Listener = null;
            row7Listener = null;
            row4Listener = null;
            row2Listener = null;
            buttonListener = null;
            row8Listener = null;
            row9Listener = null;
        }
        // Mask 7 is any cause bit, so visibility is refreshed on every pass that has work to do.
        if ((dirty & 7L) != 0L) {
            this.actionButton.setVisibility(buttonVisibility);
        }
        // Listener setters run only for bits 2 and 4, the only causes under which the locals above
        // were computed from the commands.
        if ((dirty & 6L) != 0L) {
            this.actionButton.setOnClickListener(buttonListener);
            this.settingRow1.setOnClickListener(row1Listener);
            this.settingRow2.setOnClickListener(row2Listener);
            this.settingRow3.setOnClickListener(row3Listener);
            this.settingRow4.setOnClickListener(row4Listener);
            this.settingRow5.setOnClickListener(row5Listener);
            this.settingRow6.setOnClickListener(row6Listener);
            this.settingRow7.setOnClickListener(row7Listener);
            this.settingRow8.setOnClickListener(row8Listener);
            this.settingRow9.setOnClickListener(row9Listener);
        }
        // The title bar's pending bindings run after this binding's own, whether or not any bit
        // was set.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A title bar with work pending keeps this binding reported as pending.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int id, Object obj, int fieldId) {
        // Only slot 0, pushEnabled, is registered; fieldId 0 is a whole-value change and maps to
        // bit 1.
        switch (id) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.titleBar.setLifecycleOwner(owner);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 4 instead of OR-ing, since bit 4 falls in both masks and already forces the
            // visibility and every listener to be rebuilt. The title bar is invalidated along with
            // it.
            this.dirtyFlags = 4L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 4 is the view model variable; other ids return false, marking them as not taken by
        // this binding.
        if (4 == variableId) {
            this.viewModel = (YtdSettingViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            // Bit 2 is raised before notifyPropertyChanged and requestRebind, so the scheduled
            // pass rebuilds the listeners from the new view model.
            this.notifyPropertyChanged(4);
            super.requestRebind();
            return true;
        }
        return false;
    }

    /**
     * Attached to settingRow4 with the view model's agreementCommand; onClick runs that callback
     * and ignores the clicked view.
     */
    public static final class ClickListenerRow4 implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View v) {
            // callback is assigned in executeBindings before the listener is attached, so it is
            // set for any click routed through this binding.
            this.callback.invoke();
        }
    }

    /**
     * Attached to settingRow2 with the view model's aboutUsCommand.
     */
    public static final class ClickListenerRow2 implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View v) {
            this.callback.invoke();
        }
    }

    /**
     * Attached to settingRow1 with the view model's clearCacheCommand.
     */
    public static final class ClickListenerRow1 implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View v) {
            this.callback.invoke();
        }
    }

    /**
     * Attached to settingRow5 with the view model's privacyCommand.
     */
    public static final class ClickListenerRow5 implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View v) {
            this.callback.invoke();
        }
    }

    /**
     * Attached to settingRow6 with the view model's accountCommand.
     */
    public static final class ClickListenerRow6 implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View v) {
            this.callback.invoke();
        }
    }

    /**
     * Attached to settingRow7 with the view model's updateCommand.
     */
    public static final class ClickListenerRow7 implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View v) {
            this.callback.invoke();
        }
    }

    /**
     * Attached to settingRow8 with the view model's helpCommand.
     */
    public static final class ClickListenerRow8 implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View v) {
            this.callback.invoke();
        }
    }

    /**
     * Attached to settingRow9 with the view model's logoutCommand.
     */
    public static final class ClickListenerRow9 implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View v) {
            this.callback.invoke();
        }
    }

    /**
     * Attached to actionButton with the view model's exitCommand; it stays attached while
     * pushEnabled hides the button, since visibility and listener are bound separately.
     */
    public static final class ButtonClickListener implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View v) {
            this.callback.invoke();
        }
    }

    /**
     * Attached to settingRow3 with the view model's permissionCommand.
     */
    public static final class ClickListenerRow3 implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View v) {
            this.callback.invoke();
        }
    }

}
