/*
 * Holds the views of a screen for picking a motor model: an included title bar binding, a confirm
 * button, a container layout, a RecyclerView of models and a divider. It also holds a settable
 * YtdSelectMotorModelViewModel field. A generated subclass is expected to pass each view in
 * through the constructor and perform the binding itself.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.emdoctor.viewmodel.diagnose.YtdSelectMotorModelViewModel;

public abstract class SelectMotorModelBinding extends ViewDataBinding {

    public YtdSelectMotorModelViewModel mViewModel;
    @NonNull
    public final IncludeBaseTitleBarBinding mTitleBar;
    @NonNull
    public final Button mConfirmButton;
    @NonNull
    public final LinearLayout mContainer;
    @NonNull
    public final RecyclerView mModelList;
    @NonNull
    public final View mDivider;

    public SelectMotorModelBinding(Object bindingComponent,
                                   View root,
                                   IncludeBaseTitleBarBinding titleBar,
                                   Button confirmButton,
                                   LinearLayout container,
                                   RecyclerView modelList,
                                   View divider) {
        // Three local observable slots are reserved; the title bar include is stored as a field
        // only.
        super(bindingComponent, root, 3);
        mTitleBar = titleBar;
        mConfirmButton = confirmButton;
        mContainer = container;
        mModelList = modelList;
        mDivider = divider;
    }
}
