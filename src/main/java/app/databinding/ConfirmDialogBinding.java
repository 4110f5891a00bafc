/*
 * Binds the confirm dialog layout by locating its title, message, no-reminder row and icon, and
 * cancel and confirm buttons, then passing them to ConfirmDialogBase. It binds no expressions, so
 * its dirty flags only record whether a rebind is pending: invalidateAll sets them and
 * executeBindings clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.tellabex.emdoctor.R;

public final class ConfirmDialogBinding extends ConfirmDialogBase {

    /**
     * Maps each layout id to its slot in the seven-entry array filled by mapBindings; slot 0 is
     * the root RelativeLayout.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(R.id.tv_message, 2);
        viewIds.put(R.id.ll_no_reminder, 3);
        viewIds.put(R.id.iv_no_reminder, 4);
        viewIds.put(R.id.bt_cancel, 5);
        viewIds.put(R.id.bt_confirm, 6);
    }

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    /**
     * Slots 1 to 6 come from viewIds, so each cast must match the view type in the layout, or a
     * ClassCastException is thrown.
     */
    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[5]
                , (Button) bindings[6]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // All bits start set; invalidateAll below narrows them to 0x1 and schedules the first
        // rebind.
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted, although nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
