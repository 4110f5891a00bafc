/*
 * Holds the parameter-setting screen's controls as final fields: two radio groups with their
 * buttons for FFT size and spectrogram duration, two seek bars and the two text views beside them.
 * A subclass passes them in parameter order. The base registers no observed fields, so the
 * screen's code reads and writes these controls directly.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellabex.customui.YTDSeekBar;

/**
 * Views of activity_ytd_params_setting that the parameter screen reads (slot of
 * FrequencySettingsBinding in brackets): fft2048Radio rb_fft_size_0 [7], fft4096Radio rb_fft_size_1 [8],
 * fft8192Radio rb_fft_size_2 [9], durationOtherRadio rb_spectrogram_duration_0 (10 s) [11],
 * duration20Radio rb_spectrogram_duration_1 [12], duration30Radio rb_spectrogram_duration_2 [13],
 * fftSizeGroup rg_fft_size [6], durationGroup rg_spectrogram_duration [10], auscultationSeekBar
 * sb_auscultation_point [16], frequencySeekBar sb_frequency_range [4], auscultationBubble
 * tv_auscultation_point_progress [17], frequencyBubble tv_frequency_range_progress [5].
 */
public abstract class FrequencyBindingBase extends ViewDataBinding {
    /**
     * Six RadioButton parameters in a row share one type, so only their position tells
     * fft2048Radio from duration30Radio; keep the order in step with the subclass's call.
     */
    public final RadioButton fft2048Radio;
    public final RadioButton fft4096Radio;
    public final RadioButton fft8192Radio;
    public final RadioButton durationOtherRadio;
    public final RadioButton duration20Radio;
    public final RadioButton duration30Radio;
    public final RadioGroup fftSizeGroup;
    public final RadioGroup durationGroup;
    /**
     * Both seek bars are YTDSeekBar and both bubbles TextView, so swapping either pair of
     * arguments compiles silently.
     */
    public final YTDSeekBar auscultationSeekBar;
    public final YTDSeekBar frequencySeekBar;
    public final TextView auscultationBubble;
    public final TextView frequencyBubble;

    public FrequencyBindingBase(Object bindingComponent, View root, RadioButton fft2048Radio, RadioButton fft4096Radio,
            RadioButton fft8192Radio, RadioButton durationOtherRadio, RadioButton duration20Radio,
            RadioButton duration30Radio, RadioGroup fftSizeGroup, RadioGroup durationGroup,
            YTDSeekBar auscultationSeekBar, YTDSeekBar frequencySeekBar, TextView auscultationBubble,
            TextView frequencyBubble) {
        // No observed fields: only the included title bar takes part in binding.
        super(bindingComponent, root, 0);
        this.fft2048Radio = fft2048Radio;
        this.fft4096Radio = fft4096Radio;
        this.fft8192Radio = fft8192Radio;
        this.durationOtherRadio = durationOtherRadio;
        this.duration20Radio = duration20Radio;
        this.duration30Radio = duration30Radio;
        this.fftSizeGroup = fftSizeGroup;
        this.durationGroup = durationGroup;
        this.auscultationSeekBar = auscultationSeekBar;
        this.frequencySeekBar = frequencySeekBar;
        this.auscultationBubble = auscultationBubble;
        this.frequencyBubble = frequencyBubble;
    }
}
