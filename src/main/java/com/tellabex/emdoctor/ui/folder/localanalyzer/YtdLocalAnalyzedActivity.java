/*
 * Analyzes the local audio file at videoPath through the shared SamplingManager in local mode and
 * shows the result on three pager pages: waterfall, spectrogram and dual screen. onPostSetup reads
 * the file's PCM header into AnalyzerParameters and hands them to the view model and the manager.
 * initData wires the pager, the toolbars, the listeners and the EventBus. Analysis state lives in
 * YtdLocalAnalyzedViewModel (selectedIndex, isLoading, the spectrum stores), and
 * updateAnalyzeStatus mirrors it to the views. A MotorParamHolder event restarts analysis with the
 * chosen motor; leaving the screen either asks for confirmation or stops the manager and clears
 * local mode.
 */
package com.tellabex.emdoctor.ui.folder.localanalyzer;

import android.media.AudioFormat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.ChangeDispatcher;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.g_2;
import com.tellabex.audioanalyzer.AnalyzerParameters;
import com.tellabex.audioanalyzer.AnalyzerUtil;
import com.tellabex.audioanalyzer.PointValue;
import com.tellabex.audioanalyzer.SamplingManager;
import com.tellabex.audioanalyzer.SpectrumCompressStore;
import com.tellabex.audioanalyzer.model.AnalyzerStatus;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.account.YTDAccountManager;
import com.tellabex.emdoctor.common.account.YTDAccountModel;
import com.tellabex.emdoctor.common.account.YTDUserInfoModel;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.emdoctor.ui.YtdAnalyzeDelegateActivity;
import com.tellabex.emdoctor.ui.home.YtdDualScreenFragment;
import com.tellabex.emdoctor.ui.home.YtdSpectrogramFragment;
import com.tellabex.emdoctor.ui.home.YtdWaterfallDiagramFragment;
import com.tellabex.emdoctor.view.YTDToolbarAnalyze;
import com.tellabex.emdoctor.view.YTDToolbarAuscultationView;
import com.tellabex.emdoctor.viewmodel.YtdAnalyzeDelegateViewModel;
import com.tellabex.emdoctor.viewmodel.folder.YtdLocalAnalyzedViewModel;
import com.tellabex.tools.YTDStringUtils;
import com.tellabex.tools.YTDUIStatusBarHelper;
import com.tellabex.tools.log.YTDLog;

import app.model.BaseEvent;
import app.model.AnalysisResult;
import app.model.FlagHolder;
import app.model.MotorParamHolder;

import app.ui.dialog.GreyConfirmDialog;

import app.listener.CallbackDispatcher;

import app.analyzer.AnalyzedUpdateTask;
import app.analyzer.AnalysisFinishListener;
import app.analyzer.MotorParameterConfirmListener;
import analyzer.ui.MotorParameterSelectListener;
import analyzer.ui.WaterfallCursorListener;
import actions.ViewPostAction;
import app.analyzer.SamplingUpdateListener;

import report.CheckBenefitCallback;
import report.ReportSnapshot;

import app.databinding.LocalAnalyzeBindingBase;
import app.databinding.AbstractMotorParameterBinding;
import app.databinding.SpectrogramWaterfallBinding2;
import app.databinding.SpectrogramBinding2;
import app.databinding.WaterfallBinding2;

import bolts.TaskCompletionSource;

import app.dispatch.PayResultHandler;

import app.diagnose.NoiseAnalyzer;
import app.diagnose.NoiseStore;


import app.motor.ui.MotorParameterDialog;

import app.net.HttpClient;

import app.router.RouteRequest;

import ui.input.FragmentListAdapter;
import ui.input.ThrottledClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import bolts.Task;

import org.greenrobot.eventbus.ThreadMode;

/** @noinspection ALL*/
@Route(path = "/user/folder/localAnalyzedActPath")
public class YtdLocalAnalyzedActivity extends YtdAnalyzeDelegateActivity {

    public static final int BASE_CODE = 0;
    public static final int initMarker = 0;

    /**
     * Filled from the "videoPath" extra by the generated injector; it is read in onPostSetup for
     * the PCM header, the manager's local path and the title text without extension.
     */
    @Autowired
    public String videoPath;
    /**
     * Filled from the "isCaseFile" extra; when true, the exit prompt always uses the no_deduct
     * message and the motor dialog is put in compact mode.
     */
    @Autowired
    public boolean caseFile;

