/*
 * Binds a tabbed screen whose root RelativeLayout holds a view pager and a toolbar tab bar, both
 * found by id and passed to TabbarViewPagerBinding. A dirtyFlags word guarded by
 * synchronized(this) is set to 2 by invalidateAll, reported by hasPendingBindings and reset by
 * executeBindings, which updates no view. The public constructor maps the views first so the
 * private constructor can pass them to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.tellabex.customui.YTDViewPager;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.view.YTDToolBarTabbarView;
import com.tellabex.emdoctor.viewmodel.YtdTabbarViewModel;

public final class TabbarBinding extends TabbarViewPagerBinding {
    public static final SparseIntArray idMap;
    public long dirtyFlags;

    static {
        // The pager takes slot 1 and the tab bar slot 2, out of three slots, because slot 0 is the
        // root RelativeLayout.
        idMap = new SparseIntArray();
        idMap.put(R.id.vp_tabbar_container, 1);
        idMap.put(R.id.toolbar_tabbar, 2);
    }

    public TabbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, idMap));
    }

    private TabbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the tab bar from slot 2 before the pager from slot 1, the
        // reverse of their slot order.
        super(bindingComponent, root, (YTDToolBarTabbarView) bindings[2], (YTDViewPager) bindings[1]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 2 is the only flag bit this binding sets, and any nonzero value counts as
            // pending work.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Only id 4 returns true. The cast throws ClassCastException for a value that is neither
        // null nor a YtdTabbarViewModel.
        if (4 == variableId) {
            variable = (YtdTabbarViewModel) variable;
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int variableId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Resetting to zero is all this method does, which makes hasPendingBindings return false
        // until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
