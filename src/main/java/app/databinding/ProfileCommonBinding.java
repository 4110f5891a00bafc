/*
 * Abstract binding that holds two RelativeLayout rows and their two text views, plus a
 * YtdCommonViewModel field that starts out null. The constructor stores the views in the given
 * order and observes no fields, so any binding of the view model is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellabex.emdoctor.viewmodel.profile.YtdCommonViewModel;

public abstract class ProfileCommonBinding extends ViewDataBinding {

    public final RelativeLayout firstRow;
    public YtdCommonViewModel model;
    public final TextView firstText;
    public final RelativeLayout secondRow;
    public final TextView secondText;
    public ProfileCommonBinding(Object _bindingComponent, View _root, RelativeLayout firstRow, RelativeLayout secondRow, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, 0);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