    /* 瀑布图界面 */
    public final YtdWaterfallDiagramFragment waterfallFragment = new YtdWaterfallDiagramFragment();
    /**
     * The pages sit in pager order 0 waterfall, 1 spectrogram, 2 dual screen. onTabSelected,
     * onClose and the AnalysisResult handler all rely on these positions.
     */
    public final YtdSpectrogramFragment spectrogramFragment = new YtdSpectrogramFragment();
    public final YtdDualScreenFragment dualScreenFragment = new YtdDualScreenFragment();
    /* 采样更新监听 */
    public final SamplingUpdateListener samplingListener = new SamplingUpdateListener(this);
    /**
     * Both listeners are added to the manager in initData and removed in onDestroy by reference,
     * so these same instances must be kept.
     */
    public final AnalysisFinishListener finishListener = new AnalysisFinishListener(this);
    /* 退出确认对话框 */
    public GreyConfirmDialog exitDialog;
    /**
     * Created on the first report expand and reused after that; onDestroy dismisses it and sets it
     * to null.
     */
    public MotorParameterDialog auscultationDialog;

    @Override
    @LayoutRes
    public final int getLayoutId() {
        return R.layout.activity_local_analyzed;
    }





    @Override
    public final BaseViewModel createViewModel() {
        // Obtained through ViewModelProvider, so the activity gets the same
        // YtdLocalAnalyzedViewModel across configuration changes; every cast of viewModel in this
        // class assumes this type.
        return new ViewModelProvider(this).get(YtdLocalAnalyzedViewModel.class);
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void onPostSetup() {
        ((LocalAnalyzeBindingBase) binding).titleBar.getLayoutParams().height = YTDUIStatusBarHelper.getStatusBarHeight(this) +
            (int) getResources().getDimension(R.dimen.dp_50);
        /* 初始化分析数据 **/
        AnalyzerParameters params = new AnalyzerParameters();
        // When readPcmParameters returns null, params keeps its defaults. Otherwise index 2
        // becomes the sample rate; index 4 equal to 8 selects 8-bit PCM and any other value
        // 16-bit; index 1 equal to 2 selects stereo and any other value mono.
        int[] parameters = AnalyzerUtil.readPcmParameters(videoPath);
        if (parameters != null) {
            params.sampleRate = parameters[2];
            params.bitsPerSample = parameters[4] == 8 ? AudioFormat.ENCODING_PCM_8BIT : AudioFormat.ENCODING_PCM_16BIT;
            params.audioTrackChannels = parameters[1] == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO;
        }
        ((YtdLocalAnalyzedViewModel) viewModel).bindParameters(params, new SpectrumCompressStore());
        // The parameters are read back from the view model after bindParameters, so the manager
        // gets the object the view model holds.
        AnalyzerParameters analyzerParams = ((YtdLocalAnalyzedViewModel) viewModel).analyzerParams;
        SamplingManager manager = samplingManager;
        /* 采样管理器配置分析器数据 */
        manager.setAnalyzerParam(analyzerParams);
        // The path and the local flag switch the shared manager to this file; interceptBackPress
        // and onDestroy reset both.
        manager.setLocalPath(videoPath);
        manager.setLocalAnalyzer(true);
        ((LocalAnalyzeBindingBase) binding).videoNameText.setText(YTDStringUtils.getFileNameNoExtension(videoPath));
    }

    @Override
    public final void initData() {

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(waterfallFragment);
        fragments.add(spectrogramFragment);
        fragments.add(dualScreenFragment);
        // Swiping is disabled, so pages change only through the toolbar tabs, where onTabSelected
        // syncs the cursors. An offscreen limit of size minus one (here 2) lets all three pages
        // stay created at once.
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        ((LocalAnalyzeBindingBase) binding).viewPager.setAdapter(adapter);
        ((LocalAnalyzeBindingBase) binding).viewPager.setCanSwipe(false);
        ((LocalAnalyzeBindingBase) binding).viewPager.setCurrentItem(0);
        ((LocalAnalyzeBindingBase) binding).viewPager.setOffscreenPageLimit(fragments.size() - 1);
        ((LocalAnalyzeBindingBase) binding).analyzeToolbar.setAnalyzeListener(new YTDToolbarAnalyze.AnalyzeListener() {
            @Override
            public void onAnalyzeClick() {
                requestStoragePermission(((LocalAnalyzeBindingBase) binding).viewPager, "folder");
            }

            @Override
            public void onCaptureClick() {
                // Works as a toggle: while the status is ANALYZING it pauses, otherwise it starts
                // or resumes. The inner check is the same as the outer one, so the pause runs only
                // in the ANALYZING state.
                if (samplingManager.getAnalyzerStatus() == AnalyzerStatus.ANALYZING) {
                    SamplingManager manager = samplingManager;
                    if (manager.getAnalyzerStatus() == AnalyzerStatus.ANALYZING) {
                        // The UI status changes to ANALYZE_PAUSE before pauseAnalyzer is called.
                        updateAnalyzeStatus(AnalyzerStatus.ANALYZE_PAUSE);
                        manager.pauseAnalyzer();
                    }
                } else {
                    startOrResumeSampling();
                }
            }

            @Override
            public void onFullScreenClick() {
                /* 保存临时数据 */
                ReportSnapshot viewer = ReportSnapshot.Holder.INSTANCE;
                // Copies the stores, the level history and the current cursors into the shared
                // ReportSnapshot so the full-screen route can show the same data. The cursor reads
                // dereference the waterfall and spectrogram bindings without null checks.
                YtdAnalyzeDelegateViewModel delegateViewModel = (YtdLocalAnalyzedViewModel) viewModel;
                viewer.spectrumStore = delegateViewModel.spectrumStore;
                viewer.noiseGroups = delegateViewModel.spectrumFrames;
                viewer.levelHistory = delegateViewModel.levelHistory;
                viewer.cursorTime = ((WaterfallBinding2) waterfallFragment.binding).mWaterfallView.getCursorTime();
                viewer.cursorFrequency = spectrogramFragment.getCursorFrequency();
                viewer.savedSpectrum = ((SpectrogramBinding2) spectrogramFragment.binding).spectrogramView.getSavedDBSpectrum();
                viewer.maxPoints = ((SpectrogramBinding2) spectrogramFragment.binding).spectrogramView.getMaxPoints();
                samplingManager.setResizeFullScreen(true);
                /* 进入全屏显示 */
                RouteRequest router = RouteRequest.InstanceHolder.INSTANCE;
                router.setRoute("/user/folder/full/fullLocalAnalyze");
                // The full-screen page gets the current tab, the selectedIndex status as
                // "analyzeStatus" and the displayed file name.
                router.putInt(((LocalAnalyzeBindingBase) binding).viewPager.getCurrentItem(), "currentTab");
                router.putInt(((YtdLocalAnalyzedViewModel) viewModel).selectedIndex, "analyzeStatus");
                router.putString("videoName", ((LocalAnalyzeBindingBase) binding).videoNameText.getText().toString());
                router.navigate();
            }

            @Override
            public void onTabSelected(int index) {
                // Nothing happens if the chosen tab is already shown. Otherwise the cursor
                // frequency is carried over from the page being left, and the target page then
                // gets the view model's current parameters. For example, going from 1 to 0 or to 2
                // copies the spectrogram cursor into the dual screen. Going from 2 to 0 or to 1
                // copies the dual cursor into the spectrogram.
                int currentItem = ((LocalAnalyzeBindingBase) binding).viewPager.getCurrentItem();
                if (index != currentItem) {
                    ((LocalAnalyzeBindingBase) binding).viewPager.setCurrentItemAnimated(index, true);
                    if (index == 0) {
                        if (currentItem == 1) {
                            dualScreenFragment.setCursorFrequency(spectrogramFragment.getCursorFrequency());
                        } else if (currentItem == 2) {
                            // A dual-screen cursor frequency of 0 or below is treated as no
                            // cursor, so the spectrogram cursor is hidden instead. The hide is
                            // skipped while that page has no binding.
                            double c = ((SpectrogramWaterfallBinding2) dualScreenFragment.binding).spectrogram.getCursorFreq();
                            if (c > 0) {
                                spectrogramFragment.setCursorFrequency(c);
                            } else {
                                if (spectrogramFragment.binding != null) {
                                    ((SpectrogramBinding2) spectrogramFragment.binding).spectrogramView.hideCursor();
                                }
                            }
                        }
                        // applyParameters runs each time the page is selected, so a page always
                        // shows the parameters stored at that moment.
                        AnalyzerParameters parameters = ((YtdLocalAnalyzedViewModel) viewModel).analyzerParams;
                        waterfallFragment.applyParameters(parameters);
                    } else if (index == 1) {
                        if (currentItem == 2) {
                            double c = ((SpectrogramWaterfallBinding2) dualScreenFragment.binding).spectrogram.getCursorFreq();
                            if (c > 0) {
                                spectrogramFragment.setCursorFrequency(c);
                            } else {
                                if (spectrogramFragment.binding != null) {
                                    ((SpectrogramBinding2) spectrogramFragment.binding).spectrogramView.hideCursor();
                                }
                            }
                        }
                        AnalyzerParameters parameters = ((YtdLocalAnalyzedViewModel) viewModel).analyzerParams;
                        spectrogramFragment.applyParameters(parameters);
                    } else {
                        if (currentItem == 1) {
                            dualScreenFragment.setCursorFrequency(spectrogramFragment.getCursorFrequency());
                        }
                        AnalyzerParameters parameters = ((YtdLocalAnalyzedViewModel) viewModel).analyzerParams;
                        dualScreenFragment.applyParameters(parameters);
                    }
                    ((LocalAnalyzeBindingBase) binding).analyzeToolbar.setFullScreenBtn(((YtdLocalAnalyzedViewModel) viewModel).isLoading.get());
                }
            }
        });
        ((LocalAnalyzeBindingBase) binding).viewPager.post(new ViewPostAction(11, this));
        ((YtdLocalAnalyzedViewModel) viewModel).cancelEvent.liveData.observe(this, new ChangeDispatcher(16, this));
        // The finish and sampling listeners and the EventBus subscription are registered here and
        // released in onDestroy; onMessageEvent receives its events on the main thread.
        SamplingManager manager = this.samplingManager;
        manager.addFinishListener(finishListener);
        manager.addSamplingListener(samplingListener);
        EventBus.getDefault().register(this);
        ((LocalAnalyzeBindingBase) binding).auscultationToolbar.setAuscultationListener(new YTDToolbarAuscultationView.AuscultationListener() {
            @Override
            public void onExpandUp() {
                showExitConfirm();
            }

            @Override
            public void onExpandReport() {
                // The dialog and its select listener are built once; later expands reuse both.
                if (auscultationDialog == null) {
                    auscultationDialog = new MotorParameterDialog(YtdLocalAnalyzedActivity.this);
                    auscultationDialog.listener = new MotorParameterSelectListener(YtdLocalAnalyzedActivity.this);
                }
                MotorParameterDialog dialog = auscultationDialog;
                /* 案例文件时隐藏附加信息区域 */
                boolean compact = dialog.compact = caseFile;
                // The dialog binding can still be null here, so the view is updated only when it
                // exists; compact is also stored on the dialog. INVISIBLE hides the area but keeps
                // its space in the layout.
                AbstractMotorParameterBinding dialogBinding = dialog.binding;
                if (dialogBinding != null) {
                    dialogBinding.compactHiddenView.setVisibility(compact ? View.INVISIBLE : View.VISIBLE);
                }
                // The dialog is prefilled with the motor last stored by onMessageEvent when a
                // MotorParamHolder arrived; this can be null before any choice.
                YtdMotorParameterModel model = ((YtdLocalAnalyzedViewModel) viewModel).selectedMotor;
                dialog.model.set(model);
                dialog.bindModel(model);
                dialog.show();
            }

            @Override
            public void onClose() {
                // Publishes the stores to the NoiseStore singleton for the export report route;
                // onDestroy clears it again. The cursor time comes from the waterfall on tab 0 or
                // from the dual screen's waterfall on tab 2. On tab 1 it stays -1.
                NoiseStore store = NoiseStore.InstanceHolder.INSTANCE;
                YtdAnalyzeDelegateViewModel delegateViewModel = (YtdLocalAnalyzedViewModel) viewModel;
                store.store = delegateViewModel.spectrumStore;
                store.noiseGroups = delegateViewModel.spectrumFrames;
                double cursor = -1;
                int selectedTabPosition = ((LocalAnalyzeBindingBase) binding).analyzeToolbar.getSelectedTabPosition();
                if (selectedTabPosition == 0) {
                    cursor = ((WaterfallBinding2) waterfallFragment.binding).mWaterfallView.getCursorTime();
                } else if (selectedTabPosition == 2) {
                    cursor = ((SpectrogramWaterfallBinding2) dualScreenFragment.binding).waterfall.getCursorTime();
                }
                RouteRequest router = RouteRequest.InstanceHolder.INSTANCE;
                router.setRoute("/user/diagnose/exportReport");
                Postcard postcard = router.postcard;
                // cursorTime is attached only when the router holds a postcard; navigate is called
                // either way.
                if (postcard != null) {
                    postcard.withDouble("cursorTime", cursor);
                }
                router.navigate();
            }
        });
        ((YtdLocalAnalyzedViewModel) viewModel).analyzeEvent.liveData.observe(this, new g_2(18, this));
        waterfallFragment.spectrumAdapter = new WaterfallCursorListener(6, this);
        dualScreenFragment.spectrumAdapter = new app.callback.CallbackDispatcher(7, this);
        ((LocalAnalyzeBindingBase) binding).tipCloseButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                ((LocalAnalyzeBindingBase) binding).dbBox.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public final boolean interceptBackPress() {
        // Returns true in both branches, so default back handling is always consumed. While
        // isLoading holds TRUE the user must confirm. Otherwise sampling stops and local mode is
        // cleared before finish. Boolean.TRUE.equals treats a null isLoading value as not loading.
        if (Boolean.TRUE.equals(((YtdLocalAnalyzedViewModel) viewModel).isLoading.get())) {
            showExitConfirm();
        } else {
            samplingManager.stopSampling();
            samplingManager.setLocalPath(null);
            samplingManager.setLocalAnalyzer(false);
            finish();
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        // Undoes the setup of onPostSetup and initData: it stops the shared manager, leaves local
        // mode, detaches both listeners and unregisters from EventBus only if registered. It also
        // dismisses both dialogs and nulls the NoiseStore fields that onClose filled.
        super.onDestroy();
        samplingManager.stopSampling();
        samplingManager.setLocalAnalyzer(false);
        samplingManager.setLocalPath(null);
        samplingManager.removeFinishListener(finishListener);
        samplingManager.removeSamplingListener(samplingListener);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (auscultationDialog != null) {
            auscultationDialog.dismiss();
            auscultationDialog = null;
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        }
        NoiseStore store = NoiseStore.InstanceHolder.INSTANCE;
        store.store = null;
        store.noiseGroups = null;
    }

    /**
     * 维护 EventBus，处理页面切换，电机选择广播
     *
     * @param event @{@link BaseEvent} 基础事件类，通过判断class类型获取传递来的参数
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        YTDLog.i(YtdLocalAnalyzedActivity.this.getClass().getName(), "eventbus 接受消息");
        // For an AnalysisResult, minFrequency drives the waterfall cursor time, and a negative
        // value hides it. maxFrequency becomes the cursor frequency of the other two pages.
        // startIndex names a page: if that page is already shown, the spectrum and points are
        // drawn, otherwise only the toolbar tab is switched to it. endIndex becomes the new
        // status.
        if (event instanceof AnalysisResult) {
            AnalysisResult result = (AnalysisResult) event;

            int startIndex = result.startIndex;
            int endIndex = result.endIndex;

            double minFrequency = result.minFrequency;
            double maxFrequency = result.maxFrequency;

            double[] spectrum = result.spectrum;
            List<PointValue> value = result.points;

            boolean async = false;

            if (waterfallFragment.binding != null) {
                if (minFrequency >= 0) {
                    ((WaterfallBinding2) waterfallFragment.binding).mWaterfallView.setCursorTime(minFrequency);
                } else {
                    ((WaterfallBinding2) waterfallFragment.binding).mWaterfallView.hideCursor();
                }
            }
            spectrogramFragment.setCursorFrequency(maxFrequency);
            dualScreenFragment.setCursorFrequency(maxFrequency);
            if (startIndex == ((LocalAnalyzeBindingBase) binding).viewPager.getCurrentItem()) {
                async = true;
            } else {
                ((LocalAnalyzeBindingBase) binding).analyzeToolbar.setSelectedTabPosition(startIndex);
            }
            if (async) {
                AnalyzedUpdateTask task = new AnalyzedUpdateTask(this, spectrum, value, startIndex);
                // The drawing work is handed to AnalyzedUpdateTask through the Bolts UI-thread
                // executor, together with the page index it targets.
                Task.call(task, Task.UI_THREAD_EXECUTOR);
            }
            updateAnalyzeStatus(endIndex);
            // The latest level is shown rounded up, so 42.1 displays as 43. get(size - 1) throws
            // if levelHistory is empty when a result arrives.
            List<Double> levelHistory = ((YtdLocalAnalyzedViewModel) viewModel).levelHistory;
            ((LocalAnalyzeBindingBase) binding).volumeView.setText(String.valueOf((int) Math.ceil(levelHistory.get(levelHistory.size() - 1))));
        } else if (event instanceof FlagHolder) {
            // An enabled FlagHolder pauses only when selectedIndex equals 1 and the manager is in
            // local mode; it then sets the status to ANALYZE_IDLE.
            if (((FlagHolder) event).enabled && ((YtdLocalAnalyzedViewModel) viewModel).selectedIndex == 1 && samplingManager.isLocalAnalyzer()) {
                samplingManager.pauseAnalyzer();
                updateAnalyzeStatus(AnalyzerStatus.ANALYZE_IDLE);
            }
        } else if (event instanceof MotorParamHolder) {
            MotorParamHolder holder = (MotorParamHolder) event;
            // Only motorIndex 2 with a non-null motorParam is handled; other MotorParamHolder
            // values are ignored here.
            if (holder.motorIndex == 2) {
                if (holder.motorParam != null) {
                    YtdLocalAnalyzedViewModel localViewModel = (YtdLocalAnalyzedViewModel) viewModel;
                    /* 选中电机 */
                    localViewModel.selectedMotor = holder.motorParam;
                    // The chosen motor is stored, analyzeEvent fires, and the motor goes to the
                    // NoiseAnalyzer singleton with the parameters' hzFrequency. Loading is then
                    // marked and the full-screen button updated. stopSampling comes before
                    // startOrResumeSampling, which returns early while the status is ANALYZING and
                    // only resumes while it is ANALYZE_PAUSE.
                    localViewModel.analyzeEvent.trigger.setValue(Boolean.TRUE);
                    NoiseAnalyzer instance = NoiseAnalyzer.InstanceHolder.INSTANCE;
                    instance.setMotorParameters(holder.motorParam, ((YtdLocalAnalyzedViewModel) viewModel).analyzerParams.hzFrequency);
                    if (viewModel != null) {
                        ((YtdLocalAnalyzedViewModel) viewModel).isLoading.set(Boolean.TRUE);
                    }
                    /* 全屏显示按钮 */
                    ((LocalAnalyzeBindingBase) binding).analyzeToolbar.setFullScreenBtn(((YtdLocalAnalyzedViewModel) viewModel).isLoading.get());
                    /* 重新进行分析 */
                    samplingManager.stopSampling();
                    startOrResumeSampling();
                }
            }
        }
    }

    /**
     * Stores the status in selectedIndex and reflects it in the UI. Only ANALYZING turns on
     * spectrum updates in both waterfall views, the toolbar's analyzing state and the icon
     * animation; every other status turns them off. Views whose binding is null are skipped.
     */
    public final void updateAnalyzeStatus(@AnalyzerStatus int status) {
        /* 更新状态值 */
        ((YtdLocalAnalyzedViewModel) viewModel).selectedIndex = status;
        boolean enable = status == AnalyzerStatus.ANALYZING;
        if (waterfallFragment.binding != null) {
            ((WaterfallBinding2) waterfallFragment.binding).mWaterfallView.setUpdateSpectrum(enable);
        }
        if (dualScreenFragment.binding != null) {
            ((SpectrogramWaterfallBinding2) dualScreenFragment.binding).waterfall.setUpdateSpectrum(enable);
        }
        ((LocalAnalyzeBindingBase) binding).analyzeToolbar.setAnalyzeStatus(enable);
        if (enable) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_recording_alpha);
            ((LocalAnalyzeBindingBase) binding).analyzingIcon.startAnimation(animation);
        } else {
            ((LocalAnalyzeBindingBase) binding).analyzingIcon.clearAnimation();
        }
    }

    /**
     * 显示退出页面确认对话框
     */
    public final void showExitConfirm() {
        // The no_deduct message replaces the default when caseFile is true or when the account's
        // noise-analyzer benefit value equals -1. A missing account, user info or benefit map
        // keeps the default message.
        String message = getString(R.string.diagnose_exit_diagnose_confirm);
        if (caseFile) {
            message = getString(R.string.diagnose_exit_diagnose_confirm_no_deduct);
        } else {
            YTDAccountManager instance = YTDAccountManager.getInstance();
            YTDAccountModel accountModel = instance.getAccountModel();
            if (accountModel != null) {
                YTDUserInfoModel userInfo = accountModel.getUserInfo();
                if (userInfo != null && userInfo.getBenefitMap() != null
                        && userInfo.getBenefitMap().getNoiseAnalyzer() == -1) {
                    message = getString(R.string.diagnose_exit_diagnose_confirm_no_deduct);
                }
            }
        }
        /* 确认对话框 */
        if (exitDialog == null) {
            // The dialog is created once and reused, so repeated back presses only update its
            // message.
            exitDialog = new GreyConfirmDialog(this);
        }
        exitDialog.showWithConfirm(message, null, new CallbackDispatcher(12, this));
    }

    /**
     * 开始分析，或恢复已暂停的分析
     */
    public final void startOrResumeSampling() {
        // Returns at once while the manager is already ANALYZING. updateAnalyzeStatus changes only
        // the UI and selectedIndex, not the manager, so the next check still sees the manager's
        // earlier state. From ANALYZE_PAUSE it resumes where it stopped.
        SamplingManager manager = this.samplingManager;
        if (manager.getAnalyzerStatus() == AnalyzerStatus.ANALYZING) {
            return;
        }
        updateAnalyzeStatus(AnalyzerStatus.ANALYZING);
        if (manager.getAnalyzerStatus() == AnalyzerStatus.ANALYZE_PAUSE) {
            /* 恢复暂停 */
            manager.resumeAnalyzer();
        } else {
            /* 清空语谱图数据 */
            ((YtdLocalAnalyzedViewModel) viewModel).spectrumStore.clear();
            ((YtdLocalAnalyzedViewModel) viewModel).spectrumFrames.clear();
            ((YtdLocalAnalyzedViewModel) viewModel).levelHistory.clear();
            if (waterfallFragment.binding != null) {
                ((WaterfallBinding2) waterfallFragment.binding).mWaterfallView.hideCursor();
            }
            // applyParameters runs even while a page has no binding; only the cursor hiding is
            // guarded.
            waterfallFragment.applyParameters(((YtdLocalAnalyzedViewModel) viewModel).analyzerParams);
            if (dualScreenFragment.binding != null) {
                ((SpectrogramWaterfallBinding2) dualScreenFragment.binding).spectrogram.hideCursor();
                ((SpectrogramWaterfallBinding2) dualScreenFragment.binding).waterfall.hideCursor();
            }
            dualScreenFragment.applyParameters(((YtdLocalAnalyzedViewModel) viewModel).analyzerParams);

            manager.startSampling();
        }
    }

    /**
     * 检查用户的噪声分析权益
     *
     * @param model 检测电机信息
     */
    public final void checkNoiseBenefit(YtdMotorParameterModel model) {
        // Shows loading, then asks the server for the user's "noice_analyzer" benefit, sent as a
        // one-entry benefitList. The callback stores the answer in the view model's hasResult. The
        // listener receives the model this check was made for, and the continueWith step runs
        // whether or not the onSuccess step succeeded.
        showLoading();
        YtdLocalAnalyzedViewModel localViewModel = (YtdLocalAnalyzedViewModel) viewModel;
        MotorParameterConfirmListener listener = new MotorParameterConfirmListener(this, model);
        TaskCompletionSource source = new TaskCompletionSource();
        HashMap<String, Object> params = new HashMap<>();
        ArrayList<HashMap<String, String>> benefitList = new ArrayList<>();
        HashMap<String, String> benefit = new HashMap<>();
        benefit.put("benefitCode", "noice_analyzer");
        benefitList.add(benefit);
        params.put("benefitList", benefitList);
        // The callback completes the source's task. The listener then runs on UI_THREAD_EXECUTOR,
        // followed by the completion step.
        HttpClient.getInstance().request(this, "portal/motorNoiseAnalyzer/service/member/checkUserBenefitDetail", params,
            new CheckBenefitCallback(hasBenefit -> localViewModel.hasResult = hasBenefit, source));
        ((Task) source.getTask()).onSuccess(new PayResultHandler(6, listener), Task.UI_THREAD_EXECUTOR)
            .continueWith(new bearing.callback.CallbackDispatcher(listener, 5));
    }

}
