/*
 * A full-screen activity for local audio analysis that shows a waterfall page and a spectrogram
 * page, which only the tabs switch between. Route extras set the tab, status and file name.
 * onPostSetup seeds the view model from the shared ReportSnapshot, and initData builds the pager,
 * the tab listener, the observers and the EventBus and sampling listeners. Moving the waterfall
 * cursor redraws the spectrogram. On back press, releaseAndFinish detaches the listeners, clears
 * the snapshot, posts an AnalysisResult and finishes.
 */
package com.tellabex.emdoctor.ui.folder.full;

import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.ChangeDispatcher;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.g_2;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.h_2;
import com.tellabex.audioanalyzer.AnalyzerParameters;
import com.tellabex.audioanalyzer.SamplingManager;
import com.tellabex.audioanalyzer.model.AnalyzerStatus;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.model.noise.YtdNoisePointModel;
import com.tellabex.emdoctor.ui.YtdAnalyzeDelegateActivity;
import com.tellabex.emdoctor.ui.home.full.YtdFullSpectrogramFragment;
import com.tellabex.emdoctor.ui.home.full.YtdFullWaterfallDiagramFragment;
import com.tellabex.emdoctor.viewmodel.YtdAnalyzeDelegateViewModel;
import com.tellabex.emdoctor.viewmodel.folder.full.YtdFullLocalAnalyzeViewModel;
import com.tellabex.tools.YTDListUtils;
import com.tellabex.tools.log.YTDLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import actions.ViewPostAction;
import report.ReportSnapshot;

import app.databinding.AbstractFullLocalAnalyzeBinding;
import app.databinding.SpectrogramBinding;
import app.databinding.WaterfallBinding;

import app.model.AnalysisResult;
import app.model.BaseEvent;
import app.model.FlagHolder;

import ui.input.FragmentListAdapter;

import listener.FinishListener;
import listener.SamplingListener;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The type Ytd full local analyze activity.
 * 本地分析全屏视图
 */
@Route(path = "/user/folder/full/fullLocalAnalyze")
public class YtdFullLocalAnalyzeActivity extends YtdAnalyzeDelegateActivity {

    /**
     * tab参数键
     */
    @Autowired(name = "currentTab")
    public int currentTab;

    /**
     * 分析状态，分析标志
     */
    @Autowired(name = "analyzeStatus")
    public int analyzeStatus;

    /**
     * 文件名参数键
     */
    @Autowired(name = "videoName")
    public String videoName;

    /**
     * 瀑布图所在的tab位置
     */
    public static final int DEFAULT_TAB = 0;
    public static final int INIT_MARKER = 0;
    public static final int initMarker = 0;

    /**
     * 全屏瀑布图
     */
    public final YtdFullWaterfallDiagramFragment waterfallFragment = new YtdFullWaterfallDiagramFragment();

    /**
     * 全屏语谱图
     */
    public final YtdFullSpectrogramFragment spectrogramFragment = new YtdFullSpectrogramFragment();

    /**
     * 音频采样监听
     */
    public final SamplingListener samplingListener = new SamplingListener(this);

    /**
     * 采样调用结束监听
     */
    public final FinishListener finishListener = new FinishListener(this);

