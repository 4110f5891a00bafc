/*
 * Bottom-anchored dialog that shows one motor parameter model as label and value rows, with a
 * loading button, an idle button and a close button. Callers set model, loading and compact before
 * showing it. onCreate inflates the binding and applies those fields; before that, binding is
 * null, so setLoading and bindModel do nothing. After the texts are bound, onCreate sizes each
 * row's two text views against dialogWidth so that long values share the width.
 */
package app.motor.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.tellabex.emdoctor.common.base.YtdBaseActivity;
import com.tellabex.emdoctor.model.parameter.YtdMotorParameterModel;
import com.tellabex.tools.Calculator.YTDArithHelper;
import com.tellabex.tools.R;
import com.tellabex.tools.YTDUIDisplayHelper;

import java.math.RoundingMode;

import app.databinding.AbstractMotorParameterBinding;

public final class MotorParameterDialog extends Dialog {
  /**
   * Read by onCreate, which passes its value to bindModel.
   */
  public final ObservableField<YtdMotorParameterModel> model = new ObservableField<>();
  public final int dialogWidth;
  public boolean loading;
  public boolean compact;
  public AbstractMotorParameterBinding binding;
  public MotorParameterDialogListener listener;
  public final View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      MotorParameterDialogListener motorParameterDialogListener =
        MotorParameterDialog.this.listener;
      if (motorParameterDialogListener != null) {
        motorParameterDialogListener.onCancel2();
      }
      MotorParameterDialog.this.dismiss();
    }
  };

  public MotorParameterDialog(YtdBaseActivity ytdBaseActivity) {
    super(ytdBaseActivity);
    // This is the width available to a row: the screen width minus the dp_32 dimension. For
    // example, a 1080 px screen with a 96 px margin gives 984 px.
    dialogWidth =
      YTDUIDisplayHelper.getScreenWidth(ytdBaseActivity) - (int) ytdBaseActivity.getResources().getDimension(R.dimen.dp_32);
  }

  /**
   * Shows the loading button and hides the idle one, or the reverse. 0 is View.VISIBLE and 8 is
   * View.GONE, so the hidden button takes no space.
   */
  public final void setLoading(boolean z) {
    AbstractMotorParameterBinding abstractMotorParameterBinding = binding;
    if (abstractMotorParameterBinding == null) {
      return;
    }
    if (z) {
      abstractMotorParameterBinding.loadingButton.setVisibility(0);
      binding.idleButton.setVisibility(8);
      return;
    }
    abstractMotorParameterBinding.loadingButton.setVisibility(8);
    binding.idleButton.setVisibility(0);
  }

  public final void bindModel(YtdMotorParameterModel ytdMotorParameterModel) {
    AbstractMotorParameterBinding abstractMotorParameterBinding = binding;
    if (abstractMotorParameterBinding == null || ytdMotorParameterModel == null) {
      return;
    }
    TextView textView = abstractMotorParameterBinding.ratedPowerText;
    // An empty value shows "--". Otherwise the text is rounded to two decimals half-up, so "7.456"
    // becomes "7.46".
    textView.setText(TextUtils.isEmpty(ytdMotorParameterModel.getRatedPower()) ? "--" : YTDArithHelper.roundToString(ytdMotorParameterModel.getRatedPower(), 2, RoundingMode.HALF_UP));
    abstractMotorParameterBinding.ratedFrequencyText.setText(TextUtils.isEmpty(ytdMotorParameterModel.getRatedFrequency()) ? "--" : YTDArithHelper.roundToString(ytdMotorParameterModel.getRatedFrequency(), 2, RoundingMode.HALF_UP));
    abstractMotorParameterBinding.ratedSpeedText.setText(TextUtils.isEmpty(ytdMotorParameterModel.getRatedSpeed()) ? "--" : YTDArithHelper.roundToString(ytdMotorParameterModel.getRatedSpeed(), 2, RoundingMode.HALF_UP));
    TextView textView2 = abstractMotorParameterBinding.switchFrequencyText;
    // Unlike the three rated values, the switch frequency is not checked for emptiness before
    // rounding.
    textView2.setText(YTDArithHelper.roundToString(ytdMotorParameterModel.getSwitchFrequency(), 2, RoundingMode.HALF_UP));
    // A missing bearing shows "--" for both the bearing and its contact angle. A present bearing
    // shows its brand and model joined by a hyphen.
    if (ytdMotorParameterModel.getFrontBearing() != null) {
      abstractMotorParameterBinding.frontBearingText.setText(ytdMotorParameterModel.getFrontBearing().getBrand()
        + "-" + ytdMotorParameterModel.getFrontBearing().getModel());
      abstractMotorParameterBinding.frontContactAngleText.setText(ytdMotorParameterModel.getFrontContactAngle());
    } else {
      abstractMotorParameterBinding.frontBearingText.setText("--");
      abstractMotorParameterBinding.frontContactAngleText.setText("--");
    }
    if (ytdMotorParameterModel.getBackBearing() != null) {
      abstractMotorParameterBinding.backBearingText.setText(ytdMotorParameterModel.getBackBearing().getBrand()
        + "-" + ytdMotorParameterModel.getBackBearing().getModel());
      abstractMotorParameterBinding.backContactAngleText.setText(ytdMotorParameterModel.getBackContactAngle());
    } else {
      abstractMotorParameterBinding.backBearingText.setText("--");
      abstractMotorParameterBinding.backContactAngleText.setText("--");
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    AbstractMotorParameterBinding abstractMotorParameterBinding =
      (AbstractMotorParameterBinding) DataBindingUtil.inflate(LayoutInflater.from(
          getContext()),
        com.tellabex.emdoctor.R.layout.dialog_show_parameter, null, false, null);
    binding = abstractMotorParameterBinding;
    setContentView(abstractMotorParameterBinding.getRoot());
    // The dialog itself is the layout's binding variable, so layout expressions can reach its
    // fields and methods.
    binding.setModel(this);
    boolean z = compact;
    AbstractMotorParameterBinding abstractMotorParameterBinding2 = binding;
    if (abstractMotorParameterBinding2 != null) {
      // 4 is View.INVISIBLE, so in compact mode the view is hidden but still takes its space;
      // otherwise 0 shows it.
      abstractMotorParameterBinding2.compactHiddenView.setVisibility(z ? 4 : 0);
    }
    setLoading(loading);
    binding.idleButton.setOnClickListener(new com.paypal.android.platform.authsdk.otplogin.ui.login.d_2(5, this));
    binding.loadingButton.setOnClickListener(new com.paypal.android.platform.authsdk.otplogin.ui.login.e_2(9, this));
    binding.closeButton.setOnClickListener(clickListener);
    bindModel(model.get());
    // Runs the pending bindings now so that the texts are in place before the loop below measures
    // them.
    binding.executePendingBindings();
    // Split the available width between label and value of each row when both don't fit
    for (int i = 0; i < binding.parameterRows.getChildCount(); i++) {
      View childAt = binding.parameterRows.getChildAt(i);
      if (childAt instanceof LinearLayout) {
        LinearLayout linearLayout = (LinearLayout) childAt;
        // paddingRight ends up holding the measured label width and paddingLeft the measured value
        // width, despite their names.
        int paddingLeft = 0;
        View childAt2 = linearLayout.getChildAt(0);
        View childAt3 = linearLayout.getChildAt(1);
        if (childAt2 instanceof TextView && childAt3 instanceof TextView) {
          TextView textView = (TextView) childAt2;
          TextView textView2 = (TextView) childAt3;
          String charSequence = textView.getText().toString();
          String charSequence2 = textView2.getText().toString();
          int paddingRight = TextUtils.isEmpty(charSequence) ? 0 :
            (int) textView.getPaint().measureText(charSequence);
          if (!TextUtils.isEmpty(charSequence2)) {
            paddingLeft = (int) textView2.getPaint().measureText(charSequence2);
          }
          ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
          ViewGroup.LayoutParams layoutParams2 = textView2.getLayoutParams();
          int i2 = paddingRight + paddingLeft;
          int i3 = dialogWidth;
          if (i2 > i3) {
            int i4 = i3 / 2;
            // When the texts don't fit and only the label exceeds half the width, the value keeps
            // its width and the label gets the rest. For example, width 1000, label 700 and value
            // 400 give 600 and 400.
            if (paddingRight > i4 && paddingLeft < i4) {
              layoutParams.width = i3 - paddingLeft;
              layoutParams2.width = paddingLeft;
            } else if (paddingRight < i4 && paddingLeft > i4) {
              layoutParams.width = paddingRight;
              layoutParams2.width = i3 - paddingRight;
            } else {
              // When both texts exceed half, or either one equals half exactly, the widths are
              // split in proportion. For example, 600 and 600 in 1000 give 500 each.
              float f = (float) paddingRight / i2;
              layoutParams.width = (int) (i3 * f);
              layoutParams2.width = (int) ((1.0f - f) * i3);
            }
          } else {
            layoutParams.width = paddingRight;
            layoutParams2.width = paddingLeft;
          }
        }
      }
    }
    Window window = getWindow();
    // 80 is Gravity.BOTTOM, and below, -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
    // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
    window.setGravity(80);
    window.setWindowAnimations(com.tellabex.emdoctor.R.style.main_menu_animStyle);
    window.setLayout(-1, -2);
    window.setBackgroundDrawable(new ColorDrawable(0));
  }

  /**
   * Callbacks for the dialog's buttons; in this class, the close button calls onCancel2 just
   * before dismissing.
   */
  public interface MotorParameterDialogListener {
    void onCancel2();

    void onConfirm();

    void onRetry();
  }
}
