/*
 * Binds a motor parameter input page: a header with an icon and an action area, seven included
 * input layouts, and the parameter views listed in VIEW_IDS. setVariable stores the view model and
 * raises bit 0 of dirtyFlags, while invalidateAll raises bit 1. executeBindings then reads nine
 * states and two commands from the view model, hands the states to the included bindings and wraps
 * the commands in reusable click listeners. Every child binding is registered with
 * setContainedBinding, and invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each fan out to all seven.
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
import androidx.lifecycle.LifecycleOwner;

import command.ActionCallback;
import app.motor.ui.BindingState;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.view.YTDParameterInput;
import com.tellabex.emdoctor.viewmodel.diagnose.YtdInputMotorParameterViewModel;

public final class MotorParameterBinding3 extends MotorParameterBinding2 {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public BackClickListener backListener;
    public ConfirmClickListener confirmListener;
    public long dirtyFlags;
    public final InputEditBinding selectInput;
    public final InputEditBindingBase numberInput1;
    public final InputFieldBindingBase titleInput;
    public final InputEditBindingBase numberInput2;
    public final InputEditBindingBase numberInput3;
    public final InputEditBindingBase numberInput4;
    public final InputFieldBindingBase textInput2;

    static {
        // Twenty-five slots in all: slot 0 is the root RelativeLayout, slots 4 to 10 hold the
        // included bindings, and slots 11 to 24 are found through VIEW_IDS.
        INCLUDES = new ViewDataBinding.IncludedLayouts(25);
        // The included layouts sit inside the view in slot 2. The three arrays line up by
        // position, so the first name goes with slot 4 and the first layout resource, and the last
        // goes with slot 10. Reordering one array without the others would cast the wrong binding
        // type in the constructor.
        INCLUDES.setIncludes(2, new String[]{"include_parameter_text", "include_parameter_select", "include_parameter_number", "include_parameter_number",
                        "include_parameter_number", "include_parameter_number", "include_parameter_text"},
                new int[]{4, 5, 6, 7, 8, 9, 10}, new int[]{R.layout.include_parameter_text, R.layout.include_parameter_select, R.layout.include_parameter_number, R.layout.include_parameter_number,
                        R.layout.include_parameter_number, R.layout.include_parameter_number, R.layout.include_parameter_text});
        // Each entry gives the bindings-array slot for a view id. The constructor reads these
        // slots by number, for example back_bearing_ball_angle from slot 23, so changing a number
        // here means changing the matching cast there.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.v_top_bg, 11);
        VIEW_IDS.put(R.id.tv_page_title, 12);
        VIEW_IDS.put(R.id.rv_input_paramter, 13);
        VIEW_IDS.put(R.id.tv_title, 14);
        VIEW_IDS.put(R.id.motor_pole, 15);
        VIEW_IDS.put(R.id.motor_rated_speed, 16);
        VIEW_IDS.put(R.id.motor_rated_frequency, 17);
        VIEW_IDS.put(R.id.motor_converter_switch_f, 18);
        VIEW_IDS.put(R.id.tv_bearing_title, 19);
        VIEW_IDS.put(R.id.front_bearing_model, 20);
        VIEW_IDS.put(R.id.front_bearing_ball_angle, 21);
        VIEW_IDS.put(R.id.back_bearing_model, 22);
        VIEW_IDS.put(R.id.back_bearing_ball_angle, 23);
        VIEW_IDS.put(R.id.tv_confirm_parameter, 24);
    }

    public MotorParameterBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, INCLUDES, VIEW_IDS));
    }

    // The views are mapped first so they can be handed to the superclass constructor.
    private MotorParameterBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 23, 22, 21, 20, 1, 3, 18, 15, 17, 16, 24, 12 and 11 in the order the
        // superclass constructor declares its parameters. This is not the order of VIEW_IDS, so
        // check the superclass before editing.
        super(bindingComponent, root, (YTDParameterInput) bindings[23], (YTDParameterInput) bindings[22], (YTDParameterInput) bindings[21], (YTDParameterInput) bindings[20], (ImageView) bindings[1], (LinearLayout) bindings[3], (YTDParameterInput) bindings[18], (YTDParameterInput) bindings[15], (YTDParameterInput) bindings[17], (YTDParameterInput) bindings[16], (TextView) bindings[24], (TextView) bindings[12], (RelativeLayout) bindings[11]);
        this.dirtyFlags = -1L;
        // Clears the plain tags on the views this class attaches click listeners to, and on the
        // root and the include container, once mapBindings has filled the array.
        this.actionIcon.setTag(null);
        this.actionLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        this.titleInput = (InputFieldBindingBase) bindings[4];
        // Registering each included binding as a child lets this binding drive its rebinds. It
        // must happen before invalidateAll below, which calls into every child.
        setContainedBinding(this.titleInput);
        this.selectInput = (InputEditBinding) bindings[5];
        setContainedBinding(this.selectInput);
        this.numberInput1 = (InputEditBindingBase) bindings[6];
        setContainedBinding(this.numberInput1);
        this.numberInput2 = (InputEditBindingBase) bindings[7];
        setContainedBinding(this.numberInput2);
        this.numberInput3 = (InputEditBindingBase) bindings[8];
        setContainedBinding(this.numberInput3);
        this.numberInput4 = (InputEditBindingBase) bindings[9];
        setContainedBinding(this.numberInput4);
        this.textInput2 = (InputFieldBindingBase) bindings[10];
        setContainedBinding(this.textInput2);
        // setRootTag attaches this binding to the root view, so it can be looked up again from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Invalidating the children as well ensures that each included layout redraws its own
        // expressions on the next pass, not just the values this class pushes into it.
        this.titleInput.invalidateAll();
        this.selectInput.invalidateAll();
        this.numberInput1.invalidateAll();
        this.numberInput2.invalidateAll();
        this.numberInput3.invalidateAll();
        this.numberInput4.invalidateAll();
        this.textInput2.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children in declaration order after the class's own flags and stops at the
        // first one that has pending work. If none do, the result is false.
        if (this.titleInput.hasPendingBindings()) {
            return true;
        }
        if (this.selectInput.hasPendingBindings()) {
            return true;
        }
        if (this.numberInput1.hasPendingBindings()) {
            return true;
        }
        if (this.numberInput2.hasPendingBindings()) {
            return true;
        }
        if (this.numberInput3.hasPendingBindings()) {
            return true;
        }
        if (this.numberInput4.hasPendingBindings()) {
            return true;
        }
        if (this.textInput2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            // Setting the view model only raises bit 0. If flags were 0 they become 1, and 1 & 3
            // is nonzero, so the next executeBindings reloads all nine states and both commands.
            this.viewModel = (YtdInputMotorParameterViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            // Notifies listeners for property id 4, the same id this method accepts, before
            // scheduling the rebind.
            notifyPropertyChanged(4);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding receives the same owner, so lifecycle-aware values in the children
        // follow the page's lifecycle.
        this.titleInput.setLifecycleOwner(lifecycleOwner);
        this.selectInput.setLifecycleOwner(lifecycleOwner);
        this.numberInput1.setLifecycleOwner(lifecycleOwner);
        this.numberInput2.setLifecycleOwner(lifecycleOwner);
        this.numberInput3.setLifecycleOwner(lifecycleOwner);
        this.numberInput4.setLifecycleOwner(lifecycleOwner);
        this.textInput2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int variableId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long copiedDirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared together under the lock. A setVariable or
            // invalidateAll that runs while this method is working sets fresh bits for the next
            // pass instead of being lost.
            copiedDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        YtdInputMotorParameterViewModel viewModel = this.viewModel;

        ActionCallback backCommand = null;
        BindingState numberState3 = null;
        BindingState titleState = null;
        BindingState numberState1 = null;
        BindingState textState2 = null;
        ActionCallback confirmCommand = null;
        BindingState numberState2 = null;
        BindingState selectState = null;
        BindingState numberState4 = null;
        BackClickListener backClickListener = null;
        ConfirmClickListener confirmClickListener = null;

        // Bit 0: view model changed, bit 1: full rebind requested.
        if ((copiedDirtyFlags & 3L) != 0L) {
            // With a null view model, every state and command stays null, so the children receive
            // null and both click listeners are cleared below.
            if (viewModel != null) {
                backCommand = viewModel.errorEvent;
                numberState3 = viewModel.phaseNum;
                titleState = viewModel.motorType;
                numberState1 = viewModel.ratedPower;
                textState2 = viewModel.windingType;
                confirmCommand = viewModel.saveEvent;
                numberState2 = viewModel.runSpeed;
                selectState = viewModel.modelNumber;
                numberState4 = viewModel.slotNum;
            }

            // The listener object is created once and kept in backListener. Later passes only swap
            // its callback, so the view keeps the same listener instance.
            if (backCommand != null) {
                backClickListener = this.backListener;
                if (backClickListener == null) {
                    backClickListener = new BackClickListener();
                    this.backListener = backClickListener;
                }

                backClickListener.callback = backCommand;
            }
            // The same pattern applies to the confirm listener. When confirmCommand is null, the
            // local stays null and no callback is set.
            if (confirmCommand != null) {
                confirmClickListener = this.confirmListener;
                if (confirmClickListener == null) {
                    confirmClickListener = new ConfirmClickListener();
                    this.confirmListener = confirmClickListener;
                }

                confirmClickListener.callback = confirmCommand;
            }
        }

        if ((copiedDirtyFlags & 3L) != 0L) {
            // The icon gets the listener built from saveEvent, and the action layout gets the one
            // built from errorEvent. Passing null to setOnClickListener removes any earlier
            // listener.
            this.actionIcon.setOnClickListener(confirmClickListener);
            this.actionLayout.setOnClickListener(backClickListener);
            this.titleInput.setState(titleState);
            this.selectInput.setViewModel(selectState);
            this.numberInput1.setData(numberState1);
            this.numberInput2.setData(numberState2);
            this.numberInput3.setData(numberState3);
            this.numberInput4.setData(numberState4);
            this.textInput2.setState(textState2);
        }
        // Runs unconditionally, so each child still applies its own pending changes when this
        // binding's flags were 0.
        executeBindingsOn(this.titleInput);
        executeBindingsOn(this.selectInput);
        executeBindingsOn(this.numberInput1);
        executeBindingsOn(this.numberInput2);
        executeBindingsOn(this.numberInput3);
        executeBindingsOn(this.numberInput4);
        executeBindingsOn(this.textInput2);
    }

    public static final class BackClickListener
            implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View view) {
            // The callback is always assigned before this listener is attached to a view, because
            // executeBindings only attaches it when the command is non-null.
            this.callback.execute();
        }
    }

    public static final class ConfirmClickListener
            implements View.OnClickListener {
        public ActionCallback callback;

        @Override
        public final void onClick(View view) {
            // As with the back listener, the callback has already been set whenever this listener
            // is attached.
            this.callback.execute();
        }
    }
}
