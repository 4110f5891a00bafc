/*
 * Binds the shared title bar layout. The LinearLayout root and base_title_title are handed to the
 * base class, while the back area, back image, back title, ok text and right icon are located and
 * cast but kept in no field. No variables or expressions exist, so the only state is one dirty
 * bit: invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellabex.emdoctor.R;

public final class TitleBarBinding extends IncludeBaseTitleBarBinding  {


    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_title_back, 1);
        sViewsWithIds.put(R.id.base_title_backImage, 2);
        sViewsWithIds.put(R.id.base_title_back_title, 3);
        sViewsWithIds.put(R.id.base_title_title, 4);
        sViewsWithIds.put(R.id.base_title_ok, 5);
        sViewsWithIds.put(R.id.iv_title_right_icon, 6);
    }

    public TitleBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the six ids at 1 to 6, with nothing included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TitleBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Casting each slot checks its type at construction, so a layout change that alters a
        // view's class throws ClassCastException here.
        android.widget.RelativeLayout baseTitleBack = (android.widget.RelativeLayout) bindings[1];
        android.widget.ImageView baseTitleBackImage = (android.widget.ImageView) bindings[2];
        android.widget.TextView baseTitleBackTitle = (android.widget.TextView) bindings[3];
        android.widget.TextView baseTitleOk = (android.widget.TextView) bindings[5];
        android.widget.ImageView ivTitleRightIcon = (android.widget.ImageView) bindings[6];
        // layoutRoot is slot 0, and here its lookup tag is cleared.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public final boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so any id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
