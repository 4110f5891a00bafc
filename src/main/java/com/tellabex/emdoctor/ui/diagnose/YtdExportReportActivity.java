/*
 * Activity at route "/user/diagnose/exportReport" that pairs a waterfall view with a spectrum view
 * through SpectrogramWaterfallBinding and a YtdExportReportViewModel. onPostSetup styles both
 * views. initData links cursor moves on the waterfall to the spectrum view and to the view model's
 * noise points, which come from the shared NoiseStore singleton, and observes the export and share
 * events. Leaving with back clears that shared store and finishes.
 */
package com.tellabex.emdoctor.ui.diagnose;

import androidx.lifecycle.ViewModelProvider;

import cn.jzvd.i_2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.e_2;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.ChangeDispatcher;
import com.tellabex.audioanalyzer.PointValue;
import com.tellabex.audioanalyzer.WaterfallDiagramView;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.viewmodel.diagnose.YtdExportReportViewModel;
import com.tellabex.tools.YTDUIStatusBarHelper;

import java.util.List;

import app.databinding.SpectrogramWaterfallBinding;
import app.diagnose.NoiseStore;

@Route(path = "/user/diagnose/exportReport")
public class YtdExportReportActivity extends YtdBaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set by the generated injector from the "cursorTime" extra; when the extra is absent the
     * value already in the field is kept, which is 0.0 unless set earlier.
     */
    @Autowired
    public double cursorTime;

     @Override
     public final int getLayoutId() {
          return R.layout.activity_ytd_export_report;
     }

     @Override
     public final void initView() {}

    /**
     * The panel height is the status bar height plus the dp_50 dimension: for a 72 px status bar
     * and a 150 px dimension it is 222 px. Both views use a -96 dB floor, and the waterfall is
     * capped at 60 frames per second.
     */
    @Override
    public final void onPostSetup() {
        ((SpectrogramWaterfallBinding) binding).panel.getLayoutParams().height = YTDUIStatusBarHelper.getStatusBarHeight(this) + (int)getResources().getDimension(R.dimen.dp_50);
        ((SpectrogramWaterfallBinding) binding).spectrogramView.setShowLines(true);
        ((SpectrogramWaterfallBinding) binding).spectrogramView.setSpectrumDBLowerBound(-96.0);
        ((SpectrogramWaterfallBinding) binding).waterfallView.setSpectrogramModeShifting(true);
        ((SpectrogramWaterfallBinding) binding).waterfallView.setShowTimeAxis(true);
        ((SpectrogramWaterfallBinding) binding).waterfallView.setSpectrogramDBLowerBound(-96.0);
        ((SpectrogramWaterfallBinding) binding).waterfallView.setFpsLimit(60.0);
    }

     @Override
     public final BaseViewModel createViewModel() {
          return (YtdExportReportViewModel) new ViewModelProvider(this).get(YtdExportReportViewModel.class);
     }

     @Override
     public final void initData() {
         ((SpectrogramWaterfallBinding) binding).waterfallView.post(new i_2(8, this));
         ((SpectrogramWaterfallBinding) binding).waterfallView.setCursorListener(new WaterfallDiagramView.CursorListener() {
             // cursorIndex picks the matching noise group, so the spectrum, peaks and noise points
             // all describe one row. The redraw is requested only after all three are set.
             @Override
             public final void onCursorMove(double[] data, List<PointValue> maxPoints, int cursorIndex) {
                 ((SpectrogramWaterfallBinding) binding).spectrogramView.saveSpectrum(data);
                 // The spectrum, peaks and noise points are those of the cursor's row, also when it has no peaks.
                 ((YtdExportReportViewModel) viewModel).noisePoints = NoiseStore.InstanceHolder.INSTANCE.noiseGroups.get(cursorIndex);
                 ((SpectrogramWaterfallBinding) binding).spectrogramView.setMaxPoints(maxPoints);
                 ((SpectrogramWaterfallBinding) binding).spectrogramView.invalidateGraphView();
             }
         });

         ((YtdExportReportViewModel) viewModel).exportEvent.liveData.observe(this, new e_2(19, this));
         ((YtdExportReportViewModel) viewModel).shareEvent.liveData.observe(this, new ChangeDispatcher(14, this));
         // The right title icon gets a listener that ignores clicks.
         setTitleRightIconClick(new NoOpCallback());
     }

     /**
      * Clears both fields of the shared NoiseStore, then finishes this activity and returns true.
      */
     @Override
     public final boolean interceptBackPress() {
          // Release the cached noise data before leaving
          NoiseStore noiseStore = NoiseStore.InstanceHolder.INSTANCE;
          noiseStore.store = null;
          noiseStore.noiseGroups = null;
          finish();
          return true;
     }
}
