/*
 * Holds the local-file analyze screen's views as final public fields and a reference to its view
 * model. The subclass passes twelve views in parameter order, and one observed field is reserved
 * with ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellabex.customui.YTDViewPager;
import com.tellabex.emdoctor.view.YTDToolbarAnalyze;
import com.tellabex.emdoctor.view.YTDToolbarAuscultationView;
import com.tellabex.emdoctor.viewmodel.folder.YtdLocalAnalyzedViewModel;

/**
 * Views of activity_local_analyzed (slot in brackets): analyzeButton [4] (the diagnose button),
 * dbCloseButton [3] (back), tipCloseButton iv_db_close, analyzingIcon iv_local_analyzing,
 * dbBox ll_db_box (the level box), analyzeToolbar tool_bar_analyze, auscultationToolbar [5],
 * videoNameText tv_title_local, volumeView tv_volume, statusBarView [1], titleBar [2], viewPager
 * vp_local_container. The view model's isLoading (diagnosis on) swaps the bars.
 */
public abstract class LocalAnalyzeBindingBase extends ViewDataBinding {
    /**
     * Null until assigned; only this reference, not the views, can change after construction.
     */
    public YtdLocalAnalyzedViewModel viewModel;

    public final TextView analyzeButton;
    /**
     * Three ImageView parameters in a row, so only position separates the back icon from
     * tipCloseButton and analyzingIcon; a swap still compiles.
     */
    public final ImageView dbCloseButton;
    public final ImageView tipCloseButton;
    public final ImageView analyzingIcon;
    public final LinearLayout dbBox;
    public final YTDToolbarAnalyze analyzeToolbar;
    public final YTDToolbarAuscultationView auscultationToolbar;
    /**
     * videoNameText and volumeView are both TextViews, as is analyzeButton at the front, so their
     * order matters the same way.
     */
    public final TextView videoNameText;
    public final TextView volumeView;
    /**
     * statusBarView is a plain View, so any view type can be passed in its place.
     */
    public final View statusBarView;
    public final RelativeLayout titleBar;
    public final YTDViewPager viewPager;

    public LocalAnalyzeBindingBase(Object bindingComponent, View root, TextView analyzeButton, ImageView dbCloseButton,
            ImageView tipCloseButton, ImageView analyzingIcon, LinearLayout dbBox, YTDToolbarAnalyze analyzeToolbar,
            YTDToolbarAuscultationView auscultationToolbar, TextView videoNameText, TextView volumeView,
            View statusBarView, RelativeLayout titleBar, YTDViewPager viewPager) {
        // One observed field: the view model's isLoading.
        super(bindingComponent, root, 1);
        this.analyzeButton = analyzeButton;
        this.dbCloseButton = dbCloseButton;
        this.tipCloseButton = tipCloseButton;
        this.analyzingIcon = analyzingIcon;
        this.dbBox = dbBox;
        this.analyzeToolbar = analyzeToolbar;
        this.auscultationToolbar = auscultationToolbar;
        this.videoNameText = videoNameText;
        this.volumeView = volumeView;
        this.statusBarView = statusBarView;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
}
