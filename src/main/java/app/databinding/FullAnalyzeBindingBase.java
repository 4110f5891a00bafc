/*
 * Gives the full-screen analyze page typed access to its controls, indicator, time text, tabs and
 * pager, plus the view model the layout reads. The subclass hands all views to the constructor in
 * order. One observed field is registered, through which the subclass reacts to changes in the
 * view model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.tellabex.customui.YTDViewPager;
import com.tellabex.emdoctor.viewmodel.home.full.YtdFullAnalyzeViewModel;

/**
 * Views of activity_ytd_full_analyze: the record buttons (startButton starts or pauses a
 * recording, stopButton stops it), toggleButton (analysis on/off), menuButton (screenshot),
 * bottomBarButton (shows or hides the controls), the recording indicator and time, the tabs and
 * the pager (also the view a screenshot is taken of).
 */
public abstract class FullAnalyzeBindingBase extends ViewDataBinding {
    /**
     * Null until assigned; it may be replaced after construction, unlike the final view fields.
     */
    public YtdFullAnalyzeViewModel viewModel;

    /**
     * Six ImageView parameters come first; only their order tells startButton from stopButton.
     */
    public final ImageView startButton;
    public final ImageView toggleButton;
    public final ImageView menuButton;
    public final ImageView stopButton;
    public final ImageView recordingIndicator;
    public final ImageView bottomBarButton;
    public final TabLayout tabLayout;
    public final TextView recordTime;
    public final YTDViewPager viewPager;

    public FullAnalyzeBindingBase(Object bindingComponent, View root, ImageView startButton, ImageView toggleButton,
            ImageView menuButton, ImageView stopButton, ImageView recordingIndicator, ImageView bottomBarButton,
            TabLayout tabLayout, TextView recordTime, YTDViewPager viewPager) {
        // One observed field: the view model's controlsVisible.
        super(bindingComponent, root, 1);
        this.startButton = startButton;
        this.toggleButton = toggleButton;
        this.menuButton = menuButton;
        this.stopButton = stopButton;
        this.recordingIndicator = recordingIndicator;
        this.bottomBarButton = bottomBarButton;
        this.tabLayout = tabLayout;
        this.recordTime = recordTime;
        this.viewPager = viewPager;
    }
}
