/*
 * Runs the motor-noise analysis screen. Three chart fragments sit in a pager that cannot be
 * swiped, and all of them are driven by the shared samplingManager. The toolbars, the back button
 * and EventBus messages all steer one flow of starting, pausing, resuming and stopping. The
 * analyzer status is mirrored in the view model's selectedIndex by updateAnalyzeStatus, and the
 * record status is mirrored in pointIndex by setRecordStatus; other methods branch on these two
 * values. Any action that would end a recording goes through confirmBeforeRecordAction. Motor
 * parameters, whether they come from the router or from an event, go through applyMotorParameter,
 * which clears the charts and restarts sampling.
 */
package com.tellabex.emdoctor.ui.home;

import android.Manifest;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.audioanalyzer.PointValue;
import com.tellabex.audioanalyzer.SamplingManager;
import com.tellabex.audioanalyzer.listener.OnRecordPcmListener;
import com.tellabex.audioanalyzer.listener.SaveExecutor;
import com.tellabex.audioanalyzer.model.AnalyzerStatus;
import com.tellabex.audioanalyzer.model.RecordStatus;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YTDAccountModel;
import com.tellabex.emdoctor.common.account.YTDUserInfoModel;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseFragment;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.emdoctor.ui.YtdAnalyzeDelegateActivity;
import com.tellabex.emdoctor.view.YTDToolbarAnalyze;
import com.tellabex.emdoctor.view.YTDToolbarAuscultationView;
import com.tellabex.emdoctor.view.YTDToolbarRecordView;
import com.tellabex.emdoctor.viewmodel.YtdAnalyzeDelegateViewModel;
import com.tellabex.emdoctor.viewmodel.home.YtdAnalyzeViewModel;
import com.tellabex.tools.YTDUIStatusBarHelper;
import com.tellabex.tools.log.YTDLog;

import actions.ViewPostAction;

import analyzer.ui.AnalyzeActionListener;
import analyzer.ui.ExitDiagnosisAction;
import analyzer.ui.WaterfallCursorListener;
import analyzer.ui.ConfirmListener;
import analyzer.ui.MotorParameterCallback;
import analyzer.ui.RecordFinishTask;
import analyzer.ui.RecordTimeTask;
import analyzer.ui.SamplingUpdateListener;
import analyzer.ui.ShowSaveDialogTask;
import analyzer.ui.SpectrogramUpdateTask;

import bolts.TaskCompletionSource;

import app.callback.CallbackDispatcher;

import app.databinding.AnalyzeBinding;
import app.databinding.SpectrogramBinding2;
import app.databinding.SpectrogramWaterfallBinding2;
import app.databinding.WaterfallBinding2;

import app.diagnose.NoiseAnalyzer;
import app.diagnose.NoiseStore;

import app.ui.dialog.GreyConfirmDialog;
import app.ui.dialog.SaveNameDialog;

import app.dispatch.PayResultHandler;
import app.dispatch.TabDispatcher;

import app.model.AnalysisResult;
import app.model.BaseEvent;
import app.model.FlagHolder;
import app.model.MotorParamHolder;

import app.callback.BeforeStopRecordingCallback;

import app.motor.ui.AnalyzeDialogCallback;
import app.motor.ui.MotorParameterDialog;

import app.net.HttpClient;

import permission.PermissionRequest;
import app.permission.core.PhotoSaveListener;

import report.CheckBenefitCallback;
import report.ReportSnapshot;

import app.router.RouteRequest;
import app.router.TaskAction;

import app.permission.ActionTask;
import app.permission.PermissionHelper;

import bolts.Task;

import app.shell.BehaviorTracker;

import ui.input.FragmentListAdapter;
import ui.input.ThrottledClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电机噪音分析页
 */
@Route(path = "/app/analyze")
public class YtdAnalyzeActivity extends YtdAnalyzeDelegateActivity {
    /**
     * The list order in initData makes these pages 0, 1 and 2. Those are the tab indices that
     * onTabSelected and onMessageEvent compare against.
     */
    public final YtdWaterfallDiagramFragment waterfallFragment = new YtdWaterfallDiagramFragment();
    public final YtdSpectrogramFragment spectrogramFragment = new YtdSpectrogramFragment();
    public final YtdDualScreenFragment dualScreenFragment = new YtdDualScreenFragment();
    /**
     * Added to samplingManager in initData and removed in exitPage and onDestroy. refreshView also
     * takes it off briefly while the charts are cleared.
     */
    public final SamplingUpdateListener samplingListener = new SamplingUpdateListener(this, 0);
    public final RecordPcmListener recordPcmListener = new RecordPcmListener();

