/*
 * Keeps an edit field, a clear button and two text views in step with a BindingState view model
 * through Android data binding. Changes to the view model's five observed fields, a new view model
 * or a full invalidation each set a bit in dirtyFlags. executeBindings takes and clears those bits
 * and rewrites only the views whose mask matches. Typed text flows back through textWatcher into
 * the subtitle field, and clear-button clicks pass through DebouncedClickListener, which stamps a
 * time on the view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.motor.ui.BindingState;
import com.tellabex.customui.YTDEditText;

/**
 * 输入框填充内容
 */
public final class InputFieldBinding extends InputEditBinding {

    /**
     * Created on the first bind that has a view model and then reused, so each rebind only swaps
     * its viewModel reference instead of allocating a new listener.
     */
    public DebouncedClickListener clickListener;
    // Writes the edited text back into the view model's content field
    public final InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // A changed value written to subtitle comes back through onFieldChange for slot 3, so
            // the next pass writes the same text into inputEdit. Without a view model or subtitle
            // field, the typed text stays only in the view.
            String contentText = ((TextView) InputFieldBinding.this.inputEdit).getText().toString();
            if (InputFieldBinding.this.viewModel != null && InputFieldBinding.this.viewModel.subtitle != null) {
                InputFieldBinding.this.viewModel.subtitle.set(contentText);
            }
        }
    };
    /**
     * One bit per pending cause: 0x1 to 0x10 for registration slots 0 to 4, 0x20 for a new view
     * model and 0x40 for invalidateAll. The constructor's invalidateAll replaces the initial -1
     * with 0x40.
     */
    public long dirtyFlags = -1L;

    public InputFieldBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private InputFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (YTDEditText) bindings[3], (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        this.inputEdit.setTag(null);
        this.clearButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, so the first executeBindings sees every view assigned and
        // installs the text watcher.
        invalidateAll();
    }

    @Override
    public final void setViewModel(BindingState arguments) {
        // The field is assigned before 0x20 is raised, so the pass scheduled by requestRebind
        // reads the new view model. 0x20 is in every field mask, so all slots are re-registered
        // and all views except the watcher are rewritten.
        this.viewModel = arguments;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Taking and zeroing the bits in one locked step means a change that lands while views are
        // being written sets fresh bits and schedules another pass.
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BindingState viewModel = this.viewModel;
        float alpha = 0.0F;
        String label;
        boolean enabled;
        String placeholder;
        String content;
        DebouncedClickListener listener;
        int titleVisibility;
        // 0x7f covers every cause bit; when none is set, the locals take neutral values and none
        // of the setters below run.
        if ((dirty & 0x7fL) != 0L) {
            if ((dirty & 0x61L) != 0L) {
                ObservableField labelField = viewModel != null ? viewModel.title : null;
                // Points slot 0 at whatever title field the current view model holds, or at
                // nothing when it is null, so only that field's later changes reach
                // onFieldChange(0, ...).
                updateRegistration(0, labelField);
                label = labelField != null ? (String) labelField.get() : null;
            } else {
                label = null;
            }
            long enabledDirty = dirty & 0x62L;
            if (enabledDirty != 0L) {
                ObservableField enabledField = viewModel != null ? viewModel.visible : null;
                updateRegistration(1, enabledField);
                // safeUnbox turns a missing view model, a missing field or a null value into
                // false, so in that case both controls are disabled and drawn at 0.4 alpha.
                enabled = ViewDataBinding.safeUnbox(enabledField != null ? (Boolean) enabledField.get() : null);
                if (enabledDirty != 0L) {
                    dirty |= enabled ? 1024L : 512L;
                }
                alpha = enabled ? 1.0F : 0.4F;
            } else {
                enabled = false;
            }
            if ((dirty & 0x64L) != 0L) {
                ObservableField placeholderField = viewModel != null ? viewModel.message : null;
                updateRegistration(2, placeholderField);
                placeholder = placeholderField != null ? (String) placeholderField.get() : null;
            } else {
                placeholder = null;
            }
            if ((dirty & 0x68L) != 0L) {
                ObservableField contentField = viewModel != null ? viewModel.subtitle : null;
                updateRegistration(3, contentField);
                content = contentField != null ? (String) contentField.get() : null;
            } else {
                content = null;
            }
            // Without a view model the clear button gets a null listener, so the listener attached
            // here always carries a non-null viewModel.
            if ((dirty & 0x60L) != 0L && viewModel != null) {
                listener = this.clickListener;
                if (listener == null) {
                    listener = new DebouncedClickListener();
                    this.clickListener = listener;
                }
                listener.viewModel = viewModel;
            } else {
                listener = null;
            }
            long titleDirty = dirty & 0x70L;
            if (titleDirty != 0L) {
                ObservableField titleVisibleField = viewModel != null ? viewModel.loading : null;
                updateRegistration(4, titleVisibleField);
                boolean titleVisible = ViewDataBinding.safeUnbox(titleVisibleField != null ? (Boolean) titleVisibleField.get() : null);
                if (titleDirty != 0L) {
                    dirty |= titleVisible ? 256L : 128L;
                }
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a false or missing loading value
                // hides the title view but keeps its space.
                titleVisibility = titleVisible ? 0 : 4;
            } else {
                titleVisibility = 0;
            }
        } else {
            titleVisibility = 0;
            label = null;
            content = null;
            placeholder = null;
            listener = null;
            enabled = false;
        }
        if ((dirty & 0x62L) != 0L) {
            this.inputEdit.setEnabled(enabled);
            this.clearButton.setEnabled(enabled);
            // setAlpha exists from API level 11, so older builds only get the enabled state.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.inputEdit.setAlpha(alpha);
                this.clearButton.setAlpha(alpha);
            }
        }
        // Worked case: if only the message field changes, onFieldChange(2, ...) sets 0x4 and dirty
        // becomes 0x4. Of the blocks here, only this setHint one then matches.
        if ((dirty & 0x64L) != 0L) {
            this.inputEdit.setHint(placeholder);
        }
        if ((dirty & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(this.inputEdit, content);
        }
        // Only the 0x40 bit installs the watcher, so it is attached on each full invalidation and
        // not when just the view model changes.
        if ((0x40L & dirty) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, this.textWatcher);
        }
        if ((0x60L & dirty) != 0L) {
            this.clearButton.setOnClickListener(listener);
        }
        if ((0x70L & dirty) != 0L) {
            this.titleText.setVisibility(titleVisibility);
        }
        // The title field's text goes to hintText, not to titleText; titleText's only binding is
        // its visibility.
        if ((dirty & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.hintText, label);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L ? true : false;
        }
    }

    @Override
    public final boolean onFieldChange(int id, Object obj, int fieldId) {
        // id is the slot given to updateRegistration and fieldId 0 means the whole observable
        // changed. Slot n maps to bit 1 << n (slot 4 to 0x10), and returning true asks for a
        // rebind.
        switch (id) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x40 alone falls inside every mask and already forces
            // a full rewrite.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            this.setViewModel((BindingState) variable);
            return true;
        }
        return false;
    }

    // Ignores clicks that follow the previous one within 800 ms
    public static final class DebouncedClickListener implements View.OnClickListener {
        public BindingState viewModel;

        @Override
        public final void onClick(View view) {
            BindingState viewModel = this.viewModel;
            // Example: with timestamp 1000, a click at 1500 is dropped (500 < 800) and a click at
            // 1800 passes and sets timestamp to 1800. Dropped clicks leave the timestamp
            // unchanged, so repeated taps do not extend the wait.
            if (System.currentTimeMillis() - viewModel.timestamp >= 800L) {
                viewModel.timestamp = System.currentTimeMillis();
                viewModel.hintText.setValue("");
            }
        }
    }
}
