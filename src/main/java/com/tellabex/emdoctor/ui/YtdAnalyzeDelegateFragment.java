/*
 * Fragment counterpart of the analysis base activity, working on the shared SamplingManager. On
 * pause, for selectedIndex 1, it pauses recording and analysis at pointIndex 1 or stops sampling
 * at pointIndex 0, unless the resize-screen flag is set. Unlike the activity it has no
 * offline-analyzer branch, and onResume only calls super, so resuming restarts no sampling here.
 */
package com.tellabex.emdoctor.ui;

import androidx.databinding.ViewDataBinding;

import com.tellabex.audioanalyzer.SamplingManager;
import com.tellabex.emdoctor.common.base.YtdBaseFragment;
import com.tellabex.emdoctor.viewmodel.YtdAnalyzeDelegateViewModel;

public abstract class YtdAnalyzeDelegateFragment<V extends ViewDataBinding, VM extends YtdAnalyzeDelegateViewModel> extends YtdBaseFragment<V, VM> {

    public final SamplingManager samplingManager = SamplingManager.getInstance();

    @Override
    public final void onPause() {
        super.onPause();
        if (samplingManager.isResizeScreen()) {
            return;
        }
        int pointIndex = viewModel.pointIndex;
        int selectedIndex = viewModel.selectedIndex;
        int recordStatus = samplingManager.getRecordStatus();
        int analyzerStatus = samplingManager.getAnalyzerStatus();
        if (selectedIndex == 1) {// 录音分析
            if (pointIndex == 1) {// 录音分析-分析
                samplingManager.pauseRecord();
                samplingManager.pauseAnalyzer();
            } else if (pointIndex == 0) {// 结束录音业务，页面在后台
                samplingManager.stopSampling();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

}
