/*
 * Holds, as final public fields, the analyze screen's views that a subclass hands to the
 * constructor, plus the view model the layout is bound to. The constructor copies each view
 * straight through in parameter order. It also reserves one observed field with ViewDataBinding. A
 * subclass must therefore pass views in exactly this order and observe at most one field.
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
import com.tellabex.emdoctor.view.YTDToolbarRecordView;
import com.tellabex.emdoctor.viewmodel.home.YtdAnalyzeViewModel;

/**
 * Views of activity_analyze that the analyze screen reads (slot of YtdAnalyzeBinding in brackets):
 * loginGuardButton btn_diagnose, backButton iv_close, closeButton iv_db_close, hintView ll_db_box,
 * rootLayout [0], analyzeToolbar tool_bar_analyze, auscultationToolbar [3], recordToolbar
 * toolbar_record, auscultationTitle tv_title, levelText tv_volume, statusBarView [1], titleLayout [2],
 * viewPager vp_home_container.
 */
public abstract class AnalyzeBinding extends ViewDataBinding {
    /**
     * Not final and not set here, so it stays null until assigned; unlike the views, the model can
     * be swapped after construction.
     */
    public YtdAnalyzeViewModel viewModel;

    /**
     * Every view field is final and set once in the constructor, so the binding never points at a
     * different view for its lifetime.
     */
    public final TextView loginGuardButton;
    public final ImageView backButton;
    public final ImageView closeButton;
    public final LinearLayout hintView;
    public final RelativeLayout rootLayout;
    public final YTDToolbarAnalyze analyzeToolbar;
    public final YTDToolbarAuscultationView auscultationToolbar;
    public final YTDToolbarRecordView recordToolbar;
    public final TextView auscultationTitle;
    public final TextView levelText;
    public final View statusBarView;
    public final RelativeLayout titleLayout;
    public final YTDViewPager viewPager;

    // 1 observed field: the view model's loading flag.
    public AnalyzeBinding(Object bindingComponent, View root, TextView loginGuardButton, ImageView backButton,
            ImageView closeButton, LinearLayout hintView, RelativeLayout rootLayout, YTDToolbarAnalyze analyzeToolbar,
            YTDToolbarAuscultationView auscultationToolbar, YTDToolbarRecordView recordToolbar,
            TextView auscultationTitle, TextView levelText, View statusBarView, RelativeLayout titleLayout,
            YTDViewPager viewPager) {
        // The 1 sizes ViewDataBinding's table of observed fields; a subclass that registers an
        // observable under any id above 0 would index past that table.
        super(bindingComponent, root, 1);
        this.loginGuardButton = loginGuardButton;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.hintView = hintView;
        this.rootLayout = rootLayout;
        this.analyzeToolbar = analyzeToolbar;
        this.auscultationToolbar = auscultationToolbar;
        this.recordToolbar = recordToolbar;
        this.auscultationTitle = auscultationTitle;
        this.levelText = levelText;
        this.statusBarView = statusBarView;
        this.titleLayout = titleLayout;
        this.viewPager = viewPager;
    }
}
