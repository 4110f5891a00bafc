/*
 * Base activity for the recording-analysis screens; it pauses and resumes the shared
 * SamplingManager singleton in step with the activity lifecycle. The view model's selectedIndex
 * and pointIndex choose the action, and only selectedIndex 1 touches sampling. When the
 * resize-screen flag is set, both hooks skip sampling, and onResume clears the flag. resumed
 * tracks whether the activity is between onResume and onPause, and requestStoragePermission asks
 * for write-storage access with a tip, passing the view pager and file path to the callback.
 */
package com.tellabex.emdoctor.ui;

import android.Manifest;

import androidx.databinding.ViewDataBinding;

import com.tellabex.audioanalyzer.SamplingManager;
import com.tellabex.customui.YTDViewPager;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.viewmodel.YtdAnalyzeDelegateViewModel;

import permission.PermissionRequest;

import app.permission.PermissionHelper;

import callback.PermissionCallback;

/**
 * 功能描述：录音分析页面管理
 */
public abstract class YtdAnalyzeDelegateActivity<V extends ViewDataBinding, VM extends YtdAnalyzeDelegateViewModel> extends YtdBaseActivity<V, VM> {

    public boolean resumed;
    public final SamplingManager samplingManager = SamplingManager.getInstance();

    public final void requestStoragePermission(YTDViewPager viewPager, String filePath) {
        PermissionRequest request = new PermissionRequest(this);
        request.addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        request.interceptor = new PermissionHelper(getString(R.string.storage_permission_tip));
        request.request(new PermissionCallback(this, viewPager, filePath));
    }

    @Override
    public final void onPause() {
        // Cleared before super, so anything reached from super.onPause already sees the activity
        // as not resumed.
        resumed = false;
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
            } else if (samplingManager.isLocalAnalyzer()) {// 录音分析-记录-离线
                samplingManager.pauseAnalyzer();
            } else if (pointIndex == 0) {// 结束录音业务，页面在后台
                samplingManager.stopSampling();
            }
        }
    }

    @Override
    public final void onResume() {
        resumed = true;
        super.onResume();
        if (samplingManager.isResizeScreen()) {
            // Clearing the flag lets the next pause and resume run the normal branches.
            samplingManager.setResizeFullScreen(false);
            return;
        }
        int pointIndex = viewModel.pointIndex;
        int selectedIndex = viewModel.selectedIndex;
        int recordStatus = samplingManager.getRecordStatus();
        int analyzerStatus = samplingManager.getAnalyzerStatus();
        if (selectedIndex == 1) {// 录音分析
            if (pointIndex == 1) {// 录音分析-分析
                // Inside this branch both indices are 1, so these checks compare each status with
                // 1; for example, recordStatus 0 and analyzerStatus 1 resume recording only.
                if (recordStatus != pointIndex) {
                    samplingManager.resumeRecord();
                }
                if (analyzerStatus != selectedIndex) {
                    samplingManager.resumeAnalyzer();
                }
            } else if (samplingManager.isLocalAnalyzer()) {// 录音分析-记录-离线
                if (analyzerStatus != selectedIndex) {
                    samplingManager.resumeAnalyzer();
                }
            } else if (pointIndex == 0) {
                // Sampling was stopped in onPause for this case, so it is started afresh rather
                // than resumed.
                if (analyzerStatus != selectedIndex) {// 在线录音分析-切回前台重新开始录音分析
                    samplingManager.startSampling();
                }
            }
        }
    }

}
