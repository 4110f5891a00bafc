/*
 * Abstract base for the folder screen binding: it holds the view references a subclass takes from
 * its layout, plus the folder view model that subclass binds against. Passing 1 to the superclass
 * reserves one observable-field slot, which the subclass uses at local id 0 for the editing flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellabex.emdoctor.view.YTDToolbarRecordFolderView;
import com.tellabex.emdoctor.viewmodel.folder.YtdFolderViewModel;

public abstract class FolderBinding extends ViewDataBinding {
    /**
     * Set through setVariable in the subclass and null until then; the subclass binds null as not
     * editing, with no click handler.
     */
    public YtdFolderViewModel viewModel;
    public final ImageView searchOrderImageView;
    public final RecyclerView savedVideoRecyclerView;
    public final YTDToolbarRecordFolderView toolbarRecordFolderView;
    public final TextView tvFolderTitle;
    public final View vTopBg;

    public FolderBinding(Object _bindingComponent, View _root, ImageView searchOrderImageView, RecyclerView savedVideoRecyclerView, YTDToolbarRecordFolderView toolbarRecordFolderView, TextView tvFolderTitle, View vTopBg) {
        super(_bindingComponent, _root, 1);
        this.searchOrderImageView = searchOrderImageView;
        this.savedVideoRecyclerView = savedVideoRecyclerView;
        this.toolbarRecordFolderView = toolbarRecordFolderView;
        this.tvFolderTitle = tvFolderTitle;
        this.vTopBg = vTopBg;
    }
}
