/*
 * Radio-group listener that stores the chosen FFT size as a string preference under KEY_FFT_SIZE
 * and logs it.
 */
package profile;

import android.widget.RadioGroup;

import com.tellabex.emdoctor.R;
import com.tellabex.tools.YTDPrefUtil;
import com.tellabex.tools.log.YTDLog;

/**
 * FFT 点数选择监听
 */
public final class FftSizeListener implements RadioGroup.OnCheckedChangeListener {

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    String fftSize;
    if (checkedId == R.id.rb_fft_size_0) {
      fftSize = "2048";
    } else if (checkedId == R.id.rb_fft_size_1) {
      fftSize = "4096";
    } else {
      fftSize = "8192";
    }
    YTDPrefUtil.setValue("KEY_FFT_SIZE", fftSize);
    YTDLog.i("fftSize onCheckedChanged", fftSize);
  }
}
