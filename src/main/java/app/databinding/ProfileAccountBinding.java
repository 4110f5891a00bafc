/*
 * Abstract binding base for the account profile layout, exposing a back TextView and the account
 * view model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellabex.emdoctor.viewmodel.profile.YtdAccountViewModel;

public abstract class ProfileAccountBinding extends ViewDataBinding {

    public final TextView profileAccountBack;

    public YtdAccountViewModel mViewModel;

    public ProfileAccountBinding(Object _bindingComponent, View _root, TextView profileAccountBack) {
        // The 1 reserves one observable field slot for subclasses.
        super(_bindingComponent, _root, 1);
        this.profileAccountBack = profileAccountBack;
    }

}