    public static final int defaultTab = 0;

    /**
     * Created lazily and shared by showExitDialog and confirmBeforeRecordAction, so both prompts
     * reuse one dialog. It is dismissed and dropped in onDestroy.
     */
    public GreyConfirmDialog exitDialog;
    /**
     * Dismissed and set to null in onDestroy when it is set.
     */
    public SaveNameDialog loadingDialog;
    /**
     * Rewritten on every MotorParamHolder event, and true only when that event's motorIndex is 4.
     */
    public boolean stopRequested;
    /**
     * Built on the first onExpandReport and reused after that, so its listener is attached only
     * once.
     */
    public MotorParameterDialog parameterDialog;
    /**
     * Written by YtdAnalyzeActivity$$ARouter$$Autowired from the parameterModel extra and read
     * once in onPostSetup.
     */
    @Autowired
    public YtdMotorParameterModel parameterModel;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_analyze;
    }

    @Override
    public final void initView() {
        // 占位
    }

    /**
     * The title bar's height becomes the status-bar height plus dp_50, and the spacer's height is
     * the status-bar height alone. For example, a 24 px status bar with dp_50 at 150 px gives 174
     * px.
     */
    @Override
    public final void onPostSetup() {
        ((AnalyzeBinding) binding).titleLayout.getLayoutParams().height = YTDUIStatusBarHelper.getStatusBarHeight(this) + (int) getResources().getDimension(R.dimen.dp_50);
        ((AnalyzeBinding) binding).statusBarView.getLayoutParams().height = YTDUIStatusBarHelper.getStatusBarHeight(this);
        ((AnalyzeBinding) binding).auscultationTitle.setText(R.string.tab_auscultation);
        ((YtdAnalyzeViewModel) viewModel).loadSettings();
        // loadSettings runs first, so samplingManager receives the freshly loaded analyzerParams.
        samplingManager.setAnalyzerParam(((YtdAnalyzeViewModel) viewModel).analyzerParams);
        // A product diagnosed from the motor-model library arrives with its parameters.
        if (parameterModel != null) {
            applyMotorParameter(parameterModel);
        }
    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdAnalyzeViewModel.class);
    }

    @Override
    public final void initData() {
        List<YtdBaseFragment> fragments = new ArrayList<>();
        fragments.add(waterfallFragment);
        fragments.add(spectrogramFragment);
        fragments.add(dualScreenFragment);
        // The adapter gets a copy of the list. The offscreen limit set below is the list size
        // minus one, which is 2 for these three pages.
        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(
                getSupportFragmentManager(), getLifecycle(),
                new ArrayList<>(fragments)
        );
        ((AnalyzeBinding) binding).viewPager.setAdapter(fragmentListAdapter);
        // 禁止ViewPager左右滑动
        ((AnalyzeBinding) binding).viewPager.setCanSwipe(false);
        ((AnalyzeBinding) binding).viewPager.setCurrentItem(0);
        ((AnalyzeBinding) binding).viewPager.setOffscreenPageLimit(fragments.size() - 1);
        // 工具条监听
        ((AnalyzeBinding) binding).analyzeToolbar.setAnalyzeListener(new YTDToolbarAnalyze.AnalyzeListener() {
            @Override
            public final void onTabSelected(int tabPosition) {
                // Selecting the tab that is already shown does nothing.
                if (tabPosition == ((AnalyzeBinding) binding).viewPager.getCurrentItem()) return;
                // Read before the switch, so this value names the page being left.
                int currentPosition = ((AnalyzeBinding) binding).viewPager.getCurrentItem();
                ((AnalyzeBinding) binding).viewPager.setCurrentItemAnimated(tabPosition, true);
                // 游标频率同步
                if (tabPosition == 0) {
                    if (currentPosition == 1) {
                        dualScreenFragment.setCursorFrequency(spectrogramFragment.getCursorFrequency());
                    } else if (currentPosition == 2) {
                        spectrogramFragment.setCursorFrequency(((SpectrogramWaterfallBinding2) dualScreenFragment.binding).spectrogram.getCursorFreq());
                    }
                    waterfallFragment.applyParameters(((YtdAnalyzeViewModel) viewModel).analyzerParams);
                } else if (tabPosition == 1) {
                    if (currentPosition == 2) {
                        spectrogramFragment.setCursorFrequency(((SpectrogramWaterfallBinding2) dualScreenFragment.binding).spectrogram.getCursorFreq());
                    }
                    spectrogramFragment.applyParameters(((YtdAnalyzeViewModel) viewModel).analyzerParams);
                } else {
                    if (currentPosition == 1) {
                        dualScreenFragment.setCursorFrequency(spectrogramFragment.getCursorFrequency());
                    }
                    dualScreenFragment.applyParameters(((YtdAnalyzeViewModel) viewModel).analyzerParams);
                }
                ((AnalyzeBinding) binding).analyzeToolbar.setFullScreenBtn(((YtdAnalyzeViewModel) viewModel).loading.get());
            }

            @Override
            public final void onAnalyzeClick() {
                requestStoragePermission(((AnalyzeBinding) binding).viewPager, "home");
            }

            @Override
            public final void onFullScreenClick() {
                // Copies the view-model data and the cursor and spectrum state of the waterfall
                // and spectrogram pages into the ReportSnapshot singleton before navigating.
                ReportSnapshot store = ReportSnapshot.Holder.INSTANCE;
                YtdAnalyzeDelegateViewModel delegateViewModel = (YtdAnalyzeViewModel) viewModel;
                store.spectrumStore = delegateViewModel.spectrumStore;
                store.noiseGroups = delegateViewModel.spectrumFrames;
                store.levelHistory = delegateViewModel.levelHistory;
                store.cursorTime = ((WaterfallBinding2) waterfallFragment.binding).mWaterfallView.getCursorTime();
                store.cursorFrequency = spectrogramFragment.getCursorFrequency();
                store.savedSpectrum = ((SpectrogramBinding2) spectrogramFragment.binding).spectrogramView.getSavedDBSpectrum();
                store.maxPoints = ((SpectrogramBinding2) spectrogramFragment.binding).spectrogramView.getMaxPoints();
                samplingManager.setResizeFullScreen(true);
                RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
                request.setRoute("/home/full/fullAnalyze");
                // Sends the current page, the analyzer status kept in selectedIndex and the record
                // status kept in pointIndex under the keys currentTab, analyzeStatus and
                // recordStatus.
                request.putInt(((AnalyzeBinding) binding).viewPager.getCurrentItem(), "currentTab");
                request.putInt(((YtdAnalyzeViewModel) viewModel).selectedIndex, "analyzeStatus");
                request.putInt(((YtdAnalyzeViewModel) viewModel).pointIndex, "recordStatus");
                request.navigate();
            }

            @Override
            public final void onCaptureClick() {
                // While analyzing, this button pauses or stops through toggleRecording. Otherwise
                // it asks for the microphone, and once that is granted, resumeOrStartRecording
                // runs.
                if (samplingManager.getAnalyzerStatus() == AnalyzerStatus.ANALYZING) {
                    toggleRecording(YtdAnalyzeActivity.this);
                } else {
                    requestRecordPermission(false);
                }
            }
        });
        ((AnalyzeBinding) binding).viewPager.post(new ViewPostAction(3, this));
        // 录音按钮
        ((AnalyzeBinding) binding).recordToolbar.setRecordStatusListener(new RecordListener(this));

        // Both sampling listeners are added here and removed in exitPage and onDestroy.
        samplingManager.addSamplingListener(samplingListener);
        samplingManager.addRecordPcmListener(recordPcmListener);
        waterfallFragment.spectrumAdapter = new WaterfallCursorListener(7, this);
        dualScreenFragment.spectrumAdapter = new CallbackDispatcher(8, this);
        ((AnalyzeBinding) binding).backButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public final void onThrottledClick() {
                // Back and diagnose both go through confirmBeforeRecordAction, so a recording in
                // progress must be confirmed away before their action runs.
                confirmBeforeRecordAction(new AnalyzeBackClick(YtdAnalyzeActivity.this));
            }
        });

        ((AnalyzeBinding) binding).loginGuardButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public final void onThrottledClick() {
                // The diagnose button: login, then the benefit check.
                confirmBeforeRecordAction(new LoginGuardClick(YtdAnalyzeActivity.this));
            }
        });

        // Registered here and unregistered in onDestroy; onMessageEvent receives its events on the
        // main thread.
        EventBus.getDefault().register(this);

        ((AnalyzeBinding) binding).auscultationToolbar.setAuscultationListener(new YTDToolbarAuscultationView.AuscultationListener() {
            @Override
            public final void onExpandUp() {
                BeforeStopRecordingCallback callback = new BeforeStopRecordingCallback() {
                    @Override
                    public final void onConfirm() {
                        // After confirmation, the TaskAction runs on the UI thread 300 ms later.
                        Task.delay(300L).continueWith(new TaskAction(2, YtdAnalyzeActivity.this), Task.UI_THREAD_EXECUTOR);
                    }
                };
                confirmBeforeRecordAction(callback);
            }

            @Override
            public final void onExpandReport() {
                // Each time the dialog opens, it is reloaded with the view model's current
                // motorParameter, so it shows whatever applyMotorParameter stored last.
                if (parameterDialog == null) {
                    parameterDialog = new MotorParameterDialog(YtdAnalyzeActivity.this);
                    parameterDialog.listener = new AnalyzeActionListener(YtdAnalyzeActivity.this);
                }
                YtdMotorParameterModel model = ((YtdAnalyzeViewModel) viewModel).motorParameter;
                parameterDialog.model.set(model);
                parameterDialog.bindModel(model);
                parameterDialog.show();
            }

            @Override
            public final void onClose() {
                NoiseStore store = NoiseStore.InstanceHolder.INSTANCE;
                YtdAnalyzeDelegateViewModel delegateViewModel = (YtdAnalyzeViewModel) viewModel;
                store.store = delegateViewModel.spectrumStore;
                store.noiseGroups = delegateViewModel.spectrumFrames;
                RouteRequest request = RouteRequest.InstanceHolder.INSTANCE;
                request.setRoute("/user/diagnose/exportReport");
                // The tab is taken from the toolbar, not the pager. Page 0 gives the waterfall's
                // cursor time, page 2 gives the dual screen's waterfall cursor time, and page 1
                // gives -1.0.
                int selectedTabPosition = ((AnalyzeBinding) binding).analyzeToolbar.getSelectedTabPosition();
                double cursorTime = selectedTabPosition == 0 ? ((WaterfallBinding2) waterfallFragment.binding).mWaterfallView.getCursorTime()
                        : selectedTabPosition == 2 ? ((SpectrogramWaterfallBinding2) dualScreenFragment.binding).waterfall.getCursorTime() : -1.0;
                Postcard postcard = request.postcard;
                // Without a postcard the cursor time is left out, but navigate is still called.
                if (postcard != null) {
                    postcard.withDouble("cursorTime", cursorTime);
                }
                request.navigate();
            }
        });

        ((AnalyzeBinding) binding).closeButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public final void onThrottledClick() {
                ((AnalyzeBinding) binding).hintView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Always returns true, so the page closes only through exitPage.
     */
    @Override
    public final boolean interceptBackPress() {
        // The recording check comes before the loading check. A page that is recording therefore
        // shows the cancel-recording prompt, not the exit dialog. A null loading value counts as
        // not loading.
        if (SamplingManager.getInstance().getRecordStatus() == RecordStatus.RECORDING) {
            confirmBeforeRecordAction(new BeforeStopRecordingCallback() {
                @Override
                public final void onConfirm() {
                    exitPage();
                }
            });
        } else if (Boolean.TRUE.equals(((YtdAnalyzeViewModel) viewModel).loading.get())) {
            showExitDialog();
        } else {
            exitPage();
        }
        return true;
    }

    /**
     * The listeners are removed before finish(), and onDestroy removes them a second time.
     */
    public final void exitPage() {
        samplingManager.removeSamplingListener(samplingListener);
        samplingManager.removeRecordPcmListener(recordPcmListener);
        finish();
    }

    @Override
    public final void onDestroy() {
        // Each dialog that exists is dismissed and dropped. The isRegistered check keeps
        // unregister from running when register never did.
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        }
        if (parameterDialog != null) {
            parameterDialog.dismiss();
            parameterDialog = null;
        }
        samplingManager.removeSamplingListener(samplingListener);
        samplingManager.removeRecordPcmListener(recordPcmListener);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public final void showExitDialog() {
        // A noise-analyzer benefit value of -1 on the logged-in user selects the no-deduct
        // message. A missing account, user info or benefit map keeps the default message.
        String message = getString(R.string.diagnose_exit_diagnose_confirm);
        YTDAccountModel accountModel = YTDAccountManager.getInstance().getAccountModel();
        if (accountModel != null) {
            YTDUserInfoModel userInfo = accountModel.getUserInfo();
            if (userInfo != null && userInfo.getBenefitMap() != null && userInfo.getBenefitMap().getNoiseAnalyzer() == -1) {
                message = getString(R.string.diagnose_exit_diagnose_confirm_no_deduct);
            }
        }
        if (exitDialog == null) {
            exitDialog = new GreyConfirmDialog(this);
        }
        // Passes null as the second callback; confirming runs ExitDiagnosisAction on this
        // activity.
        exitDialog.showWithConfirm(message, null, new ExitDiagnosisAction(this));
    }

    /**
     * Stores the record status in pointIndex, which the FlagHolder branch and the full-screen
     * route read back, and shows it on the record toolbar.
     */
    public final void setRecordStatus(@RecordStatus int recordStatus) {
        ((YtdAnalyzeViewModel) viewModel).pointIndex = recordStatus;
        ((AnalyzeBinding) binding).recordToolbar.setRecordStatus(recordStatus);
    }

    /**
     * Handles AnalysisResult, FlagHolder and MotorParamHolder on the main thread. Any other
     * BaseEvent is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent baseEvent) {
        YTDLog.i(this.getClass().getName(), "eventbus 接受消息");
        if (baseEvent instanceof AnalysisResult) {
            AnalysisResult result = (AnalysisResult) baseEvent;
            // The fields are used by position, not by name: startIndex is the page, endIndex the
            // analyzer status, type the record status, minFrequency the cursor time and
            // maxFrequency the cursor frequency.
            int tabIndex = result.startIndex;
            int pointIndex = result.endIndex;
            int recordStatus = result.type;
            double cursorTime = result.minFrequency;
            double cursorFrequency = result.maxFrequency;
            double[] dBNoiseList = result.spectrum;
            List<PointValue> spectrumPoints = result.points;
            if (waterfallFragment.binding != null) {
                // A negative cursor time hides the waterfall cursor. The waterfall is skipped
                // entirely while its view is not bound.
                if (cursorTime >= 0) {
                    ((WaterfallBinding2) waterfallFragment.binding).mWaterfallView.setCursorTime(cursorTime);
                } else {
                    ((WaterfallBinding2) waterfallFragment.binding).mWaterfallView.hideCursor();
                }
            }
            spectrogramFragment.setCursorFrequency(cursorFrequency);
            dualScreenFragment.setCursorFrequency(cursorFrequency);
            // If the event's page is the one showing, the spectrum update is handed to the
            // background executor. Otherwise only the toolbar's selected tab changes, and no
            // update task is queued.
            if (tabIndex == ((AnalyzeBinding) binding).viewPager.getCurrentItem()) {
                Task.call(new SpectrogramUpdateTask(this, dBNoiseList, spectrumPoints, tabIndex), Task.BACKGROUND_EXECUTOR);
            } else {
                ((AnalyzeBinding) binding).analyzeToolbar.setSelectedTabPosition(tabIndex);
            }
            // These calls also update the selectedIndex and pointIndex mirrors, so later events
            // and routes see the new statuses.
            updateAnalyzeStatus(pointIndex);
            setRecordStatus(recordStatus);
            // An empty levelHistory leaves the level text as it is. The last level is rounded up,
            // for example 62.1 shows as 63.
            List<Double> levelHistory = ((YtdAnalyzeViewModel) viewModel).levelHistory;
            if (!levelHistory.isEmpty()) {
                ((AnalyzeBinding) binding).levelText.setText(String.valueOf((int) Math.ceil(levelHistory.get(levelHistory.size() - 1))));
            }
        } else if (baseEvent instanceof FlagHolder) {
            // Acts only when the flag is enabled and the analyzer status is 1. Then a record
            // status of 1 pauses the record and the analyzer, 0 goes idle and stops sampling, and
            // any other value does nothing. The statuses are set before samplingManager is told.
            if (((FlagHolder) baseEvent).enabled) {
                int pointIndex = ((YtdAnalyzeViewModel) viewModel).pointIndex;
                boolean pause = ((YtdAnalyzeViewModel) viewModel).selectedIndex == 1;
                if (pause) {
                    if (pointIndex == 1) {
                        updateAnalyzeStatus(AnalyzerStatus.ANALYZE_PAUSE);
                        setRecordStatus(RecordStatus.RECORD_PAUSE);
                        samplingManager.pauseRecord();
                        samplingManager.pauseAnalyzer();
                    } else if (pointIndex == 0) {
                        updateAnalyzeStatus(AnalyzerStatus.ANALYZE_IDLE);
                        samplingManager.stopSampling();
                    }
                }
            }
        } else if (baseEvent instanceof MotorParamHolder) {
            MotorParamHolder holder = (MotorParamHolder) baseEvent;
            // A motorIndex of 1 or 4 with a non-null motorParam applies that parameter.
            // stopRequested is rewritten even when no parameter comes with the event.
            boolean hasParams = holder.motorIndex == 1;
            stopRequested = holder.motorIndex == 4;
            if ((hasParams || stopRequested) && holder.motorParam != null) {
                applyMotorParameter(holder.motorParam);
            }
        }
    }

    /**
     * Sets the motor parameters on the NoiseAnalyzer singleton with the current hzFrequency and
     * keeps the model for the report dialog. It then sets loading and clears the charts, stops
     * sampling, and asks for the microphone, so that resumeOrStartRecording restarts sampling once
     * access is granted.
     */
    public final void applyMotorParameter(YtdMotorParameterModel model) {
        NoiseAnalyzer analyzer = NoiseAnalyzer.InstanceHolder.INSTANCE;
        analyzer.setMotorParameters(model, ((YtdAnalyzeViewModel) viewModel).analyzerParams.hzFrequency);
        ((YtdAnalyzeViewModel) viewModel).motorParameter = model;
        refreshView(true);
        samplingManager.stopSampling();
        requestRecordPermission(false);
    }

    /**
     * Empties the three view-model collections and every chart whose fragment is bound; unbound
     * views are skipped. The waterfall bitmaps are rebuilt only after all the clears have run.
     */
    public final void clearSpectrumData() {
        YtdAnalyzeDelegateViewModel delegateViewModel = (YtdAnalyzeViewModel) viewModel;
        delegateViewModel.spectrumStore.clear();
        delegateViewModel.spectrumFrames.clear();
        delegateViewModel.levelHistory.clear();
        if (waterfallFragment.binding != null) {
            ((WaterfallBinding2) waterfallFragment.binding).mWaterfallView.clear();
        }
        if (spectrogramFragment.binding != null) {
            ((SpectrogramBinding2) spectrogramFragment.binding).spectrogramView.clear();
        }
        if (dualScreenFragment.binding != null) {
            ((SpectrogramWaterfallBinding2) dualScreenFragment.binding).spectrogram.clear();
            ((SpectrogramWaterfallBinding2) dualScreenFragment.binding).waterfall.clear();
        }
        if (waterfallFragment.binding != null) {
            ((WaterfallBinding2) waterfallFragment.binding).mWaterfallView.rebuildLinearBMP();
        }
        if (dualScreenFragment.binding != null) {
            ((SpectrogramWaterfallBinding2) dualScreenFragment.binding).waterfall.rebuildLinearBMP();
        }
    }

    /**
     * With record true, a fresh recording starts. With false, resumeOrStartRecording resumes or
     * starts sampling. A denial sets the analyzer idle, and so does onFinish.
     */
    public final void requestRecordPermission(boolean record) {
        PermissionRequest request = new PermissionRequest(this);
        request.addPermission(Manifest.permission.RECORD_AUDIO);
        request.interceptor = new PermissionHelper(getString(R.string.record_audio_permission_tip));
        request.request(new PhotoSaveListener() {
            @Override
            public final void onResult(boolean granted) {
                if (granted) {
                    if (record) {
                        // Sampling is stopped before setRecordStart and started again only after
                        // the record status, WAV folder and params are set. The WAV folder is the
                        // user number under the external "record" folder, for example record/123.
                        // Without an account, the folder is left unchanged.
                        samplingManager.stopSampling();
                        samplingManager.setRecordStart();
                        BehaviorTracker.BehaviorSingletonHolder.INSTANCE.recordSoundEvent();
                        YTDAccountModel accountModel = YTDAccountManager.getInstance().getAccountModel();
                        if (accountModel != null) {
                            samplingManager.setWavDir(new File(getExternalFilesDir("record"), accountModel.getUserNo()).getAbsolutePath());
                        }
                        setRecordStatus(RecordStatus.RECORDING);
                        samplingManager.setAnalyzerParam(((YtdAnalyzeViewModel) viewModel).analyzerParams);
                        samplingManager.startSampling();
                        updateAnalyzeStatus(AnalyzerStatus.ANALYZING);
                    } else {
                        resumeOrStartRecording(YtdAnalyzeActivity.this);
                    }
                } else {
                    updateAnalyzeStatus(AnalyzerStatus.ANALYZE_IDLE);
                }
            }

            @Override
            public final void onFinish() {
                updateAnalyzeStatus(AnalyzerStatus.ANALYZE_IDLE);
            }
        });
    }

    /**
     * Stores the status in selectedIndex. Only ANALYZING turns spectrum updates on in both
     * waterfalls; every other status turns them off. Unbound waterfalls are skipped.
     */
    public final void updateAnalyzeStatus(@AnalyzerStatus int status) {
        ((YtdAnalyzeViewModel) viewModel).selectedIndex = status;
        boolean analyze;
        if ((analyze = status == AnalyzerStatus.ANALYZING)) {
            if (waterfallFragment.binding != null) {
                ((WaterfallBinding2) waterfallFragment.binding).mWaterfallView.setUpdateSpectrum(true);
            }
            if (dualScreenFragment.binding != null) {
                ((SpectrogramWaterfallBinding2) dualScreenFragment.binding).waterfall.setUpdateSpectrum(true);
            }
        } else {
            if (waterfallFragment.binding != null) {
                ((WaterfallBinding2) waterfallFragment.binding).mWaterfallView.setUpdateSpectrum(false);
            }
            if (dualScreenFragment.binding != null) {
                ((SpectrogramWaterfallBinding2) dualScreenFragment.binding).waterfall.setUpdateSpectrum(false);
            }
        }
        ((AnalyzeBinding) binding).analyzeToolbar.setAnalyzeStatus(analyze);
    }

    /**
     * Any record status other than recording or paused stops sampling and sets the analyzer idle.
     * A recording, or a recording already paused, is paused: first the analyzer status and the
     * analyzer, then the record status and the recorder.
     */
    public static void toggleRecording(YtdAnalyzeActivity activity) {
        int status = activity.samplingManager.getRecordStatus();
        if (status != RecordStatus.RECORDING && status != RecordStatus.RECORD_PAUSE) {
            activity.updateAnalyzeStatus(AnalyzerStatus.ANALYZE_IDLE);
            activity.samplingManager.stopSampling();
        } else {
            activity.updateAnalyzeStatus(AnalyzerStatus.ANALYZE_PAUSE);
            activity.samplingManager.pauseAnalyzer();
            activity.setRecordStatus(RecordStatus.RECORD_PAUSE);
            activity.samplingManager.pauseRecord();
        }
    }

    /**
     * Sets ANALYZING before branching. It resumes only when the record and the analyzer are both
     * paused. Otherwise, for example with the record paused but the analyzer idle, it starts
     * sampling with the current params.
     */
    public static void resumeOrStartRecording(YtdAnalyzeActivity activity) {
        activity.updateAnalyzeStatus(AnalyzerStatus.ANALYZING);
        if (activity.samplingManager.getRecordStatus() == RecordStatus.RECORD_PAUSE &&
                activity.samplingManager.getAnalyzerStatus() == AnalyzerStatus.ANALYZE_PAUSE) {
            activity.samplingManager.resumeAnalyzer();
            activity.setRecordStatus(RecordStatus.RECORDING);
            activity.samplingManager.resumeRecord();
        } else {
            activity.samplingManager.setAnalyzerParam(((YtdAnalyzeViewModel) activity.viewModel).analyzerParams);
            activity.samplingManager.startSampling();
        }
    }

    /**
     * Runs the listener at once when the record status is idle. Otherwise the shared exitDialog
     * warns that the recording will be cancelled, and the listener is given to both of its
     * callbacks.
     */
    public final void confirmBeforeRecordAction(ConfirmListener listener) {
        int status = SamplingManager.getInstance().getRecordStatus();
        if (status == RecordStatus.RECORD_IDLE) {
            listener.onConfirm();
        } else {
            if (exitDialog == null) {
                exitDialog = new GreyConfirmDialog(this);
            }
            exitDialog.showWithConfirm(
                    getString(R.string.record_will_cancel),
                    new AnalyzeDialogCallback(listener),
                    new ActionTask(2, this, listener)
            );
        }
    }

    /**
     * Shows loading, then posts a benefit check whose body is benefitList holding one entry,
     * benefitCode noice_analyzer. The callback writes the answer to the view model's analyzing
     * flag. taskSource is given only to that callback, so PayResultHandler runs on the UI thread
     * once its task succeeds, and TabDispatcher follows.
     */
    public static void checkBenefitAndStart(YtdAnalyzeActivity activity, YtdMotorParameterModel model) {
        activity.showLoading();
        YtdAnalyzeViewModel vm = (YtdAnalyzeViewModel) activity.viewModel;
        MotorParameterCallback callback = new MotorParameterCallback(activity, model);
        TaskCompletionSource taskSource = new TaskCompletionSource();
        HashMap<String, Object> params = new HashMap<>();
        ArrayList<HashMap<String, String>> benefitList = new ArrayList<>();
        HashMap<String, String> benefit = new HashMap<>();
        benefit.put("benefitCode", "noice_analyzer");
        benefitList.add(benefit);
        params.put("benefitList", benefitList);
        HttpClient.getInstance()
                .post(activity, "portal/motorNoiseAnalyzer/service/member/checkUserBenefitDetail", params, new CheckBenefitCallback(hasBenefit -> vm.analyzing = hasBenefit, taskSource));
        ((Task) taskSource.getTask()).onSuccess(new PayResultHandler(7, callback), Task.UI_THREAD_EXECUTOR).continueWith(new TabDispatcher(7, callback));
    }

    /**
     * The record toolbar's listener: its actions reach this activity through it.
     */
    public static final class RecordListener implements YTDToolbarRecordView.RecordStatusListener {
        public final YtdAnalyzeActivity activity;

        public RecordListener(YtdAnalyzeActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Pauses the recording; without a recording sampling is stopped.
     */
    public static void pauseRecord(YtdAnalyzeActivity activity) {
        // Unlike toggleRecording, this leaves the analyzer and its status untouched.
        SamplingManager samplingManager = activity.samplingManager;
        if (samplingManager.getRecordStatus() != 1 && samplingManager.getRecordStatus() != 2) {
            samplingManager.stopSampling();
        } else {
            activity.setRecordStatus(RecordStatus.RECORD_PAUSE);
            samplingManager.pauseRecord();
        }
    }

    /**
     * Resumes a paused recording; otherwise sampling starts with the current parameters.
     */
    public static void resumeRecord(YtdAnalyzeActivity activity) {
        // Unlike resumeOrStartRecording, only the record status is checked here, and the analyzer
        // status is not changed.
        SamplingManager samplingManager = activity.samplingManager;
        if (samplingManager.getRecordStatus() == RecordStatus.RECORD_PAUSE) {
            activity.setRecordStatus(RecordStatus.RECORDING);
            samplingManager.resumeRecord();
        } else {
            samplingManager.setAnalyzerParam(((YtdAnalyzeViewModel) activity.viewModel).analyzerParams);
            samplingManager.startSampling();
        }
    }

    /**
     * Receives recording callbacks from samplingManager and moves each piece of UI work to the UI
     * thread through Task.UI_THREAD_EXECUTOR.
     */
    public final class RecordPcmListener implements OnRecordPcmListener {
        public final YtdAnalyzeActivity activity = YtdAnalyzeActivity.this;

        @Override
        public final void onCallSeconds(float seconds) {
            ((YtdAnalyzeViewModel) viewModel).scale = seconds;
            // The elapsed seconds are stored in the view model's scale before the time-display
            // task is queued.
            Task.call(
                    new RecordTimeTask(this, seconds),
                    Task.UI_THREAD_EXECUTOR
            );
        }

        @Override
        public final boolean onSaveControl(SaveExecutor saveExecutor) {
            Task.call(
                    new ShowSaveDialogTask(this, saveExecutor),
                    Task.UI_THREAD_EXECUTOR
            );
            // Returns true right after queuing the save dialog, which is handed the SaveExecutor.
            return true;
        }

        @Override
        public final void onComplete(final String wavPath, final boolean result) {
            // wavPath is not passed on; only the result flag reaches RecordFinishTask.
            Task.call(
                    new RecordFinishTask(this, result),
                    Task.UI_THREAD_EXECUTOR
            );
        }
    }

    /**
     * Does nothing when viewModel is null. Otherwise it sets the loading flag and the full-screen
     * button, then clears all spectrum data. When the analyzer status is 1, the sampling listener
     * is detached for the clear and added back afterwards.
     */
    public final void refreshView(boolean loading) {
        if (viewModel != null) {
            ((YtdAnalyzeViewModel) viewModel).loading.set(loading);
            ((AnalyzeBinding) binding).analyzeToolbar.setFullScreenBtn(((YtdAnalyzeViewModel) viewModel).loading.get());
            if (((YtdAnalyzeViewModel) viewModel).selectedIndex == 1) {
                SamplingManager manager = samplingManager;
                manager.removeSamplingListener(samplingListener);
                clearSpectrumData();
                manager.addSamplingListener(samplingListener);
            } else {
                clearSpectrumData();
            }
        }
    }
}
