/*
 * Holds the full-screen recording analysis views plus a view model slot. The view references are
 * fixed in the constructor, but the view model is not.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.tellabex.customui.YTDViewPager;
import com.tellabex.emdoctor.viewmodel.folder.full.YtdFullLocalAnalyzeViewModel;

/**
 * Views of activity_ytd_full_local_analyze: ivClose (analysis on/off, the view model's
 * cancelEvent), ivNext (resultEvent), ivPrev (back, analyzeEvent), the analysing indicator, the
 * tabs, the file name and the pager.
 */
public abstract class AbstractFullLocalAnalyzeBinding extends ViewDataBinding {
    /**
     * Not set by the constructor, so it stays null until it is assigned.
     */
    protected YtdFullLocalAnalyzeViewModel mViewModel;

    public final ImageView ivClose;
    public final ImageView ivNext;
    public final ImageView ivPrev;
    public final ImageView recordingIndicator;
    public final TabLayout tabLayout;
    public final TextView videoNameText;
    public final YTDViewPager viewPager;

    public AbstractFullLocalAnalyzeBinding(Object bindingComponent, View root, ImageView ivClose, ImageView ivNext,
            ImageView ivPrev, ImageView recordingIndicator, TabLayout tabLayout, TextView videoNameText,
            YTDViewPager viewPager) {
        // Passes 0 observed fields, even though the binding has a view model slot.
        super(bindingComponent, root, 0);
        this.ivClose = ivClose;
        this.ivNext = ivNext;
        this.ivPrev = ivPrev;
        this.recordingIndicator = recordingIndicator;
        this.tabLayout = tabLayout;
        this.videoNameText = videoNameText;
        this.viewPager = viewPager;
    }
}
