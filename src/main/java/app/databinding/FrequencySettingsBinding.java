/*
 * Binds the frequency settings screen: an included title bar, two seek bars for frequency range
 * and auscultation point with their progress labels, and two radio groups of three buttons each,
 * whose ids name FFT size and spectrogram duration. The constructor maps all eighteen views, hands
 * twelve of them to FrequencyBindingBase and schedules a first rebind. No data drives these views
 * here. The dirty flags hold a single rebind bit, and each pass only clears it and runs the title
 * bar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellabex.customui.YTDSeekBar;
import com.tellabex.emdoctor.R;

public final class FrequencySettingsBinding extends FrequencyBindingBase {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public final IncludeBaseTitleBarBinding titleBar;
    public long mDirtyFlags;

    static {
        // Eighteen slots: the root at 0, the title bar include at 1 and the sixteen id-mapped
        // views at 2 to 17, matching the count passed to mapBindings.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(18);
        includedLayouts = layouts;
        layouts.setIncludes(0, new String[]{"include_base_title_bar"}, new int[]{1}, new int[]{R.layout.include_base_title_bar});

        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_frequency_range_start, 2);
        viewIds.put(R.id.tv_frequency_range_end, 3);
        viewIds.put(R.id.sb_frequency_range, 4);
        viewIds.put(R.id.tv_frequency_range_progress, 5);
        viewIds.put(R.id.rg_fft_size, 6);
        viewIds.put(R.id.rb_fft_size_0, 7);
        viewIds.put(R.id.rb_fft_size_1, 8);
        viewIds.put(R.id.rb_fft_size_2, 9);
        viewIds.put(R.id.rg_spectrogram_duration, 10);
        viewIds.put(R.id.rb_spectrogram_duration_0, 11);
        viewIds.put(R.id.rb_spectrogram_duration_1, 12);
        viewIds.put(R.id.rb_spectrogram_duration_2, 13);
        viewIds.put(R.id.tv_auscultation_point_start, 14);
        viewIds.put(R.id.tv_auscultation_point_end, 15);
        viewIds.put(R.id.sb_auscultation_point, 16);
        viewIds.put(R.id.tv_auscultation_point_progress, 17);
    }

    public FrequencySettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewIds));
    }

    private FrequencySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match FrequencyBindingBase's constructor parameters. Each
        // index comes from viewIds; for example, slot 16 is sb_auscultation_point and slot 4 is
        // sb_frequency_range.
        super(bindingComponent, root, (RadioButton) bindings[7]
                , (RadioButton) bindings[8]
                , (RadioButton) bindings[9]
                , (RadioButton) bindings[11]
                , (RadioButton) bindings[12]
                , (RadioButton) bindings[13]
                , (RadioGroup) bindings[6]
                , (RadioGroup) bindings[10]
                , (YTDSeekBar) bindings[16]
                , (YTDSeekBar) bindings[4]
                , (TextView) bindings[17]
                , (TextView) bindings[5]);
        // All bits stay set until invalidateAll below narrows the value to 1.
        this.mDirtyFlags = -1;
        this.titleBar = (IncludeBaseTitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this binding uses, so a nonzero value always means a full rebind
            // is owed.
            this.mDirtyFlags = 1;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts as pending here.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the title bar's own bindings as part of this pass.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included binding on the same lifecycle as this one.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Returns true for every variable id without keeping obj, so callers see each set as
        // handled.
        return true;
    }
}
