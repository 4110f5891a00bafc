/*
 * Binds a BenefitDialog model to a small layout of two images and a confirm button, so that
 * tapping any of them dismisses the dialog if it is showing. setModel or setVariable stores the
 * model, sets a dirty bit and requests a rebind. executeBindings then takes and clears the bits
 * under the lock, points two reusable listeners at the model and attaches them: one listener is
 * shared by both images and the other sits on the button. The constructor must map every view
 * before invalidateAll schedules the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.login.callbacks.BenefitDialog;

public final class DialogBinding2 extends BaseImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIdIndexMap = null;

    /**
     * Listener reused across rebinds for BtnConfirm, created on the first pass that sees a
     * non-null model.
     */
    public ClickHandlerDialog2 mDialogG;

    /**
     * Listener shared by ivFirst and ivSecond, created and reused the same way.
     */
    public ClickHandlerDialog1 mDialogF;

    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidation, and executeBindings tests both
     * through the mask 0x3.
     */
    public long mDirtyFlags = -1L;

    public final Button BtnConfirm;

    public DialogBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots from the layout's tags: 0 the root RelativeLayout, 1 and 2
        // the images, 3 the confirm button; no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewIdIndexMap));
    }
    private DialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.ivFirst.setTag(null);
        this.ivSecond.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.BtnConfirm = (android.widget.Button) bindings[3];
        this.BtnConfirm.setTag(null);
        this.setRootTag(root);
        // Comes last so that the first binding pass finds every view field assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x2 alone already matches the 0x3
                // mask and makes executeBindings redo everything.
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
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the binding id of the dialog variable
        if (1 == variableId) {
            // Routed through setModel, so the dirty bit and the rebind are set in one place.
            setModel((ui.login.callbacks.BenefitDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setModel(@Nullable ui.login.callbacks.BenefitDialog Dialog) {
        this.model = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered, so there is no field change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under one lock, so a setModel that arrives during
            // this pass sets a fresh bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ui.login.callbacks.BenefitDialog dialog = model;
        long dialogDirty = dirtyFlags & 0x3L;
        ClickHandlerDialog2 dialogConfirmOnClick = null;
        ClickHandlerDialog1 dialogImageOnClick = null;

        if (dialogDirty != 0 && dialog != null) {
            // handlers are created once and reused, only their dialog changes
            dialogConfirmOnClick = mDialogG;
            if (dialogConfirmOnClick == null) {
                dialogConfirmOnClick = new ClickHandlerDialog2();
                mDialogG = dialogConfirmOnClick;
            }
            dialogConfirmOnClick.dialog = dialog;
            dialogImageOnClick = mDialogF;
            if (dialogImageOnClick == null) {
                dialogImageOnClick = new ClickHandlerDialog1();
                mDialogF = dialogImageOnClick;
            }
            dialogImageOnClick.dialog = dialog;
        }
        // With a null model both handlers stay null, so this detaches all three listeners instead
        // of leaving ones that point at an earlier dialog.
        if (dialogDirty != 0) {

            this.ivFirst.setOnClickListener(dialogImageOnClick);
            this.ivSecond.setOnClickListener(dialogImageOnClick);
            this.BtnConfirm.setOnClickListener(dialogConfirmOnClick);
        }
    }
    // Listener Stub Implementations
    public static final class ClickHandlerDialog1 implements android.view.View.OnClickListener{
        public ui.login.callbacks.BenefitDialog dialog;
        @Override
        public final void onClick(android.view.View arg0) {
            // When the dialog is already hidden nothing happens, so a second tap after dismissal
            // has no effect.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
    /**
     * Listener for BtnConfirm. onClick reads dialog at tap time, so the model assigned on the
     * latest pass is the one that gets dismissed.
     */
    public static final class ClickHandlerDialog2 implements android.view.View.OnClickListener{
        public ui.login.callbacks.BenefitDialog dialog;
        @Override
        public final void onClick(android.view.View arg0) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
