/*
 * Holds the settings screen's YtdSettingViewModel, action button and title text view, and declares
 * the single observable slot, which SettingsBinding uses for pushEnabled.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellabex.emdoctor.viewmodel.profile.YtdSettingViewModel;

public abstract class SettingsBindingBase extends ViewDataBinding {
    public YtdSettingViewModel viewModel;
    public final Button actionButton;
    public final TextView titleText;

    public SettingsBindingBase(Object bindingComponent, View root, Button actionButton, TextView titleText) {
        super(bindingComponent, root, 1);
        this.actionButton = actionButton;
        this.titleText = titleText;
    }
}
