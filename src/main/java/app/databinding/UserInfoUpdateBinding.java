/*
 * Abstract base holding the edit text used for updating user info and a mutable view model
 * reference. Passing 1 up reserves one observable-field slot for a subclass to register.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellabex.customui.YTDEditText;
import com.tellabex.emdoctor.viewmodel.profile.YtdUserInfoUpdateViewModel;

public abstract class UserInfoUpdateBinding extends ViewDataBinding {
    public YtdUserInfoUpdateViewModel viewModel;
    public final YTDEditText editText;

    public UserInfoUpdateBinding(Object _bindingComponent, View _root, YTDEditText editText) {
        super(_bindingComponent, _root, 1);
        this.editText = editText;
    }
}
