/*
 * Binds a settings screen with two clickable rows and an included title bar. After the view model
 * is set as variable 4, executeBindings reads the model's refreshCommand and backCommand. It wraps
 * each in a reused click listener and attaches the listeners to firstRow and secondRow. A null
 * model or a null command leaves that row with no click listener. Bit 0x1 marks a model change and
 * 0x2 a full refresh, so the mask 3 covers both cases. The nested title bar is invalidated,
 * checked and executed together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.viewmodel.profile.YtdCommonViewModel;

import command.ActionCallback;

public final class CacheSettingsBinding extends ProfileCommonBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 is the root, 1 and 2 are the rows, 3 is the included title bar, and 4 to
        // 7 are the id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
                0
                , new String[]{"include_base_title_bar"}
                , new int[]{3}
                , new int[]{R.layout.include_base_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_set_language_right, 4);
        sViewsWithIds.put(R.id.tv_set_language, 5);
        sViewsWithIds.put(R.id.iv_clear_right, 6);
        sViewsWithIds.put(R.id.tv_set_cache, 7);
    }

    // views
    public final IncludeBaseTitleBarBinding titleBarBinding;

    public long dirtyFlags = -1L;

    public CacheSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    private CacheSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are the two row layouts. They have no entry in sViewsWithIds because
        // mapBindings finds them by binding tags, and those tags are cleared just below.
        super(bindingComponent, root, (RelativeLayout) bindings[2], (RelativeLayout) bindings[1], (TextView) bindings[7], (TextView) bindings[5]);
        this.titleBarBinding = (IncludeBaseTitleBarBinding) bindings[3];
        setContainedBinding(this.titleBarBinding);
        ((LinearLayout) bindings[0]).setTag(null);
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; setVariable adds 0x1 when the model changes.
            dirtyFlags = 2L;
        }
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            // Stores the model for executeBindings to read, and bit 0x1 schedules the row
            // listeners to be rebuilt from it.
            this.model = (YtdCommonViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Tells this binding's own observers that property 4 changed.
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
        // Forwards the owner to the nested title bar so it follows the same lifecycle.
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under one lock. A change that arrives during this
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final LanguageClickListener modelBackCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener;
        final YtdCommonViewModel model = this.model;
        final CacheSettingsBinding.ClearCacheClickListener modelRefreshCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener1;
        // Either bit triggers reading the commands; for example, after invalidateAll the flags are
        // 0x2, and 0x2 & 3 is nonzero.
        if ((dirtyFlags & 3L) != 0) {
            final ActionCallback fbActionCallbackModelBackCommand = (model != null) ? model.backCommand : null;
            final ActionCallback fbActionCallbackModelRefreshCommand = (model != null) ? model.refreshCommand : null;
            // The listener object is created once, kept in a field and reused across rebinds; only
            // its action is replaced. A null command yields a null listener.
            if (fbActionCallbackModelBackCommand != null) {
                // read model.backCommand
                modelBackCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener = ((this.clearCacheListener == null) ? (this.clearCacheListener = new CacheSettingsBinding.LanguageClickListener()) : this.clearCacheListener);
                modelBackCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener.action = fbActionCallbackModelBackCommand;
            } else {
                modelBackCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener = null;
            }
            // The refresh command gets the same lazy, reusable listener treatment, cached in its
            // own field.
            if (fbActionCallbackModelRefreshCommand != null) {
                // read model.refreshCommand
                modelRefreshCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener1 = ((this.languageListener == null) ? (this.languageListener = new CacheSettingsBinding.ClearCacheClickListener()) : this.languageListener);
                modelRefreshCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener1.action = fbActionCallbackModelRefreshCommand;
            } else {
                modelRefreshCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener1 = null;
            }
        } else {
            modelBackCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener = null;
            modelRefreshCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener1 = null;
        }

        // When neither bit is set, both rows keep whatever listeners they already have.
        if ((dirtyFlags & 3L) != 0) {
            this.firstRow.setOnClickListener(modelRefreshCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener1);
            this.secondRow.setOnClickListener(modelBackCommandAndroidAppDatabindingViewAdapterClickViewOnClickListener);
        }
        // The title bar rebinds after the rows.
        ViewDataBinding.executeBindingsOn(titleBarBinding);
    }

    private static Object[] bindings(DataBindingComponent bindingComponent, View root) {
        return mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    }

    /**
     * Lazily created listener that carries the model's backCommand; it persists across rebinds.
     */
    public LanguageClickListener clearCacheListener;

    /**
     * Lazily created listener that carries the model's refreshCommand; it persists across rebinds.
     */
    public ClearCacheClickListener languageListener;

    /**
     * Forwards a click to the stored callback through invoke. executeBindings attaches this
     * listener to a row only after setting a non-null action.
     */
    public static final class ClearCacheClickListener implements View.OnClickListener {
        public ActionCallback action;

        @Override
        public final void onClick(View view) {
            action.invoke();
        }
    }

    /**
     * Forwards a click to the stored callback through invoke, with the same rule that action is
     * set before the listener is attached.
     */
    public static final class LanguageClickListener implements View.OnClickListener {
        public ActionCallback action;

        @Override
        public final void onClick(View view) {
            action.invoke();
        }
    }
}
