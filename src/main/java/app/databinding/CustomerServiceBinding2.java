/*
 * Binds the customer-service screen's views to a YtdCustomerViewModel and drives the included
 * title-bar binding. setVariable stores the view model, sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the dirty flags under the lock. It copies the model's
 * three commands into reusable listener objects and attaches them: a long click on iconView goes
 * to feedbackCommand, a click on subtitleView to chatCommand, and a click on titleView to
 * callCommand. Every invalidation and lifecycle-owner change is passed on to the included binding,
 * and it is also checked for pending bindings and executed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.profile.YtdCustomerViewModel;
import command.ActionCallback;

public final class CustomerServiceBinding2 extends CustomerServiceBinding {
    /**
     * Holds 13 binding slots; the root at slot 0 includes the include_base_title_bar layout, whose
     * binding goes into slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to binding slots 5 through 12, so that
     * mapBindings can place them in the array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Binding of the included title bar, taken from slot 4; it is rebound in step with this
     * binding.
     */
    public final IncludeBaseTitleBarBinding mboundView4;
    // Bit 0: view model changed, bit 1: full rebind requested.
    public long mDirtyFlags = -1L;
    /**
     * The three listener fields are created lazily in executeBindings and then reused; later
     * passes only replace their value.
     */
    public CustomerServiceBinding2.SecondaryClickListener secondaryClickListener;
    public PrimaryClickListener primaryClickListener;
    public CustomerServiceBinding2.CustomerLongClickListener longClickListener;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"include_base_title_bar"}, new int[]{4}, new int[]{R.layout.include_base_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_top_bg, 5);
        sViewsWithIds.put(R.id.sv_customer, 6);
        sViewsWithIds.put(R.id.tv_customerTipsSub, 7);
        sViewsWithIds.put(R.id.v_workTime, 8);
        sViewsWithIds.put(R.id.rl_callPhone, 9);
        sViewsWithIds.put(R.id.rl_sendEmail, 10);
        sViewsWithIds.put(R.id.rl_wChat, 11);
        sViewsWithIds.put(R.id.tv_customer_service, 12);
    }

    public CustomerServiceBinding2(DataBindingComponent bindingComponent, View root) {
        // Finds the views by tag and by id and fills a 13-slot array, which the private
        // constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CustomerServiceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 1, 2 and 5 become the superclass's iconView, titleView, subtitleView and
        // top-background view, in that order.
        super(bindingComponent, root, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (View) bindings[5]);
        ImageView iconSAV = (ImageView) bindings[3];
        RelativeLayout scrContentRl = (RelativeLayout) bindings[9];
        RelativeLayout contentRL = (RelativeLayout) bindings[10];
        RelativeLayout mainLayout = (RelativeLayout) bindings[11];
        ScrollView parentSV = (ScrollView) bindings[6];
        TextView scrContentTV = (TextView) bindings[1];
        TextView serServiceTV = (TextView) bindings[12];
        TextView scrTipsTV = (TextView) bindings[7];
        TextView textView = (TextView) bindings[2];
        View topBgV = (View) bindings[5];
        View scrContentV = (View) bindings[8];
        // Clears the tags that mapBindings used to find the bound views, so they no longer mark
        // binding targets.
        this.iconView.setTag(null);
        this.mboundView4 = (IncludeBaseTitleBarBinding) bindings[4];
        // Registers the included binding as a child of this one.
        this.setContainedBinding(this.mboundView4);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.setRootTag(root);
        // Runs last so that the first rebind sees every field already assigned.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the full-rebind bit and overwrites the initial -1, so the first executeBindings
            // pass handles every binding.
            this.mDirtyFlags = 2L;
        }

        // The included title bar is invalidated too, so a full rebind refreshes it as well.
        this.mboundView4.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reports pending work when only the included title bar is dirty, even if this binding's
        // own flags are clear.
        if (this.mboundView4.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4, the customer view model, is accepted; for any other id the method
        // returns false and changes nothing.
        if (4 == variableId) {
            this.customerViewModel = (YtdCustomerViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(4);
            // Schedules executeBindings; the dirty bit set above makes the listeners get rebuilt
            // from the new model.
            super.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included binding as well.
        this.mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reading and clearing the flags under one lock means a setVariable call made during
            // this pass sets a bit that the next pass will see.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        YtdCustomerViewModel customerViewModel = this.customerViewModel;
        PrimaryClickListener androidDatabindingCallbackControlViewLongClicklistenerCallback4 = null;
        SecondaryClickListener androidDatabindingCallbackControlViewOnclicklistenerCallback5 = null;
        ActionCallback ytdCustomerViewModelEmailCallbackControlViewVar = null;
        CustomerServiceBinding2.CustomerLongClickListener customerViewModelTipCallbackControlViewCustomerViewModelOnLongClickListenerCallback = null;
        ActionCallback customerViewModelTipCallbackControlViewCustomerViewModelVar = null;
        ActionCallback ytdCustomerViewModelPhoneCallbackControlViewCustomerViewModelOnClickListenerCallback = null;
        // Mask 3 covers both bits: a new view model (1) or a full rebind (2) rebuilds all three
        // listeners.
        if ((dirtyFlags & 3L) != 0L) {
            // When the model is null, all three commands stay null, no listener is filled, and the
            // views below get null listeners, which clears them.
            if (customerViewModel != null) {
                ytdCustomerViewModelEmailCallbackControlViewVar = customerViewModel.chatCommand;
                customerViewModelTipCallbackControlViewCustomerViewModelVar = customerViewModel.feedbackCommand;
                ytdCustomerViewModelPhoneCallbackControlViewCustomerViewModelOnClickListenerCallback = customerViewModel.callCommand;
            }

            // A listener is filled only when its command is non-null; otherwise the matching local
            // stays null and that view's listener is cleared.
            if (customerViewModelTipCallbackControlViewCustomerViewModelVar != null) {
                customerViewModelTipCallbackControlViewCustomerViewModelOnLongClickListenerCallback = this.longClickListener;
                if (this.longClickListener == null) {
                    customerViewModelTipCallbackControlViewCustomerViewModelOnLongClickListenerCallback = new CustomerServiceBinding2.CustomerLongClickListener();
                    this.longClickListener = customerViewModelTipCallbackControlViewCustomerViewModelOnLongClickListenerCallback;
                }

                customerViewModelTipCallbackControlViewCustomerViewModelOnLongClickListenerCallback.value = customerViewModelTipCallbackControlViewCustomerViewModelVar;
            }

            if (ytdCustomerViewModelEmailCallbackControlViewVar != null) {
                androidDatabindingCallbackControlViewLongClicklistenerCallback4 = this.primaryClickListener;
                if (this.primaryClickListener == null) {
                    androidDatabindingCallbackControlViewLongClicklistenerCallback4 = new PrimaryClickListener();
                    this.primaryClickListener = androidDatabindingCallbackControlViewLongClicklistenerCallback4;
                }

                androidDatabindingCallbackControlViewLongClicklistenerCallback4.value = ytdCustomerViewModelEmailCallbackControlViewVar;
            }

            if (ytdCustomerViewModelPhoneCallbackControlViewCustomerViewModelOnClickListenerCallback != null) {
                androidDatabindingCallbackControlViewOnclicklistenerCallback5 = this.secondaryClickListener;
                if (this.secondaryClickListener == null) {
                    androidDatabindingCallbackControlViewOnclicklistenerCallback5 = new SecondaryClickListener();
                    this.secondaryClickListener = androidDatabindingCallbackControlViewOnclicklistenerCallback5;
                }

                androidDatabindingCallbackControlViewOnclicklistenerCallback5.value = ytdCustomerViewModelPhoneCallbackControlViewCustomerViewModelOnClickListenerCallback;
            }
        }

        // Attaching happens in a second step, so a view whose command was null gets null and loses
        // its old listener.
        if ((dirtyFlags & 3L) != 0L) {
            this.iconView.setOnLongClickListener(customerViewModelTipCallbackControlViewCustomerViewModelOnLongClickListenerCallback);
            this.subtitleView.setOnClickListener(androidDatabindingCallbackControlViewLongClicklistenerCallback4);
            this.titleView.setOnClickListener(androidDatabindingCallbackControlViewOnclicklistenerCallback5);
        }

        // Runs the included title bar's pending bindings after this binding's own.
        ViewDataBinding.executeBindingsOn(this.mboundView4);
    }

    public static final class SecondaryClickListener implements View.OnClickListener {
        public ActionCallback value;

        @Override
        public final void onClick(View arg0) {
            // value is always set before this listener is attached to a view, because
            // executeBindings fills it first.
            this.value.execute();
        }
    }

    public static final class PrimaryClickListener implements View.OnClickListener {
        public ActionCallback value;

        @Override
        public final void onClick(View arg0) {
            this.value.execute();
        }
    }

    public static final class CustomerLongClickListener implements View.OnLongClickListener {
        public ActionCallback value;

        @Override
        public final boolean onLongClick(View arg0) {
            // Sets the command's statusData to TRUE instead of calling execute, and returns true
            // so the long click counts as handled.
            this.value.statusData.setValue(Boolean.TRUE);
            return true;
        }
    }
}
