/*
 * Bolts continuation that repositions the two seek-bar bubbles on the parameter settings screen,
 * using the start and end indices captured at construction.
 */
package profile;

import com.tellabex.emdoctor.ui.profile.YtdParamsSettingActivity;

import bolts.Continuation;
import bolts.Task;

/**
 * 参数设置：更新频率范围起止位置的显示
 */
public final class FftParamsSaveTask implements Continuation {

  public final YtdParamsSettingActivity activity;
  public final int startIndex;
  public final int endIndex;

  public FftParamsSaveTask(YtdParamsSettingActivity activity, int startIndex, int endIndex) {
    this.activity = activity;
    this.startIndex = startIndex;
    this.endIndex = endIndex;
  }

  @Override
  public Object then(Task scheduler) {
    // The frequency bar gets startIndex minus 2 with offset 2 and the string "000". The
    // auscultation bar gets endIndex minus 1 with offset 1 and an empty string. For example,
    // startIndex 5 passes 3.
    activity.updateBubblePosition(activity.binding.frequencySeekBar, activity.binding.frequencyBubble, startIndex - 2, 2, "000");
    activity.updateBubblePosition(activity.binding.auscultationSeekBar, activity.binding.auscultationBubble, endIndex - 1, 1, "");
    return null;
  }
}
