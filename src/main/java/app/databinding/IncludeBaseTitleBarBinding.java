/*
 * Abstract binding for the shared title-bar layout that holds its root LinearLayout and title
 * TextView. Search and password screens embed it as an included child.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IncludeBaseTitleBarBinding extends ViewDataBinding {

    public IncludeBaseTitleBarBinding(Object bindingComponent, View root,
        LinearLayout layoutRoot, TextView titleText
    ) {
        // 0 is the number of observable local fields this binding registers.
        super(bindingComponent, root, 0);
        this.layoutRoot = layoutRoot;
        this.titleText = titleText;
    }
    // views
    public final LinearLayout layoutRoot;
    public final TextView titleText;

}
