/*
 * Abstract binding base that keeps an icon view and a container layout and holds an
 * ExportReportDialog as its viewModel field; subclasses must implement setViewModel, and no fields
 * are observed because 0 goes to the super constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.dialog.ExportReportDialog;

public abstract class ViewModelBinding extends ViewDataBinding {
    public ExportReportDialog viewModel;

    public final ImageView iconView;

    public final LinearLayout containerLayout;

    public ViewModelBinding(Object dataBindingComponent, View viewRoot, ImageView iconView,
                               LinearLayout containerLayout) {
        super(dataBindingComponent, viewRoot, 0);
        this.iconView = iconView;
        this.containerLayout = containerLayout;
    }

    public abstract void setViewModel(ExportReportDialog viewModel);
}
