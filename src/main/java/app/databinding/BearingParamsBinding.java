/*
 * Base type for the bearing-parameters layout binding; it exposes no views and no variables, and
 * observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BearingParamsBinding extends ViewDataBinding {

    public BearingParamsBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
