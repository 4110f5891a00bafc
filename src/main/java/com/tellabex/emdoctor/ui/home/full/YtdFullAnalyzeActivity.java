/*
 * Full-screen analysis screen that hosts a waterfall page and a spectrogram page in a
 * non-swipeable pager, switched by tabs. It drives the shared SamplingManager through
 * toggleAnalyze and requestRecordPermission. It mirrors the analyze and record states into the
 * view model and into the button icons through setAnalyzeStatus and setRecordStatus. Sampling and
 * record callbacks, EventBus events and six chart LiveData observers are connected in initData,
 * and onPostSetup restores state from the ReportSnapshot cache. Leaving through back calls
 * stopAndFinish, which detaches everything, resets the cache and posts an AnalysisResult before
 * finishing.
 */
package com.tellabex.emdoctor.ui.home.full;

import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import actions.ViewPostAction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.ChangeDispatcher;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.g_2;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.h_2;
import com.tellabex.audioanalyzer.AnalyzerParameters;
import com.tellabex.audioanalyzer.SamplingManager;
import com.tellabex.audioanalyzer.listener.OnRecordPcmListener;
import com.tellabex.audioanalyzer.listener.SaveExecutor;
import com.tellabex.audioanalyzer.model.AnalyzerStatus;
import com.tellabex.audioanalyzer.model.RecordStatus;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YTDAccountModel;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseFragment;
import com.tellabex.emdoctor.model.noise.YtdNoisePointModel;
import com.tellabex.emdoctor.ui.YtdAnalyzeDelegateActivity;
import com.tellabex.emdoctor.viewmodel.home.full.YtdFullAnalyzeViewModel;
import com.tellabex.tools.YTDListUtils;
import com.tellabex.tools.log.YTDLog;

import app.ui.dialog.SaveNameDialog;
import app.ui.observers.ViewStateObserver;
import app.listener.CallbackDispatcher;
import app.model.AnalysisResult;
import app.model.BaseEvent;
import app.model.FlagHolder;
import app.databinding.FullAnalyzeBindingBase;
import app.databinding.SpectrogramBinding;
import app.databinding.WaterfallBinding;
import app.permission.PermissionHelper;
import app.shell.BehaviorTracker;
import analyzer.ui.SamplingUpdateListener;
import ui.input.FragmentListAdapter;
import tasks.RecordCompleteTask;

import report.ReportSnapshot;

import permission.PermissionRequest;
import app.permission.core.PhotoSaveListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import bolts.Task;

import tasks.CallSecondsTask;
import tasks.SaveControlTask;

@Route(path = "/home/full/fullAnalyze")
public class YtdFullAnalyzeActivity extends YtdAnalyzeDelegateActivity {

    public static final int DEFAULT_VALUE = 0;
    public static final int INIT_MARKER = 0;
    public static final int initMarker = 0;

    /**
     * stopAndFinish dismisses this dialog and nulls it, so a closing screen does not leave it
     * showing.
     */
    public SaveNameDialog dialog5;

    /**
     * 当前页
     */
    @Autowired
    public int currentTab;

    /**
     * 解析状态
     */
    @Autowired
    public int analyzeStatus;

    /**
     * 录音状态
     */
    @Autowired
    public int recordStatus;

    /**
     * Both fragments are built in the instance initializer, so they exist before initData puts
     * them in the adapter and before any callback touches them.
     */
    public final YtdFullWaterfallDiagramFragment waterfallFragment;
    public final YtdFullSpectrogramFragment spectrogramFragment;

    {
        waterfallFragment = new YtdFullWaterfallDiagramFragment();
        spectrogramFragment = new YtdFullSpectrogramFragment();
    }


    /**
     * 采样监听
     */
    public final SamplingUpdateListener samplingListener = new SamplingUpdateListener(this, 1);

