/*
 * Edits the spectrogram parameters, which are stored as preference strings: frequency range count,
 * auscultation point count, FFT size and spectrogram duration. onPostSetup loads the stored values
 * into two seek bars and two radio groups. The seek bar listeners set in initData write every
 * progress change straight back to preferences and move a text bubble above the thumb. A task
 * delayed by 100 ms then receives the originally read counts on the UI thread.
 */
package com.tellabex.emdoctor.ui.profile;

import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellabex.customui.YTDSeekBar;
import com.tellabex.emdoctor.R;
import com.tellabex.emdoctor.common.base.BaseViewModel;
import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.viewmodel.profile.YtdParamsSettingViewModel;
import com.tellabex.tools.YTDParseUtil;
import com.tellabex.tools.YTDPrefUtil;
import com.tellabex.tools.log.YTDLog;

import app.databinding.FrequencyBindingBase;
import profile.FftParamsSaveTask;
import profile.FftSizeListener;
import profile.SpectrogramDurationListener;
import bolts.Task;

/**
 * FFT参数设置
 */
@Route(path = "/app/profile/paramsSetting")
public class YtdParamsSettingActivity extends YtdBaseActivity<FrequencyBindingBase, BaseViewModel> {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_ytd_params_setting;
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void onPostSetup() {
        setTitleText(getString(R.string.setting_spectrogram_params));
        // Both stored values are read before setMax: setMax reports the bar's current progress to
        // the listeners set in initData, which write it back over the stored value.
        int maxFreqRangeNum = YTDParseUtil.parseInt(YTDPrefUtil.getString("KEY_FREQUENCY_RANGE_NUM", String.valueOf(20)));
        // Frequency progress 0–18 maps to stored values 2–20, and auscultation progress 0–9 maps
        // to 1–10, so the defaults 20 and 10 put both bars at their maximum. SeekBar clamps
        // out-of-range progress: a stored 25 shows as 18, and the listener then stores 20.
        int auscultationPointNum = YTDParseUtil.parseInt(YTDPrefUtil.getString("KEY_AUSCULTATION_POINT_NUM", String.valueOf(10)));
        ((FrequencyBindingBase) binding).frequencySeekBar.setMax(18);
        ((FrequencyBindingBase) binding).frequencySeekBar.setMin(0);
        ((FrequencyBindingBase) binding).frequencySeekBar.setProgress(maxFreqRangeNum - 2);

        String fftSize = YTDPrefUtil.getString("KEY_FFT_SIZE", "2048");
        // Only "8192" and "4096" are matched; any other stored string, including the default
        // "2048", checks the 2048 button.
        if (fftSize.equals("8192")) {
            ((FrequencyBindingBase) binding).fft8192Radio.setChecked(true);
        } else if (fftSize.equals("4096")) {
            ((FrequencyBindingBase) binding).fft4096Radio.setChecked(true);
        } else {
            ((FrequencyBindingBase) binding).fft2048Radio.setChecked(true);
        }
        String spectrogramDuration = YTDPrefUtil.getString("KEY_SPECTROGRAM_DURATION", "30");
        // Any stored duration other than "30" or "20" checks the other-duration button.
        if (spectrogramDuration.equals("30")) {
            ((FrequencyBindingBase) binding).duration30Radio.setChecked(true);
        } else if (spectrogramDuration.equals("20")) {
            ((FrequencyBindingBase) binding).duration20Radio.setChecked(true);
        } else {
            ((FrequencyBindingBase) binding).durationOtherRadio.setChecked(true);
        }
        ((FrequencyBindingBase) binding).auscultationSeekBar.setMax(9);
        ((FrequencyBindingBase) binding).auscultationSeekBar.setMin(0);
        ((FrequencyBindingBase) binding).auscultationSeekBar.setProgress(auscultationPointNum - 1);
        // setProgress不能立即生效，延迟100ms后在主线程执行
        Task.delay(100L).continueWith(new FftParamsSaveTask(YtdParamsSettingActivity.this, maxFreqRangeNum, auscultationPointNum),
                Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public final BaseViewModel createViewModel() {
        return new ViewModelProvider(this).get(YtdParamsSettingViewModel.class);
    }

    @Override
    public final void initData() {
        ((FrequencyBindingBase) binding).frequencySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so this runs for programmatic setProgress calls as well as
                // drags, and opening the screen rewrites the stored value. For example, progress 7
                // stores "9" and the bubble reads "9000".
                YTDPrefUtil.setValue("KEY_FREQUENCY_RANGE_NUM", String.valueOf(progress + 2));
                FrequencyBindingBase frequencyBinding = (FrequencyBindingBase) binding;
                updateBubblePosition(frequencyBinding.frequencySeekBar, frequencyBinding.frequencyBubble, progress, 2, "000");
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        ((FrequencyBindingBase) binding).auscultationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, progress 4 stores "5" and the bubble reads "5", because the suffix
                // is empty.
                YTDPrefUtil.setValue("KEY_AUSCULTATION_POINT_NUM", String.valueOf(progress + 1));
                FrequencyBindingBase frequencyBinding = (FrequencyBindingBase) binding;
                updateBubblePosition(frequencyBinding.auscultationSeekBar, frequencyBinding.auscultationBubble, progress, 1, "");
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        ((FrequencyBindingBase) binding).fftSizeGroup.setOnCheckedChangeListener(new FftSizeListener());
        ((FrequencyBindingBase) binding).durationGroup.setOnCheckedChangeListener(new SpectrogramDurationListener());
    }

    /**
     * Places the bubble over the thumb by setting its start margin to the thumb's share of the
     * usable track width. The bubble's label is progress plus addition, followed by suffix.
     */
    public final void updateBubblePosition(YTDSeekBar seekBar, TextView bubble, int progress, int addition, String suffix) {
        YTDLog.i("setProgress", "progress = " + progress);
        // 进度条的真实可用宽度
        float width = seekBar.getWidth() - getResources().getDimension(R.dimen.dp_4);
        // The math is done in float and then truncated. For example, a 404 px bar with dp_4 at 4
        // px leaves 400, and progress 9 on 0–18 gives 400 × 9 / 18 = 200. The divisor is 18 or 9
        // for the two bars here, never zero. Before the bar is laid out, getWidth is 0, so the
        // margin comes out as 0 or slightly negative.
        int marginStart = (int) (width * (progress - seekBar.getMin()) / (seekBar.getMax() - seekBar.getMin()));
        ((RelativeLayout.LayoutParams) bubble.getLayoutParams()).setMarginStart(marginStart);
        bubble.setText((progress + addition) + suffix);
        // requestLayout is needed because the margin was changed on the existing params object
        // rather than through setLayoutParams.
        bubble.requestLayout();
    }

}