    /**
     * Besides returning the layout, this switches the window to no-title full screen.
     * requestWindowFeature only works before the content view is set, so this relies on the layout
     * id being requested first.
     */
    @Override
    public final int getLayoutId() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        return R.layout.activity_ytd_full_local_analyze;
    }

    /**
     * Applies the launch status to the view model, icon and indicator, and shows the file name.
     * Parameters and the spectrum store are always bound from the snapshot. Noise groups and level
     * history replace the view model's lists only when non-empty.
     */
    @Override
    public final void onPostSetup() {
        updateAnalyzeStatus(analyzeStatus);
        ((AbstractFullLocalAnalyzeBinding) binding).videoNameText.setText(videoName);
        YtdAnalyzeDelegateViewModel delegateViewModel = (YtdFullLocalAnalyzeViewModel) viewModel;
        AnalyzerParameters analyzerParam = samplingManager.getAnalyzerParam();
        ReportSnapshot holder = ReportSnapshot.Holder.INSTANCE;
        delegateViewModel.bindParameters(analyzerParam, holder.spectrumStore);
        // 仅在有数据时覆盖视图模型中的数据
        List<List<YtdNoisePointModel>> noisePoints = holder.noiseGroups;
        if (YTDListUtils.isNoEmpty(noisePoints)) {
            delegateViewModel.spectrumFrames = noisePoints;
        }
        List<Double> valueList = holder.levelHistory;
        if (YTDListUtils.isNoEmpty(valueList)) {
            delegateViewModel.levelHistory = valueList;
        }
    }

    @Override
    public final void initView() {
    }

    /**
     * ViewModelProvider scoped to this activity keeps the same view model across configuration
     * changes. Every cast of viewModel in this class relies on it being
     * YtdFullLocalAnalyzeViewModel.
     */
    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdFullLocalAnalyzeViewModel.class);
    }

    @Override
    public final void initData() {

        // List order fixes the page indexes: the waterfall is page 0, matching DEFAULT_TAB, and
        // the spectrogram is page 1.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(waterfallFragment);
        fragments.add(spectrogramFragment);

        // Swiping is disabled below, so only the tab listener changes pages. The offscreen limit
        // of size minus one (1 for two pages) keeps both fragments alive.
        FragmentListAdapter mPagerAdapter = new FragmentListAdapter(
                getSupportFragmentManager(),
                getLifecycle(),
                fragments);

        ((AbstractFullLocalAnalyzeBinding) binding).viewPager.setAdapter(mPagerAdapter);
        ((AbstractFullLocalAnalyzeBinding) binding).viewPager.setCanSwipe(false);
        ((AbstractFullLocalAnalyzeBinding) binding).viewPager.setCurrentItem(currentTab);
        ((AbstractFullLocalAnalyzeBinding) binding).viewPager.setOffscreenPageLimit(fragments.size() - 1);

        ((AbstractFullLocalAnalyzeBinding) binding).tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                // Acts only when the chosen tab differs from the shown page. It animates to that
                // page, then redraws it with the view model's analyzer parameters. The spectrogram
                // is skipped while its binding is still null.
                int position = tab.getPosition();
                if (position != ((AbstractFullLocalAnalyzeBinding) binding).viewPager.getCurrentItem()) {
                    ((AbstractFullLocalAnalyzeBinding) binding).viewPager.setCurrentItemAnimated(position, true);
                    AnalyzerParameters analyzerParam = ((YtdFullLocalAnalyzeViewModel) viewModel).analyzerParams;
                    if (position == DEFAULT_TAB) {
                        waterfallFragment.refreshPlot(analyzerParam);
                    } else {
                        if (spectrogramFragment.binding != null) {
                            ((SpectrogramBinding) spectrogramFragment.binding).spectrogramView.setupPlot(analyzerParam);
                            ((SpectrogramBinding) spectrogramFragment.binding).spectrogramView.invalidateGraphView();
                        }
                    }
                }
            }

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Syncs the tab strip with the pager. Because the pager already shows currentTab,
        // onTabSelected finds no difference and does nothing more.
        TabLayout.Tab tabAt = ((AbstractFullLocalAnalyzeBinding) binding).tabLayout.getTabAt(currentTab);
        ((AbstractFullLocalAnalyzeBinding) binding).tabLayout.selectTab(tabAt, true);

        ((AbstractFullLocalAnalyzeBinding) binding).viewPager.post(new ViewPostAction(10, this));

        ((YtdFullLocalAnalyzeViewModel) viewModel).analyzeEvent.liveData.observe(this, new ChangeDispatcher(15, this));

        ((YtdFullLocalAnalyzeViewModel) viewModel).cancelEvent.liveData.observe(this, new g_2(17, this));

        ((YtdFullLocalAnalyzeViewModel) viewModel).resultEvent.liveData.observe(this, new h_2(12, this));

        // Paired with the guarded unregister in releaseAndFinish and onDestroy.
        EventBus.getDefault().register(this);
        // The sampling listeners are removed in releaseAndFinish and again in onDestroy, so either
        // exit path detaches them.
        samplingManager.addSamplingListener(samplingListener);
        samplingManager.addFinishListener(finishListener);

        // 瀑布图游标移动时同步刷新语谱图
        waterfallFragment.callback = (spectrum, points, index) -> {
            ((SpectrogramBinding) spectrogramFragment.binding).spectrogramView.setMaxPoints(points);
            ((SpectrogramBinding) spectrogramFragment.binding).spectrogramView.saveSpectrum(spectrum);
            ((SpectrogramBinding) spectrogramFragment.binding).spectrogramView.invalidateGraphView();
        };
    }

    /**
     * Consumes the back press: releaseAndFinish has already released resources and finished the
     * activity when true is returned.
     */
    @Override
    public final boolean interceptBackPress() {
        releaseAndFinish();
        return true;
    }

    @Override
    public void onDestroy() {
        // Covers exits that bypass releaseAndFinish. The isRegistered check skips unregistering
        // when releaseAndFinish already did.
        samplingManager.removeSamplingListener(samplingListener);
        samplingManager.removeFinishListener(finishListener);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Receives every BaseEvent on the main thread. Only a FlagHolder with enabled set acts: if
     * selectedIndex equals 1 and the manager reports a local analyzer, analysis is paused and the
     * UI switches to ANALYZE_IDLE.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        YTDLog.i(getClass().getName(), "eventbus 接受消息");
        if (event instanceof FlagHolder) {
            FlagHolder flagHolder = (FlagHolder) event;
            boolean isAnalyzing = ((YtdFullLocalAnalyzeViewModel) viewModel).selectedIndex == 1;
            if (flagHolder.enabled && isAnalyzing) {
                if (((YtdFullLocalAnalyzeViewModel) viewModel).selectedIndex == 1) {
                    SamplingManager sampling = samplingManager;
                    if (sampling.isLocalAnalyzer()) {
                        sampling.pauseAnalyzer();
                        updateAnalyzeStatus(AnalyzerStatus.ANALYZE_IDLE);
                    }
                }
            }
        }
    }

    /**
     * 释放资源，回传全屏状态后关闭页面
     */
    public final void releaseAndFinish() {

        // Detaching first means this activity is no longer an EventBus subscriber when its own
        // AnalysisResult is posted.
        SamplingManager sampling = samplingManager;
        sampling.removeSamplingListener(samplingListener);
        sampling.removeFinishListener(finishListener);

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Resets the shared snapshot that onPostSetup reads. The two cursor fields get -1.0 rather
        // than null.
        ReportSnapshot holder = ReportSnapshot.Holder.INSTANCE;
        holder.spectrumStore = null;
        holder.noiseGroups = null;
        holder.cursorTime = -1.0;
        holder.cursorFrequency = -1.0;
        holder.savedSpectrum = null;
        holder.maxPoints = null;

        // Packs the shown page, the last status stored in selectedIndex, and the cursor, spectrum
        // and max-point state of both chart views into one event. Both fragment bindings must
        // exist here, because they are read directly.
        AnalysisResult result = new AnalysisResult();
        result.startIndex = ((AbstractFullLocalAnalyzeBinding) binding).viewPager.getCurrentItem();
        result.endIndex = ((YtdFullLocalAnalyzeViewModel) viewModel).selectedIndex;
        result.minFrequency = ((WaterfallBinding) waterfallFragment.binding).waterfallView.getCursorTime();
        result.maxFrequency = ((SpectrogramBinding) spectrogramFragment.binding).spectrogramView.getCursorFreq();
        result.spectrum = ((SpectrogramBinding) spectrogramFragment.binding).spectrogramView.getSavedDBSpectrum();
        result.points = ((SpectrogramBinding) spectrogramFragment.binding).spectrogramView.getMaxPoints();
        EventBus.getDefault().post(result);

        sampling.setResizeFullScreen(true);
        finish();
    }

    /**
     * 更新分析状态：瀑布图是否刷新、按钮图标及录制动画
     *
     * @param status 分析进度标志：{@link AnalyzerStatus}
     */
    public final void updateAnalyzeStatus(@AnalyzerStatus int status) {
        ((YtdFullLocalAnalyzeViewModel) viewModel).selectedIndex = status;
        // The status has just been stored in selectedIndex, which onMessageEvent and
        // releaseAndFinish read later. Only ANALYZING counts as started. Any other status stops
        // waterfall updates, shows the start icon and clears the indicator animation.
        boolean isStartAnalyze = status == AnalyzerStatus.ANALYZING;
        // The waterfall binding is null until that fragment's view exists. In that case only the
        // icon and indicator are updated.
        if (waterfallFragment.binding != null) {
            ((WaterfallBinding) waterfallFragment.binding).waterfallView.setUpdateSpectrum(isStartAnalyze);
        }
        ((AbstractFullLocalAnalyzeBinding) binding).ivClose.setImageResource(
                isStartAnalyze ?
                        R.mipmap.ic_stop_analyze : R.mipmap.ic_start_analyze
        );
        if (isStartAnalyze) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_recording_alpha);
            ((AbstractFullLocalAnalyzeBinding) binding).recordingIndicator.startAnimation(animation);
        } else {
            ((AbstractFullLocalAnalyzeBinding) binding).recordingIndicator.clearAnimation();
        }
    }
}