    /**
     * Every callback passes its work to Task.UI_THREAD_EXECUTOR. Only the scale value is written
     * directly on the calling thread.
     */
    public final OnRecordPcmListener recordPcmListener = new OnRecordPcmListener() {
        // The seconds value is handed to CallSecondsTask, which runs on the main thread.
        @Override
        public void onCallSeconds(float seconds) {
            ((YtdFullAnalyzeViewModel) viewModel).scale = seconds;
            Task.call(new CallSecondsTask(YtdFullAnalyzeActivity.this, seconds), Task.UI_THREAD_EXECUTOR);
        }

        @Override
        public void onComplete(String path, boolean isSuccess) {
            Task.call(new RecordCompleteTask(YtdFullAnalyzeActivity.this, isSuccess, 1), Task.UI_THREAD_EXECUTOR);
        }

        // Returns true as soon as SaveControlTask is queued, before it has run, so the
        // SaveExecutor is handled later on the main thread.
        @Override
        public boolean onSaveControl(SaveExecutor saveExecutor) {
            Task.call(new SaveControlTask(YtdFullAnalyzeActivity.this, saveExecutor), Task.UI_THREAD_EXECUTOR);
            return true;
        }
    };

    /**
     * Android requires requestWindowFeature before the content view is set, so this method must
     * run before the layout is inflated.
     */
    @Override
    public final int getLayoutId() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_ytd_full_analyze;
    }

    @Override
    public final void initView() {

    }

    /**
     * Scoped to this activity, so the same YtdFullAnalyzeViewModel instance survives configuration
     * changes; every cast of viewModel in this class relies on this type.
     */
    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdFullAnalyzeViewModel.class);
    }

    /**
     * Builds the pager, links the tabs to it, registers observers and listeners, and gives the
     * waterfall fragment a cursor callback.
     */
    @Override
    public final void initData() {
        //设置适配器
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(waterfallFragment);
        fragments.add(spectrogramFragment);
        // Page 0 is the waterfall and page 1 the spectrogram, and the tab listener and
        // stopAndFinish depend on that order. The offscreen limit of size - 1 (1 for two pages)
        // keeps both pages alive, so both fragments' bindings stay available.
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        ((FullAnalyzeBindingBase) binding).viewPager.setAdapter(adapter);
        ((FullAnalyzeBindingBase) binding).viewPager.setCanSwipe(false);//禁止左右滑动
        ((FullAnalyzeBindingBase) binding).viewPager.setCurrentItem(currentTab);
        ((FullAnalyzeBindingBase) binding).viewPager.setOffscreenPageLimit(fragments.size() - 1);
        ((FullAnalyzeBindingBase) binding).tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // This guard makes the selectTab call below harmless. With currentTab = 1, the
                // pager is already on item 1, so selecting tab 1 skips the animation and the plot
                // refresh.
                if (position != ((FullAnalyzeBindingBase) binding).viewPager.getCurrentItem()) {
                    ((FullAnalyzeBindingBase) binding).viewPager.setCurrentItemAnimated(position, true);
                    AnalyzerParameters analyzerParameters = ((YtdFullAnalyzeViewModel) viewModel).analyzerParams;
                    // Any non-zero position is the spectrogram page. Its binding is null-checked
                    // because the fragment's view may not exist yet.
                    if (position != 0) {
                        SpectrogramBinding spectrogramBinding = (SpectrogramBinding) spectrogramFragment.binding;
                        if (spectrogramBinding != null) {
                            spectrogramBinding.spectrogramView.setupPlot(analyzerParameters);
                            ((SpectrogramBinding) spectrogramFragment.binding).spectrogramView.invalidateGraphView();
                        }
                    } else {
                        // Position 0 is the waterfall page, which is rebuilt with the view model's
                        // current analyzer parameters.
                        waterfallFragment.refreshPlot(analyzerParameters);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //设置选中
        ((FullAnalyzeBindingBase) binding).tabLayout.selectTab(((FullAnalyzeBindingBase) binding).tabLayout.getTabAt(currentTab), true);
        ((FullAnalyzeBindingBase) binding).viewPager.post(new ViewPostAction(9, this));
        ((YtdFullAnalyzeViewModel) viewModel).chartOne.liveData
                .observe(this, new FullAnalyzeObserver(22, this));
        ((YtdFullAnalyzeViewModel) viewModel).chartTwo.liveData.observe(this, new ChangeDispatcher(17, this));
        ((YtdFullAnalyzeViewModel) viewModel).chartThree.liveData.observe(this, new g_2(19, this));
        ((YtdFullAnalyzeViewModel) viewModel).chartFour.liveData.observe(this, new h_2(14, this));
        ((YtdFullAnalyzeViewModel) viewModel).chartFive.liveData
                .observe(this, new FullAnalyzeObserver(21, this));
        ((YtdFullAnalyzeViewModel) viewModel).chartSix.liveData.observe(this, new ViewStateObserver(19, this));
        // Unregistered in stopAndFinish and onDestroy, which both check isRegistered first.
        EventBus.getDefault().register(this);
        // Both listeners are removed again in stopAndFinish and in onDestroy.
        samplingManager.addSamplingListener(samplingListener);
        samplingManager.addRecordPcmListener(recordPcmListener);
        // CallbackDispatcher(14, this) is stored in the fragment's public callback field.
        waterfallFragment.callback = new CallbackDispatcher(14, this);
    }

    /**
     * Back always goes through stopAndFinish so the result is posted. Returning true consumes the
     * press.
     */
    @Override
    public final boolean interceptBackPress() {
        stopAndFinish();
        return true;
    }

    /**
     * Repeats the removals done in stopAndFinish, because the activity can be destroyed without
     * passing through back. The isRegistered check avoids unregistering twice.
     */
    @Override
    public void onDestroy() {
        samplingManager.removeSamplingListener(samplingListener);
        samplingManager.removeRecordPcmListener(recordPcmListener);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Reacts only to FlagHolder events whose enabled flag is set, and only while the stored
     * analyze status (selectedIndex) equals 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        YTDLog.i(getClass().getName(), "eventbus 接受消息");
        if (event instanceof FlagHolder) {
            if (((YtdFullAnalyzeViewModel) viewModel).selectedIndex == 1) {
                FlagHolder flagHolder = (FlagHolder) event;
                if (flagHolder.enabled) {
                    int pointIndex = ((YtdFullAnalyzeViewModel) viewModel).pointIndex;
                    if (((YtdFullAnalyzeViewModel) viewModel).selectedIndex == 1) {
                        SamplingManager samplingManager = this.samplingManager;
                        // pointIndex holds the record status set by setRecordStatus. A value of 1
                        // pauses both recording and analysis; a value of 0 stops sampling
                        // entirely.
                        if (pointIndex == 1) {
                            setAnalyzeStatus(AnalyzerStatus.ANALYZE_PAUSE);
                            setRecordStatus(RecordStatus.RECORD_PAUSE);
                            samplingManager.pauseRecord();
                            samplingManager.pauseAnalyzer();
                        } else if (pointIndex == 0) {
                            setAnalyzeStatus(AnalyzerStatus.ANALYZE_IDLE);
                            samplingManager.stopSampling();
                        }
                    }


                }
            }
        }
    }


    /**
     * Order matters here. Listeners and the EventBus subscription are removed before the result is
     * posted and the activity finishes, so no sampling callback reaches a closing screen.
     */
    public final void stopAndFinish() {
        if (dialog5 != null) {
            dialog5.dismiss();
            dialog5 = null;
        }
        SamplingManager samplingManager = this.samplingManager;
        samplingManager.removeSamplingListener(samplingListener);
        samplingManager.removeRecordPcmListener(recordPcmListener);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Resets the shared snapshot, with -1.0 as the cursor values, so a later screen does not
        // pick up this session's spectrum, noise groups or cursor.
        ReportSnapshot instance = ReportSnapshot.Holder.INSTANCE;
        instance.spectrumStore = null;
        instance.noiseGroups = null;
        instance.cursorTime = -1.0;
        instance.cursorFrequency = -1.0;
        instance.savedSpectrum = null;
        instance.maxPoints = null;
        // Carries the current page, the analyze status (selectedIndex), the record status
        // (pointIndex), the waterfall cursor time, the spectrogram cursor frequency, the saved
        // spectrum and the max points. Both fragment bindings are cast without null checks, so
        // both views must have been created.
        AnalysisResult analysisResult = new AnalysisResult();
        analysisResult.startIndex = ((FullAnalyzeBindingBase) binding).viewPager.getCurrentItem();
        analysisResult.endIndex = ((YtdFullAnalyzeViewModel) viewModel).selectedIndex;
        analysisResult.type = ((YtdFullAnalyzeViewModel) viewModel).pointIndex;
        analysisResult.minFrequency = ((WaterfallBinding) waterfallFragment.binding).waterfallView.getCursorTime();
        analysisResult.maxFrequency = ((SpectrogramBinding) spectrogramFragment.binding).spectrogramView.getCursorFreq();
        analysisResult.spectrum = ((SpectrogramBinding) spectrogramFragment.binding).spectrogramView.getSavedDBSpectrum();
        analysisResult.points = ((SpectrogramBinding) spectrogramFragment.binding).spectrogramView.getMaxPoints();
        EventBus.getDefault().post(analysisResult);
        samplingManager.setResizeFullScreen(true);
        finish();
    }

    /**
     * Asks for RECORD_AUDIO. When it is granted, start = true begins a fresh recording and start =
     * false only toggles analysis. A denial or a cancel does nothing.
     */
    public final void requestRecordPermission(final boolean start) {
        PermissionRequest permissionRequest = new PermissionRequest(this);
        permissionRequest.addPermission("android.permission.RECORD_AUDIO");
        permissionRequest.interceptor = new PermissionHelper(getString(R.string.record_audio_permission_tip));
        permissionRequest.request(new PhotoSaveListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onResult(boolean isGrant) {
                if (!isGrant) {
                    return;
                }
                if (start) {
                    SamplingManager samplingManager = YtdFullAnalyzeActivity.this.samplingManager;
                    // Sampling is stopped and the shared spectrum store cleared before
                    // setRecordStart, so the new recording does not mix with earlier frames.
                    samplingManager.stopSampling();
                    ReportSnapshot.Holder.INSTANCE.spectrumStore.clear();
                    samplingManager.setRecordStart();
                    BehaviorTracker.BehaviorSingletonHolder.INSTANCE.recordSoundEvent();
                    YTDAccountModel accountModel = YTDAccountManager.getInstance().getAccountModel();
                    if (accountModel != null) {
                        // WAV files go under the app's external "record" directory in a subfolder
                        // named by the user number. Without an account model, the WAV directory is
                        // not set here.
                        File externalFilesDir = new File(getExternalFilesDir("record"), accountModel.getUserNo());
                        samplingManager.setWavDir(externalFilesDir.getAbsolutePath());
                    }
                    // The UI state and the waterfall plot are reset before startSampling, so the
                    // first frames draw on a clean plot.
                    setRecordStatus(RecordStatus.RECORDING);
                    ((YtdFullAnalyzeViewModel) viewModel).loading.set(Boolean.TRUE);
                    AnalyzerParameters analyzerParams = ((YtdFullAnalyzeViewModel) viewModel).analyzerParams;
                    waterfallFragment.refreshPlot(analyzerParams);
                    samplingManager.startSampling();
                    setAnalyzeStatus(AnalyzerStatus.ANALYZING);
                } else {
                    toggleAnalyze();
                }
            }
        });
    }

    /**
     * Runs with the Intent-supplied statuses. The loading flag is true only when the record status
     * is RECORDING or RECORD_PAUSE.
     */
    @Override
    public final void onPostSetup() {
        ((YtdFullAnalyzeViewModel) viewModel).loading.set(recordStatus == RecordStatus.RECORDING
                || recordStatus == RecordStatus.RECORD_PAUSE);
        // Applying both statuses here sets the view model fields and the button icons to match the
        // state passed in by the caller.
        setRecordStatus(recordStatus);
        setAnalyzeStatus(analyzeStatus);
        SamplingManager samplingManager = this.samplingManager;
        ReportSnapshot cache = ReportSnapshot.Holder.INSTANCE;
        ((YtdFullAnalyzeViewModel) viewModel).bindParameters(samplingManager.getAnalyzerParam(), cache.spectrumStore);
        YtdFullAnalyzeViewModel fullAnalyzeViewModel = (YtdFullAnalyzeViewModel) viewModel;
        List<List<YtdNoisePointModel>> noisePoints = cache.noiseGroups;
        // Cached lists replace the view model's data only when they are non-empty, so an empty
        // cache leaves the view model's existing values in place.
        if (YTDListUtils.isNoEmpty(noisePoints)) {
            fullAnalyzeViewModel.spectrumFrames = noisePoints;
        }
        List<Double> levelHistory = cache.levelHistory;
        if (YTDListUtils.isNoEmpty(levelHistory)) {
            fullAnalyzeViewModel.levelHistory = levelHistory;
        }
    }

    /**
     * 设置解析状态
     *
     * @param analyzeStatus 状态
     */
    public final void setAnalyzeStatus(@AnalyzerStatus int analyzeStatus) {
        ((YtdFullAnalyzeViewModel) viewModel).selectedIndex = analyzeStatus;
        // The analyze status is kept in the view model's selectedIndex, which onMessageEvent and
        // stopAndFinish read back. Only ANALYZING turns on waterfall updates and shows the stop
        // icon.
        boolean flag = analyzeStatus == AnalyzerStatus.ANALYZING;
        WaterfallBinding binding = (WaterfallBinding) waterfallFragment.binding;
        // The waterfall binding may still be null if that fragment's view is not created yet.
        if (binding != null) {
            binding.waterfallView.setUpdateSpectrum(flag);
        }
        ((FullAnalyzeBindingBase) this.binding).toggleButton.setImageResource(flag ? R.mipmap.ic_stop_analyze : R.mipmap.ic_start_analyze);
    }

    /**
     * 设置录音状态
     *
     * @param recordStatus 状态
     */
    public final void setRecordStatus(@RecordStatus int recordStatus) {
        ((YtdFullAnalyzeViewModel) viewModel).pointIndex = recordStatus;
        // The record status is kept in the view model's pointIndex. Only RECORDING shows the pause
        // icon and runs the blinking animation on the indicator.
        boolean isRecording = recordStatus == RecordStatus.RECORDING;
        ((FullAnalyzeBindingBase) binding).bottomBarButton.setImageResource(isRecording ? R.mipmap.ic_pause_record : R.mipmap.ic_start_record);
        if (isRecording) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_recording_alpha);
            ((FullAnalyzeBindingBase) binding).recordingIndicator.startAnimation(animation);
        } else {
            ((FullAnalyzeBindingBase) binding).recordingIndicator.clearAnimation();
        }
    }

    /**
     * Decides from the SamplingManager's own status, not the view model. If analyzing while
     * recording or paused recording, both are paused. If analyzing without recording, sampling
     * stops and the status goes idle. Otherwise analysis resumes from a pause, which also resumes
     * recording, or sampling starts.
     */
    public final void toggleAnalyze() {
        SamplingManager samplingManager = this.samplingManager;
        if (samplingManager.getAnalyzerStatus() == AnalyzerStatus.ANALYZING) {
            if (samplingManager.getRecordStatus() == RecordStatus.RECORDING
                    || samplingManager.getRecordStatus() == RecordStatus.RECORD_PAUSE) {
                setAnalyzeStatus(AnalyzerStatus.ANALYZE_PAUSE);
                samplingManager.pauseAnalyzer();
                setRecordStatus(RecordStatus.RECORD_PAUSE);
                samplingManager.pauseRecord();
            } else {
                setAnalyzeStatus(AnalyzerStatus.ANALYZE_IDLE);
                samplingManager.stopSampling();
            }
        } else {
            // setAnalyzeStatus changes only the view model and the UI, so the next check still
            // sees the manager's paused state.
            setAnalyzeStatus(AnalyzerStatus.ANALYZING);
            if (samplingManager.getAnalyzerStatus() == AnalyzerStatus.ANALYZE_PAUSE) {
                samplingManager.resumeAnalyzer();
                setRecordStatus(RecordStatus.RECORDING);
                samplingManager.resumeRecord();
            } else {
                samplingManager.startSampling();
            }
        }
    }
}
