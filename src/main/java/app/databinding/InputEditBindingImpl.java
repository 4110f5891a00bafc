/*
 * Binds a BindingState to a text input and two labels in both directions. setData, or setVariable
 * with id 3, stores the state and sets bit 0x40. executeBindings then reads each observable field
 * of the state, registers for its changes and pushes the values into the views. onFieldChange
 * turns a later change of one field into one dirty bit, so the next pass redoes only the views
 * that depend on it. Typing flows back through two listeners that both write the text into
 * data.subtitle, and mDirtyFlags is only read or changed inside synchronized (this) blocks.
 */
package app.databinding;

import android.text.Editable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.motor.ui.BindingState;
import com.tellabex.customui.YTDEditText;

public final class InputEditBindingImpl extends InputEditBindingBase {

    /**
     * Cached after-text listener: executeBindings creates it once and on later passes only swaps
     * its viewModel.
     */
    public ViewModelTextWatcher mTextListener;
    // Bits 0x1-0x20: observed fields, 0x40: data variable, 0x80: full rebind.
    public long mDirtyFlags = -1L;

    public InputEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0 and the three tagged views at 1 to 3; no id map and no includes
        // are used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private InputEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (YTDEditText) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        // Clearing these tags marks the views as consumed from the layout's binding tags.
        input.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        primaryText.setTag(null);
        secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the state before setting bit 0x40, so that the scheduled pass reads the new object,
     * then notifies property 3, the same id setVariable accepts.
     */
    @Override
    public final void setData(BindingState d) {
        mData = d;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a field change arriving during
        // this pass sets a fresh bit and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingState data = this.mData;
        int titleTextVisibleViewDataBinding = 0;
        String hintString = null;
        int titleString = 0;
        String titleTextVisibleInt = null;
        float alphaFloat = 0.0f;
        boolean enableBoolean = false;
        String secondaryText = null;
        InputEditBindingImpl.ViewModelTextWatcher mTextListener = null;
        // Each inner mask is one field bit plus 0xc0, so a full rebind (0x80) or a new data object
        // (0x40) refreshes every field. For example, if only progress changes, the flags are 0x1,
        // only 0xc1 matches, and only the input type is reset.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<Integer> d = data != null ? data.progress : null;
                // Registering under local id 0 makes a later set() on progress reach onFieldChange
                // as case 0; passing null drops the previous registration.
                updateRegistration(0, d);
                // safeUnbox turns a missing state or a null value into 0, and this int is later
                // handed to setInputType.
                titleString = ViewDataBinding
                        .safeUnbox(d != null ? (Integer) d.get() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<String> b = data != null ? data.title : null;
                updateRegistration(1, b);
                // Despite its name, this holds the label string. A null value is passed on and
                // clears secondaryText.
                titleTextVisibleInt = b != null ? (String) b.get() : null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<Boolean> e = data != null ? data.visible : null;
                updateRegistration(2, e);
                // A null state or value unboxes to false, which disables the input and dims it to
                // alpha 0.4; true gives an enabled input at full alpha.
                enableBoolean =
                        ViewDataBinding.safeUnbox(e != null ? (Boolean) e.get() : null);
                if ((dirtyFlags & 0xc4L) != 0) {
                    dirtyFlags |= enableBoolean ? 2048L : 1024L;
                }
                alphaFloat = enableBoolean ? 1f : 0.4f;
            }
            // With no state the listener local stays null, so setTextWatcher below detaches the
            // previous after-text listener rather than keeping one bound to an old state.
            if ((dirtyFlags & 0xc0L) != 0)
                if (data != null) {
                    mTextListener = this.
                            mTextListener;
                    if (mTextListener == null) {
                        mTextListener =
                                new InputEditBindingImpl.ViewModelTextWatcher();
                        this.mTextListener = mTextListener;
                    }
                    mTextListener.viewModel = data;
                }
            // message becomes the input's hint.
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> f = data != null ? data.message : null;
                updateRegistration(3, f);
                hintString = f != null ? (String) f.get() : null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                // subtitle supplies the input's own text; it is the same field that the two text
                // listeners write back into.
                ObservableField<String> c = data != null ? data.subtitle : null;
                updateRegistration(4, c);
                secondaryText = c != null ? (String) c.get() : null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<Boolean> h = data != null ? data.loading : null;
                updateRegistration(5, h);
                boolean titleVisibleBoolean =
                        ViewDataBinding.safeUnbox(h != null ? (Boolean) h.get() : null);
                if ((dirtyFlags & 0xe0L) != 0) {
                    dirtyFlags |= titleVisibleBoolean ? 512L : 256L;
                }
                // loading true shows primaryText (VISIBLE, 0); false or null hides it as INVISIBLE
                // (4), which keeps its space in the layout.
                titleTextVisibleViewDataBinding = titleVisibleBoolean ? 0 : 4;
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.input.setEnabled(enableBoolean);
            // setAlpha exists only from API level 11, hence the SDK check.
            if (ViewDataBinding.getBuildSdkInt() >= 11)
                input.setAlpha(alphaFloat);
        }
        if ((dirtyFlags & 0xc1L) != 0)
            if (ViewDataBinding.getBuildSdkInt() >= 3)
                input.setInputType(titleString);
        if ((dirtyFlags & 0xc8L) != 0)
            input.setHint(hintString);
        // TextViewBindingAdapter.setText skips the write when the text is unchanged, which keeps
        // the write-back listeners from looping on their own edits.
        if ((dirtyFlags & 0xd0L) != 0)
            TextViewBindingAdapter.setText(input, secondaryText);
        // Passes mTextListener as the after-text callback and textWatcher as the listener for text
        // changes in two-way binding; both end by setting data.subtitle.
        if ((dirtyFlags & 0xc0L) != 0)
            TextViewBindingAdapter.setTextWatcher(input, null, null, mTextListener, textWatcher);
        if ((dirtyFlags & 0xe0L) != 0)
            primaryText.setVisibility(titleTextVisibleViewDataBinding);
        // The label is written to secondaryText, not primaryText.
        if ((dirtyFlags & 0xc2L) != 0)
            TextViewBindingAdapter.setText(this.secondaryText, titleTextVisibleInt);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the full-rebind bit is set, and every mask in executeBindings contains it; the -1
     * initial value never reaches a pass because the constructor calls this first.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Local ids 0 to 5 match the registrations in executeBindings (progress, title, visible,
     * message, subtitle, loading). Each sets its own bit and returns true to ask for a rebind, but
     * only for fieldId 0, which an ObservableField sends on set; anything else returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                ObservableField observable = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
            }
            case 1:
                ObservableField observable1 = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                break;
            case 2: {
                ObservableField observable2 = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                break;
            }
            case 3:
                ObservableField observable3 = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                break;
            case 4:
                ObservableField observable4 = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                break;
            case 5: {
                ObservableField observable5 = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                break;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is known; any other id returns false and leaves the binding untouched.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean z;
        if (3 == variableId) {
            setData((BindingState) variable);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    /**
     * After-text listener that executeBindings attaches only when a state exists, so viewModel has
     * been assigned before any text reaches it.
     */
    public static final class ViewModelTextWatcher
            implements TextViewBindingAdapter.AfterTextChanged {
        public BindingState viewModel;

        @Override
        public final void afterTextChanged(Editable s) {
            BindingState viewModel = this.viewModel;
            // The text goes into subtitle first, and then the same string is passed to
            // errorText.setValue.
            ObservableField<String> mutable = viewModel.subtitle;
            String str = s.toString();
            mutable.set(str);
            viewModel.errorText.setValue(s.toString());
        }
    }

    // Writes the edited text back into the bound state (two-way binding).
    public final InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Runs on each text change reported through setTextWatcher; if there is no state or no
            // subtitle field, the edit is not stored.
            String aString =
                    input.getText().toString();
            BindingState data = InputEditBindingImpl.this.mData;
            if (data != null) {
                ObservableField<String> mutable =
                        data.subtitle;
                if (mutable != null)
                    mutable.set(aString);
            }
        }
    };
}
