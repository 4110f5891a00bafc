/*
 * Radio-group listener that stores the chosen spectrogram duration as a string preference under
 * KEY_SPECTROGRAM_DURATION and logs it.
 */
package profile;

import android.widget.RadioGroup;

import com.tellabex.emdoctor.R;
import com.tellabex.tools.YTDPrefUtil;
import com.tellabex.tools.log.YTDLog;

/**
 * 频谱图时长选择监听
 */
public final class SpectrogramDurationListener implements RadioGroup.OnCheckedChangeListener {

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    String duration;
    if (checkedId == R.id.rb_spectrogram_duration_0) {
      duration = "10";
    } else if (checkedId == R.id.rb_spectrogram_duration_1) {
      duration = "20";
    } else {
      duration = "30";
    }
    YTDPrefUtil.setValue("KEY_SPECTROGRAM_DURATION", duration);
    YTDLog.i("duration onCheckedChanged", duration);
  }
}
